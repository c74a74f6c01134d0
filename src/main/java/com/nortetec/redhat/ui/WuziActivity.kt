/*
 * Shows one project's Wuzi entries as a paged list with pull-to-refresh, a state filter, a creator
 * filter and two summary counts. init wires the adapters and listeners, then runs loadStat and
 * loadData. Changing a filter, or receiving a matching EventBus event, updates filterState or
 * filterUserId and reloads from page one. taskList backs WuziAdapter: a refresh clears it and
 * load-more appends to it. Each request's Subscription is stored so a new call cancels the pending
 * one, and onDestroy cancels them all.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.FilterAdapter
import app.adapter.WuziAdapter
import app.binding.ActivityWuziBinding
import com.google.android.material.appbar.AppBarLayout
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Filter
import com.nortetec.redhat.data.Pojo
import com.nortetec.redhat.data.SelectUser
import com.nortetec.redhat.data.Wuzi
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

class WuziActivity : BaseActivity() {
    /**
     * Read from preferences in init and used for the list request, the stat request and the add
     * button.
     */
    private var projectId = 0
    private var filterUserId = 0
    /**
     * The default matches the id of the first filterStates entry and is sent unchanged as the
     * state parameter of the list request.
     */
    private var filterState = 100
    private var subscription: Subscription? = null
    private var taskSubscription: Subscription? = null
    private var statSubscription: Subscription? = null
    private lateinit var binding: ActivityWuziBinding
    private lateinit var adapter: WuziAdapter
    private lateinit var filterAdapter: FilterAdapter
    /**
     * The same instance is handed to WuziAdapter, so mutating it and then notifying the adapter is
     * how rows change.
     */
    private val taskList: MutableList<Wuzi> = ArrayList()
    /**
     * Backs filterAdapter and is refilled from filterStates each time the state selector is
     * opened.
     */
    private val filters: MutableList<Filter> = ArrayList()
    private val filterUsers: MutableList<Filter> = ArrayList()
    /**
     * Each id is what gets stored in filterState and sent to the server when that entry is picked.
     */
    private val filterStates: List<Filter> = listOf(
            Filter("状态", 100),
            Filter("准备中", 0),
            Filter("验收中", 1),
            Filter("内业核查", 2),
            Filter("已完成", 3),
    )

    @SuppressLint("NotifyDataSetChanged")
    private fun init() {
        projectId = PreferencesHelper.getInstance().projectId
        filterAdapter = FilterAdapter(this, filters)
        // Picking an entry closes the popup, stores its id and label, and reloads from page one.
        filterAdapter.setOnItemClickedListener { filter ->
            binding.filterList.visibility = View.GONE
            filterState = filter.id
            binding.filterState.text = filter.name
            loadData(true)
        }
        binding.filterListView.adapter = filterAdapter
        binding.filterListView.layoutManager = LinearLayoutManager(this)
        adapter = WuziAdapter(this, taskList)
        adapter.setOnItemClickedListener { wuzi ->
            Utils.openWuziDetail(this, wuzi.projectid)
        }

        binding.swipeTarget.adapter = adapter
        binding.swipeTarget.layoutManager = LinearLayoutManager(this)
        // Consume clicks on the wrapper itself
        binding.filterListWrapper.setOnClickListener { }
        binding.titleBar.setOnActionClickedListener { startActivity(Intent(this, SearchWuziActivity::class.java)) }
        // Tapping the dim area hides the popup, while the wrapper's empty listener keeps taps on
        // the list itself from reaching here.
        binding.filterList.setOnClickListener { view -> view.visibility = View.GONE }
        binding.filterStateView.setOnClickListener {
            filters.clear()
            filters.addAll(filterStates)
            filterAdapter.notifyDataSetChanged()
            binding.filterList.visibility = View.VISIBLE
        }
        binding.filterUserView.setOnClickListener {
            // The chosen creator comes back through onEvent, in a SystemEvent of type 30 with from
            // equal to 5.
            Utils.showUserPickerDialog(this, null, null, 0, null, "创建人筛选", "创建人", null, false, false, true, 5)
        }

        binding.addWuzi.setOnClickListener {
            Utils.openWuziDetail(this, projectId)
        }

        // Pull-to-refresh is enabled only while the app bar is fully expanded, at offset 0.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, i -> binding.refresh.setRefreshEnabled(i == 0) })
        binding.refresh.setOnRefreshListener {
            loadStat()
            loadData(true)
        }
        binding.refresh.setOnLoadMoreListener { loadData(false) }

        loadStat()
        loadData(true)
    }

    private fun loadData(needRefresh: Boolean) {
        // Cancelling first means a slower earlier response cannot overwrite or append to the newer
        // result.
        unsubscribe(taskSubscription)
        // Pages hold 10 items each
        var pageNumber = 1
        if (!needRefresh) {
            // The next page follows from the rows already held: with 20 rows, 1 + 20/10 = 3. With
            // 25 rows, integer division also gives 3.
            pageNumber += taskList.size / 10
        }
        taskSubscription = ApiManager.getInstance().getWuziList(
                projectId,
                pageNumber,
                filterState,
                filterUserId,
                object : ListDataCallback<Wuzi>() {
                    override fun onFailed(message: String?) {
                        stopRefresh(binding.refresh)
                        showToast(message)
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    override fun onSuccess(data: List<Wuzi>?) {
                        stopRefresh(binding.refresh)
                        // Clearing happens only on success, so a failed refresh keeps the old rows
                        // on screen.
                        if (needRefresh) {
                            taskList.clear()
                        }
                        if (data == null || data.isEmpty()) {
                            binding.refresh.setLoadMoreEnabled(false)
                        } else {
                            taskList.addAll(data)
                            // A short page marks the end. If 7 rows arrive, 7 < 10 and load-more
                            // is turned off, while exactly 10 rows keeps it on.
                            binding.refresh.setLoadMoreEnabled(data.size >= 10)
                        }
                        adapter.notifyDataSetChanged()
                    }
                }
        )
    }

    private fun loadStat() {
        unsubscribe(statSubscription)
        statSubscription = ApiManager.getInstance().getWuziStat(projectId, object : SingleDataCallback<Pojo?>() {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(data: Pojo?) {
                // A null result leaves the previously shown counts untouched.
                if (data == null) return
                binding.wuziStatLayout.stat1Count.text = data.allcount.toString() + "个"
                binding.wuziStatLayout.stat2Count.text = data.state3count.toString() + "个"
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWuziBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered before init and unregistered in onDestroy, so events are only handled while
        // the activity exists.
        EventBus.getDefault().register(this)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(subscription)
        unsubscribe(statSubscription)
        unsubscribe(taskSubscription)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Type 35 reloads both the counts and the list from page one.
        if (event.type == 35) {
            loadStat()
            loadData(true)
        } else if (event.type == 30) {
            if (event.from == 5) {
                val selectedUsers = event.data as SelectUser
                // A null or empty userId clears the creator filter back to 0 and restores the
                // default label.
                val isEmpty = selectedUsers.userId.isNullOrEmpty()
                if (isEmpty) {
                    filterUserId = 0
                    binding.filterUser.text = "创建人"
                } else {
                    filterUserId = selectedUsers.userId?.toInt() ?: 0
                    binding.filterUser.text = selectedUsers.name
                }
                loadData(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-applied on every resume, not just once in onCreate.
        Utils.setStatusBarLightFullscreen(this)
    }
}
