/*
 * Drives a project dashboard whose panels each load from their own ApiManager request and draw
 * into views reached through KanbanBinding. onCreate inflates the binding and calls init, which
 * reads the project id, fills the header dates, wires every click listener and starts each panel's
 * first requests. Every stored Subscription is passed to unsubscribe before its request is
 * replaced, and again in onDestroy. List panels keep a full list and a Show list capped at
 * maxShowCount; update…View methods draw the Show list and toggles swap between the two. One date
 * picker serves all history tabs: historyDateType is set before showHistoryDateView and read back
 * in onHistoryDateSelected.
 */
package com.nortetec.redhat.ui

import app.adapter.HistoryDateAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.nortetec.redhat.base.permission.PermissionCallback
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.CreatorStat
import com.nortetec.redhat.data.HistoryDate
import com.nortetec.redhat.data.KanbanCloudUser
import com.nortetec.redhat.data.KanbanTaskUser
import com.nortetec.redhat.data.KaoqinMonth
import com.nortetec.redhat.data.LingxingJixie
import com.nortetec.redhat.data.LingxingYonggong
import com.nortetec.redhat.data.QianzhengNoFinish
import com.nortetec.redhat.data.Stat
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.User
import com.nortetec.redhat.data.Work
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import app.binding.KanbanBinding
import app.common.formatDateTime
import rx.Subscription
import com.nortetec.redhat.data.HistoryCloud
import com.nortetec.redhat.data.HistoryLingxingJixie
import com.nortetec.redhat.data.HistoryTask
import com.nortetec.redhat.data.Pojo
import com.nortetec.redhat.data.HistoryLingxingYonggong
import com.nortetec.redhat.data.HistoryQianzheng
import com.nortetec.redhat.data.TodoHistoryDetail
import android.graphics.Color
import androidx.recyclerview.widget.LinearLayoutManager
import com.nortetec.redhat.helper.DatabaseHelper
import app.common.AppUtils
import com.nortetec.redhat.util.TimeUtils
import java.util.Calendar
import android.widget.ImageView
import kotlin.math.roundToInt
import android.view.Gravity
import android.widget.FrameLayout
import app.common.formatDateTime
import app.common.formatDouble
import app.common.parseDateNormalized
import app.common.todayDate
import app.common.MathUtils
import android.os.Bundle
import java.util.ArrayList

class KanbanActivity : BaseActivity() {
    /**
     * Row cap for every collapsed list. A fetch copies at most this many entries into the matching
     * Show list. The update…View methods show the expand arrow row only when the full list is
     * longer, so a list of exactly 6 never gets an arrow.
     */
    private val maxShowCount = 6
    /**
     * Assigned to this in onCreate before init runs, and passed wherever listeners and Utils calls
     * need a Context. Because it is lateinit, reading it before onCreate throws.
     */
    private lateinit var context: KanbanActivity
    /**
     * Set in onCreate before anything touches a view. Every method here reads views through it, so
     * none of them may run earlier.
     */
    internal lateinit var binding: KanbanBinding
    /**
     * Request for the current key task, started by getCurrentTask. Its successful result feeds
     * updateKeyTaskView.
     */
    private var subscription: Subscription? = null
    private var user: User? = null
    /**
     * Project id read from the "pid" extra in init, defaulting to 0 when the extra is absent. It
     * is sent with most requests and passed on to the screens this one opens.
     */
    private var projectId = 0
    /**
     * Id of the current key task, copied from the getCurrentTask result and put into the key task
     * tile's intent. It stays 0 if that request returns no task.
     */
    private var keyTaskId = 0
    private var keyTaskSubscription: Subscription? = null
    /**
     * Adapter for the history date picker, created in init over adapterData. Its item click goes
     * to onHistoryDateSelected.
     */
    private lateinit var historyDateAdapter: HistoryDateAdapter
    /**
     * The list the adapter was built with. showHistoryDateView clears and refills this same
     * instance and then notifies the adapter, so the adapter never needs a new list.
     */
    private val adapterData: MutableList<HistoryDate> = mutableListOf()
    /**
     * Latest yujing result. It is set only when getYujing succeeds with data, and the deviation
     * click handlers do nothing while it is null.
     */
    private var stat: Stat? = null

    /**
     * 项目基本信息
     */
    private var baseInfoSubscription: Subscription? = null

    /**
     * 考勤
     */
    private var kaoqinMonths: MutableList<KaoqinMonth> = mutableListOf()

    /**
     * 预警信息
     */
    private var yujingSubscription: Subscription? = null

    /**
     * 关键任务-任务信息
     */
    private var taskSubscription: Subscription? = null

    /**
     * 关键任务-历史日期列表
     */
    private var historyTodoSubscription: Subscription? = null

    /**
     * 关键任务
     */
    private var todoSubscription: Subscription? = null

    /**
     * 加/扣分
     */
    private var addScoreSubscription: Subscription? = null
    private var reduceScoreSubscription: Subscription? = null

    /**
     * 统计
     */
    // 日期选择类型
    private var historyDateType = 0

    /**
     * 关键任务 todo
     */
    // 日期选择类型
    private var todoDateType = 0
    //待办
    private var todoHistoryDate: HistoryDate? = null
    private var todoHistoryMonthDateSubscription: Subscription? = null

    /**
     * Request for one jindu report, keyed by the stattaskreportid of jinduHistoryDate. The
     * previous request is passed to unsubscribe before a new one is stored.
     */
    private var historyJinduSubscription: Subscription? = null

    /**
     * 计划
     */
    // 日期选择类型
    private var jinduDateType = 1
    //项目进度
    private var jinduHistoryDate: HistoryDate? = null
    /**
     * Week dates come from getKanbanTaskHistoryDate with type 0. This request only fills
     * jinduHistoryWeekDateList and selects nothing.
     */
    private var jinduHistoryWeekDateSubscription: Subscription? = null
    /**
     * Month dates use type 1. On success the first entry becomes jinduHistoryDate and its report
     * is loaded, which matches the panel's starting tab because jinduDateType starts at 1.
     */
    private var jinduHistoryMonthDateSubscription: Subscription? = null
    /**
     * Dates for the week tab, which takes entry 0 when selected. The picker lists them when
     * historyDateType is 7.
     */
    private val jinduHistoryWeekDateList: MutableList<HistoryDate> = mutableListOf()
    /**
     * Dates for the month tab, listed by the picker when historyDateType is 6.
     */
    private val jinduHistoryMonthDateList: MutableList<HistoryDate> = mutableListOf()
    /**
     * Per-user stats for tasks finished on time, taken from the loaded report. The taskDoneState
     * tile shows a toast instead of details while it is null or empty. Both jindu tab handlers set
     * it to null when their date list is empty.
     */
    private var jinduAnShiWanChengStats: ArrayList<Stat>? = null
    /**
     * Per-user overdue-unfinished stats. Together with jinduYuQiWeiWanChengTasks, this is what the
     * taskOverdueState tile hands to Utils.showStatDetail as type 1.
     */
    private var jinduYuQiWeiWanChengStats: ArrayList<Stat>? = null
    /**
     * Per-user overdue-not-started stats. The taskOverdueWaitState tile hands them, with
     * jinduYuQiWeiZhiXingTasks, to Utils.showStatDetail as type 2.
     */
    private var jinduYuQiWeiZhiXingStats: ArrayList<Stat>? = null
    /**
     * Overdue unfinished tasks of all users. The two-slot updateJinduUserView overload filters
     * them by respuserid before starting KanbanSomebodyTaskNewActivity.
     */
    private var jinduYuQiWeiWanChengTasks: ArrayList<Task>? = null
    /**
     * Overdue not-started tasks of all users, filtered the same way into the "data2" extra.
     */
    private var jinduYuQiWeiZhiXingTasks: ArrayList<Task>? = null
    /**
     * Every user row from the report's overduegroupbyuseridstatinfo. jinduShowUsers holds the rows
     * actually drawn: either the first maxShowCount or all of them.
     */
    private val jinduUsers: MutableList<KanbanTaskUser> = mutableListOf()
    private val jinduShowUsers: MutableList<KanbanTaskUser> = mutableListOf()
    /**
     * Tasks from doingtasklistinfo. Its size, not the shown count, goes into runningCount, so a
     * collapsed list of 6 rows can report 20.
     */
    private val jinduRuningTasks: MutableList<Task> = mutableListOf()
    private val jinduShowRuningTasks: MutableList<Task> = mutableListOf()
    /**
     * Tasks from finishtaskinfo, whose full size is written into doneCount the same way.
     */
    private val jinduDoneTasks: MutableList<Task> = mutableListOf()
    private val jinduShowDoneTasks: MutableList<Task> = mutableListOf()

    private val todoHistoryDateList: MutableList<HistoryDate> = mutableListOf()
    //待办数据
    private val todoUsers: MutableList<User> = mutableListOf()
    private val todoShowUsers: MutableList<User> = mutableListOf()

    /**
     * Yesterday as year.month.day with month and day padded, built once in init. The day tab shows
     * it as its date label.
     */
    private var yesterday = ""

    /**
     * Date label for the all tab, built in init from TimeUtils.getStartDate followed by a fixed
     * suffix.
     */
    private var dateOfAll = ""

    /**
     * 零星用工-统计
     */
    private var lingxingYonggongStatSubscription: Subscription? = null

    /**
     * 零星机械-统计
     */
    private var lingxingJixieStatSubscription: Subscription? = null

    /**
     * 钱证-统计
     */
    private var qianzhengStatSubscription: Subscription? = null

    /**
     * 零星用工-creator-统计
     */
    private var lingxingYonggongCreatorStatSubscription: Subscription? = null

    /**
     * 零星机械-creatro-统计
     */
    private var lingxingJixieCreatorStatSubscription: Subscription? = null
    /**
     * Per-creator qianzheng stats, started only after getQianzhengStat receives a non-null result.
     */
    private var qianzhengCreatorStatSubscription: Subscription? = null

    /**
     * 零星用工-History date
     */
    private var lingxingYonggongHistoryDateSubscription: Subscription? = null

    /**
     * 零星用工-未关闭
     */
    private var lingxingYonggongNoFinishSubscription: Subscription? = null

    /**
     * 零星机械-History date
     */
    private var jixieHistoryDateSubscription: Subscription? = null

    /**
     * 零星机械-未关闭
     */
    private var jixieNoFinishSubscription: Subscription? = null

    /**
     * 钱证-History date
     */
    private var qianzhengHistoryDateSubscription: Subscription? = null

    /**
     * 钱证-未关闭
     */
    private var qianzhengNoFinishSubscription: Subscription? = null
    /**
     * Request for one qianzheng report, keyed by the statvisareportid of qianzhengHistoryDate.
     */
    private var historyQianzhengSubscription: Subscription? = null
    /**
     * Request for one yonggong report, keyed by statoddemployreportid.
     */
    private var historyLingxingYonggongSubscription: Subscription? = null
    /**
     * Request for one jixie report, keyed by statoddmachinereportid.
     */
    private var historyJixieSubscription: Subscription? = null

    /**
     * 钱证记录筛选
     */
    private var qianzhengFilterList: ArrayList<Task>? = null

    /**
     * 零星用工记录筛选
     */
    private var yonggongFilterList: ArrayList<LingxingYonggong>? = null

    /**
     * 零星机械记录筛选
     */
    private var jixieFilterList: ArrayList<LingxingJixie>? = null

    /**
     * 零星用工统计
     */
    private var yonggongDateType = 1
    /**
     * Yonggong report dates, fetched lazily. init never requests them; the first switch to the
     * month tab while this list is empty calls getLingxingYonggongHistoryDate. The picker lists
     * them for type 0.
     */
    private val lingxingYonggongHistoryDateList: MutableList<HistoryDate> = mutableListOf()
    //零星用工
    private var yonggongHistoryDate: HistoryDate? = null
    /**
     * All creator rows for the yonggong panel. Depending on the tab, they come from the current
     * creator stat or from a report's applyinfo.
     */
    private val yonggongUsers: MutableList<CreatorStat> = mutableListOf()
    /**
     * Rows drawn: at most maxShowCount after a fetch, and all of yonggongUsers after an expand.
     */
    private val yonggongShowUsers: MutableList<CreatorStat> = mutableListOf()
    /**
     * Unfinished yonggong records, from the current list request or a report's nofinishlist. Its
     * size is printed in noFinishCount.
     */
    private val yonggongNoFinishs: MutableList<LingxingYonggong> = mutableListOf()
    /**
     * Drawn subset of yonggongNoFinishs, capped the same way.
     */
    private val yonggongShowNoFinishs: MutableList<LingxingYonggong> = mutableListOf()

    /**
     * 零星机械统计
     */
    private var jixieDateType = 1
    /**
     * Jixie report dates, loaded lazily by the first switch to the jixie month tab. The picker
     * lists them for type 1.
     */
    private val jixieHistoryDateList: MutableList<HistoryDate> = mutableListOf()
    /**
     * All jixie creator rows; jixieShowUsers holds what is drawn.
     */
    private val jixieUsers: MutableList<CreatorStat> = mutableListOf()
    private val jixieShowUsers: MutableList<CreatorStat> = mutableListOf()
    //零星机械
    private var jixieHistoryDate: HistoryDate? = null
    /**
     * Unfinished jixie records. The count label uses this list's size, while the rows come from
     * jixieShowNoFinishs.
     */
    private val jixieNoFinishs: MutableList<LingxingJixie> = mutableListOf()
    private val jixieShowNoFinishs: MutableList<LingxingJixie> = mutableListOf()

    /**
     * 钱证统计
     */
    private var qianzhengDateType = 1
    /**
     * Qianzheng report dates, loaded lazily by the first switch to the qianzheng report tab. The
     * picker lists them for type 2.
     */
    private val qianzhengHistoryDateList: MutableList<HistoryDate> = mutableListOf()
    /**
     * All qianzheng creator rows, from the current stat or a report's applyinfo.
     */
    private val qianzhengUsers: MutableList<CreatorStat> = mutableListOf()
    private val qianzhengShowUsers: MutableList<CreatorStat> = mutableListOf()
    //签证
    private var qianzhengHistoryDate: HistoryDate? = null
    /**
     * Unfinished qianzheng entries. updateQianzhengNoFinishView derives each row's state label
     * from state, visaofflinestate and isapplytovisa.
     */
    private val qianzhengNoFinishs: MutableList<QianzhengNoFinish> = mutableListOf()
    private val qianzhengShowNoFinishs: MutableList<QianzhengNoFinish> = mutableListOf()

    /**
     * 上传云文件
     */
    private var cloudHistoryDateSubscription: Subscription? = null

    /**
     * 上传云文件统计
     */
    private var cloudStatSubscription: Subscription? = null
    /**
     * Per-user cloud stats, requested only after getCloudStat returns a non-null Pojo.
     */
    private var cloudCreatorStatSubscription: Subscription? = null

    /**
     * 云文件记录筛选
     */
    private var cloudDateType = 0
    /**
     * Selected cloud report. Unlike the other statistics panels, cloudDateType starts at 0, so
     * init loads the cloud report dates and the first report right away.
     */
    private var cloudHistoryDate: HistoryDate? = null
    /**
     * Cloud report dates from getCloudHistoryDate, listed by the picker when historyDateType is 5.
     */
    private val cloudHistoryDateList: MutableList<HistoryDate> = mutableListOf()
    /**
     * All cloud user rows. The arrow row appears when this list holds more than maxShowCount.
     */
    private val cloudUsers: MutableList<KanbanCloudUser> = mutableListOf()
    private val cloudShowUsers: MutableList<KanbanCloudUser> = mutableListOf()
    /**
     * Request for one cloud report, keyed by statclouddiskreportid.
     */
    private var historyCloudSubscription: Subscription? = null

    /**
     * Inflates one score row and appends it to parent. Because the row is inflated with a null
     * root, the layout's root layout attributes are not applied, and parent supplies default
     * params on addView.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun addWorkItem(parent: LinearLayout, work: Work, index: Int) {
        val v = LayoutInflater.from(this).inflate(R.layout.item_work_score, null)
        val view1 = v.findViewById<TextView>(R.id.index)
        val view2 = v.findViewById<TextView>(R.id.content)
        val view3 = v.findViewById<TextView>(R.id.date)
        // index is zero-based from the caller, so the first work item reads "1:".
        view1.text = "${(index + 1)}:"
        view2.text = work.title
        view3.text = formatDateTime(work.createdate, "yyyy.MM.dd")
        parent.addView(v)
    }

    /**
     * Delegates to Utils.downloadToDocuments; it is reached only from the granted path in
     * downloadFile.
     */
    private fun download(url: String) {
        Utils.downloadToDocuments(this, url)
    }

    internal fun downloadFile(url: String) {

        Utils.requestPermission(this, permissionManager, object : PermissionCallback {
            // The URL captured by this callback is the one passed to downloadFile, so a later call
            // does not change an earlier pending download.
            override fun onGranted() {
                download(url)
            }

            // A denial does nothing: no download starts and no message is shown.
            override fun onDenied() {
            }
        })
    }

    /**
     * Type 0 opens the kaoqin month picker; any other type exports directly. Months are fetched
     * once and kept in kaoqinMonths, so later clicks reuse them. When the fetch returns an empty
     * list, nothing is cached and the next click asks again.
     */
    private fun exportUserSign(type: Int) {
        if (type == 0) {
            if (kaoqinMonths.isEmpty()) {
                // The loading indicator wraps the request: onStart shows it, and both success and
                // failure hide it.
                ApiManager.getInstance().getKaoqinExportMonth(projectId, object : ListDataCallback<KaoqinMonth>() {
                    override fun onStart() {
                        showLoading()
                    }

                    // Months are appended to the cache and drawn in the same step, so the cache
                    // and the overlay rows match.
                    override fun onSuccess(data: List<KaoqinMonth>?) {
                        hideLoading()
                        // An empty or null month list only hides the loading indicator. The
                        // overlay stays hidden, because updateKaoqinMonth shows it only for a
                        // non-empty list.
                        if (data != null && data.isNotEmpty()) {
                            kaoqinMonths.addAll(data)
                            updateKaoqinMonth(data)
                        }
                    }

                    override fun onFailed(info: String?) {
                        hideLoading()
                        showToast(info)
                    }
                })
            } else {
                // Months are already cached and the rows built earlier by updateKaoqinMonth are
                // still in exportList, so showing the overlay is enough.
                binding.kaoqinExportView.visibility = View.VISIBLE
            }
        } else {
            // For the direct export, the server returns a file URL as a string. An empty or null
            // one is treated as failure and shown as a toast; otherwise the URL goes to
            // downloadFile, which asks for permission first.
            ApiManager.getInstance().exportUserSign(projectId, type, object : SingleDataCallback<String>() {
                override fun onStart() {
                    showLoading()
                }

                // hideLoading runs in both branches before the result is acted on, so the
                // indicator is gone before the toast or the permission prompt appears.
                override fun onSuccess(data: String?) {
                    if (data == null || data.isEmpty()) {
                        hideLoading()
                        showToast("导出失败,请稍后重试")
                    } else {
                        hideLoading()
                        downloadFile(data)
                    }
                }

                override fun onFailed(info: String?) {
                    hideLoading()
                    showToast(info)
                }
            })
        }
    }

    /**
     * Fills the add-score list for one user and date range. Old rows are removed only when new
     * data arrives; with no data the whole section is hidden instead, so stale rows are not
     * visible.
     */
    private fun getAddScoreList(userId: Int, startDate: String, endDate: String) {
        unsubscribe(addScoreSubscription)
        // A second tap on another user passes the first request to unsubscribe here, before its
        // rows are drawn.
        addScoreSubscription = ApiManager.getInstance()
            .addScoreList(projectId, userId, startDate, endDate, object : ListDataCallback<Work>() {
                override fun onSuccess(data: List<Work>?) {
                    if (data == null || data.isEmpty()) {
                        binding.scoreView.goodWorkView.visibility = View.GONE
                    } else {
                        binding.scoreView.goodWorkView.visibility = View.VISIBLE
                        // Rows are cleared right before the new ones are added, so the list
                        // numbering restarts at "1:" on each load.
                        binding.scoreView.goodWorkList.removeAllViews()
                        for ((index, work) in data.withIndex()) {
                            addWorkItem(binding.scoreView.goodWorkList, work, index)
                        }
                    }
                }
            })
    }

