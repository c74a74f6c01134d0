/*
 * Shows the list returned by getMyApplyList for the stored project in a two-column grid, and shows
 * a red dot on the title when getReviewCount reports pending reviews. Every onResume reloads the
 * list and asks for the count again, so both are refreshed after returning from the screens opened
 * here. The list in datas is shared with the adapter: each successful load clears and refills it,
 * then tells the adapter to redraw. The add button passes the workflowconfigid of each loaded item
 * to AddApplyActivity as "ids".
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.MyApplyAdapter
import app.binding.ApprovalBinding
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Apply
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import rx.Subscription

class ShenPiActivity: BaseActivity() {

    private lateinit var binding: ApprovalBinding
    private lateinit var adapter: MyApplyAdapter
    private var reviewCountSubscription: Subscription? = null
    /**
     * The adapter holds this same list instance, so loadData changes it in place; assigning a new
     * list here would leave the adapter showing old items.
     */
    private val datas: MutableList<Apply> = mutableListOf()
    /**
     * Set once in init from PreferencesHelper, which runs in onCreate before the first onResume
     * uses it for both requests.
     */
    private var projectId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ApprovalBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        Utils.instance.setStatusBarHeight(binding.statusBarHeight)
        projectId = PreferencesHelper.getInstance().projectId
        adapter = MyApplyAdapter(this, datas)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(this, 2)

        binding.back.setOnClickListener { finish() }

        binding.toReviewView.setOnClickListener {
            val intent = Intent(this, ApplyReviewListActivity::class.java)
            startActivity(intent)
        }

        binding.addApply.setOnClickListener {
            val intent = Intent(this, AddApplyActivity::class.java)
            // If nothing has loaded, whether the list was empty or the request failed, no "ids"
            // extra is sent at all. Items with workflowconfigid 3, 3 and 7 give ids [3, 3, 7],
            // duplicates kept.
            if (datas.isNotEmpty()) {
                val ids = arrayListOf<Int>()
                for (apply in datas) {
                    ids.add(apply.workflowconfigid)
                }
                intent.putIntegerArrayListExtra("ids", ids)
            }
            startActivity(intent)
        }
    }

    private fun loadData() {
        ApiManager.getInstance().getMyApplyList(projectId, object :
            ListDataCallback<Apply>() {
            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(list: List<Apply>?) {
                hideLoading()
                // Clearing before the null or empty check means an empty or null result empties
                // the grid instead of keeping older items.
                datas.clear()
                if (!list.isNullOrEmpty())
                    datas.addAll(list)
                adapter.notifyDataSetChanged()
            }

            override fun onStart() {
                showLoading()
            }
        })
    }

    /**
     * 显示申请待审核消息红点
     */
    private fun showApplyRedPointIfNeed() {
        // Cancels any earlier count request so overlapping responses cannot both set the dot; the
        // stored subscription is also what onDestroy cancels.
        unsubscribe(reviewCountSubscription)
        reviewCountSubscription = ApiManager.getInstance().getReviewCount(projectId, object : SingleDataCallback<Int>(){
            override fun onSuccess(t: Int?) {
                // A null count and a zero count both hide the dot; a count of 2 shows it and tints
                // the title blue, while 0 hides it and turns the title grey.
                if (t != null && t > 0){
                    binding.redPoint.visibility = View.VISIBLE
                    binding.title.setTextColor(Color.parseColor("#6286ED"))
                }else{
                    binding.redPoint.visibility = View.GONE
                    binding.title.setTextColor(Color.parseColor("#8F92A1"))
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(reviewCountSubscription)
    }

    override fun onResume() {
        super.onResume()
        Utils.instance.setStatusBarLightFullscreen(this)
        // Both requests run on every resume, not only the first one.
        loadData()
        showApplyRedPointIfNeed()
    }
}
