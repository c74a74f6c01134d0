/*
 * Hosts a two-page ViewPager fed by RiChangPagerAdapter and linked to a TabLayout whose custom tab
 * views are bold and dark when selected and regular and grey otherwise. The selected page is saved
 * to PreferencesHelper on every change and restored in init, and toolView is hidden on page 0. The
 * fragment also opens the user picker and a state sheet. It keeps the picker selection from
 * SystemEvent type 30 events tagged from == 2 in ids, so the next picker opening starts
 * preselected.
 */
package com.nortetec.redhat.ui.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseFragment
import com.nortetec.redhat.data.SelectUser
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.sheet.RiChangTaskStateSheet
import com.nortetec.redhat.ui.ApiType
import com.nortetec.redhat.util.Utils
import app.adapter.RiChangPagerAdapter
import app.binding.RiChangTaskBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class RiChangTaskFragment : BaseFragment() {

    private var _binding: RiChangTaskBinding? = null

    private val binding get() = _binding!!

    private lateinit var adapter: RiChangPagerAdapter

    private lateinit var stateSheet: RiChangTaskStateSheet

    /**
     * Comma-separated ids from the last picker result tagged 2; used only to preselect the picker.
     */
    private var ids = ""

    /**
     * Labels in tab order; updateTabItem writes entry i into tab i, so the count and order must
     * match the adapter's pages.
     */
    private val tabTexts =
        arrayOf("我的", "全部")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = RiChangTaskBinding.inflate(inflater, container, false)
        return binding.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventBus.getDefault().register(this)
        init()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        if (event.type == 30) {
            // Tag 2 matches the last argument passed to openOrDownloadFile in init; tag 1 belongs
            // to RiChangFragment.
            if (event.from == 2) {
                val selectUser = event.data as SelectUser
                this.ids = selectUser.userId ?: ""
            }
        }
    }

    private fun init() {
        Utils.setStatusBarHeight(binding.statusBarHeight)
        stateSheet = RiChangTaskStateSheet(requireContext())

        adapter = RiChangPagerAdapter(childFragmentManager)
        binding.viewPager.adapter = adapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {

            override fun onPageSelected(position: Int) {
                // toolView is shown on every page except 0, and the index is persisted so init can
                // reopen the same page.
                binding.toolView.visibility = if (position == 0) View.GONE else View.VISIBLE
                PreferencesHelper.getInstance().setEventTabPosition(position)
            }

        })
        // setupWithViewPager builds the tabs from the adapter, so custom views have to be applied
        // afterwards, as updateTabItem does.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.tabLayout.addOnTabSelectedListener(TabTextStyleListener())

        binding.taskAdd.setOnClickListener {
            Utils.openImportant(requireContext())
        }
        binding.filterUser.setOnClickListener {
            Utils.openOrDownloadFile(requireContext(), ApiType.CloudContacts, ids, 0, null, "选择责任人", null, null, false, false, true, 2)
        }
        binding.filterState.setOnClickListener {
            stateSheet.show()
        }

        val position = PreferencesHelper.getInstance().getEventTabPosition()
        // Restored before updateTab so that updateTabItem, which compares each index with
        // currentItem, bolds the saved tab.
        binding.viewPager.currentItem = position

        updateTab()
    }

    private fun updateTab() {
        // The tab layout is repopulated from the adapter, so the custom tab views are set again
        // right after.
        adapter.notifyDataSetChanged()
        updateTabItem()
    }

    private fun updateTabItem() {
        for (i in tabTexts.indices) {
            val tab = binding.tabLayout.getTabAt(i)
            tab?.setCustomView(R.layout.item_my_task_status_tab)
            val view = tab?.customView
            if (view != null) {
                val nameView = view.findViewById<TextView>(R.id.name)
                nameView.text = tabTexts[i]
                // Only the current tab gets the selected style here; the rest keep the layout's
                // default look until TabTextStyleListener restyles them.
                if (i == binding.viewPager.currentItem) {
                    nameView.typeface = Typeface.DEFAULT_BOLD
                    nameView.setTextColor(Color.parseColor("#1E1F20"))
                }
            }
        }
    }

    /**
     * Restyles the R.id.name text inside the custom view set by updateTabItem; tabs without a
     * custom view are skipped.
     */
    class TabTextStyleListener : TabLayout.OnTabSelectedListener {

        override fun onTabSelected(tab: TabLayout.Tab?) {
            val view = tab?.customView
            if (view != null) {
                val nameView = view.findViewById<TextView>(R.id.name)
                nameView.typeface = Typeface.DEFAULT_BOLD
                nameView.setTextColor(Color.parseColor("#1E1F20"))
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            val view = tab?.customView
            if (view != null) {
                val nameView = view.findViewById<TextView>(R.id.name)
                nameView.typeface = Typeface.DEFAULT
                nameView.setTextColor(Color.parseColor("#8F92A1"))
            }
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

    }

    companion object {

        fun create(): RiChangTaskFragment {
            return RiChangTaskFragment()
        }

    }

}
