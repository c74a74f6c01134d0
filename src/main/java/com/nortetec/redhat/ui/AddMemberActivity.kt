/*
 * Lets the user enter a member's name, phone and ID card number and saves it to the current
 * project through ApiManager, either as a new member or as an edit of an existing one. The integer
 * "type" intent extra picks the mode: 0 and 1 add a member (1 takes the parent id from a passed
 * member), and 2 edits the passed member and pre-fills the form. The two leader buttons set
 * isLeader, which is copied into the MemberParam on save. The callbacks show loading while the
 * request runs, then on success post a SystemEvent and close the screen.
 */
package com.nortetec.redhat.ui

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Member
import com.nortetec.redhat.data.MemberParam
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import app.binding.ActivityAddMemberBinding
import app.common.AppUtils
import org.greenrobot.eventbus.EventBus

class AddMemberActivity : BaseActivity() {

    /**
     * Set only when type is above 0, from the parcelable "data" extra; it stays null for type 0,
     * so the save path falls back to 0 for its ids.
     */
    private var member: Member? = null
    /**
     * Values other than 0, 1 and 2 leave the title unset and are saved through modifyMember.
     */
    private var type = 0
    private var projectId = 0
    private var moneyType = 0
    /**
     * Holds 0 or 1. It starts at 0, is loaded from the member when editing and is changed by the
     * two toggle buttons.
     */
    private var isLeader = 0
    private var user: User? = null
    private lateinit var binding: ActivityAddMemberBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddMemberBinding.inflate(layoutInflater)
        val rootView = binding.root
        setContentView(rootView)
        init()
    }

    private fun init() {
        // The user and project id are read once here; projectId is sent with every save.
        user = DatabaseHelper.getInstance().user
        projectId = PreferencesHelper.getInstance().projectId
        type = intent.getIntExtra("type", 0)
        if (type > 0) {
            member = intent.getParcelableExtra("data")
        }
        when (type) {
            0 -> {
                binding.titleBar.setTitle("添加成员")
            }
            1 -> {
                binding.titleBar.setTitle("添加组内成员")
            }
            2 -> {
                binding.titleBar.setTitle("编辑成员")
            }
        }
        // The leader choice is made visible only for a user whose role equals 10, and only in
        // modes 0 and 2; in mode 1 it keeps the visibility set by the layout.
        if (type == 2) {
            if (user != null && user?.role == 10) {
                binding.leaderView.visibility = View.VISIBLE
            }
            // Pre-fills the fields and paints the toggle to match isgroupheader. Any non-zero
            // value is shown as leader and is also copied into isLeader, so saving without
            // touching the toggle keeps the old value.
            member?.apply {
                binding.editName.setText(nickname)
                binding.editPhone.setText(phonenum)
                binding.editCard.setText(identitycardnum)
                isLeader = isgroupheader
                if (isgroupheader == 0) {
                    binding.leaderNo.setBackgroundResource(R.drawable.bg_left_blue_4)
                    binding.leaderNo.setTextColor(Color.parseColor("#FFFFFF"))
                    binding.leaderYes.setBackgroundResource(R.drawable.bg_right_border_blue_4)
                    binding.leaderYes.setTextColor(Color.parseColor("#8F92A1"))
                } else {
                    binding.leaderNo.setBackgroundResource(R.drawable.bg_left_border_blue_4)
                    binding.leaderNo.setTextColor(Color.parseColor("#8F92A1"))
                    binding.leaderYes.setBackgroundResource(R.drawable.bg_right_blue_4)
                    binding.leaderYes.setTextColor(Color.parseColor("#FFFFFF"))
                }
            }
        } else {
            if (user != null && type == 0 && user?.role == 10) {
                binding.leaderView.visibility = View.VISIBLE
            }
        }
        // Each toggle sets isLeader and swaps the styling: the tapped side gets the filled
        // drawable and #FFFFFF text, and the other side gets the border drawable.
        binding.leaderNo.setOnClickListener {
            isLeader = 0
            binding.leaderNo.setBackgroundResource(R.drawable.bg_left_blue_4)
            binding.leaderNo.setTextColor(Color.parseColor("#FFFFFF"))
            binding.leaderYes.setBackgroundResource(R.drawable.bg_right_border_blue_4)
            binding.leaderYes.setTextColor(Color.parseColor("#8F92A1"))
        }
        binding.leaderYes.setOnClickListener {
            isLeader = 1
            binding.leaderNo.setBackgroundResource(R.drawable.bg_left_border_blue_4)
            binding.leaderNo.setTextColor(Color.parseColor("#8F92A1"))
            binding.leaderYes.setBackgroundResource(R.drawable.bg_right_blue_4)
            binding.leaderYes.setTextColor(Color.parseColor("#FFFFFF"))
        }
        // Checks run in the order name, phone, ID card; the first failing check shows a toast and
        // returns without sending anything.
        binding.save.setOnClickListener {
            val name = binding.editName.text.toString().trim()
            val phone = binding.editPhone.text.toString().trim()
            val idCard = binding.editCard.text.toString().trim()
            if (name.isEmpty()) {
                showToast("请输入姓名")
                return@setOnClickListener
            }
            if (phone.isEmpty() || !AppUtils.isPhoneNumber(phone)) {
                showToast("请输入正确的手机号码")
                return@setOnClickListener
            }
            if (idCard.isEmpty() || !Utils.isValidLicence(idCard)) {
                showToast("请输入正确的身份证号")
                return@setOnClickListener
            }
            AppUtils.hideKeyboard(this, binding.editName)
            val memberParam = MemberParam()
            memberParam.nickname = name
            memberParam.phonenum = phone
            memberParam.identitycardnum = idCard
            memberParam.isgroupheader = isLeader
            memberParam.paytype = moneyType
            // Example: type 2 with a member whose parentuserid is 5 sends parentuserid 5 plus that
            // member's projectuserid, while type 0 always sends parentuserid 0 and no
            // projectuserid.
            if (type == 0) {
                memberParam.parentuserid = 0
            } else {
                memberParam.parentuserid = member?.parentuserid ?: 0
                if (type == 2) {
                    memberParam.projectuserid = member?.projectuserid ?: 0
                }
            }
            // Modes 0 and 1 create a member; every other mode modifies one.
            if (type == 0 || type == 1) {
                ApiManager.getInstance().addMember(projectId, memberParam, AddMemberCallback(this))
            } else {
                ApiManager.getInstance().modifyMember(projectId, memberParam, ModifyMemberCallback(this))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, not only at creation.
        Utils.setStatusBarLightFullscreen(this)
    }

    /**
     * A nested, not inner, class that reaches the activity through its property. onStart shows
     * loading; success hides it, shows a toast, posts SystemEvent(8) on the default EventBus and
     * finishes; failure hides loading and shows the returned message.
     */
    class AddMemberCallback(val activity: AddMemberActivity) : SingleDataCallback<Member>() {
        override fun onSuccess(t: Member?) {
            activity.hideLoading()
            activity.showToast("保存成功")
            EventBus.getDefault().post(SystemEvent(8))
            activity.finish()
        }

        override fun onFailed(message: String?) {
            activity.apply {
                hideLoading()
                showToast(message)
            }
        }

        override fun onStart() {
            activity.showLoading()
        }

    }

    /**
     * Follows the same flow as AddMemberCallback and is used for the modify request.
     */
    class ModifyMemberCallback(val activity: AddMemberActivity) : SingleDataCallback<Member>() {
        override fun onSuccess(t: Member?) {
            activity.hideLoading()
            activity.showToast("保存成功")
            EventBus.getDefault().post(SystemEvent(8))
            activity.finish()
        }

        override fun onFailed(message: String?) {
            activity.apply {
                hideLoading()
                showToast(message)
            }
        }

        override fun onStart() {
            activity.showLoading()
        }
    }
}
