/*
 * Renders a grid of days that shades the span from a selected task's real start day up to today,
 * and lets the user pick one day inside that span. Binding sets canClick for days in the span, and
 * each day's text color then depends on canClick and on whether findTaskByDate finds a TaskDaka
 * for that day. A click on a clickable day selects only that day, redraws the list and reports the
 * day and its task, which may be null, to the listener. No span is drawn until setSelectedTask is
 * called.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorvolix.rwg.R
import com.nortetec.redhat.data.CalendarData
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.TaskDaka

import app.common.AppUtils
import app.listener.TaskDateListener

class DakaCalendarAdapter(private val context: Context,
                          private val days:MutableList<CalendarData>,
                          private val taskList:MutableList<TaskDaka>):RecyclerView.Adapter<CalendarDayHolder>(){
    private var dateListener:TaskDateListener? = null

    /**
     * Read once when the adapter is built, in the same yyyy-MM-dd form as CalendarData.date, so
     * string equality means same day; the grid does not move on to a new day while the adapter
     * lives.
     */
    private val today = AppUtils.formatServerTime("yyyy-MM-dd")
    private var selectedTask:Task?=null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarDayHolder {
        return CalendarDayHolder(LayoutInflater.from(context)
            .inflate(R.layout.item_daka_time,parent,false))
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: CalendarDayHolder, position: Int) {
        val data = days[position]
        holder.dayText.text = data.day.toString()
        holder.todayView.visibility = if (data.date==today) View.VISIBLE else View.GONE
        holder.selectDateView.visibility = if (data.isSelected) View.VISIBLE else View.GONE
        // With no task set, or a task with no real start, no day gets a span background.
        if (selectedTask?.realstartdate.isNullOrEmpty()){
            holder.timeBg.setBackgroundResource(0)
        }else{
            val start = AppUtils.formatDateTime(selectedTask?.realstartdate,"yyyy-MM-dd")
            // Order matters: the case where start equals today comes first, so a one-day span gets
            // the combined drawable instead of only the start one.
            when {
                data.date==start && start==today -> {
                    data.canClick = true
                    holder.timeBg.setBackgroundResource(R.drawable.bg_daka_runing_start_end)
                }
                data.date==start -> {
                    data.canClick = true
                    holder.timeBg.setBackgroundResource(R.drawable.bg_daka_runing_start)
                }
                data.date==today -> {
                    data.canClick = true
                    holder.timeBg.setBackgroundResource(R.drawable.bg_daka_runing_end)
                }
                else -> {
                    // dates compared as yyyyMMdd numbers: days strictly between start and today
                    val todayNumber = today.replace("-","").toInt()
                    // Removing dashes keeps yyyyMMdd numbers in date order, and adding one leaves
                    // out the start day; with today as the exclusive top, a start three days
                    // before today gives two middle days.
                    val startNumber = start.replace("-","").toInt()+1
                    val currentNumber = data.date.replace("-","").toInt()
                    if (startNumber<=currentNumber && currentNumber< todayNumber){
                        data.canClick = true
                        holder.timeBg.setBackgroundResource(R.drawable.bg_daka_runing_middle)
                    }else{
                        holder.timeBg.setBackgroundResource(0)
                    }
                }
            }
        }

        // Days in the span that have a task starting on them get the highlight color, other days
        // in the span get the normal color, and days outside the span get the muted one.
        if (data.canClick) {
            when {
                findTaskByDate(data)!=null -> {
                    holder.dayText.setTextColor(Color.parseColor("#6286ED"))
                }
                else -> {
                    holder.dayText.setTextColor(Color.parseColor("#1E1F20"))
                }
            }
        }else{
            holder.dayText.setTextColor(Color.parseColor("#8F92A1"))
        }

        holder.itemView.setOnClickListener { onDayClicked(data,it) }

    }
    @SuppressLint("NotifyDataSetChanged")
    private fun onDayClicked(data: CalendarData,v:View) {
        if (data.canClick){
            days.forEach { it.isSelected = false }
            data.isSelected = true
            this@DakaCalendarAdapter.notifyDataSetChanged()
            dateListener?.onTaskDateSelected(findTaskByDate(data),data)
        }
    }
    /**
     * A linear scan that returns the first task whose startdate, cut to yyyy-MM-dd, equals the
     * day; it returns null for an empty list or when nothing matches.
     */
    fun findTaskByDate(date:CalendarData):TaskDaka?{
        if (taskList.isNotEmpty()){
            for (i in taskList.indices){
                if (date.date==AppUtils.formatDateTime(taskList[i].startdate,"yyyy-MM-dd")){
                    return taskList[i]
                }
            }
        }
        return null
    }
    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedTask(task: Task){
        this.selectedTask = task
        notifyDataSetChanged()
    }
    override fun getItemCount(): Int {
        return days.size
    }
    fun setOnItemClickedListener(listener:TaskDateListener){
        this.dateListener = listener
    }
}
