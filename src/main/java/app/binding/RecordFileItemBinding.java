/*
 * Binds the item_record_file layout, a LinearLayout root, to final fields. The fields are the
 * fileName and fileDate TextViews, the fileIcon, aiFlag and fileMore ImageViews, and an iconView
 * FrameLayout. The inflate overloads create the tree and pass it to bind. bind resolves each id in
 * a fixed order and returns the binding, or throws an exception naming the first id that is
 * absent. The class only holds references; filling in text and images is left to the caller.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

public final class RecordFileItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView aiFlag;

  @NonNull
  public final TextView fileDate;

  @NonNull
  public final ImageView fileIcon;

  @NonNull
  public final ImageView fileMore;

  @NonNull
  public final TextView fileName;

  /**
   * A FrameLayout distinct from fileIcon; bind requires it separately, so the layout must declare
   * both ids.
   */
  @NonNull
  public final FrameLayout iconView;

  /**
   * Assigns the six child views and the root without checking them; use bind to get a binding
   * whose views are known to exist.
   */
  public RecordFileItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView aiFlag,
      @NonNull TextView fileDate, @NonNull ImageView fileIcon, @NonNull ImageView fileMore,
      @NonNull TextView fileName, @NonNull FrameLayout iconView) {
    this.rootView = rootView;
    this.aiFlag = aiFlag;
    this.fileDate = fileDate;
    this.fileIcon = fileIcon;
    this.fileMore = fileMore;
    this.fileName = fileName;
    this.iconView = iconView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordFileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but is not attached, so the LinearLayout
    // itself is returned. It is attached below only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_record_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordFileItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Lookups go ai_flag, file_date, file_icon, file_more, file_name, icon_view. A null result
    // breaks out with id left on the failed lookup; for example, a missing file_more stops the
    // search before file_name and icon_view are tried.
    missingId: {
      id = R.id.ai_flag;
      ImageView aiFlag = ViewBindings.findChildViewById(rootView, id);
      if (aiFlag == null) {
        break missingId;
      }

      id = R.id.file_date;
      TextView fileDate = ViewBindings.findChildViewById(rootView, id);
      if (fileDate == null) {
        break missingId;
      }

      id = R.id.file_icon;
      ImageView fileIcon = ViewBindings.findChildViewById(rootView, id);
      if (fileIcon == null) {
        break missingId;
      }

      id = R.id.file_more;
      ImageView fileMore = ViewBindings.findChildViewById(rootView, id);
      if (fileMore == null) {
        break missingId;
      }

      id = R.id.file_name;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.icon_view;
      FrameLayout iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      // Reached only when all six views were found; rootView must be a LinearLayout or the cast
      // throws ClassCastException.
      return new RecordFileItemBinding((LinearLayout) rootView, aiFlag, fileDate, fileIcon, fileMore,
          fileName, iconView);
    }
    // Turns the failed id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
