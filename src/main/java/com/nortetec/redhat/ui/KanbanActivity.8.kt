package com.nortetec.redhat.ui

import app.adapter.HistoryDateAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.HistoryDate
import com.nortetec.redhat.data.KanbanCloudUser
import com.nortetec.redhat.data.KanbanTaskUser
import com.nortetec.redhat.data.QianzhengNoFinish
import com.nortetec.redhat.data.Stat
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.util.Utils
import app.binding.KanbanBinding

class KanbanActivity : BaseActivity() {

    private lateinit var binding: KanbanBinding
    private var projectId = 0
    private val adapterData = mutableListOf<HistoryDate>()
    private val maxShowCount = 0
    private lateinit var historyDateAdapter: HistoryDateAdapter
    private var stat: Stat? = null
    // 0 零星用工, 1 零星机械, 2 签证, 5 云盘, 6 进度月报, 7 进度周报, 8 待办
    private var historyDateType = 0

    //签证
    private var qianzhengHistoryDate: HistoryDate? = null
    private val qianzhengHistoryDateList: MutableList<HistoryDate> = mutableListOf()
    private val qianzhengNoFinishs: MutableList<QianzhengNoFinish> = mutableListOf()
    /**
     * This is the subset actually bound to the view. qianzhengNoFinishs keeps the complete list so
     * it can be expanded again.
     */
    private val qianzhengShowNoFinishs: MutableList<QianzhengNoFinish> = mutableListOf()
    /**
     * Toggles between the first maxShowCount items and the full list. A shown list longer than
     * maxShowCount collapses; anything else expands. subList needs the full list to hold at least
     * maxShowCount items. The down arrow marks the collapsed state, and the up arrow marks the
     * expanded one.
     */
    private fun onQianzhengToggleClick(view: View) {
        val needShowCount = qianzhengShowNoFinishs.size - maxShowCount
        if (needShowCount > 0) {
            qianzhengShowNoFinishs.clear()
            qianzhengShowNoFinishs.addAll(qianzhengNoFinishs.subList(0, maxShowCount))
            binding.qianzhengStatLayout.qianzhengNoFinishArrow.setImageResource(R.drawable.ic_kanban_arrow_down)
            // After collapsing, the list gets shorter and its top can end up under the title bar,
            // so the page scrolls back to it.
            scrollToPlateTopIfNeed(binding.qianzhengStatLayout.qianzhengNoFinishView)
        } else {
            qianzhengShowNoFinishs.clear()
            qianzhengShowNoFinishs.addAll(qianzhengNoFinishs)
            binding.qianzhengStatLayout.qianzhengNoFinishArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
        }
        updateQianzhengNoFinishView()
    }
    //零星机械
    private var jixieHistoryDate: HistoryDate? = null
    private val jixieHistoryDateList: MutableList<HistoryDate> = mutableListOf()
    //零星用工
    private var yonggongHistoryDate: HistoryDate? = null
    private val lingxingYonggongHistoryDateList: MutableList<HistoryDate> = mutableListOf()
    //待办
    private var todoHistoryDate: HistoryDate? = null
    private val todoHistoryDateList: MutableList<HistoryDate> = mutableListOf()
    //项目进度
    private var jinduHistoryDate: HistoryDate? = null
    private val jinduHistoryMonthDateList: MutableList<HistoryDate> = mutableListOf()
    private val jinduHistoryWeekDateList: MutableList<HistoryDate> = mutableListOf()
    private val jinduUsers: MutableList<KanbanTaskUser> = mutableListOf()
    private val jinduShowUsers: MutableList<KanbanTaskUser> = mutableListOf()
    private val jinduRuningTasks: MutableList<Task> = mutableListOf()
    private val jinduShowRuningTasks: MutableList<Task> = mutableListOf()
    private val jinduDoneTasks: MutableList<Task> = mutableListOf()
    private val jinduShowDoneTasks: MutableList<Task> = mutableListOf()
    //云盘使用
    private var cloudDateType = 0
    private var cloudHistoryDate: HistoryDate? = null
    private val cloudHistoryDateList: MutableList<HistoryDate> = mutableListOf()
    private val cloudUsers: MutableList<KanbanCloudUser> = mutableListOf()
    private val cloudShowUsers: MutableList<KanbanCloudUser>  = mutableListOf()
    /**
     * The type is set before the check so that showHistoryDateView and a later selection both act
     * on the cloud list. A null date means no past report was ever loaded.
     */
    private fun onCloudHistoryClick(view: View) {
        historyDateType = 5
        if (cloudHistoryDate == null) {
            showToast("暂无往期数据")
        } else {
            showHistoryDateView()
        }
    }
    /**
     * The guard skips a repeated tap on the already active mode. Past mode selects the first
     * history entry and loads its list.
     */
    private fun onCloudDateTypeZeroClick(view: View) {
        if (cloudDateType != 0) {
            cloudDateType = 0
            binding.cloudStatLayout.cloudPastText.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
            binding.cloudStatLayout.cloudPastText.setTextColor(Color.parseColor("#1E1F20"))
            binding.cloudStatLayout.cloudCurrentText.setBackgroundResource(0)
            binding.cloudStatLayout.cloudCurrentText.setTextColor(Color.parseColor("#7C7C7C"))
            binding.cloudStatLayout.historyDateLayout.visibility = View.VISIBLE
            resetArrowOrientation(binding.cloudStatLayout.cloudListArrow)
            if (cloudHistoryDateList.isNotEmpty()) {
                cloudHistoryDate = cloudHistoryDateList[0]
                updateCloudHistoryDate()
                getHistoryCloudList()
            } else {
                updateCloudStat(refresh = true)
                updateCloudHistoryDate()
                binding.cloudStatLayout.cloudUserView.visibility = View.GONE
            }
        }
    }
    /**
     * Current mode hides the date picker and fetches live stats in place of a report.
     */
    private fun onCloudDateTypeOneClick(view: View) {
        if (cloudDateType != 1) {
            cloudDateType = 1
            binding.cloudStatLayout.cloudPastText.setBackgroundResource(0)
            binding.cloudStatLayout.cloudPastText.setTextColor(Color.parseColor("#7C7C7C"))
            binding.cloudStatLayout.cloudCurrentText.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
            binding.cloudStatLayout.cloudCurrentText.setTextColor(Color.parseColor("#1E1F20"))
            binding.cloudStatLayout.historyDateLayout.visibility = View.GONE
            // A mode switch replaces the user list, so the arrow returns to its collapsed
            // orientation.
            resetArrowOrientation(binding.cloudStatLayout.cloudListArrow)
            updateCloudHistoryDate()
            getCloudStat()
        }
    }
    private fun onCloudUserToggleClick(view: View) {
        val needShowCount = cloudShowUsers.size - maxShowCount
        if (needShowCount > 0) {
            cloudShowUsers.clear()
            cloudShowUsers.addAll(cloudUsers.subList(0, maxShowCount))
            binding.cloudStatLayout.cloudListArrow.setImageResource(R.drawable.ic_kanban_arrow_down)
            scrollToPlateTopIfNeed(binding.cloudStatLayout.cloudUserView)
        } else {
            cloudShowUsers.clear()
            cloudShowUsers.addAll(cloudUsers)
            binding.cloudStatLayout.cloudListArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
        }
        updateCloudUserView()
    }

