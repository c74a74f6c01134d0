package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nortetec.redhat.widget.TitleBar;

import c.n0_2;
import c.p0_2;
import v1.c_2;
import v1.d_2;

/**
 * View holder for the activity_modify_task layout. The constructor sets each field once. bind only
 * builds an instance after all 47 child lookups return a view, so no field is null on an instance
 * made through bind or inflate.
 */
public final class ModifyTaskBinding implements c_2 {
  /**
   * The layout's outermost view: the object bind received and the one getRoot returns.
   */
  @n0_2
  public final FrameLayout rootView;

  @n0_2
  public final ImageView addBackTask;

  @n0_2
  public final ImageView addPreTask;

  @n0_2
  public final LinearLayout backTaskPanel;

  @n0_2
  public final TextView cancel;

  @n0_2
  public final LinearLayout doPeopleAvatars;

  @n0_2
  public final TextView doPeopleCount;

  @n0_2
  public final EditText editDesc;

  @n0_2
  public final EditText editName;

  @n0_2
  public final TextView level1;

  @n0_2
  public final TextView level2;

  @n0_2
  public final TextView level3;

  @n0_2
  public final TextView level4;

  @n0_2
  public final ImageView levelIcon;

  @n0_2
  public final LinearLayout levelPanel;

  @n0_2
  public final TextView levelText;

  @n0_2
  public final FrameLayout levelView;

  @n0_2
  public final RoundedImageView managerAvatar;

  @n0_2
  public final TextView managerName;

  @n0_2
  public final LinearLayout managerPanel;

  @n0_2
  public final EditText overdueText;

  @n0_2
  public final LinearLayout overdueView;

  @n0_2
  public final TextView planCancel;

  @n0_2
  public final LinearLayout planDateView;

  @n0_2
  public final TextView planEnd;

  @n0_2
  public final LinearLayout planEndView;

  @n0_2
  public final TextView planOk;

  @n0_2
  public final EditText planPeopleCount;

  @n0_2
  public final FrameLayout planSetView;

  @n0_2
  public final TextView planStart;

  @n0_2
  public final LinearLayout planStartView;

  @n0_2
  public final TextView planTime;

  @n0_2
  public final ImageView planTimeModify;

  @n0_2
  public final LinearLayout preTaskPanel;

  @n0_2
  public final RecyclerView relateTaskRecyclerView;

  @n0_2
  public final TextView save;

  @n0_2
  public final TextView state1;

  @n0_2
  public final TextView state2;

  @n0_2
  public final TextView state3;

  @n0_2
  public final TextView state4;

  @n0_2
  public final TextView state5;

  @n0_2
  public final TextView state6;

  @n0_2
  public final LinearLayout statePanel;

  @n0_2
  public final TextView stateText;

  @n0_2
  public final FrameLayout stateView;

  @n0_2
  public final FrameLayout taskList;

  @n0_2
  public final TitleBar titleBar;

  @n0_2
  public final LinearLayout userPanel;

