/*
 * Shows three tabs titled from tabArray, with pages from ApplyStatePagerAdapter2 built with 0 as
 * its second argument. onCreate inflates the binding, then init sets the adapter before linking
 * the TabLayout. ReviewTabSelectionListener restyles tabs when the selection changes.
 * updateTaskStateHeader refreshes the adapter first and then applies the custom tab views.
 */
package com.nortetec.redhat.ui

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView

import app.adapter.ApplyStatePagerAdapter2
import app.binding.ActivityApplyReviewListBinding

import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.util.Utils

class ApplyReviewListActivity : BaseActivity() {

  private val tabArray = arrayOf(
    "待审批", "已审批", "驳回"
  )

  private lateinit var binding: ActivityApplyReviewListBinding
  private lateinit var stateAdapter: ApplyStatePagerAdapter2

  private fun init() {
    stateAdapter = ApplyStatePagerAdapter2(supportFragmentManager, 0)
    binding.viewPager.adapter = stateAdapter
    binding.tabLayout.setupWithViewPager(binding.viewPager)
    binding.tabLayout.addOnTabSelectedListener(ReviewTabSelectionListener())
    updateTaskStateHeader()
  }

  /**
   * Titles are matched to tabs by index, so tabArray's order has to follow the adapter's page
   * order. Only the tab for the current page starts out bold.
   */
  private fun updateTabItem() {
    for (i in tabArray.indices) {
      val tab = binding.tabLayout.getTabAt(i)
      if (tab != null) {
        tab.setCustomView(R.layout.item_my_task_status_tab)
        val tabView = tab.customView
        if (tabView != null) {
          val textView = tabView.findViewById<TextView>(R.id.name)
          textView.text = tabArray[i]
          if (i == binding.viewPager.getCurrentItem()) {
            textView.typeface = Typeface.DEFAULT_BOLD
            textView.setTextColor(Color.parseColor("#1E1F20"))
          }
        }
      }
    }
  }

  /**
   * The custom views are reapplied after the refresh because notifyDataSetChanged rebuilds the
   * linked tabs.
   */
  private fun updateTaskStateHeader() {
    stateAdapter.notifyDataSetChanged()
    updateTabItem()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityApplyReviewListBinding.inflate(layoutInflater)
    setContentView(binding.root)
    init()
  }

  override fun onResume() {
    super.onResume()
    Utils.setStatusBarLightFullscreen(this)
  }
}
