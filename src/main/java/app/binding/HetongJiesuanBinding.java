/*
 * Holds typed references to the views of activity_hetong_jiesuan. Its root is a FrameLayout
 * holding an app bar, a title bar, filter controls with their own RecyclerView, and a
 * SwipeToLoadLayout with a header, a footer and a swipe_target list. It also includes a stat
 * layout. inflate builds the tree and hands it to bind, which checks sixteen ids in alphabetical
 * order and stops at the first one that is absent. The included layout gets its own
 * LayoutJiesuanStatBinding, so its children are reached through jiesuanStatLayout, not through
 * fields of this class.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvolix.rwg.R;
import com.google.android.material.appbar.AppBarLayout;
import com.nortetec.redhat.base.widget.RefreshFooter;
import com.nortetec.redhat.base.widget.RefreshHeader;
import com.nortetec.redhat.widget.TitleBar;

public final class HetongJiesuanBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout addWuzi;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout filterList;

  /**
   * One of two RecyclerViews bound here; swipeTarget is the other, and each has its own id.
   */
  @NonNull
  public final RecyclerView filterListView;

  @NonNull
  public final LinearLayout filterListWrapper;

  @NonNull
  public final TextView filterState;

  @NonNull
  public final LinearLayout filterStateView;

  @NonNull
  public final TextView filterUser;

  @NonNull
  public final LinearLayout filterUserView;

  @NonNull
  public final ImageView filterValueArrow;

  /**
   * A nested binding rather than a plain View; its root is the view found under
   * R.id.jiesuan_stat_layout.
   */
  @NonNull
  public final LayoutJiesuanStatBinding jiesuanStatLayout;

  @NonNull
  public final SwipeToLoadLayout refresh;

  @NonNull
  public final RefreshFooter swipeLoadMoreFooter;

  @NonNull
  public final RefreshHeader swipeRefreshHeader;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final TitleBar titleBar;

  public HetongJiesuanBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout addWuzi,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout filterList,
      @NonNull RecyclerView filterListView, @NonNull LinearLayout filterListWrapper,
      @NonNull TextView filterState, @NonNull LinearLayout filterStateView,
      @NonNull TextView filterUser, @NonNull LinearLayout filterUserView,
      @NonNull ImageView filterValueArrow, @NonNull LayoutJiesuanStatBinding jiesuanStatLayout,
      @NonNull SwipeToLoadLayout refresh, @NonNull RefreshFooter swipeLoadMoreFooter,
      @NonNull RefreshHeader swipeRefreshHeader, @NonNull RecyclerView swipeTarget,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.addWuzi = addWuzi;
    this.appBar = appBar;
    this.filterList = filterList;
    this.filterListView = filterListView;
    this.filterListWrapper = filterListWrapper;
    this.filterState = filterState;
    this.filterStateView = filterStateView;
    this.filterUser = filterUser;
    this.filterUserView = filterUserView;
    this.filterValueArrow = filterValueArrow;
    this.jiesuanStatLayout = jiesuanStatLayout;
    this.refresh = refresh;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HetongJiesuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HetongJiesuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is forced off during inflation so the parent only provides layout parameters;
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_hetong_jiesuan, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HetongJiesuanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run alphabetically by id name, from add_wuzi through title_bar, so a missing view
      // earlier in that order hides any later ones.
      id = R.id.add_wuzi;
      LinearLayout addWuzi = ViewBindings.findChildViewById(rootView, id);
      if (addWuzi == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.filter_list;
      FrameLayout filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.filter_list_view;
      RecyclerView filterListView = ViewBindings.findChildViewById(rootView, id);
      if (filterListView == null) {
        break missingId;
      }

      id = R.id.filter_list_wrapper;
      LinearLayout filterListWrapper = ViewBindings.findChildViewById(rootView, id);
      if (filterListWrapper == null) {
        break missingId;
      }

      id = R.id.filter_state;
      TextView filterState = ViewBindings.findChildViewById(rootView, id);
      if (filterState == null) {
        break missingId;
      }

      id = R.id.filter_state_view;
      LinearLayout filterStateView = ViewBindings.findChildViewById(rootView, id);
      if (filterStateView == null) {
        break missingId;
      }

      id = R.id.filter_user;
      TextView filterUser = ViewBindings.findChildViewById(rootView, id);
      if (filterUser == null) {
        break missingId;
      }

      id = R.id.filter_user_view;
      LinearLayout filterUserView = ViewBindings.findChildViewById(rootView, id);
      if (filterUserView == null) {
        break missingId;
      }

      id = R.id.filter_value_arrow;
      ImageView filterValueArrow = ViewBindings.findChildViewById(rootView, id);
      if (filterValueArrow == null) {
        break missingId;
      }

      id = R.id.jiesuan_stat_layout;
      // Fetched as a plain View, since only the nested binding works with the included layout's
      // concrete type.
      View jiesuanStatLayout = ViewBindings.findChildViewById(rootView, id);
      if (jiesuanStatLayout == null) {
        break missingId;
      }
      // This nested bind runs before refresh and the later ids are checked, so anything it throws
      // surfaces before those lookups happen.
      LayoutJiesuanStatBinding binding_jiesuanStatLayout = LayoutJiesuanStatBinding.bind(jiesuanStatLayout);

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
      RecyclerView swipeTarget = ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout. The arguments must match the
      // constructor's parameter order, and many neighbours share a type (LinearLayouts, TextViews,
      // RecyclerViews), so two swapped arguments would still compile.
      return new HetongJiesuanBinding((FrameLayout) rootView, addWuzi, appBar, filterList,
          filterListView, filterListWrapper, filterState, filterStateView, filterUser,
          filterUserView, filterValueArrow, binding_jiesuanStatLayout, refresh, swipeLoadMoreFooter,
          swipeRefreshHeader, swipeTarget, titleBar);
    }
    // Example: if every view through filter_value_arrow is found but jiesuan_stat_layout is
    // absent, id holds R.id.jiesuan_stat_layout, the nested bind is never called, and the message
    // names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
