/*
 * Lists the key tasks of one project and scrolls toward a chosen task once the list arrives. init
 * reads the project id and the target task id, connects the adapter to the shared datas list and
 * requests the list. On success the rows are appended and the adapter is refreshed. 200 ms later
 * the view scrolls down by a distance worked out from the target's position.
 */
package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.KeyTaskAdapter
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.util.Utils
import databinding.KeyTaskBinding

/**
 * 重点任务列表
 */
class KeyTaskActivity : BaseActivity() {
    private lateinit var binding: KeyTaskBinding
    private lateinit var adapter: KeyTaskAdapter

    private var projectId = 0
    private var keyTaskId = 0
    /**
     * The adapter is given this same list, so items added here show up once the adapter is
     * notified.
     */
    private val datas = mutableListOf<Task>()


    private fun init() {
        projectId = intent.getIntExtra("pid", 0)
        keyTaskId = intent.getIntExtra("keyTaskId", 0)

        adapter = KeyTaskAdapter(this, datas)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)

        loadData()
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
            override fun onSuccess(list: List<Task>?) {
                hideLoading()
                // A null or empty result leaves the list blank, and no scroll is scheduled.
                if (list.isNullOrEmpty()) {
                    return
                }

                // Appends rather than replaces; in this class, loadData runs only once, from init.
                datas.addAll(list)
                // Refreshes the whole list; the scroll that follows is posted 200 ms later instead
                // of running right after this refresh.
                adapter.notifyDataSetChanged()

                // 滚动到对应的位置
                binding.recyclerView.postDelayed({
                    // last matching position, 0 when none matches
                    var index = 0
                    datas.forEachIndexed { position, x ->
                        if (x.taskid == keyTaskId) {
                            index = position
                        }
                    }
                    // Steps back one row before scrolling. For example, a match at position 3
                    // becomes 2, giving px(20) + px(128) * 2. A match at position 0, or no match
                    // at all, scrolls by px(20) only.
                    if (index != 0) {
                        index--
                    }
                    val distance = px(20) + px(128) * index
                    // The scroll is relative to the current offset and counts each row as px(128)
                    // tall.
                    binding.recyclerView.smoothScrollBy(0, distance)
                }, 200)
            }
        })
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = KeyTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightMode(this)
    }
}
