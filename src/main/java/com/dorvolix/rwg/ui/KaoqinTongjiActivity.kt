/*
 * Shows a per-period series and a month calendar fetched for the current project, either for the
 * whole group of the stored user or for one picked member. init wires the buttons and then fires
 * two independent requests. One fills tongjiList, which updateTongji turns into chart points plus
 * data and date columns. The other fills tongjiCalendar for year and month, after which
 * updateCalendar rebuilds the day cells in tongjiTimes. tongjiType picks the period and filterType
 * picks group or selectMember; every reload reads these fields, so they are set before each load
 * call, and nothing loads while user is null.
 */
package com.dorvolix.rwg.ui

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
import b3.CalendarAdapter2
import b3.MemberSelectAdapter
import com.dorvolix.rwg.R
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.CalendarData
import com.dorvolix.rwg.data.GongchouTongji
import com.dorvolix.rwg.data.Member
import com.dorvolix.rwg.data.User
import com.dorvolix.rwg.helper.DatabaseHelper
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.util.Utils
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import h3.DateUtils
import k3.ActivityKaoqinTongjiBinding
import androidx.core.content.res.ResourcesCompat
import java.util.Calendar

class KaoqinTongjiActivity: BaseActivity() {
    /**
     * Set in onCreate before init runs; every method reaches the views through it, so nothing may
     * touch it earlier.
     */
    private lateinit var binding: ActivityKaoqinTongjiBinding

    /**
     * Loaded once in init; while null, loadData, loadTongji and loadMember do nothing, since each
     * runs only inside user?.let.
     */
    private var user:User? = null
    private var projectId:Int = 0
    /**
     * Year and month of the calendar page; month is 1-based (1..12) and the prev/next buttons wrap
     * it across years. day is only written in init.
     */
    private var year = 0
    private var month = 0
    private var day = 0

    /**
     * Period of the series: 0 from the day button, 1 from week, 2 from month. It is sent with each
     * series request and picks the titles and date labels in updateTongji; it starts at 1.
     */
    private var tongjiType = 1
    /**
     * 0 shows the whole group, 1 shows selectMember; only the member list click listener changes
     * it, and it sets selectMember whenever it sets 1.
     */
    private var filterType = 0
    /**
     * Series from the last request; one chart point, one data column and one date column per
     * element, in list order.
     */
    private val tongjiList = mutableListOf<GongchouTongji>()
    /**
     * Records of the shown month handed to CalendarAdapter2 with tongjiTimes; each calendar
     * request clears and refills it.
     */
    private val tongjiCalendar = mutableListOf<GongchouTongji>()
    /**
     * Grid cells built by updateCalendar, including leading and trailing days of the neighbouring
     * months.
     */
    private val tongjiTimes = mutableListOf<CalendarData>()
    private lateinit var  adapter:CalendarAdapter2
    /**
     * Full member list with the "全部" entry first; userList is the filtered copy the adapter shows,
     * rebuilt from this one by the search box and the filter button.
     */
    private val userOriginalList = mutableListOf<Member>()
    private val userList = mutableListOf<Member>()
    private lateinit var selectUserAdapter: MemberSelectAdapter

    /**
     * Date column whose point is shown, and the series element it belongs to; updateTongjiDetail
     * reads currentTongjiData. Neither is cleared when the series reloads.
     */
    private var currentDateView:View? = null
    private var currentTongjiData: GongchouTongji? = null
    private var selectMember:Member? = null

    /**
     * Used for the month and day parts of the yyyy-MM-dd strings built in updateCalendar.
     */
    private fun addZeroIfNeed(number: Int): String {
        return Utils.padTwoDigits(number)
    }

