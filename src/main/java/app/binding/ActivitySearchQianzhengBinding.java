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
import com.nortetec.redhat.base.widget.RefreshFooter;
import com.nortetec.redhat.base.widget.RefreshHeader;
import com.nortetec.redhat.widget.RoundLinearLayout;
import com.nortetec.redhat.widget.RoundTextView;

import c.n0_2;
import c.p0_2;
import v1.c_2;
import v1.d_2;

/**
 * Holds direct references to the views of the activity_search_qianzheng layout, so callers reach
 * each child through a field instead of looking it up by id. All fields are final and set once in
 * the constructor. An instance comes from bind only when every child below was found.
 */
public final class ActivitySearchQianzhengBinding implements c_2 {
  @n0_2
  public final FrameLayout rootView;

  @n0_2
  public final LinearLayout bohuiView;

  @n0_2
  public final RoundTextView confirmCancel;

  @n0_2
  public final TextView confirmContent;

  @n0_2
  public final TextView confirmOk;

  @n0_2
  public final EditText editAgreeMoney;

  @n0_2
  public final EditText editBohui;

  @n0_2
  public final EditText editEndQianzheng;

  @n0_2
  public final EditText editFail;

  @n0_2
  public final EditText editKeyword;

  @n0_2
  public final RoundTextView endCancel;

  @n0_2
  public final TextView endOk;

  @n0_2
  public final LinearLayout endQianzhengContainer;

  @n0_2
  public final FrameLayout endQianzhengView;

  @n0_2
  public final LinearLayout reapplyConfirmContainer;

  @n0_2
  public final FrameLayout reapplyConfirmView;

  @n0_2
  public final SwipeToLoadLayout refresh;

  @n0_2
  public final ImageView search;

  @n0_2
  public final TextView shenHeContent;

  @n0_2
  public final RoundLinearLayout shenHeSelectView;

  @n0_2
  public final FrameLayout shenHeStateListView;

  @n0_2
  public final RecyclerView shenHeStateRecyclerView;

  @n0_2
  public final RoundTextView shenheCancel;

  @n0_2
  public final TextView shenheOk;

  @n0_2
  public final RefreshFooter swipeLoadMoreFooter;

  @n0_2
  public final RefreshHeader swipeRefreshHeader;

  @n0_2
  public final RecyclerView swipeTarget;

  @n0_2
  public final LinearLayout updateShenheStateContainer;

  @n0_2
  public final FrameLayout updateShenheStateView;

  @n0_2
  public final LinearLayout updateZipContainer;

  @n0_2
  public final FrameLayout updateZipView;

  @n0_2
  public final ImageView zipArrow;

  @n0_2
  public final RoundTextView zipCancel;

  @n0_2
  public final TextView zipContent;

  @n0_2
  public final TextView zipOk;

  @n0_2
  public final FrameLayout zipSelectListView;

  @n0_2
  public final RoundLinearLayout zipSelectView;

  @n0_2
  public final TextView zipType1;

  @n0_2
  public final TextView zipType2;

