/*
 * Lets the user view and edit one task, loaded by the "id" extra: its name, planned worker count,
 * description, delay reason, level, state, responsible user, assigned users and plan dates.
 * onCreate inflates the binding and registers on the default EventBus, and init wires the
 * listeners, reads the id and calls loadDetail, which stores the server Task in task and fills the
 * views through updateDetail. Level, state, manager, assignees and plan dates are each sent to
 * ApiManager as soon as they are chosen; on success the local task copy and views are updated and
 * Utils.postTaskEvents broadcasts the change. Only the save button sends the text fields together
 * and then closes the screen. Users are picked in a dialog whose result comes back through
 * onEvent, and userType records which panel opened it.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TextView
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.SelectUser
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.TaskUser
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import app.common.AppUtils
import app.binding.ModifyZhouqiTaskBinding
import app.listener.TaskListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

class ModifyZhouqiTaskActivity : BaseActivity() {

    lateinit var binding: ModifyZhouqiTaskBinding

    private var localProjectId = 0
    private var user: User? = null
    /**
     * Task id from the "id" intent extra (0 when absent); every server call on this screen sends
     * it.
     */
    private var taskId = 0
    /**
     * Confirmed plan start in yyyy.MM.dd form, set from the server in updateDetail and again after
     * a successful plan-date update; used to prefill the plan overlay.
     */
    var planStartDate: String = ""
    /**
     * Confirmed plan end, kept the same way as planStartDate.
     */
    var planEndDate: String = ""
    /**
     * Assigned only in loadDetail's onSuccess; every handler that reads it relies on the detail
     * having loaded first.
     */
    lateinit var task: Task
    /**
     * Holds this activity so the anonymous callbacks, where this means the callback object, can
     * pass it to Utils.
     */
    private lateinit var context: ModifyZhouqiTaskActivity


    /**
     * 0 when the picker was opened from the manager panel, 1 when opened from the user panel;
     * onEvent reads it to choose between changing the manager and changing the assignees.
     */
    private var userType = 0
    /**
     * Id of the manager picked last, parsed from the dialog result.
     */
    private var taskManagerUserId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ModifyZhouqiTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered here so onEvent receives SystemEvent posts; onDestroy unregisters, so a
        // closed screen stops receiving them.
        EventBus.getDefault().register(this)
        context = this
        // Runs after binding and context are set because the listeners and callbacks it creates
        // use both.
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Handles only type 30 events, whose data is cast to SelectUser; other types are ignored. With
     * no thread mode given, EventBus calls it on the posting thread.
     */
    @Subscribe
    fun onEvent(event: SystemEvent) {
        when (event.type) {
            // user picked in the select-user dialog
            30 -> {
                val selectUser = event.data as SelectUser
                val users = selectUser.userId
                if (userType == 0) {
                    // userId may be null, so an empty string is passed instead.
                    taskManagerUserId = Utils.parseIntOrDefault(users ?: "")
                    // Picking the current manager again sends nothing and shows no toast.
                    if (taskManagerUserId != task.respuserid) {
                        ApiManager.getInstance().updateTaskManager(taskId,
                            task.projectid,
                            taskManagerUserId,
                            object : SingleDataCallback<Task>() {
                                override fun onSuccess(data: Task?) {
                                    hideLoading()
                                    showToast("操作成功")
                                    if (data != null) {
                                        task.respuser = data.respuser
                                        // The stored id comes from the returned respuser, falling
                                        // back to 0 when that is null.
                                        task.respuserid = data.respuser?.userid ?: 0
                                        // Avatar and name are shown from the dialog selection, not
                                        // from the returned task.
                                        Utils.loadAvatar(context, binding.managerAvatar, selectUser.avatar)
                                        binding.managerName.text = selectUser.name
                                        Utils.postTaskEvents(data)
                                    }
                                }

                                override fun onFailed(msg: String?) {
                                    hideLoading()
                                    showToast(msg)
                                }

                                override fun onStart() {
                                    showLoading()
                                }
                            })
                    }
                } else {
                    // An empty selection means removing all assignees: the ids of every current
                    // assignee are collected and sent to deleteTaskUser. If assilist is null, an
                    // empty id list is sent.
                    if (users.isNullOrEmpty()) {
                        val ids: MutableList<Int> = ArrayList()
                        if (task.assilist != null) {
                            for (u in task.assilist!!) {
                                ids.add(u.userid)
                            }
                        }
                        ApiManager.getInstance().deleteTaskUser(
                            taskId,
                            task.projectid,
                            ids,
                            object : SingleDataCallback<Task>() {
                                override fun onSuccess(data: Task?) {
                                    hideLoading()
                                    showToast("操作成功")
                                    // Replaces the local list even when data is null, in which
                                    // case it becomes null; the placeholder is shown either way.
                                    task.assilist = data?.assilist
                                    clearZhiXingZhe()
                                    if (data != null) {
                                        Utils.postTaskEvents(data)
                                    }
                                }

                                override fun onFailed(msg: String?) {
                                    hideLoading()
                                    showToast(msg)
                                }

                                override fun onStart() {
                                    showLoading()
                                }
                            })
                    } else {
                        // userId is a comma-separated list, so "12,7,30" becomes [12, 7, 30]; each
                        // part goes through parseIntOrDefault.
                        val list: MutableList<Int> = ArrayList()
                        for (userId in users.split(",")) {
                            list.add(Utils.parseIntOrDefault(userId))
                        }
                        ApiManager.getInstance().updateTaskUser(
                            taskId,
                            task.projectid,
                            list,
                            object : SingleDataCallback<Task>() {
                                @SuppressLint("SetTextI18n", "InflateParams")
                                override fun onSuccess(data: Task?) {
                                    hideLoading()
                                    showToast("操作成功")
                                    if (data != null) {
                                        task.assilist = data.assilist
                                        val assilist = data.assilist
                                        if (assilist != null) {
                                            // An empty returned list shows the placeholder. A null
                                            // list leaves the views as they were while
                                            // task.assilist is set to null.
                                            if (assilist.isEmpty()) {
                                                clearZhiXingZhe()
                                            } else {
                                                // Cleared first because updateZhiXingZhe only
                                                // appends views.
                                                binding.doPeopleAvatars.removeAllViews()
                                                binding.doPeopleAvatars.visibility = View.VISIBLE
                                                updateZhiXingZhe(assilist)
                                            }
                                        }
                                        Utils.postTaskEvents(data)
                                    }
                                }

                                override fun onFailed(msg: String?) {
                                    hideLoading()
                                    showToast(msg)
                                }

                                override fun onStart() {
                                    showLoading()
                                }
                            })

                    }
                }

            }
        }
    }

    /**
     * Hides the avatar row and shows the count text with a prompt, the state used when no
     * assignees exist.
     */
    private fun clearZhiXingZhe() {
        binding.doPeopleAvatars.visibility = View.GONE
        binding.doPeopleCount.visibility = View.VISIBLE
        binding.doPeopleCount.text = "请选择执行者"
    }

    /**
     * The two calls differ only in the third-from-last boolean, true when picking assignees
     * (userType 1). The selection comes back through onEvent.
     */
    private fun getSelectUserList(title: String?) {
        if (userType == 0) {
            Utils.showSelectUserDialog(this,
                ApiType.SelectUserForTaskDog,
                null,
                0,
                null,
                title,
                null,
                null,
                false,
                false,
                false,
                0)
        } else {
            Utils.showSelectUserDialog(this,
                ApiType.SelectUserForTaskDog,
                null,
                0,
                null,
                title,
                null,
                null,
                false,
                false,
                true,
                0)
        }
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }

    private fun hideKeyboard() {
        // Passes editName as the view used to close the keyboard.
        AppUtils.hideKeyboard(this, binding.editName)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun init() {
        // swallow clicks so the overlay does not close
        binding.planSetView.setOnClickListener {

        }
        binding.titleBar.setOnBackClickedListener {
            hideKeyboard()
            finish()
        }
        // Tapping the overlay outside its options closes it.
        binding.levelView.setOnClickListener {
            it.visibility = View.GONE
        }
        binding.stateView.setOnClickListener {
            it.visibility = View.GONE
        }
        binding.levelPanel.setOnClickListener {
            hideKeyboard()
            binding.levelView.visibility = View.VISIBLE
        }
        // The four level buttons send levels 0 to 3 in order.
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
        binding.statePanel.setOnClickListener {
            hideKeyboard()
            binding.stateView.visibility = View.VISIBLE
            // The option that sends state 2 is hidden when Utils.isTaskResponsible returns true
            // for this task.
            if (Utils.isTaskResponsible(task)) {
                binding.state3.visibility = View.GONE
            } else {
                binding.state3.visibility = View.VISIBLE
            }

        }
        // The six state buttons send 0, 1, 2, 3, -1 and -2 in order.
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

        binding.managerPanel.setOnClickListener {
            hideKeyboard()
            // Set before opening the dialog because onEvent reads it only when the result arrives.
            userType = 0
            getSelectUserList("选择责任人")
        }
        binding.userPanel.setOnClickListener {
            hideKeyboard()
            userType = 1
            getSelectUserList("选择执行者")
        }
        binding.cancel.setOnClickListener {
            hideKeyboard()
            finish()
        }
        binding.planTimeModify.setOnClickListener {
            hideKeyboard()
            // Refilled with the last confirmed dates, so picks made before a cancel are dropped.
            binding.planSetView.visibility = View.VISIBLE
            binding.planStart.text = planStartDate
            binding.planEnd.text = planEndDate
        }
        binding.planStartView.setOnClickListener {
            showSelectDateView(0)
        }
        binding.planEndView.setOnClickListener {
            showSelectDateView(1)
        }
        binding.planCancel.setOnClickListener {
            binding.planSetView.visibility = View.GONE
        }
        binding.zhouqiSelectView.setOnClickListener {
            it.visibility = View.GONE
        }
        // Both dates must be set. They are compared as numbers after removing the dots: yyyy.MM.dd
        // becomes an eight-digit yyyyMMdd value, so numeric order is calendar order. Equal dates
        // are accepted and only a start after the end is rejected.
        binding.planOk.setOnClickListener {
            val planStart: String = binding.planStart.text.toString()
            val planEnd: String = binding.planEnd.text.toString()
            if (planStart.isEmpty()) {
                showToast("请选择计划开始时间")
                return@setOnClickListener
            } else if (planEnd.isEmpty()) {
                showToast("请选择计划结束时间")
                return@setOnClickListener
            }
            if (planStart.replace(".", "").toInt() > planEnd.replace(".", "")
                    .toInt()) {
                showToast("开始时间不能晚于结束时间")
            } else {
                // The overlay closes before the request, so on failure it stays closed and
                // planTime keeps the old text.
                binding.planSetView.visibility = View.GONE
                ApiManager.getInstance()
                    .updateTaskPlanDate(taskId,
                        planStart.replace(".", "-"),
                        planEnd.replace(".", "-"),
                        object : SingleDataCallback<Task>() {
                            @SuppressLint("SetTextI18n")
                            override fun onSuccess(data: Task?) {
                                hideLoading()
                                showToast("操作成功")
                                if (data != null) {
                                    // The confirmed dates and label change only when the server
                                    // returns a task.
                                    planStartDate = planStart
                                    planEndDate = planEnd
                                    binding.planTime.text = "$planStart - $planEnd"
                                }
                            }

                            override fun onFailed(msg: String?) {
                                hideLoading()
                                showToast(msg)
                            }

                            override fun onStart() {
                                showLoading()
                            }
                        })
            }
        }
        // Checks the name and worker count, then sends title, count and description with taskId
        // and projectid in one updateTaskInfo call.
        binding.save.setOnClickListener {
            val name = binding.editName.text.toString().trim()
            if (name.isEmpty()) {
                showToast("请输入任务名称")
                return@setOnClickListener
            }
            val workerCount = binding.planPeopleCount.text.toString().trim()
            // An empty count field sends 0.
            var count = 0
            if (workerCount.isNotEmpty()) {
                count = Utils.parseIntOrDefault(workerCount)
                // A parsed value of -1 is rejected as bad input.
                if (count == -1) {
                    showToast("请输入正确的人数")
                    return@setOnClickListener
                }
            }
            hideKeyboard()
            val map: HashMap<String?, Any?> = HashMap<String?, Any?>()
            map["taskid"] = taskId
            map["projectid"] = task.projectid
            map["title"] = name
            map["workercount"] = count
            map["desc"] = binding.editDesc.text.toString().trim()
            // The delay reason is sent only while the overdue view is shown and only when its text
            // differs from the stored reason, so an unchanged reason is not sent again.
            if (binding.overdueView.visibility == View.VISIBLE) {
                val reason = binding.overdueText.text.toString().trim()
                if (task.delayreason != reason) {
                    map["delayreason"] = reason
                }
            }
            ApiManager.getInstance().updateTaskInfo(map, object : SingleDataCallback<Task>() {
                override fun onSuccess(data: Task?) {
                    hideLoading()
                    // With a null task the loading indicator hides but the screen stays open with
                    // no toast.
                    if (data != null) {
                        showToast("保存成功")
                        Utils.postTaskEvents(data)
                        finish()
                    }
                }

                override fun onFailed(msg: String?) {
                    hideLoading()
                    showToast(msg)
                }

                override fun onStart() {
                    showLoading()
                }
            })
        }

        // Read after the listeners are set and before loadDetail, which sends taskId.
        taskId = intent.getIntExtra("id", 0)
        localProjectId = PreferencesHelper.getInstance().projectId
        user = DatabaseHelper.getInstance().user

        loadDetail()
    }

    /**
     * Fetches the task, stores it and fills the views. A null result or a failed request closes
     * the screen, so the editor is never left open after a load without a task.
     */
    private fun loadDetail() {
        ApiManager.getInstance()
            .getTaskDetail(taskId, object : SingleDataCallback<Task>() {
                override fun onSuccess(data: Task?) {
                    hideLoading()
                    if (data != null) {
                        task = data
                        updateDetail()
                    } else {
                        finish()
                    }
                }

                override fun onFailed(msg: String?) {
                    hideLoading()
                    showToast(msg)
                    finish()
                }

                override fun onStart() {
                    showLoading()
                }
            })
    }

    @SuppressLint("SetTextI18n")
    private fun showSelectDateView(type: Int) {
        val c = Calendar.getInstance()
        if (type == 0) {
            if (!TextUtils.isEmpty(task.startdate)) {
                val date: String = AppUtils.formatServerDate(task.startdate, "yyyy.MM.dd")
                val ds = date.split(".").toTypedArray()
                // Calendar months count from 0, so 1 is subtracted from the parsed month.
                c[ds[0].toInt(), ds[1].toInt() - 1] = ds[2].toInt()
            }
        } else {
            if (!TextUtils.isEmpty(task.enddate)) {
                val date: String = AppUtils.formatServerDate(task.enddate, "yyyy.MM.dd")
                val ds = date.split(".").toTypedArray()
                c[ds[0].toInt(), ds[1].toInt() - 1] = ds[2].toInt()
            }
        }
        val dpd =
            DatePickerDialog(this, { _: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
                var m = (month + 1).toString()
                m = if (month + 1 < 10) "0$m" else m
                var d = dayOfMonth.toString()
                d = if (dayOfMonth < 10) "0$d" else d
                val dateStr = year.toString() + "." + m + "." + d
                if (type == 0) {
                    binding.planStart.text = dateStr
                } else if (type == 1) {
                    binding.planEnd.text = dateStr
                }
            }, c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH])
        dpd.show()
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateDetail() {
        binding.editName.setText(task.title)
        binding.planPeopleCount.setText(task.planworkercount.toString())
        if (task.respuser != null) {
            Utils.loadAvatar(this, binding.managerAvatar, task.respuser?.avatar)
            binding.managerName.text = task.respuser?.nickname
        }
        val assilist = task.assilist
        if (!assilist.isNullOrEmpty()) {
            val size = assilist.size
            val maxSize = kotlin.math.min(3, size)
            for (index in 0 until maxSize) {
                val user = assilist[index]
                val view = LayoutInflater.from(this).inflate(R.layout.item_do_people, null)
                val name = view.findViewById<TextView>(R.id.name)
                val avatar = view.findViewById<ImageView>(R.id.avatar)
                Utils.loadAvatar(this, avatar, user.avatar)
                if (index == 0) {
                    name.visibility = View.VISIBLE
                    name.text = user.nickname
                } else {
                    name.visibility = View.GONE
                }
                binding.doPeopleAvatars.addView(view)
            }
            // Unlike updateZhiXingZhe, this does not change doPeopleCount's visibility, and it
            // leaves the text unchanged when there are three or fewer.
            if (size > 3) {
                binding.doPeopleCount.text = "+" + (assilist.size - 3)
            }
        }
        val level: Int = task.level
        Utils.setLevelIconAndText(level, binding.levelIcon, binding.levelText)
        val state: Int = task.state
        Utils.setStateText(state, binding.stateText)
        binding.editDesc.setText(task.desc)
        // Shows the overdue view when Utils.isPastEndDateByTime is true; save reads this
        // visibility to decide whether to send a delay reason.
        if (Utils.isPastEndDateByTime(task)) {
            binding.overdueView.visibility = View.VISIBLE
            binding.overdueText.setText(task.delayreason)
        }
        // Builds "start - end". When only the end date exists, the text begins with " - ", and
        // planStartDate keeps its earlier value.
        var time = ""
        if (!TextUtils.isEmpty(task.startdate)) {
            time = AppUtils.formatServerDate(task.startdate, "yyyy.MM.dd")
            planStartDate = time
        }
        if (!TextUtils.isEmpty(task.enddate)) {
            val end: String = AppUtils.formatServerDate(task.enddate, "yyyy.MM.dd")
            time += " - $end"
            planEndDate = end
        }
        binding.planTime.text = time

    }


    /**
     * On success stores the requested level, not a value from the returned task, and broadcasts
     * the local task copy.
     */
    private fun updateLevel(level: Int) {
        ApiManager.getInstance()
            .updateTaskLevel(taskId, task.projectid, level, object : SingleDataCallback<Task>() {
                override fun onSuccess(data: Task?) {
                    hideLoading()
                    showToast("操作成功")
                    if (data != null) {
                        task.level = level
                        Utils.setLevelIconAndText(level, binding.levelIcon, binding.levelText)
                        Utils.postTaskEvents(task)
                    }
                }

                override fun onFailed(msg: String?) {
                    hideLoading()
                    showToast(msg)
                }

                override fun onStart() {
                    showLoading()
                }
            })
    }

    /**
     * Success works like updateLevel. On failure the error message, the requested state and the
     * task go to Utils.confirmTaskState; if its listener receives a task, the same local update as
     * on success is applied.
     */
    private fun updateState(state: Int) {
        ApiManager.getInstance()
            .updateTaskState(taskId, task.projectid, state, object : SingleDataCallback<Task>() {
                override fun onSuccess(data: Task?) {
                    hideLoading()
                    showToast("操作成功")
                    if (data != null) {
                        task.state = state
                        Utils.setStateText(state, binding.stateText)
                        Utils.postTaskEvents(task)
                    }
                }

                override fun onFailed(msg: String?) {
                    hideLoading()
                    Utils.confirmTaskState(context, msg, state, task, object : TaskListener {
                        override fun onTask(data: Task?) {
                            if (data != null) {
                                task.state = state
                                Utils.setStateText(state, binding.stateText)
                                Utils.postTaskEvents(task)
                            }
                        }
                    })
                }

                override fun onStart() {
                    showLoading()
                }
            })
    }


    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateZhiXingZhe(data: List<TaskUser>) {
        val maxSize = kotlin.math.min(3, data.size)
        for (i in 0 until maxSize) {
            val it = data[i]
            val view = LayoutInflater.from(this).inflate(R.layout.item_do_people, null)
            val name = view.findViewById<TextView>(R.id.name)
            val avatar = view.findViewById<ImageView>(R.id.avatar)
            Utils.loadAvatar(this, avatar, it.avatar)
            if (i == 0) {
                name.visibility = View.VISIBLE
                name.text = it.nickname
            } else {
                name.visibility = View.GONE
            }
            binding.doPeopleAvatars.addView(view)
        }
        if (data.size > 3) {
            binding.doPeopleCount.visibility = View.VISIBLE
            binding.doPeopleCount.text = "+" + (data.size - 3)
        } else {
            binding.doPeopleCount.visibility = View.INVISIBLE
        }
    }


}
