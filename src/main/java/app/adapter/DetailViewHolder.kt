/*
 * Holds direct references to the text fields of one detail row, looked up once per inflated view
 * so binding code can set them without repeated lookups.
 */
package app.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R

/**
 * Every id must exist in the inflated layout, or construction fails before any binding happens.
 */
class DetailViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
    val title: TextView = itemView.findViewById(R.id.title)
    val type: TextView = itemView.findViewById(R.id.type)
    val price: TextView = itemView.findViewById(R.id.price)
    val content: TextView = itemView.findViewById(R.id.content)
    val count: TextView = itemView.findViewById(R.id.count)
    val address: TextView = itemView.findViewById(R.id.address)
    val joinCount: TextView = itemView.findViewById(R.id.join_count)
    val modify: TextView = itemView.findViewById(R.id.modify)
    val look: TextView = itemView.findViewById(R.id.look)
}
