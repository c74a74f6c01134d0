package com.dorvolix.rwg.ui

import android.graphics.Color
import android.view.View
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.CreatorStat
import com.dorvolix.rwg.data.HistoryDate
import com.dorvolix.rwg.data.KanbanCloudUser
import com.dorvolix.rwg.data.QianzhengNoFinish
import com.dorvolix.rwg.data.Stat
import com.dorvolix.rwg.data.Task
import databinding.KanbanBinding

class KanbanActivity : BaseActivity() {
    internal lateinit var binding: KanbanBinding
    /**
     * Number of rows each collapsible list keeps while collapsed.
     */
    private val maxShowCount: Int //最多显示个数.

    /**
     * Tells the history date picker which section it serves. The cloud section sets it to 5.
     */
    private var historyDateType = 0

    /**
     * 0 selects the history tab and 1 the current tab, the same scheme as qianzhengDateType and
     * cloudDateType.
     */
    private var jinduDateType = 0
    private val jinduHistoryWeekDateList: MutableList<HistoryDate> = ArrayList()

    //进度历史数据.
    private var jinduHistoryDate: HistoryDate? = null
    private var jinduAnShiWanChengStats: ArrayList<Stat>? = null //按时完成Stats.
    private var jinduYuQiWeiWanChengStats: ArrayList<Stat>? = null //逾期未完成Stats.
    private var jinduYuQiWeiWanChengTasks: ArrayList<Task>? = null //逾期未完成Tasks.
    private var jinduYuQiWeiZhiXingStats: ArrayList<Stat>? = null //逾期未执行Stats.
    private var jinduYuQiWeiZhiXingTasks: ArrayList<Task>? = null //逾期未执行Tasks.

    private var qianzhengDateType = 0

    private val qianzhengHistoryDateList: MutableList<HistoryDate> = ArrayList()

    private var qianzhengHistoryDate: HistoryDate? = null
    private var qianzhengFilterList: ArrayList<Task>? = null
    private val qianzhengUsers: MutableList<CreatorStat> = ArrayList()

    /**
     * Rendered part of qianzhengUsers: either its first maxShowCount entries or all of them.
     */
    private val qianzhengShowUsers: MutableList<CreatorStat> = ArrayList()
    private val qianzhengNoFinishs: MutableList<QianzhengNoFinish> = ArrayList()
    /**
     * Rendered part of qianzhengNoFinishs, with the same rule as qianzhengShowUsers.
     */
    private val qianzhengShowNoFinishs: MutableList<QianzhengNoFinish> = ArrayList()

    private var cloudDateType = 0

    private val cloudHistoryDateList: MutableList<HistoryDate> = ArrayList()

    private var cloudHistoryDate: HistoryDate? = null
    private val cloudUsers: MutableList<KanbanCloudUser> = ArrayList() //云.用户列表.
    /**
     * Rendered part of cloudUsers, with the same rule as qianzhengShowUsers.
     */
    private val cloudShowUsers: MutableList<KanbanCloudUser> = ArrayList() //云.需要显示用户列表.

    /**
     * 进度/签证/个人云 板块点击
     */
    private fun onJinduTypeZeroClick(view: View) {
        // Type 0 is the history tab. It gets the selected background, and the current tab loses
        // its own.
        if (jinduDateType == 0) return //过滤相同点击.

        jinduDateType = 0

        binding.jinduGuanliView.jinduCurrentTab.setBackgroundResource(0)
        binding.jinduGuanliView.jinduCurrentTab.setTextColor(Color.parseColor("#7C7C7C"))

        binding.jinduGuanliView.jinduHistoryTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
        binding.jinduGuanliView.jinduHistoryTab.setTextColor(Color.parseColor("#1E1F20"))

        //3重置收缩状态.
        resetArrowOrientation(binding.jinduGuanliView.jinduListArrow)
        // The arrows are reset because the expanded or collapsed state belonged to the data being
        // replaced.
        resetArrowOrientation(binding.jinduGuanliView.jinduDoneTaskListArrow)
        resetArrowOrientation(binding.jinduGuanliView.jinduRunningTaskListArrow)

        //4更新数据.
        if (jinduHistoryWeekDateList.isNotEmpty()) {
            // When switching to history, the first period in the list is the default.
            jinduHistoryDate = jinduHistoryWeekDateList[0]
            updateJinduHistoryDate()
            getHistoryJinduList()
        } else {
            /** 数据置空. */
            jinduHistoryDate = null
            // With no history periods, the cached stats and tasks are dropped so no earlier data
            // remains, and the sections below are hidden.
            jinduAnShiWanChengStats = null
            jinduYuQiWeiWanChengStats = null
            jinduYuQiWeiWanChengTasks = null
            jinduYuQiWeiZhiXingStats = null
            jinduYuQiWeiZhiXingTasks = null
            updateJinduHistoryDate()

            //重置UI隐藏.
            binding.jinduGuanliView.jinduUserView.visibility = View.GONE
            binding.jinduGuanliView.jinduRunningTaskView.visibility = View.GONE
            binding.jinduGuanliView.jinduDoneTaskView.visibility = View.GONE
        }
    }

