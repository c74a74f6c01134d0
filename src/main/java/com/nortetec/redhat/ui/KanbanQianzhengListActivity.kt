/*
 * Shows a list of claim cards for one project, using either tasks handed over in the launching
 * intent or tasks fetched through ApiManager. onCreate sets up the binding and context, then init
 * reads the intent extras and calls loadType. Task loading starts only after the type filters
 * arrive and are non-empty, because each card looks up its type name in the shared types list. The
 * type extra picks the mode: 0 loads tasks by state and 1 loads tasks by creator. updateListView
 * then sets the title and appends one inflated card per task to binding.listView.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.KanbanQianzhengListBinding
import app.common.formatDateTime
import app.common.formatDouble
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Filter
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.widget.RoundView
import com.nortetec.redhat.widget.TaskProgressBar

/**
 * The fields below are filled once from the intent in init and then only read by the loaders and
 * by updateListView.
 */
class KanbanQianzhengListActivity : BaseActivity() {

    /**
     * Holds this activity and is assigned in onCreate before init runs, so the inflaters that use
     * it always have a value.
     */
    private lateinit var context: KanbanQianzhengListActivity
    private lateinit var binding: KanbanQianzhengListBinding

    /**
     * Stays null when the intent carries no "datas" list, and that null is what sends both loaders
     * to the network.
     */
    private var datas: ArrayList<Task>? = null
    private var userName: String? = ""

    /**
     * In creator mode this is both the local filter key and the value sent to the API.
     */
    private var userId: Int = 0
    private var projectId: Int = 0
    /**
     * In state mode this is sent to the API, and it also picks the title text when type is 0.
     */
    private var state: Int = 0
    /**
     * 0 means state mode and 1 means creator mode. Only updateListView also handles 2, and only
     * for the title.
     */
    private var type = 0
    private var user: User? = null
    /**
     * Filled by loadType's success callback. It is read by getType for every card.
     */
    private val types = mutableListOf<Filter>()

    /**
     * A linear scan that returns the name of the first filter whose id matches. If the list is
     * empty or nothing matches, it returns "", so the card shows the "类型：" prefix with nothing
     * after it.
     */
    private fun getType(id: Int): String {
        if (types.isNotEmpty()) {
            for (t: Filter in types) {
                if (t.id == id) {
                    return t.name
                }
            }
        }
        return ""
    }


    /**
     * Int extras that are missing default to 0. This makes a launch with no "type" extra run in
     * state mode with state 0.
     */
    private fun init() {
        userName = intent.getStringExtra("userName")
        type = intent.getIntExtra("type", 0)
        state = intent.getIntExtra("state", 0)
        userId = intent.getIntExtra("userId", 0)
        projectId = intent.getIntExtra("pid", 0)
        datas = intent.getParcelableArrayListExtra("datas")
        // The stored user is read once here and is used later to decide whether money amounts are
        // shown.
        user = DatabaseHelper.getInstance().user
        // This must be the last step, because the callbacks it triggers read type, state, userId
        // and datas, which are set above.
        loadType()
    }

    /**
     * Filters the passed list locally by creator. For example, tasks with userid 5, 7 and 5 and a
     * userId of 5 produce two cards. If nothing matches, updateListView is not called, so the
     * title and list stay untouched.
     */
    private fun loadDataByCreator() {
        if (datas != null) {
            val data = ArrayList<Task>()
            for (task in datas!!) {
                if (task.userid == userId) {
                    data.add(task)
                }
            }
            if (data.isNotEmpty()) {
                updateListView(data)
            }
        } else {
            // Network path in creator mode. The second argument is 3 and the third is the
            // creator's userId.
            ApiManager.getInstance().getQianzhengList(
                projectId,
                3,
                userId,
                object : ListDataCallback<Task>() {
                    override fun onFailed(message: String?) {
                        hideLoading()
                        showToast(message)
                    }

                    override fun onStart() {
                        showLoading()
                    }

                    // Shows cards only for a non-null, non-empty result. An empty result just
                    // hides the loading indicator.
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onSuccess(datas: MutableList<Task>?) {
                        hideLoading()
                        if (datas!=null && datas.isNotEmpty()){
                            updateListView(datas)
                        }
                    }
                })
        }
    }

