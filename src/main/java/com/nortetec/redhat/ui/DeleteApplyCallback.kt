/*
 * Drives CreateApplyActivity through an apply deletion: loading is shown on start and hidden on
 * either outcome. A failure toasts the message; a success toasts, posts SystemEvent 34 and
 * finishes the activity.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.network.SingleDataCallback
import org.greenrobot.eventbus.EventBus

class DeleteApplyCallback(private val activity: CreateApplyActivity): SingleDataCallback<String>() {

    override fun onFailed(message: String?) {
        activity.hideLoading()
        activity.showToast(message)
    }

    override fun onStart() {
        activity.showLoading()
    }

    override fun onSuccess(value: String?) {
        activity.hideLoading()
        activity.showToast("删除成功")
        EventBus.getDefault().post(SystemEvent(34))
        activity.finish()
    }
}
