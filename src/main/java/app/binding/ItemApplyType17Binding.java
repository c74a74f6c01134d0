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
 * Holds the views of the item_apply_type_17 layout. All ten children are required, and fields are
 * final and non-null once bind returns.
 */
public final class ItemApplyType17Binding implements c_2 {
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
  public final TextView projectName;

  @n0_2
  public final ImageView redPoint;

  @n0_2
  public final TextView state;

  @n0_2
  public final TextView way;

  public ItemApplyType17Binding(@n0_2 FrameLayout rootView, @n0_2 RoundedImageView avatar,
      @n0_2 LinearLayout customList, @n0_2 TextView date, @n0_2 RelativeLayout header,
      @n0_2 TextView name, @n0_2 TextView number, @n0_2 TextView projectName,
      @n0_2 ImageView redPoint, @n0_2 TextView state, @n0_2 TextView way) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.customList = customList;
    this.date = date;
    this.header = header;
    this.name = name;
    this.number = number;
    this.projectName = projectName;
    this.redPoint = redPoint;
    this.state = state;
    this.way = way;
  }

  @Override
  @n0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static ItemApplyType17Binding inflate(@n0_2 LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container. Use the
    // three-argument form when the view will be placed in one.
    return inflate(inflater, null, false);
  }

  @n0_2
  public static ItemApplyType17Binding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params. The view is added by
    // addView below, and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_apply_type_17, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static ItemApplyType17Binding bind(@n0_2 View rootView) {
    // Look up every required child view; the first missing one is reported by its ID.
    int id;
    // The first null lookup breaks out with id still holding that view's ID. Lookup order decides
    // which one is reported when several are missing.
    missingId: {
      id = R.id.avatar;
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

      id = R.id.project_name;
      TextView projectName = (TextView) d_2.a(rootView, id);
      if (projectName == null) {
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

      id = R.id.way;
      TextView way = (TextView) d_2.a(rootView, id);
      if (way == null) {
        break missingId;
      }

      // rootView must be a FrameLayout. That cast is checked only after every child is found.
      return new ItemApplyType17Binding((FrameLayout) rootView, avatar, customList, date, header,
          name, number, projectName, redPoint, state, way);
    }
    // This is reached only by a break. getResourceName gives the package:type/entry form, so the
    // message names the exact layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
