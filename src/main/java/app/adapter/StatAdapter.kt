/*
 * Shows one row per Stat with the company name and a summary of count and confirmed money. Row
 * taps go to an optional OnItemClickListener<Stat>.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listener.OnItemClickListener
import app.common.AppUtils
import com.dorvolix.rwg.R
import com.nortetec.redhat.data.Stat

class StatAdapter(val context: Context, val stats: List<Stat>) :
    RecyclerView.Adapter<StatViewHolder>() {
    var listener: OnItemClickListener<Stat>? = null

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: StatViewHolder, position: Int) {
        val stat = stats[position]
        holder.name.text = stat.companyname
        // For allcount 3 this reads "共3个，¥" followed by allconfirmmoney as formatted by
        // AppUtils.formatDouble.
        holder.allCount.text = "共${stat.allcount}个，¥${AppUtils.formatDouble(stat.allconfirmmoney)}"
        // The listener is read when the tap happens, not at bind time, so one set after binding
        // still gets clicks.
        holder.itemView.setOnClickListener { view: View ->
            if (listener != null) {
                listener!!.onItemClick(
                    stat
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatViewHolder {
        return StatViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_fenbaofang, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return stats.size
    }

    fun setOnItemClickedListener(listener: OnItemClickListener<Stat>) {
        this.listener = listener
    }
}
