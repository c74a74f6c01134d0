/*
 * Holds typed references to the views of the item_ribao_attachment layout: a LinearLayout root
 * with one ImageView and two TextViews. Both inflate overloads end in bind, and bind also accepts
 * a view inflated elsewhere. bind looks the children up by ID in a fixed order and builds the
 * binding only when all three are found, so every field is non-null on any instance it returns.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRibaoAttachmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView deleteView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView sizeView;

  public ItemRibaoAttachmentBinding(@NonNull LinearLayout root, @NonNull ImageView deleteView,
      @NonNull TextView nameView, @NonNull TextView sizeView) {
    this.root = root;
    this.deleteView = deleteView;
    this.nameView = nameView;
    this.sizeView = sizeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemRibaoAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRibaoAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for root, while attaching stays false
    // so the explicit add below is the only attach; with attachToParent true, parent must not be
    // null or addView throws.
    View root = inflater.inflate(R.layout.item_ribao_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRibaoAttachmentBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup, so a break leaves it on the first missing view, which
    // the exception below names.
    int id;
    missingId: {
      id = R.id.delete;
      ImageView deleteView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.size;
      TextView sizeView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }

      return new ItemRibaoAttachmentBinding((LinearLayout) rootView, deleteView, nameView,
          sizeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
