/*
 * Supplies a three-page pager whose pages are ApplyStateFragment instances built from the same
 * cid. Pages differ only in the second argument given to newInstance: 1 for page 0, 2 for page 1
 * and -1 for the last page.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.nortetec.redhat.ui.fragment.ApplyStateFragment

class ApplyStatePagerAdapter2(
    framgmentManager: FragmentManager,
    private val cid: Int
) :
    FragmentStatePagerAdapter(
        framgmentManager
    ) {

    override fun getItem(position: Int): Fragment {
        var fragment: Fragment
        fragment =
            when (position) {
                0 ->
                    //审批中
                    ApplyStateFragment.newInstance(cid, 1)
                1 ->
                    //待我审
                    ApplyStateFragment.newInstance(cid, 2)
                else -> {
                    //抄送我
                    ApplyStateFragment.newInstance(cid, -1)
                }
            }
        return fragment
    }

    /**
     * Must stay in step with getItem, where positions 0 and 1 have their own cases and any higher
     * position falls to the else branch.
     */
    override fun getCount(): Int {
        return 3
    }
}
