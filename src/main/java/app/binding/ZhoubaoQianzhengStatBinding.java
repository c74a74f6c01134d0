/*
 * Gives typed access to R.layout.layout_zhoubao_qianzheng_stat: a LinearLayout root containing
 * eight LinearLayout sections, nine TextViews and two ImageViews. The inflate overloads create the
 * layout and hand the root to bind. bind resolves all nineteen children in a fixed order. It
 * either returns a fully populated instance or throws for the first child that is absent. Fields
 * are final and set only by the constructor, so the views can only be swapped by binding again.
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

public final class ZhoubaoQianzhengStatBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout failView;

  @NonNull
  public final LinearLayout faqiView;

  @NonNull
  public final LinearLayout moneyView;

  @NonNull
  public final TextView noFinishCount;

  @NonNull
  public final TextView qianzhengAll;

  @NonNull
  public final TextView qianzhengDate;

  @NonNull
  public final LinearLayout qianzhengList;

  @NonNull
  public final ImageView qianzhengListArrow;

  @NonNull
  public final TextView qianzhengMonth;

  @NonNull
  public final LinearLayout qianzhengNoFinishView;

  @NonNull
  public final LinearLayout qianzhengNotDoneList;

  @NonNull
  public final ImageView qianzhengNotDoneListArrow;

  @NonNull
  public final LinearLayout qianzhengUserView;

  @NonNull
  public final TextView qianzhengWangqi;

  /**
   * stat1Count to stat4Count are four TextViews of the same type, told apart only by the id bind
   * found each one under.
   */
  @NonNull
  public final TextView stat1Count;

  @NonNull
  public final TextView stat2Count;

  @NonNull
  public final TextView stat3Count;

  @NonNull
  public final TextView stat4Count;

  @NonNull
  public final LinearLayout successView;

  /**
   * Twenty arguments, mostly LinearLayout or TextView; an argument moved by one slot still
   * compiles yet shifts every later field onto its neighbour's view, so this order must stay in
   * step with the call in bind.
   */
  public ZhoubaoQianzhengStatBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout failView, @NonNull LinearLayout faqiView,
      @NonNull LinearLayout moneyView, @NonNull TextView noFinishCount,
      @NonNull TextView qianzhengAll, @NonNull TextView qianzhengDate,
      @NonNull LinearLayout qianzhengList, @NonNull ImageView qianzhengListArrow,
      @NonNull TextView qianzhengMonth, @NonNull LinearLayout qianzhengNoFinishView,
      @NonNull LinearLayout qianzhengNotDoneList, @NonNull ImageView qianzhengNotDoneListArrow,
      @NonNull LinearLayout qianzhengUserView, @NonNull TextView qianzhengWangqi,
      @NonNull TextView stat1Count, @NonNull TextView stat2Count, @NonNull TextView stat3Count,
      @NonNull TextView stat4Count, @NonNull LinearLayout successView) {
    this.rootView = rootView;
    this.failView = failView;
    this.faqiView = faqiView;
    this.moneyView = moneyView;
    this.noFinishCount = noFinishCount;
    this.qianzhengAll = qianzhengAll;
    this.qianzhengDate = qianzhengDate;
    this.qianzhengList = qianzhengList;
    this.qianzhengListArrow = qianzhengListArrow;
    this.qianzhengMonth = qianzhengMonth;
    this.qianzhengNoFinishView = qianzhengNoFinishView;
    this.qianzhengNotDoneList = qianzhengNotDoneList;
    this.qianzhengNotDoneListArrow = qianzhengNotDoneListArrow;
    this.qianzhengUserView = qianzhengUserView;
    this.qianzhengWangqi = qianzhengWangqi;
    this.stat1Count = stat1Count;
    this.stat2Count = stat2Count;
    this.stat3Count = stat3Count;
    this.stat4Count = stat4Count;
    this.successView = successView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root as a LinearLayout, the type that the cast in bind checked.
    return rootView;
  }

  @NonNull
  public static ZhoubaoQianzhengStatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root starts without a container's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZhoubaoQianzhengStatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; a non-null parent only shapes the root's layout
    // parameters here.
    View root = inflater.inflate(R.layout.layout_zhoubao_qianzheng_stat, parent, false);
    if (attachToParent) {
      // This is the only place the root joins parent; with attachToParent true and parent null it
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZhoubaoQianzhengStatBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Any failed lookup breaks out of this block past the constructor call, leaving id set to the
    // identifier that was not found.
    missingId: {
      id = R.id.fail_view;
      // Each result goes into a typed local; a view that has this id but a different class makes
      // the assignment throw ClassCastException instead of taking the missing-id path.
      LinearLayout failView = ViewBindings.findChildViewById(rootView, id);
      if (failView == null) {
        break missingId;
      }

      id = R.id.faqi_view;
      LinearLayout faqiView = ViewBindings.findChildViewById(rootView, id);
      if (faqiView == null) {
        break missingId;
      }

      id = R.id.money_view;
      LinearLayout moneyView = ViewBindings.findChildViewById(rootView, id);
      if (moneyView == null) {
        break missingId;
      }

      id = R.id.no_finish_count;
      TextView noFinishCount = ViewBindings.findChildViewById(rootView, id);
      if (noFinishCount == null) {
        break missingId;
      }

      id = R.id.qianzheng_all;
      TextView qianzhengAll = ViewBindings.findChildViewById(rootView, id);
      if (qianzhengAll == null) {
        break missingId;
      }

      id = R.id.qianzheng_date;
      TextView qianzhengDate = ViewBindings.findChildViewById(rootView, id);
      if (qianzhengDate == null) {
        break missingId;
      }

      id = R.id.qianzheng_list;
      LinearLayout qianzhengList = ViewBindings.findChildViewById(rootView, id);
      if (qianzhengList == null) {
        break missingId;
      }

      id = R.id.qianzheng_list_arrow;
      ImageView qianzhengListArrow = ViewBindings.findChildViewById(rootView, id);
      if (qianzhengListArrow == null) {
        break missingId;
      }

      id = R.id.qianzheng_month;
      TextView qianzhengMonth = ViewBindings.findChildViewById(rootView, id);
      if (qianzhengMonth == null) {
        break missingId;
      }

      id = R.id.qianzheng_no_finish_view;
      LinearLayout qianzhengNoFinishView = ViewBindings.findChildViewById(rootView, id);
      if (qianzhengNoFinishView == null) {
        break missingId;
      }

      id = R.id.qianzheng_not_done_list;
      LinearLayout qianzhengNotDoneList = ViewBindings.findChildViewById(rootView, id);
      if (qianzhengNotDoneList == null) {
        break missingId;
      }

      id = R.id.qianzheng_not_done_list_arrow;
      ImageView qianzhengNotDoneListArrow = ViewBindings.findChildViewById(rootView, id);
      if (qianzhengNotDoneListArrow == null) {
        break missingId;
      }

      id = R.id.qianzheng_user_view;
      LinearLayout qianzhengUserView = ViewBindings.findChildViewById(rootView, id);
      if (qianzhengUserView == null) {
        break missingId;
      }

      id = R.id.qianzheng_wangqi;
      TextView qianzhengWangqi = ViewBindings.findChildViewById(rootView, id);
      if (qianzhengWangqi == null) {
        break missingId;
      }

      // stat_1_count through stat_4_count are checked in numeric order, matching the positions of
      // stat1Count to stat4Count in the constructor.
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

      id = R.id.stat_4_count;
      TextView stat4Count = ViewBindings.findChildViewById(rootView, id);
      if (stat4Count == null) {
        break missingId;
      }

      id = R.id.success_view;
      LinearLayout successView = ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; a layout whose root has another class throws
      // ClassCastException here.
      return new ZhoubaoQianzhengStatBinding((LinearLayout) rootView, failView, faqiView, moneyView,
          noFinishCount, qianzhengAll, qianzhengDate, qianzhengList, qianzhengListArrow,
          qianzhengMonth, qianzhengNoFinishView, qianzhengNotDoneList, qianzhengNotDoneListArrow,
          qianzhengUserView, qianzhengWangqi, stat1Count, stat2Count, stat3Count, stat4Count,
          successView);
    }
    // Example: when qianzheng_wangqi is the only absent child, thirteen lookups succeed, id equals
    // R.id.qianzheng_wangqi at the break, and the message ends with id/qianzheng_wangqi.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so bind declares no exception and callers only see it if
    // they catch it around inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