    /**
     * Loads the headcount figures, and only then attaches the tile click listeners. The tiles
     * therefore do nothing until the first successful response. Each listener captures that
     * response, and the entry and exit tiles check its counts before opening Utils.startLiChang.
     */
    private fun getBaseInfo() {
        unsubscribe(baseInfoSubscription)
        baseInfoSubscription = ApiManager.getInstance().getKanbanProjectInfo(projectId, object : SingleDataCallback<Stat>() {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(data: Stat?) {
                // A null result leaves the counts and listeners as they were. Each label ends in a
                // fixed unit suffix.
                data?.let { info ->
                    binding.currentTaskView.countOne.text = "${info.usercount}人"
                    binding.currentTaskView.countTwo.text = "${info.todayplancount}人"
                    binding.currentTaskView.countThree.text = "${info.todaytruecount}人"
                    binding.currentTaskView.countJinchang.text = "${info.ruchangcount}人"
                    binding.currentTaskView.countTuichang.text = "${info.tuichangcount}人"
                    // The total-users tile opens UserCountActivity with the same "pid" extra this
                    // screen was started with.
                    binding.currentTaskView.userCountView.setOnClickListener {
                        val intent = Intent(context, UserCountActivity::class.java)
                        intent.putExtra("pid", projectId)
                        startActivity(intent)
                    }
                    // The planned and real attendance tiles both open the same attendance screen
                    // for this project.
                    binding.currentTaskView.planChuqinView.setOnClickListener {
                        Utils.openKanbanChuqinActivity(context, projectId)
                    }
                    binding.currentTaskView.realChuqunView.setOnClickListener {
                        Utils.openKanbanChuqinActivity(context, projectId)
                    }
                    // Entry and exit both go through Utils.startLiChang. Entry passes 1 as the
                    // type argument; exit leaves it at its default.
                    binding.currentTaskView.jinchangView.setOnClickListener {
                        if (info.ruchangcount > 0) {
                            Utils.startLiChang(context, 1, projectId)
                        } else {
                            showToast("暂无数据")
                        }
                    }
                    // A count of 0 in the captured response shows a toast instead of opening the
                    // list, even if later data would have entries.
                    binding.currentTaskView.tuichangView.setOnClickListener {
                        if (info.tuichangcount > 0) {
                            Utils.startLiChang(context, projectId = projectId)
                        } else {
                            showToast("暂无数据")
                        }
                    }

                    // export1 opens the kaoqin month picker (type 0), and export2 exports directly
                    // (type 1).
                    binding.currentTaskView.export1.setOnClickListener {
                        exportUserSign(0)
                    }

                    binding.currentTaskView.export2.setOnClickListener {
                        exportUserSign(1)
                    }
                }
            }
        })
    }

