/*
 * Collects a new task's title, plan dates, level, manager, executor, category, worker count and
 * prerequisite tasks, and sends them in one request through ApiManager.addTask. Intent extras read
 * in init supply linking ids. Those ids decide which fields go into the request and which
 * SystemEvents AddTaskCallback posts after success. User picks arrive as EventBus type 30 events,
 * and userType records whether a pick is for the manager or the executor. Prerequisite candidates
 * are loaded by RelateTaskCallback into relateTaskList, and EventBus registration in onCreate is
 * paired with unregistering in onDestroy.
 */
package com.dorvolix.rwg.ui

import adapter.RelateTaskAdapter
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.SelectUser
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.data.TaskMini
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.data.YaoqingJixie
import com.dorvolix.rwg.helper.DatabaseHelper
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.util.Utils
import databinding.ActivityAddTaskBinding
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlin.math.min
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription
import utils.DateUtils

class AddTaskActivity : BaseActivity() {
    /**
     * Parent id from the "pid" extra, 0 when absent; it is sent as parentid only when positive.
     */
    private var pid = 0
    /**
     * These internal ids are read from extras in init and default to 0; AddTaskCallback reads them
     * to pick the events it posts after success.
     */
    internal var jid = 0
    internal var cid = 0
    internal var did = 0
    internal var todoId = 0
    internal var eventId = 0
    /**
     * Project id kept in PreferencesHelper; the request uses it instead of projectId only when cid
     * is positive.
     */
    private var localProjectId = 0
    /**
     * Project id from the extra; it scopes the candidate prerequisite tasks and the BaoGuanRen
     * user picker.
     */
    private var projectId = 0
    internal var jixieId = 0
    internal var wuziId = 0
    internal var hetongId = 0

    private var relateTaskType = 1

    private var user: User? = null
    /**
     * Optional template from the "taskMini" extra; when present, init prefills name, dates, worker
     * count and manager from it.
     */
    private var taskMini: TaskMini? = null

    private lateinit var context: AddTaskActivity
    internal lateinit var binding: ActivityAddTaskBinding

    /**
     * Set to 0, 1 or 2 by the three category options; 1 and 2 switch the user picker source and
     * send -1 in an id field on submit.
     */
    private var category = 0
    /**
     * Ranges over 0 to 3 through updateLevel and starts at 1.
     */
    private var taskLevel = 0
    /**
     * 0 means the next picked user becomes the manager, 1 means the executor; it is set before the
     * picker opens and read in onEvent.
     */
    private var userType = 0
    private var taskState = 0
    /**
     * 0 means no manager chosen, which blocks submission.
     */
    private var taskManagerUserId = 0

    private var jixieList: ArrayList<YaoqingJixie?>? = null
    /**
     * Plan dates are kept as yyyy.MM.dd text and converted to dashes only when the request is
     * built.
     */
    private var planStartDate: String? = ""
    private var planEndDate: String? = ""

    internal lateinit var relateTaskAdapter: RelateTaskAdapter
    /**
     * Prerequisites chosen by the user, kept unique by taskid; their ids are sent as pretasklist.
     */
    private var submitRelateTaskList: MutableList<Task?> = ArrayList()

    /**
     * Holds at most one executor, because onEvent replaces its contents with a single user.
     */
    private val selectUserList: MutableList<User?> = ArrayList()
    /**
     * Backing list of the adapter; it is filled by RelateTaskCallback and reused on later button
     * presses while it is non-empty.
     */
    internal val relateTaskList: MutableList<Task?> = ArrayList()

    private var relateSubscription: Subscription? = null

    /**
     * Loads candidate prerequisite tasks and shows the selection panel. A null list leaves
     * relateTaskList empty and the panel hidden, so the next press of the button requests the list
     * again.
     */
    internal class RelateTaskCallback(activity: AddTaskActivity) :
        ListDataCallback<Task?>() {
        private val activity: AddTaskActivity

        init {
            this.activity = activity
        }

        override fun onStart() {
            activity.showLoading()
        }

        override fun onSuccess(list: List<Task?>?) {
            activity.hideLoading()
            // Clearing before adding keeps a repeated load from duplicating rows.
            activity.relateTaskList.clear()
            if (list != null) {
                activity.binding.relateTaskSelectLayout.visibility = View.VISIBLE
                activity.relateTaskList.addAll(list)
                activity.relateTaskAdapter.notifyDataSetChanged()
            }
        }

        override fun onFailed(message: String?) {
            activity.hideLoading()
            activity.showToast(message)
        }
    }

