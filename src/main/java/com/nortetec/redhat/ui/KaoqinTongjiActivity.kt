/*
 * Shows attendance statistics for a project as a line chart with one column per period and as a
 * month calendar grid, either for the user's whole group or for one chosen member. init() reads
 * the user, the project id and today's date, wires all buttons and the chart, then triggers the
 * first loads. Each load call hits a different ApiManager endpoint, depending on isgroupheader and
 * on filterType, and fills either tongjiList, rendered by updateTongji(), or tongjiCalendar,
 * rendered by updateCalendar() together with the padded day list tongjiTimes. The period buttons
 * reload the chart (and the calendar when one member is chosen), while the month arrows reload
 * only the calendar. The member panel keeps a cached full list and a filtered copy that the search
 * box rebuilds.
 */
package com.nortetec.redhat.ui

import app.adapter.CalendarAdapter2
import app.adapter.MemberSelectAdapter
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.AttendanceStatBinding
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.CalendarData
import com.nortetec.redhat.data.GongchouTongji
import com.nortetec.redhat.data.Member
import com.nortetec.redhat.data.User
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.util.Utils
import app.common.AppUtils
import com.github.mikephil.charting.formatter.ValueFormatter
import java.util.Calendar
import androidx.core.content.res.ResourcesCompat

class KaoqinTongjiActivity : BaseActivity() {
    // 显示年月日
    private var year = 0
    /**
     * year and month pick the calendar month to load and display; they start at today and are
     * moved by the month arrows, and stay 0 if today's date text cannot be parsed.
     */
    private var month = 0
    private var day = 0

    private lateinit var binding: AttendanceStatBinding

    private var user: User? = null
    private var projectId = 0 // 工程id
    private var tongjiType = 1 // 统计类型（0日，1周，2月）
    /**
     * Periods returned for the chart; every success callback replaces its contents, never appends.
     */
    private val tongjiList: MutableList<GongchouTongji> = mutableListOf()
    /**
     * Per-day data for the displayed month, handed to CalendarAdapter2 together with tongjiTimes.
     */
    private val tongjiCalendar: MutableList<GongchouTongji> = mutableListOf()
    private val tongjiTimes: MutableList<CalendarData> = mutableListOf() // 统计日期
    /**
     * Date column whose marker dot is visible; the click handler hides the dot of this view before
     * marking another, so one column at a time stays marked.
     */
    private var currentDateView: View? = null // 当前选中的日期
    private var currentTongjiData: GongchouTongji? = null // 当前选中的日期的统计数据
    /**
     * userOriginalList is the full member list cached after the first load, with the "全部" entry
     * first; userList is the filtered copy the panel shows.
     */
    private val userOriginalList: MutableList<Member> = mutableListOf()
    private val userList: MutableList<Member> = mutableListOf()
    private var filterType = 0 // 0对整个小组，1对某个人
    /**
     * Set before filterType becomes 1; the per-person loaders dereference it with !!, so they must
     * not run while it is null.
     */
    private var selectMember: Member? = null
    private lateinit var adapter: CalendarAdapter2
    private lateinit var selectUserAdapter: MemberSelectAdapter

    // 不足两位时补零
    private fun addZeroIfNeed(number: Int): String {
        // Delegates to Utils.padTwoDigits; the calendar code uses it for the month and day parts
        // of its date text.
        return Utils.padTwoDigits(number)
    }

