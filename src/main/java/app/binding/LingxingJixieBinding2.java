/*
 * Binds the item_lingxing_jixie layout: a LinearLayout root holding twenty-seven required
 * children, namely LinearLayout containers, TextViews, one RelativeLayout, one RoundedImageView
 * and one RoundTextView. Both inflate overloads create the view tree and pass its root to bind.
 * bind looks each child up by id in alphabetical order and casts it to its field's class. Only
 * when all of them are present does it call the constructor, which stores every reference in a
 * final field. The first child that returns null stops bind with a NullPointerException naming
 * that id, so callers never receive a binding with a null field from this path.
 */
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

public final class LingxingJixieBinding2 implements androidx.viewbinding.ViewBinding {
  /**
   * This is the same view object bind received, and getRoot returns it unchanged.
   */
  @androidx.annotation.NonNull
  public final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final LinearLayout auditListView;

  @androidx.annotation.NonNull
  public final LinearLayout dongtaiList;

  @androidx.annotation.NonNull
  public final LinearLayout dongtaiView;

  /**
   * Filled from R.id.fasheng_fang. The field keeps its mixed casing and underscore, unlike the
   * camel-case fields around it, so code must use exactly this spelling.
   */
  @androidx.annotation.NonNull
  public final TextView faSheng_fang;

  /**
   * The only RelativeLayout among the children; bind casts the header view to this class.
   */
  @androidx.annotation.NonNull
  public final RelativeLayout header;

  @androidx.annotation.NonNull
  public final TextView itemAddTask;

  @androidx.annotation.NonNull
  public final LinearLayout itemAddTaskView;

  /**
   * Typed as the library's RoundedImageView, so bind's cast needs the layout element to be that
   * class and not a plain ImageView.
   */
  @androidx.annotation.NonNull
  public final RoundedImageView itemAvatar;

  @androidx.annotation.NonNull
  public final TextView itemBohui;

  @androidx.annotation.NonNull
  public final TextView itemId;

  @androidx.annotation.NonNull
  public final TextView itemName;

  @androidx.annotation.NonNull
  public final TextView itemRelateTask;

  @androidx.annotation.NonNull
  public final TextView itemState;

  @androidx.annotation.NonNull
  public final TextView itemTime;

  @androidx.annotation.NonNull
  public final TextView itemTitle;

  @androidx.annotation.NonNull
  public final TextView itemTongguo;

  /**
   * The one child typed as RoundTextView. The cast in bind needs the layout element to be that
   * class or a subclass of it.
   */
  @androidx.annotation.NonNull
  public final RoundTextView itemXiuzheng;

  /**
   * Bound separately from jiesuanBtnView. A TextView and a LinearLayout with related ids are two
   * distinct fields, and both must exist in the layout.
   */
  @androidx.annotation.NonNull
  public final TextView jiesuanBtn;

  @androidx.annotation.NonNull
  public final LinearLayout jiesuanBtnView;

  @androidx.annotation.NonNull
  public final TextView jiesuanFangshi;

  @androidx.annotation.NonNull
  public final LinearLayout jixieList;

  @androidx.annotation.NonNull
  public final TextView shangwuBtn;

  @androidx.annotation.NonNull
  public final LinearLayout shangwuBtnView;

  @androidx.annotation.NonNull
  public final TextView shangwuText;

  @androidx.annotation.NonNull
  public final LinearLayout shenHeBtnView;

  @androidx.annotation.NonNull
  public final LinearLayout shenHeView;

  @androidx.annotation.NonNull
  public final LinearLayout taskView;

