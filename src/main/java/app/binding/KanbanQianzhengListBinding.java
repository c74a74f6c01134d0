/*
 * Binds the activity_kanban_qianzheng_list layout: inflate loads it and passes the root to bind.
 * bind requires a list_title TextView and a list_view LinearLayout under that root and returns a
 * binding holding both, or throws NullPointerException naming the first missing ID.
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

public final class KanbanQianzhengListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final LinearLayout listView;

  public KanbanQianzhengListBinding(@NonNull LinearLayout rootView, @NonNull TextView listTitle,
      @NonNull LinearLayout listView) {
    this.rootView = rootView;
    this.listTitle = listTitle;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KanbanQianzhengListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KanbanQianzhengListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps parent to layout params only and returns the layout root for bind;
    // attaching is done by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_kanban_qianzheng_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KanbanQianzhengListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // list_title is checked before list_view, so when both are missing only list_title is named.
    missingId: {
      id = R.id.list_title;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.list_view;
      LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The layout root itself must be a LinearLayout, or this cast throws ClassCastException.
      return new KanbanQianzhengListBinding((LinearLayout) rootView, listTitle, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
