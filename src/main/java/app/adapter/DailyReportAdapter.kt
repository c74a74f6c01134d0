/*
 * Binds a list of RiBao records into item_ri_bao rows and passes taps back through one
 * RiBaoListener. Each bind fills the text fields, passing "-" as the fallback for weather,
 * temperature and content. It shows the button panel only for the signed-in author's recent
 * reports, and attaches three click handlers that hand that row's RiBao to the listener. When no
 * listener is set, taps do nothing.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.AppUtils
import app.listener.RiBaoListener
import com.dorvolix.rwg.R
import com.nortetec.redhat.data.RiBao
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.util.Utils

class DailyReportAdapter(
    val context: Context,
    val reports: List<RiBao>
) : RecyclerView.Adapter<DailyReportViewHolder>() {
    var listener: RiBaoListener? = null
    /**
     * Read once when the adapter is built, so a later change of signed-in user only shows after a
     * new adapter is created.
     */
    var currentUser: User? = DatabaseHelper.getInstance().user
    var dateFormat: String = AppUtils.formatNow("yyyy.MM.dd")


    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: DailyReportViewHolder, position: Int) {
        val data: RiBao = reports[position]
        val dateStr: String = AppUtils.formatDateTime(data.reportdate, "yyyy.MM.dd")
        holder.name.text = data.nickname
        holder.date.text = dateStr
        holder.weather.text = Utils.orDefault(data.tianqi, "-")
        holder.temperature.text = Utils.orDefault(data.wendu, "-")
        holder.content.text = Utils.orDefault(data.content, "-")

        // Only the report's own author may edit or delete it, and only while still allowed
        if (Utils.isWithin24Hours(data.createdate) && currentUser != null && data.userid == currentUser!!.userid) {
            holder.btnView.visibility = View.VISIBLE
        } else {
            // Both branches set visibility because holders are recycled; without the GONE branch a
            // row could keep the panel from an earlier row.
            holder.btnView.visibility = View.GONE
        }

        // Handlers are attached again on every bind so each closure captures this position's
        // report, not the one a recycled holder showed before.
        holder.edit.setOnClickListener { view: View -> onEditClicked(data, view) }
        holder.delete.setOnClickListener { view: View -> onDeleteClicked(data, view) }
        holder.itemView.setOnClickListener { view: View -> onItemClicked(data, view) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DailyReportViewHolder {
        return DailyReportViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_ri_bao, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return reports.size
    }

    fun setOnRiBaoButtonClickedListener(
        listener: RiBaoListener
    ) {
        this.listener = listener
    }

    private fun onItemClicked(data: RiBao, view: View) {
        if (listener != null) {
            listener!!.onRiBaoUpdated(data)
        }
    }

    private fun onDeleteClicked(data: RiBao, view: View) {
        if (listener != null) {
            listener!!.onRiBaoDeleted(data)
        }
    }

    /**
     * The edit button reports through onRiBaoCreated, while a tap on the whole row reports through
     * onRiBaoUpdated.
     */
    private fun onEditClicked(data: RiBao, view: View) {
        if (listener != null) {
            listener!!.onRiBaoCreated(data)
        }
    }
}
