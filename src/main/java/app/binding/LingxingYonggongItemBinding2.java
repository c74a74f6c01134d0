/*
 * Wraps the item_lingxing_yonggong layout and gives typed access to the 28 child views under its
 * LinearLayout root: many TextViews, LinearLayout containers, one RelativeLayout, one
 * RoundedImageView and one RoundTextView. Both inflate overloads inflate the tree and delegate to
 * bind. bind resolves each child in alphabetical ID order, stopping at the first absent one with a
 * NullPointerException that names its resource. Only when all 28 are found does bind call the
 * constructor, which stores them as final fields. Callers then read these fields for the life of
 * the binding instead of searching the tree again.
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
import com.nortetec.redhat.widget.RoundTextView;

public final class LingxingYonggongItemBinding2 implements ViewBinding {
  /**
   * The same view that bind received, cast to LinearLayout; getRoot returns it.
   */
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

  /**
   * The only RelativeLayout among the children; its type comes from whatever view is found under
   * R.id.header.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView itemAddTask;

  @NonNull
  public final LinearLayout itemAddTaskView;

  /**
   * Typed as RoundedImageView, so that class's methods can be used without a cast.
   */
  @NonNull
  public final RoundedImageView itemAvatar;

  @NonNull
  public final TextView itemBohui;

  @NonNull
  public final TextView itemGongqi;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final TextView itemJiesuanFangshi;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemRelateTask;

  @NonNull
  public final TextView itemState;

  @NonNull
  public final TextView itemTime;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemTongguo;

  /**
   * The one RoundTextView among the text fields; the others are plain TextViews.
   */
  @NonNull
  public final RoundTextView itemXiuzheng;

  @NonNull
  public final TextView jiesuanBtn;

  @NonNull
  public final LinearLayout jiesuanBtnView;

  @NonNull
  public final TextView shangwuBtn;

  @NonNull
  public final LinearLayout shangwuBtnView;

  @NonNull
  public final TextView shangwuText;

  @NonNull
  public final LinearLayout shenHeBtnView;

  @NonNull
  public final LinearLayout shenHeView;

  @NonNull
  public final LinearLayout taskView;

  /**
   * Takes all 28 children in the same order bind resolves them and stores them without checking,
   * so the non-null guarantee relies on building instances through bind.
   */
  public LingxingYonggongItemBinding2(@NonNull LinearLayout rootView,
      @NonNull LinearLayout auditListView, @NonNull LinearLayout dongtaiList,
      @NonNull LinearLayout dongtaiView, @NonNull TextView fashengFang,
      @NonNull LinearLayout gongzhongList, @NonNull RelativeLayout header,
      @NonNull TextView itemAddTask, @NonNull LinearLayout itemAddTaskView,
      @NonNull RoundedImageView itemAvatar, @NonNull TextView itemBohui,
      @NonNull TextView itemGongqi, @NonNull TextView itemId,
      @NonNull TextView itemJiesuanFangshi, @NonNull TextView itemName,
      @NonNull TextView itemRelateTask, @NonNull TextView itemState,
      @NonNull TextView itemTime, @NonNull TextView itemTitle, @NonNull TextView itemTongguo,
      @NonNull RoundTextView itemXiuzheng, @NonNull TextView jiesuanBtn,
      @NonNull LinearLayout jiesuanBtnView, @NonNull TextView shangwuBtn,
      @NonNull LinearLayout shangwuBtnView, @NonNull TextView shangwuText,
      @NonNull LinearLayout shenHeBtnView, @NonNull LinearLayout shenHeView,
      @NonNull LinearLayout taskView) {
    this.rootView = rootView;
    this.auditListView = auditListView;
    this.dongtaiList = dongtaiList;
    this.dongtaiView = dongtaiView;
    this.fashengFang = fashengFang;
    this.gongzhongList = gongzhongList;
    this.header = header;
    this.itemAddTask = itemAddTask;
    this.itemAddTaskView = itemAddTaskView;
    this.itemAvatar = itemAvatar;
    this.itemBohui = itemBohui;
    this.itemGongqi = itemGongqi;
    this.itemId = itemId;
    this.itemJiesuanFangshi = itemJiesuanFangshi;
    this.itemName = itemName;
    this.itemRelateTask = itemRelateTask;
    this.itemState = itemState;
    this.itemTime = itemTime;
    this.itemTitle = itemTitle;
    this.itemTongguo = itemTongguo;
    this.itemXiuzheng = itemXiuzheng;
    this.jiesuanBtn = jiesuanBtn;
    this.jiesuanBtnView = jiesuanBtnView;
    this.shangwuBtn = shangwuBtn;
    this.shangwuBtnView = shangwuBtnView;
    this.shangwuText = shangwuText;
    this.shenHeBtnView = shenHeBtnView;
    this.shenHeView = shenHeView;
    this.taskView = taskView;
  }

  /**
   * Returns the root that was handed to bind, so it is non-null whenever the binding came from
   * bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LingxingYonggongItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to take layout params from, and the root
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LingxingYonggongItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params match its type; attaching is left to the next
    // step.
    View root = inflater.inflate(R.layout.item_lingxing_yonggong, parent, false);
    if (attachToParent) {
      // addView is called directly on parent, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    // Delegates to bind, so inflating and binding an existing tree share one lookup and error
    // path.
    return bind(root);
  }

  @NonNull
  public static LingxingYonggongItemBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are missing, because only the
      // first failure is seen.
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

      // item_add_task and item_add_task_view are separate IDs, and each must be present on its own
      // for bind to succeed.
      id = R.id.item_add_task;
      TextView itemAddTask = ViewBindings.findChildViewById(rootView, id);
      if (itemAddTask == null) {
        break missingId;
      }

      id = R.id.item_add_task_view;
      LinearLayout itemAddTaskView = ViewBindings.findChildViewById(rootView, id);
      if (itemAddTaskView == null) {
        break missingId;
      }

      id = R.id.item_avatar;
      RoundedImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_bohui;
      TextView itemBohui = ViewBindings.findChildViewById(rootView, id);
      if (itemBohui == null) {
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

      id = R.id.item_relate_task;
      TextView itemRelateTask = ViewBindings.findChildViewById(rootView, id);
      if (itemRelateTask == null) {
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

      id = R.id.item_tongguo;
      TextView itemTongguo = ViewBindings.findChildViewById(rootView, id);
      if (itemTongguo == null) {
        break missingId;
      }

      id = R.id.item_xiuzheng;
      RoundTextView itemXiuzheng = ViewBindings.findChildViewById(rootView, id);
      if (itemXiuzheng == null) {
        break missingId;
      }

      // The same pairing of a TextView and a container LinearLayout repeats here and for
      // shangwu_btn, and both IDs of each pair are required.
      id = R.id.jiesuan_btn;
      TextView jiesuanBtn = ViewBindings.findChildViewById(rootView, id);
      if (jiesuanBtn == null) {
        break missingId;
      }

      id = R.id.jiesuan_btn_view;
      LinearLayout jiesuanBtnView = ViewBindings.findChildViewById(rootView, id);
      if (jiesuanBtnView == null) {
        break missingId;
      }

      id = R.id.shangwu_btn;
      TextView shangwuBtn = ViewBindings.findChildViewById(rootView, id);
      if (shangwuBtn == null) {
        break missingId;
      }

      id = R.id.shangwu_btn_view;
      LinearLayout shangwuBtnView = ViewBindings.findChildViewById(rootView, id);
      if (shangwuBtnView == null) {
        break missingId;
      }

      id = R.id.shangwu_text;
      TextView shangwuText = ViewBindings.findChildViewById(rootView, id);
      if (shangwuText == null) {
        break missingId;
      }

      id = R.id.shen_he_btn_view;
      LinearLayout shenHeBtnView = ViewBindings.findChildViewById(rootView, id);
      if (shenHeBtnView == null) {
        break missingId;
      }

      id = R.id.shen_he_view;
      LinearLayout shenHeView = ViewBindings.findChildViewById(rootView, id);
      if (shenHeView == null) {
        break missingId;
      }

      // This is the last check, so reaching it means the 27 earlier lookups all succeeded.
      id = R.id.task_view;
      LinearLayout taskView = ViewBindings.findChildViewById(rootView, id);
      if (taskView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and the argument order must stay in step with the
      // constructor's parameter list.
      return new LingxingYonggongItemBinding2((LinearLayout) rootView, auditListView, dongtaiList,
          dongtaiView, fashengFang, gongzhongList, header, itemAddTask, itemAddTaskView, itemAvatar,
          itemBohui, itemGongqi, itemId, itemJiesuanFangshi, itemName, itemRelateTask, itemState,
          itemTime, itemTitle, itemTongguo, itemXiuzheng, jiesuanBtn, jiesuanBtnView, shangwuBtn,
          shangwuBtnView, shangwuText, shenHeBtnView, shenHeView, taskView);
    }
    // id holds the ID that failed. For example, if header and task_view were both absent, the
    // message names header, since it is checked sixth and task_view last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
