/*
 * Loads the permission entries of the stored project, shows one user picker per entry and saves
 * the edited entries back. loadData fills permissions, and updateDataView builds a
 * SelectPermissionUser row for each entry. Each row gets a PermissionUserListener that writes the
 * chosen users into that same Permission object. save sends the whole permissions list, so row
 * edits reach it only through those listeners. A successful save posts SystemEvent(41) and closes
 * the screen, and a failed load closes it too.
 */
package com.nortetec.redhat.ui

import android.os.Bundle
import app.binding.PermissionSettingBinding
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Group
import com.nortetec.redhat.data.Permission
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.widget.SelectPermissionUser
import org.greenrobot.eventbus.EventBus

class SettingPermissionActivity : BaseActivity() {

    private var projectId = 0
    private val groups: MutableList<Group> = ArrayList()
    private val permissions: MutableList<Permission> = mutableListOf()
    private lateinit var binding: PermissionSettingBinding
    private fun init() {
        projectId = PreferencesHelper.getInstance().projectId
        binding.save.setOnClickListener { save() }
        loadData()
    }

    private fun loadData() {
        ApiManager.getInstance().getPermissionList(projectId,object:ListDataCallback<Permission>(){
            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
                // With nothing loaded there is nothing to edit, so the screen closes after the
                // toast.
                finish()
            }

            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(data: List<Permission>?) {
                hideLoading()
                if(data != null && data.isNotEmpty()){
                    // Null or empty data leaves permissions empty, and the view is drawn with no
                    // rows.
                    permissions.addAll(data)
                }
                updateDataView()
            }

        })
    }

    private fun save() {
        ApiManager.getInstance().setPermissionList(projectId,permissions, object : SingleDataCallback<String>(){
            override fun onStart() {
                showLoading()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

            override fun onSuccess(data: String?) {
                hideLoading()
                showToast("保存成功")
                // Posts event type 41 on the default EventBus before closing, for any subscriber
                // of that type.
                EventBus.getDefault().post(SystemEvent(41))
                finish()
            }

        })
    }

    private fun updateDataView() {
        // Clears old rows first, so a rebuild does not add duplicate rows.
        binding.listView.removeAllViews()
        // The first entry keeps its plain type name, and every later entry gets " - 可查看人员"
        // appended to its title.
        permissions.forEachIndexed { index, permission ->
            val selectPermissionUser = SelectPermissionUser(
                this,
                if (index == 0) permission.taizhangtypename else permission.taizhangtypename + " - 可查看人员",
                projectId
            )
            selectPermissionUser.initNameView(permission.managerlist)
            // The listener holds this Permission, so user changes in the row update the object
            // that save() sends.
            selectPermissionUser.setOnPermissionUserChangedListener(PermissionUserListener(permission))
            binding.listView.addView(selectPermissionUser)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PermissionSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    public override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }
}
