/*
 * Wraps the activity_kanban_lingxing_yonggong_list layout, giving typed access to its root
 * LinearLayout plus the list_title TextView and the list_view LinearLayout. inflate builds the
 * tree and bind resolves both children by id. The binding is constructed only when both exist;
 * otherwise bind throws with the missing one's resource name.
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

public final class LingxingYonggongListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final LinearLayout listView;

  public LingxingYonggongListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView listTitle, @NonNull LinearLayout listView) {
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
  public static LingxingYonggongListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LingxingYonggongListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_kanban_lingxing_yonggong_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not parent, so lookups stay inside this layout even when it
    // has just been added to a larger tree.
    return bind(root);
  }

  @NonNull
  public static LingxingYonggongListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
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

      // A root that is not a LinearLayout fails this cast with ClassCastException, even after both
      // children were found.
      return new LingxingYonggongListBinding((LinearLayout) rootView, listTitle, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
