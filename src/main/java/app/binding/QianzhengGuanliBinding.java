/*
 * Binds the views of the activity_qianzheng_guanli layout to typed final fields, so callers reach
 * each one without their own findViewById calls. Callers start from either inflate overload, which
 * inflates the layout and hands its root to bind, or they call bind directly on a root they
 * already hold. bind looks up every child id in a fixed order and stops at the first one it cannot
 * find, throwing a NullPointerException that names that id. Only when all ids are found does it
 * build the binding through the constructor. One child is wrapped in its own QianzhengStatBinding
 * instead of being stored as a view, and getRoot returns the outer FrameLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvolix.rwg.R;
import com.google.android.material.appbar.AppBarLayout;
import com.nortetec.redhat.base.widget.RefreshFooter;
import com.nortetec.redhat.base.widget.RefreshHeader;
import com.nortetec.redhat.widget.RoundLinearLayout;
import com.nortetec.redhat.widget.RoundTextView;
import com.nortetec.redhat.widget.TitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds no state beyond these final references, so one instance stays tied to the view tree it was
 * bound from; binding a fresh inflation gives a new instance rather than updating this one.
 */
public final class QianzhengGuanliBinding implements ViewBinding {
  /**
   * The outer view of the layout, returned by getRoot. bind casts the view it was given to
   * FrameLayout, so a root of another type fails there with a ClassCastException before this field
   * is set.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout addQianzheng;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout bohuiView;

  @NonNull
  public final RoundTextView confirmCancel;

  @NonNull
  public final TextView confirmContent;

  @NonNull
  public final TextView confirmOk;

  @NonNull
  public final EditText editAgreeMoney;

  @NonNull
  public final EditText editBohui;

  @NonNull
  public final EditText editEndQianzheng;

  @NonNull
  public final EditText editFail;

  @NonNull
  public final RoundTextView endCancel;

  @NonNull
  public final TextView endOk;

  @NonNull
  public final LinearLayout endQianzhengContainer;

  @NonNull
  public final FrameLayout endQianzhengView;

  @NonNull
  public final TextView filterKey;

  @NonNull
  public final LinearLayout filterKeyView;

  @NonNull
  public final FrameLayout filterList;

  @NonNull
  public final RecyclerView filterListView;

  @NonNull
  public final LinearLayout filterListWrapper;

  @NonNull
  public final TextView filterValue;

  @NonNull
  public final ImageView filterValueArrow;

  @NonNull
  public final LinearLayout filterValueView;

  /**
   * Unlike the other fields this is a binding, not a view: bind finds the included child under
   * qianzheng_stat_layout and passes it to QianzhengStatBinding.bind, so its inner views are
   * reached through this object.
   */
  @NonNull
  public final QianzhengStatBinding qianzhengStatLayout;

  @NonNull
  public final LinearLayout reapplyConfirmContainer;

  @NonNull
  public final FrameLayout reapplyConfirmView;

  /**
   * The header, footer and swipe_target list fields further down are looked up from the same root
   * independently, so this field gives no route to them; use their own fields.
   */
  @NonNull
  public final SwipeToLoadLayout refresh;

  @NonNull
  public final TextView shenHeContent;

  @NonNull
  public final RoundLinearLayout shenHeSelectView;

  @NonNull
  public final FrameLayout shenHeStateListView;

  @NonNull
  public final RecyclerView shenHeStateRecyclerView;

  @NonNull
  public final RoundTextView shenheCancel;

  @NonNull
  public final TextView shenheOk;

  @NonNull
  public final RefreshFooter swipeLoadMoreFooter;

  @NonNull
  public final RefreshHeader swipeRefreshHeader;

  @NonNull
  public final RecyclerView swipeTarget;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout toLedger;

  @NonNull
  public final LinearLayout updateShenheStateContainer;

  @NonNull
  public final FrameLayout updateShenheStateView;

  @NonNull
  public final LinearLayout updateZipContainer;

  @NonNull
  public final FrameLayout updateZipView;

  @NonNull
  public final ImageView zipArrow;

  @NonNull
  public final RoundTextView zipCancel;

  @NonNull
  public final TextView zipContent;

