package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.HistoryDate
import com.nortetec.redhat.data.KanbanCloudUser
import com.nortetec.redhat.data.KanbanTaskUser
import com.nortetec.redhat.data.Pojo
import com.nortetec.redhat.data.Stat
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.User
import com.nortetec.redhat.util.Utils
import app.binding.KanbanBinding
import app.common.AppUtils
import time.TimeUtils
import kotlin.math.roundToInt

/**
 * Kanban screen with a cloud-disk section and a progress section. Each section pairs a full list
 * with a shown list, plus a date range and summary counts.
 */
class KanbanActivity : BaseActivity() {

    /**
     * Upper bound on rows before the "more" indicator appears: 6 or more items show it, 5 or fewer
     * hide it.
     */
    private val maxShowCount = 5

    private var projectId = 0

    lateinit var binding: KanbanBinding
    /**
     * Passed to the stat detail listeners, so it must be assigned before any of them can be
     * clicked.
     */
    private lateinit var context: KanbanActivity

    private var user: User? = null

    private val jinduUsers = mutableListOf<KanbanTaskUser>()
    private var jinduHistoryDate: HistoryDate? = null

    private var jinduAnShiWanChengStats: ArrayList<Stat>? = null   // 按时完成的任务
    private var jinduYuQiWeiWanChengStats: ArrayList<Stat>? = null // 超期未完成的任务
    private var jinduYuQiWeiWanChengTasks: ArrayList<Task>? = null // 超期未完成的任务
    private var jinduYuQiWeiZhiXingStats: ArrayList<Stat>? = null  // 超期未执行的任务
    private var jinduYuQiWeiZhiXingTasks: ArrayList<Task>? = null  // 超期未执行的任务

    private val jinduShowUsers = mutableListOf<KanbanTaskUser>()
    private val jinduRuningTasks = mutableListOf<Task>()
    private val jinduShowRuningTasks = mutableListOf<Task>()
    private val jinduDoneTasks = mutableListOf<Task>()
    private val jinduShowDoneTasks = mutableListOf<Task>()
    private var cloudHistoryDate: HistoryDate? = null
    private var cloudDateType: Int = 0
    private val cloudUsers = mutableListOf<KanbanCloudUser>()
    private val cloudShowUsers = mutableListOf<KanbanCloudUser>()