  /**
   * Stores the references as given. The NonNull annotations are not checked at runtime, so a
   * direct call, unlike bind, can leave a field null.
   */
  public LingxingJixieBinding2(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull LinearLayout auditListView, @androidx.annotation.NonNull LinearLayout dongtaiList,
      @androidx.annotation.NonNull LinearLayout dongtaiView, @androidx.annotation.NonNull TextView faSheng_fang,
      @androidx.annotation.NonNull RelativeLayout header, @androidx.annotation.NonNull TextView itemAddTask,
      @androidx.annotation.NonNull LinearLayout itemAddTaskView, @androidx.annotation.NonNull RoundedImageView itemAvatar,
      @androidx.annotation.NonNull TextView itemBohui, @androidx.annotation.NonNull TextView itemId, @androidx.annotation.NonNull TextView itemName,
      @androidx.annotation.NonNull TextView itemRelateTask, @androidx.annotation.NonNull TextView itemState, @androidx.annotation.NonNull TextView itemTime,
      @androidx.annotation.NonNull TextView itemTitle, @androidx.annotation.NonNull TextView itemTongguo,
      @androidx.annotation.NonNull RoundTextView itemXiuzheng, @androidx.annotation.NonNull TextView jiesuanBtn,
      @androidx.annotation.NonNull LinearLayout jiesuanBtnView, @androidx.annotation.NonNull TextView jiesuanFangshi,
      @androidx.annotation.NonNull LinearLayout jixieList, @androidx.annotation.NonNull TextView shangwuBtn,
      @androidx.annotation.NonNull LinearLayout shangwuBtnView, @androidx.annotation.NonNull TextView shangwuText,
      @androidx.annotation.NonNull LinearLayout shenHeBtnView, @androidx.annotation.NonNull LinearLayout shenHeView,
      @androidx.annotation.NonNull LinearLayout taskView) {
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
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the root is inflated without a parent to build its
   * layout params against.
   */
  @androidx.annotation.NonNull
  public static LingxingJixieBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static LingxingJixieBinding2 inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches by itself. Attaching happens only through addView below, which
    // throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_lingxing_jixie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in alphabetical id order, from audit_list_view to task_view. That order decides
   * which id is reported when a layout lacks several views.
   */
  @androidx.annotation.NonNull
  public static LingxingJixieBinding2 bind(@androidx.annotation.NonNull View rootView) {
    // Looks up each child in turn; the first missing one is reported by its resource name.
    int id;
    // break missingId leaves this block and falls through to the throw after it, skipping the
    // constructor. The return at the end of the block is the only normal exit.
    missingId: {
      // id is assigned before each lookup, so the throw after the block names whichever id failed.
      id = R.id.audit_list_view;
      LinearLayout auditListView = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (auditListView == null) {
        break missingId;
      }

      id = R.id.dongtai_list;
      LinearLayout dongtaiList = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dongtaiList == null) {
        break missingId;
      }

      id = R.id.dongtai_view;
      LinearLayout dongtaiView = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (dongtaiView == null) {
        break missingId;
      }

      // Example: if audit_list_view, dongtai_list and dongtai_view resolve but this lookup returns
      // null, id stays R.id.fasheng_fang. The twenty-three lookups after it never run.
      id = R.id.fasheng_fang;
      TextView faSheng_fang = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (faSheng_fang == null) {
        break missingId;
      }

      // Fetched as a RelativeLayout. A view with this id of another class throws
      // ClassCastException here, and the missing-view message does not cover that case.
      id = R.id.header;
      RelativeLayout header = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.item_add_task;
      TextView itemAddTask = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemAddTask == null) {
        break missingId;
      }

      id = R.id.item_add_task_view;
      LinearLayout itemAddTaskView = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemAddTaskView == null) {
        break missingId;
      }

      // A plain ImageView under item_avatar would fail this cast even though the view is present.
      id = R.id.item_avatar;
      RoundedImageView itemAvatar = (RoundedImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_bohui;
      TextView itemBohui = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemBohui == null) {
        break missingId;
      }

      id = R.id.item_id;
      TextView itemId = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemId == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.item_relate_task;
      TextView itemRelateTask = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemRelateTask == null) {
        break missingId;
      }

      id = R.id.item_state;
      TextView itemState = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemState == null) {
        break missingId;
      }

      id = R.id.item_time;
      TextView itemTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemTime == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_tongguo;
      TextView itemTongguo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemTongguo == null) {
        break missingId;
      }

      // Cast to RoundTextView; presence alone is not enough, the element must be of that class.
      id = R.id.item_xiuzheng;
      RoundTextView itemXiuzheng = (RoundTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (itemXiuzheng == null) {
        break missingId;
      }

      id = R.id.jiesuan_btn;
      TextView jiesuanBtn = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (jiesuanBtn == null) {
        break missingId;
      }

      id = R.id.jiesuan_btn_view;
      LinearLayout jiesuanBtnView = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (jiesuanBtnView == null) {
        break missingId;
      }

      id = R.id.jiesuan_fangshi;
      TextView jiesuanFangshi = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (jiesuanFangshi == null) {
        break missingId;
      }

      id = R.id.jixie_list;
      LinearLayout jixieList = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (jixieList == null) {
        break missingId;
      }

      id = R.id.shangwu_btn;
      TextView shangwuBtn = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shangwuBtn == null) {
        break missingId;
      }

      id = R.id.shangwu_btn_view;
      LinearLayout shangwuBtnView = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shangwuBtnView == null) {
        break missingId;
      }

      id = R.id.shangwu_text;
      TextView shangwuText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shangwuText == null) {
        break missingId;
      }

      // shen_he_btn_view and shen_he_view are looked up one after the other. Dropping either from
      // the layout makes bind throw before any binding exists.
      id = R.id.shen_he_btn_view;
      LinearLayout shenHeBtnView = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shenHeBtnView == null) {
        break missingId;
      }

      id = R.id.shen_he_view;
      LinearLayout shenHeView = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (shenHeView == null) {
        break missingId;
      }

      // task_view is the last lookup. Passing it means every one of the twenty-seven children was
      // found.
      id = R.id.task_view;
      LinearLayout taskView = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (taskView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all children are found. A wrong root class
      // therefore shows up as ClassCastException, not as a missing-view message.
      return new LingxingJixieBinding2((LinearLayout) rootView, auditListView, dongtaiList,
          dongtaiView, faSheng_fang, header, itemAddTask, itemAddTaskView, itemAvatar, itemBohui,
          itemId, itemName, itemRelateTask, itemState, itemTime, itemTitle, itemTongguo,
          itemXiuzheng, jiesuanBtn, jiesuanBtnView, jiesuanFangshi, jixieList, shangwuBtn,
          shangwuBtnView, shangwuText, shenHeBtnView, shenHeView, taskView);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message names
    // exactly which layout id is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
