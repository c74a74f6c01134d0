/*
 * Binds the item_my_cloud_image_7 layout, a LinearLayout with seven RoundedImageView children
 * whose ids run from image_1 to image_7, and exposes them as the final fields image1 to image7.
 * inflate builds the layout and hands it to bind; bind resolves the seven ids in numeric order and
 * throws a NullPointerException naming the first missing one rather than returning a partly filled
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CloudImageBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Each field maps to the id with the same number, image1 to image_1 and so on; there is no
   * array, so code that picks an image by index has to map the number to the field itself.
   */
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

  @NonNull
  public final RoundedImageView image6;

  @NonNull
  public final RoundedImageView image7;

  /**
   * Stores the eight views as passed; bind is the shown caller and has already checked each one
   * for null.
   */
  public CloudImageBinding2(@NonNull LinearLayout rootView, @NonNull RoundedImageView image1,
      @NonNull RoundedImageView image2, @NonNull RoundedImageView image3,
      @NonNull RoundedImageView image4, @NonNull RoundedImageView image5,
      @NonNull RoundedImageView image6, @NonNull RoundedImageView image7) {
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudImageBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudImageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching happens below, so the value bound is
    // the item root and not the parent.
    View root = inflater.inflate(R.layout.item_my_cloud_image_7, parent, false);
    if (attachToParent) {
      // attachToParent true adds the item at the end of parent's children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudImageBinding2 bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error below.
    int id;
    missingId: {
      // Lookups stop at the first gap. Example: image_1 to image_4 present and image_5 absent, so
      // the block is left with id equal to R.id.image_5, and image_6 and image_7 are never
      // searched for.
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

      id = R.id.image_6;
      RoundedImageView image6 = ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.image_7;
      RoundedImageView image7 = ViewBindings.findChildViewById(rootView, id);
      if (image7 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; a different root class throws ClassCastException at this
      // cast.
      return new CloudImageBinding2((LinearLayout) rootView, image1, image2, image3, image4, image5,
          image6, image7);
    }
    // Reached only through a break, so id is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
