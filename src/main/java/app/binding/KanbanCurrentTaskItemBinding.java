/*
 * Wraps the item_kanban_current_task layout and exposes ten typed children of its LinearLayout
 * root, among them a RoundedImageView, a TaskProgressBar, two nested LinearLayout or plain View
 * containers, and several TextViews. inflate creates the tree and passes it to bind. bind checks
 * the children one at a time in alphabetical ID order, and any absent child aborts it with a
 * NullPointerException that names the missing ID. The constructor stores what it is given without
 * checking it, so the non-null guarantees hold only for instances made by bind.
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

public final class KanbanCurrentTaskItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as RoundedImageView, so callers can use that class's own methods without casting.
   */
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final ImageView childTaskArrow;

  @NonNull
  public final TextView keyTask;

  /**
   * Typed only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View leftLine;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView overdueDays;

  /**
   * A LinearLayout container found under R.id.overdue_view, separate from the overdueDays
   * TextView.
   */
  @NonNull
  public final LinearLayout overdueView;

  @NonNull
  public final TextView parentTitle;

  @NonNull
  public final TextView selfTitle;

  /**
   * Typed as the app's TaskProgressBar, so its own methods are reachable directly.
   */
  @NonNull
  public final TaskProgressBar taskProgressBar;

  public KanbanCurrentTaskItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull ImageView childTaskArrow,
      @NonNull TextView keyTask, @NonNull View leftLine, @NonNull TextView name,
      @NonNull TextView overdueDays, @NonNull LinearLayout overdueView,
      @NonNull TextView parentTitle, @NonNull TextView selfTitle,
      @NonNull TaskProgressBar taskProgressBar) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.childTaskArrow = childTaskArrow;
    this.keyTask = keyTask;
    this.leftLine = leftLine;
    this.name = name;
    this.overdueDays = overdueDays;
    this.overdueView = overdueView;
    this.parentTitle = parentTitle;
    this.selfTitle = selfTitle;
    this.taskProgressBar = taskProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KanbanCurrentTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no container for layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KanbanCurrentTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done by hand next, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_kanban_current_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KanbanCurrentTaskItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.child_task_arrow;
      ImageView childTaskArrow = ViewBindings.findChildViewById(rootView, id);
      if (childTaskArrow == null) {
        break missingId;
      }

      id = R.id.key_task;
      TextView keyTask = ViewBindings.findChildViewById(rootView, id);
      if (keyTask == null) {
        break missingId;
      }

      id = R.id.left_line;
      // Any view type passes this check, because the variable is a plain View.
      View leftLine = ViewBindings.findChildViewById(rootView, id);
      if (leftLine == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.overdue_days;
      TextView overdueDays = ViewBindings.findChildViewById(rootView, id);
      if (overdueDays == null) {
        break missingId;
      }

      id = R.id.overdue_view;
      LinearLayout overdueView = ViewBindings.findChildViewById(rootView, id);
      if (overdueView == null) {
        break missingId;
      }

      id = R.id.parent_title;
      TextView parentTitle = ViewBindings.findChildViewById(rootView, id);
      if (parentTitle == null) {
        break missingId;
      }

      id = R.id.self_title;
      TextView selfTitle = ViewBindings.findChildViewById(rootView, id);
      if (selfTitle == null) {
        break missingId;
      }

      id = R.id.task_progress_bar;
      TaskProgressBar taskProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (taskProgressBar == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; the arguments follow the constructor's parameter
      // order.
      return new KanbanCurrentTaskItemBinding((LinearLayout) rootView, avatar, childTaskArrow,
          keyTask, leftLine, name, overdueDays, overdueView, parentTitle, selfTitle,
          taskProgressBar);
    }
    // id is the one that failed. For example, if name and self_title were both missing, the
    // message names name, since it is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
