package com.dorvolix.rwg.ui

import android.view.View
import com.dorvolix.rwg.base.eventbus.SystemEvent
import com.dorvolix.rwg.network.SingleDataCallback
import org.greenrobot.eventbus.EventBus

/**
 * Handles the review-state update result. On success it hides updateShenheStateView and posts
 * SystemEvent 11 so the counts and the list reload.
 */
class ShenheUpdateCallback(private val activity: QianzhengGuanliActivity) : SingleDataCallback<String>() {

    override fun onFailed(message: String?) {
        activity.hideLoading()
        activity.showToast(message)
    }

    override fun onStart() {
        activity.showLoading()
    }

    override fun onSuccess(t: String?) {
        activity.hideLoading()
        activity.showToast("修改成功")
        activity.binding.updateShenheStateView.visibility = View.GONE
        EventBus.getDefault().post(SystemEvent(11))
    }
}
