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
 * View holder for the activity_search_lingxing_yonggong layout. bind fills all six child fields or
 * throws, so none is null on an instance it returns.
 */
public final class SearchStaffBinding implements c_2 {
  @n0_2
  public final FrameLayout rootView;

  @n0_2
  public final EditText editKeyword;

  @n0_2
  public final LinearLayout listView;

  @n0_2
  public final SwipeToLoadLayout refresh;

  @n0_2
  public final ImageView search;

  @n0_2
  public final RefreshHeader swipeRefreshHeader;

  @n0_2
  public final NestedScrollView swipeTarget;

  public SearchStaffBinding(@n0_2 FrameLayout rootView, @n0_2 EditText editKeyword,
      @n0_2 LinearLayout listView, @n0_2 SwipeToLoadLayout refresh,
      @n0_2 ImageView search, @n0_2 RefreshHeader swipeRefreshHeader,
      @n0_2 NestedScrollView swipeTarget) {
    this.rootView = rootView;
    this.editKeyword = editKeyword;
    this.listView = listView;
    this.refresh = refresh;
    this.search = search;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
  }

  @Override
  @n0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static SearchStaffBinding inflate(@n0_2 LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are ignored until the caller attaches
    // it with its own params.
    return inflate(inflater, null, false);
  }

  @n0_2
  public static SearchStaffBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so its layout params fit, but attached below, so bind gets the root
    // and not the parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_search_lingxing_yonggong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static SearchStaffBinding bind(@n0_2 View rootView) {
    // Holds the id of the view being looked up, so a missing one can be reported by name.
    int id;
    // A break leaves id naming the first missing view in this order, which the message after the
    // block reports.
    missingId: {
      id = R.id.edit_keyword;
      EditText editKeyword = (EditText) d_2.a(rootView, id);
      if (editKeyword == null) {
        break missingId;
      }

      id = R.id.list_view;
      LinearLayout listView = (LinearLayout) d_2.a(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeToLoadLayout refresh = (SwipeToLoadLayout) d_2.a(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = (ImageView) d_2.a(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      RefreshHeader swipeRefreshHeader = (RefreshHeader) d_2.a(rootView, id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      NestedScrollView swipeTarget = (NestedScrollView) d_2.a(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other class fails this cast even after all six lookups
      // succeed.
      return new SearchStaffBinding((FrameLayout) rootView, editKeyword, listView, refresh,
          search, swipeRefreshHeader, swipeTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
