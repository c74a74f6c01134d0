/*
 * Gives typed access to the views of the activity_add_task layout, so callers reach each child
 * without their own id lookups. A caller gets an instance in one of two ways: by inflating the
 * layout through either inflate overload, or by passing an already inflated root to bind. Both
 * paths end in bind, which finds every child by id under the root and only then calls the
 * constructor. The instance keeps the root and forty children in final fields that are set once
 * and never reassigned. A missing child makes bind throw, so a half-filled binding is never
 * returned.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nortetec.redhat.widget.TitleBar;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. The fields are public
 * and final: holders read views directly and cannot swap them after construction.
 */
public final class ActivityAddTaskBinding implements ViewBinding {
  /**
   * The inflated layout root itself; bind casts the root it is given to FrameLayout and stores
   * that same object here.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView addPreTask;

  @NonNull
  public final TextView textC1;

  @NonNull
  public final TextView textC2;

  @NonNull
  public final TextView textC3;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final FrameLayout categoryView;

  @NonNull
  public final LinearLayout doPeopleAvatars;

  @NonNull
  public final TextView doPeopleCount;

  /**
   * Along with editName, an EditText, so the holder can read typed text from it, unlike the
   * TextView fields.
   */
  @NonNull
  public final EditText editDesc;

  @NonNull
  public final EditText editName;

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
   * Typed as RoundedImageView from the roundedimageview library; bind matches only by id, and the
   * type is enforced by the assignment in bind.
   */
  @NonNull
  public final RoundedImageView managerAvatar;

  @NonNull
  public final TextView managerName;

  @NonNull
  public final LinearLayout managerPanel;

  @NonNull
  public final TextView planCancel;

  @NonNull
  public final TextView planEnd;

  @NonNull
  public final LinearLayout planEndView;

  @NonNull
  public final TextView planOk;

  /**
   * Unlike planStart, planEnd and planTime, this plan field is an EditText and so accepts input.
   */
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
   * The binding only hands this RecyclerView over; nothing here sets an adapter or layout manager
   * on it.
   */
  @NonNull
  public final RecyclerView relateTaskRecyclerView;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView taskCategoryName;

  @NonNull
  public final LinearLayout taskCategoryPanel;

  @NonNull
  public final LinearLayout taskCategoryView;

  @NonNull
  public final FrameLayout taskList;

