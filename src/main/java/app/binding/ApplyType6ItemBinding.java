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

/**
 * Holds the views of item_apply_type_6. All nine children must be present or bind throws.
 */
public final class ApplyType6ItemBinding implements v1.c_2 {
  @c.n0_2
  public final FrameLayout rootView;

  @c.n0_2
  public final RoundedImageView avatar;

  @c.n0_2
  public final LinearLayout customList;

  @c.n0_2
  public final TextView date;

  @c.n0_2
  public final TextView days;

  @c.n0_2
  public final RelativeLayout header;

  @c.n0_2
  public final TextView name;

  @c.n0_2
  public final TextView number;

  @c.n0_2
  public final ImageView redPoint;

  @c.n0_2
  public final TextView state;

  /**
   * Stores the views as given without checking them; bind is the path that checks each one for
   * null.
   */
  public ApplyType6ItemBinding(@c.n0_2 FrameLayout rootView, @c.n0_2 RoundedImageView avatar,
      @c.n0_2 LinearLayout customList, @c.n0_2 TextView date, @c.n0_2 TextView days,
      @c.n0_2 RelativeLayout header, @c.n0_2 TextView name, @c.n0_2 TextView number,
      @c.n0_2 ImageView redPoint, @c.n0_2 TextView state) {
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
  }

  @Override
  @c.n0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @c.n0_2
  public static ApplyType6ItemBinding inflate(@c.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @c.n0_2
  public static ApplyType6ItemBinding inflate(@c.n0_2 LayoutInflater inflater,
      @c.p0_2 ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout root, which bind casts to FrameLayout.
    // The parent still supplies its layout params.
    View root = inflater.inflate(R.layout.item_apply_type_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.n0_2
  public static ApplyType6ItemBinding bind(@c.n0_2 View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // If several children are absent, only the first in this order is reported, since the first
      // null breaks out.
      id = R.id.avatar;
      RoundedImageView avatar = (RoundedImageView) v1.d_2.a(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.custom_list;
      LinearLayout customList = (LinearLayout) v1.d_2.a(rootView, id);
      if (customList == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = (TextView) v1.d_2.a(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.days;
      TextView days = (TextView) v1.d_2.a(rootView, id);
      if (days == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = (RelativeLayout) v1.d_2.a(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) v1.d_2.a(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = (TextView) v1.d_2.a(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.red_point;
      ImageView redPoint = (ImageView) v1.d_2.a(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = (TextView) v1.d_2.a(rootView, id);
      if (state == null) {
        break missingId;
      }

      // Arguments are positional and five share the TextView type, so a swapped pair would still
      // compile. Keep this order matched to the constructor.
      return new ApplyType6ItemBinding((FrameLayout) rootView, avatar, customList, date, days,
          header, name, number, redPoint, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
