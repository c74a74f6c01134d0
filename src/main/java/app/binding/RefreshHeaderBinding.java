/*
 * Wraps the layout_refresh_header layout, whose LinearLayout root holds one required ImageView.
 * inflate creates the views and defers to bind, which looks up that child and throws if it is
 * missing. A successful bind leaves the root and the ImageView in final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorvolix.rwg.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RefreshHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView loading;

  public RefreshHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView loading) {
    this.rootView = rootView;
    this.loading = loading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root is returned. Attaching is done separately
    // below only when requested.
    View root = inflater.inflate(R.layout.layout_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout containing a view with R.id.loading that is an ImageView, or
   * bind throws.
   */
  @NonNull
  public static RefreshHeaderBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one leaves the block with its ID.
    int id;
    missingId: {
      id = R.id.loading;
      ImageView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      return new RefreshHeaderBinding((LinearLayout) rootView, loading);
    }
    // Reached only when R.id.loading is missing; the message then carries that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
