package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.HistoryDate
import com.dorvolix.rwg.data.KaoqinMonth
import com.dorvolix.rwg.data.Task
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.util.Utils
import config.AppTitles
import databinding.KanbanBinding
import datetime.DateUtils

class KanbanActivity : BaseActivity() {
    lateinit var binding: KanbanBinding
    private lateinit var context: KanbanActivity
    private var projectId = 0
    private var qianzhengDateType = 0
    private var qianzhengHistoryDate: HistoryDate? = null

    private fun updateKaoqinMonthOnClick(kaoqinMonth: KaoqinMonth, v: View) {
        ApiManager.getInstance().exportKaoqin(projectId, kaoqinMonth.startdate, kaoqinMonth.enddate, ExportCallback(this))
    }

    @SuppressLint("SetTextI18n", "RtlHardcoded")
    private fun updateKeyTaskView(task: Task) {
        binding.currentTaskView.taskTitle.text = "#" + task.taskid.toString() + " " + task.title
        binding.currentTaskView.startDate.text = DateUtils.formatDate(task.startdate, "yyyy.MM.dd")
        binding.currentTaskView.endDate.text = DateUtils.formatDate(task.enddate, "yyyy.MM.dd")
        binding.currentTaskView.userName.text = task.resusername
        Utils.loadAvatar(context, binding.currentTaskView.avatar, task.resuseravatar)
        Utils.setTaskBackground(task, binding.currentTaskView.stateLine)

        val gongqianPercent = Utils.calcProgressRounded(task)
        // Capped at 100 so the bar can never be wider than its parent.
        val progress = minOf(task.gongzhangpercent, 100)
        binding.currentTaskView.planPercent.text = "$gongqianPercent%"
        binding.currentTaskView.gongzhangPercent.text = "$progress%"

        // progress1 always takes the larger value and progress2 the smaller. The colours swap so
        // blue always marks gongzhang progress and green the planned percentage.
        if (progress > gongqianPercent) {
            binding.currentTaskView.progress1.setBackgroundResource(R.drawable.bg_blue_5)
            binding.currentTaskView.progress2.setBackgroundResource(R.drawable.bg_green_5)
            updateProgressView(binding.currentTaskView.progressView, binding.currentTaskView.progress1, progress)
            updateProgressView(binding.currentTaskView.progressView, binding.currentTaskView.progress2, gongqianPercent)
        } else {
            binding.currentTaskView.progress1.setBackgroundResource(R.drawable.bg_green_5)
            binding.currentTaskView.progress2.setBackgroundResource(R.drawable.bg_blue_5)
            updateProgressView(binding.currentTaskView.progressView, binding.currentTaskView.progress1, gongqianPercent)
            updateProgressView(binding.currentTaskView.progressView, binding.currentTaskView.progress2, progress)
        }

        // Position the real start date marker along the planned date range
        val progressWidth = binding.currentTaskView.progressView.width
        val startTime = DateUtils.parseDate(task.startdate, "yyyy.MM.dd").time
        val endTime = DateUtils.parseDate(task.enddate, "yyyy.MM.dd").time
        val dateQianzheng = DateUtils.parseDate(task.realstartdate, "yyyy.MM.dd").time
        val dateStr = task.realstartdate
        if (dateStr.isNullOrEmpty()) {
            binding.currentTaskView.realStartMarker.visibility = android.view.View.GONE
            binding.currentTaskView.realStartLayout.visibility = android.view.View.INVISIBLE
            val now = DateUtils.currentDate("yyyy.MM.dd").time
            // No real start and the planned end has passed: progress2 turns red across the full
            // width to show the task is overdue.
            if (now > endTime) {
                binding.currentTaskView.overdueLabel.visibility = android.view.View.VISIBLE
                binding.currentTaskView.progress2.setBackgroundResource(R.drawable.bg_red_5)
                updateProgressView(binding.currentTaskView.progressView, binding.currentTaskView.progress2, 100)
            }
        } else {
            binding.currentTaskView.realStartMarker.visibility = android.view.View.VISIBLE
            binding.currentTaskView.realStartLayout.visibility = android.view.View.VISIBLE
            binding.currentTaskView.realStartDate.text = DateUtils.formatDate(task.realstartdate, "yyyy.MM.dd")
            val markerWidth = px(4)
            val textMargin = px(5)
            val layDrag1 = binding.currentTaskView.realStartMarker.layoutParams as FrameLayout.LayoutParams
            val layDrag2 = binding.currentTaskView.realStartLayout.layoutParams as FrameLayout.LayoutParams
            val layLabel = binding.currentTaskView.realStartLabel.layoutParams as LinearLayout.LayoutParams
            val duration = endTime - startTime
            // A real start on or before the planned start pins the marker at the left inset with a
            // left arrow.
            if (dateQianzheng <= startTime) {
                layDrag1.leftMargin = textMargin
                layDrag2.leftMargin = textMargin
                binding.currentTaskView.leftArrow.visibility = android.view.View.VISIBLE
                binding.currentTaskView.rightArrow.visibility = android.view.View.GONE
            } else if (dateQianzheng >= endTime)  {
                layDrag1.leftMargin = progressWidth - textMargin - markerWidth
                layDrag2.gravity = Gravity.RIGHT
                layDrag2.rightMargin = textMargin
                layLabel.gravity = Gravity.RIGHT
                binding.currentTaskView.leftArrow.visibility = android.view.View.GONE
                binding.currentTaskView.rightArrow.visibility = android.view.View.VISIBLE
                binding.currentTaskView.progress2.setBackgroundResource(R.drawable.bg_red_5)
                updateProgressView(binding.currentTaskView.progressView, binding.currentTaskView.progress2, 100)
            } else {
                // Strictly between the two dates, so duration is above 0. With width 300,
                // textMargin 5 and a real start 2 days into a 10-day span: 290 * 0.2 = 58, plus 5,
                // gives 63.
                val mid = (progressWidth.toFloat() - 2 * textMargin)
                var realMargin = (mid * ((dateQianzheng - startTime) * 1.0f / duration)).toInt()
                realMargin += textMargin
                layDrag1.leftMargin = realMargin
                // From the midpoint on, the date label is right-aligned so it does not run past
                // the bar. Its rightMargin lines its right edge up with the marker's right edge,
                // so 300 - 63 - 4 = 233.
                if (dateQianzheng >= startTime + duration/2) {
                    layDrag2.gravity = Gravity.RIGHT
                    layDrag2.rightMargin = progressWidth - realMargin - markerWidth
                    layLabel.gravity = Gravity.RIGHT
                    binding.currentTaskView.leftArrow.visibility = android.view.View.GONE
                    binding.currentTaskView.rightArrow.visibility = android.view.View.VISIBLE
                } else {
                    layDrag2.gravity = Gravity.LEFT
                    layDrag2.leftMargin = realMargin
                    layLabel.gravity = Gravity.LEFT
                    binding.currentTaskView.leftArrow.visibility = android.view.View.VISIBLE
                    binding.currentTaskView.rightArrow.visibility = android.view.View.GONE
                }
            }
            // Assigning the params back makes the views lay out again with the new margins and
            // gravity.
            binding.currentTaskView.realStartMarker.layoutParams = layDrag1
            binding.currentTaskView.realStartLayout.layoutParams = layDrag2
            binding.currentTaskView.realStartLabel.layoutParams = layLabel
        }

        // At 0% the call is skipped, so the bar keeps whatever width it already had.
        if (gongqianPercent > 0) {
            updateProgressView(binding.currentTaskView.planProgressView, binding.currentTaskView.planProgress, gongqianPercent)
        }

        // 挂章进度条
        if (progress > 0) {
            updateProgressView(binding.currentTaskView.gongzhangProgressView, binding.currentTaskView.gongzhangProgress, progress)
        }

        binding.currentTaskView.taskCard.setOnClickListener {
            Utils.startTaskDetailActivity(context, task.taskid)
        }

        // 关键任务列表
        getKeyTaskList(task.taskid)
    }

    private fun updateProgressView(parentView: View, view: View, progress: Int) {
        // Percentage of the parent's width, truncated. A 300 px parent at 40 gives 120.
        val width = (parentView.width * (progress * 1.0f / 100)).toInt()
        val layChange = view.layoutParams as FrameLayout.LayoutParams
        layChange.width = width
        view.layoutParams = layChange
    }

    @SuppressLint("SetTextI18n")
    private fun updateQianzhengHistoryDate() {
        // Type 0 shows the selected history range, and the text is blank until one is set. Any
        // other type runs from rangeStartDate to the present.
        if (qianzhengDateType == 0) {
            if (qianzhengHistoryDate == null) {
                binding.qianzhengHeader.dateText.text = ""
            } else {
                binding.qianzhengHeader.dateText.text =
                    DateUtils.formatDate(qianzhengHistoryDate!!.startdate, "yyyy.MM.dd") + " - " +
                            DateUtils.formatDate(qianzhengHistoryDate!!.enddate, "yyyy.MM.dd")
            }
        } else {
            binding.qianzhengHeader.dateText.text = DateUtils.formatDate(AppTitles.rangeStartDate(), "yyyy.MM.dd") + " - 至今"
        }
    }
}
