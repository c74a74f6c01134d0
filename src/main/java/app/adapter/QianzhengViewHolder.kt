/*
 * Caches every view of a Qianzheng list row so an adapter can set texts, visibility and
 * backgrounds without searching the layout again. Each lookup runs once in the constructor, and
 * each property is non-null, so the row layout must define every id or construction throws.
 */
package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvolix.rwg.R

class QianzhengViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Typed as plain View, like otherInfoView, btnView, successInfoView and shenheStateView, so
     * callers get visibility and background setters without a cast.
     */
    val header: View = view.findViewById(R.id.header)
    val qianzhengId: TextView = view.findViewById(R.id.qianzheng_id)
    val qianzhengTime: TextView = view.findViewById(R.id.qianzheng_time)
    val qianzhengState: TextView = view.findViewById(R.id.qianzheng_state)
    val qianzhengTitle: TextView = view.findViewById(R.id.qianzheng_title)

    val type: TextView = view.findViewById(R.id.type)
    val name: TextView = view.findViewById(R.id.name)
    val avatar: ImageView = view.findViewById(R.id.avatar)
    val money1: TextView = view.findViewById(R.id.money_1)
    val money2: TextView = view.findViewById(R.id.money_2)
    /**
     * This and the two task fields are LinearLayouts, so child rows can be added or removed at
     * bind time.
     */
    val zhunbeiView: LinearLayout = view.findViewById(R.id.zhunbei_view)
    val taskListView: LinearLayout = view.findViewById(R.id.task_list_view)
    val taskView: LinearLayout = view.findViewById(R.id.task_view)
    val otherInfoView: View = view.findViewById(R.id.other_info_view)
    val infoTitle: TextView = view.findViewById(R.id.info_title)
    val btnView: View = view.findViewById(R.id.btn_view)
    val btn1: TextView = view.findViewById(R.id.btn_1)
    val btn2: TextView = view.findViewById(R.id.btn_2)
    val successInfoView: View = view.findViewById(R.id.success_info_view)
    val bohuiView: TextView = view.findViewById(R.id.bohui_view)
    val shenheStateView: View = view.findViewById(R.id.shenhe_state_view)
    val shenheContent: TextView = view.findViewById(R.id.shenhe_content)
}
