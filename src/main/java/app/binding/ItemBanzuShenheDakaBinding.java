/*
 * Inflates or wraps the item_banzu_shenhe_daka layout, which is rooted at a LinearLayout, and
 * holds nine required children: a RoundedImageView, five TextViews, two ImageViews and a nested
 * LinearLayout. Inflation and binding are kept apart, so a caller can either inflate the layout
 * here or bind a view tree it already has. Both routes end in bind, which stops at the first ID it
 * cannot find and throws with that ID's resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemBanzuShenheDakaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView chuchangTime;

  @NonNull
  public final TextView hours1;

  @NonNull
  public final TextView hours2;

  @NonNull
  public final ImageView jia;

  @NonNull
  public final ImageView jian;

  @NonNull
  public final TextView jinchangTime;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout seeImage;

  /**
   * Assigns the views as given without validation, so only bind guarantees that none of them is
   * missing.
   */
  public ItemBanzuShenheDakaBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull TextView chuchangTime, @NonNull TextView hours1,
      @NonNull TextView hours2, @NonNull ImageView jia, @NonNull ImageView jian,
      @NonNull TextView jinchangTime, @NonNull TextView name, @NonNull LinearLayout seeImage) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.chuchangTime = chuchangTime;
    this.hours1 = hours1;
    this.hours2 = hours2;
    this.jia = jia;
    this.jian = jian;
    this.jinchangTime = jinchangTime;
    this.name = name;
    this.seeImage = seeImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBanzuShenheDakaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBanzuShenheDakaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params, because attaching is done
    // separately just below.
    View root = inflater.inflate(R.layout.item_banzu_shenhe_daka, parent, false);
    // Setting attachToParent to true requires a non-null parent, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBanzuShenheDakaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup first stores its ID in id, so breaking out leaves id naming the view that was
    // missing. For example, if avatar and chuchang_time exist but hours_1 does not, id ends as
    // R.id.hours_1 and the remaining six are skipped.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.chuchang_time;
      TextView chuchangTime = ViewBindings.findChildViewById(rootView, id);
      if (chuchangTime == null) {
        break missingId;
      }

      // The layout IDs hours_1 and hours_2 become the fields hours1 and hours2.
      id = R.id.hours_1;
      TextView hours1 = ViewBindings.findChildViewById(rootView, id);
      if (hours1 == null) {
        break missingId;
      }

      id = R.id.hours_2;
      TextView hours2 = ViewBindings.findChildViewById(rootView, id);
      if (hours2 == null) {
        break missingId;
      }

      id = R.id.jia;
      ImageView jia = ViewBindings.findChildViewById(rootView, id);
      if (jia == null) {
        break missingId;
      }

      id = R.id.jian;
      ImageView jian = ViewBindings.findChildViewById(rootView, id);
      if (jian == null) {
        break missingId;
      }

      id = R.id.jinchang_time;
      TextView jinchangTime = ViewBindings.findChildViewById(rootView, id);
      if (jinchangTime == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.see_image;
      LinearLayout seeImage = ViewBindings.findChildViewById(rootView, id);
      if (seeImage == null) {
        break missingId;
      }

      // The root is cast, so passing a root that is not a LinearLayout throws ClassCastException
      // even when every child exists.
      return new ItemBanzuShenheDakaBinding((LinearLayout) rootView, avatar, chuchangTime, hours1,
          hours2, jia, jian, jinchangTime, name, seeImage);
    }
    // Resolves the ID to its resource name for the message, so the missing view can be found in
    // the layout by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
