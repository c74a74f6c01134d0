/*
 * Shows a task dashboard whose content depends on an integer mode passed in the launching intent:
 * on-time completion, overdue unfinished, or overdue not started. onCreate inflates the binding
 * and stores the context, then init reads every extra, sets the title and calls the one update
 * method for that mode. Each update method fills the summary rate card from stat. It then appends
 * one inflated row per responsible person to statList and, in the two overdue modes, one card per
 * task to taskList. Rows in the overdue modes are clickable and open a task list filtered from the
 * matching task array.
 */
package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.Stat
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.util.Utils
import com.dorvolix.rwg.widget.TaskProgressBar
import databinding.KanbanTaskBinding
import kotlin.math.roundToInt

/**
 * 任务看板 - 任务按时完成率、逾期未完成任务、逾期未执行任务。
 * 根据不同的状态，展示不同的信息
 */
class KanbanTaskActivity : BaseActivity() {

    private var type = 0  // 看板类型, 0 任务按时完成率，1 逾期未完成任务，2 逾期未执行任务

    private var projectId = 0
    /**
     * Overall counts for the summary card; every read goes through safe calls, so a missing extra
     * shows the text "null" in the count fields and a rate of 0.
     */
    private var stat: Stat? = null
    /**
     * Per-person statistics, used only in mode 0.
     */
    private var data0: ArrayList<Stat>? = null
    /**
     * Per-person statistics and their task list for mode 1; data11 both feeds the task cards and
     * is filtered when a row is clicked.
     */
    private var data1: ArrayList<Stat>? = null
    private var data11: ArrayList<Task>? = null
    /**
     * Per-person statistics and their task list for mode 2; data22 plays the same double role as
     * data11.
     */
    private var data2: ArrayList<Stat>? = null
    private var data22: ArrayList<Task>? = null

    private lateinit var binding: KanbanTaskBinding
    /**
     * Holds this activity for inflaters and click handlers; it is assigned in onCreate before init
     * runs.
     */
    private lateinit var context: KanbanTaskActivity

    @SuppressLint("SetTextI18n")
    private fun init() {
        // All extras are read whatever the mode, so arrays for the other modes are simply left
        // unused.
        type = intent.getIntExtra("type", 0)
        stat = intent.getParcelableExtra("stat")
        data0 = intent.getParcelableArrayListExtra("data0")
        data1 = intent.getParcelableArrayListExtra("data1")
        data11 = intent.getParcelableArrayListExtra("data11")
        data2 = intent.getParcelableArrayListExtra("data2")
        data22 = intent.getParcelableArrayListExtra("data22")
        projectId = intent.getIntExtra("pid", 0)

        // A type other than 0, 1 or 2 matches no branch, leaving the title and all content unset.
        when (type) {
            0 -> {
                binding.titleBar.title = "任务按时完成率"

                updateDoneState()
            }
            1 -> {
                binding.titleBar.title = "逾期未完成任务"
                updateOverdueState()
            }
            2 -> {
                binding.titleBar.title = "逾期未执行任务"
                updateOverdueWaitState()
            }
        }
    }

