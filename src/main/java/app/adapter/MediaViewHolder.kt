/*
 * Caches the thumbnail, delete icon and video-play overlay of one media cell so an adapter can
 * bind them without repeated lookups.
 */
package app.adapter

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dorvolix.rwg.R

class MediaViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view.findViewById(R.id.image)
    val deleteImageView: ImageView = view.findViewById(R.id.delete_image)
    val videoPlayView: ImageView = view.findViewById(R.id.video_play)
}
