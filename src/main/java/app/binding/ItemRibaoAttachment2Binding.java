/*
 * Binds the item_ribao_attachment_2 layout, a LinearLayout with three required TextViews, to final
 * fields. inflate builds the tree, and bind finds download, name and size in that order. The first
 * one not found stops bind with an exception naming its resource, so no binding with a missing
 * view is created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class ItemRibaoAttachment2Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView download;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView size;

  public ItemRibaoAttachment2Binding(@NonNull LinearLayout rootView, @NonNull TextView download,
      @NonNull TextView name, @NonNull TextView size) {
    this.rootView = rootView;
    this.download = download;
    this.name = name;
    this.size = size;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRibaoAttachment2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params; the caller is left to add the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRibaoAttachment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ribao_attachment_2, parent, false);
    // A non-null parent is required here whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRibaoAttachment2Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break always carries the ID of the view that was not
    // found. For example, it holds R.id.size when only size is absent.
    missingId: {
      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemRibaoAttachment2Binding((LinearLayout) rootView, download, name, size);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
