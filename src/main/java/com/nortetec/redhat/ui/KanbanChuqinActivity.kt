/*
 * Shows a project's weekly worker attendance. One request loads the week's days, draws planned and
 * actual headcounts as two line series, and builds a row of tappable day cells. A day is selected
 * either automatically, when its start date matches today's server date, or by a tap. Selecting it
 * highlights that cell and sends a second request for per-group attendance on that date, which
 * fills the group list and the planned and actual totals. Each kind of request keeps its own
 * subscription, released before a new request of that kind and again in onDestroy.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.TaskChuqin
import com.nortetec.redhat.data.UserGroup
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.util.Utils
import app.common.AppUtils
import app.common.ScreenUtils
import app.binding.AttendanceChartBinding
import androidx.core.content.res.ResourcesCompat
import rx.Subscription

/**
 * 看板：工人出勤
 */
class KanbanChuqinActivity : BaseActivity() {

    private lateinit var binding: AttendanceChartBinding

    /**
     * Project id read from the "pid" extra, 0 when absent; sent with both requests and forwarded
     * to every screen this one launches.
     */
    private var projectId = 0
    /**
     * Stays false until the user taps a day cell, so the automatic load for today never shows the
     * empty-data toast, while any later tapped day with no data does.
     */
    private var needShowToast = false
    /**
     * Day cell currently highlighted; null until today's cell is matched or a cell is tapped.
     * Click handlers compare against it to ignore taps on the selected cell and to restore the
     * previous cell's inactive look.
     */
    private var currentWeekDayView: View? = null

    private var chartViewWidth = 0


    /**
     * Assigned to this in onCreate; used as the Context for inflating rows and building intents
     * inside the network callbacks.
     */
    private lateinit var context: KanbanChuqinActivity

