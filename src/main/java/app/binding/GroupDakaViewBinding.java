package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;

import c.n0_2;
import c.p0_2;
import v1.c_2;
import v1.d_2;

/**
 * Holds the 26 named children of item_group_daka_view under a LinearLayout root. The jixie and
 * lingxing groups are parallel sets of nine views each.
 */
public final class GroupDakaViewBinding implements c_2 {
  @n0_2
  public final LinearLayout rootView;

  @n0_2
  public final TextView gongzhangPercent;

  @n0_2
  public final RelativeLayout jixieDakaView;

  @n0_2
  public final ImageView jixieEndBg;

  @n0_2
  public final TextView jixieEndText;

  @n0_2
  public final TextView jixieEndTime;

  @n0_2
  public final FrameLayout jixieEndView;

  @n0_2
  public final ImageView jixieStartBg;

  @n0_2
  public final TextView jixieStartText;

  @n0_2
  public final TextView jixieStartTime;

  @n0_2
  public final FrameLayout jixieStartView;

  @n0_2
  public final RelativeLayout lingxingDakaView;

  @n0_2
  public final ImageView lingxingEndBg;

  @n0_2
  public final TextView lingxingEndText;

  @n0_2
  public final TextView lingxingEndTime;

  @n0_2
  public final FrameLayout lingxingEndView;

  @n0_2
  public final ImageView lingxingStartBg;

  @n0_2
  public final TextView lingxingStartText;

  @n0_2
  public final TextView lingxingStartTime;

  @n0_2
  public final FrameLayout lingxingStartView;

  @n0_2
  public final TextView parentTaskTitle;

  @n0_2
  public final TextView planPercent;

  @n0_2
  public final FrameLayout progressView;

  @n0_2
  public final TextView realPercent;

  @n0_2
  public final ImageView taskArrow;

  @n0_2
  public final TextView taskTitle;

  /**
   * Parameters are positional and many share a type. Swapping two of them, such as jixieEndText
   * and jixieEndTime, still compiles but puts each view in the other's field. The constructor
   * checks nothing itself; bind passes the views in declaration order.
   */
  public GroupDakaViewBinding(@n0_2 LinearLayout rootView, @n0_2 TextView gongzhangPercent,
      @n0_2 RelativeLayout jixieDakaView, @n0_2 ImageView jixieEndBg,
      @n0_2 TextView jixieEndText, @n0_2 TextView jixieEndTime,
      @n0_2 FrameLayout jixieEndView, @n0_2 ImageView jixieStartBg,
      @n0_2 TextView jixieStartText, @n0_2 TextView jixieStartTime,
      @n0_2 FrameLayout jixieStartView, @n0_2 RelativeLayout lingxingDakaView,
      @n0_2 ImageView lingxingEndBg, @n0_2 TextView lingxingEndText,
      @n0_2 TextView lingxingEndTime, @n0_2 FrameLayout lingxingEndView,
      @n0_2 ImageView lingxingStartBg, @n0_2 TextView lingxingStartText,
      @n0_2 TextView lingxingStartTime, @n0_2 FrameLayout lingxingStartView,
      @n0_2 TextView parentTaskTitle, @n0_2 TextView planPercent,
      @n0_2 FrameLayout progressView, @n0_2 TextView realPercent,
      @n0_2 ImageView taskArrow, @n0_2 TextView taskTitle) {
    this.rootView = rootView;
    this.gongzhangPercent = gongzhangPercent;
    this.jixieDakaView = jixieDakaView;
    this.jixieEndBg = jixieEndBg;
    this.jixieEndText = jixieEndText;
    this.jixieEndTime = jixieEndTime;
    this.jixieEndView = jixieEndView;
    this.jixieStartBg = jixieStartBg;
    this.jixieStartText = jixieStartText;
    this.jixieStartTime = jixieStartTime;
    this.jixieStartView = jixieStartView;
    this.lingxingDakaView = lingxingDakaView;
    this.lingxingEndBg = lingxingEndBg;
    this.lingxingEndText = lingxingEndText;
    this.lingxingEndTime = lingxingEndTime;
    this.lingxingEndView = lingxingEndView;
    this.lingxingStartBg = lingxingStartBg;
    this.lingxingStartText = lingxingStartText;
    this.lingxingStartTime = lingxingStartTime;
    this.lingxingStartView = lingxingStartView;
    this.parentTaskTitle = parentTaskTitle;
    this.planPercent = planPercent;
    this.progressView = progressView;
    this.realPercent = realPercent;
    this.taskArrow = taskArrow;
    this.taskTitle = taskTitle;
  }

