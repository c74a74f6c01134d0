/*
 * Gives typed, final references to the thirty-two required child views of the
 * layout_zhoubao_lingxing_jixie_stat layout, mostly TextViews and LinearLayouts plus two
 * ImageViews. Both inflate overloads inflate that layout unattached, add it to the parent only
 * when asked, and pass the root to bind. bind may also be called on any view already inflated from
 * this layout. It finds each child by id and either returns a binding holding them all or throws
 * NullPointerException naming the first missing id. The root must be a LinearLayout, since bind
 * casts it and getRoot returns it with that type.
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
import com.dorvolix.rwg.R;

/**
 * Sets no text, visibility or listener on any view; it only holds the references that bind found.
 */
public final class ZhoubaoJixieStatBinding implements ViewBinding {
  /**
   * The root passed to bind, not found by id; getRoot returns this same reference.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout daijiesuanView;

  @NonNull
  public final LinearLayout fenbaofangView;

  @NonNull
  public final TextView fengbaoshangCount;

  @NonNull
  public final TextView fengbaoshangMoney;

  @NonNull
  public final TextView jiafangCount;

  @NonNull
  public final TextView jiafangMoney;

  @NonNull
  public final LinearLayout jiansheDanweiView;

  @NonNull
  public final TextView jixieAll;

  @NonNull
  public final TextView jixieDate;

  @NonNull
  public final LinearLayout jixieList;

  /**
   * One of only two ImageView fields. bind assigns the generic lookup result to an ImageView
   * variable, so a view of another class at this id makes bind throw ClassCastException rather
   * than the missing-view NullPointerException.
   */
  @NonNull
  public final ImageView jixieListArrow;

  @NonNull
  public final TextView jixieMonth;

  @NonNull
  public final LinearLayout jixieNoFinishView;

  @NonNull
  public final LinearLayout jixieNotDoneList;

  @NonNull
  public final ImageView jixieNotDoneListArrow;

  @NonNull
  public final LinearLayout jixieUserView;

  @NonNull
  public final TextView jixieWangqi;

  @NonNull
  public final TextView neiCount;

  @NonNull
  public final TextView neiMoney;

  @NonNull
  public final LinearLayout neiView;

  @NonNull
  public final TextView noFinishCount;

  @NonNull
  public final LinearLayout shenhezhongView;

  @NonNull
  public final TextView stat1Count;

  @NonNull
  public final TextView stat2Count;

  @NonNull
  public final TextView stat3Count;

  @NonNull
  public final TextView waiCount;

  @NonNull
  public final TextView waiMoney;

  @NonNull
  public final LinearLayout waiView;

  @NonNull
  public final TextView xiangmubuCount;

  @NonNull
  public final TextView xiangmubuMoney;

  @NonNull
  public final LinearLayout xiangmubuView;

  @NonNull
  public final LinearLayout yishenheView;

