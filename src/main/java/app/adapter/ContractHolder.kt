/*
 * Caches the views of one contract card, found once by id when the holder is built. They cover a
 * header area, number and state texts, a red point marker, a rounded avatar, several detail texts
 * and a LinearLayout for extra rows.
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

class ContractHolder(view: View) : RecyclerView.ViewHolder(view) {
    val header: RelativeLayout = view.findViewById(R.id.header)
    val number : TextView = view.findViewById(R.id.number)
    val state : TextView = view.findViewById(R.id.state)
    val redPoint : ImageView = view.findViewById(R.id.red_point)
    val avatar : RoundedImageView = view.findViewById(R.id.avatar)
    val name : TextView = view.findViewById(R.id.name)
    val category : TextView = view.findViewById(R.id.leibie)
    val unit : TextView = view.findViewById(R.id.suoshu_danwei)
    val contractNumber : TextView = view.findViewById(R.id.hetong_number)
    val company : TextView = view.findViewById(R.id.company)
    val money : TextView = view.findViewById(R.id.money)
    val date : TextView = view.findViewById(R.id.date)
    /**
     * A container rather than a fixed text, so binding code can add child views to it.
     */
    val customList : LinearLayout = view.findViewById(R.id.custom_list)
}
