package com.nortetec.redhat.ui

import android.graphics.Color
import android.view.View
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.CreatorStat
import com.nortetec.redhat.data.HistoryDate
import com.nortetec.redhat.data.LingxingJixie
import com.nortetec.redhat.data.LingxingYonggong
import com.nortetec.redhat.data.Stat
import com.nortetec.redhat.data.Task
import app.binding.KanbanBinding

class KanbanActivity : BaseActivity() {
    // Panel the history date picker is opened for: 1 = jixie, 2 = qianzheng
    private var historyDateType: Int

    // Date types below: 0 = history, 1 = current
    private var jinduDateType: Int
    /**
     * History weeks for the jindu panel. Entry 0 is the default when the history tab opens.
     */
    private val jinduHistoryWeekDateList = mutableListOf<HistoryDate>()
    private var jinduHistoryDate: HistoryDate? = null
    private var jinduAnShiWanChengStats: ArrayList<Stat>? = null
    private var jinduYuQiWeiWanChengStats: ArrayList<Stat>? = null
    private var jinduYuQiWeiZhiXingStats: ArrayList<Stat>? = null
    private var jinduYuQiWeiWanChengTasks: ArrayList<Task>? = null
    private var jinduYuQiWeiZhiXingTasks: ArrayList<Task>? = null

    private val yonggongNoFinishs = mutableListOf<LingxingYonggong>()
    /**
     * The rows actually displayed: either the first maxShowCount rows of yonggongNoFinishs or all
     * of them.
     */
    private val yonggongShowNoFinishs = mutableListOf<LingxingYonggong>()

    private var jixieDateType: Int
    private val jixieUsers = mutableListOf<CreatorStat>()
    private val jixieShowUsers = mutableListOf<CreatorStat>()
    private var jixieFilterList: ArrayList<LingxingJixie>? = null
    private val jixieNoFinishs = mutableListOf<LingxingJixie>()
    private val jixieShowNoFinishs = mutableListOf<LingxingJixie>()
    private val jixieHistoryDateList = mutableListOf<HistoryDate>()
    private var jixieHistoryDate: HistoryDate? = null

    private var qianzhengDateType: Int
    private val qianzhengUsers = mutableListOf<CreatorStat>()
    private val qianzhengShowUsers = mutableListOf<CreatorStat>()
    private var qianzhengFilterList: ArrayList<Task>? = null
    private val qianzhengHistoryDateList = mutableListOf<HistoryDate>()
    private var qianzhengHistoryDate: HistoryDate? = null

    // Number of rows shown while a list is collapsed
    private val maxShowCount: Int

    private lateinit var binding: KanbanBinding

    private fun onYonggongNoFinishToggle(v: View) {
        // The shown copy holds more than maxShowCount rows only while expanded, so this branch
        // collapses. The full list is then at least that long, which keeps subList(0,
        // maxShowCount) in range. With 8 rows and maxShowCount 5, collapsing keeps rows 0 to 4.
        if (yonggongShowNoFinishs.size > maxShowCount) {
            yonggongShowNoFinishs.clear()
            // subList is only a view of the full list. addAll copies its rows, so later changes to
            // the shown list do not write through to yonggongNoFinishs.
            yonggongShowNoFinishs.addAll(yonggongNoFinishs.subList(0, maxShowCount))
            binding.lingxingYonggongStatView.yonggongNotDoneListArrow.setImageResource(R.drawable.ic_kanban_arrow_down)
            // Collapsing shortens the plate, so the view may need to scroll back to its top.
            scrollToPlateTopIfNeed(binding.lingxingYonggongStatView.yonggongNoFinishView)
        } else {
            yonggongShowNoFinishs.clear()
            yonggongShowNoFinishs.addAll(yonggongNoFinishs)
            binding.lingxingYonggongStatView.yonggongNotDoneListArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
        }
        updateYonggongNoFinishView()
    }

