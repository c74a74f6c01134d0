/*
 * Shows and edits one task, whose id comes from the intent extra "id". loadDetail fetches the
 * task, stores it in task, and fills the form through updateDetail. Level, state, plan dates,
 * manager and assignees each go to the server through their own ApiManager call as soon as they
 * are chosen. Title, worker count, description and delay reason go together only when save is
 * tapped. A picked user comes back as a SystemEvent on EventBus, and onEvent routes it by
 * userType, which is set by the panel that opened the picker. Successful changes are broadcast
 * through Utils.postTaskEvents.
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
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.SelectUser
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.data.TaskUser
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.helper.DatabaseHelper
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.util.Utils
import util.DateUtils
import databinding.ModifyZhouqiTaskBinding
import callback.ApiCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap
import kotlin.math.min

class ModifyZhouqiTaskActivity : BaseActivity() {
    private lateinit var context: ModifyZhouqiTaskActivity
    /**
     * Assigned only when loadDetail succeeds. Every click handler and onEvent reads it, so each of
     * them relies on the detail having loaded first.
     */
    lateinit var task: Task
    /**
     * Read from the intent extra "id", defaulting to 0 when the extra is absent. It identifies the
     * task in every request this screen sends.
     */
    private var taskId = 0
    private var localProjectId =0
    private var user: User? = null
    lateinit var binding: ModifyZhouqiTaskBinding
    private var taskManagerUserId = 0
    /**
     * Set to 0 by the manager panel and to 1 by the executor panel just before the picker opens.
     * onEvent reads it to decide which field the returned user changes.
     */
    private var userType = 0
    /**
     * The current plan start date in yyyy.MM.dd form, as is planEndDate. updateDetail fills both,
     * and they are replaced only after a successful plan-date update. planTimeModify copies them
     * into the date editor each time it opens.
     */
    var planStartDate = ""
    var planEndDate = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ModifyZhouqiTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registration lasts until onDestroy. A user pick posted while another screen covers this
        // one therefore still reaches onEvent.
        EventBus.getDefault().register(this)
        context = this
        // init wires every listener first, then reads the extras and starts the detail request.
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun init() {

        // The empty listener makes planSetView clickable, so taps on it do not reach the views
        // behind it.
        binding.planSetView.setOnClickListener { }
        // The keyboard is hidden before finishing so it does not stay up over the previous screen.
        binding.titleBar.setOnBackClickedListener {
            hideKeyboard()
            finish()
        }

        // Tapping levelView itself hides it. stateView behaves the same below.
        binding.levelView.setOnClickListener {
            it.visibility = View.GONE
        }
        binding.stateView.setOnClickListener {
            it.visibility = View.GONE
        }

        // Opens the level overlay. Its four options send levels 0 to 3, in the order level1 to
        // level4.
        binding.levelPanel.setOnClickListener {
            hideKeyboard()
            binding.levelView.visibility = View.VISIBLE
        }
        // Each option hides the overlay before its request starts, so the loading indicator is not
        // covered by the overlay.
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
            // Option state3, which sets state 2, is offered only when Utils.isUserInvolved(task)
            // is false.
            if (Utils.isUserInvolved(task)) {
                binding.state3.visibility = View.GONE
            } else {
                binding.state3.visibility = View.VISIBLE
            }
        }
        // The six options send states 0, 1, 2, 3, -1 and -2, in the order state1 to state6.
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
        // The manager picker passes false for allowNotSelectAnyOne, while the executor picker
        // keeps the default of true.
        binding.managerPanel.setOnClickListener {
            hideKeyboard()
            userType = 0
            getSelectUserList("选择责任人", false)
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
        // Opens the date editor preloaded with the stored plan dates. The dates picked there reach
        // the server only when planOk is tapped; planCancel just hides the editor.
        binding.planTimeModify.setOnClickListener {
            hideKeyboard()
            binding.planSetView.visibility = View.VISIBLE
            binding.planStart.text = planStartDate
            binding.planEnd.text = planEndDate
        }
        // Type 0 edits the start field and type 1 edits the end field.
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
        binding.planOk.setOnClickListener {
            // Both fields hold text in the yyyy.MM.dd form written by the picker, or the form
            // shown by planTimeModify.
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
            // Removing the dots turns a zero-padded yyyy.MM.dd into an eight-digit yyyyMMdd
            // number, so numeric order equals calendar order. For example, within one year, month
            // 3 day 5 becomes ...0305, which is less than month 12 day 1 as ...1201. Equal dates
            // pass this check.
            if (startDate.replace(".", "").toInt() > endDate.replace(".", "").toInt()) {
                showToast("开始时间不能晚于结束时间")
                return@setOnClickListener
            }
            binding.planSetView.visibility = View.GONE
            // The server receives dashes, while the screen keeps the dotted form.
            val startDate2 = startDate.replace(".", "-")
            val endDate2 = endDate.replace(".", "-")
            val instance = ApiManager.getInstance()
            instance.updateTaskPlanDate(
                taskId,
                startDate2,
                endDate2,
                object : SingleDataCallback<Task?>() {
                    // The success toast appears even when t is null. The stored dates and the
                    // summary text change only when t is non-null.
                    override fun onSuccess(t: Task?) {
                        hideLoading()
                        showToast("操作成功")
                        if (t != null) {
                            planStartDate = startDate
                            planEndDate = endDate
                            binding.planTime.text = "$startDate - $endDate"
                        }
                    }

                    override fun onFailed(message: String?) {
                        hideLoading()
                        showToast(message)
                    }

                    override fun onStart() {
                        showLoading()
                    }
                }
            )
        }
        binding.save.setOnClickListener {
            // The title is trimmed, so a title of only spaces counts as empty and is rejected.
            val title = binding.editName.text.toString().trim()
            if (title.isEmpty()) {
                showToast("请输入任务名称")
                return@setOnClickListener
            }
            // An empty count is sent as 0. A non-empty count that Utils.parseIntOrDefault returns
            // as -1 is rejected before anything is sent.
            val workerCountStr = binding.planPeopleCount.text.toString().trim()
            var workerCount = 0
            if (workerCountStr.isNotEmpty()) {
                workerCount = Utils.parseIntOrDefault(workerCountStr)
                if (workerCount == -1) {
                    showToast("请输入正确的人数")
                    return@setOnClickListener
                }
            }
            hideKeyboard()
            val params: MutableMap<String, Any> = HashMap()
            params["taskid"] = taskId
            params["projectid"] = task.projectid
            params["title"] = title
            params["workercount"] = workerCount
            params["desc"] = binding.editDesc.text.toString().trim()
            // overdueView is shown only when updateDetail found the task past due. The reason is
            // sent only then, and only when it is new or differs from the stored delayreason; an
            // unchanged reason is left out of params.
            if (binding.overdueView.visibility == View.VISIBLE) {
                val reason = binding.overdueText.text.toString().trim()
                if (task.delayreason == null || task.delayreason != reason) {
                    params["delayreason"] = reason
                }
            }
            ApiManager.getInstance().updateTaskInfo(
                params,
                object : SingleDataCallback<Task?>() {
                    override fun onSuccess(t: Task?) {
                        hideLoading()
                        if (t != null) {
                            showToast("保存成功")
                            // The event carries the response, not the locally held task.
                            Utils.postTaskEvents(t)
                            finish()
                        }
                    }

                    override fun onFailed(message: String?) {
                        hideLoading()
                        showToast(message)
                    }

                    override fun onStart() {
                        showLoading()
                    }
                })
        }

        // Extras are read after the listeners are set. This is safe because no request fires until
        // loadDetail and the user's taps.
        taskId = intent.getIntExtra("id", 0)
        localProjectId = PreferencesHelper.getInstance().projectId
        user = DatabaseHelper.getInstance().findUser()
        loadDetail()
    }

    /**
     * Any failure shows the server message and closes the screen, because the form cannot be used
     * without a task.
     */
    private fun loadDetail() {
        ApiManager.getInstance().getTaskDetail(
            taskId,
            object : SingleDataCallback<Task?>() {
                override fun onSuccess(t: Task?) {
                    hideLoading()
                    // A null result closes the screen, as no task is available to work on.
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

                override fun onStart() {
                    showLoading()
                }
            }
        )
    }

    @SuppressLint("SetTextI18n")
    private fun showSelectDateView(type: Int) {
        val calendar = Calendar.getInstance()
        if (type == 0) {
            if (!TextUtils.isEmpty(task.startdate)) {
                val startDate = DateUtils.formatServerDate(task.startdate, "yyyy.MM.dd")
                val strings = startDate.split(".")
                // The Kotlin index-set form calls Calendar.set(year, month, day). One is
                // subtracted because Calendar months are zero-based; for example, ".03." becomes
                // month index 2.
                calendar[strings[0].toInt(), strings[1].toInt() - 1] = strings[2].toInt()
            }
        } else {
            if (!TextUtils.isEmpty(task.enddate)) {
                val endDate = DateUtils.formatServerDate(task.enddate, "yyyy.MM.dd")
                val strings = endDate.split(".")
                calendar[strings[0].toInt(), strings[1].toInt() - 1] = strings[2].toInt()
            }
        }
        val dialog = DatePickerDialog(
            this,
            { _, year, month, dayOfMonth ->
                val monthStr = StringBuilder((month + 1).toString() + "")
                if (month + 1 < 10) {
                    monthStr.insert(0, "0")
                }
                val dayStr = StringBuilder(dayOfMonth.toString() + "")
                if (dayOfMonth < 10) {
                    dayStr.insert(0, "0")
                }
                val date = "$year.$monthStr.$dayStr"

                // Only types 0 and 1 are handled, which are the two values its callers pass.
                if (type == 0) {
                    binding.planStart.text = date
                } else if (type == 1) {
                    binding.planEnd.text = date
                }
            }, calendar[Calendar.YEAR], calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        dialog.show()
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateDetail() {
        binding.editName.setText(task.title)
        // planworkercount is shown as its number, so a stored 0 appears as "0" rather than as an
        // empty field.
        binding.planPeopleCount.setText(task.planworkercount.toString())

        val respUser = task.respuser
        respUser?.let {
            Utils.loadAvatar(
                context,
                binding.managerAvatar,
                it.avatar
            )
            binding.managerName.text = it.nickname
        }
        val assiList = task.assilist
        // At most three avatars are inflated, and only the first shows a name. With five
        // assignees, for example, three avatars appear and doPeopleCount reads "+2".
        if (!assiList.isNullOrEmpty()) {
            val size = min(3, assiList.size)
            var i = 0
            while (i < size) {
                val user = assiList[i]
                val inflate =
                    LayoutInflater.from(context)
                        .inflate(R.layout.item_do_people, null)
                val nameText = inflate.findViewById<TextView>(R.id.name)
                val imageView = inflate.findViewById<ImageView>(R.id.avatar)
                Utils.loadAvatar(
                    context,
                    imageView,
                    user.avatar
                )
                if (i == 0) {
                    nameText.visibility = View.VISIBLE
                    nameText.text = user.nickname
                } else {
                    nameText.visibility = View.GONE
                }
                binding.doPeopleAvatars.addView(inflate)
                i++
            }
            if (assiList.size > 3) {
                binding.doPeopleCount.text = "+" + (assiList.size - 3)
            }
        }
        Utils.setLevelIcon(
            task.level,
            binding.levelIcon,
            binding.levelText
        )
        Utils.setStateText2(
            task.state,
            binding.stateText
        )
        binding.editDesc.setText(task.desc)
        // Shows the delay-reason editor only for a past-due task. Its visibility later decides
        // whether save sends delayreason.
        if (Utils.isPastDueDay(task)) {
            binding.overdueView.visibility = View.VISIBLE
            binding.overdueText.setText(task.delayreason)
        }
        // Builds "start - end". When only the end date exists, the text is " - end". When only the
        // start exists, the text is just the start.
        var dateStr = ""
        if (!TextUtils.isEmpty(task.startdate)) {
            val startDate = DateUtils.formatServerDate(task.startdate, "yyyy.MM.dd")
            dateStr = startDate
            planStartDate = startDate
        }
        if (!TextUtils.isEmpty(task.enddate)) {
            val endDate: String = DateUtils.formatServerDate(task.enddate, "yyyy.MM.dd")
            dateStr += " - $endDate"
            planEndDate = endDate
        }
        binding.planTime.text = dateStr
    }

    /**
     * On success the local task takes the requested levelId, not a value read from the response.
     * The locally held task is then broadcast.
     */
    private fun updateLevel(levelId: Int) {
        ApiManager.getInstance().updateTaskLevel(
            taskId,
            task.projectid,
            levelId,
            object : SingleDataCallback<Task?>() {
                override fun onSuccess(t: Task?) {
                    hideLoading()
                    showToast("操作成功")
                    if (t != null) {
                        task.level = levelId
                        Utils.setLevelIcon(
                            levelId,
                            binding.levelIcon,
                            binding.levelText
                        )
                        Utils.postTaskEvents(task)
                    }
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }

                override fun onStart() {
                    showLoading()
                }
            }
        )
    }

    /**
     * Mirrors updateLevel for the state. On failure, the server message is handed to
     * Utils.confirmStateChange instead of being shown as a toast.
     */
    private fun updateState(state: Int) {
        ApiManager.getInstance().updateTaskState(
            taskId,
            task.projectid,
            state,
            object : SingleDataCallback<Task?>() {
                override fun onSuccess(t: Task?) {
                    hideLoading()
                    showToast("操作成功")
                    if (t != null) {
                        task.state = state
                        Utils.setStateText2(
                            state,
                            binding.stateText
                        )
                        Utils.postTaskEvents(task)
                    }
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    // confirmStateChange receives the message, the requested state and the task.
                    // If its callback returns a non-null task, the same local update as on success
                    // is applied.
                    Utils.confirmStateChange(
                        context,
                        message,
                        state,
                        task,
                        object : ApiCallback {
                            override fun onResult(t: Task?) {
                                if (t != null) {
                                    task.state = state
                                    Utils.setStateText2(
                                        state,
                                        binding.stateText
                                    )
                                    Utils.postTaskEvents(task)
                                }
                            }
                        }
                    )
                }

                override fun onStart() {
                    showLoading()
                }
            }
        )
    }

    /**
     * Both non-zero oddemployid and non-zero oddmachineid lead to the BaoGuanRen source; otherwise
     * CloudContacts is used. oddemployid is checked first. title is passed as encodedText.
     */
    private fun getSelectUserList(title: String, allowNotSelectAnyOne: Boolean = true) {
        if (task.oddemployid != 0) {
            Utils.openSelectUsers(
                this,
                ApiType.BaoGuanRen,
                showHeader = false,
                encodedText = title,
                allowNotSelectAnyOne = allowNotSelectAnyOne,
                );
        } else if (task.oddmachineid != 0) {
            Utils.openSelectUsers(
                this,
                ApiType.BaoGuanRen,
                showHeader = false,
                encodedText = title,
                allowNotSelectAnyOne = allowNotSelectAnyOne,
            )
        } else {
            Utils.openSelectUsers(
                this,
                ApiType.CloudContacts,
                showHeader = false,
                encodedText = title,
                allowNotSelectAnyOne = allowNotSelectAnyOne,
            )
        }
    }

    /**
     * Hides the avatar row and reuses doPeopleCount as the prompt text, so the count label must be
     * made visible again here.
     */
    private fun clearZhiXingZhe() {
        binding.doPeopleAvatars.visibility = View.GONE
        binding.doPeopleCount.visibility = View.VISIBLE
        binding.doPeopleCount.text = "请选择执行者"
    }



    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateZhiXingZhe(assiList: List<TaskUser>) {
        val size = min(3, assiList.size)
        for (i in 0 until size) {
            val user = assiList[i]
            val inflate =
                LayoutInflater.from(context)
                    .inflate(R.layout.item_do_people, null)
            val nameText = inflate.findViewById<TextView>(R.id.name)
            val imageView = inflate.findViewById<ImageView>(R.id.avatar)
            Utils.loadAvatar(
                context,
                imageView,
                user.avatar
            )
            if (i == 0) {
                nameText.visibility = View.VISIBLE
                nameText.text = user.nickname
            } else {
                nameText.visibility = View.GONE
            }
            binding.doPeopleAvatars.addView(inflate)
        }
        if (assiList.size > 3) {
            binding.doPeopleCount.visibility = View.VISIBLE
            binding.doPeopleCount.text = "+" + (assiList.size - 3)
        } else {
            binding.doPeopleCount.visibility = View.INVISIBLE
        }
    }

    private fun hideKeyboard() {
        // editName is passed as the view that DateUtils.hideSoftInput uses.
        DateUtils.hideSoftInput(context, binding.editName)
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, including the return from the user picker.
        Utils.setStatusBarLightMode(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // 30: a contact was picked in the user selection screen
        if (event.type == 30) {
            // The cast assumes that type 30 always carries a SelectUser.
            val user = event.data as SelectUser
            // A null userId is replaced with an empty string before parsing.
            val id = Utils.parseIntOrDefault(user.userId ?: "")
            if (userType == 0) {
                taskManagerUserId = id
                // Picking the current manager again sends no request.
                if (id != task.respuserid) {
                    ApiManager.getInstance().updateTaskManager(
                        taskId,
                        task.projectid,
                        id,
                        object : SingleDataCallback<Task?>() {
                            override fun onSuccess(t: Task?) {
                                hideLoading()
                                showToast("操作成功")
                                if (t != null) {
                                    // The stored respuserid comes from the response's respuser and
                                    // falls back to 0 when it has none.
                                    task.respuser = t.respuser
                                    task.respuserid =
                                        t.respuser?.userid ?: 0
                                    // The header shows the picked user's avatar and name, while
                                    // the stored respuser comes from the server response.
                                    Utils.loadAvatar(
                                        context,
                                        binding.managerAvatar,
                                        user.avatar
                                    )
                                    binding.managerName.text = user.name
                                    Utils.postTaskEvents(t)
                                }
                            }

                            override fun onFailed(message: String?) {
                                hideLoading()
                                showToast(message)
                            }

                            override fun onStart() {
                                showLoading()
                            }
                        }
                    )
                }
            } else {
                // A positive id replaces the assignees with a one-element list containing just
                // that user.
                if (id > 0) {
                    val assiIdList: MutableList<Int> = ArrayList()
                    assiIdList.add(id)
                    ApiManager.getInstance().updateTaskUser(
                        taskId,
                        task.projectid,
                        assiIdList,
                        object : SingleDataCallback<Task?>() {
                            @SuppressLint("SetTextI18n", "InflateParams")
                            override fun onSuccess(t: Task?) {
                                hideLoading()
                                showToast("操作成功")
                                if (t != null) {
                                    task.assilist = t.assilist
                                    // A null assilist in the response leaves the avatar row
                                    // unchanged. An empty one switches the row to the prompt.
                                    val assiList = t.assilist
                                    if (assiList != null) {
                                        if (assiList.isEmpty()) {
                                            clearZhiXingZhe()
                                        } else {
                                            binding.doPeopleAvatars.removeAllViews()
                                            binding.doPeopleAvatars.visibility = View.VISIBLE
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

                            override fun onStart() {
                                showLoading()
                            }
                        }
                    )
                } else {
                    // An id that is not positive removes every current assignee, listing all their
                    // userids. When assilist is null, an empty list is sent.
                    val assiIdList: MutableList<Int> = ArrayList()
                    val assiList = task.assilist
                    if (assiList != null) {
                        for (u in assiList) {
                            assiIdList.add(u.userid)
                        }
                    }
                    ApiManager.getInstance().deleteTaskUser(
                        taskId,
                        task.projectid,
                        assiIdList,
                        object : SingleDataCallback<Task?>() {
                            override fun onSuccess(t: Task?) {
                                hideLoading()
                                showToast("操作成功")
                                // The prompt replaces the avatars even when the response is null,
                                // but only a non-null response is broadcast.
                                task.assilist = t?.assilist
                                clearZhiXingZhe()
                                if (t != null) {
                                    Utils.postTaskEvents(t)
                                }
                            }

                            override fun onFailed(message: String?) {
                                hideLoading()
                                showToast(message)
                            }

                            override fun onStart() {
                                showLoading()
                            }
                        }
                    )
                }
            }
        }
    }

}
