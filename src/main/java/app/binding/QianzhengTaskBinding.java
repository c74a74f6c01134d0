/*
 * Holds typed references to the views of the item_qianzheng_task layout: fourteen required
 * children under a LinearLayout root. inflate creates the tree, optionally attaches it, and passes
 * the root to bind. bind looks up each child by id in a fixed order and builds the binding only if
 * every lookup succeeds. A single absent view makes bind throw a NullPointerException naming that
 * view's resource, so the layout must contain every id bind asks for.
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
import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nortetec.redhat.widget.TaskProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class QianzhengTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView chakanKaoqin;

  @NonNull
  public final LinearLayout lookBtnView;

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

  /**
   * The field's type must match the widget declared under R.id.task_progress_bar. The lookup
   * result is assigned through an unchecked generic return, so a different class there fails with
   * ClassCastException in bind.
   */
  @NonNull
  public final TaskProgressBar taskProgressBar;

  @NonNull
  public final TextView taskRecord;

  @NonNull
  public final TextView taskRenshu;

  /**
   * taskState is typed as a plain View, so without a cast only View methods such as setVisibility
   * or setBackground are available on it.
   */
  @NonNull
  public final View taskState;

  @NonNull
  public final TextView taskTitle;

  /**
   * The constructor does no null checks; bind is the route that ensures all fourteen views and the
   * root are present.
   */
  public QianzhengTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView chakanKaoqin,
      @NonNull LinearLayout lookBtnView, @NonNull RoundedImageView taskAvatar,
      @NonNull ImageView taskFlag, @NonNull TextView taskGongqi, @NonNull TextView taskLevel,
      @NonNull TextView taskNickName, @NonNull TextView taskPlanEnd, @NonNull TextView taskPlanStart,
      @NonNull TaskProgressBar taskProgressBar, @NonNull TextView taskRecord,
      @NonNull TextView taskRenshu, @NonNull View taskState, @NonNull TextView taskTitle) {
    this.rootView = rootView;
    this.chakanKaoqin = chakanKaoqin;
    this.lookBtnView = lookBtnView;
    this.taskAvatar = taskAvatar;
    this.taskFlag = taskFlag;
    this.taskGongqi = taskGongqi;
    this.taskLevel = taskLevel;
    this.taskNickName = taskNickName;
    this.taskPlanEnd = taskPlanEnd;
    this.taskPlanStart = taskPlanStart;
    this.taskProgressBar = taskProgressBar;
    this.taskRecord = taskRecord;
    this.taskRenshu = taskRenshu;
    this.taskState = taskState;
    this.taskTitle = taskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QianzhengTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QianzhengTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is done below and only on request.
    View root = inflater.inflate(R.layout.item_qianzheng_task, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent fails here, since addView is called on
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QianzhengTaskBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, report its resource name.
    int id;
    // The labeled block lets every failed lookup jump to the single error path after it, while
    // full success returns from inside the block.
    missingId: {
      id = R.id.chakan_kaoqin;
      TextView chakanKaoqin = ViewBindings.findChildViewById(rootView, id);
      if (chakanKaoqin == null) {
        break missingId;
      }

      id = R.id.look_btn_view;
      LinearLayout lookBtnView = ViewBindings.findChildViewById(rootView, id);
      if (lookBtnView == null) {
        break missingId;
      }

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

      // Assigning to a TaskProgressBar variable casts the result. A view of another class under
      // this id throws ClassCastException rather than yielding null and taking the error path.
      id = R.id.task_progress_bar;
      TaskProgressBar taskProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (taskProgressBar == null) {
        break missingId;
      }

      id = R.id.task_record;
      TextView taskRecord = ViewBindings.findChildViewById(rootView, id);
      if (taskRecord == null) {
        break missingId;
      }

      id = R.id.task_renshu;
      TextView taskRenshu = ViewBindings.findChildViewById(rootView, id);
      if (taskRenshu == null) {
        break missingId;
      }

      id = R.id.task_state;
      // Declared as View, so any view class under task_state is accepted without a class mismatch.
      View taskState = ViewBindings.findChildViewById(rootView, id);
      if (taskState == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor parameters; all but the root are passed
      // exactly as found above.
      return new QianzhengTaskBinding((LinearLayout) rootView, chakanKaoqin, lookBtnView, taskAvatar,
          taskFlag, taskGongqi, taskLevel, taskNickName, taskPlanEnd, taskPlanStart,
          taskProgressBar, taskRecord, taskRenshu, taskState, taskTitle);
    }
    // For example, if every lookup through task_progress_bar succeeds but task_record is absent,
    // id is R.id.task_record. getResourceName then returns a name of the form
    // package:id/task_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
