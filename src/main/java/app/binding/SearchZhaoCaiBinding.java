package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.base.widget.RefreshFooter;
import com.nortetec.redhat.base.widget.RefreshHeader;
import com.nortetec.redhat.widget.RoundTextView;

import c.n0_2;
import c.p0_2;
import v1.c_2;
import v1.d_2;

/**
 * Holds typed references to the required views of the activity_search_zhao_cai layout. When built
 * through bind, every field is non-null.
 */
public final class SearchZhaoCaiBinding implements c_2 {

  @n0_2
  public final FrameLayout rootView;

  @n0_2
  public final RoundTextView dialogCancel;

  @n0_2
  public final LinearLayout dialogContentContainer;

  @n0_2
  public final TextView dialogOk;

  @n0_2
  public final TextView dialogTitle;

  @n0_2
  public final FrameLayout dialogView;

  @n0_2
  public final EditText editContent;

  @n0_2
  public final EditText editKeyword;

  @n0_2
  public final LinearLayout listView;

  @n0_2
  public final SwipeToLoadLayout refresh;

  @n0_2
  public final ImageView search;

  @n0_2
  public final RefreshFooter swipeLoadMoreFooter;

  @n0_2
  public final RefreshHeader swipeRefreshHeader;

  @n0_2
  public final NestedScrollView swipeTarget;

  /**
   * Stores the views without checking them, so direct callers must pass non-null views from a
   * single tree.
   */
  public SearchZhaoCaiBinding(@n0_2 FrameLayout rootView, @n0_2 RoundTextView dialogCancel,
      @n0_2 LinearLayout dialogContentContainer, @n0_2 TextView dialogOk,
      @n0_2 TextView dialogTitle, @n0_2 FrameLayout dialogView,
      @n0_2 EditText editContent, @n0_2 EditText editKeyword, @n0_2 LinearLayout listView,
      @n0_2 SwipeToLoadLayout refresh, @n0_2 ImageView search,
      @n0_2 RefreshFooter swipeLoadMoreFooter, @n0_2 RefreshHeader swipeRefreshHeader,
      @n0_2 NestedScrollView swipeTarget) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogContentContainer = dialogContentContainer;
    this.dialogOk = dialogOk;
    this.dialogTitle = dialogTitle;
    this.dialogView = dialogView;
    this.editContent = editContent;
    this.editKeyword = editKeyword;
    this.listView = listView;
    this.refresh = refresh;
    this.search = search;
    this.swipeLoadMoreFooter = swipeLoadMoreFooter;
    this.swipeRefreshHeader = swipeRefreshHeader;
    this.swipeTarget = swipeTarget;
  }

  @Override
  @n0_2
  public FrameLayout getRoot() {
    return rootView;
  }

  @n0_2
  public static SearchZhaoCaiBinding inflate(@n0_2 LayoutInflater inflater) {
    // Inflates without a parent, so there are no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, since it is used for addView.
   */
  @n0_2
  public static SearchZhaoCaiBinding inflate(@n0_2 LayoutInflater inflater,
      @p0_2 ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards means parent only contributes layout
    // parameters here.
    View root = inflater.inflate(R.layout.activity_search_zhao_cai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks views in a fixed order and stops at the first absent one. The root must be a
   * FrameLayout, or the final cast throws ClassCastException.
   */
  @n0_2
  public static SearchZhaoCaiBinding bind(@n0_2 View rootView) {
    // Keeps the id of the latest lookup so the error after a break names the missing view.
    int id;
    missingId: {
      id = R.id.dialog_cancel;
      // A view found under this id but of another class throws ClassCastException rather than the
      // missing-view error.
      RoundTextView dialogCancel = (RoundTextView) d_2.a(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_content_container;
      LinearLayout dialogContentContainer = (LinearLayout) d_2.a(rootView, id);
      if (dialogContentContainer == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      TextView dialogOk = (TextView) d_2.a(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = (TextView) d_2.a(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_view;
      FrameLayout dialogView = (FrameLayout) d_2.a(rootView, id);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = (EditText) d_2.a(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edit_keyword;
      EditText editKeyword = (EditText) d_2.a(rootView, id);
      if (editKeyword == null) {
        break missingId;
      }

      id = R.id.list_view;
      LinearLayout listView = (LinearLayout) d_2.a(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeToLoadLayout refresh = (SwipeToLoadLayout) d_2.a(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = (ImageView) d_2.a(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.swipe_load_more_footer;
      RefreshFooter swipeLoadMoreFooter = (RefreshFooter) d_2.a(rootView, id);
      if (swipeLoadMoreFooter == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      RefreshHeader swipeRefreshHeader = (RefreshHeader) d_2.a(rootView, id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      NestedScrollView swipeTarget = (NestedScrollView) d_2.a(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null.
      return new SearchZhaoCaiBinding((FrameLayout) rootView, dialogCancel, dialogContentContainer,
          dialogOk, dialogTitle, dialogView, editContent, editKeyword, listView, refresh, search,
          swipeLoadMoreFooter, swipeRefreshHeader, swipeTarget);
    }
    // getResourceName gives package:type/entry, so a missing search icon yields a message ending
    // in ":id/search".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
