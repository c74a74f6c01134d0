/*
 * At task end, hides a BaseActivity context's loader and toasts either a saved-location message or
 * a retry-later failure message.
 */
package com.nortetec.redhat.util

import android.content.Context
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import com.nortetec.redhat.base.ui.BaseActivity
import app.listener.DownloadListenerAdapter

/**
 * 保存文件回调
 */
class SaveFileCallback(private val context: Context, private val fileName: String) : DownloadListenerAdapter() {

    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
        if (context is BaseActivity) {
            context.hideLoading()
        }
        if (cause == EndCause.COMPLETED) {
            // The path in the message is fixed text plus fileName and is not read from the task.
            Utils.showToast(context, "文件已保存到 /sdcard/Documents/$fileName")
        } else {
            Utils.showToast(context, "下载失败,请稍后重试")
        }
    }
}
