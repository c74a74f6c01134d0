/*
 * Collects file-search criteria and turns them into a request map for the results screen. Text
 * fields are read only when the OK button is pressed. The folder sheet, date range picker and file
 * type selector write into fields as the user picks. The two user pickers return their result
 * through an EventBus SystemEvent, and selectUserType records which picker was opened so onEvent
 * fills the matching field. ok() refuses to continue when every criterion is empty; otherwise it
 * builds the map, opens the results screen and finishes.
 */
package com.dorvolix.rwg.ui

import android.os.Bundle
import android.text.TextUtils
import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.SelectUser
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.util.Utils
import com.dorvolix.rwg.widget.SelectDirSheet
import h3.DateUtils
import k3.FileFilterBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FileFilterActivity : BaseActivity() {
    private lateinit var binding: FileFilterBinding
    private var projectId = 0
    /**
     * Stays 0 until a folder is chosen in the sheet, and ok() treats 0 as "no folder criterion".
     */
    private var dirId = 0
    private var startDate: String = ""
    private var endDate: String = ""
    /**
     * Comma-separated user ids returned by the uploader picker; baoguanIds below holds the same
     * for the custodian picker, and each is empty when nothing was picked.
     */
    private var ids: String = ""
    private var baoguanIds: String = ""
    private var fileTypes: List<String>? = null
    private var selectDirSheet: SelectDirSheet? = null

    /**
     * 0 means the uploader picker is open and 1 means the custodian picker; it is set just before
     * each picker opens so onEvent knows which id string and label to update.
     */
    private var selectUserType = 0

    private fun hideKeyboard() {
        DateUtils.hideKeyboard(this, binding.keyWordEdit)
    }

    private fun init() {
        projectId = PreferencesHelper.getInstance().projectId
        selectDirSheet = SelectDirSheet(this)
        selectDirSheet?.setOnDirSelectedListener(object : SelectDirSheet.OnDirSelectedListener {
            override fun onDirSelected(id: Int, name: String) {
                dirId = id
                binding.dirNameText.text = name
            }
        })
        binding.dateRangePicker.setOnItemClickedListener { hideKeyboard() }
        // Dots in the picker's dates are turned into dashes before they are stored and sent as
        // startdate and enddate.
        binding.dateRangePicker.setOnDateChangedListener { start, end ->
            endDate = end.replace(".", "-")
            startDate = start.replace(".", "-")
        }
        binding.fileTypeSelector.setProjectId(projectId)
        binding.fileTypeSelector.setOnFileTypeChangedListener { list ->
            fileTypes = list
        }
        binding.dirLayout.setOnClickListener { selectDirSheet?.show() }
        binding.uploaderLayout.setOnClickListener {
            selectUserType = 0
            Utils.openSelectUser(
                this,
                ApiType.BaoGuanRen,
                ids,
                title = "选择上传人员"
            )
        }
        binding.custodianLayout.setOnClickListener {
            selectUserType = 1
            // The current baoguanIds string is passed so the picker can show the earlier choice;
            // the uploader picker above does the same with ids.
            Utils.openSelectUser(
                this,
                ApiType.BaoGuanRen,
                baoguanIds,
                title = "选择原件保管人员"
            )
        }
        binding.okButton.setOnClickListener { ok() }
    }

    private fun ok() {
        val oriSaveNum = binding.origNumEdit.text.toString().trim()
        val key = binding.keyWordEdit.text.toString().trim()
        val num = binding.fileNumEdit.text.toString().trim()
        // Criteria count as empty only when dirId is 0, each text value and id string is empty,
        // and fileTypes is null or has no items; filling any one of them lets the search go ahead.
        if (dirId == 0 && TextUtils.isEmpty(key) && TextUtils.isEmpty(startDate) && TextUtils.isEmpty(
                endDate
            )
            && TextUtils.isEmpty(ids) && TextUtils.isEmpty(baoguanIds) && TextUtils.isEmpty(
                oriSaveNum
            ) && TextUtils.isEmpty(num)
            && (fileTypes == null || fileTypes!!.isEmpty())
        ) {
            showToast("请至少填写一项作为筛选条件")
            return
        }

        hideKeyboard()
        val map: HashMap<String, Any> = HashMap()
        map["projectid"] = projectId
        map["pagesize"] = 20
        map["orderby"] = "modifydate"
        map["netdiskfolderid"] = dirId
        map["key"] = key
        map["startdate"] = startDate
        map["enddate"] = endDate
        map["filenum"] = num
        map["orifilesavenum"] = oriSaveNum
        // An empty id string becomes an empty list, because splitting "" would give one blank
        // entry; otherwise "3,7" becomes [3, 7], with each part parsed by Utils.parseIntOrDefault.
        map["userids"] = if (ids.isEmpty()) {
            emptyList<Int>()
        } else {
            ids.split(",").map {
                Utils.parseIntOrDefault(
                    it
                )
            }
        }
        map["orifilesaveuserids"] = if (baoguanIds.isEmpty()) {
            emptyList<Int>()
        } else {
            baoguanIds.split(",").map {
                Utils.parseIntOrDefault(
                    it
                )
            }
        }
        // A file type list that was never set is sent as an empty list rather than null.
        map["exts"] = fileTypes ?: emptyList<String>()
        Utils.openFileFilterResult(this, map)
        // The form closes once the results screen has been opened.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FileFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registration happens before init so picker results posted as SystemEvent reach onEvent;
        // onDestroy unregisters.
        EventBus.getDefault().register(this)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (selectDirSheet != null) {
            selectDirSheet?.dismiss()
        }
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        when (event.type) {
            30 -> {
                // Type 30 events carry a SelectUser; a null userId is stored as an empty string,
                // so ok() and the id parsing treat it as no selection.
                val user = (event.data as SelectUser)
                if (selectUserType == 0) {
                    ids = user.userId ?: ""
                    binding.uploaderNameText.text = user.name
                } else {
                    baoguanIds = user.userId ?: ""
                    binding.custodianNameText.text = user.name
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightMode(this)
    }
}
