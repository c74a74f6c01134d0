/*
 * Shows one row per inspection stage, tints each row's dot by the stage's state, and opens that
 * stage's detail screen when the row is tapped. Rows get their labels by position, so the list
 * must hold the stages in order. Taps on later rows are checked against the state of the first
 * row.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.common.AppUtils

import com.dorvolix.rwg.R
import com.nortetec.redhat.data.GongxuYanshou
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.util.Utils

class InspectionAdapter2(private val context: Context, private val datas: List<GongxuYanshou>): RecyclerView.Adapter<CommentHolder2>() {
    private var user: User? = DatabaseHelper.getInstance().user
    /**
     * Stage labels are indexed by row position, and the toast for a blocked tap reuses the label
     * of row 0.
     */
    private val stageNames = arrayListOf("自检", "互检/交接检", "专检")

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: CommentHolder2, position: Int) {
        val data = datas[position]
        holder.comment.text = "动态：" + Utils.instance.formatDynamic(data.dynamicstr)
        holder.name.text = stageNames[position]
        // State -1 gets a fixed red tint, and Utils.getStateColor maps every other state to a
        // colour.
        val colorStr = if (data.state == -1) "#E56862" else Utils.instance.getStateColor(data.state)
        holder.state.setColor(Color.parseColor(colorStr))
        holder.itemView.setOnClickListener {
            // later stages open only once the first stage is finished
            if (position == 0 || datas[0].state == 3) {
                // A type 2 row whose responsible user id is not above zero ignores the tap and
                // opens nothing.
                if (data.type == 2 && data.respuserid <= 0) {
                    return@setOnClickListener
                }
                Utils.instance.openInspectionDetail(context, data.projectid, data.processinspectionid)
            } else {
                AppUtils.showToast(context, "请先完成" + stageNames[0] + "流程")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentHolder2 {
        val view = LayoutInflater.from(context).inflate(R.layout.item_wuzi_child_list, parent, false)
        return CommentHolder2(view)
    }

    override fun getItemCount(): Int = datas.size

}
