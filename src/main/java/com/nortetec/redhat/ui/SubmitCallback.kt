/*
 * Drives the activity around a submit request: loading is shown on start and hidden on either
 * outcome. Success shows a toast, posts SystemEvent(40) and closes the activity. Failure shows the
 * message and leaves the activity open.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.network.SingleDataCallback
import org.greenrobot.eventbus.EventBus

class SubmitCallback(activity: EditGongxuYanshouActivity) : SingleDataCallback<String?>() {
    private val activity: EditGongxuYanshouActivity

    init {
        this.activity = activity
    }

    override fun onStart() {
        activity.showLoading()
    }

    override fun onSuccess(s: String?) {
        activity.hideLoading()
        activity.showToast("操作成功")
        EventBus.getDefault().post(SystemEvent(40))

        // 有待办 id 时附带 id 再发一次事件
        if (activity.todoId > 0) {
            EventBus.getDefault().post(SystemEvent(33, activity.todoId))
        }
        // Finishing comes after both posts, so the events are sent while the activity still
        // exists.
        activity.finish()
    }

    override fun onFailed(message: String?) {
        activity.hideLoading()
        activity.showToast(message)
    }
}
