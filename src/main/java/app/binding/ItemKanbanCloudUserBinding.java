/*
 * Binds item_kanban_cloud_user, whose root is a LinearLayout, to five typed child views. inflate
 * builds the tree and hands the root to bind. bind looks up each ID in order and constructs the
 * holder only when all five are present; otherwise it throws, naming the first missing ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemKanbanCloudUserBinding implements ViewBinding {
  /**
   * Root view, typed as LinearLayout because bind casts the supplied root to that class.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView count1;

  @NonNull
  public final TextView count2;

  @NonNull
  public final TextView count3;

  @NonNull
  public final TextView name;

  public ItemKanbanCloudUserBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull TextView count1, @NonNull TextView count2,
      @NonNull TextView count3, @NonNull TextView name) {
    // Assigns references as given; nothing here rejects nulls.
    this.rootView = rootView;
    this.avatar = avatar;
    this.count1 = count1;
    this.count2 = count2;
    this.count3 = count3;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanbanCloudUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanbanCloudUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root, with layout params taken
    // from parent when one is given.
    View root = inflater.inflate(R.layout.item_kanban_cloud_user, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanbanCloudUserBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block carries id, still set to the lookup that failed, to the error path
    // below.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The resource IDs use underscores (count_1) while the fields do not (count1), so renaming
      // one side does not rename the other.
      id = R.id.count_1;
      TextView count1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (count1 == null) {
        break missingId;
      }

      id = R.id.count_2;
      TextView count2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (count2 == null) {
        break missingId;
      }

      id = R.id.count_3;
      TextView count3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (count3 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Requires the layout's root element to be a LinearLayout; another root type throws
      // ClassCastException here.
      return new ItemKanbanCloudUserBinding((LinearLayout) rootView, avatar, count1, count2, count3,
          name);
    }
    // Resolves the failing ID to a name; if avatar was found but count_1 was not, the name ends in
    // id/count_1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
