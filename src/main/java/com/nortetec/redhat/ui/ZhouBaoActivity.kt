/*
 * Shows a paged list of RiBao reports for the project saved in preferences, filtered by a date
 * range and user ids returned from FilterRibaoActivity. init wires the adapter, the title action,
 * the filter button and the swipe refresh and load-more handlers over the shared datas list, then
 * loads page 1. loadData keeps at most one request subscription, which onDestroy cancels; its
 * callback either replaces or extends datas and turns load-more on or off. A filter result, a
 * SystemEvent of type 31 and a confirmed delete each reload from page 1. onCreate must set binding
 * and context before calling init.
 */
package com.nortetec.redhat.ui

import app.adapter.DailyReportAdapter
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.base.widget.DeleteConfirmDialog
import com.nortetec.redhat.data.RiBao
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import app.binding.ZhouBaoBinding
import app.listener.RiBaoListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

class ZhouBaoActivity : BaseActivity() {
    private lateinit var adapter: DailyReportAdapter
    private lateinit var binding: ZhouBaoBinding
    /**
     * Points to the activity itself, because inside the RiBaoListener object `this` refers to the
     * listener.
     */
    private lateinit var context: ZhouBaoActivity
    private var projectId = 0
    private var subscription: Subscription? = null
    private var user: User? = null

    private var startDate = ""
    private var endDate = ""
    /**
     * Filled only from the comma-separated ids extra of a filter result, and cleared on every
     * filter result.
     */
    private var userIds = mutableListOf<Int>()

    /**
     * Shared with the adapter by reference, so every change must be followed by a notify call.
     */
    private val datas = mutableListOf<RiBao>()

    /**
     * The delete request is sent only after the user confirms; DeleteCallback then shows progress
     * and reloads the list on success.
     */
    private fun delete(data: RiBao){
        val builder = DeleteConfirmDialog.Builder(this)
        builder.setMessage("确定要删除该日报吗？")
        builder.setConfirmListener { dialog, _ ->
            dialog.dismiss()
            ApiManager.getInstance().deleteRiBao(data.dailyreportid, DeleteCallback(this))
        }
        builder.create().show()
    }

    private fun init() {
        user = DatabaseHelper.getInstance().user
        projectId = PreferencesHelper.getInstance().projectId
        adapter = DailyReportAdapter(this, datas)
        adapter.setOnRiBaoButtonClickedListener(object : RiBaoListener{
            override fun onRiBaoCreated(data: RiBao) {
                Utils.startRiBaoEdit(context, data.dailyreportid, 0, data.projectid)
            }

            override fun onRiBaoUpdated(data: RiBao) {
                Utils.startRiBaoDetail(context, data.dailyreportid, data.projectid)
            }

            override fun onRiBaoDeleted(data: RiBao) {
                delete(data)
            }
        })
        binding.swipeTarget.adapter = adapter
        binding.swipeTarget.layoutManager = LinearLayoutManager(this)
        binding.titleBar.setOnActionClickedListener {
            // Passes 0 as the report id together with the current projectId.
            Utils.startRiBaoEdit(this, 0, 0, projectId)
        }
        binding.wangQi.setOnClickListener {
            // Request code 0 is the only code onActivityResult acts on.
            startActivityForResult(Intent(this, FilterRibaoActivity::class.java), 0)
        }
        binding.refresh.setOnRefreshListener {
            loadData(true)
        }
        binding.refresh.setOnLoadMoreListener {
            loadData(false)
        }
        loadData(true)
    }

    fun loadData(refresh: Boolean) {
        // Cancels any request still running, so a late response cannot write into datas after a
        // newer request has started.
        unsubscribe(subscription)
        // Assumes pages of 10 items: with 20 items loaded, 20 / 10 + 1 gives page 3.
        val page = if (refresh) 1 else datas.size / 10 + 1

        subscription = ApiManager.getInstance().getRiBaoList(projectId, startDate, endDate, userIds,page, object :
            ListDataCallback<RiBao>() {
            override fun onFailed(message: String?) {
                stopRefresh(binding.refresh)
                showToast(message)
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(result: List<RiBao>?) {
                stopRefresh(binding.refresh)
                if (refresh) {
                    // Clearing happens only on success, so a failed refresh keeps the old rows on
                    // screen.
                    datas.clear()
                }
                if (result != null && result.isNotEmpty()) {
                    datas.addAll(result)
                    // A page with fewer than 10 items is taken as the last one and stops further
                    // load-more calls.
                    binding.refresh.setLoadMoreEnabled(result.size >= 10)
                } else {
                    binding.refresh.setLoadMoreEnabled(false)
                }
                adapter.notifyDataSetChanged()
            }
        })
    }

    @Deprecated("Deprecated in Java")
    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK){
            if (requestCode == 0) {
                val startTime = data?.getStringExtra("start")
                val endTime = data?.getStringExtra("end")
                val ids = data?.getStringExtra("ids")

                // Both dates are reset first; the date filter applies only when both extras are
                // non-empty. Dots become dashes for the request, while the label keeps the dotted
                // form.
                startDate = ""
                endDate = ""
                if (!startTime.isNullOrEmpty() && !endTime.isNullOrEmpty()) {
                    startDate = startTime.replace(".", "-")
                    endDate = endTime.replace(".", "-")
                    binding.wangQiTime.text = "$startTime - $endTime"
                } else {
                    binding.wangQiTime.text = ""
                }
                //用户idList
                userIds.clear()
                if (!ids.isNullOrEmpty()) {
                    // toInt throws NumberFormatException on any piece that is not a plain integer,
                    // including an empty piece from a trailing comma.
                    ids.split(",").forEach {
                        userIds.add(it.toInt())
                    }
                }
                loadData(true)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ZhouBaoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Required for onEvent to receive events; it is paired with the unregister call in
        // onDestroy.
        EventBus.getDefault().register(this)
        context = this
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(subscription)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Other event types are ignored.
        if (event.type == 31) {
            loadData(true)
        }
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }

    /**
     * Loading is shown on start and hidden on either outcome; a successful delete reloads from
     * page 1.
     */
    class DeleteCallback(val activity: ZhouBaoActivity) : SingleDataCallback<String>() {
        override fun onStart() {
            activity.showLoading()
        }

        override fun onFailed(message: String?) {
            activity.hideLoading()
            activity.showToast(message)
        }

        override fun onSuccess(result: String?) {
            activity.hideLoading()
            activity.showToast("删除成功")
            activity.loadData(true)
        }
    }
}
