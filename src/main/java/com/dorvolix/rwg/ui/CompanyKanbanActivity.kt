/*
 * Shows a company-wide kanban dashboard built from independent network requests. Each request
 * fills one section of a single scrolling layout: overview counts and deviations, work orders,
 * task progress, cloud-disk activity and the company's project list. init wires every tab and
 * button and then starts the first requests. Each get method replaces its own Subscription field,
 * and its callback rewrites that section's list fields and redraws rows through a matching update
 * method. Long lists keep a full list plus a shown list capped at maxShowCount, and an arrow
 * toggles between them. One history-date overlay serves three sections, with historyDateType
 * recording which section opened it.
 */
package com.dorvolix.rwg.ui

import adapter.HistoryDateAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.HistoryCloud
import com.dorvolix.rwg.data.HistoryDate
import com.dorvolix.rwg.data.HistoryTask
import com.dorvolix.rwg.data.KanbanCloudUser
import com.dorvolix.rwg.data.KanbanTaskUser
import com.dorvolix.rwg.data.Pojo
import com.dorvolix.rwg.data.Project
import com.dorvolix.rwg.data.Stat
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.data.TodoHistoryDetail
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.data.Work
import com.dorvolix.rwg.helper.DatabaseHelper
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.util.Utils
import com.dorvolix.rwg.widget.TaskProgressBar
import com.makeramen.roundedimageview.RoundedImageView
import config.AppDates
import databinding.CompanyKanbanBinding
import rx.Subscription
import util.DateUtils
import java.util.Calendar
import kotlin.math.roundToInt

class CompanyKanbanActivity : BaseActivity() {
    // 页面上能直接看到的最大的条数
    private val maxShowCount = 6
    /**
     * Created in onCreate before init runs; every callback and listener reaches its views through
     * it, so none of them may run before onCreate.
     */
    private lateinit var binding: CompanyKanbanBinding
    /**
     * Set to this in onCreate and used inside anonymous callbacks and listeners, where `this`
     * would mean the callback object rather than the activity.
     */
    private lateinit var context: CompanyKanbanActivity

    /**
     * Which section opened the history-date overlay: 5 cloud, 6 progress by month, 7 progress by
     * week, 8 work orders. showHistoryDateView uses it to pick the date list, and the overlay's
     * item listener uses it to pick which selection to replace and reload.
     */
    private var historyDateType = 0
    /**
     * Created once in init over adapterData; it is null only before init.
     */
    private var historyDateAdapter: HistoryDateAdapter? = null
    /**
     * Backing list handed to the adapter. showHistoryDateView clears and refills it, so the
     * adapter shows the dates of whichever section last opened the overlay.
     */
    private val adapterData: MutableList<HistoryDate> = ArrayList()

    /**
     * Read from preferences in init and sent with every company-level request; history-detail
     * requests instead use the id of the chosen report date.
     */
    private var projectId = 0
    /**
     * Last non-null response of getYujing; the two deviation click handlers ignore taps while it
     * is null.
     */
    private var stat: Stat? = null
    private var user: User? = null

    // 进度卡片数据
    private var jinduDateType = 1

    /**
     * Report period shown in the progress section. Its stattaskreportid chooses what
     * getHistoryJinduList loads, and null blanks the date label.
     */
    private var jinduHistoryDate: HistoryDate? = null
    /**
     * Week report dates, filled once by getJinduHistoryWeekDate and read only when the week tab is
     * chosen or the overlay opens with type 7.
     */
    private val jinduHistoryWeekDateList: MutableList<HistoryDate> = ArrayList()
    /**
     * Month report dates from getJinduHistoryMonthDate. Index 0 is auto-selected on load and again
     * whenever the month tab is chosen.
     */
    private val jinduHistoryMonthDateList: MutableList<HistoryDate> = ArrayList()

    /**
     * Full per-member statistics of the chosen period. jinduShowUsers holds either all of it or
     * its first maxShowCount entries, and updateJinduUserView draws only the shown list.
     */
    private val jinduUsers: MutableList<KanbanTaskUser> = ArrayList()
    private val jinduShowUsers: MutableList<KanbanTaskUser> = ArrayList()
    // 个人名下未完成的任务
    private val jinduRuningTasks: MutableList<Task> = ArrayList()
    /**
     * Shown slice of jinduRuningTasks, capped at maxShowCount until the arrow expands it.
     */
    private val jinduShowRuningTasks: MutableList<Task> = ArrayList()
    // 个人名下已完成的任务
    private val jinduDoneTasks: MutableList<Task> = ArrayList()
    /**
     * Shown slice of jinduDoneTasks, capped by the same rule.
     */
    private val jinduShowDoneTasks: MutableList<Task> = ArrayList()

    // 工单数据
    private var todoDateType = 0
    /**
     * Work-order report period. It is set to the first history date on load and replaced from the
     * overlay, and its start and end also bound the score queries opened from member rows.
     */
    private var todoHistoryDate: HistoryDate? = null
    /**
     * Work-order history dates in the order the server returns them; index 0 is picked whenever
     * the month tab is selected.
     */
    private val todoHistoryDateList: MutableList<HistoryDate> = ArrayList()
    private val todoUsers: MutableList<User> = ArrayList()
    private val todoShowUsers: MutableList<User> = ArrayList()
    /**
     * Yesterday as year.MM.dd. It is computed at the end of init and written back to the date
     * label whenever the yesterday tab is chosen.
     */
    private var yesterday = ""
    /**
     * Label for the all-time tab: the app start date followed by 至今.
     */
    private var dateOfAll = ""

    // 逾期分析里面的数据
    private var jinduAnShiWanChengStats: ArrayList<Stat>? = null
    /**
     * These overdue breakdowns come from the chosen progress report. The detail handlers bound in
     * updateJinduStat and the member-row clicks read them at tap time. A tab switch that finds no
     * dates sets them all back to null.
     */
    private var jinduYuQiWeiWanChengStats: ArrayList<Stat>? = null
    /**
     * Overdue-unfinished tasks of the period; member rows filter it by respuserid to build their
     * data1 extra.
     */
    private var jinduYuQiWeiWanChengTasks: ArrayList<Task>? = null
    private var jinduYuQiWeiZhiXingStats: ArrayList<Stat>? = null
    /**
     * Overdue-not-started tasks of the period; member rows filter it by respuserid to build their
     * data2 extra.
     */
    private var jinduYuQiWeiZhiXingTasks: ArrayList<Task>? = null

    /**
     * Cloud tab: 0 shows a chosen history report and 1 shows all-time totals. It starts at 0,
     * which matches the automatic report load in getCloudHistoryDate.
     */
    private var cloudDateType = 0
    /**
     * Cloud report chosen for tab 0; its statclouddiskreportid selects what getHistoryCloudList
     * fetches.
     */
    private var cloudHistoryDate: HistoryDate? = null
    private val cloudHistoryDateList: MutableList<HistoryDate> = ArrayList()
    // 云盘-创建者汇总
    private var cloudCreatorStatSubscription: Subscription? = null
    /**
     * Per-creator cloud totals, filled either from a history report or by getCloudCreatorStat.
     * cloudShowUsers is the capped slice that is actually drawn.
     */
    private val cloudUsers = ArrayList<KanbanCloudUser>()
    private val cloudShowUsers = ArrayList<KanbanCloudUser>()

    // 公司下所有项目，用于给每个项目显示重要任务的接口返回内容
    private var projectSubscription: Subscription? = null

    // 历史云盘列表
    private var historyCloudSubscription: Subscription? = null

    // 云盘
    private var cloudStatSubscription: Subscription? = null

    // 历史云盘历史日期列表
    private var cloudHistoryDateSubscription: Subscription? = null

    // 加分记录
    private var addScoreSubscription: Subscription? = null

    // 减分记录
    private var reduceScoreSubscription: Subscription? = null

    // 工单历史日期列表
    private var todoHistoryMonthDateSubscription: Subscription? = null

    // 历史工单
    private var historyTodoSubscription: Subscription? = null

    // 工单
    private var todoSubscription: Subscription? = null

    // 历史进度-月
    private var jinduHistoryMonthDateSubscription: Subscription? = null

    // 历史进度-周
    private var jinduHistoryWeekDateSubscription: Subscription? = null

    // 任务预警
    private var yujingSubscription: Subscription? = null

    // 历史进度
    private var historyJinduSubscription: Subscription? = null

    // 项目相关内容基础信息
    private var baseInfoSubscription: Subscription? = null

