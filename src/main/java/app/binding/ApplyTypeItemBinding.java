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

import v1.c_2;
import v1.d_2;

/**
 * Binding for item_apply_type_100. All eight child views are required; any one missing makes bind
 * throw.
 */
public final class ApplyTypeItemBinding implements c_2 {
  @c.n0_2
  public final FrameLayout rootView;

  @c.n0_2
  public final RoundedImageView avatar;

  @c.n0_2
  public final LinearLayout customList;

  @c.n0_2
  public final TextView date;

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

  public ApplyTypeItemBinding(@c.n0_2 FrameLayout rootView,
      @c.n0_2 RoundedImageView avatar, @c.n0_2 LinearLayout customList,
      @c.n0_2 TextView date, @c.n0_2 RelativeLayout header, @c.n0_2 TextView name,
      @c.n0_2 TextView number, @c.n0_2 ImageView redPoint, @c.n0_2 TextView state) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.customList = customList;
    this.date = date;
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
  public static ApplyTypeItemBinding inflate(@c.n0_2 LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container. Use the
    // three-argument form when the target parent is known.
    return inflate(inflater, null, false);
  }

  @c.n0_2
  public static ApplyTypeItemBinding inflate(@c.n0_2 LayoutInflater inflater,
      @c.p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_apply_type_100, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.n0_2
  public static ApplyTypeItemBinding bind(@c.n0_2 View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.avatar;
      // The layout must declare this view as RoundedImageView. A plain ImageView with this id
      // makes the cast throw ClassCastException.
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

      // R.id.header is the same constant MessageFragmentBinding looks up. Ids are shared across
      // the app's R class, so only the rootView passed in keeps the two layouts' headers apart.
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

      // The root is cast to FrameLayout. Changing the layout's top-level view type breaks here
      // rather than at a lookup.
      return new ApplyTypeItemBinding((FrameLayout) rootView, avatar, customList, date, header,
          name, number, redPoint, state);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
