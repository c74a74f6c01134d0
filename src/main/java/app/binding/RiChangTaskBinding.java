/*
 * Binds layout fragment_ri_chang_task: a LinearLayout root holding image buttons, two filter
 * TextViews, a TabLayout, a ViewPager, a toolbar container and a plain View. The inflate overloads
 * inflate that layout and call bind on its root. bind resolves eight child ids in fixed order, and
 * either returns the populated binding or throws naming the first id it could not find. References
 * are final, and only the constructor assigns them.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorvolix.rwg.R;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RiChangTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView cloudSearch;

  @NonNull
  public final TextView filterState;

  @NonNull
  public final TextView filterUser;

  /**
   * Typed only as View, so any view class under status_bar_height passes the lookup.
   */
  @NonNull
  public final View statusBarHeight;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView taskAdd;

  @NonNull
  public final LinearLayout toolView;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Copies the nine references as passed, with no validation. The class holds no other state, so
   * the binding is exactly this set of views.
   */
  public RiChangTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView cloudSearch,
      @NonNull TextView filterState, @NonNull TextView filterUser, @NonNull View statusBarHeight,
      @NonNull TabLayout tabLayout, @NonNull ImageView taskAdd, @NonNull LinearLayout toolView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.cloudSearch = cloudSearch;
    this.filterState = filterState;
    this.filterUser = filterUser;
    this.statusBarHeight = statusBarHeight;
    this.tabLayout = tabLayout;
    this.taskAdd = taskAdd;
    this.toolView = toolView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RiChangTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root stays detached and has no container layout params
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RiChangTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout root rather than the parent. A
    // non-null parent only lends layout params. When attachToParent is true, the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.fragment_ri_chang_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RiChangTaskBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the first missing view can be named.
    int id;
    // A null lookup breaks straight to the throw, so ids after it are not searched. For example,
    // if tab_layout and viewpager were both absent, tab_layout, the fifth lookup, would be
    // reported rather than viewpager, the eighth.
    missingId: {
      id = R.id.cloud_search;
      ImageView cloudSearch = ViewBindings.findChildViewById(rootView, id);
      if (cloudSearch == null) {
        break missingId;
      }

      id = R.id.filter_state;
      TextView filterState = ViewBindings.findChildViewById(rootView, id);
      if (filterState == null) {
        break missingId;
      }

      id = R.id.filter_user;
      TextView filterUser = ViewBindings.findChildViewById(rootView, id);
      if (filterUser == null) {
        break missingId;
      }

      id = R.id.status_bar_height;
      View statusBarHeight = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHeight == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.task_add;
      ImageView taskAdd = ViewBindings.findChildViewById(rootView, id);
      if (taskAdd == null) {
        break missingId;
      }

      id = R.id.tool_view;
      LinearLayout toolView = ViewBindings.findChildViewById(rootView, id);
      if (toolView == null) {
        break missingId;
      }

      // The viewPager field is filled from the id viewpager. A view of another class under that id
      // fails at this typed assignment with ClassCastException.
      id = R.id.viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all eight children resolved. A differently typed
      // root fails here rather than in a lookup.
      return new RiChangTaskBinding((LinearLayout) rootView, cloudSearch, filterState, filterUser,
          statusBarHeight, tabLayout, taskAdd, toolView, viewPager);
    }
    // Reached only by a break, with id still holding the failed lookup. That id's resource name
    // goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
