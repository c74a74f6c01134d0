/*
 * Gives typed access to the item_my_cloud_image_1 layout: a FrameLayout root holding one rounded
 * image view, exposed as image but found under the ID image_1. inflate builds the layout and
 * passes its root to bind, which throws a NullPointerException naming image_1 if that view is
 * absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyCloudImageItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundedImageView image;

  public MyCloudImageItemBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCloudImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCloudImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns this item's root for bind; with a parent given, the
    // parent still supplies layout parameters, and attaching is done by hand only when requested.
    View root = inflater.inflate(R.layout.item_my_cloud_image_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCloudImageItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      RoundedImageView image = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.image_1);
      if (image == null) {
        id = R.id.image_1;
        break missingId;
      }
      // Both casts assume the types the layout declares; a mismatch fails with a
      // ClassCastException.
      return new MyCloudImageItemBinding((FrameLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
