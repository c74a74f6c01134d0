/*
 * Draws one day cell per TaskKaoqinTongji entry from item_task_kaoqin_time: a range background, a
 * today marker and a per-day figure or icon. Entries with isShowHours false are drawn as plain,
 * dimmed days, and their taps are dropped. Only shown entries reach the optional item click
 * listener.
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

class KaoqinTimeAdapter(
    private val context: Context,
    private val datas: List<TaskKaoqinTongji>
) : RecyclerView.Adapter<TimeViewHolder2>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder2 {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_task_kaoqin_time, parent, false)
        return TimeViewHolder2(view)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: TimeViewHolder2, position: Int) {
        val item = datas[position]
        // Start and end flags pick one of four backgrounds. Both set gives the start_end drawable,
        // as for a range of a single day. Start or end alone gives its own drawable, and neither
        // gives a flat fill colour.
        if (item.isShowHours) {
            if(item.isStart && item.isEnd){
                holder.timeBg.setBackgroundResource(R.drawable.bg_task_kaoqin_time_start_end)
            }else if (item.isStart) {
                holder.timeBg.setBackgroundResource(R.drawable.bg_task_kaoqin_time_start)
            }else if (item.isEnd) {
                holder.timeBg.setBackgroundResource(R.drawable.bg_task_kaoqin_time_end)
            } else {
                holder.timeBg.setBackgroundColor(Color.parseColor("#FCE489"))
            }
            if (item.isToday) {
                holder.todayView.visibility = View.VISIBLE
                holder.dayText.setTextColor(Color.parseColor("#6286ED"))
            } else {
                holder.todayView.visibility = View.GONE
                holder.dayText.setTextColor(Color.parseColor("#1E1F20"))
            }
            // Always true inside this branch, so the count text is made visible here; the outer
            // else branch hides it again for days that are not shown.
            if(item.isShowHours){
                holder.workerCountText.visibility = View.VISIBLE
            }else{
                holder.workerCountText.visibility = View.GONE
            }
            // issign picks the figure. 0 shows workhours in green and 1 shows gongzhangworkerhours
            // in blue. -1 clears the text and adds a left icon, and any other value clears both.
            // Each case sets the drawables, so a recycled cell keeps no old icon.
            when (item.issign) {
                -1 -> {
                    //未打卡
                    holder.workerCountText.text = ""
                    holder.workerCountText.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.ic_no_daka,
                        0,
                        0,
                        0
                    )
                }

                0 -> {
                    holder.workerCountText.text = AppUtils.formatDouble(item.workhours)
                    holder.workerCountText.setTextColor(Color.parseColor("#77C285"))
                    holder.workerCountText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }

                1 -> {
                    holder.workerCountText.text = AppUtils.formatDouble(item.gongzhangworkerhours)
                    holder.workerCountText.setTextColor(Color.parseColor("#6286ED"))
                    holder.workerCountText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }

                else -> {
                    holder.workerCountText.text = ""
                    holder.workerCountText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                }
            }
        } else {
            // Resource 0 removes the background drawable, so a recycled range cell loses its fill.
            holder.timeBg.setBackgroundResource(0)
            holder.dayText.setTextColor(Color.parseColor("#8F92A1"))
            holder.todayView.visibility = View.GONE
            holder.workerCountText.visibility = View.GONE
        }
        // Pattern d gives the day of the month without padding, e.g. 5 rather than 05. It is set
        // in both branches.
        holder.dayText.text = AppUtils.formatDateTime(item.startdate, "d")
        holder.itemView.setOnClickListener {
            // The listener is read when the click happens, so one set after binding still works.
            if (item.isShowHours&&mOnItemClickedListener != null) {
                mOnItemClickedListener!!.onItemClick(item)
            }
        }
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * 设置监听事件
     */
    fun setOnItemClickedListener(listener: OnItemClickListener<TaskKaoqinTongji>) {
        mOnItemClickedListener = listener
    }
    /**
     * Null means day taps do nothing.
     */
    private var mOnItemClickedListener: OnItemClickListener<TaskKaoqinTongji>? = null

}
