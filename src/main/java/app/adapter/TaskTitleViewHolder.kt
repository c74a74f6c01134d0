/*
 * Holds the one title text view of a task heading row, found by id once.
 */
package app.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R

class TaskTitleViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val taskTitle: TextView = view.findViewById(R.id.task_title)
}
