/*
 * Shows a month calendar in a seven-column grid, loads the saved records for that month from
 * ApiManager, and lets the user pick a day and enter a positive price for it. The ok button adds a
 * new record when no loaded record matches the selected date, and modifies that record when one
 * does. The year, month, selectDate and todayJizhang fields carry the state between clicks and
 * network callbacks. The calendars and jizhangList lists are handed to CalendarAdapter once and
 * then changed in place. onCreateView must inflate the binding before init runs, and init must
 * create the adapter before updateCalendar uses it.
 */
package com.nortetec.redhat.ui.fragment

import app.adapter.CalendarAdapter
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.nortetec.redhat.base.ui.BaseFragment
import com.nortetec.redhat.data.CalendarData
import com.nortetec.redhat.data.Jizhang
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.ListDataCallback
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import app.common.AppUtils
import app.binding.JizhangBinding
import app.listener.JizhangDateListener
import rx.Subscription
import java.util.Calendar

class JiZhangFragment : BaseFragment() {
    /**
     * Backing field for binding; reading binding before onCreateView throws.
     */
    private var _binding: JizhangBinding? = null
    private val binding: JizhangBinding
        get() = _binding!!

    /**
     * Assigned in init; updateCalendar and the load callback use it, so neither may run before
     * init.
     */
    private lateinit var adapter: CalendarAdapter

    private var type: Int = 0

    /**
     * The displayed month, with month in the range 1..12 (not Calendar's zero-based month).
     */
    private var year = 0
    private var month = 0
    private var day = 0

    /**
     * Both lists are shared by reference with the adapter, so they are cleared and refilled, never
     * reassigned.
     */
    private val calendars = mutableListOf<CalendarData>()
    private val jizhangList = mutableListOf<Jizhang>()

    private var projectId = 0

    /**
     * The loaded record for selectDate; null means the ok button creates a new record instead of
     * modifying one.
     */
    private var todayJizhang: Jizhang? = null
    /**
     * Held as yyyy-MM-dd; updateCalendar reads its third part as the day number to highlight.
     */
    private var selectDate = ""

    /**
     * Only the month-list request is tracked here, so a new load or onDestroyView can cancel it.
     */
    private var subscription: Subscription? = null

    companion object {
        fun create(): JiZhangFragment = JiZhangFragment()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the view exists because init reads the binding and requireContext().
        init()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = JizhangBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unsubscribe(subscription)
    }

    /**
     * Its result fills the month and day parts of date strings that are later compared with the
     * yyyy-MM-dd text of loaded records, so both must have the same format.
     */
    private fun addZeroIfNeed(number: Int): String {
        return Utils.padTwoDigits(number)
    }

    private fun hidekeyboard() {
        AppUtils.hideKeyboard(requireContext(), binding.editPrice)
    }


