/*
 * Lays out Flag tags as alternating left and right rows, each showing its tagname, a cycled icon
 * and connector lines. getItemViewType picks the side by parity, onCreateViewHolder inflates the
 * matching layout, and onBindViewHolder casts to the same holder class, so these three must stay
 * in step. A tap forwards the row's Flag to the listener, if one is set.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.listener.OnItemClickListener
import com.dorvolix.rwg.R
import com.nortetec.redhat.data.Flag

class FlagAdapter(private val context: Context, private val datas: List<Flag>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Read when a row is tapped, so a listener set after binding still takes effect; taps before
     * then do nothing.
     */
    private var itemClickListener: OnItemClickListener<Flag>? = null
    /**
     * Indexed by position % iconResIds.size, so row 3 gets the fourth icon.
     */
    private val iconResIds = arrayOf(
        R.drawable.ic_cloud_file, R.drawable.ic_cloud_file_0,
        R.drawable.ic_cloud_file_1, R.drawable.ic_cloud_file_2,
        R.drawable.ic_cloud_file_3, R.drawable.ic_cloud_file_4,
        R.drawable.ic_cloud_file_5, R.drawable.ic_cloud_file_6
    )

    override fun getItemCount(): Int {
        return datas.size
    }

    // Even positions use the left layout, odd positions the right one
    override fun getItemViewType(position: Int): Int {
        return if (position % 2 == 0) {
            0
        } else {
            1
        }
    }

    fun setOnItemClickedListener(listener: OnItemClickListener<Flag>) {
        itemClickListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val flag = datas[position]
        val viewType = getItemViewType(position)
        if (viewType == 0) {
            val holder = viewHolder as CloudFileLeftHolder
            holder.name.text = flag.tagname
            holder.icon.setImageResource(iconResIds[position % iconResIds.size])

            // The last two rows hide the left connector. With six flags, row 4 is the final left
            // row and drops its line here, while row 5 is handled on the right side.
            if (position == datas.size - 1 || position == datas.size - 2) {
                holder.leftLine.visibility = View.GONE
            } else {
                holder.leftLine.visibility = View.VISIBLE
            }

            // Branch order matters: with one or two flags, row 0 is also among the last two, but
            // it keeps the top line because the first matching branch wins.
            when (position) {
                0 -> {
                    holder.verticalLine.setImageResource(R.drawable.ic_file_top_line)
                }
                datas.size - 1, datas.size - 2 -> {
                    holder.verticalLine.setImageResource(R.drawable.ic_file_bottom_line)
                }
                else -> {
                    holder.verticalLine.setImageResource(R.drawable.ic_file_middle_line)
                }
            }
            holder.itemView.setOnClickListener {
                itemClickListener?.onItemClick(flag)
            }
        } else {
            val holder = viewHolder as CloudFileRightHolder
            holder.name.text = flag.tagname
            holder.icon.setImageResource(iconResIds[position % iconResIds.size])
            // Only the very last row drops the right connector. With five flags, row 3 is the last
            // right row but keeps its line because row 4 still follows it.
            if (position == datas.size - 1) {
                holder.rightLine.visibility = View.GONE
            } else {
                holder.rightLine.visibility = View.VISIBLE
            }

            holder.itemView.setOnClickListener {
                itemClickListener?.onItemClick(flag)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            CloudFileLeftHolder(
                LayoutInflater.from(context).inflate(R.layout.item_cloud_file_left, parent, false)
            )
        } else {
            CloudFileRightHolder(
                LayoutInflater.from(context).inflate(R.layout.item_cloud_file_right, parent, false)
            )
        }
    }
}