    private fun hidekeyboard(){
        DateUtils.hideKeyboard(this,binding.editManager)
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun init(){
        // Everything later in init reads user and projectId, so they are loaded first.
        user = DatabaseHelper.getInstance().findUser()
        projectId = PreferencesHelper.getInstance().projectId

        // Splits today's yyyy-MM-dd text into year, month and day; if parsing throws, the fields
        // keep their declared value of 0.
        try {
            val curDate = DateUtils.getCurrentDateText("yyyy-MM-dd")
            val curDateList = curDate.split("-")
            year = Integer.parseInt(curDateList[0])
            month = Integer.parseInt(curDateList[1])
            day = Integer.parseInt(curDateList[2])
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Both labels get other text for users with ismachineoperator == 1.
        if(user!=null && user!!.ismachineoperator==1){
            binding.tvShiftLabel.text = "台班"
            binding.tvShiftLabel2.text = "台班"
        }

        // The same list instances go to the adapter, so later in-place changes show after
        // notifyDataSetChanged without replacing the adapter.
        adapter = CalendarAdapter2(this,tongjiTimes,tongjiCalendar)
        binding.calendarRecycler.adapter = adapter
        // Seven columns give one row per week, which updateCalendar relies on by padding the month
        // to full weeks.
        binding.calendarRecycler.layoutManager = GridLayoutManager(this,7)

        selectUserAdapter = MemberSelectAdapter(this,userList)
        // Picking an entry closes the overlay and clears the search text; the clear fires
        // afterTextChanged, which rebuilds userList from userOriginalList.
        selectUserAdapter.setOnItemClickedListener {
            hidekeyboard()
            binding.editManager.setText("")
            binding.layoutUserFilter.visibility = View.GONE
            binding.tvSelectedMember.text = it.nickname
            // The whole-group choice is recognised by nickname, so any entry named "全部" takes this
            // branch and reloads series and calendar for the group.
            if(it.nickname == "全部"){
                //选全部, 刷新数据
                filterType = 0
                loadData()
                loadTongji()
            }else{
                // selectMember is stored before the two loads because both read
                // selectMember!!.userid.
                filterType = 1
                selectMember = it
                //选人, 刷新日历和数据
                loadSomebodyTongji()
                loadSomebodyCalendar()
            }
        }
        binding.userRecycler.layoutManager = LinearLayoutManager(this)
        binding.userRecycler.adapter = selectUserAdapter

        // Each period button highlights itself, dims the other two, stores its tongjiType and
        // reloads. The group calendar request takes no tongjiType, so only member mode reloads the
        // calendar here.
        binding.btnDay.setOnClickListener {
            binding.btnDay.setBackgroundResource(R.drawable.bg_current_task_time)
            binding.btnDay.setTextColor(Color.parseColor("#1E1F20"))
            binding.btnWeek.setBackgroundResource(0)
            binding.btnWeek.setTextColor(Color.parseColor("#8F92A1"))
            binding.btnMonth.setBackgroundResource(0)
            binding.btnMonth.setTextColor(Color.parseColor("#8F92A1"))
            tongjiType = 0
            if(filterType==0){
                //统计全部
                loadData()
            }else{
                //统计个人
                loadSomebodyTongji()
                loadSomebodyCalendar()
            }
        }
        binding.btnWeek.setOnClickListener {
            binding.btnDay.setBackgroundResource(0)
            binding.btnDay.setTextColor(Color.parseColor("#8F92A1"))
            binding.btnWeek.setBackgroundResource(R.drawable.bg_current_task_time)
            binding.btnWeek.setTextColor(Color.parseColor("#1E1F20"))
            binding.btnMonth.setBackgroundResource(0)
            binding.btnMonth.setTextColor(Color.parseColor("#8F92A1"))
            tongjiType = 1
            if(filterType==0){
                //统计全部
                loadData()
            }else{
                //统计个人
                loadSomebodyTongji()
                loadSomebodyCalendar()
            }
        }
        binding.btnMonth.setOnClickListener {
            binding.btnDay.setBackgroundResource(0)
            binding.btnDay.setTextColor(Color.parseColor("#8F92A1"))
            binding.btnWeek.setBackgroundResource(0)
            binding.btnWeek.setTextColor(Color.parseColor("#8F92A1"))
            binding.btnMonth.setBackgroundResource(R.drawable.bg_current_task_time)
            binding.btnMonth.setTextColor(Color.parseColor("#1E1F20"))

            tongjiType = 2
            if(filterType==0){
                //统计全部
                loadData()
            }else{
                //统计个人
                loadSomebodyTongji()
                loadSomebodyCalendar()
            }
        }
        // Moves one month back, so month 1 becomes month 12 of year - 1. Only the calendar
        // reloads, since the series request does not take year or month.
        binding.btnPrevMonth.setOnClickListener {
            if (month == 1) {
                year--
                month = 12
            } else month--

            if(filterType==0){
                //统计全部
                loadTongji()
            }else{
                //统计个人
                loadSomebodyCalendar()
            }
        }
        // Moves one month forward, so month 12 becomes month 1 of year + 1.
        binding.btnNextMonth.setOnClickListener {
            if (month == 12) {
                year++
                month = 1
            } else month++

            if(filterType==0){
                //统计全部
                loadTongji()
            }else{
                //统计个人
                loadSomebodyCalendar()
            }
        }
        // Tapping the overlay closes it without changing the selection.
        binding.layoutUserFilter.setOnClickListener {
            hidekeyboard()
            it.visibility = View.GONE
        }
        binding.btnMemberFilter.setOnClickListener {
            // The list is fetched once; after that the button reopens the overlay with the full
            // list, dropping any earlier search filter.
            if(userOriginalList.isEmpty()){
                loadMember()
            }else{
                binding.layoutUserFilter.visibility = View.VISIBLE
                userList.clear()
                userList.addAll(userOriginalList)
                selectUserAdapter.notifyDataSetChanged()
            }
        }
        binding.editManager.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Rebuilds userList on every edit: empty text restores everything, otherwise it keeps
            // entries whose nickname or phonenum contains the text, ignoring case. The "全部" entry
            // has only a nickname, so it drops out unless the text matches that nickname.
            override fun afterTextChanged(s: Editable?) {
                userList.clear()
                val filterStr = s.toString()
                if(filterStr.isEmpty()){
                    userList.addAll(userOriginalList)
                } else {
                    userList.addAll(userOriginalList.filter { (it.nickname?.contains(filterStr,true) == true)
                            || (it.phonenum?.contains(filterStr,true) == true)})
                }

                selectUserAdapter.notifyDataSetChanged()
            }

        })


        //初始化chart
        binding.chartTongji.description.setText("")
        binding.chartTongji.setNoDataText("暂无数据")
        binding.chartTongji.setDrawBorders(false)
        binding.chartTongji.legend.setEnabled(false)
        //禁止选择,拖拽,缩放
        binding.chartTongji.setTouchEnabled(false)
        binding.chartTongji.setScaleEnabled(false)
        binding.chartTongji.setDragEnabled(false)
        binding.chartTongji.setScaleXEnabled(false)
        binding.chartTongji.setScaleYEnabled(false)
        binding.chartTongji.setDoubleTapToZoomEnabled(false)
        binding.chartTongji.setHighlightPerDragEnabled(false)
        binding.chartTongji.setDragDecelerationEnabled(false)

        // Labels on this axis are blanked by XAxisEmptyValueFormatter; the date columns in
        // dateContainer carry the period labels instead.
        val xAxis = binding.chartTongji.xAxis
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setTextSize(12f)
        xAxis.setTextColor(Color.parseColor("#8F92A1"))
        xAxis.setDrawGridLines(false)
        xAxis.setValueFormatter(XAxisEmptyValueFormatter())

        // Both y axes are hidden but pinned at 0, so the line is scaled from a zero baseline.
        val leftAxis = binding.chartTongji.axisLeft
        leftAxis.setEnabled(false)
        leftAxis.setAxisMinimum(0f)

        val rightAxis = binding.chartTongji.axisRight
        rightAxis.setEnabled(false)
        rightAxis.setAxisMinimum(0f)

        // The first load is always for the whole group with tongjiType 1.
        loadData()
        loadTongji()
    }

