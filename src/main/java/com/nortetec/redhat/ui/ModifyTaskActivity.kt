/*
 * Edits one existing task, identified by the "id" intent extra, through a form built on
 * ModifyTaskBinding. init wires every control, then loadDetail fetches the task into the shared
 * task field and updateDetail fills the form. Level, state, manager, executors, plan dates and
 * related tasks are each sent to ApiManager as soon as they are picked. Title, worker count,
 * description and delay reason are sent together only by Save. userType links the people picker to
 * the selection result that arrives in onEvent through EventBus, and relateTaskType links the
 * add-front and add-back buttons to the related-task list's item click.
 */
package com.nortetec.redhat.ui

import app.adapter.TaskAdapter2
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.RelateTask
import com.nortetec.redhat.data.SelectUser
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.TaskUser
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import app.common.AppUtils
import app.binding.ModifyTaskBinding
import app.listener.TaskListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

/**
 * Registered on the default EventBus from onCreate until onDestroy, so onEvent only receives
 * selection results while this screen exists.
 */
class ModifyTaskActivity : BaseActivity() {

    lateinit var binding: ModifyTaskBinding

    /**
     * Holds this activity. It is assigned in onCreate before init runs, because init passes it to
     * TaskAdapter2 and LinearLayoutManager.
     */
    private lateinit var context: ModifyTaskActivity

    private var localProjectId = 0

    /**
     * Read from the "id" extra, defaulting to 0. Every request on this screen is sent for this id,
     * and addRelateTaskView compares against it.
     */
    private var taskId = 0
    private var todoId = 0

    /**
     * Set to 0 by the manager panel and 1 by the executor panel just before the picker opens.
     * onEvent reads it to decide which change the returned selection means.
     */
    private var userType = 0

    private var user: User? = null

    /**
     * Assigned only when a detail, save or other response returns a task. Reading it before
     * loadDetail succeeds throws, so every handler that reads task.projectid relies on the detail
     * having loaded.
     */
    lateinit var task: Task

    /**
     * Kept so loadRelateTask can cancel a previous load and onDestroy can cancel a pending one.
     */
    private var relateSubscription: Subscription? = null

    /**
     * The same list instance is handed to relateTaskAdapter, so it is refilled in place and the
     * adapter is notified instead of being replaced.
     */
    val relateTaskList = mutableListOf<Task>()
    lateinit var relateTaskAdapter: TaskAdapter2
    /**
     * Set to 1 by the add-front button and 2 by the add-back button, then sent as the relation
     * type when an item in the candidate list is tapped.
     */
    private var relateTaskType = 2
    /**
     * Parsed from the picker result. It is compared with task.respuserid so that picking the
     * current manager sends no request.
     */
    private var taskManagerUserId = 0

    /**
     * Both dates are held as zero-padded "yyyy.MM.dd" text. They are copied into the plan dialog
     * when it opens and replaced only after the server accepts new dates.
     */
    var planStartDate = ""
    var planEndDate = ""

    /**
     * Adds one related-task row with its own delete button. A relation whose taskid equals this
     * task's id goes into preTaskPanel; any other relation goes into backTaskPanel.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    fun addRelateTaskView(task: RelateTask) {
        val isLift = taskId == task.taskid
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.item_task_modify, null)
        val taskName = view.findViewById<TextView>(R.id.task_name)
        val taskDelete = view.findViewById<View>(R.id.task_delete)

        taskName.text = "#${task.reltaskinfo?.taskid} ${task.reltaskinfo?.title}"

        taskDelete.setOnClickListener {
            // The callback captures this row's view, so a successful delete removes exactly the
            // row that was tapped, taken from the same panel it was added to.
            ApiManager.getInstance().deleteRelateTask(
                task.taskrelevanceid,
                object : SingleDataCallback<String>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onFailed(message: String?) {
                        hideLoading()
                        showToast(message)
                    }

                    override fun onSuccess(t: String?) {
                        hideLoading()
                        showToast("删除成功")
                        if (!isLift) {
                            binding.backTaskPanel.removeView(view)
                        } else {
                            binding.preTaskPanel.removeView(view)
                        }
                    }
                }
            )
        }

        if (!isLift) {
            binding.backTaskPanel.addView(view)
        } else {
            binding.preTaskPanel.addView(view)
        }
    }

    /**
     * Hides the avatar strip without removing its children and shows the prompt text in the count
     * view instead. That is why a later refill must make the strip visible again.
     */
    private fun clearZhiXingZhe() {
        binding.doPeopleAvatars.visibility = View.GONE
        binding.doPeopleCount.visibility = View.VISIBLE
        binding.doPeopleCount.text = "请选择执行者"
    }

