/*
 * Shows a read-only list of tasks for a project, fetched once from ApiManager when the screen is
 * created. init reads the intent extras, and loadData picks one of two endpoints by `type`. Each
 * returned task is inflated into its own row and appended to `binding.listView`; there is no
 * adapter or recycling. Row widgets are filled from the task's fields and its `state`, and clicks
 * are handed to Utils helpers together with the stored `user` and task. onCreate must inflate
 * `binding` before init runs, because init sets the title and the callbacks later add rows to
 * `binding.listView`.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.RealWorkTaskBinding2
import app.common.AppUtils
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.util.Utils

class RealWorkTaskActivity : BaseActivity() {
    private lateinit var binding: RealWorkTaskBinding2
    private var date: String? = ""
    /**
     * Filled from `getIntegerArrayListExtra`, so it is null when the extra is absent; either way
     * it is passed unchanged to both endpoints.
     */
    private var ids: MutableList<Int?>? = null
    // 0 loads tasks by real work, any other value by planned work
    private var type = 0
    /**
     * Read from the "pid" extra and defaults to 0. It is used only for the request; the
     * task-record click uses each task's own `projectid` instead.
     */
    private var projectId = 0
    /**
     * Read once in init. Every row uses it to set up the `chakanKaoqin` button and to handle its
     * clicks.
     */
    private var user: User? = null

    private fun init() {
        date = intent.getStringExtra("date")
        ids = intent.getIntegerArrayListExtra("ids")
        type = intent.getIntExtra("type", 0)
        projectId = intent.getIntExtra("pid", 0)
        user = DatabaseHelper.getInstance().user
        val title = intent.getStringExtra("title")
        binding.titleBar.title = title
        loadData()
    }

    /**
     * Both branches share the same callback behaviour and differ only in the endpoint. On failure
     * the spinner is hidden and a toast is shown, and any rows already in `binding.listView` stay.
     */
    private fun loadData() {
        if (type == 0) {
            ApiManager.getInstance()
                .getTaskListByRealWork(
                    projectId, date, ids,
                    object : ListDataCallback<Task?>() {
                        override fun onStart() {
                            showLoading()
                        }

                        override fun onSuccess(list: MutableList<Task?>?) {
                            hideLoading()
                            updateListView(list)
                        }

                        override fun onFailed(message: String?) {
                            hideLoading()
                            showToast(message)
                        }
                    })
        } else {
            ApiManager.getInstance()
                .getTaskListByPlanWork(
                    projectId, date, ids,
                    object : ListDataCallback<Task?>() {
                        override fun onStart() {
                            showLoading()
                        }

                        override fun onSuccess(list: MutableList<Task?>?) {
                            hideLoading()
                            updateListView(list)
                        }

                        override fun onFailed(message: String?) {
                            hideLoading()
                            showToast(message)
                        }
                    })
        }
    }

    /**
     * Returns early on a null or empty list. Otherwise it appends one row per task, and nothing
     * removes existing rows first. Every element must be non-null, because each one is
     * dereferenced with `!!`.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateListView(list: MutableList<Task?>?) {
        if (list == null || list.isEmpty()) {
            return
        }
        for (task in list) {
            // Inflating with a null parent drops the layout params from the item XML root, so
            // width, height and bottom margin are set by hand below.
            val root = LayoutInflater.from(this).inflate(R.layout.item_current_task_state, null)
            val parentTitle = root.findViewById<TextView>(R.id.parent_title)
            val selfTitle = root.findViewById<TextView>(R.id.self_title)
            val planDate = root.findViewById<TextView>(R.id.plan_date)
            val userView = root.findViewById<TextView>(R.id.user_view)
            val flag = root.findViewById<ImageView>(R.id.flag)
            val parentTaskView = root.findViewById<View>(R.id.parent_task_view)
            val selfTitle2 = root.findViewById<TextView>(R.id.self_title_2)
            val btnView = root.findViewById<View>(R.id.btn_view)
            val chakanKaoqin = root.findViewById<TextView>(R.id.chakan_kaoqin)
            val taskRecord = root.findViewById<TextView>(R.id.task_record)

            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.bottomMargin = px(14).toInt()
            root.setLayoutParams(params)

            // With no parent task, the parent block is hidden and `selfTitle2` shows the title.
            // With a parent, the block with `parentTitle` and `selfTitle` is shown instead. Both
            // self titles are always filled, so whichever one is visible has text.
            if (task!!.parenttask == null) {
                parentTaskView.visibility = View.GONE
                selfTitle2.visibility = View.VISIBLE
            } else {
                parentTaskView.visibility = View.VISIBLE
                selfTitle2.visibility = View.GONE
                // Formats as "#" + id + space + title, e.g. taskid 12 and title "Wall" give "#12
                // Wall".
                parentTitle.text = "#" + task.parenttask!!.taskid + " " + task.parenttask!!.title
            }

            selfTitle.text = "#" + task.taskid + " " + task.title
            selfTitle2.text = "#" + task.taskid + " " + task.title

            // A null or empty nickname gives only the responsible-person label. Otherwise the
            // creator label and the responsible label are joined with " ｜ ".
            val nickName: String?
            nickName = if (task.nickname == null || task.nickname!!.isEmpty()) {
                "责任人：" + task.resusername
            } else {
                "创建人：" + task.nickname + " ｜ 责任人：" + task.resusername
            }
            userView.text = nickName
            // Both ends use "MM/dd", so a task from the 1st to the 15th of March shows "03/01 -
            // 03/15".
            planDate.text = (AppUtils.formatDateTime(task.startdate, "MM/dd") + " - "
                    + AppUtils.formatDateTime(task.enddate, "MM/dd"))
            // State 0 sets the flag through Utils and hides the buttons. State 1 sets the flag and
            // shows the buttons. States 2 and 3 hide the flag and show the buttons. Any other
            // value hides both.
            when (task.state) {
                0 -> {
                    Utils.updateTaskFlagVisible(task, flag)
                    btnView.visibility = View.GONE
                }

                1 -> {
                    Utils.updateTaskFlagVisible(task, flag)
                    btnView.visibility = View.VISIBLE
                }

                2 -> {
                    flag.visibility = View.GONE
                    btnView.visibility = View.VISIBLE
                }

                3 -> {
                    flag.visibility = View.GONE
                    btnView.visibility = View.VISIBLE
                }

                else -> {
                    flag.visibility = View.GONE
                    btnView.visibility = View.GONE
                }
            }

            // The button's appearance is set from the user and task before the listener is
            // attached. A click passes the same task and user to handleTaskAction.
            Utils.setAssignmentView(user, task, chakanKaoqin, true)
            chakanKaoqin.setOnClickListener {
                Utils.handleTaskAction(
                    this@RealWorkTaskActivity,
                    task,
                    chakanKaoqin,
                    user
                )
            }

            taskRecord.setOnClickListener {
                Utils.openTaskDetailInProject(
                    this@RealWorkTaskActivity,
                    task.taskid,
                    projectId = task.projectid
                )
            }

            root.setOnClickListener {
                Utils.openTaskDetail(
                    this@RealWorkTaskActivity,
                    task.taskid
                )
            }

            // Giving `parentTitle` its own listener means it takes the tap, so the row's listener
            // does not fire. The parent detail opens only when the parent exists, its
            // `visapreparationtype` is 0 and its `taskid` is positive; otherwise the tap does
            // nothing.
            parentTitle.setOnClickListener {
                if ((task.parenttask != null) && (task.parenttask!!.visapreparationtype == 0) && (task.parenttask!!.taskid > 0)) {
                    Utils.openTaskDetail(
                        this@RealWorkTaskActivity,
                        task.parenttask!!.taskid
                    )
                }
            }

            binding.listView.addView(root)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RealWorkTaskBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    /**
     * The status-bar style is applied again on every resume, not only once in onCreate.
     */
    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }
}
