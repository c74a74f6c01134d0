/*
 * Ends the second step of adding a file in AddFileActivity. On failure it hides loading and shows
 * the message, keeping the screen open; on success it posts SystemEvent type 46 and closes the
 * screen.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.network.SingleDataCallback
import org.greenrobot.eventbus.EventBus

/**
 * 添加文件
 * */
class AddFileUploadCallback(private val activity: AddFileActivity) : SingleDataCallback<String>() {
    override fun onFailed(message: String?) {
        activity.hideLoading()
        activity.showToast(message)
    }

    override fun onSuccess(result: String?) {
        activity.hideLoading()
        activity.showToast("上传成功")
        EventBus.getDefault().post(SystemEvent(46))
        activity.finish()
    }
}
