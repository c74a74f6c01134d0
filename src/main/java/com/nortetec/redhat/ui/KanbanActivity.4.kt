package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.view.View
import app.binding.KanbanBinding
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.CreatorStat
import com.nortetec.redhat.data.HistoryDate
import com.nortetec.redhat.data.LingxingJixie
import com.nortetec.redhat.data.LingxingYonggong
import com.nortetec.redhat.data.Pojo
import com.nortetec.redhat.data.QianzhengNoFinish
import com.nortetec.redhat.data.Stat
import com.nortetec.redhat.data.User
import com.nortetec.redhat.data.Work
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import t9.Subscription

/**
 * Dashboard screen that fills several panels from separate requests. Each request is kept in its
 * own Subscription field so each panel's reload can be handled without affecting the others.
 */
class KanbanActivity : BaseActivity() {

    // Upper bound of entries shown in each list; assigned when the activity is constructed
    private val maxShowCount: Int
    private lateinit var binding: KanbanBinding
    /**
     * Sent with every request, so it must be set before any loader runs.
     */
    private var projectId = 0
    private var yujingSubscription: Subscription? = null
    private var stat: Stat? = null
    private var todoSubscription: Subscription? = null
    private var todoHistoryMonthDateSubscription: Subscription? = null
    private var todoDateType = 0
    private val todoHistoryDateList = mutableListOf<HistoryDate>()
    private var todoHistoryDate: HistoryDate? = null
    private val todoUsers = mutableListOf<User>()
    private val todoShowUsers = mutableListOf<User>()
    private var lingxingYonggongStatSubscription: Subscription? = null
    private var lingxingYonggongNoFinishSubscription: Subscription? = null
    private val yonggongNoFinishs = mutableListOf<LingxingYonggong>()
    private val yonggongShowNoFinishs = mutableListOf<LingxingYonggong>()
    private var jixieNoFinishSubscription: Subscription? = null
    private val jixieNoFinishs = mutableListOf<LingxingJixie>()
    private val jixieShowNoFinishs = mutableListOf<LingxingJixie>()
    private var reduceScoreSubscription: Subscription? = null
    private var qianzhengStatSubscription: Subscription? = null
    private var qianzhengCreatorStatSubscription: Subscription? = null
    private val qianzhengHistoryDateList = mutableListOf<HistoryDate>()
    private var qianzhengHistoryDate: HistoryDate? = null
    private var qianzhengHistoryDateSubscription: Subscription? = null
    private val qianzhengUsers = mutableListOf<CreatorStat>()
    private val qianzhengShowUsers = mutableListOf<CreatorStat>()
    private var qianzhengNoFinishSubscription: Subscription? = null
    private val qianzhengNoFinishs = mutableListOf<QianzhengNoFinish>()
    private val qianzhengShowNoFinishs = mutableListOf<QianzhengNoFinish>()



    private fun getLingxingYonggongStat() {
        // The previous request in this field goes through unsubscribe before the field is
        // replaced, so the field always refers to the newest request.
        unsubscribe(lingxingYonggongStatSubscription)
        lingxingYonggongStatSubscription = ApiManager.getInstance()
            .getKanbanLingxingYonggongStat(projectId, object : SingleDataCallback<Pojo> {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(data: Pojo?) {
                    // Creator stats and the unfinished list are fetched only after the summary
                    // arrives. A null summary leaves all three parts of the panel as they were.
                    if (data != null) {
                        updateYonggongStat(data)
                        getLingxingYonggongCreatorStat()
                        getNoFinishLingxingYonggongList()
                    }
                }
            })
    }

    private fun getNoFinishLingxingYonggongList() {
        unsubscribe(lingxingYonggongNoFinishSubscription)
        lingxingYonggongNoFinishSubscription = ApiManager.getInstance()
            .getNoFinishLingxingYonggongList(projectId,
                object : ListDataCallback<LingxingYonggong> {
                    override fun onSuccess(data: List<LingxingYonggong>?) {
                        // Both lists are cleared before the null check, so an empty or null
                        // response also drops the previous entries rather than keeping stale ones.
                        yonggongNoFinishs.clear()
                        yonggongShowNoFinishs.clear()
                        if (data == null || data.isEmpty()) {
                            binding.lingxingYonggongStatView.noFinishLayout.visibility = View.GONE
                        } else {
                            binding.lingxingYonggongStatView.noFinishLayout.visibility = View.VISIBLE
                            yonggongNoFinishs.addAll(data)
                            // Only the first maxShowCount entries are displayed
                            yonggongShowNoFinishs.addAll(if (data.size > maxShowCount) data.subList(
                                0,
                                maxShowCount
                            ) else data)
                            // Runs only when there is data. When the response is empty, the layout
                            // is hidden instead and the old rows are not rebuilt.
                            updateYonggongNoFinishView()
                        }
                    }
                })
    }

