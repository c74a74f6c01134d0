package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.view.View
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.HistoryCloud
import com.dorvolix.rwg.data.HistoryDate
import com.dorvolix.rwg.data.HistoryTask
import com.dorvolix.rwg.data.KanbanCloudUser
import com.dorvolix.rwg.data.KanbanTaskUser
import com.dorvolix.rwg.data.Pojo
import com.dorvolix.rwg.data.Stat
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.network.SingleDataCallback
import k3.KanbanBinding
import t9.Subscription

class KanbanActivity : BaseActivity() {

    // binding
    lateinit var binding: KanbanBinding
    // 项目id
    private var projectId: Int = 0
    // 当前任务id
    private var keyTaskId: Int = 0

    /**
     * Subscription for the current task request.
     */
    private var subscription: Subscription? = null
    // 历史任务统计日期
    private var jinduHistoryDate: HistoryDate? = null
    private var historyJinduSubscription: Subscription? = null

    // 进度延期未完成的统计
    private var jinduYuQiWeiWanChengStats: ArrayList<Stat>? = null
    // 进度延期未完成的任务
    private var jinduYuQiWeiWanChengTasks: ArrayList<Task>? = null
    // 进度延期未执行的统计
    private var jinduYuQiWeiZhiXingStats: ArrayList<Stat>? = null
    // 进度延期未执行的任务
    private var jinduYuQiWeiZhiXingTasks: ArrayList<Task>? = null
    // 按时完成
    private var jinduAnShiWanChengStats: ArrayList<Stat>? = null
    // 历史云盘统计日期
    private var cloudHistoryDate: HistoryDate? = null
    private var cloudHistoryDateSubscription: Subscription? = null
    // 云盘某时间对应的数据
    private var historyCloudSubscription: Subscription? = null

    // 进度任务的人员统计
    private val jinduUsers = mutableListOf<KanbanTaskUser>()
    /**
     * Holds the first maxShowCount entries of jinduUsers.
     */
    private val jinduShowUsers = mutableListOf<KanbanTaskUser>()

    // 进度任务正在运行的任务
    private val jinduRuningTasks = mutableListOf<Task>()
    private val jinduShowRuningTasks = mutableListOf<Task>()

    // 进度任务完成的任务
    private val jinduDoneTasks = mutableListOf<Task>()
    private val jinduShowDoneTasks = mutableListOf<Task>()
    // 历史云盘统计日期列表
    private val cloudHistoryDateList = mutableListOf<HistoryDate>()

    // 云盘任务的人员统计
    private val cloudUsers = mutableListOf<KanbanCloudUser>()
    /**
     * Holds the first maxShowCount entries of cloudUsers.
     */
    private val cloudShowUsers = mutableListOf<KanbanCloudUser>()

    /**
     * Each request keeps its own subscription so a new call only drops its own earlier request.
     */
    private var cloudStatSubscription: Subscription? = null
    private var cloudCreatorStatSubscription: Subscription? = null

    // 列表最多显示的条数
    private val maxShowCount = 2

