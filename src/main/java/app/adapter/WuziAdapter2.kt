/*
 * Lists material records. Each row gets a state dot coloured from Utils.getStateColor, a
 * dynamic-text line after a fixed label, and a stage name chosen from the record type. Tapping a
 * row opens the material through Utils.openMaterial with its project and material ids.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R
import com.nortetec.redhat.data.Wuzi
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.widget.RoundView

class WuziAdapter2(
    private val context: Context,
    private val wuzis: List<Wuzi>
) : RecyclerView.Adapter<CommentHolder>() {

    private fun onWuziClick(wuzi: Wuzi, view: View) {
        Utils.openMaterial(context, wuzi.projectid, wuzi.materialid)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CommentHolder, position: Int) {
        val wuzi: Wuzi = wuzis[position]
        val stateView: RoundView = holder.stateView
        // Color.parseColor throws IllegalArgumentException if the returned string is not a valid
        // colour, so getStateColor must return one for every state.
        stateView.setColor(Color.parseColor(Utils.getStateColor(wuzi.state)))
        holder.commentText.text = "动态：" + Utils.formatDynamicText(wuzi.dynamicstr)
        // Only types 1 to 6 set a label. Any other type leaves the name text as it was.
        when (wuzi.type) {
            1 -> holder.nameText.text = "现场安排"
            2 -> holder.nameText.text = "数量验收"
            3 -> holder.nameText.text = "质量验收"
            4 -> holder.nameText.text = "抽样验收/送检"
            5 -> holder.nameText.text = "资料验收"
            6 -> holder.nameText.text = "出门管理"
        }
        holder.itemView.setOnClickListener { view -> onWuziClick(wuzi, view) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentHolder {
        return CommentHolder(LayoutInflater.from(context).inflate(R.layout.item_wuzi_child_list, parent, false))
    }

    override fun getItemCount(): Int {
        return wuzis.size
    }

}
