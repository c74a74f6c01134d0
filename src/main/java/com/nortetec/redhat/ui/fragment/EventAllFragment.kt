/*
 * Fetches every event for the current project, groups them by user id, and builds one expandable
 * header view per group inside binding.container. loadAll is the single entry point for data. It
 * runs in init, on pull-to-refresh, and when event 30 from source 4 brings a new comma-separated
 * user-id filter in ids. On success it replaces datas and calls updateListView, which rebuilds
 * groups and every view from scratch. Expand state lives on each EventGroup, and each header's
 * click listener flips it.
 */
package com.nortetec.redhat.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.FragmentEventAllBinding
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseFragment
import com.nortetec.redhat.data.DayEvent
import com.nortetec.redhat.data.EventGroup
import com.nortetec.redhat.data.SelectUser
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

class EventAllFragment : BaseFragment() {

    private var _binding: FragmentEventAllBinding? = null

    private var projectId = 0

    private var allSubscription: Subscription? = null
    /**
     * Non-null accessor; it fails if used before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * Comma-separated user ids from the last selection; an empty value means no filter, so every
     * user is shown.
     */
    private var ids = ""
    /**
     * The raw events from the latest successful load, kept so the groups can be rebuilt from them.
     */
    private var datas: MutableList<DayEvent> = ArrayList()
    private var groups: MutableList<EventGroup> = ArrayList()
    private fun init() {
        projectId = PreferencesHelper.getInstance().projectId
        binding.refresh.setOnRefreshListener { loadAll() }

        loadAll()
    }

    /**
     * Linear search for the group whose id equals a user id; it returns null if none exists yet.
     */
    private fun isExist(id: Int): EventGroup? {
        for (emGroup in groups) {
            if (emGroup.id == id) {
                return emGroup
            }
        }
        return null
    }

    private fun loadAll() {
        unsubscribe(allSubscription)
        allSubscription = ApiManager.getInstance().getAllEvent(projectId, object : ListDataCallback<DayEvent>() {
            override fun onFailed(message: String?) {
                stopRefresh()
                showToast(message)
            }

            // On failure, datas and the views are left unchanged, and only a toast is shown.
            override fun onSuccess(list: List<DayEvent>?) {
                stopRefresh()
                datas.clear()
                if (list != null && list.isNotEmpty()) {
                    datas.addAll(list)
                }
                updateListView()
            }

        })
    }

    private fun stopRefresh() {
        stopRefresh(binding.refresh)
    }

    private fun updateExpandUi(data: EventGroup, index: TextView, arrow: ImageView, list_view: LinearLayout) {
        if (data.isExpand) {
            index.visibility = View.GONE
            list_view.visibility = View.VISIBLE
            arrow.setImageResource(R.drawable.ic_member_arrow_up)
        } else {
            index.visibility = View.VISIBLE
            list_view.visibility = View.GONE
            arrow.setImageResource(R.drawable.ic_member_arrow_down)
        }
    }

    /**
     * Rebuilt in full on each call: groups are recreated, so every group starts with the default
     * isExpand value.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateListView() {
        groups.clear()

        binding.container.removeAllViews()

        val idsLis = ArrayList<String>()
        // For example, ids "3,7" gives ["3", "7"], which are compared as strings against
        // userid.toString().
        if (ids.isNotEmpty()) {
            idsLis.addAll(ids.split(","))
        }

        //分组
        for (dayEvent in datas) {
            var emGroup = isExist(dayEvent.userid)
            if (emGroup == null) {
                // The filter is checked only when a user's group is first created, so an excluded
                // user never gets a group.
                if (idsLis.isEmpty() || (idsLis.isNotEmpty() && idsLis.contains(dayEvent.userid.toString()))) {
                    emGroup = EventGroup()
                    emGroup.id = dayEvent.userid
                    emGroup.name = dayEvent.respnickname
                    emGroup.avatar = dayEvent.respavatar
                    groups.add(emGroup)
                }
            }
            // When emGroup is still null (a filtered-out user), the event is dropped.
            emGroup?.datas?.add(dayEvent)
        }

        // Groups without any events are collected first and removed afterwards, so the list is not
        // changed while it is being iterated.
        val tempList: MutableList<EventGroup> = ArrayList()
        for (emGroup in groups) {
            if (emGroup.datas.isEmpty()) {
                tempList.add(emGroup)
            }
        }
        if (tempList.isNotEmpty()) {
            groups.removeAll(tempList)
        }

        // The empty view replaces the refresh layout whenever no group survives the filter.
        if (groups.isEmpty()) {
            binding.refresh.visibility = View.GONE
            binding.noDataView.visibility = View.VISIBLE
        } else {
            binding.refresh.visibility = View.VISIBLE
            binding.noDataView.visibility = View.GONE
        }

        for (emGroup in groups) {
            val root = LayoutInflater.from(requireContext()).inflate(R.layout.item_ri_chang_task_group, null)
            val name = root.findViewById<TextView>(R.id.name)
            val index = root.findViewById<TextView>(R.id.index)
            val arrow = root.findViewById<ImageView>(R.id.arrow)
            val avatar = root.findViewById<ImageView>(R.id.avatar)
            val list_view = root.findViewById<LinearLayout>(R.id.list_view)


            // A count above 99 has three or more digits, so it is drawn at 8dp to fit.
            if (emGroup.datas.size > 99) {
                index.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f)
            }

            name.text = emGroup.name
            index.text = emGroup.datas.size.toString()
            Utils.loadAvatar(requireContext(), avatar, emGroup.avatar)

            updateExpandUi(emGroup, index, arrow, list_view)
            for ((i, dayEvent) in emGroup.datas.withIndex()) {
                // Rows are numbered from 1, so i >= 99 below means numbers of 100 and up get the
                // smaller text.
                val position = i + 1

                val emRoot = LayoutInflater.from(requireContext()).inflate(R.layout.item_event, null)
                val content = emRoot.findViewById<TextView>(R.id.content)
                val count = emRoot.findViewById<TextView>(R.id.index)

                if (i >= 99) {
                    count.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f)
                }

                count.text = position.toString()
                content.text = dayEvent.name


                emRoot.setOnClickListener {
                }
                list_view.addView(emRoot)
            }


            // Only the flag and this header's views change; the rest of the list is not rebuilt.
            root.setOnClickListener {
                emGroup.isExpand = !emGroup.isExpand
                updateExpandUi(emGroup, index, arrow, list_view)
            }

            binding.container.addView(root)
        }

    }

    companion object EventAllFactory {
        fun create(): EventAllFragment {
            return EventAllFragment()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Registered after the base setup and unregistered in onDestroyView, so events arrive only
        // while the views exist.
        EventBus.getDefault().register(this)

        init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEventAllBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unsubscribe(allSubscription)

        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        val type = event.type
        // Only a type 30 event from source 4 carries a SelectUser; any other event is ignored.
        if (type == 30) {
            val from = event.from
            if (from == 4) {
                val selectUser = event.data as SelectUser
                // A null userId clears the filter, and loadAll then fetches again before the
                // regrouping.
                ids = selectUser.userId?: ""
                loadAll()
            }
        }
    }
}
