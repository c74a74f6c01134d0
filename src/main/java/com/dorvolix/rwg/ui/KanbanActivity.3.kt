package com.dorvolix.rwg.ui

import android.view.View
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.CreatorStat
import com.dorvolix.rwg.data.HistoryDate
import com.dorvolix.rwg.data.HistoryLingxingJixie
import com.dorvolix.rwg.data.HistoryLingxingYonggong
import com.dorvolix.rwg.data.HistoryQianzheng
import com.dorvolix.rwg.data.LingxingJixie
import com.dorvolix.rwg.data.LingxingYonggong
import com.dorvolix.rwg.data.QianzhengNoFinish
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.data.TodoHistoryDetail
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.network.SingleDataCallback
import databinding.KanbanBinding
import t9.Subscription

class KanbanActivity : BaseActivity() {
    lateinit var binding: KanbanBinding

    // Upper bound on how many entries each list shows; assigned in the class initializer
    private val maxShowCount: Int
    private var projectId: Int = 0

    private val jinduHistoryWeekDateList: MutableList<HistoryDate> = ArrayList()
    private val jinduHistoryMonthDateList: MutableList<HistoryDate> = ArrayList()
    private val todoUsers: MutableList<User> = ArrayList()
    private val todoShowUsers: MutableList<User> = ArrayList()
    private val yonggongUsers: MutableList<CreatorStat> = ArrayList()
    private val yonggongShowUsers: MutableList<CreatorStat> = ArrayList()
    private val yonggongNoFinishs: MutableList<LingxingYonggong> = ArrayList()
    private val yonggongShowNoFinishs: MutableList<LingxingYonggong> = ArrayList()
    private val jixieUsers: MutableList<CreatorStat> = ArrayList()
    private val jixieShowUsers: MutableList<CreatorStat> = ArrayList()
    private val jixieNoFinishs: MutableList<LingxingJixie> = ArrayList()
    private val jixieShowNoFinishs: MutableList<LingxingJixie> = ArrayList()
    private val qianzhengUsers: MutableList<CreatorStat> = ArrayList()
    private val qianzhengShowUsers: MutableList<CreatorStat> = ArrayList()
    private val qianzhengNoFinishs: MutableList<QianzhengNoFinish> = ArrayList()
    private val qianzhengShowNoFinishs: MutableList<QianzhengNoFinish> = ArrayList()

    private var keyTaskSubscription: Subscription? = null

    private fun getKeyTaskList(task_id: Int) {
        // Any earlier request's subscription goes to unsubscribe before the stored handle is
        // replaced, so the field always refers to the latest request.
        unsubscribe(keyTaskSubscription)
        // The request takes only projectId. task_id goes to the callback, not to the server call.
        keyTaskSubscription = ApiManager.getInstance().getKeyTaskList(projectId, KeyTaskCallback(task_id, this))
    }

    private var jinduHistoryDate: HistoryDate? = null

    private var jinduHistoryWeekDateSubscription: Subscription? = null

    private var jinduHistoryMonthDateSubscription: Subscription? = null

    private fun getJinduHistoryWeekDate() {
        unsubscribe(jinduHistoryWeekDateSubscription)
        // Type 0 fills the week list and type 1 fills the month list.
        jinduHistoryWeekDateSubscription = ApiManager.getInstance().getKanbanTaskHistoryDate(projectId, 0, object : ListDataCallback<HistoryDate>() {
            override fun onSuccess(t: List<HistoryDate>?) {
                // Results are appended without clearing, so each call adds to whatever earlier
                // calls loaded. A null or empty response leaves the list unchanged.
                if (!t.isNullOrEmpty()) {
                    jinduHistoryWeekDateList.addAll(t)
                }
            }
        })
    }

    private fun getJinduHistoryMonthDate() {
        unsubscribe(jinduHistoryMonthDateSubscription)
        jinduHistoryMonthDateSubscription = ApiManager.getInstance().getKanbanTaskHistoryDate(projectId, 1, object : ListDataCallback<HistoryDate>() {
            override fun onSuccess(t: List<HistoryDate>?) {
                if (!t.isNullOrEmpty()) {
                    // The first month entry becomes the selected date. It must be set before
                    // updateJinduHistoryDate and getHistoryJinduList run, since both come after
                    // it. On a null or empty response, nothing is selected and no history is
                    // requested.
                    jinduHistoryDate = t[0]
                    updateJinduHistoryDate()
                    jinduHistoryMonthDateList.addAll(t)
                    getHistoryJinduList()
                }
            }
        })
    }

