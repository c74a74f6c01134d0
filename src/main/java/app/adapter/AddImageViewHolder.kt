/*
 * Holds the image, delete and add icons of one grid cell, looked up once so an adapter can bind
 * them without repeated view searches.
 */
package app.adapter

import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.dorvolix.rwg.R

class AddImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val imageView: ImageView = view.findViewById(R.id.image)
    val deleteView: ImageView = view.findViewById(R.id.delete)
    val addView: ImageView = view.findViewById(R.id.add)
}
