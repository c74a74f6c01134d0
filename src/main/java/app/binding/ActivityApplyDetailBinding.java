/*
 * Holds final references to the root and fourteen child views of the activity_apply_detail layout,
 * so callers can reach each view without repeating id lookups. The inflate overloads inflate that
 * layout and pass its root to bind. bind resolves the children by id in a fixed order and hands
 * them, with the root, to the constructor. A binding obtained through bind therefore has every
 * field set; if any view is missing, bind throws before an object exists. Each field is assigned
 * once, so a binding stays tied to the one view tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.TitleBar;

public final class ActivityApplyDetailBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it receives to LinearLayout only after all
   * fourteen lookups succeed, so a root of another class fails there with ClassCastException
   * rather than with the missing-view error.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout detailView;

  @NonNull
  public final TextView download;

  @NonNull
  public final EditText editReason;

  @NonNull
  public final LinearLayout handleList;

  @NonNull
  public final LinearLayout handleView;

  @NonNull
  public final TextView reviewBack;

  @NonNull
  public final LinearLayout reviewBtn;

  @NonNull
  public final LinearLayout reviewContent;

  @NonNull
  public final LinearLayout reviewList;

  @NonNull
  public final LinearLayout reviewListView;

  @NonNull
  public final TextView reviewOk;

  @NonNull
  public final TextView reviewReject;

  @NonNull
  public final LinearLayout reviewView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stores the views as given and checks nothing. The NonNull annotations are not enforced at run
   * time, so code that calls this directly instead of going through bind must supply every view
   * itself.
   */
  public ActivityApplyDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout detailView, @NonNull TextView download, @NonNull EditText editReason,
      @NonNull LinearLayout handleList, @NonNull LinearLayout handleView,
      @NonNull TextView reviewBack, @NonNull LinearLayout reviewBtn,
      @NonNull LinearLayout reviewContent, @NonNull LinearLayout reviewList,
      @NonNull LinearLayout reviewListView, @NonNull TextView reviewOk,
      @NonNull TextView reviewReject, @NonNull LinearLayout reviewView,
      @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.detailView = detailView;
    this.download = download;
    this.editReason = editReason;
    this.handleList = handleList;
    this.handleView = handleView;
    this.reviewBack = reviewBack;
    this.reviewBtn = reviewBtn;
    this.reviewContent = reviewContent;
    this.reviewList = reviewList;
    this.reviewListView = reviewListView;
    this.reviewOk = reviewOk;
    this.reviewReject = reviewReject;
    this.reviewView = reviewView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that bind received, which is the ancestor of every other field.
    return rootView;
  }

  @NonNull
  public static ActivityApplyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when the caller wants attachment. Passing parent still lets
    // the inflater build the root's layout params from it, and with false the inflater returns the
    // new root instead of the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_apply_detail, parent, false);
    if (attachToParent) {
      // Precondition: attachToParent true with a null parent throws NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyDetailBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing one ends the search with its id.
    int id;
    // The labelled block lets each failed lookup jump past the return to the throw below. At that
    // point id still holds the id being searched for.
    missingId: {
      id = R.id.detail_view;
      // findChildViewById returns null when no view with this id is found, and that null is what
      // triggers the break.
      LinearLayout detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.edit_reason;
      EditText editReason = ViewBindings.findChildViewById(rootView, id);
      if (editReason == null) {
        break missingId;
      }

      id = R.id.handle_list;
      LinearLayout handleList = ViewBindings.findChildViewById(rootView, id);
      if (handleList == null) {
        break missingId;
      }

      id = R.id.handle_view;
      LinearLayout handleView = ViewBindings.findChildViewById(rootView, id);
      if (handleView == null) {
        break missingId;
      }

      id = R.id.review_back;
      TextView reviewBack = ViewBindings.findChildViewById(rootView, id);
      if (reviewBack == null) {
        break missingId;
      }

      id = R.id.review_btn;
      LinearLayout reviewBtn = ViewBindings.findChildViewById(rootView, id);
      if (reviewBtn == null) {
        break missingId;
      }

      id = R.id.review_content;
      LinearLayout reviewContent = ViewBindings.findChildViewById(rootView, id);
      if (reviewContent == null) {
        break missingId;
      }

      id = R.id.review_list;
      LinearLayout reviewList = ViewBindings.findChildViewById(rootView, id);
      if (reviewList == null) {
        break missingId;
      }

      id = R.id.review_list_view;
      LinearLayout reviewListView = ViewBindings.findChildViewById(rootView, id);
      if (reviewListView == null) {
        break missingId;
      }

      id = R.id.review_ok;
      TextView reviewOk = ViewBindings.findChildViewById(rootView, id);
      if (reviewOk == null) {
        break missingId;
      }

      id = R.id.review_reject;
      TextView reviewReject = ViewBindings.findChildViewById(rootView, id);
      if (reviewReject == null) {
        break missingId;
      }

      id = R.id.review_view;
      LinearLayout reviewView = ViewBindings.findChildViewById(rootView, id);
      if (reviewView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups have found a view.
      return new ActivityApplyDetailBinding((LinearLayout) rootView, detailView, download,
          editReason, handleList, handleView, reviewBack, reviewBtn, reviewContent, reviewList,
          reviewListView, reviewOk, reviewReject, reviewView, titleBar);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry. For example,
    // an absent review_ok view produces a message ending in :id/review_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
