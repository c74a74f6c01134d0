/*
 * Handles the reply to a check-out request from DakaActivity. Either outcome clears the loading
 * animation and layout. Failure shows the message, and success posts SystemEvent(9), closes the
 * screen and then routes on dakaType.
 */
package com.dorvolix.rwg.ui

import android.graphics.drawable.AnimationDrawable
import android.view.View

import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.util.Utils

class CheckOutCallback(
    private val loadingDrawable: AnimationDrawable,
    val activity: DakaActivity
) : SingleDataCallback<String?>() {
    override fun onFailed(message: String?) {
        loadingDrawable.stop()
        activity.binding.loadingLayout.visibility=View.GONE
        activity.showToast(message)
    }

    override fun onSuccess(t: String?) {
        loadingDrawable.stop()
        activity.binding.loadingLayout.visibility=View.GONE
        org.greenrobot.eventbus.EventBus.getDefault().post(com.dorvolix.rwg.base.eventbus.SystemEvent(9))
        activity.finish()
        // Only dakaType 1 opens the task detail with the activity's taskId and date; any other
        // type gets a toast instead.
        if (activity.dakaType == 1) {
            Utils.toTaskDetail(
                activity.context,
                activity.taskId,
                activity.date
            )
        } else {
            activity.showToast("打卡成功")
        }
    }

}
