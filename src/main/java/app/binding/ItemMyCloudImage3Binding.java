/*
 * Binds three RoundedImageViews, image_1 to image_3, inside the item_my_cloud_image_3 layout with
 * a LinearLayout root. Each inflate overload builds the tree and hands it to bind, which finds the
 * images in numeric order and throws NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemMyCloudImage3Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView image1;

  @NonNull
  public final RoundedImageView image2;

  @NonNull
  public final RoundedImageView image3;

  public ItemMyCloudImage3Binding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView image1, @NonNull RoundedImageView image2,
      @NonNull RoundedImageView image3) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCloudImage3Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root gets no LayoutParams from the file until some
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCloudImage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_cloud_image_3, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent. Adding after inflation keeps bind working on the root,
      // not on parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCloudImage3Binding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.image_1;
      RoundedImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image_2;
      RoundedImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image_3;
      RoundedImageView image3 = ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      // All three images were found, and the cast further requires the root to be a LinearLayout.
      return new ItemMyCloudImage3Binding((LinearLayout) rootView, image1, image2, image3);
    }
    // Example: with image_2 absent, image_1 is found, the second lookup breaks, and the message
    // names image_2. image_3 is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
