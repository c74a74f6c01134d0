package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.binding.KanbanBinding
import app.common.AppUtils
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.CreatorStat
import com.nortetec.redhat.data.HistoryDate
import com.nortetec.redhat.data.Pojo
import com.nortetec.redhat.data.QianzhengNoFinish
import com.nortetec.redhat.data.Stat
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.User
import com.nortetec.redhat.util.Utils
import numeric.MathUtils
import timing.TimeUtils

class KanbanActivity : BaseActivity() {
    private lateinit var context: KanbanActivity
    /**
     * With this at 0, the "more" links show whenever their list has at least one entry.
     */
    private val maxShowCount = 0
    private var projectId = 0
    private lateinit var binding: KanbanBinding
    private var user: User? = null
    private var qianzhengFilterList: ArrayList<Task>? = null
    private val qianzhengUsers: MutableList<CreatorStat> = ArrayList()//用户列表
    private val qianzhengShowUsers: MutableList<CreatorStat> = ArrayList()//显示用户列表
    private val qianzhengNoFinishs: MutableList<QianzhengNoFinish> = ArrayList()//未完成列表
    private val qianzhengShowNoFinishs: MutableList<QianzhengNoFinish> = ArrayList()//显示未完成列表
    private var qianzhengHistoryDate: HistoryDate? = null
    private var qianzhengDateType = 0//0查看历史，1查看当前
    private var stat: Stat? = null

    //待办数据
    private val todoUsers: MutableList<User> = ArrayList()//用户列表
    private val todoShowUsers: MutableList<User> = ArrayList()//显示用户列表
    private var todoHistoryDate: HistoryDate? = null
    private var todoDateType = 0//0查看历史，1查看当前

    private fun onKeyTaskClick(context: KanbanActivity, task: Task, view: View) {
        // This reads the context field of the activity passed in, which must already be
        // initialised when the click happens.
        Utils.openTaskDetail(context.context, task.taskid)
    }

    private fun updateProgressView(layout: View, view: View, progress: Int) {
        // Fraction of the measured track width, e.g. progress 40 on a 500 px layout gives 200 px.
        // Before layout has run, layout.width is 0, so the bar gets width 0.
        val width: Int = (progress * 1.0f / 100 * layout.width).toInt()
        val params = view.layoutParams as FrameLayout.LayoutParams
        params.width = width
        view.layoutParams = params
    }

