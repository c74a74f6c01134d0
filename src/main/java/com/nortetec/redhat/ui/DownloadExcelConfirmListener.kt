/*
 * Once permission is granted, asks ApiManager for the Excel download link for the given id. The
 * nested callback then drives the activity's loading state and toasts. If permission is denied,
 * nothing happens at all.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.base.permission.PermissionCallback
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback

class DownloadExcelConfirmListener(id: Int, activity: EditGongxuYanshouActivity) :
    PermissionCallback {
    private val id: Int = id
    private val activity: EditGongxuYanshouActivity = activity
    override fun onGranted() {
        ApiManager.getInstance().downloadGongxuExcel(id, DownloadExcelCallback(activity))
    }

    override fun onDenied() {}

    private class DownloadExcelCallback(activity: EditGongxuYanshouActivity) :
        SingleDataCallback<String?>() {
        private val activity: EditGongxuYanshouActivity

        init {
            this.activity = activity
        }

        override fun onStart() {
            activity.showLoading()
        }

        /**
         * A non-empty url goes to downloadFile with the loading indicator still showing; a null or
         * empty url hides it and shows a toast instead.
         */
        override fun onSuccess(url: String?) {
            if (url == null || url.isEmpty()) {
                activity.hideLoading()
                activity.showToast("下载失败,请稍后再试")
            } else {
                activity.downloadFile(url)
            }
        }

        override fun onFailed(message: String?) {
            activity.hideLoading()
            activity.showToast(message)
        }
    }
}
