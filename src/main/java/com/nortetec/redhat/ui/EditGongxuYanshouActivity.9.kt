package com.nortetec.redhat.ui

import android.view.View
import app.binding.EditProcessAcceptanceBinding
import com.nortetec.redhat.apply.ApplyAttachmentEdit
import com.nortetec.redhat.apply.ApplyAttachmentShow
import com.nortetec.redhat.apply.OnSelectActionListener
import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Attachment
import com.nortetec.redhat.data.GongxuYanshou

/**
 * @desc 工序验收编辑界面
 */
class EditGongxuYanshouActivity : BaseActivity() {
    private lateinit var binding: EditProcessAcceptanceBinding
    private lateinit var data: GongxuYanshou
    private var type3Data: GongxuYanshou? = null
    lateinit var context: EditGongxuYanshouActivity

    /**
     * 0 means an image pick and 1 means a file pick, as set by the attachment listener below.
     */
    var permissionType = 0
    var imageType = 0
    private var fileType = 0

    private val buweiImageList: MutableList<ImagePojo> = ArrayList()
    private val jianchaImageList: MutableList<ImagePojo> = ArrayList()
    private val zhiliangZhenggaiImageList: MutableList<ImagePojo> = ArrayList()
    private val anquanZhenggaiImageList: MutableList<ImagePojo> = ArrayList()
    private val chengpinZhenggaiImageList: MutableList<ImagePojo> = ArrayList()
    private val zhuanjianJianchaImageList: MutableList<ImagePojo> = ArrayList()

    /**
     * Checks required fields for the current data.type and stops at the first gap with a toast.
     * Upload starts only when every check for that type passes.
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

            // Type 3 checks read type3Data, not data. If type3Data is null, every "== 0" and "==
            // 1" test is false and those blocks are skipped, so the image check or the inspectdate
            // check is what stops the save.
            3 -> {
                if (type3Data?.islag == 1) {
                    // A lag flag of 1 needs a positive day count; 0 or a negative value is
                    // rejected.
                    if (type3Data?.lagdays!! <= 0) {
                        showToast("请输入正确的滞后天数")
                        return
                    }
                }

                if (type3Data?.zhuanjian_zhiliangjianchaisok == 0) {
                    // A failed quality check needs a rectification: text or at least one photo,
                    // either one is enough. The safety and finished-product blocks below follow
                    // the same rule.
                    if (type3Data?.zhuanjian_zhiliangjianchamodifycontent.isNullOrEmpty() && zhiliangZhenggaiImageList.isEmpty()) {
                        showToast("请完善整改内容")
                        return
                    }

                    // A person id of 0 means nobody has been chosen.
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

        // Runs only after validation has passed, so a rejected form never shows the loading state.
        hideKeyboard()
        showLoading()
        when (data.type) {
            0 -> uploadAttachmentIfNeed()
            1 -> uploadType1IfNeed()
            2 -> uploadType2IfNeed()
            3 -> uploadType3IfNeed()
        }
    }

    private fun updateApplicantComponent(
        title: String = "责任人", name: String,
        avatar: String
    ) {
        binding.applicant.setName(name)
        binding.applicant.setTitle(title)
        binding.applicant.setAvatar(
            avatar
        )
    }

    /**
     * Editable mode wires the edit view and fills it with existing attachments; read-only mode
     * only shows them.
     */
    private fun updateAttachment(
        canEdit: Boolean,
        editView: ApplyAttachmentEdit,
        showAttachment: ApplyAttachmentShow,
        fileTypeCode: Int,
        imageTypeCode: Int,
        files: MutableList<Attachment>,
        images: MutableList<ImagePojo>,
        attachments: MutableList<Attachment>?,
    ) {
        if (canEdit) {
            editView.setVisibility(View.VISIBLE)
            editView.setOnAttachmentChangedListener(object : OnSelectActionListener {
                // Despite its name, this callback starts a file pick. fileType records which
                // section asked, and it is set before the permission request.
                override fun onCancel() {
                    fileType = fileTypeCode
                    permissionType = 1
                    hideKeyboard()
                    requestPermissionIfNeed()
                }

                // Starts an image pick for the section in imageTypeCode. It is refused once the
                // section already holds 9 images.
                override fun onConfirm() {
                    if (images.size >= 9) {
                        showToast("最多添加9张图片")
                        return
                    }

                    imageType = imageTypeCode
                    permissionType = 0
                    hideKeyboard()
                    requestPermissionIfNeed()
                }

                // Removes the file at the given position and redraws the file list.
                override fun onCountChanged(position: Int) {
                    files.removeAt(position)
                    editView.updateFiles(context, files)
                }

                // Removes the image at the given position and redraws the image list.
                override fun onTypeSelected(position: Int) {
                    images.removeAt(position)
                    editView.updateImages(context, images)
                }
            })

            // Splits stored attachments: type 0 becomes an ImagePojo, any other type stays a file.
            // Items are appended to the caller's lists without clearing them, so a second call
            // adds duplicates.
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
            // With no attachments, the read-only view keeps its current visibility.
            if (!attachments.isNullOrEmpty()) {
                showAttachment.setVisibility(View.VISIBLE)
                showAttachment.updateAttachment(attachments)
            }
        }
    }
}
