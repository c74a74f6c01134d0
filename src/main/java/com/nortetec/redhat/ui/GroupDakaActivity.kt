/*
 * Shows the signed-in project's tasks for today as a stack of cards with daka buttons, above a
 * seven-column grid of dates and a slide-up task detail panel. init builds the date grid first and
 * then fetches today's tasks, making one card per task. switchTodayTask then loads the task's
 * record for today and its records over the visible date range. updateDakaTime paints the buttons
 * on the front card from the shared taskDaka and selectCalendar fields, and the click handlers
 * read the same fields. Swiping down rotates the card stack, swiping up opens the detail panel, a
 * type 9 SystemEvent refreshes the records, and resuming after a long pause reloads everything.
 */
package com.nortetec.redhat.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.CalendarData
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.TaskDaka
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.listener.SimpleAnimatorListener
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils

import app.adapter.DakaCalendarAdapter
import app.binding.GroupDakaBinding
import app.common.AppUtils
import app.common.ScreenUtils
import app.listener.TaskDateListener
import com.nortetec.redhat.util.TimeUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import rx.Subscription

import java.util.Calendar
import java.util.Date

/**
 * The card stack depends on one invariant: todayTaskViews[k] shows todayTasks[(taskIndex + k) %
 * todayTasks.size], so todayTaskViews[0] is always the visible card for the current task. For
 * example, with three tasks and taskIndex 1, the views are ordered B, C, A.
 */
class GroupDakaActivity : BaseActivity() {

