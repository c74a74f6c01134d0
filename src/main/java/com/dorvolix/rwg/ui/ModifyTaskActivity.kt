/*
 * Edits one existing task, identified by the "id" intent extra. Startup loads the task detail and
 * its relations in parallel and fills the form from them. Each edit is its own ApiManager call:
 * level, state, plan dates, manager, executors, relations, and title/count/description. Every
 * callback shows and hides loading, then patches the views and the shared `task` field in place.
 * Almost every call reads projectid and current values from `task`, which only `loadDetail` sets.
 * So edits rely on the detail having arrived. User picks from the external selector come back as a
 * SystemEvent through EventBus and are routed by `userType`, which is set just before the selector
 * opens.
 */
package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import adapter.RelateTaskAdapter
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.RelateTask
import com.dorvolix.rwg.data.SelectUser
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.data.TaskUser
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.helper.DatabaseHelper
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.util.Utils
import utils.DateUtils
import databinding.ActivityModifyTaskBinding
import callback.ApiCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription
import java.util.ArrayList
import java.util.Calendar

class ModifyTaskActivity : BaseActivity() {

    /**
     * Holds the activity so anonymous callbacks can pass it to Utils (loadAvatar,
     * confirmStateChange) without qualifying `this`.
     */
    private lateinit var context: ModifyTaskActivity

    /**
     * 1 means front task and 2 means can-back task. It is set by the button that fetched the
     * candidate list and sent with addRelateTask when a candidate is picked.
     */
    private var relateTaskType = 2

    lateinit var binding: ActivityModifyTaskBinding

    /**
     * Stays 0 when the extra is missing, and 0 is then used as the id in every request.
     */
    private var taskId = 0 // 传进来的任务ID
    private var todoId = 0
    private var localProjectId = 0
    lateinit var task: Task

    private var user: User? = null

    /**
     * Decides which branch of onEvent handles the next user-selection event.
     */
    private var userType = 0 // 用户类型（0 管理者，1 执行者）
    private var taskManagerUserId = 0

    /**
     * Kept in "yyyy.MM.dd" form. These are seeded by updateDetail only when the plan date section
     * is shown, replaced after a successful date save, and used to prefill the picker overlay.
     */
    var planStartDate = ""
    var planEndDate = ""

    lateinit var relateTaskAdapter: RelateTaskAdapter
    /**
     * Shared by both relation-candidate fetches. Each successful fetch clears it before refilling,
     * so the popup shows only the latest list.
     */
    val relateTaskList: MutableList<Task> = arrayListOf()

    /**
     * Kept so a reload or onDestroy can cancel the pending relation request.
     */
    private var relateSubscription: Subscription? = null

