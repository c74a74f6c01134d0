/*
 * Supplies a two-page pager: position 0 builds a new MyEventFragment and any other position an
 * EventAllFragment, with FragmentStatePagerAdapter managing page creation and state.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.nortetec.redhat.ui.fragment.EventAllFragment
import com.nortetec.redhat.ui.fragment.MyEventFragment

class EventPagerAdapter(framgmentManager: FragmentManager) : FragmentStatePagerAdapter(framgmentManager) {
    override fun getCount(): Int {
        return 2
    }

    override fun getItem(position: Int): Fragment {
        return if (position == 0) MyEventFragment.newInstance() else EventAllFragment.create()
    }

}
