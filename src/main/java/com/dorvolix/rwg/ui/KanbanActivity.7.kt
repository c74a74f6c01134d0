package com.dorvolix.rwg.ui

import android.graphics.Color
import android.view.View
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.CreatorStat
import com.dorvolix.rwg.data.HistoryDate
import com.dorvolix.rwg.data.LingxingJixie
import com.dorvolix.rwg.data.LingxingYonggong
import com.dorvolix.rwg.data.Stat
import com.dorvolix.rwg.data.Task
import databinding.KanbanBinding

/**
 * Dashboard with jindu, yonggong, jixie and qianzheng plates, each holding its own date type,
 * history date and folded or expanded lists.
 */
class KanbanActivity : BaseActivity() {

    lateinit var binding: KanbanBinding
    /**
     * Fold threshold for the user and unfinished lists. A folded list holds the first maxShowCount
     * items of its full list, and a shown list longer than that counts as expanded.
     */
    private val maxShowCount: Int

    // 添加日期类型变量
    private var jinduDateType = 0 // 0: 最新, 1: 往期
    private var yonggongDateType = 0
    private var jixieDateType = 0

    // 添加往期日期数据
    private var jinduHistoryDate: HistoryDate? = null
    private var jixieHistoryDate: HistoryDate? = null
    private var qianzhengHistoryDate: HistoryDate? = null

    /// 进度往期日期
    private val jinduHistoryMonthDateList = mutableListOf<HistoryDate>()
    private var jinduAnShiWanChengStats: ArrayList<Stat>? = null
    private var jinduYuQiWeiWanChengStats: ArrayList<Stat>? = null
    private var jinduYuQiWeiWanChengTasks: ArrayList<Task>? = null
    private var jinduYuQiWeiZhiXingStats: ArrayList<Stat>? = null
    private var jinduYuQiWeiZhiXingTasks: ArrayList<Task>? = null

    /// 往期日期选择类型
    private var historyDateType = 0

    /// 用工
    private var yonggongFilterList: ArrayList<LingxingYonggong>? = null
    private val yonggongUsers = mutableListOf<CreatorStat>()
    private val yonggongShowUsers = mutableListOf<CreatorStat>()
    private val yonggongNoFinishs = mutableListOf<LingxingYonggong>()
    private val yonggongShowNoFinishs = mutableListOf<LingxingYonggong>()

    /// 机械
    private var jixieFilterList: ArrayList<LingxingJixie>? = null
    private val jixieHistoryDateList = mutableListOf<HistoryDate>()
    private val jixieUsers = mutableListOf<CreatorStat>()
    private val jixieShowUsers = mutableListOf<CreatorStat>()
    private val jixieNoFinishs = mutableListOf<LingxingJixie>()
    private val jixieShowNoFinishs = mutableListOf<LingxingJixie>()

    private fun onJinduTypeClick(view: View) {
        // Tapping the already selected tab does nothing, so data is not reloaded and arrows are
        // not reset.
        if (jinduDateType != 1) {
            jinduDateType = 1

            binding.jinduGuanliView.jinduPastTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
            binding.jinduGuanliView.jinduPastTab.setTextColor(Color.parseColor("#1E1F20"))
            binding.jinduGuanliView.jinduCurrentTab.setBackgroundResource(0)
            binding.jinduGuanliView.jinduCurrentTab.setTextColor(Color.parseColor("#7C7C7C"))

            /// 重置箭头
            resetArrowOrientation(binding.jinduGuanliView.jinduListArrow)
            resetArrowOrientation(binding.jinduGuanliView.jinduDoneTaskListArrow)
            resetArrowOrientation(binding.jinduGuanliView.jinduRunningTaskListArrow)

            // When past dates exist, the first entry is selected by default and its data is
            // loaded.
            if (jinduHistoryMonthDateList.isNotEmpty()) {
                jinduHistoryDate = jinduHistoryMonthDateList[0]
                updateJinduHistoryDate()
                getHistoryJinduList()
            } else {
                // With no past dates, the cached stats and tasks are dropped so the plate cannot
                // show figures from a previously selected date.
                jinduHistoryDate = null
                jinduAnShiWanChengStats = null
                jinduYuQiWeiWanChengStats = null
                jinduYuQiWeiWanChengTasks = null
                jinduYuQiWeiZhiXingStats = null
                jinduYuQiWeiZhiXingTasks = null
                updateJinduHistoryDate()
                binding.jinduGuanliView.jinduStatView.visibility = View.GONE
                binding.jinduGuanliView.jinduRunningTaskView.visibility = View.GONE
                binding.jinduGuanliView.jinduDoneTaskView.visibility = View.GONE
            }
        }
    }

    private fun onYonggongTypeClick(view: View) {
        // The filter is cleared on every tap, before the guard, even when this tab is already
        // selected.
        yonggongFilterList = null
        if (yonggongDateType != 1) {
            yonggongDateType = 1

            binding.lingxingYonggongStatView.yonggongPastTab.setBackgroundResource(0)
            binding.lingxingYonggongStatView.yonggongPastTab.setTextColor(Color.parseColor("#7C7C7C"))
            binding.lingxingYonggongStatView.yonggongCurrentTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
            binding.lingxingYonggongStatView.yonggongCurrentTab.setTextColor(Color.parseColor("#1E1F20"))

            binding.lingxingYonggongStatView.yonggongHistoryDateView.visibility = View.GONE

            /// 重置箭头
            resetArrowOrientation(binding.lingxingYonggongStatView.yonggongListArrow)
            resetArrowOrientation(binding.lingxingYonggongStatView.yonggongNotDoneListArrow)

            updateYonggongHistoryDate()
            getLingxingYonggongStat()
        }
    }

