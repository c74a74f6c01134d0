/*
 * Binds the item_kanban_todo_user layout: a LinearLayout root holding an avatar, a name, four
 * count text views and an inner realView container. inflate creates the layout and passes its root
 * to bind, which looks up each child in order and either returns a filled binding or throws naming
 * the first missing id. Fields are final, so a binding keeps the views it was built with.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemKanbanTodoUserBinding implements ViewBinding {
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
  public final TextView count4;

  @NonNull
  public final TextView name;

  /**
   * A LinearLayout found by id below the root, separate from rootView itself; the two are
   * different fields and need not be the same view.
   */
  @NonNull
  public final LinearLayout realView;

  public ItemKanbanTodoUserBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatar, @NonNull TextView count1, @NonNull TextView count2,
      @NonNull TextView count3, @NonNull TextView count4, @NonNull TextView name,
      @NonNull LinearLayout realView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.count1 = count1;
    this.count2 = count2;
    this.count3 = count3;
    this.count4 = count4;
    this.name = name;
    this.realView = realView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKanbanTodoUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKanbanTodoUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the row's root; parent, when given, only
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.item_kanban_todo_user, parent, false);
    // Needs a non-null parent when true, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKanbanTodoUserBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing child can be reported by resource name.
    int id;
    // The lookups run avatar, count_1 to count_4, name, real_view; the first one not found ends
    // the block, so only that id is reported.
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // The four count views are found separately and in numeric order, so if count_2 and count_3
      // are both missing, count_2 is the one named.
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

      id = R.id.count_3;
      TextView count3 = ViewBindings.findChildViewById(rootView, id);
      if (count3 == null) {
        break missingId;
      }

      id = R.id.count_4;
      TextView count4 = ViewBindings.findChildViewById(rootView, id);
      if (count4 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.real_view;
      LinearLayout realView = ViewBindings.findChildViewById(rootView, id);
      if (realView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; otherwise a ClassCastException is
      // thrown here instead of the missing-view error.
      return new ItemKanbanTodoUserBinding((LinearLayout) rootView, avatar, count1, count2, count3,
          count4, name, realView);
    }
    // Resolves the failed id into its resource name so the message names the view rather than
    // showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
