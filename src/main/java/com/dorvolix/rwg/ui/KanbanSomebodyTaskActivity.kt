/*
 * Shows one person's overdue tasks in up to two sections, using the person's name, a mode number
 * and two parcelable Task lists from the launching intent. onCreate inflates the binding and sets
 * the context field before calling init, which picks the sections by mode. Mode 1 fills the
 * overdue-incomplete section from data1, mode 2 fills the overdue-unexecuted section from data2,
 * and mode 3 fills both. Each filler reveals its section, puts the list size in the title and
 * inflates one row per task.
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
import databinding.KanbanSomebodyTaskBinding

class KanbanSomebodyTaskActivity : BaseActivity() {
    private lateinit var binding: KanbanSomebodyTaskBinding
    /**
     * Set in onCreate before init runs, because the row inflaters read it; reading this lateinit
     * field before then throws.
     */
    private lateinit var context: KanbanSomebodyTaskActivity

    /**
     * Defaults to 1 when the intent has no "type" extra; any value other than 1, 2 or 3 leaves
     * both sections unfilled.
     */
    private var type = 1
    private var data1: ArrayList<Task>? = null
    private var data2: ArrayList<Task>? = null
    /**
     * A null "name" extra is passed to the title bar unchanged.
     */
    private var name: String? = ""


    private fun init() {
        type = intent.getIntExtra("type", 1)
        name = intent.getStringExtra("name")

        data1 = intent.getParcelableArrayListExtra("data1")
        data2 = intent.getParcelableArrayListExtra("data2")

        binding.titleBar.setTitle(name)

        // In mode 3 the unexecuted list is filled first, but each section has its own container,
        // so the call order does not move rows between sections.
        when(type) {
            1 -> {
                loadOverdueTask()
            }
            2 -> {
                loadOverdueWaitTask()
            }
            3 -> {
                loadOverdueWaitTask()
                loadOverdueTask()
            }
        }
    }

    /**
     * The body runs only when data1 is non-null. The plain return inside the inline let exits the
     * whole method, so an empty list never makes the section visible or adds rows.
     */
    @SuppressLint("SetTextI18n", "InflateParams")
    private fun loadOverdueTask() {
        data1?.let {
            if (it.isEmpty()) {
                return
            }

            binding.overdueLayout.visibility = View.VISIBLE
            // Shows the count in full-width brackets; for example, 4 tasks give "逾期未完成（4）".
            binding.overdueTitle.text = "逾期未完成（${it.size}）"

            it.forEach { task ->
                val item = LayoutInflater.from(context).inflate(R.layout.item_kanban_delay_task, null)
                val leftLine = item.findViewById<View>(R.id.left_line)
                val taskTitle = item.findViewById<TextView>(R.id.task_title)
                val taskProgressBar = item.findViewById<TaskProgressBar>(R.id.task_progress_bar)
                val avatar = item.findViewById<ImageView>(R.id.avatar)
                // This local variable shadows the activity's name field inside the loop.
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
     * Does the same work as loadOverdueTask, but reads data2 and writes into waitLayout and
     * waitContainer under the unexecuted title.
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


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= KanbanSomebodyTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)

        context = this@KanbanSomebodyTaskActivity

        init()
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightMode(this)
    }
}
