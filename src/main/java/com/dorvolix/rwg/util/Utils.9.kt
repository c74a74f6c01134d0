package com.dorvolix.rwg.util

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.permission.PermissionManager
import com.dorvolix.rwg.base.widget.CustomDialog
import com.dorvolix.rwg.data.Apply
import com.dorvolix.rwg.data.AtUser
import com.dorvolix.rwg.data.HetongJiesuan
import com.dorvolix.rwg.data.LingxingJixie
import com.dorvolix.rwg.data.LingxingYonggong
import com.dorvolix.rwg.data.Member
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.helper.DatabaseHelper
import com.dorvolix.rwg.ui.AddCloudActivity
import com.dorvolix.rwg.ui.AddMemberActivity
import com.dorvolix.rwg.ui.CloudCommentActivity
import com.dorvolix.rwg.ui.EditGongxuYanshouActivity
import com.dorvolix.rwg.ui.EditHetongJiesuanActivity
import com.dorvolix.rwg.ui.EditImportantActivity
import com.dorvolix.rwg.ui.FenbaofangStatActivity
import com.dorvolix.rwg.ui.LookLedgerActivity
import com.dorvolix.rwg.ui.MemberManageActivity
import com.dorvolix.rwg.ui.ModifyTaskActivity
import com.dorvolix.rwg.ui.ModifyZhaopinActivity
import com.umeng.commonsdk.utils.UMUtils
import common.ImgUtils
import common.ScreenUtil
import common.currentDate
import common.formatCurrentDate
import common.toDate
import common.toast
import launcher.AppLauncher
import java.util.Date

