/*
 * Holds typed references into layout_lingxing_yonggong_stat: count and money text views for five
 * groups, eight stat containers, and count text views for the first three of those containers.
 * inflate builds the tree and delegates to bind. bind resolves all twenty-one child ids in
 * declaration order and either returns a populated holder or throws, naming the first missing id.
 * The class sets no text and no visibility itself; it only exposes the views.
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

import com.dorvolix.rwg.R;

public final class LingxingStatBinding implements ViewBinding {
  /**
   * The layout root; bind casts the passed view to LinearLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Count and money views come in pairs for fengbaoshang, jiafang, nei, wai and xiangmubu, each
   * pair bound to that stem plus _count or _money.
   */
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
   * stat_1 to stat_8 are containers; only the first three have a matching stat_N_count text view,
   * so stat4 through stat8 expose no count field.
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
   * Takes many same-typed TextView and LinearLayout parameters positionally, so swapped arguments
   * still compile; bind passes them in the order the fields are declared.
   */
  public LingxingStatBinding(@NonNull LinearLayout rootView, @NonNull TextView fengbaoshangCount,
      @NonNull TextView fengbaoshangMoney, @NonNull TextView jiafangCount,
      @NonNull TextView jiafangMoney, @NonNull TextView neiCount, @NonNull TextView neiMoney,
      @NonNull LinearLayout stat1, @NonNull TextView stat1Count,
      @NonNull LinearLayout stat2, @NonNull TextView stat2Count,
      @NonNull LinearLayout stat3, @NonNull TextView stat3Count,
      @NonNull LinearLayout stat4, @NonNull LinearLayout stat5, @NonNull LinearLayout stat6,
      @NonNull LinearLayout stat7, @NonNull LinearLayout stat8, @NonNull TextView waiCount,
      @NonNull TextView waiMoney, @NonNull TextView xiangmubuCount,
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
  public static LingxingStatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LingxingStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached still uses parent for layout params; attaching afterwards keeps the
    // returned view the layout's root instead of the parent.
    View root = inflater.inflate(R.layout.layout_lingxing_yonggong_stat, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException here, before
      // any lookup happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LingxingStatBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // Any failed lookup breaks out past the return to the throw, with id left holding the failing
    // id for the message.
    missingId: {
      id = R.id.fengbaoshang_count;
      TextView fengbaoshangCount = ViewBindings.findChildViewById(rootView, id);
      if (fengbaoshangCount == null) {
        break missingId;
      }

      id = R.id.fengbaoshang_money;
      TextView fengbaoshangMoney = ViewBindings.findChildViewById(rootView, id);
      if (fengbaoshangMoney == null) {
        break missingId;
      }

      id = R.id.jiafang_count;
      TextView jiafangCount = ViewBindings.findChildViewById(rootView, id);
      if (jiafangCount == null) {
        break missingId;
      }

      id = R.id.jiafang_money;
      TextView jiafangMoney = ViewBindings.findChildViewById(rootView, id);
      if (jiafangMoney == null) {
        break missingId;
      }

      id = R.id.nei_count;
      TextView neiCount = ViewBindings.findChildViewById(rootView, id);
      if (neiCount == null) {
        break missingId;
      }

      id = R.id.nei_money;
      TextView neiMoney = ViewBindings.findChildViewById(rootView, id);
      if (neiMoney == null) {
        break missingId;
      }

      // For stat_1 to stat_3 the container and its count are looked up in alternation; stat_4 to
      // stat_8 follow with no count views.
      id = R.id.stat_1;
      LinearLayout stat1 = ViewBindings.findChildViewById(rootView, id);
      if (stat1 == null) {
        break missingId;
      }

      id = R.id.stat_1_count;
      TextView stat1Count = ViewBindings.findChildViewById(rootView, id);
      if (stat1Count == null) {
        break missingId;
      }

      id = R.id.stat_2;
      LinearLayout stat2 = ViewBindings.findChildViewById(rootView, id);
      if (stat2 == null) {
        break missingId;
      }

      id = R.id.stat_2_count;
      TextView stat2Count = ViewBindings.findChildViewById(rootView, id);
      if (stat2Count == null) {
        break missingId;
      }

      id = R.id.stat_3;
      LinearLayout stat3 = ViewBindings.findChildViewById(rootView, id);
      if (stat3 == null) {
        break missingId;
      }

      id = R.id.stat_3_count;
      TextView stat3Count = ViewBindings.findChildViewById(rootView, id);
      if (stat3Count == null) {
        break missingId;
      }

      id = R.id.stat_4;
      LinearLayout stat4 = ViewBindings.findChildViewById(rootView, id);
      if (stat4 == null) {
        break missingId;
      }

      id = R.id.stat_5;
      LinearLayout stat5 = ViewBindings.findChildViewById(rootView, id);
      if (stat5 == null) {
        break missingId;
      }

      id = R.id.stat_6;
      LinearLayout stat6 = ViewBindings.findChildViewById(rootView, id);
      if (stat6 == null) {
        break missingId;
      }

      id = R.id.stat_7;
      LinearLayout stat7 = ViewBindings.findChildViewById(rootView, id);
      if (stat7 == null) {
        break missingId;
      }

      id = R.id.stat_8;
      LinearLayout stat8 = ViewBindings.findChildViewById(rootView, id);
      if (stat8 == null) {
        break missingId;
      }

      id = R.id.wai_count;
      TextView waiCount = ViewBindings.findChildViewById(rootView, id);
      if (waiCount == null) {
        break missingId;
      }

      id = R.id.wai_money;
      TextView waiMoney = ViewBindings.findChildViewById(rootView, id);
      if (waiMoney == null) {
        break missingId;
      }

      id = R.id.xiangmubu_count;
      TextView xiangmubuCount = ViewBindings.findChildViewById(rootView, id);
      if (xiangmubuCount == null) {
        break missingId;
      }

      id = R.id.xiangmubu_money;
      TextView xiangmubuMoney = ViewBindings.findChildViewById(rootView, id);
      if (xiangmubuMoney == null) {
        break missingId;
      }

      // Reached only once all twenty-one lookups have returned non-null views.
      return new LingxingStatBinding((LinearLayout) rootView, fengbaoshangCount, fengbaoshangMoney,
          jiafangCount, jiafangMoney, neiCount, neiMoney, stat1, stat1Count, stat2, stat2Count,
          stat3, stat3Count, stat4, stat5, stat6, stat7, stat8, waiCount, waiMoney, xiangmubuCount,
          xiangmubuMoney);
    }
    // Example: if stat_6 is absent, the fourteen lookups before it succeed, id is R.id.stat_6 at
    // the break, stat_7 onward are never tried, and the message ends with the resource name of
    // stat_6.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
