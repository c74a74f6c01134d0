package com.dorvolix.rwg.util

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorvolix.rwg.base.permission.PermissionManager
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.network.ApiManager
import h3.DateUtils
import l3.ApiCallback
import m3.AppLauncher

// Click handlers, dialog callbacks and cache clearing of the object Utils.
// The members their code uses, declared elsewhere in the object:
//   fun downloadFile(context: Context, url: String, success: ((String) -> Unit)?, error: (() -> Unit)?)
//   fun startTaskDetailActivity(context: Context, taskId: Int)
//   fun startTaskRecordActivity(context: Context, taskId: Int, type: Int, projectId: Int)
//   fun handleTaskViewClick(context: Context, task: Task, view: TextView, user: User?)
//   fun openAppSettings(context: Context)
//   fun deleteRecursively(path: String)
object Utils {

    // --- 权限相关 ---

    fun openAllFilesAccessSettings(context: Context, requestCode: Int, dialog: DialogInterface, which: Int) {
        // Dismissing before starting another screen keeps the dialog window from outliving its
        // activity.
        dialog.dismiss()
        try {
            // The "package:" URI points the settings screen at this app's own entry.
            val uri = Uri.parse("package:" + context.packageName)
            val intent = Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri)
            (context as Activity).startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            // If the app-specific screen cannot be opened, this falls back to the general
            // all-files-access list without a package URI. Context must still be an Activity.
            val intent = Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION)
            (context as Activity).startActivityForResult(intent, requestCode)
        }
    }

    // --- 界面交互方法 ---

    fun onTaskDeleteClick(context: Context, task: Task, view: View) {
        startTaskDetailActivity(context, task.taskid)
    }

    fun onTaskDetailClick(context: Context, task: Task, view: View) {
        // Record type 0 is always passed from this handler.
        startTaskRecordActivity(context, task.taskid, 0, task.projectid)
    }

    /**
     * The attendance handlers both delegate identically and ignore v.
     */
    fun onCheckAttendanceClick(context: Context, task: Task, view: TextView, user: User?, v: View) {
        handleTaskViewClick(context, task, view, user)
    }

    fun onViewAttendanceClick(context: Context, task: Task, view: TextView, user: User?, v: View) {
        handleTaskViewClick(context, task, view, user)
    }

    fun finishActivityAndLogoutOnConfirm(shouldFinish: Boolean, context: Context, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (shouldFinish) {
            (context as Activity).finish()
        }
        // App settings open whether or not shouldFinish is set. The finish happens first.
        openAppSettings(context)
    }

    fun finishActivityOnConfirm(shouldFinish: Boolean, context: Context, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (shouldFinish) {
            (context as Activity).finish()
        }
    }

    fun finishActivityOnCancel(shouldFinish: Boolean, context: Context, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        if (shouldFinish) {
            (context as Activity).finish()
        }
    }

    fun openStartPage(context: Context) {
        AppLauncher.launch(context)
    }

    fun requestPermissionOnConfirm(manager: PermissionManager, dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        manager.requestPermissions()
    }

    /**
     * Playback starts only after the download succeeds. A failed download goes to the error
     * callback instead.
     */
    fun playCloudVoiceOnClick(context: Context, url: String, player: AudioPlayer, btn: ImageView, isPlayingMap: View) {
        downloadFile(
            context, url,
            CloudVoiceSuccessCallback(player, btn),
            CloudVoiceErrorCallback(context)
        )
    }

    fun forceModifyTaskStateOnConfirm(
        task: Task, newState: Int,
        baseActivity: BaseActivity, activity: Activity?, refreshCallback: ApiCallback?,
        d: DialogInterface, w: Int
    ) {
        d.dismiss()
        // The dialog is already closed when the request starts. The result goes through
        // TaskRequestCallback, and refreshCallback may be null.
        ApiManager.getInstance().forceModifyTaskState(
            task.projectid, task.taskid, newState,
            TaskRequestCallback(baseActivity, activity, refreshCallback)
        )
    }

    /**
     * The cache, temp and download directories are each cleared separately.
     */
    fun clearCacheDirs(context: Context) {
        deleteRecursively(DateUtils.getCachePath(context))
        deleteRecursively(DateUtils.getTempPath(context))
        deleteRecursively(DateUtils.getDownloadPath(context))
    }
}
