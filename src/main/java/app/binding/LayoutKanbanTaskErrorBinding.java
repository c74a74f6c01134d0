/*
 * Binds the layout_kanban_task_error layout: a LinearLayout root that must contain an inner
 * LinearLayout with the id warning_view. Both inflate overloads inflate and then call bind, which
 * returns the binding or throws if warning_view is absent.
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

public final class LayoutKanbanTaskErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout warningView;

  /**
   * Stores both layouts as passed, without null checks.
   */
  public LayoutKanbanTaskErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout warningView) {
    this.rootView = rootView;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKanbanTaskErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKanbanTaskErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; parent only lends layout params, and a true attachToParent adds
    // the root with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_kanban_task_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKanbanTaskErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // As the only required child, warning_view is the only id a failed bind can report.
      id = R.id.warning_view;
      LinearLayout warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      // The root itself must also be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutKanbanTaskErrorBinding((LinearLayout) rootView, warningView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
