/*
 * Lists job postings as cards showing the station, pay mode, content, head count, address and
 * creation time, with an optional badge for the hiring type. Tapping a card opens the recruitment
 * detail screen for that job's jobid through Utils. The adapter keeps no listener, so it handles
 * clicks itself.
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
import com.nortetec.redhat.data.Job
import com.nortetec.redhat.util.Utils

class JobAdapter2(val context: Context, val jobs: List<Job>) : RecyclerView.Adapter<JobViewHolder>() {
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: JobViewHolder, position: Int) {
        val job = jobs[position]
        holder.title.text = job.station
        // worktype 0 shows 计工, and any other value shows 计件.
        holder.price.text = if (job.worktype == 0) "计工" else "计件"
        holder.content.text = job.content
        // The count is converted to text first, because an Int passed to setText would be read as
        // a string resource id.
        holder.count.text = job.employcount.toString()
        holder.address.text = job.address
        holder.date.text = AppUtils.formatDateTime(job.createdate,"MM月dd日 HH:mm")
        // jobtype 0 hides the badge, while 1 and 2 show it with their own text, colour and
        // background drawable.
        when(job.jobtype)
        {
            0 -> {
                holder.type.visibility = View.GONE
            }
            1 -> {
                holder.type.visibility = View.VISIBLE
                holder.type.text = "直招"
                holder.type.setTextColor(Color.parseColor("#77C285"))
                holder.type.setBackgroundResource(R.drawable.bg_item_my_zhaopin_type)
            }
            2 -> {
                holder.type.visibility = View.VISIBLE
                holder.type.text = "急聘"
                holder.type.setTextColor(Color.parseColor("#EA8681"))
                holder.type.setBackgroundResource(R.drawable.bg_item_my_zhaopin_type_2)
            }

        }
        holder.itemView.setOnClickListener {
            Utils.startZhaopinDetailActivity(context, job.jobid)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_yellow_hat_zhaopin, parent, false)
        return JobViewHolder(view)
    }

    override fun getItemCount(): Int {
        return jobs.size
    }
}
