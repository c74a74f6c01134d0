/*
 * Collects the end of every task in one OkDownload batch and reacts once, when the shared counter
 * reaches total. At that point it hides the view's loading overlay, reports success, stays silent
 * on cancellation or toasts an error, and then hides the FileOperationView. On success,
 * downloadType 0 shows a saved-location toast; any other value shares the file of the task that
 * ended last through WeChat.
 */
package com.nortetec.redhat.widget

import android.view.View
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import androidx.core.net.toFile
import kotlin.jvm.internal.Ref
import app.listener.DownloadListenerAdapter

class DownloadCompleteListener(
    private val counter: Ref.IntRef,
    private val total: Int,
    private val view: FileOperationView
) : DownloadListenerAdapter() {
    // Set when any task of the batch fails.
    private var failedCause: EndCause? = null

    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
        // One Ref.IntRef is shared by all tasks of the batch and is only increased here, so the
        // count relies on the tasks calling back on the UI thread, as downloadFile sets them up to
        // do. Example: with total 3, the first two ends leave the counter at 1 and 2 and nothing
        // happens; the third makes it 3 and the summary runs.
        counter.element++
        if (cause != EndCause.COMPLETED && cause != EndCause.CANCELED) {
            failedCause = cause
        }
        // 保证所有任务结束之后操作
        if (counter.element == total) {
            view.loadingView?.visibility = View.GONE
            // A failure of any task in the batch takes precedence over the last task's cause.
            val endCause = failedCause ?: cause
            if (endCause == EndCause.COMPLETED) {
                // 成功
                if (view.downloadType == 0) {
                    view.showToast("文件已保存到 /sdcard/Documents/ 目录")
                } else {
                    val uri = task.uri
                    val file = uri.toFile()
                    view.shareFile(file)
                }
            } else if (endCause == EndCause.CANCELED) {
                // 取消,啥都不做
            } else{
                view.showToast("下载出错,请稍后重试")
            }
            view.hide()
        }

    }

}
