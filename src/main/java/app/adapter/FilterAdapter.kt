/*
 * Lists Filter items by name in rows inflated from item_qian_zheng_filter. Tapping a row hands
 * that Filter to the listener, which can be set through the public property or through
 * setOnItemClickedListener.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.listener.OnItemClickListener
import com.dorvolix.rwg.R
import com.nortetec.redhat.data.Filter

class FilterAdapter(private val context: Context, private val items: List<Filter>) : RecyclerView.Adapter<NameTextHolder>() {

    /**
     * Stays null until it is set, and taps are ignored while it is null.
     */
    var listener : OnItemClickListener<Filter>? = null

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: NameTextHolder, position: Int) {
        val item = items[position]
        holder.nameText.text = item.name
        // The click closure captures this position's item, and a recycled holder gets a fresh
        // listener on every bind.
        holder.itemView.setOnClickListener { listener?.onItemClick(item) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NameTextHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_qian_zheng_filter, parent, false)
        return NameTextHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setOnItemClickedListener(listener : OnItemClickListener<Filter>) {
        this.listener = listener
    }
}
