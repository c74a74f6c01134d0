/*
 * Shows one page-by-page list of tasks for a single state value in a RecyclerView, with
 * pull-to-refresh and load-more driven by a SwipeToLoadLayout. The views are bound in
 * onCreateView, and onActivityCreated then registers on the EventBus and calls init, which wires
 * the adapter and listeners and starts the first load. Each loadTask cancels the previous request,
 * asks the ApiManager for a page, and on success fills the shared taskList and refreshes the
 * adapter. A fresh load also posts event 21 carrying the state and a count. Events 2, 3 and 13
 * switch the rang value or force a reload.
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

class CurrentTaskStateFragment : BaseFragment() {


    /**
     * Read from the "state" argument in init; sent with every request and echoed back in event 21.
     */
    private var state: Int = 0

    /**
     * The one request in flight; loadTask and onDestroyView cancel it, so a stale reply cannot
     * overwrite a newer one.
     */
    private var subscription: Subscription? = null

    /**
     * Only ever 1 or 2, set by events 2 and 3 and sent as a request parameter.
     */
    private var rang: Int = 1

    /**
     * The adapter holds this same list, so it is changed in place and then followed by
     * notifyDataSetChanged.
     */
    private val taskList: MutableList<Task> = ArrayList()

    private var projectId:Int = 0

    private lateinit var adapter: TaskAdapter

    private lateinit var swipeTarget: RecyclerView
    private lateinit var refresh: SwipeToLoadLayout


    /**
     * Must run before init, which uses both views.
     */
    private fun findView(root: View) {
        refresh = root.findViewById(R.id.refresh)
        swipeTarget = root.findViewById(R.id.swipe_target)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Paired with unregister in onDestroyView.
        EventBus.getDefault().register(this)

        init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_task_state, container, false)

        findView(root)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        unsubscribe(subscription)
        EventBus.getDefault().unregister(this)
    }

    private fun init() {
        arguments?.let {
            state = it.getInt("state", 0)
        }

        projectId = PreferencesHelper.getInstance().projectId

        adapter = TaskAdapter(requireContext(), taskList)
        adapter.setCurrentTask(true)
        swipeTarget.adapter = adapter

        swipeTarget.layoutManager = LinearLayoutManager(requireContext())
        // Once the list cannot scroll further down, starts load-more, but only while more pages
        // are expected and no refresh is running.
        swipeTarget.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (!recyclerView.canScrollVertically(1)) {
                    if (refresh.isLoadMoreEnabled) {
                        if (!refresh.isRefreshing) {
                            refresh.setLoadingMore(true)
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

    private fun loadTask(fromStart: Boolean) {
        unsubscribe(subscription)

        // Pages hold 20 items, so the next page comes from the loaded count: with 40 tasks, 1 + 40
        // / 20 = 3.
        val page: Int = if (fromStart) {
            1
        } else {
            1 + taskList.size / 20
        }
        subscription = ApiManager.getInstance().getDangqiTask(projectId, page, rang, state, object : ListDataCallback<Task>() {
            override fun onFailed(message: String?) {
                stopRefresh(refresh)

            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(list: List<Task>?) {
                stopRefresh(refresh)
                // The list is cleared only once new data arrives, so a failed refresh keeps the
                // old rows.
                if (fromStart) {
                    taskList.clear()
                }
                if (list?.isNotEmpty() == true) {
                    taskList.addAll(list)
                    // A page with fewer than 20 items is taken as the last one, which turns
                    // load-more off.
                    refresh.isLoadMoreEnabled = list.size >= 20
                } else {
                    refresh.isLoadMoreEnabled = false
                }

                // A placeholder task with id -1 marks the end of the list
                if (!refresh.isLoadMoreEnabled) {
                    val task = Task()
                    task.taskid = -1
                    taskList.add(task)
                }
                adapter.notifyDataSetChanged()

                // taskList[0] always exists here: either the reply was non-empty or the
                // placeholder was just added.
                if (fromStart) {
                    val data: MutableMap<String, Any> = HashMap()
                    data["state"] = state
                    data["count"] = taskList[0].count
                    EventBus.getDefault().post(SystemEvent(21, data))
                }
            }
        })

    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        val type = event.type
        // A rang change triggers a reload only when the value actually changes; event 13 always
        // reloads.
        if (type == 2) {
            if (rang != 1) {
                rang = 1
                loadTask(true)
            }

        } else if (type == 3) {
            if (rang != 2) {
                rang = 2
                loadTask(true)
            }

        } else if (type == 13){
            loadTask(true)
        }
    }


    companion object {
        /**
         * The state is passed through the arguments Bundle, and init reads it back.
         */
        fun newInstance(state: Int): Fragment {
            val fragment = CurrentTaskStateFragment()
            val bundle = Bundle()
            bundle.putInt("state", state)
            fragment.arguments = bundle
            return fragment
        }
    }
}
