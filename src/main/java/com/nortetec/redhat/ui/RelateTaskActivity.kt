/*
 * Lets the user pick one task, either to link it to the item passed in as "id" or, when `type` is
 * 2, to return it as a template. `taskList` is the single list shared with RelateTaskAdapter. Each
 * loader clears and refills it in place, then notifies the adapter. Tapping an item stores it in
 * `selectTask`, and the confirm button runs relateTask, which validates and then dispatches by
 * `type`. Types 0 and 1 call the server and post an EventBus event on success, type 2 posts the
 * template with no network call, and all three finish the activity. Pull-to-refresh reruns
 * loadData, and only the latest load subscription is kept.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.RelateTaskAdapter
import app.binding.RelateTaskBinding
import rx.Subscription
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.MiniTask
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import org.greenrobot.eventbus.EventBus

class RelateTaskActivity : BaseActivity() {
    /**
     * The same instance is handed to the adapter in init, so it must be mutated in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private val taskList: MutableList<Task?> = ArrayList<Task?>()
    private lateinit var binding: RelateTaskBinding
    /**
     * Read from the "id" extra and sent as the second argument of both relate requests.
     */
    private var id = 0
    // 0: labour task, 1: machinery task, 2: task template
    private var type = 0
    /**
     * When positive, a successful relate posts event 33 carrying this id instead of the
     * type-specific event.
     */
    private var todoId = 0
    private var projectId = 0

    /**
     * Set by the adapter's click listener and not cleared on refresh, so it can still hold a task
     * from an earlier load.
     */
    private var selectTask: Task? = null

    private lateinit var adapter: RelateTaskAdapter

    /**
     * Holds only the current list load. Relate requests are not stored here, so unsubscribing
     * never cancels them.
     */
    private var subscription: Subscription? = null

    @SuppressLint("SetTextI18n")
    private fun init() {
        id = intent.getIntExtra("id", 0)
        type = intent.getIntExtra("type", 0)
        todoId = intent.getIntExtra("todoId", 0)
        projectId = intent.getIntExtra("pid", 0)

        // For a `type` outside 0..2 the title is left as is, loadData does nothing, and relateTask
        // stops at its empty-list check.
        when (type) {
            0 -> binding.titleBar.title = "关联用工任务"
            1 -> binding.titleBar.title = "关联机械任务"
            2 -> binding.titleBar.title = "选择任务模板"
        }

        // The cast is unchecked and does not copy, so the adapter reads the same `taskList` the
        // loaders mutate.
        adapter = RelateTaskAdapter(this, taskList as List<Task>)
        adapter.setOnItemClickedListener { task: Task? -> selectTask = task }
        binding.swipeTarget.adapter = adapter
        binding.swipeTarget.layoutManager = LinearLayoutManager(this)

        // Each loader stops the refresh indicator on both success and failure, so the spinner
        // always ends.
        binding.refresh.setOnRefreshListener { this.loadData() }
        binding.selectOk.setOnClickListener { this.relateTask() }

        loadData()
    }

    private fun loadData() {
        when (type) {
            0 -> loadLingxingYonggongTask()
            1 -> loadLingxingJixieTask()
            2 -> loadTaskTemplate()
        }
    }

    /**
     * The previous subscription is cancelled first, so a slower earlier response cannot overwrite
     * newer data. On success the list is cleared even when the result is null or empty, which
     * empties the view and shows a toast. On failure the old items stay.
     */
    private fun loadLingxingJixieTask() {
        unsubscribe(subscription)
        subscription = ApiManager.getInstance()
            .getTaskWithLingxingJixie(
                projectId,
                object : ListDataCallback<Task?>() {
                    override fun onSuccess(list: MutableList<Task?>?) {
                        stopRefresh(binding.refresh)
                        taskList.clear()
                        if (list != null && list.isNotEmpty()) {
                            taskList.addAll(list)
                        } else {
                            showToast("暂无可关联的任务")
                        }
                        adapter.notifyDataSetChanged()
                    }

                    override fun onFailed(message: String?) {
                        stopRefresh(binding.refresh)
                        showToast(message)
                    }
                })
    }

    private fun loadLingxingYonggongTask() {
        unsubscribe(subscription)
        subscription = ApiManager.getInstance()
            .getTaskWithLingxingYonggong(
                projectId,
                object : ListDataCallback<Task?>() {
                    override fun onSuccess(list: MutableList<Task?>?) {
                        stopRefresh(binding.refresh)
                        taskList.clear()
                        if (list != null && list.isNotEmpty()) {
                            taskList.addAll(list)
                        } else {
                            showToast("暂无可关联的任务")
                        }
                        adapter.notifyDataSetChanged()
                    }

                    override fun onFailed(message: String?) {
                        stopRefresh(binding.refresh)
                        showToast(message)
                    }
                })
    }

    /**
     * The template loader follows the same clear-and-refill pattern as the other two, but uses the
     * endpoint for tasks with children and its own empty-result message.
     */
    private fun loadTaskTemplate() {
        unsubscribe(subscription)
        subscription = ApiManager.getInstance()
            .getTaskWithHasChild(
                projectId,
                object : ListDataCallback<Task?>() {
                    override fun onSuccess(list: MutableList<Task?>?) {
                        stopRefresh(binding.refresh)
                        taskList.clear()
                        if (list != null && list.isNotEmpty()) {
                            taskList.addAll(list)
                        } else {
                            showToast("暂无可用的模板")
                        }
                        adapter.notifyDataSetChanged()
                    }

                    override fun onFailed(message: String?) {
                        stopRefresh(binding.refresh)
                        showToast(message)
                    }
                })
    }

    private fun relateLingxingJixieTask() {
        ApiManager.getInstance()
            .relateTaskWithLingxingJixie(
                projectId,
                id,
                if ((selectTask != null)) selectTask!!.taskid else 0,
                object : SingleDataCallback<String?>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(t: String?) {
                        hideLoading()
                        showToast("关联成功")
                        if (todoId > 0) {
                            EventBus.getDefault()
                                .post(
                                    SystemEvent(33, todoId)
                                )
                        } else {
                            EventBus.getDefault()
                                .post(SystemEvent(14))
                        }
                        finish()
                    }

                    override fun onFailed(message: String?) {
                        hideLoading()
                        showToast(message)
                    }
                })
    }

    private fun relateLingxingYonggongTask() {
        ApiManager.getInstance()
            .relateTaskWithLingxingYonggong(
                projectId,
                id,
                if ((selectTask != null)) selectTask!!.taskid else 0,
                object : SingleDataCallback<String?>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(t: String?) {
                        hideLoading()
                        showToast("关联成功")
                        if (todoId > 0) {
                            EventBus.getDefault()
                                .post(
                                    SystemEvent(33, todoId)
                                )
                        } else {
                            EventBus.getDefault()
                                .post(SystemEvent(10))
                        }
                        finish()
                    }

                    override fun onFailed(message: String?) {
                        hideLoading()
                        showToast(message)
                    }
                })
    }

    /**
     * Checks run in order: an empty list first, then a missing selection, with template-specific
     * messages when `type` is 2. For example, with templates loaded but none tapped, it shows the
     * choose-template toast and returns.
     */
    private fun relateTask() {
        if (taskList.isEmpty()) {
            if (type == 2) {
                showToast("暂无可用的模板")
            } else {
                showToast("暂无可关联的任务")
            }
            return
        }
        if (selectTask == null) {
            if (type == 2) {
                showToast("请选择任务模板")
            } else {
                showToast("请选择关联的任务")
            }
            return
        }
        when (type) {
            0 -> relateLingxingYonggongTask()
            1 -> relateLingxingJixieTask()
            2 -> relateTaskTemplate()
        }
    }

    /**
     * Copies only the id, start date and end date of the selection into a MiniTask and posts it as
     * event 25. It relies on relateTask having checked that `selectTask` is not null.
     */
    private fun relateTaskTemplate() {
        val task = MiniTask()
        task.taskid = this.selectTask!!.taskid
        task.startdate = this.selectTask!!.startdate
        task.enddate = this.selectTask!!.enddate
        EventBus.getDefault().post(SystemEvent(25, task))
        finish()
    }

    /**
     * `binding` must be inflated and set before init, which registers listeners on its views and
     * starts the first load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RelateTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    /**
     * Cancels a pending list load so its callback does not touch `binding` or `adapter` after
     * destruction. An in-flight relate request is not cancelled.
     */
    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(subscription)
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }
}
