/*
 * Holds typed references to the six child views of the activity_search_lingxing_yonggong layout
 * plus its root FrameLayout. inflate builds the tree and hands it to bind, which looks up each id
 * in turn, throws with the resource name of the first one missing, and otherwise passes all seven
 * views to the constructor. getRoot returns the stored root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.base.widget.RefreshHeader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchStaffBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText editKeyword;

  @NonNull
  public final LinearLayout listView;

  @NonNull
  public final SwipeToLoadLayout refresh;

  @NonNull
  public final ImageView search;

  /**
   * swipeRefreshHeader and swipeTarget are looked up as ordinary descendants; bind only checks
   * that they exist and have these classes.
   */
  @NonNull
  public final RefreshHeader swipeRefreshHeader;

  @NonNull
  public final NestedScrollView swipeTarget;

  public SearchStaffBinding(@NonNull FrameLayout rootView, @NonNull EditText editKeyword,
      @NonNull LinearLayout listView, @NonNull SwipeToLoadLayout refresh,
      @NonNull ImageView search, @NonNull RefreshHeader swipeRefreshHeader,
      @NonNull NestedScrollView swipeTarget) {
    this.rootView = rootView;
    this.editKeyword = editKeyword;
    this.listView = listView;
    this.refresh = refresh;
    this.search = search;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchStaffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the same scheme as the other inflate. The parent supplies LayoutParams, addView does the
   * attaching so the returned root is the layout's own root, and attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static SearchStaffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_lingxing_yonggong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchStaffBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so a missing one can be reported by name.
    int id;
    // The first null lookup leaves the block with id naming it. For example, if edit_keyword and
    // list_view are found but refresh is not, the error names id/refresh, and search,
    // swipe_refresh_header and swipe_target are never examined.
    missingId: {
      id = R.id.edit_keyword;
      EditText editKeyword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editKeyword == null) {
        break missingId;
      }

      id = R.id.list_view;
      LinearLayout listView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeToLoadLayout refresh = (SwipeToLoadLayout) ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      RefreshHeader swipeRefreshHeader = (RefreshHeader) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      NestedScrollView swipeTarget = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      // rootView must be a FrameLayout; this cast runs only after all six lookups succeed, so a
      // wrong root type surfaces as ClassCastException here.
      return new SearchStaffBinding((FrameLayout) rootView, editKeyword, listView, refresh,
          search, swipeRefreshHeader, swipeTarget);
    }
    // getResourceName gives the full package:id/entry name for the failed id, which is appended to
    // the message thrown below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
