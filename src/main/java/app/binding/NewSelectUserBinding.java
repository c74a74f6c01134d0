/*
 * Gives typed access to the item_new_select_user layout, with a FrameLayout root, a rounded
 * avatar, a circle image and name and phone text views. inflate creates the tree and hands its
 * root to bind. bind finds the four children in a fixed order and either returns a full binding or
 * throws, naming the first id it could not find.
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

/**
 * View binding for the {@code item_new_select_user} layout.
 */
public final class NewSelectUserBinding implements ViewBinding {
  /**
   * The root, which must be a FrameLayout because bind casts to that type.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Must be a RoundedImageView or a subclass, since the lookup result is assigned to that type.
   */
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final ImageView circle;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView phone;

  public NewSelectUserBinding(@NonNull FrameLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull ImageView circle, @NonNull TextView name, @NonNull TextView phone) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.circle = circle;
    this.name = name;
    this.phone = phone;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSelectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. The view is attached by hand below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_new_select_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSelectUserBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so the message after the labeled block can name it.
    int id;
    missingId: {
      // Order matters only for reporting. If circle and phone are both absent, the exception names
      // circle, because it is checked first.
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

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

      id = R.id.phone;
      TextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      // Every lookup succeeded by this point, so all four children are non-null.
      return new NewSelectUserBinding((FrameLayout) rootView, avatar, circle, name, phone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
