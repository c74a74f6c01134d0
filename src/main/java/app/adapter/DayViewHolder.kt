/*
 * Holds one day cell's views, each found by id once when the holder is built. The today and point
 * views are typed as plain View, so any view kind fits those ids.
 */
package app.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R

class DayViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val today: View = itemView.findViewById(R.id.today)
    val day: TextView = itemView.findViewById(R.id.day)
    val point: View = itemView.findViewById(R.id.point)
    val hours: TextView = itemView.findViewById(R.id.hours)
}
