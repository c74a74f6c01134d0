/*
 * Binds R.layout.layout_todo_type_401_btn, a LinearLayout root holding two TextViews, btn_pass and
 * btn_reject, both required.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding for a layout.
 */
public final class TodoType401BtnBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnPass;

  @NonNull
  public final TextView btnReject;

  /**
   * The two TextView arguments have the same type, so passing them in swapped order would still
   * compile; bind passes btn_pass first.
   */
  public TodoType401BtnBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPass,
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

  @NonNull
  public static TodoType401BtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoType401BtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent is used directly by addView, so a parent must be given
    // in that case.
    View root = inflater.inflate(R.layout.layout_todo_type_401_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoType401BtnBinding bind(@NonNull View rootView) {
    int id;
    // If btn_pass is missing, the block ends before btn_reject is searched, so only btn_pass is
    // named even when both are absent.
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

      // Requires the root to be a LinearLayout; both buttons were found by this point.
      return new TodoType401BtnBinding((LinearLayout) rootView, btnPass, btnReject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
