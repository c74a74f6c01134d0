/*
 * Renders one calendar-style cell per attendance summary, fully styling cells whose isShowHours is
 * set and dimming the rest. For shown cells, the background shape follows the start and end flags,
 * today is highlighted, and the hour value displayed depends on issign. Taps go to a listener
 * registered through setOnItemClickedListener, but only for shown cells.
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
import com.nortetec.redhat.data.TaskKaoqinTongji

class TaskKaoqinAdapter(private val context: Context,
                        private val items: List<TaskKaoqinTongji>) : RecyclerView.Adapter<TimeViewHolder>() {

    /**
     * Null until setOnItemClickedListener is called, so any tap before then is ignored.
     */
    private var onItemClickListener: OnItemClickListener<TaskKaoqinTongji>? = null

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: TimeViewHolder, position: Int) {
        val tongji = items[position]
        if (tongji.isShowHours) {
            // A cell that both starts and ends a range gets the combined shape, while a cell with
            // neither flag gets a plain fill.
            if (tongji.isStart && tongji.isEnd) {
                holder.timeBg.setBackgroundResource(R.drawable.bg_task_kaoqin_time_start_end)
            } else if (tongji.isStart) {
                holder.timeBg.setBackgroundResource(R.drawable.bg_task_kaoqin_time_start)
            } else if (tongji.isEnd) {
                holder.timeBg.setBackgroundResource(R.drawable.bg_task_kaoqin_time_end)
            } else {
                holder.timeBg.setBackgroundColor(Color.parseColor("#FCE489"))
            }
            if (tongji.isToday) {
                holder.today.visibility = View.VISIBLE
                holder.day.setTextColor(Color.parseColor("#6286ED"))
            } else {
                holder.today.visibility = View.GONE
                holder.day.setTextColor(Color.parseColor("#1E1F20"))
            }
            if (tongji.isShowHours) {
                holder.workerCount.visibility = View.VISIBLE
            } else {
                holder.workerCount.visibility = View.GONE
            }
            // A value of 1 shows workhours and 2 shows gongzhangworkerhours. A value of 0 shows an
            // icon with no text, and any other value leaves the cell blank.
            when (tongji.issign) {
                1 -> {
                    holder.workerCount.text = AppUtils.formatDouble(tongji.workhours)
                    holder.workerCount.setTextColor(Color.parseColor("#77C285"))
                    // Icons are cleared here and in the other branches because a recycled holder
                    // may still carry the icon set for value 0.
                    holder.workerCount.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            0, 0)
                }
                2 -> {
                    holder.workerCount.text = AppUtils.formatDouble(tongji.gongzhangworkerhours)
                    holder.workerCount.setTextColor(Color.parseColor("#6286ED"))
                    holder.workerCount.setCompoundDrawablesWithIntrinsicBounds(0, 0,
                            0, 0)
                }
                0 -> {
                    holder.workerCount.text = ""
                    holder.workerCount.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_no_daka,
                            0, 0, 0)
                }
                else -> {
                    holder.workerCount.text = ""
                    holder.workerCount.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
        } else {
            // Resource 0 removes any background left over from an earlier binding of this recycled
            // holder.
            holder.timeBg.setBackgroundResource(0)
            holder.day.setTextColor(Color.parseColor("#8F92A1"))
            holder.today.visibility = View.GONE
            holder.workerCount.visibility = View.GONE
        }
        // The day text is set on every binding, whether or not the cell is shown, using the
        // pattern d.
        holder.day.text = AppUtils.formatDateTime(tongji.startdate, "d")
        holder.itemView.setOnClickListener {
            // Checked at tap time against the bound item, so dimmed cells do nothing when tapped.
            if (tongji.isShowHours) {
                onItemClickListener?.onItemClick(tongji)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder {
        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.item_task_kaoqin_time, parent, false)
        return TimeViewHolder(v)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setOnItemClickedListener(listener: OnItemClickListener<TaskKaoqinTongji>) {
        onItemClickListener = listener
    }

}
