package com.nortetec.redhat.ui

import app.adapter.HistoryDateAdapter
import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import callback.PermissionCallback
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
import extension.formatDateTime
import t9.Subscription

class KanbanActivity : BaseActivity() {
    /**
     * This is the upper limit on how many entries a summary list shows on the board. The full data
     * is kept in a separate list.
     */
    private val maxShowCount = 6
    private lateinit var context: KanbanActivity
    internal lateinit var binding: KanbanBinding
    private var subscription: Subscription? = null
    private var user: User? = null
    private var projectId = 0
    private var keyTaskId = 0
    private var keyTaskSubscription: Subscription? = null
    private lateinit var historyDateAdapter: HistoryDateAdapter
    private val adapterData: MutableList<HistoryDate> = mutableListOf()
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
    private var todoHistoryDate: HistoryDate? = null
    private var todoHistoryMonthDateSubscription: Subscription? = null

    private var historyJinduSubscription: Subscription? = null

    /**
     * 计划
     */
    // 日期选择类型
    private var jinduDateType = 1
    private var jinduHistoryDate: HistoryDate? = null
    private var jinduHistoryWeekDateSubscription: Subscription? = null
    private var jinduHistoryMonthDateSubscription: Subscription? = null
    private val jinduHistoryWeekDateList: MutableList<HistoryDate> = mutableListOf()
    private val jinduHistoryMonthDateList: MutableList<HistoryDate> = mutableListOf()
    private var jinduAnShiWanChengStats: ArrayList<Stat>? = null
    private var jinduYuQiWeiWanChengStats: ArrayList<Stat>? = null
    private var jinduYuQiWeiZhiXingStats: ArrayList<Stat>? = null
    private var jinduYuQiWeiWanChengTasks: ArrayList<Task>? = null
    private var jinduYuQiWeiZhiXingTasks: ArrayList<Task>? = null
    private val jinduUsers: MutableList<KanbanTaskUser> = mutableListOf()
    private val jinduShowUsers: MutableList<KanbanTaskUser> = mutableListOf()
    private val jinduRuningTasks: MutableList<Task> = mutableListOf()
    private val jinduShowRuningTasks: MutableList<Task> = mutableListOf()
    private val jinduDoneTasks: MutableList<Task> = mutableListOf()
    private val jinduShowDoneTasks: MutableList<Task> = mutableListOf()

    private val todoHistoryDateList: MutableList<HistoryDate> = mutableListOf()
    private val todoUsers: MutableList<User> = mutableListOf()
    private val todoShowUsers: MutableList<User> = mutableListOf()

    private var yesterday = ""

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
    private var historyQianzhengSubscription: Subscription? = null
    private var historyLingxingYonggongSubscription: Subscription? = null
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
    private val lingxingYonggongHistoryDateList: MutableList<HistoryDate> = mutableListOf()
    private var yonggongHistoryDate: HistoryDate? = null
    private val yonggongUsers: MutableList<CreatorStat> = mutableListOf()
    private val yonggongShowUsers: MutableList<CreatorStat> = mutableListOf()
    private val yonggongNoFinishs: MutableList<LingxingYonggong> = mutableListOf()
    private val yonggongShowNoFinishs: MutableList<LingxingYonggong> = mutableListOf()

    /**
     * 零星机械统计
     */
    private var jixieDateType = 1
    private val jixieHistoryDateList: MutableList<HistoryDate> = mutableListOf()
    private val jixieUsers: MutableList<CreatorStat> = mutableListOf()
    private val jixieShowUsers: MutableList<CreatorStat> = mutableListOf()
    private var jixieHistoryDate: HistoryDate? = null
    private val jixieNoFinishs: MutableList<LingxingJixie> = mutableListOf()
    private val jixieShowNoFinishs: MutableList<LingxingJixie> = mutableListOf()

