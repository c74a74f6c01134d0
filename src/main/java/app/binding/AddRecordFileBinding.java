/*
 * Holds direct references to the root LinearLayout and three child views of the
 * item_add_record_file layout, so callers do not have to look them up repeatedly. An instance
 * comes either from inflate, which inflates the layout and passes its root to bind, or from bind
 * alone for a view that is already inflated. bind checks every child before it builds the object,
 * so every field of a returned instance is set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class AddRecordFileBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout; bind throws ClassCastException if the
   * layout's root is any other type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView fileDelete;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final TextView fileName;

  public AddRecordFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView fileDelete,
      @NonNull ImageView fileIcon, @NonNull TextView fileName) {
    this.rootView = rootView;
    this.fileDelete = fileDelete;
    this.fileIcon = fileIcon;
    this.fileName = fileName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddRecordFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddRecordFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the root's layout parameters be resolved
    // against parent, and the attach is then done by hand. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_add_record_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddRecordFileBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // A failed lookup breaks out of this block with id still holding the failing resource, which
    // skips the constructor. findChildViewById searches the root's descendants and never matches
    // the root itself.
    missingId: {
      id = R.id.file_delete;
      ImageView fileDelete = ViewBindings.findChildViewById(rootView, id);
      if (fileDelete == null) {
        break missingId;
      }

      id = R.id.file_icon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      return new AddRecordFileBinding((LinearLayout) rootView, fileDelete, fileIcon, fileName);
    }
    // getResourceName turns the int id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
