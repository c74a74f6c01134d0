/*
 * Searches Wuzi records in the stored project by keyword and lists them with pull-to-refresh and
 * load-more, in pages of 10. The search icon, the keyboard search action, pull-down, load-more and
 * a SystemEvent of type 35 all lead into loadData. loadData checks the keyword, releases the prior
 * request and fetches one page. Its callback clears or extends taskList and decides whether more
 * pages may be loaded. Tapping an item opens its detail through Utils.openWuziDetail.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.WuziAdapter
import app.binding.SearchWuziBinding
import app.common.AppUtils
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Wuzi
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

class SearchWuziActivity : BaseActivity() {
    private var keyword: String = ""
    private var projectId = 0
    private val taskList: MutableList<Wuzi> = mutableListOf()
    private lateinit var adapter: WuziAdapter
    private lateinit var binding: SearchWuziBinding
    private var taskSubscription: Subscription? = null
    private fun hidekeyboard() {
        AppUtils.hideKeyboard(this, binding.keywordEdit)
    }

    private fun init() {
        projectId = PreferencesHelper.getInstance().projectId
        adapter = WuziAdapter(this, taskList).also { adapter ->
            adapter.setOnItemClickedListener {
                // Passes the tapped item's own projectid, not the activity's projectId field.
                Utils.openWuziDetail(this, it.projectid)
            }
        }
        binding.swipeTarget.adapter = adapter
        binding.swipeTarget.layoutManager = LinearLayoutManager(this)
        binding.apply {
            searchIcon.setOnClickListener { loadData(true) }
            keywordEdit.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    loadData(true)
                }
                true
            }
            swipeLoadLayout.setOnRefreshListener { loadData(true) }
            swipeLoadLayout.setOnLoadMoreListener { loadData(false) }
        }
    }

    private fun loadData(isRefresh: Boolean) {
        // A load-more continues the submitted search; only a refresh takes the edited text.
        if (isRefresh) keyword = binding.keywordEdit.text.toString().trim()
        // An empty keyword shows a prompt toast and stops the spinner instead of sending a
        // request. This also happens on load-more when no search has been submitted yet.
        if (keyword.isEmpty()) {
            showToast("请输入搜索内容")
            stopRefresh(binding.swipeLoadLayout)
            return
        }
        hidekeyboard()
        // Releases the previous request's subscription before starting a new one.
        unsubscribe(taskSubscription)
        var page = 1;
        if (!isRefresh) {
            // Pages hold 10 items; for example, 30 loaded records give page 4.
            page += taskList.size / 10
        }
        taskSubscription = ApiManager.getInstance().searchWuzi(projectId,page,keyword,object:ListDataCallback<Wuzi>(){
            override fun onFailed(message: String?) {
                stopRefresh(binding.swipeLoadLayout)
                // The server's message is shown as is, and the list keeps the items it already
                // has.
                showToast(message)
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(data: List<Wuzi>?) {
                stopRefresh(binding.swipeLoadLayout)
                if(isRefresh){
                    // A refresh replaces the list, while a load-more appends to it.
                    taskList.clear()
                }
                if(data != null && data.isNotEmpty()){
                    taskList.addAll(data)
                    // A page of at least 10 keeps load-more on, and fewer ends paging.
                    binding.swipeLoadLayout.setLoadMoreEnabled(data.size  >= 10)
                } else{
                    binding.swipeLoadLayout.setLoadMoreEnabled(false)
                }
                adapter.notifyDataSetChanged()
            }

        })
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchWuziBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        init()
    }

    public override fun onDestroy() {
        super.onDestroy()
        unsubscribe(taskSubscription)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Type 35 reruns the search, reading the keyword from the field again because this is a
        // refresh.
        if (event.type == 35) {
            loadData(true)
        }
    }

    public override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }
}
