/*
 * Binds the FrameLayout root of the activity_search_hetong_jiesuan layout to six children: a
 * keyword EditText, a search ImageView, a SwipeToLoadLayout, and a RefreshHeader, RefreshFooter
 * and RecyclerView. inflate produces the root and delegates to bind. bind resolves the children
 * one by one and either constructs the binding or throws for the first absent id. Instances hold
 * only these final references.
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

public final class SearchSettlementBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the passed view to that type; getRoot returns it
   * unchanged.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText editKeyword;

  @NonNull
  public final SwipeToLoadLayout refresh;

  @NonNull
  public final ImageView search;

  @NonNull
  public final RefreshFooter footer;

  @NonNull
  public final RefreshHeader header;

  @NonNull
  public final RecyclerView swipeTarget;

  public SearchSettlementBinding(@NonNull FrameLayout rootView,
      @NonNull EditText editKeyword, @NonNull SwipeToLoadLayout refresh,
      @NonNull ImageView search, @NonNull RefreshFooter footer,
      @NonNull RefreshHeader header, @NonNull RecyclerView swipeTarget) {
    this.rootView = rootView;
    this.editKeyword = editKeyword;
    this.refresh = refresh;
    this.search = search;
    this.footer = footer;
    this.header = header;
    this.swipeTarget = swipeTarget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place the root in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added with addView only when
    // the flag is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_hetong_jiesuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSettlementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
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

      // The footer and header fields come from the swipe_load_more_footer and swipe_refresh_header
      // ids, so the field names do not appear as ids in the layout.
      id = R.id.swipe_load_more_footer;
      RefreshFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      RefreshHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Last of the six lookups; a miss here reports swipe_target only if every earlier view was
      // found.
      id = R.id.swipe_target;
      RecyclerView swipeTarget = ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      // Reached only when all six children exist; the cast throws ClassCastException if the root
      // is not a FrameLayout.
      return new SearchSettlementBinding((FrameLayout) rootView, editKeyword, refresh, search,
          footer, header, swipeTarget);
    }
    // If refresh is missing, the message names refresh even when footer is also missing, since the
    // lookup stops at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
