/*
 * Gives typed access to the five child views of the item_file layout under its LinearLayout root.
 * The inflate methods create the tree and defer to bind, which finds each child by id in a fixed
 * order and fails on the first one that is absent.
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
import com.makeramen.roundedimageview.RoundedImageView;

public final class FileItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView fileAi;

  @NonNull
  public final TextView fileDesc;

  @NonNull
  public final RoundedImageView fileIcon;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final ImageView fileSelect;

  /**
   * Assigns the five views and the root without checks, relying on bind to have found each one.
   */
  public FileItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView fileAi,
      @NonNull TextView fileDesc, @NonNull RoundedImageView fileIcon, @NonNull TextView fileName,
      @NonNull ImageView fileSelect) {
    this.rootView = rootView;
    this.fileAi = fileAi;
    this.fileDesc = fileDesc;
    this.fileIcon = fileIcon;
    this.fileName = fileName;
    this.fileSelect = fileSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false so the return value is the item's own root. Attaching, when
    // requested, is done separately below.
    View root = inflater.inflate(R.layout.item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A break jumps past the return with id set to the missing view. For example, a layout without
    // file_icon fails with id equal to R.id.file_icon after file_ai and file_desc were found.
    missingId: {
      id = R.id.file_ai;
      ImageView fileAi = ViewBindings.findChildViewById(rootView, id);
      if (fileAi == null) {
        break missingId;
      }

      id = R.id.file_desc;
      TextView fileDesc = ViewBindings.findChildViewById(rootView, id);
      if (fileDesc == null) {
        break missingId;
      }

      id = R.id.file_icon;
      RoundedImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.file_select;
      ImageView fileSelect = ViewBindings.findChildViewById(rootView, id);
      if (fileSelect == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new FileItemBinding((LinearLayout) rootView, fileAi, fileDesc, fileIcon, fileName,
          fileSelect);
    }
    // Builds the message from the resource name of the failing id, so the exception names the view
    // that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
