/*
 * Shows a paged list of GongxuYanshou records for the project id held in preferences, under a
 * header of three state counts. init wires the adapters and listeners, then starts loadStat and
 * loadData; pull-to-refresh, load-more, filter choices and bus events run them again. Each kind of
 * request keeps its own Subscription field, which is cancelled before a new request of that kind
 * starts and again in onDestroy. The creator filter comes back as a SystemEvent of type 30 whose
 * from is 7, the same value passed to the dialog, and type 40 reloads both the counts and the
 * list.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.appbar.AppBarLayout
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Filter
import com.nortetec.redhat.data.GongxuYanshou
import com.nortetec.redhat.data.Pojo
import com.nortetec.redhat.data.SelectUser
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils

import app.adapter.FilterAdapter
import app.adapter.InspectionAdapter

import app.binding.GongxuAcceptanceBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import rx.Subscription

class GongxuYanshouActivity : BaseActivity() {
    private lateinit var binding: GongxuAcceptanceBinding
    private lateinit var filterAdapter: FilterAdapter
    private lateinit var adapter: InspectionAdapter
    private var subscription: Subscription? = null
    private var statSubscription: Subscription? = null
    private var taskSubscription: Subscription? = null
    /**
     * Options for the state dropdown. Each id is sent as the state argument of the list request,
     * and filterState starts at 100, the id of the first entry.
     */
    private val filterStates = listOf(
        Filter("状态", 100),
        Filter("验收准备中", 0),
        Filter("验收中", 1),
        Filter("完成", 3),
        Filter("不合格", -1))
    private var filterState = 100
    private val taskList = mutableListOf<GongxuYanshou>()
    private val filters = mutableListOf<Filter>()
    /**
     * Zero means no creator filter. onEvent resets it to zero when the selected user has an empty
     * id.
     */
    private var filterUserId = 0
    private var projectId = 0
    private var user : User? = null

    @SuppressLint("NotifyDataSetChanged")
    private fun init() {
        projectId = PreferencesHelper.getInstance().projectId
        user = DatabaseHelper.getInstance().user
        filterAdapter = FilterAdapter(this, filters)
        // Picking a state hides the dropdown, shows its label and reloads from page 1.
        filterAdapter.setOnItemClickedListener {
            binding.filterList.visibility = View.GONE
            filterState = it.id
            binding.filterState.text = it.name
            loadData(true)
        }
        binding.filterListView.adapter = filterAdapter
        binding.filterListView.layoutManager = LinearLayoutManager(this)
        adapter = InspectionAdapter(this, taskList)
        adapter.setOnItemClickedListener {
            // Opens with the clicked record's own projectid, while the add button uses the
            // activity's projectId.
            Utils.openCounterpartAcceptance(this, it.projectid, 0, 0, 0, 0)
        }
        binding.swipeTarget.adapter = adapter
        binding.swipeTarget.layoutManager = LinearLayoutManager(this)
        // consumes clicks on the wrapper itself
        binding.filterListWrapper.setOnClickListener {  }
        binding.titleBar.setOnActionClickedListener {
            startActivity(Intent(this, SearchGongxuYanshouActivity :: class.java))
        }
        binding.filterList.setOnClickListener { it.visibility = View.GONE }
        binding.filterStateView.setOnClickListener {
            // The dropdown is refilled from filterStates each time it opens.
            filters.clear()
            filters.addAll(filterStates)
            filterAdapter.notifyDataSetChanged()
            binding.filterList.visibility = View.VISIBLE
        }
        binding.filterUserView.setOnClickListener {
            Utils.showCreatorFilterDialog(
                this,
                title = "创建人筛选",
                emptyName = "创建人",
                multiSelect = false,
                showEmpty = true,
                from = 7
            )
        }
        binding.addWuzi.setOnClickListener {
            Utils.openCounterpartAcceptance(this, projectId, 0, 0, 0, 0)
        }
        // Pull-to-refresh is enabled only when the offset is 0, that is, when the app bar is fully
        // expanded. A pull made while it is collapsed therefore cannot start a refresh.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { layout, i ->
            binding.refresh.isRefreshEnabled = i == 0
        })
        binding.refresh.setOnRefreshListener {
            loadStat()
            loadData(true)
        }
        binding.refresh.setOnLoadMoreListener { loadData(false) }
        // The add button is made visible only for roles above 10. For other roles it keeps the
        // visibility set in the layout.
        if (user?.role!! > 10) {
            binding.addWuzi.visibility = View.VISIBLE
        }

        loadStat()
        loadData(true)
    }

    private fun loadData(initial: Boolean) {
        unsubscribe(taskSubscription)
        // The page is derived from the rows already loaded, assuming pages of 10. With 20 rows the
        // next page is 20/10+1 = 3, and with 25 rows it is also 3.
        taskSubscription = ApiManager.getInstance().getGongxuYanshouList(
            projectId,
            if (initial) 1 else taskList.size / 10 + 1,
            filterState,
            filterUserId,
            object : ListDataCallback<GongxuYanshou>() {
                override fun onSuccess(data: MutableList<GongxuYanshou>?) {
                    stopRefresh(binding.refresh)
                    // The list is cleared only when a response arrives, so the old rows stay on
                    // screen while a reload is in flight.
                    if (initial) {
                        taskList.clear()
                    }

                    if (data.isNullOrEmpty()) {
                        binding.refresh.isLoadMoreEnabled = false
                    } else {
                        taskList.addAll(data)
                        // A full page of 10 or more rows leaves load-more on. A shorter or empty
                        // page turns it off until the next initial load.
                        binding.refresh.isLoadMoreEnabled = data.size >= 10
                    }

                    adapter.notifyDataSetChanged()
                }

                // On failure the current rows are kept and only the message is shown.
                override fun onFailed(message: String?) {
                    stopRefresh(binding.refresh)
                    showToast(message)
                }
            })
    }

    private fun loadStat() {
        unsubscribe(statSubscription)
        statSubscription = ApiManager.getInstance().getGongxuYanshouStat(
            projectId,
            object : SingleDataCallback<Pojo?>() {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(data: Pojo?) {
                    // A null result leaves the previous counts on screen.
                    data ?: return
                    // The three slots show states 3, 1 and 0, in that order.
                    binding.gongxuStatLayout.stat1Count.text = "${data.state3count}个"
                    binding.gongxuStatLayout.stat2Count.text = "${data.state1count}个"
                    binding.gongxuStatLayout.stat3Count.text = "${data.state0count}个"
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GongxuAcceptanceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registering before init ensures that events posted after the first requests start are
        // still received here.
        EventBus.getDefault().register(this)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // All pending requests are released here, so their callbacks do not try to update a
        // destroyed view.
        unsubscribe(subscription)
        unsubscribe(statSubscription)
        unsubscribe(taskSubscription)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        when (event.type) {
            40 -> {
                loadStat()
                loadData(true)
            }
            30 -> {
                if (event.from == 7) {
                    // The check on from 7 limits this branch to the creator dialog this screen
                    // opens, whose event data is cast to SelectUser. An empty id means the empty
                    // option was chosen and clears the filter.
                    val user = event.data as SelectUser
                    val userId = user.userId
                    if (userId.isNullOrEmpty()) {
                        filterUserId = 0
                        binding.filterUser.text = "创建人"
                    } else {
                        filterUserId = userId.toInt()
                        binding.filterUser.text = user.name
                    }
                    loadData(true)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The status bar style is applied again on every resume.
        Utils.setStatusBarLightFullscreen(this)
    }
}
