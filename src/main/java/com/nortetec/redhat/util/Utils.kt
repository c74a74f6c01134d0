/*
 * Shared helpers for the app's screens, all inside the companion object. Launchers pack ids and
 * lists into Intent extras and start one activity each. Binders look up views by id in an inflated
 * list item and fill text, avatar and header background from a record's numeric state codes. Date
 * rules drive task flags, progress and attendance buttons, and dialogs handle permissions,
 * downloads and previews. The nested callbacks route ApiManager results back into this object,
 * showing and hiding the BaseActivity loading view before opening a screen or toasting. Most names
 * near the end only forward to one of these with some arguments fixed.
 */
package com.nortetec.redhat.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.TranslateAnimation
import android.webkit.MimeTypeMap
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import app.common.AppUtils
import app.common.GlideUtils
import app.common.MathUtils
import app.common.ScreenUtils
import app.common.currentDate
import app.common.formatCurrentDate
import app.common.toDate
import app.common.toast
import app.listener.DownloadListenerAdapter
import app.listener.TaskListener
import com.google.gson.internal.LinkedTreeMap
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.nortetec.redhat.R
import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.base.permission.PermissionCallback
import com.nortetec.redhat.base.permission.PermissionManager
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.base.ui.ShowPictureActivity
import com.nortetec.redhat.base.ui.ShowPictureWithPageActivity
import com.nortetec.redhat.base.ui.ShowSinglePictureActivity
import com.nortetec.redhat.base.ui.WebActivity
import com.nortetec.redhat.base.widget.CustomDialog
import com.nortetec.redhat.base.widget.DeleteConfirmDialog
import com.nortetec.redhat.data.Apply
import com.nortetec.redhat.data.AtUser
import com.nortetec.redhat.data.Attachment
import com.nortetec.redhat.data.CFile
import com.nortetec.redhat.data.Cloud
import com.nortetec.redhat.data.CloudFile
import com.nortetec.redhat.data.GongxuYanshou
import com.nortetec.redhat.data.HetongJiesuan
import com.nortetec.redhat.data.JiXie
import com.nortetec.redhat.data.LingxingJixie
import com.nortetec.redhat.data.LingxingYonggong
import com.nortetec.redhat.data.Member
import com.nortetec.redhat.data.Message
import com.nortetec.redhat.data.MiniTask
import com.nortetec.redhat.data.SearchCloudImage
import com.nortetec.redhat.data.Stat
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.TaskDogGroup
import com.nortetec.redhat.data.TaskDaka
import com.nortetec.redhat.data.TaskKaoqinTongji
import com.nortetec.redhat.data.TaskMini
import com.nortetec.redhat.data.Todo
import com.nortetec.redhat.data.User
import com.nortetec.redhat.data.Wuzi
import com.nortetec.redhat.data.YaoqingJixie
import com.nortetec.redhat.data.Zhaocai
import com.nortetec.redhat.dialog.NoSuoPeiDialog
import com.nortetec.redhat.dialog.TrialEndedDialog
import com.nortetec.redhat.dialog.TrialReminderDialog
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.Code
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.ui.AddCloudActivity
import com.nortetec.redhat.ui.AddFileActivity
import com.nortetec.redhat.ui.AddLingxingJixieActivity
import com.nortetec.redhat.ui.AddLingxingYonggongActivity
import com.nortetec.redhat.ui.AddMember2Activity
import com.nortetec.redhat.ui.AddMemberActivity
import com.nortetec.redhat.ui.AddRiBaoActivity
import com.nortetec.redhat.ui.AddTaskActivity
import com.nortetec.redhat.ui.AddZhaoCaiActivity
import com.nortetec.redhat.ui.AiActivity
import com.nortetec.redhat.ui.ApiType
import com.nortetec.redhat.ui.ApplyDetailActivity
import com.nortetec.redhat.ui.CloudActivity
import com.nortetec.redhat.ui.CloudCommentActivity
import com.nortetec.redhat.ui.CloudDetailActivity
import com.nortetec.redhat.ui.CloudImageActivity
import com.nortetec.redhat.ui.Constants
import com.nortetec.redhat.ui.ContactActivity
import com.nortetec.redhat.ui.CreateApplyActivity
import com.nortetec.redhat.ui.CreateQianzheng
import com.nortetec.redhat.ui.DaiJieJueActivity
import com.nortetec.redhat.ui.DakaActivity
import com.nortetec.redhat.ui.DayEventActivity
import com.nortetec.redhat.ui.EditGongxuYanshouActivity
import com.nortetec.redhat.ui.EditHetongJiesuanActivity
import com.nortetec.redhat.ui.EditImportantActivity
import com.nortetec.redhat.ui.EditWuziActivity
import com.nortetec.redhat.ui.FenbaofangStatActivity
import com.nortetec.redhat.ui.FileDetailActivity
import com.nortetec.redhat.ui.FileDirActivity
import com.nortetec.redhat.ui.FileFilterActivity
import com.nortetec.redhat.ui.FileFilterResultActivity
import com.nortetec.redhat.ui.FileSearchActivity
import com.nortetec.redhat.ui.GongxuYanshouActivity
import com.nortetec.redhat.ui.GroupDakaActivity
import com.nortetec.redhat.ui.HetongJiesuanActivity
import com.nortetec.redhat.ui.ImportantMatterActivity
import com.nortetec.redhat.ui.KanbanActivity
import com.nortetec.redhat.ui.KanbanChuqinActivity
import com.nortetec.redhat.ui.KanbanLingxingJixieListActivity
import com.nortetec.redhat.ui.KanbanLingxingYonggongListActivity
import com.nortetec.redhat.ui.KanbanPianchaActivity
import com.nortetec.redhat.ui.KanbanQianzhengListActivity
import com.nortetec.redhat.ui.KanbanSomebodyTaskActivity
import com.nortetec.redhat.ui.KanbanTaskActivity
import com.nortetec.redhat.ui.KaoqinTongjiActivity
import com.nortetec.redhat.ui.LiChangActivity
import com.nortetec.redhat.ui.LingxingJixieActivity
import com.nortetec.redhat.ui.LingxingJixieKaoqinActivity
import com.nortetec.redhat.ui.LingxingJixieShenheKaoqinActivity
import com.nortetec.redhat.ui.LingxingYonggongActivity
import com.nortetec.redhat.ui.LingxingYonggongKaoqinActivity
import com.nortetec.redhat.ui.LingxingYonggongShenheKaoqinActivity
import com.nortetec.redhat.ui.LookLedgerActivity
import com.nortetec.redhat.ui.MemberManageActivity
import com.nortetec.redhat.ui.ModifyTaskActivity
import com.nortetec.redhat.ui.ModifyZhaopinActivity
import com.nortetec.redhat.ui.MoreFunctionActivity
import com.nortetec.redhat.ui.PayActivity
import com.nortetec.redhat.ui.QianzhengGuanliActivity
import com.nortetec.redhat.ui.QianzhengModifyTaskActivity
import com.nortetec.redhat.ui.QianzhengTaskDetailActivity
import com.nortetec.redhat.ui.RealWorkTaskActivity
import com.nortetec.redhat.ui.RelateTaskActivity
import com.nortetec.redhat.ui.RiBaoDetailActivity
import com.nortetec.redhat.ui.SaveToFileCenterActivity
import com.nortetec.redhat.ui.SearchTaskActivity
import com.nortetec.redhat.ui.SelectUserActivity
import com.nortetec.redhat.ui.ShenPiActivity
import com.nortetec.redhat.ui.ShowVideoActivity
import com.nortetec.redhat.ui.SplitTaskActivity
import com.nortetec.redhat.ui.TaskDetailActivity
import com.nortetec.redhat.ui.TaskErrorActivity
import com.nortetec.redhat.ui.TaskKaoqinActivity
import com.nortetec.redhat.ui.TaskRecordActivity
import com.nortetec.redhat.ui.UserCenterActivity
import com.nortetec.redhat.ui.WaterCameraActivity
import com.nortetec.redhat.ui.WuziActivity
import com.nortetec.redhat.ui.YingpinListActivity
import com.nortetec.redhat.ui.ZhaoCaiActivity
import com.nortetec.redhat.ui.ZhaoCaiStep1LookActivity
import com.nortetec.redhat.ui.ZhaoCaiStep2Activity
import com.nortetec.redhat.ui.ZhaopinDetailActivity
import com.nortetec.redhat.ui.ZhouBaoActivity
import com.nortetec.redhat.widget.AIFileDialog
import com.nortetec.redhat.widget.FileMoreMenuView
import com.nortetec.redhat.widget.RoundView
import com.nortetec.redhat.widget.TaskProgressBar
import com.umeng.commonsdk.utils.UMUtils
import org.greenrobot.eventbus.EventBus
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.regex.Pattern

/**
 * 工具类
 *
 * Screen launchers, list-item binders, permission dialogs and the small rules the screens share.
 * Kotlin callers write Utils.x() or Utils.instance.x(), Java callers Utils.Companion.x() or
 * Utils.instance.x(); each of these reaches the companion object.
 */
class Utils {

    companion object {

        @JvmField
        val instance = this



         /**
          * Listener used by downloadToDocuments. When the task ends it hides a BaseActivity's
          * loading view, then toasts either the saved location, built from fileName, or a retry
          * message. Every end cause other than COMPLETED, including cancellation and errors, gets
          * the retry message.
          */
         class DownloadToastCallback(private val context: Context, private val fileName: String) :
            DownloadListenerAdapter() {
            override fun taskEnd(task: DownloadTask, cause: EndCause, e: Exception?) {
                (context as? BaseActivity)?.hideLoading()
                if (cause == EndCause.COMPLETED) {
                    showToast(context, "文件已保存到 /sdcard/Documents/$fileName")
                } else {
                    showToast(context, "下载失败,请稍后重试")
                }
            }

        }

         /**
          * Listener used by downloadFile. It hides a BaseActivity's loading view, then passes
          * fileName to callback on COMPLETED and calls failureCallback for any other end cause.
          * downloadFile fills fileName with the full target path, so success handlers receive a
          * path they can open directly. Either callback may be null, and the matching outcome is
          * then silent.
          */
         class DownloadResultCallback(
            private val context: Context, private val callback: ((String) -> Unit)?,
            private val fileName: String, private val failureCallback: (() -> Unit)?
        ) : DownloadListenerAdapter() {
            override fun taskEnd(task: DownloadTask, cause: EndCause, e: Exception?) {
                (context as? BaseActivity)?.hideLoading()
                if (cause == EndCause.COMPLETED) {
                    callback?.invoke(fileName)
                } else {
                    failureCallback?.invoke()
                }
            }
        }

        class TodoSuccessCallback constructor(
            private val callback: (Todo) -> Unit,
            private val todo:Todo
        ) : SingleDataCallback<String>() {
            override fun onSuccess(data: String?) {
                callback(todo)
            }
        }

        /**
         * Callback for forceModifyTaskState. onStart shows the loading view on
         * loadingAndFinishActivity, and both outcomes hide it there again. Toasts go to
         * toastShowContext, which forceModifyTaskStateOnConfirm sets to the passed activity or,
         * when that is null, to the same BaseActivity. On success the returned task, which may be
         * null, is handed to finishCallback.
         */
        class TaskRequestCallback(
            private val loadingAndFinishActivity: BaseActivity,
            private val toastShowContext: Activity,
            private val finishCallback: TaskListener?
        ) : SingleDataCallback<Task>() {
            override fun onSuccess(data: Task?) {
                loadingAndFinishActivity.hideLoading()
                showToast(toastShowContext, "操作成功")
                finishCallback?.onTask(data)
            }

            override fun onFailed(msg: String?) {
                loadingAndFinishActivity.hideLoading()
                showToast(toastShowContext, msg)
            }

            override fun onStart() {
                loadingAndFinishActivity.showLoading()
            }
        }

        class ApplyRequestCallback(
            private val activity: BaseActivity, private val context: Context,
            private val user: User, private val type: Int
        ) : SingleDataCallback<Apply>() {
            override fun onSuccess(data: Apply?) {
                activity.hideLoading()
                data?.let {
                    openApplyOrEdit(
                        context,
                        user,
                        it, type
                    )
                }
            }

            override fun onFailed(msg: String?) {
                activity.hideLoading()
                showToast(context, msg)
            }

            override fun onStart() {
                activity.showLoading()
            }

        }
        // Click handlers, dialog callbacks and cache clearing of the object Utils.
        // The members their code uses, declared elsewhere in the object:
        //   fun downloadFile(context: Context, url: String, success: ((String) -> Unit)?, error: (() -> Unit)?)
        //   fun startTaskDetailActivity(context: Context, taskId: Int)
        //   fun startTaskRecordActivity(context: Context, taskId: Int, type: Int, projectId: Int)
        //   fun onAttendanceClick(context: Context, task: Task, view: TextView, user: User?)
        //   fun openAppSettings(context: Context)
        //   fun deleteRecursively(path: String)

        // --- 权限相关 ---

        fun openAllFilesAccessSettings(context: Context, requestCode: Int, dialog: DialogInterface, which: Int) {
            // Positive button of requestStoragePermission's dialog. The dialog closes first, then
            // the app-specific all-files-access settings page opens for a result with requestCode.
            // If starting that page throws, the general all-files-access list opens instead with
            // the same code. context must be an Activity, because both launches go through a cast
            // to reach startActivityForResult.
            dialog.dismiss()
            try {
                val uri = Uri.parse("package:" + context.packageName)
                val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri)
                (context as Activity).startActivityForResult(intent, requestCode)
            } catch (e: Exception) {
                val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
                (context as Activity).startActivityForResult(intent, requestCode)
            }
        }

        // --- 界面交互方法 ---

        fun onTaskDeleteClick(context: Context, task: Task, view: View) {
            // Row click set by bindTaskView. It opens TaskDetailActivity for the task's id.
            startTaskDetailActivity(context, task.taskid)
        }

        fun onTaskDetailClick(context: Context, task: Task, view: View) {
            startTaskRecordActivity(context, task.taskid, 0, task.projectid)
        }

        fun onCheckAttendanceClick(context: Context, task: Task, view: TextView, user: User?, v: View) {
            // Attendance button of bindTaskView. The bound TextView is passed on rather than the
            // clicked view, because onAttendanceClick picks the target screen from the button's
            // current text.
            onAttendanceClick(context, task, view, user)
        }

        fun onViewAttendanceClick(context: Context, task: Task, view: TextView, user: User?, v: View) {
            // Same route as onCheckAttendanceClick; bindTaskItem uses it for its attendance
            // button.
            onAttendanceClick(context, task, view, user)
        }

        /**
         * Positive button of showPermissionDialog. After dismissing, the current activity is
         * finished when shouldFinish is set, and the app-details settings page is opened in both
         * cases. With shouldFinish true, context must be an Activity for the cast.
         */
        fun finishActivityAndLogoutOnConfirm(shouldFinish: Boolean, context: Context, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            if (shouldFinish) {
                (context as Activity).finish()
            }
            openAppSettings(context)
        }

        /**
         * The cast to Activity happens only when shouldFinish is true, so a non-Activity context
         * works as long as the flag is false.
         */
        fun finishActivityOnConfirm(shouldFinish: Boolean, context: Context, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            if (shouldFinish) {
                (context as Activity).finish()
            }
        }

        /**
         * Negative button of showPermissionDialog. It has the same effect as
         * finishActivityOnConfirm: dismiss, then finish only if asked.
         */
        fun finishActivityOnCancel(shouldFinish: Boolean, context: Context, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            if (shouldFinish) {
                (context as Activity).finish()
            }
        }

        fun openStartPage(context: Context) {
            // Delegates start-up navigation entirely to AppLauncher.launch with the given context.
            AppLauncher.launch(context)
        }

        fun requestPermissionOnConfirm(manager: PermissionManager, dialog: DialogInterface, which: Int) {
            // The dialog is dismissed before the manager's request runs, so the system permission
            // prompt does not appear on top of it.
            dialog.dismiss()
            manager.requestPermissions()
        }

        fun playCloudVoiceOnClick(context: Context, url: String, player: VoicePlayer, btn: ImageView, isPlayingMap: View) {
            // Click handler from bindVoicePlayer. downloadFile hands back a cached copy at once
            // when one exists, and otherwise downloads first. The local path goes to a
            // CloudVoicePathHandler built from player and btn, and a failed download goes to a
            // CloudVoiceErrorHandler for the context.
            downloadFile(
                context, url,
                CloudVoicePathHandler(player, btn),
                CloudVoiceErrorHandler(context)
            )
        }

        fun forceModifyTaskStateOnConfirm(
            task: Task, newState: Int,
            baseActivity: BaseActivity, activity: Activity?, refreshCallback: TaskListener?,
            d: DialogInterface, w: Int
        ) {
            // Confirm button of confirmStateChange. It dismisses the dialog, then sends
            // forceModifyTaskState for the task's project and id with newState. Loading shows on
            // baseActivity, toasts go to activity or baseActivity, and refreshCallback receives
            // the updated task.
            d.dismiss()
            ApiManager.getInstance().forceModifyTaskState(
                task.projectid, task.taskid, newState,
                TaskRequestCallback(baseActivity, activity ?: baseActivity, refreshCallback)
            )
        }

        fun clearCacheDirs(context: Context) {
            // Empties three directories in order through deleteRecursively: the app cache dir,
            // then the picture and download dirs named by AppUtils. Only regular files are
            // removed, so the folder tree stays as empty folders. The file work runs on the
            // calling thread; runInBackground wraps this call in a new thread.
            deleteRecursively(context.cacheDir.path)
            deleteRecursively(AppUtils.getPictureDirPath(context))
            deleteRecursively(AppUtils.getDownloadDirPath(context))
        }

        /**
         * A fetch-once cache in the app's private files directory. The cache key is only the URL's
         * last path segment, so two URLs ending in the same name share one local file. success
         * receives the local path, and error is called only when a real download fails.
         */
        fun downloadFile(context: Context, url: String, success: ((path: String) -> Unit)?, error: (() -> Unit)?) {
            // The file is cached in the app's files dir under the name after the last slash
            val filename = url.substring(url.lastIndexOf("/") + 1)
            val filePath = context.filesDir.path + File.separator + filename
            val file = File(filePath)
            // An existing file counts as downloaded. In that case success runs synchronously on
            // the caller's thread, no loading view appears, and no network request is made.
            if (file.exists()) {
                success?.invoke(filePath)
                return
            }
            // Loading shows only for BaseActivity contexts. DownloadResultCallback hides it again
            // when the task ends, whatever the outcome.
            if (context is BaseActivity) context.showLoading()
            // setPassIfAlreadyCompleted(false) makes the task download even if the library has
            // recorded the same task as complete. One connection is used, and callbacks are
            // delivered on the UI thread, so success and error handlers may touch views. The
            // callback is given filePath, not filename.
            DownloadTask.Builder(url, file)
                    .setPassIfAlreadyCompleted(false)
                    .setAutoCallbackToUIThread(true)
                    .setConnectionCount(1)
                    .build().enqueue(DownloadResultCallback(context, success, filePath, error))
        }

        fun previewDocument(context: Context, url: String?) {
            // A null or empty URL returns silently, so no preview screen opens.
            if (url == null || url.isEmpty()) return
            // The preview service takes the file URL Base64-encoded
            val encodeUrl = Base64.encodeToString(url.toByteArray(charset("utf-8")), Base64.DEFAULT)
            // The preview opens in WebActivity through openWebPage, titled 预览. openWebPage sets
            // FLAG_ACTIVITY_NEW_TASK, so a non-Activity context can start it too.
            openWebPage(
                    context,
                    "http://fileview.example/onlinePreview?url=" + Uri.encode(encodeUrl),
                    "预览"
            )
        }

