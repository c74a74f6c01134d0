/*
 * Shows Apply records for one state and cid as a list with pull-to-refresh and load-more. init
 * reads the newInstance arguments and the stored project id, builds the adapter over datas, wires
 * the listeners and then runs a first refresh. loadData fetches one page and merges it into datas.
 * The swipe gesture or a type 34 SystemEvent restarts from page 1, while load-more asks for the
 * page after the items already held.
 */
package com.nortetec.redhat.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ApplyAdapter
import app.binding.ApplyStateBinding
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseFragment
import com.nortetec.redhat.data.Apply
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

class ApplyStateFragment : BaseFragment() {

    private var cid = 0

    private var state = 0

    private var projectId = 0

    private val datas = ArrayList<Apply>()

    private var user: User? = null

    private lateinit var adapter: ApplyAdapter

    private var _binding: ApplyStateBinding? = null
    /**
     * Throws if it is read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    private var subscription: Subscription? = null

    private fun init() {
        // Both values default to 0 when the fragment was created without the arguments that
        // newInstance puts in.
        cid = arguments?.getInt("cid", 0) ?: 0
        state = arguments?.getInt("state", 0) ?: 0
        projectId = PreferencesHelper.getInstance().projectId
        user = DatabaseHelper.getInstance().getUser()
        adapter = ApplyAdapter(requireContext(), datas)
        binding.swipeTarget.adapter = adapter
        binding.swipeTarget.layoutManager = LinearLayoutManager(requireContext())
        binding.refresh.setOnRefreshListener { loadData(true) }
        binding.refresh.setOnLoadMoreListener { loadData(false) }
        loadData(true)
    }

    private fun loadData(isRefresh: Boolean) {
        // The earlier request is handed to unsubscribe first, so subscription refers to the newest
        // request; onDestroyView releases that one too.
        unsubscribe(subscription)
        // pages hold 10 items each
        val page = if (isRefresh) 1 else datas.size / 10 + 1
        // Example: with 20 items held, load-more asks for page 20 / 10 + 1 = 3.
        subscription = ApiManager.getInstance().getApplyListByState(projectId, state, cid, page, object : ListDataCallback<Apply>() {
            override fun onFailed(message: String?) {
                // On failure the refresh indicator stops and datas keeps its current items.
                stopRefresh(binding.refresh)
                showToast(message)
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(list: MutableList<Apply>?) {
                stopRefresh(binding.refresh)
                // A refresh replaces the list only once a response arrives, so the old items stay
                // visible until then.
                if (isRefresh) {
                    datas.clear()
                }
                if (list != null && list.isNotEmpty()) {
                    datas.addAll(list)
                    // A full page of 10 or more keeps load-more on; a shorter page, such as 7
                    // items, switches it off.
                    binding.refresh.setLoadMoreEnabled(list.size >= 10)
                } else {
                    // An empty or null page also switches load-more off, and after a refresh it
                    // leaves datas empty.
                    binding.refresh.setLoadMoreEnabled(false)
                }
                adapter.notifyDataSetChanged()
            }
        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.getDefault().register(this)
        init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ApplyStateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unsubscribe(subscription)
        // This pairs with the registration in onActivityCreated, so no events reach the fragment
        // once its view is gone.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Only event type 34 triggers a reload, and that reload always starts from page 1.
        if (event.type == 34) {
            loadData(true)
        }
    }

    companion object {
        /**
         * These keys must match the ones init reads.
         */
        fun newInstance(cid: Int, state: Int): Fragment {
            val fragment = ApplyStateFragment()
            val bundle = Bundle()
            bundle.putInt("cid", cid)
            bundle.putInt("state", state)
            fragment.arguments = bundle
            return fragment
        }
    }
}
