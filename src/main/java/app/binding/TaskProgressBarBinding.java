/*
 * Wraps a progress-bar layout by finding three TextViews and one FrameLayout beneath its root
 * LinearLayout and keeping them in final fields. The inflate overloads create the view tree and
 * pass it to bind. bind either returns a fully populated binding or throws for the first id it
 * fails to find. After construction the fields are only read.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binds the views of {@code layout/layout_task_progress_bar.xml}. */
public final class TaskProgressBarBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout; the three TextViews and the FrameLayout sit
   * beneath it.
   */
  @NonNull public final LinearLayout root;

  @NonNull public final TextView banzuProgress;

  @NonNull public final TextView gongzhangProgress;

  @NonNull public final TextView planProgress;

  @NonNull public final FrameLayout progressView;

  public TaskProgressBarBinding(@NonNull LinearLayout root, @NonNull TextView banzuProgress,
      @NonNull TextView gongzhangProgress, @NonNull TextView planProgress,
      @NonNull FrameLayout progressView) {
    this.root = root;
    this.banzuProgress = banzuProgress;
    this.gongzhangProgress = gongzhangProgress;
    this.planProgress = planProgress;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TaskProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut that inflates with no parent and no attaching, leaving the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true, addView below attaches the
    // root, so that path needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_task_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskProgressBarBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A null lookup breaks out of this block, so the return is skipped and id names the lookup
    // that failed.
    missingId: {
      id = R.id.banzu_progress;
      TextView banzuProgress = ViewBindings.findChildViewById(rootView, id);
      if (banzuProgress == null) {
        break missingId;
      }

      id = R.id.gongzhang_progress;
      TextView gongzhangProgress = ViewBindings.findChildViewById(rootView, id);
      if (gongzhangProgress == null) {
        break missingId;
      }

      // If both banzu_progress and plan_progress were absent, only banzu_progress would be
      // reported, because it is checked earlier.
      id = R.id.plan_progress;
      TextView planProgress = ViewBindings.findChildViewById(rootView, id);
      if (planProgress == null) {
        break missingId;
      }

      id = R.id.progress_view;
      FrameLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Only reached after all four lookups succeed; the cast fails unless the root view is a
      // LinearLayout.
      return new TaskProgressBarBinding((LinearLayout) rootView, banzuProgress, gongzhangProgress,
          planProgress, progressView);
    }
    // Resolves the failing id to its resource name for the message, for example when progress_view
    // is the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
