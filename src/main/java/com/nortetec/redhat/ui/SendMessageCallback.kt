/*
 * Handles the notify-subcontractor request from a card, showing loading while it runs, a toast on
 * failure and a page-1 reload after success.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.network.SingleDataCallback

class SendMessageCallback(private val activity: SearchLingxingYonggongActivity) :
    SingleDataCallback<String>() {
    override fun onFailed(message: String?) {
        activity.hideLoading()
        activity.showToast(message)
    }

    override fun onStart() {
        activity.showLoading()
    }

    override fun onSuccess(t: String?) {
        activity.hideLoading()
        activity.showToast("操作成功")

        activity.loadData(true)
    }
}
