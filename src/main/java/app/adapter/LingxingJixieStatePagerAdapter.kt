/*
 * Supplies a fixed four-page pager in which positions 0 to 2 yield
 * LingxingJixieStateFragment.newInstance with that same index.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.nortetec.redhat.ui.fragment.LingxingJixieStateFragment

class LingxingJixieStatePagerAdapter(framgmentManager: FragmentManager) : FragmentStatePagerAdapter(framgmentManager) {
    override fun getCount(): Int {
        return 4
    }

    override fun getItem(position: Int): Fragment {
        // Every position outside 0 to 2, including any unexpected value, falls to the page built
        // with index 3.
        when (position) {
            0 -> return LingxingJixieStateFragment.newInstance(0)
            1 -> return LingxingJixieStateFragment.newInstance(1)
            2 -> return LingxingJixieStateFragment.newInstance(2)
            else -> return LingxingJixieStateFragment.newInstance(3)
        }
    }
}
