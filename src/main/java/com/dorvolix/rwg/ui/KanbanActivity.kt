package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import adapter.HistoryDateAdapter
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.CreatorStat
import com.dorvolix.rwg.data.HistoryDate
import com.dorvolix.rwg.data.KanbanCloudUser
import com.dorvolix.rwg.data.KanbanTaskUser
import com.dorvolix.rwg.data.KaoqinMonth
import com.dorvolix.rwg.data.LingxingJixie
import com.dorvolix.rwg.data.LingxingYonggong
import com.dorvolix.rwg.data.QianzhengNoFinish
import com.dorvolix.rwg.data.Stat
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.data.Work
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.util.Utils
import callback.PermissionCallback
import utils.DateUtils
import databinding.KanbanBinding
import t9.Subscription
import java.util.ArrayList

class KanbanActivity : BaseActivity() {

    lateinit var binding: KanbanBinding
    /**
     * The click listeners set in getBaseInfo start activities with this, so it must be assigned
     * before any of them can fire.
     */
    private lateinit var  context: KanbanActivity

    /**
     * This starts at 0, and requests send it unchanged until it is assigned.
     */
    private var projectId = 0 //项目id
    private var keyTaskId = 0

    /**
     * Each request keeps its subscription here so the next call of the same request can
     * unsubscribe the old one before storing the new one.
     */
    private var baseInfoSubscription: Subscription? = null
    private var jinduHistoryWeekDateSubscription: Subscription? = null //进度管理进度历史周日期
    private var jinduHistoryMonthDateSubscription: Subscription? = null //进度管理进度历史月日期
    private var keyTaskSubscription: Subscription? = null
    private var todoHistoryMonthDateSubscription: Subscription? = null //个人任务历史日期
    private var todoSubscription: Subscription? = null //个人任务

    private var cloudHistoryDateSubscription: Subscription? = null
    private var cloudStatSubscription: Subscription? = null
    private var cloudCreatorStatSubscription: Subscription? = null

    private var lingxingYonggongHistoryDateSubscription: Subscription? = null
    private var lingxingYonggongStatSubscription: Subscription? = null
    private var lingxingYonggongCreatorStatSubscription: Subscription? = null
    private var lingxingYonggongNoFinishSubscription: Subscription? = null

    private var jixieHistoryDateSubscription: Subscription? = null
    private var lingxingJixieStatSubscription: Subscription? = null
    private var lingxingJixieCreatorStatSubscription: Subscription? = null
    private var jixieNoFinishSubscription: Subscription? = null

    private var qianzhengHistoryDateSubscription: Subscription? = null
    private var qianzhengStatSubscription: Subscription? = null
    private var qianzhengCreatorStatSubscription: Subscription? = null
    private var qianzhengNoFinishSubscription: Subscription? = null

    private var yujingSubscription: Subscription? = null //预警
    private var historyJinduSubscription: Subscription? = null
    private var historyTodoSubscription: Subscription? = null
    private var addScoreSubscription: Subscription? = null//个人积分
    private var reduceScoreSubscription: Subscription? = null//个人扣减积分

    private var historyCloudSubscription: Subscription? = null//全员云端
    private var taskSubscription: Subscription? = null//任务
    private var subscription: Subscription? = null

    private var historyQianzhengSubscription: Subscription? = null//钱证分析
    private var historyLingxingYonggongSubscription: Subscription? = null//灵星用工
    private var historyJixieSubscription: Subscription? = null//灵星机械

    private var stat: Stat? = null

    private val maxShowCount = 6
    private val adapterData: MutableList<HistoryDate> = ArrayList()

