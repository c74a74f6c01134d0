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
import contracts.ActivityContracts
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
import common.TimeUtils

class EditGongxuYanshouActivity : BaseActivity() {
    private lateinit var binding: EditProcessAcceptanceBinding
    lateinit var context: EditGongxuYanshouActivity
    private var eventId = 0
    private var projectId = 0
    private var todoType = 0

    private val names: ArrayList<String> = arrayListOf(
        "自检", "互检/交接检", "专检",
    )
    private var user: User? = null
    private val fileList: MutableList<Attachment> = ArrayList()
    private val imageList: MutableList<ImagePojo> = ArrayList()
    private val submitFiles: MutableList<Attachment> = ArrayList()
    private val buweiImageList: MutableList<ImagePojo> = ArrayList()
    private val submitBuweiFiles: MutableList<Attachment> = ArrayList()
    private val jianchaImageList: MutableList<ImagePojo> = ArrayList()
    private val submitJianchaFiles: MutableList<Attachment> = ArrayList()
    private val zhenggaiImageList: MutableList<ImagePojo> = ArrayList()
    private val submitZhenggaiFiles: MutableList<Attachment> = ArrayList()
    private val zhiliangZhenggaiImageList: MutableList<ImagePojo> = ArrayList()
    private val submitZhiliangZhenggaiFiles: MutableList<Attachment> = ArrayList()
    private val anquanZhenggaiImageList: MutableList<ImagePojo> = ArrayList()
    private val submitAnquanZhenggaiFiles: MutableList<Attachment> = ArrayList()
    private val chengpinZhenggaiImageList: MutableList<ImagePojo> = ArrayList()
    private val submitChengpinZhenggaiFiles: MutableList<Attachment> = ArrayList()

    private val zhuanjianJianchaImageList: MutableList<ImagePojo> = ArrayList()
    private val submitZhuanjianJianchaFiles: MutableList<Attachment> = ArrayList()
    private val zhuanJianFileList: MutableList<Attachment> = ArrayList()
    private val zhuanJianImageList: MutableList<ImagePojo> = ArrayList()
    private val submitZhuanjianFiles: MutableList<Attachment> = ArrayList()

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

    private lateinit var data: GongxuYanshou
    private var type3Data: GongxuYanshou? = null
    var todoId = 0
    var imageType = 0
    private lateinit var compresser: CompressImage
    private var fileType = 0
    private var gid = 0
    var permissionType = 0

