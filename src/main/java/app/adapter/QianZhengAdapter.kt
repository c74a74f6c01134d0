/*
 * Binds Task entries to cards that show id, date, title, type, assignee and amounts, plus a
 * header, info panel and buttons that depend on state. onBindViewHolder reads the filters and user
 * stored by the setters to resolve the type name and decide whether amounts are visible. It then
 * builds child-task slots from childlist and picks a layout branch from state, visaofflinestate
 * and isapplytovisa. Item taps go to itemClickListener, button taps go to qianzhengButtonListener
 * with the button's label, and child slots open a detail screen through Utils.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.AppUtils
import app.listener.OnItemClickListener
import app.listener.TaskNameListener
import com.dorvolix.rwg.R
import com.nortetec.redhat.data.Filter
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.User
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.widget.RoundView

class QianZhengAdapter(
    private val context: Context,
    private val tasks: List<Task>
) : RecyclerView.Adapter<QianzhengViewHolder>() {

    /**
     * Receives taps from both action buttons together with the tapped button's current label;
     * while it is null, button taps are ignored.
     */
    private var qianzhengButtonListener: TaskNameListener? = null
    private var itemClickListener: OnItemClickListener<Task>? = null
    /**
     * Lookup table for findFilterName; until setFilters is called it is null and no type name is
     * found.
     */
    private var filters: List<Filter>? = null
    /**
     * Viewer used for amount visibility and passed to Utils.bindTaskView; while it is null, every
     * amount is masked.
     */
    private var user: User? = null

    /**
     * Linear scan that returns the name of the first filter whose id matches, or the initial blank
     * name when filters are unset, empty or lack the id. Example: filters (1,A),(2,B) with id 2
     * give B; id 5 gives blank.
     */
    private fun findFilterName(id: Int): String {
        var name = ""
        filters?.let { list ->
            if (list.isNotEmpty()) {
                for (type in list) {
                    if (type.id == id) {
                        name = type.name
                        break
                    }
                }
            }
        }
        return name
    }

    @SuppressLint("SetTextI18n", "InflateParams")
    override fun onBindViewHolder(holder: QianzhengViewHolder, position: Int) {
        val data = tasks[position]
        holder.qianzhengId.text = "#${data.taskid}"
        holder.qianzhengTime.text = AppUtils.formatDateTime(data.createdate, "yyyy.MM.dd")
        holder.qianzhengTitle.text = data.title
        holder.type.text = "类型：" + findFilterName(data.visatype)
        holder.name.text = data.resusername
        Utils.loadAvatar(context, holder.avatar, data.resuseravatar)
        // Amounts of zero or below count as not yet set and show a fixed placeholder. For example,
        // 1500.0 goes through AppUtils.formatDouble, while 0.0 shows the placeholder.
        val money1: String = if (data.applymoney > 0) {
            AppUtils.formatDouble(data.applymoney)
        } else {
            "待定"
        }
        val money2: String = if (data.confirmmoney > 0) {
            AppUtils.formatDouble(data.confirmmoney)
        } else {
            "待定"
        }
        // Real amounts are shown only to the task's own user (matching userid) or to a user whose
        // role exceeds 60; everyone else, including the case with no user, gets masked text.
        // Example: role 61 sees every amount, role 60 sees only its own tasks.
        if ((user != null && data.userid == user!!.userid) || (user?.role ?: 0) > 60) {
            holder.money1.text = "申报金额：$money1"
            holder.money2.text = "批复金额：$money2"
        } else {
            holder.money1.text = "申报金额：******"
            holder.money2.text = "批复金额：******"
        }

        // Child tasks appear in one four-slot container that is inflated fresh on each bind;
        // removeAllViews runs first so a recycled holder does not stack containers from earlier
        // binds.
        data.childlist?.let { list ->
            if (list.isNotEmpty()) {
                holder.zhunbeiView.visibility = RecyclerView.VISIBLE
                holder.zhunbeiView.removeAllViews()
                val container = LayoutInflater.from(context).inflate(R.layout.item_qianzheng_list, null)
                val view1: View = container.findViewById(R.id.view_1)
                val state1: RoundView = container.findViewById(R.id.state_1)
                val comment1: TextView = container.findViewById(R.id.comment_1)

                val view2: View = container.findViewById(R.id.view_2)
                val state2: RoundView = container.findViewById(R.id.state_2)
                val comment2: TextView = container.findViewById(R.id.comment_2)

                val view3: View = container.findViewById(R.id.view_3)
                val state3: RoundView = container.findViewById(R.id.state_3)
                val comment3: TextView = container.findViewById(R.id.comment_3)

                val view4: View = container.findViewById(R.id.view_4)
                val state4: RoundView = container.findViewById(R.id.state_4)
                val comment4: TextView = container.findViewById(R.id.comment_4)

                holder.zhunbeiView.addView(container)

                // Each child's visapreparationtype picks slot 1 to 4. The slot's dot takes the
                // color Utils.getStateColor gives for the child's state, the comment line shows a
                // preview of the last comment, and a tap opens that child. Other type values are
                // skipped, and a later child with the same type overwrites the slot. getStateColor
                // must return a string Color.parseColor accepts, or binding throws.
                for (task in list) {
                    when (task.visapreparationtype) {
                        1 -> {
                            state1.setColor(Color.parseColor(Utils.getStateColor(task.state)))
                            comment1.text = "动态：" + Utils.getPreview(task.lastcommentcontent)
                            view1.setOnClickListener { onChildTask1Click(task, it) }
                        }
                        2 -> {
                            state2.setColor(Color.parseColor(Utils.getStateColor(task.state)))
                            comment2.text = "动态：" + Utils.getPreview(task.lastcommentcontent)
                            view2.setOnClickListener { onChildTask2Click(task, it) }
                        }
                        3 -> {
                            state3.setColor(Color.parseColor(Utils.getStateColor(task.state)))
                            comment3.text = "动态：" + Utils.getPreview(task.lastcommentcontent)
                            view3.setOnClickListener { onChildTask3Click(task, it) }
                        }
                        4 -> {
                            state4.setColor(Color.parseColor(Utils.getStateColor(task.state)))
                            comment4.text = "动态：" + Utils.getPreview(task.lastcommentcontent)
                            view4.setOnClickListener { onChildTask4Click(task, it) }
                        }
                    }
                }

            } else {
                holder.zhunbeiView.visibility = RecyclerView.GONE
            }
        } ?: let {
            holder.zhunbeiView.visibility = RecyclerView.GONE
        }

        // A positive state hides the task list and shows the info panel, and only states 1 and 3
        // have branches here. A state of 0 or below goes to the preparation layout in the else
        // branch.
        if (data.state > 0) {
            holder.taskListView.visibility = RecyclerView.GONE
            holder.otherInfoView.visibility = RecyclerView.VISIBLE
            when (data.state) {
                1 -> {
                    holder.successInfoView.visibility = RecyclerView.GONE
                    // For state 1, the two literal values of visaofflinestate each get a fixed
                    // layout; any other value falls to the default branch.
                    when (data.visaofflinestate) {
                        "被驳回" -> {
                            holder.qianzhengState.text = "被驳回"
                            holder.header.setBackgroundResource(R.drawable.bg_qian_zheng_header_red)
                            holder.infoTitle.text = "等待商务经理处理"
                            holder.btnView.visibility = RecyclerView.VISIBLE
                            holder.btn1.visibility = RecyclerView.VISIBLE // re submit
                            holder.btn2.visibility = RecyclerView.VISIBLE
                            holder.btn1.text = "重新申请"
                            holder.bohuiView.visibility = RecyclerView.VISIBLE
                            holder.bohuiView.text = "驳回原因：${data.rejectinfo}"
                            holder.shenheStateView.visibility = RecyclerView.GONE
                        }
                        "审核完成" -> {
                            holder.qianzhengState.text = "审核完成"
                            holder.header.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
                            holder.infoTitle.text = "申请准备工作已完成"
                            holder.btnView.visibility = RecyclerView.VISIBLE
                            holder.btn1.visibility = RecyclerView.VISIBLE // update
                            holder.btn2.visibility = RecyclerView.INVISIBLE// hidden
                            holder.btn1.text = "修改回单类型"
                            holder.bohuiView.visibility = RecyclerView.GONE
                            holder.shenheStateView.visibility = RecyclerView.VISIBLE
                            holder.shenheContent.text = data.visaofflinestate
                        }
                        else -> {
                            holder.qianzhengState.text = "审核中"
                            holder.header.setBackgroundResource(R.drawable.bg_qian_zheng_header_yellow)
                            holder.infoTitle.text = "申请准备工作已完成"
                            holder.btnView.visibility = RecyclerView.VISIBLE
                            holder.btn1.visibility = RecyclerView.VISIBLE // update
                            holder.btn2.visibility = RecyclerView.INVISIBLE// hidden
                            holder.btn1.text = "更新审核状态"
                            holder.bohuiView.visibility = RecyclerView.GONE
                            holder.shenheStateView.visibility = RecyclerView.VISIBLE
                            // The status line uses visaofflinestate when it is non-empty.
                            // Otherwise it uses the part of flowname before the first '@' (for
                            // example "X@Y" gives "X", and a name without '@' is used whole), or a
                            // fixed error text when flowname is empty too.
                            if (TextUtils.isEmpty(data.visaofflinestate)) {
                                if (TextUtils.isEmpty(data.flowname)) {
                                    holder.shenheContent.text = "出错了,请联系管理员"
                                } else {
                                    holder.shenheContent.text = data.flowname!!.split("@")[0]
                                }
                            } else {
                                holder.shenheContent.text = data.visaofflinestate
                            }
                        }
                    }
                }
                3 -> {
                    holder.bohuiView.visibility = RecyclerView.GONE
                    holder.shenheStateView.visibility = RecyclerView.GONE
                    // Conditions are tested in order, so isapplytovisa 2 or 3 wins over
                    // visaofflinestate; a task with isapplytovisa 2 and the third branch's
                    // visaofflinestate still gets the first branch. Only the last branch shows
                    // successInfoView.
                    when {
                        // 非索赔变更
                        data.isapplytovisa == 2 -> {
                            holder.qianzhengState.text = "非索赔变更"
                            holder.header.setBackgroundResource(R.drawable.bg_qian_zheng_header_purple)
                            holder.infoTitle.text = "商务经理备注：" + Utils.getPreview(data.remark)
                            holder.successInfoView.visibility = RecyclerView.GONE
                            holder.btnView.visibility = RecyclerView.VISIBLE
                            holder.btn1.visibility = RecyclerView.VISIBLE // re submit
                            holder.btn2.visibility = RecyclerView.INVISIBLE // hidden
                            holder.btn1.text = "重新申请"
                        }
                        // 无变更
                        data.isapplytovisa == 3 -> {
                            holder.qianzhengState.text = "无变更"
                            holder.header.setBackgroundResource(R.drawable.bg_qian_zheng_header_purple)
                            holder.infoTitle.text = "商务经理备注：" + Utils.getPreview(data.remark)
                            holder.successInfoView.visibility = RecyclerView.GONE
                            holder.btnView.visibility = RecyclerView.VISIBLE
                            holder.btn1.visibility = RecyclerView.VISIBLE // re submit
                            holder.btn2.visibility = RecyclerView.INVISIBLE // hidden
                            holder.btn1.text = "重新申请"
                        }
                        // 确认单
                        data.visaofflinestate == "确认单" -> {
                            holder.qianzhengState.text = "确认单"
                            holder.header.setBackgroundResource(R.drawable.bg_qian_zheng_header_red)
                            holder.infoTitle.text = "结束申请备注：${data.endinfo}"
                            holder.successInfoView.visibility = RecyclerView.GONE
                            holder.btnView.visibility = RecyclerView.VISIBLE
                            holder.btn1.visibility = RecyclerView.VISIBLE // re submit
                            holder.btn2.visibility = RecyclerView.INVISIBLE // hidden
                            holder.btn1.text = "重新申请"
                        }
                        else -> { // 索赔成功
                            holder.qianzhengState.text = "索赔成功"
                            holder.header.setBackgroundResource(R.drawable.bg_qian_zheng_header_blue)
                            holder.infoTitle.text = "申请准备工作已完成"
                            holder.successInfoView.visibility = RecyclerView.VISIBLE
                            holder.btnView.visibility = RecyclerView.VISIBLE
                            holder.btn1.visibility = RecyclerView.VISIBLE // update
                            holder.btn2.visibility = RecyclerView.INVISIBLE // hidden
                            holder.btn1.text = "修改回单类型"
                        }
                    }
                }
            }
        } else {
            // In the preparation stage there is no info panel or button row. Instead, each
            // tasklist entry gets its own inflated item_qianzheng_task view, filled by
            // Utils.bindTaskView with the current user.
            holder.qianzhengState.text = "申请准备"
            holder.header.setBackgroundResource(R.drawable.bg_qian_zheng_header_green)
            holder.otherInfoView.visibility = RecyclerView.GONE
            holder.btnView.visibility = RecyclerView.GONE
            data.tasklist?.let { list ->
                if (list.isNotEmpty()) {
                    holder.taskListView.visibility = RecyclerView.VISIBLE
                    // Clearing first keeps rebinds of a recycled holder from duplicating task
                    // rows; a null or empty tasklist hides the section.
                    holder.taskView.removeAllViews()
                    for (task in list) {
                        // 加载任务管理列表
                        val taskView = LayoutInflater.from(context).inflate(R.layout.item_qianzheng_task, null)
                        Utils.bindTaskView(taskView, task, user)
                        holder.taskView.addView(taskView)
                    }
                } else {
                    holder.taskListView.visibility = RecyclerView.GONE
                }
            } ?: let {
                holder.taskListView.visibility = RecyclerView.GONE
            }
        }
        // Handlers are set on every bind whatever branch ran, so they always capture this row's
        // task. The listener can tell actions apart only by the btn1 label chosen above, and an
        // INVISIBLE btn2 cannot be tapped.
        holder.btn1.setOnClickListener { onQianzhengButtonClick(data, it) }
        holder.btn2.setOnClickListener { onQianzhengSecondButtonClick(data, it) }
        holder.itemView.setOnClickListener { onItemClick(data, it) }
    }

    /**
     * The four child handlers are identical. Each opens Utils.startQianzhengTaskDetail with the
     * child's own taskid, visapreparationtype and projectid, which were captured when its slot was
     * bound.
     */
    private fun onChildTask1Click(data: Task, view: View) {
        Utils.startQianzhengTaskDetail(context, data.taskid, data.visapreparationtype, data.projectid)
    }
    private fun onChildTask2Click(data: Task, view: View) {
        Utils.startQianzhengTaskDetail(context, data.taskid, data.visapreparationtype, data.projectid)
    }
    private fun onChildTask3Click(data: Task, view: View) {
        Utils.startQianzhengTaskDetail(context, data.taskid, data.visapreparationtype, data.projectid)
    }
    private fun onChildTask4Click(data: Task, view: View) {
        Utils.startQianzhengTaskDetail(context, data.taskid, data.visapreparationtype, data.projectid)
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QianzhengViewHolder {
        val holder = QianzhengViewHolder(LayoutInflater.from(context).inflate(
            R.layout.item_qian_zheng, parent, false))
        return holder
    }

    override fun getItemCount(): Int {
        return  tasks.size
    }

    /**
     * Passes the tapped button's label as shown, for example btn1's label set by the state branch.
     * The clicked view must be a TextView, or the cast throws.
     */
    private fun onQianzhengButtonClick(data: Task, view: View) {
        qianzhengButtonListener?.onTaskNamed(data, (view as TextView).text.toString())
    }

    /**
     * btn2's label is never set in this adapter, so the listener receives whatever text the layout
     * gives it.
     */
    private fun onQianzhengSecondButtonClick(data: Task, view: View) {
        qianzhengButtonListener?.onTaskNamed(data, (view as TextView).text.toString())
    }

    private fun onItemClick(data: Task, view: View) {
        itemClickListener?.onItemClick(data)
    }

    /**
     * Only stores the list; rows that are already bound keep their old type label until they are
     * bound again, because nothing here triggers a rebind.
     */
    fun setFilters(types: List<Filter>) {
        this.filters = types
    }

    /**
     * Like setFilters, this takes effect only for rows bound after the call, for both the amount
     * masking and the preparation task views.
     */
    fun setUser(user: User?) {
        this.user = user
    }

    fun setOnItemClickedListener(listener: OnItemClickListener<Task>) {
        this.itemClickListener = listener
    }

    fun setOnQianzhengButtonClickedListener(listener: TaskNameListener) {
        this.qianzhengButtonListener = listener
    }
}
