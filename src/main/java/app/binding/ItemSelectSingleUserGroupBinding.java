/*
 * Binds the item_select_single_user_group layout: a LinearLayout root holding an ImageView, a
 * TextView and two inner LinearLayouts. Both inflate overloads lead into bind. bind looks up the
 * four children in declaration order and constructs the binding only once all of them are found.
 * The fields are public and final, so callers read the views straight off the instance.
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

public final class ItemSelectSingleUserGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout userContainer;

  /**
   * Assigns each argument unchanged, with no null checks; bind is the path that guarantees
   * non-null views.
   */
  public ItemSelectSingleUserGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrow, @NonNull TextView groupName, @NonNull LinearLayout header,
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
  public static ItemSelectSingleUserGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSingleUserGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, and parent only lends layout params; a true
    // attachToParent then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_single_user_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSingleUserGroupBinding bind(@NonNull View rootView) {
    int id;
    // Example: if both header and user_container are missing, the break happens at header because
    // it is looked up first, and only the header id reaches the error message.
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

      // rootView is cast to LinearLayout; a layout whose root has another type fails here, even
      // after every child was found.
      return new ItemSelectSingleUserGroupBinding((LinearLayout) rootView, arrow, groupName, header,
          userContainer);
    }
    // Maps the id stored by the failed lookup to its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
