package app.listener

import com.nortetec.redhat.data.Task

interface TaskListener {
    /**
     * task may be null, so implementers must check it before use.
     */
    fun onTask(task: Task?)
}
