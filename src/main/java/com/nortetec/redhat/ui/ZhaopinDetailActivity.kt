/*
 * Shows one job posting, fetched by the id passed in the launching intent, and lets a qualifying
 * user sign up workers for it. onCreate inflates the binding and calls init, which wires the click
 * handlers and starts loadDetail. The loaded Job is kept in jobDetail and read by the call,
 * sign-up and button-state code. A sign-up sends the worker count to the server through
 * SignupCallback, which on success marks the local job as signed and refreshes the button.
 */
package com.nortetec.redhat.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.nortetec.redhat.R
import com.nortetec.redhat.base.ui.BaseActivity
import com.nortetec.redhat.data.Job
import com.nortetec.redhat.data.User
import com.nortetec.redhat.data.Yingpin
import com.nortetec.redhat.helper.DatabaseHelper
import com.nortetec.redhat.network.ApiManager
import com.nortetec.redhat.network.SingleDataCallback
import com.nortetec.redhat.util.Utils
import app.common.AppUtils
import app.binding.JobDetailBinding

class ZhaopinDetailActivity : BaseActivity() {

    private lateinit var binding: JobDetailBinding
    /**
     * Assigned only in loadDetail's success branch; the call button, the sign-up button and
     * updateBaomingState all read it, so they rely on a completed load.
     */
    lateinit var jobDetail: Job
    private var jobId = 0
    private var user: User? = null

    private fun hidekeyboard() {
        AppUtils.hideKeyboard(this, binding.editCount)
    }

    private fun init() {
        // A missing "id" extra gives 0, and that value is sent to both the detail and the sign-up
        // requests.
        jobId = intent.getIntExtra("id", 0)
        user = DatabaseHelper.getInstance().getUser()
        binding.callPhone.setOnClickListener {
            Utils.instance.dialPhone(this, jobDetail.tel)
        }
        binding.baoming.setOnClickListener {
            // The overlay opens only while issign is 0; once SignupCallback sets it to 1, tapping
            // the button does nothing.
            if (jobDetail.issign == 0) {
                binding.baomingView.visibility = View.VISIBLE
            }
        }
        // Tapping the dimmed area around the panel dismisses the overlay.
        binding.baomingView.setOnClickListener {
            it.visibility = View.GONE
        }
        // Swallow clicks on the panel so they don't close the overlay behind it
        binding.baomingPanel.setOnClickListener { }
        binding.save.setOnClickListener {
            // Example: " 3 " trims to "3" and is sent as 3; "0", "-2" or "abc" fail the checks
            // below and show a toast instead.
            val count = binding.editCount.text.toString().trim()
            if (count.isEmpty()) {
                showToast("请输入工人数量")
                return@setOnClickListener
            }
            val countVal = count.toIntOrNull()
            if (countVal == null || countVal <= 0) {
                showToast("工人数量必须大于零")
                return@setOnClickListener
            }
            // The overlay is closed before the request, so if the request fails the user must
            // reopen it to try again.
            hidekeyboard()
            binding.baomingView.visibility = View.GONE
            ApiManager.getInstance().baoming(jobId, countVal, SignupCallback(this))
        }

        loadDetail()
    }

    private fun loadDetail() {
        ApiManager.getInstance().getZhaopinDetail(jobId, object : SingleDataCallback<Job>() {
            override fun onStart() {
                showLoading()
            }

            @SuppressLint("SetTextI18n")
            override fun onSuccess(data: Job?) {
                hideLoading()
                if (data != null) {
                    jobDetail = data
                    binding.title.text = data.station
                    binding.content.text = data.content
                    binding.count.text = "已报名\n${data.employsigncount}"
                    binding.signCount.text = "招聘人数\n${data.employcount}"
                    binding.address.text = data.address
                    // A worktype of 0 shows daily wage and duration in days; any other value shows
                    // unit price and work quantity.
                    if (data.worktype==0){
                        binding.price.text = "日薪\n￥${AppUtils.formatDouble(data.daymoneys)}"
                        binding.gongqi.text = "预计工期\n${data.projecttime}天"
                    }else{
                        binding.price.text = "单价\n￥${AppUtils.formatDouble(data.unitmoney)}"
                        binding.gongqi.text = "预计工程量\n${data.projectquantity}"
                    }
                    // A jobtype outside 0 to 2 leaves the type label as the layout defines it.
                    when (data.jobtype) {
                        0 -> binding.type.visibility = View.GONE

                        1 -> {
                            binding.type.visibility = View.VISIBLE
                            binding.type.text = "直招"
                        }

                        2 -> {
                            binding.type.visibility = View.VISIBLE
                            binding.type.text = "急聘"
                        }
                    }
                    // The poster never sees the sign-up controls; other users see them, but the
                    // button appears only for role 10 or group leaders. With no stored user, the
                    // layout defaults stand.
                    if (user != null) {
                        if (user!!.userid == data.userid) {
                            binding.operateView.visibility = View.GONE
                        } else {
                            binding.operateView.visibility = View.VISIBLE
                            if (user!!.role == 10 || user!!.isgroupheader == 1) {
                                binding.baoming.visibility = View.VISIBLE
                            }
                        }
                    }
                    updateBaomingState()
                }
            }

            override fun onFailed(error: String?) {
                hideLoading()
                showToast(error)
                // A failed load closes the screen, because the job data is missing.
                finish()
            }
        })
    }

    fun updateBaomingState() {
        if (jobDetail.issign == 0) {
            binding.baoming.text = "立即报名"
            binding.baoming.setBackgroundResource(R.drawable.bg_blue_4)
        } else {
            binding.baoming.text = "已报名"
            binding.baoming.setBackgroundResource(R.drawable.bg_grey_4)
        }
    }

    /**
     * Receives the sign-up result for the activity it was created with.
     */
    class SignupCallback(activity: ZhaopinDetailActivity) : SingleDataCallback<Yingpin>() {

        private val activity: ZhaopinDetailActivity

        init {
            this.activity = activity
        }

        override fun onStart() {
            activity.showLoading()
        }

        override fun onSuccess(data: Yingpin?) {
            activity.hideLoading()
            activity.showToast("报名成功")
            // Only the local copy is marked as signed; the detail is not reloaded, so the
            // displayed sign-up count stays as first loaded.
            activity.jobDetail.issign = 1
            activity.updateBaomingState()
        }

        override fun onFailed(error: String?) {
            activity.hideLoading()
            activity.showToast(error)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = JobDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        init()
    }

    override fun onResume() {
        super.onResume()
        Utils.instance.setStatusBarLightFullscreen(this)
    }

}
