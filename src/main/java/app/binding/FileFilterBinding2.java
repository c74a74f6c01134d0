/*
 * Gives typed access to the views of R.layout.activity_file_filter: a FrameLayout root holding
 * three EditText fields, an ApplyDate4Edit, an ApplySelectOrEdit, five TextViews and three
 * LinearLayout rows. Both inflate overloads inflate that layout and pass the root to bind. bind
 * can also be called directly on a root that is already inflated. bind looks up every required
 * child before calling the constructor, so an instance it returns has all twelve child fields
 * filled.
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
import com.nortetec.redhat.apply.ApplyDate4Edit;
import com.nortetec.redhat.apply.ApplySelectOrEdit;

public final class FileFilterBinding2 implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView baoguanren;

  @NonNull
  public final TextView dirName;

  @NonNull
  public final ApplyDate4Edit editDate;

  @NonNull
  public final EditText editFileNumber;

  @NonNull
  public final EditText editKeyword;

  @NonNull
  public final EditText editNumber;

  @NonNull
  public final ApplySelectOrEdit fileType;

  @NonNull
  public final TextView filterOk;

  @NonNull
  public final LinearLayout selectBaoguanrenView;

  @NonNull
  public final LinearLayout selectDirView;

  @NonNull
  public final LinearLayout selectUploadUserView;

  @NonNull
  public final TextView uploadUser;

  /**
   * Arguments are assigned by position, and several share the type TextView or EditText, so
   * swapping two of them still compiles but points a field at the wrong view; bind passes them in
   * the order the fields are declared.
   */
  public FileFilterBinding2(@NonNull FrameLayout rootView, @NonNull TextView baoguanren,
      @NonNull TextView dirName, @NonNull ApplyDate4Edit editDate,
      @NonNull EditText editFileNumber, @NonNull EditText editKeyword, @NonNull EditText editNumber,
      @NonNull ApplySelectOrEdit fileType, @NonNull TextView filterOk,
      @NonNull LinearLayout selectBaoguanrenView, @NonNull LinearLayout selectDirView,
      @NonNull LinearLayout selectUploadUserView, @NonNull TextView uploadUser) {
    this.rootView = rootView;
    this.baoguanren = baoguanren;
    this.dirName = dirName;
    this.editDate = editDate;
    this.editFileNumber = editFileNumber;
    this.editKeyword = editKeyword;
    this.editNumber = editNumber;
    this.fileType = fileType;
    this.filterOk = filterOk;
    this.selectBaoguanrenView = selectBaoguanrenView;
    this.selectDirView = selectDirView;
    this.selectUploadUserView = selectUploadUserView;
    this.uploadUser = uploadUser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FileFilterBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root gets no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FileFilterBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, even when the caller asks to attach; a non-null parent
    // still lets the inflater build layout parameters for the root, and the attach happens below
    // through addView.
    View root = inflater.inflate(R.layout.activity_file_filter, parent, false);
    if (attachToParent) {
      // Passing true with a null parent reaches this call and throws NullPointerException.
      parent.addView(root);
    }
    // Whichever overload produced root, bind checks its children the same way.
    return bind(root);
  }

  @NonNull
  public static FileFilterBinding2 bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call; id always
    // holds the last identifier tried, so after a break it names the view that was not found.
    missingId: {
      id = R.id.baoguanren;
      // findChildViewById is generic, so the declared local type decides the cast: a view with
      // this id but another class throws ClassCastException on assignment rather than breaking
      // out.
      TextView baoguanren = ViewBindings.findChildViewById(rootView, id);
      if (baoguanren == null) {
        break missingId;
      }

      id = R.id.dir_name;
      TextView dirName = ViewBindings.findChildViewById(rootView, id);
      if (dirName == null) {
        break missingId;
      }

      id = R.id.edit_date;
      ApplyDate4Edit editDate = ViewBindings.findChildViewById(rootView, id);
      if (editDate == null) {
        break missingId;
      }

      id = R.id.edit_file_number;
      EditText editFileNumber = ViewBindings.findChildViewById(rootView, id);
      if (editFileNumber == null) {
        break missingId;
      }

      id = R.id.edit_keyword;
      EditText editKeyword = ViewBindings.findChildViewById(rootView, id);
      if (editKeyword == null) {
        break missingId;
      }

      id = R.id.edit_number;
      EditText editNumber = ViewBindings.findChildViewById(rootView, id);
      if (editNumber == null) {
        break missingId;
      }

      id = R.id.file_type;
      ApplySelectOrEdit fileType = ViewBindings.findChildViewById(rootView, id);
      if (fileType == null) {
        break missingId;
      }

      id = R.id.filter_ok;
      TextView filterOk = ViewBindings.findChildViewById(rootView, id);
      if (filterOk == null) {
        break missingId;
      }

      id = R.id.select_baoguanren_view;
      LinearLayout selectBaoguanrenView = ViewBindings.findChildViewById(rootView, id);
      if (selectBaoguanrenView == null) {
        break missingId;
      }

      id = R.id.select_dir_view;
      LinearLayout selectDirView = ViewBindings.findChildViewById(rootView, id);
      if (selectDirView == null) {
        break missingId;
      }

      id = R.id.select_upload_user_view;
      LinearLayout selectUploadUserView = ViewBindings.findChildViewById(rootView, id);
      if (selectUploadUserView == null) {
        break missingId;
      }

      id = R.id.upload_user;
      TextView uploadUser = ViewBindings.findChildViewById(rootView, id);
      if (uploadUser == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here.
      return new FileFilterBinding2((FrameLayout) rootView, baoguanren, dirName, editDate,
          editFileNumber, editKeyword, editNumber, fileType, filterOk, selectBaoguanrenView,
          selectDirView, selectUploadUserView, uploadUser);
    }
    // Example: if edit_date is absent, the lookups for baoguanren and dir_name succeed, the third
    // one breaks out with id equal to R.id.edit_date, and getResourceName gives a name of the form
    // package:id/edit_date for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
