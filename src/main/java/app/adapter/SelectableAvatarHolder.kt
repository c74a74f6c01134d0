/*
 * Caches the avatar, name and select views of a RecyclerView row, each looked up once and required
 * to exist in the inflated layout.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R

class SelectableAvatarHolder(view: View) : RecyclerView.ViewHolder(view) {
    val avatar: ImageView = view.findViewById(R.id.avatar)
    val name: TextView = view.findViewById(R.id.name)
    val select: ImageView = view.findViewById(R.id.select)
}
