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

import v1.c_2;
import v1.d_2;

/**
 * Binding for item_banzu_daka_view. All nineteen child views are required; no field is optional,
 * so a layout variant lacking any one of them cannot use this class.
 */
public final class BanzuDakaItemBinding implements c_2 {
  @c.n0_2
  public final LinearLayout rootView;

  @c.n0_2
  public final FrameLayout banzuDakaView;

  @c.n0_2
  public final TextView dakaText;

  @c.n0_2
  public final ImageView dakaView;

  @c.n0_2
  public final TextView gongzhangPercent;

  @c.n0_2
  public final RelativeLayout lingxingDakaView;

  @c.n0_2
  public final ImageView lingxingEndBg;

  @c.n0_2
  public final TextView lingxingEndText;

  @c.n0_2
  public final TextView lingxingEndTime;

  @c.n0_2
  public final FrameLayout lingxingEndView;

  @c.n0_2
  public final ImageView lingxingStartBg;

  @c.n0_2
  public final TextView lingxingStartText;

  @c.n0_2
  public final TextView lingxingStartTime;

  @c.n0_2
  public final FrameLayout lingxingStartView;

  @c.n0_2
  public final TextView parentTaskTitle;

  @c.n0_2
  public final TextView planPercent;

  @c.n0_2
  public final FrameLayout progressView;

  @c.n0_2
  public final TextView realPercent;

  @c.n0_2
  public final ImageView taskArrow;

  @c.n0_2
  public final TextView taskTitle;

  /**
   * The nineteen child views plus the root are passed by position: ten TextViews, four ImageViews,
   * four FrameLayouts and one RelativeLayout. A swapped pair of the same type compiles and
   * silently shows text or images in the wrong place. Keep this order identical to the call at the
   * end of bind.
   */
  public BanzuDakaItemBinding(@c.n0_2 LinearLayout rootView,
      @c.n0_2 FrameLayout banzuDakaView, @c.n0_2 TextView dakaText,
      @c.n0_2 ImageView dakaView, @c.n0_2 TextView gongzhangPercent,
      @c.n0_2 RelativeLayout lingxingDakaView, @c.n0_2 ImageView lingxingEndBg,
      @c.n0_2 TextView lingxingEndText, @c.n0_2 TextView lingxingEndTime,
      @c.n0_2 FrameLayout lingxingEndView, @c.n0_2 ImageView lingxingStartBg,
      @c.n0_2 TextView lingxingStartText, @c.n0_2 TextView lingxingStartTime,
      @c.n0_2 FrameLayout lingxingStartView, @c.n0_2 TextView parentTaskTitle,
      @c.n0_2 TextView planPercent, @c.n0_2 FrameLayout progressView,
      @c.n0_2 TextView realPercent, @c.n0_2 ImageView taskArrow,
      @c.n0_2 TextView taskTitle) {
    this.rootView = rootView;
    this.banzuDakaView = banzuDakaView;
    this.dakaText = dakaText;
    this.dakaView = dakaView;
    this.gongzhangPercent = gongzhangPercent;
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
  @c.n0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @c.n0_2
  public static BanzuDakaItemBinding inflate(@c.n0_2 LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @c.n0_2
  public static BanzuDakaItemBinding inflate(@c.n0_2 LayoutInflater inflater,
      @c.p0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so bind receives the item's own root. When attachToParent is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.item_banzu_daka_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.n0_2
  public static BanzuDakaItemBinding bind(@c.n0_2 View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.banzu_daka_view;
      FrameLayout banzuDakaView = (FrameLayout) d_2.a(rootView, id);
      if (banzuDakaView == null) {
        break missingId;
      }

      id = R.id.daka_text;
      TextView dakaText = (TextView) d_2.a(rootView, id);
      if (dakaText == null) {
        break missingId;
      }

      id = R.id.daka_view;
      ImageView dakaView = (ImageView) d_2.a(rootView, id);
      if (dakaView == null) {
        break missingId;
      }

      id = R.id.gongzhang_percent;
      TextView gongzhangPercent = (TextView) d_2.a(rootView, id);
      if (gongzhangPercent == null) {
        break missingId;
      }

      // The lingxing views come in start and end sets: background, text, time and container. Each
      // one is checked separately, so a layout that keeps only one side still fails bind.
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

      // Argument order must match the constructor, not the lookup order above. The root comes
      // first and is cast to LinearLayout, which throws ClassCastException if the layout's
      // top-level view changes type.
      return new BanzuDakaItemBinding((LinearLayout) rootView, banzuDakaView, dakaText, dakaView,
          gongzhangPercent, lingxingDakaView, lingxingEndBg, lingxingEndText, lingxingEndTime,
          lingxingEndView, lingxingStartBg, lingxingStartText, lingxingStartTime, lingxingStartView,
          parentTaskTitle, planPercent, progressView, realPercent, taskArrow, taskTitle);
    }
    // This line is reached only through a break. id then holds the first id in the sequence above
    // whose lookup returned null, and the exception message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
