package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.HistoryDate
import com.nortetec.redhat.data.LingxingYonggong
import com.nortetec.redhat.data.Pojo
import com.nortetec.redhat.util.Utils
import app.binding.KanbanBinding
import app.common.AppUtils
import time.TimeUtils

class KanbanActivity : BaseActivity() {
    lateinit var binding: KanbanBinding
    private lateinit var context: KanbanActivity

    private var projectId = 0
    private var yonggongFilterList: ArrayList<LingxingYonggong>? = null

    private var yonggongHistoryDate: HistoryDate? = null

    private var yonggongDateType = 0
    private val maxShowCount: Int

    private val yonggongNoFinishs: MutableList<LingxingYonggong> = ArrayList()
    private val yonggongShowNoFinishs: MutableList<LingxingYonggong> = ArrayList()

    @SuppressLint("SetTextI18n")
    private fun updateYonggongHistoryDate() {
        // Type 0 shows the stored history range, or empty text when no range is set; any other
        // type shows from TimeUtils.getStartDate() onward.
        if (yonggongDateType == 0) {
            if (yonggongHistoryDate == null) {
                binding.yonggong.historyDate.text = ""
            } else {
                binding.yonggong.historyDate.text = AppUtils.formatDateTime(
                    yonggongHistoryDate!!.startdate,
                    "yyyy.MM.dd"
                ) + " - " + AppUtils.formatDateTime(yonggongHistoryDate!!.enddate, "yyyy.MM.dd")
            }
        } else {
            binding.yonggong.historyDate.text =
                AppUtils.formatDateTime(TimeUtils.getStartDate(), "yyyy.MM.dd") + " - \u81f3\u4eca"
        }
    }

    @SuppressLint("InflateParams", "SetTextI18n")
    private fun updateYonggongNoFinishView() {
        // The "more" entry is only shown when not all unfinished items fit
        if (yonggongNoFinishs.size > maxShowCount) {
            binding.yonggong.moreNoFinish.visibility = View.VISIBLE
        } else {
            binding.yonggong.moreNoFinish.visibility = View.GONE
        }

        // Clear the old rows first so that repeated calls rebuild the list instead of appending
        // duplicates.
        binding.yonggong.noFinishList.removeAllViews()
        for (item in yonggongShowNoFinishs) {
            // Inflating with a null parent drops the root's layout_* attributes, and addView below
            // then applies the container's default layout params.
            val view = LayoutInflater.from(this).inflate(
                R.layout.item_kanban_yonggong_no_finish,
                null
            )

            val avatar = view.findViewById<ImageView>(R.id.avatar)
            val name = view.findViewById<TextView>(R.id.name)
            val titleView = view.findViewById<TextView>(R.id.title)
            val his = view.findViewById<TextView>(R.id.state)

            name.text = item.resusername
            titleView.text = item.title.toString()
            Utils.loadAvatar(
                view.context,
                avatar,
                item.resuseravatar
            )
            // A state outside -2..3 leaves whatever text the inflated layout gives this view.
            when (item.state) {
                -2 -> his.text = "\u5df2\u7ed3\u675f"
                -1 -> his.text = "\u9a73\u56de"
                0 -> his.text = "\u5ba1\u6838\u4e2d"
                1 -> his.text = "\u5df2\u5ba1\u6838"
                2 -> his.text = "\u5f85\u7ed3\u7b97"
                3 -> his.text = "\u5df2\u7ed3\u7b97"
            }

            // The lambda captures this row's item, while projectId is read at click time.
            view.setOnClickListener {
                Utils.openOddEmployDetail(
                    this@KanbanActivity,
                    item.oddemployid,
                    projectId = projectId
                )
            }
            binding.yonggong.noFinishList.addView(view)
        }

        binding.yonggong.noFinishCount.text = "\u6570\u91cf\uff1a" + yonggongNoFinishs.size
    }

