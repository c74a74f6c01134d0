/*
 * Ties a request that adds a related task to TaskDetailActivity's loading indicator, toasts and
 * related-task views.
 */
package com.nortetec.redhat.ui

import android.view.View
import com.nortetec.redhat.data.RelateTask
import com.nortetec.redhat.network.SingleDataCallback

class AddRelateTaskCallback(activity: TaskDetailActivity):SingleDataCallback<RelateTask>() {

    private val activity:TaskDetailActivity
    init {
        this.activity = activity
    }

    override fun onSuccess(t: RelateTask?) {
        activity.hideLoading()
        activity.showToast("添加成功");
        // A null result still counts as success: the toast shows, but relateView stays as it was
        // and no view is added.
        if(t!=null){
            activity.binding.relateView.visibility = View.VISIBLE;
            activity.addRelateTaskView(t);
        }
    }

    override fun onFailed(message: String?) {
        activity.hideLoading()
        activity.showToast(message);
    }

    override fun onStart() {
        activity.showLoading()
    }
}
