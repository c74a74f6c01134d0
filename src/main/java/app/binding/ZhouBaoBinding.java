/*
 * Binds the activity_zhou_bao layout: a FrameLayout root holding a SwipeToLoadLayout, its
 * RefreshHeader, RefreshFooter and RecyclerView, a TitleBar and two TextViews. bind looks up the
 * seven children in declaration order and stops at the first one absent, throwing
 * NullPointerException with its resource name. Once all seven are present, it casts the root and
 * calls the constructor, which stores the references without checks. Use inflate when no tree
 * exists yet, and bind when a caller already has one.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.base.widget.RefreshFooter;
import com.nortetec.redhat.base.widget.RefreshHeader;
import com.nortetec.redhat.widget.TitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ZhouBaoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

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

  @NonNull
  public final TextView wangQi;

  @NonNull
  public final TextView wangQiTime;

  public ZhouBaoBinding(@NonNull FrameLayout root, @NonNull SwipeToLoadLayout refresh,
      @NonNull RefreshFooter swipeLoadMoreFooter, @NonNull RefreshHeader swipeRefreshHeader,
      @NonNull RecyclerView swipeTarget, @NonNull TitleBar titleBar, @NonNull TextView wangQi,
      @NonNull TextView wangQiTime) {
    this.root = root;
    this.refresh = refresh;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.titleBar = titleBar;
    this.wangQi = wangQi;
    this.wangQiTime = wangQiTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ZhouBaoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZhouBaoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false with a non-null parent gives the root layout params for that parent's type; the
    // real attach is the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_zhou_bao, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZhouBaoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: with refresh and the footer present but the header absent, the third check breaks
    // out holding R.id.swipe_refresh_header. The title bar and text lookups never run, so only the
    // first missing view is reported even when several are absent.
    missingId: {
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

      id = R.id.wang_qi;
      TextView wangQi = ViewBindings.findChildViewById(rootView, id);
      if (wangQi == null) {
        break missingId;
      }

      id = R.id.wang_qi_time;
      TextView wangQiTime = ViewBindings.findChildViewById(rootView, id);
      if (wangQiTime == null) {
        break missingId;
      }

      return new ZhouBaoBinding((FrameLayout) rootView, refresh, swipeLoadMoreFooter,
          swipeRefreshHeader, swipeTarget, titleBar, wangQi, wangQiTime);
    }
    // getResourceName yields the package:type/entry form of the id, so the message shows an id
    // name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
