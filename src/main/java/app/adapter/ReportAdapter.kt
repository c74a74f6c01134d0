/*
 * Shows Reports entries as one-line date-range rows, reusing RelateTaskViewHolder and the
 * item_relate_task layout. Each bind writes the start and end dates and attaches a click handler
 * that passes the row's entity to the listener set through setOnItemClickedListener. If no
 * listener is set, clicks do nothing.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R
import com.nortetec.redhat.data.Reports
import app.listener.OnItemClickListener
import app.common.AppUtils

class ReportAdapter(private val context: Context, private val items: List<Reports>) :
    RecyclerView.Adapter<RelateTaskViewHolder>() {

    private var itemClickListener: OnItemClickListener<Reports>? = null

    fun setOnItemClickedListener(listener: OnItemClickListener<Reports>) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelateTaskViewHolder {
        return RelateTaskViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_relate_task, parent, false)
        )
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RelateTaskViewHolder, position: Int) {
        val entity = items[position]

        // Both ends use the same yyyy.MM.dd pattern and are joined by " - ".
        holder.title.text = AppUtils.formatDateTime(entity.startdate, "yyyy.MM.dd") + " " +
                "- " + AppUtils.formatDateTime(entity.enddate, "yyyy.MM.dd")

        // The listener field is read when the click happens, not at bind time, so a listener set
        // after binding still gets clicks.
        holder.itemView.setOnClickListener {
            itemClickListener?.onClick(entity)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
