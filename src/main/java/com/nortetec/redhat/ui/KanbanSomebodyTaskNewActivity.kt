/*
 * Shows one person's overdue tasks beside a summary of what share of their tasks is overdue, all
 * taken from Intent extras. init reads the extras and draws the summary through updateDoneState.
 * It then builds the not-started section from data2 and the unfinished section from data1. Each
 * section inflates one card per Task, fills it via Utils and TaskProgressBar, and becomes visible
 * only when its list has items. Both sections are always attempted, and an empty or missing list
 * just leaves its section hidden.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.KanbanSomebodyTaskBinding2
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.widget.TaskProgressBar
import kotlin.math.roundToInt

class KanbanSomebodyTaskNewActivity : BaseActivity() {
    private var name: String? = ""
    /**
     * The total and overdue counts come from the all and overdue extras. Both default to 0 and
     * feed the percentage in updateDoneState.
     */
    private var allCount = 0
    private var overdueCount = 0
    private var data1: ArrayList<Task>? = null
    private var data2: ArrayList<Task>? = null

    private lateinit var binding: KanbanSomebodyTaskBinding2
    private lateinit var context: KanbanSomebodyTaskNewActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = KanbanSomebodyTaskBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        // Set before init because the loaders hand this lateinit field to LayoutInflater.from.
        context = this
        init()
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }

    private fun init() {
        name = intent.getStringExtra("name")
        allCount = intent.getIntExtra("all", 0)
        overdueCount = intent.getIntExtra("overdue", 0)
        data1 = intent.getParcelableArrayListExtra<Task>("data1")
        data2 = intent.getParcelableArrayListExtra<Task>("data2")

        binding.titleBar.setTitle(name)

        updateDoneState()
        loadOverdueWaitTask()
        loadOverdueTask()
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun loadOverdueTask() {
        val data = data1
        // A null or empty list leaves the section hidden and adds no cards.
        if (data == null || data.isEmpty()) return

        binding.overdueView.visibility = View.VISIBLE
        binding.overdueViewTitle.text = "逾期未完成（${data.size}）"

        for (t in data) {
            // A null parent means the card root's XML layout params are ignored. Cards are only
            // appended, so each loader must run just once.
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.item_kanban_delay_task, null)

            val leftLine = itemView.findViewById<View>(R.id.left_line)
            val titleView = itemView.findViewById<TextView>(R.id.task_title)
            val taskProgressBar = itemView.findViewById<TaskProgressBar>(R.id.task_progress_bar)
            val avatar = itemView.findViewById<ImageView>(R.id.avatar)
            val name = itemView.findViewById<TextView>(R.id.name)
            val levelIcon = itemView.findViewById<ImageView>(R.id.level_icon)
            val levelText = itemView.findViewById<TextView>(R.id.level_text)

            Utils.setTaskStateBackground(t, leftLine)
            Utils.setLevelIconAndText(t.level, levelIcon, levelText)
            titleView.text = "#" + t.taskid + " " + t.title
            name.text = t.resusername
            Utils.loadAvatar(itemView.context, avatar, t.resuseravatar)
            taskProgressBar.updateProgress(t)

            binding.overdueListView.addView(itemView)
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun loadOverdueWaitTask() {
        val data = data2
        // Builds the same card as loadOverdueTask, from data2 into the overdueWait container.
        if (data == null || data.isEmpty()) return
        binding.overdueWaitView.visibility = View.VISIBLE
        binding.overdueWaitViewTitle.text = "逾期未执行（${data.size}）"

        for (t in data) {
            val itemView =
                LayoutInflater.from(context).inflate(R.layout.item_kanban_delay_task, null)

            val leftLine = itemView.findViewById<View>(R.id.left_line)
            val titleView = itemView.findViewById<TextView>(R.id.task_title)
            val taskProgressBar = itemView.findViewById<TaskProgressBar>(R.id.task_progress_bar)
            val avatar = itemView.findViewById<ImageView>(R.id.avatar)
            val name = itemView.findViewById<TextView>(R.id.name)
            val levelIcon = itemView.findViewById<ImageView>(R.id.level_icon)
            val levelText = itemView.findViewById<TextView>(R.id.level_text)
            Utils.setTaskStateBackground(t, leftLine)
            Utils.setLevelIconAndText(t.level, levelIcon, levelText)
            taskProgressBar.updateProgress(t)
            titleView.text = "#" + t.taskid + " " + t.title
            name.text = t.resusername
            Utils.loadAvatar(itemView.context, avatar, t.resuseravatar)

            binding.overdueWaitListView.addView(itemView)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateDoneState() {
        binding.totalCount.text = "总任务：$allCount"
        binding.count.text = overdueCount.toString()

        // The overdue share of all tasks, rounded to a whole percent: 3 overdue out of 8 gives
        // 37.5, and roundToInt turns that into 38. A zero total is caught first, because 0/0 in
        // Float is NaN and roundToInt throws on NaN.
        var taskProgress =
            if (allCount == 0) 0 else (overdueCount * 100f / allCount).roundToInt()

        // Passes the redhat_red_20 resource for the background and redhat_red for the filled
        // portion.
        binding.progress.setBackColor(R.color.redhat_red_20)
        binding.progress.setProgColor(R.color.redhat_red)
        binding.progress.setProgress(taskProgress)
        // The bar and the label take the same rounded value, so they always agree, e.g. 38%.
        binding.progressText.text = "$taskProgress%"
    }
}
