package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.CircleProgressView;

import c.n0_2;
import c.p0_2;
import v1.c_2;
import v1.d_2;

/**
 * Binds layout_task_done_percent. Several field names differ from their IDs: list reads
 * R.id.list_view, and finishedTimeCount, finishedCount, finishedPercent and progress read the
 * wancheng_ IDs.
 */
public final class TaskDonePercentBinding implements c_2 {
  @n0_2
  public final LinearLayout rootView;

  @n0_2
  public final LinearLayout list;

  @n0_2
  public final LinearLayout taskDonePercentList;

  @n0_2
  public final TextView finishedTimeCount;

  @n0_2
  public final TextView finishedCount;

  @n0_2
  public final TextView finishedPercent;

  @n0_2
  public final CircleProgressView progress;

  /**
   * list and taskDonePercentList share a type, as do the three TextViews, so their argument order
   * must match the call in bind.
   */
  public TaskDonePercentBinding(@n0_2 LinearLayout rootView, @n0_2 LinearLayout list,
      @n0_2 LinearLayout taskDonePercentList,
      @n0_2 TextView finishedTimeCount, @n0_2 TextView finishedCount,
      @n0_2 TextView finishedPercent, @n0_2 CircleProgressView progress) {
    this.rootView = rootView;
    this.list = list;
    this.taskDonePercentList = taskDonePercentList;
    this.finishedTimeCount = finishedTimeCount;
    this.finishedCount = finishedCount;
    this.finishedPercent = finishedPercent;
    this.progress = progress;
  }

  @Override
  @n0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static TaskDonePercentBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static TaskDonePercentBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // A null parent means the root's layout_ attributes are not applied. attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_task_done_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static TaskDonePercentBinding bind(@n0_2 View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      LinearLayout list = (LinearLayout) d_2.a(rootView, R.id.list_view);
      if (list == null) {
        id = R.id.list_view;
        break missingId;
      }
      LinearLayout taskDonePercentList = (LinearLayout) d_2.a(rootView, R.id.task_done_percent_list);
      if (taskDonePercentList == null) {
        id = R.id.task_done_percent_list;
        break missingId;
      }
      TextView finishedTimeCount = (TextView) d_2.a(rootView, R.id.wancheng_anshi_count);
      if (finishedTimeCount == null) {
        id = R.id.wancheng_anshi_count;
        break missingId;
      }
      TextView finishedCount = (TextView) d_2.a(rootView, R.id.wancheng_count);
      if (finishedCount == null) {
        id = R.id.wancheng_count;
        break missingId;
      }
      TextView finishedPercent = (TextView) d_2.a(rootView, R.id.wancheng_percent);
      if (finishedPercent == null) {
        id = R.id.wancheng_percent;
        break missingId;
      }
      // progress must be a CircleProgressView. Any other view type under wancheng_progress throws
      // ClassCastException, not the missing-view exception.
      CircleProgressView progress = (CircleProgressView) d_2.a(rootView, R.id.wancheng_progress);
      if (progress == null) {
        id = R.id.wancheng_progress;
        break missingId;
      }
      return new TaskDonePercentBinding((LinearLayout) rootView, list, taskDonePercentList,
          finishedTimeCount, finishedCount, finishedPercent, progress);
    }
    // This is reached only through a break, with id holding the first ID whose lookup was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
