/*
 * Binds a list of calendar days to grid cells. Each cell shows the day number and a marker when
 * the day's date equals the string built once from AppUtils.formatServerTime at construction. Days
 * whose month differs from currentMonth are greyed. When a statistic record has the same date, the
 * cell shows a dot and the formatted workercount. The caller sets the month through setMonth; the
 * adapter does not notify itself, so the new colors appear only on the next bind.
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
import com.dorvolix.rwg.R
import com.nortetec.redhat.data.CalendarData
import com.nortetec.redhat.data.GongchouTongji

class CalendarAdapter2(
    private val context: Context,
    private val days: List<CalendarData>,
    datas: List<GongchouTongji>
) :
    RecyclerView.Adapter<DayViewHolder>() {

    private val statistics = datas
    private val today = AppUtils.formatServerTime("yyyy-MM-dd")
    /**
     * Stays 0 until setMonth is called, so before that every day with a nonzero month is drawn
     * grey.
     */
    private var currentMonth = 0

    /**
     * Linear scan that returns the first record whose statdate equals the day's date, so a
     * duplicate date uses the earlier record; returns null on an empty list or no match.
     */
    fun findStatistic(date: CalendarData): GongchouTongji? {
        if (statistics.isEmpty()) {
            return null
        }
        for (data in statistics) {
            if (date.date == data.statdate) {
                return data
            }
        }
        return null
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val day = days[position]
        holder.day.text = day.day.toString()
        // INVISIBLE rather than GONE keeps the marker's space, so cells keep the same layout
        // whether or not they are today.
        holder.today.visibility = if (day.date == today) View.VISIBLE else View.INVISIBLE
        if (day.month == currentMonth) {
            holder.day.setTextColor(Color.parseColor("#1E1F20"))

        } else {
            holder.day.setTextColor(Color.parseColor("#8F92A1"))
        }

        // Searched on every bind, so binding a full grid costs days times statistics comparisons.
        val statistic = findStatistic(day)
        if (statistic == null) {
            // Both views are reset explicitly because a recycled holder may still show the
            // previous day's dot and hours.
            holder.point.visibility = View.INVISIBLE
            holder.hours.visibility = View.INVISIBLE
        } else {
            holder.point.visibility = View.VISIBLE
            holder.hours.visibility = View.VISIBLE
            holder.hours.text = AppUtils.formatDouble(statistic.workercount)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        return DayViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_kaoqin_time, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return days.size
    }

    fun setMonth(month: Int) {
        this.currentMonth = month
    }
}
