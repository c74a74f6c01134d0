/*
 * Presents the actions allowed for the current selection of CFile entries and carries them out.
 * Callers feed the selection through addFile and deleteFile, and updateOperation then classifies
 * it and enables or greys out each action. Download and share both go through accessAllFileIfNeed
 * and downloadFile into the public Documents directory, and DownloadCompleteListener picks the
 * outcome from downloadType. The other actions confirm through dialogs and call ApiManager, whose
 * callbacks post SystemEvent(46) and notify FileOperationCallback. The host must be a BaseActivity
 * and should call init first; hide clears the selection once an action is dispatched.
 */
package com.nortetec.redhat.widget

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.OkDownload
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.permission.PermissionManager
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.base.widget.CustomDialog
import com.nortetec.redhat.base.widget.DeleteConfirmDialog
import com.nortetec.redhat.data.CFile
import com.nortetec.redhat.data.CloudFile
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.sheet.SelectDirSheet
import com.nortetec.redhat.util.Utils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXFileObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.nortetec.redhat.util.TimeUtils
import app.dialog.NameInputDialog
import kotlin.jvm.internal.Ref
import app.listener.CancelableCallback
import org.greenrobot.eventbus.EventBus
import com.nortetec.redhat.base.permission.PermissionCallback
import app.common.AppUtils
import java.io.File

class FileOperationView : FrameLayout {

    private lateinit var downloadIcon : ImageView
    private lateinit var downloadText : TextView
    private lateinit var shareIcon : ImageView
    private lateinit var shareText : TextView
    private lateinit var publishIcon : ImageView
    private lateinit var publishText : TextView
    private lateinit var renameIcon : ImageView
    private lateinit var renameText : TextView
    private lateinit var moveIcon : ImageView
    private lateinit var moveText : TextView
    private lateinit var deleteIcon : ImageView
    private lateinit var deleteText : TextView
    /**
     * Read from preferences in init and 0 until then. It is sent with directory moves, directory
     * renames and file deletes.
     */
    private var projectId = 0
    /**
     * Button gates recomputed by updateOperation; the click listeners in initView do nothing while
     * their gate is false.
     */
    private var canDownload = false
    private var canShare = false
    private var canPublish = false
    private var canRename = false
    private var canMove = false
    private var canDelete = false
    /**
     * Selection shape set by updateOperation: 0 or 1 is the type of a single selected item, 2 is
     * several directories, 3 is several files and 4 is a mix.
     */
    private var type = 0
    /**
     * dirs and files split allFiles by CFile.type, with 0 going to dirs and any other value to
     * files; hide clears all three lists.
     */
    private val dirs = mutableListOf<CFile>()
    private val files = mutableListOf<CFile>()
    private val allFiles = mutableListOf<CFile>()
    /**
     * Gets onStart when the panel appears and onCanceled on every hide.
     */
    private var listener: CancelableCallback? = null
    private var editNameSheet: NameInputDialog? = null
    private var dirTreeSheet: SelectDirSheet? = null
    private var permissionManager: PermissionManager? = null
    /**
     * Must be set before the download starts, because DownloadCompleteListener reads it only when
     * the batch ends to choose between the toast and the WeChat share.
     */
    internal var downloadType = 0 // 0下载 1分享
    /**
     * The one item picked in toRename, kept until rename reads its type and id.
     */
    private var singleFile: CFile? = null
    /**
     * Overlay child shown during downloads; its cancel button cancels the running OkDownload
     * tasks.
     */
    internal var loadingView : View? = null
    internal var callback: FileOperationCallback? = null
    /**
     * Registered in initView; its result handler re-checks all-files access and starts the
     * download if access was granted.
     */
    private lateinit var manageFileLauncher: ActivityResultLauncher<Intent>
    /**
     * Null until init, and share treats null as WeChat not being installed.
     */
    private var api: IWXAPI? = null // 微信分享

