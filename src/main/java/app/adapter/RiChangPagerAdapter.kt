/*
 * Supplies a pager with two pages: RiChangFragment at position 0 and RiChangAllFragment at
 * position 1. FragmentPagerAdapter calls getItem, and so creates a new fragment, only when it
 * holds no fragment for that position yet.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.nortetec.redhat.ui.fragment.RiChangAllFragment
import com.nortetec.redhat.ui.fragment.RiChangFragment

class RiChangPagerAdapter(framgmentManager: FragmentManager) : FragmentPagerAdapter(framgmentManager) {
    override fun getCount(): Int {
        return 2
    }

    override fun getItem(position: Int): Fragment {
        return if (position == 0) RiChangFragment.newInstance() else RiChangAllFragment.newInstance()
    }
}
