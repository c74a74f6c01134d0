/*
 * Handles the reply to the reminder button's request: it wraps the call in the activity's loading
 * indicator and then toasts a fixed success text or the failure message.
 */
package com.dorvolix.rwg.ui

import com.dorvolix.rwg.network.SingleDataCallback

class ReminderCallback(activity: LingxingYonggongShenheKaoqinActivity) : SingleDataCallback<String?>() {

    private val activity: LingxingYonggongShenheKaoqinActivity = activity

    override fun onStart() {
        activity.showLoading()
    }

    override fun onSuccess(data: String?) {
        activity.hideLoading()
        activity.showToast("提醒成功")
    }

    override fun onFailed(msg: String?) {
        activity.hideLoading()
        activity.showToast(msg)
    }
}
