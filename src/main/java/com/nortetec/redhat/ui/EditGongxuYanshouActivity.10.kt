package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.EditProcessAcceptanceBinding
import com.google.gson.Gson
import com.nortetec.redhat.R
import com.nortetec.redhat.apply.ApplyAttachmentEdit
import com.nortetec.redhat.apply.ApplyAttachmentShow
import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Attachment
import com.nortetec.redhat.data.Disagree
import com.nortetec.redhat.data.GongxuYanshou
import com.nortetec.redhat.data.User
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.util.Utils

class EditGongxuYanshouActivity : BaseActivity() {
    private lateinit var binding: EditProcessAcceptanceBinding

    private var gid: Int = 0
    private var todoType: Int = 0
    private var user: User? = null

    private lateinit var data: GongxuYanshou

    private val names = arrayListOf("自检", "互检/交接检", "专检")

    private val fileList = mutableListOf<Attachment>()
    private val imageList = mutableListOf<ImagePojo>()
    private val submitFiles = mutableListOf<Attachment>()
    private val buweiImageList = mutableListOf<ImagePojo>()
    private val submitBuweiFiles = mutableListOf<Attachment>()
    private val jianchaImageList = mutableListOf<ImagePojo>()
    private val submitJianchaFiles = mutableListOf<Attachment>()
    private val zhenggaiImageList = mutableListOf<ImagePojo>()
    private val submitZhenggaiFiles = mutableListOf<Attachment>()

    private fun updateDetail() {
        data.run {
            if (type == 0) {
                // A positive gid means an existing record, so the stored creator is shown;
                // otherwise the record is being created and the current user is its creator.
                if (gid > 0) {
                    binding.titleBar.setTitle("工序验收及移交")
                    updateApplicantComponent("创建人", respnickname, respavatar)
                } else {
                    binding.titleBar.setTitle("创建工序验收及移交")
                    updateApplicantComponent("创建人", user?.nickname, user?.avatar)
                }
            } else {
                // Type must be 0 to 3 here: 1 to 3 pick names[0..2] as the title, and any other
                // value throws out of bounds.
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
                // Editable mode shows the raw remark; read-only mode passes it through
                // Utils.displayText first.
                binding.remark.setContent(if (canEdit()) remark else Utils.displayText(remark))
                binding.remark.setOnContentChangedListener {
                    remark = it
                }
            } else {
                binding.remark.visibility = View.GONE
            }

            updateAttachment(
                canEdit(),
                binding.editAttachment,
                binding.showAttachment,
                0,
                0,
                fileList,
                imageList,
                data.processinspectionfilelist)

            if (canEdit()) {
                binding.submit.visibility = View.VISIBLE
                if (type == 3) {
                    binding.submit.text = "保存"
                }
            }
            // Excel download is offered only for type 2 records in state 3.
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
        // Cleared first so that repeated calls replace the rows instead of stacking them.
        container.removeAllViews()
        val disagrees = Gson().fromJson<List<Disagree>>(json, DisagreeListTypeToken().type)
        disagrees.forEach {
            // Inflated without a parent, so the root layout params of item_disagree are ignored
            // and the container's defaults apply.
            val view = LayoutInflater.from(this).inflate(R.layout.item_disagree, null)
            val date = view.findViewById<TextView>(R.id.date)
            date.text = it.date
            container.addView(view)
        }
    }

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
            editAttachment.setOnAttachmentChangedListener(
                ImageAttachmentListener(imageList, this, type, editAttachment))

            // Entries are appended and existing ones in imageList stay. For example, "a.jpg,b.jpg"
            // adds two images, and a doubled comma adds an empty URL.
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
            // With no images in read-only mode, showAttachment keeps its current visibility.
            if (!imagesString.isNullOrEmpty()) {
                showAttachment.visibility = View.VISIBLE
                val attachments = mutableListOf<Attachment>()
                val images = imagesString.split(",")
                images.forEach {
                    attachments.add(Attachment().apply {
                        // Type 0 marks each URL as an image attachment for display.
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
        // State 1 means this step is done, so the label is final whatever the user. Type 4 uses
        // the witness wording and every other type uses the confirm wording.
        val text = if (state == 1) {
            if (type == 4) {
                "已见证"
            } else {
                "已确认"
            }
        } else {
            // Only the assigned user, matched by userid, gets an active label. With a to-do type
            // set, it must also equal this button's type; otherwise the label reads as pending.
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

        // Clickability is decided from the label text, so these strings must match the ones
        // produced above exactly.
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
        // With nothing to upload, submitFiles is emptied so that the save never sends results from
        // an earlier attempt.
        if (imageList.isEmpty() && fileList.isEmpty()) {
            submitFiles.clear()
            saveHetongJiesuan()
        } else {
            // Each item reports to checkUploadState. Items without a local path report at once;
            // the others hand the item to an upload callback.
            imageList.forEach {
                uploadImage(it)
            }
            fileList.forEach {
                uploadFile(it)
            }
        }
    }

    private fun uploadFile(file: Attachment) {
        val path = file.localPath
        // An empty local path means the file is already on the server, so it is only marked
        // uploaded.
        if (TextUtils.isEmpty(path)) {
            file.setUpload(true)
            checkUploadState()
        } else {
            ApiManager.getInstance()
                .uploadFile(path, AttachmentUploadCallback(file, this@EditGongxuYanshouActivity))
        }
    }

    private fun uploadImage(image: ImagePojo) {
        val path = image.localPath
        if (TextUtils.isEmpty(path)) {
            image.isUpload = true
            checkUploadState()
        } else {
            ApiManager.getInstance()
                .uploadImage(path, ImageUploadCallback(image, this@EditGongxuYanshouActivity))
        }
    }

    /**
     * The type 1 images are uploaded first. When there are none, the flow moves straight on to the
     * shared attachments and then the save.
     */
    private fun uploadType1IfNeed() {
        if (buweiImageList.isNotEmpty()) {
            buweiImageList.forEach {
                uploadType1Image(it)
            }
        } else {
            submitBuweiFiles.clear()
            uploadAttachmentIfNeed()
        }
    }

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

    private fun uploadType2IfNeed() {
        // Inspection and rectification images share one callback and one state check, so both
        // lists are uploaded together.
        if (jianchaImageList.isEmpty() && zhenggaiImageList.isEmpty()) {
            // Both result lists are emptied before moving on, so the save sees no type 2 images.
            submitJianchaFiles.clear()
            submitZhenggaiFiles.clear()
            uploadAttachmentIfNeed()
        } else {
            jianchaImageList.forEach {
                uploadType2Image(it)
            }
            zhenggaiImageList.forEach {
                uploadType2Image(it)
            }
        }
    }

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

    private fun uploadType3File(file: Attachment) {
        val path = file.localPath
        // As with the other uploads, a file without a local path counts as uploaded immediately.
        if (TextUtils.isEmpty(path)) {
            file.setUpload(true)
            checkType3UploadState()
        } else {
            ApiManager.getInstance()
                .uploadFile(path, Type3FileUploadCallback(file, this@EditGongxuYanshouActivity))
        }
    }
}
