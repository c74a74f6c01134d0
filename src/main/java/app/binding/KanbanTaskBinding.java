/*
 * Binds the activity_kanban_task layout, a LinearLayout root with sixteen named descendants. Among
 * them are TextViews such as count, countText, progressText, title and totalCount, four header
 * TextViews, a CircleProgressView, a TitleBar, and LinearLayout containers such as listView,
 * statView, taskList and taskListView. Both inflate overloads create the view tree and pass its
 * root to bind, which is also the entry point for a view inflated elsewhere. bind looks up the ids
 * in a fixed sequence and constructs the binding only if none is missing. Otherwise it throws with
 * the name of the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.CircleProgressView;
import com.nortetec.redhat.widget.TitleBar;

public final class KanbanTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView header1;

  @NonNull
  public final TextView header2;

  @NonNull
  public final TextView header3;

  @NonNull
  public final TextView header4;

  @NonNull
  public final LinearLayout listView;

  @NonNull
  public final CircleProgressView progress;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final LinearLayout statView;

  @NonNull
  public final LinearLayout taskList;

  @NonNull
  public final TextView taskListTitle;

  @NonNull
  public final LinearLayout taskListView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView totalCount;

  /**
   * Views are taken by position, and many share the TextView type. A reordered argument list would
   * still compile yet put, say, the header_1 view into header2. Keep this order identical to the
   * call in bind.
   */
  public KanbanTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull TextView countText, @NonNull TextView header1, @NonNull TextView header2,
      @NonNull TextView header3, @NonNull TextView header4, @NonNull LinearLayout listView,
      @NonNull CircleProgressView progress, @NonNull TextView progressText,
      @NonNull LinearLayout statView, @NonNull LinearLayout taskList,
      @NonNull TextView taskListTitle, @NonNull LinearLayout taskListView, @NonNull TextView title,
      @NonNull TitleBar titleBar, @NonNull TextView totalCount) {
    this.rootView = rootView;
    this.count = count;
    this.countText = countText;
    this.header1 = header1;
    this.header2 = header2;
    this.header3 = header3;
    this.header4 = header4;
    this.listView = listView;
    this.progress = progress;
    this.progressText = progressText;
    this.statView = statView;
    this.taskList = taskList;
    this.taskListTitle = taskListTitle;
    this.taskListView = taskListView;
    this.title = title;
    this.titleBar = titleBar;
    this.totalCount = totalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The root's own layout_ attributes are then ignored, because no
   * parent is available to build layout params from.
   */
  @NonNull
  public static KanbanTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KanbanTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned View the layout's root, which bind
    // expects; attaching to the parent is left to the next step.
    View root = inflater.inflate(R.layout.activity_kanban_task, parent, false);
    // Requires a non-null parent when true; the one-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KanbanTaskBinding bind(@NonNull View rootView) {
    // Remembers the id being looked up so a missing view can be named in the exception.
    int id;
    // A break out of this block is the only route to the throw below. Since id is assigned before
    // each search, it names the first absent view. For example, with count through list_view
    // present and progress missing, id is R.id.progress and the eight lookups after it are
    // skipped.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.header_1;
      TextView header1 = ViewBindings.findChildViewById(rootView, id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.header_2;
      TextView header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.header_3;
      TextView header3 = ViewBindings.findChildViewById(rootView, id);
      if (header3 == null) {
        break missingId;
      }

      id = R.id.header_4;
      TextView header4 = ViewBindings.findChildViewById(rootView, id);
      if (header4 == null) {
        break missingId;
      }

      id = R.id.list_view;
      LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.progress;
      // findChildViewById is generic, so its result is cast to CircleProgressView on assignment. A
      // view with this id of another type throws ClassCastException rather than taking the
      // missing-view path.
      CircleProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.stat_view;
      LinearLayout statView = ViewBindings.findChildViewById(rootView, id);
      if (statView == null) {
        break missingId;
      }

      id = R.id.task_list;
      LinearLayout taskList = ViewBindings.findChildViewById(rootView, id);
      if (taskList == null) {
        break missingId;
      }

      id = R.id.task_list_title;
      TextView taskListTitle = ViewBindings.findChildViewById(rootView, id);
      if (taskListTitle == null) {
        break missingId;
      }

      id = R.id.task_list_view;
      LinearLayout taskListView = ViewBindings.findChildViewById(rootView, id);
      if (taskListView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.total_count;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; the cast happens only after every lookup has
      // passed.
      return new KanbanTaskBinding((LinearLayout) rootView, count, countText, header1, header2,
          header3, header4, listView, progress, progressText, statView, taskList, taskListTitle,
          taskListView, title, titleBar, totalCount);
    }
    // Produces a package:type/entry name for the exception; in the case above it ends in
    // id/progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
