package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;

import c.n0_2;
import c.p0_2;
import v1.c_2;
import v1.d_2;

/**
 * Holds the two named children of item_cloud_search_image with a LinearLayout root.
 */
public final class CloudSearchImageBinding implements c_2 {
  @n0_2
  public final LinearLayout rootView;

  @n0_2
  public final TextView headerDate;

  @n0_2
  public final GridLayout imageView;

  public CloudSearchImageBinding(@n0_2 LinearLayout rootView, @n0_2 TextView headerDate,
      @n0_2 GridLayout imageView) {
    this.rootView = rootView;
    this.headerDate = headerDate;
    this.imageView = imageView;
  }

  @Override
  @n0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static CloudSearchImageBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static CloudSearchImageBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout root rather than the parent. If attachToParent is
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_cloud_search_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static CloudSearchImageBinding bind(@n0_2 View rootView) {
    // A missing child view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.header_date;
      TextView headerDate = (TextView) d_2.a(rootView, id);
      if (headerDate == null) {
        break missingId;
      }

      id = R.id.image_view;
      GridLayout imageView = (GridLayout) d_2.a(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new CloudSearchImageBinding((LinearLayout) rootView, headerDate, imageView);
    }
    // id still holds the last id tried. If only image_view is absent, the message ends in
    // "<package>:id/image_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
