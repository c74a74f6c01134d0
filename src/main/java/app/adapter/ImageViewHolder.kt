/*
 * Caches the thumbnail, its delete button and the video-play overlay of one media tile.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R

class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val image: ImageView = itemView.findViewById(R.id.image)
    val imageDelete: ImageView = itemView.findViewById(R.id.image_delete)
    val videoPlay: ImageView = itemView.findViewById(R.id.video_play)
}
