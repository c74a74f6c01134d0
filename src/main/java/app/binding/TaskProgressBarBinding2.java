/*
 * Binds layout_task_progress_bar_of_daka, exposing three progress text views and a FrameLayout
 * container alongside the LinearLayout root. inflate creates the tree and passes it to bind. bind
 * checks the four ids in order and either builds the holder or throws with the name of the first
 * absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class TaskProgressBarBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView banzuProgress;

  @NonNull
  public final TextView gongzhangProgress;

  @NonNull
  public final TextView planProgress;

  /**
   * Typed as FrameLayout; if the view carrying progress_view is another type, the assignment in
   * bind fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final FrameLayout progressView;

  public TaskProgressBarBinding2(@NonNull LinearLayout rootView,
      @NonNull TextView banzuProgress, @NonNull TextView gongzhangProgress,
      @NonNull TextView planProgress, @NonNull FrameLayout progressView) {
    this.rootView = rootView;
    this.banzuProgress = banzuProgress;
    this.gongzhangProgress = gongzhangProgress;
    this.planProgress = planProgress;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskProgressBarBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskProgressBarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that parent only supplies layout params; the returned view stays the
    // layout root.
    View root = inflater.inflate(R.layout.layout_task_progress_bar_of_daka, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskProgressBarBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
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

      // Reached only when all four lookups succeed; a root that is not a LinearLayout fails at
      // this cast.
      return new TaskProgressBarBinding2((LinearLayout) rootView, banzuProgress, gongzhangProgress,
          planProgress, progressView);
    }
    // Example: if plan_progress is missing, id is R.id.plan_progress at the break, progress_view
    // is never looked up, and the message ends with the resource name of plan_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
