/*
 * Searches tasks in the stored project by keyword and shows the results page by page in a
 * pull-to-refresh list. Tapping search or the keyboard's search action sets the keyword and calls
 * loadTask(true). Pulling down reloads page one, and reaching the bottom of the list starts
 * load-more, which asks for the next page of 20. Each request releases the previous subscription,
 * and its callback rewrites taskList and the load-more switch before notifying the adapter. A
 * SystemEvent of type 13 from EventBus reruns the current keyword from page one.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.TaskAdapter
import app.binding.SearchTaskBinding
import app.common.AppUtils
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

class SearchTaskActivity : BaseActivity() {

    private var keyword: String = ""
    private var context: SearchTaskActivity? = null
    private val taskList: MutableList<Task> = ArrayList()
    private var adapter: TaskAdapter? = null
    private var subscription: Subscription? = null
    private var projectId = 0
    private lateinit var binding: SearchTaskBinding
    private fun hideKeyboard() {
        AppUtils.hideKeyboard(this, binding.editKeyword)
    }

    private fun init() {
        Utils.setStatusBarHeight(binding.statusBarHeight)
        projectId = PreferencesHelper.getInstance().projectId
        adapter = TaskAdapter(this, taskList).also { it.setShowStateSubscript(true) }
        binding.swipeTarget.adapter = adapter
        binding.swipeTarget.layoutManager = LinearLayoutManager(this)
        // When the list cannot scroll further down, load-more is enabled and no refresh is
        // running, the layout is put into its loading-more state by hand.
        binding.swipeTarget.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!recyclerView.canScrollVertically(1)) {
                    if (binding.refresh.isLoadMoreEnabled) {
                        if (!binding.refresh.isRefreshing) {
                            binding.refresh.setLoadingMore(true)
                        }
                    }
                }
            }
        })
        binding.run {
            cancel.setOnClickListener {
                hideKeyboard()
                finish()
            }
            search.setOnClickListener { search() }
            editKeyword.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search()
                }
                // Returns true for every editor action, so the action is consumed even when it is
                // not search.
                true
            }
            refresh.setOnRefreshListener {
                hideKeyboard()
                // keyword changes only in search(), so pulling down with nothing submitted just
                // stops the spinner without sending a request.
                if (keyword.isEmpty()) {
                    stopRefresh(refresh)
                } else {
                    loadTask(true)
                }
            }
            refresh.setOnLoadMoreListener {
                hideKeyboard()
                if (keyword.isEmpty()) {
                    stopRefresh(refresh)
                } else {
                    loadTask(false)
                }
            }
        }
    }

    private fun loadTask(isRefresh: Boolean) {
        // The previous request's subscription is released before a new one is started, so only the
        // latest request is held.
        unsubscribe(subscription)
        var page = 1
        if (!isRefresh) {
            // Pages hold 20 items, so the next page is one past the full pages already loaded; for
            // example, 40 tasks give page 3. The end marker counts in taskList.size, but it is
            // added only when load-more is off.
            page += taskList.size / 20
        }
        subscription = ApiManager.getInstance().searchTask(projectId,page,keyword,object:ListDataCallback<Task>(){
            override fun onFailed(message: String?) {
                stopRefresh(binding.refresh)
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(data: List<Task>?) {
                stopRefresh(binding.refresh)
                // A refresh replaces the list, while a load-more appends to it.
                if(isRefresh){
                    taskList.clear()
                }
                if(data != null && data.isNotEmpty()){
                    taskList.addAll(data)
                    // A page of 20 or more keeps load-more on, and a shorter page ends paging.
                    binding.refresh.setLoadMoreEnabled(data.size  >= 20)
                } else{
                    binding.refresh.setLoadMoreEnabled(false)
                }
                // A task with id -1 marks the end of the list
                if(!binding.refresh.isLoadMoreEnabled){
                    // The marker goes after any real results, so a search that returns nothing
                    // shows only the marker.
                    val task = Task()
                    task.taskid = -1;
                    taskList.add(task)
                }
                adapter!!.notifyDataSetChanged()
            }

        })
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun search() {
        hideKeyboard()
        // The trimmed text is stored as keyword, and refresh and load-more reuse it instead of
        // reading the field again.
        keyword = binding.editKeyword.text.toString().trim()
        // An empty keyword clears the shown results without sending a request.
        if (keyword.isEmpty()) {
            taskList.clear()
            adapter!!.notifyDataSetChanged()
            return
        }
        loadTask(true)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= SearchTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        context = this
        init()
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Releases the pending request and the EventBus registration when the activity is
        // destroyed.
        unsubscribe(subscription)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Type 13 reloads from page one with the stored keyword, not with the text now in the
        // field.
        if (event.type == 13) {
            loadTask(true)
        }
    }

    public override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }
}
