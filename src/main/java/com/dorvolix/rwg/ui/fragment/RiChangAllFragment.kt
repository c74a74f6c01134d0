/*
 * Shows a paged list of the project's Important items, optionally filtered by responsible-user ids
 * picked in a contacts picker. Rows are inflated by hand into binding.container, and the whole
 * list is rebuilt on every update. Tapping a row opens its editor. A long press, when canEdit
 * allows it, asks for confirmation and deletes the item, and a successful delete posts a type 37
 * event that this fragment's own onEvent turns into a page-1 reload. A type 30 event in mode 1
 * carries a SelectUser, whose comma-separated ids replace the filter before reloading. binding is
 * usable only after onCreateView has set it.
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
import databinding.RiChangAllBinding
import appconfig.AppTitles
import dateutil.DateUtils
import rx.Subscription
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class RiChangAllFragment : BaseFragment() {

    private var _binding: RiChangAllBinding? = null
    /**
     * Throws if used before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    private var projectId = 0
    /**
     * The comma-separated ids from the last selection, handed back to the picker when it is opened
     * again.
     */
    private var ids: String = ""
    private var datas: MutableList<Important> = ArrayList()
    private var allSubscription: Subscription? = null
    /**
     * The parsed filter sent to getAllImportant. It is empty when no one is selected.
     */
    private var allIdList: MutableList<Int> = ArrayList()
    private var user: User? = null

    /**
     * For type 100 items only the owner, matched by userid, may edit, whatever their role. For
     * other types, role 70 or 100 is needed. With no stored user the result is false, so a role-70
     * user cannot delete another user's type 100 item.
     */
    private fun canEdit(data: Important): Boolean {
        if (data.type == 100) {
            if (user != null && data.userid == user!!.userid) {
                return true
            }
        } else if (user != null && user!!.role == 70) {
            return true
        } else return user != null && user!!.role == 100
        return false
    }

    private fun delete(eid: Int) {
        // The list is not changed here. On success, the type 37 event triggers a reload in
        // onEvent.
        ApiManager.getInstance().deleteImportantEvent(eid, object : SingleDataCallback<String> {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: String?) {
                hideLoading()
                showToast("删除成功")
                EventBus.getDefault().post(SystemEvent(37))
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }
        })
    }

    private fun init() {
        user = DatabaseHelper.getInstance().findUser()
        projectId = PreferencesHelper.getInstance().projectId

        binding.select.setOnClickListener {
            // Single selection only. onEvent reads the chosen ids from a type 30 event.
            Utils.openSelectContacts(requireContext(), ApiType.CloudContacts, ids,
                title = "选择责任人", single = true)
        }

        binding.refresh.setOnRefreshListener { loadAll(true) }
        binding.refresh.setOnLoadMoreListener { loadAll(false) }

        loadAll(true)
    }

    private fun loadAll(isFirst: Boolean) {
        unsubscribe(allSubscription)
        // pages hold 10 items each
        val page = if (isFirst) 1 else 1 + (datas.size / 10)
        allSubscription = ApiManager.getInstance().getAllImportant(projectId, page, allIdList,
            object : ListDataCallback<Important> {
                override fun onSuccess(list: List<Important>?) {
                    stopRefresh()

                    if (isFirst) {
                        // Clearing happens only inside onSuccess, so a failed refresh keeps the
                        // old rows.
                        datas.clear()
                    }

                    if (list != null && list.isNotEmpty()) {
                        datas.addAll(list)
                        // A page shorter than 10 disables load-more, because it is taken as the
                        // last page.
                        binding.refresh.setLoadMoreEnabled(list.size >= 10)
                    } else {
                        binding.refresh.setLoadMoreEnabled(false)
                    }

                    updateListView()
                }

                override fun onFailed(message: String?) {
                    stopRefresh()
                    // Unlike the task list, a failure here also shows the server message.
                    showToast(message)
                }
            })
    }

    private fun stopRefresh() {
        stopRefresh(binding.refresh)
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateListView() {
        // All rows are discarded and re-inflated on each update, so the numbering always restarts
        // at 1.
        binding.container.removeAllViews()
        var index = 0
        for (data in datas) {
            index++
            val view = LayoutInflater.from(requireContext()).inflate(R.layout.item_important, null)
            val indexView = view.findViewById<TextView>(R.id.index)
            val titleView = view.findViewById<TextView>(R.id.title)
            val stateView = view.findViewById<TextView>(R.id.state)
            val avatarView = view.findViewById<ImageView>(R.id.avatar)
            val nameView = view.findViewById<TextView>(R.id.name)
            val dateView = view.findViewById<TextView>(R.id.date)

            indexView.text = index.toString()
            titleView.text = data.name
            nameView.text = data.respnickname
            dateView.text = (DateUtils.format(data.rotationstartdate, "yyyy.MM.dd") + " - "
                    + DateUtils.format(data.rotationenddate, "yyyy.MM.dd"))
            Utils.loadAvatar(requireContext(), avatarView, data.respavatar)
            stateView.visibility = View.VISIBLE
            // 0 gets one label on a red background. Any other state value gets the other label on
            // green.
            if (data.state == 0) {
                stateView.text = "未启动"
                stateView.setBackgroundResource(R.drawable.bg_red_2)
            } else {
                stateView.text = "已启动"
                stateView.setBackgroundResource(R.drawable.bg_green_2)
            }

            view.setOnClickListener {
                // noticeremindid identifies the item both for editing and, below, for deletion.
                Utils.openEditImportant(requireContext(), data.noticeremindid)
            }

            view.setOnLongClickListener {
                if (canEdit(data)) {
                    val builder = DeleteConfirmDialog.Builder(requireContext())
                    builder.setMessage("确定要删除此任务吗？")
                    builder.setOnConfirmListener { dialog1, _ ->
                        dialog1.dismiss()
                        delete(data.noticeremindid)
                    }
                    builder.create().show()
                }
                // Returning true consumes the long press even when canEdit fails and no dialog is
                // shown.
                true
            }
            binding.container.addView(view)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registration comes before init, so events posted during the first load are received. It
        // is paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this)
        init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = RiChangAllBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unsubscribe(allSubscription)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        if (event.type == 37) {
            loadAll(true)
        } else if (event.type == 30 && AppTitles.getMode() == 1) {
            allIdList.clear()
            // A null userId becomes an empty string, which clears the filter. For example, "3,5"
            // gives [3, 5], and each part goes through parseIntOrDefault.
            ids = (event.data as SelectUser).userId ?: ""
            if (ids.isNotEmpty()) {
                for (id in ids.split(",")) {
                    allIdList.add(Utils.parseIntOrDefault(id))
                }
            }
            loadAll(true)
        }
    }

    companion object {
        /**
         * Takes no arguments. The project id is read from preferences in init.
         */
        fun newInstance(): RiChangAllFragment {
            return RiChangAllFragment()
        }
    }
}
