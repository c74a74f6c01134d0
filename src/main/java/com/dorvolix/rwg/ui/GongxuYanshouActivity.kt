/*
 * Shows a paged list of process inspection records for the stored project, with a stat header and
 * filters by state and creator. init wires the adapters and listeners, then calls loadStat and
 * loadData. Each of these keeps its request's Subscription, so a new call cancels the one still
 * pending and onDestroy cancels them all. filterState and filterUserId are shared state that every
 * loadData call sends to ApiManager. EventBus events trigger reloads: type 40 reloads the stat and
 * the list, and type 30 applies a creator selection.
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
import com.dorvolix.rwg.data.GongxuYanshou
import com.dorvolix.rwg.data.Pojo
import com.dorvolix.rwg.data.SelectUser
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.helper.DatabaseHelper
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.util.Utils
import com.google.android.material.appbar.AppBarLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription
import adapter.GongxuYanshouAdapter
import adapter.FilterAdapter
import databinding.GongxuYanshouActivityBinding

/**
 * 工序验收
 */
class GongxuYanshouActivity : BaseActivity() {
    private lateinit var binding: GongxuYanshouActivityBinding
    private var projectId = 0
    private var user: User? = null

    @SuppressLint("NotifyDataSetChanged")
    private fun init() {
        // projectId is set here before the first loadStat and loadData calls, because both send it
        // to ApiManager.
        projectId = PreferencesHelper.getInstance().projectId
        user = DatabaseHelper.getInstance().findUser()

        filterAdapter = FilterAdapter(this, filters)
        // Picking a state hides the panel, stores the Filter id as filterState, shows its name and
        // reloads from page 1.
        filterAdapter.setOnItemClickedListener {
            binding.filterPanel.visibility = View.GONE
            filterState = it.id
            binding.filterStateText.text = it.name
            loadData(true)
        }
        binding.filterList.adapter = filterAdapter
        binding.filterList.layoutManager = LinearLayoutManager(this)

        adapter = GongxuYanshouAdapter(this, taskList)
        adapter.setOnItemClickedListener { yanshou ->
            Utils.openInspectionDetail(this, yanshou.projectid, yanshou.processinspectionid)
        }
        binding.taskRecycler.adapter = adapter
        binding.taskRecycler.layoutManager = LinearLayoutManager(this)

        // A click listener makes the mask clickable, so it consumes taps instead of passing them
        // to the views beneath.
        binding.maskView.setOnClickListener { }
        binding.searchBar.setOnActionClickedListener {
            startActivity(Intent(this, SearchGongxuYanshouActivity::class.java))
        }
        binding.filterPanel.setOnClickListener { it.visibility = View.GONE }
        binding.filterButton.setOnClickListener {
            // The visible list is rebuilt from filterStates each time the panel opens.
            filters.clear()
            filters.addAll(filterStates)
            filterAdapter.notifyDataSetChanged()
            binding.filterPanel.visibility = View.VISIBLE
        }
        binding.creatorButton.setOnClickListener {
            Utils.showCreatorPicker(this, title = "创建人筛选", allText = "创建人",
                singleSelect = false, showAll = true);
        }
        binding.menuButton.setOnClickListener {
            Utils.openProjectMenu(this, projectId)
        }
        // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0), so the
        // pull gesture does not compete with collapsing the bar.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, offset ->
            binding.refreshLayout.setRefreshEnabled(offset == 0)
        })
        binding.refreshLayout.setOnRefreshListener {
            loadStat()
            loadData(true)
        }
        binding.refreshLayout.setOnLoadMoreListener { loadData(false) }
        // The menu button stays in its layout state unless the user's role is above 10.
        if (user?.role!! > 10)
            binding.menuButton.visibility = View.VISIBLE
        loadStat()
        loadData(true)
    }

    private var subscription: Subscription? = null
    private var filterUserId = 0
    private val filterUsers = mutableListOf<Filter>()
    /**
     * The default filterState of 100 matches the first entry, whose name is the column label.
     */
    private val filterStates = listOf(
        Filter("状态", 100), Filter("验收准备中", 0),
        Filter("验收中", 1), Filter("完成", 3), Filter("不合格", -1)
    )
    private var filterState = 100
    private val taskList = mutableListOf<GongxuYanshou>()
    private lateinit var adapter: GongxuYanshouAdapter
    private lateinit var filterAdapter: FilterAdapter
    private val filters = mutableListOf<Filter>()
    private var taskSubscription: Subscription? = null
    private fun loadData(isRefresh: Boolean) {
        // Cancelling the pending request first keeps a slower, older response from adding its page
        // to the list.
        unsubscribe(taskSubscription)
        // Pages hold 10 items, so the next page comes from the loaded count; for example, 20
        // loaded items gives 1 + 20 / 10 = page 3.
        val page = if (isRefresh) 1 else 1 + taskList.size / 10
        taskSubscription = ApiManager.getInstance().getGongxuYanshouList(projectId, page, filterState, filterUserId, object : ListDataCallback<GongxuYanshou>() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(data: List<GongxuYanshou?>?) {
                stopRefresh(binding.refreshLayout)
                // The list is cleared only on success, so a failed refresh keeps the old rows on
                // screen.
                if (isRefresh) taskList.clear()
                if (data != null && data.isNotEmpty()) {
                    taskList.addAll(data as List<GongxuYanshou>)
                    // A full page of 10 or more may mean more items exist; a short or empty page
                    // turns load-more off.
                    binding.refreshLayout.setLoadMoreEnabled(data.size >= 10)
                } else {
                    binding.refreshLayout.setLoadMoreEnabled(false)
                }

                adapter.notifyDataSetChanged()
            }

            override fun onFailed(message: String?) {
                // On failure the refresh indicator still stops, and the message is shown as a
                // toast.
                stopRefresh(binding.refreshLayout)
                showToast(message)
            }
        })
    }

    private var statSubscription: Subscription? = null
    private fun loadStat() {
        unsubscribe(statSubscription)
        statSubscription = ApiManager.getInstance().getGongxuYanshouStat(projectId, object : SingleDataCallback<Pojo>() {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(data: Pojo?) {
                if (data != null) {
                    // Only state3count and state1count are shown. If the data is null, the
                    // previous values remain.
                    binding.statLayout.state3Text.text = "${data.state3count}个"
                    binding.statLayout.state1Text.text = "${data.state1count}个"
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GongxuYanshouActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registration here is paired with unregister in onDestroy, so onEvent receives events
        // only while the activity lives.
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
        when (event.type) {
            40 -> {
                loadStat()
                loadData(true)
            }

            30 -> {
                // An empty or null userId resets to all creators: filterUserId becomes 0 and the
                // label returns to its default.
                val selectUser = event.data as SelectUser
                if (selectUser.userId.isNullOrEmpty()) {
                    binding.creatorText.text = "创建人"
                    filterUserId = 0
                } else {
                    // userId is parsed as a number, so "25" becomes filter 25.
                    filterUserId = selectUser.userId?.toInt() ?: 0
                    binding.creatorText.text = selectUser.name
                }
                loadData(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, which reapplies the light status bar style each time the
        // screen returns.
        Utils.setStatusBarLightMode(this)
    }
}
