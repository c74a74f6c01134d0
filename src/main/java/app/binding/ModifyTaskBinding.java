/*
 * Holds typed references to the views of the activity_modify_task layout, so callers can reach
 * them without their own lookups by id. The usual path is inflate, then bind, then the
 * constructor. inflate builds the view tree, bind looks up forty-seven child views by id in a
 * fixed order, and the constructor stores them with the root in final fields. bind stops at the
 * first id it cannot find and throws with that id's resource name, so an instance is returned only
 * when every looked-up view exists. getRoot hands back the root FrameLayout for the caller to
 * place on screen.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ModifyTaskBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts whatever view it receives to FrameLayout, so a root of another
   * type fails with ClassCastException before any instance exists.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView addBackTask;

  @NonNull
  public final ImageView addPreTask;

  @NonNull
  public final LinearLayout backTaskPanel;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout doPeopleAvatars;

  @NonNull
  public final TextView doPeopleCount;

  @NonNull
  public final EditText editDesc;

  @NonNull
  public final EditText editName;

  /**
   * level1 to level4 correspond one-to-one to R.id.level_1 through level_4, and bind looks them up
   * in that numeric order.
   */
  @NonNull
  public final TextView level1;

  @NonNull
  public final TextView level2;

  @NonNull
  public final TextView level3;

  @NonNull
  public final TextView level4;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final LinearLayout levelPanel;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final FrameLayout levelView;

  /**
   * Typed as RoundedImageView, so the view with id manager_avatar must be that class or a
   * subclass; a plain ImageView under that id would make the cast in bind throw
   * ClassCastException.
   */
  @NonNull
  public final RoundedImageView managerAvatar;

  @NonNull
  public final TextView managerName;

  @NonNull
  public final LinearLayout managerPanel;

  @NonNull
  public final EditText overdueText;

  @NonNull
  public final LinearLayout overdueView;

  @NonNull
  public final TextView planCancel;

  @NonNull
  public final LinearLayout planDateView;

  @NonNull
  public final TextView planEnd;

  @NonNull
  public final LinearLayout planEndView;

  @NonNull
  public final TextView planOk;

  @NonNull
  public final EditText planPeopleCount;

  @NonNull
  public final FrameLayout planSetView;

  @NonNull
  public final TextView planStart;

  @NonNull
  public final LinearLayout planStartView;

  @NonNull
  public final TextView planTime;

  @NonNull
  public final ImageView planTimeModify;

  @NonNull
  public final LinearLayout preTaskPanel;

  /**
   * Nothing in this class sets an adapter on this list, so it shows no items until the caller
   * provides one.
   */
  @NonNull
  public final RecyclerView relateTaskRecyclerView;

  @NonNull
  public final TextView save;

  /**
   * state1 to state6 correspond one-to-one to R.id.state_1 through state_6 and are looked up in
   * that order.
   */
  @NonNull
  public final TextView state1;

  @NonNull
  public final TextView state2;

  @NonNull
  public final TextView state3;

  @NonNull
  public final TextView state4;

  @NonNull
  public final TextView state5;

  @NonNull
  public final TextView state6;

  @NonNull
  public final LinearLayout statePanel;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final FrameLayout stateView;

  @NonNull
  public final FrameLayout taskList;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout userPanel;

  public ModifyTaskBinding(@NonNull FrameLayout rootView, @NonNull ImageView addBackTask,
      @NonNull ImageView addPreTask, @NonNull LinearLayout backTaskPanel, @NonNull TextView cancel,
      @NonNull LinearLayout doPeopleAvatars, @NonNull TextView doPeopleCount,
      @NonNull EditText editDesc, @NonNull EditText editName, @NonNull TextView level1,
      @NonNull TextView level2, @NonNull TextView level3, @NonNull TextView level4,
      @NonNull ImageView levelIcon, @NonNull LinearLayout levelPanel, @NonNull TextView levelText,
      @NonNull FrameLayout levelView, @NonNull RoundedImageView managerAvatar,
      @NonNull TextView managerName, @NonNull LinearLayout managerPanel,
      @NonNull EditText overdueText, @NonNull LinearLayout overdueView,
      @NonNull TextView planCancel, @NonNull LinearLayout planDateView, @NonNull TextView planEnd,
      @NonNull LinearLayout planEndView, @NonNull TextView planOk,
      @NonNull EditText planPeopleCount, @NonNull FrameLayout planSetView, @NonNull TextView planStart,
      @NonNull LinearLayout planStartView, @NonNull TextView planTime,
      @NonNull ImageView planTimeModify, @NonNull LinearLayout preTaskPanel,
      @NonNull RecyclerView relateTaskRecyclerView, @NonNull TextView save,
      @NonNull TextView state1, @NonNull TextView state2, @NonNull TextView state3,
      @NonNull TextView state4, @NonNull TextView state5, @NonNull TextView state6,
      @NonNull LinearLayout statePanel, @NonNull TextView stateText, @NonNull FrameLayout stateView,
      @NonNull FrameLayout taskList, @NonNull TitleBar titleBar,
      @NonNull LinearLayout userPanel) {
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

  /**
   * Returns the same FrameLayout passed to the constructor, which for instances made by inflate is
   * the top of the freshly inflated tree.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent. The layout's root is inflated without a parent to supply LayoutParams, so
   * its layout width and height attributes have nothing to build them from, and nothing is
   * attached; the caller places getRoot() itself.
   */
  @NonNull
  public static ModifyTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_modify_task and binds it. parent goes to the inflater so the root gets
   * LayoutParams built by that parent, but attachment is passed as false there and done by addView
   * instead. When the inflater attaches, it returns the parent rather than the layout's root, and
   * bind needs the layout's root.
   */
  @NonNull
  public static ModifyTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_task, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    // The view is added before bind runs, so if bind throws, the view stays in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Does no inflating; it accepts any view whose tree already holds the layout. Lookups run from
   * add_back_task to user_panel in the order below, and each result is cast to its field's type. A
   * view with the right id but the wrong class therefore throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static ModifyTaskBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block works as a forward jump. A null lookup breaks out past the return and
    // falls through to the error path, with id still holding the id that failed. Example: if
    // add_back_task and add_pre_task resolve but back_task_panel does not, id is
    // R.id.back_task_panel when the block is left. Only that first missing id is reported, even if
    // later ones are also absent.
    missingId: {
      id = R.id.add_back_task;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. It returns null when nothing matches or when rootView is not a ViewGroup. If two
      // children hold the same id, the one found first in child order wins.
      ImageView addBackTask = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addBackTask == null) {
        break missingId;
      }

      id = R.id.add_pre_task;
      ImageView addPreTask = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addPreTask == null) {
        break missingId;
      }

      id = R.id.back_task_panel;
      LinearLayout backTaskPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (backTaskPanel == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.do_people_avatars;
      LinearLayout doPeopleAvatars = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (doPeopleAvatars == null) {
        break missingId;
      }

      id = R.id.do_people_count;
      TextView doPeopleCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (doPeopleCount == null) {
        break missingId;
      }

      id = R.id.edit_desc;
      EditText editDesc = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editDesc == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.level_1;
      TextView level1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (level1 == null) {
        break missingId;
      }

      id = R.id.level_2;
      TextView level2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (level2 == null) {
        break missingId;
      }

      id = R.id.level_3;
      TextView level3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (level3 == null) {
        break missingId;
      }

      id = R.id.level_4;
      TextView level4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (level4 == null) {
        break missingId;
      }

      id = R.id.level_icon;
      ImageView levelIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.level_panel;
      LinearLayout levelPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (levelPanel == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.level_view;
      FrameLayout levelView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.manager_avatar;
      RoundedImageView managerAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (managerAvatar == null) {
        break missingId;
      }

      id = R.id.manager_name;
      TextView managerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (managerName == null) {
        break missingId;
      }

      id = R.id.manager_panel;
      LinearLayout managerPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (managerPanel == null) {
        break missingId;
      }

      id = R.id.overdue_text;
      EditText overdueText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (overdueText == null) {
        break missingId;
      }

      id = R.id.overdue_view;
      LinearLayout overdueView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (overdueView == null) {
        break missingId;
      }

      id = R.id.plan_cancel;
      TextView planCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (planCancel == null) {
        break missingId;
      }

      id = R.id.plan_date_view;
      LinearLayout planDateView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (planDateView == null) {
        break missingId;
      }

      id = R.id.plan_end;
      TextView planEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (planEnd == null) {
        break missingId;
      }

      id = R.id.plan_end_view;
      LinearLayout planEndView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (planEndView == null) {
        break missingId;
      }

      id = R.id.plan_ok;
      TextView planOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (planOk == null) {
        break missingId;
      }

      id = R.id.plan_people_count;
      EditText planPeopleCount = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (planPeopleCount == null) {
        break missingId;
      }

      id = R.id.plan_set_view;
      FrameLayout planSetView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (planSetView == null) {
        break missingId;
      }

      id = R.id.plan_start;
      TextView planStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (planStart == null) {
        break missingId;
      }

      id = R.id.plan_start_view;
      LinearLayout planStartView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (planStartView == null) {
        break missingId;
      }

      id = R.id.plan_time;
      TextView planTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (planTime == null) {
        break missingId;
      }

      id = R.id.plan_time_modify;
      ImageView planTimeModify = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (planTimeModify == null) {
        break missingId;
      }

      id = R.id.pre_task_panel;
      LinearLayout preTaskPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (preTaskPanel == null) {
        break missingId;
      }

      id = R.id.relate_task_recycler_view;
      RecyclerView relateTaskRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (relateTaskRecyclerView == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.state_1;
      TextView state1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (state1 == null) {
        break missingId;
      }

      id = R.id.state_2;
      TextView state2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (state2 == null) {
        break missingId;
      }

      id = R.id.state_3;
      TextView state3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (state3 == null) {
        break missingId;
      }

      id = R.id.state_4;
      TextView state4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (state4 == null) {
        break missingId;
      }

      id = R.id.state_5;
      TextView state5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (state5 == null) {
        break missingId;
      }

      id = R.id.state_6;
      TextView state6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (state6 == null) {
        break missingId;
      }

      id = R.id.state_panel;
      LinearLayout statePanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (statePanel == null) {
        break missingId;
      }

      id = R.id.state_text;
      TextView stateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.state_view;
      FrameLayout stateView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.task_list;
      FrameLayout taskList = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_panel;
      LinearLayout userPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (userPanel == null) {
        break missingId;
      }

      // Reached only when all forty-seven lookups succeeded. rootView is cast to FrameLayout only
      // here, after the lookups. Arguments must follow the constructor's parameter order exactly;
      // many neighbours share a type such as TextView, so a swapped pair would still compile but
      // store the wrong views.
      return new ModifyTaskBinding((FrameLayout) rootView, addBackTask, addPreTask, backTaskPanel,
          cancel, doPeopleAvatars, doPeopleCount, editDesc, editName, level1, level2, level3,
          level4, levelIcon, levelPanel, levelText, levelView, managerAvatar, managerName,
          managerPanel, overdueText, overdueView, planCancel, planDateView, planEnd, planEndView,
          planOk, planPeopleCount, planSetView, planStart, planStartView, planTime, planTimeModify,
          preTaskPanel, relateTaskRecyclerView, save, state1, state2, state3, state4, state5, state6,
          statePanel, stateText, stateView, taskList, titleBar, userPanel);
    }
    // Turns the numeric id left by the failed lookup into its full resource name, of the form
    // package:id/entry, so the message names the entry, for example id/back_task_panel in the case
    // traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
