/*
 * Binds a list of tasks as a vertical timeline of numbered cards, one card per task. Each bind
 * sets the title, an optional parent-task line, the planned and actual date ranges, and a colour
 * scheme chosen from the task state. It then hides the connector line above the first card and the
 * one below the last, so the timeline has open ends.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.recyclerview.widget.RecyclerView

import app.common.AppUtils

import com.dorvolix.rwg.R
import com.nortetec.redhat.data.Task

class TaskAdapter4(private val context: Context, private val tasks: List<Task>): RecyclerView.Adapter<TimelineViewHolder>() {

    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onBindViewHolder(holder: TimelineViewHolder, position: Int) {
        val task = tasks[position]
        holder.name.text = task.title
        // Top-level tasks hide the parent line and drop the left icon, while subtasks show the
        // parent title with a child icon. Both branches set every property because holders are
        // recycled between rows.
        if (task.parenttask == null) {
            holder.personName.visibility = View.GONE
            holder.name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
        } else {
            holder.personName.visibility = View.VISIBLE
            holder.personName.text = task.parenttask?.title
            holder.name.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_task_child, 0, 0, 0)
        }
        holder.planText.text = "计划：" + AppUtils.formatDateTime(task.startdate, "yyyy/MM/dd") + " - " + AppUtils.formatDateTime(task.enddate, "yyyy/MM/dd")
        holder.realText.text = "实际：" + AppUtils.formatDateTime(task.realstartdate, "yyyy/MM/dd") + " - " + AppUtils.formatDateTime(task.realenddate, "yyyy/MM/dd")
        // States 0, -1 and -2 show yellow, state 1 shows green with the running indicator, and any
        // other value shows grey.
        when(task.state) {
            0, -2, -1 -> {
                holder.runningView.visibility = View.GONE
                holder.triangle.setImageResource(R.drawable.triangle_yellow)
                holder.header.setBackgroundResource(R.drawable.bg_yellow_6_left_right)
            }
            1 -> {
                holder.runningView.visibility = View.VISIBLE
                holder.triangle.setImageResource(R.drawable.triangle_green)
                holder.header.setBackgroundResource(R.drawable.bg_green_6_left_right)
                // A new animation is loaded and started each time a running task is bound.
                val animation = AnimationUtils.loadAnimation(context, R.anim.key_task_running)
                holder.animView.startAnimation(animation)
            }
            else -> {
                holder.runningView.visibility = View.GONE
                holder.triangle.setImageResource(R.drawable.triangle_grey)
                holder.header.setBackgroundResource(R.drawable.bg_grey_6_left_right)
            }
        }
        // The first card's top line becomes invisible rather than gone, so it still takes up
        // layout space, while the last card's bottom line below is removed from the layout
        // entirely.
        if (position == 0) {
            holder.topLine.visibility = View.INVISIBLE
        } else {
            holder.topLine.visibility = View.VISIBLE
        }
        if (position == tasks.size - 1) {
            holder.bottomLine.visibility = View.GONE
        } else {
            holder.bottomLine.visibility = View.VISIBLE
        }
        // Card numbers start at 1, so the card at position 2 shows 3.
        holder.number.text = (position + 1).toString()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_key_task, parent, false)
        return TimelineViewHolder(view)
    }

    override fun getItemCount(): Int = tasks.size

}
