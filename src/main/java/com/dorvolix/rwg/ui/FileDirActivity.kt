/*
 * Shows one folder of the project's cloud drive as a list of subfolders followed by files, with a
 * clickable breadcrumb trail above it. Moving to a folder, whether by tapping a row or a
 * breadcrumb, sets id and name, edits paths and calls loadDir. loadDir fetches the subfolders and
 * always chains into loadFile, which fetches files in pages of 20 and merges both lists into
 * allFiles for the adapter. Creating a folder posts event 46, which reloads the list. Adding a
 * file goes through a permission check and the system file picker, then hands the picked file to
 * Utils.openAddCloudFile.
 */
package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.activity.result.contract.ActivityResultContracts
import adapter.FileAdapter
import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.CFile
import com.dorvolix.rwg.data.CloudFile
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.util.Utils
import com.dorvolix.rwg.widget.AddDirOrFileSheet
import com.dorvolix.rwg.widget.EditNameSheet
import com.dorvolix.rwg.widget.FileSortView
import callback.PermissionCallback
import fileutil.FilePathUtils
import databinding.ActivityFileDirBinding
import listener.FileOperationListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import rx.Subscription

/**
 * Each pending request is kept as a Subscription and cancelled before it is reissued and again in
 * onDestroy.
 */
class FileDirActivity : BaseActivity() {

    /**
     * One breadcrumb entry: the folder id that is loaded when the entry is tapped, and the text it
     * shows.
     */
    data class BreadcrumbItem(val id: Int, val name: String)

    private lateinit var binding: ActivityFileDirBinding

    /**
     * Read from PreferencesHelper in init and passed to every ApiManager call.
     */
    private var projectId = 0

    /**
     * Id of the folder on screen; it starts from the "id" extra and changes on every folder or
     * breadcrumb navigation.
     */
    private var id = 0

    /**
     * Name of the folder on screen, passed along with id to search and to the add-file screen.
     */
    private var name = ""

    /**
     * When true, init asks the server for the folder's full ancestor path instead of using the
     * two-entry default trail.
     */
    private var isFav = false

    // 一级目录排序名称
    private var sortName = "modifydate"

    // 二级文件排序名称
    private var sortFileName = "modifydate"

    // 当前排序类型
    private var sortType = 0

    // 标题及面包屑
    private val paths: MutableList<BreadcrumbItem> = ArrayList()

    /**
     * Subfolders of the current folder, shown before files.
     */
    private val dirs: MutableList<CFile> = ArrayList()

    /**
     * Files loaded so far across pages; its size decides the next page number in loadFile.
     */
    private val files: MutableList<CFile> = ArrayList()

    // 目录及文件总和
    private val allFiles: MutableList<CFile> = ArrayList()

    /**
     * The adapter holds allFiles itself, so updateDirAndFileList refills that same list in place
     * and only needs to notify.
     */
    private val adapter: FileAdapter = FileAdapter(this, allFiles)

    private var fileSortSheet: FileSortView? = null

    private var addDirOrFileSheet: AddDirOrFileSheet? = null

    private var editNameSheet: EditNameSheet? = null

    private var dirSubscription: Subscription? = null

    private var dirListSubscription: Subscription? = null

    private var fileSubscription: Subscription? = null