    private fun hidekeyboard() {
        AppUtils.hideKeyboard(this, binding.editManager)
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun init() {
        this.user = DatabaseHelper.getInstance().user
        projectId = PreferencesHelper.getInstance().projectId

        try {
            // Splits the "yyyy-MM-dd" text into three parts; if parsing throws, year, month and
            // day keep their defaults of 0.
            val time = AppUtils.getCurrentDateText("yyyy-MM-dd").split("-")
            year = time[0].toInt()
            month = time[1].toInt()
            day = time[2].toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val userInfo = this.user
        // For a user with ismachineoperator == 1, both unit labels are switched to "台班".
        if (userInfo != null && userInfo.ismachineoperator == 1) {
            // 台班长，显示台班
            binding.unitText!!.text = "台班"
            binding.totalUnitText!!.text = "台班"
        }

        adapter = CalendarAdapter2(this, tongjiTimes, tongjiCalendar)
        binding.recyclerView!!.adapter = adapter
        // A 7-column grid, so each row of tongjiTimes is one week; updateCalendar pads the list to
        // whole weeks so the rows line up.
        binding.recyclerView!!.setLayoutManager(GridLayoutManager(this, 7))

        selectUserAdapter = MemberSelectAdapter(this, userList)
        selectUserAdapter.setOnItemClickedListener { member ->
            hidekeyboard()
            // Clearing the search text fires afterTextChanged, which restores userList to the full
            // cached list before the panel is hidden.
            binding.editManager!!.setText("")
            binding.managerView!!.visibility = View.GONE
            binding.filterText!!.text = member.nickname
            
            // The whole-group choice is recognised by nickname alone, since the sentinel Member
            // added by the member loaders carries only this name.
            if (member.nickname == "全部") {
                // 整个小组
                filterType = 0
                // Whole-group mode reloads both the period chart and the month calendar through
                // the group or team endpoints.
                loadData()
                loadTongji()
            } else {
                // 某个人
                filterType = 1
                // selectMember must be assigned before the two per-person loaders run, because
                // both read selectMember!!.userid.
                selectMember = member
                loadSomebodyTongji()
                loadSomebodyCalendar()
            }
        }
        binding.managerRecyclerView!!.layoutManager = LinearLayoutManager(this)
        binding.managerRecyclerView!!.adapter = selectUserAdapter

        // 拆线图出勤GONG - 日
        binding.typeDay!!.setOnClickListener { view ->
            binding.typeDay!!.setBackgroundResource(R.drawable.bg_current_task_time)
            binding.typeDay!!.setTextColor(Color.parseColor("#1E1F20"))
            binding.typeWeek!!.setBackgroundResource(0)
            binding.typeWeek!!.setTextColor(Color.parseColor("#8F92A1"))
            binding.typeMonth!!.setBackgroundResource(0)
            binding.typeMonth!!.setTextColor(Color.parseColor("#8F92A1"))
            // Each period button selects itself by giving itself the background and dark text and
            // dimming the other two, then reloads for the new tongjiType.
            tongjiType = 0
            if (filterType == 0) {
                loadData()
            } else {
                // In single-member mode the calendar is reloaded as well, although its month did
                // not change.
                loadSomebodyTongji()
                loadSomebodyCalendar()
            }
        }

        // 拆线图出勤GONG - 周
        binding.typeWeek!!.setOnClickListener { view ->
            binding.typeDay!!.setBackgroundResource(0)
            binding.typeDay!!.setTextColor(Color.parseColor("#8F92A1"))
            binding.typeWeek!!.setBackgroundResource(R.drawable.bg_current_task_time)
            binding.typeWeek!!.setTextColor(Color.parseColor("#1E1F20"))
            binding.typeMonth!!.setBackgroundResource(0)
            binding.typeMonth!!.setTextColor(Color.parseColor("#8F92A1"))
            tongjiType = 1
            if (filterType == 0) {
                loadData()
            } else {
                loadSomebodyTongji()
                loadSomebodyCalendar()
            }
        }

        // 拆线图出勤GONG - 月
        binding.typeMonth!!.setOnClickListener { view ->
            binding.typeDay!!.setBackgroundResource(0)
            binding.typeDay!!.setTextColor(Color.parseColor("#8F92A1"))
            binding.typeWeek!!.setBackgroundResource(0)
            binding.typeWeek!!.setTextColor(Color.parseColor("#8F92A1"))
            binding.typeMonth!!.setBackgroundResource(R.drawable.bg_current_task_time)
            binding.typeMonth!!.setTextColor(Color.parseColor("#1E1F20"))
            tongjiType = 2
            if (filterType == 0) {
                loadData()
            } else {
                loadSomebodyTongji()
                loadSomebodyCalendar()
            }
        }

        // 上个月
        binding.shang!!.setOnClickListener { view ->
            if (month == 1) {
                // Wraps from January to December of the previous year, e.g. year 5, month 1
                // becomes year 4, month 12; only the calendar is reloaded, not the chart.
                year--
                month = 12
            } else {
                month--
            }
            if (filterType == 0) {
                loadTongji()
            } else {
                loadSomebodyCalendar()
            }
        }

        // 下个月
        binding.xia!!.setOnClickListener { view ->
            if (month == 12) {
                // Wraps from December to January of the next year.
                year++
                month = 1
            } else {
                month++
            }
            if (filterType == 0) {
                loadTongji()
            } else {
                loadSomebodyCalendar()
            }
        }

        // 管理人员点击
        binding.managerView!!.setOnClickListener { view ->
            hidekeyboard()
            // Tapping the panel backdrop closes it without changing the current filter.
            view.visibility = View.GONE
        }

        // 筛选
        binding.filterView!!.setOnClickListener { view ->
            if (userOriginalList.isEmpty()) {
                loadMember()
            } else {
                binding.managerView!!.visibility = View.VISIBLE
                // Reopening resets the shown list to all cached members, whatever search produced
                // it last time.
                userList.clear()
                userList.addAll(userOriginalList)
                selectUserAdapter.notifyDataSetChanged()
            }
        }

        // 管理人员过滤
        binding.editManager!!.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // userList is rebuilt from userOriginalList on every edit, so filters never stack.
                userList.clear()
                val search = s.toString()
                if (search.isEmpty()) {
                    userList.addAll(userOriginalList)
                } else {
                    for (manager in userOriginalList) {
                        // Matching is case-insensitive on nickname or phone number; a null field
                        // counts as no match because of the == true comparison.
                        if (manager.nickname?.contains(
                                search,
                                true
                            ) == true || manager.phonenum?.contains(search, true) == true
                        ) {
                            userList.add(manager)
                        }
                    }
                }
                selectUserAdapter.notifyDataSetChanged()
            }
        })

