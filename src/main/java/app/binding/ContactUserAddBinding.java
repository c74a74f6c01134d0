package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorvolix.rwg.R;

/**
 * Binds item_contact_user_add, which has no required children, so bind checks only the root.
 */
public final class ContactUserAddBinding implements v1.c_2 {
  @c.n0_2
  public final FrameLayout rootView;

  public ContactUserAddBinding(@c.n0_2 FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @c.n0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @c.n0_2
  public static ContactUserAddBinding inflate(@c.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @c.n0_2
  public static ContactUserAddBinding inflate(@c.n0_2 LayoutInflater inflater,
      @c.p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_user_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.n0_2
  public static ContactUserAddBinding bind(@c.n0_2 View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout, or this cast throws ClassCastException.
    return new ContactUserAddBinding((FrameLayout) rootView);
  }
}
