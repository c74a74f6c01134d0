/*
 * Shows a paged list of tasks for one state value taken from the fragment arguments. Tasks are
 * fetched with getDangqiTask using the stored project id, the page number, the current rang and
 * that state. Refresh and load-more both go through loadTask, which fills taskList and notifies
 * the adapter. After each successful refresh it posts a SystemEvent of type 21 that carries the
 * state and a count. The fragment registers with the default EventBus in onActivityCreated and
 * unregisters in onDestroyView. Events of type 2 and 3 switch rang to 1 or 2, and type 13 forces a
 * reload.
 */
package com.dorvolix.rwg.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.TaskListAdapter
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.base.ui.BaseFragment
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

class CurrentTaskStateFragment : BaseFragment() {

    private lateinit var refresh: SwipeToLoadLayout
    private lateinit var swipeTarget: RecyclerView

    private var state: Int = 0
    /**
     * Starts at 1; only events of type 2 and 3 change it, to 1 or 2.
     */
    private var rang: Int = 1
    private var subscription: Subscription? = null

    private lateinit var adapter: TaskListAdapter
    private val taskList: MutableList<Task> = arrayListOf()
    private var projectId: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_task_state, container, false)
        findView(view)
        return view
    }

    private fun findView(view: View) {
        refresh = view.findViewById(R.id.refresh)
        swipeTarget = view.findViewById(R.id.swipe_target)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.getDefault().register(this)
        init()
    }

    private fun init() {
        // With no arguments or no "state" key, state falls back to 0.
        state = arguments?.getInt("state", 0) ?: 0
        projectId = PreferencesHelper.getInstance().getProjectId()

        adapter = TaskListAdapter(requireContext(), taskList).apply {
            setHeaderVisible(true)
        }
        swipeTarget.adapter = adapter
        swipeTarget.layoutManager = LinearLayoutManager(requireContext())

        refresh.setOnRefreshListener { loadTask(true) }
        refresh.setOnLoadMoreListener { loadTask(false) }

        loadTask(true)
    }

    private fun loadTask(isRefresh: Boolean) {
        unsubscribe(subscription)

        // Assumes pages of 10 tasks, so 10 loaded tasks request page 2, and 15 do as well.
        val page = if (isRefresh) 1 else taskList.size / 10 + 1
        subscription = ApiManager.getInstance().getDangqiTask(projectId, page, rang, state, object : ListDataCallback<Task> {
            override fun onFailed(message: String?) {
                stopRefresh(refresh)
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(list: MutableList<Task>?) {
                stopRefresh(refresh)

                // The list is cleared only after a refresh succeeds, so a failed refresh keeps the
                // old tasks.
                if (isRefresh) {
                    taskList.clear()
                }
                if (list.isNullOrEmpty()) {
                    refresh.isLoadMoreEnabled = false
                } else {
                    taskList.addAll(list)
                    // A page shorter than 10 is treated as the last, which disables load-more.
                    refresh.isLoadMoreEnabled = list.size >= 10
                }

                adapter.notifyDataSetChanged()

                if (isRefresh) {
                    val map = hashMapOf<String, Any>()
                    map["state"] = state
                    // The count comes from the first task's count field, not from taskList.size;
                    // an empty list reports 0.
                    map["count"] = if (taskList.isEmpty()) {
                        0
                    } else {
                        taskList[0].count
                    }
                    // Posted only on refresh, so loading more pages does not send the count again.
                    EventBus.getDefault().post(SystemEvent(21, map))
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unsubscribe(subscription)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        when (event.type) {
            2 -> {
                // Skips the reload when rang already has this value, so repeated events do not
                // refetch.
                if (rang != 1) {
                    rang = 1
                    loadTask(true)
                }
            }
            3 -> {
                if (rang != 2) {
                    rang = 2
                    loadTask(true)
                }
            }
            13 -> {
                loadTask(true)
            }
        }
    }

    companion object {
        fun newInstance(state: Int): Fragment {
            val fragment = CurrentTaskStateFragment()
            val args = Bundle()
            args.putInt("state", state)
            // The state stored here is what init later reads back under the same "state" key.
            fragment.arguments = args
            return fragment
        }
    }
}
