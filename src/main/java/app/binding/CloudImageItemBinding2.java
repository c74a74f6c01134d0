/*
 * Maps the item_my_cloud_image_2 layout onto two RoundedImageView fields under a LinearLayout
 * root. inflate produces the tree and delegates to bind, which checks image_1 and then image_2.
 * The binding is constructed only if both exist.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CloudImageItemBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView image1;

  @NonNull
  public final RoundedImageView image2;

  public CloudImageItemBinding2(@NonNull LinearLayout rootView, @NonNull RoundedImageView image1,
      @NonNull RoundedImageView image2) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudImageItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudImageItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. The view is attached by hand when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_my_cloud_image_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudImageItemBinding2 bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    missingId: {
      id = R.id.image_1;
      RoundedImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      // Reached only when image_1 was found. If image_2 is absent, id now holds R.id.image_2, and
      // that name goes into the error.
      id = R.id.image_2;
      RoundedImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; otherwise ClassCastException is
      // thrown instead of the missing-view error.
      return new CloudImageItemBinding2((LinearLayout) rootView, image1, image2);
    }
    // Only the first missing id is reported. If both images are absent, the message names image_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
