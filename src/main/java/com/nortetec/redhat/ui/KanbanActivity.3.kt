package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.view.View
import app.binding.KanbanBinding
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.CreatorStat
import com.nortetec.redhat.data.HistoryDate
import com.nortetec.redhat.data.HistoryLingxingYonggong
import com.nortetec.redhat.data.HistoryQianzheng
import com.nortetec.redhat.data.LingxingYonggong
import com.nortetec.redhat.data.Pojo
import com.nortetec.redhat.data.QianzhengNoFinish
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.TodoHistoryDetail
import com.nortetec.redhat.data.User
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import t9.Subscription

class KanbanActivity:BaseActivity() {

    private val maxShowCount: Int

    lateinit var binding: KanbanBinding

    private var projectId = 0

    private var keyTaskSubscription: Subscription? = null

    private var jinduHistoryWeekDateSubscription: Subscription? = null
    private var jinduHistoryMonthDateSubscription: Subscription? = null
    private var jinduHistoryDate: HistoryDate? = null
    private val jinduHistoryWeekDateList = mutableListOf<HistoryDate>()
    private val jinduHistoryMonthDateList = mutableListOf<HistoryDate>()

    private var todoHistoryDate: HistoryDate? = null

    private var historyTodoSubscription: Subscription? = null
    private val todoUsers = mutableListOf<User>()
    private val todoShowUsers = mutableListOf<User>()

    private var yonggongHistoryDate: HistoryDate? = null

    private var lingxingYonggongCreatorStatSubscription: Subscription? = null
    private var lingxingYonggongHistoryDateSubscription: Subscription? = null
    private var historyLingxingYonggongSubscription: Subscription? = null
    private val lingxingYonggongHistoryDateList = mutableListOf<HistoryDate>()
    private val yonggongUsers = mutableListOf<CreatorStat>()
    private val yonggongShowUsers = mutableListOf<CreatorStat>()
    private val yonggongNoFinishs = mutableListOf<LingxingYonggong>()
    private val yonggongShowNoFinishs = mutableListOf<LingxingYonggong>()

    private var qianzhengHistoryDate: HistoryDate? = null

    private var historyQianzhengSubscription: Subscription? = null
    private val qianzhengUsers = mutableListOf<CreatorStat>()
    private val qianzhengShowUsers = mutableListOf<CreatorStat>()
    private val qianzhengNoFinishs = mutableListOf<QianzhengNoFinish>()
    private val qianzhengShowNoFinishs = mutableListOf<QianzhengNoFinish>()

    private var jixieHistoryDate: HistoryDate? = null
    private var jixieHistoryDateSubscription: Subscription? = null
    private var lingxingJixieStatSubscription: Subscription? = null
    private var lingxingJixieCreatorStatSubscription: Subscription? = null
    private val jixieHistoryDateList = mutableListOf<HistoryDate>()
    private val jixieUsers = mutableListOf<CreatorStat>()
    private val jixieShowUsers = mutableListOf<CreatorStat>()

    private var yonggongFilterList: ArrayList<LingxingYonggong>? = null
    private var qianzhengFilterList: ArrayList<Task>? = null

    /**
     * Cancels any earlier request first, so a slow response for a previously selected date cannot
     * land after this one and overwrite it. If yonggongHistoryDate is null, the old request is
     * still cancelled but no new one is made, so the views keep their current content.
     */
    private fun getHistoryLingxingYonggongList() {
        unsubscribe(historyLingxingYonggongSubscription)
        yonggongHistoryDate?.let {
            historyLingxingYonggongSubscription = ApiManager.getInstance()
                .getHistoryLingxingYonggong(
                    it.statoddemployreportid,
                    object : SingleDataCallback<HistoryLingxingYonggong?>() {
                        override fun onSuccess(mData: HistoryLingxingYonggong?) {
                            // All four lists are cleared before refilling. Without this, entries
                            // from the previously selected date would pile up alongside the new
                            // ones.
                            yonggongUsers.clear()
                            yonggongShowUsers.clear()
                            yonggongNoFinishs.clear()
                            yonggongShowNoFinishs.clear()
                            // A null body means the chosen date has no report. The stat is reset
                            // to empty and both containers are hidden rather than left showing the
                            // previous date's rows.
                            if (mData == null) {
                                updateYonggongStat(isEmpty = true)
                                binding.lingxingYonggongStatView.userContainer.visibility = View.GONE
                                binding.lingxingYonggongStatView.noFinishContainer.visibility =
                                    View.GONE
                            } else {
                                // Stored as returned, even when null, so a later filter works on
                                // this date's rows and not on an earlier date's.
                                yonggongFilterList = mData.listinfo
                                updateYonggongStat(mData.statinfo)
                                mData.applyinfo.let { list ->
                                    if (!list.isNullOrEmpty()) {
                                        binding.lingxingYonggongStatView.userContainer.visibility =
                                            View.VISIBLE
                                        // The full list is kept in yonggongUsers while
                                        // yonggongShowUsers gets only the first maxShowCount
                                        // entries. With 12 entries and maxShowCount 5, the show
                                        // list holds 5. subList is only a view of list, but addAll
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
                                        binding.lingxingYonggongStatView.userContainer.visibility =
                                            View.GONE
                                    }
                                }
                                // Same full list and capped show list split as applyinfo, but for
                                // the unfinished entries in their own container.
                                mData.nofinishlist.let { list ->
                                    if (!list.isNullOrEmpty()) {
                                        binding.lingxingYonggongStatView.noFinishContainer.visibility =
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
                                        binding.lingxingYonggongStatView.noFinishContainer.visibility =
                                            View.GONE
                                    }
                                }
                            }
                        }

                    })
        }
    }

