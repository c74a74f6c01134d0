/*
 * Wraps the delete-comment request in TaskDetailActivity's loading indicator, with a toast for
 * each outcome.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.network.SingleDataCallback

/**
 * Reports a comment deletion; on success the comment list is reloaded from the server instead of
 * edited locally.
 */
class TaskDetailDeleteCommentCallback(activity: TaskDetailActivity) : SingleDataCallback<String>() {

    private val activity: TaskDetailActivity

    init {
        this.activity = activity
    }

    override fun onStart() {
        activity.showLoading()
    }

    override fun onFailed(message: String?) {
        activity.hideLoading()
        // Nothing is reloaded on failure, so the comment list stays as it is shown.
        activity.showToast(message)
    }

    override fun onSuccess(t: String?) {
        activity.hideLoading()
        activity.showToast("删除成功")
        activity.loadComment()
    }
}
