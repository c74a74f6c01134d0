/*
 * Wraps the layout_ri_chang_task_state layout, giving typed access to its root LinearLayout and
 * the three LinearLayout children found under state_0, state_1 and state_all. inflate creates the
 * tree and passes it to bind. bind builds the binding only when all three ids resolve and
 * otherwise throws with the first missing name.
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

public final class TaskStateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout state0;

  @NonNull
  public final LinearLayout state1;

  @NonNull
  public final LinearLayout stateAll;

  public TaskStateBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout state0,
      @NonNull LinearLayout state1, @NonNull LinearLayout stateAll) {
    this.rootView = rootView;
    this.state0 = state0;
    this.state1 = state1;
    this.stateAll = stateAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ri_chang_task_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskStateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.state_0;
      // All four views share the LinearLayout type, so a mismatched id would still compile and
      // bind. Correctness rests on each lookup id matching its variable.
      LinearLayout state0 = ViewBindings.findChildViewById(rootView, id);
      if (state0 == null) {
        break missingId;
      }

      id = R.id.state_1;
      LinearLayout state1 = ViewBindings.findChildViewById(rootView, id);
      if (state1 == null) {
        break missingId;
      }

      id = R.id.state_all;
      LinearLayout stateAll = ViewBindings.findChildViewById(rootView, id);
      if (stateAll == null) {
        break missingId;
      }

      return new TaskStateBinding((LinearLayout) rootView, state0, state1, stateAll);
    }
    // Example: with state_0 present and state_1 missing, bind stops at the second check. state_all
    // is never searched, and the message names state_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
