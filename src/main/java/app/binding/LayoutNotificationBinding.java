/*
 * Holds typed references to the layout_notification layout: a LinearLayout root with two
 * TextViews, three ImageViews and two FrameLayouts. Either inflate overload inflates
 * layout_notification, attaches it only when asked, and hands the view to bind. bind resolves the
 * seven children in a fixed order and builds the binding only when every lookup succeeds,
 * otherwise it throws a NullPointerException naming the first missing ID. A binding therefore
 * always refers to one complete view tree with no null fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutNotificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView planPercent;

  @NonNull
  public final FrameLayout planPercentView;

  @NonNull
  public final ImageView progressEnd;

  @NonNull
  public final ImageView realPercent;

  @NonNull
  public final FrameLayout realPercentView;

  @NonNull
  public final TextView title;

  /**
   * Performs no checks; bind is the path that guarantees each argument was actually found in the
   * tree.
   */
  public LayoutNotificationBinding(@NonNull LinearLayout root, @NonNull TextView desc,
      @NonNull ImageView planPercent, @NonNull FrameLayout planPercentView,
      @NonNull ImageView progressEnd, @NonNull ImageView realPercent,
      @NonNull FrameLayout realPercentView, @NonNull TextView title) {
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
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; the addView below does, and it throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.layout_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNotificationBinding bind(@NonNull View rootView) {
    // Holds the most recent lookup's ID, which the exception reports when a break leaves the
    // block.
    int id;
    missingId: {
      // Lookups are limited to rootView's own children, so IDs such as desc and title that other
      // layouts may also use cannot resolve to views outside this tree.
      id = R.id.desc;
      TextView desc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.plan_percent;
      ImageView planPercent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (planPercent == null) {
        break missingId;
      }

      id = R.id.plan_percent_view;
      FrameLayout planPercentView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (planPercentView == null) {
        break missingId;
      }

      id = R.id.progress_end;
      ImageView progressEnd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (progressEnd == null) {
        break missingId;
      }

      id = R.id.real_percent;
      ImageView realPercent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (realPercent == null) {
        break missingId;
      }

      id = R.id.real_percent_view;
      // plan_percent_view and real_percent_view must both be FrameLayouts, and plan_percent and
      // real_percent ImageViews; a mismatch throws ClassCastException instead of the missing-view
      // error.
      FrameLayout realPercentView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (realPercentView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root cast requires a LinearLayout at the
      // top of the layout.
      return new LayoutNotificationBinding((LinearLayout) rootView, desc, planPercent,
          planPercentView, progressEnd, realPercent, realPercentView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
