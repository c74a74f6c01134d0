/*
 * Builds a company-wide dashboard screen from several independent ApiManager requests: base info,
 * deviation counts, a to-do list, jindu task statistics, cloud activity and a project list. init
 * wires every toggle and row click, then starts the first requests. Each request method hands its
 * previous subscription to unsubscribe, stores the new one in a field, and on success copies the
 * results into activity-held lists before rebuilding the section's rows from inflated item
 * layouts. The to-do, jindu and cloud sections each keep a period mode, a selected HistoryDate and
 * a list of available periods, and they share one history-date picker whose target is chosen by
 * historyDateType. Long lists are held twice, as the full list and a shown list capped at
 * maxShowCount, and an arrow switches between them.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.HistoryDateAdapter
import app.binding.CompanyKanbanBinding
import app.common.AppUtils
import app.common.MathUtils
import com.nortetec.redhat.util.TimeUtils
import com.makeramen.roundedimageview.RoundedImageView
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.HistoryCloud
import com.nortetec.redhat.data.HistoryDate
import com.nortetec.redhat.data.HistoryTask
import com.nortetec.redhat.data.KanbanCloudUser
import com.nortetec.redhat.data.KanbanTaskUser
import com.nortetec.redhat.data.Pojo
import com.nortetec.redhat.data.Project
import com.nortetec.redhat.data.Stat
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.TodoHistoryDetail
import com.nortetec.redhat.data.User
import com.nortetec.redhat.data.Work
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.widget.TaskProgressBar
import java.util.Calendar
import rx.Subscription

/**
 * All section data lives in fields of this activity and is filled only by the network callbacks
 * below; each list is cleared or replaced by its own section's requests.
 */
class CompanyKanbanActivity : BaseActivity() {
    /**
     * Set in onCreate before init runs; every view access goes through it, so no method here may
     * run before onCreate.
     */
    private lateinit var binding: CompanyKanbanBinding
    /**
     * Points at this activity and is assigned in onCreate; listeners and callbacks use it where
     * the this of an inner object would not be the activity.
     */
    private lateinit var context: CompanyKanbanActivity

    /**
     * Row cap for the collapsed to-do, jindu user, running task, done task and cloud user lists. A
     * longer list shows its first six rows plus an arrow row; a shorter list shows everything and
     * hides the arrow.
     */
    private val maxShowCount = 6

    private var user: User? = null
    /**
     * Read once in init from PreferencesHelper and passed to every request and to the screens
     * opened from here; nothing changes it afterwards.
     */
    private var projectId = 0

    /**
     * Each Subscription field holds the latest request of one kind, so its getter can hand the
     * previous one to unsubscribe before starting again and onDestroy can release it.
     */
    private var baseInfoSubscription: Subscription? = null
    private var yujingSubscription: Subscription? = null

    /**
     * Tells the shared picker which section it serves: 5 for cloud, 6 for jindu month periods, 7
     * for jindu week periods and 8 for to-do. The button that opens the picker sets it, and it is
     * read both when the picker is filled and when an item is picked.
     */
    private var historyDateType = 0
    /**
     * Created in init around adapterData; showHistoryDateView refills adapterData in place, so the
     * adapter keeps the same list object.
     */
    private lateinit var historyDateAdapter: HistoryDateAdapter
    private val adapterData: ArrayList<HistoryDate> = ArrayList()

    // 进度管理
    private var jinduDateType = 1

    /**
     * Week and month periods for jindu are both loaded at startup; the month and week buttons only
     * switch which list feeds jinduHistoryDate and make no new date request.
     */
    private val jinduHistoryWeekDateList: ArrayList<HistoryDate> = ArrayList()
    private var jinduHistoryWeekDateSubscription: Subscription? = null

    /**
     * Filled by getJinduHistoryMonthDate, whose callback also selects the first period because
     * month is the starting jindu mode.
     */
    private val jinduHistoryMonthDateList: ArrayList<HistoryDate> = ArrayList()
    private var jinduHistoryMonthDateSubscription: Subscription? = null

    /**
     * Period whose report is shown in the jindu section; while it is null, getHistoryJinduList
     * cancels the previous request and starts nothing new.
     */
    private var jinduHistoryDate: HistoryDate? = null
    private var historyJinduSubscription: Subscription? = null

    /**
     * Each section keeps a full list and a shown list. The shown list holds either the first
     * maxShowCount items or all of them, and the arrow handlers pick the case by comparing its
     * size with maxShowCount.
     */
    private val jinduUsers: ArrayList<KanbanTaskUser> = ArrayList()
    private val jinduShowUsers: ArrayList<KanbanTaskUser> = ArrayList()

    private val jinduRuningTasks: ArrayList<Task> = ArrayList()
    private val jinduShowRuningTasks: ArrayList<Task> = ArrayList()

    private val jinduDoneTasks: ArrayList<Task> = ArrayList()
    private val jinduShowDoneTasks: ArrayList<Task> = ArrayList()

    /**
     * Per-user stats and overdue task lists from the last HistoryTask response, kept so the stat
     * rows and user rows can pass them to detail screens on tap; they are set to null when a jindu
     * mode has no periods.
     */
    private var jinduAnShiWanChengStats: ArrayList<Stat>? = null
    private var jinduYuQiWeiWanChengStats: ArrayList<Stat>? = null
    private var jinduYuQiWeiZhiXingStats: ArrayList<Stat>? = null

    /**
     * Filtered per user by respuserid when a jindu user row is tapped.
     */
    private var jinduYuQiWeiWanChengTasks: ArrayList<Task>? = null
    private var jinduYuQiWeiZhiXingTasks: ArrayList<Task>? = null

    // 待办清单
    private var todoDateType = 0
    /**
     * Selected to-do period. Besides driving the history request, it supplies the date range for
     * the score sheet opened from a user row in month mode and the reporturl for the download
     * button.
     */
    var todoHistoryDate: HistoryDate? = null
    /**
     * Filled by getTodoHistoryMonthDate; the month button takes its first item as the default
     * period.
     */
    private val todoHistoryDateList: ArrayList<HistoryDate> = ArrayList()
    private var todoHistoryMonthDateSubscription: Subscription? = null
    private var todoSubscription: Subscription? = null
    private var historyTodoSubscription: Subscription? = null
    /**
     * Rows for to-do come from either live stats (day or all mode) or a period's detail report
     * (month mode); both paths clear and refill these same two lists.
     */
    private val todoUsers: ArrayList<User> = ArrayList()
    private val todoShowUsers: ArrayList<User> = ArrayList()
    private var yesterday = ""
    private var dateOfAll = ""
    /**
     * Two requests run side by side, filling the good-work and bad-work blocks of the score sheet
     * for one user.
     */
    private var addScoreSubscription: Subscription? = null
    private var reduceScoreSubscription: Subscription? = null

    // 进度偏差
    private var stat: Stat? = null

    // 公司动态
    private var cloudDateType = 0
    /**
     * Selected cloud period, used only while cloudDateType is 0; all mode ignores it and shows
     * running totals instead.
     */
    private var cloudHistoryDate: HistoryDate? = null
    private val cloudHistoryDateList: ArrayList<HistoryDate> = ArrayList()
    private var cloudHistoryDateSubscription: Subscription? = null
    private var historyCloudSubscription: Subscription? = null
    private var cloudStatSubscription: Subscription? = null
    private var cloudCreatorStatSubscription: Subscription? = null
    /**
     * Filled either from a period report in month mode or from getCloudCreatorStat in all mode.
     */
    private val cloudUsers: ArrayList<KanbanCloudUser> = ArrayList()
    private val cloudShowUsers: ArrayList<KanbanCloudUser> = ArrayList()

    /**
     * Request for the company project list, issued once from init.
     */
    private var projectSubscription: Subscription? = null

