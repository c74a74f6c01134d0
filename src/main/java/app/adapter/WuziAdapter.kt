/*
 * Turns each Wuzi record into an item_wuzi card. Each bind fills the texts and maps state to a
 * label and header background. It passes childlist to the holder and rebuilds task rows from
 * item_qianzheng_task, using the user read once at construction. It also makes the card open that
 * record's detail screen.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.formatDateTime
import app.listener.OnItemClickListener
import com.dorvolix.rwg.R
import com.nortetec.redhat.data.User
import com.nortetec.redhat.data.Wuzi
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.util.Utils

class WuziAdapter(private val context: Context, private val datas: List<Wuzi>) : RecyclerView.Adapter<WuziGroupViewHolder>() {

    private var onItemClickedListener: OnItemClickListener<Wuzi>? = null
    private var user: User? = null

    fun setOnItemClickedListener(listener: OnItemClickListener<Wuzi>) {
        this.onItemClickedListener = listener
    }

    /**
     * Read only here, so a user change after the adapter is built does not reach the task rows.
     */
    init {
        user = DatabaseHelper.getInstance().user
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    override fun onBindViewHolder(holder: WuziGroupViewHolder, position: Int) {
        val data = datas[position]
        holder.wuziId.setText("#" + data.materialid)
        holder.createDate.setText(formatDateTime(data.createdate, "yyyy.MM.dd"))
        holder.title.setText(data.title)
        // An isneedunload of 1 gives the yes label; 0 or any other value gives the no label.
        holder.peiheXiehuo.setText("是否需要配合卸货：" + (if (data.isneedunload == 1) "是" else "否"))
        holder.name.setText(data.respnickname)
        Utils.loadAvatar(context, holder.avatar, data.respavatar)
        holder.date.setText("计划到场时间：" + formatDateTime(data.planarrivedate, "yyyy.MM.dd HH:mm"))
        // States 0 to 3 each set a label and header colour; any other state sets neither, so a
        // recycled holder keeps its previous values.
        when (data.state) {
            0 -> {
                holder.state.setText("准备中")
                holder.headerView.setBackgroundResource(R.drawable.bg_qian_zheng_header_green)
            }
            1 -> {
                holder.state.setText("验收中")
                holder.headerView.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
            }
            2 -> {
                holder.state.setText("内业核查")
                holder.headerView.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
            }
            3 -> {
                holder.state.setText("已完成")
                holder.headerView.setBackgroundResource(R.drawable.bg_qian_zheng_header_blue)
            }
        }
        holder.updateWuziList(data.childlist)
        val tasklist = data.tasklist
        // Null and empty lists both take the else branch and hide the task section.
        if (tasklist?.isNotEmpty() == true) {
            holder.taskListView.visibility = View.VISIBLE
            // Holders are reused, so rows left from an earlier bind must be cleared before adding
            // this record's tasks.
            holder.taskView.removeAllViews()
            for (task in data.tasklist!!) {
                val taskView = LayoutInflater.from(context).inflate(R.layout.item_qianzheng_task, null)
                Utils.bindTaskView(taskView, task, user)
                holder.taskView.addView(taskView)
            }
        } else {
            holder.taskListView.visibility = View.GONE
        }
        // Set again on every bind so the click uses this position's projectid and materialid, not
        // a recycled row's.
        holder.itemView.setOnClickListener { Utils.openWuziDetail(context, data.projectid, data.materialid) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WuziGroupViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_wuzi, parent, false)
        return WuziGroupViewHolder(itemView)
    }
}
