/*
 * Lists HistoryDate ranges, one per row, and reports a tapped range to an optional listener set
 * through the property or through setOnItemClickedListener.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.AppUtils
import app.listener.OnItemClickListener
import com.dorvolix.rwg.R
import com.nortetec.redhat.data.HistoryDate

class HistoryDateAdapter(private val context : Context, private val items : List<HistoryDate>) : RecyclerView.Adapter<DateTextHolder>() {

    var listener : OnItemClickListener<HistoryDate>? = null

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: DateTextHolder, position: Int) {
        val item = items[position]
        // Formats both ends with the same pattern and joins them with a spaced dash. The result
        // looks like yyyy.MM.dd - yyyy.MM.dd, with a four-digit year and two-digit month and day.
        // AppUtils.formatDateTime decides how startdate and enddate are read.
        holder.dateText.text = AppUtils.formatDateTime(item.startdate, "yyyy.MM.dd") + " - " + AppUtils.formatDateTime(item.enddate, "yyyy.MM.dd")
        // A null listener makes the tap do nothing.
        holder.itemView.setOnClickListener { listener?.onItemClick(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DateTextHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_history_date, parent, false)
        return DateTextHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setOnItemClickedListener(listener : OnItemClickListener<HistoryDate>) {
        this.listener = listener
    }
}
