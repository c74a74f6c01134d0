/*
 * Searches records of the current project by a typed keyword and shows the results in a paged list
 * with pull-to-refresh. init connects the search button, the keyboard search action,
 * pull-to-refresh and load-more to loadData. loadData fetches one page through ApiManager, then
 * either replaces or extends taskList, the same list the adapter reads. onCreate must inflate the
 * binding before init runs, and the pending request is handed to unsubscribe on destroy. An
 * EventBus event of one type also starts a fresh search.
 */
package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import b3.GongxuYanshouAdapter
import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.GongxuYanshou
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.helper.DatabaseHelper
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.util.Utils
import h3.DateUtils
import k3.ActivitySearchGongxuYanshouBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

class SearchGongxuYanshouActivity : BaseActivity() {
    private lateinit var binding: ActivitySearchGongxuYanshouBinding
    private var user: User? = null
    /**
     * Read once in init from preferences; every search is scoped to this project.
     */
    private var projectId = 0
    /**
     * Request in flight; each loadData passes the previous one to unsubscribe before starting
     * another.
     */
    private var taskSubscription: Subscription? = null
    /**
     * The adapter is built on this same list, so it is changed in place and never reassigned.
     */
    private val taskList = mutableListOf<GongxuYanshou>()
    /**
     * Last searched text, trimmed; loadData compares against it to tell a new query from a page
     * request.
     */
    private var keyword = ""
    private lateinit var adapter: GongxuYanshouAdapter

    private fun hidekeyboard() {
        DateUtils.hideSoftInput(this, binding.searchEdit)
    }

    private fun init() {
        projectId = PreferencesHelper.getInstance().projectId
        user = DatabaseHelper.getInstance().findUser()
        adapter = GongxuYanshouAdapter(this, taskList)
        adapter.setOnItemClickedListener { yanshou -> Utils.openTaskDetail(this, yanshou.projectid) }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.searchButton.setOnClickListener { loadData(true) }
        // Returns true for every action, so the field consumes them all, but only the search
        // action starts a search.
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
        // Compared before keyword is overwritten, so a load-more after editing the text is treated
        // as a new search.
        val queryChanged = binding.searchEdit.text.toString().trim() != keyword
        keyword = binding.searchEdit.text.toString().trim()
        val reload = isRefresh || queryChanged
        // Stopping the refresh here keeps the layout from staying in its loading state; the list
        // is left unchanged.
        if (keyword.isEmpty()) {
            showToast("请输入搜索内容")
            stopRefresh(binding.refreshLayout)
            return
        }

        hidekeyboard()
        unsubscribe(taskSubscription)
        // Pages hold 10 items; a refresh or a changed query starts again at page 1
        val pageIndex = if (reload) 1 else taskList.size / 10 + 1
        // With 20 items loaded, a load-more asks for page 20 / 10 + 1 = 3.
        taskSubscription = ApiManager.getInstance().searchGongxuYanshou(projectId, pageIndex, keyword, object : ListDataCallback<GongxuYanshou>() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(data: List<GongxuYanshou>?) {
                stopRefresh(binding.refreshLayout)
                // Clearing inside the callback keeps the old rows visible until the new page
                // arrives.
                if (reload) {
                    taskList.clear()
                }

                // A null or empty page ends paging; after a reload the list is then empty.
                if (data.isNullOrEmpty()) {
                    binding.refreshLayout.isLoadMoreEnabled = false
                } else {
                    taskList.addAll(data)
                    // A page shorter than 10 is taken as the last one, so 7 rows turns load-more
                    // off.
                    binding.refreshLayout.isLoadMoreEnabled = data.size >= 10
                }
                adapter.notifyDataSetChanged()
            }

            // On failure the list and the load-more state are kept; only the spinner stops and the
            // message is shown.
            override fun onFailed(strMsg: String?) {
                stopRefresh(binding.refreshLayout)
                showToast(strMsg)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySearchGongxuYanshouBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unsubscribing here keeps a late response from reaching the list after the screen is
        // gone.
        unsubscribe(taskSubscription)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Event type 40 asks this list to reload
        if (event.type == 40) {
            // Runs as a refresh with whatever text is in the field; if the field is empty, only
            // the prompt is shown.
            loadData(true)
        }
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightMode(this)
    }
}
