/*
 * Gives typed access to the ten child views of the item_search_cloud_file layout under a
 * LinearLayout root. inflate creates the tree and passes its root to bind. bind checks each child
 * id in a fixed order and throws for the first one missing. Otherwise it returns a binding whose
 * final fields all refer to views in that single tree.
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

/**
 * View binding for the {@code item_search_cloud_file} layout.
 */
public final class SearchCloudFileBinding implements ViewBinding {
  /**
   * Root of the item. bind casts the given view to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView aiFile;

  @NonNull
  public final TextView attachmentName;

  @NonNull
  public final LinearLayout attachmentView;

  @NonNull
  public final ImageView download;

  /**
   * Typed as plain View, so any view class carrying the id empty is accepted. mask is handled the
   * same way.
   */
  @NonNull
  public final View empty;

  @NonNull
  public final TextView flag;

  @NonNull
  public final View mask;

  @NonNull
  public final ImageView previewFile;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView uploadInfo;

  /**
   * Stores references only. It does not verify that they belong together; bind is the path that
   * ensures they come from one tree.
   */
  public SearchCloudFileBinding(@NonNull LinearLayout rootView, @NonNull ImageView aiFile,
      @NonNull TextView attachmentName, @NonNull LinearLayout attachmentView,
      @NonNull ImageView download, @NonNull View empty, @NonNull TextView flag, @NonNull View mask,
      @NonNull ImageView previewFile, @NonNull TextView size, @NonNull TextView uploadInfo) {
    this.rootView = rootView;
    this.aiFile = aiFile;
    this.attachmentName = attachmentName;
    this.attachmentView = attachmentView;
    this.download = download;
    this.empty = empty;
    this.flag = flag;
    this.mask = mask;
    this.previewFile = previewFile;
    this.size = size;
    this.uploadInfo = uploadInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchCloudFileBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false. The root gets no layout params from a
    // container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchCloudFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. Attaching is done below, so a null parent with
    // attachToParent true would fail at addView.
    View root = inflater.inflate(R.layout.item_search_cloud_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchCloudFileBinding bind(@NonNull View rootView) {
    // id is kept outside the labeled block so that, after a break, it still names the view whose
    // lookup failed.
    int id;
    missingId: {
      // Lookups run in declaration order, ai_file through upload_info. With both download and size
      // absent, the message names download, since it is checked first.
      id = R.id.ai_file;
      ImageView aiFile = ViewBindings.findChildViewById(rootView, id);
      if (aiFile == null) {
        break missingId;
      }

      id = R.id.attachment_name;
      TextView attachmentName = ViewBindings.findChildViewById(rootView, id);
      if (attachmentName == null) {
        break missingId;
      }

      id = R.id.attachment_view;
      LinearLayout attachmentView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentView == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.empty;
      // A plain View lookup cannot fail on class, only on absence. Typed lookups such as download
      // may instead throw ClassCastException if the id belongs to an incompatible view.
      View empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.flag;
      TextView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.preview_file;
      ImageView previewFile = ViewBindings.findChildViewById(rootView, id);
      if (previewFile == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.upload_info;
      TextView uploadInfo = ViewBindings.findChildViewById(rootView, id);
      if (uploadInfo == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view.
      return new SearchCloudFileBinding((LinearLayout) rootView, aiFile, attachmentName,
          attachmentView, download, empty, flag, mask, previewFile, size, uploadInfo);
    }
    // Turns the id of the first missing view into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
