/*
 * Caches the name and total-count text views of one summary row, found once when the holder is
 * built.
 */
package app.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R

class SummaryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val name: TextView = view.findViewById(R.id.name)
    val allCount: TextView = view.findViewById(R.id.all_count)

}
