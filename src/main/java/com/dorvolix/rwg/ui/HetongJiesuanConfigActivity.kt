/*
 * Lets the user choose up to five people for a project's HetongJiesuan config and save them to the
 * server. On create the screen registers with EventBus, loads the saved config and fills the five
 * name and avatar slots. Tapping a slot stores that slot's index in userType and opens the person
 * picker. The choice returns as a SystemEvent of type 30, and onEvent writes it into the slot that
 * userType points at. Save sends the project id with all five user ids, and success closes the
 * screen.
 */
package com.dorvolix.rwg.ui

import android.os.Bundle
import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.QianzhengConfig
import com.dorvolix.rwg.data.SelectUser
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.util.Utils
import databinding.HetongJiesuanConfigBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HetongJiesuanConfigActivity : BaseActivity() {
    private lateinit var binding: HetongJiesuanConfigBinding
    /**
     * Holds the activity itself, set in onCreate before init runs, so the anonymous callback in
     * loadConfig can pass the activity to Utils.loadAvatar, where `this` would be the callback.
     */
    private lateinit var context: HetongJiesuanConfigActivity

    private var projectId = 0
    /**
     * Slot index 0 to 4 of the picker that is open. It is set by the slot click listeners and read
     * when the selection event arrives, so a result always goes to the slot tapped last.
     */
    private var userType = 0
    /**
     * The ids sent on save, one per slot. A value of 0 means no one has been chosen, and it stays
     * 0 when no config loads or a picked user has a null id.
     */
    private var userId1 = 0
    private var userId2 = 0
    private var userId3 = 0
    private var userId4 = 0
    private var userId5 = 0

    private var config: QianzhengConfig? = null

    private fun init() {
        // Read once here, before loadConfig and any save use it.
        projectId = PreferencesHelper.getInstance().projectId

        binding.user1Layout.setOnClickListener {
            userType = 0
            showSelectUserView()
        }
        binding.user2Layout.setOnClickListener {
            userType = 1
            showSelectUserView()
        }
        binding.user3Layout.setOnClickListener {
            userType = 2
            showSelectUserView()
        }
        binding.user4Layout.setOnClickListener {
            userType = 3
            showSelectUserView()
        }
        binding.user5Layout.setOnClickListener {
            userType = 4
            showSelectUserView()
        }

        binding.saveButton.setOnClickListener {
            // Sends the ids as they stand, so a slot never filled goes out as 0. Each tap creates
            // a new callback.
            ApiManager.getInstance().setHetongJiesuanConfig(projectId, userId1, userId2, userId3, userId4, userId5, SaveConfigCallback(this))
        }

        loadConfig()
    }

    /**
     * A nested class rather than an inner one, so it reaches the screen only through the activity
     * passed to its constructor. On success it shows a toast and finishes the activity.
     */
    class SaveConfigCallback(private val activity: HetongJiesuanConfigActivity) : SingleDataCallback<String>() {
        override fun onStart() {
            activity.showLoading()
        }
        override fun onFailed(msg: String?) {
            activity.hideLoading()
            activity.showToast(msg)
        }
        override fun onSuccess(data: String?) {
            activity.hideLoading()
            activity.showToast("保存成功")
            activity.finish()
        }
    }

    private fun loadConfig() {
        ApiManager.getInstance().getHetongJiesuanConfig(projectId, object: SingleDataCallback<QianzhengConfig>() {
            override fun onStart() {
                showLoading()
            }
            override fun onFailed(msg: String?) {
                hideLoading()
                showToast(msg)
            }
            override fun onSuccess(data: QianzhengConfig?) {
                hideLoading()
                config = data
                // With null data the ids stay 0 and the slots stay empty.
                data?.let { c ->
                    userId1 = c.respuserid1
                    userId2 = c.respuserid2
                    userId3 = c.respuserid3
                    userId4 = c.respuserid4
                    userId5 = c.respuserid5
                    // The id is copied even when the matching info is null, but the slot is filled
                    // only when the id is positive and the info exists. For example, respuserid2 =
                    // 7 with null respuserinfo2 keeps userId2 = 7 and leaves slot 2 blank.
                    if (c.respuserid1 > 0) {
                        c.respuserinfo1?.let { info ->
                            binding.user1Name.text = info.nickname
                            Utils.loadAvatar(context, binding.user1Avatar, info.avatar)
                        }
                    }
                    if (c.respuserid2 > 0) {
                        c.respuserinfo2?.let { info ->
                            binding.user2Name.text = info.nickname
                            Utils.loadAvatar(context, binding.user2Avatar, info.avatar)
                        }
                    }
                    if (c.respuserid3 > 0) {
                        c.respuserinfo3?.let { info ->
                            binding.user3Name.text = info.nickname
                            Utils.loadAvatar(context, binding.user3Avatar, info.avatar)
                        }
                    }
                    if (c.respuserid4 > 0) {
                        c.respuserinfo4?.let { info ->
                            binding.user4Name.text = info.nickname
                            Utils.loadAvatar(context, binding.user4Avatar, info.avatar)
                        }
                    }
                    if (c.respuserid5 > 0) {
                        c.respuserinfo5?.let { info ->
                            binding.user5Name.text = info.nickname
                            Utils.loadAvatar(context, binding.user5Avatar, info.avatar)
                        }
                    }
                }
            }
        })
    }

    // 弹出选择人物界面
    private fun showSelectUserView() {
        // The picker does not return a result here. The choice comes back through EventBus and is
        // handled in onEvent.
        Utils.selectPerson(this, title = "选择责任人", label = "责任人", multiSelect = false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HetongJiesuanConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registers before init so picker events can be received. The matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this)
        context = this
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Events of any other type are ignored.
        if (event.type == 30) {
            val user = event.data as SelectUser
            // A null id becomes 0. A string id such as "42" becomes 42.
            val userId = if (user.userId != null) Integer.parseInt(user.userId) else 0

            // A userType outside 0 to 4 matches no branch, so nothing changes.
            when (userType) {
                0 -> {
                    userId1 = userId
                    binding.user1Name.text = user.name
                    Utils.loadAvatar(this, binding.user1Avatar, user.avatar)
                }
                1 -> {
                    userId2 = userId
                    binding.user2Name.text = user.name
                    Utils.loadAvatar(this, binding.user2Avatar, user.avatar)
                }
                2 -> {
                    userId3 = userId
                    binding.user3Name.text = user.name
                    Utils.loadAvatar(this, binding.user3Avatar, user.avatar)
                }
                3 -> {
                    userId4 = userId
                    binding.user4Name.text = user.name
                    Utils.loadAvatar(this, binding.user4Avatar, user.avatar)
                }
                4 -> {
                    userId5 = userId
                    binding.user5Name.text = user.name
                    Utils.loadAvatar(this, binding.user5Avatar, user.avatar)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightMode(this)
    }
}
