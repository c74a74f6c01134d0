/*
 * Supplies the pages of a view pager whose layout depends on TimeUtils.isCloudEnabled(). When it
 * is enabled there are two pages, the cloud fragment followed by messages; otherwise messages is
 * the only page.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.nortetec.redhat.util.TimeUtils
import com.nortetec.redhat.ui.fragment.FirstLevelCloudFragment
import com.nortetec.redhat.ui.fragment.MessageFragment

class CloudMessagePagerAdapter(framgmentManager: FragmentManager) : FragmentStatePagerAdapter(framgmentManager) {
    override fun getCount(): Int {
        return if (TimeUtils.isCloudEnabled()) {
            2
        } else {
            1
        }
    }

    /**
     * Builds a new fragment on each call. With cloud enabled, any position other than 0 yields the
     * message page.
     */
    override fun getItem(position: Int): Fragment {
        return if (TimeUtils.isCloudEnabled()) {
            when (position) {
                0 -> FirstLevelCloudFragment.create()
                else -> MessageFragment.newInstance()
            }
        } else {
            MessageFragment.newInstance()
        }
    }

}
