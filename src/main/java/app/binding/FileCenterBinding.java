/*
 * Holds typed references to the views of the activity_file_center layout, so callers read fields
 * instead of repeating view lookups. A binding comes either from inflate, which builds the layout
 * and hands its root to bind, or from bind called directly on a view tree inflated elsewhere. bind
 * resolves twenty-three child ids in a fixed order and fails at the first one that is absent. It
 * calls the constructor only after all of them are found, so an instance made by bind has every
 * field set. The fields are public and final, so the set of views is fixed for the life of the
 * object.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.base.widget.RefreshHeader;
import com.nortetec.redhat.widget.FileOperationView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FileCenterBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot; bind casts the view it is given to
   * FrameLayout, so a root of any other type fails with ClassCastException and no binding is
   * created.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView addFile;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout changYongList;

  @NonNull
  public final LinearLayout changYongView;

  @NonNull
  public final LinearLayout dirTreeList;

  @NonNull
  public final LinearLayout dirTreeView;

  @NonNull
  public final FileOperationView fileOperationView;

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
   * Declared as plain View, so a view of any class carrying the status_bar_height id satisfies the
   * lookup in bind.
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

  public FileCenterBinding(@NonNull FrameLayout root, @NonNull ImageView addFile,
      @NonNull ImageView back, @NonNull LinearLayout changYongList,
      @NonNull LinearLayout changYongView, @NonNull LinearLayout dirTreeList,
      @NonNull LinearLayout dirTreeView, @NonNull FileOperationView fileOperationView,
      @NonNull TextView filter, @NonNull ImageView frame1, @NonNull ImageView frame2,
      @NonNull ImageView frame3, @NonNull LinearLayout noPermissionView,
      @NonNull SwipeToLoadLayout refresh, @NonNull ImageView search, @NonNull TextView searchText,
      @NonNull LinearLayout searchView, @NonNull TextView sortName, @NonNull LinearLayout sortView,
      @NonNull View statusBarHeight, @NonNull RefreshHeader swipeRefreshHeader,
      @NonNull NestedScrollView swipeTarget, @NonNull FrameLayout toAi,
      @NonNull FrameLayout yesPermissionView) {
    this.root = root;
    this.addFile = addFile;
    this.back = back;
    this.changYongList = changYongList;
    this.changYongView = changYongView;
    this.dirTreeList = dirTreeList;
    this.dirTreeView = dirTreeView;
    this.fileOperationView = fileOperationView;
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

  /**
   * Implements ViewBinding with a covariant return type, narrowing View to FrameLayout so callers
   * need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  /**
   * Shortcut with no parent and no attach, so the root is built detached and without layout params
   * taken from a parent.
   */
  @NonNull
  public static FileCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in this call, so the parent serves only to give the root layout
    // params that match the parent's type; joining the parent happens through the explicit addView
    // below.
    View root = inflater.inflate(R.layout.activity_file_center, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Validates the freshly inflated tree; a layout missing any required id makes this throw
    // instead of returning.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose top view is a FrameLayout; a lookup returns null when
   * no view has that id, while a view of the wrong class fails the generic assignment with
   * ClassCastException before reaching its null check.
   */
  @NonNull
  public static FileCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: with add_file present and back absent, the second check breaks out with id still
    // holding R.id.back, and the remaining twenty-one lookups never run.
    missingId: {
      id = R.id.add_file;
      ImageView addFile = ViewBindings.findChildViewById(rootView, id);
      if (addFile == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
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

      id = R.id.file_operation_view;
      FileOperationView fileOperationView = ViewBindings.findChildViewById(rootView, id);
      if (fileOperationView == null) {
        break missingId;
      }

      id = R.id.filter;
      TextView filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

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

      // Reached only when all twenty-three lookups returned non-null; the root is cast here, after
      // the lookups, so a missing child is reported ahead of a wrong root type.
      return new FileCenterBinding((FrameLayout) rootView, addFile, back, changYongList,
          changYongView, dirTreeList, dirTreeView, fileOperationView, filter, frame1, frame2,
          frame3, noPermissionView, refresh, search, searchText, searchView, sortName, sortView,
          statusBarHeight, swipeRefreshHeader, swipeTarget, toAi, yesPermissionView);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable; in the back example the text ends in id/back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
