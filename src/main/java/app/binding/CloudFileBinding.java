/*
 * Binds the fragment_cloud_file layout: a FrameLayout root holding a LinearLayout, a
 * SwipeToLoadLayout, a RefreshFooter, a RefreshHeader and a NestedScrollView. Both inflate
 * overloads funnel into bind. bind finds the five children beneath the root in alphabetical id
 * order, casts them and passes them with the root to the constructor. The binding is built only
 * when every child is found. Otherwise bind throws a NullPointerException naming the first id that
 * returned null.
 */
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

public final class CloudFileBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  public final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout listView;

  @androidx.annotation.NonNull
  public final SwipeToLoadLayout swipeRefresh;

  @androidx.annotation.NonNull
  public final RefreshFooter swipeLoadMoreFooter;

  @androidx.annotation.NonNull
  public final RefreshHeader swipeRefreshHeader;

  @androidx.annotation.NonNull
  public final NestedScrollView swipeTarget;

  public CloudFileBinding(@androidx.annotation.NonNull FrameLayout rootView, @androidx.annotation.NonNull LinearLayout listView,
      @androidx.annotation.NonNull SwipeToLoadLayout swipeRefresh, @androidx.annotation.NonNull RefreshFooter swipeLoadMoreFooter,
      @androidx.annotation.NonNull RefreshHeader swipeRefreshHeader, @androidx.annotation.NonNull NestedScrollView swipeTarget) {
    this.rootView = rootView;
    this.listView = listView;
    this.swipeRefresh = swipeRefresh;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static CloudFileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static CloudFileBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The root gets layout params from parent if one is passed,
    // and is added to it only when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_cloud_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static CloudFileBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.list_view;
      LinearLayout listView = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The field swipeRefresh is filled from the id refresh, not swipe_refresh. Searching the
      // layout for the field name will not find this view.
      id = R.id.refresh;
      SwipeToLoadLayout swipeRefresh = (SwipeToLoadLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      id = R.id.swipe_load_more_footer;
      RefreshFooter swipeLoadMoreFooter = (RefreshFooter) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadMoreFooter == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      RefreshHeader swipeRefreshHeader = (RefreshHeader) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }

      // Cast to NestedScrollView. A view of any other class under this id throws
      // ClassCastException, not the missing-view NullPointerException.
      id = R.id.swipe_target;
      NestedScrollView swipeTarget = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      // All five children passed their null checks. The root itself is cast to FrameLayout, so the
      // layout's top element must be one.
      return new CloudFileBinding((FrameLayout) rootView, listView, swipeRefresh,
          swipeLoadMoreFooter, swipeRefreshHeader, swipeTarget);
    }
    // getResourceName resolves id against the root's Resources. An id unknown there would throw
    // Resources.NotFoundException in place of this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
