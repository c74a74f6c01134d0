/*
 * Wraps one item layout rooted at a FrameLayout, holding its add and delete ImageViews and a
 * rounded image view. inflate creates the tree and hands it to bind. bind resolves the three
 * children by id in that order and either returns the binding or throws, naming the first absent
 * id.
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

public final class RibaoImageItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final RoundedImageView image;

  public RibaoImageItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView add,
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
  public static RibaoImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RibaoImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the inflater returns the FrameLayout itself; parent, when given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.item_ribao_image, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibaoImageItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // A break jumps straight to the error path below with id left at the lookup that failed.
    missingId: {
      id = R.id.add;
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

      // The cast requires the root to be a FrameLayout and throws ClassCastException otherwise.
      return new RibaoImageItemBinding((FrameLayout) rootView, add, delete, image);
    }
    // If add and delete exist but image does not, id is R.id.image and that resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
