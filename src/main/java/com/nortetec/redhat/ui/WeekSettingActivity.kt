/*
 * Lets the user pick a project's weekly start day (1 to 7, or 0 for none) and monthly start day (1
 * to 28, or 0 for none), loads the current values from the server and saves them back. onCreate
 * inflates the binding and calls init, which builds the day grid, wires every toggle and day
 * button, and then calls loadData to fetch the project. The fields weekFree and monthFree hold the
 * pending choices. Click handlers and the load callback both write them, and the save handler
 * sends them with projectId. Highlighting works by swapping background drawables and text colours
 * on paired toggle buttons.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.NumberAdapter
import app.binding.WeekSettingBinding
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Number
import com.nortetec.redhat.data.Project
import com.nortetec.redhat.helper.PreferencesHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils

class WeekSettingActivity : BaseActivity() {

    /**
     * Callback for the save request. It holds the activity so it can drive the loading indicator,
     * show the toast and close the screen.
     */
    class WeekSettingSaveCallback(private val activity: WeekSettingActivity) : SingleDataCallback<Project>(){

        /**
         * The activity is finished only on success, so a failed save leaves the screen open with
         * the user's choices still there for another try.
         */
        override fun onSuccess(t: Project?) {
            activity.hideLoading()
            activity.showToast("操作成功")
            activity.finish()
        }

        override fun onFailed(message: String?) {
            activity.hideLoading()
            activity.showToast(message)
        }

        override fun onStart() {
            activity.showLoading()
        }

    }

    /**
     * Assigned in onCreate before init runs; any access before that throws.
     */
    private lateinit var binding: WeekSettingBinding
    private lateinit var adapter: NumberAdapter
    /**
     * Pending weekly choice: 0 for none, or 1 to 7, matching week1 to week7.
     */
    private var weekFree: Int = 0
    /**
     * Pending monthly choice: 0 for none, otherwise the chosen day number. The save handler
     * refreshes it from the grid.
     */
    private var monthFree: Int = 0
    private var projectId: Int = 0
    /**
     * Backing list shared with the adapter. Its isSelect flags are set on load, cleared by the
     * month toggle and read at save, so any change needs notifyDataSetChanged to show.
     */
    private val times = mutableListOf<Number>()

    @SuppressLint("NotifyDataSetChanged")
    private fun init() {
        // Read before loadData, which uses it for the fetch.
        projectId = PreferencesHelper.getInstance().projectId
        // Selectable monthly days 1..28
        for (i in 1 until 29) {
            val number = Number()
            number.number = i
            times.add(number)
        }
        adapter = NumberAdapter(this, times)
        binding.monthFreeList.adapter = adapter
        // Seven columns lay out the 28 days as 4 rows.
        binding.monthFreeList.layoutManager = GridLayoutManager(this, 7)

        // weekFree == 0 means no fixed weekly day
        binding.week.setOnClickListener {
            // Also clears every day button's highlight, so no stale day stays lit while the weekly
            // row is hidden.
            weekFree = 0
            for (day in listOf(binding.week1, binding.week2, binding.week3, binding.week4, binding.week5, binding.week6, binding.week7)) {
                day.setTextColor(Color.parseColor("#8F92A1"))
                day.setBackgroundResource(0)
            }
            binding.week.setBackgroundResource(R.drawable.bg_left_blue_4)
            binding.week.setTextColor(Color.parseColor("#FFFFFF"))
            binding.weekFree.setBackgroundResource(R.drawable.bg_right_border_blue_4)
            binding.weekFree.setTextColor(Color.parseColor("#8F92A1"))
            binding.weekFreeView.visibility = View.GONE
        }

        // Only switches styles and reveals the day row. weekFree changes only when a day button is
        // clicked.
        binding.weekFree.setOnClickListener {
            binding.week.setBackgroundResource(R.drawable.bg_left_border_blue_4)
            binding.week.setTextColor(Color.parseColor("#8F92A1"))
            binding.weekFree.setBackgroundResource(R.drawable.bg_right_blue_4)
            binding.weekFree.setTextColor(Color.parseColor("#FFFFFF"))
            binding.weekFreeView.visibility = View.VISIBLE
        }

        binding.month.setOnClickListener {
            // Clearing every isSelect flag stops the save loop from picking up a previously chosen
            // day. The notify call makes the grid redraw without highlights.
            monthFree = 0
            for (number in times) {
                number.isSelect = false
            }
            adapter.notifyDataSetChanged()
            binding.month.setBackgroundResource(R.drawable.bg_left_blue_4)
            binding.month.setTextColor(Color.parseColor("#FFFFFF"))
            binding.monthFree.setBackgroundResource(R.drawable.bg_right_border_blue_4)
            binding.monthFree.setTextColor(Color.parseColor("#8F92A1"))
            binding.monthFreeView.visibility = View.GONE
        }

        // Only reveals the grid. monthFree is taken from the selected day when saving.
        binding.monthFree.setOnClickListener {
            binding.month.setBackgroundResource(R.drawable.bg_left_border_blue_4)
            binding.month.setTextColor(Color.parseColor("#8F92A1"))
            binding.monthFree.setBackgroundResource(R.drawable.bg_right_blue_4)
            binding.monthFree.setTextColor(Color.parseColor("#FFFFFF"))
            binding.monthFreeView.visibility = View.VISIBLE
        }

        // Each day button stores its own number, 1 to 7, in weekFree and moves the highlight to
        // itself.
        binding.week1.setOnClickListener {
            weekFree = 1
            setSelectWeek(binding.week1)
        }

        binding.week2.setOnClickListener {
            weekFree = 2
            setSelectWeek(binding.week2)
        }

        binding.week3.setOnClickListener {
            weekFree = 3
            setSelectWeek(binding.week3)
        }

        binding.week4.setOnClickListener {
            weekFree = 4
            setSelectWeek(binding.week4)
        }

        binding.week5.setOnClickListener {
            weekFree = 5
            setSelectWeek(binding.week5)
        }

        binding.week6.setOnClickListener {
            weekFree = 6
            setSelectWeek(binding.week6)
        }

        binding.week7.setOnClickListener {
            weekFree = 7
            setSelectWeek(binding.week7)
        }
        binding.save.setOnClickListener {
            // The first selected day wins. For example, if only day 15 is flagged, monthFree
            // becomes 15 and the loop stops.
            for (number in times) {
                if (number.isSelect) {
                    monthFree = number.number
                    break
                }
            }
            // Keys and values sent to updateProjectInfo. A 0 in either day field stands for no
            // fixed day.
            val map = HashMap<String, Any>()
            map["projectid"] = projectId
            map["startweek"] = weekFree
            map["startmonthday"] = monthFree
            ApiManager.getInstance().updateProjectInfo(map, WeekSettingSaveCallback(this))
        }
        // Runs last because it needs projectId and the adapter set up above.
        loadData()
    }

    private fun loadData() {
        ApiManager.getInstance()
            .getProjectInfo(projectId, object : SingleDataCallback<Project>() {
                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(t: Project?) {
                    hideLoading()
                    // A null project leaves the screen in its default state.
                    if (t != null) {
                        if (t.startweek == 0) {
                            binding.week.setBackgroundResource(R.drawable.bg_left_blue_4)
                            binding.week.setTextColor(Color.parseColor("#FFFFFF"))
                            binding.weekFree.setBackgroundResource(R.drawable.bg_right_border_blue_4)
                            binding.weekFree.setTextColor(Color.parseColor("#8F92A1"))
                            binding.weekFreeView.visibility = View.GONE
                        } else {
                            binding.week.setBackgroundResource(R.drawable.bg_left_border_blue_4)
                            binding.week.setTextColor(Color.parseColor("#8F92A1"))
                            binding.weekFree.setBackgroundResource(R.drawable.bg_right_blue_4)
                            binding.weekFree.setTextColor(Color.parseColor("#FFFFFF"))
                            binding.weekFreeView.visibility = View.VISIBLE
                            weekFree = t.startweek
                            // weekFree is already set to startweek. A value outside 1 to 7
                            // therefore still gets saved, but no day button is highlighted.
                            when (t.startweek) {
                                1 -> setSelectWeek(binding.week1)
                                2 -> setSelectWeek(binding.week2)
                                3 -> setSelectWeek(binding.week3)
                                4 -> setSelectWeek(binding.week4)
                                5 -> setSelectWeek(binding.week5)
                                6 -> setSelectWeek(binding.week6)
                                7 -> setSelectWeek(binding.week7)
                                else -> {}
                            }
                        }
                        if (t.startmonthday != 0) {
                            binding.month.setBackgroundResource(R.drawable.bg_left_border_blue_4)
                            binding.month.setTextColor(Color.parseColor("#8F92A1"))
                            binding.monthFree.setBackgroundResource(R.drawable.bg_right_blue_4)
                            binding.monthFree.setTextColor(Color.parseColor("#FFFFFF"))
                            binding.monthFreeView.visibility = View.VISIBLE
                            monthFree = t.startmonthday
                            // Linear search by day number. For example, startmonthday 15 matches
                            // times[14]. A value above 28 matches nothing, so no cell is flagged,
                            // though monthFree keeps that value.
                            for (i in times.indices) {
                                val number = times[i]
                                if (number.number == t.startmonthday) {
                                    number.isSelect = true
                                    adapter.notifyDataSetChanged()
                                    break
                                }
                            }
                        } else {
                            binding.month.setBackgroundResource(R.drawable.bg_left_blue_4)
                            binding.month.setTextColor(Color.parseColor("#FFFFFF"))
                            binding.monthFree.setBackgroundResource(R.drawable.bg_right_border_blue_4)
                            binding.monthFree.setTextColor(Color.parseColor("#8F92A1"))
                            binding.monthFreeView.visibility = View.GONE
                        }
                    }
                }

                override fun onFailed(message: String?) {
                    hideLoading()
                    showToast(message)
                }

                override fun onStart() {
                    showLoading()
                }

            })
    }

    /**
     * Resets all seven day buttons to the muted style, then highlights the given one. The argument
     * is expected to be one of week1 to week7.
     */
    private fun setSelectWeek(view: TextView) {
        binding.week1.setTextColor(Color.parseColor("#8F92A1"))
        binding.week1.setBackgroundResource(0)
        binding.week2.setTextColor(Color.parseColor("#8F92A1"))
        binding.week2.setBackgroundResource(0)
        binding.week3.setTextColor(Color.parseColor("#8F92A1"))
        binding.week3.setBackgroundResource(0)
        binding.week4.setTextColor(Color.parseColor("#8F92A1"))
        binding.week4.setBackgroundResource(0)
        binding.week5.setTextColor(Color.parseColor("#8F92A1"))
        binding.week5.setBackgroundResource(0)
        binding.week6.setTextColor(Color.parseColor("#8F92A1"))
        binding.week6.setBackgroundResource(0)
        binding.week7.setTextColor(Color.parseColor("#8F92A1"))
        binding.week7.setBackgroundResource(0)
        view.setTextColor(Color.parseColor("#FFFFFF"))
        view.setBackgroundResource(R.drawable.bg_blue_4)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WeekSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    /**
     * The status bar styling is reapplied on every resume, not just at creation.
     */
    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }
}
