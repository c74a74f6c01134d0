/*
 * Inflates or wraps the fragment_my_event layout and keeps typed references to its FrameLayout
 * root and five required children: a LinearLayout, an ImageView, a SwipeToLoadLayout, a
 * RefreshHeader and a ScrollView. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up each child by ID in a fixed order and either builds the holder or throws an
 * exception naming the first view it could not find. Callers then read the public final fields
 * directly, and nothing is looked up again after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.base.widget.RefreshHeader;

public final class FragmentMyEventBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout listView;

  @NonNull
  public final ImageView noDataView;

  @NonNull
  public final SwipeToLoadLayout refresh;

  @NonNull
  public final RefreshHeader swipeRefreshHeader;

  @NonNull
  public final ScrollView swipeTarget;

  /**
   * Stores the views as given without checking them, so only instances built through bind are sure
   * to hold every view.
   */
  public FragmentMyEventBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout listView,
      @NonNull ImageView noDataView, @NonNull SwipeToLoadLayout refresh,
      @NonNull RefreshHeader swipeRefreshHeader, @NonNull ScrollView swipeTarget) {
    this.rootView = rootView;
    this.listView = listView;
    this.noDataView = noDataView;
    this.refresh = refresh;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root stays detached until the caller adds getRoot()
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater use it for the root's layout params without
    // attaching, so the same root reaches bind whether or not it is attached below.
    View root = inflater.inflate(R.layout.fragment_my_event, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyEventBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding exactly the view that was
    // absent, and later views are not looked up. For example, if list_view is found but
    // no_data_view is not, the block exits with id equal to R.id.no_data_view.
    missingId: {
      id = R.id.list_view;
      LinearLayout listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      ImageView noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeToLoadLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      RefreshHeader swipeRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      ScrollView swipeTarget = ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a FrameLayout throws
      // ClassCastException even after all five children were found.
      return new FragmentMyEventBinding((FrameLayout) rootView, listView, noDataView, refresh,
          swipeRefreshHeader, swipeTarget);
    }
    // Converts the numeric ID to its resource name so the message shows the ID as written in the
    // layout, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
