/*
 * Binds the activity_search_gongxu_yanshou layout, rooted in a FrameLayout, to a keyword field, a
 * search icon and a swipe-to-load group. The group is refresh, with its header, footer and
 * swipe_target list. bind looks up each of the six ids from rootView on its own rather than
 * through refresh, so the nesting of these views in the layout does not change how they are found.
 * Only a complete set yields a binding; the first missing id, in lookup order, is reported by its
 * resource name.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.base.widget.RefreshFooter;
import com.nortetec.redhat.base.widget.RefreshHeader;

public final class SearchGongxuYanshouBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText editKeyword;

  /**
   * The container that holds swipeRefreshHeader, swipeTarget and swipeLoadMoreFooter, though all
   * four are kept as separate fields here.
   */
  @NonNull
  public final SwipeToLoadLayout refresh;

  @NonNull
  public final ImageView search;

  @NonNull
  public final RefreshFooter swipeLoadMoreFooter;

  @NonNull
  public final RefreshHeader swipeRefreshHeader;

  @NonNull
  public final RecyclerView swipeTarget;

  public SearchGongxuYanshouBinding(@NonNull FrameLayout rootView, @NonNull EditText editKeyword,
      @NonNull SwipeToLoadLayout refresh, @NonNull ImageView search,
      @NonNull RefreshFooter swipeLoadMoreFooter, @NonNull RefreshHeader swipeRefreshHeader,
      @NonNull RecyclerView swipeTarget) {
    this.rootView = rootView;
    this.editKeyword = editKeyword;
    this.refresh = refresh;
    this.search = search;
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
  public static SearchGongxuYanshouBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchGongxuYanshouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the FrameLayout root itself, not the parent, is what bind
    // receives.
    View root = inflater.inflate(R.layout.activity_search_gongxu_yanshou, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchGongxuYanshouBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.edit_keyword;
      EditText editKeyword = ViewBindings.findChildViewById(rootView, id);
      if (editKeyword == null) {
        break missingId;
      }

      id = R.id.refresh;
      // Each typed lookup also fixes the view class; an id bound to a different class in the
      // layout fails with ClassCastException here.
      SwipeToLoadLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.swipe_load_more_footer;
      // The footer and header use the RefreshFooter and RefreshHeader classes imported above, not
      // views from the swipe-to-load library.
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

      // The six views are passed in the constructor's parameter order, after the root cast to
      // FrameLayout.
      return new SearchGongxuYanshouBinding((FrameLayout) rootView, editKeyword, refresh, search,
          swipeLoadMoreFooter, swipeRefreshHeader, swipeTarget);
    }
    // Example: if swipe_refresh_header is missing, the first four lookups succeed and id holds
    // R.id.swipe_refresh_header. The thrown message ends in id/swipe_refresh_header, and
    // swipe_target is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
