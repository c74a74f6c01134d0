/*
 * Shows a four-column grid of preview images built from the project's cloud records. The user can
 * pick up to nine images and either import them into a folder or download them to shared storage.
 * loadData fetches records 40 per page and splits each record's comma-separated preview list into
 * MultipleChoice items in datas. clouds keeps the raw records so the next page number can be
 * worked out. selectCount tracks how many items in datas are selected, and each path that changes
 * selection resets or adjusts it before calling updateActionButtonState. Import runs through
 * SelectDirSheet and then save(); download runs through accessAllFileIfNeed and then
 * downloadFile().
 */
package com.nortetec.redhat.ui

import app.adapter.MultipleChoiceAdapter
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.liulishuo.okdownload.core.cause.EndCause
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.base.widget.CustomDialog
import com.nortetec.redhat.data.Cloud
import com.nortetec.redhat.data.MultipleChoice
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.sheet.SelectDirSheet
import com.nortetec.redhat.util.Utils
import app.binding.MultipleChoiceBinding
import java.io.File
import app.listener.DownloadListenerAdapter
import com.nortetec.redhat.base.permission.PermissionCallback
import rx.Subscription

class MultipleChoiceActivity : BaseActivity() {

    /**
     * Holds the pending page request; loadData and onDestroy unsubscribe it, so a new request
     * replaces an older one instead of both delivering results.
     */
    private var subscription: Subscription? = null
    private var projectId = 0
    lateinit var binding: MultipleChoiceBinding
    private lateinit var selectDirSheet: SelectDirSheet
    private lateinit var adapter: MultipleChoiceAdapter

    /**
     * Folder id picked in the sheet; save() writes it onto each selected item before upload.
     */
    private var dirId = 0
    /**
     * Number of selected entries in datas, compared with 9 for the limit and with 0 to enable save
     * and download.
     */
    private var selectCount = 0
    /**
     * Flattened image entries shown by the adapter, one per preview URL; this list is the
     * adapter's backing data, so it is mutated in place.
     */
    private val datas: MutableList<MultipleChoice> = ArrayList()
    /**
     * Raw records fetched so far, used only to count them for paging.
     */
    private val clouds: MutableList<Cloud> = ArrayList()
    private val space = px(3)

