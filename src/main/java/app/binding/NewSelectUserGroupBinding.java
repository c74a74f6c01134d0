/*
 * Holds the views of item_new_select_user_group: a group row under a LinearLayout root with an
 * arrow and a selection ImageView, a group name TextView, and two LinearLayouts, header and
 * userContainer. inflate creates the tree and always ends in bind. bind checks arrow, group_name,
 * group_select, header and user_container in that order, and returns the holder only if all five
 * exist. The fields are final, so the holder stays tied to the tree it was bound from.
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

public final class NewSelectUserGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final ImageView groupSelect;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout userContainer;

  /**
   * Stores the five children plus the root. header and userContainer share a type, so swapping
   * their arguments would compile, and the order here must match the call in bind.
   */
  public NewSelectUserGroupBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrow,
      @NonNull TextView groupName, @NonNull ImageView groupSelect,
      @NonNull LinearLayout header, @NonNull LinearLayout userContainer) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.groupName = groupName;
    this.groupSelect = groupSelect;
    this.header = header;
    this.userContainer = userContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSelectUserGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSelectUserGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. The later addView is what attaches the root
    // when attachToParent is true, and it requires that parent to be non-null.
    View root = inflater.inflate(R.layout.item_new_select_user_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSelectUserGroupBinding bind(@NonNull View rootView) {
    int id;
    // If, for example, arrow and group_name exist but group_select does not, the block is left
    // with id equal to R.id.group_select. header and user_container are then never searched.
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

      id = R.id.group_select;
      ImageView groupSelect = ViewBindings.findChildViewById(rootView, id);
      if (groupSelect == null) {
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

      // The argument order follows the constructor exactly, and the cast requires the row root to
      // be a LinearLayout.
      return new NewSelectUserGroupBinding((LinearLayout) rootView, arrow, groupName, groupSelect,
          header, userContainer);
    }
    // The message carries the full resource name of the failing ID, which identifies the layout
    // entry to add.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
