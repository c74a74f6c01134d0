/*
 * Binds the layout_gongxu_type_2 layout, a LinearLayout root with sixteen required children, to
 * typed final fields. The children are an ApplyNormalEdit, an ApplyMultiLineEdit, an
 * ApplyDate3Edit, paired ApplyAttachmentEdit and ApplyAttachmentShow views, and four
 * WuziYesOrNoEdit3 views, each next to a LinearLayout. The inflate overloads create the tree and
 * hand it to bind. bind checks every id in turn and either builds the binding or throws, naming
 * the first view it did not find. The class only holds references and sets up no listeners or
 * links between the views.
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
import com.nortetec.redhat.apply.ApplyAttachmentEdit;
import com.nortetec.redhat.apply.ApplyAttachmentShow;
import com.nortetec.redhat.apply.ApplyDate3Edit;
import com.nortetec.redhat.apply.ApplyMultiLineEdit;
import com.nortetec.redhat.apply.ApplyNormalEdit;
import com.nortetec.redhat.wuzi.WuziYesOrNoEdit3;

public final class GongxuTypeTwoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ApplyNormalEdit editCompanyName;

  @NonNull
  public final ApplyMultiLineEdit editContent;

  @NonNull
  public final ApplyAttachmentEdit editContentAttachment;

  @NonNull
  public final ApplyDate3Edit editDate;

  @NonNull
  public final ApplyAttachmentEdit editJianchaAttachment;

  /**
   * select1 to select4 each sit beside a matching selectNList LinearLayout; nothing here ties a
   * selector to its list, so any coupling must be wired by the caller.
   */
  @NonNull
  public final WuziYesOrNoEdit3 select1;

  @NonNull
  public final LinearLayout select1List;

  @NonNull
  public final WuziYesOrNoEdit3 select2;

  @NonNull
  public final LinearLayout select2List;

  @NonNull
  public final WuziYesOrNoEdit3 select3;

  @NonNull
  public final LinearLayout select3List;

  @NonNull
  public final WuziYesOrNoEdit3 select4;

  @NonNull
  public final LinearLayout select4List;

  /**
   * Both the edit and the show attachment views are required, so the layout must contain both
   * variants even if only one is visible at a time.
   */
  @NonNull
  public final ApplyAttachmentShow showContentAttachment;

  @NonNull
  public final ApplyAttachmentShow showJianchaAttachment;

  /**
   * Takes the sixteen views in the same order bind finds them; none of them is checked here, so
   * call bind rather than this constructor to get the not-found guarantee.
   */
  public GongxuTypeTwoBinding(@NonNull LinearLayout rootView,
      @NonNull ApplyNormalEdit editCompanyName, @NonNull ApplyMultiLineEdit editContent,
      @NonNull ApplyAttachmentEdit editContentAttachment, @NonNull ApplyDate3Edit editDate,
      @NonNull ApplyAttachmentEdit editJianchaAttachment, @NonNull WuziYesOrNoEdit3 select1,
      @NonNull LinearLayout select1List, @NonNull WuziYesOrNoEdit3 select2,
      @NonNull LinearLayout select2List, @NonNull WuziYesOrNoEdit3 select3,
      @NonNull LinearLayout select3List, @NonNull WuziYesOrNoEdit3 select4,
      @NonNull LinearLayout select4List, @NonNull ApplyAttachmentShow showContentAttachment,
      @NonNull ApplyAttachmentShow showJianchaAttachment) {
    this.rootView = rootView;
    this.editCompanyName = editCompanyName;
    this.editContent = editContent;
    this.editContentAttachment = editContentAttachment;
    this.editDate = editDate;
    this.editJianchaAttachment = editJianchaAttachment;
    this.select1 = select1;
    this.select1List = select1List;
    this.select2 = select2;
    this.select2List = select2List;
    this.select3 = select3;
    this.select3List = select3List;
    this.select4 = select4;
    this.select4List = select4List;
    this.showContentAttachment = showContentAttachment;
    this.showJianchaAttachment = showJianchaAttachment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GongxuTypeTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root LinearLayout gets no layout params from a container
    // until someone adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GongxuTypeTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and false yields the layout's own root with params derived from
    // parent; attaching by hand afterward keeps the returned view the LinearLayout that bind
    // casts. parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_gongxu_type_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GongxuTypeTwoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every lookup stores its id before searching, so a break leaves id naming the failed view.
    // For example, if select_2 is found but select_2_list is not, the exception reports
    // select_2_list and the remaining lookups are skipped.
    missingId: {
      id = R.id.edit_company_name;
      ApplyNormalEdit editCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (editCompanyName == null) {
        break missingId;
      }

      id = R.id.edit_content;
      ApplyMultiLineEdit editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edit_content_attachment;
      ApplyAttachmentEdit editContentAttachment = ViewBindings.findChildViewById(rootView, id);
      if (editContentAttachment == null) {
        break missingId;
      }

      id = R.id.edit_date;
      ApplyDate3Edit editDate = ViewBindings.findChildViewById(rootView, id);
      if (editDate == null) {
        break missingId;
      }

      id = R.id.edit_jiancha_attachment;
      ApplyAttachmentEdit editJianchaAttachment = ViewBindings.findChildViewById(rootView, id);
      if (editJianchaAttachment == null) {
        break missingId;
      }

      // Each selector is checked before its list, so when both are missing the message names the
      // selector.
      id = R.id.select_1;
      WuziYesOrNoEdit3 select1 = ViewBindings.findChildViewById(rootView, id);
      if (select1 == null) {
        break missingId;
      }

      id = R.id.select_1_list;
      LinearLayout select1List = ViewBindings.findChildViewById(rootView, id);
      if (select1List == null) {
        break missingId;
      }

      id = R.id.select_2;
      WuziYesOrNoEdit3 select2 = ViewBindings.findChildViewById(rootView, id);
      if (select2 == null) {
        break missingId;
      }

      id = R.id.select_2_list;
      LinearLayout select2List = ViewBindings.findChildViewById(rootView, id);
      if (select2List == null) {
        break missingId;
      }

      id = R.id.select_3;
      WuziYesOrNoEdit3 select3 = ViewBindings.findChildViewById(rootView, id);
      if (select3 == null) {
        break missingId;
      }

      id = R.id.select_3_list;
      LinearLayout select3List = ViewBindings.findChildViewById(rootView, id);
      if (select3List == null) {
        break missingId;
      }

      id = R.id.select_4;
      WuziYesOrNoEdit3 select4 = ViewBindings.findChildViewById(rootView, id);
      if (select4 == null) {
        break missingId;
      }

      id = R.id.select_4_list;
      LinearLayout select4List = ViewBindings.findChildViewById(rootView, id);
      if (select4List == null) {
        break missingId;
      }

      id = R.id.show_content_attachment;
      ApplyAttachmentShow showContentAttachment = ViewBindings.findChildViewById(rootView, id);
      if (showContentAttachment == null) {
        break missingId;
      }

      id = R.id.show_jiancha_attachment;
      ApplyAttachmentShow showJianchaAttachment = ViewBindings.findChildViewById(rootView, id);
      if (showJianchaAttachment == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups return non-null; rootView must be a LinearLayout or
      // the cast throws ClassCastException.
      return new GongxuTypeTwoBinding((LinearLayout) rootView, editCompanyName, editContent,
          editContentAttachment, editDate, editJianchaAttachment, select1, select1List, select2,
          select2List, select3, select3List, select4, select4List, showContentAttachment,
          showJianchaAttachment);
    }
    // getResourceName returns the full package:type/entry name, so the message points at the exact
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
