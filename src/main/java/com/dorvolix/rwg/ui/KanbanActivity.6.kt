package com.dorvolix.rwg.ui

import android.content.Intent
import android.graphics.Color
import android.view.View
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.HistoryDate
import com.dorvolix.rwg.data.Stat
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.util.Utils
import databinding.KanbanBinding

class KanbanActivity : BaseActivity() {
    /**
     * This must be assigned before any click handler runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: KanbanActivity
    lateinit var binding: KanbanBinding
    private var projectId = 0
    private var keyTaskId = 0
    private var historyDateType = 0
    private var jinduDateType = 0
    private var jinduHistoryDate: HistoryDate? = null
    private var stat: Stat? = null
    private var todoDateType = 0
    private var yonggongDateType = 0
    private var yonggongHistoryDate: HistoryDate? = null
    private val todoHistoryDateList = mutableListOf<HistoryDate>()
    private var todoHistoryDate: HistoryDate? = null
    private val todoUsers = mutableListOf<User>()
    private val todoShowUsers = mutableListOf<User>()
    private val maxShowCount = 3
    private var yesterday: String = ""
    private var dateOfAll: String = ""

    private val lingxingYonggongHistoryDateList = mutableListOf<HistoryDate>()

    private fun hideView(view: View) {
        view.visibility = View.GONE
    }

    private fun onKeyTaskClick(view: View) {
        startActivity(Intent(context, KeyTaskActivity::class.java).apply {
            putExtra("pid", projectId)
            putExtra("keyTaskId", keyTaskId)
        })
    }

    /**
     * If stat is not loaded yet, the click does nothing and shows no toast. A zero count shows a
     * toast instead of opening the list.
     */
    private fun onAllType1Click(view: View) {
        val num = stat?.alltype1 ?: return
        if (num > 0) {
            Utils.startPianchaActivity(this, 1, true, projectId)
        } else {
            showToast("当前暂无偏差")
        }
    }

    /**
     * The "current" variants leave the third argument of startPianchaActivity at its default,
     * while the "all" variants pass true.
     */
    private fun onCurrentType2Click(view: View) {
        val num = stat?.currenttype2 ?: return
        if (num > 0) {
            Utils.startPianchaActivity(this, 2, projectId = projectId)
        } else {
            showToast("当前暂无偏差")
        }
    }

    private fun onAllType2Click(view: View) {
        val num = stat?.alltype2 ?: return
        if (num > 0) {
            Utils.startPianchaActivity(this, 2, true, projectId)
        } else {
            showToast("当前暂无偏差")
        }
    }

    private fun onCurrentType3Click(view: View) {
        val num = stat?.currenttype3 ?: return
        if (num > 0) {
            Utils.startPianchaActivity(this, 3, projectId = projectId)
        } else {
            showToast("当前暂无偏差")
        }
    }

    private fun onAllType3Click(view: View) {
        val num = stat?.alltype3 ?: return
        if (num > 0) {
            Utils.startPianchaActivity(this, 3, true, projectId)
        } else {
            showToast("当前暂无偏差")
        }
    }

    private fun onJinduHistoryClick(view: View) {
        // historyDateType is set before the null check, so it changes even when only the toast
        // shows. It is 6 when jinduDateType is 1 and 7 otherwise.
        historyDateType = if (jinduDateType == 1) 6 else 7
        if (jinduHistoryDate == null) {
            showToast("暂无往期数据")
        } else {
            showHistoryDateView()
        }
    }

    private fun onTodoTodayClick(view: View) {
        // Tapping the tab that is already selected returns early, so the tab is not restyled and
        // no data is fetched again.
        if (todoDateType == 0) return
        todoDateType = 0
        binding.todoView.todoCurrentTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
        binding.todoView.todoCurrentTab.setTextColor(Color.parseColor("#1E1F20"))
        binding.todoView.todoHistoryTab.setBackgroundResource(0)
        binding.todoView.todoHistoryTab.setTextColor(Color.parseColor("#7C7C7C"))
        binding.todoView.todoAllTab.setBackgroundResource(0)
        binding.todoView.todoAllTab.setTextColor(Color.parseColor("#7C7C7C"))
        binding.todoView.todoAllView.visibility = View.GONE
        binding.todoView.todoCurrentView.visibility = View.VISIBLE
        binding.todoView.todoHistoryDateView.visibility = View.GONE
        binding.todoView.todoDownloadView.visibility = View.GONE
        // The current tab shows yesterday's date, and the all tab shows dateOfAll.
        binding.todoView.todoDateText.text = yesterday
        resetArrowOrientation(binding.todoView.todoListArrow)
        getTodoStat()
    }

