/*
 * Wraps the root of R.layout.activity_pay_entry and exposes no child views: the only field is the
 * FrameLayout that inflating the layout returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvolix.rwg.R;

public final class PayEntryBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public PayEntryBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayEntryBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation and does not check anything at run time; without this test a
    // null root would be cast and stored without complaint.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException at this cast.
    return new PayEntryBinding((FrameLayout) rootView);
  }
}
