/*
 * Searches records of the current project by keyword and shows them in a paged list with
 * pull-to-refresh. It follows the same flow as the other search screen: init routes every trigger
 * to loadData. loadData then requests one page and either replaces or extends taskList, the list
 * the adapter was built on. The binding must be inflated before init. The pending request is
 * handed to unsubscribe on destroy, and one EventBus event type triggers a fresh search.
 */
package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import b3.HetongJiesuanAdapter
import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.HetongJiesuan
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.util.Utils
import h3.DateUtils
import k3.ActivitySearchHetongJiesuanBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

class SearchHetongJiesuanActivity : BaseActivity() {
    private lateinit var binding: ActivitySearchHetongJiesuanBinding
    /**
     * Loaded once in init; each search request carries it.
     */
    private var projectId = 0
    /**
     * Request in flight; replaced on each loadData after the old one is passed to unsubscribe.
     */
    private var taskSubscription: Subscription? = null
    /**
     * Shared with the adapter, so it is only cleared or appended to, never replaced.
     */
    private val taskList = mutableListOf<HetongJiesuan>()
    /**
     * Trimmed text of the last search, used to spot a changed query.
     */
    private var keyword = ""
    private lateinit var adapter: HetongJiesuanAdapter

    private fun hideKeyboard() {
        DateUtils.hideSoftInput(this, binding.searchEdit)
    }

    private fun init() {
        projectId = PreferencesHelper.getInstance().projectId
        adapter = HetongJiesuanAdapter(this, taskList)
        adapter.setOnItemClickedListener { jiesuan -> Utils.openTaskDetail(this, jiesuan.projectid) }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.searchButton.setOnClickListener { loadData(true) }
        // Every editor action is consumed by returning true, but only the search action runs a
        // search.
        binding.searchEdit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                loadData(true)
            }
            true
        }
        binding.refreshLayout.setOnRefreshListener { loadData(true) }
        binding.refreshLayout.setOnLoadMoreListener { loadData(false) }
    }

    private fun loadData(isRefresh: Boolean) {
        val text = binding.searchEdit.text.toString().trim()
        // A changed search text starts again at page 1 even when more was asked for.
        @Suppress("NAME_SHADOWING")
        val isRefresh = isRefresh || text != keyword
        keyword = text
        // An empty query stops the spinner and keeps the current rows.
        if (keyword.isEmpty()) {
            showToast("请输入搜索内容")
            stopRefresh(binding.refreshLayout)
            return
        }

        hideKeyboard()
        unsubscribe(taskSubscription)
        // Pages hold 10 items; a refresh starts again at page 1
        val pageIndex = if (isRefresh) 1 else taskList.size / 10 + 1
        // After 30 items, a load-more requests page 30 / 10 + 1 = 4.
        taskSubscription = ApiManager.getInstance().SearchHetongJiesuan(projectId, pageIndex, keyword, object : ListDataCallback<HetongJiesuan>() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(data: List<HetongJiesuan>?) {
                stopRefresh(binding.refreshLayout)
                // Rows are cleared only once the reply arrives, so the old results stay visible
                // while loading.
                if (isRefresh) {
                    taskList.clear()
                }

                // A null or empty reply turns paging off; after a reload it leaves the list empty.
                if (data.isNullOrEmpty()) {
                    binding.refreshLayout.isLoadMoreEnabled = false
                } else {
                    taskList.addAll(data)
                    // Only a full page of 10 or more keeps load-more on; 4 rows marks the end.
                    binding.refreshLayout.isLoadMoreEnabled = data.size >= 10
                }
                adapter.notifyDataSetChanged()
            }

            // A failed request leaves the rows and load-more as they were; it stops the spinner
            // and shows the message.
            override fun onFailed(strMsg: String?) {
                stopRefresh(binding.refreshLayout)
                showToast(strMsg)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchHetongJiesuanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The pending search is passed to unsubscribe so its callback does not act on a destroyed
        // screen.
        unsubscribe(taskSubscription)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Event type 38 asks this list to reload
        if (event.type == 38) {
            // Treated as a refresh of the current text, restarting at page 1; an empty field only
            // shows the prompt.
            loadData(true)
        }
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightMode(this)
    }
}
