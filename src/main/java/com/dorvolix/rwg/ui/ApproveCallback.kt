/*
 * Handles the reply to the attendance approval request: shows the activity's loading state on
 * start. On success it hides it, reloads the task detail and posts an EventBus event; on failure
 * it toasts the message.
 */
package com.dorvolix.rwg.ui

import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.network.SingleDataCallback
import org.greenrobot.eventbus.EventBus

class ApproveCallback(activity: LingxingYonggongShenheKaoqinActivity) : SingleDataCallback<String?>() {

    private val activity: LingxingYonggongShenheKaoqinActivity = activity

    override fun onStart() {
        activity.showLoading()
    }

    override fun onSuccess(data: String?) {
        activity.hideLoading()
        activity.loadDetail()
        if (activity.todoId>0 ){
            EventBus.getDefault().post(SystemEvent(33, activity.todoId))
        } else {
            EventBus.getDefault().post(SystemEvent(13))
        }
    }

    override fun onFailed(msg: String?) {
        activity.hideLoading()
        activity.showToast(msg)
    }
}
