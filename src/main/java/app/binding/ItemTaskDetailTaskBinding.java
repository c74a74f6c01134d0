/*
 * Binds the item_task_detail_task layout, whose root is a FrameLayout rather than a LinearLayout,
 * to eleven typed children: eight TextViews, two ImageViews and one plain View. The two inflate
 * overloads both create the tree and delegate to bind. bind looks each child up in alphabetical
 * order of id and aborts with an exception naming the first absent one, returning an instance only
 * when all eleven were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvolix.rwg.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemTaskDetailTaskBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the inflated root to that class; getRoot returns it
   * with the same narrowed type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView taskDate;

  @NonNull
  public final TextView taskInfo;

  @NonNull
  public final ImageView taskLevelIcon;

  @NonNull
  public final TextView taskLevelText;

  @NonNull
  public final ImageView taskMore;

  @NonNull
  public final TextView taskPeopleCount;

  @NonNull
  public final TextView taskStart;

  @NonNull
  public final TextView taskState;

  /**
   * Declared as plain View, so only View methods such as setBackgroundColor are available on it
   * without a cast.
   */
  @NonNull
  public final View taskStateColor;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final TextView taskType;

  public ItemTaskDetailTaskBinding(@NonNull FrameLayout rootView, @NonNull TextView taskDate,
      @NonNull TextView taskInfo, @NonNull ImageView taskLevelIcon,
      @NonNull TextView taskLevelText, @NonNull ImageView taskMore,
      @NonNull TextView taskPeopleCount, @NonNull TextView taskStart, @NonNull TextView taskState,
      @NonNull View taskStateColor, @NonNull TextView taskTitle, @NonNull TextView taskType) {
    this.rootView = rootView;
    this.taskDate = taskDate;
    this.taskInfo = taskInfo;
    this.taskLevelIcon = taskLevelIcon;
    this.taskLevelText = taskLevelText;
    this.taskMore = taskMore;
    this.taskPeopleCount = taskPeopleCount;
    this.taskStart = taskStart;
    this.taskState = taskState;
    this.taskStateColor = taskStateColor;
    this.taskTitle = taskTitle;
    this.taskType = taskType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskDetailTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskDetailTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the FrameLayout root itself, which bind needs; the
    // parent argument only shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_task_detail_task, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so callers wanting
    // attachment must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskDetailTaskBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; the break leaves it set to the failed id, e.g.
    // R.id.task_more if the first four views resolve and task_more does not.
    int id;
    missingId: {
      id = R.id.task_date;
      TextView taskDate = ViewBindings.findChildViewById(rootView, id);
      if (taskDate == null) {
        break missingId;
      }

      id = R.id.task_info;
      TextView taskInfo = ViewBindings.findChildViewById(rootView, id);
      if (taskInfo == null) {
        break missingId;
      }

      id = R.id.task_level_icon;
      ImageView taskLevelIcon = ViewBindings.findChildViewById(rootView, id);
      if (taskLevelIcon == null) {
        break missingId;
      }

      id = R.id.task_level_text;
      TextView taskLevelText = ViewBindings.findChildViewById(rootView, id);
      if (taskLevelText == null) {
        break missingId;
      }

      id = R.id.task_more;
      ImageView taskMore = ViewBindings.findChildViewById(rootView, id);
      if (taskMore == null) {
        break missingId;
      }

      id = R.id.task_people_count;
      TextView taskPeopleCount = ViewBindings.findChildViewById(rootView, id);
      if (taskPeopleCount == null) {
        break missingId;
      }

      id = R.id.task_start;
      TextView taskStart = ViewBindings.findChildViewById(rootView, id);
      if (taskStart == null) {
        break missingId;
      }

      id = R.id.task_state;
      TextView taskState = ViewBindings.findChildViewById(rootView, id);
      if (taskState == null) {
        break missingId;
      }

      id = R.id.task_state_color;
      // Fetched as View, so any widget type in the layout under task_state_color satisfies this
      // lookup.
      View taskStateColor = ViewBindings.findChildViewById(rootView, id);
      if (taskStateColor == null) {
        break missingId;
      }

      id = R.id.task_title;
      TextView taskTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.task_type;
      TextView taskType = ViewBindings.findChildViewById(rootView, id);
      if (taskType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed in is not a FrameLayout, even when every
      // child was found.
      return new ItemTaskDetailTaskBinding((FrameLayout) rootView, taskDate, taskInfo,
          taskLevelIcon, taskLevelText, taskMore, taskPeopleCount, taskStart, taskState,
          taskStateColor, taskTitle, taskType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
