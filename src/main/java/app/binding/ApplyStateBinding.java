package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import c.n0_2;
import c.p0_2;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.base.widget.RefreshFooter;
import com.nortetec.redhat.base.widget.RefreshHeader;
import v1.c_2;
import v1.d_2;

/**
 * <p>
 * Binding for the fragment_apply_state layout.
 * </p>
 *
 */
public final class ApplyStateBinding implements c_2 {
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

  /**
   * No null checks are done here; views from bind are known to be present.
   */
  public ApplyStateBinding(@n0_2 FrameLayout rootView, @n0_2 SwipeToLoadLayout refresh,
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
  public static ApplyStateBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static ApplyStateBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind always receives this layout's root. The parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_apply_state, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static ApplyStateBinding bind(@n0_2 View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves id set to the view that was not found, so the throw below names it. The order
    // of lookups decides which id is reported when several are missing.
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
      RecyclerView swipeTarget = (RecyclerView) d_2.a(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new ApplyStateBinding((FrameLayout) rootView, refresh, swipeLoadMoreFooter,
          swipeRefreshHeader, swipeTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
