package com.nortetec.redhat.ui

import com.nortetec.redhat.apply.ApplyAttachmentEdit
import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.base.widget.DeleteConfirmDialog
import com.nortetec.redhat.data.GongxuYanshou
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.util.CompressImage
import l5.TimeUtils
import app.binding.ActivityEditGongxuYanshouBinding

// Activity that edits a process acceptance record.
class EditGongxuYanshouActivity : BaseActivity() {
    private lateinit var binding: ActivityEditGongxuYanshouBinding
    private lateinit var context: EditGongxuYanshouActivity
    private lateinit var data: GongxuYanshou
    private var type3Data: GongxuYanshou? = null

    private var user: User? = null
    private var compresser: CompressImage? = null

    private var projectId = 0
    private var gid = 0
    private var todoId = 0
    private var todoType = 0
    private var eventId = 0

    // Selects which attachment list is refreshed after image compression
    private var imageType = 0

    private var editAttachment: ApplyAttachmentEdit? = null
    private var editAttachment2: ApplyAttachmentEdit? = null
    private var editAttachment3: ApplyAttachmentEdit? = null
    private var editJianchaAttachment: ApplyAttachmentEdit? = null
    private var editZhuanjianAttachment: ApplyAttachmentEdit? = null

    private val imageList: MutableList<ImagePojo> = ArrayList()
    private val buweiImageList: MutableList<ImagePojo> = ArrayList()
    private val jianchaImageList: MutableList<ImagePojo> = ArrayList()
    private val zhenggaiImageList: MutableList<ImagePojo> = ArrayList()
    private val zhiliangZhenggaiImageList: MutableList<ImagePojo> = ArrayList()
    private val anquanZhenggaiImageList: MutableList<ImagePojo> = ArrayList()
    private val chengpinZhenggaiImageList: MutableList<ImagePojo> = ArrayList()
    private val zhuanjianJianchaImageList: MutableList<ImagePojo> = ArrayList()
    private val zhuanJianImageList: MutableList<ImagePojo> = ArrayList()


    private fun init() {
        // Any extra that is missing reads as 0.
        gid = intent.getIntExtra("gid", 0)
        todoId = intent.getIntExtra("todoId", 0)
        todoType = intent.getIntExtra("todoType", 0)
        projectId = intent.getIntExtra("pid", 0)
        eventId = intent.getIntExtra("eventId", 0)
        user = DatabaseHelper.getInstance().getUser()

        compresser = CompressImage(this)
        // Loading is shown when compression starts and hidden when it completes.
        compresser!!.setOnCompressCompletedListener(object : CompressImage.StartListener {
            override fun onCompleted() {
                hideLoading()
                // imageType picks which list and view get refreshed, so it must be set before
                // compression starts. Cases 4 to 8 use nullable views and do nothing while those
                // are null.
                when (imageType) {
                    0 -> binding.editAttachment.updateImages(context, imageList)
                    1 -> binding.type1View.applicant.updateImages(context, buweiImageList)
                    2 -> binding.type2View.remark.updateImages(context, jianchaImageList)
                    3 -> binding.type2View.editAttachment.updateImages(context, zhenggaiImageList)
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

        binding.submit.setOnClickListener {
            if (data.type == 3) {
                // checkNotNull throws IllegalStateException if type3Data or its state is null, so
                // a type 3 record must have type3Data with a state before submitting. A state
                // above 0 asks for confirmation before saving.
                if (checkNotNull(type3Data?.state) > 0) {
                    val builder: DeleteConfirmDialog.Builder =
                        DeleteConfirmDialog.Builder(this)
                    builder.setMessage("专检结果修改后需对应责任人重新确认，是否保存修改？")
                    builder.setConfirmListener { dialog, _ ->
                        dialog.dismiss()
                        saveHetongJiesuanIfNeed()
                    }
                    builder.create().show()
                    // Returning here defers the save to the dialog's confirm button. Without it
                    // the record would be saved before the user answers.
                    return@setOnClickListener
                }
            }

            saveHetongJiesuanIfNeed()
        }
        binding.projectName.setContent(TimeUtils.today())

        // The submit handler reads the lateinit data, so data must be set before the first click.
        // A gid above 0 loads an existing record; otherwise a blank one is created.
        if (gid > 0) {
            loadDetail()

        } else {
            data = GongxuYanshou()
            updateDetail()
        }
    }

}
