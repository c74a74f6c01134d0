/*
 * Drives one screen that creates a LingxingYonggong request, shows an existing one for auditing,
 * lets a permitted user correct it, and records its settlement. init reads the intent. When jid is
 * 0 it starts a new form, restores any local draft and loads audit types; when jid is above 0,
 * loadDetail fetches the record and updateDetail fills the form and picks the buttons from
 * data.state and the current user. One bottom picker serves every field: a click handler sets
 * filterType (and currentGongzhongIndex for work-type rows) and refills the shared filters list,
 * then onFilterSelected or onFilterConfirmClick writes the choice back and, when isModify, shows a
 * change-remark pane wherever the value differs from data. Each submit uploads images first:
 * attachments in imageList2 before add or modifyShenhe, and settlement images in imageList before
 * modifyJiesuan; a successful request posts a SystemEvent on EventBus and finishes.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.adapter.FilterAdapter
import app.binding.AddLingxingYonggongBinding
import app.common.AppUtils
import com.nortetec.redhat.R
import com.nortetec.redhat.base.data.ImagePojo
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.AuditType
import com.nortetec.redhat.data.BiangengLog
import com.nortetec.redhat.data.DBLingXingYongGong
import com.nortetec.redhat.data.Filter
import com.nortetec.redhat.data.GongZhong
import com.nortetec.redhat.data.LingxingYonggong
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.BackPressDialogHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.CompressImage
import com.nortetec.redhat.util.Utils
import org.greenrobot.eventbus.EventBus
import rx.Subscription
import android.os.Environment
import android.widget.EditText
import android.widget.LinearLayout
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.nortetec.redhat.data.GongzhongState
import com.nortetec.redhat.helper.DatabaseHelper
import app.listener.DownloadListenerAdapter
import java.io.File
import android.app.Activity
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import com.nortetec.redhat.apply.OnSelectActionListener
import com.nortetec.redhat.data.DBGongZhong
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.data.JixieState
import android.graphics.Color
import java.util.ArrayList
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import com.nortetec.redhat.data.Fenbaofang
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.base.permission.PermissionCallback
import com.nortetec.redhat.data.AuditUser
import android.os.Build
import android.os.Bundle
import android.widget.GridLayout
import app.common.GlideUtils
import com.nortetec.redhat.data.Attachment

/**
 * Every network call here follows one pattern: showLoading in onStart, then hideLoading in both
 * onSuccess and onFailed, so a new request must implement all three callbacks to keep the
 * indicator balanced.
 */
class AddLingxingYonggongActivity : BaseActivity() {

    /**
     * Records which field the shared picker is editing; each field's click handler sets it before
     * refilling filters, and onFilterSelected and onFilterConfirmClick branch on it to decide
     * where the chosen value goes.
     */
    enum class FilterType {
        GONGQI,
        CHENGBEN_FASHENG_FANG,
        JIESUAN_FANGSHI,
        BAOGAN_GONGRI,
        GONGZHONG,
        GONGZHONG_RENSHU,
        FENBAOFANG_NAME
    }

    /**
     * Assigned to this in onCreate before init runs; anonymous listeners such as the attachment
     * listener and the back handler use it where they need the activity itself.
     */
    private lateinit var context               : AddLingxingYonggongActivity

    private lateinit var binding               : AddLingxingYonggongBinding
    private lateinit var compresser            : CompressImage
    private lateinit var filterAdapter         : FilterAdapter
    /**
     * Created only in init's new-record branch (jid == 0), so it stays null while an existing
     * record is shown; saveToDBIfNeed calls showOrRestore on it only on that new-record path.
     */
    private var helper                         : BackPressDialogHelper? = null

    /**
     * Read from the intent extra "pid"; sent with every request and used to load audit types and
     * subcontractor names. It is separate from localProjectId, which keys the local draft.
     */
    private var projectId                      = 0
    var todoId                                 = 0
    /**
     * Read from the intent extra "from"; only add reads it. 0 means post the SystemEvent, and any
     * other value opens the list screen through Utils.startLingxingYonggongActivity instead.
     */
    private var from                                = 0
    /**
     * Read from the intent extra "eventId"; after a successful add, a value above 0 also posts
     * SystemEvent(42, eventId).
     */
    private var eventId                        = 0
    /**
     * Server record filled by loadDetail and null until that request succeeds. The paths that
     * dereference it with !! (settlement, end, pass, reject, correction) are reached only from
     * buttons that updateDetail shows after it is set.
     */
    private var data                           : LingxingYonggong? = null
    /**
     * Local draft read in init only when creating a new record; init restores the form from it,
     * and loadAuditType uses its reviewId to preselect the audit flow.
     */
    private var dbData                         : DBLingXingYongGong? = null
    /**
     * True when the intent asks for modify mode or after onEditClicked. While it is true, field
     * changes are compared with data and the matching change-remark panes are shown or hidden.
     */
    private var isModify                       = false
    /**
     * Gates every input: updateEditView enables the text fields and arrows from it, and each
     * picker and row handler returns early when it is false.
     */
    private var isEditable                     = false

    /**
     * Project id from PreferencesHelper; together with the user id it forms the key of the local
     * draft in deleteCache, onKeep and the draft lookup in init.
     */
    private var localProjectId                 = 0
    /**
     * Chooses where picked images go. 0 (the default) targets imageList and the settlement grid,
     * and 1 targets imageList2 and the attachment view; onLauncherResult and onImagesReady both
     * branch on it.
     */
    var imageType                              = 0
    /**
     * 当前选中的审批类型在 auditTypes 中的位置
     */
    private var auditIndex                     = 0
    /**
     * Row the picker and the remark logic act on. It indexes gongzhongList and gongzhongViewList
     * together, so both lists must hold the same rows in the same order.
     */
    private var currentGongzhongIndex          = 0

    /**
     * Selects what the shared dialog's confirm button does: 0 calls tongguoShenhe, 1 calls
     * uploadImageIfNeed (then modifyShenhe), and 2 calls bohuiShenhe. Set by onPassClicked,
     * onSubmitClicked and onRejectClicked respectively.
     */
    private var shenheType                     = 0
    /**
     * 0 or 1, matching the id of the entry picked from jiesuanArray; compared with
     * data.balancetype to decide whether a settlement-type change remark is needed.
     */
    private var jiesuanFangshi                 = 0
    /**
     * Intent extra "id". 0 means a new record; any positive value is the id loaded by loadDetail
     * and used for download, the file name and the submit branching.
     */
    private var jid                            = 0
    /**
     * 0 or 1, set by the zhibiaoNei and zhibiaoWai toggles or from data.zhibiao in state 3, and
     * sent as "zhibiao" by checkJiesuan.
     */
    private var zhibiao                        = 0

    /**
     * Each loader unsubscribes its previous request before storing the new one, and onDestroy
     * unsubscribes all three so no callback touches the views after the activity is gone.
     */
    private var fenbaofangSubscription         : Subscription? = null
    private var auditTypeSubscription          : Subscription? = null
    private var subscription                   : Subscription? = null

    /**
     * Current user from DatabaseHelper, read in init. Its userid is compared with data.userid and
     * the audit users, and role 85 enables the settlement controls.
     */
    private var user                           : User? = null

    /** 工期 */
    private val gongqiArray                    = arrayListOf(
        Filter("1天", 1),
        Filter("2天", 2),
        Filter("3天", 3),
        Filter("4天", 4),
        Filter("5天", 5),
        Filter("6天", 6),
        Filter("7天", 7),
        Filter("8天", 8),
        Filter("9天", 9),
        Filter("10天", 10)
    )

    /** 工日 */
    private val gongriArray                    = arrayListOf(
        Filter("1工日", 1),
        Filter("2工日", 2),
        Filter("3工日", 3),
        Filter("4工日", 4),
        Filter("5工日", 5),
        Filter("6工日", 6),
        Filter("7工日", 7),
        Filter("8工日", 8),
        Filter("9工日", 9),
        Filter("10工日", 10)
    )

    /** 工种人数 */
    private val renshuArray                    = arrayListOf(
        Filter("1人", 1),
        Filter("2人", 2),
        Filter("3人", 3),
        Filter("4人", 4),
        Filter("5人", 5),
        Filter("6人", 6),
        Filter("7人", 7),
        Filter("8人", 8),
        Filter("9人", 9),
        Filter("10人", 10)
    )

    /** 发生方 */
    private val fashengfangArray               = arrayListOf(
        Filter("分包方", 1),
        Filter("建设单位", 2),
        Filter("项目部", 3)
    )

    /** 结算方式 */
    private val jiesuanArray                   = arrayListOf(
        Filter("计时", 0),
        Filter("包干", 1)
    )

    /** 工种类别 */
    private val gongzhongArray                 = mutableListOf<Filter>()

    /** 分包方列表 */
    private val fenbaofangArray                = mutableListOf<Filter>()

    /** 过滤器类型 */
    private var filterType                     = FilterType.GONGQI

    /** 过滤器列表 */
    private val filters                        = mutableListOf<Filter>()

    /** 提交参数 */
    private val submitParamsMap                = hashMapOf<String, Any>()

    /**
     * Filled by updateDetail from data.modifylogs, sorted by log type: 1 goes to gongqiLogs, 4 to
     * fashengfangLogs, 6 to jiesuanFangshiLogs, and every other type to gongzhongLogs under its
     * oddemploydetailid.
     */
    private val gongqiLogs                     = mutableListOf<BiangengLog>()
    private val fashengfangLogs                = mutableListOf<BiangengLog>()
    private val jiesuanFangshiLogs             = mutableListOf<BiangengLog>()
    /**
     * Change logs per work-type row, keyed by oddemploydetailid; addGongzhongItemView looks up a
     * row's key to show the warning icon and the log overlay.
     */
    private val gongzhongLogs                  = hashMapOf<Int, MutableList<BiangengLog>>()
    /**
     * Filled by loadAuditType; auditIndex points into it. add refuses to submit while it is empty,
     * and showAuditTypeView builds one option per entry.
     */
    private val auditTypes                     = mutableListOf<AuditType>()
    /**
     * Settlement images. Server images arrive already marked uploaded; images picked later are
     * compressed, then uploaded by uploadJieSuanImageIfNeed.
     */
    val imageList                              = mutableListOf<ImagePojo>()
    /**
     * Attachment images for the request itself; rebuilt from data.purposeimages by
     * updateEditImageView for an existing record, or restored from the draft for a new one.
     */
    private val imageList2                     = mutableListOf<ImagePojo>()
    /**
     * Work-type rows. type and count hold the edited values, while workertype and workernum hold
     * the values from the server and are overwritten from type and count just before a submit.
     */
    private val gongzhongList                  = mutableListOf<GongZhong>()
    /**
     * One inflated row view per entry of gongzhongList, in the same order; only
     * initGongzhongListView clears it, right before rebuilding every row.
     */
    private val gongzhongViewList              = mutableListOf<View>()

