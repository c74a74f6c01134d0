/*
 * Shows the current project's day events as rows built from item_day_event, each with a "none
 * today" button and an action button routed by event type. loadData fetches the list for the
 * project id read in init, replaces eventList and rebuilds the rows, and both pull-to-refresh and
 * a successful runEvent call it again. runEvent reports a state for one event: -1 after the "none"
 * dialog is confirmed, or 1 when an EventBus SystemEvent of type 42 arrives. The fragment
 * registers with EventBus once its view exists and unregisters and releases both subscriptions in
 * onDestroyView.
 */
package com.nortetec.redhat.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.FragmentMyEventBinding
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseFragment
import com.nortetec.redhat.base.widget.RHCustomDialog
import com.nortetec.redhat.data.DayEvent
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.sheet.MyEventActionSheet
import com.nortetec.redhat.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

class MyEventFragment : BaseFragment() {
    private val eventList: MutableList<DayEvent> = ArrayList()
    private lateinit var actionSheet: MyEventActionSheet
    /**
     * Holds the id of the last type-0 event whose action opened the action sheet.
     */
    private var eventId = 0
    private var projectId = 0
    private var subscription: Subscription? = null
    private var runSubscription: Subscription? = null
    private var _binding: FragmentMyEventBinding? = null
    /**
     * Non-null view of _binding; it throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance(): MyEventFragment {
            return MyEventFragment()
        }
    }

    @SuppressLint("InflateParams")
    private fun addItem(index: Int, event: DayEvent) {
        // With a null root the row's own layout_* attributes are not applied, and addView gives it
        // default layout params.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.item_day_event, null)
        view.findViewById<TextView>(R.id.title).text = (if (event.type == 0) "其他补充事项" else "事项 ")
        // Type-0 rows get no number. Other rows show their position in eventList plus one, e.g.
        // index 0 gives "1：". Type-0 rows also take up positions, so the shown numbers can skip.
        view.findViewById<TextView>(R.id.title_index).text = (if (event.type == 0) "" else (index + 1).toString() + "：")
        view.findViewById<TextView>(R.id.content).text = event.name
        view.findViewById<TextView>(R.id.action_text).text = (if (event.type == 0) "去创建" else "去处理")
        // Confirming the dialog reports state -1 for this event.
        view.findViewById<View>(R.id.no).setOnClickListener { showNoEventDialog(event.jobtitlepushnoticelogid) }
        view.findViewById<View>(R.id.action).setOnClickListener {
            // Only the context, project and event id are passed; all other parameters keep their defaults
            when (event.type) {
                // Type 0 opens the action sheet in this screen. Types 1 to 8 open other screens,
                // with types 2 and 4 both going to openCloudEdit. Any other type does nothing.
                0 -> {
                    eventId = event.jobtitlepushnoticelogid
                    actionSheet.show(projectId, eventId)
                }
                1 -> Utils.openTaskDetail(requireContext(), projectId = projectId,
                    eventId = event.jobtitlepushnoticelogid)
                2 -> Utils.openCloudEdit(requireContext(), 0, projectId,
                    event.jobtitlepushnoticelogid)
                3 -> Utils.openInspection(requireContext(), projectId = projectId,
                    eventId = event.jobtitlepushnoticelogid)
                4 -> Utils.openCloudEdit(requireContext(), 0, projectId, event.jobtitlepushnoticelogid)
                5 -> Utils.openDrawing(requireContext(), projectId = projectId, eventId = event.jobtitlepushnoticelogid)
                6 -> Utils.openContract(requireContext(), projectId, eventId = event.jobtitlepushnoticelogid)
                7 -> Utils.openEditWuzi(requireContext(), projectId, 0, 0, event.jobtitlepushnoticelogid)
                8 -> Utils.openWorkerSheet(requireContext(), projectId, eventId = event.jobtitlepushnoticelogid)
            }
        }
        binding.listView.addView(view)
    }

    private fun init() {
        // The project id is read once here. Later loads keep using it until init runs again.
        projectId = PreferencesHelper.getInstance().projectId
        actionSheet = MyEventActionSheet(requireContext())
        binding.refresh.setOnRefreshListener { loadData() }
        loadData()
    }

    private fun loadData() {
        // The earlier list subscription is handed to unsubscribe before this field is overwritten,
        // so its reference is not lost.
        unsubscribe(subscription)
        subscription = ApiManager.getInstance().getDayEventList(
            projectId,
            object : ListDataCallback<DayEvent>() {
                override fun onFailed(message: String?) {
                    stopRefresh()
                    showToast(message)
                }

                // A null list and an empty list both leave eventList empty, which shows
                // noDataView.
                override fun onSuccess(list: List<DayEvent>?) {
                    stopRefresh()
                    eventList.clear()
                    if (list != null && list.isNotEmpty()) {
                        eventList.addAll(list)
                    }
                    updateEventListView()
                }
            }
        )
    }

    private fun runEvent(eventId: Int, state: Int) {
        // onStart shows the loading indicator, and both outcomes hide it.
        runSubscription = ApiManager.getInstance().runDayEvent(
            eventId, state,
            object : SingleDataCallback<String>() {
                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }

                override fun onStart() {
                    showLoading()
                }

                // Reloads the list so the handled event's new state appears, then posts
                // SystemEvent(43) for other subscribers.
                override fun onSuccess(t: String?) {
                    hideLoading()
                    showToast("处理成功")
                    loadData()
                    EventBus.getDefault().post(SystemEvent(43))
                }
            }
        )
    }

    private fun showNoEventDialog(id: Int) {
        val builder = RHCustomDialog.Builder(requireContext())
        builder.setTitle("暂无")
        builder.setMessage("确定今日无此事项吗？")
        builder.setPositiveListener { dialog, which ->
            dialog.dismiss()
            runEvent(id, -1)
        }
        builder.create().show()
    }

    private fun stopRefresh() {
        stopRefresh(binding.refresh)
    }

    private fun updateEventListView() {
        // Rows are rebuilt from scratch. Without clearing first, every reload would append
        // duplicates.
        binding.listView.removeAllViews()
        for ((index, event) in eventList.withIndex()) {
            addItem(index, event)
        }
        // noDataView is visible only when eventList is empty.
        binding.noDataView.visibility = if (eventList.isNotEmpty()) View.GONE else View.VISIBLE
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Paired with unregister in onDestroyView. init needs binding, which onCreateView has
        // already set by this point.
        EventBus.getDefault().register(this)
        init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMyEventBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unsubscribe(subscription)
        unsubscribe(runSubscription)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // A type-42 event carries the event id as its data. The cast throws if that data is not an
        // Int, and state 1 is then reported for the id.
        if (event.type == 42) {
            runEvent(event.data as Int, 1)
        }
    }
}