    /**
     * The picker closes before any reload, even when the same date is picked again.
     */
    private fun onHistoryDateSelected(date: HistoryDate) {
        binding.historyDateView.visibility = View.GONE
        when(historyDateType) {
            0 -> {
                val currentHistoryDate = yonggongHistoryDate
                // Reload only when the picked entry has a different report id from the one already
                // held. Each section compares its own id field, so a repeated pick of the same
                // date sends no request.
                if (currentHistoryDate == null || date.statoddemployreportid != currentHistoryDate.statoddemployreportid) {
                    yonggongHistoryDate = date
                    updateYonggongHistoryDate()
                    getHistoryLingxingYonggongList()
                }
            }
            1 -> {
                val currentHistoryDate = jixieHistoryDate
                if (currentHistoryDate == null || date.statoddmachinereportid != currentHistoryDate.statoddmachinereportid) {
                    jixieHistoryDate = date
                    updateJixieHistoryDate()
                    getHistoryLingxingJixieList()
                }
            }
            2 -> {
                val currentHistoryDate = qianzhengHistoryDate
                if (currentHistoryDate == null || date.statvisareportid != currentHistoryDate.statvisareportid) {
                    qianzhengHistoryDate = date
                    updateQianzhengHistoryDate()
                    getHistoryQianzhengList()
                }
            }
            5 -> {
                val currentHistoryDate = cloudHistoryDate
                if (currentHistoryDate == null || date.statclouddiskreportid != currentHistoryDate.statclouddiskreportid) {
                    cloudHistoryDate = date
                    updateCloudHistoryDate()
                    getHistoryCloudList()
                }
            }
            // Monthly and weekly progress share one selected date and compare by stattaskreportid,
            // so picking from either list replaces the other's selection.
            6, 7 -> {
                val currentHistoryDate = jinduHistoryDate
                if (currentHistoryDate == null || date.stattaskreportid != currentHistoryDate.stattaskreportid) {
                    jinduHistoryDate = date
                    updateJinduHistoryDate()
                    getHistoryJinduList()
                }
            }
            8 -> {
                val currentHistoryDate = todoHistoryDate
                if (currentHistoryDate == null || date.stattodolistid != currentHistoryDate.stattodolistid) {
                    todoHistoryDate = date
                    updateTodoHistoryDate()
                    getHistoryTodoList()
                }
            }
        }
    }
    /*
     * 项目进度部分点击事件
     */
    private fun onJinduUserToggleClick(view: View) {
        val needShowCount = jinduShowUsers.size - maxShowCount
        if (needShowCount > 0) {
            jinduShowUsers.clear()
            jinduShowUsers.addAll(jinduUsers.subList(0, maxShowCount))
            binding.jinduGuanliView.jinduUserArrow.setImageResource(R.drawable.ic_kanban_arrow_down)
            scrollToPlateTopIfNeed(binding.jinduGuanliView.jinduUserView)
        } else {
            jinduShowUsers.clear()
            jinduShowUsers.addAll(jinduUsers)
            binding.jinduGuanliView.jinduUserArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
        }
        updateJinduUserView()
    }
    private fun onJinduRunningToggleClick(view: View) {
        val needShowCount = jinduShowRuningTasks.size - maxShowCount
        if (needShowCount > 0) {
            jinduShowRuningTasks.clear()
            jinduShowRuningTasks.addAll(jinduRuningTasks.subList(0, maxShowCount))
            binding.jinduGuanliView.jinduRunningArrow.setImageResource(R.drawable.ic_kanban_arrow_down)
            scrollToPlateTopIfNeed(binding.jinduGuanliView.jinduRunningTaskView)
        } else {
            jinduShowRuningTasks.clear()
            jinduShowRuningTasks.addAll(jinduRuningTasks)
            binding.jinduGuanliView.jinduRunningArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
        }
        updateJinduRunningTaskView()
    }
    private fun onJinduDoneToggleClick(view: View) {
        val needShowCount = jinduShowDoneTasks.size - maxShowCount
        if (needShowCount > 0) {
            jinduShowDoneTasks.clear()
            jinduShowDoneTasks.addAll(jinduDoneTasks.subList(0, maxShowCount))
            binding.jinduGuanliView.jinduDoneArrow.setImageResource(R.drawable.ic_kanban_arrow_down)
            scrollToPlateTopIfNeed(binding.jinduGuanliView.jinduDoneTaskView)
        } else {
            jinduShowDoneTasks.clear()
            jinduShowDoneTasks.addAll(jinduDoneTasks)
            binding.jinduGuanliView.jinduDoneArrow.setImageResource(R.drawable.ic_kanban_arrow_up)
        }
        updateJinduDoneTaskView()
    }

