/*
 * Caches a day cell's background frame, today marker, day number and worker count, each found by
 * id once at creation.
 */
package app.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorvolix.rwg.R

class TimeViewHolder constructor(view:View):RecyclerView.ViewHolder(view) {
    val timeBg: FrameLayout = view.findViewById(R.id.time_bg)
    val today: View = view.findViewById(R.id.time_today)
    val day: TextView = view.findViewById(R.id.time_day)
    val workerCount: TextView = view.findViewById(R.id.time_worker_count)
}
