/*
 * Holds typed references to the thirteen required children of the activity_file_dir layout plus
 * its FrameLayout root. The inflate overloads create the layout and pass its root to bind. bind
 * looks up each child by id in a fixed order and casts it to the declared widget type. Only when
 * all are present does it call the constructor, and callers then reach the views through the
 * public final fields.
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
import com.nortetec.redhat.base.widget.RefreshFooter;
import com.nortetec.redhat.base.widget.RefreshHeader;
import com.nortetec.redhat.widget.AIFileDialog;
import com.nortetec.redhat.widget.FileOperationView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * <p>
 * Binding for the activity_file_dir layout.
 * </p>
 *
 */
public final class FileDirBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed FrameLayout because bind casts the received view to that
   * class at the end of its lookups.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final AIFileDialog aiFileDialog;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FileOperationView operationView;

  @NonNull
  public final TextView path;

  @NonNull
  public final SwipeToLoadLayout refresh;

  @NonNull
  public final TextView sortName;

  @NonNull
  public final LinearLayout sortView;

  @NonNull
  public final View statusBarHeight;

  @NonNull
  public final RefreshFooter swipeLoadMoreFooter;

  @NonNull
  public final RefreshHeader swipeRefreshHeader;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final LinearLayout toSearch;

  /**
   * Parameter order matches the single call in bind; since several parameters share a type (two
   * ImageViews, two TextViews, two LinearLayouts), swapping two of them still compiles, so keep
   * this signature and that call in the same order.
   */
  public FileDirBinding(@NonNull FrameLayout rootView, @NonNull ImageView add,
      @NonNull AIFileDialog aiFileDialog, @NonNull ImageView back,
      @NonNull FileOperationView operationView, @NonNull TextView path,
      @NonNull SwipeToLoadLayout refresh, @NonNull TextView sortName,
      @NonNull LinearLayout sortView, @NonNull View statusBarHeight,
      @NonNull RefreshFooter swipeLoadMoreFooter, @NonNull RefreshHeader swipeRefreshHeader,
      @NonNull RecyclerView swipeTarget, @NonNull LinearLayout toSearch) {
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
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileDirBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's own layout attributes get no container to build
    // params from and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself rather than the parent, which bind
    // needs; the parent, if given, only supplies layout params, and addView below attaches it when
    // asked.
    View root = inflater.inflate(R.layout.activity_file_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileDirBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.add;
      // ViewBindings.findChildViewById searches the views under rootView, not rootView itself, so
      // an id set on the root would not satisfy this lookup.
      ImageView add = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.ai_file_dialog;
      AIFileDialog aiFileDialog = (AIFileDialog) ViewBindings.findChildViewById(rootView, id);
      if (aiFileDialog == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.operation_view;
      FileOperationView operationView = (FileOperationView) ViewBindings.findChildViewById(rootView, id);
      if (operationView == null) {
        break missingId;
      }

      id = R.id.path;
      TextView path = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (path == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeToLoadLayout refresh = (SwipeToLoadLayout) ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.sort_name;
      TextView sortName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sortName == null) {
        break missingId;
      }

      id = R.id.sort_view;
      LinearLayout sortView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sortView == null) {
        break missingId;
      }

      id = R.id.status_bar_height;
      // No cast here, unlike the other lookups, so whatever view type carries this id is accepted
      // and stored as a plain View.
      View statusBarHeight = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHeight == null) {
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
      RecyclerView swipeTarget = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.to_search;
      LinearLayout toSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toSearch == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; the root cast here comes last, so a
      // wrong root type fails with ClassCastException rather than the missing-view error.
      return new FileDirBinding((FrameLayout) rootView, add, aiFileDialog, back, operationView,
          path, refresh, sortName, sortView, statusBarHeight, swipeLoadMoreFooter,
          swipeRefreshHeader, swipeTarget, toSearch);
    }
    // id still holds the value of the lookup that failed, and getResourceName turns it into a
    // package:type/entry name. For example, an absent to_search gives a message ending in
    // id/to_search. If add and path are both absent, only add is reported because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
