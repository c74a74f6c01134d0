/*
 * Shows addresses as a single-choice list. Each row shows the address text and a selected or
 * unselected icon taken from the item's isSelect flag, and tapping a row moves the selection to
 * it.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R
import com.nortetec.redhat.data.RedAddess

class DakaLocationAdapter(private val context: Context,
                          private val addresses: List<RedAddess>
) : RecyclerView.Adapter<AddressViewHolder>() {

    /**
     * Clears the flag on every address before setting the tapped one, so exactly one stays
     * selected. With three addresses and the third tapped, the first two become false.
     * notifyDataSetChanged then rebinds all rows so their icons match.
     */
    private fun onAddressClick(addess: RedAddess, view: View) {
        for (addess1 in addresses) {
            addess1.isSelect = false
        }
        addess.isSelect = true
        notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val addess = addresses[position] // 获取当前地址对象
        holder.name.text = addess.address // 设置地址文本
        holder.selectIcon.setImageResource(
            if (addess.isSelect) R.drawable.ic_change_project_selected // 如果选中，显示选中图标
            else R.drawable.ic_change_project // 否则显示未选中图标
        )
        holder.itemView.setOnClickListener { view -> onAddressClick(addess, view) } // 设置点击事件
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        // 加载布局文件并创建 ViewHolder 实例
        val view = LayoutInflater.from(context).inflate(R.layout.item_daka_location, parent, false)
        return AddressViewHolder(view)
    }

    override fun getItemCount(): Int {
        // 返回地址列表的大小，即项目总数
        return addresses.size
    }
}
