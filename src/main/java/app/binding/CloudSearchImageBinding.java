/*
 * Binds the item_cloud_search_image layout, a LinearLayout root holding a TextView at header_date
 * and a GridLayout at image_view. inflate builds the layout and passes its root to bind. bind
 * looks up both children and either constructs the binding or throws an exception naming the first
 * missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CloudSearchImageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView headerDate;

  /**
   * Typed as GridLayout, a container that holds child views, even though the field is named
   * imageView.
   */
  @NonNull
  public final GridLayout imageView;

  public CloudSearchImageBinding(@NonNull LinearLayout rootView, @NonNull TextView headerDate,
      @NonNull GridLayout imageView) {
    this.rootView = rootView;
    this.headerDate = headerDate;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudSearchImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudSearchImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_cloud_search_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudSearchImageBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    // header_date is checked before image_view, so if both are absent the message names
    // header_date.
    missingId: {
      id = R.id.header_date;
      TextView headerDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerDate == null) {
        break missingId;
      }

      id = R.id.image_view;
      GridLayout imageView = (GridLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new CloudSearchImageBinding((LinearLayout) rootView, headerDate, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
