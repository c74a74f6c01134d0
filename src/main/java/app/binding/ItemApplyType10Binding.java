/*
 * Inflates or wraps the item_apply_type_10 layout, whose root is a FrameLayout, and exposes ten
 * required children as public final fields: a RoundedImageView, a LinearLayout, a RelativeLayout,
 * an ImageView and six TextViews. Both inflate overloads create the view tree and hand its root to
 * bind. bind resolves every child by ID and only then calls the constructor, so a single missing
 * ID stops binding with a NullPointerException that names it.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemApplyType10Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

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
  public final TextView number2;

  @NonNull
  public final ImageView redPoint;

  @NonNull
  public final TextView state;

  /**
   * Takes the views in the order bind finds them and does no checks of its own, so a direct caller
   * must supply views that are all present.
   */
  public ItemApplyType10Binding(@NonNull FrameLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull LinearLayout customList, @NonNull TextView date, @NonNull RelativeLayout header,
      @NonNull TextView money, @NonNull TextView name, @NonNull TextView number,
      @NonNull TextView number2, @NonNull ImageView redPoint, @NonNull TextView state) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.customList = customList;
    this.date = date;
    this.header = header;
    this.money = money;
    this.name = name;
    this.number = number;
    this.number2 = number2;
    this.redPoint = redPoint;
    this.state = state;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApplyType10Binding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root, and the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApplyType10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given it only supplies layout params here, and attaching happens in the
    // next step.
    View root = inflater.inflate(R.layout.item_apply_type_10, parent, false);
    // Passing true with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApplyType10Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // id is reassigned before every lookup, so after a break it holds the first ID not found under
    // the root. For example, a layout that has the seven IDs before number_2 but lacks number_2
    // exits with id equal to R.id.number_2, and red_point and state are never checked.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.custom_list;
      LinearLayout customList = ViewBindings.findChildViewById(rootView, id);
      if (customList == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // The layout ID is number_2 while the field is number2, so use the underscored form when
      // searching the XML.
      id = R.id.number_2;
      TextView number2 = ViewBindings.findChildViewById(rootView, id);
      if (number2 == null) {
        break missingId;
      }

      id = R.id.red_point;
      ImageView redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The root is cast, not looked up, so a root
      // that is not a FrameLayout throws ClassCastException here.
      return new ItemApplyType10Binding((FrameLayout) rootView, avatar, customList, date, header,
          money, name, number, number2, redPoint, state);
    }
    // The message uses the resource name rather than the integer ID, so the failing view can be
    // matched to the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
