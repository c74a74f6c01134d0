/*
 * Binds the 27 required views of the activity_lingxing_yonggong_shenhe_kaoqin layout to final
 * fields, including a RoundedImageView and a TaskProgressBar from outside the platform widget set.
 * Both inflate methods inflate that layout and pass the root to bind, which looks up each id in
 * alphabetical order. bind either returns a complete binding or throws, naming the first id not
 * found. Callers that already hold the inflated tree can call bind themselves, and each call to
 * bind creates a new binding object over that tree's views.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nortetec.redhat.widget.TaskProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field except rootView is a descendant found by id under the root; there are no setters, so
 * a binding keeps pointing at the same views for its whole life.
 */
public final class LingxingShenheKaoqinBinding implements ViewBinding {
  /**
   * Must be a FrameLayout because bind casts the given root to that type.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Typed as RoundedImageView, so the avatar view in the layout must be that class or a subclass
   * for bind's cast to succeed.
   */
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final LinearLayout banzuzhangInfo;

  @NonNull
  public final TextView chakanTotalCount;

  @NonNull
  public final LinearLayout dataView;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final LinearLayout endImageView;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final LinearLayout gongrenDakaView;

  @NonNull
  public final TextView imageTitle;

  @NonNull
  public final LinearLayout kaoqinChakanView;

  @NonNull
  public final LinearLayout lingxingChakanView;

  @NonNull
  public final TextView lingxingTotalCount;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout noDataView;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView parentTaskTitle;

  @NonNull
  public final TextView planDate;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout startImageView;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final ImageView taskArrow;

  /**
   * Declared as TaskProgressBar; a view of another class with this id makes bind fail with
   * ClassCastException.
   */
  @NonNull
  public final TaskProgressBar taskProgressBar;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final TextView tixing;

  @NonNull
  public final LinearLayout tixingView;

  @NonNull
  public final TextView totalWorker;

  @NonNull
  public final LinearLayout workerChakanView;