    private var todoHistoryDate: HistoryDate? = null

    private var historyTodoSubscription: Subscription? = null

    private fun getHistoryTodoList() {
        unsubscribe(historyTodoSubscription)
        // With no date selected, no request is sent, but any earlier request has already been
        // passed to unsubscribe.
        todoHistoryDate?.let {
            historyTodoSubscription = ApiManager.getInstance().getKanbanTodoHistoryDetail(it.stattodolistid, object : SingleDataCallback<TodoHistoryDetail>() {
                override fun onSuccess(t: TodoHistoryDetail?) {
                    // Both lists are cleared on every response, including an empty one, so stale
                    // users never remain.
                    todoUsers.clear()
                    todoShowUsers.clear()
                    val list = t?.groupbyuseridinfo
                    if (!list.isNullOrEmpty()) {
                        // Exactly one of binding.o.l and binding.o.m is visible, depending on
                        // whether any users came back.
                        binding.o.l.visibility = View.GONE
                        binding.o.m.visibility = View.VISIBLE
                        todoUsers.addAll(list)
                        todoShowUsers.addAll(if (list.size > maxShowCount) list.subList(0, maxShowCount) else list)
                        updateTodoUserView()
                    } else {
                        binding.o.l.visibility = View.VISIBLE
                        binding.o.m.visibility = View.GONE
                    }
                }
            })
        }
    }

    /**
     * 工时看板数据
     */

    private var yonggongHistoryDate: HistoryDate? = null

    private var yonggongFilterList: ArrayList<LingxingYonggong>? = null

    private var historyLingxingYonggongSubscription: Subscription? = null

    private fun getHistoryLingxingYonggongList() {
        unsubscribe(historyLingxingYonggongSubscription)
        yonggongHistoryDate?.let {
            historyLingxingYonggongSubscription = ApiManager.getInstance().getHistoryLingxingYonggong(it.statoddemployreportid, object : SingleDataCallback<HistoryLingxingYonggong>() {
                override fun onSuccess(t: HistoryLingxingYonggong?) {
                    yonggongUsers.clear()
                    yonggongShowUsers.clear()
                    yonggongNoFinishs.clear()
                    yonggongShowNoFinishs.clear()
                    // A null response resets the stats and hides both sections, after the four
                    // lists above were already emptied.
                    if (t == null) {
                        updateYonggongStat(isClear = true)
                        binding.i.F.visibility = View.GONE
                        binding.i.C.visibility = View.GONE
                    } else {
                        // The response's list is stored by reference, not copied.
                        yonggongFilterList = t.listinfo
                        updateYonggongStat(t.statinfo)
                        if (!t.applyinfo.isNullOrEmpty()) {
                            binding.i.F.visibility = View.VISIBLE
                            // The !! is needed because the isNullOrEmpty check above does not
                            // smart-cast this property. The check guarantees it is non-null here.
                            val list = t.applyinfo!!
                            yonggongUsers.addAll(list)
                            // The full list stays in yonggongUsers, and only the first
                            // maxShowCount entries are shown.
                            yonggongShowUsers.addAll(if (list.size > maxShowCount) list.subList(0, maxShowCount) else list)
                            updateYonggongUserView()
                        } else {
                            binding.i.F.visibility = View.GONE
                        }
                        if (!t.nofinishlist.isNullOrEmpty()) {
                            binding.i.C.visibility = View.VISIBLE
                            val list = t.nofinishlist!!
                            yonggongNoFinishs.addAll(list)
                            // Same truncation as the users list, applied independently, so each
                            // section can hold up to maxShowCount entries.
                            yonggongShowNoFinishs.addAll(if (list.size > maxShowCount) list.subList(0, maxShowCount) else list)
                            updateYonggongNoFinishView()
                        } else {
                            binding.i.C.visibility = View.GONE
                        }
                    }
                }
            })
        }
    }

    /**
     * 机械看板数据
     */

    private var jixieHistoryDate: HistoryDate? = null

    /**
     * Holds the last non-null response's list. A null response does not reset it.
     */
    private var jixieFilterList: ArrayList<LingxingJixie>? = null

