package com.dorvolix.rwg.ui

import android.view.ViewGroup
import app.AppTitles
import com.dorvolix.rwg.apply.ApplyAttachmentEdit
import com.dorvolix.rwg.apply.ApplyAttachmentListener
import com.dorvolix.rwg.apply.ApplyCopyEdit
import com.dorvolix.rwg.apply.ApplyCustomEdit
import com.dorvolix.rwg.apply.ApplyDate3Edit
import com.dorvolix.rwg.apply.ApplyDateEdit
import com.dorvolix.rwg.apply.ApplyMultiLineEdit
import com.dorvolix.rwg.apply.ApplyNormalEdit
import com.dorvolix.rwg.apply.ApplySelectOrEdit
import com.dorvolix.rwg.apply.ApplyUserEdit
import com.dorvolix.rwg.base.data.ImagePojo
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.Apply
import com.dorvolix.rwg.data.Attachment
import com.dorvolix.rwg.data.CustomApply
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.util.Utils
import databinding.CreateApplyBinding
import format.DateUtils

class CreateApplyActivity : BaseActivity() {

    private lateinit var binding: CreateApplyBinding
    private var type: Int = 0
    private var title: String? = ""
    private var userIds: String = ""
    private var userNames: String = ""
    private var customs: List<CustomApply> = mutableListOf()
    private lateinit var data: Apply
    private lateinit var context: CreateApplyActivity
    private var fileList = mutableListOf<Attachment>()
    private var imageList = mutableListOf<ImagePojo>()
    var apply: Apply? = null
    private lateinit var attachmentView: ApplyAttachmentEdit
    // 1 when adding a file, 0 when adding an image
    private var permissionType: Int = 0
    private var user: User? = null

    private fun updateDetail() {
        // An empty title counts as missing, so the workflow config name is shown instead.
        binding.titleBar.setTitle(title.takeUnless { it.isNullOrEmpty() } ?: data.workflowconfigname)
        binding.container.addView(
            ApplyNormalEdit(
                this, "项目名称", AppTitles.projectName()
            )
        )
        binding.container.addView(
            ApplyUserEdit(
                this, user?.avatar, user?.nickname
            )
        )
        binding.container.addView(
            ApplyNormalEdit(
                this, "申请人电话", user?.phonenum
            )
        )
        // The callback replaces only userIds; userNames keeps the value given at construction.
        binding.container.addView(ApplyCopyEdit(
            this, userIds, userNames
        ) { userIds = it })
        // Only types 1 to 21 add type-specific fields; any other value adds none, and the common
        // fields above and below still appear.
        when (type) {
            1 -> updateType1()
            2 -> updateType2()
            3 -> updateType3()
            4 -> updateType4()
            5 -> updateType5()
            6 -> updateType6()
            7 -> updateType7()
            8 -> updateType8()
            9 -> updateType9()
            10 -> updateType10()
            11 -> updateType11()
            12 -> updateType12()
            13 -> updateType13()
            14 -> updateType14()
            15 -> updateType15()
            16 -> updateType16()
            17 -> updateType17()
            18 -> updateType18()
            19 -> updateType19()
            20 -> updateType20()
            21 -> updateType21()
        }
        // Custom fields write edits back into their own defaultvalue. Datatypes 1 and 3 use input
        // mode 0, 2 and 5 use mode 2, 4 uses a date picker, and any other datatype gets no view.
        customs.forEach {
            when (it.datatype) {
                1, 3 ->
                    binding.container.addView(
                        ApplyCustomEdit(
                            this, it.fieldname, it.defaultvalue,
                            0
                        ) { v -> it.defaultvalue = v })

                2, 5 ->
                    binding.container.addView(
                        ApplyCustomEdit(
                            this, it.fieldname, it.defaultvalue,
                            2
                        ) { v -> it.defaultvalue = v })

                4 ->
                    binding.container.addView(
                        ApplyDate3Edit(
                            this, it.fieldname, it.defaultvalue
                        ) { _, end ->
                            it.defaultvalue = end.replace(".", "-") + ":00"
                        })
            }
        }
        binding.container.addView(ApplyMultiLineEdit(
            this, "备注", data.remark, "请输入备注"
        ) { remark -> data.remark = remark })
        // The context field must be assigned before a removal callback fires, since the callbacks
        // read it rather than this.
        attachmentView = ApplyAttachmentEdit(
            this,
            object : ApplyAttachmentListener {
                override fun onAddFile() {
                    // This must be set before requesting permission so the grant handler knows to
                    // open the file picker rather than the image picker.
                    permissionType = 1
                    hideKeyboard()
                    requestPermissionIfNeed()
                }

                override fun onAddImage() {
                    // The 9-image cap is checked only here. Images loaded from workflowfilelist
                    // are added without this limit.
                    if (imageList.size >= 9) {
                        showToast("最多添加9张图片")
                        return
                    }
                    permissionType = 0
                    hideKeyboard()
                    requestPermissionIfNeed()
                }

                override fun onImageRemoved(position: Int) {
                    // removeAt throws if position is outside the list, so positions must match the
                    // list last passed to updateImages.
                    imageList.removeAt(position)
                    attachmentView.updateImages(context, imageList)
                }

                override fun onFileRemoved(position: Int) {
                    fileList.removeAt(position)
                    attachmentView.updateFiles(context, fileList)
                }
            }
        )
        binding.container.addView(attachmentView)
        // The lists are appended to and never cleared, so calling updateDetail twice would
        // duplicate both the attachments and every added view.
        val list = data.workflowfilelist
        if (!list.isNullOrEmpty()) {
            list.forEach {
                // Type 0 entries are images and are marked as already compressed. Every other type
                // is kept as a file attachment.
                if (it.type == 0) {
                    val img = ImagePojo().apply {
                        url = it.fileurl
                        isCompress = true
                    }
                    imageList.add(img)
                } else {
                    fileList.add(it)
                }
            }
            if (fileList.isNotEmpty())
                attachmentView.updateFiles(this, fileList)
            if (imageList.isNotEmpty())
                attachmentView.updateImages(this, imageList)
        }
    }

