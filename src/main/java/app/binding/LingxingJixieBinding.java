package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import c.n0_2;
import c.p0_2;
import com.dorvolix.rwg.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.nortetec.redhat.widget.TitleBar;
import v1.c_2;
import v1.d_2;

/**
 * <p>
 * Binding for the activity_lingxing_jixie layout.
 * </p>
 *
 */
public final class LingxingJixieBinding implements c_2 {
  @n0_2
  public final FrameLayout rootView;

  @n0_2
  public final LinearLayout addWorker;

  @n0_2
  public final AppBarLayout appBar;

  /**
   * This field holds the binding of the included stat layout, not the view itself.
   */
  @n0_2
  public final LingxingJixieStatBinding statLayout;

  @n0_2
  public final TabLayout tabLayout;

  @n0_2
  public final TitleBar titleBar;

  @n0_2
  public final LinearLayout toLedger;

  @n0_2
  public final ViewPager viewpager;

  public LingxingJixieBinding(@n0_2 FrameLayout rootView, @n0_2 LinearLayout addWorker,
      @n0_2 AppBarLayout appBar, @n0_2 LingxingJixieStatBinding statLayout,
      @n0_2 TabLayout tabLayout, @n0_2 TitleBar titleBar, @n0_2 LinearLayout toLedger,
      @n0_2 ViewPager viewpager) {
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
  @n0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static LingxingJixieBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static LingxingJixieBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so bind always gets this layout's root; attaching is done
    // below.
    View root = inflater.inflate(R.layout.activity_lingxing_jixie, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static LingxingJixieBinding bind(@n0_2 View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A break leaves id set to the view that was not found, and the throw below reports it.
    missingId: {
      // The id name differs from the field name addWorker, so renaming one does not rename the
      // other.
      id = R.id.add_lingxing_yonggong;
      LinearLayout addWorker = (LinearLayout) d_2.a(rootView, id);
      if (addWorker == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = (AppBarLayout) d_2.a(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.stat_layout;
      // The include is fetched as a plain View so it can be handed to its own binding.
      View statLayout = d_2.a(rootView, id);
      if (statLayout == null) {
        break missingId;
      }
      // The nested bind reports its own missing children. If it throws, tabLayout and the later
      // views are never checked.
      LingxingJixieStatBinding binding_statLayout = LingxingJixieStatBinding.bind(statLayout);

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) d_2.a(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = (TitleBar) d_2.a(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.to_ledger;
      LinearLayout toLedger = (LinearLayout) d_2.a(rootView, id);
      if (toLedger == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = (ViewPager) d_2.a(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new LingxingJixieBinding((FrameLayout) rootView, addWorker, appBar, binding_statLayout,
          tabLayout, titleBar, toLedger, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
