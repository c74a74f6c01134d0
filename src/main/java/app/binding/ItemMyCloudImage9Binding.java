/*
 * Binds item_my_cloud_image_9, whose root is a LinearLayout, to nine rounded image views. inflate
 * creates the tree and passes its root to bind. bind fetches image_1 through image_9 in numeric
 * order and builds the holder only if every one is present, otherwise throwing with the first
 * missing ID.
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

public final class ItemMyCloudImage9Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nine separate fields rather than an array: image1 maps to R.id.image_1, and so on up to image9
   * and R.id.image_9.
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

  @NonNull
  public final RoundedImageView image8;

  @NonNull
  public final RoundedImageView image9;

  public ItemMyCloudImage9Binding(@NonNull LinearLayout rootView, @NonNull RoundedImageView image1,
      @NonNull RoundedImageView image2, @NonNull RoundedImageView image3,
      @NonNull RoundedImageView image4, @NonNull RoundedImageView image5,
      @NonNull RoundedImageView image6, @NonNull RoundedImageView image7,
      @NonNull RoundedImageView image8, @NonNull RoundedImageView image9) {
    // Assigns the root and nine images as given, without null checks.
    this.rootView = rootView;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.image8 = image8;
    this.image9 = image9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCloudImage9Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCloudImage9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the return value; parent only supplies its
    // layout params.
    View root = inflater.inflate(R.layout.item_my_cloud_image_9, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCloudImage9Binding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the constructor, leaving id on that lookup.
    missingId: {
      id = R.id.image_1;
      // Searches beneath rootView and casts to RoundedImageView, so a view of another class throws
      // ClassCastException.
      RoundedImageView image1 = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image_2;
      RoundedImageView image2 = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image_3;
      RoundedImageView image3 = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image_4;
      RoundedImageView image4 = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image_5;
      RoundedImageView image5 = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.image_6;
      RoundedImageView image6 = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.image_7;
      RoundedImageView image7 = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (image7 == null) {
        break missingId;
      }

      id = R.id.image_8;
      RoundedImageView image8 = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (image8 == null) {
        break missingId;
      }

      // Last lookup: if image_1 through image_8 were all found but this one is missing, the error
      // names image_9.
      id = R.id.image_9;
      RoundedImageView image9 = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (image9 == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ItemMyCloudImage9Binding((LinearLayout) rootView, image1, image2, image3, image4,
          image5, image6, image7, image8, image9);
    }
    // Converts the failing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
