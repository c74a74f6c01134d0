package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.CreatorStat
import com.dorvolix.rwg.data.HistoryDate
import com.dorvolix.rwg.data.Pojo
import com.dorvolix.rwg.data.QianzhengNoFinish
import com.dorvolix.rwg.data.Stat
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.util.Utils
import format.DateUtils
import app.AppTitles
import databinding.KanbanBinding
import math.NumberRounder

class KanbanActivity : BaseActivity() {
    private lateinit var context: KanbanActivity
    private lateinit var binding: KanbanBinding
    private var projectId = 0
    private var user: User? = null
    private val maxShowCount: Int
    private var stat: Stat? = null

    // 待办信息
    private var todoDateType = 0
    private var todoHistoryDate: HistoryDate? = null
    private val todoUsers: MutableList<User> = ArrayList()
    private val todoShowUsers: MutableList<User> = ArrayList()

    // 签证信息
    private var qianzhengFilterList: ArrayList<Task>? = null
    private val qianzhengUsers: MutableList<CreatorStat> = ArrayList()
    private val qianzhengShowUsers: MutableList<CreatorStat> = ArrayList()
    private val qianzhengNoFinishs: MutableList<QianzhengNoFinish> = ArrayList()
    private val qianzhengShowNoFinishs: MutableList<QianzhengNoFinish> = ArrayList()

    // 用工信息
    private var yonggongDateType = 0
    private var yonggongHistoryDate: HistoryDate? = null

    /**
     * 签证未完成列表
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateQianzhengNoFinishView() {
        // "More" depends on the full list, while the rows come from the shorter show list. With
        // maxShowCount 5 and 7 items, "more" is visible.
        if (qianzhengNoFinishs.size > maxShowCount) {
            binding.layoutQianzheng.noFinishMore.visibility = View.VISIBLE
        } else binding.layoutQianzheng.noFinishMore.visibility = View.GONE
        // Old rows are removed first, so calling this again does not stack duplicate rows.
        binding.layoutQianzheng.noFinishContainer.removeAllViews()
        for (item in qianzhengShowNoFinishs) {
            // The item is inflated with no parent, so its root layout_ attributes are not applied
            // until addView gives it default params.
            val itemView = LayoutInflater.from(this).inflate(R.layout.item_kanban_qianzheng_no_finish, null)
            val avatarView = itemView.findViewById<ImageView>(R.id.avatar)
            val nameView = itemView.findViewById<TextView>(R.id.name)
            val titleView = itemView.findViewById<TextView>(R.id.title)
            val stateView = itemView.findViewById<TextView>(R.id.state)

            nameView.text = item.resusername
            titleView.text = item.title.toString()
            Utils.loadAvatar(itemView.context, avatarView, item.resuseravatar)
            // A state of zero or below is shown as "申请准备". State 1 keeps "审核完成" and "被驳回" and
            // shows every other offline state as "审核中". State 3 maps isapplytovisa 2 and 3 to
            // fixed labels and otherwise falls back to the offline state, or blank when that is
            // null. Any other positive state shows blank.
            val state = if (item.state > 0) {
                when (item.state) {
                    1 -> when (item.visaofflinestate) {
                        "审核完成" -> "审核完成"
                        "被驳回" -> "被驳回"
                        else -> "审核中"
                    }

                    3 -> when (item.isapplytovisa) {
                        2 -> "非索赔变更"
                        3 -> "无变更"
                        else -> item.visaofflinestate ?: ""
                    }

                    else -> ""
                }
            } else "申请准备"
            stateView.text = state

            itemView.setOnClickListener {
                Utils.openTaskDetail(this, item.taskid, projectId = projectId)
            }
            binding.layoutQianzheng.noFinishContainer.addView(itemView)
        }
        // The count is the full list size, not the number of rows drawn.
        binding.layoutQianzheng.noFinishCount.text = "数量：${qianzhengNoFinishs.size}"
    }

    /**
     * 签证统计
     */
    @SuppressLint("SetTextI18n")
    private fun updateQianzhengStat(data: Pojo? = null, clear: Boolean = false) {
        // Clearing, or having no data, shows zero counts.
        binding.layoutQianzheng.doingCount.text = "${if (clear || data == null) 0 else data.doingcount}个"
        binding.layoutQianzheng.sucCount.text = "${if (clear || data == null) 0 else data.succount}个"
        binding.layoutQianzheng.failCount.text = "${if (clear || data == null) 0 else data.failcount}个"
        // The amount ignores a null data only through the 0.0 fallback, so null data shows a
        // formatted zero.
        binding.layoutQianzheng.sucMoney.text = "￥${if (clear) 0 else DateUtils.formatNumber(data?.sucmoney ?: 0.0)}"
        // Each listener tests the counts in data rather than the displayed text, and null data
        // always gives the toast. Filter state -1 lists work in progress, 4 succeeded and 5
        // failed.
        binding.layoutQianzheng.doingLayout.setOnClickListener {
            if ((data?.doingcount ?: 0) > 0) {
                Utils.openQianzhengList(context, 0, filterFinishState = -1, filterList = qianzhengFilterList, projectId = projectId)
            } else showToast("暂无统计信息")
        }
        binding.layoutQianzheng.sucLayout.setOnClickListener {
            if ((data?.succount ?: 0) > 0) {
                Utils.openQianzhengList(context, 0, filterFinishState = 4, filterList = qianzhengFilterList, projectId = projectId)
            } else showToast("暂无统计信息")
        }
        binding.layoutQianzheng.failLayout.setOnClickListener {
            if ((data?.failcount ?: 0) > 0) {
                Utils.openQianzhengList(context, 0, filterFinishState = 5, filterList = qianzhengFilterList, projectId = projectId)
            } else showToast("暂无统计信息")
        }
        // The amount opens the same succeeded list (state 4) as the success count.
        binding.layoutQianzheng.sucMoneyLayout.setOnClickListener {
            if ((data?.sucmoney ?: 0.0) > 0.0) {
                Utils.openQianzhengList(context, 0, filterFinishState = 4, filterList = qianzhengFilterList, projectId = projectId)
            } else showToast("暂无统计信息")
        }
    }

