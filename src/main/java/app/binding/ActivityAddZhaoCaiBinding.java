/*
 * Wraps the views of the activity_add_zhao_cai layout in one object, so callers reach each view
 * through a typed final field instead of repeated lookups. Either inflate overload builds the view
 * tree and hands its root to bind. bind looks up all forty child views by id, in the same order as
 * the fields, and passes them with the root to the constructor. bind stops at the first id it
 * cannot find and throws, so any instance built by bind holds a found view in every field. The
 * root must be a FrameLayout, which getRoot returns.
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
import com.nortetec.redhat.apply.ApplyAttachmentEdit;
import com.nortetec.redhat.apply.ApplyAttachmentShow;
import com.nortetec.redhat.apply.ApplyMultiLineEdit;
import com.nortetec.redhat.apply.ApplyNormalEdit;
import com.nortetec.redhat.apply.ApplySelectOrEdit;
import com.nortetec.redhat.apply.ApplyUserEdit;
import com.nortetec.redhat.widget.FileMoreMenuView;
import com.nortetec.redhat.widget.RoundTextView;
import com.nortetec.redhat.widget.TitleBar;

/**
 * All fields are final and set once in the constructor, so a binding points into exactly one
 * inflated tree; a freshly inflated tree needs its own binding.
 */
public final class ActivityAddZhaoCaiBinding implements ViewBinding {
    /**
     * Top of the inflated layout, cast in bind from the View passed in; a layout whose top element
     * is not a FrameLayout makes that cast throw ClassCastException.
     */
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final LinearLayout addBtnView;

    @NonNull
    public final ApplyAttachmentEdit attachmentEdit;

    @NonNull
    public final ApplyAttachmentShow attachmentShow;

    @NonNull
    public final TextView biangengClose;

    @NonNull
    public final LinearLayout biangengList;

    @NonNull
    public final TextView biangengListTitle;

    @NonNull
    public final FrameLayout biangengListView;

    @NonNull
    public final TextView bohui;

    /**
     * Declared as RoundTextView while the neighbouring bohuiOk is a plain TextView, so the element
     * with id bohui_cancel must be that class or a subclass, or the typed assignment in bind
     * throws ClassCastException.
     */
    @NonNull
    public final RoundTextView bohuiCancel;

    @NonNull
    public final FrameLayout bohuiDialogView;

    @NonNull
    public final TextView bohuiOk;

    @NonNull
    public final LinearLayout btnView;

    @NonNull
    public final ApplyUserEdit createUser;

    @NonNull
    public final TextView dialogTitle;

    /**
     * A plain EditText, unlike the other edit-prefixed fields, which are ApplyMultiLineEdit; bind
     * requires the element with id edit_bohui to be an EditText or a subclass.
     */
    @NonNull
    public final EditText editBohui;

    @NonNull
    public final ApplyMultiLineEdit editContent;

    @NonNull
    public final ApplyMultiLineEdit editContentReview;

    @NonNull
    public final ApplyMultiLineEdit editHetongReview;

    @NonNull
    public final ApplyMultiLineEdit editRemark;

    @NonNull
    public final FileMoreMenuView fileMoreMenu;

    @NonNull
    public final ApplyAttachmentEdit hetongAttachmentEdit;

    @NonNull
    public final ApplyAttachmentShow hetongAttachmentShow;

    @NonNull
    public final TextView jieshuShenqing;

    @NonNull
    public final TextView modify;

    @NonNull
    public final LinearLayout modifyBtnView;

    @NonNull
    public final TextView modifyCancel;

    @NonNull
    public final TextView modifyOk;

    @NonNull
    public final TextView pass;

    @NonNull
    public final ApplyAttachmentEdit planAttachmentEdit;

    @NonNull
    public final ApplyAttachmentShow planAttachmentShow;

    @NonNull
    public final ApplyNormalEdit planList;

    @NonNull
    public final ApplyNormalEdit projectName;

    @NonNull
    public final LinearLayout reviewList;

    @NonNull
    public final LinearLayout reviewView;

    @NonNull
    public final TextView save;

    @NonNull
    public final LinearLayout shenHeBtnView;

    @NonNull
    public final TextView submit;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ApplySelectOrEdit type;

    @NonNull
    public final ApplyNormalEdit zhaocaiTitle;

    public ActivityAddZhaoCaiBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout addBtnView,
            @NonNull ApplyAttachmentEdit attachmentEdit, @NonNull ApplyAttachmentShow attachmentShow,
            @NonNull TextView biangengClose, @NonNull LinearLayout biangengList,
            @NonNull TextView biangengListTitle, @NonNull FrameLayout biangengListView,
            @NonNull TextView bohui, @NonNull RoundTextView bohuiCancel,
            @NonNull FrameLayout bohuiDialogView, @NonNull TextView bohuiOk,
            @NonNull LinearLayout btnView, @NonNull ApplyUserEdit createUser,
            @NonNull TextView dialogTitle, @NonNull EditText editBohui,
            @NonNull ApplyMultiLineEdit editContent, @NonNull ApplyMultiLineEdit editContentReview,
            @NonNull ApplyMultiLineEdit editHetongReview, @NonNull ApplyMultiLineEdit editRemark,
            @NonNull FileMoreMenuView fileMoreMenu,
            @NonNull ApplyAttachmentEdit hetongAttachmentEdit,
            @NonNull ApplyAttachmentShow hetongAttachmentShow, @NonNull TextView jieshuShenqing,
            @NonNull TextView modify, @NonNull LinearLayout modifyBtnView,
            @NonNull TextView modifyCancel, @NonNull TextView modifyOk, @NonNull TextView pass,
            @NonNull ApplyAttachmentEdit planAttachmentEdit,
            @NonNull ApplyAttachmentShow planAttachmentShow, @NonNull ApplyNormalEdit planList,
            @NonNull ApplyNormalEdit projectName, @NonNull LinearLayout reviewList,
            @NonNull LinearLayout reviewView, @NonNull TextView save,
            @NonNull LinearLayout shenHeBtnView, @NonNull TextView submit,
            @NonNull TitleBar titleBar, @NonNull ApplySelectOrEdit type,
            @NonNull ApplyNormalEdit zhaocaiTitle) {
        this.rootView = rootView;
        this.addBtnView = addBtnView;
        this.attachmentEdit = attachmentEdit;
        this.attachmentShow = attachmentShow;
        this.biangengClose = biangengClose;
        this.biangengList = biangengList;
        this.biangengListTitle = biangengListTitle;
        this.biangengListView = biangengListView;
        this.bohui = bohui;
        this.bohuiCancel = bohuiCancel;
        this.bohuiDialogView = bohuiDialogView;
        this.bohuiOk = bohuiOk;
        this.btnView = btnView;
        this.createUser = createUser;
        this.dialogTitle = dialogTitle;
        this.editBohui = editBohui;
        this.editContent = editContent;
        this.editContentReview = editContentReview;
        this.editHetongReview = editHetongReview;
        this.editRemark = editRemark;
        this.fileMoreMenu = fileMoreMenu;
        this.hetongAttachmentEdit = hetongAttachmentEdit;
        this.hetongAttachmentShow = hetongAttachmentShow;
        this.jieshuShenqing = jieshuShenqing;
        this.modify = modify;
        this.modifyBtnView = modifyBtnView;
        this.modifyCancel = modifyCancel;
        this.modifyOk = modifyOk;
        this.pass = pass;
        this.planAttachmentEdit = planAttachmentEdit;
        this.planAttachmentShow = planAttachmentShow;
        this.planList = planList;
        this.projectName = projectName;
        this.reviewList = reviewList;
        this.reviewView = reviewView;
        this.save = save;
        this.shenHeBtnView = shenHeBtnView;
        this.submit = submit;
        this.titleBar = titleBar;
        this.type = type;
        this.zhaocaiTitle = zhaocaiTitle;
    }

    /**
     * Covariant override of the ViewBinding method, returning FrameLayout instead of View so
     * callers get the concrete root class without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with no parent and no attaching; with no parent to build
     * layout params from, the layout_ attributes of the XML root are not applied to the returned
     * root.
     */
    @NonNull
    public static ActivityAddZhaoCaiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only to turn the XML root's layout_ attributes into layout params of the
     * parent's type; attaching, if asked for, is done afterwards by hand.
     */
    @NonNull
    public static ActivityAddZhaoCaiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here because LayoutInflater returns the parent, not the inflated
        // root, when it attaches; with false, root is the layout's own top view, which bind needs.
        View root = inflater.inflate(R.layout.activity_add_zhao_cai, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it directly
        // and a null parent throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches only the subtree below root, so whether root has just been attached to a
        // parent does not change which views it finds.
        return bind(root);
    }

    /**
     * Builds a binding from a tree that is already inflated. Each step first stores the id it is
     * about to search for, then breaks out of the labelled block on null, so id ends up naming the
     * first view not found. Views are checked in field order: if both attachment_edit and save are
     * absent, only attachment_edit is reported.
     */
    @NonNull
    public static ActivityAddZhaoCaiBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so its last value survives the break and can be read
        // by the error path.
        int id;
        // Labelled block used as a forward jump: every failed lookup breaks to the error path, and
        // only the final return leaves the method normally.
        missingId: {
            // ViewBindings.findChildViewById searches the descendants of rootView, not rootView
            // itself, and returns null when no view there carries the id.
            id = R.id.add_btn_view;
            // The generic lookup is cast to LinearLayout at this assignment, so an element that
            // has this id but another class throws ClassCastException here instead of reaching the
            // missing-view message.
            LinearLayout addBtnView = ViewBindings.findChildViewById(rootView, id);
            if (addBtnView == null) {
                break missingId;
            }

            id = R.id.attachment_edit;
            ApplyAttachmentEdit attachmentEdit = ViewBindings.findChildViewById(rootView, id);
            if (attachmentEdit == null) {
                break missingId;
            }

            id = R.id.attachment_show;
            ApplyAttachmentShow attachmentShow = ViewBindings.findChildViewById(rootView, id);
            if (attachmentShow == null) {
                break missingId;
            }

            id = R.id.biangeng_close;
            TextView biangengClose = ViewBindings.findChildViewById(rootView, id);
            if (biangengClose == null) {
                break missingId;
            }

            id = R.id.biangeng_list;
            LinearLayout biangengList = ViewBindings.findChildViewById(rootView, id);
            if (biangengList == null) {
                break missingId;
            }

            id = R.id.biangeng_list_title;
            TextView biangengListTitle = ViewBindings.findChildViewById(rootView, id);
            if (biangengListTitle == null) {
                break missingId;
            }

            id = R.id.biangeng_list_view;
            FrameLayout biangengListView = ViewBindings.findChildViewById(rootView, id);
            if (biangengListView == null) {
                break missingId;
            }

            id = R.id.bohui;
            TextView bohui = ViewBindings.findChildViewById(rootView, id);
            if (bohui == null) {
                break missingId;
            }

            id = R.id.bohui_cancel;
            RoundTextView bohuiCancel = ViewBindings.findChildViewById(rootView, id);
            if (bohuiCancel == null) {
                break missingId;
            }

            id = R.id.bohui_dialog_view;
            FrameLayout bohuiDialogView = ViewBindings.findChildViewById(rootView, id);
            if (bohuiDialogView == null) {
                break missingId;
            }

            id = R.id.bohui_ok;
            TextView bohuiOk = ViewBindings.findChildViewById(rootView, id);
            if (bohuiOk == null) {
                break missingId;
            }

            id = R.id.btn_view;
            LinearLayout btnView = ViewBindings.findChildViewById(rootView, id);
            if (btnView == null) {
                break missingId;
            }

            id = R.id.create_user;
            ApplyUserEdit createUser = ViewBindings.findChildViewById(rootView, id);
            if (createUser == null) {
                break missingId;
            }

            id = R.id.dialog_title;
            TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
            if (dialogTitle == null) {
                break missingId;
            }

            id = R.id.edit_bohui;
            EditText editBohui = ViewBindings.findChildViewById(rootView, id);
            if (editBohui == null) {
                break missingId;
            }

            id = R.id.edit_content;
            ApplyMultiLineEdit editContent = ViewBindings.findChildViewById(rootView, id);
            if (editContent == null) {
                break missingId;
            }

            id = R.id.edit_content_review;
            ApplyMultiLineEdit editContentReview = ViewBindings.findChildViewById(rootView, id);
            if (editContentReview == null) {
                break missingId;
            }

            id = R.id.edit_hetong_review;
            ApplyMultiLineEdit editHetongReview = ViewBindings.findChildViewById(rootView, id);
            if (editHetongReview == null) {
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

            id = R.id.hetong_attachment_edit;
            ApplyAttachmentEdit hetongAttachmentEdit = ViewBindings.findChildViewById(rootView, id);
            if (hetongAttachmentEdit == null) {
                break missingId;
            }

            id = R.id.hetong_attachment_show;
            ApplyAttachmentShow hetongAttachmentShow = ViewBindings.findChildViewById(rootView, id);
            if (hetongAttachmentShow == null) {
                break missingId;
            }

            id = R.id.jieshu_shenqing;
            TextView jieshuShenqing = ViewBindings.findChildViewById(rootView, id);
            if (jieshuShenqing == null) {
                break missingId;
            }

            id = R.id.modify;
            TextView modify = ViewBindings.findChildViewById(rootView, id);
            if (modify == null) {
                break missingId;
            }

            id = R.id.modify_btn_view;
            LinearLayout modifyBtnView = ViewBindings.findChildViewById(rootView, id);
            if (modifyBtnView == null) {
                break missingId;
            }

            id = R.id.modify_cancel;
            TextView modifyCancel = ViewBindings.findChildViewById(rootView, id);
            if (modifyCancel == null) {
                break missingId;
            }

            id = R.id.modify_ok;
            TextView modifyOk = ViewBindings.findChildViewById(rootView, id);
            if (modifyOk == null) {
                break missingId;
            }

            id = R.id.pass;
            TextView pass = ViewBindings.findChildViewById(rootView, id);
            if (pass == null) {
                break missingId;
            }

            id = R.id.plan_attachment_edit;
            ApplyAttachmentEdit planAttachmentEdit = ViewBindings.findChildViewById(rootView, id);
            if (planAttachmentEdit == null) {
                break missingId;
            }

            id = R.id.plan_attachment_show;
            ApplyAttachmentShow planAttachmentShow = ViewBindings.findChildViewById(rootView, id);
            if (planAttachmentShow == null) {
                break missingId;
            }

            id = R.id.plan_list;
            ApplyNormalEdit planList = ViewBindings.findChildViewById(rootView, id);
            if (planList == null) {
                break missingId;
            }

            id = R.id.project_name;
            ApplyNormalEdit projectName = ViewBindings.findChildViewById(rootView, id);
            if (projectName == null) {
                break missingId;
            }

            id = R.id.review_list;
            LinearLayout reviewList = ViewBindings.findChildViewById(rootView, id);
            if (reviewList == null) {
                break missingId;
            }

            id = R.id.review_view;
            LinearLayout reviewView = ViewBindings.findChildViewById(rootView, id);
            if (reviewView == null) {
                break missingId;
            }

            id = R.id.save;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.shen_he_btn_view;
            LinearLayout shenHeBtnView = ViewBindings.findChildViewById(rootView, id);
            if (shenHeBtnView == null) {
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

            id = R.id.type;
            ApplySelectOrEdit type = ViewBindings.findChildViewById(rootView, id);
            if (type == null) {
                break missingId;
            }

            // Last of the forty lookups; once it passes, every local holds a non-null view.
            id = R.id.zhaocai_title;
            ApplyNormalEdit zhaocaiTitle = ViewBindings.findChildViewById(rootView, id);
            if (zhaocaiTitle == null) {
                break missingId;
            }

            // The argument order must match the constructor's parameter list exactly. Many
            // arguments share a type, such as the TextView and LinearLayout views, so a swapped
            // pair would still compile but would bind the wrong views.
            return new ActivityAddZhaoCaiBinding((FrameLayout) rootView, addBtnView, attachmentEdit,
                    attachmentShow, biangengClose, biangengList, biangengListTitle,
                    biangengListView, bohui, bohuiCancel, bohuiDialogView, bohuiOk, btnView,
                    createUser, dialogTitle, editBohui, editContent, editContentReview,
                    editHetongReview, editRemark, fileMoreMenu, hetongAttachmentEdit,
                    hetongAttachmentShow, jieshuShenqing, modify, modifyBtnView, modifyCancel,
                    modifyOk, pass, planAttachmentEdit, planAttachmentShow, planList, projectName,
                    reviewList, reviewView, save, shenHeBtnView, submit, titleBar, type,
                    zhaocaiTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so a missing
        // add_btn_view gives a message ending in id/add_btn_view. The local named missingId does
        // not clash with the label of the same name, because Java keeps labels and variables in
        // separate namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers are not forced to handle it; it is thrown whenever
        // the layout lacks any one of the forty ids this class expects.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
