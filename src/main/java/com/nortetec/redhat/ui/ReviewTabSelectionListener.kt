/*
 * Restyles tabs whose custom view contains a TextView with the id name. A newly selected tab turns
 * bold in the selected colour, and the tab left behind returns to default weight in the unselected
 * colour. Reselecting a tab changes nothing.
 */
package com.nortetec.redhat.ui

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView

import com.google.android.material.tabs.TabLayout
import com.nortetec.redhat.R

class ReviewTabSelectionListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        // A tab without a custom view is skipped. The custom view must contain R.id.name, since
        // the lookup result is used without a null check.
        val tabView = tab?.customView
        if (tabView != null) {
            val textView = tabView.findViewById<TextView>(R.id.name)
            textView.typeface = Typeface.DEFAULT_BOLD
            textView.setTextColor(Color.parseColor("#1E1F20"))
        }
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val tabView = tab?.customView
        if (tabView != null) {
            val textView = tabView.findViewById<TextView>(R.id.name)
            textView.typeface = Typeface.DEFAULT
            textView.setTextColor(Color.parseColor("#8F92A1"))
        }
    }
}
