/*
 * Binds layout_my_task_more, a LinearLayout root with two LinearLayout children, and exposes them
 * as addTask and toCamera. inflate inflates the layout and calls bind, which finds both by id and
 * constructs the binding, or throws naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyTaskMoreBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Bound from id to_add_task, not add_task, so renaming the id in the layout means changing bind
   * as well.
   */
  @NonNull
  public final LinearLayout addTask;

  @NonNull
  public final LinearLayout toCamera;

  public MyTaskMoreBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addTask,
      @NonNull LinearLayout toCamera) {
    this.rootView = rootView;
    this.addTask = addTask;
    this.toCamera = toCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTaskMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTaskMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the optional attach happens through addView below.
    View root = inflater.inflate(R.layout.layout_my_task_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTaskMoreBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.to_add_task;
      LinearLayout addTask = ViewBindings.findChildViewById(rootView, id);
      if (addTask == null) {
        break missingId;
      }

      id = R.id.to_camera;
      LinearLayout toCamera = ViewBindings.findChildViewById(rootView, id);
      if (toCamera == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. The root must be a LinearLayout or the
      // cast throws.
      return new MyTaskMoreBinding((LinearLayout) rootView, addTask, toCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
