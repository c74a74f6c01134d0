/*
 * Supplies a fixed five-page cloud-storage pager, building each page's fragment on demand from its
 * position; pages 0 and 3 onward reuse CloudFragment with different arguments, while 1 and 2 show
 * the file and image fragments.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.nortetec.redhat.ui.fragment.CloudFileFragment
import com.nortetec.redhat.ui.fragment.CloudFragment
import com.nortetec.redhat.ui.fragment.CloudImageFragment

/**
 * Describe:云盘 适配器
 */
class CloudPagerAdapter(val companyProject: Int, framgmentManager: FragmentManager) : FragmentStatePagerAdapter(framgmentManager) {

    /**
     * The page count must match the branches in getItem, since positions beyond 3 all fall through
     * to the same last page.
     */
    override fun getCount() = 5

    override fun getItem(position: Int): Fragment {
        when (position) {

            0 -> {
                return CloudFragment.newInstance(-1, "")
            }

            1 -> {
                return CloudFileFragment.newInstance()
            }

            2 -> {
                return CloudImageFragment.newInstance()
            }

            3 -> {
                return CloudFragment.newInstance(2, "0")
            }
        }
        // Reached for position 4, and for any other position not matched above.
        return CloudFragment.newInstance(2, "2")
    }
}
