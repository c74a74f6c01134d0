/*
 * Wraps layout_cloud_popup_2, whose root and two menu entries are all FrameLayouts, in a holder of
 * final fields. The holder is created either through inflate, which delegates to bind, or by
 * calling bind on an existing view. bind finds menu_comment first and then menu_task, and
 * constructs the holder only when both exist.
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

public final class CloudPopupBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout menuComment;

  @NonNull
  public final FrameLayout menuTask;

  public CloudPopupBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout menuComment,
      @NonNull FrameLayout menuTask) {
    this.rootView = rootView;
    this.menuComment = menuComment;
    this.menuTask = menuTask;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the optional parent for layout parameters only; attaching, when asked for,
    // is a separate addView on that parent.
    View root = inflater.inflate(R.layout.layout_cloud_popup_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudPopupBinding bind(@NonNull View rootView) {
    int id;
    // If menu_comment is present and menu_task is absent, id holds R.id.menu_task when the block
    // is left, so the exception text names menu_task.
    missingId: {
      id = R.id.menu_comment;
      FrameLayout menuComment = ViewBindings.findChildViewById(rootView, id);
      if (menuComment == null) {
        break missingId;
      }

      id = R.id.menu_task;
      FrameLayout menuTask = ViewBindings.findChildViewById(rootView, id);
      if (menuTask == null) {
        break missingId;
      }

      // The popup root itself must be a FrameLayout for this cast to succeed.
      return new CloudPopupBinding((FrameLayout) rootView, menuComment, menuTask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
