package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.CreatorStat
import com.nortetec.redhat.data.KaoqinMonth
import com.nortetec.redhat.data.LingxingJixie
import com.nortetec.redhat.data.Pojo
import com.nortetec.redhat.data.Stat
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.util.Utils
import app.binding.KanbanBinding
import extensions.formatDateTime
import extensions.formatDouble
import extensions.parseDateNormalized
import extensions.todayDate

class KanbanActivity : BaseActivity() {
    private lateinit var binding: KanbanBinding
    private lateinit var context: KanbanActivity
    private var jixieFilterList: ArrayList<LingxingJixie>? = null
    private var projectId: Int = 0

    private var stat: Stat? = null
    private val maxShowCount: Int
    private val jixieUsers: MutableList<CreatorStat> = mutableListOf()
    private val jixieShowUsers: MutableList<CreatorStat> = mutableListOf()

    // 打开机械指标0的统计，没有数据时提示
    private fun onJixieZhibiao0Click(pojo: Pojo?) {
        // A null pojo or missing zhibiao0 counts as zero and only shows the toast.
        if ((pojo?.zhibiao0?.allcount ?: 0) > 0) {
            Utils.openStatList(context, 3, jixieList = jixieFilterList, projectId = projectId)
        } else {
            showToast("暂无统计信息")
        }
    }

    // 打开机械指标1的统计，没有数据时提示
    private fun onJixieZhibiao1Click(pojo: Pojo?) {
        if ((pojo?.zhibiao1?.allcount ?: 0) > 0) {
            Utils.openStatList(context, 4, jixieList = jixieFilterList, projectId = projectId)
        } else {
            showToast("暂无统计信息")
        }
    }

