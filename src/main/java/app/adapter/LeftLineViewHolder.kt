/*
 * Caches one row's name text, icon and two separate line images, each found by id once when the
 * holder is built.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R

class LeftLineViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val name: TextView = view.findViewById(R.id.name)
    val icon: ImageView = view.findViewById(R.id.icon)
    val leftLine: ImageView = view.findViewById(R.id.left_line)
    val verticalLine: ImageView = view.findViewById(R.id.v_line)
}
