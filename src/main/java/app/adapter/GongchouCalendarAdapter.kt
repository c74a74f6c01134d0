/*
 * Renders a grid of days where each day can show two figures from the GongchouTongji whose
 * statdate equals that day's date string. Days in currentMonth get the normal text color, other
 * days get the muted one, and today gets its marker. setCurrentMonth only stores the month, so the
 * caller must refresh the list before the colors change.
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
import com.nortetec.redhat.data.GongchouTongji

import app.common.AppUtils

class GongchouCalendarAdapter(private val context: Context,private val days:MutableList<CalendarData>,private val tongjiList:MutableList<GongchouTongji>):RecyclerView.Adapter<TimelineHolder>() {
    /**
     * Starts at 0, so until setCurrentMonth is called, only days whose month is 0 get the normal
     * color.
     */
    private var currentMonth = 0
    private val today = AppUtils.formatServerTime("yyyy-MM-dd")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineHolder {
        return TimelineHolder(LayoutInflater.from(context).inflate(R.layout.item_gongchou_time,parent,false))
    }
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: TimelineHolder, position: Int) {
        val data = days[position]
        holder.dayText.text = data.day.toString()
        holder.todayView.visibility = if (data.date==today) View.VISIBLE else View.GONE

        if (data.month==currentMonth){
            holder.dayText.setTextColor(Color.parseColor("#1E1F20"))
        }else{
            holder.dayText.setTextColor(Color.parseColor("#8F92A1"))
        }
        val tongji = findStat(data)
        if (tongji==null){
            holder.pointView.visibility = View.GONE
            holder.hoursText.visibility = View.GONE
            holder.countText.visibility = View.GONE
        }else{
            holder.pointView.visibility = View.VISIBLE
            holder.hoursText.visibility = View.VISIBLE
            holder.countText.visibility = View.VISIBLE
            // hoursText shows workercount and countText shows finishcount, both formatted through
            // AppUtils.formatDouble.
            holder.hoursText.text = AppUtils.formatDouble(tongji.workercount)
            holder.countText.text = AppUtils.formatDouble(tongji.finishcount)
        }
    }
    /**
     * Uses an exact string match on statdate, so statdate must be in the same form as
     * CalendarData.date; the first match wins, and the result is null when nothing matches.
     */
    fun findStat(date:CalendarData):GongchouTongji?{
        if (tongjiList.isNotEmpty()){
            for (i in tongjiList.indices){
                if (date.date==tongjiList[i].statdate){
                    return tongjiList[i]
                }
            }
        }
        return null
    }
    override fun getItemCount(): Int {
        return days.size
    }
    fun setCurrentMonth(month:Int){
        this.currentMonth = month
    }
}
