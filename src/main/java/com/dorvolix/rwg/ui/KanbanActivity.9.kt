package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import adapter.HistoryDateAdapter
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.HistoryDate
import com.dorvolix.rwg.data.KanbanCloudUser
import com.dorvolix.rwg.data.KanbanTaskUser
import com.dorvolix.rwg.data.Pojo
import com.dorvolix.rwg.data.Stat
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.util.Utils
import datetime.DateUtils
import common.AppTitles
import databinding.KanbanBinding

class KanbanActivity : BaseActivity() {
    lateinit var binding: KanbanBinding
    /**
     * Number of rows a collapsed panel shows. A panel gets an expand arrow only when its full list
     * is longer than this.
     */
    private val maxShowCount = 10

    private lateinit var context: KanbanActivity

    private var historyDateType = 0

    private lateinit var historyDateAdapter: HistoryDateAdapter
    private val adapterData: MutableList<HistoryDate> = mutableListOf()

    private var stat: Stat? = null
    private var projectId = 0

    // 机械历史数据
    private var jixieHistoryDate: HistoryDate? = null
    private val jixieHistoryDateList: MutableList<HistoryDate> = mutableListOf()

    // 签证历史数据
    private var qianzhengHistoryDate: HistoryDate? = null
    private val qianzhengHistoryDateList: MutableList<HistoryDate> = mutableListOf()

    // 云盘历史数据
    private var cloudHistoryDate: HistoryDate? = null
    private val cloudHistoryDateList: MutableList<HistoryDate> = mutableListOf()
    private var cloudDateType = 0

    private var user: User? = null

    // 云盘用户
    private val cloudUsers: MutableList<KanbanCloudUser> = mutableListOf()
    private val cloudShowUsers: MutableList<KanbanCloudUser> = mutableListOf()

    // 零星用工历史数据
    private var yonggongHistoryDate: HistoryDate? = null
    private val lingxingYonggongHistoryDateList: MutableList<HistoryDate> = mutableListOf()

    // 待办历史数据
    private var todoHistoryDate: HistoryDate? = null
    private val todoHistoryDateList: MutableList<HistoryDate> = mutableListOf()

    /** 进度面板历史数据时间  */
    private var jinduHistoryDate: HistoryDate? = null
    private val jinduHistoryWeekDateList: MutableList<HistoryDate> = mutableListOf()
    private val jinduHistoryMonthDateList: MutableList<HistoryDate> = mutableListOf()

    /** 进度面板用户  */
    private val jinduUsers: MutableList<KanbanTaskUser> = mutableListOf()
    private val jinduShowUsers: MutableList<KanbanTaskUser> = mutableListOf()

    /** 进度面板进行中任务  */
    private val jinduRuningTasks: MutableList<Task> = mutableListOf()
    private val jinduShowRuningTasks: MutableList<Task> = mutableListOf()


    /** 进度面板已完成任务  */
    private val jinduDoneTasks: MutableList<Task> = mutableListOf()
    private val jinduShowDoneTasks: MutableList<Task> = mutableListOf()

    /**
     * The down arrow marks the collapsed state.
     */
    private fun resetArrowOrientation(view: ImageView) {
        view.setImageResource(R.drawable.ic_kanban_arrow_down)
    }

