/*
 * Holds the image, delete and add views of one editable image cell, each found by id once when the
 * holder is built.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R

class ImageEditViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    val image: ImageView = itemView.findViewById(R.id.image)
    val delete: ImageView = itemView.findViewById(R.id.delete)
    val add: ImageView = itemView.findViewById(R.id.add)
}
