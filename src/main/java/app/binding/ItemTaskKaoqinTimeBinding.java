/*
 * Holds typed references to the item_task_kaoqin_time layout: a LinearLayout root with a
 * FrameLayout, two TextViews and one untyped View. Callers reach bind either directly with an
 * inflated view or through the inflate overloads, which inflate item_task_kaoqin_time and
 * optionally attach it first. bind checks each child ID in turn and throws on the first one
 * absent, so a returned binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTaskKaoqinTimeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout timeBg;

  @NonNull
  public final TextView timeDay;

  @NonNull
  public final View timeToday;

  @NonNull
  public final TextView timeWorkerCount;

  public ItemTaskKaoqinTimeBinding(@NonNull LinearLayout root, @NonNull FrameLayout timeBg,
      @NonNull TextView timeDay, @NonNull View timeToday, @NonNull TextView timeWorkerCount) {
    this.root = root;
    this.timeBg = timeBg;
    this.timeDay = timeDay;
    this.timeToday = timeToday;
    this.timeWorkerCount = timeWorkerCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTaskKaoqinTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskKaoqinTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added by hand instead, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_task_kaoqin_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskKaoqinTimeBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.time_bg;
      FrameLayout timeBg = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (timeBg == null) {
        break missingId;
      }

      id = R.id.time_day;
      TextView timeDay = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeDay == null) {
        break missingId;
      }

      id = R.id.time_today;
      // No cast here, so the layout may declare any view type for time_today without bind failing.
      View timeToday = ViewBindings.findChildViewById(rootView, id);
      if (timeToday == null) {
        break missingId;
      }

      id = R.id.time_worker_count;
      TextView timeWorkerCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (timeWorkerCount == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; any other root type fails with ClassCastException instead
      // of the missing-view error.
      return new ItemTaskKaoqinTimeBinding((LinearLayout) rootView, timeBg, timeDay, timeToday,
          timeWorkerCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
