/*
 * Holds the views of one task card, looked up by id once when the holder is built so that binding
 * code can set them directly. Every id must exist in the inflated layout; otherwise the lookup
 * yields null, and assigning it to these non-null fields fails during construction.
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

class TaskCardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val headerLayout: RelativeLayout = view.findViewById(R.id.header)
    val numberText: TextView = view.findViewById(R.id.number)
    val stateText: TextView = view.findViewById(R.id.state)
    val redPointView: ImageView = view.findViewById(R.id.red_point)
    val avatarView: RoundedImageView = view.findViewById(R.id.avatar)
    val nameText: TextView = view.findViewById(R.id.name)
    val secondNumberText: TextView = view.findViewById(R.id.number_2)
    val moneyText: TextView = view.findViewById(R.id.money)
    val dateText: TextView = view.findViewById(R.id.date)
    val customList: LinearLayout = view.findViewById(R.id.custom_list)
}
