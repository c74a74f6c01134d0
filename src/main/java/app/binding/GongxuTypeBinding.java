/*
 * Wraps the LinearLayout root of layout_gongxu_type_0 together with eleven required child editors,
 * so callers reach each editor through a final field instead of repeated id lookups. Both inflate
 * overloads create the view tree and hand it to bind. bind resolves every child id in a fixed
 * order and either builds the holder or throws, naming the first absent id. An instance only
 * stores these references and keeps no other state.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.apply.ApplyDate3Edit;
import com.nortetec.redhat.apply.ApplyMultiLineEdit;
import com.nortetec.redhat.apply.ApplyNormalEdit;
import com.nortetec.redhat.apply.ApplySelectOrEdit;

public final class GongxuTypeBinding implements ViewBinding {
  /**
   * The layout root; bind casts the passed view to LinearLayout, so a layout whose root is another
   * type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Several fields differ from their ids: this one is looked up as edit_anquan, editBusiness as
   * edit_shangwu, editMaterial as edit_wuzi, editQuality as edit_zhiliang, editSpecialty as
   * edit_zhuanjian and editSelfCheck as edit_zijian, so match by id when editing the layout.
   */
  @NonNull
  public final ApplySelectOrEdit editSafety;

  @NonNull
  public final ApplyMultiLineEdit editContent;

  @NonNull
  public final ApplyDate3Edit editDate;

  @NonNull
  public final ApplySelectOrEdit editHujian;

  @NonNull
  public final ApplyNormalEdit editPart;

  @NonNull
  public final ApplySelectOrEdit editBusiness;

  @NonNull
  public final ApplyNormalEdit editTitle;

  @NonNull
  public final ApplySelectOrEdit editMaterial;

  @NonNull
  public final ApplySelectOrEdit editQuality;

  @NonNull
  public final ApplySelectOrEdit editSpecialty;

  @NonNull
  public final ApplySelectOrEdit editSelfCheck;

  /**
   * Stores the references as given with no checks; going through bind is what guarantees that none
   * is null.
   */
  public GongxuTypeBinding(@NonNull LinearLayout rootView,
      @NonNull ApplySelectOrEdit editSafety, @NonNull ApplyMultiLineEdit editContent,
      @NonNull ApplyDate3Edit editDate, @NonNull ApplySelectOrEdit editHujian,
      @NonNull ApplyNormalEdit editPart, @NonNull ApplySelectOrEdit editBusiness,
      @NonNull ApplyNormalEdit editTitle, @NonNull ApplySelectOrEdit editMaterial,
      @NonNull ApplySelectOrEdit editQuality, @NonNull ApplySelectOrEdit editSpecialty,
      @NonNull ApplySelectOrEdit editSelfCheck) {
    this.rootView = rootView;
    this.editSafety = editSafety;
    this.editContent = editContent;
    this.editDate = editDate;
    this.editHujian = editHujian;
    this.editPart = editPart;
    this.editBusiness = editBusiness;
    this.editTitle = editTitle;
    this.editMaterial = editMaterial;
    this.editQuality = editQuality;
    this.editSpecialty = editSpecialty;
    this.editSelfCheck = editSelfCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongxuTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongxuTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets parent supply layout params, and attaching by hand
    // afterwards keeps the returned view the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_gongxu_type_0, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent here throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongxuTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the throw while id
    // still holds the failing id; the label may share its name with the later String because
    // labels have their own namespace.
    missingId: {
      id = R.id.edit_anquan;
      ApplySelectOrEdit editSafety = ViewBindings.findChildViewById(rootView, id);
      if (editSafety == null) {
        break missingId;
      }

      id = R.id.edit_content;
      ApplyMultiLineEdit editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edit_date;
      ApplyDate3Edit editDate = ViewBindings.findChildViewById(rootView, id);
      if (editDate == null) {
        break missingId;
      }

      id = R.id.edit_hujian;
      ApplySelectOrEdit editHujian = ViewBindings.findChildViewById(rootView, id);
      if (editHujian == null) {
        break missingId;
      }

      id = R.id.edit_part;
      ApplyNormalEdit editPart = ViewBindings.findChildViewById(rootView, id);
      if (editPart == null) {
        break missingId;
      }

      id = R.id.edit_shangwu;
      ApplySelectOrEdit editBusiness = ViewBindings.findChildViewById(rootView, id);
      if (editBusiness == null) {
        break missingId;
      }

      id = R.id.edit_title;
      ApplyNormalEdit editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.edit_wuzi;
      ApplySelectOrEdit editMaterial = ViewBindings.findChildViewById(rootView, id);
      if (editMaterial == null) {
        break missingId;
      }

      id = R.id.edit_zhiliang;
      ApplySelectOrEdit editQuality = ViewBindings.findChildViewById(rootView, id);
      if (editQuality == null) {
        break missingId;
      }

      id = R.id.edit_zhuanjian;
      ApplySelectOrEdit editSpecialty = ViewBindings.findChildViewById(rootView, id);
      if (editSpecialty == null) {
        break missingId;
      }

      id = R.id.edit_zijian;
      ApplySelectOrEdit editSelfCheck = ViewBindings.findChildViewById(rootView, id);
      if (editSelfCheck == null) {
        break missingId;
      }

      // Reached only when all eleven lookups return views, and their order here must match the
      // constructor's parameters.
      return new GongxuTypeBinding((LinearLayout) rootView, editSafety, editContent, editDate,
          editHujian, editPart, editBusiness, editTitle, editMaterial, editQuality, editSpecialty,
          editSelfCheck);
    }
    // Example: if edit_date is absent, the first two lookups succeed, id is R.id.edit_date at the
    // break, and the message ends with its full name in the form package:id/edit_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
