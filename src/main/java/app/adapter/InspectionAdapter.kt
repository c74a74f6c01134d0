/*
 * Shows process-inspection records as cards. Each bind fills the id, creation date, title,
 * responsible person's name and avatar, and planned inspection time, then maps the numeric state
 * to a label and a coloured header drawable. The record's child list is handed to the holder's
 * updateChildren. Tapping a card opens the detail screen through Utils, using the record's project
 * and inspection ids.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.common.AppUtils
import app.listener.OnItemClickListener

import com.dorvolix.rwg.R
import com.nortetec.redhat.data.GongxuYanshou
import com.nortetec.redhat.util.Utils

class InspectionAdapter(val context: Context, val items: List<GongxuYanshou>) : RecyclerView.Adapter<InspectionViewHolder>() {
    var listener: OnItemClickListener<GongxuYanshou>? = null

    @SuppressLint("SetTextI18n", "InflateParams")
    override fun onBindViewHolder(holder: InspectionViewHolder, position: Int) {
        val yanshou = items[position]
        // Prefixes the inspection id with #, so id 42 shows as #42.
        holder.wuziId.text = "#" + yanshou.processinspectionid
        holder.createDate.text = AppUtils.formatDateTime(yanshou.createdate,"yyyy.MM.dd")
        holder.title.text = yanshou.title//工序验收名称

        holder.name.text = yanshou.respnickname
        Utils.loadAvatar(context, holder.avatar, yanshou.respavatar)

        // Both dates go through AppUtils.formatDateTime: the creation date keeps only yyyy.MM.dd,
        // while the planned time adds HH:mm after the label text.
        holder.date.text = "计划验收时间：" + AppUtils.formatDateTime(yanshou.inspectdate,"yyyy.MM.dd HH:mm")
        // States -1, 0, 1 and 3 map to red, yellow, green and blue header drawables, each with its
        // own label.
        when(yanshou.state)
        {
            -1 -> {
                holder.state.text = "不合格"
                holder.header.setBackgroundResource(R.drawable.bg_qian_zheng_header_red)
            }
            0 -> {
                holder.state.text = "验收准备中"
                holder.header.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
            }
            1 -> {
                holder.state.text = "验收中"
                holder.header.setBackgroundResource(R.drawable.bg_qian_zheng_header_green)
            }
            3 -> {
                holder.state.text = "完成"
                holder.header.setBackgroundResource(R.drawable.bg_qian_zheng_header_blue)
            }
        }

        // Hands the record's childlist to InspectionViewHolder.updateChildren on every bind.
        holder.updateChildren(yanshou.childlist)

        holder.itemView.setOnClickListener {
            // Captures the bound yanshou, so the tap opens the record shown at bind time, keyed by
            // projectid and processinspectionid.
            Utils.startInspectionDetailActivity(context, yanshou.projectid,yanshou.processinspectionid)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InspectionViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_gongxu_yanshou, parent, false)
        return InspectionViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun setOnItemClickedListener(listener: OnItemClickListener<GongxuYanshou>) {
        this.listener = listener
    }
}
