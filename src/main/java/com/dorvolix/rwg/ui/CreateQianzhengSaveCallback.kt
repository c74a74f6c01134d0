package com.dorvolix.rwg.ui

import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.network.SingleDataCallback
import org.greenrobot.eventbus.EventBus

class CreateQianzhengSaveCallback(val activity: CreateQianzheng) : SingleDataCallback<String>() {
    override fun onStart() {
        activity.showLoading()
    }

    override fun onSuccess(t: String?) {
        activity.hideLoading()
        activity.showToast("保存成功")
        if (activity.todoId > 0) {
            EventBus.getDefault().post(SystemEvent(33, activity.todoId))
        } else {
            EventBus.getDefault().post(SystemEvent(11))
        }
        activity.finish()
    }

    override fun onFailed(message: String?) {
        activity.hideLoading()
        activity.showToast(message)
    }
}
