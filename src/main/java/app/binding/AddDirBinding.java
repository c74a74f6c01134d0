/*
 * Wraps the view tree built from the layout_add_dir layout, exposing its root LinearLayout, one
 * EditText and two TextViews as final fields. Both inflate overloads build the tree and pass its
 * root to bind. bind looks up each child by id and builds the binding only when all three are
 * found; otherwise it throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class AddDirBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editDirName;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView title;

  public AddDirBinding(@NonNull LinearLayout rootView, @NonNull EditText editDirName,
      @NonNull TextView ok, @NonNull TextView title) {
    this.rootView = rootView;
    this.editDirName = editDirName;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that inflate returns the new root itself rather than parent, and bind
    // receives the layout's own root. Parent still supplies layout params, and attaching is then
    // done by hand.
    View root = inflater.inflate(R.layout.layout_add_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDirBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing; id then names it.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing the message names the
      // earliest one, for example edit_dir_name before ok.
      id = R.id.edit_dir_name;
      EditText editDirName = ViewBindings.findChildViewById(rootView, id);
      if (editDirName == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the root is not a LinearLayout.
      return new AddDirBinding((LinearLayout) rootView, editDirName, ok, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