    /**
     * reset only changes the text; the click listeners below still test pojo, so a reset call with
     * a non-null pojo shows zeros while the sections remain clickable.
     */
    @SuppressLint("SetTextI18n")
    private fun updateYonggongStat(
        pojo: Pojo? = null,
        reset: Boolean = false
    ) {
        // With reset set, every count and amount is shown as 0
        binding.yonggong.state0Count.text = "${if (reset) 0 else pojo?.state0 ?: 0}\u4e2a"
        binding.yonggong.state1Count.text = "${if (reset) 0 else pojo?.state1 ?: 0}\u4e2a"
        binding.yonggong.state2Count.text = "${if (reset) 0 else pojo?.state2 ?: 0}\u4e2a"

        binding.yonggong.jianshedanweiCount.text = "${if (reset) 0 else pojo?.jianshedanwei?.allcount ?: 0}\u4e2a"
        // With reset the amount is a plain 0 that bypasses formatDouble, so its format can differ
        // from a formatted zero.
        binding.yonggong.jianshedanweiMoney.text = "\uffe5${if (reset) 0 else AppUtils.formatDouble(pojo?.jianshedanwei?.allmoney ?: 0.0)}"
        binding.yonggong.fenbaofangCount.text = "${if (reset) 0 else pojo?.fenbaofang?.allcount ?: 0}\u4e2a"
        binding.yonggong.fenbaofangMoney.text = "\uffe5${if (reset) 0 else AppUtils.formatDouble(pojo?.fenbaofang?.allmoney ?: 0.0)}"
        binding.yonggong.xiangmubuCount.text = "${if (reset) 0 else pojo?.xiangmubu?.allcount ?: 0}\u4e2a"
        binding.yonggong.xiangmubuMoney.text = "\uffe5${if (reset) 0 else AppUtils.formatDouble(pojo?.xiangmubu?.allmoney ?: 0.0)}"
        binding.yonggong.zhibiao0Count.text = "${if (reset) 0 else pojo?.zhibiao0?.allcount ?: 0}\u4e2a"
        binding.yonggong.zhibiao0Money.text = "\uffe5${if (reset) 0 else AppUtils.formatDouble(pojo?.zhibiao0?.allmoney ?: 0.0)}"
        binding.yonggong.zhibiao1Count.text = "${if (reset) 0 else pojo?.zhibiao1?.allcount ?: 0}\u4e2a"
        binding.yonggong.zhibiao1Money.text = "\uffe5${if (reset) 0 else AppUtils.formatDouble(pojo?.zhibiao1?.allmoney ?: 0.0)}"

        // Each call replaces the listeners, so they always test the pojo from the latest call,
        // while yonggongFilterList and projectId are read when the tap happens, not when the
        // listener is set.
        binding.yonggong.state0Layout.setOnClickListener {
            if ((pojo?.state0 ?: 0) > 0) {
                Utils.openYonggongStatList(
                    context,
                    0,
                    0,
                    filterList = yonggongFilterList,
                    projectId = projectId
                )
            } else {
                showToast("\u6682\u65e0\u7edf\u8ba1\u4fe1\u606f")
            }
        }
        binding.yonggong.state1Layout.setOnClickListener {
            if ((pojo?.state1 ?: 0) > 0) {
                Utils.openYonggongStatList(
                    context,
                    0,
                    1,
                    filterList = yonggongFilterList,
                    projectId = projectId
                )
            } else {
                showToast("\u6682\u65e0\u7edf\u8ba1\u4fe1\u606f")
            }
        }
        binding.yonggong.state2Layout.setOnClickListener {
            if ((pojo?.state2 ?: 0) > 0) {
                Utils.openYonggongStatList(
                    context,
                    0,
                    2,
                    filterList = yonggongFilterList,
                    projectId = projectId
                )
            } else {
                showToast("\u6682\u65e0\u7edf\u8ba1\u4fe1\u606f")
            }
        }

        binding.yonggong.jianshedanweiLayout.setOnClickListener {
            // A null pojo, a null section or a zero allcount all give 0, which shows a toast
            // instead of opening the list.
            val count = if (pojo == null) 0 else pojo.jianshedanwei?.allcount ?: 0
            if (count > 0) {
                Utils.openYonggongStatList(
                    context,
                    1,
                    title = "\u5efa\u8bbe\u5355\u4f4d",
                    filterList = yonggongFilterList,
                    projectId = projectId
                )
            } else {
                showToast("\u6682\u65e0\u7edf\u8ba1\u4fe1\u606f")
            }
        }
        binding.yonggong.fenbaofangLayout.setOnClickListener {
            val count = if (pojo == null) 0 else pojo.fenbaofang?.allcount ?: 0
            if (count > 0) {
                Utils.openFenbaofangStatList(
                    context,
                    filterList = yonggongFilterList,
                    projectId = projectId
                )
            } else {
                showToast("\u6682\u65e0\u7edf\u8ba1\u4fe1\u606f")
            }
        }
        binding.yonggong.xiangmubuLayout.setOnClickListener {
            val count = if (pojo == null) 0 else pojo.xiangmubu?.allcount ?: 0
            if (count > 0) {
                Utils.openYonggongStatList(
                    context,
                    1,
                    title = "\u9879\u76ee\u90e8",
                    filterList = yonggongFilterList,
                    projectId = projectId
                )
            } else {
                showToast("\u6682\u65e0\u7edf\u8ba1\u4fe1\u606f")
            }
        }
        binding.yonggong.zhibiao0Layout.setOnClickListener {
            val count = if (pojo == null) 0 else pojo.zhibiao0?.allcount ?: 0
            if (count > 0) {
                // The zhibiao sections pass list types 3 and 4 without a title, unlike the type 1
                // sections above.
                Utils.openYonggongStatList(context, 3, filterList = yonggongFilterList, projectId = projectId)
            } else {
                showToast("\u6682\u65e0\u7edf\u8ba1\u4fe1\u606f")
            }
        }
        binding.yonggong.zhibiao1Layout.setOnClickListener {
            val count = if (pojo == null) 0 else pojo.zhibiao1?.allcount ?: 0
            if (count > 0) {
                Utils.openYonggongStatList(context, 4, filterList = yonggongFilterList, projectId = projectId)
            } else {
                showToast("\u6682\u65e0\u7edf\u8ba1\u4fe1\u606f")
            }
        }
    }
}
