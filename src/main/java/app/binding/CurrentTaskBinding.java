/*
 * Holds typed references to the views of the activity_current_task layout, whose root must be a
 * LinearLayout. Both inflate methods end in the three-argument one, which inflates that layout and
 * hands the root to bind; bind can also be called directly on a tree that is already inflated.
 * bind looks up all ten views by id and calls the constructor only when every lookup succeeds, so
 * each final field is set once and refers to that one view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorvolix.rwg.R;
import com.google.android.material.tabs.TabLayout;

public final class CurrentTaskBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView benYue;

  @NonNull
  public final LinearLayout benYueContainer;

  @NonNull
  public final TextView benYueDate;

  @NonNull
  public final TextView benZhou;

  @NonNull
  public final LinearLayout benZhouContainer;

  @NonNull
  public final TextView benZhouDate;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View statusBarHeight;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewpager;

  public CurrentTaskBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView benYue, @NonNull LinearLayout benYueContainer, @NonNull TextView benYueDate,
      @NonNull TextView benZhou, @NonNull LinearLayout benZhouContainer,
      @NonNull TextView benZhouDate, @NonNull View statusBarHeight, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.back = back;
    this.benYue = benYue;
    this.benYueContainer = benYueContainer;
    this.benYueDate = benYueDate;
    this.benZhou = benZhou;
    this.benZhouContainer = benZhouContainer;
    this.benZhouDate = benZhouDate;
    this.statusBarHeight = statusBarHeight;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes get no parent to build layout params from,
    // and the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A non-null parent only supplies layout params, and
    // inflate returns the inflated root itself rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_current_task, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentTaskBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the constructor, while id
    // still holds the id that failed.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one
      // reached is reported; back is checked first and viewpager last.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.ben_yue;
      TextView benYue = ViewBindings.findChildViewById(rootView, id);
      if (benYue == null) {
        break missingId;
      }

      id = R.id.ben_yue_container;
      LinearLayout benYueContainer = ViewBindings.findChildViewById(rootView, id);
      if (benYueContainer == null) {
        break missingId;
      }

      id = R.id.ben_yue_date;
      TextView benYueDate = ViewBindings.findChildViewById(rootView, id);
      if (benYueDate == null) {
        break missingId;
      }

      id = R.id.ben_zhou;
      TextView benZhou = ViewBindings.findChildViewById(rootView, id);
      if (benZhou == null) {
        break missingId;
      }

      id = R.id.ben_zhou_container;
      LinearLayout benZhouContainer = ViewBindings.findChildViewById(rootView, id);
      if (benZhouContainer == null) {
        break missingId;
      }

      id = R.id.ben_zhou_date;
      TextView benZhouDate = ViewBindings.findChildViewById(rootView, id);
      if (benZhouDate == null) {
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

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only after all ten lookups returned non-null. The cast throws ClassCastException
      // if the inflated root is not a LinearLayout.
      return new CurrentTaskBinding((LinearLayout) rootView, back, benYue, benYueContainer,
          benYueDate, benZhou, benZhouContainer, benZhouDate, statusBarHeight, tabLayout, viewpager);
    }
    // getResourceName gives the id's full name in package:type/entry form. For example, if
    // tab_layout is missing the name ends in id/tab_layout. It throws Resources.NotFoundException
    // for an id these resources do not define.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
