/*
 * Provides four task-state pages. Each page is a MyTaskStateFragment created with its position as
 * the first argument and 1 as the second.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.nortetec.redhat.ui.fragment.MyTaskStateFragment

class MyTaskStatePagerAdapter(framgmentManager: FragmentManager) : FragmentStatePagerAdapter(framgmentManager) {
    override fun getCount(): Int = 4

    /**
     * Positions above 2 all map to the fourth page's arguments (3, 1).
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> MyTaskStateFragment.newInstance(0, 1)
            1 -> MyTaskStateFragment.newInstance(1, 1)
            2 -> MyTaskStateFragment.newInstance(2, 1)
            else -> MyTaskStateFragment.newInstance(3, 1)
        }
    }

}
