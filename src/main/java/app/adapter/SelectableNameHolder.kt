/*
 * Caches the name and select views of a RecyclerView row; both ids must exist in the layout, or
 * construction throws.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R

class SelectableNameHolder(view: View) : RecyclerView.ViewHolder(view) {
    val name: TextView = view.findViewById(R.id.name)
    val select: ImageView = view.findViewById(R.id.select)
}
