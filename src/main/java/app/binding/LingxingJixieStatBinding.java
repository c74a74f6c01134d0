/*
 * Gives typed access to the layout_lingxing_jixie_stat layout: a LinearLayout root with a count
 * and a money TextView for each of fengbaoshang, jiafang, nei, wai and xiangmubu, plus containers
 * stat1 to stat8, of which only stat1 to stat3 come with a count TextView. inflate builds the
 * layout and passes its root to bind. bind looks all 21 children up by ID and stops at the first
 * absent one, throwing a NullPointerException with that ID's resource name. The result stores the
 * found views and adds no behaviour of its own.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LingxingJixieStatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView fengbaoshangCount;

  @NonNull
  public final TextView fengbaoshangMoney;

  @NonNull
  public final TextView jiafangCount;

  @NonNull
  public final TextView jiafangMoney;

  @NonNull
  public final TextView neiCount;

  @NonNull
  public final TextView neiMoney;

  /**
   * stat1 to stat3 are each paired with a statNCount field, but the pair is found by separate IDs,
   * stat_N and stat_N_count, so this code does not check that the count view sits inside its
   * container.
   */
  @NonNull
  public final LinearLayout stat1;

  @NonNull
  public final TextView stat1Count;

  @NonNull
  public final LinearLayout stat2;

  @NonNull
  public final TextView stat2Count;

  @NonNull
  public final LinearLayout stat3;

  @NonNull
  public final TextView stat3Count;

  /**
   * stat4 to stat8 are exposed only as containers; unlike stat1 to stat3, there is no paired count
   * view for them here.
   */
  @NonNull
  public final LinearLayout stat4;

  @NonNull
  public final LinearLayout stat5;

  @NonNull
  public final LinearLayout stat6;

  @NonNull
  public final LinearLayout stat7;

  @NonNull
  public final LinearLayout stat8;

  @NonNull
  public final TextView waiCount;

  @NonNull
  public final TextView waiMoney;

  @NonNull
  public final TextView xiangmubuCount;

  @NonNull
  public final TextView xiangmubuMoney;

  /**
   * The arguments are positional and most share the TextView type, so swapping two compiles but
   * binds the wrong view; bind passes them in the same order as the parameters.
   */
  public LingxingJixieStatBinding(@NonNull LinearLayout rootView,
      @NonNull TextView fengbaoshangCount, @NonNull TextView fengbaoshangMoney,
      @NonNull TextView jiafangCount, @NonNull TextView jiafangMoney, @NonNull TextView neiCount,
      @NonNull TextView neiMoney, @NonNull LinearLayout stat1, @NonNull TextView stat1Count,
      @NonNull LinearLayout stat2, @NonNull TextView stat2Count, @NonNull LinearLayout stat3,
      @NonNull TextView stat3Count, @NonNull LinearLayout stat4, @NonNull LinearLayout stat5,
      @NonNull LinearLayout stat6, @NonNull LinearLayout stat7, @NonNull LinearLayout stat8,
      @NonNull TextView waiCount, @NonNull TextView waiMoney, @NonNull TextView xiangmubuCount,
      @NonNull TextView xiangmubuMoney) {
    this.rootView = rootView;
    this.fengbaoshangCount = fengbaoshangCount;
    this.fengbaoshangMoney = fengbaoshangMoney;
    this.jiafangCount = jiafangCount;
    this.jiafangMoney = jiafangMoney;
    this.neiCount = neiCount;
    this.neiMoney = neiMoney;
    this.stat1 = stat1;
    this.stat1Count = stat1Count;
    this.stat2 = stat2;
    this.stat2Count = stat2Count;
    this.stat3 = stat3;
    this.stat3Count = stat3Count;
    this.stat4 = stat4;
    this.stat5 = stat5;
    this.stat6 = stat6;
    this.stat7 = stat7;
    this.stat8 = stat8;
    this.waiCount = waiCount;
    this.waiMoney = waiMoney;
    this.xiangmubuCount = xiangmubuCount;
    this.xiangmubuMoney = xiangmubuMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LingxingJixieStatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is returned detached and gets its layout parameters only
    // once some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LingxingJixieStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false makes the call return the layout root rather than the parent,
    // which bind requires; attaching, if requested, follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_lingxing_jixie_stat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LingxingJixieStatBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The lookups run in the order below, so when several views are absent the exception names
      // the earliest. For example, with both stat_2 and wai_money absent, the block breaks at
      // stat_2 and wai_money is never checked.
      TextView fengbaoshangCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.fengbaoshang_count);
      if (fengbaoshangCount == null) {
        id = R.id.fengbaoshang_count;
        break missingId;
      }
      TextView fengbaoshangMoney = (TextView) ViewBindings.findChildViewById(rootView, R.id.fengbaoshang_money);
      if (fengbaoshangMoney == null) {
        id = R.id.fengbaoshang_money;
        break missingId;
      }
      TextView jiafangCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.jiafang_count);
      if (jiafangCount == null) {
        id = R.id.jiafang_count;
        break missingId;
      }
      TextView jiafangMoney = (TextView) ViewBindings.findChildViewById(rootView, R.id.jiafang_money);
      if (jiafangMoney == null) {
        id = R.id.jiafang_money;
        break missingId;
      }
      TextView neiCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.nei_count);
      if (neiCount == null) {
        id = R.id.nei_count;
        break missingId;
      }
      TextView neiMoney = (TextView) ViewBindings.findChildViewById(rootView, R.id.nei_money);
      if (neiMoney == null) {
        id = R.id.nei_money;
        break missingId;
      }
      // Each container is looked up from the root on its own, and the cast assumes the layout
      // declares it as a LinearLayout; another type fails with a ClassCastException instead of the
      // missing-view message.
      LinearLayout stat1 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.stat_1);
      if (stat1 == null) {
        id = R.id.stat_1;
        break missingId;
      }
      TextView stat1Count = (TextView) ViewBindings.findChildViewById(rootView, R.id.stat_1_count);
      if (stat1Count == null) {
        id = R.id.stat_1_count;
        break missingId;
      }
      LinearLayout stat2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.stat_2);
      if (stat2 == null) {
        id = R.id.stat_2;
        break missingId;
      }
      TextView stat2Count = (TextView) ViewBindings.findChildViewById(rootView, R.id.stat_2_count);
      if (stat2Count == null) {
        id = R.id.stat_2_count;
        break missingId;
      }
      LinearLayout stat3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.stat_3);
      if (stat3 == null) {
        id = R.id.stat_3;
        break missingId;
      }
      TextView stat3Count = (TextView) ViewBindings.findChildViewById(rootView, R.id.stat_3_count);
      if (stat3Count == null) {
        id = R.id.stat_3_count;
        break missingId;
      }
      LinearLayout stat4 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.stat_4);
      if (stat4 == null) {
        id = R.id.stat_4;
        break missingId;
      }
      LinearLayout stat5 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.stat_5);
      if (stat5 == null) {
        id = R.id.stat_5;
        break missingId;
      }
      LinearLayout stat6 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.stat_6);
      if (stat6 == null) {
        id = R.id.stat_6;
        break missingId;
      }
      LinearLayout stat7 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.stat_7);
      if (stat7 == null) {
        id = R.id.stat_7;
        break missingId;
      }
      LinearLayout stat8 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.stat_8);
      if (stat8 == null) {
        id = R.id.stat_8;
        break missingId;
      }
      TextView waiCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.wai_count);
      if (waiCount == null) {
        id = R.id.wai_count;
        break missingId;
      }
      TextView waiMoney = (TextView) ViewBindings.findChildViewById(rootView, R.id.wai_money);
      if (waiMoney == null) {
        id = R.id.wai_money;
        break missingId;
      }
      TextView xiangmubuCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.xiangmubu_count);
      if (xiangmubuCount == null) {
        id = R.id.xiangmubu_count;
        break missingId;
      }
      TextView xiangmubuMoney = (TextView) ViewBindings.findChildViewById(rootView, R.id.xiangmubu_money);
      if (xiangmubuMoney == null) {
        id = R.id.xiangmubu_money;
        break missingId;
      }
      // Reached only when all 21 lookups succeeded; the root cast assumes the layout's top element
      // is a LinearLayout.
      return new LingxingJixieStatBinding((LinearLayout) rootView, fengbaoshangCount,
          fengbaoshangMoney, jiafangCount, jiafangMoney, neiCount, neiMoney, stat1, stat1Count,
          stat2, stat2Count, stat3, stat3Count, stat4, stat5, stat6, stat7, stat8, waiCount,
          waiMoney, xiangmubuCount, xiangmubuMoney);
    }
    // Only a break leads here, with id set to the first absent view's ID; converting it to a full
    // resource name makes the message readable, since the raw ID is just a generated integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
