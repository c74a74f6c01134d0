package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.n0_2;
import c.p0_2;
import com.dorvolix.rwg.R;
import v1.c_2;
import v1.d_2;

/**
 * Holds the views of item_task_kaoqin_time. Every field is non-null once bind returns.
 */
public final class ItemTaskKaoqinTimeBinding implements c_2 {
  @n0_2
  public final LinearLayout root;

  @n0_2
  public final FrameLayout timeBg;

  @n0_2
  public final TextView timeDay;

  @n0_2
  public final View timeToday;

  @n0_2
  public final TextView timeWorkerCount;

  public ItemTaskKaoqinTimeBinding(@n0_2 LinearLayout root, @n0_2 FrameLayout timeBg,
      @n0_2 TextView timeDay, @n0_2 View timeToday, @n0_2 TextView timeWorkerCount) {
    this.root = root;
    this.timeBg = timeBg;
    this.timeDay = timeDay;
    this.timeToday = timeToday;
    this.timeWorkerCount = timeWorkerCount;
  }

  @Override
  @n0_2
  public LinearLayout getRoot() {
    return root;
  }

  @n0_2
  public static ItemTaskKaoqinTimeBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params here. Attaching happens afterwards, and only when
   * attachToParent is true, which then requires a non-null parent.
   */
  @n0_2
  public static ItemTaskKaoqinTimeBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_kaoqin_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static ItemTaskKaoqinTimeBinding bind(@n0_2 View rootView) {
    int id;
    // Lookups run in a fixed order. The first null one breaks out with id still set to it, and the
    // remaining ids are not tried.
    missingId: {
      id = R.id.time_bg;
      FrameLayout timeBg = (FrameLayout) d_2.a(rootView, id);
      if (timeBg == null) {
        break missingId;
      }

      id = R.id.time_day;
      TextView timeDay = (TextView) d_2.a(rootView, id);
      if (timeDay == null) {
        break missingId;
      }

      id = R.id.time_today;
      // timeToday is kept as a plain View, so no cast is applied and the layout may use any view
      // type for it.
      View timeToday = d_2.a(rootView, id);
      if (timeToday == null) {
        break missingId;
      }

      id = R.id.time_worker_count;
      TextView timeWorkerCount = (TextView) d_2.a(rootView, id);
      if (timeWorkerCount == null) {
        break missingId;
      }

      return new ItemTaskKaoqinTimeBinding((LinearLayout) rootView, timeBg, timeDay, timeToday,
          timeWorkerCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
