/*
 * Caches one row's name text, icon and a single right-side line image, each found by id once at
 * construction.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R

class RightLineViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val name: TextView = view.findViewById(R.id.name)
    val icon: ImageView = view.findViewById(R.id.icon)
    val rightLine: ImageView = view.findViewById(R.id.right_line)
}
