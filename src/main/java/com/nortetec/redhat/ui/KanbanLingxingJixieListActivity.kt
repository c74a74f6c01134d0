/*
 * Shows a read-only list of machinery request cards for one project. The cards are chosen by a
 * filter mode passed in the launching intent. onCreate inflates the binding and calls init, which
 * reads the intent extras and dispatches to one of four loaders. Each loader filters a list handed
 * over in the intent, or fetches from ApiManager when none was passed. Every non-empty result goes
 * to updateListView, which sets the title and builds one card per record: a header, machine rows,
 * and either an approver list or a progress timeline. Empty or failed results leave the list
 * untouched.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.KanbanJixieListBinding
import app.common.AppUtils
import app.common.GlideUtils
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.LingxingJixie
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.widget.TaskProgressBar

class KanbanLingxingJixieListActivity : BaseActivity() {
    /**
     * Set to this in onCreate before init runs. updateListView inflates views and loads avatars
     * through it, so it must be set before any loader runs.
     */
    private lateinit var context: KanbanLingxingJixieListActivity
    private lateinit var binding: KanbanJixieListBinding
    /**
     * Filter mode from the intent: 0 filters by state, 1 by responsible party name, 2 by creator,
     * 3 and 4 by zhibiao 0 and 1. Values outside 0..4 load nothing at all.
     */
    private var type: Int = 0
    /**
     * Record state to match in mode 0. It also picks the mode 0 list title, which exists only for
     * 0, 1 and 2.
     */
    private var state: Int = 0
    /**
     * Records handed over in the intent. When non-null, every loader filters this list locally and
     * makes no request. When null, the loaders fetch from the server instead.
     */
    private var datas: ArrayList<LingxingJixie>? = null
    /**
     * Responsible party matched in mode 1, and the title text in modes 1, 3 and 4. init overwrites
     * it with a fixed label for modes 3 and 4.
     */
    private var name: String? = ""
    /**
     * Only read as the list title in mode 2.
     */
    private var userName: String? = ""
    private var projectId: Int = 0
    /**
     * Creator id matched against each record's userid in mode 2. It defaults to 0 when the extra
     * is absent.
     */
    private var userId: Int = 0

    /**
     * Appends one timeline row to layout. A done row shows msg1 with the pass icon on its right. A
     * pending row shows msg2 in a different color with no icon. Callers therefore pass only the
     * message that matches isDone, and pending callers name msg2. Inflating with a null parent
     * drops the row root's layout params, which is why the lint warning is suppressed.
     */
    @SuppressLint("InflateParams")
    private fun addZuixinDongtai(
        layout: LinearLayout,
        isDone: Boolean,
        msg1: String = "",
        msg2: String = ""
    ) {
        val inflate =
            LayoutInflater.from(this).inflate(R.layout.item_zuixin_dongtai, null)
        val contentView = inflate.findViewById<TextView>(R.id.content)
        if (isDone) {
            contentView.text = msg1
            contentView.setTextColor(Color.parseColor("#77C285"))
            contentView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tongguo, 0)
        } else {
            contentView.text = msg2
            contentView.setTextColor(Color.parseColor("#6286ED"))
        }
        layout.addView(inflate)
    }

    /**
     * Reads all extras before dispatching, since every loader depends on them. getIntExtra
     * defaults to 0, so a missing type runs the state loader with state 0.
     */
    private fun init() {
        name = intent.getStringExtra("name")
        userName = intent.getStringExtra("userName")
        type = intent.getIntExtra("type", 0)
        state = intent.getIntExtra("state", 0)
        userId = intent.getIntExtra("userId", 0)
        projectId = intent.getIntExtra("pid", 0)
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
                // This fixed label replaces any name extra and only serves as the title.
                // loadDataByZhibiao filters by type, not by name.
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
     * Mode 2. With a handed-over list, it keeps records whose userid equals userId, whatever their
     * state. Otherwise it asks the server by project and creator. Zero matches skip
     * updateListView, so the title is never set.
     */
    private fun loadDataByCreator() {
        if (datas != null) {
            val newList = ArrayList<LingxingJixie>()
            datas?.forEach {
                if (it.userid == userId) {
                    newList.add(it)
                }
            }
            if (newList.isNotEmpty()) {
                updateListView(newList)
            }
        } else {
            // The callback pattern is shared by all four loaders. onStart shows the loading
            // indicator, and onSuccess and onFailed both hide it. A failure only shows its message
            // as a toast.
            ApiManager.getInstance().getKanbanLingxingJixieByCreator(projectId, userId, object :
                ListDataCallback<LingxingJixie>() {
                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }

                override fun onStart() {
                    showLoading()
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(list: MutableList<LingxingJixie>?) {
                    hideLoading()
                    // A null or empty response draws nothing and leaves the title as laid out.
                    if (!list.isNullOrEmpty()) {
                        updateListView(list)
                    }
                }
            })
        }
    }

    /**
     * Mode 1, with its branches in the reverse order of the other loaders. The server query
     * filters by occurcompany equal to name.
     */
    private fun loadDataByName() {
        if (datas == null) {
            val params = HashMap<String, Any>()
            params["projectid"] = projectId
            params["pageindex"] = 1
            // Only page 1 is requested, with a page size of 10000, so this call never pages
            // further. Records past the first 10000 are not shown.
            params["pagesize"] = 10000
            // A null name is sent as an empty string.
            params["occurcompany"] = name ?: ""
            ApiManager.getInstance().getKanbanLingxingJixieByFashengfang(params, object :
                ListDataCallback<LingxingJixie>() {
                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }

                override fun onStart() {
                    showLoading()
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(list: MutableList<LingxingJixie>?) {
                    hideLoading()
                    if (!list.isNullOrEmpty()) {
                        updateListView(list)
                    }
                }
            })
        } else {
            val newList = ArrayList<LingxingJixie>()
            datas?.forEach {
                // The local filter also requires state >= 1. Records under review (0) or rejected
                // (-1) are dropped here, a condition the request parameters above do not carry.
                if (it.state >= 1 && it.occurcompany == name) {
                    newList.add(it)
                }
            }
            if (newList.isNotEmpty()) {
                updateListView(newList)
            }
        }
    }

    /**
     * Mode 0 is an exact match on the state field. It runs locally, or through
     * getLingxingJixieList with projectId and state.
     */
    private fun loadDataByState() {
        if (datas != null) {
            val newList = ArrayList<LingxingJixie>()
            datas?.forEach {
                if (it.state == state) {
                    newList.add(it)
                }
            }
            if (newList.isNotEmpty()) {
                updateListView(newList)
            }
        } else {
            ApiManager.getInstance().getLingxingJixieList(projectId, state, object :
                ListDataCallback<LingxingJixie>() {
                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }

                override fun onStart() {
                    showLoading()
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(list: MutableList<LingxingJixie>?) {
                    hideLoading()
                    if (!list.isNullOrEmpty()) {
                        updateListView(list)
                    }
                }
            })
        }
    }

    /**
     * Modes 3 and 4 use the same single-page request shape as loadDataByName, keyed by zhibiao
     * instead of party name.
     */
    private fun loadDataByZhibiao() {
        if (datas == null) {
            val params = HashMap<String, Any>()
            params["projectid"] = projectId
            params["pageindex"] = 1
            params["pagesize"] = 10000
            // type 3 sends zhibiao 0, and type 4 sends 1. The local branch below uses the same
            // mapping.
            params["zhibiao"] = if (type == 3) 0 else 1
            ApiManager.getInstance().getKanbanLingxingJixieByZhibiao(params, object :
                ListDataCallback<LingxingJixie>() {
                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }

                override fun onStart() {
                    showLoading()
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(list: MutableList<LingxingJixie>?) {
                    hideLoading()
                    if (!list.isNullOrEmpty()) {
                        updateListView(list)
                    }
                }
            })
        } else {
            val newList = ArrayList<LingxingJixie>()
            datas?.forEach {
                // Locally, only settled records (state 3) count, on top of the zhibiao match. The
                // request parameters carry no state.
                if (it.state == 3 && it.zhibiao == if (type == 3) 0 else 1) {
                    newList.add(it)
                }
            }
            if (newList.isNotEmpty()) {
                updateListView(newList)
            }
        }
    }

    /**
     * Sets the status label and header background for states -1 through 3. States 2 and 3 share a
     * background and differ only by label. Any other state leaves the layout defaults.
     */
    private fun updateHeader(header: View, state: Int, stateView: TextView) {
        when (state) {
            -1 -> {
                stateView.text = "驳回"
                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_red)
            }

            0 -> {
                stateView.text = "审核中"
                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
            }

            1 -> {
                stateView.text = "通过"
                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_green)
            }

            2 -> {
                stateView.text = "待结算"
                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_blue)
            }

            3 -> {
                stateView.text = "已结算"
                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_blue)
            }
        }
    }

    /**
     * Appends cards and never clears the container, so it must run once per screen; a second call
     * would duplicate every card. The title is set before the loop because the loop declares
     * locals named name and state that shadow the fields.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateListView(list: MutableList<LingxingJixie>) {
        // 使用 when 表达式处理 type 的变化
        when (type) {
            0 -> {
                when (state) {
                    // Mode 0 titles exist only for states 0, 1 and 2, each with the list size in
                    // the parentheses. For example, state 1 with 5 records gives the second label
                    // with 5, while state 3 or -1 leaves the title as laid out.
                    0 -> binding.listTitle.text = "审核中（${list.size}个）"
                    1 -> binding.listTitle.text = "已审核（${list.size}个）"
                    2 -> binding.listTitle.text = "待结算（${list.size}个）"
                }
            }

            1 -> {
                binding.listTitle.text = "$name（${list.size}个）"
            }

            2 -> {
                binding.listTitle.text = "$userName（${list.size}个）"
            }

            3, 4 -> {
                binding.listTitle.text = "$name（${list.size}个）"
            }
        }
        // 遍历并添加列表项
        list.forEach { lingXingJiXie ->
            val inflate = LayoutInflater.from(context)
                .inflate(R.layout.item_zhoubao_lingxing_jixie, null)
            val header = inflate.findViewById<View>(R.id.header)
            val itemId = inflate.findViewById<TextView>(R.id.item_id)
            val date = inflate.findViewById<TextView>(R.id.item_time)
            val stateView = inflate.findViewById<TextView>(R.id.item_state)
            val title = inflate.findViewById<TextView>(R.id.item_title)
            val jixieList = inflate.findViewById<LinearLayout>(R.id.jixie_list)
            val name = inflate.findViewById<TextView>(R.id.item_name)
            val avatar = inflate.findViewById<ImageView>(R.id.item_avatar)
            val faShengFang = inflate.findViewById<TextView>(R.id.fasheng_fang)
            val jiesuanType = inflate.findViewById<TextView>(R.id.jiesuan_fangshi)
            val shenHeView = inflate.findViewById<View>(R.id.shen_he_view)
            itemId.text = "#" + lingXingJiXie.oddmachineid
            date.text = AppUtils.formatDateTime(lingXingJiXie.createdate, "yyyy.MM.dd")

            // Per-record state, shadowing the field. From here on, state means this record's own
            // value.
            val state = lingXingJiXie.state
            updateHeader(header, state, stateView)

            title.text = lingXingJiXie.title

            name.text = lingXingJiXie.nickname

            Utils.loadAvatar(context, avatar, lingXingJiXie.avatar)
            // balancetype 0 picks the first fixed label. Any other value builds the second label
            // around balanceworkercount, as formatted by AppUtils.formatDouble.
            val jsType = if (lingXingJiXie.balancetype == 0) "计时" else "包干(${
                AppUtils.formatDouble(lingXingJiXie.balanceworkercount)
            }台班)"
            jiesuanType.text = "结算方式：$jsType"
            // The subcontractor party gets its company name appended in parentheses only when
            // companyname is non-empty. Every other party is shown as stored.
            val occurCompanyName = if (lingXingJiXie.occurcompany == "分包方") {
                val companyName = lingXingJiXie.companyname
                if (companyName.isNullOrEmpty()) "分包方" else "分包方（${lingXingJiXie.companyname}）"
            } else {
                lingXingJiXie.occurcompany
            }
            faShengFang.text = "成本发生责任方：$occurCompanyName"
            val detaillist = lingXingJiXie.detaillist
            // The machine section stays hidden for a null or empty detaillist. Rows are numbered
            // through i + 1, so index 0 reads as machine 1. iscontract 0 shows the
            // outside-contract marker, and any other value shows the inside one.
            if (!detaillist.isNullOrEmpty()) {
                jixieList.visibility = View.VISIBLE
                for ((i, jiXie) in detaillist.withIndex()) {
                    val itemView = LayoutInflater.from(context)
                        .inflate(R.layout.item_lingxing_jixie_item_jixie, null)
                    val titleView = itemView.findViewById<TextView>(R.id.title)
                    val hetongView = itemView.findViewById<TextView>(R.id.hetong)
                    val typeView = itemView.findViewById<TextView>(R.id.type)
                    val countView = itemView.findViewById<TextView>(R.id.count)
                    val timeView = itemView.findViewById<TextView>(R.id.total_count)
                    titleView.text = "机械${i + 1}"
                    typeView.text = "机械型号：${jiXie.machinetype}"
                    countView.text = "机械数量：${jiXie.machinenum}台"
                    hetongView.text = "（合同${if (jiXie.iscontract == 0) "外" else "内"}）"
                    timeView.text =
                        "预计使用总时长：${jiXie.machinetime}${jiXie.machinetimeunit}"
                    jixieList.addView(itemView)
                }
            }

            val list1 = lingXingJiXie.audituserlist
            // Cards under review (0) or rejected (-1) show approvers, but only if that list is
            // non-empty. Such a card with no approvers shows neither the approver section nor the
            // timeline. States 1 to 3 show the timeline instead.
            if ((lingXingJiXie.state == 0 || lingXingJiXie.state == -1) && !list1.isNullOrEmpty()) {
                shenHeView.visibility = View.VISIBLE
                val listView: ViewGroup = inflate.findViewById<LinearLayout>(R.id.audit_list_view)
                for (user in list1) {
                    val view =
                        LayoutInflater.from(this).inflate(R.layout.item_audit, null)
                    val avatarImageView = view.findViewById<ImageView>(R.id.avatar)
                    val usernameView = view.findViewById<TextView>(R.id.name)
                    val stateTextView = view.findViewById<TextView>(R.id.state)
                    usernameView.text = user.nickname
                    GlideUtils.loadImageWithPlaceholder(
                        this,
                        user.avatar,
                        avatarImageView,
                        R.drawable.ic_default_avatar
                    )

                    val userState = user.state
                    // Label and color for each approver come from updateShenheState. Each row is
                    // freshly inflated, so drawables set there never carry over between approvers.
                    updateShenheState(userState, stateTextView)

                    // 将视图添加到审核人列表
                    listView.addView(view)
                }
            } else if (lingXingJiXie.state == 1 || lingXingJiXie.state == 2 || lingXingJiXie.state == 3) {
                // Timeline rows are appended in a fixed order. Task creation comes first, then the
                // party-specific notice or claim step, then the settlement step for states 2 and
                // 3. A state 1 card therefore ends after the party step.
                val dongTaiView = inflate.findViewById<View>(R.id.dongtai_view)
                val dongTaiList = inflate.findViewById<LinearLayout>(R.id.dongtai_list)
                dongTaiView.visibility = View.VISIBLE
                val task = lingXingJiXie.task
                // Without a task, only a pending row is added and the task panel stays hidden.
                if (task == null) {
                    addZuixinDongtai(dongTaiList, false, msg2 = "等待申请人创建任务")
                } else {
                    addZuixinDongtai(dongTaiList, true, "申请人创建任务")
                    val taskView = inflate.findViewById<View>(R.id.task_view)
                    val taskTitle = inflate.findViewById<TextView>(R.id.task_title)
                    val planStart = inflate.findViewById<TextView>(R.id.plan_start)
                    val planEnd = inflate.findViewById<TextView>(R.id.plan_end)
                    val gongqi = inflate.findViewById<TextView>(R.id.gongqi)
                    val renshu = inflate.findViewById<TextView>(R.id.renshu)
                    val levelView = inflate.findViewById<TextView>(R.id.level)
                    val taskProgressBar = inflate.findViewById<TaskProgressBar>(R.id.task_progress_bar)
                    val assistanceAvatar = inflate.findViewById<ImageView>(R.id.avatar)
                    val assistanceName = inflate.findViewById<TextView>(R.id.name)
                    val taskFlag = inflate.findViewById<ImageView>(R.id.flag)
                    val taskState = inflate.findViewById<View>(R.id.task_state)
                    taskView.visibility = View.VISIBLE
                    taskTitle.text =
                        "#${task.taskid} ${task.title}"
                    planStart.text = "计划开始：${AppUtils.formatDateTime(task.startdate, "MM/dd")}"
                    planEnd.text = "计划结束：${AppUtils.formatDateTime(task.enddate, "MM/dd")}"
                    // The day count comes from Utils.getTaskDays, not from subtracting the two
                    // dates shown above.
                    gongqi.text =
                        "工期：${Utils.getTaskDays(task)}天"
                    renshu.text = "人数：${task.planworkercount}人"
                    assistanceName.text = task.resusername
                    taskProgressBar.updateProgress(task)
                    Utils
                        .setTaskStateBackgroundWithOverdue(task, taskState)

                    Utils.setLevelText(task.level, levelView)

                    Utils
                        .loadAvatar(context, assistanceAvatar, task.resuseravatar)

                    Utils.setFlagIcon(task, taskFlag)
                }
                // Only two parties add a middle step. The subcontractor uses isnotice and the
                // construction client uses isapplyvisa, each with 0 meaning pending. Any other
                // party goes straight to the settlement step.
                if (lingXingJiXie.occurcompany == "分包方") {
                    // 申请人通知分包方
                    if (lingXingJiXie.isnotice == 0) {
                        addZuixinDongtai(dongTaiList, false, msg2 = "等待申请人通知分包方")
                    } else {
                        addZuixinDongtai(dongTaiList, true, "申请人通知分包方")
                    }
                } else if (lingXingJiXie.occurcompany == "建设单位") {
                    if (lingXingJiXie.isapplyvisa == 0) {
                        addZuixinDongtai(dongTaiList, false, msg2 = "等待商务经理申请索赔")
                    } else {
                        addZuixinDongtai(dongTaiList, true, "商务经理申请索赔")
                    }
                }
                // State 2 adds a pending settlement row. State 3 adds a done row with
                // confirmmoney, as formatted by AppUtils.formatDouble.
                if (lingXingJiXie.state == 2) {
                    addZuixinDongtai(dongTaiList, false, msg2 = "等待商务经理结算")
                } else if (lingXingJiXie.state == 3) {
                    // 这是用来展示已完成的部分
                    addZuixinDongtai(
                        dongTaiList,
                        true,
                        "商务经理已结算（金额：${AppUtils.formatDouble(lingXingJiXie.confirmmoney)}元）"
                    )
                }
            }
            // Cards are appended to the container in the order of the list received.
            binding.listView.addView(inflate)
        }
    }

    /**
     * Maps an approver's state to a label and color. -100 and -2 share one color. -1 adds the
     * reject icon. 1 and 2 share a color and the pass icon but differ in label. Unknown values
     * keep the layout defaults.
     */
    private fun updateShenheState(userState: Int, stateTextView: TextView) {
        when (userState) {
            -100 -> {
                stateTextView.text = "等待中"
                stateTextView.setTextColor(Color.parseColor("#8F92A1"))
            }

            -2 -> {
                stateTextView.text = "已结束"
                stateTextView.setTextColor(Color.parseColor("#8F92A1"))
            }

            -1 -> {
                stateTextView.text = "驳回"
                stateTextView.setTextColor(Color.parseColor("#E56862"))
                // 设置右侧图标
                stateTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_bohui,
                    0
                ) // 0 表示没有图标
            }

            0 -> {
                stateTextView.text = "审核中"
                stateTextView.setTextColor(Color.parseColor("#6286ED"))
            }

            1 -> {
                stateTextView.text = "通过"
                stateTextView.setTextColor(Color.parseColor("#77C285"))
                // 设置右侧图标
                stateTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_tongguo,
                    0
                ) // 0 表示没有图标
            }

            2 -> {
                stateTextView.text = "修正"
                stateTextView.setTextColor(Color.parseColor("#77C285"))
                // 设置右侧图标
                stateTextView.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_tongguo,
                    0
                ) // 0 表示没有图标
            }
        }
    }

    /**
     * Order matters here. binding must exist and context must be set before init, because the
     * local-list path builds views synchronously inside init.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = KanbanJixieListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this
        init()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, not only on first creation.
        Utils.setStatusBarLightFullscreen(this)
    }
}
