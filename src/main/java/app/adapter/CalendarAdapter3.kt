/*
 * Binds a month grid of CalendarData days to cells that show the day number, a today marker and a
 * dot when a GongchouTongji record has the same date. onBindViewHolder greys days whose month
 * differs from the month field and asks findStatistics for the matching record. It also wires a
 * click that reaches the listener only for days that have one. The caller sets month and the
 * listener; month starts at 0, and a null listener makes taps do nothing.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.common.AppUtils
import app.listener.OnItemClickListener

import com.dorvolix.rwg.R
import com.nortetec.redhat.data.CalendarData
import com.nortetec.redhat.data.GongchouTongji

class CalendarAdapter3(val context: Context, val days: List<CalendarData>, val statistics: List<GongchouTongji>) : RecyclerView.Adapter<CalendarViewHolder3>() {
    var month = 0
    var listener: OnItemClickListener<CalendarData>? = null
    /**
     * Computed once when the adapter is built, in yyyy-MM-dd form; each bind compares the day's
     * date string against it by plain equality.
     */
    val today = AppUtils.formatServerTime("yyyy-MM-dd")

    /**
     * Linear scan that returns the first record whose statdate equals the day's date, or null when
     * the list is empty or nothing matches, so each bind costs one pass over statistics.
     */
    fun findStatistics(date:CalendarData):GongchouTongji?{
        if (statistics.isNotEmpty()) {
            for (tongji in statistics) {
                //该条记录在某天
                if (date.date == tongji.statdate) {
                    return tongji
                }
            }
        }
        return null
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CalendarViewHolder3, position: Int) {
        val data = days[position]
        holder.day.text = data.day.toString()
        holder.today.visibility = if(data.date == today) View.VISIBLE else View.INVISIBLE
        // Days of the shown month get dark text, while the leading and trailing days from
        // neighbouring months get grey.
        if(data.month == month){
            holder.day.setTextColor(Color.parseColor("#1E1F20"))
        }
        else
        {
            holder.day.setTextColor(Color.parseColor("#8F92A1"))
        }

        val tongji = findStatistics(data)
        if(tongji == null)
        {
            holder.point.visibility = View.INVISIBLE
        }
        else
        {
            holder.point.visibility = View.VISIBLE
        }

        // The handler captures the tongji found for this bind, so taps on days without a record
        // are ignored.
        holder.itemView.setOnClickListener {
            if(tongji != null)
            {
                listener?.onItemClick(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarViewHolder3 {
        val view = LayoutInflater.from(context).inflate(R.layout.item_kaoqin_shenhe_time, parent, false)
        return CalendarViewHolder3(view)
    }

    override fun getItemCount(): Int {
        return days.size
    }

    fun setOnItemClickedListener(listener: OnItemClickListener<CalendarData>) {
        this.listener = listener
    }
}
