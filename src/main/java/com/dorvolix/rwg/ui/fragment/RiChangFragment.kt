/*
 * Shows three lists of important items for the stored project: items assigned by executor, items
 * by responsible person, and items by creator. init reads the current user and project id, then
 * loadData starts three independent requests, and each callback redraws its own section through
 * updateListView. EventBus events drive reloads: a delete posts type 37, which comes back to
 * onEvent and reloads everything. A type 30 event narrows the creator list to the chosen user ids.
 * Long-pressing a row offers deletion, gated by canEdit.
 */
package com.dorvolix.rwg.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.base.ui.BaseFragment
import com.dorvolix.rwg.base.widget.DeleteConfirmDialog
import com.dorvolix.rwg.data.Important
import com.dorvolix.rwg.data.SelectUser
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.helper.DatabaseHelper
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.ui.ApiType
import com.dorvolix.rwg.util.Utils
import h3.DateUtils
import j3.AppTitles
import k3.FragmentRiChangBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

class RiChangFragment : BaseFragment() {

    /**
     * Non-null view of the binding, usable only between onCreateView and the end of the view's
     * life.
     */
    private val binding get() = _binding!!
    private var subscription: Subscription? = null
    private var zhixingzheSubscription: Subscription? = null
    private var zerenrenSubscription: Subscription? = null
    private var creatorSubscription: Subscription? = null
    /**
     * Collects every item returned by creator loads in loadData. It is never cleared here, so it
     * grows across refreshes. updateListView reads it to decide whether an empty creator section
     * stays visible.
     */
    private var datas: MutableList<Important> = ArrayList()
    private var user: User? = null
    private var projectId: Int = 0
    /**
     * Comma-separated user ids from the last type 30 event. It is passed back to the contacts
     * picker as the current selection.
     */
    private var ids: String = ""

    companion object {
        fun newInstance() = RiChangFragment()
    }

