/*
 * Caches the views of one project card so binding can fill the number, state, unread dot, avatar,
 * name, type, day count and date without repeated lookups. The customList container holds extra
 * rows that a caller adds to it at bind time.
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

class ProjectViewHolder2(item: View) : RecyclerView.ViewHolder(item) {
    val header: RelativeLayout = item.findViewById(R.id.header)
    val number: TextView = item.findViewById(R.id.number)
    val state: TextView = item.findViewById(R.id.state)
    val redPoint: ImageView = item.findViewById(R.id.red_point)
    val avatar: RoundedImageView = item.findViewById(R.id.avatar)
    val name: TextView = item.findViewById(R.id.name)
    val type: TextView = item.findViewById(R.id.type)
    val days: TextView = item.findViewById(R.id.days)
    val date: TextView = item.findViewById(R.id.date)
    val customList: LinearLayout = item.findViewById(R.id.custom_list)
}