    internal class AddTaskCallback(private val activity: AddTaskActivity) :
        SingleDataCallback<Task?>() {
        override fun onStart() {
            activity.showLoading()
        }

        override fun onSuccess(task: Task?) {
            activity.hideLoading()
            activity.showToast("创建成功")
            if (activity.jid > 0) {
                EventBus.getDefault().post(
                    SystemEvent(10)
                )
            } else if (activity.jixieId > 0) {
                EventBus.getDefault().post(
                    SystemEvent(14)
                )
            } else if (activity.did > 0) {
                EventBus.getDefault().post(
                    SystemEvent(18)
                )
            } else if (activity.cid > 0) {
                EventBus.getDefault().post(
                    SystemEvent(28)
                )
            } else if (activity.wuziId > 0) {
                EventBus.getDefault().post(SystemEvent(36, task))
            } else if (activity.hetongId > 0) {
                EventBus.getDefault().post(SystemEvent(39, task))
            }
            if (activity.todoId > 0) {
                EventBus.getDefault().post(
                    SystemEvent(
                        33,
                        activity.todoId
                    )
                )
            }
            if (activity.eventId > 0) {
                EventBus.getDefault().post(
                    SystemEvent(
                        42,
                        activity.eventId
                    )
                )
            }
            // Posted after every successful creation, whatever ids are set, just before the screen
            // closes.
            EventBus.getDefault().post(SystemEvent(13))
            activity.finish()
        }

        override fun onFailed(message: String?) {
            activity.hideLoading()
            activity.showToast(message)
        }
    }

    /**
     * Adds one removable row for a prerequisite. Its delete button drops the task from
     * submitRelateTaskList, matching by equals, and removes the row, so the request and the rows
     * stay in step.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun addRelateTaskView(task: Task?) {
        val layoutInflater = LayoutInflater.from(this)
        val view = layoutInflater.inflate(R.layout.item_task_modify, null)
        val taskName = view.findViewById<TextView>(R.id.task_name)
        val taskDelete = view.findViewById<View>(R.id.task_delete)

        // The task must be non-null; the !! throws otherwise.
        taskName.text = "#" + task!!.taskid + " " + task.title
        taskDelete.setOnClickListener { view1: View? ->
            submitRelateTaskList.remove(task)
            binding.relateTaskContainer.removeView(view)
        }

        binding.relateTaskContainer.addView(view)
    }

    /**
     * Resets the executor to none. It runs on every category change because the picker source
     * depends on category, so an earlier pick may not belong to the new source.
     */
    private fun clearSelectZhixingzhe() {
        selectUserList.clear()
        binding.executorContainer.removeAllViews()
        binding.executorContainer.visibility = View.GONE
        binding.executorHint.visibility = View.VISIBLE
        binding.executorHint.text = "请选择执行者"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered here so onEvent receives picker results; onDestroy unregisters.
        EventBus.getDefault().register(this)

        context = this
        // Runs after binding and context are set, since the listeners and onEvent use both.
        init()
    }

    /**
     * Uses the BaoGuanRen source, scoped to projectId and jixieList, when the task is tied to jid
     * or jixieId or the category is 1 or 2. Otherwise it uses CloudContacts with project 0.
     * allowNotSelectAnyOne is passed through to the picker.
     */
    private fun getSelectUserList(title: String, allowNotSelectAnyOne: Boolean = true) {
        if (jid > 0 || category == 1 || jixieId > 0 || category == 2) {
            Utils.selectUsers(this, ApiType.BaoGuanRen, null, projectId, jixieList, title, null, null, false, false, allowNotSelectAnyOne)
        } else {
            Utils.selectUsers(this, ApiType.CloudContacts, null, 0, null, title, null, null, false, false, allowNotSelectAnyOne)
        }
    }

