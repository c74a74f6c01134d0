package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.LingxingYonggong
import com.dorvolix.rwg.data.Pojo
import com.dorvolix.rwg.util.Utils
import databinding.KanbanBinding
import utils.DateUtils

class KanbanActivity : BaseActivity() {

    private lateinit var binding: KanbanBinding
    private lateinit var context: KanbanActivity
    private var projectId: Int = 0
    private var yonggongFilterList:ArrayList<LingxingYonggong>? = null
    // assigned when the activity is constructed
    private val maxShowCount: Int
    private val yonggongNoFinishs: MutableList<LingxingYonggong>
    private val yonggongShowNoFinishs: MutableList<LingxingYonggong>
    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateYonggongNoFinishView() {
        // The "more" link compares the full unfinished list against maxShowCount, while the rows
        // below come from yonggongShowNoFinishs, so the link can show even when every shown row
        // fits.
        if (yonggongNoFinishs.size > maxShowCount) {
            binding.layoutYonggong.moreNoFinish.visibility = View.VISIBLE
        } else {
            binding.layoutYonggong.moreNoFinish.visibility = View.GONE
        }
        // Rows are cleared first so that calling this again rebuilds the list instead of appending
        // duplicates.
        binding.layoutYonggong.noFinishContainer.removeAllViews()
        for (i in yonggongShowNoFinishs) {
            // With a null parent the item's root layout params are dropped, which is why
            // InflateParams is suppressed.
            val view = LayoutInflater.from(this).inflate(R.layout.item_kanban_yonggong_no_finish, null)
            val avatar = view.findViewById(R.id.avatar) as ImageView
            val name = view.findViewById(R.id.name) as TextView
            val title = view.findViewById(R.id.title) as TextView
            val stats = view.findViewById(R.id.state) as TextView
            name.text = i.resusername
            title.text = i.title.toString()
            Utils.loadAvatar(view.context, avatar, i.resuseravatar)
            // A state outside 3 to -2 leaves the state text as the item layout defines it.
            when (i.state) {
                3 -> {  //已结算
                    stats.text = "已结算"
                }

                2 -> {  //待结算
                    stats.text = "待结算"
                }

                1 -> {  //已审核
                    stats.text = "已审核"
                }

                0 -> {  //审核中
                    stats.text = "审核中"
                }

                -1 -> {  //驳回
                    stats.text = "驳回"
                }

                -2 -> {  //已结束
                    stats.text = "已结束"
                }
            }
            view.setOnClickListener {
                // projectId is read from the activity when the row is tapped, not when it is
                // bound.
                Utils.openOddEmployDetail(this, i.oddemployid, projectId = projectId)
            }
            binding.layoutYonggong.noFinishContainer.addView(view)
        }
        // The count is the size of the full unfinished list, not the number of rows drawn.
        binding.layoutYonggong.noFinishCount.text = "数量：${yonggongNoFinishs.size}"
    }

