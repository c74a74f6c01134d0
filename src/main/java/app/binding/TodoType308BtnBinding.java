/*
 * Wraps the layout_todo_type_308_btn layout: a LinearLayout root with two required TextViews. The
 * inflate methods build the views and pass the root to bind, which resolves btn_pass and then
 * btn_reject. It returns a binding holding both, or throws naming the first ID not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TodoType308BtnBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnPass;

  @NonNull
  public final TextView btnReject;

  public TodoType308BtnBinding(@NonNull LinearLayout rootView, @NonNull TextView btnPass,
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
  public static TodoType308BtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoType308BtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is this layout's root, which bind then
    // casts to LinearLayout.
    View root = inflater.inflate(R.layout.layout_todo_type_308_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoType308BtnBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      // btn_pass is checked before btn_reject, so if both are absent only btn_pass is named in the
      // exception.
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

      // Both TextViews are non-null at this point; the cast still throws if the layout root is not
      // a LinearLayout.
      return new TodoType308BtnBinding((LinearLayout) rootView, btnPass, btnReject);
    }
    // id holds whichever of the two IDs failed, because each is assigned just before its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
