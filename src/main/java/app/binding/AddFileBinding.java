/*
 * Binds the add-file screen layout, whose root is a FrameLayout, to final typed fields. These
 * cover a TitleBar, three single-line EditTexts, an ApplyMultiLineEdit, three TextViews and a
 * LinearLayout row. inflate builds the tree from activity_add_file and always finishes in bind.
 * bind resolves nine child IDs in a fixed order and either returns a fully populated holder or
 * throws. The fields are set once in the constructor and never reassigned, so a holder keeps
 * pointing at the tree it was bound from.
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
import com.nortetec.redhat.apply.ApplyMultiLineEdit;
import com.nortetec.redhat.widget.TitleBar;

public final class AddFileBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView baoguanren;

  @NonNull
  public final TextView dirName;

  @NonNull
  public final EditText editCunDangNumber;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editNumber;

  @NonNull
  public final ApplyMultiLineEdit editRemark;

  @NonNull
  public final TextView ok;

  @NonNull
  public final LinearLayout selectBaoguanrenView;

  @NonNull
  public final TitleBar titleBar;

  /**
   * Stores the given views without checking them. bind is the path that finds each one under the
   * same root before calling this.
   */
  public AddFileBinding(@NonNull FrameLayout rootView, @NonNull TextView baoguanren,
      @NonNull TextView dirName, @NonNull EditText editCunDangNumber,
      @NonNull EditText editName, @NonNull EditText editNumber,
      @NonNull ApplyMultiLineEdit editRemark, @NonNull TextView ok,
      @NonNull LinearLayout selectBaoguanrenView, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.baoguanren = baoguanren;
    this.dirName = dirName;
    this.editCunDangNumber = editCunDangNumber;
    this.editName = editName;
    this.editNumber = editNumber;
    this.editRemark = editRemark;
    this.ok = ok;
    this.selectBaoguanrenView = selectBaoguanrenView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only to build the root's layout parameters. Attaching is left to
    // addView below, so the method can still return this layout's root.
    View root = inflater.inflate(R.layout.activity_add_file, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddFileBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups run in declaration order and stop at the first null. id then still holds
    // the ID being tried, which is what the error message is built from.
    missingId: {
      id = R.id.baoguanren;
      TextView baoguanren = ViewBindings.findChildViewById(rootView, id);
      if (baoguanren == null) {
        break missingId;
      }

      id = R.id.dir_name;
      TextView dirName = ViewBindings.findChildViewById(rootView, id);
      if (dirName == null) {
        break missingId;
      }

      id = R.id.edit_cun_dang_number;
      EditText editCunDangNumber = ViewBindings.findChildViewById(rootView, id);
      if (editCunDangNumber == null) {
        break missingId;
      }

      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.edit_number;
      EditText editNumber = ViewBindings.findChildViewById(rootView, id);
      if (editNumber == null) {
        break missingId;
      }

      id = R.id.edit_remark;
      ApplyMultiLineEdit editRemark = ViewBindings.findChildViewById(rootView, id);
      if (editRemark == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.select_baoguanren_view;
      LinearLayout selectBaoguanrenView = ViewBindings.findChildViewById(rootView, id);
      if (selectBaoguanrenView == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout. Any other root type throws ClassCastException, but only
      // after all nine children have been found.
      return new AddFileBinding((FrameLayout) rootView, baoguanren, dirName, editCunDangNumber,
          editName, editNumber, editRemark, ok, selectBaoguanrenView, titleBar);
    }
    // getResourceName gives the full package:type/entry name. For example, if title_bar is
    // missing, the message ends in id/title_bar, which points straight at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
