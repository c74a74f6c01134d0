package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

import c.n0_2;
import c.p0_2;
import v1.c_2;
import v1.d_2;

/**
 * Binds nine RoundedImageViews, image_1 through image_9, under a LinearLayout root. All nine must
 * exist.
 */
public final class ItemMyCloudImage9Binding implements c_2 {
  @n0_2
  public final LinearLayout rootView;

  @n0_2
  public final RoundedImageView image1;

  @n0_2
  public final RoundedImageView image2;

  @n0_2
  public final RoundedImageView image3;

  @n0_2
  public final RoundedImageView image4;

  @n0_2
  public final RoundedImageView image5;

  @n0_2
  public final RoundedImageView image6;

  @n0_2
  public final RoundedImageView image7;

  @n0_2
  public final RoundedImageView image8;

  @n0_2
  public final RoundedImageView image9;

  public ItemMyCloudImage9Binding(@n0_2 LinearLayout rootView, @n0_2 RoundedImageView image1,
      @n0_2 RoundedImageView image2, @n0_2 RoundedImageView image3,
      @n0_2 RoundedImageView image4, @n0_2 RoundedImageView image5,
      @n0_2 RoundedImageView image6, @n0_2 RoundedImageView image7,
      @n0_2 RoundedImageView image8, @n0_2 RoundedImageView image9) {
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
  @n0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static ItemMyCloudImage9Binding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static ItemMyCloudImage9Binding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated detached. A non-null parent only supplies layout params, and attaching is done
    // below when requested.
    View root = inflater.inflate(R.layout.item_my_cloud_image_9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static ItemMyCloudImage9Binding bind(@n0_2 View rootView) {
    int id;
    // A layout with only eight images fails naming image_9 rather than binding a partial set.
    missingId: {
      // Checked in ascending order, so if image_4 and image_7 are both absent, the message names
      // image_4.
      id = R.id.image_1;
      RoundedImageView image1 = (RoundedImageView) d_2.a(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image_2;
      RoundedImageView image2 = (RoundedImageView) d_2.a(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.image_3;
      RoundedImageView image3 = (RoundedImageView) d_2.a(rootView, id);
      if (image3 == null) {
        break missingId;
      }

      id = R.id.image_4;
      RoundedImageView image4 = (RoundedImageView) d_2.a(rootView, id);
      if (image4 == null) {
        break missingId;
      }

      id = R.id.image_5;
      RoundedImageView image5 = (RoundedImageView) d_2.a(rootView, id);
      if (image5 == null) {
        break missingId;
      }

      id = R.id.image_6;
      RoundedImageView image6 = (RoundedImageView) d_2.a(rootView, id);
      if (image6 == null) {
        break missingId;
      }

      id = R.id.image_7;
      RoundedImageView image7 = (RoundedImageView) d_2.a(rootView, id);
      if (image7 == null) {
        break missingId;
      }

      id = R.id.image_8;
      RoundedImageView image8 = (RoundedImageView) d_2.a(rootView, id);
      if (image8 == null) {
        break missingId;
      }

      id = R.id.image_9;
      RoundedImageView image9 = (RoundedImageView) d_2.a(rootView, id);
      if (image9 == null) {
        break missingId;
      }

      // All nine arguments share one type, so swapping two still compiles. The order must follow
      // image1 through image9.
      return new ItemMyCloudImage9Binding((LinearLayout) rootView, image1, image2, image3, image4,
          image5, image6, image7, image8, image9);
    }
    // The message then reads like "Missing required view with ID: package:id/image_4".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
