/*
 * Holds typed references to the views of the activity_kanban_somebody_task_new layout, so callers
 * can reach them without repeated lookups. A caller either uses an inflate overload, which
 * inflates the layout and delegates to bind, or passes an already inflated tree straight to bind.
 * bind looks up eleven child views by ID in a fixed order. It builds the instance only when every
 * one of them is found, and otherwise throws an exception naming the first missing ID. All fields
 * are final and set once by the constructor, so they keep pointing at the views of the tree that
 * was bound.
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

public final class KanbanSomebodyTaskBinding2 implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a layout whose root is any other view type fails there
   * with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final LinearLayout overdueListView;

  @NonNull
  public final LinearLayout overdueView;

  @NonNull
  public final TextView overdueViewTitle;

  @NonNull
  public final LinearLayout overdueWaitListView;

  @NonNull
  public final LinearLayout overdueWaitView;

  @NonNull
  public final TextView overdueWaitViewTitle;

  @NonNull
  public final CircleProgressView progress;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView totalCount;

  /**
   * Stores the views as given and does no null checks of its own; bind calls it only after every
   * lookup has returned non-null.
   */
  public KanbanSomebodyTaskBinding2(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull LinearLayout overdueListView, @NonNull LinearLayout overdueView,
      @NonNull TextView overdueViewTitle, @NonNull LinearLayout overdueWaitListView,
      @NonNull LinearLayout overdueWaitView, @NonNull TextView overdueWaitViewTitle,
      @NonNull CircleProgressView progress, @NonNull TextView progressText,
      @NonNull TitleBar titleBar, @NonNull TextView totalCount) {
    this.rootView = rootView;
    this.count = count;
    this.overdueListView = overdueListView;
    this.overdueView = overdueView;
    this.overdueViewTitle = overdueViewTitle;
    this.overdueWaitListView = overdueWaitListView;
    this.overdueWaitView = overdueWaitView;
    this.overdueWaitViewTitle = overdueWaitViewTitle;
    this.progress = progress;
    this.progressText = progressText;
    this.titleBar = titleBar;
    this.totalCount = totalCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view bind received, typed as LinearLayout to match the cast in bind.
    return rootView;
  }

  @NonNull
  public static KanbanSomebodyTaskBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KanbanSomebodyTaskBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's LayoutParams from
    // parent and leaves attaching to the step below. parent must therefore be non-null whenever
    // attachToParent is true, because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_kanban_somebody_task_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs whether or not the root was attached, so the lookups always search the freshly
    // inflated tree.
    return bind(root);
  }

  @NonNull
  public static KanbanSomebodyTaskBinding2 bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just tried,
    // which tells the code after the block which view was missing. A full success returns from
    // inside the block and never reaches the error path.
    missingId: {
      id = R.id.count;
      // findChildViewById searches the views below rootView, not rootView itself.
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.overdue_list_view;
      LinearLayout overdueListView = ViewBindings.findChildViewById(rootView, id);
      if (overdueListView == null) {
        break missingId;
      }

      id = R.id.overdue_view;
      LinearLayout overdueView = ViewBindings.findChildViewById(rootView, id);
      if (overdueView == null) {
        break missingId;
      }

      id = R.id.overdue_view_title;
      TextView overdueViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (overdueViewTitle == null) {
        break missingId;
      }

      id = R.id.overdue_wait_list_view;
      LinearLayout overdueWaitListView = ViewBindings.findChildViewById(rootView, id);
      if (overdueWaitListView == null) {
        break missingId;
      }

      id = R.id.overdue_wait_view;
      LinearLayout overdueWaitView = ViewBindings.findChildViewById(rootView, id);
      if (overdueWaitView == null) {
        break missingId;
      }

      id = R.id.overdue_wait_view_title;
      TextView overdueWaitViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (overdueWaitViewTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      CircleProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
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

      // Reached only when all eleven lookups have succeeded.
      return new KanbanSomebodyTaskBinding2((LinearLayout) rootView, count, overdueListView,
          overdueView, overdueViewTitle, overdueWaitListView, overdueWaitView,
          overdueWaitViewTitle, progress, progressText, titleBar, totalCount);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // a readable name such as one ending in id/title_bar instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported. For example, if both progress and
    // total_count are absent, the message names progress alone, because the checks stop at the
    // first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
