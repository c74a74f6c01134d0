/*
 * Supplies exactly two pages to a pager, each built fresh through its fragment's newInstance
 * factory.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.nortetec.redhat.ui.fragment.ZhaopinFragment
import com.nortetec.redhat.ui.fragment.ZulinFragment

class HomePagerAdapter(framgmentManager: FragmentManager) : FragmentStatePagerAdapter(framgmentManager) {

    /**
     * Position 0 gives ZhaopinFragment, and every other position (only 1, given the count) gives
     * ZulinFragment.
     */
    override fun getItem(position: Int): Fragment {
        return if (position == 0) ZhaopinFragment.newInstance() else ZulinFragment.newInstance()
    }

    override fun getCount(): Int = 2
}
