/*
 * Styles the apply list's tabs as the selection changes. The selected tab's name text becomes bold
 * in the selected colour. An unselected tab goes back to default weight in the unselected colour,
 * and reselection is ignored.
 */
package com.nortetec.redhat.ui

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView

import com.google.android.material.tabs.TabLayout
import com.nortetec.redhat.R

class TabSelectionStyleListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        val tabView = tab?.customView
        if (tabView != null) {
            val textView = tabView.findViewById<TextView>(R.id.name)
            textView.typeface = Typeface.DEFAULT_BOLD
            textView.setTextColor(Color.parseColor("#1E1F20"))
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}

    /**
     * This callback relies on the custom view that updateTabItem sets, and a tab that still has
     * none is left unchanged.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val tabView = tab?.customView
        if (tabView != null) {
            val textView = tabView.findViewById<TextView>(R.id.name)
            textView.typeface = Typeface.DEFAULT
            textView.setTextColor(Color.parseColor("#8F92A1"))
        }
    }
}
