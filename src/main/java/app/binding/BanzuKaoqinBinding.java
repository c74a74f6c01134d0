/*
 * Gives typed access to the sixteen child views of the activity_banzu_kaoqin layout, which has a
 * FrameLayout root. Inflation goes through the inflate overloads into bind. bind locates every
 * child by id under the root, stops at the first missing one, and otherwise passes them all to the
 * constructor in one call. The children include a RecyclerView, a custom TaskProgressBar and
 * several LinearLayout containers, all exposed as public final fields. getRoot returns the
 * FrameLayout for placing into a window or parent.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BanzuKaoqinBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView chakanTotalCount;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final LinearLayout kaoqinChakanView;

  @NonNull
  public final LinearLayout kaoqinView;

  @NonNull
  public final LinearLayout noDataView;

  /**
   * Bound to R.id.ok rather than an id matching the field name, so renaming either side means
   * editing the lookup in bind too.
   */
  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView parentTaskTitle;

  @NonNull
  public final TextView planDate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView taskArrow;

  /**
   * A custom widget class; the layout must declare this class, or a subclass of it, at
   * task_progress_bar, or the cast in bind fails.
   */
  @NonNull
  public final TaskProgressBar taskProgressBar;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final TextView totalCount;

  @NonNull
  public final TextView totalWorker;

  @NonNull
  public final LinearLayout workerChakanView;

  @NonNull
  public final LinearLayout workerView;

  /**
   * Sixteen positional arguments, several of the same type (eight TextViews, six LinearLayouts).
   * Two of the same type can be swapped without a compile error, so the order must match the call
   * at the end of bind.
   */
  public BanzuKaoqinBinding(@NonNull FrameLayout rootView, @NonNull TextView chakanTotalCount,
      @NonNull TextView detailTitle, @NonNull LinearLayout kaoqinChakanView,
      @NonNull LinearLayout kaoqinView, @NonNull LinearLayout noDataView,
      @NonNull TextView okButton, @NonNull TextView parentTaskTitle, @NonNull TextView planDate,
      @NonNull RecyclerView recyclerView, @NonNull ImageView taskArrow,
      @NonNull TaskProgressBar taskProgressBar, @NonNull TextView taskTitle,
      @NonNull TextView totalCount, @NonNull TextView totalWorker,
      @NonNull LinearLayout workerChakanView, @NonNull LinearLayout workerView) {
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
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BanzuKaoqinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BanzuKaoqinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, which bind needs; parent only
    // lends layout params here. A true attachToParent requires a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_banzu_kaoqin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BanzuKaoqinBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // Every lookup sets id first, so when a view is absent the break carries its id out of the
    // block. For example, with chakan_total_count present and detail_title absent, id stays
    // R.id.detail_title and later ids are never checked.
    missingId: {
      id = R.id.chakan_total_count;
      TextView chakanTotalCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chakanTotalCount == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView detailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.kaoqin_chakan_view;
      LinearLayout kaoqinChakanView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (kaoqinChakanView == null) {
        break missingId;
      }

      id = R.id.kaoqin_view;
      LinearLayout kaoqinView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (kaoqinView == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      LinearLayout noDataView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      // The id is ok while the field is okButton, so a missing view produces a message ending in
      // id/ok.
      id = R.id.ok;
      TextView okButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.parent_task_title;
      TextView parentTaskTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (parentTaskTitle == null) {
        break missingId;
      }

      id = R.id.plan_date;
      TextView planDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (planDate == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.task_arrow;
      ImageView taskArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (taskArrow == null) {
        break missingId;
      }

      id = R.id.task_progress_bar;
      // If the view at this id is some other View type, the cast throws ClassCastException. That
      // exception is not caught, so only absence produces the named NullPointerException below.
      TaskProgressBar taskProgressBar = (TaskProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (taskProgressBar == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.total_count;
      TextView totalCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      id = R.id.total_worker;
      TextView totalWorker = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (totalWorker == null) {
        break missingId;
      }

      id = R.id.worker_chakan_view;
      LinearLayout workerChakanView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (workerChakanView == null) {
        break missingId;
      }

      id = R.id.worker_view;
      LinearLayout workerView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (workerView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The FrameLayout cast throws
      // ClassCastException if the layout root is another type.
      return new BanzuKaoqinBinding((FrameLayout) rootView, chakanTotalCount, detailTitle,
          kaoqinChakanView, kaoqinView, noDataView, okButton, parentTaskTitle, planDate,
          recyclerView, taskArrow, taskProgressBar, taskTitle, totalCount, totalWorker,
          workerChakanView, workerView);
    }
    // Reached only through a break, so id holds the first missing view's id and getResourceName
    // turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
