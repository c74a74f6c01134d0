package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvolix.rwg.R;
import com.google.android.material.appbar.AppBarLayout;
import com.nortetec.redhat.base.widget.RefreshFooter;
import com.nortetec.redhat.base.widget.RefreshHeader;
import com.nortetec.redhat.widget.RoundTextView;
import com.nortetec.redhat.widget.TitleBar;

import c.n0_2;
import c.p0_2;
import v1.c_2;
import v1.d_2;

/**
 * Holds the views of the activity_zhao_cai layout. Every field is final and set once by the
 * constructor, so an instance stays tied to the one inflated tree it was built from.
 */
public final class ActivityZhaoCaiBinding implements c_2 {
  @n0_2
  public final FrameLayout rootView;

  @n0_2
  public final LinearLayout addZhaocai;

  @n0_2
  public final AppBarLayout appBar;

  @n0_2
  public final RoundTextView dialogCancel;

  @n0_2
  public final LinearLayout dialogContentContainer;

  @n0_2
  public final TextView dialogOk;

  @n0_2
  public final TextView dialogTitle;

  @n0_2
  public final FrameLayout dialogView;

  @n0_2
  public final EditText editContent;

  @n0_2
  public final FrameLayout filterList;

  @n0_2
  public final RecyclerView filterListView;

  @n0_2
  public final LinearLayout filterListWrapper;

  @n0_2
  public final TextView filterState;

  @n0_2
  public final LinearLayout filterStateView;

  @n0_2
  public final TextView filterUser;

  @n0_2
  public final LinearLayout filterUserView;

  @n0_2
  public final LinearLayout listView;

  /**
   * This is a nested binding over an included layout, not a plain view. Reach that layout's
   * children through this binding.
   */
  @n0_2
  public final ZhaocaiStatBinding qianzhengStatLayout;

  @n0_2
  public final SwipeToLoadLayout refresh;

  @n0_2
  public final RefreshFooter swipeLoadMoreFooter;

  @n0_2
  public final RefreshHeader swipeRefreshHeader;

  @n0_2
  public final NestedScrollView swipeTarget;

  @n0_2
  public final TitleBar titleBar;

  /**
   * Arguments follow field order. bind calls this only after every lookup has returned non-null.
   */
  public ActivityZhaoCaiBinding(@n0_2 FrameLayout rootView, @n0_2 LinearLayout addZhaocai,
      @n0_2 AppBarLayout appBar, @n0_2 RoundTextView dialogCancel,
      @n0_2 LinearLayout dialogContentContainer, @n0_2 TextView dialogOk,
      @n0_2 TextView dialogTitle, @n0_2 FrameLayout dialogView,
      @n0_2 EditText editContent, @n0_2 FrameLayout filterList,
      @n0_2 RecyclerView filterListView, @n0_2 LinearLayout filterListWrapper,
      @n0_2 TextView filterState, @n0_2 LinearLayout filterStateView,
      @n0_2 TextView filterUser, @n0_2 LinearLayout filterUserView,
      @n0_2 LinearLayout listView, @n0_2 ZhaocaiStatBinding qianzhengStatLayout,
      @n0_2 SwipeToLoadLayout refresh, @n0_2 RefreshFooter swipeLoadMoreFooter,
      @n0_2 RefreshHeader swipeRefreshHeader, @n0_2 NestedScrollView swipeTarget,
      @n0_2 TitleBar titleBar) {
    this.rootView = rootView;
    this.addZhaocai = addZhaocai;
    this.appBar = appBar;
    this.dialogCancel = dialogCancel;
    this.dialogContentContainer = dialogContentContainer;
    this.dialogOk = dialogOk;
    this.dialogTitle = dialogTitle;
    this.dialogView = dialogView;
    this.editContent = editContent;
    this.filterList = filterList;
    this.filterListView = filterListView;
    this.filterListWrapper = filterListWrapper;
    this.filterState = filterState;
    this.filterStateView = filterStateView;
    this.filterUser = filterUser;
    this.filterUserView = filterUserView;
    this.listView = listView;
    this.qianzhengStatLayout = qianzhengStatLayout;
    this.refresh = refresh;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.titleBar = titleBar;
  }

