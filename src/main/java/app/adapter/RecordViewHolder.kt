/*
 * Caches one record row's views by id when the holder is built, declared in three groups: a header
 * with number, state and red dot; a person block with avatar, name and type; and a second block
 * with its own number, name, money, date and a container for extra views.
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

class RecordViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val headerView: RelativeLayout = view.findViewById(R.id.header)
    val number: TextView = view.findViewById(R.id.number)
    val state: TextView = view.findViewById(R.id.state)
    val redPoint: ImageView = view.findViewById(R.id.red_point)

    val avatar: RoundedImageView = view.findViewById(R.id.avatar)
    val name: TextView = view.findViewById(R.id.name)
    val type: TextView = view.findViewById(R.id.type)

    /**
     * Separate from the header's number and the person block's name, so the two number and name
     * pairs can show different values.
     */
    val secondNumber: TextView = view.findViewById(R.id.number_2)
    val secondName: TextView = view.findViewById(R.id.name_2)
    val money: TextView = view.findViewById(R.id.money)
    val date: TextView = view.findViewById(R.id.date)
    val customList: LinearLayout = view.findViewById(R.id.custom_list)
}
