/*
 * Builds the profile screen: the current user is read from DatabaseHelper, then updateUserInfo
 * picks which of three role sections (gongrenLayout, banzuLayout, guanliLayout) is shown and fills
 * in the name, job title and avatar. init then adjusts entries by iscompanyproject and
 * TimeUtils.isValid, and wires each click to start an activity or post an AccountEvent. The
 * fragment registers with EventBus once its activity exists and unregisters in onDestroyView. In
 * between, an AccountEvent of type 3 replaces the cached user and re-runs updateUserInfo, so the
 * header follows account changes without rebuilding the screen.
 */
package com.nortetec.redhat.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.FragmentSelfBinding
import com.nortetec.redhat.base.eventbus.AccountEvent
import com.nortetec.redhat.base.ui.BaseFragment
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.ui.AboutUsActivity
import com.nortetec.redhat.ui.ChangeProjectActivity
import com.nortetec.redhat.ui.Contact2Activity
import com.nortetec.redhat.ui.HetongJiesuanConfigActivity
import com.nortetec.redhat.ui.LogoffActivity
import com.nortetec.redhat.ui.ModifyPasswordActivity
import com.nortetec.redhat.ui.MyCloudActivity
import com.nortetec.redhat.ui.MyGongchouTongjiActivity
import com.nortetec.redhat.ui.MyYingpinActivity
import com.nortetec.redhat.ui.MyZhaopinActivity
import com.nortetec.redhat.ui.ProjectSettingActivity
import com.nortetec.redhat.ui.QianzhengGuanliConfigActivity
import com.nortetec.redhat.ui.UserInfoActivity
import com.nortetec.redhat.ui.WeekSettingActivity
import com.nortetec.redhat.ui.WuziGuanliConfigActivity
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.util.TimeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SelfFragment : BaseFragment() {

    companion object {
        fun newInstance() =
                SelfFragment()
    }

    private var _binding: FragmentSelfBinding? = null
    /**
     * Throws if read before onCreateView sets _binding. init and onEvent are only reached after
     * that, because both registration and init happen in onActivityCreated.
     */
    private val binding get() = _binding!!

    /**
     * Null when DatabaseHelper has no user, and then updateUserInfo leaves the header untouched.
     */
    private var user: User? = null

    private fun init() {
        // Must come before the company-project check below, which reads this same cached user.
        user = DatabaseHelper.getInstance().user
        updateUserInfo()

        // For a company project, the cloud entry gets its own label and six guanliLayout
        // management entries are hidden. A null user skips this branch.
        if (user != null && user?.iscompanyproject == 1) {
            binding.guanliLayout.cloudText.text = "我的公司动态"
            binding.guanliLayout.guanliProjectSetting.visibility = View.GONE
            binding.guanliLayout.guanliWeekSetting.visibility = View.GONE
            binding.guanliLayout.guanliQianzheng.visibility = View.GONE
            binding.guanliLayout.guanliZulin.visibility = View.GONE
            binding.guanliLayout.guanliWuzi.visibility = View.GONE
            binding.guanliLayout.guanliJiesuan.visibility = View.GONE
        }

        // The cloud entries are only ever made visible here, and nothing in this file hides them
        // again.
        if (TimeUtils.isValid()) {
            binding.banzuLayout.banzuCloud.visibility = View.VISIBLE
            binding.guanliLayout.guanliCloud.visibility = View.VISIBLE
        }

        // This runs after the company-project branch, so project settings, week settings and
        // password change end up hidden for every user. Their click listeners below are still
        // attached.
        binding.guanliLayout.guanliProjectSetting.visibility = View.GONE
        binding.guanliLayout.guanliWeekSetting.visibility = View.GONE
        binding.modifyPassword.visibility = View.GONE

        binding.banzuLayout.contactsName.text = "人员管理"
        binding.guanliLayout.contactsName.text = "人员管理"

        if (TimeUtils.isValid()) {
            binding.xuFeiView.visibility = View.VISIBLE
        }

        // Logging out only posts AccountEvent(2). This fragment starts no screen for it.
        binding.logout.setOnClickListener {
            EventBus.getDefault().post(AccountEvent(2))
        }
        binding.avatar.setOnClickListener { toUserInfo() }
        binding.userInfo.setOnClickListener { toUserInfo() }

        // Each role section has its own change-project button, and all of them open the same
        // screen. Only the section that updateUserInfo made visible can be tapped.
        binding.gongrenLayout.gongrenChangeProject.setOnClickListener { toChangeProject() }
        binding.banzuLayout.changeProject.setOnClickListener { toChangeProject() }
        binding.guanliLayout.guanliChangeProject.setOnClickListener { toChangeProject() }
        binding.guanliLayout.guanliProjectSetting.setOnClickListener { toProjectSetting() }
        binding.guanliLayout.guanliWeekSetting.setOnClickListener { startActivity(Intent(requireContext(), WeekSettingActivity::class.java)) }

        binding.gongrenLayout.zhaoPin.setOnClickListener { toYingpin() }
        binding.banzuLayout.zhaoPin.setOnClickListener { toYingpin() }

        binding.guanliLayout.guanliZhaoPin.setOnClickListener { toZhaopin() }

        binding.guanliLayout.contacts.setOnClickListener { toContacts() }

        binding.guanliLayout.guanliCloud.setOnClickListener { toMyCloud() }

        binding.guanliLayout.guanliJiesuan.setOnClickListener { startActivity(Intent(requireContext(), HetongJiesuanConfigActivity::class.java)) }
        binding.guanliLayout.guanliQianzheng.setOnClickListener { startActivity(Intent(requireContext(), QianzhengGuanliConfigActivity::class.java)) }
        binding.guanliLayout.guanliWuzi.setOnClickListener { startActivity(Intent(requireContext(), WuziGuanliConfigActivity::class.java)) }

        binding.aboutUs.setOnClickListener { startActivity(Intent(requireContext(), AboutUsActivity::class.java)) }
        binding.logoff.setOnClickListener { startActivity(Intent(requireContext(), LogoffActivity::class.java)) }

        binding.banzuLayout.banzuCloud.setOnClickListener { toMyCloud() }

        binding.banzuLayout.contacts.setOnClickListener { toContacts() }

        binding.gongrenLayout.gongrenGongzi.setOnClickListener { startActivity(Intent(requireContext(), MyGongchouTongjiActivity::class.java)) }

        binding.modifyPassword.setOnClickListener { startActivity(Intent(requireContext(), ModifyPasswordActivity::class.java)) }

        binding.xuFeiView.setOnClickListener { Utils.openPayActivity(requireContext()) }
    }

    private fun toChangeProject() {
        startActivity(Intent(requireContext(), ChangeProjectActivity::class.java))
    }

    private fun toContacts() {
        startActivity(Intent(requireContext(), Contact2Activity::class.java))
    }


    private fun toMyCloud() {
        startActivity(Intent(requireContext(), MyCloudActivity::class.java))
    }

    private fun toProjectSetting() {
        startActivity(Intent(requireContext(), ProjectSettingActivity::class.java))
    }

    private fun toUserInfo() {
        startActivity(Intent(requireContext(), UserInfoActivity::class.java))
    }

    private fun toYingpin() {
        startActivity(Intent(requireContext(), MyYingpinActivity::class.java))
    }

    private fun toZhaopin() {
        startActivity(Intent(requireContext(), MyZhaopinActivity::class.java))
    }

    /**
     * The job title falls back to a placeholder when it is null or empty. A missing name or avatar
     * switches the info row to its other label and shows redPoint.
     */
    private fun updateUserInfo() {
        if (user != null) {
            binding.name.text = user!!.truename
            binding.group.text = if (user!!.jobtitle.isNullOrEmpty()) "待设定" else user!!.jobtitle
            Utils.loadAvatar(requireContext(), binding.avatar, user!!.avatar)

            if (user!!.truename.isNullOrEmpty() || user!!.avatar.isNullOrEmpty()) {
                binding.userInfoText.text = "个人信息（待完善）"
                binding.redPoint.visibility = View.VISIBLE
            } else {
                binding.userInfoText.text = "个人信息"
                binding.redPoint.visibility = View.GONE
            }

            // isgroupheader is checked before role, so a group header with any role sees
            // gongrenLayout with zhaoPin kept, while role 0 gets gongrenLayout without zhaoPin.
            // Role 10 gets banzuLayout and any role above 10 gets guanliLayout. Other values, such
            // as 5 or -1, leave section visibility as it was.
            if (user!!.isgroupheader == 1) {
                binding.gongrenLayout.root.visibility = View.VISIBLE
                binding.banzuLayout.root.visibility = View.GONE
                binding.guanliLayout.root.visibility = View.GONE
            } else if (user!!.role == 0) {
                binding.gongrenLayout.root.visibility = View.VISIBLE
                binding.gongrenLayout.zhaoPin.visibility = View.GONE
                binding.banzuLayout.root.visibility = View.GONE
                binding.guanliLayout.root.visibility = View.GONE
            } else if (user!!.role == 10) {
                binding.gongrenLayout.root.visibility = View.GONE
                binding.banzuLayout.root.visibility = View.VISIBLE
                binding.guanliLayout.root.visibility = View.GONE
            } else if (user!!.role > 10) {
                binding.gongrenLayout.root.visibility = View.GONE
                binding.banzuLayout.root.visibility = View.GONE
                binding.guanliLayout.root.visibility = View.VISIBLE
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Registration here pairs with the unregister in onDestroyView, so each created view
        // registers once. EventBus throws if the same subscriber is registered twice.
        EventBus.getDefault().register(this)
        init()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        _binding = FragmentSelfBinding.inflate(inflater, container, false);
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only type 3 carries a user to show, and other AccountEvent types are ignored. If event.user
     * is null, the cached user becomes null and updateUserInfo then changes nothing.
     */
    @Subscribe
    fun onEvent(event: AccountEvent) {
        if (event.type == 3) {
            user = event.user
            updateUserInfo()
        }
    }
}
