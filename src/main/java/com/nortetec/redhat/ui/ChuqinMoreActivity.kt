/*
 * Lets the user choose a start date and an end date and query attendance for the project id passed
 * in the "pid" extra. The dates are kept as text in the two date views in the form yyyy.MM.dd.
 * query checks the dates, compares them as numbers, converts them to a dash form and calls
 * getChuqinByDate with an AttendanceCallback. That callback renders the result through the public
 * binding field.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.os.Bundle
import app.binding.ChuqinMoreBinding
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.util.Utils
import java.util.Calendar

class ChuqinMoreActivity : BaseActivity() {

    /**
     * Defaults to 0 when the intent carries no "pid" extra.
     */
    private var projectId = 0
    lateinit var context: ChuqinMoreActivity
    lateinit var binding: ChuqinMoreBinding

    @SuppressLint("SetTextI18n")
    private fun init() {
        projectId = intent.getIntExtra("pid", 0)

        binding.startDate.setOnClickListener {
            showSelectDateView(type = 0)
        }

        binding.endDate.setOnClickListener {
            showSelectDateView(type = 1)
        }

        binding.query.setOnClickListener {
            val startDate = binding.startDate.text.toString()
            val endDate = binding.endDate.text.toString()
            if (startDate.isEmpty()) {
                showToast("请选择开始时间")
                return@setOnClickListener
            }
            if (endDate.isEmpty()) {
                showToast("请选择结束时间")
                return@setOnClickListener
            }

            // With month and day padded, removing the dots gives an 8-digit yyyyMMdd number whose
            // order matches calendar order. toInt throws if the text is not in this format. Equal
            // dates pass, since only start > end is rejected.
            val startTemp = startDate.replace(".", "").toInt()
            val endTemp = endDate.replace(".", "").toInt()
            if (startTemp > endTemp) {
                showToast("开始时间不能晚于结束时间")
                return@setOnClickListener
            }

            // The server gets dash-separated dates, while AttendanceCallback gets the dot form for
            // display.
            val startDateTemp = startDate.replace(".", "-")
            val endDateTemp = endDate.replace(".", "-")
            ApiManager.getInstance().getChuqinByDate(
                projectId, startDateTemp, endDateTemp, AttendanceCallback(
                    this, startDate, endDate
                )
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showSelectDateView(type: Int) {
        // type 0 edits the start date and any other value edits the end date. An existing value
        // preselects that date in the dialog, otherwise the picker opens on today.
        var content = if (type == 0) {
            binding.startDate.text.toString()
        } else {
            binding.endDate.text.toString()
        }

        val calendar = Calendar.getInstance()
        if (content.isNotEmpty()) {
            val list = content.split(".")
            // This parsing relies on the format written below. Calendar months are zero-based, so
            // one is subtracted.
            calendar.set(list[0].toInt(), list[1].toInt() - 1, list[2].toInt())
        }

        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        DatePickerDialog(this, { _, y, m, d ->
            val months = m + 1 // 月份从 0 开始
            // The month and day are padded to two digits before being written, which keeps the
            // numeric start/end comparison in init correct.
            val formattedDate = "$y.${Utils.padTwoDigits(months)}.${Utils.padTwoDigits(d)}"
            if (type == 0) {
                binding.startDate.text = formattedDate
            } else {
                binding.endDate.text = formattedDate
            }
        }, year, month, day).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ChuqinMoreBinding.inflate(layoutInflater)
        setContentView(binding.root)
        context = this

        init()
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }
}
