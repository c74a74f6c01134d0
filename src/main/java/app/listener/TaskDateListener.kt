/*
 * Reports the selected CalendarData along with its TaskDaka, which may be null.
 */
package app.listener

import com.nortetec.redhat.data.CalendarData
import com.nortetec.redhat.data.TaskDaka

interface TaskDateListener {
    fun onTaskDateSelected(daka: TaskDaka?, calendarData: CalendarData)
}