    @SuppressLint("SetTextI18n")
    private fun updateYonggongStat(pojo: Pojo? = null, reset: Boolean = false) {
        binding.layoutYonggong.state0Count.text = "${if (reset || pojo == null) 0 else pojo.state0}个"
        binding.layoutYonggong.state1Count.text = "${if (reset || pojo == null) 0 else pojo.state1}个"
        binding.layoutYonggong.state2Count.text = "${if (reset || pojo == null) 0 else pojo.state2}个"
        binding.layoutYonggong.jianshedanweiCount.text = "${if (reset || pojo?.jianshedanwei == null) 0 else pojo.jianshedanwei!!.allcount}个"
        // A missing group with reset false is passed to formatMoney as 0.0.
        binding.layoutYonggong.jianshedanweiMoney.text = "￥${if (reset) 0 else DateUtils.formatMoney(pojo?.jianshedanwei?.allmoney ?: 0.0)}"
        binding.layoutYonggong.fenbaofangCount.text = "${if (reset || pojo?.fenbaofang == null) 0 else pojo.fenbaofang!!.allcount}个"
        binding.layoutYonggong.fenbaofangMoney.text = "￥${if (reset) 0 else DateUtils.formatMoney(pojo?.fenbaofang?.allmoney ?: 0.0)}"
        binding.layoutYonggong.xiangmubuCount.text = "${if (reset || pojo?.xiangmubu == null) 0 else pojo.xiangmubu!!.allcount}个"
        binding.layoutYonggong.xiangmubuMoney.text = "￥${if (reset) 0 else DateUtils.formatMoney(pojo?.xiangmubu?.allmoney ?: 0.0)}"
        binding.layoutYonggong.zhibiao0Count.text = "${if (reset || pojo?.zhibiao0 == null) 0 else pojo.zhibiao0!!.allcount}个"
        binding.layoutYonggong.zhibiao0Money.text = "￥${if (reset) 0 else DateUtils.formatMoney(pojo?.zhibiao0?.allmoney ?: 0.0)}"
        binding.layoutYonggong.zhibiao1Count.text = "${if (reset || pojo?.zhibiao1 == null) 0 else pojo.zhibiao1!!.allcount}个"
        binding.layoutYonggong.zhibiao1Money.text = "￥${if (reset) 0 else DateUtils.formatMoney(pojo?.zhibiao1?.allmoney ?: 0.0)}"

        // Each call replaces the click listeners, which use the pojo given to this call and do not
        // check reset. A zero or missing count shows a toast instead of opening a list.
        binding.layoutYonggong.state0Layout.setOnClickListener {
            if ((pojo?.state0 ?: 0 ) > 0) {
                Utils.openYonggongStatList(context, 0, 0, filterList = yonggongFilterList, projectId = projectId)
            } else {
                showToast("暂无统计信息")
            }
        }
        binding.layoutYonggong.state1Layout.setOnClickListener {
            if ((pojo?.state1 ?: 0) > 0) {
                Utils.openYonggongStatList(context, 0, 1, filterList = yonggongFilterList, projectId = projectId)
            } else {
                showToast("暂无统计信息")
            }
        }
        binding.layoutYonggong.state2Layout.setOnClickListener {
            if ((pojo?.state2 ?: 0) > 0){
                Utils.openYonggongStatList(context, 0, 2, filterList = yonggongFilterList, projectId = projectId)
            } else {
                showToast("暂无统计信息")
            }
        }
        binding.layoutYonggong.jianshedanweiLayout.setOnClickListener {
            if ((pojo?.jianshedanwei?.allcount ?: 0) > 0 ) {
                // Type 1 serves both the 建设单位 and 项目部 lists, and only the title tells them apart.
                Utils.openYonggongStatList(context, 1, title = "建设单位", filterList = yonggongFilterList, projectId = projectId)
            } else {
                showToast("暂无统计信息")
            }
        }
        binding.layoutYonggong.fenbaofangLayout.setOnClickListener {
            if ((pojo?.fenbaofang?.allcount ?: 0) > 0 ) {
                // 分包方 opens its own list screen rather than openYonggongStatList.
                Utils.openFenbaofangStatList(context, filterList = yonggongFilterList, projectId = projectId)
            } else {
                showToast("暂无统计信息")
            }
        }
        binding.layoutYonggong.xiangmubuLayout.setOnClickListener {
            if ((pojo?.xiangmubu?.allcount ?: 0) > 0 ) {
                Utils.openYonggongStatList(context, 1, title = "项目部", filterList = yonggongFilterList, projectId = projectId)
            } else {
                showToast("暂无统计信息")
            }
        }
        binding.layoutYonggong.zhibiao0Layout.setOnClickListener {
            if ((pojo?.zhibiao0?.allcount ?: 0) > 0) {
                Utils.openYonggongStatList(context, 3, filterList = yonggongFilterList, projectId = projectId)
            } else {
                showToast("暂无统计信息")
            }
        }
        binding.layoutYonggong.zhibiao1Layout.setOnClickListener {
            if ((pojo?.zhibiao1?.allcount ?: 0) > 0) {
                Utils.openYonggongStatList(context, 4, filterList = yonggongFilterList, projectId = projectId)
            } else {
                showToast("暂无统计信息")
            }
        }
    }
}
