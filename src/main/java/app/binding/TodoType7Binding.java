/*
 * Gathers nineteen child views of a to-do item layout (an avatar image, texts, a RelativeLayout
 * header and several LinearLayout sections) into final fields beneath a root LinearLayout. Both
 * inflate overloads build the view tree and hand it to bind. bind checks every id in a fixed order
 * and either constructs the binding or throws a NullPointerException naming the first absent id.
 * The fields are set once in the constructor and only read afterwards, so the binding stays valid
 * while the view tree it points into is in use.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/** Binds the views of {@code layout/layout_todo_type_7.xml}. */
public final class TodoType7Binding implements ViewBinding {
  /**
   * Root of the item, also returned by getRoot; every other field lies beneath it.
   */
  @NonNull public final LinearLayout root;

  /**
   * Typed RoundedImageView, so the avatar id in the layout must be that class or a subclass,
   * otherwise assigning the lookup result fails with a ClassCastException.
   */
  @NonNull public final RoundedImageView avatar;

  @NonNull public final TextView bohuiView;

  @NonNull public final LinearLayout childTaskView;

  /**
   * Header is the only RelativeLayout field; the lookup below must keep this type to match the
   * layout.
   */
  @NonNull public final RelativeLayout header;

  @NonNull public final TextView infoTitle;

  @NonNull public final TextView money1;

  @NonNull public final TextView money2;

  @NonNull public final TextView nameView;

  @NonNull public final LinearLayout otherInfoView;

  @NonNull public final TextView qianzhengId;

  @NonNull public final TextView qianzhengState;

  @NonNull public final TextView qianzhengTime;

  @NonNull public final TextView qianzhengTitle;

  @NonNull public final TextView shenheContent;

  @NonNull public final LinearLayout shenheStateView;

  @NonNull public final LinearLayout successInfoView;

  @NonNull public final TextView typeView;

  @NonNull public final LinearLayout zhunbeiView;

  /**
   * Copies each argument into its field without checking it; bind is what guarantees none of them
   * is null, so calling this directly skips that guarantee.
   */
  public TodoType7Binding(@NonNull LinearLayout root, @NonNull RoundedImageView avatar,
      @NonNull TextView bohuiView, @NonNull LinearLayout childTaskView,
      @NonNull RelativeLayout header, @NonNull TextView infoTitle, @NonNull TextView money1,
      @NonNull TextView money2, @NonNull TextView nameView,
      @NonNull LinearLayout otherInfoView, @NonNull TextView qianzhengId,
      @NonNull TextView qianzhengState, @NonNull TextView qianzhengTime,
      @NonNull TextView qianzhengTitle, @NonNull TextView shenheContent,
      @NonNull LinearLayout shenheStateView, @NonNull LinearLayout successInfoView,
      @NonNull TextView typeView, @NonNull LinearLayout zhunbeiView) {
    this.root = root;
    this.avatar = avatar;
    this.bohuiView = bohuiView;
    this.childTaskView = childTaskView;
    this.header = header;
    this.infoTitle = infoTitle;
    this.money1 = money1;
    this.money2 = money2;
    this.nameView = nameView;
    this.otherInfoView = otherInfoView;
    this.qianzhengId = qianzhengId;
    this.qianzhengState = qianzhengState;
    this.qianzhengTime = qianzhengTime;
    this.qianzhengTitle = qianzhengTitle;
    this.shenheContent = shenheContent;
    this.shenheStateView = shenheStateView;
    this.successInfoView = successInfoView;
    this.typeView = typeView;
    this.zhunbeiView = zhunbeiView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static TodoType7Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TodoType7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater never attaches the view itself; when
    // attachToParent is true, addView below attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_todo_type_7, parent, false);
    // Attaching only after inflation keeps the returned root equal to the layout's own top view
    // rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TodoType7Binding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported.
    int id;
    // A null result at any step breaks out of this block, skipping the constructor call and
    // leaving id set to the lookup that failed.
    missingId: {
      // Order of checks decides which id is reported: with both avatar and header absent, the
      // message names avatar because it is checked first.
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

      // The id here is name while the field is nameView; renaming one does not rename the other.
      id = R.id.name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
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

      // Likewise the id type fills the field typeView, so the field name and the resource id
      // differ.
      id = R.id.type;
      TextView typeView = ViewBindings.findChildViewById(rootView, id);
      if (typeView == null) {
        break missingId;
      }

      id = R.id.zhunbei_view;
      LinearLayout zhunbeiView = ViewBindings.findChildViewById(rootView, id);
      if (zhunbeiView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; most parameters share the
      // TextView type, so a swap would still compile but put views in the wrong fields.
      return new TodoType7Binding((LinearLayout) rootView, avatar, bohuiView, childTaskView, header,
          infoTitle, money1, money2, nameView, otherInfoView, qianzhengId, qianzhengState,
          qianzhengTime, qianzhengTitle, shenheContent, shenheStateView, successInfoView, typeView,
          zhunbeiView);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows
    // which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