    /**
     * Reads the stored project id, sets fixed section titles, wires every click handler, prepares
     * the shared picker and then starts all initial requests. The starting modes are month for
     * jindu, day for to-do and month for cloud, so the jindu month dates, to-do day stats, cloud
     * dates and project requests draw at once, while the jindu week dates and to-do period
     * requests only store their lists.
     */
    private fun init() {
        user = DatabaseHelper.getInstance().getUser()
        projectId = PreferencesHelper.getInstance().projectId

        // The two qianzheng counters in the cloud block are hidden on this screen.
        binding.cloudStat.blockTitle.text = "公司动态"
        binding.cloudStat.qianzhengCount.visibility = View.GONE
        binding.cloudStat.cloudQianzhengCount.visibility = View.GONE

        binding.jinduGuanli.jinduTitle.text = "任务完成情况"
        binding.jinduGuanli.jinduUserViewTitle.text = "个人任务情况统计"

        // 进度管理
        binding.jinduGuanli.jinduWangqi.setOnClickListener {
            // The picker source follows the current jindu mode: month (jinduDateType 1) reads
            // jinduHistoryMonthDateList and week reads jinduHistoryWeekDateList. A null
            // jinduHistoryDate means the current mode has no periods, so only a toast is shown.
            historyDateType = if (jinduDateType == 1) 6 else 7
            if (jinduHistoryDate == null) showToast("暂无往期数据")
            else showHistoryDateView()
        }
        binding.jinduGuanli.jinduMonth.setOnClickListener {
            // The guard turns a repeated tap on the active mode into a no-op, so it neither
            // restyles nor refetches.
            if (jinduDateType != 1) {
                jinduDateType = 1
                binding.jinduGuanli.jinduMonth.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
                binding.jinduGuanli.jinduMonth.setTextColor(Color.parseColor("#1E1F20"))
                binding.jinduGuanli.jinduWeek.setBackgroundResource(0)
                binding.jinduGuanli.jinduWeek.setTextColor(Color.parseColor("#7C7C7C"))
                // Arrows return to the down image because the reload below refills the shown lists
                // in their collapsed form.
                resetArrowOrientation(binding.jinduGuanli.jinduListArrow)
                resetArrowOrientation(binding.jinduGuanli.jinduDoneTaskListArrow)
                resetArrowOrientation(binding.jinduGuanli.jinduRunningTaskListArrow)
                // Switching mode selects the first period of that mode's list as returned by the
                // server and reloads its report.
                if (jinduHistoryMonthDateList.isNotEmpty()) {
                    jinduHistoryDate = jinduHistoryMonthDateList[0]
                    updateJinduHistoryDate()
                    getHistoryJinduList()
                } else {
                    // With no periods for this mode, the cached stats and tasks are cleared so the
                    // stat-row handlers cannot open details built for the other mode; the date
                    // caption is blanked and the three list blocks are hidden.
                    jinduHistoryDate = null
                    jinduAnShiWanChengStats = null
                    jinduYuQiWeiWanChengStats = null
                    jinduYuQiWeiWanChengTasks = null
                    jinduYuQiWeiZhiXingStats = null
                    jinduYuQiWeiZhiXingTasks = null
                    updateJinduHistoryDate()
                    binding.jinduGuanli.jinduUserView.visibility = View.GONE
                    binding.jinduGuanli.jinduRunningTaskView.visibility = View.GONE
                    binding.jinduGuanli.jinduDoneTaskView.visibility = View.GONE
                }
            }
        }
        // Mirror of the month handler for jindu week mode (jinduDateType 0), taking periods from
        // jinduHistoryWeekDateList.
        binding.jinduGuanli.jinduWeek.setOnClickListener {
            if (jinduDateType != 0) {
                jinduDateType = 0
                binding.jinduGuanli.jinduMonth.setBackgroundResource(0)
                binding.jinduGuanli.jinduMonth.setTextColor(Color.parseColor("#7C7C7C"))
                binding.jinduGuanli.jinduWeek.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
                binding.jinduGuanli.jinduWeek.setTextColor(Color.parseColor("#1E1F20"))
                resetArrowOrientation(binding.jinduGuanli.jinduListArrow)
                resetArrowOrientation(binding.jinduGuanli.jinduDoneTaskListArrow)
                resetArrowOrientation(binding.jinduGuanli.jinduRunningTaskListArrow)
                if (jinduHistoryWeekDateList.isNotEmpty()) {
                    jinduHistoryDate = jinduHistoryWeekDateList[0]
                    updateJinduHistoryDate()
                    getHistoryJinduList()
                } else {
                    jinduHistoryDate = null
                    jinduAnShiWanChengStats = null
                    jinduYuQiWeiWanChengStats = null
                    jinduYuQiWeiWanChengTasks = null
                    jinduYuQiWeiZhiXingStats = null
                    jinduYuQiWeiZhiXingTasks = null
                    updateJinduHistoryDate()
                    binding.jinduGuanli.jinduUserView.visibility = View.GONE
                    binding.jinduGuanli.jinduRunningTaskView.visibility = View.GONE
                    binding.jinduGuanli.jinduDoneTaskView.visibility = View.GONE
                }
            }
        }
        // A shown list longer than maxShowCount means it is expanded, so a tap collapses it to the
        // first six rows and scrolls back if the block top went under the title bar; otherwise it
        // expands to the full list. With 10 users, taps alternate between 6 and 10 rows. The arrow
        // row is visible only when the full list exceeds six, so subList(0, maxShowCount) has
        // enough items whenever it can be tapped.
        binding.jinduGuanli.jinduListArrow.setOnClickListener {
            if (jinduShowUsers.size > maxShowCount) {
                jinduShowUsers.clear()
                jinduShowUsers.addAll(jinduUsers.subList(0, maxShowCount))
                binding.jinduGuanli.jinduListArrow.setImageResource(R.drawable.ic_kanban_arrow_down)
                scrollToPlateTopIfNeed(binding.jinduGuanli.jinduUserView)
            } else {
                jinduShowUsers.clear()
                jinduShowUsers.addAll(jinduUsers)
                binding.jinduGuanli.jinduListArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
            }
            updateJinduUserView()
        }
        // Same expand and collapse toggle for the running task list.
        binding.jinduGuanli.jinduRunningTaskListArrow.setOnClickListener {
            if (jinduShowRuningTasks.size > maxShowCount) {
                jinduShowRuningTasks.clear()
                jinduShowRuningTasks.addAll(jinduRuningTasks.subList(0, maxShowCount))
                binding.jinduGuanli.jinduRunningTaskListArrow.setImageResource(R.drawable.ic_kanban_arrow_down)
                scrollToPlateTopIfNeed(binding.jinduGuanli.jinduRunningTaskView)
            } else {
                jinduShowRuningTasks.clear()
                jinduShowRuningTasks.addAll(jinduRuningTasks)
                binding.jinduGuanli.jinduRunningTaskListArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
            }
            updateJinduRunningTaskView()
        }
        // Same toggle for the done task list.
        binding.jinduGuanli.jinduDoneTaskListArrow.setOnClickListener {
            if (jinduShowDoneTasks.size > maxShowCount) {
                jinduShowDoneTasks.clear()
                jinduShowDoneTasks.addAll(jinduDoneTasks.subList(0, maxShowCount))
                binding.jinduGuanli.jinduDoneTaskListArrow.setImageResource(R.drawable.ic_kanban_arrow_down)
                scrollToPlateTopIfNeed(binding.jinduGuanli.jinduDoneTaskView)
            } else {
                jinduShowDoneTasks.clear()
                jinduShowDoneTasks.addAll(jinduDoneTasks)
                binding.jinduGuanli.jinduDoneTaskListArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
            }
            updateJinduDoneTaskView()
        }

        // 进度偏差
        binding.currentTask.count2.setOnClickListener {
            // Does nothing until getYujing has stored stat. count2 opens the current deviations
            // (false) and count3 below opens all of them (true), each only when its own count is
            // above zero.
            stat?.let {
                if (it.currenttype2 > 0) {
                    Utils.openPianchaKanban(this, 2, false, projectId)
                } else {
                    showToast("当前暂无偏差")
                }
            }
        }
        // Uses alltype2, where count2 uses currenttype2.
        binding.currentTask.count3.setOnClickListener {
            stat?.let {
                if (it.alltype2 > 0) {
                    Utils.openPianchaKanban(this, 2, true, projectId)
                } else {
                    showToast("当前暂无偏差")
                }
            }
        }

        // 待办清单
        binding.todo.todoDay.setOnClickListener {
            if (todoDateType != 0) {
                todoDateType = 0
                binding.todo.todoDay.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
                binding.todo.todoDay.setTextColor(Color.parseColor("#1E1F20"))
                binding.todo.todoMonth.setBackgroundResource(0)
                binding.todo.todoMonth.setTextColor(Color.parseColor("#7C7C7C"))
                binding.todo.todoAll.setBackgroundResource(0)
                binding.todo.todoAll.setTextColor(Color.parseColor("#7C7C7C"))
                binding.todo.todoLine1.visibility = View.GONE
                binding.todo.todoLine2.visibility = View.VISIBLE
                binding.todo.todoHistory.visibility = View.GONE
                binding.todo.todoDownload.visibility = View.GONE
                binding.todo.todoDate.text = yesterday
                resetArrowOrientation(binding.todo.todoListArrow)
                getTodoStat()
            }
        }
        binding.todo.todoMonth.setOnClickListener {
            if (todoDateType != 1) {
                todoDateType = 1
                binding.todo.todoDay.setBackgroundResource(0)
                binding.todo.todoDay.setTextColor(Color.parseColor("#7C7C7C"))
                binding.todo.todoMonth.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
                binding.todo.todoMonth.setTextColor(Color.parseColor("#1E1F20"))
                binding.todo.todoAll.setBackgroundResource(0)
                binding.todo.todoAll.setTextColor(Color.parseColor("#7C7C7C"))
                binding.todo.todoLine1.visibility = View.GONE
                binding.todo.todoLine2.visibility = View.GONE
                binding.todo.todoHistory.visibility = View.VISIBLE
                binding.todo.todoDownload.visibility = View.VISIBLE
                resetArrowOrientation(binding.todo.todoListArrow)
                if (todoHistoryDateList.isNotEmpty()) {
                    todoHistoryDate = todoHistoryDateList[0]
                    updateTodoHistoryDate()
                    getHistoryTodoList()
                } else {
                    binding.todo.todoNoData.visibility = View.VISIBLE
                    binding.todo.todoUserView.visibility = View.GONE
                }
            }
        }
        binding.todo.todoAll.setOnClickListener {
            if (todoDateType != 2) {
                todoDateType = 2
                binding.todo.todoDay.setBackgroundResource(0)
                binding.todo.todoDay.setTextColor(Color.parseColor("#7C7C7C"))
                binding.todo.todoMonth.setBackgroundResource(0)
                binding.todo.todoMonth.setTextColor(Color.parseColor("#7C7C7C"))
                binding.todo.todoAll.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
                binding.todo.todoAll.setTextColor(Color.parseColor("#1E1F20"))
                binding.todo.todoLine1.visibility = View.VISIBLE
                binding.todo.todoLine2.visibility = View.GONE
                binding.todo.todoHistory.visibility = View.GONE
                binding.todo.todoDownload.visibility = View.GONE
                binding.todo.todoDate.text = dateOfAll
                resetArrowOrientation(binding.todo.todoListArrow)
                getTodoStat()
            }
        }
        binding.todo.todoHistory.setOnClickListener {
            historyDateType = 8
            if (todoHistoryDate == null) showToast("暂无往期数据")
            else showHistoryDateView()
        }
        binding.todo.todoDownload.setOnClickListener {
            if (todoHistoryDate == null) showToast("暂无下载数据")
            else Utils.checkPermissionAndRun(this, permissionManager, {
                if (todoHistoryDate == null) showToast("没有需要下载的数据")
                else downloadFile(todoHistoryDate!!.reporturl)
            })
        }
        // Same toggle for the to-do user list.
        binding.todo.todoListArrow.setOnClickListener {
            if (todoShowUsers.size > maxShowCount) {
                todoShowUsers.clear()
                todoShowUsers.addAll(todoUsers.subList(0, maxShowCount))
                binding.todo.todoListArrow.setImageResource(R.drawable.ic_kanban_arrow_down)
                scrollToPlateTopIfNeed(binding.todo.todoUserView)
            } else {
                todoShowUsers.clear()
                todoShowUsers.addAll(todoUsers)
                binding.todo.todoListArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
            }
            updateTodoUserView()
        }
        // A tap anywhere on the score sheet or the picker overlay closes it.
        binding.score.root.setOnClickListener { binding.score.root.visibility = View.GONE }
        binding.historyDate.setOnClickListener { binding.historyDate.visibility = View.GONE }

        // 公司动态
        binding.cloudStat.cloudWangqi.setOnClickListener {
            // The cloud picker reads cloudHistoryDateList; the button itself is hidden in all
            // mode.
            historyDateType = 5
            if (cloudHistoryDate == null) showToast("暂无往期数据")
            else showHistoryDateView()
        }
        // Month mode (cloudDateType 0) shows the selected period's report; with no periods the
        // counters are zeroed, the caption blanked and the user block hidden.
        binding.cloudStat.cloudMonth.setOnClickListener {
            if (cloudDateType != 0) {
                cloudDateType = 0
                binding.cloudStat.cloudMonth.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
                binding.cloudStat.cloudMonth.setTextColor(Color.parseColor("#1E1F20"))
                binding.cloudStat.cloudAll.setBackgroundResource(0)
                binding.cloudStat.cloudAll.setTextColor(Color.parseColor("#7C7C7C"))
                binding.cloudStat.cloudWangqi.visibility = View.VISIBLE
                resetArrowOrientation(binding.cloudStat.cloudListArrow)
                if (cloudHistoryDateList.isNotEmpty()) {
                    cloudHistoryDate = cloudHistoryDateList[0]
                    updateCloudHistoryDate()
                    getHistoryCloudList()
                } else {
                    updateCloudStat(reset = true)
                    updateCloudHistoryDate()
                    binding.cloudStat.cloudUserView.visibility = View.GONE
                }
            }
        }
        // All mode (cloudDateType 1) hides the picker button, captions the date as today onwards
        // and loads running totals through getCloudStat, which in turn loads per-user counts.
        binding.cloudStat.cloudAll.setOnClickListener {
            if (cloudDateType != 1) {
                cloudDateType = 1
                binding.cloudStat.cloudMonth.setBackgroundResource(0)
                binding.cloudStat.cloudMonth.setTextColor(Color.parseColor("#7C7C7C"))
                binding.cloudStat.cloudAll.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
                binding.cloudStat.cloudAll.setTextColor(Color.parseColor("#1E1F20"))
                binding.cloudStat.cloudWangqi.visibility = View.GONE
                resetArrowOrientation(binding.cloudStat.cloudListArrow)
                // Must follow the cloudDateType change, since updateCloudHistoryDate picks its
                // caption by mode.
                updateCloudHistoryDate()
                getCloudStat()
            }
        }
        // Same toggle for the cloud user list.
        binding.cloudStat.cloudListArrow.setOnClickListener {
            if (cloudShowUsers.size > maxShowCount) {
                cloudShowUsers.clear()
                cloudShowUsers.addAll(cloudUsers.subList(0, maxShowCount))
                binding.cloudStat.cloudListArrow.setImageResource(R.drawable.ic_kanban_arrow_down)
                scrollToPlateTopIfNeed(binding.cloudStat.cloudUserView)
            } else {
                cloudShowUsers.clear()
                cloudShowUsers.addAll(cloudUsers)
                binding.cloudStat.cloudListArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
            }
            updateCloudUserView()
        }

        // One adapter serves all three sections; the item callback below routes the picked
        // HistoryDate by historyDateType.
        historyDateAdapter = HistoryDateAdapter(this, adapterData)
        historyDateAdapter.setOnItemClickedListener { item ->
            binding.historyDate.visibility = View.GONE
            if (historyDateType == 5) {
                // Each branch reloads only when the picked period's report id differs from the
                // current one, so picking the period already shown just closes the picker. Cloud
                // compares statclouddiskreportid, jindu stattaskreportid and to-do stattodolistid.
                if (cloudHistoryDate == null || item.statclouddiskreportid != cloudHistoryDate!!.statclouddiskreportid) {
                    cloudHistoryDate = item
                    updateCloudHistoryDate()
                    getHistoryCloudList()
                }
            } else if (historyDateType == 6 || historyDateType == 7) {
                // Types 6 and 7 share one branch because both feed jinduHistoryDate; the list
                // offered was fixed by the mode when the picker opened.
                if (jinduHistoryDate == null || item.stattaskreportid != jinduHistoryDate!!.stattaskreportid) {
                    jinduHistoryDate = item
                    updateJinduHistoryDate()
                    getHistoryJinduList()
                }
            } else if (historyDateType == 8) {
                if (todoHistoryDate == null || item.stattodolistid != todoHistoryDate!!.stattodolistid) {
                    todoHistoryDate = item
                    updateTodoHistoryDate()
                    getHistoryTodoList()
                }
            }
        }

        binding.recyclerView.adapter = historyDateAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        // These requests are started in this order but finish independently. Only three callbacks
        // start further requests: getCloudStat chains getCloudCreatorStat, and the jindu month
        // dates and cloud dates callbacks each load their first report.
        getBaseInfo()
        getYujing()
        getTodoStat()
        getTodoHistoryMonthDate()
        getJinduHistoryMonthDate()
        getJinduHistoryWeekDate()
        getCloudHistoryDate()
        getCompanyProjectList()

        // Caption for to-do all mode: today's date as yyyy.MM.dd followed by a fixed suffix.
        dateOfAll = AppUtils.formatDateTime(TimeUtils.now(), "yyyy.MM.dd") + " - 至今"
        val calendar = Calendar.getInstance()
        // Stepping back one day through Calendar carries across month and year boundaries.
        // Calendar.MONTH is zero-based, hence the +1 before padding.
        calendar.add(Calendar.DATE, -1)
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1
        val date = calendar[Calendar.DATE]
        // Built as year, month and day joined by dots, with month and day passed through
        // Utils.padTwoDigits.
        yesterday = "$year." + Utils.padTwoDigits(month) + "." + Utils.padTwoDigits(date)
        // Written here because day is the starting to-do mode.
        binding.todo.todoDate.text = yesterday
    }