        // 图表
        binding.lineChart!!.description.setText("")
        // The no-data text is what the chart shows after updateTongji sets its data to null.
        binding.lineChart!!.setNoDataText("暂无数据")
        binding.lineChart!!.setDrawBorders(false)
        // 禁用图例显示
        binding.lineChart!!.legend.setEnabled(false)

        // All touch, zoom and drag is off, so the chart is display-only.
        binding.lineChart!!.setTouchEnabled(false) // 禁用触摸
        binding.lineChart!!.setScaleEnabled(false) // 停用对图标的双指缩放
        binding.lineChart!!.setDragEnabled(false) // 停用单指滑动
        binding.lineChart!!.setScaleXEnabled(false) // 停用X轴缩放
        binding.lineChart!!.setScaleYEnabled(false) // 停用Y轴缩放
        binding.lineChart!!.setDoubleTapToZoomEnabled(false) // 双击不放大
        binding.lineChart!!.setHighlightPerDragEnabled(false) // 不显示拖拽高亮
        binding.lineChart!!.setDragDecelerationEnabled(false) // 停用滑动减速

        val xAxis = binding.lineChart!!.xAxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM) // 设置标签显示在底部
        xAxis.setTextSize(12f) // 设置标签的文字大小-单位 sp
        xAxis.setTextColor(Color.parseColor("#8F92A1")) // 设置标签的文字颜色
        xAxis.setDrawGridLines(false) // 禁用垂直网格线
        // The X labels are blanked; the per-period date row below the chart labels each column
        // instead.
        xAxis.setValueFormatter(BlankAxisFormatter())

        val leftAxis = binding.lineChart!!.axisLeft
        leftAxis.setEnabled(false) // 隐藏左Y轴
        // Both Y axes are hidden but start at 0, so the curve is never scaled up from a higher
        // baseline.
        leftAxis.setAxisMinimum(0f) // 设置y轴的最小值为0

        val rightAxis = binding.lineChart!!.axisRight
        rightAxis.setEnabled(false) // 隐藏右Y轴
        rightAxis.setAxisMinimum(0f) // 设置y轴的最小值为0

        // Initial load uses tongjiType 1 (week) for the chart and today's month for the calendar.
        loadData()
        loadTongji()
    }

    private fun loadData() {
        // With no stored user nothing is loaded; isgroupheader == 1 selects the group endpoints,
        // any other value the team endpoints.
        if (user != null) {
            if (user!!.isgroupheader == 1) {
                loadXiaozuGongchouList() // 小组
            } else {
                loadBanzuGongchouList() // 班组
            }
        }
    }

    // 加载小组出勤统计
    private fun loadXiaozuGongchouList() {
        // The same callback shape is used by each stat loader: a loading indicator from onStart
        // until success or failure, and failures are not reported to the user.
        ApiManager.getInstance().getXiaozuKaoqingTongji(projectId, tongjiType, object : ListDataCallback<GongchouTongji>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(list: List<GongchouTongji>?) {
                    hideLoading()

                    tongjiList.clear()
                    // A null or empty response leaves tongjiList empty, and updateTongji then
                    // clears the chart and counts.
                    if (list != null && !list.isEmpty()) {
                        tongjiList.addAll(list)
                    }
                    updateTongji()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                }

            })
    }

    // 加载小组日历出勤统计
    private fun loadXiaozuTongjiList() {
        ApiManager.getInstance().getXiaozuKaoqinCalendar(projectId, year, month, object : ListDataCallback<GongchouTongji>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(list: List<GongchouTongji>?) {
                    hideLoading()

                    tongjiCalendar.clear()
                    // A null or empty response leaves the calendar list empty, but updateCalendar
                    // still redraws the grid for year and month.
                    if (list != null && !list.isEmpty()) {
                        tongjiCalendar.addAll(list)
                    }
                    updateCalendar()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                }
            })
    }

    // 加载班组出勤统计
    private fun loadBanzuGongchouList() {
        ApiManager.getInstance().getBanzuKaoqinTongji(projectId, tongjiType, object : ListDataCallback<GongchouTongji>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(list: List<GongchouTongji>?) {
                    hideLoading()

                    tongjiList.clear()
                    if (list != null && !list.isEmpty()) {
                        tongjiList.addAll(list)
                    }
                    updateTongji()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                }

            })
    }

    // 加载班组出勤日历统计
    private fun loadBanzuTongjiList() {
        ApiManager.getInstance().getBanzuKaoqinCalendar(projectId, year, month, object : ListDataCallback<GongchouTongji>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(list: List<GongchouTongji>?) {
                    hideLoading()

                    tongjiCalendar.clear()
                    if (list != null && !list.isEmpty()) {
                        tongjiCalendar.addAll(list)
                    }
                    updateCalendar()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                }

            })
    }

    // 加载某个人的出勤统计
    private fun loadSomebodyTongji() {
        // Sends the chosen member's userid with the same projectId and tongjiType as the group
        // request.
        ApiManager.getInstance().getKaoqinTongji(projectId, tongjiType, selectMember!!.userid, object : ListDataCallback<GongchouTongji>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(list: List<GongchouTongji>?) {
                    hideLoading()

                    tongjiList.clear()
                    if (list != null && !list.isEmpty()) {
                        tongjiList.addAll(list)
                    }
                    updateTongji()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                }

            })
    }

    // 加载某个人的出勤日历统计
    private fun loadSomebodyCalendar() {
        // Same as the group calendar request for year and month, narrowed to the chosen member's
        // userid.
        ApiManager.getInstance().getKaoqinCalendar(projectId, year, month, selectMember!!.userid, object : ListDataCallback<GongchouTongji>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(list: List<GongchouTongji>?) {
                    hideLoading()

                    tongjiCalendar.clear()
                    if (list != null && !list.isEmpty()) {
                        tongjiCalendar.addAll(list)
                    }
                    updateCalendar()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                }

            })
    }

    private fun loadMember() {
        // Does nothing when there is no user, so the panel never opens in that case.
        if (user != null) {
            if (user!!.isgroupheader == 1) {
                loadXiaozuMember() // 小组
            } else {
                loadBanzuMember() // 班组
            }
        }
    }

    private fun loadXiaozuMember() {
        ApiManager.getInstance().getXiaozuMemberList(projectId, object : ListDataCallback<Member>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(list: List<Member>?) {
                    hideLoading()

                    // The panel becomes visible only once the member data arrives; on failure it
                    // stays closed and a toast shows the message.
                    binding.managerView!!.visibility = View.VISIBLE
                    userOriginalList.clear()
                    userList.clear()

                    // 整个小组
                    val dataAll = Member()
                    // Sentinel entry with only a nickname, placed first in both lists so it is
                    // always offered and survives the reset in filterView.
                    dataAll.nickname = "全部"
                    userList.add(dataAll)
                    userOriginalList.add(dataAll)

                    // The group list is taken as returned, without expanding any child lists.
                    if (list != null) {
                        userOriginalList.addAll(list)
                        userList.addAll(list)
                    }
                    selectUserAdapter.notifyDataSetChanged()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
    }

    private fun loadBanzuMember() {
        ApiManager.getInstance().getBanzuMemberList(projectId, object : ListDataCallback<Member>() {
                override fun onStart() {
                    showLoading()
                }

                override fun onSuccess(list: List<Member>?) {
                    hideLoading()

                    binding.managerView!!.visibility = View.VISIBLE
                    userOriginalList.clear()
                    userList.clear()

                    // 整个小组
                    val dataAll = Member()
                    dataAll.nickname = "全部"
                    userList.add(dataAll)
                    userOriginalList.add(dataAll)

                    if (list != null && !list.isEmpty()) {
                        // The team list is flattened one level: each member is followed directly
                        // by its childlist entries, so e.g. A with children B and C yields 全部, A,
                        // B, C.
                        for (manager in list) {
                            userList.add(manager)
                            userOriginalList.add(manager)

                            // 添加子数据
                            if (manager.childlist != null && !manager.childlist!!.isEmpty()) {
                                for (user in manager.childlist!!) {
                                    userList.add(user)
                                    userOriginalList.add(user)
                                }
                            }
                        }
                    }
                    selectUserAdapter.notifyDataSetChanged()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }
            })
    }

    private fun loadTongji() {
        if (user != null) {
            if (user!!.isgroupheader == 1) {
                loadXiaozuTongjiList() // 小组
            } else {
                loadBanzuTongjiList() // 班组
            }
        }
    }

    // 日历出勤统计
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun updateCalendar() {
        // The list is rebuilt from scratch for the current year and month on every call.
        tongjiTimes.clear()
        
        // 显示年月
        binding.date!!.text = "$year-${addZeroIfNeed(month)}"

        // 获取当前月的第一天和最后一天
        val calendar = Calendar.getInstance()
        // Calendar months are zero-based, hence month - 1.
        calendar.set(year, month - 1, 1)
        val currentMonthAtMinDay = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        val currentMonthAtMaxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        // 设置当前月的数据
        val formattedMonth = addZeroIfNeed(month)
        // Adds every day of the month in order, from 1 to 28-31 depending on the month and year.
        for (dayOfMonth in currentMonthAtMinDay..currentMonthAtMaxDay) {
            val dateRecord = CalendarData()
            dateRecord.year = year
            dateRecord.month = month
            dateRecord.day = dayOfMonth
            dateRecord.date = "$year-$formattedMonth-${addZeroIfNeed(dayOfMonth)}"
            tongjiTimes.add(dateRecord)
        }

        // 设置上个月的数据
        calendar.set(
            Calendar.DAY_OF_MONTH,
            calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        )
        // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so a month starting on Wednesday (4)
        // needs 3 leading days from the previous month to start the grid on Sunday.
        val preNum = calendar.get(Calendar.DAY_OF_WEEK) - 1
        for (i in 0 until preNum) {
            // Steps back one day at a time, which also crosses into the previous year when the
            // month is January.
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            val dateRecord = CalendarData()
            dateRecord.year = calendar.get(Calendar.YEAR)
            dateRecord.month = calendar.get(Calendar.MONTH) + 1
            dateRecord.day = calendar.get(Calendar.DAY_OF_MONTH)
            dateRecord.date = dateRecord.year.toString() + "-" + addZeroIfNeed(dateRecord.month) + "-" + addZeroIfNeed(
                dateRecord.day
            )
            // Inserting at index 0 while walking backwards keeps the leading days in ascending
            // order.
            tongjiTimes.add(0, dateRecord)
        }

        // 设置下个月的数据
        calendar.set(year, month - 1, 1)
        calendar.set(
            Calendar.DAY_OF_MONTH,
            calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        )
        // Fills the last row up to Saturday: a month ending on Friday (6) gets 1 trailing day, one
        // ending on Saturday gets none.
        val lastNum = 7 - calendar.get(Calendar.DAY_OF_WEEK)
        for (i in 0 until lastNum) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            val dateRecord = CalendarData()
            dateRecord.year = calendar.get(Calendar.YEAR)
            dateRecord.month = calendar.get(Calendar.MONTH) + 1
            dateRecord.day = calendar.get(Calendar.DAY_OF_MONTH)
            dateRecord.date = dateRecord.year.toString() + "-" + addZeroIfNeed(dateRecord.month) + "-" + addZeroIfNeed(
                dateRecord.day
            )
            tongjiTimes.add(dateRecord)
        }

        adapter.setMonth(month)
        // The whole grid is replaced, so the full dataset is re-bound.
        adapter.notifyDataSetChanged()
    }

    // 更新出勤统计
    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables", "InflateParams")
    private fun updateTongji() {
        // An empty list clears the existing rows, chart and detail counts, and nothing is rebuilt.
        binding.tongjiDatas!!.removeAllViews()
        // Both rows are rebuilt together, so the i-th data column stays above the i-th date
        // column.
        binding.tongjiDates!!.removeAllViews()
        if (tongjiList.isNotEmpty()) {
            // The unit goes into the "第…日/周/月" label of each date column and follows tongjiType 0,
            // 1 or 2.
            var timeUnit = "" // 时间单位
            when (tongjiType) {
                0 -> {
                    timeUnit = "日"
                    binding.chuqinCountText!!.text = "本日出勤"
                    binding.hoursCountText!!.text = "本日共计工作"
                }

                1 -> {
                    timeUnit = "周"
                    binding.chuqinCountText!!.text = "本周出勤"
                    binding.hoursCountText!!.text = "本周共计工作"
                }

                2 -> {
                    timeUnit = "月"
                    binding.chuqinCountText!!.text = "本月出勤"
                    binding.hoursCountText!!.text = "本月共计工作"
                }
            }

            // Whole-group mode shows the user's nickname with a group or team suffix based on
            // isgroupheader; single-member mode shows the chosen member's nickname.
            if (filterType == 0) {
                if (user != null) {
                    val sb = StringBuilder()
                    sb.append(user!!.nickname).append(if (user!!.isgroupheader == 1) "（全小组）" else "（全班组）")
                    binding.tongjiGroup!!.text = sb.toString()
                }
            } else {
                binding.tongjiGroup!!.text = selectMember?.nickname
            }

            // Any exception while building stops the loop and skips the chart update, leaving the
            // rows added so far.
            try {
                val entryList: MutableList<Entry> = mutableListOf()

                var index = 0
                for (tongjiItem in tongjiList) {
                    // One chart point per period, x being the period's position and y its
                    // workercount.
                    entryList.add(Entry(index.toFloat(), tongjiItem.workercount.toFloat()))

                    // 添加详细数据
                    val params = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    // The same weight-1 params are used for the data column and the date column,
                    // so both rows split their width equally per period.
                    params.weight = 1.0f
                    val tongjiLayout = LayoutInflater.from(this)
                        .inflate(R.layout.item_kaoqin_tongji_data, null)
                    val tongjiUser = tongjiLayout.findViewById<TextView>(R.id.data_1)
                    tongjiUser.text = AppUtils.formatDouble(tongjiItem.workercount.toDouble())
                    binding.tongjiDatas!!.addView(tongjiLayout, params)

                    // 添加时间默认选中日期
                    val datesLayout = LayoutInflater.from(this).inflate(
                        R.layout.item_tongji_date, null
                    )
                    val tongjiWeek1 = datesLayout.findViewById<TextView>(R.id.date_1)
                    val tongjiWeek2 = datesLayout.findViewById<TextView>(R.id.date_2)
                    val tongjiPoint = datesLayout.findViewById<View>(R.id.date_point)

                    if (tongjiType == 0) {
                        // Day periods show only the start date; week and month periods show a
                        // start-end range.
                        tongjiWeek1.text = AppUtils.formatDateTime(tongjiItem.startdate, "MM.dd")
                    } else {
                        tongjiWeek1.text = AppUtils.formatDateTime(tongjiItem.startdate, "MM.dd") + " - " + AppUtils.formatDateTime(tongjiItem.enddate, "MM.dd")
                    }
                    tongjiWeek2.text = "第" + Utils.toChineseNumeral(index) + timeUnit
                    binding.tongjiDates!!.addView(datesLayout, params)

                    // 默认走时间选中
                    val startDate = AppUtils.formatDateTime(tongjiItem.startdate, "yyyyMMdd")
                    val endDate = AppUtils.formatDateTime(tongjiItem.enddate, "yyyyMMdd")
                    val curTime = AppUtils.getCurrentDateText("yyyyMMdd")

                    // Day matches only its start date, week matches start through end inclusive,
                    // month matches from start up to but excluding end; when several periods
                    // match, the last one stays selected.
                    if ((tongjiType == 0 && curTime == startDate) || (tongjiType == 1 && curTime in startDate..endDate) || (tongjiType == 2 && (curTime >= startDate && curTime < endDate))) {
                        currentDateView = datesLayout
                        currentTongjiData = tongjiItem
                        tongjiPoint.visibility = View.VISIBLE
                    }

                    // Runs after every column, so once the loop ends the counts show whichever
                    // period is selected at that point.
                    updateTongjiDetail()

                    // Each column captures its own tongjiItem; tapping a different column moves
                    // the dot and refreshes the counts, and tapping the selected one does nothing.
                    datesLayout.setOnClickListener { view: View ->
                        if (view != currentDateView) {
                            // 选中标记
                            view.findViewById<View>(R.id.date_point).visibility = View.VISIBLE
                            // 取消标记
                            currentDateView?.findViewById<View>(R.id.date_point)?.visibility = View.INVISIBLE
                            // 选中时间日期
                            currentDateView = view
                            // 选中统计数据
                            currentTongjiData = tongjiItem
                            // 更新统计数据
                            updateTongjiDetail()
                        }
                    }

                    index += 1
                }

                // 更新折线图
                val dataSet = LineDataSet(entryList, "")
                dataSet.setCircleColor(Color.parseColor("#77C285")) // 数据点颜色
                dataSet.setColor(Color.parseColor("#77C285")) // 线条颜色
                dataSet.setDrawCircleHole(true) // 是否绘制半径为点的宽度1dp的圆心填充孔
                dataSet.setDrawValues(false) // 是否绘制显示数据对应的值
                dataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER) // 设置曲线模式
                dataSet.setHighLightColor(Color.parseColor("#77C285")) // 选中高亮的颜色
                dataSet.setHighlightEnabled(true) // 选中高亮是否显示
                val drawable = ResourcesCompat.getDrawable(resources, R.drawable.gongsi_plan, null)
                dataSet.setFillDrawable(drawable)

                val lineData = LineData(dataSet)
                // Replacing the data and invalidating forces the chart to redraw with the new
                // series.
                binding.lineChart!!.setData(lineData)
                binding.lineChart!!.invalidate()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // With no periods the chart falls back to its no-data text.
            binding.lineChart!!.setData(null)
            binding.lineChart!!.invalidate()
            binding.hoursCount!!.text = ""
            binding.chuqinCount!!.text = ""
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateTongjiDetail() {
        // With no period selected the count texts keep whatever they last showed.
        if (currentTongjiData != null) {
            // The hours figure shows workercount and the attendance figure shows usercount of the
            // selected period, both formatted by AppUtils.formatDouble.
            binding.hoursCount!!.text = AppUtils.formatDouble(currentTongjiData!!.workercount.toDouble())
            binding.chuqinCount!!.text = AppUtils.formatDouble(currentTongjiData!!.usercount.toDouble())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding has to exist before init(), which reads it throughout and is what
        // hidekeyboard uses.
        binding = AttendanceStatBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        init()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, not only at creation.
        Utils.setStatusBarLightFullscreen(this)
    }

    // 折线图X轴不显示标签
    class BlankAxisFormatter : ValueFormatter() {
        /**
         * Returns an empty label for every axis value.
         */
        override fun getFormattedValue(value: Float): String {
            return ""
        }
    }
}
