/*
 * Holds one contact row's views. Each view is found by id once, when the holder is built, so
 * binding code reads them directly instead of searching the item view again.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R

class ContactViewHolder(
    itemView: View) : RecyclerView.ViewHolder(itemView) {
    val avatar: ImageView = itemView.findViewById(R.id.avatar)
    val name: TextView = itemView.findViewById(R.id.name)
    val count: TextView = itemView.findViewById(R.id.count)
    val callPhone: ImageView = itemView.findViewById(R.id.call_phone)
    /**
     * Typed as a plain View, so the layout may use any view kind for this id.
     */
    val actionView: View = itemView.findViewById(R.id.action_view)
    val buyNo: TextView = itemView.findViewById(R.id.buy_no)
    val buyYes: TextView = itemView.findViewById(R.id.buy_yes)
    val result: TextView = itemView.findViewById(R.id.result)
}
