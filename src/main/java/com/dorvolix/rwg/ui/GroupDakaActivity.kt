/*
 * Shows a five-week calendar around today and a stack of cards, one per task that getTodayTask
 * returns for the stored project, and draws daka buttons on the front card for whichever day is
 * selected. Loading starts with loadTodayTask, which builds the cards and calls switchTodayTask;
 * that resets the selection to today and fires loadTodayDakaInfo and loadRangDakaList, whose
 * callbacks fill taskDaka and dakaList for updateDakaTime and the adapter. Throughout,
 * todayTaskViews[0] is the front card and shows todayTasks[taskIndex]. Vertical swipes rotate the
 * cards or open the detail panel, and an EventBus event or a long pause triggers reloads.
 */
package com.dorvolix.rwg.ui

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager

import adapter.CalendarDakaAdapter

import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.CalendarData
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.data.TaskDaka
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.listener.SimpleAnimatorListener
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.util.Utils

import util.DateUtils
import util.ScreenUtil

import config.AppTitles

import java.util.Calendar
import java.util.Date

import databinding.GroupDakaBinding

import listener.OnItemClickedListener

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import rx.Subscription

/**
 * Every callback and listener here changes the shared lists and selection fields directly;
 * selectCalendar and taskDaka together decide what updateDakaTime draws and what the button clicks
 * send.
 */
class GroupDakaActivity : BaseActivity() {

    private lateinit var binding: GroupDakaBinding

    /**
     * Records for the current task within the requested date range; this same list instance is
     * handed to CalendarDakaAdapter, so it is cleared and refilled in place rather than replaced.
     */
    private val dakaList = ArrayList<TaskDaka>()
    /**
     * Tasks in server order; taskIndex points at the one on the front card.
     */
    private val todayTasks = ArrayList<Task>()
    /**
     * Inflated cards in display order: index 0 is the front card, which addDakaView left on top of
     * dakaContainer; the others are hidden behind it.
     */
    private val todayTaskViews = ArrayList<View>()
    /**
     * Grid cells, shared with the adapter by reference; updateCalendar rebuilds it with exactly 35
     * entries, and the range loaders read its first element as the earliest date.
     */
    private val calendars = ArrayList<CalendarData>()

    /**
     * Task to put in front first, read from the intent extra; 0 means none was requested.
     */
    private var taskId = 0
    private var projectId = 0
    /**
     * Current date as yyyy-MM-dd text; cell dates are compared with it as strings, so both must
     * keep that form.
     */
    private var today = ""
    private var taskIndex = 0
    /**
     * Finger y at ACTION_DOWN on taskView, compared at ACTION_UP to detect a swipe; detailY does
     * the same for the detail panel.
     */
    private var y = 0f
    private var detailY = 0f
    /**
     * Wall-clock milliseconds at the last onPause; it starts at 0, so the first onResume sees a
     * gap of many hours.
     */
    private var pauseTime = 0L
    /**
     * Pixel width passed to DateUtils.bindProgress for every card: screen width minus 84 dp.
     */
    private val progressViewWidth = (ScreenUtil.screenWidth() - ScreenUtil.dp(84f)).toInt()

    /**
     * Keeps a show and a hide of the detail panel from overlapping; cleared when the running
     * animator ends.
     */
    private var isAnimation = false
    /**
     * Guards the card rotation in switchTodayTaskView the same way.
     */
    private var isSwitchAnimation = false

    private lateinit var adapter: CalendarDakaAdapter
    /**
     * Each request kind keeps its own subscription, so a new call can cancel the previous call of
     * the same kind.
     */
    private var rangeDakaSubscription: Subscription? = null
    private var rangeDakaSubscription2: Subscription? = null
    private var todayDakaInfoTaskSubscription: Subscription? = null
    private var todayDakaInfoTaskSubscription2: Subscription? = null
    private var todayTaskSubscription: Subscription? = null
    private var subscription: Subscription? = null
    /**
     * Cell whose date decides which record is shown; reset to today by updateCalendar and
     * switchTodayTask.
     */
    private var selectCalendar: CalendarData? = null
    /**
     * Record for the selected date and current task, or null when none is known; switchTodayTask
     * clears it before reloading.
     */
    private var taskDaka: TaskDaka? = null
    private var resumeSubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GroupDakaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registered before init, so events can arrive while today's tasks are still loading;
        // onEvent checks todayTasks for that case.
        EventBus.getDefault().register(this)

