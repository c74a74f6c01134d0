/*
 * Shows HetongJiesuan entries as cards inflated from item_hetong_jiesuan. Each bind fills the id,
 * creation date, title, responsible person and avatar, payee and statistics period. It then maps
 * the numeric state to a label and a header colour and hands the entity's child list to the
 * holder. Clicking a card opens the settlement through Utils.openSettlement with the entity's
 * project and settlement ids.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R
import com.nortetec.redhat.data.HetongJiesuan
import com.nortetec.redhat.util.Utils
import app.listener.OnItemClickListener
import app.common.AppUtils

class SettlementAdapter(private val context: Context, private val items: List<HetongJiesuan>) :
    RecyclerView.Adapter<HetongJiesuanViewHolder>() {

    private var itemClickListener: OnItemClickListener<HetongJiesuan>? = null

    fun setOnItemClickedListener(listener: OnItemClickListener<HetongJiesuan>) {
        itemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HetongJiesuanViewHolder {
        return HetongJiesuanViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_hetong_jiesuan, parent, false)
        )
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    override fun onBindViewHolder(holder: HetongJiesuanViewHolder, position: Int) {
        val entity = items[position]

        // The settlement id is shown with a "#" prefix.
        holder.wuziId.text = "#${entity.contractsettlementid}"
        holder.createDate.text = AppUtils.formatDateTime(entity.createdate, "yyyy.MM.dd")

        holder.title.text = entity.title
        holder.name.text = entity.respnickname
        Utils.loadAvatar(context, holder.avatar, entity.respavatar)

        holder.applyObject.text = "申请付款对象：${entity.payusername}"
        // Both ends of the period use the same yyyy.MM.dd pattern and are joined by " - ".
        holder.applyPeriod.text = "统计周期：${AppUtils.formatDateTime(entity.startdate,"yyyy.MM.dd")} " +
                "- ${AppUtils.formatDateTime(entity.enddate,"yyyy.MM.dd")}"


        // The application time shows hours and minutes, unlike the day-only createDate field
        // above.
        holder.date.text = "申请时间：${AppUtils.formatDateTime(entity.createdate, "yyyy.MM.dd HH:mm")}"

        // States 1 and 2 share the yellow header and differ only in the label. A state outside 0
        // to 3 matches no branch and sets neither text nor background.
        when (entity.state) {
            0 -> {
                holder.state.setText("申请中")
                holder.header.setBackgroundResource(R.drawable.bg_qian_zheng_header_green)
            }

            1 -> {
                holder.state.setText("核算中")
                holder.header.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
            }

            2 -> {
                holder.state.setText("付款中")
                holder.header.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
            }

            3 -> {
                holder.state.setText("完成")
                holder.header.setBackgroundResource(R.drawable.bg_qian_zheng_header_blue)
            }
        }

        holder.setDatas(entity.childlist)

        // 点击查看
        holder.itemView.setOnClickListener {
            // The ids are captured from this bind's entity, so the click opens the settlement
            // bound at that position when it was last bound.
            Utils.openSettlement(context, entity.projectid, entity.contractsettlementid)
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }
}
