package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.CreatorStat
import com.dorvolix.rwg.data.KaoqinMonth
import com.dorvolix.rwg.data.LingxingJixie
import com.dorvolix.rwg.data.Pojo
import com.dorvolix.rwg.data.Stat
import com.dorvolix.rwg.util.Utils

import format.DateUtils
import databinding.KanbanBinding

class KanbanActivity : BaseActivity() {

    private lateinit var binding: KanbanBinding
    private lateinit var context: KanbanActivity
    private var projectId = 0
    private var stat: Stat? = null
    private var jixieFilterList: ArrayList<LingxingJixie>? = null
    private val jixieUsers: MutableList<CreatorStat> = mutableListOf()
    /**
     * At 0, every entry in jixieUsers counts as over the limit, so the "more" view shows whenever
     * that list is non-empty.
     */
    private val maxShowCount = 0
    private val jixieShowUsers: MutableList<CreatorStat> = mutableListOf()

    /**
     * Fills the machinery counters and amounts from pojo. A null pojo or reset=true shows 0
     * everywhere, and reset wins even when pojo is present.
     */
    @SuppressLint("SetTextI18n")
    private fun updateJixieStat(pojo: Pojo? = null, reset: Boolean = false) {
        binding.jixieLayout.state0Count.text = "${if (reset || pojo == null) 0 else pojo.state0}个"
        binding.jixieLayout.state1Count.text = "${if (reset || pojo == null) 0 else pojo.state1}个"
        binding.jixieLayout.state2Count.text = "${if (reset || pojo == null) 0 else pojo.state2}个"
        val jianshedanweiStat = if (reset) null else pojo?.jianshedanwei
        binding.jixieLayout.jianshedanweiCount.text = "${jianshedanweiStat?.allcount ?: 0}个"
        // On reset the text is a bare 0; otherwise a missing amount is formatted from 0.0.
        binding.jixieLayout.jianshedanweiMoney.text = "￥${if (reset) 0 else DateUtils.formatMoney(jianshedanweiStat?.allmoney ?: 0.0)}"
        val fenbaofangStat = if (reset) null else pojo?.fenbaofang
        binding.jixieLayout.fenbaofangCount.text = "${fenbaofangStat?.allcount ?: 0}个"
        binding.jixieLayout.fenbaofangMoney.text = "￥${if (reset) 0 else DateUtils.formatMoney(fenbaofangStat?.allmoney ?: 0.0)}"
        val xiangmubuStat = if (reset) null else pojo?.xiangmubu
        binding.jixieLayout.xiangmubuCount.text = "${xiangmubuStat?.allcount ?: 0}个"
        binding.jixieLayout.xiangmubuMoney.text = "￥${if (reset) 0 else DateUtils.formatMoney(xiangmubuStat?.allmoney ?: 0.0)}"
        val zhibiao0Stat = if (reset) null else pojo?.zhibiao0
        binding.jixieLayout.zhibiao0Count.text = "${zhibiao0Stat?.allcount ?: 0}个"
        binding.jixieLayout.zhibiao0Money.text = "￥${if (reset) 0 else DateUtils.formatMoney(zhibiao0Stat?.allmoney ?: 0.0)}"
        val zhibiao1Stat = if (reset) null else pojo?.zhibiao1
        binding.jixieLayout.zhibiao1Count.text = "${zhibiao1Stat?.allcount ?: 0}个"
        binding.jixieLayout.zhibiao1Money.text = "￥${if (reset) 0 else DateUtils.formatMoney(zhibiao1Stat?.allmoney ?: 0.0)}"
        // Each call replaces the previous click listeners, so taps use this call's pojo. A count
        // of 0 or a null pojo gives a toast instead of opening the list.
        binding.jixieLayout.state0Layout.setOnClickListener {
            if ((pojo?.state0 ?: 0) > 0) {
                Utils.openStatList(context, 0, 0, null, 0, null, jixieFilterList, projectId)
            } else
                showToast("暂无统计信息")
        }
        binding.jixieLayout.state1Layout.setOnClickListener {
            if ((pojo?.state1 ?: 0) > 0) {
                Utils.openStatList(context, 0, 1, null, 0, null, jixieFilterList, projectId)
            } else
                showToast("暂无统计信息")
        }
        binding.jixieLayout.state2Layout.setOnClickListener {
            if ((pojo?.state2 ?: 0) > 0) {
                Utils.openStatList(context, 0, 2, null, 0, null, jixieFilterList, projectId)
            } else
                showToast("暂无统计信息")
        }
        binding.jixieLayout.jianshedanweiLayout.setOnClickListener {
            if ((pojo?.jianshedanwei?.allcount ?: 0) > 0) {
                Utils.openStatList(context, 1, 0, "建设单位", 0, null, jixieFilterList, projectId)
            } else
                showToast("暂无统计信息")
        }
        binding.jixieLayout.fenbaofangLayout.setOnClickListener {
            if ((pojo?.fenbaofang?.allcount ?: 0) > 0) {
                // This entry opens the detail screen directly, while its sibling entries open the
                // list screen.
                Utils.openStatDetail(context, 1, 0, jixieFilterList, null, projectId)
            } else
                showToast("暂无统计信息")
        }
        binding.jixieLayout.xiangmubuLayout.setOnClickListener {
            if ((pojo?.xiangmubu?.allcount ?: 0) > 0) {
                Utils.openStatList(context, 1, 0, "项目部", 0, null, jixieFilterList, projectId)
            } else
                showToast("暂无统计信息")
        }
        binding.jixieLayout.zhibiao0Layout.setOnClickListener {
            if ((pojo?.zhibiao0?.allcount ?: 0) > 0) {
                Utils.openStatList(context, 3, 0, null, 0, null, jixieFilterList, projectId)
            } else
                showToast("暂无统计信息")
        }
        binding.jixieLayout.zhibiao1Layout.setOnClickListener {
            if ((pojo?.zhibiao1?.allcount ?: 0) > 0) {
                Utils.openStatList(context, 4, 0, null, 0, null, jixieFilterList, projectId)
            } else
                showToast("暂无统计信息")
        }
    }

