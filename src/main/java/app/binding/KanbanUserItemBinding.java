/*
 * Gives typed access to the item_kanban_jindu_user layout: a rounded avatar image, three count
 * text views, a name text view and a nested LinearLayout. inflate creates the tree and hands its
 * root to bind. bind looks up the six children in order and builds the binding only if all are
 * present; otherwise it throws, naming the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * View binding for the {@code item_kanban_jindu_user} layout.
 */
public final class KanbanUserItemBinding implements ViewBinding {
  /**
   * The item's root, which must be a LinearLayout because bind casts to that type.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The view with id avatar must be a RoundedImageView or a subclass of it, since the lookup
   * result is assigned to that type.
   */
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

  @NonNull
  public final LinearLayout realView;

  /**
   * Just stores the six children and the root. Consistency between them is ensured by bind, not
   * here.
   */
  public KanbanUserItemBinding(@NonNull LinearLayout rootView, @NonNull RoundedImageView avatar,
      @NonNull TextView count1, @NonNull TextView count2, @NonNull TextView count3,
      @NonNull TextView name, @NonNull LinearLayout realView) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.count1 = count1;
    this.count2 = count2;
    this.count3 = count3;
    this.name = name;
    this.realView = realView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KanbanUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KanbanUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is kept away from the inflater so the view is added by hand below. parent
    // then has to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_kanban_jindu_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KanbanUserItemBinding bind(@NonNull View rootView) {
    // Holds whichever id is being looked up, so that after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.avatar;
      RoundedImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      // count_1, count_2 and count_3 are checked in that order. If count_2 and count_3 are both
      // absent, the error names count_2 only.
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

      // Reached only after all six lookups succeeded, so no argument here is null.
      return new KanbanUserItemBinding((LinearLayout) rootView, avatar, count1, count2, count3,
          name, realView);
    }
    // Converts the failed id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
