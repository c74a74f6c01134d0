/*
 * Binds the fragment_file_center layout, whose root is a FrameLayout, to a holder of twenty-one
 * typed child views plus the root. inflate creates the tree and then calls bind. bind can also be
 * called on a tree inflated elsewhere. bind resolves every id before any field exists, so a
 * binding is either complete or never created. Its fields are final and point at the views of one
 * tree. If the layout is inflated again, a new binding is needed to reach the new views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.base.widget.RefreshHeader;

/**
 * Callers read views straight from the public fields; no view is created or looked up lazily after
 * construction.
 */
public final class FileCenterBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView addFile;

  @NonNull
  public final LinearLayout changYongList;

  @NonNull
  public final LinearLayout changYongView;

  @NonNull
  public final LinearLayout dirTreeList;

  @NonNull
  public final LinearLayout dirTreeView;

  @NonNull
  public final TextView filter;

  @NonNull
  public final ImageView frame1;

  @NonNull
  public final ImageView frame2;

  @NonNull
  public final ImageView frame3;

  @NonNull
  public final LinearLayout noPermissionView;

  @NonNull
  public final SwipeToLoadLayout refresh;

  @NonNull
  public final ImageView search;

  @NonNull
  public final TextView searchText;

  @NonNull
  public final LinearLayout searchView;

  @NonNull
  public final TextView sortName;

  @NonNull
  public final LinearLayout sortView;

  /**
   * Bound as a plain View, so only View members are available here without a further cast.
   */
  @NonNull
  public final View statusBarHeight;

  @NonNull
  public final RefreshHeader swipeRefreshHeader;

  @NonNull
  public final NestedScrollView swipeTarget;

  @NonNull
  public final FrameLayout toAi;

  @NonNull
  public final FrameLayout yesPermissionView;

  /**
   * The parameter order matches both the field order and the argument list in bind. Adding or
   * removing a view means changing all three, or the arguments shift into the wrong fields while
   * the types still compile where they match.
   */
  public FileCenterBinding2(@NonNull FrameLayout rootView, @NonNull ImageView addFile,
      @NonNull LinearLayout changYongList, @NonNull LinearLayout changYongView,
      @NonNull LinearLayout dirTreeList, @NonNull LinearLayout dirTreeView,
      @NonNull TextView filter, @NonNull ImageView frame1, @NonNull ImageView frame2,
      @NonNull ImageView frame3, @NonNull LinearLayout noPermissionView,
      @NonNull SwipeToLoadLayout refresh, @NonNull ImageView search,
      @NonNull TextView searchText, @NonNull LinearLayout searchView, @NonNull TextView sortName,
      @NonNull LinearLayout sortView, @NonNull View statusBarHeight,
      @NonNull RefreshHeader swipeRefreshHeader, @NonNull NestedScrollView swipeTarget,
      @NonNull FrameLayout toAi, @NonNull FrameLayout yesPermissionView) {
    // Assignment only; nothing here checks for null, so a direct caller passing null breaks the
    // NonNull contract unnoticed.
    this.rootView = rootView;
    this.addFile = addFile;
    this.changYongList = changYongList;
    this.changYongView = changYongView;
    this.dirTreeList = dirTreeList;
    this.dirTreeView = dirTreeView;
    this.filter = filter;
    this.frame1 = frame1;
    this.frame2 = frame2;
    this.frame3 = frame3;
    this.noPermissionView = noPermissionView;
    this.refresh = refresh;
    this.search = search;
    this.searchText = searchText;
    this.searchView = searchView;
    this.sortName = sortName;
    this.sortView = sortView;
    this.statusBarHeight = statusBarHeight;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.toAi = toAi;
    this.yesPermissionView = yesPermissionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileCenterBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment, so the root has no layout params
    // from a container until one adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileCenterBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the single attach happens below. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_file_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the new root whether or not it was attached, so a missing id fails after
    // addView has already run.
    return bind(root);
  }

  @NonNull
  public static FileCenterBinding2 bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id first, so whatever view is missing, id names it when control leaves the
    // block.
    missingId: {
      id = R.id.add_file;
      // findChildViewById is generic, so the assignment casts to ImageView. A view with this id of
      // another class throws ClassCastException, not the missing-view error.
      ImageView addFile = ViewBindings.findChildViewById(rootView, id);
      if (addFile == null) {
        break missingId;
      }

      id = R.id.chang_yong_list;
      LinearLayout changYongList = ViewBindings.findChildViewById(rootView, id);
      if (changYongList == null) {
        break missingId;
      }

      id = R.id.chang_yong_view;
      LinearLayout changYongView = ViewBindings.findChildViewById(rootView, id);
      if (changYongView == null) {
        break missingId;
      }

      id = R.id.dir_tree_list;
      LinearLayout dirTreeList = ViewBindings.findChildViewById(rootView, id);
      if (dirTreeList == null) {
        break missingId;
      }

      id = R.id.dir_tree_view;
      LinearLayout dirTreeView = ViewBindings.findChildViewById(rootView, id);
      if (dirTreeView == null) {
        break missingId;
      }

      id = R.id.filter;
      TextView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      // Suppose a variant of the layout lacks frame_2. The block is left with id equal to
      // R.id.frame_2, and no view after frame1 is looked up.
      id = R.id.frame_1;
      ImageView frame1 = ViewBindings.findChildViewById(rootView, id);
      if (frame1 == null) {
        break missingId;
      }

      id = R.id.frame_2;
      ImageView frame2 = ViewBindings.findChildViewById(rootView, id);
      if (frame2 == null) {
        break missingId;
      }

      id = R.id.frame_3;
      ImageView frame3 = ViewBindings.findChildViewById(rootView, id);
      if (frame3 == null) {
        break missingId;
      }

      id = R.id.no_permission_view;
      LinearLayout noPermissionView = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionView == null) {
        break missingId;
      }

      id = R.id.refresh;
      // The lookup is typed as SwipeToLoadLayout, so the view with this id must be that class or a
      // subclass.
      SwipeToLoadLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_text;
      TextView searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      id = R.id.search_view;
      LinearLayout searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.sort_name;
      TextView sortName = ViewBindings.findChildViewById(rootView, id);
      if (sortName == null) {
        break missingId;
      }

      id = R.id.sort_view;
      LinearLayout sortView = ViewBindings.findChildViewById(rootView, id);
      if (sortView == null) {
        break missingId;
      }

      id = R.id.status_bar_height;
      View statusBarHeight = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHeight == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      // The header and the scroll target are checked and stored separately from refresh, so each
      // has its own field and its own missing-id report.
      RefreshHeader swipeRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      NestedScrollView swipeTarget = ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.to_ai;
      FrameLayout toAi = ViewBindings.findChildViewById(rootView, id);
      if (toAi == null) {
        break missingId;
      }

      id = R.id.yes_permission_view;
      FrameLayout yesPermissionView = ViewBindings.findChildViewById(rootView, id);
      if (yesPermissionView == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned views. The root cast needs the layout's
      // top view to be a FrameLayout.
      return new FileCenterBinding2((FrameLayout) rootView, addFile, changYongList, changYongView,
          dirTreeList, dirTreeView, filter, frame1, frame2, frame3, noPermissionView, refresh,
          search, searchText, searchView, sortName, sortView, statusBarHeight, swipeRefreshHeader,
          swipeTarget, toAi, yesPermissionView);
    }
    // getResourceName gives the entry in its package:type/entry form. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