    /**
     * All three constructors run initView, so the views, dialogs and launcher exist as soon as the
     * view is constructed.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Gets the storage access needed for download and share, then calls downloadFile. From Android
     * 11 (R) on it needs all-files access: if that is granted it downloads at once; otherwise a
     * dialog sends the user to system settings, and manageFileLauncher resumes on return. Below R
     * it requests WRITE_EXTERNAL_STORAGE through permissionManager; if init received no manager,
     * the ?. skips the request and nothing happens.
     */
    private fun accessAllFileIfNeed(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                val builder = CustomDialog.Builder(context)
                builder.setTitle("访问所有文件权限使用说明")
                builder.setMessage("将您选择的文件保存到手机存储空间")
                builder.setCancelText("取消")
                builder.setConfirmText("确认")
                builder.setPositiveListener { dialog, _ ->
                    dialog.dismiss()
                    // 弹出一个系统的所有文件页面
                    try {
                        // The app-specific settings screen is tried first; if launching it throws,
                        // the general all-files-access list is opened instead.
                        val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                        intent.data = Uri.parse("package:" + context.packageName)
                        manageFileLauncher.launch(intent)
                    } catch (e1: Exception) {
                        manageFileLauncher.launch(Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION))
                    }

                }
                // Not cancelable, so the dialog closes only through its buttons.
                builder.setCancelable(false)
                builder.create().show()
            } else {
                downloadFile()
            }
        } else {
            // 需要写权限
            permissionManager?.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), object : PermissionCallback {
                override fun onShowRationale() {
                    showPermissionExplain()
                }

                override fun onPermanentlyDenied() {
                    showAppDetailSetting()
                }

                override fun onGranted() {
                    downloadFile()
                }
            })
        }
    }

    /**
     * Android 7.0 (N) or later. Together with checkVersionValid, this decides whether shareFile
     * passes a FileProvider content URI or a raw path.
     */
    private fun checkAndroidNotBelowN(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
    }

    // 微信版本是否支持通过 FileProvider 分享文件
    private fun checkVersionValid(): Boolean {
        // The !! throws if api is still null, which is the case before init.
        return api!!.wxAppSupportAPI >= 654314752
    }

    /**
     * After confirmation it sends directory ids and file ids as separate requests, each only when
     * its list is non-empty, then hides the panel without waiting for them. The ids are mapped
     * before hide() clears the lists. A mixed selection fires both requests, so onDeleted and
     * SystemEvent(46) can arrive twice.
     */
    private fun delete() {
        val builder = DeleteConfirmDialog.Builder(context)
        builder.setMessage(getDialogContent("删除"))
        builder.setConfirmListener { dialog, _ ->
            dialog.dismiss()
            val dirIds = dirs.map { file -> file.netdiskfolderid }
            val fileIds = files.map { file -> file.netdiskfileid }
            if(dirIds.isNotEmpty()){
                // Directory deletion is sent without projectId, unlike file deletion below.
                ApiManager.getInstance().deleteDir(dirIds, DeleteDirCallback(this))
            }
            if(fileIds.isNotEmpty()){
                ApiManager.getInstance().deleteFile(projectId, fileIds, DeleteFileCallback(this))
            }
            hide()
        }
        builder.create().show()
    }

    /**
     * Download and share take the same permission path; the downloadType set by the click decides
     * what happens after the download.
     */
    private fun download() {
        // 下载到手机存储空间
        accessAllFileIfNeed()
    }

    /**
     * Builds one OkDownload task per selected file, leaving directories out, with the target in
     * the public Documents directory. It enqueues them as one batch whose end
     * DownloadCompleteListener handles. The loading overlay is shown first and hidden either by
     * that listener or by the empty-batch branch.
     */
    private fun downloadFile() {
        loadingView?.visibility = View.VISIBLE
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS)
        val base = dir.canonicalPath + File.separator
        val tasks = files.mapNotNull { file ->
            val path = dir.toString() + File.separator + file.filename
            val target = File(path)
            // Skips any file whose name would resolve outside Documents. For example, a filename
            // of "../x.pdf" canonicalizes into the parent directory and fails the prefix check.
            // Because base ends with a separator, a sibling directory such as DocumentsX also
            // fails.
            if (!target.canonicalPath.startsWith(base)) {
                return@mapNotNull null
            }
            // A missing fileurl becomes an empty URL. setPassIfAlreadyCompleted(false) downloads
            // again even if the target already finished, UI-thread callbacks keep the listener's
            // plain counter and view updates on the main thread, and each task uses one
            // connection.
            DownloadTask.Builder(file.fileurl ?: "", target).setPassIfAlreadyCompleted(false).setAutoCallbackToUIThread(true).setConnectionCount(1).build()
        }
        // Reached when every file was skipped or no file was selected. The listener would then
        // never fire, so the overlay and panel are closed here instead.
        if (tasks.isEmpty()) {
            loadingView?.visibility = View.GONE
            showToast("下载出错,请稍后重试")
            hide()
            return
        }
        // 统计已结束的任务数
        val counter = Ref.IntRef()
        // One listener instance serves the whole batch, with total fixed at tasks.size so that it
        // acts after the last task ends.
        DownloadTask.enqueue(tasks.toTypedArray(), DownloadCompleteListener(counter, tasks.size, this))
    }

    /**
     * Picks the confirmation wording from the selection counts: exactly one directory, exactly one
     * file, or anything else (for example 2 files, or 1 directory plus 1 file), which gets the
     * plural text. type is the action word inserted into the text.
     */
    private fun getDialogContent(type: String): String {
        val dirSize = dirs.size
        val fileSize = files.size
        return if (dirSize == 1 && fileSize == 0) {
            "确定要${type}该目录吗？"
        } else if (dirSize == 0 && fileSize == 1) {
            "确定要${type}该文件吗？"
        } else {
            "确定要${type}这些目录和文件吗？"
        }
    }

    /**
     * For an existing file, returns a FileProvider content URI whose authority is the package name
     * and grants WeChat's package read access to it. For a null or missing file it returns an
     * empty string.
     */
    private fun getFileUri(context: Context, file: File?): String {
        if (file != null && file.exists()) {
            val contentUri = FileProvider.getUriForFile(context, context.packageName, file)
            context.grantUriPermission("com.tencent.mm", contentUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
            return contentUri.toString()
        }
        return ""
    }

    /**
     * Inflates the layout, wires each action button behind its can* flag and adds the loading
     * overlay. It also creates the rename dialog and the directory picker and registers
     * manageFileLauncher. The cast to BaseActivity throws in any other context, and as an Activity
     * Result registration it must happen before the activity reaches STARTED.
     */
    private fun initView() {
        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_file_operation, this)
        downloadIcon = rootView.findViewById(R.id.download_icon)
        downloadText = rootView.findViewById(R.id.download_text)
        shareIcon = rootView.findViewById(R.id.share_icon)
        shareText = rootView.findViewById(R.id.share_text)
        publishIcon = rootView.findViewById(R.id.publish_icon)
        publishText = rootView.findViewById(R.id.publish_text)
        renameIcon = rootView.findViewById(R.id.rename_icon)
        renameText = rootView.findViewById(R.id.rename_text)
        moveIcon = rootView.findViewById(R.id.move_icon)
        moveText = rootView.findViewById(R.id.move_text)
        deleteIcon = rootView.findViewById(R.id.delete_icon)
        deleteText = rootView.findViewById(R.id.delete_text)
        val publishView = rootView.findViewById<View>(R.id.publish_view)
        // Publish keeps the layout's default visibility unless it is enabled here.
        if (TimeUtils.isPublishEnabled()) {
            publishView.visibility = View.VISIBLE
        }
        // 拦截点击，避免点击穿透到下层
        rootView.findViewById<View>(R.id.card_view).setOnClickListener { }
        rootView.findViewById<View>(R.id.download_view).setOnClickListener {
            if (canDownload) {
                // Set before starting, since the listener reads it only when the batch ends.
                downloadType = 0
                download()
            }
        }
        rootView.findViewById<View>(R.id.share_view).setOnClickListener {
            if (canShare) {
                downloadType = 1
                share()
            }
        }
        rootView.findViewById<View>(R.id.publish_view).setOnClickListener {
            if (canPublish) {
                publish()
            }
        }
        rootView.findViewById<View>(R.id.rename_view).setOnClickListener {
            if (canRename) {
                toRename()
            }
        }
        rootView.findViewById<View>(R.id.move_view).setOnClickListener {
            if (canMove) {
                move()
            }
        }
        rootView.findViewById<View>(R.id.delete_view).setOnClickListener {
            if (canDelete) {
                delete()
            }
        }
        rootView.findViewById<TextView>(R.id.cancel).setOnClickListener {
            hide()
        }
        // Inflated without a parent and then added as the last child of this FrameLayout, so it
        // draws over the action buttons.
        loadingView = View.inflate(context, R.layout.layout_download_loading, null)
        loadingView?.findViewById<ImageView>(R.id.loading)?.let {
            Glide.with(context).asGif().load(R.drawable.download_loading).into(it)
        }
        loadingView?.findViewById<View>(R.id.cancel)?.setOnClickListener {
            loadingView?.visibility = View.GONE
            // Cancels every task on OkDownload's shared dispatcher, not only this panel's batch.
            // Tasks that end as CANCELED produce no toast in DownloadCompleteListener.
            OkDownload.with().downloadDispatcher().cancelAll()
        }
        addView(loadingView)
        // Confirmed names go to rename, which applies them to the singleFile chosen in toRename.
        editNameSheet = NameInputDialog(context, "重命名", "请输入新的名字", object : NameInputDialog.NameInputListener{
            override fun onNameConfirmed(newName: String) {
                rename(newName)
            }
        })
        // A chosen directory id triggers move(id); the name is not used.
        dirTreeSheet = SelectDirSheet(context).apply {
            setOnDirSelectedListener(object : SelectDirSheet.OnDirSelectedListener{
                override fun onDirSelected(id: Int, name: String) {
                    move(id)
                }
            })
        }
        // 注册授权结果的回调
        manageFileLauncher = (context as BaseActivity).registerForActivityResult(ActivityResultContracts.StartActivityForResult()
        ) {
            // Whatever result code comes back, only the current all-files-access state decides
            // whether to download.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    downloadFile()
                }
            }
        }
    }

    /**
     * First step of a move: after confirmation it opens the directory picker and passes the
     * selected directory ids to setUnselectableIds. The selection is not cleared here.
     * move(targetId) reads it and then hides the panel, so dismissing the picker leaves the
     * selection in place.
     */
    private fun move() {
        val builder = DeleteConfirmDialog.Builder(context)
        builder.setMessage(getDialogContent("转移"))
        builder.setConfirmListener { dialog, _ ->
            dialog.dismiss()
            val dirIds = dirs.map { file -> file.netdiskfolderid }
            dirTreeSheet?.setUnselectableIds(dirIds.toSet())
            dirTreeSheet?.show()
        }
        builder.create().show()
    }

    /**
     * Sends directory and file moves to targetId as separate requests, only for non-empty lists,
     * then hides the panel at once. Directory moves carry projectId and file moves don't. Both
     * requests share the same success path, so a mixed selection triggers onMoved and
     * SystemEvent(46) twice.
     */
    private fun move(targetId: Int) {
        val dirIds = dirs.map { file -> file.netdiskfolderid }
        val fileIds = files.map { file -> file.netdiskfileid }
        if (dirIds.isNotEmpty()) {
            ApiManager.getInstance().moveDir(
                projectId,
                dirIds,
                targetId,
                object : SingleDataCallback<String>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(result: String?) {
                        hideLoading()
                        // 通知目录更新
                        EventBus.getDefault().post(SystemEvent(46))
                        callback?.onMoved()
                    }

                    override fun onFailed(message: String?) {
                        hideLoading()
                        showToast(message)
                    }
                },
            )
        }
        if (fileIds.isNotEmpty()) {
            ApiManager.getInstance()
                .moveFile(fileIds, targetId, object : SingleDataCallback<String>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(result: String?) {
                        hideLoading()
                        // 通知目录更新
                        EventBus.getDefault().post(SystemEvent(46))
                        callback?.onMoved()
                    }

                    override fun onFailed(message: String?) {
                        hideLoading()
                        showToast(message)
                    }
                })
        }
        hide()
    }

    /**
     * Copies the ext, url, name and size of each selected file (directories are left out) into
     * CloudFile objects and passes them with projectId to Utils.openAddCloudWithFiles. canPublish
     * is true only for selections without directories, which are types 1 and 3.
     */
    private fun publish() {
        val fileList = files.map { file ->
            CloudFile().apply {
                this.fileext = file.fileext
                this.fileurl = file.fileurl
                this.filename = file.filename
                this.filesize = file.filesize
            }
        }
        Utils.openAddCloudWithFiles(context, projectId, fileList)
        hide()
    }

    /**
     * Renames singleFile: type 0 goes to renameDir with projectId and the folder id, any other
     * value to renameFile with the file id. A null singleFile falls into the file branch with id
     * 0. The panel hides right after the request is sent.
     */
    private fun rename(newName: String) {
        if (singleFile?.type == 0) {
            // 重命名目录
            ApiManager.getInstance()
                .renameDir(projectId, newName, singleFile?.netdiskfolderid ?: 0, object : SingleDataCallback<String>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(result: String?) {
                        hideLoading()
                        // 通知目录更新
                        EventBus.getDefault().post(SystemEvent(46))
                        callback?.onRenamed()
                    }

                    override fun onFailed(message: String?) {
                        hideLoading()
                        showToast(message)
                    }
                })
        } else {
            // 重命名文件
            ApiManager.getInstance()
                .renameFile(singleFile?.netdiskfileid ?: 0, newName, object : SingleDataCallback<CFile>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(result: CFile?) {
                        hideLoading()
                        // 通知目录更新
                        EventBus.getDefault().post(SystemEvent(46))
                        callback?.onRenamed()
                    }

                    override fun onFailed(message: String?) {
                        hideLoading()
                        showToast(message)
                    }
                })
        }
        hide()
    }

    /**
     * Requires the WeChat API from init and an installed WeChat, and rejects files of 100 MB or
     * more. It then takes the same storage-permission and download path as download, with
     * downloadType already set to 1.
     */
    private fun share() {
        if (api != null && api!!.isWXAppInstalled) {
            // Sharing is offered for exactly one selected file (type 1), so that file's size is
            // checked.
            val size: Long = files.firstOrNull()?.filesize ?: 0
            // Integer division into whole MiB: 104857600 bytes gives 100 and is refused, while
            // 104857599 gives 99 and is allowed. A missing size counts as 0.
            if (size / 1024 / 1024 >= 100) {
                showToast("无法转发超过100M的文件")
            } else {
                accessAllFileIfNeed()
            }
        } else {
            showToast("请先安装微信后再尝试转发")
        }
    }

    /**
     * Sends the downloaded file to WeChat as a file message. It uses a content URI when both
     * checks pass and the absolute path otherwise, and uses the file name as both title and
     * description.
     */
    internal fun shareFile(file: File) {
        val absolutePath = file.absolutePath
        val path = if (checkVersionValid() && checkAndroidNotBelowN()) getFileUri(context, file) else absolutePath
        val fileObject = WXFileObject(path)
        val message = WXMediaMessage()
        message.title = file.name
        message.mediaObject = fileObject
        message.description = file.name
        val req = SendMessageToWX.Req()
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = System.currentTimeMillis().toString()
        req.message = message
        api!!.sendReq(req)
    }

    /**
     * Called by addFile when the panel was GONE; it tells the listener that selection mode has
     * started.
     */
    private fun show() {
        visibility = VISIBLE
        listener?.onStart()
    }

    private fun showAppDetailSetting() {
        Utils.openAppDetailSetting(context, "访问存储空间", false)
    }

    private fun showPermissionExplain() {
        Utils.showPermissionExplainDialog(
            context,
            "访问存储空间权限使用说明",
            "用于将服务器的文件保存到手机存储空间",
            permissionManager!!,
            false
        )
    }

    /**
     * Checks the isSelect flags in allFiles rather than the list sizes, and goes on only when
     * exactly one item is selected. The dialog is prefilled with name for a directory and with
     * filename for a file.
     */
    private fun toRename() {
        val rs = allFiles.filter { file ->
            file.isSelect
        }
        if (rs.size == 1) {
            singleFile = rs[0]
            editNameSheet?.setContent(if
 (singleFile?.type == 0) singleFile?.name ?: "" else singleFile?.filename ?: "")
            editNameSheet?.show()
        }
    }

    /**
     * Derives type from the selection, then sets every can* flag along with its icon and text
     * color (#1E1F20 for enabled, #B4B4B4 for disabled). Examples: one file gives 1 and all six
     * actions; two files give 3, which allows download, publish, move and delete; one directory
     * plus one file gives 4, which allows only move and delete. An empty selection also lands on
     * 4, just before deleteFile hides the panel.
     */
    private fun updateOperation() {
        // 根据选中的条目数据初始化按钮状态
        type = if (allFiles.size == 1) {
            // 选择一个 文件 或者 目录
            allFiles[0].type
        } else if (dirs.isNotEmpty() && files.isEmpty()) {
            // 选择了多个目录
            2
        } else if (dirs.isEmpty() && files.isNotEmpty()) {
            // 选择了多个文件
            3
        } else {
            // 既选择了目录 和 文件
            4
        }
        when (type) {
            0 -> {
                // 不能 下载 分享 发布
                canDownload = false
                canShare = false
                canPublish = false
                canRename = true
                canMove = true
                canDelete = true
                downloadIcon.setImageResource(R.drawable.ic_file_download_no)
                downloadText.setTextColor(Color.parseColor("#B4B4B4"))
                shareIcon.setImageResource(R.drawable.ic_file_share_no)
                shareText.setTextColor(Color.parseColor("#B4B4B4"))
                publishIcon.setImageResource(R.drawable.ic_file_publish_no)
                publishText.setTextColor(Color.parseColor("#B4B4B4"))
                renameIcon.setImageResource(R.drawable.ic_file_rename)
                renameText.setTextColor(Color.parseColor("#1E1F20"))
                moveIcon.setImageResource(R.drawable.ic_file_move)
                moveText.setTextColor(Color.parseColor("#1E1F20"))
                deleteIcon.setImageResource(R.drawable.ic_file_delete)
                deleteText.setTextColor(Color.parseColor("#1E1F20"))
            }

            1 ->{
                // 都可以
                canDownload = true
                canShare = true
                canPublish = true
                canRename = true
                canMove = true
                canDelete = true
                downloadIcon.setImageResource(R.drawable.ic_file_download)
                downloadText.setTextColor(Color.parseColor("#1E1F20"))
                shareIcon.setImageResource(R.drawable.ic_file_share)
                shareText.setTextColor(Color.parseColor("#1E1F20"))
                publishIcon.setImageResource(R.drawable.ic_file_publish)
                publishText.setTextColor(Color.parseColor("#1E1F20"))
                renameIcon.setImageResource(R.drawable.ic_file_rename)
                renameText.setTextColor(Color.parseColor("#1E1F20"))
                moveIcon.setImageResource(R.drawable.ic_file_move)
                moveText.setTextColor(Color.parseColor("#1E1F20"))
                deleteIcon.setImageResource(R.drawable.ic_file_delete)
                deleteText.setTextColor(Color.parseColor("#1E1F20"))
            }

            2 ->{
                // 只能转移和删除
                canDownload = false
                canShare = false
                canPublish = false
                canRename = false
                canMove = true
                canDelete = true
                downloadIcon.setImageResource(R.drawable.ic_file_download_no)
                downloadText.setTextColor(Color.parseColor("#B4B4B4"))
                shareIcon.setImageResource(R.drawable.ic_file_share_no)
                shareText.setTextColor(Color.parseColor("#B4B4B4"))
                publishIcon.setImageResource(R.drawable.ic_file_publish_no)
                publishText.setTextColor(Color.parseColor("#B4B4B4"))
                renameIcon.setImageResource(R.drawable.ic_file_rename_no)
                renameText.setTextColor(Color.parseColor("#B4B4B4"))
                moveIcon.setImageResource(R.drawable.ic_file_move)
                moveText.setTextColor(Color.parseColor("#1E1F20"))
                deleteIcon.setImageResource(R.drawable.ic_file_delete)
                deleteText.setTextColor(Color.parseColor("#1E1F20"))

            }

            3 ->{
                // 转移 删除 发布 下载
                canDownload = true
                canShare = false
                canPublish = true
                canRename = false
                canMove = true
                canDelete = true
                downloadIcon.setImageResource(R.drawable.ic_file_download)
                downloadText.setTextColor(Color.parseColor("#1E1F20"))
                shareIcon.setImageResource(R.drawable.ic_file_share_no)
                shareText.setTextColor(Color.parseColor("#B4B4B4"))
                publishIcon.setImageResource(R.drawable.ic_file_publish)
                publishText.setTextColor(Color.parseColor("#1E1F20"))
                renameIcon.setImageResource(R.drawable.ic_file_rename_no)
                renameText.setTextColor(Color.parseColor("#B4B4B4"))
                moveIcon.setImageResource(R.drawable.ic_file_move)
                moveText.setTextColor(Color.parseColor("#1E1F20"))
                deleteIcon.setImageResource(R.drawable.ic_file_delete)
                deleteText.setTextColor(Color.parseColor("#1E1F20"))
            }
            
            4 -> {
                // 转移 删除
                canDownload = false
                canShare = false
                canPublish = false
                canRename = false
                canMove = true
                canDelete = true
                downloadIcon.setImageResource(R.drawable.ic_file_download_no)
                downloadText.setTextColor(Color.parseColor("#B4B4B4"))
                shareIcon.setImageResource(R.drawable.ic_file_share_no)
                shareText.setTextColor(Color.parseColor("#B4B4B4"))
                publishIcon.setImageResource(R.drawable.ic_file_publish_no)
                publishText.setTextColor(Color.parseColor("#B4B4B4"))
                renameIcon.setImageResource(R.drawable.ic_file_rename_no)
                renameText.setTextColor(Color.parseColor("#B4B4B4"))
                moveIcon.setImageResource(R.drawable.ic_file_move)
                moveText.setTextColor(Color.parseColor("#1E1F20"))
                deleteIcon.setImageResource(R.drawable.ic_file_delete)
                deleteText.setTextColor(Color.parseColor("#1E1F20"))
            }
        }
    }

    /**
     * Delegates to the host activity's loading UI and does nothing when the context is not a
     * BaseActivity.
     */
    internal fun showLoading() {
        if (context is BaseActivity) {
            (context as BaseActivity).showLoading()
        }
    }

    internal fun hideLoading() {
        if (context is BaseActivity) {
            (context as BaseActivity).hideLoading()
        }
    }

    /**
     * Null or empty messages are dropped, so a failure callback without a message shows nothing.
     */
    internal fun showToast(message: String?) {
        if (message.isNullOrEmpty()) return
        AppUtils.showToast(context, message)
    }

    /**
     * 每选择一个目录 或者 文件 就调用一次
     *
     * @param file 当前选择或者取消选择的文件或者目录
     */
    fun addFile(file: CFile) {
        // No duplicate check: adding the same CFile twice stores it twice, and each deleteFile
        // call removes one occurrence.
        allFiles.add(file)
        if (file.type == 0) {
            dirs.add(file)
        } else {
            files.add(file)
        }
        updateOperation()
        // Only the first add, while the panel is still GONE, shows it and notifies the listener.
        if (visibility == GONE) {
            show()
        }
    }

    /**
     * 每取消选择一个目录 或者 文件 就调用一次
     *
     * @param file 当前取消选择的文件或者目录
     */
    fun deleteFile(file: CFile) {
        // remove matches by equals; if the CFile is absent the lists stay unchanged, but the
        // buttons are still recomputed.
        allFiles.remove(file)
        if (file.type == 0) {
            dirs.remove(file)
        } else {
            files.remove(file)
        }
        updateOperation()
        // Removing the last item closes the panel, which also sends onCanceled to the listener.
        if (allFiles.isEmpty()) {
            hide()
        }
    }

    /**
     * Clears the whole selection, hides the panel and notifies onCanceled. Actions call it right
     * after sending their requests, so their callbacks must not rely on dirs, files or allFiles.
     */
    fun hide() {
        dirs.clear()
        files.clear()
        allFiles.clear()
        visibility = GONE
        listener?.onCanceled()
    }

    /**
     * Should run before share, and before downloads on devices below R. It stores the permission
     * manager, reads projectId, and creates and registers the WeChat API client that share and
     * shareFile use.
     */
    fun init(permissionManager: PermissionManager?) {
        this.permissionManager = permissionManager
        projectId = PreferencesHelper.getInstance().projectId
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
        api?.registerApp("YOUR_WECHAT_APP_ID")
    }

    /**
     * Forwards to the directory picker so that its tree reloads.
     */
    fun needRefreshDatas() {
        dirTreeSheet?.refresh()
    }

    /**
     * Stops the picker's pending request and every task on OkDownload's shared dispatcher when the
     * view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        dirTreeSheet?.cancelRequest()
        OkDownload.with().downloadDispatcher().cancelAll() // 需要一个显式调用取消正在进行中的下载任务
    }

    fun setFileOperationCallback(callback: FileOperationCallback) {
        this.callback = callback
    }

    fun setOnFileOperationChangedListener(listener: CancelableCallback) {
        this.listener = listener
    }

    /**
     * Host hooks called after a successful rename, move or delete, once SystemEvent(46) has been
     * posted.
     */
    interface FileOperationCallback {
        fun onRenamed()
        fun onMoved()
        fun onDeleted()
    }
}
