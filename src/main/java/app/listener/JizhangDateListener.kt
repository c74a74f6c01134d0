/*
 * Reports the selected CalendarData along with its Jizhang, which may be null.
 */
package app.listener

import com.nortetec.redhat.data.CalendarData
import com.nortetec.redhat.data.Jizhang

interface JizhangDateListener {
    fun onJizhangDateSelected(data: Jizhang?, date: CalendarData)
}
