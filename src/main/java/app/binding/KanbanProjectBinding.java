/*
 * Binds a layout whose only required child is a LinearLayout with the project_list_view id,
 * exposed as projectList. Inflation always goes through bind, so it fails at once with
 * NullPointerException if that container is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorvolix.rwg.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class KanbanProjectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The field name differs from the layout id; bind finds this view through
   * R.id.project_list_view.
   */
  @NonNull
  public final LinearLayout projectList;

  public KanbanProjectBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout projectList) {
    this.rootView = rootView;
    this.projectList = projectList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KanbanProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KanbanProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout parameters
    // without adding it; adding is done separately below.
    View root = inflater.inflate(R.layout.layout_kanban_project, parent, false);
    if (attachToParent) {
      // Executed only for attachToParent true, and then a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KanbanProjectBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.project_list_view;
      LinearLayout projectList = ViewBindings.findChildViewById(rootView, id);
      if (projectList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new KanbanProjectBinding((LinearLayout) rootView, projectList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