  @NonNull
  public final TextView zipOk;

  @NonNull
  public final FrameLayout zipSelectListView;

  @NonNull
  public final RoundLinearLayout zipSelectView;

  @NonNull
  public final TextView zipType1;

  @NonNull
  public final TextView zipType2;

  /**
   * Only stores what it is given and checks nothing, so a caller other than bind could pass views
   * from any tree. The argument order must match the call in bind exactly: many parameters share a
   * type (TextView, LinearLayout, FrameLayout, RecyclerView), so two swapped arguments still
   * compile but leave fields pointing at the wrong views.
   */
  public QianzhengGuanliBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout addQianzheng,
      @NonNull AppBarLayout appBar, @NonNull LinearLayout bohuiView,
      @NonNull RoundTextView confirmCancel, @NonNull TextView confirmContent,
      @NonNull TextView confirmOk, @NonNull EditText editAgreeMoney, @NonNull EditText editBohui,
      @NonNull EditText editEndQianzheng, @NonNull EditText editFail,
      @NonNull RoundTextView endCancel, @NonNull TextView endOk,
      @NonNull LinearLayout endQianzhengContainer, @NonNull FrameLayout endQianzhengView,
      @NonNull TextView filterKey, @NonNull LinearLayout filterKeyView,
      @NonNull FrameLayout filterList, @NonNull RecyclerView filterListView,
      @NonNull LinearLayout filterListWrapper, @NonNull TextView filterValue,
      @NonNull ImageView filterValueArrow, @NonNull LinearLayout filterValueView,
      @NonNull QianzhengStatBinding qianzhengStatLayout,
      @NonNull LinearLayout reapplyConfirmContainer, @NonNull FrameLayout reapplyConfirmView,
      @NonNull SwipeToLoadLayout refresh, @NonNull TextView shenHeContent,
      @NonNull RoundLinearLayout shenHeSelectView, @NonNull FrameLayout shenHeStateListView,
      @NonNull RecyclerView shenHeStateRecyclerView, @NonNull RoundTextView shenheCancel,
      @NonNull TextView shenheOk, @NonNull RefreshFooter swipeLoadMoreFooter,
      @NonNull RefreshHeader swipeRefreshHeader, @NonNull RecyclerView swipeTarget,
      @NonNull TitleBar titleBar, @NonNull LinearLayout toLedger,
      @NonNull LinearLayout updateShenheStateContainer,
      @NonNull FrameLayout updateShenheStateView, @NonNull LinearLayout updateZipContainer,
      @NonNull FrameLayout updateZipView, @NonNull ImageView zipArrow,
      @NonNull RoundTextView zipCancel, @NonNull TextView zipContent, @NonNull TextView zipOk,
      @NonNull FrameLayout zipSelectListView, @NonNull RoundLinearLayout zipSelectView,
      @NonNull TextView zipType1, @NonNull TextView zipType2) {
    // Because the fields are final, this is the only place they are set. Adding a view to the
    // binding therefore needs a field, a parameter, an assignment here and a lookup in bind, all
    // kept in the same order.
    this.rootView = rootView;
    this.addQianzheng = addQianzheng;
    this.appBar = appBar;
    this.bohuiView = bohuiView;
    this.confirmCancel = confirmCancel;
    this.confirmContent = confirmContent;
    this.confirmOk = confirmOk;
    this.editAgreeMoney = editAgreeMoney;
    this.editBohui = editBohui;
    this.editEndQianzheng = editEndQianzheng;
    this.editFail = editFail;
    this.endCancel = endCancel;
    this.endOk = endOk;
    this.endQianzhengContainer = endQianzhengContainer;
    this.endQianzhengView = endQianzhengView;
    this.filterKey = filterKey;
    this.filterKeyView = filterKeyView;
    this.filterList = filterList;
    this.filterListView = filterListView;
    this.filterListWrapper = filterListWrapper;
    this.filterValue = filterValue;
    this.filterValueArrow = filterValueArrow;
    this.filterValueView = filterValueView;
    this.qianzhengStatLayout = qianzhengStatLayout;
    this.reapplyConfirmContainer = reapplyConfirmContainer;
    this.reapplyConfirmView = reapplyConfirmView;
    this.refresh = refresh;
    this.shenHeContent = shenHeContent;
    this.shenHeSelectView = shenHeSelectView;
    this.shenHeStateListView = shenHeStateListView;
    this.shenHeStateRecyclerView = shenHeStateRecyclerView;
    this.shenheCancel = shenheCancel;
    this.shenheOk = shenheOk;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
    this.titleBar = titleBar;
    this.toLedger = toLedger;
    this.updateShenheStateContainer = updateShenheStateContainer;
    this.updateShenheStateView = updateShenheStateView;
    this.updateZipContainer = updateZipContainer;
    this.updateZipView = updateZipView;
    this.zipArrow = zipArrow;
    this.zipCancel = zipCancel;
    this.zipContent = zipContent;
    this.zipOk = zipOk;
    this.zipSelectListView = zipSelectListView;
    this.zipSelectView = zipSelectView;
    this.zipType1 = zipType1;
    this.zipType2 = zipType2;
  }

  /**
   * Satisfies ViewBinding with the narrower FrameLayout return type, handing back the same root
   * that bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not attached
   * anywhere; adding it to a view hierarchy is left to the caller.
   */
  @NonNull
  public static QianzhengGuanliBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced directly to add
   * the root.
   */
  @NonNull
  public static QianzhengGuanliBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams suited to it, but attachment is
    // always deferred with false and done below. If true were passed here, inflate would return
    // the parent instead of the layout's root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_qianzheng_guanli, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the inflated root whether or not it was attached; a missing id ends in the
    // exception thrown at the end of bind, after any attach has already happened.
    return bind(root);
  }

  /**
   * Also works on a view inflated elsewhere, as long as it is a FrameLayout containing every id
   * below. Nothing is cached, so each call repeats all the lookups and returns a new instance.
   */
  @NonNull
  public static QianzhengGuanliBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so it still holds the last id tried after a break. Each
    // step sets it before its lookup, so on failure it names the view that was not found.
    int id;
    // A labelled block used as a single failure exit: any break jumps past the return straight to
    // the error path, so each lookup needs only one null check rather than a further level of
    // nesting.
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent only the first in this
      // sequence is reported. For example, if both add_qianzheng and zip_type_2 are missing, the
      // message names add_qianzheng.
      id = R.id.add_qianzheng;
      // findChildViewById searches the descendants of rootView and yields null when the id is
      // absent. Its result is assigned to the declared type without a checked cast, so a view of
      // another class under this id would fail with a ClassCastException rather than take this
      // null path.
      LinearLayout addQianzheng = ViewBindings.findChildViewById(rootView, id);
      if (addQianzheng == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bohui_view;
      LinearLayout bohuiView = ViewBindings.findChildViewById(rootView, id);
      if (bohuiView == null) {
        break missingId;
      }

      id = R.id.confirm_cancel;
      RoundTextView confirmCancel = ViewBindings.findChildViewById(rootView, id);
      if (confirmCancel == null) {
        break missingId;
      }

      id = R.id.confirm_content;
      TextView confirmContent = ViewBindings.findChildViewById(rootView, id);
      if (confirmContent == null) {
        break missingId;
      }

      id = R.id.confirm_ok;
      TextView confirmOk = ViewBindings.findChildViewById(rootView, id);
      if (confirmOk == null) {
        break missingId;
      }

      id = R.id.edit_agree_money;
      EditText editAgreeMoney = ViewBindings.findChildViewById(rootView, id);
      if (editAgreeMoney == null) {
        break missingId;
      }

      id = R.id.edit_bohui;
      EditText editBohui = ViewBindings.findChildViewById(rootView, id);
      if (editBohui == null) {
        break missingId;
      }

      id = R.id.edit_end_qianzheng;
      EditText editEndQianzheng = ViewBindings.findChildViewById(rootView, id);
      if (editEndQianzheng == null) {
        break missingId;
      }

      id = R.id.edit_fail;
      EditText editFail = ViewBindings.findChildViewById(rootView, id);
      if (editFail == null) {
        break missingId;
      }

      id = R.id.end_cancel;
      RoundTextView endCancel = ViewBindings.findChildViewById(rootView, id);
      if (endCancel == null) {
        break missingId;
      }

      id = R.id.end_ok;
      TextView endOk = ViewBindings.findChildViewById(rootView, id);
      if (endOk == null) {
        break missingId;
      }

      id = R.id.end_qianzheng_container;
      LinearLayout endQianzhengContainer = ViewBindings.findChildViewById(rootView, id);
      if (endQianzhengContainer == null) {
        break missingId;
      }

      id = R.id.end_qianzheng_view;
      FrameLayout endQianzhengView = ViewBindings.findChildViewById(rootView, id);
      if (endQianzhengView == null) {
        break missingId;
      }

      id = R.id.filter_key;
      TextView filterKey = ViewBindings.findChildViewById(rootView, id);
      if (filterKey == null) {
        break missingId;
      }

      id = R.id.filter_key_view;
      LinearLayout filterKeyView = ViewBindings.findChildViewById(rootView, id);
      if (filterKeyView == null) {
        break missingId;
      }

      id = R.id.filter_list;
      FrameLayout filterList = ViewBindings.findChildViewById(rootView, id);
      if (filterList == null) {
        break missingId;
      }

      id = R.id.filter_list_view;
      RecyclerView filterListView = ViewBindings.findChildViewById(rootView, id);
      if (filterListView == null) {
        break missingId;
      }

      id = R.id.filter_list_wrapper;
      LinearLayout filterListWrapper = ViewBindings.findChildViewById(rootView, id);
      if (filterListWrapper == null) {
        break missingId;
      }

      id = R.id.filter_value;
      TextView filterValue = ViewBindings.findChildViewById(rootView, id);
      if (filterValue == null) {
        break missingId;
      }

      id = R.id.filter_value_arrow;
      ImageView filterValueArrow = ViewBindings.findChildViewById(rootView, id);
      if (filterValueArrow == null) {
        break missingId;
      }

      id = R.id.filter_value_view;
      LinearLayout filterValueView = ViewBindings.findChildViewById(rootView, id);
      if (filterValueView == null) {
        break missingId;
      }

      id = R.id.qianzheng_stat_layout;
      // Fetched as a plain View because only the root of the included layout is needed here; its
      // own children are resolved by the nested binding.
      View qianzhengStatLayout = ViewBindings.findChildViewById(rootView, id);
      if (qianzhengStatLayout == null) {
        break missingId;
      }
      // Built at once, before the remaining lookups, so if it throws, that failure surfaces ahead
      // of any missing id later in the sequence.
      QianzhengStatBinding binding_qianzhengStatLayout = QianzhengStatBinding.bind(qianzhengStatLayout);

      id = R.id.reapply_confirm_container;
      LinearLayout reapplyConfirmContainer = ViewBindings.findChildViewById(rootView, id);
      if (reapplyConfirmContainer == null) {
        break missingId;
      }

      id = R.id.reapply_confirm_view;
      FrameLayout reapplyConfirmView = ViewBindings.findChildViewById(rootView, id);
      if (reapplyConfirmView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeToLoadLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.shen_he_content;
      TextView shenHeContent = ViewBindings.findChildViewById(rootView, id);
      if (shenHeContent == null) {
        break missingId;
      }

      id = R.id.shen_he_select_view;
      RoundLinearLayout shenHeSelectView = ViewBindings.findChildViewById(rootView, id);
      if (shenHeSelectView == null) {
        break missingId;
      }

      id = R.id.shen_he_state_list_view;
      FrameLayout shenHeStateListView = ViewBindings.findChildViewById(rootView, id);
      if (shenHeStateListView == null) {
        break missingId;
      }

      id = R.id.shen_he_state_recycler_view;
      RecyclerView shenHeStateRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (shenHeStateRecyclerView == null) {
        break missingId;
      }

      id = R.id.shenhe_cancel;
      RoundTextView shenheCancel = ViewBindings.findChildViewById(rootView, id);
      if (shenheCancel == null) {
        break missingId;
      }

      id = R.id.shenhe_ok;
      TextView shenheOk = ViewBindings.findChildViewById(rootView, id);
      if (shenheOk == null) {
        break missingId;
      }

      id = R.id.swipe_load_more_footer;
      RefreshFooter swipeLoadMoreFooter = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadMoreFooter == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      RefreshHeader swipeRefreshHeader = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      RecyclerView swipeTarget = ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.to_ledger;
      LinearLayout toLedger = ViewBindings.findChildViewById(rootView, id);
      if (toLedger == null) {
        break missingId;
      }

      id = R.id.update_shenhe_state_container;
      LinearLayout updateShenheStateContainer = ViewBindings.findChildViewById(rootView, id);
      if (updateShenheStateContainer == null) {
        break missingId;
      }

      id = R.id.update_shenhe_state_view;
      FrameLayout updateShenheStateView = ViewBindings.findChildViewById(rootView, id);
      if (updateShenheStateView == null) {
        break missingId;
      }

      id = R.id.update_zip_container;
      LinearLayout updateZipContainer = ViewBindings.findChildViewById(rootView, id);
      if (updateZipContainer == null) {
        break missingId;
      }

      id = R.id.update_zip_view;
      FrameLayout updateZipView = ViewBindings.findChildViewById(rootView, id);
      if (updateZipView == null) {
        break missingId;
      }

      id = R.id.zip_arrow;
      ImageView zipArrow = ViewBindings.findChildViewById(rootView, id);
      if (zipArrow == null) {
        break missingId;
      }

      id = R.id.zip_cancel;
      RoundTextView zipCancel = ViewBindings.findChildViewById(rootView, id);
      if (zipCancel == null) {
        break missingId;
      }

      id = R.id.zip_content;
      TextView zipContent = ViewBindings.findChildViewById(rootView, id);
      if (zipContent == null) {
        break missingId;
      }

      id = R.id.zip_ok;
      TextView zipOk = ViewBindings.findChildViewById(rootView, id);
      if (zipOk == null) {
        break missingId;
      }

      id = R.id.zip_select_list_view;
      FrameLayout zipSelectListView = ViewBindings.findChildViewById(rootView, id);
      if (zipSelectListView == null) {
        break missingId;
      }

      id = R.id.zip_select_view;
      RoundLinearLayout zipSelectView = ViewBindings.findChildViewById(rootView, id);
      if (zipSelectView == null) {
        break missingId;
      }

      // The last lookups. A view that bind must require is added here in the same pattern, setting
      // id first so the error path still names it.
      id = R.id.zip_type_1;
      TextView zipType1 = ViewBindings.findChildViewById(rootView, id);
      if (zipType1 == null) {
        break missingId;
      }

      id = R.id.zip_type_2;
      TextView zipType2 = ViewBindings.findChildViewById(rootView, id);
      if (zipType2 == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so all arguments are non-null. The cast is
      // where a root that is not a FrameLayout fails, and the nested binding is passed in place of
      // its raw view.
      return new QianzhengGuanliBinding((FrameLayout) rootView, addQianzheng, appBar, bohuiView,
          confirmCancel, confirmContent, confirmOk, editAgreeMoney, editBohui, editEndQianzheng,
          editFail, endCancel, endOk, endQianzhengContainer, endQianzhengView, filterKey,
          filterKeyView, filterList, filterListView, filterListWrapper, filterValue,
          filterValueArrow, filterValueView, binding_qianzhengStatLayout, reapplyConfirmContainer,
          reapplyConfirmView, refresh, shenHeContent, shenHeSelectView, shenHeStateListView,
          shenHeStateRecyclerView, shenheCancel, shenheOk, swipeLoadMoreFooter, swipeRefreshHeader,
          swipeTarget, titleBar, toLedger, updateShenheStateContainer, updateShenheStateView,
          updateZipContainer, updateZipView, zipArrow, zipCancel, zipContent, zipOk,
          zipSelectListView, zipSelectView, zipType1, zipType2);
    }
    // Reached only when a required child view was not found; id holds the missing one
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resolved resource name, which carries the package, type and entry name
    // rather than the bare number, so the message points straight at the absent view in the
    // layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
