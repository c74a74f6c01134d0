/*
 * Reports the addTask request back to the creating screen: it shows loading when the request
 * starts, hides it and shows the message on failure, and on success returns the new task's id and
 * title as RESULT_OK extras and closes the screen.
 */
package com.nortetec.redhat.ui

import android.app.Activity
import android.content.Intent
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.network.SingleDataCallback

class AddTaskCallback(private val activity: AddQianzhengTaskActivity) : SingleDataCallback<Task>() {
    override fun onStart() {
        activity.showLoading()
    }

    override fun onFailed(message: String?) {
        activity.hideLoading()
        activity.showToast(message)
    }

    override fun onSuccess(t: Task?) {
        activity.hideLoading()
        activity.showToast("创建成功")

        val intent = Intent()
        // t may be null, and in that case both extras are put as null.
        intent.putExtra("id", t?.taskid)
        intent.putExtra("title", t?.title)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }
}
