/*
 * Gives typed access to the item_todo_apply_audit layout, with a FrameLayout root and two text
 * views with ids state and user_name. inflate builds the tree and passes its root to bind. bind
 * finds both children, or throws naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

/**
 * View binding for the {@code item_todo_apply_audit} layout.
 */
public final class TodoApplyAuditBinding implements ViewBinding {
  /**
   * Root of the item, cast to FrameLayout by bind, so another root type throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView userName;

  public TodoApplyAuditBinding(@NonNull FrameLayout rootView, @NonNull TextView state,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.state = state;
    this.userName = userName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoApplyAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoApplyAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The view is added below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_todo_apply_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoApplyAuditBinding bind(@NonNull View rootView) {
    // id keeps the current lookup target so the failure message can name it after the block is
    // left.
    int id;
    missingId: {
      // state is checked before user_name. If both are absent, only state is named in the
      // exception.
      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new TodoApplyAuditBinding((FrameLayout) rootView, state, userName);
    }
    // Converts the missing id into its full resource name, so the error shows a readable name
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