    @SuppressLint("InflateParams")
    private fun updateJixieUserView() {
        // Visibility is decided from the full jixieUsers list, while the rows below come from
        // jixieShowUsers; the two lists are filled separately.
        if (jixieUsers.size > maxShowCount) {
            binding.jixieLayout.jixieUserMore.visibility = View.VISIBLE
        } else {
            binding.jixieLayout.jixieUserMore.visibility = View.GONE
        }
        // Clearing first keeps repeated calls from stacking duplicate rows.
        binding.jixieLayout.jixieUserList.removeAllViews()
        for (item in jixieShowUsers) {
            // With a null parent, the root's layout_ attributes in the item layout are dropped,
            // and addView applies default params.
            val view = LayoutInflater.from(this).inflate(R.layout.item_kanban_yonggong_user, null)
            val avatar: ImageView = view.findViewById(R.id.avatar)
            val name: TextView = view.findViewById(R.id.name)
            val count1: TextView = view.findViewById(R.id.count_1)
            val count2: TextView = view.findViewById(R.id.count_2)
            val money: TextView = view.findViewById(R.id.money)
            name.text = item.resusername
            count1.text = "${item.allcount}"
            count2.text = "${item.state3}"
            Utils.loadAvatar(view.context, avatar, item.resuseravatar)
            money.text = DateUtils.formatMoney(item.allmoney)
            view.setOnClickListener {
                // A user with no records shows a toast; otherwise the list opens filtered by this
                // user's id and name.
                if (item.allcount > 0)
                    Utils.openStatList(this, 2, 0, null, item.userid, item.resusername, jixieFilterList, projectId)
                else
                    showToast("暂无统计信息")
            }
            binding.jixieLayout.jixieUserList.addView(view)
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateKaoqinMonth(data: List<KaoqinMonth>) {
        binding.kaoqinMonthList.removeAllViews()
        // An empty list clears the rows but leaves kaoqinMonthLayout's visibility as it was. It is
        // only ever made visible here, never hidden.
        if (data.isNotEmpty()) {
            for (item in data) {
                val view = LayoutInflater.from(this).inflate(R.layout.item_kaoqin_export, null)
                val dateView: TextView = view.findViewById(R.id.date)
                val downloadView: TextView = view.findViewById(R.id.download)
                // Shown as "start - end", using the same two dates the export button passes on.
                dateView.text = "${item.startdate} - ${item.enddate}"
                downloadView.setOnClickListener {
                    Utils.kaoqinExport(context, item.startdate, item.enddate, false)
                }
                binding.kaoqinMonthList.addView(view)
            }
            binding.kaoqinMonthLayout.visibility = View.VISIBLE
        }
    }


}
