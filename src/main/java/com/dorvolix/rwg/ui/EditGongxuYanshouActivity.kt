package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import appstate.AppTitles
import com.dorvolix.rwg.R
import com.dorvolix.rwg.apply.ApplyAttachmentEdit
import com.dorvolix.rwg.apply.ApplyAttachmentShow
import com.dorvolix.rwg.apply.ApplyDate3Edit
import com.dorvolix.rwg.apply.ApplyDate4Edit
import com.dorvolix.rwg.apply.ApplyMultiLineEdit
import com.dorvolix.rwg.apply.ApplyNormalEdit
import com.dorvolix.rwg.apply.ApplySelectOrEdit
import com.dorvolix.rwg.apply.ApplyUserEdit
import com.dorvolix.rwg.base.data.ImagePojo
import com.dorvolix.rwg.base.data.UserPojo
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.Attachment
import com.dorvolix.rwg.data.GongxuYanshou
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.util.CompressImage
import com.dorvolix.rwg.util.Utils
import com.dorvolix.rwg.wuzi.WuziYesOrNoEdit3
import databinding.ActivityEditGongxuYanshouBinding

class EditGongxuYanshouActivity : BaseActivity() {

    private var gid: Int = 0
    private var todoId: Int = 0
    private var todoType: Int = 0
    private var projectId: Int = 0
    private var eventId: Int = 0
    private var fileType: Int = 0
    private var imageType: Int = 0
    private var permissionType: Int = 0
    private lateinit var binding: ActivityEditGongxuYanshouBinding
    private lateinit var data: GongxuYanshou
    private lateinit var context: EditGongxuYanshouActivity

    private val names = arrayListOf("自检", "互检/交接检", "专检")
    private var user: User? = null

    /**
     * Each slot has an image list for display and a separate submit list. The lists start empty
     * and belong to this activity.
     */
    private val fileList = mutableListOf<Attachment>()
    private val imageList = mutableListOf<ImagePojo>()
    private val submitFiles  = mutableListOf<Attachment>()

    private val buweiImageList = mutableListOf<ImagePojo>()
    private val submitBuweiFiles = mutableListOf<Attachment>()

    private val jianchaImageList = mutableListOf<ImagePojo>()
    private val submitJianchaFiles = mutableListOf<Attachment>()

    private val zhenggaiImageList = mutableListOf<ImagePojo>()
    private val submitZhenggaiFiles = mutableListOf<Attachment>()

    private val zhiliangZhenggaiImageList = mutableListOf<ImagePojo>()
    private val submitZhiliangZhenggaiFiles = mutableListOf<Attachment>()
    /**
     * This edit/show pair, and the pairs below, stay null until an editable item is added by
     * addType3Item.
     */
    private var editAttachment: ApplyAttachmentEdit? = null
    private var showAttachment: ApplyAttachmentShow? = null

    private val anquanZhenggaiImageList = mutableListOf<ImagePojo>()
    private val submitAnquanZhenggaiFiles = mutableListOf<Attachment>()
    private var editAttachment2: ApplyAttachmentEdit? = null
    private var showAttachment2: ApplyAttachmentShow? = null

    private val chengpinZhenggaiImageList = mutableListOf<ImagePojo>()
    private val submitChengpinZhenggaiFiles = mutableListOf<Attachment>()
    private var editAttachment3: ApplyAttachmentEdit? = null
    private var showAttachment3: ApplyAttachmentShow? = null

    private val zhuanjianJianchaImageList = mutableListOf<ImagePojo>()
    private val submitZhuanjianJianchaFiles = mutableListOf<Attachment>()
    private var editJianchaAttachment: ApplyAttachmentEdit? = null
    private var showJianchaAttachment: ApplyAttachmentShow? = null