    private fun getCloudCreatorStat() {
        // The previous request is passed to unsubscribe before the field is replaced.
        unsubscribe(cloudCreatorStatSubscription)
        cloudCreatorStatSubscription = ApiManager.getInstance()
                .getKanbanCloudUserStat(projectId, object : ListDataCallback<KanbanCloudUser>() {
                    @SuppressLint("InflateParams")
                    override fun onSuccess(data: MutableList<KanbanCloudUser>?) {
                        // Both lists are cleared before the check, so a null or empty answer
                        // leaves them empty and hides the layout.
                        cloudUsers.clear()
                        cloudShowUsers.clear()
                        if (data != null && data.isNotEmpty()) {
                            binding.cloudLayout.cloudUserLayout.visibility = View.VISIBLE
                            cloudUsers.addAll(data)
                            // With 5 users only the first 2 are copied here, and with 2 or fewer
                            // all of them; addAll copies the subList elements.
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

    private fun getCloudHistoryDate() {
        unsubscribe(cloudHistoryDateSubscription)
        cloudHistoryDateSubscription = ApiManager.getInstance()
                .getCloudHistoryDate(projectId, object : ListDataCallback<HistoryDate>() {

                    override fun onSuccess(data: MutableList<HistoryDate>?) {
                        // A null or empty answer changes nothing and starts no history request.
                        if (data != null && data.isNotEmpty()) {
                            // The first returned date becomes the selected one and must be set
                            // before getHistoryCloudList, which reads it.
                            cloudHistoryDate = data[0]
                            updateCloudHistoryDate()
                            // Appends without clearing, so each call adds the returned dates to
                            // what the list already holds.
                            cloudHistoryDateList.addAll(data)
                            getHistoryCloudList()
                        }
                    }
                })
    }

    private fun getCloudStat() {
        unsubscribe(cloudStatSubscription)
        cloudStatSubscription = ApiManager.getInstance().getKanbanCloudStat(projectId, object : SingleDataCallback<Pojo>(){
            @SuppressLint("SetTextI18n")
            override fun onSuccess(data: Pojo?) {
                // The creator stats are only requested after a non-null stat; a null answer
                // updates nothing.
                if (data != null){
                    updateCloudStat(data)
                    getCloudCreatorStat()
                }
            }
        })
    }

    private fun getCurrentTask() {
        unsubscribe(subscription)
        subscription = ApiManager.getInstance().getCurrentTask(
                projectId, object : SingleDataCallback<Task>() {

            @SuppressLint("SetTextI18n", "InflateParams", "RtlHardcoded")
            override fun onSuccess(task: Task?) {
                // A null task leaves keyTaskId and the view as they were.
                if(task != null){
                    keyTaskId = task.taskid
                    binding.keyTaskLayout.keyTaskContent.visibility = View.VISIBLE
                    // Shows the content first, then fills it 50 ms later on the view's queue, so
                    // the update runs after the visibility change; keyTaskId is set at once.
                    binding.keyTaskLayout.keyTaskContent.postDelayed({
                        updateKeyTaskView(task)
                    }, 50)
                }
            }
        })
    }

    private fun getHistoryCloudList() {
        unsubscribe(historyCloudSubscription)
        // The old request is dropped even when no date is selected, and then no new request
        // starts.
        cloudHistoryDate?.let {
            historyCloudSubscription = ApiManager.getInstance().getHistoryCloud(
                    it.statclouddiskreportid, object : SingleDataCallback<HistoryCloud>() {
                override fun onSuccess(data: HistoryCloud?) {
                    // Cleared before the null check so stale users never stay shown after an
                    // error.
                    cloudUsers.clear()
                    cloudShowUsers.clear()
                    if (data == null) {
                        // A null answer shows the error state and hides the user layout.
                        updateCloudStat(isError = true)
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

    private fun getHistoryJinduList() {
        unsubscribe(historyJinduSubscription)
        jinduHistoryDate?.let {
            historyJinduSubscription = ApiManager.getInstance().getHistoryKanbanTask(
                    it.stattaskreportid, object : SingleDataCallback<HistoryTask>() {
                override fun onSuccess(data: HistoryTask?) {
                    // All six lists are emptied first, so every branch below starts from empty
                    // lists.
                    jinduUsers.clear()
                    jinduShowUsers.clear()
                    jinduRuningTasks.clear()
                    jinduShowRuningTasks.clear()
                    jinduDoneTasks.clear()
                    jinduShowDoneTasks.clear()
                    // On a null answer the stat and task fields set below keep their values from
                    // the last successful answer.
                    if (data == null) {
                        updateJinduStat(isError = true)
                        binding.jinduLayout.jinduUserLayout.visibility = View.GONE
                        binding.jinduLayout.jinduRunningLayout.visibility = View.GONE
                        binding.jinduLayout.jinduDoneLayout.visibility = View.GONE
                    } else {
                        // These fields take the answer's values as they are, which may be null;
                        // they are set before updateJinduStat.
                        jinduAnShiWanChengStats = data.finishontimegroupbyuseridinfo
                        jinduYuQiWeiWanChengStats = data.overduenofinishgroupbyuseridinfo
                        jinduYuQiWeiWanChengTasks = data.overduenofinishtaskinfo
                        jinduYuQiWeiZhiXingStats = data.overduenostartgroupbyuseridinfo
                        jinduYuQiWeiZhiXingTasks = data.overduenostarttaskinfo
                        updateJinduStat(data.statinfo)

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
                            // Same rule as the users: at most maxShowCount running tasks are
                            // shown, and the full list keeps all of them.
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
                            // At most maxShowCount done tasks are shown, and the full list keeps
                            // all of them.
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

}
