package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

import c.n0_2;
import c.p0_2;
import v1.c_2;
import v1.d_2;

/**
 * Binds item_my_cloud_image_1; both fields are final and set once, in the constructor.
 */
public final class MyCloudImageItemBinding implements c_2 {
  @n0_2
  public final FrameLayout rootView;

  @n0_2
  public final RoundedImageView image;

  public MyCloudImageItemBinding(@n0_2 FrameLayout rootView, @n0_2 RoundedImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @n0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static MyCloudImageItemBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static MyCloudImageItemBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take its layout params from parent.
    // The root is added only on request, so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.item_my_cloud_image_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static MyCloudImageItemBinding bind(@n0_2 View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      RoundedImageView image = (RoundedImageView) d_2.a(rootView, R.id.image_1);
      if (image == null) {
        id = R.id.image_1;
        break missingId;
      }
      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new MyCloudImageItemBinding((FrameLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
