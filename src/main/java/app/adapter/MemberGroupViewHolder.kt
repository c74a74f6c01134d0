/*
 * Holds one member-group row: its header views plus a nested vertical list of members. Each holder
 * builds its own members list and MemberAdapter2, and init wires them to the inner RecyclerView.
 * Rows therefore do not share list state. setOnItemClickedListener hands the listener straight to
 * the inner adapter, and passing null clears it.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.listener.OnItemClickListener
import com.dorvolix.rwg.R
import com.nortetec.redhat.data.Member

class MemberGroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val arrow: ImageView = view.findViewById(R.id.arrow)
    val avatar: ImageView = view.findViewById(R.id.avatar)
    val name: TextView = view.findViewById(R.id.name)
    val leader: TextView = view.findViewById(R.id.leader)
    val outProject: TextView = view.findViewById(R.id.out_project)
    val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view)

    val members = mutableListOf<Member>()
    /**
     * The inner adapter is created over this holder's members list and context, once per holder.
     */
    val adapter = MemberAdapter2(view.context, members)

    init {
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = adapter
    }

    fun setOnItemClickedListener(listener: OnItemClickListener<Member>?) {
        adapter.onItemClickedListener = listener
    }

}
