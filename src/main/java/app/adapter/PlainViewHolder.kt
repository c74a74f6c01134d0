/*
 * Wraps an item view without looking up any of its child views.
 */
package app.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PlainViewHolder(view: View): RecyclerView.ViewHolder(view) {
}
