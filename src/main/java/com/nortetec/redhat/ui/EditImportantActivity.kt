/*
 * Screen that creates a new recurring task or edits an existing one, selected by the intent's
 * "eid" extra. The working copy lives in `data` and is mirrored into the bound views. init wires
 * every listener, then either fetches the server record (eid > 0) or builds a fresh Important from
 * the current user and restores any locally kept draft. Edits come back two ways: view listeners
 * change `data` and call the update helpers, and the SystemEvent subscriber receives user-picker
 * results. selectUserType, set just before a picker opens, decides which field a result fills.
 * submit validates the form and sends it to the add or modify endpoint, while the back-press logic
 * chooses between closing, keeping a draft in the database, or discarding it.
 */
package com.nortetec.redhat.ui

import app.adapter.FilterAdapter
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.AppUtils
import app.binding.EditImportantBinding
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.DBRiChangTask
import com.nortetec.redhat.data.DBUser
import com.nortetec.redhat.data.Filter
import com.nortetec.redhat.data.Important
import com.nortetec.redhat.data.SelectUser
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.BackPressDialogHelper
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.util.Calendar

class EditImportantActivity : BaseActivity() {
    /**
     * Id of the record being edited, read from the intent. 0 means a new item and sends init,
     * saveToDBIfNeed, submit and updateDetail down their create paths.
     */
    private var eid = 0
    /**
     * Current user from the local database. When it is null, ids fall back to 0 and names and
     * avatars to null throughout the class.
     */
    private var user: User? = null
    /**
     * Working copy of the record, assigned in init for new items or in loadDetail's success
     * callback. Every listener that reads it relies on one of those having run first.
     */
    private lateinit var data: Important
    private lateinit var binding: EditImportantBinding
    /**
     * Created only for new items, which is why showOrRestore and release are reached through safe
     * calls.
     */
    private var helper: BackPressDialogHelper? = null
    /**
     * Responsible person's id, sent as respuserid. It is kept apart from data.respuserid and is
     * updated by the picker (selectUserType 0) and by a restored draft.
     */
    private var userId = 0
    private var projectId = 0
    /**
     * 0 when the picker was opened for the responsible person, 1 when it was opened for executors.
     * onEvent reads it to route the result.
     */
    private var selectUserType = 0
    private var userAvatar: String? = ""
    /**
     * Comma-separated executor ids, e.g. "12,34", sent as assistanuserids. submit requires it to
     * be non-empty unless the item is being ended.
     */
    private var ids = ""
    /**
     * Upper bounds in days on the duration field, checked in submit: 7 for weekly loops and 30 for
     * monthly loops.
     */
    private val weekMaxDuration = 7
    private val monthMaxDuration = 30

    private lateinit var filterAdapter: FilterAdapter
    /**
     * Backing list shared with filterAdapter. It is cleared and refilled from filterWeek or
     * filterMonth each time the overlay opens, so the adapter is notified after every change.
     */
    private val filters: MutableList<Filter> = mutableListOf()
    /**
     * Weekday choices. The id (1-7) becomes data.rotationdaynum when picked and matches the cases
     * in updateWeekLoopText.
     */
    private val filterWeek = listOf(
        Filter("每周一", 1),
        Filter("每周二", 2),
        Filter("每周三", 3),
        Filter("每周四", 4),
        Filter("每周五", 5),
        Filter("每周六", 6),
        Filter("每周日", 7),

    )
    /**
     * Day-of-month choices whose ids are the day numbers. They stop at 28, so every offered day
     * exists in every month.
     */
    private val filterMonth = listOf(
        Filter("每月1号", 1),
        Filter("每月2号", 2),
        Filter("每月3号", 3),
        Filter("每月4号", 4),
        Filter("每月5号", 5),
        Filter("每月6号", 6),
        Filter("每月7号", 7),
        Filter("每月8号", 8),
        Filter("每月9号", 9),
        Filter("每月10号", 10),
        Filter("每月11号", 11),
        Filter("每月12号", 12),
        Filter("每月13号", 13),
        Filter("每月14号", 14),
        Filter("每月15号", 15),
        Filter("每月16号", 16),
        Filter("每月17号", 17),
        Filter("每月18号", 18),
        Filter("每月19号", 19),
        Filter("每月20号", 20),
        Filter("每月21号", 21),
        Filter("每月22号", 22),
        Filter("每月23号", 23),
        Filter("每月24号", 24),
        Filter("每月25号", 25),
        Filter("每月26号", 26),
        Filter("每月27号", 27),
        Filter("每月28号", 28),
    )
    /**
     * Decides whether the current user may change the form. For type 100, which init assigns to
     * new items, only the item's own user may edit. For any other type, users with role 70 or 100
     * may edit. A null user never can. It is checked on each click and by updateDetail to enable
     * the fields and buttons.
     */
    private fun canEdit(): Boolean {
        val u = user
        if (data.type == 100) {
            //自己的
            if (u != null && data.userid == u.userid) {
                return true
            }
        } else {
            //其它人的
            if (u != null && u.role == 70) {
                return true
            }
            if (u != null && u.role == 100) {
                return true
            }
        }
        return false
    }

