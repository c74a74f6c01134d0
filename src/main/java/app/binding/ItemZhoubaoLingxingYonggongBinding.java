package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import c.n0_2;
import c.p0_2;
import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;
import v1.c_2;
import v1.d_2;

/**
 * Holds the sixteen child views of item_zhoubao_lingxing_yonggong plus the root. A bound instance
 * has all of them non-null.
 */
public final class ItemZhoubaoLingxingYonggongBinding implements c_2 {
  @n0_2
  public final LinearLayout root;

  @n0_2
  public final LinearLayout auditListView;

  @n0_2
  public final LinearLayout dongtaiList;

  @n0_2
  public final LinearLayout dongtaiView;

  @n0_2
  public final TextView fashengFang;

  @n0_2
  public final LinearLayout gongzhongList;

  @n0_2
  public final RelativeLayout header;

  @n0_2
  public final RoundedImageView itemAvatar;

  @n0_2
  public final TextView itemGongqi;

  @n0_2
  public final TextView itemId;

  @n0_2
  public final TextView itemJiesuanFangshi;

  @n0_2
  public final TextView itemName;

  @n0_2
  public final TextView itemState;

  @n0_2
  public final TextView itemTime;

  @n0_2
  public final TextView itemTitle;

  @n0_2
  public final LinearLayout shenHeView;

  @n0_2
  public final LinearLayout taskView;

  public ItemZhoubaoLingxingYonggongBinding(@n0_2 LinearLayout root,
      @n0_2 LinearLayout auditListView, @n0_2 LinearLayout dongtaiList,
      @n0_2 LinearLayout dongtaiView, @n0_2 TextView fashengFang,
      @n0_2 LinearLayout gongzhongList, @n0_2 RelativeLayout header,
      @n0_2 RoundedImageView itemAvatar, @n0_2 TextView itemGongqi, @n0_2 TextView itemId,
      @n0_2 TextView itemJiesuanFangshi, @n0_2 TextView itemName,
      @n0_2 TextView itemState, @n0_2 TextView itemTime, @n0_2 TextView itemTitle,
      @n0_2 LinearLayout shenHeView, @n0_2 LinearLayout taskView) {
    this.root = root;
    this.auditListView = auditListView;
    this.dongtaiList = dongtaiList;
    this.dongtaiView = dongtaiView;
    this.fashengFang = fashengFang;
    this.gongzhongList = gongzhongList;
    this.header = header;
    this.itemAvatar = itemAvatar;
    this.itemGongqi = itemGongqi;
    this.itemId = itemId;
    this.itemJiesuanFangshi = itemJiesuanFangshi;
    this.itemName = itemName;
    this.itemState = itemState;
    this.itemTime = itemTime;
    this.itemTitle = itemTitle;
    this.shenHeView = shenHeView;
    this.taskView = taskView;
  }

  @Override
  @n0_2
  public LinearLayout getRoot() {
    return root;
  }

  @n0_2
  public static ItemZhoubaoLingxingYonggongBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only to build layout params; it never attaches. With
   * attachToParent true the root is added by addView, so parent must not be null then. With it
   * false, the caller owns attaching the returned root.
   */
  @n0_2
  public static ItemZhoubaoLingxingYonggongBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zhoubao_lingxing_yonggong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @n0_2
  public static ItemZhoubaoLingxingYonggongBinding bind(@n0_2 View rootView) {
    int id;
    // The sixteen ids are checked one at a time in this order. Breaking out leaves id pointing at
    // the first missing one, and the error names only that one even if later ones are missing too.
    // Adding a view here means adding its lookup, a constructor parameter and a field in matching
    // order.
    missingId: {
      id = R.id.audit_list_view;
      LinearLayout auditListView = (LinearLayout) d_2.a(rootView, id);
      if (auditListView == null) {
        break missingId;
      }

      id = R.id.dongtai_list;
      LinearLayout dongtaiList = (LinearLayout) d_2.a(rootView, id);
      if (dongtaiList == null) {
        break missingId;
      }

      id = R.id.dongtai_view;
      LinearLayout dongtaiView = (LinearLayout) d_2.a(rootView, id);
      if (dongtaiView == null) {
        break missingId;
      }

      id = R.id.fasheng_fang;
      TextView fashengFang = (TextView) d_2.a(rootView, id);
      if (fashengFang == null) {
        break missingId;
      }

      id = R.id.gongzhong_list;
      LinearLayout gongzhongList = (LinearLayout) d_2.a(rootView, id);
      if (gongzhongList == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = (RelativeLayout) d_2.a(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.item_avatar;
      // The cast requires the layout to declare this view as a RoundedImageView. A plain ImageView
      // under this id throws ClassCastException rather than the missing-view error.
      RoundedImageView itemAvatar = (RoundedImageView) d_2.a(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_gongqi;
      TextView itemGongqi = (TextView) d_2.a(rootView, id);
      if (itemGongqi == null) {
        break missingId;
      }

      id = R.id.item_id;
      TextView itemId = (TextView) d_2.a(rootView, id);
      if (itemId == null) {
        break missingId;
      }

      id = R.id.item_jiesuan_fangshi;
      TextView itemJiesuanFangshi = (TextView) d_2.a(rootView, id);
      if (itemJiesuanFangshi == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = (TextView) d_2.a(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_state;
      TextView itemState = (TextView) d_2.a(rootView, id);
      if (itemState == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = (TextView) d_2.a(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = (TextView) d_2.a(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.shen_he_view;
      LinearLayout shenHeView = (LinearLayout) d_2.a(rootView, id);
      if (shenHeView == null) {
        break missingId;
      }

      id = R.id.task_view;
      LinearLayout taskView = (LinearLayout) d_2.a(rootView, id);
      if (taskView == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout. A layout whose top element is another type fails
      // here after all lookups succeed.
      return new ItemZhoubaoLingxingYonggongBinding((LinearLayout) rootView, auditListView,
          dongtaiList, dongtaiView, fashengFang, gongzhongList, header, itemAvatar, itemGongqi,
          itemId, itemJiesuanFangshi, itemName, itemState, itemTime, itemTitle, shenHeView,
          taskView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
