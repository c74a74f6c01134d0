/*
 * Caches the views of one task-group row: parent and own titles, start and end dates, an arrow
 * icon and a container layout, each found by id once when the holder is created.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorvolix.rwg.R

class TaskGroupViewHolder constructor(view:View):RecyclerView.ViewHolder(view) {
    val parentTitle: TextView = view.findViewById(R.id.parent_title)
    val selfTitle: TextView = view.findViewById(R.id.self_title)
    val startDate: TextView = view.findViewById(R.id.start_date)
    val endDate: TextView = view.findViewById(R.id.end_date)
    val arrow: ImageView = view.findViewById(R.id.arrow)
    val container: LinearLayout = view.findViewById(R.id.container)
}
