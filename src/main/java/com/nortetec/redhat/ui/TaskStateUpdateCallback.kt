/*
 * Once the state confirmation resolves with a task, sets the detail screen's state text to the
 * requested value and posts SystemEvent 11 and 13, as a normal update does. A null task changes
 * nothing.
 */
package com.nortetec.redhat.ui

import com.nortetec.redhat.base.eventbus.SystemEvent
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.util.Utils
import app.listener.TaskListener
import org.greenrobot.eventbus.EventBus

class TaskStateUpdateCallback(val state: Int, val activity: QianzhengTaskDetailActivity) : TaskListener {

    override fun onTask(task: Task?) {
        if (task != null) {
            val utils = Utils
            utils.setStateText(state, activity.binding.stateText)
            EventBus.getDefault().post(SystemEvent(11))
            EventBus.getDefault().post(SystemEvent(13))
        }
    }
}