  /**
   * Stores the given references as they are, with no checks. The argument order must match the
   * field list. Many neighbouring parameters share a type, such as level1 to level4 and state1 to
   * state6, so a swap would still compile but wire the wrong view.
   */
  public ModifyTaskBinding(@n0_2 FrameLayout rootView, @n0_2 ImageView addBackTask,
      @n0_2 ImageView addPreTask, @n0_2 LinearLayout backTaskPanel, @n0_2 TextView cancel,
      @n0_2 LinearLayout doPeopleAvatars, @n0_2 TextView doPeopleCount,
      @n0_2 EditText editDesc, @n0_2 EditText editName, @n0_2 TextView level1,
      @n0_2 TextView level2, @n0_2 TextView level3, @n0_2 TextView level4,
      @n0_2 ImageView levelIcon, @n0_2 LinearLayout levelPanel, @n0_2 TextView levelText,
      @n0_2 FrameLayout levelView, @n0_2 RoundedImageView managerAvatar,
      @n0_2 TextView managerName, @n0_2 LinearLayout managerPanel,
      @n0_2 EditText overdueText, @n0_2 LinearLayout overdueView,
      @n0_2 TextView planCancel, @n0_2 LinearLayout planDateView, @n0_2 TextView planEnd,
      @n0_2 LinearLayout planEndView, @n0_2 TextView planOk,
      @n0_2 EditText planPeopleCount, @n0_2 FrameLayout planSetView, @n0_2 TextView planStart,
      @n0_2 LinearLayout planStartView, @n0_2 TextView planTime,
      @n0_2 ImageView planTimeModify, @n0_2 LinearLayout preTaskPanel,
      @n0_2 RecyclerView relateTaskRecyclerView, @n0_2 TextView save,
      @n0_2 TextView state1, @n0_2 TextView state2, @n0_2 TextView state3,
      @n0_2 TextView state4, @n0_2 TextView state5, @n0_2 TextView state6,
      @n0_2 LinearLayout statePanel, @n0_2 TextView stateText, @n0_2 FrameLayout stateView,
      @n0_2 FrameLayout taskList, @n0_2 TitleBar titleBar,
      @n0_2 LinearLayout userPanel) {
    this.rootView = rootView;
    this.addBackTask = addBackTask;
    this.addPreTask = addPreTask;
    this.backTaskPanel = backTaskPanel;
    this.cancel = cancel;
    this.doPeopleAvatars = doPeopleAvatars;
    this.doPeopleCount = doPeopleCount;
    this.editDesc = editDesc;
    this.editName = editName;
    this.level1 = level1;
    this.level2 = level2;
    this.level3 = level3;
    this.level4 = level4;
    this.levelIcon = levelIcon;
    this.levelPanel = levelPanel;
    this.levelText = levelText;
    this.levelView = levelView;
    this.managerAvatar = managerAvatar;
    this.managerName = managerName;
    this.managerPanel = managerPanel;
    this.overdueText = overdueText;
    this.overdueView = overdueView;
    this.planCancel = planCancel;
    this.planDateView = planDateView;
    this.planEnd = planEnd;
    this.planEndView = planEndView;
    this.planOk = planOk;
    this.planPeopleCount = planPeopleCount;
    this.planSetView = planSetView;
    this.planStart = planStart;
    this.planStartView = planStartView;
    this.planTime = planTime;
    this.planTimeModify = planTimeModify;
    this.preTaskPanel = preTaskPanel;
    this.relateTaskRecyclerView = relateTaskRecyclerView;
    this.save = save;
    this.state1 = state1;
    this.state2 = state2;
    this.state3 = state3;
    this.state4 = state4;
    this.state5 = state5;
    this.state6 = state6;
    this.statePanel = statePanel;
    this.stateText = stateText;
    this.stateView = stateView;
    this.taskList = taskList;
    this.titleBar = titleBar;
    this.userPanel = userPanel;
  }

  @Override
  @n0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static ModifyTaskBinding inflate(@n0_2 LayoutInflater inflater) {
    // Inflates with no parent and does not attach. With a null parent the inflater ignores the
    // root's layout_* attributes, so whoever adds the root to a container has to supply its layout
    // params.
    return inflate(inflater, null, false);
  }

