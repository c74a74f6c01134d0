package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.view.View
import android.widget.LinearLayout
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.CreatorStat
import com.dorvolix.rwg.data.HistoryDate
import com.dorvolix.rwg.data.LingxingJixie
import com.dorvolix.rwg.data.LingxingYonggong
import com.dorvolix.rwg.data.Pojo
import com.dorvolix.rwg.data.QianzhengNoFinish
import com.dorvolix.rwg.data.Work
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.network.SingleDataCallback
import databinding.KanbanBinding
import t9.Subscription

/**
 * Dashboard for one project with three sections (jixie, yonggong, qianzheng). Each section loads a
 * stat, a per-creator stat list and an unfinished list. Each request is kept in its own
 * Subscription field, so asking again cancels the earlier call.
 */
class KanbanActivity : BaseActivity() {
    //最大显示条数
    private val maxShowCount = 5

    private lateinit var binding: KanbanBinding

    /**
     * Sent with every request below. It stays 0 until something assigns it.
     */
    private var projectId = 0

    /**
     * One field per request method. The old subscription is unsubscribed before the new one is
     * stored, so a cancelled call cannot later overwrite the lists or views.
     */
    private var todoHistoryMonthDateSubscription: Subscription? = null
    private var lingxingYonggongHistoryDateSubscription: Subscription? = null
    private var jixieHistoryDateSubscription: Subscription? = null
    private var qianzhengHistoryDateSubscription: Subscription? = null

    private var lingxingJixieStatSubscription: Subscription? = null
    private var lingxingJixieCreatorStatSubscription: Subscription? = null
    private var jixieNoFinishSubscription: Subscription? = null

    private var lingxingYonggongStatSubscription: Subscription? = null
    private var lingxingYonggongCreatorStatSubscription: Subscription? = null
    private var lingxingYonggongNoFinishSubscription: Subscription? = null

    private var qianzhengStatSubscription: Subscription? = null
    private var qianzhengCreatorStatSubscription: Subscription? = null
    private var qianzhengNoFinishSubscription: Subscription? = null

    private var reduceScoreSubscription: Subscription? = null

    /*************************领型数据*************************/
    private val lingxingYonggongHistoryDateList = mutableListOf<HistoryDate>()
    private var yonggongHistoryDate: HistoryDate? = null

    //用工用户数据
    private val yonggongUsers = mutableListOf<CreatorStat>()
    /**
     * Always a prefix of yonggongUsers, holding at most maxShowCount entries, and rebuilt together
     * with it.
     */
    private val yonggongShowUsers = mutableListOf<CreatorStat>()

    //领型模式
    private val yonggongNoFinishs = mutableListOf<LingxingYonggong>()
    private val yonggongShowNoFinishs = mutableListOf<LingxingYonggong>()
    /*************************领型数据*************************/

    /*************************机械数据*************************/
    private var jixieHistoryDate: HistoryDate? = null
    private val jixieHistoryDateList = mutableListOf<HistoryDate>()

    //机械用户数据
    private val jixieUsers = mutableListOf<CreatorStat>()
    private val jixieShowUsers = mutableListOf<CreatorStat>()

    //领型模式
    private val jixieNoFinishs = mutableListOf<LingxingJixie>()
    private val jixieShowNoFinishs = mutableListOf<LingxingJixie>()
    /*************************机械数据*************************/

    private var todoHistoryDate: HistoryDate? = null
    private val todoHistoryDateList = mutableListOf<HistoryDate>()

    /*************************前证数据*************************/
    private var qianzhengHistoryDate: HistoryDate? = null
    private val qianzhengHistoryDateList = mutableListOf<HistoryDate>()
    private val qianzhengUsers = mutableListOf<CreatorStat>()
    private val qianzhengShowUsers = mutableListOf<CreatorStat>()
    //领型模式
    private val qianzhengNoFinishs = mutableListOf<QianzhengNoFinish>()
    private val qianzhengShowNoFinishs = mutableListOf<QianzhengNoFinish>()
    /*************************前证数据*************************/

