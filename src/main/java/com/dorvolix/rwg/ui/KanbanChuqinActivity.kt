/*
 * Shows a project's weekly worker attendance board. getGongrenChuqin loads one entry per day of
 * the week, draws planned and actual counts as two curves and fills a row of tappable day labels.
 * The label whose start date equals today is preselected and triggers getGongrenChuqinByDay, which
 * lists per-group planned and actual counts for that date and lets the user tap through to task
 * lists. Tapping another label moves the highlight and reloads the group list. Each request's
 * Subscription lives in a field, is handed to unsubscribe before a replacement starts, and is
 * handed to it again in onDestroy; needShowToast stays false during the automatic load, so an
 * empty-day toast appears only after a user tap.
 */
package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.TaskChuqin
import com.dorvolix.rwg.data.UserGroup
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.util.Utils
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import databinding.ActivityKanbanChuqinBinding
import helper.DateUtils.formatCount
import helper.DateUtils.formatServerDate
import helper.DateUtils.getCurrentDate
import helper.ScreenUtil
import androidx.core.content.res.ResourcesCompat
import rx.Subscription

// 任务出勤
class KanbanChuqinActivity : BaseActivity() {
    /**
     * Holds this activity so the callbacks and click lambdas below can inflate layouts and build
     * intents without qualifying this@KanbanChuqinActivity.
     */
    private lateinit var context: KanbanChuqinActivity
    private lateinit var binding: ActivityKanbanChuqinBinding
    /**
     * Read from the "pid" extra in init, 0 when absent; it is sent with every request and
     * forwarded to each activity opened from here.
     */
    private var projectId = 0
    private var chartViewWidth = 0

    /**
     * The day label currently highlighted. It is null until today's date is matched or the user
     * taps a label, and the click handler compares against it by identity to ignore taps on the
     * already selected day.
     */
    private var currentWeekDayView: View? = null
    /**
     * Set to true on the first tap and never reset, so only the initial automatic load of today's
     * groups stays silent when it comes back empty.
     */
    private var needShowToast = false

