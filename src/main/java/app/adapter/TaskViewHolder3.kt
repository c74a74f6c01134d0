/*
 * Looks up each view of one task row once, at construction, for binding code to fill. Nothing here
 * sets text, images or visibility. The properties are non-null, so a layout missing any of these
 * ids fails when the holder is created.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R

class TaskViewHolder3(view: View) : RecyclerView.ViewHolder(view) {

    val parentTitle: TextView = view.findViewById(R.id.parent_title)
    val selfTitle: TextView = view.findViewById(R.id.self_title)
    val planStart: TextView = view.findViewById(R.id.plan_start)
    val planEnd: TextView = view.findViewById(R.id.plan_end)
    val taskType: TextView = view.findViewById(R.id.task_type)
    val taskLevel: TextView = view.findViewById(R.id.task_level)
    val avatar: ImageView = view.findViewById(R.id.avatar)
    val name: TextView = view.findViewById(R.id.name)
    val flag: ImageView = view.findViewById(R.id.flag)
    /**
     * Typed as plain View, so any kind of view with this id works; it only serves as a whole
     * container.
     */
    val parentTaskView: View = view.findViewById(R.id.parent_task_view)
    val selfTitle2: TextView = view.findViewById(R.id.self_title_2)
}