    private fun onJinduTabHistoryClick(v: View) {
        // The guard keeps repeated taps on the active tab from resetting arrows and reloading
        // data.
        if (jinduDateType != 0) {
            jinduDateType = 0
            // Background 0 removes the drawable. Only the selected tab keeps bg_kanban_jindu_2 and
            // the darker text.
            binding.jinduGuanliView.jinduCurrentTab.setBackgroundResource(0)
            binding.jinduGuanliView.jinduCurrentTab.setTextColor(Color.parseColor("#7C7C7C"))
            binding.jinduGuanliView.jinduHistoryTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
            binding.jinduGuanliView.jinduHistoryTab.setTextColor(Color.parseColor("#1E1F20"))
            // Arrows are reset because the lists are rebuilt for the new date type.
            resetArrowOrientation(binding.jinduGuanliView.jinduListArrow)
            resetArrowOrientation(binding.jinduGuanliView.jinduDoneTaskListArrow)
            resetArrowOrientation(binding.jinduGuanliView.jinduRunningTaskListArrow)
            if (!jinduHistoryWeekDateList.isNullOrEmpty()) {
                // The first history entry becomes the default selection.
                jinduHistoryDate = jinduHistoryWeekDateList[0]
                updateJinduHistoryDate()
                getHistoryJinduList()
            } else {
                jinduHistoryDate = null
                jinduAnShiWanChengStats = null
                jinduYuQiWeiWanChengStats = null
                jinduYuQiWeiZhiXingStats = null
                jinduYuQiWeiWanChengTasks = null
                jinduYuQiWeiZhiXingTasks = null
                updateJinduHistoryDate()
                binding.jinduGuanliView.jinduListView.visibility = View.GONE
                binding.jinduGuanliView.jinduRunningTaskView.visibility = View.GONE
                binding.jinduGuanliView.jinduDoneTaskView.visibility = View.GONE
            }
        }
    }

    private fun onJixieHistoryClick(v: View) {
        // This is set before the null check, so the picker's panel is recorded even when only the
        // toast appears.
        historyDateType = 1
        if (jixieHistoryDate === null) {
            showToast("暂无往期数据")
        } else {
            showHistoryDateView()
        }
    }

    private fun onJixieTabHistoryClick(v: View) {
        if (jixieDateType != 0) {
            jixieDateType = 0
            binding.lingxingJixieStatLayout.jixieHistoryTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
            binding.lingxingJixieStatLayout.jixieHistoryTab.setTextColor(Color.parseColor("#1E1F20"))
            binding.lingxingJixieStatLayout.jixieCurrentTab.setBackgroundResource(0)
            binding.lingxingJixieStatLayout.jixieCurrentTab.setTextColor(Color.parseColor("#7C7C7C"))
            binding.lingxingJixieStatLayout.jixieHistoryDateView.visibility = View.VISIBLE
            resetArrowOrientation(binding.lingxingJixieStatLayout.jixieListArrow)
            resetArrowOrientation(binding.lingxingJixieStatLayout.jixieNotDoneListArrow)
            if (!jixieHistoryDateList.isNullOrEmpty()) {
                jixieHistoryDate = jixieHistoryDateList[0]
                updateJixieHistoryDate()
                getHistoryLingxingJixieList()
            } else {
                binding.lingxingJixieStatLayout.jixieUserView.visibility = View.GONE
                binding.lingxingJixieStatLayout.jixieNoFinishView.visibility = View.GONE
                getLingxingJixieHistoryDate()
            }
        }
    }

    private fun onJixieTabCurrentClick(v: View) {
        // The filter is cleared before the guard, so tapping the tab that is already active still
        // drops it. The rest runs only when the tab actually changes.
        jixieFilterList = null
        if (jixieDateType != 1) {
            jixieDateType = 1
            binding.lingxingJixieStatLayout.jixieHistoryTab.setBackgroundResource(0)
            binding.lingxingJixieStatLayout.jixieHistoryTab.setTextColor(Color.parseColor("#7C7C7C"))
            binding.lingxingJixieStatLayout.jixieCurrentTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
            binding.lingxingJixieStatLayout.jixieCurrentTab.setTextColor(Color.parseColor("#1E1F20"))
            binding.lingxingJixieStatLayout.jixieHistoryDateView.visibility = View.GONE
            resetArrowOrientation(binding.lingxingJixieStatLayout.jixieListArrow)
            resetArrowOrientation(binding.lingxingJixieStatLayout.jixieNotDoneListArrow)
            // This runs while the history date view is hidden, so the label is refreshed for the
            // current type.
            updateJixieHistoryDate()
            getLingxingJixieStat()
        }
    }

    private fun onJixieUserToggle(v: View) {
        if (jixieShowUsers.size > maxShowCount) {
            jixieShowUsers.clear()
            jixieShowUsers.addAll(jixieUsers.subList(0, maxShowCount))
            binding.lingxingJixieStatLayout.jixieListArrow.setImageResource(R.drawable.ic_kanban_arrow_down)
            scrollToPlateTopIfNeed(binding.lingxingJixieStatLayout.jixieUserView)
        } else {
            jixieShowUsers.clear()
            jixieShowUsers.addAll(jixieUsers)
            binding.lingxingJixieStatLayout.jixieListArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
        }
        updateJixieUserView()
    }

