/*
 * Holds typed references to the views of the fragment_event_all layout: a FrameLayout root
 * containing a SwipeToLoadLayout with its RefreshHeader and ScrollView target, a LinearLayout and
 * an ImageView. Both inflate methods end in bind, and bind can also be called alone on a tree
 * inflated elsewhere. Bind resolves the five child ids one by one and builds the binding only when
 * all of them are found. Otherwise it throws, so an instance never holds a partial set of views.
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

/**
 * A view binding for {@link android.widget.FrameLayout} XML root views.
 *
 * <p>References to child views are declared as public, final fields on the binding class.
 *
 * <p>Layout Contents:
 * <ul>
 *   <li>Root view: {@link android.widget.FrameLayout}</li>
 *   <li><code>@id/container</code>:
 *     View type {@link android.widget.LinearLayout}</li>
 *   <li><code>@id/no_data_view</code>:
 *     View type {@link android.widget.ImageView}</li>
 *   <li><code>@id/refresh</code>:
 *     View type {@link com.aspsine.swipetoloadlayout.SwipeToLoadLayout}</li>
 *   <li><code>@id/swipe_refresh_header</code>:
 *     View type {@link RefreshHeader}</li>
 *   <li><code>@id/swipe_target</code>:
 *     View type {@link android.widget.ScrollView}</li>
 * </ul>
 */
public final class FragmentEventAllBinding implements ViewBinding {
  /**
   * The same object that bind received, cast to FrameLayout; getRoot hands it back unchanged.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView noDataView;

  @NonNull
  public final SwipeToLoadLayout refresh;

  @NonNull
  public final RefreshHeader swipeRefreshHeader;

  @NonNull
  public final ScrollView swipeTarget;

  public FragmentEventAllBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView noDataView, @NonNull SwipeToLoadLayout refresh,
      @NonNull RefreshHeader swipeRefreshHeader, @NonNull ScrollView swipeTarget) {
    this.rootView = rootView;
    this.container = container;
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
  public static FragmentEventAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params against, so the layout
    // root's own layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are generated from it. attachToRoot stays false
    // and the view is added by hand below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_event_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventAllBinding bind(@NonNull View rootView) {
    // Looks up every child view in order; the first missing one is reported by its resource name.
    int id;
    // id is set before each lookup, so on a break it still holds the id that failed; if container
    // exists but no_data_view does not, the message ends with a name of the form
    // package:id/no_data_view.
    missingId: {
      id = R.id.container;
      // The search runs beneath the root's children, not on the root itself, and takes the first
      // match in child order. A view of another class throws ClassCastException at this
      // assignment.
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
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

      // Throws ClassCastException if the given root is not a FrameLayout.
      return new FragmentEventAllBinding((FrameLayout) rootView, container, noDataView, refresh,
          swipeRefreshHeader, swipeTarget);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
