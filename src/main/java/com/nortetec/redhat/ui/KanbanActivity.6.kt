package com.nortetec.redhat.ui

import android.graphics.Color
import android.view.View
import app.binding.KanbanBinding
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.CreatorStat
import com.nortetec.redhat.data.HistoryDate
import com.nortetec.redhat.data.LingxingYonggong
import com.nortetec.redhat.data.Stat
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.data.User
import com.nortetec.redhat.network.ApiManager

class KanbanActivity : BaseActivity() {

    lateinit var binding: KanbanBinding
    /**
     * Set just before showHistoryDateView, so the shared date picker knows which board it serves.
     * onYonggongHistoryClick sets 0 and onTodoHistoryClick sets 8.
     */
    private var historyDateType = 0 // 选择往期日期的看板：0 领星用工，8 待办
    private var dateOfAll: String
    private val maxShowCount: Int

    //任务进度列表
    private var jinduDateType = 0
    private val jinduHistoryMonthDateList: List<HistoryDate>
    private var jinduHistoryDate: HistoryDate? = null
    private var jinduAnShiWanChengStats: ArrayList<Stat>? = null
    private var jinduYuQiWeiWanChengStats: ArrayList<Stat>? = null
    private var jinduYuQiWeiWanChengTasks: ArrayList<Task>? = null
    private var jinduYuQiWeiZhiXingStats: ArrayList<Stat>? = null
    private var jinduYuQiWeiZhiXingTasks: ArrayList<Task>? = null

    //待办列表
    private var todoDateType = 0
    private val todoHistoryDateList: List<HistoryDate>
    private var todoHistoryDate: HistoryDate? = null
    private val todoUsers: List<User>
    private val todoShowUsers: MutableList<User>

    //领星统计
    private var yonggongDateType = 0
    private val lingxingYonggongHistoryDateList: List<HistoryDate>
    private var yonggongHistoryDate: HistoryDate? = null
    private var yonggongFilterList: ArrayList<LingxingYonggong>? = null
    private val yonggongUsers: List<CreatorStat>
    private val yonggongShowUsers: MutableList<CreatorStat>


    private fun onTodoJinduTabClick(view: View) {
        // Re-tapping the selected tab returns early, so it neither resets the arrow nor fetches
        // again.
        if (todoDateType == 1) {
            return
        }
        todoDateType = 1
        binding.todoView.todoTabFirst.setBackgroundResource(0)
        binding.todoView.todoTabFirst.setTextColor(Color.parseColor("#7C7C7C"))
        binding.todoView.todoTabJindu.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
        binding.todoView.todoTabJindu.setTextColor(Color.parseColor("#1E1F20"))
        binding.todoView.todoTabAll.setBackgroundResource(0)
        binding.todoView.todoTabAll.setTextColor(Color.parseColor("#7C7C7C"))
        binding.todoView.todoAllStatView.visibility = View.GONE
        binding.todoView.todoOtherStatView.visibility = View.GONE
        binding.todoView.todoJinduStatView.visibility = View.VISIBLE
        binding.todoView.todoJinduListView.visibility = View.VISIBLE

        resetArrowOrientation(binding.todoView.todoListArrow)

        // Index 0 is taken as the default period. With no periods, the empty view replaces the
        // user list and nothing is fetched.
        if (todoHistoryDateList.isNotEmpty()) {
            todoHistoryDate = todoHistoryDateList[0]
            updateTodoHistoryDate()
            getHistoryTodoList()
        } else {
            binding.todoView.todoEmptyView.visibility = View.VISIBLE
            binding.todoView.todoUserView.visibility = View.GONE
        }
    }

    private fun onTodoAllTabClick(view: View) {
        if (todoDateType == 2) {
            return
        }
        todoDateType = 2
        binding.todoView.todoTabFirst.setBackgroundResource(0)
        binding.todoView.todoTabFirst.setTextColor(Color.parseColor("#7C7C7C"))
        binding.todoView.todoTabJindu.setBackgroundResource(0)
        binding.todoView.todoTabJindu.setTextColor(Color.parseColor("#7C7C7C"))
        binding.todoView.todoTabAll.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
        binding.todoView.todoTabAll.setTextColor(Color.parseColor("#1E1F20"))
        binding.todoView.todoAllStatView.visibility = View.VISIBLE
        binding.todoView.todoOtherStatView.visibility = View.GONE
        binding.todoView.todoJinduStatView.visibility = View.GONE
        binding.todoView.todoJinduListView.visibility = View.GONE

        // The All tab shows dateOfAll instead of a history period.
        binding.todoView.todoDateView.text = dateOfAll

        resetArrowOrientation(binding.todoView.todoListArrow)

        getTodoStat()
    }

    private fun onTodoHistoryClick(view: View) {
        // Set before the null check, so it changes even when only the toast is shown.
        historyDateType = 8
        if (todoHistoryDate == null) {
            showToast("暂无往期数据")
        } else {
            showHistoryDateView()
        }
    }

    private fun onTodoDownloadClick(view: View) {
        if (todoHistoryDate == null) {
            showToast("暂无下载数据")
        } else {
            ApiManager.getInstance().downloadTodoList(todoHistoryDate!!.stattodolistid, DownloadFileCallback(this))
        }
    }

    // 展开或收起待办用户列表
    private fun onTodoUserToggleClick(view: View) {
        if (todoShowUsers.size > maxShowCount) {
            todoShowUsers.clear()
            todoShowUsers.addAll(todoUsers.subList(0, maxShowCount))
            binding.todoView.todoListArrow.setImageResource(R.drawable.ic_kanban_arrow_down)
            // The list has just shrunk, so the plate may need scrolling back into view. Expanding
            // needs no scroll.
            scrollToPlateTopIfNeed(binding.todoView.todoUserView)
        } else {
            todoShowUsers.clear()
            todoShowUsers.addAll(todoUsers)
            binding.todoView.todoListArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
        }
        updateTodoUserView()
    }





