/*
 * Binds the item_cloud_image layout: a FrameLayout root holding two ImageView children, add and
 * delete, and a RoundedImageView named image. inflate builds the tree and passes its root to bind.
 * bind finds the three children by id, then constructs the binding or throws a
 * NullPointerException naming the absent id.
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

public final class CloudImageBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final RoundedImageView image;

  /**
   * Stores the root and three children without checks; bind ensures each one is present.
   */
  public CloudImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView add,
      @NonNull ImageView delete, @NonNull RoundedImageView image) {
    this.rootView = rootView;
    this.add = add;
    this.delete = delete;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params. With attachToRoot false, the inflated root itself is
    // returned to hand to bind.
    View root = inflater.inflate(R.layout.item_cloud_image, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudImageBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one ends the search with its id.
    int id;
    missingId: {
      id = R.id.add;
      // Lookups run add, delete, image. If add and image were both missing, the message would name
      // add only.
      ImageView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image;
      RoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException after the lookups
      // succeed.
      return new CloudImageBinding((FrameLayout) rootView, add, delete, image);
    }
    // Resolves the failed id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