    private val zhuanJianFileList = mutableListOf<Attachment>()
    private val zhuanJianImageList = mutableListOf<ImagePojo>()
    private val submitZhuanjianFiles = mutableListOf<Attachment>()
    private var editZhuanjianAttachment: ApplyAttachmentEdit? = null
    private var showZhuanjianAttachment: ApplyAttachmentShow? = null

    private lateinit var compresser: CompressImage
    /**
     * Set only by an editable item. Stays null while only read-only items have been added.
     */
    private var type3Data: GongxuYanshou? = null

    /**
     * Registered in a property initializer so the launcher exists before the activity is started,
     * as registerForActivityResult requires. Results are handled by onLauncherResult.
     */
    @SuppressLint("Range")
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onLauncherResult(this, result)
        }

    /**
     * Builds one item view from GongxuYanshou and appends it to binding.content.container, so
     * repeated calls stack items. The parameter data shadows the lateinit property of the same
     * name. Every listener below captures this parameter and writes user edits straight into that
     * object.
     */
    @SuppressLint("InflateParams")
    private fun addType3Item(canEdit: Boolean, data: GongxuYanshou) {
        // Inflated with a null parent, so layout params on the item's root are dropped. addView at
        // the end gives it the container's default params.
        val rootView = LayoutInflater.from(this).inflate(R.layout.item_zhuan_jian, null)

        val header: FrameLayout = rootView.findViewById(R.id.header)
        val projectName: ApplyNormalEdit = rootView.findViewById(R.id.project_name)
        /* 责任人；*/
        val applicant: ApplyUserEdit = rootView.findViewById(R.id.applicant)

        /** 质后 --- start **/
        /* 质后情况*/
        val zhihouYesOrNoEdit: WuziYesOrNoEdit3 = rootView.findViewById(R.id.select_zhihou)
        /* 质后天数*/
        val zhihouDays: ApplyNormalEdit = rootView.findViewById(R.id.zhihou_tianshu)
        /** 质后 --- end **/

        /** 专检 --- start **/
        /* 专检质量情况*/
        val zhiliangYesOrNoEdit: WuziYesOrNoEdit3 = rootView.findViewById(R.id.select_zhiliang)
        val zhuanjianZhiliangNoView: LinearLayout = rootView.findViewById(R.id.no_view)
        val zhuanjianAnquanNoView: LinearLayout = rootView.findViewById(R.id.no_view_2)
        val zhuanjianChengpinNoView: LinearLayout = rootView.findViewById(R.id.no_view_3)
        /* 专检质量-修改情况*/
        val zhiliangZhenggaiContentEdit: ApplyMultiLineEdit =
            rootView.findViewById(R.id.edit_content)
        val zhiliangZhenggaiImageEdit: ApplyAttachmentEdit =
            rootView.findViewById(R.id.edit_content_attachment)
        val zhiliangZhenggaiImagesShow: ApplyAttachmentShow =
            rootView.findViewById(R.id.show_content_attachment)
        val zhiliangZhenggaiUserEdit: ApplySelectOrEdit = rootView.findViewById(R.id.edit_user)
        val zhiliangZhenggaiDateEdit: ApplyDate4Edit = rootView.findViewById(R.id.edit_date)

        /* 专检安防设施情况*/
        val wenminYesOrNoEdit: WuziYesOrNoEdit3 = rootView.findViewById(R.id.select_wenming)
        /* 专检安全-修改情况*/
        val anquanZhenggaiContentEdit: ApplyMultiLineEdit =
            rootView.findViewById(R.id.edit_content_2)
        val anquanZhenggaiImageEdit: ApplyAttachmentEdit =
            rootView.findViewById(R.id.edit_content_attachment_2)
        val anquanZhenggaiImagesShow: ApplyAttachmentShow =
            rootView.findViewById(R.id.show_content_attachment_2)
        val anquanZhenggaiUserEdit: ApplySelectOrEdit = rootView.findViewById(R.id.edit_user_2)
        val anquanZhenggaiDateEdit: ApplyDate4Edit = rootView.findViewById(R.id.edit_date_2)

        /* 专检呈批保护情况*/
        val chengpinYesOrNoEdit: WuziYesOrNoEdit3 = rootView.findViewById(R.id.select_chengpin)
        /* 专检呈批保护-修改情况*/
        val chengpinZhenggaiContentEdit: ApplyMultiLineEdit =
            rootView.findViewById(R.id.edit_content_3)
        val chengpinZhenggaiImageEdit: ApplyAttachmentEdit =
            rootView.findViewById(R.id.edit_content_attachment_3)
        val chengpinZhenggaiImagesShow: ApplyAttachmentShow =
            rootView.findViewById(R.id.show_content_attachment_3)
        val chengpinZhenggaiUserEdit: ApplySelectOrEdit = rootView.findViewById(R.id.edit_user_3)
        val chengpinZhenggaiDateEdit: ApplyDate4Edit = rootView.findViewById(R.id.edit_date_3)

        /* 附件 检查结果*/
        val jianchaImageEdit: ApplyAttachmentEdit =
            rootView.findViewById(R.id.edit_jiancha_attachment)
        val jianchaImagesShow: ApplyAttachmentShow =
            rootView.findViewById(R.id.show_jiancha_attachment)
        val jianchaDateEdit: ApplyDate3Edit = rootView.findViewById(R.id.edit_jiancha_date)
        /** 专检 --- end **/

        val okView: LinearLayout = rootView.findViewById(R.id.ok_view)
        val ok4View: LinearLayout = rootView.findViewById(R.id.ok_4_view)
        val ok1: TextView = rootView.findViewById(R.id.ok_1)
        val ok2: TextView = rootView.findViewById(R.id.ok_2)
        val ok3: TextView = rootView.findViewById(R.id.ok_3)
        val ok4: TextView = rootView.findViewById(R.id.ok_4)
        val submitContentEdit: ApplyMultiLineEdit = rootView.findViewById(R.id.remark)
        val submitImageEdit: ApplyAttachmentEdit = rootView.findViewById(R.id.edit_attachment)
        val submitImagesShow: ApplyAttachmentShow = rootView.findViewById(R.id.show_attachment)
        val download: TextView = rootView.findViewById(R.id.download)

        // Only an editable item is kept in these fields, which are what the activity later reads.
        // A read-only item leaves them untouched. If several editable items are added, the last
        // one overwrites the earlier ones.
        if (canEdit) {
            // 可以编辑的情况下才记录
            this.type3Data = data
            this.editAttachment = zhiliangZhenggaiImageEdit
            this.showAttachment = zhiliangZhenggaiImagesShow
            this.editAttachment2 = anquanZhenggaiImageEdit
            this.showAttachment2 = anquanZhenggaiImagesShow
            this.editAttachment3 = chengpinZhenggaiImageEdit
            this.showAttachment3 = chengpinZhenggaiImagesShow
            this.editJianchaAttachment = jianchaImageEdit
            this.showJianchaAttachment = jianchaImagesShow
            this.editZhuanjianAttachment = submitImageEdit
            this.showZhuanjianAttachment = submitImagesShow
        }

        projectName.setContent(AppTitles.projectName())
        applicant.setTitle("责任人")
        applicant.setName(data.respnickname)
        applicant.setAvatar(data.respavatar)
        // The header is shown only for type 30.
        header.visibility = if (data.type == 30) View.VISIBLE else View.GONE

        // 质后
        zhihouYesOrNoEdit.setCanEdit(canEdit)
        zhihouYesOrNoEdit.setRequired(canEdit)
        zhihouYesOrNoEdit.setResult(data.islag)
        zhihouYesOrNoEdit.setOnYesOrNoChangedListener3 { result ->
            onZhihouYesNoChanged(data, zhihouDays, result)
        }
        zhihouDays.setEnable(canEdit)
        // A lagdays of 0 shows as "0", not as empty.
        zhihouDays.setContent(data.lagdays.toString())
        zhihouDays.setRequired(canEdit)
        // Lag days are hidden only when islag is 0. Any other value shows the field.
        zhihouDays.visibility = if (data.islag == 0) View.GONE else View.VISIBLE
        zhihouDays.setOnContentChangedListener { content ->
            onZhihouDaysChanged(data, content)
        }

        //质量
        zhiliangYesOrNoEdit.setCanEdit(canEdit)
        zhiliangYesOrNoEdit.setRequired(canEdit)
        zhiliangYesOrNoEdit.setResult(data.zhuanjian_zhiliangjianchaisok)
        zhiliangYesOrNoEdit.setOnYesOrNoChangedListener3 { result ->
            onZhiliangYesNoChanged(data, zhuanjianZhiliangNoView, result)
        }
        // The correction block is hidden only when the check value is exactly 1. Zero and any
        // other value keep it visible. This is the initial state; onZhiliangYesNoChanged handles
        // later changes.
        zhuanjianZhiliangNoView.visibility =
            if (data.zhuanjian_zhiliangjianchaisok == 1) View.GONE else View.VISIBLE
        zhiliangZhenggaiContentEdit.setEnable(canEdit)
        // Editable items get the raw text. Read-only ones go through Utils.toDisplayText first.
        zhiliangZhenggaiContentEdit.setContent(if (canEdit) data.zhuanjian_zhiliangjianchamodifycontent else Utils.toDisplayText(
            data.zhuanjian_zhiliangjianchamodifycontent
        ))
        zhiliangZhenggaiContentEdit.setOnContentChangedListener { content ->
            onZhiliangContentChanged(data, content)
        }
        // Slot 4 keeps its images in zhiliangZhenggaiImageList. The safety, chengpin and jiancha
        // slots below use 5, 6 and 7 with their own lists, so the slots don't share state.
        updateOnlyImageAttachment(
            canEdit, zhiliangZhenggaiImageEdit, zhiliangZhenggaiImagesShow,
            4, zhiliangZhenggaiImageList, data.zhuanjian_zhiliangjianchamodifyimages
        )
        // This picker and the date picker are required only when the item is editable, matching
        // the yes/no selectors above.
        zhiliangZhenggaiUserEdit.setEnable(canEdit)
        zhiliangZhenggaiUserEdit.setContent(data.zhuanjian_zhiliangjianchamodifyrespnickname)
        zhiliangZhenggaiUserEdit.setRequired(canEdit)
        // The project id is passed so the picker can offer users of this project. It uses the
        // activity's projectId, not a field of data.
        zhiliangZhenggaiUserEdit.setProjectId(projectId)
        zhiliangZhenggaiUserEdit.setOnManagerUserChangedListener(object :
            ApplySelectOrEdit.OnManagerUserChangedListener {
            override fun onManagerUserChanged(user: UserPojo?) {
                // A null selection is ignored and the previous user id stays. Only the id is
                // written back, not the nickname.
                user?.let {
                    data.zhuanjian_zhiliangjianchamodifyuserid = it.userid
                }
            }
        })
        zhiliangZhenggaiDateEdit.setEnable(canEdit)
        zhiliangZhenggaiDateEdit.setRequired(canEdit)
        zhiliangZhenggaiDateEdit.updateDateText(
            data.zhuanjian_zhiliangjianchamodifystartdate,
            data.zhuanjian_zhiliangjianchamodifyenddate
        )
        zhiliangZhenggaiDateEdit.setOnDateChangedListener { startDate, endDate ->
            onZhiliangDateChanged(data, startDate, endDate)
        }

        //安全
        wenminYesOrNoEdit.setCanEdit(canEdit)
        wenminYesOrNoEdit.setRequired(canEdit)
        wenminYesOrNoEdit.setResult(data.zhuanjian_anquansheshiisok)
        wenminYesOrNoEdit.setOnYesOrNoChangedListener3 { result ->
            onAnquanYesNoChanged(data, zhuanjianAnquanNoView, result)
        }
        // Same rule as the quality block: hidden only when zhuanjian_anquansheshiisok is 1.
        zhuanjianAnquanNoView.visibility =
            if (data.zhuanjian_anquansheshiisok == 1) View.GONE else View.VISIBLE
        anquanZhenggaiContentEdit.setEnable(canEdit)
        anquanZhenggaiContentEdit.setContent(if (canEdit) data.zhuanjian_anquansheshimodifycontent else Utils.toDisplayText(
            data.zhuanjian_anquansheshimodifycontent
        ))
        anquanZhenggaiContentEdit.setOnContentChangedListener { content ->
            onAnquanContentChanged(data, content)
        }
        updateOnlyImageAttachment(
            canEdit, anquanZhenggaiImageEdit, anquanZhenggaiImagesShow,
            5, anquanZhenggaiImageList, data.zhuanjian_anquansheshimodifyimages
        )
        anquanZhenggaiUserEdit.setEnable(canEdit)
        anquanZhenggaiUserEdit.setContent(data.zhuanjian_anquansheshimodifyrespnickname)
        anquanZhenggaiUserEdit.setRequired(canEdit)
        anquanZhenggaiUserEdit.setProjectId(projectId)
        anquanZhenggaiUserEdit.setOnManagerUserChangedListener(object :
            ApplySelectOrEdit.OnManagerUserChangedListener {
            override fun onManagerUserChanged(user: UserPojo?) {
                user?.let {
                    data.zhuanjian_anquansheshimodifyuserid = it.userid
                }
            }
        })
        anquanZhenggaiDateEdit.setEnable(canEdit)
        anquanZhenggaiDateEdit.setRequired(canEdit)
        anquanZhenggaiDateEdit.updateDateText(
            data.zhuanjian_anquansheshimodifystartdate,
            data.zhuanjian_anquansheshimodifyenddate
        )
        anquanZhenggaiDateEdit.setOnDateChangedListener { startDate, endDate ->
            onAnquanDateChanged(data, startDate, endDate)
        }

        //呈批
        chengpinYesOrNoEdit.setCanEdit(canEdit)
        chengpinYesOrNoEdit.setRequired(canEdit)
        chengpinYesOrNoEdit.setResult(data.zhuanjian_chengpinbaohuisok)
        chengpinYesOrNoEdit.setOnYesOrNoChangedListener3 { result ->
            onChengpinYesNoChanged(data, zhuanjianChengpinNoView, result)
        }
        // Same rule again: hidden only when zhuanjian_chengpinbaohuisok is 1.
        zhuanjianChengpinNoView.visibility =
            if (data.zhuanjian_chengpinbaohuisok == 1) View.GONE else View.VISIBLE
        chengpinZhenggaiContentEdit.setEnable(canEdit)
        chengpinZhenggaiContentEdit.setContent(if (canEdit) data.zhuanjian_chengpinbaohumodifycontent else Utils.toDisplayText(
            data.zhuanjian_chengpinbaohumodifycontent
        ))
        chengpinZhenggaiContentEdit.setOnContentChangedListener { content ->
            onChengpinContentChanged(data, content)
        }
        updateOnlyImageAttachment(
            canEdit, chengpinZhenggaiImageEdit, chengpinZhenggaiImagesShow,
            6, chengpinZhenggaiImageList, data.zhuanjian_chengpinbaohumodifyimages
        )
        chengpinZhenggaiUserEdit.setEnable(canEdit)
        chengpinZhenggaiUserEdit.setContent(data.zhuanjian_chengpinbaohumodifyrespnickname)
        chengpinZhenggaiUserEdit.setRequired(canEdit)
        chengpinZhenggaiUserEdit.setProjectId(projectId)
        chengpinZhenggaiUserEdit.setOnManagerUserChangedListener(object :
            ApplySelectOrEdit.OnManagerUserChangedListener {
            override fun onManagerUserChanged(user: UserPojo?) {
                user?.let {
                    data.zhuanjian_chengpinbaohumodifyuserid = it.userid
                }
            }
        })
        chengpinZhenggaiDateEdit.setEnable(canEdit)
        chengpinZhenggaiDateEdit.setRequired(canEdit)
        chengpinZhenggaiDateEdit.updateDateText(
            data.zhuanjian_chengpinbaohumodifystartdate,
            data.zhuanjian_chengpinbaohumodifyenddate
        )
        chengpinZhenggaiDateEdit.setOnDateChangedListener { startDate, endDate ->
            onChengpinDateChanged(data, startDate, endDate)
        }

        //附件 检查结果
        updateOnlyImageAttachment(canEdit, jianchaImageEdit, jianchaImagesShow, 7, zhuanjianJianchaImageList, data.zhuanjian_images)
        jianchaDateEdit.setEnable(canEdit)
        jianchaDateEdit.setRequired(canEdit)
        // Uses a single date, inspectdate, while the three correction blocks use start and end
        // pairs.
        jianchaDateEdit.setDate(data.inspectdate)
        jianchaDateEdit.setOnDateChangedListener { startDate, endDate ->
            onJianchaDateChanged(data, startDate, endDate)
        }

        /** 确认 --- start **/
        if (data.state > 0) {
            //显示确认UI
            okView.visibility = View.VISIBLE
            //显示判定按钮
            if (data.type3shangwurespuserid > 0) {
                ok4View.visibility = View.VISIBLE
                updateType3OkButton(ok4, data.zhuanjian_shangwustate, data.type3shangwurespuserid, data.processinspectionid, 806)
            }
            updateType3OkButton(ok1, data.zhuanjian_zhiliangstate, data.type3zhiliangrespuserid, data.processinspectionid, 803)
            updateType3OkButton(ok2, data.zhuanjian_anquanstate, data.type3anquanrespuserid, data.processinspectionid, 804)
            updateType3OkButton(ok3, data.zhuanjian_wuzistate, data.type3wuzirespuserid, data.processinspectionid, 805)
        }

        // Download appears only when the quality, safety and wuzi states are all 1. The shangwu
        // state is also required, but only when a shangwu responsible user is set. Example: states
        // 1/1/1 with type3shangwurespuserid 0 shows it whatever zhuanjian_shangwustate is. The
        // same states with type3shangwurespuserid 12 and zhuanjian_shangwustate 0 hide it. The
        // view is never hidden here, so its default comes from the layout.
        if(data.zhuanjian_zhiliangstate == 1 && data.zhuanjian_anquanstate == 1 && data.zhuanjian_wuzistate == 1) {
            var can = true
            if(data.type3shangwurespuserid > 0) {
                can = can && data.zhuanjian_shangwustate == 1
            }
            if(can) {
                download.visibility = View.VISIBLE
                download.setOnClickListener {
                    onDownloadClicked(this@EditGongxuYanshouActivity, data, it)
                }
            }
        }

        submitContentEdit.setEnable(canEdit)
        submitContentEdit.setContent(if (canEdit) data.remark else Utils.toDisplayText(data.remark))
        submitContentEdit.setOnContentChangedListener { content ->
            onRemarkChanged(data, content)
        }
        // Unlike the image-only slots, this call takes both zhuanJianFileList and
        // zhuanJianImageList, with codes 1 and 8, filled from processinspectionfilelist.
        updateAttachment(canEdit, submitImageEdit, submitImagesShow, 1, 8, zhuanJianFileList, zhuanJianImageList, data.processinspectionfilelist)
        /** 确认 --- end **/

        binding.content.container.addView(rootView)
    }

}
