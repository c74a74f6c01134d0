/*
 * Shows three lists of Important records for the current project, each fetched by its own
 * ApiManager call and drawn into its own container by updateListView, where type 0, 1 and 2 pick
 * the zhixingzhe, zerenren and creator list. loadData starts all three requests. Each callback
 * records a per-list state, and updateAllDataState combines the three to show the shared empty
 * view only when all of them have answered with nothing. A SystemEvent of type 37, which delete
 * posts after a successful removal, reloads everything. A type 30 event from source 1 carries a
 * user selection that refetches only the creator list, filtered by those ids. The EventBus
 * registration made in onActivityCreated is undone in onDestroyView, which also cancels the
 * pending subscriptions.
 */
package com.nortetec.redhat.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseFragment
import com.nortetec.redhat.base.widget.DeleteConfirmDialog
import com.nortetec.redhat.data.Important
import com.nortetec.redhat.data.SelectUser
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.ui.ApiType
import com.nortetec.redhat.util.Utils
import app.binding.DailyListBinding
import app.common.AppUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

class RiChangFragment : BaseFragment() {

    private var _binding: DailyListBinding? = null

    /**
     * Throws if read while _binding is null, so it is only safe between onCreateView and the view
     * being torn down; every view access in this class goes through it.
     */
    private val binding get() = _binding!!

    private var user: User? = null

    private var projectId = 0

    /**
     * Comma-separated user ids from the last picker result; sent back to the picker as the
     * preselection and cleared on pull-to-refresh.
     */
    private var ids = ""

    private var subscription: Subscription? = null

    private var creatorSubscription: Subscription? = null

    private var zerenrenSubscription: Subscription? = null

    private var zhixingzheSubscription: Subscription? = null

    // -1: not loaded yet, 0: failed or empty, 1: has data
    private var creatorDataState = -1

    /**
     * Uses the same -1/0/1 encoding as creatorDataState, for the zerenren list.
     */
    private var zeRenRenDataState = -1

    /**
     * Uses the same -1/0/1 encoding as creatorDataState, for the zhixingzhe list.
     */
    private var zhiXingZheDataState = -1