    /**
     * Appends one score-record row to parent: the index followed by a colon, the work title, and
     * the creation date. Both callers count index from 0, so rows read 0:, 1:, and so on.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun addWorkItem(parent: LinearLayout, work: Work, index: Int) {
        // Inflated without a parent, so the row's root layout attributes are not applied; parent's
        // default layout params are used when addView attaches it.
        val itemView = LayoutInflater.from(this).inflate(R.layout.item_work_score, null)
        val indexTV = itemView.findViewById<TextView>(R.id.index)
        val content = itemView.findViewById<TextView>(R.id.content)
        val date = itemView.findViewById<TextView>(R.id.date)
        indexTV.text = "$index:"
        content.text = work.title
        date.text = DateUtils.format(work.createdate, "yyyy.MM.dd")
        parent.addView(itemView)
    }

    /**
     * Hands url to Utils.downloadToDocuments, with this activity as the context.
     */
    fun downloadFile(url: String?) {
        Utils.downloadToDocuments(this, url)
    }

    /**
     * 加分记录
     */
    private fun getAddScoreList(userId: Int, historyStart: String?, historyEnd: String?) {
        // Passes the previous add-score subscription to unsubscribe before storing the new one, so
        // the field holds only the latest request. Every get method in this class starts the same
        // way for its own field.
        unsubscribe(addScoreSubscription)
        addScoreSubscription = ApiManager.getInstance()
            .addScoreList(projectId, userId, historyStart, historyEnd, object : ListDataCallback<Work>() {
                override fun onSuccess(list: List<Work>?) {
                    // A null or empty reply hides the whole positive-record block. Otherwise the
                    // list container is emptied first, so tapping several members one after
                    // another does not stack their rows.
                    if (list == null || list.isEmpty()) {
                        binding.scoreView.goodWorkView.visibility = View.GONE
                    } else {
                        binding.scoreView.goodWorkView.visibility = View.VISIBLE
                        binding.scoreView.goodWorkList.removeAllViews()
                        var index = 0
                        for (work in list) {
                            addWorkItem(binding.scoreView.goodWorkList, work, index)
                            index++
                        }
                    }
                }
            })
    }

    /**
     * 获取基础信息
     */
    private fun getBaseInfo() {
        // Loads the overview's member count for projectId.
        unsubscribe(baseInfoSubscription)
        baseInfoSubscription = ApiManager.getInstance()
            .getKanbanProjectInfo(projectId, object : SingleDataCallback<Stat>() {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(t: Stat?) {
                    // A null body leaves the count label unchanged and attaches no click listener
                    // to it.
                    if (t == null) {
                        return
                    }
                    binding.overviewView.userCount.text = t.usercount.toString() + "人"
                    // Opens UserCountActivity in company mode for this projectId; the listener is
                    // attached only once a response has arrived.
                    binding.overviewView.userCountView.setOnClickListener {
                        val i = Intent(context, UserCountActivity::class.java)
                        i.putExtra("isCompany", true)
                        i.putExtra("pid", projectId)
                        startActivity(i)
                    }
                }
            })
    }

    /**
     * 云盘-创建者汇总
     */
    private fun getCloudCreatorStat() {
        // Fetches all-time per-creator cloud totals. It is only reached through getCloudStat,
        // after the all-time counters have arrived.
        unsubscribe(cloudCreatorStatSubscription)
        cloudCreatorStatSubscription = ApiManager.getInstance()
            .getKanbanCloudUserStat(projectId, object : ListDataCallback<KanbanCloudUser>() {
                @SuppressLint("InflateParams")
                override fun onSuccess(list: List<KanbanCloudUser>?) {
                    // Both lists are cleared before the empty check, so an empty reply leaves
                    // nothing behind for the arrow to expand.
                    cloudUsers.clear()
                    cloudShowUsers.clear()
                    if (list == null || list.isEmpty()) {
                        binding.cloudStatLayout.cloudUserView.visibility = View.GONE
                        return
                    }
                    binding.cloudStatLayout.cloudUserView.visibility = View.VISIBLE
                    cloudUsers.addAll(list)
                    // Example: 9 creators leave all 9 in cloudUsers and the first 6 in
                    // cloudShowUsers, and updateCloudUserView then shows the arrow because 9 is
                    // greater than 6.
                    if (list.size > maxShowCount) {
                        cloudShowUsers.addAll(list.subList(0, maxShowCount))
                    } else {
                        cloudShowUsers.addAll(list)
                    }
                    updateCloudUserView()
                }
            })
    }

    /**
     * 云盘历史日期列表
     */
    private fun getCloudHistoryDate() {
        // Fetches cloud report dates. It is called only from init.
        unsubscribe(cloudHistoryDateSubscription)
        cloudHistoryDateSubscription = ApiManager.getInstance()
            .getCloudHistoryDate(projectId, object : ListDataCallback<HistoryDate>() {
                override fun onSuccess(list: List<HistoryDate>?) {
                    // Only a non-empty reply selects list[0] and loads that report right away,
                    // because the cloud section opens on its history tab. An empty reply leaves
                    // cloudHistoryDate null, so the date button shows a toast instead.
                    if (list != null && !list.isEmpty()) {
                        cloudHistoryDate = list[0]
                        updateCloudHistoryDate()
                        // The dates are appended rather than replacing the list; init is the only
                        // caller, so the list holds one copy.
                        cloudHistoryDateList.addAll(list)
                        getHistoryCloudList()
                    }
                }
            })
    }

    /**
     * 云盘
     */
    private fun getCloudStat() {
        // Backs the all-time cloud tab. The per-creator request is chained after the counters
        // arrive. A null body skips both, leaving the previous counters and rows on screen.
        unsubscribe(cloudStatSubscription)
        cloudStatSubscription = ApiManager.getInstance()
            .getKanbanCloudStat(projectId, object : SingleDataCallback<Pojo>() {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(t: Pojo?) {
                    if (t == null) {
                        return
                    }
                    updateCloudStat(t)
                    getCloudCreatorStat()
                }
            })
    }

    /**
     * 公司下所有项目，用于给每个项目显示重要任务的接口
     */
    private fun getCompanyProjectList() {
        // Requests the company's projects for projectId and renders one card per project,
        // rebuilding the container on each non-empty reply.
        unsubscribe(projectSubscription)
        projectSubscription = ApiManager.getInstance()
            .getCompanyProjectList(projectId, object : ListDataCallback<Project>() {
                @SuppressLint("SetTextI18n", "InflateParams")
                override fun onSuccess(projects: List<Project>?) {
                    // With no projects, the whole project block is hidden.
                    if (projects == null || projects.isEmpty()) {
                        binding.companyProjectView.root.visibility = View.GONE
                        return
                    }
                    binding.companyProjectView.root.visibility = View.VISIBLE
                    // Cards are rebuilt from scratch, so a repeated reply never duplicates them.
                    binding.companyProjectView.projectList.removeAllViews()
                    for (project in projects) {
                        val itemView = LayoutInflater.from(context).inflate(R.layout.item_kanban_company_project, null)
                        val title = itemView.findViewById<TextView>(R.id.title)
                        val count = itemView.findViewById<TextView>(R.id.count)
                        val tvName = itemView.findViewById<TextView>(R.id.name)
                        val ivAvatar = itemView.findViewById<ImageView>(R.id.avatar)
                        val tvDate = itemView.findViewById<TextView>(R.id.date)
                        val taskView = itemView.findViewById<LinearLayout>(R.id.task_view)
                        val noTaskView = itemView.findViewById<TextView>(R.id.no_task_view)
                        // 查看此项目看板
                        val toKanban = itemView.findViewById<TextView>(R.id.to_detail)
                        title.text = "#" + project.projectid + " " + project.name
                        count.text = project.gt10count.toString() + "人"
                        tvDate.text = DateUtils.format(project.startdate, "yyyy.MM.dd") + " - " +
                                DateUtils.format(project.enddate, "yyyy.MM.dd")
                        // A project with no responsible user shows 无, and loadAvatar is not called
                        // for it.
                        if (project.respuser == null) {
                            tvName.text = "无"
                        } else {
                            tvName.text = project.respuser?.nickname
                            Utils.loadAvatar(context, ivAvatar, project.respuser?.avatar)
                        }
                        // Only baseimportanttask is drawn; when it is null, the no-task hint
                        // replaces the task container.
                        val task = project.baseimportanttask
                        if (task == null) {
                            taskView.visibility = View.GONE
                            noTaskView.visibility = View.VISIBLE
                        } else {
                            taskView.visibility = View.VISIBLE
                            noTaskView.visibility = View.GONE
                            taskView.removeAllViews()
                            updateProjectTaskView(task, taskView)
                        }
                        // Each card's button opens that project's own kanban through
                        // Utils.openKanban, using its id and name.
                        toKanban.setOnClickListener {
                            Utils.openKanban(
                                context,
                                project.projectid,
                                project.name
                            )
                        }
                        binding.companyProjectView.projectList.addView(itemView)
                    }
                }
            })
    }