  /**
   * A custom TitleBar widget, looked up by id like the framework views.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout userPanel;

  public ActivityAddTaskBinding(@NonNull FrameLayout rootView, @NonNull ImageView addPreTask,
      @NonNull TextView textC1, @NonNull TextView textC2, @NonNull TextView textC3, @NonNull TextView cancel,
      @NonNull FrameLayout categoryView, @NonNull LinearLayout doPeopleAvatars,
      @NonNull TextView doPeopleCount, @NonNull EditText editDesc, @NonNull EditText editName,
      @NonNull TextView level1, @NonNull TextView level2, @NonNull TextView level3,
      @NonNull TextView level4, @NonNull ImageView levelIcon, @NonNull LinearLayout levelPanel,
      @NonNull TextView levelText, @NonNull FrameLayout levelView,
      @NonNull RoundedImageView managerAvatar, @NonNull TextView managerName,
      @NonNull LinearLayout managerPanel, @NonNull TextView planCancel, @NonNull TextView planEnd,
      @NonNull LinearLayout planEndView, @NonNull TextView planOk, @NonNull EditText planPeopleCount,
      @NonNull FrameLayout planSetView, @NonNull TextView planStart,
      @NonNull LinearLayout planStartView, @NonNull TextView planTime,
      @NonNull ImageView planTimeModify, @NonNull LinearLayout preTaskPanel,
      @NonNull RecyclerView relateTaskRecyclerView, @NonNull TextView save,
      @NonNull TextView taskCategoryName, @NonNull LinearLayout taskCategoryPanel,
      @NonNull LinearLayout taskCategoryView, @NonNull FrameLayout taskList,
      @NonNull TitleBar titleBar, @NonNull LinearLayout userPanel) {
    this.rootView = rootView;
    this.addPreTask = addPreTask;
    this.textC1 = textC1;
    this.textC2 = textC2;
    this.textC3 = textC3;
    this.cancel = cancel;
    this.categoryView = categoryView;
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
    this.planCancel = planCancel;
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
    this.taskCategoryName = taskCategoryName;
    this.taskCategoryPanel = taskCategoryPanel;
    this.taskCategoryView = taskCategoryView;
    this.taskList = taskList;
    this.titleBar = titleBar;
    this.userPanel = userPanel;
  }

  /**
   * Returns the same root on every call, typed as FrameLayout rather than View so callers need no
   * cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes from the XML do not become
   * LayoutParams, and the root is left detached.
   */
  @NonNull
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Here parent only supplies the root's LayoutParams during inflation; attaching is controlled by
   * the flag below. When attachToParent is true, parent must not be null.
   */
  @NonNull
  public static ActivityAddTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root; with true it would return
    // parent, and bind and its FrameLayout cast would act on the wrong view.
    View root = inflater.inflate(R.layout.activity_add_task, parent, false);
    if (attachToParent) {
      // Attached before bind runs; bind searches only beneath rootView, so attaching does not
      // change what it finds.
      parent.addView(root);
    }
    // Every lookup and the failure on a missing view happen in bind, so both inflate overloads and
    // direct bind calls behave the same.
    return bind(root);
  }

  /**
   * Accepts any already inflated root. rootView must be a FrameLayout and must hold every required
   * id beneath it, or this method throws. Lookups run in the fixed order below and stop at the
   * first missing view, so only that view is reported and later ones are not checked.
   */
  @NonNull
  public static ActivityAddTaskBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    // Labels have their own namespace, so this label and the String missingId below can share a
    // name. Normal completion leaves through the return, so control falls out of the block only
    // through a break.
    missingId: {
      // Setting id before each lookup is what lets the code after the block name the failing view.
      id = R.id.add_pre_task;
      // findChildViewById searches the children of rootView, not rootView itself. The result's
      // type comes from this assignment, so a view of another class under this id throws
      // ClassCastException here instead of yielding null.
      ImageView addPreTask = ViewBindings.findChildViewById(rootView, id);
      if (addPreTask == null) {
        break missingId;
      }

      id = R.id.c_1;
      TextView textC1 = ViewBindings.findChildViewById(rootView, id);
      if (textC1 == null) {
        break missingId;
      }

      id = R.id.c_2;
      TextView textC2 = ViewBindings.findChildViewById(rootView, id);
      if (textC2 == null) {
        break missingId;
      }

      // Example: if c_3 is absent, add_pre_task, c_1 and c_2 are found, id still holds R.id.c_3
      // when the break runs, and the message names c_3.
      id = R.id.c_3;
      TextView textC3 = ViewBindings.findChildViewById(rootView, id);
      if (textC3 == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.category_view;
      FrameLayout categoryView = ViewBindings.findChildViewById(rootView, id);
      if (categoryView == null) {
        break missingId;
      }

      id = R.id.do_people_avatars;
      LinearLayout doPeopleAvatars = ViewBindings.findChildViewById(rootView, id);
      if (doPeopleAvatars == null) {
        break missingId;
      }

      id = R.id.do_people_count;
      TextView doPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (doPeopleCount == null) {
        break missingId;
      }

      id = R.id.edit_desc;
      EditText editDesc = ViewBindings.findChildViewById(rootView, id);
      if (editDesc == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.level_1;
      TextView level1 = ViewBindings.findChildViewById(rootView, id);
      if (level1 == null) {
        break missingId;
      }

      id = R.id.level_2;
      TextView level2 = ViewBindings.findChildViewById(rootView, id);
      if (level2 == null) {
        break missingId;
      }

      id = R.id.level_3;
      TextView level3 = ViewBindings.findChildViewById(rootView, id);
      if (level3 == null) {
        break missingId;
      }

      id = R.id.level_4;
      TextView level4 = ViewBindings.findChildViewById(rootView, id);
      if (level4 == null) {
        break missingId;
      }

      id = R.id.level_icon;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.level_panel;
      LinearLayout levelPanel = ViewBindings.findChildViewById(rootView, id);
      if (levelPanel == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.level_view;
      FrameLayout levelView = ViewBindings.findChildViewById(rootView, id);
      if (levelView == null) {
        break missingId;
      }

      id = R.id.manager_avatar;
      RoundedImageView managerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (managerAvatar == null) {
        break missingId;
      }

      id = R.id.manager_name;
      TextView managerName = ViewBindings.findChildViewById(rootView, id);
      if (managerName == null) {
        break missingId;
      }

      id = R.id.manager_panel;
      LinearLayout managerPanel = ViewBindings.findChildViewById(rootView, id);
      if (managerPanel == null) {
        break missingId;
      }

      id = R.id.plan_cancel;
      TextView planCancel = ViewBindings.findChildViewById(rootView, id);
      if (planCancel == null) {
        break missingId;
      }

      id = R.id.plan_end;
      TextView planEnd = ViewBindings.findChildViewById(rootView, id);
      if (planEnd == null) {
        break missingId;
      }

      id = R.id.plan_end_view;
      LinearLayout planEndView = ViewBindings.findChildViewById(rootView, id);
      if (planEndView == null) {
        break missingId;
      }

      id = R.id.plan_ok;
      TextView planOk = ViewBindings.findChildViewById(rootView, id);
      if (planOk == null) {
        break missingId;
      }

      id = R.id.plan_people_count;
      EditText planPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (planPeopleCount == null) {
        break missingId;
      }

      id = R.id.plan_set_view;
      FrameLayout planSetView = ViewBindings.findChildViewById(rootView, id);
      if (planSetView == null) {
        break missingId;
      }

      id = R.id.plan_start;
      TextView planStart = ViewBindings.findChildViewById(rootView, id);
      if (planStart == null) {
        break missingId;
      }

      id = R.id.plan_start_view;
      LinearLayout planStartView = ViewBindings.findChildViewById(rootView, id);
      if (planStartView == null) {
        break missingId;
      }

      id = R.id.plan_time;
      TextView planTime = ViewBindings.findChildViewById(rootView, id);
      if (planTime == null) {
        break missingId;
      }

      id = R.id.plan_time_modify;
      ImageView planTimeModify = ViewBindings.findChildViewById(rootView, id);
      if (planTimeModify == null) {
        break missingId;
      }

      id = R.id.pre_task_panel;
      LinearLayout preTaskPanel = ViewBindings.findChildViewById(rootView, id);
      if (preTaskPanel == null) {
        break missingId;
      }

      id = R.id.relate_task_recycler_view;
      // The same type rule applies here: a view under relate_task_recycler_view that is not a
      // RecyclerView fails at this assignment.
      RecyclerView relateTaskRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (relateTaskRecyclerView == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.task_category_name;
      TextView taskCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (taskCategoryName == null) {
        break missingId;
      }

      id = R.id.task_category_panel;
      LinearLayout taskCategoryPanel = ViewBindings.findChildViewById(rootView, id);
      if (taskCategoryPanel == null) {
        break missingId;
      }

      id = R.id.task_category_view;
      LinearLayout taskCategoryView = ViewBindings.findChildViewById(rootView, id);
      if (taskCategoryView == null) {
        break missingId;
      }

      id = R.id.task_list;
      FrameLayout taskList = ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // TitleBar is checked the same way as the framework types: a different view class under
      // title_bar throws ClassCastException here.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The last lookup; passing it means all forty children were found.
      id = R.id.user_panel;
      LinearLayout userPanel = ViewBindings.findChildViewById(rootView, id);
      if (userPanel == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded. Even then, the cast throws
      // ClassCastException if the root is not a FrameLayout.
      return new ActivityAddTaskBinding((FrameLayout) rootView, addPreTask, textC1, textC2, textC3, cancel,
          categoryView, doPeopleAvatars, doPeopleCount, editDesc, editName, level1, level2, level3,
          level4, levelIcon, levelPanel, levelText, levelView, managerAvatar, managerName,
          managerPanel, planCancel, planEnd, planEndView, planOk, planPeopleCount, planSetView,
          planStart, planStartView, planTime, planTimeModify, preTaskPanel, relateTaskRecyclerView,
          save, taskCategoryName, taskCategoryPanel, taskCategoryView, taskList, titleBar,
          userPanel);
    }
    // Resolves the int id of the view that was not found to its full resource name, in
    // package:type/entry form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying that name; nothing is returned
    // and no partial binding exists.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
