/*
 * Collects a delay request for a task, made of a reason, a chosen date and an optional day count,
 * and sends it through ApiManager.applyTaskDelay. Listeners on the three input views copy their
 * content into fields as the user edits. The submit button checks those fields and then sends them
 * with the task id taken from the "id" extra.
 */
package com.nortetec.redhat.ui

import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.binding.TaskDelayBinding
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.util.Utils

class TaskDelayActivity : BaseActivity() {
    private lateinit var binding: TaskDelayBinding
    private var id = 0                  //任务id
    private var endDate: String? = ""   //任务结束日期
    private var reason = ""             //延期原因

    private var date = ""               //延期具体日期
    private var count = ""               //延期具体天数

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = TaskDelayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onResume() {
        super.onResume()
        Utils.instance.setStatusBarLightFullscreen(this)
    }

    /**
     * 隐藏键盘
     */
    private fun hideKeyboard() {
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val v: View? = currentFocus
        // The keyboard is hidden only when the input method is active and a focused view with a
        // window token exists; with no focus nothing happens.
        if (imm.isActive && v != null) {
            if (v.windowToken != null) {
                imm.hideSoftInputFromWindow(v.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    private fun init() {
        id = intent.getIntExtra("id", 0)
        endDate = intent.getStringExtra("endDate")

        binding.reason.setOnContentChangedListener {
            reason = it
        }

        // The lambda parameter endDate shadows the field of the same name; only date is written
        // here.
        binding.date.setOnDateChangedListener { view, endDate ->
            this@TaskDelayActivity.date = endDate
        }

        binding.count.setOnContentChangedListener{
            count = it
        }

        binding.submit.setOnClickListener {
            // Reason is checked before date, so each tap reports only the first missing field; the
            // count needs no check.
            if (reason.isEmpty()) {
                showToast("请输入延期原因")
                return@setOnClickListener
            }

            if (date.isEmpty()){
                showToast("请选择延期日期")
                return@setOnClickListener
            }

            // An empty count box sends 0 days; any other text goes through parseIntOrDefault.
            var days = 0
            if (count.isNotEmpty()) {
                 days = Utils.instance.parseIntOrDefault(this.count)
            }

            // Every '.' in the picked date is replaced by '-' before sending, and all other
            // characters stay unchanged.
            val realDate = date.replace(".", "-")

            hideKeyboard()

            ApiManager.getInstance().applyTaskDelay(id, reason, days, realDate, TaskDelaySubmitCallback(this))
        }
    }
}
