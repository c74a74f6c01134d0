/*
 * Handles the request for a kanban file in KanbanActivity. onStart shows loading, and a non-empty
 * result string is handed to downloadFile. Every other outcome hides loading and shows a toast.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.network.SingleDataCallback

class KanbanDownloadFileCallback(val activity: KanbanActivity): SingleDataCallback<String>() {

    override fun onStart() {
        activity.showLoading()
    }

    /**
     * Null or empty data is treated as a failed download. On success loading is not hidden here
     * and stays up while downloadFile runs.
     */
    override fun onSuccess(data: String?) {
        if (data.isNullOrEmpty()) {
            activity.hideLoading()
            activity.showToast("下载失败")
        } else {
            activity.downloadFile(data)
        }
    }

    override fun onFailed(message: String?) {
        activity.hideLoading()
        activity.showToast(message)
    }

}