    /**
     * On success the response replaces tongjiList, and a null or empty response leaves it empty;
     * on failure the list stays as it was.
     */
    private fun loadBanzuGongchouList() {
        ApiManager.getInstance().getBanzuKaoqinTongji(
            projectId, tongjiType,
            object : ListDataCallback<GongchouTongji> {
                override fun onStart() {
                    showLoading()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                }

                override fun onSuccess(tasklist: MutableList<GongchouTongji>?) {
                    hideLoading()
                    tongjiList.clear()
                    if (tasklist != null && tasklist.isNotEmpty()) {
                        tongjiList.addAll(tasklist)
                    }
                    updateTongji()
                }
            })
    }

    /**
     * On success opens the overlay and rebuilds both lists: "全部" first, then each member followed
     * by its childlist entries, one level deep. Members A (children A1, A2) and B give 全部, A, A1,
     * A2, B.
     */
    private fun loadBanzuMember() {
        ApiManager.getInstance().getBanzuMemberList(
            projectId,
            object : ListDataCallback<Member> {
                override fun onStart() {
                    showLoading()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }

                @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
                override fun onSuccess(memberList: MutableList<Member>?) {
                    hideLoading()
                    binding.layoutUserFilter.visibility = View.VISIBLE
                    userOriginalList.clear()
                    userList.clear()
                    //把全部加成选项
                    val member = Member()
                    member.nickname = "全部"
                    userList.add(member)
                    userOriginalList.add(member)

                    if (memberList != null && memberList.isNotEmpty()) {
                        //把数据加到user列表里
                        for (item in memberList) {
                            userList.add(item)
                            userOriginalList.add(item)
                            val childlist = item.childlist
                            if (childlist != null && childlist.isNotEmpty()) {
                                for (child in childlist) {
                                    userList.add(child)
                                    userOriginalList.add(child)
                                }
                            }
                        }
                    }
                    selectUserAdapter.notifyDataSetChanged()
                }
            })
    }

