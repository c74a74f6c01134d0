/*
 * Keeps the name text and selection icon of one address row, found once by id when the row view is
 * created.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R

class AddressViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val name: TextView = view.findViewById(R.id.name)
    val selectIcon: ImageView = view.findViewById(R.id.select)
}
