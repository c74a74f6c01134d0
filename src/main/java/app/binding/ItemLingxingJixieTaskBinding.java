/*
 * Binds item_lingxing_jixie_task to fourteen child views under a FrameLayout root. inflate creates
 * the tree and sends its root to bind. bind resolves each ID in declaration order and passes all
 * fourteen references to the constructor. If any lookup returns null, it throws instead, naming
 * that ID. Fields are final and set only in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nortetec.redhat.widget.TaskProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLingxingJixieTaskBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to FrameLayout.
   */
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

  /**
   * bind casts this lookup to TaskProgressBar, so the layout element under task_progress_bar must
   * be that class or a subclass.
   */
  @NonNull
  public final TaskProgressBar taskProgressBar;

  @NonNull
  public final TextView taskRecord;

  /**
   * Typed as plain View, so any element under task_state is accepted; only its presence is
   * checked.
   */
  @NonNull
  public final View taskState;

  @NonNull
  public final TextView taskTitle;

  public ItemLingxingJixieTaskBinding(@NonNull FrameLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull TextView chakanKaoqin, @NonNull ImageView flag,
      @NonNull TextView gongqi, @NonNull TextView level, @NonNull LinearLayout lookBtnView,
      @NonNull TextView name, @NonNull TextView planEnd, @NonNull TextView planStart,
      @NonNull TextView renshu, @NonNull TaskProgressBar taskProgressBar,
      @NonNull TextView taskRecord, @NonNull View taskState, @NonNull TextView taskTitle) {
    // Stores the fourteen references unchanged; only bind verifies they are non-null.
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
  public static ItemLingxingJixieTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller receives an unattached root without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLingxingJixieTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot makes LayoutInflater return the layout root itself rather
    // than parent.
    View root = inflater.inflate(R.layout.item_lingxing_jixie_task, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLingxingJixieTaskBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block whose breaks skip the return; id keeps the ID of the lookup that failed.
    missingId: {
      id = R.id.avatar;
      // findChildViewById looks only among rootView's descendants; a result of the wrong class
      // throws ClassCastException at the cast.
      RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.chakan_kaoqin;
      TextView chakanKaoqin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (chakanKaoqin == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.gongqi;
      TextView gongqi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gongqi == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.look_btn_view;
      LinearLayout lookBtnView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lookBtnView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.plan_end;
      TextView planEnd = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (planEnd == null) {
        break missingId;
      }

      id = R.id.plan_start;
      TextView planStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (planStart == null) {
        break missingId;
      }

      id = R.id.renshu;
      TextView renshu = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (renshu == null) {
        break missingId;
      }

      id = R.id.task_progress_bar;
      TaskProgressBar taskProgressBar = (TaskProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (taskProgressBar == null) {
        break missingId;
      }

      id = R.id.task_record;
      TextView taskRecord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (taskRecord == null) {
        break missingId;
      }

      id = R.id.task_state;
      // No cast here, unlike every other lookup, so the check is presence only.
      View taskState = ViewBindings.findChildViewById(rootView, id);
      if (taskState == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      // Runs only after all fourteen lookups succeeded; the root must still be a FrameLayout or
      // this cast throws.
      return new ItemLingxingJixieTaskBinding((FrameLayout) rootView, avatar, chakanKaoqin, flag,
          gongqi, level, lookBtnView, name, planEnd, planStart, renshu, taskProgressBar, taskRecord,
          taskState, taskTitle);
    }
    // Name of the first ID not found. With every view up to task_record present and task_state
    // absent, the name ends in id/task_state.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with that name instead of returning a holder with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
