/*
 * Holds the views of one process acceptance row, plus a nested two-column grid of GongxuYanshou
 * child records. The constructor creates an InspectionAdapter2 once and gives it the holder's own
 * childItems list. After that, updateChildren refills that same list in place and notifies the
 * adapter, so no new adapter is built on each bind.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R
import com.nortetec.redhat.data.GongxuYanshou

class ProcessAcceptViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val header: View = view.findViewById(R.id.header)
    val wuziId: TextView = view.findViewById(R.id.wuzi_id)
    val createDate: TextView = view.findViewById(R.id.create_date)
    val state: TextView = view.findViewById(R.id.state)
    val title: TextView = view.findViewById(R.id.title)
    val name: TextView = view.findViewById(R.id.name)
    val avatar: ImageView = view.findViewById(R.id.avatar)
    val date: TextView = view.findViewById(R.id.date)
    private val childList: RecyclerView = view.findViewById(R.id.child_list_view)
    private val childItems: MutableList<GongxuYanshou> = mutableListOf()
    private val adapter: InspectionAdapter2

    init {
        adapter = InspectionAdapter2(view.context, childItems)
        childList.adapter = adapter
        childList.layoutManager = GridLayoutManager(view.context, 2)
        // The nested grid does not scroll on its own, which leaves scrolling to the outer list it
        // sits in.
        childList.isNestedScrollingEnabled = false
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateChildren(datas: List<GongxuYanshou>?) {
        // A null list clears the children, so a recycled holder keeps none of an earlier row's.
        childItems.clear()
        if (datas != null) {
            childItems.addAll(datas)
        }
        // The whole list is replaced at once, so every child is redrawn rather than just the
        // changed ones.
        adapter.notifyDataSetChanged()
    }


}
