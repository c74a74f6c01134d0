/*
 * Wraps one delay submission in the loading indicator of TaskDelayActivity.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.network.SingleDataCallback

/**
 * Success closes the delay screen; failure keeps it open with the entered values so it can be
 * resubmitted.
 */
class TaskDelaySubmitCallback(private val activity: TaskDelayActivity) : SingleDataCallback<String>() {
    override fun onStart() {
        // Runs before the request, so both outcomes below hide the indicator before doing anything
        // else.
        activity.showLoading()
    }

    override fun onSuccess(t: String?) {
        activity.hideLoading()
        activity.showToast("提交成功")
        activity.finish()
    }

    override fun onFailed(message: String?) {
        activity.hideLoading()
        activity.showToast(message)
    }
}