    /**
     * Used when a list is reloaded, because reloads put the shown lists back in their collapsed
     * form.
     */
    private fun resetArrowOrientation(view: ImageView) {
        view.setImageResource(R.drawable.ic_kanban_arrow_down)
    }

    /**
     * After a list collapses, its block top can end up behind the title bar. The view's window y
     * is compared with the title bar height, and the scroll view moves up by the difference. With
     * a 120-pixel title bar and the block top at -300, scrollY drops by 420 and the block top
     * lands at 120. Blocks already below the title bar are left alone.
     */
    private fun scrollToPlateTopIfNeed(view: View) {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val y = location[1]
        val titleHeight = binding.titleBar.height
        if (y < titleHeight) {
            binding.scrollView.scrollTo(0, binding.scrollView.scrollY - (titleHeight - y))
        }
    }

    /**
     * Copies the list for the current historyDateType into adapterData, refreshes the whole
     * adapter and shows the overlay. A historyDateType outside 5 to 8 leaves the picker empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showHistoryDateView() {
        adapterData.clear()
        if (historyDateType == 5) adapterData.addAll(cloudHistoryDateList)
        else if (historyDateType == 6) adapterData.addAll(jinduHistoryMonthDateList)
        else if (historyDateType == 7) adapterData.addAll(jinduHistoryWeekDateList)
        else if (historyDateType == 8) adapterData.addAll(todoHistoryDateList)
        historyDateAdapter.notifyDataSetChanged()
        binding.historyDate.visibility = View.VISIBLE
    }

    // 获取项目信息接口
    private fun getBaseInfo() {
        // Fills the user count, and only then makes the count view clickable, so taps before the
        // response do nothing. The opened UserCountActivity gets the project id and a company
        // flag.
        unsubscribe(baseInfoSubscription)
        baseInfoSubscription = ApiManager.getInstance().getKanbanProjectInfo(projectId, object : SingleDataCallback<Stat>() {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(data: Stat?) {
                if (data != null) {
                    binding.currentTask.count1.text = data.usercount.toString() + "人"
                    binding.currentTask.userCountView.setOnClickListener {
                        val intent = Intent(context, UserCountActivity::class.java)
                        intent.putExtra("isCompany", true)
                        intent.putExtra("pid", projectId)
                        startActivity(intent)
                    }
                }
            }
        })
    }

    // 获取进度偏差接口
    private fun getYujing() {
        // Stores the response in stat so the two deviation counters can decide on tap whether
        // there is anything to open.
        unsubscribe(yujingSubscription)
        yujingSubscription = ApiManager.getInstance().getKanbanYujing(projectId, object : SingleDataCallback<Stat>() {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(data: Stat?) {
                if (data != null) {
                    stat = data
                    binding.currentTask.count2.text = "进度偏差：" + data.currenttype2 + "个"
                    binding.currentTask.count3.text = "总偏差：" + data.alltype2 + "个"
                }
            }
        })
    }

    // 获取待办清单往期时间列表接口
    private fun getTodoHistoryMonthDate() {
        // Only stores the periods and preselects the first one. Nothing is drawn, because to-do
        // starts in day mode and the month button reads this list when selected. Results are
        // appended to the list, not swapped in.
        unsubscribe(todoHistoryMonthDateSubscription)
        todoHistoryMonthDateSubscription = ApiManager.getInstance().getKanbanTodoHistory(projectId, object : ListDataCallback<HistoryDate>() {
            override fun onSuccess(list: List<HistoryDate>?) {
                if (!list.isNullOrEmpty()) {
                    todoHistoryDate = list[0]
                    todoHistoryDateList.addAll(list)
                }
            }
        })
    }

    // 获取待办清单接口
    private fun getTodoStat() {
        unsubscribe(todoSubscription)
        todoSubscription = ApiManager.getInstance().getKanbanTodoStat(projectId, todoDateType, object : ListDataCallback<User>() {
            override fun onSuccess(list: List<User>?) {
                todoUsers.clear()
                todoShowUsers.clear()
                if (!list.isNullOrEmpty()) {
                    binding.todo.todoNoData.visibility = View.GONE
                    binding.todo.todoUserView.visibility = View.VISIBLE
                    todoUsers.addAll(list)
                    // The shown list starts collapsed: 9 users give the first 6, while 4 users
                    // give all 4.
                    todoShowUsers.addAll(if (list.size > maxShowCount) list.subList(0, maxShowCount) else list)
                    updateTodoUserView()
                } else {
                    binding.todo.todoNoData.visibility = View.VISIBLE
                    binding.todo.todoUserView.visibility = View.GONE
                }
            }
        })
    }

    // 获取往期待办清单接口
    private fun getHistoryTodoList() {
        // Loads the detail report of the selected to-do period by stattodolistid and fills the
        // same lists and views as getTodoStat, using its groupbyuseridinfo list. With no period
        // selected it only cancels the previous request.
        unsubscribe(historyTodoSubscription)
        if (todoHistoryDate != null) {
            historyTodoSubscription = ApiManager.getInstance().getKanbanTodoHistoryDetail(todoHistoryDate!!.stattodolistid, object : SingleDataCallback<TodoHistoryDetail>() {
                override fun onSuccess(data: TodoHistoryDetail?) {
                    todoUsers.clear()
                    todoShowUsers.clear()
                    // A null report and an empty user list are treated alike and both show the
                    // no-data view.
                    val list = data?.groupbyuseridinfo
                    if (!list.isNullOrEmpty()) {
                        binding.todo.todoNoData.visibility = View.GONE
                        binding.todo.todoUserView.visibility = View.VISIBLE
                        todoUsers.addAll(list)
                        todoShowUsers.addAll(if (list.size > maxShowCount) list.subList(0, maxShowCount) else list)
                        updateTodoUserView()
                    } else {
                        binding.todo.todoNoData.visibility = View.VISIBLE
                        binding.todo.todoUserView.visibility = View.GONE
                    }
                }
            })
        }
    }

    /**
     * Fills the good-work block of the score sheet for one user and date range; a null or empty
     * result hides the block and leaves its old rows unchanged.
     */
    private fun getAddScoreList(userid: Int, startDate: String?, endDate: String?) {
        unsubscribe(addScoreSubscription)
        addScoreSubscription = ApiManager.getInstance().addScoreList(projectId, userid, startDate, endDate, object : ListDataCallback<Work>() {
            override fun onSuccess(list: List<Work>?) {
                if (list.isNullOrEmpty()) {
                    binding.score.goodWorkView.visibility = View.GONE
                } else {
                    binding.score.goodWorkView.visibility = View.VISIBLE
                    binding.score.goodWorkList.removeAllViews()
                    // Rows are numbered by list index, starting at 0.
                    for (i in list.indices) {
                        addWorkItem(binding.score.goodWorkList, list[i], i)
                    }
                }
            }
        })
    }