        fun openVideo(context: Context, url: String?) {
            // url may be null; ShowVideoActivity then receives a null "url" extra.
            val intent = Intent(context, ShowVideoActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }

        fun requestStoragePermission(
                context: Context,
                permissionManager: PermissionManager,
                listener: PermissionCallback,
                requestCode: Int = 0
        ) {
            // From Android 11 (R), broad storage access is the all-files-access special
            // permission, which a runtime prompt cannot grant. If it is already held,
            // listener.onGranted runs at once. Otherwise the dialog explains the need and sends
            // the user to settings with requestCode, and listener is not called on that path, so
            // the caller has to check again after returning. Below R the ordinary
            // WRITE_EXTERNAL_STORAGE request goes through the PermissionManager, which reports to
            // listener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    listener.onGranted()
                } else {
                    val builder = CustomDialog.Builder(context)
                    builder.setTitle("访问所有文件权限使用说明")
                    builder.setMessage("将您选择的相册内容或者文件保存到服务器")
                    builder.setCancelText("取消")
                    builder.setConfirmText("确认")
                    builder.setPositiveListener { dialog, which -> openAllFilesAccessSettings(context, requestCode, dialog, which) }
                    // The dialog cannot be dismissed by back or outside touch. No negative
                    // listener is set here, so what 取消 does is left to CustomDialog itself.
                    builder.setCancelable(false)
                    builder.create().show()
                }
            } else {
                permissionManager.requestPermissions(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), listener)
            }
        }

        /**
         * AddZhaoCaiActivity reads these keys. The project id travels under "projectId", whereas
         * most launchers in this object use "pid".
         */
        fun openZhaoCaiEdit(context: Context, id: Int, isModify: Boolean, todoId: Int, projectId: Int) {
            val intent = Intent(context, AddZhaoCaiActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("todoId", todoId)
            intent.putExtra("isModify", isModify)
            intent.putExtra("projectId", projectId)
            context.startActivity(intent)
        }

        /**
         * The kanban attendance screen receives the project id under the key "pid".
         */
        fun openAttendanceKanban(context: Context, projectId: Int) {
            val intent = Intent(context, KanbanChuqinActivity::class.java)
            intent.putExtra("pid", projectId)
            context.startActivity(intent)
        }

        fun showSinglePicture(context: Context, url: String) {
            val intent = Intent(context, ShowSinglePictureActivity::class.java)
            intent.putExtra("url", url)
            context.startActivity(intent)
        }

        @SuppressLint("SetTextI18n")
        fun bindGongxuYanshouView(view: View, data: GongxuYanshou) {
            // Fills one inspection card. Title and planned date come from parentprocessinspection,
            // and a null parent passes null to both. The record's own id, responsible person and
            // avatar fill the rest.
            val header = view.findViewById<View>(R.id.header)
            val wuziId = view.findViewById<TextView>(R.id.wuzi_id)
            val wuziState = view.findViewById<TextView>(R.id.wuzi_state)
            val wuziName = view.findViewById<TextView>(R.id.wuzi_name)
            val title = view.findViewById<TextView>(R.id.title)
            val userText = view.findViewById<TextView>(R.id.user_text)
            val name = view.findViewById<TextView>(R.id.name)
            val avatar = view.findViewById<ImageView>(R.id.avatar)
            val date = view.findViewById<TextView>(R.id.date)

            wuziId.text = "#${data.processinspectionid}"
            title.text = data.parentprocessinspection?.title
            name.text = data.respnickname
            loadAvatar(view.context, avatar, data.respavatar)
            // type 0 labels the person 创建人 and every other type 责任人. The kind label below is set
            // only for types 1 to 3.
            userText.text = if (data.type == 0) "创建人：" else "责任人："
            date.text =
                    "计划验收时间：${AppUtils.formatDateTime(data.parentprocessinspection?.inspectdate, "yyyy.MM.dd HH:mm")}"
            when (data.type) {
                1 -> wuziName.text = "自检"
                2 -> wuziName.text = "互检/交接检"
                3 -> wuziName.text = "专检"
                else -> {
                }
            }
            // State sets both text and header drawable for -1, 0, 1 and 3. Any other state leaves
            // the text and background the view already had, which matters when a recycled row is
            // rebound.
            when (data.state) {
                -1 -> {
                    wuziState.text = "不合格"
                    header.setBackgroundResource(R.drawable.bg_qian_zheng_header_red)
                }
                0 -> {
                    wuziState.text = "验收准备中"
                    header.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
                }
                1 -> {
                    wuziState.text = "验收中"
                    header.setBackgroundResource(R.drawable.bg_qian_zheng_header_green)
                }
                3 -> {
                    wuziState.text = "完成"
                    header.setBackgroundResource(R.drawable.bg_qian_zheng_header_blue)
                }
                else -> {
                }
            }
        }

        /**
         * The list travels as a parcelable array under "datas". When datas is null, a null extra
         * is stored and the screen receives no list.
         */
        fun openLingxingJixieList(context: Context, type: Int, state: Int, name: String?, userId: Int, userName: String?, datas: ArrayList<LingxingJixie>?, projectId: Int) {
            val intent = Intent(context, KanbanLingxingJixieListActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("name", name)
            intent.putExtra("state", state)
            intent.putExtra("userId", userId)
            intent.putExtra("userName", userName)
            intent.putExtra("pid", projectId)
            intent.putParcelableArrayListExtra("datas", datas)
            context.startActivity(intent)
        }

        /**
         * manualTask goes in as the single extra "task" and the candidate list as "tasks". The
         * task id uses "id" and the project "pid".
         */
        fun openSplitTask(context: Context, taskId: Int, type: Int, tasks: ArrayList<MiniTask>?, manualTask: MiniTask?, projectId: Int) {
            val intent = Intent(context, SplitTaskActivity::class.java)
            intent.putExtra("id", taskId)
            intent.putExtra("type", type)
            intent.putExtra("task", manualTask)
            intent.putExtra("pid", projectId)
            intent.putParcelableArrayListExtra("tasks", tasks)
            context.startActivity(intent)
        }

        @SuppressLint("SetTextI18n")
        fun bindHetongJiesuanView(view: View, data: HetongJiesuan) {
            // Fills one contract-settlement card. The title, payee, period and request time all
            // come from parentcontractsettlement. The period shows start and end as yyyy.MM.dd
            // joined by a dash.
            val header = view.findViewById<View>(R.id.header)
            val wuziId = view.findViewById<TextView>(R.id.wuzi_id)
            val wuziState = view.findViewById<TextView>(R.id.wuzi_state)
            val wuziName = view.findViewById<TextView>(R.id.wuzi_name)
            val title = view.findViewById<TextView>(R.id.title)
            val userText = view.findViewById<TextView>(R.id.user_text)
            val shenqingDuixiang = view.findViewById<TextView>(R.id.shenqing_duixiang)
            val name = view.findViewById<TextView>(R.id.name)
            val avatar = view.findViewById<ImageView>(R.id.avatar)
            val date = view.findViewById<TextView>(R.id.date)
            val shenqingZhouqi = view.findViewById<TextView>(R.id.shenqing_zhouqi)

            wuziId.text = "#${data.contractsettlementid}"
            title.text = data.parentcontractsettlement?.title
            name.text = data.respnickname
            loadAvatar(view.context, avatar, data.respavatar)
            // type 0, 4 and 5 label the person 申请人, others 责任人. type 0 gets no kind label in the
            // when below.
            userText.text = if (data.type == 0 || data.type == 4 || data.type == 5) "申请人：" else "责任人："
            shenqingDuixiang.text = "申请付款对象：${data.parentcontractsettlement?.payusername}"
            shenqingZhouqi.text =
                    "统计周期：${AppUtils.formatDateTime(data.parentcontractsettlement?.startdate, "yyyy.MM.dd")} - ${AppUtils.formatDateTime(data.parentcontractsettlement?.enddate, "yyyy.MM.dd")}"
            date.text =
                    "申请时间：${AppUtils.formatDateTime(data.parentcontractsettlement?.createdate, "yyyy.MM.dd HH:mm")}"
            when (data.type) {
                1 -> wuziName.text = "合同执行情况"
                2 -> wuziName.text = "产值计算"
                3 -> wuziName.text = "账账核对"
                4 -> wuziName.text = "挂账申请"
                5 -> wuziName.text = "付款申请"
                else -> {
                }
            }
            // States 1 and 2 share the yellow header and differ only in text. A state outside 0 to
            // 3 leaves the previous header and text.
            when (data.state) {
                0 -> {
                    wuziState.text = "申请中"
                    header.setBackgroundResource(R.drawable.bg_qian_zheng_header_green)
                }
                1 -> {
                    wuziState.text = "核算中"
                    header.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
                }
                2 -> {
                    wuziState.text = "付款中"
                    header.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
                }
                3 -> {
                    wuziState.text = "完成"
                    header.setBackgroundResource(R.drawable.bg_qian_zheng_header_blue)
                }
                else -> {
                }
            }
        }

        fun openAi(context: Context) {
            context.startActivity(Intent(context, AiActivity::class.java))
        }

        @SuppressLint("SetTextI18n")
        fun bindTaskView(view: View, task: Task, user: User?, showFlag: Boolean = true) {
            // Binds a task row in the layout whose ids start with task_. The attendance button,
            // title, state background, dates, duration, head count, responsible person, progress,
            // level and flag are all set here, then three click listeners.
            val context = view.context
            val state = view.findViewById<View>(R.id.task_state)
            val title = view.findViewById<TextView>(R.id.task_title)
            val planStart = view.findViewById<TextView>(R.id.task_plan_start)
            val planEnd = view.findViewById<TextView>(R.id.task_plan_end)
            val gongqi = view.findViewById<TextView>(R.id.task_gongqi)
            val renshu = view.findViewById<TextView>(R.id.task_renshu)
            val level = view.findViewById<TextView>(R.id.task_level)
            val progressBar = view.findViewById<TaskProgressBar>(R.id.task_progress_bar)
            val avatar = view.findViewById<ImageView>(R.id.task_avatar)
            val nickName = view.findViewById<TextView>(R.id.task_nick_name)
            val flag = view.findViewById<ImageView>(R.id.task_flag)
            val lookBtnView = view.findViewById<View>(R.id.look_btn_view)
            val chakanKaoqin = view.findViewById<TextView>(R.id.chakan_kaoqin)
            val record = view.findViewById<TextView>(R.id.task_record)

            // The look/record button row shows only for states above 0, which are running,
            // awaiting acceptance and done per the state list further down this object. Waiting,
            // unresolved and paused tasks hide it.
            if (task.state > 0) {
                lookBtnView.visibility = View.VISIBLE
            } else {
                lookBtnView.visibility = View.GONE
            }
            // bindAttendanceButton sets the button's label here, and the listener bound at the end
            // reads that label at click time. The label and the click route therefore always come
            // from the same binding.
            bindAttendanceButton(user, task, chakanKaoqin)

            title.text = "#${task.taskid} ${task.title}"
            setTaskBackground(task, state)
            planStart.text = "计划开始：${AppUtils.formatDateTime(task.startdate, "MM/dd")}"
            planEnd.text = "计划结束：${AppUtils.formatDateTime(task.enddate, "MM/dd")}"
            // countDays counts both ends. A task planned from day 1 to day 3 shows 工期：3天.
            gongqi.text = "工期：${countDays(task)}天"
            renshu.text = "人数：${task.planworkercount}"
            // The nested respuser object takes precedence over the flat resusername field. The
            // avatar below makes the same choice between respuser.avatar and resuseravatar.
            nickName.text =
                    if (task.respuser != null) {
                        task.respuser?.nickname
                    } else {
                        task.resusername
                    }
            progressBar.updateProgress(task)
            setLevelText(task.level, level)
            loadAvatar(
                    context,
                    avatar,
                    if (task.respuser != null) {
                        task.respuser?.avatar
                    } else {
                        task.resuseravatar
                    }
            )
            // With showFlag false the flag is hidden. Otherwise setTaskFlag draws a state icon,
            // then replaces it with a timing icon when the task starts soon, is due soon or is
            // overdue.
            if (showFlag) {
                setTaskFlag(task, flag)
            } else {
                flag.visibility = View.GONE
            }
            // Each listener captures this task and user. setOnClickListener replaces the previous
            // listener, so a rebound row responds for its new task.
            view.setOnClickListener { onTaskDeleteClick(context, task, it) }
            record.setOnClickListener { onTaskDetailClick(context, task, it) }
            chakanKaoqin.setOnClickListener { onCheckAttendanceClick(context, task, chakanKaoqin, user, it) }
        }
        // Helpers that bind data to list item views, set task flags and status text,
        // and start the various activities.

        fun setStatusBarLightMode(context: Activity?) {
            // A null activity does nothing. Assigning systemUiVisibility replaces all earlier UI
            // flags with dark status-bar icons plus a layout that extends under the status bar.
            if (context != null) {
                context.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            }
        }

        /**
         * Opens the system app-details page for the package written in the URI literal.
         * FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
         */
        fun openAppSettings(context: Context) {
            val packageURI = Uri.parse("package:com.dorvolix.com.dorvolix.rwg")
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }

        fun startLingxingYonggongListActivity(
            context: Context,
            type: Int,
            state: Int,
            name: String?,
            userId: Int,
            userName: String?,
            data: ArrayList<LingxingYonggong>?,
            pid: Int
        ) {
            // Same extras and keys as openLingxingJixieList, for the casual-labour list screen.
            // data may be null.
            val intent = Intent(context, KanbanLingxingYonggongListActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("name", name)
            intent.putExtra("state", state)
            intent.putExtra("userId", userId)
            intent.putExtra("userName", userName)
            intent.putExtra("pid", pid)
            intent.putParcelableArrayListExtra("datas", data)
            context.startActivity(intent)
        }

        fun startTaskDetailActivity(context: Context, id: Int) {
            val intent = Intent(context, TaskDetailActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }

        /**
         * With isLineMode the text colour changes and the background is left alone. Without it the
         * view gets the blue rounded background and the text colour stays as it was.
         */
        fun applyBlueStyle(text: TextView, isLineMode: Boolean) {
            if (isLineMode) {
                text.setTextColor(Color.parseColor("#6286ED"))
            } else {
                text.setBackgroundResource(R.drawable.bg_blue_4)
            }
        }

        /**
         * Only projectid and workflowid are read from the Apply. A bare Apply with those two
         * fields set is therefore enough, which is how startRefDetail calls it.
         */
        fun startApplyDetailActivity(context: Context, apply: Apply, todoId: Int) {
            val intent = Intent(context, ApplyDetailActivity::class.java)
            intent.putExtra("pid", apply.projectid)
            intent.putExtra("aid", apply.workflowid)
            intent.putExtra("todoId", todoId)
            context.startActivity(intent)
        }

        fun startTaskErrorActivity(context: Context, id: Int, type: Int, todoId: Int) {
            val intent = Intent(context, TaskErrorActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("type", type)
            intent.putExtra("todoId", todoId)
            context.startActivity(intent)
        }

        /**
         * Green counterpart of applyBlueStyle. bindAttendanceButton uses it for a reviewed day, or
         * when the task's sign record contains today.
         */
        fun applyGreenStyle(text: TextView, isLineMode: Boolean) {
            if (isLineMode) {
                text.setTextColor(Color.parseColor("#77C285"))
            } else {
                text.setBackgroundResource(R.drawable.bg_green_4)
            }
        }

        /**
         * hasBtn travels under the key "statAll".
         */
        fun startPianchaActivity(context: Context, type: Int, hasBtn: Boolean, pid: Int) {
            val intent = Intent(context, KanbanPianchaActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("statAll", hasBtn)
            intent.putExtra("pid", pid)
            context.startActivity(intent)
        }

        /**
         * Sizes a spacer view to the status-bar height from getStatusBarHeight. A view with no
         * layout params yet is left unchanged.
         */
        fun setStatusBarHeight(view: View) {
            val params = view.layoutParams
            if (params != null) {
                params.height = getStatusBarHeight()
                view.layoutParams = params
            }
        }

        fun loadApplyDetail(context: Context, user: User, aid: Int, pid: Int, todoId: Int) {
            ApiManager.getInstance().getApplyDetail(pid, aid, ApplyRequestCallback(context as BaseActivity, context, user, todoId))
        }

        fun startTaskKaoqinActivity(context: Context, id: Int) {
            val intent = Intent(context, TaskKaoqinActivity::class.java)
            intent.putExtra("id", id)
            context.startActivity(intent)
        }

        fun setTaskFlag(item: Task, image: ImageView) {
            // The flag is forced visible before drawing, so a flag hidden by an earlier bind
            // reappears. An unknown state keeps whatever image the view last had.
            image.visibility = View.VISIBLE
            when (item.state) {
                -1 -> {
                    image.setImageResource(R.drawable.ic_task_bujiejue_flag)
                }
                0 -> {
                    image.setImageResource(R.drawable.ic_task_wait_flag)
                }
                1 -> {
                    image.setImageResource(R.drawable.ic_task_running_flag)
                }
                -2 -> {
                    image.setImageResource(R.drawable.ic_task_pause_flag)
                }
                3 -> {
                    image.setImageResource(R.drawable.ic_task_done_flag)
                }
                2 -> {
                    image.setImageResource(R.drawable.ic_task_yanshou_flag)
                }
            }

            // Timing icons override the state icon, in this order: starting soon (waiting tasks),
            // due soon, then overdue (both for running tasks). A running task past its end day
            // gives a negative day count, which isDueSoon rejects, so it falls through to the
            // overdue icon. A task ending today counts as due soon.
            if (isStartingSoon(item)) {
                image.setImageResource(R.drawable.ic_task_linjin)
            } else if (isDueSoon(item)) {
                image.setImageResource(R.drawable.ic_task_linqi)
            } else if (isPastDueDay(item)) {
                image.setImageResource(R.drawable.ic_task_overdue)
            }
        }

        fun openApplyOrEdit(context: Context, user: User?, item: Apply, todoId: Int) {
            // The editor opens only for the current user's own application still in state 0.
            // Everything else, including a null user, opens the detail. For example, user 5
            // viewing an application by user 5 in state 1 gets the detail.
            if (user != null && item.userid == user.userid && item.state == 0) {
                startCreateApplyActivity(
                        context,
                        item.projectid,
                        item.workflowconfigname,
                        item.workflowconfigtype,
                        item.workflowconfigid,
                        item.workflowid,
                        todoId
                )
            } else {
                startApplyDetailActivity(context, item, todoId)
            }
        }

        fun startQianzhengListActivity(
            context: Context,
            type: Int,
            state: Int,
            pmId: Int,
            keywords: String?,
            data: ArrayList<Task>?,
            pid: Int
        ) {
            // pmId and keywords go under "userId" and "userName", the same keys the other kanban
            // list screens read.
            val intent = Intent(context, KanbanQianzhengListActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("state", state)
            intent.putExtra("userId", pmId)
            intent.putExtra("userName", keywords)
            intent.putExtra("pid", pid)
            intent.putParcelableArrayListExtra("datas", data)
            context.startActivity(intent)
        }

        fun startTaskRecordActivity(context: Context, id: Int, todoId: Int, pid: Int) {
            val intent = Intent(context, TaskRecordActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("todoId", todoId)
            intent.putExtra("pid", pid)
            context.startActivity(intent)
        }

        @SuppressLint("SetTextI18n", "InflateParams")
        fun bindApplyItem(view: View, apply: Apply) {
            val header = view.findViewById<View>(R.id.header)
            val itemId = view.findViewById<TextView>(R.id.item_id)
            val itemState = view.findViewById<TextView>(R.id.item_state)
            val avatar = view.findViewById<ImageView>(R.id.avatar)
            val name = view.findViewById<TextView>(R.id.name)
            val reason = view.findViewById<TextView>(R.id.reason)
            val date = view.findViewById<TextView>(R.id.date)
            val userList = view.findViewById<LinearLayout>(R.id.users)
            itemId.text = "#${apply.workflowid}"
            name.text = apply.nickname
            // The reason prefers applyreason and falls back to content when applyreason is null or
            // empty.
            reason.text = "事由：" + if (!apply.applyreason.isNullOrEmpty()) {
                apply.applyreason
            } else {
                apply.content
            }
            date.text = "制单日期：" + AppUtils.formatDateTime(apply.applydate, "yyyy.MM.dd HH:mm")
            loadAvatar(view.context, avatar, apply.avatar)
            // Header and label by application state, -1 to 2. Other values leave the previous
            // header and text.
            when (apply.state) {
                -1 -> {
                    header.setBackgroundResource(R.drawable.bg_apply_state_4)
                    itemState.text = "驳回"
                }
                0 -> {
                    header.setBackgroundResource(R.drawable.bg_apply_state_1)
                    itemState.text = "未提交"
                }
                1 -> {
                    header.setBackgroundResource(R.drawable.bg_apply_state_2)
                    itemState.text = "待审批"
                }
                2 -> {
                    header.setBackgroundResource(R.drawable.bg_apply_state_3)
                    itemState.text = "已审批"
                }
            }

            // One audit row is inflated per approver and appended to the users container. Rows
            // already in the container are not removed, so each bind expects to start from an
            // empty container.
            if (!apply.audituserlist.isNullOrEmpty()) {
                for (auditUser in apply.audituserlist!!) {
                    val auditUserView = LayoutInflater.from(view.context)
                            .inflate(R.layout.item_todo_apply_audit, null)
                    val authUserName = auditUserView.findViewById<TextView>(R.id.user_name)
                    val authState = auditUserView.findViewById<TextView>(R.id.state)
                    authUserName.text = "${auditUser.nickname}："
                    // Approver states 0 and -100 both read 待审批. Only 1 and -1 add a trailing icon.
                    // Each row is freshly inflated, so nothing carries over between approvers.
                    when (auditUser.state) {
                        0 -> {
                            authState.text = "待审批"
                            authState.setTextColor(Color.parseColor("#FCE489"))
                        }
                        1 -> {
                            authState.text = "已审批"
                            authState.setTextColor(Color.parseColor("#77C285"))
                            authState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tongguo, 0)
                        }
                        -1 -> {
                            authState.text = "驳回"
                            authState.setTextColor(Color.parseColor("#E56862"))
                            authState.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_bohui, 0)
                        }
                        -2 -> {
                            authState.text = "已结束"
                            authState.setTextColor(Color.parseColor("#8F92A1"))
                        }
                        -100 -> {
                            authState.text = "待审批"
                            authState.setTextColor(Color.parseColor("#FCE489"))
                        }
                    }

                    userList.addView(auditUserView)
                }
            }
        }

        fun setTaskFlagAlt(item: Task, image: ImageView) {
            // Same decision order as setTaskFlag, drawing from the icon set whose names end in _2.
            image.visibility = View.VISIBLE
            when (item.state) {
                -1 -> {
                    image.setImageResource(R.drawable.ic_task_bujiejue_flag_2)
                }
                0 -> {
                    image.setImageResource(R.drawable.ic_task_wait_flag_2)
                }
                1 -> {
                    image.setImageResource(R.drawable.ic_task_running_flag_2)
                }
                -2 -> {
                    image.setImageResource(R.drawable.ic_task_pause_flag_2)
                }
                3 -> {
                    image.setImageResource(R.drawable.ic_task_done_flag_2)
                }
                2 -> {
                    image.setImageResource(R.drawable.ic_task_yanshou_flag_2)
                }
            }

            if (isStartingSoon(item)) {
                image.setImageResource(R.drawable.ic_task_linjin_2)
            } else if (isDueSoon(item)) {
                image.setImageResource(R.drawable.ic_task_linqi_2)
            } else if (isPastDueDay(item)) {
                image.setImageResource(R.drawable.ic_task_overdue_2)
            }
        }

        @SuppressLint("SetTextI18n", "InflateParams")
        fun bindJixieItem(item: View, data: LingxingJixie) {
            val context = item.context
            val header = item.findViewById<View>(R.id.header)
            val id = item.findViewById<TextView>(R.id.item_id)
            val time = item.findViewById<TextView>(R.id.item_time)
            val state = item.findViewById<TextView>(R.id.item_state)
            val title = item.findViewById<TextView>(R.id.item_title)
            val jixieList = item.findViewById<LinearLayout>(R.id.jixie_list)
            val name = item.findViewById<TextView>(R.id.item_name)
            val avatar = item.findViewById<ImageView>(R.id.item_avatar)
            val fashengFang = item.findViewById<TextView>(R.id.fasheng_fang)
            val jiesuanFangshi = item.findViewById<TextView>(R.id.jiesuan_fangshi)
            val auditView = item.findViewById<View>(R.id.shen_he_view)
            id.text = "#${data.oddmachineid}"
            time.text = AppUtils.formatDateTime(data.createdate, "yyyy.MM.dd")
            // The header uses the settlement-state mapping that bindWorkOrderItem shares.
            bindSettlementHeaderState(header, data.state, state)
            title.text = data.title
            name.text = data.nickname
            loadAvatar(context, avatar, data.avatar)
            // balancetype 0 shows 计时. Any other value is a lump sum showing balanceworkercount,
            // formatted by AppUtils, followed by 台班.
            jiesuanFangshi.text = "结算方式：" + if (data.balancetype == 0) {
                "计时"
            } else {
                "包干(${AppUtils.formatNumber(data.balanceworkercount)}台班)"
            }
            // A party other than 分包方 is shown as it stands. 分包方 is followed by the company name in
            // full-width brackets when one is known, so empty companyname prints plain 分包方.
            fashengFang.text = "成本发生责任方：" + if (data.occurcompany
                            != "分包方"
            ) {
                data.occurcompany
            } else {
                if (data.companyname.isNullOrEmpty()) {
                    "分包方"
                } else {
                    "分包方（${data.companyname}）"
                }
            }

            if (!data.detaillist.isNullOrEmpty()) {
                jixieList.visibility = View.VISIBLE
                // Each detail entry is cast to JiXie, and the entry's index numbers the row from
                // 机械1. Inside this loop the name item refers to the entry, not to the card view;
                // the card view is used again only after the loop.
                for ((index, item) in data.detaillist!!.withIndex()) {
                    val jixieItem = item as JiXie
                    val jixieView = LayoutInflater.from(context).inflate(R.layout.item_todo_jixie, null)
                    val jixieTitle = jixieView.findViewById<TextView>(R.id.title)
                    val hetong = jixieView.findViewById<TextView>(R.id.hetong)
                    val type = jixieView.findViewById<TextView>(R.id.type)
                    val number = jixieView.findViewById<TextView>(R.id.count)
                    val totalNumber = jixieView.findViewById<TextView>(R.id.total_count)
                    jixieTitle.text = "机械${index + 1}"
                    type.text = "机械型号：${jixieItem.machinetype}"
                    number.text = "机械数量：${jixieItem.machinenum}台"
                    // iscontract 0 prints 外, and any other value prints 内.
                    hetong.text = "（合同${if (jixieItem.iscontract
                                    == 0
                    )  "外" else "内"}）"
                    totalNumber.text = "预计使用总时长：${jixieItem.machinetime}${jixieItem.machinetimeunit}"
                    jixieList.addView(jixieView)
                }
            }

            // States 0 and -1 show the approver list. States 1 to 3 show the progress checklist
            // instead. Any other state shows neither section.
            if (data.state == 0 || data.state == -1) {
                // 审批状态
                if (!data.audituserlist.isNullOrEmpty()) {
                    auditView.visibility = View.VISIBLE
                    val auditList = item.findViewById<LinearLayout>(R.id.audit_list_view)
                    for (audit in data.audituserlist!!) {
                        val auditView2 = LayoutInflater.from(context).inflate(R.layout.item_todo_audit, null)
                        val avatar2 = auditView2.findViewById<ImageView>(R.id.avatar)
                        val name2 = auditView2.findViewById<TextView>(R.id.name)
                        val state2 = auditView2.findViewById<TextView>(R.id.state)
                        name2.text = audit.nickname
                        GlideUtils.loadImageWithPlaceholder(context, audit.avatar, avatar2, R.drawable.ic_default_avatar)
                        bindStatusText(audit.state, state2)
                        auditList.addView(auditView2)
                    }
                }
            } else if (data.state == 1 || data.state == 2 || data.state == 3) {
                // 动态
                val dongtai = item.findViewById<View>(R.id.dongtai_view)
                val dongtaiList = item.findViewById<LinearLayout>(R.id.dongtai_list)
                dongtai.visibility = View.VISIBLE
                // The checklist is built in order: task creation, then a step depending on the
                // cost party, then settlement. A false flag adds a pending line that shows only
                // notDoneText, and a true flag adds a done line.
                if (data.task == null) {
                    addStatusItem(dongtaiList, false, notDoneText = "等待申请人创建任务")
                } else {
                    addStatusItem(dongtaiList, true, "申请人创建任务")
                }
                // Only the two literal party names add the middle step. Any other party goes
                // straight from task creation to the settlement line.
                if (data.occurcompany == "分包方") {
                    // 分包机械
                    if (data.isnotice == 0) {
                        // 通知分包方工作未完成
                        addStatusItem(dongtaiList, false, notDoneText = "等待申请人通知分包方")
                    } else {
                        addStatusItem(dongtaiList, true, "申请人通知分包方")
                    }
                } else if (data.occurcompany == "建设单位") {
                    // 建设单位机械
                    if (data.isapplyvisa == 0) {
                        // 等待商务经理申请索赔
                        addStatusItem(dongtaiList, false, notDoneText = "等待商务经理申请索赔")
                    } else {
                        addStatusItem(dongtaiList, true, "商务经理申请索赔")
                    }
                }

                // State 1 adds no settlement line. State 2 shows a pending one, and state 3 a done
                // one with the confirmed amount.
                if (data.state == 2) {
                    // 等待结算
                    addStatusItem(dongtaiList, false, notDoneText = "等待商务经理结算")
                } else if (data.state == 3){
                    // 结算完成
                    addStatusItem(dongtaiList, true, "商务经理已结算（金额：${AppUtils.formatNumber(data.confirmmoney)}元）")
                }
            }
        }

        @SuppressLint("SetTextI18n", "InflateParams")
        fun bindWorkOrderItem(item: View, it: LingxingYonggong) {
            // Casual-labour counterpart of bindJixieItem, with the same header, approver and
            // progress logic. The differences are the 工日 unit for lump sums, the work-day line and
            // trade rows in place of machine rows.
            val ctx = item.context
            val header = item.findViewById<View>(R.id.header)
            val itemId = item.findViewById<TextView>(R.id.item_id)
            val itemTime = item.findViewById<TextView>(R.id.item_time)
            val itemState = item.findViewById<TextView>(R.id.item_state)
            val itemTitle = item.findViewById<TextView>(R.id.item_title)
            val itemGongLi = item.findViewById<TextView>(R.id.item_gongqi)
            val itemPayType = item.findViewById<TextView>(R.id.item_jiesuan_fangshi)
            val applicantName = item.findViewById<TextView>(R.id.item_name)
            val applicantAvatar = item.findViewById<ImageView>(R.id.item_avatar)
            val applicantType = item.findViewById<TextView>(R.id.fasheng_fang)
            val gongZhongList = item.findViewById<LinearLayout>(R.id.gongzhong_list)
            val linearCheckView = item.findViewById<View>(R.id.shen_he_view)
            val linearOtherView = item.findViewById<LinearLayout>(R.id.audit_list_view)
            itemId.text = "#" + it.oddemployid
            itemTime.text = AppUtils.formatDateTime(it.createdate,"yyyy.MM.dd")
            val isTrue = it.state
            bindSettlementHeaderState(header, isTrue, itemState)
            itemTitle.text = it.title
            itemGongLi.text = "工期：" + it.workdaynum + "天"
            applicantName.text = it.nickname
            loadAvatar(ctx,applicantAvatar,it.avatar)
            // Lump sums are counted here in worker-days (工日), whereas bindJixieItem counts machine
            // shifts.
            itemPayType.text = "结算方式：${if (it.balancetype == 0  )"计时" else "包干("+ AppUtils.formatNumber(it.balanceworkercount) + "工日)"}"
            // Same party text rule as bindJixieItem, built with a StringBuilder: 分包方 plus the
            // company in full-width brackets when it is known.
            applicantType.text = StringBuilder("成本发生责任方：").append(if (it.occurcompany=="分包方")
                "分包方${if (it.companyname.isNullOrEmpty())"" else "（"+it.companyname+"）"}"
            else it.occurcompany).toString()
            // Unlike bindJixieItem, an empty trade list also hides the container explicitly.
            if (it.detaillist.isNullOrEmpty()) {
                gongZhongList.visibility = View.GONE
            } else {
                gongZhongList.visibility = View.VISIBLE
                it.detaillist!!.forEachIndexed{ index, child ->
                    val str = (index+1).toString()
                    val view = LayoutInflater.from(ctx).inflate(R.layout.item_todo_gongzhong, null)
                    view.findViewById<TextView>(R.id.title).text = "工种$str"
                    view.findViewById<TextView>(R.id.type).text = "工种：${child.workertype}"
                    view.findViewById<TextView>(R.id.count).text = "用工人数：${child.workernum}人"
                    gongZhongList.addView(view)
                }
            }
            if ((it.state == 0 || it.state == -1)) {
                //审核状态
                if (!it.audituserlist.isNullOrEmpty()) {
                    linearCheckView.visibility = View.VISIBLE
                    it.audituserlist!!.forEach{ child ->
                        val view = LayoutInflater.from(ctx).inflate(R.layout.item_todo_audit, null)
                        val avatar = view.findViewById<ImageView>(R.id.avatar)
                        val name = view.findViewById<TextView>(R.id.name)
                        val state = view.findViewById<TextView>(R.id.state)
                        name.text = child.nickname
                        GlideUtils.loadImageWithPlaceholder(ctx,child.avatar,avatar,R.drawable.ic_default_avatar)
                        bindStatusText(child.state,state)
                        linearOtherView.addView(view)
                    }
                }
            }else if(it.state == 1 || it.state == 2 || it.state == 3){
                val linearDeclarationView = item.findViewById<View>(R.id.dongtai_view)
                val linearDeclarationList = item.findViewById<LinearLayout>(R.id.dongtai_list)
                linearDeclarationView.visibility = View.VISIBLE
                if (it.task == null) {
                    addStatusItem(linearDeclarationList,false,notDoneText = "等待申请人创建任务")
                }else{
                    addStatusItem(linearDeclarationList,true,"申请人创建任务")
                }
                // Only the literal parties 分包方 and 建设单位 add a middle checklist step.
                when (it.occurcompany) {
                    "分包方" -> {
                        if (it.isnotice == 0) {
                            addStatusItem(linearDeclarationList,false,notDoneText = "等待申请人通知分包方")
                        }else{
                            addStatusItem(linearDeclarationList,true,"申请人通知分包方")
                        }
                    }
                    "建设单位" -> {
                        if (it.isapplyvisa == 0) {
                            addStatusItem(linearDeclarationList,false,notDoneText = "等待商务经理申请索赔")
                        }else{
                            addStatusItem(linearDeclarationList,true,"商务经理申请索赔")
                        }
                    }
                }
                when (it.state) {
                    2 -> {
                        addStatusItem(linearDeclarationList,false,notDoneText = "等待商务经理结算")
                    }
                    3 -> {
                        addStatusItem(linearDeclarationList,true,"商务经理已结算（金额：${AppUtils.formatNumber(it.confirmmoney)}元）")
                    }
                }
            }
        }

        /**
         * A timing-only variant. It shows one of the three timing icons or hides the flag, and the
         * plain state never gets an icon here.
         */
        fun setTaskFlag2(task: Task, flag: ImageView) {
            if (isStartingSoon(task)) {
                flag.visibility = View.VISIBLE
                flag.setImageResource(R.drawable.ic_task_linjin)
            } else if (isDueSoon(task)) {
                flag.visibility = View.VISIBLE
                flag.setImageResource(R.drawable.ic_task_linqi)
            } else if (isPastDueDay(task)) {
                flag.visibility = View.VISIBLE
                flag.setImageResource(R.drawable.ic_task_overdue)
            } else {
                flag.visibility = View.GONE
            }
        }

        /**
         * Opens url in an app the user picks from a chooser, with the MIME type looked up from
         * ext. Any exception thrown while building or starting the intent is swallowed, and the
         * user sees nothing.
         */
        fun openFile(context: Context , url: String? , ext: String?){
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                val mimiType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext)
                intent.setDataAndType(Uri.parse(url),mimiType)
                context.startActivity(Intent.createChooser(intent, "请选择要使用的应用"))
            }catch (_:Exception){
            }
        }

        /**
         * Two task lists travel under "data1" and "data2"; either may be null.
         */
        fun openSomebodyTaskKanban(context: Context, type: Int, name: String?, data1: ArrayList<Task>?, data2: ArrayList<Task>?) {
            val intent = Intent(context, KanbanSomebodyTaskActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("name", name)
            intent.putParcelableArrayListExtra("data1", data1)
            intent.putParcelableArrayListExtra("data2", data2)
            context.startActivity(intent)
        }

        fun openUserCenter(context: Context) {
            context.startActivity(Intent(context, UserCenterActivity::class.java))
        }

        /**
         * setTaskFlag2 with the icon set whose names end in _2.
         */
        fun setTaskFlagAlt2(task: Task, flag: ImageView) {
            if (isStartingSoon(task)) {
                flag.visibility = View.VISIBLE
                flag.setImageResource(R.drawable.ic_task_linjin_2)
            } else if (isDueSoon(task)) {
                flag.visibility = View.VISIBLE
                flag.setImageResource(R.drawable.ic_task_linqi_2)
            } else if (isPastDueDay(task)) {
                flag.visibility = View.VISIBLE
                flag.setImageResource(R.drawable.ic_task_overdue_2)
            } else {
                flag.visibility = View.GONE
            }
        }

        fun openCloud(context: Context, projectId: Int) {
            val intent = Intent(context, CloudActivity::class.java)
            intent.putExtra("pid", projectId)
            context.startActivity(intent)
        }

        fun openWaterCamera(context: Context) {
            context.startActivity(Intent(context, WaterCameraActivity::class.java))
        }

        @SuppressLint("SetTextI18n")
        fun bindMessageItem(view: View, data: Message) {
            val title: TextView = view.findViewById(R.id.title)
            val desc: TextView = view.findViewById(R.id.desc)
            val avatar: ImageView = view.findViewById(R.id.avatar)
            val name: TextView = view.findViewById(R.id.name)
            val time: TextView = view.findViewById(R.id.time)
            val attachment: View = view.findViewById(R.id.attachment)
            val resultView: View = view.findViewById(R.id.result_view)
            val result: TextView = view.findViewById(R.id.result)
            title.text = data.title
            desc.text = "#${data.taskid} ${data.taskname}"
            name.text = data.taskrespnickname
            time.text = AppUtils.formatDateTime(data.createdate, "yyyy.MM.dd")
            // INVISIBLE rather than GONE keeps the icon's space in the layout when the task has no
            // files.
            attachment.visibility = if (data.taskfilescount > 0) View.VISIBLE else View.INVISIBLE
            val ctx = view.context
            loadAvatar(ctx, avatar, data.taskrespavatar)
            // ischeck 0 hides the result, and 1 and -1 show 同意 or 否决 in their colours. Other
            // values leave the result as the view last had it.
            when (data.ischeck) {
                0 -> {
                    resultView.visibility = View.GONE
                }

                1 -> {
                    resultView.visibility = View.VISIBLE
                    result.text = "同意"
                    result.setTextColor(Color.parseColor("#77C285"))
                }

                -1 -> {
                    resultView.visibility = View.VISIBLE
                    result.text = "否决"
                    result.setTextColor(Color.parseColor("#E56862"))
                }

            }

        }

        /**
         * Levels 0 to 3. Any other level leaves the text unchanged.
         */
        fun setLevelText(level: Int, text: TextView) {
            when (level) {
                0 -> {
                    text.text = "一般"
                }

                1 -> {
                    text.text = "重要"
                }

                2 -> {
                    text.text = "紧急"
                }

                3 -> {
                    text.text = "重要且紧急"
                }
            }
        }

        fun openCloudComment(context: Context, cid: Int, projectId: Int) {
            val intent = Intent(context, CloudCommentActivity::class.java)
            intent.putExtra("cid", cid)
            intent.putExtra("pid", projectId)
            context.startActivity(intent)
        }

        /**
         * Passes the stat and up to five lists. The keys data0, data1, data11, data2 and data22
         * must match what KanbanTaskActivity reads, and any list may be null.
         */
        fun openKanbanTask(
            context: Context, type: Int, stat: Stat?,
            data0: ArrayList<Stat>?, data1: ArrayList<Stat>?,
            data11: ArrayList<Task>?, data2: ArrayList<Stat>?,
            data22: ArrayList<Task>?, projectId: Int
        ) {
            val intent = Intent(context, KanbanTaskActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("stat", stat)
            intent.putExtra("pid", projectId)
            intent.putParcelableArrayListExtra("data0", data0)
            intent.putParcelableArrayListExtra("data1", data1)
            intent.putParcelableArrayListExtra("data11", data11)
            intent.putParcelableArrayListExtra("data2", data2)
            intent.putParcelableArrayListExtra("data22", data22)
            context.startActivity(intent)
        }

        /**
         * FLAG_ACTIVITY_NEW_TASK is set on every launch, so callers holding only an application
         * context can use this. previewDocument reaches WebActivity through here.
         */
        fun openWebPage(context: Context, url: String?, title: String?) {
            val intent = Intent(context, WebActivity::class.java)
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("url", url)
            intent.putExtra("title", title)
            context.startActivity(intent)
        }

        /**
         * 绑定签证详情
         */
        @SuppressLint("SetTextI18n", "InflateParams")
        fun bindQianzhengDetail(view: View, data: Task, user: User?) {
            // Binds a claim (签证) card in phases chosen by data.state. Above 0, the application
            // block replaces the child-task block: state 1 is under review and state 3 is
            // finished. 0 or below shows the preparation steps. State 2 and other positive states
            // show the application block but leave header and state text untouched.
            val context = view.context

            val header: View = view.findViewById(R.id.header)
            val id: TextView = view.findViewById(R.id.qianzheng_id)
            val time: TextView = view.findViewById(R.id.qianzheng_time)
            // 头部 状态
            val state: TextView = view.findViewById(R.id.qianzheng_state)
            val title: TextView = view.findViewById(R.id.qianzheng_title)
            val type: TextView = view.findViewById(R.id.type)
            val name: TextView = view.findViewById(R.id.name)
            val avatar: ImageView = view.findViewById(R.id.avatar)
            val money1: TextView = view.findViewById(R.id.money_1)
            val money2: TextView = view.findViewById(R.id.money_2)
            // 准备信息
            val zhunbeiView: LinearLayout = view.findViewById(R.id.zhunbei_view)
            // 子任务
            val childTaskView: View = view.findViewById(R.id.child_task_view)
            // 申请信息
            val otherInfoView: View = view.findViewById(R.id.other_info_view)
            // 申请信息 申请备注
            val infoTitle: TextView = view.findViewById(R.id.info_title)
            // 申请信息 索赔成功附加信息
            val successInfoView: View = view.findViewById(R.id.success_info_view)
            // 申请信息 驳回按钮
            val bohuiView: TextView = view.findViewById(R.id.bohui_view)
            // 申请信息 申请状态
            val shenheStateView: View = view.findViewById(R.id.shenhe_state_view)
            // 申请信息 审核状态描述
            val shenheContent: TextView = view.findViewById(R.id.shenhe_content)

            id.text = "#${data.taskid}"
            time.text = AppUtils.formatDateTime(data.createdate, "yyyy.MM.dd")
            title.text = data.title
            // The type name is looked up in TimeUtils' filter list by visatype. An id missing from
            // that list prints an empty name after 类型：.
            type.text = "类型：${getFilterName(data.visatype)}"
            name.text = data.resusername
            loadAvatar(context, avatar, data.resuseravatar)
            // 申请金额
            val applyMoney = if (data.applymoney > 0) AppUtils.formatDouble(data.applymoney) else "待定"
            // 批复金额
            val confirmMoney = if (data.confirmmoney > 0) AppUtils.formatDouble(data.confirmmoney) else "待定"
            // Amounts are masked unless the viewer created the claim or has a role above 60. ?:
            // binds tighter than >, so the right side reads (user?.role ?: 0) > 60, and a null
            // user compares 0 > 60, which is false. A non-positive amount shows 待定.
            if ((user != null && data.userid == user.userid) || user?.role ?: 0 > 60) {
                money1.text = "申报金额：$applyMoney"
                money2.text = "批复金额：$confirmMoney"
            } else {
                money1.text = "申报金额：******"
                money2.text = "批复金额：******"
            }
            if (data.state > 0) {
                childTaskView.visibility = View.GONE

                otherInfoView.visibility = View.VISIBLE

                // State 1 branches on the offline-state text. 被驳回 shows the rejection, 审核完成 shows
                // completion, and any other text, including none, means still under review.
                when (data.state) {
                    1 -> {
                        successInfoView.visibility = View.GONE
                        val remark = data.visaofflinestate
                        if (remark == "被驳回") {
                            state.text = "被驳回"
                            header.setBackgroundResource(R.drawable.bg_qian_zheng_header_red)
                            infoTitle.text = "等待商务经理处理"
                            shenheStateView.visibility = View.GONE
                        } else if (remark == "审核完成") {
                            state.text = "审核完成"
                            // 进行中
                            header.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
                            infoTitle.text = "申请准备工作已完成"
                            bohuiView.visibility = View.GONE
                            shenheStateView.visibility = View.VISIBLE
                            shenheContent.text = data.visaofflinestate
                        } else {
                            state.text = "审核中"
                            // 进行中
                            header.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
                            infoTitle.text = "申请准备工作已完成"
                            bohuiView.visibility = View.GONE
                            shenheStateView.visibility = View.VISIBLE
                            // Under review with no offline text, the card falls back to the
                            // workflow name up to its first '@'. For example, "Review@3" shows
                            // Review, and a name without '@' shows in full.
                            if (data.visaofflinestate.isNullOrEmpty()) {
                                // apply is used here as a scope function: inside the block, this
                                // is flowname. The !! is reached only after the isNullOrEmpty
                                // check has passed.
                                data.flowname.apply {
                                    if (isNullOrEmpty()) {
                                        shenheContent.text = "出错了,请联系管理员"
                                    } else {
                                        shenheContent.text = this!!.split("@")[0]
                                    }
                                }
                            } else {
                                shenheContent.text = data.visaofflinestate
                            }
                        }
                    }
                    3 -> {
                        bohuiView.visibility = View.GONE
                        shenheStateView.visibility = View.GONE
                        // isapplytovisa 2 and 3 are tested before the offline text. A claim marked
                        // 2 or 3 therefore never shows 确认单, even when that text is set.
                        when {
                            data.isapplytovisa == 2 -> {
                                state.text = "非索赔变更"
                                // 完成
                                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_purple)
                                infoTitle.text = "商务经理备注：${textOrDefault(data.remark)}"
                                successInfoView.visibility = View.GONE
                            }
                            data.isapplytovisa == 3 -> {
                                state.text = "无变更"
                                // 完成
                                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_purple)
                                infoTitle.text = "商务经理备注：${textOrDefault(data.remark)}"
                                successInfoView.visibility = View.GONE
                            }
                            data.visaofflinestate == "确认单" -> {
                                state.text = "确认单"
                                // 完成
                                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_red)
                                infoTitle.text = "结束申请备注：${data.endinfo}"
                                successInfoView.visibility = View.GONE
                            }
                            else -> {
                                state.text = "索赔成功"
                                // 完成
                                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_blue)
                                infoTitle.text = "申请准备工作已完成"
                                successInfoView.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            } else {
                // Preparation phase: a green header, the child-task block shown and the
                // application block hidden.
                state.text = "申请准备"
                header.setBackgroundResource(R.drawable.bg_qian_zheng_header_green)

                childTaskView.visibility = View.VISIBLE

                otherInfoView.visibility = View.GONE

                val childTask = data.childlist
                if (childTask.isNullOrEmpty()) {
                    zhunbeiView.visibility = View.GONE
                } else {
                    zhunbeiView.visibility = View.VISIBLE
                    // The four-slot block is inflated once per bind and added to zhunbeiView,
                    // which is not cleared first. Each child updates the slot matching its
                    // visapreparationtype 1 to 4, and slots with no matching child keep the
                    // layout's defaults.
                    val inflate =
                        LayoutInflater.from(context).inflate(R.layout.item_todo_qianzheng_child_task, null)
                    val state01: RoundView = inflate.findViewById(R.id.state_1)
                    val comment01: TextView = inflate.findViewById(R.id.comment_1)
                    val state02: RoundView = inflate.findViewById(R.id.state_2)
                    val comment02: TextView = inflate.findViewById(R.id.comment_2)
                    val state03: RoundView = inflate.findViewById(R.id.state_3)
                    val comment03: TextView = inflate.findViewById(R.id.comment_3)
                    val state04: RoundView = inflate.findViewById(R.id.state_4)
                    val comment04: TextView = inflate.findViewById(R.id.comment_4)
                    zhunbeiView.addView(inflate)
                    for (task in childTask) {
                        when (task.visapreparationtype) {
                            1 -> {
                                // colorForState turns the child's state into a colour string for
                                // the round marker. Unknown states fall back to the state-0
                                // colour.
                                state01.setColor(Color.parseColor(colorForState(task.state)))
                                comment01.text = "动态：${textOrDefault(task.lastcommentcontent)}"
                            }
                            2 -> {
                                state02.setColor(Color.parseColor(colorForState(task.state)))
                                comment02.text = "动态：${textOrDefault(task.lastcommentcontent)}"
                            }
                            3 -> {
                                state03.setColor(Color.parseColor(colorForState(task.state)))
                                comment03.text = "动态：${textOrDefault(task.lastcommentcontent)}"
                            }
                            4 -> {
                                state04.setColor(Color.parseColor(colorForState(task.state)))
                                comment04.text = "动态：${textOrDefault(task.lastcommentcontent)}"
                            }
                        }
                    }
                }
            }
        }

        /**
         * 设置任务级别
         */
        fun setLevelIcon(level: Int, icon: ImageView, text: TextView) {
            // Like setLevelText, plus the matching icon. Other levels leave both icon and text
            // unchanged.
            when (level) {
                0 -> {
                    icon.setImageResource(R.drawable.ic_level_yiban)
                    text.text = "一般"
                }
                1 -> {
                    icon.setImageResource(R.drawable.ic_level_zhongyao)
                    text.text = "重要"
                }
                2 -> {
                    icon.setImageResource(R.drawable.ic_level_jinji)
                    text.text = "紧急"
                }
                3 -> {
                    icon.setImageResource(R.drawable.ic_level_zhongyao_jinji)
                    text.text = "重要且紧急"
                }
            }
        }

        /**
         * 打开云详情页
         * @param qianZhengId 签证ID
         * @param todoId 待办ID
         * @param projectId 项目ID
         */
        fun openCloudDetail(context: Context, cid: Int, qianZhengId: Int = 0, todoId: Int = 0, projectId: Int = 0) {
            val intent = Intent(context, CloudDetailActivity::class.java)
            intent.putExtra("cid", cid)
            intent.putExtra("qianZhengId", qianZhengId)
            intent.putExtra("todoId", todoId)
            intent.putExtra("pid", projectId)
            context.startActivity(intent)
        }

        @SuppressLint("SetTextI18n")
        fun bindTaskItem(item: View, task: Task, user: User?) {
            val context = item.context
            val taskView = item.findViewById<View>(R.id.task_view)
            val taskViewQianzheng = item.findViewById<View>(R.id.qianzheng_task_view)
            // visapreparationtype above 0 marks a claim-preparation sub-task, which uses the
            // second block of the layout. The two blocks swap visibility, so exactly one shows.
            if (task.visapreparationtype > 0) {
                taskView.visibility = View.GONE
                taskViewQianzheng.visibility = View.VISIBLE

                val title = item.findViewById<TextView>(R.id.title)
                val planStart = item.findViewById<TextView>(R.id.qianzheng_plan_start)
                val planEnd = item.findViewById<TextView>(R.id.qianzheng_plan_end)
                val gongqi = item.findViewById<TextView>(R.id.qianzheng_gongqi)
                val level = item.findViewById<TextView>(R.id.qianzheng_level)
                val comment = item.findViewById<TextView>(R.id.comment)

                planStart.text = "计划开始：${AppUtils.formatDateTime(task.startdate, "MM/dd")}"
                planEnd.text = "计划结束：${AppUtils.formatDateTime(task.enddate, "MM/dd")}"
                gongqi.text = "工期：${countDays(task)}天"
                comment.text = "动态：${textOrDefault(task.lastcommentcontent)}"
                setLevelText(task.level, level)
                val parent = task.parenttask
                // The title names the preparation kind, wrapped as 关于<parent title>的… when the
                // task has a parent. A type outside 1 to 4 leaves the title unchanged.
                when (task.visapreparationtype) {
                    1 -> { // 依据收集
                        title.text = if (parent == null) {
                            "依据收集"
                        } else {
                            "关于${parent.title}的依据收集"
                        }
                    }
                    2 -> { // 现场反馈
                        title.text = if (parent == null) {
                            "现场反馈"
                        } else {
                            "关于${parent.title}的现场反馈"
                        }
                    }
                    3 -> { // 技术评估
                        title.text = if (parent == null) {
                            "技术评估"
                        } else {
                            "关于${parent.title}的技术评估"
                        }
                    }
                    4 -> { // 索赔办理
                        title.text = if (parent == null) {
                            "索赔办理"
                        } else {
                            "关于${parent.title}的索赔办理"
                        }
                    }
                }
            } else {
                taskView.visibility = View.VISIBLE
                taskViewQianzheng.visibility = View.GONE

                // 标题
                val title = item.findViewById<TextView>(R.id.task_title)
                // 计划开始
                val planStart = item.findViewById<TextView>(R.id.plan_start)
                // 计划结束
                val planEnd = item.findViewById<TextView>(R.id.plan_end)
                // 工期
                val gongqi = item.findViewById<TextView>(R.id.gongqi)
                // 人数
                val renshu = item.findViewById<TextView>(R.id.renshu)
                // 任务等级
                val level = item.findViewById<TextView>(R.id.level)
                // 任务进度条
                val taskProgressBar = item.findViewById<TaskProgressBar>(R.id.task_progress_bar)
                // 负责人头像
                val avatar = item.findViewById<ImageView>(R.id.avatar)
                // 负责人姓名
                val name = item.findViewById<TextView>(R.id.name)
                // 任务标识
                val flag = item.findViewById<ImageView>(R.id.flag)
                // 任务状态
                val taskState = item.findViewById<View>(R.id.task_state)
                // 查看操作按钮
                val lookBtnView = item.findViewById<View>(R.id.look_btn_view)
                // 查看考勤
                val viewAttendance = item.findViewById<TextView>(R.id.chakan_kaoqin)

                title.text = "#${task.taskid} ${task.title}"
                planStart.text = "计划开始：${AppUtils.formatDateTime(task.startdate, "MM/dd")}"
                planEnd.text = "计划结束：${AppUtils.formatDateTime(task.enddate, "MM/dd")}"
                gongqi.text = "工期：${countDays(task)}天"
                renshu.text = "人数：${task.planworkercount}人"
                // Unlike bindTaskView, this block reads only the flat resusername and
                // resuseravatar fields and draws the flag every time.
                name.text = task.resusername
                taskProgressBar.updateProgress(task)
                setTaskBackground(task, taskState)
                setLevelText(task.level, level)
                loadAvatar(context, avatar, task.resuseravatar)
                setTaskFlag(task, flag)
                if (task.state > 0) {
                    lookBtnView.visibility = View.VISIBLE
                } else {
                    lookBtnView.visibility = View.GONE
                }
                // The button's label is set before the listener is attached; onViewAttendanceClick
                // reads that label at click time.
                bindAttendanceButton(user, task, viewAttendance)
                viewAttendance.setOnClickListener { v ->
                    onViewAttendanceClick(context, task, viewAttendance, user, v)
                }
            }
        }

        /**
         * 设置任务状态文字及颜色
         */
        fun setStateText(state: Int, text: TextView) {
            // The colours are the same values colorForState returns for these six states. Any
            // other state leaves text and colour unchanged.
            when (state) {
                3 -> {
                    text.text = "已完成"
                    text.setTextColor(Color.parseColor("#6286ED"))
                }
                2 -> {
                    text.text = "待验收"
                    text.setTextColor(Color.parseColor("#E59D62"))
                }
                1 -> {
                    text.text = "进行中"
                    text.setTextColor(Color.parseColor("#77C285"))
                }
                0 -> {
                    text.text = "待办"
                    text.setTextColor(Color.parseColor("#FCE489"))
                }
                -1 -> {
                    text.text = "不解决"
                    text.setTextColor(Color.parseColor("#B6B6B6"))
                }
                -2 -> {
                    text.text = "暂停"
                    text.setTextColor(Color.parseColor("#9277C2"))
                }
            }
        }

        /**
         * 载入考勤统计页
         */
        fun startKaoqinTongjiActivity(context: Context) {
            context.startActivity(Intent(context, KaoqinTongjiActivity::class.java))
        }

        /**
         * 载入通讯录联系人列表
         */
        fun startContactActivity(context: Context) {
            context.startActivity(Intent(context, ContactActivity::class.java))
        }

        /**
         * 启动零星机械页
         */
        fun startLingxingJixieActivity(context: Context) {
            context.startActivity(Intent(context, LingxingJixieActivity::class.java))
        }

        /**
         * The list type and project id travel under "type" and "pid".
         */
        fun startLiChangActivity(context: Context, type: Int, projectId: Int){
            context.startActivity(Intent(context, LiChangActivity::class.java).apply {
                putExtra("type", type)
                putExtra("pid", projectId)
            })
        }

        /**
         * 载入新增申请页
         */
        fun startCreateApplyActivity(context: Context, projectId: Int, title:String?, type: Int, configId: Int, applyId: Int, todoId: Int){
            // configId is sent under "cid" and applyId under "aid"; title may be null.
            context.startActivity(Intent(context, CreateApplyActivity::class.java).apply {
                putExtra("type", type)
                putExtra("aid", applyId)
                putExtra("cid", configId)
                putExtra("pid", projectId)
                putExtra("title", title)
                putExtra("todoId", todoId)
            })
        }

        /**
         * 查看招采第一步
         */
        fun startZhaoCaiStep1LookActivity(context: Context, id: Int) {
            context.startActivity(Intent(context, ZhaoCaiStep1LookActivity::class.java).apply {
                putExtra("id", id)
            })
        }

        /**
         * 启动零星机械考勤页
         */
        fun startLingxingJixieKaoqinActivity(context: Context, taskId: Int, date: String?, todoId: Int) {
            context.startActivity(Intent(context, LingxingJixieKaoqinActivity::class.java).apply {
                putExtra("id", taskId)
                putExtra("date", date)
                putExtra("todoId", todoId)
            })
        }

        /**
         * 启动物资列表页
         */
        fun startWuziActivity(context: Context) {
            context.startActivity(Intent(context, WuziActivity::class.java))
        }

        //状态：-2:暂停 -1：不解决 0：待办 1：进行中 2：待验收 3：已完成
        //0准备，1验收，2内业，3完成

        @SuppressLint("SetTextI18n")
        fun bindWuziItem(view: View, wuzi: Wuzi) {
            // Fills one material card. Every field except id and kind label comes from
            // parentmaterial.
            val context = view.context

            val header = view.findViewById<View>(R.id.header)
            val idText = view.findViewById<TextView>(R.id.wuzi_id)
            val nameText = view.findViewById<TextView>(R.id.wuzi_name)
            val stateText = view.findViewById<TextView>(R.id.wuzi_state)
            val titleText = view.findViewById<TextView>(R.id.wuzi_title)
            val peiheXiehuoText = view.findViewById<TextView>(R.id.peihe_xiehuo)
            val dateText = view.findViewById<TextView>(R.id.date)
            val nick = view.findViewById<android.widget.TextView>(R.id.name)
            val avatarImage = view.findViewById<ImageView>(R.id.avatar)

            nick.text = wuzi.parentmaterial?.respnickname
            idText.text = "#"+wuzi.materialid
            titleText.text = wuzi.parentmaterial?.title
            // With a null parent, the comparison null == 1 is false, so the text reads 否. The
            // state block below then matches no branch and leaves the header alone.
            peiheXiehuoText.text = "是否需要配合卸货："+if(wuzi.parentmaterial?.isneedunload==1){
                "是"
            }else{
                "否"
            }
            dateText.text = "计划到场时间："+AppUtils.formatDateTime(wuzi.parentmaterial?.planarrivedate,
    "yyyy.MM.dd")

            loadAvatar(context, avatarImage, wuzi.parentmaterial?.respavatar)

            // type 1 to 6 names the material step. Other types keep the previous label.
            when (wuzi.type) {
                1 -> {
                    nameText.text = "现场安排"
                }
                2 -> {
                    nameText.text = "数量验收"
                }
                3 -> {
                    nameText.text = "质量验收"
                }
                4 -> {
                    nameText.text = "抽样验收/送检"
                }
                5 -> {
                    nameText.text = "资料验收"
                }
                6 -> {
                    nameText.text = "出门管理"
                }
            }

            when (wuzi.parentmaterial?.state) {
                0 -> {
                    stateText.text = "准备中"
                    header.setBackgroundResource(R.drawable.bg_qian_zheng_header_green)
                }
            1 -> {
            stateText.text = "验收中"
            header.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
        }
            2 -> {
            stateText.text = "内业核查"
            header.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
        }
            3 -> {
            stateText.text = "已完成"
            header.setBackgroundResource(R.drawable.bg_qian_zheng_header_blue)
        }
        }
        }

        /**
         * 任务状态文字
         */
        fun setStateText2(state: Int, text: TextView) {
            // Labels only, with the same text setStateText uses. Unknown states leave the view
            // unchanged.
            when(state) {
                -1 -> {
                    text.text = "不解决"
                }
            -2 -> {
            text.text = "暂停"
        }
            0 -> {
            text.text = "待办"
        }
            1 -> {
            text.text = "进行中"
        }
            2 -> {
            text.text = "待验收"
        }
            3 -> {
            text.text = "已完成"
        }
        }
        }

        /**
         * 任务状态背景
         */
        fun setTaskStateBackground(task: Task, view: View) {
            // Background for the plain state, without the overdue check that setTaskBackground
            // adds first.
            when(task.state) {
                -1-> {
                    view.setBackgroundResource(R.drawable.bg_state_no_done)
                }
            -2 -> {
            view.setBackgroundResource(R.drawable.bg_state_pause)
        }
            0 -> {
            view.setBackgroundResource(R.drawable.bg_state_wait)
        }
            1 -> {
            view.setBackgroundResource(R.drawable.bg_state_running)
        }
            2 -> {
            view.setBackgroundResource(R.drawable.bg_state_wait_done)
        }
            3 -> {
            view.setBackgroundResource(R.drawable.bg_state_done)
        }
        }
        }

        /**
         * 任务背景，逾期优先
         */
        fun setTaskBackground(task: Task, view: View) {
            // Overdue wins: a running task past its end day gets the overdue background.
            // isPastDueDay is false for every other state, so no other state can take it.
            if (isPastDueDay(task)) {
                view.setBackgroundResource(R.drawable.bg_state_overdue)
            } else {
                when(task.state) {
                    -1 -> {
                        view.setBackgroundResource(R.drawable.bg_state_no_done)
                    }
                -2 -> {
                view.setBackgroundResource(R.drawable.bg_state_pause)
            }
                0 -> {
                view.setBackgroundResource(R.drawable.bg_state_wait)
            }
                1 -> {
                view.setBackgroundResource(R.drawable.bg_state_running)
            }
                2 -> {
                view.setBackgroundResource(R.drawable.bg_state_wait_done)
            }
                3 -> {
                view.setBackgroundResource(R.drawable.bg_state_done)
            }
            }
            }
        }

        /**
         * 任务类型文字
         */
        fun setTaskLineTypeText(task: Task, text: TextView) {
            // A preparation sub-task is labelled as such before linetype is consulted. linetype 3
            // and any unlisted value both read 临时任务.
            if (task.visapreparationtype > 0) {
                text.text = "索赔准备任务"
            } else {
                when(task.linetype) {
                    1 -> {
                        text.text = "关键路径任务"
                    }
                2 -> {
                text.text = "一般任务"
            }
                3 -> {
                text.text = "临时任务"
            }
                4 -> {
                text.text = "索赔任务"
            }
                5 -> {
                text.text = "零星用工任务"
            }
                6 -> {
                text.text = "零星机械任务"
            }
                7->{
                    text.text="周期任务"
                }
            else -> {
            text.text = "临时任务"
        }
        }
        }
        }

        fun startYingpinListActivity(context: Context, jobId: Int){
            // The job id travels under "id".
            context.startActivity(Intent(context, YingpinListActivity::class.java).apply {
                putExtra("id", jobId)
            })
        }

        // Zhaocai step progress

        /**
         * 绑定招采列表项
         */
        @SuppressLint("SetTextI18n", "InflateParams")
        fun bindZhaocaiItem(item: View, it: Zhaocai, showReviewView: Boolean = false, showStepView: Boolean = false, isChild: Boolean = false) {
            val context = item.context

            val header = item.findViewById<View>(R.id.header)
            val idText = item.findViewById<android.widget.TextView>(R.id.item_id)
            val timeText = item.findViewById<android.widget.TextView>(R.id.item_time)
            val stateText = item.findViewById<android.widget.TextView>(R.id.item_state)
            val titleText = item.findViewById<android.widget.TextView>(R.id.item_title)
            val nick = item.findViewById<android.widget.TextView>(R.id.item_name)
            val avatarImage = item.findViewById<ImageView>(R.id.item_avatar)
            val typeText = item.findViewById<TextView>(R.id.type)
            val moreInfoView = item.findViewById<View>(R.id.more_info_view)
            val reviewView = item.findViewById<View>(R.id.audit_view)
            val reviewListView=item.findViewById<LinearLayout>(R.id.audit_list_view)
            val stepView = item.findViewById<View>(R.id.step_view)

            // A type 0 row is the application itself. Any other type is a procurement step whose
            // fields are read from parenttenderapplication, so a missing parent gives null texts
            // and header state 0.
            idText.text = "#"+if(it.type==0) it.tenderapplicationid else it.parenttenderapplication?.tenderapplicationid
            timeText.text = if(it.type==0) AppUtils.formatDateTime(it.createdate, "yyyy.MM.dd") else AppUtils.formatDateTime(it.parenttenderapplication?.createdate, "yyyy.MM.dd")
            bindZhaocaiHeaderState(header, if(it.type==0) it.state else (it.parenttenderapplication?.state?:0), stateText)
            titleText.text = if(it.type==0) it.title else it.parenttenderapplication?.title
            nick.text = if(it.type==0) it.respnickname else it.parenttenderapplication?.respnickname
            typeText.text = "采购类型："+if(it.type==0) it.tenderapplicationconfigname else it.parenttenderapplication?.tenderapplicationconfigname
            loadAvatar(context, avatarImage, if(it.type==0) it.respavatar else
    it.parenttenderapplication?.respavatar)

            // The extra section opens when either flag is set. Each flag then shows its own part.
            if (showReviewView || showStepView) { // 展开评价
                moreInfoView.visibility = View.VISIBLE
                if (showReviewView) {
                    reviewView.visibility = View.VISIBLE
                    // Approver rows are appended to reviewListView without clearing it first, and
                    // a null auditlist adds nothing.
                    it.auditlist?.forEach { audit ->
                        val itemView=LayoutInflater.from(context).inflate(R.layout.item_todo_audit,null)
                        val avatar = itemView.findViewById<ImageView>(R.id.avatar)
                        val name = itemView.findViewById<TextView>(R.id.name)
                        val stateView = itemView.findViewById<TextView>(R.id.state)
                        name.text = audit.nickname;
                        GlideUtils.loadImageWithPlaceholder(context, audit.avatar, avatar, R.drawable.ic_default_avatar);
                        bindStatusText(audit.state, stateView)
                        reviewListView.addView(itemView)
                    }
                }

                // 附加进度
                if (showStepView) {
                    val doingView1 = item.findViewById<RoundView>(R.id.state_1)
                    val descText1 = item.findViewById<TextView>(R.id.comment_1)
                    val doingView2 = item.findViewById<RoundView>(R.id.state_2)
                    val descText2 = item.findViewById<TextView>(R.id.comment_2)
                    val doingView3 = item.findViewById<RoundView>(R.id.state_3)
                    val descText3 = item.findViewById<TextView>(R.id.comment_3)
                    val doingView4 = item.findViewById<RoundView>(R.id.state_4)
                    val descText4 = item.findViewById<TextView>(R.id.comment_4)

                    stepView.visibility = View.VISIBLE
                    // Step colours are drawn only when there are exactly four children. The
                    // isNotEmpty test is implied by the size check.
                    if (it.childlist?.isNotEmpty() == true && it.childlist?.size == 4) {
                        it.childlist?.forEach { item ->
                            when (item.type) {
                                1 -> {
                                    // Step 1's colour follows the outer record's state, not the
                                    // child's: state 2 or above maps to 10, the blue of
                                    // colorForState, and below 2 maps to 0. The other steps use
                                    // their own child state.
                                    doingView1.setColor(Color.parseColor(colorForState(if(it.state>=
    2)10 else 0)))
                                    descText1.text = "动态："+textOrDefault(item.dynamicstr)
                                }
                            2 -> {
                                doingView2.setColor(Color.parseColor(colorForState(item.state)))
                                descText2.text = "动态："+textOrDefault(item.dynamicstr)
                            }
                            3 -> {
                                doingView3.setColor(Color.parseColor(colorForState(item.state)))
                                descText3.text = "动态："+textOrDefault(item.dynamicstr)
                            }
                            4 -> {
                                doingView4.setColor(Color.parseColor(colorForState(item.state)))
                                descText4.text = "动态："+textOrDefault(item.dynamicstr)
                            }
                        }
                        }
                    }
                }
            }
        }

        /**
         * 载入招采列表
         */
        fun startZhaoCaiActivity(context: Context) {
            context.startActivity(Intent(context, ZhaoCaiActivity::class.java))
        }

        /**
         * 载入云相册
         */
        fun startCloudImageActivity(context: Context, projectId: Int, images: ArrayList<SearchCloudImage>?, position: Int) {
            // Sends the list under "images", the start index under "position" and the project
            // under "projectId".
            context.startActivity(Intent(context, CloudImageActivity::class.java).apply {
                putExtra("position", position)
                putExtra("projectId", projectId)
                putParcelableArrayListExtra("images", images)
            })
        }

        fun finishTodo(projectId: Int, todo: Todo, toNextTodo: (Todo) -> Unit) {
            ApiManager.getInstance()
                .finishTodo(projectId, todo.todolistid, TodoSuccessCallback(toNextTodo, todo))
        }

        fun colorByProgress(view: TextView, some: Number, total: Number) {
            // A zero total returns early with the first colour, so there is never a division by
            // zero.
            if (total.toFloat() == 0f) {
                view.setTextColor(Color.parseColor("#E56862"))
                return
            }
            // The ratio some/total picks one of three colours: at most 0.8, below 1, or 1 and
            // above. For example, 7 of 10 gives 0.7 and the first colour, 9 of 10 the middle one,
            // and 10 of 10 the last.
            val per = some.toFloat() / total.toFloat()
            if (per <= 0.8) {
                view.setTextColor(Color.parseColor("#E56862"))
            } else if (per < 1) {
                view.setTextColor(Color.parseColor("#8F92A1"))
            } else {
                view.setTextColor(Color.parseColor("#77C285"))
            }
        }

        fun startZhaoCaiStep2(
            context: Context,
            id: Int,
            type: Int,
            todoId: Int,
            projectId: Int
        ) {
            // The project id travels under "projectId", as in openZhaoCaiEdit; openZhaocai passes
            // its remapped step type as type.
            val intent = Intent(context, ZhaoCaiStep2Activity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("type", type)
            intent.putExtra("todoId", todoId)
            intent.putExtra("projectId", projectId)
            context.startActivity(intent)
        }

        /**
         * Zero-based: 0 gives 一 and 8 gives 九. Every other value, including 9 and negative
         * numbers, gives 十.
         */
        fun chineseNumeral(number: Int): String {
            return when (number) {
                0 -> "一"
                1 -> "二"
                2 -> "三"
                3 -> "四"
                4 -> "五"
                5 -> "六"
                6 -> "七"
                7 -> "八"
                8 -> "九"
                else -> "十"
            }
        }

        /**
         * Assigning the single layout-fullscreen flag replaces the other UI flags, including a
         * light status bar set earlier by setStatusBarLightMode.
         */
        fun setFullscreen(activity: Activity?) {
            if (activity != null) {
                activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            }
        }

        fun startCreateQianzheng(
            context: Context,
            id: Int,
            jid: Int,
            jixieId: Int,
            state: Int,
            isCreator: Boolean,
            from: Int,
            cid: Int,
            todoId: Int,
            projectId: Int,
            eventId: Int
        ) {
            // The eleven arguments map one-to-one onto extras of the same names. The many aliases
            // further down differ only in which of these they fix to 0.
            val intent = Intent(context, CreateQianzheng::class.java)
            intent.putExtra("id", id)
            intent.putExtra("jid", jid)
            intent.putExtra("jixieId", jixieId)
            intent.putExtra("state", state)
            intent.putExtra("isCreator", isCreator)
            intent.putExtra("from", from)
            intent.putExtra("cid", cid)
            intent.putExtra("todoId", todoId)
            intent.putExtra("projectId", projectId)
            intent.putExtra("eventId", eventId)

            context.startActivity(intent)
        }

        fun startJixieShenheKaoqin(context: Context, taskId: Int, todoId: Int) {
            val intent = Intent(context, LingxingJixieShenheKaoqinActivity::class.java)
            intent.putExtra("id", taskId)
            intent.putExtra("todoId", todoId)
            context.startActivity(intent)
        }

        /**
         * Empty text counts as missing, the same as null.
         */
        fun orDefault(value: String?, defaultValue: String): String {
            return if (value == null || value.isEmpty()) defaultValue else value
        }

        fun showPermissionDialog(
            context: Context,
            content: String,
            needFinish: Boolean = false
        ) {
            // A dialog for a denied permission that cannot be dismissed by back or outside touch.
            // content names the permission in the message. 取消 finishes the screen only when
            // needFinish is set; 去设置 does the same and then opens the app's system settings.
            val builder = CustomDialog.Builder(context)
            builder.setTitle("温馨提示")
                .setMessage("获取权限失败，请前往系统设置开启${content}权限")
                .setCancelText("取消")
                .setConfirmText("去设置")
                .setNegativeListener { dialog, which ->
                    finishActivityOnCancel(needFinish, context, dialog, which)
                }
                .setPositiveListener { dialog, which ->
                    finishActivityAndLogoutOnConfirm(needFinish, context, dialog, which)
                }
                .setCancelable(false)
                .create().show()
        }

        fun openZhaocai(
            context: Context,
            data: Zhaocai,
            todoId: Int,
            user: User?
        ) {

            // Types 1 to 3 are procurement steps shown in ZhaoCaiStep2Activity. Type 1 opens by
            // its parent application's id, and types 2 and 3 by their own id. The screen type is
            // remapped: 2 becomes 0, 3 becomes 1 and 1 becomes 2. Type 4 opens the referenced
            // application, and any other type does nothing here.
            when (data.type) {
                1, 2, 3 -> {
                    startZhaoCaiStep2(
                        context,
                        if (data.type == 1) {
                            data.parenttenderapplication?.tenderapplicationid ?: 0
                        } else {
                            data.tenderapplicationid
                        },
                        when (data.type) {
                            2 -> 0
                            3 -> 1
                            else -> 2
                        },
                        todoId,
                        data.projectid
                    )
                }
                4 -> {
                    startRefDetail(context, user, data.refid, data.projectid, todoId)
                }
            }
        }

        fun startDaiJieJue(context: Context, did: Int, projectId: Int) {
            val intent = Intent(context, DaiJieJueActivity::class.java)
            intent.putExtra("id", did)
            intent.putExtra("pid", projectId)
            context.startActivity(intent)
        }

        fun startYonggong(context: Context) {
            val intent = Intent(context, LingxingYonggongActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * A schedule percentage, not a work measure: the share of calendar days elapsed from start
         * to end, counted inclusively and truncated. For example, with start on day 1, end on day
         * 10 and today day 4, total is 10, now0 is 4 and the result is 40. Before the start it is
         * 0, from the end day on it is 100, and a finished task is 100 whatever its dates.
         */
        @SuppressLint("SimpleDateFormat")
        fun calcProgress(task: Task): Int {
            //0 没有到该工作开始完成前置工作的时候
            //1-100从开始日期到完成去递增计
            //100 已完成
            if (isTaskFinished(task)) {
                return 100
            }
            // Empty dates give 0. Otherwise both dates must begin in yyyy-MM-dd form: parse reads
            // that prefix and ignores a trailing time, and other layouts throw.
            if (TextUtils.isEmpty(task.startdate)) return 0
            if (TextUtils.isEmpty(task.enddate)) return 0
            val start = task.startdate!!
            val end = task.enddate!!

            val now = AppUtils.getCurrentDateText("yyyy-MM-dd")
            val x = SimpleDateFormat("yyyy-MM-dd").parse(start).time
            val y = SimpleDateFormat("yyyy-MM-dd").parse(end).time
            val z = SimpleDateFormat("yyyy-MM-dd").parse(now).time

            if (z < x) return 0

            //都是同一天
            if (x == y) return 100
            if (z >= y) return 100

            //当前时间在开始时间和结束时间之间
            val total = (y - x) / 1000 / 60 / 60 / 24 + 1
            // The +1 counts both the start day and today, so on the start day the result is
            // 1/total rather than 0.
            val now0 = (z - x) / 1000 / 60 / 60 / 24 + 1
            return (now0 * 1.0f / total * 100).toInt()
        }

        fun startDaka(
            context: Context,
            taskId: Int,
            dakaId: Int,
            type: Int,
            dakaType: Int,
            date: String?,
            projectId: Int
        ) {
            val intent = Intent(context, DakaActivity::class.java)
            intent.putExtra("id", taskId)
            intent.putExtra("dakaId", dakaId)
            intent.putExtra("date", date)
            intent.putExtra("type", type)
            intent.putExtra("dakaType", dakaType)
            intent.putExtra("pid", projectId)
            context.startActivity(intent)
        }

        fun startYonggongKaoqin(
            context: Context,
            taskId: Int,
            date: String?,
            todoId: Int
        ) {
            val intent = Intent(context, LingxingYonggongKaoqinActivity::class.java)
            intent.putExtra("id", taskId)
            intent.putExtra("date", date)
            intent.putExtra("todoId", todoId)
            context.startActivity(intent)
        }

        fun startZhaopinDetail(context: Context, jobId: Int) {
            val intent = Intent(context, ZhaopinDetailActivity::class.java)
            intent.putExtra("id", jobId)
            context.startActivity(intent)
        }

        /**
         * Same day arithmetic as calcProgress, with rounding instead of truncation. For example,
         * start day 1, end day 3 and today day 2 give 66.67: calcProgress returns 66, and here the
         * value goes to MathUtils.roundToInt.
         */
        @SuppressLint("SimpleDateFormat")
        fun calcProgressRounded(task: Task): Int {
            //0 没有到该工作开始完成前置工作的时候
            //1-100从开始日期到完成去递增计
            //100 已完成
            if (isTaskFinished(task)) {
                return 100
            }

            val start = AppUtils.formatDateTime(task.startdate, "yyyy-MM-dd")
            val end = AppUtils.formatDateTime(task.enddate, "yyyy-MM-dd")

            val now = AppUtils.getCurrentDateText("yyyy-MM-dd")
            // Unlike calcProgress, empty dates are not checked here. Start and end go through
            // AppUtils.formatDateTime before parsing.
            val x = SimpleDateFormat("yyyy-MM-dd").parse(start).time
            val y = SimpleDateFormat("yyyy-MM-dd").parse(end).time
            val z = SimpleDateFormat("yyyy-MM-dd").parse(now).time

            if (z < x) return 0

            //都是同一天
            if (x == y) return 100
            if (z >= y) return 100

            //当前时间在开始时间和结束时间之间
            val total = (y - x) / 1000 / 60 / 60 / 24 + 1
            val now0 = (z - x) / 1000 / 60 / 60 / 24 + 1
            // This is the same calculation as calcProgress, except that the percentage is passed to
            // MathUtils.roundToInt instead of being truncated.
            return MathUtils.roundToInt(now0 * 1.0f / total * 100)
        }

        fun startZhouBao(context: Context) {
            val intent = Intent(context, ZhouBaoActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Asks TimeUtils for the height on every call; nothing is cached here.
         */
        fun getStatusBarHeight(): Int {
            val tmp = TimeUtils.getStatusBarHeight()
            // 0 means the platform names no status-bar height, and 16dp is used instead.
            return if (tmp == 0) ScreenUtils.dpToPx(16f).toInt() else tmp
        }

        /**
         * A null or empty URL sets the default avatar resource directly. Otherwise
         * GlideUtils.loadImage loads the URL into the view.
         */
        fun loadAvatar(context: Context, view: ImageView, avatar: String?) {
            if (avatar.isNullOrEmpty()) {
                view.setImageResource(R.drawable.ic_default_avatar)
            } else {
                GlideUtils.loadImage(
                    context,
                    avatar,
                    view
                )
            }
        }

        fun startDayEvent(context: Context) {
            val intent = Intent(context, DayEventActivity::class.java)
            context.startActivity(intent)
        }

        fun startYonggongShenheKaoqin(
            context: Context,
            taskId: Int,
            todoId: Int
        ) {
            val intent = Intent(context, LingxingYonggongShenheKaoqinActivity::class.java)
            intent.putExtra("id", taskId)
            intent.putExtra("todoId", todoId)
            context.startActivity(intent)
        }

        /**
         * Converts a Gson LinkedTreeMap into obj by a round trip through JSON text. A null map
         * serialises to the text null, which Gson reads back as null.
         */
        fun <T> convertMap(map: LinkedTreeMap<*, *>?, obj: Class<T>): T {
            val gson = com.google.gson.Gson()
            return gson.fromJson(gson.toJson(map), obj)
        }

        @SuppressLint("SimpleDateFormat")
        fun countDays(task: Task?): Int {
            // A missing task or date counts as one day, and so does a same-day task. The count is
            // inclusive, so days 1 to 3 give 3, while an end before the start gives 0 or less.
            if (task == null) return 1
            if (TextUtils.isEmpty(task.startdate)) return 1
            if (TextUtils.isEmpty(task.enddate)) return 1

            val start0 = AppUtils.formatDateTime(task.startdate, "yyyy-MM-dd")
            val end0 = AppUtils.formatDateTime(task.enddate, "yyyy-MM-dd")

            // Both dates are normalised to yyyy-MM-dd by AppUtils.formatDateTime before parsing,
            // so only the calendar day matters.
            val x = SimpleDateFormat("yyyy-MM-dd").parse(start0).time
            val y = SimpleDateFormat("yyyy-MM-dd").parse(end0).time

            //都是同一天
            if (x == y) return 1

            val total = (y - x) / 1000 / 60 / 60 / 24 + 1
            return total.toInt()
        }

        @SuppressLint("SetTextI18n")
        fun bindVoicePlayer(
            context: Context,
            player: VoicePlayer,
            url: String,
            length: String?,
            view: View
        ) {
            // Shows the voice bubble with its length and a double-quote mark for seconds, for
            // example 12". setDurationWidth widens the bubble by length, and a tap plays or first
            // downloads through playCloudVoiceOnClick.
            val voiceInfoView = view.findViewById<View>(R.id.voice_info_view)
            val voiceLength = view.findViewById<TextView>(R.id.voice_length)
            val voiceIcon = view.findViewById<ImageView>(R.id.voice_icon)

            voiceInfoView.visibility = View.VISIBLE
            voiceLength.text = "${length}\""
            setDurationWidth(voiceInfoView, length)

            voiceInfoView.setOnClickListener {
                playCloudVoiceOnClick(context, url, player, voiceIcon, it)
            }
        }

        fun parseDouble(text: String): Double {
            var tmp = -1.0
            try {
                tmp = text.toDouble()
            } catch (e: Exception) {
            }
            return tmp
        }

        /**
         * Cloud post states 0 to 2 set text and colour. Other values leave the view unchanged.
         */
        fun showCloudState(cloud: Cloud, stateView: TextView) {
            //待处理  处理中  已处理
            when (cloud.state) {
                0 -> {
                    stateView.text = "待处理"
                    stateView.setTextColor(Color.parseColor("#E59D62"))
                }
                1 -> {
                    stateView.text = "处理中"
                    stateView.setTextColor(Color.parseColor("#6286ED"))
                }
                2 -> {
                    stateView.text = "已处理"
                    stateView.setTextColor(Color.parseColor("#77C285"))
                }
            }
        }

        /**
         * Returns a colour string for Color.parseColor. 10 shares state 3's colour, and
         * bindZhaocaiItem uses it for a finished first step. Any unlisted state gets the state-0
         * colour.
         */
        fun colorForState(state: Int): String {
            val color: String
            when (state) {
                1 -> color = "#77C285" //绿色
                2 -> color = "#E59D62" //橙色
                0 -> color = "#FCE489" //黄色
                -1 -> color = "#B6B6B6" //灰色
                -2 -> color = "#9277C2" //紫色
                3, 10 -> color = "#6286ED" //蓝色
                else -> color = "#FCE489" //黄色
            }
            return color
        }

        fun startAddCloud(context: Context, cid: Int = 0, projectId: Int = 0) {
            val intent = Intent(context, AddCloudActivity::class.java)
            intent.putExtra("cid", cid)
            intent.putExtra("pid", projectId)
            context.startActivity(intent)
        }

        /**
         * Returns -1 on failure, like parseDouble.
         */
        fun parseLong(text: String): Long {
            var tmp = -1L
            try {
                tmp = text.toLong()
            } catch (e: Exception) {
            }
            return tmp
        }

        /**
         * The icon is chosen by the lower-cased extension. A null or unlisted extension gets the
         * generic icon.
         */
        fun setFileIcon(file: CFile, icon: ImageView) {
            when (file.fileext?.lowercase()) {
                "mp4" -> icon.setImageResource(R.drawable.ic_file_center_video)
                "avi" -> icon.setImageResource(R.drawable.ic_file_center_video)
                "flv" -> icon.setImageResource(R.drawable.ic_file_center_video)
                "mkv" -> icon.setImageResource(R.drawable.ic_file_center_video)
                "mov" -> icon.setImageResource(R.drawable.ic_file_center_video)
                "bmp" -> icon.setImageResource(R.drawable.ic_file_center_image)
                "gif" -> icon.setImageResource(R.drawable.ic_file_center_image)
                "jpg" -> icon.setImageResource(R.drawable.ic_file_center_image)
                "png" -> icon.setImageResource(R.drawable.ic_file_center_image)
                "jpeg" -> icon.setImageResource(R.drawable.ic_file_center_image)
                "webp" -> icon.setImageResource(R.drawable.ic_file_center_image)
                "7z" -> icon.setImageResource(R.drawable.ic_file_center_zip)
                "rar" -> icon.setImageResource(R.drawable.ic_file_center_zip)
                "zip" -> icon.setImageResource(R.drawable.ic_file_center_zip)
                "tar" -> icon.setImageResource(R.drawable.ic_file_center_zip)
                "gz" -> icon.setImageResource(R.drawable.ic_file_center_zip)
                "ppt" -> icon.setImageResource(R.drawable.ic_file_center_ppt)
                "pptx" -> icon.setImageResource(R.drawable.ic_file_center_ppt)
                "doc" -> icon.setImageResource(R.drawable.ic_file_center_word)
                "docx" -> icon.setImageResource(R.drawable.ic_file_center_word)
                "xls" -> icon.setImageResource(R.drawable.ic_file_center_excel)
                "xlsx" -> icon.setImageResource(R.drawable.ic_file_center_excel)
                "pdf" -> icon.setImageResource(R.drawable.ic_file_center_pdf)
                else -> icon.setImageResource(R.drawable.ic_file_center_other)
            }
        }

        /**
         * Linear search of TimeUtils.getFilters() by id; the list is fetched once for the
         * emptiness check and again for the loop. An id not found gives an empty string.
         */
        fun getFilterName(id: Int): String {
            if (TimeUtils.getFilters().isNotEmpty()) {
                for (filter in TimeUtils.getFilters()) {
                    if (filter.id == id) return filter.name
                }
            }
            return ""
        }

        fun confirmStateChange(
            activity: Activity?,
            message: String?,
            state: Int,
            task: Task,
            listener: TaskListener?
        ) {
            // activity must be a BaseActivity, because the cast runs before either branch.
            val baseActivity = activity as BaseActivity
            // The server's failure message is compared as text with PRE_TASK_NOT_DONE_CODE. On a
            // match the user may confirm and force the state change anyway; any other message is
            // toasted.
            if (message == Code.PRE_TASK_NOT_DONE_CODE.toString()) {
                val builder = DeleteConfirmDialog.Builder(activity)
                builder.setMessage("该任务的前置任务没有完成,是否继续修改状态？")
                    .setConfirmListener { dialog, which ->
                        forceModifyTaskStateOnConfirm(
                            task,
                            state,
                            baseActivity,
                            activity,
                            listener,
                            dialog,
                            which
                        )
                    }
                    .create().show()
            } else {
                showToast(
                    activity,
                    message
                )
            }
        }

        /**
         * 公共 提示窗
         */
        fun showConfirmDialog(
            context: Context,
            title: String,
            content: String,
            manager: PermissionManager,
            needFinish: Boolean,
        ) {
            // A rationale dialog that cannot be dismissed by back or outside touch. 取消 finishes
            // the screen only when needFinish is set and context is an Activity.
            val dialog = CustomDialog.Builder(context).apply {
                setTitle(title)
                setMessage(content)
                setCancelText("取消")
                setConfirmText("确认")
                setNegativeListener { dialog: DialogInterface, _: Int ->
                    dialog.dismiss()
                    if (needFinish) {
                        if (context is Activity) {
                            context.finish()
                        }
                    }
                }
                // 确认 runs the manager's request. finally dismisses the dialog even when the
                // request throws, and the exception is only printed.
                setPositiveListener { dialog: DialogInterface, _: Int ->
                    try {
                        manager.requestPermissions()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        dialog.dismiss()
                    }
                }
                setCancelable(
                    false
                )// 是否可以取消
            }.create()

            dialog.show()
        }

        /*
         * 每条消息打开云监管对应的编辑页面
         * */
        fun openCloudEdit(context: Context, from: Int, projectId: Int, eventId: Int) {
            // Opens AddCloudActivity with a from code and an event id. openAddCloudWithVoice and
            // openAddCloudWithFiles use from 2 and 3 on the same screen.
            Intent(context, AddCloudActivity::class.java).apply {
                putExtra("from", from)
                putExtra("pid", projectId)
                putExtra("eventId", eventId)
            }.run {
                context.startActivity(this)
            }
        }

        /*
         * 打开编辑任务页面
         * */
        fun openModifyTask(context: Context, taskId: Int, todoId: Int) {
            Intent(context, ModifyTaskActivity::class.java).apply {
                putExtra("id", taskId)
                putExtra("todoId", todoId)
            }.run {
                context.startActivity(this)
            }
        }

        /*
         * 打开重要信息编辑页面
         * */
        fun openEditImportant(context: Context, eid: Int) {
            Intent(context, EditImportantActivity::class.java).apply {
                putExtra("eid", eid)
            }.run {
                context.startActivity(this)
            }
        }

        /*
         * 工序分包验收
         * */
        fun openCounterpartAcceptance(context: Context, projectId: Int, gongxuId: Int, todoId: Int, todoType: Int, eventId: Int) {
            Intent(context, EditGongxuYanshouActivity::class.java).apply {
                putExtra("pid", projectId)
                putExtra("gid", gongxuId)
                putExtra("todoId", todoId)
                putExtra("todoType", todoType)
                putExtra("eventId", eventId)
            }.run {
                context.startActivity(this)
            }
        }

        /*
         * 阶段分包结算
         * */
        fun openStageSettlement(
            context: Context,
            type: Int,
            rid: Int,
            jixieList: ArrayList<LingxingJixie>?,
            yonggongList: ArrayList<LingxingYonggong>?,
            projectId: Int
        ) {
            // Either list may be null. The labour list goes under "ylist" and the machinery list
            // under "jlist".
            Intent(context, FenbaofangStatActivity::class.java).apply {
                putExtra("type", type)
                putExtra("rid", rid)
                putExtra("pid", projectId)
                putParcelableArrayListExtra("jlist", jixieList)
                putParcelableArrayListExtra("ylist", yonggongList)
            }.run {
                context.startActivity(this)
            }
        }

        /*
         * 合同结算
         * */
        fun openContractSettlementEdit(context: Context, projectId: Int, hetongId: Int, todoId: Int, eventId: Int) {
            // The settlement id travels under "hid". Id 0 with an event id is the form
            // openCreateHetong uses.
            Intent(context, EditHetongJiesuanActivity::class.java).apply {
                putExtra("pid", projectId)
                putExtra("hid", hetongId)
                putExtra("todoId", todoId)
                putExtra("eventId", eventId)
            }.run {
                context.startActivity(this)
            }
        }

        /**
         * A null date becomes time 0, so the difference is the whole time since 1970 and the
         * result is false. A future date gives a negative difference and counts as within one day.
         */
        fun isWithinOneDay(date: String?): Boolean {
            val time = date?.toDate("yyyy-MM-dd HH:mm:ss")?.time ?: 0
            val currentTimeMillis = Date().time
            return currentTimeMillis - time < AppUtils.DAY_MILLIS
        }

        fun isStartDateRecent(startDate: String): Boolean {
            if (startDate.isEmpty()) {
                return false
            }
            // The elapsed time is reduced to whole hours by truncation, and up to 36 passes: 36
            // hours 59 minutes counts, 37 hours does not. A start in the future gives a negative
            // value and also counts.
            val requiredDate = startDate.toDate("yyyy-MM-dd HH:mm:ss")
            val curDate = currentDate("yyyy-MM-dd HH:mm:ss")
            val millisSecond = (curDate.time - requiredDate.time) / 1000
            return (millisSecond / 3600) <= 36
        }

        /*
         * 云监管详情
         * */
        fun openCloudDetail(context: Context, cid: Int, ccid: Int, projectId: Int) {
            // Opens CloudCommentActivity, not the detail screen; ccid selects the comment. See the
            // overload with defaults above for how calls choose between the two.
            Intent(context, CloudCommentActivity::class.java).apply {
                putExtra("cid", cid)
                putExtra("ccid", ccid)
                putExtra("pid", projectId)
            }.run {
                context.startActivity(this)
            }
        }

        /**
         * 详细台账
         */
        fun openLookLedger(context: Context, type: Int) {
            Intent(context, LookLedgerActivity::class.java).apply {
                putExtra("type", type)
            }.run {
                context.startActivity(this)
            }
        }

        /**
         * 设置时长宽度
         */
        fun setDurationWidth(view: View, length: String?) {
            // A view without layout params is left alone. Otherwise the width grows linearly with
            // length: seconds/60 of 260dp, with at least 80dp. For example, 30 seconds gives
            // 130dp, and 10 seconds gives about 43dp, which is raised to 80dp. There is no upper
            // bound here, so 120 seconds gives 520dp.
            val params = view.layoutParams
            if (params != null) {
                val max = ScreenUtils.dpToPx(260f)
                val min = ScreenUtils.dpToPx(80f)
                // length must be an integer string. Null counts as 0, and other text makes toInt
                // throw NumberFormatException.
                val second = length?.toInt() ?: 0
                val width = (min.toFloat()).coerceAtLeast(second.div(60f) * max)
                params.width = width.toInt()
                view.layoutParams = params
            }
        }

        /**
         * The check ignores case: a URL ending in .pdf shows the PDF icon, and anything else is
         * handed to GlideUtils as an image.
         */
        fun loadPreviewImage(context: Context, url: String, imageView: ImageView) {
            val checkUrl = url.lowercase()
            if (checkUrl.endsWith(".pdf")) {
                imageView.setImageResource(R.drawable.ic_pdf)
            } else {
                GlideUtils.loadImage(context, url, imageView)
            }
        }

        /**
         * Labels for approver states. -1, 1 and 2 add a trailing icon; the other listed states
         * leave the compound drawables as they are, and unlisted states change nothing.
         */
        fun bindStatusText(state: Int, stateView: TextView) {
            when (state) {
                -100 -> {
                    stateView.run {
                        text = "等待中"
                        setTextColor(Color.parseColor("#8F92A1"))
                    }
                }

                -2 -> {
                    stateView.run {
                        text = "已结束"
                        setTextColor(Color.parseColor("#8F92A1"))
                    }
                }

                -1 -> {
                    stateView.run {
                        text = "驳回"
                        setTextColor(Color.parseColor("#E56862"))
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_bohui, 0)
                    }
                }

                0 -> {
                    stateView.run {
                        text = "审核中"
                        setTextColor(Color.parseColor("#6286ED"))
                    }
                }

                1 -> {
                    stateView.run {
                        text = "通过"
                        setTextColor(Color.parseColor("#77C285"))
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tongguo, 0)
                    }
                }

                2 -> {
                    stateView.run {
                        text = "修正"
                        setTextColor(Color.parseColor("#77C285"))
                        setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tongguo, 0)
                    }
                }

                else -> {
                }
            }
        }

        fun showMentionedUsers(view: TextView, users: List<AtUser>) {
            var mentionText = StringBuilder("提到了：")

            // State 0 is listed plain and every other state with (已读). Users without a nickname
            // are skipped, and each entry ends with a full-width comma.
            users.forEach {
                if (it.state == 0) {
                    if (!it.nickname.isNullOrEmpty()) {
                        mentionText.append("${it.nickname}，")
                    }
                } else {
                    if (!it.nickname.isNullOrEmpty()) {
                        mentionText.append("${it.nickname}(已读)，")
                    }
                }
            }
            // Drops the final character, the trailing comma. With no listed users it removes the
            // colon of 提到了：.
            mentionText = mentionText.deleteCharAt(mentionText.length - 1)
            val span = SpannableString(mentionText)
            // startIndex walks the text in step with the builder. The prefix takes 4 characters, a
            // plain entry takes the name length plus 1, and a read entry the name length plus 5.
            // For example, read "ab" then plain "cd" gives 提到了：ab(已读)，cd: the span covers 4 to 10,
            // then startIndex moves to 11.
            var startIndex = 4
            for (atBean in users) {
                if (atBean.state == 1) {
                    if (atBean.nickname.isNullOrEmpty()) continue
                    // The coloured span covers the name and (已读), so its length is the name length
                    // plus 4. The comma after it stays uncoloured.
                    span.setSpan(
                        ForegroundColorSpan(
                            Color.parseColor("#75C285")
                        ), startIndex, startIndex + 4 + atBean.nickname!!.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    startIndex += (atBean.nickname?.length ?: 0) + 5
                } else {
                    // 未追加到文字中的昵称不占位置
                    if (atBean.nickname.isNullOrEmpty()) continue
                    startIndex += (atBean.nickname?.length ?: 0) + 1
                }
            }
            view.text = span
        }

        fun showToast(context: Context, message: String?) {
            context.toast(message)
        }

        /**
         * Starts the push and statistics setup after the user has agreed to the privacy terms.
         * 预初始化后，主进程在子线程中完成初始化
         */
        fun initOnMainProcess(context: Context) {
            // preInit runs first on the calling thread in every process.
            AppLauncher.preInit(context)

            // Outside the main process, init runs synchronously on the caller's thread instead of
            // on a new one.
            if (UMUtils.isMainProgress(context)) {
                Thread {
                    AppLauncher.init(context)
                }.start()
            } else {
                AppLauncher.init(context)
            }
        }

        /*
         * 结算状态表头
         * */
        fun bindSettlementHeaderState(header: View, state: Int, stateView: TextView) {
            // States -1 to 3. 2 and 3 share the blue header and differ only in text, and other
            // values leave header and text unchanged.
            when (state) {
                -1 -> {
                    stateView.text = "驳回"
                    header.setBackgroundResource(R.drawable.bg_qian_zheng_header_red)
                }

                0 -> {
                    stateView.text = "审核中"
                    header.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
                }

                1 -> {
                    stateView.text = "通过"
                    header.setBackgroundResource(R.drawable.bg_qian_zheng_header_green)
                }

                2 -> {
                    stateView.text = "待结算"
                    header.setBackgroundResource(R.drawable.bg_qian_zheng_header_blue)
                }

                3 -> {
                    stateView.text = "已结算"
                    header.setBackgroundResource(R.drawable.bg_qian_zheng_header_blue)
                }
            }
        }

        /*
         * 根据按钮文字打开对应的考勤页面
         * */
        fun onAttendanceClick(context: Context, task: Task, view: TextView, user: User?) {
            val text = view.text
            // The route depends on the label bindAttendanceButton put on the button, so the label
            // strings here and there must stay identical.
            if (text == "查看考勤") {
                val list = ArrayList<User>()
                // assiuserids is a comma list of userid:role pairs, for example "12:10,15:20".
                // Pieces without exactly one colon are skipped, and a non-numeric part throws
                // NumberFormatException. The !! relies on the button being shown only when this
                // list is non-empty.
                for (item in task.assiuserids!!.split(",")) {
                    val pair = item.split(":")
                    if (pair.size == 2) {
                        val assiUser = User()
                        assiUser.userid = pair[0].toInt()
                        assiUser.role = pair[1].toInt()
                        list.add(assiUser)
                    }
                }
                var isAssigned = false
                for (assiUser in list) {
                    if (user != null && assiUser.userid == user.userid) {
                        isAssigned = true
                    }
                }
                // The current user must be in the list and hold role 10 themselves. Machine
                // operators then go to their machinery attendance record and others to the labour
                // one, both without a date. Everyone else gets the task detail.
                if (isAssigned && user != null && user.role == 10) {
                    if (user.ismachineoperator == 1) {
                        startLingxingJixieKaoqinActivity(context, task.taskid, null, 0)
                        return
                    }
                    startYonggongKaoqin(context, task.taskid, null, 0)
                    return
                }
                openTaskDetail(context, task.taskid)
                return
            }
            if (text == "考勤审核" || text == "当日已审核") {
                // Reviewers go to the review screen for the task's source: machinery when
                // oddmachineid is non-zero, labour otherwise.
                if (task.oddmachineid != 0) {
                    startJixieShenheKaoqin(context, task.taskid, 0)
                } else {
                    startYonggongShenheKaoqin(context, task.taskid, 0)
                }
            }
        }

        /*
         * 设置考勤按钮的文字与状态
         * */
        fun bindAttendanceButton(user: User?, task: Task, view: TextView, changeTextColor: Boolean = true) {
            // The button is hidden when no workers are planned, no assignee string exists, no pair
            // parses, or no parsed assignee has role 10.
            if (task.planworkercount <= 0) {
                view.visibility = View.GONE
            } else if (task.assiuserids.isNullOrEmpty()) {
                view.visibility = View.GONE
            } else {
                val list = ArrayList<User>()
                for (item in task.assiuserids!!.split(",")) {
                    val pair = item.split(":")
                    if (pair.size == 2) {
                        val assiUser = User()
                        assiUser.userid = pair[0].toInt()
                        assiUser.role = pair[1].toInt()
                        list.add(assiUser)
                    }
                }
                if (list.isEmpty()) {
                    view.visibility = View.GONE
                } else {
                    var hasWorker = false
                    for (assiUser in list) {
                        if (assiUser.role == 10) {
                            hasWorker = true
                        }
                    }
                    if (hasWorker) {
                        // The responsible person sees 考勤审核 until the day is reviewed and 当日已审核
                        // afterwards. Anyone else sees 查看考勤.
                        if (user != null && task.respuserid == user.userid) {
                            view.visibility = View.VISIBLE
                            if (task.issigncheck) {
                                view.text = "当日已审核"
                                applyGreenStyle(view, changeTextColor)
                            } else {
                                view.text = "考勤审核"
                                // gongrensigndate is matched as text against today's yyyyMMdd. Any
                                // value containing it, such as a list of sign days, gives the
                                // green style; otherwise the style is blue.
                                val gongrensigndate = task.gongrensigndate
                                if (gongrensigndate != null && gongrensigndate.contains(formatCurrentDate("yyyyMMdd"))) {
                                    applyGreenStyle(view, changeTextColor)
                                } else {
                                    applyBlueStyle(view, changeTextColor)
                                }
                            }
                        } else {
                            view.text = "查看考勤"
                            view.visibility = View.VISIBLE
                            val gongrensigndate = task.gongrensigndate
                            if (gongrensigndate != null && gongrensigndate.contains(formatCurrentDate("yyyyMMdd"))) {
                                applyGreenStyle(view, changeTextColor)
                            } else {
                                applyBlueStyle(view, changeTextColor)
                            }
                        }
                    } else {
                        view.visibility = View.GONE
                    }
                }
            }
        }

        /*
         * 打开合同结算
         * */
        fun openHetongJiesuan(context: Context, data: HetongJiesuan, projectId: Int, todoId: Int) {
            // Settlement steps other than types 4 and 5 open the settlement editor. For 4 and 5,
            // an Apply is assembled from the settlement's state, responsible user, project and
            // refid as workflow id. openApplyOrEdit then chooses editor or detail for the user
            // stored in DatabaseHelper.
            if (data.type != 4 && data.type != 5) {
                openContractSettlementEdit(context, projectId, data.contractsettlementid, todoId, 0)
            } else {
                val user = DatabaseHelper.getInstance().getUser()
                val apply = Apply()
                apply.state = data.state
                apply.userid = data.respuserid
                apply.projectid = projectId
                apply.workflowid = data.refid
                openApplyOrEdit(context, user, apply, todoId)
            }
        }

        /*
         * 添加成员
         * */
        fun openAddMember(context: Context, member: Member?, type: Int) {
            // The member is attached under "data" only when given, and type is sent in every case.
            Intent(context, AddMemberActivity::class.java).apply {
                putExtra("type", type)
                if (member != null) {
                    putExtra("data", member)
                }
            }.run {
                context.startActivity(this)
            }
        }

        /*
         * 成员管理
         * */
        fun openMemberManage(context: Context) {
            context.startActivity(Intent(context, MemberManageActivity::class.java))
        }

        /*
         * 招采状态表头
         * */
        fun bindZhaocaiHeaderState(header: View, state: Int, stateView: TextView) {
            // Procurement states: -2, -1, 0, 1 and 2 (sharing one label), 3, 4 and 10. Any other
            // value leaves header and text unchanged.
            when (state) {
                10 -> {
                    stateView.text = "完成"
                    header.setBackgroundResource(R.drawable.bg_qian_zheng_header_blue)
                }

                -2 -> {
                    stateView.text = "驳回"
                    header.setBackgroundResource(R.drawable.bg_qian_zheng_header_red)
                }

                -1 -> {
                    stateView.text = "未提交"
                    header.setBackgroundResource(R.drawable.bg_zhao_cai_header_yellow_light)
                }

                0 -> {
                    stateView.text = "采购申请中"
                    header.setBackgroundResource(R.drawable.bg_qian_zheng_header_green)
                }

                1, 2 -> {
                    stateView.text = "询价中"
                    header.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
                }

                3 -> {
                    stateView.text = "公司招采跟踪"
                    header.setBackgroundResource(R.drawable.bg_zhao_cai_header_blue)
                }

                4 -> {
                    stateView.text = "合同审批中"
                    header.setBackgroundResource(R.drawable.bg_zhao_cai_header_purple)
                }
            }
        }

        /*
         * 修改招聘
         * */
        fun openModifyZhaopin(context: Context, jobId: Int) {
            Intent(context, ModifyZhaopinActivity::class.java).apply {
                putExtra("id", jobId)
            }.run {
                context.startActivity(this)
            }
        }

        /**
         * from 2 selects the voice form of AddCloudActivity; text and length go with it.
         */
        fun openAddCloudWithVoice(context: Context, pid: Int, length: Int, voiceText: String) {
            val intent = Intent(context, AddCloudActivity::class.java)
            intent.putExtra("from", 2)
            intent.putExtra("pid", pid)
            intent.putExtra("text", voiceText)
            intent.putExtra("length", length)
            context.startActivity(intent)
        }

        fun openAddCloudWithFiles(
            context: Context,
            pid: Int,
            files: List<CloudFile>
        ) {
            // from 3 selects the file form. The list is copied into an ArrayList because
            // putParcelableArrayListExtra requires one.
            val intent = Intent(context, AddCloudActivity::class.java)
            intent.putExtra("from", 3)
            intent.putExtra("pid", pid)
            intent.putParcelableArrayListExtra("files", java.util.ArrayList(files))
            context.startActivity(intent)
        }

        fun openQianzhengManage(context: Context) {
            val intent = Intent(context, QianzhengGuanliActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * selColName goes to the statistics screen under the same key.
         */
        fun openKaoqinTongji(context: Context, pid: Int, selColName: String) {
            val intent = Intent(context, KaoqinTongjiActivity::class.java)
            intent.putExtra("pid", pid)
            intent.putExtra("selColName", selColName)
            context.startActivity(intent)
        }

        fun openQianzhengTaskDetail(context: Context, id: Int, type: Int, pid: Int) {
            val intent = Intent(context, QianzhengTaskDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("type", type)
            intent.putExtra("pid", pid)
            context.startActivity(intent)
        }

        /**
         * eventId is sent as the task id. context must not be null, despite its nullable type,
         * because of the !!.
         */
        fun openTodoDetail(context: Context?, eventId: Int) {
            val intent = Intent(context, TaskDetailActivity::class.java)
            intent.putExtra("id", eventId)
            context!!.startActivity(intent)
        }

        @SuppressLint("InflateParams")
        fun addStatusItem(content: LinearLayout, show: Boolean, wan: String? = null, notDoneText: String = "") {
            // The row is inflated with no parent, so its root layout attributes are dropped and
            // the LinearLayout applies default params when adding it.
            val view = LayoutInflater.from(content.context).inflate(R.layout.item_todo_zuixin_dongtai, null)
            val tv = view.findViewById<TextView>(R.id.content)
            // true shows wan in green with the passed icon; false shows notDoneText in blue with no icon.
            if (show) {
                tv.text = wan
                tv.setTextColor(Color.parseColor("#77C285"))
                tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_tongguo, 0)
            } else {
                tv.text = notDoneText
                tv.setTextColor(Color.parseColor("#6286ED"))
            }
            content.addView(view)
        }

        fun openAddRiBao(context: Context, id: Int, todoId: Int, pid: Int) {
            val intent = Intent(context, AddRiBaoActivity::class.java)
            intent.putExtra("rid", id)
            intent.putExtra("todoId", todoId)
            intent.putExtra("pid", pid)
            context.startActivity(intent)
        }

        fun openGongxuYanshou(context: Context) {
            val intent = Intent(context, GongxuYanshouActivity::class.java)
            context.startActivity(intent)
        }

        fun isUserAssigned(user: User?, t: Task?): Boolean {
            // True when the user's id appears as the id half of any userid:role pair. For example,
            // "7:10,9:20" with user 9 gives true. A null task, empty string or null user gives
            // false.
            if (t == null || TextUtils.isEmpty(t.assiuserids)) {
                return false
            }
            val assids = t.assiuserids!!.split(",")
            if (assids.isNotEmpty()) {
                for (assid in assids) {
                    if (assid.isNotEmpty()) {
                        val items = assid.split(":")
                        // Empty pieces and pieces without exactly one colon are skipped; a
                        // non-numeric id throws NumberFormatException.
                        if (items.size == 2) {
                            val userid = items[0].toInt()
                            if (user != null && user.userid == userid) {
                                return true
                            }
                        }
                    }
                }
            }
            return false
        }

        /**
         * The same extras as openAddLingxingJixie, for the labour request form.
         */
        fun openAddLingxingYonggong(context: Context, id: Int, modify: Boolean, from: Int, todoId: Int, pid: Int, eventId: Int) {
            val intent = Intent(context, AddLingxingYonggongActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("isModify", modify)
            intent.putExtra("from", from)
            intent.putExtra("todoId", todoId)
            intent.putExtra("pid", pid)
            intent.putExtra("eventId", eventId)
            context.startActivity(intent)
        }

        fun openAddLingxingJixie(context: Context, id: Int, modify: Boolean, from: Int, todoId: Int, pid: Int, eventId: Int) {
            val intent = Intent(context, AddLingxingJixieActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("isModify", modify)
            intent.putExtra("from", from)
            intent.putExtra("todoId", todoId)
            intent.putExtra("pid", pid)
            intent.putExtra("eventId", eventId)
            context.startActivity(intent)
        }

        fun openSearchTask(context: Context) {
            val intent = Intent(context, SearchTaskActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * pid here is a directory id, sent as "dirId"; id goes as "fileId", and file may be null.
         */
        fun openAddFile(context: Context, pid: Int, dirName: String, file: CloudFile?, id: Int) {
            val intent = Intent(context, AddFileActivity::class.java)
            intent.putExtra("dirId", pid)
            intent.putExtra("fileId", id)
            intent.putExtra("dirName", dirName)
            intent.putExtra("file", file)
            context.startActivity(intent)
        }

        fun openFileDir(context: Context, id: Int, name: String, isFav: Boolean = false) {
            val intent = Intent(context, FileDirActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("name", name)
            intent.putExtra("isFav", isFav)
            context.startActivity(intent)
        }

        fun openRiBaoDetail(context: Context, rid: Int, pid: Int) {
            val intent = Intent(context, RiBaoDetailActivity::class.java)
            intent.putExtra("rid", rid)
            intent.putExtra("pid", pid)
            context.startActivity(intent)
        }

        /**
         * With the defaults, id 0 and an empty name are sent.
         */
        fun openFileSearch(context: Context, pid: Int = 0, name: String = "") {
            val intent = Intent(context, FileSearchActivity::class.java)
            intent.putExtra("id", pid)
            intent.putExtra("name", name)
            context.startActivity(intent)
        }

        /**
         * pid is the directory id again, under "dirId".
         */
        fun openFileDetail(context: Context, id: Int, pid: Int) {
            val intent = Intent(context, FileDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("dirId", pid)
            context.startActivity(intent)
        }

        fun openFileFilter(context: Context) {
            val intent = Intent(context, FileFilterActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * The map travels as a Serializable HashMap, so each of its values must be serializable
         * too.
         */
        fun openFileFilterResult(context: Context, map: HashMap<String, out Any?>) {
            val intent = Intent(context, FileFilterResultActivity::class.java)
            intent.putExtra("map", map)
            context.startActivity(intent)
        }

        fun openSaveToFileCenter(context: Context, url: String?, name: String?, size: Long) {
            val intent = Intent(context, SaveToFileCenterActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("name", name)
            intent.putExtra("size", size)
            context.startActivity(intent)
        }

        fun openModifyQianzhengTask(context: Context, id: Int, type: Int, pid: Int) {
            val intent = Intent(context, QianzhengModifyTaskActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("type", type)
            intent.putExtra("pid", pid)
            context.startActivity(intent)
        }

        fun openRelateTask(context: Context, id: Int, type: Int = 0, relateId: Int = 0, projectId: Int = 0) {
            val intent = Intent(context, RelateTaskActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("type", type)
            intent.putExtra("todoId", relateId)
            intent.putExtra("pid", projectId)
            context.startActivity(intent)
        }

        /**
         * The id travels under "taskId", not "id".
         */
        fun openGroupDaka(context: Context, id: Int) {
            val intent = Intent(context, GroupDakaActivity::class.java)
            intent.putExtra("taskId", id)
            context.startActivity(intent)
        }

        fun openMoreFunction(context: Context) {
            val intent = Intent(context, MoreFunctionActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * ACTION_DIAL only fills in the dialler, so no call-phone permission is needed. A null
         * number does nothing.
         */
        fun dialPhone(context: Context, phone: String?) {
            if (phone != null) {
                val intent = Intent("android.intent.action.DIAL")
                intent.data = Uri.parse("tel:$phone")
                context.startActivity(intent)
            }
        }

        fun addSpaceBeforeParens(input: String): String {
            // Each ASCII or full-width parenthesis, and each run of whitespace, gets a backslash
            // in front; no space is added. For example, "a (b)" becomes "a\ \(b\)".
            val regex = Regex("""\(|\)|（|）|\s+""")
            return regex.replace(input) { matchResult ->
                "\\" + matchResult.value
            }
        }

        @Throws(FileNotFoundException::class)
        fun getBitmapFromUri(activity: Activity, uri: Uri?): Bitmap {
            // uri must not be null. openFileDescriptor throws FileNotFoundException when the URI
            // cannot be opened, which this method declares. The bitmap is decoded at full size.
            val parcelFileDescriptor = activity.contentResolver.openFileDescriptor(uri!!, "r")
            val fileDescriptor = parcelFileDescriptor!!.fileDescriptor
            val image = BitmapFactory.decodeFileDescriptor(fileDescriptor)
            parcelFileDescriptor.close()
            return image
        }

        fun isDueSoon(t: Task): Boolean {
            if (t.state != 1) {
                return false
            }
            // Running tasks only. The day count comes from both dates as AppUtils parses them with
            // yyyy.MM.dd.
            val today = AppUtils.parseDateOrNow("yyyy.MM.dd").time
            // 距截止日期的天数
            val days = (AppUtils.parseDateNormalized(t.enddate, "yyyy.MM.dd").time - today) / AppUtils.DAY_MILLIS
            // 0, 1 or 2 days left counts as due soon. Ending today gives 0 and counts; three or
            // more days, or an end already past, does not.
            return days >= 0 && days < 3
        }

        /**
         * Waiting tasks only: the start is at most 2 whole days away. A start already past gives a
         * negative difference and qualifies too.
         */
        fun isStartingSoon(t: Task): Boolean {
            return if (t.state != 0) {
                false
            } else (AppUtils.parseDateNormalized(t.startdate, "yyyy.MM.dd").time - AppUtils.parseDateOrNow("yyyy.MM.dd").time) / AppUtils.DAY_MILLIS <= 2
        }

        /**
         * Running tasks only: today's server date after the end date, compared as yyyy-MM-dd.
         * Unlike isPastDueDay, enddate is parsed directly, so it must begin in that layout; a
         * ParseException propagates as declared.
         */
        @SuppressLint("SimpleDateFormat")
        @Throws(ParseException::class)
        fun isOverdue(task: Task): Boolean {
            if (task.state != 1) {
                return false
            }
            val enddate = task.enddate
            if (TextUtils.isEmpty(enddate)) {
                return false
            }
            val today = AppUtils.formatServerTime("yyyy-MM-dd")
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val enddateDate = sdf.parse(enddate!!)!!
            val todayDate = sdf.parse(today)!!
            return todayDate.time > enddateDate.time
        }

        @SuppressLint("SimpleDateFormat")
        fun isPastDueDay(task: Task): Boolean {
            if (task.state != 1) {
                return false
            }
            val enddate = task.enddate
            // Running tasks only. Today's date must be strictly after the end date, so a task
            // ending today is not past due.
            val today = AppUtils.parseDateOrNow("yyyy.MM.dd")
            return today.time > AppUtils.parseDateNormalized(enddate, "yyyy.MM.dd").time
        }

        /**
         * Copies through Java serialization, so the list and every element must be Serializable.
         * On any failure the stack trace is printed and an empty list comes back.
         */
        fun <E> deepCopy(src: List<E>): List<E> {
            return try {
                val byteOut = ByteArrayOutputStream()
                val out = ObjectOutputStream(byteOut)
                out.writeObject(src)
                val byteIn = ByteArrayInputStream(byteOut.toByteArray())
                val `in` = ObjectInputStream(byteIn)
                `in`.readObject() as MutableList<E>
            } catch (e: Exception) {
                e.printStackTrace()
                java.util.ArrayList()
            }
        }

        fun isSignInAvailable(data: TaskKaoqinTongji?): Boolean {
            // Sign-in is open when today's server date equals the record's start date and issign
            // is not 2. Otherwise it stays open only for a non-null record, not in issign 2, whose
            // start lies within isStartDateRecent's 36 hours.
            if (AppUtils.formatServerTime("yyyy-MM-dd") != AppUtils.formatDateTime(data?.startdate, "yyyy-MM-dd") || data?.issign == 2) {
                if (data == null || data.issign == 2) return false
                if (data.startdate.isNullOrEmpty()) return false
                return isStartDateRecent(data.startdate!!)
            }
            return true
        }

        /**
         * Mirror of isSignInAvailable, with issign 1 as the blocking value.
         */
        fun isSignOutAvailable(data: TaskKaoqinTongji?): Boolean {
            if (AppUtils.formatServerTime("yyyy-MM-dd") != AppUtils.formatDateTime(data?.startdate, "yyyy-MM-dd") || data?.issign == 1) {
                if (data == null || data.issign == 1) return false
                if (data.startdate.isNullOrEmpty()) return false
                return isStartDateRecent(data.startdate!!)
            }
            return true
        }

        /**
         * True when userroles equals one of TimeUtils.getIdList()'s ids; null matches none.
         */
        fun isInRoleList(userroles: Int?): Boolean {
            val list = TimeUtils.getIdList()
            if (list.isNotEmpty()) {
                for (item in list) {
                    if (userroles != null && userroles == item) {
                        return true
                    }
                }
            }
            return false
        }

        /**
         * A time in the future gives a negative difference and also returns true.
         */
        fun isWithinTenMinutes(dateTimeString: String?): Boolean {
            // Null gives false. The string is read by AppUtils.parseDateNormalized as yyyy-MM-dd
            // HH:mm:ss, and the ten-minute bound is exclusive.
            if (dateTimeString == null) return false
            val dateTime = AppUtils.parseDateNormalized(dateTimeString, "yyyy-MM-dd HH:mm:ss")
            val now = Date()
            val difference = now.time - dateTime.time
            return difference < Constants.TEN_MINUTES_MILLIS
        }

        /**
         * Adds one leading zero below 10: 7 gives "07" and 12 gives "12".
         */
        fun padTwoDigits(number: Int): String {
            return if (number < 10) {
                "0$number"
            } else {
                number.toString()
            }
        }

        @SuppressLint("SimpleDateFormat")
        fun isValidIdCard(licenc: String): Boolean {
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            // p1 matches 15 leading digits and has no end anchor. p2 matches 18 characters. The
            // length check further down rejects every length except 15 and 18.
            val p1 = Pattern.compile("^[1-9]\\d{14}")
            val p2 = Pattern.compile("^[1-9]\\d{16}[\\d,xX]$")
            val m1 = p1.matcher(licenc)
            val m2 = p2.matcher(licenc)
            if (!m1.find() && !m2.find()) {
                return false
            }
            //身份证前两位只能在下面数字中取
            val area =
                "11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91"
            // The first two characters must be one of the listed region codes. Both are digits and
            // the codes are comma-separated pairs, so indexOf can only find whole codes.
            val licenc_area = licenc.substring(0, 2)
            if (area.indexOf(licenc_area) == -1) {
                return false
            }
            try {
                var date: Date
                // The birth date sits at positions 6 to 11 (YYMMDD, century 19) in the
                // 15-character form and 6 to 13 (YYYYMMDD) in the 18-character form.
                if (licenc.length == 15) {
                    val s_year = licenc.substring(6, 8)
                    val s_month = licenc.substring(8, 10)
                    val s_day = licenc.substring(10, 12)
                    val s_date = ("19" + s_year) + "-" + s_month + "-" + s_day
                    date = sdf.parse(s_date)!!
                    // Formatting the parsed date again catches days the lenient parser rolls over:
                    // day 30 of February parses to a day in March and fails the comparison. A date
                    // after now also fails.
                    if (sdf.format(date) != s_date) return false //日期不合法
                    if (date.after(Date())) return false //不能大于现在
                } else if (licenc.length == 18) {
                    val s_year = licenc.substring(6, 10)
                    val s_month = licenc.substring(10, 12)
                    val s_day = licenc.substring(12, 14)
                    val s_date = s_year + "-" + s_month + "-" + s_day
                    date = sdf.parse(s_date)!!
                    if (sdf.format(date) != s_date) return false //日期不合法
                    if (date.after(Date())) return false //不能大于现在
                } else {
                    return false
                }
                return true
            } catch (e: Exception) {
                return false
            }
        }

        @SuppressLint("InflateParams")
        fun openPdf(ctx: Context?, filePath: String?, extension: String? = "pdf") {
            // Everything is posted to the main looper, so this may be called from any thread. Any
            // exception while building, including one from a null context, is printed, and no
            // dialog appears.
            Handler(Looper.getMainLooper()).post {
                try {
                    val mContext = ctx
                    val dialog = AlertDialog.Builder(mContext!!).create()
                    val window = dialog.window
                    val view = LayoutInflater.from(mContext).inflate(R.layout.pdf_dialog, null)
                    val webView = view.findViewById<WebView>(R.id.webview)
                    val progressBar = view.findViewById<ProgressBar>(R.id.progress)
                    webView.webChromeClient = object : WebChromeClient() {
                        override fun onProgressChanged(view: WebView, newProgress: Int) {
                            progressBar.progress = newProgress
                        }
                    }
                    webView.webViewClient = object : WebViewClient() {
                        override fun onPageFinished(view: WebView, url: String) {
                            progressBar.visibility = View.GONE
                        }
                    }
                    // For pdf, filePath goes unencoded into the file parameter of the bundled
                    // pdfjs viewer page in assets. For any other extension, filePath is treated as
                    // HTML markup and loaded directly.
                    if (extension == "pdf") {
                        webView.loadUrl("file:///android_asset/pdfjs/web/viewer.html?file=$filePath")
                    } else {
                        webView.loadData(filePath!!, "text/html", "UTF-8")
                    }
                    SetWebviewUtil.setWebviewScrollbarOff(webView)
                    window!!.setBackgroundDrawableResource(R.drawable.dialog_bg)
                    window.setContentView(view)
                    val wl = window.attributes
                    val metrics = ctx!!.resources.displayMetrics
                    // The window is sized to 95% of the screen width and 80% of its height, after
                    // setContentView and before show.
                    wl.width = (metrics.widthPixels * 0.95).toInt()
                    wl.height = (metrics.heightPixels * 0.8).toInt()
                    window.attributes = wl
                    window.setGravity(Gravity.CENTER)
                    dialog.show()
                    val closeView = view.findViewById<View>(R.id.close)
                    closeView.setOnClickListener { dialog.dismiss() }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * Shows html in a titled dialog sized 90% by 90%. Unlike openPdf, it runs on the caller's
         * thread and has no try block, so it must be called on the main thread with non-null html.
         */
        fun openDocx(context: Context, html: String?, title: String?) {
            val mContext = context
            val dialog = AlertDialog.Builder(mContext).create()
            val window = dialog.window
            window!!.setBackgroundDrawableResource(R.drawable.dialog_docx_bg)
            // windowAnimations only serves as the receiver of let. The block starts the day/night
            // offset animation on the decor view, and its result is discarded.
            window.attributes.windowAnimations.let {
                window.decorView.startAnimation(mDocxContentDayNightOffsetTranslateAnimation)
                mDocxContentDayNightOffsetTranslateAnimation
            }
            @SuppressLint("InflateParams") val view =
                LayoutInflater.from(mContext).inflate(R.layout.docx_dialog, null)
            val webView = view.findViewById<WebView>(R.id.webview)
            val progressBar = view.findViewById<ProgressBar>(R.id.progress)
            val titleView = view.findViewById<TextView>(R.id.title)
            titleView.text = title
            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    progressBar.progress = newProgress
                }
            }
            webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    progressBar.visibility = View.GONE
                }
            }
            webView.loadData(html!!, "text/html", "UTF-8")
            SetWebviewUtil.setWebviewScrollbarOff(webView)
            window.setContentView(view)
            val wl = window.attributes
            val metrics = context.resources.displayMetrics
            wl.width = (metrics.widthPixels * 0.9).toInt()
            wl.height = (metrics.heightPixels * 0.9).toInt()
            window.attributes = wl
            window.setGravity(Gravity.CENTER)
            dialog.show()
            // On dismiss, the content view's animation is cleared.
            dialog.setOnDismissListener { view.clearAnimation() }
            val closeView = view.findViewById<View>(R.id.close)
            closeView.setOnClickListener { dialog.dismiss() }
        }

        /**
         * Built anew on each read. In night mode it shifts right by 5% of a fixed 1080, that is 54
         * pixels; otherwise it does not move. Duration 0 with fillAfter applies the offset at once
         * and keeps it.
         */
        private val mDocxContentDayNightOffsetTranslateAnimation: TranslateAnimation
            get() {
                val isNight = AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES
                val mDocxContentDayNightOffsetTranslateAnimation = if (isNight) {
                    TranslateAnimation(0f, (1080f * 0.05).toFloat(), 0f, 0f)
                } else {
                    TranslateAnimation(0f, 0f, 0f, 0f)
                }
                mDocxContentDayNightOffsetTranslateAnimation.duration = 0
                mDocxContentDayNightOffsetTranslateAnimation.fillAfter = true
                return mDocxContentDayNightOffsetTranslateAnimation
            }

        /**
         * Unlike parseDouble and parseLong, failure here gives 0, not -1.
         */
        fun parseFloatOrZero(text: String): Float {
            var value = 0f
            try {
                value = text.toFloat()
            } catch (ignored: Exception) {

            }
            return value
        }

        /**
         * At most ten minutes since startDate, with the boundary included, whereas
         * isWithinTenMinutes excludes it. A future start gives a negative difference and passes.
         */
        fun isStartDateWithinTenMinutes(startDate: String): Boolean {
            val currentTimeMillis = System.currentTimeMillis()
            val dateToCompare = AppUtils.parseDateNormalized(startDate, "yyyy-MM-dd HH:mm:ss")
            val timeDifference = currentTimeMillis - dateToCompare.time
            return timeDifference <= Constants.TEN_MINUTES_MILLIS
        }

        /**
         * Same structure as isSignInAvailable, but the compared day is calendarData as given,
         * which must be yyyy-MM-dd to match, and state 1 is the blocking value.
         */
        fun isDakaAvailableOnDate(data: TaskDaka?, calendarData: String?): Boolean {
            if (AppUtils.formatServerTime("yyyy-MM-dd") != calendarData || data?.state == 1) {
                if (data == null || data.state == 1) return false
                if (data.startdate.isNullOrEmpty()) return false
                return isStartDateRecent(data.startdate!!)
            }
            return true
        }

        /**
         * Only directories are handled: a plain file or a missing path does nothing. Each child file
         * is passed to deleteFile and each subdirectory is emptied the same way; the directories
         * themselves stay in place.
         */
        fun deleteRecursively(path: String?) {
            if (path.isNullOrEmpty()) return

            val file = File(path)
            if (file.isDirectory && file.exists()) {
                val children = file.listFiles()
                // listFiles returns null when the directory cannot be read; that case is treated
                // like an empty folder.
                if (children == null || children.isEmpty()) {
                    // 文件夹为空，不进行任何操作
                    return
                }
                for (child in children) {
                    if (child.isDirectory) deleteRecursively(child.path)
                    deleteFile(child.path)
                }
            }
        }

        fun openSelectUser(context: Context,type:ApiType?,ids:String?=null,projectId:Int=0,jixieUsers:ArrayList<YaoqingJixie>?=null,title:String?=null,groupName:String?=null,allText:String?=null,isMultipleChoice:Boolean=true,needNoChoiceOption:Boolean=false,allowNotSelectAnyOne:Boolean=false,from:Int=0){
            // allText goes out as "publicGroupName" and jixieUsers as "jixies"; the other extras
            // use their parameter names.
            val intent=Intent(context, SelectUserActivity::class.java)
            // SelectUserActivity cannot open without a type, so a missing one asks for its default.
            intent.putExtra("type",type ?: ApiType.TaskManager)
            intent.putExtra("ids",ids)
            intent.putExtra("pid",projectId)
            intent.putExtra("title",title)
            intent.putExtra("groupName",groupName)
            intent.putExtra("publicGroupName",allText)
            intent.putExtra("isMultipleChoice",isMultipleChoice)
            intent.putExtra("needNoChoiceOption",needNoChoiceOption)
            intent.putExtra("allowNotSelectAnyOne",allowNotSelectAnyOne)
            intent.putParcelableArrayListExtra("jixies",jixieUsers)
            intent.putExtra("from",from)
            context.startActivity(intent)
        }
        /**
         * Clears the cache directories on a new thread, and no callback reports when it finishes.
         */
        fun runInBackground(context: Context){
            Thread {
                clearCacheDirs(context)
            }.start()
        }

        fun openUrlByType(context: Context,url:String) {
            val lowCaseUrl=url.lowercase()
            // The file type is read from the URL's ending, ignoring case. png, jpg, jpeg and gif
            // open the picture viewer, and mp4 the video player. Everything else, including a URL
            // with a query string after the extension, goes to the online preview.
            if(lowCaseUrl.endsWith(".png") || lowCaseUrl.endsWith(".jpg") || lowCaseUrl.endsWith(".jpeg") || lowCaseUrl.endsWith(".gif")){
                showSinglePicture(context, url)
            }else if(lowCaseUrl.endsWith(".mp4")){
                openVideo(context, url)
            }else{
                previewDocument(context, url)
            }
        }
        /**
         * Posts, in order, SystemEvent 13 with the task, then 11, then 10 when oddemployid is set
         * or otherwise 14 when oddmachineid is set. A task with both ids gets 10, and one with
         * neither gets no third event.
         */
        fun postTaskEvents(task:Task){
            EventBus.getDefault().post(SystemEvent(13,task))
            EventBus.getDefault().post(SystemEvent(11))
            if(task.oddemployid!=0){
                EventBus.getDefault().post(SystemEvent(10))
            }else if(task.oddmachineid!=0){
                EventBus.getDefault().post(SystemEvent(14))
            }

        }
        fun openAddTaskWithIds(context: Context,id:Int,jid:Int,jixieId:Int,parentId:Int,startDate:String?,endDate:String?,cid:Int,todoId:Int,projectId:Int,wuziId:Int,hetongId:Int,eventId:Int){
            val i= Intent(context, AddTaskActivity::class.java)
            // The keys differ from the parameter names: id goes as "did", parentId as "pid", and
            // projectId as "projectId".
            i.putExtra("did",id)
            i.putExtra("jid",jid)
            i.putExtra("jixieId",jixieId)
            i.putExtra("pid",parentId)
            i.putExtra("startDate",startDate)
            i.putExtra("endDate",endDate)
            i.putExtra("cid",cid)
            i.putExtra("todoId",todoId)
            i.putExtra("projectId",projectId)
            i.putExtra("wuziId",wuziId)
            i.putExtra("hetongId",hetongId)
            i.putExtra("eventId",eventId)
            context.startActivity(i)
        }

        fun openContractSettlement(context: Context){
            val intent=Intent(context,HetongJiesuanActivity::class.java)
            context.startActivity(intent)
        }

        fun openApproval(context: Context){
            val intent=Intent(context,ShenPiActivity::class.java)
            context.startActivity(intent)
        }
        /**
         * Removes a regular file. Directories, missing paths and null or empty paths are ignored,
         * and the result of delete() is not checked.
         */
        fun deleteFile(path:String?){
            if(!path.isNullOrEmpty()){
                val file=File(path)
                if(file.isFile && file.exists()){
                    file.delete()
                }
            }
        }

        /**
         * Goes to the online preview in every case, whatever the file type.
         */
        fun openUrl(context: Context,url:String){
            previewDocument(context, url)
        }

        fun openImportantMatter(context: Context){
            context.startActivity(Intent(context,ImportantMatterActivity::class.java))
        }

        /**
         * Wraps a single URL in a list for ShowPictureActivity; a null or empty URL does nothing.
         */
        fun showPicture(context: Context,image:String?){
            if(!image.isNullOrEmpty()){
                val images= arrayListOf(image)
                val intent = Intent(context, ShowPictureActivity::class.java)
                intent.putStringArrayListExtra("images", images)
                context.startActivity(intent)
            }
        }
        fun isUserInvolved(task:Task):Boolean{
            // Checks whether the responsible user is among the assignees. A task with no assignees
            // at all counts as involved.
            if(task.assiuserids.isNullOrEmpty() && task.assilist.isNullOrEmpty()){
                return true
            }
            // A non-empty assilist decides on its own. The userid:role string is consulted only
            // when the list is missing or empty.
            if(!task.assilist.isNullOrEmpty()){
                return task.assilist!!.any {
                    it.userid==task.respuserid
                }
            }
            if(!task.assiuserids.isNullOrEmpty()){
                val user= User()
                user.userid=task.respuserid
                return isUserAssigned(user, task)
            }
            return false
        }
        /**
         * A .pdf URL goes to the online preview, and anything else to the single-picture viewer.
         */
        fun openDocument(context: Context,url:String){
            val lowCaseUrl=url.lowercase()
            if(lowCaseUrl.endsWith(".pdf")){
                openUrl(context, url)
            }else{
                showSinglePicture(context, url)
            }
        }
        fun openAddTaskMini(context: Context,projectId:Int,taskMini:TaskMini){
            val intent=Intent(context,AddTaskActivity::class.java)
            intent.putExtra("projectId",projectId)
            intent.putExtra("taskMini",taskMini)
            context.startActivity(intent)
        }

        /**
         * Returns -1 for null or non-numeric text; the !! throws inside the try, so null is
         * caught.
         */
        fun parseIntOrDefault(text:String?):Int{
            return try {
                text!!.toInt()
            }catch (e:Exception){
                -1
            }
        }
        fun showPictureList(context: Context,images:List<String>,position:Int){
            if(images.isNotEmpty()){
                val intent = Intent(context, ShowPictureWithPageActivity::class.java)
                // images is cast to ArrayList. openImagePreview copies into a new ArrayList before
                // calling this, and an empty list opens nothing.
                intent.putExtra("images",images as ArrayList)
                intent.putExtra("position", position)
                context.startActivity(intent)
            }
        }
        fun downloadToDocuments(context: Context,url:String){
            val filename=url.substring(url.lastIndexOf("/")+1)
            // Saves into the public Documents directory under the URL's last segment.
            val path=Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).toString()+File.separator+filename
            val file=File(path)
            // No loading view is shown before this download, although DownloadToastCallback hides
            // one for a BaseActivity when it ends.
            val builder=DownloadTask.Builder(url,file).setPassIfAlreadyCompleted(false).setAutoCallbackToUIThread(true).setConnectionCount(1)
            val task=builder.build()
            task.enqueue(DownloadToastCallback(context,filename))
        }

        /**
         * Passes path and view to player.toggle, the same call as playCloudVoice; a null path does
         * nothing.
         */
        fun showImage(path:String?,player:VoicePlayer,view:ImageView){
            if (path != null) player.toggle(path, view)
        }

        /**
         * The material id goes under "wid" and the project under "pid".
         */
        fun openEditWuzi(context: Context,projectId:Int,wuziId:Int,todoId:Int,eventId:Int){
            val intent=Intent(context, EditWuziActivity::class.java)
            intent.putExtra("pid",projectId)
            intent.putExtra("wid",wuziId)
            intent.putExtra("todoId",todoId)
            intent.putExtra("eventId",eventId)
            context.startActivity(intent)
        }
        /**
         *打开看板
         */
        fun openKanban(context: Context,projectId:Int,name:String?){
            val intent=Intent(context,KanbanActivity::class.java)
            intent.putExtra("name",name)
            intent.putExtra("pid",projectId)
            context.startActivity(intent)
        }

        // --- 文字与显示 ---

        /**
         * Null or empty text shows as "无".
         */
        fun textOrDefault(text: String?): String {
            return if (text.isNullOrEmpty()) "无" else text
        }

        /**
         * This and each name down to stringOrDefault return textOrDefault's result unchanged.
         */
        fun displayText(text: String?): String = textOrDefault(text)

        fun toDisplayText(text: String?): String = textOrDefault(text)

        fun formatShowText(text: String?): String = textOrDefault(text)

        fun formatText(text: String?): String = textOrDefault(text)

        fun formatDescription(text: String?): String = textOrDefault(text)

        fun formatCommentContent(text: String?): String = textOrDefault(text)

        fun formatCompanyName(text: String?): String = textOrDefault(text)

        fun formatUserName(text: String?): String = textOrDefault(text)

        fun getDisplayName(text: String?): String = textOrDefault(text)

        fun formatDynamic(text: String?): String = textOrDefault(text)

        fun formatDynamicText(text: String?): String = textOrDefault(text)

        fun getDynamicText(text: String?): String = textOrDefault(text)

        fun getPreview(text: String?): String = textOrDefault(text)

        fun getRemarkOrDefault(text: String?): String = textOrDefault(text)

        fun stringOrDefault(text: String?): String = textOrDefault(text)

        /**
         * These two forward to colorForState and chineseNumeral.
         */
        fun getStateColor(state: Int): String = colorForState(state)

        fun toChineseNumeral(number: Int): String = chineseNumeral(number)

        /**
         * The text after the last '.' of the file name, lower case, without any query string:
         * "a/b/Plan.PDF?x=1" gives "pdf". A name without a dot gives "".
         */
        fun getFileExtensionFromUrl(url: String?): String {
            val name = getFileNameFromUrl(url).substringBefore('?')
            return if (name.contains('.')) name.substringAfterLast('.').lowercase() else ""
        }

        fun getFileExt(path: String?): String = getFileExtensionFromUrl(path)

        /**
         * The text after the last '/', or the whole text when there is none.
         */
        fun getFileNameFromUrl(url: String?): String {
            return url?.substringAfterLast('/') ?: ""
        }

        /**
         * A new Gson is created per call; null data gives the text "null".
         */
        fun toJson(data: Any?): String = com.google.gson.Gson().toJson(data)

        /**
         * -1.0 for null or unparsable text, as parseDouble.
         */
        fun parseDoubleOrDefault(text: String?): Double = if (text == null) -1.0 else parseDouble(text)

        /**
         * Forwards to parseLong, so failure gives -1.
         */
        fun parseLongOrDefault(text: String): Long = parseLong(text)

        fun isValidLicence(idCard: String): Boolean = isValidIdCard(idCard)

        /**
         * setStatusBarLightFullscreen sets both the light status bar and layout-fullscreen flags,
         * while setFullScreen sets only the latter.
         */
        fun setStatusBarLightFullscreen(activity: Activity?) = setStatusBarLightMode(activity)

        fun setFullScreen(activity: Activity?) = setFullscreen(activity)

        fun setLevelIconAndText(level: Int, icon: ImageView, text: TextView) = setLevelIcon(level, icon, text)

        fun setLineTypeText(task: Task, text: TextView) = setTaskLineTypeText(task, text)

        fun setStateTextWithColor(state: Int, text: TextView) = setStateText(state, text)

        /** The state block of an item_qianzheng_task row: overdue or state background, as bindTaskView does. */
        fun setStateView(task: Task, view: View) = setTaskBackground(task, view)

        fun setTaskStateBackgroundWithOverdue(task: Task, view: View) = setTaskBackground(task, view)

        /**
         * setFlagIcon and updateTaskFlag draw the state plus timing icons. updateTaskFlagSmall and
         * updateTaskFlagVisible draw timing icons only and hide the flag otherwise.
         */
        fun setFlagIcon(task: Task, flag: ImageView) = setTaskFlag(task, flag)

        fun updateTaskFlag(task: Task, flag: ImageView) = setTaskFlag(task, flag)

        fun updateTaskFlagSmall(task: Task, flag: ImageView) = setTaskFlagAlt2(task, flag)

        fun updateTaskFlagVisible(task: Task, flag: ImageView) = setTaskFlag2(task, flag)

        /**
         * These three forward unchanged to colorByProgress, showCloudState and showMentionedUsers.
         */
        fun setProgressTextColor(view: TextView, some: Number, total: Number) = colorByProgress(view, some, total)

        fun setCloudState(cloud: Cloud, stateView: TextView) = showCloudState(cloud, stateView)

        fun showAtUsers(view: TextView, users: List<AtUser>) = showMentionedUsers(view, users)

        /**
         * bindVoiceView and showAudio both forward to bindVoicePlayer.
         */
        fun bindVoiceView(context: Context, player: VoicePlayer, url: String, length: String?, view: View) =
            bindVoicePlayer(context, player, url, length, view)

        fun showAudio(context: Context, player: VoicePlayer, url: String, length: String?, view: View) =
            bindVoicePlayer(context, player, url, length, view)

        /**
         * Plays a downloaded voice file in the item's icon; a second tap on the same file pauses it.
         */
        fun playCloudVoice(path: String, player: VoicePlayer, voiceIcon: ImageView) {
            player.toggle(path, voiceIcon)
        }

        fun loadThumbnail(context: Context, url: String?, imageView: ImageView) {
            // A null url is passed as empty text, which loadPreviewImage hands to GlideUtils
            // because it does not end in .pdf.
            loadPreviewImage(context, url ?: "", imageView)
        }

        /**
         * Card binders under other names; each forwards its arguments unchanged.
         */
        fun bindInspectionItem(view: View, data: GongxuYanshou) = bindGongxuYanshouView(view, data)

        fun bindLabourItem(view: View, data: LingxingYonggong) = bindWorkOrderItem(view, data)

        fun bindLingxingJixieItem(view: View, data: LingxingJixie) = bindJixieItem(view, data)

        fun bindSettlementView(view: View, data: HetongJiesuan) = bindHetongJiesuanView(view, data)

        fun bindVisaCard(view: View, data: Task, user: User?) = bindQianzhengDetail(view, data, user)

        fun bindHeaderState(header: View, state: Int, stateView: TextView) = bindZhaocaiHeaderState(header, state, stateView)

        // The attendance button of a task row: text, colours and visibility as bindAttendanceButton
        // sets them; changeTextColor recolours the text instead of the background.

        fun bindAttendanceAction(user: User?, task: Task, view: TextView) = bindAttendanceButton(user, task, view)

        /**
         * Every attendance alias here keeps changeTextColor at its default, true, unless it takes
         * the flag explicitly.
         */
        fun bindChakanKaoqin(user: User?, task: Task, view: TextView) = bindAttendanceButton(user, task, view)

        fun loadCheckinStatus(user: User?, task: Task, view: TextView) = bindAttendanceButton(user, task, view)

        fun setCheckAttendanceView(user: User?, task: Task, view: TextView) = bindAttendanceButton(user, task, view)

        fun updateKaoqinButton(user: User?, task: Task, view: TextView) = bindAttendanceButton(user, task, view)

        fun bindKaoqinView(user: User?, task: Task, view: TextView, changeTextColor: Boolean) =
            bindAttendanceButton(user, task, view, changeTextColor)

        fun bindTaskActionButton(user: User?, task: Task, view: TextView, changeTextColor: Boolean) =
            bindAttendanceButton(user, task, view, changeTextColor)

        fun setAssignmentView(user: User?, task: Task, view: TextView, changeTextColor: Boolean) =
            bindAttendanceButton(user, task, view, changeTextColor)

        /**
         * Routes by the button's current label, exactly as onAttendanceClick does.
         */
        fun handleTaskAction(context: Context, task: Task, view: TextView, user: User?) =
            onAttendanceClick(context, task, view, user)

        /**
         * One attachment row with its menu, AI and preview buttons, added to parent. date is the
         * time of the record the file belongs to; the row itself shows only name and size.
         */
        @SuppressLint("SetTextI18n", "InflateParams")
        fun addFileItemView(
            context: Context,
            file: Attachment,
            date: String?,
            fileMoreMenu: FileMoreMenuView,
            aiFileDialog: AIFileDialog,
            parent: LinearLayout
        ) {
            val item = LayoutInflater.from(context).inflate(R.layout.item_cloud_attachment, null)
            // filename is preferred, and name is the fallback when filename is null or empty.
            item.findViewById<TextView>(R.id.attachment_name).text =
                if (file.filename.isNullOrEmpty()) file.name else file.filename
            // The size is shown in full-width brackets as formatted by AppUtils.formatSizeMB.
            item.findViewById<TextView>(R.id.size).text = "（${AppUtils.formatSizeMB(file.filesize.toDouble())}）"
            // The download icon opens fileMoreMenu for the whole attachment. The AI and preview
            // icons pass only the file URL.
            item.findViewById<ImageView>(R.id.download).setOnClickListener { fileMoreMenu.showMenu(file) }
            item.findViewById<ImageView>(R.id.ai_file).setOnClickListener { aiFileDialog.showDialog(file.fileurl) }
            item.findViewById<ImageView>(R.id.preview_file).setOnClickListener { fileMoreMenu.previewFile(file.fileurl) }
            parent.addView(item)
        }

        // --- 规则 ---

        /** An amount typed into a form; empty or unreadable text counts as 0. */
        fun parseAmount(text: String?): Double = NumberUtils.parseDouble(text)

        /**
         * Rule aliases: task days, truncated progress and rounded progress.
         */
        fun getTaskDays(task: Task?): Int = countDays(task)

        fun calculateTaskProgress(task: Task): Int = calcProgress(task)

        fun calculateTaskProgressRounded(task: Task): Int = calcProgressRounded(task)

        /**
         * State 3 is 已完成.
         */
        fun isTaskFinished(task: Task): Boolean = task.state == 3

        /**
         * The end date and time lie before the server's current time. A task without an end date is
         * never past it.
         */
        fun isPastEndDateByTime(task: Task): Boolean {
            // Compares with the time of day, unlike isPastDueDay, and any state qualifies. A task
            // ending today at 18:00 is past from 18:00:01.
            if (task.enddate.isNullOrEmpty()) return false
            val end = AppUtils.parseDateNormalized(task.enddate, "yyyy-MM-dd HH:mm:ss")
            return AppUtils.parseDateOrNow("yyyy-MM-dd HH:mm:ss").time > end.time
        }

        /**
         * Same rule as isUserInvolved: the responsible user among the assignees, or no assignees
         * at all.
         */
        fun isTaskResponsible(task: Task): Boolean = isUserInvolved(task)

        fun isRoleInList(role: Int?): Boolean = isInRoleList(role)

        /**
         * These names forward to isWithinOneDay, isStartDateRecent, isDakaAvailableOnDate,
         * isSignInAvailable and isSignOutAvailable, with their rules unchanged.
         */
        fun isWithin24Hours(date: String?): Boolean = isWithinOneDay(date)

        fun isWithin36Hours(startDate: String): Boolean = isStartDateRecent(startDate)

        fun isWithinTaskPeriod(data: TaskDaka?, date: String?): Boolean = isDakaAvailableOnDate(data, date)

        fun isSignInPending(data: TaskKaoqinTongji?): Boolean = isSignInAvailable(data)

        fun isSignOutPending(data: TaskKaoqinTongji?): Boolean = isSignOutAvailable(data)

        /**
         * Whole days from today to endDate, counted on the date part ("yyyy-MM-dd", the first ten
         * characters) of both, so the time of day does not matter: an end date of tomorrow gives 1,
         * today 0, and a past one a negative count. A missing or unreadable date gives 0.
         */
        @SuppressLint("SimpleDateFormat")
        fun getRemainingDays(endDate: String?, today: String?): Int {
            if (endDate == null || endDate.length < 10 || today == null || today.length < 10) return 0
            val format = SimpleDateFormat("yyyy-MM-dd")
            // Any parse failure inside the try gives 0, the same as a short or null input.
            return try {
                val end = format.parse(endDate.substring(0, 10))!!.time
                val now = format.parse(today.substring(0, 10))!!.time
                // Rounding absorbs a daylight-saving hour between the two midnights.
                Math.round((end - now) / 86400000.0).toInt()
            } catch (e: Exception) {
                0
            }
        }

        /**
         * Copies the file at from over to; a missing source copies nothing.
         */
        fun copyFile(from: String, to: String) {
            val source = File(from)
            // An empty destination also copies nothing. copyTo with overwrite true replaces an
            // existing target and creates missing parent directories. Any failure is printed and
            // not rethrown.
            if (!source.isFile || to.isEmpty()) return
            try {
                source.copyTo(File(to), true)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // --- 权限与对话框 ---

        fun requestPermission(context: Context, manager: PermissionManager, callback: PermissionCallback) =
            requestStoragePermission(context, manager, callback)

        /**
         * checkPermission and runWithPermission, like requestPermission above, run
         * requestStoragePermission with requestCode 0, so each of them asks rather than merely
         * checking.
         */
        fun checkPermission(context: Context, manager: PermissionManager, callback: PermissionCallback) =
            requestStoragePermission(context, manager, callback)

        fun runWithPermission(context: Context, manager: PermissionManager, callback: PermissionCallback) =
            requestStoragePermission(context, manager, callback)

        /**
         * Runs action once storage access is granted.
         */
        fun checkPermissionAndRun(context: Context, manager: PermissionManager, action: () -> Unit) {
            // action runs only from onGranted. Below Android 11 that depends on the manager
            // reporting a grant. From 11 on it runs only when all-files access is already held;
            // the trip to settings does not call it.
            requestStoragePermission(context, manager, object : PermissionCallback {
                override fun onGranted() {
                    action()
                }
            })
        }

        /**
         * Both rationale names show showConfirmDialog without finishing the screen on cancel.
         */
        fun showPermissionRationale(context: Context, title: String, content: String, manager: PermissionManager) =
            showConfirmDialog(context, title, content, manager, false)

        fun showPermissionRationaleDialog(context: Context, title: String, content: String, manager: PermissionManager) =
            showConfirmDialog(context, title, content, manager, false)

        fun showPermissionExplainDialog(
            context: Context, title: String, content: String, manager: PermissionManager, needFinish: Boolean
        ) = showConfirmDialog(context, title, content, manager, needFinish)

        /**
         * Shows the dialog for a denied permission, which leads to settings when the user
         * confirms; it does not open settings itself.
         */
        fun openAppDetailSetting(context: Context, content: String, needFinish: Boolean) =
            showPermissionDialog(context, content, needFinish)

        /**
         * Forwards unchanged to confirmStateChange, so activity must be a BaseActivity.
         */
        fun confirmTaskState(activity: Activity?, message: String?, state: Int, task: Task, listener: TaskListener?) =
            confirmStateChange(activity, message, state, task, listener)

        /**
         * These three dialogs are created from their builders' defaults and shown at once.
         */
        fun showNoSuoPeiDialog(context: Context) {
            NoSuoPeiDialog.Builder(context).create().show()
        }

        fun showTrialEndedDialog(context: Context) {
            TrialEndedDialog.Builder(context).create().show()
        }

        fun showTrialReminderDialog(context: Context) {
            TrialReminderDialog.Builder(context).create().show()
        }

        /**
         * Opens the payment screen with no extras.
         */
        fun openPayActivity(context: Context) {
            context.startActivity(Intent(context, PayActivity::class.java))
        }

        // --- 选择人员 ---
        // Each picker opens SelectUserActivity; the names differ because each screen names the same
        // options its own way. The chosen users come back as SystemEvent type 30 with from.

        fun selectUser(
            context: Context,
            type: ApiType? = null,
            ids: String? = null,
            projectId: Int = 0,
            jixieUsers: ArrayList<YaoqingJixie>? = null,
            title: String? = null,
            hint: String? = null,
            allText: String? = null,
            isMultiSelect: Boolean = true,
            showNone: Boolean = false,
            filterEvent: Boolean = false,
            selectedType: Int = 0,
            isMultiple: Boolean = isMultiSelect,
            notLock: Boolean = isMultiple
        ) = openSelectUser(context, type, ids, projectId, jixieUsers, title, hint, allText, notLock, showNone, filterEvent, selectedType)

        /**
         * Positional forwarding with from left at its default 0. Every other argument keeps
         * openSelectUser's meaning.
         */
        fun selectUsers(
            context: Context,
            type: ApiType?,
            ids: String? = null,
            projectId: Int = 0,
            jixieUsers: ArrayList<YaoqingJixie>? = null,
            title: String? = null,
            groupName: String? = null,
            allText: String? = null,
            isMultipleChoice: Boolean = true,
            needNoChoiceOption: Boolean = false,
            allowNotSelectAnyOne: Boolean = false
        ) = openSelectUser(context, type, ids, projectId, jixieUsers, title, groupName, allText, isMultipleChoice, needNoChoiceOption, allowNotSelectAnyOne)

        /**
         * AddTaskActivity passes isMultiple false for the one responsible person and true for the
         * executors of a new task.
         */
        fun showSelectUser(
            context: Context,
            type: ApiType? = null,
            ids: String? = null,
            title: String? = null,
            hint: String? = null,
            allowEmpty: Boolean = false,
            showNone: Boolean = false,
            isMultiple: Boolean = true,
            multiSelect: Boolean = isMultiple
        ) = openSelectUser(context, type, ids, 0, null, title, hint, null, multiSelect, showNone, allowEmpty)

        /** SelectUserActivity with every option spelled out (same order as openSelectUser). */
        fun selectContacts(
            context: Context, type: ApiType?, ids: String?, projectId: Int,
            jixieUsers: ArrayList<YaoqingJixie>?, title: String?, groupName: String?, allText: String?,
            isMultipleChoice: Boolean, needNoChoiceOption: Boolean, allowNotSelectAnyOne: Boolean, from: Int
        ) = openSelectUser(
            context, type, ids, projectId, jixieUsers, title, groupName, allText,
            isMultipleChoice, needNoChoiceOption, allowNotSelectAnyOne, from
        )

        /**
         * Only the first of allTexts is sent as the all-text label. label defaults to hint and
         * multiple to multiSelect, so passing either of them overrides the other.
         */
        fun showSelectUserDialog(
            context: Context,
            type: ApiType? = null,
            ids: String? = null,
            projectId: Int = 0,
            jixieUsers: ArrayList<YaoqingJixie>? = null,
            title: String? = null,
            hint: String? = null,
            allTexts: List<String?>? = null,
            multiSelect: Boolean = true,
            needNoChoiceOption: Boolean = false,
            allowNotSelectAnyOne: Boolean = false,
            from: Int = 0,
            label: String? = hint,
            multiple: Boolean = multiSelect
        ) = openSelectUser(
            context, type, ids, projectId, jixieUsers, title, label, allTexts?.firstOrNull(),
            multiple, needNoChoiceOption, allowNotSelectAnyOne, from
        )

        /**
         * showAll is sent as allowNotSelectAnyOne. The default is single choice here, unlike
         * openSelectUser's multi-choice default.
         */
        fun showSelectUserPage(
            context: Context, type: ApiType?, title: String? = null, showAll: Boolean = false, isMultiple: Boolean = false
        ) = openSelectUser(context, type, title = title, isMultipleChoice = isMultiple, allowNotSelectAnyOne = showAll)

        /**
         * hint becomes the group name; ids, project and machinery users keep openSelectUser's
         * defaults.
         */
        fun showUserSelectDialog(
            context: Context, title: String? = null, hint: String? = null, multiSelect: Boolean = true, from: Int = 0
        ) = openSelectUser(context, null, title = title, groupName = hint, isMultipleChoice = multiSelect, from = from)

        fun showUserPickerDialog(
            context: Context, type: ApiType?, ids: String?, projectId: Int, jixieUsers: ArrayList<YaoqingJixie>?,
            title: String?, groupName: String?, allText: String?, isMultipleChoice: Boolean,
            needNoChoiceOption: Boolean, allowNotSelectAnyOne: Boolean, from: Int
        ) = openSelectUser(
            context, type, ids, projectId, jixieUsers, title, groupName, allText,
            isMultipleChoice, needNoChoiceOption, allowNotSelectAnyOne, from
        )

        /**
         * emptyName is sent as the group name and showEmpty as allowNotSelectAnyOne.
         */
        fun showCreatorFilterDialog(
            context: Context,
            title: String? = null,
            emptyName: String? = null,
            multiSelect: Boolean = true,
            showEmpty: Boolean = false,
            from: Int = 0
        ) = openSelectUser(context, null, title = title, groupName = emptyName, isMultipleChoice = multiSelect, allowNotSelectAnyOne = showEmpty, from = from)

        /**
         * label is sent as the group name, and the other options keep their defaults.
         */
        fun showSelectDialog(context: Context, title: String? = null, label: String? = null, multiSelect: Boolean = true) =
            openSelectUser(context, null, title = title, groupName = label, isMultipleChoice = multiSelect)

        /**
         * startSelectUser and toSelectUser keep the remaining options at openSelectUser's
         * defaults.
         */
        fun startSelectUser(context: Context, type: ApiType?, ids: String? = null, title: String? = null, multiSelect: Boolean = true) =
            openSelectUser(context, type, ids, title = title, isMultipleChoice = multiSelect)

        fun toSelectUser(context: Context, type: ApiType?, title: String? = null, multiple: Boolean = true) =
            openSelectUser(context, type, title = title, isMultipleChoice = multiple)

        /**
         * names becomes the group name, more the multi-choice switch and hasAllowClear the
         * allow-none switch.
         */
        fun startSelectUserActivity(
            context: Context,
            type: ApiType? = null,
            ids: String? = null,
            projectId: Int = 0,
            jixieUsers: ArrayList<YaoqingJixie>? = null,
            title: String? = null,
            names: String? = null,
            allText: String? = null,
            more: Boolean = true,
            needNoChoiceOption: Boolean = false,
            hasAllowClear: Boolean = false,
            from: Int = 0
        ) = openSelectUser(context, type, ids, projectId, jixieUsers, title, names, allText, more, needNoChoiceOption, hasAllowClear, from)

        /**
         * Downloads url into the app's files (or takes the copy already there) and hands the path to
         * onSuccess; a failed download calls onFailure.
         */
        fun openOrDownloadFile(context: Context, url: String, onSuccess: ((String) -> Unit)?, onFailure: (() -> Unit)?) =
            downloadFile(context, url, onSuccess, onFailure)

        /**
         * The responsible-person filter of the daily-task lists.
         */
        fun openOrDownloadFile(
            context: Context, type: ApiType?, ids: String?, projectId: Int, jixieUsers: ArrayList<YaoqingJixie>?,
            title: String?, groupName: String?, allText: String?, isMultipleChoice: Boolean,
            needNoChoiceOption: Boolean, allowNotSelectAnyOne: Boolean, from: Int
        ) = openSelectUser(
            context, type, ids, projectId, jixieUsers, title, groupName, allText,
            isMultipleChoice, needNoChoiceOption, allowNotSelectAnyOne, from
        )

        // --- 打开页面 ---

        fun openTaskDetail(context: Context, taskId: Int) = startTaskDetailActivity(context, taskId)

        /**
         * The claim (签证) form: an existing one by taskId, or a new one for the project, tied to an
         * event of the daily self-check when eventId is set.
         */
        fun openTaskDetail(
            context: Context, taskId: Int = 0, state: Int = 0, isResponsible: Boolean = false,
            projectId: Int = 0, eventId: Int = 0
        ) = startCreateQianzheng(context, taskId, 0, 0, state, isResponsible, 0, 0, 0, projectId, eventId)

        /**
         * Opens TaskDetailActivity by task id alone.
         */
        fun openTaskById(context: Context, taskId: Int, projectId: Int = 0) = startTaskDetailActivity(context, taskId)

        fun startModifyTask(context: Context, taskId: Int) = openModifyTask(context, taskId, 0)

        fun openTaskRecord(context: Context, taskId: Int, todoId: Int = 0, projectId: Int = 0) =
            startTaskRecordActivity(context, taskId, todoId, projectId)

        /**
         * After a team clock-in the task's record opens; the record screen shows every day, so date
         * is not handed on.
         */
        fun openTaskRecord(context: Context, taskId: Int, date: String?) = startTaskRecordActivity(context, taskId, 0, 0)

        fun startTaskRecord(context: Context, taskId: Int, todoId: Int, projectId: Int) =
            startTaskRecordActivity(context, taskId, todoId, projectId)

        /**
         * refId is used as the task id of the record screen.
         */
        fun startTaskRecordFromRef(context: Context, refId: Int, projectId: Int, todoId: Int) =
            startTaskRecordActivity(context, refId, todoId, projectId)

        fun openTaskInProject(context: Context, taskId: Int, projectid: Int = 0) =
            startTaskRecordActivity(context, taskId, 0, projectid)

        fun openTaskDetailInProject(context: Context, taskId: Int, projectId: Int = 0) =
            startTaskRecordActivity(context, taskId, 0, projectId)

        fun openTaskWithProject(context: Context, taskId: Int, projectId: Int = 0) =
            startTaskRecordActivity(context, taskId, 0, projectId)

        /**
         * Passes all three ids through unchanged.
         */
        fun openTaskDetailWithProject(context: Context, taskId: Int, todoId: Int, projectId: Int) =
            startTaskRecordActivity(context, taskId, todoId, projectId)

        /**
         * Both forward to the claim task screens with id, type and project unchanged.
         */
        fun startQianzhengTaskDetail(context: Context, id: Int, type: Int, projectId: Int) =
            openQianzhengTaskDetail(context, id, type, projectId)

        fun startQianzhengModifyTask(context: Context, id: Int, type: Int, projectId: Int) =
            openModifyQianzhengTask(context, id, type, projectId)

        /**
         * This, openQianZheng and openLingxingApply forward all eleven values unchanged.
         */
        fun startTaskDetail(
            context: Context, id: Int, jid: Int, jixieId: Int, state: Int, isCreator: Boolean, from: Int,
            cid: Int, todoId: Int, projectId: Int, eventId: Int
        ) = startCreateQianzheng(context, id, jid, jixieId, state, isCreator, from, cid, todoId, projectId, eventId)

        /**
         * Same as startTaskDetail, with eventId fixed at 0.
         */
        fun startTaskDetailNew(
            context: Context, id: Int, jid: Int, jixieId: Int, state: Int, isCreator: Boolean, from: Int,
            cid: Int, todoId: Int, projectId: Int
        ) = startCreateQianzheng(context, id, jid, jixieId, state, isCreator, from, cid, todoId, projectId, 0)

        fun openQianZheng(
            context: Context, id: Int, jid: Int, jixieId: Int, state: Int, isCreator: Boolean, from: Int,
            cid: Int, todoId: Int, projectId: Int, eventId: Int
        ) = startCreateQianzheng(context, id, jid, jixieId, state, isCreator, from, cid, todoId, projectId, eventId)

        fun openLingxingApply(
            context: Context, id: Int, jid: Int, jixieId: Int, state: Int, isCreator: Boolean, from: Int,
            cid: Int, todoId: Int, projectId: Int, eventId: Int
        ) = startCreateQianzheng(context, id, jid, jixieId, state, isCreator, from, cid, todoId, projectId, eventId)

        fun openQianZhengDetail(
            context: Context, taskId: Int, state: Int = 0, isResponsible: Boolean = false, todoId: Int = 0, projectId: Int = 0
        ) = startCreateQianzheng(context, taskId, 0, 0, state, isResponsible, 0, 0, todoId, projectId, 0)

        fun openTaskWithOptions(
            context: Context, taskId: Int, state: Int = 0, isResponsible: Boolean = false, projectid: Int = 0
        ) = startCreateQianzheng(context, taskId, 0, 0, state, isResponsible, 0, 0, 0, projectid, 0)

        /**
         * The project comes from PreferencesHelper's stored project id, not from an argument.
         */
        fun openAddQianzheng(context: Context) =
            startCreateQianzheng(context, 0, 0, 0, 0, false, 0, 0, 0, PreferencesHelper.getInstance().projectId, 0)

        /**
         * A new claim: every id 0 except project and event.
         */
        fun openCreateQianzheng(context: Context, projectId: Int = 0, eventId: Int = 0) =
            startCreateQianzheng(context, 0, 0, 0, 0, false, 0, 0, 0, projectId, eventId)

        /**
         * A claim raised from casual labour.
         */
        fun openVisaApply(context: Context, yonggongId: Int = 0, projectId: Int = 0) =
            startCreateQianzheng(context, 0, yonggongId, 0, 0, false, 0, 0, 0, projectId, 0)

        /**
         * oddemployId fills the jid slot, the same slot openVisaApply uses for the labour id.
         */
        fun openWorkRecord(context: Context, oddemployId: Int = 0, projectId: Int = 0) =
            startCreateQianzheng(context, 0, oddemployId, 0, 0, false, 0, 0, 0, projectId, 0)

        /**
         * Forwards to startApplyDetailActivity, which reads only the project and workflow id of
         * apply.
         */
        fun openApplyDetail(context: Context, apply: Apply, todoId: Int) = startApplyDetailActivity(context, apply, todoId)

        /**
         * A claim raised from casual machinery.
         */
        fun openApplyDetail(context: Context, jixieId: Int = 0, projectId: Int = 0) =
            startCreateQianzheng(context, 0, 0, jixieId, 0, false, 0, 0, 0, projectId, 0)

        /**
         * Same as openCreateQianzheng.
         */
        fun openDrawing(context: Context, projectId: Int = 0, eventId: Int = 0) = openCreateQianzheng(context, projectId, eventId)

        /**
         * Forwards unchanged to openAddTaskMini.
         */
        fun startAddTaskActivityFromMini(context: Context, projectId: Int, taskMini: TaskMini) =
            openAddTaskMini(context, projectId, taskMini)

        /**
         * yonggongId fills openAddTaskWithIds's jid slot, sent as "jid".
         */
        fun openCreateTask(context: Context, projectId: Int = 0, eventId: Int = 0, yonggongId: Int = 0) =
            openAddTaskWithIds(context, 0, yonggongId, 0, 0, null, null, 0, 0, projectId, 0, 0, eventId)

        fun openNewTask(context: Context, oddemployId: Int = 0, projectId: Int = 0) =
            openAddTaskWithIds(context, 0, oddemployId, 0, 0, null, null, 0, 0, projectId, 0, 0, 0)

        /**
         * clouddiskid, and cloudId below, fill the cid slot.
         */
        fun openAddTask(context: Context, clouddiskid: Int = 0, projectId: Int = 0) =
            openAddTaskWithIds(context, 0, 0, 0, 0, null, null, clouddiskid, 0, projectId, 0, 0, 0)

        fun openCloudFileCenter(context: Context, cloudId: Int = 0, projectId: Int = 0) =
            openAddTaskWithIds(context, 0, 0, 0, 0, null, null, cloudId, 0, projectId, 0, 0, 0)

        /**
         * materialId fills the wuziId slot.
         */
        fun toCreateTask(context: Context, projectId: Int = 0, materialId: Int = 0) =
            openAddTaskWithIds(context, 0, 0, 0, 0, null, null, 0, 0, projectId, materialId, 0, 0)

        /**
         * A sub-task of taskId, within its dates.
         */
        fun startTaskPlan(context: Context, taskId: Int = 0, startDate: String? = null, endDate: String? = null, projectId: Int = 0) =
            openAddTaskWithIds(context, 0, 0, 0, taskId, startDate, endDate, 0, 0, projectId, 0, 0, 0)

        /**
         * Forwards ten values, with wuzi, hetong and event ids fixed at 0.
         */
        fun startLabourDetailFull(
            context: Context, id: Int, jid: Int, jixieId: Int, parentId: Int, startDate: String?, endDate: String?,
            cid: Int, todoId: Int, projectId: Int
        ) = openAddTaskWithIds(context, id, jid, jixieId, parentId, startDate, endDate, cid, todoId, projectId, 0, 0, 0)

        /**
         * This and startTaskFromCloud forward all thirteen values unchanged.
         */
        fun openTaskCreate(
            context: Context, id: Int, jid: Int, jixieId: Int, parentId: Int, startDate: String?, endDate: String?,
            cid: Int, todoId: Int, projectId: Int, wuziId: Int, hetongId: Int, eventId: Int
        ) = openAddTaskWithIds(context, id, jid, jixieId, parentId, startDate, endDate, cid, todoId, projectId, wuziId, hetongId, eventId)

        fun startTaskFromCloud(
            context: Context, id: Int, jid: Int, jixieId: Int, parentId: Int, startDate: String?, endDate: String?,
            cid: Int, todoId: Int, projectId: Int, wuziId: Int, hetongId: Int, eventId: Int
        ) = openAddTaskWithIds(context, id, jid, jixieId, parentId, startDate, endDate, cid, todoId, projectId, wuziId, hetongId, eventId)

        /**
         * The manual split of a task, starting from miniTask.
         */
        fun startCreateTask(context: Context, taskId: Int, miniTask: MiniTask? = null, projectId: Int = 0) =
            openSplitTask(context, taskId, 0, null, miniTask, projectId)

        /**
         * Picks tasks to link to a split (type 2).
         */
        fun selectTask(context: Context, id: Int, type: Int, relateId: Int, projectId: Int) =
            openRelateTask(context, id, type, relateId, projectId)

        fun startRelateTask(context: Context, id: Int, type: Int, todoId: Int, projectId: Int) =
            openRelateTask(context, id, type, todoId, projectId)

        /**
         * Opens the task search with no extras.
         */
        fun startSearchTaskActivity(context: Context) = openSearchTask(context)

        /**
         * With type BUSINESS_TYPE_KANBAN_JINDU_USER the list holds the tasks user uid is responsible
         * for and listType is the project; otherwise it is the claim list of the kanban, by state
         * (listType 0) or by creator (listType 1), over the claims already loaded in filterList.
         */
        fun openTaskList(
            context: Context,
            listType: Int,
            state: Int = 0,
            type: Int = 0,
            uid: Int = 0,
            title: String? = null,
            userId: Int = 0,
            userName: String? = null,
            filterList: ArrayList<Task>? = null,
            projectId: Int = 0
        ) {
            // On the per-user branch, listType goes out as "pid" and uid as a one-element integer
            // list under "ids". state, userId, userName, filterList and projectId are not sent on
            // this branch.
            if (type == Constants.BUSINESS_TYPE_KANBAN_JINDU_USER) {
                val intent = Intent(context, RealWorkTaskActivity::class.java)
                intent.putExtra("pid", listType)
                intent.putExtra("type", type)
                intent.putIntegerArrayListExtra("ids", arrayListOf(uid))
                intent.putExtra("title", title)
                context.startActivity(intent)
            } else {
                // Positional forwarding: listType becomes the list screen's type, and userId and
                // userName its user filter.
                startQianzhengListActivity(context, listType, state, userId, userName, filterList, projectId)
            }
        }

        /**
         * tasks fills "data1" and waitTasks "data2".
         */
        fun showTaskList(
            context: Context, type: Int, name: String?, tasks: ArrayList<Task>? = null, waitTasks: ArrayList<Task>? = null
        ) = openSomebodyTaskKanban(context, type, name, tasks, waitTasks)

        /**
         * stats fills data0, the yuQiWeiWanCheng pair fills data1 and data11, and the
         * yuQiWeiZhiXing pair fills data2 and data22.
         */
        fun showStatDetail(
            context: Context,
            type: Int,
            stat: Stat?,
            stats: ArrayList<Stat>? = null,
            yuQiWeiWanChengStats: ArrayList<Stat>? = null,
            yuQiWeiWanChengTasks: ArrayList<Task>? = null,
            yuQiWeiZhiXingStats: ArrayList<Stat>? = null,
            yuQiWeiZhiXingTasks: ArrayList<Task>? = null,
            projectId: Int = 0
        ) = openKanbanTask(
            context, type, stat, stats, yuQiWeiWanChengStats, yuQiWeiWanChengTasks,
            yuQiWeiZhiXingStats, yuQiWeiZhiXingTasks, projectId
        )

        /**
         * Forwards unchanged to openKanbanTask.
         */
        fun startStatDetail(
            context: Context, type: Int, stat: Stat?, data0: ArrayList<Stat>?, data1: ArrayList<Stat>?,
            data11: ArrayList<Task>?, data2: ArrayList<Stat>?, data22: ArrayList<Task>?, projectId: Int
        ) = openKanbanTask(context, type, stat, data0, data1, data11, data2, data22, projectId)

        /**
         * Forwards unchanged to openKanban.
         */
        fun startKanbanActivity(context: Context, projectId: Int, name: String?) = openKanban(context, projectId, name)

        /**
         * statAll is sent under "statAll".
         */
        fun openPianchaKanban(context: Context, type: Int, statAll: Boolean, projectId: Int) =
            startPianchaActivity(context, type, statAll, projectId)

        /**
         * The deviations of type 1 now.
         */
        fun openDeviationPage(context: Context, projectId: Int = 0) = startPianchaActivity(context, 1, false, projectId)

        /**
         * Forwards to openAttendanceKanban.
         */
        fun openKanbanChuqinActivity(context: Context, projectId: Int) = openAttendanceKanban(context, projectId)

        /**
         * type 1 lists the workers who entered the site, 0 those who left it.
         */
        fun startLiChang(context: Context, type: Int = 0, projectId: Int = 0) = startLiChangActivity(context, type, projectId)

        // Outside the clock-in window the day's attendance record opens instead.

        fun startLiChangDaka(context: Context, taskId: Int, date: String?) =
            startLingxingJixieKaoqinActivity(context, taskId, date, 0)

        /**
         * Same screen and arguments as startLiChangDaka.
         */
        fun startLiChangWithDate(context: Context, taskId: Int, date: String?) =
            startLingxingJixieKaoqinActivity(context, taskId, date, 0)

        /**
         * Opens the labour attendance record instead of the machinery one.
         */
        fun startLiChangExit(context: Context, taskId: Int, date: String?) = startYonggongKaoqin(context, taskId, date, 0)

        /**
         * isJixie is the clock-in kind DakaActivity reads as dakaType.
         */
        fun startDakaActivity(
            context: Context, taskId: Int, dakaId: Int = 0, type: Int = 0, isJixie: Int = 0, date: String? = null, projectId: Int = 0
        ) = startDaka(context, taskId, dakaId, type, isJixie, date, projectId)

        /**
         * All seven values forwarded unchanged.
         */
        fun openDakaPage(
            context: Context, taskId: Int, dakaId: Int, type: Int, dakaType: Int, date: String?, projectId: Int
        ) = startDaka(context, taskId, dakaId, type, dakaType, date, projectId)

        fun startTaskExecute(context: Context, taskId: Int, date: String?, todoId: Int) =
            startLingxingJixieKaoqinActivity(context, taskId, date, todoId)

        /**
         * Opens the labour attendance record, not the labour review screen.
         */
        fun startTaskAudit(context: Context, taskId: Int, date: String?, todoId: Int) =
            startYonggongKaoqin(context, taskId, date, todoId)

        /**
         * Both review aliases forward unchanged.
         */
        fun startLingxingJixieShenheKaoqinActivity(context: Context, taskId: Int, todoId: Int) =
            startJixieShenheKaoqin(context, taskId, todoId)

        fun startLingxingYonggongShenheKaoqinActivity(context: Context, taskId: Int, todoId: Int) =
            startYonggongShenheKaoqin(context, taskId, todoId)

        /**
         * Both forward unchanged.
         */
        fun startGroupDaka(context: Context, id: Int) = openGroupDaka(context, id)

        fun startKaoqinTongji(context: Context) = startKaoqinTongjiActivity(context)

        // --- 零星用工 / 零星机械 ---

        /** 零星用工 screen: "新增" opens an empty AddLingxingYonggongActivity for the project. */
        fun startEditActivity(context: Context, projectId: Int = 0) =
            openAddLingxingYonggong(context, 0, false, 0, 0, projectId, 0)

        /** 零星用工 statistics tiles: the list of records of one group (type/state/name). */
        fun startStatDetailActivity(
            context: Context, type: Int, state: Int = 0, name: String? = null, projectId: Int = 0
        ) = startLingxingYonggongListActivity(context, type, state, name, 0, null, null, projectId)

        /** 零星用工 statistics: the per-subcontractor counts (FenbaofangStatActivity type 0). */
        fun startSubcontractStatActivity(context: Context, projectId: Int = 0) =
            openStageSettlement(context, 0, 0, null, null, projectId)

        /**
         * Opens the labour list screen with no extras.
         */
        fun startLingxingYonggongActivity(context: Context) = startYonggong(context)

        fun startLabourAudit(context: Context, id: Int, isModify: Boolean, from: Int, todoId: Int, projectId: Int) =
            openAddLingxingYonggong(context, id, isModify, from, todoId, projectId, 0)

        /**
         * Shares the name openApproval with the approval-list launcher further up; this overload
         * opens a labour request by id.
         */
        fun openApproval(context: Context, oddemployId: Int, isModify: Boolean = false, projectId: Int = 0) =
            openAddLingxingYonggong(context, oddemployId, isModify, 0, 0, projectId, 0)

        fun openOddDetail(context: Context, oddemployId: Int, isModify: Boolean = false, projectId: Int = 0) =
            openAddLingxingYonggong(context, oddemployId, isModify, 0, 0, projectId, 0)

        fun openOddEmployDetail(context: Context, oddemployId: Int, projectId: Int = 0) =
            openAddLingxingYonggong(context, oddemployId, false, 0, 0, projectId, 0)

        fun openEmployeeDetail(context: Context, oddemployId: Int, projectid: Int = 0) =
            openAddLingxingYonggong(context, oddemployId, false, 0, 0, projectid, 0)

        fun startContractDetail(context: Context, oddemployId: Int, projectId: Int = 0) =
            openAddLingxingYonggong(context, oddemployId, false, 0, 0, projectId, 0)

        /**
         * A new labour request, optionally tied to an event.
         */
        fun openCreateYonggong(context: Context, projectId: Int = 0, eventId: Int = 0) =
            openAddLingxingYonggong(context, 0, false, 0, 0, projectId, eventId)

        /**
         * Same as openCreateYonggong.
         */
        fun openWorkerSheet(context: Context, projectId: Int = 0, eventId: Int = 0) = openCreateYonggong(context, projectId, eventId)

        fun startLingxingJixieAudit(context: Context, id: Int, isModify: Boolean, from: Int, todoId: Int, projectId: Int) =
            openAddLingxingJixie(context, id, isModify, from, todoId, projectId, 0)

        /**
         * This, openMachineDetail and startPaymentDetail open the machinery request by id;
         * openJixieWorkflow also passes isModify.
         */
        fun startJixieDetail(context: Context, oddmachineId: Int, projectId: Int = 0) =
            openAddLingxingJixie(context, oddmachineId, false, 0, 0, projectId, 0)

        fun openMachineDetail(context: Context, oddmachineId: Int, projectid: Int = 0) =
            openAddLingxingJixie(context, oddmachineId, false, 0, 0, projectid, 0)

        fun openJixieWorkflow(context: Context, oddmachineId: Int, isModify: Boolean = false, projectId: Int = 0) =
            openAddLingxingJixie(context, oddmachineId, isModify, 0, 0, projectId, 0)

        /**
         * The seven-argument form. The four-argument openJixieDetail below opens the task-linking
         * screen instead, so the argument count decides the destination.
         */
        fun openJixieDetail(
            context: Context, oddmachineId: Int, isModify: Boolean, from: Int, todoId: Int, projectId: Int, eventId: Int
        ) = openAddLingxingJixie(context, oddmachineId, isModify, from, todoId, projectId, eventId)

        /**
         * Links tasks to a machinery request (type 1).
         */
        fun openJixieDetail(context: Context, oddmachineId: Int, type: Int, projectId: Int = 0) =
            openRelateTask(context, oddmachineId, type, 0, projectId)

        fun startPaymentDetail(context: Context, oddmachineId: Int, projectId: Int = 0) =
            openAddLingxingJixie(context, oddmachineId, false, 0, 0, projectId, 0)

        /**
         * A new machinery request, optionally tied to an event.
         */
        fun openCreateJixie(context: Context, projectId: Int = 0, eventId: Int = 0) =
            openAddLingxingJixie(context, 0, false, 0, 0, projectId, eventId)

        /**
         * A new machinery request for the project.
         */
        fun openAddPage(context: Context, projectId: Int = 0) = openAddLingxingJixie(context, 0, false, 0, 0, projectId, 0)

        /**
         * Forwards unchanged to openLookLedger.
         */
        fun openLedger(context: Context, type: Int) = openLookLedger(context, type)

        /**
         * title goes to the list screen as "name".
         */
        fun openStatList(
            context: Context, type: Int, state: Int = 0, title: String? = null, userId: Int = 0,
            userName: String? = null, jixieList: ArrayList<LingxingJixie>? = null, projectId: Int = 0
        ) = openLingxingJixieList(context, type, state, title, userId, userName, jixieList, projectId)

        /**
         * filterList fills "datas", and the user filter is left at 0 and null.
         */
        fun startJixieStatList(
            context: Context, type: Int, state: Int = 0, title: String? = null,
            filterList: ArrayList<LingxingJixie>? = null, projectId: Int = 0
        ) = openLingxingJixieList(context, type, state, title, 0, null, filterList, projectId)

        /**
         * The labour counterpart of startJixieStatList.
         */
        fun openYonggongStatList(
            context: Context, type: Int, state: Int = 0, title: String? = null,
            filterList: ArrayList<LingxingYonggong>? = null, projectId: Int = 0
        ) = startLingxingYonggongListActivity(context, type, state, title, 0, null, filterList, projectId)

        /**
         * foucusCode and foucusName fill the userId and userName extras; state and name are fixed
         * at 0 and null.
         */
        fun showLingxingYonggongList(
            context: Context, type: Int, foucusCode: Int = 0, foucusName: String? = null,
            filter: ArrayList<LingxingYonggong>? = null, projectID: Int = 0
        ) = startLingxingYonggongListActivity(context, type, 0, null, foucusCode, foucusName, filter, projectID)

        /**
         * The subcontractors' figures: type 0 for casual labour, 1 for machinery.
         */
        fun openFenbaofangStatList(context: Context, type: Int = 0, filterList: ArrayList<LingxingYonggong>? = null, projectId: Int = 0) =
            openStageSettlement(context, type, 0, null, filterList, projectId)

        /**
         * The machinery list goes into "jlist" and the labour list is null.
         */
        fun startJixieFenbaoList(context: Context, type: Int, filterList: ArrayList<LingxingJixie>? = null, projectId: Int = 0) =
            openStageSettlement(context, type, 0, filterList, null, projectId)

        // --- 物资 / 工序验收 / 合同结算 ---

        fun openWuziDetail(context: Context, projectId: Int, materialId: Int = 0) = openEditWuzi(context, projectId, materialId, 0, 0)

        fun openMaterial(context: Context, projectId: Int, materialId: Int, todoId: Int = 0) =
            openEditWuzi(context, projectId, materialId, todoId, 0)

        fun startWuziDetail(context: Context, projectId: Int, materialId: Int, todoId: Int) =
            openEditWuzi(context, projectId, materialId, todoId, 0)

        /**
         * Material id 0 with an event id.
         */
        fun openCreateWuzi(context: Context, projectId: Int, eventId: Int = 0) = openEditWuzi(context, projectId, 0, 0, eventId)

        /**
         * This form opens the inspection list; the overload with ids below opens one inspection.
         */
        fun startGongxuYanshou(context: Context) = openGongxuYanshou(context)

        fun startGongxuYanshou(context: Context, projectId: Int, gongxuId: Int, todoId: Int, todoType: Int = 0) =
            openCounterpartAcceptance(context, projectId, gongxuId, todoId, todoType, 0)

        fun startInspectionDetailActivity(context: Context, projectId: Int, gongxuId: Int) =
            openCounterpartAcceptance(context, projectId, gongxuId, 0, 0, 0)

        fun openInspectionDetail(context: Context, projectId: Int, gongxuId: Int) =
            openCounterpartAcceptance(context, projectId, gongxuId, 0, 0, 0)

        fun openInspection(context: Context, projectId: Int = 0, gongxuId: Int = 0, todoId: Int = 0, eventId: Int = 0) =
            openCounterpartAcceptance(context, projectId, gongxuId, todoId, 0, eventId)

        fun startCheckDetail(context: Context, projectId: Int, gongxuId: Int) =
            openCounterpartAcceptance(context, projectId, gongxuId, 0, 0, 0)

        /**
         * A new inspection, optionally tied to an event.
         */
        fun openCreateGongxu(context: Context, projectId: Int, eventId: Int = 0) =
            openCounterpartAcceptance(context, projectId, 0, 0, 0, eventId)

        /**
         * Opens the settlement list with no extras.
         */
        fun startContractSettlementActivity(context: Context) = openContractSettlement(context)

        /**
         * Three-int overload: it opens the settlement editor. The same name is also used by the
         * list launcher above and the task-creating form below.
         */
        fun openContractSettlement(context: Context, projectId: Int, settlementId: Int) =
            openContractSettlementEdit(context, projectId, settlementId, 0, 0)

        /**
         * The settlement screen's "添加任务" button: a new task tied to the contract settlement
         * (AddTaskActivity sends contractsettlementid and posts SystemEvent 39 back to it).
         * Called only by name (contractSettlementId =), which the 3-argument form above lacks.
         */
        fun openContractSettlement(
            context: Context, projectId: Int = 0, contractSettlementId: Int, newTask: Boolean = true
        ) = if (newTask) openAddTaskWithIds(context, 0, 0, 0, 0, null, null, 0, 0, projectId, 0, contractSettlementId, 0)
        else openContractSettlement(context, projectId, contractSettlementId)

        /**
         * Same target as the three-int openContractSettlement.
         */
        fun openSettlement(context: Context, projectId: Int, settlementId: Int) =
            openContractSettlementEdit(context, projectId, settlementId, 0, 0)

        /**
         * This and startSettlementDetail route through openHetongJiesuan, so types 4 and 5 open
         * the application instead of the editor.
         */
        fun openSettlement(context: Context, data: HetongJiesuan, projectId: Int, todoId: Int) =
            openHetongJiesuan(context, data, projectId, todoId)

        fun startSettlementDetail(context: Context, data: HetongJiesuan, projectId: Int) =
            openHetongJiesuan(context, data, projectId, 0)

        /**
         * This and openContract create a new settlement, optionally tied to an event.
         */
        fun openCreateHetong(context: Context, projectId: Int, eventId: Int = 0) =
            openContractSettlementEdit(context, projectId, 0, 0, eventId)

        fun openContract(context: Context, projectId: Int, eventId: Int = 0) =
            openContractSettlementEdit(context, projectId, 0, 0, eventId)

        // --- 招采 ---

        fun startZhaocaiEdit(context: Context, id: Int, isModify: Boolean, todoId: Int, projectId: Int) =
            openZhaoCaiEdit(context, id, isModify, todoId, projectId)

        /**
         * Forwards unchanged to openZhaoCaiEdit.
         */
        fun startAddZhaoCai(context: Context, id: Int, isModify: Boolean, todoId: Int, projectId: Int) =
            openZhaoCaiEdit(context, id, isModify, todoId, projectId)

        /**
         * tenderapplicationid is sent as "id" and isEdit as "isModify".
         */
        fun startZhaoCaiApplyActivity(context: Context, tenderapplicationid: Int = 0, isEdit: Boolean = false, projectId: Int = 0) =
            openZhaoCaiEdit(context, tenderapplicationid, isEdit, 0, projectId)

        /**
         * This and openTenderDetail open an application for viewing with isModify false.
         */
        fun startTenderApplicationDetail(context: Context, id: Int, projectId: Int = 0) =
            openZhaoCaiEdit(context, id, false, 0, projectId)

        fun openTenderDetail(context: Context, id: Int, projectid: Int = 0) = openZhaoCaiEdit(context, id, false, 0, projectid)

        fun openZhaoCaiDialog(context: Context, id: Int, isModify: Boolean = false, projectId: Int = 0) =
            openZhaoCaiEdit(context, id, isModify, 0, projectId)

        /**
         * type 2 is the enquiry step, 0 the recommendation and 1 the company's tendering.
         */
        fun startZhaoCaiStepActivity(context: Context, id: Int, type: Int = 0, projectId: Int = 0) =
            startZhaoCaiStep2(context, id, type, 0, projectId)

        fun openZhaoCaiStep(context: Context, id: Int, type: Int = 0, projectId: Int = 0) =
            startZhaoCaiStep2(context, id, type, 0, projectId)

        /**
         * Routes by the record's type through openZhaocai.
         */
        fun startZhaocaiDetail(context: Context, data: Zhaocai, todoId: Int = 0, user: User? = null) =
            openZhaocai(context, data, todoId, user)

        /**
         * The application a procurement step refers to: the editor for its own unsubmitted one,
         * otherwise the detail.
         */
        fun startRefDetail(context: Context, user: User?, refId: Int, projectId: Int, todoId: Int) {
            // Loading the application first needs a user and a BaseActivity for the request
            // callback. Without them only the detail can open, from a bare Apply carrying the
            // project and workflow id.
            if (user != null && context is BaseActivity) {
                loadApplyDetail(context, user, refId, projectId, todoId)
            } else {
                val apply = Apply()
                apply.projectid = projectId
                apply.workflowid = refId
                startApplyDetailActivity(context, apply, todoId)
            }
        }

        // --- 审批 ---

        fun startApplyDetail(context: Context, apply: Apply) = startApplyDetailActivity(context, apply, 0)

        fun startApplyForm(context: Context, apply: Apply) = startApplyDetailActivity(context, apply, 0)

        fun openApplyOrWorkflow(context: Context, user: User?, apply: Apply, todoId: Int = 0) =
            openApplyOrEdit(context, user, apply, todoId)

        fun showApplyDetail(context: Context, user: User?, apply: Apply) = openApplyOrEdit(context, user, apply, 0)

        fun startApplyDetailOrCreateActivity(context: Context, user: User?, apply: Apply) =
            openApplyOrEdit(context, user, apply, 0)

        fun startAddApply(context: Context, projectId: Int, name: String?, type: Int, configId: Int) =
            startCreateApplyActivity(context, projectId, name, type, configId, 0, 0)

        /**
         * Opens the approval list.
         */
        fun startShenPiActivity(context: Context) = openApproval(context)

        // --- 项目动态 ---

        fun startCloud(context: Context, projectId: Int) = openCloud(context, projectId)

        /**
         * Forwards unchanged, with all optional ids defaulting to 0.
         */
        fun startCloudDetail(context: Context, cid: Int, qianZhengId: Int = 0, todoId: Int = 0, projectId: Int = 0) =
            openCloudDetail(context, cid, qianZhengId, todoId, projectId)

        /**
         * Naming projectId selects the overload with defaults, so this, toCloudDetail,
         * openRefDetail and startProjectTaskDetail open the detail screen, not comments.
         */
        fun openCloudDisk(context: Context, cid: Int, projectid: Int = 0) = openCloudDetail(context, cid, projectId = projectid)

        fun toCloudDetail(context: Context, cid: Int, projectId: Int = 0) = openCloudDetail(context, cid, projectId = projectId)

        fun openRefDetail(context: Context, cid: Int, projectId: Int = 0) = openCloudDetail(context, cid, projectId = projectId)

        fun startProjectTaskDetail(context: Context, cid: Int, projectId: Int = 0) = openCloudDetail(context, cid, projectId = projectId)

        /**
         * Edits comment ccid of post cid.
         */
        fun openCloudComment(context: Context, cid: Int, ccid: Int, projectId: Int) = openCloudDetail(context, cid, ccid, projectId)

        /**
         * Four positional ints resolve to the openCloudDetail overload that opens
         * CloudCommentActivity with ccid set.
         */
        fun openEditComment(context: Context, cid: Int, ccid: Int, projectId: Int) = openCloudDetail(context, cid, ccid, projectId)

        fun startCloudComment(context: Context, cid: Int, projectId: Int) = openCloudComment(context, cid, projectId)

        /**
         * The three-argument openCloudComment, with no comment id.
         */
        fun openAddComment(context: Context, cid: Int, projectId: Int) = openCloudComment(context, cid, projectId)

        /**
         * This and openEditCloud open the post editor for cid.
         */
        fun startAddCloudActivity(context: Context, cid: Int, projectId: Int) = startAddCloud(context, cid, projectId)

        fun openEditCloud(context: Context, cid: Int, projectId: Int) = startAddCloud(context, cid, projectId)

        /**
         * cid 0 opens an empty editor; toAddCloud does the same.
         */
        fun openPublishCloud(context: Context, projectId: Int = 0) = startAddCloud(context, 0, projectId)

        fun toAddCloud(context: Context, projectId: Int = 0) = startAddCloud(context, 0, projectId)

        /**
         * from 0 with the event id, through openCloudEdit.
         */
        fun openCreateCloud(context: Context, projectId: Int = 0, eventId: Int = 0) = openCloudEdit(context, 0, projectId, eventId)

        /**
         * These three names forward unchanged, with position defaulting to 0.
         */
        fun startCloudImage(context: Context, projectId: Int, images: ArrayList<SearchCloudImage>?, position: Int = 0) =
            startCloudImageActivity(context, projectId, images, position)

        fun openImageGallery(context: Context, projectId: Int, images: ArrayList<SearchCloudImage>?, position: Int = 0) =
            startCloudImageActivity(context, projectId, images, position)

        fun openImagePreviewList(context: Context, projectId: Int, images: ArrayList<SearchCloudImage>?, position: Int = 0) =
            startCloudImageActivity(context, projectId, images, position)

        /**
         * The list is copied because the launcher needs an ArrayList.
         */
        fun previewImages(context: Context, projectId: Int, images: List<SearchCloudImage>, position: Int = 0) =
            startCloudImageActivity(context, projectId, ArrayList(images), position)

        /**
         * Opens the weekly report screen.
         */
        fun openZhouBao(context: Context) = startZhouBao(context)

        // --- 日报 / 重点事项 ---

        fun startRiBaoDetail(context: Context, rid: Int, projectId: Int) = openRiBaoDetail(context, rid, projectId)

        fun startRiBaoEdit(context: Context, rid: Int, todoId: Int, projectId: Int) = openAddRiBao(context, rid, todoId, projectId)

        fun openRiBaoEdit(context: Context, rid: Int, projectId: Int = 0) = openAddRiBao(context, rid, 0, projectId)

        /**
         * This and startDaiJieJueActivity open the problem by id.
         */
        fun openDailyReportProblem(context: Context, problemId: Int, projectId: Int) = startDaiJieJue(context, problemId, projectId)

        fun startDaiJieJueActivity(context: Context, problemId: Int, projectId: Int) = startDaiJieJue(context, problemId, projectId)

        /**
         * A matter by eid, or a new one when eid is 0.
         */
        fun openImportant(context: Context, eid: Int = 0) = openEditImportant(context, eid)

        /**
         * eid 0 opens an empty matter.
         */
        fun startAddImportantMatter(context: Context) = openEditImportant(context, 0)

        fun startImportantMatterActivity(context: Context) = openImportantMatter(context)

        fun startDayEventActivity(context: Context) = startDayEvent(context)

        // --- 消息 ---

        /**
         * The exception or reminder a task message is about.
         */
        fun startMessageDetail(context: Context, messageId: Int, type: Int) = startTaskErrorActivity(context, messageId, type, 0)

        fun openMessageDetail(context: Context, messageId: Int, type: Int) = startTaskErrorActivity(context, messageId, type, 0)

        // --- 文件 ---

        fun openShowVideo(context: Context, url: String?) = openVideo(context, url)

        /**
         * Forwards to showSinglePicture.
         */
        fun openSinglePicture(context: Context, url: String) = showSinglePicture(context, url)

        /**
         * Copies into an ArrayList, so the cast in showPictureList holds; an empty list does
         * nothing.
         */
        fun openImagePreview(context: Context, images: List<String>, position: Int = 0) =
            showPictureList(context, ArrayList(images), position)

        /**
         * Null or empty URLs return early inside previewDocument.
         */
        fun previewOnline(context: Context, url: String?) = previewDocument(context, url)

        /**
         * Null or empty does nothing. A .pdf URL goes to the preview, and anything else to the
         * picture viewer.
         */
        fun openDocumentUrl(context: Context, url: String?) {
            if (!url.isNullOrEmpty()) openDocument(context, url)
        }

        /**
         * Routes by URL ending through openUrlByType.
         */
        fun openFileByUrl(context: Context, url: String) = openUrlByType(context, url)

        /**
         * Images and videos open in the app's viewers, any other file in the document preview.
         */
        fun openFileByExtension(context: Context, file: CFile) {
            val url = file.fileurl
            // A missing URL does nothing. The type comes from fileext rather than from the URL,
            // and unlike openUrlByType, bmp and webp also count as pictures.
            if (url.isNullOrEmpty()) return
            when (file.fileext?.lowercase()) {
                "png", "jpg", "jpeg", "gif", "bmp", "webp" -> showSinglePicture(context, url)
                "mp4" -> openVideo(context, url)
                else -> previewDocument(context, url)
            }
        }

        /**
         * Forwards to openFile, which swallows every failure.
         */
        fun openWithChooser(context: Context, url: String?, ext: String?) = openFile(context, url, ext)

        /**
         * Saves to the public Documents directory through downloadToDocuments.
         */
        fun downloadUrl(context: Context, url: String) = downloadToDocuments(context, url)

        /**
         * Edits the details of file netdiskfileid.
         */
        fun openNetdiskFile(context: Context, netdiskfileid: Int = 0) = openAddFile(context, 0, "", null, netdiskfileid)

        /**
         * File id 0, for a file added to dirId.
         */
        fun uploadFile(context: Context, dirId: Int, dirName: String, file: CloudFile?) = openAddFile(context, dirId, dirName, file, 0)

        /**
         * Forwards id and name unchanged.
         */
        fun startFileSearch(context: Context, id: Int, name: String) = openFileSearch(context, id, name)

        fun startFileFilterResult(context: Context, map: HashMap<String, out Any?>) = openFileFilterResult(context, map)

        /**
         * Opens AiActivity with no extras.
         */
        fun openAiActivity(context: Context) = openAi(context)

        // --- 其他页面 ---

        fun startWeb(context: Context, url: String?, title: String?) = openWebPage(context, url, title)

        /**
         * These three open their screens with no extras.
         */
        fun startUserCenter(context: Context) = openUserCenter(context)

        fun startContact(context: Context) = startContactActivity(context)

        fun startWaterCamera(context: Context) = openWaterCamera(context)

        /**
         * Opens AddMemberActivity with no member and type 0.
         */
        fun startAddMemberActivity(context: Context) = openAddMember(context, null, 0)

        /**
         * Adds a member to group groupId, or edits memberId there. members is the group as shown.
         */
        fun startAddMember(context: Context, groupId: Int, memberId: Int = 0, members: ArrayList<*>? = null) {
            // The group id goes under "gid" and the member under "mid", which defaults to 0.
            val intent = Intent(context, AddMember2Activity::class.java)
            intent.putExtra("gid", groupId)
            // members is filtered down to TaskDogGroup entries before it is sent as "groups", so
            // elements of other types are dropped.
            intent.putExtra("mid", memberId)
            // AddMember2Activity shows the member's details only when it gets the group list.
            if (members != null) intent.putParcelableArrayListExtra("groups", ArrayList(members.filterIsInstance<TaskDogGroup>()))
            context.startActivity(intent)
        }

        /**
         * Forwards to startZhaopinDetail.
         */
        fun startZhaopinDetailActivity(context: Context, jobId: Int) = startZhaopinDetail(context, jobId)
    }
}
