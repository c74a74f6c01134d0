package com.nortetec.redhat.ui

import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.network.SingleDataCallback

import org.greenrobot.eventbus.EventBus

class ApproveCallbackCopy(private val activity: ApplyDetailActivity) :
    SingleDataCallback<String?>() {

    override fun onFailed(message: String?) {
        activity.hideLoading()
        activity.showToast(message)
    }

    override fun onStart() {
        activity.showLoading()
    }

    override fun onSuccess(t: String?) {
        activity.hideLoading()
        activity.showToast("审批成功")
        if (activity.todoId > 0) {
            EventBus.getDefault().post(SystemEvent(33, activity.todoId))
        } else {
            EventBus.getDefault().post(SystemEvent(34))
            EventBus.getDefault().post(SystemEvent(44))
            EventBus.getDefault().post(SystemEvent(38))
        }
        activity.finish()
    }
}