    /**
     * Subscription of the weekly request; released before each new weekly request and in
     * onDestroy.
     */
    private var chuqinSubscription: Subscription? = null
    /**
     * Subscription of the per-day request; released before each new day request, so only the
     * latest selected date stays subscribed.
     */
    private var todayGongsiSubscription: Subscription? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AttendanceChartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // context has to be set before init(), because init starts the weekly request whose
        // callbacks inflate views with it.
        context = this
        init()
    }

    @SuppressLint("SetTextI18n")
    private fun init() {
        projectId = intent.getIntExtra("pid", 0)
        chartViewWidth = ScreenUtils.getScreenWidth() - px(226).toInt()
        // The "more" button opens ChuqinMoreActivity for the same project id.
        binding.more.setOnClickListener {
            val intent = Intent(this@KanbanChuqinActivity, ChuqinMoreActivity::class.java)
            intent.putExtra("pid", projectId)
            this@KanbanChuqinActivity.startActivity(intent)
        }
        getGongrenChuqin()
    }


    /**
     * 按周获取看板工人出勤数据，并绘制折线图
     */
    private fun getGongrenChuqin() {
        // Drop any earlier weekly request before starting a new one.
        unsubscribe(chuqinSubscription)
        chuqinSubscription = ApiManager.getInstance().getBoardGongrenChuqinByWeek(projectId, object :ListDataCallback<TaskChuqin>(){

            @SuppressLint("InflateParams")
            override fun onSuccess(result: List<TaskChuqin>?) {
                // A null or empty week leaves the chart, the day row and the group details
                // untouched, so no day is selected.
                if (!result.isNullOrEmpty()) {
                    binding.lineChart.description.text = ""
                    binding.lineChart.setNoDataText("暂无数据")
                    binding.lineChart.setDrawBorders(false) //禁止绘制图表边框的线
                    binding.lineChart.legend.setEnabled(false)
                    //禁止所有的触控事件
                    binding.lineChart.setTouchEnabled(false)
                    binding.lineChart.setScaleEnabled(false)
                    binding.lineChart.isDragEnabled = false //设置不可拖拽//

                    binding.lineChart.setScaleXEnabled(false)
                    binding.lineChart.setScaleYEnabled(false)
                    binding.lineChart.isDoubleTapToZoomEnabled = false //取消双击缩放//
                    binding.lineChart.setHighlightPerDragEnabled(false)
                    binding.lineChart.setDragDecelerationEnabled(false)

                    // X labels are blanked by EmptyAxisLabelFormatter; day names appear instead in
                    // the chuqinDayList row, whose cells are added in the same order as the
                    // points.
                    val xAxis = binding.lineChart.xAxis
                    xAxis.position = XAxis.XAxisPosition.BOTTOM //x轴在下方//
                    xAxis.setDrawGridLines(false)
                    xAxis.setValueFormatter(EmptyAxisLabelFormatter())
                    //左侧Y轴设置
                    val yAxis = binding.lineChart.axisLeft

                    // Both y axes are hidden but still floored at 0, so the plotted range starts
                    // at zero headcount.
                    yAxis.setEnabled(false)
                    yAxis.setAxisMinimum(0f)
                    //右侧y轴
                    val rightYAxis = binding.lineChart.axisRight
                    rightYAxis.setEnabled(false)
                    rightYAxis.setAxisMinimum(0f)

                    val planEntries: MutableList<Entry> = mutableListOf()
                    val realEntries: MutableList<Entry> = mutableListOf()

                    // The list index is the x value, so points are evenly spaced in response
                    // order: a 7-day week gives x = 0..6, and the plan and actual points of one
                    // day share the same x.
                    for ((i, chuqin) in result.withIndex()) {
                        val x = i.toFloat()
                        val planEntry = Entry(x, chuqin.plancount.toFloat())
                        val realEntry = Entry(x, chuqin.truecount.toFloat())
                        planEntries.add(planEntry)
                        realEntries.add(realEntry)

                        val weekDayView = LayoutInflater.from(context)
                                .inflate(R.layout.item_gongren_chuqin_day, null)
                        val weekName = weekDayView.findViewById(R.id.week_name) as TextView
                        val weekPoint = weekDayView.findViewById(R.id.week_point) as View
                        weekName.text = chuqin.name
                        // A cell is auto-selected when its startdate, formatted as yyyy-MM-dd,
                        // equals the server's current date in the same format; this also loads
                        // that day's groups while needShowToast is still false.
                        val todayTime = AppUtils.formatServerTime("yyyy-MM-dd")
                        val weekTime = AppUtils.formatServerDate(chuqin.startdate,"yyyy-MM-dd")
                        if (todayTime == weekTime) {
                            currentWeekDayView = weekDayView
                            weekName.setTextColor(Color.parseColor("#6286ED"))
                            weekPoint.visibility = View.VISIBLE
                            getGongrenChuqinByDay(todayTime)
                        }
                        weekDayView.setOnClickListener {
                            // Tapping the highlighted cell does nothing. Otherwise this cell is
                            // highlighted, the previous one gets its grey name and hidden dot
                            // back, the empty toast is enabled and the tapped day is loaded.
                            if (weekDayView != currentWeekDayView) {
                                weekName.setTextColor(Color.parseColor("#6286ED"))
                                weekPoint.visibility = View.VISIBLE
                                currentWeekDayView?.let {
                                    val tvName = it.findViewById(R.id.week_name) as TextView
                                    val wPoint = it.findViewById(R.id.week_point) as View
                                    tvName.setTextColor(Color.parseColor("#8F92A1"))
                                    wPoint.visibility = View.INVISIBLE
                                }
                                needShowToast = true
                                currentWeekDayView = weekDayView
                                getGongrenChuqinByDay(AppUtils.formatServerDate(chuqin.startdate,"yyyy-MM-dd"))
                            }
                        }
                        // Weight 1 on every cell makes the cells share the row width equally, one
                        // cell per data point.
                        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        params.weight = 1F
                        binding.chuqinDayList.addView(weekDayView, params)
                    }

                    // Plan series: smoothed cubic curve with hollow circle markers, no value
                    // labels, highlight in its own colour and the gongsi_plan drawable as fill.
                    val planDataSet = LineDataSet(planEntries, "")
                    planDataSet.setCircleColor(Color.parseColor("#77C285"))
                    planDataSet.setColor(Color.parseColor("#77C285"))
                    planDataSet.setDrawCircleHole(true)
                    planDataSet.setDrawValues(false)
                    planDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
                    planDataSet.setHighLightColor(Color.parseColor("#77C285"))
                    planDataSet.setHighlightEnabled(true)
                    planDataSet.setFillDrawable(ResourcesCompat.getDrawable(resources, R.drawable.gongsi_plan, null))


                    // Actual series, set up the same way as the plan series but with its own
                    // colour and the gongsi_real fill drawable.
                    val realDataSet = LineDataSet(realEntries, "")
                    realDataSet.setCircleColor(Color.parseColor("#E56862"))
                    realDataSet.setColor(Color.parseColor("#E56862"))
                    realDataSet.setDrawCircleHole(true)
                    realDataSet.setDrawValues(false)
                    realDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
                    realDataSet.setHighLightColor(Color.parseColor("#E56862"))
                    realDataSet.setHighlightEnabled(true)
                    realDataSet.setFillDrawable(ResourcesCompat.getDrawable(resources, R.drawable.gongsi_real, null))

                    // The plan set is added first and the actual set second, then the chart is
                    // redrawn with both.
                    val data = LineData(planDataSet, realDataSet)
                    binding.lineChart.data = data
                    binding.lineChart.invalidate() //重绘
                }
            }
        })

    }

    /**
     * 获取看板某一天的工人出勤数据
     */
    private fun getGongrenChuqinByDay(date: String) {
        // Release the previous day request before sending one for the new date.
        unsubscribe(todayGongsiSubscription)
        todayGongsiSubscription = ApiManager.getInstance().getBoardGongrenChuqinByDay(projectId, date, object :ListDataCallback<UserGroup>(){
            @SuppressLint("SetTextI18n", "InflateParams")
            override fun onSuccess(result: List<UserGroup>?) {
                // A non-empty reply rebuilds the group list and its totals; null or empty goes to
                // the reset branch below.
                if (result != null && result.isNotEmpty()) {
                    var gongsiPlan = 0.0
                    var gongsiReal = 0.0

                    binding.chuqinListView.visibility = View.VISIBLE
                    // Old rows are cleared first, so the list only ever shows the most recently
                    // answered day.
                    binding.chuqinList.removeAllViews()
                    for (gongsi in result) {
                        // Totals add up over all groups. For example, plan counts 3.0 and 2.5 give
                        // 5.5, which formatDouble renders into chuqinPlan.
                        gongsiPlan += gongsi.plancount
                        gongsiReal += gongsi.truecount

                        val view = LayoutInflater.from(context)
                                .inflate(R.layout.item_gongren_chuqin, null)
                        val tvGongzhong = view.findViewById(R.id.item_gongzhong_name) as TextView
                        val tvJihua = view.findViewById(R.id.item_jihua_chuqin) as TextView
                        val tvShiji = view.findViewById(R.id.item_shiji_chuqin) as TextView
                        tvGongzhong.text = gongsi.name
                        tvJihua.text = AppUtils.formatDouble(gongsi.plancount) + "人"
                        tvShiji.text = AppUtils.formatDouble(gongsi.truecount) + "人"
                        // The colour of the actual count is chosen by Utils.setProgressTextColor
                        // from the group's actual and planned counts.
                        Utils.setProgressTextColor(tvShiji, gongsi.truecount, gongsi.plancount)
                        // Tapping the planned count opens RealWorkTaskActivity with type 1, but
                        // only when the planned count is above 0. The cast requires taskids to be
                        // a java.util.ArrayList at runtime; otherwise it throws
                        // ClassCastException.
                        tvJihua.setOnClickListener {
                            val percent = gongsi.plancount
                            if (percent > 0.0) {
                                val intent = Intent(context, RealWorkTaskActivity::class.java)
                                intent.putExtra("title", gongsi.name)
                                intent.putExtra("date", date)
                                intent.putExtra("pid", projectId)
                                intent.putExtra("type", 1)
                                intent.putIntegerArrayListExtra("ids", gongsi.taskids as java.util.ArrayList<Int>)
                                startActivity(intent)
                            }
                        }
                        // Tapping the actual count opens the same screen only when the actual
                        // count is above 0, with the same extras but no type extra.
                        tvShiji.setOnClickListener {
                            val percent = gongsi.truecount
                            if (percent > 0.0) {
                                val intent = Intent(context, RealWorkTaskActivity::class.java)
                                intent.putExtra("title", gongsi.name)
                                intent.putExtra("date", date)
                                intent.putExtra("pid", projectId)
                                intent.putIntegerArrayListExtra("ids", gongsi.taskids as java.util.ArrayList<Int>)
                                startActivity(intent)
                            }
                        }
                        binding.chuqinList.addView(view)

                    }

                    binding.chuqinPlan.text = AppUtils.formatDouble(gongsiPlan) + "人"
                    binding.chuqinReal.text = AppUtils.formatDouble(gongsiReal) + "人"
                } else {
                    // A null or empty reply hides the list and shows zero totals. The toast
                    // appears only once the user has tapped a day.
                    binding.chuqinListView.visibility = View.GONE
                    binding.chuqinPlan.text = "0人"
                    binding.chuqinReal.text = "0人"
                    if (needShowToast) showToast("暂无出勤信息")
                }
            }
        })

    }

    override fun onDestroy() {
        super.onDestroy()
        // Release both request subscriptions when the screen is destroyed.
        unsubscribe(chuqinSubscription)
        unsubscribe(todayGongsiSubscription)
    }

    override fun onResume() {
        super.onResume()
        // Status-bar styling is applied again on every resume, not only on first creation.
        Utils.setStatusBarLightFullscreen(this)
    }
}
