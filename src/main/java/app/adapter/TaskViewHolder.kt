/*
 * Caches the child views of one task row, looked up by id when the holder is created. These cover
 * the parent and own titles, the plan date, a flag icon, project and user info, a second title, a
 * button area and two text actions, so binding code can fill them without repeated lookups.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R

class TaskViewHolder(view: View): RecyclerView.ViewHolder(view) {

    val parentTitle: TextView = view.findViewById(R.id.parent_title)
    val selfTitle: TextView = view.findViewById(R.id.self_title)
    val planDate: TextView = view.findViewById(R.id.plan_date)
    val flag: ImageView = view.findViewById(R.id.flag)
    val projectInfo: TextView = view.findViewById(R.id.project_info)
    val userView: TextView = view.findViewById(R.id.user_view)
    val parentTaskView: View = view.findViewById(R.id.parent_task_view)
    val selfTitle2: TextView = view.findViewById(R.id.self_title_2)
    val btnView: View = view.findViewById(R.id.btn_view)
    val chakanKaoqin: TextView = view.findViewById(R.id.chakan_kaoqin)
    val taskRecord: TextView = view.findViewById(R.id.task_record)
}
