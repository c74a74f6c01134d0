/*
 * Binds the item_task_comment_image layout, a FrameLayout root holding a RoundedImageView named
 * image and an ImageView named videoPlay. The inflate overloads build the tree and call bind,
 * which requires both children and throws, naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class TaskCommentImageBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ImageView videoPlay;

  /**
   * Stores the two children without checking them; bind ensures both exist before calling this.
   */
  public TaskCommentImageBinding2(@NonNull FrameLayout rootView, @NonNull RoundedImageView image,
      @NonNull ImageView videoPlay) {
    this.rootView = rootView;
    this.image = image;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskCommentImageBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskCommentImageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but returns the FrameLayout root itself. It is
    // attached only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_task_comment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskCommentImageBinding2 bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // image is checked first, so if both views are missing the exception reports image, not
    // video_play.
    missingId: {
      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.video_play;
      ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; rootView must itself be a FrameLayout for the cast
      // to hold.
      return new TaskCommentImageBinding2((FrameLayout) rootView, image, videoPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
