/*
 * Restyles the name TextView in a tab's custom view: a selected tab becomes bold and dark, an
 * unselected one returns to the default grey, and reselection changes nothing. Tabs without a
 * custom view are skipped.
 */
package com.nortetec.redhat.ui.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.nortetec.redhat.R

class TabSelectionListener : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        tab?.customView?.let { item ->
            val name = item.findViewById<TextView>(R.id.name)
            name.typeface = Typeface.DEFAULT
            name.setTextColor(Color.parseColor("#8F92A1"))
        }
    }

    /**
     * Uses the same bold style and colour that CloudAndMessageFragment.updateTabItem gives the tab
     * that is current at setup.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        tab?.customView?.let { item ->
            val name = item.findViewById<TextView>(R.id.name)
            name.typeface = Typeface.DEFAULT_BOLD
            name.setTextColor(Color.parseColor("#1E1F20"))
        }
    }
}
