/*
 * Binds the activity_multiple_choice layout, whose root must be a FrameLayout, to typed
 * references: an ImageView, two TextViews, a plain View, a SwipeToLoadLayout, a RefreshHeader, a
 * RefreshFooter and a RecyclerView. The loading_view child is not stored as a raw view; it is
 * wrapped in its own LayoutDownloadLoadingBinding. The inflate overloads create the tree and call
 * bind. bind resolves each ID in order and throws a NullPointerException naming the first one it
 * cannot find.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MultipleChoiceBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView download;

  /**
   * Holds a nested binding rather than a View, so the views inside loading_view are reached
   * through this object.
   */
  @NonNull
  public final LayoutDownloadLoadingBinding loadingView;

  @NonNull
  public final SwipeToLoadLayout refresh;

  @NonNull
  public final TextView save;

  /**
   * Declared as a plain View, so any view class in the layout satisfies the lookup and no cast is
   * applied.
   */
  @NonNull
  public final View statusBarHeight;

  @NonNull
  public final RefreshFooter swipeLoadMoreFooter;

  @NonNull
  public final RefreshHeader swipeRefreshHeader;

  @NonNull
  public final RecyclerView swipeTarget;

  public MultipleChoiceBinding(@NonNull FrameLayout rootView, @NonNull ImageView back,
      @NonNull TextView download, @NonNull LayoutDownloadLoadingBinding loadingView,
      @NonNull SwipeToLoadLayout refresh, @NonNull TextView save, @NonNull View statusBarHeight,
      @NonNull RefreshFooter swipeLoadMoreFooter, @NonNull RefreshHeader swipeRefreshHeader,
      @NonNull RecyclerView swipeTarget) {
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
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultipleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultipleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout's root and not the parent. The parent
    // still sets the root's layout params.
    View root = inflater.inflate(R.layout.activity_multiple_choice, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultipleChoiceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // Fetched untyped because the result is passed straight to
      // LayoutDownloadLoadingBinding.bind. That call is what resolves the inner views, and any
      // failure there happens inside that call, not through this method's missing-ID path.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The nested bind runs before refresh is looked up, so if it throws, that error comes ahead
      // of any later missing ID.
      LayoutDownloadLoadingBinding binding_loadingView = LayoutDownloadLoadingBinding.bind(loadingView);

      id = R.id.refresh;
      SwipeToLoadLayout refresh = (SwipeToLoadLayout) ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.status_bar_height;
      View statusBarHeight = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHeight == null) {
        break missingId;
      }

      id = R.id.swipe_load_more_footer;
      // The header, footer and target are each checked here only for presence and type.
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
      RecyclerView swipeTarget = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      // The binding is built with the nested binding object, not the raw loading_view View.
      return new MultipleChoiceBinding((FrameLayout) rootView, back, download, binding_loadingView,
          refresh, save, statusBarHeight, swipeLoadMoreFooter, swipeRefreshHeader, swipeTarget);
    }
    // Example: if swipe_target is missing, every earlier lookup and the nested bind have already
    // run, and the message ends with id/swipe_target.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
