/*
 * Shows one person's overdue tasks, which arrive through the launching Intent, as up to two card
 * lists built by hand rather than through an adapter. onCreate inflates the binding and stores the
 * activity as context before init reads the extras. The type extra then picks which of the two
 * loaders run. Each loader inflates one card per Task, fills it through Utils and TaskProgressBar,
 * and appends it to its own container. A section is revealed only when its list has items.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.KanbanSomebodyTaskBinding
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.widget.TaskProgressBar

class KanbanSomebodyTaskActivity : BaseActivity() {
    /**
     * Selects the sections: 1 (also the default when the extra is absent) shows data1 only, 2
     * shows data2 only, 3 shows both, and any other value shows nothing.
     */
    private var type = 1
    private var name: String? = ""
    /**
     * data1 feeds loadOverdueTask and data2 feeds loadOverdueWaitTask; either is null when its
     * extra is missing.
     */
    private var data1: ArrayList<Task>? = null
    private var data2: ArrayList<Task>? = null

    private lateinit var binding: KanbanSomebodyTaskBinding
    private lateinit var context: KanbanSomebodyTaskActivity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = KanbanSomebodyTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Must be set before init, because the loaders pass this lateinit field to
        // LayoutInflater.from and would throw if it were still unset.
        context = this
        init()
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }

    private fun init() {
        type = intent.getIntExtra("type", 1)
        name = intent.getStringExtra("name")
        data1 = intent.getParcelableArrayListExtra<Task>("data1")
        data2 = intent.getParcelableArrayListExtra<Task>("data2")

        binding.titleBar.setTitle(name)

        when (type) {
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
            else -> {}
        }
    }


    @SuppressLint("InflateParams", "SetTextI18n")
    private fun loadOverdueTask() {
        val data = data1
        // A null or empty list returns before the section is made visible, so its container stays
        // hidden.
        if (data == null || data.isEmpty()) return

        binding.overdueView.visibility = View.VISIBLE
        // The header ends with the list size in full-width parentheses, so three tasks show （3）.
        binding.overdueViewTitle.text = "逾期未完成（${data.size}）"

        for (t in data) {
            // Inflated with a null parent, so layout params on the card's root are not applied;
            // the card joins the container afterwards. Cards are only appended and never cleared,
            // so this runs once per onCreate. The local name below shadows the name field.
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
            // The title is "#", the task id, a space and the task title, so id 42 titled Fix login
            // reads #42 Fix login.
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
        // Builds the same card as loadOverdueTask, but from data2 into the overdueWait views, so
        // the two sections never share a container.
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
}
