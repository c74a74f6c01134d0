/*
 * Wraps the layout_apply_multi_item_edit layout in an object holding its root LinearLayout and
 * three child views: add_item, item_list and title. Callers either inflate the layout through one
 * of the two inflate methods, both of which end in bind, or call bind directly on a view tree they
 * already have. bind resolves each id and either returns a fully populated instance or throws. The
 * fields are final and set only in the constructor, so a binding never changes which views it
 * points to.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvolix.rwg.R;

public final class ApplyMultiItemEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView addItem;

  @NonNull
  public final LinearLayout itemList;

  @NonNull
  public final TextView title;

  public ApplyMultiItemEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView addItem,
      @NonNull LinearLayout itemList, @NonNull TextView title) {
    this.rootView = rootView;
    this.addItem = addItem;
    this.itemList = itemList;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApplyMultiItemEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyMultiItemEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attaching is requested, so a non-null
    // parent only supplies layout parameters for the root; attaching is done by addView below, and
    // a true flag with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.layout_apply_multi_item_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyMultiItemEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.add_item;
      ImageView addItem = ViewBindings.findChildViewById(rootView, id);
      if (addItem == null) {
        break missingId;
      }

      id = R.id.item_list;
      LinearLayout itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ApplyMultiItemEditBinding((LinearLayout) rootView, addItem, itemList, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
