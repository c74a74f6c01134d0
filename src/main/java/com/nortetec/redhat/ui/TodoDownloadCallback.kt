/*
 * Passes the string returned by downloadTodoList to the activity's downloadFile; a null or empty
 * result counts as failure.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.network.SingleDataCallback

class TodoDownloadCallback(private val activity: CompanyKanbanActivity) : SingleDataCallback<String>() {
    override fun onSuccess(datas: String?) {
        if (datas.isNullOrEmpty()) {
            activity.hideLoading()
            activity.showToast("下载失败")
        } else {
            // Loading is not hidden on this path, unlike the failure paths.
            activity.downloadFile(datas)
        }
    }

    override fun onFailed(message: String?) {
        activity.hideLoading()
        activity.showToast(message)
    }

    override fun onStart() {
        activity.showLoading()
    }
}
