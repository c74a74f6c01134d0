/*
 * Shows today's tasks for the stored project as a stack of cards, with a five-week calendar grid
 * and a detail panel that slides up. init builds the grid through updateCalendar, and then
 * loadTodayTask fetches the tasks and adds one card per task. It then calls switchTodayTask for
 * the first task, which fetches today's TaskDaka record and the range of TaskDaka records the grid
 * shows. The fields taskIndex, taskDaka and selectCalendar are shared state that updateDakaTime
 * and the card click handlers read to choose labels, colours and which screen to open. Swipes on
 * the panel rotate cards or open the detail view; a type 9 SystemEvent refetches records, and
 * resuming after a pause of two or more whole hours resyncs the server time and rebuilds
 * everything.
 */
package com.nortetec.redhat.ui.fragment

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
import com.nortetec.redhat.base.ui.BaseFragment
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
import app.binding.FragmentDakaBinding
import app.common.AppUtils
import app.common.ScreenUtils
import com.nortetec.redhat.util.TimeUtils
import app.listener.TaskDateListener

import rx.Subscription

import java.util.Calendar
import java.util.Date

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * onCreateView must run before onActivityCreated, because init and every later view update go
 * through binding; onDestroyView undoes both the EventBus registration and the binding.
 */
class DakaFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws through the !! on the next line.
     */
    private var _binding: FragmentDakaBinding? = null
    private val binding get() = _binding!!

    companion object {
        fun newInstance(): DakaFragment {
            return DakaFragment()
        }
    }

    /**
     * Shared by showTaskDetailView and hideTaskDetailView so that only one slide animation of the
     * detail panel runs at a time; a second call during an animation is ignored.
     */
    private var isAnimation = false
    /**
     * Set while switchTodayTaskView animates, so extra downward swipes during the 800 ms rotation
     * do nothing.
     */
    private var isSwitchAnimation = false
    /**
     * Holds 35 consecutive days, Sunday first, in ascending order; cleared and refilled in place
     * by updateCalendar.
     */
    private val calendars = mutableListOf<CalendarData>()
    /**
     * Range records for the current task, replaced in place on each range response before the
     * adapter is notified.
     */
    private val dakaList = mutableListOf<TaskDaka>()
    private val todayTasks = mutableListOf<Task>()
    /**
     * Index 0 is the visible card and belongs to todayTasks[taskIndex]; each later index holds the
     * next task in cyclic order.
     */
    private val todayTaskViews = mutableListOf<View>()
    private lateinit var adapter: DakaCalendarAdapter
    /**
     * Width passed to AppUtils.postBindTaskProgress for every card's progress bar, computed once
     * when the fragment is constructed.
     */
    private val progressViewWidth: Int = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(84f)).toInt()

    /**
     * Text in yyyy-MM-dd form; it is compared as a string with calendar dates and formatted record
     * dates.
     */
    private var today: String = ""
    /**
     * Epoch milliseconds recorded in onPause; stays 0 until the first pause.
     */
    private var pauseTime: Long = 0L
    private var y = 0f
    private var detailY = 0f
    /**
     * Index into todayTasks of the visible card; always kept below todayTasks.size by the modulo
     * in switchTodayTaskView.
     */
    private var taskIndex: Int = 0
    /**
     * Grid entry whose record the visible card shows; switchTodayTask resets it to today, and a
     * grid tap changes it.
     */
    private var selectCalendar: CalendarData? = null
    /**
     * Record drawn on the visible card; null right after switchTodayTask until a response or a
     * grid tap supplies one.
     */
    private var taskDaka: TaskDaka? = null
    private var projectId: Int = 0
    /**
     * Kept so a repeated task request can cancel the previous one and onDestroyView can cancel it.
     */
    private var subscription: Subscription? = null
    private var resumeSubscription: Subscription? = null

    @SuppressLint("InflateParams")
    private fun addDakaView(task: Task) {
        val resId = R.layout.item_daka_view
        // Inflated without a parent, so the layout params below are given explicitly to addView.
        val view = LayoutInflater.from(requireContext()).inflate(resId, null)
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        params.topMargin = px(30).toInt()
        // Inserting at child index 0 puts each new card first in drawing order, while
        // todayTaskViews receives it at its end.
        binding.dakaViewList.addView(view, 0, params)
        todayTaskViews.add(view)
        updateTodayTaskInfo(task, view)
    }

    /**
     * Dates built here must match the zero-padded yyyy-MM-dd form of today, or the string
     * comparisons elsewhere fail.
     */
    private fun addZeroIfNeed(number: Int): String {
        return Utils.padTwoDigits(number)
    }

    private fun hideTaskDetailView() {
        if (!isAnimation) {
            isAnimation = true
            // Slides the panel from its resting position to one screen height down, then hides it
            // once the animation ends.
            val value = ScreenUtils.getScreenHeight().toFloat()
            val animator = ObjectAnimator.ofFloat(binding.taskDetailView, "translationY", 0f, value)
            animator.run {
                duration = 300L
                start()
                addListener(object : SimpleAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        isAnimation = false
                        binding.taskDetailView.visibility = View.GONE
                    }
                })
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n", "UseCompatLoadingForDrawables")
    private fun init() {
        // The adapter has to exist before updateCalendar runs, because updateCalendar notifies it.
        projectId = PreferencesHelper.getInstance().projectId
        today = AppUtils.getCurrentDateText("yyyy-MM-dd")
        Utils.setStatusBarHeight(binding.statusBarHeight)
        val context = requireContext()
        adapter = DakaCalendarAdapter(context, calendars, dakaList)
        adapter.setOnItemClickedListener(object : TaskDateListener {
            // Ignored until cards exist; otherwise it stores the tapped date and its record, which
            // may be null, and redraws only the visible card.
            override fun onTaskDateSelected(daka: TaskDaka?, calendarData: CalendarData) {
                if (todayTaskViews.isNotEmpty()) {
                    taskDaka = daka
                    selectCalendar = calendarData
                    val dakaView = todayTaskViews[0]
                    updateDakaTime(dakaView)
                }
            }
        })

        binding.recyclerView.adapter = adapter
        // Seven columns turn the 35 entries into five rows of Sunday-to-Saturday weeks.
        val manager = GridLayoutManager(requireContext(), 7)
        binding.recyclerView.layoutManager = manager
        binding.taskDetailView.setOnClickListener {
            hideTaskDetailView()
        }
        // Returns true so the panel keeps the gesture and receives ACTION_UP; a swipe counts only
        // when the vertical travel exceeds 50 pixels.
        binding.dakaPanel.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                y = event.y
            } else if (event.action == MotionEvent.ACTION_UP) {
                val upY = event.y
                // A downward swipe rotates cards only when there are at least two tasks; an upward
                // swipe fills the detail panel with the current task.
                if (upY > y && upY - y > 50) {
//                    下拉
                    if (todayTasks.size > 1) {
                        switchTodayTaskView()
                    }
                } else if (upY < y && y - upY > 50) {
//                    上拉
                    val task = todayTasks[taskIndex]
                    binding.name.text = task.resusername
                    binding.selectDate.text = "${today}，今天"
                    binding.taskDetailTitle.text = "#${task.taskid} ${task.title}"
                    binding.taskDetailPlanDate.text = "${
                        AppUtils.formatDateTime(
                            task.startdate, "yyyy.MM.dd"
                        )
                    } - ${AppUtils.formatDateTime(task.enddate, "yyyy.MM.dd")}"
                    Utils.setLevelText(task.level, binding.taskDetailLevel)
                    Utils.setStateText(task.state, binding.taskDetailState)
                    Utils.loadAvatar(requireContext(), binding.avatar, task.resuseravatar)
                    if (task.desc.isNullOrEmpty()) {
                        binding.taskDetailDesc.visibility = View.GONE
                    } else {
                        binding.taskDetailDesc.text = task.desc
                        binding.taskDetailDesc.visibility = View.VISIBLE
                    }
                    showTaskDetailView()
                }
            }
            true
        }
        // Returns false so the scroll view still scrolls normally; only a downward swipe of more
        // than 50 pixels closes the panel.
        binding.scrollView.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                detailY = event.y
            } else if (event.action == MotionEvent.ACTION_UP) {
                val upY = event.y
                if (upY > detailY && upY - detailY > 50) {
                    hideTaskDetailView()
                }
            }
            return@setOnTouchListener false
        }

        // The grid is filled before the task request, because loadRangDakaList reads
        // calendars.first() when the tasks arrive.
        updateCalendar()
        loadTodayTask()
    }

    private fun loadRangDakaList(task: Task) {
        // The request starts at the later of the grid's first day and the task's real start date,
        // and ends today. Both strings use zero-padded yyyy-MM-dd, so string order equals date
        // order: a task that really started after the grid's first Sunday asks only from its own
        // start date.
        val lastDate = calendars.first().date
        val realStartDate = AppUtils.formatDateTime(task.realstartdate, "yyyy-MM-dd")
        val startDate = if (lastDate > realStartDate) {
            lastDate
        } else {
            realStartDate
        }
        ApiManager.getInstance()
            .getRangeDakaList(task.projectid,
                task.taskid,
                startDate,
                today,
                object : ListDataCallback<TaskDaka>() {
                    override fun onFailed(message: String?) {
                        hideLoading()
                    }

                    override fun onStart() {
                        showLoading()
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    override fun onSuccess(list: List<TaskDaka>?) {
                        hideLoading()
                        // The list is refilled in place and the whole grid redrawn, so an empty or
                        // null response clears every mark.
                        dakaList.clear()
                        if (!list.isNullOrEmpty()) {
                            dakaList.addAll(list)
                        }
                        adapter.notifyDataSetChanged()
                    }
                })
    }

    private fun loadTodayDakaInfo(task: Task) {
        ApiManager.getInstance()
            .getTodayDakaInfo(task.projectid, task.taskid, object : SingleDataCallback<TaskDaka>() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(t: TaskDaka?) {
                    hideLoading()
                    // A null result keeps the current taskDaka, which switchTodayTask has just set
                    // to null, so the card shows the no-record state.
                    if (t != null) {
                        taskDaka = t
                    }
                    val dakaView = todayTaskViews[0]
                    updateDakaTime(dakaView)
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                }

                override fun onStart() {
                    showLoading()
                }
            })
    }

    private fun loadTodayTask() {
        // Cancels any task request still running before a new one starts, so two responses do not
        // both rebuild the cards.
        unsubscribe(subscription)
        subscription = ApiManager.getInstance().getTodayTask(projectId, object : ListDataCallback<Task>() {
            override fun onFailed(message: String?) {
                hideLoading()
            }

            override fun onStart() {
                showLoading()
            }

            @SuppressLint("SetTextI18n")
            override fun onSuccess(list: List<Task>?) {
                hideLoading()
                // Clears all card state before rebuilding, so the task list, the card list and the
                // child views stay the same length and order.
                taskIndex = 0
                todayTasks.clear()
                todayTaskViews.clear()
                binding.dakaViewList.removeAllViews()
                if (list.isNullOrEmpty()) {
                    binding.dakaPanel.visibility = View.GONE
                    binding.noDakaInfoView.visibility = View.VISIBLE
                } else {
                    todayTasks.addAll(list)
                    binding.dakaPanel.visibility = View.VISIBLE
                    binding.noDakaInfoView.visibility = View.GONE
                    // The hint text depends on the count, because rotating cards needs at least
                    // two tasks.
                    if (list.size == 1) {
                        binding.scrollText.setText("上拉显示详情")
                    } else {
                        binding.scrollText.setText("下拉切换任务，上拉显示详情")
                    }
                    list.forEach {
                        addDakaView(it)
                    }
                    // Only the first card is shown; the others wait hidden for
                    // switchTodayTaskView.
                    todayTaskViews.forEachIndexed { index, view ->
                        view.visibility = if (index == 0) View.VISIBLE else View.GONE
                    }
                    // Loads today's record and the range records for the first task, matching
                    // taskIndex 0.
                    switchTodayTask(list[0])
                }
            }
        })
    }

    private fun showTaskDetailView() {
        if (!isAnimation) {
            isAnimation = true
            // Made visible before animating so the slide up from one screen height is seen; the
            // progress bar of the current task is drawn only after the slide ends.
            binding.taskDetailView.visibility = View.VISIBLE
            val value1 = ScreenUtils.getScreenHeight().toFloat()
            val value2 = 0f
            val animator = ObjectAnimator.ofFloat(
                binding.taskDetailView, "translationY", value1, value2
            )
            animator.run {
                duration = 300L
                start()
                addListener(object : SimpleAnimatorListener() {
                    override fun onAnimationEnd(animation: Animator) {
                        isAnimation = false
                        val task: Task = todayTasks[taskIndex]
                        binding.taskProgressBar.updateProgress(task)
                    }
                })
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun switchTodayTask(task: Task) {
        // Cleared so the new task's card never shows the previous task's record. Every grid entry
        // is made unclickable and today's entry is reselected; the two requests then run
        // independently and each redraws the UI when it returns.
        this.taskDaka = null
        calendars.forEach {
            it.setCanClick(false)
            if (it.date == today) {
                it.setSelected(true)
                selectCalendar = it
            } else {
                it.setSelected(false)
            }
        }
        loadTodayDakaInfo(task)
        loadRangDakaList(task)
        adapter.setSelectedTask(task)
    }

    private fun switchTodayTaskView() {
        // Rotates the cards: with tasks A, B, C the views go from [A, B, C] to [B, C, A'], where
        // A' is a fresh card for A, and taskIndex moves from 0 to 1. The caller guarantees at
        // least two cards, which index 1 needs.
        if (!isSwitchAnimation) {
            isSwitchAnimation = true
            val task = todayTasks[taskIndex]
            val firstView = todayTaskViews[0]
            val lastView = todayTaskViews[1]
            lastView.visibility = View.VISIBLE
            // The outgoing card slides down by its own height while the next card grows from half
            // size, all three animations over 800 ms.
            val animator1 = ObjectAnimator.ofFloat(firstView, "translationY", 0f, firstView.height.toFloat())
            animator1.run {
                duration = 800L
            }
            val animator2 = ObjectAnimator.ofFloat(lastView, "scaleX", 0.5f, 1f)
            animator2.run {
                duration = 800L
            }
            val animator3 = ObjectAnimator.ofFloat(lastView, "scaleY", 0.5f, 1f)
            animator3.run {
                duration = 800L
            }
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(animator1, animator2, animator3)
            animatorSet.addListener(object : SimpleAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    isSwitchAnimation = false
                    // The old card is dropped, and the task it showed gets a new card at the end
                    // of the list and at the bottom of the drawing order.
                    todayTaskViews.remove(firstView)
                    binding.dakaViewList.removeView(firstView)
                    addDakaView(task)

                    // The new last card is drawn with the outgoing task and its record, because
                    // taskIndex and taskDaka still refer to it here.
                    val dakaView = todayTaskViews[todayTaskViews.size - 1]
                    updateDakaTime(dakaView)
                    todayTaskViews.forEachIndexed { index, view ->
                        view.visibility = if (index == 0) View.VISIBLE else View.GONE
                    }
                    // Wraps around: with three tasks, index 2 becomes 0.
                    taskIndex += 1
                    taskIndex %= todayTasks.size
                    switchTodayTask(todayTasks[taskIndex])
                }
            })
            animatorSet.start()
        }
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun updateCalendar() {
        calendars.clear()
        // Parses today's yyyy-MM-dd text into numbers; the header shows year and month.
        val list = today.split("-")
        val year = list[0].toInt()
        val month = list[1].toInt()
        val day = list[2].toInt()
        binding.month.text = "${year}年${month}月"
        val calendar = Calendar.getInstance()
        // Calendar months are zero-based, so one is subtracted.
        calendar.set(year, month - 1, day)
        val calendarData = CalendarData()
        calendarData.setYear(year)
        calendarData.setMonth(month)
        calendarData.setDay(day)
        calendarData.setDate("$year-${addZeroIfNeed(month)}-${addZeroIfNeed(day)}")
        calendarData.setSelected(true)
        calendars.add(calendarData)
        selectCalendar = calendarData

        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Going back weekIndex - 1 + 14 days
        // reaches the Sunday two weeks earlier, and going forward 7 - weekIndex + 14 days reaches
        // the Saturday two weeks later. For a Wednesday (4) that is 17 days back, today, and 17
        // days forward: 35 entries.
        val weekIndex = calendar.get(Calendar.DAY_OF_WEEK)
        repeat(weekIndex - 1 + 14) {
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            val data = CalendarData()
            data.setYear(calendar.get(Calendar.YEAR))
            data.setMonth(calendar.get(Calendar.MONTH) + 1)
            data.setDay(calendar.get(Calendar.DAY_OF_MONTH))
            data.setDate("${data.year}-${addZeroIfNeed(data.month)}-${addZeroIfNeed(data.day)}")
            // Inserting at the front keeps the list in ascending date order while walking
            // backwards.
            calendars.add(0, data)
        }
        // Resets to today, because the backward loop moved the calendar.
        calendar.set(year, month - 1, day)
        repeat(7 - calendar.get(Calendar.DAY_OF_WEEK) + 14) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)

            val data = CalendarData()
            data.setYear(calendar.get(Calendar.YEAR))
            data.setMonth(calendar.get(Calendar.MONTH) + 1)
            data.setDay(calendar.get(Calendar.DAY_OF_MONTH))
            data.setDate("${data.year}-${addZeroIfNeed(data.month)}-${addZeroIfNeed(data.day)}")
            calendars.add(data)
        }
        adapter.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    private fun updateDakaTime(dakaView: View) {
        val jixieStartBg = dakaView.findViewById<ImageView>(R.id.jixie_start_bg)
        val jixieStartTime = dakaView.findViewById<TextView>(R.id.jixie_start_time)
        val jixieStartText = dakaView.findViewById<TextView>(R.id.jixie_start_text)
        val jixieEndBg = dakaView.findViewById<ImageView>(R.id.jixie_end_bg)
        val jixieEndTime = dakaView.findViewById<TextView>(R.id.jixie_end_time)
        val jixieEndText = dakaView.findViewById<TextView>(R.id.jixie_end_text)
        val task = todayTasks[taskIndex]
        if (Utils.isWithinTaskPeriod(taskDaka, selectCalendar?.date)) {
//            在有效期内
            jixieStartBg.setImageResource(R.drawable.bg_jixie_daka)
            jixieEndBg.setImageResource(R.drawable.bg_jixie_daka)
            jixieStartText.setTextColor(Color.parseColor("#6286ED"))
            jixieStartTime.setTextColor(Color.parseColor("#6286ED"))
            jixieEndText.setTextColor(Color.parseColor("#6286ED"))
            jixieEndTime.setTextColor(Color.parseColor("#6286ED"))
            if (taskDaka?.startdate.isNullOrEmpty()) {
                // The label wording depends on whether oddmachineid is 0.
                jixieStartText.text = if (task.oddmachineid == 0) {
                    "进场打卡"
                } else {
                    "开始作业打卡"
                }
                jixieStartTime.text = ""
                jixieStartTime.visibility = View.GONE
            } else {
                jixieStartText.text = "继续上传照片"
                jixieStartTime.text = AppUtils.formatDateTime(taskDaka?.startdate, "HH:mm")
                jixieStartTime.visibility = View.VISIBLE
            }
            if (taskDaka?.enddate.isNullOrEmpty()) {
                jixieEndText.text = if (task.oddmachineid == 0) {
                    "离场打卡"
                } else {
                    "结束作业打卡"
                }
                jixieEndTime.text = ""
                jixieEndTime.visibility = View.GONE
            } else {
                jixieEndText.text = "继续上传照片"
                jixieEndTime.text = AppUtils.formatDateTime(taskDaka?.enddate, "HH:mm")
                jixieEndTime.visibility = View.VISIBLE
            }
        } else {
//            不在有效期内
            jixieStartBg.setImageResource(R.drawable.bg_jixie_daka_no)
            jixieEndBg.setImageResource(R.drawable.bg_jixie_daka_no)
            jixieStartText.setTextColor(Color.parseColor("#808191"))
            jixieStartTime.setTextColor(Color.parseColor("#808191"))
            jixieEndText.setTextColor(Color.parseColor("#808191"))
            jixieEndTime.setTextColor(Color.parseColor("#808191"))
            // Outside the period, a missing time shows the closed text instead of an action label.
            if (taskDaka?.startdate.isNullOrEmpty()) {
                jixieStartText.text = "超出打卡时限"
                jixieStartTime.text = ""
                jixieStartTime.visibility = View.GONE
            } else {
                jixieStartText.text = if (task.oddmachineid == 0) {
                    "进场时间"
                } else {
                    "开始作业"
                }
                jixieStartTime.text = AppUtils.formatDateTime(taskDaka?.startdate, "HH:mm")
                jixieStartTime.visibility = View.VISIBLE
            }
            if (taskDaka?.enddate.isNullOrEmpty()) {
                jixieEndText.text = "超出打卡时限"
                jixieEndTime.text = ""
                jixieEndTime.visibility = View.GONE
            } else {
                jixieEndText.text = if (task.oddmachineid == 0) {
                    "离场时间"
                } else {
                    "结束作业"
                }
                jixieEndTime.text = AppUtils.formatDateTime(taskDaka?.enddate, "HH:mm")
                jixieEndTime.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Fetches range records exactly as loadRangDakaList does, then also takes the first record
     * whose start date matches the selected grid date, stores it as taskDaka and redraws the
     * visible card. When none matches, taskDaka is left unchanged.
     */
    private fun updateRangDakaList(task: Task) {
        val lastDate = calendars.first().date
        val realStartDate = AppUtils.formatDateTime(task.realstartdate, "yyyy-MM-dd")
        val startDate = if (lastDate > realStartDate) {
            lastDate
        } else {
            realStartDate
        }
        ApiManager.getInstance()
            .getRangeDakaList(task.projectid,
                task.taskid,
                startDate,
                today,
                object : ListDataCallback<TaskDaka>() {
                    override fun onFailed(message: String?) {
                        hideLoading()
                    }

                    override fun onStart() {
                        showLoading()
                    }

                    @SuppressLint("NotifyDataSetChanged")
                    override fun onSuccess(list: List<TaskDaka>?) {
                        hideLoading()
                        dakaList.clear()
                        if (!list.isNullOrEmpty()) {
                            dakaList.addAll(list)
                        }
                        adapter.notifyDataSetChanged()

                        for (i in dakaList.indices) {
                            val daka = dakaList[i]
                            val dakaDate = AppUtils.formatDateTime(daka.startdate, "yyyy-MM-dd")
                            if (selectCalendar?.date == dakaDate) {
                                taskDaka = daka
                                updateDakaTime(todayTaskViews[0])
                                break
                            }
                        }
                    }
                })
    }

    /**
     * Same request and handling as loadTodayDakaInfo; used when an event asks for a refresh.
     */
    private fun updateTodayDakaInfo(task: Task) {
        ApiManager.getInstance()
            .getTodayDakaInfo(task.projectid, task.taskid, object : SingleDataCallback<TaskDaka>() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(t: TaskDaka?) {
                    hideLoading()
                    if (t != null) {
                        taskDaka = t
                    }
                    val dakaView = todayTaskViews[0]
                    updateDakaTime(dakaView)
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                }

                override fun onStart() {
                    showLoading()
                }
            })
    }

    @SuppressLint("SetTextI18n")
    private fun updateTodayTaskInfo(task: Task, dakaView: View) {
        val taskTitle = dakaView.findViewById<TextView>(R.id.task_title)
        val parentTaskTitle = dakaView.findViewById<TextView>(R.id.parent_task_title)
        val taskArrow = dakaView.findViewById<ImageView>(R.id.task_arrow)
        val jixieStartView = dakaView.findViewById<View>(R.id.jixie_start_view)
        val jixieEndView = dakaView.findViewById<View>(R.id.jixie_end_view)
        AppUtils.postBindTaskProgress(
            task,
            dakaView.findViewById(R.id.progress_view),
            dakaView.findViewById(R.id.plan_percent),
            dakaView.findViewById(R.id.real_percent),
            dakaView.findViewById(R.id.gongzhang_percent),
            progressViewWidth
        )
        taskTitle.text = "#${task.taskid} ${task.title}"
        if (task.parenttask == null) {
            parentTaskTitle.visibility = View.GONE
            taskArrow.visibility = View.GONE
        } else {
            parentTaskTitle.visibility = View.VISIBLE
            taskArrow.visibility = View.VISIBLE
            val parent = task.parenttask
            parentTaskTitle.text = "#${parent?.taskid} ${parent?.title}"
        }
        jixieStartView.setOnClickListener {
            val task1 = todayTasks[taskIndex]
            if (Utils.isWithinTaskPeriod(taskDaka, selectCalendar?.date)) {
                // With no record yet, only the task id, isJixie and project id are passed.
                if (taskDaka == null) {
                    val taskId = task1.taskid
                    val isJixie = if (task.oddmachineid == 0) 0 else 1
                    // sign id, sign type and date keep their default values
                    Utils.startDakaActivity(
                        requireContext(),
                        taskId,
                        isJixie = isJixie,
                        projectId = task1.projectid
                    )
                } else {
                    val taskId = task1.taskid
                    val signId = taskDaka!!.usersignid
                    // An existing record is passed with sign type 2 and the selected date.
                    val signType = 2
                    val isJixie = if (task.oddmachineid == 0) 0 else 1
                    Utils.startDakaActivity(
                        requireContext(),
                        taskId,
                        signId,
                        signType,
                        isJixie,
                        selectCalendar?.date,
                        task1.projectid
                    )
                }
            } else {
                // Outside the period, an oddmachineid of 0 only shows a toast; any other value
                // opens the screen from startLiChangWithDate for the selected date.
                if (task.oddmachineid == 0) {
                    showToast("已超出打卡时限")
                } else {
                    Utils.startLiChangWithDate(
                        requireContext(),
                        task1.taskid,
                        selectCalendar?.date
                    )
                }
            }
        }
        jixieEndView.setOnClickListener {
            val task1 = todayTasks[taskIndex]
            if (Utils.isWithinTaskPeriod(taskDaka, selectCalendar?.date)) {
                // The end button needs a start time first. Sign type 1 is sent while the end time
                // is missing, and 3 once both times exist.
                if (taskDaka?.startdate.isNullOrEmpty()) {
                    showToast(if (task.oddmachineid == 0) "请先完成进场打卡" else "请先完成开始作业打卡")
                } else if (taskDaka?.enddate.isNullOrEmpty()) {
                    val taskId = task1.taskid
                    val signId = taskDaka!!.usersignid
                    val signType = 1
                    val isJixie = if (task.oddmachineid == 0) 0 else 1
                    Utils.startDakaActivity(
                        requireContext(),
                        taskId,
                        signId,
                        signType,
                        isJixie,
                        selectCalendar?.date,
                        task1.projectid
                    )
                } else {
                    val taskId = task1.taskid
                    val signId = taskDaka!!.usersignid
                    val signType = 3
                    val isJixie = if (task.oddmachineid == 0) 0 else 1
                    Utils.startDakaActivity(
                        requireContext(),
                        taskId,
                        signId,
                        signType,
                        isJixie,
                        selectCalendar?.date,
                        task1.projectid
                    )
                }
            } else {
                // Same outside-period handling as the start button.
                if (task.oddmachineid == 0) {
                    showToast("已超出打卡时限")
                } else {
                    Utils.startLiChangWithDate(
                        requireContext(),
                        task1.taskid,
                        selectCalendar?.date
                    )
                }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Registers for SystemEvent and then runs init; binding already exists because
        // onCreateView has run.
        super.onActivityCreated(savedInstanceState)
        EventBus.getDefault().register(this)
        init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDakaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels both pending requests and unregisters before binding is cleared, since their
        // callbacks write to the views.
        unsubscribe(subscription)
        unsubscribe(resumeSubscription)
        EventBus.getDefault().unregister(this)
        _binding = null
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Only type 9 events act, and only when tasks exist. Today's record is refetched only
        // while today is the selected date; the range is always refetched.
        if (event.type == 9 && todayTasks.isNotEmpty()) {
            val task = todayTasks[taskIndex]
            if (selectCalendar?.date == today) {
                updateTodayDakaInfo(task)
            }
            updateRangDakaList(task)
        }
    }

    override fun onPause() {
        super.onPause()
        pauseTime = Date().time
    }

    override fun onResume() {
        super.onResume()
        // Whole hours since the pause, rounded down: 90 minutes gives 1 and does nothing, 125
        // minutes gives 2 and refreshes. On the first resume pauseTime is 0, so the refresh runs.
        val time = (Date().time - pauseTime) / 1000 / 3600
        if (time > 1) {
            unsubscribe(resumeSubscription)
            resumeSubscription =
                ApiManager.getInstance().getServerTime(object : SingleDataCallback<String>() {
                    override fun onSuccess(t: String?) {
                        // A null server time changes nothing. Otherwise the server time is stored
                        // before today is recomputed, and then the grid and the tasks are rebuilt
                        // in that order.
                        if (t != null) {
                            TimeUtils.setServerTime(t)
                            today = AppUtils.getCurrentDateText("yyyy-MM-dd")
                            updateCalendar()
                            loadTodayTask()
                        }
                    }
                })
        }
    }
}
