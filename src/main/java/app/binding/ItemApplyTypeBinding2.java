/*
 * Binds the item_apply_type_8 layout to eleven typed child views; the layout's resource name
 * differs from the class name. inflate builds the tree and passes its root to bind. bind fetches
 * each child by ID in declaration order and either calls the constructor with all of them or
 * throws for the first absent one. Every field is final and assigned once in the constructor, so
 * one instance belongs to one inflated tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemApplyTypeBinding2 implements ViewBinding {
  /**
   * The inflated root, which bind casts to FrameLayout before storing.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * bind casts this lookup to RoundedImageView, so the layout element must be that class or a
   * subclass of it.
   */
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView baoxianren;

  @NonNull
  public final LinearLayout customList;

  @NonNull
  public final TextView date;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView reason;

  @NonNull
  public final ImageView redPoint;

  @NonNull
  public final TextView state;

  public ItemApplyTypeBinding2(@NonNull FrameLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull TextView baoxianren, @NonNull LinearLayout customList, @NonNull TextView date,
      @NonNull RelativeLayout header, @NonNull TextView money, @NonNull TextView name,
      @NonNull TextView number, @NonNull TextView reason, @NonNull ImageView redPoint,
      @NonNull TextView state) {
    // Plain assignments with no validation; bind is the path that guarantees each argument is
    // non-null.
    this.rootView = rootView;
    this.avatar = avatar;
    this.baoxianren = baoxianren;
    this.customList = customList;
    this.date = date;
    this.header = header;
    this.money = money;
    this.name = name;
    this.number = number;
    this.reason = reason;
    this.redPoint = redPoint;
    this.state = state;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyTypeBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyTypeBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than parent; parent,
    // when given, only supplies layout params here.
    View root = inflater.inflate(R.layout.item_apply_type_8, parent, false);
    // Adds the root by hand when asked. This requires a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyTypeBinding2 bind(@NonNull View rootView) {
    int id;
    // Every break in this block lands after the return, with id naming the lookup that failed.
    missingId: {
      id = R.id.avatar;
      // findChildViewById searches only the descendants of rootView, so an ID set on the root
      // element itself would not be found.
      RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.baoxianren;
      TextView baoxianren = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (baoxianren == null) {
        break missingId;
      }

      id = R.id.custom_list;
      LinearLayout customList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (customList == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.header;
      // header is bound as a RelativeLayout; if the layout declares another type under this ID,
      // the cast throws ClassCastException.
      RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.red_point;
      ImageView redPoint = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root cast to FrameLayout can still
      // fail if the layout's root element is another type.
      return new ItemApplyTypeBinding2((FrameLayout) rootView, avatar, baoxianren, customList, date,
          header, money, name, number, reason, redPoint, state);
    }
    // Converts the failing ID to its resource name. If date and everything before it were found
    // but header was not, the name ends in id/header.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a layout and binding mismatch immediately as a NullPointerException carrying that
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
