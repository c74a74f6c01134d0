/*
 * Gives typed access to the four child views of the layout_card_menu layout. Both inflate methods
 * end in bind, which finds each child by ID in a fixed order and throws a NullPointerException
 * naming the first absent one. Only when all four are found is the binding built around the root,
 * which must be a FrameLayout.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvolix.rwg.R;

public final class LayoutCardMenuBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CardView box;

  @NonNull
  public final ImageView icon;

  /**
   * Typed as a plain View, so only View methods such as setVisibility are available without a
   * cast, whatever subclass the layout declares for this ID.
   */
  @NonNull
  public final View redPoint;

  @NonNull
  public final TextView title;

  public LayoutCardMenuBinding(@NonNull FrameLayout rootView, @NonNull CardView box,
      @NonNull ImageView icon, @NonNull View redPoint, @NonNull TextView title) {
    this.rootView = rootView;
    this.box = box;
    this.icon = icon;
    this.redPoint = redPoint;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCardMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCardMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is this layout's FrameLayout rather than
    // parent, then adds it manually. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_card_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCardMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each check leaves id on the ID just searched, so a break reports the first missing view in
    // the order box, icon, red_point, title.
    missingId: {
      id = R.id.box;
      CardView box = ViewBindings.findChildViewById(rootView, id);
      if (box == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.red_point;
      View redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast runs after all four lookups, so a missing view is reported before a
      // non-FrameLayout root throws ClassCastException.
      return new LayoutCardMenuBinding((FrameLayout) rootView, box, icon, redPoint, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
