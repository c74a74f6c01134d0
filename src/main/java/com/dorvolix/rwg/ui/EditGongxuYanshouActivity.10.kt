package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dorvolix.rwg.R
import com.dorvolix.rwg.apply.ApplyAttachmentEdit
import com.dorvolix.rwg.apply.ApplyAttachmentShow
import com.dorvolix.rwg.base.data.ImagePojo
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.Attachment
import com.dorvolix.rwg.data.Disagree
import com.dorvolix.rwg.data.GongxuYanshou
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.util.Utils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import databinding.ActivityEditGongxuYanshouBinding

// Edits a process acceptance record: refreshes the detail screen, lists disagreements,
// manages the type-3 confirm button and uploads images and files.
class EditGongxuYanshouActivity : BaseActivity() {

    private var gid: Int = 0
    private lateinit var data: GongxuYanshou
    private lateinit var binding: ActivityEditGongxuYanshouBinding
    private var todoType = 0
    private var user: User? = null
    private val names = arrayListOf("自检", "互检/交接检", "专检")

    private fun updateDetail() {
        if (data.type == 0) {
            // A positive gid means an existing record, so its stored creator is shown. Otherwise a
            // new record is being created and the signed-in user is shown.
            if (gid > 0) {
                binding.titleBar.setTitle("工序验收及移交")
                updateApplicantComponent("创建人", data.respnickname, data.respavatar)
            } else {
                binding.titleBar.setTitle("创建工序验收及移交")
                updateApplicantComponent("创建人", user?.nickname, user?.avatar)
            }
        } else {
            // Types 1 to 3 index into names (1 → "自检", 3 → "专检"). Any type other than 0 to 3 would
            // be out of range here.
            binding.titleBar.setTitle(names[data.type - 1])
            updateApplicantComponent(name = data.respnickname, avatar = data.respavatar)
        }
        when(data.type) {
            0 -> initType0()
            1 -> initType1()
            2 -> initType2()
            3 -> initType3()
        }

        // The remark box is hidden only for a type 1 record that is not editable and whose state
        // is not 3. In every other case it stays visible, read-only when canEdit() is false.
        if (data.type == 1 && data.state != 3 && !canEdit()) {
            binding.editRemark.visibility = View.GONE
        } else {
            binding.editRemark.setEnable(canEdit())
            // Editing shows the raw remark. Read-only mode shows the form from
            // Utils.remarkForDisplay.
            binding.editRemark.setContent(if (canEdit()) data.remark else Utils.remarkForDisplay(data.remark))
            binding.editRemark.setOnContentChangedListener { content ->
                data.remark = content
            }
        }

        updateAttachment(canEdit(), binding.editAttachment, binding.showAttachment, 0,0, fileList, imageList, data.processinspectionfilelist)

        if (canEdit()) {
            binding.submit.visibility = View.VISIBLE
            // An editable type 3 record keeps the submit button but labels it "保存".
            if (data.type == 3) { //专检可编辑
                binding.submit.text = "保存"
            }
        }

        if (data.type == 2) { //互检
            // The Excel download is offered only for type 2 records in state 3.
            if (data.state == 3) {
                binding.download.visibility = View.VISIBLE
                binding.download.setOnClickListener {
                    downloadExcel(data.processinspectionid)
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun updateDisagreeList(json: String, layout: LinearLayout) {
        // Existing rows are cleared first so a repeated refresh does not stack duplicate entries.
        layout.removeAllViews()
        val type = object : TypeToken<List<Disagree>>() {}.type;
        val gson = Gson()
        val list = gson.fromJson<List<Disagree>>(json, type)
        for (disagree in list) {
            // The view is inflated with no parent, so layout params on the item's root are not
            // applied. That is what the lint suppression covers.
            val view = LayoutInflater.from(this).inflate(R.layout.item_disagree, null)
            view.findViewById<TextView>(R.id.date).text = disagree.date
            layout.addView(view)
        }
    }

    private fun updateOnlyImageAttachment(
        canEdit: Boolean, editAttachment: ApplyAttachmentEdit,
        showAttachment: ApplyAttachmentShow, type: Int,
        imageList: MutableList<ImagePojo>, imagesString: String?) {
        if (canEdit) {
            editAttachment.visibility = View.VISIBLE
            editAttachment.setOnAttachmentChangedListener(AttachmentChangedCallback(
                imageList, this, type, editAttachment))

            //服务器返回的是字符串，每张图片以,分开
            if (!imagesString.isNullOrEmpty()) {
                val array = imagesString.split(",")
                for (image in array) {
                    val s = ImagePojo()
                    s.url = image
                    s.isCompress = true
                    imageList.add(s)
                }
                if (imageList.isNotEmpty()) {
                    editAttachment.updateImages(this, imageList)
                }
            }
        } else {
            if (!imagesString.isNullOrEmpty()) {
                showAttachment.visibility = View.VISIBLE
                val attachments = arrayListOf<Attachment>()
                val array = imagesString.split(",")
                for (image in array) {
                    val s = Attachment()
                    s.type = 0 //0图片
                    s.fileurl = image
                    attachments.add(s)
                }
                showAttachment.updateAttachment(attachments)
            }
        }
    }

    private fun updateType3OkButton(okButton: TextView, state: Int, userId: Int, zhuanjianId: Int, type: Int) {
        var text = when(state) {
            1 -> {
                if (type == 4) {
                    "已见证"
                } else {
                    "已确认"
                }
            }
            else -> {
                if (user != null && userId == user!!.userid) {
                    if (todoType > 0) {
                        if (todoType == type) {
                            if (type == 4) {
                                "见证"
                            } else {
                                "确认"
                            }
                        } else {
                            if (type == 4) {
                                "待见证"
                            } else {
                                "待确认"
                            }
                        }
                    } else {
                        if (type == 4) {
                            "见证"
                        } else {
                            "确认"
                        }
                    }
                } else {
                    if (type == 4) {
                        "待见证"
                    } else {
                        "待确认"
                    }
                }
            }
        }

        // Only the two actionable labels get the green style and a click handler.
        if (text == "确认" || text == "见证") {
            okButton.setTextColor(Color.parseColor("#FFFFFF"))
            okButton.setBackgroundResource(R.drawable.bg_green_4)
            okButton.setOnClickListener {
                // Maps 803, 804, 805 and 806 to 1, 2, 3 and 4. Any other type sends 0.
                val t = when(type) {
                    803 -> 1
                    804 -> 2
                    805 -> 3
                    806 -> 4
                    else -> 0
                }
                ApiManager.getInstance().confirmGongxuYanshouResult(
                    zhuanjianId, t, ConfirmResultCallback(this))
            }
        } else {
            okButton.setTextColor(Color.parseColor("#8F92A1"))
            okButton.setBackgroundResource(R.drawable.bg_4)
        }
        
        okButton.text = text
    }

    /**
     * With nothing to upload, submitFiles is emptied and the record is saved at once. Otherwise
     * each item is sent and completion is tracked through checkUploadState.
     */
    private fun uploadAttachmentIfNeed() {
        if (imageList.isEmpty() && fileList.isEmpty()) {
            submitFiles.clear()
            saveHetongJiesuan()
        } else {
            for (image in imageList) {
                uploadImage(image)
            }
            for (file in fileList) {
                uploadFile(file)
            }
        }
    }

    private fun uploadFile(file: Attachment) {
        val localPath = file.localPath
        // An item with no local path has nothing to send. It is marked uploaded immediately and
        // still counted, so the completion check runs for it too.
        if (TextUtils.isEmpty(localPath)) {
            file.isUpload = true
            checkUploadState()
            return
        }
        ApiManager.getInstance().uploadFile(localPath, UploadFileCallback(file, this))
    }

    private fun uploadImage(image: ImagePojo) {
        val localPath = image.localPath
        if (TextUtils.isEmpty(localPath)) {
            image.isUpload = true
            checkUploadState()
            return
        }
        ApiManager.getInstance().uploadImage(localPath, UploadImageCallback(image, this))
    }

    private fun uploadType1Image(image: ImagePojo) {
        val localPath = image.localPath
        if (TextUtils.isEmpty(localPath)) {
            image.isUpload = true
            checkType1UploadState()
            return
        }
        ApiManager.getInstance().uploadImage(localPath, UploadType1ImageCallback(image, this))
    }

    private fun uploadType2Image(image: ImagePojo) {
        val localPath = image.localPath
        if (TextUtils.isEmpty(localPath)) {
            image.isUpload = true
            checkType2UploadState()
            return
        }
        ApiManager.getInstance().uploadImage(localPath, UploadType2ImageCallback(image, this))
    }

    /**
     * With no buwei images, the buwei result list is emptied and the flow moves straight on to the
     * general attachments.
     */
    private fun uploadType1IfNeed() {
        if (buweiImageList.isNotEmpty()) {
            for (image in buweiImageList) {
                uploadType1Image(image)
            }
        } else {
            submitBuweiFiles.clear()
            uploadAttachmentIfNeed()
        }
    }

    /**
     * Both jiancha and zhenggai images go through the same type 2 upload and check. The flow skips
     * ahead only when both lists are empty.
     */
    private fun uploadType2IfNeed() {
        if (jianchaImageList.isEmpty() && zhenggaiImageList.isEmpty()) {
            submitJianchaFiles.clear()
            submitZhenggaiFiles.clear()
            uploadAttachmentIfNeed()
        } else {
            for (image in jianchaImageList) {
                uploadType2Image(image)
            }
            for (image in zhenggaiImageList) {
                uploadType2Image(image)
            }
        }
    }

    private fun uploadType3File(file: Attachment) {
        val localPath = file.localPath
        if (TextUtils.isEmpty(localPath)) {
            file.isUpload = true
            checkType3UploadState()
            return
        }
        ApiManager.getInstance().uploadFile(localPath, UploadType3FileCallback(file, this))
    }

    /**
     * Each image list holds what the user picked. Each submit list holds the results that are
     * sent.
     */
    private val fileList = mutableListOf<Attachment>()
    private val imageList = mutableListOf<ImagePojo>()
    private val submitFiles = mutableListOf<Attachment>()
    private val buweiImageList = mutableListOf<ImagePojo>()
    private val submitBuweiFiles = mutableListOf<Attachment>()
    private val jianchaImageList = mutableListOf<ImagePojo>()
    private val submitJianchaFiles = mutableListOf<Attachment>()
    private val zhenggaiImageList = mutableListOf<ImagePojo>()
    private val submitZhenggaiFiles = mutableListOf<Attachment>()
}
