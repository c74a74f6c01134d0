/*
 * Connects the views of the activity_zhao_cai layout to typed fields, so callers reach each widget
 * without repeating lookups. A caller either inflates the layout through one of the inflate
 * overloads, which end in bind, or passes an already-inflated root straight to bind. bind resolves
 * each required child by ID in a fixed sequence and wraps the included stat section in its own
 * ZhaocaiStatBinding. Only after that does it build the instance, and the constructor just stores
 * the references. The fields are final, so a re-inflated view tree needs a new binding.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds one final reference per required view and does no lookup itself, so a fully checked
 * instance comes from bind or inflate.
 */
public final class ActivityZhaoCaiBinding implements ViewBinding {
  /**
   * Root of the layout and the value getRoot returns; bind casts the root it is given to
   * FrameLayout, so a root of another class fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout addZhaocai;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RoundTextView dialogCancel;

  @NonNull
  public final LinearLayout dialogContentContainer;

  @NonNull
  public final TextView dialogOk;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final FrameLayout dialogView;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final FrameLayout filterList;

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
  public final LinearLayout listView;

  /**
   * Stored as a nested binding rather than a raw View, so the included section's children are
   * reached through this field's own fields.
   */
  @NonNull
  public final ZhaocaiStatBinding qianzhengStatLayout;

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
   * Stores the arguments unchanged and checks none of them. Many parameters share a type (several
   * LinearLayout, TextView and FrameLayout), so a swapped argument still compiles, and the order
   * bind passes must match this list.
   */
  public ActivityZhaoCaiBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout addZhaocai,
      @NonNull AppBarLayout appBar, @NonNull RoundTextView dialogCancel,
      @NonNull LinearLayout dialogContentContainer, @NonNull TextView dialogOk,
      @NonNull TextView dialogTitle, @NonNull FrameLayout dialogView,
      @NonNull EditText editContent, @NonNull FrameLayout filterList,
      @NonNull RecyclerView filterListView, @NonNull LinearLayout filterListWrapper,
      @NonNull TextView filterState, @NonNull LinearLayout filterStateView,
      @NonNull TextView filterUser, @NonNull LinearLayout filterUserView,
      @NonNull LinearLayout listView, @NonNull ZhaocaiStatBinding qianzhengStatLayout,
      @NonNull SwipeToLoadLayout refresh, @NonNull RefreshFooter swipeLoadMoreFooter,
      @NonNull RefreshHeader swipeRefreshHeader, @NonNull NestedScrollView swipeTarget,
      @NonNull TitleBar titleBar) {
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
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same FrameLayout that bind received, as the ViewBinding contract requires.
    return rootView;
  }

  @NonNull
  public static ActivityZhaoCaiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZhaoCaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching
    // happens in the next step, so parent must be non-null whenever attachToParent is true, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_zhao_cai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes when the root is
    // already in the parent.
    return bind(root);
  }

  /**
   * Works on any root whose tree holds all the IDs below. A view that is found under an expected
   * ID but has a different class fails its cast with ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public static ActivityZhaoCaiBinding bind(@NonNull View rootView) {
    // Look up every required child view; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks out of this labeled block while id still holds the ID just tried, so
    // the code after the block knows which view was absent without a separate flag.
    missingId: {
      id = R.id.add_zhaocai;
      LinearLayout addZhaocai = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addZhaocai == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.dialog_cancel;
      RoundTextView dialogCancel = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_content_container;
      LinearLayout dialogContentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogContentContainer == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      TextView dialogOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_view;
      FrameLayout dialogView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.filter_list;
      FrameLayout filterList = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.filter_list_view;
      RecyclerView filterListView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (filterListView == null) {
        break missingId;
      }

      id = R.id.filter_list_wrapper;
      LinearLayout filterListWrapper = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterListWrapper == null) {
        break missingId;
      }

      id = R.id.filter_state;
      TextView filterState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterState == null) {
        break missingId;
      }

      id = R.id.filter_state_view;
      LinearLayout filterStateView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterStateView == null) {
        break missingId;
      }

      id = R.id.filter_user;
      TextView filterUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterUser == null) {
        break missingId;
      }

      id = R.id.filter_user_view;
      LinearLayout filterUserView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterUserView == null) {
        break missingId;
      }

      id = R.id.list_view;
      LinearLayout listView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.qianzheng_stat_layout;
      // Fetched as a plain View because the whole included layout goes to its own binding in the
      // next step; only its presence is checked here.
      View qianzhengStatLayout = ViewBindings.findChildViewById(rootView, id);
      if (qianzhengStatLayout == null) {
        break missingId;
      }
      // Runs before refresh and the later IDs are looked up, so anything ZhaocaiStatBinding.bind
      // throws comes out ahead of a later missing view.
      ZhaocaiStatBinding binding_qianzhengStatLayout = ZhaocaiStatBinding.bind(qianzhengStatLayout);

      id = R.id.refresh;
      SwipeToLoadLayout refresh = (SwipeToLoadLayout) ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.swipe_load_more_footer;
      RefreshFooter swipeLoadMoreFooter = (RefreshFooter) ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadMoreFooter == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      RefreshHeader swipeRefreshHeader = (RefreshHeader) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      // Here swipe_target is a NestedScrollView, while the same ID is a RecyclerView in the
      // fragment layout, so this cast holds only for roots of this layout.
      NestedScrollView swipeTarget = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded.
      return new ActivityZhaoCaiBinding((FrameLayout) rootView, addZhaocai, appBar, dialogCancel,
          dialogContentContainer, dialogOk, dialogTitle, dialogView, editContent, filterList,
          filterListView, filterListWrapper, filterState, filterStateView, filterUser,
          filterUserView, listView, binding_qianzhengStatLayout, refresh, swipeLoadMoreFooter,
          swipeRefreshHeader, swipeTarget, titleBar);
    }
    // Reached only after a break. getResourceName turns the int ID into its package:type/entry
    // name, so an absent dialog_title, for example, yields a message ending in id/dialog_title.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
