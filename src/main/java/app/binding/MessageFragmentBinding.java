/*
 * Exposes the root LinearLayout of the fragment_message layout together with six views inside it,
 * including a TabLayout and a ViewPager. inflate produces the view tree, and bind resolves the
 * children by id, failing with NullPointerException on the first one it cannot find. The fields
 * are final and are set only by the constructor.
 */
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MessageFragmentBinding implements ViewBinding {
  @androidx.annotation.NonNull
  public final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final TextView allRead;

  @androidx.annotation.NonNull
  public final RelativeLayout header;

  @androidx.annotation.NonNull
  public final TextView myTask;

  /**
   * Typed as plain View, so bind accepts any widget carrying the status_bar_height id.
   */
  @androidx.annotation.NonNull
  public final View statusBarHeight;

  @androidx.annotation.NonNull
  public final TabLayout tabLayout;

  /**
   * The field name viewPager differs from its id, viewpager; renaming either one must keep bind's
   * lookup in step.
   */
  @androidx.annotation.NonNull
  public final ViewPager viewPager;

  public MessageFragmentBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView allRead,
      @androidx.annotation.NonNull RelativeLayout header, @androidx.annotation.NonNull TextView myTask, @androidx.annotation.NonNull View statusBarHeight,
      @androidx.annotation.NonNull TabLayout tabLayout, @androidx.annotation.NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.allRead = allRead;
    this.header = header;
    this.myTask = myTask;
    this.statusBarHeight = statusBarHeight;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MessageFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MessageFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind requires; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    // A non-null parent is required when attachToParent is true; addView on null throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MessageFragmentBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.all_read;
      TextView allRead = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (allRead == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.my_task;
      TextView myTask = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myTask == null) {
        break missingId;
      }

      id = R.id.status_bar_height;
      // There is no cast here, unlike the other lookups, so this step cannot throw
      // ClassCastException.
      View statusBarHeight = ViewBindings.findChildViewById(rootView, id);
      if (statusBarHeight == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The LinearLayout cast is checked last; a root of another type throws ClassCastException
      // after all six lookups succeed.
      return new MessageFragmentBinding((LinearLayout) rootView, allRead, header, myTask,
          statusBarHeight, tabLayout, viewPager);
    }
    // If header and viewpager are both absent, header is the one named, since it is checked
    // second.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
