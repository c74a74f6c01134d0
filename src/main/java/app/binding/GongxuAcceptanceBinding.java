/*
 * Binds activity_gongxu_yanshou, a FrameLayout root with an app bar, title bar, filter views, a
 * SwipeToLoadLayout with refresh header, load-more footer and target RecyclerView, and an included
 * stats layout. inflate hands the inflated root to bind, which resolves sixteen child views by id
 * in a fixed order and passes them to the constructor. The included layout is not stored as a raw
 * View; it is wrapped in its own GongxuStatBinding, so its children are reached through
 * gongxuStatLayout. Any missing id ends binding with a NullPointerException that names that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvolix.rwg.R;
import com.google.android.material.appbar.AppBarLayout;
import com.nortetec.redhat.base.widget.RefreshFooter;
import com.nortetec.redhat.base.widget.RefreshHeader;
import com.nortetec.redhat.widget.TitleBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GongxuAcceptanceBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout addWuzi;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout filterList;

  /**
   * filterListView and swipeTarget are two separate RecyclerViews with their own ids.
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
   * Nested binding for the included layout found under id gongxu_stat_layout; its own child views
   * are bound by GongxuStatBinding.bind.
   */
  @NonNull
  public final GongxuStatBinding gongxuStatLayout;

  /**
   * swipeRefreshHeader, swipeLoadMoreFooter and swipeTarget are looked up from rootView like every
   * other view, not from refresh.
   */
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

  /**
   * Stores references without checking them; bind is the path that ensures each argument was
   * found.
   */
  public GongxuAcceptanceBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout addWuzi,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout filterList,
      @NonNull RecyclerView filterListView, @NonNull LinearLayout filterListWrapper,
      @NonNull TextView filterState, @NonNull LinearLayout filterStateView,
      @NonNull TextView filterUser, @NonNull LinearLayout filterUserView,
      @NonNull ImageView filterValueArrow, @NonNull GongxuStatBinding gongxuStatLayout,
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
    this.gongxuStatLayout = gongxuStatLayout;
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
  public static GongxuAcceptanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongxuAcceptanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. parent, when given, is used only for layout
    // params, and addView does the attaching, so a true flag with a null parent fails on that
    // call.
    View root = inflater.inflate(R.layout.activity_gongxu_yanshou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongxuAcceptanceBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup overwrites id before searching, so after a break id names the first view, in
    // this order, that was not found under rootView.
    missingId: {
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

      id = R.id.gongxu_stat_layout;
      // Held as a plain View because only its presence is checked here; its type is left to
      // GongxuStatBinding.bind.
      View gongxuStatLayout = ViewBindings.findChildViewById(rootView, id);
      if (gongxuStatLayout == null) {
        break missingId;
      }
      // The include is bound before refresh is looked up, so anything GongxuStatBinding.bind
      // throws surfaces before the remaining ids here are checked.
      GongxuStatBinding binding_gongxuStatLayout = GongxuStatBinding.bind(gongxuStatLayout);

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

      // The root is cast to FrameLayout, so bind requires a view of that type. The stats binding,
      // not the raw include view, goes into the constructor.
      return new GongxuAcceptanceBinding((FrameLayout) rootView, addWuzi, appBar, filterList,
          filterListView, filterListWrapper, filterState, filterStateView, filterUser,
          filterUserView, filterValueArrow, binding_gongxuStatLayout, refresh, swipeLoadMoreFooter,
          swipeRefreshHeader, swipeTarget, titleBar);
    }
    // For example, if every lookup succeeds up to filter_user_view but filter_value_arrow is
    // absent, id is R.id.filter_value_arrow and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