    @SuppressLint("SetTextI18n")
    private fun init() {
        projectId = PreferencesHelper.getInstance().projectId
        Utils.setStatusBarHeight(binding.statusBarHeight)

        // If parsing fails, year, month and day keep their previous values, which are 0 on the
        // first run.
        try {
            selectDate = AppUtils.getCurrentDateText("yyyy-MM-dd")
            val array = selectDate.split("-")
            year = array[0].toInt()
            month = array[1].toInt()
            day = array[2].toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        adapter = CalendarAdapter(requireContext(), calendars, jizhangList)
        adapter.setOnItemClickedListener(object : JizhangDateListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onJizhangDateSelected(data: Jizhang?, date: CalendarData) {
                // Set before the month check, so a month switch triggered below keeps this date
                // and updateCalendar highlights its day.
                selectDate = date.date
                //判断是否本月
                val selectDate = date.date
                val array = selectDate.split("-")
                val dm = array[1].toInt()

                // The grid pads weeks with cells from the neighbouring months, so a tapped cell
                // outside the shown month moves the calendar there.
                if (dm != month) {
                    // Cleared so that only a record matched by the reload can fill the price for
                    // the new month.
                    todayJizhang = null
                    //判断是否是上个月
                    if (month == 1) {
                        //说明是一月份,那么十二月是上个月
                        if (dm == 12) {
                            toShangMonth()
                        } else {
                            toXiaMonth()
                        }
                    } else if (month == 12) {
                        //十二月份,那么一月是下个月
                        if (dm == 1) {
                            toXiaMonth()
                        } else {
                            toShangMonth()
                        }
                    } else if (dm < month) {
                        toShangMonth()
                    } else {
                        toXiaMonth()
                    }

                } else {
                    // Same month: only the tapped cell stays selected, and the record the adapter
                    // passed (possibly null) decides between add and modify.
                    for (data1 in calendars) {
                        data1.isSelected = false
                    }
                    date.isSelected = true
                    adapter.notifyDataSetChanged()
                    todayJizhang = data
                    updateJizhangType()
                }
            }
        })

        binding.recyclerView.adapter = adapter
        // Seven columns give one week per row, which matches the whole-week padding built in
        // updateCalendar.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 7)

        //月份切换
        binding.shang.setOnClickListener {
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
                return@setOnClickListener
            }
            // Text that is not a number becomes 0 here and is rejected, so toFloat below cannot
            // throw.
            if ((price.toFloatOrNull() ?: 0f) <= 0) {
                showToast("工资必须大于0")
                return@setOnClickListener
            }
            hidekeyboard()
            jizhang(price.toFloat())
        }
        // Builds the grid first, then requests records for the same year and month.
        updateCalendar()
        loadJizhangList()
    }

    private fun jizhang(price: Float, count: Float = 0f) {
        if (todayJizhang == null) {
            addJizhang(price, count)
        } else {
            modifyJizhang(price, count)
        }
    }

    //添加记账
    private fun addJizhang(price: Float, count: Float = 0f) {
        // Sends selectDate as the work date; the reload after success matches the new record into
        // todayJizhang, so the next save modifies it.
        ApiManager.getInstance().jizhang(projectId, type, count, price, selectDate, object : SingleDataCallback<String>() {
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

    private fun loadJizhangList() {
        // Cancels any pending load so that a slower response for an earlier month cannot overwrite
        // this one.
        unsubscribe(subscription)
        subscription = ApiManager.getInstance().getJizhangList(projectId, year, month, object : ListDataCallback<Jizhang>() {
            override fun onStart() {
                showLoading()
            }

            @SuppressLint("NotifyDataSetChanged")
            override fun onSuccess(data: MutableList<Jizhang?>?) {
                hideLoading()
                jizhangList.clear()
                if (data != null && data.isNotEmpty()) {
                    jizhangList.addAll(data as MutableList<Jizhang>)
                }
                adapter.notifyDataSetChanged()
                //计算金额
                var money = 0.0
                jizhangList.forEach {
                    money += if (it.type == 0) {
                        //按工
                        it.unitprice
                    } else {
                        it.finishcount * it.unitprice
                    }
                }

                binding.money.text = AppUtils.formatDouble(money)
                // The shown day count is the number of records returned for the month.
                binding.tongjiDays.text = jizhangList.size.toString()
                //匹配是否有今天的记账数据
                for (it in jizhangList) {
                    if (AppUtils.formatDateTime(it.workdate, "yyyy-MM-dd") == selectDate) {
                        todayJizhang = it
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

    //修改
    private fun modifyJizhang(price: Float, count: Float = 0f) {
        // Identifies the record by userfinanceid and sends no date, so the record's work date is
        // not changed.
        ApiManager.getInstance().modifyJizhang(
            projectId,
            type,
            count,
            price,
            todayJizhang?.userfinanceid ?: 0,
            object : SingleDataCallback<String>() {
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
     * Called after year and month have changed; clears the typed price and reloads both grid and
     * records.
     */
    private fun refreshJizhang() {
        binding.editPrice.setText("")
        updateCalendar()
        loadJizhangList()
    }

    /**
     * January wraps to December of the previous year. Without isResetDay, selectDate is left as it
     * is.
     */
    private fun toShangMonth(isResetDay: Boolean = false) {
        if (month == 1) {
            year -= 1
            month = 12
        } else {
            month -= 1
        }
        if (isResetDay) {
            //上个月月初
            selectDate = "$year-${addZeroIfNeed(month)}-01"
        }

        refreshJizhang()
    }

    private fun toXiaMonth(isResetDay: Boolean = false) {
        if (month == 12) {
            year += 1
            month = 1
        } else {
            month += 1
        }
        if (isResetDay) {
            //下个月月初
            selectDate = "$year-${addZeroIfNeed(month)}-01"
        }
        refreshJizhang()
    }

    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    private fun updateCalendar() {
        calendars.clear()
        binding.tongjiMonth.text = "${month}月"
        binding.month.text = "${year}年${month}月"
        //此月的开始时间
        val calendar = Calendar.getInstance()
        // Calendar months are zero-based, hence month - 1.
        calendar.set(year, month - 1, 1)

        //第一天是哪一天
        var start = calendar.getActualMinimum(Calendar.DAY_OF_MONTH);
        //最后一天是哪一天
        val end = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val month1 = addZeroIfNeed(month);
        //填充月的每一天
        if (start <= end) {
            while (true) {
                val data = CalendarData()
                data.year = year
                data.month = month
                data.day = start
                data.date = "$year-$month1-${addZeroIfNeed(start)}"
                // Only the day number is compared, so the cell with that day is highlighted in
                // whichever month is shown.
                if (selectDate.isNotEmpty()) {
                    if (start == selectDate.split("-")[2].toInt()) {
                        data.isSelected = true
                    }
                }
                calendars.add(data)
                if (start == end) {
                    break
                }
                start++
            }
        }

        //填充上个月的数据
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH))
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so rows start on Sunday; a month starting
        // on Wednesday (4) gets 3 leading cells.
        var week: Int = calendar.get(Calendar.DAY_OF_WEEK)
        val startGroup = week - 1
        for (i in 0 until startGroup) {
            // Walks back one day at a time and inserts each cell at index 0, so the leading cells
            // end up in ascending order.
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            val data = CalendarData()
            data.year = calendar.get(Calendar.YEAR)
            data.month = calendar.get(Calendar.MONTH) + 1
            data.day = calendar.get(Calendar.DAY_OF_MONTH)
            data.date = "${data.year}-${addZeroIfNeed(data.month)}-${addZeroIfNeed(data.day)}"
            calendars.add(0, data)
        }

        //填充下个月的数据
        calendar.set(year, month - 1, 1)
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH))
        week = calendar.get(Calendar.DAY_OF_WEEK)
        // A month ending on Saturday (7) gets no trailing cells; one ending on Tuesday (3) gets 4.
        val endGroup = 7 - week
        for (i in 0 until endGroup) {
            calendar.add(Calendar.DAY_OF_MONTH, 1)
            val data = CalendarData()
            data.year = calendar.get(Calendar.YEAR)
            data.month = calendar.get(Calendar.MONTH) + 1
            data.day = calendar.get(Calendar.DAY_OF_MONTH)
            data.date = "${data.year}-${addZeroIfNeed(data.month)}-${addZeroIfNeed(data.day)}"
            calendars.add(data)
        }
        adapter.setMonth(month)
        adapter.notifyDataSetChanged()
    }

    @SuppressLint("SetTextI18n")
    private fun updateJizhangType() {
        if (todayJizhang != null) {
            // The !! is needed because the mutable field is not smart-cast even after the null
            // check.
            binding.editPrice.setText(AppUtils.formatDouble(todayJizhang!!.unitprice))
        } else {
            binding.editPrice.setText("")
        }
    }
}
