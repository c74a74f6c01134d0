package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.view.View
import app.binding.KanbanBinding
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.CreatorStat
import com.nortetec.redhat.data.HistoryCloud
import com.nortetec.redhat.data.HistoryDate
import com.nortetec.redhat.data.HistoryLingxingJixie
import com.nortetec.redhat.data.HistoryTask
import com.nortetec.redhat.data.KanbanCloudUser
import com.nortetec.redhat.data.KanbanTaskUser
import com.nortetec.redhat.data.LingxingJixie
import com.nortetec.redhat.data.Pojo
import com.nortetec.redhat.data.Stat
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import t9.Subscription

/**
 * Board screen with separate progress, machine and cloud sections. Each request keeps its own
 * Subscription so it can be cancelled and reissued without affecting the others.
 */
class KanbanActivity : BaseActivity() {

    lateinit var binding: KanbanBinding
    /**
     * Upper bound on rows shown in each section; the full lists are kept separately next to their
     * show lists.
     */
    private val maxShowCount = 5
    private var projectId = 0
    private var keyTaskId = 0 //获取当前页面最新节点任务Id
    private var subscription: Subscription? = null

    private var jinduHistoryDate: HistoryDate? = null
    private var jinduAnShiWanChengStats: ArrayList<Stat>? = null
    private var jinduYuQiWeiWanChengStats: ArrayList<Stat>? = null
    private var jinduYuQiWeiWanChengTasks: ArrayList<Task>? = null
    private var jinduYuQiWeiZhiXingStats: ArrayList<Stat>? = null
    private var jinduYuQiWeiZhiXingTasks: ArrayList<Task>? = null

    private var jixieHistoryDate: HistoryDate? = null
    private var jixieFilterList: ArrayList<LingxingJixie>? = null

    private var cloudHistoryDate: HistoryDate? = null
    private var cloudHistoryDateSubscription: Subscription? = null

    private var historyJinduSubscription: Subscription? = null
    private var historyJixieSubscription: Subscription? = null
    private var historyCloudSubscription: Subscription? = null
    private var cloudStatSubscription: Subscription? = null

    /**
     * Each full list is paired with a show list holding its first maxShowCount entries; both are
     * cleared and refilled together in the report callbacks.
     */
    private val jinduUsers: MutableList<KanbanTaskUser> = mutableListOf()
    private val jinduShowUsers: MutableList<KanbanTaskUser> = mutableListOf()
    private val jinduRuningTasks: MutableList<Task> = mutableListOf()
    private val jinduShowRuningTasks: MutableList<Task> = mutableListOf()
    private val jinduDoneTasks: MutableList<Task> = mutableListOf()
    private val jinduShowDoneTasks: MutableList<Task> = mutableListOf()
    private val jixieUsers: MutableList<CreatorStat> = mutableListOf()
    private val jixieShowUsers: MutableList<CreatorStat> = mutableListOf()
    private val jixieNoFinishs: MutableList<LingxingJixie> = mutableListOf()
    private val jixieShowNoFinishs: MutableList<LingxingJixie> = mutableListOf()
    private val cloudHistoryDateList: MutableList<HistoryDate> = mutableListOf()
    private val cloudUsers: MutableList<KanbanCloudUser> = mutableListOf()
    private val cloudShowUsers: MutableList<KanbanCloudUser> = mutableListOf()

    private fun getCurrentTask() {
        // Cancels any earlier current-task request first, so a slower older response cannot
        // overwrite the key task shown from a newer one.
        unsubscribe(subscription)
        subscription = ApiManager.getInstance().getCurrentTask(
            projectId,
            object : SingleDataCallback<Task>() {
                @SuppressLint("SetTextI18n", "InflateParams", "RtlHardcoded")
                override fun onSuccess(data: Task?) {
                    if (data != null) {
                        // keyTaskId is only replaced when a task arrives; a null response leaves
                        // the previous id and view untouched.
                        keyTaskId = data.taskid
                        binding.keyTaskLayout.keyTaskContainer.visibility = View.VISIBLE
                        // The container is made visible first, and updateKeyTaskView runs 50 ms
                        // later on a separate message rather than inside this callback.
                        binding.keyTaskLayout.keyTaskContainer.postDelayed({
                            updateKeyTaskView(data)
                        }, 50)
                    }
                }

            },
        )
    }

