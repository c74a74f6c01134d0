package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nortetec.redhat.widget.RoundTextView;

/**
 * Holds the 27 child views of item_lingxing_jixie plus the root. Fields, constructor parameters
 * and the lookups in bind all follow the same order, so a view added at one position is easy to
 * check in all three.
 */
public final class LingxingJixieBinding2 implements v1.c_2 {
  @c.n0_2
  public final LinearLayout rootView;

  @c.n0_2
  public final LinearLayout auditListView;

  @c.n0_2
  public final LinearLayout dongtaiList;

  @c.n0_2
  public final LinearLayout dongtaiView;

  /**
   * Bound from R.id.fasheng_fang. The field keeps its own mixed-case spelling, so searching by the
   * field name will not find the id.
   */
  @c.n0_2
  public final TextView faSheng_fang;

  @c.n0_2
  public final RelativeLayout header;

  @c.n0_2
  public final TextView itemAddTask;

  @c.n0_2
  public final LinearLayout itemAddTaskView;

  @c.n0_2
  public final RoundedImageView itemAvatar;

  @c.n0_2
  public final TextView itemBohui;

  @c.n0_2
  public final TextView itemId;

  @c.n0_2
  public final TextView itemName;

  @c.n0_2
  public final TextView itemRelateTask;

  @c.n0_2
  public final TextView itemState;

  @c.n0_2
  public final TextView itemTime;

  @c.n0_2
  public final TextView itemTitle;

  @c.n0_2
  public final TextView itemTongguo;

  @c.n0_2
  public final RoundTextView itemXiuzheng;

  @c.n0_2
  public final TextView jiesuanBtn;

  @c.n0_2
  public final LinearLayout jiesuanBtnView;

  @c.n0_2
  public final TextView jiesuanFangshi;

  @c.n0_2
  public final LinearLayout jixieList;

  @c.n0_2
  public final TextView shangwuBtn;

  @c.n0_2
  public final LinearLayout shangwuBtnView;

  @c.n0_2
  public final TextView shangwuText;

  @c.n0_2
  public final LinearLayout shenHeBtnView;

  @c.n0_2
  public final LinearLayout shenHeView;

  @c.n0_2
  public final LinearLayout taskView;

  /**
   * 24 of the child parameters are TextView or LinearLayout, so a swap between two of the same
   * type compiles and binds the wrong view without any error.
   */
  public LingxingJixieBinding2(@c.n0_2 LinearLayout rootView,
      @c.n0_2 LinearLayout auditListView, @c.n0_2 LinearLayout dongtaiList,
      @c.n0_2 LinearLayout dongtaiView, @c.n0_2 TextView faSheng_fang,
      @c.n0_2 RelativeLayout header, @c.n0_2 TextView itemAddTask,
      @c.n0_2 LinearLayout itemAddTaskView, @c.n0_2 RoundedImageView itemAvatar,
      @c.n0_2 TextView itemBohui, @c.n0_2 TextView itemId, @c.n0_2 TextView itemName,
      @c.n0_2 TextView itemRelateTask, @c.n0_2 TextView itemState, @c.n0_2 TextView itemTime,
      @c.n0_2 TextView itemTitle, @c.n0_2 TextView itemTongguo,
      @c.n0_2 RoundTextView itemXiuzheng, @c.n0_2 TextView jiesuanBtn,
      @c.n0_2 LinearLayout jiesuanBtnView, @c.n0_2 TextView jiesuanFangshi,
      @c.n0_2 LinearLayout jixieList, @c.n0_2 TextView shangwuBtn,
      @c.n0_2 LinearLayout shangwuBtnView, @c.n0_2 TextView shangwuText,
      @c.n0_2 LinearLayout shenHeBtnView, @c.n0_2 LinearLayout shenHeView,
      @c.n0_2 LinearLayout taskView) {
    this.rootView = rootView;
    this.auditListView = auditListView;
    this.dongtaiList = dongtaiList;
    this.dongtaiView = dongtaiView;
    this.faSheng_fang = faSheng_fang;
    this.header = header;
    this.itemAddTask = itemAddTask;
    this.itemAddTaskView = itemAddTaskView;
    this.itemAvatar = itemAvatar;
    this.itemBohui = itemBohui;
    this.itemId = itemId;
    this.itemName = itemName;
    this.itemRelateTask = itemRelateTask;
    this.itemState = itemState;
    this.itemTime = itemTime;
    this.itemTitle = itemTitle;
    this.itemTongguo = itemTongguo;
    this.itemXiuzheng = itemXiuzheng;
    this.jiesuanBtn = jiesuanBtn;
    this.jiesuanBtnView = jiesuanBtnView;
    this.jiesuanFangshi = jiesuanFangshi;
    this.jixieList = jixieList;
    this.shangwuBtn = shangwuBtn;
    this.shangwuBtnView = shangwuBtnView;
    this.shangwuText = shangwuText;
    this.shenHeBtnView = shenHeBtnView;
    this.shenHeView = shenHeView;
    this.taskView = taskView;
  }

  @Override
  @c.n0_2
  public LinearLayout getRoot() {
    return rootView;
  }

