/*
 * Handles a task deletion request for TaskDetailActivity: loading while pending, an error toast on
 * failure, and on success it notifies other listeners and closes the screen.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import org.greenrobot.eventbus.EventBus

class DeleteTaskCallback(activity: TaskDetailActivity) : SingleDataCallback<String>() {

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
        activity.showToast("删除成功");
        // Broadcasts the deleted task and a SystemEvent carrying its id, then closes the screen;
        // the events go out before finish().
        Utils.postTaskEvents(activity.task);
        EventBus.getDefault().post(SystemEvent(1,activity.taskId));
        activity.finish();
    }
}
