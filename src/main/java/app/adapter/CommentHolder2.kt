/*
 * Caches the state dot, name and comment views of one list row, so that InspectionAdapter2 can
 * fill them without searching the view tree again.
 */
package app.adapter

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dorvolix.rwg.R
import com.nortetec.redhat.widget.RoundView

class CommentHolder2(view: View) : RecyclerView.ViewHolder(view) {
    val state: RoundView = view.findViewById(R.id.state)
    val name: TextView = view.findViewById(R.id.name)
    val comment: TextView = view.findViewById(R.id.comment)
}
