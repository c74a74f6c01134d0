/*
 * Binds the item_contact_group layout, a LinearLayout whose bound children are an arrow image, a
 * group_name text view, a header LinearLayout and a user_container LinearLayout. As with the other
 * bindings, inflate hands the inflated view to bind, which returns only after all four children
 * are found and otherwise throws, naming the first missing id.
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
import com.dorvolix.rwg.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemContactGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final LinearLayout header;

  /**
   * Only the container is bound; any views placed inside it are not tracked by this binding.
   */
  @NonNull
  public final LinearLayout userContainer;

  public ItemContactGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView groupName, @NonNull LinearLayout header,
      @NonNull LinearLayout userContainer) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.groupName = groupName;
    this.header = header;
    this.userContainer = userContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent only contributes layout params. The attach below is
    // explicit and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_contact_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactGroupBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run arrow, group_name, header, user_container. If group_name and header are both
    // absent, id is group_name when the block is left, so only that name appears in the message.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.user_container;
      LinearLayout userContainer = ViewBindings.findChildViewById(rootView, id);
      if (userContainer == null) {
        break missingId;
      }

      // This root is cast to LinearLayout, matching getRoot's return type. A layout whose root
      // were another type would fail this cast with ClassCastException.
      return new ItemContactGroupBinding((LinearLayout) rootView, arrow, groupName, header,
          userContainer);
    }
    // Reached only after a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