    /**
     * Removes the locally kept draft stored under this user id and project id. A null user maps to
     * id 0, the same fallback onKeep uses when saving.
     */
    private fun deleteCache() {
        val helper = DatabaseHelper.getInstance()
        val userId = if (user == null) 0 else user!!.userid
        helper.deleteRiChangTask(userId, projectId)
    }

    /**
     * Builds the "yyyy.MM.dd" text shown in dateText. The picker's month is zero-based and is
     * shifted by one, so month 0 with day 5 ends in ".01.05".
     */
    private fun formatDateText(year: Int, month: Int, day: Int): String {
        return year.toString() + "." + Utils.padTwoDigits(
            month + 1
        ) + "." + Utils.padTwoDigits(
            day
        )
    }

    private fun hideKeyboard() {
        AppUtils.hideKeyboard(this, binding.editName)
    }

    /**
     * Reads the intent id, project and user, wires all listeners, then fills the form. In the
     * new-item branch, data is built before updateDetail runs. The draft restore comes afterwards
     * so cached values overwrite the defaults just rendered.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun init() {
        eid = intent.getIntExtra("eid", 0)
        projectId = PreferencesHelper.getInstance().projectId
        user = DatabaseHelper.getInstance().user
        filterAdapter = FilterAdapter(this, filters)
        // Picking an option hides the overlay, shows its label and stores its id as the loop day.
        filterAdapter.setOnItemClickedListener {
            binding.filterList.visibility = View.GONE
            binding.loopText.text = it.name
            data.rotationdaynum = it.id
        }
        binding.filterListView.adapter = filterAdapter
        binding.filterListView.layoutManager = LinearLayoutManager(this)
        // Toolbar back runs the same draft check that the helper's onBackPressed uses.
        binding.titleBar.setOnBackClickedListener {
            hideKeyboard()
            saveToDBIfNeed()
        }
        // Tapping the overlay container itself closes the option list.
        binding.filterList.setOnClickListener {
            it.visibility = View.GONE
        }
        binding.userView.setOnClickListener {
            if (canEdit()) {
                hideKeyboard()
                // The picker result arrives later through onEvent, so the target is recorded
                // before the dialog opens.
                selectUserType = 0

                Utils.showSelectUserDialog(
                    this, ApiType.SelectUserForTaskDog,
                    title = "选择责任人",
                    multiSelect = false
                )
            }
        }
        binding.zhixingzheView.setOnClickListener {
            if (canEdit()) {
                hideKeyboard()
                // The current ids are passed along so the dialog receives the existing executor
                // selection.
                selectUserType = 1

                Utils.showSelectUserDialog(
                    this, ApiType.SelectUserForTaskDog,
                    ids, title = "选择执行人"
                )

            }
        }
        binding.weekLoop.setOnClickListener {
            if (canEdit()) {
                // Switching to weekly resets the day to 1, so a monthly day such as 28 is not
                // carried over into the weekday list.
                data.rotationtype = 0
                data.rotationdaynum = 1
                updateLoopButton()
                updateWeekLoopText()
            }
        }
        binding.monthLoop.setOnClickListener {
            if (canEdit()) {
                data.rotationtype = 1
                data.rotationdaynum = 1
                updateLoopButton()
                updateMonthLoopText()
            }
        }
        // Daily loops use day 0. updateLoopButton hides the day and duration rows, and submit then
        // sends durationdays 0.
        binding.dayLoop.setOnClickListener {
            if (canEdit()) {
                data.rotationtype = 2
                data.rotationdaynum = 0
                updateLoopButton()
            }
        }
        // The options are rebuilt from the current loop type: type 0 gets weekdays, and every
        // other type gets month days.
        binding.loopTextView.setOnClickListener {
            if (canEdit()) {
                filters.clear()
                if (data.rotationtype == 0) {
                    filters.addAll(filterWeek)
                } else {
                    filters.addAll(filterMonth)
                }
                filterAdapter.notifyDataSetChanged()
                binding.filterList.visibility = View.VISIBLE
            }
        }
        binding.dateView.setOnClickListener {
            if (canEdit()) {
                showSelectDate()
            }
        }
        // Save passes a fixed label. Start passes its current text, which updateDetail sets to
        // "结束" for a running item, so submit takes the ending path.
        binding.save.setOnClickListener {
            submit("保存")
        }
        binding.start.setOnClickListener {
            submit(binding.start.text.toString())
        }
        // Existing items are fetched and rendered asynchronously. New items default to the current
        // user as both creator and responsible person.
        if (eid > 0) {
            loadDetail()
        } else {
            data = Important()
            data.type = 100
            data.rotationtype = 0
            data.rotationdaynum = 1
            data.userid = if (user == null) 0 else user!!.userid
            data.respuserid = if (user == null) 0 else user!!.userid
            data.avatar = if (user == null) null else user!!.avatar
            data.respavatar = if (user == null) null else user!!.avatar
            data.nickname = if (user == null) null else user!!.nickname
            data.respnickname = if (user == null) null else user!!.nickname
            userId = data.respuserid
            updateDetail()

            // This dialog is set up only for new items. onKeep stores the form as a draft and
            // closes, and onDiscard deletes the draft and closes.
            helper = BackPressDialogHelper(
                this,
                object : BackPressDialogHelper.DialogActionListener {
                    /**
                     * 保存草稿并关闭
                     */
                    override fun onKeep() {
                        val userid = if (user == null) 0 else user!!.userid
                        val task = DBRiChangTask()
                        task.userId = userid
                        task.projectId = projectId
                        task.desc = binding.editDesc.text.toString().trim()
                        task.title = binding.editName.text.toString().trim()
                        task.loopType = data.rotationtype
                        task.loopStart = data.rotationdaynum
                        // Text that cannot be parsed falls back to the default of
                        // Utils.parseIntOrDefault.
                        task.loopDuration =
                            Utils.parseIntOrDefault(binding.editDays.text.toString().trim())
                        task.loopEndDate = binding.dateText.text.toString()
                        task.zeRenRenId = userId
                        task.zeRenRenName = binding.name.text.toString()
                        task.zeRenRenAvatar = userAvatar
                        // Executors are stored by pairing the comma-split ids with the names split
                        // on the full-width comma, position by position. Both texts must keep the
                        // same order and count.
                        val ids1 = ids.split(",")
                        val names = binding.zhixingzheName.text.split("，")
                        for (id in ids1.indices) {
                            val name = names[id]
                            val u = DBUser()
                            u.name = name
                            u.userId = Utils.parseIntOrDefault(ids1[id])
                            task.zhiXingZhe.add(u)
                        }
                        // The key is derived from user and project, so a given user and project
                        // always map to the same draft record.
                        task.dbId = DBRiChangTask.makePrimaryKey(userid, projectId)
                        DatabaseHelper.getInstance().saveRiChangTask(task)
                        finish()
                    }

