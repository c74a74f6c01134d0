/*
 * Shows the current user's tasks for the stored project as tab pages, switchable between two time
 * ranges (benZhou and benYue), with a count badge on each tab. onCreate inflates the binding,
 * registers with EventBus and sets context before init wires up the range toggles, the pager, the
 * tabs and the date request. Count updates arrive as SystemEvent type 21 and go through
 * updateTaskCount, which compares each count with the last count stored in DatabaseHelper for the
 * user, project, state and current taskType. Selecting a page stores the count shown on its tab,
 * so a highlighted badge returns to the plain style once its page has been visited.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.adapter.CurrentTaskStatePagerAdapter
import app.binding.CurrentTaskBinding
import app.common.AppUtils
import com.google.android.material.tabs.TabLayout
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.StateNumber
import com.nortetec.redhat.data.TaskRangeDate
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class CurrentTaskActivity : BaseActivity() {
    private lateinit var binding: CurrentTaskBinding
    private var user: User? = null
    /**
     * Read in init and used, with the user id and tab position, as the key for stored counts and
     * as the argument of the date request.
     */
    private var projectId = 0
    /**
     * 0 at start and after benZhou is chosen, 1 after benYue; it picks the Type1 or Type2 save and
     * get methods of DatabaseHelper, so counts for the two ranges are stored apart.
     */
    private var taskType = 0
    private lateinit var taskHeaderAdapter: CurrentTaskStatePagerAdapter
    /**
     * Set to this in onCreate before init, because the page-change listener reads it; being
     * lateinit, reading it earlier would throw.
     */
    private lateinit var context: CurrentTaskActivity

    /**
     * Labels for the tab custom views, indexed by tab position; its size bounds the loop in
     * updateTabItem.
     */
    private val tabTexts = arrayOf("待办", "进行中", "待验收", "已完成");

    private fun init() {
        Utils.setStatusBarHeight(binding.statusBarHeight)
        user = DatabaseHelper.getInstance().user
        projectId = PreferencesHelper.getInstance().projectId

        binding.back.setOnClickListener {
            finish()
        }
        // Both toggles only restyle the two buttons and set taskType here; the switch itself is
        // announced as a SystemEvent (type 2 here, 3 for benYue) for subscribers to react to.
        binding.benZhouContainer.setOnClickListener {
            binding.benZhouContainer.setBackgroundResource(R.drawable.bg_current_task_time)
            binding.benYueContainer.setBackgroundResource(0)
            binding.benZhou.setTextColor(Color.parseColor("#1E1F20"))
            binding.benYue.setTextColor(Color.parseColor("#7C7C7C"))
            taskType = 0
            EventBus.getDefault().post(SystemEvent(2))
        }
        binding.benYueContainer.setOnClickListener {
            binding.benZhouContainer.setBackgroundResource(0)
            binding.benYueContainer.setBackgroundResource(R.drawable.bg_current_task_time)
            binding.benZhou.setTextColor(Color.parseColor("#7C7C7C"))
            binding.benYue.setTextColor(Color.parseColor("#1E1F20"))
            taskType = 1
            EventBus.getDefault().post(SystemEvent(3))
        }
        taskHeaderAdapter = CurrentTaskStatePagerAdapter(supportFragmentManager)
        binding.viewpager.adapter = taskHeaderAdapter
        // With four tab labels, a limit of 4 keeps the fragment of every page alive instead of
        // recreating it on swipes.
        binding.viewpager.offscreenPageLimit = 4
        binding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val tab = binding.tabLayout.getTabAt(position)
                if (tab != null) {
                    val customView = tab.customView
                   // Only tabs that already carry a visible custom view are handled; before
                   // updateTabItem has run there is no badge to reset.
                   if (customView == null || customView.visibility != View.VISIBLE) {
                        return
                    }
                    val numberView = customView.findViewById<TextView>(R.id.count)
                    numberView.setBackgroundResource(0)
                    numberView.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.redhat_red
                        )
                    )
                    // The badge text is what updateTaskCount last wrote, and an empty text counts
                    // as 0. Saving it as the seen count means a later event with the same count is
                    // no longer highlighted, e.g. stored 3 and badge 5: selecting the tab stores
                    // 5.
                    val count = numberView.text.toString()
                    val num =
                        if (count.isNotEmpty()) Utils.parseIntOrDefault(count) else 0
                    // With no user loaded, counts are read and stored under user id 0.
                    val userId = user?.userid ?: 0
                    if (taskType == 0) {
                        DatabaseHelper.getInstance()
                            .saveStateNumberOfType1(userId, projectId, position, num)
                    } else {
                        DatabaseHelper.getInstance()
                            .saveStateNumberOfType2(userId, projectId, position, num)
                    }
                }
            }
        })
        // Must run before updateTaskStateHeader, because the tabs it creates from the adapter are
        // the ones updateTabItem gives custom views.
        binding.tabLayout.setupWithViewPager(binding.viewpager)
        // Restyles the name text of custom views on each later selection change.
        binding.tabLayout.addOnTabSelectedListener(TabStyleListener())
        updateTaskStateHeader()
        loadRangeDate()
    }

    private fun loadRangeDate() {
        // No failure handler is given here, so on error the date labels keep their layout text.
        ApiManager.getInstance()
            .getCurrentTaskRangeDate(projectId, object : SingleDataCallback<TaskRangeDate?>() {
                @SuppressLint("SetTextI18n")
                override fun onSuccess(data: TaskRangeDate?) {
                    // Each label becomes the start and end dates, each formatted as MM.dd, joined
                    // by a hyphen; null data leaves both labels untouched.
                    if (data != null) {
                        binding.benZhouDate.text = AppUtils.formatDateTime(
                            data.week_startdate,
                            "MM.dd"
                        ) + "-" + AppUtils.formatDateTime(
                            data.week_enddate,
                            "MM.dd"
                        )
                        binding.benYueDate.text = AppUtils.formatDateTime(
                            data.month_startdate,
                            "MM.dd"
                        ) + "-" + AppUtils.formatDateTime(
                            data.month_enddate,
                            "MM.dd"
                        )
                    }
                }
            })
    }

    /**
     * Replaces each tab's view with item_my_task_status_tab and sets its name, skipping positions
     * that have no tab. The current page's name is styled here because TabStyleListener only
     * restyles on later selection changes.
     */
    private fun updateTabItem() {
        for (i in tabTexts.indices) {
            val tab = binding.tabLayout.getTabAt(i)
            if (tab != null) {
                tab.setCustomView(R.layout.item_my_task_status_tab)
                val customView = tab.customView
                if (customView != null) {
                    val tvTabName = customView.findViewById<TextView>(R.id.name)
                    tvTabName.text = tabTexts[i]
                    if (i == binding.viewpager.currentItem) {
                        tvTabName.typeface = Typeface.DEFAULT_BOLD
                        tvTabName.setTextColor(Color.parseColor("#1E1F20"))
                    }
                }
            }
        }
    }

    /**
     * Shows count on the badge of tab state, or hides the badge when count is 0 or less. If no
     * count is stored yet or count is higher than the stored one, a tab that is not the current
     * page gets the white-on-red badge and nothing is saved, so it stays highlighted until
     * visited; on the current page the count is shown in plain red and saved straight away.
     */
    private fun updateTaskCount(state: Int, count: Int) {
        val tab = binding.tabLayout.getTabAt(state)
        if (tab != null) {
            val customView = tab.customView
            if (customView != null) {
                val tvTaskCount = customView.findViewById<TextView>(R.id.count)
                if (count > 0) {
                    val userId = user?.userid ?: 0
                    val number: StateNumber? =
                        if (taskType == 0) DatabaseHelper.getInstance()
                            .getStateNumberOfType1(userId, projectId, state) else DatabaseHelper.getInstance()
                            .getStateNumberOfType2(userId, projectId, state)
                    if (number == null || count > number.count) {
                        if (state != binding.viewpager.currentItem) {
                            tvTaskCount.setBackgroundResource(R.drawable.bg_red_10)
                            tvTaskCount.setTextColor(Color.WHITE)
                        } else {
                            tvTaskCount.setBackgroundResource(0)
                            tvTaskCount.setTextColor(
                                ContextCompat.getColor(
                                    this,
                                    R.color.redhat_red
                                )
                            )
                            if (taskType == 0) {
                                DatabaseHelper.getInstance()
                                    .saveStateNumberOfType1(userId, projectId, state, count)
                            } else {
                                DatabaseHelper.getInstance()
                                    .saveStateNumberOfType2(userId, projectId, state, count)
                            }
                        }
                    } else {
                        // A count equal to or below the stored one is shown plain and saved, so
                        // after a drop from 5 to 2 a later rise to 3 is highlighted again.
                        tvTaskCount.setBackgroundResource(0)
                        tvTaskCount.setTextColor(ContextCompat.getColor(this, R.color.redhat_red))
                        if (taskType == 0) {
                            DatabaseHelper.getInstance()
                                .saveStateNumberOfType1(userId, projectId, state, count)
                        } else {
                            DatabaseHelper.getInstance()
                                .saveStateNumberOfType2(userId, projectId, state, count)
                        }
                    }
                    tvTaskCount.visibility = View.VISIBLE
                    tvTaskCount.text = count.toString()
                } else {
                    tvTaskCount.visibility = View.GONE
                }
            }
        }
    }

    private fun updateTaskStateHeader() {
        // Notifying the adapter lets TabLayout rebuild its tabs from the pager, which drops their
        // custom views, so updateTabItem must follow it.
        taskHeaderAdapter.notifyDataSetChanged()
        updateTabItem()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CurrentTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered here and unregistered in onDestroy, so count events are received for the
        // whole life of the activity, including while it is in the background.
        EventBus.getDefault().register(this)
        context = this
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Only type 21 is handled; its map must hold Int values under state and count, otherwise
        // the casts throw.
        if (event.type == 21) {
            val map = event.map
            val state = map["state"] as Int
            val count = map["count"] as Int
            updateTaskCount(state, count)
        }
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }

    /**
     * A nested class with no reference to the activity. It restyles only tabs with a custom view,
     * making the selected name bold and setting the unselected one back to the default typeface
     * and another colour.
     */
    class TabStyleListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            val c = tab?.customView
            if (c != null) {
                val tvStatus = c.findViewById<TextView>(R.id.name)
                tvStatus.typeface = Typeface.DEFAULT_BOLD
                tvStatus.setTextColor(Color.parseColor("#1E1F20"))
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            val c = tab?.customView
            if (c != null) {
                val tvStatus = c.findViewById<TextView>(R.id.name)
                tvStatus.typeface = Typeface.DEFAULT
                tvStatus.setTextColor(Color.parseColor("#8F92A1"))
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }
}
