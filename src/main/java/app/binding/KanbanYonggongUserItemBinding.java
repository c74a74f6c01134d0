/*
 * Binds the item_kanban_yonggong_user layout into a holder with a LinearLayout root, a rounded
 * avatar image and four text views: two counts, money and a name. The two inflate methods build
 * the view tree and pass it to bind, which resolves each child and constructs the holder. A caller
 * therefore gets either every view or an exception naming the ID that was absent.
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

/**
 * A view binding that gives a reference to each of the views defined in
 * {@code R.layout.item_kanban_yonggong_user}.
 */
public final class KanbanYonggongUserItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatar;

  /**
   * count1 and count2 are separate text views bound from count_1 and count_2; nothing here ties
   * their contents to each other.
   */
  @NonNull
  public final TextView count1;

  @NonNull
  public final TextView count2;

  @NonNull
  public final TextView money;

  @NonNull
  public final TextView name;

  public KanbanYonggongUserItemBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull TextView count1, @NonNull TextView count2,
      @NonNull TextView money, @NonNull TextView name) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.count1 = count1;
    this.count2 = count2;
    this.money = money;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KanbanYonggongUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, which the three-argument form accepts because
    // addView is called only when attachToParent is true.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KanbanYonggongUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kanban_yonggong_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KanbanYonggongUserItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by name.
    int id;
    // Worked case: if avatar and count_1 resolve but count_2 does not, id is R.id.count_2 at the
    // break. The money and name lookups are then skipped, and the message reports count_2.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.count_1;
      TextView count1 = ViewBindings.findChildViewById(rootView, id);
      if (count1 == null) {
        break missingId;
      }

      id = R.id.count_2;
      TextView count2 = ViewBindings.findChildViewById(rootView, id);
      if (count2 == null) {
        break missingId;
      }

      id = R.id.money;
      TextView money = ViewBindings.findChildViewById(rootView, id);
      if (money == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new KanbanYonggongUserItemBinding((LinearLayout) rootView, avatar, count1, count2,
          money, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
