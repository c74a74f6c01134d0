/*
 * Fetches per-category head counts from the server and draws one labelled progress bar per entry
 * showing its share of the total. init reads the "isCompany" and "pid" extras. getUseCount then
 * picks the company or the project endpoint and keeps the returned Subscription so it can be
 * cancelled. The callback passes the list to updateUsers, which first sums every count and then
 * inflates one row per entry, so each percentage is relative to the whole list.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.binding.UserCountBinding
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.TaskTongji
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.util.Utils
import kotlin.math.roundToInt
import rx.Subscription

class UserCountActivity : BaseActivity() {
    /**
     * Only the latest request is tracked; getUseCount cancels the previous one before storing the
     * new one, and onDestroy cancels whatever is left.
     */
    private var subscription: Subscription? = null
    private lateinit var binding: UserCountBinding
    private lateinit var context: UserCountActivity
    /**
     * Rows take these drawables in turn by index, so the sixth row reuses the first colour (5 % 5
     * = 0).
     */
    private val progressColors =
        listOf(R.drawable.task_done_progress, R.drawable.task_wait_done_progress, R.drawable.task_running_progress, R.drawable.task_wait_progress, R.drawable.task_pause_progress)

    private var isCompany = false
    /**
     * Falls back to 0 when the "pid" extra is missing.
     */
    private var projectId = 0

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserCountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this
        init()
    }

    public override fun onDestroy() {
        super.onDestroy()
        unsubscribe(subscription)
    }

    private fun getUseCount() {
        unsubscribe(subscription)
        if (isCompany) {
            subscription = ApiManager.getInstance().getBoardCompanyUseCount(projectId, object : ListDataCallback<TaskTongji?>() {
                override fun onSuccess(result: List<TaskTongji?>?) {
                    updateUsers(result)
                }
            })
        } else {
            subscription = ApiManager.getInstance().getBoardUseCount(projectId, object : ListDataCallback<TaskTongji?>() {
                override fun onSuccess(result: List<TaskTongji?>?) {
                    updateUsers(result)
                }
            })
        }

    }

    private fun init() {
        isCompany = intent.getBooleanExtra("isCompany", false)
        projectId = intent.getIntExtra("pid", 0)
        getUseCount()
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun updateUsers(usage: List<TaskTongji?>?) {
        // Stays 0 for a null or empty list, so the title line still shows a total of zero.
        var total = 0
        if (usage != null && usage.isNotEmpty()) {
            for (tongji in usage) {
                total += tongji!!.count
            }
            for ((index, tongji) in usage.withIndex()) {
                // The row is inflated without a parent and attached afterwards with addView, which
                // is why the InflateParams lint is suppressed.
                val item = LayoutInflater.from(context).inflate(R.layout.item_use_count, null)
                val title = item.findViewById<TextView>(R.id.item_title)
                val percent = item.findViewById<TextView>(R.id.item_percent)
                val progress = item.findViewById<ProgressBar>(R.id.item_progress)
                // For example, counts 3 and 57 give a total of 60, so 3/60·100 = 5 and 57/60·100 =
                // 95. The total > 0 check avoids dividing by zero when every count is 0.
                var p = if (total > 0) (tongji!!.count * 1.0f / total * 100).roundToInt() else 0
                title.text = "${tongji!!.title}：${tongji.count}人"
                percent.text = "$p%"
                // Keep small non-zero shares visible on the bar
                if (p in 1..5) {
                    p = 5
                }
                progress.progress = p
                progress.progressDrawable = ResourcesCompat.getDrawable(resources, progressColors[index % progressColors.size], null)
                binding.useCountList.addView(item)
            }
        }
        binding.useCountTitle.text = "当前使用总人数：${total}人"
    }

    public override fun onResume() {
        super.onResume()
        Utils.run {
            setStatusBarLightFullscreen(this@UserCountActivity)
        }
    }
}