                    override fun onDiscard() {
                        deleteCache()
                        finish()
                    }

                    override fun onBackPressed() {
                        saveToDBIfNeed()
                    }
                })
            // Restores a kept draft for this user and project on top of the defaults just shown.
            val helper = DatabaseHelper.getInstance()
            val userId = if (user == null) 0 else user!!.userid
            val task = helper.getRiChangTask(userId, projectId)
            if (task != null) {
                binding.editName.setText(task.title)
                this.userId = task.zeRenRenId
                userAvatar = task.zeRenRenAvatar
                binding.name.text = task.zeRenRenName
                Utils.loadAvatar(this, binding.avatar, userAvatar)
                // Rebuilds ids and the executor text with the same separators onKeep splits on.
                // Each builder ends with one trailing separator, which is removed after the loop.
                if (!task.zhiXingZhe.isEmpty()) {
                    val builder = StringBuilder()
                    val nameBuilder = StringBuilder()
                    for (u in task.zhiXingZhe) {
                        builder.append(u.userId).append(",")
                        nameBuilder.append(u.name).append("，")
                    }
                    builder.deleteCharAt(builder.length - 1)
                    nameBuilder.deleteCharAt(nameBuilder.length - 1)
                    ids = builder.toString()
                    binding.zhixingzheName.text = nameBuilder
                }
                data.rotationtype = task.loopType
                data.rotationdaynum = task.loopStart
                updateLoopButton()
                // Daily loops (2) leave the loop text as is, since updateLoopButton has hidden its
                // row.
                when (task.loopType) {
                    0 -> {
                        updateWeekLoopText()
                    }

                    1 -> {
                        updateMonthLoopText()
                    }
                }
                binding.editDays.setText(task.loopDuration.toString())
                binding.dateText.text = task.loopEndDate
                binding.editDesc.setText(task.desc)
            }
        }
    }

    /**
     * Fetches the record for eid and renders it. A null body or a failure closes the screen, so
     * the form is not left showing without data.
     */
    private fun loadDetail() {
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
     * For new items, the screen closes directly only when the form still matches its defaults:
     * empty name, description and date, weekly loop on day 1, and zero duration. Otherwise the
     * helper's keep/discard dialog takes over. Existing items always close without a draft.
     */
    private fun saveToDBIfNeed() {
        if (eid == 0) {
            val desc = binding.editDesc.text.toString().trim()
            val name = binding.editName.text.toString().trim()
            val dateTime = binding.dateText.text.toString()
            if (
                TextUtils.isEmpty(desc) &&
                TextUtils.isEmpty(dateTime) &&
                TextUtils.isEmpty(name) &&
                data.rotationtype == 0 &&
                data.rotationdaynum == 1 &&
                data.durationdays == 0
            ) {
                finish()
            } else {
                helper?.showOrRestore()
            }
        } else {
            finish()
        }
    }

    /**
     * Opens the date picker at the date already shown, parsed with the same "yyyy.MM.dd" pattern
     * formatDateText writes. When nothing is shown yet, it opens at today.
     */
    private fun showSelectDate() {
        val date = binding.dateText.text.toString()
        val calendar = Calendar.getInstance()
        if (!TextUtils.isEmpty(date)) {
            calendar.time = AppUtils.parseDate(date, "yyyy.MM.dd")
        }
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        val dialog = DatePickerDialog(this, { _, year1, month1, dayOfMonth ->
            binding.dateText.text = formatDateText(year1, month1, dayOfMonth)
        }, year, month, day)
        dialog.show()
    }

    /**
     * hint is the label of the pressed button. Checks run in order (name, executors, end date,
     * duration, end after today) and stop at the first failure with a toast. The "结束" label skips
     * both the executor check and the end-after-today check.
     */
    private fun submit(hint: String) {
        val name = binding.editName.text.toString().trim()
        if (name.isEmpty()) {
            showToast("请输入任务名称")
            return
        }
        if ("结束" != hint) {
            if (ids.isEmpty()) {
                showToast("请至少选择一位执行人")
                return
            }
        }
        val endDate = binding.dateText.text.toString()
        if (endDate.isEmpty()) {
            showToast("请选择结束时间")
            return
        }
        // Stays 0 for daily loops, whose duration row is hidden.
        var days = 0
        if (data.rotationtype != 2) {
            val durationDays = binding.editDays.text.toString().trim()
            if (durationDays.isEmpty()) {
                showToast("请输入持续时间")
                return
            }
            // From here the duration must be at least 1, and at most 7 for weekly or 30 for
            // monthly loops.
            days = Utils.parseIntOrDefault(durationDays)
            if (days <= 0) {
                showToast("请输入正确的持续时间")
                return
            }
            if (data.rotationtype == 0) {
                if (days > weekMaxDuration) {
                    showToast("周循环最长持续" + weekMaxDuration + "天")
                    return
                }
            } else if (data.rotationtype == 1) {
                if (days > monthMaxDuration) {
                    showToast("月循环最长持续" + monthMaxDuration + "天")
                    return
                }
            }
        }
        val currentDate = AppUtils.formatServerTime("yyyy.MM.dd")
        if ("结束" != hint) {
            // Both dates become eight-digit yyyyMMdd numbers once the dots are removed, and
            // numeric order then matches calendar order. An end date equal to today is refused as
            // well.
            val current = currentDate.replace(".", "").toInt()
            val endDateTemp = endDate.replace(".", "").toInt()
            if (current >= endDateTemp) {
                showToast("结束时间不能晚于今天")
                return
            }
        }
        hideKeyboard()
        // The end date is sent with dashes instead of the dots used on screen.
        val params: HashMap<String, Any> = HashMap()
        params["projectid"] = projectId
        params["name"] = name
        params["rotationtype"] = data.rotationtype
        params["rotationdaynum"] = data.rotationdaynum
        params["respuserid"] = userId
        params["rotationenddate"] = endDate.replace(".", "-")
        params["desc"] = binding.editDesc.text.toString().trim()
        params["assistanuserids"] = ids
        params["durationdays"] = days
        // Editing sends the record id, with state 0 when ending and 1 otherwise. Creating always
        // sends state 1.
        if (eid > 0) {
            params["noticeremindid"] = eid
            params["state"] = if ("结束" == hint) 0 else 1
            ApiManager.getInstance().modifyImportantEvent(params, object : SingleDataCallback<String>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(t: String?) {
                    hideLoading()
                    showToast(hint + "成功")
                    // Posts SystemEvent 37 to subscribers, then closes.
                    EventBus.getDefault().post(SystemEvent(37))
                    finish()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
        } else {
            params["state"] = 1
            ApiManager.getInstance().addImportantEvent(params, object : SingleDataCallback<String>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(t: String?) {
                    hideLoading()
                    showToast("开启成功")
                    EventBus.getDefault().post(SystemEvent(37))
                    // The draft is deleted only after a successful create. A failure keeps the
                    // screen open with the form intact.
                    deleteCache()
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
     * Copies data into the views and applies edit permissions. The responsible person first seeds
     * ids and the executor text. A non-null assistant list then replaces both, joined with "," for
     * ids and the full-width comma for names, with no trailing separator.
     */
    private fun updateDetail() {
        binding.creatorName.text = data.nickname
        Utils.loadAvatar(this, binding.creatorAvatar, data.avatar)
        binding.editName.isEnabled = canEdit()
        binding.editDesc.isEnabled = canEdit()
        binding.titleBar.setTitle(if (eid > 0) "编辑任务" else "创建任务")
        binding.editName.setText(data.name)
        binding.editDesc.setText(data.desc)
        if (data.respuserid > 0) {
            ids = data.respuserid.toString()
            binding.name.text = data.respnickname
            binding.zhixingzheName.text = data.respnickname
            Utils.loadAvatar(this, binding.avatar, data.respavatar)
        } else {
            ids = ""
            binding.name.text = ""
            binding.zhixingzheName.text = ""
            binding.avatar.setImageResource(0)
        }
        val assistanuserlist = data.assistanuserlist
        if (assistanuserlist != null) {
            val builder = StringBuilder()
            val nameBuilder = StringBuilder()
            for (i in assistanuserlist.indices) {
                val user = assistanuserlist[i]
                builder.append(user.userid)
                if (i != assistanuserlist.size - 1) {
                    builder.append(",")
                }
                nameBuilder.append(user.nickname)
                if (i != assistanuserlist.size - 1) {
                    nameBuilder.append("，")
                }
            }
            ids = builder.toString()
            binding.zhixingzheName.text = nameBuilder.toString()
        }
        updateLoopButton()
        // Any type other than week, including daily, renders the month-style text.
        when (data.rotationtype) {
            0 -> {
                updateWeekLoopText()
            }
            else -> {
                updateMonthLoopText()
            }
        }
        binding.editDays.setText(data.durationdays.toString())
        binding.dateText.text = AppUtils.formatDateTime(data.rotationenddate, "yyyy.MM.dd")

        // Only editors get buttons. A running existing item (state not 0) shows save plus a yellow
        // start button relabelled "结束". Otherwise only start is made visible, with a green
        // background.
        if (canEdit()) {
            if ((eid != 0 && data.state != 0)) {
                binding.save.visibility = View.VISIBLE
                binding.start.visibility = View.VISIBLE
                binding.start.text = "结束"
                binding.start.setBackgroundResource(R.drawable.bg_yellow_12)
            } else {
                binding.start.visibility = View.VISIBLE
                binding.start.setBackgroundResource(R.drawable.bg_green_12)
            }
        }
    }

    /**
     * Marks the selected loop segment with white text and a filled background, and the others with
     * grey text and outlines. Type 2 also hides the loop-day and duration rows. Any value outside
     * 0-2 changes nothing.
     */
    private fun updateLoopButton() {
        when (data.rotationtype) {
            0 -> {
                binding.weekLoop.setTextColor(Color.parseColor("#FFFFFF"))
                binding.monthLoop.setTextColor(Color.parseColor("#8F92A1"))
                binding.dayLoop.setTextColor(Color.parseColor("#8F92A1"))
                binding.weekLoop.setBackgroundResource(R.drawable.bg_left_blue_4)
                binding.monthLoop.setBackgroundResource(R.drawable.bg_border_blue_top_bottom)
                binding.dayLoop.setBackgroundResource(R.drawable.bg_right_border_blue_4)
                binding.loopTextView.visibility = View.VISIBLE
                binding.daysView.visibility = View.VISIBLE
            }
            1 -> {
                binding.weekLoop.setTextColor(Color.parseColor("#8F92A1"))
                binding.monthLoop.setTextColor(Color.parseColor("#FFFFFF"))
                binding.dayLoop.setTextColor(Color.parseColor("#8F92A1"))
                binding.weekLoop.setBackgroundResource(R.drawable.bg_left_border_blue_4)
                binding.monthLoop.setBackgroundResource(R.drawable.bg_blue)
                binding.dayLoop.setBackgroundResource(R.drawable.bg_right_border_blue_4)
                binding.loopTextView.visibility = View.VISIBLE
                binding.daysView.visibility = View.VISIBLE
            }
            2 -> {
                binding.weekLoop.setTextColor(Color.parseColor("#8F92A1"))
                binding.monthLoop.setTextColor(Color.parseColor("#8F92A1"))
                binding.dayLoop.setTextColor(Color.parseColor("#FFFFFF"))
                binding.weekLoop.setBackgroundResource(R.drawable.bg_left_border_blue_4)
                binding.monthLoop.setBackgroundResource(R.drawable.bg_border_blue_top_bottom)
                binding.dayLoop.setBackgroundResource(R.drawable.bg_right_blue_4)
                binding.loopTextView.visibility = View.GONE
                binding.daysView.visibility = View.GONE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateMonthLoopText() {
        binding.loopText.text = "每月" + data.rotationdaynum + '号'
    }

    /**
     * Values outside 1-7 leave the previous text in place.
     */
    private fun updateWeekLoopText() {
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
     * The binding is inflated and the bus registered before init, because init touches the views
     * and picker results arrive through onEvent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditImportantBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        init()
    }

    /**
     * Unregistering pairs with the register call in onCreate. helper is null for existing items,
     * hence the safe call.
     */
    override fun onDestroy() {
        super.onDestroy()
        helper?.release()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }

    //region ***** EventBus *****
    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Only type 30 is handled, and its data is treated as a SelectUser. For selectUserType 0
        // it sets the single responsible person, with id 0 when the id is null. For 1 it replaces
        // the executor ids and names with the picker's strings.
        if (event.type == 30) {
            val data = event.data as SelectUser
            if (selectUserType == 0) {
                userId = data.userId?.toInt()?:0
                userAvatar = data.avatar
                binding.name.text = data.name
                Utils.loadAvatar(this, binding.avatar, userAvatar)
            } else {
                ids = data.userId ?: ""
                binding.zhixingzheName.text = data.name
            }
        }
    }
    //endregion
}
