/*
 * Holds the title, planned date, period text and brother list container of one task row, each
 * found once by id.
 */
package app.adapter

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R

class TaskViewHolder2(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = view.findViewById(R.id.title)
    val planDate: TextView = view.findViewById(R.id.plan_date)
    val period: TextView = view.findViewById(R.id.gongqi)
    val brotherList: LinearLayout = view.findViewById(R.id.brother_list_view)
}
