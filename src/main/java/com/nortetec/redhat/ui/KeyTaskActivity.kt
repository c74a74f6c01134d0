/*
 * Lists a project's tasks fetched from the server, then scrolls toward one key task. init reads
 * the project and key-task ids from the Intent, gives TaskAdapter4 the datas list and starts
 * loadData. On success the tasks are appended and the adapter is notified. After a short delay,
 * scrollToKeyTask moves the view.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.TaskAdapter4
import app.binding.KeyTaskBinding
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.util.Utils

class KeyTaskActivity : BaseActivity() {
    private var projectId: Int = 0
    private var keyTaskId: Int = 0

    /**
     * The list is handed to the adapter at construction and is only appended to, so loadData runs
     * once from init.
     */
    private val datas: MutableList<Task> = ArrayList()
    private lateinit var binding: KeyTaskBinding
    private lateinit var adapter: TaskAdapter4

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = KeyTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }

    private fun init() {
        projectId = intent.getIntExtra("pid", 0)
        keyTaskId = intent.getIntExtra("keyTaskId", 0)

        adapter = TaskAdapter4(this, datas)
        binding.recyclerView.setAdapter(adapter)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))

        loadData()
    }

    // Scrolls so that the item before the key task (if any) ends up at the top
    private fun scrollToKeyTask(activity: KeyTaskActivity) {
        var index = 0
        for (i in activity.datas.indices) {
            val t = activity.datas[i]
            // There is no break, so the last matching task wins. With no match, index stays 0 and
            // the scroll covers only the leading px(20).
            if (t.taskid == activity.keyTaskId) {
                index = i
            }
        }
        // Each row counts as px(128) after a px(20) lead. A key task at index 3 becomes index 2,
        // so the scroll is px(20) + px(256).
        if (index != 0) index--
        val offsetHeight = activity.px(20) + activity.px(128) * index
        activity.binding.recyclerView.smoothScrollBy(0, offsetHeight)
    }


    private fun loadData() {
        ApiManager.getInstance().getKeyTaskList(projectId, object : ListDataCallback<Task>() {
            override fun onStart() {
                showLoading()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

            @SuppressLint("NotifyDataSetChanged")
            override

            fun onSuccess(list: MutableList<Task>?) {
                hideLoading()
                // hideLoading runs before this check, so the loading indicator closes even when
                // the server returns no tasks.
                if (list == null || list.isEmpty()) return

                datas.addAll(list)
                adapter.notifyDataSetChanged()
                // The 200 ms delay lets the RecyclerView lay out the new rows before the relative
                // smoothScrollBy runs.
                binding.recyclerView.postDelayed({
                    scrollToKeyTask(this@KeyTaskActivity)
                }, 200)
            }

        })
    }
}
