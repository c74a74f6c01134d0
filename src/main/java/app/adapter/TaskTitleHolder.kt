/*
 * Caches the task_title TextView of one related-task row, which TaskAdapter2 fills with the
 * numbered title.
 */
package app.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorvolix.rwg.R

class TaskTitleHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleText: TextView = view.findViewById<TextView>(R.id.task_title)
}
