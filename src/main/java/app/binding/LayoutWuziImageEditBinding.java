/*
 * Holds typed references to the layout_wuzi_image_edit layout: a LinearLayout root with a
 * GridLayout and two TextViews. Inflation through either overload ends in bind, which also accepts
 * an already inflated view. bind looks the three children up in a fixed order and builds the
 * binding only if all are found; otherwise it throws a NullPointerException naming the missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWuziImageEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final GridLayout imageList;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  public LayoutWuziImageEditBinding(@NonNull LinearLayout root, @NonNull GridLayout imageList,
      @NonNull TextView subTitle, @NonNull TextView title) {
    this.root = root;
    this.imageList = imageList;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutWuziImageEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWuziImageEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the explicit addView below attaches it and throws if parent is null
    // while attachToParent is true.
    View root = inflater.inflate(R.layout.layout_wuzi_image_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWuziImageEditBinding bind(@NonNull View rootView) {
    // Records each ID before its lookup so the exception can name the first missing one.
    int id;
    missingId: {
      id = R.id.image_list;
      // The cast targets android.widget.GridLayout; an androidx GridLayout or any other type under
      // image_list throws ClassCastException.
      GridLayout imageList = (GridLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three views are present here; the root is cast to LinearLayout and any other root type
      // throws ClassCastException.
      return new LayoutWuziImageEditBinding((LinearLayout) rootView, imageList, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
