/*
 * Binds the LinearLayout root of layout_todo_type_5 and fifteen children into final fields. The
 * children are five LinearLayouts, a RelativeLayout header, a RoundedImageView avatar and eight
 * TextViews. inflate builds the tree and passes it to bind. bind fetches each child by ID in field
 * order, stops at the first one that is absent and throws with its resource name; otherwise it
 * hands every view to the constructor. Nothing here sets text, images or child views; callers do
 * that through the public fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class TodoType5Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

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

  /**
   * The view under R.id.item_avatar must be a RoundedImageView, because bind assigns the lookup
   * result to this type.
   */
  @NonNull
  public final RoundedImageView itemAvatar;

  @NonNull
  public final TextView itemGongqi;

  /**
   * This is the TextView bound to R.id.item_id, a view reference rather than a number.
   */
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

  /**
   * Assigns the sixteen references as given, without any checks. Only bind guarantees they are
   * non-null.
   */
  public TodoType5Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout auditListView,
      @NonNull LinearLayout dongtaiList, @NonNull LinearLayout dongtaiView,
      @NonNull TextView fashengFang, @NonNull LinearLayout gongzhongList,
      @NonNull RelativeLayout header, @NonNull RoundedImageView itemAvatar,
      @NonNull TextView itemGongqi, @NonNull TextView itemId,
      @NonNull TextView itemJiesuanFangshi, @NonNull TextView itemName,
      @NonNull TextView itemState, @NonNull TextView itemTime, @NonNull TextView itemTitle,
      @NonNull LinearLayout shenHeView) {
    this.rootView = rootView;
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
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TodoType5Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root's layout_ attributes produce no layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoType5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.layout_todo_type_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoType5Binding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // For example, if audit_list_view is present but dongtai_list is not, the second check
      // breaks with id at R.id.dongtai_list, and the remaining thirteen lookups never run.
      id = R.id.audit_list_view;
      LinearLayout auditListView = ViewBindings.findChildViewById(rootView, id);
      if (auditListView == null) {
        break missingId;
      }

      id = R.id.dongtai_list;
      LinearLayout dongtaiList = ViewBindings.findChildViewById(rootView, id);
      if (dongtaiList == null) {
        break missingId;
      }

      id = R.id.dongtai_view;
      LinearLayout dongtaiView = ViewBindings.findChildViewById(rootView, id);
      if (dongtaiView == null) {
        break missingId;
      }

      id = R.id.fasheng_fang;
      TextView fashengFang = ViewBindings.findChildViewById(rootView, id);
      if (fashengFang == null) {
        break missingId;
      }

      id = R.id.gongzhong_list;
      LinearLayout gongzhongList = ViewBindings.findChildViewById(rootView, id);
      if (gongzhongList == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.item_avatar;
      // The unchecked result of findChildViewById is cast on assignment. A view under item_avatar
      // that is not a RoundedImageView therefore throws ClassCastException here instead of being
      // reported as missing.
      RoundedImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_gongqi;
      TextView itemGongqi = ViewBindings.findChildViewById(rootView, id);
      if (itemGongqi == null) {
        break missingId;
      }

      id = R.id.item_id;
      TextView itemId = ViewBindings.findChildViewById(rootView, id);
      if (itemId == null) {
        break missingId;
      }

      id = R.id.item_jiesuan_fangshi;
      TextView itemJiesuanFangshi = ViewBindings.findChildViewById(rootView, id);
      if (itemJiesuanFangshi == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_state;
      TextView itemState = ViewBindings.findChildViewById(rootView, id);
      if (itemState == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.shen_he_view;
      LinearLayout shenHeView = ViewBindings.findChildViewById(rootView, id);
      if (shenHeView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here after
      // all fifteen lookups have succeeded.
      return new TodoType5Binding((LinearLayout) rootView, auditListView, dongtaiList,
          dongtaiView, fashengFang, gongzhongList, header, itemAvatar, itemGongqi, itemId,
          itemJiesuanFangshi, itemName, itemState, itemTime, itemTitle, shenHeView);
    }
    // getResourceName gives the package:type/entry form, so the dongtai_list example above yields
    // a message ending in id/dongtai_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
