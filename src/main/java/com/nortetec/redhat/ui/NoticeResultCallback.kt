/*
 * Adapts a single-value network callback to SearchLingxingJixieActivity: it shows loading on
 * start, toasts the message on failure, and on success toasts and reloads page one.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.network.SingleDataCallback

class NoticeResultCallback(
    private val activity: SearchLingxingJixieActivity
) : SingleDataCallback<String>() {
    override fun onStart() {
        activity.showLoading()
    }

    override fun onFailed(message: String?) {
        activity.hideLoading()
        activity.showToast(message)
    }

    override fun onSuccess(t: String?) {
        activity.hideLoading()
        activity.showToast("操作成功")
        activity.loadData(true)
    }
}
