/*
 * Holds the views of a task list row. These are the same lookups as the card holder, except name_2
 * takes the place of number_2 and obj. Each lookup runs once at construction, and a missing id
 * fails as soon as the holder is built.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R
import com.makeramen.roundedimageview.RoundedImageView

class TaskListHolder(view: View) : RecyclerView.ViewHolder(view) {
    val header: RelativeLayout = itemView.findViewById(R.id.header)
    val number: TextView = itemView.findViewById(R.id.number)
    val state: TextView = itemView.findViewById(R.id.state)
    val redPoint: ImageView = itemView.findViewById(R.id.red_point)
    val avatar: RoundedImageView = itemView.findViewById(R.id.avatar)
    val name: TextView = itemView.findViewById(R.id.name)
    val projectName: TextView = itemView.findViewById(R.id.project_name)
    val name2: TextView = itemView.findViewById(R.id.name_2)
    val money: TextView = itemView.findViewById(R.id.money)
    val date: TextView = itemView.findViewById(R.id.date)
    val customList: LinearLayout = itemView.findViewById(R.id.custom_list)
}
