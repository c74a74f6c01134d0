/*
 * Drives AddApplyActivity through an add request: shows loading on start, hides it on either
 * outcome, and on success shows a toast and closes the activity.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.network.SingleDataCallback

class AddApplyCallback(private val activity: AddApplyActivity) : SingleDataCallback<String?>() {
    override fun onFailed(message: String?) {
        activity.hideLoading()
        activity.showToast(message)
    }

    override fun onStart() {
        activity.showLoading()
    }

    override fun onSuccess(t: String?) {
        activity.hideLoading()
        activity.showToast("添加成功")
        activity.finish()
    }
}
