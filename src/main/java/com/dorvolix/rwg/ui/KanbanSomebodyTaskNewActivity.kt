/*
 * Shows one person's overdue tasks along with the share of all their tasks that are overdue, all
 * read from the launching intent. init reads the name, the "all" and "overdue" counts and two
 * parcelable Task lists. It then always runs the summary first, then the unexecuted section from
 * data2, then the incomplete section from data1. Unlike KanbanSomebodyTaskActivity, no mode here
 * skips a section. Each section appears only when its list is non-null and non-empty, with the
 * list size in its title and one inflated row per task.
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
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.util.Utils
import com.dorvolix.rwg.widget.TaskProgressBar
import databinding.KanbanSomebodyTaskNewBinding
import math.NumberRounder

class KanbanSomebodyTaskNewActivity : BaseActivity() {
    private lateinit var binding: KanbanSomebodyTaskNewBinding
    /**
     * Assigned in onCreate before init, because the row inflaters read it; reading this lateinit
     * field earlier throws.
     */
    private lateinit var context: KanbanSomebodyTaskNewActivity

    /**
     * Both counts default to 0 when missing from the intent, and only updateDoneState reads them.
     */
    private var allCount = 0
    private var overdueCount = 0
    private var data1: ArrayList<Task>? = null
    private var data2: ArrayList<Task>? = null
    private var name: String? = ""


    private fun init() {
        name = intent.getStringExtra("name")
        allCount = intent.getIntExtra("all", 0)
        overdueCount = intent.getIntExtra("overdue", 0)
        data1 = intent.getParcelableArrayListExtra("data1")
        data2 = intent.getParcelableArrayListExtra("data2")

        binding.titleBar.setTitle(name)

        updateDoneState()
        loadOverdueWaitTask()
        loadOverdueTask()
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun loadOverdueTask() {
        // The return inside the inline let leaves the whole method, so an empty data1 keeps the
        // section hidden and adds no rows.
        data1?.let {
            if (it.isEmpty()) {
                return
            }

            binding.overdueLayout.visibility = View.VISIBLE
            binding.overdueTitle.text = "逾期未完成（${it.size}）"

            it.forEach { task ->
                val item = LayoutInflater.from(context).inflate(R.layout.item_kanban_delay_task, null)
                val leftLine = item.findViewById<View>(R.id.left_line)
                val taskTitle = item.findViewById<TextView>(R.id.task_title)
                val taskProgressBar = item.findViewById<TaskProgressBar>(R.id.task_progress_bar)
                val avatar = item.findViewById<ImageView>(R.id.avatar)
                // This local variable shadows the activity's name field within the loop.
                val name = item.findViewById<TextView>(R.id.name)
                val levelIcon = item.findViewById<ImageView>(R.id.level_icon)
                val levelText = item.findViewById<TextView>(R.id.level_text)

                Utils.setTaskStateBackground(task, leftLine)
                Utils.setLevelIcon(task.level, levelIcon, levelText)

                taskTitle.text = "#${task.taskid} ${task.title}"
                name.text = task.resusername
                Utils.loadAvatar(item.context, avatar, task.resuseravatar)
                taskProgressBar.updateProgress(task)

                binding.overdueContainer.addView(item)
            }
        }
    }

    /**
     * Builds rows the same way as loadOverdueTask, but from data2 into waitContainer, under the
     * unexecuted title.
     */
    @SuppressLint("SetTextI18n", "InflateParams")
    private fun loadOverdueWaitTask() {
        data2?.let {
            if (it.isEmpty()) {
                return
            }

            binding.waitLayout.visibility = View.VISIBLE
            binding.waitTitle.text = "逾期未执行（${it.size}）"

            it.forEach { task ->
                val item = LayoutInflater.from(context).inflate(R.layout.item_kanban_delay_task, null)
                val leftLine = item.findViewById<View>(R.id.left_line)
                val taskTitle = item.findViewById<TextView>(R.id.task_title)
                val taskProgressBar = item.findViewById<TaskProgressBar>(R.id.task_progress_bar)
                val avatar = item.findViewById<ImageView>(R.id.avatar)
                val name = item.findViewById<TextView>(R.id.name)
                val levelIcon = item.findViewById<ImageView>(R.id.level_icon)
                val levelText = item.findViewById<TextView>(R.id.level_text)

                Utils.setTaskStateBackground(task, leftLine)
                Utils.setLevelIcon(task.level, levelIcon, levelText)

                taskTitle.text = "#${task.taskid} ${task.title}"
                name.text = task.resusername
                Utils.loadAvatar(item.context, avatar, task.resuseravatar)
                taskProgressBar.updateProgress(task)

                binding.waitContainer.addView(item)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateDoneState() {
        binding.allCountText.text = "总任务：${allCount}"
        binding.overdueCountText.text = "${overdueCount}"
        // Stays 0 when allCount is 0, so the division below never runs with a zero divisor.
        var progress = 0
        if (allCount != 0) {
            // Gives the percent of tasks that are overdue. For example, 3 overdue out of 8 gives
            // 37.5, and NumberRounder.round then turns that into an int. Using float math keeps
            // the fraction that integer division would drop.
            progress = NumberRounder.round(overdueCount * 100.0f / allCount)
        }
        // The colours are passed as resource ids: the pale red is set as the back colour and the
        // full red as the progress colour.
        binding.overdueProgress.setBackColor(R.color.redhat_red_20)
        binding.overdueProgress.setProgColor(R.color.redhat_red)
        binding.overdueProgress.setProgress(progress)
        // The label shows the same rounded value that was given to the bar.
        binding.overdueProgressText.text = "${progress}%"
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = KanbanSomebodyTaskNewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        context = this@KanbanSomebodyTaskNewActivity

        init()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only when the activity is created.
        Utils.setStatusBarLightMode(this)
    }
}