  /**
   * Only assigns. Parameters follow the alphabetical order of the id names used in bind, with
   * rootView first, so arguments must be passed in exactly that order: many share the types
   * TextView and LinearLayout, and a swap would still compile.
   */
  public LingxingShenheKaoqinBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull LinearLayout banzuzhangInfo,
      @NonNull TextView chakanTotalCount, @NonNull LinearLayout dataView,
      @NonNull TextView detailTitle, @NonNull LinearLayout endImageView, @NonNull TextView endTime,
      @NonNull LinearLayout gongrenDakaView, @NonNull TextView imageTitle,
      @NonNull LinearLayout kaoqinChakanView, @NonNull LinearLayout lingxingChakanView,
      @NonNull TextView lingxingTotalCount, @NonNull TextView name,
      @NonNull LinearLayout noDataView, @NonNull TextView ok, @NonNull TextView parentTaskTitle,
      @NonNull TextView planDate, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout startImageView, @NonNull TextView startTime, @NonNull ImageView taskArrow,
      @NonNull TaskProgressBar taskProgressBar, @NonNull TextView taskTitle, @NonNull TextView tixing,
      @NonNull LinearLayout tixingView, @NonNull TextView totalWorker,
      @NonNull LinearLayout workerChakanView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.banzuzhangInfo = banzuzhangInfo;
    this.chakanTotalCount = chakanTotalCount;
    this.dataView = dataView;
    this.detailTitle = detailTitle;
    this.endImageView = endImageView;
    this.endTime = endTime;
    this.gongrenDakaView = gongrenDakaView;
    this.imageTitle = imageTitle;
    this.kaoqinChakanView = kaoqinChakanView;
    this.lingxingChakanView = lingxingChakanView;
    this.lingxingTotalCount = lingxingTotalCount;
    this.name = name;
    this.noDataView = noDataView;
    this.ok = ok;
    this.parentTaskTitle = parentTaskTitle;
    this.planDate = planDate;
    this.recyclerView = recyclerView;
    this.startImageView = startImageView;
    this.startTime = startTime;
    this.taskArrow = taskArrow;
    this.taskProgressBar = taskProgressBar;
    this.taskTitle = taskTitle;
    this.tixing = tixing;
    this.tixingView = tixingView;
    this.totalWorker = totalWorker;
    this.workerChakanView = workerChakanView;
  }

  /**
   * Returns the same root object on every call, typed as FrameLayout rather than View.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached root: parent is null, so the inflated root gets no layout params from
   * a container until the caller attaches it.
   */
  @NonNull
  public static LingxingShenheKaoqinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a null parent and attachToParent true, the addView call below throws
   * NullPointerException, so that combination is not allowed.
   */
  @NonNull
  public static LingxingShenheKaoqinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true the inflater would return parent instead
    // of the inflated root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_lingxing_yonggong_shenhe_kaoqin, parent, false);
    // Attaching happens here, before bind checks the views, so on a missing id the root stays in
    // parent even though no binding is returned.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Rules: rootView must be a FrameLayout that holds all 27 ids below; on success the returned
   * object refers to those same view objects, so changes made through the binding show on screen.
   */
  @NonNull
  public static LingxingShenheKaoqinBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Labeled block that serves as the single exit for every failed lookup; only the return inside
    // it skips the throw that follows.
    missingId: {
      id = R.id.avatar;
      // The generic lookup result is cast at this assignment, so a view with this id but of the
      // wrong class ends bind with ClassCastException before the null check.
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.banzuzhang_info;
      LinearLayout banzuzhangInfo = ViewBindings.findChildViewById(rootView, id);
      if (banzuzhangInfo == null) {
        break missingId;
      }

      id = R.id.chakan_total_count;
      TextView chakanTotalCount = ViewBindings.findChildViewById(rootView, id);
      if (chakanTotalCount == null) {
        break missingId;
      }

      id = R.id.data_view;
      LinearLayout dataView = ViewBindings.findChildViewById(rootView, id);
      if (dataView == null) {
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

      id = R.id.gongren_daka_view;
      LinearLayout gongrenDakaView = ViewBindings.findChildViewById(rootView, id);
      if (gongrenDakaView == null) {
        break missingId;
      }

      id = R.id.image_title;
      TextView imageTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageTitle == null) {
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

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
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

      // Uses the same id name, recycler_view, as the other binding; each binding searches only
      // under its own root, so the shared id does not mix the two layouts.
      id = R.id.recycler_view;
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
      TaskProgressBar taskProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (taskProgressBar == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.tixing;
      TextView tixing = ViewBindings.findChildViewById(rootView, id);
      if (tixing == null) {
        break missingId;
      }

      id = R.id.tixing_view;
      LinearLayout tixingView = ViewBindings.findChildViewById(rootView, id);
      if (tixingView == null) {
        break missingId;
      }

      id = R.id.total_worker;
      TextView totalWorker = ViewBindings.findChildViewById(rootView, id);
      if (totalWorker == null) {
        break missingId;
      }

      // Last lookup; for example, a layout missing only worker_chakan_view passes the 26 earlier
      // checks and still throws, naming this id.
      id = R.id.worker_chakan_view;
      LinearLayout workerChakanView = ViewBindings.findChildViewById(rootView, id);
      if (workerChakanView == null) {
        break missingId;
      }

      // The cast of rootView runs only after all lookups pass, so a root that holds every id but
      // is not a FrameLayout fails here with ClassCastException.
      return new LingxingShenheKaoqinBinding((FrameLayout) rootView, avatar, banzuzhangInfo,
          chakanTotalCount, dataView, detailTitle, endImageView, endTime, gongrenDakaView,
          imageTitle, kaoqinChakanView, lingxingChakanView, lingxingTotalCount, name, noDataView,
          ok, parentTaskTitle, planDate, recyclerView, startImageView, startTime, taskArrow,
          taskProgressBar, taskTitle, tixing, tixingView, totalWorker, workerChakanView);
    }
    // Converts the failed numeric id into its resource entry name, in the package:id/entry form,
    // so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this exception in place of a binding with a null field, since a partial binding
    // is never constructed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
