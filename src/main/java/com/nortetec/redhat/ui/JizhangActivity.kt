/*
 * Shows a calendar grid for one month of the current project, loads that month's records, totals
 * their amounts and lets the user enter or edit the price for a selected day. year, month and
 * selectDate are the shared state. Month navigation changes them, then refreshJizhang rebuilds the
 * calendars list through updateCalendar and reloads records through loadJizhangList. A loaded
 * record whose workdate matches selectDate becomes todayJizhang, which decides whether the ok
 * button adds or modifies. init must run after the binding is inflated, since it wires the
 * adapter, listeners and first load.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.CalendarAdapter
import app.binding.ActivityJizhangBinding
import app.common.AppUtils
import app.listener.JizhangDateListener
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.CalendarData
import com.nortetec.redhat.data.Jizhang
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import rx.Subscription
import java.util.Calendar

class JizhangActivity : BaseActivity() {

    private lateinit var binding: ActivityJizhangBinding
    private lateinit var adapter: CalendarAdapter

    private var subscription: Subscription? = null

    /**
     * Grid cells in display order: leading days of the previous month, every day of the displayed
     * month, then trailing days of the next month. The list is rebuilt by updateCalendar.
     */
    private val calendars: MutableList<CalendarData> = ArrayList()
    /**
     * Records returned for the displayed year and month. The list is shared with the adapter,
     * which is notified after each reload.
     */
    private val jizhangList: MutableList<Jizhang> = ArrayList()

    /**
     * Record for selectDate, or null. When it is null the ok button adds a record; otherwise it
     * modifies this one. It is cleared before any month change.
     */
    private var todayJizhang: Jizhang? = null

    /**
     * Displayed month, 1 to 12, paired with year. Both start at today's date and change only
     * through toShangMonth and toXiaMonth.
     */
    private var month = 0
    private var day = 0
    private var year = 0
    private var projectId = 0

    private var type = 0

    // 当前选中日期
    private var selectDate = ""

    /**
     * Creates a record for selectDate, with count defaulting to 0. On success the month is
     * reloaded so the totals and todayJizhang pick up the new record.
     */
    private fun addJizhang(price: Float, count: Float = 0F) {
        ApiManager.getInstance().jizhang(projectId, type, count, price, selectDate, object :
            SingleDataCallback<String>() {

            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(data: String?) {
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

    private fun addZeroIfNeed(number: Int): String {
        return Utils.instance.padTwoDigits(number)
    }

    private fun hidekeyboard() {
        AppUtils.hideKeyboard(this, binding.editPrice)
    }

    @SuppressLint("SetTextI18n")
    private fun init() {
        projectId = PreferencesHelper.getInstance().projectId
        // Parses today's yyyy-MM-dd text into year, month and day. If any step throws, the
        // remaining fields keep their 0 defaults.
        try {
            selectDate = AppUtils.getCurrentDateText("yyyy-MM-dd")
            val format = selectDate.split("-")
            year = format[0].toInt()
            month = format[1].toInt()
            day = format[2].toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        adapter = CalendarAdapter(this, calendars, jizhangList)
        adapter.setOnItemClickedListener(object: JizhangDateListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onJizhangDateSelected(jizhang: Jizhang?, data: CalendarData) {
                selectDate = data.date
                // Month of the tapped cell. It differs from month only for the filler cells of the
                // adjacent months.
                val dateMonth = data.date.split("-")[1].toInt()
                if (dateMonth != month) {
                    todayJizhang = null
                    // January and December wrap. In January a cell from month 12 is the previous
                    // month and any other foreign cell is the next; in December a cell from month
                    // 1 is the next. Example: month 12 and a tapped cell with month 1 give
                    // toXiaMonth, which moves to January of year + 1. No isResetDay is passed, so
                    // the tapped date stays in selectDate and is highlighted in the new month.
                    if (month == 1) {
                        if (dateMonth == 12) {
                            // 上一月
                            toShangMonth()
                        } else {
                            // 下一月
                            toXiaMonth()
                        }
                    } else if (month == 12) {
                        if (dateMonth == 1) {
                            // 下一月
                            toXiaMonth()
                        } else {
                            // 上一月
                            toShangMonth()
                        }
                    } else if (dateMonth < month) {
                        // 上一月
                        toShangMonth()
                    } else {
                        // 下一月
                        toXiaMonth()
                    }
                } else {
                    // Same-month tap: only this cell stays selected, and its record, possibly
                    // null, becomes todayJizhang and fills the price field.
                    calendars.forEach {
                        it.isSelected = false
                    }
                    data.isSelected = true
                    adapter.notifyDataSetChanged()
                    todayJizhang = jizhang
                    updateJizhangType()
                }
            }
        })

        binding.recyclerView.adapter = adapter
        // Seven columns, so each row of calendars is one week.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 7)
        binding.titleBar.setOnBackClickedListener {
            hidekeyboard()
            finish()
        }

        // 上个月
        binding.shang.setOnClickListener {
            // The header arrows clear the current record and select the first day of the new
            // month.
            todayJizhang = null
            toShangMonth(true)
        }

        binding.xia.setOnClickListener {
            todayJizhang = null
            toXiaMonth(true)
        }

        binding.ok.setOnClickListener {
            val price = binding.editPrice.text.toString().trim()
            if (price.isEmpty()) {
                showToast("请输入工资")
            } else {
                // Non-numeric input parses to null and becomes 0, so the check below rejects it;
                // for example "abc" gives 0.
                val money = price.toFloatOrNull() ?: 0F
                if (money <= 0) {
                    showToast("工资必须大于0")
                } else {
                    hidekeyboard()
                    jizhang(money)
                }
            }
        }

        // The grid is built synchronously, and the records fill in when the list request returns.
        updateCalendar()
        loadJizhangList()
    }

    /**
     * Chooses between creating and updating, based on whether selectDate already has a loaded
     * record.
     */
    private fun jizhang(price: Float, count: Float = 0F) {
        if (todayJizhang == null) {
            addJizhang(price, count)
        } else {
            modifyJizhang(price, count)
        }
    }

    private fun loadJizhangList() {
        // Cancels any earlier list request so a slower response for a previous month does not
        // overwrite the current one.
        unsubscribe(subscription)
        subscription = ApiManager.getInstance().getJizhangList(projectId, year, month, object:
            ListDataCallback<Jizhang>() {
            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(data: MutableList<Jizhang>?) {
                hideLoading()
                jizhangList.clear()
                if (!data.isNullOrEmpty()) {
                    jizhangList.addAll(data)
                }
                adapter.notifyDataSetChanged()
                // Monthly total: a type 0 record adds its unitprice, and any other type adds
                // finishcount * unitprice, e.g. 3 * 50.0 = 150.0.
                var money = 0.0
                jizhangList.forEach {
                    money += if (it.type == 0) {
                        // 计天工资
                        it.unitprice
                    } else {
                        // 计量工资
                        it.finishcount * it.unitprice
                    }
                }
                binding.money.text = AppUtils.formatDouble(money)
                // Counts records, not distinct dates.
                binding.tongjiDays.text = jizhangList.size.toString()

                // Takes the first record whose workdate matches selectDate. If none matches,
                // todayJizhang and the price field are left unchanged.
                for(i in jizhangList.indices) {
                    val item = jizhangList[i]
                    val date = AppUtils.formatDateTime(item.workdate, "yyyy-MM-dd")
                    if (date == selectDate) {
                        todayJizhang = item
                        updateJizhangType()
                        break
                    }
                }
            }

            override fun onStart() {
                showLoading()
            }

            // A failed load only hides the loading view, so the previous list and totals stay on
            // screen.
            override fun onFailed(message: String?) {
                hideLoading()
            }
        })
    }

    /**
     * Updates todayJizhang by its userfinanceid, or 0 if todayJizhang is null, with the entered
     * price. selectDate is not sent.
     */
    private fun modifyJizhang(price: Float, count: Float = 0F) {
        ApiManager.getInstance().modifyJizhang(projectId, type, count, price, todayJizhang?.userfinanceid?:0, object :
            SingleDataCallback<String>() {

            override fun onStart() {
                showLoading()
            }

            override fun onSuccess(data: String?) {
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
     * year and month must already be changed, since both updateCalendar and loadJizhangList read
     * them.
     */
    private fun refreshJizhang() {
        binding.editPrice.setText("")
        updateCalendar()
        loadJizhangList()
    }

    /**
     * Moves back one month, wrapping January to December of the previous year. With isResetDay the
     * selection moves to day 01; without it selectDate keeps the tapped cell's date.
     */
    private fun toShangMonth(isResetDay: Boolean = false) {
        if (month == 1) {
            year -= 1
            month = 12
        } else {
            month -= 1
        }
        if (isResetDay) {
            selectDate = "$year-${addZeroIfNeed(month)}-01"
        }
        refreshJizhang()
    }

    /**
     * Forward counterpart of toShangMonth: December wraps to January of the next year.
     */
    private fun toXiaMonth(isResetDay: Boolean = false) {
        if (month == 12) {
            year += 1
            month = 1
        } else {
            month += 1
        }
        if (isResetDay) {
            selectDate = "$year-${addZeroIfNeed(month)}-01"
        }
        refreshJizhang()
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun updateCalendar() {
        calendars.clear()
        binding.tongjiMonth.text = "${month}月"
        binding.month.text = "$year" + "年" + "${month}月"
        // month is 1-based here but zero-based in Calendar, hence month - 1 below.
        val calendar = Calendar.getInstance()
        // 以当月1日为基准，避免日期超出当月天数时滚动到下个月
        calendar.set(year, month - 1, 1)
        // Adds one cell per day from 1 to the month's last day. A cell is marked selected when its
        // day equals the day part of selectDate, whatever month selectDate names.
        var min = calendar.getActualMinimum(Calendar.DAY_OF_MONTH)
        val max = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val strMonth = addZeroIfNeed(month)
        if (min <= max) {
            while (true) {
                val data = CalendarData()
                data.year = year
                data.month = month
                data.day = min
                data.date = "$year-$strMonth-${addZeroIfNeed(min)}"
                if (selectDate.isNotEmpty()) {
                    val selectDay = selectDate.split("-")[2]
                    if (min == selectDay.toInt()) {
                        data.isSelected = true
                    }
                }
                calendars.add(data)
                if (min == max) {
                    break
                } else {
                    min++
                }
            }
        }
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH))
        // DAY_OF_WEEK is 1 for Sunday, so this is the number of days before the 1st in a
        // Sunday-first row. Example: a 1st falling on Wednesday (4) gives 3 cells of the previous
        // month. Each cell is inserted at index 0 while walking back, so the order stays
        // ascending.
        val week = calendar[Calendar.DAY_OF_WEEK] - 1
        for (p in 0 until week) {
            calendar.add(Calendar.DATE, -1)
            val data = CalendarData()
            data.year = calendar[Calendar.YEAR]
            data.month = calendar[Calendar.MONTH] + 1
            data.day = calendar[Calendar.DAY_OF_MONTH]
            data.date = "${data.year}-${addZeroIfNeed(data.month)}-${addZeroIfNeed(data.day)}"
            calendars.add(0, data)
        }

        // Resets the calendar, which the backward walk moved into the previous month, before
        // finding the last day.
        calendar.set(year, month - 1, 1)
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        // Cells needed to finish the last week: a month ending on Tuesday (3) gets 4 cells of the
        // next month, and one ending on Saturday (7) gets none. Filler cells are never marked
        // selected.
        val nextNum = 7 - calendar[Calendar.DAY_OF_WEEK]
        for (f in 0 until nextNum) {
            calendar.add(Calendar.DATE, 1)
            val data = CalendarData()
            data.year = calendar[Calendar.YEAR]
            data.month = calendar[Calendar.MONTH] + 1
            data.day = calendar[Calendar.DAY_OF_MONTH]
            data.date = "${data.year}-${addZeroIfNeed(data.month)}-${addZeroIfNeed(data.day)}"
            calendars.add(data)
        }

        // Hands the displayed month to the adapter before redrawing.
        adapter.setMonth(month)
        adapter.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    private fun updateJizhangType() {
        if (todayJizhang != null) {
            binding.editPrice.setText(AppUtils.formatDouble(todayJizhang!!.unitprice))
        } else {
            binding.editPrice.setText("")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityJizhangBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending list request when the activity is destroyed.
        unsubscribe(subscription)
    }

    override fun onResume() {
        super.onResume()
        Utils.instance.setStatusBarLightFullscreen(this)
    }


}
