/*
 * Wraps a Task request with the host's loading indicator and hides it on success or failure.
 * Success also toasts a fixed confirmation and hands the result to the optional listener.
 */
package com.nortetec.redhat.util

import android.app.Activity
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.network.SingleDataCallback
import app.listener.TaskListener

class TaskCallback(
    private val host: BaseActivity,
    private val context: Activity,
    private val listener: TaskListener?
) : SingleDataCallback<Task>() {
    override fun onStart() {
        host.showLoading()
    }

    override fun onSuccess(t: Task?) {
        host.hideLoading()
        Utils.showToast(context, "操作成功")
        // The result is forwarded even when it is null.
        listener?.onTask(t)
    }

    override fun onFailed(message: String?) {
        host.hideLoading()
        Utils.showToast(context, message)
    }
}