    @SuppressLint("InflateParams")
    private fun updateJixieUserView() {
        // "more" depends on the full user list, while only jixieShowUsers is rendered below.
        if (jixieUsers.size > maxShowCount) {
            binding.jixieView.more.visibility = View.VISIBLE
        } else {
            binding.jixieView.more.visibility = View.GONE
        }
        // Cleared first so repeated calls do not stack duplicate rows.
        binding.jixieView.userList.removeAllViews()
        jixieShowUsers.forEach {
            // Inflated without a parent, so the item root's XML layout params are not applied.
            val view = LayoutInflater.from(this).inflate(R.layout.item_kanban_yonggong_user, null)
            val avatar = view.findViewById<ImageView>(R.id.avatar)
            val name = view.findViewById<TextView>(R.id.name)
            val allcount = view.findViewById<TextView>(R.id.count_1)
            val finishcount = view.findViewById<TextView>(R.id.count_2)
            val count2 = view.findViewById<TextView>(R.id.money)

            name.text = it.resusername
            allcount.text = it.allcount.toString()
            finishcount.text = it.state3.toString()
            Utils.loadAvatar(view.context, avatar, it.resuseravatar)
            count2.text = it.allmoney.formatDouble()

            // it here is the CreatorStat of this row; the clicked view is ignored.
            view.setOnClickListener { _ ->
                if (it.allcount > 0){
                    Utils.openStatList(this, 2, userId = it.userid, userName = it.resusername, jixieList = jixieFilterList, projectId = projectId)
                }else{
                    showToast("暂无统计信息")
                }
            }
            binding.jixieView.userList.addView(view)
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateKaoqinMonth(list: List<KaoqinMonth>) {
        binding.kaoqinList.removeAllViews()
        // With an empty list the rows are cleared but kaoqinView keeps whatever visibility it had.
        if (list.isNotEmpty()) {
            list.forEach {
                val view = LayoutInflater.from(this).inflate(R.layout.item_kaoqin_export, null)
                val title = view.findViewById<TextView>(R.id.date)
                val export: View = view.findViewById<TextView>(R.id.download)
                title.text = "${it.startdate} - ${it.enddate}"
                // Each row exports its own start and end date range for the current project.
                export.setOnClickListener { _ ->
                    ApiManager.getInstance().exportKaoqin(projectId, it.startdate, it.enddate, ExportFileCallback(this))
                }
                binding.kaoqinList.addView(view)
            }
            binding.kaoqinView.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n", "RtlHardcoded")
    private fun updateKeyTaskView(task: Task) {
        // Shown as "#<taskid> <title>", for example "#12 Foundation".
        binding.currentTaskView.title.text = "#${task.taskid} ${task.title}"
        binding.currentTaskView.startDate.text = task.startdate.formatDateTime("yyyy.MM.dd")
        binding.currentTaskView.endDate.text = task.enddate.formatDateTime("yyyy.MM.dd")

        binding.currentTaskView.userName.text = task.resusername
        Utils.loadAvatar(context, binding.currentTaskView.avatar, task.resuseravatar)
        Utils.setTaskStateBackgroundWithOverdue(task, binding.currentTaskView.stateLine)

        val progress = Utils.calculateTaskProgressRounded(task)
        // The foreman percent is capped for display, so 130 shows as 100.
        val progress2 = task.gongzhangpercent.coerceAtMost(100)

        binding.currentTaskView.planPercent.text = "$progress%"
        binding.currentTaskView.gongzhangPercent.text = "$progress2%"

        // progress1 always gets the larger of the two percentages. The colors swap with it, so
        // blue always marks the foreman percent and green the planned one.
        if (progress2 > progress) {
            binding.currentTaskView.progress1.setBackgroundResource(R.drawable.bg_blue_5)
            binding.currentTaskView.progress2.setBackgroundResource(R.drawable.bg_green_5)
            updateProgressView(binding.currentTaskView.progressView, binding.currentTaskView.progress1, progress2)
            updateProgressView(binding.currentTaskView.progressView, binding.currentTaskView.progress2, progress)
        } else {
            binding.currentTaskView.progress1.setBackgroundResource(R.drawable.bg_green_5)
            binding.currentTaskView.progress2.setBackgroundResource(R.drawable.bg_blue_5)
            updateProgressView(binding.currentTaskView.progressView, binding.currentTaskView.progress1, progress)
            updateProgressView(binding.currentTaskView.progressView, binding.currentTaskView.progress2, progress2)
        }

        // Read at call time, so the margins below are only right once progressView has been laid
        // out.
        val width = binding.currentTaskView.progressView.width

        // 计算当前事件的开始和结束时间
        val start = task.startdate.parseDateNormalized("yyyy.MM.dd").time
        val end = task.enddate.parseDateNormalized("yyyy.MM.dd").time

        // 获取实际的事件的开始时间
        val start2 = task.realstartdate.parseDateNormalized("yyyy.MM.dd").time
        if (task.realstartdate.isNullOrEmpty()) {
            // 对于还没有任何状态
            binding.currentTaskView.realStartLine.setVisibility(View.GONE)
            // INVISIBLE rather than GONE, so the label row keeps its height when there is no real
            // start.
            binding.currentTaskView.realStartLabel.setVisibility(View.INVISIBLE)
            // 任务已经是延期了的状态
            if (todayDate("yyyy.MM.dd").time > end) {
                binding.currentTaskView.delayTag.visibility = View.VISIBLE
                binding.currentTaskView.progress2.setBackgroundResource(R.drawable.bg_red_5)
                updateProgressView(binding.currentTaskView.progressView, binding.currentTaskView.progress2, 100)
            }
        } else {
            binding.currentTaskView.realStartLine.setVisibility(View.VISIBLE)
            binding.currentTaskView.realStartLabel.setVisibility(View.VISIBLE)
            // 设置开始时间
            binding.currentTaskView.realStartDate.text = task.realstartdate.formatDateTime("yyyy.MM.dd")
            val margin2 = px(4)
            val margin = px(5)
            val flp1 = binding.currentTaskView.realStartLine.layoutParams as FrameLayout.LayoutParams
            val flp = binding.currentTaskView.realStartLabel.layoutParams as FrameLayout.LayoutParams
            val flp2 = binding.currentTaskView.realStartContent.layoutParams as LinearLayout.LayoutParams
            // Real start on or before the planned start: line and label sit at the left edge.
            if (start2 <= start) {
                // vertical静态绘制 realtime <= 预计的开始时间
                flp1.leftMargin = margin
                flp.leftMargin = margin
                binding.currentTaskView.leftPointer.visibility = View.VISIBLE
                binding.currentTaskView.rightPointer.visibility = View.GONE
            } else if (start2 >= end) {
                // vertical静态绘制delay realtime >= 预计的结束时间
                flp1.leftMargin = width - margin2 - margin
                // 5 is the value of Gravity.RIGHT; 3, used below, is Gravity.LEFT.
                flp.gravity = 5
                flp.rightMargin = margin
                flp2.gravity = Gravity.RIGHT
                binding.currentTaskView.leftPointer.visibility = View.GONE
                binding.currentTaskView.rightPointer.visibility = View.VISIBLE
                // 迟到了, 计算进度条颜色与长度
                binding.currentTaskView.progress2.setBackgroundResource(R.drawable.bg_red_5)
                updateProgressView(binding.currentTaskView.progressView, binding.currentTaskView.progress2, 100)
            } else {
                // 动态绘制
                val diffStart = start2 - start
                val diff = end - start

                // Maps the real start onto the track between the two edge margins. With width 310,
                // margin 5 and a real start a quarter of the way from start to end: 300 * 0.25 + 5
                // = 80. diff is non-zero here because start < start2 < end.
                val marginLeft =
                    (((width - margin * 2).toFloat()) * (diffStart * 1f / diff)).toInt() + margin
                flp1.leftMargin = marginLeft

                // Past the midpoint the label is anchored right so it grows leftward from the line
                // and stays inside the bar. rightMargin puts its right edge at the line.
                if (start2 >= start + diff / 2) {
                    // delay 靠右
                    flp.gravity = 5
                    flp.rightMargin = width - marginLeft - margin2

                    flp2.gravity = Gravity.RIGHT
                    binding.currentTaskView.leftPointer.visibility = View.GONE
                    binding.currentTaskView.rightPointer.visibility = View.VISIBLE
                } else {
                    // normal
                    flp.gravity = 3
                    flp.leftMargin = marginLeft

                    flp2.gravity = Gravity.LEFT
                    binding.currentTaskView.leftPointer.visibility = View.VISIBLE
                    binding.currentTaskView.rightPointer.visibility = View.GONE
                }
            }
            // Assigning the params back triggers a relayout with the new margins and gravity.
            binding.currentTaskView.realStartLine.layoutParams = flp1
            binding.currentTaskView.realStartLabel.layoutParams = flp
            binding.currentTaskView.realStartContent.layoutParams = flp2

        }


        // 更新计划进度
        if (progress > 0) {
            updateProgressView(binding.currentTaskView.planProgressView, binding.currentTaskView.planProgress, progress)
        }

        // 更新工长进度
        if (progress2 > 0) {
            updateProgressView(binding.currentTaskView.gongzhangProgressView, binding.currentTaskView.gongzhangProgress, progress2)
        }

        binding.currentTaskView.detailButton.setOnClickListener { onKeyTaskClick(task, it) }
        // Loads the key task list for this task after its card has been filled.
        getKeyTaskList(task.taskid)
    }

}
