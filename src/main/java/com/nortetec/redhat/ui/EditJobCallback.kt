/*
 * Callback for the job edit request from ModifyZhaopinActivity: it shows loading on start, and on
 * either outcome it hides loading and shows a toast.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.data.Job
import com.nortetec.redhat.network.SingleDataCallback
import org.greenrobot.eventbus.EventBus

class EditJobCallback(private val activity: ModifyZhaopinActivity): SingleDataCallback<Job>() {
    override fun onStart() {
        activity.showLoading()
    }

    override fun onSuccess(data: Job?) {
        activity.hideLoading()
        activity.showToast("编辑成功")
        // Only success posts this event and closes the screen.
        EventBus.getDefault().post(SystemEvent(17))
        activity.finish()
    }

    override fun onFailed(message: String?) {
        activity.hideLoading()
        activity.showToast(message)
    }
}
