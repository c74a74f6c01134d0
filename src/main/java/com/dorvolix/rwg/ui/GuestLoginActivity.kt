/*
 * Shows a screen for picking a guest group and one of its members, then logs in as that member.
 * loadData fills the group list from the server once, at startup, and preselects the first group
 * and its first member. One option panel is reused to list either groups or members, and picking a
 * row updates the shared group/user fields. login sends the chosen member's phone number; on
 * success it stores the token and project id, posts an AccountEvent and opens MainActivity.
 */
package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.eventbus.AccountEvent
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.Group
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.util.Utils
import databinding.ActivityGuestLoginBinding
import org.greenrobot.eventbus.EventBus

class GuestLoginActivity : BaseActivity() {
    private lateinit var binding: ActivityGuestLoginBinding
    /**
     * Set in onCreate; used inside callbacks, where this would refer to the callback object.
     */
    private lateinit var context: GuestLoginActivity

    private val groups = mutableListOf<Group>()
    private var group: Group? = null
    /**
     * Must be non-null for login to proceed; it is cleared when the chosen group has no members.
     */
    private var user: User? = null

    private fun init() {
        // Tapping the panel closes it and leaves the current selection unchanged.
        binding.optionPanel.setOnClickListener {
            it.visibility = View.GONE
        }
        binding.loginButton.setOnClickListener {
            // finish() does not stop this handler, so LoginActivity is still started.
            finish()
            startActivity(Intent(this, LoginActivity::class.java))
        }
        binding.confirmButton.setOnClickListener {
            login()
        }
        binding.groupButton.setOnClickListener {
            binding.optionPanel.visibility = View.VISIBLE
            showListView(0)
        }
        binding.memberButton.setOnClickListener {
            binding.optionPanel.visibility = View.VISIBLE
            showListView(1)
        }
        // Runs only here, so groups are fetched once per activity creation.
        loadData()
    }

    private fun loadData() {
        ApiManager.getInstance().getGuestList(object : ListDataCallback<Group> {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(data: MutableList<Group>?) {
                hideLoading()
                data?.run {
                    if (isNotEmpty()) {
                        // Rows are appended to groups, which starts empty here.
                        groups.addAll(data)
                        // Defaults to the first group, and showGroupInfo then picks that group's
                        // first member.
                        group = groups[0]
                        showGroupInfo()
                    }
                }
            }

            override fun onFailed(errMsg: String?) {
                hideLoading()
                showToast(errMsg)
            }
        })
    }

    private fun login() {
        if (user == null) {
            showToast("体验数据出错,请联系管理员解决")
            return
        }
        val phone = user?.phonenum
        // A null projectid is sent as 0.
        val projectId = user?.projectid ?: 0
        // Logs in with the member's phone and a fixed password string.
        ApiManager.getInstance().login(phone, "8888", projectId, object : SingleDataCallback<User> {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(data: User?) {
                hideLoading()
                data?.run {
                    PreferencesHelper.getInstance().saveToken(token)
                    PreferencesHelper.getInstance().setProjectId(projectid)
                    EventBus.getDefault().post(AccountEvent(0, data))
                    // Uses context because this inside the anonymous callback is not an Activity.
                    startActivity(Intent(context, MainActivity::class.java))
                    finish()
                }
            }

            override fun onFailed(errMsg: String?) {
                hideLoading()
                showToast(errMsg)
            }
        })
    }

    private fun showGroupInfo() {
        group?.let {
            binding.groupName.text = it.name
            // An empty or null member list sets user to null, so login() shows the error toast.
            if (it.memberlist.isNullOrEmpty()) {
                user = null
                binding.userName.text = ""
            } else {
                user = it.memberlist!![0]
                binding.userName.text = user?.nickname
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun showListView(type: Int) {
        // Clears earlier rows, so switching between the group and member lists never stacks them.
        binding.optionContainer.removeAllViews()
        // Type 0 lists groups; any other value lists the current group's members.
        if (type == 0) { //组
            groups.forEach {
                val item = LayoutInflater.from(this).inflate(R.layout.item_guest_login_option, null)
                val name = item.findViewById<TextView>(R.id.option_name)
                name.text = it.name
                item.setOnClickListener { _ ->
                    group = it
                    // Switching groups also resets user to the new group's first member.
                    showGroupInfo()
                    binding.optionPanel.visibility = View.GONE
                }
                binding.optionContainer.addView(item)
            }
        } else { //用户
            // With no group or no members, no rows are added, but the panel has already been made
            // visible.
            group?.memberlist?.let {
                if (it.isNotEmpty()) {
                    it.forEach { member ->
                        val item = LayoutInflater.from(this).inflate(R.layout.item_guest_login_option, null)
                        val name = item.findViewById<TextView>(R.id.option_name)
                        name.text = member.nickname
                        item.setOnClickListener {
                            // Changes only user; group stays as it was.
                            user = member
                            binding.userName.text = member.nickname
                            binding.optionPanel.visibility = View.GONE
                        }
                        binding.optionContainer.addView(item)
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityGuestLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Assigned before init() so that callbacks can use it.
        context = this
        init()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, not only at creation.
        Utils.setStatusBarLightMode(this)
    }
}
