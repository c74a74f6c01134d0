/*
 * Shows a month calendar of one project's wage entries and lets the user record or change the wage
 * for a selected day. init reads the project id and today's date, wires the adapter and buttons,
 * then builds the grid and requests the month's entries. Every month change goes through the two
 * month-step methods, which rebuild the grid and reload the entries. Each loaded list refills
 * jizhangList in place, sets the month total and count, and looks for the entry on selectDate.
 * That entry decides whether confirming adds a new record or modifies the existing one. Only one
 * list subscription is held, and it is released in onDestroy.
 */
package com.dorvolix.rwg.ui

import adapter.CalendarAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.CalendarData
import com.dorvolix.rwg.data.Jizhang
import com.dorvolix.rwg.helper.PreferencesHelper
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.ListDataCallback
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.util.Utils
import databinding.JizhangActivityBinding
import java.util.Calendar
import listener.OnItemClickedListener
import rx.Subscription
import utils.DateUtils

class JizhangActivity : BaseActivity() {
    private lateinit var binding: JizhangActivityBinding
    /**
     * Read once from PreferencesHelper in init and sent with every add, modify and list request.
     */
    private var projectId = 0
    /**
     * Selected day as yyyy-MM-dd; updateCalendar compares only its day part with the shown month's
     * cells, and loadJizhangList compares it with each entry's formatted workdate.
     */
    private var selectDate = ""
    /**
     * year and month describe the month on screen, with month kept in 1 to 12 by the month-step
     * methods wrapping the year.
     */
    private var year = 0
    private var month = 0
    private var day = 0
    /**
     * Never reassigned in this class, so add and modify requests always send 0.
     */
    private var type = 0
    /**
     * Grid cells: every day of the shown month plus padding days from the neighboring months, so
     * the grid fills whole seven-day rows.
     */
    private val calendars: MutableList<CalendarData> = ArrayList()
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place rather
     * than replaced.
     */
    private val jizhangList: MutableList<Jizhang> = ArrayList()
    private lateinit var adapter: CalendarAdapter
    /**
     * Entry for the selected day, or null when it has none; null makes confirm add an entry,
     * non-null makes it modify this one.
     */
    private var todayJizhang: Jizhang? = null
    /**
     * Latest list request, kept so a newer request or onDestroy can unsubscribe it.
     */
    private var subscription: Subscription? = null

    @SuppressLint("SetTextI18n")
    private fun init() {
        projectId = PreferencesHelper.getInstance().projectId
        // If reading or splitting today's date throws, the stack trace is printed and the fields
        // keep their zero and empty defaults.
        try {
            selectDate = DateUtils.getCurrentDateText("yyyy-MM-dd")
            val currentDate = selectDate.split("-")
            year = currentDate[0].toInt()
            month = currentDate[1].toInt()
            day = currentDate[2].toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        adapter = CalendarAdapter(this, calendars, jizhangList)
        adapter.setOnItemClickedListener(object : OnItemClickedListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onItemClicked(data: Jizhang?, date: CalendarData) {
                // Stored first so that the month step below, called without a day reset, keeps the
                // clicked day selected.
                selectDate = date.date
                val smonth = date.date.split("-")
                val imonth = smonth[1].toInt()
                // A click on a padding cell switches to that cell's month; the January and
                // December branches handle the year wrap, e.g. month 1 with a clicked month of 12
                // steps back, and month 12 with a clicked month of 1 steps forward.
                if (imonth != month) {
                    todayJizhang = null
                    if (month == 1) {
                        if (imonth == 12) {
                            toShangMonth(false)
                        } else {
                            toXiaMonth(false)
                        }
                    } else if (month == 12) {
                        if (imonth == 1) {
                            toXiaMonth(false)
                        } else {
                            toShangMonth(false)
                        }
                    } else {
                        if (imonth < month) {
                            toShangMonth(false)
                        } else {
                            toXiaMonth(false)
                        }
                    }
                } else {
                    // Same month: only the clicked cell is marked, and its entry, possibly null,
                    // fills or clears the price input.
                    for (calendarData in calendars)
                        calendarData.isSelected = false
                    date.isSelected = true
                    adapter.notifyDataSetChanged()
                    todayJizhang = data
                    updateJizhangType()
                }
            }
        })
        binding.calendarList.adapter = adapter
        binding.calendarList.layoutManager = GridLayoutManager(this, 7)
        binding.titleBar.setOnBackClickedListener {
            hidekeyboard()
            finish()
        }
        binding.prevMonthButton.setOnClickListener {
            // Cleared before stepping so that, if the new month has no entry on the selected day,
            // confirm adds one instead of modifying the old month's entry.
            todayJizhang = null
            toShangMonth(true)
        }
        binding.nextMonthButton.setOnClickListener {
            todayJizhang = null
            toXiaMonth(true)
        }
        binding.confirmButton.setOnClickListener {
            // Empty text and text that does not parse as a float get the same prompt; a parsed
            // value of 0 or less, e.g. "0", gets its own message.
            val price = binding.priceInput.text.toString().trim()
            if (price.isEmpty()) {
                showToast("请输入工资")
                return@setOnClickListener
            }
            val ppprice = price.toFloatOrNull() ?: run {
                showToast("请输入工资")
                return@setOnClickListener
            }
            if (ppprice <= 0) {
                showToast("工资必须大于0")
                return@setOnClickListener
            }
            hidekeyboard()
            jizhang(ppprice)
        }
        updateCalendar()
        loadJizhangList()
    }

