/*
 * Holds typed, final references to the root LinearLayout of the item_banzu_daka_view layout and
 * nineteen views inside it. inflate creates the view tree and passes its root to bind. bind alone
 * locates the children by id, casts each one to its declared type, and builds the instance through
 * the constructor. A single absent child makes bind throw NullPointerException naming that child's
 * id, so a returned binding has every field set. The fields are final and no method changes them,
 * so an instance only mirrors the views it was built with.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so code that handles any binding can reach this layout's root through
 * getRoot.
 */
public final class BanzuDakaItemBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to LinearLayout; getRoot returns it.
   */
  @androidx.annotation.NonNull
  public final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final FrameLayout banzuDakaView;

  @androidx.annotation.NonNull
  public final TextView dakaText;

  @androidx.annotation.NonNull
  public final ImageView dakaView;

  @androidx.annotation.NonNull
  public final TextView gongzhangPercent;

  @androidx.annotation.NonNull
  public final RelativeLayout lingxingDakaView;

  @androidx.annotation.NonNull
  public final ImageView lingxingEndBg;

  @androidx.annotation.NonNull
  public final TextView lingxingEndText;

  @androidx.annotation.NonNull
  public final TextView lingxingEndTime;

  /**
   * The lingxing start and end groups each pair a FrameLayout with an ImageView and two TextViews.
   * bind finds every one of them by id anywhere below the root, so nothing here depends on which
   * container a view is nested in.
   */
  @androidx.annotation.NonNull
  public final FrameLayout lingxingEndView;

  @androidx.annotation.NonNull
  public final ImageView lingxingStartBg;

  @androidx.annotation.NonNull
  public final TextView lingxingStartText;

  @androidx.annotation.NonNull
  public final TextView lingxingStartTime;

  @androidx.annotation.NonNull
  public final FrameLayout lingxingStartView;

  @androidx.annotation.NonNull
  public final TextView parentTaskTitle;

  @androidx.annotation.NonNull
  public final TextView planPercent;

  @androidx.annotation.NonNull
  public final FrameLayout progressView;

  @androidx.annotation.NonNull
  public final TextView realPercent;

  @androidx.annotation.NonNull
  public final ImageView taskArrow;

  @androidx.annotation.NonNull
  public final TextView taskTitle;

  /**
   * Takes the views positionally, in alphabetical order of their field names, which bind's call
   * mirrors. Most parameters are TextView or ImageView, several in same-typed runs such as
   * planPercent before progressView and realPercent, so a swapped pair compiles and silently binds
   * the wrong view.
   */
  public BanzuDakaItemBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull FrameLayout banzuDakaView, @androidx.annotation.NonNull TextView dakaText,
      @androidx.annotation.NonNull ImageView dakaView, @androidx.annotation.NonNull TextView gongzhangPercent,
      @androidx.annotation.NonNull RelativeLayout lingxingDakaView, @androidx.annotation.NonNull ImageView lingxingEndBg,
      @androidx.annotation.NonNull TextView lingxingEndText, @androidx.annotation.NonNull TextView lingxingEndTime,
      @androidx.annotation.NonNull FrameLayout lingxingEndView, @androidx.annotation.NonNull ImageView lingxingStartBg,
      @androidx.annotation.NonNull TextView lingxingStartText, @androidx.annotation.NonNull TextView lingxingStartTime,
      @androidx.annotation.NonNull FrameLayout lingxingStartView, @androidx.annotation.NonNull TextView parentTaskTitle,
      @androidx.annotation.NonNull TextView planPercent, @androidx.annotation.NonNull FrameLayout progressView,
      @androidx.annotation.NonNull TextView realPercent, @androidx.annotation.NonNull ImageView taskArrow,
      @androidx.annotation.NonNull TextView taskTitle) {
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

  /**
   * Returns the root cast in bind, typed as LinearLayout rather than View so callers need no cast
   * of their own.
   */
  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static BanzuDakaItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params are not taken from
    // any container.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static BanzuDakaItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of parent, which bind
    // needs; parent is used here only to build layout params.
    View root = inflater.inflate(R.layout.item_banzu_daka_view, parent, false);
    // parent.addView needs a non-null parent, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static BanzuDakaItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    // Labeled block: every lookup that returns null jumps past the return to the exception below,
    // with id left at the id just tried.
    missingId: {
      id = R.id.banzu_daka_view;
      // findChildViewById looks below rootView, never at rootView itself, and yields null for a
      // rootView that is not a ViewGroup. That case lands in the exception path with
      // banzu_daka_view reported.
      FrameLayout banzuDakaView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (banzuDakaView == null) {
        break missingId;
      }

      id = R.id.daka_text;
      TextView dakaText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dakaText == null) {
        break missingId;
      }

      id = R.id.daka_view;
      ImageView dakaView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dakaView == null) {
        break missingId;
      }

      id = R.id.gongzhang_percent;
      TextView gongzhangPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gongzhangPercent == null) {
        break missingId;
      }

      id = R.id.lingxing_daka_view;
      RelativeLayout lingxingDakaView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (lingxingDakaView == null) {
        break missingId;
      }

      id = R.id.lingxing_end_bg;
      ImageView lingxingEndBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lingxingEndBg == null) {
        break missingId;
      }

      id = R.id.lingxing_end_text;
      TextView lingxingEndText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lingxingEndText == null) {
        break missingId;
      }

      id = R.id.lingxing_end_time;
      TextView lingxingEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lingxingEndTime == null) {
        break missingId;
      }

      id = R.id.lingxing_end_view;
      FrameLayout lingxingEndView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (lingxingEndView == null) {
        break missingId;
      }

      id = R.id.lingxing_start_bg;
      ImageView lingxingStartBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (lingxingStartBg == null) {
        break missingId;
      }

      id = R.id.lingxing_start_text;
      TextView lingxingStartText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lingxingStartText == null) {
        break missingId;
      }

      id = R.id.lingxing_start_time;
      TextView lingxingStartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lingxingStartTime == null) {
        break missingId;
      }

      id = R.id.lingxing_start_view;
      FrameLayout lingxingStartView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (lingxingStartView == null) {
        break missingId;
      }

      id = R.id.parent_task_title;
      TextView parentTaskTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (parentTaskTitle == null) {
        break missingId;
      }

      id = R.id.plan_percent;
      TextView planPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (planPercent == null) {
        break missingId;
      }

      id = R.id.progress_view;
      FrameLayout progressView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.real_percent;
      TextView realPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (realPercent == null) {
        break missingId;
      }

      id = R.id.task_arrow;
      ImageView taskArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (taskArrow == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException, not the missing-view exception, if the
      // passed view's root is another type. It runs only after all nineteen lookups succeed.
      return new BanzuDakaItemBinding((LinearLayout) rootView, banzuDakaView, dakaText, dakaView,
          gongzhangPercent, lingxingDakaView, lingxingEndBg, lingxingEndText, lingxingEndTime,
          lingxingEndView, lingxingStartBg, lingxingStartText, lingxingStartTime, lingxingStartView,
          parentTaskTitle, planPercent, progressView, realPercent, taskArrow, taskTitle);
    }
    // The order of the checks decides what is reported: if lingxing_end_text and task_title are
    // both absent, lingxing_end_text is named because it is the seventh id checked. The name comes
    // out in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so a caller never receives a binding with missing
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
