/*
 * Shows a paged list of contract settlement records for the project ID stored in preferences, with
 * status counts and paid and unpaid totals above it, and lets the user filter by state and by
 * creator. init wires the adapters and listeners and then starts the first stats and list
 * requests. loadStat and loadData each cancel their own earlier request before starting a new one,
 * and both callbacks write into the shared binding, with loadData also refilling the shared
 * taskList. EventBus events trigger a full reload or apply a creator chosen in the user picker.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.FilterAdapter
import app.adapter.SettlementAdapter
import app.binding.HetongJiesuanBinding
import app.common.AppUtils
import com.google.android.material.appbar.AppBarLayout
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Filter
import com.nortetec.redhat.data.HetongJiesuan
import com.nortetec.redhat.data.Pojo
import com.nortetec.redhat.data.SelectUser
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

class HetongJiesuanActivity : BaseActivity() {
    private val filterUsers = ArrayList<Filter>()
    /**
     * The first entry uses the same id, 100, as the starting value of filterState, so choosing it
     * puts the state filter back where it began.
     */
    private val filterStates = listOf(Filter("状态", 100),
        Filter("申请中", 0),
        Filter("核算中", 1),
        Filter("付款中", 2),
        Filter("完成", 3))
    private var filterState = 100
    /**
     * A value of 0 means no creator filter; onEvent resets it to 0 when the picker returns an
     * empty user id.
     */
    private var filterUserId = 0

    private lateinit var binding: HetongJiesuanBinding
    private var subscription: Subscription? = null
    private var statSubscription: Subscription? = null
    private var taskSubscription: Subscription? = null
    private val taskList = ArrayList<HetongJiesuan>()
    private var projectId = 0
    /**
     * Backing list for filterAdapter; it is refilled from filterStates each time the state button
     * is tapped.
     */
    private val filters = ArrayList<Filter>()
    private  lateinit var filterAdapter: FilterAdapter
    private lateinit var adapter: SettlementAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HetongJiesuanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        init()

    }

    @SuppressLint("NotifyDataSetChanged")
    private fun init() {
        projectId = PreferencesHelper.getInstance().projectId

        filterAdapter = FilterAdapter(this, filters)
        // Hides the overlay, stores the chosen state and its label, then reloads the list from
        // page 1.
        filterAdapter.setOnItemClickedListener { data ->
            binding.filterList.visibility = View.GONE
            filterState = data.id
            binding.filterState.text = data.name
            loadData(true)


        }
        binding.filterListView.adapter = filterAdapter
        binding.filterListView.layoutManager =  LinearLayoutManager(this)

        adapter = SettlementAdapter(this, taskList)
        adapter.setOnItemClickedListener { item ->
            Utils.openContractSettlementEdit(this, item!!.projectid, 0, 0, 0)
        }
        binding.swipeTarget.adapter = adapter
        binding.swipeTarget.layoutManager = LinearLayoutManager(this)

        // The empty listener makes the wrapper clickable, so taps on the wrapper are handled here
        // and do not run filterList's hide listener.
        binding.filterListWrapper.setOnClickListener {  }
        binding.titleBar.setOnActionClickedListener {
            startActivity(Intent(this, SearchHetongJiesuanActivity::class.java))
        }
        binding.filterList.setOnClickListener {
            it.visibility = View.GONE
        }

        binding.filterStateView.setOnClickListener {
            filters.clear()
            filters.addAll(filterStates)
            filterAdapter.notifyDataSetChanged()
            binding.filterList.visibility = View.VISIBLE

        }
        binding.filterUserView.setOnClickListener {

            // The chosen user comes back through onEvent as a type 30 event; the final argument 6
            // matches the from check there.
            Utils.selectUser(this, null, null, 0, null,
                "创建人筛选", "创建人", null, false, false, true, 6)
        }
        binding.addWuzi.setOnClickListener {
            Utils.openContractSettlementEdit(this,projectId, 0, 0, 0)
        }
        // Pull-to-refresh is enabled only while the app bar is fully expanded, with an offset of
        // 0.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            binding.refresh.isRefreshEnabled = verticalOffset == 0
        })
        binding.refresh.setOnRefreshListener {
            loadStat()
            loadData(true)
        }
        binding.refresh.setOnLoadMoreListener {
            loadData(false)
        }
        loadStat()
        loadData(true)
    }

    private fun loadData(isReset: Boolean) {
        // Cancels any request still running, so a late reply cannot clear or append to the list
        // after a newer request.
        unsubscribe(taskSubscription)
        // Pages hold 10 items. For example, with 20 loaded items, 1 + 20 / 10 requests page 3.
        // Load-more turns off after a short page, so the list size stays a multiple of 10 while
        // paging is possible.
        val curPage = if (isReset) 1 else (1 + taskList.size / 10)
        taskSubscription = ApiManager.getInstance().getHetongJiesuanList(
            projectId,
            curPage,
            filterState,
            filterUserId,
            object : ListDataCallback<HetongJiesuan>() {
                override fun onFailed(message: String?) {
                    stopRefresh(binding.refresh)
                    showToast(message)
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(items: MutableList<HetongJiesuan>?) {
                    stopRefresh(binding.refresh)
                    // Only a reset drops the old rows; a load-more reply is appended.
                    if (isReset) taskList.clear()
                    if (items?.isNotEmpty() == true) {
                        taskList.addAll(items)
                        // A full page of 10 suggests more rows may follow; a shorter page turns
                        // load-more off.
                        binding.refresh.isLoadMoreEnabled = items.size >= 10
                    } else {
                        binding.refresh.isLoadMoreEnabled = false
                    }
                    adapter.notifyDataSetChanged()
                }
            })


    }

    private fun loadStat() {
        unsubscribe(statSubscription)
        statSubscription = ApiManager.getInstance().getHetongJiesuanStat(projectId, object : SingleDataCallback<Pojo>() {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(token: Pojo?) {
                // A null result leaves the previously shown figures in place.
                token?.apply {
                    binding.jiesuanStatLayout.stat1Count.text = "$state0count" + "个"
                    binding.jiesuanStatLayout.stat2Count.text = "$state1count" + "个"
                    binding.jiesuanStatLayout.stat3Count.text = "$state2count" + "个"
                    binding.jiesuanStatLayout.stat4Count.text = "$state3count" + "个"
                    binding.jiesuanStatLayout.stat5Count.text = "￥" + AppUtils.formatDouble(unpaymoneyall)//未付金额
                    binding.jiesuanStatLayout.stat6Count.text = "￥" + AppUtils.formatDouble(paymoneyall)//已付金额
                }
            }
        })
    }


    override fun onDestroy() {
        super.onDestroy()
        // All three requests are cancelled so that no callback touches the binding after the
        // activity is destroyed; the unregister below matches the register in onCreate.
        unsubscribe(subscription)
        unsubscribe(statSubscription)
        unsubscribe(taskSubscription)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Type 38 reloads both the stats and the list from page 1.
        if (event.type == 38) {
            loadStat()
            loadData(true)
        } else if (event.type == 30) {
            // Only selections from the creator picker, tagged 6 in the selectUser call, are
            // handled here.
            if (event.from == 6) {
                val user = event.data as SelectUser
                val userId = user.userId
                // A null or empty id clears the creator filter and restores the default label.
                if (userId == null || userId.isEmpty()) {
                    filterUserId = 0
                    binding.filterUser.setText("创建人")
                } else {
                    filterUserId = userId.toInt()
                    binding.filterUser.setText(user.name)
                }
                loadData(true)
            }
        }
    }

    override fun onResume() {
        // Applied on every resume, so the status bar style returns after other screens change it.
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }
}