    /**
     * 签证用户列表
     */
    @SuppressLint("InflateParams")
    private fun updateQianzhengUserView() {
        if (qianzhengUsers.size > maxShowCount) {
            binding.layoutQianzheng.userMore.visibility = View.VISIBLE
        } else binding.layoutQianzheng.userMore.visibility = View.GONE
        binding.layoutQianzheng.userContainer.removeAllViews()
        for (item in qianzhengShowUsers) {
            val itemView = LayoutInflater.from(this).inflate(R.layout.item_kanban_yonggong_user, null)
            val avatarView = itemView.findViewById<ImageView>(R.id.avatar)
            val nameView = itemView.findViewById<TextView>(R.id.name)
            val count1View = itemView.findViewById<TextView>(R.id.count_1)
            val count2View = itemView.findViewById<TextView>(R.id.count_2)
            val moneyView = itemView.findViewById<TextView>(R.id.money)

            nameView.text = item.resusername
            count1View.text = "${item.allcount}"
            count2View.text = "${item.state3}"
            Utils.loadAvatar(itemView.context, avatarView, item.resuseravatar)
            var money = DateUtils.formatNumber(item.allmoney)
            // With no user, the role counts as 0, so amounts stay hidden unless the ids match.
            if (user?.userid != item.userid && (user?.role ?: 0) <= 60) {
                // 非本人且角色等级不高于 60 时隐藏金额
                money = "******"
            }
            moneyView.text = money

            itemView.setOnClickListener {
                when {
                    item.allcount > 0 -> {
                        Utils.openQianzhengList(this, 1, filterUserId = item.userid, filterUserName = item.resusername, filterList = qianzhengFilterList, projectId = projectId)
                    }
                    else -> showToast("暂无统计信息")
                }
            }
            binding.layoutQianzheng.userContainer.addView(itemView)
        }
    }

