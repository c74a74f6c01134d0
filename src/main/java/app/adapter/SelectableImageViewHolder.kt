/*
 * Caches the mask overlay, thumbnail and choice marker views of one selectable image cell, looked
 * up by id once per holder.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R

class SelectableImageViewHolder(view: View): RecyclerView.ViewHolder(view) {

    val mask: View = view.findViewById(R.id.mask)
    val thumb: ImageView = view.findViewById(R.id.thumb)
    val choice: ImageView = view.findViewById(R.id.choice)
}
