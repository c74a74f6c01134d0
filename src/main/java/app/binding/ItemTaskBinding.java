/*
 * Binds eleven required children of the item_task layout under a LinearLayout root: a rounded
 * avatar, a flag image, a TaskProgressBar, a plain View for task_state and seven TextViews.
 * inflate builds the tree and hands it to bind, which looks up the children in alphabetical id
 * order and throws NullPointerException on the first id it cannot find. The fields are final, so a
 * binding always points at the views of the tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView taskAvatar;

  @NonNull
  public final ImageView taskFlag;

  @NonNull
  public final TextView taskGongqi;

  @NonNull
  public final TextView taskLevel;

  @NonNull
  public final TextView taskNickName;

  @NonNull
  public final TextView taskPlanEnd;

  @NonNull
  public final TextView taskPlanStart;

  @NonNull
  public final TaskProgressBar taskProgressBar;

  @NonNull
  public final TextView taskRenshu;

  /**
   * Typed as plain View, so callers reach only base View methods unless they cast.
   */
  @NonNull
  public final View taskState;

  @NonNull
  public final TextView taskTitle;

  /**
   * Stores its twelve arguments as given, without null checks. bind is the path that confirms
   * every view exists first.
   */
  public ItemTaskBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView taskAvatar, @NonNull ImageView taskFlag,
      @NonNull TextView taskGongqi, @NonNull TextView taskLevel, @NonNull TextView taskNickName,
      @NonNull TextView taskPlanEnd, @NonNull TextView taskPlanStart,
      @NonNull TaskProgressBar taskProgressBar, @NonNull TextView taskRenshu, @NonNull View taskState,
      @NonNull TextView taskTitle) {
    this.rootView = rootView;
    this.taskAvatar = taskAvatar;
    this.taskFlag = taskFlag;
    this.taskGongqi = taskGongqi;
    this.taskLevel = taskLevel;
    this.taskNickName = taskNickName;
    this.taskPlanEnd = taskPlanEnd;
    this.taskPlanStart = taskPlanStart;
    this.taskProgressBar = taskProgressBar;
    this.taskRenshu = taskRenshu;
    this.taskState = taskState;
    this.taskTitle = taskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Covariant override whose declared type, LinearLayout, matches the cast in bind.
    return rootView;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root. Passing parent still lets inflate
    // build LayoutParams of the parent's type.
    View root = inflater.inflate(R.layout.item_task, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure message can name the missing view.
    int id;
    // Each break leaves this block with id naming the failed lookup. On success the return inside
    // the block means the error code below is never reached.
    missingId: {
      id = R.id.task_avatar;
      RoundedImageView taskAvatar = ViewBindings.findChildViewById(rootView, id);
      if (taskAvatar == null) {
        break missingId;
      }

      id = R.id.task_flag;
      ImageView taskFlag = ViewBindings.findChildViewById(rootView, id);
      if (taskFlag == null) {
        break missingId;
      }

      id = R.id.task_gongqi;
      TextView taskGongqi = ViewBindings.findChildViewById(rootView, id);
      if (taskGongqi == null) {
        break missingId;
      }

      id = R.id.task_level;
      TextView taskLevel = ViewBindings.findChildViewById(rootView, id);
      if (taskLevel == null) {
        break missingId;
      }

      id = R.id.task_nick_name;
      TextView taskNickName = ViewBindings.findChildViewById(rootView, id);
      if (taskNickName == null) {
        break missingId;
      }

      id = R.id.task_plan_end;
      TextView taskPlanEnd = ViewBindings.findChildViewById(rootView, id);
      if (taskPlanEnd == null) {
        break missingId;
      }

      id = R.id.task_plan_start;
      TextView taskPlanStart = ViewBindings.findChildViewById(rootView, id);
      if (taskPlanStart == null) {
        break missingId;
      }

      id = R.id.task_progress_bar;
      TaskProgressBar taskProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (taskProgressBar == null) {
        break missingId;
      }

      id = R.id.task_renshu;
      TextView taskRenshu = ViewBindings.findChildViewById(rootView, id);
      if (taskRenshu == null) {
        break missingId;
      }

      id = R.id.task_state;
      View taskState = ViewBindings.findChildViewById(rootView, id);
      if (taskState == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      // All eleven lookups passed, but the root must still be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ItemTaskBinding((LinearLayout) rootView, taskAvatar, taskFlag, taskGongqi,
          taskLevel, taskNickName, taskPlanEnd, taskPlanStart, taskProgressBar, taskRenshu,
          taskState, taskTitle);
    }
    // Example: a layout lacking task_renshu and task_title passes the first eight lookups, breaks
    // at task_renshu, and the message ends with id/task_renshu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
