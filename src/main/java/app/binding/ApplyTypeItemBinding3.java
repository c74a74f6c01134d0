/*
 * Holds typed references to the root and ten child views of the item_apply_type_1 layout, so
 * callers can reach them without repeated lookups. Callers either inflate the layout through one
 * of the two inflate methods or wrap an already inflated view with bind. Both paths end in bind,
 * which looks up each required child by id and builds the instance. The root must be a FrameLayout
 * and every listed id must be present beneath it; otherwise bind throws before any object is
 * created. Once built, the fields cannot be reassigned.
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

public final class ApplyTypeItemBinding3 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final LinearLayout customList;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView days;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final ImageView redPoint;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView type;

  /**
   * Stores the given views as they are and does no checks of its own, so the non-null annotations
   * are the only guard when a caller other than bind uses it.
   */
  public ApplyTypeItemBinding3(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull LinearLayout customList, @NonNull TextView date,
      @NonNull TextView days, @NonNull RelativeLayout header, @NonNull TextView name,
      @NonNull TextView number, @NonNull ImageView redPoint, @NonNull TextView state,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.customList = customList;
    this.date = date;
    this.days = days;
    this.header = header;
    this.name = name;
    this.number = number;
    this.redPoint = redPoint;
    this.state = state;
    this.type = type;
  }

  /**
   * The return type is narrowed from View to FrameLayout, so callers can use the root as a
   * FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root stays detached and gets no layout params built
   * from a parent.
   */
  @NonNull
  public static ApplyTypeItemBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyTypeItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent only supplies
    // layout params for the root, and the returned view stays the layout itself rather than the
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.item_apply_type_1, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyTypeItemBinding3 bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup sets id first, so a break leaves id naming the first missing view. For example,
    // if avatar and custom_list are found but date is not, the message names the date id and the
    // later lookups are skipped. The throw below is reached only by a break.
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

      id = R.id.days;
      TextView days = ViewBindings.findChildViewById(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; a different root type fails here with
      // ClassCastException, even after every lookup has succeeded.
      return new ApplyTypeItemBinding3((FrameLayout) rootView, avatar, customList, date, days,
          header, name, number, redPoint, state, type);
    }
    // getResourceName gives the full name in package:type/entry form, which is appended to the
    // fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
