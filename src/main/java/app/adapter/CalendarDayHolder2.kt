/*
 * Holds the three views of one calendar day cell, each looked up by id once when the holder is
 * created.
 */
package app.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorvolix.rwg.R

class CalendarDayHolder2(view: View): RecyclerView.ViewHolder(view) {
    val today: View = view.findViewById(R.id.today)
    val day: TextView = view.findViewById(R.id.day)
    val point: View = view.findViewById(R.id.point)
}
