/*
 * Relays the removal request to the LogoffActivity it holds. Loading shows on start and hides on
 * either result. A failure toasts the message, and success posts AccountEvent(2) on the default
 * EventBus.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.base.eventbus.AccountEvent
import com.nortetec.redhat.network.SingleDataCallback
import org.greenrobot.eventbus.EventBus

class LogoffCallback(private val activity: LogoffActivity) : SingleDataCallback<String>() {
    override fun onStart() {
        activity.showLoading()
    }

    override fun onSuccess(t: String?) {
        activity.hideLoading()
        activity.showToast("注销成功")
        EventBus.getDefault().post(AccountEvent(2))
    }

    override fun onFailed(message: String?) {
        activity.hideLoading()
        activity.showToast(message)
    }
}
