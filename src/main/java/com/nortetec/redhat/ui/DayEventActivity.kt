/*
 * Hosts a two-page ViewPager with tabs, remembers the selected page in PreferencesHelper between
 * launches, and offers a dialog for choosing a responsible person. onCreate inflates the binding,
 * registers with EventBus and then runs init. init wires the adapter, the page listener, the tabs
 * and the filter button, then restores the saved page and restyles the tabs. A SystemEvent with
 * type 30 and from 4 that carries a SelectUser updates ids, and ids is passed to the dialog each
 * time it opens.
 */
package com.nortetec.redhat.ui

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import app.adapter.EventPagerAdapter
import app.binding.DayEventBinding2
import com.google.android.material.tabs.TabLayout
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.SelectUser
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class DayEventActivity : BaseActivity() {
    private lateinit var binding: DayEventBinding2
    private lateinit var adapter: EventPagerAdapter
    /**
     * User id from the latest matching SelectUser event; it stays empty until one arrives, and it
     * becomes empty again if that user's userId is null.
     */
    private var ids = ""
    /**
     * Labels for the custom tab views; the loop in updateTabItem covers only these two entries, so
     * any further tab would get no custom view.
     */
    private val tabTexts = arrayOf<String?>("我的", "全部")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DayEventBinding2.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered here and unregistered in onDestroy, so EventBus keeps no reference to a
        // destroyed activity.
        EventBus.getDefault().register(this)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        if (event.type == 30) {
            when (event.from) {
                4 -> {
                    // The cast throws if an event with type 30 and from 4 carries anything other
                    // than a SelectUser.
                    val user = event.data as SelectUser
                    ids = user.userId ?: ""
                }
            }
        }
    }

    private fun init() {
        adapter = EventPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = adapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Page 0 hides toolView and any other page shows it; the position is then saved so
                // that init can reopen the same page next time.
                binding.toolView.visibility = if (position == 0) View.GONE else View.VISIBLE
                PreferencesHelper.getInstance().setSelfCheckCardTabPosition(position)
            }
        })
        // setupWithViewPager builds the tabs from the adapter and rebuilds them whenever the
        // adapter reports a change, which drops any custom views.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.addOnTabSelectedListener(TabStyleListener())
        /** 选择责任人 */
        binding.filterUser.setOnClickListener {
            Utils.instance.showSelectUserDialog(
                this@DayEventActivity,
                ApiType.CloudContacts,
                ids,
                0,
                null,
                "选择责任人",
                null,
                null,
                false,
                false,
                true,
                4
            )
        }
        // This runs after the page listener is attached, so a saved nonzero page also goes through
        // onPageSelected; a saved 0 does not, because page 0 is already current.
        val position = PreferencesHelper.getInstance().getSelfCheckCardTabPosition()
        binding.viewPager.currentItem = position
        updateTab()
    }

    private fun updateTab() {
        // notifyDataSetChanged makes TabLayout rebuild its tabs, so the custom views must be
        // applied after it, in this order.
        adapter.notifyDataSetChanged()
        updateTabItem()
    }

    private fun updateTabItem() {
        for (i in tabTexts.indices) {
            val tab = binding.tabLayout.getTabAt(i)
            if (tab != null) {
                tab.setCustomView(R.layout.item_my_task_status_tab)
                val view = tab.customView
                if (view != null) {
                    val tv = view.findViewById<TextView>(R.id.name)
                    tv.text = tabTexts[i]
                    // Only the current tab gets the bold, dark style here; the others keep the
                    // layout's default style until TabStyleListener handles a selection change.
                    if (i == binding.viewPager.currentItem) {
                        tv.typeface = Typeface.DEFAULT_BOLD
                        tv.setTextColor(Color.parseColor("#1E1F20"))
                    }
                }
            }
        }
    }

    /**
     * Nested rather than inner, so it holds no reference to the activity. It styles a tab through
     * its custom view and does nothing for a tab that has none yet.
     */
    internal class TabStyleListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.customView?.let {
                it.findViewById<TextView>(R.id.name).apply {
                    typeface = Typeface.DEFAULT_BOLD
                    setTextColor(Color.parseColor("#1E1F20"))
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.customView?.let {
                it.findViewById<TextView>(R.id.name).apply {
                    typeface = Typeface.DEFAULT
                    setTextColor(Color.parseColor("#8F92A1"))
                }
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, not only at creation.
        Utils.instance.setStatusBarLightFullscreen(this)
    }
}
