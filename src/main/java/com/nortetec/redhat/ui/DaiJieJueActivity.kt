/*
 * Shows one problem record in the record item layout, loaded by the id and pid intent extras (0
 * when absent). init runs from onCreate after the binding is set. loadDetail shows a loading
 * indicator in onStart and hides it on both success and failure; a failure also shows the error as
 * a toast and closes the screen.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.binding.RecordItemBinding
import app.common.AppUtils
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Problem
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils

class DaiJieJueActivity : BaseActivity() {
    private lateinit var binding: RecordItemBinding
    private var projectId = 0
    private var did = 0
    private fun init() {
        did = intent.getIntExtra("id", 0)
        projectId = intent.getIntExtra("pid", 0)
        loadDetail()
    }

    private fun loadDetail() {
        ApiManager.getInstance()
            .getProblemDetail(projectId, did, object : SingleDataCallback<Problem?>() {
                override fun onSuccess(data: Problem?) {
                    hideLoading()
                    // A null result leaves the layout as inflated, with no error shown.
                    if (data != null) {
                        updateDetail(data)
                    }
                }

                override fun onFailed(error: String?) {
                    hideLoading()
                    showToast(error)
                    finish()
                }

                override fun onStart() {
                    showLoading()
                }
            })
    }

    @SuppressLint("SetTextI18n")
    private fun updateDetail(data: Problem) {
        binding.name.text = data.nickname
        binding.date.text = AppUtils.formatDateTime(
            data.createdate,
            "yyyy.MM.dd"
        )
        binding.content.text = data.content
        // A state of 0 gets the first label and colour; any other value gets the second.
        if (data.state == 0) {
            binding.state.text = "待解决"
            binding.state.setTextColor(Color.parseColor("#E56862"))
        } else {
            binding.state.text = "已解决"
            binding.state.setTextColor(Color.parseColor("#77C285"))
        }
        // The at view is only ever made visible here, never hidden, so for a respuserid of 0 or
        // below it keeps its layout visibility.
        if (data.respuserid > 0) {
            binding.at.visibility = View.VISIBLE
            binding.at.text = "提到了：" + data.respnickname
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = RecordItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightFullscreen(this)
    }
}
