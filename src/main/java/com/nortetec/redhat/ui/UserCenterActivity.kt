/*
 * Shows the signed-in user's profile header and a menu of shortcuts to other screens. The user is
 * loaded once from DatabaseHelper in init, and the header is redrawn whenever an AccountEvent of
 * type 3 arrives on the default EventBus. onCreate builds the binding before it registers for
 * events and calls init, because both the handlers and updateUserInfo write to the views. Which of
 * the two menu layouts is visible depends on the user's role, and entries that appear in both
 * layouts share one navigation helper. Logout is not done here: the screen only posts an
 * AccountEvent of type 2 for another subscriber.
 */
package com.nortetec.redhat.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.binding.UserCenterBinding
import com.nortetec.redhat.base.eventbus.AccountEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class UserCenterActivity : BaseActivity() {
    /**
     * Stays null if the database returns no user; updateUserInfo then leaves the header as it was
     * inflated.
     */
    private var user: User? = null
    private lateinit var binding : UserCenterBinding

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UserCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registration comes after the binding is assigned, since onEvent goes through
        // updateUserInfo, which writes to binding views.
        EventBus.getDefault().register(this)
        init()
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the bus from keeping a reference to the destroyed activity and from
        // delivering events to it.
        EventBus.getDefault().unregister(this)
    }

    private fun init() {
        // The company check below reads this value only once; a later type 3 event refreshes the
        // header but does not run that hiding block again.
        user = DatabaseHelper.getInstance().user
        updateUserInfo()
        // Company projects hide the per-project configuration entries
        if (user?.iscompanyproject==1){
            binding.guanliLayout.cloudText.text = "我的公司动态"
            binding.guanliLayout.guanliProjectSetting.visibility = View.GONE
            binding.guanliLayout.guanliQianzheng.visibility = View.GONE
            binding.guanliLayout.guanliWeekSetting.visibility = View.GONE //星期配置
            binding.guanliLayout.guanliZulin.visibility = View.GONE
            binding.guanliLayout.guanliWuzi.visibility = View.GONE //物资管理配置
            binding.guanliLayout.guanliJiesuan.visibility = View.GONE //合同结算配置
        }
        // Only posts type 2; whatever subscriber handles that type does the actual work.
        binding.logout.setOnClickListener {
            EventBus.getDefault().post(AccountEvent(2))
        }
        binding.avatar.setOnClickListener {
            toUserInfo()
        }
        binding.userInfo.setOnClickListener {
            toUserInfo()
        }
        // Both layouts have a change-project entry, and the shared helper sends both to the same
        // screen.
        binding.banzuLayout.changeProject.setOnClickListener {
            toChangeProject()
        }
        binding.guanliLayout.guanliChangeProject.setOnClickListener {
            toChangeProject()
        }
        binding.guanliLayout.guanliProjectSetting.setOnClickListener {
            toProjectSetting()
        }
        binding.guanliLayout.guanliWeekSetting.setOnClickListener {
            startActivity(Intent(this,WeekSettingActivity::class.java))
        }
        // The two recruiting entries differ: this one opens MyYingpinActivity, while the one in
        // the other layout opens MyZhaopinActivity.
        binding.banzuLayout.zhaoPin.setOnClickListener {
            toYingpin()
        }
        binding.guanliLayout.guanliZhaoPin.setOnClickListener {
            toZhaopin()
        }
        binding.guanliLayout.guanliQianzheng.setOnClickListener {
            startActivity(Intent(this,QianzhengGuanliConfigActivity::class.java))
        }
        binding.guanliLayout.guanliWuzi.setOnClickListener {
            //物资管理配置
            startActivity(Intent(this,WuziGuanliConfigActivity::class.java))
        }
        binding.guanliLayout.guanliJiesuan.setOnClickListener {
            //合同结算配置
            startActivity(Intent(this,HetongJiesuanConfigActivity::class.java))
        }
        binding.aboutUs.setOnClickListener {
            startActivity(Intent(this,AboutUsActivity::class.java))
        }
        binding.logoff.setOnClickListener {
            startActivity(Intent(this,LogoffActivity::class.java))
        }
        binding.banzuLayout.banzuCloud.setOnClickListener {
            toMyCloud()
        }
        binding.guanliLayout.guanliCloud.setOnClickListener {
            toMyCloud()
        }
        binding.banzuLayout.contacts.setOnClickListener {
            toContacts()
        }
        binding.guanliLayout.contacts.setOnClickListener {
            toContacts()
        }
        binding.modifyPassword.setOnClickListener {
            startActivity(Intent(this,ModifyPasswordActivity::class.java))
        }
        binding.back.setOnClickListener {
            finish()
        }
    }

    private fun toChangeProject() {
        startActivity(Intent(this, ChangeProjectActivity::class.java))
    }

    private fun toContacts() {
        Utils.startContact(this)
    }

    private fun toMyCloud() {
        startActivity(Intent(this, MyCloudActivity::class.java))
    }

    private fun toProjectSetting() {
        startActivity(Intent(this, ProjectSettingActivity::class.java))
    }

    private fun toUserInfo() {
        startActivity(Intent(this, UserInfoActivity::class.java))
    }

    private fun toYingpin() {
        startActivity(Intent(this, MyYingpinActivity::class.java))
    }

    private fun toZhaopin() {
        startActivity(Intent(this, MyZhaopinActivity::class.java))
    }

    @Subscribe
    fun onEvent(event: AccountEvent) {
        // Only type 3 is handled here; all other types are ignored. If event.user is null, user
        // becomes null and updateUserInfo leaves the old header text in place.
        if (event.type == 3) {
            user = event.user
            updateUserInfo()
        }
    }

    public override fun onResume() {
        super.onResume()
        // This runs on every resume rather than once in onCreate, so the status bar style is
        // reapplied each time the user comes back to this screen.
        Utils.run {
            setStatusBarLightFullscreen(this@UserCenterActivity)
        }
    }

    private fun updateUserInfo() {
        user?.let { user ->
            binding.name.text = user.truename
            // A null or empty job title shows the fixed fallback text instead.
            binding.group.text = if (user.jobtitle.isNullOrEmpty()) "待设定" else user.jobtitle
            Utils.loadAvatar(this, binding.avatar, user.avatar)
            // The red dot shows when either field is missing. For example, a name with an empty
            // avatar gives the incomplete label and a visible dot.
            if (user.truename.isNullOrEmpty() || user.avatar.isNullOrEmpty()) {
                binding.userInfoText.text = "个人信息（待完善）"
                binding.redPoint.visibility = View.VISIBLE
            } else {
                binding.userInfoText.text = "个人信息"
                binding.redPoint.visibility = View.GONE
            }
            // Role exactly 10 shows the first layout and any role above 10 shows the second. For
            // roles below 10 neither branch runs, so both layouts keep their inflated visibility.
            if (user.role == 10) {
                binding.banzuLayout.root.visibility = View.VISIBLE
                binding.guanliLayout.root.visibility = View.GONE
            } else if (user.role > 10) {
                binding.banzuLayout.root.visibility = View.GONE
                binding.guanliLayout.root.visibility = View.VISIBLE
            }
        }
    }
}
