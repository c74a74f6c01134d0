/*
 * Gives typed access to the views of the item_qian_zheng layout, whose root is a LinearLayout.
 * Callers either inflate the layout with one of two overloads or hand an existing root to bind,
 * and both end in bind. bind looks up twenty-two children by id in a fixed order and passes them
 * to the constructor, which stores them in final public fields. The first missing child stops the
 * lookups and raises an exception that names it, so a binding is only ever built with every view
 * present.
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

/**
 * Implements ViewBinding, so generic code can reach the row root through getRoot; holders read the
 * views from the public fields.
 */
public final class ItemQianZhengBinding implements ViewBinding {
  /**
   * The root passed to bind; it must be a LinearLayout, or the cast in bind throws.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A RoundedImageView from the roundedimageview library; the other children are framework
   * TextView, LinearLayout and RelativeLayout types.
   */
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView bohuiView;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final LinearLayout btnView;

  /**
   * The only RelativeLayout child; bind enforces that type at its assignment.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView infoTitle;

  @NonNull
  public final TextView money1;

  @NonNull
  public final TextView money2;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout otherInfoView;

  @NonNull
  public final TextView qianzhengId;

  @NonNull
  public final TextView qianzhengState;

  @NonNull
  public final TextView qianzhengTime;

  @NonNull
  public final TextView qianzhengTitle;

  @NonNull
  public final TextView shenheContent;

  @NonNull
  public final LinearLayout shenheStateView;

  @NonNull
  public final LinearLayout successInfoView;

  @NonNull
  public final LinearLayout taskListView;

  @NonNull
  public final LinearLayout taskView;

  @NonNull
  public final TextView type;

  @NonNull
  public final LinearLayout zhunbeiView;

  /**
   * Stores each argument as given, with no checks; a binding built through bind always has every
   * view non-null.
   */
  public ItemQianZhengBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull TextView bohuiView, @NonNull TextView btn1, @NonNull TextView btn2,
      @NonNull LinearLayout btnView, @NonNull RelativeLayout header, @NonNull TextView infoTitle,
      @NonNull TextView money1, @NonNull TextView money2, @NonNull TextView name,
      @NonNull LinearLayout otherInfoView, @NonNull TextView qianzhengId,
      @NonNull TextView qianzhengState, @NonNull TextView qianzhengTime,
      @NonNull TextView qianzhengTitle, @NonNull TextView shenheContent,
      @NonNull LinearLayout shenheStateView, @NonNull LinearLayout successInfoView,
      @NonNull LinearLayout taskListView, @NonNull LinearLayout taskView, @NonNull TextView type,
      @NonNull LinearLayout zhunbeiView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bohuiView = bohuiView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btnView = btnView;
    this.header = header;
    this.infoTitle = infoTitle;
    this.money1 = money1;
    this.money2 = money2;
    this.name = name;
    this.otherInfoView = otherInfoView;
    this.qianzhengId = qianzhengId;
    this.qianzhengState = qianzhengState;
    this.qianzhengTime = qianzhengTime;
    this.qianzhengTitle = qianzhengTitle;
    this.shenheContent = shenheContent;
    this.shenheStateView = shenheStateView;
    this.successInfoView = successInfoView;
    this.taskListView = taskListView;
    this.taskView = taskView;
    this.type = type;
    this.zhunbeiView = zhunbeiView;
  }

  /**
   * Returns the stored root typed as LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from one and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static ItemQianZhengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when present, supplies LayoutParams during inflation; it must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static ItemQianZhengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's own root; with true the inflater would return
    // parent, and bind would cast and search the wrong view.
    View root = inflater.inflate(R.layout.item_qian_zheng, parent, false);
    // Attaching happens before bind, which searches only beneath the root, so the result is the
    // same whether or not the root is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below and stop at the first missing id; rootView must contain all
   * twenty-two ids beneath it and must itself be a LinearLayout.
   */
  @NonNull
  public static ItemQianZhengBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    // Normal completion leaves through the return; control falls out of the block only by a break,
    // which carries the failing id in id.
    missingId: {
      // id is assigned before each lookup, so it always names the view being searched for when a
      // break happens.
      id = R.id.avatar;
      // The result type comes from this assignment, so a view of another class under this id
      // throws ClassCastException rather than returning null.
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bohui_view;
      TextView bohuiView = ViewBindings.findChildViewById(rootView, id);
      if (bohuiView == null) {
        break missingId;
      }

      id = R.id.btn_1;
      TextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_view;
      LinearLayout btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.info_title;
      TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }

      id = R.id.money_1;
      TextView money1 = ViewBindings.findChildViewById(rootView, id);
      if (money1 == null) {
        break missingId;
      }

      id = R.id.money_2;
      TextView money2 = ViewBindings.findChildViewById(rootView, id);
      if (money2 == null) {
        break missingId;
      }

      // Example: if name is missing, the nine lookups before it succeed, id holds R.id.name at the
      // break, and the message names that id.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.other_info_view;
      LinearLayout otherInfoView = ViewBindings.findChildViewById(rootView, id);
      if (otherInfoView == null) {
        break missingId;
      }

      id = R.id.qianzheng_id;
      TextView qianzhengId = ViewBindings.findChildViewById(rootView, id);
      if (qianzhengId == null) {
        break missingId;
      }

      id = R.id.qianzheng_state;
      TextView qianzhengState = ViewBindings.findChildViewById(rootView, id);
      if (qianzhengState == null) {
        break missingId;
      }

      id = R.id.qianzheng_time;
      TextView qianzhengTime = ViewBindings.findChildViewById(rootView, id);
      if (qianzhengTime == null) {
        break missingId;
      }

      id = R.id.qianzheng_title;
      TextView qianzhengTitle = ViewBindings.findChildViewById(rootView, id);
      if (qianzhengTitle == null) {
        break missingId;
      }

      id = R.id.shenhe_content;
      TextView shenheContent = ViewBindings.findChildViewById(rootView, id);
      if (shenheContent == null) {
        break missingId;
      }

      id = R.id.shenhe_state_view;
      LinearLayout shenheStateView = ViewBindings.findChildViewById(rootView, id);
      if (shenheStateView == null) {
        break missingId;
      }

      id = R.id.success_info_view;
      LinearLayout successInfoView = ViewBindings.findChildViewById(rootView, id);
      if (successInfoView == null) {
        break missingId;
      }

      id = R.id.task_list_view;
      LinearLayout taskListView = ViewBindings.findChildViewById(rootView, id);
      if (taskListView == null) {
        break missingId;
      }

      id = R.id.task_view;
      LinearLayout taskView = ViewBindings.findChildViewById(rootView, id);
      if (taskView == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The final lookup; getting past it means all twenty-two children were found.
      id = R.id.zhunbei_view;
      LinearLayout zhunbeiView = ViewBindings.findChildViewById(rootView, id);
      if (zhunbeiView == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the cast still throws if the root is not a
      // LinearLayout.
      return new ItemQianZhengBinding((LinearLayout) rootView, avatar, bohuiView, btn1, btn2,
          btnView, header, infoTitle, money1, money2, name, otherInfoView, qianzhengId,
          qianzhengState, qianzhengTime, qianzhengTitle, shenheContent, shenheStateView,
          successInfoView, taskListView, taskView, type, zhunbeiView);
    }
    // Converts the failing int id into its full resource name, so the message names a readable id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying that name; bind never returns a binding with a
    // missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