    /**
     * There is one field per request kind, so a new week or day request can hand its own previous
     * subscription to unsubscribe without touching the other.
     */
    private var chuqinSubscription: Subscription? = null
    private var todayGongsiSubscription: Subscription? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityKanbanChuqinBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this
        init()
    }

    @SuppressLint("SetTextI18n")
    private fun init() {
        projectId = intent.getIntExtra("pid", 0)
        // 14 * 2 + 18 * 2 + 66 * 2 + 30
        chartViewWidth = ScreenUtil.screenWidth() - px(226).toInt()
        // Opens ChuqinMoreActivity for the same project; nothing here waits for a result from it.
        binding.moreButton.setOnClickListener { v: View? ->
            val intent = Intent(this, ChuqinMoreActivity::class.java)
            intent.putExtra("pid", projectId)
            startActivity(intent)
        }
        // The week load is the only way into the day loading, which starts either from today's
        // date match or from a label tap.
        getGongrenChuqin()
    }

    private fun getGongrenChuqin() {
        // Handing the earlier subscription to unsubscribe first keeps only the latest request in
        // the field, which onDestroy later releases.
        unsubscribe(chuqinSubscription)
        chuqinSubscription = ApiManager.getInstance()
            .getBoardGongrenChuqinByWeek(projectId, object : ListDataCallback<TaskChuqin>() {
                @SuppressLint("InflateParams")
                override fun onSuccess(list: List<TaskChuqin>?) {
                    // A null or empty week leaves the chart without data and the label row empty,
                    // and no day breakdown is requested.
                    if (list != null && list.isNotEmpty()) {
                        //初始化图表
                        binding.chart.description.setText("")
                        binding.chart.setNoDataText("暂无数据")
                        binding.chart.setDrawBorders(false)
                        binding.chart.legend.setEnabled(false)
                        binding.chart.setTouchEnabled(false)
                        binding.chart.setScaleEnabled(false)
                        binding.chart.isDragEnabled = false
                        binding.chart.isScaleXEnabled = false
                        binding.chart.isScaleYEnabled = false
                        binding.chart.isDoubleTapToZoomEnabled = false
                        binding.chart.isHighlightPerDragEnabled = false
                        binding.chart.isDragDecelerationEnabled = false

                        //X轴
                        val xAxis = binding.chart.xAxis
                        xAxis.position = XAxis.XAxisPosition.BOTTOM
                        xAxis.setDrawGridLines(false)
                        // Hides the X labels. The day names appear instead in weekContainer, one
                        // label per point in the same order.
                        xAxis.setValueFormatter(EmptyAxisFormatter())
                        //Y轴
                        val leftAxis = binding.chart.axisLeft
                        leftAxis.setEnabled(false)
                        // Both Y axes are disabled but still given a minimum of 0, so the plotted
                        // range starts at zero instead of at the smallest count.
                        leftAxis.setAxisMinimum(0f)
                        val rightAxis = binding.chart.axisRight
                        rightAxis.setEnabled(false)
                        rightAxis.setAxisMinimum(0f)

                        val yVals1 = ArrayList<Entry>()
                        val yVals2 = ArrayList<Entry>()
                        // Each point's x is its list index, so a seven-day list yields x from 0 to
                        // 6, and point i lines up with the i-th day label added in the same pass.
                        for ((index, c) in list.withIndex()) {
                            // yVals1 carries planned counts and yVals2 carries actual counts; they
                            // become set1 and set2 below.
                            yVals1.add(Entry(index.toFloat(), c.plancount.toFloat()))
                            yVals2.add(Entry(index.toFloat(), c.truecount.toFloat()))

                            val weekDayView = LayoutInflater.from(context)
                                .inflate(R.layout.item_gongren_chuqin_day, null)
                            val weekName = weekDayView.findViewById<TextView>(R.id.week_name)
                            val weekPoint = weekDayView.findViewById<View>(R.id.week_point)
                            weekName.text = c.name
                            val currentDate = getCurrentDate("yyyy-MM-dd")
                            // Matching compares formatted date strings, so today is recognised
                            // only if some entry's startdate formats to the same yyyy-MM-dd text.
                            // With no match, no label is preselected and no group list loads until
                            // a tap.
                            if (currentDate == formatServerDate(c.startdate, "yyyy-MM-dd")) {
                                currentWeekDayView = weekDayView
                                weekName.setTextColor(Color.parseColor("#6286ED"))
                                weekPoint.visibility = View.VISIBLE
                                getGongrenChuqinByDay(currentDate)
                            }
                            // The lambda captures this iteration's c, so each label requests its
                            // own day's date.
                            weekDayView.setOnClickListener { v ->
                                if (v != currentWeekDayView) {
                                    val currentWeekName =
                                        v.findViewById<TextView>(R.id.week_name)
                                    val currentWeekPoint = v.findViewById<View>(R.id.week_point)
                                    currentWeekName.setTextColor(Color.parseColor("#6286ED"))
                                    currentWeekPoint.visibility = View.VISIBLE

                                    // The new view gets the selected colour and a visible dot
                                    // first. The previous view, if any, then gets the unselected
                                    // colour and its dot is made invisible rather than gone, so
                                    // the label keeps its size.
                                    if (currentWeekDayView != null) {
                                        val weekName2 =
                                            currentWeekDayView!!.findViewById<TextView>(R.id.week_name)
                                        val weekPoint2 =
                                            currentWeekDayView!!.findViewById<View>(R.id.week_point)
                                        weekName2.setTextColor(Color.parseColor("#8F92A1"))
                                        weekPoint2.visibility = View.INVISIBLE
                                    }
                                    needShowToast = true
                                    currentWeekDayView = v
                                    val date = formatServerDate(c.startdate, "yyyy-MM-dd")
                                    getGongrenChuqinByDay(date)
                                }
                            }
                            val params = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            // Giving every label weight 1 shares the row's width equally among the
                            // days.
                            params.weight = 1F
                            binding.weekContainer.addView(weekDayView, params)
                        }

                        val set1 = LineDataSet(yVals1, "")
                        set1.setCircleColor(Color.parseColor("#77C285"))
                        set1.setColor(Color.parseColor("#77C285"))
                        set1.setDrawCircleHole(true)
                        set1.setDrawValues(false)
                        set1.mode = LineDataSet.Mode.CUBIC_BEZIER
                        set1.setHighLightColor(Color.parseColor("#77C285"))
                        set1.setHighlightEnabled(true)
                        set1.setFillDrawable(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.gongsi_plan,
                                null
                            )
                        )

                        val set2 = LineDataSet(yVals2, "")
                        set2.setCircleColor(Color.parseColor("#E56862"))
                        set2.setColor(Color.parseColor("#E56862"))
                        set2.setDrawCircleHole(true)
                        set2.setDrawValues(false)
                        set2.mode = LineDataSet.Mode.CUBIC_BEZIER
                        set2.setHighLightColor(Color.parseColor("#E56862"))
                        set2.setHighlightEnabled(true)
                        set2.setFillDrawable(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.gongsi_real,
                                null
                            )
                        )

                        val lineData = LineData(set1, set2)
                        binding.chart.data = lineData
                        binding.chart.invalidate()
                    }
                }
            })
    }

    private fun getGongrenChuqinByDay(date: String) {
        // Only the newest day request is held. After a quick second tap, the earlier subscription
        // is handed to unsubscribe before the new one is stored.
        unsubscribe(todayGongsiSubscription)
        todayGongsiSubscription = ApiManager.getInstance()
            .getBoardGongrenChuqinByDay(projectId, date, object : ListDataCallback<UserGroup>() {
                @SuppressLint("SetTextI18n", "InflateParams")
                override fun onSuccess(list: List<UserGroup>?) {
                    if (list != null && list.isNotEmpty()) {
                        binding.groupLayout.visibility = View.VISIBLE
                        // Clearing before adding makes each day's rows replace the previous day's
                        // rows instead of being appended to them.
                        binding.groupContainer.removeAllViews()
                        // Totals are summed as doubles across all groups; for example, planned
                        // counts 3 and 4 give 7.0. The sums are then shown through formatCount
                        // with the 人 suffix.
                        var plan = 0.0
                        var trueCount = 0.0
                        for (g in list) {
                            plan += g.plancount
                            trueCount += g.truecount
                            val chuqinItem = LayoutInflater.from(context)
                                .inflate(R.layout.item_gongren_chuqin, null)
                            val groupName =
                                chuqinItem.findViewById<TextView>(R.id.item_gongzhong_name)
                            val planCount =
                                chuqinItem.findViewById<TextView>(R.id.item_jihua_chuqin)
                            val trueCountText =
                                chuqinItem.findViewById<TextView>(R.id.item_shiji_chuqin)
                            groupName.text = g.name
                            planCount.text = "${formatCount(g.plancount)}人"
                            trueCountText.text = "${formatCount(g.truecount)}人"
                            Utils.colorByProgress(
                                trueCountText,
                                g.truecount,
                                g.plancount
                            )

                            // Tapping the planned count opens the group's task list only when that
                            // count is positive, passing the name, date, project and the group's
                            // task ids. Only this planned path adds type 1; the actual-count tap
                            // below sends the same extras without it.
                            planCount.setOnClickListener { v: View? ->
                                if (g.plancount > 0) {
                                    val intent = Intent(context, RealWorkTaskActivity::class.java)
                                    intent.putExtra("title", g.name)
                                    intent.putExtra("date", date)
                                    intent.putExtra("pid", projectId)
                                    intent.putExtra("type", 1)
                                    intent.putIntegerArrayListExtra(
                                        "ids",
                                        g.taskids as ArrayList<Int>?
                                    )
                                    startActivity(intent)
                                }
                            }

                            trueCountText.setOnClickListener { v: View? ->
                                if (g.truecount > 0) {
                                    val intent = Intent(context, RealWorkTaskActivity::class.java)
                                    intent.putExtra("title", g.name)
                                    intent.putExtra("date", date)
                                    intent.putExtra("pid", projectId)
                                    intent.putIntegerArrayListExtra(
                                        "ids",
                                        g.taskids as ArrayList<Int>?
                                    )
                                    startActivity(intent)
                                }
                            }
                            binding.groupContainer.addView(chuqinItem)
                        }
                        binding.totalPlan.text = "${formatCount(plan)}人"
                        binding.totalTrue.text = "${formatCount(trueCount)}人"
                    } else {
                        // 隐藏
                        binding.groupLayout.visibility = View.GONE
                        // The empty branch hides the group section and zeroes the totals, but it
                        // leaves the old rows in groupContainer. Those rows are cleared when a
                        // later day returns data.
                        binding.totalPlan.text = "0人"
                        binding.totalTrue.text = "0人"

                        // No toast is shown for the automatic load of today; it appears only after
                        // a user has tapped a day.
                        if (needShowToast) {
                            showToast("暂无出勤信息")
                        }
                    }
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Both request subscriptions are handed to unsubscribe when the activity is destroyed,
        // whether or not a new request replaced them.
        unsubscribe(chuqinSubscription)
        unsubscribe(todayGongsiSubscription)
    }

    override fun onResume() {
        super.onResume()
        // The status bar mode is reapplied on every resume, including returns from the activities
        // opened here.
        Utils.setStatusBarLightMode(this)
    }
}