  /**
   * Stores the given views as they are, with no checks. A caller who builds this by hand instead
   * of through bind must pass views that belong to one tree.
   */
  public ActivitySearchQianzhengBinding(@n0_2 FrameLayout rootView,
      @n0_2 LinearLayout bohuiView, @n0_2 RoundTextView confirmCancel,
      @n0_2 TextView confirmContent, @n0_2 TextView confirmOk,
      @n0_2 EditText editAgreeMoney, @n0_2 EditText editBohui,
      @n0_2 EditText editEndQianzheng, @n0_2 EditText editFail, @n0_2 EditText editKeyword,
      @n0_2 RoundTextView endCancel, @n0_2 TextView endOk,
      @n0_2 LinearLayout endQianzhengContainer, @n0_2 FrameLayout endQianzhengView,
      @n0_2 LinearLayout reapplyConfirmContainer, @n0_2 FrameLayout reapplyConfirmView,
      @n0_2 SwipeToLoadLayout refresh, @n0_2 ImageView search,
      @n0_2 TextView shenHeContent, @n0_2 RoundLinearLayout shenHeSelectView,
      @n0_2 FrameLayout shenHeStateListView, @n0_2 RecyclerView shenHeStateRecyclerView,
      @n0_2 RoundTextView shenheCancel, @n0_2 TextView shenheOk,
      @n0_2 RefreshFooter swipeLoadMoreFooter, @n0_2 RefreshHeader swipeRefreshHeader,
      @n0_2 RecyclerView swipeTarget, @n0_2 LinearLayout updateShenheStateContainer,
      @n0_2 FrameLayout updateShenheStateView, @n0_2 LinearLayout updateZipContainer,
      @n0_2 FrameLayout updateZipView, @n0_2 ImageView zipArrow,
      @n0_2 RoundTextView zipCancel, @n0_2 TextView zipContent, @n0_2 TextView zipOk,
      @n0_2 FrameLayout zipSelectListView, @n0_2 RoundLinearLayout zipSelectView,
      @n0_2 TextView zipType1, @n0_2 TextView zipType2) {
    this.rootView = rootView;
    this.bohuiView = bohuiView;
    this.confirmCancel = confirmCancel;
    this.confirmContent = confirmContent;
    this.confirmOk = confirmOk;
    this.editAgreeMoney = editAgreeMoney;
    this.editBohui = editBohui;
    this.editEndQianzheng = editEndQianzheng;
    this.editFail = editFail;
    this.editKeyword = editKeyword;
    this.endCancel = endCancel;
    this.endOk = endOk;
    this.endQianzhengContainer = endQianzhengContainer;
    this.endQianzhengView = endQianzhengView;
    this.reapplyConfirmContainer = reapplyConfirmContainer;
    this.reapplyConfirmView = reapplyConfirmView;
    this.refresh = refresh;
    this.search = search;
    this.shenHeContent = shenHeContent;
    this.shenHeSelectView = shenHeSelectView;
    this.shenHeStateListView = shenHeStateListView;
    this.shenHeStateRecyclerView = shenHeStateRecyclerView;
    this.shenheCancel = shenheCancel;
    this.shenheOk = shenheOk;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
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

  @Override
  @n0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static ActivitySearchQianzhengBinding inflate(@n0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @n0_2
  public static ActivitySearchQianzhengBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false still lets it supply layout params for the root.
    // Attaching is left to addView below, so the view returned here is always the layout root, not
    // the parent.
    View root = inflater.inflate(R.layout.activity_search_qianzheng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing child throws when the root is already inside
    // parent.
    return bind(root);
  }

  @n0_2
  public static ActivitySearchQianzhengBinding bind(@n0_2 View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.bohui_view;
      LinearLayout bohuiView = d_2.a(rootView, id);
      if (bohuiView == null) {
        break missingId;
      }

      id = R.id.confirm_cancel;
      RoundTextView confirmCancel = d_2.a(rootView, id);
      if (confirmCancel == null) {
        break missingId;
      }

      id = R.id.confirm_content;
      TextView confirmContent = d_2.a(rootView, id);
      if (confirmContent == null) {
        break missingId;
      }

      id = R.id.confirm_ok;
      TextView confirmOk = d_2.a(rootView, id);
      if (confirmOk == null) {
        break missingId;
      }

      id = R.id.edit_agree_money;
      EditText editAgreeMoney = d_2.a(rootView, id);
      if (editAgreeMoney == null) {
        break missingId;
      }

      id = R.id.edit_bohui;
      EditText editBohui = d_2.a(rootView, id);
      if (editBohui == null) {
        break missingId;
      }

      id = R.id.edit_end_qianzheng;
      EditText editEndQianzheng = d_2.a(rootView, id);
      if (editEndQianzheng == null) {
        break missingId;
      }

      id = R.id.edit_fail;
      EditText editFail = d_2.a(rootView, id);
      if (editFail == null) {
        break missingId;
      }

      id = R.id.edit_keyword;
      EditText editKeyword = d_2.a(rootView, id);
      if (editKeyword == null) {
        break missingId;
      }

      id = R.id.end_cancel;
      RoundTextView endCancel = d_2.a(rootView, id);
      if (endCancel == null) {
        break missingId;
      }

      id = R.id.end_ok;
      TextView endOk = d_2.a(rootView, id);
      if (endOk == null) {
        break missingId;
      }

      id = R.id.end_qianzheng_container;
      LinearLayout endQianzhengContainer = d_2.a(rootView, id);
      if (endQianzhengContainer == null) {
        break missingId;
      }

      id = R.id.end_qianzheng_view;
      FrameLayout endQianzhengView = d_2.a(rootView, id);
      if (endQianzhengView == null) {
        break missingId;
      }

      id = R.id.reapply_confirm_container;
      LinearLayout reapplyConfirmContainer = d_2.a(rootView, id);
      if (reapplyConfirmContainer == null) {
        break missingId;
      }

      id = R.id.reapply_confirm_view;
      FrameLayout reapplyConfirmView = d_2.a(rootView, id);
      if (reapplyConfirmView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeToLoadLayout refresh = d_2.a(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = d_2.a(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.shen_he_content;
      TextView shenHeContent = d_2.a(rootView, id);
      if (shenHeContent == null) {
        break missingId;
      }

      id = R.id.shen_he_select_view;
      RoundLinearLayout shenHeSelectView = d_2.a(rootView, id);
      if (shenHeSelectView == null) {
        break missingId;
      }

      id = R.id.shen_he_state_list_view;
      FrameLayout shenHeStateListView = d_2.a(rootView, id);
      if (shenHeStateListView == null) {
        break missingId;
      }

      id = R.id.shen_he_state_recycler_view;
      RecyclerView shenHeStateRecyclerView = d_2.a(rootView, id);
      if (shenHeStateRecyclerView == null) {
        break missingId;
      }

      id = R.id.shenhe_cancel;
      RoundTextView shenheCancel = d_2.a(rootView, id);
      if (shenheCancel == null) {
        break missingId;
      }

      id = R.id.shenhe_ok;
      TextView shenheOk = d_2.a(rootView, id);
      if (shenheOk == null) {
        break missingId;
      }

      // The three swipe_ ids are the ones SwipeToLoadLayout uses for its header, target and footer
      // children, so renaming them in the layout breaks more than this binding.
      id = R.id.swipe_load_more_footer;
      RefreshFooter swipeLoadMoreFooter = d_2.a(rootView, id);
      if (swipeLoadMoreFooter == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      RefreshHeader swipeRefreshHeader = d_2.a(rootView, id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      RecyclerView swipeTarget = d_2.a(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      id = R.id.update_shenhe_state_container;
      LinearLayout updateShenheStateContainer = d_2.a(rootView, id);
      if (updateShenheStateContainer == null) {
        break missingId;
      }

      id = R.id.update_shenhe_state_view;
      FrameLayout updateShenheStateView = d_2.a(rootView, id);
      if (updateShenheStateView == null) {
        break missingId;
      }

      id = R.id.update_zip_container;
      LinearLayout updateZipContainer = d_2.a(rootView, id);
      if (updateZipContainer == null) {
        break missingId;
      }

      id = R.id.update_zip_view;
      FrameLayout updateZipView = d_2.a(rootView, id);
      if (updateZipView == null) {
        break missingId;
      }

      id = R.id.zip_arrow;
      ImageView zipArrow = d_2.a(rootView, id);
      if (zipArrow == null) {
        break missingId;
      }

      id = R.id.zip_cancel;
      RoundTextView zipCancel = d_2.a(rootView, id);
      if (zipCancel == null) {
        break missingId;
      }

      id = R.id.zip_content;
      TextView zipContent = d_2.a(rootView, id);
      if (zipContent == null) {
        break missingId;
      }

      id = R.id.zip_ok;
      TextView zipOk = d_2.a(rootView, id);
      if (zipOk == null) {
        break missingId;
      }

      id = R.id.zip_select_list_view;
      FrameLayout zipSelectListView = d_2.a(rootView, id);
      if (zipSelectListView == null) {
        break missingId;
      }

      id = R.id.zip_select_view;
      RoundLinearLayout zipSelectView = d_2.a(rootView, id);
      if (zipSelectView == null) {
        break missingId;
      }

      id = R.id.zip_type_1;
      TextView zipType1 = d_2.a(rootView, id);
      if (zipType1 == null) {
        break missingId;
      }

      id = R.id.zip_type_2;
      TextView zipType2 = d_2.a(rootView, id);
      if (zipType2 == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout. Any other root type throws
      // ClassCastException here, even when every child exists.
      return new ActivitySearchQianzhengBinding((FrameLayout) rootView, bohuiView, confirmCancel,
          confirmContent, confirmOk, editAgreeMoney, editBohui, editEndQianzheng, editFail,
          editKeyword, endCancel, endOk, endQianzhengContainer, endQianzhengView,
          reapplyConfirmContainer, reapplyConfirmView, refresh, search, shenHeContent,
          shenHeSelectView, shenHeStateListView, shenHeStateRecyclerView, shenheCancel, shenheOk,
          swipeLoadMoreFooter, swipeRefreshHeader, swipeTarget, updateShenheStateContainer,
          updateShenheStateView, updateZipContainer, updateZipView, zipArrow, zipCancel,
          zipContent, zipOk, zipSelectListView, zipSelectView, zipType1, zipType2);
    }
    // Turns the numeric id into its resource name in the form package:id/entry, for example one
    // ending in id/zip_ok when only that view is absent. An id with no name makes getResourceName
    // throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a thrown NullPointerException, never as a null binding, so a
    // caller that wants to recover has to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
