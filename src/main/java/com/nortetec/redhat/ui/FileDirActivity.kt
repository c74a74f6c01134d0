/*
 * Shows one project folder's subfolders and files in a paged list, with a clickable breadcrumb
 * path, sorting, multi-select, folder creation and upload of a picked file. loadDir fetches
 * subfolders into dirs and then chains loadFile, which pages files into files;
 * updateDirAndFileList merges both into allFiles, the list the adapter holds. Moving into a folder
 * or tapping a breadcrumb changes id, name and the paths stack before reloading. Creating a folder
 * posts SystemEvent 46, which this same activity receives to reload. Each request's Subscription
 * is cancelled before it is replaced and again in onDestroy.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.OpenableColumns
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.FileAdapter
import app.binding.FileDirBinding
import app.common.FilePathUtils
import app.dialog.AddItemSheet
import app.dialog.NameInputDialog
import app.dialog.SortSheet
import app.listener.CancelableCallback
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.CFile
import com.nortetec.redhat.data.CloudFile
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.base.permission.PermissionCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

//项目文件页面
class FileDirActivity : BaseActivity() {
    /**
     * Breadcrumb stack: the last entry is the current folder, and tapping an earlier entry drops
     * everything after it.
     */
    private val paths = arrayListOf<BreadcrumbItem>() //路径
    private val dirs = arrayListOf<CFile>()
    private val files = arrayListOf<CFile>()
    /**
     * The adapter is built with this exact list, so it is cleared and refilled in place rather
     * than reassigned.
     */
    private val allFiles = arrayListOf<CFile>()
    private var dirSubscription: Subscription? = null//请求文件夹
    private var fileSubscription: Subscription? = null//请求文件
    private var dirListSubscription: Subscription? = null//请求文件夹列表
    private var id = 0 //文件夹id
    private var projectId = 0 //项目id
    private var name = "" //文件夹名
    /**
     * Folder requests use sortName and file requests use sortFileName; sort options 3 and 4 change
     * only the file field, so folders keep their previous order.
     */
    private var sortName = "modifydate" //文件夹排序字段
    private var sortFileName = "modifydate" //文件排序字段
    private var sortType = 0//0 按修改时间排序 1、按文件名 2、文件类型 3、按文件大小
    private var isFav = false //是否收藏夹列表

    private var fileSortSheet: SortSheet? = null
    private var addDirOrFileSheet: AddItemSheet? = null
    private var editNameSheet: NameInputDialog? = null

    private lateinit var binding: FileDirBinding
    private val adapter = FileAdapter(this, allFiles)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FileDirBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        init()
    }

    private fun init() {
        Utils.setStatusBarHeight(binding.statusBarHeight)
        // The project comes from preferences, while the starting folder id, name and favorites
        // flag come from intent extras.
        projectId = PreferencesHelper.getInstance().projectId
        id = intent.getIntExtra("id", 0)
        name = intent.getStringExtra("name") ?: ""
        isFav = intent.getBooleanExtra("isFav", false)

        // Root crumb with id 0; tapping it closes the activity instead of loading a folder.
        paths.add(BreadcrumbItem(0, "项目"))
        paths.add(BreadcrumbItem(id, name))
        // LinkMovementMethod lets the ClickableSpans in the path respond to taps, and the
        // transparent highlight hides the tap background.
        binding.path.highlightColor = Color.TRANSPARENT
        binding.path.movementMethod = LinkMovementMethod.getInstance()

        // For favorites, the real path is fetched from the server and replaces these two
        // placeholder crumbs.
        if (isFav) {
            getDirList()
        } else updatePath()

        adapter.setDisplayMode(1)
        adapter.setOnFileOperationListener(object : FileAdapter.OnFileOperationListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSelectChanged(file: CFile) {
                // Toggles the flag on the item and mirrors it into the operation view's selection
                // before redrawing.
                file.isSelect = !file.isSelect
                if (file.isSelect) {
                    binding.operationView.addFile(file)
                } else {
                    binding.operationView.deleteFile(file)
                }
                adapter.notifyDataSetChanged()
            }

            override fun onMore(file: CFile) {
                binding.aiFileDialog.showDialog(file.fileurl)
            }

            // Drilling into a folder pushes a crumb and hides the operation view, then reloads
            // folders and files for the new id.
            override fun onFolderClick(file: CFile) {
                binding.operationView.hide()
                id = file.netdiskfolderid
                name = file.name ?: ""
                paths.add(BreadcrumbItem(id, name))
                updatePath()
                loadDir()
            }
        })
        binding.swipeTarget.adapter = adapter
        binding.swipeTarget.layoutManager = LinearLayoutManager(this)

        fileSortSheet = SortSheet(this, object : SortSheet.SortListener {
            override fun onOption1() {
                // Each option reloads only when it differs from the current sortType, so picking
                // the active option again does nothing.
                if (sortType != 0) {
                    sortType = 0
                    sortName = "modifydate"
                    sortFileName = "modifydate"
                    binding.sortName.text = "按修改时间"
                    loadDir()
                }
            }

            override fun onOption2() {
                if (sortType != 1) {
                    sortType = 1
                    sortName = "name"
                    sortFileName = "filename"
                    binding.sortName.text = "按文件名"
                    loadDir()
                }
            }

            // Only the file order changes here, so only files are reloaded from page 1 and the
            // current folder list is kept.
            override fun onOption3() {
                if (sortType != 2) {
                    sortType = 2
                    sortFileName = "fileext"
                    binding.sortName.text = "按文件类型"
                    loadFile(true)
                }
            }

            override fun onOption4() {
                if (sortType != 3) {
                    sortType = 3
                    sortFileName = "filesize"
                    binding.sortName.text = "按文件大小"
                    loadFile(true)
                }
            }
        })
        binding.operationView.init(permissionManager)
        binding.operationView.setOnFileOperationChangedListener(object : CancelableCallback {
            override fun onStart() {

            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onCanceled() {
                // Cancelling clears the selection flags on both folders and files so no checkmarks
                // remain.
                dirs.forEach {
                    it.isSelect = false
                }
                files.forEach {
                    it.isSelect = false
                }
                adapter.notifyDataSetChanged()
            }
        })
        addDirOrFileSheet = AddItemSheet(this, object : AddItemSheet.AddItemListener {
            override fun onAddDir() {
                editNameSheet?.show()
            }

            override fun onAddFile() {
                toAddFileActivity()
            }
        })

        editNameSheet = NameInputDialog(this, "创建目录", "请输入目录名", object : NameInputDialog.NameInputListener {
            override fun onNameConfirmed(name: String) {
                addDir(name)
            }
        })
        binding.back.setOnClickListener { finish() }
        binding.toSearch.setOnClickListener {
            // Search is scoped to the folder currently shown.
            Utils.startFileSearch(this, id, name)
        }
        binding.sortView.setOnClickListener {
            binding.operationView.hide()
            fileSortSheet?.show()
        }
        binding.add.setOnClickListener { addDirOrFileSheet?.show() }
        // Pull-to-refresh asks the operation view to refresh, then reloads folders and files.
        binding.refresh.setOnRefreshListener {
            binding.operationView.needRefreshDatas()
            binding.operationView.hide()
            loadDir()
        }
        // Load-more requests the next page of files, appended to the existing ones.
        binding.refresh.setOnLoadMoreListener { loadFile(false) }
        binding.refresh.setRefreshing(true)
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }

    /**
     * Replaces the whole breadcrumb stack with the server's list in order, including the root
     * entry, so index 0 becomes the first server item and tapping it closes the activity. An empty
     * or null list keeps the current crumbs.
     */
    private fun getDirList() {
        unsubscribe(dirListSubscription)
        dirListSubscription = ApiManager.getInstance().getFilePath(projectId, id, object : ListDataCallback<CFile>() {
            override fun onSuccess(list: MutableList<CFile>?) {
                if (!list.isNullOrEmpty()) {
                    paths.clear()
                    list.forEach {
                        paths.add(BreadcrumbItem(it.netdiskfolderid, it.name ?: ""))
                    }
                    updatePath()
                }
            }
        })
    }

    /**
     * Both success and failure chain loadFile(true), so files always reload from page 1; on
     * failure dirs keeps its previous contents.
     */
    private fun loadDir() {
        unsubscribe(dirSubscription)
        dirSubscription = ApiManager.getInstance().getChildDir(projectId, sortName, id, object : ListDataCallback<CFile>() {
            override fun onSuccess(list: MutableList<CFile>?) {
                dirs.clear()
                if (!list.isNullOrEmpty()) {
                    dirs.addAll(list)
                }
                loadFile(true)
            }

            override fun onFailed(message: String?) {
                loadFile(true)
            }
        })
    }

    private fun loadFile(isReset: Boolean) {
        unsubscribe(fileSubscription)
        // Pages hold 20 items and are 1-based: with 40 files loaded the next request is page 1 +
        // 40/20 = 3, and 45 files also gives page 3 by integer division.
        fileSubscription = ApiManager.getInstance().getFileList(
            projectId, sortFileName, id, if (isReset) 1 else 1 + files.size / 20,
            object : ListDataCallback<CFile>() {
                override fun onSuccess(list: MutableList<CFile>?) {
                    // The refresh indicator is stopped on both outcomes.
                    stopRefresh(binding.refresh)
                    if (isReset) {
                        files.clear()
                    }
                    if (!list.isNullOrEmpty()) {
                        list.forEach {
                            // Each file item is given type 1 before merging; folder items keep the
                            // type the server sent.
                            it.type = 1
                        }
                        files.addAll(list)
                        // Load-more stays on only after a full page: 13 items means the last page
                        // was reached.
                        binding.refresh.isLoadMoreEnabled = list.size >= 20
                    } else binding.refresh.isLoadMoreEnabled = false
                    updateDirAndFileList()
                }

                override fun onFailed(message: String?) {
                    stopRefresh(binding.refresh)
                }
            })
    }

    //添加项目文件夹
    private fun addDir(name: String) {
        // The new folder is created under the current id; success posts event 46, which onEvent
        // handles by reloading the list.
        ApiManager.getInstance().addDir(projectId, name, id,
            object : SingleDataCallback<CFile>() {
                override fun onSuccess(data: CFile?) {
                    hideLoading()
                    EventBus.getDefault().post(SystemEvent(46))
                }

                override fun onFailed(msg: String?) {
                    hideLoading()
                    showToast(msg)
                }

                override fun onStart() {
                    showLoading()
                }
            })
    }

    @SuppressLint("Range")
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val uri: Uri = result.data?.data ?: return@registerForActivityResult
            val file = CloudFile()
            try {
                val cursor = contentResolver.query(uri, null, null, null, null)
                if (cursor != null && cursor.moveToFirst()) {
                    val fileName =
                        cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)) //获取文件名称
                    val fileSize = cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)) //获取文件大小
                    file.filename = fileName
                    file.filesize = fileSize
                }
                cursor?.close()
                // The extension is taken from the resolved local path, not from the display name.
                file.localPath = getLocalPath(uri)
                file.localPath?.let {
                    file.fileext = Utils.getFileExtensionFromUrl(it)
                }
            } catch (e: Exception) {

            }
            // Uploads into the folder currently shown.
            Utils.uploadFile(this, id, name, file)
        }
    }

    private fun requestPermissionIfNeed() {
        // Only a granted permission opens the picker; a denial leaves the screen unchanged.
        Utils.requestPermission(this, permissionManager,
            object : PermissionCallback {
                override fun onGranted() {
                    launchFileActivity()
                }

                override fun onDenied() {

                }
            })
    }

    private fun launchFileActivity() {
        // Asks for any MIME type, limited to content that can be opened as a stream.
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.setType("*/*") // 设置 MIME 类型
        intent.addCategory(Intent.CATEGORY_OPENABLE) // 只返回可以打开的内容
        launcher.launch(intent) // 启动上传文件
    }

    private fun getLocalPath(uri: Uri): String? {
        return FilePathUtils.getPath(this, uri)
    }

    //添加样式
    private fun buildBreadcrumbSpanned(onItemClick: (Int) -> Unit): Spanned {
        // Builds text such as "项目 / A / B": every name is bold, the last one is dark and not
        // clickable, and the earlier ones are grey and report their index when tapped.
        val text = SpannableStringBuilder()
        val lastIndex = paths.lastIndex
        paths.forEachIndexed { index, item ->
            val start = text.length
            text.append(item.name)
            val end = text.length
            val isLast = index == lastIndex
            val color = if (isLast) Color.parseColor("#1E1F20") else Color.parseColor("#B4B4B4")
            text.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if (!isLast) {
                val clickable = NoUnderlineClickableSpan(Color.parseColor("#B4B4B4")) { onItemClick(index) }
                text.setSpan(clickable, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // The separator goes only between names, never after the last one.
            if (index < paths.lastIndex) {
                text.append(" / ")
            }
        }
        return text
    }

    //更新路径
    private fun updatePath() {
        // With paths [项目, A, B, C], tapping A (index 1) sets id and name to A, drops B and C,
        // redraws the path and reloads; index 0 closes the activity.
        binding.path.text = buildBreadcrumbSpanned { index ->
            if (index == 0) finish()
            else {
                binding.operationView.hide()
                val item = paths[index]
                id = item.id
                name = item.name
                val list = paths.filterIndexed { i, _ -> i > index }
                paths.removeAll(list)
                updatePath()
                loadDir()
            }
        }
    }

    private fun toAddFileActivity() {
        requestPermissionIfNeed()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun updateDirAndFileList() {
        // Folders always come first, followed by files in the order loaded.
        allFiles.clear()
        if (dirs.isNotEmpty()) allFiles.addAll(dirs)
        if (files.isNotEmpty()) allFiles.addAll(files)
        adapter.notifyDataSetChanged()
    }

    /**
     * Overrides updateDrawState so the link is drawn in the given color without the default
     * underline.
     */
    class NoUnderlineClickableSpan(
        private val color: Int,
        private val onClick: () -> Unit
    ) : ClickableSpan() {

        override fun onClick(widget: View) {
            onClick.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = color      // 设置字体颜色
            ds.isUnderlineText = false     // 去掉下划线
        }
    }

    data class BreadcrumbItem(val id: Int, val name: String)

    /**
     * Cancels all three pending requests and unregisters from the bus registered in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(dirSubscription)
        unsubscribe(fileSubscription)
        unsubscribe(dirListSubscription)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Event type 46 reloads the current folder and tells the operation view its data is stale;
     * other types are ignored.
     */
    @Subscribe
    fun onEvent(event: SystemEvent) {
        when (event.type) {
            46 -> {
                loadDir()
                binding.operationView.needRefreshDatas()
            }
            else -> {}
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (requestCode == 2000) {
                if (Environment.isExternalStorageManager()) {
                    launchFileActivity()
                }
            }
        }
    }
}
