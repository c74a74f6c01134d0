/*
 * Declares a callback for the background task-comment request whose onSuccess ignores the returned
 * TaskComment.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.data.TaskComment
import com.nortetec.redhat.network.SingleDataCallback

/**
 * The rectification feedback comment is sent in the background; its result needs no answer.
 */
class AddTaskCommentCallback : SingleDataCallback<TaskComment>() {
    override fun onSuccess(t: TaskComment?) {
    }
}
