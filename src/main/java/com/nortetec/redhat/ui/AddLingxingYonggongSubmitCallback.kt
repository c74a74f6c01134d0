package com.nortetec.redhat.ui

import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.network.SingleDataCallback
import org.greenrobot.eventbus.EventBus

/**
 * 提交
 * */
class AddLingxingYonggongSubmitCallback(private val activity: AddLingxingYonggongActivity) :
    SingleDataCallback<String>() {

    override fun onFailed(message: String?) {
        activity.hideLoading()
        activity.showToast(message)
    }

    override fun onStart() {
        activity.showLoading()
    }

    override fun onSuccess(result: String?) {
        activity.hideLoading()
        activity.showToast("操作成功")
        if (activity.todoId > 0) {
            EventBus.getDefault().post(SystemEvent(33, activity.todoId))
        } else {
            EventBus.getDefault().post(SystemEvent(10))
        }

        activity.finish()
    }
}
