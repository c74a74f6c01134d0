/*
 * Shows a two-tab pager whose open tab is remembered in preferences and restored on the next
 * launch. init wires the pager to the tab layout, gives each tab a custom view, and styles the
 * selected tab bold and dark and the others plain and grey. The toolbar holding the user and state
 * filters is hidden on the first page and shown on the second. The user filter opens a picker
 * whose result comes back through EventBus and is kept in ids. That value is then passed back to
 * the picker on its next opening.
 */
package com.nortetec.redhat.ui

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import app.adapter.RiChangPagerAdapter
import app.binding.ImportantMatterBinding
import com.google.android.material.tabs.TabLayout
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.SelectUser
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.sheet.RiChangTaskStateSheet
import com.nortetec.redhat.util.Utils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ImportantMatterActivity : BaseActivity() {
    private lateinit var binding: ImportantMatterBinding
    private lateinit var adapter: RiChangPagerAdapter
    private lateinit var stateSheet: RiChangTaskStateSheet
    /**
     * Last picked user id as a string, empty until a pick; it is handed back to the picker each
     * time the user filter is tapped.
     */
    private var ids = ""
    private fun init() {
        stateSheet = RiChangTaskStateSheet(this)
        adapter = RiChangPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = adapter
        binding.viewPager.addOnPageChangeListener(object:ViewPager.SimpleOnPageChangeListener(){
            // Saving the position here lets init restore the same tab on the next launch; page 0
            // hides the filter toolbar, any other page shows it.
            override fun onPageSelected(position: Int) {
                binding.toolView.visibility = if (position == 0) View.GONE else View.VISIBLE
                PreferencesHelper.getInstance().setEventTabPosition(position)
            }

        })
        // Called before updateTabItem, because linking the tabs to the pager creates the tabs
        // whose custom views are then set.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Tabs without a custom view are skipped, so styling only applies once updateTabItem has
        // run.
        binding.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val item = tab?.customView
                if (item != null) {
                    val nameView = item.findViewById<TextView>(R.id.name)
                    nameView.typeface = Typeface.DEFAULT_BOLD
                    nameView.setTextColor(Color.parseColor("#1E1F20"))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val item = tab?.customView
                if (item != null) {
                    val nameView = item.findViewById<TextView>(R.id.name)
                    nameView.typeface = Typeface.DEFAULT
                    nameView.setTextColor(Color.parseColor("#8F92A1"))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        binding.titleBar.setOnActionClickedListener{
            Utils.startAddImportantMatter(this)
        }
        binding.filterUser.setOnClickListener {
            Utils.selectUser(this, ApiType.ManagerContacts, ids,
                    title = "选择责任人",
                    filterEvent = true,
                    selectedType = 2)
        }
        binding.filterState.setOnClickListener {
            stateSheet.show()
        }

        val index = PreferencesHelper.getInstance().getEventTabPosition()
        // The saved tab is set before updateTab, so updateTabItem bolds the restored tab; for
        // example a stored 1 opens and highlights the second tab.
        binding.viewPager.setCurrentItem(index)
        updateTab()
    }

    private fun updateTab() {
        // Notifying the adapter makes the tab layout rebuild its tabs from the pager, which drops
        // custom views, so updateTabItem must follow.
        adapter.notifyDataSetChanged()
        updateTabItem()
    }

    private val tabTexts = arrayOf("我的", "全部")
    /**
     * Loops over the two labels, giving each existing tab the custom layout and its text; only the
     * tab matching the pager's current item gets the selected style, and the others keep the
     * layout's default look.
     */
    private fun updateTabItem() {
        for (i in tabTexts.indices) {
            val tab = binding.tabLayout.getTabAt(i)
            if (tab != null) {
                tab.setCustomView(R.layout.item_my_task_status_tab)
                val item = tab.customView
                if (item != null) {
                    val nameView = item.findViewById<TextView>(R.id.name)
                    nameView.text = tabTexts[i]
                    if (i == binding.viewPager.currentItem) {
                        nameView.typeface = Typeface.DEFAULT_BOLD
                        nameView.setTextColor(Color.parseColor("#1E1F20"))
                    }
                }
            }
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImportantMatterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registration lasts until onDestroy, so picker results are only received while this
        // screen exists.
        EventBus.getDefault().register(this)
        init()

    }

    public override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Only type 30 events with from equal to 2 are handled; a null userId clears ids to an
        // empty string.
        if (event.type == 30) {
            val tag = event.from
            when (tag) {
                2 -> {
                    val user = event.data as SelectUser
                    ids = user.userId ?: ""
                }
            }
        }
    }
}
