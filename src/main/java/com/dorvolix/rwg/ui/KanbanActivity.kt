/*
 * Runs a project dashboard screen that loads many independent sections from ApiManager and draws
 * them into one scrolling KanbanBinding layout. init reads the project id, fills the header from
 * AppTitles, wires the click handlers, then fires the first round of requests. Each callback
 * stores its results in a pair of full and shown lists and calls an update*View method, which
 * rebuilds the rows by inflating item layouts. Several sections switch between a past-report mode
 * (fetch HistoryDate entries, select the first, load its report) and a current mode (load live
 * totals, then per-creator and unfinished lists). Each request handle sits in its own Subscription
 * field, passed to unsubscribe before it is replaced and again in onDestroy; historyDateType and
 * the *DateType flags decide which list the shared history picker shows and which section a pick
 * updates.
 */
package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import adapter.HistoryDateAdapter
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
import callback.PermissionCallback
import utils.DateUtils
import databinding.KanbanBinding
import rx.Subscription
import java.util.ArrayList
import com.nortetec.redhat.data.HistoryCloud
import com.nortetec.redhat.data.HistoryTask
import com.nortetec.redhat.data.Pojo
import com.nortetec.redhat.data.HistoryLingxingJixie
import com.nortetec.redhat.data.HistoryLingxingYonggong
import com.nortetec.redhat.data.HistoryQianzheng
import com.nortetec.redhat.data.TodoHistoryDetail
import androidx.recyclerview.widget.LinearLayoutManager
import com.nortetec.redhat.helper.DatabaseHelper
import config.AppTitles
import java.util.Calendar
import android.graphics.Color
import android.widget.ImageView
import numbers.NumberRounder
import android.view.Gravity
import android.widget.FrameLayout
import android.os.Bundle

/**
 * Screen class. onCreate inflates the binding and calls init; after that, all work happens in
 * ApiManager callbacks and click handlers. The companion object holds handlers that receive the
 * activity as an explicit realActivity parameter and work directly on its private state. Because
 * of this, a handler there sees the same lists and flags that the instance methods change.
 */
class KanbanActivity : BaseActivity() {

    /**
     * Set in onCreate before init runs. Every section reads and writes its views through this
     * binding, so no method may run before onCreate has inflated it.
     */
    lateinit var binding: KanbanBinding
    /**
     * Assigned to this in onCreate. Click lambdas and Utils helpers that need a KanbanActivity
     * context use it instead of capturing this inside anonymous callback objects.
     */
    private lateinit var  context: KanbanActivity

    /**
     * Read from the "pid" extra in init, falling back to 0 when the extra is absent. It is passed
     * to the project-wide ApiManager calls and handed to most detail screens as "pid" or
     * projectId.
     */
    private var projectId = 0 //项目id
    // 当前任务id
    private var keyTaskId = 0

    /**
     * Each request type keeps its handle in a field like this one. The getter passes the old value
     * to unsubscribe before overwriting the field, and onDestroy passes it again, so an earlier
     * handle is never dropped without going through unsubscribe first.
     */
    private var baseInfoSubscription: Subscription? = null
    private var jinduHistoryWeekDateSubscription: Subscription? = null //进度管理进度历史周日期
    private var jinduHistoryMonthDateSubscription: Subscription? = null //进度管理进度历史月日期
    private var keyTaskSubscription: Subscription? = null
    private var todoHistoryMonthDateSubscription: Subscription? = null //个人任务历史日期
    private var todoSubscription: Subscription? = null //个人任务

    //云统计
    private var cloudHistoryDateSubscription: Subscription? = null
    private var cloudStatSubscription: Subscription? = null
    private var cloudCreatorStatSubscription: Subscription? = null

    //领星用工
    private var lingxingYonggongHistoryDateSubscription: Subscription? = null
    private var lingxingYonggongStatSubscription: Subscription? = null
    private var lingxingYonggongCreatorStatSubscription: Subscription? = null
    private var lingxingYonggongNoFinishSubscription: Subscription? = null

    //领星机械
    private var jixieHistoryDateSubscription: Subscription? = null
    private var lingxingJixieStatSubscription: Subscription? = null
    private var lingxingJixieCreatorStatSubscription: Subscription? = null
    private var jixieNoFinishSubscription: Subscription? = null

    /**
     * The qianzheng section uses the same four request slots as the yonggong and jixie sections:
     * history dates, live totals, per-creator totals and unfinished items.
     */
    private var qianzhengHistoryDateSubscription: Subscription? = null
    private var qianzhengStatSubscription: Subscription? = null
    private var qianzhengCreatorStatSubscription: Subscription? = null
    private var qianzhengNoFinishSubscription: Subscription? = null

    private var yujingSubscription: Subscription? = null //预警
    private var historyJinduSubscription: Subscription? = null
    private var historyTodoSubscription: Subscription? = null
    private var addScoreSubscription: Subscription? = null//个人积分
    private var reduceScoreSubscription: Subscription? = null//个人扣减积分

    // 云盘某时间对应的数据
    private var historyCloudSubscription: Subscription? = null//全员云端
    private var taskSubscription: Subscription? = null//任务
    /**
     * Holds the getCurrentTask request. Its success path eventually starts getKeyTaskList through
     * updateKeyTaskView.
     */
    private var subscription: Subscription? = null

    private var historyQianzhengSubscription: Subscription? = null//钱证分析
    private var historyLingxingYonggongSubscription: Subscription? = null//灵星用工
    private var historyJixieSubscription: Subscription? = null//灵星机械

    private var stat: Stat? = null

    /**
     * Collapsed length of every expandable list. A section's shown list holds at most this many
     * entries until its toggle expands it. Its more-arrow is visible only while the full list is
     * longer than this value.
     */
    private val maxShowCount = 6
    /**
     * Backing list for historyDateAdapter. showHistoryDateView clears it and refills it from the
     * history list that matches historyDateType, then notifies the adapter.
     */
    private val adapterData: MutableList<HistoryDate> = ArrayList()

    //个人信息
    private var user: User? = null
    //缓存考勤月份编号
    private var kaoqinMonths: MutableList<KaoqinMonth> = mutableListOf()
    /**
     * A value of 1 selects the month history list and 0 the week list. It starts at 1, which is
     * the list getJinduHistoryMonthDate loads from during init. onJinduHistoryClick turns 1 and 0
     * into picker codes 6 and 7.
     */
    private var jinduDateType = 1
    /**
     * Filled only by getJinduHistoryWeekDate. Read by onJinduTypeZeroClick and by
     * showHistoryDateView for picker code 7.
     */
    private val jinduHistoryWeekDateList: MutableList<HistoryDate> = ArrayList()
    // 历史任务统计日期
    private var jinduHistoryDate: HistoryDate? = null
    /// 进度往期日期
    private val jinduHistoryMonthDateList: MutableList<HistoryDate> = ArrayList()
    // 进度延期未执行的统计
    private var jinduYuQiWeiZhiXingStats: ArrayList<Stat>? = null
    // 进度延期未执行的任务
    private var jinduYuQiWeiZhiXingTasks: ArrayList<Task>? = null
    // 进度延期未完成的统计
    private var jinduYuQiWeiWanChengStats: ArrayList<Stat>? = null
    // 进度延期未完成的任务
    private var jinduYuQiWeiWanChengTasks: ArrayList<Task>? = null
    // 按时完成
    private var jinduAnShiWanChengStats: ArrayList<Stat>? = null
    //项目人员
    private val jinduUsers: MutableList<KanbanTaskUser> = ArrayList()
    /**
     * Each section keeps two lists like this: the full server list and the shown list. The shown
     * list holds either the first maxShowCount entries or all of them. Callbacks clear both before
     * refilling; toggles rebuild only the shown one. The update*View methods draw rows from the
     * shown list but decide arrow visibility and counts from the full one.
     */
    private val jinduShowUsers: MutableList<KanbanTaskUser> = ArrayList()
    //正在进行
    private val jinduRuningTasks: MutableList<Task> = ArrayList()
    /**
     * Shown slice of jinduRuningTasks. Rebuilt by getHistoryJinduList on each report and by
     * onJinduRunningTasksToggle on each tap.
     */
    private val jinduShowRuningTasks: MutableList<Task> = ArrayList()
    //进度
    private val jinduDoneTasks: MutableList<Task> = ArrayList()
    /**
     * Shown slice of jinduDoneTasks. Rebuilt by getHistoryJinduList and onJinduDoneTasksToggle.
     */
    private val jinduShowDoneTasks: MutableList<Task> = ArrayList()

    //个人任务日期
    private var todoDateType = 0
    /*************************机械数据*************************/
    private var todoHistoryDate: HistoryDate? = null
    private val todoHistoryDateList: MutableList<HistoryDate> = ArrayList()
    //项目人员
    private val todoUsers: MutableList<User> = ArrayList()
    private val todoShowUsers: MutableList<User> = ArrayList()

    private var yesterday = ""
    private var dateOfAll = ""

    //全员云端
    private var cloudDateType = 0
    // 历史云盘统计日期列表
    private val cloudHistoryDateList: MutableList<HistoryDate> = ArrayList()
    // 历史云盘统计日期
    private var cloudHistoryDate: HistoryDate? = null
    //作业人员
    private val cloudUsers: MutableList<KanbanCloudUser> = ArrayList()
    /**
     * Shown slice of cloudUsers. Filled by getCloudCreatorStat in current mode or
     * getHistoryCloudList in past mode, and toggled by onCloudUserToggleClick.
     */
    private val cloudShowUsers: MutableList<KanbanCloudUser> = ArrayList()

    //灵星用工
    private val lingxingYonggongHistoryDateList: MutableList<HistoryDate> = ArrayList()
    /**
     * 工时看板数据
     */
    private var yonggongHistoryDate: HistoryDate? = null
    //作业人员
    private val yonggongUsers: MutableList<CreatorStat> = ArrayList()
    /**
     * Shown slice of yonggongUsers. Both the live creator request and the past-report request fill
     * it.
     */
    private val yonggongShowUsers: MutableList<CreatorStat> = ArrayList()

    // 用工信息
    private var yonggongDateType = 0
    //缓存集合
    private var yonggongFilterList: ArrayList<LingxingYonggong>? = null
    //领型模式
    private val yonggongNoFinishs: MutableList<LingxingYonggong> = ArrayList()
    /**
     * Shown slice of yonggongNoFinishs. Filled by getNoFinishLingxingYonggongList or
     * getHistoryLingxingYonggongList and toggled by onYonggongNoFinishToggle.
     */
    private val yonggongShowNoFinishs: MutableList<LingxingYonggong> = ArrayList()

    //灵星机械
    private val jixieHistoryDateList: MutableList<HistoryDate> = ArrayList()
    /**
     * 机械看板数据
     */
    private var jixieHistoryDate: HistoryDate? = null
    //作业人员
    private val jixieUsers: MutableList<CreatorStat> = ArrayList()
    /**
     * Shown slice of jixieUsers. Filled by getLingxingJixieCreatorStat or
     * getHistoryLingxingJixieList.
     */
    private val jixieShowUsers: MutableList<CreatorStat> = ArrayList()

    /**
     * A value of 0 shows a past jixie report chosen from jixieHistoryDateList, and 1 shows the
     * live totals. updateJixieHistoryDate reads it to choose between the report range and the
     * open-ended range.
     */
    private var jixieDateType = 0
    //缓存集合
    private var jixieFilterList: ArrayList<LingxingJixie>? = null
    //领型模式
    private val jixieNoFinishs: MutableList<LingxingJixie> = ArrayList()
    /**
     * Shown slice of jixieNoFinishs, toggled by onJixieNoFinishToggle.
     */
    private val jixieShowNoFinishs: MutableList<LingxingJixie> = ArrayList()


    //钱证
    private val qianzhengHistoryDateList: MutableList<HistoryDate> = ArrayList()
    /**
     * 签证看板数据
     */
    private var qianzhengHistoryDate: HistoryDate? = null
    //作业人员
    private val qianzhengUsers: MutableList<CreatorStat> = ArrayList()
    /**
     * Shown slice of qianzhengUsers. Filled by getQianzhengCreatorStat or getHistoryQianzhengList.
     */
    private val qianzhengShowUsers: MutableList<CreatorStat> = ArrayList()

    /**
     * A value of 0 shows a past qianzheng report and 1 the live totals. onQianzhengTypeZeroClick
     * and onQianzhengTypeOneClick switch between them, and updateQianzhengHistoryDate reads the
     * value.
     */
    private var qianzhengDateType = 0
    //缓存集合
    private var qianzhengFilterList: ArrayList<Task>? = null
    //领型模式
    private val qianzhengNoFinishs: MutableList<QianzhengNoFinish> = ArrayList()
    /**
     * Shown slice of qianzhengNoFinishs, toggled by onQianzhengNoFinishToggleClick.
     */
    private val qianzhengShowNoFinishs: MutableList<QianzhengNoFinish> = ArrayList()

    //历史记录日期Adapter
    private lateinit var historyDateAdapter: HistoryDateAdapter
    /// 往期日期选择类型
    private var historyDateType = 0


    /**
     * Appends one inflated score row to layout. index is zero-based and is shown as index + 1
     * followed by a colon, so the third Work reads "3:". Both callers remove the old rows first,
     * so numbering restarts at 1 on every load. The date is reformatted with dots as separators.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun addWorkItem(layout: LinearLayout, data: Work,index: Int) {
        // Inflated with a null parent, so the item root's layout attributes are not resolved
        // against a parent. addView then gives the row the LinearLayout's default params.
        @SuppressLint("InflateParams") val view = LayoutInflater.from(this).inflate(R.layout.item_work_score, null)
        val textIndex = view.findViewById<TextView>(R.id.index)
        val content = view.findViewById<TextView>(R.id.content)
        val date = view.findViewById<TextView>(R.id.date)
        textIndex.text = (index + 1).toString() + ":"
        content.text = data.title
        date.text = DateUtils.formatDate(data.createdate, "yyyy.MM.dd")
        layout.addView(view)
    }

    /**
     * Hands the URL to Utils.download. It is private and reached only from the granted branch in
     * downloadFile.
     */
    private fun download(fileDownUrl: String) {
        Utils.download(this, fileDownUrl)
    }

    /**
     * Asks Utils.requestPermission for access through BaseActivity's permissionManager and starts
     * the download only in onGranted. onDenied does nothing here, so a refusal simply ends the
     * flow with no download.
     */
    fun downloadFile(fileDownUrl: String) {
        val manager = permissionManager
        Utils.requestPermission(this, manager, object : PermissionCallback{
            override fun onDenied() {
            }

            override fun onGranted() {
                download(fileDownUrl)
            }

        })
    }

    /**
     * Type 0 drives the kaoqin month picker: the months are fetched, cached in kaoqinMonths and
     * drawn by updateKaoqinMonth; once the cache is non-empty, later calls only make
     * kaoqinMonthLayout visible again. Any other type asks exportUserSign for a file URL and
     * passes a non-empty URL to downloadFile. A null or empty URL hides the loading state and
     * shows a failure toast.
     */
    private fun exportUserSign(type: Int) {
        if (type == 0) { //考勤
            if (kaoqinMonths.isNullOrEmpty()) {
                // An empty response leaves the cache empty, so the next tap fetches the months
                // again instead of opening an empty picker.
                ApiManager.getInstance().getKaoqinExportMonth(projectId, object : ListDataCallback<KaoqinMonth> {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(data: MutableList<KaoqinMonth>?) {
                        hideLoading()
                        //显示选择月份列表
                        if (data != null && !data.isEmpty()) {
                            // Cached before drawing, so a second tap takes the else branch and
                            // just reopens the already built list.
                            kaoqinMonths.addAll(data)
                            updateKaoqinMonth(data)
                        }
                    }

                    override fun onFailed(msg: String?) {
                        hideLoading()
                        showToast(msg)
                    }
                })
            } else {
                //显示选择月份列表
                binding.kaoqinMonthLayout.setVisibility(View.VISIBLE)
            }
        } else {
            ApiManager.getInstance().exportUserSign(projectId, type, object : SingleDataCallback<String?> {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(data: String?) {
                    if (data.isNullOrEmpty()) {
                        hideLoading()
                        showToast("导出失败,请稍后重试")
                    } else {
                        downloadFile(data)
                    }
                }

                override fun onFailed(msg: String?) {
                    hideLoading()
                    showToast(msg)
                }

            })
        }
    }

    private fun getAddScoreList(userId: Int, startDate: String, endDate: String) {
        unsubscribe(addScoreSubscription)
        addScoreSubscription = ApiManager.getInstance().addScoreList(projectId, userId, startDate, endDate
                , object : ListDataCallback<Work> {
            override fun onSuccess(data: MutableList<Work>?) {
                if (data.isNullOrEmpty()) {
                    binding.scoreView.goodWorkLayout.setVisibility(View.GONE)
                } else {
                    binding.scoreView.goodWorkLayout.setVisibility(View.VISIBLE)
                    binding.scoreView.goodWorkList.removeAllViews()
                    data.forEachIndexed { index, work ->
                        addWorkItem(binding.scoreView.goodWorkList, work, index)
                    }
                }
            }
        })
    }

    /**
     * Fills the project info header from a Stat, and only then attaches the header's click
     * listeners. Before the first successful response, and after a null one, these views have no
     * listener from this method. The listeners capture data, so the ruchang and tuichang checks
     * use the counts from the response that installed them.
     */
    private fun getBaseInfo() {
        unsubscribe(baseInfoSubscription)
        baseInfoSubscription = ApiManager.getInstance().getKanbanProjectInfo(projectId, object : SingleDataCallback<Stat?> {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(data: Stat?) {
                if (data != null) {
                    // Each count is shown with a trailing person unit. The three planned, actual
                    // and total figures all come from the same Stat.
                    binding.projectInfoView.userCount.setText(data.usercount.toString() + "人")
                    binding.projectInfoView.todayPlanCount.setText(data.todayplancount.toString() + "人")
                    binding.projectInfoView.todayTrueCount.setText(data.todaytruecount.toString() + "人")

                    binding.projectInfoView.ruchangCount.text = data.ruchangcount.toString() + "人"
                    binding.projectInfoView.tuichangCount.text = data.tuichangcount.toString() + "人"

                    binding.projectInfoView.userCountLayout.setOnClickListener { v: View? ->
                        val intent = Intent(context, UserCountActivity::class.java)
                        intent.putExtra("pid", projectId)
                        startActivity(intent)
                    }

                    binding.projectInfoView.todayPlanLayout.setOnClickListener { v: View? ->
                        Utils.openAttendanceKanban(context, projectId)
                    }

                    binding.projectInfoView.todayTrueLayout.setOnClickListener { v: View? ->
                        Utils.openAttendanceKanban(context, projectId)
                    }

                    // A ruchangcount of 0 shows a toast instead of opening the list. A positive
                    // count opens Utils.startLiChangActivity with 1 as the type argument.
                    binding.projectInfoView.ruchangLayout.setOnClickListener { v: View? ->
                        if (data.ruchangcount > 0) {
                            Utils.startLiChangActivity(context, 1, projectId)
                        } else {
                            showToast( "暂无数据")
                        }
                    }

                    binding.projectInfoView.tuichangLayout.setOnClickListener { v: View? ->
                        if (data.tuichangcount > 0) {
                            // type left at its default value
                            Utils.startLiChangActivity(context, projectId = projectId)
                        } else {
                            showToast("暂无数据")
                        }
                    }


                    // Both export buttons go through exportUserSign: 0 opens the month picker and
                    // 1 requests a file URL to download.
                    binding.projectInfoView.exportKaoqin.setOnClickListener { v: View? ->
                        exportUserSign(0)
                    }
                    binding.projectInfoView.exportSign.setOnClickListener { v: View? ->
                        exportUserSign(1)
                    }
                }
            }
        })
    }

