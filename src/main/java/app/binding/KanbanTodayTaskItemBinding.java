/*
 * Gives typed access to the seven child views of the item_kanban_today_task layout, whose root is
 * a LinearLayout. Both inflate methods produce the tree and pass it to bind, which looks up
 * avatar, line, level views, name, taskProgressBar and title in that order, then builds the
 * binding. One of those children is the TaskProgressBar widget, so the layout must declare that
 * class for its id. The first missing id ends binding with an exception naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nortetec.redhat.widget.TaskProgressBar;

public final class KanbanTodayTaskItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final View leftLine;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView name;

  /**
   * Typed as TaskProgressBar, so the layout must declare that widget, or a subclass of it, for
   * task_progress_bar; any other class fails with ClassCastException during bind.
   */
  @NonNull
  public final TaskProgressBar taskProgressBar;

  @NonNull
  public final TextView taskTitle;

  /**
   * Stores each view exactly as received; order matches the fields and the lookups in bind.
   */
  public KanbanTodayTaskItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull View leftLine, @NonNull ImageView levelIcon,
      @NonNull TextView levelText, @NonNull TextView name,
      @NonNull TaskProgressBar taskProgressBar, @NonNull TextView taskTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.leftLine = leftLine;
    this.levelIcon = levelIcon;
    this.levelText = levelText;
    this.name = name;
    this.taskProgressBar = taskProgressBar;
    this.taskTitle = taskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KanbanTodayTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KanbanTodayTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the item root, not the parent. The parent only supplies
    // layout params, and any attaching is done after inflation.
    View root = inflater.inflate(R.layout.item_kanban_today_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KanbanTodayTaskItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each id is stored before its lookup so the exit path knows which one failed. If level_text
    // is missing, id is R.id.level_text, and name, task_progress_bar and task_title are never
    // searched.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.left_line;
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.level_icon;
      ImageView levelIcon = ViewBindings.findChildViewById(rootView, id);
      if (levelIcon == null) {
        break missingId;
      }

      id = R.id.level_text;
      TextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.task_progress_bar;
      // The lookup result is assigned to a TaskProgressBar, so a different widget under this id
      // throws ClassCastException here rather than being treated as missing.
      TaskProgressBar taskProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (taskProgressBar == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout without a check; a root of another type fails here after
      // all seven children were found.
      return new KanbanTodayTaskItemBinding((LinearLayout) rootView, avatar, leftLine, levelIcon,
          levelText, name, taskProgressBar, taskTitle);
    }
    // Turns the failing id into its resource name so the NullPointerException message names the
    // absent view, such as one ending in id/task_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
