package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.AppTitles
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.HistoryDate
import com.dorvolix.rwg.data.KanbanTaskUser
import com.dorvolix.rwg.data.LingxingJixie
import com.dorvolix.rwg.data.Stat
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.util.Utils
import databinding.KanbanBinding
import dates.DateUtils
import numbers.NumberRounder

class KanbanActivity : BaseActivity() {
    /**
     * Must be set before any stat view is clicked, because those click handlers pass it to
     * Utils.openStatList, and reading it unset throws.
     */
    private lateinit var context: KanbanActivity
    private var user: User? = null
    private var projectId = 0
    private var jinduHistoryDate: HistoryDate? = null
    private var jinduAnShiWanChengStats: ArrayList<Stat>? = null
    private var jinduYuQiWeiZhiXingStats: ArrayList<Stat>? = null
    private var jinduYuQiWeiWanChengStats: ArrayList<Stat>? = null
    private var jinduYuQiWeiZhiXingTasks: ArrayList<Task>? = null
    private var jinduYuQiWeiWanChengTasks: ArrayList<Task>? = null
    private val jinduUsers: MutableList<KanbanTaskUser> = ArrayList()
    /**
     * Only this list is drawn as rows, while the size of jinduUsers decides whether the "more"
     * control shows.
     */
    private val jinduShowUsers: MutableList<KanbanTaskUser> = ArrayList()
    /**
     * Because this is 0, each "more" control is visible whenever its full list has at least one
     * entry.
     */
    private val maxShowCount = 0
    private val jinduRuningTasks: MutableList<Task> = ArrayList()
    private val jinduShowRuningTasks: MutableList<Task> = ArrayList()
    private var jixieHistoryDate: HistoryDate? = null
    private var jixieDateType = 0
    private val jixieNoFinishs: MutableList<LingxingJixie> = ArrayList()
    private val jixieShowNoFinishs: MutableList<LingxingJixie> = ArrayList()
    lateinit var binding: KanbanBinding
    @SuppressLint("SetTextI18n")
    private fun updateJinduHistoryDate() {
        if (jinduHistoryDate == null) {
            binding.jinduLayout.jinduDate.text = ""
        } else {
            binding.jinduLayout.jinduDate.text = DateUtils.formatDate(
                jinduHistoryDate!!.startdate, "yyyy.MM.dd"
            ) + " - " + DateUtils.formatDate(jinduHistoryDate!!.enddate, "yyyy.MM.dd")
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateJinduRunningTaskView() {
        // The full list decides "more" and the count text, but only jinduShowRuningTasks is drawn.
        if (jinduRuningTasks.size > maxShowCount) {
            binding.jinduLayout.moreRunningTasks.visibility = View.VISIBLE
        } else {
            binding.jinduLayout.moreRunningTasks.visibility = View.GONE
        }
        // Rows are rebuilt on every call, so the old rows are cleared first to keep them from
        // doubling.
        binding.jinduLayout.runningTaskList.removeAllViews()
        for (item in jinduShowRuningTasks) {
            // With a null parent, the root's layout_* attributes are dropped, and addView applies
            // default params.
            val view = LayoutInflater.from(this).inflate(R.layout.item_kanban_jindu_running_task, null)
            val avatar = view.findViewById<ImageView>(R.id.avatar)
            val name = view.findViewById<TextView>(R.id.name)
            val title = view.findViewById<TextView>(R.id.title)
            val percent = view.findViewById<TextView>(R.id.percent)
            name.text = item.resusername
            title.text = item.title.toString()
            if (item.isdelay == 1) {
                percent.text = "逾期"
            } else {
                // Shows how far the plan is ahead of the recorded share, never below zero. For
                // example, 60 - 45 gives 15%, and 40 - 50 gives 0%.
                var temp = item.planpercent - item.gongzhangpercent
                if (temp < 0) {
                    temp = 0
                }
                percent.text = "$temp%"
            }

            Utils.loadAvatar(this, avatar, item.resuseravatar)
            view.setOnClickListener {
                Utils.startTaskDetailActivity(this@KanbanActivity, item.taskid)
            }
            binding.jinduLayout.runningTaskList.addView(view)
        }
        binding.jinduLayout.runningTaskCount.text = "数量：" + jinduRuningTasks.size
    }

    @SuppressLint("SetTextI18n")
    private fun updateJinduStat(stat: Stat? = null, reset: Boolean = false) {
        // The allcount check avoids dividing by zero. For example, state3 = 7 and allcount = 20
        // gives 35f before NumberRounder.roundPercent.
        val percent =
            if ((!reset && stat != null && stat.allcount != 0)) NumberRounder.roundPercent(
                stat.state3 * 100f / stat.allcount,
            ) else 0
        binding.jinduLayout.onTimeRate.text = "任务按时完成率：$percent%"
        // When reset is set or stat is null, every count shows 0.
        binding.jinduLayout.taskCount.text = "任务总数：" + (if (reset || stat == null) 0 else stat.allcount) + "个"
        binding.jinduLayout.overdueNoFinishCount.text = "逾期未完成任务：" + (if (reset || stat == null) 0 else stat.overduenofinishcount) + "个"
        binding.jinduLayout.overdueCount.text = "逾期总任务数：" + (if (reset || stat == null) 0 else stat.overduecount) + "个"
        binding.jinduLayout.overdueNoStartCount.text = "逾期未执行任务：" + (if (reset || stat == null) 0 else stat.overduenostartcount) + "个"
        binding.jinduLayout.noStartCount.text = "未执行总任务数：" + (if (reset || stat == null) 0 else stat.nostartcount) + "个"
        // Each call replaces the earlier listeners. The stat argument is fixed when the listener
        // is set, while the list fields are read at click time.
        binding.jinduLayout.onTimeView.setOnClickListener {
            if ((jinduAnShiWanChengStats.isNullOrEmpty())) {
                showToast("暂无数据")
            } else {
                // The mode 0, 1 or 2 is paired with its own argument slots: mode 0 fills the
                // fourth slot, mode 1 the fifth and sixth, and mode 2 the seventh and eighth.
                Utils.openStatList(
                    context,
                    0,
                    stat,
                    jinduAnShiWanChengStats,
                    null,
                    null,
                    null,
                    null,
                    projectId,
                )
            }
        }
        // Unlike onTimeView, this opens even when both lists are null.
        binding.jinduLayout.overdueNoFinishView.setOnClickListener {
            Utils.openStatList(
                context,
                1,
                stat,
                null,
                jinduYuQiWeiWanChengStats,
                jinduYuQiWeiWanChengTasks,
                null,
                null,
                projectId,
            )
        }
        binding.jinduLayout.overdueNoStartView.setOnClickListener {
            Utils.openStatList(
                context,
                2,
                stat,
                null,
                null,
                null,
                jinduYuQiWeiZhiXingStats,
                jinduYuQiWeiZhiXingTasks,
                projectId,
            )
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateJinduUserView() {
        if (jinduUsers.size > maxShowCount) {
            binding.jinduLayout.moreUsers.visibility = View.VISIBLE
        } else {
            binding.jinduLayout.moreUsers.visibility = View.GONE
        }
        binding.jinduLayout.userList.removeAllViews()
        for (item in jinduShowUsers) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_kanban_jindu_user, null)
            val avatar = view.findViewById<ImageView>(R.id.avatar)
            val name = view.findViewById<TextView>(R.id.name)
            val count1 = view.findViewById<TextView>(R.id.count_1)
            val count2 = view.findViewById<TextView>(R.id.count_2)
            val count3 = view.findViewById<TextView>(R.id.count_3)
            val realView = view.findViewById<View>(R.id.real_view)
            name.text = item.respname
            count1.text = item.overduenostartcount.toString()
            count2.text = item.overduenofinishcount.toString()
            // This is the overdue share of all tasks. For example, 3 overdue out of 12 gives 25f
            // before rounding, and allcount 0 shows "0%".
            count3.text = (if (item.allcount != 0) NumberRounder.roundPercent(
                item.overduecount.toFloat() / item.allcount * 100,
            ) else 0).toString() + "%"
            Utils.loadAvatar(this, avatar, item.respavatar)
            // More than 3 overdue-not-started tasks marks the row, and resource 0 removes any
            // background.
            if (item.overduenostartcount > 3) {
                realView.setBackgroundResource(R.drawable.bg_overdue_wait)
            } else {
                realView.setBackgroundResource(0)
            }
            view.setOnClickListener {
                // Zero or negative counts are both treated as having nothing to show.
                if (item.overduenostartcount <= 0 && item.overduenofinishcount <= 0) {
                    showToast("暂无数据")
                } else {
                    val data1 = ArrayList<Task>()
                    // A null list is treated as empty, and only tasks whose respuserid matches
                    // this user are kept.
                    val data1all: List<Task> = jinduYuQiWeiWanChengTasks.orEmpty()
                    for (t in data1all) {
                        if (t.respuserid == item.respuserid) {
                            data1.add(t)
                        }
                    }
                    val data2 = ArrayList<Task>()
                    val data2all: List<Task> = jinduYuQiWeiZhiXingTasks.orEmpty()
                    for (t in data2all) {
                        if (t.respuserid == item.respuserid) {
                            data2.add(t)
                        }
                    }
                    val intent = Intent(this@KanbanActivity, KanbanSomebodyTaskNewActivity::class.java)
                    intent.putExtra("name", item.respname)
                    intent.putExtra("all", item.allcount)
                    intent.putExtra("overdue", item.overduecount)
                    // Task must be Parcelable to travel in the Intent.
                    intent.putParcelableArrayListExtra("data1", data1)
                    intent.putParcelableArrayListExtra("data2", data2)
                    startActivity(intent)
                }
            }
            binding.jinduLayout.userList.addView(view)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateJixieHistoryDate() {
        // Type 0 shows the stored range, and any other type shows today followed by "至今".
        if (jixieDateType == 0) {
            // A missing range clears the text instead of showing a stale one.
            if (jixieHistoryDate == null) {
                binding.jixieLayout.jixieDate.text = ""
            } else {
                binding.jixieLayout.jixieDate.text = DateUtils.formatDate(
                    jixieHistoryDate!!.startdate, "yyyy.MM.dd"
                ) + " - " + DateUtils.formatDate(jixieHistoryDate!!.enddate, "yyyy.MM.dd")
            }
        } else {
            binding.jixieLayout.jixieDate.text = DateUtils.formatDate(
                AppTitles.today(), "yyyy.MM.dd"
            ) + " - 至今"
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateJixieNoFinishView() {
        if (jixieNoFinishs.size > maxShowCount) {
            binding.jixieLayout.moreNoFinish.visibility = View.VISIBLE
        } else {
            binding.jixieLayout.moreNoFinish.visibility = View.GONE
        }
        binding.jixieLayout.noFinishList.removeAllViews()
        for (item in jixieShowNoFinishs) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_kanban_yonggong_no_finish, null)
            val avatar = view.findViewById<ImageView>(R.id.avatar)
            val name = view.findViewById<TextView>(R.id.name)
            val title = view.findViewById<TextView>(R.id.title)
            val state = view.findViewById<TextView>(R.id.state)
            name.text = item.resusername
            title.text = item.title.toString()
            Utils.loadAvatar(view.context, avatar, item.resuseravatar)
            // Any state outside these six leaves the text from the inflated layout.
            when (item.state) {
                0 -> {
                    state.text = "审核中"
                }

                1 -> {
                    state.text = "已审核"
                }

                2 -> {
                    state.text = "待结算"
                }

                -1 -> {
                    state.text = "驳回"
                }

                3 -> {
                    state.text = "已结算"
                }

                -2 -> {
                    state.text = "已结束"
                }
            }
            view.setOnClickListener {
                Utils.openMachineDetail(
                    this@KanbanActivity, item.oddmachineid, projectId = projectId
                )
            }
            binding.jixieLayout.noFinishList.addView(view)
        }
        // The count covers the full list, not just the rows drawn.
        binding.jixieLayout.noFinishCount.text = "数量：" + jixieNoFinishs.size
    }
}