    private fun getNoFinishLingxingJixieList() {
        unsubscribe(jixieNoFinishSubscription)
        jixieNoFinishSubscription = ApiManager.getInstance()
            .getNoFinishLingxingJixieList(projectId, object : ListDataCallback<LingxingJixie> {
                override fun onSuccess(data: List<LingxingJixie>?) {
                    jixieNoFinishs.clear()
                    jixieShowNoFinishs.clear()
                    if (data == null || data.isEmpty()) {
                        binding.lingxingJixieStatView.noFinishLayout.visibility = View.GONE
                    } else {
                        binding.lingxingJixieStatView.noFinishLayout.visibility = View.VISIBLE
                        jixieNoFinishs.addAll(data)
                        // Same cap as the other panels: the full list is kept for later use and
                        // only the first maxShowCount entries are shown.
                        jixieShowNoFinishs.addAll(if (data.size > maxShowCount) data.subList(
                            0,
                            maxShowCount
                        ) else data)
                        updateJixieNoFinishView()
                    }
                }
            })
    }

    private fun getReduceScoreList(userId: Int, startDate: String, endDate: String) {
        unsubscribe(reduceScoreSubscription)
        reduceScoreSubscription = ApiManager.getInstance()
            .reduceScoreList(projectId, userId, startDate, endDate, object : ListDataCallback<Work> {
                override fun onSuccess(data: List<Work>?) {
                    // Old rows are removed only when new data arrives. An empty result just hides
                    // the layout and leaves its previous children in place.
                    if (data == null || data.isEmpty()) {
                        binding.scoreView.badWorkLayout.visibility = View.GONE
                    } else {
                        binding.scoreView.badWorkLayout.visibility = View.VISIBLE
                        binding.scoreView.badWorkList.removeAllViews()
                        // The position in the response is passed along with each work item.
                        data.forEachIndexed { index, work ->
                            addWorkItem(binding.scoreView.badWorkList, work, index)
                        }
                    }
                }
            })
    }

    private fun getQianzhengStat() {
        unsubscribe(qianzhengStatSubscription)
        qianzhengStatSubscription = ApiManager.getInstance()
            .getKanbanQianzhengStat(projectId, object : SingleDataCallback<Pojo> {
                // Suppresses the lint warning for text built by concatenation in setText.
                @SuppressLint("SetTextI18n")
                override fun onSuccess(data: Pojo?) {
                    if (data != null) {
                        updateQianzhengStat(data)
                        // These two calls are chained behind the summary, as in the yonggong
                        // panel, and only run on a non-null result.
                        getQianzhengCreatorStat()
                        getNoFinishQianzhengList()
                    }
                }
            })
    }

    private fun getQianzhengCreatorStat() {
        unsubscribe(qianzhengCreatorStatSubscription)
        qianzhengCreatorStatSubscription = ApiManager.getInstance()
            .getKanbanQianzhengCreatorStat(projectId, object : ListDataCallback<CreatorStat> {
                override fun onSuccess(data: List<CreatorStat>?) {
                    qianzhengUsers.clear()
                    qianzhengShowUsers.clear()
                    if (data == null || data.isEmpty()) {
                        binding.qianzhengStatView.creatorLayout.visibility = View.GONE
                    } else {
                        binding.qianzhengStatView.creatorLayout.visibility = View.VISIBLE
                        qianzhengUsers.addAll(data)
                        // Creators beyond maxShowCount stay in qianzhengUsers but are not
                        // rendered.
                        qianzhengShowUsers.addAll(if (data.size > maxShowCount) data.subList(
                            0,
                            maxShowCount
                        ) else data)
                        updateQianzhengUserView()
                    }
                }
            })
    }

