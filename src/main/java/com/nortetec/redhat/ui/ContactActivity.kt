/*
 * Shows the project's members as collapsible groups, picking one of three member endpoints from
 * the locally stored user. init reads the project id and user, then loadData issues one request.
 * Each callback shows loading on start, hides it on either outcome and passes a non-empty list to
 * updateMembers. updateMembers skips groups without members and adds one section per remaining
 * group, with a row per member that dials its phone number when tapped. There is no add entry, no
 * event-driven reload, and the container is not cleared between loads.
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
import app.binding.ContactBinding
import com.makeramen.roundedimageview.RoundedImageView
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Group
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.util.Utils

class ContactActivity : BaseActivity() {

    private lateinit var binding: ContactBinding

    private var projectId: Int = 0

    /**
     * Read once in init; its role and iscompanyproject values choose the endpoint in loadData.
     */
    private var user: User? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContactBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }

    private fun init() {
        projectId = PreferencesHelper.getInstance().projectId
        user = DatabaseHelper.getInstance().user
        loadData()
    }

    private fun loadData() {
        // role 10 is checked first, before iscompanyproject is considered.
        if (user != null && user!!.role == 10) {
            ApiManager.getInstance().getAllMemberWithoutLeader(projectId, object : ListDataCallback<Group>() {
                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }

                // Paired with hideLoading in both onFailed and onSuccess, so the indicator is
                // dismissed on either outcome.
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(list: List<Group>?) {
                    hideLoading()
                    if (!list.isNullOrEmpty()) {
                        updateMembers(list)
                    }
                }

            })
        } else {
            // A non-null user with iscompanyproject 0 uses getAllMember; any other case, including
            // a null user, falls through to getCompanyAllMember.
            if (user != null && user!!.iscompanyproject == 0) {
                ApiManager.getInstance().getAllMember(projectId, object : ListDataCallback<Group>() {
                    override fun onFailed(message: String?) {
                        hideLoading()
                        showToast(message)
                    }

                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(list: List<Group>?) {
                        hideLoading()
                        if (!list.isNullOrEmpty()) {
                            updateMembers(list)
                        }
                    }

                })
            } else {
                ApiManager.getInstance().getCompanyAllMember(projectId, object : ListDataCallback<Group>() {
                    override fun onFailed(message: String?) {
                        hideLoading()
                        showToast(message)
                    }

                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(list: List<Group>?) {
                        hideLoading()
                        if (!list.isNullOrEmpty()) {
                            updateMembers(list)
                        }
                    }

                })
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun updateMembers(list: List<Group>) {
        // Groups whose memberlist is null or empty are dropped, so only sections that have rows
        // are added.
        val withGroups = ArrayList<Group>()
        for (group in list) {
            if (!group.memberlist.isNullOrEmpty()) {
                withGroups.add(group)
            }
        }
        // Sections are appended without clearing; loadData runs only from init, so there is one
        // load per onCreate.
        for (group in withGroups) {
            val taskDogUserView = LayoutInflater.from(this)
                .inflate(R.layout.item_contact_group, null)
            val arrow = taskDogUserView.findViewById<ImageView>(R.id.arrow)
            val groupNameView = taskDogUserView.findViewById<TextView>(R.id.group_name)
            val headerLayout = taskDogUserView.findViewById<LinearLayout>(R.id.header)
            val userContainer = taskDogUserView.findViewById<LinearLayout>(R.id.user_container)
            groupNameView.text = group.name
            // Inside this loop the lambda parameter user is a list member and shadows the user
            // field.
            group.memberlist?.forEach { user ->
                val userView = LayoutInflater.from(this)
                    .inflate(R.layout.item_contact_user, null)
                val avatarView = userView.findViewById<RoundedImageView>(R.id.avatar)
                val nameView = userView.findViewById<TextView>(R.id.name)
                val jobView = userView.findViewById<TextView>(R.id.job)
                val phoneView = userView.findViewById<TextView>(R.id.phone)
                nameView.text = if (user.nickname.isNullOrEmpty()) "待设定" else user.nickname
                jobView.text = if (user.jobtitle.isNullOrEmpty()) "待设定" else user.jobtitle
                Utils.loadAvatar(this, avatarView, user.avatar)
                // A missing number shows the fallback label in grey; a present number is shown in
                // blue.
                if (user.phonenum.isNullOrEmpty()) {
                    phoneView.text = "待设定"
                    phoneView.setTextColor(Color.parseColor("#8F92A1"))
                } else {
                    phoneView.text = user.phonenum
                    phoneView.setTextColor(Color.parseColor("#6286ED"))
                }
                // Tapping anywhere on the row dials, and only when a number is present; with no
                // number the tap does nothing.
                userView.setOnClickListener {
                    if (!user.phonenum.isNullOrEmpty()) {
                        Utils.dialPhone(this, user.phonenum)
                    }
                }
                userContainer.addView(userView)
            }

            // Because empty groups were filtered out above, this branch always shows the arrow.
            if (group.memberlist.isNullOrEmpty()) {
                arrow.visibility = View.GONE
            } else {
                arrow.visibility = View.VISIBLE
            }

            // Toggles the rows between shown with a down arrow and hidden with a right arrow; the
            // starting state comes from the layout.
            headerLayout.setOnClickListener {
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
}
