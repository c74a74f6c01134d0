/*
 * Holds the views of a task card: header, number, state, red point, avatar, name, project, second
 * number, obj, money, date and a custom_list container. Every view is looked up once at
 * construction. If the inflated layout lacks one of these ids, the null lookup fails when assigned
 * to its non-null property.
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

class TaskCardHolder(view: View) : RecyclerView.ViewHolder(view) {
    val header: RelativeLayout = itemView.findViewById(R.id.header)
    val number: TextView = itemView.findViewById(R.id.number)
    val state: TextView = itemView.findViewById(R.id.state)
    val redPoint: ImageView = itemView.findViewById(R.id.red_point)
    val avatar: RoundedImageView = itemView.findViewById(R.id.avatar)
    val name: TextView = itemView.findViewById(R.id.name)
    val projectName: TextView = itemView.findViewById(R.id.project_name)
    val number2: TextView = itemView.findViewById(R.id.number_2)
    val obj: TextView = itemView.findViewById(R.id.obj)
    val money: TextView = itemView.findViewById(R.id.money)
    val date: TextView = itemView.findViewById(R.id.date)
    val customList: LinearLayout = itemView.findViewById(R.id.custom_list)
}
