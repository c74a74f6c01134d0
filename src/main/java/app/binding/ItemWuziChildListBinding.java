/*
 * Binds the comment and name TextViews and the RoundView state of the item_wuzi_child_list layout,
 * whose root is a FrameLayout rather than a LinearLayout. inflate builds the tree and passes it to
 * bind, which resolves the three children in order and throws on the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.RoundView;

public final class ItemWuziChildListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView name;

  @NonNull
  public final RoundView state;

  public ItemWuziChildListBinding(@NonNull FrameLayout rootView, @NonNull TextView comment,
      @NonNull TextView name, @NonNull RoundView state) {
    this.rootView = rootView;
    this.comment = comment;
    this.name = name;
    this.state = state;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the root typed as FrameLayout, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ItemWuziChildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWuziChildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the new root is returned and attached only below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_wuzi_child_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWuziChildListBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.state;
      RoundView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The cast succeeds only for a FrameLayout root. A LinearLayout root, as in the sibling
      // bindings, would throw ClassCastException.
      return new ItemWuziChildListBinding((FrameLayout) rootView, comment, name, state);
    }
    // Example: with only state missing, comment and name resolve, then the message names state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
