/*
 * Runs the task-splitting request: a labelled loading indicator, then it opens the split screen
 * with the returned MiniTask items, or shows an AI error for the current task.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.data.MiniTask
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.util.Utils

class SplitTaskCallback(activity: TaskDetailActivity,miniTask: MiniTask): ListDataCallback<MiniTask>() {

    private val activity:TaskDetailActivity;
    private val miniTask:MiniTask

    init {
        this.activity = activity
        this.miniTask = miniTask;
    }

    override fun onStart() {
        activity.showLoading("任务拆解中...");
    }

    /**
     * Failure ignores message and shows the same AI error as an empty result.
     */
    override fun onFailed(message: String?) {
        activity.hideLoading();
        activity.showAIError(activity.task);
    }

    override fun onSuccess(list: MutableList<MiniTask>?) {
        activity.hideLoading();
        if(list==null||list.isEmpty()){
            activity.showAIError(activity.task);
        }else {
            // Forwards the returned list with the constructor's miniTask, the task id and the
            // project id.
            Utils.openSplitTask(
                activity.context,
                activity.task.taskid,
                1,
                list as ArrayList<MiniTask>,
                miniTask,
                activity.task.projectid,
            );
        }
    }

}