    private fun hideKeyboard() {
        DateUtils.hideSoftInput(this, binding.taskNameEdit)
    }

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n", "InflateParams")
    private fun init() {
        binding.titleBar.setOnBackClickedListener {
            hideKeyboard()
            finish()
        }

        binding.dateSelectLayout.setOnClickListener { view ->  }

        binding.levelSelectLayout.setOnClickListener { view -> view.visibility = View.GONE }
        binding.relateTaskSelectLayout.setOnClickListener { view -> view.visibility = View.GONE }

        // Copies the current plan dates into the panel, so edits made there are dropped unless
        // confirmed.
        binding.planDateLayout.setOnClickListener { view ->
            hideKeyboard()
            binding.dateSelectLayout.visibility = View.VISIBLE
            binding.startDateText.text = planStartDate
            binding.endDateText.text = planEndDate
        }

        binding.selectStartDate.setOnClickListener { view -> showSelectDateView(0) }
        binding.selectEndDate.setOnClickListener { view -> showSelectDateView(1) }
        binding.dateCancel.setOnClickListener { view -> binding.dateSelectLayout.visibility = View.GONE }

        // Validates that both dates are set and ordered, then commits them to planStartDate and
        // planEndDate and the summary text.
        binding.dateConfirm.setOnClickListener { view ->
            val startDateStr: String = binding.startDateText.getText().toString()
            val endDateStr: String = binding.endDateText.getText().toString()

            if (startDateStr.isEmpty()) {
                showToast("请选择计划开始时间")
                return@setOnClickListener
            }

            if (endDateStr.isEmpty()) {
                showToast("请选择计划结束时间")
                return@setOnClickListener
            }

            // Dates are yyyy.MM.dd, so their digits compare like the dates
            val startDate: Int = startDateStr.replace(".", "").toInt()
            val endDate: Int = endDateStr.replace(".", "").toInt()

            // Equal dates pass, since only a start later than the end is rejected.
            if (startDate > endDate) {
                showToast("开始时间不能晚于结束时间")
                return@setOnClickListener
            }

            binding.dateSelectLayout.visibility = View.GONE
            planStartDate = startDateStr
            planEndDate = endDateStr

            binding.planDateText.text = "$startDateStr - $endDateStr"
        }

        binding.levelLayout.setOnClickListener { view ->
            hideKeyboard()
            binding.levelSelectLayout.visibility = View.VISIBLE
        }

        binding.level0.setOnClickListener { view ->
            binding.levelSelectLayout.visibility = View.GONE
            updateLevel(0)
        }

        binding.level1.setOnClickListener { view ->
            binding.levelSelectLayout.visibility = View.GONE
            updateLevel(1)
        }

        binding.level2.setOnClickListener { view ->
            binding.levelSelectLayout.visibility = View.GONE
            updateLevel(2)
        }

        binding.level3.setOnClickListener { view ->
            binding.levelSelectLayout.visibility = View.GONE
            updateLevel(3)
        }

        // The manager picker is opened with allowNotSelectAnyOne false; the executor picker keeps
        // the default true.
        binding.managerLayout.setOnClickListener { view ->
            hideKeyboard()
            userType = 0
            getSelectUserList("选择责任人", false)
        }

        binding.executorLayout.setOnClickListener { view ->
            hideKeyboard()
            userType = 1
            getSelectUserList("选择执行者")
        }

        binding.relateTaskButton.setOnClickListener { view ->
            relateTaskType = 1
            hideKeyboard()
            // The cached list is reused; the server is asked only while the list is still empty.
            if (relateTaskList.isNotEmpty()) {
                binding.relateTaskSelectLayout.visibility = View.VISIBLE
            } else {
                ApiManager.getInstance().getCanFrontTask(projectId, RelateTaskCallback(this))
            }
        }

        binding.cancelButton.setOnClickListener { view ->
            hideKeyboard()
            finish()
        }

        // Checks title, both dates and manager in that order and stops at the first missing one
        // with a toast.
        binding.submitButton.setOnClickListener { view ->
            val taskTitle: String = binding.taskNameEdit.getText().toString().trim()
            if (taskTitle.isEmpty()) {
                showToast("请输入任务名称")
                return@setOnClickListener
            }

            if (planStartDate.isNullOrEmpty()) {
                showToast("请选择计划开始结束时间")
                return@setOnClickListener
            }

            if (planEndDate.isNullOrEmpty()) {
                showToast("请选择计划开始结束时间")
                return@setOnClickListener
            }

            if (taskManagerUserId == 0) {
                showToast("请选择责任人")
                return@setOnClickListener
            }

            hideKeyboard()

            val params = HashMap<String, Any>()
            params["title"] = taskTitle
            // With a cloud disk id the request uses the locally stored project id, otherwise the
            // one from the extra.
            params["projectid"] = if (cid > 0) localProjectId else projectId
            // The server format uses dashes, so yyyy.MM.dd becomes yyyy-MM-dd.
            params["startdate"] = planStartDate!!.replace(".", "-")
            params["enddate"] = planEndDate!!.replace(".", "-")
            params["level"] = taskLevel
            params["state"] = taskState
            params["respuserid"] = taskManagerUserId
            params["desc"] = binding.descEdit.getText().toString().trim()

            // Executor ids are sent as addassilist only when one was picked.
            if (selectUserList.isNotEmpty()) {
                val userIdList: MutableList<Int?> = ArrayList()
                for (u in selectUserList) {
                    userIdList.add(u!!.userid)
                }

                params["addassilist"] = userIdList
            }

            if (submitRelateTaskList.isNotEmpty()) {
                val taskIdList: MutableList<Int?> = ArrayList()
                for (task in submitRelateTaskList) {
                    taskIdList.add(task!!.taskid)
                }

                params["pretasklist"] = taskIdList
            }

            if (did > 0) {
                params["taskreportpendingcontentid"] = did
            }

            if (jid > 0) {
                params["oddemployid"] = jid
            }

            if (jixieId > 0) {
                params["oddmachineid"] = jixieId
            }

            if (pid > 0) {
                params["parentid"] = pid
            }

            if (cid > 0) {
                params["clouddiskid"] = cid
            }

            if (wuziId > 0) {
                params["materialid"] = wuziId
            }

            if (hetongId > 0) {
                params["contractsettlementid"] = hetongId
            }

            // A chosen category is sent as -1 in its id field
            if (category == 1) {
                // The category row shows only when jid and jixieId are 0, so these -1 values
                // replace no id that came from an extra.
                params["oddemployid"] = -1
            } else if (category == 2) {
                params["oddmachineid"] = -1
            }

            val workerCountStr: String = binding.workerCountEdit.getText().toString().trim()
            // A blank field, 0 or a negative count leaves workercount out of the request.
            if (workerCountStr.isNotEmpty() && workerCountStr.toInt() > 0) {
                params["workercount"] = workerCountStr.toInt()
            }

            ApiManager.getInstance().addTask(params, AddTaskCallback(this))
        }

        binding.categoryLayout.setOnClickListener { v ->
            hideKeyboard()
            binding.categorySelectLayout.visibility = View.VISIBLE
        }

        binding.categorySelectLayout.setOnClickListener { view -> view.visibility = View.GONE }

        binding.categoryNormal.setOnClickListener { view ->
            category = 0
            binding.categoryText.text = (view as TextView).text
            binding.categorySelectLayout.visibility = View.GONE
            binding.executorRow.visibility = View.VISIBLE
            clearSelectZhixingzhe()
        }

        binding.categoryEmploy.setOnClickListener { view ->
            category = 1
            binding.categoryText.text = (view as TextView).text
            binding.categorySelectLayout.visibility = View.GONE
            binding.executorRow.visibility = View.VISIBLE
            clearSelectZhixingzhe()
        }

        binding.categoryMachine.setOnClickListener { view ->
            category = 2
            binding.categoryText.text = (view as TextView).text
            binding.categorySelectLayout.visibility = View.GONE
            binding.executorRow.visibility = View.VISIBLE
            clearSelectZhixingzhe()
        }

        // Every id defaults to 0 when its extra is missing; 0 means not linked throughout this
        // class.
        did = intent.getIntExtra("did", 0)
        jid = intent.getIntExtra("jid", 0)
        pid = intent.getIntExtra("pid", 0)
        cid = intent.getIntExtra("cid", 0)
        todoId = intent.getIntExtra("todoId", 0)
        wuziId = intent.getIntExtra("wuziId", 0)
        hetongId = intent.getIntExtra("hetongId", 0)
        jixieId = intent.getIntExtra("jixieId", 0)
        jixieList = intent.getParcelableArrayListExtra<YaoqingJixie?>("jixies")

        // Dates from extras are re-formatted to yyyy.MM.dd below, but only when the start date is
        // non-empty.
        planStartDate = intent.getStringExtra("startDate")
        planEndDate = intent.getStringExtra("endDate")
        projectId = intent.getIntExtra("projectId", 0)
        eventId = intent.getIntExtra("eventId", 0)
        taskMini = intent.getParcelableExtra<TaskMini>("taskMini")

        localProjectId = PreferencesHelper.getInstance().projectId
        user = DatabaseHelper.getInstance().findUser()

        // Default level is 1 and default worker count is 1 before any template applies.
        updateLevel(1)
        binding.workerCountEdit.setText("1")

        if (!planStartDate.isNullOrEmpty()) {
            planStartDate = DateUtils.formatDate(planStartDate, "yyyy.MM.dd")
            planEndDate = DateUtils.formatDate(planEndDate, "yyyy.MM.dd")
            binding.planDateText.text = planStartDate + " - " + planEndDate
        } else {
            // Without a start date, the plan runs from today to two days later, because the
            // calendar adds 2 to the day of year.
            val calendar = Calendar.getInstance()

            calendar.add(Calendar.DAY_OF_YEAR, 2)
            val tomorrow = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(calendar.time)
            val today: String? = DateUtils.currentDate("yyyy.MM.dd")
            planStartDate = today
            planEndDate = tomorrow
            binding.planDateText.text = "$today - $tomorrow"
        }

        // The category choice is offered only for tasks not tied to jid or jixieId.
        if (jid == 0 && jixieId == 0) {
            binding.categoryRow.visibility = View.VISIBLE
        }

        // Company projects hide the employ and machine options, so category can stay only 0 there.
        if (user != null && user!!.iscompanyproject == 1) {
            binding.categoryEmploy.visibility = View.GONE
            binding.categoryMachine.visibility = View.GONE
        }

        // Template dates use dashes and are turned into dots to match the panel format; a positive
        // plan_workers replaces the default count of 1.
        if (taskMini != null) {
            binding.taskNameEdit.setText(taskMini!!.name)
            if (!taskMini!!.startdate.isNullOrEmpty()) {
                planStartDate = taskMini!!.startdate!!.replace("-", ".")
            }
            if (!taskMini!!.enddate.isNullOrEmpty()) {
                planEndDate = taskMini!!.enddate!!.replace("-", ".")
            }

            if (!planStartDate.isNullOrEmpty()) {
                binding.planDateText.text = "$planStartDate - $planEndDate"
            }

            if (taskMini!!.plan_workers > 0) {
                binding.workerCountEdit.setText(taskMini!!.plan_workers.toString())
            }

            // A positive respuserid presets the manager, so submission passes the manager check
            // without opening the picker.
            if (taskMini!!.respuserid > 0) {
                taskManagerUserId = taskMini!!.respuserid
                binding.managerName.text = taskMini!!.respusername
                binding.managerAvatar.visibility = View.VISIBLE
                Utils.loadAvatar(this, binding.managerAvatar, taskMini!!.respavatar)
            }
        }

        relateTaskAdapter = RelateTaskAdapter(this, relateTaskList)
        // A click hides the panel and adds the task only if no chosen task has the same taskid, so
        // picking a row twice adds one row.
        relateTaskAdapter.setOnItemClickedListener { task ->
            binding.relateTaskSelectLayout.visibility = View.GONE
            var taskExit = false
            for (i in 0..<submitRelateTaskList.size) {
                val localTaskTmp: Task? = submitRelateTaskList.get(i)
                if (task!!.taskid == localTaskTmp!!.taskid) {
                    taskExit = true
                    break
                }
            }

            if (!taskExit) {
                submitRelateTaskList.add(task)
                addRelateTaskView(task)
            }
        }

        binding.relateTaskRecyclerView.setLayoutManager(LinearLayoutManager(this))
        binding.relateTaskRecyclerView.setAdapter(relateTaskAdapter)
    }

