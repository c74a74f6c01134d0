/*
 * Relays the invite request's lifecycle to YaoqingUserActivity: a loading indicator from start
 * until success or failure, a toast on failure, and the again panel on success.
 */
package com.nortetec.redhat.ui

import android.view.View
import com.nortetec.redhat.network.SingleDataCallback

class InviteCallback(private val activity: YaoqingUserActivity) : SingleDataCallback<String>() {

    override fun onFailed(message: String?) {
        activity.hideLoading()
        activity.showToast(message)
    }

    override fun onStart() {
        activity.showLoading()
    }

    override fun onSuccess(data: String?) {
        activity.hideLoading()
        activity.binding.yaoqingAgainView.visibility = View.VISIBLE
    }
}
