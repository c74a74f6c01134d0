/*
 * Holds the views of layout_kanban_company_info: three count TextViews and a userCountView
 * LinearLayout inside a LinearLayout root. Every creation path ends in bind. bind checks the four
 * IDs in the order count_1, count_2, count_3, user_count_view and throws on the first one it
 * cannot find, so a holder returned from bind has no absent view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class KanbanCompanyInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView count1;

  @NonNull
  public final TextView count2;

  @NonNull
  public final TextView count3;

  @NonNull
  public final LinearLayout userCountView;

  /**
   * Takes the views as found and assigns them once. Nothing here checks them, so direct callers
   * must supply non-null views from one tree.
   */
  public KanbanCompanyInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView count1,
      @NonNull TextView count2, @NonNull TextView count3,
      @NonNull LinearLayout userCountView) {
    this.rootView = rootView;
    this.count1 = count1;
    this.count2 = count2;
    this.count3 = count3;
    this.userCountView = userCountView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KanbanCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KanbanCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_kanban_company_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KanbanCompanyInfoBinding bind(@NonNull View rootView) {
    int id;
    // ViewBindings.findChildViewById searches only the views beneath rootView and returns null
    // when an ID is not there. Such a null is what sends control out of this block.
    missingId: {
      id = R.id.count_1;
      TextView count1 = ViewBindings.findChildViewById(rootView, id);
      if (count1 == null) {
        break missingId;
      }

      id = R.id.count_2;
      TextView count2 = ViewBindings.findChildViewById(rootView, id);
      if (count2 == null) {
        break missingId;
      }

      id = R.id.count_3;
      TextView count3 = ViewBindings.findChildViewById(rootView, id);
      if (count3 == null) {
        break missingId;
      }

      id = R.id.user_count_view;
      LinearLayout userCountView = ViewBindings.findChildViewById(rootView, id);
      if (userCountView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a different root type throws
      // ClassCastException.
      return new KanbanCompanyInfoBinding((LinearLayout) rootView, count1, count2, count3,
          userCountView);
    }
    // The resource name of the failing ID goes into a NullPointerException; for example, a missing
    // count_3 produces a message ending in id/count_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
