/*
 * Holds the four views of one day cell that KaoqinTimeAdapter sets on every bind. They are found
 * once when the holder is created from item_task_kaoqin_time.
 */
package app.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R

class TimeViewHolder2(view: View) : RecyclerView.ViewHolder(view) {
    val timeBg: FrameLayout = view.findViewById(R.id.time_bg)
    val todayView: View = view.findViewById(R.id.time_today)
    val dayText: TextView = view.findViewById(R.id.time_day)
    val workerCountText: TextView = view.findViewById(R.id.time_worker_count)
}
