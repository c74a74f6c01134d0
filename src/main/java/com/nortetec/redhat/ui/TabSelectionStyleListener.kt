package com.nortetec.redhat.ui

import android.graphics.Color
import android.graphics.Typeface
import android.widget.TextView

import com.google.android.material.tabs.TabLayout
import com.nortetec.redhat.R

/**
 * The styles here duplicate those in ApplyListActivity.updateTabItem. Changing a color or typeface
 * means changing both places.
 */
class TabSelectionStyleListener : TabLayout.e_2 {

    /**
     * Tabs without a custom view are ignored, since the text is looked up by R.id.name inside it.
     */
    override fun a(tab: TabLayout.Tab?) {
        val tabView = tab?.customView
        if (tabView != null) {
            val textView = tabView.findViewById<TextView>(R.id.name)
            textView.typeface = Typeface.DEFAULT_BOLD
            textView.setTextColor(Color.parseColor("#1E1F20"))
        }
    }

    override fun c(tab: TabLayout.Tab?) {}

    /**
     * Restores the normal typeface and the unselected color.
     */
    override fun b(tab: TabLayout.Tab?) {
        val tabView = tab?.customView
        if (tabView != null) {
            val textView = tabView.findViewById<TextView>(R.id.name)
            textView.typeface = Typeface.DEFAULT
            textView.setTextColor(Color.parseColor("#8F92A1"))
        }
    }
}
