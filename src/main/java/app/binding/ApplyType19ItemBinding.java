/*
 * Gives typed access to the item_apply_type_19 layout: a root frame and ten children. Among them
 * are a rounded avatar image, a header and custom-list container, a red-point image and several
 * text views. Both inflate methods funnel into bind, which resolves the children one by one in
 * alphabetical ID order and either returns a holder with all of them or throws. The fields are
 * final and set once in the constructor, so a holder never changes which views it points at.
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

/**
 * A view binding that gives a reference to each of the views defined in
 * {@code R.layout.item_apply_type_19}.
 */
public final class ApplyType19ItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView company;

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
  public final ImageView redPoint;

  @NonNull
  public final TextView state;

  /**
   * Stores the given views without checking them; bind is the path that verifies each one exists
   * under the root before calling this.
   */
  public ApplyType19ItemBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull TextView company,
      @NonNull LinearLayout customList, @NonNull TextView date,
      @NonNull RelativeLayout header, @NonNull TextView money, @NonNull TextView name,
      @NonNull TextView number, @NonNull ImageView redPoint, @NonNull TextView state) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.company = company;
    this.customList = customList;
    this.date = date;
    this.header = header;
    this.money = money;
    this.name = name;
    this.number = number;
    this.redPoint = redPoint;
    this.state = state;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyType19ItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true needs a non-null parent, since the root is then added to it
   * with addView after inflation.
   */
  @NonNull
  public static ApplyType19ItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take layout parameters
    // generated by the parent, while the attach waits for the check below.
    View root = inflater.inflate(R.layout.item_apply_type_19, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyType19ItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.avatar;
      // The result type is taken from the variable, so a view with this ID but of another class
      // fails here with a ClassCastException rather than a null.
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.company;
      TextView company = ViewBindings.findChildViewById(rootView, id);
      if (company == null) {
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

      // The cast needs the layout's top-level view to be a FrameLayout; any other root class
      // throws here after all ten children were found.
      return new ApplyType19ItemBinding((FrameLayout) rootView, avatar, company, customList, date,
          header, money, name, number, redPoint, state);
    }
    // getResourceName returns the full package:type/entry name, so the message gives the exact ID
    // that was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
