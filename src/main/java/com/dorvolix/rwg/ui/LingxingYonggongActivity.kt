package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.k_2
import androidx.viewpager.widget.ViewPager

import adapter.TaskStatePagerAdapter

import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.Pojo
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.helper.DatabaseHelper
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.util.Utils
import com.google.android.material.appbar.AppBarLayout

import ext.formatMoney

import databinding.LingxingYonggongBinding

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import t9.Subscription

class LingxingYonggongActivity : BaseActivity() {
    private lateinit var binding: LingxingYonggongBinding
    private lateinit var context: LingxingYonggongActivity

    private var projectId: Int = 0
    private var user: User? = null
    private lateinit var tabTexts: Array<String>
    private val tabArray =
        arrayOf("审核中", "已审核", "待结算", "已结算")

    private lateinit var stateAdapter: k_2
    private var subscription: Subscription? = null

    // lifecycle
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LingxingYonggongBinding.inflate(layoutInflater)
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
        binding.b.setOnClickListener {
            Utils.startEditActivity(this, projectId = projectId)
        }
        binding.g.setOnClickListener {
            Utils.startRecordActivity(this)
        }
    }

    private fun init() {
        user = DatabaseHelper.getInstance().findUser()
        projectId = PreferencesHelper.getInstance().getProjectId()

        tabTexts = tabArray
        stateAdapter = TaskStatePagerAdapter(supportFragmentManager)
        binding.h.adapter = stateAdapter
        // A limit equal to the page count keeps all four pages alive, so switching tabs does not
        // recreate them.
        binding.h.offscreenPageLimit = tabTexts.size
        binding.h.addOnPageChangeListener(object :
            ViewPager.SimpleOnPageChangeListener() {
            // Selecting a tab whose badge view is visible marks its count as seen: plain red text,
            // and the number is saved. Tabs without a visible custom view return without saving.
            override fun onPageSelected(position: Int) {
                val tabLayout = binding.e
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
                DatabaseHelper.getInstance().saveStateNumberType1(uid, projectId, position, count)
            }
        })

        binding.e.setupWithViewPager(binding.h)
        binding.e.addOnTabSelectedListener(TabStyleListener())

        // Every offset change is forwarded as event type 20.
        binding.c.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            EventBus.getDefault().post(SystemEvent(20, verticalOffset))
        })

        binding.f.setOnActionClickedListener {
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
                        binding.d.root.visibility = View.GONE
                        return
                    }
                    binding.d.root.visibility = View.VISIBLE

                    binding.d.i.text = "${t.state0}个"
                    binding.d.k.text = "${t.state1}个"
                    binding.d.m.text = "${t.state2}个"

                    binding.d.d.text = "${t.jianshedanwei?.allcount}个"
                    binding.d.e.text = "￥${t.jianshedanwei?.allmoney?.formatMoney()}"

                    binding.d.b.text = "${t.fenbaofang?.allcount}个"
                    binding.d.c.text = "￥${t.fenbaofang?.allmoney?.formatMoney()}"

                    binding.d.u.text = "${t.xiangmubu?.allcount}个"
                    binding.d.v.text = "￥${t.xiangmubu?.allmoney?.formatMoney()}"

                    binding.d.f.text = "${t.zhibiao0?.allcount}个"
                    binding.d.g.text = "￥${t.zhibiao0?.allmoney?.formatMoney()}"

                    binding.d.s.text = "${t.zhibiao1?.allcount}个"
                    binding.d.t.text = "￥${t.zhibiao1?.allmoney?.formatMoney()}"

                    // The click handlers capture this response and are set again on every load. A
                    // count of zero shows a toast instead of opening details.
                    binding.d.h.setOnClickListener{
                        if (t.state0 > 0) {
                            Utils.startStatDetailActivity(context, 0, 0, projectId = projectId)
                        } else {
                            showToast("暂无统计信息")
                        }
                    }

                    binding.d.j.setOnClickListener {
                        if (t.state1 > 0) {
                            Utils.startStatDetailActivity(context, 0, 1, projectId = projectId)
                        } else {
                            showToast("暂无统计信息")
                        }
                    }

                    binding.d.l.setOnClickListener {
                        if (t.state2 > 0) {
                            Utils.startStatDetailActivity(context, 0, 2, projectId = projectId)
                        } else {
                            showToast("暂无统计信息")
                        }
                    }

                    binding.d.n.setOnClickListener {
                        // A missing group counts as zero here.
                        if ((t.jianshedanwei?.allcount ?: 0) > 0) {
                            Utils.startStatDetailActivity(context, 1, name = "建设单位", projectId = projectId)
                        } else {
                            showToast("暂无统计信息")
                        }
                    }

                    binding.d.o.setOnClickListener {
                        if ((t.fenbaofang?.allcount ?: 0) > 0) {
                            Utils.startSubcontractStatActivity(context, projectId = projectId)
                        } else {
                            showToast("暂无统计信息")
                        }
                    }

                    binding.d.p.setOnClickListener {
                        if ((t.xiangmubu?.allcount ?: 0) > 0) {
                            Utils.startStatDetailActivity(context, 1, name = "项目部", projectId = projectId)
                        } else {
                            showToast("暂无统计信息")
                        }
                    }

                    binding.d.q.setOnClickListener {
                        if ((t.zhibiao0?.allcount ?: 0) > 0) {
                            Utils.startStatDetailActivity(context, 3, projectId = projectId)
                        } else {
                            showToast("暂无统计信息")
                        }
                    }

                    binding.d.r.setOnClickListener {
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
        val tabLayout = binding.e
        val targetTabIndex = state
        // 获取 tab 的自定义 View
        val tabView = tabLayout.getTabAt(targetTabIndex)?.customView ?: return

        // 获取要显示未读消息数量的 TextView，并设置文本
        val tvCount = tabView.findViewById<TextView>(R.id.count)
        // A count of zero or less hides the badge. A positive count is compared with the last
        // count stored for this user, project and state.
        if (newCount > 0) {
            val uid = user?.userid ?: 0
            val stateNumber = DatabaseHelper.getInstance().findStateNumberType3(uid, projectId, state)
                // A count higher than the stored one is unseen. On another tab it shows a red
                // background with white text. On the current tab it is shown plain and stored at
                // once. For example, stored 3 and new 5 on another tab gives a highlighted "5".
                // Selecting that tab stores 5, and a later update of 5 shows plain.
                if (stateNumber == null || newCount > stateNumber.count) {
                    if (state != binding.h.currentItem) {
                        tvCount.setBackgroundResource(R.drawable.bg_red_10)
                        tvCount.setTextColor(Color.WHITE)
                    } else {
                        tvCount.setBackgroundResource(0)
                        tvCount.setTextColor(ContextCompat.getColor(this, R.color.redhat_red))
                        DatabaseHelper.getInstance().saveStateNumberType1(uid, projectId, state, newCount)
                    }
                } else {
                    // A count equal to or lower than the stored one is shown plain and overwrites
                    // the stored value, so a drop becomes the new baseline.
                    tvCount.setBackgroundResource(0)
                    tvCount.setTextColor(ContextCompat.getColor(this, R.color.redhat_red))
                    DatabaseHelper.getInstance().saveStateNumberType1(uid, projectId, state, newCount)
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
            val tab = binding.e.getTabAt(index)
            tab?.setCustomView(R.layout.item_my_task_status_tab)
            val badgeV = tab?.customView

            badgeV?.let { _ ->
                val tv = badgeV.findViewById<TextView>(R.id.name)
                tv.text = tabTexts[index]

                // TabStyleListener only reacts to later selection changes, so the initially
                // selected tab is styled here.
                if (index == binding.h.currentItem) {
                    tv.setTextColor(Color.parseColor("#1E1F20"))
                    val point: View = badgeV.findViewById(R.id.point)
                    point.visibility = View.VISIBLE
                }
            }
        }
    }
}