    private fun getLingxingJixieStat() {
        // Cancelling first means two overlapping calls cannot both start the creator and
        // unfinished follow-up requests.
        unsubscribe(lingxingJixieStatSubscription)
        lingxingJixieStatSubscription = ApiManager.getInstance()
            .getKanbanLingxingJixieStat(projectId, object : SingleDataCallback<Pojo>() {
                // Suppresses the lint check for concatenated or number text passed to setText.
                @SuppressLint("SetTextI18n")
                override fun onSuccess(data: Pojo?) {
                    // With null data, nothing updates and neither follow-up request is sent. The
                    // creator stat and unfinished list load only after this stat arrives.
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
                            // The first element is taken as the selected date.
                            todoHistoryDate = it[0]
                            // The list is appended to and is not cleared first.
                            todoHistoryDateList.addAll(it)
                        }
                    }
                }

            })
    }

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

    private fun getLingxingYonggongCreatorStat() {
        unsubscribe(lingxingYonggongCreatorStatSubscription)
        lingxingYonggongCreatorStatSubscription = ApiManager.getInstance()
            .getKanbanLingxingYonggongCreatorStat(
                projectId,
                object : ListDataCallback<CreatorStat>() {
                    override fun onSuccess(data: MutableList<CreatorStat>?) {
                        // Both lists are cleared before the null check, so a null or empty reply
                        // leaves no old rows behind and the section is hidden.
                        yonggongUsers.clear()
                        yonggongShowUsers.clear()
                        if (!data.isNullOrEmpty()) {
                            binding.yonggongView.userLayout.visibility = View.VISIBLE
                            yonggongUsers.addAll(data)
                            // The end index is the smaller of size and maxShowCount, so subList
                            // never goes past the end. Size 8 gives indices 0 to 5, and size 3
                            // gives 0 to 3. addAll copies the element references into the show
                            // list.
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

    private fun getLingxingYonggongHistoryDate() {
        unsubscribe(lingxingYonggongHistoryDateSubscription)
        lingxingYonggongHistoryDateSubscription =
            ApiManager.getInstance().getLingxingYonggongHistoryDate(
                projectId,
                object : ListDataCallback<HistoryDate>() {
                    override fun onSuccess(data: MutableList<HistoryDate>?) {
                        data?.let {
                            if (it.isNotEmpty()) {
                                // The selected date and its view are set before the history list
                                // is requested. An empty reply changes nothing.
                                yonggongHistoryDate = it[0]
                                updateYonggongHistoryDate()

                                lingxingYonggongHistoryDateList.addAll(it)
                                // Runs only after yonggongHistoryDate and the date list are
                                // filled.
                                getHistoryLingxingYonggongList()
                            }
                        }
                    }
                }
            )
    }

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

                            // data and it are the same list here.
                            jixieHistoryDateList.addAll(data)

                            // Runs only after jixieHistoryDate and the date list are filled.
                            getHistoryLingxingJixieList()
                        }
                    }
                }
            }
        )
    }

    private fun getNoFinishLingxingYonggongList() {
        unsubscribe(lingxingYonggongNoFinishSubscription)
        lingxingYonggongNoFinishSubscription = ApiManager.getInstance()
            .getNoFinishLingxingYonggongList(
                projectId, object : ListDataCallback<LingxingYonggong>() {
                    override fun onSuccess(data: MutableList<LingxingYonggong>?) {
                        // Same clear-then-fill rule as the creator lists. A null or empty reply
                        // hides noFinishLayout.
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

    private fun getNoFinishLingxingJixieList() {
        unsubscribe(jixieNoFinishSubscription)
        jixieNoFinishSubscription = ApiManager.getInstance().getNoFinishLingxingJixieList(
            projectId, object : ListDataCallback<LingxingJixie>() {
                override fun onSuccess(data: MutableList<LingxingJixie>?) {
                    // Both jixie unfinished lists are emptied even when the reply is null, and the
                    // layout is then hidden.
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
     * Requested only from the jixie stat callback, after that stat succeeds.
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

    private fun getQianzhengStat() {
        unsubscribe(qianzhengStatSubscription)
        qianzhengStatSubscription = ApiManager.getInstance()
            .getKanbanQianzhengStat(projectId, object : SingleDataCallback<Pojo>() {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(data: Pojo?) {
                    // Same chain as the other stats: the creator stat and unfinished list are
                    // requested only when data is non-null.
                    data?.let {
                        updateQianzhengStat(it)
                        getQianzhengCreatorStat()
                        getNoFinishQianzhengList()
                    }
                }
            })


    }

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

    private fun getQianzhengHistoryDate() {
        unsubscribe(qianzhengHistoryDateSubscription)
        qianzhengHistoryDateSubscription =
            ApiManager.getInstance().getQianzhengHistoryDate(
                projectId,
                object : ListDataCallback<HistoryDate>() {
                    override fun onSuccess(data: MutableList<HistoryDate>?) {
                        data?.let {
                            if (it.isNotEmpty()) {
                                // The first element becomes the selected date. The history list is
                                // requested after the view shows that date.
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
     * startDate and endDate are passed to the API as given. A new call cancels any pending one, so
     * only the latest range fills the list.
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
                        // Null and empty are treated alike. Old rows in badWorkList are not
                        // removed here, only hidden with the layout.
                        if (data.isNullOrEmpty()) {
                            binding.scoreView.badWorkLayout.visibility = View.GONE
                        } else {
                            binding.scoreView.badWorkLayout.visibility = View.VISIBLE

                            //删除之前的view
                            binding.scoreView.badWorkList.removeAllViews()

                            //添加view
                            data.forEachIndexed { index, work ->
                                val badWorkList: LinearLayout = binding.scoreView.badWorkList
                                // index is the item's position in data, from 0 to size - 1.
                                addWorkItem(badWorkList, work, index)
                            }
                        }
                    }
                }
            )

    }

}
