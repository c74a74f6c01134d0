/*
 * Shows two task lists in one screen, the tasks assigned to the user and the tasks the user
 * created, each as a ViewPager of four state pages bound to its own TabLayout. The header toggles
 * which list is visible through taskType, and the selected list and state pages are saved in
 * PreferencesHelper and restored on the next init. Counts per state arrive as EventBus
 * SystemEvents. updateTaskCount and updateCreateTaskCount show each count as a tab badge and
 * compare it with the last seen count stored in DatabaseHelper (type0 records for assigned, type5
 * for created) to decide whether to highlight it. onCreateView must run before onActivityCreated,
 * which registers for events and then calls init.
 */
package com.nortetec.redhat.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseFragment
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.sheet.MyTaskMoreFuncationSheet
import com.nortetec.redhat.ui.CurrentTaskActivity
import com.nortetec.redhat.util.Utils

import app.adapter.MyTaskStatePagerAdapter
import app.adapter.TaskStatePagerAdapter
import app.binding.MyTaskBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MyTaskFragment : BaseFragment() {
    companion object {
        fun newInstance() = MyTaskFragment()
    }

    /**
     * Set in onCreateView; any access through binding before that throws.
     */
    private var _binding: MyTaskBinding? = null
    private val binding get() = _binding!!
    /**
     * 0 shows the assigned list, any other value shows the created list; mirrored in the
     * myTaskTabPosition preference.
     */
    private var taskType = 0
    /**
     * Read once in init; when null, database records are keyed with user id 0.
     */
    private var user: User? = null
    private var projectId = 0

    private lateinit var moreFuncationSheet: MyTaskMoreFuncationSheet
    private lateinit var taskStateAdapter: TaskStatePagerAdapter
    private lateinit var createTaskStateAdapter: MyTaskStatePagerAdapter

    /**
     * One label per state page; the index is both the tab position and the state number used in
     * events and database records.
     */
    private val tabTexts = arrayOf("待办", "进行中", "待验收", "已完成")

    private fun init() {
        Utils.setStatusBarHeight(binding.statusBarHeight)
        user = DatabaseHelper.getInstance().user
        projectId = PreferencesHelper.getInstance().projectId

        moreFuncationSheet = MyTaskMoreFuncationSheet(requireContext())
        taskStateAdapter = TaskStatePagerAdapter(childFragmentManager)
        createTaskStateAdapter = MyTaskStatePagerAdapter(childFragmentManager)

        binding.viewpager.adapter = taskStateAdapter
        // With four pages, a limit of 4 keeps every state page alive while swiping.
        binding.viewpager.offscreenPageLimit = 4
        binding.viewpager.addOnPageChangeListener(object: ViewPager.SimpleOnPageChangeListener() {
            // Opening a state page clears its badge highlight and stores the shown count as seen,
            // so a later event only highlights if the count grows past it; e.g. a badge showing 5
            // stores 5 when its page is selected.
            override fun onPageSelected(position: Int) {
                val tabLayout = binding.tabLayout
                val tab = tabLayout.getTabAt(position)
                tab?.let {
                    val customView = it.customView
                    customView?.let { view ->
                        if (view.visibility == View.VISIBLE) {
                            val countTv = view.findViewById<TextView>(R.id.count)
                            //重置角标的背景
                            countTv.setBackgroundResource(0)
                            countTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.redhat_red))
                            val count = countTv.text.toString()
                            // An empty badge text counts as 0; otherwise the text is parsed by
                            // Utils.parseIntOrDefault.
                            val cnt = if (count.isNotEmpty()) Utils.parseIntOrDefault(count) else 0
                            val databaseHelper = DatabaseHelper.getInstance()
                            databaseHelper.saveStateNumberOfType0(user?.userid ?: 0, projectId, position, cnt)
                        }
                    }
                }
                // Read back by updateTabAndStatePositionIfNeed on the next init.
                PreferencesHelper.getInstance().myTaskStatePosition = position
            }
        })
        // TabLayout rebuilds its tabs from the adapter when the adapter's data changes, which is
        // why updateTaskStateHeader reapplies the custom tab views after notifyDataSetChanged.
        binding.tabLayout.setupWithViewPager(binding.viewpager)
        binding.tabLayout.addOnTabSelectedListener(StatusTabStyleListener())
        binding.createViewpager.adapter = createTaskStateAdapter
        binding.createViewpager.offscreenPageLimit = 4
        // Same handling as the assigned list, but with type5 records and the
        // myCreateTaskStatePosition preference.
        binding.createViewpager.addOnPageChangeListener(object: ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val tabLayout = binding.createTabLayout
                val tab = tabLayout.getTabAt(position)
                tab?.let {
                    val customView = it.customView
                    customView?.let { view ->
                        if (view.visibility == View.VISIBLE) {
                            val countTv = view.findViewById<TextView>(R.id.count)
                            //重置角标的背景
                            countTv.setBackgroundResource(0)
                            countTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.redhat_red))
                            val count = countTv.text.toString()
                            val cnt = if (count.isNotEmpty()) Utils.parseIntOrDefault(count) else 0
                            val databaseHelper = DatabaseHelper.getInstance()
                            databaseHelper.saveStateNumberOfType5(user?.userid ?: 0, projectId, position, cnt)
                        }
                    }
                }
                PreferencesHelper.getInstance().myCreateTaskStatePosition = position
            }
        })
        binding.createTabLayout.setupWithViewPager(binding.createViewpager)
        binding.createTabLayout.addOnTabSelectedListener(CreateTabStyleListener())
        // Header taps switch the visible list and persist the choice so it is restored on the next
        // init.
        binding.myTaskText.setOnClickListener{
            taskType = 0
            updateTabStyle()
            PreferencesHelper.getInstance().myTaskTabPosition = 0
        }
        binding.myCreateTask.setOnClickListener {
            taskType = 1
            updateTabStyle()
            PreferencesHelper.getInstance().myTaskTabPosition = 1
        }
        binding.addTask.setOnClickListener { moreFuncationSheet.show() }
        binding.currentTask.setOnClickListener {
            startActivity(
                Intent(requireContext(), CurrentTaskActivity::class.java)
            )
        }
        binding.taskSearch.setOnClickListener {
            Utils.startSearchTaskActivity(requireContext())
        }
        //角色为10时不显示当前在做的任务
        if (user?.role == 10) {
            (binding.currentTask.parent as View).visibility = View.GONE
        } else {
            // The drawable must be an AnimationDrawable or this cast throws; the animation is
            // stopped in onDestroyView.
            val drawable = binding.currentTask.drawable as AnimationDrawable
            drawable.start()
        }

        // Positions are restored before the header is rebuilt so updateTabItem bolds the restored
        // current page, not page 0.
        updateTabAndStatePositionIfNeed()
        updateTaskStateHeader()
    }

    /**
     * 更新创建的任务各状态的数量
     */
    private fun updateCreateTaskCount(state: Int, count: Int) {
        // A state outside the tab range makes getTabAt return null and the event is ignored; a tab
        // without a custom view is also skipped.
        val tabLayout = binding.createTabLayout
        val tab = tabLayout.getTabAt(state)
        tab?.let {
            val customView = it.customView
            if (customView != null) {
                val countTv = customView.findViewById<TextView>(R.id.count)
                if (count > 0) {
                    //判断当前状态下是否显示红点
                    val userId = user?.userid ?: 0
                    val databaseHelper = DatabaseHelper.getInstance()
                    val numberOfType5 = databaseHelper.getStateNumberOfType5(userId, projectId, state)
                    val stateItem = binding.createViewpager.currentItem
                    // The badge is white on red only if no count was stored or the count rose, and
                    // the page is not the one shown. For example, stored 2 and count 4 on another
                    // page gives red. The same count on the current page, or a drop to 1, resets
                    // the style and stores the new value, so a later rise to 2 highlights again.
                    if ((numberOfType5 == null || count > numberOfType5.count) && state != stateItem) {
                        countTv.setBackgroundResource(R.drawable.bg_red_10)
                        countTv.setTextColor(Color.WHITE)
                    } else {
                        //重置角标的背景
                        countTv.setBackgroundResource(0)
                        countTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.redhat_red))
                        //同时，把前面的數量變更
                        databaseHelper.saveStateNumberOfType5(userId, projectId, state, count)
                    }
                    countTv.visibility = View.VISIBLE
                    countTv.text = count.toString()
                } else {
                    // A zero or negative count hides the badge and leaves the stored count
                    // unchanged.
                    countTv.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 在需要的情况下更新tab或者状态对应的位置
     */
    private fun updateTabAndStatePositionIfNeed() {
        // The saved preference always wins over the current taskType.
        val myTaskTabPosition = PreferencesHelper.getInstance().myTaskTabPosition
        if (taskType != myTaskTabPosition) {
            taskType = myTaskTabPosition
        }
        updateTabStyle()
        val stateTabPosition = PreferencesHelper.getInstance().myTaskStatePosition
        // A nonzero restored position fires onPageSelected, which writes the same position back
        // and resets that tab's badge.
        binding.viewpager.currentItem = stateTabPosition
        val createStateTabPosition = PreferencesHelper.getInstance().myCreateTaskStatePosition
        binding.createViewpager.currentItem = createStateTabPosition
    }

    /**
     * 更新tab数据
     */
    private fun updateTabItem() {
        // Each tab gets a freshly inflated custom view, so any badge shown before goes back to the
        // layout's initial state until the next count event. Only the current page's label is set
        // bold and dark; the others keep the layout's style.
        for (idx in tabTexts.indices) {
            val tab = binding.tabLayout.getTabAt(idx)
            if (tab != null) {
                tab.setCustomView(R.layout.item_my_task_status_tab)
                val customView = tab.customView
                if (customView != null) {
                    val name = customView.findViewById<TextView>(R.id.name)
                    name.text = tabTexts[idx]
                    if (idx == binding.viewpager.currentItem) {
                        //选中的tab
                        name.setTypeface(Typeface.DEFAULT_BOLD)
                        name.setTextColor(Color.parseColor("#1E1F20"))
                    }
                }
            }
        }
        for (idx in tabTexts.indices) {
            val tab = binding.createTabLayout.getTabAt(idx)
            if (tab != null) {
                tab.setCustomView(R.layout.item_my_task_status_tab)
                val customView = tab.customView
                if (customView != null) {
                    val name = customView.findViewById<TextView>(R.id.name)
                    name.text = tabTexts[idx]
                    if (idx == binding.createViewpager.currentItem) {
                        //选中的tab
                        name.setTypeface(Typeface.DEFAULT_BOLD)
                        name.setTextColor(Color.parseColor("#1E1F20"))
                    }
                }
            }
        }
    }

    /**
     * 更新tab样式
     */
    private fun updateTabStyle() {
        // Only the header labels and the visible container change; both pagers keep their pages
        // and positions.
        if (taskType == 0) {
            binding.myTaskText.setTypeface(Typeface.DEFAULT_BOLD)
            binding.myTaskText.setTextColor(Color.parseColor("#1E1F20"))
            binding.myCreateTask.setTypeface(Typeface.DEFAULT)
            binding.myCreateTask.setTextColor(Color.parseColor("#8F92A1"))
            binding.taskView.visibility = View.VISIBLE
            binding.createTaskView.visibility = View.GONE
        } else {
            binding.myTaskText.setTypeface(Typeface.DEFAULT)
            binding.myTaskText.setTextColor(Color.parseColor("#8F92A1"))
            binding.myCreateTask.setTypeface(Typeface.DEFAULT_BOLD)
            binding.myCreateTask.setTextColor(Color.parseColor("#1E1F20"))
            binding.taskView.visibility = View.GONE
            binding.createTaskView.visibility = View.VISIBLE
        }
    }

    /**
     * 更新我的任务各状态的数量
     */
    private fun updateTaskCount(state: Int, count: Int) {
        // Same rules as updateCreateTaskCount, but it uses the assigned list's tabs, pager and
        // type0 records.
        val tabLayout = binding.tabLayout
        val tab = tabLayout.getTabAt(state)
        tab?.let {
            val customView = it.customView
            if (customView != null) {
                val countTv = customView.findViewById<TextView>(R.id.count)
                if (count > 0) {
                    //判断当前状态下是否显示红点
                    val userId = user?.userid ?: 0
                    val databaseHelper = DatabaseHelper.getInstance()
                    val numberOfType0 = databaseHelper.getStateNumberOfType0(userId, projectId, state)
                    val stateItem = binding.viewpager.currentItem
                    if ((numberOfType0 == null || count > numberOfType0.count) && state != stateItem) {
                        countTv.setBackgroundResource(R.drawable.bg_red_10)
                        countTv.setTextColor(Color.WHITE)
                    } else {
                        //重置角标的背景
                        countTv.setBackgroundResource(0)
                        countTv.setTextColor(ContextCompat.getColor(requireContext(), R.color.redhat_red))
                        //同时，把前面的數量變更
                        databaseHelper.saveStateNumberOfType0(userId, projectId, state, count)
                    }
                    countTv.visibility = View.VISIBLE
                    countTv.text = count.toString()
                } else {
                    countTv.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 更新任务状态的标头
     */
    private fun updateTaskStateHeader() {
        // Both adapters are notified first because this rebuilds the tabs and drops custom views.
        // updateTabItem must run afterwards to restore them.
        taskStateAdapter.notifyDataSetChanged()
        createTaskStateAdapter.notifyDataSetChanged()
        updateTabItem()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registration is paired with the unregister in onDestroyView, so onEvent only touches
        // binding while a view exists.
        EventBus.getDefault().register(this)
        init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container; the fragment manager adds the returned root itself.
        _binding = MyTaskBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        (binding.currentTask.drawable as AnimationDrawable).stop()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Only type 22 events carry task counts. Their map must hold Int values under "type",
        // "state" and "count", or the casts throw.
        if (event.type == 22) {
            val map = event.map
            // A type of 0 updates the assigned list; any other value updates the created list.
            if ((map["type"] as Int) == 0) {
                val state = map["state"] as Int
                val count = map["count"] as Int
                updateTaskCount(state, count)
            } else {
                val state = map["state"] as Int
                val count = map["count"] as Int
                updateCreateTaskCount(state, count)
            }
        }
    }
}
