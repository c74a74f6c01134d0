/*
 * Collects the FrameLayout root of layout_todo_type_3 and twenty-two views under it into final
 * fields, so code showing an item can reach each view directly. Inflation and binding are split:
 * the inflate overloads only create the tree and then delegate to bind, which resolves the views
 * one ID at a time and builds the object through the constructor. Two views use classes outside
 * the platform, RoundedImageView and TaskProgressBar, and one, taskState, is kept as a plain View.
 * If any ID is absent or the root is not a FrameLayout, bind throws and no binding is made.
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

public final class TodoType3Binding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Comes from the RoundedImageView library; the layout's view with this ID must be that class or
   * a subclass for bind to succeed.
   */
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView chakanKaoqin;

  @NonNull
  public final TextView comment;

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
  public final ImageView qianzhengFlag;

  @NonNull
  public final TextView qianzhengGongqi;

  @NonNull
  public final TextView qianzhengLevel;

  @NonNull
  public final TextView qianzhengPlanEnd;

  @NonNull
  public final TextView qianzhengPlanStart;

  @NonNull
  public final FrameLayout qianzhengTaskView;

  @NonNull
  public final TextView renshu;

  /**
   * Typed as the imported TaskProgressBar widget, so its own methods are reachable without a cast.
   */
  @NonNull
  public final TaskProgressBar taskProgressBar;

  /**
   * Held as a plain View: only View methods are available on it without a cast, and bind accepts
   * any view class under this ID.
   */
  @NonNull
  public final View taskState;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final FrameLayout taskView;

  @NonNull
  public final TextView title;

  /**
   * Assigns the twenty-three references as given and checks none of them; building this directly
   * instead of through bind skips the presence checks bind performs.
   */
  public TodoType3Binding(@NonNull FrameLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull TextView chakanKaoqin, @NonNull TextView comment, @NonNull ImageView flag,
      @NonNull TextView gongqi, @NonNull TextView level, @NonNull LinearLayout lookBtnView,
      @NonNull TextView name, @NonNull TextView planEnd, @NonNull TextView planStart,
      @NonNull ImageView qianzhengFlag, @NonNull TextView qianzhengGongqi,
      @NonNull TextView qianzhengLevel, @NonNull TextView qianzhengPlanEnd,
      @NonNull TextView qianzhengPlanStart, @NonNull FrameLayout qianzhengTaskView,
      @NonNull TextView renshu, @NonNull TaskProgressBar taskProgressBar,
      @NonNull View taskState, @NonNull TextView taskTitle, @NonNull FrameLayout taskView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.chakanKaoqin = chakanKaoqin;
    this.comment = comment;
    this.flag = flag;
    this.gongqi = gongqi;
    this.level = level;
    this.lookBtnView = lookBtnView;
    this.name = name;
    this.planEnd = planEnd;
    this.planStart = planStart;
    this.qianzhengFlag = qianzhengFlag;
    this.qianzhengGongqi = qianzhengGongqi;
    this.qianzhengLevel = qianzhengLevel;
    this.qianzhengPlanEnd = qianzhengPlanEnd;
    this.qianzhengPlanStart = qianzhengPlanStart;
    this.qianzhengTaskView = qianzhengTaskView;
    this.renshu = renshu;
    this.taskProgressBar = taskProgressBar;
    this.taskState = taskState;
    this.taskTitle = taskTitle;
    this.taskView = taskView;
    this.title = title;
  }

  /**
   * Returns the FrameLayout that bind was given, typed more narrowly than ViewBinding requires.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoType3Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): no parent is used and nothing is attached, so
    // the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoType3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, lets the inflater create fitting layout params for the root, but
    // attaching stays manual so that root is the layout's own top view; inflating with
    // attachToRoot true would return the parent instead.
    View root = inflater.inflate(R.layout.layout_todo_type_3, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null one throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoType3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one is reported by name.
    int id;
    // Each lookup below sets id before it runs, so on a break id names exactly the view that was
    // not found.
    missingId: {
      id = R.id.avatar;
      // The expected class comes from this declaration; a view with this ID of another class fails
      // with ClassCastException, not the missing-view message.
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.chakan_kaoqin;
      TextView chakanKaoqin = ViewBindings.findChildViewById(rootView, id);
      if (chakanKaoqin == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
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

      id = R.id.qianzheng_flag;
      ImageView qianzhengFlag = ViewBindings.findChildViewById(rootView, id);
      if (qianzhengFlag == null) {
        break missingId;
      }

      id = R.id.qianzheng_gongqi;
      TextView qianzhengGongqi = ViewBindings.findChildViewById(rootView, id);
      if (qianzhengGongqi == null) {
        break missingId;
      }

      id = R.id.qianzheng_level;
      TextView qianzhengLevel = ViewBindings.findChildViewById(rootView, id);
      if (qianzhengLevel == null) {
        break missingId;
      }

      id = R.id.qianzheng_plan_end;
      TextView qianzhengPlanEnd = ViewBindings.findChildViewById(rootView, id);
      if (qianzhengPlanEnd == null) {
        break missingId;
      }

      id = R.id.qianzheng_plan_start;
      TextView qianzhengPlanStart = ViewBindings.findChildViewById(rootView, id);
      if (qianzhengPlanStart == null) {
        break missingId;
      }

      id = R.id.qianzheng_task_view;
      FrameLayout qianzhengTaskView = ViewBindings.findChildViewById(rootView, id);
      if (qianzhengTaskView == null) {
        break missingId;
      }

      id = R.id.renshu;
      TextView renshu = ViewBindings.findChildViewById(rootView, id);
      if (renshu == null) {
        break missingId;
      }

      id = R.id.task_progress_bar;
      TaskProgressBar taskProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (taskProgressBar == null) {
        break missingId;
      }

      id = R.id.task_state;
      // Assigned to View, so this lookup only fails when no view has the ID, whatever its class.
      View taskState = ViewBindings.findChildViewById(rootView, id);
      if (taskState == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.task_view;
      FrameLayout taskView = ViewBindings.findChildViewById(rootView, id);
      if (taskView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the cast still throws
      // ClassCastException if the root is not a FrameLayout.
      return new TodoType3Binding((FrameLayout) rootView, avatar, chakanKaoqin, comment, flag,
          gongqi, level, lookBtnView, name, planEnd, planStart, qianzhengFlag, qianzhengGongqi,
          qianzhengLevel, qianzhengPlanEnd, qianzhengPlanStart, qianzhengTaskView, renshu,
          taskProgressBar, taskState, taskTitle, taskView, title);
    }
    // Only a break reaches this. For example, if the layout lacked both renshu and title, renshu
    // is looked up first, so the message names it as a full package:type/entry resource name
    // ending in id/renshu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