    /**
     * Requests the month given by year and month at call time; the result replaces tongjiCalendar
     * and updateCalendar redraws the grid.
     */
    private fun loadBanzuTongjiList() {
        ApiManager.getInstance().getBanzuKaoqinCalendar(
            projectId, year, month,
            object : ListDataCallback<GongchouTongji> {
                override fun onStart() {
                    showLoading()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                }

                override fun onSuccess(tasklist: MutableList<GongchouTongji>?) {
                    hideLoading()
                    tongjiCalendar.clear()
                    if (tasklist != null && tasklist.isNotEmpty()) {
                        tongjiCalendar.addAll(tasklist)
                    }
                    updateCalendar()
                }
            })
    }

    /**
     * Users with isgroupheader == 1 get the Xiaozu series request, all others the Banzu one.
     */
    private fun loadData() {
        user?.let {
            if (it.isgroupheader == 1) {
                loadXiaozuGongchouList()
            } else {
                loadBanzuGongchouList()
            }
        }
    }

    private fun loadMember() {
        user?.let {
            if (it.isgroupheader == 1) {
                loadXiaozuMember()
            } else {
                loadBanzuMember()
            }
        }
    }
    //人的日历
    private fun loadSomebodyCalendar(){
        // Needs selectMember to be non-null; filterType 1 is only set together with it, so the
        // button paths that reach this are covered.
        ApiManager.getInstance().getKaoqinCalendar(
            projectId, year, month,
            selectMember!!.userid,
            object : ListDataCallback<GongchouTongji> {
                override fun onStart() {
                    showLoading()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                }

                override fun onSuccess(tasklist: MutableList<GongchouTongji>?) {
                    hideLoading()
                    tongjiCalendar.clear()
                    if (tasklist != null && tasklist.isNotEmpty()) {
                        tongjiCalendar.addAll(tasklist)
                    }
                    updateCalendar()
                }
            })
    }
    //人的统计
    private fun loadSomebodyTongji(){
        ApiManager.getInstance().getKaoqinTongji(
            projectId, tongjiType,selectMember!!.userid,
            object : ListDataCallback<GongchouTongji> {
                override fun onStart() {
                    showLoading()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                }

                override fun onSuccess(tasklist: MutableList<GongchouTongji>?) {
                    hideLoading()
                    tongjiList.clear()
                    if (tasklist != null && tasklist.isNotEmpty()) {
                        tongjiList.addAll(tasklist)
                    }
                    updateTongji()
                }
            })
    }

