/*
 * Collects file search criteria and hands them to the result screen as one parameter map. The
 * criteria are a folder from a bottom sheet, a date range, file types, a keyword, two numbers and
 * two user selections. Listeners wired in init() write each choice into fields. User picks come
 * back later as an EventBus SystemEvent of type 30, routed by the selectUserType value set just
 * before the picker opened. ok() checks that at least one criterion is set, builds the map, starts
 * the result screen and finishes this one.
 */
package com.nortetec.redhat.ui

import android.os.Bundle
import app.binding.FileFilterBinding2
import app.common.AppUtils
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.SelectUser
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.sheet.SelectDirSheet
import com.nortetec.redhat.util.Utils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class FileFilterActivity : BaseActivity() {
    private lateinit var binding: FileFilterBinding2
    private var selectDirSheet: SelectDirSheet? = null

    private var dirId = 0
    private var fileTypes: List<String>? = null

    /**
     * Must be set before every picker launch, because onEvent has only this field to decide where
     * the returned user goes.
     */
    private var selectUserType = 0 // 0：上传人员 1：原件保管人员

    /**
     * Comma-separated id strings from the picker; empty means no user filter, and ok() splits them
     * into integer lists.
     */
    private var ids = ""
    private var baoguanIds = ""

    private var projectId = 0
    private var endDate = ""
    private var startDate = ""

    private fun hideKeyboard() {
        AppUtils.hideKeyboard(this, binding.editKeyword)
    }

    private fun init() {
        projectId = PreferencesHelper.getInstance().projectId

        selectDirSheet = SelectDirSheet(this)
        selectDirSheet!!.setOnDirSelectedListener(object : SelectDirSheet.OnDirSelectedListener {
            override fun onDirSelected(id: Int, name: String) {
                dirId = id
                binding.dirName.text = name
            }
        })

        binding.editDate.setOnItemClickedListener {
            hideKeyboard()
        }
        // Dot separators from the date view are turned into dashes, so each date keeps its digits
        // and only the separators change.
        binding.editDate.setOnDateChangedListener { startDate, endDate ->
            this.endDate = endDate.replace(".", "-")
            this.startDate = startDate.replace(".", "-")
        }

        binding.fileType.setProjectId(projectId)

        binding.fileType.setOnFileTypeChangedListener { fileTypes -> this.fileTypes = fileTypes }


        binding.selectDirView.setOnClickListener { v -> selectDirSheet?.show() }

        binding.selectUploadUserView.setOnClickListener { view ->
            selectUserType = 0
            Utils.startSelectUser(
                this,
                ApiType.BaoGuanRen,
                ids,
                title = "选择上传人员"
            )
        }
        binding.selectBaoguanrenView.setOnClickListener { view ->
            selectUserType = 1
            Utils.startSelectUser(
                this,
                ApiType.BaoGuanRen,
                baoguanIds,
                title = "选择原件保管人员"
            )
        }

        binding.filterOk.setOnClickListener { view -> ok() }
    }

    private fun ok() {
        val number = binding.editNumber.text.toString().trim()
        val keyword = binding.editKeyword.text.toString().trim()
        val fileNumber = binding.editFileNumber.text.toString().trim()

        // File types are checked only after every other criterion is empty: a single selected file
        // type with nothing else filled still passes.
        if (dirId == 0 && keyword.isEmpty() && startDate.isEmpty() && endDate.isEmpty()
            && ids.isEmpty() && baoguanIds.isEmpty() && number.isEmpty() && fileNumber.isEmpty()
        ) {
            if (fileTypes == null || fileTypes!!.isEmpty()) {
                showToast("请至少填写一项作为筛选条件")
                return
            }
        }

        hideKeyboard()

        val map = HashMap<String, Any>()
        map["projectid"] = projectId
        map["pagesize"] = 20
        map["orderby"] = "modifydate" //按修改时间排序

        map["netdiskfolderid"] = dirId
        map["key"] = keyword //关键字
        map["startdate"] = startDate //开始日期
        map["enddate"] = endDate //结束日期
        map["filenum"] = fileNumber //文件编号
        map["orifilesavenum"] = number //原件编号
        // The empty check matters because splitting an empty string yields one empty element;
        // "12,34" becomes [12, 34], each part going through Utils.parseIntOrDefault.
        val userids: List<Int> = if (ids.isEmpty()) {
            emptyList()
        } else {
            ids.split(",").map {
                    it -> Utils.parseIntOrDefault(it)
            }
        }
        map["userids"] = userids //上传人id
        val orifilesaveuserids: List<Int> = if (baoguanIds.isEmpty()) {
            emptyList()
        } else {
            baoguanIds.split(",").map {
                    it -> Utils.parseIntOrDefault(it)
            }
        }
        map["orifilesaveuserids"] = orifilesaveuserids //原件保管人id
        // A null or empty type selection is sent as an empty list, so the key is always present.
        map["exts"] = if (fileTypes == null || fileTypes!!.isEmpty()) emptyList() else fileTypes!! //扩展名数组

        Utils.startFileFilterResult(this, map)
        // The filter form is closed once the result screen has been started.
        finish()
    }


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= FileFilterBinding2.inflate(layoutInflater)
        setContentView(binding.root)


        EventBus.getDefault().register(this)

        init()
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Cancels any request still pending in the folder sheet before the screen goes away.
        selectDirSheet?.cancelRequest()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe
    fun onEvent(event: SystemEvent) {
        if (event.type == 30) {
            // Events of type 30 are assumed to carry a SelectUser; a null userId is stored as
            // empty, which ok() treats as no filter.
            val user = event.data as SelectUser
            if (selectUserType == 0) {
                ids = user.userId ?: ""
                binding.uploadUser.setText(user.name)
            } else {
                baoguanIds = user.userId ?: ""
                binding.baoguanren.setText(user.name)
            }
        }
    }

    public override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this);
    }
}
