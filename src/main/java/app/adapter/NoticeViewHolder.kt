/*
 * Holds one notice row's views, each found by id once when the holder is built. The state view is
 * typed as plain View, so any view kind can back that id.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R

class NoticeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)  {
    val title: TextView = itemView.findViewById(R.id.title)
    val avatar: ImageView = itemView.findViewById(R.id.avatar)
    val name: TextView = itemView.findViewById(R.id.name)
    val time: TextView = itemView.findViewById(R.id.time)
    val state: View = itemView.findViewById(R.id.state)
}
