package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.n0_2;
import c.p0_2;
import com.dorvolix.rwg.R;
import v1.c_2;
import v1.d_2;

/**
 * Holds the views of the item_ribao_attachment layout. bind only builds one after every lookup has
 * returned a view, so a bound instance never holds a null field.
 */
public final class ItemRibaoAttachmentBinding implements c_2 {
  @n0_2
  public final LinearLayout root;

  @n0_2
  public final ImageView deleteView;

  @n0_2
  public final TextView nameView;

  @n0_2
  public final TextView sizeView;

  public ItemRibaoAttachmentBinding(@n0_2 LinearLayout root, @n0_2 ImageView deleteView,
      @n0_2 TextView nameView, @n0_2 TextView sizeView) {
    this.root = root;
    this.deleteView = deleteView;
    this.nameView = nameView;
    this.sizeView = sizeView;
  }

  @Override
  @n0_2
  public LinearLayout getRoot() {
    return root;
  }

  @n0_2
  public static ItemRibaoAttachmentBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater size the root with the parent's layout params. The false
   * argument leaves attaching to attachToParent. If attachToParent is true, parent must not be
   * null, or addView throws.
   */
  @n0_2
  public static ItemRibaoAttachmentBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_ribao_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static ItemRibaoAttachmentBinding bind(@n0_2 View rootView) {
    int id;
    // id always holds the last id tried, so the first failed lookup is the one the exception
    // names.
    missingId: {
      id = R.id.delete;
      ImageView deleteView = (ImageView) d_2.a(rootView, id);
      if (deleteView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView nameView = (TextView) d_2.a(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.size;
      TextView sizeView = (TextView) d_2.a(rootView, id);
      if (sizeView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemRibaoAttachmentBinding((LinearLayout) rootView, deleteView, nameView,
          sizeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