    //个人信息
    private var user: User? = null
    //缓存考勤月份编号
    private var kaoqinMonths: MutableList<KaoqinMonth> = mutableListOf()
    private var jinduDateType = 1
    private val jinduHistoryWeekDateList: MutableList<HistoryDate> = ArrayList()
    private var jinduHistoryDate: HistoryDate? = null
    private val jinduHistoryMonthDateList: MutableList<HistoryDate> = ArrayList()
    private var jinduYuQiWeiZhiXingStats: ArrayList<Stat>? = null
    private var jinduYuQiWeiZhiXingTasks: ArrayList<Task>? = null
    private var jinduYuQiWeiWanChengStats: ArrayList<Stat>? = null
    private var jinduYuQiWeiWanChengTasks: ArrayList<Task>? = null
    private var jinduAnShiWanChengStats: ArrayList<Stat>? = null
    //项目人员
    private val jinduUsers: MutableList<KanbanTaskUser> = ArrayList()
    private val jinduShowUsers: MutableList<KanbanTaskUser> = ArrayList()
    //正在进行
    private val jinduRuningTasks: MutableList<Task> = ArrayList()
    private val jinduShowRuningTasks: MutableList<Task> = ArrayList()
    //进度
    private val jinduDoneTasks: MutableList<Task> = ArrayList()
    private val jinduShowDoneTasks: MutableList<Task> = ArrayList()

    //个人任务日期
    private var todoDateType = 0
    private var todoHistoryDate: HistoryDate? = null
    private val todoHistoryDateList: MutableList<HistoryDate> = ArrayList()
    //项目人员
    private val todoUsers: MutableList<User> = ArrayList()
    private val todoShowUsers: MutableList<User> = ArrayList()

    private var yesterday = ""
    private var dateOfAll = ""

    //全员云端
    private var cloudDateType = 0
    private val cloudHistoryDateList: MutableList<HistoryDate> = ArrayList()
    private var cloudHistoryDate: HistoryDate? = null
    //作业人员
    private val cloudUsers: MutableList<KanbanCloudUser> = ArrayList()
    private val cloudShowUsers: MutableList<KanbanCloudUser> = ArrayList()

    //灵星用工
    private val lingxingYonggongHistoryDateList: MutableList<HistoryDate> = ArrayList()
    private var yonggongHistoryDate: HistoryDate? = null
    //作业人员
    private val yonggongUsers: MutableList<CreatorStat> = ArrayList()
    private val yonggongShowUsers: MutableList<CreatorStat> = ArrayList()

    private var yonggongDateType = 0
    //缓存集合
    private var yonggongFilterList: ArrayList<LingxingYonggong>? = null
    private val yonggongNoFinishs: MutableList<LingxingYonggong> = ArrayList()
    private val yonggongShowNoFinishs: MutableList<LingxingYonggong> = ArrayList()

    //灵星机械
    private val jixieHistoryDateList: MutableList<HistoryDate> = ArrayList()
    private var jixieHistoryDate: HistoryDate? = null
    //作业人员
    private val jixieUsers: MutableList<CreatorStat> = ArrayList()
    private val jixieShowUsers: MutableList<CreatorStat> = ArrayList()

    private var jixieDateType = 0
    //缓存集合
    private var jixieFilterList: ArrayList<LingxingJixie>? = null
    private val jixieNoFinishs: MutableList<LingxingJixie> = ArrayList()
    private val jixieShowNoFinishs: MutableList<LingxingJixie> = ArrayList()


    //钱证
    private val qianzhengHistoryDateList: MutableList<HistoryDate> = ArrayList()
    private var qianzhengHistoryDate: HistoryDate? = null
    //作业人员
    private val qianzhengUsers: MutableList<CreatorStat> = ArrayList()
    private val qianzhengShowUsers: MutableList<CreatorStat> = ArrayList()

    private var qianzhengDateType = 0
    //缓存集合
    private var qianzhengFilterList: ArrayList<Task>? = null
    private val qianzhengNoFinishs: MutableList<QianzhengNoFinish> = ArrayList()
    private val qianzhengShowNoFinishs: MutableList<QianzhengNoFinish> = ArrayList()

    //历史记录日期Adapter
    private lateinit var historyDateAdapter: HistoryDateAdapter
    private var historyDateType = 0