    private lateinit var binding: GroupDakaBinding
    private var projectId = 0
    private var taskId = 0
    private var pauseTime: Long = 0
    private var subscription: Subscription? = null
    private var resumeSubscription: Subscription? = null
    private var todayTaskSubscription: Subscription? = null
    private var todayDakaInfoTaskSubscription: Subscription? = null
    private var todayDakaInfoTaskSubscription2: Subscription? = null
    /**
     * This pixel width is computed once when the activity is constructed (screen width minus 84dp)
     * and is passed to AppUtils.postBindTaskProgress for every card's progress bar.
     */
    private val progressViewWidth = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(84f)).toInt()
    private var y = 0f
    private var detailY = 0f
    private var taskIndex = 0 // 当前显示的任务
    /**
     * Blocks a second swipe-down until the current card rotation has finished, because
     * switchTodayTaskView reorders todayTaskViews only at animation end.
     */
    private var isSwitchAnimation = false // 正在进行切换任务动画
    /**
     * Shared by showTaskDetailView and hideTaskDetailView, so only one slide of the detail panel
     * runs at a time; a tap or swipe during a slide is ignored.
     */
    private var isAnimation = false
    /**
     * Held as a zero-padded "yyyy-MM-dd" string, so it can be compared with CalendarData.date as
     * text. onResume recomputes it after server time is refreshed.
     */
    private var today = ""
    /**
     * Together with taskDaka, this is the selection that updateDakaTime paints and the click
     * handlers act on. It is reset to today's cell by updateCalendar and switchTodayTask, and
     * changed by taps in the grid.
     */
    private var selectCalendar: CalendarData? = null
    /**
     * This is the record for the current task on the selected date. It is null until a load
     * returns a record and after every switchTodayTask, and it can also be null when a grid cell
     * with no record is tapped.
     */
    private var taskDaka: TaskDaka? = null
    /**
     * The first subscription of this pair belongs to task switches and the second to event-driven
     * refreshes. Each is cancelled before it is replaced, so a later request of the same kind
     * drops an earlier one's callback.
     */
    private var rangeDakaSubscription: Subscription? = null
    private var rangeDakaSubscription2: Subscription? = null

    private lateinit var adapter: DakaCalendarAdapter

    /**
     * Holds 35 consecutive dates in ascending order, built by updateCalendar. Its first element
     * sets the earliest date requested by both range loaders, so it must be filled before either
     * runs.
     */
    private val calendars: MutableList<CalendarData> = ArrayList()
    /**
     * The same list instance is handed to DakaCalendarAdapter, so the range loaders clear and
     * refill it in place and then notify the adapter instead of replacing it.
     */
    private val dakaList: MutableList<TaskDaka> = ArrayList()
    private val todayTasks: MutableList<Task> = ArrayList()
    private val todayTaskViews: MutableList<View> = ArrayList()

    @SuppressLint("InflateParams")
    private fun addDakaView(task: Task) {
        val inflater = LayoutInflater.from(this)
        val dakaView: View = inflater.inflate(R.layout.item_group_daka_view, null)
        val layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        layoutParams.topMargin = px(30).toInt()
        // Inserting at child index 0 puts each new card beneath the ones already in the
        // FrameLayout. The first card added therefore stays on top, while todayTaskViews keeps the
        // order in which cards were added.
        binding.dakaViewList.addView(dakaView, 0, layoutParams)
        todayTaskViews.add(dakaView)
        updateTodayTaskInfo(task, dakaView)
    }

    /**
     * Used to build "yyyy-MM-dd" strings for calendar cells. For example, month 3 becomes "03", so
     * generated dates match the format of today.
     */
    private fun addZeroIfNeed(value: Int): String {
        return Utils.padTwoDigits(value)
    }

    /**
     * Slides the detail panel from its resting position down by a full screen height over 300 ms.
     */
    private fun hideTaskDetailView() {
        if (isAnimation) return
        isAnimation = true
        val animator = ObjectAnimator.ofFloat(
            binding.taskDetailView,
            "translationY",
            0f,
            ScreenUtils.getScreenHeight().toFloat()
        )
        animator.duration = 300
        animator.start()
        // The listener can be attached after start() because the end callback is delivered on a
        // later frame on the same thread.
        animator.addListener(object : SimpleAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                isAnimation = false
                // The panel is hidden only after it has slid off screen, so the slide stays
                // visible. showTaskDetailView makes it visible again before sliding it back in.
                binding.taskDetailView.visibility = View.GONE
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n", "UseCompatLoadingForDrawables")
    private fun init() {
        // The "taskId" extra defaults to 0 when absent. loadTodayTask tries to move a matching
        // task to the front only when this value is positive.
        taskId = intent.getIntExtra("taskId", 0)
        projectId = PreferencesHelper.getInstance().projectId
        today = AppUtils.getCurrentDateText("yyyy-MM-dd")
        adapter = DakaCalendarAdapter(this, calendars, dakaList)
        // A tap on a date cell hands over that date's record, or null if there is none. Only the
        // front card is repainted for the new selection.
        adapter.setOnItemClickedListener(object : TaskDateListener {
            override fun onTaskDateSelected(daka: TaskDaka?, calendar: CalendarData) {
                // Tasks load asynchronously, so a tap before any card exists is ignored. Without
                // this check, todayTaskViews[0] would throw.
                if (todayTaskViews.isNotEmpty()) {
                    selectCalendar = calendar
                    taskDaka = daka
                    val todayTaskView = todayTaskViews[0]
                    updateDakaTime(todayTaskView)
                }
            }
        })
        binding.recyclerView.adapter = adapter
        // Seven columns give one row per week. The 35 cells from updateCalendar therefore fill
        // exactly five rows that start on Sunday.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 7)

        binding.taskDetailView.setOnClickListener { hideTaskDetailView() }

        /** 打卡区域的手势 */
        binding.dakaPanel.setOnTouchListener { _, event ->
            when (event.action) {
                // Only the press and release points are compared; moves in between are ignored.
                // The press position is saved in y for ACTION_UP.
                MotionEvent.ACTION_DOWN -> {
                    y = event.y
                }

                // A vertical travel of more than 50 pixels counts as a swipe. Down moves the card
                // stack, up opens the detail panel, and smaller movements do nothing.
                MotionEvent.ACTION_UP -> {
                    val currentY = event.y
                    if (currentY > y && currentY - y > 50f) {
                        // 下滑切换
                        if (todayTasks.size > 1) {
                            // Rotation needs a second card to bring forward, so a single task
                            // cannot be swiped away.
                            switchTodayTaskView()
                        }
                    } else if (currentY < y && y - currentY > 50f) {
                        // 上滑查看任务详情
                        val task = todayTasks[taskIndex]
                        // The detail panel is filled from the task at taskIndex each time it
                        // opens. It always shows today's date, whatever date is selected in the
                        // grid.
                        binding.name.text = task.resusername
                        binding.selectDate.text = "$today，今天"
                        binding.taskDetailTitle.text = "#${task.taskid} ${task.title}"
                        binding.taskDetailPlanDate.text = "${
                            AppUtils.formatDateTime(
                                task.startdate, "yyyy.MM.dd"
                            )
                        } - ${AppUtils.formatDateTime(task.enddate, "yyyy.MM.dd")}"
                        Utils.setLevelText(task.level, binding.taskDetailLevel)
                        Utils.setStateText(task.state, binding.taskDetailState)
                        Utils.loadAvatar(this, binding.avatar, task.resuseravatar)
                        if (!task.desc.isNullOrEmpty()) {
                            binding.taskDetailDesc.visibility = View.VISIBLE
                            binding.taskDetailDesc.text = task.desc
                        } else {
                            binding.taskDetailDesc.visibility = View.GONE
                        }
                        showTaskDetailView()
                    }
                }
            }
            // Returning true consumes the whole gesture so the panel receives the ACTION_UP after
            // ACTION_DOWN.
            true
        }

        /** 任务详情手势 */
        binding.scrollView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    detailY = event.y
                }

                MotionEvent.ACTION_UP -> {
                    val currentY = event.y
                    // Only a downward swipe of more than 50 pixels closes the panel; upward
                    // movement is left to the scroll view.
                    if (currentY > detailY && currentY - detailY > 50f) {
                        // 下滑收起
                        hideTaskDetailView()
                    }
                }
            }
            // Returning false lets the scroll view handle the same touches, so the content still
            // scrolls while the swipe-down is watched.
            false
        }

        // The order matters: loadTodayTask's callbacks read calendars.first(), so the grid must
        // exist before any task is loaded.
        updateCalendar()
        loadTodayTask()
    }

    /**
     * Asks for the task's records from the later of two dates (the first grid date and the task's
     * real start date) up to today. It then replaces dakaList and redraws the grid; taskDaka is
     * not touched here.
     */
    private fun loadRangDakaList(task: Task) {
        val startDate = calendars.first().date
        val taskStartDate = AppUtils.formatDateTime(task.realstartdate, "yyyy-MM-dd")
        // Zero-padded "yyyy-MM-dd" strings sort in the same order as the dates they hold, so a
        // text comparison picks the later date. If the grid starts on the 3rd and the task began
        // on the 10th of the same month, the request starts on the 10th.
        val realStartDate = if (startDate > taskStartDate) startDate else taskStartDate
        unsubscribe(rangeDakaSubscription)
        rangeDakaSubscription = ApiManager.getInstance().getRangeDakaList(
            task.projectid, task.taskid, realStartDate, today,
            object : ListDataCallback<TaskDaka>() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(response: List<TaskDaka>?) {
                    // A null or empty reply still clears the list, so no records from the previous
                    // task remain in the grid.
                    dakaList.clear()
                    if (!response.isNullOrEmpty()) {
                        dakaList.addAll(response)
                    }
                    adapter.notifyDataSetChanged()
                }
            })
    }

    /** 查询当日打卡情况 */
    private fun loadTodayDakaInfo(task: Task) {
        // Fetches the current task's record for today on its own subscription. A newer call
        // cancels a pending one, so a quick second switch does not let the first task's reply
        // arrive late.
        unsubscribe(todayDakaInfoTaskSubscription)
        todayDakaInfoTaskSubscription = ApiManager.getInstance()
            .getTodayDakaInfo(task.projectid, task.taskid,
                object : SingleDataCallback<TaskDaka>() {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onSuccess(response: TaskDaka?) {
                        // A null reply keeps whatever taskDaka holds. After a switch that is null,
                        // because switchTodayTask cleared it, so the buttons are painted in the
                        // no-record state.
                        if (response != null) {
                            taskDaka = response
                        }
                        // 更新任务打卡按钮
                        updateDakaTime(todayTaskViews[0])
                    }
                })
    }

    /** 从服务器获取今天的任务列表 */
    private fun loadTodayTask() {
        // Replaces all tasks and cards with the server's list for the stored project. An empty
        // reply shows the empty view instead of the panel.
        unsubscribe(todayTaskSubscription)
        todayTaskSubscription = ApiManager.getInstance().getTodayTask(
            projectId, object : ListDataCallback<Task>() {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(response: List<Task>?) {
                    // 重置任务
                    taskIndex = 0
                    // Tasks, views and the container are cleared together so the stacking
                    // invariant starts fresh. This also applies on reloads from onResume.
                    todayTasks.clear()
                    todayTaskViews.clear()
                    binding.dakaViewList.removeAllViews()
                    if (!response.isNullOrEmpty()) {
                        todayTasks.addAll(response)
                        binding.dakaPanel.visibility = View.VISIBLE
                        binding.noDakaInfoView.visibility = View.GONE
                        if (response.size == 1){
                            binding.scrollText.text = "上拉显示详情"
                        }else {
                            binding.scrollText.text = "下拉切换任务，上拉显示详情"
                        }
                        // Reordering makes sense only with more than one task; a single task is
                        // shown as it is.
                        if (taskId > 0 && response.size > 1) {
                            // 如果包含指定的代办任务，将其显示任务列表首位
                            var index = 0
                            // If no task matches, index stays 0 and the list is shown in server
                            // order through showTodayTaskViews.
                            for (i in response.indices) {
                                if (response[i].taskid == taskId) {
                                    index = i
                                    break
                                }
                            }
                            // Cards are built starting from the matched task and wrapping around.
                            // For example, with five tasks and a match at 2, the cards follow
                            // tasks 2, 3, 4, 0, 1, which keeps the stacking invariant with
                            // taskIndex set to 2.
                            if (index != 0) {
                                // 将任务按照新的顺序创建
                                for (i in index until response.size) {
                                    val task = response[i]
                                    addDakaView(task)
                                }
                                for (i in 0 until index) {
                                    val task = response[i]
                                    addDakaView(task)
                                }
                                // Only the front card is visible; the others stay hidden until
                                // rotation brings them forward.
                                for (i in todayTaskViews.indices) {
                                    val view = todayTaskViews[i]
                                    view.visibility = if (i == 0) View.VISIBLE else View.GONE
                                }
                                // todayTasks itself keeps server order, so taskIndex points into
                                // it at the matched task rather than at 0.
                                taskIndex = index
                                switchTodayTask(response[index])
                            } else {
                                showTodayTaskViews(response, this@GroupDakaActivity)
                            }
                        } else {
                            showTodayTaskViews(response, this@GroupDakaActivity)
                        }
                    } else {
                        binding.dakaPanel.visibility = View.GONE
                        binding.noDakaInfoView.visibility = View.VISIBLE
                    }
                }
            })
    }

    /**
     * Makes the panel visible first and then slides it up from one screen height below to its
     * resting position.
     */
    private fun showTaskDetailView() {
        if (isAnimation) return
        isAnimation = true
        binding.taskDetailView.visibility = View.VISIBLE
        val animator = ObjectAnimator.ofFloat(
            binding.taskDetailView, "translationY",
            ScreenUtils.getScreenHeight().toFloat(), 0f
        )
        animator.duration = 300
        animator.start()
        animator.addListener(object : SimpleAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                isAnimation = false
                // The progress bar is updated only after the slide ends, from the task that is
                // current at that moment.
                val task = todayTasks[taskIndex]
                binding.taskProgressBar.updateProgress(task)
            }
        })
    }

    /**
     * Makes a task current for the records: clears the old record, selects today's cell, and
     * starts both loads for the new task. The final call passes the task to the adapter for
     * highlighting.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun switchTodayTask(task: Task) {
        // Clearing the record first makes the buttons paint as having no record until
        // loadTodayDakaInfo returns, instead of showing the previous task's times.
        taskDaka = null
        for (calendar in calendars) {
            // Every cell is marked not clickable before the new task's records arrive. Any
            // re-enabling depends on the adapter and the records.
            calendar.canClick = false
            if (calendar.date == today) {
                calendar.isSelected = true
                selectCalendar = calendar
            } else {
                calendar.isSelected = false
            }
        }
        // Event-driven refreshes still pending for the previous task are cancelled so their
        // replies cannot overwrite the new task's state.
        unsubscribe(todayDakaInfoTaskSubscription2)
        unsubscribe(rangeDakaSubscription2)
        loadTodayDakaInfo(task)
        loadRangDakaList(task)
        adapter.setSelectedTask(task)
    }

    /**
     * Builds cards in server order, shows only the first, and makes response[0] current. The
     * caller must pass a non-empty list.
     */
    private fun showTodayTaskViews(response: List<Task>, activity: GroupDakaActivity) {
        for (task in response) {
            activity.addDakaView(task)
        }
        for (i in activity.todayTaskViews.indices) {
            val view = activity.todayTaskViews[i]
            view.visibility = if (i == 0) View.VISIBLE else View.GONE
        }
        activity.switchTodayTask(response[0])
    }

    /** 切换展示下一个任务 */
    private fun switchTodayTaskView() {
        // Rotates the front card away. It needs at least two cards, because it reads
        // todayTaskViews[1]; the touch handler only calls it when there are two or more tasks.
        if (isSwitchAnimation) return
        isSwitchAnimation = true
        val task = todayTasks[taskIndex]
        val currentView = todayTaskViews[0]
        val nextView = todayTaskViews[1]
        nextView.visibility = View.VISIBLE
        // The front card slides down by its own height while the next card grows from half size to
        // full size, all over 800 ms.
        val objectAnimator =
            ObjectAnimator.ofFloat(currentView, "translationY", 0f, currentView.height.toFloat())
        objectAnimator.duration = 800
        val scaleXAnimator = ObjectAnimator.ofFloat(nextView, "scaleX", 0.5f, 1f)
        scaleXAnimator.duration = 800
        val scaleYAnimator = ObjectAnimator.ofFloat(nextView, "scaleY", 0.5f, 1f)
        scaleYAnimator.duration = 800
        val animatorSet = AnimatorSet()
        // All three animations run together, and a single end listener reorders the stack once
        // when they finish.
        animatorSet.playTogether(objectAnimator, scaleXAnimator, scaleYAnimator)
        animatorSet.addListener(object : SimpleAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                isSwitchAnimation = false
                // The finished card is removed and a new card for the same task is appended at the
                // back. This keeps the stacking invariant, so views A, B, C become B, C, A'.
                todayTaskViews.remove(currentView)
                binding.dakaViewList.removeView(currentView)
                addDakaView(task)
                // 更新
                val todayTaskView: View = todayTaskViews[todayTaskViews.size - 1]
                // The new back card is painted while taskIndex and taskDaka still belong to its
                // task, so it shows that task's last known button state.
                updateDakaTime(todayTaskView)
                for (i in todayTaskViews.indices) {
                    val view = todayTaskViews[i]
                    view.visibility = if (i == 0) View.VISIBLE else View.GONE
                }
                // The index wraps around. With three tasks, index 2 goes back to 0, and the newly
                // front task is then loaded.
                taskIndex++
                taskIndex %= todayTasks.size
                switchTodayTask(todayTasks[taskIndex])
            }
        })
        animatorSet.start()
    }

    /**
     * 初始化日历日期列表：从今天所在周的前两周到后两周
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun updateCalendar() {
        // Builds a 35-day grid from the Sunday two weeks before today's week through the Saturday
        // two weeks after it, and selects today.
        calendars.clear()
        // Assumes that today has the "yyyy-MM-dd" form produced by AppUtils.getCurrentDateText;
        // any other shape would break the split or the integer parsing.
        val todays = today.split("-")
        val todayYear = todays[0].toInt()
        val todayMonth = todays[1].toInt()
        val todayDay = todays[2].toInt()
        binding.month.text = "$todayYear" + "年" + todayMonth + "月"

        val calendar = Calendar.getInstance()
        // Calendar months are zero-based, so the month number is decreased by one.
        calendar[todayYear, todayMonth - 1] = todayDay
        // 添加今天的日历
        val todayCalendar = CalendarData()
        todayCalendar.year = todayYear
        todayCalendar.month = todayMonth
        todayCalendar.day = todayDay
        todayCalendar.date =
            todayYear.toString() + "-" + addZeroIfNeed(todayMonth) + "-" + addZeroIfNeed(todayDay)
        todayCalendar.isSelected = true
        calendars.add(todayCalendar)
        selectCalendar = todayCalendar
        // 创建开始日历
        val startOffset = calendar[Calendar.DAY_OF_WEEK] - 1 + 14
        for (i in 0 until startOffset) {
            calendar.add(Calendar.DATE, -1)
            val item = CalendarData()
            item.year = calendar[Calendar.YEAR]
            item.month = calendar[Calendar.MONTH] + 1
            item.day = calendar[Calendar.DAY_OF_MONTH]
            item.date =
                item.year.toString() + "-" + addZeroIfNeed(item.month) + "-" + addZeroIfNeed(item.day)
            // Each earlier day is inserted at the front. Because the loop walks backwards, the
            // list stays in ascending order.
            calendars.add(0, item)
        }
        // 创建尾部日历
        calendar[todayYear, todayMonth - 1] = todayDay
        // After the calendar is reset to today, this counts the days up to the Saturday two weeks
        // ahead. On a Wednesday it is 21 - 4 = 17, so the total is 17 + 1 + 17 = 35 for any
        // weekday.
        val endOffset = (7 + 14
                - calendar[Calendar.DAY_OF_WEEK])
        for (i in 0 until endOffset) {
            calendar.add(Calendar.DATE, 1)
            val item = CalendarData()
            item.year = calendar[Calendar.YEAR]
            item.month = calendar[Calendar.MONTH] + 1
            item.day = calendar[Calendar.DAY_OF_MONTH]
            item.date =
                item.year.toString() + "-" + addZeroIfNeed(item.month) + "-" + addZeroIfNeed(item.day)
            calendars.add(item)
        }
        // Today's cell is selected here directly, without going through the adapter's click
        // listener.
        adapter.notifyDataSetChanged()
    }

    /**
     * Repaints the start and end buttons on the given card from taskDaka and selectCalendar. The
     * state also depends on whether isWithinTaskPeriod allows the selected date and on whether
     * start and end times are present.
     */
    @SuppressLint("SetTextI18n")
    private fun updateDakaTime(todayTaskView: View) {
        val jixieStartBg = todayTaskView.findViewById<ImageView>(R.id.jixie_start_bg)
        val jixieStartTime = todayTaskView.findViewById<TextView>(R.id.jixie_start_time)
        val jixieStartText = todayTaskView.findViewById<TextView>(R.id.jixie_start_text)
        val jixieEndBg = todayTaskView.findViewById<ImageView>(R.id.jixie_end_bg)
        val jixieEndTime = todayTaskView.findViewById<TextView>(R.id.jixie_end_time)
        val jixieEndText = todayTaskView.findViewById<TextView>(R.id.jixie_end_text)
        val lingxingStartBg = todayTaskView.findViewById<ImageView>(R.id.lingxing_start_bg)
        val lingxingStartTime = todayTaskView.findViewById<TextView>(R.id.lingxing_start_time)
        val lingxingStartText = todayTaskView.findViewById<TextView>(R.id.lingxing_start_text)
        val lingxingEndBg = todayTaskView.findViewById<ImageView>(R.id.lingxing_end_bg)
        val lingxingEndTime = todayTaskView.findViewById<TextView>(R.id.lingxing_end_time)
        val lingxingEndText = todayTaskView.findViewById<TextView>(R.id.lingxing_end_text)
        // The card type comes from the task at taskIndex, not from the task the view was built
        // for. Callers rely on those two being the same.
        val taskOddumachineId = todayTasks[taskIndex].oddmachineid
        // A non-zero oddmachineid selects the jixie button pair. updateTodayTaskInfo uses the same
        // test to decide which pair is visible.
        if (taskOddumachineId != 0) {
            // 机械打卡
            if (Utils.isWithinTaskPeriod(taskDaka, selectCalendar?.date)) {
                jixieStartBg.setImageResource(R.drawable.bg_jixie_daka)
                jixieEndBg.setImageResource(R.drawable.bg_jixie_daka)
                jixieStartText.setTextColor(Color.parseColor("#6286ED"))
                jixieStartTime.setTextColor(Color.parseColor("#6286ED"))
                jixieEndText.setTextColor(Color.parseColor("#6286ED"))
                jixieEndTime.setTextColor(Color.parseColor("#6286ED"))
                // 可以打卡
                val dakaStart = taskDaka?.startdate
                // A null record and an empty startdate are handled the same way, so either shows
                // the prompt with no time.
                if (dakaStart.isNullOrEmpty()) {
                    // 未开始打卡
                    jixieStartText.text = "开始作业打卡"
                    jixieStartTime.text = ""
                    jixieStartTime.visibility = View.GONE
                } else {
                    // 已打卡
                    jixieStartText.text = "继续上传照片"
                    jixieStartTime.text = AppUtils.formatDateTime(taskDaka?.startdate, "HH:mm")
                    jixieStartTime.visibility = View.VISIBLE
                }
                val dakaEnd = taskDaka?.enddate
                if (dakaEnd.isNullOrEmpty()) {
                    // 未结束打卡
                    jixieEndText.text = "结束作业打卡"
                    jixieEndTime.text = ""
                    jixieEndTime.visibility = View.GONE
                } else {
                    // 已结束打卡
                    jixieEndText.text = "继续上传照片"
                    jixieEndTime.text = AppUtils.formatDateTime(taskDaka?.enddate, "HH:mm")
                    jixieEndTime.visibility = View.VISIBLE
                }
            } else {
                // 不可打卡
                jixieStartBg.setImageResource(R.drawable.bg_jixie_daka_no)
                // Outside the allowed period, the buttons use the _no drawables and the other text
                // color. Recorded times are still shown with different labels.
                jixieEndBg.setImageResource(R.drawable.bg_jixie_daka_no)
                jixieStartText.setTextColor(Color.parseColor("#808191"))
                jixieStartTime.setTextColor(Color.parseColor("#808191"))
                jixieEndText.setTextColor(Color.parseColor("#808191"))
                jixieEndTime.setTextColor(Color.parseColor("#808191"))
                val dakaStart = taskDaka?.startdate
                if (dakaStart.isNullOrEmpty()) {
                    // 未开始打卡
                    jixieStartText.text = "超出打卡时限"
                    jixieStartTime.text = ""
                    jixieStartTime.visibility = View.GONE
                } else {
                    // 已打卡
                    jixieStartText.text = "开始作业"
                    jixieStartTime.text = AppUtils.formatDateTime(taskDaka?.startdate, "HH:mm")
                    jixieStartTime.visibility = View.VISIBLE
                }
                val dakaEnd = taskDaka?.enddate
                if (dakaEnd.isNullOrEmpty()) {
                    // 未结束打卡
                    jixieEndText.text = "超出打卡时限"
                    jixieEndTime.text = ""
                    jixieEndTime.visibility = View.GONE
                } else {
                    // 已结束打卡
                    jixieEndText.text = "结束作业"
                    jixieEndTime.text = AppUtils.formatDateTime(taskDaka?.enddate, "HH:mm")
                    jixieEndTime.visibility = View.VISIBLE
                }
            }
        } else {
            // 非机械打卡
            if (Utils.isWithinTaskPeriod(taskDaka, selectCalendar?.date)) {
                // 可以打卡
                lingxingStartBg.setImageResource(R.drawable.bg_jixie_daka)
                lingxingEndBg.setImageResource(R.drawable.bg_jixie_daka)
                lingxingStartText.setTextColor(Color.parseColor("#6286ED"))
                lingxingStartTime.setTextColor(Color.parseColor("#6286ED"))
                lingxingEndText.setTextColor(Color.parseColor("#6286ED"))
                lingxingEndTime.setTextColor(Color.parseColor("#6286ED"))
                val dakaStart = taskDaka?.startdate
                if (dakaStart.isNullOrEmpty()) {
                    // 未开始打卡
                    lingxingStartText.text = "开始打卡"
                    lingxingStartTime.text = ""
                    lingxingStartTime.visibility = View.GONE
                } else {
                    // 已打卡
                    lingxingStartText.text = "继续上传照片"
                    lingxingStartTime.text = AppUtils.formatDateTime(taskDaka?.startdate, "HH:mm")
                    lingxingStartTime.visibility = View.VISIBLE
                }
                val dakaEnd = taskDaka?.enddate
                if (dakaEnd.isNullOrEmpty()) {
                    // 未结束打卡
                    lingxingEndText.text = "结束打卡"
                    lingxingEndTime.text = ""
                    lingxingEndTime.visibility = View.GONE
                } else {
                    // 已结束打卡
                    lingxingEndText.text = "继续上传照片"
                    lingxingEndTime.text = AppUtils.formatDateTime(taskDaka?.enddate, "HH:mm")
                    lingxingEndTime.visibility = View.VISIBLE
                }
            } else {
                // 不可打卡
                lingxingStartBg.setImageResource(R.drawable.bg_jixie_daka_no)
                lingxingEndBg.setImageResource(R.drawable.bg_jixie_daka_no)
                lingxingStartText.setTextColor(Color.parseColor("#808191"))
                lingxingStartTime.setTextColor(Color.parseColor("#808191"))
                lingxingEndText.setTextColor(Color.parseColor("#808191"))
                lingxingEndTime.setTextColor(Color.parseColor("#808191"))
                val dakaStart = taskDaka?.startdate
                if (dakaStart.isNullOrEmpty()) {
                    // 未开始打卡
                    lingxingStartText.text = "超出打卡时限"
                    lingxingStartTime.text = ""
                    lingxingStartTime.visibility = View.GONE
                } else {
                    // 已打卡
                    lingxingStartText.text = "进场时间"
                    lingxingStartTime.text = AppUtils.formatDateTime(taskDaka?.startdate, "HH:mm")
                    lingxingStartTime.visibility = View.VISIBLE
                }
                val dakaEnd = taskDaka?.enddate
                if (dakaEnd.isNullOrEmpty()) {
                    // 未结束打卡
                    lingxingEndText.text = "超出打卡时限"
                    lingxingEndTime.text = ""
                    lingxingEndTime.visibility = View.GONE
                } else {
                    // 已结束打卡
                    lingxingEndText.text = "离场时间"
                    lingxingEndTime.text = AppUtils.formatDateTime(taskDaka?.enddate, "HH:mm")
                    lingxingEndTime.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Performs the same range load as loadRangDakaList, and then also picks from the reply the
     * record whose start date matches the selected date.
     */
    private fun updateRangDakaList(task: Task) {
        // Same range as loadRangDakaList, but on its own subscription, so a refresh triggered by
        // an event never cancels a task-switch load. switchTodayTask cancels a pending refresh.
        val startDate = calendars.first().date
        val taskStartDate = AppUtils.formatDateTime(task.realstartdate, "yyyy-MM-dd")
        val realStartDate = if (startDate > taskStartDate) startDate else taskStartDate
        unsubscribe(rangeDakaSubscription2)
        rangeDakaSubscription2 = ApiManager.getInstance().getRangeDakaList(
            task.projectid, task.taskid, realStartDate, today,
            object : ListDataCallback<TaskDaka>() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(response: List<TaskDaka>?) {
                    dakaList.clear()
                    if (!response.isNullOrEmpty()) {
                        dakaList.addAll(response)
                    }
                    adapter.notifyDataSetChanged()
                    // Each record's startdate is reduced to "yyyy-MM-dd" and compared with the
                    // selected date. The first match becomes taskDaka and the front card is
                    // repainted. If nothing matches, taskDaka and the buttons are left as they
                    // were.
                    for (i in dakaList.indices) {
                        val item = dakaList[i]
                        val date = AppUtils.formatDateTime(item.startdate, "yyyy-MM-dd")
                        if (selectCalendar?.date == date) {
                            taskDaka = item
                            // 更新任务打卡按钮
                            updateDakaTime(todayTaskViews[0])
                            break
                        }
                    }
                }
            })
    }

    /**
     * This is the event-driven version of loadTodayDakaInfo, on the second subscription so it
     * cannot cancel a pending task-switch load.
     */
    private fun updateTodayDakaInfo(task: Task) {
        unsubscribe(todayDakaInfoTaskSubscription2)
        todayDakaInfoTaskSubscription2 = ApiManager.getInstance().getTodayDakaInfo(
            task.projectid, task.taskid,
            object : SingleDataCallback<TaskDaka>() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(response: TaskDaka?) {
                    if (response != null) {
                        taskDaka = response
                    }
                    // 更新任务打卡按钮
                    updateDakaTime(todayTaskViews[0])
                }
            })
    }

    /** 更新任务内容和打卡按钮 */
    @SuppressLint("SetTextI18n")
    private fun updateTodayTaskInfo(task: Task, todayTaskView: View) {
        // Binds the parts of a card that depend only on its task: progress, titles, which button
        // pair is visible, and the four click handlers.
        val taskTitle = todayTaskView.findViewById<TextView>(R.id.task_title)
        val parentTaskTitle = todayTaskView.findViewById<TextView>(R.id.parent_task_title)
        val taskArrow = todayTaskView.findViewById<ImageView>(R.id.task_arrow)
        val progressView = todayTaskView.findViewById<FrameLayout>(R.id.progress_view)
        val planPercent = todayTaskView.findViewById<TextView>(R.id.plan_percent)
        val realPercent = todayTaskView.findViewById<TextView>(R.id.real_percent)
        val gongzhangPercent = todayTaskView.findViewById<TextView>(R.id.gongzhang_percent)
        // 机械打卡
        val jixieDakaView = todayTaskView.findViewById<View>(R.id.jixie_daka_view)
        val jixieStartView = todayTaskView.findViewById<View>(R.id.jixie_start_view)
        val jixieEndView = todayTaskView.findViewById<View>(R.id.jixie_end_view)
        // 非机械打卡
        val lingxingDakaView = todayTaskView.findViewById<View>(R.id.lingxing_daka_view)
        val lingxingStartView = todayTaskView.findViewById<View>(R.id.lingxing_start_view)
        val lingxingEndView = todayTaskView.findViewById<View>(R.id.lingxing_end_view)

        AppUtils.postBindTaskProgress(
            task, progressView, planPercent, realPercent, gongzhangPercent, progressViewWidth
        )
        taskTitle.text = "#${task.taskid} ${task.title}"
        // Without a parent task, both the parent title and its arrow are hidden.
        if (task.parenttask == null) {
            parentTaskTitle.visibility = View.GONE
            taskArrow.visibility = View.GONE
        } else {
            parentTaskTitle.visibility = View.VISIBLE
            taskArrow.visibility = View.VISIBLE
            parentTaskTitle.text = "#${task.parenttask?.taskid} ${task.parenttask?.title}"
        }

        // Only one button pair is visible per card, chosen by the same oddmachineid test that
        // updateDakaTime uses.
        if (task.oddmachineid != 0) {
            // 有机械需要机械打卡
            lingxingDakaView.visibility = View.GONE
            jixieDakaView.visibility = View.VISIBLE
        } else {
            lingxingDakaView.visibility = View.VISIBLE
            jixieDakaView.visibility = View.GONE
        }
        // Every handler reads todayTasks[taskIndex], taskDaka and selectCalendar when it is
        // clicked, not when it is bound. Clicks therefore act on the current selection, and only
        // the front card is visible to receive them.
        jixieStartView.setOnClickListener {
            val currentTask = todayTasks[taskIndex]
            // Inside the period, a missing record opens the daka screen with zero ids and no date;
            // an existing record passes its usersignid and the selected date. Outside the period,
            // the startLiChangDaka screen opens instead.
            if (Utils.isWithinTaskPeriod(taskDaka, selectCalendar?.date)) {
                // 可以打卡
                if (taskDaka == null) {
                    // 开始作业（项目取自该视图绑定的任务）
                    Utils.startDakaActivity(
                        this, currentTask.taskid, 0, 0, 1,
                        null, task.projectid
                    )
                } else {
                    Utils.startDakaActivity(
                        this, currentTask.taskid, taskDaka!!.usersignid,
                        2, 1, selectCalendar?.date, currentTask.projectid
                    )
                }
            } else {
                // 不能打卡
                Utils.startLiChangDaka(this, currentTask.taskid, selectCalendar?.date)
            }
        }
        // The end button requires a start time first. It sends one numeric argument while the end
        // time is empty and another once an end time exists, and it always passes the selected
        // date.
        jixieEndView.setOnClickListener {
            val task = todayTasks[taskIndex]
            if (Utils.isWithinTaskPeriod(taskDaka, selectCalendar?.date)) {
                // 可以打卡
                if (taskDaka?.startdate.isNullOrEmpty()) {
                    // 还未开始打卡
                    showToast("请先完成开始作业打卡")
                } else if (taskDaka?.enddate.isNullOrEmpty()) {
                    // 结束作业
                    Utils.startDakaActivity(
                        this, task.taskid, taskDaka!!.usersignid,
                        1, 1, selectCalendar?.date, task.projectid
                    )
                } else {
                    // 继续上传
                    Utils.startDakaActivity(
                        this, task.taskid, taskDaka!!.usersignid,
                        3, 1, selectCalendar?.date, task.projectid
                    )
                }
            } else {
                // 不能打卡
                Utils.startLiChangDaka(this, task.taskid, selectCalendar?.date)
            }
        }
        // This mirrors the jixie start handler with 2 as the fifth argument, and it opens
        // startLiChangExit when the date is outside the period.
        lingxingStartView.setOnClickListener {
            val task = todayTasks[taskIndex]
            if (Utils.isWithinTaskPeriod(taskDaka, selectCalendar?.date)) {
                // 开始打卡
                if (taskDaka == null) {
                    // 开始作业
                    Utils.startDakaActivity(
                        this, task.taskid, 0, 0, 2, null, task.projectid
                    )
                } else {
                    Utils.startDakaActivity(
                        this, task.taskid, taskDaka!!.usersignid,
                        2, 2, selectCalendar?.date, task.projectid
                    )
                }
            } else {
                // 不能进场打卡
                Utils.startLiChangExit(this, task.taskid, selectCalendar?.date)
            }
        }
        // This mirrors the jixie end handler with 2 as the fifth argument.
        lingxingEndView.setOnClickListener {
            val task = todayTasks[taskIndex]
            if (Utils.isWithinTaskPeriod(taskDaka, selectCalendar?.date)) {
                // 可以打卡
                if (taskDaka?.startdate.isNullOrEmpty()) {
                    // 未开始打卡
                    showToast("请先完成开始打卡")
                } else if (taskDaka?.enddate.isNullOrEmpty()) {
                    // 结束作业
                    Utils.startDakaActivity(
                        this, task.taskid, taskDaka!!.usersignid,
                        1, 2, selectCalendar?.date, task.projectid
                    )
                } else {
                    // 继续上传
                    Utils.startDakaActivity(
                        this, task.taskid, taskDaka!!.usersignid,
                        3, 2, selectCalendar?.date, task.projectid
                    )
                }
            } else {
                Utils.startLiChangExit(this, task.taskid, selectCalendar?.date)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before init, because init and everything it triggers reach views
        // through it.
        binding = GroupDakaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registration comes before init, so a SystemEvent that arrives before tasks load is
        // dropped by the emptiness check in onEvent.
        EventBus.getDefault().register(this)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Every subscription field is passed to unsubscribe, so callbacks that would touch views
        // or lists after destruction are cancelled.
        unsubscribe(subscription)
        unsubscribe(resumeSubscription)
        unsubscribe(todayTaskSubscription)
        unsubscribe(todayDakaInfoTaskSubscription)
        unsubscribe(todayDakaInfoTaskSubscription2)
        unsubscribe(rangeDakaSubscription)
        unsubscribe(rangeDakaSubscription2)
        EventBus.getDefault().unregister(this)
    }

    /**
     * 收到类型为 9 的系统事件时，刷新已打卡信息
     */
    @Subscribe
    fun onEvent(event: SystemEvent) {
        // With no tasks, taskIndex would not refer to anything, so the event is ignored.
        if (event.type == 9 && todayTasks.isNotEmpty()) {
            val task = todayTasks[taskIndex]
            // Today's record is fetched only when today is selected. The range reload runs in
            // every case and, through its date match, updates taskDaka for whichever date is
            // selected.
            if (selectCalendar?.date == today) {
                updateTodayDakaInfo(task)
            }
            updateRangDakaList(task)
        }
    }

    override fun onPause() {
        super.onPause()
        // The pause time is recorded as epoch milliseconds; onResume compares it with the current
        // time.
        pauseTime = Date().time
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
        val now = Date().time
        // Integer division truncates to whole hours. A 119-minute pause gives 1 and skips the
        // reload, while 120 minutes gives 2. On the first resume pauseTime is still 0, so the
        // difference is large and the reload runs.
        val diffHours: Long = (now - pauseTime) / 1000 / 3600
        if (diffHours > 1) {
            unsubscribe(resumeSubscription)
            resumeSubscription = ApiManager.getInstance().getServerTime(
                object : SingleDataCallback<String>() {
                    override fun onSuccess(response: String?) {
                        if (response != null) {
                            // The server time is stored before today is recomputed, so the new
                            // date comes from the updated time. Then the grid and task list are
                            // rebuilt in the same order as init.
                            TimeUtils.setServerTime(response)
                            today = AppUtils.getCurrentDateText("yyyy-MM-dd")
                            updateCalendar()
                            loadTodayTask()
                        }
                    }

                })
        }
    }
}
