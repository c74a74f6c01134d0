/*
 * Holds typed references to the twenty-one child views of the activity_task_kaoqin layout under a
 * FrameLayout root. These are ten TextViews, seven LinearLayouts, one RoundedImageView, one
 * RecyclerView, one ImageView and one TaskProgressBar. The inflate methods inflate that layout and
 * hand the tree to bind, which callers can also invoke directly on a tree they already have. Bind
 * resolves the twenty-one ids in alphabetical order and constructs the binding only if every one
 * is present. The first missing id aborts the rest and is reported in a NullPointerException. Once
 * built, the binding only exposes the references and holds no other state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nortetec.redhat.widget.TaskProgressBar;

/**
 * A view binding for {@link android.widget.FrameLayout} XML root views.
 *
 * <p>References to child views are declared as public, final fields on the binding class.
 *
 * <p>Layout Contents:
 * <ul>
 *   <li>Root view: {@link android.widget.FrameLayout}</li>
 *   <li><code>@id/avatar</code>:
 *     View type {@link com.makeramen.roundedimageview.RoundedImageView}</li>
 *   <li><code>@id/detail_title</code>:
 *     View type {@link android.widget.TextView}</li>
 *   <li><code>@id/end_image_view</code>:
 *     View type {@link android.widget.LinearLayout}</li>
 *   <li><code>@id/end_time</code>:
 *     View type {@link android.widget.TextView}</li>
 *   <li><code>@id/image_title</code>:
 *     View type {@link android.widget.TextView}</li>
 *   <li><code>@id/jixie_view</code>:
 *     View type {@link android.widget.LinearLayout}</li>
 *   <li><code>@id/kaoqin_chakan_view</code>:
 *     View type {@link android.widget.LinearLayout}</li>
 *   <li><code>@id/lingxing_chakan_view</code>:
 *     View type {@link android.widget.LinearLayout}</li>
 *   <li><code>@id/lingxing_total_count</code>:
 *     View type {@link android.widget.TextView}</li>
 *   <li><code>@id/lingxing_view</code>:
 *     View type {@link android.widget.LinearLayout}</li>
 *   <li><code>@id/name</code>:
 *     View type {@link android.widget.TextView}</li>
 *   <li><code>@id/no_data_view</code>:
 *     View type {@link android.widget.LinearLayout}</li>
 *   <li><code>@id/parent_task_title</code>:
 *     View type {@link android.widget.TextView}</li>
 *   <li><code>@id/plan_date</code>:
 *     View type {@link android.widget.TextView}</li>
 *   <li><code>@id/recycler_view</code>:
 *     View type {@link androidx.recyclerview.widget.RecyclerView}</li>
 *   <li><code>@id/start_image_view</code>:
 *     View type {@link android.widget.LinearLayout}</li>
 *   <li><code>@id/start_time</code>:
 *     View type {@link android.widget.TextView}</li>
 *   <li><code>@id/task_arrow</code>:
 *     View type {@link android.widget.ImageView}</li>
 *   <li><code>@id/task_progress_bar</code>:
 *     View type {@link TaskProgressBar}</li>
 *   <li><code>@id/task_title</code>:
 *     View type {@link android.widget.TextView}</li>
 *   <li><code>@id/total_worker</code>:
 *     View type {@link android.widget.TextView}</li>
 * </ul>
 */
public final class TaskKaoqinBinding implements ViewBinding {
  /**
   * The FrameLayout root that bind received; getRoot returns this same object.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * A RoundedImageView; a plain ImageView under this id would fail the cast in bind.
   */
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView detailTitle;

  /**
   * Declared as LinearLayout despite its name, so callers get container methods on it, not
   * ImageView ones.
   */
  @NonNull
  public final LinearLayout endImageView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView imageTitle;

  @NonNull
  public final LinearLayout jixieView;

  @NonNull
  public final LinearLayout kaoqinChakanView;

  @NonNull
  public final LinearLayout lingxingChakanView;

  @NonNull
  public final TextView lingxingTotalCount;

  @NonNull
  public final LinearLayout lingxingView;

  @NonNull
  public final TextView name;

  /**
   * A LinearLayout here, unlike the same id in other layouts, so each binding's field type follows
   * its own layout file.
   */
  @NonNull
  public final LinearLayout noDataView;

  @NonNull
  public final TextView parentTaskTitle;

  @NonNull
  public final TextView planDate;

  /**
   * Only the reference is stored; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * A LinearLayout, like endImageView; neither is typed as an image view.
   */
  @NonNull
  public final LinearLayout startImageView;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final ImageView taskArrow;

  /**
   * Looked up and cast to TaskProgressBar; the binding calls nothing on it.
   */
  @NonNull
  public final TaskProgressBar taskProgressBar;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final TextView totalWorker;

