/*
 * Tracks an update download in two shared LongRef counters and installs the APK at filePath when
 * the task ends successfully. fetchStart records the content length. fetchProgress adds to the
 * byte count and, only for a forced update, moves the activity's progress bar.
 */
package com.nortetec.redhat.ui

import app.common.AppUtils
import app.listener.DownloadListenerAdapter
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import java.io.File
import kotlin.jvm.internal.Ref

class UpdateDownloadListener(
    private val totalLength: Ref.LongRef,
    private val downloadedBytes: Ref.LongRef,
    private val activity: MainActivity,
    private val filePath: String
) : DownloadListenerAdapter() {

    override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
        // Installation is skipped for any cause other than COMPLETED, and also when an exception
        // is present.
        if (cause != EndCause.COMPLETED || realCause != null) {
            return
        }
        val file = File(filePath)
        if (file.exists()) {
            AppUtils.installApk(activity.context, file)
        }
    }

    override fun fetchStart(task: DownloadTask, blockIndex: Int, contentLength: Long) {
        totalLength.element = contentLength
    }

    override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
        downloadedBytes.element += increaseBytes
        if (activity.appVersion?.force == 1) {
            // For example, 512 of 2048 bytes gives 25. Values above 100 are capped at 100.
            val process = (downloadedBytes.element * 1.0f / totalLength.element * 100).toInt()
            activity.binding.downloadProgress.progress = if (process > 100) 100 else process
        }
    }
}
