/*
 * Applies a chosen state to TaskDetailActivity's task once the update call returns a task,
 * updating the state label and posting task events.
 */
package com.nortetec.redhat.ui

import android.view.View
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.util.Utils
import app.listener.TaskListener

class StateChangeListener(activity: TaskDetailActivity,state:Int):TaskListener {

    private val activity:TaskDetailActivity;
    private val state:Int;
    init {
        this.activity = activity
        this.state = state
    }


    override fun onTask(t: Task?) {
        if(t!=null) {
            // Uses the constructor's state, not t's. With state 2, partial changes are turned off
            // and stateArrow is hidden; with 1, both stay.
            activity.task.state = state;
            Utils.setStateText(state,activity.binding.stateText);
            Utils.postTaskEvents(activity.task);
            // Partial state changes end once the state is past 1
            if(activity.canChangeStatePartial &&
                activity.task.state>1){
                activity.canChangeStatePartial = false
                activity.binding.stateArrow.visibility = View.GONE
            }
        }
    }
}
