/*
 * Holds one event row's views: a header with number, state and red point, then avatar, name, way,
 * project and date texts, plus the custom_list LinearLayout. Views are found once at construction,
 * and a missing id fails there since the fields are non-null.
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

class EventHolder(view: View) : RecyclerView.ViewHolder(view) {
    val headerLayout: RelativeLayout = view.findViewById(R.id.header)

    val numberText: TextView = view.findViewById(R.id.number)
    val stateText: TextView = view.findViewById(R.id.state)
    val redPointImage: ImageView = view.findViewById(R.id.red_point)

    val avatarImage: RoundedImageView = view.findViewById(R.id.avatar)
    val nameText: TextView = view.findViewById(R.id.name)
    val wayText: TextView = view.findViewById(R.id.way)
    val projectNameText: TextView = view.findViewById(R.id.project_name)
    val dateText: TextView = view.findViewById(R.id.date)

    val customListLayout: LinearLayout = view.findViewById(R.id.custom_list)
}
