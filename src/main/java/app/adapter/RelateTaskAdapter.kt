/*
 * Shows Task items as selectable rows with the parent task title, the task's own title and its
 * planned start and end dates. Clicking a row marks that task as the only selected one, redraws
 * every row and passes the task to the registered listener. Selection lives in each Task's
 * isSelect field, so it is shared with any other holder of the same list.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.AppUtils
import app.listener.OnItemClickListener
import com.dorvolix.rwg.R
import com.nortetec.redhat.data.Task

class RelateTaskAdapter (private val context: Context, private val tasks:List<Task>): RecyclerView.Adapter<TaskGroupViewHolder>(){

    private var itemClickListener: OnItemClickListener<Task>? = null

    /**
     * Every flag is cleared before the clicked task is set, so at most one row shows the selected
     * background. A full redraw is used because the previously selected row could be at any
     * position.
     */
    private fun selectTask(task: Task, view: View) {
        tasks.forEach {
            it.isSelect = false
        }
        task.isSelect = true
        notifyDataSetChanged()
        // If no listener has been registered, the selection still changes but nobody is told.
        itemClickListener?.onItemClick(task)

    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: TaskGroupViewHolder, position: Int) {
        val task = tasks[position]
        // The parent text is set even when there is no parent task, but the check below hides it
        // and the arrow whenever the parent title is null or empty.
        holder.parentTitle.text = "#${task.parenttask?.taskid} ${task.parenttask?.title}"
        holder.selfTitle.text = "#${task.taskid} ${task.title}"
        holder.startDate.text = "计划开始：${AppUtils.formatDateTime(task.startdate, "MM/dd")}"
        holder.endDate.text = "计划结束：${AppUtils.formatDateTime(task.enddate, "MM/dd")}"
        if (task.parenttask?.title.isNullOrEmpty()) {
            holder.parentTitle.visibility = View.GONE
            holder.arrow.visibility = View.GONE
        } else {
            holder.parentTitle.visibility = View.VISIBLE
            holder.arrow.visibility = View.VISIBLE
        }
        // Both branches set a background because holders are recycled, and a reused view would
        // otherwise keep the previous row's highlight.
        if (task.isSelect) {
            holder.container.setBackgroundResource(R.drawable.bg_task_selected)
        } else {
            holder.container.setBackgroundResource(R.drawable.bg_white_12)
        }
        holder.itemView.setOnClickListener {
            selectTask(task, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskGroupViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_lingxing_relate_task, parent, false)
        return TaskGroupViewHolder(view)
    }

    override fun getItemCount(): Int {
        return tasks.size
    }

    fun setOnItemClickedListener(listener: OnItemClickListener<Task>) {
        this.itemClickListener = listener
    }

}
