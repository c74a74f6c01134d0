/*
 * Binds the activity_select_user layout, whose root is a FrameLayout, to typed fields for twelve
 * required child views, among them a keyword EditText, a CardView and several TextView and
 * LinearLayout items. The inflate overloads inflate the layout and pass the root to bind, or a
 * caller can bind an already inflated tree directly. bind looks each view up in a fixed order and
 * constructs the binding only when all twelve are found. Otherwise it throws an exception that
 * names the first missing ID. The fields are final, so each binding keeps the views of the single
 * tree it was built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.TitleBar;

public final class SelectUserBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so this layout's root must be of that type or binding
   * throws ClassCastException.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView clearAll;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText editKeyword;

  @NonNull
  public final TextView ok;

  @NonNull
  public final CardView resultCardView;

  /**
   * resultListView is a FrameLayout, not a list widget; bind looks it up with that type.
   */
  @NonNull
  public final FrameLayout resultListView;

  @NonNull
  public final LinearLayout resultListViewContainer;

  @NonNull
  public final TextView selectCount;

  /**
   * selectCount and selectCount2 are distinct views, taken from the IDs select_count and
   * select_count_2.
   */
  @NonNull
  public final TextView selectCount2;

  @NonNull
  public final TextView selectResult;

  @NonNull
  public final LinearLayout selectResultView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Parameters are stored in the order bind passes them. Several share the TextView or
   * LinearLayout type, so a reordering would still compile but would mix up those fields.
   */
  public SelectUserBinding(@NonNull FrameLayout rootView, @NonNull TextView clearAll,
      @NonNull LinearLayout container, @NonNull EditText editKeyword, @NonNull TextView ok,
      @NonNull CardView resultCardView, @NonNull FrameLayout resultListView,
      @NonNull LinearLayout resultListViewContainer, @NonNull TextView selectCount,
      @NonNull TextView selectCount2, @NonNull TextView selectResult,
      @NonNull LinearLayout selectResultView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.clearAll = clearAll;
    this.container = container;
    this.editKeyword = editKeyword;
    this.ok = ok;
    this.resultCardView = resultCardView;
    this.resultListView = resultListView;
    this.resultListViewContainer = resultListViewContainer;
    this.selectCount = selectCount;
    this.selectCount2 = selectCount2;
    this.selectResult = selectResult;
    this.selectResultView = selectResultView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root bind received, typed as FrameLayout to match the cast in bind.
    return rootView;
  }

  @NonNull
  public static SelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams during inflation because attach is false; the addView
    // below attaches explicitly. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_select_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root in both the attached and the unattached case.
    return bind(root);
  }

  @NonNull
  public static SelectUserBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by resource name.
    int id;
    // A null lookup breaks out of this labeled block with id still holding the ID that failed, and
    // the code after the block reports it. When every lookup succeeds, the return inside the block
    // is taken instead.
    missingId: {
      id = R.id.clear_all;
      // findChildViewById searches the views below rootView, not rootView itself.
      TextView clearAll = ViewBindings.findChildViewById(rootView, id);
      if (clearAll == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.edit_keyword;
      EditText editKeyword = ViewBindings.findChildViewById(rootView, id);
      if (editKeyword == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.result_card_view;
      CardView resultCardView = ViewBindings.findChildViewById(rootView, id);
      if (resultCardView == null) {
        break missingId;
      }

      id = R.id.result_list_view;
      FrameLayout resultListView = ViewBindings.findChildViewById(rootView, id);
      if (resultListView == null) {
        break missingId;
      }

      id = R.id.result_list_view_container;
      LinearLayout resultListViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (resultListViewContainer == null) {
        break missingId;
      }

      id = R.id.select_count;
      TextView selectCount = ViewBindings.findChildViewById(rootView, id);
      if (selectCount == null) {
        break missingId;
      }

      id = R.id.select_count_2;
      TextView selectCount2 = ViewBindings.findChildViewById(rootView, id);
      if (selectCount2 == null) {
        break missingId;
      }

      id = R.id.select_result;
      TextView selectResult = ViewBindings.findChildViewById(rootView, id);
      if (selectResult == null) {
        break missingId;
      }

      id = R.id.select_result_view;
      LinearLayout selectResultView = ViewBindings.findChildViewById(rootView, id);
      if (selectResultView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only after all twelve lookups have returned non-null.
      return new SelectUserBinding((FrameLayout) rootView, clearAll, container, editKeyword, ok,
          resultCardView, resultListView, resultListViewContainer, selectCount, selectCount2,
          selectResult, selectResultView, titleBar);
    }
    // The stored ID is converted to its resource name for the message. For example, if
    // edit_keyword and title_bar are both absent, only edit_keyword is reported, because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
