/*
 * Shows one project's deviation tasks as a list of tappable rows. onCreate inflates the binding
 * and stores the context, then init() reads the type, statAll and pid extras, sets the screen
 * title and calls loadTask(). loadTask() sends one of two ApiManager requests, chosen by statAll.
 * Either callback shows loading on start, hides it when done, shows a toast on failure and passes
 * results to updateList(). updateList() sets a heading with the task count and adds one row per
 * task, and tapping a row opens that task's detail by taskid.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.PianchaTask
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.widget.TaskProgressBar
import app.binding.KanbanDeviationBinding

class KanbanPianchaActivity : BaseActivity() {
    private lateinit var binding: KanbanDeviationBinding
    private lateinit var context: KanbanPianchaActivity

    /**
     * statAll picks the all-tasks request and adds the 总 prefix to the heading; type (1 to 3)
     * picks the title and heading text; projectId is sent with either request.
     */
    private var statAll = false
    private var type = 1
    private var projectId = 0

    private fun init() {
        type = intent.getIntExtra("type", 1)
        statAll = intent.getBooleanExtra("statAll", false)
        // projectId falls back to 1 when "pid" is missing, not to the field's initial 0.
        projectId = intent.getIntExtra("pid", 1)
        // A type outside 1..3 leaves the title as it is, but the request still goes out with that
        // type.
        when (type) {
            1 -> binding.titleBar.setTitle("出勤偏差")
            2 -> binding.titleBar.setTitle("进度偏差")
            3 -> binding.titleBar.setTitle("劳动力偏差")
        }
        loadTask()
    }

    private fun loadTask() {
        // Both branches use the same callback body; only the ApiManager method differs.
        if (statAll) {
            ApiManager.getInstance().getKanbanAllPianchaTask(
                projectId, type,
                object : ListDataCallback<PianchaTask>() {
                    override fun onFailed(message: String?) {
                        hideLoading()
                        showToast(message)
                    }

                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(t: MutableList<PianchaTask>?) {
                        hideLoading()
                        updateList(t)
                    }
                })
        } else {
            ApiManager.getInstance().getKanbanPianchaTask(
                projectId, type,
                object : ListDataCallback<PianchaTask>() {
                    override fun onFailed(message: String?) {
                        hideLoading()
                        showToast(message)
                    }

                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(t: MutableList<PianchaTask>?) {
                        hideLoading()
                        updateList(t)
                    }
                })
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateList(list: MutableList<PianchaTask>?) {
        // A null or empty result returns before the heading is set, so the heading keeps its
        // layout text and no rows are added.
        list ?: return
        if (list.isEmpty()) {
            return
        }
        // The heading includes the count, e.g. statAll with 5 items of type 2 gives "总进度偏差任务（5）".
        when (type) {
            1 -> binding.listTitle.text =
                (if (statAll) "总" else "") + "出勤偏差任务（${list.size}）"

            2 -> binding.listTitle.text =
                (if (statAll) "总" else "") + "进度偏差任务（${list.size}）"

            3 -> binding.listTitle.text =
                (if (statAll) "总" else "") + "劳动力偏差任务（${list.size}）"
        }
        for (item in list) {
            val itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_kanban_piancha_task, null)
            val leftLine = itemView.findViewById<View>(R.id.left_line)
            val pianchaTitle = itemView.findViewById<TextView>(R.id.piancha_title)
            val taskTitle = itemView.findViewById<TextView>(R.id.task_title)
            val bar = itemView.findViewById<TaskProgressBar>(R.id.task_progress_bar)
            val avatar = itemView.findViewById<ImageView>(R.id.avatar)
            val name = itemView.findViewById<TextView>(R.id.name)
            val levelIcon = itemView.findViewById<ImageView>(R.id.level_icon)
            val levelText = itemView.findViewById<TextView>(R.id.level_text)
            // A new Task holding only the fields each helper reads is built so the Task-based
            // Utils helpers can style a PianchaTask row.
            Utils.instance.setTaskStateBackgroundWithOverdue(Task().apply {
                state = item.state
            }, leftLine)
            Utils.instance.setLevelIconAndText(item.level, levelIcon, levelText)
            pianchaTitle.text = item.title
            // For example, taskid 42 and tasktitle "Wall" show as "#42 Wall".
            taskTitle.text = "#" + item.taskid + " " + item.tasktitle
            name.text = item.respname
            Utils.instance.loadAvatar(itemView.context, avatar, item.respavatar)
            bar.updateProgress(Task().apply {
                state = item.state
                startdate = item.startdate
                enddate = item.enddate
                finishpercent = item.finishpercent
                gongzhangpercent = item.gongzhangpercent
            })
            itemView.setOnClickListener {
                Utils.instance.openTaskDetail(itemView.context,item.taskid)
            }
            // Rows are appended to listView in the order of the returned list.
            binding.listView.addView(itemView)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = KanbanDeviationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // context is assigned before init() because updateList() inflates rows with it.
        context = this
        init()
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, not only on first creation.
        Utils.instance.setStatusBarLightFullscreen(this)
    }
}
