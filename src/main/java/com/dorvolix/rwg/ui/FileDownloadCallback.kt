/*
 * Drives a KanbanActivity through a download request: loading shows on start, a non-empty string
 * goes to downloadFile, and an empty result or a failure hides loading and shows a toast.
 */
package com.dorvolix.rwg.ui

import com.dorvolix.rwg.network.SingleDataCallback

class FileDownloadCallback(val activity: KanbanActivity) : SingleDataCallback<String>() {

    override fun onStart() {
        activity.showLoading()
    }

    override fun onSuccess(string: String?) {
        if (string.isNullOrEmpty())
            activity.run {
                hideLoading()
                showToast("下载失败")
            }
        else
            activity.downloadFile(string)
    }

    override fun onFailed(message: String?) {
        activity.run {
            hideLoading()
            showToast(message)
        }
    }
}
