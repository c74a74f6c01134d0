package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.common.AppUtils
import app.binding.KanbanBinding
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.HistoryDate
import com.nortetec.redhat.data.KanbanTaskUser
import com.nortetec.redhat.data.LingxingJixie
import com.nortetec.redhat.data.Pojo
import com.nortetec.redhat.data.Task
import com.nortetec.redhat.util.Utils
import time.TimeUtils

/**
 * Project kanban screen. This part fills the equipment-shift stats panel and the two per-owner
 * progress rows. All views are reached through binding, so it must be set before any update method
 * runs.
 */
class KanbanActivity : BaseActivity() {
    lateinit var binding: KanbanBinding
    private lateinit var context: KanbanActivity
    private val maxShowCount = 3

    private var projectId = -1
    private var jinduYuQiWeiWanChengTasks: ArrayList<Task>? = null
    private var jinduYuQiWeiZhiXingTasks: ArrayList<Task>? = null

    // 机械台班
    private var jixieFilterList: ArrayList<LingxingJixie>? = null

    private var jixieHistoryDate: HistoryDate? = null
    /**
     * Only 0 shows jixieHistoryDate's range. Any other value ignores jixieHistoryDate and shows
     * TimeUtils.startDate() up to "至今".
     */
    private var jixieDateType: Int = 0 // 0：显示历史日期区间，其他：显示至今

    /**
     * jixieNoFinishs is the full unfinished list and drives the "more" button and the count.
     * jixieShowNoFinishs is the list actually drawn as rows.
     */
    private val jixieNoFinishs: MutableList<LingxingJixie> = mutableListOf()
    private val jixieShowNoFinishs: MutableList<LingxingJixie> = mutableListOf()

    @SuppressLint("SetTextI18n")
    private fun updateJixieHistoryDate() {
        if (jixieDateType == 0) {
            // With no history range picked, the label is cleared rather than left showing an
            // earlier range.
            if (jixieHistoryDate == null) {
                binding.lingxingJixieStatView.dateRange.text = ""
            } else {
                binding.lingxingJixieStatView.dateRange.text =
                    AppUtils.formatDateTime(
                        jixieHistoryDate!!.startdate,
                        "yyyy.MM.dd"
                    ) + " - " + AppUtils.formatDateTime(
                        jixieHistoryDate!!.enddate,
                        "yyyy.MM.dd"
                    )
            }
        } else {
            binding.lingxingJixieStatView.dateRange.text =
                AppUtils.formatDateTime(TimeUtils.startDate(), "yyyy.MM.dd") + " - 至今"
        }
    }

    /**
     * 未完成
     */
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateJixieNoFinishView() {
        // The test is strictly greater than, so with exactly 3 items the button stays hidden. With
        // 4 it shows.
        if (jixieNoFinishs.size > maxShowCount) {
            binding.lingxingJixieStatView.noFinishMore.visibility = View.VISIBLE
        } else {
            binding.lingxingJixieStatView.noFinishMore.visibility = View.GONE
        }

        // Rows are rebuilt from scratch on each call, so calling this again after a refresh does
        // not stack duplicates.
        binding.lingxingJixieStatView.noFinishList.removeAllViews()
        for (item in jixieShowNoFinishs) {
            // A null root means the item layout's own layout_* attributes are not applied; the
            // container's defaults are used instead.
            val itemView: View = LayoutInflater.from(this)
                .inflate(R.layout.item_kanban_yonggong_no_finish, null)

            val avatar = itemView.findViewById<ImageView>(R.id.avatar)
            val name = itemView.findViewById<TextView>(R.id.name)
            val title = itemView.findViewById<TextView>(R.id.title)
            val statename = itemView.findViewById<TextView>(R.id.state)
            name.text = item.resusername
            title.text = "${item.title}"
            Utils.loadAvatar(itemView.context, avatar, item.resuseravatar)
            // There is no else branch. A state outside -2..3 leaves the text as the freshly
            // inflated layout's default.
            when (item.state) {
                -2 -> statename.text = "已结束"
                -1 -> statename.text = "驳回"
                0 -> statename.text = "审核中"
                1 -> statename.text = "已审核"
                2 -> statename.text = "待结算"
                3 -> statename.text = "已结算"
            }
            // Rows open by oddmachineid, and the screen's projectId is carried along.
            itemView.setOnClickListener {
                Utils.startJixieDetail(
                    this,
                    item.oddmachineid,
                    projectId = projectId
                )
            }
            binding.lingxingJixieStatView.noFinishList.addView(itemView)
        }

        // This counts the full list, not only the rows drawn. For example, 7 unfinished with 3
        // drawn shows "数量：7".
        binding.lingxingJixieStatView.noFinishCount.text = "数量：${jixieNoFinishs.size}"
    }

