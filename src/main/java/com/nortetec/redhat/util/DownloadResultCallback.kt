/*
 * A download listener that acts only when a task ends: it hides a BaseActivity context's loader,
 * then passes the stored path to onSuccess on completion or calls onFailure.
 */
package com.nortetec.redhat.util

import android.content.Context
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.nortetec.redhat.base.ui.BaseActivity
import app.listener.DownloadListenerAdapter

class DownloadResultCallback(private val context: Context, private val onSuccess: ((String) -> Unit)?, private val path: String, private val onFailure: (() -> Unit)?) : DownloadListenerAdapter() {

    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
        if (context is BaseActivity) {
            context.hideLoading()
        }
        if (cause == EndCause.COMPLETED) {
            onSuccess?.invoke(path)
        } else {
            // Every end cause except COMPLETED lands here, and a null hook is skipped.
            onFailure?.invoke()
        }
    }
}
