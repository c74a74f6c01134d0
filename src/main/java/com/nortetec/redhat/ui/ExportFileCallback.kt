/*
 * Drives the export request's UI on a KanbanActivity: it shows loading at start and hands a
 * non-empty result to downloadFile. An empty result or a failure hides loading and shows a toast.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.network.SingleDataCallback

class ExportFileCallback(val activity: KanbanActivity): SingleDataCallback<String>() {

    override fun onStart() {
        activity.showLoading()
    }

    override fun onSuccess(data: String?) {
        if (data.isNullOrEmpty()) {
            activity.hideLoading()
            activity.showToast("导出失败,请稍后重试")
        } else {
            activity.downloadFile(data)
        }
    }

    override fun onFailed(message: String?) {
        activity.hideLoading()
        activity.showToast(message)
    }

}
