/*
 * Binds the activity_search_task layout, whose root is a LinearLayout, to typed fields for a
 * keyword field, cancel and search controls, and a SwipeToLoadLayout with its refresh header,
 * load-more footer and RecyclerView target. inflate builds the tree and passes its root to bind,
 * which looks up eight child views in order and either constructs the binding or throws naming the
 * first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.base.widget.RefreshFooter;
import com.nortetec.redhat.base.widget.RefreshHeader;

public final class SearchTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText editKeyword;

  @NonNull
  public final SwipeToLoadLayout refresh;

  @NonNull
  public final ImageView search;

  /**
   * Typed as plain View, so any view class under status_bar_height satisfies the lookup; only its
   * id matters here.
   */
  @NonNull
  public final View statusBarHeight;

  /**
   * The names loadMoreFooter and refreshHeader differ from their ids swipe_load_more_footer and
   * swipe_refresh_header, so searching by id will not find these fields by name.
   */
  @NonNull
  public final RefreshFooter loadMoreFooter;

  @NonNull
  public final RefreshHeader refreshHeader;

  @NonNull
  public final RecyclerView swipeTarget;

  public SearchTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText editKeyword, @NonNull SwipeToLoadLayout refresh, @NonNull ImageView search,
      @NonNull View statusBarHeight, @NonNull RefreshFooter loadMoreFooter,
      @NonNull RefreshHeader refreshHeader, @NonNull RecyclerView swipeTarget) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.editKeyword = editKeyword;
    this.refresh = refresh;
    this.search = search;
    this.statusBarHeight = statusBarHeight;
    this.loadMoreFooter = loadMoreFooter;
    this.refreshHeader = refreshHeader;
    this.swipeTarget = swipeTarget;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the LinearLayout itself, with layout
    // parameters from parent; it is added to parent only when asked, which needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_search_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchTaskBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view, so a missing one can be named in the exception.
    int id;
    // Any null lookup breaks to the throw below with id still holding that view's id, so only the
    // first missing view is named.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.edit_keyword;
      EditText editKeyword = ViewBindings.findChildViewById(rootView, id);
      if (editKeyword == null) {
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

      id = R.id.status_bar_height;
      View statusBarHeight = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHeight == null) {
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

      // Lookups run before this cast, so a root that is not a LinearLayout passes every lookup and
      // still fails here with ClassCastException.
      return new SearchTaskBinding((LinearLayout) rootView, cancel, editKeyword, refresh, search,
          statusBarHeight, loadMoreFooter, refreshHeader, swipeTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
