package com.dorvolix.rwg.util

import android.app.Activity
import android.content.Context
import callback.ApiCallback
import callback.SimpleDownloadListener
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.Apply
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.data.Todo
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.network.SingleDataCallback
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause

object Utils {

     /**
      * Shows a toast when the download ends; any end cause other than COMPLETED, including a
      * cancel, gets the failure toast.
      */
     class DownloadToastCallback(private val context: Context, private val fileName: String) :
        SimpleDownloadListener() {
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
      * Hands fileName, not a path read from the task, to callback; either callback may be null, so
      * that outcome is simply dropped.
      */
     class DownloadResultCallback(
        private val context: Context, private val callback: ((String) -> Unit)?,
        private val fileName: String, private val failureCallback: (() -> Unit)?
    ) : SimpleDownloadListener() {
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
     * Loading is shown and hidden on one activity while toasts use another, which may be a
     * different screen.
     */
    class TaskRequestCallback(
        private val loadingAndFinishActivity: BaseActivity,
        private val toastShowContext: Activity,
        private val finishCallback: ApiCallback?
    ) : SingleDataCallback<Task>() {
        override fun onSuccess(data: Task?) {
            loadingAndFinishActivity.hideLoading()
            showToast(toastShowContext, "操作成功")
            finishCallback?.onResult(data)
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
        /**
         * A null Apply hides the loader but neither opens a screen nor shows a toast.
         */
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
}
