/*
 * Lists Task objects in the item_relate_task row layout, showing each as a numbered title and
 * handing the tapped Task to an optional listener.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.listener.OnItemClickListener
import com.dorvolix.rwg.R
import com.nortetec.redhat.data.Task

class TaskAdapter2(private val context: Context, private val datas: List<Task>) : RecyclerView.Adapter<TaskTitleHolder>() {
    private var itemClickListener: OnItemClickListener<Task>? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskTitleHolder {
        return TaskTitleHolder(LayoutInflater.from(context).inflate(R.layout.item_relate_task, parent, false))
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: TaskTitleHolder, position: Int) {
        val task = datas[position]
        // Prefixes the id with a hash: taskid 12 and title Pump check render as "#12 Pump check".
        holder.titleText.text = "#${task.taskid} ${task.title}"

        // The listener is read when tapped, so registering it after binding works, and taps before
        // that are dropped.
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(task)
        }
    }

    fun setOnItemClickedListener(listener: OnItemClickListener<Task>) {
        itemClickListener = listener
    }
}
