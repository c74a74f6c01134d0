/*
 * Binds the item_add_task_comment_image layout, a FrameLayout root holding three required
 * children: two ImageViews and a RoundedImageView. bind looks them up by id in the order
 * delete_image, image, video_play and casts each. It constructs the binding only when all three
 * are found, and the inflate overloads inflate the layout and delegate to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * <p>
 * Binding for the item_add_task_comment_image layout.
 * </p>
 *
 */
public final class TaskCommentImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView deleteImage;

  /**
   * Must be a RoundedImageView in the layout; the cast in bind rejects a plain ImageView under id
   * image.
   */
  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ImageView videoPlay;

  /**
   * deleteImage and videoPlay are both ImageView, so swapping them in this signature or in the
   * call from bind would still compile and bind the wrong views.
   */
  public TaskCommentImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView deleteImage,
      @NonNull RoundedImageView image, @NonNull ImageView videoPlay) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.image = image;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskCommentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskCommentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the item root itself for bind; the parent, if any, only
    // supplies layout params, and a true attachToParent needs it non-null.
    View root = inflater.inflate(R.layout.item_add_task_comment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskCommentImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.delete_image;
      ImageView deleteImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.video_play;
      ImageView videoPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the FrameLayout cast of the root is the last
      // check.
      return new TaskCommentImageBinding((FrameLayout) rootView, deleteImage, image, videoPlay);
    }
    // For example, if both image and video_play are absent, image is checked first, so only
    // id/image appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
