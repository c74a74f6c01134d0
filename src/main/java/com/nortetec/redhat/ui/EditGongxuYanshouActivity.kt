/*
 * Drives the create-and-edit screen for one process acceptance record, whose type field (0 to 3)
 * chooses which form section is filled and sent. onCreate inflates the binding and calls init,
 * which reads the intent extras and either loads the record from the server or starts a blank one;
 * updateDetail then builds the section, the remark field, the general attachment area and the
 * buttons. The submit button runs validation, then uploads images and files section by section.
 * Each section's check method gathers the uploaded URLs into submit lists and moves to the next
 * stage, ending in saveHetongJiesuan, which adds or updates the record. The picker launcher, the
 * image compressor and the upload steps share state through the imageType, fileType and
 * permissionType fields and through the paired picker and submit lists.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import app.binding.EditProcessAcceptanceBinding
import androidx.activity.result.contract.ActivityResultContracts
import com.nortetec.redhat.R
import com.nortetec.redhat.apply.ApplyAttachmentEdit
import com.nortetec.redhat.apply.ApplyAttachmentShow
import com.nortetec.redhat.apply.ApplyDate3Edit
import com.nortetec.redhat.apply.ApplyDate4Edit
import com.nortetec.redhat.apply.ApplyMultiLineEdit
import com.nortetec.redhat.apply.ApplyNormalEdit
import com.nortetec.redhat.apply.ApplySelectOrEdit
import com.nortetec.redhat.apply.ApplyUserEdit
import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Attachment
import com.nortetec.redhat.data.GongxuYanshou
import com.nortetec.redhat.data.User
import com.nortetec.redhat.util.CompressImage
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.wuzi.WuziYesOrNoEdit3
import com.nortetec.redhat.util.TimeUtils
import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.nortetec.redhat.base.widget.DeleteConfirmDialog
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.data.Filter
import app.listener.FilterListener
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.provider.OpenableColumns
import com.nortetec.redhat.base.permission.PermissionCallback
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import app.common.AppUtils
import app.common.FilePathUtils
import com.nortetec.redhat.base.eventbus.SystemEvent
import org.greenrobot.eventbus.EventBus
import com.nortetec.redhat.apply.OnSelectActionListener
import android.graphics.Color
import android.text.TextUtils
import com.google.gson.Gson
import com.nortetec.redhat.data.Disagree
import android.os.Bundle

/**
 * Image type code for the type-1 section photos. The launcher maps it to buweiImageList and the
 * compressor maps it to binding.type1View.buweiEdit, so all three must use the same value.
 */
private const val TYPE1 = 1

/**
 * One instance edits one record held in data. For type 3 it also edits the single editable item
 * held in type3Data, which may be the record itself or its first child.
 */
class EditGongxuYanshouActivity : BaseActivity() {
    private lateinit var binding: EditProcessAcceptanceBinding
    /**
     * Set to this in onCreate, and passed to the attachment widgets by the launcher, compressor
     * and removal callbacks when they refresh their lists.
     */
    lateinit var context: EditGongxuYanshouActivity
    /**
     * Read from the intent in init; after a successful add, a value above 0 is posted with event
     * code 42.
     */
    private var eventId = 0
    /**
     * Sent as projectid in every save and handed to each user picker so the picker can work within
     * this project.
     */
    private var projectId = 0
    /**
     * Read from the intent; updateType3OkButton compares it with the confirm codes 803 to 806 to
     * decide which confirm button the current user may press.
     */
    private var todoType = 0

    /**
     * Titles for record types 1 to 3, read as names[type - 1] in updateDetail; type 0 sets its own
     * title there.
     */
    private val names: ArrayList<String> = arrayListOf(
        "自检", "互检/交接检", "专检",
    )
    /**
     * The locally stored user, read once in init. When it is null, canEdit returns false for every
     * existing record and updateType3OkButton shows no active button.
     */
    private var user: User? = null
    /**
     * Files and images of the general attachment area (file type 0, image type 0).
     * checkUploadState turns the uploaded entries into submitFiles, which non-type-3 saves send as
     * processinspectionfilelist.
     */
    private val fileList: MutableList<Attachment> = ArrayList()
    private val imageList: MutableList<ImagePojo> = ArrayList()
    private val submitFiles: MutableList<Attachment> = ArrayList()
    /**
     * Type-1 section photos, picked with image type 1; checkType1UploadState copies their URLs
     * into submitBuweiFiles for zijian_images.
     */
    private val buweiImageList: MutableList<ImagePojo> = ArrayList()
    private val submitBuweiFiles: MutableList<Attachment> = ArrayList()
    /**
     * Type-2 photos: inspection images (image type 2) and rectification images (image type 3),
     * sent as jjj_images and jjj_modifyimages after checkType2UploadState fills the two submit
     * lists.
     */
    private val jianchaImageList: MutableList<ImagePojo> = ArrayList()
    private val submitJianchaFiles: MutableList<Attachment> = ArrayList()
    private val zhenggaiImageList: MutableList<ImagePojo> = ArrayList()
    private val submitZhenggaiFiles: MutableList<Attachment> = ArrayList()
    /**
     * Rectification images of the three type-3 checks, picked with image types 4, 5 and 6. Only
     * the editable type-3 item ever adds to these lists.
     */
    private val zhiliangZhenggaiImageList: MutableList<ImagePojo> = ArrayList()
    private val submitZhiliangZhenggaiFiles: MutableList<Attachment> = ArrayList()
    private val anquanZhenggaiImageList: MutableList<ImagePojo> = ArrayList()
    private val submitAnquanZhenggaiFiles: MutableList<Attachment> = ArrayList()
    private val chengpinZhenggaiImageList: MutableList<ImagePojo> = ArrayList()
    private val submitChengpinZhenggaiFiles: MutableList<Attachment> = ArrayList()

    /**
     * Type-3 inspection photos, picked with image type 7 and sent as zhuanjian_images.
     */
    private val zhuanjianJianchaImageList: MutableList<ImagePojo> = ArrayList()
    private val submitZhuanjianJianchaFiles: MutableList<Attachment> = ArrayList()
    /**
     * Files (file type 1) and images (image type 8) of the editable type-3 item's attachment area.
     * Both are merged into submitZhuanjianFiles, which type-3 saves send instead of submitFiles.
     */
    private val zhuanJianFileList: MutableList<Attachment> = ArrayList()
    private val zhuanJianImageList: MutableList<ImagePojo> = ArrayList()
    private val submitZhuanjianFiles: MutableList<Attachment> = ArrayList()

    /**
     * Widgets of the editable type-3 item. They stay null until addType3Item runs with canEdit
     * true, so the compressor and the launcher refresh them through safe calls.
     */
    private var editAttachment: ApplyAttachmentEdit? = null
    private var editAttachment2: ApplyAttachmentEdit? = null
    private var editAttachment3: ApplyAttachmentEdit? = null
    private var editJianchaAttachment: ApplyAttachmentEdit? = null
    private var editZhuanjianAttachment: ApplyAttachmentEdit? = null

    private var showAttachment: ApplyAttachmentShow? = null
    private var showAttachment2: ApplyAttachmentShow? = null
    private var showAttachment3: ApplyAttachmentShow? = null
    private var showJianchaAttachment: ApplyAttachmentShow? = null
    private var showZhuanjianAttachment: ApplyAttachmentShow? = null

    /**
     * The record shown on screen. It is assigned in init for a new record or in loadDetail's
     * success callback, before updateDetail reads it.
     */
    private lateinit var data: GongxuYanshou
    /**
     * The one type-3 item whose section can be edited. Type-3 validation and parameters read from
     * it rather than from data, and the submit button's dialog needs it to be non-null.
     */
    private var type3Data: GongxuYanshou? = null
    /**
     * To-do id from the intent; after a successful update, a value above 0 is posted with event
     * code 33.
     */
    var todoId = 0
    /**
     * Image type code of the most recent image pick, 0 to 8. The launcher uses it to choose the
     * target list and the compressor uses it to choose which widget to refresh.
     */
    var imageType = 0
    /**
     * Created in init before any pick can happen; its completion listener refreshes the widget
     * chosen by imageType.
     */
    private lateinit var compresser: CompressImage
    /**
     * File type code of the most recent file pick: 0 targets fileList and 1 targets
     * zhuanJianFileList.
     */
    private var fileType = 0
    /**
     * Record id from the intent, where 0 means a new record. canEdit, updateDetail and
     * saveHetongJiesuan branch on it, and type-3 saves overwrite it with the editable item's id.
     */
    private var gid = 0
    /**
     * 0 after an image request and 1 after a file request. It is set before the permission
     * request, and both the grant handler and the result launcher read it.
     */
    var permissionType = 0