    private fun onJixieNoFinishToggle(v: View) {
        if (jixieShowNoFinishs.size > maxShowCount) {
            jixieShowNoFinishs.clear()
            jixieShowNoFinishs.addAll(jixieNoFinishs.subList(0, maxShowCount))
            binding.lingxingJixieStatLayout.jixieNotDoneListArrow.setImageResource(R.drawable.ic_kanban_arrow_down)
            scrollToPlateTopIfNeed(binding.lingxingJixieStatLayout.jixieNoFinishView)
        } else {
            jixieShowNoFinishs.clear()
            jixieShowNoFinishs.addAll(jixieNoFinishs)
            binding.lingxingJixieStatLayout.jixieNotDoneListArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
        }
        updateJixieNoFinishView()
    }

    private fun onQianzhengHistoryClick(v: View) {
        // This is set before the null check, so the picker's panel is recorded even when only the
        // toast appears.
        historyDateType = 2
        if (qianzhengHistoryDate === null) {
            showToast("暂无往期数据")
        } else {
            showHistoryDateView()
        }
    }

    /**
     * Despite its name, this switches the panel to date type 0, the history type.
     */
    private fun onQianzhengTabAllClick(v: View) {
        if (qianzhengDateType != 0) {
            qianzhengDateType = 0
            binding.qianzhengStatLayout.qianzhengHistoryTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
            binding.qianzhengStatLayout.qianzhengHistoryTab.setTextColor(Color.parseColor("#1E1F20"))
            binding.qianzhengStatLayout.qianzhengCurrentTab.setBackgroundResource(0)
            binding.qianzhengStatLayout.qianzhengCurrentTab.setTextColor(Color.parseColor("#7C7C7C"))
            binding.qianzhengStatLayout.qianzhengHistoryDateView.visibility = View.VISIBLE
            resetArrowOrientation(binding.qianzhengStatLayout.qianzhengListArrow)
            resetArrowOrientation(binding.qianzhengStatLayout.qianzhengNotDoneListArrow)
            if (!qianzhengHistoryDateList.isNullOrEmpty()) {
                qianzhengHistoryDate = qianzhengHistoryDateList[0]
                updateQianzhengHistoryDate()
                getHistoryQianzhengList()
            } else {
                binding.qianzhengStatLayout.qianzhengUserView.visibility = View.GONE
                binding.qianzhengStatLayout.qianzhengNoFinishView.visibility = View.GONE
                getQianzhengHistoryDate()
            }
        }
    }

    private fun onQianzhengTabCurrentClick(v: View) {
        // The filter is cleared before the guard, so it is dropped even when the current tab is
        // already active.
        qianzhengFilterList = null
        if (qianzhengDateType != 1) {
            qianzhengDateType = 1
            binding.qianzhengStatLayout.qianzhengHistoryTab.setBackgroundResource(0)
            binding.qianzhengStatLayout.qianzhengHistoryTab.setTextColor(Color.parseColor("#7C7C7C"))
            binding.qianzhengStatLayout.qianzhengCurrentTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
            binding.qianzhengStatLayout.qianzhengCurrentTab.setTextColor(Color.parseColor("#1E1F20"))
            binding.qianzhengStatLayout.qianzhengHistoryDateView.visibility = View.GONE
            resetArrowOrientation(binding.qianzhengStatLayout.qianzhengListArrow)
            resetArrowOrientation(binding.qianzhengStatLayout.qianzhengNotDoneListArrow)
            updateQianzhengHistoryDate()
            getQianzhengStat()
        }
    }

    private fun onQianzhengUserToggle(v: View) {
        if (qianzhengShowUsers.size > maxShowCount) {
            qianzhengShowUsers.clear()
            qianzhengShowUsers.addAll(qianzhengUsers.subList(0, maxShowCount))
            binding.qianzhengStatLayout.qianzhengListArrow.setImageResource(R.drawable.ic_kanban_arrow_down)
            scrollToPlateTopIfNeed(binding.qianzhengStatLayout.qianzhengUserView)
        } else {
            qianzhengShowUsers.clear()
            qianzhengShowUsers.addAll(qianzhengUsers)
            binding.qianzhengStatLayout.qianzhengListArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
        }
        updateQianzhengUserView()
    }

}
