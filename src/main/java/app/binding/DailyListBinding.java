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

import c.n0_2;
import c.p0_2;
import v1.c_2;
import v1.d_2;

/**
 * ViewBinding for {@code fragment_ri_chang}.
 */
public final class DailyListBinding implements c_2 {
  @n0_2
  public final FrameLayout rootView;

  @n0_2
  public final LinearLayout creatorList;

  @n0_2
  public final LinearLayout creatorListView;

  @n0_2
  public final TextView filterUser;

  @n0_2
  public final ImageView noDataView;

  @n0_2
  public final ImageView noDataView2;

  @n0_2
  public final SwipeToLoadLayout refreshLayout;

  @n0_2
  public final RefreshHeader refreshHeader;

  /**
   * A plain ScrollView here, where the other bindings use NestedScrollView. NestedScrollView does
   * not extend ScrollView, so changing swipe_target's type in the layout without this field makes
   * the cast in bind() throw.
   */
  @n0_2
  public final ScrollView scrollTarget;

  @n0_2
  public final LinearLayout zerenrenList;

  @n0_2
  public final LinearLayout zerenrenListView;

  @n0_2
  public final LinearLayout zhixingzheList;

  @n0_2
  public final LinearLayout zhixingzheListView;

  /**
   * Thirteen positional arguments, seven of them LinearLayouts and two ImageViews. Swapping two of
   * the same type compiles and silently binds the wrong view, so keep the order matching the
   * fields and bind().
   */
  public DailyListBinding(@n0_2 FrameLayout rootView, @n0_2 LinearLayout creatorList,
      @n0_2 LinearLayout creatorListView, @n0_2 TextView filterUser,
      @n0_2 ImageView noDataView, @n0_2 ImageView noDataView2,
      @n0_2 SwipeToLoadLayout refreshLayout, @n0_2 RefreshHeader refreshHeader,
      @n0_2 ScrollView scrollTarget, @n0_2 LinearLayout zerenrenList,
      @n0_2 LinearLayout zerenrenListView, @n0_2 LinearLayout zhixingzheList,
      @n0_2 LinearLayout zhixingzheListView) {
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
  @n0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static DailyListBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static DailyListBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent only supplies layout params. The addView below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ri_chang, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static DailyListBinding bind(@n0_2 View rootView) {
    // Holds the id of the lookup in progress. Lookups run from creator_list to
    // zhixingzhe_list_view and stop at the first null, so if no_data_view and zerenren_list were
    // both missing, only no_data_view is reported.
    int id;
    missingId: {
      id = R.id.creator_list;
      LinearLayout creatorList = (LinearLayout) d_2.a(rootView, id);
      if (creatorList == null) {
        break missingId;
      }

      id = R.id.creator_list_view;
      LinearLayout creatorListView = (LinearLayout) d_2.a(rootView, id);
      if (creatorListView == null) {
        break missingId;
      }

      id = R.id.filter_user;
      TextView filterUser = (TextView) d_2.a(rootView, id);
      if (filterUser == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      ImageView noDataView = (ImageView) d_2.a(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.no_data_view_2;
      ImageView noDataView2 = (ImageView) d_2.a(rootView, id);
      if (noDataView2 == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeToLoadLayout refreshLayout = (SwipeToLoadLayout) d_2.a(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      RefreshHeader refreshHeader = (RefreshHeader) d_2.a(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      ScrollView scrollTarget = (ScrollView) d_2.a(rootView, id);
      if (scrollTarget == null) {
        break missingId;
      }

      id = R.id.zerenren_list;
      LinearLayout zerenrenList = (LinearLayout) d_2.a(rootView, id);
      if (zerenrenList == null) {
        break missingId;
      }

      id = R.id.zerenren_list_view;
      LinearLayout zerenrenListView = (LinearLayout) d_2.a(rootView, id);
      if (zerenrenListView == null) {
        break missingId;
      }

      id = R.id.zhixingzhe_list;
      LinearLayout zhixingzheList = (LinearLayout) d_2.a(rootView, id);
      if (zhixingzheList == null) {
        break missingId;
      }

      id = R.id.zhixingzhe_list_view;
      LinearLayout zhixingzheListView = (LinearLayout) d_2.a(rootView, id);
      if (zhixingzheListView == null) {
        break missingId;
      }

      // All twelve lookups were non-null. The cast throws ClassCastException unless the layout
      // root is a FrameLayout.
      return new DailyListBinding((FrameLayout) rootView, creatorList, creatorListView, filterUser,
          noDataView, noDataView2, refreshLayout, refreshHeader, scrollTarget, zerenrenList,
          zerenrenListView, zhixingzheList, zhixingzheListView);
    }
    // Reached only by a break. Failure is always an exception, never a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
