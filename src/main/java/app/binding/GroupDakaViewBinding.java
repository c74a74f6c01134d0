/*
 * Holds typed references to the twenty-five child views of the item_group_daka_view layout under a
 * LinearLayout root. The children form two parallel sets, one prefixed jixie and one prefixed
 * lingxing. Each set has a RelativeLayout container plus start and end parts, and each part is a
 * FrameLayout, a background ImageView, a label TextView and a time TextView. Alongside them sit
 * three percentage TextViews, a progress FrameLayout and title views. The inflate overloads create
 * the layout and pass its root to bind, which resolves all twenty-five ids in a fixed order and
 * builds the binding only when none is missing.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GroupDakaViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * First of three percentage TextViews, together with planPercent and realPercent; bind also
   * looks it up first.
   */
  @NonNull
  public final TextView gongzhangPercent;

  /**
   * Container for the jixie start and end parts. bind searches for those parts under the root, not
   * inside this RelativeLayout, so the binding does not check that they are nested here.
   */
  @NonNull
  public final RelativeLayout jixieDakaView;

  /**
   * The end part is four views: this background ImageView, a label, a time text and the
   * FrameLayout jixieEndView. The start fields below repeat the same four types.
   */
  @NonNull
  public final ImageView jixieEndBg;

  @NonNull
  public final TextView jixieEndText;

  @NonNull
  public final TextView jixieEndTime;

  @NonNull
  public final FrameLayout jixieEndView;

  @NonNull
  public final ImageView jixieStartBg;

  @NonNull
  public final TextView jixieStartText;

  @NonNull
  public final TextView jixieStartTime;

  @NonNull
  public final FrameLayout jixieStartView;

  /**
   * Mirrors the jixie set field for field under the lingxing prefix, so a change to one set's ids
   * or types has a matching place in the other, both in bind and in the constructor.
   */
  @NonNull
  public final RelativeLayout lingxingDakaView;

  @NonNull
  public final ImageView lingxingEndBg;

  @NonNull
  public final TextView lingxingEndText;

  @NonNull
  public final TextView lingxingEndTime;

  @NonNull
  public final FrameLayout lingxingEndView;

  @NonNull
  public final ImageView lingxingStartBg;

  @NonNull
  public final TextView lingxingStartText;

  @NonNull
  public final TextView lingxingStartTime;

  @NonNull
  public final FrameLayout lingxingStartView;

  @NonNull
  public final TextView parentTaskTitle;

  @NonNull
  public final TextView planPercent;

  /**
   * A FrameLayout, not a ProgressBar; bind only enforces that type through the cast.
   */
  @NonNull
  public final FrameLayout progressView;

  @NonNull
  public final TextView realPercent;

  @NonNull
  public final ImageView taskArrow;

  @NonNull
  public final TextView taskTitle;

  /**
   * Arguments are positional, and many share a type: thirteen TextViews, five ImageViews, five
   * FrameLayouts and two RelativeLayouts. Swapping two of the same type still compiles but binds
   * the wrong view, so this order must match the call in bind.
   */
  public GroupDakaViewBinding(@NonNull LinearLayout rootView, @NonNull TextView gongzhangPercent,
      @NonNull RelativeLayout jixieDakaView, @NonNull ImageView jixieEndBg,
      @NonNull TextView jixieEndText, @NonNull TextView jixieEndTime,
      @NonNull FrameLayout jixieEndView, @NonNull ImageView jixieStartBg,
      @NonNull TextView jixieStartText, @NonNull TextView jixieStartTime,
      @NonNull FrameLayout jixieStartView, @NonNull RelativeLayout lingxingDakaView,
      @NonNull ImageView lingxingEndBg, @NonNull TextView lingxingEndText,
      @NonNull TextView lingxingEndTime, @NonNull FrameLayout lingxingEndView,
      @NonNull ImageView lingxingStartBg, @NonNull TextView lingxingStartText,
      @NonNull TextView lingxingStartTime, @NonNull FrameLayout lingxingStartView,
      @NonNull TextView parentTaskTitle, @NonNull TextView planPercent,
      @NonNull FrameLayout progressView, @NonNull TextView realPercent,
      @NonNull ImageView taskArrow, @NonNull TextView taskTitle) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is built detached and without layout params from a container.
   */
  @NonNull
  public static GroupDakaViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupDakaViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout's own root, which is what bind casts
    // and searches. When attachToParent is true, parent must be non-null because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.item_group_daka_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupDakaViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // Ids are checked in alphabetical order of their names, gongzhang_percent first and task_title
    // last. For example, if jixie_end_time is absent, id still holds R.id.jixie_end_time when the
    // block is left. The message then names that view even if later ones are missing too.
    missingId: {
      id = R.id.gongzhang_percent;
      TextView gongzhangPercent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (gongzhangPercent == null) {
        break missingId;
      }

      id = R.id.jixie_daka_view;
      // If the view at this id is not a RelativeLayout, this cast throws ClassCastException, which
      // bypasses the named-id message.
      RelativeLayout jixieDakaView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (jixieDakaView == null) {
        break missingId;
      }

      id = R.id.jixie_end_bg;
      ImageView jixieEndBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (jixieEndBg == null) {
        break missingId;
      }

      id = R.id.jixie_end_text;
      TextView jixieEndText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (jixieEndText == null) {
        break missingId;
      }

      id = R.id.jixie_end_time;
      TextView jixieEndTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (jixieEndTime == null) {
        break missingId;
      }

      id = R.id.jixie_end_view;
      FrameLayout jixieEndView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (jixieEndView == null) {
        break missingId;
      }

      id = R.id.jixie_start_bg;
      ImageView jixieStartBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (jixieStartBg == null) {
        break missingId;
      }

      id = R.id.jixie_start_text;
      TextView jixieStartText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (jixieStartText == null) {
        break missingId;
      }

      id = R.id.jixie_start_time;
      TextView jixieStartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (jixieStartTime == null) {
        break missingId;
      }

      id = R.id.jixie_start_view;
      FrameLayout jixieStartView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (jixieStartView == null) {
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

      // The argument list follows the constructor's parameter order one to one. The LinearLayout
      // cast throws ClassCastException if the layout root is another type.
      return new GroupDakaViewBinding((LinearLayout) rootView, gongzhangPercent, jixieDakaView,
          jixieEndBg, jixieEndText, jixieEndTime, jixieEndView, jixieStartBg, jixieStartText,
          jixieStartTime, jixieStartView, lingxingDakaView, lingxingEndBg, lingxingEndText,
          lingxingEndTime, lingxingEndView, lingxingStartBg, lingxingStartText, lingxingStartTime,
          lingxingStartView, parentTaskTitle, planPercent, progressView, realPercent, taskArrow,
          taskTitle);
    }
    // Only reached through a break, so id is the first missing view's id, and getResourceName
    // expands it to its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
