/*
 * Fills the current-task view of a KanbanActivity with the neighbours of taskId in the returned
 * list. task1Name gets the task before it and task3Name the task after, as "#id title", with a
 * placeholder at either end.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.network.ListDataCallback

class KeyTaskListCallback(
    val taskId: Int,
    val activity:KanbanActivity)
    : ListDataCallback<Task>(){

    @SuppressLint("SetTextI18n")
    override fun onSuccess(data: MutableList<Task>?) {
        // A null or empty list, or one without taskId, leaves both labels unchanged.
        if (data.isNullOrEmpty()) return
        // The loop does not stop at a match, so with a repeated taskid the last match wins.
        for(i in data.indices) {
            val item = data[i]
            if (item.taskid == taskId) {
                // Example: ids 5, 7, 9 with taskId 7 give "#5 title" and "#9 title", while taskId
                // 5 gives the placeholder and "#7 title". A one-item list gets the placeholder in
                // both labels.
                if (i == 0) {
                    activity.binding.currentTaskView.task1Name.setText("无")
                    if (data.size == 1) {
                        activity.binding.currentTaskView.task3Name.setText("无")
                    } else {
                        activity.binding.currentTaskView.task3Name.setText("#${data[i + 1].taskid} ${data[i + 1].title}")
                    }
                } else if (i == data.size - 1) {
                    activity.binding.currentTaskView.task3Name.setText("无")
                    if (data.size == 1) {
                        activity.binding.currentTaskView.task1Name.setText("无")
                    } else {
                        activity.binding.currentTaskView.task1Name.setText("#${data[i - 1].taskid} ${data[i - 1].title}")
                    }
                } else {
                    activity.binding.currentTaskView.task1Name.setText("#${data[i - 1].taskid} ${data[i - 1].title}")
                    activity.binding.currentTaskView.task3Name.setText("#${data[i + 1].taskid} ${data[i + 1].title}")
                }
            }
        }
    }

}
