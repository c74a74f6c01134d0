/*
 * Shows one page-by-page list of tasks filtered by a single state, fetched from one of two
 * endpoints depending on the type argument. newInstance stores state and type in the arguments.
 * onCreateView finds the views, then onActivityCreated registers for events and calls init, which
 * wires the adapter and swipe listeners and loads page 1. Each loadTask cancels the previous
 * request and hands the result to updateListView. updateListView merges the rows, decides whether
 * more pages exist, and after a refresh posts a count event.
 */
package com.nortetec.redhat.ui.fragment

import app.adapter.TaskAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseFragment
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

class MyTaskStateFragment : BaseFragment() {

    private val taskList = ArrayList<Task>()
    private lateinit var adapter: TaskAdapter
    private var type = 0
    private var projectId = 0
    private var state = 0
    private var subscription: Subscription? = null

    private lateinit var refresh: SwipeToLoadLayout
    private lateinit var swipeTarget: RecyclerView

    private fun findView(view: View) {
        refresh = view.findViewById(R.id.refresh)
        swipeTarget = view.findViewById(R.id.swipe_target)
    }

    private fun init() {
        // Missing arguments fall back to 0; type 1 selects getMyCreateTask in loadTask and any
        // other value selects getMyTask.
        type = arguments?.getInt("type", 0) ?: 0
        state = arguments?.getInt("state", 0) ?: 0
        projectId = PreferencesHelper.getInstance().projectId

        adapter = TaskAdapter(requireContext(), taskList)
        adapter.setShowStateSubscript(state == 0)
        swipeTarget.adapter = adapter
        swipeTarget.layoutManager = LinearLayoutManager(requireContext())
        swipeTarget.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // This runs on every scroll step at the bottom, so the checks below keep load-more
                // from starting while it is disabled or while a refresh is running.
                if (!recyclerView.canScrollVertically(1)) {
                    // 滚动到底部
                    if (refresh.isLoadMoreEnabled) {
                        if (!refresh.isRefreshing) {
                            refresh.isLoadingMore = true
                        }
                    }
                }
            }
        })
        refresh.setOnRefreshListener {
            loadTask(true)
        }
        refresh.setOnLoadMoreListener {
            loadTask(false)
        }

        loadTask(true)
    }

    private fun loadTask(shouldRefresh: Boolean) {
        // Cancelling the request still in flight stops a slower, older response from clearing or
        // appending to the list after a newer one.
        unsubscribe(subscription)

        // Pages hold 20 items: with 40 tasks loaded, load-more asks for page (40 / 20) + 1 = 3;
        // this only lines up because load-more stays enabled only while each page came back full.
        val pageIndex = if (shouldRefresh) {
            1
        } else {
            (taskList.size / 20) + 1
        }

        if (type == 1) {
            subscription = ApiManager.getInstance().getMyCreateTask(projectId, pageIndex, state, object : ListDataCallback<Task>() {
                override fun onSuccess(dataSet: List<Task>?) {
                    updateListView(shouldRefresh, dataSet)
                }

                override fun onFailed(error: String?) {
                    // On failure only the spinner stops; the rows and the load-more flag stay as
                    // they were.
                    stopRefresh(refresh)
                }
            })
        } else {
            subscription = ApiManager.getInstance().getMyTask(projectId, pageIndex, state, object : ListDataCallback<Task>() {
                override fun onSuccess(dataSet: List<Task>?) {
                    updateListView(shouldRefresh, dataSet)
                }

                override fun onFailed(error: String?) {
                    stopRefresh(refresh)
                }
            })
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateListView(shouldRefresh: Boolean, dataSet: List<Task>?) {
        stopRefresh(refresh)

        if (shouldRefresh) {
            taskList.clear()
        }

        if (dataSet.isNullOrEmpty()) {
            refresh.isLoadMoreEnabled = false
        } else {
            taskList.addAll(dataSet)

            // A page shorter than 20 ends paging; a final page of exactly 20 keeps load-more on,
            // so one more request returns empty before paging stops.
            refresh.isLoadMoreEnabled = dataSet.size >= 20
        }

        // When no more pages remain, a Task with taskid -1 is appended as a trailing row, so after
        // a refresh taskList is never empty.
        if (!refresh.isLoadMoreEnabled) {
            val empty = Task()
            empty.taskid = -1
            taskList.add(empty)
        }

        adapter.notifyDataSetChanged()

        if (shouldRefresh) {
            val data = HashMap<String, Any>()
            data["type"] = type
            data["state"] = state
            // Index 0 always exists because of the rule above; the count is read from the first
            // row, real or placeholder.
            data["count"] = taskList[0].count

            EventBus.getDefault().post(SystemEvent(22, data))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        EventBus.getDefault().register(this)

        init()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_my_task_state, container, false)

        findView(view)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()

        unsubscribe(subscription)

        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Event type 13 drops all loaded pages and reloads from page 1.
        if (event.type == 13) {
            loadTask(true)
        }
    }

    companion object {
        fun newInstance(state: Int, type: Int): Fragment {
            val fragment = MyTaskStateFragment()
            val arguments = Bundle()
            arguments.putInt("type", type)
            arguments.putInt("state", state)
            fragment.arguments = arguments
            return fragment
        }
    }

}