    /**
     * 钱证统计
     */
    private var qianzhengDateType = 1
    private val qianzhengHistoryDateList: MutableList<HistoryDate> = mutableListOf()
    private val qianzhengUsers: MutableList<CreatorStat> = mutableListOf()
    private val qianzhengShowUsers: MutableList<CreatorStat> = mutableListOf()
    private var qianzhengHistoryDate: HistoryDate? = null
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
    private var cloudCreatorStatSubscription: Subscription? = null

    /**
     * 云文件记录筛选
     */
    private var cloudDateType = 0
    private var cloudHistoryDate: HistoryDate? = null
    private val cloudHistoryDateList: MutableList<HistoryDate> = mutableListOf()
    /**
     * cloudUsers holds every user returned. cloudShowUsers holds at most maxShowCount of them, in
     * the same order.
     */
    private val cloudUsers: MutableList<KanbanCloudUser> = mutableListOf()
    private val cloudShowUsers: MutableList<KanbanCloudUser> = mutableListOf()
    private var historyCloudSubscription: Subscription? = null

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun addWorkItem(parent: LinearLayout, work: Work, index: Int) {
        // The view is inflated with a null parent, so it gets no layout params from a parent at
        // this point. addView then attaches it to the list.
        val v = LayoutInflater.from(this).inflate(R.layout.item_work_score, null)
        val view1 = v.findViewById<TextView>(R.id.index)
        val view2 = v.findViewById<TextView>(R.id.content)
        val view3 = v.findViewById<TextView>(R.id.date)
        // The label is 1-based: index 0 is shown as "1:".
        view1.text = "${(index + 1)}:"
        view2.text = work.title
        view3.text = formatDateTime(work.createdate, "yyyy.MM.dd")
        parent.addView(v)
    }

    private fun download(url: String) {
        Utils.downloadToDocuments(this, url)
    }

    internal fun downloadFile(url: String) {

        // If permission is denied, nothing happens and no message is shown. The download only
        // starts from onGranted.
        Utils.requestPermission(this, permissionManager, object : PermissionCallback {
            override fun onGranted() {
                download(url)
            }

            override fun onDenied() {
            }
        })
    }

