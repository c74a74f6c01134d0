/*
 * Binds the item_ri_chang_task layout, a FrameLayout root holding the date, index, state and title
 * TextViews, into one object whose final fields expose those views. inflate creates the tree,
 * optionally adds it to a parent, and hands it to bind. bind resolves each child id in turn and
 * throws a NullPointerException carrying the resource name of the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvolix.rwg.R;

public final class DailyTaskItemBinding implements ViewBinding {
  @NonNull public final FrameLayout root;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView title;

  public DailyTaskItemBinding(@NonNull FrameLayout root, @NonNull TextView date,
      @NonNull TextView index, @NonNull TextView state, @NonNull TextView title) {
    this.root = root;
    this.date = date;
    this.index = index;
    this.state = state;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static DailyTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyTaskItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its type produce the root's layout parameters while attachToRoot stays
    // false, so the value handed to bind is the item root and not the parent.
    View root = inflater.inflate(R.layout.item_ri_chang_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyTaskItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.index;
      TextView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view; the root must be a FrameLayout or the
      // cast throws.
      return new DailyTaskItemBinding((FrameLayout) rootView, date, index, state, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
