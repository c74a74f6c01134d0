package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import c.n0_2;
import c.p0_2;
import com.dorvolix.rwg.R;
import v1.c_2;
import v1.d_2;

/**
 * Holds the grid and the two titles of layout_wuzi_image_edit. Every field is non-null once bind
 * returns.
 */
public final class LayoutWuziImageEditBinding implements c_2 {
  @n0_2
  public final LinearLayout root;

  @n0_2
  public final GridLayout imageList;

  @n0_2
  public final TextView subTitle;

  @n0_2
  public final TextView title;

  public LayoutWuziImageEditBinding(@n0_2 LinearLayout root, @n0_2 GridLayout imageList,
      @n0_2 TextView subTitle, @n0_2 TextView title) {
    this.root = root;
    this.imageList = imageList;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @n0_2
  public LinearLayout getRoot() {
    return root;
  }

  @n0_2
  public static LayoutWuziImageEditBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent only for layout params. Attaching is left to attachToParent, and a
   * null parent with true throws.
   */
  @n0_2
  public static LayoutWuziImageEditBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_wuzi_image_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static LayoutWuziImageEditBinding bind(@n0_2 View rootView) {
    int id;
    // The ids are tried as image_list, then sub_title, then title. The first one missing stops the
    // search and is named in the error.
    missingId: {
      id = R.id.image_list;
      GridLayout imageList = (GridLayout) d_2.a(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = (TextView) d_2.a(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) d_2.a(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutWuziImageEditBinding((LinearLayout) rootView, imageList, subTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