    /**
     * Type 0 is export by month and any other value exports directly. The month list is fetched
     * once and kept in kaoqinMonths; later taps skip the request and show kaoqinExportView
     * straight away. If the server returns no months, nothing is cached, so the next tap asks
     * again.
     */
    private fun exportUserSign(type: Int) {
        if (type == 0) {
            if (kaoqinMonths.isEmpty()) {
                ApiManager.getInstance().getKaoqinExportMonth(projectId, object : ListDataCallback<KaoqinMonth>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(data: List<KaoqinMonth>?) {
                        hideLoading()
                        if (data != null && data.isNotEmpty()) {
                            // Months are only cached when the reply is non-empty, which is what
                            // lets a later tap go to the cached branch.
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
                binding.kaoqinExportView.visibility = View.VISIBLE
            }
        } else {
            ApiManager.getInstance().exportUserSign(projectId, type, object : SingleDataCallback<String>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(data: String?) {
                    // A null or empty result means no file link came back, so the spinner is
                    // stopped and a failure toast is shown. Otherwise the returned string is
                    // passed to downloadFile as the URL.
                    if (data == null || data.isEmpty()) {
                        hideLoading()
                        showToast("导出失败,请稍后重试")
                    } else {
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

    private fun getAddScoreList(userId: Int, startDate: String, endDate: String) {
        // The previous request is cancelled first, so only the newest date range can fill the
        // list. Otherwise a slower, older reply could overwrite a newer one.
        unsubscribe(addScoreSubscription)
        addScoreSubscription = ApiManager.getInstance()
            .addScoreList(projectId, userId, startDate, endDate, object : ListDataCallback<Work>() {
                override fun onSuccess(data: List<Work>?) {
                    if (data == null || data.isEmpty()) {
                        binding.scoreView.goodWorkLayout.visibility = View.GONE
                    } else {
                        binding.scoreView.goodWorkLayout.visibility = View.VISIBLE
                        // Old rows are removed before the new ones are added, so repeated loads do
                        // not stack duplicates. On an empty reply the old rows stay in place but
                        // are hidden with the layout.
                        binding.scoreView.goodWorkList.removeAllViews()
                        for ((index, work) in data.withIndex()) {
                            addWorkItem(binding.scoreView.goodWorkList, work, index)
                        }
                    }
                }
            })
    }

    private fun getBaseInfo() {
        unsubscribe(baseInfoSubscription)
        baseInfoSubscription = ApiManager.getInstance().getKanbanProjectInfo(projectId, object : SingleDataCallback<Stat>() {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(data: Stat?) {
                // The click listeners are set inside the success callback, so each one uses the
                // counts from this reply. A later reply replaces them. Before the first reply
                // arrives, the views have no listeners.
                data?.let { info ->
                    binding.currentTaskView.userCount.text = "${info.usercount}人"
                    binding.currentTaskView.todayPlanCount.text = "${info.todayplancount}人"
                    binding.currentTaskView.todayTrueCount.text = "${info.todaytruecount}人"
                    binding.currentTaskView.ruchangCount.text = "${info.ruchangcount}人"
                    binding.currentTaskView.tuichangCount.text = "${info.tuichangcount}人"
                    binding.currentTaskView.userCountView.setOnClickListener {
                        val intent = Intent(context, UserCountActivity::class.java)
                        intent.putExtra("pid", projectId)
                        startActivity(intent)
                    }
                    binding.currentTaskView.todayPlanView.setOnClickListener {
                        Utils.openKanbanChuqinActivity(context, projectId)
                    }
                    binding.currentTaskView.todayTrueView.setOnClickListener {
                        Utils.openKanbanChuqinActivity(context, projectId)
                    }
                    binding.currentTaskView.ruchangView.setOnClickListener {
                        // Opening the list is skipped when the count is zero, and a "no data"
                        // toast is shown instead.
                        if (info.ruchangcount > 0) {
                            Utils.startLiChang(context, 1, projectId)
                        } else {
                            showToast("暂无数据")
                        }
                    }
                    binding.currentTaskView.tuichangView.setOnClickListener {
                        // This mirrors the ruchang branch but calls startLiChang without the
                        // explicit 1.
                        if (info.tuichangcount > 0) {
                            Utils.startLiChang(context, projectId = projectId)
                        } else {
                            showToast("暂无数据")
                        }
                    }

                    binding.currentTaskView.exportByMonthButton.setOnClickListener {
                        exportUserSign(0)
                    }

                    binding.currentTaskView.exportDirectButton.setOnClickListener {
                        exportUserSign(1)
                    }
                }
            }
        })
    }

    private fun getCloudCreatorStat() {
        unsubscribe(cloudCreatorStatSubscription)
        cloudCreatorStatSubscription = ApiManager.getInstance()
            .getKanbanCloudUserStat(projectId, object : ListDataCallback<KanbanCloudUser>() {
                @SuppressLint("InflateParams")
                override fun onSuccess(data: List<KanbanCloudUser>?) {
                    // Both lists are emptied before the result is checked. Without this, an empty
                    // reply would leave the previous users in place, and a new reply would be
                    // appended to the old entries.
                    cloudUsers.clear()
                    cloudShowUsers.clear()
                    if (data != null && data.isNotEmpty()) {
                        // 统计
                        binding.cloudStatView.cloudUserView.visibility = View.VISIBLE
                        cloudUsers.addAll(data)
                        // Only the first maxShowCount users go into the visible list, while
                        // cloudUsers keeps all of them. For example, 10 users gives 6 shown and 10
                        // held. At 6 or fewer, the whole list is shown.
                        cloudShowUsers.addAll(if (data.size > maxShowCount) data.subList(0, (maxShowCount)) else data)
                        updateCloudUserView()
                    } else {
                        binding.cloudStatView.cloudUserView.visibility = View.GONE
                    }
                }
            })
    }

}