    /** 加载各责任人的任务按时完成情况 */
    @SuppressLint("SetTextI18n", "InflateParams")
    private fun loadDoneStateCreatorStat() {
        // An absent or empty list leaves statLayout at its layout default and adds no rows.
        if (data0 == null || data0!!.isEmpty()) {
            return
        }
        binding.statLayout.visibility = View.VISIBLE
        // The row layout is shared by all three per-person tables, so the header captions are
        // rewritten here to say what each column holds in this mode.
        binding.headerName.text = "责任人"
        binding.headerTotalCount.text = "任务总数"
        binding.headerDonePercent.text = "按时完成数"
        binding.headerOverdueCount.text = "按时完成率"

        for (item in data0!!) {
            // Inflating with a null parent gives a detached view, which addView then attaches to
            // statList.
            val view = LayoutInflater.from(context).inflate(R.layout.item_task_done_percent, null)
            val avatar = view.findViewById<ImageView>(R.id.avatar)
            val name = view.findViewById<TextView>(R.id.name)
            val total = view.findViewById<TextView>(R.id.total_count)
            val doneCount = view.findViewById<TextView>(R.id.done_percent)
            val doneRate = view.findViewById<TextView>(R.id.overdue_count)
            name.text = item.respname
            total.text = item.allcount.toString()
            doneCount.text = item.state3.toString()
            // The rate is the on-time count over the total, rounded: 7 of 9 gives 77.78, shown as
            // 78%. A zero total shows 0% instead of dividing.
            doneRate.text = (if (item.allcount == 0) 0 else (item.state3.toFloat() / item.allcount * 100).roundToInt())
                .toString() + "%"
            Utils.loadAvatar(view.context, avatar, item.respavatar)
            // The rate text is tinted from the raw done and total counts rather than from the
            // rounded percentage.
            Utils.colorByProgress(doneRate, item.state3, item.allcount)
            binding.statList.addView(view)
        }
    }

    /** 加载各责任人的逾期任务统计 */
    @SuppressLint("InflateParams")
    private fun loadOverdueStateCreatorStat() {
        if (data1 == null || data1!!.isEmpty()) {
            return
        }
        binding.statLayout.visibility = View.VISIBLE
        binding.headerName.text = "责任人"
        binding.headerTotalCount.text = "逾期任务数"
        binding.headerDonePercent.text = "逾期已完成"
        binding.headerOverdueCount.text = "逾期未完成"

        for (item in data1!!) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_task_done_percent, null)
            val avatar = view.findViewById<ImageView>(R.id.avatar)
            val name = view.findViewById<TextView>(R.id.name)
            val total = view.findViewById<TextView>(R.id.total_count)
            val doneCount = view.findViewById<TextView>(R.id.done_percent)
            val overdueCount = view.findViewById<TextView>(R.id.overdue_count)

            // In this table the two count columns get fixed colours instead of progress-based
            // ones.
            doneCount.setTextColor(Color.parseColor("#77C285"))
            overdueCount.setTextColor(Color.parseColor("#E56862"))

            name.text = item.respname
            total.text = item.allcount.toString()
            doneCount.text = item.state3.toString()
            overdueCount.text = item.state1.toString()

