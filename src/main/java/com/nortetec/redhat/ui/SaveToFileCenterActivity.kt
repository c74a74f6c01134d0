/*
 * Collects details for a file already stored at a URL, passed in through intent extras, and
 * submits them to the server so the file is filed in a chosen directory. init reads the extras and
 * wires the listeners. The directory sheet sets dirId, and the user picker returns its choice as a
 * type-30 SystemEvent that onEvent turns into baoguanrenId. save checks the inputs and uploads one
 * entry, while getAiName can fill the name field from the server. After a successful upload the
 * screen posts a SystemEvent(46) and closes.
 */
package com.nortetec.redhat.ui

import android.os.Bundle
import android.view.View
import app.binding.SaveToFileCenterBinding
import app.common.AppUtils
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.AiName
import com.nortetec.redhat.data.SelectUser
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.sheet.SelectDirSheet
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.util.TimeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class SaveToFileCenterActivity : BaseActivity() {

    private lateinit var binding: SaveToFileCenterBinding
    private var url = ""
    private var name = ""
    private var fileSize = 0L
    private var user: User? = null
    /**
     * Stays 0 until a keeper is picked, and is sent as orifilesaveuserid either way.
     */
    private var baoguanrenId = 0
    private lateinit var selectDirSheet: SelectDirSheet
    /**
     * Read from preferences in init and used by both the upload and the AI naming request.
     */
    private var projectId = 0
    /**
     * 0 means no directory is chosen yet, and save refuses to send while it is 0.
     */
    private var dirId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SaveToFileCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered before any picker can open so the type-30 reply reaches onEvent; it is
        // unregistered again in onDestroy.
        EventBus.getDefault().register(this)
        init()
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        // 30: a user was picked as the keeper of the original file
        if (event.type == 30) {
            val user = event.data as SelectUser
            // A null userId leaves baoguanrenId at 0.
            baoguanrenId = user.userId?.toInt() ?: 0
            binding.saveUser.setText(user.name)
        }
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun init() {
        // Missing url or name extras become empty strings rather than null.
        url = intent.getStringExtra("url") ?: ""
        name = intent.getStringExtra("name") ?: ""
        // A missing extra gives 0, which is sent as filesize.
        fileSize = intent.getLongExtra("size", 0)
        user = DatabaseHelper.getInstance().user
        projectId = PreferencesHelper.getInstance().projectId
        binding.editFileName.setText(name)
        user?.let {
            binding.uploadUser.setText(it.nickname)
        }
        selectDirSheet = SelectDirSheet(this)
        selectDirSheet.setOnDirSelectedListener(object : SelectDirSheet.OnDirSelectedListener {
            // The sheet reports the folder id, kept for netdiskfolderid, and a display name shown
            // in the form.
            override fun onDirSelected(id: Int, name: String) {
                dirId = id
                binding.dirName.setText(name)
            }
        })
        binding.toAi.setOnClickListener {
            getAiName()
        }
        binding.selectDirView.setOnClickListener {
            selectDirSheet.show()
        }
        binding.saveUserView.setOnClickListener {
            Utils.toSelectUser(this, ApiType.BaoGuanRen, title = "选择原件保管人", multiple = false)
        }
        binding.ok.setOnClickListener {
            save()
        }
        // The AI button's parent row is made visible only here; when AI is disabled it keeps the
        // visibility set in the layout.
        if (TimeUtils.isAiEnabled()) {
            (binding.toAi.parent as View).visibility = View.VISIBLE
        }
    }

    private fun hideKeyboard() {
        AppUtils.hideKeyboard(this, binding.editFileName)
    }

    private fun save() {
        // Checks run in the order directory, name, number; the first failure shows a toast and
        // returns before anything is sent.
        if (dirId == 0) {
            showToast("请选择目录")
            return
        }
        var name = binding.editFileName.text.toString().trim()
        if (name.isEmpty()) {
            showToast("请输入文件名")
            return
        }
        var number = binding.editFileNumber.text.toString().trim()
        if (number.isEmpty()) {
            showToast("请输入文件编号")
            return
        }
        hideKeyboard()

        // The save number may be empty, remark is always empty, and fileext is derived from the
        // URL.
        val map = hashMapOf<String, Any>(
            "filename" to name,
            "filenum" to number,
            "projectid" to projectId,
            "orifilesaveuserid" to baoguanrenId,
            "orifilesavenum" to binding.editSaveNumber.text.toString().trim(),
            "remark" to "",
            "fileurl" to url,
            "netdiskfolderid" to dirId,
            "filesize" to fileSize,
            "fileext" to Utils.getFileExtensionFromUrl(url)
        )
        // The upload call takes a list, and this screen always sends exactly one entry.
        val list = listOf<Map<String, Any>>(map)
        ApiManager.getInstance().uploadFile(list, object : SingleDataCallback<String>() {
            override fun onSuccess(t: String?) {
                hideLoading()
                showToast("导入成功")
                // Tells subscribers the import finished before the screen closes.
                EventBus.getDefault().post(SystemEvent(46))
                finish()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

            override fun onStart() {
                showLoading()
            }
        })
    }

    private fun getAiName() {
        val map = hashMapOf<String, Any?>()
        map["fileurl"] = url
        // The request holds a single map that carries only the file URL.
        val list = mutableListOf<Map<String, Any?>?>()
        list.add(map)
        ApiManager.getInstance()
            .getNameWithAi(projectId, list, object : SingleDataCallback<AiName>() {
                override fun onSuccess(t: AiName?) {
                    hideLoading()
                    // A null result leaves the current name in place, and save reads the field
                    // again when it submits.
                    t?.let {
                        binding.editFileName.setText(it.name)
                    }
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }

                override fun onStart() {
                    showLoading()
                }
            })
    }

}
