/*
 * Binds the activity_my_cloud layout, which has a LinearLayout root, to typed fields: a list
 * container, a SwipeToLoadLayout with its header, footer and NestedScrollView target, and a
 * TitleBar. The inflate overloads inflate the layout and hand the root to bind. bind looks up six
 * child views in a fixed order, then either builds the instance or throws for the first one
 * missing. The fields are final and set once in the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.nortetec.redhat.widget.TitleBar;

public final class MyCloudBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout listView;

  @NonNull
  public final SwipeToLoadLayout refresh;

  @NonNull
  public final RefreshFooter swipeLoadMoreFooter;

  @NonNull
  public final RefreshHeader swipeRefreshHeader;

  @NonNull
  public final NestedScrollView swipeTarget;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Keeps the views found by bind exactly as passed; the parameter order must match the call in
   * bind.
   */
  public MyCloudBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout listView,
      @NonNull SwipeToLoadLayout refresh, @NonNull RefreshFooter swipeLoadMoreFooter,
      @NonNull RefreshHeader swipeRefreshHeader, @NonNull NestedScrollView swipeTarget,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.listView = listView;
    this.refresh = refresh;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root view bind received, typed as LinearLayout because bind casts it to that
    // type.
    return rootView;
  }

  @NonNull
  public static MyCloudBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no container LayoutParams and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attach set to false uses parent only to build the root's
    // LayoutParams, and attaching happens separately below. Calling with attachToParent true and a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_my_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows inflation in every case, attached or not.
    return bind(root);
  }

  @NonNull
  public static MyCloudBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by resource name.
    int id;
    // Any null lookup leaves id set to the ID being tried and jumps past the return to the error
    // path after the block.
    missingId: {
      id = R.id.list_view;
      // The lookup covers the views below rootView, so an ID that only the root carries would not
      // be found.
      LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeToLoadLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.swipe_load_more_footer;
      RefreshFooter swipeLoadMoreFooter = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadMoreFooter == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      RefreshHeader swipeRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      NestedScrollView swipeTarget = ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; anything else throws
      // ClassCastException here, after all six lookups have passed.
      return new MyCloudBinding((LinearLayout) rootView, listView, refresh, swipeLoadMoreFooter,
          swipeRefreshHeader, swipeTarget, titleBar);
    }
    // Converts the stored ID into its resource name for the message. For example, if swipe_target
    // and title_bar are both absent, the message names swipe_target, since it comes first in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
