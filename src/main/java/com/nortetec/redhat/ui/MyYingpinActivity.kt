/*
 * Shows the user's Yingpin entries in a list, loaded from ApiManager in pages of 10, with
 * pull-to-refresh, load-more and cancelling an entry by tapping it. onCreate must set the binding
 * before init, because init reads the binding to wire the adapter, layout manager and listeners,
 * then loads page 1. Each loadData call drops the previous request held in subscription before
 * starting another. Results are written into jobList, the one list the adapter renders. A
 * successful cancel reloads from page 1.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Yingpin
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils

import app.adapter.YingpinAdapter

import app.binding.MyYingpinBinding

import rx.Subscription

class MyYingpinActivity : BaseActivity() {
    /**
     * Created in init over jobList and null until then, hence the safe calls.
     */
    private var adapter: YingpinAdapter? = null

    private var subscription: Subscription? = null

    /**
     * loadData changes this list in place and then notifies the adapter, so the adapter must keep
     * this same instance.
     */
    private val jobList = ArrayList<Yingpin>()

    private lateinit var binding: MyYingpinBinding

    private fun init() {
        adapter = YingpinAdapter(this, jobList)

        // Cancels the tapped entry by its applyjobid, with the loading indicator shown while the
        // call runs; on success it reloads from page 1 so the list reflects the cancellation.
        adapter?.setOnItemClickedListener {
            ApiManager.getInstance()
                .cancelYingpin(it.applyjobid, object : SingleDataCallback<String>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onFailed(message: String?) {
                        hideLoading()
                        showToast(message)
                    }

                    override fun onSuccess(t: String?) {
                        hideLoading()
                        showToast("取消成功")
                        loadData(true)
                    }
                })
        }

        binding.swipeTarget.adapter = adapter

        binding.swipeTarget.layoutManager = LinearLayoutManager(this)

        // Pull-to-refresh starts again at page 1, while load-more appends the next page.
        binding.refresh.setOnRefreshListener { loadData(true) }
        binding.refresh.setOnLoadMoreListener { loadData(false) }

        loadData(true)
    }

    fun loadData(refresh: Boolean) {
        unsubscribe(subscription)

        // The next page is derived from the number of items held, at 10 per page: 20 items gives 1
        // + 2 = page 3, and through integer division 25 items also gives page 3.
        val page = if (refresh) 1 else 1 + jobList.size / 10
        subscription = ApiManager.getInstance().getMyYingpinList(page, object : ListDataCallback<Yingpin>() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(list: List<Yingpin>?) {
                    stopRefresh(binding.refresh)

                    // Clearing happens only after a successful response, so a failed refresh keeps
                    // the old rows.
                    if (refresh) jobList.clear()

                    if (!list.isNullOrEmpty()) {
                        jobList.addAll(list)
                        // A page of fewer than 10 items is taken as the last and turns load-more
                        // off; a null or empty page does the same.
                        binding.refresh.setLoadMoreEnabled(list.size >= 10)
                    } else binding.refresh.setLoadMoreEnabled(false)

                    adapter?.notifyDataSetChanged()
                }

                override fun onFailed(message: String?) {
                    stopRefresh(binding.refresh)
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MyYingpinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onDestroy() {
        // Releases the request still in flight before the activity goes away.
        unsubscribe(subscription)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume.
        Utils.setStatusBarLightFullscreen(this)
    }
}
