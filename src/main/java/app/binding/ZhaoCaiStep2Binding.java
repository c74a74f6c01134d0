/*
 * Gives typed access to the activity_zhao_cai_step_2 screen layout. Its frame root holds a title
 * bar; user, remark and attachment edit and show widgets; a more-menu view; add-company controls;
 * a company list container; an attachment container; and a submit text view. Several children are
 * custom widget classes, so each lookup also checks by assignment that the view under that ID has
 * the class the field expects. Callers inflate the layout or pass an existing tree to bind, which
 * resolves the eleven children in a fixed order. It returns the holder only when all are present
 * and otherwise throws for the first absent ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvolix.rwg.R;
import com.nortetec.redhat.apply.ApplyAttachmentEdit;
import com.nortetec.redhat.apply.ApplyAttachmentShow;
import com.nortetec.redhat.apply.ApplyMultiLineEdit;
import com.nortetec.redhat.apply.ApplyUserEdit;
import com.nortetec.redhat.widget.FileMoreMenuView;
import com.nortetec.redhat.widget.TitleBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding that gives a reference to each of the views defined in
 * {@code R.layout.activity_zhao_cai_step_2}.
 */
public final class ZhaoCaiStep2Binding implements ViewBinding {
  /**
   * The top-level view, returned by getRoot; the other fields point at views somewhere beneath it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout addCompany;

  @NonNull
  public final TextView addCompanyText;

  /**
   * attachmentEdit and attachmentShow are distinct views bound from separate IDs, so both exist in
   * the tree at once.
   */
  @NonNull
  public final ApplyAttachmentEdit attachmentEdit;

  @NonNull
  public final ApplyAttachmentShow attachmentShow;

  @NonNull
  public final LinearLayout attachmentView;

  @NonNull
  public final LinearLayout companyListView;

  @NonNull
  public final ApplyMultiLineEdit editRemark;

  @NonNull
  public final FileMoreMenuView fileMoreMenu;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ApplyUserEdit userView;

  /**
   * Takes the root and eleven children in the same order as the fields, and bind passes them in
   * that order.
   */
  public ZhaoCaiStep2Binding(@NonNull FrameLayout rootView, @NonNull LinearLayout addCompany,
      @NonNull TextView addCompanyText, @NonNull ApplyAttachmentEdit attachmentEdit,
      @NonNull ApplyAttachmentShow attachmentShow, @NonNull LinearLayout attachmentView,
      @NonNull LinearLayout companyListView, @NonNull ApplyMultiLineEdit editRemark,
      @NonNull FileMoreMenuView fileMoreMenu, @NonNull TextView submit, @NonNull TitleBar titleBar,
      @NonNull ApplyUserEdit userView) {
    this.rootView = rootView;
    this.addCompany = addCompany;
    this.addCompanyText = addCompanyText;
    this.attachmentEdit = attachmentEdit;
    this.attachmentShow = attachmentShow;
    this.attachmentView = attachmentView;
    this.companyListView = companyListView;
    this.editRemark = editRemark;
    this.fileMoreMenu = fileMoreMenu;
    this.submit = submit;
    this.titleBar = titleBar;
    this.userView = userView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZhaoCaiStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, as the freshly inflated root is added
   * to it directly.
   */
  @NonNull
  public static ZhaoCaiStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_zhao_cai_step_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZhaoCaiStep2Binding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.add_company;
      LinearLayout addCompany = ViewBindings.findChildViewById(rootView, id);
      if (addCompany == null) {
        break missingId;
      }

      id = R.id.add_company_text;
      TextView addCompanyText = ViewBindings.findChildViewById(rootView, id);
      if (addCompanyText == null) {
        break missingId;
      }

      id = R.id.attachment_edit;
      // If the view under attachment_edit is not an ApplyAttachmentEdit, the implicit cast from
      // the generic lookup throws ClassCastException instead of breaking to the missing-ID report.
      ApplyAttachmentEdit attachmentEdit = ViewBindings.findChildViewById(rootView, id);
      if (attachmentEdit == null) {
        break missingId;
      }

      id = R.id.attachment_show;
      ApplyAttachmentShow attachmentShow = ViewBindings.findChildViewById(rootView, id);
      if (attachmentShow == null) {
        break missingId;
      }

      id = R.id.attachment_view;
      LinearLayout attachmentView = ViewBindings.findChildViewById(rootView, id);
      if (attachmentView == null) {
        break missingId;
      }

      id = R.id.company_list_view;
      LinearLayout companyListView = ViewBindings.findChildViewById(rootView, id);
      if (companyListView == null) {
        break missingId;
      }

      id = R.id.edit_remark;
      ApplyMultiLineEdit editRemark = ViewBindings.findChildViewById(rootView, id);
      if (editRemark == null) {
        break missingId;
      }

      id = R.id.file_more_menu;
      FileMoreMenuView fileMoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (fileMoreMenu == null) {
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

      id = R.id.user_view;
      ApplyUserEdit userView = ViewBindings.findChildViewById(rootView, id);
      if (userView == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null; the FrameLayout cast needs the
      // layout's top view to be of that class.
      return new ZhaoCaiStep2Binding((FrameLayout) rootView, addCompany, addCompanyText,
          attachmentEdit, attachmentShow, attachmentView, companyListView, editRemark,
          fileMoreMenu, submit, titleBar, userView);
    }
    // id still holds the last ID tried, so the message names only the first absent view even if
    // later ones are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
