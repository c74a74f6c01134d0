/*
 * Lets the user choose six responsible users for the current project's configuration and saves the
 * choice to the server. On start it loads the saved configuration, keeps the six ids in fields and
 * shows each known user's name and avatar in its slot. Tapping a slot records that slot's index in
 * userType and opens a single-choice user picker. The picked user comes back as an EventBus
 * SystemEvent, and onEvent writes it into the slot userType names. The OK button sends all six
 * current ids in one call, and a successful save closes the screen.
 */
package com.nortetec.redhat.ui

import android.os.Bundle
import android.view.View
import app.binding.MaterialConfigBinding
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

class WuziGuanliConfigActivity : BaseActivity() {
    /**
     * Each slot id stays 0 until it is loaded or picked, and 0 is what the save call sends for a
     * slot still empty.
     */
    private var userId1 = 0
    private var userId2 = 0
    private var userId3 = 0
    private var userId4 = 0
    private var userId5 = 0
    private var userId6 = 0
    private var projectId = 0
    private var userType = 0 // slot (0-5) that the next selected user is assigned to
    private var config: QianzhengConfig? = null
    private lateinit var binding: MaterialConfigBinding
    /**
     * Holds the activity so the loadConfig callback can pass it to loadAvatar, since this inside
     * that anonymous callback object is the callback rather than the activity.
     */
    private lateinit var context: WuziGuanliConfigActivity
    private fun init() {
        // The project id is read once and used for both loading and saving, so a change made
        // elsewhere later is not seen by this screen.
        projectId = PreferencesHelper.getInstance().projectId
        binding.user1View.setOnClickListener { v: View? ->
            userType = 0
            showSelectUserView()
        }
        binding.user2View.setOnClickListener(View.OnClickListener { v: View? ->
            userType = 1
            showSelectUserView()
        })
        binding.user3View.setOnClickListener(View.OnClickListener { v: View? ->
            userType = 2
            showSelectUserView()
        })
        binding.user4View.setOnClickListener(View.OnClickListener { v: View? ->
            userType = 3
            showSelectUserView()
        })
        binding.user5View.setOnClickListener(View.OnClickListener { v: View? ->
            userType = 4
            showSelectUserView()
        })
        binding.user6View.setOnClickListener(View.OnClickListener { v: View? ->
            userType = 5
            showSelectUserView()
        })
        // The save sends whatever the six fields hold at tap time, whether loaded or newly picked.
        // On failure the screen stays open with the picks kept, so the user can tap again.
        binding.okButton.setOnClickListener(View.OnClickListener { v: View? ->
            ApiManager.getInstance().setWuziConfig(
                projectId,
                userId1,
                userId2,
                userId3,
                userId4,
                userId5,
                userId6,
                object : SingleDataCallback<String?>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(data: String?) {
                        hideLoading()
                        showToast("保存成功")
                        finish()
                    }

                    override fun onFailed(msg: String?) {
                        hideLoading()
                        showToast(msg)
                    }
                })
        })
        // Loading starts only after the listeners are set, so slots can be tapped before it
        // returns. When onSuccess runs it replaces all six ids with the server values, so
        // whichever of a pick or the load finishes last decides the id.
        loadConfig()
    }

    private fun loadConfig() {
        ApiManager.getInstance().getWuziConfig(projectId, object : SingleDataCallback<QianzhengConfig>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(data: QianzhengConfig?) {
                hideLoading()
                config = data
                // A null result leaves the ids and views as they were.
                if (data != null) {
                    // Ids are copied even where the matching user info is null, so such a slot
                    // keeps its default display yet still sends its id on save.
                    userId1 = data.respuserid1
                    userId2 = data.respuserid2
                    userId3 = data.respuserid3
                    userId4 = data.respuserid4
                    userId5 = data.respuserid5
                    userId6 = data.respuserid6
                    if (data.respuserid1 > 0 && data.respuserinfo1 != null) {
                        binding.user1Name.text = data.respuserinfo1!!.nickname
                        Utils.loadAvatar(context, binding.user1Avatar, data.respuserinfo1!!.avatar)
                    }
                    if (data.respuserid2 > 0 && data.respuserinfo2 != null) {
                        binding.user2Name.text = data.respuserinfo2!!.nickname
                        Utils.loadAvatar(context, binding.user2Avatar, data.respuserinfo2!!.avatar)
                    }
                    if (data.respuserid3 > 0 && data.respuserinfo3 != null) {
                        binding.user3Name.text = data.respuserinfo3!!.nickname
                        Utils.loadAvatar(context, binding.user3Avatar, data.respuserinfo3!!.avatar)
                    }
                    if (data.respuserid4 > 0 && data.respuserinfo4 != null) {
                        binding.user4Name.text = data.respuserinfo4!!.nickname
                        Utils.loadAvatar(context, binding.user4Avatar, data.respuserinfo4!!.avatar)
                    }
                    if (data.respuserid5 > 0 && data.respuserinfo5 != null) {
                        binding.user5Name.text = data.respuserinfo5!!.nickname
                        Utils.loadAvatar(context, binding.user5Avatar, data.respuserinfo5!!.avatar)
                    }
                    if (data.respuserid6 > 0 && data.respuserinfo6 != null) {
                        binding.user6Name.text = data.respuserinfo6!!.nickname
                        Utils.loadAvatar(context, binding.user6Avatar, data.respuserinfo6!!.avatar)
                    }
                }
            }

            override fun onFailed(msg: String?) {
                hideLoading()
                showToast(msg)
            }
        })
    }

    /**
     * The picker returns nothing here; its result arrives later through onEvent.
     */
    private fun showSelectUserView() {
        Utils.showSelectUser(
            this,
            title = "选择责任人",
            hint = "责任人",
            multiSelect = false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MaterialConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registration must happen before any slot is tapped, or the picker's event would be
        // missed; onDestroy removes it.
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
        // Only events of type 30 are handled, and their data is cast to SelectUser, which throws
        // if it is another type.
        if (event.type == 30) {
            val user = event.data as SelectUser
            // A null userId becomes 0 and clears the slot's id, though the name and avatar still
            // come from the event.
            val userId = user.userId?.toInt() ?: 0
            // For example, after tapping user4View userType is 3, so the pick goes to userId4 and
            // the fourth name and avatar. Values outside 0 to 5 match no branch and the event is
            // dropped.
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

                5 -> {
                    userId6 = userId
                    binding.user6Name.text = user.name
                    Utils.loadAvatar(this, binding.user6Avatar, user.avatar)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The status bar style is applied again on every resume.
        Utils.setStatusBarLightFullscreen(this)
    }
}
