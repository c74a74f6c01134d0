/*
 * Gives typed access to the views of the fragment_cloud_image layout. These are the list_view
 * LinearLayout, the SwipeToLoadLayout under R.id.refresh, and the RefreshHeader, RefreshFooter and
 * NestedScrollView under their swipe ids. inflate delegates to inflateAndAttach, which inflates
 * detached, optionally adds the view to a parent and then calls bind. bind needs all five children
 * and a FrameLayout root; otherwise it throws instead of returning.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.base.widget.RefreshFooter;
import com.nortetec.redhat.base.widget.RefreshHeader;

/**
 * 云图片
 */
public final class CloudImageBinding3 implements ViewBinding {
  
  @NonNull
  public final FrameLayout rootLayout;
  
  /**
   * Bound from R.id.list_view and typed as LinearLayout, not a list widget, so the cast needs a
   * LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout listView;
  
  /**
   * Bound from R.id.refresh, not from an id that matches the field name.
   */
  @NonNull
  public final SwipeToLoadLayout swipeToLoadLayout;
  
  /**
   * RefreshFooter and RefreshHeader come from com.nortetec.redhat.base.widget; the casts in bind
   * need exactly those classes or subclasses under the swipe ids.
   */
  @NonNull
  public final RefreshFooter swipeLoadMoreFooter;
  
  @NonNull
  public final RefreshHeader swipeRefreshHeader;
  
  /**
   * Typed as NestedScrollView, so the view under R.id.swipe_target must be one, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final NestedScrollView swipeTarget;
  
  public CloudImageBinding3(@NonNull FrameLayout rootLayout, @NonNull LinearLayout listView,
      @NonNull SwipeToLoadLayout swipeToLoadLayout, @NonNull RefreshFooter swipeLoadMoreFooter,
      @NonNull RefreshHeader swipeRefreshHeader, @NonNull NestedScrollView swipeTarget) {
    this.rootLayout = rootLayout;
    this.listView = listView;
    this.swipeToLoadLayout = swipeToLoadLayout;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
  }
  
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }
  
  @NonNull
  public static CloudImageBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflateAndAttach(inflater, null, false);
  }
  
  @NonNull
  public static CloudImageBinding3 inflateAndAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup group, boolean attach) {
    // attachToRoot is false so that inflate returns the inflated view itself rather than group,
    // which keeps bind searching this layout.
    View view = inflater.inflate(R.layout.fragment_cloud_image, group, false);
    if (attach) {
      // When attach is true, group must be non-null, because addView is called on it directly.
      group.addView(view);
    }
    return bind(view);
  }
  
  @NonNull
  public static CloudImageBinding3 bind(@NonNull View rootView) {
    // id is updated before each lookup so that it names the view being sought. If list_view and
    // refresh are found but swipe_load_more_footer is not, id is R.id.swipe_load_more_footer when
    // the chain falls through to the throw.
    int id = R.id.list_view;
    LinearLayout listView = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.list_view);
    if (listView != null) {
      id = R.id.refresh;
      SwipeToLoadLayout swipeToLoadLayout = (SwipeToLoadLayout) ViewBindings.findChildViewById(rootView, R.id.refresh);
      if (swipeToLoadLayout != null) {
        id = R.id.swipe_load_more_footer;
        RefreshFooter swipeLoadMoreFooter = (RefreshFooter) ViewBindings.findChildViewById(rootView, R.id.swipe_load_more_footer);
        if (swipeLoadMoreFooter != null) {
          id = R.id.swipe_refresh_header;
          RefreshHeader swipeRefreshHeader = (RefreshHeader) ViewBindings.findChildViewById(rootView, R.id.swipe_refresh_header);
          if (swipeRefreshHeader != null) {
            id = R.id.swipe_target;
            NestedScrollView swipeTarget = (NestedScrollView) ViewBindings.findChildViewById(rootView, R.id.swipe_target);
            if (swipeTarget != null) {
              // Reached only when all five lookups succeed; the root must be a FrameLayout or the
              // cast throws.
              return new CloudImageBinding3((FrameLayout) rootView, listView, swipeToLoadLayout,
                  swipeLoadMoreFooter, swipeRefreshHeader, swipeTarget);
            }
          }
        }
      }
    }
    // Converts the numeric id to its resource name so the NullPointerException message names the
    // first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
