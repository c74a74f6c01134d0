/*
 * Binds a read-only list of Job records to rows inflated from item_my_zhaopin. Each row gets its
 * text fields filled and three taps wired, and every tap passes the job's jobid to a Utils screen.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R
import com.nortetec.redhat.data.Job
import com.nortetec.redhat.util.Utils

class JobAdapter(private val context: Context, private val jobs: List<Job>) : RecyclerView.Adapter<JobViewHolder>(){
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: JobViewHolder, position: Int) {
        val job = jobs[position]
        holder.title.text = job.station
        // A worktype of 0 gets the first label, and every other value, including unknown ones,
        // gets the second.
        holder.price.text = if (job.worktype == 0) "计工" else "计件"
        holder.content.text = job.content

        holder.count.text = job.employcount.toString() + ""
        // The joinCount, modify and look views are lazy in JobViewHolder, so their first use here
        // does the id lookup.
        holder.joinCount.text = "已有" + job.employsigncount + "人应聘"
        holder.address.text = job.address
        // A jobtype of 0 hides the tag, and 1 or 2 show it with a label. Any other value sets
        // nothing, so a recycled holder keeps the tag from the row it showed before.
        when (job.jobtype) {
            0 -> holder.type.visibility = View.GONE
            1 -> {
                holder.type.visibility = View.VISIBLE
                holder.type.text = "直招"
            }
            2 -> {
                holder.type.visibility = View.VISIBLE
                holder.type.text = "急聘"
            }
        }
        holder.modify.setOnClickListener { Utils.instance.openModifyZhaopin(context, job.jobid)}
        holder.look.setOnClickListener { Utils.instance.startYingpinListActivity(context, job.jobid) }
        holder.itemView.setOnClickListener { Utils.instance.startZhaopinDetailActivity(context, job.jobid) }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JobViewHolder {
        return  JobViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_zhaopin, parent, false))
    }

    override fun getItemCount(): Int {
        return jobs.size
    }
}
