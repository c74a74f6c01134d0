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
 * Holds the views of item_apply_type_3 with a FrameLayout root. Each field is set once in the
 * constructor and never reassigned.
 */
public final class ApplyTypeItemBinding8 implements c_2 {
  @n0_2
  public final FrameLayout rootView;

  @n0_2
  public final RoundedImageView avatar;

  @n0_2
  public final LinearLayout customList;

  @n0_2
  public final TextView date;

  @n0_2
  public final RelativeLayout header;

  @n0_2
  public final TextView name;

  @n0_2
  public final TextView number;

  @n0_2
  public final ImageView redPoint;

  @n0_2
  public final TextView state;

  @n0_2
  public final TextView type;

  public ApplyTypeItemBinding8(@n0_2 FrameLayout rootView, @n0_2 RoundedImageView avatar,
      @n0_2 LinearLayout customList, @n0_2 TextView date, @n0_2 RelativeLayout header,
      @n0_2 TextView name, @n0_2 TextView number, @n0_2 ImageView redPoint,
      @n0_2 TextView state, @n0_2 TextView type) {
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
  @n0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static ApplyTypeItemBinding8 inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static ApplyTypeItemBinding8 inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root instead of the parent, which
    // bind then casts. Attaching happens below, and only when asked.
    View root = inflater.inflate(R.layout.item_apply_type_3, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException, so
    // callers asking to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static ApplyTypeItemBinding8 bind(@n0_2 View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // Views are looked up in field order and later ones are not tried, so when several are absent
    // the error names the first, avatar before custom_list.
    missingId: {
      id = R.id.avatar;
      // A view of the wrong type under this id throws ClassCastException here; only a null result
      // reaches the missing-view error.
      RoundedImageView avatar = (RoundedImageView) d_2.a(rootView, id);
      if (avatar == null) {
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

      id = R.id.type;
      TextView type = (TextView) d_2.a(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new ApplyTypeItemBinding8((FrameLayout) rootView, avatar, customList, date, header,
          name, number, redPoint, state, type);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
