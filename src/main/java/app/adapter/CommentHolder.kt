/*
 * Caches one comment row's state marker, name and comment views, found once at construction so
 * binding needs no further lookups.
 */
package app.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorvolix.rwg.R
import com.nortetec.redhat.widget.RoundView

class CommentHolder(view: View) : RecyclerView.ViewHolder(view) {
    val stateView: RoundView = view.findViewById(R.id.state)
    val nameText: TextView = view.findViewById(R.id.name)
    val commentText: TextView = view.findViewById(R.id.comment)
}
