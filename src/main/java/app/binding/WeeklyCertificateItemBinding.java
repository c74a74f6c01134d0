/*
 * Wraps one item layout rooted at a LinearLayout and keeps twenty child views as final fields.
 * These are text views, LinearLayout containers, a RelativeLayout header and a rounded avatar.
 * inflate produces the tree and delegates to bind. bind looks up every child by id in alphabetical
 * field order, stops at the first absent one and throws with its resource name, so a binding from
 * bind always has all twenty fields set.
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

public final class WeeklyCertificateItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView bohuiView;

  @NonNull
  public final LinearLayout childTaskView;

  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView infoTitle;

  /**
   * Bound from resource id money_1; money2 below is bound from money_2 in the same way.
   */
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

  public WeeklyCertificateItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull TextView bohuiView,
      @NonNull LinearLayout childTaskView, @NonNull RelativeLayout header,
      @NonNull TextView infoTitle, @NonNull TextView money1, @NonNull TextView money2,
      @NonNull TextView name, @NonNull LinearLayout otherInfoView, @NonNull TextView qianzhengId,
      @NonNull TextView qianzhengState, @NonNull TextView qianzhengTime,
      @NonNull TextView qianzhengTitle, @NonNull TextView shenheContent,
      @NonNull LinearLayout shenheStateView, @NonNull LinearLayout successInfoView,
      @NonNull LinearLayout taskListView, @NonNull LinearLayout taskView, @NonNull TextView type,
      @NonNull LinearLayout zhunbeiView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.bohuiView = bohuiView;
    this.childTaskView = childTaskView;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklyCertificateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand form with no parent and no attach, so the root keeps no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklyCertificateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the LinearLayout root, not parent, is returned and passed to bind.
    View root = inflater.inflate(R.layout.item_zhoubao_qian_zheng, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklyCertificateItemBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Twenty lookups share this block; any null breaks to the error path with id still naming that
    // lookup.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bohui_view;
      TextView bohuiView = ViewBindings.findChildViewById(rootView, id);
      if (bohuiView == null) {
        break missingId;
      }

      id = R.id.child_task_view;
      LinearLayout childTaskView = ViewBindings.findChildViewById(rootView, id);
      if (childTaskView == null) {
        break missingId;
      }

      id = R.id.header;
      // header is the only RelativeLayout among the children; a view of another class under this
      // id makes the assignment throw ClassCastException.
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

      id = R.id.zhunbei_view;
      // Last lookup: reaching the return below means zhunbei_view and every id before it resolved.
      LinearLayout zhunbeiView = ViewBindings.findChildViewById(rootView, id);
      if (zhunbeiView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new WeeklyCertificateItemBinding((LinearLayout) rootView, avatar, bohuiView,
          childTaskView, header, infoTitle, money1, money2, name, otherInfoView, qianzhengId,
          qianzhengState, qianzhengTime, qianzhengTitle, shenheContent, shenheStateView,
          successInfoView, taskListView, taskView, type, zhunbeiView);
    }
    // For instance, if avatar through name resolve but other_info_view does not, id is
    // R.id.other_info_view. getResourceName then supplies its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