    private fun onQianzhengTypeZeroClick(view: View) {
        if (qianzhengDateType == 0) return //过滤相同点击.

        qianzhengDateType = 0

        binding.qianzhengStatLayout.qianzhengHistoryTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
        binding.qianzhengStatLayout.qianzhengHistoryTab.setTextColor(Color.parseColor("#1E1F20"))

        binding.qianzhengStatLayout.qianzhengCurrentTab.setBackgroundResource(0)
        binding.qianzhengStatLayout.qianzhengCurrentTab.setTextColor(Color.parseColor("#7C7C7C"))
        binding.qianzhengStatLayout.qianzhengHistoryDateLayout.visibility = View.VISIBLE

        //3重置收缩状态.
        resetArrowOrientation(binding.qianzhengStatLayout.qianzhengListArrow)
        resetArrowOrientation(binding.qianzhengStatLayout.qianzhengNotDoneListArrow)

        //4更新数据.
        if (qianzhengHistoryDateList.isNotEmpty()) {
            qianzhengHistoryDate = qianzhengHistoryDateList[0]
            updateQianzhengHistoryDate()
            getHistoryQianzhengList()
        } else {
            // With no history periods, the stats are cleared and both lists are hidden, as in the
            // jindu section.
            updateQianzhengStat(null, true)
            updateQianzhengHistoryDate()
            binding.qianzhengStatLayout.qianzhengUserView.visibility = View.GONE
            binding.qianzhengStatLayout.qianzhengNoFinishView.visibility = View.GONE
        }
    }

    private fun onQianzhengTypeOneClick(view: View) {
        //重置已选人员签证状态.
        qianzhengFilterList = null

        // The filter is cleared above this guard on purpose, so tapping the already selected
        // current tab still drops the selected-person filter.
        if (qianzhengDateType == 1) return //过滤相同点击.

        qianzhengDateType = 1

        binding.qianzhengStatLayout.qianzhengHistoryTab.setBackgroundResource(0)
        binding.qianzhengStatLayout.qianzhengHistoryTab.setTextColor(Color.parseColor("#7C7C7C"))

        binding.qianzhengStatLayout.qianzhengCurrentTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
        binding.qianzhengStatLayout.qianzhengCurrentTab.setTextColor(Color.parseColor("#1E1F20"))
        // The current tab has no period picker, so its date row is hidden. The history tab shows
        // it again.
        binding.qianzhengStatLayout.qianzhengHistoryDateLayout.visibility = View.GONE

        //3重置收缩状态.
        resetArrowOrientation(binding.qianzhengStatLayout.qianzhengListArrow)
        resetArrowOrientation(binding.qianzhengStatLayout.qianzhengNotDoneListArrow)

        //4更新数据.
        updateQianzhengHistoryDate()
        getQianzhengStat()
    }


    /**
     * 收缩/展开点击.
     */
    private fun onQianzhengUserToggleClick(view: View) {
        // More entries shown than maxShowCount means the list is expanded, so it collapses to the
        // first maxShowCount. Otherwise it expands to all of qianzhengUsers. If qianzhengUsers
        // holds maxShowCount or fewer, every click takes the expand branch.
        if (qianzhengShowUsers.size > maxShowCount) {
            qianzhengShowUsers.clear()
            // subList needs qianzhengUsers to hold at least maxShowCount entries, which is true
            // whenever the shown list was last filled from it. addAll copies the entries, so later
            // clearing the shown list leaves qianzhengUsers unchanged.
            qianzhengShowUsers.addAll(qianzhengUsers.subList(0, maxShowCount))
            // Collapsing shortens the section, so the page may need to scroll back to its top.
            binding.qianzhengStatLayout.qianzhengListArrow.setImageResource(R.drawable.ic_kanban_arrow_down)

            //滚动到板块顶部.
            scrollToPlateTopIfNeed(binding.qianzhengStatLayout.qianzhengUserView)
        } else {
            qianzhengShowUsers.clear()
            qianzhengShowUsers.addAll(qianzhengUsers)
            binding.qianzhengStatLayout.qianzhengListArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
        }
        updateQianzhengUserView()
    }

