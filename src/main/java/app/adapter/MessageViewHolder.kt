/*
 * Finds the views of a type 0 message row once, when MessageAdapter inflates item_message, so
 * binding can set them without more lookups.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R

class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleText: TextView = view.findViewById(R.id.title)
    val descText: TextView = view.findViewById(R.id.desc)
    val avatarImage: ImageView = view.findViewById(R.id.avatar)
    val nameText: TextView = view.findViewById(R.id.name)
    val timeText: TextView = view.findViewById(R.id.time)
    val stateView: View = view.findViewById(R.id.state)
    val attachmentView: View = view.findViewById(R.id.attachment)
    /**
     * Its type is inferred from findViewById<View>, so it is a platform type, not a declared
     * non-null View.
     */
    val bottomView = view.findViewById<View>(R.id.bottom_view)
}