    @SuppressLint("SetTextI18n")
    private fun showSelectDateView(type: Int) {
        val calendar = Calendar.getInstance()
        val dialog = DatePickerDialog(this, { view, year, month, dayOfMonth ->
            val realMonth = month + 1
            val monthStr = if (realMonth < 10) "0$realMonth" else realMonth.toString()
            val dayStr = if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()
            val selectDateStr = "$year.$monthStr.$dayStr"

            if (type == 0) {
                binding.startDateText.text = selectDateStr
            } else if (type == 1) {
                binding.endDateText.text = selectDateStr
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
        dialog.show()
    }

    /**
     * Stores the level used in the request and lets Utils.setLevelIcon draw its icon and text.
     */
    private fun updateLevel(level: Int) {
        taskLevel = level
        binding.levelIcon.visibility = View.VISIBLE
        Utils.setLevelIcon(level,binding.levelIcon,binding.levelText)
    }

    @Subscribe
    @SuppressLint("InflateParams", "SetTextI18n")
    fun onEvent(event: SystemEvent) {
        when (event.type) {
            30 -> {
                val selectUser = event.data as SelectUser
                val userId = Utils.parseIntOrDefault(selectUser.userId ?: "")

                if (userType == 0) {
                    taskManagerUserId = userId
                    binding.managerAvatar.visibility = View.VISIBLE
                    Utils.loadAvatar(this, binding.managerAvatar, selectUser.avatar)
                    binding.managerName.text = selectUser.name
                } else {
                    if (userId > 0) {
                        val users: MutableList<User> = ArrayList<User>()
                        val user = User()

                        user.userid = userId
                        user.avatar = selectUser.avatar
                        user.nickname = selectUser.name
                        users.add(user)

                        selectUserList.clear()
                        selectUserList.addAll(users)
                        binding.executorContainer.removeAllViews()
                        binding.executorContainer.visibility = View.VISIBLE
                        // Up to three avatars are shown, with a name only on the first; beyond
                        // three, the hint shows "+n", e.g. 5 users give "+2".
                        val showUserCount = min(3, users.size)

                        for (i in 0..<showUserCount) {
                            val u = users.get(i)
                            val inflater = LayoutInflater.from(context)
                            val userView = inflater.inflate(R.layout.item_do_people, null)
                            val userName = userView.findViewById<TextView>(R.id.name)
                            val avatar = userView.findViewById<ImageView>(R.id.avatar)

                            Utils.loadAvatar(context, avatar, u.avatar)

                            if (i == 0) {
                                userName.visibility = View.VISIBLE
                                userName.text = u.nickname
                            } else {
                                userName.visibility = View.GONE
                            }

                            binding.executorContainer.addView(userView)
                        }

                        if (users.size > 3) {
                            binding.executorHint.visibility = View.VISIBLE
                            binding.executorHint.text = "+" + (users.size - 3)
                        } else {
                            // INVISIBLE keeps the hint's space in the layout, unlike GONE in
                            // clearSelectZhixingzhe.
                            binding.executorHint.visibility = View.INVISIBLE
                        }
                    } else {
                        clearSelectZhixingzhe()
                    }
                }
            }

            else -> {}
        }
    }

    override fun onResume() {
        super.onResume()

        // Reapplied on every resume.
        Utils.setStatusBarLightMode(this)
    }

    override fun onDestroy() {
        super.onDestroy()

        unsubscribe(relateSubscription)
        // Unregistering here pairs with registering in onCreate, so events stop once the activity
        // is destroyed.
        EventBus.getDefault().unregister(this)
    }
}
