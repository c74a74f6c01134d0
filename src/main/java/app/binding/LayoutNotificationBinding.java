package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.n0_2;
import c.p0_2;
import com.dorvolix.rwg.R;
import v1.c_2;
import v1.d_2;

/**
 * Holds the root of layout_notification and its seven child views, which are two text views, three
 * image views and two frame views. Each field is non-null once bind returns.
 */
public final class LayoutNotificationBinding implements c_2 {
  @n0_2
  public final LinearLayout root;

  @n0_2
  public final TextView desc;

  @n0_2
  public final ImageView planPercent;

  @n0_2
  public final FrameLayout planPercentView;

  @n0_2
  public final ImageView progressEnd;

  @n0_2
  public final ImageView realPercent;

  @n0_2
  public final FrameLayout realPercentView;

  @n0_2
  public final TextView title;

  public LayoutNotificationBinding(@n0_2 LinearLayout root, @n0_2 TextView desc,
      @n0_2 ImageView planPercent, @n0_2 FrameLayout planPercentView,
      @n0_2 ImageView progressEnd, @n0_2 ImageView realPercent,
      @n0_2 FrameLayout realPercentView, @n0_2 TextView title) {
    this.root = root;
    this.desc = desc;
    this.planPercent = planPercent;
    this.planPercentView = planPercentView;
    this.progressEnd = progressEnd;
    this.realPercent = realPercent;
    this.realPercentView = realPercentView;
    this.title = title;
  }

  @Override
  @n0_2
  public LinearLayout getRoot() {
    return root;
  }

  @n0_2
  public static LayoutNotificationBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only to build layout params. Attaching happens afterwards and only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @n0_2
  public static LayoutNotificationBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static LayoutNotificationBinding bind(@n0_2 View rootView) {
    int id;
    // The seven lookups run in this order and stop at the first null, with id naming that view.
    // The casts also tie each id to its declared type, so a changed widget type throws
    // ClassCastException instead.
    missingId: {
      id = R.id.desc;
      TextView desc = (TextView) d_2.a(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.plan_percent;
      ImageView planPercent = (ImageView) d_2.a(rootView, id);
      if (planPercent == null) {
        break missingId;
      }

      id = R.id.plan_percent_view;
      FrameLayout planPercentView = (FrameLayout) d_2.a(rootView, id);
      if (planPercentView == null) {
        break missingId;
      }

      id = R.id.progress_end;
      ImageView progressEnd = (ImageView) d_2.a(rootView, id);
      if (progressEnd == null) {
        break missingId;
      }

      id = R.id.real_percent;
      ImageView realPercent = (ImageView) d_2.a(rootView, id);
      if (realPercent == null) {
        break missingId;
      }

      id = R.id.real_percent_view;
      FrameLayout realPercentView = (FrameLayout) d_2.a(rootView, id);
      if (realPercentView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) d_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the top element of the layout must be one.
      return new LayoutNotificationBinding((LinearLayout) rootView, desc, planPercent,
          planPercentView, progressEnd, realPercent, realPercentView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
