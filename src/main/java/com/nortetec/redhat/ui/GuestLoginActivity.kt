/*
 * Lets a guest sign in with a preset account picked from groups fetched from the server. On
 * creation it loads the group list, and the first group and its first member become the default
 * selection shown in two fields. Tapping either field fills an overlay with the groups or with the
 * current group's members, and picking a row updates the selection. Login sends the selected
 * member's phone number and project id, stores the returned token and project id, posts an account
 * event and opens the main screen.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.binding.GuestLoginBinding
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.AccountEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Group
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import org.greenrobot.eventbus.EventBus

class GuestLoginActivity : BaseActivity() {

    private lateinit var binding: GuestLoginBinding
    private lateinit var context: GuestLoginActivity
    /**
     * The member whose credentials login() sends; it stays null when the selected group has no
     * members, and then login only shows an error toast.
     */
    private var user: User? = null
    private var group: Group? = null
    /**
     * Filled by addAll in loadData, which init calls once, so the list holds a single copy of the
     * server's groups.
     */
    private val groups: MutableList<Group> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = GuestLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this
        init()
    }

    override fun onResume() {
        super.onResume()
        Utils.instance.setStatusBarLightFullscreen(this)
    }

    private fun init(){
        // Tapping the option overlay dismisses it
        binding.listView.setOnClickListener { binding.listView.visibility = View.GONE }
        // Finishing before starting the login screen keeps this screen off the back stack.
        binding.back.setOnClickListener {
            finish()
            startActivity(Intent(this, LoginActivity::class.java))
        }
        binding.login.setOnClickListener {
            login()
        }
        binding.firstView.setOnClickListener {
            binding.listView.visibility = View.VISIBLE
            showListView(0)
        }
        binding.secondView.setOnClickListener {
            binding.listView.visibility = View.VISIBLE
            showListView(1)
        }
        loadData()
    }

    private fun loadData(){
        ApiManager.getInstance().getGuestList(object : ListDataCallback<Group>() {
            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(list: List<Group>?) {
                hideLoading()
                // A null or empty list leaves group and user null, so the fields stay blank and
                // login only shows the error toast.
                if(list != null && list.isNotEmpty()){
                    groups.addAll(list)
                    group = groups[0]
                    showGroupInfo()
                }
            }
        })
    }

    private fun login(){
        if(user == null){
            showToast("体验数据出错,请联系管理员解决")
        }else{
            ApiManager.getInstance().login(user!!.phonenum, "8888", user!!.projectid, object : SingleDataCallback<User?>() {
                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }

                override fun onStart() {
                    showLoading()
                }

                // A successful response with a null user hides the spinner but leaves this screen
                // open.
                override fun onSuccess(user: User?) {
                    hideLoading()
                    if (user != null) {
                        // The token and project id are stored before the event is posted and
                        // MainActivity is started.
                        PreferencesHelper.getInstance().setToken(user.token)
                        PreferencesHelper.getInstance().projectId = user.projectid
                        EventBus.getDefault().post(AccountEvent(0, user))
                        startActivity(Intent(context, MainActivity::class.java))
                        finish()
                    }
                }
            })
        }
    }

    private fun  showGroupInfo(){
        group?.let {
            binding.firstText.text = it.name
            // Each group change resets the member to its first entry. For example, a group with
            // members [A, B] selects A, and a group with no members clears both the selection and
            // its label.
            if(it.memberlist.isNullOrEmpty()){
                user = null
                binding.secondText.text = ""
            }else{
                user = it.memberlist!![0]
                binding.secondText.text = user?.nickname
            }
        }
    }

    @SuppressLint("InflateParams")
    private fun showListView(type: Int){
        // The container is cleared on every open, so switching between the group list and the
        // member list does not stack old rows.
        binding.container.removeAllViews()
        if(type == 0){
            for (group in groups){
                val view =
                    LayoutInflater.from(this).inflate(R.layout.item_guest_login_option, null)
                view.findViewById<TextView>(R.id.option_name).text = group.name
                view.setOnClickListener {
                    // The loop variable shadows the field, so this.group is needed to update the
                    // activity's selection.
                    this.group = group
                    showGroupInfo()
                    binding.listView.visibility = View.GONE
                }
                binding.container.addView(view)
            }
        }else{
            // Type 1 lists the current group's members; with no group or no members, the overlay
            // opens with no rows.
            if(group != null){
                val list = group!!.memberlist
                if(list != null && !list.isEmpty()){
                    for(user in list){
                        val view =
                            LayoutInflater.from(this).inflate(R.layout.item_guest_login_option, null)
                        view.findViewById<TextView>(R.id.option_name).text = user.nickname
                        view.setOnClickListener {
                            // Picking a member changes only user; the selected group stays the
                            // same.
                            this.user = user
                            binding.secondText.text = user.nickname
                            binding.listView.visibility = View.GONE
                        }
                        binding.container.addView(view)
                    }
                }
            }
        }
    }
}