    /**
     * Loads live per-user cloud figures. Both user lists are cleared before the result is checked,
     * so a null or empty answer leaves them empty and hides cloudUserLayout. With 10 users,
     * cloudUsers gets all 10 and cloudShowUsers the first 6, and updateCloudUserView shows the
     * more-arrow.
     */
    private fun getCloudCreatorStat() {
        unsubscribe(cloudCreatorStatSubscription)
        cloudCreatorStatSubscription = ApiManager.getInstance()
                .getKanbanCloudUserStat(projectId, object : ListDataCallback<KanbanCloudUser>() {
                    @SuppressLint("InflateParams")
                    override fun onSuccess(data: MutableList<KanbanCloudUser>?) {
                        cloudUsers.clear()
                        cloudShowUsers.clear()
                        if (data != null && data.isNotEmpty()) {
                            binding.cloudLayout.cloudUserLayout.visibility = View.VISIBLE
                            cloudUsers.addAll(data)
                            cloudShowUsers.addAll(
                                    if (data.size > maxShowCount){
                                        data.subList(0, maxShowCount)
                                    }else{
                                        data
                                    }
                            )
                            updateCloudUserView()
                        } else{
                            binding.cloudLayout.cloudUserLayout.visibility = View.GONE
                        }
                    }
                })
    }

    /**
     * Loads the list of past cloud reports. It selects the first entry as cloudHistoryDate, writes
     * its range and loads that report through getHistoryCloudList. A null or empty list leaves
     * cloudHistoryDate null, so onCloudHistoryClick toasts instead of opening the picker.
     */
    private fun getCloudHistoryDate() {
        unsubscribe(cloudHistoryDateSubscription)
        cloudHistoryDateSubscription = ApiManager.getInstance()
                .getCloudHistoryDate(projectId, object : ListDataCallback<HistoryDate>() {

                    override fun onSuccess(data: MutableList<HistoryDate>?) {
                        if (data != null && data.isNotEmpty()) {
                            // The selection must be set before getHistoryCloudList runs, because
                            // that method does nothing while cloudHistoryDate is null.
                            cloudHistoryDate = data[0]
                            updateCloudHistoryDate()
                            // Appended to the stored list. showHistoryDateView lists these entries
                            // for picker code 5.
                            cloudHistoryDateList.addAll(data)
                            getHistoryCloudList()
                        }
                    }
                })
    }

    /**
     * Loads live cloud totals for the current mode. The per-user request starts only after a
     * non-null total arrives. A null result changes neither the totals nor the user rows.
     */
    private fun getCloudStat() {
        unsubscribe(cloudStatSubscription)
        cloudStatSubscription = ApiManager.getInstance().getKanbanCloudStat(projectId, object : SingleDataCallback<Pojo>(){
            @SuppressLint("SetTextI18n")
            override fun onSuccess(data: Pojo?) {
                if (data != null){
                    updateCloudStat(data)
                    getCloudCreatorStat()
                }
            }
        })
    }

    /**
     * Loads the project's current task, remembers its id in keyTaskId and makes keyTaskContent
     * visible. Drawing is deferred 50 ms with postDelayed because updateKeyTaskView sizes its bars
     * and marker from view widths, and the newly visible content needs a layout pass before those
     * widths are set. A null task leaves the card as it was.
     */
    private fun getCurrentTask() {
        unsubscribe(subscription)
        subscription = ApiManager.getInstance().getCurrentTask(
                projectId, object : SingleDataCallback<Task>() {

            @SuppressLint("SetTextI18n", "InflateParams", "RtlHardcoded")
            override fun onSuccess(task: Task?) {
                if(task != null){
                    keyTaskId = task.taskid
                    binding.keyTaskLayout.keyTaskContent.visibility = View.VISIBLE
                    binding.keyTaskLayout.keyTaskContent.postDelayed({
                        updateKeyTaskView(task)
                    }, 50)
                }
            }
        })
    }

    /**
     * Loads the cloud report selected in cloudHistoryDate by its statclouddiskreportid; with no
     * selection, no request is made. A null report zeroes the totals with updateCloudStat(reset =
     * true) and hides the user block. Otherwise statinfo fills the totals and
     * statgroupbyuseridinfo fills the user lists, cut to maxShowCount for the first draw.
     */
    private fun getHistoryCloudList() {
        unsubscribe(historyCloudSubscription)
        cloudHistoryDate?.let {
            historyCloudSubscription = ApiManager.getInstance().getHistoryCloud(
                    it.statclouddiskreportid, object : SingleDataCallback<HistoryCloud>() {
                override fun onSuccess(data: HistoryCloud?) {
                    // Cleared before the null check, so a failed or empty report cannot leave the
                    // previous report's users in either list.
                    cloudUsers.clear()
                    cloudShowUsers.clear()
                    if (data == null) {
                        updateCloudStat(reset = true)
                        binding.cloudLayout.cloudUserLayout.visibility = View.GONE
                    } else {
                        updateCloudStat(data.statinfo)
                        val users = data.statgroupbyuseridinfo
                        if (!users.isNullOrEmpty()) {
                            binding.cloudLayout.cloudUserLayout.visibility = View.VISIBLE
                            cloudUsers.addAll(users)
                            cloudShowUsers.addAll(
                                    if (users.size > maxShowCount){
                                        users.subList(0, maxShowCount)
                                    }else{
                                        users
                                    }
                            )
                            updateCloudUserView()
                        } else{
                            binding.cloudLayout.cloudUserLayout.visibility = View.GONE
                        }
                    }
                }
                })
        }

    }

    /**
     * Loads the jindu report for jinduHistoryDate by stattaskreportid. The report is split into
     * three blocks (overdue users, running tasks, finished tasks) and five stat and task arrays
     * that the stat click handlers and user rows read later. All six show and full lists are
     * cleared first, so a null report or an empty sub-list leaves that block empty and hidden.
     */
    private fun getHistoryJinduList() {
        unsubscribe(historyJinduSubscription)
        jinduHistoryDate?.let {
            historyJinduSubscription = ApiManager.getInstance().getHistoryKanbanTask(
                    it.stattaskreportid, object : SingleDataCallback<HistoryTask>() {
                override fun onSuccess(data: HistoryTask?) {
                    jinduUsers.clear()
                    jinduShowUsers.clear()
                    jinduRuningTasks.clear()
                    jinduShowRuningTasks.clear()
                    jinduDoneTasks.clear()
                    jinduShowDoneTasks.clear()
                    if (data == null) {
                        updateJinduStat(reset = true)
                        binding.jinduLayout.jinduUserLayout.visibility = View.GONE
                        binding.jinduLayout.jinduRunningLayout.visibility = View.GONE
                        binding.jinduLayout.jinduDoneLayout.visibility = View.GONE
                    } else {
                        // The stat click handlers installed by updateJinduStat and the user-row
                        // clicks in updateJinduUserView read these arrays at click time. Storing
                        // them here keeps them in step with the report on screen.
                        jinduAnShiWanChengStats = data.finishontimegroupbyuseridinfo
                        jinduYuQiWeiWanChengStats = data.overduenofinishgroupbyuseridinfo
                        jinduYuQiWeiWanChengTasks = data.overduenofinishtaskinfo
                        jinduYuQiWeiZhiXingStats = data.overduenostartgroupbyuseridinfo
                        jinduYuQiWeiZhiXingTasks = data.overduenostarttaskinfo
                        updateJinduStat(data.statinfo)

                        // Each of the three blocks follows the same rule: a non-empty sub-list
                        // shows the block, fills the full list, fills the shown list with at most
                        // maxShowCount entries and redraws. An empty or null sub-list hides only
                        // that block.
                        val users = data.overduegroupbyuseridstatinfo
                        if (!users.isNullOrEmpty()) {
                            binding.jinduLayout.jinduUserLayout.visibility = View.VISIBLE
                            jinduUsers.addAll(users)
                            jinduShowUsers.addAll(
                                    if (users.size > maxShowCount){
                                        users.subList(0, maxShowCount)
                                    }else{
                                        users
                                    }
                            )
                            updateJinduUserView()
                        } else{
                            binding.jinduLayout.jinduUserLayout.visibility = View.GONE
                        }

                        val runningTasks = data.doingtasklistinfo
                        if (!runningTasks.isNullOrEmpty()) {
                            binding.jinduLayout.jinduRunningLayout.visibility = View.VISIBLE
                            jinduRuningTasks.addAll(runningTasks)
                            jinduShowRuningTasks.addAll(
                                    if (runningTasks.size > maxShowCount){
                                        runningTasks.subList(0, maxShowCount)
                                    }else{
                                        runningTasks
                                    }
                            )
                            updateJinduRunningTaskView()
                        } else{
                            binding.jinduLayout.jinduRunningLayout.visibility = View.GONE
                        }

                        val doneTasks = data.finishtaskinfo
                        if (!doneTasks.isNullOrEmpty()) {
                            binding.jinduLayout.jinduDoneLayout.visibility = View.VISIBLE
                            jinduDoneTasks.addAll(doneTasks)
                            jinduShowDoneTasks.addAll(
                                    if (doneTasks.size > maxShowCount){
                                        doneTasks.subList(0, maxShowCount)
                                    }else{
                                        doneTasks
                                    }
                            )
                            updateJinduDoneTaskView()
                        } else{
                            binding.jinduLayout.jinduDoneLayout.visibility = View.GONE
                        }
                    }
                }
            })
        }
    }

    /**
     * Requests the project's key task list, using a KeyTaskCallback built from the task id and
     * this activity. It is called at the end of updateKeyTaskView, once the current task is drawn.
     */
    private fun getKeyTaskList(task_id: Int) {
        unsubscribe(keyTaskSubscription)
        keyTaskSubscription = ApiManager.getInstance().getKeyTaskList(projectId, KeyTaskCallback(task_id, this))
    }

    /**
     * Fetches history entries for the week list (argument 0; the month loader passes 1) and only
     * stores them. No entry is selected and no report is loaded here. onJinduTypeZeroClick picks
     * the first entry when the user switches to that list.
     */
    private fun getJinduHistoryWeekDate() {
        unsubscribe(jinduHistoryWeekDateSubscription)
        jinduHistoryWeekDateSubscription = ApiManager.getInstance().getKanbanTaskHistoryDate(projectId, 0, object : ListDataCallback<HistoryDate>() {
            override fun onSuccess(t: List<HistoryDate>?) {
                if (!t.isNullOrEmpty()) {
                    jinduHistoryWeekDateList.addAll(t)
                }
            }
        })
    }

    /**
     * Fetches the month list with argument 1, selects its first entry, writes its range and loads
     * that report at once. This is what the jindu section shows after init, since jinduDateType
     * starts at 1.
     */
    private fun getJinduHistoryMonthDate() {
        unsubscribe(jinduHistoryMonthDateSubscription)
        jinduHistoryMonthDateSubscription = ApiManager.getInstance().getKanbanTaskHistoryDate(projectId, 1, object : ListDataCallback<HistoryDate>() {
            override fun onSuccess(t: List<HistoryDate>?) {
                if (!t.isNullOrEmpty()) {
                    jinduHistoryDate = t[0]
                    updateJinduHistoryDate()
                    jinduHistoryMonthDateList.addAll(t)
                    getHistoryJinduList()
                }
            }
        })
    }

    private fun getHistoryTodoList() {
        unsubscribe(historyTodoSubscription)
        todoHistoryDate?.let {
            historyTodoSubscription = ApiManager.getInstance().getKanbanTodoHistoryDetail(it.stattodolistid, object : SingleDataCallback<TodoHistoryDetail>() {
                override fun onSuccess(t: TodoHistoryDetail?) {
                    todoUsers.clear()
                    todoShowUsers.clear()
                    val list = t?.groupbyuseridinfo
                    if (!list.isNullOrEmpty()) {
                        // Exactly one of todoNoData and todoUserView is visible, depending on
                        // whether any users came back.
                        binding.todoView.todoNoData.visibility = View.GONE
                        binding.todoView.todoUserView.visibility = View.VISIBLE
                        todoUsers.addAll(list)
                        todoShowUsers.addAll(if (list.size > maxShowCount) list.subList(0, maxShowCount) else list)
                        updateTodoUserView()
                    } else {
                        binding.todoView.todoNoData.visibility = View.VISIBLE
                        binding.todoView.todoUserView.visibility = View.GONE
                    }
                }
            })
        }
    }

    /**
     * Loads the past yonggong report for yonggongHistoryDate by statoddemployreportid. The four
     * user and unfinished lists are cleared first; on a null report the totals are zeroed and both
     * blocks hidden. Otherwise listinfo becomes yonggongFilterList, which the yonggong stat and
     * user click handlers pass to the detail screens as filterList. applyinfo and nofinishlist
     * then feed the two blocks, each cut to maxShowCount.
     */
    private fun getHistoryLingxingYonggongList() {
        unsubscribe(historyLingxingYonggongSubscription)
        yonggongHistoryDate?.let {
            historyLingxingYonggongSubscription = ApiManager.getInstance().getHistoryLingxingYonggong(it.statoddemployreportid, object : SingleDataCallback<HistoryLingxingYonggong>() {
                override fun onSuccess(t: HistoryLingxingYonggong?) {
                    yonggongUsers.clear()
                    yonggongShowUsers.clear()
                    yonggongNoFinishs.clear()
                    yonggongShowNoFinishs.clear()
                    if (t == null) {
                        updateYonggongStat(reset = true)
                        binding.lingxingYonggongStatView.yonggongUserView.visibility = View.GONE
                        binding.lingxingYonggongStatView.yonggongNoFinishView.visibility = View.GONE
                    } else {
                        yonggongFilterList = t.listinfo
                        updateYonggongStat(t.statinfo)
                        if (!t.applyinfo.isNullOrEmpty()) {
                            binding.lingxingYonggongStatView.yonggongUserView.visibility = View.VISIBLE
                            val list = t.applyinfo!!
                            yonggongUsers.addAll(list)
                            yonggongShowUsers.addAll(if (list.size > maxShowCount) list.subList(0, maxShowCount) else list)
                            updateYonggongUserView()
                        } else {
                            binding.lingxingYonggongStatView.yonggongUserView.visibility = View.GONE
                        }
                        if (!t.nofinishlist.isNullOrEmpty()) {
                            binding.lingxingYonggongStatView.yonggongNoFinishView.visibility = View.VISIBLE
                            val list = t.nofinishlist!!
                            yonggongNoFinishs.addAll(list)
                            yonggongShowNoFinishs.addAll(if (list.size > maxShowCount) list.subList(0, maxShowCount) else list)
                            updateYonggongNoFinishView()
                        } else {
                            binding.lingxingYonggongStatView.yonggongNoFinishView.visibility = View.GONE
                        }
                    }
                }
            })
        }
    }

    /**
     * Keyed by statoddmachinereportid. listinfo becomes jixieFilterList, which the click handlers
     * set up by updateJixieStat and updateJixieUserView pass to Utils when opening detail lists.
     */
    private fun getHistoryLingxingJixieList() {
        unsubscribe(historyJixieSubscription)
        jixieHistoryDate?.let {
            // This follows the same clear, reset-on-null and truncate steps as the labour-hour
            // board, using jixieUserView for users and jixieNoFinishView for unfinished entries.
            historyJixieSubscription = ApiManager.getInstance().getHistoryLingxingJixie(it.statoddmachinereportid, object : SingleDataCallback<HistoryLingxingJixie>() {
                override fun onSuccess(t: HistoryLingxingJixie?) {
                    jixieUsers.clear()
                    jixieShowUsers.clear()
                    jixieNoFinishs.clear()
                    jixieShowNoFinishs.clear()
                    if (t == null) {
                        updateJixieStat(reset = true)
                        binding.lingxingJixieStatLayout.jixieUserView.visibility = View.GONE
                        binding.lingxingJixieStatLayout.jixieNoFinishView.visibility = View.GONE
                    } else {
                        jixieFilterList = t.listinfo
                        updateJixieStat(t.statinfo)
                        if (!t.applyinfo.isNullOrEmpty()) {
                            binding.lingxingJixieStatLayout.jixieUserView.visibility = View.VISIBLE
                            val list = t.applyinfo!!
                            jixieUsers.addAll(list)
                            jixieShowUsers.addAll(if (list.size > maxShowCount) list.subList(0, maxShowCount) else list)
                            updateJixieUserView()
                        } else {
                            binding.lingxingJixieStatLayout.jixieUserView.visibility = View.GONE
                        }
                        if (!t.nofinishlist.isNullOrEmpty()) {
                            binding.lingxingJixieStatLayout.jixieNoFinishView.visibility = View.VISIBLE
                            val list = t.nofinishlist!!
                            jixieNoFinishs.addAll(list)
                            jixieShowNoFinishs.addAll(if (list.size > maxShowCount) list.subList(0, maxShowCount) else list)
                            updateJixieNoFinishView()
                        } else {
                            binding.lingxingJixieStatLayout.jixieNoFinishView.visibility = View.GONE
                        }
                    }
                }
            })
        }
    }

    /**
     * Keyed by statvisareportid. A null report zeroes the figures through
     * updateQianzhengStat(clear = true). listinfo becomes qianzhengFilterList, which the qianzheng
     * stat and user click handlers hand to Utils.openQianzhengList.
     */
    private fun getHistoryQianzhengList() {
        unsubscribe(historyQianzhengSubscription)

        qianzhengHistoryDate?.let {
            // This follows the same clear, reset-on-null and truncate steps as the other boards,
            // using qianzhengUserView for users and qianzhengNoFinishView for unfinished entries.
            historyQianzhengSubscription = ApiManager.getInstance().getHistoryQianzheng(it.statvisareportid, object : SingleDataCallback<HistoryQianzheng>() {
                override fun onSuccess(t: HistoryQianzheng?) {
                    qianzhengUsers.clear()
                    qianzhengShowUsers.clear()
                    qianzhengNoFinishs.clear()
                    qianzhengShowNoFinishs.clear()
                    if (t == null) {
                        updateQianzhengStat(clear = true)
                        binding.qianzhengStatLayout.qianzhengUserView.visibility = View.GONE
                        binding.qianzhengStatLayout.qianzhengNoFinishView.visibility = View.GONE
                    } else {
                        qianzhengFilterList = t.listinfo
                        updateQianzhengStat(t.statinfo)
                        if (!t.applyinfo.isNullOrEmpty()) {
                            binding.qianzhengStatLayout.qianzhengUserView.visibility = View.VISIBLE
                            val list = t.applyinfo!!
                            qianzhengUsers.addAll(list)
                            qianzhengShowUsers.addAll(if (list.size > maxShowCount) list.subList(0, maxShowCount) else list)
                            updateQianzhengUserView()
                        } else {
                            binding.qianzhengStatLayout.qianzhengUserView.visibility = View.GONE
                        }
                        if (!t.nofinishlist.isNullOrEmpty()) {
                            binding.qianzhengStatLayout.qianzhengNoFinishView.visibility = View.VISIBLE
                            val list = t.nofinishlist!!
                            qianzhengNoFinishs.addAll(list)
                            qianzhengShowNoFinishs.addAll(if (list.size > maxShowCount) list.subList(0, maxShowCount) else list)
                            updateQianzhengNoFinishView()
                        } else {
                            binding.qianzhengStatLayout.qianzhengNoFinishView.visibility = View.GONE
                        }
                    }
                }
            })
        }
    }
    /*************************前证数据*************************/

    private fun getLingxingJixieStat() {
        // Loads live jixie totals. Only a non-null result draws the totals and then starts the
        // per-creator and unfinished requests, so those two always follow the totals. A null
        // response changes nothing on screen.
        unsubscribe(lingxingJixieStatSubscription)
        lingxingJixieStatSubscription = ApiManager.getInstance()
            .getKanbanLingxingJixieStat(projectId, object : SingleDataCallback<Pojo>() {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(data: Pojo?) {
                    data?.let {
                        updateJixieStat(it)
                        getLingxingJixieCreatorStat()
                        getNoFinishLingxingJixieList()
                    }
                }
            })
    }

    private fun getTodoHistoryMonthDate() {
        unsubscribe(todoHistoryMonthDateSubscription)
        todoHistoryMonthDateSubscription = ApiManager.getInstance().getKanbanTodoHistory(
            projectId,
            object : ListDataCallback<HistoryDate>() {
                override fun onSuccess(data: MutableList<HistoryDate>?) {
                    data?.let {
                        if (it.isNotEmpty()) {
                            todoHistoryDate = it[0]
                            todoHistoryDateList.addAll(it)
                        }
                    }
                }

            })
    }

