package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.base.widget.RefreshHeader;

import c.n0_2;
import c.p0_2;
import v1.c_2;
import v1.d_2;

/**
 * ViewBinding for {@code activity_search_lingxing_jixie}.
 */
public final class SearchBinding implements c_2 {
  @n0_2
  public final FrameLayout rootView;

  @n0_2
  public final EditText keywordInput;

  @n0_2
  public final LinearLayout listView;

  @n0_2
  public final SwipeToLoadLayout refreshLayout;

  @n0_2
  public final ImageView searchButton;

  @n0_2
  public final RefreshHeader refreshHeader;

  @n0_2
  public final NestedScrollView scrollTarget;

  public SearchBinding(@n0_2 FrameLayout rootView, @n0_2 EditText keywordInput,
      @n0_2 LinearLayout listView, @n0_2 SwipeToLoadLayout refreshLayout,
      @n0_2 ImageView searchButton, @n0_2 RefreshHeader refreshHeader,
      @n0_2 NestedScrollView scrollTarget) {
    this.rootView = rootView;
    this.keywordInput = keywordInput;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.searchButton = searchButton;
    this.refreshHeader = refreshHeader;
    this.scrollTarget = scrollTarget;
  }

  @Override
  @n0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static SearchBinding inflate(@n0_2 LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @n0_2
  public static SearchBinding inflate(@n0_2 LayoutInflater inflater, @p0_2 ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches, even with a parent; the parent only supplies layout params. The
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_search_lingxing_jixie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static SearchBinding bind(@n0_2 View rootView) {
    // Holds the id of the lookup in progress. After a break it names the first missing view,
    // checked from edit_keyword through swipe_target.
    int id;
    missingId: {
      id = R.id.edit_keyword;
      EditText keywordInput = (EditText) d_2.a(rootView, id);
      if (keywordInput == null) {
        break missingId;
      }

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

      id = R.id.search;
      ImageView searchButton = (ImageView) d_2.a(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      // Only a refresh header is looked up; this binding has no load-more footer, unlike the
      // Kanban one.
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

      // All six lookups were non-null; the cast throws ClassCastException unless the root is a
      // FrameLayout.
      return new SearchBinding((FrameLayout) rootView, keywordInput, listView, refreshLayout,
          searchButton, refreshHeader, scrollTarget);
    }
    // Reached only by a break, so id is the first one that came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
