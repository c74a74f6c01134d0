/*
 * Refetches related tasks into TaskDetailActivity's relateTaskList with the same steps as
 * RelateTaskListCallback: loading indicator, error toast, then replacing the list contents and
 * notifying relateTaskAdapter.
 */
package com.nortetec.redhat.ui

import android.view.View
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.network.ListDataCallback

class RelateTaskListRefreshCallback(activity: TaskDetailActivity) : ListDataCallback<Task>() {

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

    override fun onSuccess(list: MutableList<Task>?) {
        activity.hideLoading();
        // The old contents are cleared even when list is null; taskList is only made visible for a
        // non-null result.
        activity.relateTaskList.clear();
        if(list!=null){
            activity.binding.taskList.visibility = View.VISIBLE;
            activity.relateTaskList.addAll(list);
            activity.relateTaskAdapter.notifyDataSetChanged();
        }
    }
}
