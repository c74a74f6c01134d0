/*
 * Inflates or wraps the layout_apply_normal_edit view tree and keeps direct references to its
 * LinearLayout root and four child views, so callers reach them through fields instead of repeated
 * lookups. Both inflate overloads end in bind. bind looks up every child by id and builds the
 * holder only when all of them are found; otherwise it throws a NullPointerException naming the
 * first missing id.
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

public final class ApplyNormalEditBinding implements ViewBinding {
  @NonNull public final LinearLayout root;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final EditText edit;

  @NonNull
  public final TextView required;

  @NonNull
  public final TextView title;

  public ApplyNormalEditBinding(@NonNull LinearLayout root, @NonNull ImageView delete,
      @NonNull EditText edit, @NonNull TextView required, @NonNull TextView title) {
    this.root = root;
    this.delete = delete;
    this.edit = edit;
    this.required = required;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ApplyNormalEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApplyNormalEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters for
    // the root. Attaching is done separately so that bind receives the inflated root itself rather
    // than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.layout_apply_normal_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApplyNormalEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the constructor call and lands on the error path,
    // with id still holding the failed lookup. The lookups run in the order delete, edit,
    // required, title, so only the first missing view is reported.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.edit;
      EditText edit = ViewBindings.findChildViewById(rootView, id);
      if (edit == null) {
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

      return new ApplyNormalEditBinding((LinearLayout) rootView, delete, edit, required, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
