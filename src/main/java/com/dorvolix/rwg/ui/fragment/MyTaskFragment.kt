/*
 * Shows two task lists, one per value of taskType, each a ViewPager of four state pages tied to a
 * TabLayout whose custom tab views carry a name, a dot and a count. A top switch picks which list
 * is visible, and that choice plus each pager's page are saved in PreferencesHelper and restored
 * in init. Count badges arrive through EventBus SystemEvent posts. A count is drawn as plain red
 * text when it does not exceed the last count saved in DatabaseHelper for that user, project and
 * state, or when its page is current; otherwise it is drawn white on bg_red_10. A collapsible menu
 * animates menuLayout's height, and isAnimation keeps animations from overlapping.
 */
package com.dorvolix.rwg.ui.fragment

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import adapter.CreateTaskStateAdapter
import adapter.TaskStateAdapter
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.base.ui.BaseFragment
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.helper.DatabaseHelper
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.listener.SimpleAnimatorListener
import com.dorvolix.rwg.ui.CurrentTaskActivity
import com.dorvolix.rwg.util.Utils
import com.google.android.material.tabs.TabLayout
import databinding.MyTaskFragmentBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

// 我的任务
class MyTaskFragment : BaseFragment() {

    /**
     * Set in onCreateView; the binding getter throws a NullPointerException through !! if it is
     * read while _binding is null.
     */
    private var _binding: MyTaskFragmentBinding? = null
    private val binding get() = _binding!!

    /**
     * Both heights pass through px. The menu animates between them, and the two end states show
     * the up and down arrow icons.
     */
    private val menuFlodHeight = px(52) // 折叠高度
    private val menuExpandHeight = px(228) // 全部展开高度

    /**
     * isExpand changes only when a show or hide animation ends. isAnimation stays true while
     * either animator runs and blocks new animations and the three menu item clicks.
     */
    private var isExpand = false
    private var isAnimation = false

    /**
     * Loaded in init and may stay null, in which case every stored or looked-up count uses user id
     * 0.
     */
    private var user: User? = null
    private lateinit var taskStateAdapter: TaskStateAdapter

    /**
     * Read from preferences in init. It scopes the stored counts and is passed to the create-task
     * and project-page screens.
     */
    private var projectId = 0

    private var taskType = 0 // 0：我的任务；1：我创建的

    private lateinit var createTaskStateAdapter: CreateTaskStateAdapter

    /**
     * Index i is at once the pager position, the tab index and the state number used in count
     * events and stored counts; both tab layouts share these labels.
     */
    private val tabTexts = arrayOf("待办", "进行中", "待验收", "已完成")

    companion object {
        fun newInstance(): MyTaskFragment = MyTaskFragment()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registration happens here, after onCreateView has set the binding that event handlers
        // touch, and is undone in onDestroyView.
        EventBus.getDefault().register(this)
        init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MyTaskFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Stops the frame animation started in init and unregisters, so posted count events no
        // longer reach this fragment.
        super.onDestroyView()
        (binding.currentTask.drawable as AnimationDrawable).stop()
        EventBus.getDefault().unregister(this)
    }

    // 收起菜单
    private fun hideMenu() {
        // Returns early while any animation runs. The animator starts from the current measured
        // height, so the menu always ends at menuFlodHeight whatever its start.
        if (isAnimation) {
            return
        }
        isAnimation = true
        val valueAnimator = ValueAnimator.ofInt(binding.menuLayout.height, menuFlodHeight)
        valueAnimator.setDuration(300)
        valueAnimator.setInterpolator(AccelerateDecelerateInterpolator())
        // Each frame writes the animated height into layoutParams and assigns them back, so the
        // view is laid out again at the new height.
        valueAnimator.addUpdateListener { animation ->
            val value = (animation.animatedValue as Int)
            val layoutParams = binding.menuLayout.layoutParams
            layoutParams.height = value
            binding.menuLayout.layoutParams = layoutParams
        }
        valueAnimator.addListener(object : SimpleAnimatorListener() {
            // The flags are cleared only here, so the menu cannot be toggled again until this 300
            // ms animation finishes.
            override fun onAnimationEnd(animation: Animator) {
                isExpand = false
                isAnimation = false
                binding.menuArrow.setImageResource(R.drawable.ic_arrow_up)
            }
        })
        valueAnimator.start()
    }