    /**
     * 记帐
     */
    private fun jizhang(unitprice: Float, finishcount: Float = 0f) {
        // Confirm passes only the unit price, so finishcount is 0 for every call made from this
        // class.
        if (todayJizhang == null) {
            addJizhang(unitprice, finishcount)
        } else {
            modifyJizhang(unitprice, finishcount)
        }
    }

    /**
     * 新增记帐
     */
    private fun addJizhang(unitprice: Float, finishcount: Float = 0f) {
        // On success the list reload finds the new entry on selectDate and sets todayJizhang, so a
        // second confirm modifies that entry instead of adding another.
        ApiManager.getInstance()
            .jizhang(projectId, type, finishcount, unitprice, selectDate,
                object : SingleDataCallback<String>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(string: String?) {
                        hideLoading()
                        showToast("记账成功")
                        loadJizhangList()
                    }

                    override fun onFailed(message: String?) {
                        hideLoading()
                        showToast(message)
                    }
                })
    }

    /**
     * 修改记帐
     */
    private fun modifyJizhang(unitprice: Float, finishcount: Float = 0F) {
        ApiManager.getInstance()
            .modifyJizhang(projectId, type, finishcount, unitprice, todayJizhang?.userfinanceid ?: 0,
                object : SingleDataCallback<String>() {
                    override fun onStart() {
                        showLoading()
                    }

                    override fun onSuccess(string: String?) {
                        hideLoading()
                        showToast("记账成功")
                        loadJizhangList()
                    }

                    override fun onFailed(message: String?) {
                        hideLoading()
                        showToast(message)
                    }
                })
    }

    /**
     * 查询记帐
     */
    private fun loadJizhangList() {
        // The earlier request is unsubscribed before one for the current year and month starts, so
        // only the newest subscription is held.
        unsubscribe(subscription)
        subscription = ApiManager.getInstance().getJizhangList(projectId, year, month,
            object : ListDataCallback<Jizhang>() {
                override fun onStart() {
                    showLoading()
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(list: List<Jizhang>?) {
                    hideLoading()
                    jizhangList.clear()
                    // A null or empty result leaves the list empty, so the grid shows no entries
                    // and the total and count are zero.
                    if (list != null && list.isNotEmpty()) {
                        jizhangList.addAll(list)
                    }
                    adapter.notifyDataSetChanged()
                    // Type 0 entries add their unit price once, other types add finishcount times
                    // unitprice, e.g. finishcount 3 at unitprice 50 adds 150.
                    var money = 0.0
                    for (jizhang in jizhangList) {
                        money += if (jizhang.type == 0) {
                            jizhang.unitprice.toDouble()
                        } else {
                            (jizhang.finishcount * jizhang.unitprice).toDouble()
                        }
                    }
                    binding.totalMoneyText.text = DateUtils.formatDecimal(money)
                    binding.countText.text = jizhangList.size.toString()
                    // The first entry whose workdate formats to selectDate becomes todayJizhang
                    // and fills the input; if none matches, todayJizhang keeps its previous value.
                    for (i in jizhangList.indices) {
                        val current = jizhangList[i]
                        val date = DateUtils.formatDate(
                            current.workdate,
                            "yyyy-MM-dd"
                        )
                        if (date == selectDate) {
                            todayJizhang = current
                            updateJizhangType()
                            break
                        }
                    }
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                }
            })
    }

    private fun refreshJizhang() {
        // Clears the input first so the old month's price does not stay when the new month has no
        // entry on selectDate.
        binding.priceInput.setText("")
        updateCalendar()
        loadJizhangList()
    }

    /**
     * 隐藏键盘
     */
    private fun hidekeyboard() {
        DateUtils.hideKeyboard(this, binding.priceInput)
    }

    /**
     * 切换到上个月
     */
    private fun toShangMonth(isResetDay: Boolean) {
        // Steps back one month, wrapping month 1 to month 12 of the previous year.
        if (month == 1) {
            month = 12
            year -= 1
        } else {
            month -= 1
        }
        // The prev and next buttons select day 01, while padding-cell clicks keep the date already
        // stored in selectDate.
        if (isResetDay) {
            selectDate = year.toString() + "-" + addZeroIfNeed(month) + "-01"
        }
        refreshJizhang()
    }

    /**
     * 切换到下个月
     */
    private fun toXiaMonth(isResetDay: Boolean) {
        // Steps forward one month, wrapping month 12 to month 1 of the next year.
        if (month == 12) {
            month = 1
            year += 1
        } else {
            month += 1
        }
        if (isResetDay) {
            selectDate = year.toString() + "-" + addZeroIfNeed(month) + "-01"
        }
        refreshJizhang()
    }

    /**
     * 更新日历
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun updateCalendar() {
        calendars.clear()
        binding.monthText.text = "$month月"
        binding.yearMonthText.text = "${year}年${month}月"
        val calendar = Calendar.getInstance()
        // first day of the shown month, so a later day cannot roll over into the next month
        calendar[year, month - 1] = 1
        // Calendar months are 0-based, hence month - 1 above; the actual minimum and maximum give
        // the day range, e.g. 1 to 30 for month 4.
        val minDay = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        val maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val sMonth = addZeroIfNeed(month)
        for (i in minDay..maxDay) {
            val calendarData = CalendarData()
            calendarData.year = year
            calendarData.month = month
            calendarData.day = i
            calendarData.date = "$year-$sMonth-${addZeroIfNeed(i)}"
            // Only the day number of selectDate is compared, so the same day is marked in
            // whichever month is shown, and padding cells are never marked.
            if (selectDate.isNotEmpty() && i == selectDate.split("-")[2].toInt()) {
                calendarData.isSelected = true
            }
            calendars.add(calendarData)
        }
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        // DAY_OF_WEEK is 1 for Sunday, so rows start on Sunday; a month beginning on a Wednesday
        // (4) gets 3 leading days, each inserted at index 0 while walking backwards.
        val week = calendar[Calendar.DAY_OF_WEEK] - 1
        for (i in 0 until week) {
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            val calendarData = CalendarData()
            calendarData.year = calendar[Calendar.YEAR]
            calendarData.month = calendar[Calendar.MONTH] + 1
            calendarData.day = calendar[Calendar.DAY_OF_MONTH]
            calendarData.date =
                calendarData.year.toString() + "-" + addZeroIfNeed(calendarData.month) + "-" + addZeroIfNeed(
                    calendarData.day
                )
            calendars.add(0, calendarData)
        }
        // The leading loop moved the calendar into the previous month, so it is set back to the
        // shown month before jumping to its last day.
        calendar[year, month - 1] = 1
        calendar[Calendar.DAY_OF_MONTH] = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // Trailing days fill the last row up to Saturday (7): a month ending on a Thursday (5)
        // gets 2 days of the next month, and one ending on a Saturday gets none.
        val week2 = 7 - calendar[Calendar.DAY_OF_WEEK]
        for (i in 0 until week2) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            val calendarData = CalendarData()
            calendarData.year = calendar[Calendar.YEAR]
            calendarData.month = calendar[Calendar.MONTH] + 1
            calendarData.day = calendar[Calendar.DAY_OF_MONTH]
            calendarData.date =
                calendarData.year.toString() + "-" + addZeroIfNeed(calendarData.month) + "-" + addZeroIfNeed(
                    calendarData.day
                )
            calendars.add(calendarData)
        }
        adapter.setCurrentMonth(month)
        adapter.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    private fun updateJizhangType() {
        if (todayJizhang != null) {
            // Shows the entry's unit price through formatDecimal, or clears the input when the
            // selected day has no entry.
            binding.priceInput.setText(DateUtils.formatDecimal(todayJizhang!!.unitprice.toDouble()))
        } else {
            binding.priceInput.setText("")
        }
    }

    /**
     * 数字前面补0
     */
    private fun addZeroIfNeed(i: Int): String {
        return Utils.padTwoDigits(i)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before init, which reads and wires its views.
        binding = JizhangActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        unsubscribe(subscription)
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightMode(
            this
        )
    }
}
