/*
 * Builds a typed holder for the views of the activity_edit_hetong_jiesuan layout. inflate loads
 * the layout and passes its root to bind. bind looks up each required child by ID in a fixed
 * order. It either returns a binding holding all of them or throws NullPointerException naming the
 * first one not found. Four of the children are included sub-layouts, each wrapped in its own
 * binding class, so callers reach their inner views through type0View to type3View. Every field is
 * final and set once in the constructor, so a binding keeps referring to the view tree it was
 * built from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.apply.ApplyAttachmentEdit;
import com.nortetec.redhat.apply.ApplyAttachmentShow;
import com.nortetec.redhat.apply.ApplyMultiLineEdit;
import com.nortetec.redhat.apply.ApplyNormalEdit;
import com.nortetec.redhat.apply.ApplyUserEdit;
import com.nortetec.redhat.widget.TitleBar;

public final class EditHetongJiesuanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ApplyUserEdit applicant;

  @NonNull
  public final ApplyAttachmentEdit attachmentEdit;

  @NonNull
  public final ApplyNormalEdit projectName;

  @NonNull
  public final ApplyMultiLineEdit remark;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final ApplyAttachmentShow attachmentShow;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TitleBar titleBar;

  /**
   * type0View to type3View are nested bindings, not raw views: each wraps the child found under
   * its type_N_view ID and is built by that binding class's own bind.
   */
  @NonNull
  public final HetongTypeBinding type0View;

  @NonNull
  public final ContractTypeBinding type1View;

  @NonNull
  public final ContractType2Binding type2View;

  @NonNull
  public final ApplyContractEditBinding type3View;

  public EditHetongJiesuanBinding(@NonNull LinearLayout rootView, @NonNull ApplyUserEdit applicant,
      @NonNull ApplyAttachmentEdit attachmentEdit, @NonNull ApplyNormalEdit projectName,
      @NonNull ApplyMultiLineEdit remark, @NonNull TextView saveButton,
      @NonNull ApplyAttachmentShow attachmentShow, @NonNull TextView submitButton,
      @NonNull TitleBar titleBar, @NonNull HetongTypeBinding type0View,
      @NonNull ContractTypeBinding type1View, @NonNull ContractType2Binding type2View,
      @NonNull ApplyContractEditBinding type3View) {
    this.rootView = rootView;
    this.applicant = applicant;
    this.attachmentEdit = attachmentEdit;
    this.projectName = projectName;
    this.remark = remark;
    this.saveButton = saveButton;
    this.attachmentShow = attachmentShow;
    this.submitButton = submitButton;
    this.titleBar = titleBar;
    this.type0View = type0View;
    this.type1View = type1View;
    this.type2View = type2View;
    this.type3View = type3View;
  }

  /**
   * Meets the ViewBinding contract by returning the same LinearLayout that bind cast from its
   * argument.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This form passes no parent, so no layout params come from a parent and nothing is attached.
   */
  @NonNull
  public static EditHetongJiesuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditHetongJiesuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false even when attaching, so parent only supplies layout params and the
    // call returns the layout root itself, which is what bind needs; with attachToParent true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_edit_hetong_jiesuan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditHetongJiesuanBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this labeled block to the throw below; the return at its end
    // is the only way out with a binding, reached only when all twelve children are found.
    missingId: {
      // Lookups stop at the first miss, so if both remark and submit are absent, id is left at
      // R.id.remark and only that name is reported.
      id = R.id.applicant;
      ApplyUserEdit applicant = ViewBindings.findChildViewById(rootView, id);
      if (applicant == null) {
        break missingId;
      }

      id = R.id.edit_attachment;
      ApplyAttachmentEdit attachmentEdit = ViewBindings.findChildViewById(rootView, id);
      if (attachmentEdit == null) {
        break missingId;
      }

      id = R.id.project_name;
      ApplyNormalEdit projectName = ViewBindings.findChildViewById(rootView, id);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.remark;
      ApplyMultiLineEdit remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.save_1;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.show_attachment;
      ApplyAttachmentShow attachmentShow = ViewBindings.findChildViewById(rootView, id);
      if (attachmentShow == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.type_0_view;
      // The included layout is fetched as a plain View and wrapped only afterwards, so a missing
      // include is reported as a missing ID before its nested bind runs.
      View type0View = ViewBindings.findChildViewById(rootView, id);
      if (type0View == null) {
        break missingId;
      }
      HetongTypeBinding binding_type0View = HetongTypeBinding.bind(type0View);

      id = R.id.type_1_view;
      View type1View = ViewBindings.findChildViewById(rootView, id);
      if (type1View == null) {
        break missingId;
      }
      ContractTypeBinding binding_type1View = ContractTypeBinding.bind(type1View);

      id = R.id.type_2_view;
      View type2View = ViewBindings.findChildViewById(rootView, id);
      if (type2View == null) {
        break missingId;
      }
      ContractType2Binding binding_type2View = ContractType2Binding.bind(type2View);

      id = R.id.type_3_view;
      View type3View = ViewBindings.findChildViewById(rootView, id);
      if (type3View == null) {
        break missingId;
      }
      ApplyContractEditBinding binding_type3View = ApplyContractEditBinding.bind(type3View);

      // The root is cast to LinearLayout, so a root of any other type fails here with
      // ClassCastException even when every child was found.
      return new EditHetongJiesuanBinding((LinearLayout) rootView, applicant, attachmentEdit,
          projectName, remark, saveButton, attachmentShow, submitButton, titleBar,
          binding_type0View, binding_type1View, binding_type2View, binding_type3View);
    }
    // getResourceName turns the numeric ID into its full resource name, including package, type
    // and entry, so the message names the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
