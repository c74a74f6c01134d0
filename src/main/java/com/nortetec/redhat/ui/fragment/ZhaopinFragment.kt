/*
 * Shows a paged job list from ApiManager.getZhaopinList for the project id stored in
 * PreferencesHelper. init builds JobAdapter2 over jobList, which the adapter and the request
 * callbacks share. It hooks pull-to-refresh to a first-page reload and load-more to the next page,
 * then starts the first load. Only the latest request is kept in subscription, and a SystemEvent
 * of type 16 triggers a full reload.
 */
package com.nortetec.redhat.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.JobAdapter2
import app.binding.FragmentZhaopinBinding
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseFragment
import com.nortetec.redhat.data.Job
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

class ZhaopinFragment : BaseFragment() {

    companion object {
        fun newInstance() =
            ZhaopinFragment()
    }

    private var _binding: FragmentZhaopinBinding? = null
    private val binding get() = _binding!!

    /**
     * Shared with JobAdapter2, so it is changed in place and followed by notifyDataSetChanged
     * rather than replaced.
     */
    private val jobList: MutableList<Job> = ArrayList()
    private lateinit var adapter: JobAdapter2

    private var projectId: Int = 0
    private var subscription: Subscription? = null

    private fun init() {
        projectId = PreferencesHelper.getInstance().projectId
        adapter = JobAdapter2(requireContext(), jobList)
        binding.swipeTarget.adapter = adapter
        binding.swipeTarget.layoutManager = LinearLayoutManager(requireContext())

        binding.refresh.setOnRefreshListener { loadData(true) }
        binding.refresh.setOnLoadMoreListener { loadData(false) }

        loadData(true)
    }

    private fun loadData(refresh: Boolean) {
        // Cancels any pending request so that a late reply cannot mix its page into a newer load.
        unsubscribe(subscription)
        // Pages hold 10 items; loading more requests the page after the ones already shown
        val page = if (refresh) 1 else jobList.size / 10 + 1
        // With 20 jobs shown, load-more asks for page 3; with 25 jobs, integer division still
        // gives page 3.
        subscription = ApiManager.getInstance()
            .getZhaopinList(projectId, page, object : ListDataCallback<Job>() {
                override fun onFailed(message: String?) {
                    stopRefresh(binding.refresh)
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(obj: MutableList<Job>?) {
                    stopRefresh(binding.refresh)
                    // The list is cleared only on success, so a failed refresh keeps the old jobs
                    // on screen.
                    if (refresh) {
                        jobList.clear()
                    }
                    if (obj.isNullOrEmpty()) {
                        binding.refresh.setLoadMoreEnabled(false)
                    } else {
                        jobList.addAll(obj)
                        // A reply shorter than 10 items, or an empty one, turns load-more off.
                        binding.refresh.setLoadMoreEnabled(obj.size >= 10)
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

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentZhaopinBinding.inflate(inflater, container, false);
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the pending callback, which would otherwise touch binding.refresh after the view
        // is destroyed.
        unsubscribe(subscription)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        if (event.type == 16) {
            loadData(true)
        }
    }
}
