/*
 * Base task listener whose onTask delegates to onUpdateSuccess, which subclasses may override.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.data.Task
import app.listener.TaskListener
import org.greenrobot.eventbus.EventBus

open class TaskUpdateListener : TaskListener {

    override fun onTask(t: Task?) {
        onUpdateSuccess(t)
    }

    open fun onUpdateSuccess(task: Task?) {
        // Posted even when task is null.
        EventBus.getDefault().post(SystemEvent(13));
    }
}
