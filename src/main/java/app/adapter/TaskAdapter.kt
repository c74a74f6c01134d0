/*
 * Binds a list of Task objects into a RecyclerView, choosing one of three row layouts per task.
 * getItemViewType picks the layout from taskid and visapreparationtype, onCreateViewHolder
 * inflates the matching holder, and onBindViewHolder recomputes the same type to cast the holder
 * and fill it. The currentTask and showStateSubscript flags and currentUser are shared by every
 * bind and change how project labels, state flags and action views appear. Clicks go to Utils
 * helpers that open task detail screens.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.AppUtils
import com.dorvolix.rwg.R
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.util.Utils
import com.nortetec.redhat.widget.RoundView

/**
 * SetTextI18n covers the concatenated labels set below; InflateParams covers the sibling rows
 * inflated with a null parent.
 */
@SuppressLint("SetTextI18n", "InflateParams")
class TaskAdapter(private val context: Context, private val datas: List<Task>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * When true, binding a normal task row hides the project label, whatever the user and task
     * say.
     */
    private var currentTask: Boolean = false

    /**
     * Chooses how normal rows draw the state flag: when true every state uses
     * Utils.updateTaskFlag; when false states 0 and 1 use the small variant and the others hide
     * the flag.
     */
    private var showStateSubscript: Boolean = false
    /**
     * Read once from the DatabaseHelper singleton when the adapter is built and shared by every
     * bind; a null user sends project labels down the non-zero iscompanyproject path.
     */
    @JvmField
    var currentUser: User? = DatabaseHelper.getInstance().user

    /**
     * Only stores the flag; rows already bound keep their look until the caller triggers a rebind.
     */
    fun setCurrentTask(isCurrentTask: Boolean) {
        currentTask = isCurrentTask
    }

    fun setShowStateSubscript(isShowStateSubscript: Boolean) {
        showStateSubscript = isShowStateSubscript
    }

    public override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * Type 2 for any task with taskid 0 or below, which gets the load-completed layout; otherwise
     * 1 when visapreparationtype is positive and 0 when it is 0 or negative. Example: taskid 5
     * with visapreparationtype 3 gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        val task = datas[position]
        return if (0 < task.taskid) {
            if (task.visapreparationtype > 0) 1
            else 0
        } else 2
    }

    /**
     * Recomputes the view type so the cast matches the holder created in onCreateViewHolder; type
     * 2 holders are left as inflated.
     */
    public override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val task = datas[position]
        val viewType = getItemViewType(position)
        if (viewType != 0) {
            if (viewType == 1) {
                viewHolder as TaskViewHolder2
                viewHolder.planDate.text = AppUtils.formatDateTime(task.startdate, "MM/dd") + " - " + AppUtils.formatDateTime(
                        task.enddate,
                        "MM/dd"
                    )
                viewHolder.period.text = Utils.getTaskDays(task).toString() + "天"
                // visapreparationtype 1 to 4 pick the title suffix, and other values leave the
                // title as it was; the parent title is read with a safe call, so a missing parent
                // puts the text "null" into the title.
                val i = task.visapreparationtype
                if (i != 1) {
                    if (2 != i) {
                        if (3 != i) {
                            if (4 == i) {
                                viewHolder.title.text =
                                    "关于" + task.parenttask?.title + "的索赔办理"
                            }
                        } else viewHolder.title.text = "关于" + task.parenttask?.title + "的技术评估"
                    } else viewHolder.title.text = "关于" + task.parenttask?.title + "的现场反馈"
                } else viewHolder.title.text = "关于" + task.parenttask?.title + "的依据收集"
                val list = task.brothertasklist
                // Rows are cleared first, also for a task with no siblings, so that a recycled
                // holder does not keep the previous item's sibling rows.
                viewHolder.brotherList.removeAllViews()
                // A null sibling list adds no rows, leaving the container empty after the clear
                // above.
                if (list != null) {
                    for (task1 in list) {
                        // Each sibling gets a fresh row, inflated without a parent and sized when
                        // addView puts it into brotherList below.
                        val view =
                            LayoutInflater.from(context).inflate(R.layout.item_qianzheng_task_brother, null) // 不要在这个位置指定parent
                        val parentView = view.findViewById<View>(R.id.name_view)
                        val name = view.findViewById<TextView>(R.id.name)
                        val state = view.findViewById<RoundView>(R.id.state)
                        val comment = view.findViewById<TextView>(R.id.comment)
                        // Color.parseColor throws IllegalArgumentException if getStateColor
                        // returns a string it cannot parse.
                        state.setColor(Color.parseColor(Utils.getStateColor(task1.state)))
                        comment.text = "动态：" + Utils.formatCommentContent(task1.lastcommentcontent)
                        // Same 1 to 4 mapping as the title, but naming only the sibling's type.
                        val brotherType = task1.visapreparationtype
                        if (brotherType != 1) {
                            if (2 != brotherType) {
                                if (3 != brotherType) {
                                    if (4 == brotherType) {
                                        name.text = "索赔办理"
                                    }
                                } else name.text = "技术评估"
                            } else name.text = "现场反馈"
                        } else name.text = "依据收集"
                        // Both the name area and the comment line open the sibling's own detail,
                        // using the taskid, type and projectid captured in this loop pass.
                        parentView.setOnClickListener { v ->
                            Utils.startQianzhengTaskDetail(
                                context,
                                task1.taskid,
                                task1.visapreparationtype,
                                task1.projectid
                            )
                        }
                        comment.setOnClickListener(View.OnClickListener { v ->
                            Utils.startQianzhengTaskDetail(
                                context,
                                task1.taskid,
                                task1.visapreparationtype,
                                task1.projectid
                            )
                        })
                        viewHolder.brotherList.addView(view)
                    }
                }
                // The row as a whole opens this task's detail, not a sibling's.
                viewHolder.itemView.setOnClickListener { v ->
                    Utils.startQianzhengTaskDetail(
                        context,
                        task.taskid,
                        task.visapreparationtype,
                        task.projectid
                    )
                }
            }
        } else {
            viewHolder as TaskViewHolder
            // Without a parent only the standalone title is shown; with one, the parent block
            // shows the parent's "#id title" and the standalone title is hidden.
            if (task.parenttask == null) {
                viewHolder.parentTaskView.visibility = View.GONE
                viewHolder.selfTitle2.visibility = View.VISIBLE
            } else {
                viewHolder.parentTaskView.visibility = View.VISIBLE
                viewHolder.selfTitle2.visibility = View.GONE
                viewHolder.parentTitle.text = "#" + task.parenttask!!.taskid + " " + task.parenttask!!.title
            }
            viewHolder.selfTitle.text = "#" + task.taskid + " " + task.title
            viewHolder.selfTitle2.text = "#" + task.taskid + " " + task.title
            // The creator part appears only when nickname is non-empty, so a task without one
            // shows just the responsible user.
            viewHolder.userView.setText(
                if (task.nickname.isNullOrEmpty()) "责任人：" + task.resusername
                else "创建人：" + task.nickname + " ｜ 责任人：" + task.resusername
            )
            viewHolder.planDate.text = AppUtils.formatDateTime(task.startdate, "MM/dd") + " - " + AppUtils.formatDateTime(
                    task.enddate,
                    "MM/dd"
                )
            // Hidden in current-task mode; for a user whose iscompanyproject is 0, the company
            // label shows only for company tasks; otherwise projectname shows only for non-company
            // tasks that have one. Example: user flag 1, task flag 0, projectname set gives a
            // visible project name.
            if (currentTask) viewHolder.projectInfo.visibility = View.GONE
            else {
                if (currentUser != null && currentUser!!.iscompanyproject == 0) {
                    if (task.iscompanyproject == 0) {
                        viewHolder.projectInfo.visibility =
                            View.GONE
                    } else {
                        viewHolder.projectInfo.visibility =
                            View.VISIBLE
                        viewHolder.projectInfo.setText("公司")
                    }
                } else {
                    run {
                        if (task.iscompanyproject == 0) if (task.projectname.isNullOrEmpty()) viewHolder.projectInfo.visibility =
                            View.GONE
                        else {
                            viewHolder.projectInfo.visibility =
                                View.VISIBLE
                            viewHolder.projectInfo.setText(task.projectname)
                        }
                        else {
                            viewHolder.projectInfo.visibility =
                                View.GONE
                        }
                    }
                }
            }
            // The flag follows showStateSubscript; the button area is visible only for states 1, 2
            // and 3 and hidden for 0 and any other value.
            when (task.state) {
                0 -> {
                    if (showStateSubscript) Utils.updateTaskFlag(
                        task,
                        viewHolder.flag
                    )
                    else Utils.updateTaskFlagSmall(task, viewHolder.flag)
                    viewHolder.btnView.visibility = View.GONE
                }

                1 -> {
                    if (showStateSubscript) Utils.updateTaskFlag(
                        task,
                        viewHolder.flag
                    )
                    else Utils.updateTaskFlagSmall(task, viewHolder.flag)
                    viewHolder.btnView.visibility = View.VISIBLE
                }

                2 -> {
                    if (showStateSubscript) Utils.updateTaskFlag(
                        task,
                        viewHolder.flag
                    )
                    else viewHolder.flag.visibility = View.GONE
                    viewHolder.btnView.visibility = View.VISIBLE
                }

                3 -> {
                    if (showStateSubscript) Utils.updateTaskFlag(
                        task,
                        viewHolder.flag
                    )
                    else viewHolder.flag.visibility = View.GONE
                    viewHolder.btnView.visibility = View.VISIBLE
                }

                else -> {
                    if (showStateSubscript) Utils.updateTaskFlag(
                        task,
                        viewHolder.flag
                    )
                    else viewHolder.flag.visibility = View.GONE
                    viewHolder.btnView.visibility = View.GONE
                }
            }
            // setAssignmentView prepares chakanKaoqin from the current user and task before its
            // click handler passes the same user to handleTaskAction.
            Utils.setAssignmentView(currentUser, task, viewHolder.chakanKaoqin, true)
            viewHolder.chakanKaoqin.setOnClickListener(View.OnClickListener { v ->
                Utils.handleTaskAction(
                    context,
                    task,
                    viewHolder.chakanKaoqin,
                    currentUser
                )
            })
            viewHolder.taskRecord.setOnClickListener(View.OnClickListener { v ->
                Utils.openTaskInProject(
                    context,
                    task.taskid,
                    projectid = task.projectid
                )
            })
            viewHolder.itemView.setOnClickListener(View.OnClickListener { v -> Utils.openTaskDetail(context, task.taskid) })
            // Opens the parent only when it exists, has visapreparationtype 0 and a positive
            // taskid; a null parent fails the first check.
            viewHolder.parentTitle.setOnClickListener(View.OnClickListener { v ->
                if (task.parenttask?.visapreparationtype == 0) {
                    val parentTaskId = task.parenttask?.taskid
                    if (parentTaskId != null && parentTaskId > 0) Utils.openTaskDetail(context, parentTaskId)
                }
            })
        }
    }

    /**
     * Maps the three values from getItemViewType to their layouts, each inflated against parent
     * without attaching, since RecyclerView attaches it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_current_task_state, parent, false)
                TaskViewHolder(view)
            }

            1 -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_current_qianzheng_task_state, parent, false)
                TaskViewHolder2(view)
            }

            else -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_list_all_data_load_completed, parent, false)
                PlainViewHolder(view)
            }
        }
    }
}
