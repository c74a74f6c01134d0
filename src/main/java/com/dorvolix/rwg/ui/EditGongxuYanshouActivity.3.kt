package com.dorvolix.rwg.ui

import android.view.View
import com.dorvolix.rwg.apply.ApplyAttachmentEdit
import com.dorvolix.rwg.base.data.ImagePojo
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.base.widget.DeleteConfirmDialog
import com.dorvolix.rwg.data.GongxuYanshou
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.helper.DatabaseHelper
import com.dorvolix.rwg.util.CompressImage
import j3.AppTitles
import k3.ActivityEditGongxuYanshouBinding

class EditGongxuYanshouActivity : BaseActivity() {

    /**
     * This must be assigned before any compression completes, because onCompleted passes it to
     * every updateImages call.
     */
    lateinit var context: EditGongxuYanshouActivity
    private lateinit var binding: ActivityEditGongxuYanshouBinding
    var todoId = 0
    private var gid = 0
    private var todoType = 0
    private var projectId = 0
    private var user: User? = null
    private lateinit var data: GongxuYanshou
    private lateinit var compresser: CompressImage
    var imageType = 0 //当前图片类型，决定压缩完成后更新哪个附件控件
    private val imageList: MutableList<ImagePojo> = ArrayList()
    private val buweiImageList: MutableList<ImagePojo> = ArrayList()
    private val jianchaImageList: MutableList<ImagePojo> = ArrayList()
    private val zhenggaiImageList: MutableList<ImagePojo> = ArrayList()
    private val zhiliangZhenggaiImageList: MutableList<ImagePojo> = ArrayList()
    private val anquanZhenggaiImageList: MutableList<ImagePojo> = ArrayList()
    private val chengpinZhenggaiImageList: MutableList<ImagePojo> = ArrayList()
    private val zhuanjianJianchaImageList: MutableList<ImagePojo> = ArrayList()
    private var eventId = 0
    private var type3Data: GongxuYanshou? = null

    //质量整改附件
    private var editAttachment: ApplyAttachmentEdit? = null

    //安全整改附件
    private var editAttachment2: ApplyAttachmentEdit? = null

    //成品保护整改附件
    private var editAttachment3: ApplyAttachmentEdit? = null

    //专检检查附件
    private var editJianchaAttachment: ApplyAttachmentEdit? = null

    //专检附件
    private var editZhuanjianAttachment: ApplyAttachmentEdit? = null
    private val zhuanJianImageList: MutableList<ImagePojo> = ArrayList()
    private fun init() {
        gid = intent.getIntExtra("gid", 0)
        todoId = intent.getIntExtra("todoId", 0)
        todoType = intent.getIntExtra("todoType", 0)
        projectId = intent.getIntExtra("pid", 0)
        eventId = intent.getIntExtra("eventId", 0)
        user = DatabaseHelper.getInstance().findUser()
        compresser = CompressImage(this)
        compresser.setOnCompressCompletedListener(object : CompressImage.OnCompressCompletedListener {
            override fun onStart() {
                showLoading()
            }

            override fun onCompleted() {
                hideLoading()
                // imageType must be set before compression starts. It picks which image list and
                // which control are refreshed. Values 4 to 8 go to attachment controls that may be
                // null, and then nothing is refreshed.
                when (imageType) {
                    0 -> binding.d.updateImages(context, imageList)
                    1 -> binding.l.b.updateImages(context, buweiImageList)
                    //检查
                    2 -> binding.m.f.updateImages(context, jianchaImageList)
                    //整改
                    3 -> binding.m.d.updateImages(context, zhenggaiImageList)
                    4 -> editAttachment?.updateImages(context, zhiliangZhenggaiImageList)
                    5 -> editAttachment2?.updateImages(context, anquanZhenggaiImageList)
                    6 -> editAttachment3?.updateImages(context, chengpinZhenggaiImageList)
                    7 -> editJianchaAttachment?.updateImages(context, zhuanjianJianchaImageList)
                    8 -> editZhuanjianAttachment?.updateImages(context, zhuanJianImageList)
                }
            }
        })
        binding.h.setOnClickListener(View.OnClickListener {
            //专检结果已有状态时，修改需确认
            if (data.type == 3) {
                // When data.type is 3, type3Data and its state must already be set, or the "!!"
                // throws. A state above 0 means a result exists, so saving needs confirmation
                // because the responsible people must confirm again.
                if (type3Data?.state!! > 0) {
                    val d = DeleteConfirmDialog.Builder(this)
                    d.setMessage("专检结果修改后需对应责任人重新确认，是否保存修改？")
                    d.setOnConfirmListener { dialog, which ->
                        dialog.dismiss()
                        saveHetongJiesuanIfNeed()
                    }
                    d.create().show()
                    // Returning here means the save happens only from the confirm button, and
                    // never twice.
                    return@OnClickListener
                }
            }
            saveHetongJiesuanIfNeed()
        })
        binding.e.setContent(AppTitles.titleContent())
        // A gid of 0 (also used when the extra is missing) means a new record. Giving data a fresh
        // object keeps the lateinit readable in the save handler.
        if (gid > 0) {
            loadDetail()
        } else {
            data = GongxuYanshou()
            updateDetail()
        }
    }

}