    /**
     * Both calls open the same picker type. Only executor selection (userType 1) allows several
     * users.
     */
    private fun getSelectUserList(title: String?) {
        if (userType == 0) {
            Utils.showSelectUserPage(this, ApiType.SelectUserForTaskDog, title = title, showAll = false)
        } else {
            Utils.showSelectUserPage(this, ApiType.SelectUserForTaskDog, title = title, showAll = false, isMultiple = true)
        }
    }

    private fun hideKeyboard() {
        AppUtils.hideKeyboard(context, binding.editName)
    }

    /**
     * Wires all listeners first, then reads the intent extras, builds the adapter and starts both
     * loads. The click lambdas read taskId and task only when tapped, so assigning them after the
     * listeners are set is fine.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun init() {
        // An empty listener still makes the plan overlay clickable, so taps on it are consumed and
        // do not fall through to the views behind it. Unlike the overlays below, tapping it does
        // not close it.
        binding.planSetView.setOnClickListener { }
        binding.titleBar.setOnBackClickedListener {
            hideKeyboard()
            finish()
        }

        // Tapping outside the choices on the level, state or candidate-list overlay closes it
        // without sending anything.
        binding.levelView.setOnClickListener {
            it.visibility = View.GONE
        }

        binding.stateView.setOnClickListener {
            it.visibility = View.GONE
        }

        binding.taskList.setOnClickListener {
            it.visibility = View.GONE
        }

        // 任务等级
        binding.levelPanel.setOnClickListener {
            hideKeyboard()
            binding.levelView.visibility = View.VISIBLE
        }

        // 等级选项
        binding.level1.setOnClickListener {
            binding.levelView.visibility = View.GONE
            updateLevel(0)
        }
        binding.level2.setOnClickListener {
            binding.levelView.visibility = View.GONE
            updateLevel(1)
        }
        binding.level3.setOnClickListener {
            binding.levelView.visibility = View.GONE
            updateLevel(2)
        }
        binding.level4.setOnClickListener {
            binding.levelView.visibility = View.GONE
            updateLevel(3)
        }

        // 任务状态
        binding.statePanel.setOnClickListener {
            hideKeyboard()
            binding.stateView.visibility = View.VISIBLE
            // The third state option is hidden whenever Utils.isTaskResponsible returns true for
            // the loaded task.
            if (Utils.isTaskResponsible(task)) {
                binding.state3.visibility = View.GONE
            } else {
                binding.state3.visibility = View.VISIBLE
            }
        }

        // 任务状态
        binding.state1.setOnClickListener {
            binding.stateView.visibility = View.GONE
            updateState(0)
        }
        binding.state2.setOnClickListener {
            binding.stateView.visibility = View.GONE
            updateState(1)
        }
        binding.state3.setOnClickListener {
            binding.stateView.visibility = View.GONE
            updateState(2)
        }
        binding.state4.setOnClickListener {
            binding.stateView.visibility = View.GONE
            updateState(3)
        }
        binding.state5.setOnClickListener {
            binding.stateView.visibility = View.GONE
            updateState(-1)
        }
        binding.state6.setOnClickListener {
            binding.stateView.visibility = View.GONE
            updateState(-2)
        }

        // 负责人
        binding.managerPanel.setOnClickListener {
            // userType must be set before the picker opens, because the result comes back
            // asynchronously through onEvent.
            userType = 0
            hideKeyboard()
            getSelectUserList("选择责任人")
        }

        // 执行者
        binding.userPanel.setOnClickListener {
            userType = 1
            hideKeyboard()
            getSelectUserList("选择执行者")
        }

        // 选择可增加的前置任务
        binding.addPreTask.setOnClickListener {
            // The front and back buttons share relateTaskList and the overlay. Each response
            // replaces the list contents, and the overlay is shown only for a non-null result.
            relateTaskType = 1
            hideKeyboard()
            ApiManager.getInstance().getFrontTask(taskId, object : ListDataCallback<Task>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(tasks: List<Task>?) {
                    hideLoading()
                    relateTaskList.clear()
                    if (tasks != null) {
                        binding.taskList.visibility = View.VISIBLE
                        relateTaskList.addAll(tasks)
                        relateTaskAdapter.notifyDataSetChanged()
                    }
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
        }
        // 选择可增加的反馈任务
        binding.addBackTask.setOnClickListener {
            relateTaskType = 2
            hideKeyboard()
            ApiManager.getInstance().getCanBackTask(taskId, object : ListDataCallback<Task>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(tasks: List<Task>?) {
                    hideLoading()
                    relateTaskList.clear()
                    if (tasks != null) {
                        binding.taskList.visibility = View.VISIBLE
                        relateTaskList.addAll(tasks)
                        relateTaskAdapter.notifyDataSetChanged()
                    }
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
        }

        // 取消并关闭页面
        binding.cancel.setOnClickListener {
            hideKeyboard()
            finish()
        }
        // 修改计划时间
        binding.planTimeModify.setOnClickListener {
            hideKeyboard()
            // The dialog starts from the last accepted dates, not from anything typed into an
            // earlier, cancelled dialog.
            binding.planSetView.visibility = View.VISIBLE
            binding.planStart.text = planStartDate
            binding.planEnd.text = planEndDate
        }
        // 选择开始时间
        binding.planStartView.setOnClickListener {
            showSelectDateView(0)
        }
        // 选择结束时间
        binding.planEndView.setOnClickListener {
            showSelectDateView(1)
        }
        // 取消
        binding.planCancel.setOnClickListener {
            binding.planSetView.visibility = View.GONE
        }
        // 确认修改计划时间
        binding.planOk.setOnClickListener {
            val startDate = binding.planStart.text.toString()
            val enddate = binding.planEnd.text.toString()

            when {
                startDate.isEmpty() -> {
                    showToast("请选择计划开始时间")
                    return@setOnClickListener
                }
                enddate.isEmpty() -> {
                    showToast("请选择计划结束时间")
                    return@setOnClickListener
                }
                // Both texts are zero-padded "yyyy.MM.dd", so removing the dots gives integers
                // that sort the same way as the dates. For example, a start of year.03.09 becomes
                // year0309, which is less than year0310, so the check passes.
                startDate.replace(".", "").toInt() > enddate.replace(".", "").toInt() -> {
                    showToast("开始时间不能晚于结束时间")
                    return@setOnClickListener
                }
            }

            binding.planSetView.visibility = View.GONE

            // The server receives the dates with dashes in place of the dots. The dialog closes
            // before the request, so a failure leaves the old dates shown.
            ApiManager.getInstance().updateTaskPlanDate(
                taskId,
                startDate.replace(".", "-"),
                enddate.replace(".", "-"),
                object : SingleDataCallback<Task>() {
                    override fun onStart() {
                        showLoading()
                    }

                    @SuppressLint("SetTextI18n")
                    override fun onSuccess(task: Task?) {
                        hideLoading()
                        showToast("操作成功")
                        if (task != null) {
                            // The stored and displayed dates change only when the response carries
                            // a task. task.startdate and task.enddate are left unchanged here.
                            planStartDate = "$startDate"
                            planEndDate = "$enddate"
                            binding.planTime.text = "$startDate - $enddate"
                        }
                    }

                    override fun onFailed(message: String?) {
                        hideLoading()
                        showToast(message)
                    }
                }
            )
        }

        binding.save.setOnClickListener {
            // Save sends only the text fields. Level, state, people and dates have already been
            // saved by their own handlers.
            val title: String = binding.editName.text.toString().trim()
            if (title.isEmpty()) {
                showToast("请输入任务名称")
                return@setOnClickListener
            }

            val workerCount = binding.planPeopleCount.text.toString().trim()
            var iWorkerCount = 0
            if (workerCount.isNotEmpty()) {
                // An empty field sends 0 workers. Utils.parseIntOrDefault returning -1 is treated
                // as invalid input and blocks the save.
                iWorkerCount = Utils.parseIntOrDefault(workerCount)
                if (iWorkerCount == -1) {
                    showToast("请输入正确的人数")
                    return@setOnClickListener
                }
            }
            hideKeyboard()

            val maps = HashMap<String, Any>()
            maps["taskid"] = taskId
            maps["projectid"] = task.projectid
            maps["title"] = title
            maps["workercount"] = iWorkerCount
            maps["desc"] = binding.editDesc.text.toString().trim()

            // The delay reason is included only when the overdue section is shown, which
            // updateDetail does for past-due tasks, and only when its text differs from the loaded
            // value.
            if (binding.overdueView.visibility == View.VISIBLE) {
                val oldDelayReason = binding.overdueText.text.toString().trim()
                if (task.delayreason != oldDelayReason) {
                    maps["delayreason"] = oldDelayReason
                }
            }

            ApiManager.getInstance().updateTaskInfo(maps, object : SingleDataCallback<Task>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(task: Task?) {
                    hideLoading()
                    // A null task in the response leaves the screen open with no toast. A non-null
                    // one replaces the local task, announces it and then closes the screen.
                    if (task != null) {
                        this@ModifyTaskActivity.task = task
                        showToast("保存成功")

                        Utils.postTaskEvents(this@ModifyTaskActivity.task)

                        if (todoId > 0) {
                            EventBus.getDefault().post(SystemEvent(33, todoId))
                        }
                        finish()
                    }
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
        }

        // The extras must be read before loadDetail and loadRelateTask below, because both send
        // taskId.
        taskId = intent.getIntExtra("id", 0)
        todoId = intent.getIntExtra("todoId", 0)

        localProjectId = PreferencesHelper.getInstance().projectId
        user = DatabaseHelper.getInstance().user

        relateTaskAdapter = TaskAdapter2(context, relateTaskList)
        // Tapping a candidate closes the list and links it using the relateTaskType chosen by
        // whichever add button opened the list. On success, addRelateTaskView places the new row
        // in the matching panel.
        relateTaskAdapter.setOnItemClickedListener { t ->
            binding.taskList.visibility = View.GONE

            ApiManager.getInstance().addRelateTask(
                taskId, task.projectid,
                t.taskid, relateTaskType,
                object : SingleDataCallback<RelateTask>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onFailed(message: String?) {
                        hideLoading()
                        showToast(message)
                    }

                    override fun onSuccess(relateTask: RelateTask?) {
                        hideLoading()
                        showToast("添加成功")
                        if (relateTask != null) {
                            addRelateTaskView(relateTask)
                        }
                    }
                }
            )
        }

        binding.relateTaskRecyclerView.setLayoutManager(LinearLayoutManager(context))
        binding.relateTaskRecyclerView.setAdapter(relateTaskAdapter)

        // The two loads run independently. Related rows can appear before the detail arrives,
        // since addRelateTaskView needs only taskId.
        loadDetail()
        loadRelateTask()
    }

    /**
     * A null task or a failed request closes the screen, so the rest of the activity only runs
     * with a loaded task.
     */
    private fun loadDetail() {
        ApiManager.getInstance().getTaskDetail(
            taskId,
            object : SingleDataCallback<Task>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(task: Task?) {
                    hideLoading()
                    if (task != null) {
                        this@ModifyTaskActivity.task = task
                        updateDetail()
                    } else {
                        finish()
                    }
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                    finish()
                }
            }
        )
    }

    private fun loadRelateTask() {
        // Cancels any earlier related-task load before starting a new one. The panels are not
        // cleared here, so each call appends rows for every relation it returns.
        unsubscribe(relateSubscription)
        relateSubscription = ApiManager.getInstance().getRelateTask(
            taskId,
            object : ListDataCallback<RelateTask>() {
                override fun onSuccess(relateTasks: List<RelateTask>?) {
                    if (relateTasks != null && relateTasks.isNotEmpty()) {
                        for (relateTask in relateTasks) {
                            addRelateTaskView(relateTask)
                        }
                    }
                }
            }
        )
    }

    /**
     * Opens a date picker preset to the task's server start (type 0) or end date, or to today when
     * that date is empty. The picked date is written into the dialog text only; planOk is what
     * sends it.
     */
    @SuppressLint("SetTextI18n")
    private fun showSelectDateView(type: Int) {
        val calendar = Calendar.getInstance()
        if (type == 0) { // 开始时间
            if (!TextUtils.isEmpty(task.startdate)) {
                val newTime = AppUtils.formatServerDate(task.startdate, "yyyy.MM.dd")
                val dates = newTime.split(".")
                // This sets year, month and day together. The month is reduced by one because
                // Calendar months start at 0.
                calendar[dates[0].toInt(), dates[1].toInt() - 1] = dates[2].toInt()
            }
        } else { // 结束时间
            if (!TextUtils.isEmpty(task.enddate)) {
                val newTime = AppUtils.formatServerDate(task.enddate, "yyyy.MM.dd")
                val dates = newTime.split(".")
                calendar[dates[0].toInt(), dates[1].toInt() - 1] = dates[2].toInt()
            }
        }
        DatePickerDialog(
            context,
            { _, year, monthOfYear, dayOfMonth ->
                val newMonth = monthOfYear + 1
                // The picker's month starts at 0, so it is increased by one first. Month and day
                // are then padded to two digits: a picked month index of 2 and day 9 gives
                // year.03.09, which keeps the integer comparison in planOk valid.
                val month = if (newMonth < 10) "0" + newMonth.toString() else newMonth.toString()
                val day = if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()
                val date = "$year.$month.$day"
                if (type == 0) {
                    binding.planStart.text = date
                } else {
                    binding.planEnd.text = date
                }
            }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DATE]
        ).show()
    }

    /**
     * Copies the loaded task into the form and decides whether the plan-date row is shown. The
     * permission checks can return early, which also skips filling planTime and the stored plan
     * dates at the end.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateDetail() {
        binding.editName.setText(task.title)

        binding.planPeopleCount.setText(task.planworkercount.toString())

        if (task.respuser != null) {
            Utils.loadAvatar(context, binding.managerAvatar, task.respuser?.avatar)
            binding.managerName.text = task?.respuser?.nickname
        }

        val assilist = task.assilist
        // A null executor list leaves the executor area as laid out. An empty list shows the
        // prompt, and anything else draws avatars.
        if (assilist != null) {
            if (assilist.isNotEmpty()) {
                updateZhiXingZhe(assilist)
            } else {
                clearZhiXingZhe()
            }
        }

        Utils.setLevelIconAndText(task.level, binding.levelIcon, binding.levelText)
        Utils.setStateText(task.state, binding.stateText)

        binding.editDesc.setText(task.desc)

        // The overdue section only becomes visible here and is never hidden again. Its visibility
        // is what makes Save consider the delay reason.
        if (Utils.isPastEndDateByTime(task)) {
            binding.overdueView.visibility = View.VISIBLE
            binding.overdueText.setText(task.delayreason)
        }

        // Users with role 70 or 100 always see the plan-date row, and the stored plan dates are
        // still filled below.
        if (user != null && user!!.role == 70) {
            binding.planDateView.visibility = View.VISIBLE
        } else if (user != null && user!!.role == 100) {
            binding.planDateView.visibility = View.VISIBLE
        } else {
            // For any other user, a linetype below 3 hides the row and also leaves planTime,
            // planStartDate and planEndDate unset.
            if (task.linetype < 3) return

            // 修改计划日期
            if (user != null && task.userid == user!!.userid) {
                binding.planDateView.visibility = View.VISIBLE
            } else {
                // 处理人
                val isHandler = task.dailyreportproblemid > 0 &&
                        user != null && task.respuserid == user!!.userid
                if (!isHandler) {
                    // 管理员
                    val isCompanyAdmin = task.iscompanyproject == 1 && user != null && user!!.role >= 15
                    if (!isCompanyAdmin) {
                        // 非公司项目：仅公司用户且角色不低于15可修改
                        if (task.iscompanyproject != 0) return
                        if (user == null || user!!.iscompanyproject != 1) return
                        if (user?.role!! < 15) return
                    }
                }
                binding.planDateView.visibility = View.VISIBLE
            }
        }

        // The text becomes "start - end". With only an end date it starts with " - ", and with
        // neither date it stays empty.
        var time = ""
        if (!TextUtils.isEmpty(task.startdate)) {
            val newTime =
                AppUtils.formatServerDate(task.startdate, "yyyy.MM.dd")
            time += newTime
            planStartDate = newTime
        }
        if (!TextUtils.isEmpty(task.enddate)) {
            val newTime = AppUtils.formatServerDate(task.enddate, "yyyy.MM.dd")
            time += " - $newTime"
            planEndDate = newTime
        }
        binding.planTime.text = time
    }

    /**
     * On success the local level is set from the requested value, not from the response, and the
     * icon and text follow it.
     */
    private fun updateLevel(level: Int) {
        ApiManager.getInstance().updateTaskLevel(
            taskId, task.projectid,
            level,
            object : SingleDataCallback<Task>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }

                override fun onSuccess(task: Task?) {
                    hideLoading()
                    showToast("操作成功")
                    if (task != null) {
                        this@ModifyTaskActivity.task.level = level
                        Utils.setLevelIconAndText(
                            level,
                            binding.levelIcon,
                            binding.levelText
                        )

                        Utils.postTaskEvents(this@ModifyTaskActivity.task)
                    }
                }
            }
        )
    }

    /**
     * Sends the chosen state. On success the local task and label take the requested state and
     * change events are posted.
     */
    private fun updateState(state: Int) {
        ApiManager.getInstance().updateTaskState(taskId, task.projectid,
            state,
            object : SingleDataCallback<Task>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onFailed(message: String?) {
                    hideLoading()

                    // A failure message is passed with the requested state to
                    // Utils.confirmTaskState. If its listener later returns a task, the same local
                    // update as a success is applied.
                    Utils.confirmTaskState(
                        context, message, state, task,
                        object : TaskListener{
                            override fun onTask(task: Task?) {
                                if (task != null) {
                                    this@ModifyTaskActivity.task.state = state
                                    Utils.setStateText(state, binding.stateText)

                                    Utils.postTaskEvents(this@ModifyTaskActivity.task)
                                }
                            }
                        }
                    )

                }

                override fun onSuccess(task: Task?) {
                    hideLoading()
                    showToast("操作成功")
                    if (task != null) {
                        this@ModifyTaskActivity.task.state = state
                        Utils.setStateText(state, binding.stateText)

                        Utils.postTaskEvents(this@ModifyTaskActivity.task)
                    }
                }
            }
        )
    }

    /**
     * Appends up to three avatar rows, naming only the first, and shows the rest as a "+n" count.
     * It never clears the strip, so a caller that redraws must remove the old views first.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateZhiXingZhe(assistants: List<TaskUser?>?) {
        assistants?.let {
            // For example, 5 executors give 3 avatar rows and the text "+2". With 3 or fewer, the
            // count view is made INVISIBLE, so it keeps its space.
            val min = Math.min(3, it.size)
            for (i in 0 until min) {
                val assistant = it[i]
                val inflate = LayoutInflater.from(this).inflate(R.layout.item_do_people, null)
                val name: TextView = inflate.findViewById(R.id.name)
                val avatar = inflate.findViewById<ImageView>(R.id.avatar)
                Utils.loadAvatar(context, avatar, assistant?.avatar)
                if (i == 0) {
                    name.visibility = View.VISIBLE
                    name.text = assistant?.nickname
                } else {
                    name.visibility = View.GONE
                }
                binding.doPeopleAvatars.addView(inflate)
            }
            if (assistants.size > 3) {
                binding.doPeopleCount.visibility = View.VISIBLE
                binding.doPeopleCount.text = "+" + (assistants.size - 3).toString()
            } else {
                binding.doPeopleCount.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * The binding must be inflated and context set before init, since init uses both. Registration
     * comes first so that a result can be received as soon as the picker opens.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ModifyTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)

        EventBus.getDefault().register(this)
        context = this
        init()
    }

    /**
     * Stops any pending related-task load and the EventBus registration made in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(relateSubscription)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Handles people-picker results (type 30). userType, set when the picker was opened, decides
     * whether the result changes the manager or the executors.
     */
    @Subscribe
    fun onEvent(event: SystemEvent) {
        if (event.type == 30) { // 选择人员结果
            val selectUser = event.data as SelectUser
            val idStr = selectUser.userId
            if (userType == 0) { // 负责人
                // A null id is parsed as an empty string. Whatever id results is compared with the
                // current manager, and an equal id sends nothing.
                taskManagerUserId = Utils.parseIntOrDefault(idStr ?: "")
                if (taskManagerUserId != task.respuserid) {
                    ApiManager.getInstance().updateTaskManager(taskId, task.projectid,
                        taskManagerUserId,
                        object : SingleDataCallback<Task>() {
                            override fun onStart() {
                                showLoading()
                            }

                            override fun onFailed(message: String?) {
                                hideLoading()
                                showToast(message)
                            }

                            override fun onSuccess(task: Task?) {
                                hideLoading()
                                showToast("操作成功")
                                if (todoId > 0) {
                                    EventBus.getDefault().post(SystemEvent(33, todoId))
                                }

                                if (task != null) {
                                    this@ModifyTaskActivity.task.respuser =
                                        task.respuser // 更新负责人
                                    // The id is taken from the returned respuser, or 0 when it is
                                    // absent. The avatar and name shown come from the picker
                                    // selection, not from the response.
                                    this@ModifyTaskActivity.task.respuserid =
                                        task.respuser?.userid ?: 0
                                    Utils.loadAvatar(context, binding.managerAvatar, selectUser.avatar)
                                    binding.managerName.text = selectUser.name

                                    Utils.postTaskEvents(this@ModifyTaskActivity.task)
                                }
                            }
                        }
                    )
                }
            } else { // 执行者
                // 没有选中执行者则为删除
                if (idStr == null || idStr.isEmpty()) {
                    // An empty selection removes the executors: the ids of every current executor
                    // are collected and sent for deletion.
                    val list: MutableList<Int> = ArrayList()
                    this.task.assilist?.let {
                        for (assistant in it) {
                            list.add(assistant.userid)
                        }
                    }

                    ApiManager.getInstance().deleteTaskUser(taskId, task.projectid, list,
                        object : SingleDataCallback<Task>() {
                            override fun onStart() {
                                showLoading()
                            }

                            override fun onFailed(message: String?) {
                                hideLoading()
                                showToast(message)
                            }

                            override fun onSuccess(task: Task?) {
                                hideLoading()
                                showToast("操作成功")
                                // The executor list is replaced even when the response task is
                                // null, and the prompt is shown in either case.
                                this@ModifyTaskActivity.task.assilist = task?.assilist
                                clearZhiXingZhe()
                                if (task != null) {
                                    Utils.postTaskEvents(task)
                                }
                            }
                        }
                    )
                } else { // 选中执行者则为添加
                    val list: MutableList<Int> = ArrayList()
                    // A selection with several users arrives as comma-separated ids, and each is
                    // parsed separately. For example, "4,9" sends [4, 9].
                    val ids = idStr.split(",")
                    for (userId in ids) {
                        list.add(Utils.parseIntOrDefault(userId))
                    }

                    ApiManager.getInstance().updateTaskUser(taskId, task.projectid,
                        list,
                        object : SingleDataCallback<Task>() {
                            override fun onStart() {
                                showLoading()
                            }

                            @SuppressLint("SetTextI18n", "InflateParams")
                            override fun onSuccess(task: Task?) {
                                hideLoading()
                                showToast("操作成功")
                                if (task != null) {
                                    this@ModifyTaskActivity.task.assilist =
                                        task.assilist // 更新执行者
                                    val assilist = task.assilist
                                    assilist?.let {
                                        if (it.isEmpty()) {
                                            clearZhiXingZhe()
                                        } else {
                                            // 先清空
                                            binding.doPeopleAvatars.removeAllViews()
                                            binding.doPeopleAvatars.visibility = View.VISIBLE
                                            updateZhiXingZhe(it)
                                        }
                                    }

                                    Utils.postTaskEvents(task)
                                }
                            }

                            override fun onFailed(message: String?) {
                                hideLoading()
                                showToast(message)
                            }
                        }
                    )
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, including the return from the people picker.
        Utils.setStatusBarLightFullscreen(context)
    }
}
