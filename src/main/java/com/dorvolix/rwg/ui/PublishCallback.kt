/*
 * Routes the publish request's lifecycle to the activity: loading is shown on start and hidden on
 * either outcome.
 */
package com.dorvolix.rwg.ui

import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.data.Job
import com.dorvolix.rwg.network.SingleDataCallback
import org.greenrobot.eventbus.EventBus

class PublishCallback(private val activity: FabuZhaopinActivity) :
    SingleDataCallback<Job>() {

    override fun onSuccess(data: Job?) {
        activity.hideLoading()
        activity.showToast("发布成功")
        // Posted on the default EventBus before finish, so subscribers get it as this screen
        // closes.
        EventBus.getDefault().post(SystemEvent(16))
        activity.finish()
    }

    override fun onFailed(error: String?) {
        activity.hideLoading()
        activity.showToast(error)
    }

    override fun onStart() {
        activity.showLoading()
    }
}
