/*
 * Binds the item_zhoubao_lingxing_jixie layout, a LinearLayout root with fifteen required
 * children, to final fields: seven TextViews, six LinearLayouts, one RelativeLayout and one
 * RoundedImageView. inflate creates the view tree, and bind searches for each child in a fixed
 * order, returning an instance only when all fifteen are found. The first child not found ends
 * bind with a NullPointerException naming its resource, and the searches after it are skipped. The
 * resulting object only holds these references and reads or writes no other state.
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

public final class ItemZhoubaoLingxingJixieBinding implements ViewBinding {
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

  /**
   * header is a RelativeLayout, unlike the LinearLayout containers here. The layout must use that
   * class at R.id.header or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout header;

  /**
   * itemAvatar likewise must be a RoundedImageView at R.id.item_avatar.
   */
  @NonNull
  public final RoundedImageView itemAvatar;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemState;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView jiesuanFangshi;

  @NonNull
  public final LinearLayout jixieList;

  @NonNull
  public final LinearLayout shenHeView;

  @NonNull
  public final LinearLayout taskView;

  /**
   * Takes the root plus the fifteen children in the same order bind finds them, and only stores
   * them, checking none.
   */
  public ItemZhoubaoLingxingJixieBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout auditListView, @NonNull LinearLayout dongtaiList,
      @NonNull LinearLayout dongtaiView, @NonNull TextView fashengFang,
      @NonNull RelativeLayout header, @NonNull RoundedImageView itemAvatar,
      @NonNull TextView itemId, @NonNull TextView itemName, @NonNull TextView itemState,
      @NonNull TextView itemTime, @NonNull TextView itemTitle, @NonNull TextView jiesuanFangshi,
      @NonNull LinearLayout jixieList, @NonNull LinearLayout shenHeView,
      @NonNull LinearLayout taskView) {
    this.rootView = rootView;
    this.auditListView = auditListView;
    this.dongtaiList = dongtaiList;
    this.dongtaiView = dongtaiView;
    this.fashengFang = fashengFang;
    this.header = header;
    this.itemAvatar = itemAvatar;
    this.itemId = itemId;
    this.itemName = itemName;
    this.itemState = itemState;
    this.itemTime = itemTime;
    this.itemTitle = itemTitle;
    this.jiesuanFangshi = jiesuanFangshi;
    this.jixieList = jixieList;
    this.shenHeView = shenHeView;
    this.taskView = taskView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZhoubaoLingxingJixieBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the caller must add the returned root to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZhoubaoLingxingJixieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout params can be built. attachToRoot stays false so the
    // returned view is this layout's root, which bind needs.
    View root = inflater.inflate(R.layout.item_zhoubao_lingxing_jixie, parent, false);
    // A null parent with attachToParent true throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZhoubaoLingxingJixieBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still holding the ID just searched. For
    // example, if the first ten are found but item_title is missing, the eleventh break fires and
    // the message names R.id.item_title. jiesuan_fangshi through task_view are then not searched.
    missingId: {
      // findChildViewById searches rootView's descendants, child by child, and returns the first
      // match. The root's own ID is not checked, so an ID on the root counts as missing.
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

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.item_avatar;
      RoundedImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_id;
      TextView itemId = ViewBindings.findChildViewById(rootView, id);
      if (itemId == null) {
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

      id = R.id.jiesuan_fangshi;
      TextView jiesuanFangshi = ViewBindings.findChildViewById(rootView, id);
      if (jiesuanFangshi == null) {
        break missingId;
      }

      id = R.id.jixie_list;
      LinearLayout jixieList = ViewBindings.findChildViewById(rootView, id);
      if (jixieList == null) {
        break missingId;
      }

      id = R.id.shen_he_view;
      LinearLayout shenHeView = ViewBindings.findChildViewById(rootView, id);
      if (shenHeView == null) {
        break missingId;
      }

      id = R.id.task_view;
      LinearLayout taskView = ViewBindings.findChildViewById(rootView, id);
      if (taskView == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemZhoubaoLingxingJixieBinding((LinearLayout) rootView, auditListView, dongtaiList,
          dongtaiView, fashengFang, header, itemAvatar, itemId, itemName, itemState, itemTime,
          itemTitle, jiesuanFangshi, jixieList, shenHeView, taskView);
    }
    // getResourceName gives the full resource name for the message; an ID unknown to these
    // resources throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
