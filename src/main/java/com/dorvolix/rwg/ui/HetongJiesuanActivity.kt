/*
 * Shows one project's settlement records as a paged, refreshable list, with a panel of per-state
 * counts and money totals above it. The project id comes from PreferencesHelper; loadData and
 * loadStat both use it, along with the chosen state and creator filters. Picking a state from the
 * drop-down list, a creator returned through an EventBus SystemEvent, pull-to-refresh, load-more
 * and event type 38 all run through loadData, and most of them reload the stats too. The activity
 * must register with EventBus in onCreate before the user picker can report back, and it drops
 * pending requests and unregisters in onDestroy.
 */
package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.Filter
import com.dorvolix.rwg.data.HetongJiesuan
import com.dorvolix.rwg.data.Pojo
import com.dorvolix.rwg.data.SelectUser
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.util.Utils
import com.google.android.material.appbar.AppBarLayout
import util.DateUtils
import adapter.FilterAdapter
import adapter.HetongJiesuanAdapter
import databinding.HetongJiesuanBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

class HetongJiesuanActivity : BaseActivity() {
    private lateinit var binding: HetongJiesuanBinding
    private lateinit var adapter: HetongJiesuanAdapter
    private lateinit var filterAdapter: FilterAdapter
    private var projectId = 0
    private var filterUserId = 0
    private val filterUsers: MutableList<Filter> = ArrayList()
    /**
     * Choices shown in the state drop-down. Each id is sent to the server as filterState, and the
     * first entry's id matches the initial value below.
     */
    private val filterStates: List<Filter> = listOf(
        Filter("状态", 100),
        Filter("申请中", 0),
        Filter("核算中", 1),
        Filter("付款中", 2),
        Filter("完成", 3)
    )
    /**
     * Starts at the id of the first filterStates entry, so the first load uses that entry's
     * filter.
     */
    private var filterState = 100
    private val taskList: MutableList<HetongJiesuan> = ArrayList()
    private val filters: MutableList<Filter> = ArrayList()
    private var subscription: Subscription? = null
    private var statSubscription: Subscription? = null
    private var taskSubscription: Subscription? = null
    /**
     * Wires adapters and listeners, then starts the first stats and list requests.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun init() {
        projectId = PreferencesHelper.getInstance().projectId
        filterAdapter = FilterAdapter(this, filters)
        // Choosing a state hides the drop-down, shows the chosen name in the header and reloads
        // from page one.
        filterAdapter.setOnItemClickedListener { filter ->
            binding.filterList.visibility = View.GONE
            filterState = filter.id
            binding.filterState.text = filter.name
            loadData(true)
        }
        binding.filterListView.adapter = filterAdapter
        binding.filterListView.layoutManager = LinearLayoutManager(this)
        adapter = HetongJiesuanAdapter(this, taskList)
        adapter.setOnItemClickedListener({ jiesuan -> Utils.openProjectDetail(this, jiesuan.projectid) })
        binding.swipeTarget.adapter = adapter
        binding.swipeTarget.layoutManager = LinearLayoutManager(this)
        // The empty listener makes the wrapper consume taps, so they are not handled as taps on
        // the views behind it.
        binding.filterListWrapper.setOnClickListener {  }
        binding.titleBar.setOnActionClickedListener {
            //搜索
            startActivity(Intent(this, SearchHetongJiesuanActivity::class.java))
        }
        // Tapping the drop-down's own area closes it without changing the filter.
        binding.filterList.setOnClickListener { view -> view.visibility = View.GONE }
        // The shared filters list is refilled each time it opens, so the adapter always shows the
        // state choices.
        binding.filterStateView.setOnClickListener {
            filters.clear()
            filters.addAll(filterStates)
            filterAdapter.notifyDataSetChanged()
            binding.filterList.visibility = View.VISIBLE
        }
        // The picked creator comes back later as a SystemEvent of type 30, handled in onEvent.
        binding.filterUserView.setOnClickListener {
            Utils.openUserSelect(
                this, null, null, 0,
                null, "创建人筛选", "创建人",
                null, false, false, true
            )
        }
        binding.addWuzi.setOnClickListener {
            Utils.openProjectDetail(this, projectId)
        }
        // Pull-to-refresh works only while the app bar is fully expanded, when the offset is 0;
        // otherwise a list scroll could start a refresh.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, i -> binding.refresh.setRefreshEnabled(i == 0) })
        binding.refresh.setOnRefreshListener {
            loadStat()
            loadData(true)
        }
        // Load-more passes false, so the next page is appended.
        binding.refresh.setOnLoadMoreListener { loadData(false) }
        loadStat()
        loadData(true)
    }

    /**
     * Fetches one page of records with the current filters. With clear set it starts at page one
     * and replaces the list, otherwise it appends the next page.
     */
    private fun loadData(clear: Boolean) {
        // Cancels any request still in flight, so an older response cannot clear or append after a
        // newer filter is chosen.
        unsubscribe(taskSubscription)
        // Pages are taken as 10 rows each: with 20 rows loaded, 20 / 10 + 1 gives page 3.
        val page = if (clear) 1 else taskList.size / 10 + 1
        taskSubscription = ApiManager.getInstance()
            .getHetongJiesuanList(
                projectId,
                page,
                filterState,
                filterUserId,
                object : ListDataCallback<HetongJiesuan>() {
                    override fun onFailed(message: String?) {
                        stopRefresh(binding.refresh)
                        showToast(message)
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    override fun onSuccess(list: List<HetongJiesuan>?) {
                        stopRefresh(binding.refresh)
                        // The list is cleared only when the response arrives, so the old rows stay
                        // visible until then.
                        if (clear) taskList.clear()
                        if (list != null && list.isNotEmpty()) {
                            taskList.addAll(list)
                            // A full page of 10 or more suggests more pages exist. A short or
                            // empty page turns load-more off.
                            binding.refresh.setLoadMoreEnabled(list.size >= 10)
                        } else {
                            binding.refresh.setLoadMoreEnabled(false)
                        }
                        adapter.notifyDataSetChanged()
                    }
                })
    }

    private fun loadStat() {
        unsubscribe(statSubscription)
        // Fills six stat cells: four state counts with a 个 suffix and two money totals.
        statSubscription = ApiManager.getInstance().getHetongJiesuanStat(projectId, object : SingleDataCallback<Pojo?>() {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(t: Pojo?) {
                if (t != null) {
                    binding.jiesuanStatLayout.stat1Count.text = t.state0count.toString() + "个"
                    binding.jiesuanStatLayout.stat2Count.text = t.state1count.toString() + "个"
                    binding.jiesuanStatLayout.stat3Count.text = t.state2count.toString() + "个"
                    binding.jiesuanStatLayout.stat4Count.text = t.state3count.toString() + "个"
                    // A null result leaves the earlier numbers on screen.
                    binding.jiesuanStatLayout.stat5Count.text = "￥" + DateUtils.formatMoney(t.unpaymoneyall)
                    binding.jiesuanStatLayout.stat6Count.text = "￥" + DateUtils.formatMoney(t.paymoneyall)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HetongJiesuanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registration has to come before init, which can open the user picker that replies
        // through EventBus.
        EventBus.getDefault().register(this)
        init()
    }

    /**
     * The stats and list requests are cancelled so their callbacks do not touch the binding after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(subscription)
        unsubscribe(statSubscription)
        unsubscribe(taskSubscription)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Type 38 reloads both the stats and the list from page one.
        if (event.type == 38) {
            loadStat()
            loadData(true)
        } else if (event.type == 30) {
            // A type-30 event is cast straight to SelectUser, so any other payload type would
            // throw here.
            val user = event.data as SelectUser
            // A null or empty userId clears the creator filter: the id goes back to 0 and the
            // label back to 创建人.
            if (user.userId.isNullOrEmpty()) {
                filterUserId = 0
                binding.filterUser.text = "创建人"
            } else {
                // userId is a string and must parse as an integer, or toInt throws.
                filterUserId = user.userId!!.toInt()
                binding.filterUser.text = user.name
            }
            loadData(true)
        }
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightMode(this)
    }
}
