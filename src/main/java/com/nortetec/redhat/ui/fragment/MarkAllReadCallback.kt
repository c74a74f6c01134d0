/*
 * Reports the setMessageAllRead result to CloudAndMessageFragment. It shows loading on start and
 * hides it on both outcomes, shows the failure message as a toast, and posts SystemEvent(27) on
 * success.
 */
package com.nortetec.redhat.ui.fragment

import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.network.SingleDataCallback
import org.greenrobot.eventbus.EventBus

class MarkAllReadCallback(private val fragment: CloudAndMessageFragment) : SingleDataCallback<String>() {

    override fun onFailed(message: String?) {
        fragment.hideLoading()
        fragment.showToast(message)
    }

    override fun onStart() {
        fragment.showLoading()
    }

    override fun onSuccess(result: String?) {
        fragment.hideLoading()
        EventBus.getDefault().post(SystemEvent(27))
    }
}
