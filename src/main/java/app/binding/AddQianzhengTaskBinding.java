/*
 * Holds typed references to the thirty views of the activity_add_qianzheng_task layout: a
 * FrameLayout root and twenty-nine required children. Both inflate overloads end in bind. bind
 * looks up each child id under the root and either builds the binding from all of them or throws a
 * NullPointerException naming the first id it could not find. Every field is final and set once in
 * the constructor, so a binding keeps pointing at the one view tree it was bound to.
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

public final class AddQianzhengTaskBinding implements ViewBinding {
  /**
   * Root of the bound tree, the same object bind received, narrowed to FrameLayout; getRoot
   * returns it.
   */
  @NonNull
  public final FrameLayout rootView;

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
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout userPanel;

  /**
   * Stores each view as given. The argument order must match the call in bind, because many
   * parameters share a type (level1 to level4 are all TextView, as are planStart and planEnd), so
   * a swap still compiles but crosses the fields.
   */
  public AddQianzhengTaskBinding(@NonNull FrameLayout rootView, @NonNull TextView cancel,
      @NonNull LinearLayout doPeopleAvatars, @NonNull TextView doPeopleCount,
      @NonNull EditText editDesc, @NonNull EditText editName, @NonNull TextView level1,
      @NonNull TextView level2, @NonNull TextView level3, @NonNull TextView level4,
      @NonNull ImageView levelIcon, @NonNull LinearLayout levelPanel, @NonNull TextView levelText,
      @NonNull FrameLayout levelView, @NonNull RoundedImageView managerAvatar,
      @NonNull TextView managerName, @NonNull LinearLayout managerPanel,
      @NonNull TextView planCancel, @NonNull TextView planEnd, @NonNull LinearLayout planEndView,
      @NonNull TextView planOk, @NonNull EditText planPeopleCount,
      @NonNull FrameLayout planSetView, @NonNull TextView planStart,
      @NonNull LinearLayout planStartView, @NonNull TextView planTime,
      @NonNull ImageView planTimeModify, @NonNull TextView save, @NonNull TitleBar titleBar,
      @NonNull LinearLayout userPanel) {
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
    this.save = save;
    this.titleBar = titleBar;
    this.userPanel = userPanel;
  }

  /**
   * Returns FrameLayout rather than ViewBinding's View, so callers can use FrameLayout methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes are not turned into layout params and
   * nothing is attached.
   */
  @NonNull
  public static AddQianzhengTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static AddQianzhengTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns this layout's own root rather
    // than the parent, which is the view bind needs; parent, when given, still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.activity_add_qianzheng_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if an id is missing the exception is thrown with
    // the view already added to the parent.
    return bind(root);
  }

  /**
   * Accepts a view from any source, such as an already inflated layout. It must be a FrameLayout
   * that holds every required id somewhere below it.
   */
  @NonNull
  public static AddQianzhengTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in alphabetical id order from cancel to user_panel. For example, with both
      // level_2 and save absent, the level_2 check breaks first and only level_2 is reported.
      id = R.id.cancel;
      // findChildViewById searches the root's descendants, not the root itself, so an id set on
      // the root would not satisfy any of these lookups.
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

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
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

      // Reached only when all twenty-nine lookups succeeded; the cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new AddQianzhengTaskBinding((FrameLayout) rootView, cancel, doPeopleAvatars,
          doPeopleCount, editDesc, editName, level1, level2, level3, level4, levelIcon, levelPanel,
          levelText, levelView, managerAvatar, managerName, managerPanel, planCancel, planEnd,
          planEndView, planOk, planPeopleCount, planSetView, planStart, planStartView, planTime,
          planTimeModify, save, titleBar, userPanel);
    }
    // getResourceName returns the id in package:type/entry form, so a missing save view gives a
    // message ending in id/save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
