package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import app.adapter.LingxingStatePagerAdapter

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
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

import app.common.formatDouble

import app.binding.LingxingYonggongActivityBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import rx.Subscription

class LingxingYonggongActivity : BaseActivity() {
    private lateinit var binding: LingxingYonggongActivityBinding
    private lateinit var context: LingxingYonggongActivity

    private var projectId: Int = 0
    private var user: User? = null
    private lateinit var tabTexts: Array<String>
    private val tabArray =
        arrayOf("审核中", "已审核", "待结算", "已结算")

    private lateinit var stateAdapter: FragmentStatePagerAdapter
    private var subscription: Subscription? = null

    // lifecycle
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LingxingYonggongActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered here and unregistered in onDestroy, so events arrive only while the activity
        // exists.
        EventBus.getDefault().register(this)
        context = this

        findView()
        init()
    }

    public override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightMode(this)
    }

    public override fun onDestroy() {
        super.onDestroy()
        unsubscribe(subscription)
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        when (event.type) {
            10 -> {
                loadStat()
            }

            23 -> {
                val map = event.map
                // The casts throw if either key is missing or not an Int.
                val state = map["state"] as Int
                val count = map["count"] as Int
                // state is used as a tab index, 0 to 3, matching the order of tabArray.
                updateCount(state, count)
            }

            else -> {}
        }
    }

    private fun findView() {
        binding.addLingxingYonggong.setOnClickListener {
            Utils.startEditActivity(this, projectId = projectId)
        }
        binding.toLedger.setOnClickListener {
            // The ledger in 零星用工 mode (type 0; 1 is 零星机械).
            Utils.openLookLedger(this, 0)
        }
    }

    private fun init() {
        user = DatabaseHelper.getInstance().getUser()
        projectId = PreferencesHelper.getInstance().projectId

        tabTexts = tabArray
        stateAdapter = LingxingStatePagerAdapter(supportFragmentManager)
        binding.viewpager.adapter = stateAdapter
        // A limit equal to the page count keeps all four pages alive, so switching tabs does not
        // recreate them.
        binding.viewpager.offscreenPageLimit = tabTexts.size
        binding.viewpager.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            // Selecting a tab whose badge view is visible marks its count as seen: plain red text,
            // and the number is saved. Tabs without a visible custom view return without saving.
            override fun onPageSelected(position: Int) {
                val tabLayout = binding.tabLayout
                val tab = tabLayout.getTabAt(position) ?: return
                val badgeV = tab.customView
                val count = if (badgeV != null && badgeV.visibility == View.VISIBLE) {
                    val tvCount = badgeV.findViewById<TextView>(R.id.count)
                    tvCount.setBackgroundResource(0)
                    tvCount.setTextColor(ContextCompat.getColor(context, R.color.redhat_red))
                    val countStr = tvCount.text.toString()
                    if (countStr.isNotEmpty()) {
                        Utils.parseIntOrDefault(countStr)
                    } else {
                        // Empty badge text is saved as 0.
                        0
                    }
                } else {
                    return
                }

                // Without a stored user, counts are kept under user id 0.
                val uid = user?.userid ?: 0
                DatabaseHelper.getInstance().saveStateNumberOfType3(uid, projectId, position, count)
            }
        })

        binding.tabLayout.setupWithViewPager(binding.viewpager)
        binding.tabLayout.addOnTabSelectedListener(TabStyleListener())

        // Every offset change is forwarded as event type 20.
        binding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            EventBus.getDefault().post(SystemEvent(20, verticalOffset))
        })

        binding.titleBar.setOnActionClickedListener {
            startActivity(Intent(this@LingxingYonggongActivity, SearchLingxingYonggongActivity::class.java))
        }
        // This runs after setupWithViewPager, because the tabs it decorates are created there.
        updateTaskStateHeader()
        loadStat()
    }

    private fun loadStat() {
        // Any earlier request is released before a new one is stored, so subscription holds at
        // most one.
        unsubscribe(subscription)
        subscription = ApiManager.getInstance().getLingxingYonggongStat(
            projectId, object : SingleDataCallback<Pojo>() {
                @SuppressLint("SetTextI18n")
                 override fun onSuccess(t: Pojo?) {
                    // A null response hides the whole statistics panel.
                    if (t == null) {
                        binding.statLayout.root.visibility = View.GONE
                        return
                    }
                    binding.statLayout.root.visibility = View.VISIBLE

                    binding.statLayout.stat1Count.text = "${t.state0}个"
                    binding.statLayout.stat2Count.text = "${t.state1}个"
                    binding.statLayout.stat3Count.text = "${t.state2}个"

                    binding.statLayout.jiafangCount.text = "${t.jianshedanwei?.allcount}个"
                    binding.statLayout.jiafangMoney.text = "￥${t.jianshedanwei?.allmoney?.formatDouble()}"

                    binding.statLayout.fengbaoshangCount.text = "${t.fenbaofang?.allcount}个"
                    binding.statLayout.fengbaoshangMoney.text = "￥${t.fenbaofang?.allmoney?.formatDouble()}"

                    binding.statLayout.xiangmubuCount.text = "${t.xiangmubu?.allcount}个"
                    binding.statLayout.xiangmubuMoney.text = "￥${t.xiangmubu?.allmoney?.formatDouble()}"

                    binding.statLayout.neiCount.text = "${t.zhibiao0?.allcount}个"
                    binding.statLayout.neiMoney.text = "￥${t.zhibiao0?.allmoney?.formatDouble()}"

                    binding.statLayout.waiCount.text = "${t.zhibiao1?.allcount}个"
                    binding.statLayout.waiMoney.text = "￥${t.zhibiao1?.allmoney?.formatDouble()}"

                    // The click handlers capture this response and are set again on every load. A
                    // count of zero shows a toast instead of opening details.
                    binding.statLayout.stat1.setOnClickListener{
                        if (t.state0 > 0) {
                            Utils.startStatDetailActivity(context, 0, 0, projectId = projectId)
                        } else {
                            showToast("暂无统计信息")
                        }
                    }

                    binding.statLayout.stat2.setOnClickListener {
                        if (t.state1 > 0) {
                            Utils.startStatDetailActivity(context, 0, 1, projectId = projectId)
                        } else {
                            showToast("暂无统计信息")
                        }
                    }

                    binding.statLayout.stat3.setOnClickListener {
                        if (t.state2 > 0) {
                            Utils.startStatDetailActivity(context, 0, 2, projectId = projectId)
                        } else {
                            showToast("暂无统计信息")
                        }
                    }

                    binding.statLayout.stat4.setOnClickListener {
                        // A missing group counts as zero here.
                        if ((t.jianshedanwei?.allcount ?: 0) > 0) {
                            Utils.startStatDetailActivity(context, 1, name = "建设单位", projectId = projectId)
                        } else {
                            showToast("暂无统计信息")
                        }
                    }

                    binding.statLayout.stat5.setOnClickListener {
                        if ((t.fenbaofang?.allcount ?: 0) > 0) {
                            Utils.startSubcontractStatActivity(context, projectId = projectId)
                        } else {
                            showToast("暂无统计信息")
                        }
                    }

                    binding.statLayout.stat6.setOnClickListener {
                        if ((t.xiangmubu?.allcount ?: 0) > 0) {
                            Utils.startStatDetailActivity(context, 1, name = "项目部", projectId = projectId)
                        } else {
                            showToast("暂无统计信息")
                        }
                    }

                    binding.statLayout.stat7.setOnClickListener {
                        if ((t.zhibiao0?.allcount ?: 0) > 0) {
                            Utils.startStatDetailActivity(context, 3, projectId = projectId)
                        } else {
                            showToast("暂无统计信息")
                        }
                    }

                    binding.statLayout.stat8.setOnClickListener {
                        if ((t.zhibiao1?.allcount ?: 0) > 0) {
                            Utils.startStatDetailActivity(context, 4, projectId = projectId)
                        } else {
                            showToast("暂无统计信息")
                        }
                    }

                }
            })
    }

    private fun updateCount(state: Int, newCount: Int) {
        // 指定要显示未读消息数量的 tab 位置
        val tabLayout = binding.tabLayout
        val targetTabIndex = state
        // 获取 tab 的自定义 View
        val tabView = tabLayout.getTabAt(targetTabIndex)?.customView ?: return

        // 获取要显示未读消息数量的 TextView，并设置文本
        val tvCount = tabView.findViewById<TextView>(R.id.count)
        // A count of zero or less hides the badge. A positive count is compared with the last
        // count stored for this user, project and state.
        if (newCount > 0) {
            val uid = user?.userid ?: 0
            val stateNumber = DatabaseHelper.getInstance().getStateNumberOfType3(uid, projectId, state)
                // A count higher than the stored one is unseen. On another tab it shows a red
                // background with white text. On the current tab it is shown plain and stored at
                // once. For example, stored 3 and new 5 on another tab gives a highlighted "5".
                // Selecting that tab stores 5, and a later update of 5 shows plain.
                if (stateNumber == null || newCount > stateNumber.count) {
                    if (state != binding.viewpager.currentItem) {
                        tvCount.setBackgroundResource(R.drawable.bg_red_10)
                        tvCount.setTextColor(Color.WHITE)
                    } else {
                        tvCount.setBackgroundResource(0)
                        tvCount.setTextColor(ContextCompat.getColor(this, R.color.redhat_red))
                        DatabaseHelper.getInstance().saveStateNumberOfType3(uid, projectId, state, newCount)
                    }
                } else {
                    // A count equal to or lower than the stored one is shown plain and overwrites
                    // the stored value, so a drop becomes the new baseline.
                    tvCount.setBackgroundResource(0)
                    tvCount.setTextColor(ContextCompat.getColor(this, R.color.redhat_red))
                    DatabaseHelper.getInstance().saveStateNumberOfType3(uid, projectId, state, newCount)
                }

            tvCount.visibility = View.VISIBLE
            tvCount.text = newCount.toString()
        } else {
            tvCount.visibility = View.GONE
        }
    }

    private fun updateTaskStateHeader() {
        // After notifyDataSetChanged, a TabLayout bound with setupWithViewPager rebuilds its tabs
        // and drops their custom views. updateTabItem must run after it.
        stateAdapter.notifyDataSetChanged()
        updateTabItem()
    }

    private fun updateTabItem() {
        tabTexts.forEachIndexed { index, _ ->
            val tab = binding.tabLayout.getTabAt(index)
            tab?.setCustomView(R.layout.item_my_task_status_tab)
            val badgeV = tab?.customView

            badgeV?.let { _ ->
                val tv = badgeV.findViewById<TextView>(R.id.name)
                tv.text = tabTexts[index]

                // TabStyleListener only reacts to later selection changes, so the initially
                // selected tab is styled here.
                if (index == binding.viewpager.currentItem) {
                    tv.setTextColor(Color.parseColor("#1E1F20"))
                    val point: View = badgeV.findViewById(R.id.point)
                    point.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Tabs without a custom view are ignored.
     */
    class TabStyleListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            val badgeV = tab?.customView
            if (badgeV != null) {
                val point: View = badgeV.findViewById(R.id.point)
                point.visibility = View.VISIBLE
                val tv = badgeV.findViewById<TextView>(R.id.name)
                tv.setTextColor(Color.parseColor("#1E1F20"))
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            val badgeV = tab?.customView
            if (badgeV != null) {
                val point: View = badgeV.findViewById(R.id.point)
                // INVISIBLE keeps the dot's space, so the label does not shift between states.
                point.visibility = View.INVISIBLE
                val tv = badgeV.findViewById<TextView>(R.id.name)
                tv.setTextColor(Color.parseColor("#8F92A1"))
            }
        }

        /**
         * Reselecting changes nothing.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }
}
