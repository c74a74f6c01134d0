/*
 * Caches the views of one timeline row once, at construction. These are the top and bottom lines
 * around a number, a triangle image, a header, the plan and real texts, a name and a person name,
 * and the running_view frame and anim_view view. Binding code can then reach each of them
 * directly.
 */
package app.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R

class TimelineViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val topLine: View = view.findViewById(R.id.top_line)
    val number: TextView = view.findViewById(R.id.number)
    val bottomLine: View = view.findViewById(R.id.bottom_line)
    val triangle: ImageView = view.findViewById(R.id.triangle)
    val header: LinearLayout = view.findViewById(R.id.header)
    val planText: TextView = view.findViewById(R.id.plan_text)
    val name: TextView = view.findViewById(R.id.name)
    val personName: TextView = view.findViewById(R.id.p_name)
    val realText: TextView = view.findViewById(R.id.real_text)
    val runningView: FrameLayout = view.findViewById(R.id.running_view)
    val animView: View = view.findViewById(R.id.anim_view)

}
