/*
 * Caches the views of one project detail row, each found by id once when the holder is built, so
 * binding never searches the view tree again. It uses the same ids as ProjectHeaderHolder and adds
 * a second name line plus in and out times where the header has a day count.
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

class ProjectDetailHolder(view: View) : RecyclerView.ViewHolder(view) {
    val header: RelativeLayout = view.findViewById(R.id.header)
    val number: TextView = view.findViewById(R.id.number)
    val state: TextView = view.findViewById(R.id.state)
    val redPoint: ImageView = view.findViewById(R.id.red_point)
    val avatar: RoundedImageView = view.findViewById(R.id.avatar)
    val name: TextView = view.findViewById(R.id.name)
    val name2: TextView = view.findViewById(R.id.name_2)
    val outTime: TextView = view.findViewById(R.id.out_time)
    val inTime: TextView = view.findViewById(R.id.in_time)
    val date: TextView = view.findViewById(R.id.date)
    val customList: LinearLayout = view.findViewById(R.id.custom_list)
}
