/*
 * Holds the selection marker, day number and record dot of one calendar cell, each looked up once
 * by id.
 */
package app.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R

class CalendarDayViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val todayView: View = view.findViewById(R.id.today)
    val day: TextView = view.findViewById(R.id.day)
    val point: View = view.findViewById(R.id.point)

}
