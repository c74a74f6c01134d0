/*
 * Shows the project's members as collapsible groups, using the project id from preferences, with a
 * trailing add entry in each group. loadData cancels any earlier request and hands a non-empty
 * result to updateMembers, which rebuilds the whole container. Member rows call
 * Utils.startAddMember with the group and member ids, and their phone numbers dial when tapped.
 * The add entry calls Utils.startAddMember only while the active member count across all groups is
 * below TimeUtils.maxMemberCount; otherwise it shows a dialog. A SystemEvent of type 8 triggers a
 * reload; EventBus registration in onCreate is undone, along with the request, in onDestroy.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.Contact2Binding
import com.makeramen.roundedimageview.RoundedImageView
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Member
import com.nortetec.redhat.data.TaskDogGroup
import com.nortetec.redhat.dialog.TrialEndedDialog
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.util.TimeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

class Contact2Activity : BaseActivity() {

    private lateinit var binding: Contact2Binding

    private var projectId: Int = 0

    /**
     * Handle of the current member request; released through unsubscribe before each new load and
     * in onDestroy.
     */
    private var subscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Contact2Binding.inflate(layoutInflater)
        setContentView(binding.root)
        // onEvent only receives SystemEvent posts while registered; onDestroy unregisters.
        EventBus.getDefault().register(this)
        init()
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(subscription)
        EventBus.getDefault().unregister(this)
    }

    private fun init() {
        projectId = PreferencesHelper.getInstance().projectId
        loadData()
    }

    private fun loadData() {
        // Drops any still-pending request first, so an older response cannot rebuild the list
        // after a reload started by onEvent.
        unsubscribe(subscription)
        subscription = ApiManager.getInstance()
            .getAllMemberWithTaskDog2(projectId, object : ListDataCallback<TaskDogGroup>() {
                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }

                override fun onSuccess(list: List<TaskDogGroup>?) {
                    hideLoading()
                    // A null or empty result leaves the sections already on screen untouched.
                    if (!list.isNullOrEmpty()) {
                        updateMembers(list)
                    }
                }

            })
    }

    @SuppressLint("InflateParams")
    private fun updateMembers(list: List<TaskDogGroup>) {
        // Clears previous sections, because loadData runs again after each type 8 event and every
        // run rebuilds everything.
        binding.container.removeAllViews()
        for (group in list) {
            val taskDogUserView = LayoutInflater.from(this)
                .inflate(R.layout.item_contact_group, null)
            val arrow = taskDogUserView.findViewById<ImageView>(R.id.arrow)
            val groupNameView = taskDogUserView.findViewById<TextView>(R.id.group_name)
            val headerLayout = taskDogUserView.findViewById<LinearLayout>(R.id.header)
            val userContainer = taskDogUserView.findViewById<LinearLayout>(R.id.user_container)
            // Every section starts expanded with the down arrow; the header click below toggles
            // it.
            userContainer.visibility = View.VISIBLE
            arrow.setImageResource(R.drawable.ic_contact_arrow_down)
            groupNameView.text = group.name
            // A null list from the server is replaced with an empty one so the placeholder can
            // still be appended.
            if (group.memberlist == null) {
                group.memberlist = arrayListOf()
            }
            // Placeholder entry (userid -1) that renders the "add member" item
            group.memberlist?.add(Member().apply { userid = -1 })

            group.memberlist?.forEach { member ->
                if (member.userid > 0) {
                    val userView = LayoutInflater.from(this)
                        .inflate(R.layout.item_contact_user, null)
                    val avatarView = userView.findViewById<RoundedImageView>(R.id.avatar)
                    val nameView = userView.findViewById<TextView>(R.id.name)
                    val jobView = userView.findViewById<TextView>(R.id.job)
                    val phoneView = userView.findViewById<TextView>(R.id.phone)
                    val flagView = userView.findViewById<ImageView>(R.id.flag)
                    nameView.text = if (member.nickname.isNullOrEmpty()) "待设定" else member.nickname
                    jobView.text = if (member.jobtitle.isNullOrEmpty()) "待设定" else member.jobtitle
                    Utils.loadAvatar(this, avatarView, member.avatar)
                    // isdelete == 1 shows the flag icon; otherwise the flag keeps the visibility
                    // set in the layout.
                    if (member.isdelete == 1) {
                        flagView.visibility = View.VISIBLE
                    }
                    // A missing number shows the fallback label in grey and cannot be dialed; a
                    // present number is shown in blue.
                    if (member.phonenum.isNullOrEmpty()) {
                        phoneView.text = "待设定"
                        phoneView.setTextColor(Color.parseColor("#8F92A1"))
                    } else {
                        phoneView.text = member.phonenum
                        phoneView.setTextColor(Color.parseColor("#6286ED"))
                    }
                    phoneView.setOnClickListener {
                        if (!member.phonenum.isNullOrEmpty()) {
                            Utils.dialPhone(this, member.phonenum)
                        }
                    }
                    // Passes a fresh ArrayList of all groups, including the placeholders appended
                    // above.
                    userView.setOnClickListener {
                        Utils.startAddMember(
                            this,
                            group.projectusergroupid,
                            member.projectuserid,
                            ArrayList(list)
                        )
                    }
                    userContainer.addView(userView)
                } else {
                    val addView = LayoutInflater.from(this)
                        .inflate(R.layout.item_contact_user_add, null)
                    addView.setOnClickListener {
                        // Counts active members across every group at click time. For example,
                        // groups with 3 and 2 members with isdelete 0, plus one with isdelete 1,
                        // give a count of 5; with a limit of 5, the dialog is shown instead.
                        var count = 0
                        list.forEach { taskDogGroup ->
                            taskDogGroup.memberlist?.forEach { member ->
                                if (member.isdelete == 0 && member.userid > 0) {
                                    count++
                                }
                            }
                        }
                        if (count < TimeUtils.maxMemberCount()) {
                            Utils.startAddMember(this, group.projectusergroupid)
                        } else {
                            TrialEndedDialog.Builder(this)
                                .setTitle("温馨提示")
                                .setContent("人员配置已达上限，请增加人员名额")
                                .setButtonText("立即增加")
                                .create()
                                .show()
                        }
                    }
                    userContainer.addView(addView)
                }
            }

            // After the placeholder append the list always holds at least one entry, so every
            // group shows the arrow.
            if (group.memberlist.isNullOrEmpty()) {
                arrow.visibility = View.GONE
            } else {
                arrow.visibility = View.VISIBLE
            }

            headerLayout.setOnClickListener {
                // The same holds here, so the header always toggles between expanded (down arrow)
                // and collapsed (right arrow).
                if (!group.memberlist.isNullOrEmpty()) {
                    if (userContainer.visibility == View.GONE) {
                        userContainer.visibility = View.VISIBLE
                        arrow.setImageResource(R.drawable.ic_contact_arrow_down)
                    } else {
                        userContainer.visibility = View.GONE
                        arrow.setImageResource(R.drawable.ic_contact_arrow_right)
                    }
                }
            }
            binding.container.addView(taskDogUserView)
        }
    }

    /**
     * Only type 8 reloads; every other SystemEvent type is ignored.
     */
    @Subscribe
    fun onEvent(event: SystemEvent) {
        if (event.type == 8) {
            loadData()
        }
    }

}
