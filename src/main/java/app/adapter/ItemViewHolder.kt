/*
 * Caches the views of one list row, each found by id once when the holder is created, so binding
 * code avoids repeated lookups. The inflated layout must contain every id, because each property
 * is non-null and a missing view fails at construction.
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

class ItemViewHolder constructor(view:View):RecyclerView.ViewHolder(view){
    val header: RelativeLayout = view.findViewById(R.id.header)
    val number: TextView = view.findViewById(R.id.number)
    val state: TextView = view.findViewById(R.id.state)
    val redPoint: ImageView = view.findViewById(R.id.red_point)
    val avatar: RoundedImageView = view.findViewById(R.id.avatar)
    val name: TextView = view.findViewById(R.id.name)
    val number2: TextView = view.findViewById(R.id.number_2)
    val obj: TextView = view.findViewById(R.id.obj)
    val money: TextView = view.findViewById(R.id.money)
    val date: TextView = view.findViewById(R.id.date)
    val customList: LinearLayout = view.findViewById(R.id.custom_list)

}
