/*
 * Shows a paged list of Job entries for the project id stored in PreferencesHelper, loaded from
 * ApiManager.getMyZhaopin in pages of 10, with pull-to-refresh and load-more. onCreate inflates
 * the binding, registers with the default EventBus and then runs init. init reads the project id
 * once, wires the adapter and listeners over the shared jobList and loads page 1. Each loadData
 * call drops the previous subscription first. A SystemEvent of type 17 forces a reload from page
 * 1.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Job
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.util.Utils

import app.adapter.JobAdapter

import app.binding.MyZhaopinBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import rx.Subscription

class MyZhaopinActivity : BaseActivity() {
    private var projectId = 0

    private var adapter: JobAdapter? = null

    private var subscription: Subscription? = null

    private val jobList = ArrayList<Job>()

    private lateinit var binding: MyZhaopinBinding

    private fun init() {
        // This is read only here, so later changes to the stored project id do not reach this
        // screen until it is created again.
        projectId = PreferencesHelper.getInstance().projectId

        adapter = JobAdapter(this, jobList)

        binding.swipeTarget.adapter = adapter

        binding.swipeTarget.layoutManager = LinearLayoutManager(this)

        binding.swipeLayout.setOnRefreshListener { loadData(true) }

        binding.swipeLayout.setOnLoadMoreListener { loadData(false) }

        loadData(true)
    }

    private fun loadData(refresh: Boolean) {
        unsubscribe(subscription)

        // The page comes from the number of items held, at 10 per page: 30 items gives 1 + 3 =
        // page 4.
        val page = if (refresh) 1 else 1 + jobList.size / 10
        subscription = ApiManager.getInstance().getMyZhaopin(projectId, page, object : ListDataCallback<Job>() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(list: List<Job>?) {
                stopRefresh(binding.swipeLayout)

                // The list is cleared only once a response arrives, so a failed refresh leaves the
                // current rows in place.
                if (refresh) jobList.clear()

                if (!list.isNullOrEmpty()) {
                    jobList.addAll(list)
                    // A short page (under 10) or an empty one ends load-more.
                    binding.swipeLayout.setLoadMoreEnabled(list.size >= 10)
                } else binding.swipeLayout.setLoadMoreEnabled(false)

                adapter?.notifyDataSetChanged()
            }

            // A failure only stops the refresh indicator; the list and the load-more state stay as
            // they were.
            override fun onFailed(message: String?) {
                stopRefresh(binding.swipeLayout)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MyZhaopinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(subscription)
        // This pairs with the registration in onCreate; without it the bus would keep a reference
        // to the destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Only type 17 triggers the reload, and other event types are ignored.
        if (event.type == 17) loadData(true)
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }
}
