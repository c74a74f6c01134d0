package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.dorvolix.rwg.R;
import com.google.android.material.tabs.TabLayout;
import com.nortetec.redhat.widget.TitleBar;

import c.n0_2;
import c.p0_2;
import v1.c_2;
import v1.d_2;

/**
 * Holds the views of the activity_yellow_hat layout. The root must be a LinearLayout with
 * tab_layout, title_bar and viewpager children.
 */
public final class ActivityYellowHatBinding implements c_2 {
  @n0_2
  public final LinearLayout rootView;

  @n0_2
  public final TabLayout tabLayout;

  @n0_2
  public final TitleBar titleBar;

  @n0_2
  public final ViewPager viewpager;

  public ActivityYellowHatBinding(@n0_2 LinearLayout rootView, @n0_2 TabLayout tabLayout,
      @n0_2 TitleBar titleBar, @n0_2 ViewPager viewpager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.viewpager = viewpager;
  }

  @Override
  @n0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static ActivityYellowHatBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static ActivityYellowHatBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the returned view is the layout root. With attachToParent
    // true, a null parent throws.
    View root = inflater.inflate(R.layout.activity_yellow_hat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static ActivityYellowHatBinding bind(@n0_2 View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tab_layout;
      TabLayout tabLayout = d_2.a(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = d_2.a(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = d_2.a(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new ActivityYellowHatBinding((LinearLayout) rootView, tabLayout, titleBar, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
