/*
 * Binds the item_problem layout: a LinearLayout root with seven required child views, among them
 * the editProblem text field and the tixing row. Both inflate overloads end in bind. bind looks up
 * each id in a fixed order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class ItemProblemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView at;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final EditText editProblem;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tixing;

  @NonNull
  public final TextView tixingUsers;

  @NonNull
  public final LinearLayout tixingView;

  /**
   * title, tixing and tixingUsers are all TextView, and at and delete are both ImageView, so the
   * compiler will not catch a swapped argument; keep the order matching bind.
   */
  public ItemProblemBinding(@NonNull LinearLayout rootView, @NonNull ImageView at,
      @NonNull ImageView delete, @NonNull EditText editProblem, @NonNull TextView title,
      @NonNull TextView tixing, @NonNull TextView tixingUsers,
      @NonNull LinearLayout tixingView) {
    this.rootView = rootView;
    this.at = at;
    this.delete = delete;
    this.editProblem = editProblem;
    this.title = title;
    this.tixing = tixing;
    this.tixingUsers = tixingUsers;
    this.tixingView = tixingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's LinearLayout root, which is what
    // bind casts; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.item_problem, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProblemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The order is at, delete, edit_problem, title, tixing, tixing_users, tixing_view. For
      // example, if only tixing_view is absent, six lookups succeed before the break and the
      // message names tixing_view.
      id = R.id.at;
      ImageView at = ViewBindings.findChildViewById(rootView, id);
      if (at == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit_problem;
      EditText editProblem = ViewBindings.findChildViewById(rootView, id);
      if (editProblem == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tixing;
      TextView tixing = ViewBindings.findChildViewById(rootView, id);
      if (tixing == null) {
        break missingId;
      }

      id = R.id.tixing_users;
      TextView tixingUsers = ViewBindings.findChildViewById(rootView, id);
      if (tixingUsers == null) {
        break missingId;
      }

      id = R.id.tixing_view;
      LinearLayout tixingView = ViewBindings.findChildViewById(rootView, id);
      if (tixingView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, matching getRoot's return type; any other
      // root throws ClassCastException.
      return new ItemProblemBinding((LinearLayout) rootView, at, delete, editProblem, title, tixing,
          tixingUsers, tixingView);
    }
    // The name comes back as package:type/entry, so a missing delete view gives a message ending
    // in id/delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
