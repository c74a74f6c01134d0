/*
 * Gives typed access to the sixteen views of the item_daka_view layout: the LinearLayout root plus
 * fifteen children. The inflate overloads create the tree from the layout and pass its root to
 * bind. bind looks up each child in a fixed order and either builds an instance holding every
 * reference or throws before any instance exists. No field of a built instance is ever null, and
 * none can be reassigned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

/**
 * View binding for the {@code item_daka_view} layout.
 */
public final class ClockInItemBinding implements ViewBinding {
  /**
   * Root of the item. bind casts its argument to LinearLayout, so binding a tree whose root is
   * another view type throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView gongzhangPercent;

  @NonNull
  public final ImageView jixieEndBg;

  @NonNull
  public final TextView jixieEndText;

  @NonNull
  public final TextView jixieEndTime;

  /**
   * Declared as FrameLayout, so the view with id jixie_end_view must be a FrameLayout or a
   * subclass of it. The same holds for jixieStartView and progressView.
   */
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

  @NonNull
  public final TextView parentTaskTitle;

  @NonNull
  public final TextView planPercent;

  @NonNull
  public final FrameLayout progressView;

  @NonNull
  public final TextView realPercent;

  @NonNull
  public final ImageView taskArrow;

  @NonNull
  public final TextView taskTitle;

  /**
   * Only stores the references it is given and does not check that they come from one tree. bind
   * is the path that guarantees they do.
   */
  public ClockInItemBinding(@NonNull LinearLayout rootView, @NonNull TextView gongzhangPercent,
      @NonNull ImageView jixieEndBg, @NonNull TextView jixieEndText, @NonNull TextView jixieEndTime,
      @NonNull FrameLayout jixieEndView, @NonNull ImageView jixieStartBg,
      @NonNull TextView jixieStartText, @NonNull TextView jixieStartTime,
      @NonNull FrameLayout jixieStartView, @NonNull TextView parentTaskTitle,
      @NonNull TextView planPercent, @NonNull FrameLayout progressView,
      @NonNull TextView realPercent, @NonNull ImageView taskArrow, @NonNull TextView taskTitle) {
    this.rootView = rootView;
    this.gongzhangPercent = gongzhangPercent;
    this.jixieEndBg = jixieEndBg;
    this.jixieEndText = jixieEndText;
    this.jixieEndTime = jixieEndTime;
    this.jixieEndView = jixieEndView;
    this.jixieStartBg = jixieStartBg;
    this.jixieStartText = jixieStartText;
    this.jixieStartTime = jixieStartTime;
    this.jixieStartView = jixieStartView;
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

  @NonNull
  public static ClockInItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching. The root is
    // created without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockInItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The parent only supplies layout params
    // here, and the view is added below. So when attachToParent is true, parent must not be null,
    // or addView fails.
    View root = inflater.inflate(R.layout.item_daka_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockInItemBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up. After a failed lookup it still names that view,
    // which is why it is declared outside the labeled block.
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first one that fails ends the search. If both
      // gongzhang_percent and task_title are absent, only gongzhang_percent is reported.
      id = R.id.gongzhang_percent;
      TextView gongzhangPercent = ViewBindings.findChildViewById(rootView, id);
      if (gongzhangPercent == null) {
        break missingId;
      }

      id = R.id.jixie_end_bg;
      ImageView jixieEndBg = ViewBindings.findChildViewById(rootView, id);
      if (jixieEndBg == null) {
        break missingId;
      }

      id = R.id.jixie_end_text;
      TextView jixieEndText = ViewBindings.findChildViewById(rootView, id);
      if (jixieEndText == null) {
        break missingId;
      }

      id = R.id.jixie_end_time;
      TextView jixieEndTime = ViewBindings.findChildViewById(rootView, id);
      if (jixieEndTime == null) {
        break missingId;
      }

      id = R.id.jixie_end_view;
      // findChildViewById searches beneath rootView for the id and returns it as the declared
      // type. A view with the right id but an incompatible class fails with ClassCastException,
      // not with the missing-view message.
      FrameLayout jixieEndView = ViewBindings.findChildViewById(rootView, id);
      if (jixieEndView == null) {
        break missingId;
      }

      id = R.id.jixie_start_bg;
      ImageView jixieStartBg = ViewBindings.findChildViewById(rootView, id);
      if (jixieStartBg == null) {
        break missingId;
      }

      id = R.id.jixie_start_text;
      TextView jixieStartText = ViewBindings.findChildViewById(rootView, id);
      if (jixieStartText == null) {
        break missingId;
      }

      id = R.id.jixie_start_time;
      TextView jixieStartTime = ViewBindings.findChildViewById(rootView, id);
      if (jixieStartTime == null) {
        break missingId;
      }

      id = R.id.jixie_start_view;
      FrameLayout jixieStartView = ViewBindings.findChildViewById(rootView, id);
      if (jixieStartView == null) {
        break missingId;
      }

      id = R.id.parent_task_title;
      TextView parentTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (parentTaskTitle == null) {
        break missingId;
      }

      id = R.id.plan_percent;
      TextView planPercent = ViewBindings.findChildViewById(rootView, id);
      if (planPercent == null) {
        break missingId;
      }

      id = R.id.progress_view;
      FrameLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.real_percent;
      TextView realPercent = ViewBindings.findChildViewById(rootView, id);
      if (realPercent == null) {
        break missingId;
      }

      id = R.id.task_arrow;
      ImageView taskArrow = ViewBindings.findChildViewById(rootView, id);
      if (taskArrow == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view, so every argument passed here is
      // non-null.
      return new ClockInItemBinding((LinearLayout) rootView, gongzhangPercent, jixieEndBg,
          jixieEndText, jixieEndTime, jixieEndView, jixieStartBg, jixieStartText, jixieStartTime,
          jixieStartView, parentTaskTitle, planPercent, progressView, realPercent, taskArrow,
          taskTitle);
    }
    // getResourceName turns the numeric id back into its package:type/entry name for the message.
    // It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised during binding, so no instance ever holds a null field despite the
    // @NonNull annotations.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
