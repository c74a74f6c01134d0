/*
 * Holds typed references to the views of the item_zhuan_jian layout so callers can reach each
 * child without looking it up themselves. A caller either inflates the layout through one of the
 * inflate methods, both of which end in bind, or passes an already inflated view straight to bind.
 * bind looks up every child ID in a fixed order and builds the object through the constructor only
 * when all of them are present. The first absent ID stops the search and is reported in a
 * NullPointerException. An instance keeps no state beyond its final view fields, and getRoot hands
 * back the FrameLayout the views were found under.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorvolix.rwg.R;
import com.nortetec.redhat.apply.ApplyAttachmentEdit;
import com.nortetec.redhat.apply.ApplyAttachmentShow;
import com.nortetec.redhat.apply.ApplyDate3Edit;
import com.nortetec.redhat.apply.ApplyDate4Edit;
import com.nortetec.redhat.apply.ApplyMultiLineEdit;
import com.nortetec.redhat.apply.ApplyNormalEdit;
import com.nortetec.redhat.apply.ApplySelectOrEdit;
import com.nortetec.redhat.apply.ApplyUserEdit;
import com.nortetec.redhat.wuzi.WuziYesOrNoEdit3;

/**
 * Implementing ViewBinding lets generic code call getRoot without knowing this layout. Every field
 * is final and set once in the constructor, so a binding points at the same views for its whole
 * lifetime, and a reinflated view needs a fresh call to bind.
 */
