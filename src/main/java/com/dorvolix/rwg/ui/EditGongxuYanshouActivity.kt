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
import com.nortetec.redhat.base.data.UserPojo
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Attachment
import com.nortetec.redhat.data.GongxuYanshou
import com.nortetec.redhat.data.User
import com.nortetec.redhat.util.CompressImage
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.wuzi.WuziYesOrNoEdit3
import databinding.ActivityEditGongxuYanshouBinding
import android.content.Context
import android.view.inputmethod.InputMethodManager
import com.nortetec.redhat.base.widget.DeleteConfirmDialog
import com.nortetec.redhat.helper.DatabaseHelper
import listener.ManagerUserChangedListener
import android.provider.MediaStore
import android.provider.OpenableColumns
import androidx.activity.result.ActivityResult
import callback.PermissionCallback
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import utils.DateUtils
import utils.FilePathUtils
import com.nortetec.redhat.base.eventbus.SystemEvent
import org.greenrobot.eventbus.EventBus
import com.nortetec.redhat.apply.ApplyAttachmentListener
import android.graphics.Color
import android.text.TextUtils
import com.nortetec.redhat.data.Disagree
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import android.os.Bundle

// Edits a process acceptance record: refreshes the detail screen, lists disagreements,
// manages the type-3 confirm button and uploads images and files.
class EditGongxuYanshouActivity : BaseActivity() {

    /**
     * Record id from the intent extra "gid". A value above zero makes init fetch the record with
     * loadDetail and makes saveHetongJiesuan call the update API; zero means a fresh record and
     * the add API. For type 3, saveHetongJiesuan overwrites it with type3Data's
     * processinspectionid before that choice, so a type-3 save with type3Data null sets it to 0.
     */
    private var gid: Int = 0
    private var todoId: Int = 0
    /**
     * Compared with the code passed to updateType3OkButton. When it is above zero, the responsible
     * user sees the actionable label only if it equals that code, and the waiting label otherwise.
     */
    private var todoType: Int = 0
    private var projectId: Int = 0
    /**
     * Event id from the intent; a successful add posts SystemEvent(42, eventId) only when it is
     * above zero.
     */
    private var eventId: Int = 0
    /**
     * Target for a picked file, set by onAddFile in updateAttachment. 1 sends the file to
     * zhuanJianFileList and the type-3 widget, with uploader details filled in; 0 sends it to
     * fileList and binding.attachmentEdit.
     */
    private var fileType: Int = 0
    /**
     * Target for picked images: 0 imageList, 1 buweiImageList, 2 jianchaImageList, 3
     * zhenggaiImageList, 4 to 6 the three type-3 correction lists, 7 zhuanjianJianchaImageList, 8
     * zhuanJianImageList. Both onLauncherResult and the compression listener read it, so the value
     * must stay the same from picking until compression ends. updateAttachment sets 0 or 8; values
     * 1 to 7 are the type numbers handed to updateOnlyImageAttachment.
     */
    private var imageType: Int = 0
    /**
     * Set to 0 by onAddImage and to 1 by onAddFile. requestPermissionIfNeed opens the image picker
     * for 0 and the file picker otherwise, and onLauncherResult uses the same test to treat the
     * result as images or as one file.
     */
    private var permissionType: Int = 0
    private lateinit var binding: ActivityEditGongxuYanshouBinding
    /**
     * Assigned in init for a new record, or in loadDetail's success callback. Reading it before
     * then throws, and every form, listener and save step reads this object.
     */
    private lateinit var data: GongxuYanshou
    /**
     * Set to this in onCreate; used as the Context for widget refresh calls made from callbacks.
     */
    private lateinit var context: EditGongxuYanshouActivity

    /**
     * Title bar text for types 1, 2 and 3, read as names[data.type - 1] in updateDetail, so type 2
     * shows the second entry.
     */
    private val names = arrayListOf("自检", "互检/交接检", "专检")
    /**
     * Logged-in user, read from DatabaseHelper in init. When it is null, user?.userid is null, so
     * canEdit denies editing to everything except a new type-0 record, and updateType3OkButton
     * never shows an actionable label.
     */
    private var user: User? = null

    /**
     * General attachments of the screen. updateAttachment splits existing ones into fileList
     * (non-image types) and imageList (type 0), and onLauncherResult appends new picks.
     * checkUploadState rebuilds submitFiles from entries with a non-empty url, files first and
     * then images; the list is sent for every type except 3.
     */
    private val fileList = mutableListOf<Attachment>()
    private val imageList = mutableListOf<ImagePojo>()
    private val submitFiles  = mutableListOf<Attachment>()

    /**
     * Each ImagePojo list below is what the user sees and edits. Its submit partner is rebuilt
     * from it by the matching check*UploadState method once no entry is pending, and
     * saveHetongJiesuan sends only the submit lists, joined by zipImageUrl.
     */
    private val buweiImageList = mutableListOf<ImagePojo>()
    private val submitBuweiFiles = mutableListOf<Attachment>()

    private val jianchaImageList = mutableListOf<ImagePojo>()
    private val submitJianchaFiles = mutableListOf<Attachment>()

    private val zhenggaiImageList = mutableListOf<ImagePojo>()
    private val submitZhenggaiFiles = mutableListOf<Attachment>()

    //*******************以下是类型3用到的变量***********************
    //质检整改的图片数据
    private val zhiliangZhenggaiImageList = mutableListOf<ImagePojo>()
    //提交用到的 质检整改用的图片
    private val submitZhiliangZhenggaiFiles = mutableListOf<Attachment>()
    /**
     * The editAttachment references are set only for the editable type-3 section in addType3Item.
     * They are where the compression listener and the file result send refreshes for image types 4
     * to 8 and fileType 1; while they are null, those safe calls do nothing.
     */
    private var editAttachment: ApplyAttachmentEdit? = null
    private var showAttachment: ApplyAttachmentShow? = null

    //安全设施整改的图片数据
    private val anquanZhenggaiImageList = mutableListOf<ImagePojo>()
    //提交用到的 安全设施整改图片
    private val submitAnquanZhenggaiFiles = mutableListOf<Attachment>()
    //安全整改附件
    private var editAttachment2: ApplyAttachmentEdit? = null
    private var showAttachment2: ApplyAttachmentShow? = null

    //成品保护整改的图片数据
    private val chengpinZhenggaiImageList = mutableListOf<ImagePojo>()
    //提交用到的 成品保护整改图片
    private val submitChengpinZhenggaiFiles = mutableListOf<Attachment>()
    //成品保护整改附件
    private var editAttachment3: ApplyAttachmentEdit? = null
    private var showAttachment3: ApplyAttachmentShow? = null

    //专检员复查的图片数据
    private val zhuanjianJianchaImageList = mutableListOf<ImagePojo>()
    //提交用到的 专检员复查图片
    private val submitZhuanjianJianchaFiles = mutableListOf<Attachment>()
    //专检检查附件
    private var editJianchaAttachment: ApplyAttachmentEdit? = null
    private var showJianchaAttachment: ApplyAttachmentShow? = null

    //专检添加的附件
    private val zhuanJianFileList = mutableListOf<Attachment>()
    //专检添加的图片
    private val zhuanJianImageList = mutableListOf<ImagePojo>()
    //提交用到的 专检附件
    private val submitZhuanjianFiles = mutableListOf<Attachment>()
    //专检附件
    private var editZhuanjianAttachment: ApplyAttachmentEdit? = null
    private var showZhuanjianAttachment: ApplyAttachmentShow? = null

    /**
     * Created in init. Its listener shows loading when compression starts and, on completion,
     * refreshes the widget chosen by the current imageType.
     */
    private lateinit var compresser: CompressImage
    /**
     * The type-3 record whose section is editable, set in addType3Item. Type-3 validation and the
     * type-3 parameters in saveHetongJiesuan read from it, and it stays null when no section is
     * editable.
     */
    private var type3Data: GongxuYanshou? = null

