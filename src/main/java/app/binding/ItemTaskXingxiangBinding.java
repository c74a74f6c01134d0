/*
 * Binds the item_task_xingxiang layout: a FrameLayout root with three ImageView children found by
 * the ids image, image_delete and video_play. inflate builds the layout and passes its root to
 * bind. bind checks the three children in that order and constructs the binding only when all are
 * present; otherwise it throws with the first missing id's name.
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

/**
 * A view binding for a layout.
 */
public final class ItemTaskXingxiangBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView videoPlay;

  /**
   * Stores the four views unchecked; only bind verifies they were found in the layout.
   */
  public ItemTaskXingxiangBinding(@NonNull FrameLayout rootView, @NonNull ImageView image,
      @NonNull ImageView imageDelete, @NonNull ImageView videoPlay) {
    this.rootView = rootView;
    this.image = image;
    this.imageDelete = imageDelete;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskXingxiangBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskXingxiangBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params for the root here; it is attached, if requested, by the
    // following step.
    View root = inflater.inflate(R.layout.item_task_xingxiang, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskXingxiangBinding bind(@NonNull View rootView) {
    // Look up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // If image_delete is missing, image is found first and id becomes R.id.image_delete. The
      // break then skips the video_play lookup, so the error names image_delete.
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_delete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.video_play;
      ImageView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a FrameLayout fails at
      // this cast with ClassCastException.
      return new ItemTaskXingxiangBinding((FrameLayout) rootView, image, imageDelete, videoPlay);
    }
    // The numeric id is turned into a name of the form package:id/entry so the error message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
