/*
 * Binds the activity_zhuan_shen layout, whose LinearLayout root is the only view it exposes.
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

public final class ZhuanShenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ZhuanShenBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZhuanShenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZhuanShenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so parent supplies only layout parameters here.
    View root = inflater.inflate(R.layout.activity_zhuan_shen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With no child ids to check, bind only guards against null and casts the root to LinearLayout.
   */
  @NonNull
  public static ZhuanShenBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with the message rootView, instead of
    // passing null into the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ZhuanShenBinding((LinearLayout) rootView);
  }
}
