/*
 * Holds one payment row's views, each found by id once when the holder is built. It uses the same
 * ids as OrderViewHolder, except that obj and money take the place of type.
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

class PaymentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val header: RelativeLayout = itemView.findViewById(R.id.header)
    val number: TextView = itemView.findViewById(R.id.number)
    val state: TextView = itemView.findViewById(R.id.state)
    val redPoint: ImageView = itemView.findViewById(R.id.red_point)
    /**
     * Typed as the makeramen RoundedImageView, so its own methods are reachable without a cast.
     */
    val avatar: RoundedImageView = itemView.findViewById(R.id.avatar)
    val name: TextView = itemView.findViewById(R.id.name)
    val obj: TextView = itemView.findViewById(R.id.obj)
    val money: TextView = itemView.findViewById(R.id.money)
    val date: TextView = itemView.findViewById(R.id.date)
    val customList: LinearLayout = itemView.findViewById(R.id.custom_list)
}
