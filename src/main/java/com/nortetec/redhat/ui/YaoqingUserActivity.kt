/*
 * Collects an invitee's phone number, a role and, for role 2, a machine entry, then submits them
 * through ApiManager.yaoqingChengyuan. The project id and machine list come from Intent extras
 * read once in init. Each role, machine and reset handler keeps roleType and jid in step with the
 * visible labels. InviteCallback shows a loading state during the request and reveals
 * yaoqingAgainView on success. That view's OK button resets the form for another invite.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import app.common.AppUtils
import app.binding.YaoqingUserBinding
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.YaoqingJixie
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.util.Utils

class YaoqingUserActivity : BaseActivity() {

    lateinit var binding: YaoqingUserBinding
    /**
     * Machine options from the jixies extra; when this is null or empty, choosing role 2 shows no
     * machine picker and jid stays 0.
     */
    private var jixieList: ArrayList<YaoqingJixie>? = null
    private var projectId = 0
    /**
     * Role code sent as type: 1, 2 or 3; it starts at 1, the same value the OK reset restores.
     */
    private var roleType = 1
    /**
     * Selected machine jid; 0 means none, and only positive values are sent.
     */
    private var jid = 0

    /**
     * Adds one picker row for a machine; tapping the row stores its jid, shows its name and closes
     * the picker.
     */
    @SuppressLint("InflateParams")
    private fun addJixieItemView(data: YaoqingJixie) {
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.item_option, null)
        view.findViewById<TextView>(R.id.option_name).text = data.name
        view.setOnClickListener {
            jid = data.jid
            binding.jixieText.text = data.name
            binding.selectJixieView.visibility = View.GONE
        }
        binding.jixieList.addView(view)
    }

    private fun hidekeyboard() {
        AppUtils.hideKeyboard(this, binding.phoneEdit)
    }

    private fun init() {
        // Missing extras leave jixieList null and projectId 0, and that 0 is still sent as
        // projectid.
        jixieList = intent.getParcelableArrayListExtra("jixies")
        projectId = intent.getIntExtra("pid", 0)
        binding.titleBar.setOnBackClickedListener {
            hidekeyboard()
            finish()
        }
        binding.selectRoleView.setOnClickListener {
            it.visibility = View.GONE
        }
        binding.roleView.setOnClickListener {
            hidekeyboard()
            binding.selectRoleView.visibility = View.VISIBLE
        }
        binding.role1.setOnClickListener {
            roleType = 1
            binding.roleText.text = "班组长"
            binding.selectRoleView.visibility = View.GONE
            binding.jixieView.visibility = View.GONE
            jid = 0
        }
        binding.role2.setOnClickListener {
            roleType = 2
            binding.roleText.text = "机械操作工"
            binding.selectRoleView.visibility = View.GONE
            // Role 2 preselects the first machine and rebuilds the rows, and removeAllViews stops
            // repeated taps from duplicating them. For example, with three machines jid takes the
            // first one's jid and three rows are added.
            if (!jixieList.isNullOrEmpty()) {
                jid = jixieList!![0].jid
                binding.jixieText.text = jixieList!![0].name
                binding.jixieView.visibility = View.VISIBLE
                binding.jixieList.removeAllViews()
                jixieList!!.forEach {
                    addJixieItemView(it)
                }
            }
        }
        binding.role3.setOnClickListener {
            roleType = 3
            binding.roleText.text = "项目组成员"
            binding.selectRoleView.visibility = View.GONE
            binding.jixieView.visibility = View.GONE
            jid = 0
        }
        // An empty listener makes this view clickable, so taps on it are consumed instead of
        // reaching the view behind it.
        binding.jixieWrapperView.setOnClickListener {
        }
        binding.selectJixieView.setOnClickListener {
            it.visibility = View.GONE
        }
        binding.jixieView.setOnClickListener {
            binding.selectJixieView.visibility = View.VISIBLE
        }
        binding.yaoqingCancel.setOnClickListener {
            hidekeyboard()
            finish()
        }
        binding.yaoqingAgainView.setOnClickListener {
        }
        // Restores the role-1 defaults, clears the phone and hides the success panel; projectId is
        // kept for the next invite.
        binding.yaoqingOk.setOnClickListener {
            jid = 0
            roleType = 1
            binding.phoneEdit.setText("")
            binding.roleText.text = "班组长"
            binding.jixieView.visibility = View.GONE
            binding.yaoqingAgainView.visibility = View.GONE
        }
        binding.save.setOnClickListener {
            val phone = binding.phoneEdit.text.toString().trim()
            // A blank or malformed number stops here with a toast, and no request is made.
            if (phone.isEmpty() || !AppUtils.isPhoneNumber(phone)) {
                showToast("请输入正确的手机号码")
                return@setOnClickListener
            }
            hidekeyboard()
            val data = hashMapOf<String, Any>(
                "phonenum" to phone,
                "projectid" to projectId,
                "type" to roleType
            )
            // The machine key is added only when one is selected: role 2 with jid 15 sends four
            // keys, while roles 1 and 3 send three.
            if (jid > 0) {
                data["oddmachinedetailid"] = jid
            }
            ApiManager.getInstance().yaoqingChengyuan(data, InviteCallback(this))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before init runs, because every handler set up there reads it.
        binding = YaoqingUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }
}