  @n0_2
  public static ModifyTaskBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attaching is done on
    // the line below. With attachToRoot true the inflater would return the parent instead of the
    // inflated root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_modify_task, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here, before
      // any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a view tree that is already inflated. It stops at the first id it cannot resolve, in the
   * order listed below, and looks up no further ids after that.
   */
  @n0_2
  public static ModifyTaskBinding bind(@n0_2 View rootView) {
    // Holds the id of the view being looked up, so a missing one can be reported by name.
    int id;
    // Each step sets id before its lookup runs. A break therefore leaves id holding the first
    // missing view in this order, and the code after the block reports that id.
    missingId: {
      id = R.id.add_back_task;
      // A view found under this id but of another class throws ClassCastException here rather than
      // the missing-view message below. The same holds for every cast in this block.
      ImageView addBackTask = (ImageView) d_2.a(rootView, id);
      if (addBackTask == null) {
        break missingId;
      }

      id = R.id.add_pre_task;
      ImageView addPreTask = (ImageView) d_2.a(rootView, id);
      if (addPreTask == null) {
        break missingId;
      }

      id = R.id.back_task_panel;
      LinearLayout backTaskPanel = (LinearLayout) d_2.a(rootView, id);
      if (backTaskPanel == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = (TextView) d_2.a(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.do_people_avatars;
      LinearLayout doPeopleAvatars = (LinearLayout) d_2.a(rootView, id);
      if (doPeopleAvatars == null) {
        break missingId;
      }

      id = R.id.do_people_count;
      TextView doPeopleCount = (TextView) d_2.a(rootView, id);
      if (doPeopleCount == null) {
        break missingId;
      }

      id = R.id.edit_desc;
      EditText editDesc = (EditText) d_2.a(rootView, id);
      if (editDesc == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = (EditText) d_2.a(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.level_1;
      TextView level1 = (TextView) d_2.a(rootView, id);
      if (level1 == null) {
        break missingId;
      }

      id = R.id.level_2;
      TextView level2 = (TextView) d_2.a(rootView, id);
      if (level2 == null) {
        break missingId;
      }

      id = R.id.level_3;
      TextView level3 = (TextView) d_2.a(rootView, id);
      if (level3 == null) {
        break missingId;
      }

      id = R.id.level_4;
      TextView level4 = (TextView) d_2.a(rootView, id);
      if (level4 == null) {
        break missingId;
      }

      id = R.id.level_icon;
      ImageView levelIcon = (ImageView) d_2.a(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.level_panel;
      LinearLayout levelPanel = (LinearLayout) d_2.a(rootView, id);
      if (levelPanel == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = (TextView) d_2.a(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.level_view;
      FrameLayout levelView = (FrameLayout) d_2.a(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.manager_avatar;
      RoundedImageView managerAvatar = (RoundedImageView) d_2.a(rootView, id);
      if (managerAvatar == null) {
        break missingId;
      }

      id = R.id.manager_name;
      TextView managerName = (TextView) d_2.a(rootView, id);
      if (managerName == null) {
        break missingId;
      }

      id = R.id.manager_panel;
      LinearLayout managerPanel = (LinearLayout) d_2.a(rootView, id);
      if (managerPanel == null) {
        break missingId;
      }

      id = R.id.overdue_text;
      EditText overdueText = (EditText) d_2.a(rootView, id);
      if (overdueText == null) {
        break missingId;
      }

      id = R.id.overdue_view;
      LinearLayout overdueView = (LinearLayout) d_2.a(rootView, id);
      if (overdueView == null) {
        break missingId;
      }

      id = R.id.plan_cancel;
      TextView planCancel = (TextView) d_2.a(rootView, id);
      if (planCancel == null) {
        break missingId;
      }

      id = R.id.plan_date_view;
      LinearLayout planDateView = (LinearLayout) d_2.a(rootView, id);
      if (planDateView == null) {
        break missingId;
      }

      id = R.id.plan_end;
      TextView planEnd = (TextView) d_2.a(rootView, id);
      if (planEnd == null) {
        break missingId;
      }

      id = R.id.plan_end_view;
      LinearLayout planEndView = (LinearLayout) d_2.a(rootView, id);
      if (planEndView == null) {
        break missingId;
      }

      id = R.id.plan_ok;
      TextView planOk = (TextView) d_2.a(rootView, id);
      if (planOk == null) {
        break missingId;
      }

      id = R.id.plan_people_count;
      EditText planPeopleCount = (EditText) d_2.a(rootView, id);
      if (planPeopleCount == null) {
        break missingId;
      }

      id = R.id.plan_set_view;
      FrameLayout planSetView = (FrameLayout) d_2.a(rootView, id);
      if (planSetView == null) {
        break missingId;
      }

      id = R.id.plan_start;
      TextView planStart = (TextView) d_2.a(rootView, id);
      if (planStart == null) {
        break missingId;
      }

      id = R.id.plan_start_view;
      LinearLayout planStartView = (LinearLayout) d_2.a(rootView, id);
      if (planStartView == null) {
        break missingId;
      }

      id = R.id.plan_time;
      TextView planTime = (TextView) d_2.a(rootView, id);
      if (planTime == null) {
        break missingId;
      }

      id = R.id.plan_time_modify;
      ImageView planTimeModify = (ImageView) d_2.a(rootView, id);
      if (planTimeModify == null) {
        break missingId;
      }

      id = R.id.pre_task_panel;
      LinearLayout preTaskPanel = (LinearLayout) d_2.a(rootView, id);
      if (preTaskPanel == null) {
        break missingId;
      }

      id = R.id.relate_task_recycler_view;
      RecyclerView relateTaskRecyclerView = (RecyclerView) d_2.a(rootView, id);
      if (relateTaskRecyclerView == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = (TextView) d_2.a(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.state_1;
      TextView state1 = (TextView) d_2.a(rootView, id);
      if (state1 == null) {
        break missingId;
      }

      id = R.id.state_2;
      TextView state2 = (TextView) d_2.a(rootView, id);
      if (state2 == null) {
        break missingId;
      }

      id = R.id.state_3;
      TextView state3 = (TextView) d_2.a(rootView, id);
      if (state3 == null) {
        break missingId;
      }

      id = R.id.state_4;
      TextView state4 = (TextView) d_2.a(rootView, id);
      if (state4 == null) {
        break missingId;
      }

      id = R.id.state_5;
      TextView state5 = (TextView) d_2.a(rootView, id);
      if (state5 == null) {
        break missingId;
      }

      id = R.id.state_6;
      TextView state6 = (TextView) d_2.a(rootView, id);
      if (state6 == null) {
        break missingId;
      }

      id = R.id.state_panel;
      LinearLayout statePanel = (LinearLayout) d_2.a(rootView, id);
      if (statePanel == null) {
        break missingId;
      }

      id = R.id.state_text;
      TextView stateText = (TextView) d_2.a(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.state_view;
      FrameLayout stateView = (FrameLayout) d_2.a(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.task_list;
      FrameLayout taskList = (FrameLayout) d_2.a(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) d_2.a(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_panel;
      LinearLayout userPanel = (LinearLayout) d_2.a(rootView, id);
      if (userPanel == null) {
        break missingId;
      }

      // Reached only when all 47 lookups returned a view. The root must also be a FrameLayout; any
      // other root class fails this cast even though every child was found.
      return new ModifyTaskBinding((FrameLayout) rootView, addBackTask, addPreTask, backTaskPanel,
          cancel, doPeopleAvatars, doPeopleCount, editDesc, editName, level1, level2, level3,
          level4, levelIcon, levelPanel, levelText, levelView, managerAvatar, managerName,
          managerPanel, overdueText, overdueView, planCancel, planDateView, planEnd, planEndView,
          planOk, planPeopleCount, planSetView, planStart, planStartView, planTime, planTimeModify,
          preTaskPanel, relateTaskRecyclerView, save, state1, state2, state3, state4, state5, state6,
          statePanel, stateText, stateView, taskList, titleBar, userPanel);
    }
    // Reachable only through a break. getResourceName gives the full name, such as
    // "<package>:id/save", so the message names the absent view rather than just its number.
    String missingId = rootView.getResources().getResourceName(id);
    // The absence is reported as a NullPointerException carrying that name. Only the first missing
    // view appears in it, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
