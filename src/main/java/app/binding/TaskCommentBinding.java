/*
 * Binds eight child views of item_task_comment to final fields on a FrameLayout root: a
 * RoundedImageView avatar, two ImageViews (deleteComment and yijian), a LinearLayout file list, a
 * GridLayout and three TextViews. inflate delegates to bind. bind resolves each ID in order,
 * throws on the first missing one, and otherwise wraps all eight with the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class TaskCommentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView deleteComment;

  @NonNull
  public final LinearLayout fileListView;

  /**
   * The field is the framework android.widget.GridLayout, so the view with ID grid_layout must be
   * that class or a subclass. A GridLayout from another library would fail the assignment in bind
   * with a ClassCastException.
   */
  @NonNull
  public final GridLayout gridLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final ImageView yijian;

  public TaskCommentBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull TextView content, @NonNull ImageView deleteComment,
      @NonNull LinearLayout fileListView, @NonNull GridLayout gridLayout, @NonNull TextView name,
      @NonNull TextView time, @NonNull ImageView yijian) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.deleteComment = deleteComment;
    this.fileListView = fileListView;
    this.gridLayout = gridLayout;
    this.name = name;
    this.time = time;
    this.yijian = yijian;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attachment happens below when asked, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskCommentBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to report its resource name.
    int id;
    missingId: {
      // avatar leads the lookups, so a layout with none of the children reports avatar.
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.delete_comment;
      ImageView deleteComment = ViewBindings.findChildViewById(rootView, id);
      if (deleteComment == null) {
        break missingId;
      }

      id = R.id.file_list_view;
      LinearLayout fileListView = ViewBindings.findChildViewById(rootView, id);
      if (fileListView == null) {
        break missingId;
      }

      id = R.id.grid_layout;
      GridLayout gridLayout = ViewBindings.findChildViewById(rootView, id);
      if (gridLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.yijian;
      ImageView yijian = ViewBindings.findChildViewById(rootView, id);
      if (yijian == null) {
        break missingId;
      }

      // The root must be a FrameLayout. The cast happens only after all eight lookups succeed, and
      // the arguments follow the constructor's alphabetical parameter order.
      return new TaskCommentBinding((FrameLayout) rootView, avatar, content, deleteComment,
          fileListView, gridLayout, name, time, yijian);
    }
    // A missing time view, for instance, produces a message ending in ":id/time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