    /**
     * 历史云盘列表
     */
    private fun getHistoryCloudList() {
        // After unsubscribing it does nothing when no report is selected, so callers may call it
        // without checking. The report id, not projectId, chooses the data.
        unsubscribe(historyCloudSubscription)
        if (cloudHistoryDate != null) {
            historyCloudSubscription = ApiManager.getInstance()
                .getHistoryCloud(cloudHistoryDate!!.statclouddiskreportid, object : SingleDataCallback<HistoryCloud>() {
                    override fun onSuccess(t: HistoryCloud?) {
                        // The lists are cleared before the body is inspected, so a null or empty
                        // report never keeps rows from an earlier period.
                        cloudUsers.clear()
                        cloudShowUsers.clear()
                        if (t == null) {
                            // A missing report zeroes the three counters rather than keeping the
                            // older figures.
                            updateCloudStat(reset = true)
                            binding.cloudStatLayout.cloudUserView.visibility = View.GONE
                            return
                        }
                        // Counters come from statinfo; the creator rows come from
                        // statgroupbyuseridinfo, using the same first-maxShowCount rule.
                        updateCloudStat(t.statinfo)
                        if (t.statgroupbyuseridinfo.isNullOrEmpty()) {
                            binding.cloudStatLayout.cloudUserView.visibility = View.GONE
                        } else {
                            binding.cloudStatLayout.cloudUserView.visibility = View.VISIBLE
                            val users = t.statgroupbyuseridinfo!!
                            cloudUsers.addAll(users)
                            if (users.size > maxShowCount) {
                                cloudShowUsers.addAll(users.subList(0, maxShowCount))
                            } else {
                                cloudShowUsers.addAll(users)
                            }
                            updateCloudUserView()
                        }
                    }
                })
        }
    }

    /**
     * 历史进度
     */
    private fun getHistoryJinduList() {
        // Loads the chosen progress report by its stattaskreportid; it skips the request when no
        // report is selected.
        unsubscribe(historyJinduSubscription)
        if (jinduHistoryDate != null) {
            historyJinduSubscription = ApiManager.getInstance()
                .getHistoryKanbanTask(jinduHistoryDate!!.stattaskreportid, object : SingleDataCallback<HistoryTask>() {
                    override fun onSuccess(historyTask: HistoryTask?) {
                        // All six lists are emptied up front, so switching periods can never mix
                        // tasks from two reports.
                        jinduUsers.clear()
                        jinduShowUsers.clear()
                        jinduRuningTasks.clear()
                        jinduShowRuningTasks.clear()
                        jinduDoneTasks.clear()
                        jinduShowDoneTasks.clear()
                        if (historyTask == null) {
                            // A null report zeroes every counter and hides all three lists.
                            updateJinduStat(reset = true)
                            binding.jinduGuanliView.jinduUserView.visibility = View.GONE
                            binding.jinduGuanliView.jinduRunningTaskView.visibility = View.GONE
                            binding.jinduGuanliView.jinduDoneTaskView.visibility = View.GONE
                            return
                        }
                        // The overdue breakdowns are stored before updateJinduStat binds its click
                        // handlers, and those handlers read these fields when tapped.
                        jinduAnShiWanChengStats = historyTask.finishontimegroupbyuseridinfo
                        jinduYuQiWeiWanChengStats = historyTask.overduenofinishgroupbyuseridinfo
                        jinduYuQiWeiWanChengTasks = historyTask.overduenofinishtaskinfo
                        jinduYuQiWeiZhiXingStats = historyTask.overduenostartgroupbyuseridinfo
                        jinduYuQiWeiZhiXingTasks = historyTask.overduenostarttaskinfo
                        updateJinduStat(historyTask.statinfo)

                        // 成员任务情况统计
                        if (historyTask.overduegroupbyuseridstatinfo.isNullOrEmpty()) {
                            binding.jinduGuanliView.jinduUserView.visibility = View.GONE
                        } else {
                            binding.jinduGuanliView.jinduUserView.visibility = View.VISIBLE
                            val users = historyTask.overduegroupbyuseridstatinfo!!
                            jinduUsers.addAll(users)
                            if (users.size > maxShowCount) {
                                jinduShowUsers.addAll(users.subList(0, maxShowCount))
                            } else {
                                jinduShowUsers.addAll(users)
                            }
                            updateJinduUserView()
                        }

                        // 个人名下未完成的任务总数
                        if (historyTask.doingtasklistinfo.isNullOrEmpty()) {
                            binding.jinduGuanliView.jinduRunningTaskView.visibility = View.GONE
                        } else {
                            binding.jinduGuanliView.jinduRunningTaskView.visibility = View.VISIBLE
                            val tasks = historyTask.doingtasklistinfo!!
                            jinduRuningTasks.addAll(tasks)
                            if (tasks.size > maxShowCount) {
                                jinduShowRuningTasks.addAll(tasks.subList(0, maxShowCount))
                            } else {
                                jinduShowRuningTasks.addAll(tasks)
                            }
                            updateJinduRunningTaskView()
                        }

                        // 个人名下已完成的任务总数
                        if (historyTask.finishtaskinfo.isNullOrEmpty()) {
                            binding.jinduGuanliView.jinduDoneTaskView.visibility = View.GONE
                        } else {
                            binding.jinduGuanliView.jinduDoneTaskView.visibility = View.VISIBLE
                            val tasks = historyTask.finishtaskinfo!!
                            jinduDoneTasks.addAll(tasks)
                            if (tasks.size > maxShowCount) {
                                jinduShowDoneTasks.addAll(tasks.subList(0, maxShowCount))
                            } else {
                                jinduShowDoneTasks.addAll(tasks)
                            }
                            updateJinduDoneTaskView()
                        }
                    }
                })
        }
    }

    /**
     * 历史工单
     */
    private fun getHistoryTodoList() {
        // Loads the chosen work-order period's detail by its stattodolistid; it skips the request
        // when no period is selected.
        unsubscribe(historyTodoSubscription)
        if (todoHistoryDate != null) {
            historyTodoSubscription = ApiManager.getInstance()
                .getKanbanTodoHistoryDetail(
                    todoHistoryDate!!.stattodolistid,
                    object : SingleDataCallback<TodoHistoryDetail>() {
                        override fun onSuccess(todoHistoryDetail: TodoHistoryDetail?) {
                            todoUsers.clear()
                            todoShowUsers.clear()

                            // 成员工单情况统计
                            val groupbyuseridinfo = todoHistoryDetail?.groupbyuseridinfo
                            // A null detail and an empty member list are handled alike: the empty
                            // hint shows and the member list hides.
                            if (groupbyuseridinfo == null || groupbyuseridinfo.isEmpty()) {
                                binding.todoView.todoEmptyView.visibility = View.VISIBLE
                                binding.todoView.todoUserView.visibility = View.GONE
                            } else {
                                binding.todoView.todoEmptyView.visibility = View.GONE
                                binding.todoView.todoUserView.visibility = View.VISIBLE
                                todoUsers.addAll(groupbyuseridinfo)
                                if (groupbyuseridinfo.size > maxShowCount) {
                                    todoShowUsers.addAll(groupbyuseridinfo.subList(0, maxShowCount))
                                } else {
                                    todoShowUsers.addAll(groupbyuseridinfo)
                                }
                                updateTodoUserView()
                            }
                        }
                    })
        }
    }

    /**
     * 历史进度-月
     */
    private fun getJinduHistoryMonthDate() {
        unsubscribe(jinduHistoryMonthDateSubscription)
        jinduHistoryMonthDateSubscription = ApiManager.getInstance()
            .getKanbanTaskHistoryDate(projectId, 1, object : ListDataCallback<HistoryDate>() {
                override fun onSuccess(list: List<HistoryDate>?) {
                    if (list != null && !list.isEmpty()) {
                        jinduHistoryDate = list[0]
                        updateJinduHistoryDate()
                        jinduHistoryMonthDateList.addAll(list)
                        getHistoryJinduList()
                    }
                }
            })
    }

