/*
 * Shows two tabbed pagers of task lists, one for the user's own tasks and one for tasks they
 * created, each with four state tabs, and a header toggle that shows one pager and hides the
 * other. Tab badge counts arrive as SystemEvent type 22 on the default EventBus and are routed by
 * their "type" entry to updateTaskCount or updateCreateTaskCount. A badge shows plain red text
 * when its count is no larger than the count last stored in DatabaseHelper for that user, project
 * and state, or when its tab is the current page. Otherwise it gets a red background. Selecting a
 * page clears the background and stores the shown count, so later updates compare against it.
 */
package com.nortetec.redhat.ui

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import app.adapter.MyTaskStatePagerAdapter
import app.adapter.TaskStatePagerAdapter
import app.binding.MyTaskBinding2
import com.google.android.material.tabs.TabLayout
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MyTaskActivity: BaseActivity() {
    private lateinit var binding: MyTaskBinding2
    /**
     * One label per state tab; the index doubles as the state number used for badge counts and
     * stored counts.
     */
    private val tabTexts = arrayOf("待办", "进行中","待验收", "已完成")
    /**
     * Read once in init; together with the user id it keys the stored badge counts.
     */
    private var projectId = 0
    /**
     * Set by the header toggle: 0 while the own-task pager is shown, 1 while the created-task
     * pager is shown.
     */
    private var taskType = 0
    private lateinit var taskStateAdapter: TaskStatePagerAdapter
    private lateinit var createTaskStateAdapter: MyTaskStatePagerAdapter
    /**
     * May be null; every lookup then falls back to user id 0.
     */
    private  var user: User? = null
    private fun init(){
        Utils.setStatusBarHeight(binding.statusBarHeight)
        user = DatabaseHelper.getInstance().user
        projectId = PreferencesHelper.getInstance().projectId
        taskStateAdapter = TaskStatePagerAdapter(supportFragmentManager)
        createTaskStateAdapter = MyTaskStatePagerAdapter(supportFragmentManager)
        binding.viewpager.adapter = taskStateAdapter
        // Keeps the neighbouring pages alive so switching state tabs does not recreate them.
        binding.viewpager.offscreenPageLimit = 4
        // Opening a page treats its badge as seen: it drops the highlight and saves the shown
        // number, so a later update with the same or a lower count stays plain.
        binding.viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener(){
            override fun onPageSelected(position: Int) {
                val tabAt = binding.tabLayout.getTabAt(position)?: return
                val customView = tabAt.customView?: return
                // The check is on the tab's custom view, not on the count view, so a hidden count
                // view still gets its number stored.
                if(customView.visibility == View.VISIBLE){
                    val view = customView.findViewById<TextView>(R.id.count)
                    view.setBackgroundResource(0)
                    view.setTextColor(ContextCompat.getColor(view.context,R.color.redhat_red))
                    val s: String = view.text.toString()
                    // An empty badge text is stored as 0.
                    val number = if(s.isNotEmpty()) Utils.parseIntOrDefault(s) else 0
                    val userId = user?.userid?:0
                    DatabaseHelper.getInstance().saveStateNumberOfType0(userId,projectId,position,number)
                }
            }
        })
        // setupWithViewPager builds the tabs from the adapter, so the custom tab views are only
        // attached later by updateTaskStateHeader.
        binding.tabLayout.setupWithViewPager(binding.viewpager)
        binding.tabLayout.addOnTabSelectedListener(TaskTabListener())
        binding.createViewpager.adapter = createTaskStateAdapter
        binding.createViewpager.offscreenPageLimit = 4
        // Same as the own-task pager, but counts are stored under the type-5 methods.
        binding.createViewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener(){
            override fun onPageSelected(position: Int) {
                val tabAt = binding.createTabLayout.getTabAt(position)?: return
                val customView = tabAt.customView?: return
                if(customView.visibility == View.VISIBLE){
                    val view = customView.findViewById<TextView>(R.id.count)
                    view.setBackgroundResource(0)
                    view.setTextColor(ContextCompat.getColor(view.context,R.color.redhat_red))
                    val s: String = view.text.toString()
                    val number = if(s.isNotEmpty()) Utils.parseIntOrDefault(s) else 0
                    val userId = user?.userid?:0
                    DatabaseHelper.getInstance().saveStateNumberOfType5(userId,projectId,position,number)
                }
            }
        })
        binding.createTabLayout.setupWithViewPager(binding.createViewpager)
        binding.createTabLayout.addOnTabSelectedListener(CreateTabListener())
        // Shows the own-task pager. The bold dark and regular grey styles match the ones the tab
        // listeners use.
        binding.myTaskText.setOnClickListener{
            taskType = 0
            binding.myTaskText.typeface = Typeface.DEFAULT_BOLD
            binding.myTaskText.setTextColor(Color.parseColor("#1E1F20"))
            binding.myCreateTask.typeface = Typeface.DEFAULT
            binding.myCreateTask.setTextColor(Color.parseColor("#8F92A1"))
            binding.taskView.visibility = View.VISIBLE
            binding.createTaskView.visibility = View.GONE

        }
        binding.myCreateTask.setOnClickListener{
            taskType = 1
            binding.myTaskText.typeface =Typeface.DEFAULT
            binding.myTaskText.setTextColor(Color.parseColor("#8F92A1"))
            binding.myCreateTask.typeface =Typeface.DEFAULT_BOLD
            binding.myCreateTask.setTextColor(Color.parseColor("#1E1F20"))
            binding.taskView.visibility = View.GONE
            binding.createTaskView.visibility = View.VISIBLE

        }
        binding.back.setOnClickListener{
            finish()
        }
        binding.taskSearch.setOnClickListener{
            Utils.startSearchTaskActivity(this)
        }
        // Runs last, after both tab layouts are bound to their pagers, so updateTabItem finds tabs
        // to decorate.
        updateTaskStateHeader()
    }
    /**
     * Updates the badge of one created-task state tab. It returns early if the tab or its custom
     * view does not exist yet.
     */
    private fun updateCreateTaskCount(state: Int, count: Int){
        val tabAt = binding.createTabLayout.getTabAt(state)?: return
        val customView = tabAt.customView?: return
        customView.run{
            val view = findViewById<TextView>(R.id.count)
            if(count > 0){
                val userId = user?.userid?:0
                val stateNumberOfType = DatabaseHelper.getInstance().getStateNumberOfType5(userId,projectId,state)
                val currentItem = binding.createViewpager.currentItem
                 // && binds tighter than ||. For example, if 3 is stored and 5 arrives for a tab
                 // that is not current, the badge is highlighted and nothing is saved. If 2
                 // arrives instead, or the tab is current, the text stays plain and that count is
                 // saved.
                 if(stateNumberOfType != null && count <= stateNumberOfType.count || (state == currentItem)){
                     view.setBackgroundResource(0)
                     view.setTextColor(ContextCompat.getColor(this@MyTaskActivity,R.color.redhat_red))
                     DatabaseHelper.getInstance().saveStateNumberOfType5(userId,projectId,state,count)
                 }else{
                     view.setBackgroundResource(R.drawable.bg_red_10)
                     view.setTextColor(Color.WHITE)
                 }
                view.visibility = View.VISIBLE
                view.text = count.toString()
            }else{
                // A count of zero or less hides the badge and leaves the stored count unchanged.
                view.visibility = View.GONE
            }
        }
    }

    /**
     * Gives each tab of both layouts the custom layout with name and count views. The current tab
     * is bolded here because the selection listeners only fire on later changes.
     */
    private fun updateTabItem(){
        for(index in tabTexts.indices){
            val tab = binding.tabLayout.getTabAt(index)
            tab?.run{
                setCustomView(R.layout.item_my_task_status_tab)
                customView?.run {
                    val name =  customView!!.findViewById<TextView>(R.id.name)
                    name.text = tabTexts[index]
                    if(index == binding.viewpager.currentItem){
                        name.typeface = Typeface.DEFAULT_BOLD
                        name.setTextColor(Color.parseColor("#1E1F20"))
                    }
                }
            }
        }
        for(index in tabTexts.indices){
            val tab = binding.createTabLayout.getTabAt(index)
            tab?.run{
                setCustomView(R.layout.item_my_task_status_tab)
                customView?.run {
                    val name =  customView!!.findViewById<TextView>(R.id.name)
                    name.text = tabTexts[index]
                    if(index == binding.createViewpager.currentItem){
                        name.typeface = Typeface.DEFAULT_BOLD
                        name.setTextColor(Color.parseColor("#1E1F20"))
                    }
                }
            }
        }
    }
    /**
     * Mirrors updateCreateTaskCount for the own-task tabs, reading the main pager's current item
     * and the type-0 stored counts.
     */
    private fun updateTaskCount(state: Int, count: Int){
        val tabAt = binding.tabLayout.getTabAt(state)?: return
        val customView = tabAt.customView?: return
        customView.run{
            val view = findViewById<TextView>(R.id.count)
            if(count > 0){
                val userId = user?.userid?:0
                val stateNumberOfType = DatabaseHelper.getInstance().getStateNumberOfType0(userId,projectId,state)
                val currentItem = binding.viewpager.currentItem
                if(stateNumberOfType != null && count <= stateNumberOfType.count  || (state == currentItem)){
                    view.setBackgroundResource(0)
                    view.setTextColor(ContextCompat.getColor(this@MyTaskActivity,R.color.redhat_red))
                    DatabaseHelper.getInstance().saveStateNumberOfType0(userId,projectId,state,count)
                }else{
                    view.setBackgroundResource(R.drawable.bg_red_10)
                    view.setTextColor(Color.WHITE)
                }
                view.visibility = View.VISIBLE
                view.text = count.toString()
            }else{
                view.visibility = View.GONE
            }
        }
    }

    /**
     * notifyDataSetChanged makes a TabLayout set up with setupWithViewPager rebuild its tabs and
     * drop their custom views, so updateTabItem must follow.
     */
    private fun updateTaskStateHeader()
    {
        taskStateAdapter.notifyDataSetChanged()
        createTaskStateAdapter.notifyDataSetChanged()
        updateTabItem()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MyTaskBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered before init, so an early event can arrive before tabs have custom views. The
        // update methods then return without effect.
        EventBus.getDefault().register(this)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops events from touching the views of a destroyed activity.
        EventBus.getDefault().unregister(this)
    }

    // map holds "type" (0 = my tasks, otherwise created tasks), "state" and "count"
    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Only type 22 is handled. The casts throw if "type", "state" or "count" is missing or is
        // not an Int.
        when (event.type) {
            22 ->{
                val map = event.map
                val type = map["type"] as Int
                if(type == 0){
                    val state = map["state"] as Int
                    val count = map["count"] as Int
                    updateTaskCount(state,count)
                }else{
                    val state = map["state"] as Int
                    val count = map["count"] as Int
                    updateCreateTaskCount(state,count)
                }
            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume.
        Utils.setStatusBarLightFullscreen(this)
    }
    /**
     * Restyles the name label of the own-task tabs: bold dark when selected, regular grey when
     * unselected. Reselecting does nothing.
     */
    class TaskTabListener: TabLayout.OnTabSelectedListener{
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.customView?.run{
                val name =  findViewById<TextView>(R.id.name)
                name.typeface = Typeface.DEFAULT_BOLD
                name.setTextColor(Color.parseColor("#1E1F20"))
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView?.run{
                val name =  findViewById<TextView>(R.id.name)
                name.typeface = Typeface.DEFAULT
                name.setTextColor(Color.parseColor("#8F92A1"))
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    }
    /**
     * Applies the same selected and unselected styling to the created-task tab layout.
     */
    class CreateTabListener: TabLayout.OnTabSelectedListener{
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.customView?.run{
                val name =  findViewById<TextView>(R.id.name)
                name.typeface = Typeface.DEFAULT_BOLD
                name.setTextColor(Color.parseColor("#1E1F20"))
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView?.run{
                val name =  findViewById<TextView>(R.id.name)
                name.typeface = Typeface.DEFAULT
                name.setTextColor(Color.parseColor("#8F92A1"))
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }
    }
}
