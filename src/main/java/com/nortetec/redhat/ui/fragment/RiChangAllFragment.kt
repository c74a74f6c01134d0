/*
 * Loads every Important item for the project and groups them, with views built by hand, into one
 * expandable block per responsible user. init reads the user and project and wires
 * pull-to-refresh, and loadAll replaces datas. updateListView then rebuilds groups and every view
 * from scratch, applying two filters kept across reloads: the member ids and the state. The
 * filters change only through EventBus events, and each change triggers a full reload. A long
 * press offers deletion when canEdit allows it; a successful delete posts event 37, which this
 * fragment also handles by reloading.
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
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseFragment
import com.nortetec.redhat.base.widget.DeleteConfirmDialog
import com.nortetec.redhat.data.Important
import com.nortetec.redhat.data.RiChangTaskGroup
import com.nortetec.redhat.data.SelectUser
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import app.common.AppUtils
import app.binding.FragmentRiChangAllBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

class RiChangAllFragment : BaseFragment() {

    private var _binding: FragmentRiChangAllBinding? = null
    /**
     * The !! throws if this is read before onCreateView assigns _binding.
     */
    private val binding get() = _binding!!

    private var projectId = 0
    private var user: User? = null
    private val datas = ArrayList<Important>()
    private val groups = ArrayList<RiChangTaskGroup>()

    private var allSubscription: Subscription? = null

    // 成员id集合 (a,b,c...)
    private var ids = ""
    // 日常任务启动状态，-1 表示全部
    private var state = -1

    /**
     * With no stored user this returns false. Items of type 100 are editable only by their own
     * userid; any other item is editable by a user whose role is 70 or 100, whoever owns it.
     */
    private fun canEdit(data: Important): Boolean {
        // 仅本人可编辑
        if (data.type == 100) {
            if (user != null) {
                if (data.userid == user!!.userid) {
                    return true
                }
            }
        } else {
            // 按角色判断
            if (user != null) {
                if (user!!.role == 70) {
                    return true
                }

                if (user!!.role == 100) {
                    return true
                }
            }
        }

        return false
    }

    private fun delete(eid: Int) {
        ApiManager.getInstance().deleteImportantEvent(eid, object : SingleDataCallback<String>() {
            override fun onStart() {
                showLoading()
            }

            // Event 37 posted here comes back to onEvent in this fragment and reloads the whole
            // list.
            override fun onSuccess(t: String?) {
                hideLoading()

                showToast("删除成功")

                EventBus.getDefault().post(SystemEvent(37))
            }

            override fun onFailed(error: String?) {
                hideLoading()

                showToast(error)
            }
        })
    }

    private fun init() {
        user = DatabaseHelper.getInstance().user
        projectId = PreferencesHelper.getInstance().projectId

        binding.refresh.setOnRefreshListener {
            loadAll()
        }

        loadAll()
    }

    /**
     * Linear search over the groups built so far; returns the group whose id matches, or null.
     */
    private fun isExist(id: Int): RiChangTaskGroup? {
        for (data in groups) {
            if (data.id == id) {
                return data
            }
        }

        return null
    }

    private fun loadAll() {
        unsubscribe(allSubscription)

        allSubscription = ApiManager.getInstance().getAllImportant(projectId, object : ListDataCallback<Important>() {
            override fun onSuccess(dataSet: List<Important>?) {
                stopRefresh()

                datas.clear()
                // A null or empty result leaves datas empty, so updateListView shows noDataView.
                if (dataSet != null && dataSet.isNotEmpty()) {
                    datas.addAll(dataSet)
                }

                updateListView()
            }

            override fun onFailed(error: String?) {
                stopRefresh()

                showToast(error)
            }
        })
    }

    private fun stopRefresh() {
        stopRefresh(binding.refresh)
    }

    private fun updateExpandUi(data: RiChangTaskGroup, index: TextView, arrow: ImageView, list_view: LinearLayout) {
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

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun updateListView() {
        // Groups are new objects on every rebuild, so each reload resets every group's isExpand to
        // the default of RiChangTaskGroup.
        groups.clear()
        binding.container.removeAllViews()

        val idList = ArrayList<String>()
        // ids is a comma list compared as strings with respuserid: ids "3,7" keeps only items
        // whose respuserid is 3 or 7, and an empty ids keeps everyone.
        if (ids.isNotEmpty()) {
            idList.addAll(ids.split(","))
        }

        for (data in datas) {
            var group = isExist(data.respuserid)
            // A group is created from the first item of an allowed user, before the state filter
            // is applied. A user can therefore get a group with no matching items; such groups are
            // removed below.
            if (group == null && (idList.isEmpty() || idList.contains(data.respuserid.toString()))) {
                group = RiChangTaskGroup()
                group.id = data.respuserid
                group.name = data.respnickname
                group.avatar = data.respavatar
                groups.add(group)
            }

            // Items of a user excluded by ids have no group here and are skipped; a state of -1
            // accepts every item.
            if ((state == -1 || state == data.state) && group != null) {
                group.datas?.add(data)
            }
        }

        // Example: with state 0 and a user whose items all have state 1, that user's group stays
        // empty and is dropped here.
        val empty = groups.filter {
            it.datas.isEmpty()
        }

        if (empty.isNotEmpty()) {
            groups.removeAll(empty)
        }

        if (groups.isEmpty()) {
            binding.refresh.visibility = View.GONE
            binding.noDataView.visibility = View.VISIBLE
        } else {
            binding.refresh.visibility = View.VISIBLE
            binding.noDataView.visibility = View.GONE
        }

        for (data in groups) {
            val view = LayoutInflater.from(requireContext()).inflate(R.layout.item_ri_chang_task_group, null)

            val name = view.findViewById<TextView>(R.id.name)
            val index = view.findViewById<TextView>(R.id.index)
            val arrow = view.findViewById<ImageView>(R.id.arrow)
            val avatar = view.findViewById<ImageView>(R.id.avatar)
            val list_view = view.findViewById<LinearLayout>(R.id.list_view)

            // 100 or more items get the smaller 8dp badge so three digits fit.
            if (data.datas.size > 99) {
                index.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8.0f)
            }

            name.text = data.name
            index.text = "" + data.datas.size
            Utils.loadAvatar(requireContext(), avatar, data.avatar)

            updateExpandUi(data, index, arrow, list_view)

            for (d in data.datas.withIndex()) {
                val index1 = d.index
                val data1 = d.value
                val view1 = LayoutInflater.from(requireContext()).inflate(R.layout.item_ri_chang_task, null)

                val title = view1.findViewById<TextView>(R.id.title)
                // Inside this loop, state names this TextView and hides the state filter field.
                val state = view1.findViewById<TextView>(R.id.state)
                val date = view1.findViewById<TextView>(R.id.date)
                val index2 = view1.findViewById<TextView>(R.id.index)

                // index1 is zero-based, so this shrinks the badge from the hundredth row on, whose
                // label is 100.
                if (index1 >= 99) {
                    index2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8.0f)
                }

                index2.text = "" + (index1 + 1)
                title.text = data1.name
                date.text = AppUtils.formatDateTime(data1.rotationstartdate, "yyyy.MM.dd") + " - " + 
                            AppUtils.formatDateTime(data1.rotationenddate, "yyyy.MM.dd")
                // Only state 0 reads as not started; any other value is shown as started.
                if (data1.state == 0) {
                    state.text = "未启动"
                    state.setBackgroundResource(R.drawable.bg_red_2)
                } else {
                    state.text = "已启动"
                    state.setBackgroundResource(R.drawable.bg_green_2)
                }
                view1.setOnClickListener {
                    Utils.openImportant(requireContext(), data1.noticeremindid)
                }
                // Returning true consumes the long press even when canEdit refuses, so no click
                // follows it.
                view1.setOnLongClickListener {
                    if (canEdit(data1)) {
                        val builder = DeleteConfirmDialog.Builder(requireContext())
                        builder.setMessage("确定要删除此任务吗？")
                        builder.setConfirmListener { dialog, _ ->
                            dialog.dismiss()

                            // Deletion and opening both use noticeremindid as the item's id.
                            delete(data1.noticeremindid)
                        }
                        builder.create().show()
                    }

                    true
                }

                list_view.addView(view1)
            }

            // Tapping the header flips only this group's isExpand and updates its own views,
            // without rebuilding the list.
            view.setOnClickListener {
                data.isExpand = !data.isExpand

                updateExpandUi(data, index, arrow, list_view)
            }

            binding.container.addView(view)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        EventBus.getDefault().register(this)

        init()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRiChangAllBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        unsubscribe(allSubscription)

        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Event 37 reloads as is. Event 30 applies only when from is 2, and then replaces ids with
        // the selected users' userId; a null userId clears the filter. Event 48 carries the new
        // state filter as an Int, where -1 shows all.
        if (event.type == 37) {
            loadAll()
        } else if (event.type == 30) {
            if (event.from == 2) {
                val user = event.data as SelectUser
                ids = user.userId ?: ""

                loadAll()
            }
        } else if (event.type == 48) {
            // The cast throws if event 48 carries anything other than an Int.
            state = event.data as Int

            loadAll()
        }
    }

    companion object {
        fun newInstance(): RiChangAllFragment {
            return RiChangAllFragment()
        }
    }

}
