/*
 * Provides four task-state pages like MyTaskStatePagerAdapter, but each MyTaskStateFragment gets 0
 * as its second argument.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.nortetec.redhat.ui.fragment.MyTaskStateFragment

class TaskStatePagerAdapter(framgmentManager: FragmentManager) : FragmentStatePagerAdapter(framgmentManager) {
    override fun getCount(): Int = 4

    /**
     * A new fragment is built per call. Any position above 2 yields the arguments (3, 0).
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> MyTaskStateFragment.newInstance(0, 0)
            1 -> MyTaskStateFragment.newInstance(1, 0)
            2 -> MyTaskStateFragment.newInstance(2, 0)
            else -> MyTaskStateFragment.newInstance(3, 0)
        }
    }

}
