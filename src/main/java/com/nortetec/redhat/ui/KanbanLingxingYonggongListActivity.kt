/*
 * Builds a list of LingxingYonggong record cards, picked by the integer "type" extra: by state
 * (0), by occurcompany (1), by creator userId (2), or by zhibiao (3 and 4). init reads the intent
 * extras and calls one of four loaders. Each loader filters the passed-in "datas" list in memory
 * when it is present. Otherwise it asks ApiManager, which shows and hides loading around the call.
 * A non-empty result goes to updateListView, which sets the count title and appends one card per
 * record, with auditor rows or a progress timeline depending on the record's state.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.LingxingYonggongListBinding
import app.common.AppUtils
import app.common.GlideUtils
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.GongZhong
import com.nortetec.redhat.data.LingxingYonggong
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.widget.TaskProgressBar

class KanbanLingxingYonggongListActivity: BaseActivity() {
    /**
     * When non-null, every loader filters this list locally and makes no network call. When null,
     * because the extra was absent, every loader fetches from the server instead.
     */
    private var datas: ArrayList<LingxingYonggong>? = null
    private var projectId: Int = 0
    /**
     * Used as the filter value only when type is 0, and also picks the title wording for that
     * type.
     */
    private var state: Int = 0
    /**
     * Chooses both the loader in init and the title format in updateListView. A value outside 0 to
     * 4 loads nothing and leaves the screen empty.
     */
    private var type: Int = 0
    private var userId: Int = 0
    /**
     * For type 1 this is the occurcompany value to match. For types 3 and 4, init overwrites it
     * with a fixed label that only ends up in the title.
     */
    private var name: String? = ""
    /**
     * Read only by the type 2 title.
     */
    private var userName: String? = ""
    private lateinit var binding: LingxingYonggongListBinding

    /**
     * Appends one timeline row to layout. With flag true it shows doneText in green with the pass
     * icon. With flag false it shows notDoneText in blue with no icon. Both texts default to
     * empty, so callers pass only the one their flag selects.
     */
    @SuppressLint("InflateParams")
    private fun addZuixinDongtai(layout: LinearLayout, flag: Boolean, doneText: String = "", notDoneText: String = "") {
        // Inflated without a parent, so the root's layout_* attributes are not applied, and
        // addView below gives the row default LinearLayout params.
        val itemView = LayoutInflater.from(this).inflate(R.layout.item_zuixin_dongtai, null)
        val contentView = itemView.findViewById<TextView>(R.id.content)
        if (flag) {
            contentView.text = doneText
            contentView.setTextColor(Color.parseColor("#77C285"))
            contentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tongguo, 0)
        } else {
            contentView.text = notDoneText
            contentView.setTextColor(Color.parseColor("#6286ED"))
        }
        layout.addView(itemView)
    }

    /**
     * Missing int extras default to 0, so an intent with no "type" runs loadDataByState with state
     * 0.
     */
    private fun init() {
        name = intent.getStringExtra("name")
        userName = intent.getStringExtra("userName")
        type = intent.getIntExtra("type", 0)
        state = intent.getIntExtra("state", 0)
        userId = intent.getIntExtra("userId", 0)
        projectId = intent.getIntExtra("pid", 0)
        // Returns null when no "datas" extra was put, which sends every loader down its network
        // branch.
        datas = intent.getParcelableArrayListExtra("datas")
        when (type) {
            0 -> {
                loadDataByState()
            }
            1 -> {
                loadDataByName()
            }
            2 -> {
                loadDataByCreator()
            }
            3 -> {
                // Set before loading so updateListView can show this label in the title. The
                // zhibiao value itself is still derived from type, not from name.
                name = "指标内"
                loadDataByZhibiao()
            }
            4 -> {
                name = "指标外"
                loadDataByZhibiao()
            }
        }
    }

    /**
     * Keeps records whose userid equals userId. If none match, or the server returns null or an
     * empty list, updateListView is never called, so the title and list stay as inflated.
     */
    private fun loadDataByCreator() {
        if (datas != null) {
            val list = ArrayList<LingxingYonggong>()
            datas!!.forEach {
                if (it.userid == userId) {
                    list.add(it)
                }
            }
            if (!list.isEmpty()) {
                updateListView(list)
            }
        } else {
            // The request carries only projectId and userId. A failure hides loading and shows the
            // returned message as a toast.
            ApiManager.getInstance().getKanbanLingxingYonggongByCreator(projectId, userId,
                object : ListDataCallback<LingxingYonggong>() {
                    override fun onStart() {
                        showLoading()
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    override fun onSuccess(t: List<LingxingYonggong>?) {
                        hideLoading()
                        t?.let {
                            if (it.isNotEmpty()) {
                                updateListView(it)
                            }
                        }
                    }

                    override fun onFailed(msg: String?) {
                        hideLoading()
                        showToast(msg)
                    }

                })
        }

    }

    /**
     * The local path keeps only records with state >= 1 (approved, awaiting settlement or settled,
     * per updateHeader) whose occurcompany equals name. The network path puts no state key in its
     * request map.
     */
    private fun loadDataByName() {
        if (datas != null) {
            val list = ArrayList<LingxingYonggong>()
            datas!!.forEach {
                if (it.state >= 1) {
                    if (it.occurcompany == name) {
                        list.add(it)
                    }
                }
            }
            if (!list.isEmpty()) {
                updateListView(list)
            }
        } else {
            val map = HashMap<String, Any>()
            map["projectid"] = projectId
            map["pageindex"] = 1
            // Asks for everything in one page of up to 10000 rows instead of paging through
            // results.
            map["pagesize"] = 10000
            // The map holds non-null values, so a null name is sent as an empty string.
            map["occurcompany"] = name ?: ""
            ApiManager.getInstance().getKanbanLingxingYonggongByFashengfang(map,
                object : ListDataCallback<LingxingYonggong>() {
                    override fun onStart() {
                        showLoading()
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    override fun onSuccess(t: List<LingxingYonggong>?) {
                        hideLoading()
                        t?.let {
                            if (it.isNotEmpty()) {
                                updateListView(it)
                            }
                        }
                    }

                    override fun onFailed(msg: String?) {
                        hideLoading()
                        showToast(msg)
                    }

                })
        }

    }

    /**
     * Keeps records whose state equals the state extra exactly. The network variant passes
     * projectId and state directly.
     */
    private fun loadDataByState() {
        if (datas != null) {
            val list = ArrayList<LingxingYonggong>()
            datas!!.forEach {
                if (it.state == state) {
                    list.add(it)
                }
            }
            if (!list.isEmpty()) {
                updateListView(list)
            }
        } else {
            ApiManager.getInstance().getLingxingYonggongList(projectId, state, object : ListDataCallback<LingxingYonggong>() {
                override fun onStart() {
                    showLoading()
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(t: List<LingxingYonggong>?) {
                    hideLoading()
                    t?.let {
                        if (it.isNotEmpty()) {
                            updateListView(it)
                        }
                    }
                }

                override fun onFailed(msg: String?) {
                    hideLoading()
                    showToast(msg)
                }

            })
        }

    }

    /**
     * The local path keeps only records with state 3 and a matching zhibiao. Type 3 wants zhibiao
     * 0 and type 4 wants 1. Example: with type 4, a record with state 3 and zhibiao 1 is kept,
     * while one with state 2 and zhibiao 1 is dropped.
     */
    private fun loadDataByZhibiao() {
        if (datas != null) {
            val list = ArrayList<LingxingYonggong>()
            datas!!.forEach {
                if (it.state == 3) {
                    if (it.zhibiao == if (type == 3) 0 else 1) {
                        list.add(it)
                    }
                }
            }
            if (!list.isEmpty()) {
                updateListView(list)
            }
        } else {
            val map = HashMap<String, Any>()
            map["projectid"] = projectId
            map["pageindex"] = 1
            map["pagesize"] = 10000
            // The network request sends only the zhibiao value and no state filter.
            map["zhibiao"] = if (type == 3) 0 else 1
            ApiManager.getInstance().getKanbanLingxingYonggongByZhibiao(map,
                object : ListDataCallback<LingxingYonggong>() {
                    override fun onStart() {
                        showLoading()
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    override fun onSuccess(t: List<LingxingYonggong>?) {
                        hideLoading()
                        t?.let {
                            if (it.isNotEmpty()) {
                                updateListView(it)
                            }
                        }
                    }

                    override fun onFailed(msg: String?) {
                        hideLoading()
                        showToast(msg)
                    }

                })
        }

    }

    /**
     * Maps a record state to its label and header background. States 2 and 3 share the blue
     * background. Any other value leaves the layout's default text and background.
     */
    private fun updateHeader(header: View, state: Int, stateView: TextView) {
        when (state) {
            -1 -> {
                // 驳回
                stateView.text = "驳回"
                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_red)
            }

            0 -> {
                // 审核中
                stateView.text = "审核中"
                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
            }

            1 -> {
                // 通过
                stateView.text = "通过"
                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_green)
            }

            2 -> {
                // 待结算
                stateView.text = "待结算"
                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_blue)
            }

            3 -> {
                // 已结算
                stateView.text = "已结算"
                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_blue)
            }
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateListView(list: List<LingxingYonggong>) {
        when (type) {
            0 -> {
                when (state) {
                    0 -> { // 审核中的
                        "审核中（${list.size}个）".also { binding.listTitle.text = it }
                    }
                    1 -> { // 已审核的（通过）
                        "已审核（${list.size}个）".also { binding.listTitle.text = it }
                    }
                    2 -> {
                        "待结算（${list.size}个）".also { binding.listTitle.text = it }
                    }
                }
            }
            1 -> {
                "${name}（${list.size}个）".also { binding.listTitle.text = it }
            }
            2 -> {
                "${userName}（${list.size}个）".also { binding.listTitle.text = it }
            }
            3, 4 -> {
                "${name}（${list.size}个）".also { binding.listTitle.text = it }
            }
        }

        // One card is built per record, in list order.
        list.forEach {
            val itemView = LayoutInflater.from(this).inflate(R.layout.item_zhoubao_lingxing_yonggong, null)
            val header: View = itemView.findViewById<View>(R.id.header)
            val itemId: TextView = itemView.findViewById<TextView>(R.id.item_id)
            val itemTime: TextView = itemView.findViewById<TextView>(R.id.item_time)
            val itemState: TextView = itemView.findViewById<TextView>(R.id.item_state)
            val title: TextView = itemView.findViewById<TextView>(R.id.item_title)
            val gongqi: TextView = itemView.findViewById<TextView>(R.id.item_gongqi)
            // This local shadows the name field for the rest of the loop. The title that uses the
            // field has already been set above.
            val name: TextView = itemView.findViewById<TextView>(R.id.item_name)
            val avatar = itemView.findViewById<ImageView>(R.id.item_avatar)
            val fashengfang: TextView = itemView.findViewById<TextView>(R.id.fasheng_fang)
            val jiesuanFangshi: TextView = itemView.findViewById<TextView>(R.id.item_jiesuan_fangshi)
            val gongZhongList: LinearLayout = itemView.findViewById<LinearLayout>(R.id.gongzhong_list)
            val shenheView = itemView.findViewById<View>(R.id.shen_he_view)

            itemId.text = "#${it.oddemployid}"
            itemTime.text = AppUtils.formatDateTime(it.createdate, "yyyy.MM.dd")
            // Shadows the state field. Inside the loop every state check refers to the record's
            // own state.
            val state = it.state
            updateHeader(header, state, itemState)
            title.text = it.title
            gongqi.text = "工期：${it.workdaynum}天"
            name.text = it.nickname
            Utils.instance.loadAvatar(this, avatar, it.avatar)
            // balancetype 0 shows "结算方式：计时". Any other value shows the lump-sum form with
            // balanceworkercount formatted by AppUtils.formatDouble.
            jiesuanFangshi.text = "结算方式：${if (it.balancetype == 0) "计时" else "包干(${AppUtils.formatDouble(it.balanceworkercount)}工日)"}"
            // Only "分包方" is expanded: it gets the companyname in full-width parentheses when that
            // name is non-empty. Every other occurcompany value is printed as-is.
            fashengfang.text = "成本发生责任方：${when (it.occurcompany) {
                "分包方" -> {
                    val companyName = it.companyname
                    if (companyName.isNullOrEmpty()) "分包方" else "分包方（$companyName）"
                }
                else -> {
                    it.occurcompany
                }
            }}"
            val gongZhongs: List<GongZhong>? = it.detaillist
            // A null or empty detaillist hides the trade container entirely.
            if (gongZhongs.isNullOrEmpty()) {
                gongZhongList.visibility = View.GONE
            } else {
                gongZhongList.visibility = View.VISIBLE
                gongZhongs.forEachIndexed { index, gongZhong ->
                    val gongzhongItemView = LayoutInflater.from(this).inflate(R.layout.item_lingxing_yonggong_item_yonggong, null)
                    val titleView = gongzhongItemView.findViewById<TextView>(R.id.title)
                    val typeView = gongzhongItemView.findViewById<TextView>(R.id.type)
                    val countView = gongzhongItemView.findViewById<TextView>(R.id.count)

                    // Numbering starts at 1, so index 0 is shown as "工种1".
                    titleView.text = "工种${index + 1}"
                    typeView.text = "工种：${gongZhong.workertype}"
                    countView.text = "用工人数：${gongZhong.workernum}人"

                    gongZhongList.addView(gongzhongItemView)
                }
            }
            // Pending (0) and rejected (-1) records show auditors. If audituserlist is null or
            // empty, shenheView keeps the visibility set in the layout.
            if (it.state == 0 || it.state == -1) {
                val audits = it.audituserlist
                if (!audits.isNullOrEmpty()) {
                    // 审核人
                    shenheView.visibility = View.VISIBLE
                    val shenheLayout: LinearLayout = itemView.findViewById<LinearLayout>(R.id.audit_list_view)
                    audits.forEach {audit ->
                        val auditItemView = LayoutInflater.from(this).inflate(R.layout.item_audit, null)
                        val ivAvatar = auditItemView.findViewById<ImageView>(R.id.avatar)
                        val tvName = auditItemView.findViewById<TextView>(R.id.name)
                        val tvState = auditItemView.findViewById<TextView>(R.id.state)
                        tvName.text = audit.nickname
                        GlideUtils.loadImageWithPlaceholder(this, audit.avatar, ivAvatar, R.drawable.ic_default_avatar)
                        val state = audit.state
                        // Auditor states use their own code set (-100, -2, -1, 0, 1, 2), which is
                        // separate from the record states handled by updateHeader.
                        updateShenheState(state, tvState)

                        shenheLayout.addView(auditItemView)
                    }
                }
            } else if (it.state == 1 || it.state == 2 || it.state == 3) {
                // 审核通过的显示动态
                val dongtaiView = itemView.findViewById<View>(R.id.dongtai_view)
                // The timeline is built only for states 1, 2 and 3, in fixed order: task creation,
                // then notification or claim, then settlement.
                val dongtaiLayout = itemView.findViewById<LinearLayout>(R.id.dongtai_list)
                dongtaiView.visibility = View.VISIBLE
                // 最新动态：
                // 1.申请（已创建任务/未创建任务）
                val task = it.task
                // Without a task, only the waiting row is added and the task panel stays as
                // inflated. With a task, a done row is added and the panel is filled from it.
                if (task == null) {
                    addZuixinDongtai(dongtaiLayout, false, notDoneText = "等待申请人创建任务")
                } else {
                    addZuixinDongtai(dongtaiLayout, true, doneText = "申请人创建任务")

                    val taskView = itemView.findViewById<View>(R.id.task_view)
                    val taskTitle = itemView.findViewById<TextView>(R.id.task_title)
                    val planStart = itemView.findViewById<TextView>(R.id.plan_start)
                    val planEnd = itemView.findViewById<TextView>(R.id.plan_end)
                    val tvGongqi = itemView.findViewById<TextView>(R.id.gongqi)
                    val tvRenshu = itemView.findViewById<TextView>(R.id.renshu)
                    val level = itemView.findViewById<TextView>(R.id.level)
                    val progress = itemView.findViewById<TaskProgressBar>(R.id.task_progress_bar)
                    // These ids belong to the task panel's responsible-person views, which are
                    // separate from the card's own item_avatar and item_name.
                    val resuserAvatar = itemView.findViewById<ImageView>(R.id.avatar)
                    val resuserName = itemView.findViewById<TextView>(R.id.name)
                    val flag = itemView.findViewById<ImageView>(R.id.flag)
                    val stateView = itemView.findViewById<View>(R.id.task_state)

                    // The day count comes from Utils.getTaskDays and is shown as the task's
                    // duration.
                    val taskDays = Utils.instance.getTaskDays(task)
                    taskView.visibility = View.VISIBLE
                    taskTitle.text = "#${task.taskid} ${task.title}"
                    planStart.text = "计划开始：${AppUtils.formatDateTime(task.startdate, "MM/dd")}"
                    planEnd.text = "计划结束：${AppUtils.formatDateTime(task.enddate, "MM/dd")}"
                    tvGongqi.text = "工期：${taskDays}天"
                    tvRenshu.text = "人数：${task.planworkercount}人"
                    resuserName.text = task.resusername

                    progress.updateProgress(task)

                    Utils.instance.setTaskStateBackgroundWithOverdue(task, stateView)
                    Utils.instance.setLevelText(task.level, level)
                    Utils.instance.loadAvatar(itemView.context, resuserAvatar, task.resuseravatar)
                    Utils.instance.setFlagIcon(task, flag)
                }

                // 2.分包用工需要申请人通知分包方
                // 建设单位用工需要商务经理申请索赔
                if (it.occurcompany == "分包方") {
                    // isnotice 0 means not yet notified. Any other value counts as done.
                    if (it.isnotice == 0) {
                        addZuixinDongtai(dongtaiLayout, false, notDoneText= "等待申请人通知分包方")
                    } else {
                        addZuixinDongtai(dongtaiLayout, true, doneText= "申请人通知分包方")
                    }
                } else if (it.occurcompany == "建设单位") {
                    // isapplyvisa follows the same rule. Any occurcompany other than these two
                    // values adds no row for this step.
                    if (it.isapplyvisa == 0) {
                        addZuixinDongtai(dongtaiLayout, false, notDoneText= "等待商务经理申请索赔")
                    } else {
                        addZuixinDongtai(dongtaiLayout, true, doneText= "商务经理申请索赔")
                    }
                }
                // 3.商务经理结算
                if (it.state == 2) {
                    addZuixinDongtai(dongtaiLayout, false, notDoneText= "等待商务经理结算")
                } else if (it.state == 3) {
                    addZuixinDongtai(dongtaiLayout, true, doneText= "商务经理已结算（金额：${AppUtils.formatDouble(it.confirmmoney)}元）")
                }
            }
            // The finished card is appended to the list container, after any cards from earlier
            // calls.
            binding.listView.addView(itemView)
        }
    }

    /**
     * Colours an auditor's state label. Codes 1 and 2 both show green with the pass icon. An
     * unlisted code leaves the text and colour as inflated.
     */
    private fun updateShenheState(state: Int, stateView: TextView) {
        when (state) {
            -100 -> {
                stateView.text = "等待中"
                stateView.setTextColor(Color.parseColor("#8F92A1"))
            }
            -1 -> { // 驳回
                stateView.text = "驳回"
                stateView.setTextColor(Color.parseColor("#E56862"))
                stateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_bohui, 0)
            }
            -2 -> { // 已结束
                stateView.text = "已结束"
                stateView.setTextColor(Color.parseColor("#8F92A1"))
            }
            0 -> { // 等待审核
                stateView.text = "审核中"
                stateView.setTextColor(Color.parseColor("#6286ED"))
            }
            1 -> { // 通过
                stateView.text = "通过"
                stateView.setTextColor(Color.parseColor("#77C285"))
                stateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tongguo, 0)
            }
            2 -> { // 已修正
                stateView.text = "修正"
                stateView.setTextColor(Color.parseColor("#77C285"))
                stateView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tongguo, 0)
            }
        }
    }

    /**
     * binding must be assigned before init, because the local filtering paths call updateListView
     * synchronously and it writes to binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LingxingYonggongListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, not just once on creation.
        Utils.instance.setStatusBarLightFullscreen(this)
    }
}