    /**
     * The binding must exist before init(), because init wires listeners on its views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityModifyTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registration is paired with unregister in onDestroy. Without it, selections from the
        // user selector would never reach onEvent.
        EventBus.getDefault().register(this)

        context = this

        init()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun init() {
        // An empty click listener makes the overlay clickable, so taps on its background are
        // consumed instead of reaching the form underneath.
        binding.datePickerLayout.setOnClickListener { }
        binding.toolbar.setOnBackClickedListener {
            hideKeyboard()
            finish()
        }
        // Tapping a popup's own backdrop dismisses it.
        binding.levelPopup.setOnClickListener { it.visibility = View.GONE }
        binding.statePopup.setOnClickListener { it.visibility = View.GONE }
        binding.relatePopup.setOnClickListener { it.visibility = View.GONE }
        // The manager selection passes allowNotSelectAnyOne=false, while the executor selection
        // keeps the default true. So only the executor path can come back with no user chosen.
        binding.managerSelectButton.setOnClickListener {
            userType = 0
            hideKeyboard()
            getSelectUserList("选择责任人", false)
        }
        binding.executorSelectButton.setOnClickListener {
            userType = 1
            hideKeyboard()
            getSelectUserList("选择执行者")
        }
        binding.relateFrontButton.setOnClickListener {
            relateTaskType = 1 // 前置任务
            hideKeyboard()
            // A null list still clears the previous candidates, but the popup is opened only for a
            // non-null list.
            ApiManager.getInstance().getFrontTask(taskId, object : ListDataCallback<Task>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(list: List<Task>?) {
                    hideLoading()
                    relateTaskList.clear()
                    if (list != null) {
                        binding.relatePopup.visibility = View.VISIBLE
                        relateTaskList.addAll(list)
                        relateTaskAdapter.notifyDataSetChanged()
                    }
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
        }
        binding.relateCanBackButton.setOnClickListener {
            relateTaskType = 2 // 可反馈任务
            hideKeyboard()
            ApiManager.getInstance().getCanBackTask(taskId, object : ListDataCallback<Task>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(list: List<Task>?) {
                    hideLoading()
                    relateTaskList.clear()
                    if (list != null) {
                        binding.relatePopup.visibility = View.VISIBLE
                        relateTaskList.addAll(list)
                        relateTaskAdapter.notifyDataSetChanged()
                    }
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
        }
        binding.finishButton.setOnClickListener {
            hideKeyboard()
            finish()
        }
        binding.levelButton.setOnClickListener {
            hideKeyboard()
            binding.levelPopup.visibility = View.VISIBLE
        }
        binding.level0Button.setOnClickListener {
            binding.levelPopup.visibility = View.GONE
            updateLevel(0)
        }
        binding.level1Button.setOnClickListener {
            binding.levelPopup.visibility = View.GONE
            updateLevel(1)
        }
        binding.level2Button.setOnClickListener {
            binding.levelPopup.visibility = View.GONE
            updateLevel(2)
        }
        binding.level3Button.setOnClickListener {
            binding.levelPopup.visibility = View.GONE
            updateLevel(3)
        }
        // The state2 option is offered only when Utils.isUserInvolved(task) is false.
        binding.stateButton.setOnClickListener {
            hideKeyboard()
            binding.statePopup.visibility = View.VISIBLE
            if (Utils.isUserInvolved(task)) {
                binding.state2Button.visibility = View.GONE
            } else {
                binding.state2Button.visibility = View.VISIBLE
            }
        }
        binding.state0Button.setOnClickListener {
            binding.statePopup.visibility = View.GONE
            updateState(0)
        }
        binding.state1Button.setOnClickListener {
            binding.statePopup.visibility = View.GONE
            updateState(1)
        }
        binding.state2Button.setOnClickListener {
            binding.statePopup.visibility = View.GONE
            updateState(2)
        }
        binding.state3Button.setOnClickListener {
            binding.statePopup.visibility = View.GONE
            updateState(3)
        }
        binding.stateNegative1Button.setOnClickListener {
            binding.statePopup.visibility = View.GONE
            updateState(-1)
        }
        binding.stateNegative2Button.setOnClickListener {
            binding.statePopup.visibility = View.GONE
            updateState(-2)
        }
        binding.changeDateButton.setOnClickListener {
            hideKeyboard()
            binding.datePickerLayout.visibility = View.VISIBLE
            binding.startDateText.setText(planStartDate)
            binding.endDateText.setText(planEndDate)
        }
        binding.startDateButton.setOnClickListener { showSelectDateView(0) }
        binding.endDateButton.setOnClickListener { showSelectDateView(1) }
        binding.hideDatePickerButton.setOnClickListener { binding.datePickerLayout.visibility = View.GONE }
        // Both dates are in zero-padded "yyyy.MM.dd" form. Removing the dots therefore gives
        // integers whose numeric order matches calendar order, which the start-after-end check
        // relies on.
        binding.saveDateButton.setOnClickListener {
            val startDate = binding.startDateText.text.toString()
            val endDate = binding.endDateText.text.toString()
            if (startDate.isEmpty()) {
                showToast("请选择计划开始时间")
                return@setOnClickListener
            }
            if (endDate.isEmpty()) {
                showToast("请选择计划结束时间")
                return@setOnClickListener
            }
            val startInt = startDate.replace(".", "").toInt()
            val endInt = endDate.replace(".", "").toInt()
            if (startInt > endInt) {
                showToast("开始时间不能晚于结束时间")
                return@setOnClickListener
            }
            // The overlay closes before the request. On failure the user has to reopen it, and the
            // stored plan dates stay unchanged.
            binding.datePickerLayout.visibility = View.GONE
            // The server receives dash-separated dates, while the screen keeps the dotted form.
            ApiManager.getInstance().updateTaskPlanDate(taskId, startDate.replace(".", "-"), endDate.replace(".", "-"), object : SingleDataCallback<Task>() {
                override fun onStart() {
                    showLoading()
                }

                @SuppressLint("SetTextI18n")
                override fun onSuccess(t: Task?) {
                    hideLoading()
                    showToast("操作成功")
                    // A success toast is shown even for a null response, but the stored dates and
                    // the label change only when a task comes back.
                    if (t != null) {
                        planStartDate = startDate
                        planEndDate = endDate
                        binding.planDateText.text = "$startDate - $endDate"
                    }
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
        }

        // Validates the title and worker count, then sends one updateTaskInfo body built from the
        // form and the loaded task.
        binding.saveInfoButton.setOnClickListener {
            val title = binding.titleEdit.text.toString().trim()
            if (title.isEmpty()) {
                showToast("请输入任务名称")
                return@setOnClickListener
            }

            // An empty field sends 0. A parse result of -1 is treated as invalid input and aborts
            // the save.
            var workerCount = 0
            val wc = binding.workerCountEdit.text.toString().trim()
            if (wc.isNotEmpty()) {
                workerCount = Utils.parseIntOrDefault(wc)
                if (workerCount == -1) {
                    showToast("请输入正确的人数")
                    return@setOnClickListener
                }
            }

            hideKeyboard()

            val body: HashMap<String, Any> = HashMap()
            body["taskid"] = taskId
            body["projectid"] = task.projectid
            body["title"] = title
            body["workercount"] = workerCount
            body["desc"] = binding.descEdit.text.toString().trim()

            // The delay reason is sent only when its layout is visible (updateDetail shows it for
            // past-due tasks) and the text differs from the stored value. An unchanged reason
            // leaves the key out of the body.
            if (binding.delayReasonLayout.visibility == View.VISIBLE) {
                val delayReason = binding.delayReasonEdit.text.toString().trim()
                if (task.delayreason != delayReason) {
                    body["delayreason"] = delayReason
                }
            }

            ApiManager.getInstance().updateTaskInfo(body, object : SingleDataCallback<Task>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(t: Task?) {
                    hideLoading()
                    if (t != null) {
                        task = t
                        showToast("保存成功")
                        Utils.postTaskEvents(task)
                        if (todoId > 0) {
                            EventBus.getDefault().post(SystemEvent(33, todoId))
                        }
                        finish() // 返回页面
                    }
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })

        }

        taskId = intent.getIntExtra("id", 0)
        todoId = intent.getIntExtra("todoId", 0) // 待办id

        localProjectId = PreferencesHelper.getInstance().projectId
        user = DatabaseHelper.getInstance().findUser() // 获取当前用户

        // Picking a candidate hides the popup and links it using whichever relateTaskType the last
        // fetch button set.
        relateTaskAdapter = RelateTaskAdapter(this, relateTaskList)
        relateTaskAdapter.setOnItemClickedListener { item ->
            binding.relatePopup.visibility = View.GONE

            ApiManager.getInstance().addRelateTask(taskId, task.projectid, item.taskid, relateTaskType, object : SingleDataCallback<RelateTask>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(t: RelateTask?) {
                    hideLoading()
                    showToast("添加成功")
                    if (t != null) {
                        // The new relation is appended locally instead of reloading the whole
                        // list.
                        addRelateTaskView(t)
                    }
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
        }

        binding.relateTaskRecycler.layoutManager = LinearLayoutManager(this)
        binding.relateTaskRecycler.adapter = relateTaskAdapter

        // The two loads run concurrently. The relation list needs only taskId, not the loaded
        // task.
        loadDetail()
        loadRelateTask()
    }

    private fun hideKeyboard() {
        DateUtils.hideKeyboard(this, binding.titleEdit)
    }

    /**
     * Uses the BaoGuanRen source when either oddemployid or oddmachineid is non-zero, and
     * CloudContacts otherwise. Selection is always single, and the result returns through onEvent.
     */
    private fun getSelectUserList(title: String, allowNotSelectAnyOne: Boolean = true) {
        if (task.oddemployid != 0 || task.oddmachineid != 0) {
            Utils.openUserSelect(this, ApiType.BaoGuanRen, title = title, multiSelect = false, allowNotSelectAnyOne = allowNotSelectAnyOne)
        } else {
            Utils.openUserSelect(this, ApiType.CloudContacts, title = title, multiSelect = false, allowNotSelectAnyOne = allowNotSelectAnyOne)
        }
    }

