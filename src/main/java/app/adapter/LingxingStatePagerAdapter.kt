/*
 * Supplies a view pager with four pages, each a LingxingYonggongStateFragment built for its page
 * index 0 to 3. The state adapter may destroy and later recreate off-screen pages.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.nortetec.redhat.ui.fragment.LingxingYonggongStateFragment

class LingxingStatePagerAdapter(framgmentManager : FragmentManager) : FragmentStatePagerAdapter(framgmentManager) {

    override fun getCount(): Int {
        return 4
    }

    override fun getItem(position: Int): Fragment {
        // Any position above 2 falls into the else branch and gets index 3.
        return when (position) {
            0 -> LingxingYonggongStateFragment.newInstance(0)
            1 -> LingxingYonggongStateFragment.newInstance(1)
            2 -> LingxingYonggongStateFragment.newInstance(2)
            else -> LingxingYonggongStateFragment.newInstance(3)
        }
    }
}
