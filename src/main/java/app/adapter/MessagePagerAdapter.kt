/*
 * Supplies exactly four pages, each a MessageItemFragment created with a message type code. Pages
 * are built on demand, and FragmentStatePagerAdapter may save and drop their state when they leave
 * the window.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.nortetec.redhat.ui.fragment.MessageItemFragment

class MessagePagerAdapter(framgmentManager: FragmentManager) :
    FragmentStatePagerAdapter(framgmentManager) {

    // page count
    override fun getCount(): Int {
        return 4
    }

    // each page shows the messages of one type
    override fun getItem(position: Int): Fragment {
        // The page order maps to codes 1, 4, 2, 3, not numeric order; any position above 2 falls
        // to code 3.
        return when (position) {
            0 -> MessageItemFragment.newInstance(1)
            1 -> MessageItemFragment.newInstance(4)
            2 -> MessageItemFragment.newInstance(2)
            else -> MessageItemFragment.newInstance(3)
        }
    }
}