    @SuppressLint("SetTextI18n")
    private fun updateCloudHistoryDate() {
        binding.cloudLayout.apply {
            val type = cloudDateType
            val today = cloudHistoryDate
            // Type 0 shows the stored range and is empty until a range is set. Any other type
            // shows today's date followed by 至今.
            if (type == 0) {
                if (today == null) {
                    dateText.text = ""
                } else {
                    dateText.text = AppUtils.formatDateTime(today.startdate, "yyyy.MM.dd") + " - " + AppUtils.formatDateTime(today.enddate, "yyyy.MM.dd")
                }
            } else {
                dateText.text = AppUtils.formatDateTime(TimeUtils.currentDate(), "yyyy.MM.dd") + " - " + "至今"
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateCloudStat(
        pojo: Pojo? = null,
        reset: Boolean = false,
    ) {
        binding.cloudLayout.apply {
            // A reset or a missing pojo shows 0 for all three counts, so old values never stay on
            // screen.
            cloudDiskCount.text = "${if (reset || pojo == null) 0 else pojo.clouddiskcount}个"
            fileCount.text = "${if (reset || pojo == null) 0 else pojo.filecount}个"
            visaCount.text = "${if (reset || pojo == null) 0 else pojo.visacount}个"
        }
    }

    @SuppressLint("InflateParams")
    private fun updateCloudUserView() {
        if (cloudUsers.size > maxShowCount) {
            binding.cloudLayout.userMore.visibility = View.VISIBLE
        } else {
            binding.cloudLayout.userMore.visibility = View.GONE
        }
        binding.cloudLayout.userContainer.removeAllViews()
        cloudShowUsers.forEach { item ->
            val view = LayoutInflater.from(this).inflate(R.layout.item_kanban_cloud_user, null)
            val avatar = view.findViewById<ImageView>(R.id.avatar)
            val name = view.findViewById<TextView>(R.id.name)
            val count1 = view.findViewById<TextView>(R.id.count_1)
            val count2 = view.findViewById<TextView>(R.id.count_2)
            val count3 = view.findViewById<TextView>(R.id.count_3)
            name.text = item.resusername
            count1.text = item.counts.toString()
            count2.text = item.filecount.toString()
            count3.text = item.visacount.toString()
            Utils.loadAvatar(view.context, avatar, item.resuseravatar)
            binding.cloudLayout.userContainer.addView(view)
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateJinduDoneTaskView() {
        if (jinduDoneTasks.size > maxShowCount) {
            binding.jinduLayout.doneTaskMore.visibility = View.VISIBLE
        } else {
            binding.jinduLayout.doneTaskMore.visibility = View.GONE
        }
        binding.jinduLayout.doneTaskContainer.removeAllViews()
        jinduShowDoneTasks.forEach { item ->
            val view = LayoutInflater.from(this).inflate(R.layout.item_kanban_jindu_done_task, null)
            val avatar = view.findViewById<ImageView>(R.id.avatar)
            val name = view.findViewById<TextView>(R.id.name)
            val title = view.findViewById<TextView>(R.id.title)

            name.text = item.resusername
            title.text = item.title.toString()
            Utils.loadAvatar(this, avatar, item.resuseravatar)

            view.setOnClickListener {
                Utils.openTaskDetail(this, item.taskid)
            }
            binding.jinduLayout.doneTaskContainer.addView(view)
        }
        binding.jinduLayout.doneTaskCount.text = "数量：" + jinduDoneTasks.size
    }

    @SuppressLint("SetTextI18n")
    private fun updateJinduHistoryDate() {
        val today = jinduHistoryDate
        if (today == null) {
            binding.jinduLayout.dateText.text = ""
        } else {
            binding.jinduLayout.dateText.text = AppUtils.formatDateTime(today.startdate, "yyyy.MM.dd") + " - " + AppUtils.formatDateTime(today.enddate, "yyyy.MM.dd")
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateJinduRunningTaskView() {
        // The "more" indicator and the count text use the full list, while rows come from the
        // shown list. Both lists must be kept in step for the indicator to match the rows.
        if (jinduRuningTasks.size > maxShowCount) {
            binding.jinduLayout.runningTaskMore.visibility = View.VISIBLE
        } else {
            binding.jinduLayout.runningTaskMore.visibility = View.GONE
        }
        // Rows are rebuilt from scratch on each call; without clearing, every refresh would add
        // duplicate rows.
        binding.jinduLayout.runningTaskContainer.removeAllViews()
        jinduShowRuningTasks.forEach { item ->
            val view = LayoutInflater.from(this).inflate(R.layout.item_kanban_jindu_running_task, null)
            val avatar = view.findViewById<ImageView>(R.id.avatar)
            val name = view.findViewById<TextView>(R.id.name)
            val title = view.findViewById<TextView>(R.id.title)
            val percent = view.findViewById<TextView>(R.id.percent)

            name.text = item.resusername
            title.text = item.title.toString()
            if (item.isdelay == 1) {
                percent.text = "逾期"
            } else {
                // Shows how far gongzhangpercent trails planpercent, floored at 0: plan 60 and
                // gongzhang 45 give 15%, plan 40 and gongzhang 55 give 0%. Tasks with isdelay 1
                // show 逾期 instead.
                var p = item.planpercent - item.gongzhangpercent
                if (p < 0) {
                    p = 0
                }
                percent.text = "${p}%"
            }
            Utils.loadAvatar(this, avatar, item.resuseravatar)

            view.setOnClickListener {
                Utils.openTaskDetail(this, item.taskid)
            }
            binding.jinduLayout.runningTaskContainer.addView(view)
        }
        binding.jinduLayout.runningTaskCount.text = "数量：" + jinduRuningTasks.size
    }

    @SuppressLint("SetTextI18n")
    private fun updateJinduStat(
        stat: Stat? = null,
        reset: Boolean = false,
    ) {
        binding.jinduLayout.apply {
            // Rate is state3 over allcount, rounded: 7 of 9 gives 77.8, so 78%. A reset or an
            // allcount of 0 shows 0 instead of dividing.
            val percent = if (reset || (stat != null && stat.allcount == 0)) {
                0
            } else {
                (((stat?.state3 ?: 0) * 100f) / stat?.allcount!!).roundToInt()
            }
            onTimeRate.text = "任务按时完成率：${percent}%"
            // Each count falls back to 0 on reset or a null stat.
            totalCount.text = "任务总数：${if (reset || stat == null) 0 else stat.allcount}个"
            overdueUnfinishedCount.text = "逾期未完成任务：${if (reset || stat == null) 0 else stat.overduenofinishcount}个"
            overdueTotalCount.text = "逾期总任务数：${if (reset || stat == null) 0 else stat.overduecount}个"
            overdueNotStartedCount.text = "逾期未执行任务：${if (reset || stat == null) 0 else stat.overduenostartcount}个"
            notStartedCount.text = "未执行总任务数：${if (reset || stat == null) 0 else stat.nostartcount}个"

            // Listeners are set again on every call, so each click uses the stat passed most
            // recently. Only this view checks for an empty list and toasts. The two overdue views
            // open the detail even when their lists are null.
            onTimeView.setOnClickListener {
                if (jinduAnShiWanChengStats.isNullOrEmpty()) {
                    showToast("暂无数据")
                    return@setOnClickListener
                }
                Utils.showStatDetail(
                    context,
                    0,
                    stat,
                    jinduAnShiWanChengStats,
                    projectId = projectId
                )
            }

            overdueUnfinishedView.setOnClickListener {
                Utils.showStatDetail(
                    context,
                    1,
                    stat,
                    yuQiWeiWanChengStats = jinduYuQiWeiWanChengStats,
                    yuQiWeiWanChengTasks = jinduYuQiWeiWanChengTasks,
                    projectId = projectId
                )
            }

            overdueNotStartedView.setOnClickListener {
                Utils.showStatDetail(
                    context,
                    2,
                    stat,
                    yuQiWeiZhiXingStats = jinduYuQiWeiZhiXingStats,
                    yuQiWeiZhiXingTasks = jinduYuQiWeiZhiXingTasks,
                    projectId = projectId
                )
            }
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateJinduUserView() {
        if (jinduUsers.size > maxShowCount) {
            binding.jinduLayout.userMore.visibility = View.VISIBLE
        } else {
            binding.jinduLayout.userMore.visibility = View.GONE
        }
        binding.jinduLayout.userContainer.removeAllViews()
        jinduShowUsers.forEach { item ->
            val view = LayoutInflater.from(this).inflate(R.layout.item_kanban_jindu_user, null)
            val avatar = view.findViewById<ImageView>(R.id.avatar)
            val name = view.findViewById<TextView>(R.id.name)
            val count1 = view.findViewById<TextView>(R.id.count_1)
            val count2 = view.findViewById<TextView>(R.id.count_2)
            val count3 = view.findViewById<TextView>(R.id.count_3)
            val realView = view.findViewById<View>(R.id.real_view)

            name.text = item.respname
            count1.text = item.overduenostartcount.toString()
            count2.text = item.overduenofinishcount.toString()
            // Share of the user's tasks that are overdue, rounded: 3 overdue of 8 gives 37.5, so
            // 38%. A user with no tasks shows 0% instead of dividing by zero.
            val p = if (item.allcount != 0) {
                ((item.overduecount.toFloat() / item.allcount) * 100).roundToInt()
            } else {
                0
            }
            count3.text = "${p}%"
            Utils.loadAvatar(this, avatar, item.respavatar)
            // Highlight users with more than three overdue unstarted tasks
            if (item.overduenostartcount > 3) {
                realView.setBackgroundResource(R.drawable.bg_overdue_wait)
            } else {
                // Resource id 0 clears the background, so users at 3 or fewer get no highlight.
                realView.setBackgroundResource(0)
            }

            view.setOnClickListener {
                // Opens the task list for this responsible user within the current project.
                Utils.openTaskList(
                    this,
                    projectId,
                    type = Constants.BUSINESS_TYPE_KANBAN_JINDU_USER,
                    uid = item.respid,
                    title = "${item.respname}负责的任务"
                )
            }

            binding.jinduLayout.userContainer.addView(view)
        }
    }


}
