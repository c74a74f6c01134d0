/*
 * Loads a project's approval setup (four responsible users and an ordered list of flow names),
 * lets the user edit it, and sends it back. onCreate inflates the binding, registers for EventBus
 * and then calls init, which wires the click handlers and calls loadConfig. loadConfig copies the
 * stored user ids into userId1..userId4 and adds one editable row per flow name. Tapping a user
 * slot records its index in userType and opens a picker; onEvent then writes the picked user into
 * that slot. The OK button joins the non-blank row names with "@" and sends them with the four
 * ids; SaveConfigCallback closes the screen on success.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import androidx.core.view.children
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.QianzhengConfig
import com.nortetec.redhat.data.SelectUser
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import app.binding.CertificateConfigBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class QianzhengGuanliConfigActivity : BaseActivity(){
    private lateinit var binding: CertificateConfigBinding

    /**
     * Read from PreferencesHelper in init and sent with both the load and the save request.
     */
    private var projectId = 0
    /**
     * Slot index 0..3, set by the user view that was tapped and read in onEvent to pick which of
     * userId1..userId4 receives the selection; any other value makes onEvent ignore the pick.
     */
    private var userType = 0
    private var config: QianzhengConfig? = null
    /**
     * The four slot ids start at 0, are overwritten by the loaded config and by picks, and are
     * sent unchanged on save, so a slot never filled goes out as 0.
     */
    private var userId1 = 0
    private var userId2 = 0
    private var userId3 = 0
    private var userId4 = 0

    /**
     * Counts flow rows only for the delete guard. It is kept by hand: the add button increments
     * it, loadConfig sets it to the number of loaded names, and delete decrements it. Any new path
     * that adds or removes rows must update it too.
     */
    private var liuchengCount = 0

    /**
     * Assigned in onCreate before init runs; because it is lateinit, reading it earlier throws.
     */
    private lateinit var context: QianzhengGuanliConfigActivity

    @SuppressLint("InflateParams")
    private fun addLiuchengView(name: String = "") {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_qianzheng_guanli_setting, null)
        val nameEdit = view.findViewById<EditText>(R.id.edit_name)
        val delete = view.findViewById<ImageView>(R.id.delete)
        nameEdit.setText(name)

        // At least one flow must remain
        delete.setOnClickListener {
            if (liuchengCount == 1) {
                showToast("至少需要设置一个审核流程")
            } else {
                liuchengCount--
                binding.liuchengList.removeView(view)
            }
        }

        binding.liuchengList.addView(view)
    }

    /**
     * Listeners are wired before loadConfig so the screen already responds while the request is
     * running.
     */
    private fun init() {
        projectId = PreferencesHelper.getInstance().projectId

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

        binding.addLiuchengImage.setOnClickListener {
            liuchengCount++
            addLiuchengView()
        }

        binding.okButton.setOnClickListener {
            // Collects trimmed names from the rows in on-screen order and skips blank rows, so
            // rows "A", "", " B " give ["A", "B"].
            val names: MutableList<String> = mutableListOf()
            for (view in binding.liuchengList.children) {
                val editView = view.findViewById<EditText>(R.id.edit_name)
                if (editView != null) {
                    val name = editView.text.toString().trim()
                    if (name.isNotEmpty()) names.add(name)
                }
            }
            if (names.isEmpty()) {
                showToast("请输入审核流程名称")
            } else {
                // Flow names are sent joined by "@"
                val sb = StringBuffer()
                // Places "@" only between names, so ["A", "B"] becomes "A@B". loadConfig splits on
                // the same character, so a name that contains "@" comes back as two rows.
                for (i in names.indices) {
                    sb.append(names[i])
                    if(i != names.size - 1) sb.append("@")
                }
                ApiManager.getInstance()
                    .setQianzhengConfig(
                        projectId,
                        userId1,
                        userId2,
                        userId3,
                        userId4,
                        sb.toString(),
                        SaveConfigCallback(this)
                    );
            }
        }

        loadConfig()
    }

    /**
     * Fills the form from the server. A user's name and avatar are shown only when that slot's id
     * is above 0 and its user info is present, but the id itself is copied either way.
     */
    private fun loadConfig() {
        ApiManager.getInstance()
            .getQianzhengConfig(projectId, object : SingleDataCallback<QianzhengConfig>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(t: QianzhengConfig?) {
                    hideLoading()
                    config = t
                    if (t != null) {
                        userId1 = t.respuserid1
                        userId2 = t.respuserid2
                        userId3 = t.respuserid3
                        userId4 = t.respuserid4

                        if (t.respuserid1 > 0) {
                            val user = t.respuserinfo1
                            if (user != null) {
                                binding.user1Name.setText(user.nickname)
                                Utils.loadAvatar(context, binding.user1Avatar, user.avatar)
                            }
                        }

                        if (t.respuserid2 > 0) {
                            val user = t.respuserinfo2
                            if (user != null) {
                                binding.user2Name.setText(user.nickname)
                                Utils.loadAvatar(context, binding.user2Avatar, user.avatar)
                            }
                        }

                        if (t.respuserid3 > 0) {
                            val user = t.respuserinfo3
                            if (user != null) {
                                binding.user3Name.setText(user.nickname)
                                Utils.loadAvatar(context, binding.user3Avatar, user.avatar)
                            }
                        }

                        if (t.respuserid4 > 0) {
                            val user = t.respuserinfo4
                            if (user != null) {
                                binding.user4Name.setText(user.nickname)
                                Utils.loadAvatar(context, binding.user4Avatar, user.avatar)
                            }
                        }

                        val flowName = t.flowname
                        // A null or empty flow name adds no rows and leaves liuchengCount at 0, so
                        // the first tap on add makes it 1. "A@B" adds two rows and sets the count
                        // to 2.
                        if (flowName != null && flowName.isNotEmpty()) {
                            val names = flowName.split("@")
                            liuchengCount = names.size
                            for (name in names) {
                                addLiuchengView(name)
                            }
                        }
                    }
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            });
    }

    /**
     * A nested class that reaches the screen through the activity passed in. A successful save
     * closes the screen; a failure shows the message and keeps the screen open for another try.
     */
    class SaveConfigCallback(val activity: QianzhengGuanliConfigActivity) : SingleDataCallback<String>() {
        override fun onStart() {
            activity.showLoading()
        }

        override fun onSuccess(t: String?) {
            activity.hideLoading()
            activity.showToast("保存成功")
            activity.finish()
        }

        override fun onFailed(message: String?) {
            activity.hideLoading()
            activity.showToast(message)
        }

    }

    /**
     * Opens the user picker. onEvent applies a SystemEvent of type 30 that carries a SelectUser to
     * the slot chosen by userType.
     */
    private fun showSelectUserView() {
        Utils
            .showSelectUserDialog(this, null, null, 0, null, "选择责任人", "责任人", null, false, false, false, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CertificateConfigBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Registered here and unregistered in onDestroy, so onEvent only receives events while the
        // screen exists.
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
        if (event.type == 30) {
            // The data is cast to SelectUser without a check, so a type 30 event carrying any
            // other object throws here.
            val user = event.data as SelectUser
            // A null userId is stored as 0.
            val userId = user.userId?.toInt() ?: 0
            if (userType == 0)  {
                userId1 = userId
                binding.user1Name.setText(user.name)
                Utils.loadAvatar(this, binding.user1Avatar, user.avatar)
            } else if (userType == 1) {
                userId2 = userId
                binding.user2Name.setText(user.name)
                Utils.loadAvatar(this, binding.user2Avatar, user.avatar)
            } else if (userType == 2) {
                userId3 = userId
                binding.user3Name.setText(user.name)
                Utils.loadAvatar(this, binding.user3Avatar, user.avatar)
            } else if (userType == 3) {
                userId4 = userId
                binding.user4Name.setText(user.name)
                Utils.loadAvatar(this, binding.user4Avatar, user.avatar)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }
}
