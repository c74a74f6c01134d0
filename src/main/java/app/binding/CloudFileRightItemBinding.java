/*
 * Binds the item_cloud_file_right layout, exposing its frame root, an icon image, a name text view
 * and a right-line image. inflate creates the views and bind looks them up. Both the
 * LayoutInflater route and a prebuilt view therefore give the same holder or the same missing-ID
 * error.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvolix.rwg.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding that gives a reference to each of the views defined in
 * {@code R.layout.item_cloud_file_right}.
 */
public final class CloudFileRightItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView rightLine;

  public CloudFileRightItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull TextView name, @NonNull ImageView rightLine) {
    this.rootView = rootView;
    this.icon = icon;
    this.name = name;
    this.rightLine = rightLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes cannot be turned into layout parameters, and the
   * returned view is left unattached.
   */
  @NonNull
  public static CloudFileRightItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudFileRightItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cloud_file_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudFileRightItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.icon;
      // The lookup goes through the root's children, so the root view itself never counts as the
      // icon even if it carried this ID.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.right_line;
      ImageView rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root is cast to FrameLayout, which
      // fails if the layout's top view is another class.
      return new CloudFileRightItemBinding((FrameLayout) rootView, icon, name, rightLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