    /**
     * Registered as a property initializer, so registration happens while the activity is
     * constructed and before it starts, as the AndroidX result API requires. Both pickers share
     * this launcher, and onLauncherResult tells their results apart by permissionType.
     */
    @SuppressLint("Range")
    private val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onLauncherResult(this, result)
        }

    /**
     * Inflates one item_zhuan_jian section for a type-3 record, fills each widget from data, and
     * wires listeners that write changes back into that same object. The section is then appended
     * to binding.content.container, so sections appear in call order. canEdit drives enabling and
     * required marks on every field. The three check groups share one pattern: a yes/no value, a
     * correction block that is visible unless the value is 1, content text, images of type 4, 5 or
     * 6, a responsible user and a date range. Inflating with a null parent means the layout root's
     * own layout params are not applied.
     */
    @SuppressLint("InflateParams")
    private fun addType3Item(canEdit: Boolean, data: GongxuYanshou) {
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

        if (canEdit) {
            // 可以编辑的情况下才记录
            this.type3Data = data
            // Stored so that images of types 4 to 8, and files of fileType 1, reach this section's
            // widgets. initType3 passes canEdit true to at most one section, so these never point
            // at a read-only section.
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

        // The project name comes from AppTitles, not from data.
        projectName.setContent(AppTitles.projectName())
        applicant.setTitle("责任人")
        applicant.setName(data.respnickname)
        applicant.setAvatar(data.respavatar)
        // The header is shown only when data.type is exactly 30; any other value hides it.
        header.visibility = if (data.type == 30) View.VISIBLE else View.GONE

        // 质后
        zhihouYesOrNoEdit.setCanEdit(canEdit)
        // The yes/no value goes straight into data.islag through onZhihouChanged, which also
        // toggles the days field. The days field starts hidden when islag is 0 and visible for any
        // other value.
        zhihouYesOrNoEdit.setRequired(canEdit)
        zhihouYesOrNoEdit.setResult(data.islag)
        zhihouYesOrNoEdit.setOnYesOrNoChangedListener3 { result ->
            onZhihouChanged(data, zhihouDays, result)
        }
        zhihouDays.setEnable(canEdit)
        // lagdays is an Int shown as text, so an unset value shows as 0; edits are parsed back by
        // onZhihouDaysChanged.
        zhihouDays.setContent(data.lagdays.toString())
        zhihouDays.setRequired(canEdit)
        zhihouDays.visibility = if (data.islag == 0) View.GONE else View.VISIBLE
        zhihouDays.setOnContentChangedListener { content ->
            onZhihouDaysChanged(data, content)
        }

        //质量
        zhiliangYesOrNoEdit.setCanEdit(canEdit)
        zhiliangYesOrNoEdit.setRequired(canEdit)
        zhiliangYesOrNoEdit.setResult(data.zhuanjian_zhiliangjianchaisok)
        zhiliangYesOrNoEdit.setOnYesOrNoChangedListener3 { result ->
            onZhiliangJianchaChanged(data, zhuanjianZhiliangNoView, result)
        }
        // The correction block is hidden only when the check value is exactly 1. Zero and any
        // other value keep it visible. This is the initial state; onZhiliangJianchaChanged handles
        // later changes.
        zhuanjianZhiliangNoView.visibility =
            if (data.zhuanjian_zhiliangjianchaisok == 1) View.GONE else View.VISIBLE
        // Editable sections show the raw stored text so that editing starts from it unchanged;
        // read-only sections show Utils.toDisplayText of it. The same split is used for the other
        // two content fields and for the remark.
        zhiliangZhenggaiContentEdit.setEnable(canEdit)
        zhiliangZhenggaiContentEdit.setContent(if (canEdit) data.zhuanjian_zhiliangjianchamodifycontent else Utils.toDisplayText(
            data.zhuanjian_zhiliangjianchamodifycontent
        ))
        zhiliangZhenggaiContentEdit.setOnContentChangedListener { content ->
            onZhiliangContentChanged(data, content)
        }
        // Type 4 ties this widget to zhiliangZhenggaiImageList. onLauncherResult adds picked
        // images to that list, and the compression listener refreshes editAttachment, which is
        // this widget when the section is editable.
        updateOnlyImageAttachment(
            canEdit, zhiliangZhenggaiImageEdit, zhiliangZhenggaiImagesShow,
            4, zhiliangZhenggaiImageList, data.zhuanjian_zhiliangjianchamodifyimages
        )
        zhiliangZhenggaiUserEdit.setEnable(canEdit)
        zhiliangZhenggaiUserEdit.setContent(data.zhuanjian_zhiliangjianchamodifyrespnickname)
        zhiliangZhenggaiUserEdit.setRequired(canEdit)
        zhiliangZhenggaiUserEdit.setProjectId(projectId)
        // Only the user id is written back, and a null selection leaves the id as it was. The
        // nickname sent on save is still the one loaded with the record. saveHetongJiesuanIfNeed
        // rejects an id of 0 when the quality check value is 0.
        zhiliangZhenggaiUserEdit.setOnManagerUserChangedListener(object :
            ApplySelectOrEdit.OnManagerUserChangedListener {
            override fun onManagerUserChanged(user: UserPojo?) {
                user?.let {
                    data.zhuanjian_zhiliangjianchamodifyrespuserid = it.userid
                }
            }
        })
        zhiliangZhenggaiDateEdit.setEnable(canEdit)
        zhiliangZhenggaiDateEdit.setRequired(canEdit)
        // Shows the stored start and end dates. onZhiliangDateChanged stores both, but validation
        // only requires the start date to be non-empty.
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
            onAnquanChanged(data, zhuanjianAnquanNoView, result)
        }
        // Same rule as the quality block: the correction block is hidden only for exactly 1.
        zhuanjianAnquanNoView.visibility =
            if (data.zhuanjian_anquansheshiisok == 1) View.GONE else View.VISIBLE
        anquanZhenggaiContentEdit.setEnable(canEdit)
        anquanZhenggaiContentEdit.setContent(if (canEdit) data.zhuanjian_anquansheshimodifycontent else Utils.toDisplayText(
            data.zhuanjian_anquansheshimodifycontent
        ))
        anquanZhenggaiContentEdit.setOnContentChangedListener { content ->
            onAnquanContentChanged(data, content)
        }
        // Type 5 routes picked images to anquanZhenggaiImageList and refreshes through
        // editAttachment2.
        updateOnlyImageAttachment(
            canEdit, anquanZhenggaiImageEdit, anquanZhenggaiImagesShow,
            5, anquanZhenggaiImageList, data.zhuanjian_anquansheshimodifyimages
        )
        anquanZhenggaiUserEdit.setEnable(canEdit)
        anquanZhenggaiUserEdit.setContent(data.zhuanjian_anquansheshimodifyrespnickname)
        anquanZhenggaiUserEdit.setRequired(canEdit)
        anquanZhenggaiUserEdit.setProjectId(projectId)
        // As with the quality responsible, only the id is written back and a null selection is
        // ignored.
        anquanZhenggaiUserEdit.setOnManagerUserChangedListener(object :
            ApplySelectOrEdit.OnManagerUserChangedListener {
            override fun onManagerUserChanged(user: UserPojo?) {
                user?.let {
                    data.zhuanjian_anquansheshimodifyrespuserid = it.userid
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
            onChengpinChanged(data, zhuanjianChengpinNoView, result)
        }
        zhuanjianChengpinNoView.visibility =
            if (data.zhuanjian_chengpinbaohuisok == 1) View.GONE else View.VISIBLE
        chengpinZhenggaiContentEdit.setEnable(canEdit)
        chengpinZhenggaiContentEdit.setContent(if (canEdit) data.zhuanjian_chengpinbaohumodifycontent else Utils.toDisplayText(
            data.zhuanjian_chengpinbaohumodifycontent
        ))
        chengpinZhenggaiContentEdit.setOnContentChangedListener { content ->
            onChengpinContentChanged(data, content)
        }
        // Type 6 routes picked images to chengpinZhenggaiImageList and refreshes through
        // editAttachment3.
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
                    data.zhuanjian_chengpinbaohumodifyrespuserid = it.userid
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
        // The check images above use type 7, which routes them to zhuanjianJianchaImageList
        // through editJianchaAttachment. A change in this date editor stores only the end value
        // into inspectdate; validation requires it, and save sends it with dots turned into
        // dashes.
        jianchaDateEdit.setEnable(canEdit)
        jianchaDateEdit.setRequired(canEdit)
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
                // The fourth button appears only when its responsible user id is above zero. The
                // same id decides whether its state counts toward the download condition below.
                ok4View.visibility = View.VISIBLE
                updateType3OkButton(ok4, data.zhuanjian_shangwustate, data.type3shangwurespuserid, data.processinspectionid, 806)
            }
            // The confirm area shows only when data.state is above zero. Each button gets its own
            // state, its responsible user id, the record's processinspectionid and a code from 803
            // to 806; the click handler in updateType3OkButton maps that code to 1 to 4 for the
            // confirm request.
            updateType3OkButton(ok1, data.zhuanjian_zhiliangstate, data.type3zhiliangrespuserid, data.processinspectionid, 803)
            updateType3OkButton(ok2, data.zhuanjian_anquanstate, data.type3anquanrespuserid, data.processinspectionid, 804)
            updateType3OkButton(ok3, data.zhuanjian_wuzistate, data.type3wuzirespuserid, data.processinspectionid, 805)
        }

        // Download appears only when all three states are exactly 1 and, if the fourth responsible
        // user is assigned, that state is 1 too. Example: states 1, 1, 1 with
        // type3shangwurespuserid 0 show the button; the same states with an assigned fourth user
        // whose state is 0 keep it hidden.
        if(data.zhuanjian_zhiliangstate == 1 && data.zhuanjian_anquanstate == 1 && data.zhuanjian_wuzistate == 1) {
            var can = true
            if(data.type3shangwurespuserid > 0) {
                can = can && data.zhuanjian_shangwustate == 1
            }
            if(can) {
                download.visibility = View.VISIBLE
                download.setOnClickListener {
                    onDownloadClicked(data, it)
                }
            }
        }

        // The remark goes into this section's own data object; saveHetongJiesuan reads it as
        // type3Data.remark.
        submitContentEdit.setEnable(canEdit)
        submitContentEdit.setContent(if (canEdit) data.remark else Utils.toDisplayText(data.remark))
        submitContentEdit.setOnContentChangedListener { content ->
            onRemarkChanged(data, content)
        }
        // File index 1 and image index 8 send picked files to zhuanJianFileList and images to
        // zhuanJianImageList, both refreshed through editZhuanjianAttachment. When the section is
        // editable, data.processinspectionfilelist is split between those two lists.
        updateAttachment(canEdit, submitImageEdit, submitImagesShow, 1, 8, zhuanJianFileList, zhuanJianImageList, data.processinspectionfilelist)
        /** 确认 --- end **/

        binding.content.container.addView(rootView)
    }

    /**
     * Returns false for state -1 or 3. For type 0, an existing record (gid above zero) is editable
     * only by type3respuserid, and a new one by anyone; every other type is editable only by
     * respuserid. Example: type 2, state 1 and a user id equal to respuserid give true; state 3
     * gives false whoever the user is.
     */
    private fun canEdit(): Boolean {
        if (data.state == -1 || data.state == 3)  return false
        if (data.type == 0) {
            if (gid > 0 && user?.userid != data.type3respuserid)  return false
        } else {
            if (user?.userid != data.respuserid)  return false
        }
        return true
    }

    /**
     * Stores the chosen value as islag, hides the days field for 0 and shows it for any other
     * value. lagdays is kept while hidden and is still sent on save.
     */
    private fun onZhihouChanged(data: GongxuYanshou, applyNormalEdit: ApplyNormalEdit, position: Int) {
        data.islag = position
        applyNormalEdit.visibility =
            if (position == 0) View.GONE
            else View.VISIBLE
    }

    /**
     * Stores the days parsed by Utils.parseIntOrDefault into lagdays. When islag is 1,
     * saveHetongJiesuanIfNeed rejects a stored value of 0 or less.
     */
    private fun onZhihouDaysChanged(data: GongxuYanshou, c: String) {
        data.lagdays = Utils.parseIntOrDefault(c)
    }

    /**
     * Hides the correction block only for exactly 1, matching the initial rule in addType3Item.
     * Validation asks for correction details only when the value is exactly 0.
     */
    private fun onZhiliangJianchaChanged(data: GongxuYanshou, rle: LinearLayout, position: Int) {
        data.zhuanjian_zhiliangjianchaisok = position
        rle.visibility =
            if (position == 1) View.GONE
            else View.VISIBLE
    }

    private fun onZhiliangContentChanged(data: GongxuYanshou, c: String?) {
        data.zhuanjian_zhiliangjianchamodifycontent = c
    }

    /**
     * Stores both ends of the quality correction range; save sends them with dots replaced by
     * dashes.
     */
    private fun onZhiliangDateChanged(data: GongxuYanshou, s: String?, e: String?) {
        data.zhuanjian_zhiliangjianchamodifystartdate = s
        data.zhuanjian_zhiliangjianchamodifyenddate = e
    }

    /**
     * Same as onZhiliangJianchaChanged, for the second check group.
     */
    private fun onAnquanChanged(data: GongxuYanshou, rle: LinearLayout, position: Int) {
        data.zhuanjian_anquansheshiisok = position
        rle.visibility =
            if (position == 1) View.GONE
            else View.VISIBLE
    }

    private fun onAnquanContentChanged(data: GongxuYanshou, c: String?) {
        data.zhuanjian_anquansheshimodifycontent = c
    }

    private fun onAnquanDateChanged(data: GongxuYanshou, s: String?, e: String?) {
        data.zhuanjian_anquansheshimodifystartdate = s
        data.zhuanjian_anquansheshimodifyenddate = e
    }

    /**
     * Same as onZhiliangJianchaChanged, for the third check group.
     */
    private fun onChengpinChanged(data: GongxuYanshou, rle: LinearLayout, position: Int) {
        data.zhuanjian_chengpinbaohuisok = position
        rle.visibility =
            if (position == 1) View.GONE
            else View.VISIBLE
    }

    private fun onChengpinContentChanged(data: GongxuYanshou, c: String?) {
        data.zhuanjian_chengpinbaohumodifycontent = c
    }

    private fun onChengpinDateChanged(data: GongxuYanshou, s: String?, e: String?) {
        data.zhuanjian_chengpinbaohumodifystartdate = s
        data.zhuanjian_chengpinbaohumodifyenddate = e
    }

    /**
     * Only the end value is kept as inspectdate; the start value is ignored.
     */
    private fun onJianchaDateChanged(data: GongxuYanshou, s: String?, e: String?) {
        data.inspectdate = e
    }

    /**
     * Downloads using this section's processinspectionid, which may belong to a child record
     * rather than to the screen's gid.
     */
    private fun onDownloadClicked(data: GongxuYanshou, v: View) {
        downloadExcel(data.processinspectionid)
    }

    /**
     * Writes into this section's own record; for type 3, only type3Data's remark is sent.
     */
    private fun onRemarkChanged(data: GongxuYanshou, c: String?) {
        data.remark = c
    }

    /**
     * Runs after each type-1 image is marked. return@forEach only ends the current lambda call, so
     * every entry is visited and b becomes false if any entry has isUpload false. When none is
     * pending, it rebuilds submitBuweiFiles from entries with a non-empty url, each as a type-0
     * attachment, then moves on to the general attachments. Example: with two images, a call made
     * while the second is still unmarked stops; only a call made after both are marked continues
     * the chain.
     */
    private fun checkType1UploadState() {
        var b = true
        buweiImageList.forEach {
            if (!it.isUpload) {
                b = false
                return@forEach
            }
        }
        if (b) {
            submitBuweiFiles.clear()
            buweiImageList.forEach {
                if (!it.url.isNullOrEmpty()) {
                    submitBuweiFiles.add(Attachment().apply {
                        type = 0
                        fileurl = it.url
                    })
                }
            }
            uploadAttachmentIfNeed()
        }
    }

    /**
     * Same pattern for type 2, except that both jianchaImageList and zhenggaiImageList must be
     * done before either submit list is rebuilt.
     */
    private fun checkType2UploadState() {
        var b = true
        jianchaImageList.forEach {
            if (!it.isUpload) {
                b = false
                return@forEach
            }
        }
        zhenggaiImageList.forEach {
            if (!it.isUpload) {
                b = false
                return@forEach
            }
        }
        if (b) {
            submitJianchaFiles.clear()
            jianchaImageList.forEach {
                if (!it.url.isNullOrEmpty()) {
                    submitJianchaFiles.add(Attachment().apply {
                        type = 0
                        fileurl = it.url
                    })
                }
            }
            submitZhenggaiFiles.clear()
            zhenggaiImageList.forEach {
                if (!it.url.isNullOrEmpty()) {
                    submitZhenggaiFiles.add(Attachment().apply {
                        type = 0
                        fileurl = it.url
                    })
                }
            }
            uploadAttachmentIfNeed()
        }
    }

    /**
     * Type-3 version over six lists. Lists that uploadType3IfNeed did not send were already marked
     * uploaded there, so they do not hold this check back. Images still contribute any url they
     * already have, even when their list was not sent. Files in zhuanJianFileList with a non-empty
     * fileurl are kept as they are and placed before the images in submitZhuanjianFiles.
     */
    private fun checkType3UploadState() {
        var b = true
        zhiliangZhenggaiImageList.forEach {
            if (!it.isUpload) {
                b = false
                return@forEach
            }
        }
        anquanZhenggaiImageList.forEach {
            if (!it.isUpload) {
                b = false
                return@forEach
            }
        }
        chengpinZhenggaiImageList.forEach {
            if (!it.isUpload) {
                b = false
                return@forEach
            }
        }
        zhuanjianJianchaImageList.forEach {
            if (!it.isUpload) {
                b = false
                return@forEach
            }
        }
        zhuanJianImageList.forEach {
            if (!it.isUpload) {
                b = false
                return@forEach
            }
        }
        zhuanJianFileList.forEach {
            if (!it.isUpload) {
                b = false
                return@forEach
            }
        }
        if (b) {
            submitZhiliangZhenggaiFiles.clear()
            zhiliangZhenggaiImageList.forEach {
                if (!it.url.isNullOrEmpty()) {
                    submitZhiliangZhenggaiFiles.add(Attachment().apply {
                        type = 0
                        fileurl = it.url
                    })
                }
            }
            submitAnquanZhenggaiFiles.clear()
            anquanZhenggaiImageList.forEach {
                if (!it.url.isNullOrEmpty()) {
                    submitAnquanZhenggaiFiles.add(Attachment().apply {
                        type = 0
                        fileurl = it.url
                    })
                }
            }
            submitChengpinZhenggaiFiles.clear()
            chengpinZhenggaiImageList.forEach {
                if (!it.url.isNullOrEmpty()) {
                    submitChengpinZhenggaiFiles.add(Attachment().apply {
                        type = 0
                        fileurl = it.url
                    })
                }
            }
            submitZhuanjianJianchaFiles.clear()
            zhuanjianJianchaImageList.forEach {
                if (!it.url.isNullOrEmpty()) {
                    submitZhuanjianJianchaFiles.add(Attachment().apply {
                        type = 0
                        fileurl = it.url
                    })
                }
            }
            submitZhuanjianFiles.clear()
            zhuanJianFileList.forEach {
                if (!it.fileurl.isNullOrEmpty()) submitZhuanjianFiles.add(it)
            }
            zhuanJianImageList.forEach {
                if (!it.url.isNullOrEmpty()) {
                    submitZhuanjianFiles.add(Attachment().apply {
                        type = 0
                        fileurl = it.url
                    })
                }
            }
            uploadAttachmentIfNeed()
        }
    }

    /**
     * Final check of the chain. Once every general image and file is marked, it rebuilds
     * submitFiles (files with a non-empty fileurl first, then images as type-0 attachments) and
     * calls saveHetongJiesuan. Like the other checks, it may be reached several times and proceeds
     * only when nothing is pending.
     */
    private fun checkUploadState() {
        var b = true
        imageList.forEach {
            if (!it.isUpload) {
                b = false
                return@forEach
            }
        }
        fileList.forEach {
            if (!it.isUpload) {
                b = false
                return@forEach
            }
        }
        if (b) {
            submitFiles.clear()
            fileList.forEach {
                if (!it.fileurl.isNullOrEmpty()) submitFiles.add(it)
            }
            imageList.forEach {
                if (!it.url.isNullOrEmpty()) {
                    submitFiles.add(Attachment().apply {
                        type = 0
                        fileurl = it.url
                    })
                }
            }
            saveHetongJiesuan()
        }
    }

    /**
     * Asks for download permission through Utils, passing a DownloadExcelCallback that holds the
     * id and this activity; what follows a grant is up to that callback.
     */
    private fun downloadExcel(id: Int) {
        Utils.requestDownloadPermission(this, permissionManager, DownloadExcelCallback(id, this))
    }

    private fun downloadFile(url: String) {
        Utils.downloadToDocuments(this, url)
    }

    /**
     * Hides the soft keyboard only when the input method is active and a focused view has a window
     * token. It runs before a picker opens and before uploads start.
     */
    private fun hideKeyboard() {
        (this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).run {
            if (isActive && currentFocus != null) {
                if (currentFocus!!.windowToken != null) {
                    hideSoftInputFromWindow(currentFocus!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
        }
    }
    private fun init() {
        gid = intent.getIntExtra("gid", 0)
        todoId = intent.getIntExtra("todoId", 0)
        todoType = intent.getIntExtra("todoType", 0)
        projectId = intent.getIntExtra("pid", 0)
        eventId = intent.getIntExtra("eventId", 0)
        // Read once; canEdit and updateType3OkButton compare against this copy.
        user = DatabaseHelper.getInstance().findUser()
        compresser = CompressImage(this)
        // One listener serves every image list. onCompleted uses the current imageType, so it
        // refreshes the widget whose list was last picked into.
        compresser.setOnCompressCompletedListener(object : CompressImage.OnCompressCompletedListener {
            override fun onStart() {
                showLoading()
            }

            override fun onCompleted() {
                hideLoading()
                // Cases 4 to 8 use the nullable section references, so they refresh only when an
                // editable type-3 section has set them.
                when (imageType) {
                    0 -> binding.editAttachment.updateImages(context, imageList)
                    1 -> binding.type1View.editBuwei.updateImages(context, buweiImageList)
                    //检查
                    2 -> binding.type2View.editJianchaAttachment.updateImages(context, jianchaImageList)
                    //整改
                    3 -> binding.type2View.editContentAttachment.updateImages(context, zhenggaiImageList)
                    4 -> editAttachment?.updateImages(context, zhiliangZhenggaiImageList)
                    5 -> editAttachment2?.updateImages(context, anquanZhenggaiImageList)
                    6 -> editAttachment3?.updateImages(context, chengpinZhenggaiImageList)
                    7 -> editJianchaAttachment?.updateImages(context, zhuanjianJianchaImageList)
                    8 -> editZhuanjianAttachment?.updateImages(context, zhuanJianImageList)
                }
            }
        })
        // For type 3 with type3Data.state above zero, saving is first confirmed in a dialog.
        // Validation and upload start only from the confirm listener.
        binding.submit.setOnClickListener(View.OnClickListener {
            //专检结果已有状态时，修改需确认
            if (data.type == 3) {
                if (type3Data?.state!! > 0) {
                    val d = DeleteConfirmDialog.Builder(this)
                    d.setMessage("专检结果修改后需对应责任人重新确认，是否保存修改？")
                    d.setOnConfirmListener { dialog, which ->
                        dialog.dismiss()
                        saveHetongJiesuanIfNeed()
                    }
                    d.create().show()
                    return@OnClickListener
                }
            }
            saveHetongJiesuanIfNeed()
        })
        binding.projectName.setContent(AppTitles.titleContent())
        // An existing record is fetched asynchronously, and the screen is filled in loadDetail's
        // callback. A new record starts from GongxuYanshou's defaults and is shown at once.
        if (gid > 0) {
            loadDetail()
        } else {
            data = GongxuYanshou()
            updateDetail()
        }
    }

    // Shows the type-0 form and binds each field to the matching property of data.
    private fun initType0(){
        // Required marks go on title, part, content, type1RespEdit, type3RespEdit,
        // type3ZhiliangRespEdit, type3AnquanRespEdit, type3WuziRespEdit and the date, matching the
        // checks in saveHetongJiesuanIfNeed. type2RespEdit and type3ShangwuRespEdit get no
        // required mark and are not checked.
        binding.layoutType0.root.visibility = View.VISIBLE
        binding.layoutType0.titleEdit.setEnable(canEdit())
        binding.layoutType0.titleEdit.setContent(data.title)
        binding.layoutType0.titleEdit.setRequired(canEdit())
        binding.layoutType0.titleEdit.setOnContentChangedListener { data.title = it }
        binding.layoutType0.partEdit.setEnable(canEdit())
        binding.layoutType0.partEdit.setContent(data.part)
        binding.layoutType0.partEdit.setRequired(canEdit())
        binding.layoutType0.partEdit.setOnContentChangedListener { data.part = it }
        binding.layoutType0.contentEdit.setEnable(canEdit())
        binding.layoutType0.contentEdit.setContent(data.content)
        binding.layoutType0.contentEdit.setRequired(canEdit())
        binding.layoutType0.contentEdit.setOnContentChangedListener { data.content = it }
        binding.layoutType0.type1RespEdit.setEnable(canEdit())
        binding.layoutType0.type1RespEdit.setContent(data.type1respnickname)
        binding.layoutType0.type1RespEdit.setRequired(canEdit())
        binding.layoutType0.type1RespEdit.setProjectId(projectId)
        // Every responsible picker stores both the id and the name from the Filter, and save sends
        // both.
        binding.layoutType0.type1RespEdit.setOnManagerUserChangedListener(object: ManagerUserChangedListener {
            override fun onManagerUserChanged(filter: com.dorvolix.rwg.data.Filter) {
                data.type1respuserid = filter.id
                data.type1respnickname = filter.name


            }
        })
        binding.layoutType0.type2RespEdit.setEnable(canEdit())
        binding.layoutType0.type2RespEdit.setContent(data.type2respnickname)
        binding.layoutType0.type2RespEdit.setProjectId(projectId)
        binding.layoutType0.type2RespEdit.setOnManagerUserChangedListener(object: ManagerUserChangedListener {
            override fun onManagerUserChanged(filter: com.dorvolix.rwg.data.Filter) {
                data.type2respuserid = filter.id
                data.type2respnickname = filter.name

            }
        })

        binding.layoutType0.type3RespEdit.setEnable(canEdit())
        binding.layoutType0.type3RespEdit.setContent(data.type3respnickname)
        binding.layoutType0.type3RespEdit.setRequired(canEdit())
        binding.layoutType0.type3RespEdit.setProjectId(projectId)
        binding.layoutType0.type3RespEdit.setOnManagerUserChangedListener(object: ManagerUserChangedListener {
            override fun onManagerUserChanged(filter: com.dorvolix.rwg.data.Filter) {
                data.type3respuserid = filter.id
                data.type3respnickname = filter.name
                // The quality responsible follows the type-3 responsible
                binding.layoutType0.type3ZhiliangRespEdit.setContent(filter.name)
                // Picking in type3ZhiliangRespEdit afterwards overrides this copy. Picking
                // type3RespEdit again overwrites any earlier quality choice.
                data.type3zhiliangrespuserid = filter.id
                data.type3zhiliangrespnickname = filter.name

            }
        })

        binding.layoutType0.type3ZhiliangRespEdit.setEnable(canEdit())
        binding.layoutType0.type3ZhiliangRespEdit.setContent(data.type3zhiliangrespnickname)
        binding.layoutType0.type3ZhiliangRespEdit.setRequired(canEdit())
        binding.layoutType0.type3ZhiliangRespEdit.setProjectId(projectId)
        binding.layoutType0.type3ZhiliangRespEdit.setOnManagerUserChangedListener(object: ManagerUserChangedListener {
            override fun onManagerUserChanged(filter: com.dorvolix.rwg.data.Filter) {
                data.type3zhiliangrespuserid = filter.id
                data.type3zhiliangrespnickname = filter.name


            }
        })

        binding.layoutType0.type3AnquanRespEdit.setEnable(canEdit())
        binding.layoutType0.type3AnquanRespEdit.setContent(data.type3anquanrespnickname)
        binding.layoutType0.type3AnquanRespEdit.setRequired(canEdit())
        binding.layoutType0.type3AnquanRespEdit.setProjectId(projectId)
        binding.layoutType0.type3AnquanRespEdit.setOnManagerUserChangedListener(object: ManagerUserChangedListener {
            override fun onManagerUserChanged(filter: com.dorvolix.rwg.data.Filter) {
                data.type3anquanrespuserid = filter.id
                data.type3anquanrespnickname = filter.name
            }
        })

        binding.layoutType0.type3WuziRespEdit.setEnable(canEdit())
        binding.layoutType0.type3WuziRespEdit.setContent(data.type3wuzirespnickname)
        binding.layoutType0.type3WuziRespEdit.setRequired(canEdit())
        binding.layoutType0.type3WuziRespEdit.setProjectId(projectId)
        binding.layoutType0.type3WuziRespEdit.setOnManagerUserChangedListener(object: ManagerUserChangedListener {
            override fun onManagerUserChanged(filter: com.dorvolix.rwg.data.Filter) {
                data.type3wuzirespuserid = filter.id
                data.type3wuzirespnickname = filter.name
            }
        })

        // Its id is sent as type3shangwurespuserid; addType3Item shows the fourth confirm button
        // for a record whose type3shangwurespuserid is above zero.
        binding.layoutType0.type3ShangwuRespEdit.setEnable(canEdit())
        binding.layoutType0.type3ShangwuRespEdit.setContent(data.type3shangwurespnickname)
        binding.layoutType0.type3ShangwuRespEdit.setProjectId(projectId)
        binding.layoutType0.type3ShangwuRespEdit.setOnManagerUserChangedListener(object: ManagerUserChangedListener {
            override fun onManagerUserChanged(filter: com.dorvolix.rwg.data.Filter) {
                data.type3shangwurespuserid = filter.id
                data.type3shangwurespnickname = filter.name
            }
        })

        binding.layoutType0.inspectDateEdit.setEnable(canEdit())
        binding.layoutType0.inspectDateEdit.setRequired(canEdit())
        binding.layoutType0.inspectDateEdit.setDate(data.inspectdate)
        // The date editor reports two values; only the second is stored.
        binding.layoutType0.inspectDateEdit.setOnDateChangedListener { type, date -> data.inspectdate = date }
    }

    // Binds the type-1 section views to the loaded data and writes user edits back into it.
    private fun initType1() {

        // Each yes/no value is written straight into data. After a successful update, the success
        // handler treats any of the four zijian values equal to 0 as a failed self check and shows
        // a different toast.
        binding.type1View.root.visibility = View.VISIBLE

        //供应商
        binding.type1View.editCompanyName.apply {
            setEnable(canEdit())
            setContent(data.companyname)
            setRequired(canEdit())
            setOnContentChangedListener {
                data.companyname = it
            }
        }
        //自检表面质量
        binding.type1View.editBiaoguanZhiliang.apply {
            setCanEdit(canEdit())
            setRequired(canEdit())
            setResult(data.zijian_biaoguanzhiliangisok)
            setOnYesOrNoChangedListener3 {
                data.zijian_biaoguanzhiliangisok = it
            }
        }
        //自检厂内作业
        binding.type1View.editChangneiZuoye.apply {
            setCanEdit(canEdit())
            setRequired(canEdit())
            setResult(data.zijian_changneizuoyeisok)
            setOnYesOrNoChangedListener3 {
                data.zijian_changneizuoyeisok = it
            }
        }
        //自检厂内安全
        binding.type1View.editChangneiAnquan.apply {
            setCanEdit(canEdit())
            setRequired(canEdit())
            setResult(data.zijian_changneianquanisok)
            setOnYesOrNoChangedListener3 {
                data.zijian_changneianquanisok = it
            }
        }
        //自检厂内成品保护设施
        binding.type1View.editChengpinBaohu.apply {
            setCanEdit(canEdit())
            setRequired(canEdit())
            setResult(data.zijian_changneichengpinbaohusheshiisok)
            setOnYesOrNoChangedListener3 {
                data.zijian_changneichengpinbaohusheshiisok = it
            }
        }

        //自检部位照片
        val editable = canEdit()
        // Type 1 ties this widget to buweiImageList, which validation requires to be non-empty.
        updateOnlyImageAttachment(editable, binding.type1View.editBuwei, binding.type1View.showBuwei,
                1, buweiImageList, data.zijian_images)

        //验收日期
        binding.type1View.editInspectDate.apply {
            setEnable(canEdit())
            setRequired(canEdit())
            setDate(data.inspectdate)
            setOnDateChangedListener { day, date ->
                data.inspectdate = date
            }
        }
        //是否转下一道工序
        binding.type1View.editIsToNext.apply {
            setCanEdit(canEdit())
            setRequired(canEdit())
            setResult(data.zijian_istonext)
            setOnYesOrNoChangedListener3 {
                data.zijian_istonext = it
            }
        }

    }


    /**************************************** type 2 ********************************************/

    private fun initType2() {
        // Same binding pattern as type 1, through property setters. Each of the four checks can
        // also show a read-only list of disagreements parsed from its JSON field, which appears
        // only when that field is non-empty.
        binding.type2View.root.visibility = View.VISIBLE

        binding.type2View.editCompanyName.enable = canEdit()
        binding.type2View.editCompanyName.content = data.companyname
        binding.type2View.editCompanyName.required = canEdit()
        binding.type2View.editCompanyName.setOnContentChangedListener {
            data.companyname = it
        }

        binding.type2View.select1.canEdit = canEdit()
        binding.type2View.select1.required = canEdit()
        binding.type2View.select1.result = data.jjj_biaoguanzhiliangisok
        binding.type2View.select1.setOnYesOrNoChangedListener3{
            data.jjj_biaoguanzhiliangisok = it
        }

        if (!data.jjj_biaoguanzhiliangdisagreejson.isNullOrEmpty()){
            binding.type2View.select1List.visibility = View.VISIBLE
            updateDisagreeList(data.jjj_biaoguanzhiliangdisagreejson!!, binding.type2View.select1List)
        }

        binding.type2View.select2.canEdit = canEdit()
        binding.type2View.select2.required = canEdit()
        binding.type2View.select2.result = data.jjj_changneizuoyeisok
        binding.type2View.select2.setOnYesOrNoChangedListener3{
            data.jjj_changneizuoyeisok = it
        }
        if (!data.jjj_changneizuoyedisagreejson.isNullOrEmpty()){
            binding.type2View.select2List.visibility = View.VISIBLE
            updateDisagreeList(data.jjj_changneizuoyedisagreejson!!, binding.type2View.select2List)
        }

        binding.type2View.select3.canEdit = canEdit()
        binding.type2View.select3.required = canEdit()
        binding.type2View.select3.result = data.jjj_changneianquanisok
        binding.type2View.select3.setOnYesOrNoChangedListener3{
            data.jjj_changneianquanisok = it
        }
        if (!data.jjj_changneianquandisagreejson.isNullOrEmpty()){
            binding.type2View.select3List.visibility = View.VISIBLE
            updateDisagreeList(data.jjj_changneianquandisagreejson!!, binding.type2View.select3List)
        }

        binding.type2View.select4.canEdit = canEdit()
        binding.type2View.select4.required = canEdit()
        binding.type2View.select4.result = data.jjj_changneichengpinbaohusheshiisok
        binding.type2View.select4.setOnYesOrNoChangedListener3{
            data.jjj_changneichengpinbaohusheshiisok = it
        }
        if (!data.jjj_changneichengpinbaohusheshidisagreejson.isNullOrEmpty()){
            binding.type2View.select4List.visibility = View.VISIBLE
            updateDisagreeList(data.jjj_changneichengpinbaohusheshidisagreejson!!, binding.type2View.select4List)
        }



        // Type 2 ties the check images to jianchaImageList, which validation requires to be
        // non-empty.
        updateOnlyImageAttachment(canEdit(), binding.type2View.editJianchaAttachment, binding.type2View.showJianchaAttachment, 2,
                jianchaImageList, data.jjj_images)


        binding.type2View.editInspectDate.enable = canEdit()
        binding.type2View.editInspectDate.required = canEdit()
        binding.type2View.editInspectDate.date = data.inspectdate
        binding.type2View.editInspectDate.setOnDateChangedListener { _, date ->
            data.inspectdate = date
        }

        binding.type2View.editContent.enable = canEdit()
        // Correction text is optional for type 2; saveHetongJiesuanIfNeed does not check it.
        binding.type2View.editContent.content = if (canEdit()) data.jjj_modifycontent else Utils.toDisplayText(data.jjj_modifycontent)
        binding.type2View.editContent.setOnContentChangedListener {
            data.jjj_modifycontent = it
        }

        // Image type 3 here means the type-2 correction list zhenggaiImageList, not a type-3
        // record.
        updateOnlyImageAttachment(canEdit(), binding.type2View.editContentAttachment, binding.type2View.showContentAttachment, 3,
                zhenggaiImageList, data.jjj_modifyimages)
    }

    /**************************************** type 3 ********************************************/

    private fun initType3() {
        // Hides the shared main view, builds one section per child record, then one for the record
        // itself. Only the first child can be editable, and the record itself only when it has no
        // children. Example: two children with canEdit true make child 0 editable and the other
        // two sections read-only; no children give a single section that is editable when canEdit
        // is true.
        binding.mainView.visibility = View.GONE
        binding.type3View.root.visibility = View.VISIBLE
        if (!data.childlist.isNullOrEmpty()){
            data.childlist!!.forEachIndexed { index, item ->
                addType3Item(index == 0 && canEdit(), item)
            }
        }
        addType3Item(data.childlist.isNullOrEmpty() && canEdit(), data)

    }

    private fun launchAlbumActivity() {
        // Uses ACTION_PICK on the external image collection with EXTRA_ALLOW_MULTIPLE. Several
        // picks come back in clipData and a single pick in data.data; onLauncherResult handles the
        // two separately.
        val intent = Intent(Intent.ACTION_PICK)
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        launcher.launch(intent)
    }

    private fun launchFileActivity() {
        // Accepts any MIME type but only openable content, so the result uri can be queried for
        // its display name and size.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "*/*"
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        launcher.launch(intent)
    }

    private fun onLauncherResult(host: EditGongxuYanshouActivity, result: ActivityResult) {
        // A cancelled or failed pick, or a result without an Intent, changes nothing.
        if (result.resultCode != RESULT_OK) {
            return
        }
        val data = result.data ?: return
        // Images: the target list is chosen by imageType, falling back to imageList for 0 or any
        // unmatched value.
        if (host.permissionType == 0) {
            var imageList = host.imageList
            val imageType = host.imageType
            if (imageType == 1) {
                imageList = host.buweiImageList
            } else if (imageType == 2) {
                imageList = host.jianchaImageList
            } else if (imageType == 3) {
                imageList = host.zhenggaiImageList
            } else if (imageType == 4) {
                imageList = host.zhiliangZhenggaiImageList
            } else if (imageType == 5) {
                imageList = host.anquanZhenggaiImageList
            } else if (imageType == 6) {
                imageList = host.chengpinZhenggaiImageList
            }
            else if (imageType == 7) {
                imageList = host.zhuanjianJianchaImageList
            }
            else if (imageType == 8) {
                imageList = host.zhuanJianImageList
            }
            // With several picks, the list is capped at nine entries, and picks beyond the cap are
            // dropped in order.
            val clipData = data.clipData
            if (clipData != null) {
                var i = clipData.itemCount
                if (i > 0) {
                    // at most 9 images per list
                    if (imageList.size + i > 9) {
                        // Example: with 7 images present and 4 picked, i becomes 2 and the first
                        // two picks are added. With 9 present, i becomes 0 and nothing is added or
                        // compressed.
                        i = 9 - imageList.size
                    }
                    if (i > 0) {
                        for (j in 0 until i) {
                            val imagePojo = ImagePojo()
                            imagePojo.uri = clipData.getItemAt(j).uri
                            imageList.add(imagePojo)
                        }
                        // compress receives the whole list, including entries added earlier, not
                        // just the new ones.
                        host.compresser.compress(imageList)
                    }
                }
            } else {
                // A single pick is added without the nine-image cap. onAddImage in
                // updateAttachment refuses to open the picker when its list already has nine.
                val uri = data.data
                if (uri != null) {
                    val imagePojo = ImagePojo()
                    imagePojo.uri = uri
                    imageList.add(imagePojo)
                    host.compresser.compress(imageList)
                }
            }
        } else {
            // Files: fileType 1 targets zhuanJianFileList, and any other value targets fileList.
            var fileList = host.fileList
            if (host.fileType == 1) {
                fileList = host.zhuanJianFileList
            }
            val uri = data.data
            if (uri != null) {
                val attachment = Attachment()
                // Any exception inside this block is swallowed. The attachment is still added,
                // with type 1 and whichever other fields were set before the exception.
                try {
                    attachment.type = 1 //文件类型
                    // Reads the display name and size from the content provider's first row; when
                    // there is no row, both stay unset.
                    val cursor = host.contentResolver.query(uri, null, null, null, null)
                    if (cursor != null && cursor.moveToFirst()) {
                        @SuppressLint("Range") val fileName =
                            cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                        val size = cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE))
                        attachment.filename = fileName
                        attachment.filesize = size
                    }
                    cursor?.close()

                    // The path from FilePathUtils is what uploadFile and uploadType3File later
                    // send. An empty path makes them mark the file uploaded without sending it.
                    val path = FilePathUtils.getPath(host.context, uri)
                    attachment.localPath = path
                    val localPath = attachment.localPath
                    if (localPath != null) {
                        // Takes the text after the last dot of the path. Example: a path ending in
                        // report.pdf gives pdf; a path with no dot gives lastIndexOf -1, so the
                        // substring starts at 0 and the whole path is used.
                        val removeExtension = localPath.substring(localPath.lastIndexOf(".") + 1)
                        attachment.fileext = removeExtension
                    }
                    // Only type-3 files carry the uploader's id, nickname, avatar and a yyyy.MM.dd
                    // creation date; the id falls back to 0 when no user is stored.
                    if (host.fileType == 1) {
                        attachment.userid = host.user?.userid?:0
                        attachment.nickname = host.user?.nickname
                        attachment.avatar = host.user?.avatar
                        attachment.createdate = DateUtils.getCurrentDate("yyyy.MM.dd")
                    }

                }catch (ignored: Exception){
                }
                fileList.add(attachment)
                // Refreshes the widget for fileType 0 or 1; any other value leaves the new entry
                // in fileList without a refresh.
                when (host.fileType) {
                    0 -> {
                        host.binding.attachmentEdit.updateFiles(host.context, fileList)
                    }
                    1 -> {
                        host.editZhuanjianAttachment?.updateFiles(host.context, fileList)
                    }
                }
            }
        }
    }

    private fun loadDetail() {
        // Loading is shown on start and hidden on every result. A non-null record replaces data
        // and fills the screen, a null record leaves the screen unfilled, and a failure shows the
        // message and closes the activity.
        ApiManager.getInstance().getGongxuYanshouDetail(gid, object : SingleDataCallback<GongxuYanshou?>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(yanshou: GongxuYanshou?) {
                hideLoading()
                if (yanshou != null) {
                    data = yanshou
                    updateDetail()
                }
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
                finish()
            }
        })
    }

    fun requestPermissionIfNeed() {
        // Opens the picker chosen by permissionType once permission is granted. A denial does
        // nothing, leaving imageType, fileType and permissionType as they were set for the next
        // attempt.
        Utils.requestPermission(this, permissionManager, object : PermissionCallback {
            override fun onGranted() {
                if (permissionType == 0) {
                    launchAlbumActivity()
                } else {
                    launchFileActivity()
                }
            }

            override fun onDenied() {}
        })
    }

    private fun saveHetongJiesuan() {
        // Builds the request from data (or from type3Data for type 3) plus the submit lists filled
        // by the check methods. Those lists must already be rebuilt, and this method is reached
        // only through checkUploadState or uploadAttachmentIfNeed.
        val params: HashMap<String, Any> = HashMap()
        params["projectid"] = projectId

        // 专检时，验收ID取自专检数据
        if (data.type == 3) {
            // Example: type 3 with type3Data null sets gid to 0, so the add API is used below;
            // otherwise the editable section's id decides.
            gid = type3Data?.processinspectionid ?: 0
        }
        if (gid > 0) {
            params["processinspectionid"] = gid
        }
        // For type 3 the remark and file list come from the editable section; otherwise they come
        // from the screen's own remark and submitFiles.
        if (data.type == 3) {
            params["remark"] = type3Data?.remark ?: ""
            params["processinspectionfilelist"] = submitZhuanjianFiles
        } else {
            params["remark"] = data.remark ?: ""
            params["processinspectionfilelist"] = submitFiles
        }

        // Each case adds only its own type's fields; any other type value sends just the common
        // fields.
        when (data.type) {
            0 -> {
                params["title"] = data.title ?: "" //标题
                params["part"] = data.part ?: "" //检测部位
                params["content"] = data.content ?: "" //验收内容
                //参与方人员
                params["type1respuserid"] = data.type1respuserid //甲方user ID
                params["type1respnickname"] = data.type1respnickname ?: "" //甲方user名称
                params["type2respuserid"] = data.type2respuserid //施工单位user ID
                params["type2respnickname"] = data.type2respnickname ?: "" //施工单位user名称
                params["type3respuserid"] = data.type3respuserid //总监理user ID
                params["type3respnickname"] = data.type3respnickname ?: "" //总监理user名称
                params["type3zhiliangrespuserid"] = data.type3zhiliangrespuserid //质量工程师user ID
                params["type3zhiliangrespnickname"] = data.type3zhiliangrespnickname ?: "" //质量工程师user名称
                params["type3anquanrespuserid"] = data.type3anquanrespuserid //安全工程师user ID
                params["type3anquanrespnickname"] = data.type3anquanrespnickname ?: "" //安全工程师user名称
                params["type3wuzirespuserid"] = data.type3wuzirespuserid //物资工程师user ID
                params["type3wuzirespnickname"] = data.type3wuzirespnickname ?: "" //物资工程师user名称
                params["type3shangwurespuserid"] = data.type3shangwurespuserid //商务工程师user ID
                params["type3shangwurespnickname"] = data.type3shangwurespnickname ?: "" //商务工程师user名称
                // Dates are stored with dots and sent with dashes, so a yyyy.MM.dd value becomes
                // yyyy-MM-dd; a null date is sent as an empty string.
                params["inspectdate"] = (data.inspectdate ?: "").replace(".", "-") //日期
            }

            1 -> {
                //自检
                params["companyname"] = data.companyname ?: ""
                params["zijian_biaoguanzhiliangisok"] = data.zijian_biaoguanzhiliangisok //表观质量是否合格
                params["zijian_changneizuoyeisok"] = data.zijian_changneizuoyeisok //厂内作业是否合格
                params["zijian_changneianquanisok"] = data.zijian_changneianquanisok //厂内安全是否合格
                params["zijian_changneichengpinbaohusheshiisok"] =
                    data.zijian_changneichengpinbaohusheshiisok //厂内成品保护设施是否合格
                // zipImageUrl joins the urls with commas; an empty list sends no urls.
                params["zijian_images"] = zipImageUrl(submitBuweiFiles) //上传照片	空，或 照片地址1|照片地址2
                params["inspectdate"] = (data.inspectdate ?: "").replace(".", "-") //日期
                params["zijian_istonext"] = data.zijian_istonext //自检不合格时，是否需要二次报验
            }

            2 -> {
                //监理检
                params["companyname"] = data.companyname ?: ""
                params["jjj_biaoguanzhiliangisok"] = data.jjj_biaoguanzhiliangisok //表观质量是否合格
                params["jjj_changneizuoyeisok"] = data.jjj_changneizuoyeisok //厂内作业是否合格
                params["jjj_changneianquanisok"] = data.jjj_changneianquanisok //厂内安全是否合格
                params["jjj_changneichengpinbaohusheshiisok"] =
                    data.jjj_changneichengpinbaohusheshiisok //厂内成品保护设施是否合格
                //问题	即使所有选项（本行问题、下面整改）都合格，但是检查结果还是不合格（有问题）
                params["jjj_modifycontent"] = data.jjj_modifycontent ?: ""
                params["jjj_images"] = zipImageUrl(submitJianchaFiles) //检查照片	空，或 照片地址1|照片地址2
                params["jjj_modifyimages"] = zipImageUrl(submitZhenggaiFiles) //整改照片	空，或 照片地址1|照片地址2
                params["inspectdate"] = (data.inspectdate ?: "").replace(".", "-") //日期
            }

            3 -> {
                // Every type-3 value falls back to 0 or an empty string when type3Data is null.
                params["islag"] = type3Data?.islag ?: 0 //是否有延期
                params["lagdays"] = type3Data?.lagdays ?: 0 //延期天数
                params["zhuanjian_zhiliangjianchaisok"] = type3Data?.zhuanjian_zhiliangjianchaisok ?: 0 //质量检查是否合格
                params["zhuanjian_zhiliangjianchamodifycontent"] =
                    type3Data?.zhuanjian_zhiliangjianchamodifycontent ?: "" //质量检查整改内容
                params["zhuanjian_zhiliangjianchamodifyimages"] =
                    zipImageUrl(submitZhiliangZhenggaiFiles) //质量检查整改照片	空，或 照片地址1|照片地址2
                params["zhuanjian_zhiliangjianchamodifyrespuserid"] =
                    type3Data?.zhuanjian_zhiliangjianchamodifyrespuserid ?: 0 //质量检查整改责任人ID
                params["zhuanjian_zhiliangjianchamodifyrespnickname"] =
                    type3Data?.zhuanjian_zhiliangjianchamodifyrespnickname ?: "" //质量检查整改责任人昵称
                // The replace runs only for a non-null date; a null date falls back to an empty
                // string.
                params["zhuanjian_zhiliangjianchamodifystartdate"] =
                    type3Data?.zhuanjian_zhiliangjianchamodifystartdate?.replace(".", "-") ?: ""//质量检查整改开始日期
                params["zhuanjian_zhiliangjianchamodifyenddate"] =
                    type3Data?.zhuanjian_zhiliangjianchamodifyenddate?.replace(".", "-") ?: ""//质量检查整改完成日期


                params["zhuanjian_anquansheshiisok"] = type3Data?.zhuanjian_anquansheshiisok ?: 0 //安全设施是否合格
                params["zhuanjian_anquansheshimodifycontent"] =
                    type3Data?.zhuanjian_anquansheshimodifycontent ?: "" //安全设施整改内容
                params["zhuanjian_anquansheshimodifyimages"] =
                    zipImageUrl(submitAnquanZhenggaiFiles) //安全设施整改照片	空，或 照片地址1|照片地址2
                params["zhuanjian_anquansheshimodifyrespuserid"] =
                    type3Data?.zhuanjian_anquansheshimodifyrespuserid ?: 0 //安全设施整改责任人ID
                params["zhuanjian_anquansheshimodifyrespnickname"] =
                    type3Data?.zhuanjian_anquansheshimodifyrespnickname ?: "" //安全设施整改责任人昵称
                params["zhuanjian_anquansheshimodifystartdate"] =
                    type3Data?.zhuanjian_anquansheshimodifystartdate?.replace(".", "-") ?: ""//安全设施整改开始日期
                params["zhuanjian_anquansheshimodifyenddate"] =
                    type3Data?.zhuanjian_anquansheshimodifyenddate?.replace(".", "-") ?: ""//安全设施整改完成日期


                params["zhuanjian_chengpinbaohuisok"] = type3Data?.zhuanjian_chengpinbaohuisok ?: 0 //成品保护是否合格
                params["zhuanjian_chengpinbaohumodifycontent"] =
                    type3Data?.zhuanjian_chengpinbaohumodifycontent ?: "" //成品保护整改内容
                params["zhuanjian_chengpinbaohumodifyimages"] =
                    zipImageUrl(submitChengpinZhenggaiFiles) //成品保护整改照片	空，或 照片地址1|照片地址2
                params["zhuanjian_chengpinbaohumodifyrespuserid"] =
                    type3Data?.zhuanjian_chengpinbaohumodifyrespuserid ?: 0 //成品保护整改人ID
                params["zhuanjian_chengpinbaohumodifyrespnickname"] =
                    type3Data?.zhuanjian_chengpinbaohumodifyrespnickname ?: "" //成品保护整改人昵称
                params["zhuanjian_chengpinbaohumodifystartdate"] =
                    type3Data?.zhuanjian_chengpinbaohumodifystartdate?.replace(".", "-")
                        ?: ""//成品保护整改开始日期
                params["zhuanjian_chengpinbaohumodifyenddate"] =
                    type3Data?.zhuanjian_chengpinbaohumodifyenddate?.replace(".", "-")
                        ?: ""//成品保护整改完成日期
                //照片
                params["zhuanjian_images"] = zipImageUrl(submitZhuanjianJianchaFiles) //质检照片	空，或 照片地址1|照片地址2
                //报验日期
                params["inspectdate"] = type3Data?.inspectdate?.replace(".", "-") ?: "" //日期
            }
        }

        if (gid > 0) {
            ApiManager.getInstance()
                .updateGongxuYanshou(params, object : SingleDataCallback<String> {
                    override fun onFailed(msg: String?) {
                        hideLoading()
                        showToast(msg)
                    }

                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(dat: String?) {
                        hideLoading()
                        // Only type 1 gets a different success message, based on its four
                        // self-check values.
                        when (data.type) {
                            1 -> {
                                //自检查特殊处理
                                // 如果所有选项都不为 0，检查结果 就是 合格，否则为不合格
                                var isNg = if (data.zijian_biaoguanzhiliangisok != 0
                                    && data.zijian_changneizuoyeisok != 0
                                    && data.zijian_changneianquanisok != 0
                                    && data.zijian_changneichengpinbaohusheshiisok != 0
                                ) {
                                    //合格状态
                                    false
                                } else {
                                    //只要出现不合格 ==0 即为不合格状态
                                    true
                                }
                                // isNg is true when any of the four zijian values is 0. Example:
                                // values 1, 1, 0, 1 show the failure toast, while all non-zero
                                // values show the button text followed by the success word. Either
                                // way the record has been saved and the activity closes.
                                if (isNg) {
                                    showToast("自检“不合格”，无法进行下一步操作")
                                } else {
                                    showToast("${binding.btnSubmit.text}成功") //验收
                                }
                            }

                            else -> showToast("${binding.btnSubmit.text}成功") //验收
                        }
                        EventBus.getDefault().post(SystemEvent(40))
                        if (todoId > 0) {
                            EventBus.getDefault().post(SystemEvent(33, todoId)) //通知代办完成
                        }
                        finish()
                    }
                })
        } else {
            ApiManager.getInstance()
                .addGongxuYanshou(params, object : SingleDataCallback<String> {
                    override fun onFailed(msg: String?) {
                        hideLoading()
                        showToast(msg)
                    }

                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(dat: String?) {
                        hideLoading()
                        showToast("${binding.btnSubmit.text}成功") //验收
                        EventBus.getDefault().post(SystemEvent(40))
                        if (eventId > 0) {
                            EventBus.getDefault().post(SystemEvent(42, eventId))
                        }

                        finish()
                    }
                })
        }
    }

    private fun saveHetongJiesuanIfNeed() {
        // Validation stops at the first failed rule with a toast and sends nothing. Only when
        // every rule for the type passes does the keyboard hide, loading show and the type's
        // upload step start.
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

                // Responsible ids must be above zero; type2respuserid and type3shangwurespuserid
                // are not checked.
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

                // Checks that the list has entries, not their upload state, so images still stored
                // locally pass here and are uploaded next.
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
                // Lag days must be above zero only when islag is exactly 1.
                if (type3Data?.islag == 1 &&
                    type3Data?.lagdays!! <= 0) {
                    showToast("请输入正确的滞后天数")
                    return
                }

                // 专检质量检查发现问题整改
                if (type3Data?.zhuanjian_zhiliangjianchaisok == 0) {
                    // A correction needs either text or at least one image. The responsible id
                    // must not be exactly 0 and the start date must be set; the end date is not
                    // checked.
                    if (type3Data?.zhuanjian_zhiliangjianchamodifycontent.isNullOrEmpty() &&
                        zhiliangZhenggaiImageList.isEmpty()) {
                        showToast("请完善整改内容")
                        return
                    }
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

                // Check images are required for every type-3 save, whatever the three check values
                // are.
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

        // Types 1 to 3 upload their own image lists first and then reach uploadAttachmentIfNeed;
        // type 0 goes there directly.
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
        // Editable: the listener sets fileType or imageType, and permissionType, from this call's
        // indexes before asking for permission, so the picker result lands in this call's lists.
        if (canEdit) {
            attachmentEdit.visibility = View.VISIBLE
            attachmentEdit.setOnAttachmentChangedListener(object : ApplyAttachmentListener {
                override fun onAddFile() {
                    fileType = fileTypeIndex
                    permissionType = 1
                    hideKeyboard()
                    requestPermissionIfNeed()
                }

                override fun onAddImage() {
                    // The picker is not opened once images has nine entries; the multi-pick path
                    // in onLauncherResult also caps at nine.
                    if (images.size >= 9) {
                        showToast("最多添加9张图片")
                        return
                    }
                    imageType = imageTypeIndex
                    permissionType = 0
                    hideKeyboard()
                    requestPermissionIfNeed()
                }

                // Removal uses the position reported by the widget as an index into the backing
                // list, so the widget's order must match the list's order.
                override fun onFileRemoved(position: Int) {
                    files.removeAt(position)
                    attachmentEdit.updateFiles(context, files)
                }

                override fun onImageRemoved(position: Int) {
                    images.removeAt(position)
                    attachmentEdit.updateImages(context, images)
                }
            })

            // Type-0 attachments become ImagePojo entries carrying the url with isCompress true,
            // and every other type is kept as a file. Entries are appended, so the lists hold
            // these plus any later picks.
            if (!attachments.isNullOrEmpty()) {
                for (item in attachments) {
                    if (item.type == 0) {
                        val image = ImagePojo()
                        image.url = item.fileurl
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
            // Read-only: the attachments are shown as they are, and the show widget keeps its
            // layout state when there are none.
            if (!attachments.isNullOrEmpty()) {
                showAttachment.visibility = View.VISIBLE
                showAttachment.updateAttachment(attachments)
            }
        }
    }

    private fun updateDetail() {
        // Title and applicant: an existing type-0 record shows its creator and a new one shows the
        // current user; other types use names and the record's responsible person.
        if (data.type == 0) {
            if (gid > 0) {
                binding.titleBar.setTitle("工序验收及移交")
                updateApplicantComponent("创建人", data.respnickname ?: "", data.respavatar ?: "")
            } else {
                binding.titleBar.setTitle("创建工序验收及移交")
                updateApplicantComponent("创建人", user?.nickname ?: "", user?.avatar ?: "")
            }
        } else {
            binding.titleBar.setTitle(names[data.type - 1])
            updateApplicantComponent(name = data.respnickname ?: "", avatar = data.respavatar ?: "")
        }
        when(data.type) {
            0 -> initType0()
            1 -> initType1()
            2 -> initType2()
            3 -> initType3()
        }

        // The remark editor is hidden only for a type-1 record that is neither in state 3 nor
        // editable; otherwise it is shown, either editable or read-only.
        if (data.type == 1 && data.state != 3 && !canEdit()) {
            binding.editRemark.visibility = View.GONE
        } else {
            binding.editRemark.setEnable(canEdit())
            binding.editRemark.setContent(if (canEdit()) data.remark else Utils.remarkForDisplay(data.remark))
            binding.editRemark.setOnContentChangedListener { content ->
                data.remark = content
            }
        }

        // Indexes 0 and 0 route picks into fileList and imageList. For type 3 these general lists
        // still pass through uploadAttachmentIfNeed, but the save sends submitZhuanjianFiles
        // instead of submitFiles.
        updateAttachment(canEdit(), binding.editAttachment, binding.showAttachment, 0,0, fileList, imageList, data.processinspectionfilelist)

        // The submit button appears only when the record is editable; type 3 also relabels it.
        if (canEdit()) {
            binding.submit.visibility = View.VISIBLE
            if (data.type == 3) { //专检可编辑
                binding.submit.text = "保存"
            }
        }

        // A type-2 record in state 3 gets a download button for its processinspectionid.
        if (data.type == 2) { //互检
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
        // Clears the layout first, so repeated calls do not stack rows. The JSON must be an array
        // of Disagree; one item_disagree row is added per element, showing only its date.
        layout.removeAllViews()
        val type = object : TypeToken<List<Disagree>>() {}.type;
        val gson = Gson()
        val list = gson.fromJson<List<Disagree>>(json, type)
        for (disagree in list) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_disagree, null)
            view.findViewById<TextView>(R.id.date).text = disagree.date
            layout.addView(view)
        }
    }

    private fun updateOnlyImageAttachment(
        canEdit: Boolean, editAttachment: ApplyAttachmentEdit,
        showAttachment: ApplyAttachmentShow, type: Int,
        imageList: MutableList<ImagePojo>, imagesString: String?) {
        // Editable: the comma-separated url string becomes ImagePojo entries with isCompress true,
        // appended to imageList, and AttachmentChangedCallback receives the list, this activity,
        // the type number and the widget. Read-only: the same string becomes type-0 Attachments
        // for the show widget. Example: "u1,u2" gives two entries, while a null or empty string
        // adds nothing.
        if (canEdit) {
            editAttachment.visibility = View.VISIBLE
            editAttachment.setOnAttachmentChangedListener(AttachmentChangedCallback(
                imageList, this, type, editAttachment))

            //服务器返回的是字符串，每张图片以,分开
            if (!imagesString.isNullOrEmpty()) {
                // split keeps empty pieces, so a trailing comma adds an entry with an empty url;
                // the check methods skip such entries when they build submit lists.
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

        // Only the two actionable labels get white text, the green background and a click
        // listener; other labels get grey text and no listener is set here.
        if (text == "确认" || text == "见证") {
            okButton.setTextColor(Color.parseColor("#FFFFFF"))
            okButton.setBackgroundResource(R.drawable.bg_green_4)
            okButton.setOnClickListener {
                // Codes 803 to 806 map to 1 to 4 for the confirm request; any other code sends 0.
                val t = when(type) {
                    803 -> 1
                    804 -> 2
                    805 -> 3
                    806 -> 4
                    else -> 0
                }
                // The request goes through ConfirmResultCallback with this activity; this handler
                // does not change the label after the click.
                ApiManager.getInstance().confirmGongxuYanshouResult(
                    zhuanjianId, t, ConfirmResultCallback(this))
            }
        } else {
            okButton.setTextColor(Color.parseColor("#8F92A1"))
            okButton.setBackgroundResource(R.drawable.bg_4)
        }
        
        okButton.text = text
    }

    private fun uploadAttachmentIfNeed() {
        // With no general images or files, submitFiles is cleared and the save runs at once.
        // Otherwise every entry is reset to not uploaded before any upload starts, so an entry
        // that finishes early cannot make checkUploadState see the others as done. Example: with
        // two images that have no local path, the first is marked and the check stops on the
        // second; then the second is marked and the check calls saveHetongJiesuan.
        if (imageList.isEmpty() && fileList.isEmpty()) {
            submitFiles.clear()
            saveHetongJiesuan()
        } else {
            imageList.forEach { it.isUpload = false }
            fileList.forEach { it.isUpload = false }
            for (image in imageList) {
                uploadImage(image)
            }
            for (file in fileList) {
                uploadFile(file)
            }
        }
    }

    private fun uploadFile(file: Attachment) {
        // An entry with an empty local path is not sent: it is marked uploaded and the check runs
        // at once. Otherwise UploadFileCallback receives the file and this activity.
        val localPath = file.localPath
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
        // Type-1 counterpart of uploadImage: it reports to checkType1UploadState and uses
        // UploadType1ImageCallback.
        val localPath = image.localPath
        if (TextUtils.isEmpty(localPath)) {
            image.isUpload = true
            checkType1UploadState()
            return
        }
        ApiManager.getInstance().uploadImage(localPath, UploadType1ImageCallback(image, this))
    }

    private fun uploadType2Image(image: ImagePojo) {
        // Type-2 counterpart of uploadImage, reporting to checkType2UploadState; it is used for
        // both type-2 lists.
        val localPath = image.localPath
        if (TextUtils.isEmpty(localPath)) {
            image.isUpload = true
            checkType2UploadState()
            return
        }
        ApiManager.getInstance().uploadImage(localPath, UploadType2ImageCallback(image, this))
    }

    private fun uploadType1IfNeed() {
        // All type-1 images are reset before any upload starts. With none, submitBuweiFiles is
        // cleared and the chain skips to the general attachments.
        if (buweiImageList.isNotEmpty()) {
            buweiImageList.forEach { it.isUpload = false }
            for (image in buweiImageList) {
                uploadType1Image(image)
            }
        } else {
            submitBuweiFiles.clear()
            uploadAttachmentIfNeed()
        }
    }

    private fun uploadType2IfNeed() {
        // Both lists are reset before either starts uploading, because checkType2UploadState waits
        // on both.
        if (jianchaImageList.isEmpty() && zhenggaiImageList.isEmpty()) {
            submitJianchaFiles.clear()
            submitZhenggaiFiles.clear()
            uploadAttachmentIfNeed()
        } else {
            jianchaImageList.forEach { it.isUpload = false }
            zhenggaiImageList.forEach { it.isUpload = false }
            for (image in jianchaImageList) {
                uploadType2Image(image)
            }
            for (image in zhenggaiImageList) {
                uploadType2Image(image)
            }
        }
    }

    private fun uploadType3File(file: Attachment) {
        // Type-3 file counterpart of uploadFile, reporting to checkType3UploadState.
        val localPath = file.localPath
        if (TextUtils.isEmpty(localPath)) {
            file.isUpload = true
            checkType3UploadState()
            return
        }
        ApiManager.getInstance().uploadFile(localPath, UploadType3FileCallback(file, this))
    }

    //***************** 以上是类型3用到的变量******************************

    private fun uploadType3IfNeed() {
        //判断类型3是否上传
        if ((type3Data?.zhuanjian_zhiliangjianchaisok == 0 && zhiliangZhenggaiImageList.isNotEmpty())
            || (type3Data?.zhuanjian_anquansheshiisok == 0 && anquanZhenggaiImageList.isNotEmpty())
            || (type3Data?.zhuanjian_chengpinbaohuisok == 0 && chengpinZhenggaiImageList.isNotEmpty())
            || zhuanjianJianchaImageList.isNotEmpty()
            || zhuanJianFileList.isNotEmpty()
            || zhuanJianImageList.isNotEmpty()
        ) {
            //需要上传 ，


        } else {
            //不需要上传直接上传施工工序
            submitZhiliangZhenggaiFiles.clear()
            // Reached when no type-3 list needs sending. A correction list counts only when its
            // check value is exactly 0 and it has images; the check, extra image and file lists
            // count whenever they are non-empty. Example: a quality value of 1 with two correction
            // images does not by itself require sending.
            submitAnquanZhenggaiFiles.clear()
            submitChengpinZhenggaiFiles.clear()
            submitZhuanjianJianchaFiles.clear()
            submitZhuanjianFiles.clear()
            uploadAttachmentIfNeed()
            return
        }

        // Lists sent in this pass start unsent; lists not sent must not hold back the state check.
        zhiliangZhenggaiImageList.forEach { it.isUpload = type3Data?.zhuanjian_zhiliangjianchaisok != 0 }
        // With type3Data null, "!= 0" is true and "== 0" is false, so all three correction lists
        // are marked done and none is sent.
        anquanZhenggaiImageList.forEach { it.isUpload = type3Data?.zhuanjian_anquansheshiisok != 0 }
        chengpinZhenggaiImageList.forEach { it.isUpload = type3Data?.zhuanjian_chengpinbaohuisok != 0 }
        zhuanjianJianchaImageList.forEach { it.isUpload = false }
        zhuanJianImageList.forEach { it.isUpload = false }
        zhuanJianFileList.forEach { it.isUpload = false }

        //上传图片
        if (this.type3Data?.zhuanjian_zhiliangjianchaisok == 0) {
            // Correction images are sent only for a check whose value is exactly 0, matching the
            // marking above.
            for (pojo in zhiliangZhenggaiImageList) {
                uploadType3Image(pojo)
            }
        }

        if (this.type3Data?.zhuanjian_anquansheshiisok == 0) {
            for (pojo in anquanZhenggaiImageList) {
                uploadType3Image(pojo)
            }
        }

        if (this.type3Data?.zhuanjian_chengpinbaohuisok == 0) {
            for (pojo in chengpinZhenggaiImageList) {
                uploadType3Image(pojo)
            }
        }

        // Check images and extra images are always sent in this branch. Any upload call may
        // complete the chain, so all the marking above must finish before the first call.
        for (pojo in zhuanjianJianchaImageList) {
            uploadType3Image(pojo)
        }

        for (pojo in zhuanJianImageList) {
            uploadType3Image(pojo)
        }

        // Files go through uploadType3File; all six lists report to checkType3UploadState.
        for (pojo in zhuanJianFileList) {
            uploadType3File(pojo)
        }
    }


    private fun uploadType3Image(imagePojo: ImagePojo) {
        // An empty local path is marked uploaded and checked at once; otherwise
        // ImageUploadCallback receives the image and this activity.
        val imageUrl = imagePojo.localPath
        if (TextUtils.isEmpty(imageUrl)) {
            imagePojo.isUpload = true
            checkType3UploadState()
            return
        }
        ApiManager.getInstance().uploadImage(imageUrl, ImageUploadCallback(imagePojo, this))
    }


    /**
     * 把文件列表里面的fileurl用逗号连接
     * 最终的效果是：imageurl1,imageurl2
     */
    private fun zipImageUrl(imageEntities: List<Attachment>): String {
        // Example: urls a, b and c give a,b,c with no trailing comma; a single entry gives its url
        // alone, and an empty list gives no text.
        val fileUrls = StringBuilder()
        val size = imageEntities.size

        for ((index, attachment) in imageEntities.withIndex()) {
            fileUrls.append(attachment.fileurl)
            if (index != size - 1) {
                fileUrls.append(",")
            }
        }
        return fileUrls.toString()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // binding must be inflated and set as the content view before init, which wires listeners
        // on it, and context must be set before any callback uses it.
        super.onCreate(savedInstanceState)
        binding = ActivityEditGongxuYanshouBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this
        init()
    }

    override fun onResume() {
        // Light status bar mode is applied again on every resume.
        super.onResume()
        //亮色状态栏
        Utils.setStatusBarLightMode(this)
    }

}
