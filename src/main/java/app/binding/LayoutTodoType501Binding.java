/*
 * Wraps the layout_todo_type_501 layout: eight views under a LinearLayout root, including a
 * RoundedImageView, a RelativeLayout and a LinearLayout besides TextViews. inflate produces the
 * tree and passes it to bind. bind finds each view in a fixed order and builds the binding, or
 * throws at the first missing one. The ids avatar and name also occur in ItemSelectUserBinding,
 * but each bind searches only below its own root, so the two layouts do not interfere.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class LayoutTodoType501Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Must be a RoundedImageView. A plain ImageView with this id makes the typed assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final RoundedImageView avatar;

  @NonNull
  public final TextView date;

  /**
   * Typed RelativeLayout, so bind accepts only that class under the header id.
   */
  @NonNull
  public final RelativeLayout header;

  @NonNull
  public final TextView itemId;

  @NonNull
  public final TextView itemState;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView reason;

  @NonNull
  public final LinearLayout users;

  /**
   * Eight views follow the root positionally. The five TextViews (date, itemId, itemState, name,
   * reason) can be swapped by mistake without a compile error.
   */
  public LayoutTodoType501Binding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull TextView date, @NonNull RelativeLayout header,
      @NonNull TextView itemId, @NonNull TextView itemState, @NonNull TextView name,
      @NonNull TextView reason, @NonNull LinearLayout users) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.date = date;
    this.header = header;
    this.itemId = itemId;
    this.itemState = itemState;
    this.name = name;
    this.reason = reason;
    this.users = users;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTodoType501Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that bind receives the layout root, then adds it to parent if
   * requested. parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static LayoutTodoType501Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_todo_type_501, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTodoType501Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.item_id;
      TextView itemId = ViewBindings.findChildViewById(rootView, id);
      if (itemId == null) {
        break missingId;
      }

      id = R.id.item_state;
      TextView itemState = ViewBindings.findChildViewById(rootView, id);
      if (itemState == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.users;
      LinearLayout users = ViewBindings.findChildViewById(rootView, id);
      if (users == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check. It runs only once all eight children have been
      // found.
      return new LayoutTodoType501Binding((LinearLayout) rootView, avatar, date, header, itemId,
          itemState, name, reason, users);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
