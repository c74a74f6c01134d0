/*
 * Wraps one task item layout rooted at a FrameLayout and keeps fourteen child views as final
 * fields. These mix text views, an image, a rounded avatar, a LinearLayout, a TaskProgressBar and
 * a plain View. Either inflate overload produces the tree and calls bind. bind resolves every
 * child by id in alphabetical field order, stops at the first absent one, and constructs a binding
 * only once all fourteen are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nortetec.redhat.widget.TaskProgressBar;

public final class TaskItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView chakanKaoqin;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final TextView gongqi;

  @NonNull
  public final TextView level;

  @NonNull
  public final LinearLayout lookBtnView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView planEnd;

  @NonNull
  public final TextView planStart;

  @NonNull
  public final TextView renshu;

  @NonNull
  public final TaskProgressBar taskProgressBar;

  @NonNull
  public final TextView taskRecord;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View taskState;

  @NonNull
  public final TextView taskTitle;

  public TaskItemBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull TextView chakanKaoqin, @NonNull ImageView flag, @NonNull TextView gongqi,
      @NonNull TextView level, @NonNull LinearLayout lookBtnView, @NonNull TextView name,
      @NonNull TextView planEnd, @NonNull TextView planStart, @NonNull TextView renshu,
      @NonNull TaskProgressBar taskProgressBar, @NonNull TextView taskRecord, @NonNull View taskState,
      @NonNull TextView taskTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.chakanKaoqin = chakanKaoqin;
    this.flag = flag;
    this.gongqi = gongqi;
    this.level = level;
    this.lookBtnView = lookBtnView;
    this.name = name;
    this.planEnd = planEnd;
    this.planStart = planStart;
    this.renshu = renshu;
    this.taskProgressBar = taskProgressBar;
    this.taskRecord = taskRecord;
    this.taskState = taskState;
    this.taskTitle = taskTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach, so the root keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the call returns the FrameLayout root that bind casts.
    View root = inflater.inflate(R.layout.item_lingxing_yonggong_task, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Each lookup that returns null breaks out here and skips all later ones, so at most one id is
    // reported.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.chakan_kaoqin;
      TextView chakanKaoqin = ViewBindings.findChildViewById(rootView, id);
      if (chakanKaoqin == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.gongqi;
      TextView gongqi = ViewBindings.findChildViewById(rootView, id);
      if (gongqi == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.look_btn_view;
      LinearLayout lookBtnView = ViewBindings.findChildViewById(rootView, id);
      if (lookBtnView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.plan_end;
      TextView planEnd = ViewBindings.findChildViewById(rootView, id);
      if (planEnd == null) {
        break missingId;
      }

      id = R.id.plan_start;
      TextView planStart = ViewBindings.findChildViewById(rootView, id);
      if (planStart == null) {
        break missingId;
      }

      id = R.id.renshu;
      TextView renshu = ViewBindings.findChildViewById(rootView, id);
      if (renshu == null) {
        break missingId;
      }

      id = R.id.task_progress_bar;
      // A view with this id but of another class makes this assignment throw ClassCastException
      // rather than reach the null check.
      TaskProgressBar taskProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (taskProgressBar == null) {
        break missingId;
      }

      id = R.id.task_record;
      TextView taskRecord = ViewBindings.findChildViewById(rootView, id);
      if (taskRecord == null) {
        break missingId;
      }

      id = R.id.task_state;
      // Only presence is checked; any View subclass with this id is accepted.
      View taskState = ViewBindings.findChildViewById(rootView, id);
      if (taskState == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      // Reached with all fourteen lookups non-null; the root cast fails with ClassCastException
      // unless the root is a FrameLayout.
      return new TaskItemBinding((FrameLayout) rootView, avatar, chakanKaoqin, flag, gongqi, level,
          lookBtnView, name, planEnd, planStart, renshu, taskProgressBar, taskRecord, taskState,
          taskTitle);
    }
    // With avatar through renshu present but task_progress_bar absent, id is
    // R.id.task_progress_bar and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
