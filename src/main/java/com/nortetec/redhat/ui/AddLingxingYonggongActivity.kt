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
import t9.Subscription

class AddLingxingYonggongActivity : BaseActivity() {

    /**
     * Selects which list the shared filters holds and which field a pick is written to.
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

    private lateinit var context               : AddLingxingYonggongActivity

    private lateinit var binding               : AddLingxingYonggongBinding
    private lateinit var compresser            : CompressImage
    private lateinit var filterAdapter         : FilterAdapter
    private var helper                         : BackPressDialogHelper? = null

    private var projectId                      = 0
    var todoId                                 = 0
    private var from                                = 0
    private var eventId                        = 0
    private var data                           : LingxingYonggong? = null
    private var dbData                         : DBLingXingYongGong? = null
    private var isModify                       = false
    private var isEditable                     = false

    private var localProjectId                 = 0
    var imageType                              = 0
    private var auditIndex                     = 0
    private var currentGongzhongIndex          = 0

    private var shenheType                     = 0
    private var jiesuanFangshi                 = 0
    private var jid                            = 0
    private var zhibiao                        = 0

    private var fenbaofangSubscription         : Subscription? = null
    private var auditTypeSubscription          : Subscription? = null
    private var subscription                   : Subscription? = null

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

    private val gongqiLogs                     = mutableListOf<BiangengLog>()
    private val fashengfangLogs                = mutableListOf<BiangengLog>()
    private val jiesuanFangshiLogs             = mutableListOf<BiangengLog>()
    /**
     * Keyed by oddemploydetailid, the same key addGongzhongItemView looks up.
     */
    private val gongzhongLogs                  = hashMapOf<Int, List<BiangengLog>>()
    private val auditTypes                     = mutableListOf<AuditType>()
    val imageList                              = mutableListOf<ImagePojo>()
    private val imageList2                     = mutableListOf<ImagePojo>()
    private val gongzhongList                  = mutableListOf<GongZhong>()
    private val gongzhongViewList              = mutableListOf<View>()

    /**
     * registerForActivityResult has to run while the activity is being created, before it reaches
     * STARTED, which is why it is a property initializer.
     */
    val launcher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onLauncherResult(it)
        }

    /**
     * Checks the inputs in a fixed order and stops at the first failure with a toast, so nothing
     * is sent until every check passes. On success it clears the cache and closes the screen. On
     * failure the screen stays open with its input intact.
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

        // This guard means auditTypes has at least one entry before auditTypes[auditIndex] is read
        // below.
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

        // "无" counts as no subcontractor name, the same as an empty field.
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
        // Turns the duration label back into a number, e.g. "3天" gives 3. toInt() throws unless
        // the text is one of the gongqiArray labels.
        params["workdaynum"] = binding.gongqiText.text.toString().replace("天", "").toInt()
        params["occurcompany"] = fasheng
        // auditIndex has to point inside auditTypes, or this read throws.
        params["oddaudittypeid"] = auditTypes[auditIndex].oddaudittypeid
        params["purposeimages"] = getSubmitImageUrls(imageList2)

        // companyname is only sent when the responsible party is the subcontractor.
        if (fasheng == "分包方") {
            params["companyname"] = fashengText
        }

        // "计时" maps to balancetype 0, as in jiesuanArray. Anything else is sent as 1, together
        // with a worker-day count.
        if (binding.jiesuanFangshiTypeText.text == "计时") {
            params["balancetype"] = 0
        } else {
            params["balancetype"] = 1
            // "2工日" gives 2.0f, so the count is sent as a Float.
            params["balanceworkercount"] = binding.gongriText.text.toString().replace("工日", "").toFloat()
        }

        // Copies type and count into workertype and workernum on the list items themselves before
        // the list is sent as detaillist.
        gongzhongList.forEach {
            it.workertype = it.type
            it.workernum = it.count
        }

        params["detaillist"] = gongzhongList

        // onStart shows the loading indicator, and both onSuccess and onFailed hide it.
        ApiManager.getInstance().addLingxingYonggong(params, object : SingleDataCallback<LingxingYonggong?>() {
            override fun onSuccess(obj: LingxingYonggong?) {
                hideLoading()
                showToast("创建成功")

                if (from == 0) {
                    if (todoId > 0) {
                        EventBus.getDefault().post(SystemEvent(33, todoId))
                    } else {
                        EventBus.getDefault().post(SystemEvent(10))
                    }
                } else {
                    Utils.startLingxingYonggongActivity(context)
                }

                // This is posted whatever the value of from.
                if (eventId > 0) {
                    EventBus.getDefault().post(SystemEvent(42, eventId))
                }

                // The cache is only deleted after a successful create.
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
        // Clears the list first so only one section's logs show at a time. A type with no branch
        // below leaves the panel visible but empty.
        binding.biangengList.removeAllViews()
        binding.biangengListView.visibility = View.VISIBLE

        when (type) {
            //工种反馈
            0 -> {
                // index is zero-based, and the label is one-based ("工种1" for index 0).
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
        val view = LayoutInflater.from(this).inflate(R.layout.item_add_gongzhong, null)
        val title = view.findViewById<TextView>(R.id.title)
        val gongzhongName = view.findViewById<TextView>(R.id.gongzhong_name)
        val gongzhongIcon = view.findViewById<ImageView>(R.id.gongzhong_icon)
        val countName = view.findViewById<TextView>(R.id.count_name)
        val countIcon = view.findViewById<ImageView>(R.id.count_icon)
        title.text = "工种${index + 1}"

        // Logs are keyed by oddemploydetailid. An item with no logs gets no warning icon, and
        // tapping its title does nothing.
        val dData = gongzhongLogs[item.oddemploydetailid]

        if (!dData.isNullOrEmpty()) {
            title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_gantanhao, 0)
        }

        // dData is read once, when the view is built, so later changes to gongzhongLogs only show
        // after the views are rebuilt.
        title.setOnClickListener {
            if (!dData.isNullOrEmpty()) {
                addBiangengListItem(0, index, dData)
            }
        }

        gongzhongName.text = item.type
        countName.text = "${item.count}人"
        gongzhongIcon.visibility = if (isEditable) View.VISIBLE else View.GONE
        countIcon.visibility = if (isEditable) View.VISIBLE else View.GONE

        val gongzhongView = view.findViewById<View>(R.id.gongzhong_view)
        val countView = view.findViewById<View>(R.id.count_view)

        // currentGongzhongIndex records which item the next pick from gongzhongArray applies to.
        // The shared filters list is replaced with gongzhongArray and then the adapter is
        // refreshed.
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

        countView.setOnClickListener {
            onCountViewClicked(index, it)
        }

        val deleteGongzhong = view.findViewById<ImageView>(R.id.delete_gongzhong)
        val mask = view.findViewById<View>(R.id.delete_mask)
        deleteGongzhong.visibility = if (!isEditable) View.GONE else View.VISIBLE
        mask.setOnClickListener {
            onDeleteMaskClicked(it)
        }
        deleteGongzhong.setOnClickListener {
            onDeleteGongzhongClicked(index, view, mask, deleteGongzhong, gongzhongName, item, countName, it)
        }

        binding.gongzhongList.addView(view)
        // Views are appended in the same order they are added to binding.gongzhongList.
        gongzhongViewList.add(view)
    }
}
