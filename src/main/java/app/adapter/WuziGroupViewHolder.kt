/*
 * Holds a group row's header, title, person and date views plus a nested two-column grid of Wuzi
 * items. The holder owns one mutable list and one WuziAdapter2 for its whole life, so
 * updateWuziList refills that list and notifies the same adapter rather than building a new
 * adapter on each bind. Because holders are recycled, each call must pass the complete set for the
 * current item.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R
import com.nortetec.redhat.data.Wuzi

class WuziGroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val headerView: View = view.findViewById(R.id.header)
    val wuziId: TextView = view.findViewById(R.id.wuzi_id)
    val createDate: TextView = view.findViewById(R.id.create_date)
    val state: TextView = view.findViewById(R.id.state)
    val title: TextView = view.findViewById(R.id.title)
    val peiheXiehuo: TextView = view.findViewById(R.id.peihe_xiehuo)
    val name: TextView = view.findViewById(R.id.name)
    val avatar: ImageView = view.findViewById(R.id.avatar)
    val date: TextView = view.findViewById(R.id.date)
    val taskListView: LinearLayout = view.findViewById(R.id.task_list_view)
    val taskView: LinearLayout = view.findViewById(R.id.task_view)
    private val childListView: RecyclerView = view.findViewById(R.id.child_list_view)

    private val wuziList: MutableList<Wuzi> = mutableListOf()
    /**
     * Handed the same list instance that updateWuziList later clears and refills.
     */
    private val wuziAdapter: WuziAdapter2 = WuziAdapter2(view.context, wuziList)

    init {
        // Two-column grid inside the item, scrolled by the outer list
        childListView.adapter = wuziAdapter
        childListView.layoutManager = GridLayoutManager(view.context, 2)
        childListView.isNestedScrollingEnabled = false
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateWuziList(datas: List<Wuzi>?) {
        // A null list clears the previously shown rows, just as an empty list does.
        wuziList.clear()
        wuziList.addAll(datas.orEmpty())
        // A full refresh, since the old and new contents may share nothing.
        wuziAdapter.notifyDataSetChanged()
    }
}
