package com.dorvolix.rwg.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.Apply
import com.dorvolix.rwg.data.JiXie
import com.dorvolix.rwg.data.LingxingJixie
import com.dorvolix.rwg.data.LingxingYonggong
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.ui.ApplyDetailActivity
import com.dorvolix.rwg.ui.KanbanLingxingYonggongListActivity
import com.dorvolix.rwg.ui.KanbanPianchaActivity
import com.dorvolix.rwg.ui.KanbanQianzhengListActivity
import com.dorvolix.rwg.ui.TaskDetailActivity
import com.dorvolix.rwg.ui.TaskErrorActivity
import com.dorvolix.rwg.ui.TaskKaoqinActivity
import com.dorvolix.rwg.ui.TaskRecordActivity

import helper.DateUtils
import helper.ImageLoader

// Helpers that bind data to list item views, set task flags and status text,
// and start the various activities.
object Utils {

    fun setStatusBarLightMode(context: Activity?) {
        if (context != null) {
            // This assignment replaces any systemUiVisibility flags set earlier. LAYOUT_FULLSCREEN
            // lets content draw behind the status bar. A null activity does nothing.
            context.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        }
    }

    fun openAppSettings(context: Context) {
        val packageURI = Uri.parse("package:com.dorvolix.com.dorvolix.rwg")
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI)
        // Needed because the context may not be an Activity. Starting an activity from a
        // non-activity context without a new task fails.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    fun startLingxingYonggongListActivity(
        context: Context,
        type: Int,
        state: Int,
        name: String?,
        userId: Int,
        userName: String?,
        data: ArrayList<LingxingYonggong>?,
        pid: Int
    ) {
        val intent = Intent(context, KanbanLingxingYonggongListActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("name", name)
        intent.putExtra("state", state)
        intent.putExtra("userId", userId)
        intent.putExtra("userName", userName)
        intent.putExtra("pid", pid)
        intent.putParcelableArrayListExtra("datas", data)
        context.startActivity(intent)
    }

    fun startTaskDetailActivity(context: Context, id: Int) {
        val intent = Intent(context, TaskDetailActivity::class.java)
        intent.putExtra("id", id)
        context.startActivity(intent)
    }

    fun applyBlueStyle(text: TextView, isLineMode: Boolean) {
        // Line mode changes only the text colour. Otherwise only the background is set and the
        // text colour is left untouched.
        if (isLineMode) {
            text.setTextColor(Color.parseColor("#6286ED"))
        } else {
            text.setBackgroundResource(R.drawable.bg_blue_4)
        }
    }

    fun startApplyDetailActivity(context: Context, apply: Apply, todoId: Int) {
        val intent = Intent(context, ApplyDetailActivity::class.java)
        // The project id goes under "pid" and the workflow id under "aid". loadApplyDetail passes
        // them to getApplyDetail in that same (pid, aid) order.
        intent.putExtra("pid", apply.projectid)
        intent.putExtra("aid", apply.workflowid)
        intent.putExtra("todoId", todoId)
        context.startActivity(intent)
    }

    fun startTaskErrorActivity(context: Context, id: Int, type: Int, todoId: Int) {
        val intent = Intent(context, TaskErrorActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("type", type)
        intent.putExtra("todoId", todoId)
        context.startActivity(intent)
    }

    fun applyGreenStyle(text: TextView, isLineMode: Boolean) {
        if (isLineMode) {
            text.setTextColor(Color.parseColor("#77C285"))
        } else {
            text.setBackgroundResource(R.drawable.bg_green_4)
        }
    }

    fun startPianchaActivity(context: Context, type: Int, hasBtn: Boolean, pid: Int) {
        val intent = Intent(context, KanbanPianchaActivity::class.java)
        intent.putExtra("type", type)
        // hasBtn is carried under the key "statAll".
        intent.putExtra("statAll", hasBtn)
        intent.putExtra("pid", pid)
        context.startActivity(intent)
    }

    fun applyFixedHeight(image: View) {
        val params = image.layoutParams
        // A view with no layout params is left as it is. Only the height is changed; the width
        // keeps its current value.
        if (params != null) {
            params.height = getAvatarSize()
            image.layoutParams = params
        }
    }

    fun loadApplyDetail(context: Context, user: User, aid: Int, pid: Int, todoId: Int) {
        // The context is cast to BaseActivity, so this must be called from a BaseActivity; any
        // other Context throws ClassCastException before the request is sent.
        ApiManager.getInstance().getApplyDetail(pid, aid, ApplyRequestCallback(context as BaseActivity, context, user, todoId))
    }

    fun startTaskKaoqinActivity(context: Context, id: Int) {
        val intent = Intent(context, TaskKaoqinActivity::class.java)
        intent.putExtra("id", id)
        context.startActivity(intent)
    }

    fun setTaskFlag(item: Task, image: ImageView) {
        image.visibility = View.VISIBLE
        // A state outside these six leaves whatever image the view already had, and the view is
        // still made visible.
        when (item.state) {
            -1 -> {
                image.setImageResource(R.drawable.ic_task_bujiejue_flag)
            }
            0 -> {
                image.setImageResource(R.drawable.ic_task_wait_flag)
            }
            1 -> {
                image.setImageResource(R.drawable.ic_task_running_flag)
            }
            -2 -> {
                image.setImageResource(R.drawable.ic_task_pause_flag)
            }
            3 -> {
                image.setImageResource(R.drawable.ic_task_done_flag)
            }
            2 -> {
                image.setImageResource(R.drawable.ic_task_yanshou_flag)
            }
        }

        // Time-based flags override the state icon set above, checked in priority order: starting
        // soon, then due soon, then past due. Only one of them can apply.
        if (isStartingSoon(item)) {
            image.setImageResource(R.drawable.ic_task_linjin)
        } else if (isDueSoon(item)) {
            image.setImageResource(R.drawable.ic_task_linqi)
        } else if (isPastDueDay(item)) {
            image.setImageResource(R.drawable.ic_task_overdue)
        }
    }

    fun openApplyOrEdit(context: Context, user: User?, item: Apply, todoId: Int) {
        // Only the applicant's own unsubmitted apply (state 0) opens the editor. A null user or
        // any other state always goes to the read-only detail screen.
        if (user != null && item.userid == user.userid && item.state == 0) {
            startCreateApplyActivity(
                    context,
                    item.projectid,
                    item.workflowconfigname,
                    item.workflowconfigtype,
                    item.workflowconfigid,
                    item.workflowid,
                    todoId
            )
        } else {
            startApplyDetailActivity(context, item, todoId)
        }
    }

    fun startQianzhengListActivity(
        context: Context,
        type: Int,
        state: Int,
        pmId: Int,
        keywords: String?,
        data: ArrayList<Task>?,
        pid: Int
    ) {
        val intent = Intent(context, KanbanQianzhengListActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("state", state)
        // pmId and keywords are sent under the "userId" and "userName" keys, the same keys
        // startLingxingYonggongListActivity uses. No "name" extra is sent.
        intent.putExtra("userId", pmId)
        intent.putExtra("userName", keywords)
        intent.putExtra("pid", pid)
        intent.putParcelableArrayListExtra("datas", data)
        context.startActivity(intent)
    }

    fun startTaskRecordActivity(context: Context, id: Int, todoId: Int, pid: Int) {
        val intent = Intent(context, TaskRecordActivity::class.java)
        intent.putExtra("id", id)
        intent.putExtra("todoId", todoId)
        intent.putExtra("pid", pid)
        context.startActivity(intent)
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    fun bindApplyItem(view: View, apply: Apply) {
        val header = view.findViewById<View>(R.id.header)
        val itemId = view.findViewById<TextView>(R.id.item_id)
        val itemState = view.findViewById<TextView>(R.id.item_state)
        val avatar = view.findViewById<ImageView>(R.id.avatar)
        val name = view.findViewById<TextView>(R.id.name)
        val reason = view.findViewById<TextView>(R.id.reason)
        val date = view.findViewById<TextView>(R.id.date)
        val userList = view.findViewById<LinearLayout>(R.id.users)
        // Example: workflowid 42 shows as "#42".
        itemId.text = "#${apply.workflowid}"
        name.text = apply.nickname
        // Falls back to content when applyreason is null or empty.
        reason.text = "事由：" + if (!apply.applyreason.isNullOrEmpty()) {
            apply.applyreason
        } else {
            apply.content
        }
        date.text = "制单日期：" + DateUtils.formatDate(apply.applydate, "yyyy.MM.dd HH:mm")
        loadAvatar(view.context, avatar, apply.avatar)
        // A state outside these four leaves the header background and state text as they were.
        when (apply.state) {
            -1 -> {
                header.setBackgroundResource(R.drawable.bg_apply_state_4)
                itemState.text = "驳回"
            }
            0 -> {
                header.setBackgroundResource(R.drawable.bg_apply_state_1)
                itemState.text = "未提交"
            }
            1 -> {
                header.setBackgroundResource(R.drawable.bg_apply_state_2)
                itemState.text = "待审批"
            }
            2 -> {
                header.setBackgroundResource(R.drawable.bg_apply_state_3)
                itemState.text = "已审批"
            }
        }

        if (!apply.audituserlist.isNullOrEmpty()) {
            for (auditUser in apply.audituserlist!!) {
                val auditUserView = LayoutInflater.from(view.context)
                        .inflate(R.layout.item_todo_apply_audit, null)
                val authUserName = auditUserView.findViewById<TextView>(R.id.user_name)
                val authState = auditUserView.findViewById<TextView>(R.id.state)
                authUserName.text = "${auditUser.nickname}："
                when (auditUser.state) {
                    0 -> {
                        authState.text = "待审批"
                        authState.setTextColor(Color.parseColor("#FCE489"))
                    }
                    1 -> {
                        authState.text = "已审批"
                        authState.setTextColor(Color.parseColor("#77C285"))
                        authState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tongguo, 0)
                    }
                    -1 -> {
                        authState.text = "驳回"
                        authState.setTextColor(Color.parseColor("#E56862"))
                        authState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_bohui, 0)
                    }
                    -2 -> {
                        authState.text = "已结束"
                        authState.setTextColor(Color.parseColor("#8F92A1"))
                    }
                    -100 -> {
                        authState.text = "待审批"
                        authState.setTextColor(Color.parseColor("#FCE489"))
                    }
                }

                userList.addView(auditUserView)
            }
        }
    }

    fun setTaskFlagAlt(item: Task, image: ImageView) {
        image.visibility = View.VISIBLE
        when (item.state) {
            -1 -> {
                image.setImageResource(R.drawable.ic_task_bujiejue_flag_2)
            }
            0 -> {
                image.setImageResource(R.drawable.ic_task_wait_flag_2)
            }
            1 -> {
                image.setImageResource(R.drawable.ic_task_running_flag_2)
            }
            -2 -> {
                image.setImageResource(R.drawable.ic_task_pause_flag_2)
            }
            3 -> {
                image.setImageResource(R.drawable.ic_task_done_flag_2)
            }
            2 -> {
                image.setImageResource(R.drawable.ic_task_yanshou_flag_2)
            }
        }

        // Same priority order as setTaskFlag: starting soon beats due soon, which beats past due.
        if (isStartingSoon(item)) {
            image.setImageResource(R.drawable.ic_task_linjin_2)
        } else if (isDueSoon(item)) {
            image.setImageResource(R.drawable.ic_task_linqi_2)
        } else if (isPastDueDay(item)) {
            image.setImageResource(R.drawable.ic_task_overdue_2)
        }
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    fun bindJixieItem(item: View, data: LingxingJixie) {
        val context = item.context
        val header = item.findViewById<View>(R.id.header)
        val id = item.findViewById<TextView>(R.id.item_id)
        val time = item.findViewById<TextView>(R.id.item_time)
        val state = item.findViewById<TextView>(R.id.item_state)
        val title = item.findViewById<TextView>(R.id.item_title)
        val jixieList = item.findViewById<LinearLayout>(R.id.jixie_list)
        val name = item.findViewById<TextView>(R.id.item_name)
        val avatar = item.findViewById<ImageView>(R.id.item_avatar)
        val fashengFang = item.findViewById<TextView>(R.id.fasheng_fang)
        val jiesuanFangshi = item.findViewById<TextView>(R.id.jiesuan_fangshi)
        val auditView = item.findViewById<View>(R.id.shen_he_view)
        id.text = "#${data.oddmachineid}"
        time.text = DateUtils.formatDate(data.createdate, "yyyy.MM.dd")
        bindCertificateState(header, data.state, state)
        title.text = data.title
        name.text = data.nickname
        loadAvatar(context, avatar, data.avatar)
        // balancetype 0 shows time-based billing. Any other value is shown as lump-sum, with the
        // unit count from balanceworkercount.
        jiesuanFangshi.text = "结算方式：" + if (data.balancetype == 0) {
            "计时"
        } else {
            "包干(${DateUtils.formatNumber(data.balanceworkercount)}台班)"
        }
        // When the party is not the subcontractor, the raw occurcompany text is shown. Otherwise
        // the company name is added in full-width brackets, if it is present.
        fashengFang.text = "成本发生责任方：" + if (data.occurcompany
                        != "分包方"
        ) {
            data.occurcompany
        } else {
            if (data.companyname.isNullOrEmpty()) {
                "分包方"
            } else {
                "分包方（${data.companyname}）"
            }
        }

        if (!data.detaillist.isNullOrEmpty()) {
            jixieList.visibility = View.VISIBLE
            for ((index, item) in data.detaillist!!.withIndex()) {
                // Each detaillist entry is cast to JiXie, so an element of any other type throws
                // ClassCastException.
                val jixieItem = item as JiXie
                val jixieView = LayoutInflater.from(context).inflate(R.layout.item_todo_jixie, null)
                val jixieTitle = jixieView.findViewById<TextView>(R.id.title)
                val hetong = jixieView.findViewById<TextView>(R.id.hetong)
                val type = jixieView.findViewById<TextView>(R.id.type)
                val number = jixieView.findViewById<TextView>(R.id.count)
                val totalNumber = jixieView.findViewById<TextView>(R.id.total_count)
                // The index is zero-based, so titles read 机械1, 机械2 and so on.
                jixieTitle.text = "机械${index + 1}"
                type.text = "机械型号：${jixieItem.machinetype}"
                number.text = "机械数量：${jixieItem.machinenum}台"
                // Only iscontract == 0 shows 外; every other value shows 内.
                hetong.text = "（合同${if (jixieItem.iscontract
                                == 0
                )  "外" else "内"}）"
                totalNumber.text = "预计使用总时长：${jixieItem.machinetime}${jixieItem.machinetimeunit}"
                jixieList.addView(jixieView)
            }
        }

        // States 0 and -1 show the approver list. States 1, 2 and 3 show the progress timeline.
        // Any other state shows neither.
        if (data.state == 0 || data.state == -1) {
            // 审批状态
            if (!data.audituserlist.isNullOrEmpty()) {
                auditView.visibility = View.VISIBLE
                val auditList = item.findViewById<LinearLayout>(R.id.audit_list_view)
                for (audit in data.audituserlist!!) {
                    val auditView2 = LayoutInflater.from(context).inflate(R.layout.item_todo_audit, null)
                    val avatar2 = auditView2.findViewById<ImageView>(R.id.avatar)
                    val name2 = auditView2.findViewById<TextView>(R.id.name)
                    val state2 = auditView2.findViewById<TextView>(R.id.state)
                    name2.text = audit.nickname
                    ImageLoader.load(context, audit.avatar, avatar2, R.drawable.ic_default_avatar)
                    bindStatusText(audit.state, state2)
                    auditList.addView(auditView2)
                }
            }
        } else if (data.state == 1 || data.state == 2 || data.state == 3) {
            // 动态
            val dongtai = item.findViewById<View>(R.id.dongtai_view)
            val dongtaiList = item.findViewById<LinearLayout>(R.id.dongtai_list)
            dongtai.visibility = View.VISIBLE
            // The first timeline row is done once a task exists for this request.
            if (data.task == null) {
                addStatusItem(dongtaiList, false, notDoneText = "等待申请人创建任务")
            } else {
                addStatusItem(dongtaiList, true, "申请人创建任务")
            }
            // The middle timeline step depends on the responsible party. An occurcompany other
            // than these two values skips straight to the settlement rows.
            if (data.occurcompany == "分包方") {
                // 分包机械
                if (data.isnotice == 0) {
                    // 通知分包方工作未完成
                    addStatusItem(dongtaiList, false, notDoneText = "等待申请人通知分包方")
                } else {
                    addStatusItem(dongtaiList, true, "申请人通知分包方")
                }
            } else if (data.occurcompany == "建设单位") {
                // 建设单位机械
                if (data.isapplyvisa == 0) {
                    // 等待商务经理申请索赔
                    addStatusItem(dongtaiList, false, notDoneText = "等待商务经理申请索赔")
                } else {
                    addStatusItem(dongtaiList, true, "商务经理申请索赔")
                }
            }

            // State 1 adds no settlement row. State 2 adds a pending row, and state 3 adds a done
            // row with the confirmed amount.
            if (data.state == 2) {
                // 等待结算
                addStatusItem(dongtaiList, false, notDoneText = "等待商务经理结算")
            } else if (data.state == 3){
                // 结算完成
                addStatusItem(dongtaiList, true, "商务经理已结算（金额：${DateUtils.formatNumber(data.confirmmoney)}元）")
            }
        }
    }
}
