package com.nortetec.redhat.ui

import app.listener.TaskListener
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.Todo
import com.nortetec.redhat.util.Utils

// Helper listener for task state change
class TaskStateListener(private val task: Task, private val todo: Todo, private val activity: MainActivity) : TaskListener {
    override fun onTask(t: Task?) {
        Utils.finishTodo(task.projectid, todo, TodoStateChangedHandler(activity))
    }
}
