/*
 * Shows the cloud-stored ledger files for the current project and a name passed in by the calling
 * screen, lets the user select some or all of them, and turns the selection or the whole ledger
 * into a server-generated URL that is downloaded to the device. The files list is the single
 * shared state: loading fills it, and the select-all button, row clicks and the download action
 * all read or flip its isSelected flags. After every change the row views are rebuilt from that
 * list by updateFiles. The download and export requests both end in downloadFile, which asks for
 * permission before fetching the URL.
 */
package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.CloudFile
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.util.Utils
import callback.PermissionCallback
import util.DateUtils
import databinding.LookCloudLedgerBinding

class LookCloudLedgerActivity : BaseActivity() {

    private var name: String? = ""
    private var projectId = 0
    /**
     * Kept in step with the rows: a row click recomputes it through checkSelectAll, and the
     * select-all button toggles it and copies it onto every file.
     */
    private var isSelectAll = false
    private lateinit var binding: LookCloudLedgerBinding

    private val files = mutableListOf<CloudFile>()

    /**
     * Needs binding, so it must run after onCreate has inflated and set the content view. The
     * title is the passed name with a fixed suffix appended.
     */
    private fun init() {
        name = intent.getStringExtra("name")
        projectId = PreferencesHelper.getInstance().projectId
        binding.titleBar.title = name + "台账"

        binding.selectAll.setOnClickListener {
            isSelectAll = !isSelectAll
            files.forEach { it.isSelected = isSelectAll }
            updateSelectAll()
            updateFiles()
        }

        binding.downloadButton.setOnClickListener {
            download()
        }

        binding.exportButton.setOnClickListener {
            export()
        }

        loadData()
    }

    /**
     * Runs once from init and appends to files without clearing it, so a second call would list
     * every file twice. A null or empty result shows only the empty view, and the content layout
     * stays hidden.
     */
    private fun loadData() {
        ApiManager.getInstance().getCloudLedger(projectId, name, object : ListDataCallback<CloudFile> {
            override fun onStart() {
                showLoading()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

            override fun onSuccess(list: MutableList<CloudFile>?) {
                hideLoading()
                if (list.isNullOrEmpty()) {
                    binding.emptyView.visibility = View.VISIBLE
                } else {
                    binding.contentLayout.visibility = View.VISIBLE
                    files.addAll(list)
                    updateFiles()
                }
            }
        })
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateFiles() {
        binding.fileContainer.removeAllViews()
        files.forEachIndexed { index, file ->
            val view = LayoutInflater.from(this).inflate(R.layout.item_cloud_ledger, null)
            val number: TextView = view.findViewById(R.id.number)
            val circle: ImageView = view.findViewById(R.id.circle)
            val dir: TextView = view.findViewById(R.id.dir)
            val fileName: TextView = view.findViewById(R.id.file_name)
            val date: TextView = view.findViewById(R.id.date)
            val userName: TextView = view.findViewById(R.id.user_name)
            val baoguanName: TextView = view.findViewById(R.id.baoguan_name)
            val baoguanNumber: TextView = view.findViewById(R.id.baoguan_number)

            number.text = "编号：" + (index + 1)
            circle.setImageResource(if (file.isSelected) R.drawable.ic_select_yes else R.drawable.ic_select_no)
            dir.text = Utils.formatValue(file.filetagchildname)
            fileName.text = file.filename
            date.text = DateUtils.format(file.createdate, "yyyy-MM-dd")
            userName.text = file.nickname
            baoguanName.text = Utils.formatValue(file.orifilesavetruename)
            baoguanNumber.text = Utils.formatValue(file.orifilesavenum)

            // The captured index stays valid because the rows are rebuilt from files after every
            // toggle.
            view.setOnClickListener {
                files[index].isSelected = !files[index].isSelected
                checkSelectAll()
                updateSelectAll()
                updateFiles()
            }

            binding.fileContainer.addView(view)
        }
    }

    private fun checkSelectAll() {
        // Selected count equal to the list size means all are selected. For example, 4 of 4 sets
        // it true and 3 of 4 sets it false.
        isSelectAll = files.filter { it.isSelected }.size == files.size
    }

    private fun updateSelectAll() {
        binding.selectAllImage.setImageResource(if (isSelectAll) R.drawable.ic_select_all else R.drawable.ic_select_all_no)
    }

    private fun download() {
        // Sends the server ids of the selected files only. With nothing selected it shows a toast
        // and returns without any request.
        val ids = files.filter { it.isSelected }.map { it.clouddiskfileid }
        if (ids.isEmpty()) {
            showToast("请至少选择一个")
            return
        }
        ApiManager.getInstance().downloadCloudLedger(ids, object : SingleDataCallback<String> {
            override fun onStart() {
                showLoading()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

            // On a non-empty URL the loading indicator is left showing. downloadFile hides it once
            // the permission result arrives.
            override fun onSuccess(t: String?) {
                if (t.isNullOrEmpty()) {
                    hideLoading()
                    showToast("下载失败")
                } else {
                    downloadFile(t)
                }
            }
        })
    }

    // Asks for the needed permission first, then downloads the file at the given URL
    private fun downloadFile(url: String) {
        Utils.requestPermission(this, permissionManager, object : PermissionCallback {
            override fun onGranted() {
                hideLoading()
                download(url)
            }

            // A denial only hides the loading indicator, so nothing is downloaded and no message
            // is shown.
            override fun onDenied() {
                hideLoading()
            }
        })
    }

    private fun download(url: String) {
        Utils.downloadToDocuments(this, url)
    }

    private fun export() {
        // Exports by project and name rather than by selection, so checked rows make no difference
        // here. A returned URL goes through the same permission and download path as download().
        ApiManager.getInstance().exportCloudLedger(projectId, name, object : SingleDataCallback<String> {
            override fun onStart() {
                showLoading()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

            override fun onSuccess(t: String?) {
                if (t.isNullOrEmpty()) {
                    hideLoading()
                    showToast("导出失败")
                } else {
                    downloadFile(t)
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LookCloudLedgerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the light status bar style is applied again when returning from
        // other screens.
        Utils.setStatusBarLightMode(this)
    }
}
