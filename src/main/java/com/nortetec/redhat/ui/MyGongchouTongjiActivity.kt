/*
 * Fetches the user's accounting records for the current project and shows the total pay, one block
 * per year with a row per record, and summed work days and quantity. onCreate assigns context
 * before init, since the success callback inflates every row through it. Records are split into
 * years by the part of workdate before the first "-", and each year becomes one inflated block
 * holding its month rows.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import app.binding.CrowdfundingStatBinding
import app.common.AppUtils
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.GongchouJson
import com.nortetec.redhat.data.GongchouJsonItem
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils

/**
 * 按年、月统计工日、工程量和薪酬
 */
class MyGongchouTongjiActivity : BaseActivity() {
    private lateinit var binding: CrowdfundingStatBinding
    /**
     * Set in onCreate and used by the request callback to inflate year and month rows.
     */
    private lateinit var context: MyGongchouTongjiActivity
    private var projectId = 0

    private fun formatNumber(number: Double): String {
        return AppUtils.formatNumber(number)
    }

    private fun init() {
        projectId = PreferencesHelper.getInstance().projectId
        loadData()
    }

    private fun loadData() {
        ApiManager.getInstance().getMyJizhangList(projectId, object : SingleDataCallback<GongchouJson>() {
            override fun onStart() {
                showLoading()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

            @SuppressLint("SetTextI18n", "InflateParams")
            override fun onSuccess(result: GongchouJson?) {
                hideLoading()
                if (result != null) {
                    binding.allMoney.text = AppUtils.formatNumber(result.sumallmoney)
                    val items = result.items
                    if (items != null && items.isNotEmpty()) {
                        val data = HashMap<String, MutableList<GongchouJsonItem>>()
                        // A new list starts whenever an item's year differs from the previous
                        // item's, so this grouping relies on same-year records arriving next to
                        // each other.
                        var year = items[0].workdate.split("-")[0]
                        var gongchouList = mutableListOf<GongchouJsonItem>()
                        data[year] = gongchouList
                        for (g in items) {
                            val currentYear = g.workdate.split("-")[0]
                            if (currentYear == year) {
                                gongchouList.add(g)
                            } else {
                                year = g.workdate.split("-")[0]
                                gongchouList = mutableListOf()
                                gongchouList.add(g)
                                data[year] = gongchouList
                            }
                        }

                        // 累计工日和工程量
                        var totalWorkerCount = 0.0
                        var totalFinishCount = 0.0
                        for (entry in data) {
                            val view = LayoutInflater.from(context).inflate(R.layout.item_my_gongchou_year, null)
                            val yearView = view.findViewById<TextView>(R.id.year)
                            yearView.text = "${entry.key}年"
                            val itemView = view.findViewById<LinearLayout>(R.id.item_view)
                            val list = entry.value
                            if (list.isNotEmpty()) {
                                for (item in list) {
                                    totalWorkerCount += item.workercount
                                    totalFinishCount += item.finishcount
                                    val itemView2 = LayoutInflater.from(context).inflate(R.layout.item_my_gongchou, null)
                                    val monthView = itemView2.findViewById<TextView>(R.id.month)
                                    val moneyView = itemView2.findViewById<TextView>(R.id.month_money)
                                    // The second field of workdate is parsed as a number, so "05"
                                    // is shown as 5.
                                    val month = item.workdate.split("-")[1].toInt()
                                    val sb = StringBuilder()
                                    sb.append("$month")
                                    sb.append("月 ")
                                    val workerCount = item.workercount
                                    val finishCount = item.finishcount
                                    // Both values above 0 give "X工日，Y量", only work days above 0
                                    // give "X工日", and otherwise the quantity alone is shown, even
                                    // when it is 0.
                                    if (workerCount > 0 && finishCount > 0) {
                                        sb.append("${formatNumber(workerCount)}工日，${formatNumber(finishCount)}量")
                                    } else if (workerCount > 0) {
                                        sb.append("${formatNumber(workerCount)}工日")
                                    } else {
                                        sb.append("${formatNumber(finishCount)}量")
                                    }
                                    monthView.text = sb.toString()
                                    moneyView.text = "薪酬 ${AppUtils.formatNumber(item.allmoney)}"

                                    itemView.addView(itemView2)
                                }
                            }
                            binding.listView.addView(view)
                        }

                        binding.totalCount.text = "共做了 ${formatNumber(totalWorkerCount)}工日，${formatNumber(totalFinishCount)}量（工程量）"
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CrowdfundingStatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this
        init()
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }
}
