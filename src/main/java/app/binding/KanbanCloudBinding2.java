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
import com.nortetec.redhat.widget.TitleBar;

import c.n0_2;
import c.p0_2;
import v1.c_2;
import v1.d_2;

/**
 * ViewBinding for {@code activity_kanban_cloud}.
 */
public final class KanbanCloudBinding2 implements c_2 {
  @n0_2
  public final FrameLayout rootView;

  @n0_2
  public final LinearLayout listView;

  @n0_2
  public final SwipeToLoadLayout refreshLayout;

  @n0_2
  public final RefreshFooter loadMoreFooter;

  @n0_2
  public final RefreshHeader refreshHeader;

  @n0_2
  public final NestedScrollView scrollTarget;

  @n0_2
  public final TitleBar titleBar;

  /**
   * Arguments are stored as given, one per field, and the constructor never checks for null;
   * bind() is the path that guarantees every view was found.
   */
  public KanbanCloudBinding2(@n0_2 FrameLayout rootView, @n0_2 LinearLayout listView,
      @n0_2 SwipeToLoadLayout refreshLayout, @n0_2 RefreshFooter loadMoreFooter,
      @n0_2 RefreshHeader refreshHeader, @n0_2 NestedScrollView scrollTarget,
      @n0_2 TitleBar titleBar) {
    this.rootView = rootView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.loadMoreFooter = loadMoreFooter;
    this.refreshHeader = refreshHeader;
    this.scrollTarget = scrollTarget;
    this.titleBar = titleBar;
  }

  @Override
  @n0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static KanbanCloudBinding2 inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static KanbanCloudBinding2 inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, even when a parent is given, so the parent only supplies layout
    // params; attaching happens once below. attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_kanban_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static KanbanCloudBinding2 bind(@n0_2 View rootView) {
    // Holds the id being checked. After a break it still names the first view that came back null,
    // since the lookups run in a fixed order and stop there.
    int id;
    missingId: {
      id = R.id.list_view;
      LinearLayout listView = (LinearLayout) d_2.a(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeToLoadLayout refreshLayout = (SwipeToLoadLayout) d_2.a(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.swipe_load_more_footer;
      RefreshFooter loadMoreFooter = (RefreshFooter) d_2.a(rootView, id);
      if (loadMoreFooter == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      RefreshHeader refreshHeader = (RefreshHeader) d_2.a(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      NestedScrollView scrollTarget = (NestedScrollView) d_2.a(rootView, id);
      if (scrollTarget == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) d_2.a(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // All six lookups were non-null. The cast throws ClassCastException if the layout's root is
      // not a FrameLayout.
      return new KanbanCloudBinding2((FrameLayout) rootView, listView, refreshLayout,
          loadMoreFooter, refreshHeader, scrollTarget, titleBar);
    }
    // Reached only by a break. The message carries the resource name rather than the raw int id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
