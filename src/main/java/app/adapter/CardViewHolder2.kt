/*
 * Caches the views of one approval card: a header with number, state and red-dot marker, the
 * person's rounded avatar and name, the subject, money and date lines, and the custom_list
 * LinearLayout container. It only looks views up; filling them is left to the adapter that binds
 * it.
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

class CardViewHolder2(view: View) : RecyclerView.ViewHolder(view) {
    val headerLayout: RelativeLayout = view.findViewById(R.id.header)
    val numberView: TextView = view.findViewById(R.id.number)
    val stateView: TextView = view.findViewById(R.id.state)
    val redPointView: ImageView = view.findViewById(R.id.red_point)
    val avatarView: RoundedImageView = view.findViewById(R.id.avatar)
    val nameView: TextView = view.findViewById(R.id.name)
    val subjectView: TextView = view.findViewById(R.id.subject)//事由
    val moneyView: TextView = view.findViewById(R.id.money)
    val dateView: TextView = view.findViewById(R.id.date)//日期
    val customList: LinearLayout = view.findViewById(R.id.custom_list)
}
