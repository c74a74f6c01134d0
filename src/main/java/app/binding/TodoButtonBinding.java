/*
 * Binds the layout_todo_type_1_btn tree, a FrameLayout root containing a single toDetail TextView,
 * into a holder with two final fields. inflate creates the tree and calls bind, which performs the
 * one lookup and throws a NullPointerException naming the id if it is absent.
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

public final class TodoButtonBinding implements ViewBinding {
  @NonNull public final FrameLayout root;

  @NonNull
  public final TextView toDetail;

  public TodoButtonBinding(@NonNull FrameLayout root, @NonNull TextView toDetail) {
    this.root = root;
    this.toDetail = toDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static TodoButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_todo_type_1_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoButtonBinding bind(@NonNull View rootView) {
    // With a single child, no labeled block is needed: the failure is thrown straight from the
    // null check.
    int id = R.id.to_detail;
    TextView toDetail = ViewBindings.findChildViewById(rootView, id);
    if (toDetail == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Fails with ClassCastException if the root is not a FrameLayout.
    return new TodoButtonBinding((FrameLayout) rootView, toDetail);
  }
}