    private fun onStatClick(view: View) {
        // Taps are ignored until the stat has been loaded.
        val currentStat = stat ?: return
        // The deviation page opens only when currenttype1 is positive. Zero or below just shows a
        // toast.
        if (currentStat.currenttype1 > 0) {
            Utils.openDeviationPage(this, projectId = projectId)
        } else {
            showToast("当前暂无偏差")
        }
    }

    private fun resetArrowOrientation(imageView: ImageView) {
        imageView.setImageResource(R.drawable.ic_kanban_arrow_down)
    }

    /**
     * getLocationInWindow gives window coordinates. A top above the title bar's height means the
     * section start is hidden behind the header. The view then scrolls back by the difference.
     * Example: header 120, view top -80, scrollY 1000 gives offset 200 and new scrollY 800.
     */
    private fun scrollToPlateTopIfNeed(view: View) {
        val loc = IntArray(2)
        view.getLocationInWindow(loc)
        val viewTopY = loc[1]
        val headerHeight = binding.titleBar.height
        if (viewTopY < headerHeight) {
            val offsetY = headerHeight - viewTopY
            val scrollY = binding.scrollView.scrollY - offsetY
            binding.scrollView.scrollTo(0, scrollY)
        }
    }

    /**
     * The whole adapter list is replaced, so a full refresh is needed instead of item-level
     * notifications. historyDateType must be set before this call; values not listed here, such as
     * 3 or 4, leave the list empty.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun showHistoryDateView() {
        adapterData.clear()
        when(historyDateType) {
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
        }
        historyDateAdapter.notifyDataSetChanged()
        binding.historyDateView.visibility = View.VISIBLE
    }
}