    /**
     * 历史进度-周
     */
    private fun getJinduHistoryWeekDate() {
        unsubscribe(jinduHistoryWeekDateSubscription)
        jinduHistoryWeekDateSubscription = ApiManager.getInstance()
            .getKanbanTaskHistoryDate(projectId, 0, object : ListDataCallback<HistoryDate>() {
                override fun onSuccess(list: List<HistoryDate>?) {
                    if (list != null && !list.isEmpty()) {
                        jinduHistoryWeekDateList.addAll(list)
                    }
                }
            })
    }

    /**
     * 减分记录
     */
    private fun getReduceScoreList(userId: Int, startTime: String?, endTime: String?) {
        // Mirrors getAddScoreList for deduction records, filling the negative-record block.
        unsubscribe(reduceScoreSubscription)
        reduceScoreSubscription = ApiManager.getInstance()
            .reduceScoreList(projectId, userId, startTime, endTime, object : ListDataCallback<Work>() {
                override fun onSuccess(list: List<Work>?) {
                    if (list == null || list.isEmpty()) {
                        binding.scoreView.badWorkView.visibility = View.GONE
                    } else {
                        binding.scoreView.badWorkView.visibility = View.VISIBLE
                        binding.scoreView.badWorkList.removeAllViews()
                        var index = 0
                        for (work in list) {
                            addWorkItem(binding.scoreView.badWorkList, work, index)
                            index++
                        }
                    }
                }
            })
    }

    /**
     * Stores the work-order history dates and pre-selects the first one, but loads no detail. The
     * section opens on the yesterday tab, and the month tab handler reselects index 0 and loads
     * the detail itself.
     */
    private fun getTodoHistoryMonthDate() {
        unsubscribe(todoHistoryMonthDateSubscription)
        todoHistoryMonthDateSubscription = ApiManager.getInstance()
            .getKanbanTodoHistory(projectId, object : ListDataCallback<HistoryDate>() {
                override fun onSuccess(list: List<HistoryDate>?) {
                    if (list != null && !list.isEmpty()) {
                        todoHistoryDate = list[0]
                        todoHistoryDateList.addAll(list)
                    }
                }
            })
    }

    /**
     * 工单
     */
    private fun getTodoStat() {
        unsubscribe(todoSubscription)
        todoSubscription = ApiManager.getInstance()
            .getKanbanTodoStat(projectId, todoDateType, object : ListDataCallback<User>() {
                override fun onSuccess(list: List<User>?) {
                    todoUsers.clear()
                    todoShowUsers.clear()
                    if (list == null || list.isEmpty()) {
                        binding.todoView.todoEmptyView.visibility = View.VISIBLE
                        binding.todoView.todoUserView.visibility = View.GONE
                        return
                    }
                    binding.todoView.todoEmptyView.visibility = View.GONE
                    binding.todoView.todoUserView.visibility = View.VISIBLE
                    todoUsers.addAll(list)
                    if (list.size > maxShowCount) {
                        todoShowUsers.addAll(list.subList(0, maxShowCount))
                    } else {
                        todoShowUsers.addAll(list)
                    }
                    updateTodoUserView()
                }
            })
    }

    /**
     * Fetches deviation counts. currenttype2 feeds the progress-deviation label and alltype2 the
     * total-deviation label, and the Stat is kept so the click handlers in init can test them.
     */
    private fun getYujing() {
        unsubscribe(yujingSubscription)
        yujingSubscription = ApiManager.getInstance()
            .getKanbanYujing(projectId, object : SingleDataCallback<Stat>() {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(t: Stat?) {
                    if (t == null) {
                        return
                    }
                    stat = t
                    binding.overviewView.currentDeviation.text = "进度偏差：" + t.currenttype2.toString() + "个"
                    binding.overviewView.totalDeviation.text = "总偏差：" + t.alltype2.toString() + "个"
                }
            })
    }

