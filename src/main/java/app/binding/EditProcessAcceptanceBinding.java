/*
 * Binds the process-acceptance editing screen, exposing its plain views as typed fields and its
 * four included sub-layouts as their own bindings. Both inflate overloads create the layout and
 * hand its root to bind. bind looks up all thirteen children in a fixed order, binds each included
 * sub-layout as soon as its view is found, and constructs this object only when every lookup has
 * succeeded. Any failure ends in an exception, so no partly filled binding is ever returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.apply.ApplyAttachmentEdit;
import com.nortetec.redhat.apply.ApplyAttachmentShow;
import com.nortetec.redhat.apply.ApplyMultiLineEdit;
import com.nortetec.redhat.apply.ApplyNormalEdit;
import com.nortetec.redhat.apply.ApplyUserEdit;
import com.nortetec.redhat.widget.TitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditProcessAcceptanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ApplyUserEdit applicant;

  @NonNull
  public final TextView download;

  @NonNull
  public final ApplyAttachmentEdit editAttachment;

  @NonNull
  public final ApplyNormalEdit projectName;

  @NonNull
  public final ApplyMultiLineEdit remark;

  @NonNull
  public final ApplyAttachmentShow showAttachment;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final LinearLayout typeZeroTwoView;

  /**
   * The four type fields hold nested bindings rather than views; each wraps the included view
   * found under its type id, bound through that binding class's own bind.
   */
  @NonNull
  public final GongxuTypeBinding type0View;

  @NonNull
  public final GongxuType1Binding type1View;

  @NonNull
  public final GongxuTypeTwoBinding type2View;

  @NonNull
  public final GongxuType3Binding type3View;

  public EditProcessAcceptanceBinding(@NonNull LinearLayout rootView,
      @NonNull ApplyUserEdit applicant, @NonNull TextView download,
      @NonNull ApplyAttachmentEdit editAttachment, @NonNull ApplyNormalEdit projectName,
      @NonNull ApplyMultiLineEdit remark, @NonNull ApplyAttachmentShow showAttachment,
      @NonNull TextView submit, @NonNull TitleBar titleBar,
      @NonNull LinearLayout typeZeroTwoView, @NonNull GongxuTypeBinding type0View,
      @NonNull GongxuType1Binding type1View, @NonNull GongxuTypeTwoBinding type2View,
      @NonNull GongxuType3Binding type3View) {
    this.rootView = rootView;
    this.applicant = applicant;
    this.download = download;
    this.editAttachment = editAttachment;
    this.projectName = projectName;
    this.remark = remark;
    this.showAttachment = showAttachment;
    this.submit = submit;
    this.titleBar = titleBar;
    this.typeZeroTwoView = typeZeroTwoView;
    this.type0View = type0View;
    this.type1View = type1View;
    this.type2View = type2View;
    this.type3View = type3View;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProcessAcceptanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProcessAcceptanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that a given parent only supplies layout parameters; the optional
    // attach happens by hand below, which keeps the root passed to bind equal to the inflated
    // root.
    View root = inflater.inflate(R.layout.activity_edit_gongxu_yanshou, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then a null parent throws NullPointerException,
      // so attaching requires a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id always holds the id currently being searched, so a break reports exactly that one. For
   * example, if remark is absent, the lookups for applicant, download, edit_attachment and
   * project_name succeed, id becomes R.id.remark, the null check breaks, and remark's resource
   * name appears in the message.
   */
  @NonNull
  public static EditProcessAcceptanceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    missingId: {
      id = R.id.applicant;
      ApplyUserEdit applicant = ViewBindings.findChildViewById(rootView, id);
      if (applicant == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.edit_attachment;
      ApplyAttachmentEdit editAttachment = ViewBindings.findChildViewById(rootView, id);
      if (editAttachment == null) {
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

      id = R.id.show_attachment;
      ApplyAttachmentShow showAttachment = ViewBindings.findChildViewById(rootView, id);
      if (showAttachment == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.type_012_view;
      LinearLayout typeZeroTwoView = ViewBindings.findChildViewById(rootView, id);
      if (typeZeroTwoView == null) {
        break missingId;
      }

      id = R.id.type_0_view;
      View type0View = ViewBindings.findChildViewById(rootView, id);
      if (type0View == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates straight out, skipping the message built
      // below, and it happens before type_1_view is even looked up; the same ordering holds for
      // the three type bindings that follow.
      GongxuTypeBinding binding_type0View = GongxuTypeBinding.bind(type0View);

      id = R.id.type_1_view;
      View type1View = ViewBindings.findChildViewById(rootView, id);
      if (type1View == null) {
        break missingId;
      }
      GongxuType1Binding binding_type1View = GongxuType1Binding.bind(type1View);

      id = R.id.type_2_view;
      View type2View = ViewBindings.findChildViewById(rootView, id);
      if (type2View == null) {
        break missingId;
      }
      GongxuTypeTwoBinding binding_type2View = GongxuTypeTwoBinding.bind(type2View);

      id = R.id.type_3_view;
      View type3View = ViewBindings.findChildViewById(rootView, id);
      if (type3View == null) {
        break missingId;
      }
      GongxuType3Binding binding_type3View = GongxuType3Binding.bind(type3View);

      // Reached only when all thirteen lookups succeeded; the root is cast to LinearLayout, so a
      // layout with a different root type throws ClassCastException here.
      return new EditProcessAcceptanceBinding((LinearLayout) rootView, applicant, download,
          editAttachment, projectName, remark, showAttachment, submit, titleBar, typeZeroTwoView,
          binding_type0View, binding_type1View, binding_type2View, binding_type3View);
    }
    // getResourceName turns the numeric id into its package:type/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