    private var historyJixieSubscription: Subscription? = null

    private fun getHistoryLingxingJixieList() {
        unsubscribe(historyJixieSubscription)
        jixieHistoryDate?.let {
            // This follows the same clear, reset-on-null and truncate steps as the labour-hour
            // board, using binding.h.q for users and binding.h.n for unfinished entries.
            historyJixieSubscription = ApiManager.getInstance().getHistoryLingxingJixie(it.statoddmachinereportid, object : SingleDataCallback<HistoryLingxingJixie>() {
                override fun onSuccess(t: HistoryLingxingJixie?) {
                    jixieUsers.clear()
                    jixieShowUsers.clear()
                    jixieNoFinishs.clear()
                    jixieShowNoFinishs.clear()
                    if (t == null) {
                        updateJixieStat(isClear = true)
                        binding.h.q.visibility = View.GONE
                        binding.h.n.visibility = View.GONE
                    } else {
                        jixieFilterList = t.listinfo
                        updateJixieStat(t.statinfo)
                        if (!t.applyinfo.isNullOrEmpty()) {
                            binding.h.q.visibility = View.VISIBLE
                            // The !! relies on the isNullOrEmpty check just above.
                            val list = t.applyinfo!!
                            jixieUsers.addAll(list)
                            jixieShowUsers.addAll(if (list.size > maxShowCount) list.subList(0, maxShowCount) else list)
                            updateJixieUserView()
                        } else {
                            binding.h.q.visibility = View.GONE
                        }
                        if (!t.nofinishlist.isNullOrEmpty()) {
                            binding.h.n.visibility = View.VISIBLE
                            val list = t.nofinishlist!!
                            jixieNoFinishs.addAll(list)
                            jixieShowNoFinishs.addAll(if (list.size > maxShowCount) list.subList(0, maxShowCount) else list)
                            updateJixieNoFinishView()
                        } else {
                            binding.h.n.visibility = View.GONE
                        }
                    }
                }
            })
        }
    }

    /**
     * 签证看板数据
     */

    private var qianzhengHistoryDate: HistoryDate? = null

    /**
     * Holds the last non-null response's list. A null response does not reset it.
     */
    private var qianzhengFilterList: ArrayList<Task>? = null

    private var historyQianzhengSubscription: Subscription? = null

    private fun getHistoryQianzhengList() {
        unsubscribe(historyQianzhengSubscription)

        qianzhengHistoryDate?.let {
            // This follows the same clear, reset-on-null and truncate steps as the other boards,
            // using binding.j.n for users and binding.j.k for unfinished entries.
            historyQianzhengSubscription = ApiManager.getInstance().getHistoryQianzheng(it.statvisareportid, object : SingleDataCallback<HistoryQianzheng>() {
                override fun onSuccess(t: HistoryQianzheng?) {
                    qianzhengUsers.clear()
                    qianzhengShowUsers.clear()
                    qianzhengNoFinishs.clear()
                    qianzhengShowNoFinishs.clear()
                    if (t == null) {
                        updateQianzhengStat(isClear = true)
                        binding.j.n.visibility = View.GONE
                        binding.j.k.visibility = View.GONE
                    } else {
                        qianzhengFilterList = t.listinfo
                        updateQianzhengStat(t.statinfo)
                        if (!t.applyinfo.isNullOrEmpty()) {
                            binding.j.n.visibility = View.VISIBLE
                            // The !! relies on the isNullOrEmpty check just above.
                            val list = t.applyinfo!!
                            qianzhengUsers.addAll(list)
                            qianzhengShowUsers.addAll(if (list.size > maxShowCount) list.subList(0, maxShowCount) else list)
                            updateQianzhengUserView()
                        } else {
                            binding.j.n.visibility = View.GONE
                        }
                        if (!t.nofinishlist.isNullOrEmpty()) {
                            binding.j.k.visibility = View.VISIBLE
                            val list = t.nofinishlist!!
                            qianzhengNoFinishs.addAll(list)
                            qianzhengShowNoFinishs.addAll(if (list.size > maxShowCount) list.subList(0, maxShowCount) else list)
                            updateQianzhengNoFinishView()
                        } else {
                            binding.j.k.visibility = View.GONE
                        }
                    }
                }
            })
        }
    }

}
