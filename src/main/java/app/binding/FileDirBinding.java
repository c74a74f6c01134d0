package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import c.n0_2;
import c.p0_2;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.base.widget.RefreshFooter;
import com.nortetec.redhat.base.widget.RefreshHeader;
import com.nortetec.redhat.widget.AIFileDialog;
import com.nortetec.redhat.widget.FileOperationView;
import v1.c_2;
import v1.d_2;

/**
 * <p>
 * Binding for the activity_file_dir layout.
 * </p>
 *
 */
public final class FileDirBinding implements c_2 {
  /**
   * The root is typed FrameLayout because bind casts the layout root to it. Every field is final
   * and is set once in the constructor.
   */
  @n0_2
  public final FrameLayout rootView;

  @n0_2
  public final ImageView add;

  @n0_2
  public final AIFileDialog aiFileDialog;

  @n0_2
  public final ImageView back;

  @n0_2
  public final FileOperationView operationView;

  @n0_2
  public final TextView path;

  @n0_2
  public final SwipeToLoadLayout refresh;

  @n0_2
  public final TextView sortName;

  @n0_2
  public final LinearLayout sortView;

  @n0_2
  public final View statusBarHeight;

  @n0_2
  public final RefreshFooter swipeLoadMoreFooter;

  @n0_2
  public final RefreshHeader swipeRefreshHeader;

  @n0_2
  public final RecyclerView swipeTarget;

  @n0_2
  public final LinearLayout toSearch;

  /**
   * No null checks are done here. Only instances built by bind are known to have every view
   * present, so direct callers must supply all fourteen views.
   */
  public FileDirBinding(@n0_2 FrameLayout rootView, @n0_2 ImageView add,
      @n0_2 AIFileDialog aiFileDialog, @n0_2 ImageView back,
      @n0_2 FileOperationView operationView, @n0_2 TextView path,
      @n0_2 SwipeToLoadLayout refresh, @n0_2 TextView sortName,
      @n0_2 LinearLayout sortView, @n0_2 View statusBarHeight,
      @n0_2 RefreshFooter swipeLoadMoreFooter, @n0_2 RefreshHeader swipeRefreshHeader,
      @n0_2 RecyclerView swipeTarget, @n0_2 LinearLayout toSearch) {
    this.rootView = rootView;
    this.add = add;
    this.aiFileDialog = aiFileDialog;
    this.back = back;
    this.operationView = operationView;
    this.path = path;
    this.refresh = refresh;
    this.sortName = sortName;
    this.sortView = sortView;
    this.statusBarHeight = statusBarHeight;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.toSearch = toSearch;
  }

  @Override
  @n0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static FileDirBinding inflate(@n0_2 LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container, so its layout_*
    // attributes take effect only once it is added somewhere.
    return inflate(inflater, null, false);
  }

  @n0_2
  public static FileDirBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always gets the layout's own root rather than the
    // parent. The parent is still passed so the root receives layout params suited to it.
    View root = inflater.inflate(R.layout.activity_file_dir, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static FileDirBinding bind(@n0_2 View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break skips the return and falls through to the throw, with id still holding the view that
    // was not found. Reordering the lookups changes which id is reported when several are missing.
    missingId: {
      id = R.id.add;
      ImageView add = (ImageView) d_2.a(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.ai_file_dialog;
      AIFileDialog aiFileDialog = (AIFileDialog) d_2.a(rootView, id);
      if (aiFileDialog == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = (ImageView) d_2.a(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.operation_view;
      FileOperationView operationView = (FileOperationView) d_2.a(rootView, id);
      if (operationView == null) {
        break missingId;
      }

      id = R.id.path;
      TextView path = (TextView) d_2.a(rootView, id);
      if (path == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeToLoadLayout refresh = (SwipeToLoadLayout) d_2.a(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.sort_name;
      TextView sortName = (TextView) d_2.a(rootView, id);
      if (sortName == null) {
        break missingId;
      }

      id = R.id.sort_view;
      LinearLayout sortView = (LinearLayout) d_2.a(rootView, id);
      if (sortView == null) {
        break missingId;
      }

      id = R.id.status_bar_height;
      // This child is kept as a plain View, so no cast can fail for it.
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

      id = R.id.to_search;
      LinearLayout toSearch = (LinearLayout) d_2.a(rootView, id);
      if (toSearch == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new FileDirBinding((FrameLayout) rootView, add, aiFileDialog, back, operationView,
          path, refresh, sortName, sortView, statusBarHeight, swipeLoadMoreFooter,
          swipeRefreshHeader, swipeTarget, toSearch);
    }
    // The numeric id is turned into its resource name so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