    @SuppressLint("InflateParams", "SetTextI18n")
    private fun addWorkItem(layout: LinearLayout, data: Work,index: Int) {
        @SuppressLint("InflateParams") val view = LayoutInflater.from(this).inflate(R.layout.item_work_score, null)
        val textIndex = view.findViewById<TextView>(R.id.index)
        val content = view.findViewById<TextView>(R.id.content)
        val date = view.findViewById<TextView>(R.id.date)
        // The index is zero-based, so the first work item is labelled "1:" and the third "3:".
        textIndex.text = (index + 1).toString() + ":"
        content.text = data.title
        date.text = DateUtils.formatDate(data.createdate, "yyyy.MM.dd")
        layout.addView(view)
    }

    private fun download(fileDownUrl: String) {
        Utils.download(this, fileDownUrl)
    }

    fun downloadFile(fileDownUrl: String) {
        val manager = permissionManager
        Utils.requestPermission(this, manager, object : PermissionCallback{
            override fun onDenied() {
            }

            // The download starts only once permission is granted. A denial drops the request
            // without a message.
            override fun onGranted() {
                download(fileDownUrl)
            }

        })
    }

    /**
     * A type of 0 goes through month selection for attendance. Any other type is sent to the
     * server as the export type and should return a download URL.
     */
    private fun exportUserSign(type: Int) {
        if (type == 0) { //考勤
            // Months are fetched only while this cache is empty, so the server is asked once per
            // screen. An empty or null reply adds nothing, which means the next tap asks again
            // instead of opening an empty month list.
            if (kaoqinMonths.isNullOrEmpty()) {
                ApiManager.getInstance().getKaoqinExportMonth(projectId, object : ListDataCallback<KaoqinMonth> {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(data: MutableList<KaoqinMonth>?) {
                        hideLoading()
                        //显示选择月份列表
                        if (data != null && !data.isEmpty()) {
                            // The months are cached before the list is built, so later taps go
                            // straight to the else branch and only reopen the month layout.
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

                // A non-empty result is taken as the file URL and handed to the permission flow.
                // Only the empty case and a failure hide the loading indicator here.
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
        // The previous request is cancelled first, so a slow earlier response cannot overwrite the
        // list for a different user or date range.
        unsubscribe(addScoreSubscription)
        addScoreSubscription = ApiManager.getInstance().addScoreList(projectId, userId, startDate, endDate
                , object : ListDataCallback<Work> {
            override fun onSuccess(data: MutableList<Work>?) {
                // A null or empty list hides the whole good-work section rather than showing an
                // empty header.
                if (data.isNullOrEmpty()) {
                    binding.scoreView.goodWorkLayout.setVisibility(View.GONE)
                } else {
                    binding.scoreView.goodWorkLayout.setVisibility(View.VISIBLE)
                    // Old rows are removed before re-adding, so loading again does not duplicate
                    // entries.
                    binding.scoreView.goodWorkList.removeAllViews()
                    data.forEachIndexed { index, work ->
                        addWorkItem(binding.scoreView.goodWorkList, work, index)
                    }
                }
            }
        })
    }

    private fun getBaseInfo() {
        unsubscribe(baseInfoSubscription)
        baseInfoSubscription = ApiManager.getInstance().getKanbanProjectInfo(projectId, object : SingleDataCallback<Stat?> {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(data: Stat?) {
                if (data != null) {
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

                    // Both the planned and the actual count for today open the same attendance
                    // board. Only the project id is passed.
                    binding.projectInfoView.todayPlanLayout.setOnClickListener { v: View? ->
                        Utils.openAttendanceKanban(context, projectId)
                    }

                    binding.projectInfoView.todayTrueLayout.setOnClickListener { v: View? ->
                        Utils.openAttendanceKanban(context, projectId)
                    }

                    // The listeners capture this response's data, so the zero-count checks use the
                    // counts from the latest load. Each reload replaces the listeners.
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


                    // Attendance export needs a month first, while the sign export asks for the
                    // file directly.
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

}