  @c.n0_2
  public static LingxingJixieBinding2 inflate(@c.n0_2 LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the root are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @c.n0_2
  public static LingxingJixieBinding2 inflate(@c.n0_2 LayoutInflater inflater,
      @c.p0_2 ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root, which bind casts. The parent,
    // when given, still supplies layout params.
    View root = inflater.inflate(R.layout.item_lingxing_jixie, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @c.n0_2
  public static LingxingJixieBinding2 bind(@c.n0_2 View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The first null among the 27 lookups ends the block, so when several children are absent
      // only the earliest in this order is named. For that reason id is reassigned before each
      // lookup.
      id = R.id.audit_list_view;
      LinearLayout auditListView = (LinearLayout) v1.d_2.a(rootView, id);
      if (auditListView == null) {
        break missingId;
      }

      id = R.id.dongtai_list;
      LinearLayout dongtaiList = (LinearLayout) v1.d_2.a(rootView, id);
      if (dongtaiList == null) {
        break missingId;
      }

      id = R.id.dongtai_view;
      LinearLayout dongtaiView = (LinearLayout) v1.d_2.a(rootView, id);
      if (dongtaiView == null) {
        break missingId;
      }

      id = R.id.fasheng_fang;
      TextView faSheng_fang = (TextView) v1.d_2.a(rootView, id);
      if (faSheng_fang == null) {
        break missingId;
      }

      // header must be a RelativeLayout. If the layout changes its type, this cast throws
      // ClassCastException instead of giving null.
      id = R.id.header;
      RelativeLayout header = (RelativeLayout) v1.d_2.a(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.item_add_task;
      TextView itemAddTask = (TextView) v1.d_2.a(rootView, id);
      if (itemAddTask == null) {
        break missingId;
      }

      id = R.id.item_add_task_view;
      LinearLayout itemAddTaskView = (LinearLayout) v1.d_2.a(rootView, id);
      if (itemAddTaskView == null) {
        break missingId;
      }

      id = R.id.item_avatar;
      RoundedImageView itemAvatar = (RoundedImageView) v1.d_2.a(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_bohui;
      TextView itemBohui = (TextView) v1.d_2.a(rootView, id);
      if (itemBohui == null) {
        break missingId;
      }

      id = R.id.item_id;
      TextView itemId = (TextView) v1.d_2.a(rootView, id);
      if (itemId == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = (TextView) v1.d_2.a(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_relate_task;
      TextView itemRelateTask = (TextView) v1.d_2.a(rootView, id);
      if (itemRelateTask == null) {
        break missingId;
      }

      id = R.id.item_state;
      TextView itemState = (TextView) v1.d_2.a(rootView, id);
      if (itemState == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = (TextView) v1.d_2.a(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = (TextView) v1.d_2.a(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_tongguo;
      TextView itemTongguo = (TextView) v1.d_2.a(rootView, id);
      if (itemTongguo == null) {
        break missingId;
      }

      // itemXiuzheng must be a RoundTextView in the layout for this cast to succeed.
      id = R.id.item_xiuzheng;
      RoundTextView itemXiuzheng = (RoundTextView) v1.d_2.a(rootView, id);
      if (itemXiuzheng == null) {
        break missingId;
      }

      id = R.id.jiesuan_btn;
      TextView jiesuanBtn = (TextView) v1.d_2.a(rootView, id);
      if (jiesuanBtn == null) {
        break missingId;
      }

      id = R.id.jiesuan_btn_view;
      LinearLayout jiesuanBtnView = (LinearLayout) v1.d_2.a(rootView, id);
      if (jiesuanBtnView == null) {
        break missingId;
      }

      id = R.id.jiesuan_fangshi;
      TextView jiesuanFangshi = (TextView) v1.d_2.a(rootView, id);
      if (jiesuanFangshi == null) {
        break missingId;
      }

      id = R.id.jixie_list;
      LinearLayout jixieList = (LinearLayout) v1.d_2.a(rootView, id);
      if (jixieList == null) {
        break missingId;
      }

      id = R.id.shangwu_btn;
      TextView shangwuBtn = (TextView) v1.d_2.a(rootView, id);
      if (shangwuBtn == null) {
        break missingId;
      }

      id = R.id.shangwu_btn_view;
      LinearLayout shangwuBtnView = (LinearLayout) v1.d_2.a(rootView, id);
      if (shangwuBtnView == null) {
        break missingId;
      }

      id = R.id.shangwu_text;
      TextView shangwuText = (TextView) v1.d_2.a(rootView, id);
      if (shangwuText == null) {
        break missingId;
      }

      id = R.id.shen_he_btn_view;
      LinearLayout shenHeBtnView = (LinearLayout) v1.d_2.a(rootView, id);
      if (shenHeBtnView == null) {
        break missingId;
      }

      id = R.id.shen_he_view;
      LinearLayout shenHeView = (LinearLayout) v1.d_2.a(rootView, id);
      if (shenHeView == null) {
        break missingId;
      }

      id = R.id.task_view;
      LinearLayout taskView = (LinearLayout) v1.d_2.a(rootView, id);
      if (taskView == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout. A wrong root type throws ClassCastException, not
      // the missing-ID exception.
      return new LingxingJixieBinding2((LinearLayout) rootView, auditListView, dongtaiList,
          dongtaiView, faSheng_fang, header, itemAddTask, itemAddTaskView, itemAvatar, itemBohui,
          itemId, itemName, itemRelateTask, itemState, itemTime, itemTitle, itemTongguo,
          itemXiuzheng, jiesuanBtn, jiesuanBtnView, jiesuanFangshi, jixieList, shangwuBtn,
          shangwuBtnView, shangwuText, shenHeBtnView, shenHeView, taskView);
    }
    // getResourceName gives the package:type/entry form, so the message names the exact ID that
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
