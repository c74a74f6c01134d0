/*
 * Applies the same label styling as CreateTabStyleListener, here attached to the my-tasks state
 * tabs. The selected label becomes bold and dark, and the deselected label becomes regular and
 * grey. Tabs lacking a custom view are skipped.
 */
package com.nortetec.redhat.ui.fragment

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import com.google.android.material.tabs.TabLayout
import com.nortetec.redhat.R

class StatusTabStyleListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val customView: View? = tab?.customView
        customView?.let {
            val name = it.findViewById<TextView>(R.id.name)
            name.setTypeface(Typeface.DEFAULT_BOLD)
            name.setTextColor(Color.parseColor("#1E1F20"))
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val customView: View? = tab?.customView
        customView?.let {
            val name = it.findViewById<TextView>(R.id.name)
            name.setTypeface(Typeface.DEFAULT)
            name.setTextColor(Color.parseColor("#8F92A1"))
        }
    }

    /**
     * A reselected tab is already styled as selected, so nothing changes.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
        //do nothing
    }
}
