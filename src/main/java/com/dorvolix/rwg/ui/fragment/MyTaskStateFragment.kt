/*
 * Shows a paged list of tasks for the current project, filtered by a state argument, and fetched
 * by one of two API calls chosen by a type argument. newInstance stores both values as arguments.
 * onCreateView binds the views, and onActivityCreated then registers on the EventBus and runs
 * init, which needs those views. Every load starts by dropping the previous subscription. Results
 * go to updateListView, which replaces or extends taskList, the list the adapter displays. After a
 * first-page load it posts a SystemEvent with type, state and count, and a type 13 event reloads
 * from page 1.
 */
package com.dorvolix.rwg.ui.fragment

import adapter.TaskAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.base.ui.BaseFragment
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import rx.Subscription
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MyTaskStateFragment : BaseFragment() {

    private lateinit var refresh: SwipeToLoadLayout
    private lateinit var swipeTarget: RecyclerView

    /**
     * type 1 loads through getMyCreateTask and any other value through getMyTask. state is sent to
     * the API, and state 0 also switches the adapter into pending mode.
     */
    private var type = 0
    private var state = 0
    private var projectId = 0
    /**
     * Holds the request in flight. Each load replaces it, and onDestroyView cancels it.
     */
    private var subscription: Subscription? = null
    /**
     * The same list instance is handed to the adapter, so changes here become visible only after
     * notifyDataSetChanged.
     */
    private val taskList: MutableList<Task> = ArrayList()
    private lateinit var adapter: TaskAdapter

    private fun findView(view: View) {
        refresh = view.findViewById(R.id.refresh)
        swipeTarget = view.findViewById(R.id.swipe_target)
    }

    private fun init() {
        // Missing arguments fall back to 0, which means getMyTask with state 0.
        type = arguments?.getInt("type", 0) ?: 0
        state = arguments?.getInt("state", 0) ?: 0

        projectId = PreferencesHelper.getInstance().projectId

        adapter = TaskAdapter(requireContext(), taskList)
        adapter.setPendingState(state == 0)
        swipeTarget.adapter = adapter
        swipeTarget.layoutManager = LinearLayoutManager(requireContext())

        // Pull-to-refresh and load-more share loadTask. isFirst decides between starting over at
        // page 1 and appending the next page.
        refresh.setOnRefreshListener { loadTask(true) }
        refresh.setOnLoadMoreListener { loadTask(false) }

        loadTask(true)
    }

    private fun loadTask(isFirst: Boolean) {
        // Drops any earlier request before starting another, so a refresh and a load-more do not
        // both write into taskList.
        unsubscribe(subscription)
        // pages hold 10 items each
        val page = if (isFirst) 1 else taskList.size / 10 + 1
        if (type == 1) {
            subscription = ApiManager.getInstance().getMyCreateTask(projectId, page, state, object : ListDataCallback<Task> {
                override fun onSuccess(list: List<Task>?) {
                    updateListView(isFirst, list)
                }

                // On failure only the indicator stops. The list is kept and no message is shown.
                override fun onFailed(message: String?) {
                    stopRefresh(refresh)
                }
            })
        } else {
            subscription = ApiManager.getInstance().getMyTask(projectId, page, state, object : ListDataCallback<Task> {
                override fun onSuccess(list: List<Task>?) {
                    updateListView(isFirst, list)
                }

                override fun onFailed(message: String?) {
                    stopRefresh(refresh)
                }
            })
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateListView(isFirst: Boolean, list: List<Task>?) {
        stopRefresh(refresh)
        if (isFirst) {
            taskList.clear()
        }
        // A null or empty result leaves taskList empty after a refresh, or unchanged after a
        // load-more.
        if (list != null && list.isNotEmpty()) {
            taskList.addAll(list)
            // A full page of 10 or more keeps load-more on. A short page such as 7 items marks the
            // end.
            refresh.setLoadMoreEnabled(list.size >= 10)
        } else {
            refresh.setLoadMoreEnabled(false)
        }
        adapter.notifyDataSetChanged()
        if (isFirst) {
            val data: MutableMap<String, Any> = HashMap()
            data["type"] = type
            data["state"] = state
            // The count comes from the first task's count field, or 0 when the list is empty. It
            // is posted only for first-page loads, so load-more does not repost it.
            data["count"] = if (taskList.size == 0) 0 else taskList[0].count
            EventBus.getDefault().post(SystemEvent(22, data))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registration here is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this)
        init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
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
        if (event.type == 13) {
            loadTask(true)
        }
    }

    companion object {
        /**
         * The parameters are ordered state then type, while the bundle is written type first, so
         * callers must follow the parameter order.
         */
        fun newInstance(state: Int, type: Int): Fragment {
            val fragment = MyTaskStateFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putInt("state", state)
            fragment.arguments = bundle
            return fragment
        }
    }
}
