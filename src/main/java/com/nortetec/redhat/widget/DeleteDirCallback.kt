/*
 * Drives a FileOperationView through one directory-delete request. It shows loading on start, and
 * on failure hides it and toasts the message. On success it posts SystemEvent(46) on the default
 * EventBus and calls the view's onDeleted hook, if one is set.
 */
package com.nortetec.redhat.widget

import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.network.SingleDataCallback
import org.greenrobot.eventbus.EventBus

class DeleteDirCallback(private val view: FileOperationView) : SingleDataCallback<String?>() {
    override fun onStart() {
        view.showLoading()
    }

    override fun onFailed(message: String?) {
        view.hideLoading()
        view.showToast(message)
    }

    override fun onSuccess(result: String?) {
        view.hideLoading()
        // 通知目录更新
        EventBus.getDefault().post(SystemEvent(46))
        view.callback?.onDeleted()
    }

}
