/*
 * Shows the detail of one problem record for a project. The record id and project id come from the
 * intent extras "id" and "pid", defaulting to 0. loadDetail fetches the record through ApiManager
 * and shows a loading indicator while it waits. updateDetail then fills the nickname, formatted
 * date, content, state label and optional mention line.
 */
package com.dorvolix.rwg.ui

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.dorvolix.rwg.base.ui.BaseActivity
import com.dorvolix.rwg.data.Problem
import com.dorvolix.rwg.network.ApiManager
import com.dorvolix.rwg.network.SingleDataCallback
import com.dorvolix.rwg.util.Utils
import date.DateUtils
import databinding.ActivityDaiJieJueBinding

class DaiJieJueActivity : BaseActivity() {
    private var did = 0
    private var projectId = 0
    private lateinit var binding: ActivityDaiJieJueBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDaiJieJueBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    private fun init() {
        did = intent.getIntExtra("id", 0)
        projectId = intent.getIntExtra("pid", 0)
        loadDetail()
    }

    /**
     * 获取【待解决】或【已解决】详情
     */
    private fun loadDetail() {
        ApiManager.getInstance().getProblemDetail(projectId, did, object : SingleDataCallback<Problem?>() {
            override fun onStart() {
                showLoading()
            }

            // The loading indicator is hidden on every outcome. Null data leaves all views
            // untouched.
            override fun onSuccess(data: Problem?) {
                hideLoading()
                if (data != null) {
                    updateDetail(data)
                }
            }

            // On failure the message is shown and the activity finishes instead of staying empty.
            override fun onFailed(msg: String?) {
                hideLoading()
                showToast(msg)
                finish()
            }
        })
    }

    /**
     * 更新【待解决】或【已解决】详情
     */
    @SuppressLint("SetTextI18n")
    private fun updateDetail(data: Problem) {
        binding.nickname.text = data.nickname
        binding.createDate.text = DateUtils.format(data.createdate, "yyyy.MM.dd")
        binding.content.text = data.content
        // Only state 0 gets the red pending label. Every other value shows the green resolved
        // label.
        if (data.state == 0) {
            binding.state.text = "待解决"
            binding.state.setTextColor(Color.parseColor("#E56862"))
        } else {
            binding.state.text = "已解决"
            binding.state.setTextColor(Color.parseColor("#77C285"))
        }
        // The mention line is shown only for a positive respuserid. Otherwise it keeps the
        // visibility set in the layout.
        if (data.respuserid > 0) {
            binding.respNickname.visibility = View.VISIBLE
            binding.respNickname.text = "提到了：" + data.respnickname
        }
    }

    override fun onResume() {
        super.onResume()
        Utils.setStatusBarLightMode(this)
    }
}
