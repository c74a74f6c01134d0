/*
 * Builds a home screen whose navigation menus depend on the stored user's role, and marks two of
 * those menus with red dots based on server checks. onCreateView inflates the binding, then the
 * deprecated onActivityCreated runs init. init reads the user and project id, fills navMenus and
 * passes them to updateNavMenu, which remembers the DongTai and ShenPi entries. onResume and
 * becoming visible rerun both checks, and onDestroy cancels both pending requests.
 */
package com.nortetec.redhat.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.HomeFragmentBinding
import com.nortetec.redhat.base.ui.BaseFragment
import com.nortetec.redhat.data.Cloud
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.widget.NavMenu
import rx.Subscription

class HomeFragment : BaseFragment() {

    private var user: User? = null
    private var _binding: HomeFragmentBinding? = null
    /**
     * Throws if read before onCreateView has set _binding, so init must run after inflation.
     */
    private val binding get() = _binding!!
    private var subscription: Subscription? = null

    private val navMenus = mutableListOf<NavMenu>()
    /**
     * Set only by updateNavMenu, and null when the role gets no such menu, so the callbacks' safe
     * calls then change nothing.
     */
    private var cloudNavMenu: NavMenu? = null
    private var shenpiNavMenu: NavMenu? = null

    private var reviewCountSubscription: Subscription? = null
    /**
     * Stays 0 until init copies the stored project id.
     */
    private var projectId = 0

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = HomeFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun init() {
        Utils.setStatusBarHeight(binding.statusBarHeight)

        user = DatabaseHelper.getInstance().user
        projectId = PreferencesHelper.getInstance().projectId

        binding.toAi.setOnClickListener {
            Utils.openAiActivity(requireContext())
        }
        binding.toUserCenter.setOnClickListener {
            Utils.startUserCenter(requireContext())
        }

        // With no stored user, no menus are built and the container stays empty. Role 10 gets
        // eight menus starting with Member, any role above 10 gets seven starting with KanBan, and
        // roles below 10 get none.
        user?.apply {
            navMenus.clear()
            if (role == 10) {
                navMenus.add(NavMenu(requireContext(), NavMenu.MenuType.Member))
                navMenus.add(NavMenu(requireContext(), NavMenu.MenuType.GroupDaka))
                navMenus.add(NavMenu(requireContext(), NavMenu.MenuType.KaoQin))
                navMenus.add(NavMenu(requireContext(), NavMenu.MenuType.DongTai))
                navMenus.add(NavMenu(requireContext(), NavMenu.MenuType.FileCenter))
                navMenus.add(NavMenu(requireContext(), NavMenu.MenuType.ZiJian))
                navMenus.add(NavMenu(requireContext(), NavMenu.MenuType.LiuCheng))
                navMenus.add(NavMenu(requireContext(), NavMenu.MenuType.ShenPi))
            }
            if (role > 10) {
                navMenus.add(NavMenu(requireContext(), NavMenu.MenuType.KanBan))
                navMenus.add(NavMenu(requireContext(), NavMenu.MenuType.DongTai))
                navMenus.add(NavMenu(requireContext(), NavMenu.MenuType.FileCenter))
                navMenus.add(NavMenu(requireContext(), NavMenu.MenuType.RiChang))
                navMenus.add(NavMenu(requireContext(), NavMenu.MenuType.ZiJian))
                navMenus.add(NavMenu(requireContext(), NavMenu.MenuType.LiuCheng))
                navMenus.add(NavMenu(requireContext(), NavMenu.MenuType.ShenPi))
            }
        }
        updateNavMenu()
    }

    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(subscription)
        unsubscribe(reviewCountSubscription)
    }

    /**
     * Any positive count shows the ShenPi dot, while null, zero or a negative count hides it. For
     * example, 3 shows it and 0 hides it.
     */
    private fun showApplyRedPointIfNeed() {
        // Cancels the previous count request so a late answer cannot overwrite a newer one.
        unsubscribe(reviewCountSubscription)
        reviewCountSubscription = ApiManager.getInstance().getReviewCount(projectId, object : SingleDataCallback<Int>() {
            override fun onSuccess(data: Int?) {
                if (data == null || data <= 0) {
                    shenpiNavMenu?.hideRedPoint()
                } else {
                    shenpiNavMenu?.showRedPoint()
                }
            }
        })
    }

    /**
     * Shows the dot only when the first cloud entry's id differs from the saved one. For example,
     * if 5 is saved and 7 arrives, the dot shows and 7 is saved. The next check returning 7 hides
     * it.
     */
    private fun showCloudRedPointIfNeed() {
        unsubscribe(subscription)
        subscription = ApiManager.getInstance().getFirstCloud(projectId, object : SingleDataCallback<Cloud?>() {
            override fun onSuccess(data: Cloud?) {
                if (data == null) {
                    cloudNavMenu?.hideRedPoint()
                } else if (PreferencesHelper.getInstance().firstCloudId != data.clouddiskid) {
                    // A newer first cloud entry than the last one seen: mark it and remember it
                    cloudNavMenu?.showRedPoint()
                    PreferencesHelper.getInstance().firstCloudId = data.clouddiskid
                } else {
                    cloudNavMenu?.hideRedPoint()
                }
            }
        })
    }

    /**
     * Refreshes both dots each time the fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        showCloudRedPointIfNeed()
        showApplyRedPointIfNeed()
    }

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Only a change to visible triggers the checks. Hiding leaves the dots as they are.
        if (isVisibleToUser) {
            showCloudRedPointIfNeed()
            showApplyRedPointIfNeed()
        }
    }

    private fun updateNavMenu() {
        for (navMenu in navMenus) {
            binding.container.addView(navMenu)
            // The cloud dot belongs to the DongTai menu. If a type appeared twice, the last one
            // would be kept.
            if (navMenu.getType() === NavMenu.MenuType.DongTai) {
                cloudNavMenu = navMenu
            } else if (navMenu.getType() === NavMenu.MenuType.ShenPi) {
                shenpiNavMenu = navMenu
            }
        }
    }

    companion object {
        fun create(): HomeFragment {
            return HomeFragment()
        }
    }
}