    /**
     * 待办历史时间
     */
    @SuppressLint("SetTextI18n")
    private fun updateTodoHistoryDate() {
        if (todoHistoryDate == null) {
            binding.layoutTodo.historyDate.text = ""
        } else {
            binding.layoutTodo.historyDate.text = "${DateUtils.formatDate(todoHistoryDate!!.startdate, "yyyy.MM.dd")} - ${DateUtils.formatDate(todoHistoryDate!!.enddate, "yyyy.MM.dd")}"
        }
    }

    /**
     * 待办
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateTodoUserView() {
        if (todoUsers.size > maxShowCount) {
            binding.layoutTodo.userMore.visibility = View.VISIBLE
        } else binding.layoutTodo.userMore.visibility = View.GONE
        binding.layoutTodo.userContainer.removeAllViews()
        for (item in todoShowUsers) {
            val itemView = LayoutInflater.from(this).inflate(R.layout.item_kanban_todo_user, null)
            val avatarView = itemView.findViewById<ImageView>(R.id.avatar)
            val nameView = itemView.findViewById<TextView>(R.id.name)
            val count1View = itemView.findViewById<TextView>(R.id.count_1)
            val count2View = itemView.findViewById<TextView>(R.id.count_2)
            val count3View = itemView.findViewById<TextView>(R.id.count_3)
            val count4View = itemView.findViewById<TextView>(R.id.count_4)

            nameView.text = item.nickname
            count1View.text = "${item.nofinishcount}"
            count2View.text = "${item.finishcount}"
            val countAll = item.finishcount + item.nofinishcount
            // The guard avoids dividing zero by zero. For example, 3 finished and 1 unfinished
            // gives 3 / 4 * 100 = 75%.
            count3View.text = "${if (countAll != 0) NumberRounder.round(item.finishcount.toFloat() / countAll.toFloat() * 100) else 0}%"
            count4View.text = "${item.score}"
            Utils.loadAvatar(this, avatarView, item.avatar)

            itemView.setOnClickListener {
                // The score panel only opens for date type 1. Other types ignore the tap.
                if (todoDateType == 1) {
                    binding.layoutScore.root.visibility = View.VISIBLE
                    binding.layoutScore.name.text = item.nickname
                    binding.layoutScore.score.text = "${item.score}"
                    // There are three colour bands: 95 and up, 85 to 94, and below 85.
                    if (item.score >= 95) {
                        binding.layoutScore.score.setTextColor(Color.parseColor("#77C285"))
                    } else if (item.score >= 85) {
                        binding.layoutScore.score.setTextColor(Color.parseColor("#6286ED"))
                    } else {
                        binding.layoutScore.score.setTextColor(Color.parseColor("#E56862"))
                    }

                    val startDate = DateUtils.formatDate(todoHistoryDate?.startdate, "yyyy-MM-dd")
                    val endDate = DateUtils.formatDate(todoHistoryDate?.enddate, "yyyy-MM-dd")
                    getAddScoreList(item.userid, startDate, endDate)
                    getReduceScoreList(item.userid, startDate, endDate)
                }
            }
            binding.layoutTodo.userContainer.addView(itemView)
        }
    }

    /**
     * 用工历史时间
     */
    @SuppressLint("SetTextI18n")
    private fun updateYonggongHistoryDate() {
        // Type 0 shows the picked history range, or blank if none is picked. Any other type runs
        // from AppTitles.startDate() up to now.
        if (yonggongDateType == 0) {
            if (yonggongHistoryDate == null) {
                binding.layoutYonggong.historyDate.text = ""
            } else {
                binding.layoutYonggong.historyDate.text = "${DateUtils.formatDate(yonggongHistoryDate!!.startdate, "yyyy.MM.dd")} - ${DateUtils.formatDate(yonggongHistoryDate!!.enddate, "yyyy.MM.dd")}"
            }
        } else {
            binding.layoutYonggong.historyDate.text = "${DateUtils.formatDate(AppTitles.startDate(), "yyyy.MM.dd")} - 至今"
        }
    }
}
