/*
 * Caches every view of one card row by id when the holder is built, so binding code can set them
 * directly.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R
import com.makeramen.roundedimageview.RoundedImageView

/**
 * The properties are non-null, so a layout missing any of these ids fails while the holder is
 * being constructed rather than later during binding.
 */
class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val header: RelativeLayout = view.findViewById(R.id.header)
    val number: TextView = view.findViewById(R.id.number)
    val state: TextView = view.findViewById(R.id.state)
    val redPoint: ImageView = view.findViewById(R.id.red_point)
    val avatar: RoundedImageView = view.findViewById(R.id.avatar)
    val name: TextView = view.findViewById(R.id.name)
    val projectName: TextView = view.findViewById(R.id.project_name)
    val date: TextView = view.findViewById(R.id.date)
    val customList: LinearLayout = view.findViewById(R.id.custom_list)
}
