/*
 * Handles the result of cancelling a related task on TaskDetailActivity, showing loading while the
 * request is pending and removing the related task view on success.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.network.SingleDataCallback

class CancelRelateTaskCallback(activity: TaskDetailActivity) : SingleDataCallback<String>() {
    private val activity:TaskDetailActivity;

    init {
        this.activity = activity;
    }

    override fun onStart() {
        activity.showLoading();
    }

    override fun onFailed(message: String?) {
       activity.hideLoading();
       activity.showToast(message);
    }

    override fun onSuccess(t: String?) {
        activity.hideLoading();
        activity.showToast("取消成功");
        // Removes the view currently held in relateTaskView; when it is null, only the toast
        // appears.
        val view = activity.relateTaskView
        if(view!=null){
            activity.binding.relateList.removeView(view);
        }
    }
}