    private var _binding: FragmentRiChangBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRiChangBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registering here pairs with the unregister in onDestroyView; onEvent receives nothing
        // before this call.
        EventBus.getDefault().register(this)
        init()
    }

    private fun init() {
        user = DatabaseHelper.getInstance().findUser()
        projectId = PreferencesHelper.getInstance().getProjectId()
        binding.selectPerson.setOnClickListener {
            Utils.openCloudContacts(requireContext(), ApiType.CloudContacts, ids, 0, null, "选择责任人", null, null, false, false, true)
        }
        binding.refreshLayout.setOnRefreshListener {
            loadData()
        }
        loadData()
    }

    /**
     * Each request cancels its previous subscription before replacing it, so an earlier response
     * cannot overwrite a newer one for the same section. The three run in parallel and the first
     * callback to finish ends the refresh spinner.
     */
    private fun loadData() {
        unsubscribe(zhixingzheSubscription)
        zhixingzheSubscription = ApiManager.getInstance().getImportantListByZhixingzhe(
            projectId, object : ListDataCallback<Important> {
                override fun onSuccess(datas: List<Important>?) {
                    stopRefresh()
                    updateListView(0, datas)
                }

                override fun onFailed(error: String?) {
                    stopRefresh()
                    showToast(error)
                }
            }
        )

        unsubscribe(zerenrenSubscription)
        zerenrenSubscription = ApiManager.getInstance().getImportantListByZerenren(
            projectId, object : ListDataCallback<Important> {
                override fun onSuccess(datas: List<Important>?) {
                    stopRefresh()
                    updateListView(1, datas)
                }

                override fun onFailed(error: String?) {
                    stopRefresh()
                    showToast(error)
                }
            }
        )

        unsubscribe(creatorSubscription)
        creatorSubscription = ApiManager.getInstance().getImportantListByCreator(
            projectId, object : ListDataCallback<Important> {
                override fun onSuccess(datas: List<Important>?) {
                    stopRefresh()
                    // Only the creator path feeds the shared datas field, and it does so before
                    // updateListView reads it.
                    if (!datas.isNullOrEmpty()) {
                        this@RiChangFragment.datas.addAll(datas)
                    }
                    updateListView(2, datas)
                }

                override fun onFailed(error: String?) {
                    stopRefresh()
                    showToast(error)
                }
            }
        )
    }

    private fun stopRefresh() {
        stopRefresh(binding.refreshLayout)
    }

    // type: 0 = executor list, 1 = responsible list, 2 = creator list
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateListView(
        type: Int,
        datas: List<Important>?
    ) {
        // type selects the section: 0 is the executor list, 1 the responsible list, and anything
        // else the creator list. nullId is the wrapper whose visibility hides an empty section.
        val listContainer =
            if (type == 0) binding.zhixingzheList else if (type == 1) binding.zerenrenList else binding.creatorList
        val nullId = if (type == 0) binding.zhixingzheListView else if (type == 1) binding.zerenrenListView else binding.creatorListView
        // Empty executor and responsible sections are hidden. An empty creator section stays
        // visible when datas already holds items, for example after a filtered loadCreator returns
        // nothing following an earlier unfiltered load that did.
        if (datas.isNullOrEmpty()) {
            if (type == 2) {
                nullId.visibility = if (this.datas.isEmpty()) View.GONE else View.VISIBLE
            } else {
                nullId.visibility = View.GONE
            }
        } else {
            nullId.visibility = View.VISIBLE
        }
        // Rows are rebuilt from scratch on every call, so repeated loads never duplicate entries.
        listContainer.removeAllViews()
        datas?.forEachIndexed { index, data ->
            val itemView = LayoutInflater.from(requireContext()).inflate(R.layout.item_important, null)
            val title = itemView.findViewById<TextView>(R.id.index)
            val content = itemView.findViewById<TextView>(R.id.title)
            val state = itemView.findViewById<TextView>(R.id.state)
            val avatar = itemView.findViewById<ImageView>(R.id.avatar)
            val name = itemView.findViewById<TextView>(R.id.name)
            val date = itemView.findViewById<TextView>(R.id.date)
            // The index shows the 1-based position, so the third item shows "3". The date line
            // joins start and end dates, each in yyyy.MM.dd form, with " - ".
            title.text = (index + 1).toString()
            content.text = data.name
            name.text = data.respnickname
            date.text = DateUtils.formatDate(
                data.rotationstartdate, "yyyy.MM.dd"
            ) + " - " + DateUtils.formatDate(data.rotationenddate, "yyyy.MM.dd")
            Utils.loadAvatar(requireContext(), avatar, data.respavatar)
            // Only creator rows show the state badge. State 0 gets the red label and any other
            // value gets the green one.
            if (type == 2) {
                state.visibility = View.VISIBLE
                if (data.state == 0) {
                    state.text = "未启动"
                    state.setBackgroundResource(R.drawable.bg_red_2)
                } else {
                    state.text = "已启动"
                    state.setBackgroundResource(R.drawable.bg_green_2)
                }
            }
            itemView.setOnClickListener {
                Utils.openEditImportant(requireContext(), data.getNoticeremindid())
            }
            // Returns true even when canEdit refuses, so the long press is always consumed and
            // never also fires as a click.
            itemView.setOnLongClickListener {
                if (canEdit(data)) {
                    val builder = DeleteConfirmDialog.Builder(requireContext())
                    builder.setMessage("确定要删除此任务吗？")
                    builder.setPositiveButton { dialog, _ ->
                        dialog.dismiss()
                        delete(data.getNoticeremindid())
                    }
                    builder.create().show()
                }
                true
            }
            listContainer.addView(itemView)
        }
    }

    /**
     * Items of type 100 are editable only by the user whose id matches the item's userid. For
     * other types, users with role 70 or 100 may edit. With no stored user the result is false.
     */
    private fun canEdit(data: Important): Boolean {
        if (data.type == 100) {
            return user != null && data.getUserid() == user!!.userid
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

    /**
     * The deletion has no stored subscription, so onDestroyView does not cancel it.
     */
    private fun delete(scheduleId: Int) {
        ApiManager.getInstance().deleteImportantEvent(
            scheduleId, object : SingleDataCallback<String?> {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(t: String?) {
                    hideLoading()
                    showToast("删除成功")
                    // Posting event 37 reaches this fragment's own onEvent, which reloads all
                    // three lists.
                    EventBus.getDefault().post(SystemEvent(37))
                }

                override fun onFailed(error: String?) {
                    hideLoading()
                    showToast(error)
                }
            }
        )
    }

    @Subscribe
    fun onEvent(systemEvent: SystemEvent) {
        if (systemEvent.type == 37) {
            loadData()
        } else if (systemEvent.type == 30 && AppTitles.getRoleType() == 0) {
            // The local user shadows the field and is the selection carried by the event. An id
            // string "3,7" becomes the list [3, 7]. An empty string gives an empty list, which is
            // still sent to loadCreator.
            val list: MutableList<Int> = ArrayList()
            val user = systemEvent.data as SelectUser
            ids = user.userId ?: ""
            if (ids.isNotEmpty()) {
                for (i in ids.split(",")) {
                    list.add(Utils.parseIntOrDefault(i))
                }
            }
            loadCreator(list)
        }
    }

    /**
     * Replaces the creator request with one filtered by the given user ids. Unlike loadData, it
     * does not add results to datas.
     */
    private fun loadCreator(list: MutableList<Int>) {
        unsubscribe(creatorSubscription)
        creatorSubscription = ApiManager.getInstance().getImportantListByCreator(
            projectId, list, object : ListDataCallback<Important> {
                override fun onSuccess(datas: List<Important>?) {
                    stopRefresh()
                    updateListView(2, datas)
                }

                override fun onFailed(error: String?) {
                    stopRefresh()
                    showToast(error)
                }
            }
        )
    }

    /**
     * Cancels every pending list request and stops receiving events once the view is gone, so
     * callbacks do not touch a dead binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unsubscribe(subscription)
        unsubscribe(creatorSubscription)
        unsubscribe(zerenrenSubscription)
        unsubscribe(zhixingzheSubscription)
        EventBus.getDefault().unregister(this)
    }
}
