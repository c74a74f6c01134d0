package app.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R

/**
 * Views are looked up once per holder, so binding never repeats findViewById. The two job rows
 * share this holder: join_count, modify, look (my posts) and date (all posts) are looked up on first use.
 */
class JobViewHolder(view: View) : RecyclerView.ViewHolder(view)  {
    val title: TextView = view.findViewById(R.id.title)
    val type: TextView = view.findViewById(R.id.type)
    val price: TextView = view.findViewById(R.id.price)
    val content: TextView = view.findViewById(R.id.content)
    val count: TextView = view.findViewById(R.id.count)
    val address: TextView = view.findViewById(R.id.address)
    val joinCount: TextView by lazy { itemView.findViewById<TextView>(R.id.join_count) }
    val modify: TextView by lazy { itemView.findViewById<TextView>(R.id.modify) }
    val look: TextView by lazy { itemView.findViewById<TextView>(R.id.look) }
    val date: TextView by lazy { itemView.findViewById<TextView>(R.id.date) }
}