    /**
     * Loads live yonggong totals. A non-null result draws them and then starts the per-creator and
     * unfinished requests; a null result changes nothing.
     */
    private fun getLingxingYonggongStat() {
        unsubscribe(lingxingYonggongStatSubscription)
        lingxingYonggongStatSubscription = ApiManager.getInstance()
            .getKanbanLingxingYonggongStat(projectId, object : SingleDataCallback<Pojo>() {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(data: Pojo?) {
                    data?.let {
                        updateYonggongStat(it)
                        getLingxingYonggongCreatorStat()
                        getNoFinishLingxingYonggongList()
                    }
                }
            })
    }

    /**
     * Loads live per-creator yonggong figures. The subList end is capped at maxShowCount: with 4
     * entries it takes all 4, with 9 it takes the first 6. A null or empty result hides
     * yonggongView.userLayout, with both lists already cleared.
     */
    private fun getLingxingYonggongCreatorStat() {
        unsubscribe(lingxingYonggongCreatorStatSubscription)
        lingxingYonggongCreatorStatSubscription = ApiManager.getInstance()
            .getKanbanLingxingYonggongCreatorStat(
                projectId,
                object : ListDataCallback<CreatorStat>() {
                    override fun onSuccess(data: MutableList<CreatorStat>?) {
                        yonggongUsers.clear()
                        yonggongShowUsers.clear()
                        if (!data.isNullOrEmpty()) {
                            binding.yonggongView.userLayout.visibility = View.VISIBLE
                            yonggongUsers.addAll(data)
                            data.subList(
                                0,
                                if (data.size > maxShowCount) maxShowCount else data.size
                            ).let {
                                yonggongShowUsers.addAll(it)
                            }
                            updateYonggongUserView()
                        } else {
                            binding.yonggongView.userLayout.visibility = View.GONE
                        }
                    }

                }
            )
    }

    /**
     * Loads past yonggong reports, selects and shows the first, appends them all to
     * lingxingYonggongHistoryDateList and loads the selected report. It runs during init while
     * yonggongDateType is still 0, so updateYonggongHistoryDate writes that report's range rather
     * than the open-ended one.
     */
    private fun getLingxingYonggongHistoryDate() {
        unsubscribe(lingxingYonggongHistoryDateSubscription)
        lingxingYonggongHistoryDateSubscription =
            ApiManager.getInstance().getLingxingYonggongHistoryDate(
                projectId,
                object : ListDataCallback<HistoryDate>() {
                    override fun onSuccess(data: MutableList<HistoryDate>?) {
                        data?.let {
                            if (it.isNotEmpty()) {
                                yonggongHistoryDate = it[0]
                                updateYonggongHistoryDate()

                                lingxingYonggongHistoryDateList.addAll(it)
                                getHistoryLingxingYonggongList()
                            }
                        }
                    }
                }
            )
    }

    /**
     * Same flow for jixie. jixieDateType also starts at 0, so the report range is what
     * updateJixieHistoryDate writes here.
     */
    private fun getLingxingJixieHistoryDate() {
        unsubscribe(jixieHistoryDateSubscription)
        jixieHistoryDateSubscription = ApiManager.getInstance().getLingxingJixieHistoryDate(
            projectId,
            object : ListDataCallback<HistoryDate>() {
                override fun onSuccess(data: MutableList<HistoryDate>?) {
                    data?.let {
                        if (it.isNotEmpty()) {
                            jixieHistoryDate = it[0]
                            updateJixieHistoryDate()

                            jixieHistoryDateList.addAll(data)

                            getHistoryLingxingJixieList()
                        }
                    }
                }
            }
        )
    }

    /**
     * Loads live unfinished yonggong entries. It clears both lists, caps the shown list at
     * maxShowCount and hides noFinishLayout on a null or empty result, then draws through
     * updateYonggongNoFinishView.
     */
    private fun getNoFinishLingxingYonggongList() {
        unsubscribe(lingxingYonggongNoFinishSubscription)
        lingxingYonggongNoFinishSubscription = ApiManager.getInstance()
            .getNoFinishLingxingYonggongList(
                projectId, object : ListDataCallback<LingxingYonggong>() {
                    override fun onSuccess(data: MutableList<LingxingYonggong>?) {
                        yonggongNoFinishs.clear()
                        yonggongShowNoFinishs.clear()
                        if (!data.isNullOrEmpty()) {
                            binding.yonggongView.noFinishLayout.visibility = View.VISIBLE
                            yonggongNoFinishs.addAll(data)
                            data.subList(
                                0,
                                if (data.size > maxShowCount) maxShowCount else data.size
                            )
                                .let { yonggongShowNoFinishs.addAll(it) }
                            updateYonggongNoFinishView()
                        } else {
                            binding.yonggongView.noFinishLayout.visibility = View.GONE
                        }
                    }
                }
            )

    }

    /**
     * Loads live unfinished jixie entries with the same clear, cap and hide steps. Rows are drawn
     * by updateJixieNoFinishView.
     */
    private fun getNoFinishLingxingJixieList() {
        unsubscribe(jixieNoFinishSubscription)
        jixieNoFinishSubscription = ApiManager.getInstance().getNoFinishLingxingJixieList(
            projectId, object : ListDataCallback<LingxingJixie>() {
                override fun onSuccess(data: MutableList<LingxingJixie>?) {
                    jixieNoFinishs.clear()
                    jixieShowNoFinishs.clear()
                    if (!data.isNullOrEmpty()) {
                        binding.jixieView.noFinishLayout.visibility = View.VISIBLE
                        jixieNoFinishs.addAll(data)
                        data.subList(
                            0,
                            if (data.size > maxShowCount) maxShowCount else data.size
                        ).let {
                            jixieShowNoFinishs.addAll(it)
                        }
                        updateJixieNoFinishView()
                    } else {
                        binding.jixieView.noFinishLayout.visibility = View.GONE
                    }
                }
            })

    }

    /**
     * Loads live per-creator jixie figures. With 8 entries, jixieUsers holds 8 and jixieShowUsers
     * the first 6. A null or empty result hides jixieView.userLayout.
     */
    private fun getLingxingJixieCreatorStat() {
        unsubscribe(lingxingJixieCreatorStatSubscription)
        lingxingJixieCreatorStatSubscription = ApiManager.getInstance()
            .getKanbanLingxingJixieCreatorStat(
                projectId,
                object : ListDataCallback<CreatorStat>() {
                    override fun onSuccess(data: MutableList<CreatorStat>?) {
                        jixieUsers.clear()
                        jixieShowUsers.clear()
                        if (!data.isNullOrEmpty()) {
                            binding.jixieView.userLayout.visibility = View.VISIBLE
                            jixieUsers.addAll(data)
                            data.subList(
                                0,
                                if (data.size > maxShowCount) maxShowCount else data.size
                            ).let {
                                jixieShowUsers.addAll(it)
                            }
                            updateJixieUserView()
                        } else {
                            binding.jixieView.userLayout.visibility = View.GONE
                        }
                    }

                }
            )

    }

    /**
     * Loads live qianzheng totals. A non-null result draws them and then starts the per-creator
     * and unfinished requests; a null result changes nothing.
     */
    private fun getQianzhengStat() {
        unsubscribe(qianzhengStatSubscription)
        qianzhengStatSubscription = ApiManager.getInstance()
            .getKanbanQianzhengStat(projectId, object : SingleDataCallback<Pojo>() {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(data: Pojo?) {
                    data?.let {
                        updateQianzhengStat(it)
                        getQianzhengCreatorStat()
                        getNoFinishQianzhengList()
                    }
                }
            })


    }

    /**
     * Loads live per-creator qianzheng figures, capped for display at maxShowCount. A null or
     * empty result hides qianzhengView.userLayout after clearing both lists.
     */
    private fun getQianzhengCreatorStat() {
        unsubscribe(qianzhengCreatorStatSubscription)
        qianzhengCreatorStatSubscription = ApiManager.getInstance()
            .getKanbanQianzhengCreatorStat(
                projectId,
                object : ListDataCallback<CreatorStat>() {
                    override fun onSuccess(data: MutableList<CreatorStat>?) {
                        qianzhengUsers.clear()
                        qianzhengShowUsers.clear()
                        if (!data.isNullOrEmpty()) {
                            binding.qianzhengView.userLayout.visibility = View.VISIBLE
                            qianzhengUsers.addAll(data)
                            data.subList(
                                0,
                                if (data.size > maxShowCount) maxShowCount else data.size
                            ).let {
                                qianzhengShowUsers.addAll(it)
                            }
                            updateQianzhengUserView()
                        } else {
                            binding.qianzhengView.userLayout.visibility = View.GONE
                        }
                    }

                }
            )

    }

    /**
     * Loads past qianzheng reports, selects and shows the first, stores them all for picker code 2
     * and loads the selected report by statvisareportid.
     */
    private fun getQianzhengHistoryDate() {
        unsubscribe(qianzhengHistoryDateSubscription)
        qianzhengHistoryDateSubscription =
            ApiManager.getInstance().getQianzhengHistoryDate(
                projectId,
                object : ListDataCallback<HistoryDate>() {
                    override fun onSuccess(data: MutableList<HistoryDate>?) {
                        data?.let {
                            if (it.isNotEmpty()) {
                                qianzhengHistoryDate = it[0]
                                updateQianzhengHistoryDate()

                                qianzhengHistoryDateList.addAll(it)
                                getHistoryQianzhengList()
                            }
                        }
                    }
                }
            )
    }

