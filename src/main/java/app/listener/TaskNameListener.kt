/*
 * Passes a Task together with the name assigned to it.
 */
package app.listener

import com.nortetec.redhat.data.Task

interface TaskNameListener {
    fun onTaskNamed(data: Task, name: String)
}
