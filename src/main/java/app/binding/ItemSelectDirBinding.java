/*
 * Builds a typed handle on a list-row layout, either by inflating it or by wrapping an existing
 * view. The layout has a LinearLayout root holding two ImageViews, a name TextView and an inner
 * LinearLayout. inflate always ends in bind, and bind returns only once all four children are
 * found beneath the root. So every field of a returned instance refers to a view in that row's
 * hierarchy.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvolix.rwg.R;

public final class ItemSelectDirBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView circle;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout selectView;

  /**
   * Direct construction skips every lookup, and nothing here checks that the views passed in sit
   * under rootView.
   */
  public ItemSelectDirBinding(@NonNull LinearLayout rootView, @NonNull ImageView circle,
      @NonNull ImageView ivExpand, @NonNull TextView name, @NonNull LinearLayout selectView) {
    this.rootView = rootView;
    this.circle = circle;
    this.ivExpand = ivExpand;
    this.name = name;
    this.selectView = selectView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout params to the inflated root. The manual
    // addView below is what attaches it, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_select_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDirBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.circle;
      // findChildViewById is generic, so the declared ImageView type is enforced by a cast on
      // assignment. A view of another type under circle throws ClassCastException here rather than
      // the missing-view error.
      ImageView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.iv_expand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.select_view;
      // select_view is searched below the root, so selectView is a nested LinearLayout and never
      // the root itself.
      LinearLayout selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      // The root cast comes after all four lookups. A root that is not a LinearLayout therefore
      // fails with ClassCastException only when every child was found.
      return new ItemSelectDirBinding((LinearLayout) rootView, circle, ivExpand, name, selectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
