/*
 * Lets the user pick five responsible people for the current project and save them in one request.
 * On start it reads the project id from preferences and fetches the existing setup, copying the
 * five ids into userId1..userId5 and showing a name and avatar for each filled slot. Tapping a
 * slot stores its index in userType and opens the user picker, whose choice arrives later as an
 * EventBus event; onEvent writes it into the slot that userType names. The OK button sends the
 * five ids as they stand and closes the screen on success. EventBus registration lasts from
 * onCreate to onDestroy, so picks are only received while the screen exists.
 */
package com.nortetec.redhat.ui

import android.os.Bundle

import app.binding.ContractSettlementConfigBinding
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.QianzhengConfig
import com.nortetec.redhat.data.SelectUser
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HetongJiesuanConfigActivity : BaseActivity() {
    private lateinit var binding: ContractSettlementConfigBinding
    private lateinit var context: HetongJiesuanConfigActivity
    private var projectId = 0
    // Index (0-4) of the responsible-person slot currently being chosen
    private var userType = 0
    private var config: QianzhengConfig? = null
    /**
     * The five ids sent on save; each is 0 until loadConfig or a picker event sets it.
     */
    private var userId1 = 0
    private var userId2 = 0
    private var userId3 = 0
    private var userId4 = 0
    private var userId5 = 0
    /**
     * projectId is read first because both the load and the save requests use it.
     */
    private fun init() {
        projectId = PreferencesHelper.getInstance().projectId
        // Each slot records its index before opening the picker, because the picker's result event
        // does not say which slot it is for; onEvent routes it by userType.
        binding.user1View.setOnClickListener {
            userType = 0
            showSelectUserView()
        }
        binding.user2View.setOnClickListener {
            userType = 1
            showSelectUserView()
        }
        binding.user3View.setOnClickListener {
            userType = 2
            showSelectUserView()
        }
        binding.user4View.setOnClickListener {
            userType = 3
            showSelectUserView()
        }
        binding.user5View.setOnClickListener {
            userType = 4
            showSelectUserView()
        }
        binding.okButton.setOnClickListener {
            // All five ids go out as currently held, so an untouched slot sends whatever
            // loadConfig gave it, or 0 if nothing was loaded.
            ApiManager.getInstance().setHetongJiesuanConfig(projectId, userId1, userId2, userId3, userId4, userId5, object : SingleDataCallback<String>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(t: String?) {
                    hideLoading()
                    showToast("保存成功")
                    // Only a successful save closes the screen; a failure leaves it open with the
                    // server message so the user can retry.
                    finish()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
        }
        // The fetch runs last, after the listeners are attached and projectId is set.
        loadConfig()
    }

    private fun loadConfig() {
        ApiManager.getInstance().getHetongJiesuanConfig(projectId, object : SingleDataCallback<QianzhengConfig?>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: QianzhengConfig?) {
                hideLoading()
                config = t
                // A null result leaves every id at 0 and every slot showing its layout default.
                if (t != null) {
                    // Ids are copied even when 0, so saving without changes sends back the same
                    // values that were loaded.
                    userId1 = t.respuserid1
                    userId2 = t.respuserid2
                    userId3 = t.respuserid3
                    userId4 = t.respuserid4
                    userId5 = t.respuserid5
                    // A slot is filled only when its id is positive and its user info is present;
                    // for example id 15 with null info keeps 15 for the save but shows no name or
                    // avatar, while id 0 shows nothing.
                    if (t.respuserid1 > 0) {
                        val respuserinfo1 = t.respuserinfo1
                        if (respuserinfo1 != null) {
                            binding.user1Name.text = respuserinfo1.nickname
                            Utils.loadAvatar(context, binding.user1Avatar, respuserinfo1.avatar)
                        }
                    }
                    if (t.respuserid2 > 0) {
                        val respuserinfo2 = t.respuserinfo2
                        if (respuserinfo2 != null) {
                            binding.user2Name.text = respuserinfo2.nickname
                            Utils.loadAvatar(context, binding.user2Avatar, respuserinfo2.avatar)
                        }
                    }
                    if (t.respuserid3 > 0) {
                        val respuserinfo3 = t.respuserinfo3
                        if (respuserinfo3 != null) {
                            binding.user3Name.text = respuserinfo3.nickname
                            Utils.loadAvatar(context, binding.user3Avatar, respuserinfo3.avatar)
                        }
                    }
                    if (t.respuserid4 > 0) {
                        val respuserinfo4 = t.respuserinfo4
                        if (respuserinfo4 != null) {
                            binding.user4Name.text = respuserinfo4.nickname
                            Utils.loadAvatar(context, binding.user4Avatar, respuserinfo4.avatar)
                        }
                    }
                    if (t.respuserid5 > 0) {
                        val respuserinfo5 = t.respuserinfo5
                        if (respuserinfo5 != null) {
                            binding.user5Name.text = respuserinfo5.nickname
                            Utils.loadAvatar(context, binding.user5Avatar, respuserinfo5.avatar)
                        }
                    }
                }
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }
        })
    }

    /**
     * The picker returns nothing here; its choice comes back through onEvent as an event of type
     * 30.
     */
    private fun showSelectUserView() {
        Utils.selectUser(this, title = "选择责任人", hint = "责任人", notLock = false)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContractSettlementConfigBinding.inflate(
                layoutInflater
        )
        setContentView(binding.root)
        // Registration pairs with the unregister call in onDestroy.
        EventBus.getDefault().register(this)
        // Stored here before init, because the loadConfig callback passes it to Utils.loadAvatar.
        context = this
        init()
    }

    public override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // Only type 30 events are handled, and their data is treated as a SelectUser.
        if (event.type == 30) {
            val user = event.data as SelectUser
            // A null userId becomes 0; for example "42" becomes 42.
            val userId = user.userId?.toInt() ?: 0
            // userType holds the slot tapped last; a value outside 0 to 4 matches no branch and
            // the pick is dropped.
            when (userType) {
                0 -> {
                    userId1 = userId
                    binding.user1Name.text = user.name
                    Utils.loadAvatar(this, binding.user1Avatar, user.avatar)
                }
                1 -> {
                    userId2 = userId
                    binding.user2Name.text=user.name
                    Utils.loadAvatar(this, binding.user2Avatar, user.avatar)
                }
                2 -> {
                    userId3 = userId
                    binding.user3Name.text=user.name
                    Utils.loadAvatar(this, binding.user3Avatar, user.avatar)
                }
                3 -> {
                    userId4 = userId
                    binding.user4Name.text=user.name
                    Utils.loadAvatar(this, binding.user4Avatar, user.avatar)
                }
                4 -> {
                    userId5 = userId
                    binding.user5Name.text=user.name
                    Utils.loadAvatar(this, binding.user5Avatar, user.avatar)
                }
            }
        }
    }
}
