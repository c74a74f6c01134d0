/*
 * Gives typed access to thirteen views of the activity_search_zhao_cai layout, whose root must be
 * a FrameLayout. The views are a group with the dialog prefix, two EditTexts, an ImageView, a
 * LinearLayout list, and a SwipeToLoadLayout with a header, a footer and a NestedScrollView
 * target. The inflate overloads build the tree and call bind. bind looks up the IDs in order and
 * returns a binding only if all of them are found; otherwise it throws a NullPointerException
 * naming the first missing one.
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

import androidx.core.widget.NestedScrollView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.base.widget.RefreshFooter;
import com.nortetec.redhat.base.widget.RefreshHeader;
import com.nortetec.redhat.widget.RoundTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Fields are final and set only through the constructor.
 */
public final class SearchZhaoCaiBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  /**
   * dialogCancel is a RoundTextView while dialogOk is a plain TextView. The layout must declare
   * each of them as that class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final RoundTextView dialogCancel;

  @NonNull
  public final LinearLayout dialogContentContainer;

  @NonNull
  public final TextView dialogOk;

  @NonNull
  public final TextView dialogTitle;

  /**
   * The dialog-prefixed views are found in the same tree as the search fields. Nothing in this
   * class shows or hides them.
   */
  @NonNull
  public final FrameLayout dialogView;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final EditText editKeyword;

  /**
   * listView is a LinearLayout with no adapter, so any content must be added to it as child views.
   */
  @NonNull
  public final LinearLayout listView;

  @NonNull
  public final SwipeToLoadLayout refresh;

  @NonNull
  public final ImageView search;

  @NonNull
  public final RefreshFooter swipeLoadMoreFooter;

  @NonNull
  public final RefreshHeader swipeRefreshHeader;

  /**
   * The swipe target here is a NestedScrollView, and the cast in bind fixes that type for the
   * swipe_target ID in this layout.
   */
  @NonNull
  public final NestedScrollView swipeTarget;

  /**
   * Parameter order matches the call in bind. editContent and editKeyword share the type EditText,
   * so swapping them would compile without warning.
   */
  public SearchZhaoCaiBinding(@NonNull FrameLayout rootView, @NonNull RoundTextView dialogCancel,
      @NonNull LinearLayout dialogContentContainer, @NonNull TextView dialogOk,
      @NonNull TextView dialogTitle, @NonNull FrameLayout dialogView,
      @NonNull EditText editContent, @NonNull EditText editKeyword, @NonNull LinearLayout listView,
      @NonNull SwipeToLoadLayout refresh, @NonNull ImageView search,
      @NonNull RefreshFooter swipeLoadMoreFooter, @NonNull RefreshHeader swipeRefreshHeader,
      @NonNull NestedScrollView swipeTarget) {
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
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchZhaoCaiBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchZhaoCaiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root can receive matching layout params. attachToRoot is false
    // so that bind is handed the root rather than the parent.
    View root = inflater.inflate(R.layout.activity_search_zhao_cai, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchZhaoCaiBinding bind(@NonNull View rootView) {
    // Each step assigns id before searching, so a break out of the block leaves the failing ID
    // behind.
    int id;
    missingId: {
      id = R.id.dialog_cancel;
      // If dialog_cancel exists but is not a RoundTextView, the cast throws ClassCastException,
      // not the missing-view error.
      RoundTextView dialogCancel = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_content_container;
      LinearLayout dialogContentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogContentContainer == null) {
        break missingId;
      }

      id = R.id.dialog_ok;
      TextView dialogOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogOk == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_view;
      FrameLayout dialogView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogView == null) {
        break missingId;
      }

      id = R.id.edit_content;
      EditText editContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edit_keyword;
      EditText editKeyword = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (editKeyword == null) {
        break missingId;
      }

      id = R.id.list_view;
      // list_view must be a LinearLayout; a different view class under this ID makes the cast
      // throw.
      LinearLayout listView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeToLoadLayout refresh = (SwipeToLoadLayout) ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.swipe_load_more_footer;
      RefreshFooter swipeLoadMoreFooter = (RefreshFooter) ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadMoreFooter == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_header;
      RefreshHeader swipeRefreshHeader = (RefreshHeader) ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshHeader == null) {
        break missingId;
      }

      id = R.id.swipe_target;
      // swipe_target must be a NestedScrollView in this layout, or the cast throws.
      NestedScrollView swipeTarget = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (swipeTarget == null) {
        break missingId;
      }

      // All thirteen lookups have succeeded when this line runs. The FrameLayout cast on the root
      // is the last check.
      return new SearchZhaoCaiBinding((FrameLayout) rootView, dialogCancel, dialogContentContainer,
          dialogOk, dialogTitle, dialogView, editContent, editKeyword, listView, refresh, search,
          swipeLoadMoreFooter, swipeRefreshHeader, swipeTarget);
    }
    // Example: with edit_keyword missing, the six lookups from dialog_cancel through edit_content
    // succeed, the seventh breaks, and the message ends with id/edit_keyword.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is ever reported. Any later ones appear only after this one is
    // added and bind runs again.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
