package com.dorvolix.rwg.ui

import android.graphics.Color
import android.view.View
import android.widget.TextView

import com.dorvolix.rwg.R
import com.google.android.material.tabs.TabLayout

/**
 * Tabs without a custom view are ignored.
 */
class TabStyleListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val badgeV = tab?.customView
        if (badgeV != null) {
            val point: View = badgeV.findViewById(R.id.point)
            point.visibility = View.VISIBLE
            val tv = badgeV.findViewById<TextView>(R.id.name)
            tv.setTextColor(Color.parseColor("#1E1F20"))
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val badgeV = tab?.customView
        if (badgeV != null) {
            val point: View = badgeV.findViewById(R.id.point)
            // INVISIBLE keeps the dot's space, so the label does not shift between states.
            point.visibility = View.INVISIBLE
            val tv = badgeV.findViewById<TextView>(R.id.name)
            tv.setTextColor(Color.parseColor("#8F92A1"))
        }
    }

    /**
     * Reselecting changes nothing.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
