/*
 * Caches the text views of one goods list row. Each view is found by id once when the holder is
 * built, so binding code only sets text and never searches the layout again.
 */
package app.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorvolix.rwg.R

class GoodsItemHolder(view: View) : RecyclerView.ViewHolder(view) {
    val title: TextView = view.findViewById(R.id.title)
    val type: TextView = view.findViewById(R.id.type)
    val price: TextView = view.findViewById(R.id.price)
    val content: TextView = view.findViewById(R.id.content)
    val count: TextView = view.findViewById(R.id.count)
    val address: TextView = view.findViewById(R.id.address)
    val date: TextView = view.findViewById(R.id.date)
}