    /**
     * Runs once from onCreate. It reads the user and projectId, sets the company titles, binds
     * every tab, arrow and button, sets up the history-date overlay, starts the initial requests,
     * and finally fills the date labels.
     */
    private fun init() {
        user = DatabaseHelper.getInstance().findUser()
        projectId = PreferencesHelper.getInstance().projectId
        binding.cloudStatLayout.cloudTitle.text = "公司动态"
        binding.cloudStatLayout.cloudExtraView.visibility = View.GONE
        binding.cloudStatLayout.cloudExtraLayout.visibility = View.GONE
        binding.jinduGuanliView.jinduTitle.text = "任务完成情况"
        binding.jinduGuanliView.jinduUserTitle.text = "个人任务情况统计"
        binding.jinduGuanliView.jinduHistoryDateButton.setOnClickListener {
            // Chooses which progress date list the overlay will show: the month tab (jinduDateType
            // 1) opens type 6 and the week tab (0) opens type 7.
            historyDateType = if (jinduDateType == 1) {
                6
            } else {
                7
            }
            if (jinduHistoryDate == null) {
                showToast("暂无往期数据")
            } else {
                showHistoryDateView()
            }
        }
        // Month tab, ignored when already active. It restyles both tabs and collapses all three
        // arrows. It then either selects the newest month report and reloads, or, with no month
        // dates, clears the selection and the overdue data and hides the three lists. The summary
        // counters are not rewritten in that empty branch.
        binding.jinduGuanliView.jinduMonthTab.setOnClickListener {
            if (jinduDateType == 1) {
                return@setOnClickListener
            }
            jinduDateType = 1
            binding.jinduGuanliView.jinduMonthTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
            binding.jinduGuanliView.jinduMonthTab.setTextColor(Color.parseColor("#1E1F20"))
            binding.jinduGuanliView.jinduWeekTab.setBackgroundResource(0)
            binding.jinduGuanliView.jinduWeekTab.setTextColor(Color.parseColor("#7C7C7C"))
            // Arrows are set back to the collapsed icon because the reload below refills the shown
            // lists with at most maxShowCount items.
            resetArrowOrientation(binding.jinduGuanliView.jinduListArrow)
            resetArrowOrientation(binding.jinduGuanliView.jinduDoneTaskListArrow)
            resetArrowOrientation(binding.jinduGuanliView.jinduRunningTaskListArrow)
            if (jinduHistoryMonthDateList.isNotEmpty()) {
                jinduHistoryDate = jinduHistoryMonthDateList[0]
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
                binding.jinduGuanliView.jinduUserView.visibility = View.GONE
                binding.jinduGuanliView.jinduRunningTaskView.visibility = View.GONE
                binding.jinduGuanliView.jinduDoneTaskView.visibility = View.GONE
            }
        }
        // Week tab: the same steps as the month tab, using jinduHistoryWeekDateList and
        // jinduDateType 0.
        binding.jinduGuanliView.jinduWeekTab.setOnClickListener {
            if (jinduDateType == 0) {
                return@setOnClickListener
            }
            jinduDateType = 0
            binding.jinduGuanliView.jinduMonthTab.setBackgroundResource(0)
            binding.jinduGuanliView.jinduMonthTab.setTextColor(Color.parseColor("#7C7C7C"))
            binding.jinduGuanliView.jinduWeekTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
            binding.jinduGuanliView.jinduWeekTab.setTextColor(Color.parseColor("#1E1F20"))
            resetArrowOrientation(binding.jinduGuanliView.jinduListArrow)
            resetArrowOrientation(binding.jinduGuanliView.jinduDoneTaskListArrow)
            resetArrowOrientation(binding.jinduGuanliView.jinduRunningTaskListArrow)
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
                binding.jinduGuanliView.jinduUserView.visibility = View.GONE
                binding.jinduGuanliView.jinduRunningTaskView.visibility = View.GONE
                binding.jinduGuanliView.jinduDoneTaskView.visibility = View.GONE
            }
        }
        // Expand and collapse toggle. A shown list longer than maxShowCount means the section is
        // expanded, so the tap cuts it to the first maxShowCount entries and scrolls back if the
        // section's top has slipped under the title bar. Otherwise the tap shows the full list.
        // With 10 members: 6 shown, a tap shows 10 with the up arrow, another tap returns to 6.
        binding.jinduGuanliView.jinduListArrow.setOnClickListener {
            if (jinduShowUsers.size > maxShowCount) {
                jinduShowUsers.clear()
                jinduShowUsers.addAll(jinduUsers.subList(0, maxShowCount))
                binding.jinduGuanliView.jinduListArrow.setImageResource(R.drawable.ic_kanban_arrow_down)
                scrollToPlateTopIfNeed(binding.jinduGuanliView.jinduUserView)
            } else {
                jinduShowUsers.clear()
                jinduShowUsers.addAll(jinduUsers)
                binding.jinduGuanliView.jinduListArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
            }
            updateJinduUserView()
        }
        // The same toggle for unfinished tasks.
        binding.jinduGuanliView.jinduRunningTaskListArrow.setOnClickListener {
            if (jinduShowRuningTasks.size > maxShowCount) {
                jinduShowRuningTasks.clear()
                jinduShowRuningTasks.addAll(jinduRuningTasks.subList(0, maxShowCount))
                binding.jinduGuanliView.jinduRunningTaskListArrow.setImageResource(R.drawable.ic_kanban_arrow_down)
                scrollToPlateTopIfNeed(binding.jinduGuanliView.jinduRunningTaskView)
            } else {
                jinduShowRuningTasks.clear()
                jinduShowRuningTasks.addAll(jinduRuningTasks)
                binding.jinduGuanliView.jinduRunningTaskListArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
            }
            updateJinduRunningTaskView()
        }
        // The same toggle for finished tasks.
        binding.jinduGuanliView.jinduDoneTaskListArrow.setOnClickListener {
            if (jinduShowDoneTasks.size > maxShowCount) {
                jinduShowDoneTasks.clear()
                jinduShowDoneTasks.addAll(jinduDoneTasks.subList(0, maxShowCount))
                binding.jinduGuanliView.jinduDoneTaskListArrow.setImageResource(R.drawable.ic_kanban_arrow_down)
                scrollToPlateTopIfNeed(binding.jinduGuanliView.jinduDoneTaskView)
            } else {
                jinduShowDoneTasks.clear()
                jinduShowDoneTasks.addAll(jinduDoneTasks)
                binding.jinduGuanliView.jinduDoneTaskListArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
            }
            updateJinduDoneTaskView()
        }
        // 进度偏差指标
        binding.overviewView.currentDeviation.setOnClickListener {
            // Taps are ignored until getYujing has delivered a non-null Stat.
            if (stat == null) {
                return@setOnClickListener
            }
            if (stat?.currenttype2!! > 0) {
                // Opens the deviation screen only when the current count is positive; a count of
                // zero gives a toast.
                Utils.startPianchaActivity(this, 2, projectId = projectId)
            } else {
                showToast("当前暂无偏差")
            }
        }
        // 总偏差指标
        binding.overviewView.totalDeviation.setOnClickListener {
            if (stat == null) {
                return@setOnClickListener
            }
            if (stat?.alltype2!! > 0) {
                // Total-deviation variant: the same screen with the extra true argument, again
                // only for a positive count.
                Utils.startPianchaActivity(this, 2, true, projectId)
            } else {
                showToast("当前暂无偏差")
            }
        }
        binding.todoView.todoYesterdayTab.setOnClickListener {
            if (todoDateType == 0) {
                return@setOnClickListener
            }
            todoDateType = 0
            binding.todoView.todoYesterdayTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
            binding.todoView.todoYesterdayTab.setTextColor(Color.parseColor("#1E1F20"))
            binding.todoView.todoMonthTab.setBackgroundResource(0)
            binding.todoView.todoMonthTab.setTextColor(Color.parseColor("#7C7C7C"))
            binding.todoView.todoAllTab.setBackgroundResource(0)
            binding.todoView.todoAllTab.setTextColor(Color.parseColor("#7C7C7C"))
            binding.todoView.todoAllHint.visibility = View.GONE
            binding.todoView.todoYesterdayHint.visibility = View.VISIBLE
            binding.todoView.todoHistoryDateButton.visibility = View.GONE
            binding.todoView.todoDownload.visibility = View.GONE
            binding.todoView.todoDate.text = yesterday
            resetArrowOrientation(binding.todoView.todoListArrow)
            getTodoStat()
        }
        binding.todoView.todoMonthTab.setOnClickListener {
            if (todoDateType == 1) {
                return@setOnClickListener
            }
            todoDateType = 1
            binding.todoView.todoYesterdayTab.setBackgroundResource(0)
            binding.todoView.todoYesterdayTab.setTextColor(Color.parseColor("#7C7C7C"))
            binding.todoView.todoMonthTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
            binding.todoView.todoMonthTab.setTextColor(Color.parseColor("#1E1F20"))
            binding.todoView.todoAllTab.setBackgroundResource(0)
            binding.todoView.todoAllTab.setTextColor(Color.parseColor("#7C7C7C"))
            binding.todoView.todoAllHint.visibility = View.GONE
            binding.todoView.todoYesterdayHint.visibility = View.GONE
            binding.todoView.todoHistoryDateButton.visibility = View.VISIBLE
            binding.todoView.todoDownload.visibility = View.VISIBLE
            resetArrowOrientation(binding.todoView.todoListArrow)
            if (todoHistoryDateList.isNotEmpty()) {
                todoHistoryDate = todoHistoryDateList[0]
                updateTodoHistoryDate()
                getHistoryTodoList()
            } else {
                binding.todoView.todoEmptyView.visibility = View.VISIBLE
                binding.todoView.todoUserView.visibility = View.GONE
            }
        }
        binding.todoView.todoAllTab.setOnClickListener {
            if (todoDateType == 2) {
                return@setOnClickListener
            }
            todoDateType = 2
            binding.todoView.todoYesterdayTab.setBackgroundResource(0)
            binding.todoView.todoYesterdayTab.setTextColor(Color.parseColor("#7C7C7C"))
            binding.todoView.todoMonthTab.setBackgroundResource(0)
            binding.todoView.todoMonthTab.setTextColor(Color.parseColor("#7C7C7C"))
            binding.todoView.todoAllTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
            binding.todoView.todoAllTab.setTextColor(Color.parseColor("#1E1F20"))
            binding.todoView.todoAllHint.visibility = View.VISIBLE
            binding.todoView.todoYesterdayHint.visibility = View.GONE
            binding.todoView.todoHistoryDateButton.visibility = View.GONE
            binding.todoView.todoDownload.visibility = View.GONE
            binding.todoView.todoDate.text = dateOfAll
            resetArrowOrientation(binding.todoView.todoListArrow)
            getTodoStat()
        }
        // Opens the overlay with the work-order dates, or shows a toast when no date was ever
        // received.
        binding.todoView.todoHistoryDateButton.setOnClickListener {
            historyDateType = 8
            if (todoHistoryDate == null) {
                showToast("暂无往期数据")
            } else {
                showHistoryDateView()
            }
        }
        binding.todoView.todoDownload.setOnClickListener {
            if (todoHistoryDate == null) {
                showToast("暂无下载数据")
            } else {
                Utils.requestDownloadPermission(
                    this@CompanyKanbanActivity,
                    permissionManager,
                    TodoDownloadHandler(this@CompanyKanbanActivity)
                )
            }
        }
        // The same expand and collapse toggle for work-order members.
        binding.todoView.todoListArrow.setOnClickListener {
            if (todoShowUsers.size > maxShowCount) {
                todoShowUsers.clear()
                todoShowUsers.addAll(todoUsers.subList(0, maxShowCount))
                binding.todoView.todoListArrow.setImageResource(R.drawable.ic_kanban_arrow_down)
                scrollToPlateTopIfNeed(binding.todoView.todoUserView)
            } else {
                todoShowUsers.clear()
                todoShowUsers.addAll(todoUsers)
                binding.todoView.todoListArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
            }
            updateTodoUserView()
        }
        // Tapping the score overlay's background hides it; member rows in updateTodoUserView show
        // it.
        binding.scoreView.root.setOnClickListener { binding.scoreView.root.visibility = View.GONE }
        // Tapping the overlay layout hides it without changing the current selection; picks from
        // the list go through the adapter listener.
        binding.historyDateLayout.setOnClickListener { v -> v.visibility = View.GONE }
        // Opens the overlay with the cloud report dates (type 5), or shows a toast when none
        // arrived.
        binding.cloudStatLayout.cloudHistoryDateButton.setOnClickListener {
            historyDateType = 5
            if (cloudHistoryDate == null) {
                showToast("暂无往期数据")
            } else {
                showHistoryDateView()
            }
        }
        // Switching back to the history tab (0) reselects the newest report and reloads it.
        // Without report dates, the counters are zeroed, the date label is blanked and the creator
        // list is hidden.
        binding.cloudStatLayout.cloudHistoryTab.setOnClickListener {
            if (cloudDateType == 0) {
                return@setOnClickListener
            }
            cloudDateType = 0
            binding.cloudStatLayout.cloudHistoryTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
            binding.cloudStatLayout.cloudHistoryTab.setTextColor(Color.parseColor("#1E1F20"))
            binding.cloudStatLayout.cloudAllTab.setBackgroundResource(0)
            binding.cloudStatLayout.cloudAllTab.setTextColor(Color.parseColor("#7C7C7C"))
            binding.cloudStatLayout.cloudHistoryDateButton.visibility = View.VISIBLE
            resetArrowOrientation(binding.cloudStatLayout.cloudListArrow)
            if (cloudHistoryDateList.isNotEmpty()) {
                cloudHistoryDate = cloudHistoryDateList[0]
                updateCloudHistoryDate()
                getHistoryCloudList()
            } else {
                updateCloudStat(reset = true)
                updateCloudHistoryDate()
                binding.cloudStatLayout.cloudUserView.visibility = View.GONE
            }
        }
        // All-time tab (1): the date label switches to start-date-to-now, because
        // updateCloudHistoryDate reads cloudDateType; then the totals and creators reload.
        binding.cloudStatLayout.cloudAllTab.setOnClickListener {
            if (cloudDateType == 1) {
                return@setOnClickListener
            }
            cloudDateType = 1
            binding.cloudStatLayout.cloudHistoryTab.setBackgroundResource(0)
            binding.cloudStatLayout.cloudHistoryTab.setTextColor(Color.parseColor("#7C7C7C"))
            binding.cloudStatLayout.cloudAllTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
            binding.cloudStatLayout.cloudAllTab.setTextColor(Color.parseColor("#1E1F20"))
            binding.cloudStatLayout.cloudHistoryDateButton.visibility = View.GONE
            resetArrowOrientation(binding.cloudStatLayout.cloudListArrow)
            updateCloudHistoryDate()
            getCloudStat()
        }
        // The same expand and collapse toggle for cloud creators.
        binding.cloudStatLayout.cloudListArrow.setOnClickListener {
            if (cloudShowUsers.size > maxShowCount) {
                cloudShowUsers.clear()
                cloudShowUsers.addAll(cloudUsers.subList(0, maxShowCount))
                binding.cloudStatLayout.cloudListArrow.setImageResource(R.drawable.ic_kanban_arrow_down)
                scrollToPlateTopIfNeed(binding.cloudStatLayout.cloudUserView)
            } else {
                cloudShowUsers.clear()
                cloudShowUsers.addAll(cloudUsers)
                binding.cloudStatLayout.cloudListArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
            }
            updateCloudUserView()
        }

