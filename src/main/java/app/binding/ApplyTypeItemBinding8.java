/*
 * Wraps the item_apply_type_3 layout so callers reach its nine child views through typed final
 * fields instead of repeated lookups. The inflate overloads build the layout and pass its root to
 * bind. bind finds every child, stops at the first one that is absent, and otherwise constructs
 * the object. getRoot hands back the FrameLayout that holds them. A caller can also skip inflation
 * and call bind on an existing view, provided that view is a FrameLayout containing all nine ids.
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

public final class ApplyTypeItemBinding8 implements ViewBinding {
  /**
   * Root of the inflated layout; bind finds every other field somewhere in the tree under it.
   */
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
   * Stores the given views without checking them, so only the bind path guarantees that none is
   * null.
   */
  public ApplyTypeItemBinding8(@NonNull FrameLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull LinearLayout customList, @NonNull TextView date, @NonNull RelativeLayout header,
      @NonNull TextView name, @NonNull TextView number, @NonNull ImageView redPoint,
      @NonNull TextView state, @NonNull TextView type) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.customList = customList;
    this.date = date;
    this.header = header;
    this.name = name;
    this.number = number;
    this.redPoint = redPoint;
    this.state = state;
    this.type = type;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached instance; with no parent, the root gets no layout params from a container.
   */
  @NonNull
  public static ApplyTypeItemBinding8 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyTypeItemBinding8 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root rather than
    // parent, which is the view bind expects. A non-null parent still supplies layout params. When
    // attachToParent is true, parent must be non-null because addView is then called on it.
    View root = inflater.inflate(R.layout.item_apply_type_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyTypeItemBinding8 bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order and id is set before each one, so the first absent view decides
    // the message. For example, if avatar and custom_list are found but date is not, the break
    // leaves id at R.id.date.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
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
      RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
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

      id = R.id.type;
      TextView type = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // All children were found by this point, but the cast still throws ClassCastException if
      // rootView is not a FrameLayout.
      return new ApplyTypeItemBinding8((FrameLayout) rootView, avatar, customList, date, header,
          name, number, redPoint, state, type);
    }
    // getResourceName gives the id's full package:type/entry name, so the exception text
    // identifies the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
