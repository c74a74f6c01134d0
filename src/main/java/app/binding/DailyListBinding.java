/*
 * Inflates or wraps the fragment_ri_chang layout and collects its frame root plus twelve required
 * child views into final public fields. Both inflate overloads end in bind, which looks up every
 * child by ID in a fixed order and only then calls the constructor, so a DailyListBinding built
 * through them never holds a null view. If any ID is absent, bind throws instead of returning a
 * partial binding. The instance keeps no other state, and getRoot hands back the same root view
 * that was passed to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.base.widget.RefreshHeader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code fragment_ri_chang}.
 */
public final class DailyListBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts whatever view it receives to FrameLayout, so getRoot returns
   * exactly that instance.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout creatorList;

  @NonNull
  public final LinearLayout creatorListView;

  @NonNull
  public final TextView filterUser;

  @NonNull
  public final ImageView noDataView;

  @NonNull
  public final ImageView noDataView2;

  /**
   * The swipe container found under R.id.refresh; it sits with refreshHeader and scrollTarget,
   * found under swipe_refresh_header and swipe_target.
   */
  @NonNull
  public final SwipeToLoadLayout refreshLayout;

  @NonNull
  public final RefreshHeader refreshHeader;

  @NonNull
  public final ScrollView scrollTarget;

  @NonNull
  public final LinearLayout zerenrenList;

  @NonNull
  public final LinearLayout zerenrenListView;

  @NonNull
  public final LinearLayout zhixingzheList;

  @NonNull
  public final LinearLayout zhixingzheListView;

  /**
   * Stores each reference as given, with no null or type checks; the non-null guarantee comes from
   * bind, which only calls this after all twelve lookups succeed.
   */
  public DailyListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout creatorList,
      @NonNull LinearLayout creatorListView, @NonNull TextView filterUser,
      @NonNull ImageView noDataView, @NonNull ImageView noDataView2,
      @NonNull SwipeToLoadLayout refreshLayout, @NonNull RefreshHeader refreshHeader,
      @NonNull ScrollView scrollTarget, @NonNull LinearLayout zerenrenList,
      @NonNull LinearLayout zerenrenListView, @NonNull LinearLayout zhixingzheList,
      @NonNull LinearLayout zhixingzheListView) {
    this.rootView = rootView;
    this.creatorList = creatorList;
    this.creatorListView = creatorListView;
    this.filterUser = filterUser;
    this.noDataView = noDataView;
    this.noDataView2 = noDataView2;
    this.refreshLayout = refreshLayout;
    this.refreshHeader = refreshHeader;
    this.scrollTarget = scrollTarget;
    this.zerenrenList = zerenrenList;
    this.zerenrenListView = zerenrenListView;
    this.zhixingzheList = zhixingzheList;
    this.zhixingzheListView = zhixingzheListView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while inflate
    // still returns the layout's own root; passing true would make inflate return the parent
    // instead.
    View root = inflater.inflate(R.layout.fragment_ri_chang, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyListBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the first missing view in
    // this order, and later lookups are skipped.
    missingId: {
      id = R.id.creator_list;
      LinearLayout creatorList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (creatorList == null) {
        break missingId;
      }

      id = R.id.creator_list_view;
      LinearLayout creatorListView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (creatorListView == null) {
        break missingId;
      }

      id = R.id.filter_user;
      TextView filterUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterUser == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      ImageView noDataView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.no_data_view_2;
      ImageView noDataView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (noDataView2 == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeToLoadLayout refreshLayout = (SwipeToLoadLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      RefreshHeader refreshHeader = (RefreshHeader) ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      ScrollView scrollTarget = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollTarget == null) {
        break missingId;
      }

      id = R.id.zerenren_list;
      LinearLayout zerenrenList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (zerenrenList == null) {
        break missingId;
      }

      id = R.id.zerenren_list_view;
      LinearLayout zerenrenListView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (zerenrenListView == null) {
        break missingId;
      }

      id = R.id.zhixingzhe_list;
      LinearLayout zhixingzheList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (zhixingzheList == null) {
        break missingId;
      }

      id = R.id.zhixingzhe_list_view;
      LinearLayout zhixingzheListView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (zhixingzheListView == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast throws ClassCastException if the
      // root passed in is not a FrameLayout.
      return new DailyListBinding((FrameLayout) rootView, creatorList, creatorListView, filterUser,
          noDataView, noDataView2, refreshLayout, refreshHeader, scrollTarget, zerenrenList,
          zerenrenListView, zhixingzheList, zhixingzheListView);
    }
    // Example: if filter_user is absent, creator_list and creator_list_view are found, id becomes
    // R.id.filter_user, that lookup returns null, and the message ends with that ID's full
    // resource name in package:id/filter_user form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
