/*
 * Shows one of three task statistics, chosen by the "type" intent extra: on-time completion,
 * overdue unfinished, or overdue not started. onCreate sets up the binding and the context field,
 * then init reads every extra and hands off to one update method. That method fills the summary
 * card (total, count, progress bar, percent) and then calls one or two loaders. The loaders
 * inflate one row per Stat into statView and, for the overdue types, one row per Task into
 * taskList. For types 1 and 2, tapping a person's row opens that person's tasks, taken from data11
 * or data22 by matching respuserid.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.KanbanTaskBinding
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Stat
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.widget.TaskProgressBar
import kotlin.math.roundToInt

class KanbanTaskActivity : BaseActivity() {
    private lateinit var binding: KanbanTaskBinding
    private lateinit var context: KanbanTaskActivity
    private var type = 0 // 0：按时完成率， 1：逾期率， 2：逾期未执行率
    private var stat: Stat? = null
    /**
     * Per-person rows for type 0, filled in from the "data0" extra.
     */
    private var data0: ArrayList<Stat>? = null
    /**
     * Per-person overdue rows for type 1; a tap on a row filters data11.
     */
    private var data1: ArrayList<Stat>? = null
    /**
     * Overdue unfinished tasks for everyone; listed in full by loadOverdueTask and filtered per
     * person on row taps.
     */
    private var data11: ArrayList<Task>? = null
    /**
     * Per-person not-started rows for type 2; a tap on a row filters data22.
     */
    private var data2: ArrayList<Stat>? = null
    private var data22: ArrayList<Task>? = null
    private var projectId = 0

    @SuppressLint("SetTextI18n")
    private fun init() {
        // If the extra is missing, the default of 0 opens the on-time completion view.
        type = intent.getIntExtra("type", 0)
        // Each extra read here is null when the caller did not put it, and the loaders then skip
        // their rows.
        stat = intent.getParcelableExtra("stat")
        data0 = intent.getParcelableArrayListExtra("data0")
        data1 = intent.getParcelableArrayListExtra("data1")
        data11 = intent.getParcelableArrayListExtra("data11")
        data2 = intent.getParcelableArrayListExtra("data2")
        data22 = intent.getParcelableArrayListExtra("data22")
        projectId = intent.getIntExtra("pid", 0)

        // The when has no else, so any other type leaves the title, card and lists unset.
        when (type) {
            0 -> {
                binding.titleBar.setTitle("任务按时完成率")
                updateDoneState()
            }
            1 -> {
                binding.titleBar.setTitle("逾期未完成任务")
                updateOverdueState()
            }
            2 -> {
                binding.titleBar.setTitle("逾期未执行任务")
                updateOverdueWaitState()
            }
        }
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun loadDoneStateCreatorStat() {
        // The local val lets the null check below smart-cast, so the for loop can iterate a
        // non-null list; the mutable property itself could not be smart-cast.
        val list = data0
        // A null or empty list adds no rows and leaves listView at the visibility the layout gives
        // it.
        if (list?.isNotEmpty() == true) {
            binding.listView.visibility = View.VISIBLE
            binding.header1.text = "责任人"
            binding.header2.text = "任务总数"
            binding.header3.text = "按时完成数"
            binding.header4.text = "按时完成率"
            for (stat in list) {
                // The row is inflated with no parent and attached later by addView, so attributes
                // on the layout's root that need a parent are not applied; the InflateParams lint
                // is suppressed for this.
                val itemView: View = LayoutInflater.from(context)
                    .inflate(R.layout.item_task_done_percent, null)
                val avatar = itemView.findViewById<ImageView>(R.id.avatar)
                val name = itemView.findViewById<TextView>(R.id.name)
                val totalCount = itemView.findViewById<TextView>(R.id.total_count)
                // The variable names and the view ids do not line up: doneCount fills
                // done_percent, the third column, and donePercent fills overdue_count, the fourth.
                val doneCount = itemView.findViewById<TextView>(R.id.done_percent)
                val donePercent = itemView.findViewById<TextView>(R.id.overdue_count)

                name.text = stat.respname
                totalCount.text = stat.allcount.toString()
                doneCount.text = stat.state3.toString()
                // For example, state3 = 7 and allcount = 9 gives 77.78, which rounds to "78%". An
                // allcount of 0 shows "0%" so there is no division by zero.
                donePercent.text =
                    (if (stat.allcount == 0) 0 else (stat.state3.toFloat() / stat.allcount * 100).roundToInt()).toString() + "%"

                Utils.instance.loadAvatar(itemView.context, avatar, stat.respavatar)
                // Utils picks the text color from the same state3 and allcount pair that gives the
                // percent.
                Utils.instance.setProgressTextColor(
                    donePercent,
                    stat.state3,
                    stat.allcount
                )
                binding.statView.addView(itemView)
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun loadOverdueStateCreatorStat() {
        val list = data1

        if (list?.isNotEmpty() == true) {
            binding.listView.visibility = View.VISIBLE
            binding.header1.text = "责任人"
            binding.header2.text = "逾期任务数"
            binding.header3.text = "逾期已完成"
            binding.header4.text = "逾期未完成"

            for (stat in list) {
                val itemView: View = LayoutInflater.from(context)
                    .inflate(R.layout.item_task_done_percent, null)
                val avatar = itemView.findViewById<ImageView>(R.id.avatar)
                val name = itemView.findViewById<TextView>(R.id.name)
                val totalCount = itemView.findViewById<TextView>(R.id.total_count)
                val doneCount = itemView.findViewById<TextView>(R.id.done_percent)
                val donePercent = itemView.findViewById<TextView>(R.id.overdue_count)
                // In every row the finished-late count is green and the still-unfinished count is
                // red, whatever their values.
                doneCount.setTextColor(Color.parseColor("#77C285"))
                donePercent.setTextColor(Color.parseColor("#E56862"))

                name.text = stat.respname
                totalCount.text = stat.allcount.toString()
                doneCount.text = stat.state3.toString()
                // state1 is the overdue unfinished count, and the tap handler below checks the
                // same count.
                donePercent.text = stat.state1.toString()

                Utils.instance.loadAvatar(itemView.context, avatar, stat.respavatar)

                // Each lambda captures its own loop stat, so a tap filters by that row's
                // respuserid. data11 is read when the row is tapped, not when the row is built.
                itemView.setOnClickListener {
                    if(stat.state1 > 0) {
                        if (data11 != null) {
                            val tasks = ArrayList<Task>()
                            // This scans all overdue tasks on every tap. If state1 > 0 but no task
                            // matches, an empty list is still passed to showTaskList.
                            for (t in data11!!) {
                                if (t.respuserid == stat.respuserid) tasks.add(t)
                            }
                            // Mode 1 passes the tasks as a positional argument. The wait view
                            // passes them with the named argument waitTasks instead.
                            Utils.instance.showTaskList(context, 1, stat.respname, tasks)
                        }
                    } else {
                        showToast("暂无逾期未完成任务")
                    }
                }

                binding.statView.addView(itemView)
            }
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun loadOverdueTask() {
        val list = data11
        // This list holds everyone's overdue unfinished tasks in one list, apart from the
        // per-person rows in statView.
        if (list?.isNotEmpty() == true) {
            binding.taskListView.visibility = View.VISIBLE
            binding.taskListTitle.text = "逾期未完成"
            for (task in list) {
                val itemView: View = LayoutInflater.from(context)
                    .inflate(R.layout.item_kanban_delay_task, null)
                val leftLine = itemView.findViewById<View>(R.id.left_line)
                val title = itemView.findViewById<TextView>(R.id.task_title)
                val progressBar = itemView.findViewById<TaskProgressBar>(R.id.task_progress_bar)
                val avatar = itemView.findViewById<ImageView>(R.id.avatar)
                val name = itemView.findViewById<TextView>(R.id.name)
                val levelIcon = itemView.findViewById<ImageView>(R.id.level_icon)
                val levelText = itemView.findViewById<TextView>(R.id.level_text)

                Utils.instance.setTaskStateBackground(task, leftLine)
                Utils.instance.setLevelIconAndText(task.level, levelIcon, levelText)
                // For example, taskid 42 with title "Report" shows as "#42 Report".
                title.text = "#" + task.taskid + " " + task.title
                name.text = task.resusername
                Utils.instance.loadAvatar(itemView.context, avatar, task.resuseravatar)
                progressBar.updateProgress(task)
                binding.taskList.addView(itemView)
            }
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun loadOverdueWaitStateCreatorStat() {
        val list = data2
        if (list?.isNotEmpty() == true) {
            binding.listView.visibility = View.VISIBLE
            binding.header1.text = "责任人"
            binding.header2.text = "任务总数"
            binding.header3.text = "逾期未执行数"
            binding.header4.text = "未执行率"

            for (stat in list) {
                val itemView: View = LayoutInflater.from(context)
                    .inflate(R.layout.item_task_done_percent, null)
                val avatar = itemView.findViewById<ImageView>(R.id.avatar)
                val name = itemView.findViewById<TextView>(R.id.name)
                val totalCount = itemView.findViewById<TextView>(R.id.total_count)
                val doneCount = itemView.findViewById<TextView>(R.id.done_percent)
                val donePercent = itemView.findViewById<TextView>(R.id.overdue_count)

                name.text = stat.respname
                totalCount.text = stat.allcount.toString()
                // state0 is the overdue not-started count. It fills the third column and is the
                // numerator of the rate.
                doneCount.text = stat.state0.toString()
                donePercent.text =
                    (if (stat.allcount == 0) 0 else (stat.state0.toFloat() / stat.allcount * 100).roundToInt()).toString() + "%"

                Utils.instance.loadAvatar(itemView.context, avatar, stat.respavatar)

                // This ratio decides only the color. For example, 0 of 10 is green, 2 of 10 (0.2)
                // is grey, and 3 of 10 is red, because 3f / 10 as a Float is slightly above the
                // Double 0.3.
                val percent2 = stat.state0.toFloat() / stat.allcount
                if (percent2 == 0f) {
                    donePercent.setTextColor(Color.parseColor("#77C285"))
                } else if (percent2 < 0.3) {
                    donePercent.setTextColor(Color.parseColor("#8F92A1"))
                } else {
                    donePercent.setTextColor(Color.parseColor("#E56862"))
                }

                itemView.setOnClickListener {
                    if(stat.state0 > 0) {
                        if (data22 != null) {
                            val tasks = ArrayList<Task>()
                            for (t in data22!!) {
                                if (t.respuserid == stat.respuserid) tasks.add(t)
                            }
                            // Mode 2 with the named argument waitTasks sends the filtered tasks to
                            // the not-started list view.
                            Utils.instance.showTaskList(context, 2, stat.respname, waitTasks = tasks)
                        }
                    } else {
                        showToast("暂无逾期未执行任务")
                    }
                }
                binding.statView.addView(itemView)
            }
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun loadOverdueWaitTask() {
        // Same row building as loadOverdueTask, but it reads data22 and uses the not-started
        // title.
        val list = data22
        if (list?.isNotEmpty() == true) {
            binding.taskListView.visibility = View.VISIBLE
            binding.taskListTitle.text = "逾期未执行任务"
            for (task in list) {
                val itemView: View = LayoutInflater.from(context)
                    .inflate(R.layout.item_kanban_delay_task, null)
                val leftLine = itemView.findViewById<View>(R.id.left_line)
                val title = itemView.findViewById<TextView>(R.id.task_title)
                val progressBar = itemView.findViewById<TaskProgressBar>(R.id.task_progress_bar)
                val avatar = itemView.findViewById<ImageView>(R.id.avatar)
                val name = itemView.findViewById<TextView>(R.id.name)
                val levelIcon = itemView.findViewById<ImageView>(R.id.level_icon)
                val levelText = itemView.findViewById<TextView>(R.id.level_text)

                Utils.instance.setTaskStateBackground(task, leftLine)
                Utils.instance.setLevelIconAndText(task.level, levelIcon, levelText)
                title.text = "#" + task.taskid + " " + task.title
                name.text = task.resusername
                Utils.instance.loadAvatar(itemView.context, avatar, task.resuseravatar)
                progressBar.updateProgress(task)
                binding.taskList.addView(itemView)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateDoneState() {
        binding.title.text = "任务按时完成率"
        binding.totalCount.text = "总任务：" + stat?.allcount
        binding.countText.text = "按时完成任务："
        binding.count.text = stat?.state3.toString()

        // A missing stat or an allcount of 0 shows 0% instead of dividing. For example, state3 =
        // 13 of allcount = 20 gives 13 * 100 / 20 = 65.
        val percent = if((stat?.allcount ?: 0) == 0) 0 else ((stat?.state3 ?: 0) * 100f / stat?.allcount!!).roundToInt()
        // setBackColor and setProgColor take color resource ids. The completion view uses green,
        // and both overdue views use red.
        binding.progress.setBackColor(R.color.redhat_green_20)
        binding.progress.setProgColor(R.color.redhat_green)
        // The bar and the label both show the same rounded integer percent.
        binding.progress.progress = percent
        binding.progressText.text = "$percent%"

        // Type 0 has no task list, so only the per-person rows are loaded.
        loadDoneStateCreatorStat()
    }

    @SuppressLint("SetTextI18n")
    private fun updateOverdueState() {
        binding.title.text = "逾期率"
        binding.totalCount.text = "总任务：" + stat?.allcount
        binding.countText.text = "逾期任务："
        binding.count.text = stat?.overduecount.toString()

        // For example, overduecount 5 of allcount 40 gives 12.5, and roundToInt rounds the tie up
        // to 13. A missing stat or a zero total shows 0.
        val percent = if((stat?.allcount ?: 0) == 0) 0 else ((stat?.overduecount ?: 0) * 100f / stat?.allcount!!).roundToInt()

        binding.progress.setBackColor(R.color.redhat_red_20)
        binding.progress.setProgColor(R.color.redhat_red)
        binding.progress.progress = percent
        binding.progressText.text = "$percent%"

        // Per-person rows go into statView and the task rows go into taskList, two separate
        // containers.
        loadOverdueStateCreatorStat()
        loadOverdueTask()
    }

    @SuppressLint("SetTextI18n")
    private fun updateOverdueWaitState() {
        binding.title.text = "逾期未执行率"
        binding.totalCount.text = "总任务：" + stat?.allcount
        binding.countText.text = "未执行任务："
        binding.count.text = stat?.overduenostartcount.toString()

        // Same guard and rounding as updateOverdueState, with overduenostartcount as the
        // numerator.
        val percent = if((stat?.allcount ?: 0) == 0) 0 else ((stat?.overduenostartcount ?: 0) * 100f / stat?.allcount!!).roundToInt()

        binding.progress.setBackColor(R.color.redhat_red_20)
        binding.progress.setProgColor(R.color.redhat_red)
        binding.progress.progress = percent
        binding.progressText.text = "$percent%"

        loadOverdueWaitStateCreatorStat()
        loadOverdueWaitTask()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding and context must be set before init, because the update methods write into
        // binding and the loaders inflate rows with context.
        binding = KanbanTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this

        // All views are filled once here from the intent extras. Nothing reloads them on resume.
        init()
    }

    override fun onResume() {
        super.onResume()
        // The status bar style is applied again on every resume, not only at creation.
        Utils.instance.setStatusBarLightFullscreen(this)
    }
}
