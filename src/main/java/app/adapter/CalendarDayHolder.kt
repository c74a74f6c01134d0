/*
 * Caches the four views of one calendar day cell, found once by id when the holder is built, so
 * binding can reuse them.
 */
package app.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R

class CalendarDayHolder(view: View) : RecyclerView.ViewHolder(view) {
    val timeBg: View = view.findViewById(R.id.time_bg)
    val dayText: TextView = view.findViewById(R.id.day)
    val selectDateView: View = view.findViewById(R.id.select_date)
    val todayView: View = view.findViewById(R.id.today)
}