    private fun updateFiles() {
        attachmentView.updateFiles(this, fileList)
    }

    private fun updateImages() {
        attachmentView.updateImages(this, imageList)
    }

    private fun updateType1() {
        binding.container.addView(
            ApplyDateEdit(
                this, "请假时间", data.startdate, data.enddate
            ) { start, end ->
                data.startdate = start
                data.enddate = end
            })
        binding.container.addView(
            ApplyNormalEdit(
                this, "请假天数", DateUtils.formatDays(data.applytimeint),
                "请输入天数", 2
            ) { data.applytimeint = Utils.parseFloatOrZero(it) })
        binding.container.addView(
            ApplySelectOrEdit(
                this, "请假类别", data.applytype, "请输入类别", 0
            ) { data.applytype = it })
        binding.container.addView(
            ApplyMultiLineEdit(
                this, "请假事由", data.applyreason, "请输入理由"
            ) { data.applyreason = it })
        binding.container.addView(
            ApplyNormalEdit(
                this, "工作交接人", data.transferusername, "请输入交接人姓名",
                0
            ) { data.transferusername = it })
        binding.container.addView(
            ApplyNormalEdit(
                this, "交接人电话", data.transfertel, "请输入交接人电话",
                0
            ) { data.transfertel = it })
    }

    private fun updateType10() {
        binding.container.addView(
            ApplyNormalEdit(
                this, "还款人姓名", data.outusername,
                "请填写姓名", 0
            ) { data.outusername = it })
        binding.container.addView(
            ApplyNormalEdit(
                this, "身份证号码", data.outpasscard,
                "请填写身份证号", 0
            ) { data.outpasscard = it })
        binding.container.addView(
            ApplyNormalEdit(
                this, "引用借款单号", data.quotenum, "请输入单号", 0
            ) { data.quotenum = it })
        binding.container.addView(
            ApplyNormalEdit(
                this, "还款金额（\u00a5）", DateUtils.formatMoney(data.applymoney),
                "请填写金额", 2
            ) { data.applymoney = it.toDouble() })
    }

}