    /**
     * Registering in a property initializer runs during construction, which meets the AndroidX
     * rule that registerForActivityResult is called before the activity reaches STARTED.
     *
     * If the provider lacks a column, getColumnIndex gives -1 and the read throws. The catch below
     * then leaves filename and filesize unset.
     */
    @SuppressLint("Range")
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode == RESULT_OK) {
            val data = it.data
            if (data != null) {
                if (permissionType == 0) {
                    // imageType 0, or any code not listed, falls back to the general image list.
                    var imagePojos = imageList
                    when(imageType) {
                        1 -> imagePojos = buweiImageList
                        2 -> imagePojos = jianchaImageList
                        3 -> imagePojos = zhenggaiImageList
                        4 -> imagePojos = zhiliangZhenggaiImageList
                        5 -> imagePojos = anquanZhenggaiImageList
                        6 -> imagePojos = chengpinZhenggaiImageList
                        7 -> imagePojos = zhuanjianJianchaImageList
                        8 -> imagePojos = zhuanJianImageList
                    }
                    // With EXTRA_ALLOW_MULTIPLE the picker can return several URIs in clipData; a
                    // single choice may come back only in data.
                    if (data.clipData != null) {
                        var totalCount = data.clipData!!.itemCount
                        if (totalCount > 0) {
                            // Keep at most 9 images in the list
                            val count = imagePojos.size
                            // The total is capped at 9 images. For example, with 7 images already
                            // in the list and 4 picked, totalCount becomes 2, so only the first
                            // two picks are added. With 9 or more already in the list the result
                            // is 0 or less, and nothing is added or compressed.
                            if (count + totalCount > 9) {
                                totalCount = 9 - count
                            }
                            if (totalCount > 0) {
                                for (i in 0 until totalCount) {
                                    val path = ImagePojo()
                                    path.uri = data.clipData!!.getItemAt(i).uri
                                    imagePojos.add(path)
                                }
                                // The whole target list is handed to the compressor, not only the
                                // new entries. Its completion listener then refreshes the widget
                                // for the current imageType.
                                compresser.startCompress(imagePojos)
                            }
                        }
                    } else if (data.data != null) {
                        val path = ImagePojo()
                        path.uri = data.data
                        imagePojos.add(path)
                        compresser.startCompress(imagePojos)
                    }
                }
                else {
                    // File picks go to fileList unless fileType is 1.
                    var attachments = fileList
                    if (fileType == 1) {
                        attachments = zhuanJianFileList
                    }
                    if (data.data != null) {
                        val uri: Uri? = data.data
                        if (uri != null) {
                            val attachment = Attachment()
                            try {
                                // Type 1 marks the entry as a file, as opposed to the type 0 used
                                // for images throughout this class.
                                attachment.type = 1
                                val cursor: Cursor? =
                                    contentResolver.query(uri, null, null, null, null)
                                if (cursor != null && cursor.moveToFirst()) {
                                    val displayName =
                                        cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                                    val size =
                                        cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE))
                                    attachment.filename = displayName
                                    attachment.filesize = size
                                }
                                cursor?.close()
                                // The resolved local path is what uploadFile and uploadType3File
                                // later upload; an empty path makes them treat the file as already
                                // uploaded.
                                attachment.localPath = FilePathUtils.getPath(context, uri)
                                val fileExtension: String? = attachment.localPath
                                if (fileExtension != null) {
                                    attachment.fileext = Utils.getFileExtensionFromUrl(fileExtension)
                                }
                                // Only files in the type-3 attachment area record who added them
                                // and the day, formatted as yyyy.MM.dd.
                                if (fileType == 1) {
                                    attachment.userid = if (user == null) 0 else user!!.userid
                                    attachment.nickname = user?.nickname
                                    attachment.avatar = user?.avatar
                                    attachment.createdate = AppUtils.formatNow("yyyy.MM.dd")
                                }
                            } catch (ignored: java.lang.Exception) {
                            }
                            // The entry is added even when the block above threw part way, so it
                            // may lack a name, size or path.
                            attachments.add(attachment)
                            // fileType 0 refreshes the general attachment widget and 1 refreshes
                            // the editable type-3 item's widget, which may be null.
                            when (fileType) {
                                0 -> binding.editAttachment.updateFiles(context, attachments)
                                1 -> editZhuanjianAttachment?.updateFiles(context, attachments)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the specialist inspection (type 3) section and appends it to the form.
     */
    @SuppressLint("InflateParams")
    private fun addType3Item(canEdit: Boolean, data: GongxuYanshou) {
        val view = LayoutInflater.from(this).inflate(R.layout.item_zhuan_jian, null)
        val header: FrameLayout = view.findViewById(R.id.header)
        val selectProject: ApplyNormalEdit = view.findViewById(R.id.project_name)
        val applicant: ApplyUserEdit = view.findViewById(R.id.applicant)
        val selectZhihou: WuziYesOrNoEdit3 = view.findViewById(R.id.select_zhihou)
        val zhihouTianshu: ApplyNormalEdit = view.findViewById(R.id.zhihou_tianshu)
        val selectZhiliang: WuziYesOrNoEdit3 = view.findViewById(R.id.select_zhiliang)
        val noView: LinearLayout = view.findViewById(R.id.no_view)
        val noView2: LinearLayout = view.findViewById(R.id.no_view_2)
        val noView3: LinearLayout = view.findViewById(R.id.no_view_3)
        val editContent: ApplyMultiLineEdit = view.findViewById(R.id.edit_content)
        val editAttachment: ApplyAttachmentEdit =
            view.findViewById(R.id.edit_content_attachment)
        val showAttachment: ApplyAttachmentShow =
            view.findViewById(R.id.show_content_attachment)
        val editUser: ApplySelectOrEdit = view.findViewById(R.id.edit_user)
        val editDate: ApplyDate4Edit = view.findViewById(R.id.edit_date)
        val editContent2: ApplyMultiLineEdit = view.findViewById(R.id.edit_content_2)
        val editAttachment2: ApplyAttachmentEdit =
            view.findViewById(R.id.edit_content_attachment_2)
        val showAttachment2: ApplyAttachmentShow =
            view.findViewById(R.id.show_content_attachment_2)
        val editUser2: ApplySelectOrEdit = view.findViewById(R.id.edit_user_2)
        val editDate2: ApplyDate4Edit = view.findViewById(R.id.edit_date_2)
        val editContent3: ApplyMultiLineEdit = view.findViewById(R.id.edit_content_3)
        val editAttachment3: ApplyAttachmentEdit =
            view.findViewById(R.id.edit_content_attachment_3)
        val showAttachment3: ApplyAttachmentShow =
            view.findViewById(R.id.show_content_attachment_3)
        val editUser3: ApplySelectOrEdit = view.findViewById(R.id.edit_user_3)
        val editDate3: ApplyDate4Edit = view.findViewById(R.id.edit_date_3)
        val selectJianchaWenming: WuziYesOrNoEdit3 = view.findViewById(R.id.select_wenming)
        val selectJianchaChengpin: WuziYesOrNoEdit3 = view.findViewById(R.id.select_chengpin)
        val jianchaAttachment: ApplyAttachmentEdit =
            view.findViewById(R.id.edit_jiancha_attachment)
        val showJianchaAttachment: ApplyAttachmentShow =
            view.findViewById(R.id.show_jiancha_attachment)
        val selectDate: ApplyDate3Edit = view.findViewById(R.id.edit_jiancha_date)
        val okView: LinearLayout = view.findViewById(R.id.ok_view)
        val ok4View: LinearLayout = view.findViewById(R.id.ok_4_view)
        val ok1: TextView = view.findViewById(R.id.ok_1)
        val ok2: TextView = view.findViewById(R.id.ok_2)
        val ok3: TextView = view.findViewById(R.id.ok_3)
        val ok4: TextView = view.findViewById(R.id.ok_4)
        val remark: ApplyMultiLineEdit = view.findViewById(R.id.remark)
        val attachment: ApplyAttachmentEdit =
            view.findViewById(R.id.edit_attachment)
        val attachmentShow: ApplyAttachmentShow =
            view.findViewById(R.id.show_attachment)
        val download: TextView = view.findViewById(R.id.download)
        // Only the editable item stores its widgets in fields and becomes type3Data. Read-only
        // items are shown but never reached by the pickers, the compressor or the save.
        if (canEdit) {
            type3Data = data
            this.editAttachment = editAttachment
            this.showAttachment = showAttachment
            this.editAttachment2 = editAttachment2
            this.showAttachment2 = showAttachment2
            this.editAttachment3 = editAttachment3
            this.showAttachment3 = showAttachment3
            this.editJianchaAttachment = jianchaAttachment
            this.showJianchaAttachment = showJianchaAttachment
            this.editZhuanjianAttachment = attachment
            this.showZhuanjianAttachment = attachmentShow
        }
        selectProject.setContent(TimeUtils.currentProjectName())
        applicant.setTitle("责任人")
        applicant.setName(data.respnickname)
        applicant.setAvatar(data.respavatar)
        // The header is shown only for items whose type is 30.
        header.visibility = if (data.type == 30) View.VISIBLE else View.GONE
        selectZhihou.setCanEdit(canEdit)
        selectZhihou.setRequired(canEdit)
        selectZhihou.setResult(data.islag)
        // Each listener writes into this item's own data object, so edits reach the save only when
        // that object is type3Data.
        selectZhihou.setOnYesOrNoChangedListener3 { result ->
            onZhihouChanged(data, zhihouTianshu, result)
        }
        zhihouTianshu.setEnable(canEdit)
        zhihouTianshu.setContent(data.lagdays.toString())
        zhihouTianshu.setRequired(canEdit)
        // The lag-days field is hidden while islag is 0 and shown for any other value;
        // onZhihouChanged keeps it that way after a change.
        zhihouTianshu.visibility = if (data.islag == 0) View.GONE else View.VISIBLE
        zhihouTianshu.setOnContentChangedListener { content ->
            onZhihouDaysChanged(data, content)
        }

        selectZhiliang.setCanEdit(canEdit)
        selectZhiliang.setRequired(canEdit)
        selectZhiliang.setResult(data.zhuanjian_zhiliangjianchaisok)
        selectZhiliang.setOnYesOrNoChangedListener3 { result ->
            onZhiliangJianchaChanged(data, noView, result)
        }
        // The rectification block is hidden only when the check is 1; 0 or any other value shows
        // it.
        noView.visibility = if (data.zhuanjian_zhiliangjianchaisok == 1) View.GONE else View.VISIBLE
        editContent.setEnable(canEdit)
        // Editable items show the raw text, while read-only ones pass it through
        // Utils.toDisplayText.
        editContent.setContent(
            if (canEdit) data.zhuanjian_zhiliangjianchamodifycontent else Utils.toDisplayText(
                data.zhuanjian_zhiliangjianchamodifycontent
            ))
        editContent.setOnContentChangedListener { content ->
            onZhiliangContentChanged(data, content)
        }
        // For a read-only item, updateOnlyImageAttachment leaves the shared list untouched, so
        // only the editable item's images land in zhiliangZhenggaiImageList.
        updateOnlyImageAttachment(
            canEdit,
            editAttachment,
            showAttachment,
            4,
            zhiliangZhenggaiImageList,
            data.zhuanjian_zhiliangjianchamodifyimages
        )
        editUser.setEnable(canEdit)
        editUser.setContent(data.zhuanjian_zhiliangjianchamodifyrespnickname)
        editUser.setRequired(canEdit)
        editUser.setProjectId(projectId)
        // The callback receives this item's data, so a chosen rectification owner is stored on the
        // item being edited.
        editUser.setOnManagerUserChangedListener(QualityInspectorSelectCallback(data))
        editDate.setEnable(canEdit)
        editDate.setRequired(canEdit)
        editDate.updateDateText(
            data.zhuanjian_zhiliangjianchamodifystartdate,
            data.zhuanjian_zhiliangjianchamodifyenddate
        )
        editDate.setOnDateChangedListener { startDate, endDate ->
            onZhiliangDateChanged(data, startDate, endDate)
        }

        selectJianchaWenming.setCanEdit(canEdit)
        selectJianchaWenming.setRequired(canEdit)
        selectJianchaWenming.setResult(data.zhuanjian_anquansheshiisok)
        selectJianchaWenming.setOnYesOrNoChangedListener3 { result ->
            onAnquanChanged(data, noView2, result)
        }
        noView2.visibility =
            if (data.zhuanjian_anquansheshiisok == 1) View.GONE else View.VISIBLE
        editContent2.setEnable(canEdit)
        editContent2.setContent(if (canEdit) data.zhuanjian_anquansheshimodifycontent else Utils.toDisplayText(data.zhuanjian_anquansheshimodifycontent))
        editContent2.setOnContentChangedListener { content ->
            onAnquanContentChanged(data, content)
        }
        updateOnlyImageAttachment(
            canEdit,
            editAttachment2,
            showAttachment2,
            5,
            anquanZhenggaiImageList,
            data.zhuanjian_anquansheshimodifyimages
        )
        editUser2.setEnable(canEdit)
        editUser2.setContent(data.zhuanjian_anquansheshimodifyrespnickname)
        editUser2.setRequired(canEdit)
        editUser2.setProjectId(projectId)
        editUser2.setOnManagerUserChangedListener(SafetyFacilityRespSelectCallback(data))
        editDate2.setEnable(canEdit)
        editDate2.setRequired(canEdit)
        editDate2.updateDateText(
            data.zhuanjian_anquansheshimodifystartdate,
            data.zhuanjian_anquansheshimodifyenddate
        )
        editDate2.setOnDateChangedListener { startDate, endDate ->
            onAnquanDateChanged(data, startDate, endDate)
        }

        selectJianchaChengpin.setCanEdit(canEdit)
        selectJianchaChengpin.setRequired(canEdit)
        selectJianchaChengpin.setResult(data.zhuanjian_chengpinbaohuisok)
        selectJianchaChengpin.setOnYesOrNoChangedListener3 { result ->
            onChengpinChanged(data, noView3, result)
        }
        noView3.visibility = if (data.zhuanjian_chengpinbaohuisok == 1) View.GONE else View.VISIBLE
        editContent3.setEnable(canEdit)
        editContent3.setContent(if (canEdit) data.zhuanjian_chengpinbaohumodifycontent else Utils.toDisplayText(data.zhuanjian_chengpinbaohumodifycontent))
        editContent3.setOnContentChangedListener { content ->
            onChengpinContentChanged(data, content)
        }
        updateOnlyImageAttachment(
            canEdit,
            editAttachment3,
            showAttachment3,
            6,
            chengpinZhenggaiImageList,
            data.zhuanjian_chengpinbaohumodifyimages
        )
        editUser3.setEnable(canEdit)
        editUser3.setContent(data.zhuanjian_chengpinbaohumodifyrespnickname)
        editUser3.setRequired(canEdit)
        editUser3.setProjectId(projectId)
        editUser3.setOnManagerUserChangedListener(ProtectionRespSelectCallback(data))
        editDate3.setEnable(canEdit)
        editDate3.setRequired(canEdit)
        editDate3.updateDateText(
            data.zhuanjian_chengpinbaohumodifystartdate,
            data.zhuanjian_chengpinbaohumodifyenddate
        )
        editDate3.setOnDateChangedListener { startDate, endDate ->
            onChengpinDateChanged(data, startDate, endDate)
        }

        updateOnlyImageAttachment(
            canEdit,
            jianchaAttachment,
            showJianchaAttachment,
            7,
            zhuanjianJianchaImageList,
            data.zhuanjian_images
        )

        selectDate.setEnable(canEdit)
        selectDate.setRequired(canEdit)
        selectDate.setDate(data.inspectdate)
        selectDate.setOnDateChangedListener { startDate, endDate ->
            onJianchaDateChanged(data, startDate, endDate)
        }

        if (data.state > 0) {
            okView.visibility = View.VISIBLE
            if (data.type3shangwurespuserid > 0) {
                // The business button exists only when a business responsible user is assigned,
                // matching the extra approval that the download rule below requires.
                ok4View.visibility = View.VISIBLE
                updateType3OkButton(ok4, data.zhuanjian_shangwustate, data.type3shangwurespuserid, data.processinspectionid, 806)
            }
            updateType3OkButton(ok1, data.zhuanjian_zhiliangstate, data.type3zhiliangrespuserid, data.processinspectionid, 803)
            updateType3OkButton(ok2, data.zhuanjian_anquanstate, data.type3anquanrespuserid, data.processinspectionid, 804)
            updateType3OkButton(ok3, data.zhuanjian_wuzistate, data.type3wuzirespuserid, data.processinspectionid, 805)
        }

        // Download is offered only once every responsible party has approved.
        var show = false
        if (data.zhuanjian_zhiliangstate == 1 && data.zhuanjian_anquanstate == 1 && data.zhuanjian_wuzistate == 1) {
            show = true
        }
        // For example, with quality, safety and materials all at 1 and a business user assigned
        // whose state is 0, show ends false and no download is offered.
        if (data.type3shangwurespuserid > 0) {
            show = show && data.zhuanjian_shangwustate == 1
        }
        if (show) {
            download.visibility = View.VISIBLE
            download.setOnClickListener {
                onDownloadClicked(this@EditGongxuYanshouActivity, data, it)
            }
        }
        remark.setEnable(canEdit)
        remark.setContent(if (canEdit) data.remark else Utils.toDisplayText(data.remark))
        remark.setOnContentChangedListener { content ->
            onRemarkChanged(data, content)
        }
        // File type 1 and image type 8 send picks for this area to zhuanJianFileList and
        // zhuanJianImageList.
        updateAttachment(canEdit, attachment, attachmentShow, 1, 8, zhuanJianFileList, zhuanJianImageList, data.processinspectionfilelist)
        // Items are appended in call order, so initType3 lists the children first and the parent
        // record last.
        binding.type3View.container.addView(view)
    }

    /**
     * position is the yes/no result. 0 hides the lag-days field; any other value shows it.
     */
    private fun onZhihouChanged(data: GongxuYanshou, applyNormalEdit: ApplyNormalEdit, position: Int) {
        data.islag = position
        applyNormalEdit.visibility =
            if (position == 0) View.GONE
            else View.VISIBLE
    }

    /**
     * Text that does not parse falls back to Utils.parseIntOrDefault's default. Validation rejects
     * a lag of 0 or less only when islag is 1.
     */
    private fun onZhihouDaysChanged(data: GongxuYanshou, c: String) {
        data.lagdays = Utils.parseIntOrDefault(c)
    }

    /**
     * 1 means the check passed, which hides the rectification block; 0 shows it, and validation
     * then asks for content, an owner and a time limit.
     */
    private fun onZhiliangJianchaChanged(data: GongxuYanshou, rle: LinearLayout, position: Int) {
        data.zhuanjian_zhiliangjianchaisok = position
        rle.visibility =
            if (position == 1) View.GONE
            else View.VISIBLE
    }

    private fun onZhiliangContentChanged(data: GongxuYanshou, c: String?) {
        data.zhuanjian_zhiliangjianchamodifycontent = c
    }

    /**
     * Both dates are kept in the widget's format; saveHetongJiesuan swaps dots for dashes when
     * sending.
     */
    private fun onZhiliangDateChanged(data: GongxuYanshou, s: String?, e: String?) {
        data.zhuanjian_zhiliangjianchamodifystartdate = s
        data.zhuanjian_zhiliangjianchamodifyenddate = e
    }

    /**
     * Same rule as the quality check: 1 hides the safety rectification block.
     */
    private fun onAnquanChanged(data: GongxuYanshou, rle: LinearLayout, position: Int) {
        data.zhuanjian_anquansheshiisok = position
        rle.visibility =
            if (position == 1) View.GONE
            else View.VISIBLE
    }

    private fun onAnquanContentChanged(data: GongxuYanshou, c: String?) {
        data.zhuanjian_anquansheshimodifycontent = c
    }

    private fun onAnquanDateChanged(data: GongxuYanshou, s: String?, e: String?) {
        data.zhuanjian_anquansheshimodifystartdate = s
        data.zhuanjian_anquansheshimodifyenddate = e
    }

    /**
     * Same rule as the quality check: 1 hides the protection rectification block.
     */
    private fun onChengpinChanged(data: GongxuYanshou, rle: LinearLayout, position: Int) {
        data.zhuanjian_chengpinbaohuisok = position
        rle.visibility =
            if (position == 1) View.GONE
            else View.VISIBLE
    }

    private fun onChengpinContentChanged(data: GongxuYanshou, c: String?) {
        data.zhuanjian_chengpinbaohumodifycontent = c
    }

    private fun onChengpinDateChanged(data: GongxuYanshou, s: String?, e: String?) {
        data.zhuanjian_chengpinbaohumodifystartdate = s
        data.zhuanjian_chengpinbaohumodifyenddate = e
    }

    /**
     * The date widget reports a pair of dates, and only the second one is kept as the inspection
     * date.
     */
    private fun onJianchaDateChanged(data: GongxuYanshou, s: String?, e: String?) {
        data.inspectdate = e
    }

    /**
     * Downloads the spreadsheet for this item's own processinspectionid, which may be a child's id
     * rather than gid.
     */
    private fun onDownloadClicked(activity: EditGongxuYanshouActivity, data: GongxuYanshou, v: View) {
        activity.downloadExcel(data.processinspectionid)
    }

    private fun onRemarkChanged(data: GongxuYanshou, c: String?) {
        data.remark = c
    }

    /**
     * State -1 or 3 locks the record for everyone. For type 0, a new record (gid 0) is editable
     * even with no user, while an existing one is editable only by the type-3 responsible user.
     * For types 1 to 3, only the user in respuserid may edit. For example, a type-2 record in
     * state 1 whose respuserid is 12 is editable only when user.userid is 12.
     */
    private fun canEdit(): Boolean {
        if (data.state == -1) {
            return false
        }

        if (data.state == 3) {
            return false
        }
        if (data.type == 0) {
            if (gid > 0) {
                if (user == null) return false
                if ((user!!.userid != data.type3respuserid)) {
                    return false
                }
            }
        } else {
            if (user == null) return false
            if ((user!!.userid != data.respuserid)) {
                return false
            }
        }

        return true
    }

    //图片和文件全部上传完成后，整理提交的附件并保存
    internal fun checkUploadState() {
        // Returns early until every general image and file has isUpload true. Since several
        // uploads may finish in any order, only the call that finds the last pending item goes on
        // to save.
        var b = true
        for (imagePojo in imageList) {
            if (imagePojo.isUpload == false) {
                b = false
                break
            }
        }
        if (b == false) return
        for (attachment in fileList) {
            if (attachment.isUpload == false) {
                b = false
                break
            }
        }
        if (b == false) return

        // The list is rebuilt from scratch each time, so repeated passes never duplicate entries.
        // Files keep their full Attachment, while images become type 0 attachments carrying only
        // the URL; entries without a URL are left out.
        submitFiles.clear()
        if (fileList.isNotEmpty()) {
            for (attachment in fileList) {
                if (attachment.fileurl.isNullOrEmpty() == false) {
                    submitFiles.add(attachment)
                }
            }
        }
        if (imageList.isNotEmpty()) {
            for (imagePojo in imageList) {
                if (imagePojo.url.isNullOrEmpty() == false) {
                    val attachment = Attachment()
                    attachment.type = 0
                    attachment.fileurl = imagePojo.url
                    submitFiles.add(attachment)
                }
            }
        }
        // This stage is the last one for every record type, so the save runs here.
        saveHetongJiesuan()
    }

    /**
     * Utils.runWithPermission receives a listener built with the record id and this activity.
     */
    private fun downloadExcel(id: Int) {
        Utils.runWithPermission(this, permissionManager,
                DownloadExcelConfirmListener(id, this))
    }

    /**
     * Internal rather than private, so it can be reached from outside this class; it passes the
     * URL to Utils.downloadToDocuments.
     */
    internal fun downloadFile(url: String) {
        Utils.downloadToDocuments(this, url)
    }

    internal fun hideKeyboard() {
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard only when the input method is active and a focused view with a window
        // token exists; otherwise it does nothing.
        if (manager.isActive && currentFocus != null) {
            if (currentFocus!!.windowToken != null) {
                manager.hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    //部位图片全部上传完成后，整理提交的附件
    internal fun checkType1UploadState() {
        // The type-1 photos must all be uploaded before their URLs are gathered into
        // submitBuweiFiles.
        var b = true
        for (imagePojo in buweiImageList) {
            if (imagePojo.isUpload == false) {
                b = false
                break
            }
        }
        if (b == false) return
        submitBuweiFiles.clear()
        if (buweiImageList.isNotEmpty()) {
            for (imagePojo in buweiImageList) {
                if (imagePojo.url.isNullOrEmpty() == false) {
                    val attachment = Attachment()
                    attachment.type = 0
                    attachment.fileurl = imagePojo.url
                    submitBuweiFiles.add(attachment)
                }
            }
        }

        // The type-1 stage then hands over to the general attachment stage, whose check method
        // performs the save.
        uploadAttachmentIfNeed()
    }

    //检查记录和整改图片全部上传完成后，整理提交的附件
    internal fun checkType2UploadState() {
        // Waits for both type-2 lists; an item still pending in either one stops the method, so it
        // can run once per finished upload without saving early.
        var b = true
        for (imagePojo in jianchaImageList) {
            if (imagePojo.isUpload == false) {
                b = false
                break
            }
        }
        if (b == false) return
        for (imagePojo in zhenggaiImageList) {
            if (imagePojo.isUpload == false) {
                b = false
                break
            }
        }
        if (b == false) return
        submitJianchaFiles.clear()
        if (jianchaImageList.isNotEmpty()) {
            for (imagePojo in jianchaImageList) {
                if (imagePojo.url.isNullOrEmpty() == false) {
                    val attachment = Attachment()
                    attachment.type = 0
                    attachment.fileurl = imagePojo.url
                    submitJianchaFiles.add(attachment)
                }
            }
        }
        submitZhenggaiFiles.clear()
        if (zhenggaiImageList.isNotEmpty()) {
            for (imagePojo in zhenggaiImageList) {
                if (imagePojo.url.isNullOrEmpty() == false) {
                    val attachment = Attachment()
                    attachment.type = 0
                    attachment.fileurl = imagePojo.url
                    submitZhenggaiFiles.add(attachment)
                }
            }
        }

        // Hands over to the general attachment stage, which ends in the save.
        uploadAttachmentIfNeed()
    }

    //专检相关图片和文件全部上传完成后，整理提交的附件
    internal fun checkType3UploadState() {
        // All six type-3 lists must be finished. Lists that uploadType3IfNeed chose not to send
        // were already marked uploaded, so they never hold this step back.
        var b = true
        for (imagePojo in zhiliangZhenggaiImageList) {
            if (imagePojo.isUpload == false) {
                b = false
                break
            }
        }
        if (b == false) return
        for (imagePojo in anquanZhenggaiImageList) {
            if (imagePojo.isUpload == false) {
                b = false
                break
            }
        }
        if (b == false) return
        for (imagePojo in chengpinZhenggaiImageList) {
            if (imagePojo.isUpload == false) {
                b = false
                break
            }
        }
        if (b == false) return
        for (imagePojo in zhuanjianJianchaImageList) {
            if (imagePojo.isUpload == false) {
                b = false
                break
            }
        }
        if (b == false) return
        for (imagePojo in zhuanJianImageList) {
            if (imagePojo.isUpload == false) {
                b = false
                break
            }
        }
        if (b == false) return
        for (attachment in zhuanJianFileList) {
            if (attachment.isUpload == false) {
                b = false
                break
            }
        }
        if (b == false) return

        // Each submit list is rebuilt from every image that has a URL, including images rebuilt
        // from server URLs that needed no upload.
        submitZhiliangZhenggaiFiles.clear()
        if (zhiliangZhenggaiImageList.isNotEmpty()) {
            for (imagePojo in zhiliangZhenggaiImageList) {
                if (imagePojo.url.isNullOrEmpty() == false) {
                    val attachment = Attachment()
                    attachment.type = 0
                    attachment.fileurl = imagePojo.url
                    submitZhiliangZhenggaiFiles.add(attachment)
                }
            }
        }
        submitAnquanZhenggaiFiles.clear()
        if (anquanZhenggaiImageList.isNotEmpty()) {
            for (imagePojo in anquanZhenggaiImageList) {
                if (imagePojo.url.isNullOrEmpty() == false) {
                    val attachment = Attachment()
                    attachment.type = 0
                    attachment.fileurl = imagePojo.url
                    submitAnquanZhenggaiFiles.add(attachment)
                }
            }
        }
        submitChengpinZhenggaiFiles.clear()
        if (chengpinZhenggaiImageList.isNotEmpty()) {
            for (imagePojo in chengpinZhenggaiImageList) {
                if (imagePojo.url.isNullOrEmpty() == false) {
                    val attachment = Attachment()
                    attachment.type = 0
                    attachment.fileurl = imagePojo.url
                    submitChengpinZhenggaiFiles.add(attachment)
                }
            }
        }
        submitZhuanjianJianchaFiles.clear()
        if (zhuanjianJianchaImageList.isNotEmpty()) {
            for (imagePojo in zhuanjianJianchaImageList) {
                if (imagePojo.url.isNullOrEmpty() == false) {
                    val attachment = Attachment()
                    attachment.type = 0
                    attachment.fileurl = imagePojo.url
                    submitZhuanjianJianchaFiles.add(attachment)
                }
            }
        }
        // Files and images of the type-3 attachment area are merged into one list, sent as
        // processinspectionfilelist.
        submitZhuanjianFiles.clear()
        if (zhuanJianFileList.isNotEmpty()) {
            for (attachment in zhuanJianFileList) {
                if (attachment.fileurl.isNullOrEmpty() == false) {
                    submitZhuanjianFiles.add(attachment)
                }
            }
        }
        if (zhuanJianImageList.isNotEmpty()) {
            for (imagePojo in zhuanJianImageList) {
                if (imagePojo.url.isNullOrEmpty() == false) {
                    val attachment = Attachment()
                    attachment.type = 0
                    attachment.fileurl = imagePojo.url
                    submitZhuanjianFiles.add(attachment)
                }
            }
        }

        // Type-3 saves still pass through the general attachment stage, though saveHetongJiesuan
        // sends submitZhuanjianFiles for this type.
        uploadAttachmentIfNeed()
    }


    /**
     * Missing extras default to 0; for gid, 0 means a new, blank record.
     */
    private fun init() {
        gid = intent.getIntExtra("gid", 0)
        todoId = intent.getIntExtra("todoId", 0)
        todoType = intent.getIntExtra("todoType", 0)
        projectId = intent.getIntExtra("pid", 0)
        eventId = intent.getIntExtra("eventId", 0)
        user = DatabaseHelper.getInstance().getUser()

        compresser = CompressImage(this)
        // The listener is registered once here. onStart and onCompleted bracket each compression
        // with the loading indicator, and onCompleted refreshes the widget matching the imageType
        // of the latest pick.
        compresser!!.setOnCompressCompletedListener(object : CompressImage.StartListener {
            override fun onCompleted() {
                hideLoading()
                when (imageType) {
                    0 -> binding.editAttachment.updateImages(context, imageList)
                    1 -> binding.type1View.buweiEdit.updateImages(context, buweiImageList)
                    2 -> binding.type2View.editJianchaAttachment.updateImages(context, jianchaImageList)
                    3 -> binding.type2View.editContentAttachment.updateImages(context, zhenggaiImageList)
                    // Codes 4 to 8 point at widgets of the editable type-3 item, which stay null
                    // until addType3Item has stored them.
                    4 -> editAttachment?.updateImages(context, zhiliangZhenggaiImageList)
                    5 -> editAttachment2?.updateImages(context, anquanZhenggaiImageList)
                    6 -> editAttachment3?.updateImages(context, chengpinZhenggaiImageList)
                    7 -> editJianchaAttachment?.updateImages(
                        context,
                        zhuanjianJianchaImageList
                    )

                    8 -> editZhuanjianAttachment?.updateImages(context, zhuanJianImageList)
                }
            }

            override fun onStart() {
                showLoading()
            }

        })

        // The button is made visible only when canEdit is true, and for type 3 that is also when
        // initType3 sets type3Data, so checkNotNull finds a value.
        binding.submit.setOnClickListener {
            if (data.type == 3) {
                // Once the editable type-3 item has a state above 0, the save goes through a
                // confirmation dialog, since changed results must be confirmed again by the
                // responsible users.
                if (checkNotNull(type3Data?.state) > 0) {
                    val builder: DeleteConfirmDialog.Builder =
                        DeleteConfirmDialog.Builder(this)
                    builder.setMessage("专检结果修改后需对应责任人重新确认，是否保存修改？")
                    builder.setConfirmListener { dialog, _ ->
                        dialog.dismiss()
                        saveHetongJiesuanIfNeed()
                    }
                    builder.create().show()
                    return@setOnClickListener
                }
            }

            saveHetongJiesuanIfNeed()
        }
        binding.projectName.setContent(TimeUtils.currentProjectName())

        // An existing record is loaded from the server and shown when it arrives, while a new one
        // is shown at once from an empty GongxuYanshou.
        if (gid > 0) {
            loadDetail()

        } else {
            data = GongxuYanshou()
            updateDetail()
        }
    }


    /**
     * Each field is enabled and marked required according to canEdit, and its listener writes
     * straight into data, so the save later reads data instead of the widgets.
     */
    private fun initType0() {
        binding.type0View.root.visibility = View.VISIBLE
        binding.type0View.editTitle.setEnable(canEdit())
        binding.type0View.editTitle.setContent(data.title)
        binding.type0View.editTitle.setRequired(canEdit())
        binding.type0View.editTitle.setOnContentChangedListener {
            data.title = it
        }
        binding.type0View.editPart.setEnable(canEdit())
        binding.type0View.editPart.setContent(data.part)
        binding.type0View.editPart.setRequired(canEdit())
        binding.type0View.editPart.setOnContentChangedListener {
            data.part = it
        }
        binding.type0View.editContent.setEnable(canEdit())
        binding.type0View.editContent.setContent(data.content)
        binding.type0View.editContent.setRequired(canEdit())
        binding.type0View.editContent.setOnContentChangedListener {
            data.content = it
        }
        binding.type0View.editSelfCheck.setEnable(canEdit())
        binding.type0View.editSelfCheck.setContent(data.type1respnickname)
        binding.type0View.editSelfCheck.setRequired(canEdit())
        binding.type0View.editSelfCheck.setProjectId(projectId)
        binding.type0View.editSelfCheck.setOnManagerUserChangedListener(object : FilterListener {
            override fun onFilterChanged(filter: Filter) {
                data.type1respuserid = filter.id
                data.type1respnickname = filter.name
            }
        })
        // The mutual-check user is not marked required, and saveHetongJiesuanIfNeed does not check
        // it either.
        binding.type0View.editHujian.setEnable(canEdit())
        binding.type0View.editHujian.setContent(data.type2respnickname)
        binding.type0View.editHujian.setProjectId(projectId)
        binding.type0View.editHujian.setOnManagerUserChangedListener(object : FilterListener {
            override fun onFilterChanged(filter: Filter) {
                data.type2respuserid = filter.id
                data.type2respnickname = filter.name
            }
        })
        binding.type0View.editSpecialty.setEnable(canEdit())
        binding.type0View.editSpecialty.setContent(data.type3respnickname)
        binding.type0View.editSpecialty.setRequired(canEdit())
        binding.type0View.editSpecialty.setProjectId(projectId)
        binding.type0View.editSpecialty.setOnManagerUserChangedListener(object : FilterListener {
            override fun onFilterChanged(filter: Filter) {
                data.type3respuserid = filter.id
                data.type3respnickname = filter.name

                // the quality contact follows the type-3 contact
                binding.type0View.editQuality.setContent(filter.name)
                // Choosing the specialist also overwrites the quality contact; the quality picker
                // can still change it afterwards.
                data.type3zhiliangrespuserid = filter.id
                data.type3zhiliangrespnickname = filter.name
            }
        })
        binding.type0View.editQuality.setEnable(canEdit())
        binding.type0View.editQuality.setContent(data.type3zhiliangrespnickname)
        binding.type0View.editQuality.setRequired(canEdit())
        binding.type0View.editQuality.setProjectId(projectId)
        binding.type0View.editQuality.setOnManagerUserChangedListener(object : FilterListener {
            override fun onFilterChanged(filter: Filter) {
                data.type3zhiliangrespuserid = filter.id
                data.type3zhiliangrespnickname = filter.name
            }
        })
        binding.type0View.editSafety.setEnable(canEdit())
        binding.type0View.editSafety.setContent(data.type3anquanrespnickname)
        binding.type0View.editSafety.setRequired(canEdit())
        binding.type0View.editSafety.setProjectId(projectId)
        binding.type0View.editSafety.setOnManagerUserChangedListener(object : FilterListener {
            override fun onFilterChanged(filter: Filter) {
                data.type3anquanrespuserid = filter.id
                data.type3anquanrespnickname = filter.name
            }
        })
        binding.type0View.editMaterial.setEnable(canEdit())
        binding.type0View.editMaterial.setContent(data.type3wuzirespnickname)
        binding.type0View.editMaterial.setRequired(canEdit())
        binding.type0View.editMaterial.setProjectId(projectId)
        binding.type0View.editMaterial.setOnManagerUserChangedListener(object : FilterListener {
            override fun onFilterChanged(filter: Filter) {
                data.type3wuzirespuserid= filter.id
                data.type3wuzirespnickname = filter.name
            }
        })
        // The business user is optional. When it stays at 0, type-3 items show no business confirm
        // button and the download needs only three approvals.
        binding.type0View.editBusiness.setEnable(canEdit())
        binding.type0View.editBusiness.setContent(data.type3shangwurespnickname)
        binding.type0View.editBusiness.setProjectId(projectId)
        binding.type0View.editBusiness.setOnManagerUserChangedListener(object : FilterListener {
            override fun onFilterChanged(filter: Filter) {
                data.type3shangwurespuserid= filter.id
                data.type3shangwurespnickname = filter.name
            }
        })

        binding.type0View.editDate.setEnable(canEdit())
        binding.type0View.editDate.setRequired(canEdit())
        binding.type0View.editDate.setDate(data.inspectdate)
        // Only the second date from the widget is stored as the inspection date.
        binding.type0View.editDate.setOnDateChangedListener { _, date ->
            data.inspectdate = date
        }
    }

    // Fills the type-1 form controls from the record and writes every change back to it.
    private fun initType1() {
        binding.type1View.root.visibility = View.VISIBLE
        binding.type1View.editCompanyName.setEnable(canEdit())
        binding.type1View.editCompanyName.setContent(data.companyname)
        binding.type1View.editCompanyName.setRequired(canEdit())
        binding.type1View.editCompanyName.setOnContentChangedListener {
            data.companyname = it
        }
        binding.type1View.select1.setCanEdit(canEdit())
        binding.type1View.select1.setRequired(canEdit())
        binding.type1View.select1.setResult(data.zijian_biaoguanzhiliangisok)
        binding.type1View.select1.setOnYesOrNoChangedListener3 {
            data.zijian_biaoguanzhiliangisok = it
        }
        binding.type1View.select2.setCanEdit(canEdit())
        binding.type1View.select2.setRequired(canEdit())
        binding.type1View.select2.setResult(data.zijian_changneizuoyeisok)
        binding.type1View.select2.setOnYesOrNoChangedListener3 {
            data.zijian_changneizuoyeisok = it
        }
        binding.type1View.select3.setCanEdit(canEdit())
        binding.type1View.select3.setRequired(canEdit())
        binding.type1View.select3.setResult(data.zijian_changneianquanisok)
        binding.type1View.select3.setOnYesOrNoChangedListener3 {
            data.zijian_changneianquanisok = it
        }
        binding.type1View.select4.setCanEdit(canEdit())
        binding.type1View.select4.setRequired(canEdit())
        binding.type1View.select4.setResult(data.zijian_changneichengpinbaohusheshiisok)
        binding.type1View.select4.setOnYesOrNoChangedListener3 {
            data.zijian_changneichengpinbaohusheshiisok = it
        }
        // Photos here use TYPE1, so the launcher and the compressor route them to buweiImageList
        // and the type-1 widget.
        updateOnlyImageAttachment(
            canEdit(),
            binding.type1View.buweiEdit,
            binding.type1View.showBuwei,
            TYPE1,
            buweiImageList,
            data.zijian_images
        )
        binding.type1View.editDate.setEnable(canEdit())
        binding.type1View.editDate.setRequired(canEdit())
        binding.type1View.editDate.setDate(data.inspectdate)
        // The start value is ignored; only the end date is stored.
        binding.type1View.editDate.setOnDateChangedListener { start, end ->
            data.inspectdate = end
        }
        binding.type1View.selectNext.setCanEdit(canEdit())
        binding.type1View.selectNext.setRequired(canEdit())
        binding.type1View.selectNext.setResult(data.zijian_istonext)
        binding.type1View.selectNext.setOnYesOrNoChangedListener3 {
            data.zijian_istonext = it
        }
    }
    
    /*** 新巡价工序验收 第二种类型 验收***/
    private fun initType2(){
        binding.type2View.root.visibility = View.VISIBLE

        binding.type2View.editCompanyName.setEnable(canEdit())
        binding.type2View.editCompanyName.setContent(data.companyname)
        binding.type2View.editCompanyName.setRequired(canEdit())
        binding.type2View.editCompanyName.setOnContentChangedListener {
            data.companyname = it
        }

        binding.type2View.select1.setCanEdit(canEdit())
        binding.type2View.select1.setRequired(canEdit())
        binding.type2View.select1.setResult(data.jjj_biaoguanzhiliangisok)
        binding.type2View.select1.setOnYesOrNoChangedListener3 {
            data.jjj_biaoguanzhiliangisok = it

        }
        // Rejection history is shown only when its JSON is non-empty. The list views stay hidden
        // otherwise.
        if (data.jjj_biaoguanzhiliangdisagreejson.isNullOrEmpty().not()) {
            binding.type2View.select1List.visibility = View.VISIBLE
            updateDisagreeList(data.jjj_biaoguanzhiliangdisagreejson!!, binding.type2View.select1List)
        }

        binding.type2View.select2.setCanEdit(canEdit())
        binding.type2View.select2.setRequired(canEdit())
        binding.type2View.select2.setResult(data.jjj_changneizuoyeisok)
        binding.type2View.select2.setOnYesOrNoChangedListener3 {
            data.jjj_changneizuoyeisok = it

        }
        if (data.jjj_changneizuoyedisagreejson.isNullOrEmpty().not()) {
            binding.type2View.select2List.visibility = View.VISIBLE
            updateDisagreeList(data.jjj_changneizuoyedisagreejson!!, binding.type2View.select2List)
        }

        binding.type2View.select3.setCanEdit(canEdit())
        binding.type2View.select3.setRequired(canEdit())
        binding.type2View.select3.setResult(data.jjj_changneianquanisok)
        binding.type2View.select3.setOnYesOrNoChangedListener3 {
            data.jjj_changneianquanisok = it

        }
        if (data.jjj_changneianquandisagreejson.isNullOrEmpty().not()) {
            binding.type2View.select3List.visibility = View.VISIBLE
            updateDisagreeList(data.jjj_changneianquandisagreejson!!, binding.type2View.select3List)
        }

        binding.type2View.select4.setCanEdit(canEdit())
        binding.type2View.select4.setRequired(canEdit())
        binding.type2View.select4.setResult(data.jjj_changneichengpinbaohusheshiisok)
        binding.type2View.select4.setOnYesOrNoChangedListener3 {
            data.jjj_changneichengpinbaohusheshiisok = it

        }
        if (data.jjj_changneichengpinbaohusheshidisagreejson.isNullOrEmpty().not()) {
            binding.type2View.select4List.visibility = View.VISIBLE
            updateDisagreeList(data.jjj_changneichengpinbaohusheshidisagreejson!!, binding.type2View.select4List)
        }

        updateOnlyImageAttachment(
            canEdit(),
            binding.type2View.editJianchaAttachment,
            binding.type2View.showJianchaAttachment,
            2,
            jianchaImageList,
            data.jjj_images
        )

        binding.type2View.editDate.setEnable(canEdit())
        binding.type2View.editDate.setRequired(canEdit())
        binding.type2View.editDate.setDate(data.inspectdate)
        binding.type2View.editDate.setOnDateChangedListener { _, dateString ->
            data.inspectdate = dateString
        }

        binding.type2View.editContent.setEnable(canEdit())
        // Read-only content goes through Utils.formatShowText, a different helper from the one the
        // type-3 sections use.
        binding.type2View.editContent.setContent(if (canEdit()) data.jjj_modifycontent else Utils.formatShowText(data.jjj_modifycontent))
        binding.type2View.editContent.setOnContentChangedListener {
            data.jjj_modifycontent = it
        }
        updateOnlyImageAttachment(
            canEdit(),
            binding.type2View.editContentAttachment,
            binding.type2View.showContentAttachment,
            3,
            zhenggaiImageList,
            data.jjj_modifyimages
        )
    }

    /*** 新巡价工序验收 第三种验收 **/
    private fun initType3() {
        binding.typeZeroTwoView.visibility = View.GONE
        binding.type3View.root.visibility = View.VISIBLE
        // Children are added first. Only the first child can be editable, so at most one child
        // section accepts edits.
        data.childlist.let {
            if (!it.isNullOrEmpty()) {
                for (i in it.indices) {
                    // For example, with three children and canEdit true, child 0 becomes type3Data
                    // while children 1 and 2 and the parent item are read-only.
                    addType3Item(i == 0 && canEdit(), it[i])
                }
            }
        }
        // The item for the record itself is editable only when it has no children
        addType3Item(data.childlist.isNullOrEmpty() && canEdit(), data)
    }

    /**
     * Asks the gallery for images and allows several at once; the launcher reads clipData for a
     * multiple pick and data for a single one.
     */
    private fun launchAlbumActivity() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        launcher.launch(intent)
    }

    /**
     * Accepts any openable content type and returns one URI in data, which the launcher's file
     * branch handles.
     */
    private fun launchFileActivity() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        launcher.launch(intent)
    }

    /**
     * On failure the screen shows the message and closes. On success only a non-null record
     * replaces data and is shown.
     */
    private fun loadDetail() {
        ApiManager.getInstance().getGongxuYanshouDetail(gid, object: SingleDataCallback<GongxuYanshou>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(info: GongxuYanshou?) {
                hideLoading()
                if (info != null) {
                    data = info
                    updateDetail()
                }
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
                finish()
            }
        })
    }

    /**
     * A denied permission does nothing. On grant, permissionType 0 opens the gallery and 1 opens
     * the file picker.
     */
    fun requestPermissionIfNeed() {
        Utils.requestPermission(this, permissionManager, object : PermissionCallback {
            override fun onDenied() {
            }

            override fun onGranted() {
                if (permissionType == 0) {
                    launchAlbumActivity()
                } else {
                    launchFileActivity()
                }
            }
        })
    }

    // Gathers the acceptance form fields for the current process type, then creates or
    // updates the record on the server.
    private fun saveHetongJiesuan() {
        val params: HashMap<String, Any> = hashMapOf()
        params["projectid"] = projectId
        // For type 3 the id sent is that of the editable item, which can be a child, so gid is
        // replaced before the update-or-add choice below.
        if (data.type == 3) {
            gid = type3Data?.processinspectionid ?: 0
        }
        if (gid > 0) {
            params["processinspectionid"] = gid
        }
        // Type 3 takes its remark and attachment list from the editable item and the type-3
        // attachment area; other types use the record's remark and the general area.
        if (data.type == 3) {
            params["remark"] = type3Data?.remark ?: ""
            params["processinspectionfilelist"] = submitZhuanjianFiles
        } else {
            params["remark"] = data.remark ?: ""
            params["processinspectionfilelist"] = submitFiles
        }
        // Each type sends only its own section's fields, plus the project id, record id, remark
        // and attachments set above.
        when (data.type) {
            0 -> {
                params["title"] = data.title ?: ""
                params["part"] = data.part ?: ""
                params["content"] = data.content ?: ""
                params["type1respuserid"] = data.type1respuserid
                params["type1respnickname"] = data.type1respnickname ?: ""
                params["type2respuserid"] = data.type2respuserid
                params["type2respnickname"] = data.type2respnickname ?: ""
                params["type3respuserid"] = data.type3respuserid
                params["type3respnickname"] = data.type3respnickname ?: ""
                params["type3zhiliangrespuserid"] = data.type3zhiliangrespuserid
                params["type3zhiliangrespnickname"] = data.type3zhiliangrespnickname ?: ""
                params["type3anquanrespuserid"] = data.type3anquanrespuserid
                params["type3anquanrespnickname"] = data.type3anquanrespnickname ?: ""
                params["type3wuzirespuserid"] = data.type3wuzirespuserid
                params["type3wuzirespnickname"] = data.type3wuzirespnickname ?: ""
                params["type3shangwurespuserid"] = data.type3shangwurespuserid
                params["type3shangwurespnickname"] = data.type3shangwurespnickname ?: ""
                // Dates are kept with dots in the form and sent with dashes, so a value shaped
                // yyyy.MM.dd goes out as yyyy-MM-dd; a null date becomes an empty string.
                params["inspectdate"] = data.inspectdate?.replace(".", "-") ?: ""
            }
            1 -> {
                params["companyname"] = data.companyname ?: ""
                params["zijian_biaoguanzhiliangisok"] = data.zijian_biaoguanzhiliangisok
                params["zijian_changneizuoyeisok"] = data.zijian_changneizuoyeisok
                params["zijian_changneianquanisok"] = data.zijian_changneianquanisok
                params["zijian_changneichengpinbaohusheshiisok"] =
                    data.zijian_changneichengpinbaohusheshiisok
                // Image fields go out as one comma-joined URL string built by zipImageUrl from the
                // submit list filled at the end of the upload stage.
                params["zijian_images"] = zipImageUrl(submitBuweiFiles)
                params["inspectdate"] = data.inspectdate?.replace(".", "-") ?: ""
                params["zijian_istonext"] = data.zijian_istonext
            }
            2 -> {
                params["companyname"] = data.companyname ?: ""
                params["jjj_biaoguanzhiliangisok"] = data.jjj_biaoguanzhiliangisok
                params["jjj_changneizuoyeisok"] = data.jjj_changneizuoyeisok
                params["jjj_changneianquanisok"] = data.jjj_changneianquanisok
                params["jjj_changneichengpinbaohusheshiisok"] =
                    data.jjj_changneichengpinbaohusheshiisok
                params["jjj_images"] = zipImageUrl(submitJianchaFiles)
                params["jjj_modifyimages"] = zipImageUrl(submitZhenggaiFiles)
                params["inspectdate"] = data.inspectdate?.replace(".", "-") ?: ""
                params["jjj_modifycontent"] = data.jjj_modifycontent ?: ""
            }
            3 -> {
                params["islag"] = type3Data?.islag ?: 0
                params["lagdays"] = type3Data?.lagdays ?: 0

                params["zhuanjian_zhiliangjianchaisok"] =
                    type3Data?.zhuanjian_zhiliangjianchaisok ?: 0
                params["zhuanjian_zhiliangjianchamodifycontent"] =
                    type3Data?.zhuanjian_zhiliangjianchamodifycontent ?: ""
                params["zhuanjian_zhiliangjianchamodifyimages"] =
                    zipImageUrl(submitZhiliangZhenggaiFiles)
                params["zhuanjian_zhiliangjianchamodifyrespuserid"] =
                    type3Data?.zhuanjian_zhiliangjianchamodifyrespuserid ?: 0
                params["zhuanjian_zhiliangjianchamodifyrespnickname"] =
                    type3Data?.zhuanjian_zhiliangjianchamodifyrespnickname ?: ""
                params["zhuanjian_zhiliangjianchamodifystartdate"] =
                    (type3Data?.zhuanjian_zhiliangjianchamodifystartdate ?: "").replace(".", "-")
                params["zhuanjian_zhiliangjianchamodifyenddate"] =
                    (type3Data?.zhuanjian_zhiliangjianchamodifyenddate ?: "").replace(".", "-")

                params["zhuanjian_anquansheshiisok"] =
                    type3Data?.zhuanjian_anquansheshiisok ?: 0
                params["zhuanjian_anquansheshimodifycontent"] =
                    type3Data?.zhuanjian_anquansheshimodifycontent ?: ""
                params["zhuanjian_anquansheshimodifyimages"] =
                    zipImageUrl(submitAnquanZhenggaiFiles)
                params["zhuanjian_anquansheshimodifyrespuserid"] =
                    type3Data?.zhuanjian_anquansheshimodifyrespuserid ?: 0
                params["zhuanjian_anquansheshimodifyrespnickname"] =
                    type3Data?.zhuanjian_anquansheshimodifyrespnickname ?: ""
                params["zhuanjian_anquansheshimodifystartdate"] =
                    (type3Data?.zhuanjian_anquansheshimodifystartdate ?: "").replace(".", "-")
                params["zhuanjian_anquansheshimodifyenddate"] =
                    (type3Data?.zhuanjian_anquansheshimodifyenddate ?: "").replace(".", "-")

                params["zhuanjian_chengpinbaohuisok"] =
                    type3Data?.zhuanjian_chengpinbaohuisok ?: 0
                params["zhuanjian_chengpinbaohumodifycontent"] =
                    type3Data?.zhuanjian_chengpinbaohumodifycontent ?: ""
                params["zhuanjian_chengpinbaohumodifyimages"] =
                    zipImageUrl(submitChengpinZhenggaiFiles)
                params["zhuanjian_chengpinbaohumodifyrespuserid"] =
                    type3Data?.zhuanjian_chengpinbaohumodifyrespuserid ?: 0
                params["zhuanjian_chengpinbaohumodifyrespnickname"] =
                    type3Data?.zhuanjian_chengpinbaohumodifyrespnickname ?: ""
                params["zhuanjian_chengpinbaohumodifystartdate"] =
                    (type3Data?.zhuanjian_chengpinbaohumodifystartdate ?: "").replace(".", "-")
                params["zhuanjian_chengpinbaohumodifyenddate"] =
                    (type3Data?.zhuanjian_chengpinbaohumodifyenddate ?: "").replace(".", "-")

                params["zhuanjian_images"] = zipImageUrl(submitZhuanjianJianchaFiles)
                params["inspectdate"] = type3Data?.inspectdate?.replace(".", "-") ?: ""
            }
        }
        // With an id the record is updated; with none it is added.
        if (gid > 0) {
            ApiManager.getInstance().updateGongxuYanshou(params, object : SingleDataCallback<String>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(result: String?) {
                    hideLoading()
                    // A type-1 save succeeds on the server either way, but if any of the four
                    // checks is 0 the message says the self check failed and the next step is
                    // blocked.
                    if (data.type == 1) {
                        val pass =
                            data.zijian_biaoguanzhiliangisok != 0 && data.zijian_changneizuoyeisok != 0 && data.zijian_changneianquanisok != 0 && data.zijian_changneichengpinbaohusheshiisok != 0
                        if (pass) {
                            showToast("${binding.submit.text}成功")
                        } else {
                            showToast("自检“不合格”，无法进行下一步操作")
                        }
                    } else {
                        showToast("${binding.submit.text}成功")
                    }
                    // Event code 40 is posted after every successful update, and code 33 with the
                    // to-do id is added when one was passed in.
                    EventBus.getDefault().post(SystemEvent(40))
                    if (todoId > 0) {
                        EventBus.getDefault()
                            .post(SystemEvent(33, todoId))
                    }
                    finish()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
        } else {
            // After a successful add, event code 40 is posted, plus code 42 with eventId when one
            // was passed in, and the screen closes.
            ApiManager.getInstance().addGongxuYanshou(params, object : SingleDataCallback<String>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(data: String?) {
                    hideLoading()
                    showToast("${binding.submit.text}成功")
                    EventBus.getDefault().post(SystemEvent(40))
                    if (eventId > 0) {
                        EventBus.getDefault().post(
                            SystemEvent(
                                42,
                                eventId
                            )
                        )
                    }
                    finish()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
        }
    }

    /**
     * Checks run in order and the first failure shows a message and stops, so nothing is uploaded
     * or saved. Only when every check passes does the upload chain for the record's type begin.
     */
    private fun saveHetongJiesuanIfNeed() {
        when (data.type) {
            0 -> {
                if (data.title.isNullOrEmpty()) {
                    showToast("请输入验收标题")
                    return
                }

                if (data.part.isNullOrEmpty()) {
                    showToast("请输入验收部位")
                    return
                }

                if (data.content.isNullOrEmpty()) {
                    showToast("请输入验收内容")
                    return
                }

                if (data.type1respuserid <= 0) {
                    showToast("请选择自检责任人")
                    return
                }

                if (data.type3respuserid <= 0) {
                    showToast("请选择专检责任人")
                    return
                }

                if (data.type3zhiliangrespuserid <= 0) {
                    showToast("请选择质量检查责任人")
                    return
                }

                if (data.type3anquanrespuserid <= 0) {
                    showToast("请选择安全措施及文明施工检查责任人")
                    return
                }

                if (data.type3wuzirespuserid <= 0) {
                    showToast("请选择成品保护设施检查责任人")
                    return
                }

                if (data.inspectdate.isNullOrEmpty()) {
                    showToast("请选择专检计划时间")
                    return
                }
            }

            1 -> {
                if (data.companyname.isNullOrEmpty()) {
                    showToast("请输入班组/单位名称")
                    return
                }

                if (buweiImageList.isEmpty()) {
                    showToast("请上传重点部位检查或试验过程照片")
                    return
                }

                if (data.inspectdate.isNullOrEmpty()) {
                    showToast("请选择检查时间")
                    return
                }
            }

            2 -> {
                if (data.companyname.isNullOrEmpty()) {
                    showToast("请输入班组/单位名称")
                    return
                }

                if (jianchaImageList.isEmpty()) {
                    showToast("请上传检查过程照片")
                    return
                }

                if (data.inspectdate.isNullOrEmpty()) {
                    showToast("请选择同意接收时间")
                    return
                }
            }

            3 -> {
                // A lag of 0 or less is refused only when islag is 1.
                if (type3Data?.islag == 1) {
                    if (type3Data?.lagdays!! <= 0) {
                        showToast("请输入正确的滞后天数")
                        return
                    }
                }

                // For a check marked 0 (not passed), rectification text or at least one image is
                // needed, along with an owner and a start date. A passed check skips all three.
                if (type3Data?.zhuanjian_zhiliangjianchaisok == 0) {
                    if (type3Data?.zhuanjian_zhiliangjianchamodifycontent.isNullOrEmpty() && zhiliangZhenggaiImageList.isEmpty()) {
                        showToast("请完善整改内容")
                        return
                    }

                    if (type3Data?.zhuanjian_zhiliangjianchamodifyrespuserid == 0) {
                        showToast("请选择整改责任人")
                        return
                    }

                    if (type3Data?.zhuanjian_zhiliangjianchamodifystartdate.isNullOrEmpty()) {
                        showToast("请选择整改时限")
                        return
                    }
                }

                if (type3Data?.zhuanjian_anquansheshiisok == 0) {
                    if (type3Data?.zhuanjian_anquansheshimodifycontent.isNullOrEmpty() && anquanZhenggaiImageList.isEmpty()) {
                        showToast("请完善整改内容")
                        return
                    }

                    if (type3Data?.zhuanjian_anquansheshimodifyrespuserid == 0) {
                        showToast("请选择整改责任人")
                        return
                    }

                    if (type3Data?.zhuanjian_anquansheshimodifystartdate.isNullOrEmpty()) {
                        showToast("请选择整改时限")
                        return
                    }
                }

                if (type3Data?.zhuanjian_chengpinbaohuisok == 0) {
                    if (type3Data?.zhuanjian_chengpinbaohumodifycontent.isNullOrEmpty() && chengpinZhenggaiImageList.isEmpty()) {
                        showToast("请完善整改内容")
                        return
                    }

                    if (type3Data?.zhuanjian_chengpinbaohumodifyrespuserid == 0) {
                        showToast("请选择整改责任人")
                        return
                    }

                    if (type3Data?.zhuanjian_chengpinbaohumodifystartdate.isNullOrEmpty()) {
                        showToast("请选择整改时限")
                        return
                    }
                }

                // At least one inspection photo is required for every type-3 save.
                if (zhuanjianJianchaImageList.isEmpty()) {
                    showToast("请上传检查或试验过程照片")
                    return
                }

                if (type3Data?.inspectdate.isNullOrEmpty()) {
                    showToast("请选择检查时间")
                    return
                }
            }
        }

        // The loading indicator shown here stays up through the upload stages; the save callbacks
        // hide it when the request finishes.
        hideKeyboard()
        showLoading()
        // Each type starts with its own images, and every chain ends in uploadAttachmentIfNeed and
        // then the save; type 0 has no section images and starts there.
        when (data.type) {
            0 -> uploadAttachmentIfNeed()
            1 -> uploadType1IfNeed()
            2 -> uploadType2IfNeed()
            3 -> uploadType3IfNeed()
        }
    }

    /**
     * The title defaults to the responsible-person label; updateDetail passes the creator label
     * for type 0.
     */
    private fun updateApplicantComponent(
        title: String = "责任人", name: String?,
        avatar: String?
    ) {
        binding.applicant.setName(name)
        binding.applicant.setTitle(title)
        binding.applicant.setAvatar(
            avatar
        )
    }

    /**
     * fileTypeCode and imageTypeCode are stored when a pick starts, so the result lands in files
     * and images and the right widget is refreshed. The server list is split into these two lists
     * only in edit mode; read-only mode shows it as given.
     */
    private fun updateAttachment(
        canEdit: Boolean,
        editView: ApplyAttachmentEdit,
        showAttachment: ApplyAttachmentShow,
        fileTypeCode: Int,
        imageTypeCode: Int,
        files: MutableList<Attachment>,
        images: MutableList<ImagePojo>,
        attachments: List<Attachment>?,
    ) {
        if (canEdit) {
            editView.setVisibility(View.VISIBLE)
            editView.setOnAttachmentChangedListener(object : OnSelectActionListener {
                override fun onCancel() {
                    // onCancel starts a file pick for this area.
                    fileType = fileTypeCode
                    permissionType = 1
                    hideKeyboard()
                    requestPermissionIfNeed()
                }

                override fun onConfirm() {
                    // onConfirm starts an image pick, refused once the area already holds 9
                    // images; the launcher then caps a multiple pick to the room left.
                    if (images.size >= 9) {
                        showToast("最多添加9张图片")
                        return
                    }

                    imageType = imageTypeCode
                    permissionType = 0
                    hideKeyboard()
                    requestPermissionIfNeed()
                }

                // onCountChanged removes the file at the given position and onTypeSelected removes
                // the image there; both redraw the widget from the list.
                override fun onCountChanged(position: Int) {
                    files.removeAt(position)
                    editView.updateFiles(context, files)
                }

                override fun onTypeSelected(position: Int) {
                    images.removeAt(position)
                    editView.updateImages(context, images)
                }
            })

            // Server attachments with type 0 become images that keep their URL and are marked as
            // already compressed; any other type goes to the file list.
            if (!attachments.isNullOrEmpty()) {
                attachments.forEach {
                    if (it.type == 0) {
                        ImagePojo().apply {
                            url = it.fileurl
                            isCompress = true
                            images.add(this)
                        }
                    } else {
                        files.add(it)
                    }
                }

                if (files.isNotEmpty()) {
                    editView.updateFiles(this, files)
                }

                if (images.isNotEmpty()) {
                    editView.updateImages(this, images)
                }
            }
        } else {
            if (!attachments.isNullOrEmpty()) {
                showAttachment.setVisibility(View.VISIBLE)
                showAttachment.updateAttachment(attachments)
            }
        }
    }

    private fun updateDetail() {
        data.run {
            // For type 0 the creator shown is the record's responsible user when editing, or the
            // current user when creating.
            if (type == 0) {
                if (gid > 0) {
                    binding.titleBar.setTitle("工序验收及移交")
                    updateApplicantComponent("创建人", respnickname, respavatar)
                } else {
                    binding.titleBar.setTitle("创建工序验收及移交")
                    updateApplicantComponent("创建人", user?.nickname, user?.avatar)
                }
            } else {
                // Types 1 to 3 index names from 0, so type 1 shows the first title.
                binding.titleBar.setTitle(names[type - 1])
                updateApplicantComponent(name = respnickname, avatar = respavatar)
            }
            when (type) {
                0 -> {
                    initType0()
                }

                1 -> {
                    initType1()
                }

                2 -> {
                    initType2()
                }

                3 -> {
                    initType3()
                }
            }
            // A type 1 remark is hidden unless it is finished (state 3) or still editable
            if (type != 1 || state == 3 || canEdit()) {
                binding.remark.setEnable(canEdit())
                binding.remark.setContent(if (canEdit()) remark else Utils.displayText(remark))
                binding.remark.setOnContentChangedListener {
                    remark = it
                }
            } else {
                binding.remark.visibility = View.GONE
            }

            // The general attachment area uses file and image code 0, which the launcher, the
            // compressor and checkUploadState all tie to fileList and imageList.
            updateAttachment(
                canEdit(),
                binding.editAttachment,
                binding.showAttachment,
                0,
                0,
                fileList,
                imageList,
                data.processinspectionfilelist)

            // The submit button is shown only to a user who may edit; for type 3 its label changes
            // to the save text, which the success message also reuses.
            if (canEdit()) {
                binding.submit.visibility = View.VISIBLE
                if (type == 3) {
                    binding.submit.text = "保存"
                }
            }
            // A type-2 record offers the spreadsheet download only once its state is 3.
            if (type == 2) {
                if (state == 3) {
                    binding.download.visibility = View.VISIBLE
                    binding.download.setOnClickListener {
                        downloadExcel(data.processinspectionid)
                    }
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun updateDisagreeList(json: String, container: LinearLayout) {
        container.removeAllViews()
        val disagrees = Gson().fromJson<List<Disagree>>(json, DisagreeListTypeToken().type)
        disagrees.forEach {
            val view = LayoutInflater.from(this).inflate(R.layout.item_disagree, null)
            val date = view.findViewById<TextView>(R.id.date)
            date.text = it.date
            container.addView(view)
        }
    }

    /**
     * imagesString holds comma-separated URLs, the same form that zipImageUrl produces. In edit
     * mode they are appended to the shared list, so the list must start empty for the section to
     * avoid duplicates.
     */
    private fun updateOnlyImageAttachment(
        canEdit: Boolean,
        editAttachment: ApplyAttachmentEdit,
        showAttachment: ApplyAttachmentShow,
        type: Int,
        imageList: MutableList<ImagePojo>,
        imagesString: String?
    ) {
        if (canEdit) {
            editAttachment.visibility = View.VISIBLE
            // ImageAttachmentListener receives the list, this activity, the image type code and
            // the widget, which ties picks and removals in this widget to that list.
            editAttachment.setOnAttachmentChangedListener(
                ImageAttachmentListener(imageList, this, type, editAttachment))

            if (!imagesString.isNullOrEmpty()) {
                val images = imagesString.split(",")
                images.forEach {
                    imageList.add(ImagePojo().apply {
                        url = it
                        isCompress = true
                    })
                }
                if (imageList.isNotEmpty()) {
                    editAttachment.updateImages(this, imageList)
                }
            }
        } else {
            // Read-only mode turns each URL into a type 0 attachment for display only; the shared
            // list stays untouched.
            if (!imagesString.isNullOrEmpty()) {
                showAttachment.visibility = View.VISIBLE
                val attachments = mutableListOf<Attachment>()
                val images = imagesString.split(",")
                images.forEach {
                    attachments.add(Attachment().apply {
                        this.type = 0
                        fileurl = it
                    })
                }
                showAttachment.updateAttachment(attachments)
            }
        }
    }

    private fun updateType3OkButton(
        okButton: TextView,
        state: Int,
        userId: Int,
        zhuanjianId: Int,
        type: Int
    ) {
        val text = if (state == 1) {
            if (type == 4) {
                "已见证"
            } else {
                "已确认"
            }
        } else {
            if (user != null && userId == user!!.userid) {
                if (todoType > 0) {
                    if (todoType == type) {
                        if (type == 4) "见证" else "确认"
                    } else {
                        if (type == 4) "待见证" else "待确认"
                    }
                } else {
                    if (type == 4) "见证" else "确认"
                }
            } else {
                if (type == 4) "待见证" else "待确认"
            }
        }

        // Only the active labels get the green style and a click handler; every other label is
        // gray and has no handler set here.
        if (text == "确认" || text == "见证") {
            okButton.apply {
                setTextColor(Color.parseColor("#FFFFFF"))
                setBackgroundResource(R.drawable.bg_green_4)
                setOnClickListener {
                    // Maps the to-do type to the confirmation step sent to the server
                    val stateArgs = when (type) {
                        803 -> {
                            1
                        }

                        804 -> {
                            2
                        }

                        805 -> {
                            3
                        }

                        806 -> {
                            4
                        }

                        else -> 0
                    }

                    ApiManager.getInstance().confirmGongxuYanshouResult(
                        zhuanjianId, stateArgs, SubmitCallback(this@EditGongxuYanshouActivity))
                }
            }
        } else {
            okButton.apply {
                setTextColor(Color.parseColor("#8F92A1"))
                setBackgroundResource(R.drawable.bg_4)
            }
        }
        okButton.text = text
    }

    private fun uploadAttachmentIfNeed() {
        // With no general images or files, submitFiles is emptied and the save runs at once.
        if (imageList.isEmpty() && fileList.isEmpty()) {
            submitFiles.clear()
            saveHetongJiesuan()
        } else {
            // Every item is marked pending before any upload starts. Otherwise an item finishing
            // at once, such as one with no local path, could let checkUploadState see later items
            // as done and save too early.
            imageList.forEach { it.isUpload = false }
            fileList.forEach { it.isUpload = false }
            imageList.forEach {
                uploadImage(it)
            }
            fileList.forEach {
                uploadFile(it)
            }
        }
    }

    /**
     * An empty local path, as with files rebuilt from the server list, counts as already uploaded,
     * and the state check runs at once.
     */
    private fun uploadFile(file: Attachment) {
        val path = file.localPath
        if (TextUtils.isEmpty(path)) {
            file.isUpload = true
            checkUploadState()
        } else {
            ApiManager.getInstance()
                .uploadFile(path, EditGongxuYanshouAttachmentUploadCallback(file, this@EditGongxuYanshouActivity))
        }
    }

    /**
     * Images with no local path count as uploaded straight away; others are passed to an upload
     * callback built with the image and this activity.
     */
    private fun uploadImage(image: ImagePojo) {
        val path = image.localPath
        if (TextUtils.isEmpty(path)) {
            image.isUpload = true
            checkUploadState()
        } else {
            ApiManager.getInstance()
                .uploadImage(path, EditGongxuYanshouImageUploadCallback(image, this@EditGongxuYanshouActivity))
        }
    }

    /**
     * The only caller runs after validation, which already requires at least one type-1 photo, so
     * the image branch is the one taken on submit.
     */
    private fun uploadType1IfNeed() {
        if (buweiImageList.isNotEmpty()) {
            buweiImageList.forEach { it.isUpload = false }
            buweiImageList.forEach {
                uploadType1Image(it)
            }
        } else {
            submitBuweiFiles.clear()
            uploadAttachmentIfNeed()
        }
    }

    /**
     * Same rule as uploadImage, but it reports to the type-1 check, which then moves to the
     * general attachment stage.
     */
    private fun uploadType1Image(image: ImagePojo) {
        val path = image.localPath
        if (TextUtils.isEmpty(path)) {
            image.isUpload = true
            checkType1UploadState()
        } else {
            ApiManager.getInstance()
                .uploadImage(path, Type1ImageUploadCallback(image, this@EditGongxuYanshouActivity))
        }
    }

    /**
     * Both type-2 lists are marked pending before any upload begins, so the type-2 check waits for
     * both.
     */
    private fun uploadType2IfNeed() {
        if (jianchaImageList.isEmpty() && zhenggaiImageList.isEmpty()) {
            submitJianchaFiles.clear()
            submitZhenggaiFiles.clear()
            uploadAttachmentIfNeed()
        } else {
            jianchaImageList.forEach { it.isUpload = false }
            zhenggaiImageList.forEach { it.isUpload = false }
            jianchaImageList.forEach {
                uploadType2Image(it)
            }
            zhenggaiImageList.forEach {
                uploadType2Image(it)
            }
        }
    }

    /**
     * Same rule as uploadImage, but it reports to the type-2 check, which needs both type-2 lists
     * finished.
     */
    private fun uploadType2Image(image: ImagePojo) {
        val path = image.localPath
        if (TextUtils.isEmpty(path)) {
            image.isUpload = true
            checkType2UploadState()
        } else {
            ApiManager.getInstance()
                .uploadImage(path, Type2ImageUploadCallback(image, this@EditGongxuYanshouActivity))
        }
    }

    /**
     * Same rule as uploadFile, but it reports to the type-3 check, which waits for all six type-3
     * lists.
     */
    private fun uploadType3File(file: Attachment) {
        val path = file.localPath
        if (TextUtils.isEmpty(path)) {
            file.isUpload = true
            checkType3UploadState()
        } else {
            ApiManager.getInstance()
                .uploadFile(path, Type3AttachmentUploadCallback(file, this@EditGongxuYanshouActivity))
        }
    }

    /**
     * The binding must be set and context assigned before init, because init's listeners and
     * updateDetail use both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditProcessAcceptanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this
        init()
    }

    /**
     * The status bar style is reapplied on every resume.
     */
    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }

    /**
     * Uploads the pending type-3 images and files; rectification images are only
     * uploaded for checks marked as not OK (0). With nothing to upload, the
     * submit lists are cleared and the attachment upload continues directly.
     */
    private fun uploadType3IfNeed() {
        var zhiliangNeedUpload = type3Data?.zhuanjian_zhiliangjianchaisok == 0
        var anquanNeedUpload = type3Data?.zhuanjian_anquansheshiisok == 0
        var chengpinNeedUpload = type3Data?.zhuanjian_chengpinbaohuisok == 0
        // A check marked 0 with no rectification images has nothing to send, so it is dropped from
        // this pass as well.
        if (zhiliangNeedUpload) {
            if (zhiliangZhenggaiImageList.isEmpty()) {
                zhiliangNeedUpload = false
            }
        }
        if (anquanNeedUpload) {
            if (anquanZhenggaiImageList.isEmpty()) {
                anquanNeedUpload = false
            }
        }
        if (chengpinNeedUpload) {
            if (chengpinZhenggaiImageList.isEmpty()) {
                chengpinNeedUpload = false
            }
        }
        // Lists sent in this pass start unsent; lists not sent must not hold back the state check.
        zhiliangZhenggaiImageList.forEach { it.isUpload = !zhiliangNeedUpload }
        anquanZhenggaiImageList.forEach { it.isUpload = !anquanNeedUpload }
        chengpinZhenggaiImageList.forEach { it.isUpload = !chengpinNeedUpload }
        zhuanjianJianchaImageList.forEach { it.isUpload = false }
        zhuanJianImageList.forEach { it.isUpload = false }
        zhuanJianFileList.forEach { it.isUpload = false }
        val zhuanjianJcUpload = zhuanjianJianchaImageList.isNotEmpty()
        val zhuanjianFileUpload = zhuanJianFileList.isNotEmpty()
        val zhuanjianNeedUpload = zhuanJianImageList.isNotEmpty()
        // For example, with all three checks passed and only inspection photos picked, only
        // zhuanjianJcUpload is true, and the type-3 check starts once those photos finish.
        val any =
            zhiliangNeedUpload || anquanNeedUpload || chengpinNeedUpload || zhuanjianJcUpload || zhuanjianFileUpload || zhuanjianNeedUpload

        if (any) {
            if (zhiliangNeedUpload) {
                for (imagePojo in zhiliangZhenggaiImageList) {
                    uploadType3Image(imagePojo)
                }
            }

            if (anquanNeedUpload) {
                for (imagePojo in anquanZhenggaiImageList) {
                    uploadType3Image(imagePojo)
                }
            }

            if (chengpinNeedUpload) {
                for (imagePojo in chengpinZhenggaiImageList) {
                    uploadType3Image(imagePojo)
                }
            }

            for (imagePojo in zhuanjianJianchaImageList) {
                uploadType3Image(imagePojo)
            }
            for (imagePojo in zhuanJianImageList) {
                uploadType3Image(imagePojo)
            }
            for (attachment in zhuanJianFileList) {
                uploadType3File(attachment)
            }
        } else {
            submitZhiliangZhenggaiFiles.clear()
            submitAnquanZhenggaiFiles.clear()
            submitChengpinZhenggaiFiles.clear()
            submitZhuanjianJianchaFiles.clear()
            submitZhuanjianFiles.clear()
            uploadAttachmentIfNeed()
        }
    }

    private fun uploadType3Image(imagePojo: ImagePojo) {
        val path = imagePojo.localPath
        if (TextUtils.isEmpty(path)) {
            // Nothing local to upload: count it as done
            imagePojo.isUpload = true
            checkType3UploadState()
        } else {
            ApiManager.getInstance().uploadImage(
                path,
                Type3ImageUploadCallback(imagePojo, this)
            )
        }
    }

    /**
     * Joins the fileurl values with commas and no trailing comma: three entries give "a,b,c", one
     * gives just its URL, and an empty list gives an empty string. The submit lists passed in hold
     * only entries with a non-empty URL.
     */
    private fun zipImageUrl(list: List<Attachment>): String {
        val sb = StringBuilder()
        val size = list.size
        for (i in list.indices) {
            val attachment = list[i]
            sb.append(attachment.fileurl)
            if (i != size - 1) {
                sb.append(",")
            }
        }
        return sb.toString()
    }

}
