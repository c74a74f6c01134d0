/*
 * Holds typed references to the views the activity_modify_zhouqi_task layout must contain, so
 * callers reach them as fields instead of repeated findViewById calls. The usual entry is inflate,
 * which builds the view tree from the layout and hands its root to bind; bind can also be called
 * directly on a tree inflated elsewhere. bind resolves forty-four child views in a fixed order and
 * either passes them all to the constructor or throws on the first one absent. The object keeps no
 * state beyond its final fields, so a fresh inflation needs a fresh binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nortetec.redhat.widget.TitleBar;

/**
 * Implements ViewBinding so generic code can call getRoot without knowing the concrete layout;
 * every field is public and final, set once in the constructor and never reassigned.
 */
public final class ModifyZhouqiTaskBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed FrameLayout because bind casts the view it receives to that
   * type; it is returned by getRoot and is never looked up by id.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final LinearLayout doPeopleAvatars;

  @NonNull
  public final TextView doPeopleCount;

  /**
   * Editable views such as this one and editName are only held here; this class never reads or
   * changes their text, so all input handling lives with whoever owns the binding.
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
   * findChildViewById is generic, so the cast to RoundedImageView happens at the assignment in
   * bind; if the layout declares another view type under manager_avatar, binding fails with a
   * ClassCastException rather than a null.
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
  public final TextView save;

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

  /**
   * TitleBar is a custom widget class; like every other field it is only stored here and gets no
   * setup from the binding.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout userPanel;

  @NonNull
  public final TextView z1;

  @NonNull
  public final TextView z2;

  @NonNull
  public final FrameLayout zhouqiSelectView;

  public ModifyZhouqiTaskBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout doPeopleAvatars, @NonNull TextView doPeopleCount,
      @NonNull EditText editDesc, @NonNull EditText editName, @NonNull TextView level1,
      @NonNull TextView level2, @NonNull TextView level3, @NonNull TextView level4,
      @NonNull ImageView levelIcon, @NonNull LinearLayout levelPanel, @NonNull TextView levelText,
      @NonNull FrameLayout levelView, @NonNull RoundedImageView managerAvatar,
      @NonNull TextView managerName, @NonNull LinearLayout managerPanel,
      @NonNull EditText overdueText, @NonNull LinearLayout overdueView,
      @NonNull TextView planCancel, @NonNull LinearLayout planDateView, @NonNull TextView planEnd,
      @NonNull LinearLayout planEndView, @NonNull TextView planOk,
      @NonNull EditText planPeopleCount, @NonNull FrameLayout planSetView,
      @NonNull TextView planStart, @NonNull LinearLayout planStartView, @NonNull TextView planTime,
      @NonNull ImageView planTimeModify, @NonNull TextView save, @NonNull TextView state1,
      @NonNull TextView state2, @NonNull TextView state3, @NonNull TextView state4,
      @NonNull TextView state5, @NonNull TextView state6, @NonNull LinearLayout statePanel,
      @NonNull TextView stateText, @NonNull FrameLayout stateView, @NonNull TitleBar titleBar,
      @NonNull LinearLayout userPanel, @NonNull TextView z1, @NonNull TextView z2,
      @NonNull FrameLayout zhouqiSelectView) {
    // Each field is assigned from the parameter of the same name; these are references to the live
    // views in the tree, so anything done through a field acts on what is on screen.
    this.rootView = rootView;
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
    this.titleBar = titleBar;
    this.userPanel = userPanel;
    this.z1 = z1;
    this.z2 = z2;
    this.zhouqiSelectView = zhouqiSelectView;
  }

  /**
   * Returns the same view that was passed to bind, the top of the tree that holds every other
   * field.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent: the layout_ attributes of the root element get no parent to be
   * applied against, and nothing is attached, so the caller must place the root itself.
   */
  @NonNull
  public static ModifyZhouqiTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Every path ends in bind, so a layout lacking a required id throws here at inflation time
   * rather than later when a field is used.
   */
  @NonNull
  public static ModifyZhouqiTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false even when attachToParent is true: passing parent still lets the
    // inflater build layout parameters of parent's type from the root element's attributes, while
    // the attach is done below, so root stays the inflated view itself rather than parent.
    View root = inflater.inflate(R.layout.activity_modify_zhouqi_task, parent, false);
    // attachToParent true with a null parent fails with a NullPointerException at addView, so a
    // parent must be given whenever attaching is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so when a required view is missing the exception is thrown with
    // root already added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a FrameLayout; if the root is of another
   * type, every lookup can still succeed and the cast at the end throws ClassCastException.
   */
  @NonNull
  public static ModifyZhouqiTaskBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the exception.
    int id;
    // A labeled block: each failed lookup breaks out of it, skipping the return, so reaching the
    // code after the block means id names the absent view. Checks run in the order written and
    // only the first missing view is reported; with both level_2 and state_3 absent, the message
    // names level_2 and state_3 is never looked up.
    missingId: {
      id = R.id.cancel;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches.
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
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

      id = R.id.overdue_text;
      EditText overdueText = ViewBindings.findChildViewById(rootView, id);
      if (overdueText == null) {
        break missingId;
      }

      id = R.id.overdue_view;
      LinearLayout overdueView = ViewBindings.findChildViewById(rootView, id);
      if (overdueView == null) {
        break missingId;
      }

      id = R.id.plan_cancel;
      TextView planCancel = ViewBindings.findChildViewById(rootView, id);
      if (planCancel == null) {
        break missingId;
      }

      id = R.id.plan_date_view;
      LinearLayout planDateView = ViewBindings.findChildViewById(rootView, id);
      if (planDateView == null) {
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

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.state_1;
      TextView state1 = ViewBindings.findChildViewById(rootView, id);
      if (state1 == null) {
        break missingId;
      }

      id = R.id.state_2;
      TextView state2 = ViewBindings.findChildViewById(rootView, id);
      if (state2 == null) {
        break missingId;
      }

      id = R.id.state_3;
      TextView state3 = ViewBindings.findChildViewById(rootView, id);
      if (state3 == null) {
        break missingId;
      }

      id = R.id.state_4;
      TextView state4 = ViewBindings.findChildViewById(rootView, id);
      if (state4 == null) {
        break missingId;
      }

      id = R.id.state_5;
      TextView state5 = ViewBindings.findChildViewById(rootView, id);
      if (state5 == null) {
        break missingId;
      }

      id = R.id.state_6;
      TextView state6 = ViewBindings.findChildViewById(rootView, id);
      if (state6 == null) {
        break missingId;
      }

      id = R.id.state_panel;
      LinearLayout statePanel = ViewBindings.findChildViewById(rootView, id);
      if (statePanel == null) {
        break missingId;
      }

      id = R.id.state_text;
      TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.state_view;
      FrameLayout stateView = ViewBindings.findChildViewById(rootView, id);
      if (stateView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.user_panel;
      LinearLayout userPanel = ViewBindings.findChildViewById(rootView, id);
      if (userPanel == null) {
        break missingId;
      }

      id = R.id.z_1;
      TextView z1 = ViewBindings.findChildViewById(rootView, id);
      if (z1 == null) {
        break missingId;
      }

      id = R.id.z_2;
      TextView z2 = ViewBindings.findChildViewById(rootView, id);
      if (z2 == null) {
        break missingId;
      }

      // Last required lookup; once it passes, every local is non-null and the constructor call
      // below is reached.
      id = R.id.zhouqi_select_view;
      FrameLayout zhouqiSelectView = ViewBindings.findChildViewById(rootView, id);
      if (zhouqiSelectView == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's parameter order; many share the type
      // TextView, so swapping two, for example state1 and state2, would still compile but hand
      // each field the other's view.
      return new ModifyZhouqiTaskBinding((FrameLayout) rootView, cancel, doPeopleAvatars,
          doPeopleCount, editDesc, editName, level1, level2, level3, level4, levelIcon, levelPanel,
          levelText, levelView, managerAvatar, managerName, managerPanel, overdueText, overdueView,
          planCancel, planDateView, planEnd, planEndView, planOk, planPeopleCount, planSetView,
          planStart, planStartView, planTime, planTimeModify, save, state1, state2, state3, state4,
          state5, state6, statePanel, stateText, stateView, titleBar, userPanel, z1, z2,
          zhouqiSelectView);
    }
    // Turns the int id into its resource name so the message is readable, for example
    // "com.dorvolix.rwg:id/save" instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException fits the @NonNull contract of bind, and a layout that
    // lacks a required view fails as soon as it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