    /**
     * Calendar counterpart of loadData, with the same isgroupheader switch.
     */
    private fun loadTongji() {
        user?.let {
            if (it.isgroupheader == 1) {
                loadXiaozuTongjiList()
            } else {
                loadBanzuTongjiList()
            }
        }
    }

    private fun loadXiaozuGongchouList() {
        ApiManager.getInstance().getXiaozuKaoqingTongji(
            projectId, tongjiType,
            object : ListDataCallback<GongchouTongji> {
                override fun onStart() {
                    showLoading()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                }

                override fun onSuccess(tasklist: MutableList<GongchouTongji>?) {
                    hideLoading()
                    tongjiList.clear()
                    if (tasklist != null && tasklist.isNotEmpty()) {
                        tongjiList.addAll(tasklist)
                    }
                    updateTongji()
                }
            })
    }

    /**
     * Unlike loadBanzuMember, members are added as returned, without their childlist entries; a
     * null or empty list leaves only "全部".
     */
    private fun loadXiaozuMember() {
        ApiManager.getInstance().getXiaozuMemberList(projectId, object : ListDataCallback<Member> {
            override fun onStart() {
                showLoading()
            }

            override fun onFailed(message: String?) {
                hideLoading()
                showToast(message)
            }

            @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
            override fun onSuccess(memberList: MutableList<Member>?) {
                hideLoading()
                binding.layoutUserFilter.visibility = View.VISIBLE
                userOriginalList.clear()
                userList.clear()
                //把全部加成选项
                val member = Member()
                member.nickname = "全部"
                userList.add(member)
                userOriginalList.add(member)

                if (memberList != null) {
                    //把数据加到user列表里
                    userOriginalList.addAll(memberList)
                    userList.addAll(memberList)
                }
                selectUserAdapter.notifyDataSetChanged()
            }
        })
    }

    private fun loadXiaozuTongjiList() {
        ApiManager.getInstance().getXiaozuKaoqinCalendar(
            projectId, year, month,
            object : ListDataCallback<GongchouTongji> {
                override fun onStart() {
                    showLoading()
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                }

                override fun onSuccess(tasklist: MutableList<GongchouTongji>?) {
                    hideLoading()
                    tongjiCalendar.clear()
                    if (tasklist != null && tasklist.isNotEmpty()) {
                        tongjiCalendar.addAll(tasklist)
                    }
                    updateCalendar()
                }
            })
    }

