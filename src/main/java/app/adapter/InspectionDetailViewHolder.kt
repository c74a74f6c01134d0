/*
 * Caches the views of one inspection detail row: title and description, the person's avatar, name
 * and time, a state area with ok and cancel controls, an attachment view, and the review and
 * result sections with their result text. Each view is looked up once per inflated row.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorvolix.rwg.R

class InspectionDetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById(R.id.title)
    val descView: TextView = view.findViewById(R.id.desc)

    val avatarView: ImageView = view.findViewById(R.id.avatar)
    val nameView: TextView = view.findViewById(R.id.name)
    val timeView: TextView = view.findViewById(R.id.time)

    val stateView: View = view.findViewById(R.id.state)
    val okView: View = view.findViewById(R.id.ok)
    val cancelView: View = view.findViewById(R.id.cancel)

    val attachmentView: View = view.findViewById(R.id.attachment)
    val shenHeView: View = view.findViewById(R.id.shen_he_view)
    val resultView: View = view.findViewById(R.id.result_view)
    val resultText: TextView = view.findViewById(R.id.result)

}
