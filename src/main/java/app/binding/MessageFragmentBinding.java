package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorvolix.rwg.R;
import com.google.android.material.tabs.TabLayout;

import v1.c_2;
import v1.d_2;

/**
 * Binding for fragment_message. bind succeeds only if all six child ids are found under the root.
 */
public final class MessageFragmentBinding implements c_2 {
  @c.n0_2
  public final LinearLayout rootView;

  @c.n0_2
  public final TextView allRead;

  @c.n0_2
  public final RelativeLayout header;

  @c.n0_2
  public final TextView myTask;

  @c.n0_2
  public final View statusBarHeight;

  @c.n0_2
  public final TabLayout tabLayout;

  @c.n0_2
  public final ViewPager viewPager;

  public MessageFragmentBinding(@c.n0_2 LinearLayout rootView, @c.n0_2 TextView allRead,
      @c.n0_2 RelativeLayout header, @c.n0_2 TextView myTask, @c.n0_2 View statusBarHeight,
      @c.n0_2 TabLayout tabLayout, @c.n0_2 ViewPager viewPager) {
    this.rootView = rootView;
    this.allRead = allRead;
    this.header = header;
    this.myTask = myTask;
    this.statusBarHeight = statusBarHeight;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @c.n0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @c.n0_2
  public static MessageFragmentBinding inflate(@c.n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @c.n0_2
  public static MessageFragmentBinding inflate(@c.n0_2 LayoutInflater inflater,
      @c.p0_2 ViewGroup parent, boolean attachToParent) {
    // Same rule as the inflate above: the parent only provides layout params, and it must not be
    // null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.n0_2
  public static MessageFragmentBinding bind(@c.n0_2 View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.all_read;
      TextView allRead = (TextView) d_2.a(rootView, id);
      if (allRead == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = (RelativeLayout) d_2.a(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.my_task;
      TextView myTask = (TextView) d_2.a(rootView, id);
      if (myTask == null) {
        break missingId;
      }

      id = R.id.status_bar_height;
      // No cast is applied to this one, so the layout may declare any View type for this id
      // without breaking bind.
      View statusBarHeight = d_2.a(rootView, id);
      if (statusBarHeight == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) d_2.a(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = (ViewPager) d_2.a(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A different top-level view type in the layout throws
      // ClassCastException here.
      return new MessageFragmentBinding((LinearLayout) rootView, allRead, header, myTask,
          statusBarHeight, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