    private fun init() {
        // user and projectId must be loaded before the listeners below run, because page selection
        // and count updates read both.
        Utils.applyFixedHeight(binding.statusBarHeight)
        user = DatabaseHelper.getInstance().findUser()
        projectId = PreferencesHelper.getInstance().projectId

        taskStateAdapter = TaskStateAdapter(childFragmentManager)
        createTaskStateAdapter = CreateTaskStateAdapter(childFragmentManager)

        binding.taskViewPager.adapter = taskStateAdapter
        // A limit of 4 keeps every state page of the pager alive, so switching tabs does not
        // recreate the page fragments.
        binding.taskViewPager.offscreenPageLimit = 4
        binding.taskViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Selecting a page marks its count as seen. The badge turns plain red, and the shown
            // number is saved as the baseline for that state. For example, with 3 saved and an
            // event bringing 5, the badge stays white on red until the page is selected, which
            // saves 5. A later 5 then stays plain.
            override fun onPageSelected(position: Int) {
                val tab = binding.taskTabLayout.getTabAt(position)
                if (tab != null) {
                    val customView = tab.customView
                    if (customView != null && customView.visibility == View.VISIBLE) {
                        val textView = customView.findViewById<TextView>(R.id.count)
                        textView.setBackgroundResource(0)
                        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.redhat_red))
                        val stateCount = textView.text.toString()
                        // Empty badge text counts as 0; otherwise Utils.parseIntOrDefault turns
                        // the text into a number.
                        val count = if (stateCount.isNotEmpty()) Utils.parseIntOrDefault(stateCount) else 0
                        val userId = user?.userid ?: 0
                        DatabaseHelper.getInstance().saveStateNumberType0(userId, projectId, position, count)
                    }
                }
                // The position is saved even when the tab has no visible custom view, so
                // updateTabAndStatePositionIfNeed can restore it.
                PreferencesHelper.getInstance().myTaskStatePosition = position
            }
        })
        // setupWithViewPager builds plain tabs from the adapter. Custom views come later from
        // updateTabItem, and until then the page listener skips the count branch.
        binding.taskTabLayout.setupWithViewPager(binding.taskViewPager)
        binding.taskTabLayout.addOnTabSelectedListener(TaskTabListener())

        binding.createTaskViewPager.adapter = createTaskStateAdapter
        binding.createTaskViewPager.offscreenPageLimit = 4
        // This mirrors the first pager for the second list, but uses the type 5 count table and
        // its own preference key.
        binding.createTaskViewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                val tab = binding.createTaskTabLayout.getTabAt(position)
                if (tab != null) {
                    val customView = tab.customView
                    if (customView != null && customView.visibility == View.VISIBLE) {
                        val textView = customView.findViewById<TextView>(R.id.count)
                        textView.setBackgroundResource(0)
                        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.redhat_red))
                        val stateCount = textView.text.toString()
                        val count = if (stateCount.isNotEmpty()) Utils.parseIntOrDefault(stateCount) else 0
                        val userId = user?.userid ?: 0
                        DatabaseHelper.getInstance().saveStateNumberType5(userId, projectId, position, count)
                    }
                }
                PreferencesHelper.getInstance().myCreateTaskStatePosition = position
            }
        })
        binding.createTaskTabLayout.setupWithViewPager(binding.createTaskViewPager)
        binding.createTaskTabLayout.addOnTabSelectedListener(CreateTaskTabListener())

        binding.myTaskTab.setOnClickListener {
            // The chosen list is stored so that init brings it back the next time the view is
            // built.
            taskType = 0
            updateTabStyle()
            PreferencesHelper.getInstance().myTaskTabPosition = 0
        }

        binding.createTaskTab.setOnClickListener {
            taskType = 1
            updateTabStyle()
            PreferencesHelper.getInstance().myTaskTabPosition = 1
        }

        binding.menuLayout.setOnClickListener { showOrHideMenu() }

        binding.createTask.setOnClickListener {
            // Each menu item is ignored mid-animation. Otherwise it starts the collapse and opens
            // its target without waiting for the animation to end.
            if (isAnimation) return@setOnClickListener
            hideMenu()
            Utils.openCreateTask(requireContext(), projectId = projectId)
        }

        binding.projectPage.setOnClickListener {
            if (isAnimation) return@setOnClickListener
            hideMenu()
            Utils.openProjectPage(requireContext(), 1, projectId)
        }

        binding.waterCamera.setOnClickListener {
            if (isAnimation) return@setOnClickListener
            hideMenu()
            Utils.openWaterCamera(requireContext())
        }

        binding.currentTask.setOnClickListener {
            startActivity(Intent(requireContext(), CurrentTaskActivity::class.java))
        }

        binding.search.setOnClickListener {
            Utils.openSearchTask(requireContext())
        }

        // Role 10 hides currentTask and never starts its AnimationDrawable. For every other role,
        // and for a null user, the frame animation starts.
        if (user != null && user!!.role == 10) {
            binding.currentTask.visibility = View.GONE
        } else {
            (binding.currentTask.drawable as AnimationDrawable).start()
        }

        // Positions are restored first, because updateTabItem reads each pager's currentItem to
        // decide which tab gets the dark text and the dot.
        updateTabAndStatePositionIfNeed()
        updateTaskStateHeader()
    }

    // 展开全部
    private fun showMenu() {
        // This mirrors hideMenu, targeting menuExpandHeight and showing the down arrow when it
        // finishes.
        if (isAnimation) {
            return
        }
        isAnimation = true
        val valueAnimator = ValueAnimator.ofInt(binding.menuLayout.height, menuExpandHeight)
        valueAnimator.setDuration(300)
        valueAnimator.setInterpolator(AccelerateDecelerateInterpolator())
        valueAnimator.addUpdateListener { animation ->
            val value = (animation.animatedValue as Int)
            val layoutParams = binding.menuLayout.layoutParams
            layoutParams.height = value
            binding.menuLayout.layoutParams = layoutParams
        }
        valueAnimator.addListener(object : SimpleAnimatorListener() {
            override fun onAnimationEnd(animation: Animator) {
                isExpand = true
                isAnimation = false
                binding.menuArrow.setImageResource(R.drawable.ic_member_arrow_down)
            }
        })
        valueAnimator.start()
    }

    private fun showOrHideMenu() {
        // Taps during an animation are dropped, and isExpand reflects only the last animation that
        // finished.
        if (isAnimation) {
            return
        }
        if (isExpand) {
            hideMenu()
        } else {
            showMenu()
        }
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Type 22 carries "type", "state" and "count" in its map. A type of 0 updates the first
        // list's badges and any other type updates the second list's. A missing key or a value
        // that is not an Int makes the cast throw.
        when (event.type) {
            22 -> {
                val map = event.map
                val type = map["type"] as Int
                if (type == 0) {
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

    /**
     * Follows the same rules as updateTaskCount, but reads the created-task pager and the type 5
     * table.
     */
    private fun updateCreateTaskCount(state: Int, count: Int) {
        val tab = binding.createTaskTabLayout.getTabAt(state)
        if (tab != null) {
            val customView = tab.customView
            if (customView != null) {
                val textView = customView.findViewById<TextView>(R.id.count)
                if (count > 0) {
                    val userId = user?.userid ?: 0
                    val numberType5 = DatabaseHelper.getInstance().findStateNumberType5(userId, projectId, state)
                    val currentItem = binding.createTaskViewPager.currentItem
                    // A state counts as seen when its count is at or below the stored one, or when
                    // its page is showing. Only in that case is the new count stored.
                    if ((numberType5 != null && count <= numberType5.count) || state == currentItem) {
                        textView.setBackgroundResource(0)
                        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.redhat_red))
                        DatabaseHelper.getInstance().saveStateNumberType5(userId, projectId, state, count)
                    } else {
                        textView.setBackgroundResource(R.drawable.bg_red_10)
                        textView.setTextColor(Color.WHITE)
                    }
                    textView.visibility = View.VISIBLE
                    textView.text = count.toString()
                } else {
                    textView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * The top tab is restored first, then each pager's page.
     */
    private fun updateTabAndStatePositionIfNeed() {
        // 1. 更新主Tab（我的任务/我创建的）
        val savedTaskType = PreferencesHelper.getInstance().myTaskTabPosition
        // updateTabStyle runs every time, since a recreated view starts with the default styling.
        if (taskType != savedTaskType) {
            taskType = savedTaskType
        }
        updateTabStyle()

        // 2. 更新"我的任务"的子Tab位置
        val savedStatePosition = PreferencesHelper.getInstance().myTaskStatePosition
        // When the saved position differs from page 0, this fires the page listener from init. The
        // listener saves the position again and skips the count branch, since no custom views
        // exist yet.
        binding.taskViewPager.setCurrentItem(savedStatePosition)

        // 3. 更新"我创建的"的子Tab位置
        val savedCreateStatePosition = PreferencesHelper.getInstance().myCreateTaskStatePosition
        binding.createTaskViewPager.setCurrentItem(savedCreateStatePosition)
    }

    private fun updateTabItem() {
        // Every tab gets the custom layout. Only the pager's current item gets dark text and a
        // visible dot, and the other tabs keep the layout's own styling until the tab listeners
        // change it.
        for (i in tabTexts.indices) {
            val tab = binding.taskTabLayout.getTabAt(i)
            if (tab != null) {
                tab.setCustomView(R.layout.item_my_task_status_tab)
                val customView = tab.customView
                if (customView != null) {
                    val textView = customView.findViewById<TextView>(R.id.name)
                    textView.text = tabTexts[i]
                    if (i == binding.taskViewPager.currentItem) {
                        textView.setTextColor(Color.parseColor("#1E1F20"))
                        val pointView = customView.findViewById<View>(R.id.point)
                        pointView.visibility = View.VISIBLE
                    }
                }
            }
        }
        // Runs the same pass for the created-task tabs against createTaskViewPager's current item.
        for (i in tabTexts.indices) {
            val tab = binding.createTaskTabLayout.getTabAt(i)
            if (tab != null) {
                tab.setCustomView(R.layout.item_my_task_status_tab)
                val customView = tab.customView
                if (customView != null) {
                    val textView = customView.findViewById<TextView>(R.id.name)
                    textView.text = tabTexts[i]
                    if (i == binding.createTaskViewPager.currentItem) {
                        textView.setTextColor(Color.parseColor("#1E1F20"))
                        val pointView = customView.findViewById<View>(R.id.point)
                        pointView.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun updateTabStyle() {
        // 0 bolds myTaskTab and shows myTaskLayout; any other value bolds createTaskTab and shows
        // createTaskLayout instead.
        if (taskType == 0) {
            binding.myTaskTab.typeface = Typeface.DEFAULT_BOLD
            binding.myTaskTab.setTextColor(Color.parseColor("#1E1F20"))
            binding.createTaskTab.typeface = Typeface.DEFAULT
            binding.createTaskTab.setTextColor(Color.parseColor("#8F92A1"))
            binding.myTaskLayout.visibility = View.VISIBLE
            binding.createTaskLayout.visibility = View.GONE
        } else {
            binding.myTaskTab.typeface = Typeface.DEFAULT
            binding.myTaskTab.setTextColor(Color.parseColor("#8F92A1"))
            binding.createTaskTab.typeface = Typeface.DEFAULT_BOLD
            binding.createTaskTab.setTextColor(Color.parseColor("#1E1F20"))
            binding.myTaskLayout.visibility = View.GONE
            binding.createTaskLayout.visibility = View.VISIBLE
        }
    }

    /**
     * For example, with 4 stored for state 1 and page 2 current: an update of count 3 is plain red
     * and stores 3, and an update of 6 is white on bg_red_10 and leaves 4 stored. A count of 0 or
     * less hides the badge and stores nothing.
     */
    private fun updateTaskCount(state: Int, count: Int) {
        val tab = binding.taskTabLayout.getTabAt(state)
        if (tab != null) {
            val customView = tab.customView
            if (customView != null) {
                val textView = customView.findViewById<TextView>(R.id.count)
                if (count > 0) {
                    val userId = user?.userid ?: 0
                    val numberType0 = DatabaseHelper.getInstance().findStateNumberType0(userId, projectId, state)
                    val currentItem = binding.taskViewPager.currentItem
                    if ((numberType0 != null && count <= numberType0.count) || state == currentItem) {
                        textView.setBackgroundResource(0)
                        textView.setTextColor(ContextCompat.getColor(requireContext(), R.color.redhat_red))
                        DatabaseHelper.getInstance().saveStateNumberType0(userId, projectId, state, count)
                    } else {
                        textView.setBackgroundResource(R.drawable.bg_red_10)
                        textView.setTextColor(Color.WHITE)
                    }
                    textView.visibility = View.VISIBLE
                    textView.text = count.toString()
                } else {
                    textView.visibility = View.GONE
                }
            }
        }
    }

    private fun updateTaskStateHeader() {
        // notifyDataSetChanged makes each TabLayout rebuild its tabs from its adapter, dropping
        // custom views, so updateTabItem must run after it.
        taskStateAdapter.notifyDataSetChanged()
        createTaskStateAdapter.notifyDataSetChanged()
        updateTabItem()
    }

    /**
     * Restyles only tabs that have a custom view. An unselected tab's dot becomes INVISIBLE, not
     * GONE, so the tab keeps its layout space.
     */
    class TaskTabListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.customView?.let { customView ->
                customView.findViewById<View>(R.id.point).visibility = View.VISIBLE
                (customView.findViewById<TextView>(R.id.name)).setTextColor(Color.parseColor("#1E1F20"))
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView?.let { customView ->
                customView.findViewById<View>(R.id.point).visibility = View.INVISIBLE
                (customView.findViewById<TextView>(R.id.name)).setTextColor(Color.parseColor("#8F92A1"))
            }
        }

        /**
         * Reselecting an already selected tab changes nothing.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    /**
     * Behaves exactly like TaskTabListener but is attached to createTaskTabLayout.
     */
    class CreateTaskTabListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.customView?.let { customView ->
                customView.findViewById<View>(R.id.point).visibility = View.VISIBLE
                (customView.findViewById<TextView>(R.id.name)).setTextColor(Color.parseColor("#1E1F20"))
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView?.let { customView ->
                customView.findViewById<View>(R.id.point).visibility = View.INVISIBLE
                (customView.findViewById<TextView>(R.id.name)).setTextColor(Color.parseColor("#8F92A1"))
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }
}
