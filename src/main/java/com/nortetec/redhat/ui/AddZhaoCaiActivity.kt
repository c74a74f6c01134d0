/*
 * Drives a screen that creates or edits a procurement application and lets auditors approve,
 * reject, correct or end it. With an id in the intent, it loads the record, copies it into local
 * fields and lists, and uses the server state and isModify to choose editable or read-only
 * widgets. Saving, submitting or correcting first uploads every picked image and file; each upload
 * callback calls checkUploadState, which builds the payload only once all items are flagged done
 * and then sends an add, modify or review request. Picks come back through one result launcher,
 * which reads permissionType and fileType, so both must be set before a picker starts. Each
 * success posts EventBus events and closes the screen.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.ActivityAddZhaoCaiBinding
import app.common.FilePathUtils
import app.common.formatDateTime
import app.common.hideKeyboard
import app.listener.FilterListener
import com.nortetec.redhat.util.TimeUtils
import androidx.activity.result.contract.ActivityResultContracts
import com.nortetec.redhat.R
import com.nortetec.redhat.apply.OnSelectActionListener
import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Attachment
import com.nortetec.redhat.data.Filter
import com.nortetec.redhat.data.User
import com.nortetec.redhat.data.ZhaoCaiBianGengLog
import com.nortetec.redhat.data.Zhaocai
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.network.UploadImageCallback
import com.nortetec.redhat.util.CompressImage
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.base.permission.PermissionCallback
import org.greenrobot.eventbus.EventBus
import rx.Subscription

/**
 * One activity serves both the new form (id extra 0) and an existing application. All lists and
 * text fields below are the working copy that the save and review requests are built from.
 */
class AddZhaoCaiActivity: BaseActivity() {

    /**
     * Assigned in onCreate before init runs. Every handler reads its views through it.
     */
    private lateinit var binding: ActivityAddZhaoCaiBinding
    /**
     * Created in init. The launcher and the image pick flow rely on it, so no pick result can
     * arrive before init has run.
     */
    private lateinit var compresser: CompressImage
    /**
     * Starts from the intent extra. The modify and cancel buttons toggle it. At state 0 it decides
     * whether the content and contract template are editable and which button row is shown.
     */
    private var isModify = false
    private var subscription: Subscription? = null
    /**
     * The loaded detail, or null on the new form. Review, modify and end requests read its id with
     * !!, so those paths are only reachable after loadDetail succeeds.
     */
    private var data: Zhaocai? = null

    /**
     * Application id from the intent. 0 means create: it sets the create title, skips loadDetail
     * and makes saveZhaocai call addZhaocai instead of modifyZhaocai.
     */
    private var zid = 0
    private var user: User? = null
    /**
     * Stays 0 until a type is picked in the filter widget or copied from the detail. save rejects
     * any value of 0 or below.
     */
    private var tenderapplicationconfigid = 0
    private var projectId = 0

    /**
     * Verb shown in the success toast, set to save or submit by the button that was pressed.
     */
    private var buttonText = ""

    /**
     * Images picked or loaded for the general attachment area. The picker caps this list at 9
     * entries.
     */
    private val imageList = mutableListOf<ImagePojo>()

    private val fileList = mutableListOf<Attachment>()

    /**
     * Rebuilt by checkUploadState just before a save. It holds the uploaded general files plus one
     * type-0 Attachment per uploaded image, and is sent as the document list.
     */
    private val attachmentList = mutableListOf<Attachment>()

    private val planFileList = mutableListOf<Attachment>()

    private val hetongFileList = mutableListOf<Attachment>()

    /**
     * Correction logs split out of the detail's modifylogs: type 2 goes here and type 1 goes to
     * contentBianGengLogs. Each list feeds the exclamation-mark popup for its field.
     */
    private val hetongBianGengLogs = mutableListOf<ZhaoCaiBianGengLog>()

    private val contentBianGengLogs = mutableListOf<ZhaoCaiBianGengLog>()

    /**
     * Mirrors of the input widgets, kept current by their change listeners and copied from the
     * detail in updateDetail. The null-to-empty fallbacks let the isEmpty checks in save work.
     */
    private var title = ""
    private var remark = ""
    /**
     * Correction feedback for the procurement content (remarka) and for the contract template
     * (remarkb). Both are sent only when shenheType is 2.
     */
    private var remarka = ""
    private var remarkb = ""
    private var xuyongnum = ""
    private var caigouneirong = ""

    /**
     * Sent as the state field: -1 from the save button, 0 from the submit button.
     */
    private var submitState = -1
    /**
     * State of the loaded application. It stays -1 on the new form, which makes every field
     * editable.
     */
    private var currentState = -1

    // 0: pick images, otherwise pick a file
    private var permissionType = 0
    // 0: general attachment, 1: plan file, 2: contract template
    private var fileType = 0

    /**
     * Audit action chosen from the dialog: -1 reject, 1 pass, 2 correct. It is sent as auditstate,
     * and the value 2 makes checkUploadState call review instead of saveZhaocai.
     */
    private var shenheType = 0

