/*
 * Binds the item_zhao_cai layout, a LinearLayout root, into twenty-seven final fields. These are
 * single views plus three numbered sets of four: commentN TextViews, stateN RoundViews and viewN
 * LinearLayouts. Both inflate overloads build the tree and hand it to bind. bind resolves every
 * child by id in a fixed order and throws at the first one missing, naming it. Because bind
 * requires all twenty-seven, a layout that drops any of these views fails at bind time rather than
 * when the field is first used.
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
import com.nortetec.redhat.widget.RoundView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and assigned once in the constructor, so an instance always refers to the
 * views it was built with.
 */
public final class ItemZhaoCaiBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnModify;

  @NonNull
  public final TextView btnReject;

  /**
   * btnView is a LinearLayout, unlike the three btn-prefixed TextViews, so it is a ViewGroup
   * rather than a text view.
   */
  @NonNull
  public final LinearLayout btnView;

  @NonNull
  public final TextView comment1;

  @NonNull
  public final TextView comment2;

  @NonNull
  public final TextView comment3;

  @NonNull
  public final TextView comment4;

  @NonNull
  public final TextView createTime;

  /**
   * header is the only RelativeLayout among the fields.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final LinearLayout shenheListView;

  @NonNull
  public final LinearLayout shenheStateView;

  @NonNull
  public final TextView state;

  /**
   * state1 to state4 use the RoundView type from the imported widget package; bind fetches them
   * right after the state TextView.
   */
  @NonNull
  public final RoundView state1;

  @NonNull
  public final RoundView state2;

  @NonNull
  public final RoundView state3;

  @NonNull
  public final RoundView state4;

  @NonNull
  public final LinearLayout stepView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  @NonNull
  public final LinearLayout view1;

  @NonNull
  public final LinearLayout view2;

  @NonNull
  public final LinearLayout view3;

  @NonNull
  public final LinearLayout view4;

  public ItemZhaoCaiBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull TextView btnAgree, @NonNull TextView btnModify, @NonNull TextView btnReject,
      @NonNull LinearLayout btnView, @NonNull TextView comment1, @NonNull TextView comment2,
      @NonNull TextView comment3, @NonNull TextView comment4, @NonNull TextView createTime,
      @NonNull RelativeLayout header, @NonNull TextView name, @NonNull TextView number,
      @NonNull LinearLayout shenheListView, @NonNull LinearLayout shenheStateView,
      @NonNull TextView state, @NonNull RoundView state1, @NonNull RoundView state2,
      @NonNull RoundView state3, @NonNull RoundView state4, @NonNull LinearLayout stepView,
      @NonNull TextView title, @NonNull TextView type, @NonNull LinearLayout view1,
      @NonNull LinearLayout view2, @NonNull LinearLayout view3, @NonNull LinearLayout view4) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.btnAgree = btnAgree;
    this.btnModify = btnModify;
    this.btnReject = btnReject;
    this.btnView = btnView;
    this.comment1 = comment1;
    this.comment2 = comment2;
    this.comment3 = comment3;
    this.comment4 = comment4;
    this.createTime = createTime;
    this.header = header;
    this.name = name;
    this.number = number;
    this.shenheListView = shenheListView;
    this.shenheStateView = shenheStateView;
    this.state = state;
    this.state1 = state1;
    this.state2 = state2;
    this.state3 = state3;
    this.state4 = state4;
    this.stepView = stepView;
    this.title = title;
    this.type = type;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind cast, typed as LinearLayout instead of the View the
    // interface declares.
    return rootView;
  }

  @NonNull
  public static ItemZhaoCaiBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent, no layout params from one, and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZhaoCaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the new root; passing true would return the parent, and
    // bind would then look for the ids under the parent instead.
    View root = inflater.inflate(R.layout.item_zhao_cai, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; with a null one this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZhaoCaiBinding bind(@NonNull View rootView) {
    // id is overwritten before each of the twenty-seven lookups, so when the block is left early
    // it still holds the id that failed.
    int id;
    missingId: {
      // Lookups run in the fixed order below and only the first missing id is reported, so a
      // layout lacking both header and view_4 yields a message naming header.
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.btn_agree;
      TextView btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_modify;
      TextView btnModify = ViewBindings.findChildViewById(rootView, id);
      if (btnModify == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      TextView btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.btn_view;
      // Each lookup is typed by its local variable; findChildViewById is generic, so a child of
      // another class under btn_view would throw ClassCastException here instead of returning
      // null.
      LinearLayout btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.comment_1;
      TextView comment1 = ViewBindings.findChildViewById(rootView, id);
      if (comment1 == null) {
        break missingId;
      }

      id = R.id.comment_2;
      TextView comment2 = ViewBindings.findChildViewById(rootView, id);
      if (comment2 == null) {
        break missingId;
      }

      id = R.id.comment_3;
      TextView comment3 = ViewBindings.findChildViewById(rootView, id);
      if (comment3 == null) {
        break missingId;
      }

      id = R.id.comment_4;
      TextView comment4 = ViewBindings.findChildViewById(rootView, id);
      if (comment4 == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      // shenheListView and shenheStateView are both LinearLayouts found by separate ids; only
      // presence and type are checked, so ids swapped in the layout would bind each field to the
      // other's view with no error.
      id = R.id.shenhe_list_view;
      LinearLayout shenheListView = ViewBindings.findChildViewById(rootView, id);
      if (shenheListView == null) {
        break missingId;
      }

      id = R.id.shenhe_state_view;
      LinearLayout shenheStateView = ViewBindings.findChildViewById(rootView, id);
      if (shenheStateView == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.state_1;
      RoundView state1 = ViewBindings.findChildViewById(rootView, id);
      if (state1 == null) {
        break missingId;
      }

      id = R.id.state_2;
      RoundView state2 = ViewBindings.findChildViewById(rootView, id);
      if (state2 == null) {
        break missingId;
      }

      id = R.id.state_3;
      RoundView state3 = ViewBindings.findChildViewById(rootView, id);
      if (state3 == null) {
        break missingId;
      }

      id = R.id.state_4;
      RoundView state4 = ViewBindings.findChildViewById(rootView, id);
      if (state4 == null) {
        break missingId;
      }

      id = R.id.step_view;
      LinearLayout stepView = ViewBindings.findChildViewById(rootView, id);
      if (stepView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.view_1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      LinearLayout view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_4;
      LinearLayout view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // Reached only after all twenty-seven lookups succeed; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemZhaoCaiBinding((LinearLayout) rootView, avatar, btnAgree, btnModify, btnReject,
          btnView, comment1, comment2, comment3, comment4, createTime, header, name, number,
          shenheListView, shenheStateView, state, state1, state2, state3, state4, stepView, title,
          type, view1, view2, view3, view4);
    }
    // getResourceName gives the full package:type/entry name, so a missing view_2 is reported with
    // a name ending in id/view_2.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the failure type, so a missing view surfaces as an unchecked
    // exception from bind and from both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
