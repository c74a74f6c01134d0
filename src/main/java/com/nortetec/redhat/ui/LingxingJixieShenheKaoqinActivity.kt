/*
 * Shows one task's daily attendance for review: a week-aligned calendar of days, the chosen day's
 * check-in records, and controls to adjust hours, approve and send reminders. onResume calls
 * loadDetail, which fills the header and then calls loadTongji; that builds the seven-column day
 * grid, picks currentTongji and calls loadTongjiDetail, which fills dakaList and renders one row
 * per record through updateJixieShenheList. currentTongji, sDate, tongjiList and dakaList are
 * shared by these steps. projectId comes only from the task detail, so the later requests depend
 * on loadDetail finishing first. A successful approval reloads the whole chain.
 */
package com.nortetec.redhat.ui

import app.adapter.TaskKaoqinAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.makeramen.roundedimageview.RoundedImageView
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.BanzuDaka
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.TaskDaka
import com.nortetec.redhat.data.TaskKaoqinTongji
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import app.common.AppUtils
import app.common.GlideUtils
import app.common.ScreenUtils
import app.binding.JixieShenheKaoqinBinding
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import rx.Subscription

class LingxingJixieShenheKaoqinActivity : BaseActivity() {

    private lateinit var binding: JixieShenheKaoqinBinding
    /**
     * Set to this activity in onCreate before init runs; updateJixieShenheList inflates record
     * rows through it.
     */
    private lateinit var context: LingxingJixieShenheKaoqinActivity

    private lateinit var task: Task
    /**
     * Read from the "id" extra and 0 when it is absent; projectId is set only when the task detail
     * arrives.
     */
    private var taskId = 0
    private var projectId = 0

    /**
     * Holds only the statistics request, so loadTongji can cancel a pending one before starting
     * another, and onDestroy can cancel it too.
     */
    private var subscription: Subscription? = null
    private var user: User? = null

    var todoId = 0

    /**
     * Check-in records for the selected day. Rows are drawn from these objects and hour edits are
     * written back into them, so the approval request reads the edited values.
     */
    private val dakaList = mutableListOf<TaskDaka>()
    /**
     * Day cells for the grid, including the blank padding days that loadTongji adds to fill whole
     * weeks.
     */
    private val tongjiList = mutableListOf<TaskKaoqinTongji>()
    private lateinit var adapter: TaskKaoqinAdapter
    /**
     * The selected day; its isToday drives the highlight and shenheState decides whether approved
     * rows are editable.
     */
    private var currentTongji: TaskKaoqinTongji? = null
    /**
     * The selected day as yyyy-MM-dd, empty until a cell is tapped; loadTongji uses it to keep the
     * same day highlighted after a reload.
     */
    private var sDate: String? = ""

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun init() {
        taskId = intent.getIntExtra("id", 0)
        todoId = intent.getIntExtra("todoId", 0)
        user = DatabaseHelper.getInstance().user
        adapter = TaskKaoqinAdapter(this, tongjiList)
        // Clears every highlight, marks the tapped day and resets its review state from the
        // server's issign. It remembers the date so a later reload reselects this day, then loads
        // that day's check-ins.
        adapter.setOnItemClickedListener {
            for (tongji in tongjiList) {
                tongji.isToday = false
            }
            currentTongji = it
            currentTongji?.isToday = true
            currentTongji?.shenheState = it.issign
            adapter.notifyDataSetChanged()
            sDate = AppUtils.formatServerDate(currentTongji?.startdate, "yyyy-MM-dd")
            loadTongjiDetail()
        }
        binding.recyclerView.adapter = adapter
        // Seven columns make each grid row one week, matching the Sunday-to-Saturday padding done
        // in loadTongji.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 7)
        binding.review.setOnClickListener {
            // Pressing the button while it reads 重新审核 sends nothing: shenheState becomes 1 and the
            // rows are rebuilt, so already approved rows switch to the editable hours view and the
            // label becomes 确认.
            if (binding.review.text == "重新审核") {
                currentTongji?.shenheState = 1
                binding.review.text = "确认"
                updateJixieShenheList()
            } else {
                // The selected day is sent as an eight-digit yyyyMMdd integer.
                val date = AppUtils.formatServerDate(currentTongji!!.startdate, "yyyyMMdd").toInt()
                val requests = mutableListOf<BanzuDaka>()
                for (daka in dakaList) {
                    // Only records with state 0 or above are submitted, each pairing the user id
                    // with the reviewer-adjusted hours; state -1 records are skipped, and if none
                    // remain only a toast is shown.
                    if (daka.state >= 0) {
                        requests.add(BanzuDaka(daka.userid, daka.gongzhangworkerhours))
                    }
                }
                if (requests.isEmpty()) {
                    showToast("暂无打卡时长提交信息")
                    return@setOnClickListener
                }
                ApiManager.getInstance().gongzhangShenheKaoqin(projectId, taskId, date, requests, ApproveCallback(this))
            }
        }
        binding.tixing.setOnClickListener {
            // Sends one reminder for the whole task, unlike the per-worker reminder in tixingDaka.
            ApiManager.getInstance().tixingBanzuzhangDaka(taskId, RemindCallback(this))
        }
    }

