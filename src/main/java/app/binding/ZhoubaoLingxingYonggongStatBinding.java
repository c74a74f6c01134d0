/*
 * Builds a binding over a statistics layout, finding thirty-two child views beneath a root
 * LinearLayout and keeping them in final fields. Those children are LinearLayout sections, count
 * and money TextViews, date and month TextViews, and two ImageView arrows. Both inflate overloads
 * create the view tree and pass it to bind. bind looks up the ids one after another and either
 * constructs the binding with every view present or throws for the first id it cannot find.
 * Nothing is reassigned after construction, so readers can cache the fields for as long as the
 * view tree lives.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binds the views of {@code layout/layout_zhoubao_lingxing_yonggong_stat.xml}. */
public final class ZhoubaoLingxingYonggongStatBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout; getRoot returns it, and every other field
   * is found beneath it.
   */
  @NonNull public final LinearLayout root;

  @NonNull public final LinearLayout daijiesuanView;

  @NonNull public final LinearLayout fenbaofangView;

  @NonNull public final TextView fengbaoshangCount;

  /**
   * Count and money children come in matching pairs per section (fengbaoshang, jiafang, nei, wai,
   * xiangmubu); each pair is looked up separately, so one can be absent while the other is
   * present.
   */
  @NonNull public final TextView fengbaoshangMoney;

  @NonNull public final TextView jiafangCount;

  @NonNull public final TextView jiafangMoney;

  @NonNull public final LinearLayout jiansheDanweiView;

  @NonNull public final TextView neiCount;

  @NonNull public final TextView neiMoney;

  @NonNull public final LinearLayout neiView;

  @NonNull public final TextView noFinishCount;

  @NonNull public final LinearLayout shenhezhongView;

  /**
   * The three stat counts are separate TextViews with separate ids; each id must exist in the
   * layout or bind throws.
   */
  @NonNull public final TextView stat1Count;

  @NonNull public final TextView stat2Count;

  @NonNull public final TextView stat3Count;

  @NonNull public final TextView waiCount;

  @NonNull public final TextView waiMoney;

  @NonNull public final LinearLayout waiView;

  @NonNull public final TextView xiangmubuCount;

  @NonNull public final TextView xiangmubuMoney;

  @NonNull public final LinearLayout xiangmubuView;

  @NonNull public final LinearLayout yishenheView;

  @NonNull public final TextView yonggongAll;

  @NonNull public final TextView yonggongDate;

  @NonNull public final LinearLayout yonggongList;

  /**
   * This field and yonggongNotDoneListArrow are the only ImageView fields, each paired with a
   * LinearLayout list of a matching name.
   */
  @NonNull public final ImageView yonggongListArrow;

  @NonNull public final TextView yonggongMonth;

  @NonNull public final LinearLayout yonggongNoFinishView;

  @NonNull public final LinearLayout yonggongNotDoneList;

  @NonNull public final ImageView yonggongNotDoneListArrow;

  @NonNull public final LinearLayout yonggongUserView;

  @NonNull public final TextView yonggongWangqi;

  /**
   * Stores all thirty-three views without checking them; only bind ensures none is null, so direct
   * callers must supply real views themselves.
   */
  public ZhoubaoLingxingYonggongStatBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout daijiesuanView, @NonNull LinearLayout fenbaofangView,
      @NonNull TextView fengbaoshangCount, @NonNull TextView fengbaoshangMoney,
      @NonNull TextView jiafangCount, @NonNull TextView jiafangMoney,
      @NonNull LinearLayout jiansheDanweiView, @NonNull TextView neiCount,
      @NonNull TextView neiMoney, @NonNull LinearLayout neiView,
      @NonNull TextView noFinishCount, @NonNull LinearLayout shenhezhongView,
      @NonNull TextView stat1Count, @NonNull TextView stat2Count, @NonNull TextView stat3Count,
      @NonNull TextView waiCount, @NonNull TextView waiMoney, @NonNull LinearLayout waiView,
      @NonNull TextView xiangmubuCount, @NonNull TextView xiangmubuMoney,
      @NonNull LinearLayout xiangmubuView, @NonNull LinearLayout yishenheView,
      @NonNull TextView yonggongAll, @NonNull TextView yonggongDate,
      @NonNull LinearLayout yonggongList, @NonNull ImageView yonggongListArrow,
      @NonNull TextView yonggongMonth, @NonNull LinearLayout yonggongNoFinishView,
      @NonNull LinearLayout yonggongNotDoneList, @NonNull ImageView yonggongNotDoneListArrow,
      @NonNull LinearLayout yonggongUserView, @NonNull TextView yonggongWangqi) {
    this.root = root;
    this.daijiesuanView = daijiesuanView;
    this.fenbaofangView = fenbaofangView;
    this.fengbaoshangCount = fengbaoshangCount;
    this.fengbaoshangMoney = fengbaoshangMoney;
    this.jiafangCount = jiafangCount;
    this.jiafangMoney = jiafangMoney;
    this.jiansheDanweiView = jiansheDanweiView;
    this.neiCount = neiCount;
    this.neiMoney = neiMoney;
    this.neiView = neiView;
    this.noFinishCount = noFinishCount;
    this.shenhezhongView = shenhezhongView;
    this.stat1Count = stat1Count;
    this.stat2Count = stat2Count;
    this.stat3Count = stat3Count;
    this.waiCount = waiCount;
    this.waiMoney = waiMoney;
    this.waiView = waiView;
    this.xiangmubuCount = xiangmubuCount;
    this.xiangmubuMoney = xiangmubuMoney;
    this.xiangmubuView = xiangmubuView;
    this.yishenheView = yishenheView;
    this.yonggongAll = yonggongAll;
    this.yonggongDate = yonggongDate;
    this.yonggongList = yonggongList;
    this.yonggongListArrow = yonggongListArrow;
    this.yonggongMonth = yonggongMonth;
    this.yonggongNoFinishView = yonggongNoFinishView;
    this.yonggongNotDoneList = yonggongNotDoneList;
    this.yonggongNotDoneListArrow = yonggongNotDoneListArrow;
    this.yonggongUserView = yonggongUserView;
    this.yonggongWangqi = yonggongWangqi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root field as the ViewBinding root, typed as LinearLayout so callers can add it
    // without a cast.
    return root;
  }

  @NonNull
  public static ZhoubaoLingxingYonggongStatBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZhoubaoLingxingYonggongStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater only borrows the parent's layout params;
    // attaching is left to the step below.
    View root = inflater.inflate(R.layout.layout_zhoubao_lingxing_yonggong_stat, parent, false);
    // Attaching only when asked means attachToParent true needs a non-null parent, and the
    // returned binding still wraps the layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflated tree goes through the same lookups, so a layout edit that drops an id fails
    // here at inflation rather than later at use.
    return bind(root);
  }

  @NonNull
  public static ZhoubaoLingxingYonggongStatBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A null lookup breaks out of this block, skipping the constructor call so the throw below
    // runs with id set to the lookup that failed.
    missingId: {
      id = R.id.daijiesuan_view;
      // findChildViewById is generic, so the declared local type decides the cast; if the layout
      // puts a different view class on this id, assigning the result throws a ClassCastException
      // instead of the missing-view error.
      LinearLayout daijiesuanView = ViewBindings.findChildViewById(rootView, id);
      if (daijiesuanView == null) {
        break missingId;
      }

      id = R.id.fenbaofang_view;
      LinearLayout fenbaofangView = ViewBindings.findChildViewById(rootView, id);
      if (fenbaofangView == null) {
        break missingId;
      }

      // Ids checked earlier win: if fengbaoshang_count and wai_count were both absent, only
      // fengbaoshang_count would appear in the message.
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

      id = R.id.jianshe_danwei_view;
      LinearLayout jiansheDanweiView = ViewBindings.findChildViewById(rootView, id);
      if (jiansheDanweiView == null) {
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

      id = R.id.nei_view;
      LinearLayout neiView = ViewBindings.findChildViewById(rootView, id);
      if (neiView == null) {
        break missingId;
      }

      id = R.id.no_finish_count;
      TextView noFinishCount = ViewBindings.findChildViewById(rootView, id);
      if (noFinishCount == null) {
        break missingId;
      }

      id = R.id.shenhezhong_view;
      LinearLayout shenhezhongView = ViewBindings.findChildViewById(rootView, id);
      if (shenhezhongView == null) {
        break missingId;
      }

      id = R.id.stat_1_count;
      TextView stat1Count = ViewBindings.findChildViewById(rootView, id);
      if (stat1Count == null) {
        break missingId;
      }

      id = R.id.stat_2_count;
      TextView stat2Count = ViewBindings.findChildViewById(rootView, id);
      if (stat2Count == null) {
        break missingId;
      }

      id = R.id.stat_3_count;
      TextView stat3Count = ViewBindings.findChildViewById(rootView, id);
      if (stat3Count == null) {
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

      id = R.id.wai_view;
      LinearLayout waiView = ViewBindings.findChildViewById(rootView, id);
      if (waiView == null) {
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

      id = R.id.xiangmubu_view;
      LinearLayout xiangmubuView = ViewBindings.findChildViewById(rootView, id);
      if (xiangmubuView == null) {
        break missingId;
      }

      id = R.id.yishenhe_view;
      LinearLayout yishenheView = ViewBindings.findChildViewById(rootView, id);
      if (yishenheView == null) {
        break missingId;
      }

      id = R.id.yonggong_all;
      TextView yonggongAll = ViewBindings.findChildViewById(rootView, id);
      if (yonggongAll == null) {
        break missingId;
      }

      id = R.id.yonggong_date;
      TextView yonggongDate = ViewBindings.findChildViewById(rootView, id);
      if (yonggongDate == null) {
        break missingId;
      }

      id = R.id.yonggong_list;
      LinearLayout yonggongList = ViewBindings.findChildViewById(rootView, id);
      if (yonggongList == null) {
        break missingId;
      }

      // Declared ImageView to match the arrow's type in the layout; changing the widget there
      // means changing this type, the field and the constructor parameter together.
      id = R.id.yonggong_list_arrow;
      ImageView yonggongListArrow = ViewBindings.findChildViewById(rootView, id);
      if (yonggongListArrow == null) {
        break missingId;
      }

      id = R.id.yonggong_month;
      TextView yonggongMonth = ViewBindings.findChildViewById(rootView, id);
      if (yonggongMonth == null) {
        break missingId;
      }

      id = R.id.yonggong_no_finish_view;
      LinearLayout yonggongNoFinishView = ViewBindings.findChildViewById(rootView, id);
      if (yonggongNoFinishView == null) {
        break missingId;
      }

      id = R.id.yonggong_not_done_list;
      LinearLayout yonggongNotDoneList = ViewBindings.findChildViewById(rootView, id);
      if (yonggongNotDoneList == null) {
        break missingId;
      }

      id = R.id.yonggong_not_done_list_arrow;
      ImageView yonggongNotDoneListArrow = ViewBindings.findChildViewById(rootView, id);
      if (yonggongNotDoneListArrow == null) {
        break missingId;
      }

      id = R.id.yonggong_user_view;
      LinearLayout yonggongUserView = ViewBindings.findChildViewById(rootView, id);
      if (yonggongUserView == null) {
        break missingId;
      }

      // Last check; reaching the constructor call means all thirty-two lookups returned non-null
      // views.
      id = R.id.yonggong_wangqi;
      TextView yonggongWangqi = ViewBindings.findChildViewById(rootView, id);
      if (yonggongWangqi == null) {
        break missingId;
      }

      // Arguments are passed in constructor order; most share the TextView or LinearLayout type,
      // so a swap would compile but fill the wrong fields.
      return new ZhoubaoLingxingYonggongStatBinding((LinearLayout) rootView, daijiesuanView,
          fenbaofangView, fengbaoshangCount, fengbaoshangMoney, jiafangCount, jiafangMoney,
          jiansheDanweiView, neiCount, neiMoney, neiView, noFinishCount, shenhezhongView, stat1Count,
          stat2Count, stat3Count, waiCount, waiMoney, waiView, xiangmubuCount, xiangmubuMoney,
          xiangmubuView, yishenheView, yonggongAll, yonggongDate, yonggongList, yonggongListArrow,
          yonggongMonth, yonggongNoFinishView, yonggongNotDoneList, yonggongNotDoneListArrow,
          yonggongUserView, yonggongWangqi);
    }
    // getResourceName gives the id's package:type/entry form, so the message names the absent
    // child, for example yonggong_wangqi when only that one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as a NullPointerException, so code that wants to recover from a layout
    // without these ids has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
