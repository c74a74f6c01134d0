/*
 * Shows a tabbed list whose pages come from ApplyStatePagerAdapter, which is built with the cid
 * from the launching intent. onCreate inflates the binding before init, because init wires the
 * ViewPager, the TabLayout and the add button through it. Tab titles come from tabArray by index.
 * TabSelectionStyleListener restyles tabs as the selection changes, and updateTabItem sets the
 * starting style. Tapping the add button passes projectId, name, type and cid to
 * Utils.startAddApply.
 */
package com.nortetec.redhat.ui

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.widget.TextView

import app.adapter.ApplyStatePagerAdapter
import app.binding.ActivityApplyListBinding

import androidx.fragment.app.FragmentStatePagerAdapter

import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.util.Utils

class ApplyListActivity : BaseActivity() {

  private val tabArray = arrayOf(
    "全部", "未提交",
    "待审批", "已审批",
    "驳回"
  )

  private lateinit var binding: ActivityApplyListBinding
  private var context: ApplyListActivity? = null
  private lateinit var stateAdapter: FragmentStatePagerAdapter

  /**
   * cid and type default to 0 when the int extra is missing, and name is null when no "name" extra
   * was sent. projectId is read from preferences rather than from the intent.
   */
  private var cid = 0
  private var projectId = 0
  private var type = 0
  private var name: String? = ""

  private fun init() {
    cid = intent.getIntExtra("cid", 0)
    type = intent.getIntExtra("type", 0)
    name = intent.getStringExtra("name")
    projectId = PreferencesHelper.getInstance().projectId
    binding.titleBar.setTitle(name)
    stateAdapter = ApplyStatePagerAdapter(supportFragmentManager, cid)
    binding.viewPager.adapter = stateAdapter
    // This must come after the adapter is set, since TabLayout builds its tabs from the adapter's
    // pages.
    binding.tabLayout.setupWithViewPager(binding.viewPager)
    binding.tabLayout.addOnTabSelectedListener(TabSelectionStyleListener())
    binding.addApply.setOnClickListener {
      Utils.startAddApply(this, projectId, name, type, cid)
    }
    updateTaskStateHeader()
  }

  /**
   * Puts the item_my_task_status_tab layout into each tab and sets its title from tabArray. An
   * index past the adapter's page count returns a null tab, which is skipped. Only the tab for the
   * current page starts bold; the listener restyles the others later.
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
   * notifyDataSetChanged makes the linked TabLayout rebuild its tabs, so the custom views are
   * applied afterwards. Reversing the order would lose them.
   */
  private fun updateTaskStateHeader() {
    stateAdapter.notifyDataSetChanged()
    updateTabItem()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityApplyListBinding.inflate(layoutInflater)
    setContentView(binding.root)
    context = this
    init()
  }

  override fun onResume() {
    super.onResume()
    Utils.setStatusBarLightFullscreen(this)
  }
}
