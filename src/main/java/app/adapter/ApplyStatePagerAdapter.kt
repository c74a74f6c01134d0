/*
 * Supplies a fixed five-page pager whose pages are ApplyStateFragment instances for the same cid,
 * differing only in the second argument passed to newInstance.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.nortetec.redhat.ui.fragment.ApplyStateFragment

/**
 * 按状态分页显示ApplyStateFragment的Adapter
 */
class ApplyStatePagerAdapter(framgmentManager: FragmentManager, val cid: Int) : FragmentStatePagerAdapter(framgmentManager) {

    override fun getCount(): Int = 5

    /**
     * Positions 0 to 3 pass 100, 0, 1 and 2; since getCount is 5, only position 4 reaches the else
     * branch and passes -1.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> ApplyStateFragment.newInstance(cid, 100)
            1 -> ApplyStateFragment.newInstance(cid, 0)
            2 -> ApplyStateFragment.newInstance(cid, 1)
            3 -> ApplyStateFragment.newInstance(cid, 2)
            else -> ApplyStateFragment.newInstance(cid, -1)
        }
    }
}