  @Override
  @n0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static GroupDakaViewBinding inflate(@n0_2 LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so layout_
    // attributes on the root are ignored until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @n0_2
  public static GroupDakaViewBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself, which the LinearLayout cast in
    // bind relies on. Attaching is done separately below.
    View root = inflater.inflate(R.layout.item_group_daka_view, parent, false);
    // If attachToParent is true with a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static GroupDakaViewBinding bind(@n0_2 View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // The lookup order matches the constructor's parameter order. The first absent view in this
    // order is the one reported, and later ids are never tried.
    missingId: {
      id = R.id.gongzhang_percent;
      TextView gongzhangPercent = (TextView) d_2.a(rootView, id);
      if (gongzhangPercent == null) {
        break missingId;
      }

      // Every view in both the jixie and lingxing groups is required. A layout that drops one
      // start or end view fails the whole bind instead of leaving that field null.
      id = R.id.jixie_daka_view;
      RelativeLayout jixieDakaView = (RelativeLayout) d_2.a(rootView, id);
      if (jixieDakaView == null) {
        break missingId;
      }

      id = R.id.jixie_end_bg;
      ImageView jixieEndBg = (ImageView) d_2.a(rootView, id);
      if (jixieEndBg == null) {
        break missingId;
      }

      id = R.id.jixie_end_text;
      TextView jixieEndText = (TextView) d_2.a(rootView, id);
      if (jixieEndText == null) {
        break missingId;
      }

      id = R.id.jixie_end_time;
      TextView jixieEndTime = (TextView) d_2.a(rootView, id);
      if (jixieEndTime == null) {
        break missingId;
      }

      id = R.id.jixie_end_view;
      FrameLayout jixieEndView = (FrameLayout) d_2.a(rootView, id);
      if (jixieEndView == null) {
        break missingId;
      }

      id = R.id.jixie_start_bg;
      ImageView jixieStartBg = (ImageView) d_2.a(rootView, id);
      if (jixieStartBg == null) {
        break missingId;
      }

      id = R.id.jixie_start_text;
      TextView jixieStartText = (TextView) d_2.a(rootView, id);
      if (jixieStartText == null) {
        break missingId;
      }

      id = R.id.jixie_start_time;
      TextView jixieStartTime = (TextView) d_2.a(rootView, id);
      if (jixieStartTime == null) {
        break missingId;
      }

      id = R.id.jixie_start_view;
      FrameLayout jixieStartView = (FrameLayout) d_2.a(rootView, id);
      if (jixieStartView == null) {
        break missingId;
      }

      id = R.id.lingxing_daka_view;
      RelativeLayout lingxingDakaView = (RelativeLayout) d_2.a(rootView, id);
      if (lingxingDakaView == null) {
        break missingId;
      }

      id = R.id.lingxing_end_bg;
      ImageView lingxingEndBg = (ImageView) d_2.a(rootView, id);
      if (lingxingEndBg == null) {
        break missingId;
      }

      id = R.id.lingxing_end_text;
      TextView lingxingEndText = (TextView) d_2.a(rootView, id);
      if (lingxingEndText == null) {
        break missingId;
      }

      id = R.id.lingxing_end_time;
      TextView lingxingEndTime = (TextView) d_2.a(rootView, id);
      if (lingxingEndTime == null) {
        break missingId;
      }

      id = R.id.lingxing_end_view;
      FrameLayout lingxingEndView = (FrameLayout) d_2.a(rootView, id);
      if (lingxingEndView == null) {
        break missingId;
      }

      id = R.id.lingxing_start_bg;
      ImageView lingxingStartBg = (ImageView) d_2.a(rootView, id);
      if (lingxingStartBg == null) {
        break missingId;
      }

      id = R.id.lingxing_start_text;
      TextView lingxingStartText = (TextView) d_2.a(rootView, id);
      if (lingxingStartText == null) {
        break missingId;
      }

      id = R.id.lingxing_start_time;
      TextView lingxingStartTime = (TextView) d_2.a(rootView, id);
      if (lingxingStartTime == null) {
        break missingId;
      }

      id = R.id.lingxing_start_view;
      FrameLayout lingxingStartView = (FrameLayout) d_2.a(rootView, id);
      if (lingxingStartView == null) {
        break missingId;
      }

      id = R.id.parent_task_title;
      TextView parentTaskTitle = (TextView) d_2.a(rootView, id);
      if (parentTaskTitle == null) {
        break missingId;
      }

      id = R.id.plan_percent;
      TextView planPercent = (TextView) d_2.a(rootView, id);
      if (planPercent == null) {
        break missingId;
      }

      id = R.id.progress_view;
      FrameLayout progressView = (FrameLayout) d_2.a(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.real_percent;
      TextView realPercent = (TextView) d_2.a(rootView, id);
      if (realPercent == null) {
        break missingId;
      }

      id = R.id.task_arrow;
      ImageView taskArrow = (ImageView) d_2.a(rootView, id);
      if (taskArrow == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = (TextView) d_2.a(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout, or this cast throws ClassCastException.
      return new GroupDakaViewBinding((LinearLayout) rootView, gongzhangPercent, jixieDakaView,
          jixieEndBg, jixieEndText, jixieEndTime, jixieEndView, jixieStartBg, jixieStartText,
          jixieStartTime, jixieStartView, lingxingDakaView, lingxingEndBg, lingxingEndText,
          lingxingEndTime, lingxingEndView, lingxingStartBg, lingxingStartText, lingxingStartTime,
          lingxingStartView, parentTaskTitle, planPercent, progressView, realPercent, taskArrow,
          taskTitle);
    }
    // The name comes back as "package:id/entry", for example "<package>:id/task_title" when only
    // that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
