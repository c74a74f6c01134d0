/*
 * Gives typed access to the layout_task_done_percent layout: a LinearLayout root with two
 * LinearLayouts, three TextViews and a CircleProgressView. Field names differ from the IDs: list
 * comes from list_view, finishedTimeCount from wancheng_anshi_count, finishedCount from
 * wancheng_count, finishedPercent from wancheng_percent and progress from wancheng_progress, while
 * taskDonePercentList keeps task_done_percent_list. inflate builds the layout and passes its root
 * to bind, which resolves the six IDs in that order and throws a NullPointerException naming the
 * first absent one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.CircleProgressView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaskDonePercentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final LinearLayout taskDonePercentList;

  @NonNull
  public final TextView finishedTimeCount;

  @NonNull
  public final TextView finishedCount;

  @NonNull
  public final TextView finishedPercent;

  /**
   * The cast in bind needs wancheng_progress declared with this custom progress view class or a
   * subclass; any other type fails with a ClassCastException.
   */
  @NonNull
  public final CircleProgressView progress;

  public TaskDonePercentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout list,
      @NonNull LinearLayout taskDonePercentList,
      @NonNull TextView finishedTimeCount, @NonNull TextView finishedCount,
      @NonNull TextView finishedPercent, @NonNull CircleProgressView progress) {
    this.rootView = rootView;
    this.list = list;
    this.taskDonePercentList = taskDonePercentList;
    this.finishedTimeCount = finishedTimeCount;
    this.finishedCount = finishedCount;
    this.finishedPercent = finishedPercent;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskDonePercentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root comes back detached and without inflater-supplied layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskDonePercentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns this layout's root rather than the parent;
    // attaching, when requested, happens by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_task_done_percent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskDonePercentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      LinearLayout list = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.list_view);
      if (list == null) {
        id = R.id.list_view;
        break missingId;
      }
      LinearLayout taskDonePercentList = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.task_done_percent_list);
      if (taskDonePercentList == null) {
        id = R.id.task_done_percent_list;
        break missingId;
      }
      TextView finishedTimeCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.wancheng_anshi_count);
      if (finishedTimeCount == null) {
        id = R.id.wancheng_anshi_count;
        break missingId;
      }
      TextView finishedCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.wancheng_count);
      if (finishedCount == null) {
        id = R.id.wancheng_count;
        break missingId;
      }
      TextView finishedPercent = (TextView) ViewBindings.findChildViewById(rootView, R.id.wancheng_percent);
      if (finishedPercent == null) {
        id = R.id.wancheng_percent;
        break missingId;
      }
      CircleProgressView progress = (CircleProgressView) ViewBindings.findChildViewById(rootView, R.id.wancheng_progress);
      if (progress == null) {
        id = R.id.wancheng_progress;
        break missingId;
      }
      return new TaskDonePercentBinding((LinearLayout) rootView, list, taskDonePercentList,
          finishedTimeCount, finishedCount, finishedPercent, progress);
    }
    // Only a break reaches here. For example, with list_view present and task_done_percent_list
    // absent, id holds the latter and the later four lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
