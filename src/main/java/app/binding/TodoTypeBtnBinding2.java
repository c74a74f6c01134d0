/*
 * Wraps the layout_todo_type_402_btn layout with typed references to its root LinearLayout and two
 * TextViews, btn_pass and btn_reject. inflate produces the tree and bind resolves both ids,
 * returning a binding only when both are present.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvolix.rwg.R;

public final class TodoTypeBtnBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnPass;

  @NonNull
  public final TextView btnReject;

  public TodoTypeBtnBinding2(@NonNull LinearLayout rootView, @NonNull TextView btnPass,
      @NonNull TextView btnReject) {
    this.rootView = rootView;
    this.btnPass = btnPass;
    this.btnReject = btnReject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not applied. They take effect
   * only once it is added to a container that sets its own LayoutParams.
   */
  @NonNull
  public static TodoTypeBtnBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoTypeBtnBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_todo_type_402_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoTypeBtnBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.btn_pass;
      TextView btnPass = ViewBindings.findChildViewById(rootView, id);
      if (btnPass == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      TextView btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      // Both lookups succeeded. The cast requires the layout's root to be a LinearLayout;
      // otherwise ClassCastException is thrown instead of the missing-view error.
      return new TodoTypeBtnBinding2((LinearLayout) rootView, btnPass, btnReject);
    }
    // If btn_pass is missing, btn_reject is never checked. The message then reports only btn_pass,
    // even when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