    /**
     * Public because OperationCallback reads it. A positive value makes each success also post an
     * event carrying this id.
     */
    var todoId = 0

    /**
     * Registered as a property so that registration happens during construction, before the
     * activity starts, which the Activity Result API requires. The one launcher serves both the
     * image picker and the file picker.
     */
    @SuppressLint("Range")
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let {
                // permissionType 0 means the album was launched. A multi-select result comes in
                // clipData, and a single pick comes only in data.
                if (permissionType == 0) {
                    val clip = it.clipData
                    clip?.let { data ->
                        var count = data.itemCount
                        if (count > 0) {
                            // Keeps the total at 9 or fewer. Example: 7 images held and 4 picked
                            // gives 11, so count becomes 2 and only the first two picks are kept.
                            // With 9 already held, count becomes 0 and nothing is added or
                            // compressed.
                            val added = imageList.size + count
                            if (added > 9) {
                                count = 9 - imageList.size
                            }
                            if (count > 0) {
                                for (i in 0 until count) {
                                    val pojo = ImagePojo()
                                    pojo.uri = data.getItemAt(i).uri
                                    imageList.add(pojo)
                                }
                                // The whole list is handed to the compressor. Its start and
                                // completed callbacks show the loading state and then refresh the
                                // image grid.
                                compresser.startCompress(imageList)
                            }
                        }
                    } ?: run {
                        // Single pick without clipData. This branch adds the image without the
                        // 9-image count check.
                        it.data?.let { uri ->
                            val pojo = ImagePojo()
                            pojo.uri = uri
                            imageList.add(pojo)
                            compresser.startCompress(imageList)
                        }
                    }
                } else {
                    // fileType was set by the handler that launched the picker, so the new file
                    // goes into the list for the area that was tapped.
                    val attachments = when(fileType) {
                        1 -> {
                            planFileList
                        }
                        2 -> {
                            hetongFileList
                        }
                        else -> {
                            fileList
                        }
                    }
                    it.data?.let { uri ->
                        val file = Attachment()
                        // If the query or path lookup throws, the attachment is not added.
                        try {
                            file.type = 1
                            // Reads the display name and byte size from the provider. When the
                            // cursor is null or empty, the attachment keeps its defaults but is
                            // still added.
                            val cursor = contentResolver.query(uri, null, null, null, null)
                            cursor?.let { c ->
                                if (c.moveToFirst()) {
                                    val filename = c.getString(c.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                                    val size = c.getLong(c.getColumnIndex(OpenableColumns.SIZE))
                                    file.filename = filename
                                    file.filesize = size
                                }
                            }
                            cursor?.close()
                            // The local path is what uploadFile later checks. A non-empty path is
                            // what makes this file get uploaded on the next save.
                            file.localPath = getPath(uri)
                            file.localPath?.let { path ->
                                file.fileext = Utils.instance.getFileExtensionFromUrl(path)
                            }
                        } catch (_: Exception) {
                            showToast("文件读取失败")
                            return@let
                        }
                        attachments.add(file)
                        if (fileType == 0) {
                            binding.attachmentEdit.updateFiles(this, attachments)
                        } else if (fileType == 1) {
                            binding.planAttachmentEdit.updateFiles(this, attachments)
                        } else if (fileType == 2) {
                            binding.hetongAttachmentEdit.updateFiles(this, attachments)
                            // Adding a contract template while the application is at state 0 (an
                            // auditor correcting it) requires contract correction feedback, so the
                            // feedback field is shown.
                            if (currentState == 0) {
                                binding.editHetongReview.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }

    // Submits only once every image and file has finished uploading
    fun checkUploadState() {
        // Called once per finished upload, and also directly for items that had no local path. Any
        // item still flagged not-done makes this call return without doing anything. Only the call
        // that sees every flag set goes on to build attachmentList and send the request.
        var hasUpload = true
        for (pojo in imageList) {
            if (!pojo.isUpload) {
                hasUpload = false
                break
            }
        }
        for (file in fileList) {
            if (!file.isUpload) {
                hasUpload = false
                break
            }
        }
        for (file in planFileList) {
            if (!file.isUpload) {
                hasUpload = false
                break
            }
        }
        for (file in hetongFileList) {
            if (!file.isUpload) {
                hasUpload = false
                break
            }
        }
        if (hasUpload) {
            // Cleared first so that repeated saves do not pile up entries. Files or images whose
            // upload failed keep an empty url and are left out, while plan and contract files are
            // sent later without this filter.
            attachmentList.clear()
            if (fileList.isNotEmpty()) {
                for (file in fileList) {
                    if (!file.fileurl.isNullOrEmpty()) {
                        attachmentList.add(file)
                    }
                }
            }
            if (imageList.isNotEmpty()) {
                for (pojo in imageList) {
                    if (!pojo.url.isNullOrEmpty()) {
                        val attachment = Attachment()
                        attachment.type = 0
                        attachment.fileurl = pojo.url
                        attachmentList.add(attachment)
                    }
                }
            }
            // The correction path (shenheType 2) uploads through this same flow and then sends
            // review. Every other path saves the application.
            if (shenheType == 2) {
                review()
            } else {
                saveZhaocai()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun addBiangengListItem(type: Int, logs: List<ZhaoCaiBianGengLog>? = null) {
        // Reused for both log types. Old rows are removed first so reopening the popup does not
        // duplicate them.
        binding.biangengList.removeAllViews()
        binding.biangengListView.visibility = View.VISIBLE
        when(type) {
            1 -> {
                binding.biangengListTitle.text = "采购内容修正反馈"
            }
            2 -> {
                binding.biangengListTitle.text = "合同模板修正反馈"
            }
        }
        logs?.let { list ->
            for (log in list) {
                addBiangengListItemView(log)
            }
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun addBiangengListItemView(data: ZhaoCaiBianGengLog) {
        val inflater = LayoutInflater.from(this@AddZhaoCaiActivity)
        // Each row is inflated detached and then added to biangengList. Rows show the formatted
        // time, the role and content, and the remark wrapped in an explanation bracket.
        val item = inflater.inflate(R.layout.item_fankui, null)
        val time: TextView = item.findViewById(R.id.time)
        val content: TextView = item.findViewById(R.id.biangeng_content)
        val reason: TextView = item.findViewById(R.id.biangeng_remark)
        time.text = formatDateTime(
            data.createdate,
            "yyyy年MM月dd日（HH:mm）"
        )
        content.text = data.userrolename + "：" + data.content
        reason.text = "（说明：" + data.remark + "）"
        binding.biangengList.addView(item)
    }

    /**
     * Turns a picked content URI into a filesystem path through the shared helper, and the result
     * becomes the upload path. The launcher catches anything this throws.
     */
    private fun getPath(uri: Uri): String {
        return FilePathUtils.getPath(this, uri)
    }

    private fun hideKeyboard() {
        hideKeyboard(this@AddZhaoCaiActivity, binding.editBohui)
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun init() {
        // Reads every intent extra before any listener is wired, because several listeners branch
        // on projectId, zid and isModify.
        zid = intent.getIntExtra("id", 0)
        todoId = intent.getIntExtra("todoId", 0)
        projectId = intent.getIntExtra("projectId", 0)
        isModify = intent.getBooleanExtra("isModify", false)
        user = DatabaseHelper.getInstance().user
        // Empty listeners make the overlay views clickable, so taps on the dialog and popup
        // backgrounds are consumed instead of reaching the form underneath.
        binding.bohuiDialogView.setOnClickListener { }
        binding.biangengListView.setOnClickListener { }
        binding.biangengClose.setOnClickListener {
            binding.biangengListView.visibility = View.GONE
        }
        binding.titleBar.setOnBackClickedListener {
            hideKeyboard()
            finish()
        }
        binding.editContent.setOnGanTanHaoClickedListener {
            // The popup opens only when there are logs. Without logs the icon does nothing.
            if (contentBianGengLogs.isNotEmpty()) {
                hideKeyboard()
                addBiangengListItem(1, contentBianGengLogs)
            }
        }
        binding.hetongAttachmentEdit.setOnGanTanHaoClickedListener {
            if (hetongBianGengLogs.isNotEmpty()) {
                hideKeyboard()
                addBiangengListItem(2, hetongBianGengLogs)
            }
        }
        binding.hetongAttachmentShow.setOnGanTanHaoClickedListener {
            if (hetongBianGengLogs.isNotEmpty()) {
                hideKeyboard()
                addBiangengListItem(2, hetongBianGengLogs)
            }
        }
        // Save and submit share save(). Only the verb for the toast and the state value sent to
        // the server differ.
        binding.save.setOnClickListener {
            buttonText = "保存"
            submitState = -1
            save()
        }
        binding.submit.setOnClickListener {
            buttonText = "提交"
            submitState = 0
            save()
        }
        // Pass opens the shared remark dialog with shenheType 1. The remark may stay empty.
        binding.pass.setOnClickListener {
            hideKeyboard()
            shenheType = 1
            binding.dialogTitle.text = "同意反馈"
            binding.editBohui.hint = "请输入同意反馈"
            binding.bohuiDialogView.visibility = View.VISIBLE
        }
        // Switches an auditor into correction mode. updateEditView then unlocks the content and
        // contract template, because currentState is 0 and isModify is now true.
        binding.modify.setOnClickListener {
            isModify = true
            updateEditView()
            binding.jieshuShenqing.visibility = View.GONE
            binding.shenHeBtnView.visibility = View.GONE
            binding.modifyBtnView.visibility = View.VISIBLE
        }
        binding.modifyOk.setOnClickListener {
            if (caigouneirong.isEmpty()) {
                showToast("请输入采购内容")
                return@setOnClickListener
            }
            // The no-change check compares the content text and only the number of contract files.
            // Example: the server has 2 files, one is removed and a new one is added, so the count
            // is still 2 and, with unchanged text, the toast still asks for a change.
            if (caigouneirong == data?.caigouneirong &&
                data?.hetongdoclist != null &&
                hetongFileList.size == data?.hetongdoclist?.size) {
                showToast("请修改相关内容")
                return@setOnClickListener
            }
            // Each feedback field is required only while it is visible, which is when its part
            // actually differs from the server copy.
            if (binding.editContentReview.visibility == View.VISIBLE) {
                if (remarka.isEmpty()) {
                    showToast("请输入采购内容修正反馈")
                    return@setOnClickListener
                }
            }
            if (binding.editHetongReview.visibility == View.VISIBLE) {
                if (remarkb.isEmpty()) {
                    showToast("请输入合同模版修正反馈")
                    return@setOnClickListener
                }
            }
            hideKeyboard()
            // Correction goes through the remark dialog as well. bohuiOk then uploads new files
            // before sending review.
            shenheType = 2
            binding.dialogTitle.text = "修正反馈"
            binding.editBohui.hint = "请输入修正反馈"
            binding.bohuiDialogView.visibility = View.VISIBLE
        }
        binding.modifyCancel.setOnClickListener {
            // Undoes correction mode: restores the server content, clears and hides both feedback
            // fields, and rebuilds the contract list from the detail.
            isModify = false
            updateEditView()
            binding.editContent.setContent(data?.caigouneirong)
            binding.editContentReview.setContent("")
            binding.editContentReview.visibility = View.GONE
            binding.editHetongReview.setContent("")
            binding.editHetongReview.visibility = View.GONE
            hetongFileList.clear()
            data?.hetongdoclist?.let {
                for (attachment in it) {
                    // Delete buttons appear only when the application is still at state -1, so
                    // after cancelling at state 0 the restored files cannot be removed.
                    attachment.isShowDelete = currentState == -1
                    hetongFileList.add(attachment)
                }
            }
            binding.hetongAttachmentEdit.updateFiles(this, hetongFileList)
            binding.shenHeBtnView.visibility = View.VISIBLE
            binding.modifyBtnView.visibility = View.GONE
            // The end button comes back only for the responsible user at state 0, matching the
            // rule in updateDetail.
            if (currentState == 0) {
                data?.let {
                    if (user != null && it.respuserid == user?.userid) {
                        binding.jieshuShenqing.visibility = View.VISIBLE
                    }
                }
            }
        }
        binding.bohui.setOnClickListener {
            hideKeyboard()
            // Reject uses shenheType -1, and bohuiOk refuses an empty remark for it.
            shenheType = -1
            binding.dialogTitle.text = "驳回反馈"
            binding.editBohui.hint = "请输入驳回反馈"
            binding.bohuiDialogView.visibility = View.VISIBLE
        }
        binding.bohuiCancel.setOnClickListener {
            hideKeyboard()
            binding.editBohui.setText("")
            binding.bohuiDialogView.visibility = View.GONE
        }
        // Shared confirm for pass, reject and correct. Only correction (2) needs uploads first.
        // The others send review directly with the dialog text as the remark.
        binding.bohuiOk.setOnClickListener {
            val content = binding.editBohui.text.toString().trim()
            if (shenheType == -1 && content.isEmpty()) {
                showToast("请输入驳回反馈")
                return@setOnClickListener
            }
            if (shenheType == 2) {
                showLoading()
                uploadAttachmentIfNeed()
            } else {
                review()
            }
        }
        // End request for the loaded application. Its callback finishes the screen on success.
        binding.jieshuShenqing.setOnClickListener {
            ApiManager.getInstance().endZhaocai(data!!.tenderapplicationid,
                OperationCallback(this))
        }
        // The attachment widget's callbacks are used as actions here: onCancel opens the file
        // picker and onCountChanged removes the file at that position. onConfirm and
        // onTypeSelected are not used for plan files.
        binding.planAttachmentEdit.setOnAttachmentChangedListener(object : OnSelectActionListener {

            override fun onConfirm() {
            }

            override fun onCancel() {
                // fileType and permissionType must be set before the permission request, because
                // the launcher result reads them later.
                fileType = 1
                permissionType = 1
                hideKeyboard()
                requestPermissionIfNeed()
            }

            override fun onTypeSelected(position: Int) {
            }

            override fun onCountChanged(position: Int) {
                planFileList.removeAt(position)
                updatePlanFileAttachment()
            }
        })
        binding.hetongAttachmentEdit.setOnAttachmentChangedListener(object : OnSelectActionListener {

            override fun onConfirm() {
            }

            override fun onCancel() {
                fileType = 2
                permissionType = 1
                hideKeyboard()
                requestPermissionIfNeed()
            }

            override fun onTypeSelected(position: Int) {
            }

            override fun onCountChanged(position: Int) {
                hetongFileList.removeAt(position)
                updateHetongFileAttachment()
                // Hides the contract feedback field again once the count matches the server's.
                // Example: the server has 2 files, 1 is added and 1 is removed, giving 2 again, so
                // the field is hidden.
                data?.let {
                    if (it.hetongdoclist != null &&
                        hetongFileList.size == it.hetongdoclist?.size) {
                        binding.editHetongReview.visibility = View.GONE
                    }
                }
            }
        })
        // General attachments use all four callbacks: onConfirm adds images, onCancel adds a file,
        // onTypeSelected removes an image and onCountChanged removes a file.
        binding.attachmentEdit.setOnAttachmentChangedListener(object : OnSelectActionListener {

            override fun onConfirm() {
                // Stops the album from opening once 9 images are held. The result handler also
                // trims multi-picks to the same limit.
                if (imageList.size >= 9) {
                    showToast("最多添加9张图片")
                } else {
                    permissionType = 0
                    hideKeyboard()
                    requestPermissionIfNeed()
                }
            }

            override fun onCancel() {
                fileType = 0
                permissionType = 1
                hideKeyboard()
                requestPermissionIfNeed()
            }

            override fun onTypeSelected(position: Int) {
                imageList.removeAt(position)
                updateImageAttachment()
            }

            override fun onCountChanged(position: Int) {
                fileList.removeAt(position)
                updateFileAttachment()
            }
        })
        // A zid of 0 shows the create title, and any other value shows the detail title.
        binding.titleBar.setTitle(if (zid == 0) "创建采购申请单" else "采购申请单")
        binding.projectName.setContent(TimeUtils.getProjectName())
        binding.zhaocaiTitle.setOnContentChangedListener {
            title = it
        }
        binding.type.setProjectId(projectId)
        // The selected filter's id becomes the procurement type sent as tenderapplicationconfigid.
        binding.type.setOnManagerUserChangedListener(object : FilterListener {

            override fun onFilterChanged(filter: Filter) {
                tenderapplicationconfigid = filter.id
            }

        })
        binding.planList.setOnContentChangedListener {
            xuyongnum = it
        }
        binding.editContent.setOnContentChangedListener {
            caigouneirong = it
            // At state 0 the content feedback field is shown only while the text differs from the
            // server copy. Typing the original text back clears and hides the field again.
            if (currentState == 0) {
                if (data?.caigouneirong == it) {
                    binding.editContentReview.setContent("")
                    binding.editContentReview.visibility = View.GONE
                } else {
                    binding.editContentReview.visibility = View.VISIBLE
                }
            }
        }
        binding.editContentReview.setOnContentChangedListener {
            remarka = it
        }
        binding.editHetongReview.setOnContentChangedListener {
            remarkb = it
        }
        binding.editRemark.setOnContentChangedListener {
            remark = it
        }
        compresser = CompressImage(this)
        compresser.setOnCompressCompletedListener(object : CompressImage.StartListener {

            override fun onStart() {
                showLoading()
            }

            // Compression ends by hiding the loading state and redrawing the image grid from
            // imageList.
            override fun onCompleted() {
                hideLoading()
                updateImageAttachment()
            }

        })
        binding.fileMoreMenu.init(permissionManager)
        // An existing record waits for loadDetail before choosing views. The new form shows the
        // current user as creator and opens in fully editable mode.
        if (zid > 0) {
            loadDetail()
        } else {
            binding.createUser.setAvatar(user?.avatar)
            binding.createUser.setName(user?.nickname)
            binding.btnView.visibility = View.VISIBLE
            binding.addBtnView.visibility = View.VISIBLE
            updateEditView()
        }
    }

    private fun launchAlbumActivity() {
        val photoPickerIntent = Intent(Intent.ACTION_PICK)
        photoPickerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        // A multi-select result comes back in clipData, which the launcher reads first.
        photoPickerIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        launcher.launch(photoPickerIntent)
    }

    private fun launchFileActivity() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.setType("*/*")
        // Restricts the picker to openable URIs, whose display name and size the launcher queries.
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        launcher.launch(intent)
    }

    private fun loadDetail() {
        ApiManager.getInstance().getZhaocaiDetail(zid, object : SingleDataCallback<Zhaocai>() {

            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: Zhaocai?) {
                hideLoading()
                // updateDetail must run before updateEditView, because it sets currentState and
                // fills the lists that updateEditView shows.
                data = t
                updateDetail()
                updateEditView()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
                // The screen cannot work without the detail, so a failed load closes it.
                finish()
            }
        })
    }

    private fun requestPermissionIfNeed() {
        // Once permission is granted, permissionType chooses between the album and the file
        // picker. A denial does nothing.
        Utils.instance.requestPermission(this, permissionManager, object : PermissionCallback {

            override fun onGranted() {
                if (permissionType == 0) {
                    launchAlbumActivity()
                } else {
                    launchFileActivity()
                }
            }

            override fun onDenied() {
            }

        })
    }

    private fun review() {
        val params = HashMap<String, Any>()
        params["projectid"] = projectId
        params["tenderapplicationid"] = data!!.tenderapplicationid
        params["auditstate"] = shenheType
        params["auditremark"] = binding.editBohui.text.toString().trim()
        // Only a correction carries the edited content, both feedback texts and the contract list
        // that checkUploadState has just finished uploading.
        if (shenheType == 2) {
            params["remarka"] = remarka
            params["remarkb"] = remarkb
            params["caigouneirong"] = caigouneirong
            params["hetongdoclist"] = hetongFileList
        }
        hideKeyboard()
        ApiManager.getInstance().reviewZhaocai(params, object : SingleDataCallback<String>() {

            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: String?) {
                hideLoading()
                showToast("提交成功")
                EventBus.getDefault().post(SystemEvent(44))
                if (todoId > 0) {
                    EventBus.getDefault().post(SystemEvent(33, todoId))
                }
                finish()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

        })
    }

    /**
     * Checks run in order: title, type, content, contract template. The first one that fails shows
     * its toast and stops the save before anything is uploaded.
     */
    private fun save() {
        if (title.isEmpty()) {
            showToast("请输入标题")
            return
        }
        if (tenderapplicationconfigid <= 0) {
            showToast("请选择采购类型")
            return
        }
        if (caigouneirong.isEmpty()) {
            showToast("请输入采购内容")
            return
        }
        if (hetongFileList.isEmpty()) {
            showToast("请上传合同模板")
            return
        }
        hideKeyboard()
        showLoading()
        // Starts the upload round. The save request itself is sent later from checkUploadState.
        uploadAttachmentIfNeed()
    }

    /**
     * Builds the full application payload from the working copies. Plan and contract files are
     * sent as their lists, and general files and images come from attachmentList.
     */
    private fun saveZhaocai() {
        val params = HashMap<String, Any>()
        params["projectid"] = projectId
        params["title"] = title
        params["tenderapplicationconfigid"] = tenderapplicationconfigid
        params["xuyongnum"] = xuyongnum
        params["xuyongdoclist"] = planFileList
        params["caigouneirong"] = caigouneirong
        params["hetongdoclist"] = hetongFileList
        params["state"] = submitState
        params["remark"] = remark
        params["tenderapplicationdocumentlist"] = attachmentList
        // zid 0 or below creates a new application. Otherwise the loaded record's id is added and
        // the record is modified. Both success paths post the same events and close the screen.
        if (zid <= 0) {
            ApiManager.getInstance().addZhaocai(params, object : SingleDataCallback<String>() {

                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(t: String?) {
                    hideLoading()
                    showToast("${buttonText}成功")
                    EventBus.getDefault().post(SystemEvent(44))
                    if (todoId > 0) {
                        EventBus.getDefault().post(SystemEvent(33, todoId))
                    }
                    finish()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }

            })
        } else {
            params["tenderapplicationid"] = data!!.tenderapplicationid
            ApiManager.getInstance().modifyZhaocai(params, object : SingleDataCallback<String>() {

                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(t: String?) {
                    hideLoading()
                    showToast("${buttonText}成功")
                    EventBus.getDefault().post(SystemEvent(44))
                    if (todoId > 0) {
                        EventBus.getDefault().post(SystemEvent(33, todoId))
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

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun updateDetail() {
        data?.let {
            currentState = it.state
            title = it.title ?: ""
            remark = it.remark ?: ""
            xuyongnum = it.xuyongnum ?: ""
            caigouneirong = it.caigouneirong ?: ""
            tenderapplicationconfigid = it.tenderapplicationconfigid
            // Log type 1 belongs to the procurement content and type 2 to the contract template.
            // Logs of any other type are ignored.
            if (!it.modifylogs.isNullOrEmpty()) {
                for (log in it.modifylogs!!) {
                    if (log.type == 1) {
                        contentBianGengLogs.add(log)
                    } else if (log.type == 2) {
                        hetongBianGengLogs.add(log)
                    }
                }
            }
            if (!it.tenderapplicationdocumentlist.isNullOrEmpty()) {
                for (attachment in it.tenderapplicationdocumentlist!!) {
                    // Server documents of type 0 become images and type 1 become files, which is
                    // the same split that checkUploadState uses when rebuilding attachmentList.
                    if (attachment.type == 0) {
                        val pojo = ImagePojo()
                        pojo.url = attachment.fileurl
                        pojo.isCompress = true
                        // Delete buttons are shown only while the application is at state -1. The
                        // same rule is applied to plan and contract files below.
                        pojo.isShowDelete = currentState == -1
                        imageList.add(pojo)
                    } else if (attachment.type == 1) {
                        attachment.isShowDelete = currentState == -1
                        fileList.add(attachment)
                    }
                }
            }
            binding.createUser.setName(it.respnickname)
            binding.createUser.setAvatar(it.respavatar)
            binding.zhaocaiTitle.setContent(it.title)
            binding.type.setContent(it.tenderapplicationconfigname)
            binding.planList.setContent(it.xuyongnum)
            if (!it.xuyongdoclist.isNullOrEmpty()) {
                for (attachment in it.xuyongdoclist!!) {
                    attachment.isShowDelete = currentState == -1
                    planFileList.add(attachment)
                }
            }
            binding.editContent.setContent(it.caigouneirong)
            if (contentBianGengLogs.isNotEmpty()) {
                binding.editContent.setShowGantanhao(true)
            }
            if (!it.hetongdoclist.isNullOrEmpty()) {
                for (attachment in it.hetongdoclist!!) {
                    attachment.isShowDelete = currentState == -1
                    hetongFileList.add(attachment)
                }
            }
            if (hetongBianGengLogs.isNotEmpty()) {
                binding.hetongAttachmentEdit.setShowGantanhao(true)
                binding.hetongAttachmentShow.setShowGantanhao(true)
            }
            // Any state other than -1 shows the audit trail.
            if (it.state != -1) {
                binding.reviewView.visibility = View.VISIBLE
                updateReview()
            }
            when(it.state) {
                -1 -> {
                    binding.btnView.visibility = View.VISIBLE
                    binding.addBtnView.visibility = View.VISIBLE
                }
                0 -> {
                    // At state 0 the responsible user gets the end button.
                    if (user != null && user?.userid == it.respuserid) {
                        binding.btnView.visibility = View.VISIBLE
                        binding.jieshuShenqing.visibility = View.VISIBLE
                    }
                    // The current user still has a pending audit on this application
                    var hasReview = false
                    if (!it.auditlist.isNullOrEmpty()) {
                        for (audit in it.auditlist!!) {
                            if (user != null && audit.userid == user?.userid &&
                                audit.state == 0
                            ) {
                                hasReview = true
                                break
                            }
                        }
                    }
                    if (hasReview) {
                        binding.btnView.visibility = View.VISIBLE
                        // isModify comes from the intent here. True opens straight into the
                        // correction buttons, and false shows the pass, reject and modify buttons.
                        if (isModify) {
                            binding.jieshuShenqing.visibility = View.GONE
                            binding.modifyBtnView.visibility = View.VISIBLE
                        } else {
                            binding.shenHeBtnView.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets editable versus read-only widgets from currentState and isModify. It can run again
     * whenever modify or cancel is pressed.
     */
    private fun updateEditView() {
        binding.zhaocaiTitle.setEnable(currentState == -1)
        binding.type.setEnable(currentState == -1)
        binding.planList.setEnable(currentState == -1)
        binding.editRemark.setEnable(currentState == -1)
        // In edit mode the widgets show the local lists. In show mode they show the server lists
        // from data, and tapping an item opens the file menu.
        if (currentState == -1) {
            binding.attachmentEdit.visibility = View.VISIBLE
            binding.attachmentShow.visibility = View.GONE
            binding.attachmentEdit.updateFiles(this, fileList)
            binding.attachmentEdit.updateImages(this, imageList)
            binding.planAttachmentEdit.visibility = View.VISIBLE
            binding.planAttachmentShow.visibility = View.GONE
            binding.planAttachmentEdit.updateFiles(this, planFileList)
        } else {
            binding.attachmentEdit.visibility = View.GONE
            binding.attachmentShow.visibility = View.VISIBLE
            binding.attachmentShow.updateAttachment(data?.tenderapplicationdocumentlist)
            binding.attachmentShow.setOnItemClickedListener {
                binding.fileMoreMenu.showMenu(it)
            }
            binding.planAttachmentEdit.visibility = View.GONE
            binding.planAttachmentShow.visibility = View.VISIBLE
            binding.planAttachmentShow.updateAttachment(data?.xuyongdoclist)
            binding.planAttachmentShow.setOnItemClickedListener {
                binding.fileMoreMenu.showMenu(it)
            }
        }
        // The purchase content and contract template stay editable while drafting or while an auditor corrects them
        if (currentState == -1 ||
            (isModify && currentState == 0)) {
            // Both the content field and the contract editor take the local hetongFileList, so
            // files added during a correction are shown.
            binding.editContent.setEnable(true)
            binding.hetongAttachmentEdit.visibility = View.VISIBLE
            binding.hetongAttachmentShow.visibility = View.GONE
            binding.hetongAttachmentEdit.updateFiles(this, hetongFileList)
        } else {
            binding.editContent.setEnable(false)
            binding.hetongAttachmentEdit.visibility = View.GONE
            binding.hetongAttachmentShow.visibility = View.VISIBLE
            binding.hetongAttachmentShow.updateAttachment(data?.hetongdoclist)
            binding.hetongAttachmentShow.setOnItemClickedListener {
                binding.fileMoreMenu.showMenu(it)
            }
        }
    }

    private fun updateFileAttachment() {
        binding.attachmentEdit.updateFiles(this, fileList)
    }

    private fun updateHetongFileAttachment() {
        binding.hetongAttachmentEdit.updateFiles(this, hetongFileList)
    }

    private fun updateImageAttachment() {
        binding.attachmentEdit.updateImages(this, imageList)
    }

    private fun updatePlanFileAttachment() {
        binding.planAttachmentEdit.updateFiles(this, planFileList)
    }

    @SuppressLint("InflateParams")
    private fun updateReview() {
        val audits = data!!.auditlist
        val inflater = LayoutInflater.from(this)
        val len = audits!!.size
        for ((index, audit) in audits.withIndex()) {
            val item = inflater.inflate(R.layout.item_apply_audit, null)
            val avatar = item.findViewById<ImageView>(R.id.avatar)
            val name = item.findViewById<TextView>(R.id.name)
            val state = item.findViewById<TextView>(R.id.state)
            val content = item.findViewById<TextView>(R.id.content)
            val empty = item.findViewById<View>(R.id.empty)
            Utils.instance.loadAvatar(this, avatar, audit.avatar)
            name.text = audit.nickname
            // The labels are waiting (-100), ended (-2), rejected (-1), under review (0), passed
            // (1) and corrected (2). Any other state keeps the layout's default text.
            when (audit.state) {
                -100 -> {
                    state.text = "等待中"
                    state.setTextColor(Color.parseColor("#8F92A1"))
                }
                -2 -> {
                    state.text = "已结束"
                    state.setTextColor(Color.parseColor("#8F92A1"))
                }
                -1 -> {
                    state.text = "驳回"
                    state.setTextColor(Color.parseColor("#E56862"))
                }
                0 -> {
                    state.text = "审核中"
                    state.setTextColor(Color.parseColor("#6286ED"))
                }
                1 -> {
                    state.text = "通过"
                    state.setTextColor(Color.parseColor("#77C285"))
                }
                2 -> {
                    state.text = "修正"
                    state.setTextColor(Color.parseColor("#77C285"))
                }
            }
            if (!audit.auditremark.isNullOrEmpty()) {
                content.visibility = View.VISIBLE
                content.text = audit.auditremark
            }
            // The spacer is hidden on the last row. Example: with 3 audits len is 3, so the row at
            // index 2 has no spacer.
            if (index == len - 1) {
                empty.visibility = View.GONE
            }
            binding.reviewList.addView(item)
        }
    }

    /**
     * All flags are reset before any upload starts. An item without a local path calls
     * checkUploadState immediately, and it must not find later items still flagged done from an
     * earlier round, or it would send the request too early.
     */
    private fun uploadAttachmentIfNeed() {
        imageList.forEach { it.isUpload = false }
        fileList.forEach { it.isUpload = false }
        planFileList.forEach { it.isUpload = false }
        hetongFileList.forEach { it.isUpload = false }
        for (pojo in imageList) {
            uploadImage(pojo)
        }
        for (file in fileList) {
            uploadFile(file)
        }
        for (file in planFileList) {
            uploadFile(file)
        }
        for (file in hetongFileList) {
            uploadFile(file)
        }
    }

    /**
     * An item without a local path counts as done immediately and keeps whatever fileurl it
     * already has. Any other item is uploaded and finishes through its callback.
     */
    private fun uploadFile(file: Attachment) {
        val path = file.localPath
        if (TextUtils.isEmpty(path)) {
            file.isUpload = true
            checkUploadState()
        } else {
            ApiManager.getInstance().uploadFile(path, FileUploadCallback(file, this))
        }
    }

    private fun uploadImage(image: ImagePojo) {
        val path = image.localPath
        if (TextUtils.isEmpty(path)) {
            image.isUpload = true
            checkUploadState()
        } else {
            ApiManager.getInstance().uploadImage(path, ImageUploadCallback(image, this))
        }
    }

    /**
     * Holds one attachment and the activity. A failure also marks the item done, so the wait can
     * end, and the item keeps its old url. On success only a non-null url marks it done.
     */
    class FileUploadCallback(private val attachment: Attachment, private val activity: AddZhaoCaiActivity): UploadImageCallback() {

        override fun onFailed(message: String?) {
            attachment.isUpload = true
            activity.checkUploadState()
        }

        override fun onSuccess(url: String?) {
            url?.let {
                attachment.fileurl = it
                attachment.isUpload = true
                activity.checkUploadState()
            }
        }

    }

    /**
     * Same flow as FileUploadCallback, but the returned url is stored on the image record.
     */
    class ImageUploadCallback(private val pojo: ImagePojo, private val activity: AddZhaoCaiActivity): UploadImageCallback() {

        override fun onFailed(message: String?) {
            pojo.isUpload = true
            activity.checkUploadState()
        }

        override fun onSuccess(url: String?) {
            url?.let {
                pojo.url = it
                pojo.isUpload = true
                activity.checkUploadState()
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(subscription)
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, so the status bar style is restored after returning from a
        // picker.
        Utils.instance.setStatusBarLightFullscreen(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before init, because init wires every view through it.
        binding = ActivityAddZhaoCaiBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        init()
    }

    class OperationCallback(private val activity: AddZhaoCaiActivity): SingleDataCallback<String>() {

        override fun onStart() {
            activity.showLoading()
        }

        override fun onSuccess(t: String?) {
            activity.hideLoading()
            activity.showToast("操作成功")
            if (activity.todoId > 0) {
                EventBus.getDefault().post(SystemEvent(33, activity.todoId))
            } else {
                EventBus.getDefault().post(SystemEvent(44))
            }
            activity.finish()
        }

        override fun onFailed(message: String?) {
            activity.hideLoading()
            activity.showToast(message)
        }

    }

}