  /**
   * The twenty-two parameters follow the root and then the alphabetical id order that bind uses.
   * Ten of them are TextViews and seven are LinearLayouts, so a swap among those compiles and
   * silently binds the wrong views. Any reordering must be mirrored in the constructor call at the
   * end of bind.
   */
  public TaskKaoqinBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull TextView detailTitle, @NonNull LinearLayout endImageView, @NonNull TextView endTime,
      @NonNull TextView imageTitle, @NonNull LinearLayout jixieView,
      @NonNull LinearLayout kaoqinChakanView, @NonNull LinearLayout lingxingChakanView,
      @NonNull TextView lingxingTotalCount, @NonNull LinearLayout lingxingView,
      @NonNull TextView name, @NonNull LinearLayout noDataView,
      @NonNull TextView parentTaskTitle, @NonNull TextView planDate,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout startImageView,
      @NonNull TextView startTime, @NonNull ImageView taskArrow,
      @NonNull TaskProgressBar taskProgressBar, @NonNull TextView taskTitle,
      @NonNull TextView totalWorker) {
    // Plain assignments with no null checks; the @NonNull marks are not enforced at runtime.
    this.rootView = rootView;
    this.avatar = avatar;
    this.detailTitle = detailTitle;
    this.endImageView = endImageView;
    this.endTime = endTime;
    this.imageTitle = imageTitle;
    this.jixieView = jixieView;
    this.kaoqinChakanView = kaoqinChakanView;
    this.lingxingChakanView = lingxingChakanView;
    this.lingxingTotalCount = lingxingTotalCount;
    this.lingxingView = lingxingView;
    this.name = name;
    this.noDataView = noDataView;
    this.parentTaskTitle = parentTaskTitle;
    this.planDate = planDate;
    this.recyclerView = recyclerView;
    this.startImageView = startImageView;
    this.startTime = startTime;
    this.taskArrow = taskArrow;
    this.taskProgressBar = taskProgressBar;
    this.taskTitle = taskTitle;
    this.totalWorker = totalWorker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskKaoqinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout params declared on the root FrameLayout are dropped and
    // the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskKaoqinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent is used only to create layout params; attaching happens
    // manually below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_task_kaoqin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path that inflates ends here, so a layout missing one of the ids fails at inflate
    // time, not later on field access.
    return bind(root);
  }

  @NonNull
  public static TaskKaoqinBinding bind(@NonNull View rootView) {
    // Looks up every child view in order; the first missing one is reported by its resource name.
    int id;
    // Each lookup first writes its id, so a break leaves id set to the failed one. If avatar
    // through recycler_view, the first fifteen, are found but start_image_view is not, the
    // sixteenth assignment is the last, and the exception names start_image_view.
    missingId: {
      id = R.id.avatar;
      // The search starts at rootView's children and goes into their descendants; rootView itself
      // is not checked, and a non-ViewGroup root makes this return null.
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.detail_title;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.end_image_view;
      LinearLayout endImageView = ViewBindings.findChildViewById(rootView, id);
      if (endImageView == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.image_title;
      TextView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
        break missingId;
      }

      id = R.id.jixie_view;
      // Cast to LinearLayout on assignment, so a view of another class under this id throws
      // ClassCastException here rather than breaking out.
      LinearLayout jixieView = ViewBindings.findChildViewById(rootView, id);
      if (jixieView == null) {
        break missingId;
      }

      id = R.id.kaoqin_chakan_view;
      LinearLayout kaoqinChakanView = ViewBindings.findChildViewById(rootView, id);
      if (kaoqinChakanView == null) {
        break missingId;
      }

      id = R.id.lingxing_chakan_view;
      LinearLayout lingxingChakanView = ViewBindings.findChildViewById(rootView, id);
      if (lingxingChakanView == null) {
        break missingId;
      }

      id = R.id.lingxing_total_count;
      TextView lingxingTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (lingxingTotalCount == null) {
        break missingId;
      }

      id = R.id.lingxing_view;
      // Each lookup walks the tree again from the root, so one bind call makes up to twenty-one
      // searches.
      LinearLayout lingxingView = ViewBindings.findChildViewById(rootView, id);
      if (lingxingView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      LinearLayout noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.parent_task_title;
      TextView parentTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (parentTaskTitle == null) {
        break missingId;
      }

      id = R.id.plan_date;
      TextView planDate = ViewBindings.findChildViewById(rootView, id);
      if (planDate == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // If an id appears more than once in the tree, the view in the earliest child branch is the
      // one bound.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.start_image_view;
      LinearLayout startImageView = ViewBindings.findChildViewById(rootView, id);
      if (startImageView == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.task_arrow;
      ImageView taskArrow = ViewBindings.findChildViewById(rootView, id);
      if (taskArrow == null) {
        break missingId;
      }

      id = R.id.task_progress_bar;
      // The returned view is cast to TaskProgressBar here, so a layout that uses another view
      // class for this id fails at this line.
      TaskProgressBar taskProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (taskProgressBar == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.total_worker;
      TextView totalWorker = ViewBindings.findChildViewById(rootView, id);
      if (totalWorker == null) {
        break missingId;
      }

      // Reached only after all twenty-one views are found; the cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new TaskKaoqinBinding((FrameLayout) rootView, avatar, detailTitle, endImageView,
          endTime, imageTitle, jixieView, kaoqinChakanView, lingxingChakanView, lingxingTotalCount,
          lingxingView, name, noDataView, parentTaskTitle, planDate, recyclerView, startImageView,
          startTime, taskArrow, taskProgressBar, taskTitle, totalWorker);
    }
    // getResourceName yields the full package:type/entry name of the failed id, which becomes the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
