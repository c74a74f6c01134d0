/*
 * Wraps the item_my_gongchou_year layout, binding its LinearLayout root to an inner LinearLayout
 * and a TextView. The inflate overloads build the tree and pass it to bind, which finds both
 * children and creates the binding only when neither is missing.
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

public final class MyGongchouYearItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A child LinearLayout found under R.id.item_view, distinct from rootView, which is the layout
   * root itself.
   */
  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final TextView year;

  public MyGongchouYearItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemView, @NonNull TextView year) {
    this.rootView = rootView;
    this.itemView = itemView;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyGongchouYearItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyGongchouYearItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching happens by hand next, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_my_gongchou_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyGongchouYearItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.item_view;
      LinearLayout itemView = ViewBindings.findChildViewById(rootView, id);
      if (itemView == null) {
        break missingId;
      }

      id = R.id.year;
      TextView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new MyGongchouYearItemBinding((LinearLayout) rootView, itemView, year);
    }
    // For example, if item_view is absent, year is never checked and the message names item_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
