/*
 * Caches the views of one timeline day row, found by id when the holder is built: today and point
 * markers, plus day, hours and count texts.
 */
package app.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R

class TimelineHolder(view: View) : RecyclerView.ViewHolder(view) {
    val todayView : View = view.findViewById(R.id.today)
    val dayText : TextView = view.findViewById(R.id.day)
    val pointView : View = view.findViewById(R.id.point)
    val hoursText : TextView = view.findViewById(R.id.hours)
    val countText : TextView = view.findViewById(R.id.count)
}