  /**
   * Stores all thirty-three views as given, with no null checks; bind is what guarantees presence.
   * Most parameters share the TextView or LinearLayout type. Swapping two of them here without the
   * matching swap in bind's call would compile and silently bind, for example, waiCount to the
   * view meant for waiMoney.
   */
  public ZhoubaoJixieStatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout daijiesuanView, @NonNull LinearLayout fenbaofangView,
      @NonNull TextView fengbaoshangCount, @NonNull TextView fengbaoshangMoney,
      @NonNull TextView jiafangCount, @NonNull TextView jiafangMoney,
      @NonNull LinearLayout jiansheDanweiView, @NonNull TextView jixieAll,
      @NonNull TextView jixieDate, @NonNull LinearLayout jixieList,
      @NonNull ImageView jixieListArrow, @NonNull TextView jixieMonth,
      @NonNull LinearLayout jixieNoFinishView, @NonNull LinearLayout jixieNotDoneList,
      @NonNull ImageView jixieNotDoneListArrow, @NonNull LinearLayout jixieUserView,
      @NonNull TextView jixieWangqi, @NonNull TextView neiCount, @NonNull TextView neiMoney,
      @NonNull LinearLayout neiView, @NonNull TextView noFinishCount,
      @NonNull LinearLayout shenhezhongView, @NonNull TextView stat1Count,
      @NonNull TextView stat2Count, @NonNull TextView stat3Count, @NonNull TextView waiCount,
      @NonNull TextView waiMoney, @NonNull LinearLayout waiView, @NonNull TextView xiangmubuCount,
      @NonNull TextView xiangmubuMoney, @NonNull LinearLayout xiangmubuView,
      @NonNull LinearLayout yishenheView) {
    this.rootView = rootView;
    this.daijiesuanView = daijiesuanView;
    this.fenbaofangView = fenbaofangView;
    this.fengbaoshangCount = fengbaoshangCount;
    this.fengbaoshangMoney = fengbaoshangMoney;
    this.jiafangCount = jiafangCount;
    this.jiafangMoney = jiafangMoney;
    this.jiansheDanweiView = jiansheDanweiView;
    this.jixieAll = jixieAll;
    this.jixieDate = jixieDate;
    this.jixieList = jixieList;
    this.jixieListArrow = jixieListArrow;
    this.jixieMonth = jixieMonth;
    this.jixieNoFinishView = jixieNoFinishView;
    this.jixieNotDoneList = jixieNotDoneList;
    this.jixieNotDoneListArrow = jixieNotDoneListArrow;
    this.jixieUserView = jixieUserView;
    this.jixieWangqi = jixieWangqi;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type to LinearLayout, so callers can use LinearLayout methods
    // on the root without a cast.
    return rootView;
  }

  @NonNull
  public static ZhoubaoJixieStatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false means the root gets no layout params from a parent and is returned
    // detached; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZhoubaoJixieStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches here, even with a parent, so the call returns the layout's own root rather
    // than the parent; the parent only supplies layout params for the root.
    View root = inflater.inflate(R.layout.layout_zhoubao_lingxing_jixie_stat, parent, false);
    if (attachToParent) {
      // Attaching after inflation keeps the return value the inflated root. This branch
      // dereferences parent, so callers passing true must also pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZhoubaoJixieStatBinding bind(@NonNull View rootView) {
    // Remembers the id of the first missing child view for the error message.
    int id;
    // Lookups fall through while each child is found, and the first null breaks past the
    // constructor call. Because id is assigned before each lookup, it still holds the failing id
    // after a break: if jixie_date is the only missing child, id equals R.id.jixie_date when the
    // block exits.
    missingId: {
      id = R.id.daijiesuan_view;
      // Searches the views below rootView, not rootView itself. If an id occurs more than once
      // there, the first match found is the one bound.
      LinearLayout daijiesuanView = ViewBindings.findChildViewById(rootView, id);
      if (daijiesuanView == null) {
        break missingId;
      }

      id = R.id.fenbaofang_view;
      LinearLayout fenbaofangView = ViewBindings.findChildViewById(rootView, id);
      if (fenbaofangView == null) {
        break missingId;
      }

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

      id = R.id.jixie_all;
      TextView jixieAll = ViewBindings.findChildViewById(rootView, id);
      if (jixieAll == null) {
        break missingId;
      }

      id = R.id.jixie_date;
      TextView jixieDate = ViewBindings.findChildViewById(rootView, id);
      if (jixieDate == null) {
        break missingId;
      }

      id = R.id.jixie_list;
      LinearLayout jixieList = ViewBindings.findChildViewById(rootView, id);
      if (jixieList == null) {
        break missingId;
      }

      id = R.id.jixie_list_arrow;
      ImageView jixieListArrow = ViewBindings.findChildViewById(rootView, id);
      if (jixieListArrow == null) {
        break missingId;
      }

      id = R.id.jixie_month;
      TextView jixieMonth = ViewBindings.findChildViewById(rootView, id);
      if (jixieMonth == null) {
        break missingId;
      }

      id = R.id.jixie_no_finish_view;
      LinearLayout jixieNoFinishView = ViewBindings.findChildViewById(rootView, id);
      if (jixieNoFinishView == null) {
        break missingId;
      }

      id = R.id.jixie_not_done_list;
      LinearLayout jixieNotDoneList = ViewBindings.findChildViewById(rootView, id);
      if (jixieNotDoneList == null) {
        break missingId;
      }

      id = R.id.jixie_not_done_list_arrow;
      ImageView jixieNotDoneListArrow = ViewBindings.findChildViewById(rootView, id);
      if (jixieNotDoneListArrow == null) {
        break missingId;
      }

      id = R.id.jixie_user_view;
      LinearLayout jixieUserView = ViewBindings.findChildViewById(rootView, id);
      if (jixieUserView == null) {
        break missingId;
      }

      id = R.id.jixie_wangqi;
      TextView jixieWangqi = ViewBindings.findChildViewById(rootView, id);
      if (jixieWangqi == null) {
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

      // Lookups run in alphabetical order of id name (nei_view, then no_finish_count, then
      // shenhezhong_view). When several children are missing, only the alphabetically first is
      // reported, and restoring it may reveal the next.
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

      // Reached only after all thirty-two lookups succeed, and the arguments must follow the
      // constructor's parameter order. The cast throws ClassCastException if the layout's root is
      // not a LinearLayout.
      return new ZhoubaoJixieStatBinding((LinearLayout) rootView, daijiesuanView, fenbaofangView,
          fengbaoshangCount, fengbaoshangMoney, jiafangCount, jiafangMoney, jiansheDanweiView,
          jixieAll, jixieDate, jixieList, jixieListArrow, jixieMonth, jixieNoFinishView,
          jixieNotDoneList, jixieNotDoneListArrow, jixieUserView, jixieWangqi, neiCount, neiMoney,
          neiView, noFinishCount, shenhezhongView, stat1Count, stat2Count, stat3Count, waiCount,
          waiMoney, waiView, xiangmubuCount, xiangmubuMoney, xiangmubuView, yishenheView);
    }
    // getResourceName returns the full package:type/entry form, so a missing jixie_date is
    // reported as the app package followed by :id/jixie_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