    private fun getHistoryCloudList() {
        unsubscribe(historyCloudSubscription)
        // With no date selected nothing is requested, but the earlier request has already been
        // cancelled, so its result never arrives.
        if (cloudHistoryDate != null) {
            historyCloudSubscription = ApiManager.getInstance().getHistoryCloud(
                cloudHistoryDate!!.statclouddiskreportid,
                object : SingleDataCallback<HistoryCloud>() {
                    override fun onSuccess(data: HistoryCloud?) {
                        // Both lists are cleared before the null check, so a null or empty report
                        // never leaves users from the previously selected date behind.
                        cloudUsers.clear()
                        cloudShowUsers.clear()
                        if (data == null) {
                            //没有数据的情况下判断一下
                            updateCloudStat(null, true)
                            binding.cloudLayout.cloudUserLayout.visibility = View.GONE
                        } else {
                            updateCloudStat(data.statinfo)
                            if (!data.statgroupbyuseridinfo.isNullOrEmpty()) {
                                binding.cloudLayout.cloudUserLayout.visibility = View.VISIBLE
                                cloudUsers.addAll(data.statgroupbyuseridinfo!!)
                                // The show list holds at most maxShowCount entries while
                                // cloudUsers keeps all of them, e.g. 8 users gives 8 in cloudUsers
                                // and the first 5 here. addAll copies the elements out of the
                                // subList view.
                                cloudShowUsers.addAll(
                                    if (data.statgroupbyuseridinfo!!.size > maxShowCount)
                                        data.statgroupbyuseridinfo!!.subList(0, maxShowCount)
                                    else
                                        data.statgroupbyuseridinfo!!
                                )
                                updateCloudUserView()
                            } else {
                                binding.cloudLayout.cloudUserLayout.visibility = View.GONE
                            }
                        }
                    }

                }
            )
        }
    }

    private fun getHistoryJinduList() {
        unsubscribe(historyJinduSubscription)
        if (jinduHistoryDate != null) {
            historyJinduSubscription = ApiManager.getInstance().getHistoryKanbanTask(
                jinduHistoryDate!!.stattaskreportid,
                object : SingleDataCallback<HistoryTask>() {
                    override fun onSuccess(data: HistoryTask?) {
                        jinduUsers.clear()
                        jinduShowUsers.clear()
                        jinduRuningTasks.clear()
                        jinduShowRuningTasks.clear()
                        jinduDoneTasks.clear()
                        jinduShowDoneTasks.clear()

                        if (data == null) {
                            //没有数据的情况下判断一下
                            updateJinduStat(null, true)
                            binding.jinduLayout.jinduUserLayout.visibility = View.GONE
                            binding.jinduLayout.jinduRunningTaskLayout.visibility = View.GONE
                            binding.jinduLayout.jinduDoneTaskLayout.visibility = View.GONE
                        } else {
                            // These five fields are only assigned when a report arrives; on a null
                            // report they keep the values from the previous report.
                            jinduAnShiWanChengStats = data.finishontimegroupbyuseridinfo
                            jinduYuQiWeiWanChengStats = data.overduenofinishgroupbyuseridinfo
                            jinduYuQiWeiWanChengTasks = data.overduenofinishtaskinfo
                            jinduYuQiWeiZhiXingStats = data.overduenostartgroupbyuseridinfo
                            jinduYuQiWeiZhiXingTasks = data.overduenostarttaskinfo
                            updateJinduStat(data.statinfo)
                            // Each section is shown only when its list is non-empty and hidden
                            // otherwise, so a section never stays visible over cleared data.
                            if (!data.overduegroupbyuseridstatinfo.isNullOrEmpty()) {
                                binding.jinduLayout.jinduUserLayout.visibility = View.VISIBLE
                                jinduUsers.addAll(data.overduegroupbyuseridstatinfo!!) //总人数信息
                                jinduShowUsers.addAll(
                                    if (data.overduegroupbyuseridstatinfo!!.size > maxShowCount)
                                        data.overduegroupbyuseridstatinfo!!.subList(0, maxShowCount)
                                    else
                                        data.overduegroupbyuseridstatinfo!!
                                )
                                updateJinduUserView()
                            } else {
                                binding.jinduLayout.jinduUserLayout.visibility = View.GONE
                            }

                            // Same cap as the user list, e.g. 12 running tasks keeps 12 in
                            // jinduRuningTasks and shows the first 5.
                            if (!data.doingtasklistinfo.isNullOrEmpty()) {
                                binding.jinduLayout.jinduRunningTaskLayout.visibility = View.VISIBLE
                                jinduRuningTasks.addAll(data.doingtasklistinfo!!) //任务列表信息
                                jinduShowRuningTasks.addAll(
                                    if (data.doingtasklistinfo!!.size > maxShowCount)
                                        data.doingtasklistinfo!!.subList(0, maxShowCount)
                                    else
                                        data.doingtasklistinfo!!
                                )
                                updateJinduRunningTaskView()
                            } else {
                                binding.jinduLayout.jinduRunningTaskLayout.visibility = View.GONE
                            }


                            if (!data.finishtaskinfo.isNullOrEmpty()) {
                                binding.jinduLayout.jinduDoneTaskLayout.visibility = View.VISIBLE
                                jinduDoneTasks.addAll(data.finishtaskinfo!!) //任务列表信息
                                jinduShowDoneTasks.addAll(
                                    if (data.finishtaskinfo!!.size > maxShowCount)
                                        data.finishtaskinfo!!.subList(0, maxShowCount)
                                    else
                                        data.finishtaskinfo!!
                                )

                                updateJinduDoneTaskView()
                            } else {
                                binding.jinduLayout.jinduDoneTaskLayout.visibility = View.GONE
                            }

                        }
                    }

                },
            )
        }
    }

