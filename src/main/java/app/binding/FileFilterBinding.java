/*
 * Binds the FrameLayout root of layout_file_filter and thirteen named children into final fields.
 * The children are three EditTexts, several TextViews (including filterClear and filterOk), and
 * the date and directory LinearLayout rows. inflate creates the tree, optionally adds it to a
 * parent, then calls bind. bind looks the children up in a fixed order and constructs the object
 * only once every lookup has returned a view. Nothing here sets text or listeners; callers work
 * directly through the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;

/**
 * Every field is final and assigned once in the constructor, so the references cannot be swapped
 * after binding, although the views themselves remain mutable.
 */
public final class FileFilterBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final LinearLayout dateView;

  @NonNull
  public final EditText editFileName;

  @NonNull
  public final EditText editKeeper;

  @NonNull
  public final EditText editUploadUser;

  @NonNull
  public final TextView filterClear;

  @NonNull
  public final TextView filterOk;

  @NonNull
  public final LinearLayout firstDir;

  @NonNull
  public final TextView firstDirName;

  @NonNull
  public final LinearLayout firstDirView;

  @NonNull
  public final LinearLayout secondDir;

  @NonNull
  public final TextView secondDirName;

  @NonNull
  public final LinearLayout secondDirView;

  public FileFilterBinding(@NonNull FrameLayout rootView, @NonNull TextView dateText,
      @NonNull LinearLayout dateView, @NonNull EditText editFileName,
      @NonNull EditText editKeeper, @NonNull EditText editUploadUser,
      @NonNull TextView filterClear, @NonNull TextView filterOk, @NonNull LinearLayout firstDir,
      @NonNull TextView firstDirName, @NonNull LinearLayout firstDirView,
      @NonNull LinearLayout secondDir, @NonNull TextView secondDirName,
      @NonNull LinearLayout secondDirView) {
    this.rootView = rootView;
    this.dateText = dateText;
    this.dateView = dateView;
    this.editFileName = editFileName;
    this.editKeeper = editKeeper;
    this.editUploadUser = editUploadUser;
    this.filterClear = filterClear;
    this.filterOk = filterOk;
    this.firstDir = firstDir;
    this.firstDirName = firstDirName;
    this.firstDirView = firstDirView;
    this.secondDir = secondDir;
    this.secondDirName = secondDirName;
    this.secondDirView = secondDirView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attachment, so the root gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. parent is still used to build layout params
    // from the root's layout_ attributes, and attachment happens only through the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_file_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FileFilterBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with break. Its end
    // is never reached normally because the block finishes with a return.
    missingId: {
      // Lookups run in this order, so when several views are absent the exception names the first
      // one. For example, if date_text and date_view are found but edit_file_name is not, the
      // third check breaks with id holding R.id.edit_file_name, and the last ten lookups never
      // run.
      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.date_view;
      LinearLayout dateView = ViewBindings.findChildViewById(rootView, id);
      if (dateView == null) {
        break missingId;
      }

      id = R.id.edit_file_name;
      EditText editFileName = ViewBindings.findChildViewById(rootView, id);
      if (editFileName == null) {
        break missingId;
      }

      id = R.id.edit_keeper;
      EditText editKeeper = ViewBindings.findChildViewById(rootView, id);
      if (editKeeper == null) {
        break missingId;
      }

      id = R.id.edit_upload_user;
      EditText editUploadUser = ViewBindings.findChildViewById(rootView, id);
      if (editUploadUser == null) {
        break missingId;
      }

      id = R.id.filter_clear;
      TextView filterClear = ViewBindings.findChildViewById(rootView, id);
      if (filterClear == null) {
        break missingId;
      }

      id = R.id.filter_ok;
      TextView filterOk = ViewBindings.findChildViewById(rootView, id);
      if (filterOk == null) {
        break missingId;
      }

      id = R.id.first_dir;
      LinearLayout firstDir = ViewBindings.findChildViewById(rootView, id);
      if (firstDir == null) {
        break missingId;
      }

      id = R.id.first_dir_name;
      TextView firstDirName = ViewBindings.findChildViewById(rootView, id);
      if (firstDirName == null) {
        break missingId;
      }

      id = R.id.first_dir_view;
      LinearLayout firstDirView = ViewBindings.findChildViewById(rootView, id);
      if (firstDirView == null) {
        break missingId;
      }

      id = R.id.second_dir;
      LinearLayout secondDir = ViewBindings.findChildViewById(rootView, id);
      if (secondDir == null) {
        break missingId;
      }

      id = R.id.second_dir_name;
      TextView secondDirName = ViewBindings.findChildViewById(rootView, id);
      if (secondDirName == null) {
        break missingId;
      }

      id = R.id.second_dir_view;
      LinearLayout secondDirView = ViewBindings.findChildViewById(rootView, id);
      if (secondDirView == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a FrameLayout. Any other root type
      // fails here with ClassCastException even after all thirteen children were found.
      return new FileFilterBinding((FrameLayout) rootView, dateText, dateView, editFileName,
          editKeeper, editUploadUser, filterClear, filterOk, firstDir, firstDirName,
          firstDirView, secondDir, secondDirName, secondDirView);
    }
    // getResourceName returns the package:type/entry form, so in the example above the message
    // ends in id/edit_file_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
