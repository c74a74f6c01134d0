/*
 * Holds typed references to the views of layout_action_sheet: a LinearLayout root with a
 * LinearLayout list and a title TextView. Both inflate overloads create the tree and hand its root
 * to bind, and bind can also be called on a view that already exists. bind looks up each required
 * child in turn and builds the holder only when every one is found; otherwise it throws, naming
 * the first ID it could not find.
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

public final class ActionSheetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout listView;

  @NonNull
  public final TextView title;

  public ActionSheetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.listView = listView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the root's layout attributes use the parent's
    // LayoutParams type. Attaching happens separately below, so the view returned here is the
    // layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionSheetBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID tried last, so leaving the block reports the first lookup that
    // failed. For example, if list_view is found but title is not, the message names title.
    missingId: {
      id = R.id.list_view;
      LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActionSheetBinding((LinearLayout) rootView, listView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
