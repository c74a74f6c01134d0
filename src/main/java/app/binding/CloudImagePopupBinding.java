/*
 * Gives typed access to the layout_cloud_image_popup layout, whose only required child is the
 * to_detail text view. inflate builds the tree and hands its root to bind. bind either returns a
 * complete binding or throws naming to_detail.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

/**
 * View binding for the {@code layout_cloud_image_popup} layout.
 */
public final class CloudImagePopupBinding implements ViewBinding {
  /**
   * The root view, which must be a FrameLayout because bind casts to that type.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView toDetail;

  public CloudImagePopupBinding(@NonNull FrameLayout rootView, @NonNull TextView toDetail) {
    this.rootView = rootView;
    this.toDetail = toDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudImagePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudImagePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. When attachToParent is true, the view is added
    // below, and parent must then not be null.
    View root = inflater.inflate(R.layout.layout_cloud_image_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudImagePopupBinding bind(@NonNull View rootView) {
    // With only one lookup, a failure can only report to_detail. For example, a root without that
    // child yields "Missing required view with ID: " followed by its full resource name.
    int id;
    missingId: {
      id = R.id.to_detail;
      TextView toDetail = ViewBindings.findChildViewById(rootView, id);
      if (toDetail == null) {
        break missingId;
      }

      return new CloudImagePopupBinding((FrameLayout) rootView, toDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