    @SuppressLint("SetTextI18n")
    private fun updateJixieStat(pojo: Pojo? = null, reset: Boolean = false) {
        binding.lingxingJixieStatView.state0Count.text =
            "${if (reset) 0 else if (pojo == null) 0 else pojo.state0}个"
        binding.lingxingJixieStatView.state1Count.text =
            "${if (reset) 0 else if (pojo == null) 0 else pojo.state1}个"
        binding.lingxingJixieStatView.state2Count.text =
            "${if (reset) 0 else if (pojo == null) 0 else pojo.state2}个"
        binding.lingxingJixieStatView.jianshedanweiCount.text =
            "${if (reset) 0 else if (pojo == null) 0 else pojo.jianshedanwei?.allcount ?: 0}个"
        binding.lingxingJixieStatView.jianshedanweiMoney.text =
            "￥${if (reset) 0 else AppUtils.formatDouble(pojo?.jianshedanwei?.allmoney ?: 0.0)}"
        binding.lingxingJixieStatView.fenbaofangCount.text =
            "${if (reset) 0 else if (pojo == null) 0 else pojo.fenbaofang?.allcount ?: 0}个"
        binding.lingxingJixieStatView.fenbaofangMoney.text =
            "￥${if (reset) 0 else AppUtils.formatDouble(pojo?.fenbaofang?.allmoney ?: 0.0)}"
        binding.lingxingJixieStatView.xiangmubuCount.text =
            "${if (reset) 0 else if (pojo == null) 0 else pojo.xiangmubu?.allcount ?: 0}个"
        binding.lingxingJixieStatView.xiangmubuMoney.text =
            "￥${if (reset) 0 else AppUtils.formatDouble(pojo?.xiangmubu?.allmoney ?: 0.0)}"

        binding.lingxingJixieStatView.zhibiao0Count.text =
            "${if (reset) 0 else if (pojo == null) 0 else pojo.zhibiao0?.allcount ?: 0}个"
        binding.lingxingJixieStatView.zhibiao0Money.text =
            "￥${if (reset) 0 else AppUtils.formatDouble(pojo?.zhibiao0?.allmoney ?: 0.0)}"
        binding.lingxingJixieStatView.zhibiao1Count.text =
            "${if (reset) 0 else if (pojo == null) 0 else pojo.zhibiao1?.allcount ?: 0}个"
        binding.lingxingJixieStatView.zhibiao1Money.text =
            "￥${if (reset) 0 else AppUtils.formatDouble(pojo?.zhibiao1?.allmoney ?: 0.0)}"

        // The handlers are replaced on every call and capture this call's pojo. jixieFilterList
        // and projectId are read when the tile is tapped, not when it is bound. A tile with a zero
        // or missing count shows a toast instead of navigating.
        binding.lingxingJixieStatView.state0Layout.setOnClickListener {
            if ((pojo?.state0 ?: 0) > 0) Utils.startJixieStatList(
                context,
                0,
                0,
                filterList = jixieFilterList,
                projectId = projectId
            )
            else showToast("暂无统计信息")
        }
        binding.lingxingJixieStatView.state1Layout.setOnClickListener {
            if ((pojo?.state1 ?: 0) > 0) Utils.startJixieStatList(
                context,
                0,
                1,
                filterList = jixieFilterList,
                projectId = projectId
            )
            else showToast("暂无统计信息")
        }
        binding.lingxingJixieStatView.state2Layout.setOnClickListener {
            if ((pojo?.state2 ?: 0) > 0) Utils.startJixieStatList(
                context,
                0,
                2,
                filterList = jixieFilterList,
                projectId = projectId
            )
            else showToast("暂无统计信息")
        }
        binding.lingxingJixieStatView.jianshedanweiLayout.setOnClickListener {
            val count = if (pojo == null) 0 else pojo.jianshedanwei?.allcount ?: 0
            if (count > 0) Utils.startJixieStatList(
                context,
                1,
                title = "建设单位",
                filterList = jixieFilterList,
                projectId = projectId
            )
            else showToast("暂无统计信息")
        }
        // The subcontractor tile goes to startJixieFenbaoList. Every other tile uses
        // startJixieStatList.
        binding.lingxingJixieStatView.fenbaofangLayout.setOnClickListener {
            val count = if (pojo == null) 0 else pojo.fenbaofang?.allcount ?: 0
            if (count > 0) Utils.startJixieFenbaoList(
                context,
                1,
                filterList = jixieFilterList,
                projectId = projectId
            )
            else showToast("暂无统计信息")
        }
        binding.lingxingJixieStatView.xiangmubuLayout.setOnClickListener {
            val count = if (pojo == null) 0 else pojo.xiangmubu?.allcount ?: 0
            if (count > 0) Utils.startJixieStatList(
                context,
                1,
                title = "项目部",
                filterList = jixieFilterList,
                projectId = projectId
            )
            else showToast("暂无统计信息")
        }
        binding.lingxingJixieStatView.zhibiao0Layout.setOnClickListener {
            val count = if (pojo == null) 0 else pojo.zhibiao0?.allcount ?: 0
            if (count > 0) Utils.startJixieStatList(
                context,
                2,
                0,
                filterList = jixieFilterList,
                projectId = projectId
            )
            else showToast("暂无统计信息")
        }
        binding.lingxingJixieStatView.zhibiao1Layout.setOnClickListener {
            val count = if (pojo == null) 0 else pojo.zhibiao1?.allcount ?: 0
            if (count > 0) Utils.startJixieStatList(
                context,
                2,
                1,
                filterList = jixieFilterList,
                projectId = projectId
            )
            else showToast("暂无统计信息")
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateJinduUserView(task: ArrayList<KanbanTaskUser>?) {
        // Only the first two owners are drawn, and later entries are ignored. A null list changes
        // nothing. u1 is only ever made visible here.
        task?.forEachIndexed { index, pojo ->
            if (index == 0) {
                binding.lingxingJinduStatView.u0Name.text = pojo.respname
                binding.lingxingJinduStatView.u0Allcount.text = "总任务：${pojo.allcount}个"
                binding.lingxingJinduStatView.u0Overduecount.text =
                    "延期：${pojo.overduecount}个"

                binding.lingxingJinduStatView.u00.setOnClickListener {
                    // Navigation depends on overduenostartcount and overduenofinishcount.
                    // overduecount alone does not enable it.
                    if (pojo.overduenostartcount <= 0 && pojo.overduenofinishcount <= 0) {
                        showToast("暂无数据")
                    } else {
                        // 只保留该负责人的逾期任务
                        val weiWanChengTasks = ArrayList<Task>()
                        // Both overdue lists are filtered by this owner's respuserid. If a source
                        // list is null, an empty list is sent rather than null.
                        jinduYuQiWeiWanChengTasks?.forEach {
                            if (it.respuserid == pojo.respuserid) {
                                weiWanChengTasks.add(it)
                            }
                        }
                        val weiZhiXingTasks = ArrayList<Task>()
                        jinduYuQiWeiZhiXingTasks?.forEach {
                            if (it.respuserid == pojo.respuserid) {
                                weiZhiXingTasks.add(it)
                            }
                        }
                        // The receiver must read the same keys: "data1" carries weiWanChengTasks
                        // and "data2" carries weiZhiXingTasks. Putting the lists as parcelable
                        // extras requires Task to be Parcelable.
                        val intent =
                            Intent(this, KanbanSomebodyTaskNewActivity::class.java)
                                .apply {
                                    putExtra("name", pojo.respname)
                                    putExtra("all", pojo.allcount)
                                    putExtra("overdue", pojo.overduecount)
                                    putParcelableArrayListExtra(
                                        "data1",
                                        weiWanChengTasks
                                    )
                                    putParcelableArrayListExtra(
                                        "data2",
                                        weiZhiXingTasks
                                    )
                                }
                        startActivity(intent)
                    }
                }
            }
            // The second owner repeats the first owner's logic on the u1 views. A change to one
            // block needs the same change in the other.
            if (index == 1) {
                binding.lingxingJinduStatView.u1.visibility = View.VISIBLE
                binding.lingxingJinduStatView.u1Name.text = pojo.respname
                binding.lingxingJinduStatView.u1Allcount.text = "总任务：${pojo.allcount}个"
                binding.lingxingJinduStatView.u1Overduecount.text =
                    "延期：${pojo.overduecount}个"

                binding.lingxingJinduStatView.u11.setOnClickListener {
                    if (pojo.overduenostartcount <= 0 && pojo.overduenofinishcount <= 0) {
                        showToast("暂无数据")
                    } else {
                        // 只保留该负责人的逾期任务
                        val weiWanChengTasks = ArrayList<Task>()
                        jinduYuQiWeiWanChengTasks?.forEach {
                            if (it.respuserid == pojo.respuserid) {
                                weiWanChengTasks.add(it)
                            }
                        }
                        val weiZhiXingTasks = ArrayList<Task>()
                        jinduYuQiWeiZhiXingTasks?.forEach {
                            if (it.respuserid == pojo.respuserid) {
                                weiZhiXingTasks.add(it)
                            }
                        }
                        val intent =
                            Intent(this, KanbanSomebodyTaskNewActivity::class.java)
                                .apply {
                                    putExtra("name", pojo.respname)
                                    putExtra("all", pojo.allcount)
                                    putExtra("overdue", pojo.overduecount)
                                    putParcelableArrayListExtra(
                                        "data1",
                                        weiWanChengTasks
                                    )
                                    putParcelableArrayListExtra(
                                        "data2",
                                        weiZhiXingTasks
                                    )
                                }
                        startActivity(intent)
                    }
                }
            }
        }
    }

}
