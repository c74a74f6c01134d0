/*
 * Wraps the activity_kanban_cloud layout, whose root is a FrameLayout, in a binding with six
 * required children: a list container, a SwipeToLoadLayout with its header and footer, a
 * NestedScrollView target and a TitleBar. Both inflate overloads end in bind, which must find all
 * six before it calls the constructor. The first ID it cannot find is reported in a
 * NullPointerException.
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
import com.nortetec.redhat.widget.TitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code activity_kanban_cloud}.
 */
public final class KanbanCloudBinding2 implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout; getRoot returns it unchanged.
   */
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
  public final NestedScrollView scrollTarget;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Assigns the references without checking them; only bind guarantees they are non-null.
   */
  public KanbanCloudBinding2(@NonNull FrameLayout rootView, @NonNull LinearLayout listView,
      @NonNull SwipeToLoadLayout refreshLayout, @NonNull RefreshFooter loadMoreFooter,
      @NonNull RefreshHeader refreshHeader, @NonNull NestedScrollView scrollTarget,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.loadMoreFooter = loadMoreFooter;
    this.refreshHeader = refreshHeader;
    this.scrollTarget = scrollTarget;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KanbanCloudBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KanbanCloudBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done separately so bind receives the
    // layout root, not the parent.
    View root = inflater.inflate(R.layout.activity_kanban_cloud, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KanbanCloudBinding2 bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for every failed lookup; id is always updated before
    // a lookup, so it names the view that failed.
    missingId: {
      id = R.id.list_view;
      LinearLayout listView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeToLoadLayout refreshLayout = (SwipeToLoadLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The footer and header IDs are checked between refresh and swipe_target, so if both the
      // footer and the scroll target are missing, only swipe_load_more_footer is reported.
      id = R.id.swipe_load_more_footer;
      RefreshFooter loadMoreFooter = (RefreshFooter) ViewBindings.findChildViewById(rootView, id);
      if (loadMoreFooter == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      RefreshHeader refreshHeader = (RefreshHeader) ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      NestedScrollView scrollTarget = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollTarget == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // All six children were found; the FrameLayout cast still fails with ClassCastException for
      // any other root type.
      return new KanbanCloudBinding2((FrameLayout) rootView, listView, refreshLayout,
          loadMoreFooter, refreshHeader, scrollTarget, titleBar);
    }
    // For example, a layout without title_bar passes the first five lookups and then throws with
    // the resource name of R.id.title_bar appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
