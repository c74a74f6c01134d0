/*
 * Lists applicants, each with name, avatar and a worker-count label. A state of 0 shows the action
 * buttons; -1 or 1 shows a colored result text instead. The accept and reject buttons do not
 * change state themselves. They report the item with 1 or -1 to the listener, and the row changes
 * only after the caller updates the data and notifies the adapter. The phone button dials the
 * item's phonenum through Utils.dialPhone.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listener.YingpinListener
import com.dorvolix.rwg.R
import com.nortetec.redhat.data.Yingpin
import com.nortetec.redhat.util.Utils

class YingpinAdapter2(private val context: Context, datas: List<Yingpin>) :
    RecyclerView.Adapter<ContactViewHolder>() {

    private val yingpins = datas
    /**
     * Stays null until setOnYingpinActionListener is called; accept or reject taps before that are
     * ignored.
     */
    private var listener: YingpinListener? = null

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ContactViewHolder, position: Int) {
        val data = yingpins[position]
        holder.name.text = data.nickname
        // The label embeds workercount exactly as stored, with no formatting.
        holder.count.text = "提供${data.workercount}个工人"
        Utils.loadAvatar(context, holder.avatar, data.avatar)

        // A state other than -1, 0 or 1 matches no branch, so the recycled holder keeps whatever
        // visibility and text its previous item left.
        when (data.state) {
            -1 -> {
                holder.actionView.visibility = View.GONE
                holder.result.visibility = View.VISIBLE
                holder.result.text = "不合适"
                holder.result.setTextColor(Color.parseColor("#E56862"))
            }

            0 -> {
                holder.actionView.visibility = View.VISIBLE
                holder.result.visibility = View.GONE
            }

            1 -> {
                holder.actionView.visibility = View.GONE
                holder.result.visibility = View.VISIBLE
                holder.result.text = "已确定"
                holder.result.setTextColor(Color.parseColor("#77C285"))
            }
        }

        // Click handlers are reassigned on every bind, so they use the item now shown rather than
        // one a recycled holder showed before.
        holder.callPhone.setOnClickListener {
            Utils.dialPhone(context, data.phonenum)
        }

        holder.buyNo.setOnClickListener {
            listener?.onYingpinSelected(data, -1)
        }

        holder.buyYes.setOnClickListener {
            listener?.onYingpinSelected(data, 1)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContactViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_yingpin, parent, false)
        return ContactViewHolder(view)
    }

    override fun getItemCount(): Int {
        return yingpins.size
    }

    fun setOnYingpinActionListener(listener: YingpinListener) {
        this.listener = listener
    }
}
