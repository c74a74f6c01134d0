/*
 * Binds the activity_search_lingxing_jixie layout: a FrameLayout root holding a keyword EditText,
 * a search ImageView, and a SwipeToLoadLayout with its header around a NestedScrollView target
 * that holds a LinearLayout list container. Both inflate overloads end in bind, which must find
 * all six children before it builds the binding. Otherwise it throws a NullPointerException naming
 * the first missing ID.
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

/**
 * ViewBinding for {@code activity_search_lingxing_jixie}.
 */
public final class SearchBinding implements ViewBinding {
  /**
   * getRoot returns this view, which is the FrameLayout-cast root given to bind.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final EditText keywordInput;

  @NonNull
  public final LinearLayout listView;

  @NonNull
  public final SwipeToLoadLayout refreshLayout;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final RefreshHeader refreshHeader;

  @NonNull
  public final NestedScrollView scrollTarget;

  /**
   * Keeps the arguments as given; only the path through bind guarantees none is null.
   */
  public SearchBinding(@NonNull FrameLayout rootView, @NonNull EditText keywordInput,
      @NonNull LinearLayout listView, @NonNull SwipeToLoadLayout refreshLayout,
      @NonNull ImageView searchButton, @NonNull RefreshHeader refreshHeader,
      @NonNull NestedScrollView scrollTarget) {
    this.rootView = rootView;
    this.keywordInput = keywordInput;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.searchButton = searchButton;
    this.refreshHeader = refreshHeader;
    this.scrollTarget = scrollTarget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the layout's own root reaches bind; a supplied parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.activity_search_lingxing_jixie, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so on a break it still holds the ID of the view that was
    // not found.
    missingId: {
      id = R.id.edit_keyword;
      EditText keywordInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (keywordInput == null) {
        break missingId;
      }

      id = R.id.list_view;
      LinearLayout listView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeToLoadLayout refreshLayout = (SwipeToLoadLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The search button is checked after refresh and before the header, so if both search and
      // swipe_target are missing, the error names search.
      id = R.id.search;
      ImageView searchButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      RefreshHeader refreshHeader = (RefreshHeader) ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      NestedScrollView scrollTarget = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollTarget == null) {
        break missingId;
      }

      // All six children exist at this point; the FrameLayout cast is the last step that can still
      // fail.
      return new SearchBinding((FrameLayout) rootView, keywordInput, listView, refreshLayout,
          searchButton, refreshHeader, scrollTarget);
    }
    // Example: a layout lacking swipe_target fails only on the sixth lookup, and the message
    // appends that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
