/*
 * Holds typed references to the item_zhoubao_lingxing_yonggong layout: a LinearLayout root and
 * sixteen children, namely six LinearLayouts, eight TextViews, one RelativeLayout and one
 * RoundedImageView from the roundedimageview library. The inflate overloads inflate
 * item_zhoubao_lingxing_yonggong and hand the result to bind, which resolves every child by ID
 * before calling the constructor. If any ID is absent, bind throws a NullPointerException naming
 * it, so no binding is created with some fields filled and others null. The fields are final, so a
 * binding stays tied to one inflated view tree.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemZhoubaoLingxingYonggongBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout auditListView;

  @NonNull
  public final LinearLayout dongtaiList;

  @NonNull
  public final LinearLayout dongtaiView;

  @NonNull
  public final TextView fashengFang;

  @NonNull
  public final LinearLayout gongzhongList;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final RoundedImageView itemAvatar;

  @NonNull
  public final TextView itemGongqi;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final TextView itemJiesuanFangshi;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemState;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout shenHeView;

  @NonNull
  public final LinearLayout taskView;

  /**
   * Only assigns and checks nothing, so the non-null contract of the fields depends on callers
   * passing found views, as bind does; arguments follow the field declaration order.
   */
  public ItemZhoubaoLingxingYonggongBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout auditListView, @NonNull LinearLayout dongtaiList,
      @NonNull LinearLayout dongtaiView, @NonNull TextView fashengFang,
      @NonNull LinearLayout gongzhongList, @NonNull RelativeLayout header,
      @NonNull RoundedImageView itemAvatar, @NonNull TextView itemGongqi, @NonNull TextView itemId,
      @NonNull TextView itemJiesuanFangshi, @NonNull TextView itemName,
      @NonNull TextView itemState, @NonNull TextView itemTime, @NonNull TextView itemTitle,
      @NonNull LinearLayout shenHeView, @NonNull LinearLayout taskView) {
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
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemZhoubaoLingxingYonggongBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching; the root then has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZhoubaoLingxingYonggongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attaching is left to the explicit addView below,
    // which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_zhoubao_lingxing_yonggong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZhoubaoLingxingYonggongBinding bind(@NonNull View rootView) {
    // Must be set before every lookup, because the code after the labeled block reads it to report
    // which view was missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name, so only the first missing one is reported:
      // if both header and task_view are absent, the message names header and task_view is never
      // checked.
      id = R.id.audit_list_view;
      LinearLayout auditListView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (auditListView == null) {
        break missingId;
      }

      id = R.id.dongtai_list;
      LinearLayout dongtaiList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dongtaiList == null) {
        break missingId;
      }

      id = R.id.dongtai_view;
      LinearLayout dongtaiView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dongtaiView == null) {
        break missingId;
      }

      id = R.id.fasheng_fang;
      TextView fashengFang = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fashengFang == null) {
        break missingId;
      }

      id = R.id.gongzhong_list;
      LinearLayout gongzhongList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (gongzhongList == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.item_avatar;
      // The cast assumes item_avatar is a RoundedImageView or a subclass; a different type throws
      // ClassCastException here rather than the missing-view NullPointerException.
      RoundedImageView itemAvatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_gongqi;
      TextView itemGongqi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemGongqi == null) {
        break missingId;
      }

      id = R.id.item_id;
      TextView itemId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemId == null) {
        break missingId;
      }

      id = R.id.item_jiesuan_fangshi;
      TextView itemJiesuanFangshi = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemJiesuanFangshi == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_state;
      TextView itemState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemState == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.shen_he_view;
      LinearLayout shenHeView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (shenHeView == null) {
        break missingId;
      }

      id = R.id.task_view;
      LinearLayout taskView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (taskView == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the root itself is not looked up by ID but
      // cast, so a root that is not a LinearLayout throws ClassCastException.
      return new ItemZhoubaoLingxingYonggongBinding((LinearLayout) rootView, auditListView,
          dongtaiList, dongtaiView, fashengFang, gongzhongList, header, itemAvatar, itemGongqi,
          itemId, itemJiesuanFangshi, itemName, itemState, itemTime, itemTitle, shenHeView,
          taskView);
    }
    // Reached only through a break; getResourceName gives the full package:type/name form of the
    // ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