    /**
     * Loads live unfinished qianzheng entries. They are drawn by updateQianzhengNoFinishView,
     * which maps each entry's state to a label.
     */
    private fun getNoFinishQianzhengList() {
        unsubscribe(qianzhengNoFinishSubscription)
        qianzhengNoFinishSubscription = ApiManager.getInstance()
            .getNoFinishQianzhengList(projectId, object : ListDataCallback<QianzhengNoFinish>() {
                override fun onSuccess(data: MutableList<QianzhengNoFinish>?) {
                    qianzhengNoFinishs.clear()
                    qianzhengShowNoFinishs.clear()
                    if (!data.isNullOrEmpty()) {
                        binding.qianzhengView.noFinishLayout.visibility = View.VISIBLE
                        qianzhengNoFinishs.addAll(data)
                        data.subList(
                            0,
                            if (data.size > maxShowCount) maxShowCount else data.size
                        ).let {
                            qianzhengShowNoFinishs.addAll(it)
                        }
                        updateQianzhengNoFinishView()
                    } else {
                        binding.qianzhengView.noFinishLayout.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * Counterpart of getAddScoreList for deductions. It fills badWorkList inside badWorkLayout
     * with the same numbered rows, and a null or empty result hides the layout.
     */
    private fun getReduceScoreList(userId: Int, startDate: String, endDate: String) {
        unsubscribe(reduceScoreSubscription)
        reduceScoreSubscription = ApiManager.getInstance()
            .reduceScoreList(
                projectId,
                userId,
                startDate,
                endDate,
                object : ListDataCallback<Work>() {
                    override fun onSuccess(data: MutableList<Work>?) {
                        if (data.isNullOrEmpty()) {
                            binding.scoreView.badWorkLayout.visibility = View.GONE
                        } else {
                            binding.scoreView.badWorkLayout.visibility = View.VISIBLE

                            //删除之前的view
                            binding.scoreView.badWorkList.removeAllViews()

                            //添加view
                            data.forEachIndexed { index, work ->
                                val badWorkList: LinearLayout = binding.scoreView.badWorkList
                                addWorkItem(badWorkList, work, index)
                            }
                        }
                    }
                }
            )

    }

    companion object {
        private const val dateType1 = "当日"
        private const val dateType2 = "最近5天"
        private const val dateType3 = "最近10天"
        private const val dateType4 = "最近10天以上"

        private fun onTodoHistoryDateSelected(realActivity: KanbanActivity, todoHistoryDate: HistoryDate) {
            val binding = realActivity.binding
            binding.historyDateLayout.visibility = View.GONE
            when (realActivity.historyDateType) {
                0 -> {
                    // On a change, the selection is stored first, then the date text is rewritten,
                    // then the report is requested. The loader reads the stored field, so this
                    // order matters.
                    if (realActivity.yonggongHistoryDate == null || todoHistoryDate.statoddemployreportid != realActivity.yonggongHistoryDate!!.statoddemployreportid) {
                        realActivity.yonggongHistoryDate = todoHistoryDate
                        realActivity.updateYonggongHistoryDate()
                        realActivity.getHistoryLingxingYonggongList()
                    }
                }

                1 -> {
                    if (realActivity.jixieHistoryDate == null || todoHistoryDate.statoddmachinereportid != realActivity.jixieHistoryDate!!.statoddmachinereportid) {
                        realActivity.jixieHistoryDate = todoHistoryDate
                        realActivity.updateJixieHistoryDate()
                        realActivity.getHistoryLingxingJixieList()
                    }
                }

                2 -> {
                    if (realActivity.qianzhengHistoryDate == null || todoHistoryDate.statvisareportid != realActivity.qianzhengHistoryDate!!.statvisareportid) {
                        realActivity.qianzhengHistoryDate = todoHistoryDate
                        realActivity.updateQianzhengHistoryDate()
                        realActivity.getHistoryQianzhengList()
                    }
                }

                5 -> {
                    if (realActivity.cloudHistoryDate == null || todoHistoryDate.statclouddiskreportid != realActivity.cloudHistoryDate!!.statclouddiskreportid) {
                        realActivity.cloudHistoryDate = todoHistoryDate
                        realActivity.updateCloudHistoryDate()
                        realActivity.getHistoryCloudList()
                    }
                }

                // Codes 6 and 7 share one branch because they differ only in whether the entry
                // came from the month or the week list. Both are keyed on stattaskreportid.
                6, 7 -> {
                    if (realActivity.jinduHistoryDate == null || todoHistoryDate.stattaskreportid != realActivity.jinduHistoryDate!!.stattaskreportid) {
                        realActivity.jinduHistoryDate = todoHistoryDate
                        realActivity.updateJinduHistoryDate()
                        realActivity.getHistoryJinduList()
                    }
                }

                8 -> {
                    if (realActivity.todoHistoryDate == null || todoHistoryDate.stattodolistid != realActivity.todoHistoryDate!!.stattodolistid) {
                        realActivity.todoHistoryDate = todoHistoryDate
                        realActivity.updateTodoHistoryDate()
                        realActivity.getHistoryTodoList()
                    }
                }

                else -> {}
            }
        }

        /**
         * Collapses when the shown list is longer than maxShowCount and expands to the full list
         * otherwise. With 9 users and 6 shown, the first tap shows all 9 and points the arrow up.
         * The next tap sees 9 > 6, cuts back to 6, points the arrow down and scrolls the block
         * back below the title bar if it has moved above it. With 5 users, both states hold the
         * same 5.
         */
        private fun onJinduUsersToggle(realActivity: KanbanActivity, v: View) {
            val binding = realActivity.binding
            if (realActivity.jinduShowUsers.size > realActivity.maxShowCount) {
                realActivity.jinduShowUsers.clear()
                realActivity.jinduShowUsers.addAll(
                    realActivity.jinduUsers.subList(
                        0,
                        realActivity.maxShowCount
                    )
                )
                binding.jinduGuanliView.jinduUserArrow.setImageResource(R.drawable.ic_kanban_arrow_down)
                realActivity.scrollToPlateTopIfNeed(binding.jinduGuanliView.jinduUserView)
            } else {
                realActivity.jinduShowUsers.clear()
                realActivity.jinduShowUsers.addAll(realActivity.jinduUsers)
                binding.jinduGuanliView.jinduUserArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
            }
            realActivity.updateJinduUserView()
        }

        /**
         * Applies the same collapse and expand rule as onJinduUsersToggle to the running tasks,
         * using jinduRunningTaskArrow.
         */
        private fun onJinduRunningTasksToggle(realActivity: KanbanActivity, v: View) {
            val binding = realActivity.binding
            if (realActivity.jinduShowRuningTasks.size > realActivity.maxShowCount) {
                realActivity.jinduShowRuningTasks.clear()
                realActivity.jinduShowRuningTasks.addAll(
                    realActivity.jinduRuningTasks.subList(
                        0,
                        realActivity.maxShowCount
                    )
                )
                binding.jinduGuanliView.jinduRunningTaskArrow.setImageResource(R.drawable.ic_kanban_arrow_down)
                realActivity.scrollToPlateTopIfNeed(binding.jinduGuanliView.jinduRunningTaskView)
            } else {
                realActivity.jinduShowRuningTasks.clear()
                realActivity.jinduShowRuningTasks.addAll(realActivity.jinduRuningTasks)
                binding.jinduGuanliView.jinduRunningTaskArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
            }
            realActivity.updateJinduRunningTaskView()
        }

        /**
         * Applies the same collapse and expand rule to the finished tasks, using
         * jinduDoneTaskArrow.
         */
        private fun onJinduDoneTasksToggle(realActivity: KanbanActivity, v: View) {
            val binding = realActivity.binding
            if (realActivity.jinduShowDoneTasks.size > realActivity.maxShowCount) {
                realActivity.jinduShowDoneTasks.clear()
                realActivity.jinduShowDoneTasks.addAll(
                    realActivity.jinduDoneTasks.subList(
                        0,
                        realActivity.maxShowCount
                    )
                )
                binding.jinduGuanliView.jinduDoneTaskArrow.setImageResource(R.drawable.ic_kanban_arrow_down)
                realActivity.scrollToPlateTopIfNeed(binding.jinduGuanliView.jinduDoneTaskView)
            } else {
                realActivity.jinduShowDoneTasks.clear()
                realActivity.jinduShowDoneTasks.addAll(realActivity.jinduDoneTasks)
                binding.jinduGuanliView.jinduDoneTaskArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
            }
            realActivity.updateJinduDoneTaskView()
        }

        /**
         * Opens the stats detail only when the last yujing Stat has currenttype1 above 0. A
         * missing Stat does nothing, and a zero count shows a toast.
         */
        private fun onStatClick(realActivity: KanbanActivity, view: View) {
            if (realActivity.stat != null) {
                if (realActivity.stat!!.currenttype1 > 0) {
                    Utils.openStatsDetail(realActivity, projectId = realActivity.projectId)
                } else realActivity.showToast("当前暂无偏差")
            }
        }
    
}

    private fun getTodoStat() {
        unsubscribe(todoSubscription)
        todoSubscription = ApiManager.getInstance()
            .getKanbanTodoStat(projectId, todoDateType, object : ListDataCallback<User>() {
                override fun onSuccess(list: List<User>?) {
                    todoUsers.clear()
                    todoShowUsers.clear()
                    if (!list.isNullOrEmpty()) {
                        binding.todoView.todoNoData.visibility = View.GONE
                        binding.todoView.todoUserView.visibility = View.VISIBLE
                        todoUsers.addAll(list)
                        todoShowUsers.addAll(
                            if (list.size > maxShowCount) list.subList(0, maxShowCount) else list
                        )
                        updateTodoUserView()
                        return
                    }
                    binding.todoView.todoNoData.visibility = View.VISIBLE
                    binding.todoView.todoUserView.visibility = View.GONE
                }
            })
    }

    /**
     * Stores the deviation Stat for later clicks and writes the current and total counts for the
     * three types. A type's badge is filled and made visible only when its current count is above
     * 0. A count of 0 leaves that badge as it was.
     */
    private fun getYujing() {
        unsubscribe(yujingSubscription)
        yujingSubscription = ApiManager.getInstance().getKanbanYujing(projectId, object : SingleDataCallback<Stat>() {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(stat: Stat?) {
                if (stat != null) {
                    this@KanbanActivity.stat = stat
                    binding.yujingView.count11.text = "出勤偏差：" + stat.currenttype1 + "个"
                    binding.yujingView.count12.text = "总偏差：" + stat.alltype1 + "个"
                    binding.yujingView.count21.text = "进度偏差：" + stat.currenttype2 + "个"
                    binding.yujingView.count22.text = "总偏差：" + stat.alltype2 + "个"
                    binding.yujingView.count31.text = "劳动力偏差：" + stat.currenttype3 + "个"
                    binding.yujingView.count32.text = "总偏差：" + stat.alltype3 + "个"
                    // Badge counts are capped at 99
                    if (stat.currenttype1 > 0) {
                        // For example, 150 current deviations shows 99, while 42 shows 42.
                        val count = if (stat.currenttype1 > 99) 99 else stat.currenttype1
                        binding.yujingView.yujingCount1.text = count.toString()
                        binding.yujingView.yujingCount1.visibility = View.VISIBLE
                    }
                    if (stat.currenttype2 > 0) {
                        val count = if (stat.currenttype2 > 99) 99 else stat.currenttype2
                        binding.yujingView.yujingCount2.text = count.toString()
                        binding.yujingView.yujingCount2.visibility = View.VISIBLE
                    }
                    if (stat.currenttype3 > 0) {
                        val count = if (stat.currenttype3 > 99) 99 else stat.currenttype3
                        binding.yujingView.yujingCount3.text = count.toString()
                        binding.yujingView.yujingCount3.visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Reads the intent extras, fills the header, wires the tab, navigation and history-picker
     * handlers, then starts the first requests. It needs the binding, which onCreate inflates
     * before calling it. Every request started here answers asynchronously, and each answer writes
     * only to its own section.
     */
    @SuppressLint("SetTextI18n")
    private fun init() {
        projectId = intent.getIntExtra("pid", 0)
        user = DatabaseHelper.getInstance().findUser()
        // The title gets the "#id name" form only when the stored user exists and has
        // iscompanyproject 1; otherwise the layout's own title stays.
        if (user != null && user!!.iscompanyproject == 1) {
            val name = intent.getStringExtra("name")
            binding.titleBar.title = "#$projectId $name"
        }
        binding.currentTaskView.projectDate.text =
            DateUtils.format(AppTitles.startDate, "yyyy.MM.dd") + " - " + DateUtils.format(
                AppTitles.endDate, "yyyy.MM.dd"
            )
        // Both ends of the project are parsed back to milliseconds. The differences become whole
        // days by Long division through 24, 60, 60 and 1000, which drops any partial day.
        val startTime = DateUtils.parse(AppTitles.startDate, "yyyy.MM.dd").time
        val endTime = DateUtils.parse(AppTitles.endDate, "yyyy.MM.dd").time
        // For example, a span of exactly 200 days gives allDays 200.
        val allDays = (endTime - startTime) / 24L / 60 / 60 / 1000
        binding.currentTaskView.projectDays.text = "总工期：$allDays" + "天"
        val currentTime = DateUtils.now("yyyy.MM.dd").time
        // From the end date onward, the remaining-day figure is 0 and the bar is empty.
        if (currentTime >= endTime) {
            binding.currentTaskView.progress.progress = 0
            binding.currentTaskView.progressText.text = "0"
        } else {
            val remainingDays = (endTime - currentTime) / 24L / 60 / 60 / 1000
            binding.currentTaskView.progressText.text = remainingDays.toString()
            // The bar shows the share of the span that is still left. With allDays 200 and 50 days
            // left, 100f / 200 * 50 = 25.
            binding.currentTaskView.progress.progress = (100f / allDays * remainingDays).toInt()
        }

        dateOfAll = DateUtils.format(AppTitles.startDate, "yyyy.MM.dd") + " - 至今"
        val c = Calendar.getInstance()
        // Moves one day back before the fields are read. Calendar.MONTH is zero-based, hence the +
        // 1 below.
        c.add(Calendar.DATE, -1)
        yesterday = c[Calendar.YEAR].toString() + "." + Utils.padTwoDigits(
            c[Calendar.MONTH] + 1
        ) + "." + Utils.padTwoDigits(c[Calendar.DATE])
        binding.todoView.todoDate.text = yesterday

        binding.kaoqinExportView.setOnClickListener { v ->
            Router.build(PageCode.Page1.APPBAR)
                .with("type", "kanban")
                .anim(RouterAnim.SLIDE)
                .requestCode(0)
                .go(this)
        }
        binding.currentTaskView.P.setOnClickListener { v ->
            Router.build(PageCode.Page1.APPBAR)
                .with("type", "projectDate")
                .with("projectId", projectId)
                .anim(RouterAnim.SLIDE)
                .requestCode(1)
                .go(this)
        }

        // 待办事项列表
        binding.jinduGuanliView.jinduWangqi.setOnClickListener { v ->
            Router.build(PageCode.Page1.MY_TODO)
                .with("isZhiBiao", true)
                .with("pid", projectId)
                .with("name", intent.getStringExtra("name"))
                .anim(RouterAnim.SLIDE)
                .go(this)
            // Each navigation handler in this group passes false to updateNewTodoState after its
            // route has started. The jindu plate's links differ only in page code and extras.
            updateNewTodoState(false)
        }
        binding.jinduGuanliView.jinduMonth.setOnClickListener { v ->
            Router.build(PageCode.Page1.SAFETY_CHECK)
                .with("intent_id", "")
                .with("isZhiBiao", true)
                .with("pid", projectId)
                .with("name", intent.getStringExtra("name"))
                .with("isUsedPlan", true)
                .anim(RouterAnim.SLIDE)
                .go(this)
            updateNewTodoState(false)
        }
        binding.jinduGuanliView.jinduWeek.setOnClickListener { v ->
            Router.build(PageCode.Page1.PATROL)
                .with("inspId", "")
                .with("isZhiBiao", true)
                .with("pid", projectId)
                .with("name", intent.getStringExtra("name"))
                .anim(RouterAnim.SLIDE)
                .go(this)
            updateNewTodoState(false)
        }
        binding.jinduGuanliView.jinduListArrow.setOnClickListener { v ->
            Router.build(PageCode.Page1.QUALITY)
                .with("inspId", "")
                .with("isZhiBiao", true)
                .with("pid", projectId)
                .with("name", intent.getStringExtra("name"))
                .anim(RouterAnim.SLIDE)
                .go(this)
            updateNewTodoState(false)
        }
        binding.jinduGuanliView.jinduRunningTaskListArrow.setOnClickListener { v ->
            Router.build(PageCode.Page1.RECEIVED)
                .with("intent_id", "")
                .with("isZhiBiao", true)
                .with("pid", projectId)
                .with("name", intent.getStringExtra("name"))
                .anim(RouterAnim.SLIDE)
                .go(this)
            updateNewTodoState(false)
        }
        binding.jinduGuanliView.jinduDoneTaskListArrow.setOnClickListener { v ->
            Router.build(PageCode.Page1.INSPECT)
                .with("inspId", "")
                .with("isZhiBiao", true)
                .with("pid", projectId)
                .with("name", intent.getStringExtra("name"))
                .anim(RouterAnim.SLIDE)
                .go(this)
            updateNewTodoState(false)
        }
        // The chuqin link needs no Stat, unlike the deviation handlers below it. After starting
        // the route, it passes false to updateNewYujingState.
        binding.yujingView.chuqinPiancha.setOnClickListener { v ->
            Router.build(PageCode.Page1.ATTENDANCEQUERY)
                .with("pid", projectId)
                .with("name", intent.getStringExtra("name"))
                .anim(RouterAnim.SLIDE)
                .go(this)
            updateNewYujingState(false)
        }
        // Each deviation handler refuses to navigate while stat is null or the total it checks is
        // 0, and toasts instead. Otherwise it hands the Stat to the next screen as its toString()
        // text along with a type number.
        binding.yujingView.count12.setOnClickListener { v ->
            if (null == stat || stat!!.alltype1 == 0) {
                showToast("暂无信息")
                return@setOnClickListener
            }
            Router.build(PageCode.Page5.YUJING).with("stat", stat.toString()).with("type", 0)
                .anim(RouterAnim.SLIDE).go(this)
            updateNewYujingState(false)
        }
        binding.yujingView.jinduPiancha.setOnClickListener { v ->
            if (null == stat || stat!!.alltype2 == 0) {
                showToast("暂无信息")
                return@setOnClickListener
            }
            Router.build(PageCode.Page5.YUJING).with("stat", stat.toString()).with("type", 2)
                .anim(RouterAnim.SLIDE).go(this)
            updateNewYujingState(false)
        }
        binding.yujingView.count22.setOnClickListener { v ->
            if (null == stat || stat!!.alltype1 == 0) {
                showToast("暂无信息")
                return@setOnClickListener
            }
            Router.build(PageCode.Page5.YUJING).with("stat", stat.toString()).with("type", 1)
                .anim(RouterAnim.SLIDE).go(this)
            updateNewYujingState(false)
        }
        binding.yujingView.laodongliPiancha.setOnClickListener { v ->
            if (null == stat || stat!!.alltype3 == 0) {
                showToast("暂无信息")
                return@setOnClickListener
            }
            Router.build(PageCode.Page5.YUJING).with("stat", stat.toString()).with("type", 3)
                .anim(RouterAnim.SLIDE).go(this)
            updateNewYujingState(false)
        }
        binding.yujingView.count32.setOnClickListener { v ->
            if (null == stat || stat!!.alltype2 == 0) {
                showToast("暂无信息")
                return@setOnClickListener
            }
            Router.build(PageCode.Page5.YUJING).with("stat", stat.toString()).with("type", 2)
                .anim(RouterAnim.SLIDE).go(this)
            updateNewYujingState(false)
        }
        // The watcher is removed around the label change so the text set here does not reach
        // dateTextWatcher, then added back. The request runs only when the tab actually changes.
        binding.todoView.todoDay.setOnClickListener { v ->
            if (todoDateType != 0) {
                binding.todoView.todoDay.removeTextChangedListener(dateTextWatcher)
                binding.todoView.todoDay.text = dateOfAll
                binding.todoView.todoDay.addTextChangedListener(dateTextWatcher)
                todoDateType = 0
                getTodoStat()
            }
        }
        binding.todoView.todoMonth.setOnClickListener { v ->
            if (todoDateType != 1) {
                binding.todoView.todoMonth.removeTextChangedListener(dateTextWatcher)
                binding.todoView.todoMonth.text = yesterday
                binding.todoView.todoMonth.addTextChangedListener(dateTextWatcher)
                todoDateType = 1
                getTodoStat()
            }
        }
        binding.todoView.todoAll.setOnClickListener { v ->
            if (todoDateType != 2) {
                binding.todoView.todoAll.let {
                    it.removeTextChangedListener(dateTextWatcher)
                    it.text = dateType2
                    it.addTextChangedListener(dateTextWatcher)
                }
                todoDateType = 2
                getTodoStat()
            }
        }
        binding.todoView.todoHistory.setOnClickListener { v ->
            if (todoDateType != 3) {
                binding.todoView.todoHistory.let {
                    it.removeTextChangedListener(dateTextWatcher)
                    it.text = dateType3
                    it.addTextChangedListener(dateTextWatcher)
                }
                todoDateType = 3
                getTodoStat()
            }
        }
        binding.todoView.todoDownload.setOnClickListener { v ->
            if (todoDateType != 4) {
                binding.todoView.todoDownload.let {
                    it.removeTextChangedListener(dateTextWatcher)
                    it.text = dateType4
                    it.addTextChangedListener(dateTextWatcher)
                }
                todoDateType = 4
                getTodoStat()
            }
        }
        binding.todoView.j.setOnClickListener { v ->
            Router.build(PageCode.Page3.TODO_LIST)
                .with("datetype", todoDateType)
                .with("projectid", projectId)
                .with("startday", binding.todoView.todoDate.text.toString())
                .with("todoDateBtnSelected", binding.todoView.j.text.toString())
                .anim(RouterAnim.SLIDE)
                .go(this)
        }
        binding.scoreView.root.setOnClickListener { v ->
            Router.build(PageCode.Page1.DOWNLOAD)
                .with("startday", binding.currentTaskView.T.text.toString())
                .anim(RouterAnim.SLIDE).go(this)
            updateNewDownloadTaskState(false)
        }

        // user!! throws if init found no stored user, so this handler assumes one exists. The
        // route runs only for company-project users.
        binding.historyDateView.setOnClickListener { v ->
            if(user!!.iscompanyproject==1){
                Router.build(PageCode.Page2.PROSHERE)
                    .anim(RouterAnim.SLIDE)
                    .go(this)
            }
        }
        binding.lingxingYonggongStatView.yonggongWangqi.setOnClickListener { v ->
            Router.build(PageCode.Page5.CONCRETERECORDLIST)
                .with("recordId", "")
                .with("isZhiBiao", true)
                .with("pid", projectId)
                .with("name", intent.getStringExtra("name"))
                .anim(RouterAnim.SLIDE).go(this)
            // The yonggong plate's links each pass false to updateNewLingxingYonggongState after
            // starting their route; only the page codes and extras vary.
            updateNewLingxingYonggongState(false)
        }
        binding.lingxingYonggongStatView.yonggongMonth.setOnClickListener { v ->
            Router.build(PageCode.Page5.STEELMANAGEMENTLIST)
                .with("recordId", "")
                .with("isZhiBiao", true)
                .with("pid", projectId)
                .with("name", intent.getStringExtra("name"))
                .anim(RouterAnim.SLIDE).go(this)
            updateNewLingxingYonggongState(false)
        }
        binding.lingxingYonggongStatView.yonggongAll.setOnClickListener { v ->
            Router.build(PageCode.Page2.DATE_COMER_LIST).anim(RouterAnim.SLIDE).go(this)
            updateNewLingxingYonggongState(false)
        }
        binding.lingxingYonggongStatView.yonggongListArrow.setOnClickListener { v ->
            Router.build(PageCode.Page5.PendingInspectionList).with(
                "pid", projectId
            ).with("interfrom", 1).with(
                "from", Const.FROM_KANBAN
            ).anim(RouterAnim.SLIDE).go(this)
            updateNewLingxingYonggongState(false)
        }
        binding.lingxingYonggongStatView.yonggongNotDoneListArrow.setOnClickListener { v ->
            Router.build(PageCode.Page4.TEAMAPPLYNOTE)
                .with("pid", projectId)
                .anim(RouterAnim.SLIDE)
                .go(this)
            updateNewLingxingYonggongState(false)
        }
        binding.lingxingJixieStatLayout.jixieWangqi.setOnClickListener { v ->
            Router.build(PageCode.Page5.AIMACHINERECORDLIST)
                .with("recordid", "")
                .with(
                    "interfrom",
                    "1"
                )
                .with(
                    "from",
                    Const.FROM_KANBAN
                )
                .with("isZhiBiao", true)
                .with("pid", projectId)
                .with("name", intent.getStringExtra("name"))
                .anim(RouterAnim.SLIDE)
                .go(this)
            // The jixie plate's links each pass false to updateNewLingxingJixieState after
            // routing.
            updateNewLingxingJixieState(false)
        }
        binding.lingxingJixieStatLayout.jixieMonth.setOnClickListener { v ->
            Router.build(PageCode.Page5.AICONTAINLIST)
                .with("recordid", "")
                .with(
                    "interfrom",
                    "1"
                )
                .with("tabtype", "2")
                .anim(RouterAnim.SLIDE)
                .go(this)
            updateNewLingxingJixieState(false)
        }
        binding.lingxingJixieStatLayout.jixieAll.setOnClickListener { v ->
            Router.build(PageCode.Page5.PILINGRECORDLIST)
                .with("recordId", "")
                .anim(RouterAnim.SLIDE)
                .go(this)
            updateNewLingxingJixieState(false)
        }
        binding.lingxingJixieStatLayout.jixieListArrow.setOnClickListener { v ->
            Router.build(PageCode.Page5.PREFABFOUNDATIONRECORDLIST)
                .with("recordId", "")
                .with("isZhiBiao", true)
                .with("pid", projectId)
                .with("name", intent.getStringExtra("name"))
                .anim(RouterAnim.SLIDE)
                .go(this)
            updateNewLingxingJixieState(false)
        }
        binding.lingxingJixieStatLayout.jixieNotDoneListArrow.setOnClickListener { v ->
            Router.build(PageCode.Page2.TUBE_VIEW)
                .with("pid", projectId)
                .with("from", Const.FROM_HOME)
                .anim(RouterAnim.SLIDE)
                .go(this)
            updateNewLingxingJixieState(false)
        }
        binding.qianzhengStatLayout.qianzhengWangqi.setOnClickListener { v ->
            Router.build(PageCode.Page2.NEW_TUBE_LIST)
                .with("pid", projectId)
                .anim(RouterAnim.SLIDE)
                .requestCode(1)
                .go(this)
            // The qianzheng plate's links each pass false to updateNewQianzhengState after
            // routing. This one routes with requestCode 1.
            updateNewQianzhengState(false)
        }
        binding.qianzhengStatLayout.qianzhengMonth.setOnClickListener { v ->
            Router.build(PageCode.Page2.ELETRIC)
                .with("pid", projectId)
                .anim(RouterAnim.SLIDE)
                .go(this)
            updateNewQianzhengState(false)
        }
        binding.qianzhengStatLayout.qianzhengAll.setOnClickListener { v ->
            Router.build(PageCode.Page2.SYSTEM_BUCKLE)
                .with("pid", projectId)
                .with("from", Const.FROM_HOME)
                .anim(RouterAnim.SLIDE)
                .go(this)
            updateNewQianzhengState(false)
        }
        binding.qianzhengStatLayout.qianzhengListArrow.setOnClickListener { v ->
            Router.build(PageCode.Page5.GUYANNEW)
                .with("pid", projectId)
                .anim(RouterAnim.SLIDE)
                .go(this)
            updateNewQianzhengState(false)
        }
        binding.qianzhengStatLayout.qianzhengNotDoneListArrow.setOnClickListener { v ->
            Router.build(PageCode.Page5.MUSHROOMLIST)
                .anim(RouterAnim.SLIDE)
                .go(this)
            updateNewQianzhengState(false)
        }

        binding.cloudStatLayout.cloudWangqi.setOnClickListener { v ->
            if (todoDateType != 0) {
                binding.cloudStatLayout.cloudWangqi.removeTextChangedListener(dateTextWatcher)
                binding.cloudStatLayout.cloudWangqi.text = dateOfAll
                binding.cloudStatLayout.cloudWangqi.addTextChangedListener(dateTextWatcher)
                todoDateType = 0
            }
        }
        binding.cloudStatLayout.cloudMonth.setOnClickListener { v ->
            if (todoDateType != 1) {
                binding.cloudStatLayout.cloudMonth.let {
                    it.removeTextChangedListener(dateTextWatcher)
                    it.text = dateType1
                    it.addTextChangedListener(dateTextWatcher)
                }
                todoDateType = 1
            }
        }
        binding.cloudStatLayout.cloudAll.setOnClickListener { v ->
            if (todoDateType != 2) {
                binding.cloudStatLayout.cloudAll.let {
                    it.removeTextChangedListener(dateTextWatcher)
                    it.text = dateType2
                    it.addTextChangedListener(dateTextWatcher)
                }
                todoDateType = 2
                getTodoHistoryMonthDate()
            }
        }

        binding.cloudStatLayout.h.setOnClickListener { v ->
            if (todoDateType != 3) {
                binding.cloudStatLayout.h.let {
                    it.removeTextChangedListener(dateTextWatcher)
                    it.text = dateType3
                    it.addTextChangedListener(dateTextWatcher)
                }
                todoDateType = 3
                getTodoHistoryMonthDate()
            }
        }

        // 历史信息
        historyDateAdapter =
            HistoryDateAdapter(this@KanbanActivity, adapterData)
        historyDateAdapter.onItemClickedListener =
            HistoryDateAdapter.OnItemClickedListener { data ->
                when (data.type) {
                    KanbanHistory.CLOUD_FILE -> {
                        Router.build(PageCode.Page5.DAILY)
                            .with("CloudCurrentDay",data.startday)
                            .anim(RouterAnim.SLIDE)
                            .go(this@KanbanActivity)
                    }

                    KanbanHistory.LINGXING_YONGGONG -> {
                        // isSelected chooses between MANPOWERATTENDANCELIST and
                        // MANPOWERATTENDANCELISTEMPTY. startday is sent under several keys.
                        val page = if (data.isSelected) {
                            PageCode.Page5.MANPOWERATTENDANCELIST
                        } else {
                            PageCode.Page5.MANPOWERATTENDANCELISTEMPTY
                        }
                        Router.build(page)
                            .with("pid", projectId)
                            .with("name", data.startday)
                            .with("titlename", data.startday)
                            .with("isZhiBiao", true)
                            .with("recordDate", data.startday)
                            .anim(RouterAnim.SLIDE).go(this@KanbanActivity)
                    }

                    KanbanHistory.LINGXING_JIXIE -> {
                        Router.build(PageCode.Page5.JIXIEACCEPTANCERECORDLIST)
                            .anim(RouterAnim.SLIDE)
                            .with("pid", projectId)
                            .with("name", data.startday)
                            .with("pname", data.startday)
                            .with("consId", 0)
                            .with("isZhiBiao", true)
                            .with("recid", "")
                            .with("inspId", data.id)
                            .with("recordDate", data.startday).go(this@KanbanActivity)
                    }

                    KanbanHistory.QIANZHENG -> {
                        Router.build(PageCode.Page2.MAIN_ELETRIC_PAGE)
                            .with("pid", projectId)
                            .with("isFromHistory", true)
                            .with("date",data.startday)
                            .anim(RouterAnim.SLIDE)
                            .go(this@KanbanActivity)
                    }

                    KanbanHistory.JINDU -> {
                        // endday falls back to startday when it is null, so a single-day entry
                        // opens with equal start and end.
                        var endDay: String? = data.startday
                        if (data.endday != null) {
                            endDay = data.endday
                        }
                        Router.build(PageCode.Page1.OPENPLAN)
                            .with("interProjectType", "1")
                            .with("pid", projectId)
                            .with("startday", data.startday)
                            .with("endday", endDay)
                            .anim(RouterAnim.SLIDE)
                            .go(this@KanbanActivity)
                    }

                    KanbanHistory.TODO -> {
                        // In this branch, startday and endday carry integer codes rather than
                        // dates; String.toInt throws NumberFormatException for any other text.
                        // historyDataType decides which of the day and month labels are reset, and
                        // datatype decides which later tab label is rewritten.
                        val datatype = data.startday.toInt()
                        val historyDataType = data.endday.toInt()
                        if (historyDataType != 0) {
                            binding.todoView.todoDay.removeTextChangedListener(dateTextWatcher)
                            binding.todoView.todoDay.text = dateOfAll
                            binding.todoView.todoDay.addTextChangedListener(dateTextWatcher)
                        }
                        if (historyDataType != 1) {
                            binding.todoView.todoMonth.removeTextChangedListener(dateTextWatcher)
                            binding.todoView.todoMonth.text = yesterday
                            binding.todoView.todoMonth.addTextChangedListener(dateTextWatcher)
                        }
                        if (todoDateType != -1) {
                            if (data.isSelected) {
                                todoDateType = -1
                                getHistoryTodoList()
                                when (datatype) {
                                    2 -> {
                                        binding.todoView.todoAll.let {
                                            it.removeTextChangedListener(dateTextWatcher)
                                            it.text = dateType2
                                            it.addTextChangedListener(dateTextWatcher)
                                        }
                                    }
                                    3 -> {
                                        binding.todoView.todoHistory.let {
                                            it.removeTextChangedListener(dateTextWatcher)
                                            it.text = dateType3
                                            it.addTextChangedListener(dateTextWatcher)
                                        }
                                    }
                                    4 -> {
                                        binding.todoView.todoDownload.let {
                                            it.removeTextChangedListener(dateTextWatcher)
                                            it.text = dateType4
                                            it.addTextChangedListener(dateTextWatcher)
                                        }
                                    }
                                }
                                binding.todoView.j.text = "文件下载失败后，点击这里查看详情"
                            }
                        } else {
                            getHistoryTodoList()
                            binding.todoView.j.text = "文件下载失败后，点击这里查看详情"
                        }
                    }

                    KanbanHistory.CLOUD_HISTORY -> {

                        val startDay: String = data.startday
                        val endDay: String? = data.endday

                        // Equal start and end give a single-date title; otherwise the title is
                        // "start - end". The raw endday is still sent separately.
                        val titleDateText = if (startDay == endDay) {
                            startDay
                        } else {
                            "$startDay - $endDay"
                        }

                        Router.build(PageCode.Page5.CLOUD_DAILY_HISTORY)
                            .with("startday", startDay)
                            .with("endday", data.endday)
                            .with("titleDate", titleDateText)
                            .anim(RouterAnim.SLIDE)
                            .go(this@KanbanActivity)
                    }
                }
            }
        binding.recyclerView.adapter = historyDateAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)


        // 初始数据
        getBaseInfo()
        // These first requests are independent and may answer in any order.
        getCurrentTask()
        getTodoStat()

        // 历史数据
        getTodoHistoryMonthDate()
        // Each history loader selects the first entry of its own list and loads that report
        // without further input. The week loader only stores its entries.
        getJinduHistoryMonthDate()
        getJinduHistoryWeekDate()
        getYujing()
        getLingxingYonggongHistoryDate()
        getLingxingJixieHistoryDate()
        getQianzhengHistoryDate()
        getCloudHistoryDate()
    }

    private fun hideView(view: View) {
        view.visibility = View.GONE
    }

    /**
     * Opens KeyTaskActivity with the project id and keyTaskId. keyTaskId is 0 until getCurrentTask
     * has returned a task.
     */
    private fun onKeyTaskClick(view: View) {
        startActivity(Intent(context, KeyTaskActivity::class.java).apply {
            putExtra("pid", projectId)
            putExtra("keyTaskId", keyTaskId)
        })
    }

    /**
     * Each of these deviation handlers returns silently while stat is null and toasts when the
     * count is 0. Otherwise it opens Utils.startPianchaActivity with the type number, adding true
     * as the third argument for the total counts.
     */
    private fun onAllType1Click(view: View) {
        val num = stat?.alltype1 ?: return
        if (num > 0) {
            Utils.startPianchaActivity(this, 1, true, projectId)
        } else {
            showToast("当前暂无偏差")
        }
    }

    /**
     * The current-count variant leaves the third argument at its default and passes projectId by
     * name.
     */
    private fun onCurrentType2Click(view: View) {
        val num = stat?.currenttype2 ?: return
        if (num > 0) {
            Utils.startPianchaActivity(this, 2, projectId = projectId)
        } else {
            showToast("当前暂无偏差")
        }
    }

    private fun onAllType2Click(view: View) {
        val num = stat?.alltype2 ?: return
        if (num > 0) {
            Utils.startPianchaActivity(this, 2, true, projectId)
        } else {
            showToast("当前暂无偏差")
        }
    }

    private fun onCurrentType3Click(view: View) {
        val num = stat?.currenttype3 ?: return
        if (num > 0) {
            Utils.startPianchaActivity(this, 3, projectId = projectId)
        } else {
            showToast("当前暂无偏差")
        }
    }

    private fun onAllType3Click(view: View) {
        val num = stat?.alltype3 ?: return
        if (num > 0) {
            Utils.startPianchaActivity(this, 3, true, projectId)
        } else {
            showToast("当前暂无偏差")
        }
    }

    /**
     * Chooses the picker code from the active list: 6 for months when jinduDateType is 1, and 7
     * for weeks otherwise. It toasts when no report has been selected yet, so the picker never
     * opens with nothing selected.
     */
    private fun onJinduHistoryClick(view: View) {
        historyDateType = if (jinduDateType == 1) 6 else 7
        if (jinduHistoryDate == null) {
            showToast("暂无往期数据")
        } else {
            showHistoryDateView()
        }
    }

    private fun onTodoTodayClick(view: View) {
        if (todoDateType == 0) return
        todoDateType = 0
        binding.todoView.todoCurrentTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
        binding.todoView.todoCurrentTab.setTextColor(Color.parseColor("#1E1F20"))
        binding.todoView.todoHistoryTab.setBackgroundResource(0)
        binding.todoView.todoHistoryTab.setTextColor(Color.parseColor("#7C7C7C"))
        binding.todoView.todoAllTab.setBackgroundResource(0)
        binding.todoView.todoAllTab.setTextColor(Color.parseColor("#7C7C7C"))
        binding.todoView.todoAllView.visibility = View.GONE
        binding.todoView.todoCurrentView.visibility = View.VISIBLE
        binding.todoView.todoHistoryDateView.visibility = View.GONE
        binding.todoView.todoDownloadView.visibility = View.GONE
        binding.todoView.todoDateText.text = yesterday
        resetArrowOrientation(binding.todoView.todoListArrow)
        getTodoStat()
    }

    private fun onTodoHistoryClick(view: View) {
        if (todoDateType == 1) return
        todoDateType = 1
        binding.todoView.todoCurrentTab.setBackgroundResource(0)
        binding.todoView.todoCurrentTab.setTextColor(Color.parseColor("#7C7C7C"))
        binding.todoView.todoHistoryTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
        binding.todoView.todoHistoryTab.setTextColor(Color.parseColor("#1E1F20"))
        binding.todoView.todoAllTab.setBackgroundResource(0)
        binding.todoView.todoAllTab.setTextColor(Color.parseColor("#7C7C7C"))
        binding.todoView.todoAllView.visibility = View.GONE
        binding.todoView.todoCurrentView.visibility = View.GONE
        binding.todoView.todoHistoryDateView.visibility = View.VISIBLE
        binding.todoView.todoDownloadView.visibility = View.VISIBLE
        resetArrowOrientation(binding.todoView.todoListArrow)
        if (todoHistoryDateList.isEmpty()) {
            binding.todoView.todoEmptyView.visibility = View.VISIBLE
            binding.todoView.todoUserView.visibility = View.GONE
        } else {
            todoHistoryDate = todoHistoryDateList[0]
            updateTodoHistoryDate()
            getHistoryTodoList()
        }
    }

    private fun onTodoAllClick(view: View) {
        if (todoDateType == 2)  return
        todoDateType = 2
        binding.todoView.todoCurrentTab.setBackgroundResource(0)
        binding.todoView.todoCurrentTab.setTextColor(Color.parseColor("#7C7C7C"))
        binding.todoView.todoHistoryTab.setBackgroundResource(0)
        binding.todoView.todoHistoryTab.setTextColor(Color.parseColor("#7C7C7C"))
        binding.todoView.todoAllTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
        binding.todoView.todoAllTab.setTextColor(Color.parseColor("#1E1F20"))
        binding.todoView.todoAllView.visibility = View.VISIBLE
        binding.todoView.todoCurrentView.visibility = View.GONE
        binding.todoView.todoHistoryDateView.visibility = View.GONE
        binding.todoView.todoDownloadView.visibility = View.GONE
        binding.todoView.todoDateText.text = dateOfAll
        resetArrowOrientation(binding.todoView.todoListArrow)
        getTodoStat()
    }

    private fun onTodoHistoryDateClick(view: View) {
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
            ApiManager.getInstance().downloadTodoList(todoHistoryDate!!.stattodolistid, FileDownloadCallback(this))
        }
    }

    /**
     * Uses the same collapse and expand rule as the other toggles. After collapsing, it scrolls
     * the user block back below the title bar when needed.
     */
    private fun onTodoUserToggleClick(view: View) {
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

    private fun onTodoUserCloseClick(view: View) {
        binding.tipsView.root.visibility = View.GONE
    }

    private fun hideListView(view: View) {
        view.visibility = View.GONE
    }


    /**
     * Sets picker code 0 so a pick goes to the yonggong section. It toasts when no yonggong report
     * has been selected yet.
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
     * Sets yonggongDateType to 0, the mode in which updateYonggongHistoryDate writes a report
     * range, and loads the first past report. With no stored reports, it zeroes the totals, clears
     * the date text and hides both list views instead of making a request.
     */
    private fun onYonggongTodayClick(view: View) {
        if (yonggongDateType == 0) return
        yonggongDateType = 0
        binding.lingxingYonggongStatView.yonggongCurrentTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
        binding.lingxingYonggongStatView.yonggongCurrentTab.setTextColor(Color.parseColor("#1E1F20"))
        binding.lingxingYonggongStatView.yonggongHistoryTab.setBackgroundResource(0)
        binding.lingxingYonggongStatView.yonggongHistoryTab.setTextColor(Color.parseColor("#7C7C7C"))
        binding.lingxingYonggongStatView.yonggongCurrentView.visibility = View.VISIBLE
        resetArrowOrientation(binding.lingxingYonggongStatView.yonggongListArrow)
        resetArrowOrientation(binding.lingxingYonggongStatView.yonggongNotDoneListArrow)
        if (lingxingYonggongHistoryDateList.isEmpty()) {
            // First argument left at its default
            updateYonggongStat(reset = true)
            updateYonggongHistoryDate()
            binding.lingxingYonggongStatView.yonggongListView.visibility = View.GONE
            binding.lingxingYonggongStatView.yonggongNotDoneListView.visibility = View.GONE
        } else {
            yonggongHistoryDate = lingxingYonggongHistoryDateList[0]
            updateYonggongHistoryDate()
            getHistoryLingxingYonggongList()
        }
    }

    /**
     * Switches jindu to the month list (type 1), selects its first entry and reloads. When the
     * list is empty, it clears the selection and the five stat and task arrays, so the stat and
     * user-row clicks cannot open data from the previous report.
     */
    private fun onJinduTypeClick(view: View) {
        if (jinduDateType != 1) {
            jinduDateType = 1

            binding.jinduGuanliView.jinduPastTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
            binding.jinduGuanliView.jinduPastTab.setTextColor(Color.parseColor("#1E1F20"))
            binding.jinduGuanliView.jinduCurrentTab.setBackgroundResource(0)
            binding.jinduGuanliView.jinduCurrentTab.setTextColor(Color.parseColor("#7C7C7C"))

            /// 重置箭头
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
                binding.jinduGuanliView.jinduStatView.visibility = View.GONE
                binding.jinduGuanliView.jinduRunningTaskView.visibility = View.GONE
                binding.jinduGuanliView.jinduDoneTaskView.visibility = View.GONE
            }
        }
    }

    /**
     * Switches yonggong to live totals (type 1). yonggongFilterList is cleared before the
     * repeat-click check, so even a tap on the active tab drops it. The stat and user handlers
     * then pass null as filterList until a past report is loaded again.
     */
    private fun onYonggongTypeClick(view: View) {
        yonggongFilterList = null
        if (yonggongDateType != 1) {
            yonggongDateType = 1

            binding.lingxingYonggongStatView.yonggongPastTab.setBackgroundResource(0)
            binding.lingxingYonggongStatView.yonggongPastTab.setTextColor(Color.parseColor("#7C7C7C"))
            binding.lingxingYonggongStatView.yonggongCurrentTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
            binding.lingxingYonggongStatView.yonggongCurrentTab.setTextColor(Color.parseColor("#1E1F20"))

            binding.lingxingYonggongStatView.yonggongHistoryDateView.visibility = View.GONE

            /// 重置箭头
            resetArrowOrientation(binding.lingxingYonggongStatView.yonggongListArrow)
            resetArrowOrientation(binding.lingxingYonggongStatView.yonggongNotDoneListArrow)

            updateYonggongHistoryDate()
            getLingxingYonggongStat()
        }
    }

    /**
     * Uses the same collapse and expand rule for yonggong users; the arrow is yonggongListArrow.
     */
    private fun onYonggongUsersToggle(view: View) {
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

    /**
     * Uses the same rule for unfinished yonggong entries; the arrow is yonggongNotDoneListArrow.
     */
    private fun onYonggongNoFinishToggle(view: View) {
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
     * Sets picker code 1 so a pick goes to the jixie section.
     */
    private fun onJixieHistoryClick(view: View) {
        historyDateType = 1
        if (jixieHistoryDate == null) {
            showToast("暂无往期数据")
        } else {
            showHistoryDateView()
        }
    }

    /**
     * Switches jixie to past reports (type 0), shows the history date view and loads the first
     * stored report. With no stored reports, the totals and date are cleared instead.
     */
    private fun onJixieTypeClick(view: View) {
        if (jixieDateType != 0) {
            jixieDateType = 0

            binding.lingxingJixieStatLayout.jixiePastTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
            binding.lingxingJixieStatLayout.jixiePastTab.setTextColor(Color.parseColor("#1E1F20"))
            binding.lingxingJixieStatLayout.jixieCurrentTab.setBackgroundResource(0)
            binding.lingxingJixieStatLayout.jixieCurrentTab.setTextColor(Color.parseColor("#7C7C7C"))

            binding.lingxingJixieStatLayout.jixieHistoryDateView.visibility = View.VISIBLE

            /// 重置箭头
            resetArrowOrientation(binding.lingxingJixieStatLayout.jixieListArrow)
            resetArrowOrientation(binding.lingxingJixieStatLayout.jixieNotDoneListArrow)

            if (jixieHistoryDateList.isNotEmpty()) {
                jixieHistoryDate = jixieHistoryDateList[0]
                updateJixieHistoryDate()
                getHistoryLingxingJixieList()
            } else {
                // With no past dates, the stat is reset to zero and both lists are
                // hidden.
                updateJixieStat(reset = true)
                updateJixieHistoryDate()
                binding.lingxingJixieStatLayout.jixieUserView.visibility = View.GONE
                binding.lingxingJixieStatLayout.jixieNoFinishView.visibility = View.GONE
            }
        }
    }

    /**
     * Switches jixie to live totals (type 1). jixieFilterList is cleared before the repeat-click
     * check, just as in onYonggongTypeClick.
     */
    private fun onJixieFilterTypeClick(view: View) {
        jixieFilterList = null
        if (jixieDateType != 1) {
            jixieDateType = 1

            binding.lingxingJixieStatLayout.jixiePastTab.setBackgroundResource(0)
            binding.lingxingJixieStatLayout.jixiePastTab.setTextColor(Color.parseColor("#7C7C7C"))
            binding.lingxingJixieStatLayout.jixieCurrentTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
            binding.lingxingJixieStatLayout.jixieCurrentTab.setTextColor(Color.parseColor("#1E1F20"))

            binding.lingxingJixieStatLayout.jixieHistoryDateView.visibility = View.GONE

            /// 重置箭头
            resetArrowOrientation(binding.lingxingJixieStatLayout.jixieListArrow)
            resetArrowOrientation(binding.lingxingJixieStatLayout.jixieNotDoneListArrow)

            updateJixieHistoryDate()
            getLingxingJixieStat()
        }
    }

    /**
     * Uses the same collapse and expand rule for jixie users.
     */
    private fun onJixieUsersToggle(view: View) {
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
     * Uses the same rule for unfinished jixie entries.
     */
    private fun onJixieNoFinishToggle(view: View) {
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
     * Sets picker code 2 so a pick goes to the qianzheng section.
     */
    private fun onQianzhengHistoryClick(view: View) {
        historyDateType = 2
        if (qianzhengHistoryDate == null) {
            showToast("暂无往期数据")
        } else {
            showHistoryDateView()
        }
    }

    /**
     * 进度/签证/个人云 板块点击
     */
    private fun onJinduTypeZeroClick(view: View) {
        // Switches jindu to the week list (type 0). It highlights jinduHistoryTab, resets the
        // three arrows, then loads the first week report or clears everything as onJinduTypeClick
        // does for months.
        if (jinduDateType == 0) return //过滤相同点击.

        jinduDateType = 0

        binding.jinduGuanliView.jinduCurrentTab.setBackgroundResource(0)
        binding.jinduGuanliView.jinduCurrentTab.setTextColor(Color.parseColor("#7C7C7C"))

        binding.jinduGuanliView.jinduHistoryTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
        binding.jinduGuanliView.jinduHistoryTab.setTextColor(Color.parseColor("#1E1F20"))

        //3重置收缩状态.
        resetArrowOrientation(binding.jinduGuanliView.jinduListArrow)
        resetArrowOrientation(binding.jinduGuanliView.jinduDoneTaskListArrow)
        resetArrowOrientation(binding.jinduGuanliView.jinduRunningTaskListArrow)

        //4更新数据.
        if (jinduHistoryWeekDateList.isNotEmpty()) {
            jinduHistoryDate = jinduHistoryWeekDateList[0]
            updateJinduHistoryDate()
            getHistoryJinduList()
        } else {
            /** 数据置空. */
            jinduHistoryDate = null
            jinduAnShiWanChengStats = null
            jinduYuQiWeiWanChengStats = null
            jinduYuQiWeiWanChengTasks = null
            jinduYuQiWeiZhiXingStats = null
            jinduYuQiWeiZhiXingTasks = null
            updateJinduHistoryDate()

            //重置UI隐藏.
            binding.jinduGuanliView.jinduUserView.visibility = View.GONE
            binding.jinduGuanliView.jinduRunningTaskView.visibility = View.GONE
            binding.jinduGuanliView.jinduDoneTaskView.visibility = View.GONE
        }
    }

    /**
     * Switches qianzheng to past reports (type 0), shows qianzhengHistoryDateLayout and loads the
     * first stored report.
     */
    private fun onQianzhengTypeZeroClick(view: View) {
        if (qianzhengDateType == 0) return //过滤相同点击.

        qianzhengDateType = 0

        binding.qianzhengStatLayout.qianzhengHistoryTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
        binding.qianzhengStatLayout.qianzhengHistoryTab.setTextColor(Color.parseColor("#1E1F20"))

        binding.qianzhengStatLayout.qianzhengCurrentTab.setBackgroundResource(0)
        binding.qianzhengStatLayout.qianzhengCurrentTab.setTextColor(Color.parseColor("#7C7C7C"))
        binding.qianzhengStatLayout.qianzhengHistoryDateLayout.visibility = View.VISIBLE

        //3重置收缩状态.
        resetArrowOrientation(binding.qianzhengStatLayout.qianzhengListArrow)
        resetArrowOrientation(binding.qianzhengStatLayout.qianzhengNotDoneListArrow)

        //4更新数据.
        if (qianzhengHistoryDateList.isNotEmpty()) {
            qianzhengHistoryDate = qianzhengHistoryDateList[0]
            updateQianzhengHistoryDate()
            getHistoryQianzhengList()
        } else {
            // A null Pojo with clear set to true zeroes every figure. The click handlers installed
            // by this call see the null Pojo and toast on every tap.
            updateQianzhengStat(null, true)
            updateQianzhengHistoryDate()
            binding.qianzhengStatLayout.qianzhengUserView.visibility = View.GONE
            binding.qianzhengStatLayout.qianzhengNoFinishView.visibility = View.GONE
        }
    }

    /**
     * Switches qianzheng to live totals (type 1), hides the history date layout, writes the
     * open-ended range and reloads through getQianzhengStat, which chains the user and unfinished
     * requests.
     */
    private fun onQianzhengTypeOneClick(view: View) {
        //重置已选人员签证状态.
        qianzhengFilterList = null

        if (qianzhengDateType == 1) return //过滤相同点击.

        qianzhengDateType = 1

        binding.qianzhengStatLayout.qianzhengHistoryTab.setBackgroundResource(0)
        binding.qianzhengStatLayout.qianzhengHistoryTab.setTextColor(Color.parseColor("#7C7C7C"))

        binding.qianzhengStatLayout.qianzhengCurrentTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
        binding.qianzhengStatLayout.qianzhengCurrentTab.setTextColor(Color.parseColor("#1E1F20"))
        binding.qianzhengStatLayout.qianzhengHistoryDateLayout.visibility = View.GONE

        //3重置收缩状态.
        resetArrowOrientation(binding.qianzhengStatLayout.qianzhengListArrow)
        resetArrowOrientation(binding.qianzhengStatLayout.qianzhengNotDoneListArrow)

        //4更新数据.
        updateQianzhengHistoryDate()
        getQianzhengStat()
    }


    /**
     * 收缩/展开点击.
     */
    private fun onQianzhengUserToggleClick(view: View) {
        // Uses the same collapse and expand rule for qianzheng users.
        if (qianzhengShowUsers.size > maxShowCount) {
            qianzhengShowUsers.clear()
            qianzhengShowUsers.addAll(qianzhengUsers.subList(0, maxShowCount))
            binding.qianzhengStatLayout.qianzhengListArrow.setImageResource(R.drawable.ic_kanban_arrow_down)

            //滚动到板块顶部.
            scrollToPlateTopIfNeed(binding.qianzhengStatLayout.qianzhengUserView)
        } else {
            qianzhengShowUsers.clear()
            qianzhengShowUsers.addAll(qianzhengUsers)
            binding.qianzhengStatLayout.qianzhengListArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
        }
        updateQianzhengUserView()
    }

    /**
     * Uses the same rule for unfinished qianzheng entries.
     */
    private fun onQianzhengNoFinishToggleClick(view: View) {
        if (qianzhengShowNoFinishs.size > maxShowCount) {
            qianzhengShowNoFinishs.clear()
            qianzhengShowNoFinishs.addAll(qianzhengNoFinishs.subList(0, maxShowCount))
            binding.qianzhengStatLayout.qianzhengNotDoneListArrow.setImageResource(R.drawable.ic_kanban_arrow_down)

            //滚动到板块顶部.
            scrollToPlateTopIfNeed(binding.qianzhengStatLayout.qianzhengNoFinishView)
        } else {
            qianzhengShowNoFinishs.clear()
            qianzhengShowNoFinishs.addAll(qianzhengNoFinishs)
            binding.qianzhengStatLayout.qianzhengNotDoneListArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
        }
        updateQianzhengNoFinishView()
    }

    /**
     * Sets picker code 5 so a pick goes to the cloud section.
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
     * Switches cloud to past reports (type 0). It loads the first stored report, or zeroes the
     * totals and hides cloudUserView when none is stored.
     */
    private fun onCloudTypeZeroClick(view: View) {
        if (cloudDateType == 0) return //过滤相同点击.

        cloudDateType = 0

        binding.cloudStatLayout.cloudHistoryTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
        binding.cloudStatLayout.cloudHistoryTab.setTextColor(Color.parseColor("#1E1F20"))

        binding.cloudStatLayout.cloudCurrentTab.setBackgroundResource(0)
        binding.cloudStatLayout.cloudCurrentTab.setTextColor(Color.parseColor("#7C7C7C"))
        binding.cloudStatLayout.cloudHistoryDateLayout.visibility = View.VISIBLE

        //3重置收缩状态.
        resetArrowOrientation(binding.cloudStatLayout.cloudListArrow)

        //4更新数据.
        if (cloudHistoryDateList.isNotEmpty()) {
            cloudHistoryDate = cloudHistoryDateList[0]
            updateCloudHistoryDate()
            getHistoryCloudList()
        } else {
            updateCloudStat(null, true)
            updateCloudHistoryDate()
            binding.cloudStatLayout.cloudUserView.visibility = View.GONE
        }
    }

    /**
     * Switches cloud to live totals (type 1). The date becomes the open-ended range, and
     * getCloudStat reloads totals and then users.
     */
    private fun onCloudTypeOneClick(view: View) {
        if (cloudDateType == 1) return //过滤相同点击.

        cloudDateType = 1

        binding.cloudStatLayout.cloudHistoryTab.setBackgroundResource(0)
        binding.cloudStatLayout.cloudHistoryTab.setTextColor(Color.parseColor("#7C7C7C"))

        binding.cloudStatLayout.cloudCurrentTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
        binding.cloudStatLayout.cloudCurrentTab.setTextColor(Color.parseColor("#1E1F20"))
        binding.cloudStatLayout.cloudHistoryDateLayout.visibility = View.GONE

        //3重置收缩状态.
        resetArrowOrientation(binding.cloudStatLayout.cloudListArrow)

        //4更新数据.
        updateCloudHistoryDate()
        getCloudStat()
    }

    /**
     * 收缩/展开点击.
     */
    private fun onCloudUserToggleClick(view: View) {
        // Uses the same collapse and expand rule for cloud users.
        if (cloudShowUsers.size > maxShowCount) {
            cloudShowUsers.clear()
            cloudShowUsers.addAll(cloudUsers.subList(0, maxShowCount))
            binding.cloudStatLayout.cloudListArrow.setImageResource(R.drawable.ic_kanban_arrow_down)

            //滚动到板块顶部.
            scrollToPlateTopIfNeed(binding.cloudStatLayout.cloudUserView)
        } else {
            cloudShowUsers.clear()
            cloudShowUsers.addAll(cloudUsers)
            binding.cloudStatLayout.cloudListArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
        }
        updateCloudUserView()
    }

    /**
     * Points an arrow down, the collapsed state. Mode switches call it because the reload that
     * follows fills the shown lists with at most maxShowCount entries.
     */
    private fun resetArrowOrientation(view: ImageView) {
        view.setImageResource(R.drawable.ic_kanban_arrow_down)
    }

    // 面板顶部被标题栏遮挡时，向上滚动使其露出
    private fun scrollToPlateTopIfNeed(view: View) {
        // For example, with scrollY 1000, a block top at window y 40 and a 150 px title bar, the
        // block is 110 px hidden, so the view scrolls to 890. A block at or below the bar's height
        // leaves the scroll position unchanged.
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val viewTop = location[1]
        val titleHeight = binding.titleBar.height
        if (viewTop < titleHeight) {
            val scrollY = binding.scrollView.scrollY - (titleHeight - viewTop)
            binding.scrollView.scrollTo(0, scrollY)
        }
    }

    /**
     * Fills the picker from the list that matches historyDateType and shows historyDateLayout. An
     * unknown code shows an empty picker. notifyDataSetChanged refreshes everything because
     * adapterData is replaced as a whole.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showHistoryDateView() {
        adapterData.clear()
        when (historyDateType) {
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

            else -> {}
        }
        historyDateAdapter.notifyDataSetChanged()
        binding.historyDateLayout.visibility = View.VISIBLE
    }

    /**
     * In past mode, writes the selected report's range, or empty text when nothing is selected. In
     * current mode, writes the app start date with an open-ended suffix, whatever cloudHistoryDate
     * holds.
     */
    @SuppressLint("SetTextI18n")
    private fun updateCloudHistoryDate() {
        if (cloudDateType == 0) {
            if (cloudHistoryDate == null) {
                binding.cloudView.cloudDate.text = ""
            } else {
                binding.cloudView.cloudDate.text =
                    DateUtils.formatDate(cloudHistoryDate!!.startdate, "yyyy.MM.dd") + " - " + DateUtils.formatDate(cloudHistoryDate!!.enddate, "yyyy.MM.dd")
            }
        } else {
            binding.cloudView.cloudDate.text =
                DateUtils.formatDate(AppTitles.getStartDate(), "yyyy.MM.dd") + " - 至今"
        }
    }

    /**
     * reset wins over pojo, and a null pojo or missing value also gives 0. So
     * updateCloudStat(reset = true), updateCloudStat() and updateCloudStat(null, true) all print
     * the same zeros.
     */
    @SuppressLint("SetTextI18n")
    private fun updateCloudStat(pojo: Pojo? = null, reset: Boolean = false) {
        binding.cloudView.cloudCount.text = "${if (reset) 0 else (pojo?.clouddiskcount ?: 0)}个"
        binding.cloudView.fileCount.text = "${if (reset) 0 else (pojo?.filecount ?: 0)}个"
        binding.cloudView.visaCount.text = "${if (reset) 0 else (pojo?.visacount ?: 0)}个"
    }

    /**
     * Shows the more-arrow only when cloudUsers is longer than maxShowCount. It rebuilds the whole
     * row list from cloudShowUsers, so calling it twice never duplicates rows.
     */
    @SuppressLint("InflateParams")
    private fun updateCloudUserView() {
        if (cloudUsers.size > maxShowCount) {
            binding.cloudView.cloudUserArrow.visibility = View.VISIBLE
        } else {
            binding.cloudView.cloudUserArrow.visibility = View.GONE
        }
        binding.cloudView.cloudUserList.removeAllViews()
        cloudShowUsers.forEach { user ->
            val itemView = LayoutInflater.from(this)
                .inflate(R.layout.item_kanban_cloud_user, null)
            val avatarView = itemView.findViewById<ImageView>(R.id.avatar)
            val nameView = itemView.findViewById<TextView>(R.id.name)
            val countView1 = itemView.findViewById<TextView>(R.id.count_1)
            val countView2 = itemView.findViewById<TextView>(R.id.count_2)
            val countView3 = itemView.findViewById<TextView>(R.id.count_3)
            nameView.text = user.resusername
            countView1.text = user.counts.toString()
            countView2.text = user.filecount.toString()
            countView3.text = user.visacount.toString()
            Utils.loadAvatar(itemView.context, avatarView, user.resuseravatar)
            binding.cloudView.cloudUserList.addView(itemView)
        }
    }

    /**
     * Rebuilds the finished-task rows from the shown list; each row opens that task's detail. The
     * count line uses the full list, so it reads 9 even while only 6 rows are shown.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateJinduDoneTaskView() {
        if (jinduDoneTasks.size > maxShowCount) {
            binding.jinduGuanliView.jinduDoneTaskArrow.visibility = View.VISIBLE
        } else {
            binding.jinduGuanliView.jinduDoneTaskArrow.visibility = View.GONE
        }
        binding.jinduGuanliView.jinduDoneTaskList.removeAllViews()
        jinduShowDoneTasks.forEach { task ->
            val itemView = LayoutInflater.from(this)
                .inflate(R.layout.item_kanban_jindu_done_task, null)
            val avatarView = itemView.findViewById<ImageView>(R.id.avatar)
            val nameView = itemView.findViewById<TextView>(R.id.name)
            val titleView = itemView.findViewById<TextView>(R.id.title)
            nameView.text = task.resusername
            titleView.text = task.title.toString()
            Utils.loadAvatar(this, avatarView, task.resuseravatar)
            itemView.setOnClickListener {
                Utils.startTaskDetailActivity(this, task.taskid)
            }
            binding.jinduGuanliView.jinduDoneTaskList.addView(itemView)
        }
        binding.jinduGuanliView.jinduDoneTaskCount.text = "数量：" + jinduDoneTasks.size
    }
    /**
     * Unlike the other sections, this has no live mode: it writes the selected report's range or
     * empty text.
     */
    @SuppressLint("SetTextI18n")
    private fun updateJinduHistoryDate() {
        if (jinduHistoryDate == null) {
            binding.jinduLayout.jinduDate.text = ""
        } else {
            binding.jinduLayout.jinduDate.text = DateUtils.formatDate(
                jinduHistoryDate!!.startdate, "yyyy.MM.dd"
            ) + " - " + DateUtils.formatDate(jinduHistoryDate!!.enddate, "yyyy.MM.dd")
        }
    }

    /**
     * Rebuilds the running-task rows. A delayed task shows the overdue label in place of a
     * percentage, and the count line reports the full list's size.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateJinduRunningTaskView() {
        if (jinduRuningTasks.size > maxShowCount) {
            binding.jinduLayout.moreRunningTasks.visibility = View.VISIBLE
        } else {
            binding.jinduLayout.moreRunningTasks.visibility = View.GONE
        }
        binding.jinduLayout.runningTaskList.removeAllViews()
        for (item in jinduShowRuningTasks) {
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
                // The shown figure is planned minus gongzhang percent, floored at 0. Plan 60 and
                // gongzhang 45 give 15%; plan 60 and gongzhang 70 give -10, shown as 0%.
                var temp = item.planpercent - item.gongzhangpercent
                if (temp < 0) {
                    temp = 0
                }
                percent.text = "$temp%"
            }

            Utils.loadAvatar(this, avatar, item.resuseravatar)
            view.setOnClickListener {
                Utils.startTaskDetailActivity(this@KanbanActivity, item.taskid)
            }
            binding.jinduLayout.runningTaskList.addView(view)
        }
        binding.jinduLayout.runningTaskCount.text = "数量：" + jinduRuningTasks.size
    }

    /**
     * Writes the jindu figures, or zeros when reset is set or stat is null, then replaces the
     * three stat click listeners. The listeners capture the stat passed in but read the stored
     * arrays at click time.
     */
    @SuppressLint("SetTextI18n")
    private fun updateJinduStat(stat: Stat? = null, reset: Boolean = false) {
        // The on-time rate is state3 as a share of allcount. For example, 7 of 20 gives 7 * 100f /
        // 20 = 35, which goes through NumberRounder.roundPercent. An allcount of 0 skips the
        // division and shows 0.
        val percent =
            if ((!reset && stat != null && stat.allcount != 0)) NumberRounder.roundPercent(
                stat.state3 * 100f / stat.allcount,
            ) else 0
        binding.jinduLayout.onTimeRate.text = "任务按时完成率：$percent%"
        binding.jinduLayout.taskCount.text = "任务总数：" + (if (reset || stat == null) 0 else stat.allcount) + "个"
        binding.jinduLayout.overdueNoFinishCount.text = "逾期未完成任务：" + (if (reset || stat == null) 0 else stat.overduenofinishcount) + "个"
        binding.jinduLayout.overdueCount.text = "逾期总任务数：" + (if (reset || stat == null) 0 else stat.overduecount) + "个"
        binding.jinduLayout.overdueNoStartCount.text = "逾期未执行任务：" + (if (reset || stat == null) 0 else stat.overduenostartcount) + "个"
        binding.jinduLayout.noStartCount.text = "未执行总任务数：" + (if (reset || stat == null) 0 else stat.nostartcount) + "个"
        // Only the on-time view checks for an empty list and toasts. The other two always open the
        // stat list with whatever arrays are stored.
        binding.jinduLayout.onTimeView.setOnClickListener {
            if ((jinduAnShiWanChengStats.isNullOrEmpty())) {
                showToast("暂无数据")
            } else {
                Utils.openStatList(
                    context,
                    0,
                    stat,
                    jinduAnShiWanChengStats,
                    null,
                    null,
                    null,
                    null,
                    projectId,
                )
            }
        }
        binding.jinduLayout.overdueNoFinishView.setOnClickListener {
            Utils.openStatList(
                context,
                1,
                stat,
                null,
                jinduYuQiWeiWanChengStats,
                jinduYuQiWeiWanChengTasks,
                null,
                null,
                projectId,
            )
        }
        binding.jinduLayout.overdueNoStartView.setOnClickListener {
            Utils.openStatList(
                context,
                2,
                stat,
                null,
                null,
                null,
                jinduYuQiWeiZhiXingStats,
                jinduYuQiWeiZhiXingTasks,
                projectId,
            )
        }
    }

    /**
     * Rebuilds the overdue user rows. Each row shows unstarted and unfinished overdue counts and
     * the overdue share of the user's tasks.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateJinduUserView() {
        if (jinduUsers.size > maxShowCount) {
            binding.jinduLayout.moreUsers.visibility = View.VISIBLE
        } else {
            binding.jinduLayout.moreUsers.visibility = View.GONE
        }
        binding.jinduLayout.userList.removeAllViews()
        for (item in jinduShowUsers) {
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
            // For example, an overduecount of 3 out of an allcount of 12 gives 3f / 12 * 100 = 25
            // before rounding. An allcount of 0 prints 0%.
            count3.text = (if (item.allcount != 0) NumberRounder.roundPercent(
                item.overduecount.toFloat() / item.allcount * 100,
            ) else 0).toString() + "%"
            Utils.loadAvatar(this, avatar, item.respavatar)
            // More than 3 overdue unstarted tasks marks the row with bg_overdue_wait. A count of 3
            // or fewer clears the background, which matters because rows are rebuilt on every
            // redraw.
            if (item.overduenostartcount > 3) {
                realView.setBackgroundResource(R.drawable.bg_overdue_wait)
            } else {
                realView.setBackgroundResource(0)
            }
            view.setOnClickListener {
                // A user with no overdue tasks of either kind only gets a toast. Otherwise the
                // stored overdue-unfinished and overdue-unstarted tasks are filtered by respuserid
                // into data1 and data2 for the per-person screen.
                if (item.overduenostartcount <= 0 && item.overduenofinishcount <= 0) {
                    showToast("暂无数据")
                } else {
                    val data1 = ArrayList<Task>()
                    val data1all: List<Task> = jinduYuQiWeiWanChengTasks.orEmpty()
                    for (t in data1all) {
                        if (t.respuserid == item.respuserid) {
                            data1.add(t)
                        }
                    }
                    val data2 = ArrayList<Task>()
                    val data2all: List<Task> = jinduYuQiWeiZhiXingTasks.orEmpty()
                    for (t in data2all) {
                        if (t.respuserid == item.respuserid) {
                            data2.add(t)
                        }
                    }
                    val intent = Intent(this@KanbanActivity, KanbanSomebodyTaskNewActivity::class.java)
                    intent.putExtra("name", item.respname)
                    intent.putExtra("all", item.allcount)
                    intent.putExtra("overdue", item.overduecount)
                    intent.putParcelableArrayListExtra("data1", data1)
                    intent.putParcelableArrayListExtra("data2", data2)
                    startActivity(intent)
                }
            }
            binding.jinduLayout.userList.addView(view)
        }
    }

    /**
     * Past mode writes the selected report's range or empty text. Live mode writes
     * AppTitles.today() with an open-ended suffix.
     */
    @SuppressLint("SetTextI18n")
    private fun updateJixieHistoryDate() {
        if (jixieDateType == 0) {
            if (jixieHistoryDate == null) {
                binding.jixieLayout.jixieDate.text = ""
            } else {
                binding.jixieLayout.jixieDate.text = DateUtils.formatDate(
                    jixieHistoryDate!!.startdate, "yyyy.MM.dd"
                ) + " - " + DateUtils.formatDate(jixieHistoryDate!!.enddate, "yyyy.MM.dd")
            }
        } else {
            binding.jixieLayout.jixieDate.text = DateUtils.formatDate(
                AppTitles.today(), "yyyy.MM.dd"
            ) + " - 至今"
        }
    }

    /**
     * Rebuilds the unfinished jixie rows using the yonggong unfinished item layout. Each row opens
     * the machine detail by oddmachineid.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateJixieNoFinishView() {
        if (jixieNoFinishs.size > maxShowCount) {
            binding.jixieLayout.moreNoFinish.visibility = View.VISIBLE
        } else {
            binding.jixieLayout.moreNoFinish.visibility = View.GONE
        }
        binding.jixieLayout.noFinishList.removeAllViews()
        for (item in jixieShowNoFinishs) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_kanban_yonggong_no_finish, null)
            val avatar = view.findViewById<ImageView>(R.id.avatar)
            val name = view.findViewById<TextView>(R.id.name)
            val title = view.findViewById<TextView>(R.id.title)
            val state = view.findViewById<TextView>(R.id.state)
            name.text = item.resusername
            title.text = item.title.toString()
            Utils.loadAvatar(view.context, avatar, item.resuseravatar)
            // Each state from -2 to 3 maps to its own label. Any other state leaves the text that
            // the inflated layout carries.
            when (item.state) {
                0 -> {
                    state.text = "审核中"
                }

                1 -> {
                    state.text = "已审核"
                }

                2 -> {
                    state.text = "待结算"
                }

                -1 -> {
                    state.text = "驳回"
                }

                3 -> {
                    state.text = "已结算"
                }

                -2 -> {
                    state.text = "已结束"
                }
            }
            view.setOnClickListener {
                Utils.openMachineDetail(
                    this@KanbanActivity, item.oddmachineid, projectId = projectId
                )
            }
            binding.jixieLayout.noFinishList.addView(view)
        }
        binding.jixieLayout.noFinishCount.text = "数量：" + jixieNoFinishs.size
    }

    /**
     * Writes the jixie totals and the five group counts and amounts, then replaces the nine click
     * listeners. Each listener tests the captured pojo before opening a list, so with a null pojo
     * every tap toasts.
     */
    @SuppressLint("SetTextI18n")
    private fun updateJixieStat(pojo: Pojo? = null, reset: Boolean = false) {
        binding.jixieLayout.state0Count.text = "${if (reset || pojo == null) 0 else pojo.state0}个"
        binding.jixieLayout.state1Count.text = "${if (reset || pojo == null) 0 else pojo.state1}个"
        binding.jixieLayout.state2Count.text = "${if (reset || pojo == null) 0 else pojo.state2}个"
        // When reset is set, the group figures are treated as absent, so counts and amounts fall
        // back to 0 through the elvis defaults.
        val jianshedanweiStat = if (reset) null else pojo?.jianshedanwei
        binding.jixieLayout.jianshedanweiCount.text = "${jianshedanweiStat?.allcount ?: 0}个"
        binding.jixieLayout.jianshedanweiMoney.text = "￥${if (reset) 0 else DateUtils.formatMoney(jianshedanweiStat?.allmoney ?: 0.0)}"
        val fenbaofangStat = if (reset) null else pojo?.fenbaofang
        binding.jixieLayout.fenbaofangCount.text = "${fenbaofangStat?.allcount ?: 0}个"
        binding.jixieLayout.fenbaofangMoney.text = "￥${if (reset) 0 else DateUtils.formatMoney(fenbaofangStat?.allmoney ?: 0.0)}"
        val xiangmubuStat = if (reset) null else pojo?.xiangmubu
        binding.jixieLayout.xiangmubuCount.text = "${xiangmubuStat?.allcount ?: 0}个"
        binding.jixieLayout.xiangmubuMoney.text = "￥${if (reset) 0 else DateUtils.formatMoney(xiangmubuStat?.allmoney ?: 0.0)}"
        val zhibiao0Stat = if (reset) null else pojo?.zhibiao0
        binding.jixieLayout.zhibiao0Count.text = "${zhibiao0Stat?.allcount ?: 0}个"
        binding.jixieLayout.zhibiao0Money.text = "￥${if (reset) 0 else DateUtils.formatMoney(zhibiao0Stat?.allmoney ?: 0.0)}"
        val zhibiao1Stat = if (reset) null else pojo?.zhibiao1
        binding.jixieLayout.zhibiao1Count.text = "${zhibiao1Stat?.allcount ?: 0}个"
        binding.jixieLayout.zhibiao1Money.text = "￥${if (reset) 0 else DateUtils.formatMoney(zhibiao1Stat?.allmoney ?: 0.0)}"
        binding.jixieLayout.state0Layout.setOnClickListener {
            if ((pojo?.state0 ?: 0) > 0) {
                Utils.openStatList(context, 0, 0, null, 0, null, jixieFilterList, projectId)
            } else
                showToast("暂无统计信息")
        }
        binding.jixieLayout.state1Layout.setOnClickListener {
            if ((pojo?.state1 ?: 0) > 0) {
                Utils.openStatList(context, 0, 1, null, 0, null, jixieFilterList, projectId)
            } else
                showToast("暂无统计信息")
        }
        binding.jixieLayout.state2Layout.setOnClickListener {
            if ((pojo?.state2 ?: 0) > 0) {
                Utils.openStatList(context, 0, 2, null, 0, null, jixieFilterList, projectId)
            } else
                showToast("暂无统计信息")
        }
        // The groups use different openers: jianshedanwei and xiangmubu go to Utils.openStatList
        // with a title, fenbaofang to Utils.openStatDetail, and zhibiao0 and zhibiao1 to
        // openStatList with type 3 or 4.
        binding.jixieLayout.jianshedanweiLayout.setOnClickListener {
            if ((pojo?.jianshedanwei?.allcount ?: 0) > 0) {
                Utils.openStatList(context, 1, 0, "建设单位", 0, null, jixieFilterList, projectId)
            } else
                showToast("暂无统计信息")
        }
        binding.jixieLayout.fenbaofangLayout.setOnClickListener {
            if ((pojo?.fenbaofang?.allcount ?: 0) > 0) {
                Utils.openStatDetail(context, 1, 0, jixieFilterList, null, projectId)
            } else
                showToast("暂无统计信息")
        }
        binding.jixieLayout.xiangmubuLayout.setOnClickListener {
            if ((pojo?.xiangmubu?.allcount ?: 0) > 0) {
                Utils.openStatList(context, 1, 0, "项目部", 0, null, jixieFilterList, projectId)
            } else
                showToast("暂无统计信息")
        }
        binding.jixieLayout.zhibiao0Layout.setOnClickListener {
            if ((pojo?.zhibiao0?.allcount ?: 0) > 0) {
                Utils.openStatList(context, 3, 0, null, 0, null, jixieFilterList, projectId)
            } else
                showToast("暂无统计信息")
        }
        binding.jixieLayout.zhibiao1Layout.setOnClickListener {
            if ((pojo?.zhibiao1?.allcount ?: 0) > 0) {
                Utils.openStatList(context, 4, 0, null, 0, null, jixieFilterList, projectId)
            } else
                showToast("暂无统计信息")
        }
    }

    /**
     * Rebuilds the jixie user rows with the yonggong user item layout. A row whose allcount is
     * above 0 opens that user's filtered list; one with 0 shows a toast.
     */
    @SuppressLint("InflateParams")
    private fun updateJixieUserView() {
        if (jixieUsers.size > maxShowCount) {
            binding.jixieLayout.jixieUserMore.visibility = View.VISIBLE
        } else {
            binding.jixieLayout.jixieUserMore.visibility = View.GONE
        }
        binding.jixieLayout.jixieUserList.removeAllViews()
        for (item in jixieShowUsers) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_kanban_yonggong_user, null)
            val avatar: ImageView = view.findViewById(R.id.avatar)
            val name: TextView = view.findViewById(R.id.name)
            val count1: TextView = view.findViewById(R.id.count_1)
            val count2: TextView = view.findViewById(R.id.count_2)
            val money: TextView = view.findViewById(R.id.money)
            name.text = item.resusername
            count1.text = "${item.allcount}"
            count2.text = "${item.state3}"
            Utils.loadAvatar(view.context, avatar, item.resuseravatar)
            money.text = DateUtils.formatMoney(item.allmoney)
            view.setOnClickListener {
                if (item.allcount > 0)
                    Utils.openStatList(this, 2, 0, null, item.userid, item.resusername, jixieFilterList, projectId)
                else
                    showToast("暂无统计信息")
            }
            binding.jixieLayout.jixieUserList.addView(view)
        }
    }

    /**
     * Builds one row per month with its range and a download button that calls Utils.kaoqinExport
     * for that range. The picker layout becomes visible only when there is at least one month; old
     * rows are always removed first.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateKaoqinMonth(data: List<KaoqinMonth>) {
        binding.kaoqinMonthList.removeAllViews()
        if (data.isNotEmpty()) {
            for (item in data) {
                val view = LayoutInflater.from(this).inflate(R.layout.item_kaoqin_export, null)
                val dateView: TextView = view.findViewById(R.id.date)
                val downloadView: TextView = view.findViewById(R.id.download)
                dateView.text = "${item.startdate} - ${item.enddate}"
                downloadView.setOnClickListener {
                    Utils.kaoqinExport(context, item.startdate, item.enddate, false)
                }
                binding.kaoqinMonthList.addView(view)
            }
            binding.kaoqinMonthLayout.visibility = View.VISIBLE
        }
    }

    /**
     * Requests the kaoqin export for one month's range through ExportCallback. The rows built by
     * updateKaoqinMonth call Utils.kaoqinExport directly instead.
     */
    private fun updateKaoqinMonthOnClick(kaoqinMonth: KaoqinMonth, v: View) {
        ApiManager.getInstance().exportKaoqin(projectId, kaoqinMonth.startdate, kaoqinMonth.enddate, ExportCallback(this))
    }

    /**
     * Draws the current-task card: title, dates, owner, the two progress bars and the real-start
     * marker. It then installs the card click and requests the key task list. It reads view
     * widths, which is why getCurrentTask posts it with a delay.
     */
    @SuppressLint("SetTextI18n", "RtlHardcoded")
    private fun updateKeyTaskView(task: Task) {
        binding.currentTaskView.taskTitle.text = "#" + task.taskid.toString() + " " + task.title
        binding.currentTaskView.startDate.text = DateUtils.formatDate(task.startdate, "yyyy.MM.dd")
        binding.currentTaskView.endDate.text = DateUtils.formatDate(task.enddate, "yyyy.MM.dd")
        binding.currentTaskView.userName.text = task.resusername
        Utils.loadAvatar(context, binding.currentTaskView.avatar, task.resuseravatar)
        Utils.setTaskBackground(task, binding.currentTaskView.stateLine)

        // gongqianPercent comes from Utils.calcProgressRounded, and progress is gongzhangpercent
        // capped at 100. A gongzhangpercent of 130 is shown as 100%.
        val gongqianPercent = Utils.calcProgressRounded(task)
        val progress = minOf(task.gongzhangpercent, 100)
        binding.currentTaskView.planPercent.text = "$gongqianPercent%"
        binding.currentTaskView.gongzhangPercent.text = "$progress%"

        // progress1 always gets the larger width and progress2 the smaller, while the colors
        // follow the value: blue for progress and green for gongqianPercent. For example, progress
        // 70 and gongqianPercent 50 give a blue 70% bar and a green 50% bar. Progress 40 and
        // gongqianPercent 50 swap which view holds which color.
        if (progress > gongqianPercent) {
            binding.currentTaskView.progress1.setBackgroundResource(R.drawable.bg_blue_5)
            binding.currentTaskView.progress2.setBackgroundResource(R.drawable.bg_green_5)
            updateProgressView(binding.currentTaskView.progressView, binding.currentTaskView.progress1, progress)
            updateProgressView(binding.currentTaskView.progressView, binding.currentTaskView.progress2, gongqianPercent)
        } else {
            binding.currentTaskView.progress1.setBackgroundResource(R.drawable.bg_green_5)
            binding.currentTaskView.progress2.setBackgroundResource(R.drawable.bg_blue_5)
            updateProgressView(binding.currentTaskView.progressView, binding.currentTaskView.progress1, gongqianPercent)
            updateProgressView(binding.currentTaskView.progressView, binding.currentTaskView.progress2, progress)
        }

        // Position the real start date marker along the planned date range
        val progressWidth = binding.currentTaskView.progressView.width
        // Dates are parsed to milliseconds so the real start can be placed as a fraction of the
        // planned span.
        val startTime = DateUtils.parseDate(task.startdate, "yyyy.MM.dd").time
        val endTime = DateUtils.parseDate(task.enddate, "yyyy.MM.dd").time
        val dateQianzheng = DateUtils.parseDate(task.realstartdate, "yyyy.MM.dd").time
        val dateStr = task.realstartdate
        // With no real start date, the marker is hidden and its label kept invisible but still
        // taking space. Once today is past the planned end, progress2 turns red at full width and
        // the overdue label appears.
        if (dateStr.isNullOrEmpty()) {
            binding.currentTaskView.realStartMarker.visibility = android.view.View.GONE
            binding.currentTaskView.realStartLayout.visibility = android.view.View.INVISIBLE
            val now = DateUtils.currentDate("yyyy.MM.dd").time
            if (now > endTime) {
                binding.currentTaskView.overdueLabel.visibility = android.view.View.VISIBLE
                binding.currentTaskView.progress2.setBackgroundResource(R.drawable.bg_red_5)
                updateProgressView(binding.currentTaskView.progressView, binding.currentTaskView.progress2, 100)
            }
        } else {
            binding.currentTaskView.realStartMarker.visibility = android.view.View.VISIBLE
            binding.currentTaskView.realStartLayout.visibility = android.view.View.VISIBLE
            binding.currentTaskView.realStartDate.text = DateUtils.formatDate(task.realstartdate, "yyyy.MM.dd")
            val markerWidth = px(4)
            val textMargin = px(5)
            val layDrag1 = binding.currentTaskView.realStartMarker.layoutParams as FrameLayout.LayoutParams
            val layDrag2 = binding.currentTaskView.realStartLayout.layoutParams as FrameLayout.LayoutParams
            val layLabel = binding.currentTaskView.realStartLabel.layoutParams as LinearLayout.LayoutParams
            val duration = endTime - startTime
            // A real start on or before the planned start pins the marker and label at the left
            // margin, with the left arrow showing.
            if (dateQianzheng <= startTime) {
                layDrag1.leftMargin = textMargin
                layDrag2.leftMargin = textMargin
                binding.currentTaskView.leftArrow.visibility = android.view.View.VISIBLE
                binding.currentTaskView.rightArrow.visibility = android.view.View.GONE
            } else if (dateQianzheng >= endTime)  {
                layDrag1.leftMargin = progressWidth - textMargin - markerWidth
                layDrag2.gravity = Gravity.RIGHT
                layDrag2.rightMargin = textMargin
                layLabel.gravity = Gravity.RIGHT
                binding.currentTaskView.leftArrow.visibility = android.view.View.GONE
                binding.currentTaskView.rightArrow.visibility = android.view.View.VISIBLE
                binding.currentTaskView.progress2.setBackgroundResource(R.drawable.bg_red_5)
                updateProgressView(binding.currentTaskView.progressView, binding.currentTaskView.progress2, 100)
            } else {
                // The marker moves across the width minus both margins. For example, a width of
                // 400 and a textMargin of 10 give 380; a start one quarter into the span gives 95,
                // plus 10 = 105 px from the left.
                val mid = (progressWidth.toFloat() - 2 * textMargin)
                var realMargin = (mid * ((dateQianzheng - startTime) * 1.0f / duration)).toInt()
                realMargin += textMargin
                layDrag1.leftMargin = realMargin
                // In the second half of the span, the label hangs to the left of the marker,
                // right-aligned. In the first half, it starts at the marker and extends rightward.
                if (dateQianzheng >= startTime + duration/2) {
                    layDrag2.gravity = Gravity.RIGHT
                    layDrag2.rightMargin = progressWidth - realMargin - markerWidth
                    layLabel.gravity = Gravity.RIGHT
                    binding.currentTaskView.leftArrow.visibility = android.view.View.GONE
                    binding.currentTaskView.rightArrow.visibility = android.view.View.VISIBLE
                } else {
                    layDrag2.gravity = Gravity.LEFT
                    layDrag2.leftMargin = realMargin
                    layLabel.gravity = Gravity.LEFT
                    binding.currentTaskView.leftArrow.visibility = android.view.View.VISIBLE
                    binding.currentTaskView.rightArrow.visibility = android.view.View.GONE
                }
            }
            // Assigning the changed params back is what makes the new margins and gravity take
            // effect on the next layout pass.
            binding.currentTaskView.realStartMarker.layoutParams = layDrag1
            binding.currentTaskView.realStartLayout.layoutParams = layDrag2
            binding.currentTaskView.realStartLabel.layoutParams = layLabel
        }

        // Each bar is resized only for a positive value, so a value of 0 leaves that bar at
        // whatever width it already had.
        if (gongqianPercent > 0) {
            updateProgressView(binding.currentTaskView.planProgressView, binding.currentTaskView.planProgress, gongqianPercent)
        }

        // 挂章进度条
        if (progress > 0) {
            updateProgressView(binding.currentTaskView.gongzhangProgressView, binding.currentTaskView.gongzhangProgress, progress)
        }

        binding.currentTaskView.taskCard.setOnClickListener {
            Utils.startTaskDetailActivity(context, task.taskid)
        }

        // 关键任务列表
        getKeyTaskList(task.taskid)
    }

    /**
     * Sets a child's width to a percentage of its parent's current width. For example, a parent
     * 600 px wide at 35 gives 210 px. A parent that has not been laid out yet has width 0, which
     * gives 0.
     */
    private fun updateProgressView(parentView: View, view: View, progress: Int) {
        val width = (parentView.width * (progress * 1.0f / 100)).toInt()
        val layChange = view.layoutParams as FrameLayout.LayoutParams
        layChange.width = width
        view.layoutParams = layChange
    }

    /**
     * Past mode writes the selected qianzheng report's range or empty text. Live mode writes
     * AppTitles.rangeStartDate() with an open-ended suffix.
     */
    @SuppressLint("SetTextI18n")
    private fun updateQianzhengHistoryDate() {
        if (qianzhengDateType == 0) {
            if (qianzhengHistoryDate == null) {
                binding.qianzhengHeader.dateText.text = ""
            } else {
                binding.qianzhengHeader.dateText.text =
                    DateUtils.formatDate(qianzhengHistoryDate!!.startdate, "yyyy.MM.dd") + " - " +
                            DateUtils.formatDate(qianzhengHistoryDate!!.enddate, "yyyy.MM.dd")
            }
        } else {
            binding.qianzhengHeader.dateText.text = DateUtils.formatDate(AppTitles.rangeStartDate(), "yyyy.MM.dd") + " - 至今"
        }
    }

    /**
     * 签证未完成列表
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateQianzhengNoFinishView() {
        // The more-arrow depends on the full list and the rows on the shown list, as in the other
        // sections. Each row opens the task detail by taskid.
        if (qianzhengNoFinishs.size > maxShowCount) {
            binding.layoutQianzheng.noFinishMore.visibility = View.VISIBLE
        } else binding.layoutQianzheng.noFinishMore.visibility = View.GONE
        binding.layoutQianzheng.noFinishContainer.removeAllViews()
        for (item in qianzhengShowNoFinishs) {
            val itemView = LayoutInflater.from(this).inflate(R.layout.item_kanban_qianzheng_no_finish, null)
            val avatarView = itemView.findViewById<ImageView>(R.id.avatar)
            val nameView = itemView.findViewById<TextView>(R.id.name)
            val titleView = itemView.findViewById<TextView>(R.id.title)
            val stateView = itemView.findViewById<TextView>(R.id.state)

            nameView.text = item.resusername
            titleView.text = item.title.toString()
            Utils.loadAvatar(itemView.context, avatarView, item.resuseravatar)
            // A state of 0 or below shows the preparation label. State 1 passes through two
            // visaofflinestate texts and otherwise shows the in-review label. State 3 maps
            // isapplytovisa 2 and 3 to fixed labels, or else shows visaofflinestate (empty when
            // null). Any other positive state gives empty text.
            val state = if (item.state > 0) {
                when (item.state) {
                    1 -> when (item.visaofflinestate) {
                        "审核完成" -> "审核完成"
                        "被驳回" -> "被驳回"
                        else -> "审核中"
                    }

                    3 -> when (item.isapplytovisa) {
                        2 -> "非索赔变更"
                        3 -> "无变更"
                        else -> item.visaofflinestate ?: ""
                    }

                    else -> ""
                }
            } else "申请准备"
            stateView.text = state

            itemView.setOnClickListener {
                Utils.openTaskDetail(this, item.taskid, projectId = projectId)
            }
            binding.layoutQianzheng.noFinishContainer.addView(itemView)
        }
        binding.layoutQianzheng.noFinishCount.text = "数量：${qianzhengNoFinishs.size}"
    }

    /**
     * 签证统计
     */
    @SuppressLint("SetTextI18n")
    private fun updateQianzhengStat(data: Pojo? = null, clear: Boolean = false) {
        // Zeros are written when clear is set or data is null. The amount also ignores data when
        // clear is set.
        binding.layoutQianzheng.doingCount.text = "${if (clear || data == null) 0 else data.doingcount}个"
        binding.layoutQianzheng.sucCount.text = "${if (clear || data == null) 0 else data.succount}个"
        binding.layoutQianzheng.failCount.text = "${if (clear || data == null) 0 else data.failcount}个"
        // The amount is formatted with DateUtils.formatNumber here, while the yonggong and jixie
        // totals use formatMoney.
        binding.layoutQianzheng.sucMoney.text = "￥${if (clear) 0 else DateUtils.formatNumber(data?.sucmoney ?: 0.0)}"
        // The four listeners read the captured data and pass -1, 4 or 5 as filterFinishState. The
        // amount view opens the same filter as the success count.
        binding.layoutQianzheng.doingLayout.setOnClickListener {
            if ((data?.doingcount ?: 0) > 0) {
                Utils.openQianzhengList(context, 0, filterFinishState = -1, filterList = qianzhengFilterList, projectId = projectId)
            } else showToast("暂无统计信息")
        }
        binding.layoutQianzheng.sucLayout.setOnClickListener {
            if ((data?.succount ?: 0) > 0) {
                Utils.openQianzhengList(context, 0, filterFinishState = 4, filterList = qianzhengFilterList, projectId = projectId)
            } else showToast("暂无统计信息")
        }
        binding.layoutQianzheng.failLayout.setOnClickListener {
            if ((data?.failcount ?: 0) > 0) {
                Utils.openQianzhengList(context, 0, filterFinishState = 5, filterList = qianzhengFilterList, projectId = projectId)
            } else showToast("暂无统计信息")
        }
        binding.layoutQianzheng.sucMoneyLayout.setOnClickListener {
            if ((data?.sucmoney ?: 0.0) > 0.0) {
                Utils.openQianzhengList(context, 0, filterFinishState = 4, filterList = qianzhengFilterList, projectId = projectId)
            } else showToast("暂无统计信息")
        }
    }

    /**
     * 签证用户列表
     */
    @SuppressLint("InflateParams")
    private fun updateQianzhengUserView() {
        // Rebuilds the qianzheng user rows. A row whose allcount is above 0 opens that user's
        // qianzheng list with the current qianzhengFilterList.
        if (qianzhengUsers.size > maxShowCount) {
            binding.layoutQianzheng.userMore.visibility = View.VISIBLE
        } else binding.layoutQianzheng.userMore.visibility = View.GONE
        binding.layoutQianzheng.userContainer.removeAllViews()
        for (item in qianzhengShowUsers) {
            val itemView = LayoutInflater.from(this).inflate(R.layout.item_kanban_yonggong_user, null)
            val avatarView = itemView.findViewById<ImageView>(R.id.avatar)
            val nameView = itemView.findViewById<TextView>(R.id.name)
            val count1View = itemView.findViewById<TextView>(R.id.count_1)
            val count2View = itemView.findViewById<TextView>(R.id.count_2)
            val moneyView = itemView.findViewById<TextView>(R.id.money)

            nameView.text = item.resusername
            count1View.text = "${item.allcount}"
            count2View.text = "${item.state3}"
            Utils.loadAvatar(itemView.context, avatarView, item.resuseravatar)
            var money = DateUtils.formatNumber(item.allmoney)
            // A null user gives a null userid and role 0, so every row's amount is masked. A
            // viewer with role 61 or higher sees every amount, and a viewer whose userid matches a
            // row always sees that row's amount.
            if (user?.userid != item.userid && (user?.role ?: 0) <= 60) {
                // 非本人且角色等级不高于 60 时隐藏金额
                money = "******"
            }
            moneyView.text = money

            itemView.setOnClickListener {
                when {
                    item.allcount > 0 -> {
                        Utils.openQianzhengList(this, 1, filterUserId = item.userid, filterUserName = item.resusername, filterList = qianzhengFilterList, projectId = projectId)
                    }
                    else -> showToast("暂无统计信息")
                }
            }
            binding.layoutQianzheng.userContainer.addView(itemView)
        }
    }

    /**
     * 待办历史时间
     */
    @SuppressLint("SetTextI18n")
    private fun updateTodoHistoryDate() {
        if (todoHistoryDate == null) {
            binding.layoutTodo.historyDate.text = ""
        } else {
            binding.layoutTodo.historyDate.text = "${DateUtils.formatDate(todoHistoryDate!!.startdate, "yyyy.MM.dd")} - ${DateUtils.formatDate(todoHistoryDate!!.enddate, "yyyy.MM.dd")}"
        }
    }

    /**
     * 待办
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateTodoUserView() {
        if (todoUsers.size > maxShowCount) {
            binding.layoutTodo.userMore.visibility = View.VISIBLE
        } else binding.layoutTodo.userMore.visibility = View.GONE
        binding.layoutTodo.userContainer.removeAllViews()
        for (item in todoShowUsers) {
            val itemView = LayoutInflater.from(this).inflate(R.layout.item_kanban_todo_user, null)
            val avatarView = itemView.findViewById<ImageView>(R.id.avatar)
            val nameView = itemView.findViewById<TextView>(R.id.name)
            val count1View = itemView.findViewById<TextView>(R.id.count_1)
            val count2View = itemView.findViewById<TextView>(R.id.count_2)
            val count3View = itemView.findViewById<TextView>(R.id.count_3)
            val count4View = itemView.findViewById<TextView>(R.id.count_4)

            nameView.text = item.nickname
            count1View.text = "${item.nofinishcount}"
            count2View.text = "${item.finishcount}"
            val countAll = item.finishcount + item.nofinishcount
            // The completion rate is finished over all tasks. For example, 3 finished and 1
            // unfinished give 3f / 4 * 100 = 75 before NumberRounder.round. A user with no tasks
            // shows 0%.
            count3View.text = "${if (countAll != 0) NumberRounder.round(item.finishcount.toFloat() / countAll.toFloat() * 100) else 0}%"
            count4View.text = "${item.score}"
            Utils.loadAvatar(this, avatarView, item.avatar)

            itemView.setOnClickListener {
                if (todoDateType == 1) {
                    binding.layoutScore.root.visibility = View.VISIBLE
                    binding.layoutScore.name.text = item.nickname
                    binding.layoutScore.score.text = "${item.score}"
                    // Scores of 95 and above, 85 up to below 95, and below 85 each get their own
                    // text color.
                    if (item.score >= 95) {
                        binding.layoutScore.score.setTextColor(Color.parseColor("#77C285"))
                    } else if (item.score >= 85) {
                        binding.layoutScore.score.setTextColor(Color.parseColor("#6286ED"))
                    } else {
                        binding.layoutScore.score.setTextColor(Color.parseColor("#E56862"))
                    }

                    // The score requests get dash-separated dates, while the screen shows
                    // dot-separated ones.
                    val startDate = DateUtils.formatDate(todoHistoryDate?.startdate, "yyyy-MM-dd")
                    val endDate = DateUtils.formatDate(todoHistoryDate?.enddate, "yyyy-MM-dd")
                    getAddScoreList(item.userid, startDate, endDate)
                    getReduceScoreList(item.userid, startDate, endDate)
                }
            }
            binding.layoutTodo.userContainer.addView(itemView)
        }
    }

    /**
     * 用工历史时间
     */
    @SuppressLint("SetTextI18n")
    private fun updateYonggongHistoryDate() {
        // Past mode writes the selected yonggong report's range or empty text. Live mode writes
        // AppTitles.startDate() with an open-ended suffix.
        if (yonggongDateType == 0) {
            if (yonggongHistoryDate == null) {
                binding.layoutYonggong.historyDate.text = ""
            } else {
                binding.layoutYonggong.historyDate.text = "${DateUtils.formatDate(yonggongHistoryDate!!.startdate, "yyyy.MM.dd")} - ${DateUtils.formatDate(yonggongHistoryDate!!.enddate, "yyyy.MM.dd")}"
            }
        } else {
            binding.layoutYonggong.historyDate.text = "${DateUtils.formatDate(AppTitles.startDate(), "yyyy.MM.dd")} - 至今"
        }
    }
    /**
     * Rebuilds the unfinished yonggong rows. Each state from -2 to 3 maps to its label, any other
     * state keeps the layout's text, and a row click opens the entry by oddemployid.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateYonggongNoFinishView() {
        if (yonggongNoFinishs.size > maxShowCount) {
            binding.layoutYonggong.moreNoFinish.visibility = View.VISIBLE
        } else {
            binding.layoutYonggong.moreNoFinish.visibility = View.GONE
        }
        binding.layoutYonggong.noFinishContainer.removeAllViews()
        for (i in yonggongShowNoFinishs) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_kanban_yonggong_no_finish, null)
            val avatar = view.findViewById(R.id.avatar) as ImageView
            val name = view.findViewById(R.id.name) as TextView
            val title = view.findViewById(R.id.title) as TextView
            val stats = view.findViewById(R.id.state) as TextView
            name.text = i.resusername
            title.text = i.title.toString()
            Utils.loadAvatar(view.context, avatar, i.resuseravatar)
            when (i.state) {
                3 -> {  //已结算
                    stats.text = "已结算"
                }

                2 -> {  //待结算
                    stats.text = "待结算"
                }

                1 -> {  //已审核
                    stats.text = "已审核"
                }

                0 -> {  //审核中
                    stats.text = "审核中"
                }

                -1 -> {  //驳回
                    stats.text = "驳回"
                }

                -2 -> {  //已结束
                    stats.text = "已结束"
                }
            }
            view.setOnClickListener {
                Utils.openOddEmployDetail(this, i.oddemployid, projectId = projectId)
            }
            binding.layoutYonggong.noFinishContainer.addView(view)
        }
        binding.layoutYonggong.noFinishCount.text = "数量：${yonggongNoFinishs.size}"
    }

    /**
     * Writes the yonggong totals and the five group counts and amounts, with zeros when reset is
     * set or a figure is missing, then replaces the eight click listeners. Each listener tests the
     * captured pojo, so after a reset, which passes no pojo, every tap toasts.
     */
    @SuppressLint("SetTextI18n")
    private fun updateYonggongStat(pojo: Pojo? = null, reset: Boolean = false) {
        binding.layoutYonggong.state0Count.text = "${if (reset || pojo == null) 0 else pojo.state0}个"
        binding.layoutYonggong.state1Count.text = "${if (reset || pojo == null) 0 else pojo.state1}个"
        binding.layoutYonggong.state2Count.text = "${if (reset || pojo == null) 0 else pojo.state2}个"
        binding.layoutYonggong.jianshedanweiCount.text = "${if (reset || pojo?.jianshedanwei == null) 0 else pojo.jianshedanwei!!.allcount}个"
        binding.layoutYonggong.jianshedanweiMoney.text = "￥${if (reset) 0 else DateUtils.formatMoney(pojo?.jianshedanwei?.allmoney ?: 0.0)}"
        binding.layoutYonggong.fenbaofangCount.text = "${if (reset || pojo?.fenbaofang == null) 0 else pojo.fenbaofang!!.allcount}个"
        binding.layoutYonggong.fenbaofangMoney.text = "￥${if (reset) 0 else DateUtils.formatMoney(pojo?.fenbaofang?.allmoney ?: 0.0)}"
        binding.layoutYonggong.xiangmubuCount.text = "${if (reset || pojo?.xiangmubu == null) 0 else pojo.xiangmubu!!.allcount}个"
        binding.layoutYonggong.xiangmubuMoney.text = "￥${if (reset) 0 else DateUtils.formatMoney(pojo?.xiangmubu?.allmoney ?: 0.0)}"
        binding.layoutYonggong.zhibiao0Count.text = "${if (reset || pojo?.zhibiao0 == null) 0 else pojo.zhibiao0!!.allcount}个"
        binding.layoutYonggong.zhibiao0Money.text = "￥${if (reset) 0 else DateUtils.formatMoney(pojo?.zhibiao0?.allmoney ?: 0.0)}"
        binding.layoutYonggong.zhibiao1Count.text = "${if (reset || pojo?.zhibiao1 == null) 0 else pojo.zhibiao1!!.allcount}个"
        binding.layoutYonggong.zhibiao1Money.text = "￥${if (reset) 0 else DateUtils.formatMoney(pojo?.zhibiao1?.allmoney ?: 0.0)}"

        binding.layoutYonggong.state0Layout.setOnClickListener {
            if ((pojo?.state0 ?: 0 ) > 0) {
                Utils.openYonggongStatList(context, 0, 0, filterList = yonggongFilterList, projectId = projectId)
            } else {
                showToast("暂无统计信息")
            }
        }
        binding.layoutYonggong.state1Layout.setOnClickListener {
            if ((pojo?.state1 ?: 0) > 0) {
                Utils.openYonggongStatList(context, 0, 1, filterList = yonggongFilterList, projectId = projectId)
            } else {
                showToast("暂无统计信息")
            }
        }
        binding.layoutYonggong.state2Layout.setOnClickListener {
            if ((pojo?.state2 ?: 0) > 0){
                Utils.openYonggongStatList(context, 0, 2, filterList = yonggongFilterList, projectId = projectId)
            } else {
                showToast("暂无统计信息")
            }
        }
        // The groups use different openers: jianshedanwei and xiangmubu call openYonggongStatList
        // with a title, fenbaofang calls openFenbaofangStatList, and zhibiao0 and zhibiao1 pass
        // type 3 or 4.
        binding.layoutYonggong.jianshedanweiLayout.setOnClickListener {
            if ((pojo?.jianshedanwei?.allcount ?: 0) > 0 ) {
                Utils.openYonggongStatList(context, 1, title = "建设单位", filterList = yonggongFilterList, projectId = projectId)
            } else {
                showToast("暂无统计信息")
            }
        }
        binding.layoutYonggong.fenbaofangLayout.setOnClickListener {
            if ((pojo?.fenbaofang?.allcount ?: 0) > 0 ) {
                Utils.openFenbaofangStatList(context, filterList = yonggongFilterList, projectId = projectId)
            } else {
                showToast("暂无统计信息")
            }
        }
        binding.layoutYonggong.xiangmubuLayout.setOnClickListener {
            if ((pojo?.xiangmubu?.allcount ?: 0) > 0 ) {
                Utils.openYonggongStatList(context, 1, title = "项目部", filterList = yonggongFilterList, projectId = projectId)
            } else {
                showToast("暂无统计信息")
            }
        }
        binding.layoutYonggong.zhibiao0Layout.setOnClickListener {
            if ((pojo?.zhibiao0?.allcount ?: 0) > 0) {
                Utils.openYonggongStatList(context, 3, filterList = yonggongFilterList, projectId = projectId)
            } else {
                showToast("暂无统计信息")
            }
        }
        binding.layoutYonggong.zhibiao1Layout.setOnClickListener {
            if ((pojo?.zhibiao1?.allcount ?: 0) > 0) {
                Utils.openYonggongStatList(context, 4, filterList = yonggongFilterList, projectId = projectId)
            } else {
                showToast("暂无统计信息")
            }
        }
    }

    /**
     * Rebuilds the yonggong user rows. A row whose allcount is above 0 opens that creator's list
     * with the current yonggongFilterList; one with 0 shows a toast.
     */
    @SuppressLint("InflateParams")
    private fun updateYonggongUserView() {
        if (yonggongUsers.size > maxShowCount) {
            binding.yonggongPanel.moreButton.visibility = View.VISIBLE
        } else {
            binding.yonggongPanel.moreButton.visibility = View.GONE
        }

        //显示成员
        binding.yonggongPanel.userContainer.removeAllViews()
        for (stat in yonggongShowUsers) {
            val itemView = LayoutInflater.from(this).inflate(
                    R.layout.item_kanban_yonggong_user, null)
            val avatar = itemView.findViewById<ImageView>(R.id.avatar)
            val name = itemView.findViewById<TextView>(R.id.name)
            val count1 = itemView.findViewById<TextView>(R.id.count_1)
            val count2 = itemView.findViewById<TextView>(R.id.count_2)
            val money = itemView.findViewById<TextView>(R.id.money)
            name.text = stat.resusername
            count1.text = stat.allcount.toString()
            count2.text = stat.state3.toString()
            Utils.loadAvatar(itemView.context, avatar, stat.resuseravatar)
            // The amount is formatted with DateUtils.format here, while the jixie user rows use
            // formatMoney.
            money.text = DateUtils.format(stat.allmoney)
            itemView.setOnClickListener {
                if (stat.allcount > 0) {
                    Utils.openYonggongList(this, 2,
                            userId = stat.userid, userName = stat.resusername,
                            filterList = yonggongFilterList, projectId = projectId)
                } else {
                    showToast("暂无统计信息")
                }
            }
            binding.yonggongPanel.userContainer.addView(itemView)
        }
    }

    /**
     * The binding is inflated and set as content before context is assigned and init runs, because
     * init and every handler it installs go through binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = KanbanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this
        init()
    }

    /**
     * Passes each request field to unsubscribe after the base class has finished its own teardown.
     * The fields are grouped by section in the same way they are declared.
     */
    override fun onDestroy() {
        super.onDestroy()
        //看板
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

        //领星用工
        unsubscribe(lingxingYonggongHistoryDateSubscription)
        unsubscribe(historyLingxingYonggongSubscription)
        unsubscribe(lingxingYonggongStatSubscription)
        unsubscribe(lingxingYonggongNoFinishSubscription)
        unsubscribe(lingxingYonggongCreatorStatSubscription)

        //领星机械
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

        //云统计
        unsubscribe(cloudHistoryDateSubscription)
        unsubscribe(historyCloudSubscription)
        unsubscribe(cloudStatSubscription)
        unsubscribe(cloudCreatorStatSubscription)
    }

    /**
     * Reapplies light status bar mode on every resume, including returns from the detail screens
     * this activity opens.
     */
    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightMode(this)
    }

}
