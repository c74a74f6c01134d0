package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.TaskProgressBar;

import c.n0_2;
import c.p0_2;
import v1.c_2;
import v1.d_2;

/**
 * Binding for activity_banzu_kaoqin, with a FrameLayout root and 16 named children. Every child is
 * required.
 */
public final class BanzuKaoqinBinding implements c_2 {
  @n0_2
  public final FrameLayout rootView;

  @n0_2
  public final TextView chakanTotalCount;

  @n0_2
  public final TextView detailTitle;

  @n0_2
  public final LinearLayout kaoqinChakanView;

  @n0_2
  public final LinearLayout kaoqinView;

  @n0_2
  public final LinearLayout noDataView;

  /**
   * Bound from R.id.ok, not an id named ok_button.
   */
  @n0_2
  public final TextView okButton;

  @n0_2
  public final TextView parentTaskTitle;

  @n0_2
  public final TextView planDate;

  @n0_2
  public final RecyclerView recyclerView;

  @n0_2
  public final ImageView taskArrow;

  @n0_2
  public final TaskProgressBar taskProgressBar;

  @n0_2
  public final TextView taskTitle;

  @n0_2
  public final TextView totalCount;

  @n0_2
  public final TextView totalWorker;

  @n0_2
  public final LinearLayout workerChakanView;

  @n0_2
  public final LinearLayout workerView;

  /**
   * Parameters are positional, and many are TextViews or LinearLayouts. Swapping two of the same
   * type compiles but fills the wrong fields. Nothing here checks for null; bind supplies the
   * values in declaration order.
   */
  public BanzuKaoqinBinding(@n0_2 FrameLayout rootView, @n0_2 TextView chakanTotalCount,
      @n0_2 TextView detailTitle, @n0_2 LinearLayout kaoqinChakanView,
      @n0_2 LinearLayout kaoqinView, @n0_2 LinearLayout noDataView,
      @n0_2 TextView okButton, @n0_2 TextView parentTaskTitle, @n0_2 TextView planDate,
      @n0_2 RecyclerView recyclerView, @n0_2 ImageView taskArrow,
      @n0_2 TaskProgressBar taskProgressBar, @n0_2 TextView taskTitle,
      @n0_2 TextView totalCount, @n0_2 TextView totalWorker,
      @n0_2 LinearLayout workerChakanView, @n0_2 LinearLayout workerView) {
    this.rootView = rootView;
    this.chakanTotalCount = chakanTotalCount;
    this.detailTitle = detailTitle;
    this.kaoqinChakanView = kaoqinChakanView;
    this.kaoqinView = kaoqinView;
    this.noDataView = noDataView;
    this.okButton = okButton;
    this.parentTaskTitle = parentTaskTitle;
    this.planDate = planDate;
    this.recyclerView = recyclerView;
    this.taskArrow = taskArrow;
    this.taskProgressBar = taskProgressBar;
    this.taskTitle = taskTitle;
    this.totalCount = totalCount;
    this.totalWorker = totalWorker;
    this.workerChakanView = workerChakanView;
    this.workerView = workerView;
  }

  @Override
  @n0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static BanzuKaoqinBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static BanzuKaoqinBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which bind casts to FrameLayout.
    // Attaching happens below only when asked, and then parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_banzu_kaoqin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static BanzuKaoqinBinding bind(@n0_2 View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // Ids are tried in field order, and the first absent one stops the scan. If both kaoqin_view
    // and worker_view are absent, only kaoqin_view is named.
    missingId: {
      id = R.id.chakan_total_count;
      TextView chakanTotalCount = (TextView) d_2.a(rootView, id);
      if (chakanTotalCount == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView detailTitle = (TextView) d_2.a(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.kaoqin_chakan_view;
      LinearLayout kaoqinChakanView = (LinearLayout) d_2.a(rootView, id);
      if (kaoqinChakanView == null) {
        break missingId;
      }

      id = R.id.kaoqin_view;
      LinearLayout kaoqinView = (LinearLayout) d_2.a(rootView, id);
      if (kaoqinView == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      LinearLayout noDataView = (LinearLayout) d_2.a(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      // The field and id names differ here, so renaming the id means editing this line, not a
      // matching ok_button.
      id = R.id.ok;
      TextView okButton = (TextView) d_2.a(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.parent_task_title;
      TextView parentTaskTitle = (TextView) d_2.a(rootView, id);
      if (parentTaskTitle == null) {
        break missingId;
      }

      id = R.id.plan_date;
      TextView planDate = (TextView) d_2.a(rootView, id);
      if (planDate == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) d_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.task_arrow;
      ImageView taskArrow = (ImageView) d_2.a(rootView, id);
      if (taskArrow == null) {
        break missingId;
      }

      id = R.id.task_progress_bar;
      // A view under task_progress_bar that is not a TaskProgressBar throws ClassCastException
      // here instead of reaching the missing-view error.
      TaskProgressBar taskProgressBar = (TaskProgressBar) d_2.a(rootView, id);
      if (taskProgressBar == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = (TextView) d_2.a(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.total_count;
      TextView totalCount = (TextView) d_2.a(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.total_worker;
      TextView totalWorker = (TextView) d_2.a(rootView, id);
      if (totalWorker == null) {
        break missingId;
      }

      id = R.id.worker_chakan_view;
      LinearLayout workerChakanView = (LinearLayout) d_2.a(rootView, id);
      if (workerChakanView == null) {
        break missingId;
      }

      id = R.id.worker_view;
      LinearLayout workerView = (LinearLayout) d_2.a(rootView, id);
      if (workerView == null) {
        break missingId;
      }

      // The layout root must be a FrameLayout, or this cast throws ClassCastException.
      return new BanzuKaoqinBinding((FrameLayout) rootView, chakanTotalCount, detailTitle,
          kaoqinChakanView, kaoqinView, noDataView, okButton, parentTaskTitle, planDate,
          recyclerView, taskArrow, taskProgressBar, taskTitle, totalCount, totalWorker,
          workerChakanView, workerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