  @Override
  @n0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes in the XML are not resolved against any
   * container. A caller that adds the view somewhere later must set its layout params.
   */
  @n0_2
  public static ActivityZhaoCaiBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static ActivityZhaoCaiBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params. Attaching is done
    // separately by addView, which keeps the returned root as the inflated view rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_zhao_cai, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static ActivityZhaoCaiBinding bind(@n0_2 View rootView) {
    // Look up every required child view; the first missing one is reported by its ID.
    int id;
    // The first null lookup breaks out of this block, and id still holds that view's ID. Falling
    // out of the block is the only failure path, and lookup order decides which ID is reported
    // when several are missing.
    missingId: {
      id = R.id.add_zhaocai;
      LinearLayout addZhaocai = (LinearLayout) d_2.a(rootView, id);
      if (addZhaocai == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) d_2.a(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      RoundTextView dialogCancel = (RoundTextView) d_2.a(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_content_container;
      LinearLayout dialogContentContainer = (LinearLayout) d_2.a(rootView, id);
      if (dialogContentContainer == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      TextView dialogOk = (TextView) d_2.a(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = (TextView) d_2.a(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_view;
      FrameLayout dialogView = (FrameLayout) d_2.a(rootView, id);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = (EditText) d_2.a(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.filter_list;
      FrameLayout filterList = (FrameLayout) d_2.a(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.filter_list_view;
      RecyclerView filterListView = (RecyclerView) d_2.a(rootView, id);
      if (filterListView == null) {
        break missingId;
      }

      id = R.id.filter_list_wrapper;
      LinearLayout filterListWrapper = (LinearLayout) d_2.a(rootView, id);
      if (filterListWrapper == null) {
        break missingId;
      }

      id = R.id.filter_state;
      TextView filterState = (TextView) d_2.a(rootView, id);
      if (filterState == null) {
        break missingId;
      }

      id = R.id.filter_state_view;
      LinearLayout filterStateView = (LinearLayout) d_2.a(rootView, id);
      if (filterStateView == null) {
        break missingId;
      }

      id = R.id.filter_user;
      TextView filterUser = (TextView) d_2.a(rootView, id);
      if (filterUser == null) {
        break missingId;
      }

      id = R.id.filter_user_view;
      LinearLayout filterUserView = (LinearLayout) d_2.a(rootView, id);
      if (filterUserView == null) {
        break missingId;
      }

      id = R.id.list_view;
      LinearLayout listView = (LinearLayout) d_2.a(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.qianzheng_stat_layout;
      // This is looked up as a plain View because ZhaocaiStatBinding.bind takes the included
      // layout's root and wraps it.
      View qianzhengStatLayout = d_2.a(rootView, id);
      if (qianzhengStatLayout == null) {
        break missingId;
      }
      // The nested layout is bound before the remaining lookups, so anything thrown here surfaces
      // before refresh through titleBar are checked.
      ZhaocaiStatBinding binding_qianzhengStatLayout = ZhaocaiStatBinding.bind(qianzhengStatLayout);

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
      // In this layout swipe_target must be a NestedScrollView. A view of another type throws
      // ClassCastException, not the missing-view error below.
      NestedScrollView swipeTarget = (NestedScrollView) d_2.a(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) d_2.a(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // rootView is cast only after all children are found, so a root that is not a FrameLayout
      // fails with ClassCastException only when no view is missing.
      return new ActivityZhaoCaiBinding((FrameLayout) rootView, addZhaocai, appBar, dialogCancel,
          dialogContentContainer, dialogOk, dialogTitle, dialogView, editContent, filterList,
          filterListView, filterListWrapper, filterState, filterStateView, filterUser,
          filterUserView, listView, binding_qianzhengStatLayout, refresh, swipeLoadMoreFooter,
          swipeRefreshHeader, swipeTarget, titleBar);
    }
    // This is reached only by a break. getResourceName gives the package:type/entry form, so the
    // message names the exact ID to look for in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
