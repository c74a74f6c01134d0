/*
 * Runs a form screen that creates a task from a name, a description, a worker count, a plan date
 * range, a level, a manager and selected users, then posts the values to ApiManager.addTask with
 * an AddTaskCallback. Manager and user selections do not come back from getSelectUserList; they
 * arrive later as a SystemEvent in onEvent. onEvent uses userType, set by the panel click just
 * before the picker opens, to decide which field the selection fills. The screen registers with
 * EventBus in onCreate and unregisters in onDestroy, so events are only delivered while it exists.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import app.binding.AddQianzhengTaskBinding
import app.common.AppUtils
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.SelectUser
import com.nortetec.redhat.data.User
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Calendar

class AddQianzhengTaskActivity : BaseActivity() {
    private lateinit var binding: AddQianzhengTaskBinding
    private lateinit var context: AddQianzhengTaskActivity

    private var projectId: Int = 0
    private var parentId: Int = 0
    private var userType: Int = 0 // 0 责任人 1 执行者
    /**
     * Stays 0 until onEvent stores a selection, and the save handler refuses to submit while it is
     * 0.
     */
    private var taskManagerUserId = 0
    /**
     * Filled only by onEvent, which stores at most one user here; the save handler sends the ids
     * as addassilist.
     */
    private val selectUserList = mutableListOf<User>()
    private var taskLevel = 0
    private var taskState = 0
    /**
     * These hold the committed range in yyyy.MM.dd form and are written only by planOk; planStart
     * and planEnd are just the draft shown in the panel.
     */
    private var planStartDate = ""
    private var planEndDate = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddQianzhengTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        context = this
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Restores the placeholder state that is shown when no users are selected: the list is
     * emptied, the avatar row is hidden and the count label shows the prompt again.
     */
    private fun clearSelectZhixingzhe() {
        selectUserList.clear()
        binding.apply {
            doPeopleAvatars.removeAllViews()
            doPeopleAvatars.visibility = View.GONE
            doPeopleCount.visibility = View.VISIBLE
            doPeopleCount.setText("请选择执行者")
        }
    }

    /**
     * allowNotSelectAnyOne is passed through to the contact picker; the manager panel passes false
     * and the user panel keeps the default true.
     */
    private fun getSelectUserList(title: String, allowNotSelectAnyOne: Boolean = true) {
        Utils.run {
            selectContacts(this@AddQianzhengTaskActivity, ApiType.CloudContacts, null, 0, null, title, null, null, false, false, allowNotSelectAnyOne, 0)
        }
    }

    private fun hideKeyboard() {
        AppUtils.hideKeyboard(this, binding.editName)
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun init() {
        binding.titleBar.setOnBackClickedListener {
            hideKeyboard()
            finish()
        }

        // An empty listener makes the panel clickable, so taps inside it are consumed instead of
        // falling through to the views beneath.
        binding.planSetView.setOnClickListener { }

        binding.levelView.setOnClickListener {
            // Tapping the level overlay itself closes it and leaves taskLevel unchanged.
            it.visibility = View.GONE
        }

        binding.planTimeModify.setOnClickListener {
            hideKeyboard()
            binding.planSetView.visibility = View.VISIBLE
            // Reloading the drafts from the committed values throws away any edits left from a
            // cancelled session.
            binding.planStart.setText(planStartDate)
            binding.planEnd.setText(planEndDate)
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

        binding.planOk.setOnClickListener {
            val startDate = binding.planStart.text.toString()
            val endDate = binding.planEnd.text.toString()
            if (startDate.isEmpty()) {
                showToast("请选择计划开始时间")
                return@setOnClickListener
            }
            if (endDate.isEmpty()) {
                showToast("请选择计划结束时间")
                return@setOnClickListener
            }
            // The picker always pads month and day to two digits, so removing the dots gives an
            // 8-digit yyyyMMdd number whose order matches calendar order. For example, month 3 and
            // day 5 become "03" and "05".
            val minStartDate = startDate.replace(".", "").toInt()
            val maxEndDate = endDate.replace(".", "").toInt()
            if (minStartDate > maxEndDate) {
                showToast("开始时间不能晚于结束时间")
                return@setOnClickListener
            }

            // The committed values and the planTime label change only after both dates are present
            // and in order.
            binding.planSetView.visibility = View.GONE
            planStartDate = startDate
            planEndDate = endDate
            binding.planTime.text = "$planStartDate - $planEndDate"
        }

        binding.levelPanel.setOnClickListener {
            hideKeyboard()
            binding.levelView.visibility = View.VISIBLE
        }

        // The four option views map to levels 0 to 3 in order.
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

        // 责任人
        binding.managerPanel.setOnClickListener {
            hideKeyboard()
            // userType must be set before the picker opens because onEvent reads it to route the
            // result.
            userType = 0
            getSelectUserList("选择责任人", false)
        }

        // 执行者
        binding.userPanel.setOnClickListener {
            hideKeyboard()
            userType = 1
            getSelectUserList("选择执行者")
        }

        binding.cancel.setOnClickListener {
            hideKeyboard()
            finish()
        }

        binding.save.setOnClickListener {
            val name = binding.editName.text.toString().trim()
            if (name.isEmpty()) {
                showToast("请输入任务名称")
                return@setOnClickListener
            }

            if (planStartDate.isEmpty()) {
                showToast("请选择计划开始结束时间")
                return@setOnClickListener
            }

            if (planEndDate.isEmpty()) {
                showToast("请选择计划开始结束时间")
                return@setOnClickListener
            }

            // Only the manager is required; selected users, description and worker count may be
            // empty.
            if (taskManagerUserId == 0) {
                showToast("请选择责任人")
                return@setOnClickListener
            }
            hideKeyboard()

            val data = hashMapOf<String, Any>()
            data["title"] = name
            data["parentid"] = parentId
            data["projectid"] = projectId
            // The form stores dates with dots, and the request gets the same digits with dashes,
            // so yyyy.MM.dd becomes yyyy-MM-dd.
            data["startdate"] = planStartDate.replace(".", "-")
            data["enddate"] = planEndDate.replace(".", "-")
            data["level"] = taskLevel
            data["state"] = taskState
            data["respuserid"] = taskManagerUserId
            data["desc"] = binding.editDesc.text.toString().trim()
            // When no users are selected, the addassilist key is left out of the request
            // altogether rather than sent as an empty list.
            if (selectUserList.isNotEmpty()) {
                val addAssilist = mutableListOf<Int>()
                selectUserList.forEach {
                    addAssilist.add(it.userid)
                }
                data["addassilist"] = addAssilist
            }
            val workcount = binding.planPeopleCount.text.toString().trim()
            // workercount is left out when the field is blank or not a valid Int.
            workcount.toIntOrNull()?.let { data["workercount"] = it }

            // The callback keeps a reference to this activity to show and hide loading, report the
            // outcome and finish.
            ApiManager.getInstance().addTask(data, AddTaskCallback(this))
        }

        // These are read after the listeners are attached, which is fine because only the save
        // handler reads them, after onCreate has returned.
        projectId = intent.getIntExtra("projectId", 0)
        parentId = intent.getIntExtra("pid", 0)
    }

    @SuppressLint("SetTextI18n")
    private fun showSelectDateView(type: Int) {
        val calendar = Calendar.getInstance()
        // The dialog always opens on today's date, not on the date already in the field.
        DatePickerDialog(this, { _, year, month, dayOfMonth ->
            val m = month + 1
            val mStr = if (m < 10) "0$m" else m.toString()
            val dStr = if (dayOfMonth < 10) "0$dayOfMonth" else dayOfMonth.toString()
            val selectDate = year.toString() + "." + mStr + "." + dStr
            if (type == 0) {
                binding.planStart.setText(selectDate)
            } else {
                binding.planEnd.setText(selectDate)
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()

    }

    private fun updateLevel(level: Int) {
        taskLevel = level
        binding.levelIcon.visibility = View.VISIBLE
        // The icon is made visible first because it stays hidden until a level is chosen.
        Utils.setLevelIconAndText(level, binding.levelIcon, binding.levelText)
    }

    @Subscribe
    @SuppressLint("SetTextI18n", "InflateParams")
    fun onEvent(event: SystemEvent) {
        // Only event type 30 is handled; any other type is ignored.
        when (event.type) {
            30 -> {
                val user = event.data as SelectUser // 当前选择的责任人和执行者 selectUser为1个
                // A null userId is turned into an empty string before it is parsed.
                val selectUserId = Utils.parseIntOrDefault(user.userId ?: "")
                // userType 0 means the selection fills the manager; it is stored even if the
                // parsed id is not positive, so save's 0 check is the only guard.
                if (userType == 0) {
                    taskManagerUserId = selectUserId

                    binding.managerAvatar.visibility = View.VISIBLE
                    Utils.loadAvatar(this, binding.managerAvatar, user.avatar)
                    binding.managerName.text = user.name
                } else {
                    // A non-positive id replaces any previous user selection with the empty
                    // placeholder state.
                    if (selectUserId > 0) {
                        // The selection is always a one-element list, so the avatar loop below
                        // runs once and the "+N" branch is not reached.
                        val selectUsers = mutableListOf<User>().apply {
                            add(User().apply {
                                this.userid = selectUserId
                                this.avatar = user.avatar
                                this.nickname = user.name
                            })
                        }
                        selectUserList.clear()
                        selectUserList.addAll(selectUsers)
                        with(binding) {
                            doPeopleAvatars.removeAllViews()
                            doPeopleAvatars.visibility = View.VISIBLE
                            // At most three avatars are drawn; with one user the count is 1.
                            val count = Math.min(3, selectUsers.size)
                            for (i in 0 until count) {
                                val user = selectUsers[i]
                                val anotherView = LayoutInflater.from(context).inflate(R.layout.item_do_people, null)
                                val name: TextView = anotherView.findViewById(R.id.name)
                                val avatar: ImageView = anotherView.findViewById(R.id.avatar)
                                Utils.loadAvatar(context, avatar, user.avatar)
                                // Only the first avatar shows a name, so with several users the
                                // row stays compact.
                                if (i == 0) {
                                    name.visibility = View.VISIBLE
                                    name.text = user.nickname
                                } else {
                                    name.visibility = View.GONE
                                }
                                doPeopleAvatars.addView(anotherView)
                            }

                            if (selectUsers.size > 3) {
                                doPeopleCount.visibility = View.VISIBLE
                                // Worked example: with 5 users, three avatars are shown and the
                                // label reads "+2".
                                doPeopleCount.text = "+" + (selectUsers.size - 3)
                            } else {
                                // INVISIBLE keeps the label's space in the layout, unlike GONE in
                                // the cleared state.
                                doPeopleCount.visibility = View.INVISIBLE
                            }
                        }
                    } else {
                        clearSelectZhixingzhe()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the status bar style is applied again after returning from
        // the contact picker or a dialog.
        Utils.setStatusBarLightFullscreen(this)
    }
}