object Utils {
    /**
     * 公共 提示窗
     */
    fun showConfirmDialog(
        context: Context,
        title: String,
        content: String,
        manager: PermissionManager,
        needFinish: Boolean,
    ) {
        val dialog = CustomDialog.Builder(context).apply {
            setTitle(title)
            setContent(content)
            setNegativeText("取消")
            setPositiveText("确认")
            setNegativeListener { dialog: DialogInterface, _: Int ->
                dialog.dismiss()
                // The host is finished only when needFinish is set and the context is an Activity.
                if (needFinish) {
                    if (context is Activity) {
                        context.finish()
                    }
                }
            }
            setPositiveListener { dialog: DialogInterface, _: Int ->
                try {
                    // Any exception from the permission request is printed and swallowed; the
                    // finally block dismisses the dialog either way.
                    manager.requestPermission(
                        arrayListOf(*PermissionUtil.getPermissions())
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    dialog.dismiss()
                }
            }
            // The dialog cannot be dismissed by back or outside touch, so one of the two buttons
            // must be chosen.
            setCancelable(
                false
            )// 是否可以取消
        }.create()

        dialog.show()
    }

    /*
     * 每条消息打开云监管对应的编辑页面
     * */
    fun openCloudEdit(context: Context, from: Int, projectId: Int, eventId: Int) {
        Intent(context, AddCloudActivity::class.java).apply {
            putExtra("from", from)
            putExtra("pid", projectId)
            putExtra("eventId", eventId)
        }.run {
            context.startActivity(this)
        }
    }

    /*
     * 打开编辑任务页面
     * */
    fun openModifyTask(context: Context, taskId: Int, todoId: Int) {
        Intent(context, ModifyTaskActivity::class.java).apply {
            putExtra("id", taskId)
            putExtra("todoId", todoId)
        }.run {
            context.startActivity(this)
        }
    }

    /*
     * 打开重要信息编辑页面
     * */
    fun openEditImportant(context: Context, eid: Int) {
        Intent(context, EditImportantActivity::class.java).apply {
            putExtra("eid", eid)
        }.run {
            context.startActivity(this)
        }
    }

    /*
     * 工序分包验收
     * */
    fun openCounterpartAcceptance(context: Context, projectId: Int, gongxuId: Int, todoId: Int, todoType: Int, eventId: Int) {
        Intent(context, EditGongxuYanshouActivity::class.java).apply {
            putExtra("pid", projectId)
            putExtra("gid", gongxuId)
            putExtra("todoId", todoId)
            putExtra("todoType", todoType)
            putExtra("eventId", eventId)
        }.run {
            context.startActivity(this)
        }
    }

    /*
     * 阶段分包结算
     * */
    fun openStageSettlement(
        context: Context,
        type: Int,
        rid: Int,
        jixieList: ArrayList<LingxingJixie>?,
        yonggongList: ArrayList<LingxingYonggong>?,
        projectId: Int
    ) {
        Intent(context, FenbaofangStatActivity::class.java).apply {
            putExtra("type", type)
            putExtra("rid", rid)
            putExtra("pid", projectId)
            // Null lists are stored as null extras.
            putParcelableArrayListExtra("jlist", jixieList)
            putParcelableArrayListExtra("ylist", yonggongList)
        }.run {
            context.startActivity(this)
        }
    }

    /*
     * 合同结算
     * */
    fun openContractSettlementEdit(context: Context, projectId: Int, hetongId: Int, todoId: Int, eventId: Int) {
        Intent(context, EditHetongJiesuanActivity::class.java).apply {
            putExtra("pid", projectId)
            putExtra("hid", hetongId)
            putExtra("todoId", todoId)
            putExtra("eventId", eventId)
        }.run {
            context.startActivity(this)
        }
    }

    fun isWithinOneDay(date: String?): Boolean {
        // A null date, or one for which toDate gives null, becomes 0 (the epoch), so the result is
        // false. A future date gives a negative difference and returns true.
        val time = date?.toDate("yyyy-MM-dd HH:mm:ss")?.time ?: 0
        val currentTimeMillis = Date().time
        // 86,400,000 ms fits in an Int.
        val oneDay = 24 * 60 * 60 * 1000 // 一天的毫秒数
        return currentTimeMillis - time < oneDay
    }

    fun isStartDateRecent(startDate: String): Boolean {
        if (startDate.isEmpty()) {
            return false
        }
        val requiredDate = startDate.toDate("yyyy-MM-dd HH:mm:ss")
        val curDate = currentDate("yyyy-MM-dd HH:mm:ss")
        // This value is seconds, not milliseconds. Integer division truncates, so anything up to
        // 36h59m59s still counts as recent, and a start in the future also returns true.
        val millisSecond = (curDate.time - requiredDate.time) / 1000
        return (millisSecond / 3600) <= 36
    }

    /*
     * 云监管详情
     * */
    fun openCloudDetail(context: Context, cid: Int, ccid: Int, projectId: Int) {
        Intent(context, CloudCommentActivity::class.java).apply {
            putExtra("cid", cid)
            putExtra("ccid", ccid)
            putExtra("pid", projectId)
        }.run {
            context.startActivity(this)
        }
    }

    /**
     * 详细台账
     */
    fun openLookLedger(context: Context, type: Int) {
        Intent(context, LookLedgerActivity::class.java).apply {
            putExtra("type", type)
        }.run {
            context.startActivity(this)
        }
    }

    /**
     * 设置时长宽度
     */
    fun setDurationWidth(view: View, length: String?) {
        val params = view.layoutParams
        // Nothing changes if the view has no layout params yet.
        if (params != null) {
            // The width grows linearly with no upper clamp: 30 s gives 130dp, 10 s gives about
            // 43dp (raised to the 80dp floor), and 120 s gives 520dp.
            val max = ScreenUtil.dp2px(260f)
            val min = ScreenUtil.dp2px(80f)
            // A null length means 0 s, which gives the 80dp minimum. A non-numeric string throws
            // NumberFormatException.
            val second = length?.toInt() ?: 0
            val width = (min.toFloat()).coerceAtLeast(second.div(60f) * max)
            params.width = width.toInt()
            view.layoutParams = params
        }
    }

    fun loadPreviewImage(context: Context, url: String, imageView: ImageView) {
        val checkUrl = url.lowercase()
        // The check is case-insensitive, but only URLs that end in ".pdf" get the PDF icon; a
        // suffix such as a query string sends the URL to the image loader.
        if (checkUrl.endsWith(".pdf")) {
            imageView.setImageResource(R.drawable.ic_pdf)
        } else {
            ImgUtils.preLoad(context, url, imageView)
        }
    }

    fun bindStatusText(state: Int, stateView: TextView) {
        // States not listed leave the text and colour unchanged.
        when (state) {
            -100 -> {
                stateView.run {
                    text = "等待中"
                    setTextColor(Color.parseColor("#8F92A1"))
                }
            }

            -2 -> {
                stateView.run {
                    text = "已结束"
                    setTextColor(Color.parseColor("#8F92A1"))
                }
            }

            -1 -> {
                stateView.run {
                    text = "驳回"
                    setTextColor(Color.parseColor("#E56862"))
                    // Only -1, 1 and 2 set an end drawable; the other states leave any drawable
                    // the view already has.
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_bohui, 0)
                }
            }

            0 -> {
                stateView.run {
                    text = "审核中"
                    setTextColor(Color.parseColor("#6286ED"))
                }
            }

            1 -> {
                stateView.run {
                    text = "通过"
                    setTextColor(Color.parseColor("#77C285"))
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tongguo, 0)
                }
            }

            2 -> {
                stateView.run {
                    text = "修正"
                    setTextColor(Color.parseColor("#77C285"))
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tongguo, 0)
                }
            }

