/*
 * Lists plain strings in the item_relate_task layout, one per row, and passes the tapped string to
 * an optional OnItemClickListener.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.listener.OnItemClickListener
import com.dorvolix.rwg.R

class StringAdapter(private val context: Context, private val datas: List<String>) :
    RecyclerView.Adapter<StringHolder>() {
    private var itemClickListener: OnItemClickListener<String>? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StringHolder {
        return StringHolder(LayoutInflater.from(context).inflate(R.layout.item_relate_task, parent, false))
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: StringHolder, position: Int) {
        val string = datas[position]
        holder.taskTitle.text = string

        // The listener is looked up at click time, so one registered after binding still receives
        // taps; with none set, taps are ignored.
        holder.itemView.setOnClickListener {
            itemClickListener?.onItemClick(string)
        }
    }

    /**
     * Replaces any previously set listener; only one receives taps.
     */
    fun setOnItemClickedListener(listener: OnItemClickListener<String>) {
        itemClickListener = listener
    }
}
