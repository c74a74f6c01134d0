/*
 * Binds calendar day cells and marks the days that have a matching record. A day's text colour
 * depends on whether its month equals the one given to setMonth, and the selection marker follows
 * the day's own isSelected flag. Tapping a cell passes the record found for it, or null, together
 * with the day to the listener registered through setOnItemClickedListener.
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
import app.listener.JizhangDateListener
import com.dorvolix.rwg.R
import com.nortetec.redhat.data.CalendarData
import com.nortetec.redhat.data.Jizhang

class CalendarAdapter(
    private val context: Context,
    private val days: List<CalendarData>,
    private val jizhangs: List<Jizhang>
) : RecyclerView.Adapter<CalendarDayViewHolder>() {
    /**
     * This value is compared with each day's month to pick the text colour. It stays 0 until
     * setMonth is called.
     */
    private var month = 0
    private var listener: JizhangDateListener? = null

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CalendarDayViewHolder, position: Int) {
        val date = days[position]
        holder.day.text = java.lang.String.valueOf(date.day)
        holder.todayView.visibility = if (date.isSelected) View.VISIBLE else View.INVISIBLE
        if (date.month == month) {
            holder.day.setTextColor(Color.parseColor("#1E1F20"))
        } else {
            holder.day.setTextColor(Color.parseColor("#8F92A1"))
        }

        val jizhang = findJizhang(date)
        if (jizhang == null) {
            holder.point.visibility = View.INVISIBLE
        } else {
            holder.point.visibility = View.VISIBLE
        }

        // The lookup result is captured at bind time, so a click reports the record found then, or
        // null when the day had none.
        holder.itemView.setOnClickListener { view -> onDateClick(jizhang, date, view) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CalendarDayViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_kaoqin_shenhe_time, parent, false)
        return CalendarDayViewHolder(view)
    }

    private fun onDateClick(jizhang: Jizhang?, date: CalendarData, view: View) {
        if (listener != null) {
            listener!!.onJizhangDateSelected(jizhang, date)
        }
    }

    fun setMonth(month: Int) {
        this.month = month
    }

    override fun getItemCount(): Int {
        return days.size
    }

    /**
     * Does a linear scan that returns the first record whose work date, formatted as yyyy-MM-dd,
     * equals the day's date string. For 42 cells and 20 records, a full rebind does up to 840
     * comparisons.
     */
    private fun findJizhang(date: CalendarData): Jizhang? {
        if (jizhangs.isNotEmpty()) {
            val count = jizhangs.size
            for (i in 0 until count) {
                val jizhang = jizhangs[i]
                if (date.date == AppUtils.formatDateTime(jizhang.workdate, "yyyy-MM-dd")) {
                    return jizhang
                }
            }
        }
        return null
    }

    fun setOnItemClickedListener(listener: JizhangDateListener) {
        this.listener = listener
    }

}
