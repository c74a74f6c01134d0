/*
 * Binds Task records into item_kanban_task cards. Each card shows the title, plan dates, type,
 * level, assignee and a state flag. A card whose task has a parent shows a parent header, and
 * otherwise shows an alternate title view. Tapping the card opens its own detail. Tapping the
 * parent header may open the parent's detail.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.util.Utils
import app.common.AppUtils

class TaskAdapter3(val context: Context, val tasks: List<Task>) :
    RecyclerView.Adapter<TaskViewHolder3>() {
    @SuppressLint(
        "SetTextI18n", "InflateParams"
    )
    override fun onBindViewHolder(holder: TaskViewHolder3, position: Int) {
        val task = tasks[position]
        // Both title views are filled below, so whichever one this branch leaves visible already
        // has its text.
        if (task.parenttask == null) {
            holder.parentTaskView.visibility = View.GONE
            holder.selfTitle2.visibility = View.VISIBLE
        } else {
            holder.parentTaskView.visibility = View.VISIBLE
            holder.selfTitle2.visibility = View.GONE
            // A parent with taskid 12 and title "Wiring" shows as "#12 Wiring".
            holder.parentTitle.text = "#${task.parenttask!!.taskid} ${task.parenttask!!.title}"
        }
        holder.selfTitle.text = "#${task.taskid} ${task.title}"
        holder.selfTitle2.text = "#${task.taskid} ${task.title}"
        holder.planStart.text = "计划开始：${AppUtils.formatDateTime(task.startdate, "MM/dd")}"
        holder.planEnd.text = "计划结束：${AppUtils.formatDateTime(task.enddate, "MM/dd")}"
        Utils.setLineTypeText(task, holder.taskType)
        Utils.setLevelText(task.level, holder.taskLevel)
        Utils.loadAvatar(context, holder.avatar, task.resuseravatar)
        holder.name.text = task.resusername

        // Any state outside 0 to 3 leaves the flag as the recycled view last had it.
        when (task.state) {
            0, 1 -> Utils.updateTaskFlagVisible(task, holder.flag)
            2, 3 -> holder.flag.visibility = View.GONE
        }

        holder.itemView.setOnClickListener { view: View ->
            Utils.openTaskDetail(
                context,
                task.taskid
            )
        }
        holder.parentTitle.setOnClickListener {
            val parentTaskId: Int? = task.parenttask?.taskid
            // With no parent, the ?. chain yields null, which is not 0, so the tap is ignored. A
            // parent whose visapreparationtype is anything but 0 is ignored too.
            if (task.parenttask?.visapreparationtype != 0) {
                return@setOnClickListener
            }
            if (parentTaskId != null && parentTaskId > 0) {
                Utils.openTaskDetail(context, parentTaskId)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder3 {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_kanban_task, parent, false)
        return TaskViewHolder3(view)
    }

    override fun getItemCount(): Int {
        return tasks.size
    }
}