    @SuppressLint("SetTextI18n")
    private fun updateQianzhengHistoryDate() {
        // Type 0 shows the stored history range, or blank if none is loaded. Any other type shows
        // today followed by "至今".
        if (qianzhengDateType == 0) {
            //历史查看
            if (qianzhengHistoryDate == null) {
                binding.qianzhengStatView.dateText.text = ""
            } else {
                binding.qianzhengStatView.dateText.text =
                    "${
                        AppUtils.formatDateTime(
                            qianzhengHistoryDate!!.startdate,
                            "yyyy.MM.dd"
                        )
                    } - ${
                        AppUtils.formatDateTime(
                            qianzhengHistoryDate!!.enddate,
                            "yyyy.MM.dd"
                        )
                    }"
            }
        } else {
            //当前查看
            binding.qianzhengStatView.dateText.text =
                "${AppUtils.formatDateTime(TimeUtils.now(), "yyyy.MM.dd")} - 至今"
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateQianzhengNoFinishView() {
        //是否显示更多
        if (qianzhengNoFinishs.size > maxShowCount) {
            binding.qianzhengStatView.noFinishMore.visibility = View.VISIBLE
        } else {
            binding.qianzhengStatView.noFinishMore.visibility = View.GONE
        }
        //显示未完成任务
        binding.qianzhengStatView.noFinishContainer.removeAllViews()
        // The container is emptied first, so repeated refreshes do not stack duplicate rows. Only
        // the show list is drawn; the count below uses the full list.
        qianzhengShowNoFinishs.forEach { qianzheng ->
            val view = LayoutInflater.from(this)
                .inflate(R.layout.item_kanban_qianzheng_no_finish, null)
            val avatarView = view.findViewById<ImageView>(R.id.avatar)
            val nameView = view.findViewById<TextView>(R.id.name)
            val titleView = view.findViewById<TextView>(R.id.title)
            val stateView = view.findViewById<TextView>(R.id.state)
            //绑定数据
            nameView.text = qianzheng.resusername
            titleView.text = "${qianzheng.title}"
            Utils.loadAvatar(view.context, avatarView, qianzheng.resuseravatar)
            var statStr = ""
            // State 0 or below means the application is still being prepared. State 1 takes its
            // label from visaofflinestate, and state 3 from isapplytovisa. Any other positive
            // state leaves the label empty.
            if (qianzheng.state > 0) {
                if (qianzheng.state == 1) {
                    statStr = if (qianzheng.visaofflinestate == "被驳回") {
                        "被驳回"
                    } else if (qianzheng.visaofflinestate == "审核完成") {
                        "审核完成"
                    } else {
                        "审核中"
                    }
                } else if (qianzheng.state == 3) {
                    statStr = if (qianzheng.isapplytovisa == 2) {
                        "非索赔变更"
                    } else if (qianzheng.isapplytovisa == 3) {
                        "无变更"
                    } else {
                        // For state 3 with isapplytovisa not 2 or 3, the raw offline state is
                        // shown, or nothing when it is null.
                        qianzheng.visaofflinestate ?: ""
                    }
                }
            } else {
                statStr = "申请准备"
            }
            stateView.text = statStr
            //绑定事件
            view.setOnClickListener {
                // Each row captures its own taskid; projectId is read when the row is clicked.
                Utils.openTaskById(this, qianzheng.taskid, projectId = projectId)
            }
            binding.qianzhengStatView.noFinishContainer.addView(view)
        }
        //设置显示数量
        binding.qianzhengStatView.noFinishCount.text = "数量：${qianzhengNoFinishs.size}"
    }

    @SuppressLint("SetTextI18n")
    private fun updateQianzhengStat(pojo: Pojo? = null, reset: Boolean = false) {
        // When reset is true or pojo is null, every counter shows 0.
        binding.qianzhengStatView.doingCountText.text =
            "${if (reset || pojo == null) 0 else pojo.doingcount}个"
        binding.qianzhengStatView.successCountText.text =
            "${if (reset || pojo == null) 0 else pojo.succount}个"
        binding.qianzhengStatView.failCountText.text =
            "${if (reset || pojo == null) 0 else pojo.failcount}个"
        binding.qianzhengStatView.moneyText.text =
            "￥${if (reset) 0 else AppUtils.formatDouble(pojo?.sucmoney ?: 0.0)}"
        //绑定事件
        binding.qianzhengStatView.doingLayout.setOnClickListener {
            // The listeners are registered again on each call, replacing the previous ones. Each
            // checks the pojo from its own call, not the reset flag.
            if ((pojo?.doingcount ?: 0) > 0) {
                Utils.openTaskList(
                    context,
                    0,
                    -1,
                    filterList = qianzhengFilterList,
                    projectId = projectId
                )
            } else {
                showToast("暂无统计信息")
            }
        }
        binding.qianzhengStatView.successLayout.setOnClickListener {
            if ((pojo?.succount ?: 0) > 0) {
                Utils.openTaskList(
                    context,
                    0,
                    4,
                    filterList = qianzhengFilterList,
                    projectId = projectId
                )
            } else {
                showToast("暂无统计信息")
            }
        }
        binding.qianzhengStatView.failLayout.setOnClickListener {
            if ((pojo?.failcount ?: 0) > 0) {
                Utils.openTaskList(
                    context,
                    0,
                    5,
                    filterList = qianzhengFilterList,
                    projectId = projectId
                )
            } else {
                showToast("暂无统计信息")
            }
        }
        // The money tile opens the same list status (4) as the success tile.
        binding.qianzhengStatView.moneyLayout.setOnClickListener {
            if ((pojo?.sucmoney ?: 0.0) > 0.0) {
                Utils.openTaskList(
                    context,
                    0,
                    4,
                    filterList = qianzhengFilterList,
                    projectId = projectId
                )
            } else {
                showToast("暂无统计信息")
            }
        }

    }

    @SuppressLint("InflateParams")
    private fun updateQianzhengUserView() {
        //是否显示更多
        if (qianzhengUsers.size > maxShowCount) {
            binding.qianzhengStatView.userMore.visibility = View.VISIBLE
        } else {
            binding.qianzhengStatView.userMore.visibility = View.GONE
        }
        //列表显示
        binding.qianzhengStatView.userContainer.removeAllViews()
        qianzhengShowUsers.forEach { users ->
            val view = LayoutInflater.from(this)
                .inflate(R.layout.item_kanban_yonggong_user, null)
            val avatarView = view.findViewById<ImageView>(R.id.avatar)
            val nameView = view.findViewById<TextView>(R.id.name)
            val count1View = view.findViewById<TextView>(R.id.count_1)
            val count2View = view.findViewById<TextView>(R.id.count_2)
            val moneyView = view.findViewById<TextView>(R.id.money)
            //绑定数据
            nameView.text = users.resusername
            // Column 1 is the total count and column 2 is state3. The click below is refused when
            // the total is 0.
            count1View.text = "${users.allcount}"
            count2View.text = "${users.state3}"
            Utils.loadAvatar(view.context, avatarView, users.resuseravatar)
            var allmoneyStr = AppUtils.formatDouble(users.allmoney)
            // Other users' totals are masked unless the viewer's role is above 60. With no
            // logged-in user the role counts as 0, so every row is masked.
            if (user == null || users.userid != user!!.userid) {
                //不是当前用户且权限不够
                if ((user?.role ?: 0) <= 60) allmoneyStr = "******"
            }
            moneyView.text = allmoneyStr
            view.setOnClickListener {
                if (users.allcount > 0) {
                    Utils.openTaskList(
                        this,
                        1,
                        userId = users.userid,
                        userName = users.resusername,
                        filterList = qianzhengFilterList,
                        projectId = projectId
                    )
                } else {
                    showToast("暂无统计信息")
                }
            }
            binding.qianzhengStatView.userContainer.addView(view)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateTodoHistoryDate() {
        if (todoHistoryDate == null) {
            binding.todoView.dateText.text = ""
        } else {
            binding.todoView.dateText.text =
                "${
                    AppUtils.formatDateTime(
                        todoHistoryDate!!.startdate,
                        "yyyy.MM.dd"
                    )
                } - ${
                    AppUtils.formatDateTime(
                        todoHistoryDate!!.enddate,
                        "yyyy.MM.dd"
                    )
                }"
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateTodoUserView() {
        //是否显示更多
        if (todoUsers.size > maxShowCount) {
            binding.todoView.moreView.visibility = View.VISIBLE
        } else {
            binding.todoView.moreView.visibility = View.GONE
        }
        //列表显示
        binding.todoView.userContainer.removeAllViews()
        todoShowUsers.forEach { users ->
            val view = LayoutInflater.from(this)
                .inflate(R.layout.item_kanban_todo_user, null)
            val avatarView = view.findViewById<ImageView>(R.id.avatar)
            val nameView = view.findViewById<TextView>(R.id.name)
            val count1View = view.findViewById<TextView>(R.id.count_1)
            val count2View = view.findViewById<TextView>(R.id.count_2)
            val count3View = view.findViewById<TextView>(R.id.count_3)
            val count4View = view.findViewById<TextView>(R.id.count_4)
            //绑定数据
            nameView.text = users.nickname
            count1View.text = "${users.nofinishcount}"
            count2View.text = "${users.finishcount}"
            // The guard on allCount keeps 0/0 from reaching the float division, which would give
            // NaN. For example, 3 finished and 1 unfinished gives 3 / 4 * 100 = 75%.
            val allCount = users.finishcount + users.nofinishcount
            count3View.text = "${
                if (allCount != 0) MathUtils.percentRounded(users.finishcount / (allCount * 1f) * 100) else 0
            }%"
            count4View.text = "${users.score}"
            Utils.loadAvatar(this, avatarView, users.avatar)
            //绑定事件
            view.setOnClickListener {
                // Score details open only in the current-period view, not when a past period is
                // selected.
                if (todoDateType == 1) {
                    //查看当前周期加减分列表
                    binding.scoreView.root.visibility = View.VISIBLE
                    binding.scoreView.nicknameText.text = users.nickname
                    binding.scoreView.scoreText.text = "${users.score}"
                    // Score colour bands: 95 and up, 85 to 94, and below 85.
                    if (users.score >= 95) {
                        binding.scoreView.scoreText.setTextColor(Color.parseColor("#77C285"))
                    } else if (users.score >= 85) {
                        binding.scoreView.scoreText.setTextColor(Color.parseColor("#6286ED"))
                    } else {
                        binding.scoreView.scoreText.setTextColor(Color.parseColor("#E56862"))
                    }
                    //加分列表
                    val startDateStr =
                        AppUtils.formatDateTime(todoHistoryDate?.startdate, "yyyy-MM-dd")
                    val endDateStr = AppUtils.formatDateTime(todoHistoryDate?.enddate, "yyyy-MM-dd")
                    getAddScoreList(users.userid, startDateStr, endDateStr)
                    //减分列表
                    getReduceScoreList(users.userid, startDateStr, endDateStr)
                }
            }
            binding.todoView.userContainer.addView(view)
        }
    }
}
