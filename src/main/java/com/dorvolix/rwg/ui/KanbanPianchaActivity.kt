/*
 * Shows the deviation tasks of one project as a list of rows. It reads the deviation type, the
 * all-statistics flag and the project id from the launching intent, sets the title, and requests
 * the task list from ApiManager. Both request callbacks show the loading indicator on start and
 * hide it when they finish. They then either toast the failure message or hand the list to
 * updateList, which inflates one row per task and opens the task detail screen on tap.
 */
package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.PianchaTask
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.util.Utils
import com.dorvolix.rwg.widget.TaskProgressBar
import databinding.KanbanPianchaBinding

class KanbanPianchaActivity : BaseActivity() {

    private lateinit var context: KanbanPianchaActivity

    private lateinit var binding: KanbanPianchaBinding

    private var projectId = 0

    /**
     * Values 1, 2 and 3 pick the title and the count label. Any other value leaves both untouched
     * but is still sent with the request.
     */
    private var type = 1

    /**
     * Chooses the all-statistics request over the per-project one, and prefixes the count label
     * with 总.
     */
    private var statAll = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = KanbanPianchaBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Assigned before init() so that updateList, which the request callbacks reach, finds it
        // initialized.
        context = this
        init()
    }

    private fun init() {
        type = intent.getIntExtra("type", 1)
        statAll = intent.getBooleanExtra("statAll", false)
        // If the intent has no "pid", this falls back to 1, not to the field's initial 0.
        projectId = intent.getIntExtra("pid", 1)
        // 1: attendance, 2: progress, 3: labour
        when (type) {
            1 -> binding.titleBar.title = "出勤偏差"
            2 -> binding.titleBar.title = "进度偏差"
            3 -> binding.titleBar.title = "劳动力偏差"
        }
        loadTask()
    }

    private fun loadTask() {
        // Both branches share the same callback behaviour and differ only in which ApiManager
        // method they call.
        if (statAll) {
            ApiManager.getInstance()
                .getKanbanAllPianchaTask(projectId, type, object : ListDataCallback<PianchaTask?> {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onFailed(msg: String?) {
                        hideLoading()
                        showToast(msg)
                    }

                    override fun onSuccess(mData: MutableList<PianchaTask?>?) {
                        hideLoading()
                        updateList(mData)
                    }
                })
        } else {
            ApiManager.getInstance()
                .getKanbanPianchaTask(projectId, type, object : ListDataCallback<PianchaTask?> {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onFailed(msg: String?) {
                        hideLoading()
                        showToast(msg)
                    }

                    override fun onSuccess(mData: MutableList<PianchaTask?>?) {
                        hideLoading()
                        updateList(mData)
                    }
                })
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateList(mData: MutableList<PianchaTask?>?) {
        // A null or empty list changes nothing: the count label keeps its layout text and no rows
        // are added. For example, three tasks with type 2 and statAll true give "总进度偏差任务（3）".
        if (mData?.isNotEmpty() == true) {
            when (type) {
                1 -> binding.taskCountText.text = "${if (statAll) "总" else ""}出勤偏差任务（${mData.size}）"
                2 -> binding.taskCountText.text = "${if (statAll) "总" else ""}进度偏差任务（${mData.size}）"
                3 -> binding.taskCountText.text = "${if (statAll) "总" else ""}劳动力偏差任务（${mData.size}）"
            }
            // Rows are appended to whatever the container already holds, because nothing here
            // removes earlier children.
            for (bean: PianchaTask? in mData) {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_kanban_piancha_task, null)
                val leftLine = view.findViewById<View>(R.id.left_line)
                val pianchaTitle = view.findViewById<TextView>(R.id.piancha_title)
                val taskTitle = view.findViewById<TextView>(R.id.task_title)
                val taskProgressBar = view.findViewById<TaskProgressBar>(R.id.task_progress_bar)
                val avatar = view.findViewById<ImageView>(R.id.avatar)
                val name = view.findViewById<TextView>(R.id.name)
                val levelIcon = view.findViewById<ImageView>(R.id.level_icon)
                val levelText = view.findViewById<TextView>(R.id.level_text)
                // This Task carries only the state, so the Task-based helper can style leftLine
                // for this row.
                val levelInfo = Task()
                // The !! throws a NullPointerException if the list contains a null element.
                levelInfo.state = bean!!.state
                Utils.setTaskBackground(levelInfo, leftLine)
                Utils.setLevelIcon(bean.level, levelIcon, levelText)
                pianchaTitle.text = bean.title
                taskTitle.text = "#${bean.taskid} ${bean.tasktitle}"
                name.text = bean.respname
                Utils.loadAvatar(view.context, avatar, bean.respavatar)
                // A second Task copies the state, the dates and both percentages that the progress
                // bar reads.
                val progressInfo = Task()
                progressInfo.state = bean.state
                progressInfo.startdate = bean.startdate
                progressInfo.enddate = bean.enddate
                progressInfo.finishpercent = bean.finishpercent
                progressInfo.gongzhangpercent = bean.gongzhangpercent
                taskProgressBar.updateProgress(progressInfo)
                view.setOnClickListener {
                    // Each listener captures its own bean, so a tap opens that row's task id.
                    Utils.startTaskDetailActivity(view.context, bean.taskid)
                }
                binding.taskContainer.addView(view)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, not only on creation.
        Utils.setStatusBarLightMode(this)
    }
}
