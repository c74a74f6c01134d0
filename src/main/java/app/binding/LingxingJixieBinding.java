/*
 * Binds the activity_lingxing_jixie layout: bind finds seven required children under the
 * FrameLayout root and casts each to its widget type. The inflate overloads feed a freshly
 * inflated root into bind. One child, stat_layout, is not kept as a raw view but wrapped in its
 * own LingxingJixieStatBinding, so callers reach its contents through that nested binding. A
 * lookup that comes back empty stops the sequence and raises a NullPointerException naming that
 * id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.nortetec.redhat.widget.TitleBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * <p>
 * Binding for the activity_lingxing_jixie layout.
 * </p>
 *
 */
public final class LingxingJixieBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled from R.id.add_lingxing_yonggong, so the field name does not match its id; search the
   * layout for that id, not for addWorker.
   */
  @NonNull
  public final LinearLayout addWorker;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds the nested binding built from the stat_layout view rather than the view itself.
   */
  @NonNull
  public final LingxingJixieStatBinding statLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout toLedger;

  @NonNull
  public final ViewPager viewpager;

  public LingxingJixieBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout addWorker,
      @NonNull AppBarLayout appBar, @NonNull LingxingJixieStatBinding statLayout,
      @NonNull TabLayout tabLayout, @NonNull TitleBar titleBar, @NonNull LinearLayout toLedger,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.addWorker = addWorker;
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
  public static LingxingJixieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LingxingJixieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root that bind expects;
    // with attachToParent true, parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.activity_lingxing_jixie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LingxingJixieBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.add_lingxing_yonggong;
      LinearLayout addWorker = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addWorker == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.stat_layout;
      // Looked up as a plain View because it is only passed on to the nested binding's bind, which
      // runs right away, before tab_layout and the later ids are checked.
      View statLayout = ViewBindings.findChildViewById(rootView, id);
      if (statLayout == null) {
        break missingId;
      }
      LingxingJixieStatBinding binding_statLayout = LingxingJixieStatBinding.bind(statLayout);

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.to_ledger;
      LinearLayout toLedger = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (toLedger == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The nested binding goes in the statLayout position; the constructor has two LinearLayout
      // parameters, addWorker and toLedger, whose order must stay as written since swapping them
      // would still compile.
      return new LingxingJixieBinding((FrameLayout) rootView, addWorker, appBar, binding_statLayout,
          tabLayout, titleBar, toLedger, viewpager);
    }
    // For example, if viewpager is the only child absent, every earlier lookup passes and the
    // message names id/viewpager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
