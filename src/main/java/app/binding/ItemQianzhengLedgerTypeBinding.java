/*
 * Binds the item_qianzheng_ledger_type layout, a FrameLayout root holding an ImageView and a
 * TextView, to typed fields. inflate creates the layout and may attach it to a parent; bind looks
 * up circle and then name, returning a binding only when both exist and throwing with the first
 * missing id otherwise.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class ItemQianzhengLedgerTypeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView circle;

  @NonNull
  public final TextView name;

  public ItemQianzhengLedgerTypeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView circle, @NonNull TextView name) {
    this.rootView = rootView;
    this.circle = circle;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQianzhengLedgerTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQianzhengLedgerTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never lets the inflater attach, so the layout root comes back for bind. Attaching with a
    // null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_qianzheng_ledger_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQianzhengLedgerTypeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // A view with this id that is not an ImageView throws a ClassCastException at this
      // assignment instead of reaching the missing-view error.
      id = R.id.circle;
      ImageView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root must be a FrameLayout; a LinearLayout or other root fails at this cast.
      return new ItemQianzhengLedgerTypeBinding((FrameLayout) rootView, circle, name);
    }
    // Example: if circle is found but name is not, id is R.id.name here, and its full resource
    // name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
