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

import c.n0_2;
import c.p0_2;
import v1.c_2;
import v1.d_2;

/**
 * Binds the fourteen views of item_lingxing_jixie_task under a FrameLayout root. All of them are
 * required.
 */
public final class ItemLingxingJixieTaskBinding implements c_2 {
  @n0_2
  public final FrameLayout rootView;

  @n0_2
  public final RoundedImageView avatar;

  @n0_2
  public final TextView chakanKaoqin;

  @n0_2
  public final ImageView flag;

  @n0_2
  public final TextView gongqi;

  @n0_2
  public final TextView level;

  @n0_2
  public final LinearLayout lookBtnView;

  @n0_2
  public final TextView name;

  @n0_2
  public final TextView planEnd;

  @n0_2
  public final TextView planStart;

  @n0_2
  public final TextView renshu;

  @n0_2
  public final TaskProgressBar taskProgressBar;

  @n0_2
  public final TextView taskRecord;

  /**
   * Typed as a plain View, so the layout may use any view class for task_state.
   */
  @n0_2
  public final View taskState;

  @n0_2
  public final TextView taskTitle;

  public ItemLingxingJixieTaskBinding(@n0_2 FrameLayout rootView,
      @n0_2 RoundedImageView avatar, @n0_2 TextView chakanKaoqin, @n0_2 ImageView flag,
      @n0_2 TextView gongqi, @n0_2 TextView level, @n0_2 LinearLayout lookBtnView,
      @n0_2 TextView name, @n0_2 TextView planEnd, @n0_2 TextView planStart,
      @n0_2 TextView renshu, @n0_2 TaskProgressBar taskProgressBar,
      @n0_2 TextView taskRecord, @n0_2 View taskState, @n0_2 TextView taskTitle) {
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
  @n0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static ItemLingxingJixieTaskBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static ItemLingxingJixieTaskBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still generates the
    // root's layout params.
    View root = inflater.inflate(R.layout.item_lingxing_jixie_task, parent, false);
    // When true, the parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static ItemLingxingJixieTaskBinding bind(@n0_2 View rootView) {
    // Holds the id of the lookup in progress. After a break, it is the id that was not found.
    int id;
    missingId: {
      // The lookups are ordered. If both avatar and name are absent, only avatar is reported.
      id = R.id.avatar;
      RoundedImageView avatar = (RoundedImageView) d_2.a(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.chakan_kaoqin;
      TextView chakanKaoqin = (TextView) d_2.a(rootView, id);
      if (chakanKaoqin == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = (ImageView) d_2.a(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.gongqi;
      TextView gongqi = (TextView) d_2.a(rootView, id);
      if (gongqi == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = (TextView) d_2.a(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.look_btn_view;
      LinearLayout lookBtnView = (LinearLayout) d_2.a(rootView, id);
      if (lookBtnView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) d_2.a(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.plan_end;
      TextView planEnd = (TextView) d_2.a(rootView, id);
      if (planEnd == null) {
        break missingId;
      }

      id = R.id.plan_start;
      TextView planStart = (TextView) d_2.a(rootView, id);
      if (planStart == null) {
        break missingId;
      }

      id = R.id.renshu;
      TextView renshu = (TextView) d_2.a(rootView, id);
      if (renshu == null) {
        break missingId;
      }

      id = R.id.task_progress_bar;
      // The view at task_progress_bar must be a TaskProgressBar or a subclass, or this cast throws
      // ClassCastException.
      TaskProgressBar taskProgressBar = (TaskProgressBar) d_2.a(rootView, id);
      if (taskProgressBar == null) {
        break missingId;
      }

      id = R.id.task_record;
      TextView taskRecord = (TextView) d_2.a(rootView, id);
      if (taskRecord == null) {
        break missingId;
      }

      id = R.id.task_state;
      // No cast here, matching the View-typed field.
      View taskState = d_2.a(rootView, id);
      if (taskState == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = (TextView) d_2.a(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      // Several arguments share the TextView type, so swapping two still compiles. The order must
      // follow the constructor's parameters.
      return new ItemLingxingJixieTaskBinding((FrameLayout) rootView, avatar, chakanKaoqin, flag,
          gongqi, level, lookBtnView, name, planEnd, planStart, renshu, taskProgressBar, taskRecord,
          taskState, taskTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
