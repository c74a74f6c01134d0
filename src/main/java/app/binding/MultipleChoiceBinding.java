package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.base.widget.RefreshFooter;
import com.nortetec.redhat.base.widget.RefreshHeader;

import c.n0_2;
import c.p0_2;
import v1.c_2;
import v1.d_2;

/**
 * Holds typed references to the activity_multiple_choice views. loadingView is kept as a nested
 * binding for an included layout, not as a plain view.
 */
public final class MultipleChoiceBinding implements c_2 {

  @n0_2
  public final FrameLayout rootView;

  @n0_2
  public final ImageView back;

  @n0_2
  public final TextView download;

  /**
   * This field holds LayoutDownloadLoadingBinding, so the included layout's own views are reached
   * through it.
   */
  @n0_2
  public final LayoutDownloadLoadingBinding loadingView;

  @n0_2
  public final SwipeToLoadLayout refresh;

  @n0_2
  public final TextView save;

  @n0_2
  public final View statusBarHeight;

  @n0_2
  public final RefreshFooter swipeLoadMoreFooter;

  @n0_2
  public final RefreshHeader swipeRefreshHeader;

  @n0_2
  public final RecyclerView swipeTarget;

  public MultipleChoiceBinding(@n0_2 FrameLayout rootView, @n0_2 ImageView back,
      @n0_2 TextView download, @n0_2 LayoutDownloadLoadingBinding loadingView,
      @n0_2 SwipeToLoadLayout refresh, @n0_2 TextView save, @n0_2 View statusBarHeight,
      @n0_2 RefreshFooter swipeLoadMoreFooter, @n0_2 RefreshHeader swipeRefreshHeader,
      @n0_2 RecyclerView swipeTarget) {
    this.rootView = rootView;
    this.back = back;
    this.download = download;
    this.loadingView = loadingView;
    this.refresh = refresh;
    this.save = save;
    this.statusBarHeight = statusBarHeight;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
  }

  @Override
  @n0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static MultipleChoiceBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails at addView.
   */
  @n0_2
  public static MultipleChoiceBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Always inflates with false so the view is bound the same way whether or not it gets attached
    // below.
    View root = inflater.inflate(R.layout.activity_multiple_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first absent view in this order. The root must be a FrameLayout for the final
   * cast.
   */
  @n0_2
  public static MultipleChoiceBinding bind(@n0_2 View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) d_2.a(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = (TextView) d_2.a(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // Not cast here because the included layout is handed whole to its own binding.
      View loadingView = d_2.a(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The nested bind can throw for views missing inside the included layout, before any of the
      // lookups below run.
      LayoutDownloadLoadingBinding binding_loadingView = LayoutDownloadLoadingBinding.bind(loadingView);

      id = R.id.refresh;
      SwipeToLoadLayout refresh = (SwipeToLoadLayout) d_2.a(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = (TextView) d_2.a(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.status_bar_height;
      View statusBarHeight = d_2.a(rootView, id);
      if (statusBarHeight == null) {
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
      RecyclerView swipeTarget = (RecyclerView) d_2.a(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      return new MultipleChoiceBinding((FrameLayout) rootView, back, download, binding_loadingView,
          refresh, save, statusBarHeight, swipeLoadMoreFooter, swipeRefreshHeader, swipeTarget);
    }
    // Reports the id that was current at the break, given as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
