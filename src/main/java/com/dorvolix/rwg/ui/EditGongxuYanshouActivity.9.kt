package com.dorvolix.rwg.ui

import android.view.View
import com.dorvolix.rwg.apply.ApplyAttachmentEdit
import com.dorvolix.rwg.apply.ApplyAttachmentListener
import com.dorvolix.rwg.apply.ApplyAttachmentShow
import com.dorvolix.rwg.base.data.ImagePojo
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.Attachment
import com.dorvolix.rwg.data.GongxuYanshou
import databinding.ActivityEditGongxuYanshouBinding

class EditGongxuYanshouActivity : BaseActivity() {

    lateinit var context: EditGongxuYanshouActivity

    private lateinit var data: GongxuYanshou
    private lateinit var binding: ActivityEditGongxuYanshouBinding

    var permissionType = 0 // 0：添加图片，1：添加文件
    private var fileType = 0
    var imageType = 0

    private var type3Data: GongxuYanshou? = null

    /**
     * Checks the fields required by data.type and stops at the first missing one with a toast.
     * Only when every check passes are the keyboard hidden, loading shown and the matching upload
     * started.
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

                // For type 0 every responsible-person id must be positive; zero or a negative id
                // counts as not chosen.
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

                // Type 1 and type 2 check the photo lists held by this activity, not fields on
                // data.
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
                // lagdays is read only when islag is 1, and a lag must then be at least one day.
                if (type3Data?.islag == 1 &&
                    type3Data?.lagdays!! <= 0) {
                    showToast("请输入正确的滞后天数")
                    return
                }

                // 专检质量检查发现问题整改
                if (type3Data?.zhuanjian_zhiliangjianchaisok == 0) {
                    // Either written content or at least one photo is enough to describe the
                    // rectification.
                    if (type3Data?.zhuanjian_zhiliangjianchamodifycontent.isNullOrEmpty() &&
                        zhiliangZhenggaiImageList.isEmpty()) {
                        showToast("请完善整改内容")
                        return
                    }
                    // Unlike type 0, only an id of exactly 0 is rejected here.
                    if (type3Data?.zhuanjian_zhiliangjianchamodifyrespuserid == 0) {
                        showToast("请选择整改责任人")
                        return
                    }
                    if (type3Data?.zhuanjian_zhiliangjianchamodifystartdate.isNullOrEmpty()) {
                        showToast("请选择整改时限")
                        return
                    }
                }

                // 专检安全措施及文明施工检查发现问题整改
                if (type3Data?.zhuanjian_anquansheshiisok == 0) {
                    if (type3Data?.zhuanjian_anquansheshimodifycontent.isNullOrEmpty() &&
                        anquanZhenggaiImageList.isEmpty()) {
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

                // 专检成品保护设施检查发现问题整改
                if (type3Data?.zhuanjian_chengpinbaohuisok == 0) {
                    if (type3Data?.zhuanjian_chengpinbaohumodifycontent.isNullOrEmpty() &&
                        chengpinZhenggaiImageList.isEmpty()) {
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

        hideKeyboard()
        showLoading()

        when (data.type) {
            0 -> {
                uploadAttachmentIfNeed()
            }
            1 -> {
                uploadType1IfNeed()
            }
            2 -> {
                uploadType2IfNeed()
            }
            3 -> {
                uploadType3IfNeed()
            }
        }
    }

    private fun updateApplicantComponent(title: String = "责任人", name: String, avatar: String) {
        binding.applicantComponent.name = name
        binding.applicantComponent.title = title
        binding.applicantComponent.avatar = avatar
    }

    // Editable: splits existing attachments into images and files; otherwise shows them read-only.
    private fun updateAttachment(
        canEdit: Boolean,
        attachmentEdit: ApplyAttachmentEdit,
        showAttachment: ApplyAttachmentShow,
        fileTypeIndex: Int,
        imageTypeIndex: Int,
        files: MutableList<Attachment>,
        images: MutableList<ImagePojo>,
        attachments: List<Attachment>?
    ) {
        if (canEdit) {
            attachmentEdit.visibility = View.VISIBLE
            attachmentEdit.setOnAttachmentChangedListener(object : ApplyAttachmentListener {
                override fun onAddFile() {
                    // The section index is stored before the permission request so the later pick
                    // can be routed to this section's list.
                    fileType = fileTypeIndex
                    permissionType = 1
                    hideKeyboard()
                    requestPermissionIfNeed()
                }

                override fun onAddImage() {
                    // At most 9 images per section, checked before any permission request; files
                    // have no such limit.
                    if (images.size >= 9) {
                        showToast("最多添加9张图片")
                        return
                    }
                    imageType = imageTypeIndex
                    permissionType = 0
                    hideKeyboard()
                    requestPermissionIfNeed()
                }

                override fun onFileRemoved(position: Int) {
                    // position indexes the same list last passed to updateFiles, so the list and
                    // the view stay in step.
                    files.removeAt(position)
                    attachmentEdit.updateFiles(context, files)
                }

                override fun onImageRemoved(position: Int) {
                    images.removeAt(position)
                    attachmentEdit.updateImages(context, images)
                }
            })

            if (!attachments.isNullOrEmpty()) {
                for (item in attachments) {
                    // Attachments of type 0 are images and every other type is a file.
                    if (item.type == 0) {
                        val image = ImagePojo()
                        image.url = item.fileurl
                        // Images already on the server are marked as compressed.
                        image.isCompress = true
                        images.add(image)
                    } else {
                        files.add(item)
                    }
                }

                if (files.isNotEmpty()) {
                    attachmentEdit.updateFiles(this@EditGongxuYanshouActivity,
                        files)
                }

                if (images.isNotEmpty()) {
                    attachmentEdit.updateImages(this@EditGongxuYanshouActivity,
                        images)
                }
            }
        } else {
            // In read-only mode the display stays hidden when there is nothing to show.
            if (!attachments.isNullOrEmpty()) {
                showAttachment.visibility = View.VISIBLE
                showAttachment.updateAttachment(attachments)
            }
        }
    }

    /**
     * One photo list per section. updateAttachment fills them from saved data, and the checks in
     * saveHetongJiesuanIfNeed require them to be non-empty.
     */
    private val buweiImageList = mutableListOf<ImagePojo>()
    private val jianchaImageList = mutableListOf<ImagePojo>()
    private val zhiliangZhenggaiImageList = mutableListOf<ImagePojo>()
    private val anquanZhenggaiImageList = mutableListOf<ImagePojo>()
    private val chengpinZhenggaiImageList = mutableListOf<ImagePojo>()
    private val zhuanjianJianchaImageList = mutableListOf<ImagePojo>()
}