    /**
     * Returns from the all-files access settings screen; the download goes ahead only if access is
     * now granted, otherwise nothing happens and the selection stays.
     */
    private val manageFileLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager()) {
                downloadFile()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MultipleChoiceBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the page request still tied to this activity.
        unsubscribe(subscription)
    }

    override fun onResume() {
        super.onResume()
        Utils.setFullScreen(this)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun init() {
        Utils.setStatusBarHeight(binding.statusBarHeight)
        projectId = PreferencesHelper.getInstance().projectId

        selectDirSheet = SelectDirSheet(this)
        selectDirSheet.setOnDirSelectedListener(object : SelectDirSheet.OnDirSelectedListener {
            override fun onDirSelected(id: Int, name: String) {
                dirId = id
                save()
            }
        })

        adapter = MultipleChoiceAdapter(this, datas)
        // Selecting a tenth item is refused with a toast, but deselecting always works: with
        // selectCount at 9, tapping a selected item brings it to 8.
        adapter.setOnItemClickedListener { data ->
            if (data.isSelected.not() && selectCount >= 9) {
                showToast("最多选择9张图片")
            } else {
                data.isSelected = data.isSelected.not()
                if (data.isSelected) selectCount += 1 else selectCount -= 1
                adapter.notifyDataSetChanged()
                updateActionButtonState()
            }
        }

        binding.swipeTarget.adapter = adapter
        binding.swipeTarget.layoutManager = GridLayoutManager(this, 4)
        // Every cell gets a left and bottom gap, and the cell at the end of each row also gets a
        // right gap. Position 3 gives (3+1)%4 = 0 and gets one; position 4 gives 1 and does not.
        binding.swipeTarget.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                outRect.left = space
                outRect.bottom = space
                val column = (parent.getChildAdapterPosition(view) + 1) % 4
                if (column == 0) {
                    outRect.right = space
                }
            }
        })

        Glide.with(this)
            .asGif()
            .load(R.drawable.download_loading)
            .into(binding.loadingView.loading)

        // Cancels every task in the download dispatcher, not only this screen's batch.
        binding.loadingView.cancel.setOnClickListener {
            binding.loadingView.root.visibility = View.GONE
            OkDownload.with().downloadDispatcher().cancelAll()
        }
        // Consume clicks so the loading overlay blocks the content below
        binding.loadingView.root.setOnClickListener {

        }
        binding.back.setOnClickListener {
            finish()
        }
        // Save and download do nothing while no image is selected.
        binding.save.setOnClickListener {
            if (selectCount > 0) {
                selectDirSheet.show()
            }
        }
        binding.download.setOnClickListener {
            if (selectCount > 0) {
                accessAllFileIfNeed()
            }
        }
        // Pull-down reloads from page 1; load-more appends the next page.
        binding.refresh.setOnRefreshListener { loadData(true) }
        binding.refresh.setOnLoadMoreListener { loadData(false) }
        loadData(true)
    }

    private fun loadData(refresh: Boolean) {
        unsubscribe(subscription)
        // Page number comes from the records already held: with 80 records, load-more asks for
        // page 1 + 80/40 = 3.
        val pageNum: Int = if (refresh) 1 else 1 + clouds.size / 40
        subscription = ApiManager.getInstance().searchCloud2(projectId, pageNum, 40, object : ListDataCallback<Cloud>() {
            override fun onSuccess(data: List<Cloud>?) {
                stopRefresh(binding.refresh)
                // The reset happens only once a refresh succeeds, so the old grid stays visible
                // while loading and after a failed refresh.
                if (refresh) {
                    datas.clear()
                    clouds.clear()
                    selectCount = 0
                    updateActionButtonState()
                }
                // Each record may produce several entries: a previewimages value "a.jpg,b.jpg"
                // adds two, while a null or empty value adds none, yet the record still counts
                // toward paging.
                if (data != null && data.isNotEmpty()) {
                    clouds.addAll(data)
                    for (cloud in data) {
                        val images = cloud.previewimages
                        if (images.isNullOrEmpty().not()) {
                            for (image in images!!.split(",")) {
                                val multipleChoice = MultipleChoice()
                                multipleChoice.fileurl = image
                                multipleChoice.projectid = projectId
                                multipleChoice.filename = Utils.getFileNameFromUrl(image)
                                multipleChoice.fileext = Utils.getFileExtensionFromUrl(image)
                                datas.add(multipleChoice)
                            }
                        }
                    }
                    // Load-more stays available while a page returns a full 40 clouds, and is
                    // turned off on a short, empty or null page.
                    binding.refresh.setLoadMoreEnabled(data.size >= 40)
                } else {
                    binding.refresh.setLoadMoreEnabled(false)
                }
                adapter.notifyDataSetChanged()
            }

            // A failure only stops the spinner; the data, the selection and the load-more state
            // are left as they were.
            override fun onFailed(message: String?) {
                stopRefresh(binding.refresh)
            }
        })
    }

    /**
     * Sends all selected entries in one upload, each stamped with the chosen folder id. Success
     * clears the selection; failure shows the server message and keeps it so the user can retry.
     */
    private fun save() {
        val items: MutableList<MultipleChoice> = ArrayList()
        for (data in datas) {
            if (data.isSelected) {
                data.netdiskfolderid = dirId
                items.add(data)
            }
        }
        ApiManager.getInstance().uploadFile2(items, object : SingleDataCallback<String>() {
            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(data: String?) {
                hideLoading()
                showToast("导入成功")
                clearChoice()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }
        })
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearChoice() {
        selectCount = 0
        for (datum in datas) {
            datum.isSelected = false
            datum.netdiskfolderid = 0
        }
        adapter.notifyDataSetChanged()
        updateActionButtonState()
    }

    /**
     * On Android R and later, saving to shared storage needs all-files access. If access is
     * missing, a dialog explains it and its confirm opens the app-specific settings page. If
     * launching that page throws, it falls back to the general settings action, and either way the
     * result returns through manageFileLauncher. Below R, WRITE_EXTERNAL_STORAGE is requested
     * through permissionManager; if that manager is null, the call does nothing.
     */
    private fun accessAllFileIfNeed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager().not()) {
                val builder = CustomDialog.Builder(this)
                builder.setTitle("访问所有文件权限使用说明")
                builder.setMessage("将您选择的文件保存到手机存储空间")
                builder.setCancelText("取消")
                builder.setConfirmText("确认")
                builder.setPositiveListener { dialog: DialogInterface, which: Int ->
                    dialog.dismiss()
                    try {
                        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        intent.data = Uri.parse("package:$packageName")
                        manageFileLauncher.launch(intent)
                    } catch (ignored: Exception) {
                        val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                        manageFileLauncher.launch(intent)
                    }
                }
                builder.setCancelable(false)
                builder.create().show()
            } else downloadFile()
        } else permissionManager?.requestPermissions(arrayOf(WRITE_EXTERNAL_STORAGE), object : PermissionCallback {
            override fun onGranted() {
                downloadFile()
            }

            override fun onRationale() {
                showPermissionExplain()
            }

            override fun onDeniedForever() {
                showAppDetailSetting()
            }
        })
    }

    /**
     * Builds one download task per selected entry, targeting the public Documents folder under the
     * entry's file name. Tasks re-download even if the file already finished, and each uses a
     * single connection; a missing URL is passed as an empty string.
     */
    private fun downloadFile() {
        binding.loadingView.root.visibility = View.VISIBLE
        val selectedImages = datas.filter { it.isSelected }
        val downloadTasks = ArrayList<DownloadTask>()
        for (image in selectedImages) {
            val filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
                .toString() + File.separator + image.filename
            val file = File(filePath)
            val fileurl = image.fileurl ?: ""
            val downloadTask = DownloadTask.Builder(fileurl, file)
                .setPassIfAlreadyCompleted(false)
                .setAutoCallbackToUIThread(true)
                .setConnectionCount(1)
                .build()
            downloadTasks.add(downloadTask)
        }
        // Callbacks are delivered on the UI thread because of setAutoCallbackToUIThread, so count
        // and failedCause are updated from one thread. The batch is over when count reaches num.
        var count = 0
        val num = downloadTasks.size
        // Set when any task of the batch fails.
        var failedCause: EndCause? = null

        DownloadTask.enqueue(downloadTasks.toTypedArray(), object : DownloadListenerAdapter() {
            override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
                count += 1
                // A canceled task is not a failure; it only decides the outcome if it is the last
                // task and nothing else failed.
                if (cause != EndCause.COMPLETED && cause != EndCause.CANCELED) {
                    failedCause = cause
                }
                // Only the last finished task closes the overlay and reports the result
                if (count == num) {
                    binding.loadingView.root.visibility = View.GONE
                    // A failure of any task in the batch takes precedence over the last task's
                    // cause. A cancelled last task with no failure shows no message.
                    when (failedCause ?: cause) {
                        EndCause.COMPLETED -> showToast("文件已保存到 /sdcard/Documents/ 目录")
                        EndCause.CANCELED -> {}
                        else -> showToast("下载出错,请稍后重试")
                    }
                    // The selection is cleared whatever the batch outcome, including when it was
                    // canceled.
                    clearChoice()
                }
            }
        })
    }

    /**
     * Called when storage permission is denied permanently.
     */
    private fun showAppDetailSetting() {
        Utils.showPermissionDialog(this, "访问存储空间", false)
    }

    /**
     * Called when the permission request asks for a rationale; the dialog receives the permission
     * manager.
     */
    private fun showPermissionExplain() {
        Utils.showConfirmDialog(
            this,
            "访问存储空间权限使用说明",
            "用于将服务器的文件保存到手机存储空间",
            permissionManager!!,
            false
        )
    }

    /**
     * Bright icons and solid white text mark the buttons usable when something is selected.
     * Otherwise the "_no" icons and text at alpha 0x4D (about 30%) are shown.
     */
    private fun updateActionButtonState() {
        if (selectCount > 0) {
            binding.save.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_cloud_image_save, 0, 0)
            binding.download.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_cloud_image_download, 0, 0)
            binding.save.setTextColor(Color.parseColor("#FFFFFF"))
            binding.download.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            binding.save.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_cloud_image_save_no, 0, 0)
            binding.download.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_cloud_image_download_no, 0, 0)
            binding.save.setTextColor(Color.parseColor("#4DFFFFFF"))
            binding.download.setTextColor(Color.parseColor("#4DFFFFFF"))
        }
    }
}
