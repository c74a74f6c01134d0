/*
 * Binds Yingpin records into item_my_yingpin rows held by DetailViewHolder, reading most fields
 * from each record's jobinfo. Coded job types and application states become labels and colours.
 * The modify view forwards the record to the listener set through setOnItemClickedListener, and a
 * tap on the whole row passes the job id to Utils' startZhaopinDetailActivity.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listener.OnItemClickListener
import com.dorvolix.rwg.R
import com.nortetec.redhat.data.Yingpin
import com.nortetec.redhat.util.Utils

class YingpinAdapter(private val context: Context, private val datas: List<Yingpin>) : RecyclerView.Adapter<DetailViewHolder>() {
    private var itemClickListener: OnItemClickListener<Yingpin>? = null

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
        val yingpin = datas[position]
        // jobinfo must be set; a null one throws NullPointerException during bind.
        val jobinfo = yingpin.jobinfo!!

        holder.title.text = jobinfo.station
        // worktype 0 picks the first label, and any other value picks the second.
        holder.price.text = if (jobinfo.worktype == 0) "计工" else "计件"
        holder.content.text = jobinfo.content
        holder.count.text = jobinfo.employcount.toString() + ""
        holder.joinCount.text = "我已申请" + yingpin.workercount + "人"
        holder.address.text = jobinfo.address

        // Codes outside 0 to 2 leave the type view as this recycled holder last set it.
        when (jobinfo.jobtype) {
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

        // States other than -1, 0 and 1 keep the text and colour from whatever item this recycled
        // holder showed before.
        when (yingpin.state) {
            -1 -> {
                holder.look.text = "不合适"
                holder.look.setTextColor(Color.parseColor("#E56862"))
            }
            0 -> {
                holder.look.text = "待定"
                holder.look.setTextColor(Color.parseColor("#6286ED"))
            }
            1 -> {
                holder.look.text = "已确定"
                holder.look.setTextColor(Color.parseColor("#77C285"))
            }
        }

        // Until a listener is registered, taps on modify do nothing.
        holder.modify.setOnClickListener { itemClickListener?.onItemClicked(yingpin) }
        holder.itemView.setOnClickListener { Utils.instance.startZhaopinDetailActivity(context, jobinfo.jobid) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_my_yingpin, parent, false)
        return DetailViewHolder(view)
    }

    override fun getItemCount(): Int {
        return datas.size
    }


    fun setOnItemClickedListener(listener: OnItemClickListener<Yingpin>) {
        this.itemClickListener = listener
    }


}
