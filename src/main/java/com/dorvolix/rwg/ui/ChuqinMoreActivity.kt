/*
 * Queries the attendance of one project over a chosen date range. The project id comes from the
 * int extra pid and defaults to 0. showSelectDateView writes both date fields as dotted text. The
 * query button checks that both fields are set and in order, turns the dots into dashes and calls
 * getChuqinByDate. UserGroupCallback then draws the result and shows the range in its dotted form.
 */
package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.util.Utils
import databinding.ChuqinMoreBinding
import java.util.Calendar

class ChuqinMoreActivity : BaseActivity() {

    lateinit var context: ChuqinMoreActivity
    lateinit var binding: ChuqinMoreBinding
    private var projectId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChuqinMoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this
        init()
    }

    @SuppressLint("SetTextI18n")
    private fun init(){
        projectId = intent.getIntExtra("pid", 0)
        binding.startDate.setOnClickListener {
            showSelectDateView(0)
        }
        binding.endDate.setOnClickListener {
            showSelectDateView(1)
        }
        binding.query.setOnClickListener {
            val startTime = binding.startDate.text.toString()
            val endTime = binding.endDate.text.toString()
            if (startTime.isEmpty()){
                showToast("请选择开始时间")
                return@setOnClickListener
            }
            if (endTime.isEmpty()){
                showToast("请选择结束时间")
                return@setOnClickListener
            }
            // dates are yyyy.MM.dd, so without dots they compare as numbers
            if (startTime.replace(".","").toInt() > endTime.replace(".","").toInt()){
                showToast("开始时间不能晚于结束时间")
                return@setOnClickListener
            }
            // The server gets yyyy-MM-dd, while the dotted strings go on to the callback for
            // display.
            val start = startTime.replace(".","-")
            val end = endTime.replace(".","-")
            ApiManager.getInstance().getChuqinByDate(projectId, start, end, UserGroupCallback(this, startTime, endTime))
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showSelectDateView(type: Int){
        val dateStr: String = if (type == 0){
            binding.startDate.text.toString()
        }else{
            binding.endDate.text.toString()
        }
        val calendar = Calendar.getInstance()
        // The dialog opens on the field's date if one is set, otherwise on today. Calendar months
        // are zero-based, so the month is lowered by one here and raised by one when written back.
        if (dateStr.isNotEmpty()){
            val strs = dateStr.split(".")
            calendar[Calendar.YEAR] = strs[0].toInt()
            calendar[Calendar.MONTH] = strs[1].toInt() - 1
            calendar[Calendar.DATE] = strs[2].toInt()
        }
        val dialog = DatePickerDialog(this, {_, year, monthOfYear, dayOfMonth ->
            val dateS = year.toString() + "." + Utils.padTwoDigits(monthOfYear + 1) + "." + Utils.padTwoDigits(dayOfMonth)
            if (type == 0){
                binding.startDate.text = dateS
            }else{
                binding.endDate.text = dateS
            }
        },
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DATE]
        )
        dialog.show()
    }
}
