/*
 * Binds one list row that shows its own header views plus a nested two-column grid of
 * HetongJiesuan items drawn by a ContractSettlementAdapter. The holder creates the backing list
 * itself and hands that same list to the child adapter. setDatas refills the list in place and
 * tells the adapter to redraw.
 */
package app.adapter

import android.annotation.SuppressLint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R
import com.nortetec.redhat.data.HetongJiesuan

class HetongJiesuanViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val header: View = view.findViewById<View>(R.id.header)
    val wuziId: TextView = view.findViewById(R.id.wuzi_id)
    val createDate: TextView = view.findViewById(R.id.create_date)
    val state: TextView = view.findViewById(R.id.state)

    val title: TextView = view.findViewById(R.id.title)
    val applyObject: TextView = view.findViewById(R.id.shenqing_duixiang)
    val name: TextView = view.findViewById(R.id.name)
    val avatar: ImageView = view.findViewById(R.id.avatar)
    val date: TextView = view.findViewById(R.id.date)
    val applyPeriod: TextView = view.findViewById(R.id.shenqing_zhouqi)
    val childListView: RecyclerView = view.findViewById(R.id.child_list_view)



    /**
     * setDatas fills this same list instance, the one given to the adapter, rather than replacing
     * it; it starts empty.
     */
    val datas = mutableListOf<HetongJiesuan>()
    val adapter = ContractSettlementAdapter(view.context, datas)

    init {
        childListView.adapter = adapter
        childListView.layoutManager = GridLayoutManager(view.context, 2)
        // Turning off nested scrolling lets the grid move with the outer list instead of scrolling
        // on its own.
        childListView.isNestedScrollingEnabled = false
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setDatas(datas: List<HetongJiesuan>?) {
        // A null argument is ignored, so the previous items stay on screen, while an empty list
        // clears the grid.
        if (datas != null) {
            this.datas.clear()
            this.datas.addAll(datas)
            adapter.notifyDataSetChanged()
        }
    }
}
