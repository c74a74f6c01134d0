/*
 * Lists the ledger files of the current project for the name passed in the intent, and lets the
 * user tick rows one by one or all at once. Download sends the ticked file ids, while export sends
 * the whole ledger by project and name. Either way, the returned URL is fetched only after a
 * permission grant. The files list is the shared state: each CloudFile's isSelected flag is the
 * selection, isSelectAll mirrors it, and updateFiles redraws every row from it after each change.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.binding.LookCloudLedgerBinding
import app.common.AppUtils
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.CloudFile
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.base.permission.PermissionCallback

class LookCloudLedgerActivity : BaseActivity() {
    private lateinit var binding: LookCloudLedgerBinding
    /**
     * Flipped directly by the select-all view and recomputed by checkSelectAll after a row tap.
     */
    private var isSelectAll = false
    private var projectId = 0
    /**
     * Read from the intent and passed unchanged, possibly null, to both getCloudLedger and
     * exportCloudLedger.
     */
    private var name: String? = ""
    private val files = mutableListOf<CloudFile>()

    /**
     * For example, with 3 files and 2 ticked, 2 != 3 gives false, and ticking the third gives 3 ==
     * 3 and true.
     */
    private fun checkSelectAll() {
        val list = files.filter { it.isSelected }
        isSelectAll = list.size == files.size
    }

    /**
     * Stops with a toast before any request when nothing is ticked. On success, loading stays
     * visible until downloadFile hides it.
     */
    private fun download() {
        val list = files.filter { it.isSelected }
        if (list.isEmpty()) {
            showToast("请至少选择一个")
            return
        }
        val list1 = list.map { it.clouddiskfileid }.toMutableList()
        ApiManager.getInstance().downloadCloudLedger(list1, object: SingleDataCallback<String>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: String?) {
                // A null or empty reply is treated as a failure, because there is no URL to fetch.
                if (t.isNullOrEmpty()) {
                    hideLoading()
                    showToast("下载失败")
                    return
                }
                downloadFile(t)
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }
        })
    }

    /**
     * The file is fetched only after the permission is granted; a denial does nothing. The loading
     * indicator is hidden first, as no callback may come back from the permission request.
     */
    private fun downloadFile(url: String) {
        hideLoading()
        Utils.requestPermission(this, permissionManager, object: PermissionCallback {
            override fun onDenied() {
            }

            override fun onGranted() {
                download(url)
            }
        })
    }

    /**
     * Ignores the selection: the server builds the file from projectId and name alone.
     */
    private fun export() {
        ApiManager.getInstance().exportCloudLedger(projectId, name, object: SingleDataCallback<String>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(t: String?) {
                if (t.isNullOrEmpty()) {
                    hideLoading()
                    showToast("导出失败")
                    return
                }
                downloadFile(t)
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }
        })
    }

    private fun init() {
        name = intent.getStringExtra("name")
        projectId = PreferencesHelper.getInstance().projectId
        binding.titleBar.setTitle(name + "台账")
        binding.selectAllView.setOnClickListener {
            // Every file takes the same new value. For example, with 2 of 3 ticked and isSelectAll
            // false, one tap ticks all three.
            isSelectAll = !isSelectAll
            files.forEach { it.isSelected = isSelectAll }
            updateSelectAll()
            updateFiles()
        }
        binding.download.setOnClickListener {
            download()
        }
        binding.look.setOnClickListener {
            export()
        }
        // Runs last, so the listeners above are in place before any rows exist.
        loadData()
    }
    
    private fun loadData() {
        val callback = object: ListDataCallback<CloudFile>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(list: MutableList<CloudFile>?) {
                hideLoading()
                // On an empty reply only noDataView is shown, and dataView keeps its layout
                // visibility.
                if (list.isNullOrEmpty()) {
                    binding.noDataView.visibility = View.VISIBLE
                    return
                }
                binding.dataView.visibility = View.VISIBLE
                // Appends to files. loadData runs once from init, so rows are not duplicated here.
                files.addAll(list)
                updateFiles()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

        }
        ApiManager.getInstance().getCloudLedger(projectId, name, callback)
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateFiles() {
        binding.listView.removeAllViews()
        files.forEachIndexed { i, file ->
            val view = LayoutInflater.from(this).inflate(R.layout.item_cloud_ledger, null)
            val number = view.findViewById<TextView>(R.id.number)
            val circle = view.findViewById<ImageView>(R.id.circle)
            val dir = view.findViewById<TextView>(R.id.dir)
            val fileName = view.findViewById<TextView>(R.id.file_name)
            val date = view.findViewById<TextView>(R.id.date)
            val userName = view.findViewById<TextView>(R.id.user_name)
            val baoguanName = view.findViewById<TextView>(R.id.baoguan_name)
            val baoguanNumber = view.findViewById<TextView>(R.id.baoguan_number)
            // The row number is 1-based: index 0 shows as 1.
            number.text = "编号：" + (i + 1)
            circle.setImageResource(if (file.isSelected) R.drawable.ic_select_yes else R.drawable.ic_select_no)
            dir.text = Utils.textOrDefault(file.filetagchildname)
            fileName.text = file.filename
            date.text = AppUtils.formatDateTime(file.createdate, "yyyy-MM-dd")
            userName.text = file.nickname
            baoguanName.text = Utils.textOrDefault(file.orifilesavetruename)
            baoguanNumber.text = Utils.textOrDefault(file.orifilesavenum)
            // Toggles this file, then refreshes isSelectAll, its icon and all rows in that order,
            // so the header matches the new selection.
            view.setOnClickListener {
                file.isSelected = !file.isSelected
                checkSelectAll()
                updateSelectAll()
                updateFiles()
            }
            binding.listView.addView(view)
        }
    }

    private fun updateSelectAll() {
        binding.selectAll.setImageResource(if (isSelectAll) R.drawable.ic_select_all else R.drawable.ic_select_all_no)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = LookCloudLedgerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }

    /**
     * This overload is called only from the granted branch of downloadFile.
     */
    private fun download(url: String) {
        Utils.downloadUrl(this, url)
    }
}
