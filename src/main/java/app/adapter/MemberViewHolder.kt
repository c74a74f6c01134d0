/*
 * Holds a member row's avatar, name and out_project views, looked up once when the holder is
 * created.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R

class MemberViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val avatar: ImageView = itemView.findViewById(R.id.avatar)
    val name: TextView = itemView.findViewById(R.id.name)
    val outProject: TextView = itemView.findViewById(R.id.out_project)
}
