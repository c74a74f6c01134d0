/*
 * Wraps the activity_day_event layout in an object holding typed references to its root
 * LinearLayout and four required children. The inflate overloads build the view tree and pass its
 * root to bind. bind looks each child up by id in a fixed order and either calls the constructor
 * or throws, naming the first id it could not find. Views are fetched once and then read through
 * the public final fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorvolix.rwg.R;
import com.google.android.material.tabs.TabLayout;

public final class DayEventBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView filterUser;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final LinearLayout toolView;

  @NonNull
  public final ViewPager viewPager;

  public DayEventBinding2(@NonNull LinearLayout rootView, @NonNull TextView filterUser,
      @NonNull TabLayout tabLayout, @NonNull LinearLayout toolView, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.filterUser = filterUser;
    this.tabLayout = tabLayout;
    this.toolView = toolView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DayEventBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DayEventBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent then only supplies
    // LayoutParams, and inflate returns the new root rather than the parent. Attaching is done by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_day_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DayEventBinding2 bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.filter_user;
      TextView filterUser = ViewBindings.findChildViewById(rootView, id);
      if (filterUser == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tool_view;
      LinearLayout toolView = ViewBindings.findChildViewById(rootView, id);
      if (toolView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new DayEventBinding2((LinearLayout) rootView, filterUser, tabLayout, toolView,
          viewPager);
    }
    // Example: with filter_user and tab_layout present but tool_view absent, id is R.id.tool_view
    // here and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