    private fun getHistoryQianzhengList() {
        // Same cancel, clear and refill sequence as the yonggong history, keyed by
        // statvisareportid.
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
                            if (mData == null) {
                                updateQianzhengStat(isEmpty = true)
                                binding.qianzhengStatView.userContainer.visibility = View.GONE
                                binding.qianzhengStatView.noFinishContainer.visibility = View.GONE
                            } else {
                                // Holds this date's listinfo, or null, replacing whatever an
                                // earlier date left behind.
                                qianzhengFilterList = mData.listinfo
                                updateQianzhengStat(mData.statinfo)
                                mData.applyinfo.let { list ->
                                    if (!list.isNullOrEmpty()) {
                                        binding.qianzhengStatView.userContainer.visibility =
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
                                        binding.qianzhengStatView.userContainer.visibility =
                                            View.GONE
                                    }
                                }
                                mData.nofinishlist.let { list ->
                                    if (!list.isNullOrEmpty()) {
                                        binding.qianzhengStatView.noFinishContainer.visibility =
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
                                        binding.qianzhengStatView.noFinishContainer.visibility =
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
                            // An empty list is treated like a null one: the empty view is shown in
                            // place of the list.
                            if (mData?.groupbyuseridinfo != null && mData.groupbyuseridinfo!!.isNotEmpty()) {
                                binding.todoView.emptyView.visibility = View.GONE
                                binding.todoView.listView.visibility = View.VISIBLE
                                todoUsers.addAll(mData.groupbyuseridinfo!!)
                                todoShowUsers.addAll(
                                    if (mData.groupbyuseridinfo!!.size > maxShowCount) mData.groupbyuseridinfo!!.subList(
                                        0,
                                        maxShowCount
                                    ) else mData.groupbyuseridinfo!!
                                )
                                updateTodoUserView()
                            } else {
                                binding.todoView.emptyView.visibility = View.VISIBLE
                                binding.todoView.listView.visibility = View.GONE
                            }
                        }

                    }
                )
        }
    }

    /**
     * The 1 passed below selects month dates, and getJinduHistoryWeekDate passes 0 for week dates.
     */
    private fun getJinduHistoryMonthDate() {
        unsubscribe(jinduHistoryMonthDateSubscription)

        jinduHistoryMonthDateSubscription = ApiManager.getInstance().getKanbanTaskHistoryDate(
            projectId,
            1,
            object : ListDataCallback<HistoryDate>() {
                override fun onSuccess(mData: List<HistoryDate>?) {
                    mData?.let {
                        if (it.isNotEmpty()) {
                            // The first returned date becomes the selected one and is displayed
                            // before its history is requested. An empty or null response changes
                            // nothing, so any earlier selection stays.
                            jinduHistoryDate = mData[0]
                            updateJinduHistoryDate()

                            // Appended without clearing, so the list only holds each date once if
                            // this runs a single time.
                            jinduHistoryMonthDateList.addAll(it)
                            getHistoryJinduList()
                        }
                    }
                }
            }
        )

    }

    /**
     * Unlike the month dates, week dates only fill the list. No date is selected and no history is
     * loaded here.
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
                            jinduHistoryWeekDateList.addAll(it)
                        }
                    }
                }
            }
        )
    }

    private fun getKeyTaskList(taskId: Int) {
        unsubscribe(keyTaskSubscription)
        // The callback receives taskId together with this activity, so the response can be matched
        // to the task that asked for it.
        keyTaskSubscription = ApiManager.getInstance().getKeyTaskList(
            projectId,
            KeyTaskListCallback(taskId, this)
        )
    }

    private fun getLingxingJixieCreatorStat() {
        unsubscribe(lingxingJixieCreatorStatSubscription)
        lingxingJixieCreatorStatSubscription = ApiManager.getInstance().getKanbanLingxingJixieCreatorStat(
            projectId,
            object : ListDataCallback<CreatorStat>() {
                override fun onSuccess(mData: List<CreatorStat>?) {
                    // Cleared before the null and empty check, so a failed or empty result leaves
                    // no stale users behind the hidden container.
                    jixieUsers.clear()
                    jixieShowUsers.clear()
                    if (mData != null && mData.isNotEmpty()) {
                        binding.lingxingJixieStatView.userContainer.visibility = View.VISIBLE
                        jixieUsers.addAll(mData)
                        jixieShowUsers.addAll(
                            if (mData.size > maxShowCount) mData.subList(0, maxShowCount) else mData
                        )
                        updateJixieUserView()
                    } else {
                        binding.lingxingJixieStatView.userContainer.visibility = View.GONE
                    }
                }

            }
        )
    }

    private fun getLingxingJixieHistoryDate() {
        unsubscribe(jixieHistoryDateSubscription)
        jixieHistoryDateSubscription =
            ApiManager.getInstance().getLingxingJixieHistoryDate(projectId,
                object : ListDataCallback<HistoryDate>() {
                    override fun onSuccess(mData: List<HistoryDate>?) {
                        mData?.let {
                            if (it.isNotEmpty()) {
                                // The first date is selected and shown before its history is
                                // fetched. An empty response keeps the current selection.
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

    private fun getLingxingJixieStat() {
        unsubscribe(lingxingJixieStatSubscription)
        lingxingJixieStatSubscription = ApiManager.getInstance().getKanbanLingxingJixieStat(
            projectId,
            object : SingleDataCallback<Pojo?>() {
                // Suppresses the lint warning about building display text without string
                // resources.
                @SuppressLint("SetTextI18n")
                override fun onSuccess(mData: Pojo?) {
                    // The creator stats and the unfinished list are requested only after a
                    // non-null stat arrives. A null stat leaves all three parts of the machinery
                    // view untouched.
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
     * This writes to the same yonggongUsers and yonggongShowUsers as
     * getHistoryLingxingYonggongList. Whichever response arrives last decides what the user
     * container shows.
     */
    private fun getLingxingYonggongCreatorStat() {
        unsubscribe(lingxingYonggongCreatorStatSubscription)
        lingxingYonggongCreatorStatSubscription = ApiManager.getInstance().getKanbanLingxingYonggongCreatorStat(
            projectId,
            object : ListDataCallback<CreatorStat>() {
                override fun onSuccess(mData: List<CreatorStat>?) {
                    // Cleared up front so an empty or null result hides the container with no
                    // leftover entries.
                    yonggongUsers.clear()
                    yonggongShowUsers.clear()
                    if (mData != null && mData.isNotEmpty()) {
                        binding.lingxingYonggongStatView.userContainer.visibility = View.VISIBLE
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
                        binding.lingxingYonggongStatView.userContainer.visibility = View.GONE
                    }
                }

            }
        )
    }

    private fun getLingxingYonggongHistoryDate() {
        unsubscribe(lingxingYonggongHistoryDateSubscription)
        lingxingYonggongHistoryDateSubscription = ApiManager.getInstance().getLingxingYonggongHistoryDate(
                projectId,
                object : ListDataCallback<HistoryDate>() {
                    override fun onSuccess(mData: List<HistoryDate>?) {
                        mData?.let {
                            if (it.isNotEmpty()) {
                                // Must be assigned before getHistoryLingxingYonggongList runs,
                                // because that method reads yonggongHistoryDate to pick the report
                                // id and does nothing while it is null.
                                yonggongHistoryDate = mData[0]
                                updateYonggongHistoryDate()
                                // Appended without clearing, so a repeated call leaves earlier
                                // dates in the list.
                                lingxingYonggongHistoryDateList.addAll(mData)
                                getHistoryLingxingYonggongList()
                            }
                        }

                    }

                }
            )
    }

}
