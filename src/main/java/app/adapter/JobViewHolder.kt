package app.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R

/**
 * Views are looked up once per holder, so binding never repeats findViewById. Each id must exist
 * in the inflated row.
 */
class JobViewHolder(view: View) : RecyclerView.ViewHolder(view)  {
    val title: TextView = view.findViewById(R.id.title)
    val type: TextView = view.findViewById(R.id.type)
    val price: TextView = view.findViewById(R.id.price)
    val content: TextView = view.findViewById(R.id.content)
    val count: TextView = view.findViewById(R.id.count)
    val address: TextView = view.findViewById(R.id.address)
    val joinCount: TextView = view.findViewById(R.id.join_count)
    val modify: TextView = view.findViewById(R.id.modify)
    val look: TextView = view.findViewById(R.id.look)
}
