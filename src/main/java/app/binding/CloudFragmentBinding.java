/*
 * Wraps the fragment_cloud layout, whose root is a FrameLayout, and exposes its swipe-to-load
 * container, refresh header, load-more footer, scroll target and list container as typed fields.
 * Callers get an instance from either inflate overload, which passes the inflated view to bind, or
 * they call bind on a view they already have. bind resolves every view before it constructs the
 * binding, so a returned binding never holds a null field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.base.widget.RefreshFooter;
import com.nortetec.redhat.base.widget.RefreshHeader;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CloudFragmentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout listView;

  @NonNull
  public final SwipeToLoadLayout refreshLayout;

  @NonNull
  public final RefreshFooter loadMoreFooter;

  @NonNull
  public final RefreshHeader refreshHeader;

  @NonNull
  public final NestedScrollView swipeTarget;

  public CloudFragmentBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout listView,
      @NonNull SwipeToLoadLayout refreshLayout, @NonNull RefreshFooter loadMoreFooter,
      @NonNull RefreshHeader refreshHeader, @NonNull NestedScrollView swipeTarget) {
    this.rootView = rootView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.loadMoreFooter = loadMoreFooter;
    this.refreshHeader = refreshHeader;
    this.swipeTarget = swipeTarget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CloudFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CloudFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so parent only supplies layout params
    // here. The attach happens below when requested, and parent must then be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.fragment_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CloudFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup, so breaking out of this block at the first
    // null leaves id naming the view that was not found. Lookups run list_view, refresh, footer,
    // header, swipe_target, so if refresh and swipe_target are both absent, the message names only
    // refresh.
    missingId: {
      id = R.id.list_view;
      LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeToLoadLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.swipe_load_more_footer;
      RefreshFooter loadMoreFooter = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreFooter == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      RefreshHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      NestedScrollView swipeTarget = ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout. Any other root type throws
      // ClassCastException here, after all five lookups have succeeded, rather than the
      // missing-view error.
      return new CloudFragmentBinding((FrameLayout) rootView, listView, refreshLayout,
          loadMoreFooter, refreshHeader, swipeTarget);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