    private fun onYonggongUsersToggle(view: View) {
        // With maxShowCount 5 and 8 users, one tap shows all 8 with the arrow up. The next tap
        // sees 8 > 5, folds back to the first 5 with the arrow down and scrolls. A list of 5 or
        // fewer always takes the expand branch.
        if (yonggongShowUsers.size > maxShowCount) {
            yonggongShowUsers.clear()
            // subList needs yonggongUsers to hold at least maxShowCount items. That holds when the
            // shown list was filled from it, since the shown list then exceeds maxShowCount.
            // addAll copies the elements, so the shown list does not stay tied to the sublist
            // view.
            yonggongShowUsers.addAll(yonggongUsers.subList(0, maxShowCount))
            binding.lingxingYonggongStatView.yonggongListArrow.setImageResource(R.drawable.ic_kanban_arrow_down)
            // Only folding scrolls; expanding keeps the current position.
            scrollToPlateTopIfNeed(binding.lingxingYonggongStatView.yonggongUserView)
        } else {
            yonggongShowUsers.clear()
            yonggongShowUsers.addAll(yonggongUsers)
            binding.lingxingYonggongStatView.yonggongListArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
        }
        updateYonggongUserView()
    }

    private fun onYonggongNoFinishToggle(view: View) {
        // Same fold rule as onYonggongUsersToggle, applied to the unfinished list.
        if (yonggongShowNoFinishs.size > maxShowCount) {
            yonggongShowNoFinishs.clear()
            yonggongShowNoFinishs.addAll(yonggongNoFinishs.subList(0, maxShowCount))
            binding.lingxingYonggongStatView.yonggongNotDoneListArrow.setImageResource(R.drawable.ic_kanban_arrow_down)
            scrollToPlateTopIfNeed(binding.lingxingYonggongStatView.yonggongNoFinishView)
        } else {
            yonggongShowNoFinishs.clear()
            yonggongShowNoFinishs.addAll(yonggongNoFinishs)
            binding.lingxingYonggongStatView.yonggongNotDoneListArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
        }
        updateYonggongNoFinishView()
    }

    private fun onJixieHistoryClick(view: View) {
        // Set before the null check, so it records the jixie plate as the requester even when only
        // the toast shows.
        historyDateType = 1
        if (jixieHistoryDate == null) {
            showToast("暂无往期数据")
        } else {
            showHistoryDateView()
        }
    }

    private fun onJixieTypeClick(view: View) {
        if (jixieDateType != 0) {
            jixieDateType = 0

            binding.lingxingJixieStatLayout.jixiePastTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
            binding.lingxingJixieStatLayout.jixiePastTab.setTextColor(Color.parseColor("#1E1F20"))
            binding.lingxingJixieStatLayout.jixieCurrentTab.setBackgroundResource(0)
            binding.lingxingJixieStatLayout.jixieCurrentTab.setTextColor(Color.parseColor("#7C7C7C"))

            binding.lingxingJixieStatLayout.jixieHistoryDateView.visibility = View.VISIBLE

            /// 重置箭头
            resetArrowOrientation(binding.lingxingJixieStatLayout.jixieListArrow)
            resetArrowOrientation(binding.lingxingJixieStatLayout.jixieNotDoneListArrow)

            // Same default-to-first-date rule as the jindu plate.
            if (jixieHistoryDateList.isNotEmpty()) {
                jixieHistoryDate = jixieHistoryDateList[0]
                updateJixieHistoryDate()
                getHistoryLingxingJixieList()
            } else {
                // With no past dates, the stat is redrawn in history mode and both lists are
                // hidden.
                updateJixieStat(isHistory = true)
                updateJixieHistoryDate()
                binding.lingxingJixieStatLayout.jixieUserView.visibility = View.GONE
                binding.lingxingJixieStatLayout.jixieNoFinishView.visibility = View.GONE
            }
        }
    }

    private fun onJixieFilterTypeClick(view: View) {
        // The filter is cleared on every tap, before the guard, even when this tab is already
        // selected.
        jixieFilterList = null
        if (jixieDateType != 1) {
            jixieDateType = 1

            binding.lingxingJixieStatLayout.jixiePastTab.setBackgroundResource(0)
            binding.lingxingJixieStatLayout.jixiePastTab.setTextColor(Color.parseColor("#7C7C7C"))
            binding.lingxingJixieStatLayout.jixieCurrentTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
            binding.lingxingJixieStatLayout.jixieCurrentTab.setTextColor(Color.parseColor("#1E1F20"))

            binding.lingxingJixieStatLayout.jixieHistoryDateView.visibility = View.GONE

            /// 重置箭头
            resetArrowOrientation(binding.lingxingJixieStatLayout.jixieListArrow)
            resetArrowOrientation(binding.lingxingJixieStatLayout.jixieNotDoneListArrow)

            updateJixieHistoryDate()
            getLingxingJixieStat()
        }
    }

    private fun onJixieUsersToggle(view: View) {
        // Same fold rule as onYonggongUsersToggle, applied to jixie users.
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

    private fun onJixieNoFinishToggle(view: View) {
        // Same fold rule as onYonggongUsersToggle, applied to the jixie unfinished list.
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

    private fun onQianzhengHistoryClick(view: View) {
        // 2 marks the qianzheng plate as the requester; the jixie plate uses 1.
        historyDateType = 2
        if (qianzhengHistoryDate == null) {
            showToast("暂无往期数据")
        } else {
            showHistoryDateView()
        }
    }
}
