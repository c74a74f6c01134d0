package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorvolix.rwg.R;

import c.n0_2;
import c.p0_2;
import v1.c_2;
import v1.d_2;

/**
 * Binds item_single_image. The field is named image but is read from R.id.single_image, so
 * renaming either side means updating the lookup here.
 */
public final class SingleImageItemBinding implements c_2 {
  @n0_2
  public final FrameLayout rootView;

  @n0_2
  public final ImageView image;

  public SingleImageItemBinding(@n0_2 FrameLayout rootView, @n0_2 ImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @n0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static SingleImageItemBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static SingleImageItemBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, the addView call below throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_single_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static SingleImageItemBinding bind(@n0_2 View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      ImageView image = (ImageView) d_2.a(rootView, R.id.single_image);
      if (image == null) {
        id = R.id.single_image;
        break missingId;
      }
      // Requires the layout root to be a FrameLayout, else ClassCastException.
      return new SingleImageItemBinding((FrameLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
