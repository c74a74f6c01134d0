/*
 * Shows a pager with two tabs, "我的" and "全部", whose pages come from ImportantMatterPagerAdapter,
 * and binds the TabLayout to the ViewPager. Each tab gets a custom view with a name and a point.
 * The selected tab has dark text and a visible point; unselected tabs have grey text and a hidden
 * point. Page changes are passed on to AppTitles.setSelectedPage, and the add button opens the
 * add-matter screen.
 */
package com.dorvolix.rwg.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import adapter.ImportantMatterPagerAdapter
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.util.Utils
import com.google.android.material.tabs.TabLayout
import common.AppTitles
import databinding.ImportantMatterBinding

// 大事
class ImportantMatterActivity : BaseActivity() {
    private lateinit var binding: ImportantMatterBinding
    private lateinit var adapter: ImportantMatterPagerAdapter
    private val tabTexts = arrayOf("我的", "全部")

    private fun init() {
        adapter = ImportantMatterPagerAdapter(supportFragmentManager)
        binding.viewPager.adapter = adapter
        binding.viewPager.addOnPageChangeListener(PageChangeListener())
        // Binding builds the tabs from the adapter, so the custom views are applied afterwards by
        // updateTab at the end of init.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.addOnTabSelectedListener(TabSelectedListener())

        binding.addButton.setOnClickListener {
            Utils.openAddMatter(this)
        }

        updateTab()
    }

    /**
     * A nested class with no access to the activity. It only forwards the new position.
     */
    class PageChangeListener : ViewPager.SimpleOnPageChangeListener() {
        override fun onPageSelected(position: Int) {
            AppTitles.setSelectedPage(position)
        }
    }

    class TabSelectedListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            val tabView = tab?.customView
            if (tabView != null) {
                // Relies on the custom view inflated from item_my_task_status_tab containing
                // R.id.point and R.id.name. Tabs without a custom view are skipped.
                val point = tabView.findViewById<View>(R.id.point)
                point.visibility = View.VISIBLE

                val name = tabView.findViewById<TextView>(R.id.name)
                name.setTextColor(Color.parseColor("#1E1F20"))
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            val tabView = tab?.customView
            if (tabView != null) {
                val point = tabView.findViewById<View>(R.id.point)
                point.visibility = View.INVISIBLE

                val name = tabView.findViewById<TextView>(R.id.name)
                name.setTextColor(Color.parseColor("#8F92A1"))
            }
        }

        /**
         * Reselecting a tab changes nothing.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }
    }

    private fun updateTab() {
        // Notifying the adapter first makes the bound TabLayout rebuild its tabs, so the custom
        // views set next are not wiped out.
        adapter.notifyDataSetChanged()
        updateTabItem()
    }

    private fun updateTabItem() {
        // Loops over the size of tabTexts, which is 2. getTabAt returns null for an index past the
        // tab count, and that case is skipped.
        for (i in 0 until tabTexts.size) {
            val tab = binding.tabLayout.getTabAt(i)
            if (tab != null) {
                tab.setCustomView(R.layout.item_my_task_status_tab)
                val view = tab.customView
                if (view != null) {
                    val name = view.findViewById<TextView>(R.id.name)
                    name.text = tabTexts[i]
                    // Only the current page's tab is styled as selected here. The other tabs keep
                    // the layout's default colour and point visibility until the listener restyles
                    // them on a later change.
                    if (i == binding.viewPager.currentItem) {
                        name.setTextColor(Color.parseColor("#1E1F20"))
                        view.findViewById<View>(R.id.point).visibility = View.VISIBLE
                    }
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ImportantMatterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Runs after setContentView because init works on the bound views.
        init()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume.
        Utils.setStatusBarLightMode(this)
    }
}
