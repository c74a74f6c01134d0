/*
 * Binds layout_todo_type_201_btn, a LinearLayout holding three TextViews exposed as btnModify,
 * btnPass and btnReject. inflate creates the layout and calls bind, which looks up btn_modify,
 * btn_pass and btn_reject in that order and returns the binding, or throws a NullPointerException
 * naming the first one not found.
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

public final class TodoType201ButtonsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnModify;

  @NonNull
  public final TextView btnPass;

  @NonNull
  public final TextView btnReject;

  /**
   * Stores the three views with no checks; bind supplies them only after each lookup has
   * succeeded.
   */
  public TodoType201ButtonsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnModify,
      @NonNull TextView btnPass, @NonNull TextView btnReject) {
    this.rootView = rootView;
    this.btnModify = btnModify;
    this.btnPass = btnPass;
    this.btnReject = btnReject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoType201ButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoType201ButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. Attaching through addView keeps inflate and bind working on the
    // same root, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_todo_type_201_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoType201ButtonsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A break from any lookup skips the return and falls through to the error code below, with id
    // set to the failing view.
    missingId: {
      id = R.id.btn_modify;
      TextView btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
        break missingId;
      }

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

      return new TodoType201ButtonsBinding((LinearLayout) rootView, btnModify, btnPass, btnReject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