    /**
     * Last unfiltered creator result; updateListView reads it so that an empty filtered result
     * still keeps the creator section visible.
     */
    private var datas = arrayListOf<Important>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DailyListBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Paired with unregister in onDestroyView, so events are handled only while this view
        // exists.
        EventBus.getDefault().register(this)
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels in-flight requests so their callbacks, which all read binding, are not delivered
        // after the view is gone.
        unsubscribe(subscription)
        unsubscribe(creatorSubscription)
        unsubscribe(zerenrenSubscription)
        unsubscribe(zhixingzheSubscription)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // delete also posts type 37, so removing an item reloads all three lists.
        if (event.type == 37) {
            loadData()
        } else if (event.type == 30) {
            // Only selections tagged from == 1 belong here; the tag matches the last argument this
            // fragment passes to openOrDownloadFile, while RiChangTaskFragment uses 2.
            if (event.from == 1) {
                val ids = arrayListOf<Int>()
                val selectUser = event.data as SelectUser
                this.ids = selectUser.userId ?: ""
                if (this.ids.isNotEmpty()) {
                    // For example "3,15" becomes [3, 15] through Utils.parseIntOrDefault; an empty
                    // selection skips the split and calls loadCreator with an empty list.
                    val sIds = this.ids.split(",")
                    for (id in sIds) {
                        ids.add(Utils.parseIntOrDefault(id))
                    }
                }
                // Only the creator list is refetched; the other two lists and all three data
                // states keep their current values.
                loadCreator(ids)
            }
        }
    }

    private fun init() {
        user = DatabaseHelper.getInstance().user
        projectId = PreferencesHelper.getInstance().projectId
        binding.filterUser.setOnClickListener {
            // The trailing 1 is the source tag that comes back as event.from, and ids preselects
            // the current choice in the picker.
            Utils.openOrDownloadFile(requireContext(), ApiType.CloudContacts, ids, 0, null, "选择责任人", null, null, false, false, true, 1)
        }
        binding.refreshLayout.setOnRefreshListener {
            // Clearing ids drops the user filter, so both the reload and the next picker opening
            // start unfiltered.
            ids = ""
            loadData()
        }
        loadData()
    }

    /**
     * Type-100 records are editable only when their userid equals the signed-in user's; any other
     * type is editable by users with role 70 or 100. A null user always yields false, so long
     * press then does nothing.
     */
    private fun canEdit(data: Important): Boolean {
        if (data.type == 100) {
            if (user != null && data.userid == user!!.userid) {
                return true
            }
        } else {
            if (user != null && user!!.role == 70) {
                return true
            }
            if (user != null && user!!.role == 100) {
                return true
            }
        }
        return false
    }

    private fun delete(eid: Int) {
        ApiManager.getInstance().deleteImportantEvent(eid, object : SingleDataCallback<String?>() {

            override fun onStart() {
                showLoading()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

            override fun onSuccess(t: String?) {
                hideLoading()
                showToast("删除成功")
                // Posting type 37 rather than calling loadData routes the reload through onEvent,
                // so every registered subscriber to that type refreshes.
                EventBus.getDefault().post(SystemEvent(37))
            }

        })
    }

    /**
     * The three requests finish in any order, so each callback stops the refresh indicator and
     * re-evaluates the combined empty state on its own.
     */
    private fun loadData() {
        // Cancelling the previous request of the same kind keeps an older response from
        // overwriting a newer one.
        unsubscribe(zhixingzheSubscription)
        zhixingzheSubscription =
            ApiManager.getInstance()
                .getImportantListByZhixingzhe(projectId, object : ListDataCallback<Important>() {

                    override fun onFailed(message: String?) {
                        stopRefresh()
                        showToast(message)
                        zhiXingZheDataState = 0
                        updateAllDataState()
                    }

                    override fun onSuccess(list: List<Important>?) {
                        stopRefresh()
                        // Null and empty both count as 0, the same value as a failure, when
                        // deciding the shared empty view.
                        zhiXingZheDataState = if (list.isNullOrEmpty()) 0 else 1
                        updateListView(0, list)
                        updateAllDataState()
                    }

                })
        unsubscribe(zerenrenSubscription)
        zerenrenSubscription =
            ApiManager.getInstance()
                .getImportantListByZerenren(projectId, object : ListDataCallback<Important>() {

                    override fun onFailed(message: String?) {
                        stopRefresh()
                        showToast(message)
                        zeRenRenDataState = 0
                        updateAllDataState()
                    }

                    override fun onSuccess(list: List<Important>?) {
                        stopRefresh()
                        zeRenRenDataState = if (list.isNullOrEmpty()) 0 else 1
                        updateListView(1, list)
                        updateAllDataState()
                    }

                })
        unsubscribe(creatorSubscription)
        creatorSubscription =
            ApiManager.getInstance()
                .getImportantListByCreator(projectId, object : ListDataCallback<Important>() {

                    override fun onFailed(message: String?) {
                        stopRefresh()
                        showToast(message)
                        creatorDataState = 0
                        updateAllDataState()
                    }

                    override fun onSuccess(list: List<Important>?) {
                        stopRefresh()
                        creatorDataState = if (list.isNullOrEmpty()) 0 else 1
                        // datas is replaced only by this unfiltered load; loadCreator leaves it
                        // untouched.
                        datas.clear()
                        if (!list.isNullOrEmpty()){
                            datas.addAll(list)
                        }
                        updateListView(2, list)
                        updateAllDataState()
                    }

                })
    }

    /**
     * Refetches the creator list filtered by user ids. It does not update creatorDataState or
     * datas, so the shared empty view and the section-visibility fallback still reflect the last
     * unfiltered load.
     */
    private fun loadCreator(ids: List<Int>) {
        unsubscribe(creatorSubscription)
        creatorSubscription =
            ApiManager.getInstance()
                .getImportantListByCreator(projectId, ids, object : ListDataCallback<Important>() {

                    override fun onFailed(message: String?) {
                        stopRefresh()
                        showToast(message)
                    }

                    override fun onSuccess(list: List<Important>?) {
                        stopRefresh()
                        updateListView(2, list)
                    }

                })
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateListView(type: Int, list: List<Important>?) {
        // Type 0 and 1 pick their own containers; any other value, including 2, falls through to
        // the creator list.
        val listView = when (type) {
            0 -> binding.zhixingzheList
            1 -> binding.zerenrenList
            else -> binding.creatorList
        }
        val lineView = when (type) {
            0 -> binding.zhixingzheListView
            1 -> binding.zerenrenListView
            else -> binding.creatorListView
        }

        // An empty creator result hides its section only if the unfiltered datas is also empty, so
        // noDataView2 can show inside it; the other two sections simply hide.
        if (list.isNullOrEmpty()) {
            if (type == 2) {
                lineView.visibility = if (datas.isEmpty()) View.GONE else View.VISIBLE
            } else {
                lineView.visibility = View.GONE
            }
        } else {
            lineView.visibility = View.VISIBLE
        }
        // Rows are rebuilt from scratch on each call, so repeated loads never append duplicates.
        listView.removeAllViews()
        list?.let {
            for ((index, data) in list.withIndex()) {
                val binding = LayoutInflater.from(requireContext()).inflate(R.layout.item_important, null)
                val indexView = binding.findViewById<TextView>(R.id.index)
                val titleView = binding.findViewById<TextView>(R.id.title)
                val stateView = binding.findViewById<TextView>(R.id.state)
                val imageView = binding.findViewById<ImageView>(R.id.avatar)
                val nameView = binding.findViewById<TextView>(R.id.name)
                val dateView = binding.findViewById<TextView>(R.id.date)

                // Index 99 is displayed as 100, the first three-digit number, so from there on the
                // text shrinks to 8dp.
                if (index >= 99) {
                    indexView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 8f)
                }
                indexView.text = (index + 1).toString()
                titleView.text = data.name
                nameView.text = data.respnickname
                val startDate = AppUtils.formatDateTime(data.rotationstartdate, "yyyy.MM.dd")
                val endDate = AppUtils.formatDateTime(data.rotationenddate, "yyyy.MM.dd")
                dateView.text = "$startDate - $endDate"
                Utils.loadAvatar(requireContext(), imageView, data.respavatar)
                // Only creator rows show the state badge; state 0 gets the red background, and any
                // other value gets the green one.
                if (type == 2) {
                    stateView.visibility = View.VISIBLE
                    if (data.state == 0) {
                        stateView.text = "未启动"
                        stateView.setBackgroundResource(R.drawable.bg_red_2)
                    } else {
                        stateView.text = "已启动"
                        stateView.setBackgroundResource(R.drawable.bg_green_2)
                    }
                }

                binding.setOnClickListener {
                    Utils.openImportant(requireContext(), data.noticeremindid)
                }

                // Returning true consumes the long press whether or not the dialog opens.
                binding.setOnLongClickListener {
                    if (canEdit(data)) {
                        val builder = DeleteConfirmDialog.Builder(requireContext())
                        builder.setMessage("确定要删除此任务吗？")
                        builder.setConfirmListener { dialog, _ ->
                            dialog.dismiss()
                            // Deletion uses noticeremindid, the same id the click handler passes
                            // to openImportant.
                            delete(data.noticeremindid)
                        }
                        builder.create().show()
                    }
                    return@setOnLongClickListener true
                }

                listView.addView(binding)
            }
        }

        if (type == 2) {
            // noDataView2 belongs to the creator section only and follows this exact result,
            // whether filtered or not.
            binding.noDataView2.visibility = if (list.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

    }

    /**
     * Does nothing until all three states have left -1. For example, states 0, 1 and 0 hide
     * noDataView, and 0, 0 and 0 show it.
     */
    private fun updateAllDataState() {
        if (creatorDataState >= 0 &&
            zeRenRenDataState >= 0 &&
            zhiXingZheDataState >= 0
        ) {
            if (creatorDataState == 0 &&
                zeRenRenDataState == 0 &&
                zhiXingZheDataState == 0
            ) {
                binding.noDataView.visibility = View.VISIBLE
            } else {
                binding.noDataView.visibility = View.GONE
            }
        }
    }

    private fun stopRefresh() {
        stopRefresh(binding.refreshLayout)
    }

    companion object {

        fun newInstance(): RiChangFragment {
            return RiChangFragment()
        }

    }

}
