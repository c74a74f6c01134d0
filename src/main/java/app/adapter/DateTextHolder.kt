/*
 * Caches the single date text of a row, found by id when the holder is built.
 */
package app.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R

class DateTextHolder(view: View) : RecyclerView.ViewHolder(view) {
    val dateText : TextView = view.findViewById(R.id.date)
}
