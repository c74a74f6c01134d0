/*
 * Binds the item_my_cloud_image_5 layout, a LinearLayout root holding five RoundedImageView
 * children image1 to image5, to final fields. The inflate overloads build the tree and delegate to
 * bind. bind fetches image_1 through image_5 in order and throws, naming the first id not found.
 * Callers read the five image fields directly after binding.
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

public final class MyCloudImage5Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView image1;

  @NonNull
  public final RoundedImageView image2;

  @NonNull
  public final RoundedImageView image3;

  @NonNull
  public final RoundedImageView image4;

  @NonNull
  public final RoundedImageView image5;

  /**
   * Stores the five image views in slot order; nothing here checks them, so bind is the path that
   * ensures they exist.
   */
  public MyCloudImage5Binding(@NonNull LinearLayout rootView, @NonNull RoundedImageView image1,
      @NonNull RoundedImageView image2, @NonNull RoundedImageView image3,
      @NonNull RoundedImageView image4, @NonNull RoundedImageView image5) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyCloudImage5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCloudImage5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root correct layout params while still
    // returning the LinearLayout itself. The manual addView then attaches it only on request, and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_my_cloud_image_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyCloudImage5Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups run from image_1 to image_5; the first one to return null breaks out with id still
    // set to that view's id.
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

      id = R.id.image_4;
      RoundedImageView image4 = ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image_5;
      RoundedImageView image5 = ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      // Reached only when all five images are present; the cast needs rootView to be a
      // LinearLayout.
      return new MyCloudImage5Binding((LinearLayout) rootView, image1, image2, image3, image4,
          image5);
    }
    // Resolves the failing id to its resource name so the exception message names the missing
    // image slot.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
