/*
 * Shows projects as a single-choice list: each row shows the project name and a selected or
 * unselected icon taken from that project's isSelect flag, and tapping a row moves the selection
 * to it.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R
import com.nortetec.redhat.data.Project

class ChangeProjectAdapter(private val context: Context, private val projects : List<Project>) : RecyclerView.Adapter<SelectableNameHolder>() {

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: SelectableNameHolder, position: Int) {
        val project = projects[position]
        holder.name.text = project.name
        holder.select.setImageResource(if (project.isSelect) R.drawable.ic_change_project_selected else R.drawable.ic_change_project)
        holder.itemView.setOnClickListener {
            // Clearing every flag before setting the tapped one leaves exactly the tapped project
            // selected. The flags live on the Project objects of the list passed in, so the
            // caller's list holds the choice.
            for (p in projects) p.isSelect = false
            project.isSelect = true
            // Refreshes the whole list, because the row that lost the selection is not tracked.
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableNameHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_change_project, parent, false)
        return SelectableNameHolder(view)
    }

    override fun getItemCount(): Int {
        return projects.size
    }
}
