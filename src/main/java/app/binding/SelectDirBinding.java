/*
 * Binds the directory-selection layout: an ok text view and a DirectoryTreeView, both held under a
 * LinearLayout root. The inflate overloads create the layout and delegate to bind, which finds ok
 * and then tree_view. It builds the binding only after both are found and otherwise names the
 * first missing id in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.widget.DirectoryTreeView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectDirBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView ok;

  @NonNull
  public final DirectoryTreeView treeView;

  public SelectDirBinding(@NonNull LinearLayout rootView, @NonNull TextView ok,
      @NonNull DirectoryTreeView treeView) {
    this.rootView = rootView;
    this.ok = ok;
    this.treeView = treeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a given parent only supplies layout parameters; attaching is done
    // explicitly afterward.
    View root = inflater.inflate(R.layout.layout_select_dir, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, and then a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDirBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tree_view;
      DirectoryTreeView treeView = ViewBindings.findChildViewById(rootView, id);
      if (treeView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a LinearLayout makes this cast
      // throw ClassCastException.
      return new SelectDirBinding((LinearLayout) rootView, ok, treeView);
    }
    // If ok is missing, the tree_view lookup never runs, so the message names ok even when both
    // views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