            Utils.loadAvatar(view.context, avatar, item.respavatar)
            // Clicking a person who has unfinished overdue tasks opens, in mode 1, only their
            // tasks from data11, matched by respuserid. With none, a toast is shown instead; if
            // data11 is null, the click does nothing.
            view.setOnClickListener {
                if (item.state1 > 0) {
                    if (data11 != null) {
                        val resultList = ArrayList<Task>()
                        for (t in data11!!) {
                            if (t.respuserid == item.respuserid) {
                                resultList.add(t)
                            }
                        }
                        Utils.openTaskList(context, 1, item.respname, resultList)
                    }
                } else {
                    showToast("暂无逾期未完成任务")
                }
            }
            binding.statList.addView(view)
        }
    }

    /** 加载逾期未完成任务 */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun loadOverdueTask() {
        // Task cards appear only when there is at least one overdue unfinished task.
        if (data11 == null || data11!!.isEmpty()) {
            return
        }
        binding.taskLayout.visibility = View.VISIBLE
        binding.taskListTitle.text = "逾期未完成"

        for (task in data11!!) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_kanban_delay_task, null)
            val leftLine = view.findViewById<View>(R.id.left_line)
            val title = view.findViewById<TextView>(R.id.task_title)
            val taskProgressBar = view.findViewById<TaskProgressBar>(R.id.task_progress_bar)
            val avatar = view.findViewById<ImageView>(R.id.avatar)
            val name = view.findViewById<TextView>(R.id.name)
            val levelIcon = view.findViewById<ImageView>(R.id.level_icon)
            val levelText = view.findViewById<TextView>(R.id.level_text)

            // Shared helpers style the left stripe from the task's state and the priority badge
            // from its level.
            Utils.setTaskStateBackground(task, leftLine)
            Utils.setLevelIcon(task.level, levelIcon, levelText)

            // The id comes before the title, so task 12 titled Report reads "#12 Report".
            title.text = "#" + task.taskid + " " + task.title
            name.text = task.resusername
            Utils.loadAvatar(view.context, avatar, task.resuseravatar)
            taskProgressBar.updateProgress(task)
            binding.taskList.addView(view)
        }
    }

    /** 加载各责任人的逾期未执行统计 */
    @SuppressLint("SetTextI18n", "InflateParams")
    private fun loadOverdueWaitStateCreatorStat() {
        if (data2 == null || data2!!.isEmpty()) {
            return
        }
        binding.statLayout.visibility = View.VISIBLE
        binding.headerName.text = "责任人"
        binding.headerTotalCount.text = "任务总数"
        binding.headerDonePercent.text = "逾期未执行数"
        binding.headerOverdueCount.text = "未执行率"

        for (item in data2!!) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_task_done_percent, null)
            val avatar = view.findViewById<ImageView>(R.id.avatar)
            val name = view.findViewById<TextView>(R.id.name)
            val total = view.findViewById<TextView>(R.id.total_count)
            val doneCount = view.findViewById<TextView>(R.id.done_percent)
            val doneRate = view.findViewById<TextView>(R.id.overdue_count)
            name.text = item.respname
            total.text = item.allcount.toString()
            doneCount.text = item.state0.toString()
            // The not-started rate uses state0: 2 not started out of 10 gives 20%.
            doneRate.text = (if (item.allcount == 0) 0 else (item.state0.toFloat() / item.allcount * 100).roundToInt())
                .toString() + "%"
            Utils.loadAvatar(view.context, avatar, item.respavatar)
            // The colour is picked from the raw fraction. Exactly 0 uses the first colour, below
            // 0.3 (2 of 10 = 0.2) the second, and 0.3 or more (4 of 10) the third.
            val percent = item.state0.toFloat() / item.allcount
            if (percent == 0f) {
                doneRate.setTextColor(Color.parseColor("#77C285"))
            } else if (percent < 0.3) {
                doneRate.setTextColor(Color.parseColor("#8F92A1"))
            } else {
                doneRate.setTextColor(Color.parseColor("#E56862"))
            }

            view.setOnClickListener {
                if (item.state0 > 0) {
                    if (data22 != null) {
                        val resultList = ArrayList<Task>()
                        for (t in data22!!) {
                            if (t.respuserid == item.respuserid) {
                                resultList.add(t)
                            }
                        }
                        // This uses the same per-person filter as the overdue table, but over
                        // data22. The result goes in the fifth argument with mode 2 and null in
                        // the fourth.
                        Utils.openTaskList(context, 2, item.respname, null, resultList)
                    }
                } else {
                    showToast("暂无逾期未执行任务")
                }
            }

            binding.statList.addView(view)
        }
    }

    /** 加载逾期未执行任务卡片 */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun loadOverdueWaitTask() {
        // The cards here are built exactly as in loadOverdueTask but from data22, under a
        // different list title.
        if (data22 == null || data22!!.isEmpty()) {
            return
        }
        binding.taskLayout.visibility = View.VISIBLE
        binding.taskListTitle.text = "逾期未执行任务"
        for (task in data22!!) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_kanban_delay_task, null)
            val leftLine = view.findViewById<View>(R.id.left_line)
            val title = view.findViewById<TextView>(R.id.task_title)
            val taskProgressBar = view.findViewById<TaskProgressBar>(R.id.task_progress_bar)
            val avatar = view.findViewById<ImageView>(R.id.avatar)
            val name = view.findViewById<TextView>(R.id.name)
            val levelIcon = view.findViewById<ImageView>(R.id.level_icon)
            val levelText = view.findViewById<TextView>(R.id.level_text)

            Utils.setTaskStateBackground(task, leftLine)
            Utils.setLevelIcon(task.level, levelIcon, levelText)

            title.text = "#" + task.taskid + " " + task.title
            name.text = task.resusername
            Utils.loadAvatar(view.context, avatar, task.resuseravatar)
            taskProgressBar.updateProgress(task)
            binding.taskList.addView(view)
        }
    }

    /** 加载按时完成任务  的信息 */
    @SuppressLint("SetTextI18n")
    private fun updateDoneState() {
        binding.rateTitle.text = "任务按时完成率"

        binding.totalCount.text = "总任务：" + stat?.allcount
        binding.countLabel.text = "按时完成任务："
        binding.countValue.text = stat?.state3.toString()
        // allcount is checked for zero first, so the !! below runs only on a non-null, nonzero
        // total; 30 on time out of 40 gives 75 for both the bar and the text.
        val done = if ((stat?.allcount ?: 0) == 0) {
            0
        } else {
            ((stat?.state3 ?: 0) * 100f / stat?.allcount!!).roundToInt()
        }
        // The bar's colours come from colour resources; both overdue modes share the other pair.
        binding.rateProgress.setBackColor(R.color.redhat_green_20)
        binding.rateProgress.setProgColor(R.color.redhat_green)
        binding.rateProgress.setProgress(done)
        binding.rateText.text = "$done%"
        // The per-person table is appended after the summary card is filled; this mode has no task
        // cards.
        loadDoneStateCreatorStat()
    }

    /** 加载逾期任务的信息 */
    @SuppressLint("SetTextI18n")
    private fun updateOverdueState() {
        binding.rateTitle.text = "逾期率"
        binding.totalCount.text = "总任务：" + stat?.allcount
        binding.countLabel.text = "逾期任务："
        binding.countValue.text = stat?.overduecount.toString()
        // Rounding is half up: 3 overdue out of 40 is 7.5, shown as 8%.
        val overdue = if ((stat?.allcount ?: 0) == 0) {
            0
        } else {
            ((stat?.overduecount ?: 0) * 100f / stat?.allcount!!).roundToInt()
        }
        binding.rateProgress.setBackColor(R.color.redhat_red_20)
        binding.rateProgress.setProgColor(R.color.redhat_red)
        binding.rateProgress.setProgress(overdue)
        binding.rateText.text = "$overdue%"

        // Mode 1 shows both the per-person table and the flat list of task cards below it.
        loadOverdueStateCreatorStat()
        loadOverdueTask()
    }

    /** 加载逾期未执行任务 的信息 */
    @SuppressLint("SetTextI18n")
    private fun updateOverdueWaitState() {
        binding.rateTitle.text = "逾期未执行率"
        binding.totalCount.text = "总任务：" + stat?.allcount
        binding.countLabel.text = "未执行任务："
        binding.countValue.text = stat?.overduenostartcount.toString()
        // The same zero-guarded rounding applies, using overduenostartcount; 5 out of 20 gives
        // 25%.
        val overdueWait = if ((stat?.allcount ?: 0) == 0) {
            0
        } else {
            ((stat?.overduenostartcount ?: 0) * 100f / stat?.allcount!!).roundToInt()
        }
        binding.rateProgress.setBackColor(R.color.redhat_red_20)
        binding.rateProgress.setProgColor(R.color.redhat_red)
        binding.rateProgress.setProgress(overdueWait)
        binding.rateText.text = "$overdueWait%"

        // Mode 2 mirrors mode 1, showing the not-started table first and then the not-started task
        // cards.
        loadOverdueWaitStateCreatorStat()
        loadOverdueWaitTask()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = KanbanTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)

        context = this
        // init must run after binding and context are assigned, since every loader it reaches uses
        // both.
        init()

    }

    override fun onResume() {
        super.onResume()
        // The status bar style is reapplied each time the screen returns to the foreground, not
        // only when it is created.
        Utils.setStatusBarLightMode(this)
    }
}
