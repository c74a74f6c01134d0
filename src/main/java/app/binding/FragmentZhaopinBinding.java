package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.base.widget.RefreshFooter;
import com.nortetec.redhat.base.widget.RefreshHeader;

import c.n0_2;
import c.p0_2;
import v1.c_2;
import v1.d_2;

/**
 * Holds the views of the fragment_zhaopin layout: a swipe-to-load root with header, footer and
 * list. Fields are final and non-null once bind returns.
 */
public final class FragmentZhaopinBinding implements c_2 {
  @n0_2
  public final FrameLayout rootView;

  @n0_2
  public final SwipeToLoadLayout refresh;

  @n0_2
  public final RefreshFooter swipeLoadMoreFooter;

  @n0_2
  public final RefreshHeader swipeRefreshHeader;

  @n0_2
  public final RecyclerView swipeTarget;

  public FragmentZhaopinBinding(@n0_2 FrameLayout rootView, @n0_2 SwipeToLoadLayout refresh,
      @n0_2 RefreshFooter swipeLoadMoreFooter, @n0_2 RefreshHeader swipeRefreshHeader,
      @n0_2 RecyclerView swipeTarget) {
    this.rootView = rootView;
    this.refresh = refresh;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
  }

  @Override
  @n0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static FragmentZhaopinBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static FragmentZhaopinBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Passing true for attachToParent with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_zhaopin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static FragmentZhaopinBinding bind(@n0_2 View rootView) {
    // Look up every required child view; the first missing one is reported by its ID.
    int id;
    // The first null lookup breaks out with id still naming that view. The order below decides
    // which missing ID is reported.
    missingId: {
      id = R.id.refresh;
      SwipeToLoadLayout refresh = (SwipeToLoadLayout) d_2.a(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.swipe_load_more_footer;
      RefreshFooter swipeLoadMoreFooter = (RefreshFooter) d_2.a(rootView, id);
      if (swipeLoadMoreFooter == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      RefreshHeader swipeRefreshHeader = (RefreshHeader) d_2.a(rootView, id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      // Here swipe_target is a RecyclerView, unlike the activity layout's NestedScrollView. A view
      // of another type throws ClassCastException.
      RecyclerView swipeTarget = (RecyclerView) d_2.a(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      // The root is cast last, so a missing child is reported before a root of the wrong type.
      return new FragmentZhaopinBinding((FrameLayout) rootView, refresh, swipeLoadMoreFooter,
          swipeRefreshHeader, swipeTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