    // 面板顶部被标题栏遮挡时，向上滚动使其露出
    private fun scrollToPlateTopIfNeed(view: View) {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val viewTop = location[1]
        val titleHeight = binding.titleBar.height
        if (viewTop < titleHeight) {
            val scrollY = binding.scrollView.scrollY - (titleHeight - viewTop)
            binding.scrollView.scrollTo(0, scrollY)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun showHistoryDateView() {
        // The adapter is bound to adapterData, so it is refilled in place rather than replaced.
        adapterData.clear()
        when (historyDateType) {
            0 -> {
                adapterData.addAll(lingxingYonggongHistoryDateList)

            }

            1 -> {
                adapterData.addAll(jixieHistoryDateList)
            }

            2 -> {
                adapterData.addAll(qianzhengHistoryDateList)
            }

            5 -> {
                adapterData.addAll(cloudHistoryDateList)
            }

            6 -> {
                adapterData.addAll(jinduHistoryMonthDateList)
            }

            7 -> {
                adapterData.addAll(jinduHistoryWeekDateList)
            }

            8 -> {
                adapterData.addAll(todoHistoryDateList)
            }

            else -> {}
        }
        historyDateAdapter.notifyDataSetChanged()
        binding.historyDateLayout.visibility = View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    private fun updateCloudHistoryDate() {
        // Type 0 shows the selected report range and is blank when none is selected. Any other
        // type shows a range from AppTitles.getStartDate() to the present ("至今").
        if (cloudDateType == 0) {
            if (cloudHistoryDate == null) {
                binding.cloudView.cloudDate.text = ""
            } else {
                binding.cloudView.cloudDate.text =
                    DateUtils.formatDate(cloudHistoryDate!!.startdate, "yyyy.MM.dd") + " - " + DateUtils.formatDate(cloudHistoryDate!!.enddate, "yyyy.MM.dd")
            }
        } else {
            binding.cloudView.cloudDate.text =
                DateUtils.formatDate(AppTitles.getStartDate(), "yyyy.MM.dd") + " - 至今"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateCloudStat(pojo: Pojo? = null, reset: Boolean = false) {
        binding.cloudView.cloudCount.text = "${if (reset) 0 else (pojo?.clouddiskcount ?: 0)}个"
        binding.cloudView.fileCount.text = "${if (reset) 0 else (pojo?.filecount ?: 0)}个"
        binding.cloudView.visaCount.text = "${if (reset) 0 else (pojo?.visacount ?: 0)}个"
    }

    @SuppressLint("InflateParams")
    private fun updateCloudUserView() {
        // The arrow depends on the full list, but rows come from cloudShowUsers, which may be the
        // collapsed subset.
        if (cloudUsers.size > maxShowCount) {
            binding.cloudView.cloudUserArrow.visibility = View.VISIBLE
        } else {
            binding.cloudView.cloudUserArrow.visibility = View.GONE
        }
        // Old rows are removed first so that repeated calls do not append duplicate rows.
        binding.cloudView.cloudUserList.removeAllViews()
        cloudShowUsers.forEach { user ->
            val itemView = LayoutInflater.from(this)
                .inflate(R.layout.item_kanban_cloud_user, null)
            val avatarView = itemView.findViewById<ImageView>(R.id.avatar)
            val nameView = itemView.findViewById<TextView>(R.id.name)
            val countView1 = itemView.findViewById<TextView>(R.id.count_1)
            val countView2 = itemView.findViewById<TextView>(R.id.count_2)
            val countView3 = itemView.findViewById<TextView>(R.id.count_3)
            nameView.text = user.resusername
            countView1.text = user.counts.toString()
            countView2.text = user.filecount.toString()
            countView3.text = user.visacount.toString()
            Utils.loadAvatar(itemView.context, avatarView, user.resuseravatar)
            binding.cloudView.cloudUserList.addView(itemView)
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateJinduDoneTaskView() {
        if (jinduDoneTasks.size > maxShowCount) {
            binding.jinduGuanliView.jinduDoneTaskArrow.visibility = View.VISIBLE
        } else {
            binding.jinduGuanliView.jinduDoneTaskArrow.visibility = View.GONE
        }
        binding.jinduGuanliView.jinduDoneTaskList.removeAllViews()
        jinduShowDoneTasks.forEach { task ->
            val itemView = LayoutInflater.from(this)
                .inflate(R.layout.item_kanban_jindu_done_task, null)
            val avatarView = itemView.findViewById<ImageView>(R.id.avatar)
            val nameView = itemView.findViewById<TextView>(R.id.name)
            val titleView = itemView.findViewById<TextView>(R.id.title)
            nameView.text = task.resusername
            titleView.text = task.title.toString()
            Utils.loadAvatar(this, avatarView, task.resuseravatar)
            itemView.setOnClickListener {
                Utils.startTaskDetailActivity(this, task.taskid)
            }
            binding.jinduGuanliView.jinduDoneTaskList.addView(itemView)
        }
        // The count is the total number of done tasks, not the number of rows shown.
        binding.jinduGuanliView.jinduDoneTaskCount.text = "数量：" + jinduDoneTasks.size
    }

    companion object {
        private fun onTodoHistoryDateSelected(realActivity: KanbanActivity, todoHistoryDate: HistoryDate) {
            val binding = realActivity.binding
            binding.historyDateLayout.visibility = View.GONE
            when (realActivity.historyDateType) {
                0 -> {
                    // Reloads only when nothing was selected yet or the report id differs, so
                    // picking the current entry again causes no request.
                    if (realActivity.yonggongHistoryDate == null || todoHistoryDate.statoddemployreportid != realActivity.yonggongHistoryDate!!.statoddemployreportid) {
                        realActivity.yonggongHistoryDate = todoHistoryDate
                        realActivity.updateYonggongHistoryDate()
                        realActivity.getHistoryLingxingYonggongList()
                    }
                }

                1 -> {
                    if (realActivity.jixieHistoryDate == null || todoHistoryDate.statoddmachinereportid != realActivity.jixieHistoryDate!!.statoddmachinereportid) {
                        realActivity.jixieHistoryDate = todoHistoryDate
                        realActivity.updateJixieHistoryDate()
                        realActivity.getHistoryLingxingJixieList()
                    }
                }

                2 -> {
                    if (realActivity.qianzhengHistoryDate == null || todoHistoryDate.statvisareportid != realActivity.qianzhengHistoryDate!!.statvisareportid) {
                        realActivity.qianzhengHistoryDate = todoHistoryDate
                        realActivity.updateQianzhengHistoryDate()
                        realActivity.getHistoryQianzhengList()
                    }
                }

                5 -> {
                    if (realActivity.cloudHistoryDate == null || todoHistoryDate.statclouddiskreportid != realActivity.cloudHistoryDate!!.statclouddiskreportid) {
                        realActivity.cloudHistoryDate = todoHistoryDate
                        realActivity.updateCloudHistoryDate()
                        realActivity.getHistoryCloudList()
                    }
                }

                // Types 6 (month) and 7 (week) share jinduHistoryDate and compare by
                // stattaskreportid.
                6, 7 -> {
                    if (realActivity.jinduHistoryDate == null || todoHistoryDate.stattaskreportid != realActivity.jinduHistoryDate!!.stattaskreportid) {
                        realActivity.jinduHistoryDate = todoHistoryDate
                        realActivity.updateJinduHistoryDate()
                        realActivity.getHistoryJinduList()
                    }
                }

                8 -> {
                    if (realActivity.todoHistoryDate == null || todoHistoryDate.stattodolistid != realActivity.todoHistoryDate!!.stattodolistid) {
                        realActivity.todoHistoryDate = todoHistoryDate
                        realActivity.updateTodoHistoryDate()
                        realActivity.getHistoryTodoList()
                    }
                }

                else -> {}
            }
        }

        /**
         * Collapses when more than maxShowCount users are shown, otherwise expands to the full
         * list. Collapsing only happens after an expand copied the whole list, so jinduUsers then
         * holds more than maxShowCount and subList(0, maxShowCount) stays in range.
         */
        private fun onJinduUsersToggle(realActivity: KanbanActivity, v: View) {
            val binding = realActivity.binding
            if (realActivity.jinduShowUsers.size > realActivity.maxShowCount) {
                realActivity.jinduShowUsers.clear()
                realActivity.jinduShowUsers.addAll(
                    realActivity.jinduUsers.subList(
                        0,
                        realActivity.maxShowCount
                    )
                )
                binding.jinduGuanliView.jinduUserArrow.setImageResource(R.drawable.ic_kanban_arrow_down)
                // Collapsing shortens the panel, which can leave its top under the title bar, so
                // it is scrolled back into view. Expanding needs no scroll.
                realActivity.scrollToPlateTopIfNeed(binding.jinduGuanliView.jinduUserView)
            } else {
                realActivity.jinduShowUsers.clear()
                realActivity.jinduShowUsers.addAll(realActivity.jinduUsers)
                binding.jinduGuanliView.jinduUserArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
            }
            realActivity.updateJinduUserView()
        }

        /**
         * Same collapse and expand rule as onJinduUsersToggle, applied to the running tasks.
         */
        private fun onJinduRunningTasksToggle(realActivity: KanbanActivity, v: View) {
            val binding = realActivity.binding
            if (realActivity.jinduShowRuningTasks.size > realActivity.maxShowCount) {
                realActivity.jinduShowRuningTasks.clear()
                realActivity.jinduShowRuningTasks.addAll(
                    realActivity.jinduRuningTasks.subList(
                        0,
                        realActivity.maxShowCount
                    )
                )
                binding.jinduGuanliView.jinduRunningTaskArrow.setImageResource(R.drawable.ic_kanban_arrow_down)
                realActivity.scrollToPlateTopIfNeed(binding.jinduGuanliView.jinduRunningTaskView)
            } else {
                realActivity.jinduShowRuningTasks.clear()
                realActivity.jinduShowRuningTasks.addAll(realActivity.jinduRuningTasks)
                binding.jinduGuanliView.jinduRunningTaskArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
            }
            realActivity.updateJinduRunningTaskView()
        }

        /**
         * Same collapse and expand rule as onJinduUsersToggle, applied to the done tasks.
         */
        private fun onJinduDoneTasksToggle(realActivity: KanbanActivity, v: View) {
            val binding = realActivity.binding
            if (realActivity.jinduShowDoneTasks.size > realActivity.maxShowCount) {
                realActivity.jinduShowDoneTasks.clear()
                realActivity.jinduShowDoneTasks.addAll(
                    realActivity.jinduDoneTasks.subList(
                        0,
                        realActivity.maxShowCount
                    )
                )
                binding.jinduGuanliView.jinduDoneTaskArrow.setImageResource(R.drawable.ic_kanban_arrow_down)
                realActivity.scrollToPlateTopIfNeed(binding.jinduGuanliView.jinduDoneTaskView)
            } else {
                realActivity.jinduShowDoneTasks.clear()
                realActivity.jinduShowDoneTasks.addAll(realActivity.jinduDoneTasks)
                binding.jinduGuanliView.jinduDoneTaskArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
            }
            realActivity.updateJinduDoneTaskView()
        }

        private fun onStatClick(realActivity: KanbanActivity, view: View) {
            // Does nothing until stat has loaded. Details open only when currenttype1 is positive;
            // otherwise a toast says there is no deviation.
            if (realActivity.stat != null) {
                if (realActivity.stat!!.currenttype1 > 0) {
                    Utils.openStatsDetail(realActivity, projectId = realActivity.projectId)
                } else realActivity.showToast("当前暂无偏差")
            }
        }
    }
}
