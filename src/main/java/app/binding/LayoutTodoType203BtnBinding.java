/*
 * Holds typed references to the layout_todo_type_203_btn layout: a LinearLayout root with two
 * TextViews. The inflate overloads inflate the layout, attach it on request and pass it to bind;
 * bind finds both children by ID and throws a NullPointerException naming the first one absent, so
 * a returned binding never has a null field.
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

public final class LayoutTodoType203BtnBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView btnPass;

  @NonNull
  public final TextView btnReject;

  public LayoutTodoType203BtnBinding(@NonNull LinearLayout root, @NonNull TextView btnPass,
      @NonNull TextView btnReject) {
    this.root = root;
    this.btnPass = btnPass;
    this.btnReject = btnReject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutTodoType203BtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTodoType203BtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by the addView below, not by the inflater; a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.layout_todo_type_203_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTodoType203BtnBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.btn_pass;
      TextView btnPass = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnPass == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      TextView btnReject = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      // Both lookups succeeded by this point; the cast fails with ClassCastException if the root
      // is not a LinearLayout.
      return new LayoutTodoType203BtnBinding((LinearLayout) rootView, btnPass, btnReject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