    /**
     * Unlike loadDataByCreator, a list passed in the intent is shown unfiltered here. Only its
     * emptiness is checked.
     */
    private fun loadDataByState() {
        if (datas == null) {
            // Network path in state mode. The second argument is 2 and the third is the state
            // extra.
            ApiManager.getInstance().getQianzhengList(
                projectId,
                2,
                state,
                object : ListDataCallback<Task>() {
                    override fun onFailed(message: String?) {
                        hideLoading()
                        showToast(message)
                    }

                    override fun onStart() {
                        showLoading()
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    override fun onSuccess(datas: MutableList<Task>?) {
                        hideLoading()
                        if (datas!=null && datas.isNotEmpty()){
                            updateListView(datas)
                        }
                    }
                })
        } else {
            // An empty passed list renders nothing and does not fall back to the network.
            if (datas!!.isNotEmpty()){
                updateListView(datas!!)
            }
        }
    }


    /**
     * Gates all task loading. If this call fails, or returns no filters, the screen stays empty
     * and only the failure message is toasted.
     */
    private fun loadType() {
        ApiManager.getInstance().getQianzhengTypeList(object : ListDataCallback<Filter>() {
            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(datas: MutableList<Filter>?) {
                hideLoading()
                if (datas != null && datas.isNotEmpty()) {
                    // addAll appends to the existing list. It runs once per onCreate, since
                    // loadType is called only from init.
                    types.addAll(datas)
                    // Values of type other than 0 and 1 start no task load at all.
                    when (type) {
                        0 -> loadDataByState()
                        1 -> loadDataByCreator()
                    }
                }
            }

        })
    }

    /**
     * Sets the title, then builds one card per task. Cards are appended after whatever
     * binding.listView already holds.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateListView(data: MutableList<Task>) {

        when (type) {
            0 -> {
                // In state mode, only states 4, 5 and -1 set a title. Any other state leaves the
                // layout's default title text.
                when (state) {
                    4 -> binding.listTitle.text = "索赔成功（${data.size}个）"
                    5 -> binding.listTitle.text = "确认单（${data.size}个）"
                    -1 -> binding.listTitle.text = "发起索赔（${data.size}个）"
                }
            }
            1 -> {
                binding.listTitle.text = "$userName（${data.size}个）"
            }
            2 -> {
                binding.listTitle.text = "项目动态创建的索赔（${data.size}个）"
            }

        }

        for (res in data) {
            // Each card is inflated without a parent and is attached only at the end of the loop
            // body.
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_zhoubao_qian_zheng, null)
            val header: View = view.findViewById(R.id.header)
            val qianzhengId: TextView = view.findViewById(R.id.qianzheng_id)
            val qianzhengTime: TextView = view.findViewById(R.id.qianzheng_time)
            val qianzhengState: TextView = view.findViewById(R.id.qianzheng_state)
            val qianzhengTitle: TextView = view.findViewById(R.id.qianzheng_title)
            val resType: TextView = view.findViewById(R.id.type)
            val name: TextView = view.findViewById(R.id.name)
            val avatar: ImageView = view.findViewById(R.id.avatar)
            val moneyLabel1: TextView = view.findViewById(R.id.money_1)
            val moneyLabel2: TextView = view.findViewById(R.id.money_2)
            val zhunbeiListView: LinearLayout = view.findViewById(R.id.zhunbei_view)
            val taskListView: LinearLayout = view.findViewById(R.id.task_list_view)
            val taskViewGroup: ViewGroup = view.findViewById(R.id.task_view)
            val childTaskView: View = view.findViewById(R.id.child_task_view)
            val infoView: View = view.findViewById(R.id.other_info_view)
            val infoTitle: TextView = view.findViewById(R.id.info_title)
            val successView: View = view.findViewById(R.id.success_info_view)
            val bohuiView: TextView = view.findViewById(R.id.bohui_view)
            val shenheView: View = view.findViewById(R.id.shenhe_state_view)
            val shenheTxt: TextView = view.findViewById(R.id.shenhe_content)

            qianzhengId.text = "#" + res.taskid
            qianzhengTime.text = formatDateTime(res.createdate, "yyyy.MM.dd")
            qianzhengTitle.text = res.title
            resType.text = "类型：${getType(res.visatype)}"
            name.text = res.resusername
            Utils.loadAvatar(view.context, avatar, res.resuseravatar)

            // Amounts of zero or less show "待定" instead of a formatted number. For example, 0.0
            // gives "待定" and 1500.0 gives the formatted value.
            val applymoney = if (res.applymoney > 0) formatDouble(res.applymoney) else "待定"
            val confirmmoney = if (res.confirmmoney > 0) formatDouble(res.confirmmoney) else "待定"

            // 只有任务创建者或角色大于60的用户可以查看金额
            if ((user != null && res.userid == user!!.userid) || (user?.role ?: 0) > 60) {
                // The amounts are shown when the current user created the task or has a role above
                // 60. A null user counts as role 0, so it sees only the masked text.
                moneyLabel1.text = "申报金额：$applymoney"
                moneyLabel2.text = "批复金额：$confirmmoney"
            } else {
                moneyLabel1.text = "申报金额：******"
                moneyLabel2.text = "批复金额：******"
            }

            // Positive states swap the child-task section for the info section. Only states 1 and
            // 3 set the status text and header. Other positive states keep the layout defaults for
            // those views.
            if (res.state > 0) {
                childTaskView.visibility = View.GONE
                infoView.visibility = View.VISIBLE

                if (res.state == 1) {

                    successView.visibility = View.GONE

                    // The sub-branch is chosen by comparing visaofflinestate with fixed strings. A
                    // null value falls through to the final else.
                    if (res.visaofflinestate == "被驳回") {
                        qianzhengState.text = "被驳回"
                        header.setBackgroundResource(R.drawable.bg_qian_zheng_header_red)
                        infoTitle.text = "等待商务经理处理"
                        shenheView.visibility = View.GONE
                    } else if (res.visaofflinestate == "审核完成") {
                        qianzhengState.text = "审核完成"
                        header.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
                        infoTitle.text = "申请准备工作已完成"
                        bohuiView.visibility = View.GONE
                        shenheView.visibility = View.VISIBLE
                        shenheTxt.text = res.visaofflinestate
                    } else {
                        qianzhengState.text = "审核中"
                        header.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
                        infoTitle.text = "申请准备工作已完成"
                        bohuiView.visibility = View.GONE
                        shenheView.visibility = View.VISIBLE

                        // When visaofflinestate is empty, the text after the first "@" in flowname
                        // is dropped. For example, "Step@42" shows "Step", and a flowname without
                        // "@" is shown whole.
                        if (TextUtils.isEmpty(res.visaofflinestate)) {
                            if (TextUtils.isEmpty(res.flowname)) {
                                shenheTxt.text = "出错了,请联系管理员"
                            } else {
                                shenheTxt.text = res.flowname!!.split("@")[0]
                            }
                        } else {
                            shenheTxt.text = res.visaofflinestate
                        }
                    }
                } else if (res.state == 3) {
                    bohuiView.visibility = View.GONE
                    shenheView.visibility = View.GONE

                    // isapplytovisa values 2 and 3 both get the purple header and the manager
                    // remark. Any other value decides between the "确认单" and "索赔成功" branches using
                    // visaofflinestate.
                    if (res.isapplytovisa == 2) {
                        qianzhengState.text = "非索赔变更"
                        header.setBackgroundResource(R.drawable.bg_qian_zheng_header_purple)
                        infoTitle.text = "商务经理备注：${Utils.getRemarkOrDefault(res.remark)}"
                        successView.visibility = View.GONE
                    } else if (res.isapplytovisa == 3) {
                        qianzhengState.text = "无变更"
                        header.setBackgroundResource(R.drawable.bg_qian_zheng_header_purple)
                        infoTitle.text = "商务经理备注：${Utils.getRemarkOrDefault(res.remark)}"
                        successView.visibility = View.GONE
                    } else {
                        if (res.visaofflinestate == "确认单") {
                            qianzhengState.text = "确认单"
                            header.setBackgroundResource(R.drawable.bg_qian_zheng_header_red)
                            infoTitle.text = "结束申请备注：${res.endinfo}"
                            successView.visibility = View.GONE
                        } else {
                            qianzhengState.text = "索赔成功"
                            header.setBackgroundResource(R.drawable.bg_qian_zheng_header_blue)
                            infoTitle.text = "申请准备工作已完成"
                            // Only the "索赔成功" branch makes the success info section visible. Every
                            // other state-3 branch hides it.
                            successView.visibility = View.VISIBLE
                        }
                    }
                }
            } else {
                // A state of zero or less is the preparation stage. Here the card shows child
                // preparation items and linked tasks instead of the info section.
                qianzhengState.text = "申请准备"
                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_green)
                childTaskView.visibility = View.VISIBLE
                infoView.visibility = View.GONE

                if (res.childlist != null && res.childlist!!.isNotEmpty()) {
                    zhunbeiListView.visibility = View.VISIBLE

                    // One shared layout holds four fixed slots. Each child task fills the slot
                    // matching its visapreparationtype, from 1 to 4. Other values are ignored, and
                    // a later child with the same type overwrites an earlier one.
                    val childView = LayoutInflater.from(this)
                        .inflate(R.layout.item_qianzheng_list, null)

                    val state_1: RoundView = childView.findViewById(R.id.state_1)
                    val state_2: RoundView = childView.findViewById(R.id.state_2)
                    val state_3: RoundView = childView.findViewById(R.id.state_3)
                    val state_4: RoundView = childView.findViewById(R.id.state_4)

                    val comment1: TextView = childView.findViewById(R.id.comment_1)
                    val comment2: TextView = childView.findViewById(R.id.comment_2)
                    val comment3: TextView = childView.findViewById(R.id.comment_3)
                    val comment4: TextView = childView.findViewById(R.id.comment_4)

                    zhunbeiListView.addView(childView)

                    for (task in res.childlist!!) {
                        when (task.visapreparationtype) {
                            1 -> {
                                // Color.parseColor throws IllegalArgumentException if
                                // getStateColor returns a string it cannot parse.
                                state_1.setColor(Color.parseColor(Utils.getStateColor(task.state)))
                                comment1.text =
                                    "动态：${Utils.getRemarkOrDefault(task.lastcommentcontent)}"
                            }
                            2 -> {
                                state_2.setColor(Color.parseColor(Utils.getStateColor(task.state)))
                                comment2.text =
                                    "动态：${Utils.getRemarkOrDefault(task.lastcommentcontent)}"
                            }
                            3 -> {
                                state_3.setColor(Color.parseColor(Utils.getStateColor(task.state)))
                                comment3.text =
                                    "动态：${Utils.getRemarkOrDefault(task.lastcommentcontent)}"
                            }
                            4 -> {
                                state_4.setColor(Color.parseColor(Utils.getStateColor(task.state)))
                                comment4.text =
                                    "动态：${Utils.getRemarkOrDefault(task.lastcommentcontent)}"
                            }
                        }
                    }
                } else {
                    zhunbeiListView.visibility = View.GONE
                }

                if (res.tasklist != null && res.tasklist!!.isNotEmpty()) {

                    taskListView.visibility = View.VISIBLE
                    // Empties the task container before one row is added per linked task.
                    taskViewGroup.removeAllViews()
                    for (task: Task in res.tasklist!!) {

                        val taskView =
                            LayoutInflater.from(context).inflate(R.layout.item_qianzheng_task, null)

                        val state: View = taskView.findViewById(R.id.task_state)
                        val taskTitle: TextView = taskView.findViewById(R.id.task_title)
                        val planStart: TextView = taskView.findViewById(R.id.task_plan_start)
                        val planEnd: TextView = taskView.findViewById(R.id.task_plan_end)
                        val gongqi: TextView = taskView.findViewById(R.id.task_gongqi)
                        val renshu: TextView = taskView.findViewById(R.id.task_renshu)
                        val level: TextView = taskView.findViewById(R.id.task_level)
                        val progressBar: TaskProgressBar =
                            taskView.findViewById(R.id.task_progress_bar)
                        val taskAvatar: ImageView = taskView.findViewById(R.id.task_avatar)
                        val taskName: TextView = taskView.findViewById(R.id.task_nick_name)
                        val taskFlag: ImageView = taskView.findViewById(R.id.task_flag)

                        // The row title joins the task id and title, for example "#12 Foundation".
                        taskTitle.text = "#${task.taskid} ${task.title}"

                        Utils.setStateView(task, state)

                        planStart.text = "计划开始：${formatDateTime(task.startdate, "MM/dd")}"
                        planEnd.text = "计划结束：${formatDateTime(task.enddate, "MM/dd")}"
                        // The day count comes from Utils.getTaskDays and the headcount from
                        // planworkercount. Both are shown as-is.
                        gongqi.text = "工期：${Utils.getTaskDays(task)}天"
                        renshu.text = "人数：${task.planworkercount}"

                        taskName.text = task.resusername

                        // Progress, level text, avatar and flag icon are all handled by helpers,
                        // which receive the whole task or its fields.
                        progressBar.updateProgress(task)
                        Utils.setLevelText(task.level, level)

                        Utils.loadAvatar(context, taskAvatar, task.resuseravatar)
                        Utils.setFlagIcon(task, taskFlag)
                        taskViewGroup.addView(taskView)
                    }
                } else {
                    taskListView.visibility = View.GONE
                }
            }
            // The finished card is appended to the list, so cards appear in the same order as the
            // input data.
            binding.listView.addView(view)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before init, because the loaders' callbacks write into
        // binding.listTitle and binding.listView.
        binding = KanbanQianzhengListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // context is assigned here, right before init, because the later inflation code depends on
        // it.
        context = this
        init()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status bar style is applied again after returning from
        // another screen.
        Utils.setStatusBarLightFullscreen(this)
    }
}