    private fun getNoFinishQianzhengList() {
        unsubscribe(qianzhengNoFinishSubscription)
        qianzhengNoFinishSubscription = ApiManager.getInstance()
            .getNoFinishQianzhengList(projectId, object : ListDataCallback<QianzhengNoFinish> {
                override fun onSuccess(data: List<QianzhengNoFinish>?) {
                    qianzhengNoFinishs.clear()
                    qianzhengShowNoFinishs.clear()
                    if (data == null || data.isEmpty()) {
                        binding.qianzhengStatView.noFinishLayout.visibility = View.GONE
                    } else {
                        binding.qianzhengStatView.noFinishLayout.visibility = View.VISIBLE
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

    private fun getQianzhengHistoryDate() {
        unsubscribe(qianzhengHistoryDateSubscription)
        qianzhengHistoryDateSubscription = ApiManager.getInstance()
            .getQianzhengHistoryDate(projectId, object : ListDataCallback<HistoryDate> {
                override fun onSuccess(data: List<HistoryDate>?) {
                    // A null or empty result leaves the selected date and the list untouched, and
                    // the history list is not requested.
                    if (data != null && data.isNotEmpty()) {
                        // The first returned entry becomes the default selection. The view is
                        // updated before the entries are added to qianzhengHistoryDateList.
                        qianzhengHistoryDate = data[0]
                        updateQianzhengHistoryDate()
                        // Entries are appended to what the list already holds, because nothing
                        // here clears it first.
                        qianzhengHistoryDateList.addAll(data)

                        // Requested only after a default date has been chosen.
                        getHistoryQianzhengList()
                    }
                }
            })
    }

    private fun getTodoHistoryMonthDate() {
        unsubscribe(todoHistoryMonthDateSubscription)
        todoHistoryMonthDateSubscription = ApiManager.getInstance()
            .getKanbanTodoHistory(projectId, object : ListDataCallback<HistoryDate> {
                override fun onSuccess(data: List<HistoryDate>?) {
                    if (data != null && data.isNotEmpty()) {
                        // Sets the default date and the choice list only. No view is refreshed
                        // here.
                        todoHistoryDate = data[0]
                        todoHistoryDateList.addAll(data)
                    }
                }
            })
    }

    private fun getTodoStat() {
        unsubscribe(todoSubscription)
        todoSubscription = ApiManager.getInstance()
            .getKanbanTodoStat(projectId, todoDateType, object : ListDataCallback<User> {
                override fun onSuccess(data: List<User>?) {
                    todoUsers.clear()
                    todoShowUsers.clear()
                    if (data == null || data.isEmpty()) {
                        // An empty result shows the empty placeholder in place of the user list.
                        binding.todoView.emptyView.visibility = View.VISIBLE
                        binding.todoView.userLayout.visibility = View.GONE
                    } else {
                        binding.todoView.emptyView.visibility = View.GONE
                        binding.todoView.userLayout.visibility = View.VISIBLE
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

    private fun getYujing() {
        unsubscribe(yujingSubscription)
        yujingSubscription = ApiManager.getInstance()
            .getKanbanYujing(projectId, object : SingleDataCallback<Stat> {
                // The labels below are built by concatenation, so the SetTextI18n lint check is
                // suppressed.
                @SuppressLint("SetTextI18n")
                override fun onSuccess(data: Stat?) {
                    if (data != null) {
                        // The latest result is kept in stat, and the labels below read it back
                        // from there.
                        stat = data
                        binding.yujingView.attendanceDeviation.text = "出勤偏差：" + stat!!.currenttype1 + "个"
                        binding.yujingView.attendanceTotalDeviation.text = "总偏差：" + stat!!.alltype1 + "个"

                        binding.yujingView.progressDeviation.text = "进度偏差：" + stat!!.currenttype2 + "个"
                        binding.yujingView.progressTotalDeviation.text = "总偏差：" + stat!!.alltype2 + "个"

                        binding.yujingView.laborDeviation.text = "劳动力偏差：" + stat!!.currenttype3 + "个"
                        binding.yujingView.laborTotalDeviation.text = "总偏差：" + stat!!.alltype3 + "个"

                        // Badge counts are capped at 99
                        if (stat!!.currenttype1 > 0) {
                            // For example, a count of 150 shows as "99", while 42 shows as "42".
                            val count = if (stat!!.currenttype1 > 99) 99 else stat!!.currenttype1
                            binding.yujingView.attendanceBadge.text = "$count"
                            // Badges are only made visible here, and only for counts above zero. A
                            // zero count leaves the badge as it was.
                            binding.yujingView.attendanceBadge.visibility = View.VISIBLE
                        }

                        if (stat!!.currenttype2 > 0) {
                            val count = if (stat!!.currenttype2 > 99) 99 else stat!!.currenttype2
                            binding.yujingView.progressBadge.text = "$count"
                            binding.yujingView.progressBadge.visibility = View.VISIBLE
                        }

                        if (stat!!.currenttype3 > 0) {
                            val count = if (stat!!.currenttype3 > 99) 99 else stat!!.currenttype3
                            binding.yujingView.laborBadge.text = "$count"
                            binding.yujingView.laborBadge.visibility = View.VISIBLE
                        }
                    }
                }
            })
    }
}
