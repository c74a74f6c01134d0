/*
 * Binds the layout_apply_multiline_edit layout: an outer LinearLayout holding an ImageView, an
 * EditText and two TextViews. inflate builds the tree and hands it to bind; bind finds the four
 * ids in turn and returns a binding with all of them set, or throws a NullPointerException naming
 * the first id that is absent.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MultilineEditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView gantanhao;

  /**
   * The EditText at multiple_edit; its declared class is checked when bind reads it, so another
   * view class there throws ClassCastException.
   */
  @NonNull
  public final EditText multipleEdit;

  @NonNull
  public final TextView required;

  @NonNull
  public final TextView title;

  /**
   * bind has already checked every view for null before calling this.
   */
  public MultilineEditBinding(@NonNull LinearLayout rootView, @NonNull ImageView gantanhao,
      @NonNull EditText multipleEdit, @NonNull TextView required, @NonNull TextView title) {
    this.rootView = rootView;
    this.gantanhao = gantanhao;
    this.multipleEdit = multipleEdit;
    this.required = required;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultilineEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultilineEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives LayoutParams only; attaching is done separately so root stays the layout's own
    // top view.
    View root = inflater.inflate(R.layout.layout_apply_multiline_edit, parent, false);
    if (attachToParent) {
      // Adds the new tree as the last child of parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultilineEditBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error below.
    int id;
    missingId: {
      // Ids are tried in this order; with gantanhao and title both missing, the error names
      // gantanhao, the first absent one.
      id = R.id.gantanhao;
      ImageView gantanhao = ViewBindings.findChildViewById(rootView, id);
      if (gantanhao == null) {
        break missingId;
      }

      id = R.id.multiple_edit;
      EditText multipleEdit = ViewBindings.findChildViewById(rootView, id);
      if (multipleEdit == null) {
        break missingId;
      }

      id = R.id.required;
      TextView required = ViewBindings.findChildViewById(rootView, id);
      if (required == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four views were found; the cast needs the layout root to be a LinearLayout.
      return new MultilineEditBinding((LinearLayout) rootView, gantanhao, multipleEdit, required,
          title);
    }
    // getResourceName gives the full resource name of the id that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
