/*
 * Wraps the view tree of the layout_cloud_popup layout, holding its root FrameLayout and three
 * child FrameLayouts as final fields. inflate builds the tree without attaching it, optionally
 * adds it to parent, and then passes the root to bind. bind resolves every child by id before the
 * constructor runs, so all fields are non-null once a binding exists.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class CloudPopupBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout menuComment;

  @NonNull
  public final FrameLayout menuQianzheng;

  @NonNull
  public final FrameLayout menuTask;

  public CloudPopupBinding2(@NonNull FrameLayout rootView, @NonNull FrameLayout menuComment,
      @NonNull FrameLayout menuQianzheng, @NonNull FrameLayout menuTask) {
    this.rootView = rootView;
    this.menuComment = menuComment;
    this.menuQianzheng = menuQianzheng;
    this.menuTask = menuTask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudPopupBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudPopupBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the new root instead of parent, which is the view
    // bind must get; adding it to parent happens on the next lines.
    View root = inflater.inflate(R.layout.layout_cloud_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudPopupBinding2 bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // If only menu_task is absent, both earlier lookups succeed and id still holds
      // R.id.menu_task when the block exits, so the exception names menu_task.
      id = R.id.menu_comment;
      FrameLayout menuComment = ViewBindings.findChildViewById(rootView, id);
      if (menuComment == null) {
        break missingId;
      }

      id = R.id.menu_qianzheng;
      FrameLayout menuQianzheng = ViewBindings.findChildViewById(rootView, id);
      if (menuQianzheng == null) {
        break missingId;
      }

      id = R.id.menu_task;
      FrameLayout menuTask = ViewBindings.findChildViewById(rootView, id);
      if (menuTask == null) {
        break missingId;
      }

      return new CloudPopupBinding2((FrameLayout) rootView, menuComment, menuQianzheng, menuTask);
    }
    // getResourceName turns the numeric id into a package:type/entry string for the message, and
    // throws Resources.NotFoundException instead if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
