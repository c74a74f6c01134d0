/*
 * Looks up every view of a record row once, when the holder is created, so binding code can set
 * them directly. Every property is non-null, so each id must exist in the inflated layout. A
 * missing id makes the holder throw during construction.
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

class RecordViewHolder2(view: View) : RecyclerView.ViewHolder(view) {

    val header: RelativeLayout = view.findViewById(R.id.header)
    val number: TextView = view.findViewById(R.id.number)
    val state: TextView = view.findViewById(R.id.state)
    val redPoint: ImageView = view.findViewById(R.id.red_point)
    val avatar: RoundedImageView = view.findViewById(R.id.avatar)
    val name: TextView = view.findViewById(R.id.name)
    val hours: TextView = view.findViewById(R.id.hours)
    val date: TextView = view.findViewById(R.id.date)
    val customList: LinearLayout = view.findViewById(R.id.custom_list)

}
