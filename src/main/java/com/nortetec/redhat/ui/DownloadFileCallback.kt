/*
 * Shows loading when the download request starts and hides it on failure with a toast of the
 * message. A success that carries a non-empty string is passed to activity.downloadFile.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.network.SingleDataCallback

class DownloadFileCallback(private val activity: ApplyDetailActivity) :
    SingleDataCallback<String>() {

    override fun onFailed(message: String?) {
        activity.hideLoading()
        activity.showToast(message)
    }

    override fun onStart() {
        activity.showLoading()
    }

    override fun onSuccess(t: String?) {
        // A null or empty result counts as a failure, so loading is hidden and 下载失败 is shown. The
        // other branch does not hide loading here.
        if (t.isNullOrEmpty()) {
            activity.hideLoading()
            activity.showToast("下载失败")
        } else {
            activity.downloadFile(t)
        }
    }
}