        historyDateAdapter = HistoryDateAdapter(this, adapterData)
        // One listener serves every overlay use. It hides the overlay and, for the current
        // historyDateType, applies the tapped date only when its report id differs from the
        // current one, then updates the label and reloads. Tapping the date already selected just
        // closes the overlay.
        historyDateAdapter?.setOnItemClickedListener { historyDate ->
            binding.historyDateLayout.visibility = View.GONE
            when (historyDateType) {
                5 -> {
                    if (cloudHistoryDate == null
                        || historyDate.statclouddiskreportid != cloudHistoryDate!!.statclouddiskreportid
                    ) {
                        cloudHistoryDate = historyDate
                        updateCloudHistoryDate()
                        getHistoryCloudList()
                    }
                }

                // Month and week share one branch because both compare stattaskreportid and reload
                // through getHistoryJinduList.
                6, 7 -> {
                    if (jinduHistoryDate == null
                        || historyDate.stattaskreportid != jinduHistoryDate!!.stattaskreportid
                    ) {
                        jinduHistoryDate = historyDate
                        updateJinduHistoryDate()
                        getHistoryJinduList()
                    }
                }

                8 -> if (todoHistoryDate == null
                    || historyDate.stattodolistid != todoHistoryDate!!.stattodolistid
                ) {
                    todoHistoryDate = historyDate
                    updateTodoHistoryDate()
                    getHistoryTodoList()
                }
            }
        }
        binding.historyDateList.adapter = historyDateAdapter
        binding.historyDateList.layoutManager = LinearLayoutManager(this)
        // The initial requests start one after another without waiting for each other's replies,
        // and each callback writes only its own section's fields and views.
        getBaseInfo()
        getYujing()
        getTodoStat()
        getTodoHistoryMonthDate()
        getJinduHistoryMonthDate()
        getJinduHistoryWeekDate()
        getCloudHistoryDate()
        getCompanyProjectList()
        // The all-time work-order label, built from the app start date.
        dateOfAll = DateUtils.format(AppDates.startDate(), "yyyy.MM.dd") + " - 至今"
        // Calendar.add moves back one day across month and year boundaries. MONTH is zero-based,
        // hence the +1, and month and day pass through Utils.padTwoDigits before being joined with
        // dots.
        val c = Calendar.getInstance()
        c.add(Calendar.DAY_OF_MONTH, -1)
        val y = c[Calendar.YEAR]
        val m = c[Calendar.MONTH] + 1
        val d = c[Calendar.DAY_OF_MONTH]
        val mStr = Utils.padTwoDigits(m)
        val dStr = Utils.padTwoDigits(d)
        yesterday = "$y.$mStr.$dStr"
        // The work-order section opens on the yesterday tab, so its label starts with this date.
        binding.todoView.todoDate.text = yesterday
    }

    /**
     * Sets only the collapsed icon; it changes neither visibility nor the lists.
     */
    private fun resetArrowOrientation(view: ImageView) {
        view.setImageResource(R.drawable.ic_kanban_arrow_down)
    }

    /**
     * Scrolls the page up only when the target's top, in window coordinates, lies above the bottom
     * of the title bar. Example: top at 40, title bar 120 tall and scrollY 500 give a diff of 80
     * and a new scrollY of 420, which moves the target down by 80 pixels.
     */
    private fun scrollToPlateTopIfNeed(targetView: View) {
        val location = IntArray(2)
        targetView.getLocationInWindow(location)
        val targetTop = location[1]
        // The title bar's height stands in for its bottom edge, which matches window coordinates
        // only while the bar starts at the window's top.
        val parentBottom = binding.titleBar.height
        if (targetTop < parentBottom) {
            val diff = parentBottom - targetTop
            val currentY = binding.scrollView.scrollY
            val newY = currentY - diff
            binding.scrollView.scrollTo(0, newY)
        }
    }

    /**
     * Copies the date list for historyDateType into adapterData, refreshes the adapter and shows
     * the overlay; any other type value leaves the list empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showHistoryDateView() {
        adapterData.clear()
        when (historyDateType) {
            5 -> adapterData.addAll(cloudHistoryDateList)
            6 -> adapterData.addAll(jinduHistoryMonthDateList)
            7 -> adapterData.addAll(jinduHistoryWeekDateList)
            8 -> adapterData.addAll(todoHistoryDateList)
        }
        historyDateAdapter?.notifyDataSetChanged()
        binding.historyDateLayout.visibility = View.VISIBLE
    }

    /**
     * The label depends on cloudDateType. The history tab shows the chosen report's start and end,
     * or a blank when none is chosen; the all-time tab shows the app start date to now.
     */
    @SuppressLint("SetTextI18n")
    private fun updateCloudHistoryDate() {
        if (cloudDateType == 0) {
            if (cloudHistoryDate == null) {
                binding.cloudStatLayout.cloudDate.text = ""
            } else {
                binding.cloudStatLayout.cloudDate.text = DateUtils.format(cloudHistoryDate!!.startdate, "yyyy.MM.dd") + " - " +
                        DateUtils.format(cloudHistoryDate!!.enddate, "yyyy.MM.dd")
            }
        } else {
            binding.cloudStatLayout.cloudDate.text = DateUtils.format(AppDates.startDate(), "yyyy.MM.dd") + " - 至今"
        }
    }

    /**
     * Writes the three cloud counters. reset or a null item shows 0 for each, so
     * updateCloudStat(reset = true) and updateCloudStat() both zero them.
     */
    @SuppressLint("SetTextI18n")
    private fun updateCloudStat(item: Pojo? = null, reset: Boolean = false) {
        binding.cloudStatLayout.cloudDiskCount.text = (if (reset || item == null) 0 else item.clouddiskcount).toString() + "个"
        binding.cloudStatLayout.cloudFileCount.text = (if (reset || item == null) 0 else item.filecount).toString() + "个"
        binding.cloudStatLayout.cloudVisaCount.text = (if (reset || item == null) 0 else item.visacount).toString() + "个"
    }

    /**
     * Arrow visibility follows the full list's size, while rows come from the shown list. The
     * container is emptied first, so each call redraws from scratch.
     */
    @SuppressLint("InflateParams")
    private fun updateCloudUserView() {
        if (cloudUsers.size > maxShowCount) {
            binding.cloudStatLayout.cloudListArrow.visibility = View.VISIBLE
        } else {
            binding.cloudStatLayout.cloudListArrow.visibility = View.GONE
        }
        binding.cloudStatLayout.cloudUserList.removeAllViews()
        for (cloudUser in cloudShowUsers) {
            val itemView = LayoutInflater.from(this).inflate(R.layout.item_kanban_cloud_user, null)
            val avatar = itemView.findViewById<ImageView>(R.id.avatar)
            val nameTV = itemView.findViewById<TextView>(R.id.name)
            val v1 = itemView.findViewById<TextView>(R.id.count_1)
            val v2 = itemView.findViewById<TextView>(R.id.count_2)
            val v3 = itemView.findViewById<TextView>(R.id.count_3)
            // Cloud rows have only two figures, so the third count column is hidden.
            v3.visibility = View.GONE
            nameTV.text = cloudUser.resusername
            v1.text = cloudUser.counts.toString() + ""
            v2.text = cloudUser.filecount.toString() + ""
            Utils.loadAvatar(itemView.context, avatar, cloudUser.resuseravatar)
            binding.cloudStatLayout.cloudUserList.addView(itemView)
        }
    }

    /**
     * Draws finished-task rows; tapping a row opens that task's detail by taskid.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateJinduDoneTaskView() {
        if (jinduDoneTasks.size > maxShowCount) {
            binding.jinduGuanliView.jinduDoneTaskListArrow.visibility = View.VISIBLE
        } else {
            binding.jinduGuanliView.jinduDoneTaskListArrow.visibility = View.GONE
        }
        binding.jinduGuanliView.jinduDoneTaskList.removeAllViews()
        for (doneTask in jinduShowDoneTasks) {
            val itemView = LayoutInflater.from(this).inflate(R.layout.item_kanban_jindu_done_task, null)
            val avatar = itemView.findViewById<ImageView>(R.id.avatar)
            val nameTV = itemView.findViewById<TextView>(R.id.name)
            val titleTV = itemView.findViewById<TextView>(R.id.title)
            nameTV.text = doneTask.resusername
            titleTV.text = doneTask.title.toString()
            Utils.loadAvatar(this, avatar, doneTask.resuseravatar)
            itemView.setOnClickListener {
                Utils.startTaskDetailActivity(
                    this@CompanyKanbanActivity,
                    doneTask.taskid
                )
            }
            binding.jinduGuanliView.jinduDoneTaskList.addView(itemView)
        }
        // The count uses the full list, so with 9 finished tasks it reads 9 even while only 6 rows
        // are shown.
        binding.jinduGuanliView.jinduDoneTaskCount.text = "数量：" + jinduDoneTasks.size
    }

    /**
     * Shows the chosen progress period as start - end in yyyy.MM.dd, or a blank when none is
     * chosen.
     */
    @SuppressLint("SetTextI18n")
    private fun updateJinduHistoryDate() {
        if (jinduHistoryDate == null) {
            binding.jinduGuanliView.jinduDate.text = ""
        } else {
            binding.jinduGuanliView.jinduDate.text = DateUtils.format(jinduHistoryDate!!.startdate, "yyyy.MM.dd") + " - " +
                    DateUtils.format(jinduHistoryDate!!.enddate, "yyyy.MM.dd")
        }
    }

    /**
     * Draws unfinished-task rows from the shown slice, with the arrow and the count based on the
     * full list; tapping a row opens the task's detail.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateJinduRunningTaskView() {
        if (jinduRuningTasks.size > maxShowCount) {
            binding.jinduGuanliView.jinduRunningTaskListArrow.visibility = View.VISIBLE
        } else {
            binding.jinduGuanliView.jinduRunningTaskListArrow.visibility = View.GONE
        }
        binding.jinduGuanliView.jinduRunningTaskList.removeAllViews()
        for (runningTask in jinduShowRuningTasks) {
            val itemView = LayoutInflater.from(this).inflate(R.layout.item_kanban_jindu_running_task, null)
            val avatar = itemView.findViewById<ImageView>(R.id.avatar)
            val nameTV = itemView.findViewById<TextView>(R.id.name)
            val titleTV = itemView.findViewById<TextView>(R.id.title)
            val percentTV = itemView.findViewById<TextView>(R.id.percent)
            nameTV.text = runningTask.resusername
            titleTV.text = runningTask.title.toString()
            // Delayed tasks show 逾期 instead of a percentage. Otherwise the figure is planpercent
            // minus gongzhangpercent, floored at zero: 60 and 45 give 15%, while 40 and 55 give
            // 0%.
            if (runningTask.isdelay == 1) {
                percentTV.text = "逾期"
            } else {
                var percent = runningTask.planpercent - runningTask.gongzhangpercent
                if (percent < 0) {
                    percent = 0
                }
                percentTV.text = "$percent%"
            }
            Utils.loadAvatar(this, avatar, runningTask.resuseravatar)
            itemView.setOnClickListener {
                Utils.startTaskDetailActivity(
                    this@CompanyKanbanActivity,
                    runningTask.taskid
                )
            }
            binding.jinduGuanliView.jinduRunningTaskList.addView(itemView)
        }
        binding.jinduGuanliView.jinduRunningTaskCount.text = "数量：" + jinduRuningTasks.size
    }

    /**
     * The on-time rate is state3 out of allcount, rounded: 7 of 9 gives 77.78, shown as 78%.
     * reset, a null item or an allcount of 0 give 0%, which also avoids dividing by zero.
     */
    @SuppressLint("SetTextI18n")
    private fun updateJinduStat(item: Stat? = null, reset: Boolean = false) {
        val percent = if (reset || item == null || item.allcount == 0) {
            0
        } else {
            ((item?.state3 ?: 0) * 100f / item?.allcount!!).roundToInt()
        }
        binding.jinduGuanliView.onTimeRate.text = "任务按时完成率：$percent%"
        // Each counter falls back to 0 under the same reset-or-null rule.
        binding.jinduGuanliView.taskCount.text = "任务总数：" + (if (reset || item == null) 0 else item.allcount).toString() + "个"
        binding.jinduGuanliView.overdueUnfinishedCount.text = "逾期未完成任务：" + (if (reset || item == null) 0 else item.overduenofinishcount)
            .toString() + "个"
        binding.jinduGuanliView.overdueCount.text = "逾期总任务数：" + (if (reset || item == null) 0 else item.overduecount).toString() + "个"
        binding.jinduGuanliView.overdueNotStartedCount.text = "逾期未执行任务：" + (if (reset || item == null) 0 else item.overduenostartcount)
            .toString() + "个"
        binding.jinduGuanliView.notStartedCount.text = "未执行总任务数：" + (if (reset || item == null) 0 else item.nostartcount).toString() + "个"

        // 按时完成明细
        binding.jinduGuanliView.onTimeDetail.setOnClickListener {
            // The three detail listeners are rebound on every call and capture this call's item,
            // while the stat lists are read from the fields at tap time. Only the on-time detail
            // checks for an empty list first.
            if (jinduAnShiWanChengStats == null || jinduAnShiWanChengStats!!.isEmpty()) {
                showToast("暂无数据")
            } else {
                Utils.showStatDetail(
                    context, 0, item, jinduAnShiWanChengStats,
                    projectId = projectId
                )
            }
        }

        // 逾期未完成明细
        binding.jinduGuanliView.overdueUnfinishedDetail.setOnClickListener {
            // The overdue details are opened with their lists as stored, whether null, empty or
            // filled, and Utils.showStatDetail receives them unchanged.
            Utils.showStatDetail(
                context, 1, item,
                overdueUnfinishedStats = jinduYuQiWeiWanChengStats,
                overdueUnfinishedTasks = jinduYuQiWeiWanChengTasks,
                projectId = projectId
            )
        }

        // 逾期未执行明细
        binding.jinduGuanliView.overdueNotStartedDetail.setOnClickListener {
            Utils.showStatDetail(
                context, 2, item,
                overdueNotStartedStats = jinduYuQiWeiZhiXingStats,
                overdueNotStartedTasks = jinduYuQiWeiZhiXingTasks,
                projectId = projectId
            )
        }
    }

    /**
     * Draws one row per shown member with overdue counts and share; tapping a row opens that
     * member's overdue tasks.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateJinduUserView() {
        if (jinduUsers.size > maxShowCount) {
            binding.jinduGuanliView.jinduListArrow.visibility = View.VISIBLE
        } else {
            binding.jinduGuanliView.jinduListArrow.visibility = View.GONE
        }
        binding.jinduGuanliView.jinduUserList.removeAllViews()
        for (user in jinduShowUsers) {
            val itemView = LayoutInflater.from(this).inflate(R.layout.item_kanban_jindu_user, null)
            val avatar = itemView.findViewById<ImageView>(R.id.avatar)
            val nameTV = itemView.findViewById<TextView>(R.id.name)
            val v1 = itemView.findViewById<TextView>(R.id.count_1)
            val v2 = itemView.findViewById<TextView>(R.id.count_2)
            val v3 = itemView.findViewById<TextView>(R.id.count_3)
            val realView = itemView.findViewById<View>(R.id.real_view)
            nameTV.text = user.respname
            v1.text = user.overduenostartcount.toString() + ""
            v2.text = user.overduenofinishcount.toString() + ""
            // A member's overdue share, rounded: 3 overdue of 8 gives 37.5, shown as 38%; an
            // allcount of 0 shows 0%.
            v3.text = (if (user.allcount != 0) (user.overduecount.toFloat() / user.allcount * 100).roundToInt()
            else 0).toString() + "%"
            Utils.loadAvatar(this, avatar, user.respavatar)
            // Members with more than 3 overdue-not-started tasks get the bg_overdue_wait
            // background.
            if (user.overduenostartcount > 3) {
                realView.setBackgroundResource(R.drawable.bg_overdue_wait)
            } else {
                realView.setBackgroundResource(0)
            }
            itemView.setOnClickListener {
                // Members with no overdue task of either kind get a toast instead of the detail
                // screen.
                if (user.overduenostartcount <= 0 && user.overduenofinishcount <= 0) {
                    showToast("暂无数据")
                    return@setOnClickListener
                }
                // Builds the member's overdue-unfinished and overdue-not-started lists by matching
                // respuserid against the period's stored tasks; null stored lists give empty
                // lists.
                val yuqi_weichu_tasks: MutableList<Task> = ArrayList()
                if (jinduYuQiWeiWanChengTasks != null && !jinduYuQiWeiWanChengTasks!!.isEmpty()) {
                    for (task in jinduYuQiWeiWanChengTasks!!) {
                        if (task.respuserid == user.respuserid) {
                            yuqi_weichu_tasks.add(task)
                        }
                    }
                }
                val weichu_hiuqi_weikaishi_tasks: MutableList<Task> = ArrayList()
                if (jinduYuQiWeiZhiXingTasks != null && !jinduYuQiWeiZhiXingTasks!!.isEmpty()) {
                    for (task in jinduYuQiWeiZhiXingTasks!!) {
                        if (task.respuserid == user.respuserid) {
                            weichu_hiuqi_weikaishi_tasks.add(task)
                        }
                    }
                }
                val i = Intent(context, KanbanSomebodyTaskNewActivity::class.java)
                i.putExtra("name", user.respname)
                i.putExtra("all", user.allcount)
                i.putExtra("overdue", user.overduecount)
                // Task must implement Parcelable for these extras. data1 carries the unfinished
                // list and data2 the not-started list.
                i.putParcelableArrayListExtra("data1", yuqi_weichu_tasks as java.util.ArrayList<out Parcelable?>)
                i.putParcelableArrayListExtra(
                    "data2",
                    weichu_hiuqi_weikaishi_tasks as java.util.ArrayList<out Parcelable?>
                )
                startActivity(i)
            }
            binding.jinduGuanliView.jinduUserList.addView(itemView)
        }
    }

    /**
     * Renders one task card into parent. The progress bar and left-line colour come from the task,
     * and the key-task marker is hidden. The parent-task line and arrow appear only when
     * parenttask is set. Titles read #id followed by the title.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateProjectTaskView(task: Task, parent: LinearLayout) {
        val itemView = LayoutInflater.from(this).inflate(R.layout.item_kanban_current_task, null)
        val leftLine = itemView.findViewById<View>(R.id.left_line)
        val parentTask = itemView.findViewById<TextView>(R.id.parent_title)
        val fatherTask = itemView.findViewById<TextView>(R.id.self_title)
        val avatar = itemView.findViewById<RoundedImageView>(R.id.avatar)
        val name = itemView.findViewById<TextView>(R.id.name)
        val arrow = itemView.findViewById<ImageView>(R.id.child_task_arrow)
        itemView.findViewById<TextView>(R.id.key_task).visibility = View.GONE
        val taskProgressBar = itemView.findViewById<TaskProgressBar>(R.id.task_progress_bar)
        taskProgressBar.updateProgress(task)
        Utils.setTaskBackground(task, leftLine)
        if (task.parenttask == null) {
            parentTask.visibility = View.GONE
            arrow.visibility = View.GONE
        } else {
            parentTask.visibility = View.VISIBLE
            arrow.visibility = View.VISIBLE
            parentTask.text = "#" + task.parenttask!!.taskid + " " + task.parenttask!!.title
        }
        fatherTask.text = "#" + task.taskid + " " + task.title
        Utils.loadAvatar(itemView.context, avatar, task.resuseravatar)
        name.text = task.resusername
        parent.addView(itemView)
    }

    /**
     * Shows the chosen work-order period as start - end, or a blank when none is chosen.
     */
    @SuppressLint("SetTextI18n")
    private fun updateTodoHistoryDate() {
        if (todoHistoryDate == null) {
            binding.todoView.todoDate.text = ""
        } else {
            binding.todoView.todoDate.text = DateUtils.format(todoHistoryDate!!.startdate, "yyyy.MM.dd") + " - " +
                    DateUtils.format(todoHistoryDate!!.enddate, "yyyy.MM.dd")
        }
    }

    /**
     * Draws work-order member rows from the shown slice, with the arrow based on the full list's
     * size.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateTodoUserView() {
        if (todoUsers.size > maxShowCount) {
            binding.todoView.todoListArrow.visibility = View.VISIBLE
        } else {
            binding.todoView.todoListArrow.visibility = View.GONE
        }
        binding.todoView.todoUserList.removeAllViews()
        for (user in todoShowUsers) {
            val itemView = LayoutInflater.from(this).inflate(R.layout.item_kanban_todo_user, null)
            val avatar = itemView.findViewById<ImageView>(R.id.avatar)
            val name = itemView.findViewById<TextView>(R.id.name)
            val v1 = itemView.findViewById<TextView>(R.id.count_1)
            val v2 = itemView.findViewById<TextView>(R.id.count_2)
            val v3 = itemView.findViewById<TextView>(R.id.count_3)
            val v4 = itemView.findViewById<TextView>(R.id.count_4)
            name.text = user.nickname
            v1.text = user.nofinishcount.toString() + ""
            v2.text = user.finishcount.toString() + ""
            // The completion rate is finished over finished plus unfinished: 5 and 3 give 62.5,
            // shown as 63%; a total of 0 shows 0%.
            val total = user.finishcount + user.nofinishcount
            val percent = if (total != 0) {
                // 完成率 已完成工单量/总工单量
                (user.finishcount.toFloat() / total * 100).roundToInt()
            } else {
                0
            }
            v3.text = "$percent%"
            v4.text = user.score.toString() + ""
            Utils.loadAvatar(this, avatar, user.avatar)
            itemView.setOnClickListener {
                if (todoDateType == 1) {
                    binding.scoreView.root.visibility = View.VISIBLE
                    binding.scoreView.userName.text = user.nickname
                    binding.scoreView.score.text = user.score.toString() + ""
                    // Score colours: 95 and above, 85 up to below 95, and everything lower each
                    // get their own colour.
                    if (user.score >= 95) {
                        binding.scoreView.score.setTextColor(Color.parseColor("#77C285"))
                    } else if (user.score >= 85) {
                        binding.scoreView.score.setTextColor(Color.parseColor("#6286ED"))
                    } else {
                        binding.scoreView.score.setTextColor(Color.parseColor("#E56862"))
                    }
                    // The period goes to the score queries with dashes, unlike the dotted labels
                    // elsewhere.
                    val s1 = DateUtils.format(todoHistoryDate?.startdate, "yyyy-MM-dd")
                    val s2 = DateUtils.format(todoHistoryDate?.enddate, "yyyy-MM-dd")
                    // Both score lists load side by side for the tapped member, each under its own
                    // subscription, and each hides its block when empty.
                    getAddScoreList(user.userid, s1, s2)
                    getReduceScoreList(user.userid, s1, s2)
                }
            }
            binding.todoView.todoUserList.addView(itemView)
        }
    }

    /**
     * binding and context must be assigned before init, which reads both immediately and again
     * inside its listeners and callbacks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CompanyKanbanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this
        init()
    }

    /**
     * Passes all fifteen subscription fields to unsubscribe, the same call each get method uses
     * before replacing its field. Fields whose request never started are still null.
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
     * The light status bar mode is applied again on every resume, not only once at creation.
     */
    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightMode(this)
    }
}