    private fun onQianzhengNoFinishToggleClick(view: View) {
        // Same collapse/expand rule as the user list: collapse to maxShowCount when more are
        // shown, otherwise show every entry.
        if (qianzhengShowNoFinishs.size > maxShowCount) {
            qianzhengShowNoFinishs.clear()
            qianzhengShowNoFinishs.addAll(qianzhengNoFinishs.subList(0, maxShowCount))
            binding.qianzhengStatLayout.qianzhengNotDoneListArrow.setImageResource(R.drawable.ic_kanban_arrow_down)

            //滚动到板块顶部.
            scrollToPlateTopIfNeed(binding.qianzhengStatLayout.qianzhengNoFinishView)
        } else {
            qianzhengShowNoFinishs.clear()
            qianzhengShowNoFinishs.addAll(qianzhengNoFinishs)
            binding.qianzhengStatLayout.qianzhengNotDoneListArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
        }
        updateQianzhengNoFinishView()
    }

    private fun onCloudHistoryClick(view: View) {
        // Set before the null check, so it stays 5 even when only the toast appears.
        historyDateType = 5
        if (cloudHistoryDate == null) {
            showToast("暂无往期数据")
        } else {
            showHistoryDateView()
        }
    }

    private fun onCloudTypeZeroClick(view: View) {
        if (cloudDateType == 0) return //过滤相同点击.

        cloudDateType = 0

        binding.cloudStatLayout.cloudHistoryTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
        binding.cloudStatLayout.cloudHistoryTab.setTextColor(Color.parseColor("#1E1F20"))

        binding.cloudStatLayout.cloudCurrentTab.setBackgroundResource(0)
        binding.cloudStatLayout.cloudCurrentTab.setTextColor(Color.parseColor("#7C7C7C"))
        binding.cloudStatLayout.cloudHistoryDateLayout.visibility = View.VISIBLE

        //3重置收缩状态.
        resetArrowOrientation(binding.cloudStatLayout.cloudListArrow)

        //4更新数据.
        if (cloudHistoryDateList.isNotEmpty()) {
            cloudHistoryDate = cloudHistoryDateList[0]
            updateCloudHistoryDate()
            getHistoryCloudList()
        } else {
            updateCloudStat(null, true)
            updateCloudHistoryDate()
            binding.cloudStatLayout.cloudUserView.visibility = View.GONE
        }
    }

    private fun onCloudTypeOneClick(view: View) {
        if (cloudDateType == 1) return //过滤相同点击.

        cloudDateType = 1

        binding.cloudStatLayout.cloudHistoryTab.setBackgroundResource(0)
        binding.cloudStatLayout.cloudHistoryTab.setTextColor(Color.parseColor("#7C7C7C"))

        binding.cloudStatLayout.cloudCurrentTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
        binding.cloudStatLayout.cloudCurrentTab.setTextColor(Color.parseColor("#1E1F20"))
        binding.cloudStatLayout.cloudHistoryDateLayout.visibility = View.GONE

        //3重置收缩状态.
        resetArrowOrientation(binding.cloudStatLayout.cloudListArrow)

        //4更新数据.
        updateCloudHistoryDate()
        getCloudStat()
    }

    /**
     * 收缩/展开点击.
     */
    private fun onCloudUserToggleClick(view: View) {
        if (cloudShowUsers.size > maxShowCount) {
            cloudShowUsers.clear()
            // Same collapse/expand rule as the user list: collapse to maxShowCount when more are
            // shown, otherwise show every entry.
            cloudShowUsers.addAll(cloudUsers.subList(0, maxShowCount))
            binding.cloudStatLayout.cloudListArrow.setImageResource(R.drawable.ic_kanban_arrow_down)

            //滚动到板块顶部.
            scrollToPlateTopIfNeed(binding.cloudStatLayout.cloudUserView)
        } else {
            cloudShowUsers.clear()
            cloudShowUsers.addAll(cloudUsers)
            binding.cloudStatLayout.cloudListArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
        }
        updateCloudUserView()
    }

}