public final class ItemZhuanJianBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the view it receives to FrameLayout, so a root of any other
   * type throws ClassCastException, but only once every child ID has been found.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ApplyUserEdit applicant;

  @NonNull
  public final TextView download;

  /**
   * Has a matching ApplyAttachmentShow in showAttachment. The content and jiancha attachments
   * follow the same split into an ApplyAttachmentEdit field and an ApplyAttachmentShow field.
   */
  @NonNull
  public final ApplyAttachmentEdit editAttachment;

  /**
   * editContent, editContent2 and editContent3 begin three numbered sets. Each set also has an
   * ApplyAttachmentEdit, an ApplyAttachmentShow, an ApplyDate4Edit, an ApplySelectOrEdit and a
   * LinearLayout with the same suffix, and the first member of each set carries no number.
   */
  @NonNull
  public final ApplyMultiLineEdit editContent;

  @NonNull
  public final ApplyMultiLineEdit editContent2;

  @NonNull
  public final ApplyMultiLineEdit editContent3;

  @NonNull
  public final ApplyAttachmentEdit editContentAttachment;

  @NonNull
  public final ApplyAttachmentEdit editContentAttachment2;

  @NonNull
  public final ApplyAttachmentEdit editContentAttachment3;

  @NonNull
  public final ApplyDate4Edit editDate;

  @NonNull
  public final ApplyDate4Edit editDate2;

  @NonNull
  public final ApplyDate4Edit editDate3;

  @NonNull
  public final ApplyAttachmentEdit editJianchaAttachment;

  /**
   * Typed as ApplyDate3Edit, while the three numbered date fields are ApplyDate4Edit, so the two
   * date fields are not interchangeable at the type level.
   */
  @NonNull
  public final ApplyDate3Edit editJianchaDate;

  @NonNull
  public final ApplySelectOrEdit editUser;

  @NonNull
  public final ApplySelectOrEdit editUser2;

  @NonNull
  public final ApplySelectOrEdit editUser3;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final LinearLayout noView;

  @NonNull
  public final LinearLayout noView2;

  @NonNull
  public final LinearLayout noView3;

  /**
   * ok1 through ok4 are plain TextViews, and ok4View and okView are LinearLayouts. bind finds each
   * of these by its own ID, and nothing in this class ties a TextView to a container.
   */
  @NonNull
  public final TextView ok1;

  @NonNull
  public final TextView ok2;

  @NonNull
  public final TextView ok3;

  @NonNull
  public final TextView ok4;

  @NonNull
  public final LinearLayout ok4View;

  @NonNull
  public final LinearLayout okView;

  @NonNull
  public final ApplyNormalEdit projectName;

  @NonNull
  public final ApplyMultiLineEdit remark;

  /**
   * The four WuziYesOrNoEdit3 fields share one type, so only the ID used in bind tells them apart.
   */
  @NonNull
  public final WuziYesOrNoEdit3 selectChengpin;

  @NonNull
  public final WuziYesOrNoEdit3 selectWenming;

  @NonNull
  public final WuziYesOrNoEdit3 selectZhihou;

  @NonNull
  public final WuziYesOrNoEdit3 selectZhiliang;

  @NonNull
  public final ApplyAttachmentShow showAttachment;

  @NonNull
  public final ApplyAttachmentShow showContentAttachment;

  @NonNull
  public final ApplyAttachmentShow showContentAttachment2;

  @NonNull
  public final ApplyAttachmentShow showContentAttachment3;

  @NonNull
  public final ApplyAttachmentShow showJianchaAttachment;

  /**
   * Last field and last lookup in bind; it is an ApplyNormalEdit like projectName.
   */
  @NonNull
  public final ApplyNormalEdit zhihouTianshu;

  /**
   * Assigns each argument to its field with no lookups or checks. bind is the path that first
   * confirms every view exists. The argument order here must match the order bind passes them,
   * because many arguments share a type and a swap would still compile.
   */
  public ItemZhuanJianBinding(@NonNull FrameLayout rootView, @NonNull ApplyUserEdit applicant,
      @NonNull TextView download, @NonNull ApplyAttachmentEdit editAttachment,
      @NonNull ApplyMultiLineEdit editContent, @NonNull ApplyMultiLineEdit editContent2,
      @NonNull ApplyMultiLineEdit editContent3,
      @NonNull ApplyAttachmentEdit editContentAttachment,
      @NonNull ApplyAttachmentEdit editContentAttachment2,
      @NonNull ApplyAttachmentEdit editContentAttachment3, @NonNull ApplyDate4Edit editDate,
      @NonNull ApplyDate4Edit editDate2, @NonNull ApplyDate4Edit editDate3,
      @NonNull ApplyAttachmentEdit editJianchaAttachment, @NonNull ApplyDate3Edit editJianchaDate,
      @NonNull ApplySelectOrEdit editUser, @NonNull ApplySelectOrEdit editUser2,
      @NonNull ApplySelectOrEdit editUser3, @NonNull FrameLayout header,
      @NonNull LinearLayout noView, @NonNull LinearLayout noView2, @NonNull LinearLayout noView3,
      @NonNull TextView ok1, @NonNull TextView ok2, @NonNull TextView ok3, @NonNull TextView ok4,
      @NonNull LinearLayout ok4View, @NonNull LinearLayout okView,
      @NonNull ApplyNormalEdit projectName, @NonNull ApplyMultiLineEdit remark,
      @NonNull WuziYesOrNoEdit3 selectChengpin, @NonNull WuziYesOrNoEdit3 selectWenming,
      @NonNull WuziYesOrNoEdit3 selectZhihou, @NonNull WuziYesOrNoEdit3 selectZhiliang,
      @NonNull ApplyAttachmentShow showAttachment,
      @NonNull ApplyAttachmentShow showContentAttachment,
      @NonNull ApplyAttachmentShow showContentAttachment2,
      @NonNull ApplyAttachmentShow showContentAttachment3,
      @NonNull ApplyAttachmentShow showJianchaAttachment,
      @NonNull ApplyNormalEdit zhihouTianshu) {
    this.rootView = rootView;
    this.applicant = applicant;
    this.download = download;
    this.editAttachment = editAttachment;
    this.editContent = editContent;
    this.editContent2 = editContent2;
    this.editContent3 = editContent3;
    this.editContentAttachment = editContentAttachment;
    this.editContentAttachment2 = editContentAttachment2;
    this.editContentAttachment3 = editContentAttachment3;
    this.editDate = editDate;
    this.editDate2 = editDate2;
    this.editDate3 = editDate3;
    this.editJianchaAttachment = editJianchaAttachment;
    this.editJianchaDate = editJianchaDate;
    this.editUser = editUser;
    this.editUser2 = editUser2;
    this.editUser3 = editUser3;
    this.header = header;
    this.noView = noView;
    this.noView2 = noView2;
    this.noView3 = noView3;
    this.ok1 = ok1;
    this.ok2 = ok2;
    this.ok3 = ok3;
    this.ok4 = ok4;
    this.ok4View = ok4View;
    this.okView = okView;
    this.projectName = projectName;
    this.remark = remark;
    this.selectChengpin = selectChengpin;
    this.selectWenming = selectWenming;
    this.selectZhihou = selectZhihou;
    this.selectZhiliang = selectZhiliang;
    this.showAttachment = showAttachment;
    this.showContentAttachment = showContentAttachment;
    this.showContentAttachment2 = showContentAttachment2;
    this.showContentAttachment3 = showContentAttachment3;
    this.showJianchaAttachment = showJianchaAttachment;
    this.zhihouTianshu = zhihouTianshu;
  }

  /**
   * Returns the same FrameLayout that bind received. Attaching it to a parent is left to the
   * caller unless inflate was asked to attach it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from XML have nothing to be resolved against.
   * The caller must therefore supply layout params when it later adds the root somewhere; nothing
   * is attached here.
   */
  @NonNull
  public static ItemZhuanJianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so parent only supplies layout params, and then adds
   * the view itself. This way root is the inflated FrameLayout; LayoutInflater would return parent
   * instead if asked to attach. attachToParent true requires a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ItemZhuanJianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_zhuan_jian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds the item_zhuan_jian children, not only on one from
   * inflate, as long as that view is a FrameLayout.
   */
  @NonNull
  public static ItemZhuanJianBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every missing view: each failed check breaks out with
    // id still set to the ID just searched. Only a run where all 39 lookups succeed reaches the
    // return.
    missingId: {
      // id is written before each lookup so that after a break it names the view that was not
      // found. The order decides what is reported: if both download and header are absent, the
      // message names download because it is checked first.
      id = R.id.applicant;
      // findChildViewById looks among rootView's descendants, and its result is cast to the
      // local's type. A view with the right ID but a different class therefore throws
      // ClassCastException here instead of being reported as missing.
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

      id = R.id.edit_content;
      ApplyMultiLineEdit editContent = ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.edit_content_2;
      ApplyMultiLineEdit editContent2 = ViewBindings.findChildViewById(rootView, id);
      if (editContent2 == null) {
        break missingId;
      }

      id = R.id.edit_content_3;
      ApplyMultiLineEdit editContent3 = ViewBindings.findChildViewById(rootView, id);
      if (editContent3 == null) {
        break missingId;
      }

      id = R.id.edit_content_attachment;
      ApplyAttachmentEdit editContentAttachment = ViewBindings.findChildViewById(rootView, id);
      if (editContentAttachment == null) {
        break missingId;
      }

      id = R.id.edit_content_attachment_2;
      ApplyAttachmentEdit editContentAttachment2 = ViewBindings.findChildViewById(rootView, id);
      if (editContentAttachment2 == null) {
        break missingId;
      }

      id = R.id.edit_content_attachment_3;
      ApplyAttachmentEdit editContentAttachment3 = ViewBindings.findChildViewById(rootView, id);
      if (editContentAttachment3 == null) {
        break missingId;
      }

      id = R.id.edit_date;
      ApplyDate4Edit editDate = ViewBindings.findChildViewById(rootView, id);
      if (editDate == null) {
        break missingId;
      }

      id = R.id.edit_date_2;
      ApplyDate4Edit editDate2 = ViewBindings.findChildViewById(rootView, id);
      if (editDate2 == null) {
        break missingId;
      }

      id = R.id.edit_date_3;
      ApplyDate4Edit editDate3 = ViewBindings.findChildViewById(rootView, id);
      if (editDate3 == null) {
        break missingId;
      }

      id = R.id.edit_jiancha_attachment;
      ApplyAttachmentEdit editJianchaAttachment = ViewBindings.findChildViewById(rootView, id);
      if (editJianchaAttachment == null) {
        break missingId;
      }

      id = R.id.edit_jiancha_date;
      ApplyDate3Edit editJianchaDate = ViewBindings.findChildViewById(rootView, id);
      if (editJianchaDate == null) {
        break missingId;
      }

      id = R.id.edit_user;
      ApplySelectOrEdit editUser = ViewBindings.findChildViewById(rootView, id);
      if (editUser == null) {
        break missingId;
      }

      id = R.id.edit_user_2;
      ApplySelectOrEdit editUser2 = ViewBindings.findChildViewById(rootView, id);
      if (editUser2 == null) {
        break missingId;
      }

      id = R.id.edit_user_3;
      ApplySelectOrEdit editUser3 = ViewBindings.findChildViewById(rootView, id);
      if (editUser3 == null) {
        break missingId;
      }

      // header is a FrameLayout nested inside the root FrameLayout. It is found by its own ID and
      // is a different view from rootView.
      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.no_view;
      LinearLayout noView = ViewBindings.findChildViewById(rootView, id);
      if (noView == null) {
        break missingId;
      }

      id = R.id.no_view_2;
      LinearLayout noView2 = ViewBindings.findChildViewById(rootView, id);
      if (noView2 == null) {
        break missingId;
      }

      id = R.id.no_view_3;
      LinearLayout noView3 = ViewBindings.findChildViewById(rootView, id);
      if (noView3 == null) {
        break missingId;
      }

      id = R.id.ok_1;
      TextView ok1 = ViewBindings.findChildViewById(rootView, id);
      if (ok1 == null) {
        break missingId;
      }

      id = R.id.ok_2;
      TextView ok2 = ViewBindings.findChildViewById(rootView, id);
      if (ok2 == null) {
        break missingId;
      }

      id = R.id.ok_3;
      TextView ok3 = ViewBindings.findChildViewById(rootView, id);
      if (ok3 == null) {
        break missingId;
      }

      id = R.id.ok_4;
      TextView ok4 = ViewBindings.findChildViewById(rootView, id);
      if (ok4 == null) {
        break missingId;
      }

      id = R.id.ok_4_view;
      LinearLayout ok4View = ViewBindings.findChildViewById(rootView, id);
      if (ok4View == null) {
        break missingId;
      }

      id = R.id.ok_view;
      LinearLayout okView = ViewBindings.findChildViewById(rootView, id);
      if (okView == null) {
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

      // These four lookups differ only in ID. Swapping two of the IDs would still compile and bind
      // without error, just to the wrong fields.
      id = R.id.select_chengpin;
      WuziYesOrNoEdit3 selectChengpin = ViewBindings.findChildViewById(rootView, id);
      if (selectChengpin == null) {
        break missingId;
      }

      id = R.id.select_wenming;
      WuziYesOrNoEdit3 selectWenming = ViewBindings.findChildViewById(rootView, id);
      if (selectWenming == null) {
        break missingId;
      }

      id = R.id.select_zhihou;
      WuziYesOrNoEdit3 selectZhihou = ViewBindings.findChildViewById(rootView, id);
      if (selectZhihou == null) {
        break missingId;
      }

      id = R.id.select_zhiliang;
      WuziYesOrNoEdit3 selectZhiliang = ViewBindings.findChildViewById(rootView, id);
      if (selectZhiliang == null) {
        break missingId;
      }

      id = R.id.show_attachment;
      ApplyAttachmentShow showAttachment = ViewBindings.findChildViewById(rootView, id);
      if (showAttachment == null) {
        break missingId;
      }

      id = R.id.show_content_attachment;
      ApplyAttachmentShow showContentAttachment = ViewBindings.findChildViewById(rootView, id);
      if (showContentAttachment == null) {
        break missingId;
      }

      id = R.id.show_content_attachment_2;
      ApplyAttachmentShow showContentAttachment2 = ViewBindings.findChildViewById(rootView, id);
      if (showContentAttachment2 == null) {
        break missingId;
      }

      id = R.id.show_content_attachment_3;
      ApplyAttachmentShow showContentAttachment3 = ViewBindings.findChildViewById(rootView, id);
      if (showContentAttachment3 == null) {
        break missingId;
      }

      id = R.id.show_jiancha_attachment;
      ApplyAttachmentShow showJianchaAttachment = ViewBindings.findChildViewById(rootView, id);
      if (showJianchaAttachment == null) {
        break missingId;
      }

      // Last required view; reaching the return below means every ID in the block was found.
      id = R.id.zhihou_tianshu;
      ApplyNormalEdit zhihouTianshu = ViewBindings.findChildViewById(rootView, id);
      if (zhihouTianshu == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after every lookup succeeds, so a missing view is
      // reported before a wrong root type could be.
      return new ItemZhuanJianBinding((FrameLayout) rootView, applicant, download, editAttachment,
          editContent, editContent2, editContent3, editContentAttachment, editContentAttachment2,
          editContentAttachment3, editDate, editDate2, editDate3, editJianchaAttachment,
          editJianchaDate, editUser, editUser2, editUser3, header, noView, noView2, noView3, ok1,
          ok2, ok3, ok4, ok4View, okView, projectName, remark, selectChengpin, selectWenming,
          selectZhihou, selectZhiliang, showAttachment, showContentAttachment,
          showContentAttachment2, showContentAttachment3, showJianchaAttachment, zhihouTianshu);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name of
    // the form package:id/download for the message, and throws Resources.NotFoundException if the
    // ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as an exception rather than a null return, so callers never receive
    // a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