    /**
     * Registered as a field initializer so registration happens before the activity is started,
     * which the Activity Result API requires; every result goes to onLauncherResult.
     */
    val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onLauncherResult(it)
        }

    /**
     * Runs after uploadImageIfNeed finds no attachment still pending. It checks the fields in
     * order, stops at the first failure with a toast, then sends one create request.
     */
    private fun add() {
        val title = binding.editTitle.text.toString().trim()
        val purpose = binding.editYongtu.text.toString().trim()

        if (title.isEmpty()) {
            showToast("请输入标题")
            return
        }

        if (purpose.isEmpty()) {
            showToast("请输入申请用工原因")
            return
        }

        // Without an audit type there is no oddaudittypeid to send, and auditTypes[auditIndex]
        // further down would fail.
        if (auditTypes.isEmpty()) {
            showToast("缺少审核流程,请先在管理后台设置")
            return
        }

        if (gongzhongList.isEmpty()) {
            showToast("请添加工种")
            return
        }

        val fasheng = binding.fashengText.text.toString()
        val fashengText = binding.fenbaoshangNameText.text.toString()

        // "无" is the placeholder onFilterSelected writes when "分包方" is chosen, so it counts as no
        // name entered.
        if (fasheng == "分包方") {
            if (fashengText.isEmpty() || fashengText == "无") {
                showToast("请添加分包方名称")
                return
            }
        }

        hideKeyboard()

        val params = hashMapOf<String, Any>()
        params["projectid"] = projectId
        params["title"] = title
        params["purpose"] = purpose
        // Expects the displayed text to be a number followed by "天"; for example "3天" becomes 3.
        params["workdaynum"] = binding.gongqiText.text.toString().replace("天", "").toInt()
        params["occurcompany"] = fasheng
        params["oddaudittypeid"] = auditTypes[auditIndex].oddaudittypeid
        // By this point every attachment has a server url, because add runs only once nothing in
        // imageList2 is pending.
        params["purposeimages"] = getSubmitImageUrls(imageList2)

        if (fasheng == "分包方") {
            params["companyname"] = fashengText
        }

        // Only "计时" maps to balancetype 0; any other text is sent as 1 together with the number of
        // days, for example "2.5工日" becomes 2.5.
        if (binding.jiesuanFangshiTypeText.text == "计时") {
            params["balancetype"] = 0
        } else {
            params["balancetype"] = 1
            params["balanceworkercount"] = binding.gongriText.text.toString().replace("工日", "").toFloat()
        }

        // The detaillist objects are sent whole, so the edited type and count are copied into
        // workertype and workernum first.
        gongzhongList.forEach {
            it.workertype = it.type
            it.workernum = it.count
        }

        params["detaillist"] = gongzhongList

        ApiManager.getInstance().addLingxingYonggong(params, object : SingleDataCallback<LingxingYonggong?>() {
            override fun onSuccess(obj: LingxingYonggong?) {
                hideLoading()
                showToast("创建成功")

                // from == 0 notifies other screens through EventBus; any other value opens the
                // list screen directly instead.
                if (from == 0) {
                    if (todoId > 0) {
                        EventBus.getDefault().post(SystemEvent(33, todoId))
                    } else {
                        EventBus.getDefault().post(SystemEvent(10))
                    }
                } else {
                    Utils.startLingxingYonggongActivity(context)
                }

                if (eventId > 0) {
                    EventBus.getDefault().post(SystemEvent(42, eventId))
                }

                // Removes the local draft for this user and project so a later new form does not
                // restore data that was already submitted.
                deleteCache()
                finish()
            }

            override fun onFailed(msg: String?) {
                hideLoading()
                showToast(msg)
            }

            override fun onStart() {
                showLoading()
            }
        })
    }

    /**
     * 添加变更处理信息
     */
    @SuppressLint("SetTextI18n")
    private fun addBiangengListItem(type: Int, index: Int = 0, result: List<BiangengLog>? = null) {
        // Clears the overlay list first so each opening shows one field's logs only. type 0 shows
        // the result passed in for one work-type row; 1, 4 and 5 show the duration, cost-party and
        // settlement-type logs. Any other type shows the overlay with no rows.
        binding.biangengList.removeAllViews()
        binding.biangengListView.visibility = View.VISIBLE

        when (type) {
            //工种反馈
            0 -> {
                // index is 0-based, so the first row is labelled "工种1".
                binding.biangengListTitle.text = "工种${index + 1}反馈"

                result?.forEach {
                    addBiangengListItemView(it)
                }
            }

            //工期反馈
            1 -> {
                binding.biangengListTitle.text = "工期反馈"

                gongqiLogs.forEach {
                    addBiangengListItemView(it)
                }
            }

            //成本发生责任方反馈
            4 -> {
                binding.biangengListTitle.text = "成本发生责任方反馈"

                fashengfangLogs.forEach {
                    addBiangengListItemView(it)
                }
            }

            //结算方式反馈
            5 -> {
                binding.biangengListTitle.text = "结算方式反馈"

                jiesuanFangshiLogs.forEach {
                    addBiangengListItemView(it)
                }
            }
        }
    }

    /**
     * Inflates one log row without a parent and appends it to the overlay list; createdate is
     * formatted by AppUtils.formatDateTime with the pattern given, and the role name and content
     * are joined.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun addBiangengListItemView(data: BiangengLog) {
        val view = LayoutInflater.from(this).inflate(R.layout.item_fankui, null)
        val time = view.findViewById<TextView>(R.id.time)
        val content = view.findViewById<TextView>(R.id.biangeng_content)
        val remark = view.findViewById<TextView>(R.id.biangeng_remark)
        time.text = AppUtils.formatDateTime(data.createdate, "yyyy年MM月dd日（HH:mm）")
        content.text = data.userrolename + "：" + data.content
        remark.text = "（说明：" + data.remark + "）"
        binding.biangengList.addView(view)
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n", "InflateParams")
    private fun addGongzhongItemView(index: Int, item: GongZhong) {
        // Builds one row for the work type at index. The listeners capture index, so after a row
        // is removed the rows must be rebuilt through initGongzhongListView to keep those indexes
        // matching gongzhongList.
        val view = LayoutInflater.from(this).inflate(R.layout.item_add_gongzhong, null)
        val title = view.findViewById<TextView>(R.id.title)
        val gongzhongName = view.findViewById<TextView>(R.id.gongzhong_name)
        val gongzhongIcon = view.findViewById<ImageView>(R.id.gongzhong_icon)
        val countName = view.findViewById<TextView>(R.id.count_name)
        val countIcon = view.findViewById<ImageView>(R.id.count_icon)
        title.text = "工种${index + 1}"

        // Looked up once when the row is built; the captured list is what the title click shows,
        // and a row without logs gets neither the icon nor a working click.
        val dData = gongzhongLogs[item.oddemploydetailid]

        if (!dData.isNullOrEmpty()) {
            title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_gantanhao, 0)
        }

        title.setOnClickListener {
            if (!dData.isNullOrEmpty()) {
                addBiangengListItem(0, index, dData)
            }
        }

        gongzhongName.text = item.type
        countName.text = "${item.count}人"
        // The arrows, the delete button and both pickers follow isEditable at build time, which is
        // why updateEditView rebuilds all rows after switching modes.
        gongzhongIcon.visibility = if (isEditable) View.VISIBLE else View.GONE
        countIcon.visibility = if (isEditable) View.VISIBLE else View.GONE

        val gongzhongView = view.findViewById<View>(R.id.gongzhong_view)
        val countView = view.findViewById<View>(R.id.count_view)

        // Opens the picker on the server's work-type names with the custom input hidden, so a type
        // can only be chosen from gongzhongArray.
        gongzhongView.setOnClickListener {
            if (isEditable) {
                hideKeyboard()
                filterType = FilterType.GONGZHONG
                currentGongzhongIndex = index
                binding.gongqiOrRenshuView.visibility = View.VISIBLE
                binding.editCustomView.visibility = View.GONE
                filters.clear()
                filters.addAll(gongzhongArray)
                filterAdapter.notifyDataSetChanged()
            }
        }

        // The count picker also allows typed input; the handler checks isEditable itself.
        countView.setOnClickListener {
            onCountViewClicked(index, it)
        }

        val deleteGongzhong = view.findViewById<ImageView>(R.id.delete_gongzhong)
        val mask = view.findViewById<View>(R.id.delete_mask)
        (deleteGongzhong.parent as View).visibility = if (!isEditable) View.GONE else View.VISIBLE
        // The mask covers a row marked for deletion, so taps on the row's pickers are swallowed
        // until the deletion is undone.
        mask.setOnClickListener {
            onDeleteMaskClicked(it)
        }
        deleteGongzhong.setOnClickListener {
            onDeleteGongzhongClicked(index, view, mask, deleteGongzhong, gongzhongName, item, countName, it)
        }

        // Adding to the container and to gongzhongViewList in the same step keeps view positions
        // equal to list positions.
        binding.gongzhongList.addView(view)
        gongzhongViewList.add(view)
    }

    /** 工种人数点击 */
    @SuppressLint("NotifyDataSetChanged")
    private fun onCountViewClicked(index: Int, view: View) {
        // Same as the work-type picker but with the custom field shown and cleared, so
        // onFilterConfirmClick can accept a count above 10.
        if (isEditable) {
            hideKeyboard()
            filterType = FilterType.GONGZHONG_RENSHU
            currentGongzhongIndex = index
            binding.gongqiOrRenshuView.visibility = View.VISIBLE
            binding.editCustomView.visibility = View.VISIBLE
            binding.editCustom.setText("")
            filters.clear()
            filters.addAll(renshuArray)
            filterAdapter.notifyDataSetChanged()
        }
    }

    // The mask over a row marked for deletion only consumes taps.
    private fun onDeleteMaskClicked(view: View) {}

    /**
     * A row not yet saved (no oddemploydetailid) is removed and the rows rebuilt. A saved row is
     * marked for deletion, with its mask and delete remark shown; a second tap keeps it again.
     */
    private fun onDeleteGongzhongClicked(index: Int, itemView: View, mask: View, deleteGongzhong: ImageView,
                                         gongzhongName: TextView, item: GongZhong, countName: TextView, view: View) {
        // currentGongzhongIndex is set first because showFankuiIfNeed reads the row and its view
        // through it.
        if (!isEditable) return
        currentGongzhongIndex = index
        // Removing shifts every later index, so all rows are rebuilt and the label for the next
        // row is updated.
        if (item.oddemploydetailid == 0) {
            gongzhongList.removeAt(index)
            initGongzhongListView()
            updateAddGongzhongNumber()
            return
        }
        // Undoing a deletion resets the state to NONE, then showFankuiIfNeed(GONGZHONG) checks
        // whether the type or count still differs from the server values. If neither does and the
        // delete pane is gone, the whole feedback area is hidden again.
        if (item.state == GongzhongState.DELETE) {
            mask.visibility = View.GONE
            deleteGongzhong.setImageResource(R.drawable.ic_delete_jixie)
            itemView.findViewById<View>(R.id.delete_fankui_view).visibility = View.GONE
            item.state = GongzhongState.NONE
            showFankuiIfNeed(GongzhongInfo.GONGZHONG)
        } else {
            mask.visibility = View.VISIBLE
            deleteGongzhong.setImageResource(R.drawable.ic_cancel_delete_jixie)
            showFankuiIfNeed(GongzhongInfo.DELETE)
        }
    }

    /**
     * Tells updateGongzhongInfo and showFankuiIfNeed which property of the current row just
     * changed: its type, its head count, or deletion.
     */
    enum class GongzhongInfo {
        GONGZHONG,
        GONGZHONG_RENSHU,
        DELETE,
    }

    /**
     * Appends gongZhong to gongzhongList and inflates a view_add_gongzhong row into the same
     * container. Its listeners capture itemIndex, the list position at creation, and it does not
     * add the row to gongzhongViewList.
     */
    private fun addGongzhongItemView(gongZhong: GongZhong) {
        gongzhongList.add(gongZhong)
        val itemIndex = gongzhongList.size - 1
        val gongZhongView = LayoutInflater.from(this).inflate(R.layout.view_add_gongzhong, null)
        val gongzhongListView = binding.gongzhongList
        gongzhongListView.addView(gongZhongView)
        val gongzhongItem = gongZhongView.findViewById<LinearLayout>(R.id.item_gongzhong)
        val gongzhongItemView = gongZhongView.findViewById<LinearLayout>(R.id.item_gongzhong_view)

        val imageView = gongZhongView.findViewById<ImageView>(R.id.btn_delete) // 删除按钮
        val textTips = gongZhongView.findViewById<TextView>(R.id.text_type)
        // Reads the shared currentGongzhongIndex, not itemIndex, so the tip's visibility depends
        // on the last row acted on.
        if (currentGongzhongIndex == 0 && jid > 0) {
            textTips.visibility = View.GONE
        } else {
            textTips.visibility = View.VISIBLE
        }
        val settingGongzhong = gongZhongView.findViewById<TextView>(R.id.item_gongzhong)
        val settingGongzhongRenshu = gongZhongView.findViewById<TextView>(R.id.item_gongzhong_renshu)
        // For an existing record the row starts in the deleted look: the cancel icon shows, the
        // server values are shown, both remark panes are hidden and cleared (when isModify), and
        // showFankuiIfNeed(DELETE) then marks the row at currentGongzhongIndex as DELETE.
        if (jid > 0) {
            imageView.visibility = View.VISIBLE
            settingGongzhongRenshu.visibility = View.GONE
            imageView.setImageResource(R.drawable.ic_cancel_delete_jixie)
            gongzhongItemView.visibility = View.VISIBLE
            settingGongzhong.text = gongZhong.workertype
            val number = "${gongZhong.workernum}人"
            settingGongzhongRenshu.text = number
            val fankuiView = gongZhongView.findViewById<View>(R.id.fankui_view)
            fankuiView.visibility = View.VISIBLE
            val gongzhongFankuiView = fankuiView.findViewById<LinearLayout>(R.id.gongzhong_fankui_view)
            val deleteFankuiView = fankuiView.findViewById<LinearLayout>(R.id.delete_fankui_view)
            hideFankuiItemIfNeed(true, fankuiView, gongzhongFankuiView)
            hideFankuiItemIfNeed(true, fankuiView, deleteFankuiView)
            showFankuiIfNeed(GongzhongInfo.DELETE)
        } else {
            imageView.visibility = View.GONE
        }
        // Both pickers set currentGongzhongIndex to this row's creation index before opening, so
        // the chosen value lands on this row.
        gongzhongItem.setOnClickListener {
            if (isEditable) {
                hideKeyboard()
                filterType = FilterType.GONGZHONG
                currentGongzhongIndex = itemIndex
                binding.gongqiOrRenshuView.visibility = View.VISIBLE
                binding.gongqiView.visibility = View.VISIBLE
                binding.editCustom.setText("")
                filters.clear()
                filters.addAll(gongzhongArray)
                filterAdapter.notifyDataSetChanged()
            }
        }
        gongzhongItemView.setOnClickListener {
            if (isEditable) {
                hideKeyboard()
                filterType = FilterType.GONGZHONG_RENSHU
                currentGongzhongIndex = itemIndex
                binding.gongqiOrRenshuView.visibility = View.VISIBLE
                binding.gongqiView.visibility = View.VISIBLE
                binding.editCustom.setText("")
                filters.clear()
                filters.addAll(renshuArray)
                filterAdapter.notifyDataSetChanged()
            }
        }
        // 空点击，仅消费点击事件
        gongZhongView.setOnClickListener { }
        // 点击删除当前 item
        imageView.setOnClickListener {
            // For an existing record the button toggles on the detail view's visibility: GONE
            // restores the row and marks it for deletion again, while VISIBLE hides the details,
            // resets the state to NONE and hides the delete remark.
            if (jid > 0) {
                currentGongzhongIndex = itemIndex
                val fankuiView = gongZhongView.findViewById<View>(R.id.fankui_view)
                if (gongzhongItemView.visibility == View.GONE) {
                    gongzhongItemView.visibility = View.VISIBLE
                    imageView.setImageResource(R.drawable.ic_cancel_delete_jixie)
                    settingGongzhong.text = gongZhong.workertype
                    settingGongzhongRenshu.text = "${gongZhong.workernum}人"
                    fankuiView.visibility = View.VISIBLE
                    val gongzhongFankuiView =
                        gongZhongView.findViewById<LinearLayout>(R.id.gongzhong_fankui_view)
                    hideFankuiItemIfNeed(true, fankuiView, gongzhongFankuiView)
                    showFankuiIfNeed(GongzhongInfo.DELETE)
                } else {
                    gongzhongItemView.visibility = View.GONE
                    imageView.setImageResource(R.drawable.ic_delete_jixie)
                    gongzhongList[currentGongzhongIndex].state = GongzhongState.NONE
                    val deleteFankuiView = gongZhongView.findViewById<LinearLayout>(R.id.delete_fankui_view)
                    hideFankuiItemIfNeed(true, fankuiView, deleteFankuiView)
                    fankuiView.visibility = View.GONE
                }
            } else {
                // For a new record the row is removed outright and every row is rebuilt, because
                // later rows' captured indexes would otherwise point one past their entries.
                gongzhongList.removeAt(itemIndex)
                initGongzhongListView() // 重新绑定数据
                updateAddGongzhongNumber()
            }
        }
    }

    /**
     * Splits the comma-separated urls into ImagePojo entries marked as compressed and uploaded, so
     * neither compression nor upload processes them again; localPath is the url so Glide loads it
     * directly. The grid is redrawn even when images is empty, which hides it.
     */
    private fun addJiesuanImages(images: String?) {
        if (!images.isNullOrEmpty()) {
            val array = images.split(",")
            for (url in array) {
                val image = ImagePojo()
                image.url = url
                image.localPath = url
                image.isUpload = true
                image.isCompress = true
                imageList.add(image)
            }
        }
        val gridLayout = binding.jiesuanFormList
        updateJiesuanImages(gridLayout)
    }

    /**
     * Sends auditstate -1 with the typed reason as rejectinfo. On success it posts the same event
     * pair as the other submits and finishes; on failure the dialog stays open with its text.
     */
    private fun bohuiShenhe(data: LingxingYonggong, fankuiText: String) {
        val shenhe = hashMapOf<String, Any>()
        shenhe["projectid"] = data.projectid
        shenhe["oddemployid"] = data.oddemployid
        shenhe["rejectinfo"] = fankuiText
        shenhe["auditstate"] = -1
        ApiManager.getInstance().shenheLingxingYonggong(shenhe, object : SingleDataCallback<LingxingYonggong>() {
            override fun onSuccess(data: LingxingYonggong?) {
                hideLoading()
                showToast("操作成功")
                if (todoId > 0) {
                    EventBus.getDefault().post(SystemEvent(33, todoId))
                } else {
                    EventBus.getDefault().post(SystemEvent(10))
                }
                this@AddLingxingYonggongActivity.finish()
            }
            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }
            override fun onStart() {
                showLoading()
            }
        })
    }

    /**
     * Submits the settlement only when every image in imageList has isUpload set; for example,
     * with three images and two uploaded it does nothing.
     */
    internal fun checkJieSuanUploadState() {
        var isComplete = true
        for (pojo in imageList) {
            if (!pojo.isUpload) {
                isComplete = false
                break
            }
        }
        if (isComplete) {
            modifyJiesuan()
        }
    }

    /**
     * Checks the amount and the proof, stores the fixed fields in submitParamsMap, then uploads
     * any pending settlement images; the actual request is made by modifyJiesuan.
     */
    private fun checkJiesuan() {
        val moneyInput = binding.editJiesuanMoney.text.toString().trim()
        if (moneyInput.isEmpty()) {
            showToast("请输入结算金额")
            return
        }
        // Text that is not a number, such as the state-2 placeholder text, becomes 0.0 and is
        // rejected by the next check.
        val money = moneyInput.toDoubleOrNull() ?: 0.0
        if (money <= 0) {
            showToast("结算金额必须大于0")
            return
        }
        val content = binding.jiesuanFormContent.text.toString()
        // At least one of the text or an image must be present; having both is fine.
        if (content.isEmpty() && imageList.isEmpty()) { // content 和 image 必须有一个不为空
            showToast("请添加结算凭证")
            return
        }
        hideKeyboard()
        // The record's ids and projectid come from data, so this path needs loadDetail to have
        // succeeded; it is reached only through the state 2 or 3 branch of onSubmitClicked.
        submitParamsMap["oddemployid"] = data!!.oddemployid
        submitParamsMap["projectid"] = data!!.projectid
        // The amount goes through AppUtils.formatNumber and is parsed back, so the value sent is
        // the formatted number, not the raw input.
        val jisuan = AppUtils.formatNumber(money)
        submitParamsMap["confirmmoney"] = jisuan.toDouble()
        submitParamsMap["confirmtxt"] = content
        submitParamsMap["zhibiao"] = zhibiao
        uploadJieSuanImageIfNeed()
    }

    /**
     * Same all-uploaded check for the attachments; jid then chooses between creating the record
     * with add and sending the correction with modifyShenhe.
     */
    internal fun checkUploadState() {
        var isComplete = true
        for (pojo in imageList2) {
            if (!pojo.isUpload) {
                isComplete = false
                break
            }
        }
        if (isComplete) {
            if (jid == 0) {
                add()
            } else {
                modifyShenhe(data!!)
            }
        }
    }

    /**
     * Uses user id 0 when no user is stored, the same fallback as in onKeep and the draft lookup,
     * so all three address the same row.
     */
    private fun deleteCache() {
        val databaseHelper = DatabaseHelper.getInstance()
        val uid = user?.userid ?: 0
        databaseHelper.deleteLingXingYongGong(uid, localProjectId)
    }

    /**
     * Does nothing for a new record. On success with a url the loading indicator stays up until
     * downloadFile's taskEnd hides it; an empty url hides it at once and shows a toast.
     */
    internal fun download() {
        if (jid > 0) {
            ApiManager.getInstance().downloadLingxingYonggong(data!!.projectid, jid, object : SingleDataCallback<String>() {
                override fun onFailed(message: String?) {
                    hideLoading()
                }

                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(data: String?) {
                    if (!data.isNullOrEmpty()) {
                        downloadFile(data)
                    } else {
                        hideLoading()
                        showToast("暂无可下载结算单")
                    }
                }
            })
        }
    }

    /**
     * The file goes to the public Documents directory, named with jid and the extension taken from
     * the url. setPassIfAlreadyCompleted(false) downloads again even if that file already exists,
     * and setAutoCallbackToUIThread lets taskEnd touch the UI directly.
     */
    private fun downloadFile(url: String) {
        val ext = Utils.getFileExtensionFromUrl(url)
        val filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
            .toString() + File.separator + "零星用工结算单-" + jid + "." + ext
        val file = File(filePath)
        DownloadTask.Builder(url, file)
            .setPassIfAlreadyCompleted(false)
            .setAutoCallbackToUIThread(true)
            .setConnectionCount(1)
            .build()
            .enqueue(object : DownloadListenerAdapter() {
                override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
                    hideLoading()
                    // taskEnd runs for every end cause, so loading is hidden whether the download
                    // completed, failed or was cancelled; only COMPLETED reports the saved path.
                    if (cause == EndCause.COMPLETED) {
                        showToast("文件已保存到 /sdcard/Documents/零星用工结算单-${jid}.${ext}")
                    } else {
                        showToast("下载出错,请稍后重试")
                    }
                }
            })
    }

    /**
     * Joins the url of each entry with commas, skipping entries whose url is null or empty; for
     * example urls a, b and c give "a,b,c", and an empty list gives "".
     */
    private fun getSubmitImageUrls(list: List<ImagePojo>): String {
        if (list.isNotEmpty()) {
            val builder = StringBuffer()
            for (i in list.indices) {
                val pojo = list[i]
                val url = pojo.url
                if (!url.isNullOrEmpty()) {
                    builder.append(pojo.url)
                    if (i != list.size - 1) {      // 最后一张不加“,”
                        builder.append(",")
                    }
                }
            }
            return builder.toString()
        }
        return ""
    }

    /**
     * Does nothing unless isModify. When isAdd is true it hides the remark pane and clears its
     * EditText (the pane's second child when it has exactly two). When isAdd is false it marks the
     * current row MODIFY and shows the feedback area and the pane.
     */
    private fun hideFankuiItemIfNeed(isAdd: Boolean, fankuiView: View, item: LinearLayout) {
        if (isModify) {     // 修改状态才显示反馈
            if (isAdd) {    // 是否隐藏反馈输入 item
                item.visibility = View.GONE
                if (item.childCount == 2) { // 这里就分别表示工种和人数反馈的布局
                    val view = item.getChildAt(1)
                    if (view is EditText) {
                        view.setText("")
                    }
                }
            } else {    // 显示反馈 item
                gongzhongList[currentGongzhongIndex].state = GongzhongState.MODIFY // 修改标记
                fankuiView.visibility = View.VISIBLE
                item.visibility = View.VISIBLE
            }
        }
    }

    /**
     * editTitle is used only to obtain the window for AppUtils.hideKeyboard; the keyboard is
     * hidden whichever field has focus.
     */
    private fun hideKeyboard() {
        AppUtils.hideKeyboard(this, binding.editTitle)
    }

    /**
     * Order matters: the intent values and user come first because the listeners and mode branch
     * read them; the adapter and compressor exist before any picker or image pick can run; the
     * draft is restored before loadGongzhong and loadFenbaofang fill the picker lists.
     */
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun init() {
        jid = intent.getIntExtra("id", 0)
        from = intent.getIntExtra("from", 0)
        todoId = intent.getIntExtra("todoId", 0)
        isModify = intent.getBooleanExtra("isModify", false)
        projectId = intent.getIntExtra("pid", 0)
        eventId = intent.getIntExtra("eventId", 0)
        user = DatabaseHelper.getInstance().user
        localProjectId = PreferencesHelper.getInstance().projectId
        // Empty listeners make the dialog and log overlays consume taps, so touches on their
        // backgrounds do not reach the form beneath.
        binding.bohuiDialogView.setOnClickListener { v: View? -> }
        binding.biangengListView.setOnClickListener { v: View? -> }

        //关闭对话框
        binding.biangengClose.setOnClickListener { onBiangengCloseClick(it) }

        // 返回
        binding.titleBar.setOnBackClickedListener {
            // While editing, back is refused while any attachment is still being compressed. In
            // modify mode it leaves without saving; for a new form it goes through onSaveClick,
            // which may offer to keep a draft. A read-only screen just finishes.
            if (isEditable) {
                if (imageList2.any { !it.isCompress }) {
                    showToast("图片上传中,请稍等...")
                    return@setOnBackClickedListener
                }
                if (isModify) {
                    Toast.makeText(context, "正在添加", Toast.LENGTH_SHORT).show()
                    context.finish()
                } else {
                    onSaveClick()
                }
            } else {
                finish()
            }
        }
        // Tapping outside the list closes the picker without changing any value.
        binding.gongqiOrRenshuView.setOnClickListener { dismissViewOnClick(it) }
        // The field titles open their change logs.
        binding.gongqiTitle.setOnClickListener { onGongqiAddClick(it) }
        binding.fashengTitle.setOnClickListener { onFashengAddClick(it) }
        binding.jiesuanFangshiTitle.setOnClickListener { onAddBiangengClick(it) }

        binding.gongqiView.setOnClickListener { onGongqiFilterClick(it) }

        // 发生方
        binding.fashengView.setOnClickListener { onChengbenFilterClick(it) }

        // 分包商名称
        binding.fenbaoshangNameView.setOnClickListener {
            // The name picker opens only when the cost party shown is "分包方"; the guard on
            // isEditable is repeated inside onFenbaofangFilterClick.
            if (!isEditable) return@setOnClickListener
            if ("分包方" != binding.fashengText.text.toString()) return@setOnClickListener
            onFenbaofangFilterClick(it)
        }

        // 结算类型
        binding.jiesuanFangshiTypeView.setOnClickListener { onJiesuanFilterClick(it) }

        // 选择天数
        binding.gongriView.setOnClickListener { onGongriFilterClick(it) }

        // 选择工期确定
        binding.gongqiOrRenshuOk.setOnClickListener { onFilterConfirmClick(it) }

        // 新增工种
        binding.addGongzhong.setOnClickListener { onAddGongzhongClick(it) }

        binding.save.setOnClickListener { onSubmitClicked(it) }
        // The same compression guard as the back button, so a draft or close never happens while
        // images are still being processed.
        binding.cancel.setOnClickListener { v: View ->
            if (imageList2.any { !it.isCompress }) {
                showToast("图片正在上传中,请稍后再试")
                return@setOnClickListener
            }
            onSaveOrCloseClicked(v)
        }
        binding.pass.setOnClickListener { onPassClicked(it) }
        binding.modify.setOnClickListener { onEditClicked(it) }
        binding.bohui.setOnClickListener { onRejectClicked(it) }
        binding.bohuiCancel.setOnClickListener { onDialogCancelClicked(it) }
        binding.bohuiOk.setOnClickListener { onDialogConfirmClicked(it) }

        //新增图片按钮
        binding.jiesuanImageAdd.setOnClickListener { onImagePickClick(it) }
        binding.jieshuShenqing.setOnClickListener { onEndClick(it) }

        binding.download.setOnClickListener { onDownloadClick(it) }
        binding.zhibiaoNei.setOnClickListener { onZhibiaoNeiClick(it) }
        binding.zhibiaoWai.setOnClickListener { onZhibiaoWaiClick(it) }
        binding.liuchengTypeView.setOnClickListener { hideViewOnClick(it) }
        binding.liuchengView.setOnClickListener { e: View? -> onAuditTypeClick(e) }
        // onTypeSelected removes the attachment at position and redraws the view; onConfirm
        // refuses at 9 images, otherwise sets imageType to 1 so picked images go to imageList2,
        // then asks for permission before opening the album.
        binding.editAttachment.setOnAttachmentChangedListener(object : OnSelectActionListener {
            override fun onCancel() {
            }

            override fun onCountChanged(position: Int) {
            }

            override fun onTypeSelected(position: Int) {
                imageList2.removeAt(position)
                binding.editAttachment.updateImages(context, imageList2)
            }

            override fun onConfirm() {
                if (imageList2.size >= 9) showToast("最多添加9张图片") else {
                    imageType = 1
                    hideKeyboard()
                    requestPermissionIfNeed()
                }
            }
        })
        // The adapter wraps the filters list itself, so handlers change the list in place and then
        // call notifyDataSetChanged instead of creating a new adapter.
        filterAdapter = FilterAdapter(this, filters)
        filterAdapter.setOnItemClickedListener { filter -> onFilterSelected(filter) }
        binding.gongqiOrRenshuRecyclerView.adapter = filterAdapter
        binding.gongqiOrRenshuRecyclerView.layoutManager = LinearLayoutManager(this)
        compresser = CompressImage(this)
        // Compression ends in onImagesReady, which hides the loading indicator that
        // onLauncherResult showed before starting it.
        compresser.setOnCompressCompletedListener { onImagesReady() }

        // 修改
        if (jid > 0) {
            if (isModify) {
                isEditable = true
            }
            updateEditView()
            loadDetail()
        } else {
            // 新建
            isEditable = true
            // A new form is always editable and shows the add buttons and flow picker; the
            // back-press helper handles leaving with unsaved input.
            updateEditView()
            binding.addBtnView.visibility = View.VISIBLE
            binding.addGongzhongView.visibility = View.VISIBLE
            binding.liuchengContainer.visibility = View.VISIBLE
            helper = BackPressDialogHelper(
                this,
                object : BackPressDialogHelper.DialogActionListener {
                    override fun onBackPressed() {
                        // The helper's back action goes through saveToDBIfNeed, which leaves at
                        // once when nothing was entered.
                        saveToDBIfNeed()
                    }

                    override fun onDiscard() {
                        // Discarding deletes any stored draft as well, so it is not restored next
                        // time.
                        deleteCache()
                        finish()
                    }

                    override fun onKeep() {
                        // Saves the current form as a draft keyed by user and local project: texts
                        // as displayed, attachment local paths, the selected audit type, and each
                        // row's type and count. The activity then finishes.
                        val localProjectId = this@AddLingxingYonggongActivity.localProjectId
                        val userid = user?.userid ?: 0
                        val dbLingXingYongGong = DBLingXingYongGong()
                        dbLingXingYongGong.userId = userid
                        dbLingXingYongGong.projectId = localProjectId
                        dbLingXingYongGong.title = binding.editTitle.text.toString().trim()
                        dbLingXingYongGong.reason = binding.editYongtu.text.toString().trim()
                        val sb = StringBuilder()
                        if (imageList2.isNotEmpty()) {
                            for (pojo in imageList2) {
                                sb.append(pojo.localPath).append(",")
                            }
                            // Drops the trailing comma, for example "p1,p2," becomes "p1,p2"; this
                            // runs only when at least one image was appended.
                            sb.deleteCharAt(sb.length - 1)
                            dbLingXingYongGong.images = sb.toString()
                        }
                        if (auditTypes.isNotEmpty()) {
                            // Stored only when audit types have loaded; otherwise reviewId keeps
                            // its default.
                            dbLingXingYongGong.reviewId = auditTypes[auditIndex].oddaudittypeid
                        }
                        dbLingXingYongGong.gongQi = binding.gongqiText.text.toString()
                        dbLingXingYongGong.faShengFang = binding.fashengText.text.toString()
                        dbLingXingYongGong.faShengFangCompanyName = binding.fenbaoshangNameText.text.toString()
                        dbLingXingYongGong.jieSuanTypeName = binding.jiesuanFangshiTypeText.text.toString()
                        dbLingXingYongGong.jieSuanTypeGongRi = binding.gongriText.text.toString()
                        if (gongzhongList.isNotEmpty()) {
                            val list: MutableList<DBGongZhong> = ArrayList()
                            for (gongZhong in gongzhongList) {
                                val dbGongZhong = DBGongZhong()
                                dbGongZhong.name = gongZhong.type
                                dbGongZhong.count = gongZhong.count
                                list.add(dbGongZhong)
                            }
                            dbLingXingYongGong.gongZhongs.addAll(list)
                        }
                        dbLingXingYongGong.dbId = DBLingXingYongGong.makePrimaryKey(userid, localProjectId)
                        DatabaseHelper.getInstance().saveLingXingYongGong(dbLingXingYongGong)
                        finish()
                    }
                })
            // The draft is read before loadAuditType starts, so its success callback can match
            // reviewId.
            dbData = DatabaseHelper.getInstance().getLingXingYongGong(user?.userid ?: 0, localProjectId)
            loadAuditType()
        }
        // dbData is assigned only in the new-record branch, so this restore never runs for an
        // existing record.
        if (dbData != null) {
            binding.editTitle.setText(dbData!!.title)
            binding.editYongtu.setText(dbData!!.reason)
            val images = dbData!!.images
            if (!images.isNullOrEmpty()) {
                imageType = 1
                val split = images.split(",").toTypedArray()
                for (image in split) {
                    // Restored images are marked compressed but not uploaded, so a submit uploads
                    // them again from localPath.
                    imageList2.add(ImagePojo().apply { localPath = image;isCompress = true })
                }
                binding.editAttachment.updateImages(this, imageList2)
            }
            binding.gongqiText.text = dbData!!.gongQi
            binding.fashengText.text = dbData!!.faShengFang
            if (dbData!!.faShengFang == "分包方") {
                binding.fenbaoshangView.visibility = View.VISIBLE
                binding.fenbaoshangNameText.text = dbData!!.faShengFangCompanyName
            } else {
                binding.fenbaoshangView.visibility = View.INVISIBLE
            }
            binding.jiesuanFangshiTypeText.text = dbData!!.jieSuanTypeName
            // Any type name other than "计时" is restored as the second type with its days,
            // mirroring how add maps the text.
            if (dbData!!.jieSuanTypeName == "计时") {
                jiesuanFangshi = 0
                binding.baoganGongriView.visibility = View.INVISIBLE
            } else {
                jiesuanFangshi = 1
                binding.gongriText.text = dbData!!.jieSuanTypeGongRi
                binding.baoganGongriView.visibility = View.VISIBLE
            }
            // Rows come back with only type and count; they carry no server detail id, like any
            // new row.
            if (dbData!!.gongZhongs.isNotEmpty()) {
                for (gongZhong in dbData!!.gongZhongs) {
                    val bean = GongZhong()
                    bean.type = gongZhong.name
                    bean.count = gongZhong.count
                    gongzhongList.add(bean)
                }
                initGongzhongListView()
            }
        }
        // Both lists feed the picker and are requested in every mode; until they return, the
        // work-type and name pickers open empty.
        loadGongzhong()
        loadFenbaofang()
    }

    /**
     * Opens the settlement-type log overlay only when such logs exist; the title tap is inert
     * otherwise.
     */
    private fun onAddBiangengClick(view: View) {
        // 新增变更
        if (jiesuanFangshiLogs.isNotEmpty()) {
            hideKeyboard()
            addBiangengListItem(5)
        }
    }

    /** 工期点击 */
    private fun onGongqiFilterClick(view: View) {
        // The custom field is shown so a duration outside the 1–10 list can be typed and applied
        // by onFilterConfirmClick.
        if (isEditable) {
            filterType = FilterType.GONGQI
            hideKeyboard()
            // 显示 工期或人数 的编辑区域
            binding.gongqiOrRenshuView.setVisibility(View.VISIBLE)
            // 显示 编辑自定义 的编辑区域
            binding.editCustomView.setVisibility(View.VISIBLE)
            binding.editCustom.setText("")

            filters.clear()
            filters.addAll(gongqiArray)
            filterAdapter.notifyDataSetChanged()
        }
    }

    /** 成本发生方点击 */
    private fun onChengbenFilterClick(view: View) {
        // Only the three fixed parties are offered; the custom field is hidden because any typed
        // text would be ignored for this filter type.
        if (isEditable) {
            filterType = FilterType.CHENGBEN_FASHENG_FANG
            hideKeyboard()

            binding.gongqiOrRenshuView.setVisibility(View.VISIBLE)
            binding.editCustomView.setVisibility(View.GONE)

            filters.clear()
            filters.addAll(fashengfangArray)
            filterAdapter.notifyDataSetChanged()
        }
    }

    /** 分包方名称点击 */
    private fun onFenbaofangFilterClick(view: View) {
        // Shows the names from loadFenbaofang, empty until that request succeeds; a typed name is
        // also accepted.
        if (isEditable) {
            filterType = FilterType.FENBAOFANG_NAME
            hideKeyboard()
            // 显示 选择 的编辑区域
            binding.gongqiOrRenshuView.setVisibility(View.VISIBLE)
            // 显示 编辑自定义 的编辑区域
            binding.editCustomView.setVisibility(View.VISIBLE)
            binding.editCustom.setText("")

            filters.clear()
            filters.addAll(fenbaofangArray)
            filterAdapter.notifyDataSetChanged()
        }
    }

    /** 结算方式点击 */
    private fun onJiesuanFilterClick(view: View) {
        // Two fixed choices with no custom input; choosing one also resets the day count in
        // onFilterSelected.
        if (isEditable) {
            filterType = FilterType.JIESUAN_FANGSHI
            hideKeyboard()

            binding.gongqiOrRenshuView.setVisibility(View.VISIBLE)
            binding.editCustomView.setVisibility(View.GONE)

            filters.clear()
            filters.addAll(jiesuanArray)
            filterAdapter.notifyDataSetChanged()
        }
    }

    /** 包干工日点击 */
    private fun onGongriFilterClick(view: View) {
        // The custom field allows fractional day counts, parsed as a double in
        // onFilterConfirmClick.
        if (isEditable) {
            filterType = FilterType.BAOGAN_GONGRI
            hideKeyboard()
            // 显示 工期或人数 的编辑区域
            binding.gongqiOrRenshuView.setVisibility(View.VISIBLE)
            // 显示 编辑自定义 的编辑区域
            binding.editCustomView.setVisibility(View.VISIBLE)
            binding.editCustom.setText("")

            filters.clear()
            filters.addAll(gongriArray)
            filterAdapter.notifyDataSetChanged()
        }
    }

    /**
     * 对“自定义输入 + 确定”的逻辑进行单独处理。
     * 支持：
     * - 自定义工期（使用 [Utils.parseIntOrDefault] 解析）
     * - 自定义包干工日（使用 [Utils.parseDoubleOrDefault] 解析）
     * - 自定义工种人数
     * - 自定义分包方名称
     */
    private fun onFilterConfirmClick(view: View) {
        // Empty input only closes the picker. For a non-empty value each filter type parses it,
        // treats -1 as invalid and keeps the picker open with a toast, and otherwise closes the
        // picker; a parsed value of 0 or less closes it without changing anything.
        val customText = binding.editCustom.getText().toString().trim()
        val customTextLen = customText.length
        if (customTextLen > 0) {
            if (filterType == FilterType.GONGQI) {
                // 自定义工期
                val workdaynum: Int = Utils.parseIntOrDefault(customText)
                if (workdaynum == -1) {
                    showToast("请输入正确的工期数")
                } else {
                    hideKeyboard()
                    // 隐藏 工期或人数 的编辑区域
                    binding.gongqiOrRenshuView.setVisibility(View.GONE)

                    // For example "12" shows "12天"; "0" closes the picker and leaves the old
                    // duration.
                    if (workdaynum > 0) {
                        binding.gongqiText.setText(workdaynum.toString() + "天")

                        // A missing data counts as a change. When the new value equals the
                        // original, only the duration pane is hidden and the outer remark area
                        // stays as it was.
                        if (isModify) {
                            // 如果是修改，检查尝试修改是否和原来的值相同
                            if (data == null || data!!.workdaynum != workdaynum) {
                                // 与原值不同，显示变更说明区域
                                binding.biangengShuomingView.setVisibility(View.VISIBLE)
                                // 同时显示 工期的变更说明
                                binding.gongqiShuomingView.setVisibility(View.VISIBLE)
                            } else {
                                // 与原值相同，隐藏工期的变更说明
                                binding.gongqiShuomingView.setVisibility(View.GONE)
                            }
                        }
                    }
                }
            } else if (filterType == FilterType.BAOGAN_GONGRI) {
                // 自定义包干工日
                val balanceWorkerCount: Double =
                    Utils.parseDoubleOrDefault(customText)
                // Same -1 convention as the integer parser, compared as the double -1.0.
                if (balanceWorkerCount == -1.0) {
                    showToast("请输入正确的包干工日")
                } else {
                    hideKeyboard()
                    // 隐藏 工期或人数 的编辑区域
                    binding.gongqiOrRenshuView.setVisibility(View.GONE)

                    if (balanceWorkerCount > 0) {
                        binding.gongriText.setText(AppUtils.formatDouble(balanceWorkerCount) + "工日")

                        if (isModify) {
                            // 如果是修改，检查尝试修改是否和原来的值相同
                            if (data != null && data!!.balancetype == jiesuanFangshi && data!!.balanceworkercount == balanceWorkerCount) {
                                binding.jiesuanFangshiShuomingView.setVisibility(View.GONE)
                            } else {
                                // 与原值不同，显示变更说明区域
                                binding.biangengShuomingView.setVisibility(View.VISIBLE)
                                // 同时显示 结算方式的变更说明
                                binding.jiesuanFangshiShuomingView.setVisibility(View.VISIBLE)
                            }
                        }
                    }
                }
            } else if (filterType == FilterType.GONGZHONG_RENSHU) {
                // 自定义工种人数
                val count: Int = Utils.parseIntOrDefault(customText)
                if (count == -1) {
                    showToast("请输入正确的工种人数")
                } else {
                    hideKeyboard()
                    // 隐藏 工期或人数 的编辑区域
                    binding.gongqiOrRenshuView.setVisibility(View.GONE)

                    // Writes the count into the current row, refreshes that row's text, and in
                    // modify mode re-evaluates whether the row needs a change remark.
                    if (count > 0) {
                        gongzhongList.get(currentGongzhongIndex).count = count
                        val type = GongzhongInfo.GONGZHONG_RENSHU
                        updateGongzhongInfo(type)
                        if (isModify) {
                            showFankuiIfNeed(type)
                        }
                    }
                }
            } else if (filterType == FilterType.FENBAOFANG_NAME) {
                // 分包方名称
                hideKeyboard()
                // 隐藏 工期或人数 的编辑区域
                binding.gongqiOrRenshuView.setVisibility(View.GONE)

                // Any non-empty text is accepted as the name; it counts as unchanged only when the
                // original party was "分包方" with exactly this name.
                binding.fenbaoshangNameText.setText(customText)
                if (isModify) {
                    // 如果是修改，检查尝试修改是否和原来的值相同
                    if (data?.occurcompany == "分包方" && data?.companyname == customText) {
                        binding.fashengFangShuomingView.setVisibility(View.GONE)
                    } else {
                        // 与原值不同，显示变更说明区域
                        binding.biangengShuomingView.setVisibility(View.VISIBLE)
                        // 同时显示 发生方的变更说明
                        binding.fashengFangShuomingView.setVisibility(View.VISIBLE)
                    }
                }
            }
        } else {
            hideKeyboard()
            // 隐藏 工期或人数 的编辑区域
            binding.gongqiOrRenshuView.setVisibility(View.GONE)
        }
    }

    /** 添加工种点击 */
    private fun onAddGongzhongClick(view: View) {
        // Adds a blank GongZhong and rebuilds every row, which also updates the label for the next
        // row.
        gongzhongList.add(GongZhong())
        initGongzhongListView()
        updateAddGongzhongNumber()
    }

    private fun onSubmitClicked(v: View) {
        // Branches are tried in order: a new record submits right away; state 0 prepares a
        // correction; states 2 and 3 submit the settlement; any other state does nothing.
        when {
            // New records upload attachments first; the field checks run later in add.
            jid == 0 -> { uploadImageIfNeed() }
            data?.state == 0 -> {
                // The correction path repeats add's field checks, then requires a remark for every
                // shown change pane and every changed or deleted row. It submits nothing itself;
                // it opens the dialog with shenheType 1, whose confirm leads to uploadImageIfNeed
                // and modifyShenhe.
                val title = binding.editTitle.text.toString().trim()
                if (title.isEmpty()) {
                    showToast("请输入标题")
                    return
                }
                val purpose = binding.editYongtu.text.toString().trim()
                if (purpose.isEmpty()) {
                    showToast("请输入申请用工原因")
                    return
                }
                val factorStr = binding.fashengText.text.toString()
                val companyName = binding.fenbaoshangNameText.text.toString()
                if (factorStr == "分包方" && (companyName.isEmpty() || companyName == "无")) {
                    showToast("请添加分包方名称")
                    return
                }
                val reason2 = binding.editGongqiFankui.text.toString().trim()
                if (binding.gongqiShuomingView.visibility == View.VISIBLE && reason2.isEmpty()) {
                    showToast("请输入工期变更说明")
                    return
                }
                val reason3 = binding.editFashengFangFankui.text.toString().trim()
                if (binding.fashengFangShuomingView.visibility == View.VISIBLE && reason3.isEmpty()) {
                    showToast("请输入成本发生责任方变更说明")
                    return
                }
                val reason4 = binding.editJiesuanFangshiFankui.text.toString().trim()
                if (binding.jiesuanFangshiShuomingView.visibility == View.VISIBLE && reason4.isEmpty()) {
                    showToast("请输入结算方式变更说明")
                    return
                }
                // Uses the same index into gongzhongViewList, relying on both lists being aligned
                // by initGongzhongListView.
                for ((i, g) in gongzhongList.withIndex()) {
                    val v1 = gongzhongViewList[i]

                    when (g.state) {

                        // A deleted row needs a deletion remark; employdetailstate is then taken
                        // from JixieState.DELETE.
                        GongzhongState.DELETE -> {
                            val s = v1.findViewById<EditText>(R.id.edit_delete_fankui)
                            val remark5 = s.text.toString().trim()
                            if (remark5.isEmpty()) {
                                showToast("工种${i + 1}未填写删除说明")
                                return
                            }
                            g.remark5 = remark5

                            g.employdetailstate = JixieState.DELETE.state
                        }
                        // A modified row needs a remark only while its change pane is visible; the
                        // remark is stored only in that case.
                        GongzhongState.MODIFY -> {
                            val v2 = v1.findViewById<View>(R.id.gongzhong_fankui_view)
                            val s = v1.findViewById<EditText>(R.id.edit_gongzhong_fankui)
                            val remark3 = s.text.toString().trim()
                            if (v2.visibility == View.VISIBLE && remark3.isEmpty()) {
                                showToast("工种${i + 1}未填写工种变更说明")
                                return
                            }
                            if (v2.visibility == View.VISIBLE) {
                                g.remark3 = remark3
                            }

                            g.employdetailstate = JixieState.MODIFY.state
                        }
                        else -> {

                            // Rows in any other state send their own state code.
                            g.employdetailstate = g.state.state
                        }
                    }
                }
                // Nothing was changed: no change remark is shown and no work type was touched
                if (binding.fashengFangShuomingView.visibility == View.GONE &&
                    binding.gongqiShuomingView.visibility == View.GONE &&
                    binding.jiesuanFangshiShuomingView.visibility == View.GONE &&
                    gongzhongList.all { g -> g.state == GongzhongState.NONE }) {
                    showToast("请先修正申请内容")
                    return
                }
                hideKeyboard()
                shenheType = 1
                binding.dialogTitle.text = "修正反馈"
                binding.editBohui.hint = "请输入修正原因"
                binding.bohuiDialogView.visibility = View.VISIBLE
            }
            // Settlement states go through checkJiesuan, which validates, then uploads, then
            // submits.
            data?.state == 2 ||
                    data?.state == 3 -> checkJiesuan()
        }
    }

    /**
     * A new form may keep a draft; the settlement states just close; state 0 leaves edit mode and
     * puts the form back to the values in data.
     */
    private fun onSaveOrCloseClicked(v: View) {
        hideKeyboard()
        when {
            jid == 0 -> { saveToDBIfNeed() }
            data?.state == 2 ||
                    data?.state == 3 -> finish()
            data?.state == 0 -> {
                isEditable = false
                isModify = false
                updateEditView()
                binding.addBtnView.visibility = View.GONE
                binding.shenHeBtnView.visibility = View.VISIBLE
                binding.biangengShuomingView.visibility = View.GONE
                binding.gongqiShuomingView.visibility = View.GONE
                binding.editGongqiFankui.setText("")
                binding.fashengFangShuomingView.visibility = View.GONE
                binding.editFashengFangFankui.setText("")
                binding.jiesuanFangshiShuomingView.visibility = View.GONE
                binding.editJiesuanFangshiFankui.setText("")
                // The modify button returns only for the user who created the record.
                if (user?.userid == data?.userid) {
                    binding.modify.visibility = View.VISIBLE
                }
                binding.editTitle.setText(data?.title)
                binding.editYongtu.setText(data?.purpose)
                binding.fashengText.text = data?.occurcompany
                val day = "${data?.workdaynum}天"
                binding.gongqiText.text = day
                binding.jiesuanFangshiTypeText.text = if (data?.balancetype == 0) "计时" else "包干"
                binding.gongriText.text = AppUtils.formatNumber(data?.balanceworkercount ?: 0.0) + "工日"
                binding.baoganGongriView.visibility = if (data?.balancetype == 0) View.INVISIBLE else View.VISIBLE
                if (data?.occurcompany == "分包方") {
                    binding.fenbaoshangView.visibility = View.VISIBLE
                    binding.fenbaoshangNameText.text = Utils.displayText(data?.companyname)
                } else {
                    binding.fenbaoshangView.visibility = View.INVISIBLE
                }

                // Row edits are undone by copying the server values back, with "普工" when
                // workertype is null.
                for (g in gongzhongList) {
                    g.type = g.workertype ?: "普工"
                    g.count = g.workernum
                }
                updateEditView()
            }
        }
    }

    /**
     * Opens the shared dialog for approval; its remark is optional and is sent as auditremark.
     */
    private fun onPassClicked(v: View) {
        hideKeyboard()
        shenheType = 0
        binding.dialogTitle.text = "通过反馈"
        binding.editBohui.hint = "请输入通过原因"
        binding.bohuiDialogView.visibility = View.VISIBLE
    }

    /**
     * Turns on editing for the correction flow, swapping the audit buttons for the submit and
     * cancel buttons.
     */
    private fun onEditClicked(v: View) {
        isEditable = true
        isModify = true
        updateEditView()
        binding.modify.visibility = View.GONE
        binding.shenHeBtnView.visibility = View.GONE
        binding.addBtnView.visibility = View.VISIBLE
    }

    /**
     * Opens the shared dialog for rejection; onDialogConfirmClicked requires its text.
     */
    private fun onRejectClicked(v: View) {
        hideKeyboard()
        shenheType = 2
        binding.dialogTitle.text = "驳回反馈"
        binding.editBohui.hint = "请输入驳回原因"
        binding.bohuiDialogView.visibility = View.VISIBLE
    }

    /**
     * Clears the typed reason so the next opening of the dialog starts empty.
     */
    private fun onDialogCancelClicked(v: View) {
        hideKeyboard()
        binding.editBohui.setText("")
        binding.bohuiDialogView.visibility = View.GONE
    }

    /**
     * Only rejection needs a reason. The other branches read editBohui themselves: tongguoShenhe
     * and modifyShenhe send its text as auditremark.
     */
    private fun onDialogConfirmClicked(v: View) {
        val s = binding.editBohui.text.toString().trim()
        if (shenheType == 2) {
            // 驳回
            if (s.isEmpty()) {
                showToast("请输入驳回原因")
                return
            }
        }
        hideKeyboard()
        when (shenheType) {
            0 -> tongguoShenhe(data!!)
            1 -> uploadImageIfNeed()
            2 -> bohuiShenhe(data!!, s)
            else -> { }
        }
    }

    /**
     * Request code 2001 is the one onActivityResult answers by opening the album. imageType is not
     * changed here, so settlement picks rely on it still being 0.
     */
    private fun onImagePickClick(view: View?) {
        hideKeyboard()
        Utils.requestStoragePermission(this, permissionManager, AddLingxingYonggongImagePickListener(this), 2001)
    }

    private fun onPlaceholderClickA(view: View?) {}

    /**
     * Ends the request at once, without a confirmation step, using the record's projectid and
     * oddemployid.
     */
    private fun onEndClick(view: View?) {
        ApiManager.getInstance().endLingxingYonggong(data!!.projectid, data!!.oddemployid, AddLingxingYonggongSubmitCallback(this))
    }

    /**
     * The permission result triggers the download through AddLingxingYonggongDownloadListener.
     */
    private fun onDownloadClick(view: View?) {
        Utils.requestStoragePermission(this, permissionManager, AddLingxingYonggongDownloadListener(this))
    }
    /**
     * The toggle works only in states 2 and 3 and only for role 85; it sets zhibiao to 0 and
     * highlights the left button.
     */
    private fun onZhibiaoNeiClick(view: View?) {
        if (data?.state == 2 || data?.state == 3) {
            if (user != null && user!!.role == 85) {
                zhibiao = 0
                binding.zhibiaoNei.setTextColor(Color.WHITE)
                binding.zhibiaoNei.setBackgroundResource(R.drawable.bg_left_blue_4)
                binding.zhibiaoWai.setTextColor(Color.parseColor("#8F92A1"))
                binding.zhibiaoWai.setBackgroundResource(R.drawable.bg_right_border_blue_4)
            }
        }
    }

    /**
     * Mirror of the left toggle: sets zhibiao to 1 and highlights the right button.
     */
    private fun onZhibiaoWaiClick(view: View?) {
        if (data?.state == 2 || data?.state == 3) {
            if (user != null && user!!.role == 85) {
                zhibiao = 1
                binding.zhibiaoNei.setTextColor(Color.parseColor("#8F92A1"))
                binding.zhibiaoNei.setBackgroundResource(R.drawable.bg_left_border_blue_4)
                binding.zhibiaoWai.setTextColor(Color.WHITE)
                binding.zhibiaoWai.setBackgroundResource(R.drawable.bg_right_blue_4)
            }
        }
    }

    /**
     * Used as the flow list's background click, so tapping outside an option closes the list
     * without a change.
     */
    private fun hideViewOnClick(v: View) {
        v.visibility = View.GONE
    }

    /**
     * With no audit types loaded, a toast is shown instead of the list.
     */
    private fun onAuditTypeClick(v: View?) {
        if (auditTypes.isEmpty()) {
            showToast("暂无可选择的流程")
        } else {
            hideKeyboard()
            showAuditTypeView()
        }
    }

    /**
     * Closes the picker, then writes the picked entry to the field named by filterType; in modify
     * mode each branch compares the new value with data to show or hide the remark pane.
     */
    private fun onFilterSelected(filter: Filter) {
        hideKeyboard()

        binding.gongqiOrRenshuView.visibility = View.GONE

        when (filterType) {
            FilterType.GONGQI -> {
                binding.gongqiText.text = filter.name
                if (isModify) {
                    // Compared as display text: with data.workdaynum 3, picking "3天" hides the
                    // duration pane. If data is null the template gives "null天", which never
                    // matches.
                    if (filter.name != "${data?.workdaynum}天") {
                        binding.biangengShuomingView.visibility = View.VISIBLE
                        binding.gongqiShuomingView.visibility = View.VISIBLE
                    }else{
                        binding.gongqiShuomingView.visibility = View.GONE
                    }
                }
            }

            FilterType.CHENGBEN_FASHENG_FANG -> {
                binding.fashengText.text = filter.name
                // Picking "分包方" resets the name to the "无" placeholder; other parties hide the
                // name row.
                if (filter.name == "分包方") {
                    binding.fenbaoshangView.visibility = View.VISIBLE
                    binding.fenbaoshangNameText.text = "无"
                } else {
                    binding.fenbaoshangView.visibility = View.INVISIBLE
                }
                if (isModify) {
                    val fashengFang = data?.occurcompany
                    val fenbaoFang = data?.companyname
                    // Since the name was just reset to "无", choosing "分包方" again counts as
                    // unchanged only when the original name is also "无".
                    if (filter.name != fashengFang) {
                        binding.biangengShuomingView.visibility = View.VISIBLE
                        binding.fashengFangShuomingView.visibility = View.VISIBLE
                    } else {
                        if (fashengFang == "分包方") {
                            if (fenbaoFang == binding.fenbaoshangNameText.text) {
                                binding.fashengFangShuomingView.visibility = View.GONE
                            } else {
                                binding.biangengShuomingView.visibility = View.VISIBLE
                                binding.fashengFangShuomingView.visibility = View.VISIBLE
                            }
                        } else {
                            binding.fashengFangShuomingView.visibility = View.GONE
                        }
                    }
                }
            }

            FilterType.JIESUAN_FANGSHI -> {
                binding.jiesuanFangshiTypeText.text = filter.name
                // Choosing the second type always resets the days to "1工日".
                if (filter.name == "计时") {
                    jiesuanFangshi = 0
                    binding.baoganGongriView.visibility = View.INVISIBLE
                } else {
                    jiesuanFangshi = 1
                    binding.gongriText.text = "1工日"
                    binding.baoganGongriView.visibility = View.VISIBLE
                }
                if (isModify) {
                    val oldJiesuanFangshi = data?.balancetype
                    val oldGongri = data?.balanceworkercount
                    val newJiesuanFangshi = filter.id
                    // For example, original type 1 with 2.5 days: picking it again resets the text
                    // to "1工日", parsed as 1.0, which differs from 2.5, so the remark pane shows.
                    if (oldJiesuanFangshi == null || newJiesuanFangshi != oldJiesuanFangshi) {
                        binding.biangengShuomingView.visibility = View.VISIBLE
                        binding.jiesuanFangshiShuomingView.visibility = View.VISIBLE
                    } else {
                        if (oldJiesuanFangshi == 0) {
                            binding.jiesuanFangshiShuomingView.visibility = View.GONE
                        } else {
                            val newGongri = binding.gongriText.text.toString().replace("工日", "").toDouble()
                            if (oldGongri == newGongri) {
                                binding.jiesuanFangshiShuomingView.visibility = View.GONE
                            } else {
                                binding.biangengShuomingView.visibility = View.VISIBLE
                                binding.jiesuanFangshiShuomingView.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }

            FilterType.BAOGAN_GONGRI -> {
                // Uses filter.id, so the entry with id 3 becomes "3工日".
                binding.gongriText.text = filter.id.toString() + "工日"
                if (isModify) {
                    val oldJiesuanFangshi = data?.balancetype
                    val oldGongri = data?.balanceworkercount
                    val newJiesuanFangshi = jiesuanFangshi
                    val newGongri = filter.id
                    if (oldJiesuanFangshi == null || newJiesuanFangshi != oldJiesuanFangshi) {
                        binding.biangengShuomingView.visibility = View.VISIBLE
                        binding.jiesuanFangshiShuomingView.visibility = View.VISIBLE
                    } else {
                        // The list only holds whole days, so the id is converted to a double for
                        // the comparison.
                        if (oldGongri == newGongri.toDouble()) {
                            binding.jiesuanFangshiShuomingView.visibility = View.GONE
                        } else {
                            binding.biangengShuomingView.visibility = View.VISIBLE
                            binding.jiesuanFangshiShuomingView.visibility = View.VISIBLE
                        }
                    }
                }
            }
            FilterType.GONGZHONG -> {
                // Work-type entries use only their name; their id is always 0.
                gongzhongList[currentGongzhongIndex].type = filter.name
                updateGongzhongInfo(GongzhongInfo.GONGZHONG)
                if (isModify) {
                    showFankuiIfNeed( GongzhongInfo.GONGZHONG)
                }
            }
            FilterType.GONGZHONG_RENSHU -> {
                // The count is the filter's id, 1 to 10.
                gongzhongList[currentGongzhongIndex].count = filter.id
                updateGongzhongInfo(GongzhongInfo.GONGZHONG_RENSHU)

                if (isModify) {
                    showFankuiIfNeed( GongzhongInfo.GONGZHONG_RENSHU)
                }
            }
            FilterType.FENBAOFANG_NAME -> {
                binding.fenbaoshangNameText.text = filter.name
                if (isModify) {
                    val fashengFang = data?.occurcompany
                    val fenbaoFang = data?.companyname
                    // Unchanged only when the original party was "分包方" and the original name
                    // equals the picked one.
                    if (fashengFang == "分包方" && fenbaoFang == filter.name) {
                        binding.fashengFangShuomingView.visibility = View.GONE
                    }else{
                        binding.biangengShuomingView.visibility = View.VISIBLE
                        binding.fashengFangShuomingView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    // Refreshes the image grid that matches the current image type.
    private fun onImagesReady() {
        // Any imageType other than 0 or 1 hides the loading indicator without redrawing a view.
        hideLoading()
        if (imageType != 0) {
            if (imageType == 1) {
                binding.editAttachment.updateImages(this, imageList2)
            }
        } else {
            updateJiesuanImages(binding.jiesuanFormList)
        }
    }

    private fun onPlaceholderClickB(view: View?) {}

    /**
     * Closes the log overlay.
     */
    private fun onBiangengCloseClick(view: View?) {
        binding.biangengListView.visibility = View.GONE
    }

    /**
     * Hides the keyboard before the draft prompt may appear.
     */
    private fun onSaveClick() {
        hideKeyboard()
        saveToDBIfNeed()
    }

    private fun dismissViewOnClick(view: View) {
        view.visibility = View.GONE
    }
    /**
     * Duration title taps do nothing without logs.
     */
    private fun onGongqiAddClick(unused: View?) {
        if (gongqiLogs.isEmpty()) return
        hideKeyboard()
        addBiangengListItem(1)
    }

    /**
     * Cost-party title taps do nothing without logs.
     */
    private fun onFashengAddClick(unused: View?) {
        if (fashengfangLogs.isEmpty()) return
        hideKeyboard()
        addBiangengListItem(4)
    }

    /**
     * Clears gongzhongViewList and the container, then rebuilds every row in list order so each
     * listener's captured index matches its entry. An empty list hides the container and leaves
     * the next-row label as it was.
     */
    private fun initGongzhongListView() {
        gongzhongViewList.clear()
        binding.gongzhongList.removeAllViews()
        if (gongzhongList.isNotEmpty()) {
            updateAddGongzhongNumber()
            binding.gongzhongList.setVisibility(View.VISIBLE)
            for ((index, gongZhong) in gongzhongList.withIndex()) {
                addGongzhongItemView(index, gongZhong)
            }
            return
        }
        binding.gongzhongList.setVisibility(View.GONE)
    }

    /**
     * Lets the user pick several images; the result arrives through launcher in onLauncherResult.
     */
    private fun launchAlbumActivity() {
        val intent = Intent("android.intent.action.PICK")
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true)
        launcher.launch(intent)
    }

    /**
     * Ignores cancelled picks. A single pick arrives in data.data and a multiple pick in clipData;
     * the new entries are appended and the whole target list is passed to the compressor.
     */
    private fun onLauncherResult(result: ActivityResult) {
        if (result.resultCode != RESULT_OK) return
        var targetList: MutableList<ImagePojo> = imageList
        if (imageType == 1) {
            targetList = imageList2
        }
        val nativeData = result.data ?: return
        val clipData = nativeData.clipData
        if (clipData == null) {
            val data = result.data
            val uri = data?.data ?: return
            val pojo = ImagePojo()
            pojo.uri = uri
            targetList.add(pojo)
            showLoading()
            compresser.startCompress(targetList)
            return
        }
        if (clipData.itemCount <= 0) return
        // Take only as many picked images as fit into the limit of 9
        var temp = clipData.itemCount
        if (targetList.size + clipData.itemCount > 9) {
            temp = 9 - targetList.size
        }
        for (i in 0 until temp) {
            val pojo = ImagePojo()
            pojo.uri = clipData.getItemAt(i).uri
            targetList.add(pojo)
        }
        showLoading()
        compresser.startCompress(targetList)
    }

    private fun loadAuditType() {
        // Clears the list before refilling it, so the result replaces any earlier list; an empty
        // result leaves it empty.
        unsubscribe(auditTypeSubscription)
        auditTypeSubscription = ApiManager.getInstance().getAuditType(projectId, object : ListDataCallback<AuditType>() {
            override fun onSuccess(data: MutableList<AuditType>?) {
                auditTypes.clear()
                if (data==null||data.isEmpty()) return
                auditTypes.addAll(data)
                // For a new form with a draft, the type whose id matches reviewId is selected and
                // shown; with no match auditIndex stays 0 and the label is left unchanged.
                if (dbData != null) {
                    var index = 0
                    for (auditType in auditTypes) {
                        if (auditType.oddaudittypeid == dbData!!.reviewId) {
                            auditIndex = index
                            binding.liuchengText.text = auditType.name
                            break
                        }
                        index++
                    }
                    return
                }
                binding.liuchengText.text = auditTypes[auditIndex].name

            }
        })
    }

    private fun loadDetail() {
        // A failed load shows the message and closes the screen, since nothing can be shown
        // without the record.
        ApiManager.getInstance().getLingxingYonggongDetail(projectId, jid, object : SingleDataCallback<LingxingYonggong>() {
            override fun onSuccess(`object`: LingxingYonggong?) {
                hideLoading()
                data = `object`
                updateDetail()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
                finish()
            }

            override fun onStart() {
                showLoading()
            }
        })
    }

    private fun loadFenbaofang() {
        unsubscribe(fenbaofangSubscription)
        // Each subcontractor becomes a picker entry with its name and company id; only the name is
        // shown and used.
        fenbaofangSubscription = ApiManager.getInstance().getFenbaofangList(projectId, object : ListDataCallback<Fenbaofang>() {
            override fun onSuccess(data: MutableList<Fenbaofang>?) {
                fenbaofangArray.clear()
                if (data==null||data.isEmpty()) return
                for (fenbaofang in data) {
                    fenbaofangArray.add(Filter(fenbaofang.companyname, fenbaofang.companyid))
                }
            }
        })
    }

    private fun loadGongzhong() {
        unsubscribe(subscription)
        // Work-type names come from the server each time; each becomes an entry with id 0.
        subscription = ApiManager.getInstance().getWorkerTypeList(object : ListDataCallback<String>() {
            override fun onSuccess(data: MutableList<String>?) {
                gongzhongArray.clear()
                if (data==null||data.isEmpty()) return
                for (workerType in data) {
                    gongzhongArray.add(Filter(workerType, 0))
                }
            }
        })
    }

    private fun modifyJiesuan() {
        // The image urls are read here, after uploads finish, so images uploaded since
        // checkJiesuan are included.
        submitParamsMap["confirmimgs"] = getSubmitImageUrls(imageList)
        ApiManager.getInstance().jiesuanLingxingYonggong(submitParamsMap, object : SingleDataCallback<String>() {
            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(`object`: String?) {
                hideLoading()
                showToast("保存成功")
                if (todoId > 0) {
                    EventBus.getDefault().post(SystemEvent(33, todoId))
                } else {
                    EventBus.getDefault().post(SystemEvent(10))
                }
                finish()
            }
        })
    }

    private fun modifyShenhe(data: LingxingYonggong) {
        // Sends the whole corrected form with auditstate 2. Each change remark is included only
        // while its pane is visible, and the dialog's text goes as auditremark.
        hideKeyboard()
        val title = binding.editTitle.text.toString().trim()
        val yongtu = binding.editYongtu.text.toString().trim()
        val fashengFang = binding.fashengText.text.toString()
        val fenbaofang = binding.fenbaoshangNameText.text.toString()
        val gongqiBianKanjian = binding.editGongqiFankui.text.toString().trim()
        val fashengFankui = binding.editFashengFangFankui.text.toString().trim()
        val fangshiFankui = binding.editJiesuanFangshiFankui.text.toString().trim()
        val params = HashMap<String, Any>()
        if (binding.gongqiShuomingView.visibility == View.VISIBLE) {
            params["remark1"] = gongqiBianKanjian
        }
        if (binding.fashengFangShuomingView.visibility == View.VISIBLE) {
            params["remark4"] = fashengFankui
        }
        if (binding.jiesuanFangshiShuomingView.visibility == View.VISIBLE) {
            params["remark6"] = fangshiFankui
        }
        if (fashengFang == "分包方") {
            params["companyname"] = fenbaofang
        }
        if (binding.jiesuanFangshiTypeText.text == "计时") {
            params["balancetype"] = 0
        } else {
            params["balancetype"] = 1
            params["balanceworkercount"] = binding.gongriText.text.toString().replace("工日", "").toFloat()
        }
        params["projectid"] = data.projectid
        params["oddemployid"] = data.oddemployid
        params["title"] = title
        params["purpose"] = yongtu
        params["workdaynum"] = binding.gongqiText.text.toString().replace("天", "").toInt()
        params["occurcompany"] = fashengFang
        params["purposeimages"] = getSubmitImageUrls(imageList2)
        // The same copy as in add: the edited type and count travel in workertype and workernum.
        for (gong in gongzhongList) {
            gong.workertype = gong.type
            gong.workernum = gong.count
        }
        params["detaillist"] = gongzhongList
        params["auditstate"] = 2
        params["auditremark"] = binding.editBohui.text.toString().trim()
        ApiManager.getInstance().shenheLingxingYonggong(params, object : SingleDataCallback<LingxingYonggong>() {
            override fun onSuccess(`object`: LingxingYonggong?) {
                hideLoading()
                showToast("操作成功")
                if (todoId > 0) {
                    EventBus.getDefault().post(SystemEvent(33, todoId))
                } else {
                    EventBus.getDefault().post(SystemEvent(10))
                }
                finish()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

            override fun onStart() {
                showLoading()
            }
        })
    }

    private fun requestPermissionIfNeed() {
        // Opens the album only on grant; a denial does nothing.
        Utils.requestPermission(this, permissionManager, object : PermissionCallback {
            override fun onGranted() {
                launchAlbumActivity()
            }

            override fun onDenied() {}
        })
    }

    private fun saveToDBIfNeed() {
        // For a new form with nothing entered, it simply finishes; with any input, the helper asks
        // whether to keep a draft. An existing record never saves a draft.
        if (jid == 0) {
            val title = binding.editTitle.text.toString().trim()
            val yongtu = binding.editYongtu.text.toString().trim()
            // Nothing entered yet: just leave
            if (title.isEmpty() && yongtu.isEmpty() && imageList2.isEmpty() && gongzhongList.isEmpty()) {
                finish()
                return
            }
            helper?.showOrRestore()
            return
        } else {
            finish()
        }
    }

    @SuppressLint("InflateParams")
    private fun showAuditTypeView() {
        // The option rows are built only on the first opening, when the list is empty; later
        // openings reuse them.
        binding.liuchengTypeView.visibility = View.VISIBLE
        if (binding.liuchengTypeListView.childCount != 0) return
        for ((position, auditType) in auditTypes.withIndex()) {
            val optionView = LayoutInflater.from(this).inflate(R.layout.item_option, null)
            val optionName: TextView = optionView.findViewById(R.id.option_name)
            optionName.text = auditType.name
            // Each option calls the three-argument onAuditTypeClick with its position.
            optionView.setOnClickListener { v -> onAuditTypeClick(this, position, v) }
            binding.liuchengTypeListView.addView(optionView)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showFankuiIfNeed(type: GongzhongInfo) {
        // Acts on the row at currentGongzhongIndex. For a type or count change, the pane is hidden
        // only when both values equal the server's; for example, with workernum 2, setting the
        // count to 3 shows the pane and marks the row MODIFY, and setting it back to 2 hides it.
        val zhong = gongzhongList[currentGongzhongIndex]
        val view = gongzhongViewList[currentGongzhongIndex]
        val fankuiView = view.findViewById<View>(R.id.fankui_view)
        val gongzhongFankuiView = view.findViewById<LinearLayout>(R.id.gongzhong_fankui_view)
        val deleteFankuiView: View = view.findViewById<LinearLayout>(R.id.delete_fankui_view)

        when (type) {
            GongzhongInfo.GONGZHONG -> {
                val hide = (zhong.workertype == zhong.type
                        && zhong.workernum == zhong.count)
                hideFankuiItemIfNeed(hide, fankuiView, gongzhongFankuiView)
            }
            GongzhongInfo.GONGZHONG_RENSHU -> {
                val hide = (zhong.workertype == zhong.type
                        && zhong.workernum == zhong.count)
                hideFankuiItemIfNeed(hide, fankuiView, gongzhongFankuiView)
            }
            GongzhongInfo.DELETE -> {
                // Marks the row DELETE and shows the deletion pane that onSubmitClicked requires
                // to be filled.
                zhong.state = GongzhongState.DELETE
                fankuiView.visibility = View.VISIBLE
                deleteFankuiView.visibility = View.VISIBLE
            }
        }
        // When neither pane is showing, the row returns to NONE and the whole feedback area is
        // hidden.
        if (gongzhongFankuiView.visibility == View.GONE
            && deleteFankuiView.visibility == View.GONE
        ) {
            zhong.state = GongzhongState.NONE
            fankuiView.visibility = View.GONE
        }
    }

    /**
     * Stores the chosen position, shows its name and closes the list; it reads the flow list and
     * binding through the activity passed in.
     */
    private fun onAuditTypeClick(activity: AddLingxingYonggongActivity, auditIndex: Int, view: View) {
        activity.auditIndex = auditIndex
        activity.binding.liuchengText.text = activity.auditTypes.get(activity.auditIndex).name
        activity.binding.liuchengTypeView.visibility = View.GONE
    }

    /**
     * Sends auditstate 1 with the optional remark; on success it posts the event and finishes.
     */
    private fun tongguoShenhe(data: LingxingYonggong) {
        val maps = HashMap<String, Any>()
        maps["projectid"] = data.projectid
        maps["oddemployid"] = data.oddemployid
        maps["auditstate"] = 1
        maps["auditremark"] = binding.editBohui.text.toString().trim()
        ApiManager.getInstance().shenheLingxingYonggong(maps, object :
            SingleDataCallback<LingxingYonggong>() {
            override fun onSuccess(yonggong: LingxingYonggong?) {
                hideLoading()
                showToast("操作成功")
                if (todoId > 0) {
                    EventBus.getDefault().post(SystemEvent(33, todoId))
                } else {
                    EventBus.getDefault().post(SystemEvent(10))
                }
                finish()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

            override fun onStart() {
                showLoading()
            }
        })
    }


    @SuppressLint("SetTextI18n")
    private fun updateAddGongzhongNumber() {
        // The label names the row that the next add creates; for example, two rows give "工种3".
        binding.addGongzhongTitle.text = "工种${gongzhongList.size + 1}"
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun updateDetail() {
        // Fills the fields from data, sorts modifylogs into the per-field log lists, builds the
        // work-type rows, then chooses buttons and settlement views by state. It ends with the
        // audit list and the role-85 settlement controls.
        if (data != null) {
            binding.editTitle.setText(data?.title)
            binding.editYongtu.setText(data?.purpose)
            binding.gongqiText.text = data!!.workdaynum.toString() + "天"
            binding.fashengText.text = data?.occurcompany
            binding.jiesuanFangshiTypeText.setText(if (data!!.balancetype == 0) "计时" else "包干")
            if (data!!.balancetype == 0) {
                binding.baoganGongriView.visibility = View.INVISIBLE
            } else {
                binding.baoganGongriView.visibility = View.VISIBLE
                binding.gongriText.text = AppUtils.formatDouble(data!!.balanceworkercount) + "工日"
            }
            if (data!!.occurcompany == "分包方") {
                binding.fenbaoshangView.visibility = View.VISIBLE
                binding.fenbaoshangNameText.text = Utils.formatCompanyName(data!!.companyname)
            } else {
                binding.fenbaoshangView.visibility = View.INVISIBLE
            }
            updateEditImageView()
            // Log lists are appended to, not cleared, so this expects to run once per loaded
            // record.
            val modifyLogs: List<BiangengLog>? = data!!.modifylogs
            if (modifyLogs != null && modifyLogs.isNotEmpty()) {
                for (log in modifyLogs) {
                    when (log.type) {
                        1 -> {
                            gongqiLogs.add(log)
                        }
                        4 -> {
                            fashengfangLogs.add(log);
                        }
                        6 -> {
                            jiesuanFangshiLogs.add(log);
                        }
                        else -> {
                            val gongzhongDetailId = log.oddemploydetailid
                            if (gongzhongLogs.containsKey(gongzhongDetailId)) {
                                val list = gongzhongLogs[gongzhongDetailId]!!
                                list.add(log)
                            } else {
                                val list: MutableList<BiangengLog> = ArrayList()
                                list.add(log)
                                gongzhongLogs[gongzhongDetailId] = list;
                            }
                        }
                    }
                }
                // A warning icon on a field title shows that the field has logs and that tapping
                // it opens them.
                if (gongqiLogs.isNotEmpty()) {
                    binding.gongqiTitle.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_gantanhao, 0
                    );
                }
                if (fashengfangLogs.isNotEmpty()) {
                    binding.fashengTitle.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_gantanhao, 0
                    );
                }
                if (jiesuanFangshiLogs.isNotEmpty()) {
                    binding.jiesuanFangshiTitle.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_gantanhao, 0
                    );
                }
            }

            // Rows take their editable type and count from the server values; a missing type
            // becomes "普工".
            val list = data!!.detaillist
            if (list != null && list.isNotEmpty()) {
                for (zhong in list) {
                    zhong.type = zhong.workertype ?: "普工"
                    zhong.count = zhong.workernum
                    gongzhongList.add(zhong)
                }
                initGongzhongListView()
            }

            when (data!!.state) {
                0 -> {
                    // Each audit user is checked. If the current user's entry is still pending
                    // (state 0), the audit buttons show, or the submit buttons in modify mode; the
                    // creator also gets the end button.
                    if (!data!!.audituserlist.isNullOrEmpty()) {
                        val auditUsers: List<AuditUser> = data!!.audituserlist!!
                        for (user in auditUsers) {
                            if (user.state == 0 && null != this.user && user.userid == this.user!!.userid) {
                                binding.save.text = "确定"
                                if (isModify) {
                                    binding.addBtnView.visibility = View.VISIBLE
                                } else {
                                    binding.shenHeBtnView.visibility = View.VISIBLE
                                    if (null != this.user && this.user!!.userid == data!!.userid) {
                                        binding.jieshuShenqing.visibility = View.VISIBLE
                                    }
                                }
                            } else {
                                if (null != this.user && this.user!!.userid == data!!.userid) {
                                    binding.jieshuShenqing.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
                // State 2 fills the settlement fields with placeholder text and shows any stored
                // images.
                2 -> {
                    binding.jiesuanView.visibility = View.VISIBLE
                    binding.editJiesuanMoney.setText("等待商务经理结算")
                    binding.jiesuanFormContent.setText("等待商务经理结算")
                    addJiesuanImages(data!!.confirmimgs)
                }
                // State 3 shows the stored amount, text and images, and sets the toggle from
                // data.zhibiao.
                3 -> {
                    binding.jiesuanView.visibility = View.VISIBLE
                    binding.editJiesuanMoney.setText(AppUtils.formatDouble(data!!.confirmmoney) + "元")
                    binding.jiesuanFormContent.setText(data!!.confirmtxt)
                    addJiesuanImages(data!!.confirmimgs)
                    zhibiao = data!!.zhibiao
                    if (zhibiao == 0) {
                        binding.zhibiaoNei.setTextColor(Color.WHITE)
                        binding.zhibiaoNei.setBackgroundResource(R.drawable.bg_left_blue_4)
                        binding.zhibiaoWai.setTextColor(Color.parseColor("#8F92A1"))
                        binding.zhibiaoWai.setBackgroundResource(R.drawable.bg_right_border_blue_4)
                    } else {
                        binding.zhibiaoNei.setTextColor(Color.parseColor("#8F92A1"))
                        binding.zhibiaoNei.setBackgroundResource(R.drawable.bg_left_border_blue_4)
                        binding.zhibiaoWai.setTextColor(Color.WHITE)
                        binding.zhibiaoWai.setBackgroundResource(R.drawable.bg_right_blue_4)
                    }
                }
            }
            // The audit list appears only for an existing record.
            if (jid > 0) {
                binding.reviewView.visibility = View.VISIBLE
                updateReview()
            }

            // For role 85 the settlement form becomes editable with a "确认" button; a stored amount
            // above 0 is shown as a number, otherwise the field is left empty.
            if (data!!.state == 2 || data!!.state == 3) {
                if (null != user && user!!.role == 85) {
                    binding.jiesuanView.visibility = View.VISIBLE
                    binding.addBtnView.visibility = View.VISIBLE
                    binding.save.text = "确认"
                    binding.editJiesuanMoney.isEnabled = true
                    binding.jiesuanFormContent.setText(data!!.confirmtxt)
                    if (data!!.confirmmoney > 0) {
                        binding.editJiesuanMoney.setText(AppUtils.formatDouble(data!!.confirmmoney));
                    } else {
                        binding.editJiesuanMoney.setText("");
                    }
                }
            }

        }
    }

    private fun updateEditImageView() {
        // A new form always shows the editable attachment view.
        if (jid == 0) {
            binding.showAttachment.visibility = View.GONE
            binding.editAttachment.visibility = View.VISIBLE
            return
        }
        val data = data ?: return
        // The list is rebuilt from data.purposeimages on every call; the entries are marked
        // uploaded so a later submit does not upload them again.
        imageList2.clear()
        val images = data.purposeimages
        if (images.isNullOrEmpty()) {
            //无图
            if (isEditable) {
                binding.showAttachment.visibility = View.GONE
                binding.editAttachment.visibility = View.VISIBLE
                binding.editAttachment.updateImages(this, imageList2)
            } else {
                binding.showAttachment.visibility = View.GONE
                binding.editAttachment.visibility = View.GONE
            }
        } else {
            if (isEditable) {
                binding.showAttachment.visibility = View.GONE
                binding.editAttachment.visibility = View.VISIBLE
                val urlArray = images.split(",")
                urlArray?.forEach {
                    val pojo = ImagePojo()
                    pojo.url = it
                    pojo.localPath = it
                    pojo.isCompress = true
                    pojo.isUpload = true
                    imageList2.add(pojo)
                }
                binding.editAttachment.updateImages(this, imageList2)
            } else {
                // Read-only mode shows the urls as Attachment items instead of editable images.
                binding.showAttachment.visibility = View.VISIBLE
                binding.editAttachment.visibility = View.GONE
                val array = images.split(",")
                array?.let { imgArray ->
                    val list = ArrayList<Attachment>()
                    imgArray.forEach { img ->
                        val att = Attachment()
                        att.fileurl = img
                        list.add(att)
                    }
                    binding.showAttachment.updateAttachment(list)
                }
            }
        }
    }

    private fun updateEditView() {
        // Beyond the fields and arrows, settlement controls follow role 85. The rows and images
        // are then rebuilt, so their controls follow the new isEditable.
        if (isEditable) {//可编辑
            binding.editTitle.isEnabled = true
            binding.editYongtu.isEnabled = true
            binding.gongqiArrow.visibility = View.VISIBLE
            binding.fashengArrow.visibility = View.VISIBLE
            binding.fenbaoshangNameArrow.visibility = View.VISIBLE
            binding.jiesuanFangshiTypeArrow.visibility = View.VISIBLE
            binding.gongriArrow.visibility = View.VISIBLE
        } else {//不可编辑
            binding.editTitle.isEnabled = false
            binding.editYongtu.isEnabled = false
            binding.gongqiArrow.visibility = View.GONE
            binding.fashengArrow.visibility = View.GONE
            binding.fenbaoshangNameArrow.visibility = View.GONE
            binding.jiesuanFangshiTypeArrow.visibility = View.GONE
            binding.gongriArrow.visibility = View.GONE
        }

        if (user?.role == 85) {
            binding.editJiesuanMoney.isEnabled = true
            (binding.jiesuanImageAdd.parent as View).visibility = View.VISIBLE
        } else {
            binding.editJiesuanMoney.isEnabled = false
            (binding.jiesuanImageAdd.parent as View).visibility = View.GONE
        }
        initGongzhongListView()
        updateEditImageView()
    }

    // 更新当前那个工种的显示
    @SuppressLint("SetTextI18n")
    private fun updateGongzhongInfo(info: GongzhongInfo) {
        // Only the text of the current row's view is refreshed; DELETE changes nothing here.
        val gongzhong = gongzhongList[currentGongzhongIndex]
        val view = gongzhongViewList[currentGongzhongIndex]
        when (info) {
            GongzhongInfo.GONGZHONG -> {
                view.findViewById<TextView>(R.id.gongzhong_name).text = gongzhong.type
            }

            GongzhongInfo.GONGZHONG_RENSHU -> {
                view.findViewById<TextView>(R.id.count_name).text = "${gongzhong.count}人"
            }

            GongzhongInfo.DELETE -> {
                // ignore
            }
        }
    }

    /**
     * Redraws the grid from imageList with 3 columns and as many rows as needed; for example, 7
     * images give 3 rows. Delete buttons show only for role 85, and a delete removes that entry,
     * then redraws so every index is captured again.
     */
    @SuppressLint("InflateParams")
    private fun updateJiesuanImages(images: GridLayout) {
        images.visibility = if (imageList.isEmpty()) View.GONE else View.VISIBLE
        images.removeAllViews()
        images.columnCount = 3
        images.rowCount = if (imageList.size % 3 == 0) imageList.size / 3 else imageList.size / 3 + 1
        imageList.forEachIndexed { index, element ->
            val view = LayoutInflater.from(this).inflate(R.layout.item_add_task_comment_image, null)
            val imageView = view.findViewById<ImageView>(R.id.image)
            val deleteView = view.findViewById<ImageView>(R.id.delete_image)
            (deleteView.parent as View).visibility = if (user?.role == 85) View.VISIBLE else View.GONE
            GlideUtils.loadImage(this, element.localPath, imageView)
            imageView.setOnClickListener {
                // The preview gets every image's localPath and opens at the tapped index.
                val list = imageList.map { it.localPath }
                Utils.openImagePreview(this, list, index)
            }
            deleteView.setOnClickListener {
                imageList.removeAt(index)
                updateJiesuanImages(images)
            }
            images.addView(view)
        }
    }

    @SuppressLint("InflateParams")
    private fun updateReview() {
        // Appends one row per audit user, with a label and colour chosen by its state code;
        // unlisted codes leave the state text empty. audituserlist must be non-null here, and the
        // spacer is hidden on the last row.
        val len = data?.audituserlist?.size ?: 0
        data?.audituserlist!!.forEachIndexed { index, element ->
            val view = LayoutInflater.from(this).inflate(R.layout.item_apply_audit, null)
            val avatar = view.findViewById<ImageView>(R.id.avatar)
            val name = view.findViewById<TextView>(R.id.name)
            val state = view.findViewById<TextView>(R.id.state)
            val empty = view.findViewById<View>(R.id.empty)
            val content = view.findViewById<TextView>(R.id.content)
            Utils.loadAvatar(this, avatar, element.avatar)
            name.text = element.nickname
            when (element.state) {
                -100 -> {
                    state.text = "等待中"
                    state.setTextColor(Color.parseColor("#8F92A1"))
                }

                -2 -> {
                    state.text = "已结束"
                    state.setTextColor(Color.parseColor("#8F92A1"))
                }

                -1 -> {
                    state.text = "驳回"
                    state.setTextColor(Color.parseColor("#E56862"))
                }

                0 -> {
                    state.text = "审核中"
                    state.setTextColor(Color.parseColor("#6286ED"))
                }

                1 -> {
                    state.text = "通过"
                    state.setTextColor(Color.parseColor("#77C285"))
                }

                2 -> {
                    state.text = "修正"
                    state.setTextColor(Color.parseColor("#77C285"))
                }
            }
            val comment = element.auditremark
            if (!comment.isNullOrEmpty()) {
                content.visibility = View.VISIBLE
                content.text = comment
            }
            if (index == len - 1) {
                empty.visibility = View.GONE
            }
            binding.reviewList.addView(view)
        }
    }

    // 上传照片
    private fun uploadImage(image: ImagePojo) {
        // Each upload gets its own callback holding the image and this activity.
        ApiManager.getInstance()
                .uploadImage(image.localPath, AddLingxingYonggongImageUploadCallback(image, this))
    }

    private fun uploadImageIfNeed() {
        // When any attachment is pending, uploads start for all of them and the method returns;
        // the submit happens later, when checkUploadState finds none pending. With nothing pending
        // it submits right away.
        if (imageList2.any { !it.isUpload }) {
            imageList2.forEach {
                if (!it.isUpload) {
                    uploadImage(it)
                }
            }
        } else {
            if (jid == 0) {
                add()
            } else {
                //修改审核
                modifyShenhe(data!!)
            }
        }
    }

    // 上传结算照片
    private fun uploadJieSuanImage(image: ImagePojo) {
        // Same as uploadImage, but with the settlement callback for imageList entries.
        ApiManager.getInstance()
                .uploadImage(image.localPath, AddLingxingYonggongSettlementUploadCallback(image, this))
    }

    private fun uploadJieSuanImageIfNeed() {
        // Same split as uploadImageIfNeed: start every pending settlement upload, or submit
        // through modifyJiesuan when none is pending.
        if (imageList.any { !it.isUpload }) {
            imageList.forEach {
                if (!it.isUpload) {
                    uploadJieSuanImage(it)
                }
            }
        } else {
            modifyJiesuan()
        }
    }

    //!!!这个选择相册所有的方法，已废弃
    @Deprecated("Deprecated in Java")
    @Suppress("deprecation")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Handled only on Android 11 and later, and only when all-files access is granted; 2000
        // starts the download and 2001 opens the album.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                when (requestCode) {
                    2000 -> {
                        download()
                    }

                    2001 -> {
                        val intent = Intent(Intent.ACTION_PICK)
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            "image/*")
                        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                        launcher.launch(intent)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated and set before init, because init reads and wires its views at
        // once.
        binding = AddLingxingYonggongBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this
        init()
    }

    /**
     * Cancels the three list requests so their callbacks cannot change lists or views after the
     * screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(subscription)
        unsubscribe(fenbaofangSubscription)
        unsubscribe(auditTypeSubscription)
    }

    /**
     * Re-applied on each resume so returning from another screen restores the status bar style.
     */
    override fun onResume() {
        super.onResume()

        // 沉浸式
        Utils.setStatusBarLightFullscreen(this)
    }
}
