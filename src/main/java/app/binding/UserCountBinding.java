/*
 * Binds R.layout.layout_kanban_tongji: a LinearLayout root with two children, the use_count_list
 * LinearLayout and the use_count_title TextView. inflate builds the tree and always passes its
 * root to bind. bind returns a binding only when both ids are found, and otherwise throws a
 * NullPointerException naming the first missing one.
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

/**
 * Binding for R.layout.layout_kanban_tongji: the root plus use_count_list and use_count_title.
 */
public final class UserCountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout useCountList;

  @NonNull
  public final TextView useCountTitle;

  /**
   * Stores the three views as given, without checks; only bind verifies that they exist.
   */
  public UserCountBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout useCountList,
      @NonNull TextView useCountTitle) {
    this.rootView = rootView;
    this.useCountList = useCountList;
    this.useCountTitle = useCountTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make inflate return parent instead of the layout root. Adding the view
    // separately keeps root correct.
    View root = inflater.inflate(R.layout.layout_kanban_tongji, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCountBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // use_count_list is tried first, so a tree missing both children reports use_count_list.
      id = R.id.use_count_list;
      LinearLayout useCountList = ViewBindings.findChildViewById(rootView, id);
      if (useCountList == null) {
        break missingId;
      }

      id = R.id.use_count_title;
      TextView useCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (useCountTitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; otherwise it throws ClassCastException.
      return new UserCountBinding((LinearLayout) rootView, useCountList, useCountTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full name, so when only the title is absent the message ends in
    // id/use_count_title.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
