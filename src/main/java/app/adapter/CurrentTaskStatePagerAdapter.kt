/*
 * Supplies a fixed four-page pager whose page at position n is
 * CurrentTaskStateFragment.newInstance(n), with any position beyond 2 mapped to 3.
 * FragmentStatePagerAdapter may destroy and recreate these pages as the user swipes.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.nortetec.redhat.ui.fragment.CurrentTaskStateFragment

class CurrentTaskStatePagerAdapter(framgmentManager: FragmentManager) : FragmentStatePagerAdapter(framgmentManager) {
    override fun getCount(): Int {
        return 4
    }

    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> CurrentTaskStateFragment.newInstance(0)
            1 -> CurrentTaskStateFragment.newInstance(1)
            2 -> CurrentTaskStateFragment.newInstance(2)
            else -> CurrentTaskStateFragment.newInstance(3)
        }
    }
}
