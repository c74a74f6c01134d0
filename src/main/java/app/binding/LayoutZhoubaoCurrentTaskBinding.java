/*
 * Wraps the layout_zhoubao_current_task layout, which has a single LinearLayout,
 * current_task_view, under a LinearLayout root. inflate builds the tree and passes the root to
 * bind, which finds that one view or throws. Because there is only one lookup, bind names the id
 * directly instead of leaving a labeled block at the first failure.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvolix.rwg.R;

public final class LayoutZhoubaoCurrentTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout currentTaskView;

  public LayoutZhoubaoCurrentTaskBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout currentTaskView) {
    this.rootView = rootView;
    this.currentTaskView = currentTaskView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutZhoubaoCurrentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach false and adds the root to parent afterwards, so bind gets the layout
   * root. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static LayoutZhoubaoCurrentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_zhoubao_current_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutZhoubaoCurrentTaskBinding bind(@NonNull View rootView) {
    LinearLayout currentTaskView =
        ViewBindings.findChildViewById(rootView, R.id.current_task_view);
    if (currentTaskView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.current_task_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the supplied root to be a LinearLayout; any other root type throws here.
    return new LayoutZhoubaoCurrentTaskBinding((LinearLayout) rootView, currentTaskView);
  }
}
