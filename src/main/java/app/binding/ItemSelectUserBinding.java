/*
 * Wraps the item_select_user layout. The inflate methods build the view tree and pass its root to
 * bind, which finds the five child views by id and hands them, together with the FrameLayout root,
 * to the constructor. Callers that already hold an inflated view can call bind directly. All
 * fields are final and set once, so a binding object keeps pointing at the same view instances for
 * its whole life.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemSelectUserBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView job;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  @NonNull
  public final ImageView userSelect;

  /**
   * Stores the views exactly as given, with no lookup or check, so code that calls it without
   * going through bind must pass views that really belong to this layout.
   */
  public ItemSelectUserBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull TextView job, @NonNull TextView name, @NonNull TextView phone,
      @NonNull ImageView userSelect) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.job = job;
    this.name = name;
    this.phone = phone;
    this.userSelect = userSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes get no parent to resolve against, and
   * nothing is attached.
   */
  @NonNull
  public static ItemSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false even when attachToParent is true, because inflating with
   * attach true would return parent instead of the layout's own root, and bind needs that root.
   * The parent is still passed so the root gets layout params from it. When attachToParent is
   * true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ItemSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_select_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectUserBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.job;
      TextView job = ViewBindings.findChildViewById(rootView, id);
      if (job == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.user_select;
      ImageView userSelect = ViewBindings.findChildViewById(rootView, id);
      if (userSelect == null) {
        break missingId;
      }

      return new ItemSelectUserBinding((FrameLayout) rootView, avatar, job, name, phone,
          userSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