    /**
     * Inflates one relation row. When the relation's taskid equals this screen's taskId, the row
     * goes to currentRelateTaskContainer; otherwise it goes to relateTaskContainer. Delete removes
     * the row from the same container it was added to.
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    fun addRelateTaskView(task: RelateTask) {
        val isFront = taskId == task.taskid
        val inflater = LayoutInflater.from(this)
        val view: View = inflater.inflate(R.layout.item_task_modify, null)
        val nameText = view.findViewById<TextView>(R.id.task_name)
        val deleteBtn = view.findViewById<View>(R.id.task_delete)
        nameText.text = "#" + task.reltaskinfo?.taskid + " " + task.reltaskinfo?.title
        deleteBtn.setOnClickListener {
            // The relation is deleted by taskrelevanceid. The captured row view is removed only
            // after the server confirms.
            ApiManager.getInstance().deleteRelateTask(task.taskrelevanceid, object : SingleDataCallback<String>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(t: String?) {
                    hideLoading()
                    showToast("删除成功")
                    if (!isFront) {
                        binding.relateTaskContainer.removeView(view)
                    } else {
                        binding.currentRelateTaskContainer.removeView(view)
                    }
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
        }
        if (!isFront) {
            binding.relateTaskContainer.addView(view)
        } else {
            binding.currentRelateTaskContainer.addView(view)
        }
    }

    /**
     * Fills `task`, which most other methods read. Both a null response and a failure close the
     * screen, so nothing runs against an unloaded task.
     */
    private fun loadDetail() {
        ApiManager.getInstance().getTaskDetail(taskId, object : SingleDataCallback<Task>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: Task?) {
                hideLoading()
                if (t != null) {
                    task = t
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
        })
    }

