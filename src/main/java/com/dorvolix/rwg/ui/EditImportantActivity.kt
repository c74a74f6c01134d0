/*
 * Creates a new recurring task or edits an existing one, and sends it to the server through
 * ApiManager. In edit mode init calls loadDetail, which fills data asynchronously. In create mode
 * it builds a default Important locally. updateDetail then copies data into the form, and canEdit
 * gates every editing listener. Contact selection arrives later as a SystemEvent through EventBus,
 * and selectUserType decides whether it sets the responsible user or the executors. submit
 * validates the form, builds the request map from data, userId and ids, and posts SystemEvent(37)
 * before finishing.
 */
package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import b3.FilterAdapter
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.Filter
import com.dorvolix.rwg.data.Important
import com.dorvolix.rwg.data.SelectUser
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.helper.DatabaseHelper
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.util.Utils
import h3.currentDate
import h3.formatDate
import h3.hideKeyboard
import h3.parseDate
import k3.ActivityEditImportantBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Calendar

class EditImportantActivity : BaseActivity() {

    private lateinit var binding: ActivityEditImportantBinding
    /**
     * Read once from PreferencesHelper in init and sent as projectid in every submit.
     */
    private var projectId: Int = 0
    /**
     * Current user from the local database. If it is null, canEdit returns false for type 100
     * tasks and both role checks fail.
     */
    private var user: User? = null
    private var eid: Int = 0                            // 事件ID (=0 新增 >0 编辑)
    /**
     * Sent as respuserid. It is seeded from data.respuserid and overwritten by onEvent when
     * selectUserType is 0.
     */
    private var userId: Int = 0                         // 负责人ID
    /**
     * updateDetail seeds this from the responsible user's id, then replaces it with the assistant
     * list when one exists. A selector result replaces it wholesale.
     */
    private var ids: String = ""                        // 执行人ID列表，逗号分割
    /**
     * Assigned only in init (create mode) or in loadDetail's onSuccess. canEdit checks
     * isInitialized before reading it.
     */
    private lateinit var data: Important
    /**
     * Written just before the contact selector opens and read in onEvent when the result arrives,
     * so the two must stay in step.
     */
    private var selectUserType: Int = 0                 // 选择的是 0负责人 1执行人

