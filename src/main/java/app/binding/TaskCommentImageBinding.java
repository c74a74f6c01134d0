package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import c.n0_2;
import c.p0_2;
import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;
import v1.c_2;
import v1.d_2;

/**
 * <p>
 * Binding for the item_add_task_comment_image layout.
 * </p>
 *
 */
public final class TaskCommentImageBinding implements c_2 {
  @n0_2
  public final FrameLayout rootView;

  @n0_2
  public final ImageView deleteImage;

  @n0_2
  public final RoundedImageView image;

  @n0_2
  public final ImageView videoPlay;

  /**
   * No null checks are done here; views from bind are known to be present.
   */
  public TaskCommentImageBinding(@n0_2 FrameLayout rootView, @n0_2 ImageView deleteImage,
      @n0_2 RoundedImageView image, @n0_2 ImageView videoPlay) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.image = image;
    this.videoPlay = videoPlay;
  }

  @Override
  @n0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static TaskCommentImageBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static TaskCommentImageBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. Throws NullPointerException below if attachToParent is true
    // with a null parent.
    View root = inflater.inflate(R.layout.item_add_task_comment_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static TaskCommentImageBinding bind(@n0_2 View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves id naming the view that was not found. Lookups run in this order, so the
    // first one missing is reported.
    missingId: {
      id = R.id.delete_image;
      ImageView deleteImage = (ImageView) d_2.a(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.image;
      // Throws ClassCastException if the view with this id is not a RoundedImageView.
      RoundedImageView image = (RoundedImageView) d_2.a(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.video_play;
      ImageView videoPlay = (ImageView) d_2.a(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new TaskCommentImageBinding((FrameLayout) rootView, deleteImage, image, videoPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
