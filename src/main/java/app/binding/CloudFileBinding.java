package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.base.widget.RefreshFooter;
import com.nortetec.redhat.base.widget.RefreshHeader;

/**
 * Holds the views of fragment_cloud_file. The field swipeRefresh is bound from R.id.refresh, so
 * its name does not follow the id.
 */
public final class CloudFileBinding implements v1.c_2 {
  @c.n0_2
  public final FrameLayout rootView;

  @c.n0_2
  public final LinearLayout listView;

  @c.n0_2
  public final SwipeToLoadLayout swipeRefresh;

  @c.n0_2
  public final RefreshFooter swipeLoadMoreFooter;

  @c.n0_2
  public final RefreshHeader swipeRefreshHeader;

  @c.n0_2
  public final NestedScrollView swipeTarget;

  public CloudFileBinding(@c.n0_2 FrameLayout rootView, @c.n0_2 LinearLayout listView,
      @c.n0_2 SwipeToLoadLayout swipeRefresh, @c.n0_2 RefreshFooter swipeLoadMoreFooter,
      @c.n0_2 RefreshHeader swipeRefreshHeader, @c.n0_2 NestedScrollView swipeTarget) {
    this.rootView = rootView;
    this.listView = listView;
    this.swipeRefresh = swipeRefresh;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
  }

  @Override
  @c.n0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @c.n0_2
  public static CloudFileBinding inflate(@c.n0_2 LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @c.n0_2
  public static CloudFileBinding inflate(@c.n0_2 LayoutInflater inflater,
      @c.p0_2 ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root that bind expects; attaching
    // happens below.
    View root = inflater.inflate(R.layout.fragment_cloud_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.n0_2
  public static CloudFileBinding bind(@c.n0_2 View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Checks run in this order, so when several children are absent only the first one listed is
      // named.
      id = R.id.list_view;
      LinearLayout listView = (LinearLayout) v1.d_2.a(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeToLoadLayout swipeRefresh = (SwipeToLoadLayout) v1.d_2.a(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.swipe_load_more_footer;
      RefreshFooter swipeLoadMoreFooter = (RefreshFooter) v1.d_2.a(rootView, id);
      if (swipeLoadMoreFooter == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      RefreshHeader swipeRefreshHeader = (RefreshHeader) v1.d_2.a(rootView, id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      NestedScrollView swipeTarget = (NestedScrollView) v1.d_2.a(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new CloudFileBinding((FrameLayout) rootView, listView, swipeRefresh,
          swipeLoadMoreFooter, swipeRefreshHeader, swipeTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
