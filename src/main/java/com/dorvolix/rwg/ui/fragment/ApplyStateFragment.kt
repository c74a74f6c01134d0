/*
 * Shows a paged, pull-to-refresh list of apply records, filtered by the cid and state passed in
 * the arguments plus the stored project id. init wires up the adapter and refresh callbacks, then
 * loads page one. loadData requests a page and merges it into the shared datas list that the
 * adapter renders. A SystemEvent of type 34 arriving over EventBus reloads from page one, and the
 * registration lasts from onActivityCreated to onDestroyView.
 */
package com.dorvolix.rwg.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.ApplyAdapter
import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.base.ui.BaseFragment
import com.dorvolix.rwg.data.Apply
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.helper.DatabaseHelper
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import databinding.FragmentApplyStateBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Subscription

class ApplyStateFragment : BaseFragment() {
    private var _binding: FragmentApplyStateBinding? = null

    private val binding: FragmentApplyStateBinding
        get() = _binding!!

    /**
     * The adapter holds this same list by reference, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private val datas: MutableList<Apply> = mutableListOf()
    private lateinit var adapter: ApplyAdapter

    private var cid = 0
    private var state = 0
    private var projectId = 0
    private var subscription: Subscription? = null
    private var user: User? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentApplyStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registration is paired with unregister in onDestroyView, so events are handled only
        // while the view exists.
        EventBus.getDefault().register(this)
        init()
    }

    private fun init() {
        // If the arguments are missing, both filters fall back to 0.
        cid = arguments?.getInt("cid", 0) ?: 0
        state = arguments?.getInt("state", 0) ?: 0
        projectId = PreferencesHelper.getInstance().projectId
        user = DatabaseHelper.getInstance().findUser()
        adapter = ApplyAdapter(requireContext(), datas);
        binding.recyclerView.adapter = adapter;
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.refreshLayout.setOnRefreshListener { loadData(true) }
        binding.refreshLayout.setOnLoadMoreListener { loadData(false) }
        loadData(true)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun loadData(isRefresh: Boolean) {
        // Any in-flight request is dropped first, so a slow earlier page cannot arrive after this
        // one and mix its results in.
        unsubscribe(subscription)
        // Pages hold 10 items, so with 20 items loaded, load-more asks for page 3; a refresh
        // always restarts at page 1.
        val pageIndex = if (isRefresh) 1 else datas.size / 10 + 1
        subscription =
            ApiManager.getInstance().getApplyListByState(projectId, state, cid, pageIndex, object :
                ListDataCallback<Apply> {
                override fun onFailed(msg: String?) {
                    stopRefresh(binding.refreshLayout)
                    showToast(msg)
                }

                override fun onSuccess(list: MutableList<Apply>?) {
                    stopRefresh(binding.refreshLayout)
                    // The list is cleared only when the response arrives, so the old rows stay
                    // visible while a refresh is pending.
                    if (isRefresh) {
                        datas.clear()
                    }
                    if (list.isNullOrEmpty()) binding.refreshLayout.setLoadMoreEnabled(false)
                    else {
                        datas.addAll(list)
                        // A full page of 10 suggests more may exist, while a shorter page, for
                        // example 7 items, turns load-more off.
                        binding.refreshLayout.setLoadMoreEnabled(list.size >= 10)
                    }
                    adapter.notifyDataSetChanged()
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The pending request is cancelled along with the EventBus unregistration, so callbacks
        // that touch binding stop together with the view.
        unsubscribe(subscription)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    fun onEvent(event: SystemEvent) {
        when (event.type) {
            34 -> {
                loadData(true)
            }
        }
    }

    companion object {
        /**
         * The filters travel in the arguments Bundle so that they survive when the system
         * recreates the fragment.
         */
        fun newInstance(cid: Int, state: Int): Fragment {
            val fragment = ApplyStateFragment()
            val args = Bundle()
            args.putInt("cid", cid)
            args.putInt("state", state)
            fragment.arguments = args
            return fragment
        }
    }
}
