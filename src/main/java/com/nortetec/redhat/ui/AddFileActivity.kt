/*
 * Screen that either edits an existing file record or adds a new local file to a folder, chosen by
 * whether the intent brought a positive fileId. In edit mode it fetches the record with
 * getFileDetail, fills the form from it, and on save sends the form together with the record's
 * url, size, extension and folder to modifyFile. In add mode it pre-fills the folder and name,
 * uploads the local file, then submits the form with the returned url through
 * AddFileUploadCallback. The baoguanren user is picked on another screen and comes back as
 * SystemEvent type 30, so the activity stays registered on the default EventBus from onCreate to
 * onDestroy; a successful save posts SystemEvent type 46 and closes the screen.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import app.binding.AddFileBinding
import app.common.AppUtils
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.CFile
import com.nortetec.redhat.data.CloudFile
import com.nortetec.redhat.data.SelectUser
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.network.UploadImageCallback
import com.nortetec.redhat.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AddFileActivity : BaseActivity() {

    private lateinit var binding: AddFileBinding
    /**
     * Folder the new file goes into, sent as netdiskfolderid only in add mode; 0 when the intent
     * has no dirId.
     */
    private var dirId = 0
    /**
     * A value above 0 puts init and save in edit mode; 0, the default, means add.
     */
    private var fileId = 0
    private var dirName = ""
    /**
     * In add mode, source of the local path, size, extension and default name; null if the intent
     * carried no file.
     */
    private var localFile: CloudFile? = null

    private var projectId = 0
    /**
     * Set from the loaded record or from a type-30 selection event; stays 0 if neither happens,
     * and is sent as it is.
     */
    private var baoguanrenId = 0

    /**
     * Record loaded by loadDetail; save reuses its url, size, extension and folder so modifyFile
     * keeps them. Null until the detail arrives.
     */
    private var file: CFile? = null
    /**
     * Kept in step with the remark editor through its change listener, because save reads this
     * field and not the view.
     */
    private var remark = ""

    private fun init() {
        dirId = intent.getIntExtra("dirId", 0)
        fileId = intent.getIntExtra("fileId", 0)
        dirName = intent.getStringExtra("dirName") ?: ""
        localFile = intent.getParcelableExtra("file")

        projectId = PreferencesHelper.getInstance().projectId

        binding.ok.setOnClickListener { save() }
        binding.editRemark.setOnContentChangedListener { content ->
            remark = content
        }

        binding.selectBaoguanrenView.setOnClickListener {
            Utils.selectUser(this, ApiType.BaoGuanRen, title = "选择原件保管人员", isMultiple = false)
        }

        if (fileId > 0) {
            binding.titleBar.setTitle("编辑文件")
            // The form is filled only after getFileDetail answers, in updateDetail.
            loadDetail()
        } else {
            binding.dirName.setText(dirName)
            binding.editName.setText(localFile?.filename)
        }
    }

    private fun loadDetail() {
        ApiManager.getInstance().getFileDetail(
            projectId,
            fileId,
            object : SingleDataCallback<CFile>() {
                override fun onSuccess(result: CFile?) {
                    hideLoading()
                    file = result
                    updateDetail()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                    // Without the record the edit cannot be saved with its stored fields, so the
                    // screen closes.
                    finish()
                }

                override fun onStart() {
                    showLoading()
                }
            }
        )
    }

    private fun save() {
        // Number is checked before name, and input of only spaces trims to empty and is rejected:
        // for example, "  " shows the number prompt and nothing is sent.
        val number = binding.editNumber.text.toString().trim()
        if (number.isEmpty()) {
            showToast("请输入编号")
            return
        }
        val name = binding.editName.text.toString().trim()
        if (name.isEmpty()) {
            showToast("请输入文件名")
            return
        }
        hideKeyboard()

        val params = HashMap<String, Any>()
        params["filename"] = name
        params["filenum"] = number
        params["projectid"] = projectId
        params["orifilesaveuserid"] = baoguanrenId
        params["orifilesavenum"] = binding.editCunDangNumber.text.toString().trim()
        params["remark"] = remark

        if (fileId > 0) {
            // If the detail has not loaded yet, these fall back to 0 and empty values.
            params["filesize"] = file?.filesize ?: 0L
            params["fileurl"] = file?.fileurl ?: ""
            params["fileext"] = file?.fileext ?: ""
            params["netdiskfileid"] = fileId
            params["netdiskfolderid"] = file?.netdiskfolderid ?: 0
            ApiManager.getInstance().modifyFile(
                params,
                object : SingleDataCallback<CFile>() {
                    override fun onSuccess(result: CFile?) {
                        hideLoading()
                        showToast("编辑成功")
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
                }
            )
        } else {
            // Adding takes two requests: the local file is uploaded first, and only its returned
            // url lets the second uploadFile call create the record.
            ApiManager.getInstance().uploadFile(
                localFile?.localPath ?: "", object : UploadImageCallback() {

                    override fun onFailed(message: String?) {
                        hideLoading()
                        showToast(message)
                    }

                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(url: String?) {
                        if (url.isNullOrEmpty()) {
                            hideLoading()
                            showToast("上传返回空地址,请稍后重试")
                        } else {
                            params["fileurl"] = url
                            params["netdiskfolderid"] = dirId
                            params["filesize"] = localFile?.filesize ?: 0L
                            params["fileext"] = localFile?.fileext ?: ""
                            // This callback does not show loading itself; the indicator from the
                            // first upload's onStart stays up until AddFileUploadCallback hides
                            // it.
                            ApiManager.getInstance().uploadFile(
                                listOf(params),
                                AddFileUploadCallback(this@AddFileActivity)
                            )
                        }
                    }
                }
            )
        }
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    private fun updateDetail() {
        file?.also { c ->
            baoguanrenId = c.orifilesaveuserid
            binding.dirName.setText(c.netdiskfoldername)
            binding.editName.setText(c.filename)
            binding.editNumber.setText(c.filenum)
            binding.baoguanren.setText(c.orifilesavenickname)
            binding.editCunDangNumber.setText(c.orifilesavenum)
            binding.editRemark.setContent(c.remark)
        }
    }

    private fun hideKeyboard() {
        AppUtils.hideKeyboard(this, binding.editName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AddFileBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registered before init so that a selection made from the baoguanren picker reaches
        // onEvent; unregistered in onDestroy.
        EventBus.getDefault().register(this)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        when (event.type) {
            30 -> {
                // 选择了人员
                val user = event.data as SelectUser
                // A null userId leaves the id at 0, while the name is still shown.
                baoguanrenId = user.userId?.toInt() ?: 0
                binding.baoguanren.text = user.name
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }

}
