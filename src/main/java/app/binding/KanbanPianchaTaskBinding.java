/*
 * Gives typed access to the eight child views of the item_kanban_piancha_task row under a
 * LinearLayout root. These include a RoundedImageView, a TaskProgressBar and one child typed only
 * as View. inflate builds the row and passes it to bind. bind resolves the children in declaration
 * order and either returns the complete holder or throws with the name of the first missing ID.
 * All fields are final and set only by the constructor.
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

public final class KanbanPianchaTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  /**
   * Declared as a plain View, so bind accepts any view class for left_line, and callers can use
   * only View methods on it.
   */
  @NonNull
  public final View leftLine;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView pianchaTitle;

  @NonNull
  public final TaskProgressBar taskProgressBar;

  @NonNull
  public final TextView taskTitle;

  /**
   * Assigns the eight views and the root unchanged, with no null or type checks of its own.
   */
  public KanbanPianchaTaskBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull View leftLine, @NonNull ImageView levelIcon, @NonNull TextView levelText,
      @NonNull TextView name, @NonNull TextView pianchaTitle,
      @NonNull TaskProgressBar taskProgressBar, @NonNull TextView taskTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.leftLine = leftLine;
    this.levelIcon = levelIcon;
    this.levelText = levelText;
    this.name = name;
    this.pianchaTitle = pianchaTitle;
    this.taskProgressBar = taskProgressBar;
    this.taskTitle = taskTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KanbanPianchaTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KanbanPianchaTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Row views are typically inflated against their container so the XML layout_ attributes take
    // effect. Attaching is left to the caller or to the addView below.
    View root = inflater.inflate(R.layout.item_kanban_piancha_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KanbanPianchaTaskBinding bind(@NonNull View rootView) {
    int id;
    // Each typed local narrows the found view to the declared class. A view with the right ID but
    // an incompatible class would throw ClassCastException here rather than fall to the missing-ID
    // path.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.left_line;
      // Because the target type is View, this lookup cannot fail on type, only on absence.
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

      id = R.id.piancha_title;
      TextView pianchaTitle = ViewBindings.findChildViewById(rootView, id);
      if (pianchaTitle == null) {
        break missingId;
      }

      id = R.id.task_progress_bar;
      TaskProgressBar taskProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (taskProgressBar == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, and it requires the row root to be
      // a LinearLayout.
      return new KanbanPianchaTaskBinding((LinearLayout) rootView, avatar, leftLine, levelIcon,
          levelText, name, pianchaTitle, taskProgressBar, taskTitle);
    }
    // For example, if only task_title is missing, id still holds R.id.task_title, and the message
    // ends in id/task_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