    /**
     * Upper bounds on durationDays checked in submit. Custom rotation (type 2) has no upper bound.
     */
    private val weekMaxDuration = 7
    private val monthMaxDuration = 30
    /**
     * Filter ids match the rotationdaynum values 1..7 that updateWeekLoopText maps to the same
     * labels.
     */
    private val filterWeek: List<Filter> = listOf(
        Filter("每周一", 1), Filter("每周二", 2), Filter("每周三", 3), Filter("每周四", 4), Filter("每周五", 5),
        Filter("每周六", 6), Filter("每周日", 7)
    )
    /**
     * Stops at 28, so a chosen day of the month exists in every month.
     */
    private val filterMonth: List<Filter> = listOf(
        Filter("每月1号", 1), Filter("每月2号", 2), Filter("每月3号", 3), Filter("每月4号", 4), Filter("每月5号", 5),
        Filter("每月6号", 6), Filter("每月7号", 7), Filter("每月8号", 8), Filter("每月9号", 9), Filter("每月10号", 10),
        Filter("每月11号", 11), Filter("每月12号", 12), Filter("每月13号", 13), Filter("每月14号", 14), Filter("每月15号", 15),
        Filter("每月16号", 16), Filter("每月17号", 17), Filter("每月18号", 18), Filter("每月19号", 19), Filter("每月20号", 20),
        Filter("每月21号", 21), Filter("每月22号", 22), Filter("每月23号", 23), Filter("每月24号", 24), Filter("每月25号", 25),
        Filter("每月26号", 26), Filter("每月27号", 27), Filter("每月28号", 28)
    )
    /**
     * Backing list shared with filterAdapter. filterButton clears and refills it in place and then
     * notifies the adapter.
     */
    private val filters = ArrayList<Filter>()                               // 筛选器
    private lateinit var filterAdapter: FilterAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditImportantBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered before init so that a selector result posted while this activity is alive
        // reaches onEvent. It is unregistered in onDestroy.
        EventBus.getDefault().register(this)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 初始化页面
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun init() {
        // 0 when the extra is missing, which selects create mode below.
        eid = intent.getIntExtra("eid", 0)
        projectId = PreferencesHelper.getInstance().projectId
        user = DatabaseHelper.getInstance().findUser()

        // A picked filter writes its id straight into data.rotationdaynum. The overlay is only
        // reachable through filterButton, which checks canEdit first.
        filterAdapter = FilterAdapter(this, filters)
        filterAdapter.setOnItemClickedListener { filter ->
            binding.filterLayout.visibility = View.GONE
            binding.loopText.text = filter.name
            data.rotationdaynum = filter.id
        }
        binding.filterRecycler.adapter = filterAdapter
        binding.filterRecycler.layoutManager = LinearLayoutManager(this)

        // Tapping the dimmed overlay outside the list closes it without changing the selection.
        binding.filterLayout.setOnClickListener { view -> view.visibility = View.GONE }

        // 选择负责人
        binding.selectResponsible.setOnClickListener {
            if (canEdit()) {
                hideKeyboard()
                selectUserType = 0
                // Opens the shared contact selector. The choice comes back through onEvent with
                // event type 30.
                Utils.openContactSelector(this, ApiType.CloudContacts, title = "选择责任人", radio = false)
            }
        }

        // 执行人
        binding.selectExecutor.setOnClickListener {
            if (canEdit()) {
                hideKeyboard()
                selectUserType = 1
                Utils.openContactSelector(this, ApiType.CloudContacts, ids, title = "选择执行人")
            }
        }

        // 周循环
        binding.weekLoop.setOnClickListener {
            if (canEdit()) {
                // Resetting the day to 1 keeps a previous monthly day such as 28 from surviving
                // under weekly rotation, whose labels only cover 1..7.
                data.rotationtype = 0
                data.rotationdaynum = 1
                updateLoopButton()
                updateWeekLoopText()
            }
        }
        // 月循环
        binding.monthLoop.setOnClickListener {
            if (canEdit()) {
                data.rotationtype = 1
                data.rotationdaynum = 1
                updateLoopButton()
                updateMonthLoopText()
            }
        }
        // 自定义循环
        binding.customLoop.setOnClickListener {
            if (canEdit()) {
                data.rotationtype = 2
                // Custom rotation stores 0 as the day, and updateLoopButton hides the day picker
                // for it.
                data.rotationdaynum = 0
                updateLoopButton()
            }
        }

        // 重复筛选
        binding.filterButton.setOnClickListener {
            if (canEdit()) {
                filters.clear()
                // filterButton is hidden for type 2, so only types 0 and 1 reach here. Type 1 gets
                // the month list.
                filters.addAll(if (data.rotationtype == 0) filterWeek else filterMonth)
                filterAdapter.notifyDataSetChanged()
                binding.filterLayout.visibility = View.VISIBLE
            }
        }

        // 结束周期
        binding.endDateRow.setOnClickListener {
            if (canEdit()) {
                showSelectDate()
            }
        }

        // 保存
        binding.saveButton.setOnClickListener {
            // "保存" is not "结束", so a save passes every check a normal submit does and keeps state
            // 1 in edit mode.
            submit("保存")
        }

        // 提交
        binding.submitButton.setOnClickListener {
            // The button label doubles as the action. updateDetail relabels it "结束" for active
            // events, and that label changes validation and state in submit.
            submit(binding.submitButton.text.toString())
        }

        // In edit mode, data is assigned only when loadDetail succeeds. Until then, canEdit
        // returns false.
        if (eid > 0) {
            // data stays unassigned until the detail request succeeds.
            loadDetail()                    // 编辑
        } else {
            // Type 100 makes canEdit compare userid with the current user, so the creator can edit
            // the new task.
            data = Important().apply {      // 新增
                type = 100                  // 本端创建
                rotationtype = 0            // 默认按周
                rotationdaynum = 1          // 默认周一
                userid = user?.userid ?: 0  // 创建人
                respuserid = user?.userid ?: 0
                avatar = user?.avatar
                respavatar = user?.avatar
                nickname = user?.nickname
                respnickname = user?.nickname
            }
            // The responsible user defaults to the creator.
            userId = data.respuserid
            updateDetail()
        }
    }

