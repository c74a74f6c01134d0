package com.dorvolix.rwg.util

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dorvolix.rwg.R
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.ui.CloudDetailActivity
import com.dorvolix.rwg.widget.RoundView
import com.dorvolix.rwg.widget.TaskProgressBar
import format.DateUtils

object Utils {

    /**
     * 绑定签证详情
     */
    @SuppressLint("SetTextI18n", "InflateParams")
    fun bindQianzhengDetail(view: View, data: Task, user: User?) {
        val context = view.context

        val header: View = view.findViewById(R.id.header)
        val id: TextView = view.findViewById(R.id.qianzheng_id)
        val time: TextView = view.findViewById(R.id.qianzheng_time)
        // 头部 状态
        val state: TextView = view.findViewById(R.id.qianzheng_state)
        val title: TextView = view.findViewById(R.id.qianzheng_title)
        val type: TextView = view.findViewById(R.id.type)
        val name: TextView = view.findViewById(R.id.name)
        val avatar: ImageView = view.findViewById(R.id.avatar)
        val money1: TextView = view.findViewById(R.id.money_1)
        val money2: TextView = view.findViewById(R.id.money_2)
        // 准备信息
        val zhunbeiView: LinearLayout = view.findViewById(R.id.zhunbei_view)
        // 子任务
        val childTaskView: View = view.findViewById(R.id.child_task_view)
        // 申请信息
        val otherInfoView: View = view.findViewById(R.id.other_info_view)
        // 申请信息 申请备注
        val infoTitle: TextView = view.findViewById(R.id.info_title)
        // 申请信息 索赔成功附加信息
        val successInfoView: View = view.findViewById(R.id.success_info_view)
        // 申请信息 驳回按钮
        val bohuiView: TextView = view.findViewById(R.id.bohui_view)
        // 申请信息 申请状态
        val shenheStateView: View = view.findViewById(R.id.shenhe_state_view)
        // 申请信息 审核状态描述
        val shenheContent: TextView = view.findViewById(R.id.shenhe_content)

        // The task id is shown with a leading "#", for example 12 becomes "#12".
        id.text = "#${data.taskid}"
        // The creation date is shown as, for example, "2020.01.05". The list layouts below use the
        // shorter "MM/dd".
        time.text = DateUtils.formatDate(data.createdate, "yyyy.MM.dd")
        title.text = data.title
        type.text = "类型：${getFilterName(data.visatype)}"
        name.text = data.resusername
        loadAvatar(context, avatar, data.resuseravatar)
        // 申请金额
        val applyMoney = if (data.applymoney > 0) DateUtils.formatMoney(data.applymoney) else "待定"
        // 批复金额
        val confirmMoney = if (data.confirmmoney > 0) DateUtils.formatMoney(data.confirmmoney) else "待定"
        // Elvis binds tighter than ">", so this reads (user?.role ?: 0) > 60. A null user counts
        // as role 0 and sees amounts only if it owns the task, which it cannot when null.
        if ((user != null && data.userid == user.userid) || user?.role ?: 0 > 60) {
            money1.text = "申报金额：$applyMoney"
            money2.text = "批复金额：$confirmMoney"
        } else {
            money1.text = "申报金额：******"
            money2.text = "批复金额：******"
        }
        // Any positive state shows the application section. Zero or below shows the preparation
        // section with its child-task slots.
        if (data.state > 0) {
            childTaskView.visibility = View.GONE

            otherInfoView.visibility = View.VISIBLE

            when (data.state) {
                1 -> {
                    successInfoView.visibility = View.GONE
                    val remark = data.visaofflinestate
                    // This compares exact strings from the data. Any other visaofflinestate value,
                    // including null, falls into the "审核中" branch.
                    if (remark == "被驳回") {
                        state.text = "被驳回"
                        header.setBackgroundResource(R.drawable.bg_qian_zheng_header_red)
                        infoTitle.text = "等待商务经理处理"
                        shenheStateView.visibility = View.GONE
                    } else if (remark == "审核完成") {
                        state.text = "审核完成"
                        // 进行中
                        header.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
                        infoTitle.text = "申请准备工作已完成"
                        bohuiView.visibility = View.GONE
                        shenheStateView.visibility = View.VISIBLE
                        // In the "审核完成" branch the status line repeats the header text, because
                        // visaofflinestate holds "审核完成" here.
                        shenheContent.text = data.visaofflinestate
                    } else {
                        state.text = "审核中"
                        // 进行中
                        header.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
                        infoTitle.text = "申请准备工作已完成"
                        bohuiView.visibility = View.GONE
                        shenheStateView.visibility = View.VISIBLE
                        // A non-empty visaofflinestate takes priority over flowname. The error
                        // text appears only when both are null or empty.
                        if (data.visaofflinestate.isNullOrEmpty()) {
                            data.flowname.apply {
                                if (isNullOrEmpty()) {
                                    shenheContent.text = "出错了,请联系管理员"
                                } else {
                                    // The status text is everything before the first "@": "A@B@C"
                                    // shows "A", and a value with no "@" shows whole. The !!
                                    // cannot fail because the empty and null case is handled
                                    // above.
                                    shenheContent.text = this!!.split("@")[0]
                                }
                            }
                        } else {
                            shenheContent.text = data.visaofflinestate
                        }
                    }
                }
                3 -> {
                    bohuiView.visibility = View.GONE
                    shenheStateView.visibility = View.GONE
                    when {
                        // The isapplytovisa checks run before the visaofflinestate check. A record
                        // with isapplytovisa 2 or 3 shows its non-claim label even when
                        // visaofflinestate is "确认单".
                        data.isapplytovisa == 2 -> {
                            state.text = "非索赔变更"
                            // 完成
                            header.setBackgroundResource(R.drawable.bg_qian_zheng_header_purple)
                            infoTitle.text = "商务经理备注：${textOrDefault(data.remark)}"
                            successInfoView.visibility = View.GONE
                        }
                        data.isapplytovisa == 3 -> {
                            state.text = "无变更"
                            // 完成
                            header.setBackgroundResource(R.drawable.bg_qian_zheng_header_purple)
                            infoTitle.text = "商务经理备注：${textOrDefault(data.remark)}"
                            successInfoView.visibility = View.GONE
                        }
                        data.visaofflinestate == "确认单" -> {
                            state.text = "确认单"
                            // 完成
                            header.setBackgroundResource(R.drawable.bg_qian_zheng_header_red)
                            infoTitle.text = "结束申请备注：${data.endinfo}"
                            successInfoView.visibility = View.GONE
                        }
                        else -> {
                            state.text = "索赔成功"
                            // 完成
                            header.setBackgroundResource(R.drawable.bg_qian_zheng_header_blue)
                            infoTitle.text = "申请准备工作已完成"
                            successInfoView.visibility = View.VISIBLE
                        }
                    }
                }
            }
        } else {
            // The green header and "申请准备" apply to every state of 0 or below, with no distinction
            // between them.
            state.text = "申请准备"
            header.setBackgroundResource(R.drawable.bg_qian_zheng_header_green)

            childTaskView.visibility = View.VISIBLE

            otherInfoView.visibility = View.GONE

            // A null or empty child list hides the preparation block entirely, so no slot row is
            // inflated.
            val childTask = data.childlist
            if (childTask.isNullOrEmpty()) {
                zhunbeiView.visibility = View.GONE
            } else {
                zhunbeiView.visibility = View.VISIBLE
                // Inflating with a null parent means the row's root layout_* attributes are not
                // applied when it is added to zhunbeiView. This is why InflateParams is
                // suppressed.
                val inflate =
                    LayoutInflater.from(context).inflate(R.layout.item_todo_qianzheng_child_task, null)
                val state01: RoundView = inflate.findViewById(R.id.state_1)
                val comment01: TextView = inflate.findViewById(R.id.comment_1)
                val state02: RoundView = inflate.findViewById(R.id.state_2)
                val comment02: TextView = inflate.findViewById(R.id.comment_2)
                val state03: RoundView = inflate.findViewById(R.id.state_3)
                val comment03: TextView = inflate.findViewById(R.id.comment_3)
                val state04: RoundView = inflate.findViewById(R.id.state_4)
                val comment04: TextView = inflate.findViewById(R.id.comment_4)
                zhunbeiView.addView(inflate)
                // Child tasks fill four fixed slots by visapreparationtype 1 to 4. Other types are
                // ignored, and a later task of the same type overwrites an earlier one's colour
                // and comment.
                for (task in childTask) {
                    when (task.visapreparationtype) {
                        1 -> {
                            // colorForState must return a string Color.parseColor accepts, such as
                            // "#RRGGBB". Otherwise parseColor throws IllegalArgumentException and
                            // binding aborts.
                            state01.setColor(Color.parseColor(colorForState(task.state)))
                            comment01.text = "动态：${textOrDefault(task.lastcommentcontent)}"
                        }
                        2 -> {
                            state02.setColor(Color.parseColor(colorForState(task.state)))
                            comment02.text = "动态：${textOrDefault(task.lastcommentcontent)}"
                        }
                        3 -> {
                            state03.setColor(Color.parseColor(colorForState(task.state)))
                            comment03.text = "动态：${textOrDefault(task.lastcommentcontent)}"
                        }
                        4 -> {
                            state04.setColor(Color.parseColor(colorForState(task.state)))
                            comment04.text = "动态：${textOrDefault(task.lastcommentcontent)}"
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置任务级别
     */
    fun setLevelIcon(level: Int, icon: ImageView, text: TextView) {
        // Levels outside 0 to 3 set nothing. A reused view then keeps the icon and text from its
        // previous binding.
        when (level) {
            0 -> {
                icon.setImageResource(R.drawable.ic_level_yiban)
                text.text = "一般"
            }
            1 -> {
                icon.setImageResource(R.drawable.ic_level_zhongyao)
                text.text = "重要"
            }
            2 -> {
                icon.setImageResource(R.drawable.ic_level_jinji)
                text.text = "紧急"
            }
            3 -> {
                icon.setImageResource(R.drawable.ic_level_zhongyao_jinji)
                text.text = "重要且紧急"
            }
        }
    }

    /**
     * 打开云详情页
     * @param qianZhengId 签证ID
     * @param todoId 待办ID
     * @param projectId 项目ID
     */
    fun openCloudDetail(context: Context, cid: Int, qianZhengId: Int, todoId: Int, projectId: Int) {
        // These extra names must match what CloudDetailActivity reads. Note that projectId travels
        // under the key "pid".
        val intent = Intent(context, CloudDetailActivity::class.java)
        intent.putExtra("cid", cid)
        intent.putExtra("qianZhengId", qianZhengId)
        intent.putExtra("todoId", todoId)
        intent.putExtra("pid", projectId)
        context.startActivity(intent)
    }

    @SuppressLint("SetTextI18n")
    fun bindTaskItem(item: View, task: Task, user: User?) {
        val context = item.context
        val taskView = item.findViewById<View>(R.id.task_view)
        val taskViewQianzheng = item.findViewById<View>(R.id.qianzheng_task_view)
        // A positive visapreparationtype marks a preparation child task, which uses the separate
        // qianzheng layout. Zero or below uses the normal task layout. Each branch hides the other
        // view so a reused item never shows both.
        if (task.visapreparationtype > 0) {
            taskView.visibility = View.GONE
            taskViewQianzheng.visibility = View.VISIBLE

            val title = item.findViewById<TextView>(R.id.title)
            val planStart = item.findViewById<TextView>(R.id.qianzheng_plan_start)
            val planEnd = item.findViewById<TextView>(R.id.qianzheng_plan_end)
            val gongqi = item.findViewById<TextView>(R.id.qianzheng_gongqi)
            val level = item.findViewById<TextView>(R.id.qianzheng_level)
            val comment = item.findViewById<TextView>(R.id.comment)

            planStart.text = "计划开始：${DateUtils.formatDate(task.startdate, "MM/dd")}"
            planEnd.text = "计划结束：${DateUtils.formatDate(task.enddate, "MM/dd")}"
            gongqi.text = "工期：${countDays(task)}天"
            comment.text = "动态：${textOrDefault(task.lastcommentcontent)}"
            setLevelText(task.level, level)
            val parent = task.parenttask
            when (task.visapreparationtype) {
                1 -> { // 依据收集
                    // With a parent task the title is prefixed by the parent's title. For example,
                    // parent "A" with type 1 gives "关于A的依据收集".
                    title.text = if (parent == null) {
                        "依据收集"
                    } else {
                        "关于${parent.title}的依据收集"
                    }
                }
                2 -> { // 现场反馈
                    title.text = if (parent == null) {
                        "现场反馈"
                    } else {
                        "关于${parent.title}的现场反馈"
                    }
                }
                3 -> { // 技术评估
                    title.text = if (parent == null) {
                        "技术评估"
                    } else {
                        "关于${parent.title}的技术评估"
                    }
                }
                4 -> { // 索赔办理
                    title.text = if (parent == null) {
                        "索赔办理"
                    } else {
                        "关于${parent.title}的索赔办理"
                    }
                }
            }
        } else {
            taskView.visibility = View.VISIBLE
            taskViewQianzheng.visibility = View.GONE

            // 标题
            val title = item.findViewById<TextView>(R.id.task_title)
            // 计划开始
            val planStart = item.findViewById<TextView>(R.id.plan_start)
            // 计划结束
            val planEnd = item.findViewById<TextView>(R.id.plan_end)
            // 工期
            val gongqi = item.findViewById<TextView>(R.id.gongqi)
            // 人数
            val renshu = item.findViewById<TextView>(R.id.renshu)
            // 任务等级
            val level = item.findViewById<TextView>(R.id.level)
            // 任务进度条
            val taskProgressBar = item.findViewById<TaskProgressBar>(R.id.task_progress_bar)
            // 负责人头像
            val avatar = item.findViewById<ImageView>(R.id.avatar)
            // 负责人姓名
            val name = item.findViewById<TextView>(R.id.name)
            // 任务标识
            val flag = item.findViewById<ImageView>(R.id.flag)
            // 任务状态
            val taskState = item.findViewById<View>(R.id.task_state)
            // 查看操作按钮
            val lookBtnView = item.findViewById<View>(R.id.look_btn_view)
            // 查看考勤
            val viewAttendance = item.findViewById<TextView>(R.id.chakan_kaoqin)

            title.text = "#${task.taskid} ${task.title}"
            planStart.text = "计划开始：${DateUtils.formatDate(task.startdate, "MM/dd")}"
            planEnd.text = "计划结束：${DateUtils.formatDate(task.enddate, "MM/dd")}"
            gongqi.text = "工期：${countDays(task)}天"
            renshu.text = "人数：${task.planworkercount}人"
            name.text = task.resusername
            taskProgressBar.updateProgress(task)
            setTaskBackground(task, taskState)
            setLevelText(task.level, level)
            loadAvatar(context, avatar, task.resuseravatar)
            setTaskFlag(task, flag)
            // The look button appears only for tasks whose state is above 0.
            if (task.state > 0) {
                lookBtnView.visibility = View.VISIBLE
            } else {
                lookBtnView.visibility = View.GONE
            }
            setupAttendanceButton(user, task, viewAttendance)
            // setOnClickListener replaces any earlier listener. A reused row therefore always acts
            // on the task bound last, not a previous one.
            viewAttendance.setOnClickListener { v ->
                onViewAttendanceClick(context, task, viewAttendance, user, v)
            }
        }
    }

    /**
     * 设置任务状态文字及颜色
     */
    fun setStateText(state: Int, text: TextView) {
        // States outside -2 to 3 set nothing. The TextView keeps whatever text and colour it
        // already had.
        when (state) {
            3 -> {
                text.text = "已完成"
                text.setTextColor(Color.parseColor("#6286ED"))
            }
            2 -> {
                text.text = "待验收"
                text.setTextColor(Color.parseColor("#E59D62"))
            }
            1 -> {
                text.text = "进行中"
                text.setTextColor(Color.parseColor("#77C285"))
            }
            0 -> {
                text.text = "待办"
                text.setTextColor(Color.parseColor("#FCE489"))
            }
            -1 -> {
                text.text = "不解决"
                text.setTextColor(Color.parseColor("#B6B6B6"))
            }
            -2 -> {
                text.text = "暂停"
                text.setTextColor(Color.parseColor("#9277C2"))
            }
        }
    }
}
