package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.HistoryDate
import com.nortetec.redhat.data.Stat
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.util.Utils
import app.adapter.HistoryDateAdapter
import app.binding.KanbanBinding
import app.common.AppUtils
import app.time.TimeUtils
import java.util.Calendar

/**
 * Dashboard screen for one project; its sections read shared state such as stat, projectId and the
 * current date tabs.
 */
class KanbanActivity : BaseActivity() {
    private lateinit var context: KanbanActivity
    private val adapterData = arrayListOf<HistoryDate>()
    private var projectId = 0
    private var keyTaskId = 0
    private var stat: Stat? = null
    private lateinit var dateOfAll: String
    private var todoDateType = 0
    private var jinduDateType = 0
    private var user: User? = null
    private lateinit var binding: KanbanBinding
    private lateinit var yesterday: String
    private lateinit var historyDateAdapter: HistoryDateAdapter

    private var historyDateType = 0
    private var jinduHistoryDate: HistoryDate? = null

    /**
     * Fills in the static header values, wires every click handler, then starts all the data
     * loads.
     */
    @SuppressLint("SetTextI18n")
    private fun init() {
        // Falls back to 0 when the launching intent carries no "pid".
        projectId = intent.getIntExtra("pid", 0)
        user = DatabaseHelper.getInstance().getUser()
        // The "#id name" title is set only for company projects; with no stored user the default
        // title stays.
        if (user != null && user!!.iscompanyproject == 1) {
            val name = intent.getStringExtra("name")
            binding.titleBar.setTitle("#" + projectId + " " + name)
        }
        binding.currentTaskView.dateRangeText.setText(
            AppUtils.formatDateTime(TimeUtils.getStartDate(), "yyyy.MM.dd") + " - "
                    + AppUtils.formatDateTime(TimeUtils.getEndDate(), "yyyy.MM.dd")
        )
        // Both bounds are parsed with the same "yyyy.MM.dd" pattern, so the day counts below are
        // whole-day differences.
        val startTime = AppUtils.parseDateNormalized(TimeUtils.getStartDate(), "yyyy.MM.dd").time
        val endTime = AppUtils.parseDateNormalized(TimeUtils.getEndDate(), "yyyy.MM.dd").time
        //计算总天数
        val totalTime = (endTime - startTime) / 24 / 60 / 60 / 1000
        // Integer division drops any partial day: a 30-day span is 2,592,000,000 ms, giving 30,
        // and 30.5 days also gives 30.
        binding.currentTaskView.totalDaysText.setText("总工期：" + totalTime + "天")

        //剩余天数
        val now = AppUtils.parseDateOrNow("yyyy.MM.dd")
        val nowTime = now.time
        // Once today reaches the end date, the remaining count is pinned at 0 and the bar emptied
        // instead of going negative.
        if (nowTime >= endTime) {
            binding.currentTaskView.progressBar.progress = 0
            binding.currentTaskView.leftDaysText.text = "0"
        } else {
            val leftTime =
                (endTime - nowTime) / 24 / 60 / 60 / 1000
            binding.currentTaskView.leftDaysText.text = leftTime.toString()
            // The bar shows the share of days remaining, not elapsed: 12 of 30 days left gives 100
            // / 30 * 12 = 40.
            val right = 100.0f / totalTime * leftTime.toFloat()
            binding.currentTaskView.progressBar.progress = right.toInt()
        }

        //待办清单
        dateOfAll = AppUtils.formatDateTime(TimeUtils.getStartDate(), "yyyy.MM.dd") + " - 至今"
        // Calendar.add rolls across month and year bounds, so on the first of January this yields
        // December 31 of the previous year.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -1)
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, hence the +1 before padding.
        val month = calendar.get(Calendar.MONTH) + 1
        val day = calendar.get(Calendar.DATE)
        // Built in the same "yyyy.MM.dd" form as the other date labels, e.g. 2.5 becomes "02.05".
        yesterday = "" + year + "." + Utils.padTwoDigits(month) + "." + Utils.padTwoDigits(day)
        binding.todoView.dateText.text = yesterday
        binding.overlayView.setOnClickListener { view -> view.visibility = View.GONE }

        binding.currentTaskView.keyTaskView.setOnClickListener { view ->
            val intent = Intent(context, KeyTaskActivity::class.java)
            intent.putExtra("pid", projectId)
            intent.putExtra("keyTaskId", keyTaskId)
            startActivity(intent)
        }
        binding.jinduGuanliView.historyDateButton.setOnClickListener { view0 ->
            historyDateType = if (jinduDateType == 1) {
                6
            } else {
                7
            }
            // The picker opens only after a history date has been loaded for the progress section.
            if (jinduHistoryDate == null) {
                showToast("暂无往期数据")
            } else {
                showHistoryDateView()
            }
        }
        binding.jinduGuanliView.yesterdayDoneView.setOnClickListener { view ->
            onYesterdayDoneClick(this, view)
        }
        binding.jinduGuanliView.totalDoneView.setOnClickListener { view ->
            onTotalDoneClick(this, view)
        }
        binding.jinduGuanliView.weekPlanView.setOnClickListener { view ->
            onWeekPlanClick(this, view)
        }
        binding.jinduGuanliView.totalPlanView.setOnClickListener { view ->
            onTotalPlanClick(this, view)
        }
        binding.jinduGuanliView.totalDelayView.setOnClickListener { view ->
            onTotalDelayClick(this, view)
        }

        binding.yujingView.currentType1View.setOnClickListener { view ->
            onCurrentType1Click(this, view)
        }
        binding.yujingView.allType1View.setOnClickListener { view ->
            if (stat != null) {
                if (stat!!.alltype1 > 0) {
                    Utils.openPianchaKanban(this, 1, true, projectId)
                } else {
                    showToast("当前暂无偏差")
                }
            }
        }
        binding.yujingView.currentType2View.setOnClickListener { view ->
            if (stat != null) {
                if (stat!!.currenttype2 > 0) {
                    Utils.openPianchaKanban(this, 2, false, projectId)
                } else {
                    showToast("当前暂无偏差")
                }
            }
        }
        binding.yujingView.allType2View.setOnClickListener { view ->
            if (stat != null) {
                if (stat!!.alltype2 > 0) {
                    Utils.openPianchaKanban(this, 2, true, projectId)
                } else {
                    showToast("当前暂无偏差")
                }
            }
        }
        binding.yujingView.currentType3View.setOnClickListener { view ->
            if (stat != null) {
                if (stat!!.currenttype3 > 0) {
                    Utils.openPianchaKanban(this, 3, false, projectId)
                } else {
                    showToast("当前暂无偏差")
                }
            }
        }
        binding.yujingView.allType3View.setOnClickListener { view ->
            if (stat != null) {
                if (stat!!.alltype3 > 0) {
                    Utils.openPianchaKanban(this, 3, true, projectId)
                } else {
                    showToast("当前暂无偏差")
                }
            }
        }

        //待办清单
        binding.todoView.yesterdayTab.setOnClickListener { view ->
            if (todoDateType != 0) {
                // Only acts when another tab is selected, so tapping the active tab never
                // refetches.
                todoDateType = 0
                binding.todoView.yesterdayTab.setBackgroundResource(R.drawable.bg_kanban_jindu_2)
                binding.todoView.yesterdayTab.setTextColor(Color.parseColor("#1E1F20"))
                binding.todoView.monthTab.setBackgroundResource(0)
                binding.todoView.monthTab.setTextColor(Color.parseColor("#7C7C7C"))
                binding.todoView.allTab.setBackgroundResource(0)
                binding.todoView.allTab.setTextColor(Color.parseColor("#7C7C7C"))
                binding.todoView.historyHeader.visibility = View.GONE
                binding.todoView.yesterdayHeader.visibility = View.VISIBLE
                // Paging through dates is hidden here, as the yesterday view covers a single fixed
                // day.
                binding.todoView.previousButton.visibility = View.GONE
                binding.todoView.nextButton.visibility = View.GONE
                binding.todoView.dateText.text = yesterday
                // The list arrow is reset on each tab switch so its state matches the reloaded
                // list.
                resetArrowOrientation(binding.todoView.todoListArrow)
                getTodoStat()
            }
        }
        binding.todoView.monthTab.setOnClickListener { view ->
            onMonthTabClick(this, view)
        }
        binding.todoView.allTab.setOnClickListener { view ->
            onAllTabClick(this, view)
        }
        binding.todoView.previousButton.setOnClickListener { view ->
            onPreviousClick(this, view)
        }
        binding.todoView.nextButton.setOnClickListener { view ->
            onNextClick(this, view)
        }
        binding.todoView.todoListArrow.setOnClickListener { view ->
            onTodoListArrowClick(this, view)
        }

        binding.scoreView.root.setOnClickListener { view ->
            onScoreClick(this, view)
        }

        binding.historyDateView.setOnClickListener { view ->
            onHistoryDateViewClick(view)
        }

        binding.lingxingYonggongStatView.laborInputView.setOnClickListener { view ->
            onLaborInputClick(this, view)
        }
        binding.lingxingYonggongStatView.laborDemandView.setOnClickListener { view ->
            onLaborDemandClick(this, view)
        }
        binding.lingxingYonggongStatView.postSettingView.setOnClickListener { view ->
            onPostSettingClick(this, view)
        }
        binding.lingxingYonggongStatView.workerReviewView.setOnClickListener { view ->
            onWorkerReviewClick(this, view)
        }
        binding.lingxingYonggongStatView.salaryView.setOnClickListener { view ->
            onSalaryClick(this, view)
        }

        binding.lingxingJixieStatView.machineUseView.setOnClickListener { view ->
            onMachineUseClick(this, view)
        }
        binding.lingxingJixieStatView.machineDemandView.setOnClickListener { view ->
            onMachineDemandClick(this, view)
        }
        binding.lingxingJixieStatView.machineConfigView.setOnClickListener { view ->
            onMachineConfigClick(this, view)
        }
        binding.lingxingJixieStatView.entryReviewView.setOnClickListener { view ->
            onEntryReviewClick(this, view)
        }
        binding.lingxingJixieStatView.machineAttendanceView.setOnClickListener { view ->
            onMachineAttendanceClick(this, view)
        }

        binding.qianzhengStatView.materialEntryView.setOnClickListener { view ->
            onMaterialEntryClick(this, view)
        }
        binding.qianzhengStatView.materialTestView.setOnClickListener { view ->
            onMaterialTestClick(this, view)
        }
        binding.qianzhengStatView.experimentView.setOnClickListener { view ->
            onExperimentClick(this, view)
        }
        binding.qianzhengStatView.acceptedView.setOnClickListener { view ->
            onAcceptedClick(this, view)
        }
        binding.qianzhengStatView.suppliesView.setOnClickListener { view ->
            onSuppliesClick(this, view)
        }

        binding.cloudStatView.cloudDocView.setOnClickListener { view ->
            onCloudDocClick(this, view)
        }
        binding.cloudStatView.warehouseView.setOnClickListener { view ->
            onWarehouseClick(this, view)
        }
        binding.cloudStatView.expenseView.setOnClickListener { view ->
            onExpenseClick(this, view)
        }
        binding.cloudStatView.reimburseView.setOnClickListener { view ->
            onReimburseClick(this, view)
        }

        // The adapter gets adapterData, the list the history date picker shows.
        historyDateAdapter = HistoryDateAdapter(this, adapterData)
        historyDateAdapter.setOnItemClickedListener { data -> onHistoryDatePicked(this, data) }
        binding.recyclerView.adapter = historyDateAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Loads start only after every listener and the adapter are in place, so any result can be
        // shown and tapped.
        getBaseInfo()
        getCurrentTask()
        getTodoStat()
        getTodoHistoryMonthDate()
        getJinduHistoryMonthDate()
        getJinduHistoryWeekDate()
        getYujing()

        updateYonggongHistoryDate()
        getLingxingYonggongStat()
        updateJixieHistoryDate()
        getLingxingJixieStat()
        updateQianzhengHistoryDate()
        getQianzhengStat()
        getCloudHistoryDate()
    }

}
