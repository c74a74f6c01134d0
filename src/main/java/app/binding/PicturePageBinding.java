/*
 * Binds the activity_show_picture_with_page layout: a RelativeLayout root that holds a page text
 * view and a PhotoViewPager. inflate inflates and calls bind, which requires both children and
 * otherwise throws, naming the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.base.photoview.PhotoViewPager;

public final class PicturePageBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView page;

  /**
   * This field is found by the id viewpager and typed as the project's PhotoViewPager, so a plain
   * ViewPager at that id would fail the cast.
   */
  @NonNull
  public final PhotoViewPager viewPager;

  public PicturePageBinding(@NonNull RelativeLayout rootView, @NonNull TextView page,
      @NonNull PhotoViewPager viewPager) {
    this.rootView = rootView;
    this.page = page;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PicturePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PicturePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters; when attachToParent is true it must
    // not be null.
    View root = inflater.inflate(R.layout.activity_show_picture_with_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PicturePageBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // The page view is checked before viewpager, so a layout missing both reports page.
    missingId: {
      id = R.id.page;
      TextView page = ViewBindings.findChildViewById(rootView, id);
      if (page == null) {
        break missingId;
      }

      id = R.id.viewpager;
      PhotoViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This cast requires the layout root to be a RelativeLayout.
      return new PicturePageBinding((RelativeLayout) rootView, page, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
