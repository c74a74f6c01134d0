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

import c.n0_2;
import c.p0_2;
import v1.c_2;
import v1.d_2;

/**
 * Holds the views of item_apply_type_8. Each field is set once in the constructor, and none is
 * null after bind returns.
 */
public final class ItemApplyTypeBinding2 implements c_2 {
  @n0_2
  public final FrameLayout rootView;

  @n0_2
  public final RoundedImageView avatar;

  @n0_2
  public final TextView baoxianren;

  @n0_2
  public final LinearLayout customList;

  @n0_2
  public final TextView date;

  @n0_2
  public final RelativeLayout header;

  @n0_2
  public final TextView money;

  @n0_2
  public final TextView name;

  @n0_2
  public final TextView number;

  @n0_2
  public final TextView reason;

  @n0_2
  public final ImageView redPoint;

  @n0_2
  public final TextView state;

  public ItemApplyTypeBinding2(@n0_2 FrameLayout rootView, @n0_2 RoundedImageView avatar,
      @n0_2 TextView baoxianren, @n0_2 LinearLayout customList, @n0_2 TextView date,
      @n0_2 RelativeLayout header, @n0_2 TextView money, @n0_2 TextView name,
      @n0_2 TextView number, @n0_2 TextView reason, @n0_2 ImageView redPoint,
      @n0_2 TextView state) {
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
  @n0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static ItemApplyTypeBinding2 inflate(@n0_2 LayoutInflater inflater) {
    // No parent is passed, so the root gets no parent-generated layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @n0_2
  public static ItemApplyTypeBinding2 inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.item_apply_type_8, parent, false);
    // Attaching happens here instead, so passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static ItemApplyTypeBinding2 bind(@n0_2 View rootView) {
    // Holds the id being looked up, so the failure path can name the view that was not found.
    int id;
    missingId: {
      // Lookups run in this order. If several views are absent, only the first one here is
      // reported.
      id = R.id.avatar;
      RoundedImageView avatar = (RoundedImageView) d_2.a(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.baoxianren;
      TextView baoxianren = (TextView) d_2.a(rootView, id);
      if (baoxianren == null) {
        break missingId;
      }

      id = R.id.custom_list;
      LinearLayout customList = (LinearLayout) d_2.a(rootView, id);
      if (customList == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) d_2.a(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = (RelativeLayout) d_2.a(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = (TextView) d_2.a(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) d_2.a(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = (TextView) d_2.a(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = (TextView) d_2.a(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.red_point;
      ImageView redPoint = (ImageView) d_2.a(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = (TextView) d_2.a(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The layout's root must itself be a FrameLayout, or this cast throws ClassCastException.
      return new ItemApplyTypeBinding2((FrameLayout) rootView, avatar, baoxianren, customList, date,
          header, money, name, number, reason, redPoint, state);
    }
    // Yields a name like "package:id/avatar" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
