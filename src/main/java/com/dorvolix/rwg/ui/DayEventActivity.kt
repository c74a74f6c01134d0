/*
 * Shows the current project's day events as a list of rows and lets the user act on each one.
 * onCreate inflates the layout, registers with EventBus and calls init, which reads the project
 * id, wires the create-panel buttons and starts loadData. loadData chains into loadEventList,
 * which rebuilds the rows from eventList. Each row either opens a create screen for its type or,
 * for type 0, opens the in-page create panel. Marking an event as absent, or receiving SystemEvent
 * 42, goes through runEvent, which reloads the list and posts SystemEvent 43 on success.
 */
package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.base.widget.RHCustomDialog
import com.dorvolix.rwg.data.DayEvent
import com.dorvolix.rwg.data.Pojo
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.util.Utils
import databinding.DayEventBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DayEventActivity : BaseActivity() {
    private lateinit var binding: DayEventBinding
    /**
     * Holds the last fetched events. It is cleared and refilled on each successful list load and
     * is the only source updateEventListView draws from.
     */
    private val eventList: MutableList<DayEvent> = ArrayList()
    /**
     * Set only when a type-0 row's action is tapped. The create-panel buttons read it, so it must
     * be assigned before showCreateView makes the panel visible.
     */
    private var eventId = 0
    /**
     * Stays 0 until init reads it from preferences. Every create call and both list requests use
     * it.
     */
    private var projectId = 0

    @SuppressLint("InflateParams")
    private fun addItem(index: Int, event: DayEvent) {
        // Inflated with a null parent. The row is attached afterwards by addView at the end of
        // this method.
        val view = LayoutInflater.from(this).inflate(R.layout.item_day_event, null)
        val title: TextView = view.findViewById(R.id.title)
        val titleIndex: TextView = view.findViewById(R.id.title_index)
        val content: TextView = view.findViewById(R.id.content)
        val actionText: TextView = view.findViewById(R.id.action_text)

        // Type 0 rows get no number. For any other type, index 2 gives the index text "3：", so
        // rows are numbered from 1 in list order.
        title.text = if (event.type == 0) "其他补充事项" else "事项 "
        titleIndex.text = if (event.type == 0) "" else "${(index + 1)}："
        content.text = event.name
        actionText.text = if (event.type == 0) "去创建" else "去处理"

        view.findViewById<View>(R.id.no).setOnClickListener {
            // Confirming the dialog calls runEvent with action -1 for this row's id.
            showNoEventDialog(event.jobtitlepushnoticelogid)
        }
        view.findViewById<View>(R.id.action).setOnClickListener {
            // Types 1 to 8 each open a different create screen, passing this row's id as eventId.
            // Type 0 opens the in-page panel instead, and any other type does nothing.
            when (event.type) {
                0 -> {
                    eventId = event.jobtitlepushnoticelogid
                    showCreateView()
                }
                1 -> Utils.openCreateTask(this, projectId = projectId, eventId = event.jobtitlepushnoticelogid)
                2 -> Utils.openCreateFlow(this, projectId = projectId, eventId = event.jobtitlepushnoticelogid)
                3 -> Utils.openCreateMeeting(this, projectId = projectId, eventId = event.jobtitlepushnoticelogid)
                4 -> Utils.openCreateApproval(this, projectId = projectId, eventId = event.jobtitlepushnoticelogid)
                5 -> Utils.openCreateSchedule(this, projectId = projectId, eventId = event.jobtitlepushnoticelogid)
                6 -> Utils.openCreateLog(this, projectId, eventId = event.jobtitlepushnoticelogid)
                7 -> Utils.openCreateIssue(this, projectId, eventId = event.jobtitlepushnoticelogid)
                8 -> Utils.openCreateFollowUp(this, projectId, eventId = event.jobtitlepushnoticelogid)
                else -> {}
            }
        }
        // Rows are appended in the order updateEventListView supplies them.
        binding.eventContainer.addView(view)
    }

    private fun hideCreateView() {
        binding.createView.visibility = View.GONE
    }

    private fun init() {
        projectId = PreferencesHelper.getInstance().projectId

        // Tapping the panel itself, outside its buttons, closes it.
        binding.createView.setOnClickListener { hideCreateView() }
        binding.followUpButton.setOnClickListener {
            // Each button hides the panel first, so it is already closed when the user comes back
            // from the opened screen.
            hideCreateView()
            Utils.openCreateFollowUp(this, projectId, eventId = eventId)
        }
        binding.taskButton.setOnClickListener {
            hideCreateView()
            Utils.openCreateTask(this, projectId = projectId, eventId = eventId)
        }
        binding.scheduleButton.setOnClickListener {
            hideCreateView()
            Utils.openCreateSchedule(this, projectId = projectId, eventId = eventId)
        }
        binding.flowButton.setOnClickListener {
            hideCreateView()
            Utils.openCreateFlow(this, projectId = projectId, eventId = eventId)
        }
        binding.logButton.setOnClickListener {
            hideCreateView()
            Utils.openCreateLog(this, projectId, eventId = eventId)
        }
        binding.issueButton.setOnClickListener {
            hideCreateView()
            Utils.openCreateIssue(this, projectId, eventId = eventId)
        }
        binding.approvalButton.setOnClickListener {
            hideCreateView()
            Utils.openCreateApproval(this, projectId = projectId, eventId = eventId)
        }
        binding.meetingButton.setOnClickListener {
            hideCreateView()
            Utils.openCreateMeeting(this, projectId = projectId, eventId = eventId)
        }

        // Runs last so projectId is already set before the requests use it.
        loadData()
    }

    private fun loadData() {
        // The count result is never used. Both outcomes chain to loadEventList, whose callbacks
        // call hideLoading to end the loading shown in onStart here.
        ApiManager.getInstance().getDayEventCount(projectId, object : SingleDataCallback<Pojo>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(emp: Pojo?) {
                loadEventList()
            }

            override fun onFailed(msg: String?) {
                loadEventList()
            }
        })
    }

    private fun loadEventList() {
        ApiManager.getInstance().getDayEventList(projectId, object : ListDataCallback<DayEvent>() {
            override fun onSuccess(events: List<DayEvent>?) {
                hideLoading()
                eventList.clear()
                // A null or empty response leaves eventList empty, and updateEventListView then
                // shows the empty view.
                if (!events.isNullOrEmpty()) eventList.addAll(events)
                updateEventListView()
            }

            override fun onFailed(msg: String?) {
                hideLoading()
                // On failure eventList and the rows are left untouched, so the previous list stays
                // on screen.
                showToast(msg)
            }
        })
    }

    /**
     * actionType is -1 when it comes from the "none today" dialog and 1 when it comes from
     * SystemEvent 42.
     */
    private fun runEvent(eventId: Int, actionType: Int) {
        ApiManager.getInstance().runDayEvent(eventId, actionType, object : SingleDataCallback<String>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(result: String?) {
                hideLoading()
                showToast("处理成功")
                // Reloading refreshes the rows after the change, and SystemEvent 43 is posted so
                // other subscribers can react.
                loadData()
                EventBus.getDefault().post(SystemEvent(43))
            }

            override fun onFailed(msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })
    }

    private fun showCreateView() {
        binding.createView.visibility = View.VISIBLE
    }

    private fun showNoEventDialog(id: Int) {
        RHCustomDialog.Builder(this).apply {
            setTitle("暂无")
            setMessage("确定今日无此事项吗？")
            setPositiveButton { dialog, _ ->
                dialog.dismiss()
                runEvent(id, -1)
            }
        }.create().show()
    }

    private fun updateEventListView() {
        // All old rows are removed first, so reloading does not stack duplicate rows.
        binding.eventContainer.removeAllViews()
        for (i in eventList.indices) {
            addItem(i, eventList[i])
        }
        binding.emptyView.visibility = if (eventList.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DayEventBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registration here is paired with unregister in onDestroy, so onEvent receives events
        // only while this activity exists.
        EventBus.getDefault().register(this)

        init()
    }

    override fun onDestroy() {
        super.onDestroy()

        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // For type 42, data is cast to Int and used as the event id, so whoever posts it must
        // supply an Int there.
        if (event.type == 42) {
            runEvent(event.data as Int, 1)
        }
    }

    override fun onResume() {
        super.onResume()

        // Applied on every resume, not only once in onCreate.
        Utils.setStatusBarLightMode(this)
    }
}
