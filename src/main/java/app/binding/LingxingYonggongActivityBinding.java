/*
 * Collects the views of the activity_lingxing_yonggong layout under its FrameLayout root: an
 * AppBarLayout, a TabLayout, a ViewPager, a TitleBar, two LinearLayouts and a stat_layout subtree
 * exposed as its own LingxingStatBinding. inflate builds the tree detached, adds it to the parent
 * on request and delegates to bind. bind checks the ids in a fixed order and either returns a
 * complete binding or throws, naming the first absent id. Because of the nested binding, bind here
 * also depends on whatever LingxingStatBinding.bind requires of that subtree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dorvolix.rwg.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.nortetec.redhat.widget.TitleBar;

public final class LingxingYonggongActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout addLingxingYonggong;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds a nested binding for the stat_layout subtree rather than a View.
   */
  @NonNull
  public final LingxingStatBinding statLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout toLedger;

  @NonNull
  public final ViewPager viewpager;

  public LingxingYonggongActivityBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout addLingxingYonggong, @NonNull AppBarLayout appBar,
      @NonNull LingxingStatBinding statLayout, @NonNull TabLayout tabLayout,
      @NonNull TitleBar titleBar, @NonNull LinearLayout toLedger, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.addLingxingYonggong = addLingxingYonggong;
    this.appBar = appBar;
    this.statLayout = statLayout;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.toLedger = toLedger;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LingxingYonggongActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LingxingYonggongActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation still applies the parent's layout parameters to the root without
    // attaching it; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_lingxing_yonggong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LingxingYonggongActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.add_lingxing_yonggong;
      LinearLayout addLingxingYonggong = ViewBindings.findChildViewById(rootView, id);
      if (addLingxingYonggong == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.stat_layout;
      // Looked up as a plain View because the typed wrapper is built from it in the next step.
      View statLayout = ViewBindings.findChildViewById(rootView, id);
      if (statLayout == null) {
        break missingId;
      }
      // Built before tab_layout, title_bar, to_ledger and viewpager are checked, so an exception
      // thrown by this nested bind surfaces ahead of any of those being reported missing.
      LingxingStatBinding statLayoutBinding = LingxingStatBinding.bind(statLayout);

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.to_ledger;
      LinearLayout toLedger = ViewBindings.findChildViewById(rootView, id);
      if (toLedger == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other root type throws ClassCastException here.
      return new LingxingYonggongActivityBinding((FrameLayout) rootView, addLingxingYonggong, appBar,
          statLayoutBinding, tabLayout, titleBar, toLedger, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
