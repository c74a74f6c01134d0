/*
 * Holds typed references to the views a search screen layout must contain, so callers reach them
 * as fields instead of repeating id lookups. Callers normally enter through inflate, which builds
 * the view tree from activity_search_qianzheng and passes its root to bind. bind can also be
 * called directly on a tree inflated elsewhere. bind resolves each required child id in a fixed
 * order and either returns a fully populated instance or throws, naming the first id it could not
 * find. Every field is final and is set once by the constructor, so an instance has no mutable
 * state of its own.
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
import com.nortetec.redhat.base.widget.RefreshFooter;
import com.nortetec.redhat.base.widget.RefreshHeader;
import com.nortetec.redhat.widget.RoundLinearLayout;
import com.nortetec.redhat.widget.RoundTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * An instance stays tied to the view tree it was bound to. If the layout is inflated again, a new
 * binding is needed, because these final fields keep pointing at the old views.
 */
public final class ActivitySearchQianzhengBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns. bind casts the view it receives to
   * FrameLayout, so the layout's top element must be a FrameLayout; otherwise bind fails with
   * ClassCastException after every lookup has succeeded.
   */
  @NonNull
  public final FrameLayout rootView;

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
  public final EditText editKeyword;

  @NonNull
  public final RoundTextView endCancel;

  @NonNull
  public final TextView endOk;

  @NonNull
  public final LinearLayout endQianzhengContainer;

  @NonNull
  public final FrameLayout endQianzhengView;

  @NonNull
  public final LinearLayout reapplyConfirmContainer;

  @NonNull
  public final FrameLayout reapplyConfirmView;

  /**
   * This layout is looked up on its own, apart from its header, target and footer. bind only
   * checks that all four exist somewhere under the root, not that they are nested inside this one.
   */
  @NonNull
  public final SwipeToLoadLayout refresh;

  @NonNull
  public final ImageView search;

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

  /**
   * The ids swipe_load_more_footer, swipe_refresh_header and swipe_target are the ones
   * SwipeToLoadLayout looks for among its children. Renaming them in the layout would break the
   * swipe layout as well as bind.
   */
  @NonNull
  public final RefreshFooter swipeLoadMoreFooter;

  @NonNull
  public final RefreshHeader swipeRefreshHeader;

  /**
   * This is the second RecyclerView besides shenHeStateRecyclerView. The two share a type, so only
   * their field names and ids tell them apart.
   */
  @NonNull
  public final RecyclerView swipeTarget;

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
   * Parameters are positional, and many share a type: several TextView, EditText, RoundTextView,
   * LinearLayout and FrameLayout arguments. Reordering them in a call still compiles but wires
   * views to the wrong fields.
   */
  public ActivitySearchQianzhengBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bohuiView, @NonNull RoundTextView confirmCancel,
      @NonNull TextView confirmContent, @NonNull TextView confirmOk,
      @NonNull EditText editAgreeMoney, @NonNull EditText editBohui,
      @NonNull EditText editEndQianzheng, @NonNull EditText editFail, @NonNull EditText editKeyword,
      @NonNull RoundTextView endCancel, @NonNull TextView endOk,
      @NonNull LinearLayout endQianzhengContainer, @NonNull FrameLayout endQianzhengView,
      @NonNull LinearLayout reapplyConfirmContainer, @NonNull FrameLayout reapplyConfirmView,
      @NonNull SwipeToLoadLayout refresh, @NonNull ImageView search,
      @NonNull TextView shenHeContent, @NonNull RoundLinearLayout shenHeSelectView,
      @NonNull FrameLayout shenHeStateListView, @NonNull RecyclerView shenHeStateRecyclerView,
      @NonNull RoundTextView shenheCancel, @NonNull TextView shenheOk,
      @NonNull RefreshFooter swipeLoadMoreFooter, @NonNull RefreshHeader swipeRefreshHeader,
      @NonNull RecyclerView swipeTarget, @NonNull LinearLayout updateShenheStateContainer,
      @NonNull FrameLayout updateShenheStateView, @NonNull LinearLayout updateZipContainer,
      @NonNull FrameLayout updateZipView, @NonNull ImageView zipArrow,
      @NonNull RoundTextView zipCancel, @NonNull TextView zipContent, @NonNull TextView zipOk,
      @NonNull FrameLayout zipSelectListView, @NonNull RoundLinearLayout zipSelectView,
      @NonNull TextView zipType1, @NonNull TextView zipType2) {
    // These are plain assignments with no null checks. @NonNull is an annotation for tools and
    // does not reject null at run time.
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

  /**
   * Returns the layout's top FrameLayout, which is the view a host puts on screen, for example
   * with setContentView.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent: the root is inflated without a parent's layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivitySearchQianzhengBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent; with a null parent, addView below throws
   * NullPointerException.
   */
  @NonNull
  public static ActivitySearchQianzhengBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but the attach
    // flag is always false. With true, LayoutInflater would return the parent instead of the
    // layout's own root, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_search_qianzheng, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a view is missing, the exception is thrown after
    // the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree already inflated from this layout. Each id is searched for among the views
   * beneath rootView.
   */
  @NonNull
  public static ActivitySearchQianzhengBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step stores its id in id before the lookup and breaks out on null. After the block, id
    // therefore names exactly the first missing view. The return inside the block is the only way
    // to leave it normally.
    missingId: {
      // Lookups run in the same order as the fields. The first missing id stops the rest, so if
      // both zip_ok and zip_type_1 are absent, only zip_ok is reported.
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

      id = R.id.edit_keyword;
      EditText editKeyword = ViewBindings.findChildViewById(rootView, id);
      if (editKeyword == null) {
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

      // A null result here means no view with id refresh exists anywhere in the searched tree. A
      // view with that id but a different class would instead fail with ClassCastException at this
      // assignment.
      id = R.id.refresh;
      SwipeToLoadLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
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

      // The ids zip_type_1 and zip_type_2 keep their underscore-digit form in R.id, while the
      // fields drop the underscores, becoming zipType1 and zipType2.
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

      // Reached only when all lookups succeeded. The arguments follow the constructor's order
      // exactly. The rootView cast happens here, so a root of another type raises
      // ClassCastException, not the missing-view error below.
      return new ActivitySearchQianzhengBinding((FrameLayout) rootView, bohuiView, confirmCancel,
          confirmContent, confirmOk, editAgreeMoney, editBohui, editEndQianzheng, editFail,
          editKeyword, endCancel, endOk, endQianzhengContainer, endQianzhengView,
          reapplyConfirmContainer, reapplyConfirmView, refresh, search, shenHeContent,
          shenHeSelectView, shenHeStateListView, shenHeStateRecyclerView, shenheCancel, shenheOk,
          swipeLoadMoreFooter, swipeRefreshHeader, swipeTarget, updateShenheStateContainer,
          updateShenheStateView, updateZipContainer, updateZipView, zipArrow, zipCancel,
          zipContent, zipOk, zipSelectListView, zipSelectView, zipType1, zipType2);
    }
    // Worked case: if zip_ok is absent, id still holds R.id.zip_ok. getResourceName turns it into
    // a name of the form package:id/zip_ok, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking a required view is signalled only through this NullPointerException. bind
    // has no nullable result, so a caller that can tolerate a missing view must catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