    /**
     * Fills the cloud user section from the current stat. Both lists are cleared first, so an
     * empty or null response leaves no rows behind and the section is hidden.
     */
    private fun getCloudCreatorStat() {
        unsubscribe(cloudCreatorStatSubscription)
        cloudCreatorStatSubscription = ApiManager.getInstance()
            .getKanbanCloudUserStat(projectId, object : ListDataCallback<KanbanCloudUser>() {
                @SuppressLint("InflateParams")
                override fun onSuccess(data: List<KanbanCloudUser>?) {
                    // Clearing comes before the null check because a report loaded earlier may
                    // have filled these lists.
                    cloudUsers.clear()
                    cloudShowUsers.clear()
                    if (data != null && data.isNotEmpty()) {
                        // 统计
                        binding.cloudStatLayout.cloudUserView.visibility = View.VISIBLE
                        cloudUsers.addAll(data)
                        // Example: 10 users leaves cloudUsers with 10 and cloudShowUsers with the
                        // first 6. The arrow row then shows, because 10 is more than maxShowCount.
                        cloudShowUsers.addAll(if (data.size > maxShowCount) data.subList(0, (maxShowCount)) else data)
                        updateCloudUserView()
                    } else {
                        binding.cloudStatLayout.cloudUserView.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * Loads the project's current key task. A null result leaves the container's visibility and
     * keyTaskId untouched.
     */
    private fun getCurrentTask() {
        unsubscribe(subscription)
        subscription = ApiManager.getInstance().getCurrentTask(
            projectId,
            object : SingleDataCallback<Task>() {
                @SuppressLint("SetTextI18n", "InflateParams", "RtlHardcoded")
                override fun onSuccess(data: Task?) {
                    if (data != null) {
                        // Stored before drawing, so the key task tile can pass it to
                        // KeyTaskActivity as soon as the container is visible.
                        keyTaskId = data.taskid
                        binding.currentTaskView.currentTaskContainer.visibility = View.VISIBLE
                        // updateKeyTaskView sizes bars and places the start marker from view
                        // widths. Those widths read 0 until the container just made visible has
                        // been laid out, so the update is posted 50 ms later.
                        binding.currentTaskView.currentTaskContainer.postDelayed({
                            updateKeyTaskView(data)
                        }, 50)
                    }
                }

            },
        )
    }

    /**
     * Loads the cloud report picked in cloudHistoryDate. With no report picked nothing is
     * requested, though the earlier subscription has already been passed to unsubscribe above.
     */
    private fun getHistoryCloudList() {
        unsubscribe(historyCloudSubscription)
        // Non-null is checked first, so the !! on the next access cannot fail on the calling
        // thread.
        if (cloudHistoryDate != null) {
            historyCloudSubscription = ApiManager.getInstance().getHistoryCloud(
                cloudHistoryDate!!.statclouddiskreportid,
                object : SingleDataCallback<HistoryCloud>() {
                    override fun onSuccess(data: HistoryCloud?) {
                        cloudUsers.clear()
                        cloudShowUsers.clear()
                        // A null report zeroes the three counts through updateCloudStat with reset
                        // set, and hides the user section.
                        if (data == null) {
                            //没有数据的情况下判断一下
                            updateCloudStat(null, true)
                            binding.cloudStatLayout.cloudUserView.visibility = View.GONE
                        } else {
                            updateCloudStat(data.statinfo)
                            if (!data.statgroupbyuseridinfo.isNullOrEmpty()) {
                                binding.cloudStatLayout.cloudUserView.visibility = View.VISIBLE
                                cloudUsers.addAll(data.statgroupbyuseridinfo!!)
                                cloudShowUsers.addAll(
                                    if (data.statgroupbyuseridinfo!!.size > maxShowCount)
                                        data.statgroupbyuseridinfo!!.subList(0, maxShowCount)
                                    else
                                        data.statgroupbyuseridinfo!!
                                )
                                updateCloudUserView()
                            } else {
                                binding.cloudStatLayout.cloudUserView.visibility = View.GONE
                            }
                        }
                    }

                }
            )
        }
    }

    /**
     * Loads the jindu report picked in jinduHistoryDate and spreads it over the stat block and
     * three lists: overdue users, running tasks and done tasks. Each list section is shown or
     * hidden on its own, so one empty list does not hide the others.
     */
    private fun getHistoryJinduList() {
        unsubscribe(historyJinduSubscription)
        if (jinduHistoryDate != null) {
            historyJinduSubscription = ApiManager.getInstance().getHistoryKanbanTask(
                jinduHistoryDate!!.stattaskreportid,
                object : SingleDataCallback<HistoryTask>() {
                    override fun onSuccess(data: HistoryTask?) {
                        // All six lists are cleared before either branch. A section hidden for
                        // missing data therefore never keeps rows from the previous report for its
                        // toggle to reveal.
                        jinduUsers.clear()
                        jinduShowUsers.clear()
                        jinduRuningTasks.clear()
                        jinduShowRuningTasks.clear()
                        jinduDoneTasks.clear()
                        jinduShowDoneTasks.clear()

                        // Null report: the stats are drawn as zeros and all three sections are
                        // hidden. The five stat and task fields keep whatever the previous report
                        // set.
                        if (data == null) {
                            //没有数据的情况下判断一下
                            updateJinduStat(null, true)
                            binding.jinduGuanliView.jinduUserView.visibility = View.GONE
                            binding.jinduGuanliView.jinduRunningTaskView.visibility = View.GONE
                            binding.jinduGuanliView.jinduDoneTaskView.visibility = View.GONE
                        } else {
                            // The stat tile handlers read these fields when clicked, so they
                            // reflect the report loaded last rather than the one current when the
                            // tiles were bound.
                            jinduAnShiWanChengStats = data.finishontimegroupbyuseridinfo
                            jinduYuQiWeiWanChengStats = data.overduenofinishgroupbyuseridinfo
                            jinduYuQiWeiWanChengTasks = data.overduenofinishtaskinfo
                            jinduYuQiWeiZhiXingStats = data.overduenostartgroupbyuseridinfo
                            jinduYuQiWeiZhiXingTasks = data.overduenostarttaskinfo
                            updateJinduStat(data.statinfo)
                            // Each section follows the same steps: show it, copy the full list,
                            // copy a capped view, then draw. With 9 users, jinduUsers holds 9 and
                            // jinduShowUsers holds 6.
                            if (!data.overduegroupbyuseridstatinfo.isNullOrEmpty()) {
                                binding.jinduGuanliView.jinduUserView.visibility = View.VISIBLE
                                jinduUsers.addAll(data.overduegroupbyuseridstatinfo!!) //总人数信息
                                jinduShowUsers.addAll(
                                    if (data.overduegroupbyuseridstatinfo!!.size > maxShowCount)
                                        data.overduegroupbyuseridstatinfo!!.subList(0, maxShowCount)
                                    else
                                        data.overduegroupbyuseridstatinfo!!
                                )
                                updateJinduUserView()
                            } else {
                                binding.jinduGuanliView.jinduUserView.visibility = View.GONE
                            }

                            // Running tasks fill their own pair of lists; the running section's
                            // visibility does not depend on the user section above.
                            if (!data.doingtasklistinfo.isNullOrEmpty()) {
                                binding.jinduGuanliView.jinduRunningTaskView.visibility = View.VISIBLE
                                jinduRuningTasks.addAll(data.doingtasklistinfo!!) //任务列表信息
                                jinduShowRuningTasks.addAll(
                                    if (data.doingtasklistinfo!!.size > maxShowCount)
                                        data.doingtasklistinfo!!.subList(0, maxShowCount)
                                    else
                                        data.doingtasklistinfo!!
                                )
                                updateJinduRunningTaskView()
                            } else {
                                binding.jinduGuanliView.jinduRunningTaskView.visibility = View.GONE
                            }


                            // Done tasks are the last section; a report with only done tasks shows
                            // this one and hides the other two.
                            if (!data.finishtaskinfo.isNullOrEmpty()) {
                                binding.jinduGuanliView.jinduDoneTaskView.visibility = View.VISIBLE
                                jinduDoneTasks.addAll(data.finishtaskinfo!!) //任务列表信息
                                jinduShowDoneTasks.addAll(
                                    if (data.finishtaskinfo!!.size > maxShowCount)
                                        data.finishtaskinfo!!.subList(0, maxShowCount)
                                    else
                                        data.finishtaskinfo!!
                                )

                                updateJinduDoneTaskView()
                            } else {
                                binding.jinduGuanliView.jinduDoneTaskView.visibility = View.GONE
                            }

                        }
                    }

                },
            )
        }
    }

    /**
     * Loads the jixie report picked in jixieHistoryDate. Besides the stats, it stores the report's
     * listinfo in jixieFilterList, which every jixie tile passes on as its filter while this
     * report is shown.
     */
    private fun getHistoryLingxingJixieList() {
        unsubscribe(historyJixieSubscription)
        if (jixieHistoryDate != null) {
            historyJixieSubscription = ApiManager.getInstance().getHistoryLingxingJixie(
                jixieHistoryDate!!.statoddmachinereportid,
                object : SingleDataCallback<HistoryLingxingJixie>() {
                    override fun onSuccess(data: HistoryLingxingJixie?) {
                        jixieUsers.clear()
                        jixieShowUsers.clear()
                        jixieNoFinishs.clear()
                        jixieShowNoFinishs.clear()
                        // Null report: zeros everywhere and both sections hidden. jixieFilterList
                        // is not touched here, so it keeps its previous value.
                        if (data == null) {
                            //没有数据的情况下判断一下
                            updateJixieStat(null, true)
                            binding.lingxingJixieStatLayout.jixieUserView.visibility = View.GONE
                            binding.lingxingJixieStatLayout.jixieNoFinishView.visibility = View.GONE
                        } else {
                            // The filter is assigned before updateJixieStat binds the tiles,
                            // although the tiles read the field at click time anyway.
                            jixieFilterList = data.listinfo
                            updateJixieStat(data.statinfo)
                            if (!data.applyinfo.isNullOrEmpty()) {
                                binding.lingxingJixieStatLayout.jixieUserView.visibility = View.VISIBLE
                                jixieUsers.addAll(data.applyinfo!!) //总次数信息
                                jixieShowUsers.addAll(
                                    if (data.applyinfo!!.size > maxShowCount)
                                        data.applyinfo!!.subList(0, maxShowCount)
                                    else
                                        data.applyinfo!!
                                )
                                updateJixieUserView()
                            } else {
                                binding.lingxingJixieStatLayout.jixieUserView.visibility = View.GONE
                            }

                            // Unfinished records are handled independently of applyinfo; a report
                            // can show this section with the user section hidden.
                            if (!data.nofinishlist.isNullOrEmpty()) {
                                binding.lingxingJixieStatLayout.jixieNoFinishView.visibility = View.VISIBLE
                                jixieNoFinishs.addAll(data.nofinishlist!!) //任务未结束信息
                                jixieShowNoFinishs.addAll(
                                    if (data.nofinishlist!!.size > maxShowCount)
                                        data.nofinishlist!!.subList(0, maxShowCount)
                                    else
                                        data.nofinishlist!!
                                )
                                updateJixieNoFinishView()
                            } else {
                                binding.lingxingJixieStatLayout.jixieNoFinishView.visibility = View.GONE
                            }
                        }

                    }

                },
            )
        }
    }

    /**
     * Loads the cloud report dates and selects the first, which also sets the date label and loads
     * that report. It is called from init. An empty or null result leaves cloudHistoryDate null,
     * so the history button only shows a toast.
     */
    private fun getCloudHistoryDate() {
        unsubscribe(cloudHistoryDateSubscription)
        cloudHistoryDateSubscription = ApiManager.getInstance().getCloudHistoryDate(
            projectId,
            object : ListDataCallback<HistoryDate>() {

                override fun onSuccess(dataList: MutableList<HistoryDate>?) {
                    // isNullOrEmpty covers both a missing and an empty list, so dataList is
                    // non-null inside.
                    if (!dataList.isNullOrEmpty()) {
                        // Entry 0 is taken as the default report; the picker later offers the full
                        // list.
                        cloudHistoryDate = dataList[0]
                        updateCloudHistoryDate()
                        cloudHistoryDateList.addAll(dataList)
                        getHistoryCloudList()
                    }
                }
            }
        )
    }

    /**
     * Current cloud totals. The per-user stat is requested only once these arrive, so a null
     * response leaves both the counts and the user section as they were.
     */
    private fun getCloudStat() {
        unsubscribe(cloudStatSubscription)
        cloudStatSubscription =
            ApiManager.getInstance().getKanbanCloudStat(
                projectId,
                object : SingleDataCallback<Pojo>() {
                    @SuppressLint("SetTextI18n")
                    override fun onSuccess(data: Pojo?) {
                        // A successful but null body skips getCloudCreatorStat as well.
                        if (data != null) {
                            updateCloudStat(data)
                            getCloudCreatorStat()
                        }
                    }
                },
            )
    }

    /**
     * Loads the yonggong report picked in yonggongHistoryDate. Like the jixie version, it stores
     * listinfo as the filter the stat tiles pass on, and fills the user and unfinished sections
     * independently.
     */
    private fun getHistoryLingxingYonggongList() {
        unsubscribe(historyLingxingYonggongSubscription)
        yonggongHistoryDate?.let {
            historyLingxingYonggongSubscription = ApiManager.getInstance()
                .getHistoryLingxingYonggong(
                    it.statoddemployreportid,
                    object : SingleDataCallback<HistoryLingxingYonggong?>() {
                        override fun onSuccess(mData: HistoryLingxingYonggong?) {
                            yonggongUsers.clear()
                            yonggongShowUsers.clear()
                            yonggongNoFinishs.clear()
                            yonggongShowNoFinishs.clear()
                            // Null report: all counts reset and both sections hidden.
                            // yonggongFilterList keeps its previous value.
                            if (mData == null) {
                                updateYonggongStat(reset = true)
                                binding.lingxingYonggongStatView.yonggongUserView.visibility = View.GONE
                                binding.lingxingYonggongStatView.yonggongNoFinishView.visibility =
                                    View.GONE
                            } else {
                                // listinfo may be null, which leaves the tiles opening their lists
                                // without a filter.
                                yonggongFilterList = mData.listinfo
                                updateYonggongStat(mData.statinfo)
                                mData.applyinfo.let { list ->
                                    if (!list.isNullOrEmpty()) {
                                        binding.lingxingYonggongStatView.yonggongUserView.visibility =
                                            View.VISIBLE
                                        // The full list is kept in yonggongUsers while
                                        // yonggongShowUsers gets only the first maxShowCount
                                        // entries. With 12 entries and maxShowCount 6, the show
                                        // list holds 6. subList is only a view of list, but addAll
                                        // copies its elements, so the show list does not depend on
                                        // list afterwards.
                                        yonggongUsers.addAll(list)
                                        yonggongShowUsers.addAll(
                                            if (list.size > maxShowCount) list.subList(
                                                0,
                                                maxShowCount
                                            ) else list
                                        )
                                        updateYonggongUserView()
                                    } else {
                                        binding.lingxingYonggongStatView.yonggongUserView.visibility =
                                            View.GONE
                                    }
                                }
                                // let on the nullable list only rebinds it; the null case still
                                // falls into the else branch through isNullOrEmpty.
                                mData.nofinishlist.let { list ->
                                    if (!list.isNullOrEmpty()) {
                                        binding.lingxingYonggongStatView.yonggongNoFinishView.visibility =
                                            View.VISIBLE
                                        yonggongNoFinishs.addAll(list)
                                        yonggongShowNoFinishs.addAll(
                                            if (list.size > maxShowCount) list.subList(
                                                0,
                                                maxShowCount
                                            ) else list
                                        )
                                        updateYonggongNoFinishView()
                                    } else {
                                        binding.lingxingYonggongStatView.yonggongNoFinishView.visibility =
                                            View.GONE
                                    }
                                }
                            }
                        }

                    })
        }
    }

    /**
     * Loads the qianzheng report in qianzhengHistoryDate with the same steps as the yonggong
     * version: filter list from listinfo, then the stats, then applyinfo for users and
     * nofinishlist for unfinished entries.
     */
    private fun getHistoryQianzhengList() {
        unsubscribe(historyQianzhengSubscription)
        qianzhengHistoryDate?.let {
            historyQianzhengSubscription = ApiManager.getInstance()
                .getHistoryQianzheng(
                    it.statvisareportid,
                    object : SingleDataCallback<HistoryQianzheng?>() {

                        override fun onSuccess(mData: HistoryQianzheng?) {
                            qianzhengUsers.clear()
                            qianzhengShowUsers.clear()
                            qianzhengNoFinishs.clear()
                            qianzhengShowNoFinishs.clear()
                            // A null report resets the four stat labels and hides both sections.
                            if (mData == null) {
                                updateQianzhengStat(reset = true)
                                binding.qianzhengStatLayout.qianzhengUserView.visibility = View.GONE
                                binding.qianzhengStatLayout.qianzhengNoFinishView.visibility = View.GONE
                            } else {
                                // The filter list feeds the status tiles and the user rows, which
                                // read it when clicked.
                                qianzhengFilterList = mData.listinfo
                                updateQianzhengStat(mData.statinfo)
                                mData.applyinfo.let { list ->
                                    if (!list.isNullOrEmpty()) {
                                        binding.qianzhengStatLayout.qianzhengUserView.visibility =
                                            View.VISIBLE
                                        qianzhengUsers.addAll(list)
                                        qianzhengShowUsers.addAll(
                                            if (list.size > maxShowCount) list.subList(
                                                0,
                                                maxShowCount
                                            ) else list
                                        )
                                        updateQianzhengUserView()
                                    } else {
                                        binding.qianzhengStatLayout.qianzhengUserView.visibility =
                                            View.GONE
                                    }
                                }
                                mData.nofinishlist.let { list ->
                                    if (!list.isNullOrEmpty()) {
                                        binding.qianzhengStatLayout.qianzhengNoFinishView.visibility =
                                            View.VISIBLE
                                        qianzhengNoFinishs.addAll(list)
                                        qianzhengShowNoFinishs.addAll(
                                            if (list.size > maxShowCount) list.subList(
                                                0,
                                                maxShowCount
                                            ) else list
                                        )
                                        updateQianzhengNoFinishView()
                                    } else {
                                        binding.qianzhengStatLayout.qianzhengNoFinishView.visibility =
                                            View.GONE
                                    }
                                }
                            }
                        }

                    })
        }
    }

    private fun getHistoryTodoList() {
        unsubscribe(historyTodoSubscription)
        todoHistoryDate?.let {
            historyTodoSubscription = ApiManager.getInstance()
                .getKanbanTodoHistoryDetail(
                    it.stattodolistid,
                    object : SingleDataCallback<TodoHistoryDetail?>() {
                        override fun onSuccess(mData: TodoHistoryDetail?) {
                            todoUsers.clear()
                            todoShowUsers.clear()
                            // A null report and an empty groupbyuseridinfo both land in the else
                            // branch, so the user sees the same no-data view.
                            if (mData?.groupbyuseridinfo != null && mData.groupbyuseridinfo!!.isNotEmpty()) {
                                binding.todoView.todoNoData.visibility = View.GONE
                                binding.todoView.todoUserView.visibility = View.VISIBLE
                                todoUsers.addAll(mData.groupbyuseridinfo!!)
                                todoShowUsers.addAll(
                                    if (mData.groupbyuseridinfo!!.size > maxShowCount) mData.groupbyuseridinfo!!.subList(
                                        0,
                                        maxShowCount
                                    ) else mData.groupbyuseridinfo!!
                                )
                                updateTodoUserView()
                            } else {
                                binding.todoView.todoNoData.visibility = View.VISIBLE
                                binding.todoView.todoUserView.visibility = View.GONE
                            }
                        }

                    }
                )
        }
    }

    /**
     * Requests the jindu month dates (type 1), selects the first and loads it. It is called from
     * init; the month tab itself only reuses the cached list.
     */
    private fun getJinduHistoryMonthDate() {
        unsubscribe(jinduHistoryMonthDateSubscription)

        // The second argument picks month dates here and week dates in getJinduHistoryWeekDate;
        // both fill separate lists from the same endpoint.
        jinduHistoryMonthDateSubscription = ApiManager.getInstance().getKanbanTaskHistoryDate(
            projectId,
            1,
            object : ListDataCallback<HistoryDate>() {
                override fun onSuccess(mData: List<HistoryDate>?) {
                    mData?.let {
                        if (it.isNotEmpty()) {
                            // mData and it are the same list here; entry 0 is the default report.
                            jinduHistoryDate = mData[0]
                            updateJinduHistoryDate()

                            jinduHistoryMonthDateList.addAll(it)
                            getHistoryJinduList()
                        }
                    }
                }
            }
        )

    }

    /**
     * Week dates (type 0) are only cached here. The week tab selects entry 0 when the user
     * switches to it, and shows empty sections if this list is still empty at that point.
     */
    private fun getJinduHistoryWeekDate() {
        unsubscribe(jinduHistoryWeekDateSubscription)
        jinduHistoryWeekDateSubscription = ApiManager.getInstance().getKanbanTaskHistoryDate(
            projectId,
            0,
            object : ListDataCallback<HistoryDate>() {
                override fun onSuccess(mData: List<HistoryDate>?) {
                    mData?.let {
                        if (it.isNotEmpty()) {
                            // Nothing is drawn, so a late response only affects the next week tab
                            // switch or picker opening.
                            jinduHistoryWeekDateList.addAll(it)
                        }
                    }
                }
            }
        )
    }

    /**
     * Passes taskId and this activity to KeyTaskListCallback, where the response is handled. It is
     * called at the end of updateKeyTaskView with the current task's id.
     */
    private fun getKeyTaskList(taskId: Int) {
        unsubscribe(keyTaskSubscription)
        keyTaskSubscription = ApiManager.getInstance().getKeyTaskList(
            projectId,
            KeyTaskListCallback(taskId, this)
        )
    }

    /**
     * Current per-creator jixie stats, requested by getLingxingJixieStat after its totals arrive.
     * The lists are cleared first, so an empty response hides the section with no leftover rows.
     */
    private fun getLingxingJixieCreatorStat() {
        unsubscribe(lingxingJixieCreatorStatSubscription)
        lingxingJixieCreatorStatSubscription = ApiManager.getInstance().getKanbanLingxingJixieCreatorStat(
            projectId,
            object : ListDataCallback<CreatorStat>() {
                override fun onSuccess(mData: List<CreatorStat>?) {
                    jixieUsers.clear()
                    jixieShowUsers.clear()
                    if (mData != null && mData.isNotEmpty()) {
                        binding.lingxingJixieStatLayout.jixieUserView.visibility = View.VISIBLE
                        jixieUsers.addAll(mData)
                        jixieShowUsers.addAll(
                            if (mData.size > maxShowCount) mData.subList(0, maxShowCount) else mData
                        )
                        updateJixieUserView()
                    } else {
                        binding.lingxingJixieStatLayout.jixieUserView.visibility = View.GONE
                    }
                }

            }
        )
    }

    /**
     * Jixie report dates, requested only from the report tab when jixieHistoryDateList is empty.
     * On success the first date is selected, its label drawn and its report loaded.
     */
    private fun getLingxingJixieHistoryDate() {
        unsubscribe(jixieHistoryDateSubscription)
        jixieHistoryDateSubscription =
            ApiManager.getInstance().getLingxingJixieHistoryDate(projectId,
                object : ListDataCallback<HistoryDate>() {
                    override fun onSuccess(mData: List<HistoryDate>?) {
                        mData?.let {
                            if (it.isNotEmpty()) {
                                jixieHistoryDate = mData[0]
                                updateJixieHistoryDate()
                                jixieHistoryDateList.addAll(it)
                                getHistoryLingxingJixieList()
                            }
                        }
                    }

                }
            )
    }

    /**
     * Current jixie totals. Only a non-null result draws them and then starts the creator stat and
     * the unfinished list, so those two requests follow the totals instead of running alongside
     * them.
     */
    private fun getLingxingJixieStat() {
        unsubscribe(lingxingJixieStatSubscription)
        lingxingJixieStatSubscription = ApiManager.getInstance().getKanbanLingxingJixieStat(
            projectId,
            object : SingleDataCallback<Pojo?>() {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(mData: Pojo?) {
                    // A null body leaves the labels and tile listeners from the previous call in
                    // place.
                    mData?.let {
                        updateJixieStat(it)
                        getLingxingJixieCreatorStat()
                        getNoFinishLingxingJixieList()
                    }
                }

            }
        )
    }

    /**
     * Current per-creator yonggong stats, started by getLingxingYonggongStat once its totals
     * arrive.
     */
    private fun getLingxingYonggongCreatorStat() {
        unsubscribe(lingxingYonggongCreatorStatSubscription)
        lingxingYonggongCreatorStatSubscription = ApiManager.getInstance().getKanbanLingxingYonggongCreatorStat(
            projectId,
            object : ListDataCallback<CreatorStat>() {
                override fun onSuccess(mData: List<CreatorStat>?) {
                    yonggongUsers.clear()
                    yonggongShowUsers.clear()
                    if (mData != null && mData.isNotEmpty()) {
                        binding.lingxingYonggongStatView.yonggongUserView.visibility = View.VISIBLE
                        yonggongUsers.addAll(mData)
                        yonggongShowUsers.addAll(
                            if (mData.size > maxShowCount) {
                                mData.subList(0, maxShowCount)
                            } else {
                                mData
                            }
                        )
                        updateYonggongUserView()
                    } else {
                        binding.lingxingYonggongStatView.yonggongUserView.visibility = View.GONE
                    }
                }

            }
        )
    }

    /**
     * Yonggong report dates, requested from the report tab only when the cached list is empty. The
     * first date is selected and its report loaded.
     */
    private fun getLingxingYonggongHistoryDate() {
        unsubscribe(lingxingYonggongHistoryDateSubscription)
        lingxingYonggongHistoryDateSubscription = ApiManager.getInstance().getLingxingYonggongHistoryDate(
                projectId,
                object : ListDataCallback<HistoryDate>() {
                    override fun onSuccess(mData: List<HistoryDate>?) {
                        mData?.let {
                            if (it.isNotEmpty()) {
                                yonggongHistoryDate = mData[0]
                                updateYonggongHistoryDate()
                                lingxingYonggongHistoryDateList.addAll(mData)
                                getHistoryLingxingYonggongList()
                            }
                        }

                    }

                }
            )
    }



    /**
     * Current yonggong totals, requested from init and from the current tab. A non-null result
     * then starts the creator stat and unfinished-list requests.
     */
    private fun getLingxingYonggongStat() {
        unsubscribe(lingxingYonggongStatSubscription)
        lingxingYonggongStatSubscription = ApiManager.getInstance()
            .getKanbanLingxingYonggongStat(projectId, object : SingleDataCallback<Pojo>() {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(data: Pojo?) {
                    if (data != null) {
                        updateYonggongStat(data)
                        getLingxingYonggongCreatorStat()
                        getNoFinishLingxingYonggongList()
                    }
                }
            })
    }

    /**
     * Unfinished yonggong records for the current period. Both lists are cleared first, and an
     * empty result hides the section.
     */
    private fun getNoFinishLingxingYonggongList() {
        unsubscribe(lingxingYonggongNoFinishSubscription)
        lingxingYonggongNoFinishSubscription = ApiManager.getInstance()
            .getNoFinishLingxingYonggongList(projectId,
                object : ListDataCallback<LingxingYonggong>() {
                    override fun onSuccess(data: List<LingxingYonggong>?) {
                        yonggongNoFinishs.clear()
                        yonggongShowNoFinishs.clear()
                        // Null and empty responses are treated alike, because both lists were
                        // already cleared above.
                        if (data == null || data.isEmpty()) {
                            binding.lingxingYonggongStatView.yonggongNoFinishView.visibility = View.GONE
                        } else {
                            binding.lingxingYonggongStatView.yonggongNoFinishView.visibility = View.VISIBLE
                            yonggongNoFinishs.addAll(data)
                            // Only the first maxShowCount entries are displayed
                            yonggongShowNoFinishs.addAll(if (data.size > maxShowCount) data.subList(
                                0,
                                maxShowCount
                            ) else data)
                            updateYonggongNoFinishView()
                        }
                    }
                })
    }

    /**
     * Unfinished jixie records for the current period, handled the same way as the yonggong
     * version.
     */
    private fun getNoFinishLingxingJixieList() {
        unsubscribe(jixieNoFinishSubscription)
        jixieNoFinishSubscription = ApiManager.getInstance()
            .getNoFinishLingxingJixieList(projectId, object : ListDataCallback<LingxingJixie>() {
                override fun onSuccess(data: List<LingxingJixie>?) {
                    jixieNoFinishs.clear()
                    jixieShowNoFinishs.clear()
                    if (data == null || data.isEmpty()) {
                        binding.lingxingJixieStatLayout.jixieNoFinishView.visibility = View.GONE
                    } else {
                        binding.lingxingJixieStatLayout.jixieNoFinishView.visibility = View.VISIBLE
                        jixieNoFinishs.addAll(data)
                        jixieShowNoFinishs.addAll(if (data.size > maxShowCount) data.subList(
                            0,
                            maxShowCount
                        ) else data)
                        updateJixieNoFinishView()
                    }
                }
            })
    }

    /**
     * Fills the reduce-score list; it mirrors getAddScoreList for badWorkView and badWorkList.
     */
    private fun getReduceScoreList(userId: Int, startDate: String, endDate: String) {
        unsubscribe(reduceScoreSubscription)
        reduceScoreSubscription = ApiManager.getInstance()
            .reduceScoreList(projectId, userId, startDate, endDate, object : ListDataCallback<Work>() {
                override fun onSuccess(data: List<Work>?) {
                    if (data == null || data.isEmpty()) {
                        binding.scoreView.badWorkView.visibility = View.GONE
                    } else {
                        binding.scoreView.badWorkView.visibility = View.VISIBLE
                        // forEachIndexed passes the zero-based index, which addWorkItem turns into
                        // a one-based label.
                        binding.scoreView.badWorkList.removeAllViews()
                        data.forEachIndexed { index, work ->
                            addWorkItem(binding.scoreView.badWorkList, work, index)
                        }
                    }
                }
            })
    }

    /**
     * Current qianzheng totals. A non-null result draws them, then starts the creator stat and
     * unfinished requests.
     */
    private fun getQianzhengStat() {
        unsubscribe(qianzhengStatSubscription)
        qianzhengStatSubscription = ApiManager.getInstance()
            .getKanbanQianzhengStat(projectId, object : SingleDataCallback<Pojo>() {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(data: Pojo?) {
                    if (data != null) {
                        updateQianzhengStat(data)
                        getQianzhengCreatorStat()
                        getNoFinishQianzhengList()
                    }
                }
            })
    }

    /**
     * Current per-creator qianzheng stats, cleared first so an empty result hides the section.
     */
    private fun getQianzhengCreatorStat() {
        unsubscribe(qianzhengCreatorStatSubscription)
        qianzhengCreatorStatSubscription = ApiManager.getInstance()
            .getKanbanQianzhengCreatorStat(projectId, object : ListDataCallback<CreatorStat>() {
                override fun onSuccess(data: List<CreatorStat>?) {
                    qianzhengUsers.clear()
                    qianzhengShowUsers.clear()
                    if (data == null || data.isEmpty()) {
                        binding.qianzhengStatLayout.qianzhengUserView.visibility = View.GONE
                    } else {
                        binding.qianzhengStatLayout.qianzhengUserView.visibility = View.VISIBLE
                        qianzhengUsers.addAll(data)
                        qianzhengShowUsers.addAll(if (data.size > maxShowCount) data.subList(
                            0,
                            maxShowCount
                        ) else data)
                        updateQianzhengUserView()
                    }
                }
            })
    }

    /**
     * Unfinished qianzheng entries for the current period, cleared and capped like the other
     * unfinished lists.
     */
    private fun getNoFinishQianzhengList() {
        unsubscribe(qianzhengNoFinishSubscription)
        qianzhengNoFinishSubscription = ApiManager.getInstance()
            .getNoFinishQianzhengList(projectId, object : ListDataCallback<QianzhengNoFinish>() {
                override fun onSuccess(data: List<QianzhengNoFinish>?) {
                    qianzhengNoFinishs.clear()
                    qianzhengShowNoFinishs.clear()
                    if (data == null || data.isEmpty()) {
                        binding.qianzhengStatLayout.qianzhengNoFinishView.visibility = View.GONE
                    } else {
                        binding.qianzhengStatLayout.qianzhengNoFinishView.visibility = View.VISIBLE
                        qianzhengNoFinishs.addAll(data)
                        qianzhengShowNoFinishs.addAll(if (data.size > maxShowCount) data.subList(
                            0,
                            maxShowCount
                        ) else data)
                        updateQianzhengNoFinishView()
                    }
                }
            })
    }

    /**
     * Qianzheng report dates, requested from the report tab only when the cached list is empty.
     * The first date is selected and loaded.
     */
    private fun getQianzhengHistoryDate() {
        unsubscribe(qianzhengHistoryDateSubscription)
        qianzhengHistoryDateSubscription = ApiManager.getInstance()
            .getQianzhengHistoryDate(projectId, object : ListDataCallback<HistoryDate>() {
                override fun onSuccess(data: List<HistoryDate>?) {
                    // An empty or null list leaves qianzhengHistoryDate null, so the history
                    // button keeps showing its toast.
                    if (data != null && data.isNotEmpty()) {
                        qianzhengHistoryDate = data[0]
                        updateQianzhengHistoryDate()
                        qianzhengHistoryDateList.addAll(data)

                        getHistoryQianzhengList()
                    }
                }
            })
    }

    private fun getTodoHistoryMonthDate() {
        unsubscribe(todoHistoryMonthDateSubscription)
        todoHistoryMonthDateSubscription = ApiManager.getInstance()
            .getKanbanTodoHistory(projectId, object : ListDataCallback<HistoryDate>() {
                override fun onSuccess(data: List<HistoryDate>?) {
                    if (data != null && data.isNotEmpty()) {
                        // Only the selection is stored; the date label still shows yesterday until
                        // the month tab is chosen.
                        todoHistoryDate = data[0]
                        todoHistoryDateList.addAll(data)
                    }
                }
            })
    }

    private fun getTodoStat() {
        unsubscribe(todoSubscription)
        todoSubscription = ApiManager.getInstance()
            .getKanbanTodoStat(projectId, todoDateType, object : ListDataCallback<User>() {
                override fun onSuccess(data: List<User>?) {
                    todoUsers.clear()
                    todoShowUsers.clear()
                    if (data == null || data.isEmpty()) {
                        binding.todoView.todoNoData.visibility = View.VISIBLE
                        binding.todoView.todoUserView.visibility = View.GONE
                    } else {
                        binding.todoView.todoNoData.visibility = View.GONE
                        binding.todoView.todoUserView.visibility = View.VISIBLE
                        todoUsers.addAll(data)
                        todoShowUsers.addAll(if (data.size > maxShowCount) data.subList(
                            0,
                            maxShowCount
                        ) else data)
                        updateTodoUserView()
                    }
                }
            })
    }

    /**
     * Fills the three deviation rows and their badges from the yujing stat, and stores the stat
     * for the click handlers bound in init.
     */
    private fun getYujing() {
        unsubscribe(yujingSubscription)
        yujingSubscription = ApiManager.getInstance()
            .getKanbanYujing(projectId, object : SingleDataCallback<Stat>() {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(data: Stat?) {
                    if (data != null) {
                        // Stored before the labels are set, so the handlers see the same values
                        // the labels show.
                        stat = data
                        binding.yujingView.count11.text = "出勤偏差：" + stat!!.currenttype1 + "个"
                        binding.yujingView.count12.text = "总偏差：" + stat!!.alltype1 + "个"

                        binding.yujingView.count21.text = "进度偏差：" + stat!!.currenttype2 + "个"
                        binding.yujingView.count22.text = "总偏差：" + stat!!.alltype2 + "个"

                        binding.yujingView.count31.text = "劳动力偏差：" + stat!!.currenttype3 + "个"
                        binding.yujingView.count32.text = "总偏差：" + stat!!.alltype3 + "个"

                        // Badge counts are capped at 99
                        if (stat!!.currenttype1 > 0) {
                            // A currenttype1 of 150 draws "99"; 42 draws "42". Badges are only
                            // ever made visible here, so a count of 0 leaves a badge as it was.
                            val count = if (stat!!.currenttype1 > 99) 99 else stat!!.currenttype1
                            binding.yujingView.yujingCount1.text = "$count"
                            binding.yujingView.yujingCount1.visibility = View.VISIBLE
                        }

                        // The same cap and visibility rule applies to each of the three types
                        // independently.
                        if (stat!!.currenttype2 > 0) {
                            val count = if (stat!!.currenttype2 > 99) 99 else stat!!.currenttype2
                            binding.yujingView.yujingCount2.text = "$count"
                            binding.yujingView.yujingCount2.visibility = View.VISIBLE
                        }

                        if (stat!!.currenttype3 > 0) {
                            val count = if (stat!!.currenttype3 > 99) 99 else stat!!.currenttype3
                            binding.yujingView.yujingCount3.text = "$count"
                            binding.yujingView.yujingCount3.visibility = View.VISIBLE
                        }
                    }
                }
            })
    }

    /**
     * Runs once from onCreate after binding and context are set. It fills the header, wires every
     * listener, sets up the picker and fires the first requests. Listeners that depend on fetched
     * data check for it at click time.
     */
    @SuppressLint("SetTextI18n")
    private fun init() {
        // Read before any request is built, since every project-level request sends projectId.
        projectId = intent.getIntExtra("pid", 0)
        user = DatabaseHelper.getInstance().getUser()
        // The title bar gets the "#id name" title only for company projects; otherwise it keeps
        // its default title.
        if (user != null && user!!.iscompanyproject == 1) {
            val name = intent.getStringExtra("name")
            binding.titleBar.setTitle("#" + projectId + " " + name)
        }
        // Both ends come from TimeUtils and are shown in yyyy.MM.dd.
        binding.currentTaskView.projectDate.setText(
            AppUtils.formatDateTime(TimeUtils.getStartDate(), "yyyy.MM.dd") + " - "
                    + AppUtils.formatDateTime(TimeUtils.getEndDate(), "yyyy.MM.dd")
        )
        // Both times are parsed with the same pattern, so their difference is a whole number of
        // days in milliseconds. The integer divisions turn it into days, truncating any remainder.
        val startTime = AppUtils.parseDateNormalized(TimeUtils.getStartDate(), "yyyy.MM.dd").time
        val endTime = AppUtils.parseDateNormalized(TimeUtils.getEndDate(), "yyyy.MM.dd").time
        //计算总天数
        val totalTime = (endTime - startTime) / 24 / 60 / 60 / 1000
        // The total is shown as a whole number of days.
        binding.currentTaskView.projectDays.setText("总工期：" + totalTime + "天")

        //剩余天数
        val now = AppUtils.parseDateOrNow("yyyy.MM.dd")
        val nowTime = now.time
        // At or past the end date, the bar and the remaining-days label both show 0.
        if (nowTime >= endTime) {
            binding.currentTaskView.progress.progress = 0
            binding.currentTaskView.progressText.text = "0"
        } else {
            val leftTime =
                (endTime - nowTime) / 24 / 60 / 60 / 1000
            binding.currentTaskView.progressText.text = leftTime.toString()
            // The bar fills with the remaining share of the whole term: 5 days left of 20 gives
            // 100 / 20 * 5 = 25, and toInt drops any fraction.
            val right = 100.0f / totalTime * leftTime.toFloat()
            binding.currentTaskView.progress.progress = right.toInt()
        }

        //待办清单
        dateOfAll = AppUtils.formatDateTime(TimeUtils.getStartDate(), "yyyy.MM.dd") + " - 至今"
        // The calendar is moved back one day before the fields are read, so month and year roll
        // back correctly on the first of a month or year.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -1)
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, hence the +1.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DATE)
        // Month and day are padded through Utils.padTwoDigits, and the parts are joined with dots
        // to match the yyyy.MM.dd labels elsewhere.
        yesterday = "" + year + "." + Utils.padTwoDigits(month) + "." + Utils.padTwoDigits(day)
        binding.todoView.todoDate.text = yesterday
        // Tapping the export overlay anywhere hides it; the rows inside keep their own listeners
        // for the actual export.
        binding.kaoqinExportView.setOnClickListener { view -> view.visibility = View.GONE }

        // keyTaskId is read when the tile is clicked, so it holds whatever getCurrentTask last
        // stored, or 0 before that.
        binding.currentTaskView.keyTaskView.setOnClickListener { view ->
            val intent = Intent(context, KeyTaskActivity::class.java)
            intent.putExtra("pid", projectId)
            intent.putExtra("keyTaskId", keyTaskId)
            startActivity(intent)
        }
        // The picker type follows the jindu tab: the month tab (jinduDateType 1) uses 6 and the
        // week tab uses 7.
        binding.jinduGuanliView.jinduWangqi.setOnClickListener { view0 ->
            historyDateType = if (jinduDateType == 1) {
                6
            } else {
                7
            }
            // jinduHistoryDate is null until dates load, or when the active tab has none, which
            // gives a toast instead of an empty picker.
            if (jinduHistoryDate == null) {
                showToast("暂无往期数据")
            } else {
                showHistoryDateView()
            }
        }
        binding.jinduGuanliView.jinduMonth.setOnClickListener { view ->
            onJinduTabClick(view)
        }
        binding.jinduGuanliView.jinduWeek.setOnClickListener { view ->
            onJinduTabHistoryClick(view)
        }
        binding.jinduGuanliView.jinduListArrow.setOnClickListener { view ->
            onJinduUserToggleClick(view)
        }
        binding.jinduGuanliView.jinduRunningTaskListArrow.setOnClickListener { view ->
            onJinduRunningToggleClick(view)
        }
        binding.jinduGuanliView.jinduDoneTaskListArrow.setOnClickListener { view ->
            onJinduDoneToggleClick(view)
        }

        // The deviation tiles come in pairs per type: the current tile checks currenttypeN and
        // passes false, and the total tile checks alltypeN and passes true. The attendance current
        // tile goes through onStatClick and Utils.openDeviationPage instead.
        binding.yujingView.chuqinPiancha.setOnClickListener { view ->
            onStatClick(view)
        }
        // A null stat makes the tap a no-op, with no toast, until getYujing has succeeded.
        binding.yujingView.pianCha1.setOnClickListener { view ->
            if (stat != null) {
                if (stat!!.alltype1 > 0) {
                    Utils.openPianchaKanban(this, 1, true, projectId)
                } else {
                    showToast("当前暂无偏差")
                }
            }
        }
        // Progress deviation, current count: type 2 with false.
        binding.yujingView.jinduPiancha.setOnClickListener { view ->
            if (stat != null) {
                if (stat!!.currenttype2 > 0) {
                    Utils.openPianchaKanban(this, 2, false, projectId)
                } else {
                    showToast("当前暂无偏差")
                }
            }
        }
        binding.yujingView.pianCha2.setOnClickListener { view ->
            if (stat != null) {
                if (stat!!.alltype2 > 0) {
                    Utils.openPianchaKanban(this, 2, true, projectId)
                } else {
                    showToast("当前暂无偏差")
                }
            }
        }
        binding.yujingView.laodongliPiancha.setOnClickListener { view ->
            if (stat != null) {
                if (stat!!.currenttype3 > 0) {
                    Utils.openPianchaKanban(this, 3, false, projectId)
                } else {
                    showToast("当前暂无偏差")
                }
            }
        }
        binding.yujingView.pianCha3.setOnClickListener { view ->
            if (stat != null) {
                if (stat!!.alltype3 > 0) {
                    Utils.openPianchaKanban(this, 3, true, projectId)
                } else {
                    showToast("当前暂无偏差")
                }
            }
        }

        //待办清单
        binding.todoView.todoDay.setOnClickListener { view ->
            if (todoDateType != 0) {
                todoDateType = 0
                binding.todoView.todoDay.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
                binding.todoView.todoDay.setTextColor(Color.parseColor("#1E1F20"))
                binding.todoView.todoMonth.setBackgroundResource(0)
                binding.todoView.todoMonth.setTextColor(Color.parseColor("#7C7C7C"))
                binding.todoView.todoAll.setBackgroundResource(0)
                binding.todoView.todoAll.setTextColor(Color.parseColor("#7C7C7C"))
                binding.todoView.todoLine1.visibility = View.GONE
                binding.todoView.todoLine2.visibility = View.VISIBLE
                binding.todoView.todoHistory.visibility = View.GONE
                binding.todoView.todoDownload.visibility = View.GONE
                binding.todoView.todoDate.text = yesterday
                resetArrowOrientation(binding.todoView.todoListArrow)
                getTodoStat()
            }
        }
        binding.todoView.todoMonth.setOnClickListener { view ->
            onTodoJinduTabClick(view)
        }
        binding.todoView.todoAll.setOnClickListener { view ->
            onTodoAllTabClick(view)
        }
        binding.todoView.todoHistory.setOnClickListener { view ->
            onTodoHistoryClick(view)
        }
        binding.todoView.todoDownload.setOnClickListener { view ->
            onTodoDownloadClick(view)
        }
        binding.todoView.todoListArrow.setOnClickListener { view ->
            onTodoUserToggleClick(view)
        }

        // Any tap on the score overlay, including on its lists, closes it.
        binding.scoreView.root.setOnClickListener { view ->
            onScoreCloseClick(view)
        }

        // The picker's backdrop closes it without changing any selection.
        binding.historyDateView.setOnClickListener { view ->
            hideOnClick(view)
        }

        // Each statistics panel gets the same set of handlers: history picker, report tab, current
        // tab and the list toggles.
        binding.lingxingYonggongStatView.yonggongWangqi.setOnClickListener { view ->
            onYonggongHistoryClick(view)
        }
        binding.lingxingYonggongStatView.yonggongMonth.setOnClickListener { view ->
            onYonggongHistoryTabClick(view)
        }
        binding.lingxingYonggongStatView.yonggongAll.setOnClickListener { view ->
            onYonggongCurrentTabClick(view)
        }
        binding.lingxingYonggongStatView.yonggongListArrow.setOnClickListener { view ->
            onYonggongUserToggleClick(view)
        }
        binding.lingxingYonggongStatView.yonggongNotDoneListArrow.setOnClickListener { view ->
            onYonggongNoFinishToggle(view)
        }

        binding.lingxingJixieStatLayout.jixieWangqi.setOnClickListener { view ->
            onJixieHistoryClick(view)
        }
        binding.lingxingJixieStatLayout.jixieMonth.setOnClickListener { view ->
            onJixieTabHistoryClick(view)
        }
        binding.lingxingJixieStatLayout.jixieAll.setOnClickListener { view ->
            onJixieTabCurrentClick(view)
        }
        binding.lingxingJixieStatLayout.jixieListArrow.setOnClickListener { view ->
            onJixieUserToggle(view)
        }
        binding.lingxingJixieStatLayout.jixieNotDoneListArrow.setOnClickListener { view ->
            onJixieNoFinishToggle(view)
        }

        binding.qianzhengStatLayout.qianzhengWangqi.setOnClickListener { view ->
            onQianzhengHistoryClick(view)
        }
        binding.qianzhengStatLayout.qianzhengMonth.setOnClickListener { view ->
            onQianzhengTabAllClick(view)
        }
        binding.qianzhengStatLayout.qianzhengAll.setOnClickListener { view ->
            onQianzhengTabCurrentClick(view)
        }
        binding.qianzhengStatLayout.qianzhengListArrow.setOnClickListener { view ->
            onQianzhengUserToggle(view)
        }
        binding.qianzhengStatLayout.qianzhengNotDoneListArrow.setOnClickListener { view ->
            onQianzhengToggleClick(view)
        }

        binding.cloudStatLayout.cloudWangqi.setOnClickListener { view ->
            onCloudHistoryClick(view)
        }
        binding.cloudStatLayout.cloudMonth.setOnClickListener { view ->
            onCloudDateTypeZeroClick(view)
        }
        binding.cloudStatLayout.cloudAll.setOnClickListener { view ->
            onCloudDateTypeOneClick(view)
        }
        binding.cloudStatLayout.cloudListArrow.setOnClickListener { view ->
            onCloudUserToggleClick(view)
        }

        // The adapter is built over adapterData, so later refills only need notifyDataSetChanged.
        historyDateAdapter = HistoryDateAdapter(this, adapterData)
        // Item clicks are routed through onHistoryDateSelected, which decides the target panel
        // from historyDateType.
        historyDateAdapter.setOnItemClickedListener { data -> onHistoryDateSelected(data) }
        binding.recyclerView.adapter = historyDateAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        getBaseInfo()
        getCurrentTask()
        getTodoStat()
        getTodoHistoryMonthDate()
        getJinduHistoryMonthDate()
        getJinduHistoryWeekDate()
        getYujing()

        // The yonggong, jixie and qianzheng panels start on their current tab (date type 1), so
        // their labels show the current range and only current totals are requested. Cloud starts
        // on type 0 and loads its report dates instead.
        updateYonggongHistoryDate()
        getLingxingYonggongStat()
        updateJixieHistoryDate()
        getLingxingJixieStat()
        updateQianzhengHistoryDate()
        getQianzhengStat()
        getCloudHistoryDate()
    }


    private fun onTodoJinduTabClick(view: View) {
        if (todoDateType == 1) {
            return
        }
        todoDateType = 1
        binding.todoView.todoDay.setBackgroundResource(0)
        binding.todoView.todoDay.setTextColor(Color.parseColor("#7C7C7C"))
        binding.todoView.todoMonth.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
        binding.todoView.todoMonth.setTextColor(Color.parseColor("#1E1F20"))
        binding.todoView.todoAll.setBackgroundResource(0)
        binding.todoView.todoAll.setTextColor(Color.parseColor("#7C7C7C"))
        binding.todoView.todoLine1.visibility = View.GONE
        binding.todoView.todoLine2.visibility = View.GONE
        binding.todoView.todoHistory.visibility = View.VISIBLE
        binding.todoView.todoDownload.visibility = View.VISIBLE

        // The arrow is reset before new rows arrive, so it matches the collapsed list the fetch
        // will draw.
        resetArrowOrientation(binding.todoView.todoListArrow)

        // Always resets to entry 0, so a report picked earlier in the picker is dropped when the
        // user leaves the tab and returns.
        if (todoHistoryDateList.isNotEmpty()) {
            todoHistoryDate = todoHistoryDateList[0]
            updateTodoHistoryDate()
            getHistoryTodoList()
        } else {
            binding.todoView.todoNoData.visibility = View.VISIBLE
            binding.todoView.todoUserView.visibility = View.GONE
        }
    }

    private fun onTodoAllTabClick(view: View) {
        if (todoDateType == 2) {
            return
        }
        todoDateType = 2
        binding.todoView.todoDay.setBackgroundResource(0)
        binding.todoView.todoDay.setTextColor(Color.parseColor("#7C7C7C"))
        binding.todoView.todoMonth.setBackgroundResource(0)
        binding.todoView.todoMonth.setTextColor(Color.parseColor("#7C7C7C"))
        binding.todoView.todoAll.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
        binding.todoView.todoAll.setTextColor(Color.parseColor("#1E1F20"))
        binding.todoView.todoLine1.visibility = View.VISIBLE
        binding.todoView.todoLine2.visibility = View.GONE
        binding.todoView.todoHistory.visibility = View.GONE
        binding.todoView.todoDownload.visibility = View.GONE

        // The label is set right away, before the reload returns.
        binding.todoView.todoDate.text = dateOfAll

        resetArrowOrientation(binding.todoView.todoListArrow)

        getTodoStat()
    }

    private fun onTodoHistoryClick(view: View) {
        historyDateType = 8
        if (todoHistoryDate == null) {
            showToast("暂无往期数据")
        } else {
            showHistoryDateView()
        }
    }

    private fun onTodoDownloadClick(view: View) {
        if (todoHistoryDate == null) {
            showToast("暂无下载数据")
        } else {
            ApiManager.getInstance().downloadTodoList(todoHistoryDate!!.stattodolistid, KanbanDownloadFileCallback(this))
        }
    }

    // 展开或收起待办用户列表
    private fun onTodoUserToggleClick(view: View) {
        // The Show list exceeds maxShowCount only while expanded, so this branch collapses it back
        // to the first 6 and scrolls the section into view if its top went under the title bar.
        // The arrow icon follows the new state: down when collapsed, up when expanded.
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





    /**
     * Any tap on the score overlay's root closes it.
     */
    private fun onScoreCloseClick(view: View) {
        binding.scoreView.root.visibility = View.GONE
    }

    /**
     * Closes the date picker when its backdrop is tapped; selecting an item closes it in
     * onHistoryDateSelected instead.
     */
    private fun hideOnClick(view: View) {
        view.visibility = View.GONE
    }


    /**
     * Opens the picker on yonggong report dates (type 0). yonggongHistoryDate stays null until
     * report dates have loaded, so before the report tab is first used this only shows a toast.
     */
    private fun onYonggongHistoryClick(view: View) {
        historyDateType = 0
        if (yonggongHistoryDate == null) {
            showToast("暂无往期数据")
        } else {
            showHistoryDateView()
        }
    }

    /**
     * Report tab for yonggong (yonggongDateType 0). Cached report dates are reused and entry 0
     * loaded. When none are cached, both sections are hidden and the dates are fetched, which then
     * selects and loads the first one.
     */
    private fun onYonggongHistoryTabClick(view: View) {
        if (yonggongDateType == 0) {
            return
        }
        yonggongDateType = 0
        binding.lingxingYonggongStatView.yonggongMonth.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
        binding.lingxingYonggongStatView.yonggongMonth.setTextColor(Color.parseColor("#1E1F20"))
        binding.lingxingYonggongStatView.yonggongAll.setBackgroundResource(0)
        binding.lingxingYonggongStatView.yonggongAll.setTextColor(Color.parseColor("#7C7C7C"))
        binding.lingxingYonggongStatView.yonggongWangqi.visibility = View.VISIBLE

        resetArrowOrientation(binding.lingxingYonggongStatView.yonggongListArrow)
        resetArrowOrientation(binding.lingxingYonggongStatView.yonggongNotDoneListArrow)

        // Switching tabs always returns to the newest cached report, not the last one picked.
        if (lingxingYonggongHistoryDateList.isNotEmpty()) {
            yonggongHistoryDate = lingxingYonggongHistoryDateList[0]
            updateYonggongHistoryDate()
            getHistoryLingxingYonggongList()
        } else {
            binding.lingxingYonggongStatView.yonggongUserView.visibility = View.GONE
            binding.lingxingYonggongStatView.yonggongNoFinishView.visibility = View.GONE
            // The stat numbers keep the current-period values until the fetched report replaces
            // them.
            getLingxingYonggongHistoryDate()
        }
    }


    /**
     * Month tab for jindu (jinduDateType 1). With cached month dates it selects the first and
     * loads it. Otherwise it nulls the selected date and all five stat and task fields, clears the
     * date label and hides the three sections; the stat numbers stay as last drawn.
     */
    private fun onJinduTabClick(view: View) {
        if (jinduDateType == 1) {
            return
        }
        jinduDateType = 1
        binding.jinduGuanliView.jinduMonth.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
        binding.jinduGuanliView.jinduMonth.setTextColor(Color.parseColor("#1E1F20"))
        binding.jinduGuanliView.jinduWeek.setBackgroundResource(0)
        binding.jinduGuanliView.jinduWeek.setTextColor(Color.parseColor("#7C7C7C"))

        resetArrowOrientation(binding.jinduGuanliView.jinduListArrow)
        resetArrowOrientation(binding.jinduGuanliView.jinduDoneTaskListArrow)
        resetArrowOrientation(binding.jinduGuanliView.jinduRunningTaskListArrow)

        if (jinduHistoryMonthDateList.isNotEmpty()) {
            jinduHistoryDate = jinduHistoryMonthDateList[0]
            updateJinduHistoryDate()
            getHistoryJinduList()
        } else {
            // Nulling jinduHistoryDate also makes the history button show its toast, and leaves
            // the stat tiles with no lists.
            jinduHistoryDate = null
            jinduAnShiWanChengStats = null
            jinduYuQiWeiWanChengStats = null
            jinduYuQiWeiWanChengTasks = null
            jinduYuQiWeiZhiXingStats = null
            jinduYuQiWeiZhiXingTasks = null
            updateJinduHistoryDate()
            binding.jinduGuanliView.jinduDoneTaskView.visibility = View.GONE
            binding.jinduGuanliView.jinduRunningTaskView.visibility = View.GONE
            binding.jinduGuanliView.jinduUserView.visibility = View.GONE
        }
    }

    /**
     * Current tab for yonggong (yonggongDateType 1). It hides the history button, redraws the
     * range label and reloads the current totals, which chain into the creator stat and the
     * unfinished list.
     */
    private fun onYonggongCurrentTabClick(view: View) {
        // The filter is cleared before the early return, so even a tap on the already active tab
        // makes the tiles open their lists without a filter until the next report is loaded.
        yonggongFilterList = null
        if (yonggongDateType == 1) {
            return
        }
        yonggongDateType = 1
        binding.lingxingYonggongStatView.yonggongMonth.setBackgroundResource(0)
        binding.lingxingYonggongStatView.yonggongMonth.setTextColor(Color.parseColor("#7C7C7C"))
        binding.lingxingYonggongStatView.yonggongAll.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
        binding.lingxingYonggongStatView.yonggongAll.setTextColor(Color.parseColor("#1E1F20"))
        binding.lingxingYonggongStatView.yonggongWangqi.visibility = View.GONE

        resetArrowOrientation(binding.lingxingYonggongStatView.yonggongListArrow)
        resetArrowOrientation(binding.lingxingYonggongStatView.yonggongNotDoneListArrow)

        updateYonggongHistoryDate()

        getLingxingYonggongStat()
    }

    // 展开或收起领星用工用户列表
    private fun onYonggongUserToggleClick(view: View) {
        if (yonggongShowUsers.size > maxShowCount) {
            yonggongShowUsers.clear()
            yonggongShowUsers.addAll(yonggongUsers.subList(0, maxShowCount))
            binding.lingxingYonggongStatView.yonggongListArrow.setImageResource(R.drawable.ic_kanban_arrow_down)
            scrollToPlateTopIfNeed(binding.lingxingYonggongStatView.yonggongUserView)
        } else {
            yonggongShowUsers.clear()
            yonggongShowUsers.addAll(yonggongUsers)
            binding.lingxingYonggongStatView.yonggongListArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
        }
        updateYonggongUserView()
    }

    private fun onYonggongNoFinishToggle(v: View) {
        // The shown copy holds more than maxShowCount rows only while expanded, so this branch
        // collapses. The full list is then at least that long, which keeps subList(0,
        // maxShowCount) in range. With 8 rows and maxShowCount 6, collapsing keeps rows 0 to 5.
        if (yonggongShowNoFinishs.size > maxShowCount) {
            yonggongShowNoFinishs.clear()
            yonggongShowNoFinishs.addAll(yonggongNoFinishs.subList(0, maxShowCount))
            binding.lingxingYonggongStatView.yonggongNotDoneListArrow.setImageResource(R.drawable.ic_kanban_arrow_down)
            scrollToPlateTopIfNeed(binding.lingxingYonggongStatView.yonggongNoFinishView)
        } else {
            yonggongShowNoFinishs.clear()
            yonggongShowNoFinishs.addAll(yonggongNoFinishs)
            binding.lingxingYonggongStatView.yonggongNotDoneListArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
        }
        updateYonggongNoFinishView()
    }

    /**
     * Week tab for jindu (jinduDateType 0). It matches onJinduTabClick but reads
     * jinduHistoryWeekDateList, and it acts only when another tab was active.
     */
    private fun onJinduTabHistoryClick(v: View) {
        if (jinduDateType != 0) {
            jinduDateType = 0
            binding.jinduGuanliView.jinduMonth.setBackgroundResource(0)
            binding.jinduGuanliView.jinduMonth.setTextColor(Color.parseColor("#7C7C7C"))
            binding.jinduGuanliView.jinduWeek.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
            binding.jinduGuanliView.jinduWeek.setTextColor(Color.parseColor("#1E1F20"))
            resetArrowOrientation(binding.jinduGuanliView.jinduListArrow)
            resetArrowOrientation(binding.jinduGuanliView.jinduDoneTaskListArrow)
            resetArrowOrientation(binding.jinduGuanliView.jinduRunningTaskListArrow)
            // The week list is filled only by getJinduHistoryWeekDate from init, so a slow
            // response leaves this branch showing empty sections.
            if (!jinduHistoryWeekDateList.isNullOrEmpty()) {
                jinduHistoryDate = jinduHistoryWeekDateList[0]
                updateJinduHistoryDate()
                getHistoryJinduList()
            } else {
                jinduHistoryDate = null
                jinduAnShiWanChengStats = null
                jinduYuQiWeiWanChengStats = null
                jinduYuQiWeiZhiXingStats = null
                jinduYuQiWeiWanChengTasks = null
                jinduYuQiWeiZhiXingTasks = null
                updateJinduHistoryDate()
                binding.jinduGuanliView.jinduUserView.visibility = View.GONE
                binding.jinduGuanliView.jinduRunningTaskView.visibility = View.GONE
                binding.jinduGuanliView.jinduDoneTaskView.visibility = View.GONE
            }
        }
    }

    /**
     * Opens the picker on jixie report dates (type 1), or shows a toast while none is selected.
     */
    private fun onJixieHistoryClick(v: View) {
        historyDateType = 1
        if (jixieHistoryDate === null) {
            showToast("暂无往期数据")
        } else {
            showHistoryDateView()
        }
    }

    /**
     * Report tab for jixie (jixieDateType 0), following the yonggong version: reuse the cached
     * dates, or hide the sections and fetch them.
     */
    private fun onJixieTabHistoryClick(v: View) {
        if (jixieDateType != 0) {
            jixieDateType = 0
            binding.lingxingJixieStatLayout.jixieMonth.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
            binding.lingxingJixieStatLayout.jixieMonth.setTextColor(Color.parseColor("#1E1F20"))
            binding.lingxingJixieStatLayout.jixieAll.setBackgroundResource(0)
            binding.lingxingJixieStatLayout.jixieAll.setTextColor(Color.parseColor("#7C7C7C"))
            binding.lingxingJixieStatLayout.jixieWangqi.visibility = View.VISIBLE
            resetArrowOrientation(binding.lingxingJixieStatLayout.jixieListArrow)
            resetArrowOrientation(binding.lingxingJixieStatLayout.jixieNotDoneListArrow)
            if (!jixieHistoryDateList.isNullOrEmpty()) {
                jixieHistoryDate = jixieHistoryDateList[0]
                updateJixieHistoryDate()
                getHistoryLingxingJixieList()
            } else {
                binding.lingxingJixieStatLayout.jixieUserView.visibility = View.GONE
                binding.lingxingJixieStatLayout.jixieNoFinishView.visibility = View.GONE
                // The fetched dates select their first entry and load it, so the user needs no
                // second tap.
                getLingxingJixieHistoryDate()
            }
        }
    }

    /**
     * Current tab for jixie. It clears the filter list on every tap; on a real switch it also
     * redraws the label and reloads the current totals.
     */
    private fun onJixieTabCurrentClick(v: View) {
        jixieFilterList = null
        if (jixieDateType != 1) {
            jixieDateType = 1
            binding.lingxingJixieStatLayout.jixieMonth.setBackgroundResource(0)
            binding.lingxingJixieStatLayout.jixieMonth.setTextColor(Color.parseColor("#7C7C7C"))
            binding.lingxingJixieStatLayout.jixieAll.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
            binding.lingxingJixieStatLayout.jixieAll.setTextColor(Color.parseColor("#1E1F20"))
            binding.lingxingJixieStatLayout.jixieWangqi.visibility = View.GONE
            resetArrowOrientation(binding.lingxingJixieStatLayout.jixieListArrow)
            resetArrowOrientation(binding.lingxingJixieStatLayout.jixieNotDoneListArrow)
            updateJixieHistoryDate()
            getLingxingJixieStat()
        }
    }

    private fun onJixieUserToggle(v: View) {
        if (jixieShowUsers.size > maxShowCount) {
            jixieShowUsers.clear()
            jixieShowUsers.addAll(jixieUsers.subList(0, maxShowCount))
            binding.lingxingJixieStatLayout.jixieListArrow.setImageResource(R.drawable.ic_kanban_arrow_down)
            scrollToPlateTopIfNeed(binding.lingxingJixieStatLayout.jixieUserView)
        } else {
            jixieShowUsers.clear()
            jixieShowUsers.addAll(jixieUsers)
            binding.lingxingJixieStatLayout.jixieListArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
        }
        updateJixieUserView()
    }

    /**
     * The same toggle for unfinished jixie records.
     */
    private fun onJixieNoFinishToggle(v: View) {
        if (jixieShowNoFinishs.size > maxShowCount) {
            jixieShowNoFinishs.clear()
            jixieShowNoFinishs.addAll(jixieNoFinishs.subList(0, maxShowCount))
            binding.lingxingJixieStatLayout.jixieNotDoneListArrow.setImageResource(R.drawable.ic_kanban_arrow_down)
            scrollToPlateTopIfNeed(binding.lingxingJixieStatLayout.jixieNoFinishView)
        } else {
            jixieShowNoFinishs.clear()
            jixieShowNoFinishs.addAll(jixieNoFinishs)
            binding.lingxingJixieStatLayout.jixieNotDoneListArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
        }
        updateJixieNoFinishView()
    }

    /**
     * Opens the picker on qianzheng report dates (type 2).
     */
    private fun onQianzhengHistoryClick(v: View) {
        historyDateType = 2
        if (qianzhengHistoryDate === null) {
            showToast("暂无往期数据")
        } else {
            showHistoryDateView()
        }
    }

    /**
     * Wired to qianzhengMonth. It switches to the report view (qianzhengDateType 0), reusing the
     * cached dates or fetching them.
     */
    private fun onQianzhengTabAllClick(v: View) {
        if (qianzhengDateType != 0) {
            qianzhengDateType = 0
            binding.qianzhengStatLayout.qianzhengMonth.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
            binding.qianzhengStatLayout.qianzhengMonth.setTextColor(Color.parseColor("#1E1F20"))
            binding.qianzhengStatLayout.qianzhengAll.setBackgroundResource(0)
            binding.qianzhengStatLayout.qianzhengAll.setTextColor(Color.parseColor("#7C7C7C"))
            binding.qianzhengStatLayout.qianzhengWangqi.visibility = View.VISIBLE
            resetArrowOrientation(binding.qianzhengStatLayout.qianzhengListArrow)
            resetArrowOrientation(binding.qianzhengStatLayout.qianzhengNotDoneListArrow)
            // Entry 0 is reselected on every switch, as in the other panels.
            if (!qianzhengHistoryDateList.isNullOrEmpty()) {
                qianzhengHistoryDate = qianzhengHistoryDateList[0]
                updateQianzhengHistoryDate()
                getHistoryQianzhengList()
            } else {
                binding.qianzhengStatLayout.qianzhengUserView.visibility = View.GONE
                binding.qianzhengStatLayout.qianzhengNoFinishView.visibility = View.GONE
                getQianzhengHistoryDate()
            }
        }
    }

    /**
     * Wired to qianzhengAll. It switches to the current view (qianzhengDateType 1) and clears the
     * filter list on every tap.
     */
    private fun onQianzhengTabCurrentClick(v: View) {
        qianzhengFilterList = null
        if (qianzhengDateType != 1) {
            qianzhengDateType = 1
            binding.qianzhengStatLayout.qianzhengMonth.setBackgroundResource(0)
            binding.qianzhengStatLayout.qianzhengMonth.setTextColor(Color.parseColor("#7C7C7C"))
            binding.qianzhengStatLayout.qianzhengAll.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
            binding.qianzhengStatLayout.qianzhengAll.setTextColor(Color.parseColor("#1E1F20"))
            binding.qianzhengStatLayout.qianzhengWangqi.visibility = View.GONE
            resetArrowOrientation(binding.qianzhengStatLayout.qianzhengListArrow)
            resetArrowOrientation(binding.qianzhengStatLayout.qianzhengNotDoneListArrow)
            updateQianzhengHistoryDate()
            getQianzhengStat()
        }
    }

    /**
     * Qianzheng user toggle, with the same expanded-when-larger rule.
     */
    private fun onQianzhengUserToggle(v: View) {
        if (qianzhengShowUsers.size > maxShowCount) {
            qianzhengShowUsers.clear()
            qianzhengShowUsers.addAll(qianzhengUsers.subList(0, maxShowCount))
            binding.qianzhengStatLayout.qianzhengListArrow.setImageResource(R.drawable.ic_kanban_arrow_down)
            scrollToPlateTopIfNeed(binding.qianzhengStatLayout.qianzhengUserView)
        } else {
            qianzhengShowUsers.clear()
            qianzhengShowUsers.addAll(qianzhengUsers)
            binding.qianzhengStatLayout.qianzhengListArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
        }
        updateQianzhengUserView()
    }
    private fun onQianzhengToggleClick(view: View) {
        // needShowCount is positive only while expanded. For example, 9 shown gives 3 and
        // collapses to 6; 6 shown gives 0 and expands to the full list.
        val needShowCount = qianzhengShowNoFinishs.size - maxShowCount
        if (needShowCount > 0) {
            qianzhengShowNoFinishs.clear()
            qianzhengShowNoFinishs.addAll(qianzhengNoFinishs.subList(0, maxShowCount))
            binding.qianzhengStatLayout.qianzhengNotDoneListArrow.setImageResource(R.drawable.ic_kanban_arrow_down)
            scrollToPlateTopIfNeed(binding.qianzhengStatLayout.qianzhengNoFinishView)
        } else {
            qianzhengShowNoFinishs.clear()
            qianzhengShowNoFinishs.addAll(qianzhengNoFinishs)
            binding.qianzhengStatLayout.qianzhengNotDoneListArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
        }
        updateQianzhengNoFinishView()
    }
    /**
     * Opens the picker on cloud report dates (type 5).
     */
    private fun onCloudHistoryClick(view: View) {
        historyDateType = 5
        if (cloudHistoryDate == null) {
            showToast("暂无往期数据")
        } else {
            showHistoryDateView()
        }
    }
    /**
     * Wired to cloudMonth: the report view (cloudDateType 0). Without cached dates it zeroes the
     * counts, clears the label and hides the user section; it does not fetch the dates again.
     */
    private fun onCloudDateTypeZeroClick(view: View) {
        if (cloudDateType != 0) {
            cloudDateType = 0
            binding.cloudStatLayout.cloudMonth.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
            binding.cloudStatLayout.cloudMonth.setTextColor(Color.parseColor("#1E1F20"))
            binding.cloudStatLayout.cloudAll.setBackgroundResource(0)
            binding.cloudStatLayout.cloudAll.setTextColor(Color.parseColor("#7C7C7C"))
            binding.cloudStatLayout.cloudWangqi.visibility = View.VISIBLE
            resetArrowOrientation(binding.cloudStatLayout.cloudListArrow)
            // cloudHistoryDateList is filled from init, so it is usually present by the time the
            // user switches back.
            if (cloudHistoryDateList.isNotEmpty()) {
                cloudHistoryDate = cloudHistoryDateList[0]
                updateCloudHistoryDate()
                getHistoryCloudList()
            } else {
                // cloudHistoryDate is set only from this list or from the picker built on it, so
                // with the list empty it is null and the label becomes empty.
                updateCloudStat(reset = true)
                updateCloudHistoryDate()
                binding.cloudStatLayout.cloudUserView.visibility = View.GONE
            }
        }
    }
    /**
     * Wired to cloudAll: the current view (cloudDateType 1). It shows the current-date label and
     * reloads the current totals, which chain into the per-user stat.
     */
    private fun onCloudDateTypeOneClick(view: View) {
        if (cloudDateType != 1) {
            cloudDateType = 1
            binding.cloudStatLayout.cloudMonth.setBackgroundResource(0)
            binding.cloudStatLayout.cloudMonth.setTextColor(Color.parseColor("#7C7C7C"))
            binding.cloudStatLayout.cloudAll.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
            binding.cloudStatLayout.cloudAll.setTextColor(Color.parseColor("#1E1F20"))
            binding.cloudStatLayout.cloudWangqi.visibility = View.GONE
            resetArrowOrientation(binding.cloudStatLayout.cloudListArrow)
            updateCloudHistoryDate()
            getCloudStat()
        }
    }
    /**
     * Cloud user toggle, with the same needShowCount rule.
     */
    private fun onCloudUserToggleClick(view: View) {
        val needShowCount = cloudShowUsers.size - maxShowCount
        if (needShowCount > 0) {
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

    /**
     * Applies a picked date to the panel chosen by historyDateType. Each branch compares the
     * panel's report id with the current pick and reloads only when they differ or nothing was
     * picked, so picking the current entry again just closes the picker.
     */
    private fun onHistoryDateSelected(date: HistoryDate) {
        // The picker is hidden before any reload starts, whichever branch runs.
        binding.historyDateView.visibility = View.GONE
        when(historyDateType) {
            0 -> {
                val currentHistoryDate = yonggongHistoryDate
                // Example: with current report id 12, picking 12 does nothing; picking 15 stores
                // it, redraws the label and loads report 15.
                if (currentHistoryDate == null || date.statoddemployreportid != currentHistoryDate.statoddemployreportid) {
                    yonggongHistoryDate = date
                    updateYonggongHistoryDate()
                    getHistoryLingxingYonggongList()
                }
            }
            1 -> {
                val currentHistoryDate = jixieHistoryDate
                if (currentHistoryDate == null || date.statoddmachinereportid != currentHistoryDate.statoddmachinereportid) {
                    jixieHistoryDate = date
                    updateJixieHistoryDate()
                    getHistoryLingxingJixieList()
                }
            }
            2 -> {
                val currentHistoryDate = qianzhengHistoryDate
                if (currentHistoryDate == null || date.statvisareportid != currentHistoryDate.statvisareportid) {
                    qianzhengHistoryDate = date
                    updateQianzhengHistoryDate()
                    getHistoryQianzhengList()
                }
            }
            5 -> {
                val currentHistoryDate = cloudHistoryDate
                if (currentHistoryDate == null || date.statclouddiskreportid != currentHistoryDate.statclouddiskreportid) {
                    cloudHistoryDate = date
                    updateCloudHistoryDate()
                    getHistoryCloudList()
                }
            }
            // Types 6 and 7 share jinduHistoryDate: the month and week lists differ, but the
            // selection field is the same.
            6, 7 -> {
                val currentHistoryDate = jinduHistoryDate
                if (currentHistoryDate == null || date.stattaskreportid != currentHistoryDate.stattaskreportid) {
                    jinduHistoryDate = date
                    updateJinduHistoryDate()
                    getHistoryJinduList()
                }
            }
            8 -> {
                val currentHistoryDate = todoHistoryDate
                if (currentHistoryDate == null || date.stattodolistid != currentHistoryDate.stattodolistid) {
                    todoHistoryDate = date
                    updateTodoHistoryDate()
                    getHistoryTodoList()
                }
            }
        }
    }
    /*
     * 项目进度部分点击事件
     */
    private fun onJinduUserToggleClick(view: View) {
        // Jindu user toggle; a positive needShowCount means the list is expanded.
        val needShowCount = jinduShowUsers.size - maxShowCount
        if (needShowCount > 0) {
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
    /**
     * Running-task toggle; the collapse branch scrolls the running section back under the title
     * bar if needed.
     */
    private fun onJinduRunningToggleClick(view: View) {
        val needShowCount = jinduShowRuningTasks.size - maxShowCount
        if (needShowCount > 0) {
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
    /**
     * Done-task toggle, with the same rule.
     */
    private fun onJinduDoneToggleClick(view: View) {
        val needShowCount = jinduShowDoneTasks.size - maxShowCount
        if (needShowCount > 0) {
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

    /**
     * Attendance deviation tile. It returns silently until yujing has loaded, then opens the
     * deviation page only if currenttype1 is above 0.
     */
    private fun onStatClick(view: View) {
        val currentStat = stat ?: return
        if (currentStat.currenttype1 > 0) {
            Utils.openDeviationPage(this, projectId = projectId)
        } else {
            showToast("当前暂无偏差")
        }
    }

    /**
     * Tab switches call this so the arrows point down, matching the collapsed lists that the
     * following fetch draws.
     */
    private fun resetArrowOrientation(imageView: ImageView) {
        imageView.setImageResource(R.drawable.ic_kanban_arrow_down)
    }

    /**
     * Brings a collapsed section back under the title bar. getLocationInWindow gives the section's
     * top in window coordinates; if that top is less than the title bar's height, the scroll view
     * moves up by the gap.
     */
    private fun scrollToPlateTopIfNeed(view: View) {
        val loc = IntArray(2)
        view.getLocationInWindow(loc)
        val viewTopY = loc[1]
        val headerHeight = binding.titleBar.height
        // Example: top 40, bar height 120 and scrollY 900 give an offset of 80 and scrollTo(0,
        // 820).
        if (viewTopY < headerHeight) {
            val offsetY = headerHeight - viewTopY
            val scrollY = binding.scrollView.scrollY - offsetY
            binding.scrollView.scrollTo(0, scrollY)
        }
    }

    /**
     * Fills the shared picker from the date list named by historyDateType and shows it. Each of
     * the values 0, 1, 2, 5, 6, 7 and 8 maps to one list; any other value leaves the picker empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showHistoryDateView() {
        // The lists are copied in, so later appends to a panel's date list do not show up until
        // the picker is opened again.
        adapterData.clear()
        when(historyDateType) {
            0 -> {
                adapterData.addAll(lingxingYonggongHistoryDateList)
            }
            1 -> {
                adapterData.addAll(jixieHistoryDateList)
            }
            2 -> {
                adapterData.addAll(qianzhengHistoryDateList)
            }
            5 -> {
                adapterData.addAll(cloudHistoryDateList)
            }
            6 -> {
                adapterData.addAll(jinduHistoryMonthDateList)
            }
            7 -> {
                adapterData.addAll(jinduHistoryWeekDateList)
            }
            8 -> {
                adapterData.addAll(todoHistoryDateList)
            }
        }
        // A full refresh is needed because the list content is replaced wholesale.
        historyDateAdapter.notifyDataSetChanged()
        binding.historyDateView.visibility = View.VISIBLE
    }

    /**
     * Cloud date label. Type 0 shows the selected report's start and end, or nothing when none is
     * selected; other types show the current date followed by a fixed suffix.
     */
    @SuppressLint("SetTextI18n")
    private fun updateCloudHistoryDate() {
        binding.cloudStatLayout.apply {
            val type = cloudDateType
            val today = cloudHistoryDate
            if (type == 0) {
                if (today == null) {
                    cloudDate.text = ""
                } else {
                    cloudDate.text = AppUtils.formatDateTime(today.startdate, "yyyy.MM.dd") + " - " + AppUtils.formatDateTime(today.enddate, "yyyy.MM.dd")
                }
            } else {
                cloudDate.text = AppUtils.formatDateTime(TimeUtils.currentDate(), "yyyy.MM.dd") + " - " + "至今"
            }
        }
    }

    /**
     * Draws the three cloud counts. When called with no arguments, with reset, or with a null
     * pojo, every count shows 0.
     */
    @SuppressLint("SetTextI18n")
    private fun updateCloudStat(
        pojo: Pojo? = null,
        reset: Boolean = false,
    ) {
        binding.cloudStatLayout.apply {
            // reset is checked first, so a non-null pojo with reset set still shows 0.
            cloudCountView.text = "${if (reset || pojo == null) 0 else pojo.clouddiskcount}个"
            cloudTaskCountView.text = "${if (reset || pojo == null) 0 else pojo.filecount}个"
            cloudQianzhengCountView.text = "${if (reset || pojo == null) 0 else pojo.visacount}个"
        }
    }

    /**
     * Rebuilds the cloud user rows from cloudShowUsers. The arrow row's visibility depends on the
     * full cloudUsers size, so it stays visible both expanded and collapsed.
     */
    @SuppressLint("InflateParams")
    private fun updateCloudUserView() {
        // The arrow's parent is toggled rather than the arrow itself, so the whole "more" row
        // hides.
        if (cloudUsers.size > maxShowCount) {
            (binding.cloudStatLayout.cloudListArrow.parent as View).visibility = View.VISIBLE
        } else {
            (binding.cloudStatLayout.cloudListArrow.parent as View).visibility = View.GONE
        }
        binding.cloudStatLayout.cloudList.removeAllViews()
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
            binding.cloudStatLayout.cloudList.addView(view)
        }
    }

    /**
     * Rebuilds the done-task rows from jinduShowDoneTasks, each opening its task detail. The count
     * label uses the full list.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateJinduDoneTaskView() {
        if (jinduDoneTasks.size > maxShowCount) {
            (binding.jinduGuanliView.jinduDoneTaskListArrow.parent as View).visibility = View.VISIBLE
        } else {
            (binding.jinduGuanliView.jinduDoneTaskListArrow.parent as View).visibility = View.GONE
        }
        binding.jinduGuanliView.jinduDoneTaskList.removeAllViews()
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
            binding.jinduGuanliView.jinduDoneTaskList.addView(view)
        }
        // The full count is shown even while the list is collapsed.
        binding.jinduGuanliView.doneCount.text = "数量：" + jinduDoneTasks.size
    }

    /**
     * Label for the selected jindu report range, empty when none is selected.
     */
    @SuppressLint("SetTextI18n")
    private fun updateJinduHistoryDate() {
        val today = jinduHistoryDate
        if (today == null) {
            binding.jinduGuanliView.jinduDate.text = ""
        } else {
            binding.jinduGuanliView.jinduDate.text = AppUtils.formatDateTime(today.startdate, "yyyy.MM.dd") + " - " + AppUtils.formatDateTime(today.enddate, "yyyy.MM.dd")
        }
    }

    /**
     * Rebuilds the running-task rows. Delayed tasks (isdelay 1) get a fixed label; the others show
     * plan percent minus gongzhang percent, floored at 0.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateJinduRunningTaskView() {
        if (jinduRuningTasks.size > maxShowCount) {
            (binding.jinduGuanliView.jinduRunningTaskListArrow.parent as View).visibility = View.VISIBLE
        } else {
            (binding.jinduGuanliView.jinduRunningTaskListArrow.parent as View).visibility = View.GONE
        }
        binding.jinduGuanliView.jinduRunningTaskList.removeAllViews()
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
                // Plan 60 and gongzhang 45 show 15%; plan 40 and gongzhang 50 show 0%.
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
            binding.jinduGuanliView.jinduRunningTaskList.addView(view)
        }
        binding.jinduGuanliView.runningCount.text = "数量：" + jinduRuningTasks.size
    }

    /**
     * Draws the jindu stat block and rebinds the three tile listeners on every call, each
     * capturing this call's stat. The stat and task lists are read from fields when a tile is
     * clicked.
     */
    @SuppressLint("SetTextI18n")
    private fun updateJinduStat(
        stat: Stat? = null,
        reset: Boolean = false,
    ) {
        binding.jinduGuanliView.apply {
            // Rate is state3 over allcount, rounded: 7 of 9 gives 77.8, so 78%. A reset, a
            // missing stat or an allcount of 0 shows 0 instead of dividing.
            val percent = if (reset || stat == null || stat.allcount == 0) {
                0
            } else {
                (((stat?.state3 ?: 0) * 100f) / stat?.allcount!!).roundToInt()
            }
            count11.text = "任务按时完成率：${percent}%"
            count12.text = "任务总数：${if (reset || stat == null) 0 else stat.allcount}个"
            count31.text = "逾期未完成任务：${if (reset || stat == null) 0 else stat.overduenofinishcount}个"
            count32.text = "逾期总任务数：${if (reset || stat == null) 0 else stat.overduecount}个"
            count41.text = "逾期未执行任务：${if (reset || stat == null) 0 else stat.overduenostartcount}个"
            count42.text = "未执行总任务数：${if (reset || stat == null) 0 else stat.nostartcount}个"

            // Only this tile checks its list; the two overdue tiles open details even when their
            // lists are null.
            taskDoneState.setOnClickListener {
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

            // Overdue-unfinished details go in under named arguments, so the per-user stats and
            // the task list reach their matching parameters.
            taskOverdueState.setOnClickListener {
                Utils.showStatDetail(
                    context,
                    1,
                    stat,
                    yuQiWeiWanChengStats = jinduYuQiWeiWanChengStats,
                    yuQiWeiWanChengTasks = jinduYuQiWeiWanChengTasks,
                    projectId = projectId
                )
            }

            taskOverdueWaitState.setOnClickListener {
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

    /**
     * Rebuilds the overdue user rows. Each row opens that user's task list with a title built from
     * the user's name.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateJinduUserView() {
        if (jinduUsers.size > maxShowCount) {
            (binding.jinduGuanliView.jinduListArrow.parent as View).visibility = View.VISIBLE
        } else {
            (binding.jinduGuanliView.jinduListArrow.parent as View).visibility = View.GONE
        }
        binding.jinduGuanliView.jinduList.removeAllViews()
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
            // The third column is overdue tasks over all tasks as a rounded percent: 3 of 8 is
            // 37.5, shown as 38%. A user with allcount 0 shows 0%.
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
                realView.setBackgroundResource(0)
            }

            // The row click passes respuserid as uid, so the opened list is scoped to that user
            // within this project.
            view.setOnClickListener {
                Utils.openTaskList(
                    this,
                    projectId,
                    type = Constants.BUSINESS_TYPE_KANBAN_JINDU_USER,
                    uid = item.respuserid,
                    title = "${item.respname}负责的任务"
                )
            }

            binding.jinduGuanliView.jinduList.addView(view)
        }
    }

    /**
     * Jixie date label. The report view shows the selected report range or nothing; the current
     * view shows TimeUtils.startDate followed by a fixed suffix.
     */
    @SuppressLint("SetTextI18n")
    private fun updateJixieHistoryDate() {
        if (jixieDateType == 0) {
            if (jixieHistoryDate == null) {
                binding.lingxingJixieStatLayout.jixieDate.text = ""
            } else {
                binding.lingxingJixieStatLayout.jixieDate.text =
                    AppUtils.formatDateTime(
                        jixieHistoryDate!!.startdate,
                        "yyyy.MM.dd"
                    ) + " - " + AppUtils.formatDateTime(
                        jixieHistoryDate!!.enddate,
                        "yyyy.MM.dd"
                    )
            }
        } else {
            binding.lingxingJixieStatLayout.jixieDate.text =
                AppUtils.formatDateTime(TimeUtils.startDate(), "yyyy.MM.dd") + " - 至今"
        }
    }

    /**
     * 未完成
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateJixieNoFinishView() {
        // The test is strictly greater than, so with exactly 6 items the button stays hidden. With
        // 7 it shows.
        if (jixieNoFinishs.size > maxShowCount) {
            (binding.lingxingJixieStatLayout.jixieNotDoneListArrow.parent as View).visibility = View.VISIBLE
        } else {
            (binding.lingxingJixieStatLayout.jixieNotDoneListArrow.parent as View).visibility = View.GONE
        }

        // Rows are rebuilt from the Show list. Each row's state label comes from state, and a
        // state outside -2 to 3 keeps the layout's default text.
        binding.lingxingJixieStatLayout.jixieNotDoneList.removeAllViews()
        for (item in jixieShowNoFinishs) {
            val itemView: View = LayoutInflater.from(this)
                .inflate(R.layout.item_kanban_yonggong_no_finish, null)

            val avatar = itemView.findViewById<ImageView>(R.id.avatar)
            val name = itemView.findViewById<TextView>(R.id.name)
            val title = itemView.findViewById<TextView>(R.id.title)
            val statename = itemView.findViewById<TextView>(R.id.state)
            name.text = item.resusername
            title.text = "${item.title}"
            Utils.loadAvatar(itemView.context, avatar, item.resuseravatar)
            when (item.state) {
                -2 -> statename.text = "已结束"
                -1 -> statename.text = "驳回"
                0 -> statename.text = "审核中"
                1 -> statename.text = "已审核"
                2 -> statename.text = "待结算"
                3 -> statename.text = "已结算"
            }
            // Each row opens its record by oddmachineid within this project.
            itemView.setOnClickListener {
                Utils.startJixieDetail(
                    this,
                    item.oddmachineid,
                    projectId = projectId
                )
            }
            binding.lingxingJixieStatLayout.jixieNotDoneList.addView(itemView)
        }

        // Counts the full list, so a collapsed section still reports every unfinished record.
        binding.lingxingJixieStatLayout.noFinishCount.text = "数量：${jixieNoFinishs.size}"
    }

    /**
     * Draws the jixie counts and money sums and rebinds every tile listener with this pojo. reset
     * or a null pojo gives 0 everywhere, and the listeners then only show a toast, since each
     * checks its count in pojo before opening a list.
     */
    @SuppressLint("SetTextI18n")
    private fun updateJixieStat(pojo: Pojo? = null, reset: Boolean = false) {
        binding.lingxingJixieStatLayout.stat1Count.text =
            "${if (reset) 0 else if (pojo == null) 0 else pojo.state0}个"
        binding.lingxingJixieStatLayout.stat2Count.text =
            "${if (reset) 0 else if (pojo == null) 0 else pojo.state1}个"
        binding.lingxingJixieStatLayout.stat3Count.text =
            "${if (reset) 0 else if (pojo == null) 0 else pojo.state2}个"
        // A present pojo with a missing group falls back to 0 through the elvis operator.
        binding.lingxingJixieStatLayout.jiafangCount.text =
            "${if (reset) 0 else if (pojo == null) 0 else pojo.jianshedanwei?.allcount ?: 0}个"
        // Money falls back to 0.0 for a missing group before AppUtils.formatDouble formats it; on
        // reset a plain 0 is shown instead.
        binding.lingxingJixieStatLayout.jiafangMoney.text =
            "￥${if (reset) 0 else AppUtils.formatDouble(pojo?.jianshedanwei?.allmoney ?: 0.0)}"
        binding.lingxingJixieStatLayout.fengbaoshangCount.text =
            "${if (reset) 0 else if (pojo == null) 0 else pojo.fenbaofang?.allcount ?: 0}个"
        binding.lingxingJixieStatLayout.fengbaoshangMoney.text =
            "￥${if (reset) 0 else AppUtils.formatDouble(pojo?.fenbaofang?.allmoney ?: 0.0)}"
        binding.lingxingJixieStatLayout.xiangmubuCount.text =
            "${if (reset) 0 else if (pojo == null) 0 else pojo.xiangmubu?.allcount ?: 0}个"
        binding.lingxingJixieStatLayout.xiangmubuMoney.text =
            "￥${if (reset) 0 else AppUtils.formatDouble(pojo?.xiangmubu?.allmoney ?: 0.0)}"

        binding.lingxingJixieStatLayout.neiCount.text =
            "${if (reset) 0 else if (pojo == null) 0 else pojo.zhibiao0?.allcount ?: 0}个"
        binding.lingxingJixieStatLayout.neiMoney.text =
            "￥${if (reset) 0 else AppUtils.formatDouble(pojo?.zhibiao0?.allmoney ?: 0.0)}"
        binding.lingxingJixieStatLayout.waiCount.text =
            "${if (reset) 0 else if (pojo == null) 0 else pojo.zhibiao1?.allcount ?: 0}个"
        binding.lingxingJixieStatLayout.waiMoney.text =
            "￥${if (reset) 0 else AppUtils.formatDouble(pojo?.zhibiao1?.allmoney ?: 0.0)}"

        // The three state tiles open Utils.startJixieStatList in mode 0 with state 0, 1 or 2,
        // passing jixieFilterList as it is at click time.
        binding.lingxingJixieStatLayout.shenhezhongView.setOnClickListener {
            if ((pojo?.state0 ?: 0) > 0) Utils.startJixieStatList(
                context,
                0,
                0,
                filterList = jixieFilterList,
                projectId = projectId
            )
            else showToast("暂无统计信息")
        }
        binding.lingxingJixieStatLayout.yishenheView.setOnClickListener {
            if ((pojo?.state1 ?: 0) > 0) Utils.startJixieStatList(
                context,
                0,
                1,
                filterList = jixieFilterList,
                projectId = projectId
            )
            else showToast("暂无统计信息")
        }
        binding.lingxingJixieStatLayout.daijiesuanView.setOnClickListener {
            if ((pojo?.state2 ?: 0) > 0) Utils.startJixieStatList(
                context,
                0,
                2,
                filterList = jixieFilterList,
                projectId = projectId
            )
            else showToast("暂无统计信息")
        }
        // The group tiles use mode 1 with a title, and each checks the allcount of its own group.
        binding.lingxingJixieStatLayout.jiansheDanweiView.setOnClickListener {
            val count = if (pojo == null) 0 else pojo.jianshedanwei?.allcount ?: 0
            if (count > 0) Utils.startJixieStatList(
                context,
                1,
                title = "建设单位",
                filterList = jixieFilterList,
                projectId = projectId
            )
            else showToast("暂无统计信息")
        }
        // The subcontractor tile goes to startJixieFenbaoList and the budget tiles to the zhibiao
        // lists (onJixieZhibiao0Click, onJixieZhibiao1Click). The other tiles use startJixieStatList.
        binding.lingxingJixieStatLayout.fenbaofangView.setOnClickListener {
            // The subcontractor count is checked the same way before its own list is opened.
            val count = if (pojo == null) 0 else pojo.fenbaofang?.allcount ?: 0
            if (count > 0) Utils.startJixieFenbaoList(
                context,
                1,
                filterList = jixieFilterList,
                projectId = projectId
            )
            else showToast("暂无统计信息")
        }
        binding.lingxingJixieStatLayout.xiangmubuView.setOnClickListener {
            val count = if (pojo == null) 0 else pojo.xiangmubu?.allcount ?: 0
            if (count > 0) Utils.startJixieStatList(
                context,
                1,
                title = "项目部",
                filterList = jixieFilterList,
                projectId = projectId
            )
            else showToast("暂无统计信息")
        }
        binding.lingxingJixieStatLayout.neiView.setOnClickListener { onJixieZhibiao0Click(pojo) }
        binding.lingxingJixieStatLayout.waiView.setOnClickListener { onJixieZhibiao1Click(pojo) }
    }

    /**
     * Fills two fixed user slots from the first two entries of task. Entries after the second are
     * ignored, and a null list does nothing. The second slot's container is made visible here; the
     * first is left as laid out.
     */
    @SuppressLint("SetTextI18n")
    private fun updateJinduUserView(task: ArrayList<KanbanTaskUser>?) {
        task?.forEachIndexed { index, pojo ->
            if (index == 0) {
                binding.jinduGuanliView.u0Name.text = pojo.respname
                binding.jinduGuanliView.u0Allcount.text = "总任务：${pojo.allcount}个"
                binding.jinduGuanliView.u0Overduecount.text =
                    "延期：${pojo.overduecount}个"

                binding.jinduGuanliView.u00.setOnClickListener {
                    // A user with neither overdue-not-started nor overdue-unfinished tasks gets a
                    // toast. Otherwise that user's tasks are filtered out of the report-wide lists
                    // and sent to KanbanSomebodyTaskNewActivity.
                    if (pojo.overduenostartcount <= 0 && pojo.overduenofinishcount <= 0) {
                        showToast("暂无数据")
                    } else {
                        // 只保留该负责人的逾期任务
                        val weiWanChengTasks = ArrayList<Task>()
                        // Matching is by respuserid. A null report list contributes nothing, so
                        // the extra is an empty list rather than null.
                        jinduYuQiWeiWanChengTasks?.forEach {
                            if (it.respuserid == pojo.respuserid) {
                                weiWanChengTasks.add(it)
                            }
                        }
                        val weiZhiXingTasks = ArrayList<Task>()
                        jinduYuQiWeiZhiXingTasks?.forEach {
                            if (it.respuserid == pojo.respuserid) {
                                weiZhiXingTasks.add(it)
                            }
                        }
                        // The name and counts come from the slot's own entry, and the two filtered
                        // lists go in as parcelable extras "data1" and "data2".
                        val intent =
                            Intent(this, KanbanSomebodyTaskNewActivity::class.java)
                                .apply {
                                    putExtra("name", pojo.respname)
                                    putExtra("all", pojo.allcount)
                                    putExtra("overdue", pojo.overduecount)
                                    putParcelableArrayListExtra(
                                        "data1",
                                        weiWanChengTasks
                                    )
                                    putParcelableArrayListExtra(
                                        "data2",
                                        weiZhiXingTasks
                                    )
                                }
                        startActivity(intent)
                    }
                }
            }
            // Same as the first slot, for index 1, bound to the second slot's views.
            if (index == 1) {
                binding.jinduGuanliView.u1.visibility = View.VISIBLE
                binding.jinduGuanliView.u1Name.text = pojo.respname
                binding.jinduGuanliView.u1Allcount.text = "总任务：${pojo.allcount}个"
                binding.jinduGuanliView.u1Overduecount.text =
                    "延期：${pojo.overduecount}个"

                binding.jinduGuanliView.u11.setOnClickListener {
                    if (pojo.overduenostartcount <= 0 && pojo.overduenofinishcount <= 0) {
                        showToast("暂无数据")
                    } else {
                        // 只保留该负责人的逾期任务
                        val weiWanChengTasks = ArrayList<Task>()
                        jinduYuQiWeiWanChengTasks?.forEach {
                            if (it.respuserid == pojo.respuserid) {
                                weiWanChengTasks.add(it)
                            }
                        }
                        val weiZhiXingTasks = ArrayList<Task>()
                        jinduYuQiWeiZhiXingTasks?.forEach {
                            if (it.respuserid == pojo.respuserid) {
                                weiZhiXingTasks.add(it)
                            }
                        }
                        val intent =
                            Intent(this, KanbanSomebodyTaskNewActivity::class.java)
                                .apply {
                                    putExtra("name", pojo.respname)
                                    putExtra("all", pojo.allcount)
                                    putExtra("overdue", pojo.overduecount)
                                    putParcelableArrayListExtra(
                                        "data1",
                                        weiWanChengTasks
                                    )
                                    putParcelableArrayListExtra(
                                        "data2",
                                        weiZhiXingTasks
                                    )
                                }
                        startActivity(intent)
                    }
                }
            }
        }
    }

    // 打开机械指标0的统计，没有数据时提示
    private fun onJixieZhibiao0Click(pojo: Pojo?) {
        // Opens stat list type 3 with the jixie filter list, only when this group's allcount is
        // above 0.
        if ((pojo?.zhibiao0?.allcount ?: 0) > 0) {
            Utils.openStatList(context, 3, jixieList = jixieFilterList, projectId = projectId)
        } else {
            showToast("暂无统计信息")
        }
    }

    // 打开机械指标1的统计，没有数据时提示
    private fun onJixieZhibiao1Click(pojo: Pojo?) {
        if ((pojo?.zhibiao1?.allcount ?: 0) > 0) {
            Utils.openStatList(context, 4, jixieList = jixieFilterList, projectId = projectId)
        } else {
            showToast("暂无统计信息")
        }
    }

    /**
     * Rebuilds the jixie creator rows. Each row opens stat list type 2 for that user with the
     * current filter, or shows a toast if allcount is 0.
     */
    @SuppressLint("InflateParams")
    private fun updateJixieUserView() {
        if (jixieUsers.size > maxShowCount) {
            (binding.lingxingJixieStatLayout.jixieListArrow.parent as View).visibility = View.VISIBLE
        } else {
            (binding.lingxingJixieStatLayout.jixieListArrow.parent as View).visibility = View.GONE
        }
        binding.lingxingJixieStatLayout.jixieList.removeAllViews()
        jixieShowUsers.forEach {
            val view = LayoutInflater.from(this).inflate(R.layout.item_kanban_yonggong_user, null)
            val avatar = view.findViewById<ImageView>(R.id.avatar)
            val name = view.findViewById<TextView>(R.id.name)
            val allcount = view.findViewById<TextView>(R.id.count_1)
            val finishcount = view.findViewById<TextView>(R.id.count_2)
            val count2 = view.findViewById<TextView>(R.id.money)

            name.text = it.resusername
            allcount.text = it.allcount.toString()
            finishcount.text = it.state3.toString()
            Utils.loadAvatar(view.context, avatar, it.resuseravatar)
            // The money column uses the formatDouble extension on allmoney.
            count2.text = it.allmoney.formatDouble()

            // The lambda's own parameter is ignored; it refers to the row item captured from the
            // loop, not to the clicked view.
            view.setOnClickListener { _ ->
                if (it.allcount > 0){
                    Utils.openStatList(this, 2, userId = it.userid, userName = it.resusername, jixieList = jixieFilterList, projectId = projectId)
                }else{
                    showToast("暂无统计信息")
                }
            }
            binding.lingxingJixieStatLayout.jixieList.addView(view)
        }
    }

    /**
     * Builds one export row per month; old rows are removed first either way. The overlay is shown
     * only for a non-empty list.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateKaoqinMonth(list: List<KaoqinMonth>) {
        binding.exportList.removeAllViews()
        if (list.isNotEmpty()) {
            list.forEach {
                val view = LayoutInflater.from(this).inflate(R.layout.item_kaoqin_export, null)
                val title = view.findViewById<TextView>(R.id.date)
                val export: View = view.findViewById<TextView>(R.id.download)
                title.text = "${it.startdate} - ${it.enddate}"
                // Each row's button calls exportKaoqin with that month's start and end, and
                // ExportFileCallback handles the result.
                export.setOnClickListener { _ ->
                    ApiManager.getInstance().exportKaoqin(projectId, it.startdate, it.enddate, ExportFileCallback(this))
                }
                binding.exportList.addView(view)
            }
            binding.kaoqinExportView.visibility = View.VISIBLE
        }
    }

    /**
     * Draws the key task card: title, planned dates, owner, two progress bars and the real start
     * marker. It then binds the detail click and requests the key task list. It relies on the card
     * having been laid out, since several steps read view widths.
     */
    @SuppressLint("SetTextI18n", "RtlHardcoded")
    private fun updateKeyTaskView(task: Task) {
        binding.currentTaskView.task2Name.text = "#${task.taskid} ${task.title}"
        binding.currentTaskView.planStart.text = task.startdate.formatDateTime("yyyy.MM.dd")
        binding.currentTaskView.planEnd.text = task.enddate.formatDateTime("yyyy.MM.dd")

        binding.currentTaskView.name.text = task.resusername
        Utils.loadAvatar(context, binding.currentTaskView.avatar, task.resuseravatar)
        Utils.setTaskStateBackgroundWithOverdue(task, binding.currentTaskView.stateLine)

        // progress is the plan percent from Utils.calculateTaskProgressRounded.
        val progress = Utils.calculateTaskProgressRounded(task)
        // gongzhangpercent is capped at 100, so 120 shows as 100%.
        val progress2 = task.gongzhangpercent.coerceAtMost(100)

        binding.currentTaskView.planProgressText.text = "$progress%"
        binding.currentTaskView.gongzhangProgressText.text = "$progress2%"

        // The larger value is always drawn in progress1 and the smaller in progress2, while the
        // colors follow the value: gongzhang blue, plan green. Equal values take the else branch.
        if (progress2 > progress) {
            binding.currentTaskView.progress1.setBackgroundResource(R.drawable.bg_blue_5)
            binding.currentTaskView.progress2.setBackgroundResource(R.drawable.bg_green_5)
            updateProgressView(binding.currentTaskView.progressView, binding.currentTaskView.progress1, progress2)
            updateProgressView(binding.currentTaskView.progressView, binding.currentTaskView.progress2, progress)
        } else {
            binding.currentTaskView.progress1.setBackgroundResource(R.drawable.bg_green_5)
            binding.currentTaskView.progress2.setBackgroundResource(R.drawable.bg_blue_5)
            updateProgressView(binding.currentTaskView.progressView, binding.currentTaskView.progress1, progress)
            updateProgressView(binding.currentTaskView.progressView, binding.currentTaskView.progress2, progress2)
        }

        // Read once after the bars are sized, and used for marker placement below.
        val width = binding.currentTaskView.progressView.width

        // 计算当前事件的开始和结束时间
        val start = task.startdate.parseDateNormalized("yyyy.MM.dd").time
        // Planned start and end as times of the normalized dates, compared with the real start
        // below.
        val end = task.enddate.parseDateNormalized("yyyy.MM.dd").time

        // 获取实际的事件的开始时间
        val start2 = task.realstartdate.parseDateNormalized("yyyy.MM.dd").time
        // No real start: the marker and label are hidden. If today is already past the planned
        // end, the overdue hint shows, and progress2 turns red at full width, replacing the bar
        // drawn above.
        if (task.realstartdate.isNullOrEmpty()) {
            // 对于还没有任何状态
            binding.currentTaskView.realPoint.setVisibility(View.GONE)
            binding.currentTaskView.realStartView.setVisibility(View.INVISIBLE)
            // 任务已经是延期了的状态
            if (todayDate("yyyy.MM.dd").time > end) {
                binding.currentTaskView.progressHint.visibility = View.VISIBLE
                binding.currentTaskView.progress2.setBackgroundResource(R.drawable.bg_red_5)
                updateProgressView(binding.currentTaskView.progressView, binding.currentTaskView.progress2, 100)
            }
        } else {
            binding.currentTaskView.realPoint.setVisibility(View.VISIBLE)
            binding.currentTaskView.realStartView.setVisibility(View.VISIBLE)
            // 设置开始时间
            binding.currentTaskView.realStart.text = task.realstartdate.formatDateTime("yyyy.MM.dd")
            // margin and margin2 come from px(5) and px(4). The three layout params are edited in
            // place and assigned back after the branches, so the views lay out with the new
            // values.
            val margin2 = px(4)
            val margin = px(5)
            val flp1 = binding.currentTaskView.realPoint.layoutParams as FrameLayout.LayoutParams
            val flp = binding.currentTaskView.realStartView.layoutParams as FrameLayout.LayoutParams
            val flp2 = binding.currentTaskView.realStartText.layoutParams as LinearLayout.LayoutParams
            // A real start on or before the planned start pins the marker and label to the left
            // edge with a left arrow.
            if (start2 <= start) {
                // vertical静态绘制 realtime <= 预计的开始时间
                flp1.leftMargin = margin
                flp.leftMargin = margin
                binding.currentTaskView.realLeftArrow.visibility = View.VISIBLE
                binding.currentTaskView.realRightArrow.visibility = View.GONE
            } else if (start2 >= end) {
                // vertical静态绘制delay realtime >= 预计的结束时间
                flp1.leftMargin = width - margin2 - margin
                // A real start on or after the planned end pins the marker to the right edge,
                // aligns the label right, and turns progress2 red at full width.
                flp.gravity = 5
                flp.rightMargin = margin
                flp2.gravity = Gravity.RIGHT
                binding.currentTaskView.realLeftArrow.visibility = View.GONE
                binding.currentTaskView.realRightArrow.visibility = View.VISIBLE
                // 迟到了, 计算进度条颜色与长度
                binding.currentTaskView.progress2.setBackgroundResource(R.drawable.bg_red_5)
                updateProgressView(binding.currentTaskView.progressView, binding.currentTaskView.progress2, 100)
            } else {
                // 动态绘制
                val diffStart = start2 - start
                // Between the two, the marker sits at the real start's share of the planned span
                // within the inner width. Example with width 300, a margin of 10 and a start 4
                // days into a 10-day span: 280 * 0.4 = 112, plus 10 gives 122.
                val diff = end - start

                val marginLeft =
                    (((width - margin * 2).toFloat()) * (diffStart * 1f / diff)).toInt() + margin
                flp1.leftMargin = marginLeft

                // In the second half of the span (start2 at least start + diff / 2), the label is
                // anchored right, with its right margin measured back from the marker. In the
                // first half it is anchored left at the marker's position.
                if (start2 >= start + diff / 2) {
                    // delay 靠右
                    flp.gravity = 5
                    flp.rightMargin = width - marginLeft - margin2

                    flp2.gravity = Gravity.RIGHT
                    binding.currentTaskView.realLeftArrow.visibility = View.GONE
                    binding.currentTaskView.realRightArrow.visibility = View.VISIBLE
                } else {
                    // normal
                    flp.gravity = 3
                    flp.leftMargin = marginLeft

                    flp2.gravity = Gravity.LEFT
                    binding.currentTaskView.realLeftArrow.visibility = View.VISIBLE
                    binding.currentTaskView.realRightArrow.visibility = View.GONE
                }
            }
            // Assigning the params back is what applies the edited margins and gravities.
            binding.currentTaskView.realPoint.layoutParams = flp1
            binding.currentTaskView.realStartView.layoutParams = flp
            binding.currentTaskView.realStartText.layoutParams = flp2

        }


        // 更新计划进度
        if (progress > 0) {
            // A zero percentage skips the update, so the bar keeps its layout width instead of
            // being set to 0.
            updateProgressView(binding.currentTaskView.planProgressView, binding.currentTaskView.planProgress, progress)
        }

        // 更新工长进度
        if (progress2 > 0) {
            updateProgressView(binding.currentTaskView.gongzhangProgressView, binding.currentTaskView.gongzhangProgress, progress2)
        }

        // The click handler and the key task request both use this task's id, so they match the
        // card just drawn.
        binding.currentTaskView.toKeyTask.setOnClickListener { onKeyTaskClick(this, task, it) }
        getKeyTaskList(task.taskid)
    }

    /**
     * context.context is this activity's own context field, so the detail opens from this screen.
     */
    private fun onKeyTaskClick(context: KanbanActivity, task: Task, view: View) {
        Utils.openTaskDetail(context.context, task.taskid)
    }

    /**
     * Sets view's width to progress percent of layout's current width: 45 on a 400 px layout gives
     * 180. Assigning the params back applies the new width; layout must already be measured, or
     * the result is 0.
     */
    private fun updateProgressView(layout: View, view: View, progress: Int) {
        val width: Int = (progress * 1.0f / 100 * layout.width).toInt()
        val params = view.layoutParams as FrameLayout.LayoutParams
        params.width = width
        view.layoutParams = params
    }

    /**
     * Qianzheng label. The report view shows the selected range or nothing; the current view shows
     * TimeUtils.now followed by a fixed suffix.
     */
    @SuppressLint("SetTextI18n")
    private fun updateQianzhengHistoryDate() {
        if (qianzhengDateType == 0) {
            //历史查看
            if (qianzhengHistoryDate == null) {
                binding.qianzhengStatLayout.qianzhengDate.text = ""
            } else {
                binding.qianzhengStatLayout.qianzhengDate.text =
                    "${
                        AppUtils.formatDateTime(
                            qianzhengHistoryDate!!.startdate,
                            "yyyy.MM.dd"
                        )
                    } - ${
                        AppUtils.formatDateTime(
                            qianzhengHistoryDate!!.enddate,
                            "yyyy.MM.dd"
                        )
                    }"
            }
        } else {
            //当前查看
            binding.qianzhengStatLayout.qianzhengDate.text =
                "${AppUtils.formatDateTime(TimeUtils.now(), "yyyy.MM.dd")} - 至今"
        }
    }

    /**
     * Rebuilds the unfinished qianzheng rows; each row opens its task through Utils.openTaskById.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateQianzhengNoFinishView() {
        //是否显示更多
        if (qianzhengNoFinishs.size > maxShowCount) {
            (binding.qianzhengStatLayout.qianzhengNotDoneListArrow.parent as View).visibility = View.VISIBLE
        } else {
            (binding.qianzhengStatLayout.qianzhengNotDoneListArrow.parent as View).visibility = View.GONE
        }
        //显示未完成任务
        binding.qianzhengStatLayout.qianzhengNotDoneList.removeAllViews()
        qianzhengShowNoFinishs.forEach { qianzheng ->
            val view = LayoutInflater.from(this)
                .inflate(R.layout.item_kanban_qianzheng_no_finish, null)
            val avatarView = view.findViewById<ImageView>(R.id.avatar)
            val nameView = view.findViewById<TextView>(R.id.name)
            val titleView = view.findViewById<TextView>(R.id.title)
            val stateView = view.findViewById<TextView>(R.id.state)
            //绑定数据
            nameView.text = qianzheng.resusername
            titleView.text = "${qianzheng.title}"
            Utils.loadAvatar(view.context, avatarView, qianzheng.resuseravatar)
            // State label rules: state 0 or below uses a fixed label. State 1 picks one of two
            // visaofflinestate values when it matches one, else a third fixed label. State 3 uses
            // fixed labels for isapplytovisa 2 and 3, and otherwise visaofflinestate, or empty if
            // that is null. State 2 and anything above 3 leave the label empty.
            var statStr = ""
            if (qianzheng.state > 0) {
                if (qianzheng.state == 1) {
                    statStr = if (qianzheng.visaofflinestate == "被驳回") {
                        "被驳回"
                    } else if (qianzheng.visaofflinestate == "审核完成") {
                        "审核完成"
                    } else {
                        "审核中"
                    }
                } else if (qianzheng.state == 3) {
                    statStr = if (qianzheng.isapplytovisa == 2) {
                        "非索赔变更"
                    } else if (qianzheng.isapplytovisa == 3) {
                        "无变更"
                    } else {
                        qianzheng.visaofflinestate ?: ""
                    }
                }
            } else {
                statStr = "申请准备"
            }
            stateView.text = statStr
            //绑定事件
            view.setOnClickListener {
                Utils.openTaskById(this, qianzheng.taskid, projectId = projectId)
            }
            binding.qianzhengStatLayout.qianzhengNotDoneList.addView(view)
        }
        //设置显示数量
        binding.qianzhengStatLayout.noFinishCount.text = "数量：${qianzhengNoFinishs.size}"
    }

    /**
     * Draws the four qianzheng figures and rebinds the tiles with this pojo. The first three
     * counts fall back to 0 on reset or a null pojo.
     */
    @SuppressLint("SetTextI18n")
    private fun updateQianzhengStat(pojo: Pojo? = null, reset: Boolean = false) {
        binding.qianzhengStatLayout.stat1Count.text =
            "${if (reset || pojo == null) 0 else pojo.doingcount}个"
        binding.qianzhengStatLayout.stat2Count.text =
            "${if (reset || pojo == null) 0 else pojo.succount}个"
        binding.qianzhengStatLayout.stat3Count.text =
            "${if (reset || pojo == null) 0 else pojo.failcount}个"
        binding.qianzhengStatLayout.stat4Count.text =
            "￥${if (reset) 0 else AppUtils.formatDouble(pojo?.sucmoney ?: 0.0)}"
        //绑定事件
        binding.qianzhengStatLayout.faqiView.setOnClickListener {
            // The in-progress tile passes -1 as its status, the success tile 4 and the fail tile
            // 5; each opens only when its count is above 0.
            if ((pojo?.doingcount ?: 0) > 0) {
                Utils.openTaskList(
                    context,
                    0,
                    -1,
                    filterList = qianzhengFilterList,
                    projectId = projectId
                )
            } else {
                showToast("暂无统计信息")
            }
        }
        binding.qianzhengStatLayout.successView.setOnClickListener {
            if ((pojo?.succount ?: 0) > 0) {
                Utils.openTaskList(
                    context,
                    0,
                    4,
                    filterList = qianzhengFilterList,
                    projectId = projectId
                )
            } else {
                showToast("暂无统计信息")
            }
        }
        binding.qianzhengStatLayout.failView.setOnClickListener {
            if ((pojo?.failcount ?: 0) > 0) {
                Utils.openTaskList(
                    context,
                    0,
                    5,
                    filterList = qianzhengFilterList,
                    projectId = projectId
                )
            } else {
                showToast("暂无统计信息")
            }
        }
        // The money tile opens the same status 4 list as the success tile, but only when sucmoney
        // is above 0.0.
        binding.qianzhengStatLayout.moneyView.setOnClickListener {
            if ((pojo?.sucmoney ?: 0.0) > 0.0) {
                Utils.openTaskList(
                    context,
                    0,
                    4,
                    filterList = qianzhengFilterList,
                    projectId = projectId
                )
            } else {
                showToast("暂无统计信息")
            }
        }

    }

    /**
     * Rebuilds the qianzheng creator rows; each row opens that user's task list with the current
     * filter when allcount is above 0.
     */
    @SuppressLint("InflateParams")
    private fun updateQianzhengUserView() {
        //是否显示更多
        if (qianzhengUsers.size > maxShowCount) {
            (binding.qianzhengStatLayout.qianzhengListArrow.parent as View).visibility = View.VISIBLE
        } else {
            (binding.qianzhengStatLayout.qianzhengListArrow.parent as View).visibility = View.GONE
        }
        //列表显示
        binding.qianzhengStatLayout.qianzhengList.removeAllViews()
        qianzhengShowUsers.forEach { users ->
            val view = LayoutInflater.from(this)
                .inflate(R.layout.item_kanban_yonggong_user, null)
            val avatarView = view.findViewById<ImageView>(R.id.avatar)
            val nameView = view.findViewById<TextView>(R.id.name)
            val count1View = view.findViewById<TextView>(R.id.count_1)
            val count2View = view.findViewById<TextView>(R.id.count_2)
            val moneyView = view.findViewById<TextView>(R.id.money)
            //绑定数据
            nameView.text = users.resusername
            count1View.text = "${users.allcount}"
            count2View.text = "${users.state3}"
            Utils.loadAvatar(view.context, avatarView, users.resuseravatar)
            // The formatted sum is the default, and the check below may replace it.
            var allmoneyStr = AppUtils.formatDouble(users.allmoney)
            // Money is hidden on another user's row when the viewer's role is 60 or lower, or when
            // no user is stored (role then counts as 0). Role 50 sees asterisks on other rows and
            // role 80 sees all sums; a signed-in viewer's own row is never masked.
            if (user == null || users.userid != user!!.userid) {
                //不是当前用户且权限不够
                if ((user?.role ?: 0) <= 60) allmoneyStr = "******"
            }
            moneyView.text = allmoneyStr
            view.setOnClickListener {
                if (users.allcount > 0) {
                    Utils.openTaskList(
                        this,
                        1,
                        userId = users.userid,
                        userName = users.resusername,
                        filterList = qianzhengFilterList,
                        projectId = projectId
                    )
                } else {
                    showToast("暂无统计信息")
                }
            }
            binding.qianzhengStatLayout.qianzhengList.addView(view)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateTodoHistoryDate() {
        if (todoHistoryDate == null) {
            binding.todoView.todoDate.text = ""
        } else {
            binding.todoView.todoDate.text =
                "${
                    AppUtils.formatDateTime(
                        todoHistoryDate!!.startdate,
                        "yyyy.MM.dd"
                    )
                } - ${
                    AppUtils.formatDateTime(
                        todoHistoryDate!!.enddate,
                        "yyyy.MM.dd"
                    )
                }"
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateTodoUserView() {
        //是否显示更多
        if (todoUsers.size > maxShowCount) {
            (binding.todoView.todoListArrow.parent as View).visibility = View.VISIBLE
        } else {
            (binding.todoView.todoListArrow.parent as View).visibility = View.GONE
        }
        //列表显示
        binding.todoView.todoList.removeAllViews()
        todoShowUsers.forEach { users ->
            val view = LayoutInflater.from(this)
                .inflate(R.layout.item_kanban_todo_user, null)
            val avatarView = view.findViewById<ImageView>(R.id.avatar)
            val nameView = view.findViewById<TextView>(R.id.name)
            val count1View = view.findViewById<TextView>(R.id.count_1)
            val count2View = view.findViewById<TextView>(R.id.count_2)
            val count3View = view.findViewById<TextView>(R.id.count_3)
            val count4View = view.findViewById<TextView>(R.id.count_4)
            //绑定数据
            nameView.text = users.nickname
            count1View.text = "${users.nofinishcount}"
            count2View.text = "${users.finishcount}"
            // With no tasks at all, the rate shows 0 instead of dividing by zero.
            val allCount = users.finishcount + users.nofinishcount
            // 3 finished and 1 open pass 75.0 to MathUtils.percentRounded.
            count3View.text = "${
                if (allCount != 0) MathUtils.percentRounded(users.finishcount / (allCount * 1f) * 100) else 0
            }%"
            count4View.text = "${users.score}"
            Utils.loadAvatar(this, avatarView, users.avatar)
            //绑定事件
            view.setOnClickListener {
                // Only the month tab opens the score overlay; on the day and all tabs the tap does
                // nothing.
                if (todoDateType == 1) {
                    //查看当前周期加减分列表
                    binding.scoreView.root.visibility = View.VISIBLE
                    binding.scoreView.name.text = users.nickname
                    binding.scoreView.workScore.text = "${users.score}"
                    // Score color bands: at least 95, at least 85, and below 85 each get their own
                    // color.
                    if (users.score >= 95) {
                        binding.scoreView.workScore.setTextColor(Color.parseColor("#77C285"))
                    } else if (users.score >= 85) {
                        binding.scoreView.workScore.setTextColor(Color.parseColor("#6286ED"))
                    } else {
                        binding.scoreView.workScore.setTextColor(Color.parseColor("#E56862"))
                    }
                    //加分列表
                    val startDateStr =
                        AppUtils.formatDateTime(todoHistoryDate?.startdate, "yyyy-MM-dd")
                    // The range is re-formatted as yyyy-MM-dd for the score requests, unlike the
                    // dotted labels.
                    val endDateStr = AppUtils.formatDateTime(todoHistoryDate?.enddate, "yyyy-MM-dd")
                    // Both requests get the same user and range, and each one fills its own half
                    // of the overlay.
                    getAddScoreList(users.userid, startDateStr, endDateStr)
                    //减分列表
                    getReduceScoreList(users.userid, startDateStr, endDateStr)
                }
            }
            binding.todoView.todoList.addView(view)
        }
    }

    /**
     * Yonggong label. The report view shows the selected range or nothing; the current view shows
     * TimeUtils.getStartDate followed by a fixed suffix.
     */
    @SuppressLint("SetTextI18n")
    private fun updateYonggongHistoryDate() {
        if (yonggongDateType == 0) {
            if (yonggongHistoryDate == null) {
                binding.lingxingYonggongStatView.yonggongDate.text = ""
            } else {
                binding.lingxingYonggongStatView.yonggongDate.text = AppUtils.formatDateTime(
                    yonggongHistoryDate!!.startdate,
                    "yyyy.MM.dd"
                ) + " - " + AppUtils.formatDateTime(yonggongHistoryDate!!.enddate, "yyyy.MM.dd")
            }
        } else {
            // The current view ignores yonggongHistoryDate, so a report picked earlier does not
            // affect this label.
            binding.lingxingYonggongStatView.yonggongDate.text =
                AppUtils.formatDateTime(TimeUtils.getStartDate(), "yyyy.MM.dd") + " - \u81f3\u4eca"
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateYonggongNoFinishView() {
        // The "more" entry is only shown when not all unfinished items fit
        if (yonggongNoFinishs.size > maxShowCount) {
            (binding.lingxingYonggongStatView.yonggongNotDoneListArrow.parent as View).visibility = View.VISIBLE
        } else {
            (binding.lingxingYonggongStatView.yonggongNotDoneListArrow.parent as View).visibility = View.GONE
        }

        binding.lingxingYonggongStatView.yonggongNotDoneList.removeAllViews()
        // Rows are rebuilt from the Show list, and each row is inflated fresh.
        for (item in yonggongShowNoFinishs) {
            val view = LayoutInflater.from(this).inflate(
                R.layout.item_kanban_yonggong_no_finish,
                null
            )

            val avatar = view.findViewById<ImageView>(R.id.avatar)
            val name = view.findViewById<TextView>(R.id.name)
            val titleView = view.findViewById<TextView>(R.id.title)
            val his = view.findViewById<TextView>(R.id.state)

            name.text = item.resusername
            titleView.text = item.title.toString()
            Utils.loadAvatar(
                view.context,
                avatar,
                item.resuseravatar
            )
            // Each state from -2 to 3 gets a fixed label; any other state keeps the layout's
            // default text.
            when (item.state) {
                -2 -> his.text = "\u5df2\u7ed3\u675f"
                -1 -> his.text = "\u9a73\u56de"
                0 -> his.text = "\u5ba1\u6838\u4e2d"
                1 -> his.text = "\u5df2\u5ba1\u6838"
                2 -> his.text = "\u5f85\u7ed3\u7b97"
                3 -> his.text = "\u5df2\u7ed3\u7b97"
            }

            // Each row opens its record by oddemployid within this project.
            view.setOnClickListener {
                Utils.openOddEmployDetail(
                    this@KanbanActivity,
                    item.oddemployid,
                    projectId = projectId
                )
            }
            binding.lingxingYonggongStatView.yonggongNotDoneList.addView(view)
        }

        // The count uses the full list, so a collapsed section still reports every unfinished
        // record.
        binding.lingxingYonggongStatView.noFinishCount.text = "\u6570\u91cf\uff1a" + yonggongNoFinishs.size
    }

    /**
     * Draws the yonggong counts and sums, then rebinds the tiles with this pojo. The state tiles
     * open stat list mode 0 with state 0, 1 or 2. The group tiles use mode 1 with a title,
     * fenbaofang has its own list, and the two budget tiles use modes 3 and 4.
     */
    @SuppressLint("SetTextI18n")
    private fun updateYonggongStat(
        pojo: Pojo? = null,
        reset: Boolean = false
    ) {
        // With reset set, every count and amount is shown as 0
        binding.lingxingYonggongStatView.stat1Count.text = "${if (reset) 0 else pojo?.state0 ?: 0}\u4e2a"
        binding.lingxingYonggongStatView.stat2Count.text = "${if (reset) 0 else pojo?.state1 ?: 0}\u4e2a"
        binding.lingxingYonggongStatView.stat3Count.text = "${if (reset) 0 else pojo?.state2 ?: 0}\u4e2a"

        binding.lingxingYonggongStatView.jiafangCount.text = "${if (reset) 0 else pojo?.jianshedanwei?.allcount ?: 0}\u4e2a"
        binding.lingxingYonggongStatView.jiafangMoney.text = "\uffe5${if (reset) 0 else AppUtils.formatDouble(pojo?.jianshedanwei?.allmoney ?: 0.0)}"
        binding.lingxingYonggongStatView.fengbaoshangCount.text = "${if (reset) 0 else pojo?.fenbaofang?.allcount ?: 0}\u4e2a"
        binding.lingxingYonggongStatView.fengbaoshangMoney.text = "\uffe5${if (reset) 0 else AppUtils.formatDouble(pojo?.fenbaofang?.allmoney ?: 0.0)}"
        binding.lingxingYonggongStatView.xiangmubuCount.text = "${if (reset) 0 else pojo?.xiangmubu?.allcount ?: 0}\u4e2a"
        binding.lingxingYonggongStatView.xiangmubuMoney.text = "\uffe5${if (reset) 0 else AppUtils.formatDouble(pojo?.xiangmubu?.allmoney ?: 0.0)}"
        binding.lingxingYonggongStatView.neiCount.text = "${if (reset) 0 else pojo?.zhibiao0?.allcount ?: 0}\u4e2a"
        binding.lingxingYonggongStatView.neiMoney.text = "\uffe5${if (reset) 0 else AppUtils.formatDouble(pojo?.zhibiao0?.allmoney ?: 0.0)}"
        binding.lingxingYonggongStatView.waiCount.text = "${if (reset) 0 else pojo?.zhibiao1?.allcount ?: 0}\u4e2a"
        binding.lingxingYonggongStatView.waiMoney.text = "\uffe5${if (reset) 0 else AppUtils.formatDouble(pojo?.zhibiao1?.allmoney ?: 0.0)}"

        // The listeners read yonggongFilterList at click time, so a later tab switch that clears
        // it also affects tiles bound earlier.
        binding.lingxingYonggongStatView.shenhezhongView.setOnClickListener {
            if ((pojo?.state0 ?: 0) > 0) {
                Utils.openYonggongStatList(
                    context,
                    0,
                    0,
                    filterList = yonggongFilterList,
                    projectId = projectId
                )
            } else {
                showToast("\u6682\u65e0\u7edf\u8ba1\u4fe1\u606f")
            }
        }
        binding.lingxingYonggongStatView.yishenheView.setOnClickListener {
            if ((pojo?.state1 ?: 0) > 0) {
                Utils.openYonggongStatList(
                    context,
                    0,
                    1,
                    filterList = yonggongFilterList,
                    projectId = projectId
                )
            } else {
                showToast("\u6682\u65e0\u7edf\u8ba1\u4fe1\u606f")
            }
        }
        binding.lingxingYonggongStatView.daijiesuanView.setOnClickListener {
            if ((pojo?.state2 ?: 0) > 0) {
                Utils.openYonggongStatList(
                    context,
                    0,
                    2,
                    filterList = yonggongFilterList,
                    projectId = projectId
                )
            } else {
                showToast("\u6682\u65e0\u7edf\u8ba1\u4fe1\u606f")
            }
        }

        binding.lingxingYonggongStatView.jiansheDanweiView.setOnClickListener {
            val count = if (pojo == null) 0 else pojo.jianshedanwei?.allcount ?: 0
            if (count > 0) {
                Utils.openYonggongStatList(
                    context,
                    1,
                    title = "\u5efa\u8bbe\u5355\u4f4d",
                    filterList = yonggongFilterList,
                    projectId = projectId
                )
            } else {
                showToast("\u6682\u65e0\u7edf\u8ba1\u4fe1\u606f")
            }
        }
        // The subcontractor tile opens Utils.openFenbaofangStatList with only the filter and
        // project, not a mode.
        binding.lingxingYonggongStatView.fenbaofangView.setOnClickListener {
            val count = if (pojo == null) 0 else pojo.fenbaofang?.allcount ?: 0
            if (count > 0) {
                Utils.openFenbaofangStatList(
                    context,
                    filterList = yonggongFilterList,
                    projectId = projectId
                )
            } else {
                showToast("\u6682\u65e0\u7edf\u8ba1\u4fe1\u606f")
            }
        }
        binding.lingxingYonggongStatView.xiangmubuView.setOnClickListener {
            val count = if (pojo == null) 0 else pojo.xiangmubu?.allcount ?: 0
            if (count > 0) {
                Utils.openYonggongStatList(
                    context,
                    1,
                    title = "\u9879\u76ee\u90e8",
                    filterList = yonggongFilterList,
                    projectId = projectId
                )
            } else {
                showToast("\u6682\u65e0\u7edf\u8ba1\u4fe1\u606f")
            }
        }
        // The two budget tiles check zhibiao0 and zhibiao1 respectively before opening modes 3 and
        // 4.
        binding.lingxingYonggongStatView.neiView.setOnClickListener {
            val count = if (pojo == null) 0 else pojo.zhibiao0?.allcount ?: 0
            if (count > 0) {
                Utils.openYonggongStatList(context, 3, filterList = yonggongFilterList, projectId = projectId)
            } else {
                showToast("\u6682\u65e0\u7edf\u8ba1\u4fe1\u606f")
            }
        }
        binding.lingxingYonggongStatView.waiView.setOnClickListener {
            val count = if (pojo == null) 0 else pojo.zhibiao1?.allcount ?: 0
            if (count > 0) {
                Utils.openYonggongStatList(context, 4, filterList = yonggongFilterList, projectId = projectId)
            } else {
                showToast("\u6682\u65e0\u7edf\u8ba1\u4fe1\u606f")
            }
        }
    }


    /**
     * Order matters: the binding is inflated and set as content before context is assigned and
     * init runs, since init touches both.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The inflated root becomes the content view, so every binding field refers to the views
        // on screen.
        binding = KanbanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this
        init()
    }

    /**
     * Rebuilds the yonggong creator rows. Tapping a row with allcount above 0 opens that user's
     * list with the current filter.
     */
    @SuppressLint("InflateParams")
    private fun updateYonggongUserView() {
        // The "more" indicator checks the full yonggongUsers list, not the rendered rows: with 7
        // users it is visible, with 6 or fewer it is gone.
        (binding.lingxingYonggongStatView.yonggongListArrow.parent as View).visibility = if (yonggongUsers.size > maxShowCount) View.VISIBLE else View.GONE
        val container = binding.lingxingYonggongStatView.yonggongList
        container.removeAllViews()
        // The loop variable shadows the user field, so inside this block user means the row item,
        // not the signed-in user.
        yonggongShowUsers.forEach { user ->
            val v = LayoutInflater.from(this).inflate(R.layout.item_kanban_yonggong_user, null)
            val tvAvatar = v.findViewById<ImageView>(R.id.avatar)
            val tvName = v.findViewById<TextView>(R.id.name)
            val tvCount1 = v.findViewById<TextView>(R.id.count_1)
            val tvCount2 = v.findViewById<TextView>(R.id.count_2)
            val tvMoney = v.findViewById<TextView>(R.id.money)
            tvName.text = user.resusername
            tvCount1.text = user.allcount.toString()
            tvCount2.text = user.state3.toString()
            Utils.loadAvatar(v.context, tvAvatar, user.resuseravatar)
            tvMoney.text = AppUtils.formatDouble(user.allmoney)
            // A user with allcount 0 gets a toast instead of an empty list.
            v.setOnClickListener {
                if (user.allcount > 0) {
                    Utils.showLingxingYonggongList(
                        this,
                        2,
                        foucusCode = user.userid,
                        foucusName = user.resusername,
                        filter = yonggongFilterList,
                        projectID = projectId
                    )
                } else {
                    showToast("暂无统计信息")
                }
            }
            container.addView(v)
        }
    }

    /**
     * Passes every stored Subscription field to unsubscribe once the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(subscription)
        unsubscribe(keyTaskSubscription)
        unsubscribe(baseInfoSubscription)
        unsubscribe(yujingSubscription)
        unsubscribe(taskSubscription)
        unsubscribe(jinduHistoryWeekDateSubscription)
        unsubscribe(jinduHistoryMonthDateSubscription)
        unsubscribe(historyJinduSubscription)
        unsubscribe(todoSubscription)
        unsubscribe(historyTodoSubscription)
        unsubscribe(todoHistoryMonthDateSubscription)
        unsubscribe(addScoreSubscription)
        unsubscribe(reduceScoreSubscription)
        unsubscribe(lingxingYonggongHistoryDateSubscription)
        unsubscribe(historyLingxingYonggongSubscription)
        unsubscribe(lingxingYonggongStatSubscription)
        unsubscribe(lingxingYonggongNoFinishSubscription)
        unsubscribe(lingxingYonggongCreatorStatSubscription)

        unsubscribe(jixieHistoryDateSubscription)
        unsubscribe(historyJixieSubscription)
        unsubscribe(lingxingJixieStatSubscription)
        unsubscribe(jixieNoFinishSubscription)
        unsubscribe(lingxingJixieCreatorStatSubscription)

        unsubscribe(qianzhengHistoryDateSubscription)
        unsubscribe(historyQianzhengSubscription)
        unsubscribe(qianzhengStatSubscription)
        unsubscribe(qianzhengNoFinishSubscription)
        unsubscribe(qianzhengCreatorStatSubscription)

        unsubscribe(cloudHistoryDateSubscription)
        unsubscribe(historyCloudSubscription)
        unsubscribe(cloudStatSubscription)
        unsubscribe(cloudCreatorStatSubscription)
    }

    /**
     * Reapplies the light fullscreen status bar each time the screen returns to the front.
     */
    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }

}
