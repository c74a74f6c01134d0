/*
 * Restyles a tab's custom view as selection changes: the selected tab's name turns bold and dark,
 * and an unselected one returns to normal weight and grey.
 */
package com.nortetec.redhat.ui

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView
import com.google.android.material.tabs.TabLayout
import com.nortetec.redhat.R

class TabStyleListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        // Tabs without a custom view are skipped; a custom view must contain a TextView with id
        // name for the apply block to work.
        val view = tab?.customView
        if (view != null) {
            view.findViewById<TextView>(R.id.name).apply {
                typeface = Typeface.DEFAULT_BOLD
                setTextColor(Color.parseColor("#1E1F20"))

            }

        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val view = tab?.customView
        if (view != null) {
            view.findViewById<TextView>(R.id.name).apply {
                typeface = Typeface.DEFAULT
                setTextColor(Color.parseColor("#8F92A1"))

            }

        }
    }

    /**
     * Reselection needs no restyling because the tab already has the selected style.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {

    }
}