        init()
    }

    /**
     * Passes each request subscription to unsubscribe and drops the EventBus registration made in
     * onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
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
     * Handles a SystemEvent of type 9 by refreshing data for the front task. Today's record is
     * reloaded only while today's cell is selected, because updateTodayDakaInfo overwrites
     * taskDaka with today's record; the range list is always reloaded, and its callback re-picks
     * the record for the selected date.
     */
    @Subscribe
    fun onEvent(systemEvent: SystemEvent) {
        if (systemEvent.type == 9 && todayTasks.isNotEmpty()) {
            val task = todayTasks[taskIndex]
            if (selectCalendar?.date == today) {
                updateTodayDakaInfo(task)
            }
            updateRangDakaList(task)
        }
    }

    override fun onPause() {
        super.onPause()
        // Saved so onResume can measure how long the screen was away.
        pauseTime = Date().time
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightMode(this)
        val now = Date().time
        // Integer division drops partial hours: 90 minutes gives 5,400,000 / 1000 / 3600 = 1,
        // which fails the > 1 test, while 2 hours gives 2 and passes.
        val hours = (now - pauseTime) / 1000 / 3600
        if (hours > 1) {
            unsubscribe(resumeSubscription)
            // After such a gap the server time is fetched again, today is recomputed, and the grid
            // and the cards are rebuilt from scratch; a null reply changes nothing.
            resumeSubscription = ApiManager.getInstance().getServerTime(object : SingleDataCallback<String>() {
                override fun onSuccess(t: String?) {
                    if (t != null) {
                        AppTitles.setServerTime(t)
                        today = DateUtils.getCurrentDateText("yyyy-MM-dd")
                        updateCalendar()
                        loadTodayTask()
                    }
                }
            })
        }
    }

    /**
     * Reads the requested task and the project, wires the grid, swipe handlers and detail panel,
     * then builds the calendar before loading tasks, since the range loaders read
     * calendars.first() and would throw on an empty list.
     */
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n", "UseCompatLoadingForDrawables")
    private fun init() {
        taskId = intent.getIntExtra("taskId", 0)
        projectId = PreferencesHelper.getInstance().projectId
        today = DateUtils.getCurrentDateText("yyyy-MM-dd")

        adapter = CalendarDakaAdapter(this, calendars, dakaList)
        // A tapped day only takes effect once a card exists: the day and its record, which may be
        // null, become the selection, and the front card is redrawn for them.
        adapter.setOnItemClickedListener(object : OnItemClickedListener {
            override fun onItemClicked(taskDaka: TaskDaka?, calendar: CalendarData) {
                if (todayTaskViews.isNotEmpty()) {
                    selectCalendar = calendar
                    this@GroupDakaActivity.taskDaka = taskDaka
                    updateDakaTime(todayTaskViews[0])
                }
            }
        })
        binding.calendarList.adapter = adapter
        // Seven columns, so the 35 cells from updateCalendar form five week rows starting on
        // Sunday.
        binding.calendarList.layoutManager = GridLayoutManager(this, 7)

        // Tapping anywhere on the detail overlay closes it.
        binding.taskDetailView.setOnClickListener {
            hideTaskDetailView()
        }
        // Returns true so taskView receives the whole gesture; only the y distance between DOWN
        // and UP counts, with a 50 px threshold in either direction.
        binding.taskView.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    y = event.y
                }
                MotionEvent.ACTION_UP -> {
                    val deltaY = event.y - y
                    if (event.y > y && deltaY > 50) { // 手指向下滑动
                        // Rotation needs a second card behind the front one.
                        if (todayTasks.size > 1) {
                            switchTodayTaskView()
                        }
                    } else if (event.y < y && y - event.y > 50) {// 手指向上滑动
                        // Fills the detail panel from the front task before sliding it in.
                        val task = todayTasks[taskIndex]
                        binding.taskDetailUser.text = task.resusername
                        binding.taskDetailDate.text = "$today，今天"
                        binding.taskDetailTitle.text = "#${task.taskid} ${task.title}"
                        binding.taskDetailTime.text =
                            DateUtils.formatDate(task.startdate, "yyyy.MM.dd") + " - " + DateUtils.formatDate(task.enddate, "yyyy.MM.dd")

                        Utils.setLevelText(task.level, binding.taskDetailLevel)
                        Utils.setStateText2(task.state, binding.taskDetailState)
                        Utils.loadAvatar(this, binding.avatar, task.resuseravatar)

                        // The description row is hidden when the task has no text, so no blank
                        // block remains.
                        if (task.desc.isNullOrEmpty()) {
                            binding.taskDetailDesc.visibility = View.GONE
                        } else {
                            binding.taskDetailDesc.text = task.desc
                            binding.taskDetailDesc.visibility = View.VISIBLE
                        }
                        showTaskDetailView()
                    }
                }
            }
            true
        }
        // Returns false so the panel's own touch handling still runs; a downward swipe of more
        // than 50 px closes it.
        binding.taskDetailContent.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    detailY = event.y
                }
                MotionEvent.ACTION_UP -> {
                    val deltaY = event.y - detailY
                    if (event.y > detailY && deltaY > 50) {
                        hideTaskDetailView()
                    }
                }
            }
            false
        }
        updateCalendar()
        loadTodayTask()
    }

    /**
     * Refresh variant used by onEvent. The start is the later of the grid's first date and the
     * task's real start; yyyy-MM-dd strings sort in date order, so the string comparison picks the
     * later date.
     */
    private fun updateRangDakaList(task: Task) {
        val beginDate = calendars.first().date
        val tmp = DateUtils.formatDate(task.realstartdate, "yyyy-MM-dd")
        val startDate = when {
            beginDate > tmp -> beginDate
            else -> tmp
        }
        // This uses its own subscription, separate from the one in loadRangDakaList, so an
        // event-driven refresh never cancels a task-switch load. switchTodayTask cancels a
        // pending refresh.
        unsubscribe(rangeDakaSubscription2)
        rangeDakaSubscription2 =
            ApiManager.getInstance().getRangeDakaList(
                task.projectid,
                task.taskid,
                startDate,
                today,
                object : ListDataCallback<TaskDaka>() {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onSuccess(list: List<TaskDaka>?) {
                        // Cleared and refilled in place because the adapter holds this list.
                        dakaList.clear()
                        if (!list.isNullOrEmpty()) {
                            dakaList.addAll(list)
                        }
                        adapter.notifyDataSetChanged()

                        // The record whose start date matches the selected cell becomes taskDaka,
                        // and the front card is redrawn; when none matches, taskDaka and the card
                        // keep their previous state.
                        for (daka in dakaList) {
                            val date = DateUtils.formatDate(daka.startdate, "yyyy-MM-dd")
                            if (selectCalendar?.date == date) {
                                taskDaka = daka
                                updateDakaTime(todayTaskViews[0])
                                break
                            }
                        }
                    }
                })
    }

    /**
     * Refresh variant of loadTodayDakaInfo with its own subscription.
     */
    private fun updateTodayDakaInfo(task: Task) {
        unsubscribe(todayDakaInfoTaskSubscription2)
        todayDakaInfoTaskSubscription2 =
            ApiManager.getInstance().getTodayDakaInfo(task.projectid, task.taskid, object : SingleDataCallback<TaskDaka>() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(taskDaka: TaskDaka?) {
                    // A null reply keeps the current taskDaka, but the front card is still
                    // redrawn.
                    if (taskDaka != null) {
                        this@GroupDakaActivity.taskDaka = taskDaka
                    }
                    updateDakaTime(todayTaskViews[0])
                }
            })
    }

    /**
     * First range load for a newly shown task; same start-date rule as updateRangDakaList, but it
     * leaves taskDaka alone.
     */
    private fun loadRangDakaList(task: Task) {
        val beginDate = calendars.first().date
        val tmp = DateUtils.formatDate(task.realstartdate, "yyyy-MM-dd")
        val startDate = when {
            beginDate > tmp -> beginDate
            else -> tmp
        }
        unsubscribe(rangeDakaSubscription)
        rangeDakaSubscription = ApiManager.getInstance().getRangeDakaList(
            task.projectid,
            task.taskid,
            startDate,
            today,
            object : ListDataCallback<TaskDaka>() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(list: List<TaskDaka>?) {
                    dakaList.clear()
                    if (!list.isNullOrEmpty()) {
                        dakaList.addAll(list)
                    }
                    adapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * Loads today's record for a newly shown task. switchTodayTask has just set taskDaka to null,
     * so a null reply leaves the buttons in their no-record state.
     */
    private fun loadTodayDakaInfo(task: Task) {
        unsubscribe(todayDakaInfoTaskSubscription)
        todayDakaInfoTaskSubscription =
            ApiManager.getInstance().getTodayDakaInfo(task.projectid, task.taskid, object : SingleDataCallback<TaskDaka>() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(taskDaka: TaskDaka?) {
                    if (taskDaka != null) {
                        this@GroupDakaActivity.taskDaka = taskDaka
                    }
                    updateDakaTime(todayTaskViews[0])
                }
            })
    }

    /**
     * Fetches today's tasks for projectId and rebuilds every card from scratch, so a second call,
     * such as the one from onResume, leaves no stale cards.
     */
    private fun loadTodayTask() {
        unsubscribe(todayTaskSubscription)
        todayTaskSubscription = ApiManager.getInstance().getTodayTask(projectId, object : ListDataCallback<Task>() {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(list: List<Task>?) {
                // Resetting the index, both lists and the container together keeps todayTaskViews
                // aligned with todayTasks.
                taskIndex = 0
                todayTasks.clear()
                todayTaskViews.clear()
                binding.dakaContainer.removeAllViews()

                // With no tasks the cards are hidden and the empty view shown; no daka data is
                // requested.
                if (list.isNullOrEmpty()) {
                    binding.taskView.visibility = View.GONE
                    binding.emptyView.visibility = View.VISIBLE
                } else {
                    todayTasks.addAll(list)
                    binding.taskView.visibility = View.VISIBLE
                    binding.emptyView.visibility = View.GONE
                    // The tip mentions swiping down only when there is a second task to rotate to.
                    if (list.size == 1) {
                        binding.tipText.text = "上拉显示详情"
                    } else {
                        binding.tipText.text = "下拉切换任务，上拉显示详情"
                    }
                    // When the intent named a task and there are several, cards are built in
                    // rotated order so that task comes first. With four tasks and a match at index
                    // 2, cards are added for 2, 3, 0, 1 and taskIndex becomes 2, so later swipes
                    // step 2→3→0→1 in the same order as the cards.
                    if (taskId > 0 && list.size > 1) {
                        var index = 0
                        var find = false
                        for (i in list.indices) {
                            val task = list[i]
                            if (task.taskid == taskId) {
                                find = true
                                index = i
                                break
                            }
                        }
                        // A match at index 0, or no match at all, falls back to the plain order.
                        if (find) {
                            if (index == 0) {
                                showTodayTaskViews(list, this@GroupDakaActivity)
                            } else {
                                for (i in index until list.size) {
                                    val task = list[i]
                                    addDakaView(task)
                                }
                                for (i in 0 until index) {
                                    val task = list[i]
                                    addDakaView(task)
                                }
                                // Only the front card is visible; the others wait behind it.
                                for (i in todayTaskViews.indices) {
                                    val view = todayTaskViews[i]
                                    view.visibility = when {
                                        i == 0 -> View.VISIBLE
                                        else -> View.GONE
                                    }
                                }
                                taskIndex = index
                                switchTodayTask(list[index])
                            }
                        } else {
                            showTodayTaskViews(list, this@GroupDakaActivity)
                        }
                    } else {
                        showTodayTaskViews(list, this@GroupDakaActivity)
                    }
                }
            }

            // Builds the cards in list order, shows the first and activates task 0; taskIndex is
            // already 0 from onSuccess.
            private fun showTodayTaskViews(list: List<Task>, activity: GroupDakaActivity) {
                for (task in list) {
                    addDakaView(task)
                }
                for (i in todayTaskViews.indices) {
                    val view = todayTaskViews[i]
                    view.visibility = when {
                        i == 0 -> View.VISIBLE
                        else -> View.GONE
                    }
                }
                switchTodayTask(list[0])
            }
        })
    }

    /**
     * Inflates and binds a card for the task, then stacks it behind the existing cards: addView at
     * child index 0 draws it first, so the earliest-added card stays on top while todayTaskViews
     * gets the new one appended at the end.
     */
    @SuppressLint("InflateParams")
    private fun addDakaView(task: Task) {
        val layoutInflater = LayoutInflater.from(this)
        val view = layoutInflater.inflate(R.layout.item_group_daka_view, null)

        // -1 for both sizes means MATCH_PARENT, so the cards overlay each other fully.
        val layoutParams = FrameLayout.LayoutParams(-1, -1)
        layoutParams.topMargin = px(30).toInt()
        binding.dakaContainer.addView(view, 0, layoutParams)
        todayTaskViews.add(view)

        updateTodayTaskInfo(task, view)
    }

    /**
     * Slides the panel down by one screen height in 300 ms and hides it when done; ignored while
     * any panel animation is running.
     */
    private fun hideTaskDetailView() {
        if (!isAnimation) {
            isAnimation = true
            val objectAnimator = ObjectAnimator.ofFloat(binding.taskDetailView, "translationY", 0f, ScreenUtil.screenHeight().toFloat())
            objectAnimator.duration = 300
            objectAnimator.start()
            objectAnimator.addListener(object : SimpleAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    isAnimation = false
                    binding.taskDetailView.visibility = View.GONE
                }
            })
        }
    }

    /**
     * Makes the panel visible off-screen, slides it up to 0, and only at the end draws the
     * progress for the front task.
     */
    private fun showTaskDetailView() {
        if (!isAnimation) {
            isAnimation = true
            binding.taskDetailView.visibility = View.VISIBLE
            val animator = ObjectAnimator.ofFloat(binding.taskDetailView, "translationY", ScreenUtil.screenHeight().toFloat(), 0f)
            animator.duration = 300
            animator.start()
            animator.addListener(object : SimpleAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    isAnimation = false
                    val task = todayTasks[taskIndex]
                    binding.taskDetailProgress.updateProgress(task)
                }
            })
        }
    }

    /**
     * Makes the task the active one: forgets taskDaka, selects today's cell and marks every cell
     * as not clickable, then reloads today's record and the range list for this task and hands the
     * task to the adapter.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun switchTodayTask(task: Task) {
        taskDaka = null
        for (calendarData in calendars) {
            calendarData.canClick = false
            if (calendarData.date == today) {
                calendarData.selected = true
                selectCalendar = calendarData
            } else {
                calendarData.selected = false
            }
        }
        unsubscribe(todayDakaInfoTaskSubscription2)
        unsubscribe(rangeDakaSubscription2)
        loadTodayDakaInfo(task)
        loadRangDakaList(task)
        adapter.setTask(task)
    }

    /**
     * Rotates the deck: the front card slides down by its own height while the next one scales
     * from half to full size, all over 800 ms. Callers must ensure at least two cards exist; the
     * flag drops repeated swipes during the animation.
     */
    private fun switchTodayTaskView() {
        if (!isSwitchAnimation) {
            isSwitchAnimation = true
            val currentTask = todayTasks[taskIndex]
            val currentTaskView = todayTaskViews[0]
            val nextView = todayTaskViews[1]
            nextView.visibility = View.VISIBLE

            val animator = ObjectAnimator.ofFloat(currentTaskView, "translationY", 0f, currentTaskView.height.toFloat())
            animator.duration = 800
            val animator2 = ObjectAnimator.ofFloat(nextView, "scaleX", 0.5f, 1f)
            animator2.duration = 800
            val animator3 = ObjectAnimator.ofFloat(nextView, "scaleY", 0.5f, 1f)
            animator3.duration = 800
            val animatorSet = AnimatorSet()
            animatorSet.playTogether(animator, animator2, animator3)
            animatorSet.addListener(object : SimpleAnimatorListener() {
                override fun onAnimationEnd(animation: Animator) {
                    isSwitchAnimation = false

                    // At the end the old front view is discarded and a fresh card for the same
                    // task is inflated at the back, so todayTaskViews again starts with the next
                    // task.
                    todayTaskViews.remove(currentTaskView)
                    binding.dakaContainer.removeView(currentTaskView)
                    addDakaView(currentTask)
                    // The new back card is drawn while taskIndex still points at the old task; it
                    // stays hidden until it comes to the front again.
                    updateDakaTime(todayTaskViews[todayTaskViews.size - 1])

                    for (i in todayTaskViews.indices) {
                        val view = todayTaskViews[i]
                        view.visibility = when {
                            i == 0 -> View.VISIBLE
                            else -> View.GONE
                        }
                    }
                    // Advance and wrap: with three tasks, index 2 becomes 3 % 3 = 0, which matches
                    // the card now in front.
                    taskIndex++
                    taskIndex %= todayTasks.size
                    switchTodayTask(todayTasks[taskIndex])
                }
            })
            animatorSet.start()
        }
    }

    /**
     * Delegates to Utils.addZeroIfNeed for the month and day parts of cell dates.
     */
    private fun addZeroIfNeed(n: Int): String {
        return Utils.addZeroIfNeed(n)
    }

    /**
     * Rebuilds the 35-cell grid around today: today's week plus two full weeks before and after,
     * each Sunday to Saturday, with today selected.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun updateCalendar() {
        calendars.clear()

        // Requires today in yyyy-MM-dd form; other text would break the split or toInt.
        val split = today.split("-")
        val year = split[0].toInt()
        val month = split[1].toInt()
        val day = split[2].toInt()
        binding.monthText.text = "${year}年${month}月"

        val calendar = Calendar.getInstance()
        // Calendar months are zero-based, hence month - 1.
        calendar.set(year, month - 1, day)

        val todayData = CalendarData()
        todayData.year = year
        todayData.month = month
        todayData.day = day
        todayData.date = year.toString() + "-" + addZeroIfNeed(month) + "-" + addZeroIfNeed(day)
        todayData.selected = true
        calendars.add(todayData)
        selectCalendar = todayData

        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). For a Wednesday (4) this gives 3 + 14
        // = 17 earlier days, back to the Sunday two weeks before this week's Sunday; each is
        // inserted at index 0, so the list stays in date order.
        val foward = calendar.get(Calendar.DAY_OF_WEEK) - 1 + 2 * 7
        for (i in 0 until foward) {
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            val calendarData = CalendarData()
            calendarData.year = calendar.get(Calendar.YEAR)
            calendarData.month = calendar.get(Calendar.MONTH) + 1
            calendarData.day = calendar.get(Calendar.DAY_OF_MONTH)
            calendarData.date =
                calendarData.year.toString() + "-" + addZeroIfNeed(calendarData.month) + "-" + addZeroIfNeed(calendarData.day)
            calendars.add(0, calendarData)
        }

        // Reset to today because the backward loop moved the calendar.
        calendar.set(year, month - 1, day)
        // For a Wednesday, 7 - 4 + 14 = 17 later days, ending on the Saturday two weeks ahead; 17
        // + 1 + 17 = 35, and for any weekday d, (d - 1 + 14) + 1 + (7 - d + 14) = 35.
        val next = Calendar.SATURDAY - calendar.get(Calendar.DAY_OF_WEEK) + 2 * 7
        for (i in 0 until next) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            val calendarData = CalendarData()
            calendarData.year = calendar.get(Calendar.YEAR)
            calendarData.month = calendar.get(Calendar.MONTH) + 1
            calendarData.day = calendar.get(Calendar.DAY_OF_MONTH)
            calendarData.date =
                calendarData.year.toString() + "-" + addZeroIfNeed(calendarData.month) + "-" + addZeroIfNeed(calendarData.day)
            calendars.add(calendarData)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Redraws the daka buttons of the given card for the current task, the selected date and
     * taskDaka. Only the section that matches oddmachineid is touched; updateTodayTaskInfo keeps
     * the other one hidden.
     */
    @SuppressLint("SetTextI18n")
    private fun updateDakaTime(view: View) {
        val jixieStartBackground = view.findViewById<ImageView>(R.id.jixie_start_bg)
        val jixieStartTime = view.findViewById<TextView>(R.id.jixie_start_time)
        val jixieStartText = view.findViewById<TextView>(R.id.jixie_start_text)
        val jixieEndBackground = view.findViewById<ImageView>(R.id.jixie_end_bg)
        val jixieEndTime = view.findViewById<TextView>(R.id.jixie_end_time)
        val jixieEndText = view.findViewById<TextView>(R.id.jixie_end_text)

        val lingxingStartBackground = view.findViewById<ImageView>(R.id.lingxing_start_bg)
        val lingxingStartTime = view.findViewById<TextView>(R.id.lingxing_start_time)
        val lingxingStartText = view.findViewById<TextView>(R.id.lingxing_start_text)
        val lingxingEndBackground = view.findViewById<ImageView>(R.id.lingxing_end_bg)
        val lingxingEndTime = view.findViewById<TextView>(R.id.lingxing_end_time)
        val lingxingEndText = view.findViewById<TextView>(R.id.lingxing_end_text)

        // Uses todayTasks[taskIndex], not the task the view was built for, so callers pass the
        // card showing the current task for the section to match.
        val task = todayTasks[taskIndex]
        if (task.oddmachineid != 0) { // 机械打卡
            when {
                // Utils.isDakaAvailableOnDate chooses between the blue style, where the buttons
                // start or continue a record, and the grey style, where they only show recorded
                // times.
                Utils.isDakaAvailableOnDate(taskDaka, selectCalendar?.date) -> {
                    jixieStartBackground.setImageResource(R.drawable.bg_jixie_daka)
                    jixieEndBackground.setImageResource(R.drawable.bg_jixie_daka)
                    jixieStartText.setTextColor(Color.parseColor("#6286ED"))
                    jixieStartTime.setTextColor(Color.parseColor("#6286ED"))
                    jixieEndText.setTextColor(Color.parseColor("#6286ED"))
                    jixieEndTime.setTextColor(Color.parseColor("#6286ED"))

                    when {
                        // A missing start time shows the prompt with no time row; once set, the
                        // time appears as HH:mm and the label changes.
                        taskDaka?.startdate.isNullOrEmpty() -> {
                            jixieStartText.text = "开始作业打卡"
                            jixieStartTime.text = ""
                            jixieStartTime.visibility = View.GONE
                        }
                        else -> {
                            jixieStartText.text = "继续上传照片"
                            jixieStartTime.text = DateUtils.formatDate(taskDaka?.startdate, "HH:mm")
                            jixieStartTime.visibility = View.VISIBLE
                        }
                    }
                    when {
                        taskDaka?.enddate.isNullOrEmpty() -> {
                            jixieEndText.text = "结束作业打卡"
                            jixieEndTime.text = ""
                            jixieEndTime.visibility = View.GONE
                        }
                        else -> {
                            jixieEndText.text = "继续上传照片"
                            jixieEndTime.text = DateUtils.formatDate(taskDaka?.enddate, "HH:mm")
                            jixieEndTime.visibility = View.VISIBLE
                        }
                    }
                }
                else -> {
                    // Grey state: an empty time shows the same time-limit label on both buttons,
                    // otherwise the recorded time.
                    jixieStartBackground.setImageResource(R.drawable.bg_jixie_daka_no)
                    jixieEndBackground.setImageResource(R.drawable.bg_jixie_daka_no)
                    jixieStartText.setTextColor(Color.parseColor("#808191"))
                    jixieStartTime.setTextColor(Color.parseColor("#808191"))
                    jixieEndText.setTextColor(Color.parseColor("#808191"))
                    jixieEndTime.setTextColor(Color.parseColor("#808191"))

                    when {
                        taskDaka?.startdate.isNullOrEmpty() -> {
                            jixieStartText.text = "超出打卡时限"
                            jixieStartTime.text = ""
                            jixieStartTime.visibility = View.GONE
                        }
                        else -> {
                            jixieStartText.text = "开始作业"
                            jixieStartTime.text = DateUtils.formatDate(taskDaka?.startdate, "HH:mm")
                            jixieStartTime.visibility = View.VISIBLE
                        }
                    }
                    when {
                        taskDaka?.enddate.isNullOrEmpty() -> {
                            jixieEndText.text = "超出打卡时限"
                            jixieEndTime.text = ""
                            jixieEndTime.visibility = View.GONE
                        }
                        else -> {
                            jixieEndText.text = "结束作业"
                            jixieEndTime.text = DateUtils.formatDate(taskDaka?.enddate, "HH:mm")
                            jixieEndTime.visibility = View.VISIBLE
                        }
                    }
                }
            }
        } else { // 灵星打卡
            // Same layout as the branch above for the lingxing section, with its own labels in the
            // grey state.
            when {
                Utils.isDakaAvailableOnDate(taskDaka, selectCalendar?.date) -> {
                    lingxingStartBackground.setImageResource(R.drawable.bg_jixie_daka)
                    lingxingEndBackground.setImageResource(R.drawable.bg_jixie_daka)
                    lingxingStartText.setTextColor(Color.parseColor("#6286ED"))
                    lingxingStartTime.setTextColor(Color.parseColor("#6286ED"))
                    lingxingEndText.setTextColor(Color.parseColor("#6286ED"))
                    lingxingEndTime.setTextColor(Color.parseColor("#6286ED"))

                    when {
                        taskDaka?.startdate.isNullOrEmpty() -> {
                            lingxingStartText.text = "开始打卡"
                            lingxingStartTime.text = ""
                            lingxingStartTime.visibility = View.GONE
                        }
                        else -> {
                            lingxingStartText.text = "继续上传照片"
                            lingxingStartTime.text = DateUtils.formatDate(taskDaka?.startdate, "HH:mm")
                            lingxingStartTime.visibility = View.VISIBLE
                        }
                    }
                    when {
                        taskDaka?.enddate.isNullOrEmpty() -> {
                            lingxingEndText.text = "结束打卡"
                            lingxingEndTime.text = ""
                            lingxingEndTime.visibility = View.GONE
                        }
                        else -> {
                            lingxingEndText.text = "继续上传照片"
                            lingxingEndTime.text = DateUtils.formatDate(taskDaka?.enddate, "HH:mm")
                            lingxingEndTime.visibility = View.VISIBLE
                        }
                    }
                }
                else -> {
                    lingxingStartBackground.setImageResource(R.drawable.bg_jixie_daka_no)
                    lingxingEndBackground.setImageResource(R.drawable.bg_jixie_daka_no)
                    lingxingStartText.setTextColor(Color.parseColor("#808191"))
                    lingxingStartTime.setTextColor(Color.parseColor("#808191"))
                    lingxingEndText.setTextColor(Color.parseColor("#808191"))
                    lingxingEndTime.setTextColor(Color.parseColor("#808191"))

                    when {
                        taskDaka?.startdate.isNullOrEmpty() -> {
                            lingxingStartText.text = "超出打卡时限"
                            lingxingStartTime.text = ""
                            lingxingStartTime.visibility = View.GONE
                        }
                        else -> {
                            lingxingStartText.text = "进场时间"
                            lingxingStartTime.text = DateUtils.formatDate(taskDaka?.startdate, "HH:mm")
                            lingxingStartTime.visibility = View.VISIBLE
                        }
                    }
                    when {
                        taskDaka?.enddate.isNullOrEmpty() -> {
                            lingxingEndText.text = "超出打卡时限"
                            lingxingEndTime.text = ""
                            lingxingEndTime.visibility = View.GONE
                        }
                        else -> {
                            lingxingEndText.text = "离场时间"
                            lingxingEndTime.text = DateUtils.formatDate(taskDaka?.enddate, "HH:mm")
                            lingxingEndTime.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateTodayTaskInfo(task: Task, view: View) {
        val titleView = view.findViewById<TextView>(R.id.task_title)
        val parentTitleView = view.findViewById<TextView>(R.id.parent_task_title)
        val arrowView = view.findViewById<ImageView>(R.id.task_arrow)
        val progressLayout = view.findViewById<FrameLayout>(R.id.progress_view)
        val planPercentView = view.findViewById<TextView>(R.id.plan_percent)
        val realPercentView = view.findViewById<TextView>(R.id.real_percent)
        val opPercentView = view.findViewById<TextView>(R.id.gongzhang_percent)

        val jixieDakaView = view.findViewById<View>(R.id.jixie_daka_view)
        val jixieStartView = view.findViewById<View>(R.id.jixie_start_view)
        val jixieEndView = view.findViewById<View>(R.id.jixie_end_view)
        val lingxingDakaView = view.findViewById<View>(R.id.lingxing_daka_view)
        val lingxingStartView = view.findViewById<View>(R.id.lingxing_start_view)
        val lingxingEndView = view.findViewById<View>(R.id.lingxing_end_view)

        // Progress views are sized from progressViewWidth, shared by every card.
        DateUtils.bindProgress(task, progressLayout, planPercentView, realPercentView, opPercentView, progressViewWidth)
        titleView.text = "#${task.taskid} ${task.title}"
        // The parent row and arrow appear only when the task has a parent task.
        if (task.parenttask == null) {
            parentTitleView.visibility = View.GONE
            arrowView.visibility = View.GONE
        } else {
            parentTitleView.visibility = View.VISIBLE
            arrowView.visibility = View.VISIBLE
            parentTitleView.text = "#${task.parenttask?.taskid} ${task.parenttask?.title}"
        }

        if (task.oddmachineid != 0) { // 0 灵星，其他 机械
            lingxingDakaView.visibility = View.GONE
            jixieDakaView.visibility = View.VISIBLE
        } else {
            lingxingDakaView.visibility = View.VISIBLE
            jixieDakaView.visibility = View.GONE
        }

        // Start button: while the date is available, no record means a call with zero ids, 0 as
        // the fourth argument and no date, and an existing record passes its usersignid with 2 and
        // the selected date. Outside availability it opens the record view for that date instead.
        jixieStartView.setOnClickListener {
            val currentTask = todayTasks[taskIndex]
            if (Utils.isDakaAvailableOnDate(taskDaka, selectCalendar?.date)) {
                when (taskDaka) {
                    null -> {
                        // project id comes from the task this view was bound to
                        Utils.startDaka(this, currentTask.taskid, 0, 0, 1, null, task.projectid)
                    }
                    else -> {
                        Utils.startDaka(this, currentTask.taskid, taskDaka!!.usersignid, 2, 1, selectCalendar?.date, currentTask.projectid)
                    }
                }
            } else {
                Utils.showJixieDakaRecord(this, currentTask.taskid, selectCalendar?.date)
            }
        }
        // The end button needs a recorded start first; with a start but no end it passes 1, with
        // both it passes 3. Each !! holds because a non-empty startdate means taskDaka was
        // non-null at the check.
        jixieEndView.setOnClickListener {
            val task = todayTasks[taskIndex]
            if (Utils.isDakaAvailableOnDate(taskDaka, selectCalendar?.date)) {
                when {
                    taskDaka?.startdate.isNullOrEmpty() -> {
                        showToast("请先完成开始作业打卡")
                    }
                    taskDaka?.enddate.isNullOrEmpty() -> {
                        Utils.startDaka(this, task.taskid, taskDaka!!.usersignid, 1, 1, selectCalendar?.date, task.projectid)
                    }
                    else -> {
                        Utils.startDaka(this, task.taskid, taskDaka!!.usersignid, 3, 1, selectCalendar?.date, task.projectid)
                    }
                }
            } else {
                Utils.showJixieDakaRecord(this, task.taskid, selectCalendar?.date)
            }
        }
        // Same rules as the jixie start button, but with 2 as the fifth argument and the lingxing
        // record view.
        lingxingStartView.setOnClickListener {
            val task = todayTasks[taskIndex]
            if (Utils.isDakaAvailableOnDate(taskDaka, selectCalendar?.date)) {
                when (taskDaka) {
                    null -> {
                        Utils.startDaka(this, task.taskid, 0, 0, 2, null, task.projectid)
                    }
                    else -> {
                        Utils.startDaka(this, task.taskid, taskDaka!!.usersignid, 2, 2, selectCalendar?.date, task.projectid)
                    }
                }
            } else {
                Utils.showLingxingDakaRecord(this, task.taskid, selectCalendar?.date)
            }
        }

        // Same rules as the jixie end button, for the lingxing section.
        lingxingEndView.setOnClickListener {
            val task = todayTasks[taskIndex]
            if (Utils.isDakaAvailableOnDate(taskDaka, selectCalendar?.date)) {
                when {
                    taskDaka?.startdate.isNullOrEmpty() -> {
                        showToast("请先完成开始打卡")
                    }
                    taskDaka?.enddate.isNullOrEmpty() -> {
                        Utils.startDaka(this, task.taskid, taskDaka!!.usersignid, 1, 2, selectCalendar?.date, task.projectid)
                    }
                    else -> {
                        Utils.startDaka(this, task.taskid, taskDaka!!.usersignid, 3, 2, selectCalendar?.date, task.projectid)
                    }
                }
            } else {
                Utils.showLingxingDakaRecord(this, task.taskid, selectCalendar?.date)
            }
        }
    }
}