    /**
     * Registering in a property initializer runs during construction, which meets the AndroidX
     * rule that registerForActivityResult is called before the activity reaches STARTED.
     */
    @SuppressLint("Range")
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityContracts.StartActivityContract()) { result ->
            handleLauncherResult(this@EditGongxuYanshouActivity, result)
        }

    /**
     * Builds the specialist inspection (type 3) section and appends it to the form.
     */
    @SuppressLint("InflateParams")
    private fun addType3Item(canEdit: Boolean, data: GongxuYanshou) {
        // Inflating with a null parent drops the root's layout_ attributes from the XML, which is
        // why InflateParams is suppressed; the view only gets a parent at the final addView.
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
        // Only an editable section is stored in the activity fields. A read-only section never
        // replaces them, so the fields keep pointing at the last editable section built.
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
        // The project name comes from the current project, not from data.
        selectProject.content = TimeUtils.currentProjectName()
        applicant.title = "责任人"
        applicant.name = data.respnickname
        applicant.avatar = data.respavatar
        // The header appears only for type 30; every other type hides it.
        header.visibility = if (data.type == 30) View.VISIBLE else View.GONE
        selectZhihou.canEdit = canEdit
        // required follows canEdit, so a read-only section never marks a field as required.
        selectZhihou.required = canEdit
        selectZhihou.result = data.islag
        selectZhihou.onYesOrNoChangedListener3 = { result ->
            onZhihouChanged(data, zhihouTianshu, result)
        }
        zhihouTianshu.enable = canEdit
        zhihouTianshu.content = data.lagdays.toString()
        zhihouTianshu.required = canEdit
        // Only islag == 0 hides the day count; any other value, not just 1, shows it.
        zhihouTianshu.visibility = if (data.islag == 0) View.GONE else View.VISIBLE
        zhihouTianshu.onContentChangedListener = { content ->
            onZhihouDaysChanged(data, content)
        }

        selectZhiliang.canEdit = canEdit
        selectZhiliang.required = canEdit
        selectZhiliang.result = data.zhuanjian_zhiliangjianchaisok
        selectZhiliang.onYesOrNoChangedListener3 = { result ->
            onZhiliangJianchaChanged(data, noView, result)
        }
        // The rectification block hides only for exactly 1, so 0 or any unset value shows it. The
        // safety and protection blocks below follow the same rule.
        noView.visibility = if (data.zhuanjian_zhiliangjianchaisok == 1) View.GONE else View.VISIBLE
        editContent.enable = canEdit
        // Editable fields get the raw text so edits start from the stored value; read-only fields
        // show it through Utils.toDisplayText instead.
        editContent.content =
            if (canEdit) data.zhuanjian_zhiliangjianchamodifycontent else Utils.toDisplayText(
                data.zhuanjian_zhiliangjianchamodifycontent
            )
        editContent.onContentChangedListener = { content ->
            onZhiliangContentChanged(data, content)
        }
        // Codes 4, 5, 6 and 7 are each passed with their own image list, so no two image-only
        // attachments in this section share a list.
        updateOnlyImageAttachment(
            canEdit,
            editAttachment,
            showAttachment,
            4,
            zhiliangZhenggaiImageList,
            data.zhuanjian_zhiliangjianchamodifyimages
        )
        editUser.enable = canEdit
        editUser.content = data.zhuanjian_zhiliangjianchamodifyrespnickname
        editUser.required = canEdit
        // Each of the three user pickers gets the activity's projectId.
        editUser.projectId = projectId
        // The callback is given the same data instance the section displays.
        editUser.onManagerUserChangedListener = QualityInspectorSelectCallback(data)
        editDate.enable = canEdit
        editDate.required = canEdit
        editDate.updateDateText(
            data.zhuanjian_zhiliangjianchamodifystartdate,
            data.zhuanjian_zhiliangjianchamodifyenddate
        )
        editDate.onDateChangedListener = { startDate, endDate ->
            onZhiliangDateChanged(data, startDate, endDate)
        }

        selectJianchaWenming.canEdit = canEdit
        selectJianchaWenming.required = canEdit
        selectJianchaWenming.result = data.zhuanjian_anquansheshiisok
        selectJianchaWenming.onYesOrNoChangedListener3 = { result ->
            onAnquanChanged(data, noView2, result)
        }
        noView2.visibility =
            if (data.zhuanjian_anquansheshiisok == 1) View.GONE else View.VISIBLE
        editContent2.enable = canEdit
        editContent2.content = if (canEdit) data.zhuanjian_anquansheshimodifycontent else Utils.toDisplayText(data.zhuanjian_anquansheshimodifycontent)
        editContent2.onContentChangedListener = { content ->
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
        editUser2.enable = canEdit
        editUser2.content = data.zhuanjian_anquansheshimodifyrespnickname
        editUser2.required = canEdit
        editUser2.projectId = projectId
        editUser2.onManagerUserChangedListener = SafetyFacilityRespSelectCallback(data)
        editDate2.enable = canEdit
        editDate2.required = canEdit
        editDate2.updateDateText(
            data.zhuanjian_anquansheshimodifystartdate,
            data.zhuanjian_anquansheshimodifyenddate
        )
        editDate2.onDateChangedListener = { startDate, endDate ->
            onAnquanDateChanged(data, startDate, endDate)
        }

        selectJianchaChengpin.canEdit = canEdit
        selectJianchaChengpin.required = canEdit
        selectJianchaChengpin.result = data.zhuanjian_chengpinbaohuisok
        selectJianchaChengpin.onYesOrNoChangedListener3 = { result ->
            onChengpinChanged(data, noView3, result)
        }
        noView3.visibility = if (data.zhuanjian_chengpinbaohuisok == 1) View.GONE else View.VISIBLE
        editContent3.enable = canEdit
        editContent3.content = if (canEdit) data.zhuanjian_chengpinbaohumodifycontent else Utils.toDisplayText(data.zhuanjian_chengpinbaohumodifycontent)
        editContent3.onContentChangedListener = { content ->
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
        editUser3.enable = canEdit
        editUser3.content = data.zhuanjian_chengpinbaohumodifyrespnickname
        editUser3.required = canEdit
        editUser3.projectId = projectId
        editUser3.onManagerUserChangedListener = ProtectionRespSelectCallback(data)
        editDate3.enable = canEdit
        editDate3.required = canEdit
        editDate3.updateDateText(
            data.zhuanjian_chengpinbaohumodifystartdate,
            data.zhuanjian_chengpinbaohumodifyenddate
        )
        editDate3.onDateChangedListener = { startDate, endDate ->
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

        selectDate.enable = canEdit
        selectDate.required = canEdit
        // This date widget takes a single value from inspectdate, unlike the start and end pairs
        // used above.
        selectDate.date = data.inspectdate
        selectDate.onDateChangedListener = { startDate, endDate ->
            onJianchaDateChanged(data, startDate, endDate)
        }

        // Approval buttons appear only once state is above zero. The 806 button also needs
        // type3shangwurespuserid above zero, while 803, 804 and 805 always appear inside this
        // branch.
        if (data.state > 0) {
            okView.visibility = View.VISIBLE
            if (data.type3shangwurespuserid > 0) {
                ok4View.visibility = View.VISIBLE
                updateType3OkButton(ok4, data.zhuanjian_shangwustate, data.type3shangwurespuserid, data.processinspectionid, 806)
            }
            // The quality, safety and materials buttons each receive their own state, responsible
            // user and code, along with the shared processinspectionid.
            updateType3OkButton(ok1, data.zhuanjian_zhiliangstate, data.type3zhiliangrespuserid, data.processinspectionid, 803)
            updateType3OkButton(ok2, data.zhuanjian_anquanstate, data.type3anquanrespuserid, data.processinspectionid, 804)
            updateType3OkButton(ok3, data.zhuanjian_wuzistate, data.type3wuzirespuserid, data.processinspectionid, 805)
        }

        // Download is offered only once every responsible party has approved.
        var show = false
        // All three states must equal exactly 1; any other value, including 0, keeps show false.
        if (data.zhuanjian_zhiliangstate == 1 && data.zhuanjian_anquanstate == 1 && data.zhuanjian_wuzistate == 1) {
            show = true
        }
        // The fourth approval counts only when its responsible user is set. With the three states
        // all 1 and type3shangwurespuserid 0, download shows. With type3shangwurespuserid 12 and
        // zhuanjian_shangwustate 0, it stays hidden.
        if (data.type3shangwurespuserid > 0) {
            show = show && data.zhuanjian_shangwustate == 1
        }
        // Nothing here hides download when show is false, so its visibility stays whatever the
        // freshly inflated layout sets.
        if (show) {
            download.visibility = View.VISIBLE
            download.setOnClickListener {
                onDownloadClicked(this@EditGongxuYanshouActivity, data, it)
            }
        }
        remark.enable = canEdit
        remark.content = if (canEdit) data.remark else Utils.toDisplayText(data.remark)
        remark.onContentChangedListener = { content ->
            onRemarkChanged(data, content)
        }
        // Unlike the image-only calls, this one takes both codes 1 and 8 and both a file list and
        // an image list, seeded from processinspectionfilelist.
        updateAttachment(canEdit, attachment, attachmentShow, 1, 8, zhuanJianFileList, zhuanJianImageList, data.processinspectionfilelist)
        // Each call appends a new view without clearing the container, so calling it twice puts
        // two type 3 sections on screen.
        binding.type3View.container.addView(view)
    }

}