            else -> {
            }
        }
    }

    /**
     * Each user is appended as nickname plus "，", or for a nonzero state as nickname plus "(已读)，";
     * users with a null or empty nickname add nothing. The span offsets below depend on this exact
     * text.
     */
    fun showMentionedUsers(view: TextView, users: List<AtUser>) {
        var mentionText = StringBuilder("提到了：")

        users.forEach {
            if (it.state == 0) {
                if (!it.nickname.isNullOrEmpty()) {
                    mentionText.append("${it.nickname}，")
                }
            } else {
                if (!it.nickname.isNullOrEmpty()) {
                    mentionText.append("${it.nickname}(已读)，")
                }
            }
        }
        // Removes the trailing "，" left by the last appended user.
        mentionText = mentionText.deleteCharAt(mentionText.length - 1)
        val span = SpannableString(mentionText)
        // 4 is the length of the "提到了：" prefix. For users "ab" (state 1) then "cd" (state 0), the
        // text is "提到了：ab(已读)，cd", the span covers indices 4 to 10 ("ab(已读)"), and "cd" starts at
        // 11.
        var startIndex = 4
        for (atBean in users) {
            if (atBean.state == 1) {
                if (atBean.nickname.isNullOrEmpty()) continue
                span.setSpan(
                    ForegroundColorSpan(
                        Color.parseColor("#75C285")
                    ), startIndex, startIndex + 4 + atBean.nickname!!.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                // Skips nickname, "(已读)" (4) and the comma (1).
                startIndex += (atBean.nickname?.length ?: 0) + 5
            } else {
                // 未追加到文字中的昵称不占位置
                if (atBean.nickname.isNullOrEmpty()) continue
                // Skips an unread nickname and its comma.
                startIndex += (atBean.nickname?.length ?: 0) + 1
            }
        }
        view.text = span
    }

    fun showToast(context: Context, message: String?) {
        context.toast(message)
    }

    /**
     * 预初始化后，主进程在子线程中完成初始化
     */
    fun isMainProgress(context: Context) {
        // preInit always runs synchronously first. In the main process the full init then runs on
        // a new background thread; in other processes it runs on the calling thread.
        AppLauncher.preInit(context)

        if (UMUtils.isMainProgress(context)) {
            Thread {
                AppLauncher.init(context)
            }.start()
        } else {
            AppLauncher.init(context)
        }
    }

    /*
     * 结算状态表头
     * */
    fun bindSettlementHeaderState(header: View, state: Int, stateView: TextView) {
        // Unlisted states leave the header and text unchanged. States 2 and 3 share the blue
        // background.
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

    /*
     * 根据按钮文字打开对应的考勤页面
     * */
    fun onAttendanceClick(context: Context, task: Task, view: TextView, user: User?) {
        // Dispatches on the label set by bindAttendanceButton, so these strings must match that
        // method exactly.
        val text = view.text
        if (text == "查看考勤") {
            val list = ArrayList<User>()
            // assiuserids is "userid:role" pairs separated by commas. Entries without exactly one
            // colon are skipped, and non-numeric parts throw. The button showing "查看考勤" is only
            // visible when this string is non-empty.
            for (item in task.assiuserids!!.split(",")) {
                val pair = item.split(":")
                if (pair.size == 2) {
                    val assiUser = User()
                    assiUser.userid = pair[0].toInt()
                    assiUser.role = pair[1].toInt()
                    list.add(assiUser)
                }
            }
            var isAssigned = false
            for (assiUser in list) {
                if (user != null && assiUser.userid == user.userid) {
                    isAssigned = true
                }
            }
            // Only an assigned user with role 10 opens their own attendance; machine operators
            // (ismachineoperator == 1) get the machine page. Everyone else falls through to the
            // task detail.
            if (isAssigned && user != null && user.role == 10) {
                if (user.ismachineoperator == 1) {
                    openMachineOperatorAttendance(context, task.taskid)
                    return
                }
                openWorkerAttendance(context, task.taskid)
                return
            }
            openTaskDetail(context, task.taskid)
            return
        }
        if (text == "考勤审核" || text == "当日已审核") {
            // A nonzero oddmachineid routes the review to the machine attendance page.
            if (task.oddmachineid != 0) {
                openMachineAttendanceReview(context, task.taskid)
            } else {
                openWorkerAttendanceReview(context, task.taskid)
            }
        }
    }

    /*
     * 设置考勤按钮的文字与状态
     * */
    fun bindAttendanceButton(user: User?, task: Task, view: TextView, changeTextColor: Boolean) {
        // The button is hidden when no workers are planned, when there are no parseable
        // assignments, or when no assignee has role 10.
        if (task.planworkercount <= 0) {
            view.visibility = View.GONE
        } else if (task.assiuserids.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            val list = ArrayList<User>()
            for (item in task.assiuserids!!.split(",")) {
                val pair = item.split(":")
                if (pair.size == 2) {
                    val assiUser = User()
                    assiUser.userid = pair[0].toInt()
                    assiUser.role = pair[1].toInt()
                    list.add(assiUser)
                }
            }
            if (list.isEmpty()) {
                view.visibility = View.GONE
            } else {
                var hasWorker = false
                for (assiUser in list) {
                    if (assiUser.role == 10) {
                        hasWorker = true
                    }
                }
                if (hasWorker) {
                    // Only the task's responsible user gets the review label; every other user,
                    // including a null one, gets "查看考勤".
                    if (user != null && task.respuserid == user.userid) {
                        view.visibility = View.VISIBLE
                        if (task.issigncheck) {
                            view.text = "当日已审核"
                            markAttendanceDone(view, changeTextColor)
                        } else {
                            view.text = "考勤审核"
                            val gongrensigndate = task.gongrensigndate
                            // Attendance counts as done when gongrensigndate contains today's date
                            // in yyyyMMdd form.
                            if (gongrensigndate != null && gongrensigndate.contains(formatCurrentDate("yyyyMMdd"))) {
                                markAttendanceDone(view, changeTextColor)
                            } else {
                                markAttendancePending(view, changeTextColor)
                            }
                        }
                    } else {
                        view.text = "查看考勤"
                        view.visibility = View.VISIBLE
                        val gongrensigndate = task.gongrensigndate
                        if (gongrensigndate != null && gongrensigndate.contains(formatCurrentDate("yyyyMMdd"))) {
                            markAttendanceDone(view, changeTextColor)
                        } else {
                            markAttendancePending(view, changeTextColor)
                        }
                    }
                } else {
                    view.visibility = View.GONE
                }
            }
        }
    }

    /*
     * 打开合同结算
     * */
    fun openHetongJiesuan(context: Context, data: HetongJiesuan, projectId: Int, todoId: Int) {
        // Types 4 and 5 use the acceptance flow, with an Apply built from the settlement's fields;
        // all other types open the contract settlement detail.
        if (data.type != 4 && data.type != 5) {
            openContractSettlementDetail(context, projectId, data.contractsettlementid, todoId)
        } else {
            val user = DatabaseHelper.getInstance().getUser()
            val apply = Apply()
            apply.state = data.state
            apply.userid = data.respuserid
            apply.projectid = projectId
            apply.workflowid = data.refid
            openCheckAcceptance(context, user, apply, todoId)
        }
    }

    /*
     * 添加成员
     * */
    fun openAddMember(context: Context, member: Member?, type: Int) {
        Intent(context, AddMemberActivity::class.java).apply {
            putExtra("type", type)
            // Without a member the "data" extra is absent, not null.
            if (member != null) {
                putExtra("data", member)
            }
        }.run {
            context.startActivity(this)
        }
    }

    /*
     * 成员管理
     * */
    fun openMemberManage(context: Context) {
        context.startActivity(Intent(context, MemberManageActivity::class.java))
    }

    /*
     * 招采状态表头
     * */
    fun bindZhaocaiHeaderState(header: View, state: Int, stateView: TextView) {
        when (state) {
            10 -> {
                stateView.text = "完成"
                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_blue)
            }

            -2 -> {
                stateView.text = "驳回"
                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_red)
            }

            -1 -> {
                stateView.text = "未提交"
                header.setBackgroundResource(R.drawable.bg_zhao_cai_header_yellow_light)
            }

            0 -> {
                stateView.text = "采购申请中"
                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_green)
            }

            // States 1 and 2 both show as enquiry in progress.
            1, 2 -> {
                stateView.text = "询价中"
                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
            }

            3 -> {
                stateView.text = "公司招采跟踪"
                header.setBackgroundResource(R.drawable.bg_zhao_cai_header_blue)
            }

            4 -> {
                stateView.text = "合同审批中"
                header.setBackgroundResource(R.drawable.bg_zhao_cai_header_purple)
            }
        }
    }

    /*
     * 修改招聘
     * */
    fun openModifyZhaopin(context: Context, jobId: Int) {
        Intent(context, ModifyZhaopinActivity::class.java).apply {
            putExtra("id", jobId)
        }.run {
            context.startActivity(this)
        }
    }
}