    private fun onScoreCloseClick(view: View) {
        binding.scoreView.root.visibility = View.GONE
    }

    private fun hideOnClick(view: View) {
        view.visibility = View.GONE
    }


    private fun onYonggongHistoryClick(view: View) {
        historyDateType = 0
        if (yonggongHistoryDate == null) {
            showToast("暂无往期数据")
        } else {
            showHistoryDateView()
        }
    }

    private fun onYonggongHistoryTabClick(view: View) {
        // yonggongDateType 0 is the history tab and 1 is the current tab.
        if (yonggongDateType == 0) {
            return
        }
        yonggongDateType = 0
        binding.lingxingYonggongStatView.yonggongTabProgress.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
        binding.lingxingYonggongStatView.yonggongTabProgress.setTextColor(Color.parseColor("#1E1F20"))
        binding.lingxingYonggongStatView.yonggongTabAll.setBackgroundResource(0)
        binding.lingxingYonggongStatView.yonggongTabAll.setTextColor(Color.parseColor("#7C7C7C"))
        binding.lingxingYonggongStatView.yonggongNotDoneListView.visibility = View.VISIBLE

        resetArrowOrientation(binding.lingxingYonggongStatView.yonggongListArrow)
        resetArrowOrientation(binding.lingxingYonggongStatView.yonggongNotDoneListArrow)

        if (lingxingYonggongHistoryDateList.isNotEmpty()) {
            yonggongHistoryDate = lingxingYonggongHistoryDateList[0]
            updateYonggongHistoryDate()
            getHistoryLingxingYonggongList()
        } else {
            binding.lingxingYonggongStatView.yonggongUserView.visibility = View.GONE
            binding.lingxingYonggongStatView.yonggongEmptyView.visibility = View.GONE
            getLingxingYonggongHistoryDate()
        }
    }


    private fun onJinduTabClick(view: View) {
        // jinduDateType 1 marks the progress tab. Re-tapping it returns early.
        if (jinduDateType == 1) {
            return
        }
        jinduDateType = 1
        binding.jinduGuanliView.jinduTabProgress.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
        binding.jinduGuanliView.jinduTabProgress.setTextColor(Color.parseColor("#1E1F20"))
        binding.jinduGuanliView.jinduTabAll.setBackgroundResource(0)
        binding.jinduGuanliView.jinduTabAll.setTextColor(Color.parseColor("#7C7C7C"))

        resetArrowOrientation(binding.jinduGuanliView.jinduListArrow)
        resetArrowOrientation(binding.jinduGuanliView.jinduDoneTaskListArrow)
        resetArrowOrientation(binding.jinduGuanliView.jinduRunningTaskListArrow)

        if (jinduHistoryMonthDateList.isNotEmpty()) {
            jinduHistoryDate = jinduHistoryMonthDateList[0]
            updateJinduHistoryDate()
            getHistoryJinduList()
        } else {
            // Drops every cached stat and task list, so the previous period's data is not shown.
            // updateJinduHistoryDate then runs with a null date.
            jinduHistoryDate = null
            jinduAnShiWanChengStats = null
            jinduYuQiWeiWanChengStats = null
            jinduYuQiWeiWanChengTasks = null
            jinduYuQiWeiZhiXingStats = null
            jinduYuQiWeiZhiXingTasks = null
            updateJinduHistoryDate()
            binding.jinduGuanliView.jinduDoneListView.visibility = View.GONE
            binding.jinduGuanliView.jinduRunningListView.visibility = View.GONE
            binding.jinduGuanliView.jinduEmptyView.visibility = View.GONE
        }
    }

    private fun onYonggongCurrentTabClick(view: View) {
        // Cleared before the guard, so tapping the already selected tab still drops the filter.
        yonggongFilterList = null
        if (yonggongDateType == 1) {
            return
        }
        yonggongDateType = 1
        binding.lingxingYonggongStatView.yonggongTabProgress.setBackgroundResource(0)
        binding.lingxingYonggongStatView.yonggongTabProgress.setTextColor(Color.parseColor("#7C7C7C"))
        binding.lingxingYonggongStatView.yonggongTabAll.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
        binding.lingxingYonggongStatView.yonggongTabAll.setTextColor(Color.parseColor("#1E1F20"))
        binding.lingxingYonggongStatView.yonggongNotDoneListView.visibility = View.GONE

        resetArrowOrientation(binding.lingxingYonggongStatView.yonggongListArrow)
        resetArrowOrientation(binding.lingxingYonggongStatView.yonggongNotDoneListArrow)

        // The label is refreshed before the stat request, so it changes even if the request fails.
        updateYonggongHistoryDate()

        getLingxingYonggongStat()
    }

    // 展开或收起领星用工用户列表
    private fun onYonggongUserToggleClick(view: View) {
        if (yonggongShowUsers.size > maxShowCount) {
            yonggongShowUsers.clear()
            yonggongShowUsers.addAll(yonggongUsers.subList(0, maxShowCount))
            binding.lingxingYonggongStatView.yonggongListArrow.setImageResource(R.drawable.ic_kanban_arrow_down)
            scrollToPlateTopIfNeed(binding.lingxingYonggongStatView.yonggongUserView)
        } else {
            yonggongShowUsers.clear()
            yonggongShowUsers.addAll(yonggongUsers)
            binding.lingxingYonggongStatView.yonggongListArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
        }
        updateYonggongUserView()
    }

}
