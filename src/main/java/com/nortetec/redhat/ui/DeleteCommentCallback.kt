/*
 * Reacts to a comment-delete request on the detail screen. It shows a loading indicator while the
 * request runs and a toast on failure. On success it shows a toast and fetches the comments again.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.network.SingleDataCallback

class DeleteCommentCallback(val activity: QianzhengTaskDetailActivity) : SingleDataCallback<String>() {

    override fun onStart() {
        activity.showLoading()
    }

    override fun onFailed(message: String?) {
        activity.hideLoading()
        activity.showToast(message)
    }

    override fun onSuccess(t: String?) {
        activity.hideLoading()
        activity.showToast("删除成功")
        activity.loadComment()
    }
}