    private fun getHistoryLingxingJixieList() {
        unsubscribe(historyJixieSubscription)
        if (jixieHistoryDate != null) {
            historyJixieSubscription = ApiManager.getInstance().getHistoryLingxingJixie(
                jixieHistoryDate!!.statoddmachinereportid,
                object : SingleDataCallback<HistoryLingxingJixie>() {
                    override fun onSuccess(data: HistoryLingxingJixie?) {
                        // All four lists are cleared up front for the same reason as the cloud
                        // report: a null response must not leave earlier rows in place.
                        jixieUsers.clear()
                        jixieShowUsers.clear()
                        jixieNoFinishs.clear()
                        jixieShowNoFinishs.clear()
                        if (data == null) {
                            //没有数据的情况下判断一下
                            updateJixieStat(null, true)
                            binding.jixieLayout.jixieUserLayout.visibility = View.GONE
                            binding.jixieLayout.jixieNoFinishLayout.visibility = View.GONE
                        } else {
                            // jixieFilterList takes listinfo as given, which may be null, and is
                            // not cleared on a null report.
                            jixieFilterList = data.listinfo
                            updateJixieStat(data.statinfo)
                            if (!data.applyinfo.isNullOrEmpty()) {
                                binding.jixieLayout.jixieUserLayout.visibility = View.VISIBLE
                                jixieUsers.addAll(data.applyinfo!!) //总次数信息
                                jixieShowUsers.addAll(
                                    if (data.applyinfo!!.size > maxShowCount)
                                        data.applyinfo!!.subList(0, maxShowCount)
                                    else
                                        data.applyinfo!!
                                )
                                updateJixieUserView()
                            } else {
                                binding.jixieLayout.jixieUserLayout.visibility = View.GONE
                            }

                            if (!data.nofinishlist.isNullOrEmpty()) {
                                binding.jixieLayout.jixieNoFinishLayout.visibility = View.VISIBLE
                                jixieNoFinishs.addAll(data.nofinishlist!!) //任务未结束信息
                                jixieShowNoFinishs.addAll(
                                    if (data.nofinishlist!!.size > maxShowCount)
                                        data.nofinishlist!!.subList(0, maxShowCount)
                                    else
                                        data.nofinishlist!!
                                )
                                updateJixieNoFinishView()
                            } else {
                                binding.jixieLayout.jixieNoFinishLayout.visibility = View.GONE
                            }
                        }

                    }

                },
            )
        }
    }

    private fun getCloudHistoryDate() {
        unsubscribe(cloudHistoryDateSubscription)
        cloudHistoryDateSubscription = ApiManager.getInstance().getCloudHistoryDate(
            projectId,
            object : ListDataCallback<HistoryDate>() {

                override fun onSuccess(dataList: MutableList<HistoryDate>?) {
                    // A null or empty date list changes nothing: the previous selection, list and
                    // report stay as they were.
                    if (!dataList.isNullOrEmpty()) {
                        // The first returned date becomes the selection. It must be set before
                        // getHistoryCloudList, which reads cloudHistoryDate and does nothing while
                        // it is null.
                        cloudHistoryDate = dataList[0]
                        updateCloudHistoryDate()
                        cloudHistoryDateList.addAll(dataList)
                        getHistoryCloudList()
                    }
                }
            }
        )
    }

    private fun getCloudStat() {
        unsubscribe(cloudStatSubscription)
        cloudStatSubscription =
            ApiManager.getInstance().getKanbanCloudStat(
                projectId,
                object : SingleDataCallback<Pojo>() {
                    @SuppressLint("SetTextI18n")
                    override fun onSuccess(data: Pojo?) {
                        // getCloudCreatorStat is only requested after a non-null stat has been
                        // applied; a null response skips both.
                        if (data != null) {
                            updateCloudStat(data)
                            getCloudCreatorStat()
                        }
                    }
                },
            )
    }
}