    /**
     * Registered as a property initializer, since an activity result launcher must be registered
     * before the activity is started.
     */
    @SuppressLint("Range")
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK && result.data != null) {
                val uri = result.data!!.data
                if (uri != null) {
                    val file = CloudFile()
                    try {
                        // Display name and size come from the provider's OpenableColumns; the
                        // local path is resolved separately through FilePathUtils.
                        val cursor = contentResolver.query(uri, null, null, null, null)
                        if (cursor != null && cursor.moveToFirst()) {
                            val filename =
                                cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                            val filesize =
                                cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE))
                            file.filename = filename
                            file.filesize = filesize
                        }
                        cursor?.close()
                        val localPath = getLocalPath(uri)
                        file.localPath = localPath
                        // The extension is the text after the last dot of the local path; a path
                        // with no dot gives lastIndexOf -1, so substring(0) keeps the whole path.
                        file.localPath?.run { file.fileext = substring(lastIndexOf(".") + 1) }
                    } catch (ignored: Exception) {
                    }
                    // Runs even if the query or path lookup threw, so the add screen may get a
                    // CloudFile with only some fields filled.
                    Utils.openAddCloudFile(this, id, name, file)
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFileDirBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Paired with the unregister in onDestroy; while registered, onEvent receives event 46
        // from addDir.
        EventBus.getDefault().register(this)
        init()
    }

    public override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightMode(this)
    }

    private fun init() {
        Utils.applyFixedHeight(binding.statusBarHeight)
        projectId = PreferencesHelper.getInstance().projectId
        id = intent.getIntExtra("id", 0)
        name = intent.getStringExtra("name").orEmpty()
        isFav = intent.getBooleanExtra("isFav", false)
        // Default trail: a root entry with id 0, which only closes the screen when tapped, then
        // the folder this screen was opened with.
        paths.add(BreadcrumbItem(0, "项目"))
        paths.add(BreadcrumbItem(id, name))
        // LinkMovementMethod lets the ClickableSpans in the breadcrumb take taps, and the
        // transparent highlight hides the press highlight.
        binding.breadcrumbText.highlightColor = Color.TRANSPARENT
        binding.breadcrumbText.movementMethod = LinkMovementMethod.getInstance()
        // When getDirList succeeds, it replaces the whole default trail, root included, and then
        // draws it.
        if (isFav) {
            getDirList()
        } else {
            updatePath()
        }
        adapter.setMode(1)
        adapter.setOnFileOperationListener(object : FileAdapter.OnFileOperationListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSelect(file: CFile) {
                // The selection flag lives on the CFile itself, and fileOperationBar keeps its own
                // set in step with it.
                file.isSelect = !file.isSelect // 选中或取消选中
                if (file.isSelect) {
                    binding.fileOperationBar.addFile(file)
                } else {
                    binding.fileOperationBar.deleteFile(file)
                }
                adapter.notifyDataSetChanged()
            }

            // Pushes the tapped folder onto the trail, so paths always ends with the folder being
            // shown.
            override fun onFolderClick(file: CFile) {
                binding.fileOperationBar.hide()
                id = file.netdiskfolderid
                // 选中当前目录
                name = file.name.orEmpty()
                paths.add(BreadcrumbItem(id, name))
                updatePath()
                // 加载目录
                loadDir()
            }

            override fun onPreview(file: CFile) {
                binding.filePreview.showDialog(file.fileurl)
            }
        })
        binding.fileRecyclerView.adapter = adapter
        binding.fileRecyclerView.layoutManager = LinearLayoutManager(this)
        // 文件排序
        fileSortSheet = FileSortView(this, object : FileSortView.SortListener {
            // Date and name sorting change both the folder key and the file key, so they reload
            // folders and then files.
            override fun onSortByDate() {
                if (sortType != 0) {
                    sortType = 0
                    sortName = "modifydate"
                    sortFileName = "modifydate"
                    binding.sortLabel.text = "按修改时间"
                    loadDir()
                }
            }

            override fun onSortByName() {
                if (sortType != 1) {
                    sortType = 1
                    sortName = "name"
                    sortFileName = "filename"
                    binding.sortLabel.text = "按文件名"
                    loadDir()
                }
            }

            // Type and size sorting change only the file key and reload only page 1 of files; dirs
            // keep the order of the last folder sort.
            override fun onSortByType() {
                if (sortType != 2) {
                    sortType = 2
                    sortFileName = "fileext"
                    binding.sortLabel.text = "按文件类型"
                    loadFile(true)
                }
            }

            override fun onSortBySize() {
                if (sortType != 3) {
                    sortType = 3
                    sortFileName = "filesize"
                    binding.sortLabel.text = "按文件大小"
                    loadFile(true)
                }
            }
        })
        // 文件操作
        binding.fileOperationBar.init(permissionManager)
        binding.fileOperationBar.setOnFileOperationChangedListener(object :
            FileOperationListener {
            override fun onConfirmed() {}

            @SuppressLint("NotifyDataSetChanged")
            override fun onCanceled() {
                // Clears the flag on the data itself so the adapter stops drawing rows as
                // selected.
                for (dir in dirs) {
                    dir.isSelect = false
                }
                for (file in files) {
                    file.isSelect = false
                }
                adapter.notifyDataSetChanged()
            }
        })
        // 添加目录或文件
        addDirOrFileSheet = AddDirOrFileSheet(this, object : AddDirOrFileSheet.Listener {
            override fun onAddDir() {
                editNameSheet?.show()
            }

            override fun onAddFile() {
                toAddFileActivity()
            }
        })
        // The confirmed name is sent to addDir, which creates the folder under the current id.
        editNameSheet = EditNameSheet(
            this, "创建目录",
            "请输入目录名", object : EditNameSheet.NameCallback {
                override fun onNameConfirmed(name: String) {
                    addDir(name)
                }
            }
        )
        binding.backButton.setOnClickListener { v: View? -> finish() }
        binding.searchButton.setOnClickListener { v: View? ->
            // 进入搜索
            Utils.openFileSearch(this, id, name)
        }
        binding.sortButton.setOnClickListener { v: View? ->
            // 隐藏文件操作
            binding.fileOperationBar.hide()
            // 文件排序
            fileSortSheet?.show()
        }
        binding.addButton.setOnClickListener { v: View? ->
            // 显示添加形式
            addDirOrFileSheet?.show()
        }
        // A pull to refresh drops the current selection, then reloads folders, which in turn
        // reload files from page 1.
        binding.refreshLayout.setOnRefreshListener {
            // 取消文件选择
            binding.fileOperationBar.needRefreshDatas()
            binding.fileOperationBar.hide()
            // 刷新为加载文件
            loadDir()
        }
        // Load more asks for the next page of files; folders are not paged.
        binding.refreshLayout.setOnLoadMoreListener {
            // 加载更多加载文件
            loadFile(false)
        }
        binding.refreshLayout.setRefreshing(true)
    }

    // 添加目录
    private fun addDir(name: String) {
        ApiManager.getInstance().addDir(projectId, name, id, object : SingleDataCallback<CFile>() {
            override fun onStart() {
                showLoading()
            }

            // Posts 46 instead of reloading directly; this screen's own onEvent handles it, as
            // does any other registered subscriber.
            override fun onSuccess(t: CFile?) {
                hideLoading()
                // 重新加载列表
                EventBus.getDefault().post(SystemEvent(46))
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }
        })
    }

    // 加载目录列表【默认按修改时间排序】
    private fun loadDir() {
        // Cancels any folder request still running so a late reply for a folder left earlier
        // cannot overwrite dirs.
        unsubscribe(dirSubscription)
        dirSubscription =
            ApiManager.getInstance().getChildDir(projectId, sortName, id, object : ListDataCallback<CFile>() {
                    // On success dirs is replaced, and an empty or null reply leaves it empty.
                    override fun onSuccess(list: MutableList<CFile>?) {
                        dirs.clear()
                        if (list?.isNotEmpty() == true) {
                            dirs.addAll(list)
                        }
                        loadFile(true)
                    }

                    // On failure dirs keeps its previous contents, and files are still fetched.
                    override fun onFailed(message: String?) {
                        loadFile(true)
                    }
                })
    }

    // 加载文件列表
    private fun loadFile(isRefresh: Boolean) {
        // Only one file request runs at a time; a new call cancels the previous one.
        unsubscribe(fileSubscription)
        // Pages are 1-based and 20 long: a refresh asks for page 1, and with 40 files loaded, load
        // more asks for 1 + 40 / 20 = 3.
        fileSubscription = ApiManager.getInstance().getFileList(
            projectId, sortFileName, id, if (isRefresh) 1 else (1 + files.size / 20),
            object : ListDataCallback<CFile>() {
                override fun onSuccess(list: MutableList<CFile>?) {
                    stopRefresh(binding.refreshLayout)
                    // files is cleared only when the reply arrives, so the old rows stay visible
                    // while a refresh is pending.
                    if (isRefresh) files.clear()
                    if (list?.isNotEmpty() == true) {
                        // 本文件列表标识
                        for (file in list) {
                            // Marks each item as a file, which sets it apart from the folder rows
                            // in the same adapter list.
                            file.type = 1
                        }
                        files.addAll(list)
                        // A full page of 20 means more may exist; a shorter page turns load more
                        // off.
                        binding.refreshLayout.setLoadMoreEnabled(list.size >= 20)
                    } else {
                        binding.refreshLayout.setLoadMoreEnabled(false)
                    }
                    updateDirAndFileList()
                }

                // A failed request only ends the refresh spinner, and the list keeps what it had.
                override fun onFailed(message: String?) {
                    stopRefresh(binding.refreshLayout)
                }
            })
    }

    // 更新目录和文件列表
    @SuppressLint("NotifyDataSetChanged")
    private fun updateDirAndFileList() {
        // Rebuilt from scratch each time, so folders always come first and files after them.
        allFiles.clear()
        if (dirs.isNotEmpty()) {
            allFiles.addAll(dirs)
        }
        if (files.isNotEmpty()) {
            allFiles.addAll(files)
        }
        adapter.notifyDataSetChanged()
    }

    // 上传文件
    private fun toAddFileActivity() {
        // 检测储存权限
        requestPermissionIfNeed()
    }

    /**
     * The picker opens only on grant; a denial does nothing.
     */
    private fun requestPermissionIfNeed() {
        Utils.requestPermission(
            this, permissionManager,
            object : PermissionCallback {
                override fun onGranted() {
                    launchFileActivity()
                }

                override fun onDenied() {}
            }
        )
    }

    /**
     * 调用系统文件管理器、选择文件
     */
    private fun launchFileActivity() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.setType("*/*")
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        launcher.launch(intent)
    }

    // 获取文件路径
    private fun getLocalPath(uri: Uri): String {
        return FilePathUtils.getPath(this, uri)
    }


    /**
     * Responds to a result with request code 2000 on API 30 and up, and opens the picker only if
     * all-files access is now granted.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Build.VERSION.SDK_INT >= 30 && requestCode == 2000) {
            if (Environment.isExternalStorageManager()) {
                launchFileActivity()
            }
        }
    }

    /**
     * Cancels all three requests so their callbacks do not touch views after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(dirSubscription)
        unsubscribe(fileSubscription)
        unsubscribe(dirListSubscription)
        EventBus.getDefault().unregister(this)
    }

    // 获取文件目录列表（面包屑）
    private fun getDirList() {
        // The trail is redrawn only when the server returns a non-empty path; otherwise no
        // breadcrumb is drawn from init.
        unsubscribe(dirListSubscription)
        dirListSubscription =
            ApiManager.getInstance().getFilePath(projectId, id, object : ListDataCallback<CFile>() {
                    override fun onSuccess(list: List<CFile>?) {
                        if (list?.isNotEmpty() == true) {
                            paths.clear()
                            for (dir in list) {
                                paths.add(BreadcrumbItem(dir.netdiskfolderid, dir.name.orEmpty()))
                            }
                            updatePath()
                        }
                    }
                })
    }

    // 点击标题或面包屑跳转
    private fun updatePath() {
        // Tapping entry 0 closes the screen, and any other entry navigates back up the trail.
        binding.breadcrumbText.text = buildBreadcrumbSpanned { index ->
            if (index == 0) {
                finish()
            } else {
                binding.fileOperationBar.hide()
                val item = paths[index]
                id = item.id
                name = item.name
                // Drops every entry after the tapped one; with a trail of root, A, B, C, tapping A
                // (index 1) leaves root and A.
                val removePaths: MutableList<BreadcrumbItem> = ArrayList<BreadcrumbItem>()
                for (i in paths.indices) {
                    if (i > index) {
                        removePaths.add(paths[i])
                    }
                }
                paths.removeAll(removePaths)
                updatePath()
                // The trail is redrawn before the reload, so it is already correct while the
                // folder is loading.
                loadDir()
            }
        }
    }

    /**
     * Joins the entry names with " / " and gives every entry bold text; the last entry is the
     * current folder, has its own color and gets no click span.
     */
    private fun buildBreadcrumbSpanned(onItemClick: (Int) -> Unit): Spanned {
        val builder = SpannableStringBuilder()
        val lastIndex = paths.lastIndex
        // Each span covers only one name, between the builder's length before and after the
        // append, so the separators are never clickable.
        paths.forEachIndexed { i, item ->
            val start = builder.length
            builder.append(item.name)
            val end = builder.length
            val isLast = i == lastIndex
            val color = if (isLast) {
                Color.parseColor("#1E1F20")
            } else {
                Color.parseColor("#B4B4B4")
            }
            builder.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The click span takes the same color as the non-last text, so a tap target looks the
            // same as its plain text.
            if (!isLast) {
                builder.setSpan(
                    NoUnderlineClickableSpan(Color.parseColor("#B4B4B4")) { onItemClick(i) },
                    start,
                    end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            if (i < paths.lastIndex) {
                builder.append(" / ")
            }
        }
        return builder
    }

    @Subscribe
    fun onEvent(e: SystemEvent) {
        // Event 46 reloads the current folder and tells the operation bar its data changed; other
        // event types are ignored.
        if (e.type == 46) {
            loadDir()
            binding.fileOperationBar.needRefreshDatas()
        }
    }

    // 面包屑不要下划线
    class NoUnderlineClickableSpan(
        private val color: Int,
        private val onClick: () -> Unit,
    ) : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick.invoke()
        }

        /**
         * Overrides the default link look, which would recolor the text and underline it.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = color
            ds.isUnderlineText = false
        }
    }
}
