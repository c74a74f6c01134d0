/*
 * Shows the current project's tasks in four ViewPager pages linked to a TabLayout, and lets the
 * user switch between a week view and a month view. Each tab has a custom view with a name, a
 * point marker and a count badge. Clicking week or month sets taskType and posts SystemEvent 2 or
 * 3 on EventBus. Counts come back as SystemEvent type 21, and updateTaskCount draws them. The last
 * count seen for each user, project, tab and period is stored through DatabaseHelper: the Type1
 * calls hold week counts and the Type2 calls hold month counts. Highlighted badges are judged
 * against these stored counts. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy.
 */
package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import adapter.TaskHeaderAdapter
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.StateNumber
import com.dorvolix.rwg.data.TaskRangeDate
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.helper.DatabaseHelper
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.util.Utils
import com.google.android.material.tabs.TabLayout
import date.DateUtils
import databinding.ActivityCurrentTaskBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CurrentTaskActivity : BaseActivity() {
    private lateinit var binding: ActivityCurrentTaskBinding
    /**
     * Holds the activity itself so the anonymous page listener can pass it as a Context, since
     * `this` there is the listener.
     */
    private lateinit var context: CurrentTaskActivity
    private var projectId = 0
    /**
     * Chooses whether the page listener and updateTaskCount use the Type1 or Type2 store. Only the
     * two toggle clicks change it.
     */
    private var taskType = 0 // 周视图还是月视图 0：周视图 1：月视图
    /**
     * Stays null when no user is stored, and the stored-count keys then use userid 0.
     */
    private var user: User? = null
    private lateinit var taskHeaderAdapter: TaskHeaderAdapter
    private val tabTexts = arrayOf("待办", "进行中", "待验收", "已完成")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCurrentTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        context = this
        init()
    }

    private fun init() {
        Utils.applyFixedHeight(binding.statusBarHeight)

        user = DatabaseHelper.getInstance().findUser()
        projectId = PreferencesHelper.getInstance().projectId

        binding.back.setOnClickListener {
            finish()
        }

        // taskType is set before the post, so any count event handled in response to it is stored
        // under the new period.
        binding.weekLayout.setOnClickListener {
            binding.weekLayout.setBackgroundResource(R.drawable.bg_current_task_time)
            binding.monthLayout.setBackgroundResource(0)
            binding.weekText.setTextColor(Color.parseColor("#1E1F20"))
            binding.monthText.setTextColor(Color.parseColor("#7C7C7C"))
            taskType = 0
            EventBus.getDefault().post(SystemEvent(2))
        }

        binding.monthLayout.setOnClickListener {
            binding.weekLayout.setBackgroundResource(0)
            binding.monthLayout.setBackgroundResource(R.drawable.bg_current_task_time)
            binding.weekText.setTextColor(Color.parseColor("#7C7C7C"))
            binding.monthText.setTextColor(Color.parseColor("#1E1F20"))
            taskType = 1
            EventBus.getDefault().post(SystemEvent(3))
        }

        taskHeaderAdapter = TaskHeaderAdapter(supportFragmentManager)
        binding.viewPager.adapter = taskHeaderAdapter
        // A limit of 4 with four pages keeps every page alive, so switching tabs never recreates a
        // page.
        binding.viewPager.offscreenPageLimit = 4
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Opening a page turns its badge back to plain red text and saves the shown number as
            // seen. updateTaskCount will then highlight that tab again only when a larger count
            // arrives.
            override fun onPageSelected(position: Int) {
                val tab = binding.tabLayout.getTabAt(position)
                if (tab != null) {
                    val view = tab.customView
                    if (view != null && view.visibility == View.VISIBLE) {
                        val count = view.findViewById<TextView>(R.id.count)
                        count.setBackgroundResource(0)
                        count.setTextColor(ContextCompat.getColor(context, R.color.redhat_red))
                        val countText = count.text.toString()
                        var textCount = 0
                        // Empty badge text is saved as 0.
                        if (countText.isNotEmpty()) {
                            textCount = Utils.parseIntOrDefault(countText)
                        }
                        val userId = if (user != null) user!!.userid else 0;
                        if (taskType == 0) {
                            // 按周
                            DatabaseHelper.getInstance().saveStateNumberType1(userId, projectId, position, textCount)
                        } else {
                            // 按月
                            DatabaseHelper.getInstance().saveStateNumberType2(userId, projectId, position, textCount)
                        }
                    }
                }
            }
        })
        // Creates the tabs from the adapter. updateTaskStateHeader below relies on them existing,
        // because getTabAt returns null before this call.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Only swaps the point and name colour. Count handling lives in the page listener.
        binding.tabLayout.addOnTabSelectedListener(TabSelectedListener())

        updateTaskStateHeader()
        loadRangeDate()
    }

    /**
     * 获取日期时间
     */
    private fun loadRangeDate() {
        // Only success is handled. Null data or a failure leaves both date labels as they are.
        ApiManager.getInstance().getCurrentTaskRangeDate(projectId, object : SingleDataCallback<TaskRangeDate?>() {
            @SuppressLint("SetTextI18n")
            override fun onSuccess(data: TaskRangeDate?) {
                if (data != null) {
                    // The start and end are each formatted as MM.dd and joined with a hyphen,
                    // giving for example 03.04-03.10.
                    binding.weekDate.text = DateUtils.format(data.week_startdate, "MM.dd") + "-" + DateUtils.format(data.week_enddate, "MM.dd")
                    binding.monthDate.text = DateUtils.format(data.month_startdate, "MM.dd") + "-" + DateUtils.format(data.month_enddate, "MM.dd")
                }
            }
        })
    }

    /**
     * 更新Tab选中状态
     */
    private fun updateTabItem() {
        val size: Int = tabTexts.size
        for (i in 0 until size) {
            val tab = binding.tabLayout.getTabAt(i)
            if (tab != null) {
                // Replaces whatever view the tab had, so any count shown earlier is reset to the
                // layout's defaults.
                tab.setCustomView(R.layout.item_my_task_status_tab)
                val view: View = tab.customView ?: continue
                val name: TextView = view.findViewById(R.id.name)
                name.text = tabTexts[i]
                // Only the current page gets the dark name and a visible point. Other tabs keep
                // the layout's default styling.
                if (i == binding.viewPager.currentItem) {
                    // 选中
                    name.setTextColor(Color.parseColor("#1E1F20"))
                    view.findViewById<View>(R.id.point).visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 更新数量
     */
    private fun updateTaskCount(state: Int, count: Int) {
        // state is used directly as the tab index, so it must be in 0..3 to match a tab.
        val tab = binding.tabLayout.getTabAt(state)
        if (tab != null) {
            val view: View? = tab.customView
            if (view != null) {
                val countView: TextView = view.findViewById(R.id.count)
                // A count of zero or less hides the badge and leaves the stored count unchanged.
                if (count > 0) {
                    val userId = if (user != null) user!!.userid else 0
                    var stateNumber: StateNumber? = null
                    if (taskType == 0) {
                        // 按周
                        stateNumber = DatabaseHelper.getInstance().findStateNumberType1(userId, projectId, state)
                    } else {
                        // 按月
                        stateNumber = DatabaseHelper.getInstance().findStateNumberType2(userId, projectId, state)
                    }
                    var isSetStyle = false
                    // Example: the stored count is 3 and 5 arrives. On a non-current tab the badge
                    // turns red with white text and 5 is not saved. On the current tab it stays
                    // plain and 5 is saved. If 2 arrives, it is always plain and 2 is saved.
                    if (stateNumber == null || count > stateNumber.count) {
                        // 不是当前tab，设置角标样式
                        if (state != binding.viewPager.getCurrentItem()) {
                            countView.setBackgroundResource(R.drawable.bg_red_10)
                            countView.setTextColor(Color.WHITE)
                            isSetStyle = true
                        }
                    }
                    // 没有设置角标样式
                    if (!isSetStyle) {
                        countView.setBackgroundResource(0)
                        countView.setTextColor(ContextCompat.getColor(this, R.color.redhat_red))
                        if (taskType == 0) {
                            // 按周
                            DatabaseHelper.getInstance().saveStateNumberType1(userId, projectId, state, count)
                        } else {
                            // 按月
                            DatabaseHelper.getInstance().saveStateNumberType2(userId, projectId, state, count)
                        }
                    }
                    countView.visibility = View.VISIBLE
                    countView.text = count.toString()
                } else {
                    countView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 更新我的任务类型标题
     */
    private fun updateTaskStateHeader() {
        // TabLayout repopulates its tabs when a linked adapter changes, which drops the custom
        // views. updateTabItem therefore runs afterwards to rebuild them.
        taskHeaderAdapter.notifyDataSetChanged()
        updateTabItem()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A nested, not inner, class. It reaches only the tab's custom view, and tabs without one are
     * ignored.
     */
    class TabSelectedListener : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab?) {
            val view: View? = tab?.customView
            if (view != null) {
                view.findViewById<View>(R.id.point).visibility = View.VISIBLE
                val name: TextView = view.findViewById(R.id.name)
                name.setTextColor(Color.parseColor("#1E1F20"))
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            val view: View? = tab?.customView
            if (view != null) {
                view.findViewById<View>(R.id.point).visibility = View.INVISIBLE
                val name: TextView = view.findViewById(R.id.name)
                name.setTextColor(Color.parseColor("#8F92A1"))
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    /**
     * Only type 21 is acted on. The event map must hold Int values under "state" and "count",
     * because a missing or non-Int value makes the cast throw.
     */
    @Subscribe
    fun onEvent(event: SystemEvent) {
        if (event.type == 21) {
            val map = event.map
            val state = map["state"] as Int
            val count = map["count"] as Int
            updateTaskCount(state, count)
        }
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightMode(this);
    }
}