    /**
     * Builds tongjiTimes as full Sunday-first weeks: the days of the month, then days of the
     * previous month in front and of the next month behind. A 30-day month whose 1st is a
     * Wednesday (DAY_OF_WEEK 4) gets 3 leading days; its 30th is a Thursday (5), which gives 2
     * trailing days, 35 cells and five rows.
     */
    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    private fun updateCalendar() {
        tongjiTimes.clear()
        binding.tvMonth.text = "${year}-${addZeroIfNeed(month)}"
        val curCalendar = Calendar.getInstance()
        //从1号算起, 避免日期溢出到下个月
        curCalendar.set(year, month - 1, 1)

        // The minimum is 1; the maximum is 28 to 31, depending on month and year.
        val minDay = curCalendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        val maxDay = curCalendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        val monthStr = addZeroIfNeed(month)
        for (i in minDay..maxDay) {
            val data = CalendarData()
            data.year = year
            data.month = month
            data.day = i
            data.date = "${year}-${monthStr}-${addZeroIfNeed(i)}"
            tongjiTimes.add(data)
        }

        curCalendar.set(Calendar.DAY_OF_MONTH, curCalendar.getActualMinimum(Calendar.DAY_OF_MONTH))
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so this counts the days before the 1st
        // in the week; it is 0 when the 1st is a Sunday.
        val monthSpace: Int = curCalendar.get(Calendar.DAY_OF_WEEK) - 1
        for (i in 0 until monthSpace) {
            // Steps back one day per pass and inserts at index 0, so the leading days end up in
            // ascending order.
            curCalendar.add(Calendar.DATE, -1)
            val data = CalendarData()
            // Inside run the bare year, month and day resolve to the CalendarData receiver, so the
            // activity's fields are not changed here.
            data.run {
                year = curCalendar.get(Calendar.YEAR)
                month = curCalendar.get(Calendar.MONTH) + 1
                day = curCalendar.get(Calendar.DATE)
                date = "${this.year}-${addZeroIfNeed(this.month)}-${addZeroIfNeed(this.day)}"
            }
            tongjiTimes.add(0, data)
        }

        // The loop above moved curCalendar into the previous month, so it is reset to the 1st of
        // the shown month before jumping to its last day.
        curCalendar.set(year, month - 1, 1)
        curCalendar.set(Calendar.DAY_OF_MONTH, curCalendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        // Fills up to Saturday after the last day; this is 0 when the month ends on a Saturday.
        val monthLen: Int = 7 - curCalendar.get(Calendar.DAY_OF_WEEK)
        for (i in 0 until monthLen) {
            curCalendar.add(Calendar.DATE, 1)
            val data = CalendarData()
            data.run {
                year = curCalendar.get(Calendar.YEAR)
                month = curCalendar.get(Calendar.MONTH) + 1
                day = curCalendar.get(Calendar.DATE)
                date = "${this.year}-${addZeroIfNeed(this.month)}-${addZeroIfNeed(this.day)}"
            }
            tongjiTimes.add(data)
        }

        adapter.setMonth(month)
        adapter.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables", "InflateParams")
    private fun updateTongji() {
        if(tongjiList.isNotEmpty()){
            binding.dataContainer.removeAllViews()
            binding.dateContainer.removeAllViews()
            var typeStr = ""
            when (tongjiType) {
                0 -> {
                    typeStr = "日"
                    binding.tvAttendanceTitle.text = "本日出勤"
                    binding.tvWorkTitle.text = "本日共计工作"
                }
                1 -> {
                    typeStr = "周"
                    binding.tvAttendanceTitle.text = "本周出勤"
                    binding.tvWorkTitle.text = "本周共计工作"
                }
                2 -> {
                    typeStr = "月"
                    binding.tvAttendanceTitle.text = "本月出勤"
                    binding.tvWorkTitle.text = "本月共计工作"
                }
            }

            // Group mode titles the view with the stored user's nickname and a group suffix chosen
            // by isgroupheader; member mode shows selectMember's nickname.
            if(filterType==0){
                //选择全部, 显示当前用户
                user?.let {
                    binding.tvUserName.text = it.nickname + if(it.isgroupheader==1) "（全小组）" else "（全班组）"
                }
            }else{
                //在顶上显示选择的用户名字
                binding.tvUserName.text = selectMember?.nickname
            }

            try {
                val entries = mutableListOf<Entry>()
                tongjiList.forEachIndexed { index, it ->
                    entries.add(Entry(index.toFloat(), it.workercount.toFloat()))

                    //data 加view
                    val itemParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    itemParams.weight = 1f
                    val dataView = LayoutInflater.from(this).inflate(R.layout.item_kaoqin_tongji_data, null)
                    val data1 = dataView.findViewById<TextView>(R.id.data_1)
                    data1.text = DateUtils.formatNumber(it.workercount)
                    binding.dataContainer.addView(dataView, itemParams)
                    //date view
                    val dateView = LayoutInflater.from(this).inflate(R.layout.item_tongji_date, null)
                    val dateFrom = dateView.findViewById<TextView>(R.id.date_1)
                    val dateTo = dateView.findViewById<TextView>(R.id.date_2)
                    val datePoint = dateView.findViewById<View>(R.id.date_point)

                    // Day mode labels a column with its start date only; week and month modes use
                    // start - end.
                    if(tongjiType==0) dateFrom.text = DateUtils.formatDate(it.startdate, "MM.dd")
                    else dateFrom.text = "${DateUtils.formatDate(it.startdate, "MM.dd")} - ${DateUtils.formatDate(it.enddate, "MM.dd")}"
                    dateTo.text = "第${Utils.chineseNumeral(index)}$typeStr"
                    //如果是天,判断它相等; 如果是周, 判断它包含; 如果是月, 判断它包含
                    val currentStarttime = DateUtils.formatDate(it.startdate,"yyyyMMdd")
                    val currentEndtime = DateUtils.formatDate(it.enddate,"yyyyMMdd")
                    val currentTime = DateUtils.getCurrentDateText("yyyyMMdd")

                    if(tongjiType == 0 && currentTime==currentStarttime) {
                        currentDateView = dateView
                        currentTongjiData = it

                        datePoint.visibility = View.VISIBLE

                    } else if(tongjiType == 1 && currentTime in currentStarttime..currentEndtime) {
                        currentDateView = dateView
                        currentTongjiData = it

                        datePoint.visibility = View.VISIBLE
                    } else if(tongjiType == 2 && currentTime >= currentStarttime && currentTime < currentEndtime){
                        currentDateView = dateView
                        currentTongjiData = it

                        datePoint.visibility = View.VISIBLE
                    }
                    // Called on every pass, so the counts show the last matched element so far; if
                    // nothing matches, currentTongjiData keeps its value from an earlier run.
                    updateTongjiDetail()

                    // it1 is the tapped view and it is the element captured for this column.
                    // Tapping another column moves the point and the counts to it; tapping the
                    // current one does nothing.
                    dateView.setOnClickListener{ it1->
                        if(it1!=currentDateView){
                            it1.findViewById<View>(R.id.date_point).visibility = View.VISIBLE
                            currentDateView?.findViewById<View>(R.id.date_point)?.visibility = View.INVISIBLE
                            currentDateView = it1
                            currentTongjiData = it
                            updateTongjiDetail()
                        }
                    }
                    binding.dateContainer.addView(dateView, itemParams)
                }
                // One green line smoothed as a cubic curve, with hollow circles and no value
                // labels, plus a fill drawable.
                val lineDataSet = LineDataSet(entries, "")
                lineDataSet.setCircleColor(Color.parseColor("#77C285"))
                lineDataSet.setColor(Color.parseColor("#77C285"))
                lineDataSet.setDrawCircleHole(true)
                lineDataSet.setDrawValues(false)
                lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER)
                lineDataSet.setHighLightColor(Color.parseColor("#77C285"))
                lineDataSet.setHighlightEnabled(true)
                lineDataSet.setFillDrawable(ResourcesCompat.getDrawable(resources, R.drawable.gongsi_plan, null))

                val lineData = LineData(lineDataSet)
                binding.chartTongji.setData(lineData)
                binding.chartTongji.invalidate()
            }catch (ex:Exception){
                ex.printStackTrace()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateTongjiDetail(){
        currentTongjiData?.let {
            binding.tvWorkerCount.text = DateUtils.formatNumber(it.workercount)
            binding.tvUserCount.text = DateUtils.formatNumber(it.usercount)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated and set as content before init, because init's listeners and chart setup all go
        // through binding.
        binding = ActivityKaoqinTongjiBinding.inflate(layoutInflater)
        setContentView(binding.root)

        init()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on creation.
        Utils.setStatusBarLightMode(this)
    }
}