    /**
     * 加载详情
     */
    private fun loadDetail() {
        // Calls updateDetail only on a non-null result. A null body leaves data unassigned, so the
        // page stays read-only.
        ApiManager.getInstance().getImportantDetail(eid, object : SingleDataCallback<Important>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: Important?) {
                hideLoading()
                if (t != null) {
                    data = t
                    userId = data.respuserid
                    updateDetail()
                }
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
                // With no data to edit, the activity closes after showing the error.
                finish()
            }
        })
    }

    /**
     * 选择结束日期
     */
    private fun showSelectDate() {
        // Opens the picker on the date already in the field, or on today when the field is empty.
        val date = binding.endDate.text.toString()
        val calendar = Calendar.getInstance()
        if (date.isNotEmpty()) {
            calendar.time = date.parseDate("yyyy.MM.dd")
        }
        val startY = calendar[Calendar.YEAR]
        val startM = calendar[Calendar.MONTH]
        val startD = calendar[Calendar.DAY_OF_MONTH]
        // DatePickerDialog months are zero-based. formatDateText adds 1 before display.
        DatePickerDialog(this, { _, y, m, d ->
            binding.endDate.text = formatDateText(y, m, d)
        }, startY, startM, startD).show()
    }

    /**
     * 提交任务
     */
    private fun submit(type: String) {
        // Checks run in order, and the first failure shows a toast and aborts before any request
        // is sent.
        val name = binding.name.text.toString().trim()
        if (name.isEmpty()) {
            showToast("请输入任务名称")
            return
        }
        // Ending an event skips the executor and end-date checks, so a task can be ended with no
        // executors or with a past end date.
        if (type != "结束" && ids.isEmpty()) {
            showToast("请至少选择一位执行人")
            return
        }
        val endDate = binding.endDate.text.toString()
        if (endDate.isEmpty()) {
            showToast("请选择结束时间")
            return
        }
        val duration = binding.durationDays.text.toString().trim()
        if (duration.isEmpty()) {
            showToast("请输入持续时间")
            return
        }
        // Any result of zero or below is rejected. For example, "0" or "-3" triggers the toast
        // below.
        val days = Utils.parseIntOrDefault(duration)
        if (days <= 0) {
            showToast("请输入正确的持续时间")
            return
        }
        // Example: weekly rotation with 8 days is rejected (limit 7). Monthly rotation allows up
        // to 30 days.
        if (data.rotationtype == 0 && days > weekMaxDuration) {
            showToast("周循环最长持续${weekMaxDuration}天")
            return
        } else if (data.rotationtype == 1 && days > monthMaxDuration) {
            showToast("月循环最长持续${monthMaxDuration}天")
            return
        }
        val today = "yyyy.MM.dd".currentDate()
        // Removing the dots turns yyyy.MM.dd into an eight-digit yyyyMMdd number, so integer order
        // matches calendar order. An end date equal to today is also rejected.
        if (type != "结束" && today.replace(".", "").toInt() >= endDate.replace(".", "").toInt()) {
            showToast("结束时间不能晚于今天")
            return
        }

        hideKeyboard()
        val map = HashMap<String, Any>()
        map["projectid"] = projectId                    // 项目id
        map["name"] = name                              // 任务名称
        map["rotationtype"] = data.rotationtype         // 循环类型 0周循环 1月循环 2自定义循环
        map["rotationdaynum"] = data.rotationdaynum     // 周循环时的星期几，月循环时表示为几号，自定义循环时为0
        map["respuserid"] = userId                      // 负责人id
        // The form shows dots, but the request carries dashes.
        map["rotationenddate"] = endDate.replace(".", "-")
        map["desc"] = binding.desc.text.toString().trim()
        map["assistanuserids"] = ids                    // 执行人id，多个用逗号分割
        map["durationdays"] = days
        // eid > 0 modifies the existing event by noticeremindid. Otherwise a new one is added.
        if (eid > 0) {
            map["noticeremindid"] = eid
            // "结束" sends state 0. Any other label keeps the event active with state 1.
            map["state"] = if (type != "结束") 1 else 0
            ApiManager.getInstance().modifyImportantEvent(map, object : SingleDataCallback<String>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(t: String?) {
                    hideLoading()
                    showToast("${type}成功")
                    // Posts the change event before finishing so that other subscribers can
                    // refresh.
                    EventBus.getDefault().post(SystemEvent(37))
                    finish()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
        } else {
            // A new event is always created active, whatever the button label.
            map["state"] = 1
            ApiManager.getInstance().addImportantEvent(map, object : SingleDataCallback<String>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(t: String?) {
                    hideLoading()
                    showToast("开启成功")
                    EventBus.getDefault().post(SystemEvent(37))
                    finish()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
        }
    }

    /**
     * 更新详情
     */
    private fun updateDetail() {
        // Called once data is available. Both text fields are enabled only when canEdit holds.
        binding.creatorName.text = data.nickname
        Utils.loadAvatar(this, binding.creatorAvatar, data.avatar)

        binding.name.isEnabled = canEdit()
        binding.desc.isEnabled = canEdit()
        binding.toolbar.title = if (eid > 0) "编辑任务" else "创建任务"
        binding.name.text = data.name
        binding.desc.text = data.desc
        // ids defaults to the responsible user's id, and the executor names to the responsible
        // user's name, until an assistant list overrides them.
        if (data.respuserid > 0) {
            ids = data.respuserid.toString()
            binding.respNickname.text = data.respnickname
            binding.assistantNames.text = data.respnickname
            Utils.loadAvatar(this, binding.avatar, data.respavatar)
        } else {
            ids = ""
            binding.respNickname.text = ""
            binding.assistantNames.text = ""
            binding.avatar.setImageResource(0)
        }
        // Joins ids with commas and names with "、". Example: assistants with userids 3 and 5 give
        // ids "3,5". An empty list gives an empty ids string.
        data.assistanuserlist?.let { list ->
            val sp = StringBuilder()
            val names = StringBuilder()
            for ((i, user) in list.withIndex()) {
                sp.append(user.userid)
                if (i != list.size - 1) sp.append(",")
                names.append(user.nickname)
                if (i != list.size - 1) names.append("、")
            }
            ids = sp.toString()
            binding.assistantNames.text = names.toString()
        }

        updateLoopButton()
        // Type 2 also reaches updateMonthLoopText, but updateLoopButton has already hidden
        // loopLayout for it.
        if (data.rotationtype == 0) {
            updateWeekLoopText()
        } else {
            updateMonthLoopText()
        }
        binding.durationDays.text = data.durationdays.toString()
        binding.endDate.text = data.rotationenddate.formatDate("yyyy.MM.dd")

        // Buttons appear only for users who may edit. A new task or one with state 0 shows only
        // the green submit button. An active event shows save and a yellow "结束" button.
        if (canEdit()) {
            if (eid == 0 || data.state == 0) {
                binding.submitButton.visibility = View.VISIBLE
                binding.submitButton.setBackgroundResource(R.drawable.bg_green_12)
            } else {
                binding.saveButton.visibility = View.VISIBLE
                binding.submitButton.visibility = View.VISIBLE
                binding.submitButton.text = "结束"
                binding.submitButton.setBackgroundResource(R.drawable.bg_yellow_12)
            }
        }
    }

    /**
     * 是否可编辑
     */
    private fun canEdit(): Boolean {
        // Edit mode before loadDetail succeeds lands here and returns false.
        if (!::data.isInitialized) return false
        if (data.type == 100) {
            // 本端创建的任务，仅创建人可以编辑
            user?.let {
                if (data.userid == it.userid) {
                    return true
                }
            }
        } else {
            // 其他任务，角色为70或100的用户可以编辑
            if (user?.role == 70) {
                return true
            } else if (user?.role == 100) {
                return true
            }
        }
        return false
    }

    /**
     * 更新循环按钮样式
     */
    private fun updateLoopButton() {
        // Highlights the selected segment in white on blue and greys the others. Only type 2 hides
        // the day filter and the loop row.
        when (data.rotationtype) {
            0 -> {                  // 周循环
                binding.weekLoop.setTextColor(Color.parseColor("#FFFFFF"))
                binding.monthLoop.setTextColor(Color.parseColor("#8F92A1"))
                binding.customLoop.setTextColor(Color.parseColor("#8F92A1"))
                binding.weekLoop.setBackgroundResource(R.drawable.bg_left_blue_4)
                binding.monthLoop.setBackgroundResource(R.drawable.bg_border_blue_top_bottom)
                binding.customLoop.setBackgroundResource(R.drawable.bg_right_border_blue_4)
                binding.filterButton.visibility = View.VISIBLE
                binding.loopLayout.visibility = View.VISIBLE
            }
            1 -> {                  // 月循环
                binding.weekLoop.setTextColor(Color.parseColor("#8F92A1"))
                binding.monthLoop.setTextColor(Color.parseColor("#FFFFFF"))
                binding.customLoop.setTextColor(Color.parseColor("#8F92A1"))
                binding.weekLoop.setBackgroundResource(R.drawable.bg_left_border_blue_4)
                binding.monthLoop.setBackgroundResource(R.drawable.bg_blue)
                binding.customLoop.setBackgroundResource(R.drawable.bg_right_border_blue_4)
                binding.filterButton.visibility = View.VISIBLE
                binding.loopLayout.visibility = View.VISIBLE
            }
            2 -> {                  // 自定义
                binding.weekLoop.setTextColor(Color.parseColor("#8F92A1"))
                binding.monthLoop.setTextColor(Color.parseColor("#8F92A1"))
                binding.customLoop.setTextColor(Color.parseColor("#FFFFFF"))
                binding.weekLoop.setBackgroundResource(R.drawable.bg_left_border_blue_4)
                binding.monthLoop.setBackgroundResource(R.drawable.bg_border_blue_top_bottom)
                binding.customLoop.setBackgroundResource(R.drawable.bg_right_blue_4)
                binding.filterButton.visibility = View.GONE
                binding.loopLayout.visibility = View.GONE
            }
        }
    }

    /**
     * 隐藏键盘
     */
    private fun hideKeyboard() {
        // Uses the name field's window token. Both selector listeners call it before opening the
        // contact picker.
        hideKeyboard(binding.name)
    }

    /**
     * 更新周循环文字
     */
    private fun updateWeekLoopText() {
        // Values outside 1..7 match no branch and leave the previous text in place.
        when (data.rotationdaynum) {
            1 -> binding.loopText.text = "每周一"
            2 -> binding.loopText.text = "每周二"
            3 -> binding.loopText.text = "每周三"
            4 -> binding.loopText.text = "每周四"
            5 -> binding.loopText.text = "每周五"
            6 -> binding.loopText.text = "每周六"
            7 -> binding.loopText.text = "每周日"
        }
    }

    /**
     * 更新月循环文字
     */
    @SuppressLint("SetTextI18n")
    private fun updateMonthLoopText() {
        // Example: rotationdaynum 15 shows "每月15号", the same label as the matching filterMonth
        // entry.
        binding.loopText.text = "每月${data.rotationdaynum}号"
    }

    /**
     * 格式化日期文字
     */
    private fun formatDateText(year: Int, month: Int, day: Int): String {
        // month arrives zero-based from DatePickerDialog, so month 0 is written as 01.
        return "$year.${Utils.padTwoDigits(month + 1)}.${Utils.padTwoDigits(day)}"
    }

    /**
     * Receives every SystemEvent. Only type 30, the contact selector result, is handled here.
     */
    @Subscribe
    fun onEvent(event: SystemEvent) {
        if (event.type == 30) {
            // A type-30 event is assumed to carry a SelectUser, and the cast throws otherwise.
            val user = event.data as SelectUser
            if (selectUserType == 0) {
                // 负责人
                userId = user.userId?.toInt() ?: 0
                binding.respNickname.text = user.name
                Utils.loadAvatar(this, binding.avatar, user.avatar)
            } else {
                // 执行人
                ids = user.userId ?: ""
                binding.assistantNames.text = user.name
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so the status bar style holds after returning from the contact
        // selector.
        Utils.setStatusBarLightMode(this)
    }
}
