/*
 * Binds the activity_search_wuzi layout, whose root is a FrameLayout. Under it, bind requires six
 * views: an EditText, an ImageView, a SwipeToLoadLayout, a RefreshFooter, a RefreshHeader and a
 * RecyclerView. inflate loads the layout and passes the root to bind, which looks the views up in
 * a fixed order and returns a binding of them, or throws NullPointerException naming the first ID
 * not found.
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

public final class SearchWuziBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText keywordEdit;

  @NonNull
  public final SwipeToLoadLayout swipeLoadLayout;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final RefreshFooter loadMoreFooter;

  @NonNull
  public final RefreshHeader refreshHeader;

  /**
   * Several field names differ from their IDs: keywordEdit comes from edit_keyword,
   * swipeLoadLayout from refresh, searchIcon from search, and swipeTarget from swipe_target. Match
   * by ID when changing the layout.
   */
  @NonNull
  public final RecyclerView swipeTarget;

  public SearchWuziBinding(@NonNull FrameLayout rootView, @NonNull EditText keywordEdit,
      @NonNull SwipeToLoadLayout swipeLoadLayout, @NonNull ImageView searchIcon,
      @NonNull RefreshFooter loadMoreFooter, @NonNull RefreshHeader refreshHeader,
      @NonNull RecyclerView swipeTarget) {
    this.rootView = rootView;
    this.keywordEdit = keywordEdit;
    this.swipeLoadLayout = swipeLoadLayout;
    this.searchIcon = searchIcon;
    this.loadMoreFooter = loadMoreFooter;
    this.refreshHeader = refreshHeader;
    this.swipeTarget = swipeTarget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchWuziBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchWuziBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the layout root, not parent, comes back for bind; parent only lends
    // layout params, and attaching by hand requires it to be non-null.
    View root = inflater.inflate(R.layout.activity_search_wuzi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchWuziBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The order is edit_keyword, refresh, search, swipe_load_more_footer, swipe_refresh_header,
    // swipe_target; a layout lacking refresh reports refresh, and the later IDs are not checked.
    missingId: {
      id = R.id.edit_keyword;
      EditText keywordEdit = ViewBindings.findChildViewById(rootView, id);
      if (keywordEdit == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeToLoadLayout swipeLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadLayout == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.swipe_load_more_footer;
      RefreshFooter loadMoreFooter = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreFooter == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      RefreshHeader refreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      RecyclerView swipeTarget = ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout with a different root type fails here with
      // ClassCastException.
      return new SearchWuziBinding((FrameLayout) rootView, keywordEdit, swipeLoadLayout, searchIcon,
          loadMoreFooter, refreshHeader, swipeTarget);
    }
    // getResourceName gives the full name of the ID that came back null, so the error points at
    // the exact view to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