    private fun onTodoHistoryClick(view: View) {
        if (todoDateType == 1) return
        todoDateType = 1
        binding.todoView.todoCurrentTab.setBackgroundResource(0)
        binding.todoView.todoCurrentTab.setTextColor(Color.parseColor("#7C7C7C"))
        binding.todoView.todoHistoryTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
        binding.todoView.todoHistoryTab.setTextColor(Color.parseColor("#1E1F20"))
        binding.todoView.todoAllTab.setBackgroundResource(0)
        binding.todoView.todoAllTab.setTextColor(Color.parseColor("#7C7C7C"))
        binding.todoView.todoAllView.visibility = View.GONE
        binding.todoView.todoCurrentView.visibility = View.GONE
        binding.todoView.todoHistoryDateView.visibility = View.VISIBLE
        binding.todoView.todoDownloadView.visibility = View.VISIBLE
        resetArrowOrientation(binding.todoView.todoListArrow)
        // An empty list shows the empty view and sends no request. Otherwise the first entry is
        // selected and its list is loaded.
        if (todoHistoryDateList.isEmpty()) {
            binding.todoView.todoEmptyView.visibility = View.VISIBLE
            binding.todoView.todoUserView.visibility = View.GONE
        } else {
            todoHistoryDate = todoHistoryDateList[0]
            updateTodoHistoryDate()
            getHistoryTodoList()
        }
    }

    private fun onTodoAllClick(view: View) {
        if (todoDateType == 2)  return
        todoDateType = 2
        binding.todoView.todoCurrentTab.setBackgroundResource(0)
        binding.todoView.todoCurrentTab.setTextColor(Color.parseColor("#7C7C7C"))
        binding.todoView.todoHistoryTab.setBackgroundResource(0)
        binding.todoView.todoHistoryTab.setTextColor(Color.parseColor("#7C7C7C"))
        binding.todoView.todoAllTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
        binding.todoView.todoAllTab.setTextColor(Color.parseColor("#1E1F20"))
        binding.todoView.todoAllView.visibility = View.VISIBLE
        binding.todoView.todoCurrentView.visibility = View.GONE
        binding.todoView.todoHistoryDateView.visibility = View.GONE
        binding.todoView.todoDownloadView.visibility = View.GONE
        binding.todoView.todoDateText.text = dateOfAll
        resetArrowOrientation(binding.todoView.todoListArrow)
        getTodoStat()
    }

    private fun onTodoHistoryDateClick(view: View) {
        // Like the other history handlers, this picks the date type first and opens the date view
        // only if a date exists.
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
            // The !! is needed because a var property cannot be smart-cast after the null check
            // above.
            ApiManager.getInstance().downloadTodoList(todoHistoryDate!!.stattodolistid, FileDownloadCallback(this))
        }
    }

    private fun onTodoUserToggleClick(view: View) {
        if (todoShowUsers.size > maxShowCount) {
            todoShowUsers.clear()
            todoShowUsers.addAll(todoUsers.subList(0, maxShowCount))
            binding.todoView.todoListArrow.setImageResource(R.drawable.ic_kanban_arrow_down)
            // Scrolling happens only when collapsing, since the list gets shorter and the plate
            // top may have moved out of view.
            scrollToPlateTopIfNeed(binding.todoView.todoUserView)
        } else {
            todoShowUsers.clear()
            todoShowUsers.addAll(todoUsers)
            binding.todoView.todoListArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
        }
        updateTodoUserView()
    }

    private fun onTodoUserCloseClick(view: View) {
        binding.tipsView.root.visibility = View.GONE
    }

    private fun hideListView(view: View) {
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

    private fun onYonggongTodayClick(view: View) {
        if (yonggongDateType == 0) return
        yonggongDateType = 0
        binding.lingxingYonggongStatView.yonggongCurrentTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
        binding.lingxingYonggongStatView.yonggongCurrentTab.setTextColor(Color.parseColor("#1E1F20"))
        binding.lingxingYonggongStatView.yonggongHistoryTab.setBackgroundResource(0)
        binding.lingxingYonggongStatView.yonggongHistoryTab.setTextColor(Color.parseColor("#7C7C7C"))
        binding.lingxingYonggongStatView.yonggongCurrentView.visibility = View.VISIBLE
        resetArrowOrientation(binding.lingxingYonggongStatView.yonggongListArrow)
        resetArrowOrientation(binding.lingxingYonggongStatView.yonggongNotDoneListArrow)
        // With no history dates, the stat is drawn empty and both lists are hidden, and nothing is
        // requested.
        if (lingxingYonggongHistoryDateList.isEmpty()) {
            // First argument left at its default
            updateYonggongStat(showEmpty = true)
            updateYonggongHistoryDate()
            binding.lingxingYonggongStatView.yonggongListView.visibility = View.GONE
            binding.lingxingYonggongStatView.yonggongNotDoneListView.visibility = View.GONE
        } else {
            // The first history date becomes the selection before its list is loaded.
            yonggongHistoryDate = lingxingYonggongHistoryDateList[0]
            updateYonggongHistoryDate()
            getHistoryLingxingYonggongList()
        }
    }


}