    /**
     * Cancels any earlier relation request first, so at most one is pending. Results are appended
     * as rows without clearing the containers. An empty list, a null list or a failure adds
     * nothing and shows nothing.
     */
    private fun loadRelateTask() {
        unsubscribe(relateSubscription)
        relateSubscription = ApiManager.getInstance().getRelateTask(taskId, object : ListDataCallback<RelateTask>() {
            override fun onSuccess(list: List<RelateTask>?) {
                if (list != null && list.isNotEmpty()) {
                    for (relate in list) {
                        addRelateTaskView(relate)
                    }
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun showSelectDateView(type: Int) {
        val calendar = Calendar.getInstance()
        if (type == 0) {
            if (!TextUtils.isEmpty(task.startdate)) {
                val date = DateUtils.formatServerDate(task.startdate, "yyyy.MM.dd")
                val split: List<String> = date.split(".")
                // Calendar months are zero-based, so the parsed month is reduced by one. For
                // example, "03" is set as index 2.
                calendar[split[0].toInt(), split[1].toInt() - 1] = split[2].toInt()
            }
        } else {
            if (!TextUtils.isEmpty(task.enddate)) {
                val date = DateUtils.formatServerDate(task.enddate, "yyyy.MM.dd")
                val split: List<String> = date.split(".")
                calendar[split[0].toInt(), split[1].toInt() - 1] = split[2].toInt()
            }
        }
        // Rebuilds a zero-padded dotted string. For example, month index 2 and day 7 become
        // ".03.07" after the year. Only the overlay text changes; saving happens in
        // saveDateButton.
        val datePickerDialog = DatePickerDialog(this, { _, year, month, dayOfMonth ->
            val m = month + 1
            var m2 = m.toString()
            if (m < 10) {
                m2 = "0$m2"
            }
            var d2 = dayOfMonth.toString()
            if (dayOfMonth < 10) {
                d2 = "0$d2"
            }
            val date = "$year.$m2.$d2"
            if (type == 0) {
                binding.startDateText.text = date
            } else {
                binding.endDateText.text = date
            }
        }, calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
        datePickerDialog.show()
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateDetail() {
        binding.titleEdit.setText(task.title)
        binding.workerCountEdit.setText(task.planworkercount.toString())

        if (task.respuser != null) {
            Utils.loadAvatar(this, binding.managerAvatar, task.respuser?.avatar)
            binding.managerName.text = task.respuser?.nickname
        }

        // A null executor list leaves the executor area untouched, while an empty list shows the
        // placeholder prompt.
        val assiList = task.assilist
        if (assiList != null) {
            if (assiList.isNotEmpty()) {
                updateZhiXingZhe(assiList)
            } else {
                clearZhiXingZhe()
            }
        }

        Utils.setLevelIcon(task.level, binding.levelIcon, binding.levelText)
        Utils.setStateText2(task.state, binding.stateText)

        binding.descEdit.setText(task.desc)

        if (Utils.isPastDueDay(task)) {
            binding.delayReasonLayout.visibility = View.VISIBLE
            binding.delayReasonEdit.setText(task.delayreason)
        }

        // The plan date section is shown only for user role 70 or 100, or for linetype 3 or above
        // combined with one of the ownership or company-project conditions. Otherwise
        // planStartDate and planEndDate stay empty.
        if (user?.role == 70 || user?.role == 100 || (task.linetype >= 3 && (task.userid == user?.userid
                        || task.dailyreportproblemid > 0 && task.respuserid == user?.userid
                        || task.iscompanyproject == 1 && user != null && user!!.role >= 15
                            || task.iscompanyproject == 0 && user?.iscompanyproject == 1 && user?.role!! >= 15))) {
            binding.planDateSection.visibility = View.VISIBLE
            // With both dates present the label reads "start - end". With only an end date it
            // becomes " - end", and with only a start date it is just the start.
            var date = ""
            if (!TextUtils.isEmpty(task.startdate)) {
                date = DateUtils.formatServerDate(task.startdate, "yyyy.MM.dd")
                planStartDate = date
            }
            if (!TextUtils.isEmpty(task.enddate)) {
                val endDate = DateUtils.formatServerDate(task.enddate, "yyyy.MM.dd")
                date = "$date - $endDate"
                planEndDate = endDate
            }
            binding.planDateText.text = date
        }
    }

    /**
     * Hides the avatar row and reuses the count label to show the prompt to choose an executor.
     */
    private fun clearZhiXingZhe() {
        binding.zhixingzheContainer.visibility = View.GONE
        binding.zhixingzheCount.visibility = View.VISIBLE
        binding.zhixingzheCount.text = "请选择执行者"
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateZhiXingZhe(list: List<TaskUser>) {
        // 更新精简视图
        for (i in 0..2.coerceAtMost(list.size - 1)) {
            val people = list[i]
            val layout = LayoutInflater.from(this).inflate(R.layout.item_do_people, null)
            val name = layout.findViewById<TextView>(R.id.name)
            val avatar = layout.findViewById<ImageView>(R.id.avatar)
            Utils.loadAvatar(this, avatar, people.avatar)
            if (i == 0) {
                name.visibility = View.VISIBLE
                name.text = people.nickname
            } else {
                name.visibility = View.GONE
            }
            binding.zhixingzheContainer.addView(layout)
        }
        if (list.size > 3) {
            binding.zhixingzheCount.visibility = View.VISIBLE
            binding.zhixingzheCount.text = "+" + (list.size - 3)
        } else {
            binding.zhixingzheCount.visibility = View.INVISIBLE
        }
    }

    /**
     * The local level and icon change only after a successful request with a non-null response.
     * Otherwise only the toast appears.
     */
    private fun updateLevel(level: Int) {
        ApiManager.getInstance().updateTaskLevel(taskId, task.projectid, level, object : SingleDataCallback<Task>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: Task?) {
                hideLoading()
                showToast("操作成功")
                if (t != null) {
                    task.level = level
                    Utils.setLevelIcon(level, binding.levelIcon, binding.levelText)
                    Utils.postTaskEvents(task)
                }
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }
        })
    }

    /**
     * Same pattern as updateLevel, but a failure is passed to Utils.confirmStateChange with the
     * target state. Its callback applies the same local update whenever it returns a non-null
     * task.
     */
    private fun updateState(state: Int) {
        ApiManager.getInstance().updateTaskState(taskId, task.projectid, state, object : SingleDataCallback<Task>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: Task?) {
                hideLoading()
                showToast("操作成功")
                if (t != null) {
                    task.state = state
                    Utils.setStateText2(state, binding.stateText)
                    Utils.postTaskEvents(task)
                }
            }

            override fun onFailed(message: String?) {
                hideLoading()
                Utils.confirmStateChange(context, message, state, task, object : ApiCallback {
                    override fun onResult(t: Task?) {
                        if (t != null) {
                            task.state = state
                            Utils.setStateText2(state, binding.stateText)
                            Utils.postTaskEvents(task)
                        }
                    }
                })
            }
        })
    }

    /**
     * Cancels the pending relation request and stops event delivery, so no callback touches this
     * activity after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()

        unsubscribe(relateSubscription)
        EventBus.getDefault().unregister(this)
    }

    /**
     * The status bar style is reapplied on every resume, including a return from the user
     * selector.
     */
    override fun onResume() {
        super.onResume()

        Utils.setStatusBarLightMode(this)
    }

    /**
     * Only type 30 is handled, and its data is cast to SelectUser. A null userId is parsed from an
     * empty string.
     */
    @Subscribe
    fun onEvent(event: SystemEvent) {
        if (event.type == 30) {
            val selectUser = event.data as SelectUser
            val userId = Utils.parseIntOrDefault(if (selectUser.userId != null) selectUser.userId!! else "")
            // The manager request is skipped when the chosen user already is the manager.
            if (userType == 0) { // 责任人
                taskManagerUserId = userId
                if (userId != task.respuserid) {
                    ApiManager.getInstance().updateTaskManager(taskId, task.projectid, userId, object : SingleDataCallback<Task>() {
                        override fun onStart() {
                            showLoading()
                        }

                        override fun onSuccess(t: Task?) {
                            hideLoading()
                            showToast("操作成功")
                            if (todoId > 0) {
                                EventBus.getDefault().post(SystemEvent(33, todoId))
                            }

                            // 页面直接更新
                            if (t != null) {
                                // The manager fields come from the response, with respuserid 0
                                // when the response has no manager. The avatar and name shown come
                                // from the selection itself.
                                task.respuser = t.respuser
                                task.respuserid = if (t.respuser != null) t.respuser?.userid!! else 0
                                Utils.loadAvatar(context, binding.managerAvatar, selectUser.avatar)
                                binding.managerName.text = selectUser.name
                                Utils.postTaskEvents(task)
                            }
                        }

                        override fun onFailed(message: String?) {
                            hideLoading()
                            showToast(message)
                        }
                    })
                }
            } else { // 执行者
                // A positive id replaces the executors with this one user. The row is cleared and
                // redrawn from the returned list.
                if (userId > 0) {
                    val userIds = ArrayList<Int?>()
                    userIds.add(userId)
                    ApiManager.getInstance().updateTaskUser(taskId, task.projectid, userIds, object : SingleDataCallback<Task>() {
                        override fun onStart() {
                            showLoading()
                        }

                        @SuppressLint("SetTextI18n", "InflateParams")
                        override fun onSuccess(t: Task?) {
                            hideLoading()
                            showToast("操作成功")

                            // 页面直接更新
                            if (t != null) {
                                task.assilist = t.assilist
                                val assiList = t.assilist
                                if (assiList != null) {
                                    if (assiList.isEmpty()) {
                                        clearZhiXingZhe()
                                    } else {
                                        binding.zhixingzheContainer.removeAllViews()
                                        binding.zhixingzheContainer.visibility = View.VISIBLE
                                        updateZhiXingZhe(assiList)
                                    }
                                }
                                Utils.postTaskEvents(t)
                            }
                        }

                        override fun onFailed(message: String?) {
                            hideLoading()
                            showToast(message)
                        }
                    })
                } else {
                    // With no valid id chosen, every current executor is removed by sending all
                    // ids from task.assilist. A null list sends an empty id list.
                    val userIds = ArrayList<Int?>()
                    val assiList = task.assilist
                    if (assiList != null) {
                        for (user in assiList) {
                            userIds.add(user.userid)
                        }
                    }
                    ApiManager.getInstance().deleteTaskUser(taskId, task.projectid, userIds, object : SingleDataCallback<Task>() {
                        override fun onStart() {
                            showLoading()
                        }

                        override fun onSuccess(t: Task?) {
                            hideLoading()
                            showToast("操作成功")
                            // The local list takes the response's list, or null without a
                            // response. The view is cleared in both cases.
                            task.assilist = if (t != null) t.assilist else null

                            // 页面直接更新
                            clearZhiXingZhe()
                            if (t != null) {
                                Utils.postTaskEvents(t)
                            }
                        }

                        override fun onFailed(message: String?) {
                            hideLoading()
                            showToast(message)
                        }
                    })
                }
            }
        }
    }
}