    /**
     * Same as getAddScoreList for the bad-work block, using reduceScoreList.
     */
    private fun getReduceScoreList(userid: Int, startDate: String?, endDate: String?) {
        unsubscribe(reduceScoreSubscription)
        reduceScoreSubscription = ApiManager.getInstance().reduceScoreList(projectId, userid, startDate, endDate, object : ListDataCallback<Work>() {
            override fun onSuccess(list: List<Work>?) {
                if (list.isNullOrEmpty()) {
                    binding.score.badWorkView.visibility = View.GONE
                } else {
                    binding.score.badWorkView.visibility = View.VISIBLE
                    binding.score.badWorkList.removeAllViews()
                    for (i in list.indices) {
                        addWorkItem(binding.score.badWorkList, list[i], i)
                    }
                }
            }
        })
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateTodoUserView() {
        if (todoUsers.size > maxShowCount) (binding.todo.todoListArrow.parent as View).visibility = View.VISIBLE else (binding.todo.todoListArrow.parent as View).visibility = View.GONE
        binding.todo.todoList.removeAllViews()
        for (user in todoShowUsers) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_kanban_todo_user, null)
            val avatar: ImageView = view.findViewById(R.id.avatar)
            val name: TextView = view.findViewById(R.id.name)
            val count1: TextView = view.findViewById(R.id.count_1)
            val count2: TextView = view.findViewById(R.id.count_2)
            val count3: TextView = view.findViewById(R.id.count_3)
            val count4: TextView = view.findViewById(R.id.count_4)
            name.text = user.nickname
            count1.text = user.nofinishcount.toString()
            count2.text = user.finishcount.toString()
            // Completion rate is finishcount over finished plus unfinished, times 100, passed
            // through MathUtils.roundToInt: 3 finished and 1 unfinished give 75%. A user with no
            // tasks shows 0% instead of dividing by zero.
            val total = user.finishcount + user.nofinishcount
            count3.text = (if (total != 0) MathUtils.roundToInt(user.finishcount.toFloat() / total * 100) else 0).toString() + "%"
            count4.text = user.score.toString()
            Utils.loadAvatar(this, avatar, user.avatar)
            view.setOnClickListener {
                if (todoDateType == 1) {
                    binding.score.root.visibility = View.VISIBLE
                    binding.score.name.text = user.nickname
                    binding.score.workScore.text = user.score.toString()
                    // Score colour bands are 95 and above, 85 up to but not including 95, and
                    // below 85; a score of 90 takes the middle colour.
                    if (user.score >= 95) binding.score.workScore.setTextColor(Color.parseColor("#77C285")) else if (user.score >= 85) binding.score.workScore.setTextColor(Color.parseColor("#6286ED")) else binding.score.workScore.setTextColor(Color.parseColor("#E56862"))
                    // The period's start and end are reformatted as yyyy-MM-dd for the two score
                    // requests, which then fill their own blocks.
                    val start = AppUtils.formatDateTime(todoHistoryDate?.startdate, "yyyy-MM-dd")
                    val end = AppUtils.formatDateTime(todoHistoryDate?.enddate, "yyyy-MM-dd")
                    getAddScoreList(user.userid, start, end)
                    getReduceScoreList(user.userid, start, end)
                }
            }
            binding.todo.todoList.addView(view)
        }
    }

    /**
     * Inflates one work row showing the given index, the work title and its creation date as
     * yyyy.MM.dd, and appends it to parent.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun addWorkItem(parent: LinearLayout, work: Work, index: Int) {
        val view = LayoutInflater.from(this).inflate(R.layout.item_work_score, null)
        val indexText: TextView = view.findViewById(R.id.index)
        val contentText: TextView = view.findViewById(R.id.content)
        val date: TextView = view.findViewById(R.id.date)
        indexText.text = "$index:"
        contentText.text = work.title
        date.text = AppUtils.formatDateTime(work.createdate, "yyyy.MM.dd")
        parent.addView(view)
    }

    /**
     * Captions the to-do date as the selected period's start and end in yyyy.MM.dd, or blank when
     * no period is selected.
     */
    @SuppressLint("SetTextI18n")
    private fun updateTodoHistoryDate() {
        if (todoHistoryDate == null) binding.todo.todoDate.text = ""
        else {
            val start = AppUtils.formatDateTime(todoHistoryDate!!.startdate, "yyyy.MM.dd")
            val end = AppUtils.formatDateTime(todoHistoryDate!!.enddate, "yyyy.MM.dd")
            binding.todo.todoDate.text = "$start - $end"
        }
    }

    // 获取进度管理周
    private fun getJinduHistoryWeekDate() {
        // Stores the week periods (type 0 for getKanbanTaskHistoryDate) for the week button;
        // nothing is drawn, since jindu starts in month mode.
        unsubscribe(jinduHistoryWeekDateSubscription)
        jinduHistoryWeekDateSubscription = ApiManager.getInstance().getKanbanTaskHistoryDate(projectId, 0, object : ListDataCallback<HistoryDate>() {
            override fun onSuccess(list: List<HistoryDate>?) {
                if (!list.isNullOrEmpty()) jinduHistoryWeekDateList.addAll(list)
            }
        })
    }

    // 获取进度管理月
    private fun getJinduHistoryMonthDate() {
        // Month periods (type 1). Because jindu starts in month mode, the first period is selected
        // and captioned, and its report is requested as soon as the list arrives.
        unsubscribe(jinduHistoryMonthDateSubscription)
        jinduHistoryMonthDateSubscription = ApiManager.getInstance().getKanbanTaskHistoryDate(projectId, 1, object : ListDataCallback<HistoryDate>() {
            override fun onSuccess(list: List<HistoryDate>?) {
                if (!list.isNullOrEmpty()) {
                    jinduHistoryDate = list[0]
                    updateJinduHistoryDate()
                    jinduHistoryMonthDateList.addAll(list)
                    getHistoryJinduList()
                }
            }
        })
    }

    /**
     * Same caption rule as updateTodoHistoryDate, applied to jinduHistoryDate.
     */
    @SuppressLint("SetTextI18n")
    private fun updateJinduHistoryDate() {
        if (jinduHistoryDate == null) binding.jinduGuanli.jinduDate.text = ""
        else {
            val start = AppUtils.formatDateTime(jinduHistoryDate!!.startdate, "yyyy.MM.dd")
            val end = AppUtils.formatDateTime(jinduHistoryDate!!.enddate, "yyyy.MM.dd")
            binding.jinduGuanli.jinduDate.text = "$start - $end"
        }
    }

    // 获取进度管理 task
    private fun getHistoryJinduList() {
        // Loads the HistoryTask report for jinduHistoryDate and refreshes the whole jindu section.
        // All six lists are cleared first, so a null response leaves zeroed counters and hidden
        // blocks instead of stale rows.
        unsubscribe(historyJinduSubscription)
        if (jinduHistoryDate != null) {
            historyJinduSubscription = ApiManager.getInstance().getHistoryKanbanTask(jinduHistoryDate!!.stattaskreportid, object : SingleDataCallback<HistoryTask>() {
                override fun onSuccess(data: HistoryTask?) {
                    jinduUsers.clear()
                    jinduShowUsers.clear()
                    jinduRuningTasks.clear()
                    jinduShowRuningTasks.clear()
                    jinduDoneTasks.clear()
                    jinduShowDoneTasks.clear()
                    if (data == null) {
                        updateJinduStat(reset = true)
                        binding.jinduGuanli.jinduUserView.visibility = View.GONE
                        binding.jinduGuanli.jinduRunningTaskView.visibility = View.GONE
                        binding.jinduGuanli.jinduDoneTaskView.visibility = View.GONE
                    } else {
                        // The per-user stats and overdue task lists are cached for the detail
                        // screens opened from the stat rows and user rows.
                        jinduAnShiWanChengStats = data.finishontimegroupbyuseridinfo
                        jinduYuQiWeiWanChengStats = data.overduenofinishgroupbyuseridinfo
                        jinduYuQiWeiWanChengTasks = data.overduenofinishtaskinfo
                        jinduYuQiWeiZhiXingStats = data.overduenostartgroupbyuseridinfo
                        jinduYuQiWeiZhiXingTasks = data.overduenostarttaskinfo
                        // statinfo may be null, in which case updateJinduStat writes zeros.
                        updateJinduStat(data.statinfo)
                        // The three blocks are filled independently; each is shown only when its
                        // list is non-empty, and each shown list starts collapsed to maxShowCount.
                        val overdues = data.overduegroupbyuseridstatinfo
                        if (!overdues.isNullOrEmpty()) {
                            binding.jinduGuanli.jinduUserView.visibility = View.VISIBLE
                            jinduUsers.addAll(overdues)
                            jinduShowUsers.addAll(if (overdues.size > maxShowCount) overdues.subList(0, maxShowCount) else overdues)
                            updateJinduUserView()
                        } else binding.jinduGuanli.jinduUserView.visibility = View.GONE
                        val runnings = data.doingtasklistinfo
                        if (!runnings.isNullOrEmpty()) {
                            binding.jinduGuanli.jinduRunningTaskView.visibility = View.VISIBLE
                            jinduRuningTasks.addAll(runnings)
                            jinduShowRuningTasks.addAll(if (runnings.size > maxShowCount) runnings.subList(0, maxShowCount) else runnings)
                            updateJinduRunningTaskView()
                        } else binding.jinduGuanli.jinduRunningTaskView.visibility = View.GONE
                        val dones = data.finishtaskinfo
                        if (!dones.isNullOrEmpty()) {
                            binding.jinduGuanli.jinduDoneTaskView.visibility = View.VISIBLE
                            jinduDoneTasks.addAll(dones)
                            jinduShowDoneTasks.addAll(if (dones.size > maxShowCount) dones.subList(0, maxShowCount) else dones)
                            updateJinduDoneTaskView()
                        } else binding.jinduGuanli.jinduDoneTaskView.visibility = View.GONE
                    }
                }
            })
        }
    }

    /**
     * Writes the six counters from stat, or zeros when reset is true or stat is null, and rebinds
     * the three stat-row click handlers. On-time rate is state3 * 100 / allcount through
     * MathUtils.roundToInt: 7 of 20 gives 35%, and allcount 0 gives 0% instead of dividing.
     */
    @SuppressLint("SetTextI18n")
    private fun updateJinduStat(stat: Stat? = null, reset: Boolean = false) {
        val percent = if (reset || stat == null || stat.allcount == 0) 0 else MathUtils.roundToInt(stat.state3 * 100f / stat.allcount)
        binding.jinduGuanli.count11.text = "任务按时完成率：$percent%"
        binding.jinduGuanli.count12.text = "任务总数：" + (if (reset || stat == null) 0 else stat.allcount) + "个"
        binding.jinduGuanli.count31.text = "逾期未完成任务：" + (if (reset || stat == null) 0 else stat.overduenofinishcount) + "个"
        binding.jinduGuanli.count32.text = "逾期总任务数：" + (if (reset || stat == null) 0 else stat.overduecount) + "个"
        binding.jinduGuanli.count41.text = "逾期未执行任务：" + (if (reset || stat == null) 0 else stat.overduenostartcount) + "个"
        binding.jinduGuanli.count42.text = "未执行总任务数：" + (if (reset || stat == null) 0 else stat.nostartcount) + "个"
        // Handlers capture the stat passed in but read the cached stat and task fields when
        // tapped. The first row shows a toast when its stats are null or empty; the other two
        // always open the detail screen, each given only its own lists and null for the rest.
        binding.jinduGuanli.taskDoneState.setOnClickListener {
            if (jinduAnShiWanChengStats.isNullOrEmpty()) showToast("暂无数据")
            else Utils.startStatDetail(context, 0, stat, jinduAnShiWanChengStats, null, null, null, null, projectId)
        }
        binding.jinduGuanli.taskOverdueState.setOnClickListener { Utils.startStatDetail(context, 1, stat, null, jinduYuQiWeiWanChengStats, jinduYuQiWeiWanChengTasks, null, null, projectId) }
        binding.jinduGuanli.taskOverdueWaitState.setOnClickListener { Utils.startStatDetail(context, 2, stat, null, null, null, jinduYuQiWeiZhiXingStats, jinduYuQiWeiZhiXingTasks, projectId) }
    }

    // 显示进度管理人员列表
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateJinduUserView() {
        // Rows for jinduShowUsers show overdue-not-started and overdue-not-finished counts, then
        // overduecount over allcount as a percentage: 2 of 8 gives 25%, and allcount 0 gives 0%.
        if (jinduUsers.size > maxShowCount) (binding.jinduGuanli.jinduListArrow.parent as View).visibility = View.VISIBLE else (binding.jinduGuanli.jinduListArrow.parent as View).visibility = View.GONE
        binding.jinduGuanli.jinduList.removeAllViews()
        for (user in jinduShowUsers) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_kanban_jindu_user, null)
            val avatar: ImageView = view.findViewById(R.id.avatar)
            val name: TextView = view.findViewById(R.id.name)
            val count1: TextView = view.findViewById(R.id.count_1)
            val count2: TextView = view.findViewById(R.id.count_2)
            val count3: TextView = view.findViewById(R.id.count_3)
            val realView: View = view.findViewById(R.id.real_view)
            name.text = user.respname
            count1.text = user.overduenostartcount.toString()
            count2.text = user.overduenofinishcount.toString()
            count3.text = (if (user.allcount == 0) 0 else MathUtils.roundToInt(user.overduecount.toFloat() / user.allcount * 100)).toString() + "%"
            Utils.loadAvatar(this, avatar, user.respavatar)
            // Users with more than three overdue-not-started tasks get the bg_overdue_wait
            // background; others get none.
            if (user.overduenostartcount > 3) realView.setBackgroundResource(R.drawable.bg_overdue_wait) else realView.setBackgroundResource(0)
            view.setOnClickListener {
                // A row with neither overdue kind shows a toast. Otherwise the cached
                // overdue-not-finished and overdue-not-started task lists are filtered to this
                // user's respuserid and sent with the counts to KanbanSomebodyTaskNewActivity as
                // data1 and data2.
                if (user.overduenostartcount <= 0 && user.overduenofinishcount <= 0) showToast("暂无数据")
                else {
                    val list1 = ArrayList<Task>()
                    jinduYuQiWeiWanChengTasks?.forEach { task -> if (task.respuserid == user.respuserid) list1.add(task) }
                    val list2 = ArrayList<Task>()
                    jinduYuQiWeiZhiXingTasks?.forEach { task -> if (task.respuserid == user.respuserid) list2.add(task) }
                    val intent = Intent(this@CompanyKanbanActivity, KanbanSomebodyTaskNewActivity::class.java)
                    intent.putExtra("name", user.respname)
                    intent.putExtra("all", user.allcount)
                    intent.putExtra("overdue", user.overduecount)
                    intent.putParcelableArrayListExtra("data1", list1)
                    intent.putParcelableArrayListExtra("data2", list2)
                    startActivity(intent)
                }
            }
            binding.jinduGuanli.jinduList.addView(view)
        }
    }

    /**
     * Rows for running tasks. A delayed task (isdelay 1) shows a fixed label; otherwise
     * planpercent minus gongzhangpercent is shown, floored at 0, so 60 and 45 give 15% and 40 and
     * 55 give 0%. The count line uses the full list size, not the number of shown rows.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateJinduRunningTaskView() {
        if (jinduRuningTasks.size > maxShowCount) (binding.jinduGuanli.jinduRunningTaskListArrow.parent as View).visibility = View.VISIBLE else (binding.jinduGuanli.jinduRunningTaskListArrow.parent as View).visibility = View.GONE
        binding.jinduGuanli.jinduRunningTaskList.removeAllViews()
        for (task in jinduShowRuningTasks) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_kanban_jindu_running_task, null)
            val avatar: ImageView = view.findViewById(R.id.avatar)
            val name: TextView = view.findViewById(R.id.name)
            val title: TextView = view.findViewById(R.id.title)
            val percentText: TextView = view.findViewById(R.id.percent)
            name.text = task.resusername
            title.text = task.title.toString()
            if (task.isdelay == 1) percentText.text = "逾期" else {
                var percent = task.planpercent - task.gongzhangpercent
                if (percent < 0) percent = 0
                percentText.text = "$percent%"
            }
            Utils.loadAvatar(this, avatar, task.resuseravatar)
            view.setOnClickListener { Utils.openTaskDetail(this@CompanyKanbanActivity, task.taskid) }
            binding.jinduGuanli.jinduRunningTaskList.addView(view)
        }
        binding.jinduGuanli.runningCount.text = "数量：" + jinduRuningTasks.size
    }

    /**
     * Rows for done tasks, each opening the task detail on tap; the count line again reports the
     * full list size.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateJinduDoneTaskView() {
        if (jinduDoneTasks.size > maxShowCount) (binding.jinduGuanli.jinduDoneTaskListArrow.parent as View).visibility = View.VISIBLE else (binding.jinduGuanli.jinduDoneTaskListArrow.parent as View).visibility = View.GONE
        binding.jinduGuanli.jinduDoneTaskList.removeAllViews()
        for (task in jinduShowDoneTasks) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_kanban_jindu_done_task, null)
            val avatar: ImageView = view.findViewById(R.id.avatar)
            val name: TextView = view.findViewById(R.id.name)
            val title: TextView = view.findViewById(R.id.title)
            name.text = task.resusername
            title.text = task.title.toString()
            Utils.loadAvatar(this, avatar, task.resuseravatar)
            view.setOnClickListener { Utils.openTaskDetail(this@CompanyKanbanActivity, task.taskid) }
            binding.jinduGuanli.jinduDoneTaskList.addView(view)
        }
        binding.jinduGuanli.doneCount.text = "数量：" + jinduDoneTasks.size
    }

    /**
     * Builds one task row inside a project card: progress bar, state colour on the left line, its
     * own title as '#id title', and a parent title line with arrow only when the task has a
     * parenttask.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateProjectTaskView(task: Task, parent: LinearLayout) {
        val view = LayoutInflater.from(this).inflate(R.layout.item_kanban_current_task, null)
        val leftLine = view.findViewById<View>(R.id.left_line)
        val parentTitle: TextView = view.findViewById(R.id.parent_title)
        val selfTitle: TextView = view.findViewById(R.id.self_title)
        val avatar: RoundedImageView = view.findViewById(R.id.avatar)
        val name: TextView = view.findViewById(R.id.name)
        val childArrow: ImageView = view.findViewById(R.id.child_task_arrow)
        val keyTask: TextView = view.findViewById(R.id.key_task)
        val progressBar: TaskProgressBar = view.findViewById(R.id.task_progress_bar)
        // The key-task badge is hidden for every row built here.
        keyTask.visibility = View.GONE
        progressBar.updateProgress(task)
        Utils.setTaskStateBackgroundWithOverdue(task, leftLine)
        if (task.parenttask == null) {
            parentTitle.visibility = View.GONE
            childArrow.visibility = View.GONE
        } else {
            parentTitle.visibility = View.VISIBLE
            childArrow.visibility = View.VISIBLE
            val parentTask = task.parenttask!!
            parentTitle.text = "#" + parentTask.taskid + " " + parentTask.title
        }
        selfTitle.text = "#" + task.taskid + " " + task.title
        Utils.loadAvatar(view.context, avatar, task.resuseravatar)
        name.text = task.resusername
        parent.addView(view)
    }

    // 获取公司项目列表
    private fun getCompanyProjectList() {
        // Fills the project block once. Each project becomes a card with '#id name', gt10count,
        // date range, responsible user, and either its baseimportanttask row or a no-task view.
        // The whole block is hidden when the list is null or empty.
        unsubscribe(projectSubscription)
        projectSubscription = ApiManager.getInstance().getCompanyProjectList(projectId, object : ListDataCallback<Project>() {
            @SuppressLint("InflateParams", "SetTextI18n")
            override fun onSuccess(list: List<Project>?) {
                if (!list.isNullOrEmpty()) {
                    binding.project.root.visibility = View.VISIBLE
                    binding.project.projectList.removeAllViews()
                    for (project in list) {
                        val view = LayoutInflater.from(context).inflate(R.layout.item_kanban_company_project, null)
                        val projectName: TextView = view.findViewById(R.id.title)
                        val count: TextView = view.findViewById(R.id.count)
                        val name: TextView = view.findViewById(R.id.name)
                        val avatar: ImageView = view.findViewById(R.id.avatar)
                        val date: TextView = view.findViewById(R.id.date)
                        val taskView: LinearLayout = view.findViewById(R.id.task_view)
                        val noTask: TextView = view.findViewById(R.id.no_task_view)
                        val toDetail: TextView = view.findViewById(R.id.to_detail)
                        projectName.text = "#" + project.projectid + " " + project.name
                        count.text = project.gt10count.toString() + "人"
                        date.text = AppUtils.formatDateTime(project.startdate, "yyyy.MM.dd") + " - " + AppUtils.formatDateTime(project.enddate, "yyyy.MM.dd")
                        // Without respuser the name shows a fixed placeholder and no avatar is
                        // loaded.
                        if (project.respuser == null) {
                            name.text = "无"
                        } else {
                            name.text = project.respuser?.nickname
                            Utils.loadAvatar(context, avatar, project.respuser?.avatar)
                        }
                        if (project.baseimportanttask == null) {
                            taskView.visibility = View.GONE
                            noTask.visibility = View.VISIBLE
                        } else {
                            taskView.visibility = View.VISIBLE
                            noTask.visibility = View.GONE
                            taskView.removeAllViews()
                            val task = project.baseimportanttask!!
                            updateProjectTaskView(task, taskView)
                        }
                        // Each card opens that project's own kanban through
                        // Utils.startKanbanActivity.
                        toDetail.setOnClickListener { Utils.startKanbanActivity(context, project.projectid, project.name) }
                        binding.project.projectList.addView(view)
                    }
                } else binding.project.root.visibility = View.GONE
            }
        })
    }

    // 获取公司动态日期列表接口
    private fun getCloudHistoryDate() {
        // Stores the cloud periods and, because cloud starts in month mode, selects the first one,
        // captions it and loads its report right away.
        unsubscribe(cloudHistoryDateSubscription)
        cloudHistoryDateSubscription = ApiManager.getInstance().getCloudHistoryDate(projectId, object : ListDataCallback<HistoryDate>() {
            override fun onSuccess(list: List<HistoryDate>?) {
                if (!list.isNullOrEmpty()) {
                    cloudHistoryDate = list[0]
                    updateCloudHistoryDate()
                    cloudHistoryDateList.addAll(list)
                    getHistoryCloudList()
                }
            }
        })
    }

    // 更新公司动态日期
    @SuppressLint("SetTextI18n")
    private fun updateCloudHistoryDate() {
        // Month mode captions the selected period, or blank when none is selected; all mode
        // captions today onwards, recomputed on every call.
        if (cloudDateType == 0) {
            if (cloudHistoryDate == null) binding.cloudStat.cloudDate.text = ""
            else {
                val start = AppUtils.formatDateTime(cloudHistoryDate!!.startdate, "yyyy.MM.dd")
                val end = AppUtils.formatDateTime(cloudHistoryDate!!.enddate, "yyyy.MM.dd")
                binding.cloudStat.cloudDate.text = "$start - $end"
            }
        } else binding.cloudStat.cloudDate.text = (AppUtils.formatDateTime(TimeUtils.now(), "yyyy.MM.dd") + " - 至今")
    }

    // 获取公司动态
    @SuppressLint("SetTextI18n")
    private fun getCloudStat() {
        // Running totals for all mode. The per-user list is requested only after non-null totals
        // arrive, so a null response leaves the previous counters and rows in place.
        unsubscribe(cloudStatSubscription)
        cloudStatSubscription = ApiManager.getInstance().getKanbanCloudStat(projectId, object : SingleDataCallback<Pojo>() {
            override fun onSuccess(data: Pojo?) {
                if (data != null) {
                    updateCloudStat(data)
                    getCloudCreatorStat()
                }
            }
        })
    }

    /**
     * Writes the three cloud counters from pojo, or zeros when reset is true or pojo is null.
     */
    @SuppressLint("SetTextI18n")
    private fun updateCloudStat(pojo: Pojo? = null, reset: Boolean = false) {
        binding.cloudStat.cloudCountView.text = ((if (reset || pojo == null) 0 else pojo.clouddiskcount).toString() + "个")
        binding.cloudStat.cloudTaskCountView.text = ((if (reset || pojo == null) 0 else pojo.filecount).toString() + "个")
        binding.cloudStat.cloudQianzhengCountView.text = (((if (reset || pojo == null) 0 else pojo.visacount)).toString() + "个")
    }

    // 获取公司动态人
    private fun getCloudCreatorStat() {
        // Per-user cloud counts for all mode; both lists are cleared before filling, and a null or
        // empty result hides the user block.
        unsubscribe(cloudCreatorStatSubscription)
        cloudCreatorStatSubscription = ApiManager.getInstance().getKanbanCloudUserStat(projectId, object : ListDataCallback<KanbanCloudUser>() {
            @SuppressLint("InflateParams")
            override fun onSuccess(list: List<KanbanCloudUser>?) {
                cloudUsers.clear()
                cloudShowUsers.clear()
                if (!list.isNullOrEmpty()) {
                    binding.cloudStat.cloudUserView.visibility = View.VISIBLE
                    cloudUsers.addAll(list)
                    cloudShowUsers.addAll(if (list.size > maxShowCount) list.subList(0, maxShowCount) else list)
                    updateCloudUserView()
                } else binding.cloudStat.cloudUserView.visibility = View.GONE
            }
        })
    }

    // 获取往期公司动态
    private fun getHistoryCloudList() {
        // Loads the report for cloudHistoryDate by statclouddiskreportid. A null response zeros
        // the counters and hides the user block; otherwise counters come from statinfo and rows
        // from statgroupbyuseridinfo.
        unsubscribe(historyCloudSubscription)
        if (cloudHistoryDate != null) {
            historyCloudSubscription = ApiManager.getInstance().getHistoryCloud(cloudHistoryDate!!.statclouddiskreportid, object : SingleDataCallback<HistoryCloud>() {
                override fun onSuccess(data: HistoryCloud?) {
                    cloudUsers.clear()
                    cloudShowUsers.clear()
                    if (data == null) {
                        updateCloudStat(reset = true)
                        binding.cloudStat.cloudUserView.visibility = View.GONE
                    } else {
                        updateCloudStat(data.statinfo)
                        val users = data.statgroupbyuseridinfo
                        if (!users.isNullOrEmpty()) {
                            binding.cloudStat.cloudUserView.visibility = View.VISIBLE
                            cloudUsers.addAll(users)
                            cloudShowUsers.addAll(if (users.size > maxShowCount) users.subList(0, maxShowCount) else users)
                            updateCloudUserView()
                        } else binding.cloudStat.cloudUserView.visibility = View.GONE
                    }
                }
            })
        }
    }

    /**
     * Rows for cloudShowUsers show counts and filecount; the third count column is hidden, and the
     * rows have no click action.
     */
    @SuppressLint("InflateParams")
    private fun updateCloudUserView() {
        if (cloudUsers.size > maxShowCount) (binding.cloudStat.cloudListArrow.parent as View).visibility = View.VISIBLE else (binding.cloudStat.cloudListArrow.parent as View).visibility = View.GONE
        binding.cloudStat.cloudList.removeAllViews()
        for (user in cloudShowUsers) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_kanban_cloud_user, null)
            val avatar: ImageView = view.findViewById(R.id.avatar)
            val name: TextView = view.findViewById(R.id.name)
            val count1: TextView = view.findViewById(R.id.count_1)
            val count2: TextView = view.findViewById(R.id.count_2)
            val count3: TextView = view.findViewById(R.id.count_3)
            count3.visibility = View.GONE
            name.text = user.resusername
            count1.text = user.counts.toString()
            count2.text = user.filecount.toString()
            Utils.loadAvatar(view.context, avatar, user.resuseravatar)
            binding.cloudStat.cloudList.addView(view)
        }
    }

    /**
     * Hands the report URL to Utils.downloadToDocuments; the to-do download button calls it once
     * permission is granted.
     */
    fun downloadFile(url: String) {
        Utils.downloadToDocuments(this, url)
    }

    /**
     * The binding must be inflated and context set before init, because init and every callback
     * use both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CompanyKanbanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this
        init()
    }

    /**
     * Passes every stored request to unsubscribe, the same step each getter takes before
     * restarting.
     */
    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(baseInfoSubscription)
        unsubscribe(yujingSubscription)
        unsubscribe(jinduHistoryWeekDateSubscription)
        unsubscribe(jinduHistoryMonthDateSubscription)
        unsubscribe(historyJinduSubscription)
        unsubscribe(todoSubscription)
        unsubscribe(historyTodoSubscription)
        unsubscribe(todoHistoryMonthDateSubscription)
        unsubscribe(addScoreSubscription)
        unsubscribe(reduceScoreSubscription)
        unsubscribe(cloudHistoryDateSubscription)
        unsubscribe(historyCloudSubscription)
        unsubscribe(cloudStatSubscription)
        unsubscribe(cloudCreatorStatSubscription)
        unsubscribe(projectSubscription)
    }

    /**
     * Reapplies the status bar style each time the screen returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }
}
