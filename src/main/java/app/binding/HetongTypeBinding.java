/*
 * Binds the layout_hetong_type_0 layout: an outer LinearLayout and six input views of three custom
 * classes, two ApplySelectOrEdit, one ApplyDate4Edit and three ApplyNormalEdit. inflate creates
 * the tree and passes it to bind, which resolves the six ids in a fixed order and either builds
 * the binding or throws a NullPointerException naming the first id it could not find.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.apply.ApplyDate4Edit;
import com.nortetec.redhat.apply.ApplyNormalEdit;
import com.nortetec.redhat.apply.ApplySelectOrEdit;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HetongTypeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * editCategory and editNumber share the class ApplySelectOrEdit, so code that treats them alike
   * can take either field; they differ only in the id they were found under.
   */
  @NonNull
  public final ApplySelectOrEdit editCategory;

  @NonNull
  public final ApplyDate4Edit editDate;

  /**
   * editMoney, editObject and editTitle are all ApplyNormalEdit.
   */
  @NonNull
  public final ApplyNormalEdit editMoney;

  @NonNull
  public final ApplySelectOrEdit editNumber;

  @NonNull
  public final ApplyNormalEdit editObject;

  @NonNull
  public final ApplyNormalEdit editTitle;

  /**
   * Plain field assignment; the null checks happen in bind before this runs.
   */
  public HetongTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ApplySelectOrEdit editCategory, @NonNull ApplyDate4Edit editDate,
      @NonNull ApplyNormalEdit editMoney, @NonNull ApplySelectOrEdit editNumber,
      @NonNull ApplyNormalEdit editObject, @NonNull ApplyNormalEdit editTitle) {
    this.rootView = rootView;
    this.editCategory = editCategory;
    this.editDate = editDate;
    this.editMoney = editMoney;
    this.editNumber = editNumber;
    this.editObject = editObject;
    this.editTitle = editTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HetongTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HetongTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root, which bind needs; with
    // true it would be parent.
    View root = inflater.inflate(R.layout.layout_hetong_type_0, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the returned view pointing at the item root while still adding it
      // to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HetongTypeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error below.
    int id;
    missingId: {
      // Order matters only for the message: if edit_category and edit_date are both absent, the
      // error names edit_category because the block is left at the first null.
      id = R.id.edit_category;
      // The local variable's class is checked when the lookup returns; a view of another class at
      // edit_category throws ClassCastException, not the missing-view error.
      ApplySelectOrEdit editCategory = ViewBindings.findChildViewById(rootView, id);
      if (editCategory == null) {
        break missingId;
      }

      id = R.id.edit_date;
      ApplyDate4Edit editDate = ViewBindings.findChildViewById(rootView, id);
      if (editDate == null) {
        break missingId;
      }

      id = R.id.edit_money;
      ApplyNormalEdit editMoney = ViewBindings.findChildViewById(rootView, id);
      if (editMoney == null) {
        break missingId;
      }

      id = R.id.edit_number;
      ApplySelectOrEdit editNumber = ViewBindings.findChildViewById(rootView, id);
      if (editNumber == null) {
        break missingId;
      }

      id = R.id.edit_object;
      ApplyNormalEdit editObject = ViewBindings.findChildViewById(rootView, id);
      if (editObject == null) {
        break missingId;
      }

      id = R.id.edit_title;
      ApplyNormalEdit editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      // Reached only once all six lookups returned views; the cast needs a LinearLayout root.
      return new HetongTypeBinding((LinearLayout) rootView, editCategory, editDate, editMoney,
          editNumber, editObject, editTitle);
    }
    // id holds the last id tried, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