    /**
     * Fetches the task, then stores projectId, fills the header and only then loads statistics,
     * which need projectId. A failed request closes the screen. It runs on every resume and after
     * each approval, so the whole screen reloads.
     */
    fun loadDetail() {
        ApiManager.getInstance().getTaskDetail(taskId, object : SingleDataCallback<Task>() {
            override fun onSuccess(data: Task?) {
                hideLoading()
                if (data != null) {
                    task = data
                    projectId = task.projectid
                    updateDetail()
                    loadTongji()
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

    /**
     * Rebuilds the day grid from server statistics and then reselects a day, preferring the
     * previous selection.
     */
    private fun loadTongji() {
        unsubscribe(subscription)
        subscription = ApiManager.getInstance().getTaskKaoqinTongji(projectId, taskId, object : ListDataCallback<TaskKaoqinTongji>() {
            @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
            override fun onSuccess(data: MutableList<TaskKaoqinTongji>?) {
                tongjiList.clear()
                if (data != null && data.isNotEmpty()) {
                    // After reversing, the code treats data[0] as the earliest day and the last
                    // item as the latest; isStart and isEnd mark those two ends of the range.
                    data.reverse()
                    data[0].isStart = true
                    data[data.size - 1].isEnd = true
                    // The date to highlight: the server's current day by default, or sDate with
                    // dashes turned into dots so it compares equal to the yyyy.MM.dd strings
                    // below.
                    var s = AppUtils.formatServerTime("yyyy.MM.dd")
                    if (!sDate.isNullOrEmpty()) {
                        s = sDate!!.replace("-", ".")
                    }
                    for (tongji in data) {
                        tongji.workercount
                        tongji.isShowHours = true
                        val s2 = AppUtils.formatServerDate(tongji.startdate, "yyyy.MM.dd")
                        if (s == s2) {
                            tongji.isToday = true
                        }
                    }
                    var hasToday = false
                    for (tongji in data) {
                        if (tongji.isToday) {
                            hasToday = true
                            break
                        }
                    }
                    // When no day matches, the latest day in the range is highlighted instead.
                    if (!hasToday) {
                        data[data.size - 1].isToday = true
                    }
                    tongjiList.addAll(data)
                    // 补齐本周内剩余日期
                    val date1 = AppUtils.formatServerDate(data[0].startdate, "yyyy.MM.dd").split(".")
                    val calendar = Calendar.getInstance()
                    calendar.set(date1[0].toInt(), date1[1].toInt() - 1, date1[2].toInt())
                    val week = calendar.get(Calendar.DAY_OF_WEEK) - 1
                    for (i in 0..<week) {
                        calendar.add(Calendar.DAY_OF_MONTH, -1)
                        val year = calendar[Calendar.YEAR]
                        val month = calendar[Calendar.MONTH] + 1
                        val day = calendar[Calendar.DATE]
                        val tt = TaskKaoqinTongji()
                        // Padding cells carry only a start date, built without zero padding, so
                        // month 3 is written as "-3-".
                        tt.startdate = "$year-$month-$day 00:00:00"
                        tongjiList.add(0, tt)
                    }
                    val date2 = AppUtils.formatServerDate(data[data.size - 1].startdate, "yyyy.MM.dd").split(".")
                    val calendar2 = Calendar.getInstance()
                    calendar2.set(date2[0].toInt(), date2[1].toInt() - 1, date2[2].toInt())
                    // Fills forward to Saturday: a Thursday (5) gives 7 - 5 = 2 cells, for Friday
                    // and Saturday, while a Saturday adds none.
                    val week2 = 7 - calendar2.get(Calendar.DAY_OF_WEEK)
                    for (i in 0..<week2) {
                        calendar2.add(Calendar.DAY_OF_MONTH, 1)
                        val year = calendar2[Calendar.YEAR]
                        val month = calendar2[Calendar.MONTH] + 1
                        val day = calendar2[Calendar.DATE]
                        val tt = TaskKaoqinTongji()
                        tt.startdate = "$year-$month-$day 00:00:00"
                        tongjiList.add(tt)
                    }
                    // On the first load the highlighted cell is selected, and if several match the
                    // last one wins. On a reload the previous day is matched by yyyyMMdd among the
                    // new objects, so currentTongji points at a fresh object whose shenheState is
                    // reset from issign.
                    if (currentTongji == null) {
                        for (tongji in tongjiList) {
                            if (tongji.isToday) {
                                currentTongji = tongji
                                currentTongji!!.shenheState = tongji.issign
                            }
                        }
                    } else {
                        for (tongji in tongjiList) {
                            val s1 = AppUtils.formatServerDate(tongji.startdate, "yyyyMMdd")
                            val s2 = AppUtils.formatServerDate(currentTongji?.startdate, "yyyyMMdd")
                            if (s1 == s2) {
                                tongji.isToday = true
                                currentTongji = tongji
                                currentTongji?.shenheState = tongji.issign
                            } else {
                                tongji.isToday = false
                            }
                        }
                    }
                }
                adapter.notifyDataSetChanged()
                // Check-ins load only when a day is selected; an empty response leaves an empty
                // grid and the current rows untouched.
                if (currentTongji != null) loadTongjiDetail()
            }
        })
    }

    /**
     * Loads the selected day's check-ins. When there are none, it shows the reminder panel if
     * Utils.isSignInPending says sign-in is still pending, and the no-data panel otherwise.
     * dakaList is cleared first so approval never submits records from another day.
     */
    private fun loadTongjiDetail() {
        val date = AppUtils.formatServerDate(currentTongji?.startdate, "yyyyMMdd").toInt()
        ApiManager.getInstance().getSomedayCheckInList(projectId, taskId, date, object : ListDataCallback<TaskDaka>() {
            override fun onStart() {
                showLoading()
            }

            @SuppressLint("SetTextI18n", "InflateParams")
            override fun onSuccess(data: MutableList<TaskDaka>?) {
                hideLoading()
                dakaList.clear()
                if (data == null || data.isEmpty()) {
                    if (Utils.isSignInPending(currentTongji)) {
                        binding.dataView.visibility = View.GONE
                        binding.noDataView.visibility = View.GONE
                        binding.tixingView.visibility = View.VISIBLE
                    } else {
                        binding.dataView.visibility = View.GONE
                        binding.noDataView.visibility = View.VISIBLE
                        binding.tixingView.visibility = View.GONE
                    }
                } else {
                    dakaList.addAll(data)
                    binding.dataView.visibility = View.VISIBLE
                    binding.noDataView.visibility = View.GONE
                    binding.tixingView.visibility = View.GONE
                    updateJixieShenheList()
                }
            }

            override fun onFailed(msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })
    }

    /**
     * Reminds a single worker, identified by the record's usersignid; it is triggered from that
     * row's own reminder button.
     */
    private fun tixingDaka(userSignId: Int) {
        ApiManager.getInstance().tixingJixieWorkerDaka(userSignId, object : SingleDataCallback<String>() {
            override fun onStart() {
                showLoading()
            }

            override fun onFailed(msg: String?) {
                hideLoading()
                showToast(msg)
            }

            override fun onSuccess(data: String?) {
                hideLoading()
                showToast("提醒成功")
            }
        })
    }

    @SuppressLint("SetTextI18n")
    private fun updateDetail() {
        binding.taskTitle.text = "#${task.taskid} ${task.title}"
        binding.taskProgressBar.updateProgress(task)
        binding.planDate.text = "${AppUtils.formatServerDate(task.startdate, "MM月dd日")} - ${AppUtils.formatServerDate(task.enddate, "MM月dd日")}"
        if (task.parenttask == null) {
            binding.parentTaskTitle.visibility = View.GONE
            binding.taskArrow.visibility = View.GONE
        } else {
            binding.parentTaskTitle.visibility = View.VISIBLE
            binding.taskArrow.visibility = View.VISIBLE
            binding.parentTaskTitle.text = task.parenttask?.title
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateJixieShenheList() {
        binding.jixieShenheKaoqinView.removeAllViews()
        for (daka in dakaList) {
            val view = LayoutInflater.from(context).inflate(R.layout.layout_jixie_daka_shenhe, null)
            val name = view.findViewById<TextView>(R.id.name)
            val avatar = view.findViewById<ImageView>(R.id.avatar)
            val startTime = view.findViewById<TextView>(R.id.start_time)
            val startImageView = view.findViewById<LinearLayout>(R.id.start_image_view)
            val endTime = view.findViewById<TextView>(R.id.end_time)
            val endImageView = view.findViewById<LinearLayout>(R.id.end_image_view)
            val jian = view.findViewById<ImageView>(R.id.jixie_shenhe_jian)
            val jia = view.findViewById<ImageView>(R.id.jixie_shenhe_jia)
            val hours = view.findViewById<TextView>(R.id.jixie_shenhe_hours)
            val hours1 = view.findViewById<TextView>(R.id.hours_1)
            val hours2 = view.findViewById<TextView>(R.id.hours_2)
            val shenheTimeView = view.findViewById<View>(R.id.shenhe_time_view)
            val timeResultView = view.findViewById<View>(R.id.time_result_view)
            val tixing = view.findViewById<TextView>(R.id.tixing)
            // Fills in default adjusted hours on the shared record: with workhours 8.0 and
            // adjusted hours 0, a record whose state is not 1 gets 8.0. Submission sends this
            // value unless the reviewer changes it.
            if (daka.state != 1 && daka.gongzhangworkerhours <= 0) {
                daka.gongzhangworkerhours = daka.workhours
            }
            name.text = daka.nickname
            Utils.loadAvatar(this, avatar, daka.avatar)
            startTime.text = AppUtils.formatServerDate(daka.startdate, "HH:mm")
            endTime.text = AppUtils.formatServerDate(daka.enddate, "HH:mm")
            // Approved records (state 1) show the adjusted hours; the others show the worked
            // hours.
            hours.text = if (daka.state == 1) {
                "${AppUtils.formatDouble(daka.gongzhangworkerhours)} 小时"
            } else {
                "${AppUtils.formatDouble(daka.workhours)} 小时"
            }
            hours1.text = "${AppUtils.formatDouble(daka.workhours)} 小时"
            hours2.text = "${AppUtils.formatDouble(daka.gongzhangworkerhours)} 小时"
            // The adjusted figure turns red when it is lower than the worked hours, for example
            // 7.5 against 8.0.
            if (daka.gongzhangworkerhours < daka.workhours) {
                hours2.setTextColor(Color.parseColor("#E56862"))
            }
            // Only the first three images (indices 0 to 2) get thumbnails, but tapping one opens a
            // preview of the whole list at that index. Any URL containing "outrange" gets a 1dp
            // red border.
            val startImgString = daka.startimg
            if (!startImgString.isNullOrEmpty()) {
                val startImgs = startImgString.split(",").toMutableList()
                startImgs.forEachIndexed { index, img ->
                    if (index <= 2) {
                        val item = LayoutInflater.from(this).inflate(R.layout.item_daka_image, null)
                        val image = item.findViewById<RoundedImageView>(R.id.avatar)
                        GlideUtils.loadImage(this, img, image)
                        if (img.contains("outrange")) {
                            image.borderColor = Color.parseColor("#E56862")
                            image.setBorderWidth(ScreenUtils.dpToPx(1f))
                        }
                        startImageView.addView(item)
                        item.setOnClickListener {
                            Utils.openImagePreview(this, startImgs, index)
                        }
                    }
                }
            }
            // End-of-work images follow the same three-thumbnail, red-border and preview rules as
            // the start images.
            val endImgString = daka.endimg
            if (!endImgString.isNullOrEmpty()) {
                val endImgs = endImgString.split(",").toMutableList()
                endImgs.forEachIndexed { index, img ->
                    if (index <= 2) {
                        val item = LayoutInflater.from(this).inflate(R.layout.item_daka_image, null)
                        val image = item.findViewById<RoundedImageView>(R.id.avatar)
                        GlideUtils.loadImage(this, img, image)
                        if (img.contains("outrange")) {
                            image.borderColor = Color.parseColor("#E56862")
                            image.setBorderWidth(ScreenUtils.dpToPx(1f))
                        }
                        endImageView.addView(item)
                        item.setOnClickListener {
                            Utils.openImagePreview(this, endImgs, index)
                        }
                    }
                }
            }
            // Picks one of three row modes. Within the task period, state -1 shows the reminder
            // button and state 0 the hours editor. Other states show the editor only after
            // re-review (shenheState 1) and the result view otherwise. Outside the period, state
            // -1 hides all three.
            val isWithinTaskPeriod = Utils.isWithinTaskPeriod(daka, AppUtils.formatServerDate(currentTongji?.startdate, "yyyy-MM-dd"))
            if (isWithinTaskPeriod) {
                if (daka.state == -1) {
                    tixing.visibility = View.VISIBLE
                    shenheTimeView.visibility = View.GONE
                    timeResultView.visibility = View.GONE
                } else if (daka.state == 0) {
                    tixing.visibility = View.GONE
                    shenheTimeView.visibility = View.VISIBLE
                    timeResultView.visibility = View.GONE
                } else {
                    if (currentTongji?.shenheState == 1) {
                        tixing.visibility = View.GONE
                        shenheTimeView.visibility = View.VISIBLE
                        timeResultView.visibility = View.GONE
                    } else {
                        tixing.visibility = View.GONE
                        shenheTimeView.visibility = View.GONE
                        timeResultView.visibility = View.VISIBLE
                    }
                }
            } else {
                if (daka.state == -1) {
                    tixing.visibility = View.GONE
                    shenheTimeView.visibility = View.GONE
                    timeResultView.visibility = View.GONE
                } else {
                    if (currentTongji?.shenheState == 1) {
                        tixing.visibility = View.GONE
                        shenheTimeView.visibility = View.VISIBLE
                        timeResultView.visibility = View.GONE
                    } else {
                        tixing.visibility = View.GONE
                        shenheTimeView.visibility = View.GONE
                        timeResultView.visibility = View.VISIBLE
                    }
                }
            }
            // Adds 0.5 hours to the record, for example 8.0 becomes 8.5, and refreshes only the
            // main hours text, not hours2.
            jia.setOnClickListener {
                daka.gongzhangworkerhours = daka.gongzhangworkerhours + 0.5
                hours.text = "${AppUtils.formatDouble(daka.gongzhangworkerhours)} 小时"
            }
            // Subtracts 0.5 hours and never goes below zero: 0.5 becomes 0.0, and so does 0.0.
            jian.setOnClickListener {
                daka.gongzhangworkerhours = daka.gongzhangworkerhours - 0.5
                if (daka.gongzhangworkerhours <= 0) {
                    daka.gongzhangworkerhours = 0.0
                }
                hours.text = "${AppUtils.formatDouble(daka.gongzhangworkerhours)} 小时"
            }
            tixing.setOnClickListener {
                tixingDaka(daka.usersignid)
            }
            binding.jixieShenheKaoqinView.addView(view)
        }
        // The button appears when any record has state 0 or above. It reads 确认 during re-review or
        // while any record is still pending (state 0), and 重新审核 when everything is already
        // approved.
        var hasConfirm = false
        var hasReviewAgain = false
        for (daka in dakaList) {
            if (daka.state == 0) {
                hasConfirm = true
            }
            if (daka.state >= 0) {
                hasReviewAgain = true
            }
        }
        if (hasReviewAgain) {
            binding.review.visibility = View.VISIBLE
            if (currentTongji?.shenheState == 1) {
                binding.review.text = "确认"
            } else {
                if (hasConfirm) {
                    binding.review.text = "确认"
                } else {
                    binding.review.text = "重新审核"
                }
            }
        } else {
            binding.review.visibility = View.GONE
        }
    }

    /**
     * binding must be inflated and context set before init, because init wires listeners onto
     * binding's views.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = JixieShenheKaoqinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this
        init()
    }

    /**
     * Cancels the pending statistics request before the activity is torn down.
     */
    override fun onDestroy() {
        unsubscribe(subscription)
        super.onDestroy()
    }

    /**
     * Loading in onResume refreshes the task and attendance every time the screen returns to the
     * front, including the first launch.
     */
    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
        loadDetail()
    }

    class ApproveCallback(private val activity: LingxingJixieShenheKaoqinActivity): SingleDataCallback<String>() {
        override fun onStart() {
            activity.showLoading()
        }

        override fun onSuccess(data: String?) {
            activity.hideLoading()
            activity.showToast("审核成功")
            activity.loadDetail()
            if (activity.todoId > 0) {
                EventBus.getDefault().post(SystemEvent(33, activity.todoId))
            } else {
                EventBus.getDefault().post(SystemEvent(13))
            }
        }

        override fun onFailed(msg: String?) {
            activity.hideLoading()
            activity.showToast(msg)
        }
    }

    /**
     * Handles the whole-task reminder; it only shows a toast and does not reload any data.
     */
    class RemindCallback(private val activity: LingxingJixieShenheKaoqinActivity): SingleDataCallback<String>() {

        override fun onStart() {
            activity.showLoading()
        }

        override fun onSuccess(data: String?) {
            activity.hideLoading()
            activity.showToast("提醒成功")
        }

        override fun onFailed(msg: String?) {
            activity.hideLoading()
            activity.showToast(msg)
        }
    }
}
