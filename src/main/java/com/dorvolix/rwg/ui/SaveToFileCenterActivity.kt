/*
 * Collects details for a file given by intent extras and submits them through
 * ApiManager.uploadFile as a one-entry list. onCreate registers with EventBus before init wires
 * the click handlers, and onDestroy unregisters. The directory id comes from the SelectDirSheet
 * listener and the custodian id from a type 30 SystemEvent handled by onEvent; save puts both into
 * its request map. getAiName can overwrite the file name field with a name the server returns for
 * the same url. A successful upload posts SystemEvent(46) and closes the screen.
 */
package com.dorvolix.rwg.ui

import android.os.Bundle
import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.AiName
import com.dorvolix.rwg.data.SelectUser
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.helper.DatabaseHelper
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.util.Utils
import com.dorvolix.rwg.widget.SelectDirSheet
import utils.DateUtils
import databinding.ActivitySaveToFileCenterBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 导入到文件中心
 */
class SaveToFileCenterActivity : BaseActivity() {

    private lateinit var binding:ActivitySaveToFileCenterBinding

    private lateinit var selectDirSheet:SelectDirSheet

    private var url = ""
    private var name = ""

    /**
     * Zero means no directory is chosen yet, and save refuses to continue until the sheet listener
     * sets a nonzero id.
     */
    private var dirId = 0

    private var projectId = 0

    /**
     * Stays 0 unless a type 30 event arrives, and save sends 0 as it is.
     */
    private var baoguanrenId = 0

    private var user:User?=null

    /**
     * Read from the "siez" extra and sent unchanged as filesize; it is 0 when the extra is absent.
     */
    private var fileSize = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySaveToFileCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registration lets onEvent receive selection results while the activity is alive; it is
        // paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        init()
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightMode(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        if (event.type == 30){
            // Assumes that type 30 events carry a SelectUser in data; any other payload would fail
            // the cast.
            val selectUser = event.data as SelectUser
            // A null userId gives 0, the same value as no selection.
            baoguanrenId = selectUser.userId?.toInt() ?: 0
            binding.tvBaoguanren.text = selectUser.name
        }
    }

    private fun init(){
        // Missing extras fall back to empty strings, so url and name are never null.
        url = intent.getStringExtra("url") ?: ""
        name = intent.getStringExtra("name") ?: ""
        fileSize = intent.getLongExtra("siez",0)
        // If no user is stored, tvUser keeps its layout text.
        user = DatabaseHelper.getInstance().findUser()
        projectId = PreferencesHelper.getInstance().projectId
        binding.etFileName.setText(name)
        user?.let {
            binding.tvUser.text = it.nickname
        }
        selectDirSheet = SelectDirSheet(this)
        selectDirSheet.setOnDirSelectedListener(object : SelectDirSheet.OnDirSelectedListener{
            override fun onDirSelected(id: Int, name: String) {
                dirId = id
                binding.tvDir.text = name
            }
        })
        binding.tvAiName.setOnClickListener {
            getAiName()
        }
        binding.llDir.setOnClickListener {
            selectDirSheet.show()
        }
        binding.llBaoguanren.setOnClickListener {
            Utils.selectUser(this,ApiType.BaoGuanRen,
                title = "选择原件保管人",
                isNone = false
            );
        }
        binding.tvSave.setOnClickListener {
            save()
        }
    }

    private fun hideKeyboard() {
        DateUtils.hideKeyboard(this, binding.etFileName)
    }

    private fun save(){
        // Checks run in order: directory, then name, then file number. The first that fails shows
        // a toast and returns before any network call.
        if (dirId == 0){
            showToast("请选择目录")
            return
        }
        val fileName = binding.etFileName.text.trim().toString()
        if (fileName.isEmpty()){
            showToast("请输入文件名")
            return
        }
        val fileCode = binding.etFileNum.text.trim().toString()
        if (fileCode.isEmpty()){
            showToast("请输入文件编号")
            return
        }
        hideKeyboard()
        val map = HashMap<String, Any>()
        map["filename"] = fileName
        map["filenum"] = fileCode
        map["projectid"] = projectId
        map["orifilesaveuserid"] = baoguanrenId
        // The original-file storage number is optional and may be sent empty.
        map["orifilesavenum"] = binding.etOriFileSaveNum.text.trim().toString()
        map["remark"] = ""
        map["fileurl"] = url
        map["netdiskfolderid"] = dirId
        map["filesize"] = fileSize
        // Takes the text after the last dot, so "a/b/report.pdf" gives "pdf". With no dot,
        // lastIndexOf is -1 and the whole url becomes the extension.
        val ext = url.substring(url.lastIndexOf(".") + 1, url.length)
        map["fileext"] = ext
        // onStart shows the loading indicator, and both onFailed and onSuccess hide it again.
        ApiManager.getInstance().uploadFile(listOf(map),object : SingleDataCallback<String>(){
            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: String?) {
                hideLoading()
                showToast("导入成功")
                // Tells other subscribers that the import finished before this screen closes.
                EventBus.getDefault().post(SystemEvent(46))
                finish()
            }

        })
    }

    private fun getAiName(){
        val map = HashMap<String,Any>()
        map["fileurl"] = url
        val tempList = ArrayList<Map<String,Any>>()
        tempList.add(map)
        // Sends a single-element list holding only the url, together with the projectId read from
        // preferences in init.
        ApiManager.getInstance().getNameWithAi(projectId,tempList,object : SingleDataCallback<AiName>(){
            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: AiName?) {
                hideLoading()
                // A null result leaves the typed name unchanged.
                t?.let {
                    binding.etFileName.setText(it.name)
                }
            }

        })
    }
}
