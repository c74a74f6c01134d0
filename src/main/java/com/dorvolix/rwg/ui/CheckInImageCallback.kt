/*
 * Completes a check-in photo upload for DakaActivity in the same way as the check-in reply, except
 * that success posts no EventBus event. The returned value t is not read.
 */
package com.dorvolix.rwg.ui

import android.graphics.drawable.AnimationDrawable
import android.view.View

import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.util.Utils

class CheckInImageCallback(private val loadingDrawable: AnimationDrawable,private val activity: DakaActivity) : SingleDataCallback<String?>() {
    override fun onFailed(message: String?) {
        loadingDrawable.stop()
        activity.binding.loadingLayout.visibility=View.GONE
        activity. showToast(message)
    }

    override fun onSuccess(t: String?) {
        loadingDrawable.stop()
        activity.binding.loadingLayout.visibility=View.GONE
        activity.finish()
        // The activity is only flagged to finish, so its fields still feed the navigation or toast
        // chosen here.
        if (activity.dakaType == 1) {
            Utils.toTaskDetail(
                activity.context,
                activity.taskId,
                activity.date
            )
        } else {
            activity.showToast("上传成功")
        }
    }

}
