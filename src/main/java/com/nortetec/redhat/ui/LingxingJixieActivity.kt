/*
 * An activity that shows four tabbed pages with unread-style count badges, a statistics panel
 * filled from a network call, and buttons that open other pages for the current project. onCreate
 * inflates the binding, registers on the EventBus and sets context, then calls findView and init.
 * init reads the user and project id, connects the pager, tabs and app bar, builds the tab views
 * and starts loadStat. A type 24 SystemEvent reaches updateCount, which compares a tab's new count
 * with the count stored through DatabaseHelper. Selecting a page clears that tab's highlight and
 * stores its shown count. onDestroy cancels the pending request and unregisters from the bus.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Pojo
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils

import app.adapter.LingxingJixieStatePagerAdapter
import app.binding.LingxingJixieBinding
import app.common.AppUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import rx.Subscription

class LingxingJixieActivity : BaseActivity() {

    /**
     * Holds this same activity. It is assigned in onCreate before init runs, and the statistics
     * click listeners pass it to the Utils open calls.
     */
    private lateinit var context: LingxingJixieActivity
    private lateinit var binding: LingxingJixieBinding
    /**
     * Stays 0 until init reads it from preferences. Every page-opening call and every stored badge
     * count is keyed by this value.
     */
    private var projectId = 0
    /**
     * May be null. Badge storage then uses user id 0.
     */
    private var user: User? = null
    /**
     * The in-flight statistics request, kept so that loadStat and onDestroy can cancel it.
     */
    private var subscription: Subscription? = null
    private lateinit var stateAdapter: FragmentStatePagerAdapter
    /**
     * Four labels, one per pager page. The tab index doubles as the state number used in badge
     * events and in storage.
     */
    private val tabArray: Array<String> = arrayOf("审核中","已审核","待结算","已结算")
    private lateinit var tabTexts: Array<String>


    /**
     * Needs binding to be inflated first, which onCreate does before calling this.
     */
    private fun findView(){

        binding.addWorker.setOnClickListener {
             Utils.openAddPage(this, projectId = projectId)
        }
        binding.toLedger.setOnClickListener {
            Utils.openLedger(this,1)
        }

    }

    /**
     * The user and projectId are read first because the listeners and loadStat below depend on
     * them. tabTexts must be set before updateTaskStateHeader reads it.
     */
    private fun init(){
        user = DatabaseHelper.getInstance().user
        projectId = PreferencesHelper.getInstance().projectId

        tabTexts = tabArray


        stateAdapter = LingxingJixieStatePagerAdapter(supportFragmentManager)
        binding.viewpager.apply {
            adapter = stateAdapter
            // With four pages and a limit of 4, every page's fragment stays alive while the user
            // swipes.
            offscreenPageLimit = 4
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener(){
                override fun onPageSelected(position: Int) {
                    binding.tabLayout.getTabAt(position)?.customView?.apply {
                        //如果标签视图不可见，直接返回
                        if(visibility != View.VISIBLE)return
                        //否则清除角标背景并且存储当前数量
                        val count = findViewById<TextView>(R.id.count).apply {
                            setBackgroundResource(0)
                            setTextColor(ContextCompat.getColor(this@LingxingJixieActivity.context, R.color.redhat_red))
                        }.text
                            .toString().let {
                                // An empty badge text counts as 0. For example, a badge showing
                                // "5" yields 5.
                                if(it.isNotEmpty()) Utils.parseIntOrDefault(it) else 0
                            }
                        val userId = user?.userid ?: 0
                        // Saving the displayed number marks it as seen. A later updateCount with
                        // the same or a lower count then finds count not greater than the stored
                        // value and shows no red background.
                        DatabaseHelper.getInstance().saveStateNumberOfType4(userId, projectId, position, count)
                    }
                }
            })
        }

        binding.tabLayout.apply {
            // setupWithViewPager creates the tabs from the adapter. updateTabItem therefore has to
            // run after this call.
            setupWithViewPager(binding.viewpager)
            // Only restyles the name text on later selection changes. The initial bold styling is
            // done in updateTabItem.
            addOnTabSelectedListener(LingxingJixieActivity.TabStyleListener())
        }
        // Every change in the app bar's collapse offset posts a type 20 SystemEvent carrying that
        // offset, for any subscriber that needs it.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            EventBus.getDefault().post(SystemEvent(20, verticalOffset))
        })

        binding.titleBar.setOnActionClickedListener {
            startActivity(Intent(this, SearchLingxingJixieActivity::class.java))
        }

        // Tab views are built first, so that later badge updates find the count TextView in each
        // tab.
        updateTaskStateHeader()
        loadStat()

    }

    private fun loadStat() {
        // Cancelling the previous call first ensures that only the latest response fills the
        // panel.
        unsubscribe(subscription)
        subscription = ApiManager.getInstance().getLingxingJixieStat(projectId, object : SingleDataCallback<Pojo?>(){
            @SuppressLint("SetTextI18n")
            override fun onSuccess(t: Pojo?) {
                // A null body hides the whole panel instead of showing stale numbers.
                if (t != null){
                    binding.statLayout.root.visibility = View.VISIBLE
                    binding.statLayout.stat1Count.text = t.state0.toString() + "个"
                    binding.statLayout.stat2Count.text = t.state1.toString() + "个"
                    binding.statLayout.stat3Count.text = t.state2.toString() + "个"
                    binding.statLayout.jiafangCount.text = t.jianshedanwei?.allcount.toString() + "个"
                    binding.statLayout.jiafangMoney.text = "￥" + t.jianshedanwei?.let { AppUtils.formatDouble(it.allmoney) }
                    binding.statLayout.fengbaoshangCount.text = t.fenbaofang?.allcount.toString() + "个"
                    binding.statLayout.fengbaoshangMoney.text = "￥" + t.fenbaofang?.let { AppUtils.formatDouble(it.allmoney) }
                    binding.statLayout.xiangmubuCount.text = t.xiangmubu?.allcount.toString() + "个"
                    binding.statLayout.xiangmubuMoney.text = "￥" + t.xiangmubu?.let { AppUtils.formatDouble(it.allmoney) }
                    binding.statLayout.neiCount.text = t.zhibiao0?.allcount.toString() +"个"
                    binding.statLayout.neiMoney.text = "￥" + t.zhibiao0?.let { AppUtils.formatDouble(it.allmoney) }
                    binding.statLayout.waiCount.text = t.zhibiao1?.allcount.toString() +"个"
                    binding.statLayout.waiMoney.text = "￥" + t.zhibiao1?.let { AppUtils.formatDouble(it.allmoney) }

                    // The click listeners are replaced on every successful load and capture this
                    // response's t. Each one opens a list only when its count is above 0, and
                    // otherwise shows a toast.
                    binding.statLayout.stat1.setOnClickListener {
                        if(t.state0 > 0){
                            Utils.openStatList(context,0,0, projectId = projectId)
                        }else{
                            showToast("暂无统计信息")
                        }

                    }
                    binding.statLayout.stat2.setOnClickListener {
                        if(t.state1 > 0){
                            Utils.openStatList(context,0,1, projectId = projectId)
                        }else{
                            showToast("暂无统计信息")
                        }

                    }
                    binding.statLayout.stat3.setOnClickListener {
                        if(t.state2 > 0){
                            Utils.openStatList(context,0,2, projectId = projectId)

                        }else{
                            showToast("暂无统计信息")
                        }

                    }
                    binding.statLayout.stat4.setOnClickListener {
                        // A missing group object is treated as a count of 0, so the toast is
                        // shown.
                        if((t.jianshedanwei?.allcount ?: 0) > 0){
                            Utils.openStatList(context,1, title = "建设单位", projectId = projectId)

                        }else{
                            showToast("暂无统计信息")
                        }


                    }
                    binding.statLayout.stat5.setOnClickListener {
                        if((t.fenbaofang?.allcount?: 0) > 0){
                            Utils.openFenbaofangStatList(context,1, projectId = projectId)

                        }else{
                            showToast("暂无统计信息")
                        }


                    }
                    binding.statLayout.stat6.setOnClickListener {
                        if((t.xiangmubu?.allcount?: 0) > 0){
                            Utils.openStatList(context,1, title = "项目部", projectId = projectId)

                        }else{
                            showToast("暂无统计信息")
                        }


                    }
                    binding.statLayout.stat7.setOnClickListener {
                        if((t.zhibiao0?.allcount?: 0) > 0){
                            Utils.openStatList(context,3, projectId = projectId)

                        }else{
                            showToast("暂无统计信息")
                        }


                    }
                    binding.statLayout.stat8.setOnClickListener {
                        if((t.zhibiao1?.allcount?: 0) > 0){
                            Utils.openStatList(context,4, projectId = projectId)

                        }else{
                            showToast("暂无统计信息")
                        }


                    }
                }else{
                    binding.statLayout.root.visibility = View.GONE
                }

            }


        })
    }

    /**
     * A nested class with no reference to the activity. It changes only the R.id.name text of the
     * tab's custom view. A tab without a custom view is ignored.
     */
    class TabStyleListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.customView?.apply {
                findViewById<TextView>(R.id.name).apply {
                    typeface = Typeface.DEFAULT_BOLD
                    setTextColor(Color.parseColor("#1E1F20"))
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView?.apply {
                findViewById<TextView>(R.id.name).apply {
                    typeface = Typeface.DEFAULT
                    setTextColor(Color.parseColor("#8F92A1"))
                }
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    /**
     * Shows or hides the badge for one tab. A count is highlighted only if it is higher than the
     * stored count and the tab is not on screen. Example: stored 3, new count 5, with another tab
     * current: the badge gets a red background and white text, and nothing is stored, so it stays
     * highlighted until the page is selected. If this tab is current, the plain style is used and
     * 5 is stored.
     */
    private fun updateCount(state: Int, count: Int) {
        // getTabAt returns null for an index outside 0 to 3, so an out-of-range state does
        // nothing.
        binding.tabLayout.getTabAt(state)?.customView?.apply {
            findViewById<TextView>(R.id.count).apply {
                if(count > 0){
                    //设置角标数字
                    val userId = user?.userid ?: 0
                    val stateNumber = DatabaseHelper.getInstance().getStateNumberOfType4(userId, projectId, state)
                    // A null stored number means this tab's count has never been recorded, so any
                    // positive count counts as new.
                    if(stateNumber == null || count > stateNumber.count){
                        if(state != binding.viewpager.currentItem){
                            setBackgroundResource(R.drawable.bg_red_10)
                            setTextColor(Color.WHITE)
                        }else{
                            setBackgroundResource(0)
                            setTextColor(ContextCompat.getColor(this@LingxingJixieActivity, R.color.redhat_red))
                            DatabaseHelper.getInstance().saveStateNumberOfType4(userId, projectId, state, count)
                        }
                    } else {
                        // The count did not grow. The badge shows it plainly and the stored value
                        // is updated, which also records a smaller count.
                        setBackgroundResource(0)
                        setTextColor(ContextCompat.getColor(this@LingxingJixieActivity, R.color.redhat_red))
                        DatabaseHelper.getInstance().saveStateNumberOfType4(userId, projectId, state, count)
                    }

                    visibility = View.VISIBLE
                    text = count.toString()
                }else{
                    // Zero or negative counts hide the badge and leave the stored number
                    // unchanged.
                    visibility = View.GONE
                }
            }
        }
    }
    /**
     * Replaces each tab's view with the custom layout and sets its label. Only the current tab is
     * bolded here, while the other tabs keep the layout's own style.
     */
    private fun updateTabItem() {
        tabTexts.indices.forEach {
            binding.tabLayout.getTabAt(it)?.apply {
                setCustomView(R.layout.item_my_task_status_tab)
                customView?.apply {
                    val name = findViewById<TextView>(R.id.name).apply {
                        text = tabTexts[it]
                    }
                    if(it == binding.viewpager.currentItem) {
                        name.apply {
                            typeface = Typeface.DEFAULT_BOLD
                            setTextColor(Color.parseColor("#1E1F20"))
                        }
                    }
                }
            }
        }
    }
    private fun updateTaskStateHeader() {
        // Forces the pager adapter to refresh. The custom tab views are applied after it, so they
        // are set on the tabs that exist after the refresh.
        stateAdapter.notifyDataSetChanged()
        updateTabItem()


    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LingxingJixieBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered before init, so the activity can already receive events while the first load
        // runs.
        EventBus.getDefault().register(this)
        context = this
        findView()
        init()


    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the request so its callback does not touch views after destruction.
        unsubscribe(subscription)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Must be public for the EventBus to deliver to it. Event types other than 14 and 24 are
     * ignored.
     */
    @Subscribe
    fun onEvent(event: SystemEvent) {
        when (event.type) {
            14 -> {
                loadStat()
            }
            24 -> {
                //两个参数：state, count
                val map = event.map
                // The casts throw if "state" or "count" is missing or is not an Int.
                val state = map.get("state") as Int
                val count = map.get("count") as Int
                updateCount(state, count)
            }
        }

    }



    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status bar style is applied again after returning from the
        // pages this screen opens.
        Utils.setStatusBarLightFullscreen(this)

    }
}
