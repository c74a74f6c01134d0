/*
 * Wraps the item_member_child_add layout, which declares no required child views. So binding only
 * checks and casts the root, and never searches by id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolix.rwg.R;

/**
 * View binding for the {@code item_member_child_add} layout.
 */
public final class MemberChildAddBinding implements ViewBinding {
  /**
   * The sole field. bind requires the root to be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  public MemberChildAddBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberChildAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberChildAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and the view is added below. parent must therefore not
    // be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_member_child_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberChildAddBinding bind(@NonNull View rootView) {
    // No child lookups exist to report a missing id, so a null root is the only failure checked.
    // It is reported as a NullPointerException with message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MemberChildAddBinding((LinearLayout) rootView);
  }
}
